/*
 * Shows the layout holding a TextFocusView and creates a GDTBanner for the activity. A tap on that
 * view or a Back press closes the activity with a slide transition.
 */
package org.vv.screentest;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import org.vv.business.GDTBanner;

public class TextFocusActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_text_force);

        new GDTBanner(this);
        // The view serves only as the tap target here: any tap finishes the activity.
        TextFocusView view = findViewById(R.id.tfview);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextFocusActivity.this.finish();
                overridePendingTransition(R.anim.view_move_right_show,
                        R.anim.view_move_right_hide);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event finishes; repeats from a held key go to default handling.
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
