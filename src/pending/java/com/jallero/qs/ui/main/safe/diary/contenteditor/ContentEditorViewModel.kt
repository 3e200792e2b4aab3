package com.jallero.qs.ui.main.safe.diary.contenteditor

import android.databinding.ObservableField
import com.d.picker.model.a_2
import com.d.picker.model.b_2
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.DrawingTable
import com.jallero.qs.data.db.basic.BasicSelectionTable
import com.jallero.qs.ui.main.safe.diary.editor.DiaryContentParcel

/**
 * Holds the three picker selections plus worker count and description for one diary content entry,
 * and builds the picker data from the database.
 */
class ContentEditorViewModel(
        private val daoSingleton:DbManager) {



    val firstPicker = ObservableField<String>()
    /**
     * Stays -1 until loadFromEditor copies an id in.
     */
    var firstIndex :Int = -1

    val secondPicker = ObservableField<String>()
    var secondIndex :Int = -1

    val thirdPicker = ObservableField<String>()
    var thirdIndex = -1

    val numberOfWorker = ObservableField<String>("")
    /**
     * Only loadFromEditor writes this; parseNumberOfWorker reads the text field instead.
     */
    private var workerCount = -1

    val description = ObservableField<String>("")

    var selectedValue: String? = null


    fun loadFromEditor(diaryContent: DiaryContentParcel?){
        // A null parcel leaves every field at its default.
        diaryContent?.let {
            firstIndex = it.buildingId
            firstPicker.set(it.buildingName)
            secondIndex = it.selectionId
            secondPicker.set(it.selectionName)
            thirdIndex = it.teamId
            thirdPicker.set(it.teamName)
            workerCount = it.numberOfWork
            numberOfWorker.set("${it.numberOfWork}")
            description.set(it.progressSituation)
        }

    }

    /**
     * Returns -1 for text that is not a whole number in Int range, blank text included.
     */
    fun parseNumberOfWorker(): Int = try {numberOfWorker.get().toInt()}catch (e:NumberFormatException){-1}

    // Items with parent id -1 form the first level; each further level holds the children of the previous one
    fun buildFirstPickers(): b_2
    {
        return b_2().also {data->
            val pickerList  = daoSingleton
                    .userDataBase
                    .drawingDao()
                    .queryByParent(-1L)
                    .toPickerArray()

            data.a(pickerList)

            // An empty level stops the build, so no deeper queries run and the later levels are
            // never set.
            if(pickerList.isEmpty())return@also

            // Runs one queryByParent per first-level item, so query count grows with each level's
            // size.
            val secondLevels = pickerList.buildChildMap()
            data.a(secondLevels)

            if(secondLevels.isEmpty())return@also

            // Flattening merges the children of every second-level item into one list and keys
            // each by its own children, so a_2 items with two children each cost two more queries
            // per second-level item.
            val thirdLevels =  secondLevels.flattenChildMap()
            data.b(thirdLevels)

            if(thirdLevels.isEmpty())return@also

            data.c(thirdLevels.flattenChildMap())

        }
    }



    private fun List<DrawingTable>.toPickerArray(): Array<a_2> = mapTo(arrayListOf()){src-> a_2().also {target->
        target.a(src.id)
        target.a(src.name)
    } }.toTypedArray()

    private fun Array<a_2>.buildChildMap() = associateTo(hashMapOf<a_2, Array<a_2>>()){src->
                                Pair(
                                    src,
                                    daoSingleton
                                            .userDataBase
                                            .drawingDao()
                                            .queryByParent(src.b())
                                            .toPickerArray()
                                    )
               }

    private fun List<a_2>.buildGrandchildMap(): HashMap<a_2, Array<a_2>> = hashMapOf<a_2,Array<a_2>>().also{target->
        associateTo(target){src->
            Pair(src,
                    daoSingleton
                            .userDataBase
                            .drawingDao()
                            .queryByParent(src.b())
                            .toPickerArray()
            )
        }
    }

    private fun HashMap<a_2,Array<a_2>>.flattenChildMap() = values.flatMap { it.asIterable() }.buildGrandchildMap()


    fun buildSecondPickers() : b_2
    {
        return b_2().also {data->

            val pickerList  = daoSingleton
                    .userOnlyDataBase
                    .basicSelectionDao()
                    .queryByParent(-1L)
                    .toSecondPickerArray()

            data.a(pickerList)

            if(pickerList.isEmpty())return@also

            // Same three-level build as buildFirstPickers, but over basicSelectionDao in
            // userOnlyDataBase.
            val secondLevels = pickerList.buildSecondChildMap()
            data.a(secondLevels)

            if(secondLevels.isEmpty())return@also

            val thirdLevels =  secondLevels.flattenSecondChildMap()
            data.b(thirdLevels)

            if(thirdLevels.isEmpty())return@also

            data.c(thirdLevels.flattenSecondChildMap())
        }
    }


    private fun List<BasicSelectionTable>.toSecondPickerArray(): Array<a_2> =
                                mapTo(arrayListOf()){p-> p.toSecondPickerBean()}.toTypedArray()

    private fun BasicSelectionTable.toSecondPickerBean(): a_2 =
            a_2().also {
                it.a(id)
                it.a(name)
            }


    private fun Array<a_2>.buildSecondChildMap():HashMap<a_2, Array<a_2>>  =
                        associateTo(hashMapOf()){a->  Pair(
                                                    a ,
                                                    daoSingleton
                                                            .userOnlyDataBase
                                                            .basicSelectionDao()
                                                            .queryByParent(a.b())
                                                            .toSecondPickerArray()
                                                    )}


    private fun List<a_2>.buildSecondGrandchildMap()=
                            associateTo(hashMapOf<a_2, Array<a_2>>()){ a->Pair(a,
                                    daoSingleton
                                            .userOnlyDataBase
                                            .basicSelectionDao()
                                            .queryByParent(a.b())
                                            .toSecondPickerArray())}


    private fun HashMap<a_2,Array<a_2>>.flattenSecondChildMap():HashMap<a_2, Array<a_2>> =
            values.flatMap { it.asIterable() }.buildSecondGrandchildMap()

    /**
     * One flat level of every team, with no parent filtering.
     */
    fun buildThirdPickers(): b_2 {
        return b_2().apply {
            a(daoSingleton
                            .userOnlyDataBase
                            .teamDao()
                            .queryAll()
                            .map{p-> a_2(p.name,p.id)}
                            .toTypedArray())
        }
    }

}
