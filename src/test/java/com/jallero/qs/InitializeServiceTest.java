package com.jallero.qs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jallero.qs.event.AppEvents;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.ui.settings.about.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import org.robolectric.shadows.ShadowDialog;

/** A newer version found at start-up is kept until the first screen can show the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class InitializeServiceTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        // A former test's login left the domain pointing at its own server.
        RetrofitUrlManager.getInstance().clearAllDomain();
        System.setProperty("qs.server.versionCode", "75");
    }

    @After
    public void tearDown() {
        System.clearProperty("qs.server.versionCode");
    }

    @Test
    public void newerVersionReachesTheNextScreen() {
        InitializeService service = Robolectric.buildService(InitializeService.class).create().get();
        service.onHandleIntent(new Intent("com.jallero.qs.service.action.INIT"));
        AppTestSupport.idle(0);
        assertNotNull(EventBusHolder.getDefaultBus().getStickyEvent(AppEvents.VersionEvent.class));

        Robolectric.buildActivity(AboutActivity.class).setup();
        assertNull(EventBusHolder.getDefaultBus().getStickyEvent(AppEvents.VersionEvent.class));
        assertTrue(ShadowDialog.getShownDialogs().get(0).isShowing());
    }
}
