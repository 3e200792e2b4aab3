package com.jallero.qs.ui.main.safe.inspect;

import android.binding.j;
import android.binding.n;
import android.app.Activity;

import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.InspectScoreResult;
import com.jallero.qs.helper.UploadManager;

import java.util.List;

import me.a.a.d_2;

/**
 * Backs the list of locally stored inspection records, with one InspectionItemViewModel per
 * database record.
 */
public class InspectViewModel2 {
    private Activity activity;
    private UploadManager uploadManager;
    private DbManager dbManager;

    public final n<InspectionItemViewModel> items = new j<>();
    public final d_2<InspectionItemViewModel> itemBinding = d_2.a(
            1, R.layout.item_inspect_to_upload
    );

    public InspectViewModel2(Activity activity, UploadManager uploadManager, DbManager dbManager) {
        this.activity = activity;
        this.uploadManager = uploadManager;
        this.dbManager = dbManager;
        refresh();
    }

    /**
     * Rebuilds every row from the database. A null list leaves the current rows in place. Each
     * row's delete callback calls back here, so the list reloads after a removal.
     */
    public void refresh() {
        List<InspectScoreResult> list = dbManager.listRecords();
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
