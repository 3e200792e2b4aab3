/*
 * Edits one diary category page. The arguments from create supply the category, the diary id and
 * the page index. onViewCreated binds the view model, routes media taps to the video player or the
 * photo viewer, and loads stored content. The image view requests camera and audio permission
 * before offering photo or video capture, tagged with the page index. Captured paths come back
 * through onActivityResult into the view model, and buildContent reads the category id, the edited
 * text and the path list back out for saving.
 */
package com.jallero.qs.ui.main.safe.diary.editor.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.jallero.qs.R
import com.jallero.qs.databinding.DiaryEditJishiBinding
import com.jallero.qs.helper.CameraLauncher
import com.jallero.qs.ui.base.BaseFragment
import com.jallero.qs.ui.base.ChooseDialogFragment
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity
import com.jallero.qs.ui.main.safe.diary.editor.JishiParcel
import com.jallero.qs.ui.video.VideoPlayerActivity
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * One "主要记事" page of the diary editor: a text and up to five photos or videos. Camera and video
 * results arrive at the activity as 900 + index and 600 + index and are handed on to this page.
 */
class DiaryEditJishiFragment : BaseFragment() {

    /**
     * Set by buildComponent().inject in initViews; onViewCreated reads it, so reaching it before
     * injection throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DiaryEditJishiViewModel
    lateinit var binding: DiaryEditJishiBinding
    /**
     * Lazy, so the activity is read at first use in showChooseDialog or onActivityResult, not
     * while the fragment is constructed and has no activity yet.
     */
    private val cameraLauncher by lazy { CameraLauncher(activity) }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DiaryEditJishiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.listener = object : DiaryEditJishiViewModel.MediaListener {
            override fun onOpenMedia(images: List<String>, path: String) {
                // Only the .mp4 suffix decides. For example, a path ending in .jpg opens the photo
                // viewer with all of the page's paths for paging.
                if (path.endsWith(".mp4")) {
                    VideoPlayerActivity.start(requireContext(), path)
                } else {
                    ViewPhotoActivity.start(requireContext(), path, images.toTypedArray())
                }
            }
        }
        val jishi = arguments?.getParcelable<JishiParcel>(KEY_JISHI)
        // Without a category argument the title stays unset and nothing is loaded.
        jishi?.let {
            binding.titleView.text = it.name
            // A missing diary id becomes -1, which loadJishi treats as a new diary.
            viewModel.loadJishi(arguments?.getLong(KEY_DIARY_ID) ?: -1, it.id)
        }
        binding.imageView.setOnClickListener {
            RxPermissions(requireActivity())
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe {
                        // RxPermissions emits true only when both permissions are granted, so
                        // refusing either one shows the tip.
                        if (it) {
                            showChooseDialog()
                        } else {
                            Toast.makeText(context, R.string.tip_need_record_permission, Toast.LENGTH_SHORT).show()
                        }
                    }
        }
    }

    private fun showChooseDialog() {
        // A missing index falls back to 0, which then tags the capture request.
        val index = arguments?.getInt(KEY_INDEX) ?: 0
        ChooseDialogFragment
                .newInstance(resources.getStringArray(R.array.supervise_file_choose), object : ChooseDialogFragment.ChooseListener {
                    override fun onChoose(position: Int) {
                        // Position 0 starts photo capture and position 1 starts video capture; any
                        // other choice does nothing.
                        if (position == 0) {
                            cameraLauncher.startCameraActivity(index)
                        } else if (position == 1) {
                            cameraLauncher.startVideoCapture(index)
                        }
                    }
                })
                .show(fragmentManager, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is not checked, so every OK result forwarded to this page adds a path; a
        // cancelled capture adds nothing.
        if (resultCode == Activity.RESULT_OK) {
            val path = cameraLauncher.getResultPath(resultCode, data)
            if (path != null) {
                viewModel.addPath(path)
            }
        }
    }

    /**
     * The page's text and files; null when the page has no category.
     */
    fun buildContent(): Content? {
        return arguments?.getParcelable<JishiParcel>(KEY_JISHI)?.let {
            // The text comes from the edit view, not the view model; files is null if nothing was
            // ever added or loaded.
            Content(it.id, binding.contentEdit.text.toString(), viewModel.imagePaths.get())
        }
    }

    /**
     * files is nullable because imagePaths starts unset.
     */
    data class Content(val id: Int, val text: String, val files: List<String>?)

    companion object {
        private const val KEY_JISHI = "DiaryEditJishiFragment.jishi"
        private const val KEY_DIARY_ID = "DiaryEditJishiFragment.diaryId"
        private const val KEY_INDEX = "DiaryEditJishiFragment.index"

        /**
         * Arguments survive recreation by the fragment manager, so category, diary id and index
         * are kept there rather than in constructor fields.
         */
        fun create(jishi: JishiParcel, diaryId: Long, index: Int): DiaryEditJishiFragment {
            val fragment = DiaryEditJishiFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(KEY_JISHI, jishi)
                putLong(KEY_DIARY_ID, diaryId)
                putInt(KEY_INDEX, index)
            }
            return fragment
        }
    }
}
