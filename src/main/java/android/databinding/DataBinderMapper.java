/*
 * Resolves Android data binding lookups through three independent switches and a name array.
 * getLayoutId turns a tag string into an R.layout id, or 0 when nothing matches. getDataBinder
 * takes such an id and a root view, passes both with the caller's DataBindingComponent to the
 * static bind of one generated class, and returns null for an unknown id. convertBrIdToString
 * turns a small index into a binding variable name. No method keeps per-instance state; the only
 * shared data are the static TARGET_MIN_SDK value and the brNames array, and this class writes
 * neither after initialization.
 */
package android.databinding;

import android.view.View;

import com.jallero.qs.R;
import com.jallero.qs.databinding.AboutActivityBinding;
import com.jallero.qs.databinding.ActivityAftWebViewBinding;
import com.jallero.qs.databinding.ActivityCameraBinding;
import com.jallero.qs.databinding.ActivityCheckTableTicketTemplatesBinding;
import com.jallero.qs.databinding.CorrectProblemBinding;
import com.jallero.qs.databinding.ActivityDiaryContentEditorBinding;
import com.jallero.qs.databinding.ActivityDiaryEditorBinding;
import com.jallero.qs.databinding.ActivityDiaryListBinding;
import com.jallero.qs.databinding.ActivityEditCorrectBinding;
import com.jallero.qs.databinding.ActivityEditVerifyBinding;
import com.jallero.qs.databinding.FeedbackActivityBinding;
import com.jallero.qs.databinding.ActivityIchnographyBinding;
import com.jallero.qs.databinding.ActivityIchnographyShowBinding;
import com.jallero.qs.databinding.ActivityInspectScoreCreatorBinding;
import com.jallero.qs.databinding.ActivityInspectScoreGroupCreateBinding;
import com.jallero.qs.databinding.ActivityInspectScoreGroupSearchBinding;
import com.jallero.qs.databinding.InspectScoreListBinding;
import com.jallero.qs.databinding.InspectScoreSelectProjectBinding;
import com.jallero.qs.databinding.InspectScoreSelectTableBinding;
import com.jallero.qs.databinding.InspectScoreTaskDetailBinding;
import com.jallero.qs.databinding.InspectScoreTaskDetailTableBinding;
import com.jallero.qs.databinding.InspectScoreTaskListBinding;
import com.jallero.qs.databinding.InspectTableDetailBinding;
import com.jallero.qs.databinding.InspectTaskBinding;
import com.jallero.qs.databinding.InspectTaskDetailBinding;
import com.jallero.qs.databinding.InspectTaskDetailProblemBinding;
import com.jallero.qs.databinding.LocalImagesActivityBinding;
import com.jallero.qs.databinding.LocalInspectionActivityBinding;
import com.jallero.qs.databinding.LocalSuperviseActivityBinding;
import com.jallero.qs.databinding.LoginActivityBinding;
import com.jallero.qs.databinding.MainActivityBinding;
import com.jallero.qs.databinding.ActivityMaterialAcceptBinding;
import com.jallero.qs.databinding.ActivityMaterialAcceptListBinding;
import com.jallero.qs.databinding.ActivityMessageBinding;
import com.jallero.qs.databinding.ActivityPasswordUpdateBinding;
import com.jallero.qs.databinding.ActivityProjectListBinding;
import com.jallero.qs.databinding.ActivityProjectManagerBinding;
import com.jallero.qs.databinding.ActivityPushMessageBinding;
import com.jallero.qs.databinding.ActivitySafeAnalysisPagerBinding;
import com.jallero.qs.databinding.ActivitySafeCompanySummaryPagerBinding;
import com.jallero.qs.databinding.ActivitySafeConfirmListBinding;
import com.jallero.qs.databinding.SafeConfirmViewerBinding;
import com.jallero.qs.databinding.ActivitySafeDiaryBinding;
import com.jallero.qs.databinding.ActivitySafeDiaryDetailBinding;
import com.jallero.qs.databinding.SafeInspectListBinding;
import com.jallero.qs.databinding.SafeInspectionBinding;
import com.jallero.qs.databinding.SafeMaterialBinding;
import com.jallero.qs.databinding.SafeMaterialDetailBinding;
import com.jallero.qs.databinding.SafeProjectSummaryPagerBinding;
import com.jallero.qs.databinding.ActivitySafeRecordBinding;
import com.jallero.qs.databinding.ActivitySafeRecordDrawerBinding;
import com.jallero.qs.databinding.ActivitySafeSubBinding;
import com.jallero.qs.databinding.ActivitySafeSuperviseBinding;
import com.jallero.qs.databinding.ActivitySafeSuperviseDetailBinding;
import com.jallero.qs.databinding.ActivityScoreSelectGroupBinding;
import com.jallero.qs.databinding.ActivitySpecialInspectCreatorBinding;
import com.jallero.qs.databinding.ActivitySpecialInspectLocalBinding;
import com.jallero.qs.databinding.ActivitySpecialListBinding;
import com.jallero.qs.databinding.ActivitySpecialSelectGroupBinding;
import com.jallero.qs.databinding.ActivitySpecialSelectProblemBinding;
import com.jallero.qs.databinding.SpecialSelectProjectBinding;
import com.jallero.qs.databinding.StatisticsBinding;
import com.jallero.qs.databinding.SuperviseEditBinding;
import com.jallero.qs.databinding.TicketTemplateDetailBinding;
import com.jallero.qs.databinding.VideoPlayerBinding;
import com.jallero.qs.databinding.ViewPhotoBinding;
import com.jallero.qs.databinding.ChooseDialogBinding;
import com.jallero.qs.databinding.CompanySafeBinding;
import com.jallero.qs.databinding.DiaryEditJishiBinding;
import com.jallero.qs.databinding.InspectScoreTableDialogBinding;
import com.jallero.qs.databinding.InspectScoreTableWeightDialogBinding;
import com.jallero.qs.databinding.LocalCorrectBinding;
import com.jallero.qs.databinding.LocalImagePageBinding;
import com.jallero.qs.databinding.FragmentLocalInspectionBinding;
import com.jallero.qs.databinding.FragmentLocalVerifyBinding;
import com.jallero.qs.databinding.FragmentPushMessageBinding;
import com.jallero.qs.databinding.FragmentReportBinding;
import com.jallero.qs.databinding.FragmentSafeBinding;
import com.jallero.qs.databinding.FragmentSelectOrgProjectBinding;
import com.jallero.qs.databinding.FragmentSuperviseEditContentBinding;
import com.jallero.qs.databinding.FragmentVerifyBinding;
import com.jallero.qs.databinding.FragmentViewPhotoBinding;
import com.jallero.qs.databinding.ItemChooseDialogBinding;
import com.jallero.qs.databinding.ItemCompanySafeAnalysisBinding;
import com.jallero.qs.databinding.ItemCompanySafeBinding;
import com.jallero.qs.databinding.ItemCorrectToUploadBinding;
import com.jallero.qs.databinding.ItemDiaryEditContentBinding;
import com.jallero.qs.databinding.ItemDiaryToUploadBinding;
import com.jallero.qs.databinding.ItemInspectScoreDetailTableBinding;
import com.jallero.qs.databinding.ItemInspectScoreGroupSearchBinding;
import com.jallero.qs.databinding.ItemInspectScoreProjectContentBinding;
import com.jallero.qs.databinding.ItemInspectScoreProjectHeaderBinding;
import com.jallero.qs.databinding.ItemInspectScoreSelectOrgBinding;
import com.jallero.qs.databinding.ItemInspectScoreSelectProjectBinding;
import com.jallero.qs.databinding.InspectScoreSelectedTableBinding;
import com.jallero.qs.databinding.InspectScoreTaskBinding;
import com.jallero.qs.databinding.InspectToUploadBinding;
import com.jallero.qs.databinding.LocalImageBinding;
import com.jallero.qs.databinding.LocalInspectScoreBinding;
import com.jallero.qs.databinding.MessageBinding;
import com.jallero.qs.databinding.OrgSelectBinding;
import com.jallero.qs.databinding.PickerSelectedBinding;
import com.jallero.qs.databinding.ProblemVerifyItemBinding;
import com.jallero.qs.databinding.ProjectItemBinding;
import com.jallero.qs.databinding.ProjectCompanyItemBinding;
import com.jallero.qs.databinding.ProjectOrgItemBinding;
import com.jallero.qs.databinding.ProjectSelectItemBinding;
import com.jallero.qs.databinding.ItemProjectSelectedBinding;
import com.jallero.qs.databinding.ItemProjectSelectedHeaderBinding;
import com.jallero.qs.databinding.ItemPushMessageBinding;
import com.jallero.qs.databinding.ItemReportQualityBinding;
import com.jallero.qs.databinding.ItemReportSafeBinding;
import com.jallero.qs.databinding.ItemSafeConfirmInspectBinding;
import com.jallero.qs.databinding.ItemSafeDiaryBinding;
import com.jallero.qs.databinding.ItemSafeDiaryContentBinding;
import com.jallero.qs.databinding.ItemSafeDiaryImageBinding;
import com.jallero.qs.databinding.ItemSafeInspectBinding;
import com.jallero.qs.databinding.ItemSafeMaterialBinding;
import com.jallero.qs.databinding.SafeMaterialImageBinding;
import com.jallero.qs.databinding.SafeMaterialTypeBinding;
import com.jallero.qs.databinding.SafeMenuBinding;
import com.jallero.qs.databinding.SafeRecordDrawerPersonBinding;
import com.jallero.qs.databinding.SafeSubViewBinding;
import com.jallero.qs.databinding.SafeSuperviseBinding;
import com.jallero.qs.databinding.SafeSuperviseImageBinding;
import com.jallero.qs.databinding.SafeSupervisorViewBinding;
import com.jallero.qs.databinding.ScoreGroupOrgBinding;
import com.jallero.qs.databinding.ScoreGroupPersonBinding;
import com.jallero.qs.databinding.ScoreGroupSelectedBinding;
import com.jallero.qs.databinding.ScoreSelectGroupBinding;
import com.jallero.qs.databinding.SpecialInspectNewBinding;
import com.jallero.qs.databinding.SpecialInspectTaskBinding;
import com.jallero.qs.databinding.SpecialInspectTaskProblemBinding;
import com.jallero.qs.databinding.SpecialProblemInspectBinding;
import com.jallero.qs.databinding.SpecialProblemSelectChildBinding;
import com.jallero.qs.databinding.SpecialProblemSelectGroupBinding;
import com.jallero.qs.databinding.SpecialSelectGroupOrgBinding;
import com.jallero.qs.databinding.SpecialSelectGroupPersonBinding;
import com.jallero.qs.databinding.ItemSpecialSelectProblemBinding;
import com.jallero.qs.databinding.ItemSpecialSelectProjectBinding;
import com.jallero.qs.databinding.ItemSpecialSelectedBinding;
import com.jallero.qs.databinding.ItemStatisticMenuBinding;
import com.jallero.qs.databinding.ItemSuperviseToUploadBinding;
import com.jallero.qs.databinding.ItemTaskProjectHeaderFirstBinding;
import com.jallero.qs.databinding.ItemTaskProjectHeaderSecondBinding;
import com.jallero.qs.databinding.ItemTaskProjectViewBinding;
import com.jallero.qs.databinding.ItemTextBinding;
import com.jallero.qs.databinding.ItemTicketTemplateBinding;
import com.jallero.qs.databinding.ItemVerifyToUploadBinding;
import com.jallero.qs.databinding.WidgetTicketCheckHeaderItemBinding;
import com.jallero.qs.databinding.WidgetTicketCheckItemBinding;
import com.jallero.qs.databinding.WidgetTicketFiledItemBinding;

