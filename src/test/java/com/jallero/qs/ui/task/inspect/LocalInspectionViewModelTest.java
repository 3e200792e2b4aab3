/*
 * Runs LocalInspectionViewModel on the real DbManager, with the Rx schedulers and Room's executor
 * made synchronous, so a record saved with saveRecord is already in getItems when loadInspections
 * returns. setUp installs these hooks and tearDown resets them, so tests run afterwards get the
 * normal schedulers back.
 */
package com.jallero.qs.ui.task.inspect;

import static org.junit.Assert.assertEquals;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;

import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.db.entity.InspectScoreResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * SpecialInspectLocalActivity's list: the records saved for one problem of one special task.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalInspectionViewModelTest {

    @Before
    public void setUp() {
        // Trampoline runs each task on the calling thread, so both the IO work and the main-thread
        // delivery finish before the next statement.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Room's observable queries run on this executor
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // Answering true makes every main-thread check pass on the test thread.
                return true;
            }
        });
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // A null delegate makes ArchTaskExecutor go back to its default executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void listsTheRecordsOfTheProblemInTheTask() {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        // System.nanoTime gives a different user key on each run.
        db.setUserKey("task" + System.nanoTime());
        db.setUserId(3);
        InspectScoreResult record = new InspectScoreResult("uuid-special");
        record.setTitle("Block B");
        record.setLevel(1);          // a special-task record
        record.setSyncTime(5L);      // its problem
        record.setCreateTime(9L);    // its special task
        db.saveRecord(record);

        LocalInspectionViewModel viewModel = new LocalInspectionViewModel(db);
        // The arguments are the problem and then the task, the same values as the sync and create
        // times set on the record above.
        viewModel.loadInspections(5L, 9L);

        assertEquals(1, viewModel.getItems().size());
        assertEquals("Block B", viewModel.getItems().get(0).getTitle().get());
    }
}
