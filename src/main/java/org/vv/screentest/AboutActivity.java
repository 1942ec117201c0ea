/*
 * Shows an about screen whose text is the raw "about" resource followed by the app's version name.
 * It also has two buttons that open bottom-sheet dialogs. The agreement button shows its raw text
 * as plain text, and the security/privacy button parses its raw text as HTML. The about text is
 * read once by readAbout in onCreate, while each dialog text is read again through ContentUtils on
 * every tap.
 */
package org.vv.screentest;

import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.vv.business.ContentUtils;
import org.vv.screentest.databinding.DialogSecurityPrivacyProtocolBinding;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        findViewById(R.id.btn_agree).setOnClickListener(view -> {
            // A new ContentUtils is created on each click, and the resource text is read again
            // every time the button is tapped.
            String s = new ContentUtils().readTextFile(this, R.raw.agreement);
            showContentDialog(s, false);
        });
        findViewById(R.id.btn_safe).setOnClickListener(view -> {
            String s = new ContentUtils().readTextFile(this, R.raw.security_privacy_protocol);
            // Passing true makes showContentDialog run this text through Html.fromHtml instead of
            // showing it verbatim.
            showContentDialog(s, true);
        });

        ((TextView) findViewById(R.id.tv_content)).setText(readAbout() + BuildConfig.VERSION_NAME);
    }

    /**
     * Reads the raw about resource as UTF-8 line by line and appends the system line separator
     * after every line. The result therefore ends with a separator, and the version name that
     * onCreate appends starts on its own line. On an IOException the stack trace is printed and
     * whatever was read so far is returned.
     */
    private String readAbout() {
        StringBuilder result = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.about), StandardCharsets.UTF_8));
            String s;
            while ((s = br.readLine()) != null) {
                result.append(s);
                result.append(System.getProperty("line.separator"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // br stays null if creating the reader threw, so close is only attempted on a reader
            // that exists.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result.toString();
    }

    private void showContentDialog(String s, boolean html) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
        // Inflated with no parent; the bottom sheet dialog attaches the root when setContentView
        // is called next.
        DialogSecurityPrivacyProtocolBinding binding = DialogSecurityPrivacyProtocolBinding.inflate(getLayoutInflater(), null, false);
        // Only after this call does the root have a parent inside the dialog, which the following
        // line gives the custom background.
        bottomSheetDialog.setContentView(binding.getRoot());
        ((ViewGroup) binding.getRoot().getParent()).setBackgroundResource(R.drawable.dialog_content_background);
        // Only the security/privacy text is passed with html set to true.
        if (html) {
            binding.tv.setText(Html.fromHtml(s));
        } else {
            binding.tv.setText(s);
        }
        bottomSheetDialog.show();
    }

}
