/*
 * Reads every record from the local correction table through RxSchedulers.singleIoToMain and
 * rebuilds the bound item list from the result. Each record is wrapped in a CorrectItem that
 * shares this model's activity, uploader and database. The constructor starts the first load,
 * loadItems may run again to refresh, and dispose clears the tracked subscriptions.
 */
package com.jallero.qs.ui.main.safe.correct;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.ProblemRecord;
import com.jallero.qs.helper.UploadManager;
import com.jallero.qs.util.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The corrections saved on this device, newest state from the database, one row per record.
 */
public class LocalCorrectViewModel {

    public final ItemBinding<CorrectItem> itemBinding = ItemBinding.of(1, R.layout.item_correct_to_upload);
    public final ObservableList<CorrectItem> items = new ObservableArrayList<>();
    private Activity activity;
    private CompositeDisposable disposables = new CompositeDisposable();
    private UploadManager uploader;
    private DbManager database;

    public LocalCorrectViewModel(Activity activity, UploadManager uploader, DbManager database) {
        this.activity = activity;
        this.uploader = uploader;
        this.database = database;
        loadItems();
    }

    public void loadItems() {
        Disposable subscription = database.getUserDataBase()
                .getLocalCorrectDao().findAll().compose(RxSchedulers.singleIoToMain())
                .subscribe((List<ProblemRecord> records) -> {
                    // Clearing comes before the null check, so a null result empties the list
                    // instead of leaving stale rows; repeated loads never duplicate rows.
                    items.clear();
                    if (records == null) {
                        return;
                    }
                    for (ProblemRecord record : records) {
                        items.add(new CorrectItem(activity, record, uploader, database));
                    }
                });

        // Kept so that dispose can cancel a load that is still pending when the fragment is
        // destroyed.
        disposables.add(subscription);
    }

    public void dispose() {
        disposables.clear();
    }
}
