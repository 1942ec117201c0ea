/*
 * Runs a dark-screen test and keeps the screen on while it is shown. Each tap on the view steps
 * through a sequence. The first tap drops this window's brightness to its lowest value and shows a
 * black background with white tip text. The next five taps show white, red, green, orange and
 * purple backgrounds with black text, and the seventh tap closes the screen with a slide
 * transition. No later step resets the brightness, so it stays low for the later colors. The back
 * key closes the screen the same way.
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

public class DarkActivity extends Activity {
    View view;
    FrameLayout flView;
    TextView tvTip;
    /**
     * Step counter used by the click listener. After 6 no case matches, so extra taps only
     * increment it.
     */
    int next = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the display from timing out while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_dark);
        new GDTBanner(this);
        flView = findViewById(R.id.fl_v);
        tvTip = findViewById(R.id.tv_tip);
        view = findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (next){
                    case 0:
                        // A brightness of 0.0 overrides the system setting for this window only.
                        // The change takes effect once the attributes are set back on the window.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.screenBrightness = 0.0F;
                        getWindow().setAttributes(lp);
                        flView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.black));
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
        getMenuInflater().inflate(R.menu.leaked, menu);
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the screen. Repeats from a held key go to the
        // default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show,R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
