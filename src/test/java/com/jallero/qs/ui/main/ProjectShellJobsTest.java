/*
 * Robolectric end-to-end tests that drive the project user's main screen against a local backend
 * server started from a modified seed. The class setup parses the bundled seed JSON, adds a
 * web-link safety tile and a third project, writes the result to a temp file, points the
 * qs.server.seed property at it and starts the server. The class teardown clears the property and
 * starts the server again, so later test classes get the unmodified data. Each test runs after
 * siteSetUp and is followed by freshServer. The tests cover project switching with a failing and
 * an unreachable server, the web tile, and stored inspections from entry to upload and counting.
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
import static com.jallero.qs.AppTestSupport.pick;
import static com.jallero.qs.AppTestSupport.speak;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.gson.response.record.SafeRecord;
import com.jallero.qs.databinding.SafeInspectionBinding;
import com.jallero.qs.ui.browser.AFTWebViewActivity;
import com.jallero.qs.ui.main.safe.inspect.LocalSafeInspectActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.BackendServer;

/** The project user's shell: project switching, the safety home's tiles and counters, the stored inspections. */
@RunWith(RobolectricTestRunner.class)
public class ProjectShellJobsTest {

    /**
     * The test that taps the added tile compares the started intent's EXTRA_URL to this constant,
     * so the seed and that assertion must share it.
     */
    private static final String WEB_TILE = "https://www.example.com/safety-rules";

    /** The stand-in's seed with one more safety menu tile (a web link) and one more managed "project" (a branch office). */
    @BeforeClass
    public static void server() throws Exception {
        // The seed is read from the classpath resource next to BackendServer and parsed into a
        // mutable Gson tree, so it can be changed before the server reads it.
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // The tile is given id 8 and the label 安全规范, which the web-tile test taps by text. Its
        // image path and transparency are empty.
        JsonObject tile = new JsonParser().parse("{\"Id\":8,\"Name\":\"安全规范\",\"Url\":\"" + WEB_TILE + "\",\"ImagePath\":\"\",\"Transparent\":\"\"}").getAsJsonObject();
        // The tile is appended to the Data array of the first SafeMenu group, so it appears on the
        // safety home next to the seeded tiles.
        seed.getAsJsonArray("SafeMenu").get(0).getAsJsonObject().getAsJsonArray("Data").add(tile);
        // the stand-in refuses the basic data of a branch office
        seed.getAsJsonObject("Projects").add("3", new JsonParser().parse("{\"Version\":1,\"Managers\":[3]}"));
        // The temp file is removed when the JVM exits. The server is started only after the
        // property names this file.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("qs.server.seed", file.getPath());
        AppTestSupport.startServer();
    }

