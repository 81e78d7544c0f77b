/*
 * Binds a ResetPassword instance to its layout. The constructor finds the three password EditText
 * fields and the RippleButton in the source view, and fails if any is missing or has the wrong
 * type. Clicks on the button go to SaveProfileData through a debouncing listener. unbind clears
 * those fields, detaches the listener, and may run only once.
 */
package com.ixnorex.aknsolutions.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.RippleButton;

public class ResetPassword_ViewBinding implements Unbinder {
    private ResetPassword target;

    /**
     * Holds the button view so unbind can remove its click listener after the target's fields are
     * nulled.
     */
    private View view2131230825;

    @UiThread
    public ResetPassword_ViewBinding(final ResetPassword target, View source) {
        this.target = target;

        View view;
        target.old_password_edit_text = Utils.findRequiredViewAsType(source, R.id.old_password_edit_text, "field 'old_password_edit_text'", EditText.class);
        target.new_password_edit_text = Utils.findRequiredViewAsType(source, R.id.new_password_edit_text, "field 'new_password_edit_text'", EditText.class);
        target.confirm_password_edit_text = Utils.findRequiredViewAsType(source, R.id.confirm_password_edit_text, "field 'confirm_password_edit_text'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_SaveRestPswdData, "field 'btn_SaveRestPswdData' and method 'SaveProfileData'");
        target.btn_SaveRestPswdData = Utils.castView(view, R.id.btn_SaveRestPswdData, "field 'btn_SaveRestPswdData'", RippleButton.class);
        view2131230825 = view;
        // The listener is debounced so that rapid repeat taps are dropped instead of each one
        // calling SaveProfileData.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SaveProfileData();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPassword target = this.target;
        // A second unbind finds target null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.old_password_edit_text = null;
        target.new_password_edit_text = null;
        target.confirm_password_edit_text = null;
        target.btn_SaveRestPswdData = null;

        view2131230825.setOnClickListener(null);
        view2131230825 = null;
    }
}
