package com.jallero.qs.version_upgrade.sync

import android.text.TextUtils
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicDataVersionTable
import com.jallero.qs.data.db.basic.BasicProblemTable
import com.jallero.qs.data.db.basic.TeamTable
import com.jallero.qs.data.db.entity.basic.toBasicSelectionTable
import com.jallero.qs.data.db.entity.ProjectTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.basic.BasicData
import com.jallero.qs.data.remote.gson.response.basic.BasicSafeProblem
import com.jallero.qs.ui.admin.project.toProjectTables
import com.jallero.qs.util.RxSchedulers
import h.a.a_2

object DataSync {
    var remoteApi:ApiService? = null
    var database:DbManager?=null

    fun sync() {
        // Nothing is synced while the stored user key is null or empty.
        if(!TextUtils.isEmpty(database?.getUserKey())){
            syncTeamsIfEmpty()
            remoteApi?.getBasicDataChanges()
                    ?.b(ResponseMapper())
                    ?.c{ list ->
                        // A table's stored version is raised only when its data was synced
                        val versions = list?.map {
                            // With no stored version, -1 is used, so any remote version of 0 or
                            // more counts as newer.
                            var version = database?.getAccountValue(it.name)?:-1
                            // syncType runs only for tables whose remote version is newer; the &&
                            // skips it otherwise.
                            if(it.version > version && syncType(it.name)){
                                version = it.version
                            }
                            // Every listed table gets a row. Unchanged or failed tables keep their
                            // stored version, or -1 when none was stored.
                            BasicDataVersionTable(it.name, version)
                        }
                        database?.replaceAccounts(versions)
                    }
                    ?.a(RxSchedulers.observableIoToMain())
                    ?.a({

                    },{
                        a_2.b(it)
                    })
        }

    }

    private fun syncTeamsIfEmpty() {
        val problems = database?.listItemsById(-1L)
        // Problems are fetched only when listItemsById(-1L) returns null or an empty list.
        if(problems == null || problems.isEmpty()){
            remoteApi!!.getSafeProblem()
                    .b(ResponseMapper())
                    .b{it.problem}
                    .c{ problem ->
                        saveProblems(problem)
                    }
                    .a({

                    },{
                        a_2.b(it)
                    })
        }

    }

    /**
     * Returns true only if the first callback of a table's chain has set manual before the return.
     * "user", unknown types and a null remoteApi always give false.
     */
    private fun syncType(type:String):Boolean{
        var manual = false
        if(remoteApi!=null){
            when(type){
                "team"->{
                    remoteApi!!.getTeams()
                            .b(ResponseMapper())
                            .c {team->
                                saveTeam(team)
                            }
                            .a({
                                manual = true
                            },{
                                a_2.b(it)
                            })
                }
                "user"->{}
                "problem"->{
                    remoteApi!!.getSafeProblem()
                            .b(ResponseMapper())
                            .b{it.problem}
                            .c{problem->
                                saveProblems(problem)
                            }
                            .a({
                                manual = true
                            },{
                                a_2.b(it)
                            })
                }
                "selection"->{
                    remoteApi!!.getSelection()
                            .b(ResponseMapper())
                            .b{it.selection}
                            .c {selection->
                                saveSelections(selection)
                            }
                            .a({
                                manual = true
                            },{
                                a_2.b(it)
                            })
                }
                "orgProject"->{
                    remoteApi!!.getProjectList()
                            .b(ResponseMapper())
                            .b{it.toProjectTables()}
                            .c{projects->
                                saveProjects(projects)
                            }
                            .a(RxSchedulers.observableIoToMain())
                            .a({
                                manual = true
                            },{
                                a_2.b(it)
                            })
                }
            }
        }
        // manual is set only inside the callbacks above, so it is read here at whatever value it
        // holds when the return runs.
        return manual
    }

    private fun saveTeam(team: BasicData.Team) {
        val teams = team.teamModel.map {
            TeamTable(it.id, it.name)
        }
        // Teams are written to the user-only database, not through replaceItems like problems.
        database!!.getUserOnlyDataBase().teamDao().add(teams)
    }

    private fun saveSelections(list:List<BasicData.SelectionData.Selection>?){
        // A null list throws here.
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
        database!!.replaceItems(problems)
    }

    private fun saveProjects(projects:List<ProjectTable>){
        database!!.getUserOnlyDataBase().projectDao().add(projects)
    }
}
