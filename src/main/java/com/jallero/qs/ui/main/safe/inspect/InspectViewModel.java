/*
 * Backs a form that records one inspection problem, with its dates, building, problem, level,
 * responsible unit, person liable, acceptor, location, photos and voice note. Form state lives
 * partly in private fields and partly in observable fields bound to the screen. loadInspection
 * fills that state either with defaults or from a stored record, and the picker builders read
 * their option trees from DbManager. The save and submit commands validate the form, then
 * saveInspection writes photos and the record; submit also uploads the files and then the record.
 * After each save, resetForm asks whether to continue with a new record or finish the Activity.
 */
package com.jallero.qs.ui.main.safe.inspect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.Toast;

import com.d.picker.model.PickerData;
import com.d.picker.model.PickerItem;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jallero.listener.BiConsumer;
import com.jallero.listener.Consumer;
import com.jallero.listener.GuardedAction;
import com.jallero.qs.AppConstants;
import com.jallero.qs.R;
import com.jallero.qs.common.StoragePaths;
import com.jallero.qs.helper.CameraLauncher;
import com.jallero.qs.helper.UploadManager;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.basic.BasicProblemTable;
import com.jallero.qs.data.db.entity.AttachmentTable;
import com.jallero.qs.data.db.entity.DrawingTable;
import com.jallero.qs.data.db.entity.IdNameEntity;
import com.jallero.qs.data.db.entity.IdNameDescriptionTable;
import com.jallero.qs.data.db.entity.IdNameHolder;
import com.jallero.qs.data.db.entity.InspectScoreResult;
import com.jallero.qs.data.db.entity.SafeValidatePeopleTable;
import com.jallero.qs.data.ResultLiveData;
import com.jallero.qs.data.remote.gson.ai.SafeRecognize;
import com.jallero.qs.data.remote.gson.ai.VoiceMatchResponse;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.data.repository.VoiceMatchRepository;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.util.DateUtils;
import com.jallero.qs.util.FileUtils;
import com.jallero.qs.util.RxSchedulers;
import com.jallero.qs.util.UiUtils;
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity;
import com.jallero.qs.ui.task.InspectLocalArgs;
import com.jallero.qs.widget.imagedots.model.ImageDots;

import io.reactivex.Observable;

import java.io.File;

