/*
 * Shows a full-screen chart of twenty-four colored patches on black, drawn once into a bitmap the
 * size of the display when the view is built. Color2View is created in code and set as the
 * content. A click on it, or a first Back press, closes the activity with a slide-right
 * transition.
 */
package org.vv.screentest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

public class Color2Activity extends Activity {
	Color2View color2View;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		color2View = new Color2View(this);
		setContentView(color2View);

		color2View.setOnClickListener(view -> {
			finish();
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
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

	/**
	 * Declared as an inner class so its constructor can call the activity's getWindowManager to
	 * size the bitmap.
	 */
	class Color2View extends View {

		int width;
		int height;
		Bitmap bitmap;
		Canvas bitmapCanvas;

		public Color2View(Context context) {
			super(context);

			// The bitmap is sized from the display metrics rather than the view's laid-out size,
			// because the drawing happens in the constructor before any layout pass.
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			width = outMetrics.widthPixels;
			height = outMetrics.heightPixels;

			// colors is filled here even though it is declared below, because field initializers
			// run before the constructor body, so the array already exists.
			colors[0] = Color.rgb(254, 254, 255);
			colors[1] = Color.rgb(51, 61, 150);
			colors[2] = Color.rgb(217, 120, 41);
			colors[3] = Color.rgb(115, 82, 66);
			colors[4] = Color.rgb(230, 230, 230);
			colors[5] = Color.rgb(70, 148, 70);
			colors[6] = Color.rgb(74, 92, 164);
			colors[7] = Color.rgb(194, 150, 130);
			colors[8] = Color.rgb(209, 209, 210);
			colors[9] = Color.rgb(176, 48, 58);
			colors[10] = Color.rgb(194, 84, 97);
			colors[11] = Color.rgb(94, 122, 157);
			colors[12] = Color.rgb(186, 186, 186);
			colors[13] = Color.rgb(237, 199, 32);
			colors[14] = Color.rgb(92, 60, 107);
			colors[15] = Color.rgb(89, 107, 65);
			colors[16] = Color.rgb(158, 158, 158);
			colors[17] = Color.rgb(187, 83, 145);
			colors[18] = Color.rgb(158, 185, 63);
			colors[19] = Color.rgb(130, 128, 177);
			colors[20] = Color.rgb(1, 0, 1);
			colors[21] = Color.rgb(2, 133, 164);
			colors[22] = Color.rgb(230, 161, 45);
			colors[23] = Color.rgb(98, 189, 168);

			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmapCanvas = new Canvas(bitmap);
			bitmapCanvas.drawColor(Color.BLACK);

			// Four columns and six rows with 8 px gaps: five vertical gaps make 40 and seven
			// horizontal gaps make 56, and these are subtracted before dividing. For example,
			// 1080x1920 gives w = 260 and h = 310, so patch i = 5 (x = 1, y = 1) becomes Rect(276,
			// 326, 536, 636).
			int w = (width - 40) / 4;
			int h = (height - 56) / 6;
			Paint paint = new Paint();
			// colors holds 24 entries, exactly filling the 4 by 6 grid.
			for (int i = 0; i < colors.length; i++) {
				paint.setColor(colors[i]);
				int x = i % 4;
				int y = i / 4;
				Rect r = new Rect(8 * (x + 1) + w * x, 8 * (y + 1) + h * y, 8 * (x + 1) + w * (x + 1), 8 * (y + 1) + h * (y + 1));
				bitmapCanvas.drawRect(r, paint);
			}
		}

		int[] colors = new int[24];

		@Override
		protected void onDraw(Canvas canvas) {
			// Only copies the prebuilt bitmap; nothing is recomputed per frame.
			canvas.drawBitmap(bitmap, 0, 0, null);
		}

	}

}
