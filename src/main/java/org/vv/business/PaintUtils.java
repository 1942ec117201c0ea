package org.vv.business;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Anti-aliased paints for the test screens' views.
 */
public class PaintUtils {

    private PaintUtils() {
    }

    public static TextPaint createTextPaint(int color, Paint.Align align, float size) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(align);
        paint.setTextSize(size);
        return paint;
    }

    public static Paint createFillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public static Paint createStrokePaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        return paint;
    }

    /**
     * A stroke paint whose line is dashed: intervals alternate drawn and skipped lengths, and
     * phase is the offset into them where the line starts.
     */
    public static Paint createStrokeDashPaint(int color, float width, float[] intervals, float phase) {
        Paint paint = createStrokePaint(color, width);
        paint.setPathEffect(new DashPathEffect(intervals, phase));
        return paint;
    }

    /**
     * The baseline that centres the paint's text vertically in rect: the middle of the rect less
     * the middle of the font's top-to-bottom extent (top is negative, bottom positive).
     */
    public static float getBaselineY(RectF rect, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return rect.centerY() - (fontMetrics.top + fontMetrics.bottom) / 2;
    }
}
