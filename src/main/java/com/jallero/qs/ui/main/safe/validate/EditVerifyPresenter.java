/*
 * Holds the state behind EditVerifyActivity's layout for one task loaded from DbManager, and
 * saves, uploads or reassigns that task. loadTask must run first: it sets currentTask and the
 * observable fields. For type 2 tasks it also installs the save and submit actions that the bound
 * cancelAction and stopRecordAction run. Photos are tracked as file paths in photoPaths and saved
 * as a comma-separated list of attachment names, which parseNameList resolves back to paths on
 * loading. Recognized speech is appended to the description, and assignTask sends a reassignment
 * to ApiService and records it locally on success.
 */
package com.jallero.qs.ui.main.safe.validate;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.jallero.listener.Action;
import com.jallero.listener.BiAction;
import com.jallero.listener.BiConsumer;
import com.jallero.listener.Consumer;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.R;
import com.jallero.qs.common.StoragePaths;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.AttachmentTable;
import com.jallero.qs.data.db.entity.IdNameDescriptionTable;
import com.jallero.qs.data.db.entity.InspectScoreItem;
import com.jallero.qs.data.db.entity.LocalInspectInfoTable;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.gson.request.AssignTaskRequest;
import com.jallero.qs.data.remote.gson.response.Response;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.helper.CameraLauncher;
import com.jallero.qs.helper.UploadManager;
import com.jallero.qs.ui.Ichnography.viewer.ShowIchnographyActivity;
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity;
import com.jallero.qs.util.DateUtils;
import com.jallero.qs.util.FileUtils;
import com.jallero.qs.util.RxSchedulers;
import com.jallero.qs.util.UiUtils;
import com.jallero.qs.helper.speech.SpeechRecognitionHelper;

