/*
 * Collects a material acceptance record and turns it into a LocalMaterialTable. The photo buttons
 * open CameraActivity with request codes 1 to 6. onActivityResult watermarks the returned image,
 * names it by its md5, records it and appends the path to the matching group. save writes the
 * groups' file names, the text and the selected materials, then keeps the returned row id for the
 * next save. button2Command hands the saved table to ReceiptUploader and reports through the
 * attached MaterialAcceptView, while loadRecord fills the fields back from a stored row.
 */
package com.jallero.qs.ui.material

import android.app.Activity
import android.content.Intent
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.d.picker.model.PickerData
import com.d.picker.model.PickerItem
import com.jallero.listener.Action
import com.jallero.listener.BiAction
import com.jallero.listener.BiConsumer
import com.jallero.listener.Consumer
import com.jallero.listener.GuardedAction
import com.jallero.qs.collections.ObservableArrayList
import com.jallero.qs.data.ResponseMapper
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.data.db.entity.LocalMaterialTable
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.data.remote.gson.response.Material
import com.jallero.qs.data.remote.gson.response.MaterialType
import com.jallero.qs.ui.camera.CameraActivity
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.FileUtils
import com.jallero.qs.util.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.UUID

/**
 * Backs MaterialAcceptActivity: the chosen materials, the acceptance text and six photo groups
 * (request codes 1 to 6, the image type codes ReceiptUploader sends), saved as one
 * LocalMaterialTable.
 */
