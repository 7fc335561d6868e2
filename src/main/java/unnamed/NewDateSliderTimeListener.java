/*
 * Ignores the time it is passed and has the dialog rebuild its title from its own getTime, as
 * DateTimeSlider.setTitle does.
 */
package unnamed;

import com.googlecode.melvono.widgets.DateSlider.NewDateSlider;
import com.googlecode.melvono.widgets.DateSlider.SliderContainer;

import java.util.Calendar;

/**
 * Retitles the date slider dialog whenever its time changes.
 */
public final class NewDateSliderTimeListener implements SliderContainer.OnTimeChangeListener {
    final NewDateSlider dialog;

    public NewDateSliderTimeListener(final NewDateSlider dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTimeChange(final Calendar time) {
        // SliderContainer.changed calls this after clamping, so the title shows the clamped time.
        dialog.setTitle();
    }
}
