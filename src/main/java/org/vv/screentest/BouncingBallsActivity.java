package org.vv.screentest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import org.vv.business.PaintUtils;

/**
 * Five balls move at a steady speed and bounce off the edges; every drawn frame moves them one
 * step and asks for the next, so the motion shows how smoothly the screen updates.
 */
public class BouncingBallsActivity extends Activity {
    BallsView ballsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ballsView = new BallsView(this);
        setContentView(ballsView);
        ballsView.setOnClickListener(view -> {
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

    class Ball {
        float x, y, dx, dy;
        Paint paint;
    }

    class BallsView extends View {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
        Ball[] balls = new Ball[colors.length];
        float radius;

        public BallsView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Sizes come from the width: a ball is a twentieth of it across, and a step is a
            // hundredth of it, each ball setting off in its own direction.
            radius = w / 40f;
            float speed = w / 100f;
            for (int i = 0; i < balls.length; i++) {
                Ball ball = new Ball();
                ball.paint = PaintUtils.createFillPaint(colors[i]);
                ball.x = w * (i + 1) / (balls.length + 1f);
                ball.y = h * (i + 1) / (balls.length + 1f);
                double angle = 0.3 + i * 2 * Math.PI / balls.length;
                ball.dx = (float) (speed * Math.cos(angle));
                ball.dy = (float) (speed * Math.sin(angle));
                balls[i] = ball;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            for (Ball ball : balls) {
                if (ball == null) {
                    continue;
                }
                ball.x += ball.dx;
                ball.y += ball.dy;
                // At an edge the ball is put back inside and turns round.
                if (ball.x < radius || ball.x > getWidth() - radius) {
                    ball.x = Math.max(radius, Math.min(ball.x, getWidth() - radius));
                    ball.dx = -ball.dx;
                }
                if (ball.y < radius || ball.y > getHeight() - radius) {
                    ball.y = Math.max(radius, Math.min(ball.y, getHeight() - radius));
                    ball.dy = -ball.dy;
                }
                canvas.drawCircle(ball.x, ball.y, radius, ball.paint);
            }
            invalidate();
        }
    }
}
