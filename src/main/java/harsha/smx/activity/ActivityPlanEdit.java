/*
 * Edits the stored SMS plan. onCreate loads a PlanSettingsObject from PlanPrefs, fills each
 * widget's subtitle from it and hides the rows that do not apply. Button clicks open single-choice
 * dialogs, a number picker or a date-time slider, each given a listener object that receives this
 * activity, while the two check widgets update the object directly. Nothing here writes to storage
 * except the Save menu item, which writes each field back and closes the screen.
 */
package harsha.smx.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.googlecode.melvono.widgets.DateSlider.DateTimeSlider;

import harsha.smx.R;
import harsha.smx.SMSCounterApp;
import harsha.smx.library.info_widgets.InfoButtonWidget;
import harsha.smx.library.info_widgets.InfoCheckWidget;
import harsha.smx.plan.PlanSettingsObject;
import harsha.smx.settings.SettingsProvider;

import java.util.Calendar;
import java.util.Date;

import unnamed.AnalyticsManager;
import unnamed.BaseActivity;
import unnamed.BannerAdController;
import unnamed.DateUtils;
import unnamed.DaysOfMonthDialogListener;
import unnamed.DaysOfWeekDialogListener;
import unnamed.InterstitialAdController;
import unnamed.NumberPickerBuilder;
import unnamed.OnCheckedChangeListener;
import unnamed.PaidTypeDialogListener;
import unnamed.PlanDateSetListener;
import unnamed.PlanDateUtil;
import unnamed.PlanDurationDialogListener;
import unnamed.PlanNumberChangeListener;
import unnamed.PlanPrefs;
import unnamed.PlanTypeDialogListener;