    @AfterClass
    public static void plainSeed() throws Exception {
        // Clearing the property before the restart gives later classes a server without the extra
        // tile and project.
        System.clearProperty("qs.server.seed");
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

    @Test
    public void switchingProjectDownloadsOnlyWhatIsMissingAndStaysWhenItFails() throws Exception {
        // The switcher is opened from the main screen, and the branch office is chosen. The server
        // refuses that office's basic data.
        tap(main(), "切换项目");
        Activity first = open(nextStarted());
        tap(first, "第二分公司");
        // The download dialog appeared and was then dismissed. No new screen started, and the user
        // id stayed 11, so the failed switch left the current project in place.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("正在下载该项目基础数据"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
        assertEquals(11, DbManager.getInstance(app()).getUserId());
        // to the second project and back to the first, whose data is local: no download, so no server is needed
        tap(first, "城南学校项目");
        // From the second project's main screen, the switcher is opened again to return to the
        // first project.
        tap(open(nextStarted()), "切换项目");
        Activity manager = open(nextStarted());
        // Stopping the server before choosing the first project shows that its data comes from the
        // local store. A download attempt could not succeed here, yet MainActivity still starts
        // with that project's name.
        AppTestSupport.server().stop();
        tap(manager, "滨江花园项目");
        assertEquals("滨江花园项目", nextStarted().getStringExtra(MainActivity.EXTRA_PROJECT_NAME));
        assertEquals(11, DbManager.getInstance(app()).getUserId());
    }

    @Test
    public void safetyTileWithAWebLinkOpensThePage() throws Exception {
        MainActivity main = main();
        // Tapping the tile added in the seed must start AFTWebViewActivity with the tile's URL.
        tap(main, "安全规范");
        Intent page = nextStarted();
        assertEquals(AFTWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(WEB_TILE, page.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void storedInspectionsAreEditedDeletedAndUploadedThenCounted() throws Exception {
        MainActivity main = main();
        // Before any inspection exists, the counters for serious items, overdue serious items and
        // general items all read zero.
        assertTrue(texts(main).contains("0\n严重项\n0\n严重项超期\n0\n一般项"));
        tap(main, "安全巡检");
        // The list screen is built through a controller instead of open(), so the test can later
        // pause and resume it to reload the stored records.
        ActivityController<LocalSafeInspectActivity> controller = Robolectric.buildActivity(LocalSafeInspectActivity.class, nextStarted()).setup();
        LocalSafeInspectActivity local = controller.get();
        local.findViewById(R.id.create_inspect_fab).performClick();
        Activity screen = open(nextStarted());
        // The form's binding is found through the mic button, which gives direct access to its
        // clickable layouts.
        SafeInspectionBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.mic_fab));
        binding.footerLayout.performClick();
        pick("陈静 - 技术负责人");
        // Two problems are entered, each dictated, placed, dated and photographed. The dialog
        // after each save is answered 确定 for a.jpg and 取消 for b.jpg.
        for (String[] problem : new String[][]{{"地下车库电缆拖地，张伟，恒安劳务分包公司", "a.jpg"}, {"地下车库安全网破损，张伟，恒安劳务分包公司", "b.jpg"}}) {
            speak(screen, problem[0]);
            binding.container.performClick();
            pick("地下车库");
            binding.dateLayout.performClick();
            answer("确定");
            binding.statusImage.performClick();
            // The camera request is answered by hand with RESULT_OK and a "path" extra that points
            // at a test photo.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("path", photo(problem[1])));
            tap(screen, "保存");
            answer(problem[1].equals("a.jpg") ? "确定" : "取消");
        }
        // A pause and resume reloads the list. Two 编辑 buttons mean both problems were stored.
        controller.pause().resume();
        idle(0);
        String shown = texts(local);
        assertEquals(shown, 2, count(shown, "编辑"));

        // the stored one opens again with what was entered, the acceptor included, and is saved in place
        tap(local, "编辑");
        Activity edit = open(nextStarted());
        SafeInspectionBinding edited = DataBindingUtil.findBinding(edit.findViewById(R.id.mic_fab));
        // The acceptor chosen in the footer is shown again in deadlineTitleText, so it was stored
        // with the record.
        assertEquals("陈静", edited.deadlineTitleText.getText().toString());
        String first = edited.serialText.getText().toString();
        assertTrue(shown, shown.contains(first));
        tap(edit, "保存");
        answer("取消");
        controller.pause().resume();
        idle(0);
        shown = texts(local);
        // There are still two records after saving the edited one, so editing updated it in place
        // instead of adding a copy.
        assertEquals(2, count(shown, "编辑"));
        // The problem listed first is found by comparing the two texts' positions in the shown
        // text. The upload check below expects the record that remains after deletion to be the
        // other one.
        String top = shown.indexOf("电缆拖地") < shown.indexOf("安全网破损") ? "电缆拖地" : "安全网破损";

        tap(local, "删除");
        answer("确定");
        assertEquals(1, count(texts(local), "编辑"));
        // The deletion reaches the database as well as the list, leaving one stored record.
        assertEquals(1, DbManager.getInstance(app()).listRecords().size());

        tap(local, "上传");
        answer("确定");
        // The server's list for user 11, page 1 with 20 per page, must hold exactly the one record
        // that was uploaded.
        List<SafeRecord> records = AppTestSupport.api().getSafeList(11L, 0, 0, 0, 0, 0, 0, 1, 20).blockingGet().getData();
        assertEquals(1, records.size());
        assertTrue(!top.equals(records.get(0).getProblemName()) && shown.contains(records.get(0).getProblemName()));
        // The date chosen through the picker arrives on the server as a non-empty deadline.
        assertTrue(records.get(0).getDeadLine().length() > 0);

        // back on the safety home, a pull to refresh counts it
        SwipeRefreshLayout refresh = AppTestSupport.view(main.getWindow().getDecorView(), SwipeRefreshLayout.class);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly. This runs the same refresh a pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle(0);
        // After the refresh, the counters show one general item, none overdue and one awaiting
        // closure.
        assertTrue(texts(main), texts(main).contains("\n1\n一般项\n0\n一般项超期\n1\n待闭合"));
        // the counter opens the list of its kind, which holds it
        tap(main, "一般项");
        // Tapping the general-item counter opens a list that contains the uploaded problem.
        assertTrue(texts(open(nextStarted())).contains(records.get(0).getProblemName()));
    }
}
