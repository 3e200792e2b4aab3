package com.jallero.qs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.helper.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.BackendServer;

/**
 * Shared support for the job tests: the backend stand-in, the app's own login, looper and screens.
 * Call {@link #startServer()} from @BeforeClass (the app reads "qs.server" when it is created) and
 * {@link #reset()} from @Before.
 */
public final class AppTestSupport {

    private static BackendServer server;

    private AppTestSupport() {
    }

    /** A fresh stand-in (seed data only) on a free port; the app is pointed at it. */
    public static BackendServer startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start(0);
        System.setProperty("qs.server", server.url());
        return server;
    }

    public static BackendServer server() {
        return server;
    }

    /**
     * Forgets what a former test left in the process (databases opened under another app, the
     * cached user) and runs RxJava on the calling thread, so each step finishes before the next.
     */
    public static void reset() throws Exception {
        clearStatic(Class.forName("com.jallero.qs.data.db.DbManager"), "instance");
        ((Map<?, ?>) readStatic(Class.forName("com.jallero.qs.data.db.UserDbHelper"), "instances")).clear();
        ((Map<?, ?>) readStatic(Class.forName("com.jallero.qs.data.db.DatabaseHolder"), "instances")).clear();
        UserSession.getInstance().clearUser(app());
        RxJavaPlugins.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    public static QCApplication app() {
        return (QCApplication) RuntimeEnvironment.getApplication();
    }

    public static ApiService api() {
        return app().getAppComponent().getRemoteService();
    }

    /** Runs what is due on the main looper, then what comes due within the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens a screen the way the system does for the intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Starts the program (the launcher) and lets the splash route; returns the screen it opens. */
    public static Activity launch() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        idle(1500);
        Intent next = nextStarted();
        return next == null ? splash : open(next);
    }

    /** Logs in on the login screen as a user does: types account and password, taps 登录. */
    public static Activity login(Activity loginScreen, String account, String password) throws Exception {
        type(loginScreen, "账号", account);
        type(loginScreen, "密码", password);
        tap(loginScreen, "登录");
        Intent next = nextStarted();
        return next == null ? loginScreen : open(next);
    }

    /** Starts the program, logs in on the screen it opens and returns the screen reached. */
    public static Activity startAndLogin(String account, String password) throws Exception {
        return login(launch(), account, password);
    }

    /** Types into the field showing the hint. */
    public static void type(Activity activity, String hint, String text) {
        ((TextView) find(activity.getWindow().getDecorView(), hint, true)).setText(text);
    }

    /** Taps the view showing the text, then lets the app work. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text, false);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(0);
    }

    private static View find(View view, String text, boolean hint) {
        if (view instanceof TextView && text.contentEquals(hint ? ((TextView) view).getHint() + "" : ((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, hint);
            if (found != null) {
                return found;
            }
        }
        if (view.getParent() == null) {
            throw new AssertionError("no view shows " + text);
        }
        return null;
    }

    /** The texts the user sees on the screen, in layout order, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Object readStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
