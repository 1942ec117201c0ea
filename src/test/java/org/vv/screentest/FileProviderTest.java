/*
 * Checks that the share provider is declared under Constants.FILE_CONTENT_FILEPROVIDER, is not
 * exported and grants URI permissions, and that a file in the app's files directory maps to a
 * content URI under that authority.
 */
package org.vv.screentest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {

    @Test
    public void shareProviderIsRegisteredUnderTheConstantsAuthority() {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo provider = app.getPackageManager().resolveContentProvider(Constants.FILE_CONTENT_FILEPROVIDER, 0);
        assertEquals(MyShareFileProvider.class.getName(), provider.name);
        assertFalse(provider.exported);
        assertTrue(provider.grantUriPermissions);

        Uri uri = FileProvider.getUriForFile(app, Constants.FILE_CONTENT_FILEPROVIDER, new File(app.getFilesDir(), "shot.png"));
        assertEquals("content://" + Constants.FILE_CONTENT_FILEPROVIDER + "/files/shot.png", uri.toString());
    }
}
