package org.vv.screentest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.vv.business.PaintUtils;

/**
 * Shows every finger on the screen at once: a circle at its point, a horizontal and a vertical
 * line through it and its coordinates, with the number of fingers down at the top.
 */
public class TouchTestActivity extends Activity {
    TouchView touchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        touchView = new TouchView(this);
        setContentView(touchView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class TouchView extends View {
        /**
         * The points of the fingers that are down now.
         */
        final List<PointF> points = new ArrayList<>();
        private final Paint linePaint;
        private final TextPaint textPaint;
        private final float radius;

        public TouchView(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            radius = 30 * density;
            linePaint = PaintUtils.createStrokePaint(Color.GREEN, 2 * density);
            textPaint = PaintUtils.createTextPaint(Color.WHITE, Paint.Align.LEFT,
                    getResources().getDimension(R.dimen.sp14));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Rebuilt from the event each time: a lifted finger is left out at once, and after
            // the last one goes up nothing is left.
            points.clear();
            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                for (int i = 0; i < event.getPointerCount(); i++) {
                    if (action != MotionEvent.ACTION_POINTER_UP || i != event.getActionIndex()) {
                        points.add(new PointF(event.getX(i), event.getY(i)));
                    }
                }
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            for (PointF p : points) {
                canvas.drawLine(0, p.y, getWidth(), p.y, linePaint);
                canvas.drawLine(p.x, 0, p.x, getHeight(), linePaint);
                canvas.drawCircle(p.x, p.y, radius, linePaint);
                canvas.drawText("(" + (int) p.x + ", " + (int) p.y + ")", p.x + radius, p.y - radius, textPaint);
            }
            canvas.drawText(String.valueOf(points.size()), getWidth() / 2f, textPaint.getTextSize() * 2, textPaint);
        }
    }
}
