/*
 * Builds the pressure screen from its view-binding layout and has GDTBanner show or hide that
 * layout's ad slot; back closes it with the right slide.
 */
package org.vv.screentest;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import org.vv.business.GDTBanner;
import org.vv.screentest.databinding.ActivityPressureBinding;

/**
 * Shows a circle sized by the touch pressure; PressureDrawView does the drawing.
 */
public class PressureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPressureBinding binding = ActivityPressureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // GDTBanner looks up ll_ad in the content view, so it has to come after setContentView.
        new GDTBanner(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press closes the screen; held-key repeats have a nonzero repeat
        // count and go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
