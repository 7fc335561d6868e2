/*
 * Shows a diagnostic screen of device details, app timestamps and the stored plan settings, and
 * lets the user email that text. onCreate builds three small HTML strings, one per TextView, from
 * Build fields and the PlanPrefs store, and renders them with Html.fromHtml. The options menu then
 * reads the rendered text back out of those same TextViews, so it depends on onCreate having
 * filled them first.
 */
package harsha.smx.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import harsha.smx.R;
import harsha.smx.plan.PlanSettingsObject;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.DateUtils;
import unnamed.PlanPrefs;

/**
 * Debug for SMX
 */
public class DebugActivity extends BaseActivity {
	
	/**
	 * Hold the three rendered sections; the email action reads their text later, so these must
	 * stay assigned after onCreate.
	 */
	private TextView tvDebugPhone, tvDebugApp, tvDebugPlan;
	/**
	 * Html.fromHtml ignores plain newlines, so this tag is the only line break; two in a row leave
	 * a blank line between entries.
	 */
	private final String BR = "<br/>";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_debug);
		
		tvDebugPhone = (TextView) findViewById(R.id.tvDebugPhone);
		tvDebugApp = (TextView) findViewById(R.id.tvDebugApp);
		tvDebugPlan = (TextView) findViewById(R.id.tvDebugPlan);
		
		// Loaded once; the plan section below indexes string arrays with its int fields, so each
		// value must be a valid index into its array or the lookup throws.
		PlanSettingsObject planSettings = PlanPrefs.getPlanSettings(this);
		
		StringBuilder debugPhoneContent = new StringBuilder();
		
		debugPhoneContent.append("<b>DEVICE INFO</b>" + BR + BR);
		debugPhoneContent.append("<b>OS Version (Increment)</b>" + BR).append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.INCREMENTAL).append(")").append(BR + BR);
		debugPhoneContent.append("<b>API Level</b>" + BR).append(Build.VERSION.SDK_INT).append(BR + BR);
		debugPhoneContent.append("<b>Device</b>" + BR).append(Build.DEVICE).append(BR + BR);
		debugPhoneContent.append("<b>Model (Product)</b>" + BR).append(Build.MODEL).append(" (").append(Build.PRODUCT).append(")");
		
		tvDebugPhone.setText(Html.fromHtml(debugPhoneContent.toString()));
		
		StringBuilder debugAppContent = new StringBuilder();
		
		debugAppContent.append("<b>APP SETTINGS</b>" + BR + BR);
		// Every timestamp below is epoch milliseconds formatted with the same long date-time
		// style.
		debugAppContent.append("<b>First run date</b>" + BR).append(DateUtils.formatLongDateTime(PlanPrefs.getFirstRunCalendar(this).getTimeInMillis())).append(BR + BR);
		debugAppContent.append("<b>Last SMS (deprecated)</b>" + BR).append(DateUtils.formatLongDateTime(PlanPrefs.getUpdateDate(this))).append(BR + BR);
		// The second argument picks the direction: 2 is read as the sent timestamp and 1 as the
		// received one, matching the labels.
		debugAppContent.append("<b>Last SMS Sent</b>" + BR).append(DateUtils.formatLongDateTime(PlanPrefs.getUpdateDate(this, 2))).append(BR + BR);
		debugAppContent.append("<b>Last SMS Received</b>" + BR + BR).append(DateUtils.formatLongDateTime(PlanPrefs.getUpdateDate(this, 1))).append(BR + BR);
		// When no value is stored under this key, the current time is used instead, so a fresh
		// install shows "now" rather than an empty field.
		debugAppContent.append("<b>Last count update</b>" + BR).append(DateUtils.formatLongDateTime(PlanPrefs.getLong(this, "last_work_done", System.currentTimeMillis()))).append(BR + BR);
		debugAppContent.append("<b>Last widget update</b>" + BR).append(DateUtils.formatLongDateTime(PlanPrefs.getLong(this, "last_widget_update", System.currentTimeMillis()))).append(BR + BR);
		debugAppContent.append("<b>Count delay until</b>" + BR).append(DateUtils.formatLongDateTime(PlanPrefs.getHoldUpdate(this))).append(BR + BR);		
		debugAppContent.append("<b>Count delay (UI)</b>" + BR).append(PlanPrefs.getCountDelay(this)).append(" minutes");
		
		tvDebugApp.setText(Html.fromHtml(debugAppContent.toString()));
		
		StringBuilder debugPlanContent = new StringBuilder();
		
		debugPlanContent.append("<b>PLAN SETTINGS</b>" + BR + BR);
		// Each setting is stored as a position in a resource array, so the label shown is the
		// array entry at that position, e.g. planType 0 shows the first entry of pa_plan_type.
		debugPlanContent.append("<b>Plan Type</b>" + BR).append(getResources().getStringArray(R.array.pa_plan_type)[planSettings.planType]).append(BR + BR);
		debugPlanContent.append("<b>Plan Duration Type</b>" + BR).append(getResources().getStringArray(R.array.pa_plan_duration)[planSettings.planDurationType]).append(BR + BR);
		debugPlanContent.append("<b>Plan Week Start</b>" + BR).append(getResources().getStringArray(R.array.pa_days_of_week)[planSettings.weekStartDay]).append(BR + BR);
		debugPlanContent.append("<b>Plan Month Start</b>" + BR).append(getResources().getStringArray(R.array.pa_days_of_month)[planSettings.monthStartDay]).append(BR + BR);
		debugPlanContent.append("<b>Plan Custom Start Date</b>" + BR).append(DateUtils.formatLongDateTime(planSettings.customStartDate)).append(BR + BR);
		debugPlanContent.append("<b>Plan Days valid</b>" + BR).append(planSettings.prepaidDaysValid).append(BR + BR);
		
		debugPlanContent.append("<b>SMS Unlimited</b>" + BR).append(planSettings.smsUnlimited).append(BR + BR);
		debugPlanContent.append("<b>SMS Limit</b>" + BR).append(planSettings.smsLimit).append(BR + BR);
		debugPlanContent.append("<b>SMS Paid Type</b>" + BR).append(getResources().getStringArray(R.array.pa_paid_type)[planSettings.smsPaidType]).append(BR + BR);
		debugPlanContent.append("<b>SMS Offset Sent</b>" + BR).append(planSettings.smsOffsetSent).append(BR + BR);
		debugPlanContent.append("<b>SMS Offset Received</b>" + BR).append(planSettings.smsOffsetReceived).append(BR + BR);

		debugPlanContent.append("<b>Notification Unlimited</b>" + BR).append(planSettings.notificationOngoing).append(BR + BR);
		debugPlanContent.append("<b>Notification Threshold</b>" + BR).append(String.valueOf(planSettings.notificationThreshold)).append("%");
		
		tvDebugPlan.setText(Html.fromHtml(debugPlanContent.toString()));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_debug, menu);
		// Returning the super result keeps any menu handling from BaseActivity.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.mnEmail:
				// The chooser lets the user pick any app that accepts ACTION_SEND with this type.
				Intent email = new Intent(Intent.ACTION_SEND);
				email.setType("vnd.android.cursor.dir/email");
				email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example" });
				email.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));

				// The log is only attached when the file is present in the external storage root;
				// otherwise the email carries just the text body.
				File sdlog = new File(Environment.getExternalStorageDirectory(), "SMX_COUNTER_LOG.txt" );
				
				if (sdlog.exists())
					email.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + sdlog.getAbsolutePath()));

				// getText returns the styled text, and string concatenation keeps only its
				// characters, so the body is plain text with the bold markup removed and the
				// sections split by dashed lines.
				email.putExtra(android.content.Intent.EXTRA_TEXT, tvDebugPhone.getText() + "\n\n---------------\n\n" + tvDebugApp.getText() + "\n\n---------------\n\n" + tvDebugPlan.getText());
				startActivity(Intent.createChooser(email, getString(R.string.email)));
				break;
		}	
		// Called for every item, including after the email chooser has started.
		return super.onOptionsItemSelected(item);
	}
}