/**
 * Holds the lookup tables that tie layout resources to their binding classes. The class is
 * package-private, so only code in android.databinding (DataBindingUtil, which loads it by this name) can use it; the public modifiers on its
 * constructor and first method do not widen that.
 */
class DataBinderMapper {
    /**
     * The field is static final with no access modifier, so only code in android.databinding can
     * read it and it is assigned exactly once. The first read from another class triggers
     * DataBinderMapper's class initialization, which runs the static block before that read
     * completes, so such a reader sees 19 and not the field's default 0.
     */
    static final int TARGET_MIN_SDK;

    static {
        // TARGET_MIN_SDK is assigned in a static block rather than in its declaration, so it is
        // not a compile-time constant. Other classes (ViewDataBinding) therefore read it at run time
        // instead of copying the number into their own bytecode, and changing it here takes effect
        // without recompiling them.
        TARGET_MIN_SDK = 19;
    }

    /**
     * The class has no instance fields, so every instance behaves the same and one can be shared
     * or a new one made per call.
     */
    public DataBinderMapper() {
    }

    /**
     * Binds the given view to the binding class generated for its layout.
     *
     * @return the binding, or null for an unknown layout id
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // binding has no initial value. Every case, and the default, assigns it before the return,
        // which is what lets the return compile. Dropping the default branch would leave it
        // possibly unassigned and break the build.
        ViewDataBinding binding;
        // Case labels on an int switch must be compile-time constants, so this only compiles where
        // the R.layout fields are final. That holds in an application module's R, but not in an
        // Android library module's R. Java also rejects two case labels with the same value, so
        // each layout id can appear only once. Case order has no effect on which branch runs; the
        // cases are kept sorted by layout name only so they are easy to scan.
        switch (layoutId) {
            // Each case passes the caller's view and bindingComponent straight to one binding
            // class's bind method, so the returned object's type is fixed by the layout id alone.
            // The break on each case matters: without it control falls into the next case, and the
            // same view is bound a second time as the next layout's class, replacing the first
            // result.
            case R.layout.activity_about:
                // activity_about puts Activity after the rest of the name and binds to
                // AboutActivityBinding, so a search for ActivityAboutBinding finds nothing.
                // Several other activity layouts below use the same reversed order, so a class
                // name has to be read from this table rather than built from the layout name.
                binding = AboutActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_aft_web_view:
                // Here the class name is built straight from the layout name: each
                // underscore-separated word is capitalized and Binding is appended, so activity +
                // aft + web + view becomes ActivityAftWebViewBinding. Use this pairing as the
                // baseline when comparing the cases whose class names differ.
                binding = ActivityAftWebViewBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_camera:
                binding = ActivityCameraBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_check_table_ticket_templates:
                binding = ActivityCheckTableTicketTemplatesBinding.bind(view, bindingComponent);
                break;
            // The binding class name does not follow the layout name here:
            // activity_correct_problem binds to CorrectProblemBinding. When renaming a layout or a
            // class, find the pairing in this table; it cannot be worked out from either name.
            case R.layout.activity_correct_problem:
                binding = CorrectProblemBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_diary_content_editor:
                binding = ActivityDiaryContentEditorBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_diary_editor:
                binding = ActivityDiaryEditorBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_diary_list:
                binding = ActivityDiaryListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_edit_correct:
                binding = ActivityEditCorrectBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_edit_verify:
                binding = ActivityEditVerifyBinding.bind(view, bindingComponent);
                break;
            // Another case where the names diverge. activity_feed_back binds to
            // FeedbackActivityBinding, which has no underscore split and puts Activity last, so a
            // search for "FeedBack" will not find this class.
            case R.layout.activity_feed_back:
                binding = FeedbackActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_ichnography:
                binding = ActivityIchnographyBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_ichnography_show:
                binding = ActivityIchnographyShowBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_score_creator:
                binding = ActivityInspectScoreCreatorBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_score_group_create:
                binding = ActivityInspectScoreGroupCreateBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_score_group_search:
                binding = ActivityInspectScoreGroupSearchBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_score_list:
                // From activity_inspect_score_list through activity_inspect_task_detail_problem
                // the Activity prefix is dropped, so this layout binds to InspectScoreListBinding
                // and not ActivityInspectScoreListBinding. activity_inspect_score_group_search,
                // just above, keeps the prefix, so the prefix cannot be inferred from the layout
                // name alone.
                binding = InspectScoreListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_score_select_project:
                // activity_inspect_score_select_project takes the bare name
                // InspectScoreSelectProjectBinding, so the item layout with the same remaining
                // words has to keep its prefix as ItemInspectScoreSelectProjectBinding. Every
                // imported binding comes from one package, and Java allows only one class of a
                // given name per package, so dropping the prefix on both sides of such a pair
                // would not compile.
                binding = InspectScoreSelectProjectBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_score_select_table:
                binding = InspectScoreSelectTableBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_score_task_detail:
                binding = InspectScoreTaskDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_score_task_detail_table:
                binding = InspectScoreTaskDetailTableBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_score_task_list:
                binding = InspectScoreTaskListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_table_detail:
                binding = InspectTableDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_task:
                binding = InspectTaskBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_task_detail:
                binding = InspectTaskDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_inspect_task_detail_problem:
                binding = InspectTaskDetailProblemBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_local_images:
                // activity_local_images gives LocalImagesActivityBinding, item_local_image gives
                // LocalImageBinding and fragment_local_image_page gives LocalImagePageBinding.
                // Every class here is called as bind(view, bindingComponent) and its result is
                // stored as a ViewDataBinding, so the compiler accepts any of these names in any
                // case, and a swapped name would not be caught when compiling.
                binding = LocalImagesActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_local_inspection:
                // activity_local_inspection binds to LocalInspectionActivityBinding and
                // fragment_local_inspection binds to FragmentLocalInspectionBinding. The two
                // layouts share their last words, and the different marker each keeps, Activity at
                // the end and Fragment at the front, is what keeps their class names apart in the
                // one package.
                binding = LocalInspectionActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_local_supervise:
                binding = LocalSuperviseActivityBinding.bind(view, bindingComponent);
                break;
            // The word order is reversed compared with most activity layouts here: activity_login
            // binds to LoginActivityBinding, not ActivityLoginBinding.
            case R.layout.activity_login:
                binding = LoginActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_main:
                // A worked trace: getLayoutId("layout/activity_main_0") returns
                // R.layout.activity_main, and passing that id here with the root view yields a
                // MainActivityBinding. Like activity_login and activity_about, the class name ends
                // in Activity instead of starting with it.
                binding = MainActivityBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_material_accept:
                binding = ActivityMaterialAcceptBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_material_accept_list:
                binding = ActivityMaterialAcceptListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_message:
                // activity_message keeps its prefix as ActivityMessageBinding, while item_message
                // takes the bare name MessageBinding further down. Renaming either class means
                // checking the other, since both cannot be called MessageBinding in the same
                // package.
                binding = ActivityMessageBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_password_update:
                binding = ActivityPasswordUpdateBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_project_list:
                binding = ActivityProjectListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_project_manager:
                binding = ActivityProjectManagerBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_push_message:
                // All three push message layouts keep their prefixes: ActivityPushMessageBinding
                // here, FragmentPushMessageBinding and ItemPushMessageBinding below. Unlike the
                // message pair just above, none of them takes the bare name PushMessageBinding.
                binding = ActivityPushMessageBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_analysis_pager:
                binding = ActivitySafeAnalysisPagerBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_company_summary_pager:
                binding = ActivitySafeCompanySummaryPagerBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_confirm_list:
                // activity_safe_confirm_list keeps its prefix as ActivitySafeConfirmListBinding,
                // while activity_safe_confirm_viewer on the next case drops it as
                // SafeConfirmViewerBinding. Two screens whose layout names start with the same
                // words therefore do not share one naming pattern.
                binding = ActivitySafeConfirmListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_confirm_viewer:
                binding = SafeConfirmViewerBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_diary:
                binding = ActivitySafeDiaryBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_diary_detail:
                binding = ActivitySafeDiaryDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_inspect_list:
                // activity_safe_inspect_list binds to SafeInspectListBinding and the next case,
                // activity_safe_inspection, to SafeInspectionBinding; both drop Activity.
                // item_safe_inspect keeps its prefix as ItemSafeInspectBinding, so the three
                // classes stay distinct even though their layouts begin with the same words.
                binding = SafeInspectListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_inspection:
                binding = SafeInspectionBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_material:
                // activity_safe_material takes the bare name SafeMaterialBinding, which is why
                // item_safe_material has to stay ItemSafeMaterialBinding further down. This is the
                // activity side of the pair noted at the item_safe_material_image case; renaming
                // one class means checking the other.
                binding = SafeMaterialBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_material_detail:
                binding = SafeMaterialDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_project_summary_pager:
                // The two summary pagers follow different forms:
                // activity_safe_company_summary_pager keeps Activity as
                // ActivitySafeCompanySummaryPagerBinding, while
                // activity_safe_project_summary_pager binds to SafeProjectSummaryPagerBinding.
                // Code that handles both pagers has to name each class exactly as listed here.
                binding = SafeProjectSummaryPagerBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_record:
                binding = ActivitySafeRecordBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_record_drawer:
                // activity_safe_record_drawer keeps its prefix as ActivitySafeRecordDrawerBinding,
                // and item_safe_record_drawer_person binds to SafeRecordDrawerPersonBinding. The
                // layout names share the safe_record_drawer words, but the class names differ by
                // both the prefix and the Person ending.
                binding = ActivitySafeRecordDrawerBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_sub:
                // activity_safe_sub binds to ActivitySafeSubBinding and item_safe_sub_view to
                // SafeSubViewBinding, so within this pair the activity keeps its prefix while the
                // item drops it.
                binding = ActivitySafeSubBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_supervise:
                // activity_safe_supervise keeps its prefix as ActivitySafeSuperviseBinding because
                // item_safe_supervise takes the bare name SafeSuperviseBinding. This is the
                // reverse of the safe_material pair, where the activity took the bare name and the
                // item kept its prefix.
                binding = ActivitySafeSuperviseBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_safe_supervise_detail:
                binding = ActivitySafeSuperviseDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_score_select_group:
                // activity_score_select_group keeps ActivityScoreSelectGroupBinding, and
                // item_score_select_group takes the bare ScoreSelectGroupBinding, the same split
                // as the safe_supervise pair. Where code expects a binding of either class, the
                // layout id passed in is the only thing that decides which one comes back.
                binding = ActivityScoreSelectGroupBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_special_inspect_creator:
                binding = ActivitySpecialInspectCreatorBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_special_inspect_local:
                binding = ActivitySpecialInspectLocalBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_special_list:
                binding = ActivitySpecialListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_special_select_group:
                // activity_special_select_group binds to ActivitySpecialSelectGroupBinding, while
                // its related layouts item_special_select_group_org and
                // item_special_select_group_person bind to SpecialSelectGroupOrgBinding and
                // SpecialSelectGroupPersonBinding, without an Item prefix.
                binding = ActivitySpecialSelectGroupBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_special_select_problem:
                // activity_special_select_problem and item_special_select_problem both keep their
                // prefixes, as ActivitySpecialSelectProblemBinding and
                // ItemSpecialSelectProblemBinding. The project pair on the next case does not: the
                // activity drops its prefix and only the item keeps one.
                binding = ActivitySpecialSelectProblemBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_special_select_project:
                // activity_special_select_project binds to SpecialSelectProjectBinding, and
                // item_special_select_project to ItemSpecialSelectProjectBinding. Of the three
                // activity_special_select layouts, this is the only one that drops Activity.
                binding = SpecialSelectProjectBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_statistics:
                // activity_statistics binds to StatisticsBinding. The related item layout is
                // item_statistic_menu, singular, bound to ItemStatisticMenuBinding, so a search on
                // one stem does not find the other class.
                binding = StatisticsBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_supervise_edit:
                // activity_supervise_edit binds to SuperviseEditBinding, and
                // fragment_supervise_edit_content keeps its prefix as
                // FragmentSuperviseEditContentBinding. A search for SuperviseEdit finds both
                // classes; the Fragment prefix and the Content ending tell them apart.
                binding = SuperviseEditBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_ticket_template_detail:
                // activity_ticket_template_detail binds to TicketTemplateDetailBinding,
                // item_ticket_template to ItemTicketTemplateBinding, and
                // activity_check_table_ticket_templates, with templates in the plural, to
                // ActivityCheckTableTicketTemplatesBinding, so the three ticket template classes
                // use three different forms.
                binding = TicketTemplateDetailBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_video_player:
                binding = VideoPlayerBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_view_photo:
                // activity_view_photo binds to ViewPhotoBinding and fragment_view_photo to
                // FragmentViewPhotoBinding. As with the other pairs, only one of two layouts with
                // the same remaining words can take the bare class name.
                binding = ViewPhotoBinding.bind(view, bindingComponent);
                break;
            // From this case on, fragment layouts often drop the Fragment prefix in their class
            // name. For example fragment_choose_dialog binds to ChooseDialogBinding, while
            // fragment_local_inspection keeps it as FragmentLocalInspectionBinding. Check each
            // pair rather than assuming a pattern.
            case R.layout.fragment_choose_dialog:
                binding = ChooseDialogBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_company_safe:
                // fragment_company_safe binds to CompanySafeBinding, leaving item_company_safe to
                // keep its prefix as ItemCompanySafeBinding; item_company_safe_analysis adds
                // Analysis to that prefixed form.
                binding = CompanySafeBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_diary_edit_jishi:
                binding = DiaryEditJishiBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_inspect_score_table_dialog:
                // Both score table dialogs drop the Fragment prefix:
                // InspectScoreTableDialogBinding here and InspectScoreTableWeightDialogBinding on
                // the next case. The two class names differ only by the Weight word in the middle.
                binding = InspectScoreTableDialogBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_inspect_score_table_weight_dialog:
                binding = InspectScoreTableWeightDialogBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_local_correct:
                // fragment_local_correct binds to LocalCorrectBinding, while the nearby
                // fragment_local_inspection and fragment_local_verify keep Fragment in their class
                // names, so the three local fragments do not share one naming form.
                binding = LocalCorrectBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_local_image_page:
                binding = LocalImagePageBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_local_inspection:
                binding = FragmentLocalInspectionBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_local_verify:
                // fragment_local_verify binds to FragmentLocalVerifyBinding and fragment_verify to
                // FragmentVerifyBinding. Both keep Fragment, and no layout here takes the bare
                // names LocalVerifyBinding or VerifyBinding.
                binding = FragmentLocalVerifyBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_push_message:
                binding = FragmentPushMessageBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_report:
                binding = FragmentReportBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_safe:
                binding = FragmentSafeBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_select_org_project:
                binding = FragmentSelectOrgProjectBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_supervise_edit_content:
                binding = FragmentSuperviseEditContentBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_verify:
                binding = FragmentVerifyBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_view_photo:
                binding = FragmentViewPhotoBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_choose_dialog:
                // item_choose_dialog keeps its prefix as ItemChooseDialogBinding because
                // fragment_choose_dialog already took ChooseDialogBinding. Swapping the two class
                // names between these cases would still compile but would hand each caller the
                // other layout's binding type.
                binding = ItemChooseDialogBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_company_safe:
                binding = ItemCompanySafeBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_company_safe_analysis:
                binding = ItemCompanySafeAnalysisBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_correct_to_upload:
                binding = ItemCorrectToUploadBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_diary_edit_content:
                binding = ItemDiaryEditContentBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_diary_to_upload:
                binding = ItemDiaryToUploadBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_inspect_score_detail_table:
                binding = ItemInspectScoreDetailTableBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_inspect_score_group_search:
                binding = ItemInspectScoreGroupSearchBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_inspect_score_project_content:
                binding = ItemInspectScoreProjectContentBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_inspect_score_project_header:
                binding = ItemInspectScoreProjectHeaderBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_inspect_score_select_org:
                binding = ItemInspectScoreSelectOrgBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_inspect_score_select_project:
                binding = ItemInspectScoreSelectProjectBinding.bind(view, bindingComponent);
                break;
            // Item layouts likewise do not always keep the Item prefix:
            // item_inspect_score_selected_table binds to InspectScoreSelectedTableBinding, while
            // the case just above keeps ItemInspectScoreSelectProjectBinding.
            case R.layout.item_inspect_score_selected_table:
                binding = InspectScoreSelectedTableBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_inspect_score_task:
                // item_inspect_score_task binds to InspectScoreTaskBinding without its prefix.
                // activity_inspect_score_task_list and activity_inspect_score_task_detail also
                // lack theirs, as InspectScoreTaskListBinding and InspectScoreTaskDetailBinding,
                // so only the word after Task separates the three classes.
                binding = InspectScoreTaskBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_inspect_to_upload:
                // item_inspect_to_upload binds to InspectToUploadBinding without Item, while the
                // other to_upload item layouts (correct, diary, supervise, verify) all keep it,
                // for example ItemCorrectToUploadBinding. A search for ItemInspectToUploadBinding
                // finds nothing.
                binding = InspectToUploadBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_local_image:
                binding = LocalImageBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_local_inspect_score:
                // item_local_inspect_score binds to LocalInspectScoreBinding. It shares only part
                // of its name with activity_local_inspection (LocalInspectionActivityBinding),
                // Inspect against Inspection, so these are separate layouts with separate classes.
                binding = LocalInspectScoreBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_message:
                binding = MessageBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_org_select:
                // item_org_select binds to OrgSelectBinding, whereas
                // item_inspect_score_select_org, with select and org in the other order, keeps its
                // prefix as ItemInspectScoreSelectOrgBinding.
                binding = OrgSelectBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_picker_selected:
                binding = PickerSelectedBinding.bind(view, bindingComponent);
                break;
            // Here the prefix moves to the end: item_problem_verify binds to
            // ProblemVerifyItemBinding.
            case R.layout.item_problem_verify:
                binding = ProblemVerifyItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_project:
                binding = ProjectItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_project_company:
                binding = ProjectCompanyItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_project_org:
                binding = ProjectOrgItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_project_select:
                binding = ProjectSelectItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_project_selected:
                // After four item_project layouts whose classes put Item at the end
                // (ProjectItemBinding through ProjectSelectItemBinding), item_project_selected and
                // item_project_selected_header switch back to the Item prefix. item_project_select
                // and item_project_selected differ by two letters yet bind to
                // ProjectSelectItemBinding and ItemProjectSelectedBinding.
                binding = ItemProjectSelectedBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_project_selected_header:
                binding = ItemProjectSelectedHeaderBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_push_message:
                binding = ItemPushMessageBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_report_quality:
                binding = ItemReportQualityBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_report_safe:
                binding = ItemReportSafeBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_confirm_inspect:
                binding = ItemSafeConfirmInspectBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_diary:
                binding = ItemSafeDiaryBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_diary_content:
                binding = ItemSafeDiaryContentBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_diary_image:
                binding = ItemSafeDiaryImageBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_inspect:
                binding = ItemSafeInspectBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_material:
                binding = ItemSafeMaterialBinding.bind(view, bindingComponent);
                break;
            // item_safe_material_image and item_safe_material_type bind to classes without the
            // Item prefix, while item_safe_material just above binds to ItemSafeMaterialBinding.
            case R.layout.item_safe_material_image:
                binding = SafeMaterialImageBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_material_type:
                binding = SafeMaterialTypeBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_menu:
                // From item_safe_menu through item_special_select_group_person, every item layout
                // drops the Item prefix, for example item_safe_menu to SafeMenuBinding and
                // item_score_group_org to ScoreGroupOrgBinding.
                binding = SafeMenuBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_record_drawer_person:
                binding = SafeRecordDrawerPersonBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_sub_view:
                binding = SafeSubViewBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_supervise:
                binding = SafeSuperviseBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_supervise_image:
                binding = SafeSuperviseImageBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_safe_supervisor_view:
                // item_safe_supervisor_view binds to SafeSupervisorViewBinding, and
                // item_safe_supervise three cases up to SafeSuperviseBinding. Supervisor and
                // Supervise differ only in their endings, so check which one an import names.
                binding = SafeSupervisorViewBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_score_group_org:
                binding = ScoreGroupOrgBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_score_group_person:
                binding = ScoreGroupPersonBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_score_group_selected:
                binding = ScoreGroupSelectedBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_score_select_group:
                binding = ScoreSelectGroupBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_inspect_new:
                binding = SpecialInspectNewBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_inspect_task:
                // item_special_inspect_task binds to SpecialInspectTaskBinding and
                // item_special_inspect_task_problem to SpecialInspectTaskProblemBinding. The
                // activity_inspect_task layouts above use InspectTaskBinding and
                // InspectTaskDetailProblemBinding, so the Special word is what separates the two
                // groups of classes.
                binding = SpecialInspectTaskBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_inspect_task_problem:
                binding = SpecialInspectTaskProblemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_problem_inspect:
                // item_special_problem_inspect binds to SpecialProblemInspectBinding, while
                // item_special_inspect_task_problem two cases up uses overlapping words in another
                // order. The layout id, not the set of words, picks the class.
                binding = SpecialProblemInspectBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_problem_select_child:
                binding = SpecialProblemSelectChildBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_problem_select_group:
                binding = SpecialProblemSelectGroupBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_select_group_org:
                binding = SpecialSelectGroupOrgBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_select_group_person:
                binding = SpecialSelectGroupPersonBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_select_problem:
                // item_special_select_problem, item_special_select_project and
                // item_special_selected keep the Item prefix, unlike the item_special layouts just
                // above, so the run of prefix-free item classes ends here.
                binding = ItemSpecialSelectProblemBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_select_project:
                binding = ItemSpecialSelectProjectBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_special_selected:
                binding = ItemSpecialSelectedBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_statistic_menu:
                // From here to the last item layout every class keeps the Item prefix, for example
                // item_text to ItemTextBinding and item_verify_to_upload to
                // ItemVerifyToUploadBinding.
                binding = ItemStatisticMenuBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_supervise_to_upload:
                binding = ItemSuperviseToUploadBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_task_project_header_first:
                // item_task_project_header_first and item_task_project_header_second differ only
                // by their last word and bind to ItemTaskProjectHeaderFirstBinding and
                // ItemTaskProjectHeaderSecondBinding; item_task_project_view follows them with
                // ItemTaskProjectViewBinding.
                binding = ItemTaskProjectHeaderFirstBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_task_project_header_second:
                binding = ItemTaskProjectHeaderSecondBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_task_project_view:
                binding = ItemTaskProjectViewBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_text:
                binding = ItemTextBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_ticket_template:
                binding = ItemTicketTemplateBinding.bind(view, bindingComponent);
                break;
            case R.layout.item_verify_to_upload:
                binding = ItemVerifyToUploadBinding.bind(view, bindingComponent);
                break;
            case R.layout.widget_ticket_check_header_item:
                // The widget layouts keep Widget at the front of every class name, so
                // widget_ticket_check_header_item gives WidgetTicketCheckHeaderItemBinding, with
                // the trailing Item coming from the layout's own last word.
                binding = WidgetTicketCheckHeaderItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.widget_ticket_check_item:
                binding = WidgetTicketCheckItemBinding.bind(view, bindingComponent);
                break;
            case R.layout.widget_ticket_filed_item:
                // widget_ticket_filed_item is spelled the same way in its R.layout constant, its
                // class WidgetTicketFiledItemBinding and its tag in getLayoutId. Each place
                // matches by exact name, so changing the spelling in only one of them would break
                // the link between tag, id and class.
                binding = WidgetTicketFiledItemBinding.bind(view, bindingComponent);
                // Without this break, widget_ticket_filed_item would fall through into default and
                // its binding would be overwritten with null, so the last listed layout would get
                // no binding.
                break;
            // default stands last, so nothing can fall into a case after it. A case added below
            // default would be reached from default by fall-through, and an unknown id would then
            // run that case's bind call.
            default:
                // Any layout id not listed above, including 0, yields null. Callers must check for
                // null before using the result. Adding a layout means adding a case here;
                // otherwise it silently gets no binding.
                binding = null;
        }
        // The method has a single exit, so a null result and a real binding both leave through
        // this return.
        return binding;
    }

    /**
     * The multi-view form maps no layouts at all. Whatever views or id are passed, it returns
     * null, so a caller that supplies several root views never gets a binding from this mapper.
     */
    ViewDataBinding getDataBinder(
            DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The arguments are not read, so a null array or an empty array gives the same null result
        // as a full one.
        return null;
    }

