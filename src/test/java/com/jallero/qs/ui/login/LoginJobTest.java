/*
 * Logs in through AppTestSupport.startAndLogin with each kind of seeded account and checks where
 * the app lands. A project user reaches MainActivity with its project shown and basic data stored;
 * an organisation user reaches StatisticsActivity; a wrong password stays on LoginActivity with
 * the server's message and no stored user. The first test also feeds ProjectSyncer a refused
 * answer directly, so a failed sync must leave the stored rows as they were.
 */
package com.jallero.qs.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.admin.statistics.StatisticsActivity;
import com.jallero.qs.ui.main.MainActivity;
import com.jallero.qs.util.ProjectSyncer;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: logging in on the screen the program opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void projectUserReachesMainWithProjectData() throws Exception {
        Activity screen = AppTestSupport.startAndLogin("xm01", "123456");
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(AppTestSupport.texts(screen).contains("滨江花园项目"));
        // the basic data was downloaded and stored (the problems of type 1 in the seed)
        assertEquals(4, DbManager.getInstance(screen).listItemsByType(1).size());
        // a refused answer stores none of its data
        ProjectSyncer.INSTANCE.readResponseBody(ResponseBody.create(null,
                "{\"Succeed\":false,\"Data\":{\"Problem\":{\"Problem\":[]}}}"), DbManager.getInstance(screen)).test().assertError(Exception.class);
        // Still 4 afterwards, the same count as before the refused answer.
        assertEquals(4, DbManager.getInstance(screen).listItemsByType(1).size());
    }

    @Test
    public void organisationUserReachesStatistics() throws Exception {
        Activity screen = AppTestSupport.startAndLogin("admin", "123456");
        assertEquals(StatisticsActivity.class, screen.getClass());
        assertTrue(AppTestSupport.texts(screen).contains("华建集团"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        Activity screen = AppTestSupport.startAndLogin("xm01", "wrong");
        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals("用户名或密码错误", AppTestSupport.toast());
        // No user was saved for the failed login, so getUser returns null.
        assertNull(UserSession.getInstance().getUser(screen));
    }
}
