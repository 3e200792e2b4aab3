/*
 * Presents one locally stored inspection result as a list row. The constructor copies record
 * values into observable fields that a data-binding layout reads. Three guarded commands act on
 * the record. Upload asks for confirmation, uploads the record's files, and only if that succeeds
 * uploads the record itself with the resolved keys, then mirrors the result into synced. Delete
 * asks for confirmation, removes the row from the database, and then runs the optional callback
 * registered through setDeleteCallback, so the owner can drop or refresh the row.
 */
package com.jallero.qs.ui.main.safe.inspect;

import android.app.Activity;
import android.databinding.ObservableField;

import com.jallero.listener.Action;
import com.jallero.listener.BiConsumer;
import com.jallero.listener.Consumer;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.InspectScoreResult;
import com.jallero.qs.helper.UploadManager;
import com.jallero.qs.util.DateUtils;
import com.jallero.qs.util.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InspectionItemViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> dateText = new ObservableField<>();
    public ObservableField<String> location = new ObservableField<>();
    /**
     * Starts from the record's finished flag; finishUpload later overwrites it with the upload
     * outcome.
     */
    public ObservableField<Boolean> synced = new ObservableField<>();

    private Activity activity;
    private UploadManager repository;
    private DbManager database;
    private InspectScoreResult item;

    private Action deleteCallback;

    public InspectionItemViewModel(Activity activity, InspectScoreResult item, UploadManager repository, DbManager database) {
        this.activity = activity;
        this.item = item;
        this.repository = repository;
        this.database = database;

        title.set(item.getTitle());
        content.set(item.getUsername());
        // The displayed date is formatted from the value returned by getTaskId.
        String date = DateUtils.formatDate(item.getTaskId());
        location.set(item.getContent());
        dateText.set(date);
        synced.set(item.getFinished());
    }

    public GuardedAction uploadCommand = new GuardedAction<>(() -> {
        // Runs after the record upload. synced follows the outcome either way. Success shows a
        // toast, and failure only dismisses the progress dialog.
        BiConsumer<Boolean, String> finishUpload = (success, error) -> {
            synced.set(success);

            if (success) {
                UiUtils.showToast(activity, "上传成功！");
            } else {
                UiUtils.dismissProgressDialog();
            }
        };

        UiUtils.showConfirmDialog(activity, "开始上传这条数据", view -> {

            // Both lists are created empty on each confirmation and handed to resolveFilePaths.
            // Afterwards files drives the file upload and keys is passed to the record upload.
            List keys = new ArrayList<>();
            ArrayList<File> files = new ArrayList<>();

            String owner = item.getOwner();

            repository.resolveFilePaths(owner, keys, files);

            Consumer<Boolean> uploadCallback = (success) -> {
                if (success) {
                    // The record is sent only after every file upload reports success, so the
                    // record never goes out without its files.
                    repository.uploadInspect(keys, item, finishUpload);
                } else {
                    // If the file upload fails, the record stays local and this screen is closed.
                    UiUtils.showToast(activity, "上传失败。数据已保存在本地，可在我的数据中重新上传");
                    activity.finish();
                }
            };

            repository.uploadFiles(activity, files, uploadCallback);
        });
    });

    /**
     * Reopens the inspection form for this stored record.
     */
    public GuardedAction editCommand = new GuardedAction<>(() -> SafeInspectionActivity.startForInspect(activity, item.getId()));

    public GuardedAction deleteCommand = new GuardedAction<>(() -> UiUtils.showConfirmDialog(activity, "删除该记录", view -> {
        // The callback runs only after the database delete, and only when one has been registered.
        database.deleteByName(item.getId());

        if (deleteCallback != null) {
            deleteCallback.run();
        }
    }));

    public void setDeleteCallback(Action deleteCallback) {
        this.deleteCallback = deleteCallback;
    }
}
