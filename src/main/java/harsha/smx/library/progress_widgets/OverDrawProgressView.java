/*
 * A horizontal progress bar that can show progress beyond its maximum. When progress exceeds max,
 * the whole bar stands for progress, and the part past max is drawn in an overdraw colour.
 * Colours, text size, bar height, text visibility, progress and max come from OverDrawProgressView
 * attributes and are each carried through the saved-state Bundle. onMeasure and
 * getSuggestedMinimumHeight size the view from the bar height plus, with text shown, a label row
 * above and below. onDraw places the progress number above, a centred percentage inside and max
 * below. A max of -1 means no upper bound and draws an empty bar with "0%" and "∞".
 */
package harsha.smx.library.progress_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import unnamed.ColorIds;
import unnamed.MeasuredView;
import unnamed.StyleableIds;

/**
 * 可显示超出部分的进度条控件
 */
public class OverDrawProgressView extends MeasuredView {

    /**
     * Either -1 for no upper bound or a positive value, since setMax ignores anything else;
     * divisions by max in onDraw therefore run only with max above zero.
     */
    private int max; //最大值
    /**
     * Never negative, because setProgress ignores negative values.
     */
    private int progress; //当前值
    private boolean textVisible; //是否显示字体
    private int reachedColor; //前景颜色
    private int unreachedColor; //背景颜色
    private int overdrawColor; //超出的颜色
    private int percentTextColor; //百分比文字颜色
    private float barHeight; //高度
    private float textSize; //文字大小
    private final float spacing; //间隔

    public OverDrawProgressView(Context context) {
        this(context, null);
    }

