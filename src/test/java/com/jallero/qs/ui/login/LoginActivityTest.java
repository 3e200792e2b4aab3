package com.jallero.qs.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import server.BackendServer;

/** A project user signs in and lands on the project's main screen with the session stored. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("qs.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("qs.server");
    }

    /** Login points the app's domain at this test's server; later tests start their own. */
    @After
    public void forgetServer() {
        RetrofitUrlManager.getInstance().clearAllDomain();
    }

    @Test
    public void projectUserOpensMainScreen() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.viewModel.setAccount("xm01");
        activity.viewModel.setPassword("123456");
        activity.viewModel.getStateController().run();

        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The permission request is started first; the next screen is the one with a component.
            if (started != null && started.getComponent() != null) next = started;
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        LoginEntity.UserBean user = UserSession.getInstance().getUser(activity);
        assertEquals("xm01", user.getName());
    }
}
