package com.jallero.qs.ui.main.safe.confirm.list

import android.databinding.ObservableBoolean
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity
import com.jallero.qs.data.remote.gson.entity.InspectVerifyEntity.SafeEntityX.SafeEntity
import com.jallero.qs.util.RxSchedulers
import com.jallero.qs.collections.ObservableArrayList
import d.a.b.b_2
import d.a.d.a_2
import d.a.d.e_2
import d.a.d.f_2
import d.a.h.a

/**
 * Holds the current user's safety items that are waiting for confirmation. items is the list the
 * adapter shows.
 */
class SafeConfirmListViewModel(private val daoSingleton: DbManager, private val apiService: ApiService) {
    private val disposables = b_2()
    val loading = ObservableBoolean(false)
    val items = ObservableArrayList<SafeEntity>()

    /**
     * Building the view model starts the first request.
     */
    init {
        loadData()
    }

    fun refresh() {
        loadData()
    }

    fun clear() {
        disposables.c()
    }

    fun removeEntity(entity: SafeEntity?) {
        if (entity != null) {
            // Matches by id, because the entity coming back through the Intent is a different
            // instance. An unknown id or a null entity leaves the list unchanged.
            val index = items.indexOfLast { it.id == entity.id }
            if (index != -1) {
                items.removeAt(index)
            }
        }
    }

    private fun loadData() {
        loading.set(true)
        apiService.getSafeWaitConfirm(daoSingleton.getUserId().toLong())
            .b(SafeEntityMapper)
            .a(RxSchedulers.observableIoToMain())
            .a(a_2 { loading.set(false) })
            .a(e_2<List<SafeEntity>> {
                items.resetWith(it)
            }, ErrorLogger)
            .a(disposables)
    }

    private object SafeEntityMapper : f_2<InspectVerifyEntity, List<SafeEntity>> {
        override fun a(it: InspectVerifyEntity): List<SafeEntity> {
            // Only the nested safe.safe list is kept from the response.
            return it.safe.safe
        }
    }

    private object ErrorLogger : e_2<Throwable> {
        override fun a(t: Throwable) {
            // Errors are only printed, so the list keeps its previous contents.
            print(t)
        }
    }
}
