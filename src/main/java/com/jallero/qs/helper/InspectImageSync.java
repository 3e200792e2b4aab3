/*
 * Pulls inspection results from the server and stores them locally, with a record for each
 * returned image. Both fetch methods call the ApiService, run the request on an IO thread and
 * deliver on the main thread. They then dismiss the progress dialog, write the entity through
 * SafeEntityDbWriter and pass its images to saveImages. On success the count callback receives 0
 * and then the done action runs. A response that reports failure, or a request error, goes to the
 * error callback instead.
 */
package com.jallero.qs.helper;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jallero.listener.Action;
import com.jallero.listener.Consumer;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.gson.entity.ImageEntity;
import com.jallero.qs.util.RxSchedulers;
import com.jallero.qs.util.SafeEntityDbWriter;
import com.jallero.qs.util.UiUtils;

import java.util.List;

public class InspectImageSync {

    private Context context;
    private ApiService api;

    private final int limit = 10000;
    private int count = 0;

    private DbManager database;

    public InspectImageSync(ApiService api, Context context) {
        this.context = context;
        this.api = api;
        this.database = DbManager.getInstance(context);
    }

    /**
     * 同步整改之后的检查整改结果以及图片
     *
     * @param userId  用户ID
     */
    public void fetchInspectResult(int userId, Consumer<Integer> countConsumer, Action doneAction, Consumer
        errorConsumer) {

        // The dialog is dismissed before the result is checked. If the entity does not report
        // success, the error callback is called.
        api.getSafeWaitCorrect(userId)
            .compose(RxSchedulers.observableIoToMain())
            .subscribe(entity -> {
                UiUtils.dismissProgressDialog();
                if (entity.isSucceed()) {
                    SafeEntityDbWriter.saveSafeEntities(context, entity);
                    List<ImageEntity> images = entity.getSafe().getImage();
                    saveImages(images);

                    // The count passed on is fixed at 0 here; it is not derived from the number of
                    // images saved.
                    countConsumer.accept(0);
                    doneAction.run();
                } else {
                    errorConsumer.accept(new IllegalStateException("Request did not succeed"));
                }

            }, throwable -> {
                errorConsumer.accept(throwable);
            });
    }

    @SuppressLint("CheckResult")
    public void fetchInspectResultAsync(int userId, Consumer<Integer> countConsumer, Action doneAction,
                                        Consumer<Throwable>
                                            errorConsumer) {

        // Errors from the request reach the error callback through ErrorConsumer, which casts them
        // to Throwable.
        api.getSafeWaitValidate(userId)
            .compose(RxSchedulers.observableIoToMain())
            .subscribe(entity -> {
                UiUtils.dismissProgressDialog();
                if (entity.isSucceed()) {
                    SafeEntityDbWriter.saveSafeEntitiesCompat(context, entity);
                    List<ImageEntity> images = entity.getSafe().getImage();
                    // Both branches report the same result, and saveImages would also return early
                    // on a null or empty list.
                    if (null == images || images.isEmpty()) {
                        countConsumer.accept(0);
                        doneAction.run();
                    } else {
                        saveImages(images);
                        countConsumer.accept(0);
                        doneAction.run();
                    }
                } else {
                    errorConsumer.accept(new IllegalStateException("Request did not succeed"));
                }

            }, ErrorConsumer.of(errorConsumer));
    }

    public void saveImages(List<ImageEntity> images) {

        if (images == null || images.size() == 0) {
            return;
        }

        for (ImageEntity e : images) {
            // Each image is recorded by id and path with state 0; UploadManager uses the same
            // insertRecord call with 2 for files it has uploaded.
            database.insertRecord(e.getId(), e.getPath(), 0);
        }
    }
}
