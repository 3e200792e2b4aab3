package com.jallero.qs.ui.login.password;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jallero.qs.QCApplication;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.gson.request.LoginRequest;
import com.jallero.qs.helper.UserSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/** A signed-in user changes the password from the drawer's screen; the new one then signs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordUpdateActivityTest {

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

    @Test
    public void newPasswordSignsIn() throws Exception {
        QCApplication app = (QCApplication) RuntimeEnvironment.getApplication();
        ApiService api = app.getAppComponent().getRemoteService();
        UserSession.getInstance().saveUser(app, api.login(new LoginRequest("xm02", "123456")).blockingGet().getUser());

        PasswordUpdateActivity activity = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.old_password_et)).setText("123456");
        ((EditText) activity.findViewById(R.id.new_password_et)).setText("654321");
        ((EditText) activity.findViewById(R.id.confirm_new_password_et)).setText("654321");
        activity.findViewById(R.id.confirm_bt).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(activity.isFinishing());
        assertTrue(api.login(new LoginRequest("xm02", "654321")).blockingGet().isSucceed());
    }
}
