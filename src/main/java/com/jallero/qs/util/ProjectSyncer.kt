/*
 * Copies a user's project basic data from the server into local databases by two routes.
 * fetchProject calls ApiService through an RxJava Single, unwraps the Safe section, and saves five
 * lists into the database that getUserDataBaseById returns for the user. It then writes a done
 * flag and the data version into userOnlyDataBase. readResponseBody instead streams a raw JSON
 * body with one Gson JsonReader passed down through readTopLevel and the per-section readers, each
 * of which clears a table and inserts rows as it parses them, and stores section versions through
 * saveVersion. Each reader must leave the shared reader just past the value it consumed, so
 * callers wrap the nested readers in beginObject/endObject.
 */
package com.jallero.qs.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.jallero.qs.data.MessageException
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.basic.BasicDataVersionTable
import com.jallero.qs.data.db.basic.BasicFlagTable
import com.jallero.qs.data.db.basic.BasicNumberTable
import com.jallero.qs.data.db.basic.TeamTable
import com.jallero.qs.data.db.basic.toBasicOrgProjectTable
import com.jallero.qs.data.db.basic.toBasicProblemTable
import com.jallero.qs.data.db.basic.toBasicProblemTypeTable
import com.jallero.qs.data.db.basic.toBasicSelectionLevelTable
import com.jallero.qs.data.db.basic.toBasicSelectionTable
import com.jallero.qs.data.db.basic.toOrgPersonTable
import com.jallero.qs.data.db.entity.DrawingTable
import com.jallero.qs.data.db.entity.IdNameDescriptionTable
import com.jallero.qs.data.db.entity.IdNameEntity
import com.jallero.qs.data.db.entity.IdNameHolder
import com.jallero.qs.data.db.entity.SafeValidatePeopleTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.basic.BasicData
import com.jallero.qs.data.remote.gson.response.basic.BasicProjectDataResponse
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import logging.core.Logger
import okhttp3.ResponseBody

object ProjectSyncer {

    /**
     * Turns a response whose succeed is false into a MessageException, so the Single errors and
     * none of the later doOnSuccess save steps run; otherwise passes on only the safe section.
     */
    private object SafeExtractor : Function<BasicProjectDataResponse, BasicProjectDataResponse.Safe> {
        override fun apply(t: BasicProjectDataResponse): BasicProjectDataResponse.Safe {
            if (!t.succeed) {
                throw MessageException(t.message)
            }
            return t.safe
        }

    }

    /**
     * Reached only when every save step returned without throwing, because an exception in a
     * doOnSuccess consumer becomes the Single's error. So true here means all lists, the flag and
     * the version were written.
     */
    private object SafeAcceptor : Function<BasicProjectDataResponse.Safe, Boolean> {
        override fun apply(t: BasicProjectDataResponse.Safe): Boolean {
            return true
        }
    }

    /**
     * Nothing here picks a scheduler, so the database writes run on whatever thread the caller
     * subscribes on. The steps run in a fixed order: the five lists, then the flag, then the
     * version. An exception at any step skips everything after it.
     */
    @JvmStatic
    fun fetchProject(
        apiService: ApiService,
        daoSingleton: DbManager,
        userId: Long,
        token: String? = null
    ): Single<Boolean> {

        // isEmpty returns true for both null and "", so the token route is taken only with a
        // non-empty token and the !! cannot throw.
        return (if (TextUtils.isEmpty(token)) apiService.getProjectBasicData(userId) else apiService.getProjectBasicDataWithToken(
            token!!,
            userId
        )).map(SafeExtractor)
            .doOnSuccess(object : Consumer<BasicProjectDataResponse.Safe> {
                override fun accept(it: BasicProjectDataResponse.Safe) {
                    // Each save commits its own transaction. If, say, saveSafeLevels throws,
                    // buildings, responsibility people and units stay replaced while safe levels
                    // and validate people keep their old rows.
                    saveBuildings(daoSingleton, userId, it.building)
                    saveResponsibilityPeople(daoSingleton, userId, it.responsibilityPeople)
                    saveResponsibilityUnits(daoSingleton, userId, it.responsibilityUnit)
                    saveSafeLevels(daoSingleton, userId, it.safeLevel)
                    saveValidatePeople(daoSingleton, userId, it.validatePeople)
                }

            }).doOnSuccess(object : Consumer<BasicProjectDataResponse.Safe> {
                override fun accept(it: BasicProjectDataResponse.Safe) {
                    // This flag is written only after all five lists were saved without an
                    // exception.
                    daoSingleton.userOnlyDataBase.basicProjectDataStateDao.insert(BasicFlagTable(userId, true))
                }
            }).doOnSuccess(object : Consumer<BasicProjectDataResponse.Safe> {
                override fun accept(t: BasicProjectDataResponse.Safe) {
                    // The version is stored last, so a stored version implies the flag and lists
                    // above were written in this run.
                    daoSingleton.userOnlyDataBase.projectDataVersionDao.insert(BasicNumberTable(userId, t.version))
                }

            }).map(SafeAcceptor)

    }


