package org.vv.screentest.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of R.layout.ad, the ad slot that each screen includes as ll_ad. The layout has no
 * views of its own to bind.
 */
public final class AdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new AdBinding((LinearLayout) rootView);
  }
}