    public OverDrawProgressView(Context context, AttributeSet attrs) {
        super(context,attrs);
        max = 100;
        // Provisional values: both are replaced from the attributes below, where progress defaults
        // to 0 and max to 100.
        progress = 100;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.OverDrawProgressView);
        reachedColor = typedArray.getColor(StyleableIds.OverDrawProgressView_reached_color,
            context.getResources().getColor(ColorIds.holo_blue));
        unreachedColor = typedArray.getColor(StyleableIds.OverDrawProgressView_unreached_color,
            context.getResources().getColor(ColorIds.bg));
        overdrawColor = typedArray.getColor(StyleableIds.OverDrawProgressView_overdraw_color,
            context.getResources().getColor(ColorIds.holo_red_light));
        percentTextColor = typedArray.getColor(StyleableIds.OverDrawProgressView_percent_text_color,
            Color.BLACK);
        textVisible = typedArray.getBoolean(StyleableIds.OverDrawProgressView_text_visible, true);
        textSize = typedArray.getDimension(StyleableIds.OverDrawProgressView_text_size, getDefaultTextSize());
        barHeight = typedArray.getDimension(StyleableIds.OverDrawProgressView_progress_bar_height, dpToPx(40));
        spacing = dpToPx(3);
        // Each setter validates only its own argument, so an invalid attribute value leaves the
        // value assigned above in place.
        setProgress(typedArray.getInt(StyleableIds.OverDrawProgressView_progress, 0));
        setMax(typedArray.getInt(StyleableIds.OverDrawProgressView_max, 100));
        typedArray.recycle();
    }

    public OverDrawProgressView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putBoolean("text_visible", textVisible);
        bundle.putFloat("text_size", textSize);
        bundle.putFloat("bar_height", barHeight);
        bundle.putInt("reached_color", reachedColor);
        bundle.putInt("unreached_color", unreachedColor);
        bundle.putInt("overdraw_color", overdrawColor);
        bundle.putInt("percent_text_color", percentTextColor);
        bundle.putInt("max", max);
        bundle.putInt("progress", progress);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable savedState) {
        if (savedState instanceof Bundle) {
            Bundle bundle = (Bundle) savedState;
            textVisible = bundle.getBoolean("text_visible");
            textSize = bundle.getFloat("text_size");
            barHeight = bundle.getFloat("bar_height");
            reachedColor = bundle.getInt("reached_color");
            unreachedColor = bundle.getInt("unreached_color");
            overdrawColor = bundle.getInt("overdraw_color");
            percentTextColor = bundle.getInt("percent_text_color");
            // Restored through the validating setters, which also request a redraw.
            setMax(bundle.getInt("max"));
            setProgress(bundle.getInt("progress"));

            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        } else {
            super.onRestoreInstanceState(savedState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = measureDimension(widthMeasureSpec, true);
        int h = measureDimension(heightMeasureSpec, false);
        setMeasuredDimension(w, h);
    }

    private int measureDimension(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        int padding;

        if (isWidth) {
            padding = getPaddingLeft() + getPaddingRight();
        } else {
            padding = getPaddingTop() + getPaddingBottom();
        }

        // EXACTLY uses the given size as is; otherwise the suggested minimum is used. Under
        // AT_MOST the width grows to the full available size while the height is capped by it; for
        // example, AT_MOST 600 gives a width of 600 and a height of min(minimum, 600).
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = isWidth
                ? getSuggestedMinimumWidth()
                : getSuggestedMinimumHeight();

            if (mode == MeasureSpec.AT_MOST) {
                result = isWidth
                    ? Math.max(result, size)
                    : Math.min(result, size);
            }
        }
        return result;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected int getSuggestedMinimumHeight() {
        int result;
        if (textVisible) {
            // The ascent is negative in Android font metrics, so negating it gives the text height
            // above the baseline.
            float textHeight = -createTextPaint().ascent();
            // Stacks label row, gap, bar, gap and label row. For example, textHeight 30, spacing
            // 6, barHeight 80 and no padding give 30+6+80+30+6 = 152, truncated to int.
            result = (int) ((getPaddingTop() + textHeight + spacing + barHeight) +
                (textHeight + spacing + getPaddingBottom()));
        } else {
            result = (int) (getPaddingTop() + barHeight + getPaddingBottom());
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (textVisible) {
            float y = getPaddingTop();

            RectF topRect = new RectF();
            RectF bottomRect = new RectF();
            Paint paint = createTextPaint();

            float textHeight = -paint.ascent();
            float width = getWidth() - getPaddingLeft() -getPaddingRight();
            Paint rectPaint = new Paint();
            rectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

            String topText = String.valueOf(progress);
            float progressStringWidth = paint.measureText(topText);
            String middleText, bottomText;
            float middleWidth;
            float progressWidth;
            float topTextX, bottomTextX;
            int progressColor;
            int topTextColor;
            int bottomTextColor;

            // Unbounded case: nothing counts as reached, so the whole bar is in unreachedColor,
            // with "0%" inside and "∞" right-aligned below.
            if (max == -1) {
                progressWidth = 0f;
                topTextX = getPaddingLeft();
                middleText = "0%";
                bottomText = "∞";
                middleWidth = paint.measureText(middleText);
                float bottomWidth = paint.measureText(bottomText);
                bottomTextX = getWidth() - getPaddingRight() - bottomWidth;
                progressColor = unreachedColor;
                topTextColor = reachedColor;
                bottomTextColor = unreachedColor;
            } else {
                // The integer percentage truncates and can exceed 100; for example, progress 150
                // with max 100 prints "150%", and progress 1 with max 3 prints "33%".
                middleText = String.format("%d%%", progress * 100 / max);
                bottomText = String.valueOf(max);
                middleWidth =  paint.measureText(middleText);
                float bottomWidth = paint.measureText(bottomText);

                // Overdraw case: the full width stands for progress, so max takes the fraction
                // max/progress. For example, max 100, progress 150 and width 300 give a 200-pixel
                // reached part and 100 pixels of overdraw colour. The progress number is
                // right-aligned, and the max label ends at the boundary, or starts at the left
                // padding when the reached part is narrower than it.
                if (progress > max) {
                    progressWidth = (float) max / progress * width;
                    progressColor = overdrawColor;
                    topTextColor = reachedColor;
                    bottomTextColor = overdrawColor;
                    topTextX = getWidth() - getPaddingRight() - progressStringWidth;
                    bottomTextX = progressWidth < bottomWidth ? getPaddingLeft() : getPaddingLeft() + progressWidth - bottomWidth;
                } else {
                    // Normal case: for example, progress 40, max 100 and width 300 give a
                    // 120-pixel reached part. The progress number ends at that boundary unless it
                    // would then start left of the padding, and the max label is right-aligned.
                    progressWidth = (float) progress / max * width;
                    progressColor = unreachedColor;
                    topTextColor = reachedColor;
                    bottomTextColor = unreachedColor;
                    bottomTextX = getWidth() - getPaddingRight() - bottomWidth;
                    topTextX = progressWidth < progressStringWidth ? getPaddingLeft() : getPaddingLeft() + progressWidth - progressStringWidth;
                }
            }

            // The first baseline is one text height below the top padding, so the top label's
            // ascent fits under the padding.
            y += textHeight;
            paint.setColor(topTextColor);
            canvas.drawText(topText, topTextX, y, paint);

            topRect.top = y + spacing;
            bottomRect.top = y + spacing;
            topRect.bottom = y + spacing + barHeight;
            bottomRect.bottom = y + spacing + barHeight;

            topRect.left = getPaddingLeft();
            topRect.right = getPaddingLeft() + progressWidth;
            rectPaint.setColor(reachedColor);
            canvas.drawRect(topRect, rectPaint);

            // The remainder starts where the reached part ends and runs to the right padding, in
            // unreachedColor or overdrawColor as chosen above.
            bottomRect.left = getPaddingLeft() + progressWidth;
            bottomRect.right = getWidth() - getPaddingRight();
            rectPaint.setColor(progressColor);
            canvas.drawRect(bottomRect, rectPaint);

            paint.setColor(percentTextColor);
            // Centred horizontally over the content width; putting the baseline at the bar's
            // middle plus half the text height centres the label's ascent in the bar.
            canvas.drawText(middleText, (width - middleWidth) / 2.0f + getPaddingLeft(),
                    bottomRect.bottom - barHeight / 2 + textHeight / 2, paint);
            paint.setColor(bottomTextColor);
            // The bottom label's baseline is one text height below the bar, which fills the row
            // reserved by getSuggestedMinimumHeight.
            canvas.drawText(bottomText, bottomTextX, bottomRect.bottom + textHeight, paint);
        } else {
            RectF textRect = new RectF();
            RectF insertRect = new RectF();
            Paint rectPaint = new Paint();

            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            int progressColor;
            float progressWidth;
            // Since progress is never negative, a max of -1 always lands in this branch and gives
            // an empty reached part; otherwise the same ratios as in the text branch apply.
            if (progress > max) {
                if (max == -1) {
                    progressWidth = 0;
                    progressColor = unreachedColor;
                } else {
                    progressWidth = (float) max / progress * width;
                    progressColor = overdrawColor;
                }
            } else {
                progressWidth = (float) progress / max * width;
                progressColor = unreachedColor;
            }

            rectPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

            textRect.top = getPaddingTop();
            textRect.bottom = getPaddingTop() + barHeight;
            textRect.left = getPaddingLeft();
            textRect.right = getPaddingLeft() + progressWidth;
            rectPaint.setColor(reachedColor);
            canvas.drawRect(textRect, rectPaint);

            insertRect.top = getPaddingTop();
            insertRect.bottom = getPaddingTop() + barHeight;
            insertRect.left = getPaddingLeft() + progressWidth;
            insertRect.right = getWidth() - getPaddingRight();
            rectPaint.setColor(progressColor);
            canvas.drawRect(insertRect, rectPaint);
        }
    }

    private Paint createTextPaint() {
        Paint paint = new Paint();
        // Built afresh on each call, so measuring and drawing use the current textSize; every
        // label drawn in onDraw gets the fake-bold flag.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        paint.setTextSize(textSize);

        return paint;
    }

    /**
     * Accepts only -1 or a positive value; zero and other negatives are ignored and leave max and
     * the drawing unchanged.
     */
    private synchronized void setMax(int maxValue) {
        if (maxValue == -1) {
            max = maxValue;
            invalidate();
        } else if (maxValue > 0) {
            max = maxValue;
            invalidate();
        }
    }

    /**
     * Negative values are ignored; values above max are accepted and drawn as overdraw.
     */
    private synchronized void setProgress(int progressValue) {
        if (progressValue >= 0) {
            progress = progressValue;
            invalidate();
        }
    }

    /**
     * Progress is applied first, then max, and neither setter checks the other value, so progress
     * at or above zero can pair with any accepted max.
     */
    public final void setProgressAndMax(int progressValue, int maxValue) {
        setProgress(progressValue);
        setMax(maxValue);
    }
}