    /**
     * Maps each entry to a row of id, userName and post, and hands the whole list to replaceAll
     * inside one transaction.
     */
    @JvmStatic
    fun saveValidatePeople(
        daoSingleton: DbManager,
        userId: Long,
        validatePeople: List<BasicProjectDataResponse.Safe.ValidatePeople>
    ) {
        val database = daoSingleton.getUserDataBaseById(userId)
        database.runInTransaction(Runnable {
            database.safeValidatePeopleDao.replaceAll(
                validatePeople.map {
                    SafeValidatePeopleTable(it.id, it.userName, it.post)
                })
        })

    }

    /**
     * Clear and insertAll share one transaction, so an exception from the insert undoes the clear
     * and the old rows stay. An empty list leaves the table empty.
     */
    @JvmStatic
    fun saveSafeLevels(
        daoSingleton: DbManager,
        userId: Long,
        safelevels: List<BasicProjectDataResponse.Safe.SafeLevel>
    ) {
        val database = daoSingleton.getUserDataBaseById(userId)
        database.runInTransaction(Runnable {
            database.safeLevelDao.clear()
            database.safeLevelDao.insertAll(
                safelevels.map {
                    IdNameEntity().apply {
                        this.id = it.id
                        this.name = it.name
                    }
                })
        })

    }

    /**
     * Same clear-then-insert pattern as saveSafeLevels, storing only id and name of each
     * responsibility unit.
     */
    @JvmStatic
    fun saveResponsibilityUnits(
        daoSingleton: DbManager,
        userId: Long,
        responsibilityUnit: List<BasicProjectDataResponse.Safe.ResponsibilityUnit>
    ) {
        val database = daoSingleton.getUserDataBaseById(userId)
        database.runInTransaction(Runnable {
            database.safeResponsibilityUnitDao.clear()
            database.safeResponsibilityUnitDao.insertAll(
                responsibilityUnit.map {
                    IdNameHolder().apply {
                        this.id = it.id
                        this.name = it.name
                    }
                }
            )
        })

    }

    /**
     * Stores id, userName and post per person. Because the table is cleared first, people missing
     * from the new list disappear.
     */
    @JvmStatic
    fun saveResponsibilityPeople(
        daoSingleton: DbManager,
        userId: Long,
        responsibilityPeople: List<BasicProjectDataResponse.Safe.ResponsibilityPeople>
    ) {
        val database = daoSingleton.getUserDataBaseById(userId)
        database.runInTransaction(Runnable {
            database.safeResponsibilityPeopleDao.clear()
            database.safeResponsibilityPeopleDao.insertAll(
                responsibilityPeople.map {
                    IdNameDescriptionTable(it.id, it.userName, it.post)
                }
            )
        })
    }

    /**
     * Builds the full flattened list before inserting, so the whole tree is written with one
     * insertAll after the clear, in the same transaction.
     */
    @JvmStatic
    fun saveBuildings(
        daoSingleton: DbManager,
        userId: Long,
        building: List<BasicProjectDataResponse.Safe.Building>
    ) {
        val database = daoSingleton.getUserDataBaseById(userId)
        database.runInTransaction(Runnable {
            val sessionDao = database.buildingDao
            sessionDao.clear()
            val productBuildingList = arrayListOf<DrawingTable>()
            // -1 is the parent id given to every top-level building.
            flattenBuildings(-1, productBuildingList, building)
            sessionDao.insertAll(productBuildingList)
        })
    }

