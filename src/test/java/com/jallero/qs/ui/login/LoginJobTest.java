package com.jallero.qs.ui.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.ui.main.MainActivity;
import com.jallero.qs.ui.admin.statistics.StatisticsActivity;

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
    public void projectUserReachesMain() throws Exception {
        Activity screen = AppTestSupport.startAndLogin("xm01", "123456");
        System.out.println(screen.getClass() + "\n" + AppTestSupport.texts(screen));
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void organisationUserReachesStatistics() throws Exception {
        Activity screen = AppTestSupport.startAndLogin("admin", "123456");
        System.out.println(screen.getClass() + "\n" + AppTestSupport.texts(screen));
        assertEquals(StatisticsActivity.class, screen.getClass());
    }
}
