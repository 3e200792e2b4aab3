/*
 * Pulls reference data from the remote API into the local database, tracked by a version number
 * per table. sync first fetches problems when the local problem list is empty, then asks the
 * server which tables changed and, for each newer one, runs syncType to download that table and
 * replace its rows through the save helpers. Both remoteApi and database must be assigned before
 * sync is called; with an empty user key nothing runs, and every request failure is only logged.
 */
package com.jallero.qs.version_upgrade.sync

import android.text.TextUtils
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicDataVersionTable
import com.jallero.qs.data.db.basic.BasicProblemTable
import com.jallero.qs.data.db.basic.TeamTable
import com.jallero.qs.data.db.basic.toBasicSelectionTable
import com.jallero.qs.data.db.entity.ProjectTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.basic.BasicData
import com.jallero.qs.data.remote.gson.response.basic.BasicSafeProblem
import com.jallero.qs.ui.admin.project.toProjectTables
import com.jallero.qs.util.RxSchedulers
import timber.log.Timber

object DataSync {
    var remoteApi:ApiService? = null
    var database:DbManager?=null

    fun sync() {
        if(!TextUtils.isEmpty(database?.getUserKey())){
            syncTeamsIfEmpty()
            remoteApi?.getBasicDataChanges()
                    ?.map(ResponseMapper())
                    ?.doOnSuccess{ list ->
                        // A table's stored version is raised only when its data was synced
                        val versions = list?.map {
                            // A table with no stored version counts as -1, so any server version
                            // of 0 or more is newer. Because of &&, syncType runs only for tables
                            // whose server version is higher; e.g. stored 3, server 5 and a sync
                            // that reports success store 5, while otherwise 3 is kept.
                            var version = database?.getAccountValue(it.name)?:-1
                            if(it.version > version && syncType(it.name)){
                                version = it.version
                            }
                            BasicDataVersionTable(it.name, version)
                        }
                        // Every table in the change list is written back, including unchanged ones
                        // with their old version.
                        database?.replaceAccounts(versions)
                    }
                    ?.compose(RxSchedulers.observableIoToMain())
                    ?.subscribe({

                    },{
                        Timber.e(it)
                    })
        }

    }

    private fun syncTeamsIfEmpty() {
        // Problem rows are fetched when listItemsById(-1L) gives null or an empty list,
        // independent of the version check in sync.
        val problems = database?.listItemsById(-1L)
        if(problems == null || problems.isEmpty()){
            remoteApi!!.getSafeProblem()
                    .map(ResponseMapper())
                    .map{it.problem}
                    .doOnSuccess{problem->
                        saveProblems(problem)
                    }
                    .subscribe({

                    },{
                        Timber.e(it)
                    })
        }

    }

    private fun syncType(type:String):Boolean{
        // The result is true only if the chosen request's success callback has already run when
        // subscribe returns; "user" and any unlisted name return false with no request.
        var manual = false
        if(remoteApi!=null){
            when(type){
                "team"->{
                    remoteApi!!.getTeams()
                            .map(ResponseMapper())
                            .doOnSuccess{team->
                                saveTeam(team)
                            }
                            .subscribe({
                                manual = true
                            },{
                                Timber.e(it)
                            })
                }
                "user"->{}
                "problem"->{
                    remoteApi!!.getSafeProblem()
                            .map(ResponseMapper())
                            .map{it.problem}
                            .doOnSuccess{problem->
                                saveProblems(problem)
                            }
                            .subscribe({
                                manual = true
                            },{
                                Timber.e(it)
                            })
                }
                "selection"->{
                    remoteApi!!.getSelection()
                            .map(ResponseMapper())
                            .map{it.selection}
                            .doOnSuccess{selection->
                                saveSelections(selection)
                            }
                            .subscribe({
                                manual = true
                            },{
                                Timber.e(it)
                            })
                }
                "orgProject"->{
                    remoteApi!!.getProjectList()
                            .map(ResponseMapper())
                            .map{it.toProjectTables()}
                            .doOnSuccess{projects->
                                saveProjects(projects)
                            }
                            .subscribe({
                                manual = true
                            },{
                                Timber.e(it)
                            })
                }
            }
        }
        return manual
    }

    private fun saveTeam(team: BasicData.Team) {
        // Each team model becomes a TeamTable of id and name, and the list replaces the team table
        // in the user-only database.
        val teams = team.teamModel.map {
            TeamTable(it.Id, it.Name)
        }
        database!!.getUserOnlyDataBase().teamDao.replaceAll(teams)
    }

    private fun saveSelections(list:List<BasicData.SelectionData.Selection>?){
        // Each selection is converted with toBasicSelectionTable and the result replaces the
        // stored entries.
        database!!.replaceEntries(list!!.map {
            it.toBasicSelectionTable()
        })
    }

    private fun saveProblems(list:List<BasicSafeProblem.Problem>){
        val problems = list.map {
            BasicProblemTable(
                    it.id,
                    it.name,
                    it.type,
                    it.parentId,
                    it.safeLevel
            )
        }
        // The whole problem set replaces the stored items in one call.
        database!!.replaceItems(problems)
    }

    private fun saveProjects(projects:List<ProjectTable>){
        // Projects go to the user-only database, as teams do.
        database!!.getUserOnlyDataBase().projectDao.replaceAll(projects)
    }
}