class MaterialAcceptPresenter(
    private val activity: Activity,
    private val apiService: ApiService,
    private val daoSingleton: DbManager
) {

    interface MaterialAcceptView {
        fun showLoading(msg: String)
        fun showSuccess(msg: String)
        fun showError(errMsg: String)
        fun showWarning(message: String)
    }

    /**
     * Until setView is called, warnings and results are dropped, because every report goes through
     * view?.
     */
    private var view: MaterialAcceptView? = null
    /** Location text stamped on new photos. */
    private var savePath = ""
    /** 0 until a stored record is loaded or saved. */
    private var recordId = 0L
    /**
     * Taken from a loaded record or created on first upload, and written into each saved table.
     */
    private var signature: String? = null
    /**
     * Empty until loadMaterialTypes succeeds, so buildPickerData before then yields no levels.
     */
    private var materials: List<Material> = listOf()
    private val disposables = CompositeDisposable()

    /** The acceptance text, two-way bound to the edit text. */
    val title = ObservableField<String>("")
    val isEditable = ObservableBoolean(true)
    val selectedMaterials = ObservableArrayList<PickerItem>()

    val flowLayoutItems = ObservableField<ArrayList<String>>(ArrayList())
    val flowLayout2Items = ObservableField<ArrayList<String>>(ArrayList())
    val flowLayout3Items = ObservableField<ArrayList<String>>(ArrayList())
    val flowLayout4Items = ObservableField<ArrayList<String>>(ArrayList())
    val flowLayout5Items = ObservableField<ArrayList<String>>(ArrayList())
    val flowLayout6Items = ObservableField<ArrayList<String>>(ArrayList())
    /**
     * Index i holds the photos of request code i + 1; onActivityResult, loadRecord and save rely
     * on this order.
     */
    private val groups = listOf(flowLayoutItems, flowLayout2Items, flowLayout3Items,
            flowLayout4Items, flowLayout5Items, flowLayout6Items)

    val imageViewCommand = takePhotoCommand(1)
    val imageView2Command = takePhotoCommand(2)
    val imageView3Command = takePhotoCommand(3)
    val imageView4Command = takePhotoCommand(4)
    val imageView5Command = takePhotoCommand(5)
    val imageView6Command = takePhotoCommand(6)

    val flowLayoutCommand = deletePhotoCommand(flowLayoutItems)
    val flowLayout2Command = deletePhotoCommand(flowLayout2Items)
    val flowLayout3Command = deletePhotoCommand(flowLayout3Items)
    val flowLayout4Command = deletePhotoCommand(flowLayout4Items)
    val flowLayout5Command = deletePhotoCommand(flowLayout5Items)
    val flowLayout6Command = deletePhotoCommand(flowLayout6Items)

    /** Opens the tapped photo among the photos of its group. */
    val itemCommand = BiAction<List<String>, String>(BiConsumer { paths, path ->
        ViewPhotoActivity.start(activity, path, paths.toTypedArray())
    })

    /** Saves the record locally. */
    val buttonCommand = GuardedAction<Any>(Action { save()?.let { view?.showSuccess("保存成功") } })

    /** Saves the record, then uploads it. */
    val button2Command = GuardedAction<Any>(Action {
        // The signature is kept from the first upload on, so a retry sends the same value.
        if (signature == null) signature = UUID.randomUUID().toString()
        // With no material chosen the action stops here, after the signature has already been set.
        val table = save() ?: return@Action
        val uploader = ReceiptUploader(activity, apiService, daoSingleton)
        uploader.listener = object : ReceiptUploader.UploadView {
            override fun showLoadingDialog(txt: String) {
                view?.showLoading(txt)
            }

            override fun showUploadSuccess(txt: String) {
                view?.showSuccess(txt)
            }

            override fun showError(txt: String) {
                view?.showError(txt)
            }
        }
        uploader.upload(table)
    })

    /** Clears the acceptance text. */
    val textView2Command = GuardedAction<Any>(Action { title.set("") })

    fun setView(view: MaterialAcceptView) {
        this.view = view
    }

    fun setSavePath(path: String?) {
        savePath = path ?: ""
    }

    fun loadRecord(id: Long) {
        // An unknown id leaves every field as it was.
        val table = daoSingleton.getUserDataBase().materialRecordDao.findById(id) ?: return
        recordId = id
        signature = table.signature
        title.set(table.content)
        // An uploaded record becomes read-only.
        isEditable.set(!table.uploaded)
        // Null subject or remark columns load as empty groups.
        val images = listOf(table.headImages, table.tailImages, table.bodyImages,
                table.middleImages, table.subject ?: "", table.remark ?: "")
        images.forEachIndexed { index, md5s ->
            val paths = ArrayList<String>()
            // Empty pieces are dropped, so an empty column gives an empty group; a name with no
            // image row is skipped.
            md5s.split(",").filter { it.isNotEmpty() }.forEach { md5 ->
                daoSingleton.queryByName(md5)?.let { paths.add(it.filePath) }
            }
            groups[index].set(paths)
        }
        // Ids and names are parallel comma lists. For example, ids "3,7" with names "Steel" give
        // two checked items, the second with an empty name. A non-numeric id throws
        // NumberFormatException.
        val ids = table.materialTypeIds.split(",")
        val names = table.materialTypes.split(",")
        selectedMaterials.resetWith(ids.indices.filter { ids[it].isNotEmpty() }.map {
            PickerItem(names.getOrElse(it) { "" }, ids[it].toLong()).apply { isChecked = true }
        })
    }

    fun loadMaterialTypes() {
        // On failure the previous list is kept and only an error is shown; a null Material list
        // becomes empty.
        apiService.getMaterialTypes()
                .map(ResponseMapper<MaterialType>())
                .compose(RxSchedulers.observableIoToMain())
                .subscribe({ materials = it.Material ?: listOf() },
                        { view?.showError("获取材料类型失败") })
                .addTo(disposables)
    }

    /**
     * First level: materials without a parent; second level: the materials under each, checked
     * when already selected.
     */
    fun buildPickerData(): PickerData {
        val selectedIds = selectedMaterials.map { it.itemId }
        val data = PickerData()
        // ParentId 0 marks a top-level material; one whose parent is not top-level appears at
        // neither level.
        val firstLevel = materials.filter { it.ParentId == 0L }.map { PickerItem(it.Name, it.Id, true) }
        data.items = firstLevel.toTypedArray()
        val secondLevels = HashMap<PickerItem, Array<PickerItem>>()
        firstLevel.forEach { parent ->
            secondLevels[parent] = materials.filter { it.ParentId == parent.itemId }.map {
                PickerItem(it.Name, it.Id).apply { isChecked = selectedIds.contains(it.Id) }
            }.toTypedArray()
        }
        data.secondLevels = secondLevels
        return data
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result without a path extra, such as a cancelled camera, or one with a code outside 1
        // to 6 is ignored; resultCode is not checked.
        val path = data?.getStringExtra("path") ?: return
        if (requestCode !in 1..groups.size) return
        val group = groups[requestCode - 1]
        // Stored like every other attachment: watermarked, named by its md5 and recorded, so
        // ReceiptUploader finds the file by that name.
        val watermarked = FileUtils.saveWatermarkedImage(activity, path, savePath)
        val md5 = FileUtils.calculateMd5(watermarked)
        val copiedPath = FileUtils.renameFile(watermarked.path, md5)
        daoSingleton.insertRecord(md5, copiedPath, 1)
        // A new list is set instead of mutating the old one, so ObservableField sees a different
        // reference and notifies.
        val paths = ArrayList(group.get() ?: arrayListOf())
        paths.add(copiedPath)
        group.set(paths)
    }

    private fun takePhotoCommand(requestCode: Int) = GuardedAction<Any>(Action {
        // The request code tells onActivityResult which group to append to.
        activity.startActivityForResult(Intent(activity, CameraActivity::class.java), requestCode)
    })

    private fun deletePhotoCommand(group: ObservableField<ArrayList<String>>) =
            GuardedAction<String>(Consumer { path ->
                val paths = ArrayList(group.get() ?: arrayListOf())
                paths.remove(path)
                group.set(paths)
            })

    /** Returns the stored table, or null (with a warning) when no material is chosen. */
    private fun save(): LocalMaterialTable? {
        if (selectedMaterials.isEmpty()) {
            view?.showWarning("请选择验收材料")
            return null
        }
        // Each group is stored as the part after the last slash of each path, joined with commas.
        // For example, /a/b/x1 and /a/b/y2 become "x1,y2".
        val md5s = groups.map { group -> (group.get() ?: arrayListOf()).joinToString(",") { it.substringAfterLast('/') } }
        val table = LocalMaterialTable(md5s[0], md5s[1], md5s[3], md5s[2], md5s[4],
                title.get() ?: "",
                selectedMaterials.joinToString(",") { it.itemId.toString() },
                selectedMaterials.joinToString(",") { it.name },
                DateUtils.getCurrentTimestamp(), false, md5s[5], false, signature)
        // The kept id is passed along with the row. The insert's returned id is then kept for the
        // next save and set on the returned table.
        table.recordId = recordId
        recordId = daoSingleton.getUserDataBase().materialRecordDao.insert(table)
        table.recordId = recordId
        return table
    }

    /**
     * Only the material-type request is tracked here; uploads run inside ReceiptUploader.
     */
    fun clear() {
        disposables.clear()
    }
}
