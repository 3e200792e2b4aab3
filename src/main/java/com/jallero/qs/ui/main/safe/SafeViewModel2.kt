/*
 * Backs the safety entry screen: it shows stored menu entries and problem counters, then refreshes
 * both from the server and writes the results back to the database. In init both database reads
 * start before loadData, so cached values can appear while the network runs. loadData zips two
 * requests that each fall back to a default on error, then saves the combined result. The
 * selectTab methods push a tab number into tabIndex for the fragment to act on.
 */
package com.jallero.qs.ui.main.safe

import android.app.Activity
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.jallero.listener.Action
import com.jallero.listener.GuardedAction
import com.jallero.qs.R
import com.jallero.qs.common.Constants
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.LocalProjectInfoTable
import com.jallero.qs.data.db.entity.ProjectProblemStatisticsTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.SafeMenuEntity
import com.jallero.qs.data.remote.gson.response.safe.ProjectProblemStatistics
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.SingleLiveEvent
import com.jallero.qs.collections.ObservableArrayList
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import me.tatarka.bindingcollectionadapter2.ItemBinding
import timber.log.Timber

class SafeViewModel2(
        private val activity: Activity,
        private val apiService: ApiService,
        private val daoSingleton: DbManager
) {

    /**
     * Each counter is held as text for binding and shows "0" until the database or network
     * supplies a value.
     */
    val redTotal = ObservableField<String>("0") // 严重项总数
    val overdueRed = ObservableField<String>("0") //严重项超期未完成
    val ordinaryTotal = ObservableField<String>("0") //一般项总数
    val overdueOrdinary = ObservableField<String>("0") //一般项超期未完成
    val closureTotal = ObservableField<String>("0") //待闭合总数

    // 2 is the binding variable id of the menu item
    val adapter = ItemBinding.of<SafeViewModel>(2, R.layout.item_safe_menu)
    /**
     * Filled only in init from stored mode-one entries; loadData saves menus to the database but
     * does not change this list.
     */
    val menuList = ObservableArrayList<SafeViewModel>()

    val loading = ObservableBoolean(false)

    /**
     * Each trigger starts a new loadData call, and an earlier call still running is not cancelled.
     */
    val refreshEvent = GuardedAction<Any>(Action {
        loadData()
    })

    // selected tab, -1 while none is selected
    val tabIndex = SingleLiveEvent<Int>().apply { value = -1 }

    private val disposables = CompositeDisposable()

    init {
        disposables.add(
                daoSingleton.userDataBase.menuEntityDao.findByType(Constants.Mode.one)
                        .compose(RxSchedulers.singleIoToMain())
                        .onErrorReturn { emptyList() }
                        .subscribe(
                                { entities ->
                                    val viewModels = ArrayList<SafeViewModel>()
                                    for (entity in entities) {
                                        // Each stored row becomes one SafeViewModel bound with the
                                        // activity.
                                        viewModels.add(SafeViewModel(activity, entity))
                                    }
                                    menuList.resetWith(viewModels)
                                }, {})
        )
        disposables.add(
                daoSingleton.userDataBase.problemStatisticsDao.findAll()
                        .onErrorReturn { ProjectProblemStatistics(0, 0, 0, 0, 0) }
                        .compose(RxSchedulers.singleIoToMain())
                        .subscribe({ statistics ->
                            if (statistics != null) {
                                // The error fallback above yields five zeros, so a failed read
                                // sets every counter to "0".
                                redTotal.set(statistics.redTotal.toString())
                                overdueRed.set(statistics.overdueRed.toString())
                                ordinaryTotal.set(statistics.ordinaryTotal.toString())
                                overdueOrdinary.set(statistics.overdueOrdinary.toString())
                                closureTotal.set(statistics.closureTotal.toString())
                            }
                        }, {})
        )
        loadData()
    }

    /**
     * Method numbers and emitted values differ: selectTab0 emits 1, selectTab1 emits 0, selectTab2
     * emits 3, selectTab3 emits 2 and selectTab4 emits 4.
     */
    fun selectTab0() {
        tabIndex.value = 1
    }

    fun selectTab1() {
        tabIndex.value = 0
    }

    fun selectTab2() {
        tabIndex.value = 3
    }

    fun selectTab3() {
        tabIndex.value = 2
    }

    fun selectTab4() {
        tabIndex.value = 4
    }

    private fun loadData() {
        loading.set(true)
        // The user id is sent as the project id for both requests.
        val projectId = daoSingleton.userId
        // A failure gives an empty list, which is not saved, so the stored mode-one entries stay.
        val failedMenus = ArrayList<SafeMenuEntity.SafeMenuBean>()
        val menuSource = apiService.getSafeMenu(projectId)
                .map { it -> it.safeMenu }
                .onErrorReturn { failedMenus }

        val statisticsSource = apiService.getProblemsForProject(projectId)
                .map(ResponseMapper<ProjectProblemStatistics>())
                .onErrorReturn {
                    // On a failed request the last stored statistics are used, or five zeros if
                    // none are stored.
                    daoSingleton.userDataBase.problemStatisticsDao.getLatest()
                            ?: ProjectProblemStatistics(0, 0, 0, 0, 0)
                }

        // Both sources turn errors into values, so zip normally succeeds; the identity check below
        // skips only the fallback list instance, so a server reply with an empty menu is still
        // saved.
        val c = Single.zip(
                menuSource, statisticsSource,
                BiFunction<List<SafeMenuEntity.SafeMenuBean>, ProjectProblemStatistics, SafeData> { menus, statistics ->
                    SafeData(menus, statistics)
                }
        )
                .doOnSuccess { data ->
                    if (data.menus !== failedMenus) saveMenus(data.menus)
                    // Statistics are saved even when they came from the fallback, so cached or
                    // zero counters are written back.
                    saveStatistics(data.projectProblemStatistics)
                }
                .compose(RxSchedulers.singleIoToMain())
                .doFinally {
                    // Runs after success, error or disposal, so the loading flag clears in every
                    // case.
                    loading.set(false)
                }
                .subscribe(
                        { Timber.d("success") }, { e -> Timber.e(e) }
                )
        disposables.add(c)
    }

    /**
     * Flattens every bean's data items into mode-one rows; two beans holding 3 and 1 items give 4
     * rows, passed to replaceByType in one call.
     */
    private fun saveMenus(list: List<SafeMenuEntity.SafeMenuBean>) {
        val localProjectInfoList = ArrayList<LocalProjectInfoTable>()
        for (bean in list) {
            for (item in bean.data) {
                val localProjectInfo = LocalProjectInfoTable().apply {
                    // Fields are copied under different names: transparent goes to remark and url
                    // goes to uuid.
                    this.remark = item.transparent
                    this.recordId = item.id.toLong()
                    this.image = item.imagePath
                    this.uuid = item.url
                    this.name = item.name
                    this.type = Constants.Mode.one
                }
                localProjectInfoList.add(localProjectInfo)
            }
        }
        daoSingleton.userDataBase.menuEntityDao.replaceByType(Constants.Mode.one, localProjectInfoList)
    }

    private fun saveStatistics(statistics: ProjectProblemStatistics) {
        val statisticsTable = ProjectProblemStatisticsTable(statistics.redTotal, statistics.overdueRed, statistics.ordinaryTotal, statistics.overdueOrdinary, statistics.closureTotal)
        daoSingleton.userDataBase.problemStatisticsDao.replace(statisticsTable)
    }

    fun release() {
        menuList.clear()
        // Using clear rather than dispose leaves the container usable, so a later refreshEvent can
        // still add subscriptions.
        disposables.clear()
    }
}
