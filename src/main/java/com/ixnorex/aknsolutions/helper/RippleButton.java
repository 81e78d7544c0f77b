package com.ixnorex.aknsolutions.helper;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/** The save buttons of the profile and password forms. */
public class RippleButton extends AppCompatButton {

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
