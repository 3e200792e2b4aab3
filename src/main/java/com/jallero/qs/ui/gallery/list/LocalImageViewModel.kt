/*
 * Loads the attachments of one type from the database and exposes them as an observable list of
 * viewer requests. loadImages queries the DbManager and turns the rows into ViewPhotoRequest items
 * through buildItems. On success it replaces the whole list; failures are swallowed and leave the
 * previous items in place. viewPhotoAction must be set before loading, since every built item
 * captures it.
 */
package com.jallero.qs.ui.gallery.list

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import com.jallero.listener.BiConsumer
import com.jallero.qs.R
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.AttachmentTable
import com.jallero.qs.util.RxSchedulers
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.io.File

class LocalImageViewModel(private val dao: DbManager) {

    lateinit var viewPhotoAction: BiConsumer<String, List<String>>

    val items: ObservableList<ViewPhotoRequest> = ObservableArrayList<ViewPhotoRequest>()

    // 1 is the id of the item layout's binding variable
    val itemBinding: ItemBinding<ViewPhotoRequest> = ItemBinding.of<ViewPhotoRequest>(1, R.layout.item_local_image)

    fun loadType(type: Int) {
        loadImages(type)
    }

    fun loadImages(type: Int) {
        Single.create(SingleOnSubscribe<List<AttachmentTable>> {
            e -> e.onSuccess(dao.queryListByType(type))
        }).flatMap {
            multiList -> buildItems(multiList)
        }.compose(RxSchedulers.observableIoToMain()).subscribe(Consumer<List<ViewPhotoRequest>> {
            list ->
            items.clear()
            items.addAll(list)
        }, ErrorIgnorer)
    }

    private fun buildItems(entities: List<AttachmentTable>): Single<List<ViewPhotoRequest>> {
        return Single.create(SingleOnSubscribe<List<ViewPhotoRequest>> { emitter ->
            val list = ArrayList<ViewPhotoRequest>()
            // Every item shares the paths of all rows, including files no longer on disk; for
            // example, three rows with one missing file give two items, each carrying all three
            // paths.
            val paths = entities.map(AttachmentTable::filePath)
            for (entity in entities) {
                if (File(entity.filePath).exists()) {
                    list.add(ViewPhotoRequest(entity.filePath, paths, viewPhotoAction))
                }
            }
            emitter.onSuccess(list)
        })
    }

    // Load errors are ignored.
    private object ErrorIgnorer : Consumer<Throwable> {

        override fun accept(t: Throwable) {
        }
    }
}
