/*
 * Wraps one MessageRecord as bindable row state for the push message list. The constructor copies
 * the title, a date formatted from the record's id and the remark into observable fields. A
 * guarded command opens the record's sender value in the in-app web view.
 */
package com.jallero.qs.ui.main.push;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.data.db.entity.MessageRecord;
import com.jallero.qs.util.DateUtils;
import com.jallero.qs.util.UiUtils;
import com.jallero.qs.ui.browser.AFTWebViewActivity;

public class PushMessageItemViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();


    private Context context;
    private MessageRecord message;

    /**
     * Reads message when clicked: a null record or an empty sender shows the no-link toast instead
     * of opening a page.
     */
    public final GuardedAction openLinkCommand = new GuardedAction<>(() -> {
        if (message != null && !TextUtils.isEmpty(message.getSender())) {
            AFTWebViewActivity.start(context, message.getSender());
        } else {
            UiUtils.showToast(context, R.string.tip_no_link);
        }
    });

    /**
     * flag must not be null, because getTitle is called on it before anything else.
     */
    public PushMessageItemViewModel(Context context, MessageRecord flag) {
        this.context = context;
        title.set(flag.getTitle());
        subtitle.set(DateUtils.formatDate(flag.getId()));
        time.set(flag.getRemark());
        message = flag;
    }
}
