/*
 * Drives a project user's safety work from start to finish in a Robolectric-run app against the
 * local server AppTestSupport starts. It covers the main shell and project switch, the safety
 * home, inspections entered by voice and pickers, and the problem life cycle of rectification,
 * acceptance and confirmation. Problems from other people are posted straight to the server
 * through the app's own API client, sometimes moved on a stage the same way. The screens are then
 * tapped, and what the server holds afterwards is read back through that client. Child results are
 * passed back by hand with receiveResult and dialogs are answered through answer, so each test
 * relies on a strict order of taps, opens and replies.
 */
package com.jallero.qs.ui.main;

import static com.jallero.qs.AppTestSupport.answer;
import static com.jallero.qs.AppTestSupport.app;
import static com.jallero.qs.AppTestSupport.count;
import static com.jallero.qs.AppTestSupport.idle;
import static com.jallero.qs.AppTestSupport.main;
import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.open;
import static com.jallero.qs.AppTestSupport.photo;
import static com.jallero.qs.AppTestSupport.speak;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.gson.entity.LocalInspectEntity;
import com.jallero.qs.data.remote.gson.response.record.SafeRecord;
import com.jallero.qs.databinding.SafeInspectionBinding;
import org.robolectric.shadows.ShadowDialog;
import com.jallero.qs.ui.admin.statistics.StatisticsActivity;
import com.jallero.qs.ui.camera.CameraActivity;
import com.jallero.qs.ui.main.manager.ProjectManagerActivity;
import com.jallero.qs.ui.main.safe.inspect.LocalSafeInspectActivity;
import com.jallero.qs.ui.main.safe.inspect.SafeInspectionActivity;
import com.jallero.qs.ui.task.list.TaskListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The jobs of a project user (orgType 3), from the program's start: log in as the seeded xm01. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // One server serves every test of the class, and the @After hook calls freshServer on it
        // after each test.
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.siteSetUp();
    }

    @After
    public void freshServer() throws Exception {
        AppTestSupport.freshServer();
    }

    /** A problem someone else reported on the project, straight to the stand-in. */
    private static void reported(String uuid, long problemId) {
        // Uses 4 as the responsible person id when the caller gives none.
        reported(uuid, problemId, 4);
    }

    private static void reported(String uuid, long problemId, long responsible) {
        // Builds the same entity the app sends for an inspection: project 11, building 1011, the
        // given problem and responsible person, validating user 5.
        LocalInspectEntity entity = new LocalInspectEntity();
        entity.setUUID(uuid);
        entity.setProjectId(11);
        entity.setBuddingId(1011);
        entity.setProblemId(problemId);
        entity.setResponsibilityPeopleId(responsible);
        entity.setValidateUserId(5);
        // An empty md5 list attaches no photos to the problem.
        entity.setMd5(Collections.<String>emptyList());
        // Serialised with Gson and posted as a JSON body. blockingGet waits, so the problem exists
        // before the caller goes on.
        AppTestSupport.api().inspectSafe(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(entity))).blockingGet();
    }

    @Test
    public void mainShellOpensDrawerEntriesAndSwitchesProject() throws Exception {
        MainActivity main = main();
        String shown = texts(main);
        assertTrue(shown, shown.contains("滨江花园项目") && shown.contains("安全") && shown.contains("数据"));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The drawer header shows the logged-in user's name.
        assertEquals("李明", ((TextView) nav.getHeaderView(0).findViewById(R.id.name_tv)).getText().toString());
        // Runs the drawer's task item through its menu directly, without opening the drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_task, 0);
        assertEquals(TaskListActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(main, "切换项目");
        Activity manager = open(nextStarted());
        assertTrue(manager instanceof ProjectManagerActivity);
        shown = texts(manager);
        assertTrue(shown, shown.contains("滨江花园项目") && shown.contains("城南学校项目"));
        DbManager db = DbManager.getInstance(app());
        // Before the switch there is no basic-data state for project 12; after it there is one, so
        // the switch loads that project's data.
        assertNull(db.getUserOnlyDataBase().getBasicProjectDataStateDao().getById(12));
        tap(manager, "城南学校项目");
        Intent reopened = nextStarted();
        assertEquals("城南学校项目", reopened.getStringExtra(MainActivity.EXTRA_PROJECT_NAME));
        // DbManager's getUserId now returns 12, the id of the project switched to.
        assertEquals(12, db.getUserId());
        assertNotNull(db.getUserOnlyDataBase().getBasicProjectDataStateDao().getById(12));
        // The new project's buildings go to a database of their own, with 教学楼 first among the
        // entries whose parent is -1.
        assertEquals("教学楼", db.getUserDataBaseById(12).getBuildingDao().findByParent(-1).get(0).getName());
        assertTrue(texts(open(reopened)).contains("城南学校项目"));
    }

    @Test
    public void enteredFromTheOrganisationSideGoesBackToStatistics() throws Exception {
        // Closes the screen opened at login, so only the one built from the intent below is
        // checked.
        main().finish();
        Intent intent = new Intent(app(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_SHOW_BACK, true).putExtra(MainActivity.EXTRA_PROJECT_NAME, "滨江花园项目");
        Activity main = open(intent);
        // With EXTRA_SHOW_BACK set, the 统计 entry leads back to StatisticsActivity.
        tap(main, "统计");
        assertEquals(StatisticsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void safetyHomeShowsCountersTilesAndStartsAQuickInspection() throws Exception {
        // Closed first so that the counters are read by a screen opened after the three problems
        // exist.
        main().finish();
        reported("a", 1301);
        reported("b", 1102);
        reported("c", 1201);
        MainActivity main = (MainActivity) open(new Intent(app(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_PROJECT_NAME, "滨江花园项目"));
        String shown = texts(main);
        // From the three reports: one 严重项, two 一般项, none overdue, and all three 待闭合.
        assertTrue(shown, shown.contains("1\n严重项\n0\n严重项超期\n2\n一般项\n0\n一般项超期\n3\n待闭合"));
        for (String tile : new String[]{"安全巡检", "隐患整改", "隐患复查", "隐患确认", "安全日志", "旁站监督", "材料验收"}) {
            assertTrue(tile, shown.contains(tile));
        }
        tap(main, "安全巡检");
        assertEquals(LocalSafeInspectActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(main, "拍照检查");
        Intent camera = nextStarted();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The path is only checked for being passed on unchanged, so the file need not exist.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/site.jpg"));
        idle(0);
        Intent inspection = nextStarted();
        assertEquals(SafeInspectionActivity.class.getName(), inspection.getComponent().getClassName());
        // The camera's path reaches the inspection screen as EXTRA_IMAGE_PATH.
        assertEquals("/sdcard/site.jpg", inspection.getStringExtra("EXTRA_IMAGE_PATH"));
    }

    /** Taps the rows showing the names, level by level, in the picker or list the screen just popped up. */
    private static void pick(String... names) {
        // The latest popup is taken once, and every level is looked up in that same popup, whose
        // content changes as each level is picked.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        for (String name : names) {
            // Idles before each level so that the popup shows the result of the previous pick.
            idle(0);
            ListView list = AppTestSupport.view(popup.getContentView(), ListView.class);
            // When the popup holds a list, items are matched by their string form. Without a list,
            // the first view whose text equals the name is tapped.
            if (list != null) {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                        // There is no break, so every matching row in the list is clicked.
                        list.performItemClick(null, i, i);
                    }
                }
            } else {
                // When nothing matches, withText returns null and performClick throws, which fails
                // the test.
                withText(popup.getContentView(), name).performClick();
            }
        }
        idle(0);
    }

    private static View withText(View view, String text) {
        // Searches depth first: a matching TextView is returned before its later siblings are
        // searched. contentEquals compares the characters, so styled text matches too.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        // The loop runs only while view is a ViewGroup; any other non-matching view ends at once
        // with null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<SafeRecord> records() {
        // First page of 20 of project 11's safety records, with all the other arguments 0.
        return AppTestSupport.api().getSafeList(11L, 0, 0, 0, 0, 0, 0, 1, 20).blockingGet().getData();
    }

    @Test
    public void inspectionIsFilledByVoiceAndPickersThenUploaded() throws Exception {
        MainActivity main = main();
        tap(main, "安全巡检");
        Activity local = open(nextStarted());
        local.findViewById(R.id.create_inspect_fab).performClick();
        Activity screen = open(nextStarted());
        // The binding is found through any view it holds, and mic_fab is used as that view.
        SafeInspectionBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.mic_fab));

        binding.statusImage.performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", photo("a.jpg")));
        // The photo counter shows one photo out of five.
        assertEquals("1/5", binding.inspectImagesText.getText().toString());

        // One spoken sentence sets the problem, the responsible person and the company; the
        // problem part is checked here.
        speak(screen, "1号楼临边防护缺失，责任人张伟，恒安劳务分包公司");
        assertEquals("临边防护缺失", binding.serialText.getText().toString());
        binding.container.performClick();
        // Building first, then floor, in the same popup.
        pick("1号楼", "1层");
        binding.levelLayout.performClick();
        pick("严重");
        tap(screen, "上传");

        List<SafeRecord> records = records();
        assertEquals(1, records.size());
        assertEquals("临边防护缺失", records.get(0).getProblemName());
        // The record holds the spoken problem, the two picked levels joined by a space, and the
        // spoken responsible person.
        assertEquals("1号楼 1层", records.get(0).getBuilding());
        assertEquals("张伟", records.get(0).getResponsibilityPeople());
    }

    private static void addPhoto(Activity screen, SafeInspectionBinding binding, String name) throws Exception {
        // Takes a photo through the status image, then answers the camera with a prepared photo
        // file's path.
        binding.statusImage.performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", photo(name)));
    }

    @Test
    public void entryAfterContinuingIsANewRecordThatStillUploads() throws Exception {
        // Called only to log in and reach the main screen; the inspection screen is opened
        // directly.
        main();
        Activity screen = open(new Intent(app(), SafeInspectionActivity.class));
        SafeInspectionBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.mic_fab));
        speak(screen, "1号楼临边防护缺失，责任人张伟，恒安劳务分包公司");
        binding.container.performClick();
        pick("1号楼", "1层");
        addPhoto(screen, binding, "h.jpg");
        binding.levelLayout.performClick();
        pick("严重");
        tap(screen, "上传");
        // Answering 确定 continues with a new entry on the same screen.
        answer("确定");
        // 继续新建: the next entry is only saved, then uploaded from the local list
        speak(screen, "灭火器过期");
        addPhoto(screen, binding, "i.jpg");
        // The date dialog is accepted as it opens.
        binding.dateLayout.performClick();
        answer("确定");
        binding.levelLayout.performClick();
        pick("一般");
        tap(screen, "保存");
        // After saving, 取消 declines another entry.
        answer("取消");
        Activity local = open(new Intent(app(), LocalSafeInspectActivity.class));
        // Only the second entry waits in the local list, because the first was uploaded.
        assertEquals(1, count(texts(local), "上传"));
        tap(local, "上传");
        answer("确定");
        assertEquals(2, records().size());
    }

    @Test
    public void inspectionChecksMissingFieldsAndTheLocalListUploadsOrKeepsIt() throws Exception {
        main();
        Activity screen = open(new Intent(app(), SafeInspectionActivity.class));
        SafeInspectionBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.mic_fab));
        // Each 保存 below is refused with a toast that names the first missing field, in the order
        // problem, place, photo.
        tap(screen, "保存");
        assertEquals("请选择问题", AppTestSupport.toast());
        speak(screen, "地下车库电缆拖地，张伟，恒安劳务分包公司");
        tap(screen, "保存");
        assertEquals("请选择楼栋部位", AppTestSupport.toast());
        binding.container.performClick();
        pick("地下车库");
        tap(screen, "保存");
        assertEquals("请添加现场照片", AppTestSupport.toast());
        addPhoto(screen, binding, "b.jpg");
        tap(screen, "保存");
        // 确定 continues with a new entry, so the photo counter goes back to 0/5.
        answer("确定");
        assertEquals("0/5", binding.inspectImagesText.getText().toString());
        speak(screen, "灭火器过期");
        addPhoto(screen, binding, "c.jpg");
        tap(screen, "保存");
        // For this entry the missing field is the deadline.
        assertEquals("请选择整改期限", AppTestSupport.toast());
        binding.dateLayout.performClick();
        answer("确定");
        tap(screen, "保存");
        answer("取消");
        // 取消 after saving closes the screen.
        assertTrue(screen.isFinishing());

        Activity local = open(new Intent(app(), LocalSafeInspectActivity.class));
        // Both saved entries wait in the local list.
        assertEquals(2, count(texts(local), "上传"));
        tap(local, "上传");
        answer("确定");
        assertEquals(1, records().size());
        // The first upload succeeds and one entry stays waiting.
        assertEquals(1, count(texts(local), "上传"));
        // With the server stopped, the next upload fails, and the list screen closes after the
        // failure toast.
        AppTestSupport.server().stop();
        tap(local, "上传");
        answer("确定");
        assertTrue(AppTestSupport.toast().startsWith("上传失败"));
        assertTrue(local.isFinishing());
        List<com.jallero.qs.data.db.entity.InspectScoreResult> stored = DbManager.getInstance(app()).listRecords();
        assertEquals(2, stored.size());
        // Both entries are still stored on the phone, and their finished flags differ.
        assertTrue(stored.get(0).getFinished() != stored.get(1).getFinished());
    }

    @Test
    public void rectificationListsWaitingTasksAndUploadsTheCorrection() throws Exception {
        MainActivity main = main();
        // Three problems: two with responsible id 3 and one with id 4.
        reported("r1", 1102, 3);
        reported("r2", 1201, 3);
        reported("r3", 1401, 4);
        tap(main, "隐患整改");
        Activity list = open(nextStarted());
        assertTrue(texts(list).contains("共2条"));
        // rows name the project and the problem, not their ids
        assertTrue(texts(list), texts(list).matches("(?s).*\n滨江花园项目发现的隐患\n[^\\d\n]+\n责任人.*"));
        tap(list, "只看我的");
        assertTrue(texts(list).contains("共3条"));

        tap(list, "拍照整改");
        Activity editor = open(nextStarted());
        tap(editor, "上传");
        assertEquals("请添加现场照片", AppTestSupport.toast());
        ((com.jallero.qs.ui.main.safe.correct.EditCorrectActivity) editor).viewModel.getCameraAction().run();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", photo("d.jpg")));
        tap(editor, "上传");
        // With a photo but no remark, the toast is the verify_mark_empty string.
        assertEquals(app().getString(R.string.verify_mark_empty), AppTestSupport.toast());
        AppTestSupport.view(editor.getWindow().getDecorView(), android.widget.EditText.class).setText("已加装临边护栏");
        tap(editor, "上传");
        assertEquals("上传成功", AppTestSupport.toast());
        // One of the three waiting problems has been corrected, leaving two.
        assertEquals(2, AppTestSupport.api().getSafeWaitCorrect(11).blockingGet().getSafe().getSafe().size());
        // the next one is saved on the phone, then uploaded from the local list
        tap(list, "拍照整改");
        editor = open(nextStarted());
        ((com.jallero.qs.ui.main.safe.correct.EditCorrectActivity) editor).viewModel.getCameraAction().run();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", photo("g.jpg")));
        AppTestSupport.view(editor.getWindow().getDecorView(), android.widget.EditText.class).setText("已更换安全网");
        tap(editor, "保存");
        assertEquals("保存成功", AppTestSupport.toast());
        // The saved correction shows one upload button in the list.
        assertEquals(1, count(texts(list), "上传"));
        // the saved row names the building and the problem
        assertTrue(texts(list), texts(list).matches("(?s).*\n1号楼 1层\n[^\\d\n]+\n\\d{4}-\\d\\d-\\d\\d\n上传\n.*"));
        tap(list, "上传");
        answer("确定");
        assertEquals("上传成功！", AppTestSupport.toast());
        assertEquals(1, AppTestSupport.api().getSafeWaitCorrect(11).blockingGet().getSafe().getSafe().size());
        // After the upload, one problem still waits and the list shows no upload button.
        assertEquals(0, count(texts(list), "上传"));
    }

    /** Taps a view the screen's binding holds (the views that show no text). */
    private static void click(Activity screen, String field) throws Exception {
        // The binding is found through its toolbar. The field is read by reflection because the
        // views it names show no text to tap.
        Object binding = DataBindingUtil.findBinding(screen.findViewById(R.id.toolbar));
        // getDeclaredField only finds fields declared on the binding's own class; a wrong name
        // throws NoSuchFieldException.
        java.lang.reflect.Field view = binding.getClass().getDeclaredField(field);
        view.setAccessible(true);
        ((View) view.get(binding)).performClick();
        idle(0);
    }

    @Test
    public void acceptanceOfCorrectedProblemsPassesOneAndFailsTheOther() throws Exception {
        MainActivity main = main();
        reported("v1", 1102, 3);
        reported("v2", 1201, 3);
        // Marks every waiting problem as corrected through the API, with a remark and no files, so
        // both wait for acceptance.
        for (com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity.SafeEntityX.SafeEntity safe
                : AppTestSupport.api().getSafeWaitCorrect(11).blockingGet().getSafe().getSafe()) {
            String body = "{\"Id\":" + safe.getId() + ",\"Remark\":\"已整改\",\"Md5\":[]}";
            AppTestSupport.api().correctSafe(RequestBody.create(MediaType.parse("application/json"), body)).blockingGet();
        }
        tap(main, "隐患复查");
        Activity list = open(nextStarted());
        assertTrue(texts(list).contains("共2条"));
        tap(list, "拍照验收");
        Activity editor = open(nextStarted());
        tap(editor, "上传");
        assertEquals("请添加现场照片", AppTestSupport.toast());
        // The clearIcon view starts the camera, whose intent is then answered with a photo.
        click(editor, "clearIcon");
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", photo("e.jpg")));
        tap(editor, "合格");
        tap(editor, "上传");
        // A passing acceptance still needs an explanation.
        assertEquals("请填写验收说明", AppTestSupport.toast());
        AppTestSupport.view(editor.getWindow().getDecorView(), android.widget.EditText.class).setText("护栏已恢复");
        tap(editor, "上传");
        assertEquals(app().getString(R.string.tip_success_upload), AppTestSupport.toast());
        // One problem is accepted, and one still waits for acceptance.
        assertEquals(1, AppTestSupport.api().getSafeWaitValidate(11).blockingGet().getSafe().getSafe().size());
        // the other one fails and goes back to rectification
        tap(main, "隐患复查");
        tap(open(nextStarted()), "拍照验收");
        editor = open(nextStarted());
        click(editor, "clearIcon");
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", photo("f.jpg")));
        tap(editor, "不合格");
        AppTestSupport.view(editor.getWindow().getDecorView(), android.widget.EditText.class).setText("护栏未固定");
        tap(editor, "上传");
        assertEquals(0, AppTestSupport.api().getSafeWaitValidate(11).blockingGet().getSafe().getSafe().size());
        assertEquals(1, AppTestSupport.api().getSafeWaitCorrect(11).blockingGet().getSafe().getSafe().size());
    }

    @Test
    public void reportTabListsInspectionRecordsAndOpensTheDetail() throws Exception {
        MainActivity main = main();
        reported("s1", 1102);
        reported("s2", 1201);
        tap(main, "数据");
        tap(main, "安全巡检记录");
        Activity records = open(nextStarted());
        String shown = texts(records);
        assertTrue(shown, shown.contains("安全网破损") && shown.contains("电缆拖地"));
        tap(records, "电缆拖地");
        // Opening a record leads to a web view screen, not to a native detail screen.
        assertEquals(com.jallero.qs.ui.browser.AFTWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the date row opens the range picker; a past range leaves nothing
        AppTestSupport.pickPastRange(records);
        // Only the title, the range, the stage and the filter button remain, because no record
        // falls in that range.
        assertEquals("安全巡检记录\n2020/01/01-2020/01/02\n全部\n筛选\n", texts(records));
    }

    @Test
    public void inspectionRecordsPageAndNarrowByStageLevelAndPeople() throws Exception {
        main();
        // Eight problems with responsible id 3, three more below, and one from xm03 give twelve
        // records.
        for (int i = 0; i < 8; i++) {
            reported("f" + i, 1302, 3);
        }
        reported("n1", 1102);
        reported("n2", 1201, 3);
        reported("r1", 1301);
        // Posted as the user xm03 through a raw call, so this record has a different creator.
        AppTestSupport.call("xm03", "/Safe/Inspect", "{\"UUID\":\"c1\",\"ProjectId\":11,\"BuddingId\":1011,\"ProblemId\":1101,\"ResponsibilityPeopleId\":4}");
        // The 安全网破损 records are marked corrected so that the 待验收 stage has a record to show.
        for (SafeRecord record : records()) {
            if (record.getProblemName().equals("安全网破损")) {
                AppTestSupport.api().correctSafe(RequestBody.create(MediaType.parse("application/json"),
                        "{\"Id\":" + record.getId() + ",\"Md5\":[]}")).blockingGet();
            }
        }
        Activity records = open(new Intent(app(), com.jallero.qs.ui.main.record.safe.SafeRecordActivity.class));
        android.support.v7.widget.RecyclerView rows = records.findViewById(R.id.recycler_view);
        // The first page shows ten records.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 5000);
        idle(100);
        // the second page ends at the bottom; scrolling on asks for the next, which is empty
        rows.scrollBy(0, 5000);
        idle(100);
        assertEquals(12, rows.getAdapter().getItemCount() - 1); // and the "no more" footer
        // stage 待验收: the corrected one
        tap(records, "全部");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        idle(0);
        assertEquals("安全网破损\n", problems(rows));
        tap(records, "待验收");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle(0);
        // the drawer: level 一般, then responsible 张伟, then (any level) creator 陈静
        tap(records, "筛选");
        tap(records, "一般");
        tap(records, "确定");
        // The level alone leaves two problems, and the chosen level is shown in the header.
        assertEquals("电缆拖地\n安全网破损\n", problems(rows));
        assertTrue(texts(records).contains("严重程度:一般"));
        tap(records, "张伟");
        tap(records, "确定");
        assertEquals("安全网破损\n", problems(rows));
        // level_all clears the level before the creator is tried.
        records.findViewById(R.id.level_all).performClick();
        tap(records, "陈静");
        tap(records, "确定");
        assertEquals("临边防护缺失\n", problems(rows));
        assertTrue(texts(records).contains("发起人:陈静\n整改人:张伟"));
        // a level tapped and then cancelled is not applied by the next confirm
        tap(records, "严重");
        tap(records, "取消");
        tap(records, "确定");
        // 取消 drops the tapped level, so the next 确定 keeps the earlier choice.
        assertFalse(texts(records).contains("严重程度:严重"));
    }

    private static String problems(android.support.v7.widget.RecyclerView rows) {
        StringBuilder out = new StringBuilder();
        // Only the rows that are laid out are read. A row without a problem name, such as the
        // footer, adds nothing.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.problem_name_tv);
            out.append(name == null ? "" : name.getText() + "\n");
        }
        return out.toString();
    }

    @Test
    public void confirmationAcceptsAValidatedProblem() throws Exception {
        MainActivity main = main();
        reported("c1", 1102);
        reported("c2", 1201);
        // Each waiting problem is corrected and then validated through the API, so both wait for
        // confirmation.
        for (com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity.SafeEntityX.SafeEntity safe
                : AppTestSupport.api().getSafeWaitCorrect(11).blockingGet().getSafe().getSafe()) {
            AppTestSupport.api().correctSafe(RequestBody.create(MediaType.parse("application/json"),
                    "{\"Id\":" + safe.getId() + ",\"Md5\":[]}")).blockingGet();
            AppTestSupport.api().validateSafe(RequestBody.create(MediaType.parse("application/json"),
                    "{\"Id\":" + safe.getId() + ",\"IsValidate\":true,\"Md5\":[]}")).blockingGet();
        }
        tap(main, "隐患确认");
        Activity list = open(nextStarted());
        String shown = texts(list);
        assertTrue(shown, shown.contains("安全网破损") && shown.contains("电缆拖地"));
        tap(list, "电缆拖地");
        Activity viewer = open(nextStarted());
        // 通过 is confirmed in the dialog, and one problem is left waiting for confirmation.
        tap(viewer, "通过");
        answer("确定");
        assertEquals(app().getString(R.string.tip_commit_success), AppTestSupport.toast());
        assertEquals(1, AppTestSupport.api().getSafeWaitConfirm(11).blockingGet().getSafe().getSafe().size());
    }
}
