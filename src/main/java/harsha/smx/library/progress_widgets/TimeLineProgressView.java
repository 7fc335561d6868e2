/*
 * Draws a timeline with a start point, an end point and a current-time marker on a horizontal
 * line, each labelled with a formatted timestamp. The three times default to today's span and the
 * current clock, can be replaced together with setTimes, and go with the text size through the
 * saved-state Bundle. getSuggestedMinimumHeight reserves the rows that onDraw fills: start and end
 * labels on top, ticks down to the circled line, and the current marker's tick and label hanging
 * below it. The marker's horizontal place comes from the elapsed share of the span.
 */
package harsha.smx.library.progress_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import java.util.Calendar;

import unnamed.AttrIds;
import unnamed.ColorIds;
import unnamed.DateUtil;
import unnamed.MeasuredView;
import unnamed.StyleableIds;

/**
 * 创建时间轴进度条
 */
public class TimeLineProgressView extends MeasuredView {

    private float textSize; //文本尺寸
    /**
     * Radius, line width and spacing are fixed in dp at construction; they are neither read from
     * attributes nor saved.
     */
    private final float circleRadius; //半径
    private final float lineWidth; //线条宽度
    private final float spacing; //间隔
    /**
     * The start, the current point and the end, in epoch milliseconds.
     */
    private long startTime, currentTime, endTime; //时间检查点

    public TimeLineProgressView(Context context) {
        this(context, null);
    }