    /**
     * 获取每个xml文件对应的R中id值
     *
     * @param tag 根据xml文件的tag
     * @return xml文件在R中对应的id
     */
    int getLayoutId(String tag) {
        // 0 is the "not found" result. It is never a valid Android resource id, so callers can
        // tell it apart from every R.layout value. It is returned both for a null tag and for a
        // tag with no matching case.
        int layoutId = 0;
        // A switch on a String throws NullPointerException when the value is null. This check
        // turns a missing tag into the 0 result instead of a crash.
        if (tag != null) {
            // A String switch matches by hashCode and then equals, so matching is exact and
            // case-sensitive. The order of the cases has no effect on which one matches or on
            // lookup speed. Two identical case strings would not compile, so each tag maps to
            // exactly one id.
            switch (tag) {
                // Every tag has the form "layout/" + layout name + "_0". For example,
                // "layout/activity_main_0" returns R.layout.activity_main. By contrast,
                // "layout/activity_main", "layout/activity_main_1", "Layout/activity_main_0" and
                // "layout/activity_main_0 " with a trailing space all fall through and return 0.
                case "layout/activity_local_supervise_0":
                    // Each break matters as in getDataBinder: without it the next case runs and
                    // overwrites layoutId with an unrelated layout's id.
                    layoutId = R.layout.activity_local_supervise;
                    // For example, without this break the tag "layout/activity_local_supervise_0"
                    // would go on into the next case and return R.layout.item_score_select_group,
                    // an item layout, instead of the activity's id.
                    break;
                // The tags are not sorted in any order. Since order has no effect in a String
                // switch, a new tag can go anywhere, but it must use the exact layout name so that
                // it lines up with the R.layout constant on the next line.
                case "layout/item_score_select_group_0":
                    // The tags for item_score_select_group here and activity_score_select_group
                    // further down differ only in their first word; since matching is exact, each
                    // gets its own id, and getDataBinder then binds them to
                    // ScoreSelectGroupBinding and ActivityScoreSelectGroupBinding.
                    layoutId = R.layout.item_score_select_group;
                    break;
                case "layout/activity_safe_confirm_viewer_0":
                    // A worked trace: "layout/activity_safe_confirm_viewer_0" gives
                    // R.layout.activity_safe_confirm_viewer here, and getDataBinder turns that id
                    // into SafeConfirmViewerBinding. The tag keeps the activity_ part even though
                    // the class name does not, because tags follow layout names.
                    layoutId = R.layout.activity_safe_confirm_viewer;
                    break;
                case "layout/item_safe_diary_image_0":
                    layoutId = R.layout.item_safe_diary_image;
                    break;
                case "layout/activity_diary_editor_0":
                    layoutId = R.layout.activity_diary_editor;
                    break;
                case "layout/activity_inspect_task_detail_0":
                    layoutId = R.layout.activity_inspect_task_detail;
                    break;
                case "layout/item_project_selected_0":
                    // The tag "layout/item_project_selected_0" does not match
                    // "layout/item_project_selected_header_0", even though the shorter name starts
                    // the longer one. A String switch compares whole strings, so only the header
                    // tag yields R.layout.item_project_selected_header.
                    layoutId = R.layout.item_project_selected;
                    break;
                case "layout/item_message_0":
                    layoutId = R.layout.item_message;
                    break;
                case "layout/activity_edit_verify_0":
                    layoutId = R.layout.activity_edit_verify;
                    break;
                case "layout/item_inspect_score_task_0":
                    layoutId = R.layout.item_inspect_score_task;
                    break;
                case "layout/item_special_problem_select_group_0":
                    layoutId = R.layout.item_special_problem_select_group;
                    break;
                case "layout/activity_project_list_0":
                    layoutId = R.layout.activity_project_list;
                    break;
                case "layout/item_safe_sub_view_0":
                    layoutId = R.layout.item_safe_sub_view;
                    break;
                case "layout/activity_about_0":
                    layoutId = R.layout.activity_about;
                    break;
                case "layout/item_push_message_0":
                    layoutId = R.layout.item_push_message;
                    break;
                case "layout/fragment_select_org_project_0":
                    layoutId = R.layout.fragment_select_org_project;
                    break;
                case "layout/item_diary_to_upload_0":
                    layoutId = R.layout.item_diary_to_upload;
                    break;
                case "layout/fragment_local_inspection_0":
                    layoutId = R.layout.fragment_local_inspection;
                    break;
                case "layout/item_special_inspect_new_0":
                    layoutId = R.layout.item_special_inspect_new;
                    break;
                case "layout/activity_special_select_problem_0":
                    layoutId = R.layout.activity_special_select_problem;
                    break;
                case "layout/item_inspect_score_detail_table_0":
                    layoutId = R.layout.item_inspect_score_detail_table;
                    break;
                case "layout/activity_supervise_edit_0":
                    layoutId = R.layout.activity_supervise_edit;
                    break;
                case "layout/activity_correct_problem_0":
                    // A tag for a pair whose class name differs:
                    // "layout/activity_correct_problem_0" yields
                    // R.layout.activity_correct_problem, which getDataBinder binds with
                    // CorrectProblemBinding. The tag string here is independent of the class name,
                    // so renaming the class leaves this case unchanged.
                    layoutId = R.layout.activity_correct_problem;
                    break;
                case "layout/activity_special_select_project_0":
                    layoutId = R.layout.activity_special_select_project;
                    break;
                case "layout/item_project_company_0":
                    layoutId = R.layout.item_project_company;
                    break;
                case "layout/activity_statistics_0":
                    layoutId = R.layout.activity_statistics;
                    break;
                case "layout/activity_inspect_score_select_table_0":
                    layoutId = R.layout.activity_inspect_score_select_table;
                    break;
                case "layout/activity_local_inspection_0":
                    // activity_local_inspection and fragment_local_inspection, a few cases up,
                    // have separate tags and ids. A tag with the wrong first word returns the
                    // other layout's id rather than 0, because it is itself a listed tag.
                    layoutId = R.layout.activity_local_inspection;
                    break;
                case "layout/item_safe_diary_0":
                    layoutId = R.layout.item_safe_diary;
                    break;
                case "layout/item_special_problem_select_child_0":
                    layoutId = R.layout.item_special_problem_select_child;
                    break;
                case "layout/activity_edit_correct_0":
                    layoutId = R.layout.activity_edit_correct;
                    break;
                case "layout/activity_safe_inspect_list_0":
                    layoutId = R.layout.activity_safe_inspect_list;
                    break;
                case "layout/item_project_0":
                    layoutId = R.layout.item_project;
                    break;
                case "layout/item_statistic_menu_0":
                    layoutId = R.layout.item_statistic_menu;
                    break;
                case "layout/item_task_project_header_first_0":
                    layoutId = R.layout.item_task_project_header_first;
                    break;
                case "layout/item_text_0":
                    layoutId = R.layout.item_text;
                    break;
                case "layout/item_special_inspect_task_problem_0":
                    layoutId = R.layout.item_special_inspect_task_problem;
                    break;
                case "layout/activity_ichnography_0":
                    layoutId = R.layout.activity_ichnography;
                    break;
                case "layout/activity_safe_company_summary_pager_0":
                    layoutId = R.layout.activity_safe_company_summary_pager;
                    break;
                case "layout/widget_ticket_filed_item_0":
                    layoutId = R.layout.widget_ticket_filed_item;
                    break;
                case "layout/activity_safe_material_detail_0":
                    layoutId = R.layout.activity_safe_material_detail;
                    break;
                case "layout/activity_diary_content_editor_0":
                    layoutId = R.layout.activity_diary_content_editor;
                    break;
                case "layout/activity_safe_record_0":
                    layoutId = R.layout.activity_safe_record;
                    break;
                case "layout/activity_safe_sub_0":
                    layoutId = R.layout.activity_safe_sub;
                    break;
                case "layout/activity_check_table_ticket_templates_0":
                    layoutId = R.layout.activity_check_table_ticket_templates;
                    break;
                case "layout/item_inspect_score_project_content_0":
                    layoutId = R.layout.item_inspect_score_project_content;
                    break;
                case "layout/fragment_local_image_page_0":
                    layoutId = R.layout.fragment_local_image_page;
                    break;
                case "layout/activity_camera_0":
                    layoutId = R.layout.activity_camera;
                    break;
                case "layout/item_safe_inspect_0":
                    layoutId = R.layout.item_safe_inspect;
                    break;
                case "layout/activity_special_select_group_0":
                    layoutId = R.layout.activity_special_select_group;
                    break;
                case "layout/fragment_choose_dialog_0":
                    layoutId = R.layout.fragment_choose_dialog;
                    break;
                case "layout/item_safe_material_0":
                    layoutId = R.layout.item_safe_material;
                    break;
                case "layout/item_company_safe_analysis_0":
                    layoutId = R.layout.item_company_safe_analysis;
                    break;
                case "layout/item_score_group_org_0":
                    layoutId = R.layout.item_score_group_org;
                    break;
                case "layout/activity_safe_diary_detail_0":
                    layoutId = R.layout.activity_safe_diary_detail;
                    break;
                case "layout/fragment_safe_0":
                    layoutId = R.layout.fragment_safe;
                    break;
                case "layout/item_special_select_group_person_0":
                    layoutId = R.layout.item_special_select_group_person;
                    break;
                case "layout/activity_safe_material_0":
                    layoutId = R.layout.activity_safe_material;
                    break;
                case "layout/widget_ticket_check_header_item_0":
                    layoutId = R.layout.widget_ticket_check_header_item;
                    break;
                case "layout/activity_inspect_score_group_search_0":
                    layoutId = R.layout.activity_inspect_score_group_search;
                    break;
                case "layout/item_inspect_score_project_header_0":
                    layoutId = R.layout.item_inspect_score_project_header;
                    break;
                case "layout/item_safe_supervise_image_0":
                    layoutId = R.layout.item_safe_supervise_image;
                    break;
                case "layout/item_project_select_0":
                    layoutId = R.layout.item_project_select;
                    break;
                case "layout/activity_score_select_group_0":
                    layoutId = R.layout.activity_score_select_group;
                    break;
                case "layout/activity_inspect_score_list_0":
                    layoutId = R.layout.activity_inspect_score_list;
                    break;
                case "layout/activity_ticket_template_detail_0":
                    layoutId = R.layout.activity_ticket_template_detail;
                    break;
                case "layout/activity_safe_project_summary_pager_0":
                    layoutId = R.layout.activity_safe_project_summary_pager;
                    break;
                case "layout/item_safe_diary_content_0":
                    layoutId = R.layout.item_safe_diary_content;
                    break;
                case "layout/item_inspect_score_select_org_0":
                    layoutId = R.layout.item_inspect_score_select_org;
                    break;
                case "layout/item_task_project_header_second_0":
                    layoutId = R.layout.item_task_project_header_second;
                    break;
                case "layout/item_picker_selected_0":
                    layoutId = R.layout.item_picker_selected;
                    break;
                case "layout/item_inspect_to_upload_0":
                    layoutId = R.layout.item_inspect_to_upload;
                    break;
                case "layout/activity_login_0":
                    // Trace: "layout/activity_login_0" sets R.layout.activity_login here, and
                    // getDataBinder maps that id to LoginActivityBinding, so the tag keeps the
                    // layout's word order while the class reverses it.
                    layoutId = R.layout.activity_login;
                    break;
                case "layout/fragment_verify_0":
                    layoutId = R.layout.fragment_verify;
                    break;
                case "layout/item_ticket_template_0":
                    layoutId = R.layout.item_ticket_template;
                    break;
                case "layout/item_safe_confirm_inspect_0":
                    layoutId = R.layout.item_safe_confirm_inspect;
                    break;
                case "layout/item_safe_supervise_0":
                    layoutId = R.layout.item_safe_supervise;
                    break;
                case "layout/item_special_inspect_task_0":
                    layoutId = R.layout.item_special_inspect_task;
                    break;
                case "layout/activity_password_update_0":
                    layoutId = R.layout.activity_password_update;
                    break;
                case "layout/activity_diary_list_0":
                    layoutId = R.layout.activity_diary_list;
                    break;
                case "layout/item_supervise_to_upload_0":
                    layoutId = R.layout.item_supervise_to_upload;
                    break;
                case "layout/item_safe_material_image_0":
                    layoutId = R.layout.item_safe_material_image;
                    break;
                case "layout/activity_message_0":
                    layoutId = R.layout.activity_message;
                    break;
                case "layout/activity_material_accept_list_0":
                    layoutId = R.layout.activity_material_accept_list;
                    break;
                case "layout/activity_safe_supervise_detail_0":
                    layoutId = R.layout.activity_safe_supervise_detail;
                    break;
                case "layout/activity_inspect_task_detail_problem_0":
                    layoutId = R.layout.activity_inspect_task_detail_problem;
                    break;
                case "layout/item_local_image_0":
                    layoutId = R.layout.item_local_image;
                    break;
                case "layout/item_verify_to_upload_0":
                    layoutId = R.layout.item_verify_to_upload;
                    break;
                case "layout/fragment_diary_edit_jishi_0":
                    // The tag uses the layout name exactly as written, fragment_diary_edit_jishi,
                    // and getDataBinder binds the resulting id with DiaryEditJishiBinding, which
                    // drops the Fragment prefix.
                    layoutId = R.layout.fragment_diary_edit_jishi;
                    break;
                case "layout/activity_aft_web_view_0":
                    layoutId = R.layout.activity_aft_web_view;
                    break;
                case "layout/activity_safe_confirm_list_0":
                    layoutId = R.layout.activity_safe_confirm_list;
                    break;
                case "layout/item_special_select_group_org_0":
                    layoutId = R.layout.item_special_select_group_org;
                    break;
                case "layout/fragment_supervise_edit_content_0":
                    layoutId = R.layout.fragment_supervise_edit_content;
                    break;
                case "layout/item_special_problem_inspect_0":
                    layoutId = R.layout.item_special_problem_inspect;
                    break;
                case "layout/item_inspect_score_group_search_0":
                    layoutId = R.layout.item_inspect_score_group_search;
                    break;
                case "layout/widget_ticket_check_item_0":
                    layoutId = R.layout.widget_ticket_check_item;
                    break;
                case "layout/activity_safe_record_drawer_0":
                    layoutId = R.layout.activity_safe_record_drawer;
                    break;
                case "layout/activity_inspect_score_group_create_0":
                    layoutId = R.layout.activity_inspect_score_group_create;
                    break;
                case "layout/activity_main_0":
                    layoutId = R.layout.activity_main;
                    break;
                case "layout/item_choose_dialog_0":
                    layoutId = R.layout.item_choose_dialog;
                    break;
                case "layout/activity_inspect_score_task_list_0":
                    layoutId = R.layout.activity_inspect_score_task_list;
                    break;
                case "layout/fragment_local_verify_0":
                    layoutId = R.layout.fragment_local_verify;
                    break;
                case "layout/activity_feed_back_0":
                    // The tag keeps the underscore of activity_feed_back, while the class it leads
                    // to in getDataBinder is FeedbackActivityBinding. A tag built from the class
                    // name, such as "layout/feedback_activity_0", matches no case and returns 0.
                    layoutId = R.layout.activity_feed_back;
                    break;
                case "layout/item_project_selected_header_0":
                    layoutId = R.layout.item_project_selected_header;
                    break;
                case "layout/activity_material_accept_0":
                    layoutId = R.layout.activity_material_accept;
                    break;
                case "layout/fragment_inspect_score_table_dialog_0":
                    layoutId = R.layout.fragment_inspect_score_table_dialog;
                    break;
                case "layout/item_project_org_0":
                    layoutId = R.layout.item_project_org;
                    break;
                case "layout/activity_ichnography_show_0":
                    layoutId = R.layout.activity_ichnography_show;
                    break;
                case "layout/item_score_group_person_0":
                    layoutId = R.layout.item_score_group_person;
                    break;
                case "layout/activity_view_photo_0":
                    layoutId = R.layout.activity_view_photo;
                    break;
                case "layout/activity_inspect_score_task_detail_table_0":
                    layoutId = R.layout.activity_inspect_score_task_detail_table;
                    break;
                case "layout/item_safe_menu_0":
                    layoutId = R.layout.item_safe_menu;
                    break;
                case "layout/item_report_safe_0":
                    layoutId = R.layout.item_report_safe;
                    break;
                case "layout/activity_inspect_score_select_project_0":
                    layoutId = R.layout.activity_inspect_score_select_project;
                    break;
                case "layout/activity_inspect_score_creator_0":
                    layoutId = R.layout.activity_inspect_score_creator;
                    break;
                case "layout/activity_special_inspect_local_0":
                    layoutId = R.layout.activity_special_inspect_local;
                    break;
                case "layout/activity_safe_inspection_0":
                    layoutId = R.layout.activity_safe_inspection;
                    break;
                case "layout/item_score_group_selected_0":
                    layoutId = R.layout.item_score_group_selected;
                    break;
                case "layout/item_special_select_problem_0":
                    layoutId = R.layout.item_special_select_problem;
                    break;
                case "layout/activity_safe_supervise_0":
                    layoutId = R.layout.activity_safe_supervise;
                    break;
                case "layout/activity_inspect_score_task_detail_0":
                    layoutId = R.layout.activity_inspect_score_task_detail;
                    break;
                case "layout/item_org_select_0":
                    layoutId = R.layout.item_org_select;
                    break;
                case "layout/item_diary_edit_content_0":
                    layoutId = R.layout.item_diary_edit_content;
                    break;
                case "layout/item_report_quality_0":
                    layoutId = R.layout.item_report_quality;
                    break;
                case "layout/item_special_select_project_0":
                    layoutId = R.layout.item_special_select_project;
                    break;
                case "layout/item_local_inspect_score_0":
                    layoutId = R.layout.item_local_inspect_score;
                    break;
                case "layout/fragment_report_0":
                    layoutId = R.layout.fragment_report;
                    break;
                case "layout/fragment_view_photo_0":
                    layoutId = R.layout.fragment_view_photo;
                    break;
                case "layout/item_safe_material_type_0":
                    layoutId = R.layout.item_safe_material_type;
                    break;
                case "layout/item_correct_to_upload_0":
                    layoutId = R.layout.item_correct_to_upload;
                    break;
                case "layout/activity_inspect_task_0":
                    layoutId = R.layout.activity_inspect_task;
                    break;
                case "layout/item_safe_supervisor_view_0":
                    layoutId = R.layout.item_safe_supervisor_view;
                    break;
                case "layout/fragment_company_safe_0":
                    layoutId = R.layout.fragment_company_safe;
                    break;
                case "layout/fragment_inspect_score_table_weight_dialog_0":
                    layoutId = R.layout.fragment_inspect_score_table_weight_dialog;
                    break;
                case "layout/activity_local_images_0":
                    layoutId = R.layout.activity_local_images;
                    break;
                case "layout/item_problem_verify_0":
                    layoutId = R.layout.item_problem_verify;
                    break;
                case "layout/item_special_selected_0":
                    layoutId = R.layout.item_special_selected;
                    break;
                case "layout/activity_special_list_0":
                    layoutId = R.layout.activity_special_list;
                    break;
                case "layout/activity_project_manager_0":
                    layoutId = R.layout.activity_project_manager;
                    break;
                case "layout/activity_special_inspect_creator_0":
                    layoutId = R.layout.activity_special_inspect_creator;
                    break;
                case "layout/activity_inspect_table_detail_0":
                    layoutId = R.layout.activity_inspect_table_detail;
                    break;
                case "layout/activity_safe_analysis_pager_0":
                    layoutId = R.layout.activity_safe_analysis_pager;
                    break;
                case "layout/item_inspect_score_select_project_0":
                    layoutId = R.layout.item_inspect_score_select_project;
                    break;
                case "layout/item_safe_record_drawer_person_0":
                    layoutId = R.layout.item_safe_record_drawer_person;
                    break;
                case "layout/item_company_safe_0":
                    layoutId = R.layout.item_company_safe;
                    break;
                case "layout/activity_video_player_0":
                    layoutId = R.layout.activity_video_player;
                    break;
                case "layout/item_task_project_view_0":
                    layoutId = R.layout.item_task_project_view;
                    break;
                case "layout/fragment_local_correct_0":
                    layoutId = R.layout.fragment_local_correct;
                    break;
                case "layout/activity_safe_diary_0":
                    layoutId = R.layout.activity_safe_diary;
                    break;
                case "layout/fragment_push_message_0":
                    layoutId = R.layout.fragment_push_message;
                    break;
                case "layout/activity_push_message_0":
                    layoutId = R.layout.activity_push_message;
                    break;
                case "layout/item_inspect_score_selected_table_0":
                    // This is the last case; a matching tag leaves the switch through the
                    // following break, and the method returns
                    // R.layout.item_inspect_score_selected_table, which getDataBinder binds with
                    // InspectScoreSelectedTableBinding.
                    layoutId = R.layout.item_inspect_score_selected_table;
                    // The break on the final case has no effect while no case follows it, but it
                    // stops a case appended after this one from also running when this tag matches
                    // and overwriting layoutId.
                    break;
            }
        }
        // This returns either one of the R.layout ids listed above or 0. A tag missing from this
        // switch gives 0 even when getDataBinder has a case for that layout, so the two switches
        // have to be extended together for a layout to be found by its tag.
        return layoutId;
    }

