/*
 * Two checks against the test server. First, the drawer's basic-data item must raise the local
 * "team" and "selection" versions, set to 0 beforehand, to 1. Second, logging out must store one
 * usage row in AppDataBase; the next InitializeService start with "extra_login" must upload that
 * row, delete it and leave the "problem" value at 1.
 */
package com.jallero.qs.version_upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.InitializeService;
import com.jallero.qs.R;
import com.jallero.qs.data.db.AppDataBase;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.basic.BasicDataVersionTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11 and 12: basic data sync (drawer and start-up) and the usage records. */
@RunWith(RobolectricTestRunner.class)
public class SyncAndUsageJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void drawerSyncStoresTheChangedTables() throws Exception {
        Activity main = AppTestSupport.startAndLogin("xm01", "123456");
        DbManager db = DbManager.getInstance(main);
        // the teams and selections stored here are older than the server's
        db.saveVersion(new BasicDataVersionTable("team", 0));
        db.saveVersion(new BasicDataVersionTable("selection", 0));
        AppTestSupport.drawer(main, R.id.nav_upgrade_basic_data);
        // After the drawer action, both tables read 1.
        assertEquals(1, db.getAccountValue("team"));
        assertEquals(1, db.getAccountValue("selection"));
    }

    @Test
    public void usageIsRecordedThenUploadedAtStartAndCleared() throws Exception {
        // The next started service's intent is captured before login, and it is reused below to
        // build InitializeService with the login extra added.
        Intent init = shadowOf(AppTestSupport.app()).getNextStartedService();
        AppDataBase appDb = AppTestSupport.app().getAppComponent().getDatabase();
        Activity login = AppTestSupport.drawer(AppTestSupport.startAndLogin("xm01", "123456"), R.id.nav_exit);
        // Exiting through the drawer must leave exactly one usage row.
        assertEquals(1, appDb.getUsageDao().findAll().blockingGet().size());

        // the next start (InitializeService) with the user logged in again
        AppTestSupport.login(login, "xm01", "123456");
        // create followed by startCommand(0, 1) runs the service as a start would, with flags 0
        // and start id 1.
        Robolectric.buildService(InitializeService.class, init.putExtra("extra_login", true)).create().startCommand(0, 1);
        // The upload finishes asynchronously, so the test waits until the usage table is empty
        // before checking what the server received.
        AppTestSupport.await(() -> appDb.getUsageDao().findAll().blockingGet().isEmpty());
        assertTrue(AppTestSupport.server().received("usage").contains("\"userId\":3"));
        // The same start must also leave the "problem" value at 1.
        assertEquals(1, DbManager.getInstance(login).getAccountValue("problem"));
    }
}
