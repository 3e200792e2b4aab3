/*
 * Lists the records returned by DbManager.listRecords as InspectionItemViewModel rows in an
 * observable list. A bound collection adapter renders that list with the item_inspect_to_upload
 * layout. The constructor fills the list once, and each row's delete callback calls refresh, so
 * invoking it rebuilds the whole list from the database.
 */
package com.jallero.qs.ui.main.safe.inspect;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.InspectScoreResult;
import com.jallero.qs.helper.UploadManager;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class InspectViewModel2 {
    private Activity activity;
    private UploadManager uploadManager;
    private DbManager dbManager;

    public final ObservableList<InspectionItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<InspectionItemViewModel> adapter = ItemBinding.of(
            1, R.layout.item_inspect_to_upload
    );

    public InspectViewModel2(Activity activity, UploadManager uploadManager, DbManager dbManager) {
        this.activity = activity;
        this.uploadManager = uploadManager;
        this.dbManager = dbManager;
        refresh();
    }

    public void refresh() {
        List<InspectScoreResult> list = dbManager.listRecords();
        // A null result leaves the current rows untouched, while an empty list clears them all.
        if(list != null) {
            items.clear();
            for(InspectScoreResult record : list) {
                InspectionItemViewModel vm = new InspectionItemViewModel(activity, record, uploadManager, dbManager);
                vm.setDeleteCallback(() -> refresh());
                items.add(vm);
            }
        }
    }
}
