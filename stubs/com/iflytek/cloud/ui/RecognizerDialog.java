/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud.ui.RecognizerDialog), which no registry serves.
 * Plain stand-in: a dialog that asks the user to speak. There is no recogniser behind it; results
 * reach the app only through the listener it was given (getListener), which is how a test feeds
 * it dictated text.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;

public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView prompt = new TextView(context);
        prompt.setText("请开始说话…");
        prompt.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        prompt.setPadding(padding, padding, padding, padding);
        setContentView(prompt);
        if (initListener != null) initListener.onInit(0);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public RecognizerDialogListener getListener() {
        return listener;
    }
}
