/*
 * Renders sixteen gray swatches into an off-screen bitmap sized to the view, and copies that
 * bitmap to the screen on every draw. onSizeChanged rebuilds the bitmap, canvas and paints and
 * then paints the swatches through step1. onDraw relies on that having run first.
 */
package org.vv.screentest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BlackWhiteView extends View {

	Paint paint;
	Canvas canvas;
	Bitmap bitmap;
	int w, h;
	Paint textPaint;

	public BlackWhiteView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BlackWhiteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BlackWhiteView(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		textPaint = new Paint();
		textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp10));
		this.w = w;
		this.h = h;

		step1();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	/**
	 * Lays out two columns of eight rows, with index i going to column i % 2 and row i / 2. The
	 * gray level c = i * 16 runs from 0 to 240. For example, i = 9 gives c = 144 at column 1, row
	 * 4, with black text because 144 > 128 and the label "#ff909090" from the ARGB hex. Integer
	 * division of w and h can leave a few unpainted pixels at the right and bottom edges.
	 */
	private void step1() {
		int wx = w / 2;
		int hy = h / 8;
		for (int i = 0; i < 16; i++) {
			int c = i * 16;
			paint.setColor(Color.rgb(c, c, c));

			canvas.drawRect(wx * (i % 2), hy * (i / 2), wx * (i % 2 + 1), hy * (i / 2 + 1), paint);

			if (c > 128) {
				textPaint.setColor(Color.BLACK);
			} else {
				textPaint.setColor(Color.WHITE);
			}
			canvas.drawText("#" + Integer.toHexString(Color.rgb(c, c, c)), wx * (i % 2) + 10, hy * (i / 2) + 30, textPaint);
		}

		invalidate();
	}
}
