/*
 * Sends locally recorded inspection data and its attachment files to the server, and marks the
 * local rows once the server accepts them. A caller first turns a comma-separated id string into
 * ids and files with resolveFilePaths, then uploads the files with uploadFiles. It then sends one
 * of three record types with uploadInspect, uploadCorrect or uploadVerify, each of which
 * serializes an entity to JSON carrying the ids as its md5 list. Requests run on an IO thread and
 * report on the main thread through the given listener. The class is a singleton, so the context
 * and ApiService given on the first getInstance call are kept for all later calls.
 */
package com.jallero.qs.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jallero.listener.BiConsumer;
import com.jallero.listener.Consumer;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.AttachmentTable;
import com.jallero.qs.data.db.entity.InspectScoreResult;
import com.jallero.qs.data.db.entity.LocalInspectInfoTable;
import com.jallero.qs.data.db.entity.ProblemRecord;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.UploadFileUtils;
import com.jallero.qs.data.remote.gson.entity.LocalCorrectEntity;
import com.jallero.qs.data.remote.gson.entity.LocalInspectEntity;
import com.jallero.qs.data.remote.gson.entity.LocalVerifyEntity;
import com.jallero.qs.data.remote.gson.entity.UploadDataResponse;
import com.jallero.qs.util.FileUtils;
import com.jallero.qs.util.RxSchedulers;
import com.jallero.qs.util.UiUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadManager {

    private static UploadManager instance;

    private Context context;

    private ApiService api;

    private DbManager database;

    private UploadManager(Context context, ApiService api) {
        this.context = context;
        this.api = api;
        this.database = DbManager.getInstance(context);
    }

    public static UploadManager getInstance(Context context, ApiService api) {
        if (instance == null) {
            instance = new UploadManager(context, api);
        }
        return instance;
    }

    /**
     * Every token in paths goes into ids, but only tokens with a matching attachment row add a
     * file, so ids can be longer than files. For example, "a,b" with only "a" known gives ids [a,
     * b] and one file. An empty string still adds one empty id, and a null paths throws.
     */
    public void resolveFilePaths(String paths, List<String> ids, List<File> files) {

        String[] newPaths = paths.split(",");
        for (String e : newPaths) {
            ids.add(e);
            AttachmentTable temp = database.queryByName(e);
            if (temp != null) {
                String path = temp.getFilePath();
                files.add(new File(path));
            }
        }
    }

    @SuppressLint("CheckResult")
    public void uploadFiles(Activity activity, List<File> files, Consumer<Boolean>
        finishListener) {

        List<MultipartBody.Part> parts = UploadFileUtils.toMultipartParts(files);

        // The dialog stays open on success; only the failure paths here dismiss it.
        UiUtils.showWaitingDialog(activity);
        api.uploadSafeFiles(parts, true)
            .compose(RxSchedulers.observableIoToMain())
            .subscribe(response -> {
                // Code 103 is accepted as success along with isSucceed, as in uploadInspect.
                if (response.isSucceed() || response.getCode() == 103) {
                    Log.d("UPLOAD", "files 上传成功！");
                    // The listener runs before the files are recorded, so code reacting to true
                    // cannot yet see the new records.
                    finishListener.accept(true);
                    markFilesUploaded(files);
                } else {
                    finishListener.accept(false);
                    Log.d("MD5", "---back from server---" + response.getMessage() + "--- ---");
                    UiUtils.showToast(activity, response.getMessage());
                    UiUtils.dismissProgressDialog();
                }

            }, e -> {
                finishListener.accept(false);
                UiUtils.showToast(activity, "上传失败，" + e.getMessage());
                UiUtils.dismissProgressDialog();
            });
    }

    private void markFilesUploaded(List<File> files) {
        for (File e : files) {
            // Each uploaded file is stored under its MD5 and path with state 2, whereas
            // InspectImageSync records fetched images with 0.
            String md5 = FileUtils.calculateMd5(e);
            String fullPath = e.getPath();
            database.insertRecord(md5, fullPath, 2);
        }
    }

    @SuppressLint("CheckResult")
    public void uploadInspect(List<String> ids,
                              InspectScoreResult data, BiConsumer<Boolean,
        String>
                                  finishListener) {
        // Each setter takes the value of the getter on its line, and the request follows this
        // pairing, not any matching of names.
        LocalInspectEntity localInspectEntity = new LocalInspectEntity();
        localInspectEntity.setProjectId(database.getUserId());
        localInspectEntity.setSafeLevel(data.getDeadline());
        // A value of 0 passed here as the building id means a custom location, so the title is
        // sent as that location instead.
        localInspectEntity.setBuddingId(data.getReviewTime());
        //customLocation
        if (data.getReviewTime() == 0) {
            //customLocation
            localInspectEntity.setCustomLocation(data.getTitle());
        }
        localInspectEntity.setResponsibilityPeopleId(data.getEndTime());
        localInspectEntity.setProblemId(data.getRoomId());
        localInspectEntity.setProblemSupply(data.getPhotoPath());
        localInspectEntity.setInspectTime(data.getTaskId());
        localInspectEntity.setResponsibilityUnitId(data.getStartTime());
        localInspectEntity.setDeadLine(data.getBuildingId());
        localInspectEntity.setRemark(data.getOwner());
        localInspectEntity.setPositionX(data.getScore());
        localInspectEntity.setPositionY(data.getMaxScore());
        // The ids from resolveFilePaths go in unfiltered, including those with no local file.
        localInspectEntity.setMd5(ids);
        localInspectEntity.setUUID(data.getId());

        localInspectEntity.setSpecialInspectId(data.getCreateTime());

        localInspectEntity.setValidateUserId(data.getServerTime());
        localInspectEntity.setCheckTaskId(data.getUpdateTime());
        localInspectEntity.setVoiceText(data.getNote());

        // Default Gson leaves out null fields, so unset values are absent from the JSON.
        Gson gson = new GsonBuilder().create();
        String jsonStr = gson.toJson(localInspectEntity);
        RequestBody requestBody =
            RequestBody.create(MediaType.parse("application/json"), jsonStr);

        api.inspectSafe(requestBody)
            .compose(RxSchedulers.observableIoToMain())
            .subscribe(response -> {
                // On acceptance the record is marked finished and saved before the listener gets
                // the server URL, which is null when the response has no data.
                if (response.isSucceed() || response.getCode() == 103) {
                    UiUtils.dismissProgressDialog();
                    data.setFinished(true);
                    database.saveRecord(data);
                    UploadDataResponse.DataBean dataBean = response.getData();
                    String url = null;
                    if (dataBean != null) {
                        url = dataBean.getUrl();
                    }
                    finishListener.accept(true, url);
                } else {
                    // On rejection the dialog is not dismissed here, and the listener gets an
                    // empty string rather than null.
                    finishListener.accept(false, "");
                    UiUtils.showToast(context, response.getMessage());
                }
            }, e -> {
                UiUtils.dismissProgressDialog();
                UiUtils.showToast(context, "上传数据失败 : " +
                    e.getMessage());
                finishListener.accept(false, "");
            });
    }

    @SuppressLint("CheckResult")
    public void uploadCorrect(List<String> ids, ProblemRecord data, Consumer<Boolean>
        finishListener) {

        LocalCorrectEntity localCorrectEntity = new LocalCorrectEntity();
        localCorrectEntity.setId(data.getId());
        localCorrectEntity.setMd5(ids);
        localCorrectEntity.setCorrectTime(data.getTaskId());
        localCorrectEntity.setRemark(data.getRemark());

        Gson gson = new GsonBuilder().create();
        String jsonStr = gson.toJson(localCorrectEntity);
        RequestBody requestBody =
            RequestBody.create(MediaType.parse("application/json"), jsonStr);

        api.correctSafe(requestBody)
            .compose(RxSchedulers.observableIoToMain())
            .subscribe(response -> {
                // Unlike uploadInspect and uploadFiles, this method does not accept code 103.
                if (response.isSucceed()) {
                    UiUtils.dismissProgressDialog();
                    // The record is marked checked and saved before the listener is told of
                    // success.
                    data.setChecked(true);
                    database.saveMedia(data);
                    finishListener.accept(true);
                } else {
                    // A rejected response shows no toast and leaves the dialog open.
                    finishListener.accept(false);
                }
            }, e -> {
                UiUtils.dismissProgressDialog();
                UiUtils.showToast(context, "上传数据失败: " + e.getMessage());
                finishListener.accept(false);
            });
    }

    @SuppressLint("CheckResult")
    public void uploadVerify(List<String> ids, LocalInspectInfoTable data, Consumer<Boolean>
        finishListener) {
        LocalVerifyEntity localVerifyEntity = new LocalVerifyEntity();
        localVerifyEntity.setId(data.getRecordId());
        localVerifyEntity.setMd5(ids);
        localVerifyEntity.setValidate(data.getSynced());
        localVerifyEntity.setTime(data.getCreateDate());
        localVerifyEntity.setRemark(data.getSignature());

        Gson gson = new GsonBuilder().create();
        String jsonStr = gson.toJson(localVerifyEntity);
        RequestBody requestBody =
            RequestBody.create(MediaType.parse("application/json"), jsonStr);

        api.validateSafe(requestBody)
            .compose(RxSchedulers.observableIoToMain())
            .subscribe(response -> {
                if (response.isSucceed()) {
                    UiUtils.dismissProgressDialog();
                    // A verified record is flagged deleted and saved through saveVisit before the
                    // listener hears of success.
                    data.setDeleted(true);
                    database.saveVisit(data);
                    finishListener.accept(true);
                } else {
                    finishListener.accept(false);
                }
            }, e -> {
                UiUtils.dismissProgressDialog();
                // Request errors show a toast, dismiss the dialog and report false, the same in
                // all three record uploads.
                UiUtils.showToast(context, "上传数据失败: " + e.getMessage());
                finishListener.accept(false);
            });
    }
}
