/*
 * Robolectric test of AboutActivity: the about text must be the raw about resource followed by
 * "2.05", and each of the two buttons must open a showing BottomSheetDialog whose tv holds the
 * agreement or the privacy text.
 */
package org.vv.screentest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Reads a raw resource fully as UTF-8, so the expected text is built the same way the screen's
     * text is.
     */
    private static String raw(AboutActivity about, int id) throws Exception {
        try (InputStream in = about.getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String sheetText(AboutActivity about, int button) {
        about.findViewById(button).performClick();
        // Runs what the click posted to the main looper before the latest dialog is read.
        Device.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // Throws NullPointerException if the sheet has no R.id.tv view.
        return ((TextView) sheet.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void showsAboutTextWithVersionAndTheAgreementAndPrivacySheets() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String content = ((TextView) about.findViewById(R.id.tv_content)).getText().toString();
        assertEquals(raw(about, R.raw.about) + "2.05", content);

        // The agreement is plain text, line breaks and all.
        assertEquals(raw(about, R.raw.agreement), sheetText(about, R.id.btn_agree));

        // The privacy policy is parsed as HTML: its text shows, its tags don't.
        String privacy = sheetText(about, R.id.btn_safe);
        assertTrue(privacy.startsWith("隐私政策"));
        assertFalse(privacy.contains("<"));
    }
}
