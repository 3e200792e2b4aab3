package com.jallero.qs;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (mvn -B test -Pstart; not part of the test run): starts the backend stand-in,
 * runs the app from its launcher under QCApplication, logs in on the login screen as a user does
 * and prints each screen it reaches with its texts. Account: -Dqs.account (default xm01), password
 * -Dqs.password (default 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + AppTestSupport.startServer().url());
        AppTestSupport.reset();
        Activity splash = AppTestSupport.launcher();
        print(splash);
        AppTestSupport.idle(1500);
        Activity screen = AppTestSupport.open(AppTestSupport.nextStarted());
        print(screen);
        String account = System.getProperty("qs.account", "xm01");
        System.out.println("-- log in as " + account);
        print(AppTestSupport.login(screen, account, System.getProperty("qs.password", "123456")));
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        System.out.print(AppTestSupport.texts(screen));
    }
}
