/*
 * Starts the sample text at SIZES[0]; each tap advances the counter next and applies that size,
 * and the tap that runs past the last size closes the screen with the right slide.
 */
package org.vv.screentest;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import org.vv.business.GDTBanner;
import org.vv.screentest.databinding.ActivityTextBinding;

/**
 * Shows a sample text; each tap makes it larger, and the tap after the largest size closes the
 * screen.
 */
public class TextTestActivity extends Activity {
    /**
     * Text sizes in sp, smallest first.
     */
    static final int[] SIZES = {12, 16, 20, 28, 36, 48};
    /**
     * Index into SIZES of the size shown now; only the click listener changes it, always upward.
     */
    int next = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTextBinding binding = ActivityTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new GDTBanner(this);

        binding.tvText.setTextSize(SIZES[0]);
        binding.tvText.setOnClickListener(view -> {
            next++;
            // With six sizes, taps one to five show 16 to 48 sp and the sixth tap closes.
            if (next < SIZES.length) {
                binding.tvText.setTextSize(SIZES[next]);
            } else {
                finish();
                overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
            }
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
}
