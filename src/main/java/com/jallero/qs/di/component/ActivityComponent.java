/*
 * Creates presenters and view models for the app's screens and hands each one to its activity. A
 * Builder collects an ActivityModule and an AppComponent. build() checks that both were supplied
 * and constructs the component, and initialize() wraps the module's Activity provider so it is
 * memoized. Most public inject overloads pass the activity to a private injectX helper, which
 * builds a fresh object through a private factory method and gives it to that screen's static
 * Injector class, sometimes with a database or remote service as well. The factory methods fetch
 * shared services from AppComponent getters and reject null ones, and all of them share one
 * memoized Activity for the life of the component.
 */
package com.jallero.qs.di.component;

import android.app.Activity;

import com.jallero.qs.di.app.ActivityModule;
import com.jallero.qs.di.app.ActivityProvider;
import com.jallero.qs.ui.Ichnography.edit.IchnographyActivity;
import com.jallero.qs.ui.Ichnography.edit.IchnographyActivityInjector;
import com.jallero.qs.ui.Ichnography.edit.IchnographyViewModel;
import com.jallero.qs.ui.Ichnography.viewer.ShowIchnographyActivity;
import com.jallero.qs.ui.Ichnography.viewer.ShowIchnographyActivityInjector;
import com.jallero.qs.ui.Ichnography.viewer.ShowIchnographyViewModel;
import com.jallero.qs.ui.base.DrawerActivityInjector;
import com.jallero.qs.ui.admin.inspect.SafeInspectListActivity;
import com.jallero.qs.ui.admin.inspect.SafeInspectListInjector;
import com.jallero.qs.ui.admin.inspect.SafeInspectListPresenter;
import com.jallero.qs.ui.admin.project.ProjectListActivity;
import com.jallero.qs.ui.admin.project.ProjectListInjector;
import com.jallero.qs.ui.admin.project.ProjectPresenter;
import com.jallero.qs.ui.admin.safe.sub.SubSafeActivity;
import com.jallero.qs.ui.admin.safe.sub.SubSafeInjector;
import com.jallero.qs.ui.admin.safe.sub.SubSafeViewModel;
import com.jallero.qs.ui.admin.safe.supervisor.SupervisorSafeActivity;
import com.jallero.qs.ui.admin.safe.supervisor.SupervisorSafeInjector;
import com.jallero.qs.ui.admin.safe.supervisor.SupervisorSafeViewModel;
import com.jallero.qs.ui.admin.score.creator.InspectScoreCreatorActivity;
import com.jallero.qs.ui.admin.score.creator.InspectScoreCreatorInjector;
import com.jallero.qs.ui.admin.score.creator.ScoreCreatorViewModel;
import com.jallero.qs.ui.admin.score.creator.person.InspectScoreSelectPersonActivity;
import com.jallero.qs.ui.admin.score.creator.person.group.InspectScoreGroupCreateActivity;
import com.jallero.qs.ui.admin.score.creator.person.group.InspectScoreGroupCreateInjector;
import com.jallero.qs.ui.admin.score.creator.person.group.ScoreGroupViewModel;
import com.jallero.qs.ui.admin.score.creator.person.group.search.InspectScoreGroupSearchActivity;
import com.jallero.qs.ui.admin.score.creator.person.group.search.InspectScoreGroupSearchInjector;
import com.jallero.qs.ui.admin.score.creator.person.group.search.InspectScoreGroupSearchPresenter;
import com.jallero.qs.ui.admin.score.creator.project.InspectScoreSelectProjectActivity;
import com.jallero.qs.ui.admin.score.creator.project.InspectScoreSelectProjectInjector;
import com.jallero.qs.ui.admin.score.creator.project.ProjectSelector;
import com.jallero.qs.ui.admin.score.creator.table.InspectScoreSelectTableActivity;
import com.jallero.qs.ui.admin.score.list.InspectScoreListActivity;
import com.jallero.qs.ui.admin.score.list.InspectScoreListInjector;
import com.jallero.qs.ui.admin.score.list.InspectScoreViewModel;
import com.jallero.qs.ui.admin.special.creator.SpecialInspectCreatorActivity;
import com.jallero.qs.ui.admin.special.creator.SpecialInspectCreatorInjector;
import com.jallero.qs.ui.admin.special.creator.SpecialCreatorViewModel;
import com.jallero.qs.ui.admin.special.creator.group.SpecialSelectGroupActivity;
import com.jallero.qs.ui.admin.special.creator.group.SpecialSelectGroupInjector;
import com.jallero.qs.ui.admin.special.creator.group.GroupSelectPresenter;
import com.jallero.qs.ui.admin.special.creator.problem.SpecialSelectProblemActivity;
import com.jallero.qs.ui.admin.special.creator.problem.SpecialSelectProblemInjector;
import com.jallero.qs.ui.admin.special.creator.problem.SpecialSelectProblemPresenter;
import com.jallero.qs.ui.admin.special.creator.project.SpecialSelectProjectActivity;
import com.jallero.qs.ui.admin.special.creator.project.SpecialSelectProjectInjector;
import com.jallero.qs.ui.admin.special.creator.project.SpecialSelectProjectPresenter;
import com.jallero.qs.ui.admin.special.list.SpecialInspectListActivity;
import com.jallero.qs.ui.admin.special.list.SpecialInspectListInjector;
import com.jallero.qs.ui.admin.special.list.InspectListViewModel;
import com.jallero.qs.ui.admin.statistics.StatisticsActivity;
import com.jallero.qs.ui.admin.statistics.StatisticsInjector;
import com.jallero.qs.ui.admin.statistics.StatisticsViewModel;
import com.jallero.qs.ui.gallery.list.LocalImagesActivity;
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity;
import com.jallero.qs.ui.login.LoginActivity;
import com.jallero.qs.ui.login.LoginInjector;
import com.jallero.qs.ui.login.LoginViewModel;
import com.jallero.qs.ui.login.password.PasswordUpdateActivity;
import com.jallero.qs.ui.login.password.PasswordUpdateInjector;
import com.jallero.qs.ui.login.password.PasswordUpdateViewModel;
import com.jallero.qs.ui.main.MainActivity;
import com.jallero.qs.ui.main.MainInjector;
import com.jallero.qs.ui.main.MainViewModel;
import com.jallero.qs.ui.main.manager.ProjectManagerActivity;
import com.jallero.qs.ui.main.manager.ProjectManagerInjector;
import com.jallero.qs.ui.main.manager.ProjectManagerViewModel;
import com.jallero.qs.ui.main.push.PushMessageListViewModel;
import com.jallero.qs.ui.main.record.diary.SafeDiaryActivity;
import com.jallero.qs.ui.main.record.diary.SafeDiaryInjector;
import com.jallero.qs.ui.main.record.diary.SafeDiaryViewModel;
import com.jallero.qs.ui.main.record.diary.detail.SafeDiaryDetailActivity;
import com.jallero.qs.ui.main.record.diary.detail.SafeDiaryDetailInjector;
import com.jallero.qs.ui.main.record.diary.detail.SafeDiaryDetailViewModel;
import com.jallero.qs.ui.main.record.material.SafeMaterialActivity;
import com.jallero.qs.ui.main.record.material.SafeMaterialInjector;
import com.jallero.qs.ui.main.record.material.SafeMaterialViewModel;
import com.jallero.qs.ui.main.record.material.detail.SafeMaterialDetailActivity;
import com.jallero.qs.ui.main.record.material.detail.SafeMaterialDetailInjector;
import com.jallero.qs.ui.main.record.material.detail.MaterialDetailViewModel;
import com.jallero.qs.ui.main.record.safe.SafeRecordActivity;
import com.jallero.qs.ui.main.record.safe.SafeRecordInjector;
import com.jallero.qs.ui.main.record.safe.SafeListViewModel;
import com.jallero.qs.ui.main.record.supervise.SafeSuperviseActivity;
import com.jallero.qs.ui.main.record.supervise.SafeSuperviseInjector;
import com.jallero.qs.ui.main.record.supervise.SafeSuperviseViewModel;
import com.jallero.qs.ui.main.record.supervise.detail.SafeSuperviseDetailActivity;
import com.jallero.qs.ui.main.record.supervise.detail.SafeSuperviseDetailInjector;
import com.jallero.qs.ui.main.record.supervise.detail.SafeSuperviseDetailViewModel;
import com.jallero.qs.ui.main.safe.confirm.list.SafeConfirmListActivity;
import com.jallero.qs.ui.main.safe.confirm.list.SafeConfirmListInjector;
import com.jallero.qs.ui.main.safe.confirm.list.SafeConfirmListViewModel;
import com.jallero.qs.ui.main.safe.confirm.viewer.SafeConfirmViewerActivity;
import com.jallero.qs.ui.main.safe.confirm.viewer.SafeConfirmViewerInjector;
import com.jallero.qs.ui.main.safe.confirm.viewer.SafeConfirmViewModel;
import com.jallero.qs.ui.main.safe.correct.EditCorrectActivity;
import com.jallero.qs.ui.main.safe.correct.EditCorrectInjector;
import com.jallero.qs.ui.main.safe.correct.NeedCorrectProblemListActivity;
import com.jallero.qs.ui.main.safe.correct.SafeCorrectViewModel;
import com.jallero.qs.ui.main.safe.diary.contenteditor.DiaryContentEditorActivity;
import com.jallero.qs.ui.main.safe.diary.contenteditor.DiaryContentEditorInjector;
import com.jallero.qs.ui.main.safe.diary.contenteditor.ContentEditorViewModel;
import com.jallero.qs.ui.main.safe.diary.editor.DiaryEditorActivity;
import com.jallero.qs.ui.main.safe.diary.editor.DiaryEditorInjector;
import com.jallero.qs.ui.main.safe.diary.editor.SafeDiaryEditorPresenter;
import com.jallero.qs.ui.main.safe.diary.list.DiaryListActivity;
import com.jallero.qs.ui.main.safe.diary.list.DiaryListInjector;
import com.jallero.qs.ui.main.safe.diary.list.DiaryListViewModel;
import com.jallero.qs.ui.main.safe.inspect.InspectViewModel;
import com.jallero.qs.ui.main.safe.inspect.InspectViewModel2;
import com.jallero.qs.ui.main.safe.inspect.LocalSafeInspectActivity;
import com.jallero.qs.ui.main.safe.inspect.LocalSafeInspectInjector;
import com.jallero.qs.ui.main.safe.inspect.SafeInspectionActivity;
import com.jallero.qs.ui.main.safe.inspect.SafeInspectionInjector;
import com.jallero.qs.ui.main.safe.supervise.LocalSuperviseRecordActivity;
import com.jallero.qs.ui.main.safe.supervise.LocalSuperviseRecordInjector;
import com.jallero.qs.ui.main.safe.supervise.SafeSuperviseModel;
import com.jallero.qs.ui.main.safe.supervise.SuperviseEditActivity;
import com.jallero.qs.ui.main.safe.supervise.SuperviseEditInjector;
import com.jallero.qs.ui.main.safe.supervise.SuperviseUploadPresenter;
import com.jallero.qs.ui.main.safe.validate.EditVerifyActivity;
import com.jallero.qs.ui.main.safe.validate.EditVerifyInjector;
import com.jallero.qs.ui.main.safe.validate.EditVerifyPresenter;
import com.jallero.qs.ui.main.safe.validate.NeedValidateProblemListActivity;
import com.jallero.qs.ui.material.MaterialAcceptActivity;
import com.jallero.qs.ui.material.MaterialAcceptActivityInjector;
import com.jallero.qs.ui.material.MaterialAcceptPresenter;
import com.jallero.qs.ui.material.MaterialRecordListActivity;
import com.jallero.qs.ui.material.MaterialRecordListActivityInjector;
import com.jallero.qs.ui.material.ReceiptUploader;
import com.jallero.qs.ui.message.MessageActivity;
import com.jallero.qs.ui.message.MessageActivityInjector;
import com.jallero.qs.ui.message.MessageViewModel;
import com.jallero.qs.ui.message.PushMessageActivity;
import com.jallero.qs.ui.message.PushMessageActivityInjector;
import com.jallero.qs.ui.score.detail.InspectScoreDetailPresenter;
import com.jallero.qs.ui.score.detail.InspectScoreTaskDetailActivity;
import com.jallero.qs.ui.score.detail.InspectScoreTaskDetailActivityInjector;
import com.jallero.qs.ui.score.list.ScoreTaskListActivity;
import com.jallero.qs.ui.score.list.ScoreTaskListActivityInjector;
import com.jallero.qs.ui.score.list.ScoreTaskListPresenter;
import com.jallero.qs.ui.score.table.InspectScoreDetailTableActivity;
import com.jallero.qs.ui.score.table.InspectScoreDetailTableActivityInjector;
import com.jallero.qs.ui.score.table.ScoreTableRepository;
import com.jallero.qs.ui.score.tableDetail.InspectScoreTableDetailActivity;
import com.jallero.qs.ui.score.tableDetail.InspectScoreTableDetailActivityInjector;
import com.jallero.qs.ui.score.tableDetail.CheckTableDetailPresenter;
import com.jallero.qs.ui.score.ticket.CheckTableTicketTemplatesActivity;
import com.jallero.qs.ui.score.ticket.CheckTableTicketTemplatesActivityInjector;
import com.jallero.qs.ui.score.ticket.CheckTableTicketTemplatesViewModel;
import com.jallero.qs.ui.score.ticket.detail.TicketTemplateDetailActivity;
import com.jallero.qs.ui.score.ticket.detail.TicketTemplateDetailActivityInjector;
import com.jallero.qs.ui.score.ticket.detail.TicketTemplateDetailViewModel;
import com.jallero.qs.ui.settings.about.AboutActivity;
import com.jallero.qs.ui.settings.feedback.FeedBackActivity;
import com.jallero.qs.ui.settings.feedback.FeedBackActivityInjector;
import com.jallero.qs.ui.settings.feedback.FeedBackViewModel;
import com.jallero.qs.ui.summary.analysis.SafeAnalysisPagerActivity;
import com.jallero.qs.ui.summary.analysis.SafeAnalysisPagerActivityInjector;
import com.jallero.qs.ui.summary.analysis.SafeAnalysisViewModel;
import com.jallero.qs.ui.summary.company.CompanySafePagerActivity;
import com.jallero.qs.ui.summary.company.CompanySafePagerActivityInjector;
import com.jallero.qs.ui.summary.company.CompanySafeViewModel;
import com.jallero.qs.ui.summary.project.ProjectSummaryPagerActivity;
import com.jallero.qs.ui.summary.project.ProjectSummaryPagerActivityInjector;
import com.jallero.qs.ui.summary.project.ProjectSummaryViewModel;
import com.jallero.qs.ui.task.detail.SpecialTaskDetailActivity;
import com.jallero.qs.ui.task.detail.SpecialTaskDetailActivityInjector;
import com.jallero.qs.ui.task.detail.SpecialTaskDetailPresenter;
import com.jallero.qs.ui.task.inspect.SpecialInspectLocalActivity;
import com.jallero.qs.ui.task.inspect.SpecialInspectLocalActivityInjector;
import com.jallero.qs.ui.task.inspect.LocalInspectionViewModel;
import com.jallero.qs.ui.task.list.TaskListActivity;
import com.jallero.qs.ui.task.list.TaskListActivityInjector;
import com.jallero.qs.ui.task.list.TaskListViewModel;
import com.jallero.qs.ui.task.problem.SpecialTaskProblemActivity;
import com.jallero.qs.ui.task.problem.SpecialTaskProblemActivityInjector;
import com.jallero.qs.ui.task.problem.SpecialTaskProblemViewModel;
import com.jallero.qs.ui.video.VideoPlayerActivity;
import com.jallero.qs.data.repository.VoiceMatchRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger component that injects the activities, backed by {@link AppComponent}.
 */
