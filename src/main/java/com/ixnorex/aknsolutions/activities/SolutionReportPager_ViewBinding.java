/*
 * Binds twelve views of SolutionReportPager to its fields by resource id and clears them again on
 * unbind. The activity's decor view is the search root unless another source view is given. The
 * bound controls include the previous, check and next buttons, a review grid, and the remaining,
 * attempted and skipped question counters.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class SolutionReportPager_ViewBinding implements Unbinder {
  private SolutionReportPager target;

  @UiThread
  public SolutionReportPager_ViewBinding(SolutionReportPager target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolutionReportPager_ViewBinding(SolutionReportPager target, View source) {
    // The target is stored first so that unbind can later clear the fields of the same activity.
    this.target = target;

    // Each lookup is required: a view that is missing from the layout or has a different type
    // makes the constructor throw, and any views bound before it stay assigned.
    target.ll_bottom_icons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_icons, "field 'll_bottom_icons'", RelativeLayout.class);
    target.img_previousbtn = Utils.findRequiredViewAsType(source, R.id.img_previousbtn, "field 'img_previousbtn'", ImageView.class);
    target.img_checkbtn = Utils.findRequiredViewAsType(source, R.id.img_checkbtn, "field 'img_checkbtn'", ImageView.class);
    target.img_nextbtn = Utils.findRequiredViewAsType(source, R.id.img_nextbtn, "field 'img_nextbtn'", ImageView.class);
    target.gotoreviewtxt = Utils.findRequiredViewAsType(source, R.id.gotoreviewtxt, "field 'gotoreviewtxt'", TextView.class);
    target.reviewpagerl = Utils.findRequiredViewAsType(source, R.id.reviewpagerl, "field 'reviewpagerl'", RelativeLayout.class);
    target.reviewgridView = Utils.findRequiredViewAsType(source, R.id.reviewgridView, "field 'reviewgridView'", GridView.class);
    target.quesRemaintxt = Utils.findRequiredViewAsType(source, R.id.quesRemaintxt, "field 'quesRemaintxt'", TextView.class);
    target.quesattemptedtxt = Utils.findRequiredViewAsType(source, R.id.quesattemptedtxt, "field 'quesattemptedtxt'", TextView.class);
    target.quesskippedtxt = Utils.findRequiredViewAsType(source, R.id.quesskippedtxt, "field 'quesskippedtxt'", TextView.class);
    target.subject_txt = Utils.findRequiredViewAsType(source, R.id.subject_txt, "field 'subject_txt'", TextView.class);
    target.activity_solutionreport_pager_rl = Utils.findRequiredViewAsType(source, R.id.activity_solutionreport_pager_rl, "field 'activity_solutionreport_pager_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolutionReportPager target = this.target;
    // The null check makes unbind a one-time call; calling it twice throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so the activity no longer refers to
    // these views after unbinding.
    target.ll_bottom_icons = null;
    target.img_previousbtn = null;
    target.img_checkbtn = null;
    target.img_nextbtn = null;
    target.gotoreviewtxt = null;
    target.reviewpagerl = null;
    target.reviewgridView = null;
    target.quesRemaintxt = null;
    target.quesattemptedtxt = null;
    target.quesskippedtxt = null;
    target.subject_txt = null;
    target.activity_solutionreport_pager_rl = null;
  }
}
