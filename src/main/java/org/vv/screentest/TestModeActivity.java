package org.vv.screentest;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;

import org.vv.business.GDTBanner;
import org.vv.screentest.databinding.ActivityTestModeBinding;

/**
 * Lists the dial codes that open each maker's hidden hardware test mode; a tap on a row opens the
 * dialer with that code.
 */
public class TestModeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTestModeBinding binding = ActivityTestModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new GDTBanner(this);

        // The two arrays are parallel: row i is maker i with code i.
        String[] makers = getResources().getStringArray(R.array.test_mode_makers);
        String[] codes = getResources().getStringArray(R.array.test_mode_codes);
        String[] rows = new String[makers.length];
        for (int i = 0; i < makers.length; i++) {
            rows[i] = makers[i] + "\n" + codes[i];
        }
        binding.lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        binding.lv.setOnItemClickListener((parent, view, position, id) -> {
            // Encoded, so that # reaches the dialer instead of starting the Uri's fragment.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(codes[position])));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // No app can dial.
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
