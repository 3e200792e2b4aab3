/*
 * Unit-tests the repository's score confirmation without a server. Rx schedulers are made
 * synchronous, a task with two orgs is stored under a fresh user key, and the API is a dynamic
 * proxy that always succeeds. After submitScore, only the org whose id was passed may be marked
 * confirmed.
 */
package com.jallero.qs.ui.score.table;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable;
import com.jallero.qs.data.db.entity.InspectScoreTaskDetailTable.Org;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.gson.entity.DefaultResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirming the score of one org of a score task (InspectScoreDetailTableActivity's dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreTableRepositoryTest {

    @Before
    public void setUp() {
        // Trampoline schedulers run the io and main-thread work on the calling thread, so
        // submitScore has finished before the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Resets the plugins so the synchronous schedulers do not leak into other test classes.
        RxAndroidPlugins.reset();
    }

    @Test
    public void confirmMarksTheConfirmedOrg() {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        // A user key made unique by nanoTime gives this run its own user database, away from rows
        // left by earlier runs.
        db.setUserKey("score" + System.nanoTime());
        long taskId = 100;
        // The second org's id equals the task id, so confirming by the task id instead of the org
        // id would mark the wrong org.
        db.getUserOnlyDataBase().locationDao().insert(new InspectScoreTaskDetailTable(taskId, "Q3", "lead", "HQ", 0, 2,
                new ArrayList<>(), new ArrayList<>(), Arrays.asList(
                        new Org(7, "Site A", 3, new ArrayList<>(), false),
                        new Org(taskId, "Site B", 3, new ArrayList<>(), false))));
        // the server accepts the confirmation
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
                    // Every method called on the proxy returns the same succeeded response,
                    // whatever its arguments.
                    DefaultResponse accepted = new DefaultResponse();
                    accepted.setSucceed(true);
                    return Single.just(accepted);
                });

        // Confirms org 7 of task 100, with 3 as the third argument.
        new ScoreTableRepository(db, api).submitScore(taskId, 7, 3);

        // Reads the task synchronously to see what the repository wrote back.
        InspectScoreTaskDetailTable stored = db.getUserOnlyDataBase().locationDao().getTaskByIdSync(taskId);
        assertTrue(stored.getOrgs().get(0).isConfirm());
        assertFalse(stored.getOrgs().get(1).isConfirm());
    }
}
