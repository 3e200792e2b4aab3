/*
 * Presents one locally stored inspection record as a list row with upload, edit and delete
 * commands. Upload asks for confirmation, gathers image files through
 * UploadManager.resolveFilePaths and uploads them. It then uploads the record and stores the
 * outcome in enabled. Delete removes the record through DbManager and runs listener when it is
 * set, so the owner can reload. Each command acts on the record captured at construction.
 */
package com.jallero.qs.ui.verify;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.jallero.listener.Action;
import com.jallero.listener.Consumer;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.LocalInspectInfoTable;
import com.jallero.qs.helper.UploadManager;
import com.jallero.qs.util.DateUtils;
import com.jallero.qs.util.UiUtils;
import com.jallero.qs.ui.main.safe.validate.EditVerifyActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * VerifyUploadListViewModel 的列表项
 */
public class VerifyItemViewModel {

    private LocalInspectInfoTable item;
    private Activity activity;
    private DbManager database;
    private UploadManager uploader;
    /**
     * Optional callback for deleteCommand. When it is null, no callback runs after deletion.
     */
    private Action listener;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    /**
     * Starts from the record's deleted flag and is later overwritten by uploadCommand's final
     * result.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>();

    /**
     * Images upload first and the record only after they succeed. If the image step fails,
     * enabled is left unchanged and only a failure toast shows.
     */
    public GuardedAction uploadCommand = new GuardedAction<>(() -> {
        // Final step of the upload: true sets enabled and shows the success toast, while false
        // sets enabled to false with no message.
        Consumer<Boolean> uploadCallback = (isSucceed) -> {
            enabled.set(isSucceed);
            if (isSucceed) {
                UiUtils.showToast((Context) activity, "上传成功！");
            }

        };
        UiUtils.showConfirmDialog(activity, "开始上传这条数据", (view) -> {
            // The record's title is used as the base path from which resolveFilePaths fills both
            // lists.
            String basePath = item.getTitle();
            // Raw list whose contents come from resolveFilePaths. It is then passed unchanged to
            // uploadVerify.
            List rawPathModels = new ArrayList<>();
            ArrayList<File> allImages = new ArrayList<>();
            uploader.resolveFilePaths(basePath, rawPathModels, allImages);
            Consumer<Boolean> callback = (isSucceed) -> {
                if (isSucceed) {
                    //图片文件上传成功后再上传记录
                    uploader.uploadVerify(rawPathModels, item, uploadCallback);
                } else {
                    UiUtils.showToast((Context) activity, "上传失败");
                }
            };
            // Starts the chain. uploadVerify runs only from callback, after the image upload
            // reports success.
            uploader.uploadFiles(activity, allImages, callback);
        });
    });

    public GuardedAction editCommand = new GuardedAction<>(() -> {
        // The third argument is the negation of getDeleted, the same flag shown as enabled.
        EditVerifyActivity.startEditable(activity, item.getRecordId(), !item.getDeleted());
    });


    public GuardedAction deleteCommand = new GuardedAction<>(() -> {
        UiUtils.showConfirmDialog(activity, "删除该记录", (view) -> {
            // Deletes by record id without touching any list. The row disappears only if listener
            // reloads it.
            database.deleteVisitById(item.getRecordId());
            if (listener != null) {
                listener.run();
            }
        });

    });


    /**
     * Display fields are copied once from item. Only enabled changes afterwards, when
     * uploadCommand reports a result.
     */
    public VerifyItemViewModel(Activity activity, LocalInspectInfoTable item, UploadManager uploader, DbManager database) {
        this.activity = activity;
        this.item = item;
        this.uploader = uploader;
        this.database = database;
        // title shows the uuid, not the record's title field, which uploadCommand uses as a path.
        title.set(item.getUuid());
        String formatDate = DateUtils.formatDate(item.getCreateDate());
        hint.set(formatDate);
        enabled.set(item.getDeleted());//用来在ui显示是否已经上传
        name.set(item.getRemark());
    }

}
