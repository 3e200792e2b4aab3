/*
 * Covers four ways a signed-in session ends, each starting from a fresh login against the server
 * started once for the class. Exiting from the drawer must open LoginActivity, finish the main
 * screen and leave no stored user. A posted LogoutEvent, or a resume after the stored user was
 * cleared, must show the other-device dialog. A token the server refuses must make the next drawer
 * action start LoginActivity, read from the next started intent.
 */
package com.jallero.qs.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: logging out from the drawer, and being sent back to login when kicked. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void exitClearsTheUserAndOpensLogin() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm01", "123456");
        Activity login = AppTestSupport.drawer(main, R.id.nav_exit);
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(main.isFinishing());
        assertNull(UserSession.getInstance().getUser(login));
    }

    @Test
    public void kickedDialogOkOpensLogin() throws Exception {
        Activity main = AppTestSupport.startAndLogin("admin", "123456");
        // Posting on the default bus triggers the kick; idle lets the subscriber run and show the
        // dialog before getLatestDialog reads it.
        EventBusHolder.getDefaultBus().post(new AppEvents.LogoutEvent());
        AppTestSupport.idle(0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(dialog).contains("您的账号已在其他设备登录"));
        AppTestSupport.tap(dialog, "确定");
        // Checked through the class name of the next started intent, not by opening the activity.
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void noStoredUserOnResumeShowsTheDialog() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm01", "123456");
        // Only the stored user is cleared; the main screen stays open.
        UserSession.getInstance().clearUser(main);
        // Pausing before resuming keeps the lifecycle in order, so onResume runs as it would when
        // the user returns to the screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog()).contains("您的账号已在其他设备登录"));
    }

    @Test
    public void refusedTokenOpensLogin() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm01", "123456");
        LoginEntity.UserBean user = UserSession.getInstance().getUser(main);
        // The token is replaced with a value the server does not accept, then saved so later
        // requests send it.
        user.setToken("expired");
        UserSession.getInstance().saveUser(main, user);
        // Opening the message screen from the drawer must end with LoginActivity being started.
        AppTestSupport.drawer(main, R.id.nav_message);
        Intent next = AppTestSupport.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
