/*
 * Checks which activity a launch lands on, depending on the login made before it. With no login
 * the launched activity must be LoginActivity, after an "xm01" login MainActivity, and after a
 * reset and an "admin" login StatisticsActivity. Only the class of each launch() result is
 * compared.
 */
package com.jallero.qs.ui.splash;

import static org.junit.Assert.assertEquals;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.ui.admin.statistics.StatisticsActivity;
import com.jallero.qs.ui.login.LoginActivity;
import com.jallero.qs.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the program starts at the splash, which opens the screen for the stored user. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void splashRoutesByStoredUser() throws Exception {
        assertEquals(LoginActivity.class, AppTestSupport.launch().getClass());

        AppTestSupport.startAndLogin("xm01", "123456");
        assertEquals(MainActivity.class, AppTestSupport.launch().getClass());

        // reset runs between the two logins, so the admin case starts from the same state as the
        // first launch did.
        AppTestSupport.reset();
        AppTestSupport.startAndLogin("admin", "123456");
        assertEquals(StatisticsActivity.class, AppTestSupport.launch().getClass());
    }
}
