package org.vv.screentest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * What a device does around the app: gives the installed package its signing certificate, starts
 * the launcher activity, and opens what the app asks to start.
 */
final class Device {
    /** A signing certificate of this machine's, not the official one. */
    static final Signature CERTIFICATE = new Signature("3082016a30820113a0030201020204".getBytes());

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
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps row position of the main list and opens the screen it starts. */
    static <T extends Activity> T openFromList(Class<T> expected, int position) {
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.lv_catelog);
        list.performItemClick(null, position, position);
        return openStarted(main, expected);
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
