/*
 * Stand-in for the app's ad banner: no ad network is rebuilt and nothing is ever loaded into the
 * slot. It keeps the banner's rule of when the slot shows.
 */
package org.vv.business;

import android.app.Activity;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.vv.screentest.BuildConfig;
import org.vv.screentest.R;

/**
 * The ad slot ll_ad of the activity that creates it shows only when BuildConfig.showAD is true and
 * BuildConfig.DELAY_HOURS have passed since BuildConfig.RELEASE_TIME; otherwise it is GONE.
 */
public class GDTBanner {

    public GDTBanner(Activity activity) {
        View adSlot = activity.findViewById(R.id.ll_ad);
        adSlot.setVisibility(isAdTime(new Date()) ? View.VISIBLE : View.GONE);
    }

    /**
     * True when ads are switched on and now is at least DELAY_HOURS after RELEASE_TIME; false
     * when RELEASE_TIME can't be read.
     */
    static boolean isAdTime(Date now) {
        if (!BuildConfig.showAD) {
            return false;
        }
        try {
            Date release = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(BuildConfig.RELEASE_TIME);
            return now.getTime() >= release.getTime() + BuildConfig.DELAY_HOURS * 3600_000L;
        } catch (ParseException e) {
            return false;
        }
    }
}
