/*
 * Builds a dialog from an inflated layout that has a title, a scrollable text body or a
 * caller-supplied view, and an OK and a cancel button. The dialog is four fifths of the screen
 * wide. Both buttons get ButtonListener wrappers at construction. Callers later hand in their own
 * click listeners, which run after the dialog dismisses itself when autoDismiss is on. The content
 * setters return the instance, so calls can be chained before show.
 */
package com.jallero.qs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallero.qs.R;

public class CustomDialog {

    private Context context;
    private TextView contentView, titleView, cancelView, okView;
    private Dialog dialog;
    /**
     * When true, which is the default, either button dismisses the dialog before its delegate
     * runs; when false, the delegate has to dismiss it.
     */
    private boolean autoDismiss;
    private View buttonsLayout;
    private LinearLayout contentContainer;
    private ButtonListener cancelListener;
    private ButtonListener okListener;
    private LayoutInflater inflater;

    public CustomDialog(Context context) {
        this.context = context;
        autoDismiss = true;
        inflater = LayoutInflater.from(context);
        // Inflated with no parent, so its size comes only from the layout params passed to
        // setContentView below.
        View rootView = inflater.inflate(R.layout.view_dialog, null);
        buttonsLayout = rootView.findViewById(R.id.buttons_layout);
        titleView = (TextView) rootView.findViewById(R.id.title);
        contentContainer = (LinearLayout) rootView.findViewById(R.id.content_container);
        contentView = (TextView) rootView.findViewById(R.id.content);
        // Lets a long message scroll inside the text view instead of stretching the dialog.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        cancelView = (TextView) rootView.findViewById(R.id.cancel);
        okView = (TextView) rootView.findViewById(R.id.ok);
        // The wrappers are attached once here; setOkListener and setCancelListener only swap their
        // delegates, so the views' click handlers are not set again.
        okListener = new ButtonListener();
        cancelListener = new ButtonListener();
        okView.setOnClickListener(okListener);
        cancelView.setOnClickListener(cancelListener);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the window's default background, so only what the inflated layout draws is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Dialog width is 4/5 of the screen width: a screen 1080 pixels wide gives 1080 * 4 / 5 =
        // 864, and integer division drops any fraction.
        int margin = screenWidth * 4 / 5;
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(margin, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void hideCancel() {
        cancelView.setVisibility(View.GONE);
    }

    public void hideButtons() {
        // Hides the whole row that holds both buttons, while hideCancel removes only the cancel
        // button.
        buttonsLayout.setVisibility(View.GONE);
    }

    public CustomDialog setTitle(int resId) {
        titleView.setText(context.getResources().getString(resId));
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public CustomDialog setContentView(View v) {
        // Replaces everything in the container with v, so repeated calls do not stack views.
        contentContainer.removeAllViews();
        contentContainer.addView(v);
        return this;
    }

    public CustomDialog setCancelListener(View.OnClickListener listener) {
        cancelListener.setDelegate(listener);
        return this;
    }

    public CustomDialog setOkListener(View.OnClickListener listener) {
        okListener.setDelegate(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Shared click handler for both buttons. It dismisses first when autoDismiss is set, then
     * forwards the click to the caller's listener if one was given. With no delegate, a click only
     * dismisses, or does nothing when autoDismiss is off.
     */
    class ButtonListener implements View.OnClickListener {
        View.OnClickListener delegate;

        @Override
        public void onClick(View v) {
            if (autoDismiss) {
                dialog.dismiss();
            }
            if (delegate != null) {
                delegate.onClick(v);
            }
        }

        public void setDelegate(View.OnClickListener listener) {
            delegate = listener;
        }
    }
}
