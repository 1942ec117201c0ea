/*
 * Draws a full-screen overlay of measuring marks for judging screen size and resolution. onCreate
 * hides the status and navigation bars, adds a GameView that fills the frame, and calls init 500
 * ms later to build the paints. Once initialized, onDraw draws a 100 px grid, diagonals, circles
 * and outlines sized to 480x800, 720x1280 and 1080x1920, the view's own pixel width and height,
 * and a millimetre ruler down the right edge. It ends by calling invalidate, so the view redraws
 * again after each frame.
 */
package org.vv.screentest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import org.vv.business.GDTBanner;
import org.vv.business.PaintUtils;

public class ScreenSizeRuleActivity extends Activity {
    FrameLayout parent;

    /**
     * 布局延伸到状态栏下，状态栏透明
     * @param activity
     */
    public static void statusBarHide(Activity activity) {
        //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN:布局会扩展到全屏的布局，状态栏不会被隐藏覆盖，状态栏依然可见
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 隐藏虚拟导航栏
     * @param activity
     * @param navigation
     */
    public static void setNavigationBar(Activity activity, int navigation) {
        View decorView = activity.getWindow().getDecorView();
        // Only View.GONE acts; any other value leaves the decor flags unchanged.
        if (View.GONE == navigation) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        statusBarHide(this);
        setNavigationBar(this, View.GONE);
        setContentView(R.layout.activity_screen_size_rule);

        new GDTBanner(this);
        parent = findViewById(R.id.parent);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        GameView gameView = new GameView(this);
        parent.addView(gameView, params);
        // The delay gives the view time to be laid out before the paints are built; until init
        // sets inited, onDraw draws nothing.
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                gameView.init();
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class GameView extends View {
        Paint paint, paintDash;
        TextPaint textPaint;
        /**
         * Set by init; it keeps onDraw away from the still-null paints.
         */
        private boolean inited = false;
        public GameView(Context context) {
            super(context);
        }

        public GameView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        private void init(){
            int lineDp = getResources().getDimensionPixelOffset(R.dimen.dp4);
            // Dash pattern with equal on and off lengths, each 4dp converted to pixels.
            paintDash = PaintUtils.createStrokeDashPaint(
                    Color.WHITE, 1, new float[]{lineDp, lineDp, lineDp, lineDp}, 1);
            paint = PaintUtils.createStrokePaint
                    (ContextCompat.getColor(ScreenSizeRuleActivity.this, R.color.light_green), 1);
            textPaint = PaintUtils.createTextPaint(Color.WHITE, Paint.Align.CENTER,
                    getResources().getDimensionPixelSize(R.dimen.sp14));
            inited = true;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (inited) {
                int cellH = 100;
                // Counts whole 100 px cells; the loops run while i is at most the count, so the
                // last line lands on the last multiple of 100. A width of 1080 gives lhl 10 and
                // vertical lines at 0 through 1000.
                int lvl = getHeight() / cellH;
                int lhl = getWidth() / cellH;
                for (int i = 0; i <= lhl; i++) {
                    canvas.drawLine(i * cellH, 0, i * cellH, getHeight(), paintDash);
                }
                for (int i = 0; i <= lvl; i++) {
                    canvas.drawLine(0, i * cellH, getWidth(), i * cellH, paintDash);
                }
                // Three lines from the top-left corner: to the bottom-right, to the bottom middle,
                // and to the right middle.
                canvas.drawLine(0,0, getWidth(), getHeight(), paintDash);
                canvas.drawLine(0,0, getWidth() / 2.0f, getHeight(), paintDash);
                canvas.drawLine(0,0, getWidth(), getHeight() / 2.0f, paintDash);
                paint.setColor(ContextCompat.getColor(ScreenSizeRuleActivity.this, R.color.white_purple));
                // Each circle's centre coordinates equal its radius, so it touches the left and
                // top edges. Its diameter matches a reference width: 480, 720, 1080, and finally
                // the view's own width.
                canvas.drawCircle(240, 240, 240, paint);
                canvas.drawCircle(360, 360, 360, paint);
                canvas.drawCircle(540, 540, 540, paint);
                canvas.drawCircle(getWidth() / 2.0f, getWidth() / 2.0f, getWidth() / 2.0f, paint);
                paint.setColor(ContextCompat.getColor(ScreenSizeRuleActivity.this, R.color.white_blue));
                // Right and bottom edges of a 480x800 screen, measured from the top-left, with the
                // label centred 30 px above the bottom edge; the next two groups do the same for
                // 720x1280 and 1080x1920.
                canvas.drawLine(480, 0, 480, 800, paint);
                canvas.drawLine(0, 800, 480, 800, paint);
                canvas.drawText("480x800", 240, 770, textPaint);
                canvas.drawLine(720, 0, 720, 1280, paint);
                canvas.drawLine(0, 1280, 720, 1280, paint);
                canvas.drawText("720x1280", 360, 1250, textPaint);
                canvas.drawLine(1080, 0, 1080, 1920, paint);
                canvas.drawLine(0, 1920, 1080, 1920, paint);
                canvas.drawText("1080x1920", 540, 1890, textPaint);
                paint.setColor(Color.YELLOW);
                canvas.drawLine(0, 20, getWidth(), 20, paint);
                canvas.drawText(getWidth() + " px", getWidth() / 2.0f, 50, textPaint);
                paint.setColor(Color.YELLOW);
                canvas.drawLine(20, 0, 20, getHeight(), paint);
                canvas.save();
                // Rotating 90 degrees clockwise about the centre maps the text point, which is
                // w/2-50 below centre in rotated coordinates, to x = 50 at mid-height. The height
                // label therefore reads vertically beside the yellow line at x = 20, and restore
                // undoes the rotation before the ruler is drawn.
                canvas.rotate(90, getWidth() / 2.0f, getHeight() / 2.0f);
                canvas.drawText(getHeight() + " px", getWidth() / 2.0f, getHeight() / 2.0f + getWidth() / 2.0f - 50, textPaint);
                canvas.restore();
                paint.setColor(ContextCompat.getColor(ScreenSizeRuleActivity.this, R.color.white_green));
                // Pixels per millimetre from the display metrics; heightLength is the number of
                // whole millimetres that fit in the view height.
                final float scaleMM = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
                final float rulerMargin = getResources().getDimension(R.dimen.dp56);
                final  float dp48 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
                final  float dp24 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
                final int heightLength = (int) (getHeight() / scaleMM);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Offset from the top where tick 0 starts, taken from the stroke paint's default
                // font metrics.
                final float fontHeight = (fontMetrics.bottom - fontMetrics.top);
                for (int i = 0; i < heightLength; i ++) {
                    // Every 10 mm gets a long tick spanning dp56 and the centimetre number, drawn
                    // 2 mm left of the tick, so i = 20 is labelled "2". Every 5 mm gets a dp48
                    // tick, and other millimetres get dp24.
                    if (i % 10 == 0) {
                        canvas.drawLine(getWidth() - rulerMargin, i * scaleMM + fontHeight,
                                getWidth(), i * scaleMM + fontHeight, paint);
                        canvas.drawText(String.valueOf(i / 10), getWidth() - rulerMargin - scaleMM * 2,
                                i * scaleMM + fontHeight * 2, textPaint);
                    } else if (i % 5 == 0) {
                        canvas.drawLine(getWidth() - dp48, i * scaleMM + fontHeight,
                                getWidth(), i * scaleMM + fontHeight, paint);
                    } else {
                        canvas.drawLine(getWidth() - dp24, i * scaleMM + fontHeight,
                                getWidth(), i * scaleMM + fontHeight, paint);
                    }
                }
            }
            // Runs even before init, so onDraw keeps requesting frames from the start.
            invalidate();
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN requests a redraw; performClick runs for every event, and returning true
            // keeps the whole gesture here.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                invalidate();
            }
            performClick();
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A Back press without repeat finishes with a slide transition; repeats from a held key go
        // to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            this.finish();
            overridePendingTransition(R.anim.view_move_right_show,
                    R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
