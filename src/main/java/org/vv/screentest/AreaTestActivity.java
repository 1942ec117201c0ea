/*
 * Hosts a DrawingView built in code that fills the ll_drawing container, and inflates the
 * area_test menu. A GDTBanner is constructed with this activity at startup. The first Back press
 * closes the screen with a slide-right transition.
 */
package org.vv.screentest;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.LinearLayout;

import org.vv.business.GDTBanner;

public class AreaTestActivity extends Activity {
	LinearLayout llDrawing;
	DrawingView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_test);

		new GDTBanner(this);

		llDrawing = findViewById(R.id.ll_drawing);

		view = new DrawingView(this);
		// MATCH_PARENT in both directions makes the drawing view take the whole container.
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		llDrawing.addView(view);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.area_test, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 reacts only to the initial press, not to auto-repeat. Returning true
		// consumes the key so the default Back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
