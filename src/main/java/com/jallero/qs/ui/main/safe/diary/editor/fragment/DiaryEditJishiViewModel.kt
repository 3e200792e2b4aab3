/*
 * Holds one category page's text and media paths for binding. Adding, removing and loading all
 * publish the list through setPaths, which also recomputes whether another file may be added.
 * Media taps are passed on to whatever MediaListener the fragment sets.
 */
package com.jallero.qs.ui.main.safe.diary.editor.fragment

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.jallero.listener.BiAction
import com.jallero.listener.BiConsumer
import com.jallero.listener.Consumer
import com.jallero.listener.GuardedAction
import com.jallero.qs.data.db.DbManager

/**
 * Text and photos/videos of one "主要记事" page.
 */
class DiaryEditJishiViewModel(private val daoSingleton: DbManager) {

    var listener: MediaListener? = null

    val imagePaths = ObservableField<ArrayList<String>>()

    val canAddMore = ObservableBoolean(true)

    val contentText = ObservableField<String>()

    val openMediaEvent = BiAction(object : BiConsumer<List<String>, String> {
        override fun accept(images: List<String>, path: String) {
            listener?.onOpenMedia(images, path)
        }
    })

    val removeFileEvent = GuardedAction(object : Consumer<String> {
        override fun accept(path: String) {
            removePath(path)
        }
    })

    fun addPath(path: String) {
        // The first add creates the list, since imagePaths starts unset.
        val paths = imagePaths.get() ?: arrayListOf()
        paths.add(path)
        setPaths(paths)
    }

    fun removePath(path: String) {
        // Removing from an unset list does nothing; remove drops only the first equal path.
        imagePaths.get()?.let {
            it.remove(path)
            setPaths(it)
        }
    }

    private fun setPaths(paths: ArrayList<String>) {
        imagePaths.set(paths)
        // set does not report the same list instance again, so observers are told directly.
        imagePaths.notifyChange()
        // Five is the cap. For example, at 4 paths another file can still be added, but at 5
        // canAddMore turns false.
        canAddMore.set(paths.size < 5)
    }

    /**
     * Fills the page from the stored diary; a new diary (-1) or one without this category keeps
     * the page empty.
     */
    fun loadJishi(diaryId: Long, jishiId: Int) {
        if (diaryId == -1L) return
        val database = daoSingleton.userDataBase ?: return
        val jiShi = database.diaryItemDao.findById(diaryId)?.jiShi?.firstOrNull { it.id == jishiId } ?: return
        contentText.set(jiShi.text)
        val paths = arrayListOf<String>()
        // Each stored md5 is resolved to a file path; names with no image row are skipped, so
        // paths can be shorter than md5.
        jiShi.md5.forEach { md5 ->
            database.imageDao.findByName(md5)?.let { paths.add(it.filePath) }
        }
        setPaths(paths)
    }

    interface MediaListener {
        fun onOpenMedia(images: List<String>, path: String)
    }
}
