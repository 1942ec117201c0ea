/*
 * Binds the activity_screen_info layout to typed fields: a LinearLayout root, the nested ad
 * binding, eight LinearLayouts, a ScrollView and five title TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves all fifteen required children by id in a fixed sequence,
 * then either returns a binding with every field set or throws naming the first id it cannot find.
 * The fields are final and public, so callers read the views directly but cannot replace them.
 */
package org.vv.screentest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.vv.screentest.R;

public final class ActivityScreenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdBinding llAd;

  @NonNull
  public final LinearLayout llGl;

  /**
   * llView and llview are distinct fields bound to distinct ids, ll_view and llview; they differ
   * only in letter case.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llView0;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llViewCpu;

  @NonNull
  public final LinearLayout llViewGpu;

  @NonNull
  public final LinearLayout llview;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvBuildInfoTitle;

  @NonNull
  public final TextView tvCpuInfoTitle;

  @NonNull
  public final TextView tvGpuInfoTitle;

  @NonNull
  public final TextView tvHardwareInfoTitle;

  @NonNull
  public final TextView tvScreenInfoTitle;

  /**
   * Takes every view already resolved by bind; being private, the only way to get an instance is
   * through bind or inflate.
   */
  private ActivityScreenInfoBinding(@NonNull LinearLayout rootView, @NonNull AdBinding llAd,
      @NonNull LinearLayout llGl, @NonNull LinearLayout llView, @NonNull LinearLayout llView0,
      @NonNull LinearLayout llView1, @NonNull LinearLayout llView2, @NonNull LinearLayout llViewCpu,
      @NonNull LinearLayout llViewGpu, @NonNull LinearLayout llview, @NonNull ScrollView scrollView1,
      @NonNull TextView tvBuildInfoTitle, @NonNull TextView tvCpuInfoTitle,
      @NonNull TextView tvGpuInfoTitle, @NonNull TextView tvHardwareInfoTitle,
      @NonNull TextView tvScreenInfoTitle) {
    this.rootView = rootView;
    this.llAd = llAd;
    this.llGl = llGl;
    this.llView = llView;
    this.llView0 = llView0;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llViewCpu = llViewCpu;
    this.llViewGpu = llViewGpu;
    this.llview = llview;
    this.scrollView1 = scrollView1;
    this.tvBuildInfoTitle = tvBuildInfoTitle;
    this.tvCpuInfoTitle = tvCpuInfoTitle;
    this.tvGpuInfoTitle = tvGpuInfoTitle;
    this.tvHardwareInfoTitle = tvHardwareInfoTitle;
    this.tvScreenInfoTitle = tvScreenInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from parent; attaching is
    // left to the following lines, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_screen_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, and id is set before each, so the reported
    // id is the earliest absent one in that order even when several are absent; with ll_view0 and
    // tv_cpu_info_title both absent, ll_view0 is named.
    missingId: {
      id = R.id.ll_ad;
      View llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }
      // ll_ad is checked and wrapped before the other fourteen lookups, so an error raised by
      // AdBinding.bind is seen ahead of any later absent view.
      AdBinding binding_llAd = AdBinding.bind(llAd);

      id = R.id.ll_gl;
      LinearLayout llGl = ViewBindings.findChildViewById(rootView, id);
      if (llGl == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.ll_view0;
      LinearLayout llView0 = ViewBindings.findChildViewById(rootView, id);
      if (llView0 == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.ll_view_cpu;
      LinearLayout llViewCpu = ViewBindings.findChildViewById(rootView, id);
      if (llViewCpu == null) {
        break missingId;
      }

      id = R.id.ll_view_gpu;
      LinearLayout llViewGpu = ViewBindings.findChildViewById(rootView, id);
      if (llViewGpu == null) {
        break missingId;
      }

      id = R.id.llview;
      LinearLayout llview = ViewBindings.findChildViewById(rootView, id);
      if (llview == null) {
        break missingId;
      }

      // scrollView1 is searched for under rootView like the rest; findChildViewById looks only
      // below the root, so the root itself is never matched.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tv_build_info_title;
      TextView tvBuildInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_cpu_info_title;
      TextView tvCpuInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_gpu_info_title;
      TextView tvGpuInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGpuInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_hardware_info_title;
      TextView tvHardwareInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_screen_info_title;
      TextView tvScreenInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenInfoTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here
      // after all lookups succeed.
      return new ActivityScreenInfoBinding((LinearLayout) rootView, binding_llAd, llGl, llView,
          llView0, llView1, llView2, llViewCpu, llViewGpu, llview, scrollView1, tvBuildInfoTitle,
          tvCpuInfoTitle, tvGpuInfoTitle, tvHardwareInfoTitle, tvScreenInfoTitle);
    }
    // getResourceName turns the int id into package:type/name form, so the message identifies the
    // absent view by its resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
