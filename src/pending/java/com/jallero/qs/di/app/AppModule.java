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

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.d_2;
import okhttp3.u;
import okhttp3.x;

public class AppModule {

	private QCApplication application;

	public AppModule(QCApplication application) {
		this.application = application;
	}

	protected Context getApplication() {
		return application;
	}

	protected AppDataBase provideAppDatabase(Context context) {
		return android.arch.b.b.f_2.a(context, AppDataBase.class, "zzt.db").a().c();
	}

	protected DbManager provideDatabaseHelper(Context context) {
		return DbManager.getInstance(context);
	}

	protected UpgradeManager provideAppUpgrade(ApiService remote) {
		UpgradeManager upgrade = UpgradeManager.INSTANCE;
		upgrade.setApiClient(remote);
		return upgrade;
	}

	protected DataSync provideVersionUpgrade(ApiService remote, DbManager database) {
		DataSync upgrade = DataSync.INSTANCE;
		upgrade.setRemoteApi(remote);
		upgrade.setDatabase(database);
		return upgrade;
	}

	protected MiPushRegistrar provideApiHelper(Context context, ApiService remote) {
		MiPushRegistrar apiHelper = MiPushRegistrar.getInstance(context);
		apiHelper.setApi(remote);
		return apiHelper;
	}

	protected UploadManager provideDataManager(Context context, ApiService remote) {
		return UploadManager.getInstance(context, remote);
	}

	protected u provideInterceptor(final Context context) {
		return chain -> {

			//  1) Original request
			//       Read the cache and upload flags from the URL query, then strip them from the URL.
			aa request = chain.a();
			boolean cacheParam;
			boolean uploadFile;
			okhttp3.t originHeaders = request.a();
			cacheParam = Boolean.valueOf(originHeaders.c("com.jallero.qs.CACHE_PARAM_KEY"));
			uploadFile = Boolean.valueOf(originHeaders.c("com.jallero.qs.UPLOAD_FILE_KEY"));

			okhttp3.t cleanHeaders = originHeaders.q()
					.h("com.jallero.qs.CACHE_PARAM_KEY")
					.h("com.jallero.qs.UPLOAD_FILE_KEY")
					.c();

			aa.a_2 requestBuilder = request.e()
					.a(cleanHeaders);

			//  2) Cache control override
			//       Without network, or when the caller asks for cached data, force the cache.
			if ((!UiUtils.isNetworkAvailable(context) || cacheParam) && request.f() != null) {
				requestBuilder
						.a(d_2.b);
			}

			//  3) Header override
			if (uploadFile) {
				requestBuilder.b("Content-Type", "multipart/form-data ");
			} else {
				requestBuilder.b("Content-Type", "application/json;charset=UTF-8");
			}
			requestBuilder.b("Accept", "application/json;charset=UTF-8");

			Log.d("ApplicationModule", "providersInterceptor");

			if (request.a("Authorization") == null) {
				requestBuilder.b("Authorization", getAuthHeader(context));
			}

			// Continue the chain with the modified request.
			ac.a_2 rb = chain.a(requestBuilder.a()).i();

			//  4) Response override
			//       The response cache header depends on the network state and the cache flag.
			if (UiUtils.isNetworkAvailable(context) && !cacheParam) {
				// 有网络且未要求缓存：响应不缓存
				rb.a(
						"Cache-Control",
						"public, max-age=" + 0);
			} else {
				rb.a(
						"Cache-Control",
						"public, only-if-cached, max-stale=" + 2419200);//使用28天以内的缓存数据
			}

			rb.b("Pragma");

			return rb.a();
		};
	}

	/**
	 * 全站403验证拦截器
	 *
	 * @param context 上下文
	 * @return 拦截器
	 */
	private u provideAuthInterceptor(final Context context) {
		return chain -> {
			ac response = chain.a(chain.a());
			if (response.c() == 403) {
				LoginActivity.start(context);
			}
			return response.i()
					.b("Pragma")
					.b("Cache-Control")
					.a();
		};
	}

	protected x provideHttpClient(Context context, u http) {

		File cacheFile = new File(context.getCacheDir(), "cache");
		okhttp3.c_2 cache = new okhttp3.c_2(cacheFile, 1024 * 1024 * 50);

		okhttp3.a.a_2 logInterceptor = new okhttp3.a.a_2();
		logInterceptor.a(okhttp3.a.a_2.a_3.NONE);

		return RetrofitUrlManager.getInstance().with(
				new x.a_2())
				.a(30L, TimeUnit.SECONDS)
				.c(30L, TimeUnit.SECONDS)
				.b(30L, TimeUnit.SECONDS)
				.a(cache)
				.a(logInterceptor)
				.a(http)
				.b(provideAuthInterceptor(context))
				.a();
	}

	protected ApiService provideApiService(x client, Context context) {
		com.google.a.f_2 gson = new com.google.a.g_2()
				.a(String.class, new StringTypeAdapter())
				.a("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
				.a();

		String baseUrl = PreferencesHelper.getBaseUrl(context);
		if (TextUtils.isEmpty(baseUrl)
				|| !(baseUrl.startsWith("https://") || baseUrl.startsWith("http://"))) {
			baseUrl = "http://203.0.113.10:8081";
		}

		return new g.n.a_2()
				.a(baseUrl)
				.a(g.a.a.h_2.a())
				.a(g.b.a.a_2.a(gson))
				.a(client)
				.a()
				.a(ApiService.class);
	}

	protected VoiceApi provideRemoteService(x retrofit) {
		return VoiceApi.Companion.create(retrofit);
	}

	/**
	 * 获取网络请求头信息
	 *
	 * @param context 上下文
	 * @return 请求头
	 */
	public String getAuthHeader(Context context) {
		try {
			LoginEntity.UserBean user = UserSession.getInstance()
					.getUser(context);
			return user == null ? "" : "BasicAuth " + user.getToken();
		} catch (com.google.a.t e) {
			return "";
		}
	}
}
