package com.jallero.qs.ui.main.safe.validate;

import android.binding.k;
import android.binding.l;
import android.app.Activity;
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

import d.a.b.b_2;
import d.a.o;
import d.a.r;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one task from the local database into bindable fields. It also saves and uploads the
 * verification and reassigns the task through the API.
 */
public class EditVerifyPresenter {

    private b_2 disposables = new b_2();
    private Activity activity;
    private DbManager database;
    private ApiService remoteRepo;
    private UploadManager assignRepo;
    private Action saveAction;
    private Action submitAction;

    private SpeechRecognitionHelper audioRecorder;
    private Consumer<ArrayList<String>> photoCallback;
    private com.b.a.b_2 permissionHelper;
    private CameraLauncher photoPicker;
    private InspectScoreItem currentTask;
    private ArrayList<String> photoPaths = new ArrayList<>();
    private String photoDirectory;

    public GuardedAction<String> uploadCallback;
    public final l<String> planName = new l<>();
    public final l<String> startDate = new l<>();
    public final l<String> location = new l<>();
    public final l<String> reportNo = new l<>();
    public final l<String> reporter = new l<>();
    public final l<String> taskTitle = new l<>();
    public final l<String> checkerName = new l<>();
    public final l<String> reasonText = new l<>();
    public final l<String> description = new l<>();
    public final l<String> taskName = new l<>();
    public final l<String> statusText = new l<>();
    public final l<Integer> score = new l<>();
    public final l<ArrayList<String>> photoList = new l<>();
    public final l<ArrayList<String>> reviewPhotos = new l<>();
    public final l<ArrayList<String>> evidencePhotos = new l<>();
    public final l<String> address = new l<>();
    public final l<String> remarkText = new l<>();
    public final l<Boolean> resultValid = new l<>(true);
    public final l<String> descriptionHint = new l<>("");
    public final l<Boolean> hasRemark = new l<>();
    public final l<Boolean> editable = new l<>();
    public final l<Boolean> assignVisible = new l<>();
    public final l<Boolean> submitVisible = new l<>();
    public final l<Integer> statusCode = new l<>();
    public final l<String> assignedTo = new l<>();
    public final k photoToggle = new k(true);

    public EditVerifyPresenter(Activity activity, DbManager dbManager, UploadManager uploader, ApiService remoteRepo) {
        assignRepo = uploader;
        this.activity = activity;
        this.database = dbManager;
        initRecorder(activity);
        permissionHelper = new com.b.a.b_2(activity);
        photoPicker = new CameraLauncher(activity);
        this.remoteRepo = remoteRepo;
    }

    public void addPhoto(String photoPath) {
        photoPaths.add(photoPath);
        evidencePhotos.a(photoPaths);
        evidencePhotos.a();
    }

    /**
     * Null recognition results are ignored, and a null description is replaced rather than
     * concatenated.
     */
    private void initRecorder(Activity activity) {
        audioRecorder = new SpeechRecognitionHelper(activity);
        // 识别结果追加到已有描述之后
        audioRecorder.setResultCallback(text -> {
            if (text != null) {
                if (description.b() != null) {
                    text = description.b() + text;
                }
                description.a(text);
            }
        });
    }