public class ActivityPlanEdit extends BaseActivity 
						implements OnCheckedChangeListener, View.OnClickListener {
	
	/**
	 * Working copy of the plan loaded in onCreate; only the Save menu item writes its fields back
	 * to storage.
	 */
	public PlanSettingsObject planSettings;
	public InfoButtonWidget planTypeButton;
	public InfoButtonWidget planDurationButton;
	public InfoButtonWidget weekStartButton;
	public InfoButtonWidget monthStartButton;
	public InfoButtonWidget dateStartButton;

    public InfoButtonWidget sentOffsetButton;
    public InfoButtonWidget receivedOffsetButton;

	public InfoButtonWidget daysValidButton;
	public InfoButtonWidget smsLimitButton;
	public InfoButtonWidget thresholdButton;
	public InfoButtonWidget paidButton;
	
	InfoCheckWidget unlimitedCheck;
	InfoCheckWidget ongoingCheck;
	
	BannerAdController bannerAdController;
	InterstitialAdController interstitialAdController;

	ActionBar actionBar;
	/**
	 * now is the time the screen opened, and startDate is one year before the first-run date; both
	 * are passed to the date-time slider.
	 */
	Calendar now, startDate;
	
	private final int optionNone = 0;
	private final int optionOne = 1;
	private final int optionTwo = 2;
	private final int optionThree = 3;
	private final int optionFour = 4;

	/**
	 * Static entry points that let other classes rerun the private visibility logic on a given
	 * screen.
	 */
	public static void applyVisibility(ActivityPlanEdit edit) {
		edit.updateVisibility();
	}

	public static void applyDurationVisibility(ActivityPlanEdit edit) {
		edit.updateDurationVisibility();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plan_edit);
		
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);

    	bannerAdController = new BannerAdController(this);
    	interstitialAdController = new InterstitialAdController(this);

    	planSettings = PlanPrefs.getPlanSettings(this);
    	now = Calendar.getInstance();
    	startDate =  PlanPrefs.getFirstRunCalendar(this);
    	// Moves startDate back one year, so the slider can offer start dates up to a year before
    	// the first run.
    	startDate.add(Calendar.YEAR, -1);

    	planTypeButton = (InfoButtonWidget) findViewById(R.id.pe_clb_PlanType);
    	planDurationButton = (InfoButtonWidget) findViewById(R.id.pe_clb_PlanDuration);
    	weekStartButton = (InfoButtonWidget) findViewById(R.id.pe_clb_WeekStart);
    	monthStartButton = (InfoButtonWidget) findViewById(R.id.pe_clb_MonthStart);
    	dateStartButton = (InfoButtonWidget) findViewById(R.id.pe_clb_DateStart);
    	daysValidButton = (InfoButtonWidget) findViewById(R.id.pe_clb_DaysValid);
    	
    	unlimitedCheck = (InfoCheckWidget) findViewById(R.id.pe_ckb_Unlimited);
    	smsLimitButton = (InfoButtonWidget) findViewById(R.id.pe_clb_SMSLimit);
    	paidButton = (InfoButtonWidget) findViewById(R.id.pe_clb_Paid);

        sentOffsetButton = (InfoButtonWidget) findViewById(R.id.pe_clb_SMSOffsetSent);
        receivedOffsetButton = (InfoButtonWidget) findViewById(R.id.pe_clb_SMSOffsetReceived);
    	
    	ongoingCheck = (InfoCheckWidget) findViewById(R.id.pe_ckb_Ongoing);
    	thresholdButton = (InfoButtonWidget) findViewById(R.id.pe_clb_Threshold);
    	
    	// Each stored choice is used directly as an index into its string array, so the values
    	// must lie within that array's length or onCreate throws.
    	this.planTypeButton.setSubtitle(getResources().getStringArray(R.array.pa_plan_type)[planSettings.planType]);
    	this.planDurationButton.setSubtitle(getResources().getStringArray(R.array.pa_plan_duration)[planSettings.planDurationType]);
    	this.weekStartButton.setSubtitle(getResources().getStringArray(R.array.pa_days_of_week)[planSettings.weekStartDay]);
    	this.monthStartButton.setSubtitle(getResources().getStringArray(R.array.pa_days_of_month)[planSettings.monthStartDay]);
    	// customStartDate holds milliseconds since the epoch and is shown as a formatted date and
    	// time.
    	this.dateStartButton.setSubtitle(String.valueOf(DateUtils.formatDateTime(new Date(planSettings.customStartDate))));
    	// Numeric fields are shown as plain decimal text.
    	this.daysValidButton.setSubtitle(String.valueOf(planSettings.prepaidDaysValid));
    	this.unlimitedCheck.setChecked(planSettings.smsUnlimited);
    	this.smsLimitButton.setSubtitle(String.valueOf(planSettings.smsLimit));
    	this.paidButton.setSubtitle(getResources().getStringArray(R.array.pa_paid_type)[planSettings.smsPaidType]);

        this.sentOffsetButton.setSubtitle(String.valueOf(planSettings.smsOffsetSent));
        this.receivedOffsetButton.setSubtitle(String.valueOf(planSettings.smsOffsetReceived));

    	this.ongoingCheck.setChecked(planSettings.notificationOngoing);
    	this.thresholdButton.setSubtitle(String.valueOf(planSettings.notificationThreshold));
    	
    	// Applies the plan type and duration rules first, then hides the limit and threshold rows
    	// whose check widgets are on.
    	updateVisibility();
    	setSmsLimitHidden(planSettings.smsUnlimited);
    	setThresholdHidden(planSettings.notificationOngoing);
    	
    	this.planTypeButton.setOnClickListener(this);
    	this.planDurationButton.setOnClickListener(this);
    	this.weekStartButton.setOnClickListener(this);
    	this.monthStartButton.setOnClickListener(this);
    	this.dateStartButton.setOnClickListener(this);
    	this.daysValidButton.setOnClickListener(this);
    	// Check widgets report through setListener to onCheckedChanged, not through click
    	// listeners.
    	this.unlimitedCheck.setListener(this);
    	this.smsLimitButton.setOnClickListener(this);
    	this.paidButton.setOnClickListener(this);
        this.sentOffsetButton.setOnClickListener(this);
        this.receivedOffsetButton.setOnClickListener(this);
    	this.ongoingCheck.setListener(this);
    	this.thresholdButton.setOnClickListener(this);

		((SMSCounterApp) getApplication()).getTracker();

	}
		
	private void setSmsLimitHidden(boolean hidden) {
		// GONE rather than INVISIBLE, so a hidden row takes no space.
		this.smsLimitButton.setVisibility(hidden?View.GONE:View.VISIBLE);
	}

	private void setThresholdHidden(boolean hidden) {
		this.thresholdButton.setVisibility(hidden?View.GONE:View.VISIBLE);
	}
	
	private void updateVisibility()
	{
		// Plan type 1 shows the start date and days-valid rows and hides the duration, week and
		// month rows; every other type defers to the duration rules.
		if (planSettings.planType == 1)
		{
	    	this.planTypeButton.setVisibility(View.VISIBLE);
	    	this.planDurationButton.setVisibility(View.GONE);
	    	this.weekStartButton.setVisibility(View.GONE);
	    	this.monthStartButton.setVisibility(View.GONE);
	    	this.dateStartButton.setVisibility(View.VISIBLE);
			this.daysValidButton.setVisibility(View.VISIBLE);
		}
		else {
			updateDurationVisibility();
		}
	}
	
	private void updateDurationVisibility()
	{
		// The duration type picks the start row: 0 shows none, 1 the week day, 2 the month day and
		// 3 the custom date.
		this.planDurationButton.setVisibility(View.VISIBLE);
		this.daysValidButton.setVisibility(View.GONE);
    	switch (this.planSettings.planDurationType)
    	{
	    	case 0: 
				this.weekStartButton.setVisibility(View.GONE);
				this.monthStartButton.setVisibility(View.GONE);
        		this.dateStartButton.setVisibility(View.GONE);
        		break;
	    	case 1: 
				this.weekStartButton.setVisibility(View.VISIBLE);
				this.monthStartButton.setVisibility(View.GONE);
        		this.dateStartButton.setVisibility(View.GONE);
        		break;
	    	case 2: 
	    		this.weekStartButton.setVisibility(View.GONE);
				this.monthStartButton.setVisibility(View.VISIBLE);
	    		this.dateStartButton.setVisibility(View.GONE);
        		break;
	    	case 3: 
	    		this.weekStartButton.setVisibility(View.GONE);
				this.monthStartButton.setVisibility(View.GONE);
	    		this.dateStartButton.setVisibility(View.VISIBLE);
        		break;
	    	// Any other value leaves the three start rows as they were.
	    	default: 
	    		break;
    	}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_plan_edit, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home: {
				NavUtils.navigateUpFromSameTask(this);
				finish();
				break;
			}
			// Writes every field of planSettings, with the custom start date going through
			// SettingsProvider on planUri and the rest through PlanPrefs, then closes the screen.
			case R.id.mnSave: {
				PlanPrefs.putInt(this, "plan_type", planSettings.planType);
				PlanPrefs.putInt(this, "plan_duration_type", planSettings.planDurationType);
				PlanPrefs.putInt(this, "plan_week_start_day", planSettings.weekStartDay);
				PlanPrefs.putInt(this, "plan_month_start_day", planSettings.monthStartDay);
				SettingsProvider.putLong(this, SettingsProvider.planUri, "plan_custom_start_date", planSettings.customStartDate);
				PlanPrefs.putInt(this, "plan_prepaid_days_valid", planSettings.prepaidDaysValid);
				PlanPrefs.putBoolean(this, "sms_unlimited", planSettings.smsUnlimited);
				PlanPrefs.putInt(this, "sms_limit", planSettings.smsLimit);
				PlanPrefs.putInt(this, "sms_paid_type", planSettings.smsPaidType);
				PlanPrefs.putInt(this, "sms_offset_sent", planSettings.smsOffsetSent);
				PlanPrefs.putInt(this, "sms_offset_received", planSettings.smsOffsetReceived);
				PlanPrefs.putBoolean(this, "notification_ongoing", planSettings.notificationOngoing);
				PlanPrefs.putInt(this, "notification_threshold", planSettings.notificationThreshold);
				// finish returns to the screen below this one on the back stack.
				finish();
				break;
			}
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsManager.getInstance(this).reportActivityStart(this);
		bannerAdController.loadAd();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		// Each start reported in onStart is matched by a stop here.
		AnalyticsManager.getInstance(this).reportActivityStop();
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		// Only InfoButtonWidget rows are handled here; check widgets reach onCheckedChanged
		// instead.
		if (v instanceof InfoButtonWidget)
		{
			InfoButtonWidget ib = (InfoButtonWidget) v;
			switch (ib.getId())
			{
				case R.id.pe_clb_PlanType: {
					// The current value is preselected, and the listener receives this activity so
					// it can apply the pick.
					showChoiceDialog(ib.getTitle(), R.array.pa_plan_type, this.planSettings.planType, new PlanTypeDialogListener(this));
					break;
				}
				case R.id.pe_clb_PlanDuration: {
					showChoiceDialog(ib.getTitle(), R.array.pa_plan_duration, this.planSettings.planDurationType, new PlanDurationDialogListener(this));
					break;
				}
				case R.id.pe_clb_WeekStart: {
					showChoiceDialog(ib.getTitle(), R.array.pa_days_of_week, this.planSettings.weekStartDay, new DaysOfWeekDialogListener(this));
					break;
				}
				case R.id.pe_clb_MonthStart: {
					showChoiceDialog(ib.getTitle(), R.array.pa_days_of_month, this.planSettings.monthStartDay, new DaysOfMonthDialogListener(this));
					break;
				}
				case R.id.pe_clb_DateStart: {
					// With plan type 1 the alignment period is prepaidDaysValid, for example 28;
					// every other type passes 30.
					int daysValid = (this.planSettings.planType == 1 ? this.planSettings.prepaidDaysValid : 30);
					// The slider opens on the aligned date and is also given startDate and now,
					// the range set up in onCreate.
					DateTimeSlider dp = new DateTimeSlider(this, new PlanDateSetListener(this), PlanDateUtil.alignedCalendar(this.planSettings.customStartDate, daysValid), this.startDate, this.now);
					dp.show();
					break;
				}
				case R.id.pe_clb_DaysValid: {
					// The first argument codes the edited value (0 threshold, 1 SMS limit, 2 days
					// valid, 3 sent offset, 4 received offset); the other two are the allowed
					// minimum and maximum.
					showNumberDialog(2, 1, 365);
					break;
				}
				case R.id.pe_clb_SMSLimit: {
					// The limit starts at 1, not 0; an unlimited plan uses the check widget
					// instead.
					showNumberDialog(1, 1, 100000);
					break;
				}
                case R.id.pe_clb_SMSOffsetSent: {
                    // Offsets run from -9999 to 9999, the only ranges here that allow negative
                    // values.
                    showNumberDialog(3, -9999, 9999);
                    break;
                }
                case R.id.pe_clb_SMSOffsetReceived: {
                    showNumberDialog(4, -9999, 9999);
                    break;
                }
				case R.id.pe_clb_Paid: {
					showChoiceDialog(ib.getTitle(), R.array.pa_paid_type, this.planSettings.smsPaidType, new PaidTypeDialogListener(this));
					break;
				}
				case R.id.pe_clb_Threshold: {
					showNumberDialog(0, 1, 100);
					break;
				}
				default:{
					break;
				}
			}	
		}
	}
	
	private void showChoiceDialog(String title, int arrayResourceId, int checked, DialogInterface.OnClickListener doOnClick)
	{
		// checked is the index preselected in the list; the dialog stays open after a pick unless
		// the listener dismisses it.
		String[] list = getResources().getStringArray(arrayResourceId);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setSingleChoiceItems(list, checked, doOnClick);
	    builder.show();
	}
	
	// Offsets (3 and 4) may be negative, so only they show the sign control.
	private void showNumberDialog(final int what, int min, int max) {
		// The activity context is set on the builder before init and prepare run.
		NumberPickerBuilder pickerBuilder = new NumberPickerBuilder(); 
		pickerBuilder.context = this.getActivityContext();
		NumberPickerBuilder np = pickerBuilder.init()
	        .setSignVisibility(((what == 3
					|| what == 4) ? View.VISIBLE : View.GONE))
			.prepare();
		// reference carries the code for the value being edited and is set before the picker is
		// shown.
		np.reference = what;
		np
	        .setMax(max)
	        .setMin(min)
	        .setListener(new PlanNumberChangeListener(this))
	        .show();
	}
	
	@Override
	public final void onCheckedChanged(View v, boolean isChecked) {
		switch (v.getId())
		{
			case R.id.pe_ckb_Unlimited: {
				// Changes the working copy at once and hides the limit row while unlimited is on;
				// like the dialog edits, it is stored only on Save.
				this.planSettings.smsUnlimited = isChecked;
				setSmsLimitHidden(isChecked);
				break;
			}
			case R.id.pe_ckb_Ongoing: {
				// Turning ongoing on hides the threshold row.
				this.planSettings.notificationOngoing = isChecked;
				setThresholdHidden(isChecked);
				break;
			}
			default:
				break;
		}
	}
}