import com.d.picker.model.PickerData;
import com.d.picker.model.PickerItem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditVerifyPresenter {

    /**
     * Holds only the assignTask subscription, so release can cancel a pending request.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Activity activity;
    private DbManager database;
    private ApiService remoteRepo;
    /**
     * The UploadManager used to resolve, upload and submit the saved photos and record.
     */
    private UploadManager assignRepo;
    /**
     * saveAction and submitAction stay null unless the task is type 2, and cancelAction and
     * stopRecordAction do nothing while they are null.
     */
    private Action saveAction;
    private Action submitAction;

    private SpeechRecognitionHelper audioRecorder;
    /**
     * Set only for type 2 tasks, it republishes photoPaths to evidencePhotos after a camera
     * result.
     */
    private Consumer<ArrayList<String>> photoCallback;
    private RxPermissions permissionHelper;
    private CameraLauncher photoPicker;
    private InspectScoreItem currentTask;
    /**
     * Evidence photo paths are either files under the inspectImage work directory, other local
     * files, or http URLs, and buildPhotoPaths handles each kind differently.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * The address from the location fix. It stays null until a fix arrives and is passed to
     * saveWatermarkedImage.
     */
    private String photoDirectory;

    public GuardedAction<String> uploadCallback;
    public final ObservableField<String> planName = new ObservableField<>();
    public final ObservableField<String> startDate = new ObservableField<>();
    public final ObservableField<String> location = new ObservableField<>();
    public final ObservableField<String> reportNo = new ObservableField<>();
    public final ObservableField<String> reporter = new ObservableField<>();
    public final ObservableField<String> taskTitle = new ObservableField<>();
    public final ObservableField<String> checkerName = new ObservableField<>();
    public final ObservableField<String> reasonText = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableField<String> taskName = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableField<Integer> score = new ObservableField<>();
    public final ObservableField<ArrayList<String>> photoList = new ObservableField<>();
    public final ObservableField<ArrayList<String>> reviewPhotos = new ObservableField<>();
    public final ObservableField<ArrayList<String>> evidencePhotos = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> remarkText = new ObservableField<>();
    /**
     * Defaults to true. Saving and submitting both refuse to proceed while it is null.
     */
    public final ObservableField<Boolean> resultValid = new ObservableField<>(true);
    public final ObservableField<String> descriptionHint = new ObservableField<>("");
    public final ObservableField<Boolean> hasRemark = new ObservableField<>();
    public final ObservableField<Boolean> editable = new ObservableField<>();
    public final ObservableField<Boolean> assignVisible = new ObservableField<>();
    public final ObservableField<Boolean> submitVisible = new ObservableField<>();
    public final ObservableField<Integer> statusCode = new ObservableField<>();
    public final ObservableField<String> assignedTo = new ObservableField<>();
    /**
     * Mirrors the editable argument passed to loadTask.
     */
    public final ObservableBoolean photoToggle = new ObservableBoolean(true);

    /**
     * The speech helper, permission requester and camera launcher are all created against the
     * activity here.
     */
    public EditVerifyPresenter(Activity activity, DbManager dbManager, UploadManager uploader, ApiService remoteRepo) {
        assignRepo = uploader;
        this.activity = activity;
        this.database = dbManager;
        initRecorder(activity);
        permissionHelper = new RxPermissions(activity);
        photoPicker = new CameraLauncher(activity);
        this.remoteRepo = remoteRepo;
    }

    /**
     * The same list instance is set again each time. Because set does not notify when the value is
     * unchanged, notifyChange is needed for observers to see the new path.
     */
    public void addPhoto(String photoPath) {
        photoPaths.add(photoPath);
        evidencePhotos.set(photoPaths);
        evidencePhotos.notifyChange();
    }

    private void initRecorder(Activity activity) {
        audioRecorder = new SpeechRecognitionHelper(activity);
        // 识别结果追加到已有描述之后
        audioRecorder.setResultCallback(text -> {
            // Null results are ignored. For example, a description "A" plus recognized text "B"
            // becomes "AB" with no separator.
            if (text != null) {
                if (description.get() != null) {
                    text = description.get() + text;
                }
                description.set(text);
            }
        });
    }

    /**
     * Returns the task title. When no task has this id it returns an empty string, and only
     * photoToggle has been changed.
     */
    public String loadTask(long id, boolean editable) {
        photoToggle.set(editable);
        String result = "";
        currentTask = database.getNoteById(id);
        if (currentTask == null) return result;
        taskName.set(currentTask.getProblemName());
        planName.set(currentTask.getBuildingName());
        taskTitle.set(currentTask.getTitle());
        String attachmentName = currentTask.getRemark();
        // The submit control shows only when the attachment named by the task's remark exists with
        // a non-empty file path.
        AttachmentTable record = database.queryByName(attachmentName);
        if (record != null && !TextUtils.isEmpty(record.getFilePath())) {
            submitVisible.set(true);
        } else {
            submitVisible.set(false);
        }
        checkerName.set(currentTask.getTag());
        // A non-empty reviewer value is shown as the reason text, and hasRemark reports whether
        // there is one.
        if (!TextUtils.isEmpty(currentTask.getReviewer())) {
            hasRemark.set(true);
            reasonText.set(currentTask.getReviewer());
        } else {
            hasRemark.set(false);
        }
        // Names with no stored attachment are dropped from the photo list.
        ArrayList<String> photoNames = parseNameList(currentTask.getImageUrl());
        photoList.set(photoNames);
        long startTime = currentTask.getStartTime();
        // statusCode becomes 3 only when the start time has already passed; otherwise it keeps its
        // previous value.
        if (startTime < DateUtils.getCurrentTimestamp()) {
            statusCode.set(3);
        }
        startDate.set(DateUtils.formatDate(startTime));
        statusText.set(currentTask.getUserName());
        score.set(currentTask.getStatus());
        address.set(currentTask.getAddress());
        remarkText.set(currentTask.getRemark());
        location.set(currentTask.getLocation());
        // Type 2 loads the verification form and type 3 the assigned view. Any other type finishes
        // the activity, though the title is still returned.
        switch (currentTask.getType()) {
            case 2: {
                this.uploadCallback = null;
                fillVerifyFields(editable);
            }
            break;
            case 3: {
                fillAssignedFields();
            }
            break;
            default:
                activity.finish();
        }
        result = currentTask.getTitle();
        return result;
    }

    private void fillVerifyFields(boolean editable) {
        this.editable.set(true);
        descriptionHint.set(activity.getString(R.string.description));
        ArrayList<String> reviewNames = parseNameList(currentTask.getCode());
        reviewPhotos.set(reviewNames);
        reportNo.set(currentTask.getUuid());

        // A visit saved earlier for this task restores the description, photos and result. Without
        // one, those fields keep their current values, including any photo added through addPhoto.
        LocalInspectInfoTable visitRecord = database.getVisitById(currentTask.getId());
        if (visitRecord != null) {
            description.set(visitRecord.getSignature());
            photoPaths = parseNameList(visitRecord.getTitle());
            evidencePhotos.set(photoPaths);
            resultValid.set(visitRecord.getSynced());
        }
        // Publishes photoPaths, which is the list onPhotoResult passes in. notifyChange is needed
        // because the list instance stays the same.
        photoCallback = paths -> {
            evidencePhotos.set(photoPaths);
            evidencePhotos.notifyChange();
        };
        assignedTo.set(currentTask.getAttachment());
        // Type 2 tasks are the only ones that get save and submit actions.
        saveAction = () -> submitSave();
        submitAction = () -> submitUpload();
    }

    /**
     * Shows the owner name as both reporter and description and loads the evidence photos from the
     * task's detail. No save or submit action is installed here.
     */
    private void fillAssignedFields() {
        this.editable.set(true);
        assignVisible.set(true);
        ArrayList<String> reviewNames = parseNameList(currentTask.getCode());
        reviewPhotos.set(reviewNames);
        reporter.set(currentTask.getOwnerName());
        description.set(currentTask.getOwnerName());
        photoPaths = parseNameList(currentTask.getDetail());
        evidencePhotos.set(photoPaths);
        resultValid.set(true);
        assignedTo.set(currentTask.getAttachment());
    }

    /**
     * 本地存储
     */
    private void submitSave() {
        // The checks run in order and the first failure shows its toast: no photos, then no
        // result, then an empty description.
        if (photoPaths == null || photoPaths.size() == 0) {
            UiUtils.showToast(activity, R.string.tip_scene_photo_empty);
        } else if (resultValid.get() == null) {
            UiUtils.showToast(activity, R.string.tip_verify_result_empty);
        } else if (TextUtils.isEmpty(description.get())) {
            UiUtils.showToast(activity, R.string.verify_description_empty);
        } else {
            UiUtils.showProgressDialog(activity, R.string.common_saving);
            // On success an exit event is posted and the activity finishes. On failure only a
            // toast appears, and the form stays open.
            buildSaveObservable(currentTask)
                    .compose(RxSchedulers.singleIoToMain())
                    .subscribe(record -> {
                        UiUtils.dismissProgressDialog();
                        UiUtils.showToast(activity, R.string.common_saved);
                        EventBusHolder.getDefaultBus().post(new AppEvents.ExitEvent());
                        activity.finish();
                    }, e -> {
                        UiUtils.dismissProgressDialog();
                        UiUtils.showToast(activity, R.string.failed_saved);
                    });
        }
    }

    /**
     * 提交审核
     */
    private void submitUpload() {
        if (photoPaths == null || photoPaths.size() == 0) {
            UiUtils.showToast(activity, R.string.tip_scene_photo_empty);
        } else if (resultValid.get() == null) {
            UiUtils.showToast(activity, R.string.tip_verify_result_empty);
        } else if (TextUtils.isEmpty(description.get())) {
            UiUtils.showToast(activity, R.string.verify_description_empty);
        } else {
            UiUtils.showProgressDialog(activity, R.string.common_saving);
            // After the local save, the record's photo names are resolved into upload ids and
            // files. The files are uploaded first, and only if that succeeds is the record itself
            // uploaded. Either failure keeps the local save, shows a toast and closes the screen.
            buildSaveObservable(currentTask)
                    .compose(RxSchedulers.singleIoToMain())
                    .subscribe(record -> {
                        // The exit event is posted as soon as the local save succeeds, before any
                        // upload starts.
                        EventBusHolder.getDefaultBus().post(new AppEvents.ExitEvent());
                        String recordTitle = record.getTitle();
                        List<String> fileUUids = new ArrayList<>();
                        ArrayList<File> fileList = new ArrayList<>();
                        Consumer<Boolean> uploadCallback = (Consumer<Boolean>) success -> {
                            UiUtils.dismissProgressDialog();
                            if (success) {
                                UiUtils.showToast(activity, R.string.tip_success_upload);
                                activity.finish();
                            } else {
                                UiUtils.showToast(activity, R.string.tip_success_save_upload_fail);
                                activity.finish();
                            }
                        };
                        // The two empty lists are handed over together with the record's photo
                        // names. fileList is then uploaded and fileUUids is sent along with the
                        // record.
                        assignRepo.resolveFilePaths(recordTitle, fileUUids, fileList);
                        Consumer<Boolean> callback = (Consumer<Boolean>) success -> {
                            if (success) {
                                assignRepo.uploadVerify(fileUUids, record, uploadCallback);
                            } else {
                                UiUtils.showToast(activity, R.string.tip_success_save_upload_fail);
                                activity.finish();
                            }
                        };
                        assignRepo.uploadFiles(activity, fileList, callback);

                    }, e -> {
                        UiUtils.dismissProgressDialog();
                        UiUtils.showToast(activity, R.string.failed_saved);
                    });
        }
    }

    /**
     * The record is built and written only when the Single is subscribed, including the file work
     * in buildPhotoPaths. Any exception thrown there reaches the subscriber's error handler.
     */
    private Single<LocalInspectInfoTable> buildSaveObservable(InspectScoreItem currentTask) {
        return Single.create(e -> {
            LocalInspectInfoTable record = new LocalInspectInfoTable();
            record.setSignature(description.get());
            record.setTitle(buildPhotoPaths());
            record.setDeleted(false);
            record.setRecordId(currentTask.getId());
            record.setUuid(currentTask.getBuildingName());
            record.setRemark(currentTask.getProblemName());
            record.setCreateDate(DateUtils.getCurrentTimestamp());
            // The result flag is stored in synced, and fillVerifyFields reads it back into
            // resultValid.
            record.setSynced(resultValid.get());
            database.saveVisit(record);
            e.onSuccess(record);
        });
    }

    /**
     * Builds the comma-separated attachment names for photoPaths. A path already under
     * workDir/inspectImage contributes its file name, and an http path is skipped. Any other path
     * is watermarked with photoDirectory, renamed to its MD5, recorded with insertRecord, and
     * contributes that MD5. For example, ".../inspectImage/ab12" and "/sdcard/x.jpg" give "ab12,"
     * followed by the MD5 of x.jpg's watermarked copy.
     */
    private String buildPhotoPaths() {
        StringBuilder uuids = new StringBuilder();
        final StringBuilder inspectPath = new StringBuilder();
        inspectPath.append(StoragePaths.workDir).append(File.separator).append("inspectImage");
        File inspectImageFile = new File(inspectPath.toString());
        inspectImageFile.mkdirs();
        for (String path : photoPaths) {
            if (path.startsWith(inspectPath.toString())) {
                uuids.append(path.substring(path.lastIndexOf(File.separator) + 1)).append(",");
            } else if (!path.startsWith("http")) {
                File newFile = FileUtils.saveWatermarkedImage(activity, path, photoDirectory);
                String uuid = FileUtils.calculateMd5(newFile);
                String newPath = FileUtils.renameFile(newFile.getPath(), uuid);
                // If the watermarked file still exists under its old name after renameFile returns
                // the new path, it is removed.
                if (newFile.exists()) {
                    newFile.delete();
                }
                uuids.append(uuid).append(",");
                database.insertRecord(uuid, newPath, 1);
            }
        }
        // Drops the trailing comma. When no photo contributes, the result is an empty string.
        int length = uuids.length();
        if (length > 0) {
            uuids.deleteCharAt(length - 1);
        }
        return uuids.toString();
    }

    /**
     * Looks up each comma-separated name as an attachment and keeps, in order, the file paths that
     * are found. For example, "a,b" with only b stored yields just b's path.
     */
    private ArrayList<String> parseNameList(String uuidList) {
        String[] uuidArray = uuidList.split(",");
        ArrayList<String> result = new ArrayList<>();
        for (String uuid : uuidArray) {
            AttachmentTable file = database.queryByName(uuid);
            if (file != null) {
                result.add(file.getFilePath());
            }
        }
        return result;
    }

    /**
     * Empty paths are ignored. For tasks other than type 2, photoCallback is null, so the path
     * joins photoPaths without a change notification.
     */
    public void onPhotoResult(int resultCode, Intent data) {
        String path = photoPicker.getResultPath(resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            photoPaths.add(path);
            if (photoCallback != null) {
                photoCallback.accept(photoPaths);
            }
        }
    }

    /**
     * Returns null when no person summaries are stored, and the activity treats that as data not
     * yet downloaded.
     */
    public PickerData buildPersonPicker() {
        PickerData data = new PickerData();
        data.setTitle(activity.getString(R.string.tip_choose_person_liable));
        List<IdNameDescriptionTable> list = database.listSummaries();
        if (list == null || list.isEmpty()) {
            return null;
        }
        data.setItems(buildPersonArray(list));
        return data;
    }

    /**
     * Produces one picker item per summary, carrying its id and name and keeping the list order.
     */
    private PickerItem[] buildPersonArray(List<IdNameDescriptionTable> list) {
        PickerItem[] array = new PickerItem[list.size()];
        for (int i = 0; i < list.size(); i++) {
            IdNameDescriptionTable item = list.get(i);
            PickerItem pickerItem = new PickerItem();
            pickerItem.setItemId(item.getId());
            pickerItem.setName(item.getName());
            array[i] = pickerItem;
        }
        return array;
    }

    /**
     * Called from the activity's onDestroy. It cancels a pending assignment request and clears the
     * camera output file.
     */
    public void release() {
        disposables.clear();
        photoPicker.clearOutputFile();
    }

    public void setPhotoDirectory(String directory) {
        this.photoDirectory = directory;
    }

    /**
     * Opens ViewPhotoActivity at path and passes the whole list as an array.
     */
    public BiAction<List<String>, String> photoViewer = new BiAction<>(new BiConsumer<List<String>, String>() {
        @Override
        public void accept(List<String> list, String path) {
            ViewPhotoActivity.Companion.start(activity, path, list.toArray(new String[0]));
        }
    });

    /**
     * Removes the path from photoPaths, the list instance that evidencePhotos is set to.
     */
    public GuardedAction<String> removePhotoAction = new GuardedAction<>(path -> {
        if (photoPaths != null) {
            photoPaths.remove(path);
        }
    });

    /**
     * Starts ShowIchnographyActivity only when the task's remark names an attachment with a
     * non-empty file path, which is the same test that sets submitVisible.
     */
    public GuardedAction viewIchnographyAction = new GuardedAction<>(() -> {
        if (this.currentTask != null) {
            if (!TextUtils.isEmpty(currentTask.getRemark())) {
                String attachmentName = currentTask.getRemark();
                AttachmentTable record = database.queryByName(attachmentName);
                if (!(record != null &&
                        !TextUtils.isEmpty(record.getFilePath()))) {
                    return;
                }
                ShowIchnographyActivity.start(this.activity, currentTask.getId(), "verify_type");
            }
        }
    });

    /**
     * Speech recognition starts only after RECORD_AUDIO is granted; a refusal shows a toast
     * instead.
     */
    public GuardedAction recordAction = new GuardedAction<>(() -> {
        permissionHelper.request(new String[]{"android.permission.RECORD_AUDIO"})
                .subscribe(granted -> {
                    if (granted) {
                        audioRecorder.startListening();
                    } else {
                        UiUtils.showToast(activity, R.string.tip_need_record_permission);
                    }
                });
    });

    /**
     * Runs submitAction, which only type 2 tasks have.
     */
    public GuardedAction stopRecordAction = new GuardedAction<>(() -> {
        if (submitAction != null) {
            submitAction.run();
        }
    });

    /**
     * Runs saveAction, which only type 2 tasks have.
     */
    public GuardedAction cancelAction = new GuardedAction<>(() -> {
        if (saveAction != null) {
            saveAction.run();
        }
    });

    /**
     * RxPermissions emits true only when both permissions are granted, and only then does the
     * camera open.
     */
    public GuardedAction cameraAction = new GuardedAction<>(() -> {
        permissionHelper.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        photoPicker.startCamera();
                    } else {
                        UiUtils.showToast(activity, R.string.tip_need_camera_permission);
                    }
                });
    });

    /**
     * Requires loadTask to have found a task. On success the assignee id is stored through
     * setExpireTime and the name through setAttachment, then the note is saved and the screen
     * closes. A failed result or an error shows a toast and keeps the screen open, and the dialog
     * is dismissed either way.
     */
    public void assignTask(long nextAssignee, String remark) {
        UiUtils.showWaitingDialog(activity);
        long inspectListId = currentTask.getId();
        AssignTaskRequest request = new AssignTaskRequest(inspectListId, nextAssignee);
        Disposable disposable = remoteRepo.assignTask(request)
                .compose(RxSchedulers.singleIoToMain())
                .doFinally(UiUtils::dismissProgressDialog)
                .subscribe(result -> {
                    if (result.isSucceed()) {
                        currentTask.setExpireTime(nextAssignee);
                        currentTask.setAttachment(remark);
                        database.saveNote(currentTask);
                        activity.finish();
                    } else {
                        Toast.makeText(activity, "转移任务失败", Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(activity, "转移任务失败", Toast.LENGTH_SHORT).show());
        disposables.add(disposable);
    }
}
