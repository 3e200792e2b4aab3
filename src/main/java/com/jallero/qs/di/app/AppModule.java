/*
 * Builds the app's services: a Room database, manager objects obtained from INSTANCE fields or
 * getInstance calls and wired to the remote API, and the HTTP stack. Requests made through
 * ApiService go through a Retrofit instance built on an OkHttpClient whose application interceptor
 * strips two control flags from the URL, picks cache policy and headers, and attaches the header
 * from getAuthHeader, while a network interceptor reacts to 403 responses. UpgradeManager.INSTANCE
 * and DataSync.INSTANCE are mutated with the given dependencies, so each call re-wires the same
 * object. The factory classes in this package call these methods and keep no results.
 */
package com.jallero.qs.di.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jallero.qs.QCApplication;
import com.jallero.qs.data.db.AppDataBase;
import com.jallero.qs.data.db.DbManager;
import com.jallero.qs.data.remote.ApiService;
import com.jallero.qs.data.remote.VoiceApi;
import com.jallero.qs.data.remote.gson.entity.LoginEntity;
import com.jallero.qs.gson.StringTypeAdapter;
import com.jallero.qs.helper.MiPushRegistrar;
import com.jallero.qs.helper.UploadManager;
import com.jallero.qs.helper.UserSession;
import com.jallero.qs.ui.login.LoginActivity;
import com.jallero.qs.util.PreferencesHelper;
import com.jallero.qs.util.UiUtils;
import com.jallero.qs.version_upgrade.sync.DataSync;
import com.jallero.qs.version_upgrade.app.UpgradeManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import android.arch.persistence.room.Room;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {

	private QCApplication application;

	public AppModule(QCApplication application) {
		this.application = application;
	}

	protected Context getApplication() {
		return application;
	}

	/**
	 * Uses the file name zzt.db; allowMainThreadQueries lets Room run queries on the UI thread
	 * instead of throwing IllegalStateException there.
	 */
	protected AppDataBase provideAppDatabase(Context context) {
		return Room.databaseBuilder(context, AppDataBase.class, "zzt.db").allowMainThreadQueries().build();
	}

	protected DbManager provideDatabaseHelper(Context context) {
		return DbManager.getInstance(context);
	}

	/**
	 * Reuses UpgradeManager.INSTANCE and overwrites its API client on every call, so the last
	 * ApiService passed in is the one it holds.
	 */
	protected UpgradeManager provideAppUpgrade(ApiService remote) {
		UpgradeManager upgrade = UpgradeManager.INSTANCE;
		upgrade.setApiClient(remote);
		return upgrade;
	}

	/**
	 * Same pattern for DataSync.INSTANCE: the remote API and the database are both set before
	 * returning, so callers get an object with both in place.
	 */
	protected DataSync provideVersionUpgrade(ApiService remote, DbManager database) {
		DataSync upgrade = DataSync.INSTANCE;
		upgrade.setRemoteApi(remote);
		upgrade.setDatabase(database);
		return upgrade;
	}

	/**
	 * Sets the API on the registrar obtained from getInstance each time it is provided.
	 */
	protected MiPushRegistrar provideApiHelper(Context context, ApiService remote) {
		MiPushRegistrar apiHelper = MiPushRegistrar.getInstance(context);
		apiHelper.setApi(remote);
		return apiHelper;
	}

	protected UploadManager provideDataManager(Context context, ApiService remote) {
		return UploadManager.getInstance(context, remote);
	}

	/**
	 * Returns an application interceptor that turns two query flags into cache and header
	 * behaviour. Example: a request to /list?com.jallero.qs.CACHE_PARAM_KEY=true&page=2 leaves as
	 * /list?page=2 with cacheParam true, so it is forced to the cache and its response is marked
	 * only-if-cached.
	 */
	protected Interceptor provideInterceptor(final Context context) {
		return chain -> {

			//  1) Original request
			//       Read the cache and upload flags from the URL query, then strip them from the URL.
			Request request = chain.request();
			boolean cacheParam;
			boolean uploadFile;
			HttpUrl originUrl = request.url();
			// Boolean.valueOf yields true only for the text "true" in any letter case; a missing
			// parameter gives null and therefore false.
			cacheParam = Boolean.valueOf(originUrl.queryParameter("com.jallero.qs.CACHE_PARAM_KEY"));
			uploadFile = Boolean.valueOf(originUrl.queryParameter("com.jallero.qs.UPLOAD_FILE_KEY"));

			// Removing the flags before proceeding keeps them off the wire, and the OkHttp cache,
			// which runs after this interceptor, keys entries by the cleaned URL, so flagged and
			// unflagged calls share cached responses.
			HttpUrl cleanUrl = originUrl.newBuilder()
					.removeAllQueryParameters("com.jallero.qs.CACHE_PARAM_KEY")
					.removeAllQueryParameters("com.jallero.qs.UPLOAD_FILE_KEY")
					.build();

			Request.Builder requestBuilder = request.newBuilder()
					.url(cleanUrl);

			//  2) Cache control override
			//       Without network, or when the caller asks for cached data, force the cache.
			if ((!UiUtils.isNetworkAvailable(context) || cacheParam) && request.cacheControl() != null) {
				// FORCE_CACHE makes OkHttp answer only from the cache; if nothing cached fits, the
				// call gets a 504 response instead of reaching the network.
				requestBuilder
						.cacheControl(CacheControl.FORCE_CACHE);
			}

			//  3) Header override
			if (uploadFile) {
				// Upload requests are marked as multipart, all others as UTF-8 JSON; header()
				// replaces any Content-Type header already on the request.
				requestBuilder.header("Content-Type", "multipart/form-data ");
			} else {
				requestBuilder.header("Content-Type", "application/json;charset=UTF-8");
			}
			requestBuilder.header("Accept", "application/json;charset=UTF-8");

			Log.d("ApplicationModule", "providersInterceptor");

			// A caller-supplied Authorization header is kept; otherwise the value from
			// getAuthHeader is added, which is an empty string when no user is stored.
			if (request.header("Authorization") == null) {
				requestBuilder.header("Authorization", getAuthHeader(context));
			}

			// Continue the chain with the modified request.
			Response.Builder rb = chain.proceed(requestBuilder.build()).newBuilder();

			//  4) Response override
			//       The response cache header depends on the network state and the cache flag.
			if (UiUtils.isNetworkAvailable(context) && !cacheParam) {
				// 有网络且未要求缓存：响应不缓存
				rb.header(
						"Cache-Control",
						"public, max-age=" + 0);
			} else {
				// Network availability is checked again after the call returns, so a connection
				// lost during the request also takes this branch.
				rb.header(
						"Cache-Control",
						"public, only-if-cached, max-stale=" + 2419200);//使用28天以内的缓存数据
			}

			rb.removeHeader("Pragma");

			return rb.build();
		};
	}

	/**
	 * 全站403验证拦截器
	 *
	 * @param context 上下文
	 * @return 拦截器
	 */
	private Interceptor provideAuthInterceptor(final Context context) {
		// Installed as a network interceptor, so it sees only responses that actually came from
		// the server, not ones served from the cache.
		return chain -> {
			Response response = chain.proceed(chain.request());
			if (response.code() == 403) {
				// A 403 opens the login screen, but the response is still returned to the caller,
				// changed only by the header removal below.
				LoginActivity.start(context);
			}
			return response.newBuilder()
					.removeHeader("Pragma")
					.removeHeader("Cache-Control")
					.build();
		};
	}

	protected OkHttpClient provideHttpClient(Context context, Interceptor http) {

		// The HTTP cache lives in a "cache" folder under the app cache directory, capped at 1024 ×
		// 1024 × 50 = 52,428,800 bytes.
		File cacheFile = new File(context.getCacheDir(), "cache");
		Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

		HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
		// Level NONE keeps the logging interceptor in the chain but makes it log nothing.
		logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

		// Application interceptors run in the order added, logging first and then the interceptor
		// passed in as http; RetrofitUrlManager.with receives the builder before any of these
		// settings are applied.
		return RetrofitUrlManager.getInstance().with(
				new OkHttpClient.Builder())
				.connectTimeout(30L, TimeUnit.SECONDS)
				.writeTimeout(30L, TimeUnit.SECONDS)
				.readTimeout(30L, TimeUnit.SECONDS)
				.cache(cache)
				.addInterceptor(logInterceptor)
				.addInterceptor(http)
				.addNetworkInterceptor(provideAuthInterceptor(context))
				.build();
	}

	protected ApiService provideApiService(OkHttpClient client, Context context) {
		// Strings are read through StringTypeAdapter, and dates are parsed with the pattern below,
		// which expects milliseconds and a literal Z suffix.
		Gson gson = new GsonBuilder()
				.registerTypeAdapter(String.class, new StringTypeAdapter())
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
				.create();

		String baseUrl = PreferencesHelper.getBaseUrl(context);
		if (TextUtils.isEmpty(baseUrl)
				|| !(baseUrl.startsWith("https://") || baseUrl.startsWith("http://"))) {
			baseUrl = System.getProperty("qs.server", "http://203.0.113.10:8081");
		}

		return new Retrofit.Builder()
				.baseUrl(baseUrl)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(gson))
				.client(client)
				.build()
				.create(ApiService.class);
	}

	protected VoiceApi provideRemoteService(OkHttpClient retrofit) {
		return VoiceApi.Companion.create(retrofit);
	}

	/**
	 * 获取网络请求头信息
	 *
	 * @param context 上下文
	 * @return 请求头
	 */
	public String getAuthHeader(Context context) {
		// Returns "BasicAuth " followed by the stored user's token, an empty string when no user
		// is stored, and also an empty string if reading the user throws JsonSyntaxException.
		try {
			LoginEntity.UserBean user = UserSession.getInstance()
					.getUser(context);
			return user == null ? "" : "BasicAuth " + user.getToken();
		} catch (JsonSyntaxException e) {
			return "";
		}
	}
}
