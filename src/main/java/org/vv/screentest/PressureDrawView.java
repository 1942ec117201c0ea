/*
 * Shows touch pressure as a red circle around the finger, redrawn by a background thread on a
 * SurfaceView. onTouchEvent stores the latest pressure and point, and the loop thread reads them
 * about every 100 ms. The surface callbacks start that thread and stop it through the volatile
 * running flag.
 */
package org.vv.screentest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 第1步：让SurfaceView实现SurfaceHolder.Callback接口
 *
 */
public class PressureDrawView extends SurfaceView implements SurfaceHolder.Callback {
	// 通过SurfaceView来取得一个SurfaceHolder引用。
	private SurfaceHolder holder;

	// 声明一个画笔,并设置相关属性
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// 交替休眠的时间
	private final int SLEEP_TIME = 100;

	// 标记：Surface已建立,初始化为true
	private volatile boolean running = true;

	private Runnable myLoop;
	private float pressure;
	private Point point;
	int viewWidth;

	public PressureDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		holder = super.getHolder();
		holder.addCallback(this);

		// 设置SurfaceView的获得焦点
		setFocusable(true);

		// 实例化循环用的Runnable接口
		myLoop = new Runnable() {
			@Override
			public void run() {
				// Each pass clears the surface and, while a finger is down, draws a circle whose
				// radius is pressure × half the width, with the value above it. For example,
				// pressure 0.5 on a 1080-px-wide surface gives radius 270 and text 370 px above
				// the point.
				while (running) {
					// 获取画布
					Canvas canvas = holder.lockCanvas();

					// 绘制方法body，这个body,主要用来设置画布的颜色。
					if (canvas != null) {
						canvas.drawColor(Color.WHITE);

						if (point != null && pressure > 0f) {
							canvas.drawText(pressure + "X", point.x, point.y
											- (pressure * (viewWidth / 2)) - 100, paint);
							canvas.drawCircle(point.x, point.y, pressure * (viewWidth/2), paint);
						}
						// 显示
						holder.unlockCanvasAndPost(canvas);
						System.out.println("canvas draw");
						try {
							Thread.sleep(SLEEP_TIME);
						} catch (InterruptedException e) {
						}
					}
				}
			}
		};
	}

	@Override
	public SurfaceHolder getHolder() {
		return holder;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(24f);

		// Set again here so that a recreated surface starts a fresh loop thread after
		// surfaceDestroyed cleared the flag.
		running = true;
		// 启动线程
		new Thread(myLoop).start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Until this runs viewWidth is 0, so any circle drawn earlier has zero radius.
		viewWidth = width;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		// The loop sees this change through the volatile flag and exits after its current frame.
		running = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pressure = event.getPressure();
				point = new Point((int) event.getX(), (int) event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				pressure = event.getPressure();
				point = new Point((int) event.getX(), (int) event.getY());
				break;
			case MotionEvent.ACTION_UP:
				// Zero pressure hides the circle on the next frame, because the loop only draws
				// when pressure is above 0.
				pressure = 0;
				break;
		}
		// Returning true keeps the view receiving the move and up events that follow a down.
		return true;
	}
}
