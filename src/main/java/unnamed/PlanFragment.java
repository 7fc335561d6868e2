package unnamed;

import android.os.Bundle;
import android.view.View;

import harsha.smx.CounterService;
import harsha.smx.R;
import harsha.smx.library.info_widgets.InfoDisplayView;
import harsha.smx.library.progress_widgets.OverDrawProgressView;
import harsha.smx.library.progress_widgets.TimeLineProgressView;
import harsha.smx.plan.PlanSettingsObject;
import harsha.smx.view.FixedItemView;
import harsha.smx.view.ItemObject;

/**
 * Plan page: the usage of the current plan period against its limit, the period on a time line,
 * the plan's facts and the plan item, whose long press opens its details.
 */
public final class PlanFragment extends BaseFragment implements View.OnClickListener {

    OverDrawProgressView usageView;
    TimeLineProgressView periodView;
    InfoDisplayView statusView, typeView, countedView;
    FixedItemView planItemView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContentLayout(R.layout.fragment_plan);
        usageView = (OverDrawProgressView) contentView.findViewById(R.id.pvUsage);
        periodView = (TimeLineProgressView) contentView.findViewById(R.id.tlPeriod);
        statusView = (InfoDisplayView) contentView.findViewById(R.id.ivPlanStatus);
        typeView = (InfoDisplayView) contentView.findViewById(R.id.ivPlanType);
        countedView = (InfoDisplayView) contentView.findViewById(R.id.ivPlanCounted);
        planItemView = (FixedItemView) contentView.findViewById(R.id.fvTop);
        contentView.findViewById(R.id.btPlanEdit).setOnClickListener(this);
        contentView.findViewById(R.id.btPlanExclude).setOnClickListener(this);
        // send screen view hit
        sendScreenView("Fragment_Plan");
    }

    /**
     * The figures are read again each time the page shows, so a return from plan edit or the
     * exclusions shows the new ones.
     */
    @Override
    public final void onResume() {
        super.onResume();
        PlanSettingsObject plan = PlanPrefs.getPlanSettings(getActivity());
        long[] range = PlanDateUtil.getPlanRange(plan);
        long start = range[0];
        long end = range[1];
        long now = System.currentTimeMillis();
        ItemObject item = SmsStats.getNamedItem(getActivity(), start, end, getString(R.string.plan),
                DateUtils.formatMonthDay(start) + " - " + DateUtils.formatMonthDay(end));

        // Counted and worded as CounterService does for the widget.
        int used = CounterService.planUsed(plan, item);
        String status = CounterService.planStatus(getActivity(), plan, start, end, used);
        boolean expired = status.equals(getString(R.string.pl_global_plan_expired));

        // -1 is the view's unlimited maximum.
        usageView.setProgressAndMax(used, plan.smsUnlimited ? -1 : plan.smsLimit);
        periodView.setTimes(start, now, end);
        statusView.setSubtitle(status);
        statusView.setSubtitleColor(expired ? R.color.holo_red_light : R.color.holo_blue);
        typeView.setSubtitle(getResources().getStringArray(R.array.pa_plan_type)[plan.planType]);
        countedView.setSubtitle(getResources().getStringArray(R.array.pa_paid_type)[plan.smsPaidType]);
        planItemView.setItem(item, false);
        setContentShown(true);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btPlanEdit) {
            SmsUtils.openPlanEdit(getActivity());
        } else {
            SmsUtils.openPlanExclude(getActivity());
        }
    }
}
