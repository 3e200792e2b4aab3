package com.jallero.qs.ui.admin.special.list

import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.LocalSpecialInspectTable
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.collections.ObservableArrayList
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * 管理员查看自行添加的专项列表（只有本专项在本地)
 */
class InspectListViewModel(daoSingleton: DbManager) {
    val inspects = ObservableArrayList<LocalSpecialInspectTable>()
    private val disposables = CompositeDisposable()

    /**
     * The current user's inspections are read on IO and delivered on main. A result replaces the
     * whole list, and errors go to Timber.e, leaving the list unchanged.
     */
    init {
        daoSingleton.currentUser
                .specialInspectDao()
                .listInspects()
                .compose(RxSchedulers.singleIoToMain())
                .subscribe({ list ->
                    inspects.resetWith(list)
                }, { e ->
                    Timber.e(e)
                })
                .addTo(disposables)
    }
}
