/*
 * Sets up MainActivity and checks its banner AdView. After setup the banner holds a single child
 * frame sized from 320 by 50 density-independent pixels. A full stop-and-restart cycle does not
 * add a second frame, and the unit id and size refuse to be set a second time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.view.View;

import com.google.android.gms.ads.AdView;

import harsha.smx.MainActivity;
import harsha.smx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerAdControllerTest {

	/** The activity's banner gets its size and unit id once, and its first load adds the 320x50 frame. */
	@Test
	public void activityLoadsItsBanner() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		AdView adView = (AdView) activity.findViewById(R.id.adView);

		assertEquals(1, adView.getChildCount());
		View frame = adView.getChildAt(0);
		float density = activity.getResources().getDisplayMetrics().density;
		// Sizes are given in dp and rounded to pixels, so at density 1.5 the frame is 480 by 75.
		assertEquals(Math.round(320 * density), frame.getLayoutParams().width);
		assertEquals(Math.round(50 * density), frame.getLayoutParams().height);

		// The banner still has one frame after the round trip, so returning to the activity does
		// not load another.
		controller.pause().stop().restart().start().resume();
		assertEquals(1, adView.getChildCount());

		try {
			adView.setAdUnitId("other");
			fail("unit id set twice");
		} catch (IllegalStateException expected) {
		}
		try {
			adView.setAdSize(new AdSize(1, 1));
			fail("size set twice");
		} catch (IllegalStateException expected) {
		}
	}
}
