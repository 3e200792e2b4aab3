/*
 * Keeps an observable list of push message rows in step with the records DbManager returns. The
 * constructor fills the list once and then calls markFlagsRead. refresh rebuilds every row from
 * listFlags, and the @Subscribe handler reruns it on each SyncEvent once the instance is
 * registered with an EventBus.
 */
package com.jallero.qs.ui.main.push;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.MessageRecord;
import com.jallero.qs.event.AppEvents;

import org.greenrobot.eventbus.Subscribe;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PushMessageListViewModel {

    public final ItemBinding itemBinding = ItemBinding.of(1, R.layout.item_push_message);
    public final ObservableList<PushMessageItemViewModel> items = new ObservableArrayList<>();
    private DbManager database;
    private Context context;

    public PushMessageListViewModel(DbManager remote, Context context) {
        this.database = remote;
        this.context = context;
        refresh();
        // Runs after refresh, so the rows are built from listFlags before markFlagsRead is called.
        remote.markFlagsRead();//一打开就把标志位置空
    }


    public void refresh() {
        // Clearing first makes repeated refreshes replace rows instead of appending duplicates. An
        // empty listFlags result leaves the list empty.
        items.clear();
        for (MessageRecord flag : database.listFlags()) {
            PushMessageItemViewModel item = new PushMessageItemViewModel(context, flag);
            items.add(item);
        }
    }


    @Subscribe
    public void onEvent(AppEvents.SyncEvent event) {
        refresh();
    }
}
