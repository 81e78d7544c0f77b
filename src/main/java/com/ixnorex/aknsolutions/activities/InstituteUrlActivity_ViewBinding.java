/*
 * Binds InstituteUrlActivity's button, text field and four text views by id. It also wires the
 * button to ContinuebtnClick through a debouncing click listener. The button view is kept in
 * continuebtnView so that unbind can detach the listener after nulling the fields. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class InstituteUrlActivity_ViewBinding implements Unbinder {
  private InstituteUrlActivity target;

  private View continuebtnView;

  @UiThread
  public InstituteUrlActivity_ViewBinding(InstituteUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstituteUrlActivity_ViewBinding(final InstituteUrlActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up once as a plain View and then cast, so the same view serves both the
    // field and the click listener. The description names both in the error thrown if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.continuebtn, "field 'btnContinue' and method 'ContinuebtnClick'");
    target.btnContinue = Utils.castView(view, R.id.continuebtn, "field 'btnContinue'", Button.class);
    continuebtnView = view;
    // ButterKnife's debouncing listener ignores clicks until the main thread re-enables it, so a
    // fast double tap starts one lookup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ContinuebtnClick();
      }
    });
    target.URLedittext = Utils.findRequiredViewAsType(source, R.id.URLedittext, "field 'URLedittext'", EditText.class);
    target.instituteUrltxt1 = Utils.findRequiredViewAsType(source, R.id.instituteUrltxt1, "field 'instituteUrltxt1'", TextView.class);
    target.instituteUrltxt2 = Utils.findRequiredViewAsType(source, R.id.instituteUrltxt2, "field 'instituteUrltxt2'", TextView.class);
    target.tv_by_continuing_str = Utils.findRequiredViewAsType(source, R.id.tv_by_continuing_str, "field 'tv_by_continuing_str'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.righttext, "field 'righttext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.URLedittext = null;
    target.instituteUrltxt1 = null;
    target.instituteUrltxt2 = null;
    target.tv_by_continuing_str = null;
    target.righttext = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, which it
    // captured in the constructor.
    continuebtnView.setOnClickListener(null);
    continuebtnView = null;
  }
}
