package org.vv.screentest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * What a device does around the app: gives the installed package its signing certificate, starts
 * the launcher activity, and opens what the app asks to start.
 */
final class Device {
    /** A signing certificate of this machine's, not the official one. */
    static final Signature CERTIFICATE = new Signature("3082016a30820113a0030201020204");

    private Device() {
    }

    static void giveSigningCertificate(Signature certificate) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{certificate};
    }

    /** Installs the app with this machine's certificate and launches MainActivity. */
    static MainActivity startMain() {
        giveSigningCertificate(CERTIFICATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Starts the activity that from asked for last, as the system would. */
    static <T extends Activity> T openStarted(Activity from, Class<T> expected) {
        return launchStarted(from, expected).get();
    }

    /** Starts it as openStarted does, and gives its lifecycle, which the system drives. */
    static <T extends Activity> ActivityController<T> launchStarted(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> activity = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return activity;
    }

    /** Taps row position of the main list and opens the screen it starts. */
    static <T extends Activity> T openFromList(Class<T> expected, int position) {
        return launchFromList(expected, position).get();
    }

    static <T extends Activity> ActivityController<T> launchFromList(Class<T> expected, int position) {
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.lv_catelog);
        list.performItemClick(null, position, position);
        return launchStarted(main, expected);
    }

    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** True when the activity is finishing with the right slide that every test screen closes with. */
    static boolean closedWithRightSlide(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        return activity.isFinishing()
                && shadow.getPendingTransitionEnterAnimationResourceId() == R.anim.view_move_right_show
                && shadow.getPendingTransitionExitAnimationResourceId() == R.anim.view_move_right_hide;
    }

    /** A finger's tap in the middle of the view. */
    static void tap(View view) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /**
     * A touch event of fingers 0, 1, ... at the points xy (x0, y0, x1, y1, ...); for a second
     * finger's down or up, action carries that finger's index.
     */
    static MotionEvent fingers(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** What the view shows: it drawn into a bitmap of its size (pixels need NATIVE graphics). */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
