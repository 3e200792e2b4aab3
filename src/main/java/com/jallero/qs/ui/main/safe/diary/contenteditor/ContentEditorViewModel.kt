/*
 * Keeps the state of one diary content entry editor: three picker selections with their ids and
 * labels, a worker count held as text, and free content, all exposed through observable fields for
 * binding. loadFromEditor fills that state from an optional parcel, and parseNumberOfWorker turns
 * the edited count text back into a number. The build methods query the database directly and
 * return picker data: building and selection trees up to four levels deep, read level by level
 * starting from parent id -1, and a flat team list. Each tree level is built from the flattened
 * items of the level above, with one findByParent query per item.
 */
package com.jallero.qs.ui.main.safe.diary.contenteditor

import android.databinding.ObservableField
import com.d.picker.model.PickerData
import com.d.picker.model.PickerItem
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.DrawingTable
import com.jallero.qs.data.db.basic.BasicSelectionTable
import com.jallero.qs.ui.main.safe.diary.editor.DiaryContentParcel

/**
 * Holds the three picker selections plus worker count and content for one diary content entry,
 * and builds the picker data from the database.
 */
class ContentEditorViewModel(
        private val daoSingleton:DbManager) {



    val contentRowText = ObservableField<String>()
    /**
     * Each index starts at -1 and keeps that value when loadFromEditor receives null; otherwise it
     * holds the id copied from the matching parcel entry.
     */
    var firstIndex :Int = -1

    val time = ObservableField<String>()
    var secondIndex :Int = -1

    val location = ObservableField<String>()
    var thirdIndex = -1

    val subtitle = ObservableField<String>("")
    private var workerCount = -1

    val content = ObservableField<String>("")

    var selectedValue: String? = null


    /**
     * A null parcel leaves every field at its current value.
     */
    fun loadFromEditor(diaryContent: DiaryContentParcel?){
        diaryContent?.let {
            firstIndex = it.buildingId
            contentRowText.set(it.buildingName)
            selectedValue = it.customLocation
            secondIndex = it.selectionId
            time.set(it.selectionName)
            thirdIndex = it.teamId
            location.set(it.teamName)
            workerCount = it.numberOfWork
            // The count is also kept as text in subtitle, and parseNumberOfWorker reads this text
            // rather than workerCount.
            subtitle.set("${it.numberOfWork}")
            content.set(it.progressSituation)
        }

    }

    /**
     * Text that is not an integer gives -1: "12" yields 12, while "" or "3a" throws
     * NumberFormatException and yields -1.
     */
    fun parseNumberOfWorker(): Int = try {subtitle.get().toInt()}catch (e:NumberFormatException){-1}

    // Items with parent id -1 form the first level; each further level holds the children of the previous one
    fun buildFirstPickers(): PickerData
    {
        return PickerData().also {data->
            val pickerList  = daoSingleton
                    .userDataBase
                    .buildingDao
                    .findByParent(-1L)
                    .toPickerArray()

            data.setItems(pickerList)

            // With no roots there is nothing to nest, so the result keeps only an empty item array
            // and no deeper levels are set.
            if(pickerList.isEmpty())return@also

            val secondLevels = pickerList.buildChildMap()
            data.setSecondLevels(secondLevels)

            if(secondLevels.isEmpty())return@also

            // Flattening merges the children of every second-level item into one list and keys
            // each by its own children, so PickerItem items with two children each cost two more queries
            // per second-level item.
            val thirdLevels =  secondLevels.flattenChildMap()
            data.setThirdLevels(thirdLevels)

            // Third levels are empty only when no second-level item exists, because flattening
            // adds a key for each such item even when it has no children.
            if(thirdLevels.isEmpty())return@also

            // Fourth levels are keyed by every third-level item. For example, 2 roots with 3
            // children each, each child having 1 child, take 1 + 2 + 6 + 6 = 15 queries in all.
            data.setFourthLevels(thirdLevels.flattenChildMap())

        }
    }



    /**
     * Maps each row to a PickerItem carrying only its id and name, keeping the query order.
     */
    private fun List<DrawingTable>.toPickerArray(): Array<PickerItem> = mapTo(arrayListOf()){src-> PickerItem().also {target->
        target.itemId = src.id
        target.name = src.name
    } }.toTypedArray()

    /**
     * Keys each item by its direct children, one query per item; since associateTo is used, items
     * that compare equal keep only the last pair.
     */
    private fun Array<PickerItem>.buildChildMap() = associateTo(hashMapOf<PickerItem, Array<PickerItem>>()){src->
                                Pair(
                                    src,
                                    daoSingleton
                                            .userDataBase
                                            .buildingDao
                                            .findByParent(src.itemId)
                                            .toPickerArray()
                                    )
               }

    /**
     * Same child lookup as buildChildMap, but over a list and into a freshly created map.
     */
    private fun List<PickerItem>.buildGrandchildMap(): HashMap<PickerItem, Array<PickerItem>> = hashMapOf<PickerItem,Array<PickerItem>>().also{target->
        associateTo(target){src->
            Pair(src,
                    daoSingleton
                            .userDataBase
                            .buildingDao
                            .findByParent(src.itemId)
                            .toPickerArray()
            )
        }
    }

    /**
     * Drops the parent keys and queries the children of every item in the child arrays, so the new
     * map is keyed by the next level's items.
     */
    private fun HashMap<PickerItem,Array<PickerItem>>.flattenChildMap() = values.flatMap { it.asIterable() }.buildGrandchildMap()


    /**
     * Follows the same steps as buildFirstPickers, but over the selection item table of
     * userOnlyDataBase instead of the building table.
     */
    fun buildSecondPickers() : PickerData
    {
        return PickerData().also {data->

            val pickerList  = daoSingleton
                    .userOnlyDataBase
                    .selectionItemDao
                    .findByParent(-1L)
                    .toSecondPickerArray()

            data.setItems(pickerList)

            if(pickerList.isEmpty())return@also

            val secondLevels = pickerList.buildSecondChildMap()
            data.setSecondLevels(secondLevels)

            if(secondLevels.isEmpty())return@also

            val thirdLevels =  secondLevels.flattenSecondChildMap()
            data.setThirdLevels(thirdLevels)

            if(thirdLevels.isEmpty())return@also

            data.setFourthLevels(thirdLevels.flattenSecondChildMap())
        }
    }


    /**
     * Same conversion as toPickerArray, applied to selection rows through toSecondPickerBean.
     */
    private fun List<BasicSelectionTable>.toSecondPickerArray(): Array<PickerItem> =
                                mapTo(arrayListOf()){p-> p.toSecondPickerBean()}.toTypedArray()

    private fun BasicSelectionTable.toSecondPickerBean(): PickerItem =
            PickerItem().also {
                it.itemId = id
                it.name = name
            }


    /**
     * One query per item, as in buildChildMap, against the selection item table.
     */
    private fun Array<PickerItem>.buildSecondChildMap():HashMap<PickerItem, Array<PickerItem>>  =
                        associateTo(hashMapOf()){a->  Pair(
                                                    a ,
                                                    daoSingleton
                                                            .userOnlyDataBase
                                                            .selectionItemDao
                                                            .findByParent(a.itemId)
                                                            .toSecondPickerArray()
                                                    )}


    /**
     * Keys each flattened selection item by its children, one query per item.
     */
    private fun List<PickerItem>.buildSecondGrandchildMap()=
                            associateTo(hashMapOf<PickerItem, Array<PickerItem>>()){ a->Pair(a,
                                    daoSingleton
                                            .userOnlyDataBase
                                            .selectionItemDao
                                            .findByParent(a.itemId)
                                            .toSecondPickerArray())}


    private fun HashMap<PickerItem,Array<PickerItem>>.flattenSecondChildMap():HashMap<PickerItem, Array<PickerItem>> =
            values.flatMap { it.asIterable() }.buildSecondGrandchildMap()

    /**
     * Teams form a single flat level taken from findAll, with no parent lookup and no deeper
     * levels.
     */
    fun buildThirdPickers(): PickerData {
        return PickerData().apply {
            setItems(daoSingleton
                            .userOnlyDataBase
                            .teamDao
                            .findAll()
                            .map{p-> PickerItem(p.name,p.id)}
                            .toTypedArray())
        }
    }

}
