/*
 * Shows a boat icon sliding across a square area, redrawn at a frame rate the user picks from a
 * spinner. Two timers drive the inner GameView. One moves the shared x offset 2 px every 5 ms on
 * the UI thread; the other only calls invalidate every 1000/rate ms. The boat's speed therefore
 * stays fixed while the rate changes how often its position is shown. The view is sized by
 * constraints in onCreate and initialised in a posted runnable once its width is known; onPause,
 * onResume and onDestroy stop and restart the timers.
 */
package org.vv.screentest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

import org.vv.business.GDTBanner;
import org.vv.business.PaintUtils;

public class RateSpeed2Activity extends AppCompatActivity {
    private static final String TAG = RateSpeed2Activity.class.getSimpleName();

    private Spinner spinner;
    private GameView gameView;
    /**
     * Horizontal offset of the boat in px, written by the move timer's UI-thread task and read in
     * onDraw.
     */
    private volatile int x = 0;
    private int dp16;
	private int dp8;
	/**
	 * Current redraw rate in Hz; it defaults to 30, the same entry the spinner selects.
	 */
	private int rate = 30;

    class GameView extends View {
        private Paint paint;
		private Rect rect;
        private Drawable drawable;
				private boolean initialized = false;
				private Timer timer;
				private Timer moveTimer;

        public GameView(Context context) {
            super(context);
        }

        /**
         * Needs a laid-out width: the icon is a square one tenth of the inner width, placed one
         * unit down. For example, a width of 1000 with no padding gives unit 100 and bounds
         * (0,100)-(100,200).
         */
        public void init() {
			drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_boat);
			paint = PaintUtils.createStrokePaint(Color.GRAY, dp8);
            int unit = (getWidth() - getPaddingLeft() - getPaddingRight()) / 10;
			rect = new Rect(0, unit, unit, unit * 2);
			drawable.setBounds(rect);
            startMove();
			initialized = true;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
			// Skips drawing until init has set the drawable and its bounds.
			if (initialized) {
				canvas.save();
				// The icon bounds never change; only the canvas shift by x moves it.
				canvas.translate(x, 0);
				drawable.draw(canvas);
				canvas.restore();
			}
        }

		private void stopStep() {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}

		private void startStep(int rate) {
            // Cancelling first keeps a single redraw timer even when both onResume and the posted
            // init call this.
            stopStep();
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                        }
                    });
                }
            };
            // Integer division: 30 Hz gives a 33 ms period (about 30.3 Hz) and 144 Hz gives 6 ms
            // (about 167 Hz).
            timer.schedule(task, 0, 1000/rate);
        }

        private void startMove() {
            moveTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Nominally 400 px per second; once x reaches the width it jumps to
                            // minus the icon width, so the boat re-enters from off-screen on the
                            // left.
                            x += 2;
                            if (x >= getWidth()) {
                                x = -rect.width();
                            }
                        }
                    });
                }
            };
            moveTimer.schedule(task, 0, 5);
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_speed2);

		spinner = findViewById(R.id.spinner);
        String[] rateStr = new String[] {"5Hz", "10Hz", "30Hz", "60Hz", "90Hz", "120Hz", "144Hz"};
        ArrayAdapter<String> rateArray = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, rateStr);
        rateArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(rateArray);
        // Same order as rateStr, so the spinner position picks the matching Hz value.
        int[] rates = new int[] {5, 10, 30, 60, 90, 120, 144};
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				rate = rates[position];
				gameView.stopStep();
				gameView.startStep(rate);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
        // Index 2 is 30Hz, matching the initial rate.
        spinner.setSelection(2);

		ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
		gameView = new GameView(this);
		gameView.setId(R.id.game_view);
        constraintLayout.addView(gameView);

		dp16 = getResources().getDimensionPixelOffset(R.dimen.dp16);
		// init reads dp8 to build its paint; init is posted below and runs later, so this value is
		// set by then.
		dp8 = getResources().getDimensionPixelOffset(R.dimen.dp8);

        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        set.connect(gameView.getId(), ConstraintSet.TOP, R.id.spinner, ConstraintSet.BOTTOM, dp16);
        set.connect(gameView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        set.connect(gameView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        set.connect(gameView.getId(), ConstraintSet.BOTTOM, R.id.guideline, ConstraintSet.BOTTOM, 0);
        // MATCH_CONSTRAINT with ratio "1" makes the view match its constraints and stay square.
        set.constrainHeight(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.constrainWidth(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.setDimensionRatio(gameView.getId(), "1");
		set.applyTo(constraintLayout);

		// Posted so init runs after layout, when getWidth() is no longer 0.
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
		// Stops the redraw timer when the activity leaves the foreground; onResume restarts it.
		gameView.stopStep();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts redraws at the last chosen rate; the movement timer was not stopped in onPause
		// and kept running.
		gameView.startStep(rate);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the movement timer is cancelled here, because the redraw timer was already stopped
		// in onPause.
		if (gameView.moveTimer != null) {
			gameView.moveTimer.cancel();
		}
	}
}