    /**
     * Returns the binding variable name for the given id, or null if it is out of range.
     */
    String convertBrIdToString(int localizedLayoutId) {
        // Both bounds are needed. A negative value or one at or past the array length would
        // otherwise throw ArrayIndexOutOfBoundsException. With the three names below, 0 gives
        // "_all", 1 gives "item", 2 gives "viewModel", and -1 or 3 give null. Despite the
        // parameter's name, the value is only ever used as a position in brNames.
        if (localizedLayoutId >= 0 && localizedLayoutId < InnerBrLookup.brNames.length) {
            // The returned String comes straight from the shared array; no copy is made.
            return InnerBrLookup.brNames[localizedLayoutId];
        }
        // Out-of-range input is reported with null rather than an exception, so callers must
        // null-check the result.
        return null;
    }

    /**
     * Keeping the name array in a nested class means it is created only when convertBrIdToString first
     * touches InnerBrLookup.brNames, not when DataBinderMapper itself loads. The JVM runs that
     * class initialization once, even when several threads reach it at the same moment.
     */
    private static class InnerBrLookup {
        /**
         * The position of each name is the value convertBrIdToString accepts, so order is part of the
         * contract. Inserting or removing an entry shifts every later index; for example, a new
         * name placed at position 1 would make convertBrIdToString(2) return "item" instead of
         * "viewModel". New names are safest appended at the end.
         */
        static String[] brNames = new String[]{
                "_all",
                "item",
                "viewModel"};

    }
}
