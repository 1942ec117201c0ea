/*
 * Draws a ruler scale along the top of the view and, when eventCount is at least 2, a red cursor
 * line with its reading. initDraw splits the slider offset into whole scale units and a leftover
 * pixel shift. It then draws 101 ticks starting from that shift, with a longer tick every 5th unit
 * and a label every 10th. The view registers itself as its own touch listener.
 */
package org.vv.screentest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class MeasureTapeView extends View implements View.OnTouchListener {
	private Paint paint = null;
	private Paint gra_paint = null;
	private Paint cur_paint = null;
	private Paint cur_gra_paint = null;
	private Paint arrow_paint = null;
	
	private boolean isDown = false;

	private int slider_px = 0; // whole scale units covered by the slider offset
	private float slider_pxt = 0.0f; // remaining pixel offset after the whole units

	private float moveXOfFirst;
	private float moveYOfFirst;

	private int eventCount;

	private float slider_move_x = 0.0f;
	private float slider_len = 0.0f;
	private float slider_l = 0.0f;
	private float slider_start_x = 0.0f;

	private float cur_position = 0.0f;

	private float moveXOfSecond;
	private float per_cm_px = 0.0f;

	private DecimalFormat df = new DecimalFormat("#.##");

	/**
	 * input_cm_px is the pixel spacing of one scale unit; the readout text is placed 50 px left of
	 * the screen centre.
	 */
	public MeasureTapeView(Context context, double input_cm_px, double screenWidth) {
		super(context);
		this.per_cm_px = (float) input_cm_px;
		this.cur_position = (float) screenWidth / 2.0f - 50.0f;
		paint = new Paint();
		gra_paint = new Paint();
		cur_paint = new Paint();
		cur_gra_paint = new Paint();
		arrow_paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(1.0f);
		gra_paint.setColor(Color.BLACK);
		gra_paint.setAntiAlias(true);
		gra_paint.setTypeface(Typeface.DEFAULT_BOLD);
		gra_paint.setTextSize(20.0f);
		cur_paint.setAntiAlias(true);
		cur_paint.setColor(Color.RED);
		cur_paint.setStrokeWidth(1.0f);
		cur_gra_paint.setColor(Color.BLACK);
		cur_gra_paint.setAntiAlias(true);
		cur_gra_paint.setTypeface(Typeface.DEFAULT_BOLD);
		cur_gra_paint.setTextSize(45.0f);
		arrow_paint.setColor(Color.parseColor("#FF5F5F"));
		arrow_paint.setAntiAlias(true);
		init(context);
	}

	private void SinglePointTouch(Canvas canvas) {
		// Reading = (cursor x + offset − 2 × leftover shift) / unit spacing, formatted to at most
		// two decimals; for example, x 150 with offset 0 and spacing 10 gives "15mm".
		canvas.drawLine(moveXOfFirst, 0, moveXOfFirst, 600, cur_paint);
		canvas.drawText(df.format((moveXOfFirst + slider_len - (slider_pxt * 2))/ per_cm_px) + "mm",
				cur_position, 270.0f, cur_gra_paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the event to the view's own touch handling.
		return false;
	}

	private void init(Context context) {
		setOnTouchListener(this);
	}

	public void initDraw(Canvas canvas) {
		int pxTemp = 0; // for drawing a line of slider(scale refer to pixel)
		int nTemp = 0; // for drawing a line of slider(scale refer to
						// distance:cm)

		canvas.drawColor(Color.WHITE);
		// Example: an offset of 25 px with spacing 10 gives 2 whole units and a 5 px shift, so the
		// ticks sit at 5, 15, 25 … px.
		slider_px = (int) (slider_len / per_cm_px);
		slider_pxt = slider_len - (slider_px * per_cm_px);
		nTemp = (slider_px + pxTemp);
		// Only the tick at the left edge can get the tallest line and a label (unit count / 10),
		// and only when its unit is a multiple of 10; in the example above it is skipped.
		if (nTemp % 10 == 0) {
			canvas.drawLine(
					slider_pxt + (per_cm_px * pxTemp),
					0,
					slider_pxt + (per_cm_px * pxTemp),
					100, paint);
			canvas.drawText((slider_px + pxTemp) / 10
					+ "", slider_pxt + (per_cm_px * -2), 95,gra_paint);
		}
		// Ticks 1 to 100 follow; nTemp is the absolute unit number, so every 5th unit gets a 75 px
		// line and the rest get 40 px.
		while (++pxTemp <= 100) {
			nTemp = (slider_px + pxTemp);
			if (nTemp % 5 == 0) {
				canvas.drawLine(slider_pxt + (per_cm_px * pxTemp),
						0, slider_pxt
								+ (per_cm_px * pxTemp), 75, paint);
			}else{
				canvas.drawLine(slider_pxt + (per_cm_px * pxTemp),
						0, slider_pxt
								+ (per_cm_px * pxTemp), 40, paint);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		initDraw(canvas);
		if (eventCount >= 2) {
			SinglePointTouch(canvas);
		}
	}
}