public final class ActivityComponent implements ActivityInjector {

    /**
     * Memoized source of the Activity, assigned once in initialize(). The first get() calls
     * ActivityProvider and every later get() returns that same object, so every presenter built by
     * this component receives one shared Activity.
     */
    private Provider<Activity> activityProvider;
    /**
     * Source of every app-wide service used here: remote service, local DAO, database, app
     * settings, context and remote repository. Only the reference is kept. The getters are called
     * again each time an object is built, so whether two screens share a service instance is
     * decided by AppComponent, not here.
     */
    private AppComponent appComponent;

    /**
     * The constructor is private, so the only way to obtain a component is builder(), then
     * activityModule(...) and appComponent(...) in either order, then build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * initialize() runs before the constructor returns, so both fields are set before any inject
     * call can reach this instance. build() has already rejected a missing module or AppComponent.
     */
    private ActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Builds a new LoginViewModel on every call from the shared Activity, remote service, local
     * DAO and database, in that argument order. Each getter result goes through
     * Preconditions.checkNotNull, so a null from AppComponent throws a NullPointerException
     * carrying the given message rather than reaching the view model.
     */
    private LoginViewModel loginPresenter() {
        return new LoginViewModel(activityProvider.get(), Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getDatabase(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * New MainViewModel from the Activity, remote service and local DAO. The database that the
     * drawer uses is not passed here; injectMainActivity sets it on the activity in a separate
     * step.
     */
    private MainViewModel mainPresenter(){
        return new MainViewModel(activityProvider.get(), Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ProjectPresenter takes the remote service and local DAO first and the Activity last. Keep
     * this order in step with the constructor, because the factory methods in this class disagree
     * on where the Activity goes.
     */
    private ProjectPresenter projectListPresenter() {
        return new ProjectPresenter(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                activityProvider.get());
    }

    /**
     * Builds a VoiceMatchRepository from the remote repository (a different getter from
     * getRemoteService), the application context and the local DAO. A fresh repository is made on
     * every call. In this class only safeInspectPresenter calls it, so each SafeInspectionActivity
     * injection gets its own repository.
     */
    private VoiceMatchRepository dataRepository() {
        return new VoiceMatchRepository(Preconditions.checkNotNull(appComponent.getRemoteRepository(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * One call builds two objects: the repository from dataRepository() and the InspectViewModel
     * that receives it, along with the Activity, local DAO and app settings. A null from any of
     * the four getters involved aborts the whole construction with a NullPointerException.
     */
    private InspectViewModel safeInspectPresenter() {
        return new InspectViewModel(activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getAppSettings(),
                        "Cannot return null from a non-@Nullable component method"),
                dataRepository());
    }

    /**
     * IchnographyViewModel gets the AppComponent context instead of the memoized Activity, plus
     * the local DAO. Unlike showIchnographyPresenter, this method never calls activityProvider, so
     * building it does not by itself fetch the Activity.
     */
    private IchnographyViewModel ichnographyEditPresenter() {
        return new IchnographyViewModel(Preconditions.checkNotNull(appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ShowIchnographyViewModel needs only the Activity and the local DAO. It is the viewer
     * counterpart of ichnographyEditPresenter, which uses the context instead.
     */
    private ShowIchnographyViewModel showIchnographyPresenter() {
        return new ShowIchnographyViewModel(activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * EditVerifyPresenter receives the Activity, local DAO, app settings and remote service, in
     * that order. These are the same four dependencies in the same order as editCorrectPresenter
     * uses for SafeCorrectViewModel.
     */
    private EditVerifyPresenter editVerifyPresenter() {
        return new EditVerifyPresenter(activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getAppSettings(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * PushMessageListViewModel takes the local DAO, then the app context. It takes no Activity, so
     * building it never touches activityProvider. In this class it is used for
     * PushMessageActivity.
     */
    private PushMessageListViewModel pushMessagePresenter() {
        return new PushMessageListViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * StatisticsViewModel is built from the remote service and local DAO. The drawer database for
     * its screen is set separately in injectStatisticsActivity.
     */
    private StatisticsViewModel statisticsPresenter() {
        return new StatisticsViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * InspectViewModel2 takes the Activity, then app settings, then local DAO. Settings come
     * before the DAO here, while safeInspectPresenter passes the DAO before settings, so check
     * each constructor before reordering.
     */
    private InspectViewModel2 localSafeInspectPresenter() {
        return new InspectViewModel2(activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getAppSettings(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * FeedBackViewModel needs the remote service, with the Activity passed second rather than
     * first.
     */
    private FeedBackViewModel feedBackPresenter() {
        return new FeedBackViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"), activityProvider.get());
    }

    /**
     * SafeInspectListPresenter depends only on the remote service. It receives no local DAO and no
     * Activity.
     */
    private SafeInspectListPresenter safeInspectListPresenter() {
        return new SafeInspectListPresenter(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SuperviseUploadPresenter is built from the local DAO and remote service and is handed to
     * LocalSuperviseRecordActivity. Its type name and this method's name differ, so search by type
     * when tracing usages.
     */
    private SuperviseUploadPresenter localSuperviseRecordPresenter() {
        return new SuperviseUploadPresenter(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeSuperviseModel takes its Activity in the middle position, between the local DAO and the
     * remote service. It serves SuperviseEditActivity.
     */
    private SafeSuperviseModel superviseEditPresenter() {
        return new SafeSuperviseModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * DiaryListViewModel combines the local DAO and remote service, with no Activity.
     */
    private DiaryListViewModel diaryListPresenter() {
        return new DiaryListViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeDiaryEditorPresenter gets the Activity first, then the local DAO and remote service. It
     * is the only dependency source for DiaryEditorActivity in this class.
     */
    private SafeDiaryEditorPresenter diaryEditorPresenter() {
        return new SafeDiaryEditorPresenter(activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ContentEditorViewModel depends on the local DAO alone. Its helper passes it with
     * DiaryContentEditorInjector.bind instead of an inject method.
     */
    private ContentEditorViewModel diaryContentEditorPresenter() {
        return new ContentEditorViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeConfirmListViewModel takes the local DAO and remote service. Its viewer counterpart,
     * safeConfirmViewerPresenter, takes only the remote service.
     */
    private SafeConfirmListViewModel safeConfirmListPresenter() {
        return new SafeConfirmListViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeConfirmViewModel receives just the remote service, so the confirm viewer screen has no
     * local DAO through this path.
     */
    private SafeConfirmViewModel safeConfirmViewerPresenter() {
        return new SafeConfirmViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * PasswordUpdateViewModel depends only on the remote service. A null service fails here before
     * PasswordUpdateInjector runs.
     */
    private PasswordUpdateViewModel passwordUpdatePresenter() {
        return new PasswordUpdateViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeCorrectViewModel gets the Activity, local DAO, app settings and remote service. These
     * are the same four, in the same order, as EditVerifyPresenter.
     */
    private SafeCorrectViewModel editCorrectPresenter() {
        return new SafeCorrectViewModel(activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getAppSettings(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SpecialCreatorViewModel takes the remote service, local DAO and, last, the Activity.
     */
    private SpecialCreatorViewModel specialInspectCreatorPresenter() {
        return new SpecialCreatorViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                activityProvider.get());
    }

    /**
     * GroupSelectPresenter needs the Activity and local DAO, with the Activity first.
     */
    private GroupSelectPresenter specialSelectGroupPresenter() {
        return new GroupSelectPresenter(activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * InspectListViewModel is built from the local DAO only. It is used by
     * SpecialInspectListActivity.
     */
    private InspectListViewModel specialInspectListPresenter() {
        return new InspectListViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SpecialSelectProjectPresenter takes the local DAO, then the Activity. This is the same shape
     * as specialSelectProblemPresenter.
     */
    private SpecialSelectProjectPresenter specialSelectProjectPresenter() {
        return new SpecialSelectProjectPresenter(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                activityProvider.get());
    }

    /**
     * SpecialSelectProblemPresenter mirrors the project selector: local DAO first, Activity
     * second.
     */
    private SpecialSelectProblemPresenter specialSelectProblemPresenter() {
        return new SpecialSelectProblemPresenter(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                activityProvider.get());
    }

    /**
     * TaskListViewModel combines the local DAO and remote service, with no Activity.
     */
    private TaskListViewModel taskListPresenter() {
        return new TaskListViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SpecialTaskDetailPresenter follows the remote service, local DAO, Activity order. It is
     * shared with ProjectSelector, InspectScoreDetailPresenter and CheckTableDetailPresenter.
     */
    private SpecialTaskDetailPresenter specialTaskDetailPresenter() {
        return new SpecialTaskDetailPresenter(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                activityProvider.get());
    }

    /**
     * SpecialTaskProblemViewModel gets the local DAO only. Its helper also gives the activity a
     * DAO directly, in a second step.
     */
    private SpecialTaskProblemViewModel specialTaskProblemPresenter() {
        return new SpecialTaskProblemViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * LocalInspectionViewModel gets only the local DAO. The remote service for
     * SpecialInspectLocalActivity is injected straight into the activity by its helper rather than
     * through this view model.
     */
    private LocalInspectionViewModel specialInspectLocalPresenter() {
        return new LocalInspectionViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ProjectSummaryViewModel is built from the remote service alone.
     */
    private ProjectSummaryViewModel projectSummaryPresenter() {
        return new ProjectSummaryViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ScoreCreatorViewModel takes the local DAO, remote service and then the Activity.
     */
    private ScoreCreatorViewModel inspectScoreCreatorPresenter() {
        return new ScoreCreatorViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"),
                activityProvider.get());
    }

    /**
     * InspectScoreViewModel depends on the local DAO only, so the score list screen works from
     * local data through this view model.
     */
    private InspectScoreViewModel inspectScoreListPresenter() {
        return new InspectScoreViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ProjectSelector receives the remote service, local DAO and Activity, in that order. It
     * serves InspectScoreSelectProjectActivity.
     */
    private ProjectSelector inspectScoreSelectProjectPresenter() {
        return new ProjectSelector(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                activityProvider.get());
    }

    /**
     * ScoreTaskListPresenter takes the local DAO and remote service, with no Activity.
     */
    private ScoreTaskListPresenter scoreTaskListPresenter() {
        return new ScoreTaskListPresenter(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * InspectScoreDetailPresenter uses the remote service, local DAO, Activity order.
     */
    private InspectScoreDetailPresenter inspectScoreTaskDetailPresenter() {
        return new InspectScoreDetailPresenter(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                activityProvider.get());
    }

    /**
     * ScoreTableRepository is built from the local DAO and remote service and is injected into
     * InspectScoreDetailTableActivity. That helper also passes the DAO on its own via injectDb.
     */
    private ScoreTableRepository inspectScoreDetailTablePresenter() {
        return new ScoreTableRepository(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * CheckTableDetailPresenter is built from the remote service, local DAO and Activity, for
     * InspectScoreTableDetailActivity.
     */
    private CheckTableDetailPresenter inspectScoreTableDetailPresenter() {
        return new CheckTableDetailPresenter(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"),
                activityProvider.get());
    }

    /**
     * ReceiptUploader takes the Activity, remote service and local DAO, in that order, and is
     * given to MaterialRecordListActivity.
     */
    private ReceiptUploader materialRecordListPresenter() {
        return new ReceiptUploader(activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * MaterialAcceptPresenter has exactly the same dependencies and argument order as
     * ReceiptUploader.
     */
    private MaterialAcceptPresenter materialAcceptPresenter() {
        return new MaterialAcceptPresenter(activityProvider.get(),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * CompanySafeViewModel depends only on the remote service. It is one of several summary and
     * admin view models built from that single service.
     */
    private CompanySafeViewModel companySafePresenter() {
        return new CompanySafeViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeAnalysisViewModel is built from the remote service alone.
     */
    private SafeAnalysisViewModel safeAnalysisPresenter() {
        return new SafeAnalysisViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SubSafeViewModel needs only the remote service.
     */
    private SubSafeViewModel subSafePresenter() {
        return new SubSafeViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SupervisorSafeViewModel needs only the remote service.
     */
    private SupervisorSafeViewModel supervisorSafePresenter() {
        return new SupervisorSafeViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeListViewModel gets the app context, remote service and local DAO. It is the only
     * record-list factory here that also passes the DAO, while safeDiaryPresenter,
     * safeSupervisePresenter and safeMaterialPresenter pass only context and remote service.
     */
    private SafeListViewModel safeRecordPresenter() {
        return new SafeListViewModel(Preconditions.checkNotNull(appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ScoreGroupViewModel is built from the local DAO only.
     */
    private ScoreGroupViewModel inspectScoreGroupCreatePresenter() {
        return new ScoreGroupViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeDiaryViewModel takes the app context and remote service, not the Activity.
     */
    private SafeDiaryViewModel safeDiaryPresenter() {
        return new SafeDiaryViewModel(Preconditions.checkNotNull(appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeDiaryDetailViewModel needs only the remote service.
     */
    private SafeDiaryDetailViewModel safeDiaryDetailPresenter() {
        return new SafeDiaryDetailViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeSuperviseViewModel takes the app context, then the remote service.
     */
    private SafeSuperviseViewModel safeSupervisePresenter() {
        return new SafeSuperviseViewModel(Preconditions.checkNotNull(appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeSuperviseDetailViewModel depends on the remote service alone.
     */
    private SafeSuperviseDetailViewModel safeSuperviseDetailPresenter() {
        return new SafeSuperviseDetailViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * SafeMaterialViewModel uses the app context and remote service. The comma placed at the start
     * of the line does not change the arguments.
     */
    private SafeMaterialViewModel safeMaterialPresenter() {
        return new SafeMaterialViewModel(Preconditions.checkNotNull(appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService()
                        , "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * MaterialDetailViewModel depends on the remote service alone.
     */
    private MaterialDetailViewModel safeMaterialDetailPresenter() {
        return new MaterialDetailViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * ProjectManagerViewModel takes the local DAO and remote service. The DAO is also given to
     * ProjectManagerActivity directly by its helper.
     */
    private ProjectManagerViewModel projectManagerPresenter() {
        return new ProjectManagerViewModel(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * MessageViewModel takes the remote service, then the local DAO.
     */
    private MessageViewModel messagePresenter() {
        return new MessageViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * InspectScoreGroupSearchPresenter works from the local DAO only.
     */
    private InspectScoreGroupSearchPresenter inspectScoreGroupSearchPresenter() {
        return new InspectScoreGroupSearchPresenter(Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * CheckTableTicketTemplatesViewModel takes only the remote service. The helper gives the
     * activity its own remote service reference through injectApi as well.
     */
    private CheckTableTicketTemplatesViewModel checkTableTicketPresenter() {
        return new CheckTableTicketTemplatesViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * TicketTemplateDetailViewModel depends on the remote service alone.
     */
    private TicketTemplateDetailViewModel ticketTemplateDetailPresenter() {
        return new TicketTemplateDetailViewModel(Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * DoubleCheck wraps the module's provider, so the Activity is obtained from ActivityModule at
     * most once per component, lazily, on the first activityProvider.get(). Each component built
     * by the Builder has its own memoized copy. appComponent is stored without a further null
     * check because its Builder setter has already applied one.
     */
    private void initialize(final Builder builder) {
        this.activityProvider = DoubleCheck.provider(ActivityProvider.create(builder.activityModule));
        this.appComponent = builder.appComponent;
    }

    /**
     * Each delegating override, like this one, calls a private injectX helper and discards the
     * instance it returns. Changes to what a screen receives belong in the helper and its factory
     * method, not here.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    /**
     * Routes MainActivity to the only helper besides the statistics one that also sets the drawer
     * database.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(ProjectListActivity projectListActivity) {
        injectProjectListActivity(projectListActivity);
    }

    @Override
    public void inject(SafeInspectionActivity safeInspectionActivity) {
        injectSafeInspectionActivity(safeInspectionActivity);
    }

    @Override
    public void inject(IchnographyActivity ichnographyActivity) {
        injectIchnographyActivity(ichnographyActivity);
    }

    @Override
    public void inject(ShowIchnographyActivity showIchnographyActivity) {
        injectShowIchnographyActivity(showIchnographyActivity);
    }

    @Override
    public void inject(EditVerifyActivity editVerifyActivity) {
        injectEditVerifyActivity(editVerifyActivity);
    }

    @Override
    public void inject(ViewPhotoActivity viewPhotoActivity) {
        // No members to inject.
    }

    /**
     * The activity is left as passed in. This overload builds no presenter and reads no service
     * from AppComponent.
     */
    @Override
    public void inject(NeedCorrectProblemListActivity needCorrectProblemList) {
        // No members to inject.
    }

    /**
     * Accepts the activity without changing it. No factory method or Injector class is involved
     * for this screen in this component.
     */
    @Override
    public void inject(NeedValidateProblemListActivity needValidateProblemList) {
        // No members to inject.
    }

    @Override
    public void inject(PushMessageActivity pushMessageActivity) {
        injectPushMessageActivity(pushMessageActivity);
    }

    @Override
    public void inject(StatisticsActivity statisticsActivity) {
        injectStatisticsActivity(statisticsActivity);
    }

    @Override
    public void inject(LocalSafeInspectActivity localSafeInspectActivity) {
        injectLocalSafeInspectActivity(localSafeInspectActivity);
    }

    @Override
    public void inject(FeedBackActivity feedBackActivity) {
        injectFeedBackActivity(feedBackActivity);
    }

    /**
     * No presenter, service or Activity lookup happens for this screen.
     */
    @Override
    public void inject(AboutActivity aboutActivity) {
        // No members to inject.
    }

    @Override
    public void inject(SafeInspectListActivity safeInspectListActivity) {
        injectSafeInspectListActivity(safeInspectListActivity);
    }

    /**
     * The call returns without touching the activity or any component state.
     */
    @Override
    public void inject(LocalImagesActivity localImagesActivity) {
        // No members to inject.
    }

    @Override
    public void inject(LocalSuperviseRecordActivity localSuperviseRecordActivity) {
        injectLocalSuperviseRecordActivity(localSuperviseRecordActivity);
    }

    @Override
    public void inject(SuperviseEditActivity superviseEditActivity) {
        injectSuperviseEditActivity(superviseEditActivity);
    }

    @Override
    public void inject(DiaryListActivity diaryListActivity) {
        injectDiaryListActivity(diaryListActivity);
    }

    @Override
    public void inject(DiaryEditorActivity diaryEditorActivity) {
        injectDiaryEditorActivity(diaryEditorActivity);
    }

    @Override
    public void inject(DiaryContentEditorActivity diaryContentEditorActivity) {
        injectDiaryContentEditorActivity(diaryContentEditorActivity);
    }

    /**
     * This screen gets nothing from the component. The overload still has to exist to match the
     * interface signature.
     */
    @Override
    public void inject(VideoPlayerActivity videoPlayerActivity) {
        // No members to inject.
    }

    @Override
    public void inject(SafeConfirmListActivity safeConfirmListActivity) {
        injectSafeConfirmListActivity(safeConfirmListActivity);
    }

    @Override
    public void inject(SafeConfirmViewerActivity safeConfirmViewerActivity) {
        injectSafeConfirmViewerActivity(safeConfirmViewerActivity);
    }

    @Override
    public void inject(PasswordUpdateActivity passwordUpdateActivity) {
        injectPasswordUpdateActivity(passwordUpdateActivity);
    }

    @Override
    public void inject(EditCorrectActivity editCorrectActivity) {
        injectEditCorrectActivity(editCorrectActivity);
    }

    @Override
    public void inject(SpecialInspectCreatorActivity specialInspectCreatorActivity) {
        injectSpecialInspectCreatorActivity(specialInspectCreatorActivity);
    }

    @Override
    public void inject(SpecialSelectGroupActivity specialSelectGroupActivity) {
        injectSpecialSelectGroupActivity(specialSelectGroupActivity);
    }

    @Override
    public void inject(SpecialInspectListActivity specialInspectListActivity) {
        injectSpecialInspectListActivity(specialInspectListActivity);
    }

    @Override
    public void inject(SpecialSelectProjectActivity specialSelectProjectActivity) {
        injectSpecialSelectProjectActivity(specialSelectProjectActivity);
    }

    @Override
    public void inject(SpecialSelectProblemActivity specialSelectProblemActivity) {
        injectSpecialSelectProblemActivity(specialSelectProblemActivity);
    }

    @Override
    public void inject(TaskListActivity taskListActivity) {
        injectTaskListActivity(taskListActivity);
    }

    @Override
    public void inject(SpecialTaskDetailActivity specialTaskDetailActivity) {
        injectSpecialTaskDetailActivity(specialTaskDetailActivity);
    }

    @Override
    public void inject(SpecialTaskProblemActivity specialTaskProblemActivity) {
        injectSpecialTaskProblemActivity(specialTaskProblemActivity);
    }

    @Override
    public void inject(SpecialInspectLocalActivity specialInspectLocalActivity) {
        injectSpecialInspectLocalActivity(specialInspectLocalActivity);
    }

    @Override
    public void inject(ProjectSummaryPagerActivity projectSummaryPagerActivity) {
        injectProjectSummaryPagerActivity(projectSummaryPagerActivity);
    }

    @Override
    public void inject(InspectScoreCreatorActivity inspectScoreCreatorActivity) {
        injectInspectScoreCreatorActivity(inspectScoreCreatorActivity);
    }

    @Override
    public void inject(InspectScoreListActivity inspectScoreListActivity) {
        injectInspectScoreListActivity(inspectScoreListActivity);
    }

    /**
     * Left empty, so the activity receives no view model here, unlike the neighbouring score
     * screens.
     */
    @Override
    public void inject(InspectScoreSelectTableActivity inspectScoreSelectTableActivity) {
        // No members to inject.
    }

    @Override
    public void inject(InspectScoreSelectProjectActivity inspectScoreSelectProjectActivity) {
        injectInspectScoreSelectProjectActivity(inspectScoreSelectProjectActivity);
    }

    /**
     * Also empty: nothing in the component is read or built for this activity.
     */
    @Override
    public void inject(InspectScoreSelectPersonActivity inspectScoreSelectPersonActivity) {
        // No members to inject.
    }

    @Override
    public void inject(ScoreTaskListActivity scoreTaskListActivity) {
        injectScoreTaskListActivity(scoreTaskListActivity);
    }

    @Override
    public void inject(InspectScoreTaskDetailActivity inspectScoreTaskDetailActivity) {
        injectInspectScoreTaskDetailActivity(inspectScoreTaskDetailActivity);
    }

    @Override
    public void inject(InspectScoreDetailTableActivity inspectScoreDetailTableActivity) {
        injectInspectScoreDetailTableActivity(inspectScoreDetailTableActivity);
    }

    @Override
    public void inject(InspectScoreTableDetailActivity inspectScoreTableDetailActivity) {
        injectInspectScoreTableDetailActivity(inspectScoreTableDetailActivity);
    }

    @Override
    public void inject(MaterialRecordListActivity materialRecordListActivity) {
        injectMaterialRecordListActivity(materialRecordListActivity);
    }

    @Override
    public void inject(MaterialAcceptActivity materialAcceptActivity) {
        injectMaterialAcceptActivity(materialAcceptActivity);
    }

    @Override
    public void inject(CompanySafePagerActivity companySafePagerActivity) {
        injectCompanySafePagerActivity(companySafePagerActivity);
    }

    @Override
    public void inject(SafeAnalysisPagerActivity safeAnalysisPagerActivity) {
        injectSafeAnalysisPagerActivity(safeAnalysisPagerActivity);
    }

    @Override
    public void inject(SubSafeActivity subSafeActivity) {
        injectSubSafeActivity(subSafeActivity);
    }

    @Override
    public void inject(SupervisorSafeActivity supervisorSafeActivity) {
        injectSupervisorSafeActivity(supervisorSafeActivity);
    }

    @Override
    public void inject(SafeRecordActivity safeRecordActivity) {
        injectSafeRecordActivity(safeRecordActivity);
    }

    @Override
    public void inject(InspectScoreGroupCreateActivity inspectScoreGroupCreateActivity) {
        injectInspectScoreGroupCreateActivity(inspectScoreGroupCreateActivity);
    }

    @Override
    public void inject(SafeDiaryActivity safeDiaryActivity) {
        injectSafeDiaryActivity(safeDiaryActivity);
    }

    @Override
    public void inject(SafeDiaryDetailActivity safeDiaryDetailActivity) {
        injectSafeDiaryDetailActivity(safeDiaryDetailActivity);
    }

    @Override
    public void inject(SafeSuperviseActivity safeSuperviseActivity) {
        injectSafeSuperviseActivity(safeSuperviseActivity);
    }

    @Override
    public void inject(SafeSuperviseDetailActivity safeSuperviseDetailActivity) {
        injectSafeSuperviseDetailActivity(safeSuperviseDetailActivity);
    }

    @Override
    public void inject(SafeMaterialActivity safeMaterialActivity) {
        injectSafeMaterialActivity(safeMaterialActivity);
    }

    @Override
    public void inject(SafeMaterialDetailActivity safeMaterialDetailActivity) {
        injectSafeMaterialDetailActivity(safeMaterialDetailActivity);
    }

    @Override
    public void inject(ProjectManagerActivity projectManagerActivity) {
        injectProjectManagerActivity(projectManagerActivity);
    }

    @Override
    public void inject(MessageActivity messageActivity) {
        injectMessageActivity(messageActivity);
    }

    @Override
    public void inject(InspectScoreGroupSearchActivity inspectScoreGroupSearchActivity) {
        injectInspectScoreGroupSearchActivity(inspectScoreGroupSearchActivity);
    }

    @Override
    public void inject(CheckTableTicketTemplatesActivity checkTableTicketTemplatesActivity) {
        injectCheckTableTicketTemplatesActivity(checkTableTicketTemplatesActivity);
    }

    @Override
    public void inject(TicketTemplateDetailActivity ticketTemplateDetailActivity) {
        injectTicketTemplateDetailActivity(ticketTemplateDetailActivity);
    }

    /**
     * Each call builds a new LoginViewModel, so injecting the same activity twice creates two view
     * models. What happens to the first one is up to LoginInjector. The instance is returned
     * unchanged.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginInjector.inject(instance, loginPresenter());
        return instance;
    }

    /**
     * The database comes from getDatabase, the getter LoginViewModel also uses, not from
     * getLocalDao. MainActivity and StatisticsActivity are the only screens here that receive it
     * through DrawerActivityInjector. If the database getter returns null, the
     * NullPointerException is thrown before the view model is built.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        DrawerActivityInjector.setDatabase(instance, Preconditions.checkNotNull(appComponent.getDatabase(),
                "Cannot return null from a non-@Nullable component method"));
        MainInjector.inject(instance, mainPresenter());
        return instance;
    }

    /**
     * The presenter is injected before the DAO. If any getter returns null while
     * projectListPresenter is being built, the exception is thrown before injectDatabase runs, so
     * the activity gets neither.
     */
    private ProjectListActivity injectProjectListActivity(ProjectListActivity instance) {
        ProjectListInjector.injectPresenter(instance, projectListPresenter());
        ProjectListInjector.injectDatabase(instance, Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Calling safeInspectPresenter here also constructs a new VoiceMatchRepository, so each
     * SafeInspectionActivity injection costs two object constructions.
     */
    private SafeInspectionActivity injectSafeInspectionActivity(SafeInspectionActivity instance) {
        SafeInspectionInjector.inject(instance, safeInspectPresenter());
        return instance;
    }

    /**
     * Uses injectViewModel rather than inject. The view model it passes was built with the app
     * context, not the Activity.
     */
    private IchnographyActivity injectIchnographyActivity(IchnographyActivity instance) {
        IchnographyActivityInjector.injectViewModel(instance, ichnographyEditPresenter());
        return instance;
    }

    /**
     * The viewer screen gets a view model built with the memoized Activity, which makes this the
     * first activityProvider.get() if no earlier injection made one.
     */
    private ShowIchnographyActivity injectShowIchnographyActivity(ShowIchnographyActivity instance) {
        ShowIchnographyActivityInjector.injectViewModel(instance, showIchnographyPresenter());
        return instance;
    }

    /**
     * Hands a fresh EditVerifyPresenter to EditVerifyInjector. The presenter already carries the
     * settings and remote service it needs.
     */
    private EditVerifyActivity injectEditVerifyActivity(EditVerifyActivity instance) {
        EditVerifyInjector.inject(instance, editVerifyPresenter());
        return instance;
    }

    /**
     * The push message view model has no Activity reference, so this injection never fetches the
     * Activity.
     */
    private PushMessageActivity injectPushMessageActivity(PushMessageActivity instance) {
        PushMessageActivityInjector.inject(instance, pushMessagePresenter());
        return instance;
    }

    /**
     * Same two steps as injectMainActivity: database first, then a new StatisticsViewModel.
     */
    private StatisticsActivity injectStatisticsActivity(StatisticsActivity instance) {
        DrawerActivityInjector.setDatabase(instance, Preconditions.checkNotNull(appComponent.getDatabase(),
                "Cannot return null from a non-@Nullable component method"));
        StatisticsInjector.inject(instance, statisticsPresenter());
        return instance;
    }

    /**
     * LocalSafeInspectActivity receives InspectViewModel2, not the InspectViewModel that
     * SafeInspectionActivity receives.
     */
    private LocalSafeInspectActivity injectLocalSafeInspectActivity(LocalSafeInspectActivity instance) {
        LocalSafeInspectInjector.inject(instance, localSafeInspectPresenter());
        return instance;
    }

    /**
     * Builds the feedback view model with the remote service and the shared Activity and hands it
     * over.
     */
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
        FeedBackActivityInjector.inject(instance, feedBackPresenter());
        return instance;
    }

    /**
     * The admin inspection list gets a presenter that holds only the remote service.
     */
    private SafeInspectListActivity injectSafeInspectListActivity(SafeInspectListActivity instance) {
        SafeInspectListInjector.inject(instance, safeInspectListPresenter());
        return instance;
    }

    /**
     * The supervise record screen is wired to SuperviseUploadPresenter.
     */
    private LocalSuperviseRecordActivity injectLocalSuperviseRecordActivity(LocalSuperviseRecordActivity instance) {
        LocalSuperviseRecordInjector.inject(instance, localSuperviseRecordPresenter());
        return instance;
    }

    /**
     * SuperviseEditActivity gets SafeSuperviseModel from superviseEditPresenter.
     */
    private SuperviseEditActivity injectSuperviseEditActivity(SuperviseEditActivity instance) {
        SuperviseEditInjector.inject(instance, superviseEditPresenter());
        return instance;
    }

    /**
     * Hands a fresh DiaryListViewModel to DiaryListInjector.
     */
    private DiaryListActivity injectDiaryListActivity(DiaryListActivity instance) {
        DiaryListInjector.inject(instance, diaryListPresenter());
        return instance;
    }

    /**
     * The diary editor presenter is built with the Activity, local DAO and remote service before
     * being injected.
     */
    private DiaryEditorActivity injectDiaryEditorActivity(DiaryEditorActivity instance) {
        DiaryEditorInjector.inject(instance, diaryEditorPresenter());
        return instance;
    }

    /**
     * This helper calls bind instead of inject. Keep that name if DiaryContentEditorInjector
     * changes.
     */
    private DiaryContentEditorActivity injectDiaryContentEditorActivity(DiaryContentEditorActivity instance) {
        DiaryContentEditorInjector.bind(instance, diaryContentEditorPresenter());
        return instance;
    }

    /**
     * Injects a new SafeConfirmListViewModel built from the local DAO and remote service.
     */
    private SafeConfirmListActivity injectSafeConfirmListActivity(SafeConfirmListActivity instance) {
        SafeConfirmListInjector.inject(instance, safeConfirmListPresenter());
        return instance;
    }

    /**
     * The viewer gets a view model built from the remote service only.
     */
    private SafeConfirmViewerActivity injectSafeConfirmViewerActivity(SafeConfirmViewerActivity instance) {
        SafeConfirmViewerInjector.inject(instance, safeConfirmViewerPresenter());
        return instance;
    }

    /**
     * A null remote service stops here with a NullPointerException, before PasswordUpdateInjector
     * is called.
     */
    private PasswordUpdateActivity injectPasswordUpdateActivity(PasswordUpdateActivity instance) {
        PasswordUpdateInjector.inject(instance, passwordUpdatePresenter());
        return instance;
    }

    /**
     * EditCorrectActivity receives SafeCorrectViewModel, built from the same four dependencies as
     * the verify presenter.
     */
    private EditCorrectActivity injectEditCorrectActivity(EditCorrectActivity instance) {
        EditCorrectInjector.inject(instance, editCorrectPresenter());
        return instance;
    }

    /**
     * The special inspection creator gets SpecialCreatorViewModel with the Activity as its last
     * argument.
     */
    private SpecialInspectCreatorActivity injectSpecialInspectCreatorActivity(SpecialInspectCreatorActivity instance) {
        SpecialInspectCreatorInjector.inject(instance, specialInspectCreatorPresenter());
        return instance;
    }

    /**
     * Hands a new GroupSelectPresenter to the group selection screen.
     */
    private SpecialSelectGroupActivity injectSpecialSelectGroupActivity(SpecialSelectGroupActivity instance) {
        SpecialSelectGroupInjector.inject(instance, specialSelectGroupPresenter());
        return instance;
    }

    /**
     * The special inspection list is wired to InspectListViewModel, which uses only the local DAO.
     */
    private SpecialInspectListActivity injectSpecialInspectListActivity(SpecialInspectListActivity instance) {
        SpecialInspectListInjector.inject(instance, specialInspectListPresenter());
        return instance;
    }

    /**
     * Builds the project selector presenter with the DAO first and the Activity second, then
     * injects it.
     */
    private SpecialSelectProjectActivity injectSpecialSelectProjectActivity(SpecialSelectProjectActivity instance) {
        SpecialSelectProjectInjector.inject(instance, specialSelectProjectPresenter());
        return instance;
    }

    /**
     * Same pattern as the project selector, for the problem selection screen.
     */
    private SpecialSelectProblemActivity injectSpecialSelectProblemActivity(SpecialSelectProblemActivity instance) {
        SpecialSelectProblemInjector.inject(instance, specialSelectProblemPresenter());
        return instance;
    }

    /**
     * TaskListActivity gets a fresh TaskListViewModel.
     */
    private TaskListActivity injectTaskListActivity(TaskListActivity instance) {
        TaskListActivityInjector.inject(instance, taskListPresenter());
        return instance;
    }

    /**
     * Injects a SpecialTaskDetailPresenter built in remote, DAO, Activity order.
     */
    private SpecialTaskDetailActivity injectSpecialTaskDetailActivity(SpecialTaskDetailActivity instance) {
        SpecialTaskDetailActivityInjector.inject(instance, specialTaskDetailPresenter());
        return instance;
    }

    /**
     * Two steps: the view model, then the local DAO set directly on the activity with injectDb.
     * getLocalDao is called once for each step, so whether both refer to one DAO object depends on
     * AppComponent.
     */
    private SpecialTaskProblemActivity injectSpecialTaskProblemActivity(SpecialTaskProblemActivity instance) {
        SpecialTaskProblemActivityInjector.inject(instance, specialTaskProblemPresenter());
        SpecialTaskProblemActivityInjector.injectDb(instance, Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The view model holds only the local DAO, and the remote service goes straight to the
     * activity through injectRemote afterwards. If getRemoteService returns null, the view model
     * has already been injected when the exception is thrown.
     */
    private SpecialInspectLocalActivity injectSpecialInspectLocalActivity(SpecialInspectLocalActivity instance) {
        SpecialInspectLocalActivityInjector.inject(instance, specialInspectLocalPresenter());
        SpecialInspectLocalActivityInjector.injectRemote(instance, Preconditions.checkNotNull(appComponent.getRemoteService(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injects a ProjectSummaryViewModel built from the remote service alone.
     */
    private ProjectSummaryPagerActivity injectProjectSummaryPagerActivity(ProjectSummaryPagerActivity instance) {
        ProjectSummaryPagerActivityInjector.inject(instance, projectSummaryPresenter());
        return instance;
    }

    /**
     * InspectScoreCreatorActivity gets a ScoreCreatorViewModel with the DAO, remote service and
     * Activity.
     */
    private InspectScoreCreatorActivity injectInspectScoreCreatorActivity(InspectScoreCreatorActivity instance) {
        InspectScoreCreatorInjector.inject(instance, inspectScoreCreatorPresenter());
        return instance;
    }

    /**
     * Hands the score list its view model, which holds only the local DAO.
     */
    private InspectScoreListActivity injectInspectScoreListActivity(InspectScoreListActivity instance) {
        InspectScoreListInjector.inject(instance, inspectScoreListPresenter());
        return instance;
    }

    /**
     * Injects ProjectSelector into the score project picker.
     */
    private InspectScoreSelectProjectActivity injectInspectScoreSelectProjectActivity(InspectScoreSelectProjectActivity instance) {
        InspectScoreSelectProjectInjector.inject(instance, inspectScoreSelectProjectPresenter());
        return instance;
    }

    /**
     * The score task list presenter carries the DAO and remote service.
     */
    private ScoreTaskListActivity injectScoreTaskListActivity(ScoreTaskListActivity instance) {
        ScoreTaskListActivityInjector.inject(instance, scoreTaskListPresenter());
        return instance;
    }

    /**
     * Injects the task detail presenter. Building it may be the first call that fetches the
     * memoized Activity.
     */
    private InspectScoreTaskDetailActivity injectInspectScoreTaskDetailActivity(InspectScoreTaskDetailActivity instance) {
        InspectScoreTaskDetailActivityInjector.inject(instance, inspectScoreTaskDetailPresenter());
        return instance;
    }

    /**
     * ScoreTableRepository is injected first, then the local DAO separately through injectDb. A
     * null DAO fails while the repository is being built, before either step reaches the activity.
     */
    private InspectScoreDetailTableActivity injectInspectScoreDetailTableActivity(InspectScoreDetailTableActivity instance) {
        InspectScoreDetailTableActivityInjector.inject(instance, inspectScoreDetailTablePresenter());
        InspectScoreDetailTableActivityInjector.injectDb(instance,
                Preconditions.checkNotNull(appComponent.getLocalDao(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injects a CheckTableDetailPresenter into the table detail screen.
     */
    private InspectScoreTableDetailActivity injectInspectScoreTableDetailActivity(InspectScoreTableDetailActivity instance) {
        InspectScoreTableDetailActivityInjector.inject(instance, inspectScoreTableDetailPresenter());
        return instance;
    }

    /**
     * MaterialRecordListActivity receives a ReceiptUploader built with the Activity, remote
     * service and DAO.
     */
    private MaterialRecordListActivity injectMaterialRecordListActivity(MaterialRecordListActivity instance) {
        MaterialRecordListActivityInjector.inject(instance, materialRecordListPresenter());
        return instance;
    }

    /**
     * The material accept screen gets a MaterialAcceptPresenter with the same inputs as
     * ReceiptUploader.
     */
    private MaterialAcceptActivity injectMaterialAcceptActivity(MaterialAcceptActivity instance) {
        MaterialAcceptActivityInjector.inject(instance, materialAcceptPresenter());
        return instance;
    }

    /**
     * Injects a CompanySafeViewModel into the company pager screen.
     */
    private CompanySafePagerActivity injectCompanySafePagerActivity(CompanySafePagerActivity instance) {
        CompanySafePagerActivityInjector.inject(instance, companySafePresenter());
        return instance;
    }

    /**
     * Injects a SafeAnalysisViewModel into the analysis pager screen.
     */
    private SafeAnalysisPagerActivity injectSafeAnalysisPagerActivity(SafeAnalysisPagerActivity instance) {
        SafeAnalysisPagerActivityInjector.inject(instance, safeAnalysisPresenter());
        return instance;
    }

    /**
     * Injects a SubSafeViewModel built from the remote service only.
     */
    private SubSafeActivity injectSubSafeActivity(SubSafeActivity instance) {
        SubSafeInjector.inject(instance, subSafePresenter());
        return instance;
    }

    /**
     * Injects a SupervisorSafeViewModel built from the remote service only.
     */
    private SupervisorSafeActivity injectSupervisorSafeActivity(SupervisorSafeActivity instance) {
        SupervisorSafeInjector.inject(instance, supervisorSafePresenter());
        return instance;
    }

    /**
     * The record screen gets SafeListViewModel, which needs the context, remote service and DAO.
     */
    private SafeRecordActivity injectSafeRecordActivity(SafeRecordActivity instance) {
        SafeRecordInjector.inject(instance, safeRecordPresenter());
        return instance;
    }

    /**
     * Injects the score group view model, which uses only the local DAO.
     */
    private InspectScoreGroupCreateActivity injectInspectScoreGroupCreateActivity(InspectScoreGroupCreateActivity instance) {
        InspectScoreGroupCreateInjector.inject(instance, inspectScoreGroupCreatePresenter());
        return instance;
    }

    /**
     * The diary record screen gets a view model built from the context and remote service.
     */
    private SafeDiaryActivity injectSafeDiaryActivity(SafeDiaryActivity instance) {
        SafeDiaryInjector.inject(instance, safeDiaryPresenter());
        return instance;
    }

    /**
     * Hands the diary detail screen a view model built from the remote service alone.
     */
    private SafeDiaryDetailActivity injectSafeDiaryDetailActivity(SafeDiaryDetailActivity instance) {
        SafeDiaryDetailInjector.inject(instance, safeDiaryDetailPresenter());
        return instance;
    }

    /**
     * Injects SafeSuperviseViewModel, built from the context and remote service.
     */
    private SafeSuperviseActivity injectSafeSuperviseActivity(SafeSuperviseActivity instance) {
        SafeSuperviseInjector.inject(instance, safeSupervisePresenter());
        return instance;
    }

    /**
     * Injects the supervise detail view model, built from the remote service alone.
     */
    private SafeSuperviseDetailActivity injectSafeSuperviseDetailActivity(SafeSuperviseDetailActivity instance) {
        SafeSuperviseDetailInjector.inject(instance, safeSuperviseDetailPresenter());
        return instance;
    }

    /**
     * Injects SafeMaterialViewModel, built from the context and remote service.
     */
    private SafeMaterialActivity injectSafeMaterialActivity(SafeMaterialActivity instance) {
        SafeMaterialInjector.inject(instance, safeMaterialPresenter());
        return instance;
    }

    /**
     * The material detail screen receives MaterialDetailViewModel.
     */
    private SafeMaterialDetailActivity injectSafeMaterialDetailActivity(SafeMaterialDetailActivity instance) {
        SafeMaterialDetailInjector.inject(instance, safeMaterialDetailPresenter());
        return instance;
    }

    /**
     * The view model is injected first, then the activity gets the local DAO directly through
     * injectDatabase, with a second call to getLocalDao.
     */
    private ProjectManagerActivity injectProjectManagerActivity(ProjectManagerActivity instance) {
        ProjectManagerInjector.inject(instance, projectManagerPresenter());
        ProjectManagerInjector.injectDatabase(instance, Preconditions.checkNotNull(appComponent.getLocalDao(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injects a MessageViewModel built from the remote service and local DAO.
     */
    private MessageActivity injectMessageActivity(MessageActivity instance) {
        MessageActivityInjector.inject(instance, messagePresenter());
        return instance;
    }

    /**
     * Injects the group search presenter, which uses only the local DAO.
     */
    private InspectScoreGroupSearchActivity injectInspectScoreGroupSearchActivity(InspectScoreGroupSearchActivity instance) {
        InspectScoreGroupSearchInjector.inject(instance, inspectScoreGroupSearchPresenter());
        return instance;
    }

    /**
     * The remote service is fetched twice: once inside checkTableTicketPresenter for the view
     * model, and once here for injectApi on the activity. If the second fetch returns null, the
     * view model has already been injected.
     */
    private CheckTableTicketTemplatesActivity injectCheckTableTicketTemplatesActivity(CheckTableTicketTemplatesActivity instance) {
        CheckTableTicketTemplatesActivityInjector.inject(instance, checkTableTicketPresenter());
        CheckTableTicketTemplatesActivityInjector.injectApi(instance,
                Preconditions.checkNotNull(appComponent.getRemoteService(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The ticket template detail screen gets a view model built from the remote service alone.
     */
    private TicketTemplateDetailActivity injectTicketTemplateDetailActivity(TicketTemplateDetailActivity instance) {
        TicketTemplateDetailActivityInjector.inject(instance, ticketTemplateDetailPresenter());
        return instance;
    }

    /**
     * Collects the two required inputs before construction. Each setter rejects null immediately
     * with a NullPointerException and returns the builder for chaining. Calling a setter again
     * replaces the earlier value.
     */
    public static final class Builder {
        /**
         * Null until activityModule(...) is called. build() refuses to run while it is null.
         */
        private ActivityModule activityModule;
        /**
         * Null until appComponent(...) is called. build() checks it after the module.
         */
        private AppComponent appComponent;

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Checks the module first. If neither input was set, the exception message names
         * ActivityModule, not AppComponent. Each build() makes a new component with its own
         * DoubleCheck, so two components from one builder memoize their Activity separately. The
         * return type is the ActivityInjector interface, so callers see only the inject overloads.
         */
        public ActivityInjector build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponent(this);
        }

        /**
         * The null check makes a missing module fail at the call site instead of later in build().
         */
        public Builder activityModule(ActivityModule module) {
            this.activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The AppComponent passed here supplies every service the factory methods use.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
