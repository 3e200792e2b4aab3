/*
 * Drives MiPushMessageReceiver directly with hand-built MiPushMessage objects, against the server
 * AppTestSupport starts once for the class. A pass-through message posts a SyncEvent, and its
 * problem text later shows in PushMessageActivity. A notification click starts the activity chosen
 * by msgType and the msg_type extra. An arrived msgType 2 message clears the saved user and posts
 * a LogoutEvent. The test registers itself on the default bus only around each receiver call, so
 * the events list holds just what that call posted.
 */
package com.jallero.qs.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.login.LoginActivity;
import com.jallero.qs.ui.message.PushMessageActivity;
import com.jallero.qs.ui.score.list.ScoreTaskListActivity;
import com.jallero.qs.ui.task.list.TaskListActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 8: push messages, as the push SDK hands them to the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private final MiPushMessageReceiver receiver = new MiPushMessageReceiver();
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test and
     * events.get(0) is the first event that test's receiver call posted.
     */
    private final List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Gives each message a unique id from System.nanoTime and URL-encodes the content as UTF-8.
     * The msg_type extra is set only when msgType is not null; with null, no extra is set at all.
     */
    private static MiPushMessage message(String content, String msgType) throws Exception {
        MiPushMessage message = new MiPushMessage();
        message.setMessageId("m" + System.nanoTime());
        // URL encoding turns braces, quotes and non-ASCII text into %-escapes; clicked() replaces
        // this with the raw text afterwards.
        message.setContent(URLEncoder.encode(content, "UTF-8"));
        if (msgType != null) {
            message.setExtra(Collections.singletonMap("msg_type", msgType));
        }
        return message;
    }

    @Subscribe
    public void onEvent(AppEvents.SyncEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(AppEvents.LogoutEvent event) {
        events.add(event);
    }

    /**
     * Returns the class name of the activity the click started, or null when the receiver started
     * none. The content is set back to raw JSON after message() encoded it, so the click path
     * receives unencoded JSON.
     */
    private String clicked(String content, String msgType) throws Exception {
        MiPushMessage message = message(content, msgType);
        message.setContent(content);
        receiver.onNotificationMessageClicked(AppTestSupport.app(), message);
        Intent next = AppTestSupport.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void storedMessageIsListedAfterTheNotificationClick() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm01", "123456");
        // Registering only around the receiver call keeps events from later steps of the test out
        // of the list.
        EventBusHolder.getDefaultBus().register(this);
        receiver.onReceivePassThroughMessage(main, message(
                "{\"msgType\":1,\"sendTime\":1765000000,\"problem\":\"临边防护缺失\",\"stage\":1,\"sender\":\"李明\"}", null));
        EventBusHolder.getDefaultBus().unregister(this);
        assertTrue(events.get(0) instanceof AppEvents.SyncEvent);

        String body = "{\"msgType\":1}";
        // This click carries only msgType 1 and no extra. The problem text checked next was stored
        // by the earlier pass-through message, not by this click.
        assertEquals(PushMessageActivity.class.getName(), clicked(body, null));
        Activity list = AppTestSupport.open(new Intent(main, PushMessageActivity.class));
        assertTrue(AppTestSupport.texts(list).contains("临边防护缺失"));
    }

    @Test
    public void clicksAreRoutedByType() throws Exception {
        AppTestSupport.startAndLogin("xm01", "123456");
        // msgType 0 is routed by the msg_type extra: 3 opens the score task list and 4 the task
        // list. msgType 2 opens login, and msgType 0 with no extra starts nothing, so clicked()
        // returns null.
        assertEquals(ScoreTaskListActivity.class.getName(), clicked("{\"msgType\":0}", "3"));
        assertEquals(TaskListActivity.class.getName(), clicked("{\"msgType\":0}", "4"));
        assertEquals(LoginActivity.class.getName(), clicked("{\"msgType\":2}", null));
        assertNull(clicked("{\"msgType\":0}", null));
    }

    @Test
    public void kickMessageClearsTheUser() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm01", "123456");
        EventBusHolder.getDefaultBus().register(this);
        receiver.onNotificationMessageArrived(main, message("{\"msgType\":2}", null));
        EventBusHolder.getDefaultBus().unregister(this);
        // The user is already gone when the receiver call returns, so the check can follow the
        // unregister.
        assertNull(UserSession.getInstance().getUser(main));
        assertTrue(events.get(0) instanceof AppEvents.LogoutEvent);
    }
}
