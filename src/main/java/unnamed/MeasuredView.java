/*
 * A View base class whose onMeasure sizes each axis from its measure spec and suggested minimum
 * size, adding horizontal padding for width only. It also has helpers that convert sizes to pixels
 * using the display metrics.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class MeasuredView extends View {
    public MeasuredView(final Context context) {
        super(context);
    }

    public MeasuredView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredView(final Context context, final AttributeSet attrs,
                        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        int width = measureDimension(widthMeasureSpec, true);
        int height = measureDimension(heightMeasureSpec, false);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY keeps the spec size and UNSPECIFIED takes the ideal size; under AT_MOST, width takes
     * the larger of ideal and spec and height the smaller. Example: AT_MOST 300 with ideal 132
     * gives width 300 and height 132.
     */
    private int measureDimension(final int measureSpec, final boolean isWidth) {
        final int mode = MeasureSpec.getMode(measureSpec);
        int dimension = MeasureSpec.getSize(measureSpec);
        final int padding = isWidth ? getPaddingLeft() + getPaddingRight() : 0;
        if (mode != MeasureSpec.EXACTLY) {
            int idealDimension;
            if (isWidth) idealDimension = padding + getSuggestedMinimumWidth();
            else idealDimension = padding + getSuggestedMinimumHeight();
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) dimension = Math.max(idealDimension, dimension);
                else dimension = Math.min(idealDimension, dimension);
            } else dimension = idealDimension;
        }
        return dimension;
    }

    public final float dpToPx(final float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Scales by horizontal physical dpi over 160, so 10 dp at 320 xdpi gives 20 px.
        return dp * (metrics.xdpi / 160f);
    }

    public final float getDefaultTextSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 16 scaled pixels, e.g. 32 px at a scaledDensity of 2.
        return 16 * metrics.scaledDensity;
    }
}
