package com.jallero.qs.ui.main

import android.app.Activity
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.ResultLiveData
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.LocalNameTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.ManagerProject
import com.jallero.qs.data.remote.gson.response.basic.BasicDataVersion
import com.jallero.qs.event.AppEvents
import com.jallero.qs.event.EventBusHolder
import com.jallero.qs.helper.UserSession
import com.jallero.qs.util.ProjectSyncer
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.util.UiUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class MainViewModel(private val activity: Activity, private val apiService: ApiService, private val daoSingleton: DbManager) {
    /**
     * Every subscription made below is added to this container.
     */
    private val disposable = CompositeDisposable()
    var hasLocalData = SingleLiveEvent<Boolean>()
        private set

    /**
     * This starts false and is only ever posted true.
     */
    var needUpdate = SingleLiveEvent<Boolean>().apply { value = false }
        private set
    val projects = ResultLiveData<List<LocalNameTable>>()

    /**
     * Registering here lets the onEvent handlers below receive bus events. Local state and both
     * network loads start as soon as the model is built.
     */
    init {
        EventBusHolder.getDefaultBus().register(this)
        refreshLocalState()
        checkBasicDataVersion()
        syncManagerProjects()
    }


    private fun checkBasicDataVersion() {
        // The user id is used as the project id for the version lookup.
        val projectId = daoSingleton.userId
        val disposable = apiService.getProjectVersions(projectId.toLong()).map(ResponseMapper<List<BasicDataVersion>>())
                .doOnSuccess { it ->
                    if (it != null) {
                        // Only the first returned version is compared. An empty list triggers
                        // nothing.
                        val version = it.getOrNull(0)
                        if (version != null) {
                            val local = daoSingleton.userOnlyDataBase.projectDataVersionDao.findById(projectId.toLong())
                            // A prompt is needed when no local record exists or the local number
                            // is lower. For example, local 3 against remote 5 prompts.
                            if (local == null || local.number < version.version) {
                                //需要下载新的基础数据
                                needUpdate.postValue(true)
                            }
                        }
                    }
                }.compose(RxSchedulers.singleIoToMain()).subscribe({ Timber.d("success") },
                        { throwable -> Timber.e(throwable) })
        disposable.addTo(this.disposable)
    }

    private fun syncManagerProjects() {
        val user = UserSession.getInstance().getUser(activity)
        // Manager projects are only loaded for orgType 3. Other users leave projects untouched.
        if(user.orgType==3){
            // This skips the request while one is already loading.
            if(!projects.isLoading()){
                projects.setLoading()

                val remote = apiService.getManagerProjects().map(ResponseMapper<List<ManagerProject>>())
                        .map { list ->
                            list.map { LocalNameTable(it.id,it.name) }
                        }.doOnSuccess { list ->
                            daoSingleton.userOnlyDataBase.managerProjectDao.replaceAll(list)

                        }
                val local = daoSingleton.userOnlyDataBase.managerProjectDao.findAll()

                val disposable = local.concatWith(remote)
                        .compose(RxSchedulers.singleIoToMain())
                        .subscribe({ projects.setSuccess(it) },{projects.setError(it)})

                disposable.addTo(this.disposable)

            }

        }
    }

    fun downloadBasicData() {
        UiUtils.showProgressDialog(activity, "正在更新项目基础数据")
        val disposable = ProjectSyncer.fetchProject(apiService, daoSingleton, daoSingleton.userId.toLong()).compose(RxSchedulers.singleIoToMain())
                .doFinally {
                    UiUtils.dismissProgressDialog()
                }.subscribe({ Timber.d("update success") }, { throwable -> Timber.e(throwable) })
        disposable.addTo(this.disposable)
    }

    fun refreshLocalState() {
        val datas = daoSingleton.listUnreadFlags()
        // Any unread flag sets true. A null or empty list posts false.
        if (datas != null && datas.size > 0) {
            hasLocalData.postValue(true)
        } else {
            hasLocalData.postValue(false)
        }

    }

    fun clearLocalData() {
        // This does not post hasLocalData. The tip clears on the next refresh, on resume or on a
        // bus event.
        daoSingleton.markFlagsRead()
    }


    /**
     * Both sync and refresh events re-read the unread flags.
     */
    @Subscribe fun onEvent(save: AppEvents.SyncEvent) {
        refreshLocalState()
    }

    @Subscribe fun onEvent(save: AppEvents.RefreshEvent) {
        refreshLocalState()
    }

}
