package com.ixnorex.aknsolutions.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * custom Toast class to show single toast messages simultaneously
 * it doesn't show multiple toasts at the same time
 * It takes same parameters as Toast
 */
public class JToast {
    private static Toast toast;

    private static int LENGTH_SHORT = Toast.LENGTH_SHORT;
    private static int LENGTH_LONG = Toast.LENGTH_LONG;

    @SuppressLint("ShowToast")
    public static Toast makeText(Context context, String msg, int duration) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, msg, duration);
        return toast;
    }

    public void show() {
        toast.show();
    }
}
