/*
 * Binds LoginActivity's view fields to views found under a root view and routes taps on the login
 * button, sign-up row and forgot-password text to the activity's handler methods. The constructor
 * looks up each required view by id, casts it, and stores it on the activity. For the three
 * clickable views it also keeps the view here so that unbind can detach the listener later. unbind
 * is meant to run once after construction: it nulls the activity's fields, removes the listeners,
 * and throws if called a second time.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0b0005;

  private View view7f0b001a;

  private View view7f0b008b;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.email_TextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_TextInputLayout, "field 'email_TextInputLayout'", TextInputLayout.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.password_TextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_TextInputLayout, "field 'password_TextInputLayout'", TextInputLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // The untyped view is fetched first so it can be kept for removing the listener; the
    // description string names both the field and the method so a missing id gives a clear error.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'Loginbtn_click'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view7f0b0005 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Loginbtn_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_up, "field 'll_sign_up' and method 'SignUp_click'");
    target.ll_sign_up = Utils.castView(view, R.id.ll_sign_up, "field 'll_sign_up'", LinearLayout.class);
    view7f0b008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignUp_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'Frgtpswd_click'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    view7f0b001a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Frgtpswd_click();
      }
    });
    target.tv_dont_have_account = Utils.findRequiredViewAsType(source, R.id.tv_dont_have_account, "field 'tv_dont_have_account'", TextView.class);
    target.tv_sign_in_only = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_only, "field 'tv_sign_in_only'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_TextInputLayout = null;
    target.et_email = null;
    target.password_TextInputLayout = null;
    target.et_password = null;
    target.btn_login = null;
    target.ll_sign_up = null;
    target.tv_forget_pwd = null;
    target.tv_dont_have_account = null;
    target.tv_sign_in_only = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they reach
    // through the final target.
    view7f0b0005.setOnClickListener(null);
    view7f0b0005 = null;
    view7f0b008b.setOnClickListener(null);
    view7f0b008b = null;
    view7f0b001a.setOnClickListener(null);
    view7f0b001a = null;
  }
}
