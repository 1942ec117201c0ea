/*
 * Binds the activity_screen_size_rule layout to a FrameLayout root, a child FrameLayout with id
 * parent, and the nested ad binding. inflate builds the tree and passes its root to bind, which
 * checks ll_ad then parent and throws naming whichever is absent first.
 */
package org.vv.screentest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.screentest.R;

public final class ActivityScreenSizeRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final FrameLayout parent;

  private ActivityScreenSizeRuleBinding(@NonNull FrameLayout rootView, @NonNull AdBinding llAd,
      @NonNull FrameLayout parent) {
    this.rootView = rootView;
    this.llAd = llAd;
    this.parent = parent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenSizeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenSizeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the method's ViewGroup argument, not the binding's field of the same name,
    // which a static method cannot reach.
    View root = inflater.inflate(R.layout.activity_screen_size_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenSizeRuleBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_ad;
      View llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }
      AdBinding binding_llAd = AdBinding.bind(llAd);

      // Looks up the descendant with id parent, unrelated to the container passed to inflate.
      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ActivityScreenSizeRuleBinding((FrameLayout) rootView, binding_llAd, parent);
    }
    // id holds the absent view's value, e.g. R.id.parent when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
