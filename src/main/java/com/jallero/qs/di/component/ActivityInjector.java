/*
 * Declares one inject overload for each listed activity type, so one component can fill the
 * dependencies of every one of these screens. The activity classes are not tied together through
 * this interface; Java picks an overload from the argument's compile-time type, so an activity
 * reaches its method only when passed as its own class, or a subclass of it, not as a plain
 * Activity. The overloads follow the packages of the imports, from the Ichnography screens through
 * admin, gallery, login, main, material, message, score, settings, summary, task and video.
 */
package com.jallero.qs.di.component;

import com.jallero.qs.ui.Ichnography.edit.IchnographyActivity;
import com.jallero.qs.ui.Ichnography.viewer.ShowIchnographyActivity;
import com.jallero.qs.ui.admin.inspect.SafeInspectListActivity;
import com.jallero.qs.ui.admin.project.ProjectListActivity;
import com.jallero.qs.ui.admin.safe.sub.SubSafeActivity;
import com.jallero.qs.ui.admin.safe.supervisor.SupervisorSafeActivity;
import com.jallero.qs.ui.admin.score.creator.InspectScoreCreatorActivity;
import com.jallero.qs.ui.admin.score.creator.person.InspectScoreSelectPersonActivity;
import com.jallero.qs.ui.admin.score.creator.person.group.InspectScoreGroupCreateActivity;
import com.jallero.qs.ui.admin.score.creator.person.group.search.InspectScoreGroupSearchActivity;
import com.jallero.qs.ui.admin.score.creator.project.InspectScoreSelectProjectActivity;
import com.jallero.qs.ui.admin.score.creator.table.InspectScoreSelectTableActivity;
import com.jallero.qs.ui.admin.score.list.InspectScoreListActivity;
import com.jallero.qs.ui.admin.special.creator.SpecialInspectCreatorActivity;
import com.jallero.qs.ui.admin.special.creator.group.SpecialSelectGroupActivity;
import com.jallero.qs.ui.admin.special.creator.problem.SpecialSelectProblemActivity;
import com.jallero.qs.ui.admin.special.creator.project.SpecialSelectProjectActivity;
import com.jallero.qs.ui.admin.special.list.SpecialInspectListActivity;
import com.jallero.qs.ui.admin.statistics.StatisticsActivity;
import com.jallero.qs.ui.gallery.list.LocalImagesActivity;
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity;
import com.jallero.qs.ui.login.LoginActivity;
import com.jallero.qs.ui.login.password.PasswordUpdateActivity;
import com.jallero.qs.ui.main.MainActivity;
import com.jallero.qs.ui.main.manager.ProjectManagerActivity;
import com.jallero.qs.ui.main.record.diary.SafeDiaryActivity;
import com.jallero.qs.ui.main.record.diary.detail.SafeDiaryDetailActivity;
import com.jallero.qs.ui.main.record.material.SafeMaterialActivity;
import com.jallero.qs.ui.main.record.material.detail.SafeMaterialDetailActivity;
import com.jallero.qs.ui.main.record.safe.SafeRecordActivity;
import com.jallero.qs.ui.main.record.supervise.SafeSuperviseActivity;
import com.jallero.qs.ui.main.record.supervise.detail.SafeSuperviseDetailActivity;
import com.jallero.qs.ui.main.safe.confirm.list.SafeConfirmListActivity;
import com.jallero.qs.ui.main.safe.confirm.viewer.SafeConfirmViewerActivity;
import com.jallero.qs.ui.main.safe.correct.EditCorrectActivity;
import com.jallero.qs.ui.main.safe.correct.NeedCorrectProblemListActivity;
import com.jallero.qs.ui.main.safe.diary.contenteditor.DiaryContentEditorActivity;
import com.jallero.qs.ui.main.safe.diary.editor.DiaryEditorActivity;
import com.jallero.qs.ui.main.safe.diary.list.DiaryListActivity;
import com.jallero.qs.ui.main.safe.inspect.LocalSafeInspectActivity;
import com.jallero.qs.ui.main.safe.inspect.SafeInspectionActivity;
import com.jallero.qs.ui.main.safe.supervise.LocalSuperviseRecordActivity;
import com.jallero.qs.ui.main.safe.supervise.SuperviseEditActivity;
import com.jallero.qs.ui.main.safe.validate.EditVerifyActivity;
import com.jallero.qs.ui.main.safe.validate.NeedValidateProblemListActivity;
import com.jallero.qs.ui.material.MaterialAcceptActivity;
import com.jallero.qs.ui.material.MaterialRecordListActivity;
import com.jallero.qs.ui.message.MessageActivity;
import com.jallero.qs.ui.message.PushMessageActivity;
import com.jallero.qs.ui.score.detail.InspectScoreTaskDetailActivity;
import com.jallero.qs.ui.score.list.ScoreTaskListActivity;
import com.jallero.qs.ui.score.table.InspectScoreDetailTableActivity;
import com.jallero.qs.ui.score.tableDetail.InspectScoreTableDetailActivity;
import com.jallero.qs.ui.score.ticket.CheckTableTicketTemplatesActivity;
import com.jallero.qs.ui.score.ticket.detail.TicketTemplateDetailActivity;
import com.jallero.qs.ui.settings.about.AboutActivity;
import com.jallero.qs.ui.settings.feedback.FeedBackActivity;
import com.jallero.qs.ui.summary.analysis.SafeAnalysisPagerActivity;
import com.jallero.qs.ui.summary.company.CompanySafePagerActivity;
import com.jallero.qs.ui.summary.project.ProjectSummaryPagerActivity;
import com.jallero.qs.ui.task.detail.SpecialTaskDetailActivity;
import com.jallero.qs.ui.task.inspect.SpecialInspectLocalActivity;
import com.jallero.qs.ui.task.list.TaskListActivity;
import com.jallero.qs.ui.task.problem.SpecialTaskProblemActivity;
import com.jallero.qs.ui.video.VideoPlayerActivity;