    /**
     * Returns the task title, or "" when no task has this id. Status 2 prepares the verification
     * form with save and submit actions, and status 3 shows the assignment fields. Any other
     * status finishes the activity, but the title is still returned.
     */
    public String loadTask(long id, boolean editable) {
        photoToggle.a(editable);
        String result = "";
        currentTask = database.getNoteById(id);
        if (currentTask == null) return result;
        taskName.a(currentTask.getTaskName());
        planName.a(currentTask.getPlanName());
        taskTitle.a(currentTask.getTitle());
        String attachmentName = currentTask.getIchnographyUuid();
        AttachmentTable record = database.queryByName(attachmentName);
        // Submit is shown only when the ichnography attachment has a stored local file path.
        if (record != null && !TextUtils.isEmpty(record.getFilePath())) {
            submitVisible.a(true);
        } else {
            submitVisible.a(false);
        }
        checkerName.a(currentTask.getCheckerName());
        if (!TextUtils.isEmpty(currentTask.getReason())) {
            hasRemark.a(true);
            reasonText.a(currentTask.getReason());
        } else {
            hasRemark.a(false);
        }
        ArrayList<String> photoNames = parseNameList(currentTask.getPhotos());
        photoList.a(photoNames);
        long startTime = currentTask.getStartTime();
        // A start time earlier than now sets statusCode to 3. Otherwise statusCode keeps its
        // previous value.
        if (startTime < DateUtils.getCurrentTimestamp()) {
            statusCode.a(3);
        }
        startDate.a(DateUtils.formatDate(startTime));
        statusText.a(currentTask.getStatusText());
        score.a(currentTask.getScore());
        address.a(currentTask.getAddress());
        remarkText.a(currentTask.getRemark());
        location.a(currentTask.getLocation());
        switch (currentTask.getStatus()) {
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

    /**
     * When a local visit record exists, its description, photos and result flag are restored. This
     * is the only place saveAction and submitAction are set.
     */
    private void fillVerifyFields(boolean editable) {
        this.editable.a(true);
        descriptionHint.a(activity.getString(R.string.description));
        ArrayList<String> reviewNames = parseNameList(currentTask.getReviewPhotos());
        reviewPhotos.a(reviewNames);
        reportNo.a(currentTask.getReportNo());

        LocalInspectInfoTable visitRecord = database.getVisitById(currentTask.getId());
        if (visitRecord != null) {
            description.a(visitRecord.getSignature());
            photoPaths = parseNameList(visitRecord.getTitle());
            evidencePhotos.a(photoPaths);
            resultValid.a(visitRecord.isSynced());
        }
        photoCallback = paths -> {
            evidencePhotos.a(photoPaths);
            evidencePhotos.a();
        };
        assignedTo.a(currentTask.getAssignedTo());
        saveAction = () -> submitSave();
        submitAction = () -> submitUpload();
    }

    /**
     * Evidence photos come from the task itself, and the result flag is forced to true. No save or
     * submit action is set here.
     */
    private void fillAssignedFields() {
        this.editable.a(true);
        assignVisible.a(true);
        ArrayList<String> reviewNames = parseNameList(currentTask.getReviewPhotos());
        reviewPhotos.a(reviewNames);
        reporter.a(currentTask.getReporter());
        description.a(currentTask.getReporter());
        photoPaths = parseNameList(currentTask.getEvidencePhotos());
        evidencePhotos.a(photoPaths);
        resultValid.a(true);
        assignedTo.a(currentTask.getAssignedTo());
    }

    /**
     * 本地存储
     */
    private void submitSave() {
        // Checks run in order: at least one photo, then a result flag, then a non-empty
        // description. The first failing check shows its toast and nothing is saved.
        if (photoPaths == null || photoPaths.size() == 0) {
            UiUtils.showToast(activity, R.string.tip_scene_photo_empty);
        } else if (resultValid.b() == null) {
            UiUtils.showToast(activity, R.string.tip_verify_result_empty);
        } else if (TextUtils.isEmpty(description.b())) {
            UiUtils.showToast(activity, R.string.verify_description_empty);
        } else {
            UiUtils.showProgressDialog(activity, R.string.common_saving);
            buildSaveObservable(currentTask)
                    .a(RxSchedulers.observableIoToMain())
                    .e(record -> {
                        UiUtils.dismissProgressDialog();
                        UiUtils.showToast(activity, R.string.common_saved);
                        EventBusHolder.getDefaultBus().c(new AppEvents.ExitEvent());
                        activity.finish();
                    });
        }
    }

    /**
     * 提交审核
     */
    private void submitUpload() {
        // Uses the same checks as saving. The upload only starts after the local save has emitted
        // its record, so a failed upload still leaves the record stored.
        if (photoPaths == null || photoPaths.size() == 0) {
            UiUtils.showToast(activity, R.string.tip_scene_photo_empty);
        } else if (resultValid.b() == null) {
            UiUtils.showToast(activity, R.string.tip_verify_result_empty);
        } else if (TextUtils.isEmpty(description.b())) {
            UiUtils.showToast(activity, R.string.verify_description_empty);
        } else {
            UiUtils.showProgressDialog(activity, R.string.common_saving);
            buildSaveObservable(currentTask)
                    .a(RxSchedulers.observableIoToMain())
                    .e(record -> {
                        EventBusHolder.getDefaultBus().c(new AppEvents.ExitEvent());
                        // The record title holds the comma-joined photo names. Both lists start
                        // empty and are read after resolveFilePaths returns.
                        String recordTitle = record.getTitle();
                        List<String> fileUUids = new ArrayList<>();
                        ArrayList<File> fileList = new ArrayList<>();
                        // Runs after the verify upload and finishes the activity on both success
                        // and failure.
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
                        assignRepo.resolveFilePaths(recordTitle, fileUUids, fileList);
                        // Files go up first. The verify record is sent only when uploadFiles
                        // reports success.
                        Consumer<Boolean> callback = (Consumer<Boolean>) success -> {
                            if (success) {
                                assignRepo.uploadVerify(fileUUids, record, uploadCallback);
                            } else {
                                UiUtils.showToast(activity, R.string.tip_success_save_upload_fail);
                                activity.finish();
                            }
                        };
                        assignRepo.uploadFiles(activity, fileList, callback);

                    });
        }
    }

    /**
     * The record is built and saved when the observable is subscribed, not when this method is
     * called. It is emitted only after saveVisit returns.
     */
    private o<LocalInspectInfoTable> buildSaveObservable(InspectScoreItem currentTask) {
        return o.a((r<LocalInspectInfoTable>) e -> {
            LocalInspectInfoTable record = new LocalInspectInfoTable();
            record.setSignature(description.b());
            // Title holds the photo names, signature the description, uuid the task title, and
            // synced the result flag.
            record.setTitle(buildPhotoPaths());
            record.setDeleted(false);
            record.setRecordId(currentTask.getId());
            record.setUuid(currentTask.getTitle());
            record.setRemark(currentTask.getCheckerName());
            record.setCreateDate(DateUtils.getCurrentTimestamp());
            record.setSynced(resultValid.b());
            database.saveVisit(record);
            e.a(record);
        });
    }

    /**
     * Joins photo names with commas and no trailing comma. Paths already under inspectImage keep
     * their file name, so ".../inspectImage/x.jpg" gives "x.jpg". Paths starting with "http" are
     * left out. Any other path is watermarked, renamed to its MD5 and registered as an attachment.
     */
    private String buildPhotoPaths() {
        StringBuilder uuids = new StringBuilder();
        final StringBuilder inspectPath = new StringBuilder();
        inspectPath.append(StoragePaths.ROOT_DIR).append(File.separator).append("inspectImage");
        File inspectImageFile = new File(inspectPath.toString());
        // Creates inspectImage if missing; the return value of mkdirs is not checked.
        inspectImageFile.mkdirs();
        for (String path : photoPaths) {
            if (path.startsWith(inspectPath.toString())) {
                uuids.append(path.substring(path.lastIndexOf(File.separator) + 1)).append(",");
            } else if (!path.startsWith("http")) {
                File newFile = FileUtils.saveWatermarkedImage(activity, path, photoDirectory);
                String uuid = FileUtils.calculateMd5(newFile);
                String newPath = FileUtils.renameFile(newFile.getPath(), uuid);
                // Removes the watermarked file under its old name if renaming left it in place.
                if (newFile.exists()) {
                    newFile.delete();
                }
                uuids.append(uuid).append(",");
                database.insertRecord(uuid, newPath, 1);
            }
        }
        // Drops the trailing comma, so "a,b," becomes "a,b".
        int length = uuids.length();
        if (length > 0) {
            uuids.deleteCharAt(length - 1);
        }
        return uuids.toString();
    }

    /**
     * Maps each comma-separated name to its stored file path. Names without an attachment row are
     * skipped, so the result can be shorter than the input.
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
     * Empty camera results are ignored. The evidence list is only republished once
     * fillVerifyFields has set photoCallback.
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
     * Returns null when no people are stored, and the activity turns that into a toast.
     */
    public com.d.a.b.b_2 buildPersonPicker() {
        com.d.a.b.b_2 data = new com.d.a.b.b_2();
        data.a(activity.getString(R.string.tip_choose_person_liable));
        List<IdNameDescriptionTable> list = database.listSummaries();
        if (list == null || list.isEmpty()) {
            return null;
        }
        data.a(buildPersonArray(list));
        return data;
    }

    /**
     * Builds one picker entry per stored person, in list order, each carrying that person's id and
     * name.
     */
    private com.d.a.b.a_2[] buildPersonArray(List<IdNameDescriptionTable> list) {
        com.d.a.b.a_2[] array = new com.d.a.b.a_2[list.size()];
        for (int i = 0; i < list.size(); i++) {
            IdNameDescriptionTable item = list.get(i);
            com.d.a.b.a_2 pickerItem = new com.d.a.b.a_2();
            pickerItem.a(item.getId());
            pickerItem.a(item.getName());
            array[i] = pickerItem;
        }
        return array;
    }

    /**
     * Cancels pending reassign requests and clears the camera output file. The activity calls this
     * from onDestroy.
     */
    public void release() {
        disposables.c();
        photoPicker.clearOutputFile();
    }

    public void setPhotoDirectory(String directory) {
        this.photoDirectory = directory;
    }

    public BiAction<List<String>, String> photoViewer = new BiAction<>(new BiConsumer<List<String>, String>() {
        @Override
        public void accept(List<String> list, String path) {
            ViewPhotoActivity.Companion.start(activity, path, list.toArray(new String[0]));
        }
    });

    /**
     * Removes the first matching path from photoPaths.
     */
    public GuardedAction<String> removePhotoAction = new GuardedAction<>(path -> {
        if (photoPaths != null) {
            photoPaths.remove(path);
        }
    });

    /**
     * Opens the viewer only when the task names an ichnography that has a stored local file.
     * Otherwise it does nothing.
     */
    public GuardedAction viewIchnographyAction = new GuardedAction<>(() -> {
        if (this.currentTask != null) {
            if (!TextUtils.isEmpty(currentTask.getIchnographyUuid())) {
                String attachmentName = currentTask.getIchnographyUuid();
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
     * Listening starts only with audio permission. Recognised text is appended to the description
     * by the callback in initRecorder.
     */
    public GuardedAction recordAction = new GuardedAction<>(() -> {
        permissionHelper.b(new String[]{"android.permission.RECORD_AUDIO"})
                .a((d.a.d.e_2<Boolean>) granted -> {
                    if (granted) {
                        audioRecorder.startListening();
                    } else {
                        UiUtils.showToast(activity, R.string.tip_need_record_permission);
                    }
                });
    });

    /**
     * Runs submitAction, which only status-2 tasks set. For other statuses it does nothing.
     */
    public GuardedAction stopRecordAction = new GuardedAction<>(() -> {
        if (submitAction != null) {
            submitAction.run();
        }
    });

    /**
     * Runs saveAction, which only status-2 tasks set. For other statuses it does nothing.
     */
    public GuardedAction cancelAction = new GuardedAction<>(() -> {
        if (saveAction != null) {
            saveAction.run();
        }
    });

    /**
     * The camera needs both camera and storage permission. The captured photo comes back through
     * onPhotoResult.
     */
    public GuardedAction cameraAction = new GuardedAction<>(() -> {
        permissionHelper.b("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .a((d.a.d.e_2<Boolean>) granted -> {
                    if (granted) {
                        photoPicker.startCamera();
                    } else {
                        UiUtils.showToast(activity, R.string.tip_need_camera_permission);
                    }
                });
    });

    /**
     * On success the task is updated, saved locally and the screen closes. On failure or error a
     * toast shows and the local task is left unchanged. The subscription is kept in disposables so
     * release cancels it.
     */
    public void assignTask(long nextAssignee, String remark) {
        UiUtils.showWaitingDialog(activity);
        long inspectListId = currentTask.getId();
        AssignTaskRequest request = new AssignTaskRequest(inspectListId, nextAssignee);
        d.a.b.c_2 disposable = remoteRepo.assignTask(request)
                .a(RxSchedulers.observableIoToMain())
                .a((d.a.d.a_2) UiUtils::dismissProgressDialog)
                .a((d.a.d.e_2<Response>) result -> {
                    if (result.isSucceed()) {
                        currentTask.setExpireTime(nextAssignee);
                        currentTask.setAttachment(remark);
                        database.saveNote(currentTask);
                        activity.finish();
                    } else {
                        Toast.makeText(activity, "转移任务失败", Toast.LENGTH_SHORT).show();
                    }
                }, (d.a.d.e_2<Throwable>) e -> Toast.makeText(activity, "转移任务失败", Toast.LENGTH_SHORT).show());
        disposables.a(disposable);
    }
}
