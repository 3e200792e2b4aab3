/*
 * Loads stored inspection results for one room and time, wraps each in an InspectionItemViewModel,
 * and publishes them into an observable list bound to a row layout. The DAO is looked up lazily on
 * first use. The listener must be assigned before loadInspections, because each row keeps the
 * listener value it was given when it was mapped. The subscription is kept so dispose can cancel
 * it. Delete and status updates go straight to the DAO.
 */
package com.jallero.qs.ui.task.inspect

import com.jallero.qs.R
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.dao.LocalInspectionDao
import com.jallero.qs.data.db.entity.InspectScoreResult
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.collections.ObservableArrayList
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import me.tatarka.bindingcollectionadapter2.ItemBinding

class LocalInspectionViewModel(
    daoSingleton: DbManager
) {

    interface ItemListener {
        fun onUpload(item: InspectScoreResult)
        fun onInspect(item: InspectScoreResult)
        fun onDelete(item: InspectScoreResult)
    }

    val items = ObservableArrayList<InspectionItemViewModel>()
    val itemAdapter = ItemBinding.of<InspectionItemViewModel>(1, R.layout.item_special_problem_inspect)

    /**
     * The DAO is resolved only on first access, so building this view model does not touch the
     * database.
     */
    private val daoLazy = lazy { daoSingleton.userDataBase.localInspectionDao() }
    private val localInspectionDao: LocalInspectionDao get() = daoLazy.value

    var listener: ItemListener? = null
    private var disposable: Disposable? = null

    /**
     * @param roomId 房间Id
     */
    fun loadInspections(roomId: Long, createTime: Long) {
        // Each row receives the current listener here. The scheduler transformer delivers the
        // result on the main thread, where resetWith replaces the whole list. Errors are
        // swallowed, so the list keeps its previous contents.
        disposable = localInspectionDao
            .findInRange(roomId, createTime)
            .map { list -> list.map { item -> InspectionItemViewModel(item, listener) } }
            .compose(RxSchedulers.singleIoToMain())
            .subscribe({ list -> items.resetWith(list) }, IgnoreErrors)
    }

    fun dispose() {
        disposable?.dispose()
    }

    fun deleteItem(item: InspectScoreResult) {
        // Runs synchronously on the caller's thread and does not touch items itself.
        localInspectionDao.delete(item)
    }

    fun updateUploadStatus(item: InspectScoreResult, uploaded: Boolean) {
        // Writes the flag by id, so the passed item object keeps its old finished value.
        localInspectionDao.setActive(item.id, uploaded)
    }

    /**
     * Error consumer that does nothing, so a failed query neither crashes nor changes the list.
     */
    private object IgnoreErrors : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
}
