/*
 * Binds the views of a TestPagerForSampleTypeTest screen to that object's fields and clears them
 * again. A constructor looks up nineteen views by ID under a root view and assigns each one to a
 * field of the target. The single-argument constructor uses the activity's window decor view as
 * that root. unbind sets the same nineteen fields back to null and drops the target, so it can run
 * only once per binding object.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class TestPagerForSampleTypeTest_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null here means the bindings were already cleared.
   */
  private TestPagerForSampleTypeTest target;

  @UiThread
  public TestPagerForSampleTypeTest_ViewBinding(TestPagerForSampleTypeTest target) {
    // The decor view is the top of the activity window, so a view anywhere in the activity's
    // content can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPagerForSampleTypeTest_ViewBinding(TestPagerForSampleTypeTest target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the ID is missing under source or the view
    // is not of the given class. The quoted field name goes into that error message, so every view
    // here must exist in the inflated layout.
    target.ll_bottom_icons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_icons, "field 'll_bottom_icons'", RelativeLayout.class);
    target.img_previousbtn = Utils.findRequiredViewAsType(source, R.id.img_previousbtn, "field 'img_previousbtn'", ImageView.class);
    target.img_checkbtn = Utils.findRequiredViewAsType(source, R.id.img_checkbtn, "field 'img_checkbtn'", ImageView.class);
    target.img_nextbtn = Utils.findRequiredViewAsType(source, R.id.img_nextbtn, "field 'img_nextbtn'", ImageView.class);
    target.gotoreviewtxt = Utils.findRequiredViewAsType(source, R.id.gotoreviewtxt, "field 'gotoreviewtxt'", TextView.class);
    target.submittesttxt = Utils.findRequiredViewAsType(source, R.id.submittesttxt, "field 'submittesttxt'", TextView.class);
    target.reviewpagerl = Utils.findRequiredViewAsType(source, R.id.reviewpagerl, "field 'reviewpagerl'", RelativeLayout.class);
    target.calcpagerl = Utils.findRequiredViewAsType(source, R.id.calcpagerl, "field 'calcpagerl'", RelativeLayout.class);
    target.calcwebView = Utils.findRequiredViewAsType(source, R.id.calcwebView, "field 'calcwebView'", WebView.class);
    target.reviewgridView = Utils.findRequiredViewAsType(source, R.id.reviewgridView, "field 'reviewgridView'", GridView.class);
    target.quesRemaintxt = Utils.findRequiredViewAsType(source, R.id.quesRemaintxt, "field 'quesRemaintxt'", TextView.class);
    target.quesmarkreviewtxt = Utils.findRequiredViewAsType(source, R.id.quesmarkreviewtxt, "field 'quesmarkreviewtxt'", TextView.class);
    target.quesattemptedtxt = Utils.findRequiredViewAsType(source, R.id.quesattemptedtxt, "field 'quesattemptedtxt'", TextView.class);
    target.quesskippedtxt = Utils.findRequiredViewAsType(source, R.id.quesskippedtxt, "field 'quesskippedtxt'", TextView.class);
    target.subject_txt = Utils.findRequiredViewAsType(source, R.id.subject_txt, "field 'subject_txt'", TextView.class);
    target.switch_questlist = Utils.findRequiredViewAsType(source, R.id.switch_questlist, "field 'switch_questlist'", ImageView.class);
    target.review_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.review_list_recycler_view, "field 'review_list_recycler_view'", RecyclerView.class);
    target.txt_instruction = Utils.findRequiredViewAsType(source, R.id.txt_instruction, "field 'txt_instruction'", TextView.class);
    target.activity_test_pager = Utils.findRequiredViewAsType(source, R.id.activity_test_pager, "field 'activity_test_pager'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local lets the field be nulled before the views are cleared.
    TestPagerForSampleTypeTest target = this.target;
    // A second call finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the target's references to views from the bound layout. After
    // this, any use of these fields on the target sees null.
    target.ll_bottom_icons = null;
    target.img_previousbtn = null;
    target.img_checkbtn = null;
    target.img_nextbtn = null;
    target.gotoreviewtxt = null;
    target.submittesttxt = null;
    target.reviewpagerl = null;
    target.calcpagerl = null;
    target.calcwebView = null;
    target.reviewgridView = null;
    target.quesRemaintxt = null;
    target.quesmarkreviewtxt = null;
    target.quesattemptedtxt = null;
    target.quesskippedtxt = null;
    target.subject_txt = null;
    target.switch_questlist = null;
    target.review_list_recycler_view = null;
    target.txt_instruction = null;
    target.activity_test_pager = null;
  }
}
