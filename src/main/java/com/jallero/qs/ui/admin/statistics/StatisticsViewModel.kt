/*
 * Holds the observable fields the statistics screen binds to and fills them for one organisation.
 * loadStatistics first emits the cached statistics and then fetches from the API. Each successful
 * response is saved back to the cache. Both the cached and the fetched result go through updateUi
 * on the main thread. The four loaders forward to the Navigator the activity sets, and dispose
 * cancels loads still in flight.
 */
package com.jallero.qs.ui.admin.statistics

import android.databinding.ObservableField
import com.jallero.listener.Action
import com.jallero.listener.GuardedAction
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.StatisticsTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.GsonBean
import com.jallero.qs.data.remote.gson.entity.LineChartData
import com.jallero.qs.data.remote.gson.response.ProjectStatistics
import com.jallero.qs.data.remote.gson.response.toLineChartDatas
import com.jallero.qs.ui.admin.statistics.CacheDeserializer.toStatistics
import com.jallero.qs.util.DateUtils
import com.jallero.qs.collections.ObservableArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class StatisticsViewModel(private val apiService: ApiService,
                          private val daoSingleton: DbManager) {

    /**
     * Stays null until setNavigator runs; until then the loaders' actions do nothing.
     */
    private var navigator: Navigator? = null
    private val disposables = CompositeDisposable()

    fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
    }

    val orgName = ObservableField<String>()
    val projectTotal = ObservableField<String>()
    val companyTotal = ObservableField<String>()
    val closeTotal = ObservableField<String>()
    val safeTotal = ObservableField<String>()
    val lineChartData = ObservableField<List<LineChartData>>()
    val dateLabels = ObservableField<List<String>>()
    val redLineOverdueCount = ObservableField<String>()
    val redLineProblemCount = ObservableField<String>()
    val normalOverdueCount = ObservableField<String>()
    val normalProblemCount = ObservableField<String>()
    /**
     * Grid entries shared with MenuAdapter, and refilled whole by resetWith in updateUi.
     */
    val menus = ObservableArrayList<ProjectStatistics.Menu>()

    fun setOrgName(orgName: String) {
        this.orgName.set(orgName)
        this.orgName.get()
    }

    fun loadStatistics(orgId: Long) {
        // All-zero counts with null menu and lately: if updateUi receives this, the totals show 0
        // but the menu grid and chart keep their previous contents.
        val fallback = ProjectStatistics(0, 0, 0, 0, 0, 0, 0, 0, null, 0L, null)
        // 先发出本地缓存，再请求网络并写入缓存
        val cache = daoSingleton.getDatabase()
                .statisticsDao().queryByOrgId(orgId)
                .map { it: StatisticsTable -> it.toStatistics() }
                .onErrorReturn(FallbackMapper(fallback))
                .toFlowable()
        val source = apiService.getProjectStatistics(orgId)
                .map(ResponseMapper<ProjectStatistics>())
                .doOnSuccess {
                    daoSingleton.saveStatistics(StatisticsTable(orgId = orgId, statisticsData = GsonBean.getInstance().toJson(it)))
                }.toFlowable()
        // concatWith subscribes to the network source only after the cache part completes, so the
        // cached values render first and are then replaced. subscribeOn runs the database read,
        // the request and the doOnSuccess save on the io scheduler. A network error reaches
        // ErrorgLogger, and the cached values stay on screen.
        val token = cache.concatWith(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateUi(it) }, ErrorgLogger)
        // Each call adds a new subscription; an earlier load that is still running is not
        // cancelled by a later call.
        token.addTo(disposables)
    }

    fun dispose() {
        // clear rather than dispose leaves the CompositeDisposable usable, so a later
        // loadStatistics can still add to it.
        disposables.clear()
    }

    /**
     * Each loader opens the inspect list with a fixed type from 0 to 3.
     */
    val firstLoader = GuardedAction<Any>(Action { navigator?.openInspectList(0) })
    val secondLoader = GuardedAction<Any>(Action { navigator?.openInspectList(1) })
    val thirdLoader = GuardedAction<Any>(Action { navigator?.openInspectList(2) })
    val fourthLoader = GuardedAction<Any>(Action { navigator?.openInspectList(3) })

    private fun updateUi(item: ProjectStatistics) {
        projectTotal.set(item.projectTotal.toString())
        closeTotal.set("闭合数量：${item.closeTotal}(个)")
        companyTotal.set("分公司数：${item.companyTotal}(个)")
        safeTotal.set("隐患总数：${item.safeTotal}(个)")
        redLineOverdueCount.set(item.redLineOverdueCount.toString())
        redLineProblemCount.set(item.redLineProblemCount.toString())
        normalOverdueCount.set(item.normalOverdueCount.toString())
        normalProblemCount.set(item.normalProblemCount.toString())
        // When the server sends a menu, the grid is rebuilt as the three fixed entries followed by
        // the server items. The fixed entries use the url keys that MenuAdapter and
        // StatisticsActivity match. A null menu leaves the grid as it was.
        item.menu?.let {
            menus.resetWith(ArrayList<ProjectStatistics.Menu>().apply {
                add(ProjectStatistics.Menu("专项检查", "", "MENU_SPECIAL_URL"))
                add(ProjectStatistics.Menu("检查评分", "", "MENU_SCORE_URL"))
                add(ProjectStatistics.Menu("绩效考核", "", "MENU_SUMMARY_URL"))
                addAll(it)
            })
        }
        // Without lately data, neither the chart nor the labels change.
        if (null != item.lately) {
            val list = item.lately?.toLineChartDatas()
            lineChartData.set(list)
            val startDate = item.startDate
            val listLabels = ArrayList<String>()
            if ((list?.size ?: 0) > 0) {
                // One label per point of the first series, each index advancing startDate by 86400
                // (24*60*60). For example, three points give labels for startDate, startDate +
                // 86400 and startDate + 172800. An empty series list gives an empty label list.
                list?.getOrNull(0)?.data?.forEachIndexed { index, _ ->
                    listLabels.add(DateUtils.formatMonthDay(startDate + 24 * 60 * 60 * index))
                }
            }
            dateLabels.set(listLabels)
        }
    }

    interface Navigator {
        fun openInspectList(type: Int)
    }
}
