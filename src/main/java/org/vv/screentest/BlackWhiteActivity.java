/*
 * Shows the activity_black_white layout and constructs a GDTBanner with this activity. The screen
 * closes with a slide-right transition when the bwview element is clicked or Back is first
 * pressed. Repeated Back key events fall through to the default handler.
 */
package org.vv.screentest;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import org.vv.business.GDTBanner;

public class BlackWhiteActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black_white);

		new GDTBanner(this);

		findViewById(R.id.bwview).setOnClickListener(view -> {
			finish();
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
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
