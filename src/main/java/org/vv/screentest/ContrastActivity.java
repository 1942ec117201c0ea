/*
 * Shows a contrast chart: seven color rows of 32 shades each, stepping from black to full color,
 * under a header row numbered 1 to 32. A custom view is added in code under the tip text and fills
 * the space down to a guideline. The view's size is only known after layout, so onCreate posts
 * init to the view's queue. init computes every cell rectangle and color once, sets the
 * initialized flag and requests a redraw. onDraw paints nothing until that flag is set.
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
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import org.vv.business.GDTBanner;
import org.vv.business.PaintUtils;

public class ContrastActivity extends Activity {
    private static final String TAG = ContrastActivity.class.getSimpleName();
    private GameView gameView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contrast);
        ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
        gameView = new GameView(this);
        // ConstraintSet addresses views by id, so the view needs one before it is constrained.
        gameView.setId(R.id.game_view);
        constraintLayout.addView(gameView);
        final int margin = getResources().getDimensionPixelOffset(R.dimen.dp16);
        //constraint
        ConstraintSet set = new ConstraintSet();
        // Cloning first copies the existing constraints of the inflated views, so applyTo keeps
        // them alongside the new ones.
        set.clone(constraintLayout);// clone origin constraint
        set.connect(gameView.getId(), ConstraintSet.TOP, R.id.tv_tip,ConstraintSet.BOTTOM,margin);
        set.connect(gameView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID,ConstraintSet.LEFT,0);
        set.connect(gameView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID,ConstraintSet.RIGHT,0);
        set.connect(gameView.getId(), ConstraintSet.BOTTOM, R.id.guideline,ConstraintSet.BOTTOM,0);
        // MATCH_CONSTRAINT (0dp) makes the view stretch to fill the space between its connected
        // edges.
        set.constrainHeight(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.constrainWidth(gameView.getId(), ConstraintSet.MATCH_CONSTRAINT);
        set.applyTo(constraintLayout);
        // Deferred so init runs after the view has been measured. If init were called directly
        // here, getWidth and getHeight would still return 0.
        gameView.post(new Runnable() {
            @Override
            public void run() {
                gameView.init();
            }
        });
        new GDTBanner(this);
    }
    /**
     * One colored swatch: its rectangle and its packed ARGB color.
     */
    class Cell {
        private RectF rect;
        private int color;
    }
    /**
     * Header cell showing a column number. The text baseline is computed once in init so onDraw
     * can reuse it.
     */
    class TopCell {
        private RectF rect;
        private String number;
        private float baseline;
    }
    class GameView extends View {
        int[] colors = {Color.BLUE, Color.GREEN, Color.RED, Color.CYAN, Color.MAGENTA, Color.YELLOW,Color.WHITE};
        /**
         * Indexed as [color row][shade column]: 7 base colors by 32 shades.
         */
        Cell cells[][] = new Cell[7][32];
        TopCell[] topCells = new TopCell[32];
        private Paint fillPaint;
        private TextPaint textPaint;
        boolean initialized = false;
        public GameView(Context context) {
            super(context);
        }
        public void init() {
            // The width is split into 32 columns. The height is split into 11 units: a half-unit
            // header, then seven one-unit rows separated by half-unit gaps, using 10.5 units in
            // total.
            final float oneCellWidth = (getWidth() - getPaddingLeft() - getPaddingRight())/32F;
            final float oneCellHeight = (getHeight() - getPaddingTop() - getPaddingBottom())/11F;
            // Half a row height, used both as the header height and as the gap between rows.
            final float top = oneCellHeight * 0.5f;
            textPaint = PaintUtils.createTextPaint(Color.WHITE, Paint.Align.CENTER, oneCellWidth/2);
            fillPaint = PaintUtils.createFillPaint(Color.BLACK);
            float left;
            float right;
            float t;
            float b;
            for(int c=0;c<7;c++) {
                //Create 32 shades for each color
                //Get RGB of current color
                int color = colors[c];
                int r = Color.red(color);
                int g = Color.green(color);
                int b2 = Color.blue(color);
                for(int j=0;j<32;j++) {
                    // Each channel of these base colors is 0 or 255, so the integer division r /
                    // 255 gives 0 or 1, and the channel becomes j * 8. Shade 0 is black and shade
                    // 31 gives 248. For example, CYAN at j = 10 gives rgb(0, 80, 80).
                    int r_new = r / 255 * j * 8;
                    int g_new = g / 255 * j * 8;
                    int b_new = b2 / 255 * j * 8;
                    int new_color = Color.rgb(r_new, g_new, b_new);
                    cells[c][j] = new Cell();
                    cells[c][j].color = new_color;
                    left = j*oneCellWidth;
                    // Row c starts at (1.5c + 0.5) row heights. Row c = 0 starts at 0.5, and row c
                    // = 6 starts at 9.5 and ends at 10.5.
                    t = c * oneCellHeight + top * c + top;
                    right = left + oneCellWidth;
                    b = t + oneCellHeight;
                    cells[c][j].rect = new RectF(left, t, right, b);
                }
            }
            //Create 32 top cells
            for(int i=0;i<32;i++) {
                topCells[i] = new TopCell();
                // Labels are 1-based, so column i is labeled i + 1.
                topCells[i].number = String.valueOf(i + 1);
                topCells[i].rect = new RectF(i * oneCellWidth, 0, (i + 1) * oneCellWidth, top);
                topCells[i].baseline = PaintUtils.getBaselineY(topCells[i].rect, textPaint);
            }
            initialized = true;
            invalidate();
        }
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Skips drawing until init has created the cells and paints.
            if(initialized) {
                for(int i=0;i<32;i++) {
                    canvas.drawText(topCells[i].number, topCells[i].rect.centerX(), topCells[i].baseline, textPaint);
                }
                for(int c=0;c<7;c++) {
                    for(int j=0;j<32;j++) {
                        // One shared fill paint is recolored for each of the 224 cells.
                        fillPaint.setColor(cells[c][j].color);
                        Log.d(TAG, fillPaint.getColor() + "");
                        canvas.drawRect(cells[c][j].rect, fillPaint);
                    }
                }
            }
        }
    }
}
