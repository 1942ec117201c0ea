package org.vv.screentest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An implementation of View, we can scribble on it
 */
public class DrawingView extends View {
    public boolean isEmpty = true;
    /**
     * Pointer ids index the per-finger arrays, so each id must stay below this value.
     */
    private static final int MAX_TOUCHPOINTS = 10;//we assume at most ten fingers to touch;
    int startX[] = new int[MAX_TOUCHPOINTS];
    int startY[] = new int[MAX_TOUCHPOINTS];
    int x[] = new int[MAX_TOUCHPOINTS];
    int y[] = new int[MAX_TOUCHPOINTS];
    private Path path[] = new Path[MAX_TOUCHPOINTS];
    /**
     * Offscreen bitmap that keeps every stroke. onDraw only copies it to the screen.
     */
    private Bitmap bitmap;
    private Canvas mCanvas;
    public Paint paint;
    public DrawingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(50);
        paint.setStrokeCap(Paint.Cap.ROUND);
         /*Add runnable to queue. The runnable will be run on the user interface thread.
        Returns: Returns true if the Runnable was successfully placed in to the message queue.
        Returns false on failure, usually because the looper processing the message queue is exiting.
        Note that a result of true does not mean the Runnable will be processed -- if the looper quits
        before the delivery time of the message occurs then the message will be dropped.
        */
        post(new Runnable() {
            @Override
            public void run() {
                /*getHeight() Return the height of your view.
                  Returns the height of your view, in pixels.
                  This must be called after the first pass of layout.
                  Returns:
                  Returns the height of your view, in pixels.
                */
                if ( getHeight() > 0 && bitmap == null) {
                    bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    mCanvas = new Canvas();
                    // Adds anti-aliasing and bitmap filtering to everything drawn into the bitmap.
                    mCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    mCanvas.setBitmap(bitmap);
                }
            }
        });
    }
    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public DrawingView(Context context) {
        this(context, null);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        super.onDraw(canvas);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits, so ACTION_POINTER_DOWN matches its case.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Action index of the finger that went down. Its stable pointer id picks the array
                // slot.
                int pointerIndex = event.getActionIndex();
                int id = event.getPointerId(pointerIndex);
                /**
                 * the index of the pointer that has the X value. The pointer number is in the range 0 to getPointerCount()-1.
                 */
                x[id] = (int) event.getX(pointerIndex);
                y[id] = (int) event.getY(pointerIndex);
                path[id] = new Path();
                path[id].moveTo(x[id], y[id]);
                startX[id] = x[id];
                startY[id] = y[id];
                postInvalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Clamped so the loop reads at most ten pointers.
                int touchNumber = event.getPointerCount();
                if(touchNumber>MAX_TOUCHPOINTS){
                    touchNumber = MAX_TOUCHPOINTS;
                }
                // 有几个手指触屏，就有几个point（几根线）动起来
                for (int i = 0; i < touchNumber; i++) {
                    id = event.getPointerId(i);//触屏点编号
                    x[id] = (int) event.getX(i);
                    y[id] = (int) event.getY(i);
                    //使用贝塞尔曲线绘制平滑曲线
                    path[id].quadTo(startX[id], startY[id], (x[id] + startX[id]) / 2, (y[id] + startY[id]) / 2);
                    //重新起始点初始化
                    startX[id] = x[id];
                    startY[id] = y[id];
                    //绘制区域添加
                    mCanvas.drawPath(path[id], paint);
                }
                postInvalidate();
                break;
            default:
                postInvalidate();
        }
        return true;
    }
}
