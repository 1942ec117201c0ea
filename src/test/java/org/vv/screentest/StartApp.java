package org.vv.screentest;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test (surefire's default run leaves it out): launches the screen named by the
 * system property start.activity (MainActivity by default) under Robolectric, as Android would,
 * and writes a picture of its window to target/&lt;screen&gt;.png, and of a dialog that it shows
 * to target/&lt;screen&gt;-dialog.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", MainActivity.class.getName());
        Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
        // An installed app always has a signing certificate; this machine's is not the official one.
        Device.giveSigningCertificate(Device.CERTIFICATE);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        Device.idle();

        save(activity.getWindow().getDecorView(), screen.getSimpleName());
        // A dialog that the screen shows (such as the signature warning) has a window of its own.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), screen.getSimpleName() + "-dialog");
        }
    }

    private static void save(View decor, String name) throws Exception {
        Bitmap bitmap = Device.draw(decor);
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + png.getAbsolutePath());
    }
}
