/*
 * Places one widget through Robolectric's widget manager and follows it from placement to a filled
 * title. Placing it makes the provider start the counter service, the test runs that service, and
 * the counted result lands in the widget's title view.
 */
package harsha.smx.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import harsha.smx.CounterService;
import harsha.smx.R;
import harsha.smx.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

	/** Placing the widget starts a count, and the count fills the widget. */
	@Test
	public void placedWidgetIsFilledByTheCount() {
		TestHost.registerStores();
		AppWidgetManager manager = AppWidgetManager.getInstance(TestHost.app());
		int id = shadowOf(manager).createWidget(WidgetProvider.class, R.layout.global_widget);

		// Peeking leaves the start request queued instead of taking it off, so the services can
		// still be run on the next line.
		assertEquals(CounterService.class.getName(), shadowOf(TestHost.app()).peekNextStartedService().getComponent().getClassName());
		TestHost.runStartedServices();
		String title = ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.widget_title)).getText().toString();
		// Nothing has been counted in the fresh stores and the default plan is unlimited, so the
		// title begins with zero used and an infinity sign; the rest of the text varies and is not
		// checked.
		assertTrue(title, title.startsWith("0 SMS used, \u221e left, "));
	}
}
