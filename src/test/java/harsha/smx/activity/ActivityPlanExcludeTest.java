/*
 * Tests ActivityPlanExclude. pickContact presses Add, checks the pick request and answers it with
 * a Phone row URI; the exclusion list and the plan's sent count are then checked. planSent reads
 * that count through PlanDateUtil and SmsStats over the range taken from PlanPrefs. A second test
 * fills the exclusion table directly to reach the cap.
 */
package harsha.smx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import harsha.smx.R;
import harsha.smx.TestHost;
import harsha.smx.TestPages;
import harsha.smx.db.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PlanDateUtil;
import unnamed.PlanPrefs;
import unnamed.SmsStats;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlanExcludeTest {

	/** A contact picked is listed and leaves the plan count; its cancel button brings it back. */
	@Test
	public void excludedContactLeavesPlanCountUntilRemoved() throws Exception {
		TestHost.registerStores();
		TestHost.addContact("Amy", "555-1234");
		long now = System.currentTimeMillis();
		// The count is stored under the digits-only form of Amy's "555-1234", and the listed row
		// shows that same form.
		TestPages.addCount(2, "5551234", now, 2);
		TestPages.addCount(2, "777", now, 1);
		ActivityPlanExclude activity = Robolectric.buildActivity(ActivityPlanExclude.class).setup().get();
		assertEquals(0, list(activity).getCount());
		// The sent total starts at 3, which is 2 for Amy's number plus 1 for 777.
		assertEquals(3, planSent());

		pickContact(activity, 1);
		ListAdapter adapter = list(activity);
		assertEquals(1, adapter.getCount());
		View row = adapter.getView(0, null, (ListView) activity.findViewById(R.id.lvExclude));
		assertEquals("Amy", TestPages.text(row, R.id.tvTitle));
		assertEquals("5551234", TestPages.text(row, R.id.tvNumber));
		// With Amy excluded, only the 1 sent to 777 remains.
		assertEquals(1, planSent());

		// The row's cancel button removes the exclusion, so the list empties and the sent count
		// returns to 3.
		row.findViewById(R.id.btCancel).performClick();
		assertEquals(0, list(activity).getCount());
		assertEquals(3, planSent());
	}

	/** The cap: adding stays possible up to 49 exclusions and the 50th disables it. */
	@Test
	public void addIsDisabledAtFiftyExclusions() throws Exception {
		TestHost.registerStores();
		TestHost.addContact("Bob", "600");
		// 49 numbers, 700 to 748, go straight through EXCLUSION_URI, one short of the cap, so Add
		// stays enabled.
		for (int i = 0; i < 49; i++) {
			ContentValues cv = new ContentValues();
			cv.put("number", String.valueOf(700 + i));
			TestHost.app().getContentResolver().insert(DataProvider.EXCLUSION_URI, cv);
		}
		ActivityPlanExclude activity = Robolectric.buildActivity(ActivityPlanExclude.class).setup().get();
		assertTrue(activity.findViewById(R.id.btExcludeAdd).isEnabled());
		// Picking Bob makes the 50th exclusion, after which Add is disabled.
		pickContact(activity, 1);
		assertEquals(50, list(activity).getCount());
		assertFalse(activity.findViewById(R.id.btExcludeAdd).isEnabled());
	}

	/** Presses Add and answers the contact pick with the phone row id, as the contacts app would. */
	private static void pickContact(Activity activity, long phoneId) {
		activity.findViewById(R.id.btExcludeAdd).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1001, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(Phone.CONTENT_URI, pick.intent.getData());
		// The result carries Phone.CONTENT_URI with the picked row id appended.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, String.valueOf(phoneId))));
	}

	private static ListAdapter list(Activity activity) {
		return ((ListView) activity.findViewById(R.id.lvExclude)).getAdapter();
	}

	/** The sent count in the plan's current range (today only by default), as the plan page counts. */
	private static int planSent() {
		long[] range = PlanDateUtil.getPlanRange(PlanPrefs.getPlanSettings(TestHost.app()));
		// countOut is the sent total over the plan range.
		return SmsStats.getNamedItem(TestHost.app(), range[0], range[1], "", "").countOut;
	}
}
