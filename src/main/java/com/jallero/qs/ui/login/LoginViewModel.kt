/*
 * Logs a user in by first asking a lookup server which base URL belongs to the account, storing
 * that URL, and then calling login. After login it downloads basic data, and for organisation type
 * 3 it also downloads project data. It then saves the session and opens either the statistics
 * screen or the project main screen. The local `user` is filled in mid-chain and read by later
 * stages and by the subscriber. Every subscription goes into one CompositeDisposable, which
 * `dispose()` clears.
 */
package com.jallero.qs.ui.login

import android.app.Activity
import android.databinding.ObservableBoolean
import com.jallero.listener.GuardedAction
import com.jallero.qs.ForegroundTracker
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.AppDataBase
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.LoginEntity
import com.jallero.qs.data.remote.gson.request.LoginRequest
import com.jallero.qs.helper.UserSession
import com.jallero.qs.ui.admin.statistics.StatisticsActivity
import com.jallero.qs.ui.main.MainActivity
import com.jallero.qs.util.ProjectSyncer
import com.jallero.qs.util.PreferencesHelper
import com.jallero.qs.util.PushManager
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.UiUtils
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import com.jallero.listener.Action
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class LoginViewModel(
    private val activity: Activity,
    private val apiService: ApiService,
    private val daoSingleton: DbManager,
    private val appDataBase: AppDataBase
) {

    /**
     * Observable flags meant for data binding; both start as true.
     */
    inner class LoadingState {
        val loadingFlag = ObservableBoolean(true)
        val contentVisible = ObservableBoolean(true)
    }

    private val loadingState = LoadingState()

    /**
     * When the wrapped Action runs, it sets the loading flag and hides the content before login()
     * starts any network work.
     */
    val stateController = GuardedAction<Any>(Action {
        loadingState.loadingFlag.set(true)
        loadingState.contentVisible.set(false)
        login()
    })

    var account = ""

    var password = ""

    private val compositeDisposable = CompositeDisposable()

    /**
     * clear() disposes every added subscription but leaves the composite usable, so a later
     * login() can still add to it.
     */
    fun dispose() {
        compositeDisposable.clear()
    }

    private fun login() {
        val request = LoginRequest(account, password)
        // Captured here because the stages after updateBasicData only carry a Boolean, yet the
        // project sync and the subscriber still need the user.
        var user: LoginEntity.UserBean? = null
        UiUtils.showWaitingDialog(activity)
        // Drops any RetrofitUrlManager domain mappings from earlier requests before the lookup.
        RetrofitUrlManager.getInstance().clearAllDomain()
        // The lookup host comes from the qs.server system property, with a built-in default. Any
        // error from the lookup or from ResponseMapper is replaced by the fallback URL, so the
        // chain goes on to login.
        val loginDisposable = apiService.queryUserByUrl(System.getProperty("qs.server", "http://203.0.113.10:92") + "/user/GetApiBaseUrlByUser", account)
            .map(ResponseMapper())
            .onErrorResumeNext(FallbackUrlFunction)
            .doOnSuccess {
                // Stores the resolved or fallback URL before the login request is made.
                PreferencesHelper.saveBaseUrl(activity, it)
            }
            .flatMap { apiService.login(request) }
            .map(LoginResultMapper)
            .compose(RxSchedulers.observableIoToMain())
            .doOnSuccess { userBean ->
                user = userBean
                // Sets the user key before updateBasicData, which passes daoSingleton to
                // ProjectSyncer.
                daoSingleton.setUserKey(userBean.name)
            }
            .flatMap {
                updateBasicData(it)
            }
            .flatMap { flag ->
                user?.let {
                    // Only orgType 3 triggers a project sync. For every other type, the Boolean
                    // from updateBasicData passes through unchanged.
                    if (it.orgType == 3) {
                        return@flatMap updateProjectData(it)
                    }
                }
                Single.just(flag)
            }
            .doFinally(HideLoadingAction)
            .subscribe({
                // apply returns the user so the let block can branch on it. If user is null,
                // neither the session nor the navigation happens.
                user?.apply {
                    daoSingleton.setUserKey(name)
                    UserSession.getInstance().saveUser(activity, this)
                    PushManager.initPushService(activity)
                    ForegroundTracker.recordSession(id.toLong(), true, appDataBase)
                }?.let {
                    if (it.orgType != 3) {
                        StatisticsActivity.start(activity)
                        activity.finish()
                    } else {
                        daoSingleton.setUserId(it.projectId)
                        MainActivity.startProject(activity, user!!.orgName)
                        activity.finish()
                    }
                }
            }, {
                // Server-side login failures show the server's message. Network or parsing errors
                // show a generic toast.
                if (it is LoginException)
                    UiUtils.showToast(activity, it.message)
                else
                    UiUtils.showToast(activity, "登录失败")
            })
        loginDisposable.addTo(compositeDisposable)
    }


    /**
     * Used in doFinally, so the dialog is dismissed on success, on error and on disposal.
     */
    private object HideLoadingAction : io.reactivex.functions.Action {
        override fun run() {
            UiUtils.dismissProgressDialog()
        }
    }


    /**
     * Turns an unsuccessful response into a LoginException that carries the server message, which
     * the error consumer in login() shows as-is.
     */
    private object LoginResultMapper : Function<LoginEntity, LoginEntity.UserBean> {
        override fun apply(it: LoginEntity): LoginEntity.UserBean {
            if (it.isSucceed) {
                return it.user
            } else {
                throw LoginException(it.message)
            }
        }
    }

    // Falls back to the default server when the base URL lookup fails.
    private object FallbackUrlFunction : Function<Throwable, SingleSource<out String>> {
        override fun apply(it: Throwable): Single<String> {
            return Single.just(System.getProperty("qs.server", "http://203.0.113.20:8081"))
        }
    }

    /**
     * Shows a progress dialog, downloads data for the user's org_Id with the auth header, and lets
     * ProjectSyncer write the body into daoSingleton, giving a Boolean.
     */
    private fun updateBasicData(userBean: LoginEntity.UserBean): Single<Boolean> {
        UiUtils.showProgressDialog(activity, "正在更新基础数据")
        return apiService.downloadBasicData(buildAuthHeader(userBean.token), userBean.org_Id)
            .flatMap { ProjectSyncer.readResponseBody(it, daoSingleton) }
            .compose(RxSchedulers.observableIoToMain())
    }

    /**
     * The project id is stored before the fetch starts.
     */
    private fun updateProjectData(userBean: LoginEntity.UserBean): Single<Boolean> {
        UiUtils.showProgressDialog(activity, "正在更新项目基础数据")
        daoSingleton.setUserId(userBean.projectId)
        return ProjectSyncer.fetchProject(apiService,daoSingleton, userBean.projectId.toLong(), buildAuthHeader(userBean.token))
            .compose(RxSchedulers.observableIoToMain())
    }

    /**
     * For example, the token "abc" gives "BasicAuth abc".
     */
    private fun buildAuthHeader(s: String) = "BasicAuth $s"

    data class LoginException(private val msg: String) : Exception(msg)

}
