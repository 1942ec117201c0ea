/*
 * Opens each of the earlier test screens through the Device helpers and taps or touches it as a
 * user would. The colours it shows are checked from view backgrounds, from the bitmaps set on
 * ImageViews, or from pixels drawn into a bitmap under native graphics. Most tests end with one
 * more tap and expect Device.closedWithRightSlide to hold; the last test presses Back on each
 * screen built directly. Screens driven by timers are waited on in real time with Thread.sleep
 * before queued main-thread work runs.
 */
package org.vv.screentest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The test screens that the first commit holds, each opened from the main list as a user does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    private static int background(View view) {
        // Throws a ClassCastException, failing the test, unless the background is a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static Bitmap image(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int gray(Bitmap bitmap, int x, int y) {
        // Gray pixels have equal channels, so the red channel alone gives the gray level.
        return Color.red(bitmap.getPixel(x, y));
    }

    @Test
    public void colourTestStepsThroughTheColoursThenTheRainbowThenCloses() {
        ColorTestActivity screen = Device.openFromList(ColorTestActivity.class, 1);
        ImageView view = screen.findViewById(R.id.view);
        // Seven taps walk through the solid colours in this order. The eighth shows the rainbow
        // bitmap and the ninth closes the screen.
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE, Color.GRAY, Color.BLACK}) {
            Device.tap(view);
            assertEquals(color, background(view));
        }
        Device.tap(view);
        Bitmap rainbow = image(view);
        // The rainbow's top-left pixel is pure red with no blue, and its bottom-right pixel
        // differs from it.
        assertEquals(255, Color.red(rainbow.getPixel(0, 0)));
        assertEquals(0, Color.blue(rainbow.getPixel(0, 0)));
        assertNotEquals(rainbow.getPixel(0, 0), rainbow.getPixel(rainbow.getWidth() - 1, rainbow.getHeight() - 1));
        Device.tap(view);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    @Test
    public void grayTestDrawsEverFinerBandsThenCloses() {
        GrayTestActivity screen = Device.openFromList(GrayTestActivity.class, 2);
        ImageView view = screen.findViewById(R.id.view);
        // The band count doubles from 16 to 256 over five taps; the sixth tap closes the screen.
        for (int bands = 16; bands <= 256; bands *= 2) {
            Device.tap(view);
            Bitmap bitmap = image(view);
            int band = bitmap.getHeight() / bands;
            // Each sample is taken in the middle of a band. With a 1600-pixel bitmap and 16 bands,
            // band is 100, the first sample falls at y = 50 and the last at y = 1550, where the
            // gray is 240; with 256 bands the last gray is 255.
            assertEquals(0, gray(bitmap, 1, band / 2));
            // The last band is the lightest, 256 / bands below white.
            assertEquals(256 - 256 / bands, gray(bitmap, 1, band * (bands - 1) + band / 2));
        }
        Device.tap(view);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    @Test
    public void saturationShowsTheNearWhiteThenTheNearBlackChartThenCloses() {
        SaturationActivity screen = Device.openFromList(SaturationActivity.class, 3);
        ImageView view = screen.findViewById(R.id.view);
        // The core of the first patch, and of the last one (row 4, column 7).
        int pxW = (view.getWidth() - 32 * 8) / 7;
        int pxH = (view.getHeight() - 32 * 5) / 4;
        int lastX = 6 * pxW + 32 * 7 + pxW / 2;
        int lastY = 3 * pxH + 32 * 4 + pxH / 2;
        Device.tap(view);
        // The first tap also sets the window to full brightness.
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(255, gray(image(view), 32 + pxW / 2, 32 + pxH / 2));
        // The first chart runs from white, 255, down to 228 at its last patch. The second runs
        // from black, 0, up to 27.
        assertEquals(228, gray(image(view), lastX, lastY));
        Device.tap(view);
        assertEquals(0, gray(image(view), 32 + pxW / 2, 32 + pxH / 2));
        assertEquals(27, gray(image(view), lastX, lastY));
        Device.tap(view);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    @Test
    public void blackWhiteShowsSixteenGraySwatchesAndATapCloses() {
        BlackWhiteActivity screen = Device.openFromList(BlackWhiteActivity.class, 4);
        View view = screen.findViewById(R.id.bwview);
        Bitmap bitmap = Device.draw(view);
        int w = view.getWidth() / 2;
        int h = view.getHeight() / 8;
        // There are sixteen swatches in 2 columns and 8 rows. Swatch i sits at column i % 2 and
        // row i / 2 with gray i * 16, so swatch 5 is in column 1, row 2, at gray 80. Each swatch
        // is sampled 3 pixels in from its bottom-right corner.
        for (int i = 0; i < 16; i++) {
            // Below the swatch's label.
            assertEquals(i * 16, gray(bitmap, w * (i % 2) + w - 3, h * (i / 2) + h - 3));
        }
        Device.tap(view);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    @Test
    public void areaTestDrawsWithTwoFingersAtOnce() {
        AreaTestActivity screen = Device.openFromList(AreaTestActivity.class, 6);
        ViewGroup drawing = screen.findViewById(R.id.ll_drawing);
        View view = drawing.getChildAt(0);
        view.dispatchTouchEvent(Device.fingers(MotionEvent.ACTION_DOWN, 40, 40));
        // The second finger goes down at (200, 40), then both fingers move together to y = 200.
        view.dispatchTouchEvent(Device.fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 40, 200, 40));
        view.dispatchTouchEvent(Device.fingers(MotionEvent.ACTION_MOVE, 40, 200, 200, 200));
        Device.idle();
        Bitmap bitmap = Device.draw(drawing);
        assertEquals(Color.RED, bitmap.getPixel(40, 60));
        assertEquals(Color.RED, bitmap.getPixel(200, 60));
        // At y = 60 both strokes are red, at x = 40 and at x = 200, while x = 120 between them
        // stays white, so the two fingers drew separate lines.
        assertEquals(Color.WHITE, bitmap.getPixel(120, 60));
    }

    @Test
    public void lightLeakGoesBlackAtFullBrightnessWithBarsHiddenThenRestoresAndCloses() {
        LeakedActivity screen = Device.openFromList(LeakedActivity.class, 8);
        View view = screen.findViewById(R.id.view);
        View decor = screen.getWindow().getDecorView();
        Device.tap(view);
        assertEquals(Color.BLACK, background(view));
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0f);
        // While the screen is black, exactly these two flags are set. The second tap clears them,
        // and the screen is expected to close on that same tap.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
        Device.tap(view);
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());
        assertTrue(Device.closedWithRightSlide(screen));
    }

    /** Taps through a brightness screen: the colours that it shows in turn, then it closes. */
    private static void stepColours(Activity screen, float brightness, int... colours) {
        View view = screen.findViewById(R.id.view);
        for (int colour : colours) {
            Device.tap(view);
            // The colour is read from fl_v while the taps go to view, and the brightness must hold
            // for every colour.
            assertEquals(colour, background(screen.findViewById(R.id.fl_v)));
            assertEquals(brightness, screen.getWindow().getAttributes().screenBrightness, 0f);
        }
        Device.tap(view);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    @Test
    public void brightShowsEachColourAtFullBrightnessThenCloses() {
        BrightActivity screen = Device.openFromList(BrightActivity.class, 9);
        // The bright and dark screens show the same six colours, ending with orange 0xFFFFA500 and
        // purple 0xFF800080. They differ only in brightness, 1 or 0.
        stepColours(screen, 1f, Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, 0xFFFFA500, 0xFF800080);
    }

    @Test
    public void darkShowsEachColourAtLowestBrightnessThenCloses() {
        DarkActivity screen = Device.openFromList(DarkActivity.class, 10);
        stepColours(screen, 0f, Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, 0xFFFFA500, 0xFF800080);
    }

    @Test
    public void pixelRulerDrawsTheGridAndTheYellowSizeLines() {
        ScreenSizeRuleActivity screen = Device.openFromList(ScreenSizeRuleActivity.class, 11);
        ViewGroup parent = screen.findViewById(R.id.parent);
        // Advances the main looper's clock by 500 ms, so delayed work posted by the screen runs
        // before drawing.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Bitmap bitmap = Device.draw(parent);
        // Dashes start at y = 0 on the grid's first vertical line; the yellow lines lie at 20 px.
        assertTrue(Color.red(bitmap.getPixel(100, 2)) > 100);
        // The larger of the pixels in columns 19 and 20 is tested, so the line may fall on either
        // column.
        int yellow = Math.max(bitmap.getPixel(19, 300), bitmap.getPixel(20, 300));
        assertTrue(Color.red(yellow) > 100 && Color.green(yellow) > 100 && Color.blue(yellow) < 50);
        // A point away from the grid lines stays black.
        assertEquals(Color.BLACK, bitmap.getPixel(150, 150));
    }

    @Test
    public void colourCheckerShowsTwentyFourSwatchesAndATapCloses() {
        Color2Activity screen = Device.openFromList(Color2Activity.class, 13);
        Bitmap bitmap = Device.draw(screen.color2View);
        // The grid has 4 columns and 6 rows with 8-pixel gaps: 5 gaps across make 40 and 7 gaps
        // down make 56. Column j starts at x = 8 + j * (w + 8) and row r at y = 8 + r * (h + 8).
        // That gives 16 + w for column 1, 32 + 3w for column 3 and 48 + 5h for row 5.
        int w = (screen.color2View.width - 40) / 4;
        int h = (screen.color2View.height - 56) / 6;
        assertEquals(Color.rgb(51, 61, 150), bitmap.getPixel(16 + w + w / 2, 8 + h / 2));
        assertEquals(Color.rgb(98, 189, 168), bitmap.getPixel(32 + 3 * w + w / 2, 48 + 5 * h + h / 2));
        // (4, 4) lies in the black margin before the first swatch.
        assertEquals(Color.BLACK, bitmap.getPixel(4, 4));
        Device.tap(screen.color2View);
        assertTrue(Device.closedWithRightSlide(screen));
    }

    /** The index of the lit (white) cell of the refresh-rate grid, or -1. */
    private static int litCell(View grid) {
        Bitmap bitmap = Device.draw(grid);
        // Samples the centre of each of the 10 by 10 cells in row-major order; for example, cell
        // 37 is column 7 of row 3.
        for (int i = 0; i < 100; i++) {
            int x = (i % 10) * grid.getWidth() / 10 + grid.getWidth() / 20;
            int y = (i / 10) * grid.getHeight() / 10 + grid.getHeight() / 20;
            if (bitmap.getPixel(x, y) == Color.WHITE) {
                return i;
            }
        }
        return -1;
    }

    /** Lets the screen's timers run for millis of real time, then runs what they posted. */
    private static void wait(int millis) throws InterruptedException {
        Thread.sleep(millis);
        Device.idle();
    }

    @Test
    public void refreshRateStepsTheLitCellAtTheChosenRateAndATapPausesAndResumes() throws Exception {
        RateSpeedActivity screen = Device.openFromList(RateSpeedActivity.class, 17);
        View grid = screen.gameView;
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(0);
        Device.idle();
        int before = litCell(grid);
        wait(1000);
        // 5 Hz: a few steps in a second, never the dozens of the faster rates.
        int steps = (litCell(grid) - before + 100) % 100;
        // The range of 1 to 7 leaves room for timing slack around 5 steps in one second.
        assertTrue("steps " + steps, steps >= 1 && steps <= 7);

        // The first touch pauses the stepping, and wait(0) runs what that touch posted before the
        // lit cell is read.
        grid.dispatchTouchEvent(Device.fingers(MotionEvent.ACTION_DOWN, 5, 5));
        wait(0);
        int paused = litCell(grid);
        wait(500);
        assertEquals(paused, litCell(grid));
        // A second touch resumes the stepping, so 500 ms later a different cell is lit.
        grid.dispatchTouchEvent(Device.fingers(MotionEvent.ACTION_DOWN, 5, 5));
        wait(500);
        assertNotEquals(paused, litCell(grid));
        screen.onPause();
    }

    /** The left edge of the boat: the first column that has a non-white pixel. */
    private static int boatLeft(View view) {
        Bitmap bitmap = Device.draw(view);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // A pixel counts when its alpha is non-zero, and only every second row is sampled. A
            // result of -1 means nothing was drawn, which the first >= 0 check rules out.
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return x;
                }
            }
        }
        return -1;
    }

    @Test
    public void refreshRate2MovesTheBoatRedrawsItAgainOnReturnAndStopsItWhenClosed() throws Exception {
        ActivityController<RateSpeed2Activity> screen = Device.launchFromList(RateSpeed2Activity.class, 18);
        View gameView = screen.get().findViewById(R.id.game_view);
        wait(100);
        int first = boatLeft(gameView);
        wait(300);
        assertTrue(first >= 0);
        assertNotEquals(first, boatLeft(gameView));

        // Leaving the screen briefly stops the redraws; coming back starts them again.
        screen.pause();
        wait(100);
        // Drawing clears the dirty flag. If nothing invalidates the view in the next 100 ms it
        // stays clean, which shows that redraws stopped while paused.
        Device.draw(gameView);
        wait(100);
        assertFalse(gameView.isDirty());
        screen.resume();
        wait(100);
        // After resume, the view is invalidated again within 100 ms.
        assertTrue(gameView.isDirty());

        // Once the screen is closed, the boat no longer moves.
        screen.pause().stop().destroy();
        wait(100);
        int closed = boatLeft(gameView);
        wait(100);
        assertEquals(closed, boatLeft(gameView));
    }

    @Test
    public void contrastShowsSevenColourRowsOfThirtyTwoShades() {
        ContrastActivity screen = Device.openFromList(ContrastActivity.class, 19);
        View gameView = screen.findViewById(R.id.game_view);
        Bitmap bitmap = Device.draw(gameView);
        // The view is divided into 32 shade columns across and 11 cell heights down. Colour row c
        // is sampled at (1.5c + 1) cell heights, from 1 for blue to 10 for white.
        float cellW = gameView.getWidth() / 32f;
        float cellH = gameView.getHeight() / 11f;
        int[] colours = {Color.BLUE, Color.GREEN, Color.RED, Color.CYAN, Color.MAGENTA, Color.YELLOW, Color.WHITE};
        for (int c = 0; c < 7; c++) {
            int y = (int) ((1.5f * c + 1f) * cellH);
            assertEquals(Color.BLACK, bitmap.getPixel((int) (cellW / 2), y));
            int last = bitmap.getPixel((int) (31.5f * cellW), y);
            // Integer division turns each full channel into 248 and each empty one into 0, so the
            // lightest shade of blue is (0, 0, 248). The first column is black in every row.
            assertEquals(Color.red(colours[c]) / 255 * 248, Color.red(last));
            assertEquals(Color.green(colours[c]) / 255 * 248, Color.green(last));
            assertEquals(Color.blue(colours[c]) / 255 * 248, Color.blue(last));
        }
    }

    @Test
    public void backClosesEveryTestWithTheRightSlide() {
        // Eighteen screens, each built directly through Robolectric rather than opened from the
        // list, and then closed with Back.
        Class<?>[] screens = {ColorTestActivity.class, GrayTestActivity.class, SaturationActivity.class,
                BlackWhiteActivity.class, AreaTestActivity.class, LeakedActivity.class, BrightActivity.class,
                DarkActivity.class, ScreenSizeRuleActivity.class, Color2Activity.class, TextFocusActivity.class,
                ScreenInfoActivity.class, TouchTestActivity.class, TextTestActivity.class, PressureActivity.class,
                BouncingBallsActivity.class, VerticalStripeActivity.class, TestModeActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            Device.pressBack(activity);
            assertTrue(screen.getSimpleName(), Device.closedWithRightSlide(activity));
        }
        // A freshly started main screen is expected not to be finishing.
        assertFalse(Device.startMain().isFinishing());
    }
}
