/*
 * Loads the user's project report menu and exposes its first menu group as observable rows. Each
 * loadReport call runs on IO and delivers on the main thread, rebuilding items on success.
 * disposables collects the subscriptions so dispose can cancel them. networkLoaded records that a
 * network response has filled the list, after which cached responses are dropped.
 */
package com.jallero.qs.ui.main.record;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.gson.entity.ProjectReportEntity;
import com.jallero.qs.util.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ReportListViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by a successful non-cache response that has at least one menu group, and never
     * reset.
     */
    private boolean networkLoaded;
    public final ItemBinding<RecordMenuItemViewModel> itemBinding = ItemBinding.of(1, R.layout.item_report_safe);
    public final ObservableList<RecordMenuItemViewModel> items = new ObservableArrayList<>();
    private Activity activity;
    private ApiService remote;
    private DbManager database;

    public ReportListViewModel(Activity activity, ApiService remote, DbManager database) {
        this.activity = activity;
        this.remote = remote;
        this.database = database;
        // Issues the cache request first, then the network one. Once the network response has
        // filled the list, a later cached response is ignored.
        loadReport(true);//先从缓存中加载
        loadReport(false);
    }

    public void loadReport(boolean fromCache) {
        // The user id is read on each call, so every load uses the id stored at that moment.
        int user = database.getUserId();
        disposables.add(remote.getProjectReport(user, fromCache)
                .compose(RxSchedulers.singleIoToMain())
                .subscribe((ProjectReportEntity entity) -> {
                    // Example: if the network reply arrives first, networkLoaded becomes true and
                    // the later cache reply fails this test. A reply whose isSucceed is false
                    // changes nothing.
                    if (entity.isSucceed() && !(fromCache && networkLoaded)) {
                        List<ProjectReportEntity.DataMenuEntity> underData = entity.getDataMenu();
                        // Only the first menu group is shown. A reply with no groups leaves the
                        // current rows in place and does not set networkLoaded.
                        if (underData.size() >= 1) {
                            if (!fromCache) {
                                networkLoaded = true;
                            }
                            items.clear();
                            for (ProjectReportEntity.DataMenuEntity.DataEntity data : underData.get(0).getData()) {
                                RecordMenuItemViewModel item = new RecordMenuItemViewModel(activity, data);
                                items.add(item);
                            }
                        }
                    }
                }, (Throwable throwable) -> {

                }));
    }

    public void dispose() {
        // clear, unlike dispose, keeps the CompositeDisposable able to accept later subscriptions.
        disposables.clear();
        items.clear();
        activity = null;
    }
}
