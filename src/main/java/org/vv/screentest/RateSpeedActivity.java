/*
 * Shows a 10 by 10 grid in which one lit cell steps through the cells at a rate picked from a
 * spinner, so motion at a chosen frequency can be watched on screen. The activity builds the
 * spinner, places a GameView under it with a ConstraintSet, and after layout calls init and then
 * startStep. startStep runs a java.util.Timer whose task hands off to the UI thread to advance
 * currentIndex and invalidate; onDraw then paints that index white and the rest black. Picking a
 * rate restarts the timer, a tap on the grid toggles it, and onPause stops it.
 */
package org.vv.screentest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

import org.vv.business.GDTBanner;
import org.vv.business.PaintUtils;

public class RateSpeedActivity extends Activity {
    private static final String TAG = RateSpeedActivity.class.getSimpleName();

    private Spinner spinner;
    /**
     * Steps per second; 30 matches spinner position 2, which is selected below.
     */
    private int rate = 30;
    GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_rate_speed);
        this.spinner = this.findViewById(R.id.spinner);
        String[] rates = new String[]{"5Hz", "10Hz", "30Hz", "60Hz", "90Hz", "120Hz", "144Hz"};
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rates);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner.setAdapter(adapter);
        // Parallel to the labels array: the spinner position indexes both, so the label at
        // position 3 yields 60.
        final int[] rateData = new int[]{5, 10, 30, 60, 90, 120, 144};
        this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                rate = rateData[position];
                // Stopping before starting keeps this listener from leaving an old Timer running
                // beside the new one, which would advance the cell at the sum of both rates.
                gameView.stopStep();
                gameView.startStep(rate);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        this.spinner.setSelection(2);
        ConstraintLayout cl = findViewById(R.id.constraintLayout);
        gameView = new GameView(this);
        gameView.setId(R.id.game_view);
        cl.addView(gameView);
        int margin16dp = getResources().getDimensionPixelOffset(R.dimen.dp16);
        ConstraintSet set = new ConstraintSet();
        set.clone(cl);
        // GameView sits between the spinner's bottom, with a 16dp gap, and the guideline, at full
        // parent width; MATCH_CONSTRAINT lets these constraints set both sizes.
        set.connect(gameView.getId(), ConstraintSet.TOP, R.id.spinner, ConstraintSet.BOTTOM, margin16dp);
        set.connect(gameView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        set.connect(gameView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        set.connect(gameView.getId(), ConstraintSet.BOTTOM, R.id.guideline, ConstraintSet.BOTTOM, 0);
        set.constrainHeight(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.constrainWidth(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.applyTo(cl);
        // post delays init until the view is attached and laid out, so getWidth and getHeight
        // inside init give the constrained size rather than zero.
        gameView.post(new Runnable() {
            @Override
            public void run() {
                gameView.init();
                gameView.startStep(rate);
            }
        });
        new GDTBanner(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the timer so no task posts work to the UI thread while the activity is paused.
        gameView.stopStep();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds one grid cell's id, rectangle and text baseline; onDraw reads rect directly.
     */
    class Cell {
        private String id;
        private RectF rect;
        private float baseline;

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public RectF getRect() {
            return rect;
        }
        public void setRect(RectF rect) {
            this.rect = rect;
        }
        public float getBaseline() {
            return baseline;
        }
        public void setBaseline(float baseline) {
            this.baseline = baseline;
        }
    }
    class GameView extends View {
        /**
         * False until init has sized the cells; onDraw paints nothing before then, while cells is
         * still null.
         */
        private boolean initialized = false;
        private int widthSize = 10;
        private int heightSize = 10;
        /**
         * Row-major index of the lit cell, from 0 to widthSize*heightSize-1; it is changed only
         * inside the UI-thread runnable.
         */
        private int currentIndex = 0;
        private Cell[][] cells;
        private Paint lightFillPaint;
        private Paint darkFillPaint;
        private TextPaint textPaint;
        public GameView(Context context) {
            super(context);
        }

        private void init() {
            // Cell size is the padded content area split into 10 columns and 10 rows; a 1080 px
            // wide view with no padding gives 108 px cells.
            float width = 1.0f * (getWidth() - getPaddingLeft()
                    - getPaddingRight()) / widthSize;
            float height = 1.0f * (getHeight() - getPaddingBottom() - getPaddingTop()) / heightSize;
            lightFillPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.white));
            darkFillPaint = PaintUtils.createFillPaint(ContextCompat.getColor(getContext(), R.color.black));
            textPaint = PaintUtils.createTextPaint(Color.LTGRAY, Paint.Align.CENTER, height / 2);
            cells = new Cell[widthSize][heightSize];
            for (int i = 0; i < heightSize; i++) {
                for (int j = 0; j < widthSize; j++) {
                    cells[i][j] = new Cell();
                    // Row-major id, so row 2, column 3 gets "23".
                    cells[i][j].setId(String.valueOf(widthSize * i + j));
                    cells[i][j].setRect(new RectF(j * width, i * height, (j + 1) * width, (i + 1) * height));
                    cells[i][j].setBaseline(PaintUtils.getBaselineY(cells[i][j].rect, textPaint));
                }
            }
            // The display's refresh rate is only logged, for comparison with the chosen step rate.
            float refreshRate = getWindowManager().getDefaultDisplay().getRefreshRate();
            Log.d(TAG, "refreshRate " + refreshRate);
            this.initialized = true;
        }
        private Timer timer;
        /**
         * Last rate passed to startStep, reused when a tap restarts the timer.
         */
        private int rate;
        /**
         * Setting timer back to null is what onTouchEvent checks to tell running from stopped.
         */
        private void stopStep() {
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
        }
        private void startStep(int rate) {
            this.rate = rate;
            timer = new Timer();
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the index change and invalidate
                    // are handed to the UI thread, where onDraw reads currentIndex.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            currentIndex++;
                            // Wraps after the last cell: on a 10 by 10 grid, 99 goes back to 0.
                            if (currentIndex > heightSize * widthSize - 1) {
                                currentIndex = 0;
                            }
                            Log.d(TAG, "" + currentIndex);
                            invalidate();
                        }
                    });

                }
            };
            // The period is in whole milliseconds: 30 Hz gives 33 ms, and for 144 Hz, 1000/144
            // truncates to 6 ms. The first run has no delay.
            timer.schedule(task, 0, 1000 / rate);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (initialized) {
                for (int i = 0; i < heightSize; i ++) {
                    for (int j = 0; j < widthSize; j ++) {
                        // Compares the cell's row-major position with currentIndex, so exactly one
                        // cell is light.
                        if (i * widthSize + j == currentIndex) {
                            canvas.drawRect(cells[i][j].rect, lightFillPaint);
                        } else {
                            canvas.drawRect(cells[i][j].rect, darkFillPaint);
                        }
                    }
                }

            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN toggles stepping. A null timer means stopped, so stepping restarts at
            // the stored rate; otherwise it stops. Returning true keeps the rest of the gesture
            // coming here.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (null == timer)
                    startStep(rate);
                else {
                    stopStep();
                }
            }
            return true;
        }
    }
    /**
     * Plain View whose onDraw adds nothing to the default; nothing in this activity constructs it.
     */
    class GameView2 extends View {
        public GameView2(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }
    }
}
