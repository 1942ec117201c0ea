/*
 * Opens the later test screens through the Device helpers and checks what each one draws or does.
 * The cases cover screen-info rows and the GPU rows filled in from the GL renderer, touch
 * crosshairs, stepped text sizes, a pressure circle drawn through a SurfaceHolder, bouncing balls,
 * full-height text, one-pixel stripes and the dialer codes in the engineering-mode list. Native
 * graphics mode gives real pixels, so the tests read colours from bitmaps. Many screens are also
 * expected to close with the right slide after a final tap.
 */
package org.vv.screentest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens that the first commit names but did not hold, each opened from the main list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewScreensTest {

    /**
     * Joins the text of every child with a trailing newline, so a fact can be matched as "label:
     * value\n". Every child must be a TextView, or the cast fails the test.
     */
    private static String rows(LinearLayout section) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < section.getChildCount(); i++) {
            text.append(((TextView) section.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void screenInfoShowsTheDeviceFactsAndTheGpuRowsFromTheRenderer() {
        ScreenInfoActivity screen = Device.openFromList(ScreenInfoActivity.class, 0);
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system-bar space, which matches the resolution row the screen
        // is expected to show.
        screen.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        assertTrue(rows(screen.binding.llView0).contains("分辨率: " + dm.widthPixels + " x " + dm.heightPixels + "\n"));
        assertTrue(rows(screen.binding.llView1).contains("型号: " + Build.MODEL + "\n"));
        assertTrue(rows(screen.binding.llViewCpu).contains("核心数: " + Runtime.getRuntime().availableProcessors() + "\n"));
        // Until the renderer reports, llGl holds one child; once the GPU rows arrive it is
        // expected to be empty.
        assertEquals(1, screen.binding.llGl.getChildCount());

        // The device's GL thread calls the renderer with its GL; here a stand-in answers glGetString.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> (int) args[0] == GL10.GL_RENDERER ? "Test GPU"
                        : (int) args[0] == GL10.GL_VENDOR ? "Test Vendor" : "OpenGL ES 3.2");
        // The proxy answers every call by its first int argument: GL_RENDERER gives "Test GPU",
        // GL_VENDOR gives "Test Vendor", and anything else, such as GL_VERSION, gives "OpenGL ES
        // 3.2". The EGLConfig is passed as null.
        screen.renderer.onSurfaceCreated(gl, null);
        // Runs the work the renderer posted to the main thread, which is where the rows are added.
        Device.idle();
        assertEquals("渲染器: Test GPU\n供应商: Test Vendor\nOpenGL ES 版本: OpenGL ES 3.2\n", rows(screen.binding.llViewGpu));
        assertEquals(0, screen.binding.llGl.getChildCount());
    }

    private static boolean green(Bitmap bitmap, int x, int y) {
        // A green channel above 200 accepts crosshair pixels even when their edges are blended.
        return Color.green(bitmap.getPixel(x, y)) > 200;
    }

    @Test
    public void touchTestShowsACrosshairForEachFingerDown() {
        TouchTestActivity screen = Device.openFromList(TouchTestActivity.class, 5);
        TouchTestActivity.TouchView view = screen.touchView;
        view.dispatchTouchEvent(Device.fingers(MotionEvent.ACTION_DOWN, 50, 60));
        // Pointer index 1 is shifted into the action bits, so this event is a second finger going
        // down at (200, 300) while the first stays at (50, 60).
        view.dispatchTouchEvent(Device.fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 60, 200, 300));
        Bitmap two = Device.draw(view);
        assertEquals(2, view.points.size());
        // Each crosshair is a vertical line through the finger's x and a horizontal line through
        // its y. (50, 420) and (5, 60) lie on the first crosshair, (200, 420) and (5, 300) on the
        // second, and (120, 420) on neither.
        assertTrue(green(two, 50, 420) && green(two, 5, 60) && green(two, 200, 420) && green(two, 5, 300));
        assertEquals(Color.BLACK, two.getPixel(120, 420));

        // Lifting pointer 1 should leave only the first crosshair, so both lines of the second
        // turn black again.
        view.dispatchTouchEvent(Device.fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 60, 200, 300));
        Bitmap one = Device.draw(view);
        assertEquals(1, view.points.size());
        assertTrue(green(one, 50, 420) && green(one, 5, 60));
        assertEquals(Color.BLACK, one.getPixel(200, 420));
        assertEquals(Color.BLACK, one.getPixel(5, 300));
    }

    @Test
    public void textTestStepsTheSizeUpAndTheTapAfterTheLargestCloses() {
        TextTestActivity screen = Device.openFromList(TextTestActivity.class, 7);
        TextView text = screen.findViewById(R.id.tv_text);
        float size = text.getTextSize();
        // With n sizes, each of the first n - 1 taps makes the text larger, and the tap after the
        // largest size closes the screen.
        for (int i = 1; i < TextTestActivity.SIZES.length; i++) {
            Device.tap(text);
            assertTrue(text.getTextSize() > size);
            size = text.getTextSize();
        }
        Device.tap(text);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    @Test
    public void pressureDrawsACircleSizedByThePressureAndClearsItWhenLifted() throws Exception {
        PressureActivity screen = Device.openFromList(PressureActivity.class, 12);
        PressureDrawView view = screen.findViewById(R.id.dv);
        int w = view.getWidth();
        int h = view.getHeight();
        // The device's surface: each frame is drawn on a canvas it gives and posted back.
        Bitmap surface = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The latch sits in an AtomicReference so that the proxy lambda can see the second latch
        // set later. Two posted frames are awaited so that the frame read comes after the touch
        // was handled.
        AtomicReference<CountDownLatch> frames = new AtomicReference<>(new CountDownLatch(2));
        AtomicReference<Bitmap> posted = new AtomicReference<>();
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        return new Canvas(surface);
                    }
                    if (method.getName().equals("unlockCanvasAndPost")) {
                        // A copy is stored so that later frames drawn into surface do not change
                        // the frame the assertions read.
                        posted.set(surface.copy(Bitmap.Config.ARGB_8888, false));
                        frames.get().countDown();
                    }
                    return null;
                });
        // The private holder field is replaced by reflection, so the view draws through the proxy
        // and every frame lands in the surface bitmap.
        Field field = PressureDrawView.class.getDeclaredField("holder");
        field.setAccessible(true);
        field.set(view, holder);
        view.surfaceCreated(holder);
        view.surfaceChanged(holder, PixelFormat.RGBA_8888, w, h);
        try {
            // This is pressure 0.5 at (160, 200). The remaining arguments are size 1, no meta
            // state, precision 1 on both axes, device 0 and no edge flags.
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 200, 0.5f, 1, 0, 1, 1, 0, 0);
            view.dispatchTouchEvent(down);
            assertTrue(frames.get().await(5, TimeUnit.SECONDS));
            Bitmap frame = posted.get();
            // The radius is the pressure times half the width. With w = 320 and pressure 0.5 it is
            // 80, so (237, 200) falls inside the red circle and (244, 200) outside; the few-pixel
            // margins allow for the circle's edge.
            int radius = (int) (0.5f * (w / 2));
            assertEquals(Color.RED, frame.getPixel(160, 200));
            assertEquals(Color.RED, frame.getPixel(160 + radius - 3, 200));
            assertEquals(Color.WHITE, frame.getPixel(160 + radius + 4, 200));

            // A fresh latch for the lift, which has pressure 0 and should clear the circle back to
            // white.
            frames.set(new CountDownLatch(2));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160, 200, 0, 1, 0, 1, 1, 0, 0));
            assertTrue(frames.get().await(5, TimeUnit.SECONDS));
            assertEquals(Color.WHITE, posted.get().getPixel(160, 200));
        } finally {
            // Runs whether or not the assertions pass, telling the view that its surface is gone.
            view.surfaceDestroyed(holder);
        }
    }

    @Test
    public void bouncingBallsMoveEachFrameAndBounceOffTheEdges() {
        BouncingBallsActivity screen = Device.openFromList(BouncingBallsActivity.class, 14);
        BouncingBallsActivity.BallsView view = screen.ballsView;
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        float[] startX = new float[5];
        float[] startDx = new float[5];
        float[] startDy = new float[5];
        for (int i = 0; i < 5; i++) {
            startX[i] = view.balls[i].x;
            startDx[i] = view.balls[i].dx;
            startDy[i] = view.balls[i].dy;
        }
        // One draw comes before the loop. Each of the 300 frames after it checks that every ball
        // stays at least radius from each edge, and records whether the ball's dx or dy has
        // changed sign.
        view.draw(canvas);
        boolean[] turned = new boolean[5];
        for (int frame = 0; frame < 300; frame++) {
            view.draw(canvas);
            for (int i = 0; i < 5; i++) {
                BouncingBallsActivity.Ball ball = view.balls[i];
                assertTrue(ball.x >= view.radius && ball.x <= view.getWidth() - view.radius);
                assertTrue(ball.y >= view.radius && ball.y <= view.getHeight() - view.radius);
                turned[i] |= Math.signum(ball.dx) != Math.signum(startDx[i]) || Math.signum(ball.dy) != Math.signum(startDy[i]);
            }
        }
        for (int i = 0; i < 5; i++) {
            // Every ball must have moved away from its starting x and reversed direction at least
            // once.
            assertNotEquals(startX[i], view.balls[i].x, 0f);
            assertTrue("ball " + i + " came back from an edge", turned[i]);
        }
        Device.tap(view);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    @Test
    public void textFocusFillsTheScreenWithTextTopToBottomAndATapCloses() {
        TextFocusActivity screen = Device.openFromList(TextFocusActivity.class, 15);
        TextFocusView view = screen.findViewById(R.id.tfview);
        Bitmap bitmap = Device.draw(view);
        int h = bitmap.getHeight();
        // A pixel counts as dark when its red channel is below 100. With h = 800, the top band is
        // rows 0 to 79 and the bottom band rows 720 to 799, so the text must reach both ends.
        assertTrue(hasDarkPixel(bitmap, 0, h / 10));
        assertTrue(hasDarkPixel(bitmap, h - h / 10, h));
        Device.tap(view);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    private static boolean hasDarkPixel(Bitmap bitmap, int top, int bottom) {
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 100) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void verticalStripesAlternateBlackAndWhitePixelColumns() {
        VerticalStripeActivity screen = Device.openFromList(VerticalStripeActivity.class, 16);
        Bitmap bitmap = Device.draw(screen.stripeView);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // Columns alternate starting with black at x = 0. The top and bottom rows are both
            // checked, so each stripe must span the full height.
            int expected = x % 2 == 0 ? Color.BLACK : Color.WHITE;
            assertEquals(expected, bitmap.getPixel(x, 0));
            assertEquals(expected, bitmap.getPixel(x, bitmap.getHeight() - 1));
        }
        Device.tap(screen.stripeView);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    @Test
    public void testModeRowOpensTheDialerWithTheMakersCodeEncoded() {
        TestModeActivity screen = Device.openFromList(TestModeActivity.class, 20);
        ListView list = screen.findViewById(R.id.lv);
        assertEquals(6, list.getAdapter().getCount());
        // The list item holds the label and the code on two lines.
        assertEquals("华为 / 荣耀\n*#*#2846579#*#*", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // In the dial URI each '#' is encoded as %23, and getSchemeSpecificPart decodes it back to
        // the code as listed.
        assertEquals("tel:*%23*%232846579%23*%23*", dial.getDataString());
        assertEquals("*#*#2846579#*#*", dial.getData().getSchemeSpecificPart());
    }
}
