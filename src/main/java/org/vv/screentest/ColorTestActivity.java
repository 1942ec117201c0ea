/*
 * Runs a full-screen color test. Each tap on the image view advances a counter that shows, in
 * order, solid red, green, blue, yellow, white, gray and black backgrounds, then a diagonal
 * rainbow gradient bitmap. The ninth tap closes the screen with a slide transition. The display
 * size is read once in onCreate and captured by the click listener, which uses it to size the
 * gradient bitmap. The back key closes the screen the same way.
 */
package org.vv.screentest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

public class ColorTestActivity extends Activity{
    ImageView view;
    /**
     * Index of the step the next tap shows. It only grows, so once it passes 8 the switch matches
     * no case and further taps do nothing.
     */
    int next = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_test);
        view = findViewById(R.id.view);
        // The bitmap is sized to the display's pixel size, not the view's size. The size is read
        // here so the listener can use the final copies.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int widthPixels = dm.widthPixels;
        final int heightPixels = dm.heightPixels;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (next){
                    case 0:
                        ColorTestActivity.this.view.setBackgroundColor(Color.RED);
                        break;
                    case 1:
                        ColorTestActivity.this.view.setBackgroundColor(Color.GREEN);
                        break;
                    case 2:
                        ColorTestActivity.this.view.setBackgroundColor(Color.BLUE);
                        break;
                    case 3:
                        ColorTestActivity.this.view.setBackgroundColor(Color.YELLOW);
                        break;
                    case 4:
                        ColorTestActivity.this.view.setBackgroundColor(Color.WHITE);
                        break;
                    case 5:
                        ColorTestActivity.this.view.setBackgroundColor(Color.GRAY);
                        break;
                    case 6:
                        ColorTestActivity.this.view.setBackgroundColor(Color.BLACK);
                        break;
                    case 7:
                        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
                        // Seven stops: red, orange, yellow, green, cyan, blue and purple.
                        int colors[] = {Color.RED,Color.rgb(255,165,0),Color.YELLOW,Color.GREEN,Color.rgb(0,255,255),Color.BLUE ,Color.rgb(160,32,240)};
                        // With null positions, the seven colors are spaced evenly along the
                        // diagonal from the top-left corner to the bottom-right corner, at 0, 1/6,
                        // 2/6 … 1 of its length. CLAMP repeats the end colors beyond the diagonal.
                        Shader shader=new LinearGradient(0,0,widthPixels,heightPixels, colors,null,
                                Shader.TileMode.CLAMP);
                        paint.setShader(shader);
                        // Each pass through this case builds a new full-display ARGB bitmap at 4
                        // bytes per pixel. For example, 1080 x 1920 takes about 8.3 MB.
                        Bitmap bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawRect(0,0,widthPixels,heightPixels,paint);
                        // The bitmap is set as the image, so it is drawn over the black background
                        // set by the previous step.
                        ColorTestActivity.this.view.setImageBitmap(bitmap);
                        break;
                    case 8:
                        finish();
                        overridePendingTransition(R.anim.view_move_right_show,R.anim.view_move_right_hide);
                        break;
                }
                next++;
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.color_test, menu);
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the screen. Auto-repeat events from a held key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show,R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
