/*
 * Builds one VerifyItemViewModel row for each local inspection record read from the user database.
 * loadItems runs findAll on IO, delivers on the main thread and rebuilds items. The constructor
 * calls it once, and dispose cancels any queries that are still pending.
 */
package com.jallero.qs.ui.verify;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.LocalInspectInfoTable;
import com.jallero.qs.helper.UploadManager;
import com.jallero.qs.util.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 获取与刷新 LocalInspectInfoDao 中的数据
 */
public class VerifyUploadListViewModel {


    public final ItemBinding<VerifyItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_verify_to_upload);
    public final ObservableList<VerifyItemViewModel> items = new ObservableArrayList<>();
    private Activity activity;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Passed to every row as its UploadManager.
     */
    private UploadManager user;
    private DbManager database;

    public VerifyUploadListViewModel(Activity activity, UploadManager user, DbManager database) {
        this.activity = activity;
        this.user = user;
        this.database = database;
        loadItems();
    }

    /**
     * 从数据库中获取最新数据并订阅加载
     */
    public void loadItems() {
        // Each call adds a new subscription, and its result rebuilds items from scratch when it
        // arrives.
        Disposable subscription = database.getUserDataBase()
                .getLocalVerifyDao().findAll().compose(RxSchedulers.singleIoToMain())
                .subscribe((List<LocalInspectInfoTable> visits) -> {
                    // Clearing happens before the null check, so a null result empties the list
                    // instead of keeping old rows. An empty result does the same.
                    items.clear();
                    if (visits == null) {
                        return;
                    }
                    for (LocalInspectInfoTable visit : visits) {
                        VerifyItemViewModel item = new VerifyItemViewModel(activity, visit, user, database);
                        items.add(item);
                    }
                });

        // Kept so dispose can cancel a query that has not returned yet.
        disposables.add(subscription);
    }

    public void dispose() {
        disposables.clear();
    }
}
