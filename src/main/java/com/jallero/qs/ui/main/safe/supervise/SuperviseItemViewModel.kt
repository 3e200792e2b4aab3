/*
 * Wraps one stored supervise item for a data-bound row. The constructor copies the building name,
 * formatted start time, selection name and synced flag into observables once, so later changes to
 * the item are not reflected. Three guarded actions pass the same item to the callback's upload,
 * edit and delete handlers.
 */
package com.jallero.qs.ui.main.safe.supervise

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.jallero.listener.Action
import com.jallero.listener.GuardedAction
import com.jallero.qs.data.db.supervise.SuperviseItemTable
import com.jallero.qs.util.DateUtils

class SuperviseItemViewModel(item: SuperviseItemTable, callback: SuperviseUploadPresenter.Callback?) {

    val title = ObservableField<String>()
    val date = ObservableField<String>()
    val status = ObservableField<String>()
    val enabled = ObservableBoolean(false)

    /**
     * Each event does nothing when the callback is null; correctEvent goes to onUpload, not an
     * edit handler.
     */
    val correctEvent = GuardedAction<Action>(Action {
        callback?.onUpload(item)
    })

    val reviewEvent = GuardedAction<Action>(Action {
        callback?.onEdit(item)
    })

    val deleteEvent = GuardedAction<Action>(Action {
        callback?.onDelete(item)
    })

    init {
        title.set(item.buildingName)
        date.set(DateUtils.formatDate(item.startTime))
        status.set(item.selectionName)
        enabled.set(item.synced)
    }

}