    // Flattens the building tree depth-first; top-level buildings get -1 as parent id.
    @JvmStatic
    fun flattenBuildings(
        parentPathId: Long,
        buildingDaoEntities: MutableList<DrawingTable>,
        buildingEntities: List<BasicProjectDataResponse.Safe.Building>
    ) {
        // Each building is added before its children, in pre-order. Example: A(1) with child B(2),
        // which has child C(3), followed by sibling D(4), yields A/-1, B/1, C/2, D/-1. A null
        // pathId is stored as "". Recursion depth equals the depth of the tree.
        for (building in buildingEntities) {
            buildingDaoEntities.add(
                DrawingTable(
                    building.id, parentPathId, building.name, building.pathId
                        ?: ""
                )
            )
            val child = building.child
            // A null or empty child list ends the recursion for that branch.
            if (child != null && child.isNotEmpty())
                flattenBuildings(building.id, buildingDaoEntities, child)
        }
    }

    // Streams the response body so the large basic data payload is never held in memory at once.
    @JvmStatic
    fun readResponseBody(
        body: ResponseBody,
        daoSingleton: DbManager
    ): Single<Boolean> {
        // Emits success only after the whole body has been read. Any exception, whether from
        // malformed JSON, a false Succeed or a database write, goes to onError. Rows written
        // before the failure by sections that already committed are kept.
        return Single.create<Boolean> { it ->
            val gson = GsonBuilder().create()
            // charStream decodes the body as text and the reader pulls from it lazily, so parsing
            // and saving go on while the body is still being read.
            val reader = gson.newJsonReader(body.charStream())
            try {

                // The body must be a JSON object; any other first token makes beginObject throw,
                // which ends in onError.
                reader.beginObject()

                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "Data" -> {
                            reader.beginObject()
                            readTopLevel(daoSingleton, gson, reader)
                            reader.endObject()
                        }
                        "Succeed" -> {
                            if (!reader.nextBoolean()) {
                                // Thrown inside the try, so it reaches the subscriber through
                                // onError and the reader is still closed.
                                throw java.lang.Exception("error")
                            }
                        }
                        "Message" -> {
                            // Message and Code are only logged and do not change the outcome.
                            Logger.log("message" + reader.nextString())
                        }
                        "Code" -> {
                            Logger.log("code" + reader.nextLong())
                        }
                        else -> {
                            // skipValue consumes the whole value, including nested objects or
                            // arrays, so unknown keys never leave the reader out of place.
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
                it.onSuccess(true)
            } catch (e: Exception) {
                it.onError(e)
            } finally {
                // Closing the JsonReader also closes the body's character stream, on both success
                // and failure.
                reader.close()
            }
        }
    }

    /**
     * Called with the reader inside the Data object. It loops until that object's end and leaves
     * the closing brace for the caller's endObject.
     */
    private fun readTopLevel(daoSingleton: DbManager, gson: Gson, reader: JsonReader) {
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "Selection" -> {
                    reader.beginObject()
                    readSelection(daoSingleton, gson, reader)
                    reader.endObject()
                }
                "Problem" -> {
                    reader.beginObject()
                    readProblem(daoSingleton, gson, reader)
                    reader.endObject()
                }
                "PersonsItem" -> {
                    reader.beginObject()
                    readPersonsItem(daoSingleton, gson, reader)
                    reader.endObject()
                }
                "Team" -> {
                    // Team and Project may be JSON null and are then skipped. Selection, Problem
                    // and PersonsItem get no such check, so a null there makes beginObject throw.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue()
                    } else {
                        reader.beginObject()
                        readTeam(daoSingleton, gson, reader)
                        reader.endObject()
                    }
                }
                "Project" -> {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue()
                    } else {
                        reader.beginObject()
                        readProject(daoSingleton, gson, reader)
                        reader.endObject()
                    }
                }
                else -> {
                    reader.skipValue()
                }

            }
        }
    }

    /**
     * The version is saved under "selection" as soon as it is read, whatever its position among
     * the keys and whether or not the arrays parse.
     */
    private fun readSelection(daoSingleton: DbManager, gson: Gson, reader: JsonReader) {
        while (reader.hasNext()) {
            when (reader.nextName()) {

                "Version" -> {
                    val version = reader.nextInt()
                    daoSingleton.saveVersion(BasicDataVersionTable("selection", version))
                }
                "Selection" -> {
                    val database = daoSingleton.userOnlyDataBase
                    // The array is parsed inside the transaction, so the clear and every insert
                    // commit together. A parse error thrown mid-array rolls back the clear and
                    // keeps the old rows.
                    database.runInTransaction(Runnable {
                        database.selectionItemDao.clear()

                        reader.beginArray()

                        while (reader.hasNext()) {
                            val selection: BasicData.SelectionData.Selection =
                                gson.fromJson(reader, BasicData.SelectionData.Selection::class.java)
                            database.selectionItemDao.insert(selection.toBasicSelectionTable())
                        }
                        reader.endArray()
                    })
                }

                "SelectionLevel" -> {
                    // Same streaming pattern as the Selection array, filling the selection level
                    // table.
                    val database = daoSingleton.userOnlyDataBase
                    database.runInTransaction(Runnable {
                        database.selectionLevelDao.clear()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val selectionLevel: BasicData.SelectionData.SelectionLevel =
                                gson.fromJson(reader, BasicData.SelectionData.SelectionLevel::class.java)
                            database.selectionLevelDao.insert(selectionLevel.toBasicSelectionLevelTable())
                        }
                        reader.endArray()
                    })

                }

                else -> {
                    reader.skipValue()
                }

            }
        }
    }

    /**
     * Both arrays replace their tables in separate transactions, and the version is stored under
     * "problem".
     */
    private fun readProblem(daoSingleton: DbManager, gson: Gson, reader: JsonReader) {
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "ProblemType" -> {
                    val database = daoSingleton.userOnlyDataBase
                    database.runInTransaction(Runnable {
                        database.basicProblemTypeDao.clear()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val problemType: BasicData.ProblemData.ProblemType =
                                gson.fromJson(reader, BasicData.ProblemData.ProblemType::class.java)
                            database.basicProblemTypeDao.insert(problemType.toBasicProblemTypeTable())
                        }
                        reader.endArray()
                    })
                }
                "Problem" -> {
                    val database = daoSingleton.userOnlyDataBase
                    database.runInTransaction(Runnable {
                        database.basicProblemDao.clear()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val problem: BasicData.ProblemData.Problem =
                                gson.fromJson(reader, BasicData.ProblemData.Problem::class.java)
                            database.basicProblemDao.insert(problem.toBasicProblemTable())
                        }
                        reader.endArray()
                    })
                }
                "Version" -> {
                    val version = reader.nextInt()
                    daoSingleton.saveVersion(BasicDataVersionTable("problem", version))
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
    }

    /**
     * Only the OrgUser array is read; it replaces the org person table. This section stores no
     * version.
     */
    private fun readPersonsItem(daoSingleton: DbManager, gson: Gson, reader: JsonReader) {
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "OrgUser" -> {
                    val database = daoSingleton.userOnlyDataBase
                    database.runInTransaction(Runnable {
                        database.basicOrgPersonDao.clear()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val orgUser: BasicData.PersonData.OrgUser =
                                gson.fromJson(reader, BasicData.PersonData.OrgUser::class.java)
                            database.basicOrgPersonDao.insert(orgUser.toOrgPersonTable())
                        }
                        reader.endArray()
                    })
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
    }

    /**
     * Stores the version under "team" and keeps only the Id and Name of each team model.
     */
    private fun readTeam(daoSingleton: DbManager, gson: Gson, reader: JsonReader) {
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "Version" -> {
                    val version = reader.nextInt()
                    daoSingleton.saveVersion(BasicDataVersionTable("team", version))
                }
                "TeamModel" -> {
                    val database = daoSingleton.userOnlyDataBase
                    database.runInTransaction(Runnable {
                        database.teamDao.clear()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val teamModel =
                                gson.fromJson<BasicData.Team.TeamModel>(reader, BasicData.Team.TeamModel::class.java)
                            database.teamDao.insert(TeamTable(teamModel.Id, teamModel.Name))
                        }
                        reader.endArray()
                    })
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
    }

    /**
     * Replaces the org project table from the OrgProject array and stores the version under
     * "orgProject".
     */
    private fun readProject(daoSingleton: DbManager, gson: Gson, reader: JsonReader) {
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "OrgProject" -> {
                    val database = daoSingleton.userOnlyDataBase
                    database.runInTransaction(Runnable {
                        database.basicOrgProjectDao.clear()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            val orgProject: BasicData.ProjectData.OrgProject =
                                gson.fromJson(reader, BasicData.ProjectData.OrgProject::class.java)
                            database.basicOrgProjectDao.insert(orgProject.toBasicOrgProjectTable())
                        }
                        reader.endArray()
                    })
                }

                "Version" -> {
                    val version = reader.nextInt()
                    daoSingleton.saveVersion(BasicDataVersionTable("orgProject", version))
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
    }
}
