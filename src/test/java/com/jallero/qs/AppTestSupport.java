package com.jallero.qs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.jallero.qs.common.StoragePaths;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.event.EventBusHolder;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.helper.WxShareHelper;
import com.jallero.qs.ui.main.MainActivity;
import com.jallero.qs.version_upgrade.app.UpgradeManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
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
        // the app's DbManager (one per process) works on this test's app and files
        Object db = readStatic(DbManager.class, "instance");
        setField(db, "appContext", app());
        setField(db, "userKey", null);
        ((Map<?, ?>) readStatic(Class.forName("com.jallero.qs.data.db.UserDbHelper"), "instances")).clear();
        ((Map<?, ?>) readStatic(Class.forName("com.jallero.qs.data.db.DatabaseHolder"), "instances")).clear();
        UserSession.getInstance().clearUser(app());
        RetrofitUrlManager.getInstance().clearAllDomain();
        // the work folder (StoragePaths, fixed once a process) stays under this test's external storage
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.workDir).getParentFile().toPath());
        // screens a former test left open stop listening to the app's events
        EventBus bus = EventBusHolder.getDefaultBus();
        for (Object subscriber : ((Map<?, ?>) readField(bus, "typesBySubscriber")).keySet().toArray()) {
            if (subscriber instanceof Activity) {
                bus.unregister(subscriber);
            }
        }
        bus.removeAllStickyEvents();
        // an upgrade dialog a former test left open
        Field showing = UpgradeManager.class.getDeclaredField("upgradeShowing");
        showing.setAccessible(true);
        showing.set(null, false);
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

    /** Another user's request straight to the stand-in (logs the account in first); the answer. */
    public static JsonObject call(String account, String path, String json) throws Exception {
        JsonObject login = send("/Account/Login", "{\"Name\":\"" + account + "\",\"Password\":\"123456\"}", null);
        return send(path, json, "BasicAuth " + login.getAsJsonObject("User").get("Token").getAsString());
    }

    private static JsonObject send(String path, String json, String auth) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (auth != null) {
            http.setRequestProperty("Authorization", auth);
        }
        http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** Runs what is due on the main looper, then what comes due within the given time (and a frame). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis + 50));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app work (main looper and its own threads) until the condition holds, 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The screen of this app the app started last, or null; the rest are dropped. */
    public static Intent nextStarted() {
        Intent next;
        do {
            next = shadowOf(app()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        shadowOf(app()).clearNextStartedActivities();
        return next;
    }

    /** Opens a screen the way the system does for the intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** The program as the launcher starts it: its launcher screen (the splash). */
    public static Activity launcher() throws Exception {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Starts the program and lets the splash route; returns the screen it opens. */
    public static Activity launch() throws Exception {
        Activity splash = launcher();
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

    /** Chooses a drawer item as the user does; returns the screen it opens, or the same one. */
    public static Activity drawer(Activity screen, int itemId) throws Exception {
        view(screen.getWindow().getDecorView(), NavigationView.class).getMenu().performIdentifierAction(itemId, 0);
        idle(0);
        Intent next = nextStarted();
        return next == null ? screen : open(next);
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T view(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = view(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types into the field showing the hint. */
    public static void type(Activity activity, String hint, String text) {
        TextView field = (TextView) find(activity.getWindow().getDecorView(), hint, true);
        if (field == null) {
            throw new AssertionError("no field shows " + hint);
        }
        field.setText(text);
    }

    /** Taps the view showing the text, then lets the app work. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        View view = find(root, text, false);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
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
        return null;
    }

    /** The texts the user sees on the screen, in layout order, one a line. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    private static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append('[').append(((TextView) view).getHint()).append("]\n");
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

    private static Object readField(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Runs Room's and LiveData's background work on the calling thread, as the RxJava schedulers. */
    public static void syncArchTasks() {
        android.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(new android.arch.core.executor.TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                new android.os.Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().getThread() == Thread.currentThread();
            }
        });
    }

    /** Taps the rows showing the names, level by level, in the picker the screen popped up last. */
    public static void pick(String... names) {
        for (String name : names) {
            idle(0);
            View content = shadowOf(app()).getLatestPopupWindow().getContentView();
            android.widget.ListView rows = view(content, android.widget.ListView.class);
            for (int i = 0; rows != null && i < rows.getAdapter().getCount(); i++) {
                if (name.equals(String.valueOf(rows.getAdapter().getItem(i)))) {
                    rows.performItemClick(null, i, i);
                }
            }
            if (rows == null) {
                tap(content, name);
            }
        }
        idle(0);
    }

    /** The file provider keeps its folders once a process; this test's folders are used again. */
    public static void forgetFileProviderRoots() throws Exception {
        ((Map<?, ?>) readStatic(android.support.v4.content.FileProvider.class, "sCache")).clear();
    }

    /** Taps the records list's date row; the range picker shows and hands the range (2020/01/01-2020/01/02) on. */
    public static void pickPastRange(Activity screen) {
        View row = screen.findViewById(R.id.date_tv);
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle(0);
        Object picker = ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("");
        org.junit.Assert.assertTrue(((com.jallero.qs.ui.main.record.DatePickerDialogFragment) picker).getDialog().isShowing());
        ((com.jallero.qs.ui.main.record.DatePickerDialogFragment.Callback) screen).onRangeSelected(
                new java.util.GregorianCalendar(2020, 0, 1).getTime(), new java.util.GregorianCalendar(2020, 0, 2).getTime());
        idle(0);
    }

    /** The @Before of the site job tests: {@link #reset()}, Room on the calling thread, the site screens' permissions. */
    public static void siteSetUp() throws Exception {
        reset();
        syncArchTasks();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
    }

    /** The @After of the site job tests: the next test starts on the seed data alone (its app is built after this). */
    public static void freshServer() throws Exception {
        android.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null);
        startServer();
    }

    /** The program started and the site user (xm01) logged in: the project's main screen. */
    public static MainActivity main() throws Exception {
        return (MainActivity) startAndLogin("xm01", "123456");
    }

    /** WeChat on the device (with the signature the WeChat SDK checks); the share helper, made once a process, made anew. */
    public static void installWeChat() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.signatures = new Signature[]{new Signature((String) readStatic(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(app().getPackageManager()).installPackage(wechat);
        Field helper = WxShareHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /** A photo as the camera leaves it. */
    public static String photo(String name) throws Exception {
        File file = new File(app().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Speaks into the voice input: the speech stand-in hands the text to the app's listener. */
    public static void speak(Activity screen, String text) {
        screen.findViewById(R.id.mic_fab).performClick();
        idle(0);
        RecognizerDialog dialog = (RecognizerDialog) ShadowDialog.getLatestDialog();
        dialog.getListener().onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":\"" + text + "\"}]}]}"), true);
        idle(0);
    }

    /** Taps the button of the dialog shown last. */
    public static void answer(String button) {
        tap(ShadowDialog.getLatestDialog(), button);
    }

    /** How often the line stands in the texts. */
    public static int count(String texts, String line) {
        return texts.split("\n" + line + "\n", -1).length - 1;
    }
}
