/*
 * Loads every locally stored score inspection from the current user's database once, at
 * construction, and exposes the rows through an observable list that the list screen binds to.
 */
package com.jallero.qs.ui.admin.score.list

import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.LocalInspectScoreTable
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.collections.ObservableArrayList
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class InspectScoreViewModel(daoSingleton: DbManager) {
    private val disposables = CompositeDisposable()
    val inspects = ObservableArrayList<LocalInspectScoreTable>()

    init {
        val subscription = daoSingleton.currentUserDatabase.localInspectScoreDao.all
                .compose(RxSchedulers.singleIoToMain())
                .subscribe(Consumer { inspects.resetWith(it) }, LoadErrorLogger)
        // The subscription is held in disposables.
        subscription.addTo(disposables)
    }

    private object LoadErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e)
        }
    }
}
