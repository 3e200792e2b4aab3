/*
 * Shared UI helpers for toasts, dialogs, the soft keyboard and a connectivity check. One static
 * Dialog backs the progress indicator: showProgressDialog dismisses any previous dialog before
 * creating a new one, and dismissProgressDialog clears the reference, so at most one progress
 * dialog is tracked at a time. Confirm dialogs wrap CustomDialog, and the input dialog passes the
 * typed text to a Consumer when OK is pressed. showProgressDialog and showInputDialog do nothing
 * when their activity is null or finishing.
 */
package com.jallero.qs.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jallero.listener.Consumer;
import com.jallero.qs.R;
import com.jallero.qs.widget.CustomDialog;

public class UiUtils {

    /**
     * Held statically, so it keeps a reference to its Activity until dismissProgressDialog or the
     * next showProgressDialog clears it.
     */
    private static Dialog progressDialog;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network; a network that is still connecting counts
        // as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void showToast(Context context, int messageResId) {
        showToast(context, context.getString(messageResId));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showWaitingDialog(Activity activity) {
        // getString runs before showProgressDialog's null check, so activity must be non-null
        // here.
        showProgressDialog(activity, activity.getString(R.string.common_waiting));
    }

    public static void showProgressDialog(Activity activity, int messageResId) {
        showProgressDialog(activity, activity.getString(messageResId));
    }

    public static void showProgressDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Dismisses any dialog still showing, so repeated calls replace progress dialogs rather
        // than stacking them.
        dismissProgressDialog();
        progressDialog = new Dialog(activity, R.style.common_dialog);
        LayoutInflater inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View v = inflater.inflate(R.layout.dialog_progress_layout, null);
        TextView dialogText = (TextView) v.findViewById(R.id.dialog_text);
        // An empty message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            dialogText.setText(message);
        }
        progressDialog.setContentView(v);
        // Neither back nor an outside touch closes it; callers end it with dismissProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = progressDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        progressDialog.show();
    }

    /**
     * Does nothing to the window when no dialog is showing; the reference is always cleared.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The owning activity's window is already gone.
            }
        }
        progressDialog = null;
    }

    public static CustomDialog showConfirmDialog(Context context, int messageResId, View.OnClickListener onClickListener) {
        return showConfirmDialog(context, context.getString(messageResId), onClickListener);
    }

    public static CustomDialog showConfirmDialog(Context context, String message,
                                                 View.OnClickListener okListener) {
        return showConfirmDialog(context, message, okListener, null);
    }

    public static CustomDialog showConfirmDialog(Context context, String message,
                                                 View.OnClickListener okListener,
                                                 View.OnClickListener cancelListener) {
        CustomDialog customDialog = new CustomDialog(context);

        customDialog.setContent(message);
        customDialog.setOkListener(okListener);
        // Without a cancel listener, CustomDialog keeps whatever cancel handling it was
        // constructed with.
        if (cancelListener != null) {
            customDialog.setCancelListener(cancelListener);
        }
        customDialog.show();
        return customDialog;
    }

    public static Dialog showInputDialog(Activity context, Consumer<String> buttonVal) {
        // Empty title and hint leave the layout's own text in place.
        return showInputDialog(context, buttonVal, "", "");
    }

    public static Dialog showInputDialog(Activity context, Consumer<String> buttonVal, String customTitle, String hint) {

        if (context == null || context.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(context);
        LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        final View view = inflater.inflate(R.layout.dialog_custom_posion, null);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background, so only the inflated layout's own shape shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = context.getResources().getDisplayMetrics(); // 获取分辨率
        int sizePercent = 4;
        // Four fifths of the screen width: a screen 1080 pixels wide gives 864.
        int width = dm.widthPixels * sizePercent / 5;
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);

        final EditText editText = view.findViewById(R.id.content);
        // Cancel, back or an outside touch dismisses the dialog without calling buttonVal.
        view.findViewById(R.id.cancel).setOnClickListener((v) -> dialog.dismiss());
        view.findViewById(R.id.ok).setOnClickListener((v) -> {
            if (buttonVal != null) {
                // Passes the text as typed, possibly empty, and then closes the dialog.
                buttonVal.accept(editText.getText().toString());
            }
            dialog.dismiss();
        });

        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        if (!TextUtils.isEmpty(customTitle)) {
            TextView title = view.findViewById(R.id.title);
            title.setText(customTitle);
        }

        dialog.show();
        return dialog;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 2);
        }
    }
}