import timber.log.Timber;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class InspectViewModel {

    /**
     * Used for dialogs, toasts, string lookups, the camera, the permission requests and finish(),
     * so this object is tied to this Activity's lifetime.
     */
    private Activity activity;
    private DbManager dataStore;
    private RxPermissions permissions;
    private UploadManager uploader;


    private final VoiceMatchRepository voiceService;

    /**
     * Null means the record has not been saved yet; saveInspection then assigns a random UUID and
     * keeps it, so later saves of the same form overwrite that record.
     */
    private String inspectId;
    /**
     * Set only by loadInspection, either to the current time or to the stored value, so
     * loadInspection must run before any save.
     */
    private long createTime;
    /**
     * Zero or less fails validateForm. The constructor defaults it to three days from now, and
     * resetForm sets it back to 0.
     */
    private long integrationDate;
    private InspectLocalArgs task;
    private InspectScoreResult inspection;
    private ImageDots imageDots;
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * The value -1 in this field and the following long and float fields means "not chosen" or
     * "absent". validateForm rejects a negative buildingId or problemId, and saveInspection sets
     * the source link only when sourceId is not -1.
     */
    private long buildingId = -1;
    private long problemId = -1;
    private boolean redLine = false;
    private String voiceText = "";
    private long sourceId = -1;
    /**
     * Copied from imageDots at save time; stays -1 when no dot was placed.
     */
    private float posX = -1;
    private float posY = -1;

    /**
     * Starts true; loadInspection sets it to the inverse of the stored record's finished flag.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final ObservableField<String> createTimeText = new ObservableField<>();
    public final ObservableField<String> integrationDateText = new ObservableField<>();
    public final ObservableField<String> locationText = new ObservableField<>();
    public final ObservableField<String> problemName = new ObservableField<>();
    public final ObservableField<String> problemSupplement = new ObservableField<>();
    public final ObservableField<String> measureText = new ObservableField<>();
    public final ObservableField<String> problemLevelText = new ObservableField<>();
    public final ObservableField<String> responsibilityUnitText = new ObservableField<>();
    public final ObservableField<String> personLiableText = new ObservableField<>();
    /**
     * True only when the selected building's record has a non-empty drawing, as set in
     * setBuilding.
     */
    public final ObservableField<Boolean> buildingSelected = new ObservableField<>();
    public final ObservableField<String> accepterText = new ObservableField<>();
    public final ResultLiveData<SafeRecognize> recognizeResult = new ResultLiveData<>();

    /**
     * Opens the photo viewer on the tapped path, passing it as a one-element list of paths.
     */
    public GuardedAction<String> photoClickCommand = new GuardedAction<>(path -> ViewPhotoActivity.Companion.start(InspectViewModel.this.activity, path, new String[]{path}));
    /**
     * Changes only the backing list; removePhoto and the other mutators also republish
     * photoPathsData so observers refresh.
     */
    public GuardedAction<String> deletePhotoCommand = new GuardedAction<>(path -> {
        if (photoPaths != null) {
            photoPaths.remove(path);
        }
    });

    @SuppressLint("CheckResult")
    public GuardedAction submitCommand = new GuardedAction<>(() -> {
        if (validateForm()) {
            // 保存数据
            this.saveInspection().compose(RxSchedulers.observableIoToMain()).subscribe(result -> {
                // 上传数据
                List namesToUpload = new ArrayList<>();
                ArrayList<File> filesToUpload = new ArrayList<>();
                // Comma-separated photo names just written by buildPhotoNames during the save.
                String codes = inspection.getOwner();
                // Final callback after the record upload. Both outcomes dismiss the progress
                // dialog and offer resetForm, but only success posts an UpdateEvent on the event
                // bus.
                BiConsumer<Boolean, String> handleSubmit = (success, msg) -> {
                    UiUtils.dismissProgressDialog();
                    if (success) {
                        UiUtils.showToast(activity, R.string.tip_success_upload);
                        resetForm();
                        EventBusHolder.getDefaultBus().post(new AppEvents.UpdateEvent());
                    } else {
                        UiUtils.showToast(activity, R.string.tip_success_save_upload_fail);
                        resetForm();
                    }
                };
                // Both lists start empty, are passed here together with the names, and are then
                // used as the file and name inputs of the two uploads below.
                uploader.resolveFilePaths(codes, namesToUpload, filesToUpload);
                // When the file upload fails, the record is not uploaded. It has already been
                // saved locally, so the toast reports save success with upload failure.
                Consumer<Boolean> handleFiles = success -> {
                    if (success) {
                        uploader.uploadInspect(namesToUpload, inspection, handleSubmit);
                    } else {
                        UiUtils.showToast(activity, R.string.tip_success_save_upload_fail);
                        resetForm();
                    }
                };
                uploader.uploadFiles(activity, filesToUpload, handleFiles);
            }, error -> {
                UiUtils.dismissProgressDialog();
                Timber.e(error);
            });
        }
    });

    /**
     * Saves locally without uploading. The toast shows the string emitted by saveInspection.
     */
    public GuardedAction saveCommand = new GuardedAction<>(() -> {
        if (validateForm()) {
            saveInspection().compose(RxSchedulers.observableIoToMain()).subscribe(result -> {
                UiUtils.dismissProgressDialog();
                UiUtils.showToast(activity, result);
                resetForm();
            }, error -> {
                Timber.e(error);
                UiUtils.dismissProgressDialog();
            });
        }
    });

    /**
     * Asks for the camera and storage permissions on every tap. With both granted, the camera
     * opens only while fewer than 5 photos are attached; at 5 the tap does nothing. The captured
     * path comes back through onActivityResult.
     */
    public GuardedAction takePhotoCommand = new GuardedAction<>(() -> permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
        if (granted) {
            if (photoPaths.size() < 5) {
                this.cameraLauncher.startCamera();
            }
        } else {
            Toast.makeText(activity, R.string.tip_need_camera_permission, Toast.LENGTH_LONG).show();
        }
    }));

    /**
     * These selections stay null until set from a picker or from a loaded record, and validateForm
     * requires each of them.
     */
    private IdNameHolder responsibilityUnit;
    private IdNameDescriptionTable personLiable;
    private SafeValidatePeopleTable acceptor;
    private IdNameEntity problemLevel;

    private CameraLauncher cameraLauncher;
    /**
     * Folder for the watermarked copies made in buildPhotoNames; it must be set through
     * setPhotoDir before a new photo is saved.
     */
    private String photoDir;

    public InspectViewModel(Activity activity, DbManager dataStore, UploadManager uploader,
                            VoiceMatchRepository voiceService) {
        this.activity = activity;
        this.uploader = uploader;
        this.permissions = new RxPermissions(activity);
        this.dataStore = dataStore;
        // Fills the creation-date text with today and sets the deadline default of three days
        // ahead.
        initDefaultDates();
        buildingSelected.set(false);
        this.cameraLauncher = new CameraLauncher(activity);
        this.voiceService = voiceService;
    }

    /**
     * addPhoto and removePhoto republish the same list instance, so observers get the current list
     * contents.
     */
    public void addPhoto(String path) {
        photoPaths.add(path);
        photoPathsData.setSuccess(photoPaths);
    }

    public void removePhoto(String path) {
        photoPaths.remove(path);
        photoPathsData.setSuccess(photoPaths);
    }

    /**
     * 重置表单
     */
    private void resetForm() {
        // On confirm, only the per-problem fields are cleared. The building, location, responsible
        // unit, person liable, acceptor and createTime are kept, so the next record reuses them.
        // Clearing inspectId and inspection makes the next save create a new record with a new id.
        // Declining finishes the Activity.
        UiUtils.showConfirmDialog(activity, activity.getString(R.string.tip_continue_create), v -> {
            integrationDate = 0;
            integrationDateText.set("");
            // With a task, the problem falls back to the task's own problem instead of being
            // emptied.
            if (task != null) {
                problemId = task.getProblemId();
                problemName.set(task.getProblemName());
            } else {
                problemId = -1;
                problemName.set("");
            }
            problemSupplement.set("");
            voiceText = "";
            photoPaths.clear();
            photoPathsData.setSuccess(photoPaths);
            problemLevel = null;
            problemLevelText.set("");
            measureText.set("");
            inspectId = null;
            inspection = null;
            imageDots = null;
            posX = -1;
            posY = -1;
        }, v -> activity.finish());
    }

    /**
     * 验证表单
     */
    private boolean validateForm() {
        // Checks run in a fixed order; the first one that fails shows its toast and returns false,
        // so the user sees one message at a time.
        if (integrationDate <= 0) {
            UiUtils.showToast(activity, R.string.tip_integration_date_empty);
            return false;
        } else if (problemId < 0) {
            UiUtils.showToast(activity, R.string.tip_problem_empty);
            return false;
        }
        if (this.problemName.get() != null) {
            String problemName = this.problemName.get();
            // A problem name ending in either of these two suffixes requires a supplement text.
            // For example, a name ending in "其他" with an empty supplement is rejected.
            if ((problemName.endsWith("其他") || problemName.endsWith("其它")) && TextUtils.isEmpty(this.problemSupplement.get())) {
                UiUtils.showToast(activity, R.string.tip_write_problem_supplement);
                return false;
            }
        }
        if (buildingId < 0) {
            UiUtils.showToast(activity, R.string.tip_building_position_empty);
            return false;
        } else if (photoPaths == null || photoPaths.size() == 0) {
            UiUtils.showToast(activity, R.string.tip_scene_photo_empty);
            return false;
        } else if (problemLevel == null) {
            UiUtils.showToast(activity, R.string.tip_problem_level_empty);
            return false;
        } else if (personLiable == null) {
            UiUtils.showToast(activity, R.string.tip_person_liable_empty);
            return false;
        } else if (responsibilityUnit == null) {
            UiUtils.showToast(activity, R.string.tip_responsibility_unit_empty);
            return false;
        } else if (acceptor == null && AppConstants.RETRY_COUNT > 1) {
            UiUtils.showToast(activity, "请选择验收人");
            return false;
        }
        return true;
    }

    public ResultLiveData<List<String>> photoPathsData = new ResultLiveData<>();

    public void release() {

    }

    /**
     * An empty id starts a new record. Any other id loads that stored record and maps its fields
     * back onto the form. The args, when present, preset the problem in both cases.
     */
    public void loadInspection(String id, InspectLocalArgs args, long sourceId) {
        this.inspectId = id;
        this.task = args;
        this.sourceId = sourceId;
        if (args != null) {
            this.problemId = task.getProblemId();
            this.problemName.set(args.getProblemName());
        }
        if (TextUtils.isEmpty(id)) {
            createTime = DateUtils.getCurrentTimestamp();

            // A new record defaults the acceptor to the logged-in user when a user is stored.
            LoginEntity.UserBean userBean = UserSession.getInstance().getUser(activity);
            if (userBean != null) {
                this.acceptor = new SafeValidatePeopleTable(userBean.getId(), userBean.getRealName(), "");
                accepterText.set(userBean.getRealName());
            }
        } else {
            // The record's generic slots carry form values, and this mapping must mirror the
            // setters in saveInspection. For example, taskId holds createTime, reviewTime holds
            // buildingId, roomId holds problemId and buildingId holds the deadline.
            inspection = dataStore.getRecordByName(id);
            createTime = inspection.getTaskId();
            loading.set(!inspection.getFinished());
            imageDots = new ImageDots(inspection.getScore(), inspection.getMaxScore());
            this.buildingId = inspection.getReviewTime();
            this.problemId = inspection.getRoomId();
            this.createTimeText.set(DateUtils.formatDate(createTime));
            this.integrationDate = inspection.getBuildingId();
            this.integrationDateText.set(DateUtils.formatDate(integrationDate));
            this.problemSupplement.set(inspection.getPhotoPath());
            this.measureText.set(inspection.getCategory());
            this.locationText.set(inspection.getTitle());
            this.problemName.set(inspection.getContent());
            this.problemLevel = new IdNameEntity();
            this.problemLevel.setId(inspection.getDeadline());
            problemLevel.setName(inspection.getUsername());
            this.problemLevelText.set(inspection.getUsername());
            this.responsibilityUnit = new IdNameHolder();
            this.responsibilityUnit.setId(inspection.getStartTime());
            responsibilityUnit.setName(inspection.getName());
            this.responsibilityUnitText.set(inspection.getName());
            this.personLiable = new IdNameDescriptionTable(inspection.getEndTime(), inspection.getCode(), "");
            this.acceptor = new SafeValidatePeopleTable(inspection.getServerTime(), inspection.getLocation(), "");
            this.personLiableText.set(inspection.getCode());
            this.accepterText.set(inspection.getLocation());
            this.voiceText = inspection.getNote();
            // The owner field holds comma-separated attachment names. Each name is looked up to
            // get its file path, so "a,b" yields two photo paths in that order.
            String owners[] = inspection.getOwner().split(",");
            for (String owner : owners) {
                AttachmentTable attachmentTable = dataStore.queryByName(owner);
                photoPaths.add(attachmentTable.getFilePath());
            }
            photoPathsData.setSuccess(photoPaths);
        }
    }

    /**
     * Computes the current time plus three days, formats it as date and time, and parses it back.
     * integrationDate therefore keeps the time of day, while the text shows only the date. If
     * parsing fails, integrationDate stays 0, and validateForm rejects it until a date is set.
     */
    private void initDefaultDates() {
        String nowDate = DateUtils.formatDate(DateUtils.getCurrentTimestamp());
        createTimeText.set(nowDate);
        // 创建3天后的日历
        Long d = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(d);
        cal.add(Calendar.DAY_OF_YEAR, 3);
        // 转换为字符串
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String out = sf.format(cal.getTime());
        try {
            this.integrationDate = DateUtils.parseDateTime(out);
            String out1 = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            integrationDateText.set(out1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * The measure text, dot position and progress dialog are handled on the calling thread. The
     * database work inside the Observable runs only on subscription, on whatever scheduler the
     * caller composes.
     */
    private Observable<String> saveInspection() {
        String measure = this.measureText.get();
        if (imageDots != null) {
            posX = imageDots.getX();
            posY = imageDots.getY();
        }
        UiUtils.showProgressDialog(activity, R.string.common_saving);
        return Observable.create(e -> {
            // Keeps the id from an earlier save or a loaded record, so repeated saves of one form
            // update the same record.
            if (inspectId == null) {
                inspectId = UUID.randomUUID().toString();
            }
            if (inspection == null) {
                inspection = new InspectScoreResult(inspectId);
            }
            // The task's problem id is stored in syncTime, in addition to roomId.
            if (task != null) {
                inspection.setSyncTime(task.getProblemId());
            }
            inspection.setId(inspectId);
            inspection.setReviewTime(buildingId);
            // problemLevel and personLiable are dereferenced without null checks; validateForm has
            // already required both.
            inspection.setDeadline(problemLevel.getId());
            inspection.setUsername(problemLevel.getName());
            inspection.setRoomId(problemId);
            inspection.setTaskId(createTime);
            inspection.setPhotoPath(problemSupplement.get());
            inspection.setCategory(measure);
            inspection.setNote(voiceText);
            inspection.setScore(posX);
            inspection.setMaxScore(posY);
            inspection.setBuildingId(integrationDate);
            inspection.setTitle(locationText.get());
            inspection.setContent(problemName.get());
            if (responsibilityUnit != null) {
                inspection.setStartTime(responsibilityUnit.getId());
                inspection.setName(responsibilityUnit.getName());
            }
            inspection.setEndTime(personLiable.getId());
            inspection.setCode(personLiable.getName());
            // The level is 1 for a task-based record and 2 when a source id is given. When both
            // apply, the later assignment wins and the level is 2.
            if (task != null) {
                inspection.setLevel(1);
                inspection.setCreateTime(task.getSpecialInspectId());
            }
            if (sourceId != -1) {
                inspection.setLevel(2);
                inspection.setUpdateTime(sourceId);
            }
            if (acceptor != null) {
                inspection.setServerTime(acceptor.getId());
                inspection.setLocation(acceptor.getUsername());
            }
            // Photo files are copied, renamed and registered here, inside the Observable, so this
            // file work runs on the subscribing scheduler too.
            String photoName = buildPhotoNames();
            inspection.setOwner(photoName);
            // 保存到数据库
            dataStore.saveRecord(inspection);
            e.onNext(activity.getString(R.string.common_saved));
        });
    }

    /**
     * Paths already under the work directory's inspectImage folder are kept by file name alone.
     * Any other path is watermarked into photoDir, renamed to its MD5, and registered as an
     * attachment row. For example, one kept file "abc" plus one new photo gives "abc,<md5 of new
     * file>".
     */
    private String buildPhotoNames() {
        StringBuilder photoNameBuilder = new StringBuilder();
        StringBuilder photoPathBuilder = new StringBuilder();
        photoPathBuilder.append(StoragePaths.workDir).append(File.separator).append("inspectImage");
        // Creates the inspectImage folder when missing; the result of mkdirs is not checked.
        new File(photoPathBuilder.toString()).mkdirs();
        for (String path : photoPaths) {
            if (path.startsWith(photoPathBuilder.toString())) {
                photoNameBuilder.append(path.substring(path.lastIndexOf(File.separator) + 1)).append(",");
            } else {
                File photoFile = FileUtils.saveWatermarkedImage(activity, path, photoDir);
                String md5 = FileUtils.calculateMd5(photoFile);
                String newPath = FileUtils.renameFile(photoFile.getPath(), md5);
                // Removes the watermarked file under its old name if it still exists after the
                // rename.
                if (photoFile.exists()) {
                    photoFile.delete();
                }
                photoNameBuilder.append(md5).append(",");
                // 保存到数据库
                dataStore.insertRecord(md5, newPath, 1);
            }
        }
        // Drops the trailing comma; an empty photo list returns an empty string.
        int len = photoNameBuilder.length();
        if (len > 0) {
            photoNameBuilder.deleteCharAt(len - 1);
        }
        return photoNameBuilder.toString();
    }

    public void setImageDots(ImageDots dots) {
        this.imageDots = dots;
    }

    /**
     * Builds a picker of up to four levels. Roots are the records with parent id -1, and each
     * deeper level is found by looking up the item ids of the level above.
     */
    public PickerData buildCheckpointPicker() {
        PickerData pickerData = new PickerData();
        pickerData.setTitle(activity.getString(R.string.tip_choose_checkpoint));
        PickerItem[] checkpointOptions = toCheckpointOptions(dataStore.listRecordsById(-1));
        pickerData.setItems(checkpointOptions);
        if (checkpointOptions != null && checkpointOptions.length > 0) {
            HashMap<PickerItem, PickerItem[]> checkpointChildMap = buildCheckpointChildMap(checkpointOptions);
            pickerData.setSecondLevels(checkpointChildMap);
            if (checkpointChildMap != null) {
                HashMap<PickerItem, PickerItem[]> thirdChildMap = buildNextCheckpointMap(checkpointChildMap);
                pickerData.setThirdLevels(thirdChildMap);
                if (thirdChildMap != null) {
                    HashMap<PickerItem, PickerItem[]> forthChildMap = buildNextCheckpointMap(thirdChildMap);
                    pickerData.setFourthLevels(forthChildMap);
                }
            }
        }
        return pickerData;
    }

    /**
     * Each item id is used as the parent id for the next lookup; an item with no children maps to
     * an empty array.
     */
    public HashMap<PickerItem, PickerItem[]> buildCheckpointChildMap(PickerItem[] checkpointOptions) {
        HashMap<PickerItem, PickerItem[]> secondLevels = new HashMap<>(checkpointOptions.length);
        for (PickerItem data : checkpointOptions) {
            secondLevels.put(data, toCheckpointOptions(dataStore.listRecordsById(data.getItemId())));
        }
        return secondLevels;
    }

    public HashMap<PickerItem, PickerItem[]> buildCheckpointChildMapFromList(List<PickerItem> datas) {
        HashMap<PickerItem, PickerItem[]> secondLevels = new HashMap<>(datas.size());
        for (PickerItem data : datas) {
            secondLevels.put(data, toCheckpointOptions(dataStore.listRecordsById(data.getItemId())));
        }
        return secondLevels;
    }

    /**
     * Merges the children of every parent into one list, so the returned map is keyed by all items
     * of the next level, whichever branch they belong to.
     */
    public HashMap<PickerItem, PickerItem[]> buildNextCheckpointMap(HashMap<PickerItem, PickerItem[]> source) {
        Collection<PickerItem[]> childData = source.values();
        List<PickerItem> datas = new ArrayList<>();
        for (PickerItem[] data : childData) {
            for (PickerItem d1 : data) {
                datas.add(d1);
            }
        }
        return buildCheckpointChildMapFromList(datas);
    }

    private PickerItem[] toCheckpointOptions(List<DrawingTable> checkpoints) {
        PickerItem[] pickerItems = new PickerItem[checkpoints.size()];
        for (int i = 0; i < checkpoints.size(); i++) {
            pickerItems[i] = toCheckpointOption(checkpoints.get(i));
        }
        return pickerItems;
    }

    private PickerItem toCheckpointOption(DrawingTable checkpoint) {
        PickerItem pickerItem = new PickerItem();
        pickerItem.setItemId(checkpoint.getId());
        pickerItem.setName(checkpoint.getName());
        return pickerItem;
    }

    /**
     * Builds a single-level list of everyone available as person liable.
     */
    public PickerData buildPersonLiablePicker() {
        PickerData pickerData = new PickerData();
        pickerData.setTitle(activity.getString(R.string.tip_choose_person_liable));
        PickerItem[] pickerItems = toPersonLiableOptions(dataStore.listSummaries());
        pickerData.setItems(pickerItems);
        return pickerData;
    }

    /**
     * Shows the name and description joined by " - ". The tag keeps the source entity so the
     * chosen item can be turned back into a person.
     */
    private PickerItem[] toPersonLiableOptions(List<IdNameDescriptionTable> people) {
        PickerItem[] pickerItems = new PickerItem[people.size()];
        for (int i = 0; i < people.size(); i++) {
            IdNameDescriptionTable person = people.get(i);
            PickerItem pickerItem = new PickerItem();
            pickerItem.setItemId(person.getId());
            pickerItem.setName(person.getName() + " - " + person.getDescription());
            pickerItem.setTag(person);
            pickerItems[i] = pickerItem;
        }
        return pickerItems;
    }

    public PickerData buildAcceptorPicker() {
        PickerData pickerData = new PickerData();
        pickerData.setTitle(activity.getString(R.string.tip_choose_acceptor));
        PickerItem[] pickerItems = toAcceptorOptions(dataStore.listWorkRecords());
        pickerData.setItems(pickerItems);
        return pickerData;
    }

    /**
     * The post is appended only when it is non-empty; for example, "Li - Safety officer", or just
     * "Li".
     */
    private PickerItem[] toAcceptorOptions(List<SafeValidatePeopleTable> people) {
        PickerItem[] pickerItems = new PickerItem[people.size()];
        for (int i = 0; i < people.size(); i++) {
            SafeValidatePeopleTable person = people.get(i);
            PickerItem pickerItem = new PickerItem();
            pickerItem.setItemId(person.getId());
            if (!TextUtils.isEmpty(person.getPost())) {
                pickerItem.setName(person.getUsername() + " - " + person.getPost());
            } else {
                pickerItem.setName(person.getUsername());
            }
            pickerItem.setTag(person);
            pickerItems[i] = pickerItem;
        }
        return pickerItems;
    }

    public PickerData buildResponsibilityUnitPicker() {
        PickerData pickerData = new PickerData();
        pickerData.setTitle(activity.getString(R.string.tip_choose_responsibility_unit));
        PickerItem[] pickerItems = toResponsibilityUnitOptions(dataStore.listLogs());
        pickerData.setItems(pickerItems);
        return pickerData;
    }

    /**
     * Unlike the person options, these carry no tag; only the id and the name are set.
     */
    private PickerItem[] toResponsibilityUnitOptions(List<IdNameHolder> units) {
        PickerItem[] pickerItems = new PickerItem[units.size()];
        for (int i = 0; i < units.size(); i++) {
            IdNameHolder unit = units.get(i);
            PickerItem pickerItem = new PickerItem();
            pickerItem.setItemId(unit.getId());
            pickerItem.setName(unit.getName());
            pickerItems[i] = pickerItem;
        }
        return pickerItems;
    }

    /**
     * With a task, the only root is that task's problem. Without one, the roots are the problems
     * with parent -1, and when any type-3 problems exist a synthetic entry with id 0 is put first
     * to group them.
     */
    public PickerData buildProblemPicker(InspectLocalArgs task) {
        PickerData pickerData = new PickerData();
        pickerData.setTitle(activity.getString(R.string.tip_choose_safe_problem));
        List<BasicProblemTable> dataList = dataStore.listItemsById(-1);
        if (task != null) {
            // Discards the root list just read, since the task narrows the choice to one problem.
            dataList.clear();
            BasicProblemTable data = dataStore.getItemById(task.getProblemId());
            dataList.add(data);
        } else {
            List<BasicProblemTable> redLines = dataStore.listItemsByType(3);
            if (redLines != null && !redLines.isEmpty()) {
                dataList.add(0, new BasicProblemTable(0, "红线问题", -1, 1, 3));
            }
        }
        PickerItem[] pickerItems = toProblemOptions(dataList);
        pickerData.setItems(pickerItems);
        if (pickerItems != null && pickerItems.length > 0) {
            HashMap<PickerItem, PickerItem[]> secondLevel = buildProblemChildMap(pickerItems);
            pickerData.setSecondLevels(secondLevel);
            if (secondLevel != null) {
                HashMap<PickerItem, PickerItem[]> thirdLevel = buildNextProblemMap(secondLevel);
                pickerData.setThirdLevels(thirdLevel);
                if (thirdLevel != null) {
                    HashMap<PickerItem, PickerItem[]> fourthLevel = buildNextProblemMap(thirdLevel);
                    pickerData.setFourthLevels(fourthLevel);
                }
            }
        }
        return pickerData;
    }

    private PickerItem[] toProblemOptions(List<BasicProblemTable> safeProblemTables) {
        PickerItem[] pickerItems = new PickerItem[safeProblemTables.size()];
        for (int i = 0; i < safeProblemTables.size(); i++) {
            pickerItems[i] = toProblemOption(safeProblemTables.get(i));
        }
        return pickerItems;
    }

    private PickerItem toProblemOption(BasicProblemTable safeProblemTable) {
        PickerItem pickerItem = new PickerItem();
        pickerItem.setItemId(safeProblemTable.getId());
        pickerItem.setName(safeProblemTable.getName());
        return pickerItem;
    }

    /**
     * The synthetic id 0 lists type-3 problems instead of children by parent. Deeper levels built
     * from a list always use the parent-id lookup.
     */
    public HashMap<PickerItem, PickerItem[]> buildProblemChildMap(PickerItem[] datas) {
        HashMap<PickerItem, PickerItem[]> secondLevels = new HashMap<>(datas.length);
        for (PickerItem data : datas) {
            List<BasicProblemTable> dataList;
            if (data.getItemId() == 0) {
                dataList = dataStore.listItemsByType(3);
            } else {
                dataList = dataStore.listItemsById(data.getItemId());
            }
            PickerItem[] children = toProblemOptions(dataList);
            secondLevels.put(data, children);
        }
        return secondLevels;
    }

    public HashMap<PickerItem, PickerItem[]> buildProblemChildMapFromList(List<PickerItem> datas) {
        HashMap<PickerItem, PickerItem[]> secondLevels = new HashMap<>(datas.size());
        for (PickerItem data : datas) {
            List<BasicProblemTable> dataList = dataStore.listItemsById(data.getItemId());
            PickerItem[] children = toProblemOptions(dataList);
            secondLevels.put(data, children);
        }
        return secondLevels;
    }

    public HashMap<PickerItem, PickerItem[]> buildNextProblemMap(HashMap<PickerItem, PickerItem[]> source) {
        Collection<PickerItem[]> childData = source.values();
        List<PickerItem> datas = new ArrayList<>();
        for (PickerItem[] data : childData) {
            for (PickerItem d1 : data) {
                datas.add(d1);
            }
        }
        return buildProblemChildMapFromList(datas);
    }

    public void setBuilding(long buildingId) {
        this.buildingId = buildingId;
        // The building record is looked up again to decide whether a drawing is available for
        // placing a dot.
        if (TextUtils.isEmpty(dataStore.getRecordById(buildingId).getDrawing())) {
            this.buildingSelected.set(false);
        } else {
            this.buildingSelected.set(true);
        }
    }

    /**
     * A problem with a positive safe level also sets the problem level, taken from the role with
     * that id. A safe level of 3 marks the problem as red-line. When the problem is not found,
     * both the level and redLine keep their previous values.
     */
    public void setProblem(long problemId) {
        this.problemId = problemId;
        BasicProblemTable safeProblemTable = dataStore.getItemById(problemId);
        if (safeProblemTable != null && safeProblemTable.getSafeLevel() > 0) {
            IdNameEntity role = dataStore.getRoleById(safeProblemTable.getSafeLevel());
            setProblemLevel(role);
        }
        if (safeProblemTable != null) {
            this.redLine = safeProblemTable.getSafeLevel() == 3;
        }
    }

    public boolean isRedLine() {
        return redLine;
    }

    public void setProblemLevel(IdNameEntity problemLevel) {
        this.problemLevel = problemLevel;
        this.problemLevelText.set(problemLevel.getName());
        // Notifies even when the new text equals the old one, so bound views refresh anyway.
        problemLevelText.notifyChange();
    }

    public void setResponsibilityUnit(IdNameHolder responsibilityUnit) {
        this.responsibilityUnit = responsibilityUnit;
        this.responsibilityUnitText.set(responsibilityUnit.getName());
    }

    public void setPersonLiable(IdNameDescriptionTable personLiable) {
        this.personLiable = personLiable;
        personLiableText.set(personLiable.getName());
    }

    public void setAcceptor(SafeValidatePeopleTable acceptor) {
        this.acceptor = acceptor;
        accepterText.set(acceptor.getUsername());
    }

    /**
     * Adds any non-empty path from the camera result. The five-photo limit is checked only before
     * the camera is launched.
     */
    public void onActivityResult(int reqCode, Intent data) {
        String path = cameraLauncher.getResultPath(reqCode, data);
        if (!TextUtils.isEmpty(path)) {
            photoPaths.add(path);
            photoPathsData.setSuccess(photoPaths);
        }
    }

    /**
     * Changes only the value; integrationDateText is left for the caller to update.
     */
    public void setIntegrationDate(long integrationDate) {
        this.integrationDate = integrationDate;
    }

    public void setPhotoDir(String photoDir) {
        this.photoDir = photoDir;
    }

    public void setLocation(String location) {
        locationText.set(location);
    }

    public final ResultLiveData<VoiceMatchResponse> voiceMatchResult = new ResultLiveData<>();

    /**
     * Ignored while an earlier match is still loading. Otherwise the raw text is stored as the
     * record's note before matching, and the outcome is published through voiceMatchResult.
     */
    @SuppressLint("CheckResult")
    public void recognizeVoice(String resultText) {
        if (voiceMatchResult.isLoading()) {
            return;
        }
        voiceText = resultText;
        voiceMatchResult.setLoading();
        voiceService.matchVoice(resultText).subscribe(VoiceMatchSuccessConsumer.create(this.voiceMatchResult),
                VoiceMatchErrorConsumer.create(this.voiceMatchResult));
    }
}
