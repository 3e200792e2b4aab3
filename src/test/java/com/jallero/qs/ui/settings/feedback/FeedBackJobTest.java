/*
 * Drives the feedback screen opened from the drawer against the test server in two passes. Tapping
 * "提交" with nothing typed must leave the server's "feedback" log reading "[]". Typing text into
 * the "请输入反馈内容" field and tapping again must finish the screen and put that text in the log. The
 * server is started once for the class, and reset runs before each test.
 */
package com.jallero.qs.ui.settings.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: feedback from the drawer reaches the server; empty feedback is refused there. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm01", "123456");
        Activity screen = AppTestSupport.drawer(main, R.id.nav_feed_back);
        AppTestSupport.tap(screen, "提交");
        // The empty tap is checked first, so the later contains check can only pass through the
        // second, typed submit.
        assertEquals("[]", AppTestSupport.server().received("feedback"));

        // A new screen is taken from the drawer for the second pass, and the typing and the
        // finishing check both use it.
        screen = AppTestSupport.drawer(main, R.id.nav_feed_back);
        AppTestSupport.type(screen, "请输入反馈内容", "拍照后偶尔闪退");
        AppTestSupport.tap(screen, "提交");
        // isFinishing is true once the screen has called finish, which the test takes as the sign
        // that the submit went through.
        assertTrue(screen.isFinishing());
        assertTrue(AppTestSupport.server().received("feedback").contains("拍照后偶尔闪退"));
    }
}
