/*
 * Checks that the RxSchedulers transformers run upstream work on a background thread and deliver
 * the result on Android's main thread. The real schedulers are used here, not inline ones. Each
 * test stores the worker thread's name in an array and maps the result to the delivering thread.
 * await then idles Robolectric's main looper until that value arrives.
 */
package com.jallero.qs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class RxSchedulersTest {

    /** Other tests run the schedulers inline; this one needs the real ones. */
    @Before
    public void realSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Runs the main looper until the observer has a value. */
    private static <T> T await(TestObserver<T> observer) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart (about 5 seconds), idling the main looper each time
        // so that queued deliveries run; if no value has come by then, assertValueCount(1) fails.
        for (int i = 0; i < 500 && observer.valueCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertValueCount(1);
        return observer.values().get(0);
    }

    @Test
    public void singleWorksOnIoAndDeliversOnMain() throws InterruptedException {
        Thread main = Thread.currentThread();
        // A one-element array lets the lambda record the worker's name, because a lambda can only
        // capture effectively final locals.
        String[] worker = new String[1];
        TestObserver<Thread> observer = Single.fromCallable(() -> worker[0] = Thread.currentThread().getName())
                .compose(RxSchedulers.observableIoToMain())
                .map(name -> Thread.currentThread())
                .test();

        // The delivering thread must be the test thread, which is the main looper's thread under
        // Robolectric, while the work ran on a thread with another name.
        assertEquals(main, await(observer));
        assertNotEquals(main.getName(), worker[0]);
    }

    @Test
    public void observableWorksOnIoAndDeliversOnMain() throws InterruptedException {
        Thread main = Thread.currentThread();
        String[] worker = new String[1];
        TestObserver<Thread> observer = Observable.fromCallable(() -> worker[0] = Thread.currentThread().getName())
                .compose(RxSchedulers.singleIoToMain())
                .map(name -> Thread.currentThread())
                .test();

        assertEquals(main, await(observer));
        assertNotEquals(main.getName(), worker[0]);
    }
}
