/*
 * Keeps the observable photo list, add-permission flag and title for one supervise demand.
 * loadImages reads the item from the user database, finds its content entries whose Id equals
 * demandId, resolves each Md5 name to an image file path and publishes the result through
 * setPaths. addPath and removePath change the shared list in place and then force a notification.
 * Every list change ends in updateCanAdd, so canAdd follows the list size. Both events route to
 * this state: selections go to the listener, and deletions go to removePath.
 */
package com.jallero.qs.ui.main.safe.supervise

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.jallero.listener.BiAction
import com.jallero.listener.BiConsumer
import com.jallero.listener.Consumer
import com.jallero.listener.GuardedAction
import com.jallero.qs.data.db.DbManager

class SupervisePhotoManager(private val daoSingleton: DbManager) {

    var listener: PhotoChangeListener? = null

    /**
     * The same ArrayList instance is kept and mutated, so views bound to it must be told about
     * changes explicitly.
     */
    val paths = ObservableField<ArrayList<String>>()

    val canAdd = ObservableBoolean(true)

    val title = ObservableField<String>()

    val imageSelectEvent = BiAction(object : BiConsumer<List<String>, String> {
        override fun accept(images: List<String>, localUri: String) {
            listener?.onImagesSelected(images, localUri)
        }
    })

    val deleteEvent = GuardedAction(object : Consumer<String> {
        override fun accept(filePath: String) {
            removePath(filePath)
        }
    })


    fun setPaths(paths: ArrayList<String>) {
        this.paths.set(paths)
        // set ignores a value that is the same reference as the current one, so notifyChange is
        // what refreshes the views when the list is reused.
        this.paths.notifyChange()
        updateCanAdd()
    }

    fun addPath(path: String) {
        // With no list yet, a new one is created and stored.
        val paths = paths.get() ?: arrayListOf()
        paths.add(path)
        this.paths.set(paths)
        this.paths.notifyChange()
        updateCanAdd()
    }

    fun removePath(path: String) {
        val paths = paths.get()
        // Before any list exists, removal is a no-op and canAdd is left untouched.
        paths?.apply {
            remove(path)
            this@SupervisePhotoManager.paths.notifyChange()
            updateCanAdd()
        }
    }

    fun loadImages(settingId: Long, demandId: Long?): List<String> {
        val imagePaths = arrayListOf<String>()
        // A settingId of -1 returns an empty list without opening the database.
        if (settingId == -1L) return imagePaths
        val db = daoSingleton.userDataBase
        db ?: return imagePaths
        val setting = db.superviseItemDao.findById(settingId)
        setting ?: return imagePaths

        val contents = setting.contents
        contents?.forEach {

            if (it.Id != demandId) return@forEach

            val paths = arrayListOf<String>()
            it.Md5.forEach {
                val attachment = db.imageDao.findByName(it)
                // Names with no image record are dropped, so three Md5 names with one missing
                // yield two paths.
                attachment?.apply { paths.add(filePath) }
            }
            // If several entries match, the observables keep the last entry's paths and title,
            // while the returned list gathers the paths of all of them.
            setPaths(paths)
            imagePaths.addAll(paths)

            this@SupervisePhotoManager.title.set(it.Text)
        }
        return imagePaths
    }


    // Adding is disabled while five or more photos are attached
    private fun updateCanAdd() {
        paths.get()?.let {
            this.canAdd.set(it.size < 5)
        } ?: let {
            this.canAdd.set(true)
        }
    }

    fun release() {
    }

    interface PhotoChangeListener {
        fun onImagesSelected(images: List<String>, path: String)
    }
}
