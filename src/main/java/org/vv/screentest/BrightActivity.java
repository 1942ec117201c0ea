/*
 * Runs a tap-driven screen check that keeps the display on, raises this window to full brightness,
 * and steps a full-screen container through solid background colors. The field next records the
 * step: the click listener reads it and increments it after every tap, so the number of taps alone
 * decides what is shown. A first Back press closes the screen with the same slide-right transition
 * that the last step uses.
 */
package org.vv.screentest;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.vv.business.GDTBanner;

public class BrightActivity extends Activity {
    View view;
    FrameLayout flView;
    TextView tvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display from timing out for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_bright);

        new GDTBanner(this);

        flView = findViewById(R.id.fl_v);
        tvTip = findViewById(R.id.tv_tip);
        view = findViewById(R.id.view);
        // Each tap runs the step for the current value of next, then advances it. 0 sets maximum
        // brightness with a black background, then 1 white, 2 red, 3 green, 4 orange and 5 purple,
        // and 6 closes. Past 6 no case matches, so further taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (next) {
                    case 0:
                        // Brightness is changed only on the first tap. A window brightness of 1f
                        // is the maximum, it applies only to this window, and it stays in effect
                        // for every later color step.
                        WindowManager.LayoutParams layout = getWindow().getAttributes();
                        //调节亮度
                        layout.screenBrightness = 1f;
                        getWindow().setAttributes(layout);
                        flView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black));
                        // The tip text takes the opposite of the background so it stays readable;
                        // every colored step after this one uses black text.
                        tvTip.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                        break;
                    case 1:
                        flView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.white));
                        tvTip.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
                        break;
                    case 2:
                        flView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.red));
                        tvTip.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
                        break;
                    case 3:
                        flView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.green));
                        tvTip.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
                        break;
                    case 4:
                        flView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.orange));
                        tvTip.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
                        break;
                    case 5:
                        flView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.purple));
                        tvTip.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
                        break;
                    case 6:
                        // Reached on the seventh tap, after all six color steps have been shown.
                        finish();
                        overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
                        break;
                }
                // Runs after every case, including the closing one, so next keeps growing and
                // later taps match no case.
                next++;
            }
        });
    }

    /**
     * Field initializers run at construction, so next is already 0 when onCreate registers the
     * listener.
     */
    int next = 0;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.leaked, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As in the other screens, only the first Back event closes; key repeats go to the default
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
