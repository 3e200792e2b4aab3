/*
 * Changes the password from the drawer screen; submit fills the three fields by their labels and
 * taps confirm. One test checks that the new password works at the next login after exiting from
 * the drawer. The other walks the checks in order, each refused submit leaving the screen open for
 * the next, and ends with an old password the server rejects. Each test uses its own account, xm02
 * or xm03.
 */
package com.jallero.qs.ui.login.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.R;
import com.jallero.qs.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: changing the password from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * All three fields are typed again on every call, so no value carries over from an earlier
     * attempt.
     */
    private static void submit(Activity screen, String oldPassword, String newPassword, String confirm) {
        AppTestSupport.type(screen, "原密码", oldPassword);
        AppTestSupport.type(screen, "新密码", newPassword);
        AppTestSupport.type(screen, "确认新密码", confirm);
        AppTestSupport.tap(screen, "确定");
    }

    @Test
    public void newPasswordWorksAtTheNextLogin() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm02", "123456");
        Activity screen = AppTestSupport.drawer(main, R.id.nav_update_password);
        submit(screen, "123456", "654321", "654321");
        assertEquals("更改密码成功", AppTestSupport.toast());
        assertTrue(screen.isFinishing());

        // The password screen has finished, so the drawer is opened again on the main screen to
        // exit and log in with the new password.
        Activity login = AppTestSupport.drawer(main, R.id.nav_exit);
        assertEquals(MainActivity.class, AppTestSupport.login(login, "xm02", "654321").getClass());
    }

    @Test
    public void rulesAreCheckedBeforeAndByTheServer() throws Exception {
        Activity screen = AppTestSupport.drawer(AppTestSupport.startAndLogin("xm03", "123456"), R.id.nav_update_password);
        submit(screen, "", "654321", "654321");
        assertEquals("请输入原始密码", AppTestSupport.toast());
        // A new password of one space is refused like an empty one.
        submit(screen, "123456", " ", " ");
        assertEquals("请输入新密码", AppTestSupport.toast());
        // Five characters are refused as too short and the 31-character string as too long, while
        // the six-character 654321 passes these checks.
        submit(screen, "123456", "12345", "12345");
        assertEquals("新密码太短", AppTestSupport.toast());
        submit(screen, "123456", "1234567890123456789012345678901", "1234567890123456789012345678901");
        assertEquals("新密码太长", AppTestSupport.toast());
        // Both new fields hold six characters but differ in the last one, so the confirmation
        // check refuses them.
        submit(screen, "123456", "654321", "654322");
        assertEquals("请重新验证新密码", AppTestSupport.toast());
        // a wrong old password is refused by the server
        submit(screen, "000000", "654321", "654321");
        assertEquals("更改密码失败", AppTestSupport.toast());
    }
}
