/*
 * Wraps one stored diary row for a list item: the upload state and formatted date are copied once
 * at construction, and all three commands pass that same row to the listener.
 */
package com.jallero.qs.ui.main.safe.diary.list

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.jallero.listener.Action
import com.jallero.listener.GuardedAction
import com.jallero.qs.data.db.diary.DiaryItemTable
import com.jallero.qs.util.DateUtils

class DiaryItemViewModel(table: DiaryItemTable, listener: DiaryListViewModel.DiaryListListener?) {
    val uploadedState = ObservableBoolean(false)
    val dateText = ObservableField<String>()
    /**
     * With a null listener these commands do nothing.
     */
    val editCommand = GuardedAction<Any>(Action { listener?.onEdit(table) })
    val uploadCommand = GuardedAction<Any>(Action { listener?.onUpload(table) })
    val deleteCommand = GuardedAction<Any>(Action { listener?.onDelete(table) })

    init {
        uploadedState.set(table.synced)
        dateText.set(DateUtils.formatDate(table.timestamp))
    }
}