/**
 * Activities that receive injected dependencies.
 */
public interface ActivityInjector {
    /**
     * The edit and viewer activities of the Ichnography packages are separate types, so each has
     * its own overload even though they sit side by side.
     */
    void inject(IchnographyActivity ichnographyActivity);
    void inject(ShowIchnographyActivity showIchnographyActivity);

    /**
     * Admin screens for inspection lists, project lists and the two safe screens; SubSafeActivity
     * and SupervisorSafeActivity share the admin.safe parent package, but overloads never match by
     * package, so each needs its own entry.
     */
    void inject(SafeInspectListActivity safeInspectListActivity);
    void inject(ProjectListActivity projectListActivity);
    void inject(SubSafeActivity subSafeActivity);
    void inject(SupervisorSafeActivity supervisorSafeActivity);

    /**
     * Every screen of the score-creator flow has its own overload, including those nested under
     * person, group, search, project and table, plus the score list; adding a screen to that flow
     * that needs injection means adding an overload here.
     */
    void inject(InspectScoreCreatorActivity inspectScoreCreatorActivity);
    void inject(InspectScoreSelectPersonActivity inspectScoreSelectPersonActivity);
    void inject(InspectScoreGroupCreateActivity inspectScoreGroupCreateActivity);
    void inject(InspectScoreGroupSearchActivity inspectScoreGroupSearchActivity);
    void inject(InspectScoreSelectProjectActivity inspectScoreSelectProjectActivity);
    void inject(InspectScoreSelectTableActivity inspectScoreSelectTableActivity);
    void inject(InspectScoreListActivity inspectScoreListActivity);

    /**
     * Special-inspection creator screens for selecting a group, a problem and a project, followed
     * by the special inspection list.
     */
    void inject(SpecialInspectCreatorActivity specialInspectCreatorActivity);
    void inject(SpecialSelectGroupActivity specialSelectGroupActivity);
    void inject(SpecialSelectProblemActivity specialSelectProblemActivity);
    void inject(SpecialSelectProjectActivity specialSelectProjectActivity);
    void inject(SpecialInspectListActivity specialInspectListActivity);

    /**
     * Statistics and the gallery list and photo viewer; the gallery list activity and viewer live
     * in sibling packages but are unrelated as types.
     */
    void inject(StatisticsActivity statisticsActivity);
    void inject(LocalImagesActivity localImagesActivity);
    void inject(ViewPhotoActivity viewPhotoActivity);

