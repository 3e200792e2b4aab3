package com.jallero.qs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.ui.settings.about.AboutActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/** A newer version found at start-up is kept until the first screen can show the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class InitializeServiceTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("qs.server", server.url());
        System.setProperty("qs.server.versionCode", "75");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("qs.server");
        System.clearProperty("qs.server.versionCode");
    }

    @Test
    public void newerVersionReachesTheNextScreen() throws Exception {
        InitializeService service = Robolectric.buildService(InitializeService.class).create().get();
        service.onHandleIntent(new Intent("com.jallero.qs.service.action.INIT"));
        for (int i = 0; i < 100 && EventBusHolder.getDefaultBus().getStickyEvent(AppEvents.VersionEvent.class) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(EventBusHolder.getDefaultBus().getStickyEvent(AppEvents.VersionEvent.class));

        Robolectric.buildActivity(AboutActivity.class).setup();
        assertNull(EventBusHolder.getDefaultBus().getStickyEvent(AppEvents.VersionEvent.class));
        Dialog upgrade = ShadowDialog.getShownDialogs().get(0);
        assertTrue(upgrade.isShowing());
    }
}
