/*
 * Exercises rectification, acceptance and confirmation of safety problems on project 11 as xm01;
 * siteSetUp runs before each test and freshServer after it, so each test starts from new server
 * state. reported creates a problem by calling the API directly, with inspectSafe and then
 * correctSafe and validateSafe as the stage requires, so the screens under test start at the step
 * they cover. Tests drive the screens with tap, pick, answer and hand-made activity results, then
 * check the outcome through the server's waiting lists or the texts left on screen. Several tests
 * stop the server partway through to check what stays on the phone when a request fails.
 */
package com.jallero.qs.ui.main;

import static com.jallero.qs.AppTestSupport.answer;
import static com.jallero.qs.AppTestSupport.api;
import static com.jallero.qs.AppTestSupport.app;
import static com.jallero.qs.AppTestSupport.count;
import static com.jallero.qs.AppTestSupport.main;
import static com.jallero.qs.AppTestSupport.nextStarted;
import static com.jallero.qs.AppTestSupport.open;
import static com.jallero.qs.AppTestSupport.photo;
import static com.jallero.qs.AppTestSupport.speak;
import static com.jallero.qs.AppTestSupport.tap;
import static com.jallero.qs.AppTestSupport.texts;
import static com.jallero.qs.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity.SafeEntityX.SafeEntity;
import com.jallero.qs.data.remote.gson.entity.LocalInspectEntity;
import com.jallero.qs.databinding.SafeInspectionBinding;
import com.jallero.qs.data.remote.gson.request.SafeConfirmRequest;
import com.jallero.qs.ui.main.safe.correct.EditCorrectActivity;
import com.jallero.qs.widget.imagedots.ImageMarkingLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Rectification, acceptance and confirmation as the seeded project user xm01 goes through them. */
@RunWith(RobolectricTestRunner.class)
public class CorrectionJobsTest {

