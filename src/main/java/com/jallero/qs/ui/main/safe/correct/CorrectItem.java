/*
 * Backs one row of stored corrections built from a ProblemRecord: the constructor copies the
 * building name, formatted task id, checked flag and problem name into observable fields. Its
 * three commands act on the held record through the given Activity, UploadManager and DbManager.
 * Uploading runs in two stages after a confirm dialog, image files first and then the correction
 * itself, and the final result sets enabled.
 */
package com.jallero.qs.ui.main.safe.correct;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.jallero.listener.Consumer;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.ProblemRecord;
import com.jallero.qs.helper.UploadManager;
import com.jallero.qs.util.DateUtils;
import com.jallero.qs.util.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One locally saved correction: upload it, open it in the editor or delete it.
 */
public class CorrectItem {

    private ProblemRecord item;
    private Activity activity;
    private DbManager database;
    private UploadManager uploader;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> enabled = new ObservableField<>();

    public GuardedAction uploadCommand = new GuardedAction<>(() -> {
        Consumer<Boolean> uploadCallback = (isSucceed) -> {
            // enabled follows the final result, so a failed record upload sets it to false even if
            // the record started out checked.
            enabled.set(isSucceed);
            if (isSucceed) {
                UiUtils.showToast((Context) activity, "上传成功！");
            }
        };
        UiUtils.showConfirmDialog(activity, "开始上传这条数据", (view) -> {
            // Both lists start empty and are handed to resolveFilePaths; the same instances are
            // then read by uploadFiles and uploadCorrect.
            List<String> rawPathModels = new ArrayList<>();
            ArrayList<File> allImages = new ArrayList<>();
            uploader.resolveFilePaths(item.getImageMd5s(), rawPathModels, allImages);
            Consumer<Boolean> callback = (isSucceed) -> {
                if (isSucceed) {
                    // The record is sent only after its photos are uploaded.
                    uploader.uploadCorrect(rawPathModels, item, uploadCallback);
                } else {
                    // A failed file upload stops here: the record is not sent and enabled keeps
                    // its previous value.
                    UiUtils.showToast((Context) activity, "上传失败");
                }
            };
            uploader.uploadFiles(activity, allImages, callback);
        });
    });

    public GuardedAction editCommand = new GuardedAction<>(() -> EditCorrectActivity.Companion.start(activity, item.getId()));

    /**
     * Deletes by the record's id only after confirmation; this item's observable fields are left
     * as they were.
     */
    public GuardedAction deleteCommand = new GuardedAction<>(() ->
            UiUtils.showConfirmDialog(activity, "删除该记录", (view) -> database.deleteMediaById(item.getId())));

    public CorrectItem(Activity activity, ProblemRecord item, UploadManager uploader, DbManager database) {
        this.activity = activity;
        this.item = item;
        this.uploader = uploader;
        this.database = database;
        title.set(item.getBuildingName());
        hint.set(DateUtils.formatDate(item.getTaskId()));
        enabled.set(item.getChecked());
        name.set(item.getProblemName());
    }
}
