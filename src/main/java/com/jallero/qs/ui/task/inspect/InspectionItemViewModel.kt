/*
 * Wraps one stored inspection result as a list row for data binding. The observable fields are
 * filled once in init and are not refreshed if the item changes later. Each action forwards the
 * item to the listener, and does nothing when the listener is null.
 */
package com.jallero.qs.ui.task.inspect

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.jallero.qs.data.db.entity.InspectScoreResult
import com.jallero.qs.util.DateUtils

class InspectionItemViewModel(
    private val item: InspectScoreResult,
    private val listener: LocalInspectionViewModel.ItemListener?
) {
    val title = ObservableField<String>()
    val address = ObservableField<String>()
    val date = ObservableField<String>()
    val uploaded = ObservableBoolean(false)

    init {
        title.set(item.title)
        address.set(item.content)
        date.set(DateUtils.formatDate(item.taskId))
        uploaded.set(item.finished)
    }

    fun onUpload() {
        listener?.onUpload(item)
    }

    fun onInspect() {
        listener?.onInspect(item)
    }

    fun onDelete() {
        listener?.onDelete(item)
    }
}
