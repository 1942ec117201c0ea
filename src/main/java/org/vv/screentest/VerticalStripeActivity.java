/*
 * Shows a full-screen view drawn black with a white one-pixel column at every odd x, so that the
 * columns alternate; a tap on the view or the back key closes the screen with the right slide.
 */
package org.vv.screentest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * Covers the screen with vertical stripes one pixel wide, black and white in turn, for checking
 * flicker and crosstalk.
 */
public class VerticalStripeActivity extends Activity {
    StripeView stripeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stripeView = new StripeView(this);
        setContentView(stripeView);
        stripeView.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
        });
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

    class StripeView extends View {
        // Not anti-aliased, so each stripe covers exactly one pixel column.
        private final Paint paint = new Paint();

        public StripeView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Clearing to black first means only the white columns need drawing.
            canvas.drawColor(Color.BLACK);
            // Starting at 1 leaves column 0 black; on a width of 5 the white columns are 1 and 3,
            // drawn as the rects from 1 to 2 and from 3 to 4.
            for (int x = 1; x < getWidth(); x += 2) {
                canvas.drawRect(x, 0, x + 1, getHeight(), paint);
            }
        }
    }
}
