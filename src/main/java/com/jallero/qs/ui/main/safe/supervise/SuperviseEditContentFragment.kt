/*
 * Shows one supervise content's title, its attached photos and videos, and a free-text field,
 * backed by an injected SupervisePhotoManager that loads and keeps the media paths. Arguments set
 * by newInstance supply the content, question id and index; onViewCreated reads them, loads
 * existing media and wires tap handlers. Tapping the image asks for camera and audio permission,
 * then offers photo or video capture through CameraLauncher, and onActivityResult adds the
 * captured path back to the manager. buildContent later collects id, paths and text for saving.
 */
package com.jallero.qs.ui.main.safe.supervise

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jallero.qs.R
import com.jallero.qs.helper.CameraLauncher
import com.jallero.qs.data.remote.gson.response.safe.supervise.SuperviseContent
import com.jallero.qs.databinding.FragmentSuperviseEditContentBinding
import com.jallero.qs.ui.base.BaseFragment
import com.jallero.qs.ui.base.ChooseDialogFragment
import com.jallero.qs.ui.gallery.viewer.ViewPhotoActivity
import com.jallero.qs.ui.video.VideoPlayerActivity

class SuperviseEditContentFragment : BaseFragment() {

    /**
     * Injected in initViews, so it must run before onViewCreated touches it.
     */
    lateinit var viewModel: SupervisePhotoManager
    lateinit var binding: FragmentSuperviseEditContentBinding
    /**
     * Read from the arguments in onViewCreated and passed unchanged to the launcher's start calls.
     */
    var index: Int = 0
        private set
    /**
     * Lazy, so the launcher is built on first use, by which time the fragment is attached and
     * activity is set.
     */
    val cameraBean by lazy { CameraLauncher(activity) }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuperviseEditContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Paths ending in ".mp4" open the video player with just that path; any other path opens
        // the photo viewer with the whole list, so the user can page through all images.
        viewModel.listener = object : SupervisePhotoManager.PhotoChangeListener {
            override fun onImagesSelected(images: List<String>, clickedPath: String) {
                clickedPath?.let {
                    if (clickedPath.endsWith(".mp4")) {
                        VideoPlayerActivity.start(activity!!, clickedPath)
                    } else {
                        ViewPhotoActivity.start(requireContext(), it, images.toTypedArray())
                    }
                }
            }
        }
        val content = arguments?.getParcelable<SuperviseContent>(KEY_CONTENT)
        // Falls back to -1 only when there are no arguments; with arguments but no stored key,
        // Bundle.getLong gives 0.
        val questionId = arguments?.getLong(KEY_QUESTION_ID) ?: -1
        index = arguments?.getInt(KEY_INDEX) ?: 0
        viewModel.loadImages(questionId, content?.id)
        content?.let { binding.contentTitle.text = it.name }

        binding.imageView.setOnClickListener {
            // Both camera and record-audio must be granted for a true result; if either is denied,
            // only a toast shows and no chooser opens.
            RxPermissions(activity!!)
                    .request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                    ).subscribe {
                        if (it) {
                            showChooseDialog()
                        } else {
                            Toast.makeText(
                                    context,
                                    R.string.tip_need_record_permission,
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the manager when the fragment itself is destroyed, not when its view is.
        viewModel.release()
    }

    /**
     * Returns null when no content argument was set; otherwise it reads the current paths and edit
     * text, so call it only while the view binding exists.
     */
    fun buildContent(): Content? {
        return arguments?.getParcelable<SuperviseContent>(KEY_CONTENT)?.let {
            Content(it.id, viewModel.paths.get(), binding.editText.text.toString())
        }
    }

    data class Content(val id: Long, val files: List<String>?, val text: String)

    private fun showChooseDialog() {
        val data = resources.getStringArray(R.array.supervise_file_choose)

        ChooseDialogFragment
                .newInstance(data, object : ChooseDialogFragment.ChooseListener {
                    // This parameter hides the fragment's index field, hence the qualified this@
                    // reference below; choice 0 captures a photo, 1 a video, and any other choice
                    // is ignored.
                    override fun onChoose(index: Int) {
                        if (index == 0) {
                            cameraBean.startCameraActivity(this@SuperviseEditContentFragment.index)
                        } else if (index == 1) {
                            cameraBean.startVideoCapture(this@SuperviseEditContentFragment.index)
                        }
                    }
                })
                .show(fragmentManager, "")
    }


    /**
     * The request code is not checked, so any successful result is treated as a capture and its
     * path is added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val resultPath = cameraBean.getResultPath(resultCode, data)
            viewModel.addPath(resultPath)
        }
    }


    companion object Factory {

        private const val KEY_CONTENT = "SuperviseEditContentFragment.content"
        private const val KEY_QUESTION_ID = "SuperviseEditContentFragment.id"
        private const val KEY_INDEX = "SuperviseEditContentFragment.Index"

        fun newInstance(
                content: SuperviseContent,
                questionId: Long,
                index: Int
        ): SuperviseEditContentFragment {
            val args = Bundle()
            args.putParcelable(KEY_CONTENT, content)
            args.putLong(KEY_QUESTION_ID, questionId)
            args.putInt(KEY_INDEX, index)

            val fragment = SuperviseEditContentFragment()
            fragment.arguments = args

            return fragment
        }

    }
}
