/*
 * A tap sequence that checks how finely the display separates near-white and near-black greys. The
 * first tap sets window brightness to maximum and draws 28 numbered patches of grey, from 255 down
 * to 228, on white. The second tap draws greys 0 to 27 on black, and the third closes the activity
 * with a slide animation. Both draw methods render into a bitmap the size of the ImageView and set
 * it as the view's image.
 */
package org.vv.screentest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.vv.business.GDTBanner;

public class SaturationActivity extends Activity {
    /**
     * Counts taps and only ever grows, so taps after the third fall to default and do nothing.
     */
    int next = 0;

    ImageView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_saturation);

        new GDTBanner(this);
        view = findViewById(R.id.view);
        view.setOnClickListener(v -> {
            switch (next) {
                case 0:
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // 1.0f overrides the system brightness for this window only, so the faint
                    // steps are shown at full brightness.
                    params.screenBrightness = 1.0f;
                    getWindow().setAttributes(params);
                    drawWhiteBox();
                    break;
                case 1:
                    drawBlackBox();
                    break;
                case 2: this.finish();
                    overridePendingTransition(R.anim.view_move_right_show,
                            R.anim.view_move_right_hide);
                    break;
                default:
            }
            next++;
        });
    }

    /**
     * Lays out 7 columns by 4 rows of patches with 32 px margins. Each patch is a grey square, a
     * white ring inset by gapW, and a grey core inset by 2*gapW, with its step number printed
     * below.
     */
    private void drawWhiteBox() {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setColor(Color.rgb(128, 128, 128));
        txtPaint.setTextAlign(Paint.Align.CENTER);
        txtPaint.setTextSize(22);
        Paint.FontMetrics fontMetrics = rectPaint.getFontMetrics();
        // fontHeight uses rectPaint's metrics at its default text size, not the 22 px label size;
        // it sets how far each label drops below its patch.
        int fontHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        int rectLeftBase = 32, rectTopBase = 32;
        // Eight 32 px margins surround seven columns; a width of 1080 gives (1080-256)/7 = 117 px
        // patches and a gapW of 23. Rows likewise use five margins around four rows.
        int pxW = (width - rectLeftBase * 8) / 7;
        int pxH = (height - rectTopBase * 5) / 4;
        // gapW comes from the patch width alone and is used for the vertical insets too.
        int gapW = pxW / 5;

        int grayNum = 0;
        for (int i = 0; i < 4; i ++) {
            for (int j = 0; j < 7; j ++) {
                // Patch n is grey 255-n, so the 28 patches run from 255 down to 228 against the
                // white background.
                int grayC = 255 - grayNum;
                rectPaint.setColor(Color.rgb(grayC, grayC, grayC));
                Rect rect = new Rect(j * pxW + rectLeftBase * (j + 1),
                        i * pxH + rectTopBase * (i + 1),
                        (j + 1) * pxW + rectLeftBase * (j + 1),
                        (i + 1) * pxH + rectTopBase * (i + 1));
                canvas.drawRect(rect, rectPaint);
                rectPaint.setColor(Color.WHITE);
                rect = new Rect(j * pxW + rectLeftBase * (j + 1) + gapW,
                        i * pxH + rectTopBase * (i + 1) + gapW,
                        (j + 1) * pxW + rectLeftBase * (j + 1) - gapW,
                        (i + 1) * pxH + rectTopBase * (i + 1) - gapW);
                canvas.drawRect(rect, rectPaint);
                rectPaint.setColor(Color.rgb(grayC, grayC, grayC));
                rect = new Rect(j * pxW + rectLeftBase * (j + 1) + gapW * 2,
                        i * pxH + rectTopBase * (i + 1) + gapW * 2,
                        (j + 1) * pxW + rectLeftBase * (j + 1) - gapW * 2,
                        (i + 1) * pxH + rectTopBase * (i + 1) - gapW * 2);
                canvas.drawRect(rect, rectPaint);
                // x is the column's right edge minus half a patch, which is the centre for
                // CENTER-aligned text; y sits fontHeight+8 below the patch bottom, in the margin.
                canvas.drawText(String.valueOf(grayNum), (j+1) * pxW + rectLeftBase * (j + 1) - pxW / 2,
                        (i+1) * pxH + rectTopBase * (i + 1) + fontHeight + 8, txtPaint);
                grayNum++;
            }
        }
        view.setImageBitmap(bitmap);
    }

    /**
     * Mirrors drawWhiteBox on black: patch n is grey n, from 0 to 27, with a black ring and
     * lighter 192 grey labels.
     */
    private void drawBlackBox() {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setColor(Color.rgb(192, 192, 192));
        txtPaint.setTextAlign(Paint.Align.CENTER);
        txtPaint.setTextSize(22);
        Paint.FontMetrics fontMetrics = rectPaint.getFontMetrics();
        int fontHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        int rectLeftBase = 32, rectTopBase = 32;
        int pxW = (width - rectLeftBase * 8) / 7;
        int pxH = (height - rectTopBase * 5) / 4;
        int gapW = pxW / 5;

        int grayNum = 0;
        for (int i = 0; i < 4; i ++) {
            for (int j = 0; j < 7; j ++) {
                rectPaint.setColor(Color.rgb(grayNum, grayNum, grayNum));
                Rect rect = new Rect(j * pxW + rectLeftBase * (j + 1),
                        i * pxH + rectTopBase * (i + 1),
                        (j + 1) * pxW + rectLeftBase * (j + 1),
                        (i + 1) * pxH + rectTopBase * (i + 1));
                canvas.drawRect(rect, rectPaint);
                rectPaint.setColor(Color.BLACK);
                rect = new Rect(j * pxW + rectLeftBase * (j + 1) + gapW,
                        i * pxH + rectTopBase * (i + 1) + gapW,
                        (j + 1) * pxW + rectLeftBase * (j + 1) - gapW,
                        (i + 1) * pxH + rectTopBase * (i + 1) - gapW);
                canvas.drawRect(rect, rectPaint);
                rectPaint.setColor(Color.rgb(grayNum, grayNum, grayNum));
                rect = new Rect(j * pxW + rectLeftBase * (j + 1) + gapW * 2,
                        i * pxH + rectTopBase * (i + 1) + gapW * 2,
                        (j + 1) * pxW + rectLeftBase * (j + 1) - gapW * 2,
                        (i + 1) * pxH + rectTopBase * (i + 1) - gapW * 2);
                canvas.drawRect(rect, rectPaint);
                canvas.drawText(String.valueOf(grayNum), (j+1) * pxW + rectLeftBase * (j + 1) - pxW / 2,
                        (i+1) * pxH + rectTopBase * (i + 1) + fontHeight + 8, txtPaint);
                grayNum++;
            }
        }
        view.setImageBitmap(bitmap);
    }

    /**
     * Returning true shows the inflated gray_test menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gray_test, menu);
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A Back press without repeat finishes with the same slide as the third tap; repeats from
        // a held key fall through to default handling.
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
