/*
 * Holds the selections for a new inspection score task and submits them. Display strings are
 * exposed to the layout through observable fields. Each setter replaces its list and rebuilds a
 * comma-separated summary. loadInspectScore reads a stored record from the local database and
 * routes it through the same setters. submit maps the lists into a create request, stores a local
 * copy when the server reports success, then finishes the activity. All subscriptions go into one
 * CompositeDisposable that clear empties.
 */
package com.jallero.qs.ui.admin.score.creator

import android.app.Activity
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.data.db.entity.LocalInspectScoreTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.request.CreateInspectScoreRequest
import com.jallero.qs.ui.admin.score.creator.person.PersonSelectItem
import com.jallero.qs.ui.admin.score.creator.table.ScoreTable
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.showToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.UUID

class ScoreCreatorViewModel(
        private val daoSingleton: DbManager,
        private val apiService: ApiService,
        private val activity: Activity
) {

    /**
     * Collects the load and submit subscriptions; clear disposes all of them.
     */
    private val disposables = CompositeDisposable()

    fun setType(type: Int) {
        this.type = type
    }

    /**
     * The stored record is applied through the setters, so the summaries are rebuilt exactly as
     * after picking.
     */
    fun loadInspectScore(id: Long) {
        loading.set(false)
        daoSingleton.getUserOnlyDataBase().inspectScoreDao().getById(id)
                .compose(RxSchedulers.observableIoToMain())
                .subscribeBy(
                        onError = {
                            loading.set(true)
                        },
                        onSuccess = { localInspectScoreTable ->
                            nameText.set(localInspectScoreTable.title)
                            setTables(localInspectScoreTable.tables)
                            setPersons(localInspectScoreTable.persons)
                            setOrgs(localInspectScoreTable.projects)
                        }
                ).addTo(disposables)
    }

    /**
     * The activity reads these lists directly for validation and to seed the pickers. The setters
     * change them only in place, so the references never change.
     */
    val orgs = arrayListOf<BasicOrgProjectTable>()
    val persons = arrayListOf<PersonSelectItem>()
    val tables = arrayListOf<ScoreTable>()

    // View
    val nameText = ObservableField<String>("")

    val orgSummary = ObservableField<String>("")
    val personSummary = ObservableField<String>("")
    val tableSummary = ObservableField<String>("")

    val loading = ObservableBoolean(true)

    /**
     * Generated once per view model, so every submit from this screen sends the same id. The same
     * value keys the local record saved on success.
     */
    private var requestId = UUID.randomUUID().toString()

    private var type = 2 // 2表示班组检查评分, 3表示项目评分

    fun setPersons(result: List<PersonSelectItem>) {
        persons.clear()
        persons.addAll(result)
        // joinToString separates with ", ". For example, leaders A and B give "A, B", and a
        // missing leader adds an empty entry, as in ", B".
        personSummary.set(persons.joinToString {
            it.leader?.realName ?: ""
        })
    }

    fun setOrgs(result: List<BasicOrgProjectTable>) {
        orgs.clear()
        orgs.addAll(result)
        orgSummary.set(orgs.joinToString {
            it.name
        })
    }

    fun setTables(result: List<ScoreTable>) {
        tables.clear()
        tables.addAll(result)
        tableSummary.set(tables.joinToString {
            it.table?.name ?: ""
        })
    }

    fun submit() {
        UiUtils.showWaitingDialog(activity)
        val name = nameText.get()
        val observable = apiService.createInspectScoreTask(CreateInspectScoreRequest(
                requestId,
                name,
                orgs.map {
                    // Each selected org is sent as its type plus projectId.
                    CreateInspectScoreRequest.OrgId(it.type, it.projectId)
                },
                persons.map {
                    CreateInspectScoreRequest.Team(
                            it.leader?.personsId ?: 0,
                            it.assistantLeader?.personsId ?: 0,
                            it.members.map { it.personsId })
                },
                tables.map {
                    // An entry without a table object is sent as id 0, keeping its weight.
                    CreateInspectScoreRequest.Table(it.table?.id
                            ?: 0, it.weight)
                },
                type)
        ).doOnSuccess {
            // This runs before the subscriber's onSuccess, and an exception from the insert
            // reaches onError instead. When isSucceed() is false, only the insert is skipped;
            // onSuccess below still runs.
            if (it.isSucceed()) {
                // 创建检查评分保存到本地数据库
                daoSingleton.getUserOnlyDataBase().inspectScoreDao().insert(
                        LocalInspectScoreTable(
                                requestId,
                                name, orgs,
                                persons, tables, DateUtils.getCurrentTimestamp())

                )
            }
        }.compose(RxSchedulers.observableIoToMain()).doAfterTerminate {
            // Runs after both success and error, closing the dialog opened at the start of submit.
            UiUtils.dismissProgressDialog()
        }
        // On error the activity stays open with its selections intact, so a retry sends the same
        // requestId.
        observable.subscribeBy(
                onSuccess = {
                    activity.showToast("创建评分成功")
                    activity.finish()
                },
                onError = {
                    activity.showToast("创建评分失败")
                    Timber.e(it)
                }
        ).addTo(disposables)
    }

    fun clear() {
        // clear disposes the subscriptions but leaves the container usable for later additions.
        disposables.clear()
    }
}
