package org.vv.screentest;

/**
 * Must equal the FileProvider authority declared in the manifest.
 */
public class Constants {
    //Authority of the app's FileProvider
    public final static String FILE_CONTENT_FILEPROVIDER = "org.vv.screentest.fileprovider";
}
