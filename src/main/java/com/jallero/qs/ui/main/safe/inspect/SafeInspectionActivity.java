/*
 * Form for creating or editing one safety inspection. The static start methods choose the mode
 * through extras: an inspect id to edit, problem arguments, an initial image path, or a check task
 * id. onCreate binds the injected view model, then builds the pickers and the date dialog before
 * createModule wires clicks to them. It then asks the view model to load the inspection and
 * observes the photo list and the voice-match results. Each picker selection is pushed to a view
 * model setter and mirrored into a text view. Choosing a building can open the drawing screen for
 * marking, and its result returns through onActivityResult. onDestroy releases the view model and
 * stops location updates.
 */
package com.jallero.qs.ui.main.safe.inspect;

import com.d.picker.PickerWindow;
import com.d.picker.listener.PickerListener;
import com.d.picker.model.PickerData;
import com.d.picker.model.PickerItem;
import com.tbruyelle.rxpermissions2.RxPermissions;
import guide.view.core.shape.ShapeType;
import guide.view.core.view.MaterialIntroView;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.jallero.qs.AppConstants;
import com.jallero.qs.R;
import com.jallero.qs.data.Failure;
import com.jallero.qs.data.Loading;
import com.jallero.qs.data.Success;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.IdNameDescriptionTable;
import com.jallero.qs.data.db.entity.IdNameEntity;
import com.jallero.qs.data.db.entity.IdNameHolder;
import com.jallero.qs.data.db.entity.SafeValidatePeopleTable;
import com.jallero.qs.data.remote.gson.ai.VoiceMatchResponse;
import com.jallero.qs.databinding.SafeInspectionBinding;
import com.jallero.qs.ui.Ichnography.edit.IchnographyActivity;
import com.jallero.qs.ui.base.BaseActivity;
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity;
import com.jallero.qs.ui.task.InspectLocalArgs;
import com.jallero.qs.util.DateUtils;
import com.jallero.qs.util.UiUtils;
import com.jallero.qs.location.LocationObservables;
import com.jallero.qs.helper.speech.SpeechInput;
import com.jallero.qs.widget.DateTimePickerDialog;
import com.jallero.qs.widget.imagedots.model.MarkPoint;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SafeInspectionActivity extends BaseActivity {
    private SafeInspectionBinding binding;
    InspectViewModel viewModel;
    private String inspectId;
    /**
     * Each picker window is built from PickerData supplied by the view model. All must exist
     * before createModule's click listeners call show on them.
     */
    private PickerWindow problemPicker, unitPicker, inspectorPicker, workerPicker, personnelPicker;
    /**
     * Holds the last mark point returned by the drawing screen under request code 1001.
     */
    private MarkPoint imageDot;

    /**
     * Stays null until location permission is granted. onDestroy checks for null before disposing.
     */
    private Disposable locationSubscription = null;
    /**
     * Created at the start of onCreate, before the mic button can trigger listen.
     */
    private SpeechInput locator;

    /**
     * Built in initDatePicker and shown by the date layout click.
     */
    private DateTimePickerDialog datePicker;

    //默认添加检查
    public static void start(Context context) {
        // Delegates with nulls down to startWithProblemAndImage. Every new-inspection launch
        // therefore carries both extras, possibly null.
        startWithProblem(context, null);
    }

    //依据隐患点创建检查
    public static void startWithProblem(Context context, InspectLocalArgs inspectLocalArgs) {
        startWithProblemAndImage(context, inspectLocalArgs, null);
    }

    public static void startWithProblemAndImage(Context context, InspectLocalArgs inspectLocalArgs, String imagePath) {
        Intent intent = new Intent(context, SafeInspectionActivity.class);
        intent.putExtra("EXTRA_SPECIAL_PROBLEM", inspectLocalArgs);
        intent.putExtra("EXTRA_IMAGE_PATH", imagePath);
        context.startActivity(intent);
    }

    /**
     * Edit launch: passes the stored inspection id and no image path, so onCreate adds no extra
     * photo.
     */
    public static void startForInspect(Context context, String inpsectId) {
        startForInspectWithProblem(context, inpsectId, null);
    }

    public static void startForInspectWithProblem(Context context, String inpsectId, InspectLocalArgs inspectLocalArgs) {
        Intent intent = new Intent(context, SafeInspectionActivity.class);
        intent.putExtra("EXTRA_INSPECT_ID", inpsectId);
        intent.putExtra("EXTRA_SPECIAL_PROBLEM", inspectLocalArgs);

        context.startActivity(intent);
    }

    /**
     * Only this launch puts the check task id. Every other launch leaves it absent, so onCreate
     * reads the default -1.
     */
    public static void startForCheckTask(Context context, long checkTaskId) {
        Intent intent = new Intent(context, SafeInspectionActivity.class);
        intent.putExtra("EXTRA_CHECK_TASK_ID", checkTaskId);

        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        buildComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locator = new SpeechInput(this);
        // Null for every launch except the edit starters.
        inspectId = getIntent().getStringExtra("EXTRA_INSPECT_ID");
        InspectLocalArgs args = getIntent().getParcelableExtra("EXTRA_SPECIAL_PROBLEM");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_safe_inspection);
        // Binds through the generated variable id 2 instead of a typed setter. viewModel must
        // already be injected at this point.
        binding.setVariable(2, viewModel);

        // When AppConstants.RETRY_COUNT is below 2, the footer that opens the acceptor picker is
        // hidden, so no acceptor can be chosen.
        if (AppConstants.RETRY_COUNT < 2) {
            binding.footerLayout.setVisibility(View.GONE);
        }

        // Pickers are built before createModule because its listeners show them. The problem
        // picker receives args so the view model can build it around the given problem.
        initToolbar();
        initInspectorPicker();
        initProblemPicker(args);
        initUnitPicker();
        initPersonnelPicker();
        initWorkerPicker();
        initDatePicker();
        createModule();

        // Defaults to -1 unless the activity was launched through startForCheckTask.
        long editingId = getIntent().getLongExtra("EXTRA_CHECK_TASK_ID", -1);

        // All three possible sources go in together. A plain new inspection passes a null id, null
        // args and -1.
        viewModel.loadInspection(inspectId, args, editingId);

        // Only a Success with a non-null list updates the view. For example, three paths show
        // "3/5" and fill the image grid.
        viewModel.photoPathsData.observe(this, result -> {
            if (result instanceof Success) {
                List<String> paths = ((Success<List<String>>) result).getValue();
                if (paths != null) {
                    binding.inspectImagesText.setText(paths.size() + "/5");
                    binding.inspectImagesView.setImages(paths);
                }
            }
        });

        viewModel.photoPathsData.observe(this, result -> {
            if (result instanceof Success) {
                List<String> paths = ((Success<List<String>>) result).getValue();
                if (paths != null) {
                    binding.inspectImagesText.setText(paths.size() + "/5");
                    binding.inspectImagesView.setImages(paths);
                }
            }
        });

        // Loading shows a progress dialog. Success dismisses it and applies the first match of
        // each category. Failure dismisses it and logs the error.
        viewModel.voiceMatchResult.observe(this, result -> {
            if (result instanceof Success) {
                UiUtils.dismissProgressDialog();
                VoiceMatchResponse response = ((Success<VoiceMatchResponse>) result).getValue();
                // A null or empty category leaves the current selection untouched. Only element 0
                // is used when several candidates come back.
                if (response.getProjectPersonnel() != null && !response.getProjectPersonnel().isEmpty()) {
                    VoiceMatchResponse.ProjectPersonnel person = response.getProjectPersonnel().get(0);
                    IdNameDescriptionTable idNameHolder = new IdNameDescriptionTable(person.getId(), person.getName(), "");
                    viewModel.setPersonLiable(idNameHolder);
                }

                if (response.getSubcontractingUnit() != null && !response.getSubcontractingUnit().isEmpty()) {
                    VoiceMatchResponse.SubcontractingUnit unit = response.getSubcontractingUnit().get(0);
                    IdNameHolder holder = new IdNameHolder();
                    holder.setId(unit.getId());
                    holder.setName(unit.getName());
                    viewModel.setResponsibilityUnit(holder);
                }

                // No picker summary exists for a voice match, so the problem text is set straight
                // from the matched name.
                if (response.getProblem() != null && !response.getProblem().isEmpty()) {
                    VoiceMatchResponse.Problem problem = response.getProblem().get(0);
                    binding.serialText.setText(problem.getName());
                    viewModel.setProblem(problem.getId());
                }

                // The recognized position is applied only when present.
                if (response.getProblemPosition() != null) {
                    viewModel.setLocation(response.getProblemPosition());
                }
            }

            if (result instanceof Loading) {
                UiUtils.showProgressDialog(this, "正在解析语音...");
            }
            if (result instanceof Failure) {
                UiUtils.dismissProgressDialog();
                Timber.d(((Failure) result).getError());
            }
        });

        //定位
        RxPermissions permission = new RxPermissions(this);

        permission.request(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                .subscribe(granted -> {
                    if (granted) {
                        startLocating();
                    }
                });


        // Audio permission is requested on every tap. Listening starts only when it is granted.
        binding.micFab.setOnClickListener(v -> {
            new RxPermissions(SafeInspectionActivity.this)
                    .request(new String[]{"android.permission.RECORD_AUDIO"})
                    .subscribe(granted -> {
                        if (granted) {
                            startVoiceInput();
                        }
                    });
        });

        // Set only by startWithProblemAndImage. The photo is added after loadInspection has been
        // called.
        String imagePath = getIntent().getStringExtra("EXTRA_IMAGE_PATH");
        if (imagePath != null) {
            viewModel.addPhoto(imagePath);
        }

        MaterialIntroView.Builder guide2 = new MaterialIntroView.Builder(this);

        // Guide overlay for the mic button, keyed by its own usage id.
        guide2.enableDotAnimation(false)
                .enableIcon(false)
                .enableFadeAnimation(false)
                .performClick(true)
                .setInfoText(getString(R.string.guide_inspect_voice))
                .setShape(ShapeType.CIRCLE)
                .setTarget(binding.micFab)
                .setUsageId("SafeInspectionActivity.micFab")
                .show();
    }


    private void startVoiceInput() {
        // Every recognized result is forwarded for matching. Unit.INSTANCE satisfies the Kotlin
        // callback's return type.
        locator.listen(result -> {
            viewModel.recognizeVoice(result);
            return Unit.INSTANCE;
        });
    }

    private void startLocating() {
        // Requests a single high-accuracy fix that includes an address. The subscription is kept
        // so onDestroy can dispose it, and errors are only logged.
        locationSubscription =
                LocationObservables.create(this, client -> {
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    // 设置定位模式为高精度模式
                    option.setLocationMode(AMapLocationMode.Hight_Accuracy);
                    option.setNeedAddress(true);
                    option.setOnceLocation(true);
                    client.setLocationOption(option);
                }).subscribe(location -> {
                    // The address is the watermark text of the photos.
                    viewModel.setPhotoDir(location.getAddress());
                }, Timber::e);
    }

    @Override
    public void onBackPressed() {
        // The first back press while the image grid is in edit mode only leaves edit mode. The
        // next press closes the screen.
        Boolean editable = binding.inspectImagesView.getEditable();
        if (editable) {
            binding.inspectImagesView.setEditable(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the view model first, then disposes the location subscription only if it exists
        // and is still active.
        viewModel.release();
        if (locationSubscription != null && !locationSubscription.isDisposed()) {
            locationSubscription.dispose();
        }
        super.onDestroy();
    }

    private void initDatePicker() {
        // The selectable range runs from now to one year later, both formatted as "yyyy-MM-dd
        // HH:mm".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String start = format.format(calendar.getTime());
        calendar.add(Calendar.YEAR, 1);
        String end = format.format(calendar.getTime());

        datePicker = new DateTimePickerDialog(this, getString(R.string.select_date), (date1, timeStamp) -> {
            // Only a callback with timeStamp 0 is handled. The date part is kept and the time
            // forced to 23:59:59, so picking any day stores the last second of that day.
            if (timeStamp == 0) {
                try {
                    String[] dateTimes = date1.split(" ");
                    String fullDate = dateTimes[0] + " " + "23:59:59";
                    long full = DateUtils.parseDateTime(fullDate);

                    viewModel.setIntegrationDate(full);
                    // The text view shows only the date part, without the appended time.
                    binding.nameText.setText(dateTimes[0]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, start, end);

        // Date-only selection. Days and months wrap around, but the outer wheel does not.
        datePicker.setTimeVisible(false);
        datePicker.setLoop(false);
        datePicker.setDayLoop(true);
        datePicker.setMonthLoop(true);
    }


    private void initPersonnelPicker() {
        PickerData pickerData = viewModel.buildPersonLiablePicker();
        personnelPicker = new PickerWindow(this, pickerData);

        personnelPicker.setListener(new PickerListener() {
            @Override
            public void onSelected(PickerData pickerData) {
                // The person is set only when the selected item's tag is an
                // IdNameDescriptionTable. The summary text is shown regardless.
                Object tag = pickerData.getLastSelected().getTag();
                if (tag != null && tag instanceof IdNameDescriptionTable) {
                    viewModel.setPersonLiable((IdNameDescriptionTable) tag);
                }

                binding.deadlineText.setText(pickerData.getSummary());

                personnelPicker.dismiss();
            }

            @Override
            public void onConfirm(PickerData pickerData) {
                binding.deadlineText.setText(pickerData.getSummary());
            }

            @Override
            public void onNextLevel(PickerData pickerData) {
            }
        });
    }

    private void initWorkerPicker() {
        PickerData pickerData = viewModel.buildAcceptorPicker();
        workerPicker = new PickerWindow(this, pickerData);

        workerPicker.setListener(new PickerListener() {
            @Override
            public void onSelected(PickerData pickerData) {
                Object tag = pickerData.getLastSelected().getTag();
                // The acceptor is set only for a SafeValidatePeopleTable tag. The summary text is
                // shown regardless.
                if (tag != null && tag instanceof SafeValidatePeopleTable) {
                    viewModel.setAcceptor((SafeValidatePeopleTable) tag);
                }

                binding.deadlineTitleText.setText(pickerData.getSummary());

                workerPicker.dismiss();
            }

            @Override
            public void onConfirm(PickerData pickerData) {
                binding.deadlineTitleText.setText(pickerData.getSummary());
            }

            @Override
            public void onNextLevel(PickerData pickerData) {
            }
        });
    }

    private void initUnitPicker() {
        PickerData pickerData = viewModel.buildResponsibilityUnitPicker();

        unitPicker = new PickerWindow(this, pickerData);
        unitPicker.setListener(new PickerListener() {
            @Override
            public void onSelected(PickerData pickerData) {
                PickerItem lastSelected = pickerData.getLastSelected();

                // The unit id comes from the last selected item, while the stored name is the
                // picker's whole summary rather than that item's name.
                IdNameHolder holder = new IdNameHolder();
                holder.setId(lastSelected.getItemId());
                holder.setName(pickerData.getSummary());

                viewModel.setResponsibilityUnit(holder);
                binding.statusText.setText(pickerData.getSummary());

                unitPicker.dismiss();
            }

            @Override
            public void onConfirm(PickerData pickerData) {
                binding.statusText.setText(pickerData.getSummary());
            }

            @Override
            public void onNextLevel(PickerData pickerData) {
            }
        });
    }

    private void initProblemPicker(InspectLocalArgs args) {
        PickerData pickerData = viewModel.buildProblemPicker(args);
        problemPicker = new PickerWindow(this, pickerData);

        problemPicker.setListener(new PickerListener() {
            @Override
            public void onSelected(PickerData pickerData) {
                PickerItem lastSelected = pickerData.getLastSelected();
                // The problem id comes from the last selected level, and the summary shows the
                // full path.
                viewModel.setProblem(lastSelected.getItemId());
                binding.serialText.setText(pickerData.getSummary());

                problemPicker.dismiss();
            }

            @Override
            public void onConfirm(PickerData pickerData) {
                binding.serialText.setText(pickerData.getSummary());
                // Confirm also sets the problem, but only if some item has been selected.
                PickerItem lastSelected = pickerData.getLastSelected();
                if (lastSelected != null)
                    viewModel.setProblem(lastSelected.getItemId());
            }

            @Override
            public void onNextLevel(PickerData pickerData) {
                // After each level change, the confirm button is offered only when the reached
                // item has a non-zero id. Id 0 hides it.
                long id = pickerData.getLastSelected().getItemId();
                if (id != 0) {
                    problemPicker.showConfirm();
                } else {
                    problemPicker.hideConfirm();
                }
            }
        });
    }

    private void initInspectorPicker() {
        PickerData pickerData = viewModel.buildCheckpointPicker();

        inspectorPicker = new PickerWindow(this, pickerData);
        inspectorPicker.setListener(new PickerListener() {
            @Override
            public void onSelected(PickerData pickerData) {
                // The building id is stored first. Id 0 prompts for free text in place of the
                // summary.
                long id = pickerData.getLastSelected().getItemId();
                viewModel.setBuilding(id);

                if (id == 0) {
                    UiUtils.showInputDialog(SafeInspectionActivity.this, (text) -> binding.remarkText.setText(text));
                } else {
                    binding.remarkText.setText(pickerData.getSummary());
                }

                inspectorPicker.dismiss();
                // Runs after the picker is dismissed. markPosition opens the drawing screen only
                // when the view model reports a selected building.
                markPosition(id);
            }

            @Override
            public void onConfirm(PickerData pickerData) {
                binding.remarkText.setText(pickerData.getSummary());

                PickerItem lastSelected = pickerData.getLastSelected();
                if (lastSelected != null) {
                    long id = lastSelected.getItemId();
                    viewModel.setBuilding(id);
                    markPosition(id);
                }
            }

            @Override
            public void onNextLevel(PickerData pickerData) {

            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /** A building with a drawing: the problem's position is marked on it (result 1001). */
    private void markPosition(long buildingId) {
        // Boolean.TRUE.equals treats a null value as false.
        if (Boolean.TRUE.equals(viewModel.buildingSelected.get())) {
            startActivityForResult(new Intent(this, IchnographyActivity.class).putExtra("EXTRA_BUILDING_ID", buildingId), 1001);
        }
    }

    void createModule() {
        // Tapping an image opens the viewer on that path along with the full current image list.
        // The lambdas return null to satisfy the Kotlin function types.
        binding.inspectImagesView.setOnImageClick(path -> {
            int size = binding.inspectImagesView.getImages().size();
            ViewPhotoActivity.Companion.start(this, path, binding.inspectImagesView.getImages().toArray(new String[size]));
            return null;
        });
        // Removal is forwarded to the view model, whose photoPathsData observer then redraws the
        // grid and the count.
        binding.inspectImagesView.setOnImageRemove(path -> {
            viewModel.removePhoto(path);
            return null;
        });

        // Opens the date dialog with an empty initial value and 0 as its second argument.
        binding.dateLayout.setOnClickListener(v -> datePicker.show("", 0));
        // Layouts map to pickers as follows: remarkLayout to problem, container to checkpoint,
        // deadlineLayout to personnel, attachLayout to unit, and footerLayout to acceptor. Each
        // closes the soft keyboard before showing.
        binding.remarkLayout.setOnClickListener(v -> {
            UiUtils.hideKeyboard(this);
            problemPicker.show(v);
        });
        binding.container.setOnClickListener(v -> {
            UiUtils.hideKeyboard(this);
            inspectorPicker.show(v);
        });
        binding.deadlineLayout.setOnClickListener(v -> {
            UiUtils.hideKeyboard(this);
            personnelPicker.show(v);
        });
        binding.attachLayout.setOnClickListener(v -> {
            UiUtils.hideKeyboard(this);
            unitPicker.show(v);
        });
        binding.levelLayout.setOnClickListener(v -> {
            // The level popup is unavailable while the view model reports a red-line problem.
            if (!viewModel.isRedLine()) {
                showSelectionPopup(v);
            }
        });
        binding.footerLayout.setOnClickListener(v -> {
            UiUtils.hideKeyboard(this);
            workerPicker.show(v);
        });
    }

    void showSelectionPopup(View parent) {
        UiUtils.hideKeyboard(this);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The popup is three quarters of the display width; for example, 1080 px gives 810 px.
        int quoter = width * 3 / 4;

        View contentView = LayoutInflater.from(this).inflate(R.layout.view_select_list, null);

        final PopupWindow popupWindow = new PopupWindow(contentView, quoter, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // The window is dimmed to half alpha while the popup is open and restored to full on
        // dismiss.
        setBackgroundAlpha(0.5f);

        Drawable drawable = new BitmapDrawable(parent.getResources(), "");
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.update();

        popupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Roles are read from the database every time the popup opens.
        List<IdNameEntity> items = DbManager.getInstance(this).listRoles();

        recyclerView.setAdapter(new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(SafeInspectionActivity.this).inflate(R.layout.item_text, parent, false);
                return new SelectionViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                SelectionViewHolder viewHolder = (SelectionViewHolder) holder;
                IdNameEntity entity = items.get(position);

                viewHolder.textView.setText(entity.getName());

                // The tap dismisses the popup and then sets the problem level to the role at the
                // bound position.
                viewHolder.textView.setOnClickListener(v -> {
                    popupWindow.dismiss();

                    IdNameEntity item = items.get(position);
                    viewModel.setProblemLevel(item);
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window through its layout attributes.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;

        getWindow().setAttributes(params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001: 图片标注点返回；900: 交给 viewModel 处理
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // The point is kept in imageDot and handed to the view model. This happens only
                // when the drawing screen returns RESULT_OK.
                imageDot = data.getParcelableExtra("POINT_BEAN");
                viewModel.setImageDots(imageDot);
            }
        } else if (requestCode == 900) {
            // Any result code and data, possibly null, are passed on unchanged.
            viewModel.onActivityResult(resultCode, data);
        }

        // The superclass receives every result, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Row holder for the level popup, exposing the single text view of item_text.
     */
    private class SelectionViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public SelectionViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_view);
        }
    }
}
