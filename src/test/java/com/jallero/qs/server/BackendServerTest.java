/*
 * Exercises the BackendServer through the same ApiService that AppModule builds, so requests pass
 * through its interceptor and HTTP client setup. Each test starts a fresh server on a free port,
 * points the qs.server property at it, clears the saved user and builds the client. tearDown stops
 * the server and clears the property. signIn stores the returned user in UserSession, and the
 * stale-token test shows that later calls send the token saved there. The tests cover the user URL
 * lookup and login, an upload reaching the list, the wait-correct queue and the closure count,
 * paging, and the 403 path that opens LoginActivity.
 */
package com.jallero.qs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;
import com.jallero.qs.QCApplication;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.UploadFileUtils;
import com.jallero.qs.data.remote.gson.entity.LocalInspectEntity;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.data.remote.gson.request.LoginRequest;
import com.jallero.qs.data.remote.gson.response.Response;
import com.jallero.qs.data.remote.gson.response.record.SafeRecord;
import com.jallero.qs.di.app.AppModule;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import server.BackendServer;

/** The backend stand-in as the app reaches it: through ApiService as AppModule builds it. */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {

    private BackendServer server;
    private QCApplication app;
    private ApiService api;

    /** Builds the client the way the app's DI does, with AppModule's interceptors and Gson. */
    private static final class Client extends AppModule {
        Client(QCApplication application) {
            super(application);
        }

        /**
         * Wires provideInterceptor into provideHttpClient and that client into provideApiService,
         * all with the application as context, mirroring the provider chain.
         */
        ApiService api() {
            Context context = getApplication();
            return provideApiService(provideHttpClient(context, provideInterceptor(context)), context);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, so the address is read from server.url()
        // rather than fixed.
        server = BackendServer.start(0);
        // Set before the client is built, and cleared in tearDown so the address of a stopped
        // server does not outlive this test.
        System.setProperty("qs.server", server.url());
        app = (QCApplication) RuntimeEnvironment.getApplication();
        // Removes any user an earlier test saved, so each test starts signed out.
        UserSession.getInstance().clearUser(app);
        api = new Client(app).api();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("qs.server");
    }

    private LoginEntity.UserBean signIn(String name) {
        // blockingGet waits for the response on the test thread. Saving the user puts its token in
        // the session for the calls that follow.
        LoginEntity login = api.login(new LoginRequest(name, "123456")).blockingGet();
        UserSession.getInstance().saveUser(app, login.getUser());
        return login.getUser();
    }

    /**
     * Posts one inspection of problem 1101 in project 11 as Gson-built JSON, with the inspect time
     * in seconds. The request must report success, so a refused upload fails the calling test
     * here.
     */
    private void inspect(String uuid, List<String> md5) {
        LocalInspectEntity entity = new LocalInspectEntity();
        entity.setUUID(uuid);
        entity.setProjectId(11);
        entity.setBuddingId(1011);
        entity.setProblemId(1101);
        entity.setInspectTime(System.currentTimeMillis() / 1000);
        entity.setResponsibilityPeopleId(4);
        entity.setValidateUserId(5);
        entity.setMd5(md5);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(entity));
        assertTrue(api.inspectSafe(body).blockingGet().isSucceed());
    }

    /**
     * Reads one page of project 11's safe records with all six filter arguments set to 0. index
     * starts at 1, as listsArePaged reads pages 1, 2 and 3.
     */
    private List<SafeRecord> page(int index, int size) {
        return api.getSafeList(11L, 0, 0, 0, 0, 0, 0, index, size).blockingGet().getData();
    }

    @Test
    public void loginChecksThePassword() {
        // The lookup is given an absolute URL built from server.url(), and the server answers with
        // that same base URL for this user.
        Response<String> lookup = api.queryUserByUrl(server.url() + "/user/GetApiBaseUrlByUser", "xm01").blockingGet();
        assertEquals(server.url(), lookup.getData());

        // A wrong password yields a normal body, not an HTTP error: isSucceed is false and the
        // message is non-empty.
        LoginEntity wrong = api.login(new LoginRequest("xm01", "wrong")).blockingGet();
        assertFalse(wrong.isSucceed());
        assertFalse(wrong.getMessage().isEmpty());

        LoginEntity.UserBean user = signIn("xm01");
        assertEquals(3, user.getOrgType());
        assertEquals(11, user.getProjectId());
        assertNotNull(user.getToken());
    }

    @Test
    public void uploadedInspectionShowsInTheListAndTheCorrectionQueue() throws Exception {
        signIn("xm01");
        File photo = new File(app.getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("photo-bytes".getBytes("UTF-8"));
        }
        // The photo is uploaded before the inspection is posted, and both calls must report
        // success.
        assertTrue(api.uploadSafeFiles(UploadFileUtils.toMultipartParts(Collections.singletonList(photo)), true).blockingGet().isSucceed());
        inspect("u-1", Collections.singletonList("site"));

        List<SafeRecord> records = page(1, 10);
        assertEquals(1, records.size());
        assertEquals("临边防护缺失", records.get(0).getProblemName());
        assertEquals("1号楼 1层", records.get(0).getBuilding());
        assertEquals("张伟", records.get(0).getResponsibilityPeople());
        // One inspection shows up in three places: one row in the paged list, one entry in the
        // wait-correct queue and a closure total of 1.
        assertEquals(1, api.getSafeWaitCorrect(11).blockingGet().getSafe().getSafe().size());
        assertEquals(1, api.getProblemsForProject(11).blockingGet().getData().getClosureTotal());
    }

    @Test
    public void listsArePaged() {
        signIn("xm01");
        // Three records with a page size of 2: page 1 holds 2, page 2 holds the remaining 1, and
        // page 3 is empty.
        for (int i = 0; i < 3; i++) {
            inspect("p-" + i, Collections.<String>emptyList());
        }
        assertEquals(2, page(1, 2).size());
        assertEquals(1, page(2, 2).size());
        assertTrue(page(3, 2).isEmpty());
    }

    @Test
    public void unknownTokenGets403AndOpensLogin() {
        LoginEntity.UserBean stale = signIn("xm01");
        // The changed token is saved back into the session so the next request carries it.
        stale.setToken("not-a-token");
        UserSession.getInstance().saveUser(app, stale);
        try {
            api.getProjectList().blockingGet();
            fail("expected 403");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
        // Besides throwing HttpException, the 403 makes the app start LoginActivity, which
        // Robolectric records as the next started activity.
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
