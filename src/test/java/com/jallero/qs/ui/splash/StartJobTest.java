package com.jallero.qs.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.ui.login.LoginActivity;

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
    public void noStoredUserOpensLogin() throws Exception {
        Activity first = AppTestSupport.launch();
        assertEquals(LoginActivity.class, first.getClass());
    }
}
