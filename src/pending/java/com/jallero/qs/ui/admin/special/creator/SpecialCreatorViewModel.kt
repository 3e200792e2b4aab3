package com.jallero.qs.ui.admin.special.creator

import android.binding.k
import android.binding.l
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
import d.a.b.b_2
import d.a.d.e_2
import java.util.UUID

/**
 * Holds the choices for one special inspection, fills them from a stored record when one is bound,
 * and submits them, saving a local copy.
 */
class SpecialCreatorViewModel(
        private val apiService: ApiService,
        private val daoSingleton: DbManager,
        private val activity: Activity
) {
    private val disposables = b_2()

    val persons = arrayListOf<BasicOrgProjectTable>()
    val teams = arrayListOf<BasicPersonEntity>()
    val orgs = arrayListOf<BasicProblemTable>()

    val projectName = l("")
    val personNames = l("")
    val teamNames = l("")
    val orgNames = l("")

    val loading = k(false)

    private var currentUserId: Long = -1
    /**
     * Made once per view model, so the local row and the request share this id, and every submit
     * from this screen reuses it.
     */
    private var requestId: String = UUID.randomUUID().toString()
    private var parentId: Long = -1

    /**
     * -1 for either id means "none". With no record bound, loading is set true.
     */
    fun bindUser(parentId: Long, userId: Long) {
        this.parentId = parentId
        this.currentUserId = userId
        if (currentUserId != -1L) {
            d.a.h.a_2.a(daoSingleton.currentUser
                    .localSpecialInspectDao()
                    .queryById(this.currentUserId)
                    .a(RxSchedulers.observableIoToMain())
                    .a(e_2 { it ->
                        projectName.a(it.title)
                        // Record problems fill orgs, persons fill teams and projects fill persons.
                        // submitSpecialInspect reads the lists under this same mapping.
                        updateOrgs(it.problems)
                        updateTeams(it.persons)
                        updatePersons(it.projects)
                        // True unless the record is already uploaded. A failed query also sets
                        // true.
                        loading.a(!it.isUploaded)
                    }, e_2 {
                        loading.a(true)
                    }), disposables)
        } else {
            loading.a(true)
        }
    }

    fun updatePersons(result: List<BasicOrgProjectTable>) {
        persons.clear()
        persons.addAll(result)
        var names = ""
        // Comma-joined with no trailing comma: ["A","B"] gives "A,B", and an empty list gives "".
        persons.forEachIndexed { index, person ->
            names += person.name
            if (index != persons.size - 1) {
                names += ","
            }
        }
        this.personNames.a(names)
    }

    fun updateTeams(result: List<BasicPersonEntity>) {
        teams.clear()
        teams.addAll(result)
        var names = ""
        teams.forEachIndexed { index, person ->
            names += person.realName
            if (index != teams.size - 1) {
                names += ","
            }
        }
        this.teamNames.a(names)
    }

    fun updateOrgs(result: List<BasicProblemTable>) {
        orgs.clear()
        orgs.addAll(result)
        var names = ""
        orgs.forEachIndexed { index, org ->
            names += org.name
            if (index != orgs.size - 1) {
                names += ","
            }
        }
        this.orgNames.a(names)
    }

    fun submitSpecialInspect(name: String) {
        UiUtils.showWaitingDialog(activity)
        // Project ids are split by entry type. Entries of any other type go into neither list.
        val type2 = persons.filter { it.type == 2 }.map { (it.projectId) }
        val type3 = persons.filter { it.type == 3 }.map { (it.projectId) }
        // Type 0 if any type-2 entry exists, otherwise 1.
        var type = 1
        if (type2.isNotEmpty()) {
            type = 0
        }
        val localSpecialInspectTable = LocalSpecialInspectTable(requestId, name, type, persons, teams, orgs, false, System.currentTimeMillis())
        if (currentUserId != -1L) {
            localSpecialInspectTable.recordId = this.currentUserId
        }
        val problemIds = orgs.map { it.problemId }
        val personIds = arrayListOf<Long>()
        personIds.addAll(teams.map { it.personsId })
        if (parentId != -1L) {
            // The parent id goes first, ahead of the team members.
            personIds.add(0, parentId)
        }
        val request = AddSpecialInspectRequestNew(name, requestId, type, problemIds, personIds, type2, type3)
        d.a.h.a_2.a(apiService
                .addSpecialInspect(request)
                .c(e_2 {
                    // Only a succeeded response is stored here, marked uploaded.
                    if (it.isSucceed()) {
                        localSpecialInspectTable.isUploaded = true
                        // Keeping the inserted row id means a later submit sets it as recordId.
                        currentUserId = daoSingleton.currentUser.localSpecialInspectDao().insert(localSpecialInspectTable)
                    }
                })
                .d(e_2 {
                    localSpecialInspectTable.isUploaded = false
                    currentUserId = daoSingleton.currentUser.localSpecialInspectDao().insert(localSpecialInspectTable)
                })
                .a(RxSchedulers.observableIoToMain())
                .a(d.a.d.a_2 {
                    UiUtils.dismissProgressDialog()
                    activity.finish()
                })
                .a(e_2<Response<Any>> { }, e_2<Throwable> {
                    showToast(activity, "上传失败，已保存在本地")
                    h.a.a_2.b(it)
                }), disposables)
    }
}
