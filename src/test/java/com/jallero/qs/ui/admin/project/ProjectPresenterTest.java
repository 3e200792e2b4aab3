/*
 * Builds ProjectPresenter directly on the real DbManager and on an ApiService proxy that throws
 * for any method, so the test passes only if walking the tree reads the local project table. setUp
 * routes RxJava's io scheduler and RxAndroid's main-thread scheduler to trampoline, so the
 * presenter's work finishes on the test thread before each assertion, and tearDown resets both
 * handlers so they do not carry into other tests. A pushed branch gives two selected levels, and
 * reopenLastProject must leave one, the group.
 */
package com.jallero.qs.ui.admin.project;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.ProjectTable;
import com.jallero.qs.data.remote.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The organisation tree of ProjectListActivity: Back (reopenLastProject) goes up one level.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectPresenterTest {

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void backLeavesTheOpenedCompany() {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        // System.nanoTime gives a user key no earlier run used, so the rows below go into a
        // separate user database.
        db.setUserKey("org" + System.nanoTime());
        // replaceAll seeds the tree with three rows named Group, Branch and Site.
        db.getUserOnlyDataBase().getProjectDao().replaceAll(Arrays.asList(
                new ProjectTable(1, "Group", 2, 0, ""),
                new ProjectTable(2, "Branch", 2, 1, ""),
                new ProjectTable(3, "Site", 3, 2, "")));
        // A plain created Activity is enough as the presenter's context.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        // the tree walk reads only the local table; the server is never asked
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
                    // Any server call fails the test with the called method's name.
                    throw new UnsupportedOperationException(method.getName());
                });
        ProjectPresenter presenter = new ProjectPresenter(api, db, activity);
        presenter.pushProject(new ProjectTable(2, "Branch", 2, 1, ""));
        // Pushing only Branch yields two selected entries, and after reopenLastProject the
        // remaining one is Group.
        assertEquals(2, presenter.getSelectedProjects().size());

        presenter.reopenLastProject();

        assertEquals(1, presenter.getSelectedProjects().size());
        assertEquals("Group", presenter.getSelectedProjects().get(0).getName());
    }
}
