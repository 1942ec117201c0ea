/*
 * Drives MainActivity under Robolectric: the catalogue list and what each row launches, the
 * toolbar button, the exit dialog that Back opens with its three buttons, and the warning shown
 * when the signing certificate is not the expected one. Two helpers are shared. exitDialog presses
 * Back and returns the newest AlertDialog after checking its message. click presses one of the
 * dialog's buttons and then runs queued main-thread work through Device.idle.
 */
package org.vv.screentest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listShowsTwentyOneRowsAndEachTapOpensItsTestWithTheLeftSlide() {
        MainActivity main = Device.startMain();
        ListView list = main.findViewById(R.id.lv_catelog);
        // There are 21 rows, one for each entry of main.intentClass that the loop below taps.
        assertEquals(21, list.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.ll_ad).getVisibility());

        // Row 20, the last, is built directly through the adapter so its label, subtitle, icon and
        // red background can be checked.
        View row = list.getAdapter().getView(20, null, list);
        assertEquals("工程模式", ((TextView) row.findViewById(R.id.tv_item)).getText().toString());
        assertEquals(main.getString(R.string.tip16_desc), ((TextView) row.findViewById(R.id.tv_item_sub)).getText().toString());
        ImageView icon = row.findViewById(R.id.iv_item);
        assertEquals(R.drawable.ic_test_mode, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_red, shadowOf(row.findViewById(R.id.ll_bg).getBackground()).getCreatedFromResId());

        for (int position = 0; position < 21; position++) {
            // The view argument may be null, and the id passed is the position.
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity that its own tap started.
            list.performItemClick(null, position, position);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(main.intentClass[position].getName(), intent.getComponent().getClassName());
            assertEquals(R.anim.view_move_left_show, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.view_move_left_hide, shadowOf(main).getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void toolbarNavigationButtonOpensAbout() {
        MainActivity main = Device.startMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's ImageButton child, so every ImageButton child is
        // clicked instead of looking the button up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        Device.openStarted(main, AboutActivity.class);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Device.idle();
    }

    private static AlertDialog exitDialog(MainActivity main) {
        Device.pressBack(main);
        // Each call presses Back again, so every button in backOnTheListAsksBeforeExit is tried on
        // a new dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.dlg_exit_tip), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backOnTheListAsksBeforeExit() {
        MainActivity main = Device.startMain();
        AlertDialog dialog = exitDialog(main);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // Neutral opens the app's store page with ACTION_VIEW and leaves the activity running;
        // only positive finishes it.
        click(exitDialog(main), DialogInterface.BUTTON_NEUTRAL);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=org.vv.screentest", market.getDataString());
        assertFalse(main.isFinishing());

        click(exitDialog(main), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void supportDoesNothingWhenNoAppTakesTheMarketLink() {
        MainActivity main = Device.startMain();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the market link fails to start and MainActivity is expected to
        // absorb that failure.
        shadowOf(main.getApplication()).checkActivities(true);
        AlertDialog dialog = exitDialog(main);
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void unofficialCertificateGetsTheWarningWhoseOkFinishesTheApp() throws Exception {
        Signature other = new Signature("0a0b0c".getBytes());
        // The certificate is set before the activity is built, because the warning is expected
        // right after setup.
        Device.giveSigningCertificate(other);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("警告", shadowOf(warning).getTitle().toString());
        // Because the warning is not cancelable, Back cannot dismiss it.
        assertFalse(shadowOf(warning).isCancelable());
        // The message ends with the certificate's SHA-1 as upper-case hex pairs joined by colons.
        StringBuilder sha1 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(other.toByteArray())) {
            // For example, digest bytes 0x0A and 0xFF become "0A:FF"; a colon goes before every
            // byte except the first.
            sha1.append(sha1.length() > 0 ? ":" : "").append(String.format("%02X", b));
        }
        assertTrue(shadowOf(warning).getMessage().toString().endsWith("\n" + sha1));

        click(warning, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
