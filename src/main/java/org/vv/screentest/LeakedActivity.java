/*
 * Runs a black-screen test at full brightness and keeps the screen on. The first tap on the view
 * turns it black, raises this window's brightness to the maximum, and hides the navigation and
 * status bars. The second tap restores the system bars and closes the screen with a slide
 * transition. The back key also closes the screen.
 */
package org.vv.screentest;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

public class LeakedActivity extends Activity {
    View view;
    /**
     * The counter is 0 before the first tap and 1 before the second. Later taps match no case.
     */
    int next = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_leaked);
        view = findViewById(R.id.view);
        view.setOnClickListener(view -> {
            switch(next){
                case 0:
                    this.view.setBackgroundColor(Color.BLACK);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.screenBrightness = 1.0F;
                    getWindow().setAttributes(lp);
                    // hide navigation
                    hideNavigationBar();
                    break;
                case 1:
                    showNavigationBar();
                    finish();
                    overridePendingTransition(R.anim.view_move_right_show,R.anim.view_move_right_hide);
                    break;
            }
            next++;
        });
    }
    private void hideNavigationBar(){
        View decorView = getWindow().getDecorView();
        // HIDE_NAVIGATION removes the navigation bar, and FULLSCREEN removes the status bar.
        int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOption);
    }
    private void showNavigationBar(){
        View decorView = getWindow().getDecorView();
        // Setting only VISIBLE clears the hide flags set in hideNavigationBar, so the bars come
        // back.
        int uiOption = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(uiOption);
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
