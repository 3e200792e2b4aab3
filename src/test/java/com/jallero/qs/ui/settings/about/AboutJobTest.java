/*
 * Checks the about screen's version and update flow against a server whose offered version is set
 * through system properties. An update is downloaded by running the started download service, and
 * must end in an installer intent that carries a content URI. The completed download's
 * notification must start that installer again. At start-up, the initialize service posts a sticky
 * version event, and the first screen shows the update dialog for it.
 */
package com.jallero.qs.ui.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.InitializeService;
import com.jallero.qs.R;
import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.version_upgrade.app.NotificationReceiver;
import com.jallero.qs.version_upgrade.app.NotificationService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the version, the update check (on the about screen and at start), download and install. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        // The server offers version 1.2.75 (code 75), while the about screen shows the app's own
        // version as V 1.2.74, so an update is offered.
        System.setProperty("qs.server.versionCode", "75");
        System.setProperty("qs.server.versionName", "1.2.75");
    }

    @After
    public void tearDown() {
        // Cleared after each test so the offered version does not reach other test classes.
        System.clearProperty("qs.server.versionCode");
        System.clearProperty("qs.server.versionName");
    }

    /** The installer intent the app started last: the package through the file provider. */
    private static Intent installer() {
        // Each call takes the next started activity out of the queue, so calling it twice checks
        // two separate installer starts.
        Intent install = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.jallero.qs", install.getData().toString().substring(0, 24));
        return install;
    }

    @Test
    public void updateIsDownloadedAndHandedToTheInstaller() throws Exception {
        Activity about = AppTestSupport.drawer(AppTestSupport.startAndLogin("xm01", "123456"), R.id.nav_info);
        assertTrue(AppTestSupport.texts(about).contains("V 1.2.74"));
        AppTestSupport.tap(about, "检查更新");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(dialog).contains("1.2.75"));
        // Started services are cleared first, so the next one taken is the download started by the
        // update button.
        shadowOf(AppTestSupport.app()).clearStartedServices();
        AppTestSupport.tap(dialog, "立即更新");

        Intent download = shadowOf(AppTestSupport.app()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the download service is built
        // and given its start command here.
        Robolectric.buildService(NotificationService.class, download).create().startCommand(0, 1);
        // Waits without taking the activity out of the queue, so installer() still finds it.
        AppTestSupport.await(() -> shadowOf(AppTestSupport.app()).peekNextStartedActivity() != null);
        installer();

        // the finished download's notification hands the file to the installer again when tapped
        NotificationManager manager = (NotificationManager) AppTestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(manager).getAllNotifications().get(0);
        // Replays the first notification's saved content intent into the receiver, as a tap on it
        // would.
        new NotificationReceiver().onReceive(AppTestSupport.app(), shadowOf(done.contentIntent).getSavedIntent());
        installer();
    }

    @Test
    public void startUpCheckReachesTheFirstScreenAndIgnoreIsRemembered() throws Exception {
        // The first started service is the one the application started at launch.
        Intent init = shadowOf(AppTestSupport.app()).getNextStartedService();
        Robolectric.buildService(InitializeService.class, init).create().startCommand(0, 1);
        // Waits until the version check has posted its sticky event, so the first screen can show
        // the dialog.
        AppTestSupport.await(() -> EventBusHolder.getDefaultBus().getStickyEvent(AppEvents.VersionEvent.class) != null);

        AppTestSupport.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(dialog).contains("1.2.75"));
        AppTestSupport.tap(dialog, "忽略此版本");

        // A second start, with a new start id, checks again after the version was ignored.
        Robolectric.buildService(InitializeService.class, init).create().startCommand(0, 2);
        Thread.sleep(1000);
        // After a second, no sticky version event may remain, since the ignored version must not
        // be announced again.
        assertNull(EventBusHolder.getDefaultBus().getStickyEvent(AppEvents.VersionEvent.class));
    }
}
