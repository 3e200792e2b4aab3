/*
 * Backs the special inspection creation screen. It holds the chosen projects, persons and problems
 * and shows their names as comma-joined text in observable fields. It then submits them to the
 * server and keeps a local copy. load runs first: with a record id other than -1 it reads the
 * stored record and fills the lists through the three setters. submit builds both a local row and
 * an API request from the same lists and a requestId fixed for this instance. It stores the row
 * whatever the server answers, then closes the activity.
 */
package com.jallero.qs.ui.admin.special.creator

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.app.Activity
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.LocalSpecialInspectTable
import com.jallero.qs.data.db.basic.BasicOrgProjectTable
import com.jallero.qs.data.db.basic.BasicPersonEntity
import com.jallero.qs.data.db.basic.BasicProblemTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.request.AddSpecialInspectRequestNew
import com.jallero.qs.data.remote.gson.response.Response
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.showToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.UUID

class SpecialCreatorViewModel(
        private val apiService: ApiService,
        private val daoSingleton: DbManager,
        private val activity: Activity
) {
    private val disposables = CompositeDisposable()

    /**
     * Current selections; each setter replaces its list wholesale, and submit reads all three to
     * build both the local row and the request.
     */
    val projects = arrayListOf<BasicOrgProjectTable>()
    val persons = arrayListOf<BasicPersonEntity>()
    val problems = arrayListOf<BasicProblemTable>()

    /**
     * Gets the stored record's title on load; the other three show project names, person realNames
     * and problem names.
     */
    val inputText = ObservableField("")
    val thirdItemText = ObservableField("")
    val firstItemText = ObservableField("")
    val secondItemText = ObservableField("")

    /**
     * Stays false until load decides; it becomes true with no stored record, on a failed query, or
     * when the stored record is not uploaded.
     */
    val submitVisible = ObservableBoolean(false)

    /**
     * -1 means no stored record; otherwise it is the key for queryById and the row's recordId, and
     * it is replaced by the id that insert returns.
     */
    private var currentUserId: Long = -1
    /**
     * Generated once, so every submit from this instance sends and stores the same requestId.
     */
    private var requestId: String = UUID.randomUUID().toString()
    /**
     * -1 means none; any other value is put first in the person ids sent on submit.
     */
    private var parentId: Long = -1

    fun load(parentId: Long, userId: Long) {
        this.parentId = parentId
        this.currentUserId = userId
        if (currentUserId != -1L) {
            daoSingleton.currentUser
                    .localSpecialInspectDao()
                    .queryById(this.currentUserId)
                    .compose(RxSchedulers.observableIoToMain())
                    .subscribe({ it ->
                        inputText.set(it.title)
                        setProblems(it.problems)
                        setPersons(it.persons)
                        setProjects(it.projects)
                        // An already uploaded record hides submit.
                        submitVisible.set(!it.isUploaded)
                    }, {
                        // A failed query still lets the user submit.
                        submitVisible.set(true)
                    }).addTo(disposables)
        } else {
            submitVisible.set(true)
        }
    }

    fun setProjects(result: List<BasicOrgProjectTable>) {
        projects.clear()
        projects.addAll(result)
        // Joins without a trailing comma: names A, B, C give "A,B,C"; an empty list gives empty
        // text.
        var names = ""
        projects.forEachIndexed { index, person ->
            names += person.name
            if (index != projects.size - 1) {
                names += ","
            }
        }
        this.thirdItemText.set(names)
    }

    fun setPersons(result: List<BasicPersonEntity>) {
        persons.clear()
        persons.addAll(result)
        var names = ""
        persons.forEachIndexed { index, person ->
            names += person.realName
            if (index != persons.size - 1) {
                names += ","
            }
        }
        this.firstItemText.set(names)
    }

    fun setProblems(result: List<BasicProblemTable>) {
        problems.clear()
        problems.addAll(result)
        var names = ""
        problems.forEachIndexed { index, org ->
            names += org.name
            if (index != problems.size - 1) {
                names += ","
            }
        }
        this.secondItemText.set(names)
    }

    fun submit(name: String) {
        UiUtils.showWaitingDialog(activity)
        // Project ids are split by type; projects of any other type go in neither list but are
        // still stored locally.
        val type2 = projects.filter { it.type == 2 }.map { (it.projectId) }.toMutableList()
        val type3 = projects.filter { it.type == 3 }.map { (it.projectId) }.toMutableList()
        // type is 0 when at least one type-2 project is chosen, else 1; two type-3 projects give
        // type 1.
        var type = 1
        if (type2.isNotEmpty()) {
            type = 0
        }
        // The local row keeps the full entity lists, isUploaded false and the creation time.
        val localSpecialInspectTable = LocalSpecialInspectTable(requestId, name, type, projects, persons, problems, false, System.currentTimeMillis())
        if (currentUserId != -1L) {
            localSpecialInspectTable.recordId = this.currentUserId
        }
        val problemIds = problems.map { it.id }.toMutableList()
        val personIds = arrayListOf<Long>()
        personIds.addAll(persons.map { it.personsId })
        if (parentId != -1L) {
            // With parentId 7 and person ids [3, 4] the request gets [7, 3, 4].
            personIds.add(0, parentId)
        }
        val request = AddSpecialInspectRequestNew(name, requestId, type, problemIds, personIds, type2, type3)
        apiService
                .addSpecialInspect(request)
                .doOnSuccess {
                    // A succeeded response is stored marked uploaded; any other result is stored as not uploaded.
                    localSpecialInspectTable.isUploaded = it.isSucceed()
                    // insert returns the row id, which becomes the key for any later submit.
                    currentUserId = daoSingleton.currentUser.localSpecialInspectDao().insert(localSpecialInspectTable)
                }
                .doOnError {
                    // On a request error the row is still stored as not uploaded, so the input is
                    // kept.
                    localSpecialInspectTable.isUploaded = false
                    currentUserId = daoSingleton.currentUser.localSpecialInspectDao().insert(localSpecialInspectTable)
                }
                .compose(RxSchedulers.observableIoToMain())
                .doFinally {
                    // Runs after success or error, so the dialog closes and the screen finishes in
                    // both cases.
                    UiUtils.dismissProgressDialog()
                    activity.finish()
                }
                .subscribe({
                    // A toast appears only for an unsuccessful response; success closes silently.
                    if (!it.isSucceed()) {
                        showToast(activity, "上传失败，已保存在本地")
                    }
                }, {
                    showToast(activity, "上传失败，已保存在本地")
                    Timber.e(it)
                }).addTo(disposables)
    }
}
