/*
 * Runs a gray-scale banding test. Each tap redraws the image view as 16, 32, 64, 128 and then 256
 * horizontal gray bands, running from black at the top toward white at the bottom. The sixth tap
 * closes the screen with a slide transition. Each set of bands is drawn into a new bitmap the size
 * of the view.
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
import android.widget.ImageView;

import org.vv.business.GDTBanner;

public class GrayTestActivity extends Activity {
    ImageView view;
    int next = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gray_test);
        new GDTBanner(this);
        view = findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (next){
                    case 0:
                        drawGrayBox(16);
                        break;
                    case 1:
                        drawGrayBox(32);
                        break;
                    case 2:
                        drawGrayBox(64);
                        break;
                    case 3:
                        drawGrayBox(128);
                        break;
                    case 4:
                        drawGrayBox(256);
                        break;
                    case 5:
                        finish();
                        overridePendingTransition(R.anim.view_move_right_show,R.anim.view_move_right_hide);
                        break;
                }
                next++;
            }
        });
    }
    private void drawGrayBox(int numberOfBoxes){
        final int imageViewWidth = view.getWidth();
        final int imageViewHeight = view.getHeight();
        // Integer division: with a 1000-pixel-high view and 64 bands, boxHeight is 15, so 960 rows
        // are drawn and the bottom 40 are left blank. If the view is shorter than numberOfBoxes
        // pixels, boxHeight is 0 and every rectangle is empty.
        final int boxHeight = imageViewHeight/numberOfBoxes;
        // Uses the view's current size, so it needs a laid-out view. Bitmap.createBitmap rejects a
        // width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(imageViewWidth, imageViewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for(int i = 0 ; i < numberOfBoxes;i++) {
            // The gray step is 256 / numberOfBoxes. With 64 bands the step is 4, so band i is gray
            // 4i, from 0 to 252. With 256 bands the step is 1, and the last band is 255.
            int color = (256 / numberOfBoxes) * i;
            paint.setColor(Color.rgb(color, color, color));
            Rect rect = new Rect(0, boxHeight * i, imageViewWidth, boxHeight * (i + 1));
            canvas.drawRect(rect, paint);
        }
        view.setImageBitmap(bitmap);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gray_test, menu);
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show,R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