    public TimeLineProgressView(Context context, AttributeSet attrs) {
        // Passes the overdrawProgressBarStyle theme attribute as the default style and reads the
        // text size from the OverDrawProgressView attribute set.
        super(context, attrs, AttrIds.overdrawProgressBarStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.OverDrawProgressView);
        this.textSize = a.getDimension(StyleableIds.OverDrawProgressView_text_size, getDefaultTextSize());
        this.circleRadius = dpToPx(15);
        this.lineWidth = dpToPx(3);
        this.spacing = dpToPx(4);

        // By default the span runs from the start of today to 23:59:59 today. currentTime is read
        // from the clock once and does not advance until setTimes is called.
        startTime = DateUtil.startOfDay(Calendar.getInstance()).getTimeInMillis();
        currentTime = System.currentTimeMillis();
        Calendar c = DateUtil.startOfDay(Calendar.getInstance());
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 59);
        endTime = c.getTimeInMillis();
        a.recycle();
    }

    public TimeLineProgressView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putFloat("text_size", textSize);
        bundle.putLong("d1", startTime);
        bundle.putLong("d2", currentTime);
        bundle.putLong("d3", endTime);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            textSize = bundle.getFloat("text_size");
            startTime = bundle.getLong("d1");
            currentTime = bundle.getLong("d2");
            endTime = bundle.getLong("d3");

            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected int getSuggestedMinimumHeight() {
        // Reserves four text rows, the circle diameter and two gaps. The current label's baseline
        // falls at paddingTop + 4·textHeight + spacing + 2·radius, one spacing above the bottom
        // padding; for example, textHeight 30, radius 40, spacing 10 and no padding give 120+80+20
        // = 220.
        int result;
        float textHeight = -createTextPaint().ascent();
        result = (int) (textHeight + (getPaddingTop() + textHeight + spacing
            + textHeight + 2.0f * circleRadius + textHeight)
            + spacing + getPaddingBottom());

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(this.lineWidth);
        paint.setColor(Color.BLACK);
        Paint textPaint = createTextPaint();

        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getPaddingTop();
        float x1 = getPaddingLeft();
        float x2 = getPaddingRight();
        float textHeight = -textPaint.ascent();

        // The circle centres are inset by the radius so the end circles stay within the padding.
        float left = x1 + circleRadius;
        float right = getWidth() - x2 - circleRadius;
        // The line sits below the top label row, a gap and one further text row; lineY is the
        // circles' centre.
        float lineTop = y + textHeight + spacing + textHeight;
        float lineY = circleRadius + lineTop;
        canvas.drawLine(left, lineY, right, lineY, paint);

        String startTimeStr = DateUtil.formatTimestamp(startTime);
        String endTimeStr = DateUtil.formatTimestamp(endTime);
        String currentTimeStr = DateUtil.formatTimestamp(currentTime);

        int endPointColor;
        int currentPointColor;
        // The marker position is the elapsed hours over the whole span, as counted by
        // DateUtil.hoursBetween; past the end it is greater than 1.
        float currentTimeRatio = (float) DateUtil.hoursBetween(startTime, currentTime) / DateUtil.hoursBetween(startTime, endTime);

        // Past the end, the end point turns red and the current point is drawn past it in the
        // background colour.
        if (currentTime > endTime) {
            endPointColor = getResources().getColor(ColorIds.holo_red_light);
            currentPointColor = getResources().getColor(ColorIds.bg);
        } else {
            endPointColor = getResources().getColor(ColorIds.bg);
            currentPointColor = getResources().getColor(ColorIds.holo_blue);
        }

        paint.setColor(getResources().getColor(ColorIds.bg));
        paint.setStrokeWidth(dpToPx(3));
        textPaint.setColor(paint.getColor());

        // 起点和终点的刻度线
        float tickTop = y + textHeight + spacing;
        // tickBottom equals lineY, so the start and end ticks run from just below their labels
        // down to the line's centre.
        float tickBottom = tickTop + textHeight + circleRadius;
        canvas.drawLine(left, tickTop, left, tickBottom, paint);
        canvas.drawCircle(left, lineY, circleRadius, paint);
        // The start label is left-aligned at the left padding, with its baseline one text height
        // below the top padding.
        canvas.drawText(startTimeStr, x1, y + textHeight, textPaint);

        paint.setColor(endPointColor);
        textPaint.setColor(paint.getColor());
        // Measured with the same bold text paint that draws it, so the end label ends exactly at
        // the right padding.
        float endTextWidth = textPaint.measureText(endTimeStr);

        canvas.drawLine(right, tickTop, right, tickBottom, paint);
        canvas.drawCircle(right, lineY, circleRadius, paint);
        canvas.drawText(endTimeStr, getWidth() - x2 - endTextWidth, y + textHeight, textPaint);

        // 当前时间点在时间轴上的位置
        float lineStart = circleRadius + x1;
        // Ratio 0 puts the marker on the start circle's centre and 1 on the end circle's centre;
        // for example, width 400, radius 20 and ratio 0.5 give x = paddingLeft + 20 + 180. Ratios
        // above 1 place it beyond the end circle.
        float currentX = (width - 2.0f * circleRadius) * currentTimeRatio + lineStart;
        paint.setColor(currentPointColor);
        textPaint.setColor(paint.getColor());
        float currentTextWidth = textPaint.measureText(currentTimeStr);
        float textLx = currentX - (currentTextWidth / 2);

        // If the centred label would run past the right padding, it is pulled back so that it ends
        // there.
        if (textLx + currentTextWidth > getWidth() - x2) {
            textLx = getWidth() - x2 - currentTextWidth;
        }

        // Checked after the right-side clamp, so a label wider than the content area starts at the
        // left padding.
        if (textLx < x1) {
            textLx = x1;
        }

        // The current marker's tick hangs below the line by one radius plus one text height, and
        // its label baseline sits one more text height lower.
        float currentTickBottom = circleRadius + lineY + textHeight;

        canvas.drawLine(currentX, lineY, currentX, currentTickBottom, paint);
        canvas.drawCircle(currentX, lineY, circleRadius, paint);
        canvas.drawText(currentTimeStr, textLx, currentTickBottom + textHeight, textPaint);
    }

    /**
     * The three values are stored as given, with no ordering check, and the view is redrawn.
     */
    public final void setTimes(long startTime, long currentTime, long endTime) {
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.endTime = endTime;
        invalidate();
    }

    private Paint createTextPaint() {
        // A new Paint per call, so a restored textSize takes effect on the next measure or draw.
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        paint.setTextSize(textSize);

        return paint;
    }
}
