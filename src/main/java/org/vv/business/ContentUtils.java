package org.vv.business;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app's own text resources.
 */
public class ContentUtils {

    /**
     * Returns the text of the raw resource rawId, read as UTF-8 with its line breaks as they are.
     * On an IOException the text read so far is returned, possibly empty.
     */
    public String readTextFile(Context context, int rawId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(rawId);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