    @BeforeClass
    public static void server() throws Exception {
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

    private static RequestBody json(String json) {
        // Wraps a JSON string as an application/json body for the API methods that take a
        // RequestBody.
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /** A problem reported on the project straight to the stand-in, brought to the stage given (1 to correct ... 3 to confirm). */
    private static void reported(String uuid, long problemId, long responsible, int stage) {
        // The problem is placed on project 11, building 1011, at position (0.25, 0.5) with an
        // empty Md5 list; the drawing test later reads back 0.25 as the marker's x.
        LocalInspectEntity entity = new LocalInspectEntity();
        entity.setUUID(uuid);
        entity.setProjectId(11);
        entity.setBuddingId(1011);
        entity.setProblemId(problemId);
        entity.setResponsibilityPeopleId(responsible);
        entity.setValidateUserId(5);
        entity.setPositionX(0.25);
        entity.setPositionY(0.5);
        entity.setMd5(Collections.<String>emptyList());
        api().inspectSafe(json(new Gson().toJson(entity))).blockingGet();
        // The new problem is found by UUID in the waiting-for-correction list to learn its server
        // Id. Stage 1 stops there, stage 2 adds correctSafe, and stage 3 also calls validateSafe,
        // which leaves the problem in the confirmation list the confirmation tests read.
        for (SafeEntity safe : waitCorrect()) {
            if (uuid.equals(safe.getUUID()) && stage > 1) {
                api().correctSafe(json("{\"Id\":" + safe.getId() + ",\"Remark\":\"已整改\",\"Md5\":[]}")).blockingGet();
                if (stage > 2) {
                    api().validateSafe(json("{\"Id\":" + safe.getId() + ",\"IsValidate\":true,\"Md5\":[]}")).blockingGet();
                }
            }
        }
    }

    private static List<SafeEntity> waitCorrect() {
        // Unwraps project 11's problems waiting for correction from the nested Safe fields.
        return api().getSafeWaitCorrect(11).blockingGet().getSafe().getSafe();
    }

    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token; an empty
            // page would leave no token for next().
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void confirmationSendsAProblemBackWithARemark() throws Exception {
        MainActivity main = main();
        // Two problems reach stage 3, so after one is sent back exactly one stays waiting for
        // confirmation and the list still shows "安全网破损".
        reported("c1", 1102, 4, 3);
        reported("c2", 1201, 4, 3);
        tap(main, "隐患确认");
        Activity list = open(nextStarted());
        tap(list, "电缆拖地");
        // The viewer is started for a result; its intent is kept so the result can be replayed
        // into the list later.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity viewer = open(intent);
        AppTestSupport.view(viewer.getWindow().getDecorView(), EditText.class).setText("护栏高度不足");
        tap(viewer, "驳回");
        answer("确定");
        assertEquals(app().getString(R.string.tip_commit_success), toast());
        assertEquals(1, api().getSafeWaitConfirm(11).blockingGet().getSafe().getSafe().size());
        // Sent back, the problem appears again in the correction list with stage name "确认退回", and
        // its page contains the remark typed in the viewer.
        SafeEntity back = waitCorrect().get(0);
        assertEquals("确认退回", back.getStageName());
        assertTrue(page(back.getUrl()).contains("护栏高度不足"));
        // Replaying the viewer's result makes the list refresh and drop the problem that was sent
        // back.
        shadowOf(list).receiveResult(intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        AppTestSupport.idle(0);
        assertFalse(texts(list).contains("电缆拖地"));
        assertTrue(texts(list).contains("安全网破损"));
    }

    @Test
    public void rectificationTransfersATaskToAnotherPerson() throws Exception {
        MainActivity main = main();
        reported("t1", 1102, 3, 1);
        tap(main, "隐患整改");
        tap(open(nextStarted()), "拍照整改");
        Activity editor = open(nextStarted());
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // The transfer is triggered through the toolbar menu item; after "张伟" is picked, the
        // editor must finish and the server must name him as responsible.
        toolbar.getMenu().performIdentifierAction(R.id.action_assign_task, 0);
        AppTestSupport.pick("张伟");
        assertTrue(editor.isFinishing());
        assertEquals("张伟", waitCorrect().get(0).getResponsibilityPeople());
    }

    @Test
    public void rectificationSharesATaskToWeChat() throws Exception {
        // WeChat is installed first so the share has a target app.
        AppTestSupport.installWeChat();
        MainActivity main = main();
        reported("w1", 1102, 3, 1);
        tap(main, "隐患整改");
        Activity list = open(nextStarted());
        tap(list, "分享");
        answer("确定");
        // The shared intent must address the com.tencent.mm package and carry the problem's page
        // URL in its extras.
        Intent sent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertTrue(sent.getExtras().toString().contains(waitCorrect().get(0).getUrl()));
    }

    /** Taps the view of the screen's binding with that field name (the views that show no text). */
    private static void click(Activity screen, String field) throws Exception {
        // The binding is found from the toolbar, and the field is read by reflection with
        // setAccessible, since getDeclaredField also finds non-public fields; a wrong name throws
        // NoSuchFieldException.
        Object binding = DataBindingUtil.findBinding(screen.findViewById(R.id.toolbar));
        Field view = binding.getClass().getDeclaredField(field);
        view.setAccessible(true);
        ((View) view.get(binding)).performClick();
        AppTestSupport.idle(0);
    }

    /** The screen's photo grid shows the two photos taken once each, its add button last. */
    private static void twoPhotosShown(Activity screen) throws Exception {
        Object binding = DataBindingUtil.findBinding(screen.findViewById(R.id.toolbar));
        // Three children means two photos plus the add button, which must be last and an
        // ImageView.
        ViewGroup grid = (ViewGroup) binding.getClass().getField("tagLayout").get(binding);
        AppTestSupport.idle(0);
        assertTrue(grid.getChildCount() == 3 && grid.getChildAt(2) instanceof ImageView);
    }

    /** The views showing the text, in layout order. */
    private static List<View> showing(View root, String text, List<View> found) {
        // Searches depth-first, so found views come in layout order; only views that are shown and
        // whose text equals the given text are collected.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            showing(((ViewGroup) root).getChildAt(i), text, found);
        }
        return found;
    }

    /** Taps the first view on screen showing the text (its clickable parent, as a finger does). */
    private static void tapShown(Activity screen, String text) {
        View view = showing(screen.getWindow().getDecorView(), text, new ArrayList<>()).get(0);
        // Text views are often not clickable themselves, so the walk goes up the parents until one
        // is.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppTestSupport.idle(0);
    }

    /** Verifies the first waiting task as passed with the description, saved on the phone only. */
    private static void verifyLocally(Activity list, String description) throws Exception {
        tap(list, "拍照验收");
        Activity editor = open(nextStarted());
        // Each pass clicks clearIcon, which starts the camera for a result, then returns a photo
        // named after the description and the pass, as in 护栏已恢复0.jpg and 护栏已恢复1.jpg.
        for (int i = 0; i < 2; i++) {
            click(editor, "clearIcon");
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("path", photo(description + i + ".jpg")));
        }
        twoPhotosShown(editor);
        tap(editor, "合格");
        AppTestSupport.view(editor.getWindow().getDecorView(), EditText.class).setText(description);
        // Saving keeps the verification on the phone only, shown by the common_saved toast.
        tap(editor, "保存");
        assertEquals(app().getString(R.string.common_saved), toast());
    }

    @Test
    public void acceptanceKeepsVerificationsLocallyThenUploadsOrDeletesThem() throws Exception {
        MainActivity main = main();
        reported("a1", 1102, 4, 2);
        reported("a2", 1201, 4, 2);
        tap(main, "隐患复查");
        Activity list = open(nextStarted());
        verifyLocally(list, "护栏已恢复");
        verifyLocally(list, "电缆已架空");
        // Each locally saved verification gets one "上传" entry in the list, so two are counted
        // here.
        assertEquals(2, count(texts(list), "上传"));
        tapShown(list, "编辑");
        String kept = AppTestSupport.view(open(nextStarted()).getWindow().getDecorView(), EditText.class).getText().toString();
        // Which of the two verifications "编辑" opens depends on list order, so either description
        // is accepted.
        assertTrue(kept, kept.equals("护栏已恢复") || kept.equals("电缆已架空"));
        tapShown(list, "上传");
        answer("确定");
        assertEquals("上传成功！", toast());
        // One upload moves one problem to waiting for validation on the server, and one local
        // entry stays.
        assertEquals(1, api().getSafeWaitValidate(11).blockingGet().getSafe().getSafe().size());
        assertEquals(1, count(texts(list), "上传"));
        // With the server stopped, the second upload fails and its entry stays, so the later
        // delete is what removes it.
        AppTestSupport.server().stop();
        tapShown(list, "上传");
        answer("确定");
        assertTrue(toast().startsWith("上传失败"));
        assertEquals(1, count(texts(list), "上传"));
        tapShown(list, "删除");
        answer("确定");
        String shown = texts(list);
        assertEquals(0, count(shown, "上传"));
        // After deleting, no upload entry remains and the list shows "共1条" with a single "1号楼 1层"
        // line.
        assertTrue(shown, shown.contains("共1条") && count(shown, "1号楼 1层") == 1);
    }

    @Test
    public void acceptanceShowsTheProblemOnTheBuildingDrawing() throws Exception {
        MainActivity main = main();
        reported("d1", 1102, 4, 2);
        tap(main, "隐患复查");
        Activity list = open(nextStarted());
        tap(list, "拍照验收");
        Activity editor = open(nextStarted());
        // subtitleLabel opens the building drawing with the problem's marker.
        click(editor, "subtitleLabel");
        Activity drawing = open(nextStarted());
        ImageMarkingLayout plan = AppTestSupport.view(drawing.getWindow().getDecorView(), ImageMarkingLayout.class);
        // The drawing loads asynchronously, so the test waits until the layout has a point before
        // reading it.
        AppTestSupport.await(() -> plan.getPoint() != null);
        // 48 is the pixel width of the drawing bitmap the server serves, and child 1 is the
        // marker, which must be visible.
        assertEquals(48, ((BitmapDrawable) ((ImageView) plan.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, plan.getChildAt(1).getVisibility());
        assertEquals(0.25f, plan.getPoint().getX(), 0.001f);
        // without the server the verification is kept on the phone
        click(editor, "clearIcon");
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", photo("d.jpg")));
        AppTestSupport.view(editor.getWindow().getDecorView(), EditText.class).setText("护栏已恢复");
        // The server is stopped only after the photo and text are given, so the upload fails and
        // the verification is kept locally.
        AppTestSupport.server().stop();
        tap(editor, "上传");
        assertTrue(ShadowToast.showedToast(app().getString(R.string.tip_success_save_upload_fail)));
        assertTrue(editor.isFinishing());
        assertEquals(1, count(texts(list), "上传"));
    }

    @Test
    public void inspectionMarksThePositionOnTheBuildingDrawing() throws Exception {
        MainActivity main = main();
        reported("m1", 1102, 4, 1);
        tap(main, "隐患整改");
        open(nextStarted()).finish();
        tap(main, "安全巡检");
        open(nextStarted()).findViewById(R.id.create_inspect_fab).performClick();
        Activity screen = open(nextStarted());
        SafeInspectionBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.mic_fab));
        // statusImage starts the camera for a result, answered with a photo path as the other
        // tests do.
        binding.statusImage.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", photo("m.jpg")));
        // The spoken sentence must give the problem name checked at the end, "临边防护缺失".
        speak(screen, "1号楼临边防护缺失，责任人张伟，恒安劳务分包公司");
        binding.container.performClick();
        AppTestSupport.pick("1号楼", "1层");
        // Picking the building and floor starts the marking screen for a result; its intent is
        // kept to replay the result.
        Intent marking = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity drawing = open(marking);
        ImageMarkingLayout plan = AppTestSupport.view(drawing.getWindow().getDecorView(), ImageMarkingLayout.class);
        // The drawing bitmap loads asynchronously, so marking waits until it is set.
        AppTestSupport.await(() -> ((BitmapDrawable) ((ImageView) plan.getChildAt(0)).getDrawable()).getBitmap() != null);
        tap(drawing, "保存");
        assertEquals("请先标记问题位置！", toast());
        tap(drawing, "标记问题位置");
        View image = plan.getChildAt(0);
        // An ACTION_UP at 75% of the image's width and 50% of its height marks the point; the
        // stored position comes out as 0.75 and 0.5, relative to the image size.
        plan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, image.getWidth() * 0.75f, image.getHeight() * 0.5f, 0));
        tap(drawing, "保存");
        shadowOf(screen).receiveResult(marking, shadowOf(drawing).getResultCode(), shadowOf(drawing).getResultIntent());
        binding.levelLayout.performClick();
        AppTestSupport.pick("严重");
        tap(screen, "上传");
        // Index 0 is the problem created by reported, so the new inspection is read at index 1.
        SafeEntity stored = waitCorrect().get(1);
        assertEquals("临边防护缺失", stored.getProblemName());
        assertEquals(0.75, stored.getPositionX(), 0.01);
        assertEquals(0.5, stored.getPositionY(), 0.01);
    }

    @Test
    public void confirmationOfAProblemNoLongerWaitingIsRefused() throws Exception {
        MainActivity main = main();
        reported("f1", 1102, 4, 3);
        tap(main, "隐患确认");
        tap(open(nextStarted()), "安全网破损");
        Activity viewer = open(nextStarted());
        SafeEntity waiting = api().getSafeWaitConfirm(11).blockingGet().getSafe().getSafe().get(0);
        // The problem is confirmed through the API first, so when the viewer tries to pass it the
        // server refuses.
        api().confirmSafe(new SafeConfirmRequest(waiting.getId(), 0, "", true)).blockingGet();
        tap(viewer, "通过");
        answer("确定");
        // The toast joins tip_commit_failed with the server's error text, and the viewer must stay
        // open.
        assertEquals(app().getString(R.string.tip_commit_failed) + " 错误:该隐患不在待确认状态", toast());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void rectificationWithoutTheServerKeepsTheCorrectionInTheLocalList() throws Exception {
        MainActivity main = main();
        reported("o1", 1102, 3, 1);
        tap(main, "隐患整改");
        Activity list = open(nextStarted());
        tap(list, "拍照整改");
        EditCorrectActivity editor = (EditCorrectActivity) open(nextStarted());
        for (String name : new String[] {"o.jpg", "p.jpg"}) {
            // The camera action is run through the view model directly, once per photo, and each
            // run is answered with a photo path.
            editor.viewModel.getCameraAction().run();
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("path", photo(name)));
        }
        twoPhotosShown(editor);
        AppTestSupport.view(editor.getWindow().getDecorView(), EditText.class).setText("已更换安全网");
        // With the server stopped, the transfer fails with a toast and the editor stays open; the
        // upload then keeps the correction locally and the editor finishes.
        AppTestSupport.server().stop();
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_assign_task, 0);
        AppTestSupport.pick("张伟");
        assertEquals("转移任务失败", toast());
        assertFalse(editor.isFinishing());
        tap(editor, "上传");
        assertTrue(ShadowToast.showedToast("上传失败。数据已保存在本地，可在我的数据中重新上传"));
        assertTrue(editor.isFinishing());
        String shown = texts(list);
        // The list then shows "共0条" together with one local entry to upload.
        assertTrue(shown, shown.contains("共0条"));
        assertEquals(1, count(shown, "上传"));
    }
}
