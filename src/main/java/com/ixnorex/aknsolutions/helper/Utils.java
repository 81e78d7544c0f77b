/*
 * Static helpers shared across screens: a connectivity check, the packing of a server call into
 * one encoded string, simple alert dialogs, typeface setters and the tinting of the action bar and
 * status bar. The request builder and the colour helpers read stored values through
 * AppPreferenceManager, so their output follows whatever those preferences hold at call time. The
 * bar methods chain: setToolBar_statusBar_backcolor calls the _MyTest variant, which sets title
 * and background and then calls setstatusBar_backcolor, and both colour steps take their colour
 * from themeColor.
 */
package com.ixnorex.aknsolutions.helper;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Patterns;
import android.view.Window;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;

import org.json.JSONObject;

public class Utils {

    /**
     * Camera and external storage read and write permissions, gathered in one array.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean networkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the null check turns that
        // case into false instead of a NullPointerException.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The single argument of every server call: controller, method, the call's JSON data,
     * the student's ACCESS_TOKEN and the institute's clientId, as URL-safe base64.
     */
    public static String getRequestDataString(Context context, String module, String method, String data) {
        try {
            JSONObject request = new JSONObject();
            request.put("controller", module);
            request.put("method", method);
            request.put("data", data);
            // An unset token or clientId does not stop the request; the default given here is sent
            // in its place.
            request.put("ACCESS_TOKEN", AppPreferenceManager.getInstance(context).getString("ACCESS_TOKEN", ""));
            request.put("clientId", AppPreferenceManager.getInstance(context).getString("clientId", ""));
            // URL_SAFE swaps + and / for - and _, and NO_WRAP drops line breaks, so the whole
            // request becomes one token fit for a URL or form value.
            return Base64.encodeToString(request.toString().getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is only printed, and the caller receives an empty string rather than an
            // exception.
            return "";
        }
    }

    public static void showAlertDialog(Context context, String msg) {
        // Not cancelable, so the dialog closes only through OK, whose null listener just dismisses
        // it.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showNoInterNetConnectionDialog(Context context, DialogInterface.OnClickListener listener) {
        // Left cancelable, so the back key can dismiss this dialog without the listener running.
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", listener)
                .show();
    }

    /**
     * Each font setter picks a platform font family by name and builds a Typeface on every call;
     * medium and light are separate families used with NORMAL style.
     */
    public static void setRobotoRegularFont(Context context, TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    public static void setRobotoBoldFont(Context context, TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }

    public static void setRobotoMediumFont(Context context, TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public static void setRobotoLightFont(Context context, TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public static void setToolBar_statusBar_backcolor(Context context, ActionBar actionBar, Window window, String title) {
        setToolBar_statusBar_backcolor_MyTest(context, actionBar, window, title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public static void setToolBar_statusBar_backcolor_MyTest(Context context, ActionBar actionBar, Window window, String title) {
        actionBar.setTitle(title);
        try {
            // Color.parseColor throws on an unreadable stored colour; the catch keeps the old
            // background and still lets the status bar step run.
            actionBar.setBackgroundDrawable(new ColorDrawable(themeColor(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setstatusBar_backcolor(context, window);
    }

    public static void setstatusBar_backcolor(Context context, Window window) {
        try {
            // setStatusBarColor exists only from Lollipop on; older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(themeColor(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The institute's colour; the app's own before an institute is known. */
    private static int themeColor(Context context) {
        // Trimming makes a blank stored value count as unset: "  " gives colorPrimary, while "
        // #3F51B5 " is parsed as #3F51B5.
        String color = AppPreferenceManager.getInstance(context).getString("theme_backgroundColor", "").trim();
        return color.isEmpty() ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.parseColor(color);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getFileNameFromURL(String url) {
        // Keeps what follows the last slash: "docs/a.pdf" gives "a.pdf", a name with no slash
        // comes back whole since lastIndexOf gives -1 and substring starts at 0, and a trailing
        // slash gives an empty string.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
