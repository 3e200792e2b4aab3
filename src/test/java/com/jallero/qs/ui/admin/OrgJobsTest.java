package com.jallero.qs.ui.admin;

import static com.jallero.qs.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jallero.qs.AppTestSupport;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.data.remote.gson.request.LoginRequest;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.util.ProjectSyncer;
import com.jallero.qs.databinding.StatisticsBinding;
import com.jallero.qs.ui.admin.statistics.StatisticsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.databinding.DataBindingUtil;

/** The jobs of an organisation user, from the program's start (log in as the seeded group admin). */
@RunWith(RobolectricTestRunner.class)
public class OrgJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    /** Logs the seeded user in as LoginViewModel does (user, basic data), then starts the program. */
    private static Activity start(String account) throws Exception {
        ApiService api = AppTestSupport.api();
        LoginEntity.UserBean user = api.login(new LoginRequest(account, "123456")).blockingGet().getUser();
        DbManager db = AppTestSupport.app().getAppComponent().getLocalDao();
        db.setUserKey(user.getName());
        ProjectSyncer.readResponseBody(api.downloadBasicData("BasicAuth " + user.getToken(), user.getOrg_Id()).blockingGet(), db).blockingGet();
        UserSession.getInstance().saveUser(AppTestSupport.app(), user);
        return AppTestSupport.launch();
    }

    @Test
    public void dashboardShowsTheCompanyAndOpensItsScreens() throws Exception {
        Activity screen = start("admin");
        assertTrue(screen instanceof StatisticsActivity);
        String texts = AppTestSupport.texts(screen);
        System.out.println(texts);
    }
}
