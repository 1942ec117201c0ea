package org.vv.screentest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import org.vv.business.PaintUtils;

/**
 * Fills the whole view with rows of the sample text, dark on light: the first row small and each
 * next row a little larger, until the view is full, so that sharpness can be judged all over the
 * screen.
 */
public class TextFocusView extends View {
    private final TextPaint paint = PaintUtils.createTextPaint(Color.BLACK, Paint.Align.LEFT, 1);

    public TextFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextFocusView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        String text = getContext().getString(R.string.sample_text) + " ";
        float density = getResources().getDisplayMetrics().density;
        float size = 8 * density;
        float y = 0;
        while (y < getHeight()) {
            paint.setTextSize(size);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            y -= fontMetrics.top;
            // The text is repeated along the row until it reaches the right edge.
            float textWidth = paint.measureText(text);
            for (float x = 0; x < getWidth(); x += textWidth) {
                canvas.drawText(text, x, y, paint);
            }
            y += fontMetrics.bottom;
            size += density;
        }
    }
}
