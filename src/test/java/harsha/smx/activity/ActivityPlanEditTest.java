/*
 * Walks ActivityPlanEdit through every plan setting. choose picks an item in the newest
 * AlertDialog, enter presses keys in the number dialog and then OK, and assertShown checks which
 * rows the current plan type and duration reveal. After Save, the stored PlanPrefs settings are
 * compared field by field. A second activity then changes values and leaves by Home, and the saved
 * values must still be there. Each helper reads ShadowDialog's latest dialog, so it only works
 * right after the click that opened that dialog.
 */
package harsha.smx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.googlecode.melvono.widgets.DateSlider.NewDateSlider;
import com.googlecode.melvono.widgets.DateSlider.SliderContainer;

import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.TestPages;
import harsha.smx.plan.PlanSettingsObject;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PlanPrefs;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlanEditTest {
	/**
	 * Shared by the helpers, and reassigned for the second activity so they act on the current
	 * screen.
	 */
	private ActivityPlanEdit activity;

	/** Every field through its dialog or picker, Save stores them all, Home discards. */
	@Test
	public void editSavesEveryFieldAndHomeDiscards() throws Exception {
		activity = Robolectric.buildActivity(ActivityPlanEdit.class).setup().get();
		// A fresh screen shows none of the rows that depend on duration, prepaid type or a limit.
		assertShown(false, R.id.pe_clb_WeekStart, R.id.pe_clb_MonthStart, R.id.pe_clb_DateStart,
				R.id.pe_clb_DaysValid, R.id.pe_clb_SMSLimit);

		// Duration index 1 reveals the week-start row, index 2 hides it again in favour of month
		// start, and index 3 reveals the date-start row.
		choose(R.id.pe_clb_PlanDuration, 1);
		assertShown(true, R.id.pe_clb_WeekStart);
		// Week-start index 3 is shown as "Wednesday" and saved as weekStartDay 3.
		choose(R.id.pe_clb_WeekStart, 3);
		assertEquals("Wednesday", subtitle(R.id.pe_clb_WeekStart));
		choose(R.id.pe_clb_PlanDuration, 2);
		assertShown(false, R.id.pe_clb_WeekStart);
		// Month-start index 14 is shown as "15", one more than the index, while the saved
		// monthStartDay stays 14.
		choose(R.id.pe_clb_MonthStart, 14);
		assertEquals("15", subtitle(R.id.pe_clb_MonthStart));
		choose(R.id.pe_clb_PlanDuration, 3);
		assertShown(true, R.id.pe_clb_DateStart);

		// The date slider: the year moved back by one, then OK.
		activity.findViewById(R.id.pe_clb_DateStart).performClick();
		NewDateSlider slider = (NewDateSlider) ShadowDialog.getLatestDialog();
		Calendar date = slider.getTime();
		// The same Calendar is later compared with customStartDate, so the saved start must be
		// exactly this date moved one year back.
		date.add(Calendar.YEAR, -1);
		SliderContainer container = (SliderContainer) slider.findViewById(R.id.dateSliderContainer);
		container.onValueChange((android.widget.NumberPicker) container.findViewWithTag("1"), 0, date.get(Calendar.YEAR));
		slider.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the work posted by the OK click finish before the next dialog
		// opens.
		shadowOf(Looper.getMainLooper()).idle();

		// Plan type 1, later shown as "Prepaid", swaps the duration and month-start rows for
		// days-valid and keeps date start.
		choose(R.id.pe_clb_PlanType, 1);
		assertShown(true, R.id.pe_clb_DaysValid, R.id.pe_clb_DateStart);
		assertShown(false, R.id.pe_clb_PlanDuration, R.id.pe_clb_MonthStart);
		enter(R.id.pe_clb_DaysValid, "4", "5");
		// Clicking the Unlimited box reveals the limit row, and the saved smsUnlimited reads
		// false.
		activity.findViewById(R.id.pe_ckb_Unlimited).performClick();
		assertShown(true, R.id.pe_clb_SMSLimit);
		enter(R.id.pe_clb_SMSLimit, "2", "5", "0");
		choose(R.id.pe_clb_Paid, 1);
		// The sign key turns the typed 12 into -12.
		enter(R.id.pe_clb_SMSOffsetSent, "+/-", "1", "2");
		enter(R.id.pe_clb_SMSOffsetReceived, "7");
		enter(R.id.pe_clb_Threshold, "8", "0");
		activity.findViewById(R.id.pe_ckb_Ongoing).performClick();
		// Checked after the Ongoing click, to show that the entered values are still in their
		// subtitles.
		assertEquals("250", subtitle(R.id.pe_clb_SMSLimit));
		assertEquals("-12", subtitle(R.id.pe_clb_SMSOffsetSent));

		shadowOf(activity).clickMenuItem(R.id.mnSave);
		assertTrue(activity.isFinishing());
		PlanSettingsObject saved = PlanPrefs.getPlanSettings(TestHost.app());
		// The expected values in order are type 1, duration 3, week start 3, month start 14, days
		// valid 45, unlimited false, limit 250, paid 1, offsets -12 and 7, ongoing true, threshold
		// 80.
		assertEquals("1 3 3 14 45 false 250 1 -12 7 true 80",
				saved.planType + " " + saved.planDurationType + " " + saved.weekStartDay + " " + saved.monthStartDay
				+ " " + saved.prepaidDaysValid + " " + saved.smsUnlimited + " " + saved.smsLimit + " " + saved.smsPaidType
				+ " " + saved.smsOffsetSent + " " + saved.smsOffsetReceived + " " + saved.notificationOngoing
				+ " " + saved.notificationThreshold);
		assertEquals(date.getTimeInMillis(), saved.customStartDate);

		// Home leaves and keeps what was saved.
		activity = Robolectric.buildActivity(ActivityPlanEdit.class).setup().get();
		// The new activity loads the saved settings, so the plan type already reads Prepaid.
		assertEquals("Prepaid", subtitle(R.id.pe_clb_PlanType));
		choose(R.id.pe_clb_PlanType, 0);
		enter(R.id.pe_clb_SMSLimit, "9");
		// Home finishes without storing anything, so plan type 1 and limit 250 survive the edits
		// to 0 and 9.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
		saved = PlanPrefs.getPlanSettings(TestHost.app());
		assertEquals(1, saved.planType);
		assertEquals(250, saved.smsLimit);
	}

	private void choose(int button, int index) {
		activity.findViewById(button).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
	}

	/** Presses the number dialog's keys, then OK; only the offsets show the sign key. */
	private void enter(int button, String... keys) {
		activity.findViewById(button).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// find needs a "+/-" button in every number dialog, or it returns null and the call fails.
		// Only the two offset dialogs show it.
		assertEquals(button == R.id.pe_clb_SMSOffsetSent || button == R.id.pe_clb_SMSOffsetReceived,
				TestPages.find(dialog.getWindow().getDecorView(), Button.class, "+/-").getVisibility() == View.VISIBLE);
		for (String key : keys) {
			TestPages.find(dialog.getWindow().getDecorView(), Button.class, key).performClick();
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
		// The expected subtitle is the keys joined with the sign key written as "-", e.g. "+/-",
		// "1", "2" gives "-12".
		assertEquals(String.join("", keys).replace("+/-", "-"), subtitle(button));
	}

	private String subtitle(int button) {
		return TestPages.text(activity.findViewById(button), R.id.tvSubtitle);
	}

	private void assertShown(boolean shown, int... ids) {
		for (int id : ids) {
			assertEquals(shown, activity.findViewById(id).getVisibility() == View.VISIBLE);
		}
	}
}
