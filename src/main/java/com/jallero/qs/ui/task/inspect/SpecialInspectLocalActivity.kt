/*
 * Screen listing locally stored inspection results for one problem passed in the intent, letting
 * the user upload, reopen or delete each one. viewModel and apiService are lateinit and filled by
 * component injection in initViews, and onCreate then uses both. The listener is attached before
 * loadInspections so every row gets it. An upload runs in order: confirm dialog, split the owner's
 * files into image paths and audio files, upload the audio, then upload the inspection with the
 * images. The result is written back and broadcast. onDestroy cancels the load subscription.
 */
package com.jallero.qs.ui.task.inspect

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.jallero.listener.BiConsumer
import com.jallero.listener.Consumer
import com.jallero.qs.R
import com.jallero.qs.helper.UploadManager
import com.jallero.qs.data.db.entity.InspectScoreResult
import com.jallero.qs.data.remote.ApiService
import com.jallero.qs.databinding.ActivitySpecialInspectLocalBinding
import com.jallero.qs.event.AppEvents
import com.jallero.qs.event.EventBusHolder
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.ui.main.safe.inspect.SafeInspectionActivity
import com.jallero.qs.ui.task.InspectLocalArgs
import com.jallero.qs.util.UiUtils
import java.io.File

/**
 * 特别检查的本地检查数据
 */
class SpecialInspectLocalActivity : BaseActivity() {

    /**
     * Lazy, so setContentView runs on first access, which is at setViewModel in onCreate.
     */
    val binding by lazy { DataBindingUtil.setContentView<ActivitySpecialInspectLocalBinding>(this, R.layout.activity_special_inspect_local) }

    lateinit var viewModel: LocalInspectionViewModel
    lateinit var apiService: ApiService
    /**
     * Created on first upload, by which point apiService has been injected.
     */
    val safeUploadBean by lazy { UploadManager.getInstance(this, apiService) }

    override fun initViews() = buildComponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        setupToolbar(binding.toolbar)

        viewModel.listener = object : LocalInspectionViewModel.ItemListener {
            override fun onUpload(item: InspectScoreResult) {

                // Writes the status only when the result differs from the stored flag. For
                // example, finished=false and result=true calls setActive(id, true), shows a toast
                // and posts an UpdateEvent. With result=false the stored flag stays false and no
                // toast appears.
                val onFinish = BiConsumer<Boolean, String> { result, _ ->
                    if (result != item.finished) {
                        viewModel.updateUploadStatus(item, result ?: item.finished)
                    }
                    if (result) {
                        UiUtils.showToast(this@SpecialInspectLocalActivity, "上传成功！")
                        EventBusHolder.getDefaultBus().post(AppEvents.UpdateEvent())
                    }
                }

                // Nothing uploads until the user confirms in the dialog.
                UiUtils.showConfirmDialog(this@SpecialInspectLocalActivity, "开始上传这条数据", View.OnClickListener {
                    val imageList = mutableListOf<String>()
                    val audioList = mutableListOf<File>()
                    // Fills both lists from the item's owner before any upload starts.
                    safeUploadBean.resolveFilePaths(item.owner, imageList, audioList)
                    // Images go to uploadInspect only if the audio upload succeeded.
                    safeUploadBean.uploadFiles(this@SpecialInspectLocalActivity, audioList, Consumer<Boolean> { success ->
                        if (success!!) {
                            safeUploadBean.uploadInspect(imageList, item, onFinish)
                        } else {
                            // On failure the stored record and its status stay unchanged.
                            UiUtils.showToast(this@SpecialInspectLocalActivity, "上传失败。数据已保存在本地，可在我的数据中重新上传")
                        }
                    })
                })
            }

            override fun onInspect(item: InspectScoreResult) {
                // Passes an empty string when content is null.
                SafeInspectionActivity.startForInspectWithProblem(
                    this@SpecialInspectLocalActivity,
                    item.id,
                    InspectLocalArgs(item.roomId, item.content ?: "", item.createTime)
                )
            }

            override fun onDelete(item: InspectScoreResult) {
                viewModel.deleteItem(item)
            }
        }

        // If the extra is missing, nothing is loaded and the fab gets no click handler. problemId
        // is passed as the room id and specialInspectId as the create time.
        intent.getParcelableExtra<InspectLocalArgs>("SpecialInspectLocalActivity.specialProblem")?.let { specialProblem ->
            viewModel.loadInspections(specialProblem.problemId, specialProblem.specialInspectId)
            binding.fab.setOnClickListener {
                SafeInspectionActivity.startWithProblem(this, specialProblem)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the load so a late result does not reach the list.
        viewModel.dispose()
    }

    companion object Launcher {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun start(context: Context, specialProblem: InspectLocalArgs) {
            val starter = Intent(context, SpecialInspectLocalActivity::class.java)
                .putExtra("SpecialInspectLocalActivity.specialProblem", specialProblem)
            context.startActivity(starter)
        }
    }
}