    /**
     * Login and password update come first, then MainActivity and the project manager, followed by
     * the main record screens, each list paired with its detail activity.
     */
    void inject(LoginActivity loginActivity);
    void inject(PasswordUpdateActivity passwordUpdateActivity);
    void inject(MainActivity mainActivity);
    void inject(ProjectManagerActivity projectManagerActivity);
    void inject(SafeDiaryActivity safeDiaryActivity);
    void inject(SafeDiaryDetailActivity safeDiaryDetailActivity);
    void inject(SafeMaterialActivity safeMaterialActivity);
    void inject(SafeMaterialDetailActivity safeMaterialDetailActivity);
    void inject(SafeRecordActivity safeRecordActivity);
    void inject(SafeSuperviseActivity safeSuperviseActivity);
    void inject(SafeSuperviseDetailActivity safeSuperviseDetailActivity);
    /**
     * Confirm, correct and diary screens of the main safe area; list, editor and content editor
     * are distinct types, so a diary editor cannot be injected through the diary list overload.
     */
    void inject(SafeConfirmListActivity safeConfirmListActivity);
    void inject(SafeConfirmViewerActivity safeConfirmViewerActivity);
    void inject(EditCorrectActivity editCorrectActivity);
    void inject(NeedCorrectProblemListActivity needCorrectProblemListActivity);
    void inject(DiaryContentEditorActivity diaryContentEditorActivity);
    void inject(DiaryEditorActivity diaryEditorActivity);
    void inject(DiaryListActivity diaryListActivity);
    /**
     * LocalSafeInspectActivity and SafeInspectionActivity share one package, and so do the two
     * supervise activities and the two validate activities below, yet each class is declared on
     * its own.
     */
    void inject(LocalSafeInspectActivity localSafeInspectActivity);
    void inject(SafeInspectionActivity safeInspectionActivity);
    void inject(LocalSuperviseRecordActivity localSuperviseRecordActivity);
    void inject(SuperviseEditActivity superviseEditActivity);
    void inject(EditVerifyActivity editVerifyActivity);
    void inject(NeedValidateProblemListActivity needValidateProblemListActivity);
    /**
     * Material accept and record list, then the plain and push message screens.
     */
    void inject(MaterialAcceptActivity materialAcceptActivity);
    void inject(MaterialRecordListActivity materialRecordListActivity);
    void inject(MessageActivity messageActivity);
    void inject(PushMessageActivity pushMessageActivity);
    /**
     * Score screens for task detail, task list, detail table, table detail and the ticket
     * templates with their detail view; tableDetail and table are different packages with
     * different activity types.
     */
    void inject(InspectScoreTaskDetailActivity inspectScoreTaskDetailActivity);
    void inject(ScoreTaskListActivity scoreTaskListActivity);
    void inject(InspectScoreDetailTableActivity inspectScoreDetailTableActivity);
    void inject(InspectScoreTableDetailActivity inspectScoreTableDetailActivity);
    void inject(CheckTableTicketTemplatesActivity checkTableTicketTemplatesActivity);
    void inject(TicketTemplateDetailActivity ticketTemplateDetailActivity);
    /**
     * Settings screens for about and feedback.
     */
    void inject(AboutActivity aboutActivity);
    void inject(FeedBackActivity feedBackActivity);
    /**
     * Summary screens for analysis, company and project pagers.
     */
    void inject(SafeAnalysisPagerActivity safeAnalysisPagerActivity);
    void inject(CompanySafePagerActivity companySafePagerActivity);
    void inject(ProjectSummaryPagerActivity projectSummaryPagerActivity);
    /**
     * Task detail, local special inspection, task list and task problem screens, and finally the
     * video player.
     */
    void inject(SpecialTaskDetailActivity specialTaskDetailActivity);
    void inject(SpecialInspectLocalActivity specialInspectLocalActivity);
    void inject(TaskListActivity taskListActivity);
    void inject(SpecialTaskProblemActivity specialTaskProblemActivity);
    void inject(VideoPlayerActivity videoPlayerActivity);
}
