/*
 * Binds the activity_pressure layout to typed fields for the PressureDrawView dv, the tip text and
 * the ad area. inflate builds the tree and hands its root to bind, which resolves the three
 * children by id in the order dv, ll_ad, tv_tip and throws on the first one absent.
 */
package org.vv.screentest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.screentest.PressureDrawView;
import org.vv.screentest.R;

public final class ActivityPressureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup reaches this type through the generic return of findChildViewById, so a view of
   * another class under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PressureDrawView dv;

  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final TextView tvTip;

  private ActivityPressureBinding(@NonNull FrameLayout rootView, @NonNull PressureDrawView dv,
      @NonNull AdBinding llAd, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.dv = dv;
    this.llAd = llAd;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dv;
      PressureDrawView dv = ViewBindings.findChildViewById(rootView, id);
      if (dv == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      View llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }
      // ll_ad is wrapped in an AdBinding before tv_tip is checked, so a failure inside
      // AdBinding.bind surfaces ahead of an absent tv_tip.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityPressureBinding((FrameLayout) rootView, dv, binding_llAd, tvTip);
    }
    // getResourceName turns the stored int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
