/*
 * Shows a dialog where the user adds receipt photos taken with a camera screen and uploads them
 * for one material acceptance record. The factory stores the record id and uuid in the arguments,
 * onCreate injects the view model, and onViewCreated wires the image view, the cancel icon and the
 * confirm button. onViewCreated also observes the view model's upload state. Photos come back
 * through onActivityResult, which appends each returned path to the image view. After a successful
 * upload the dialog dismisses itself and tells the host activity, if it implements
 * OnUploadListener.
 */
package com.jallero.qs.ui.material

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.AppCompatButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.jallero.qs.QCApplication
import com.jallero.qs.R
import com.jallero.qs.data.ResultObserver
import com.jallero.qs.di.app.FragmentModule
import com.jallero.qs.di.component.ActivityInjector2
import com.jallero.qs.di.component.DaggerActivityComponent
import com.jallero.qs.ui.camera.CameraActivity
import com.jallero.qs.util.ext.createIntent
import com.jallero.qs.util.ext.gone
import com.jallero.qs.util.ext.show
import com.jallero.qs.util.ext.showToast
import javax.inject.Inject

class ReceiptDialogFragment : DialogFragment() {

    companion object FACTORY {
        /**
         * The two keys must match the ones read in onViewCreated. Putting the values in arguments
         * lets them survive the fragment being recreated.
         */
        fun newInstance(acceptId: Long,
                        uuid: String): ReceiptDialogFragment {
            val bundle = Bundle()
            bundle.putLong("materialAcceptId", acceptId)
            bundle.putString("materialAcceptUUId", uuid)

            val fragment = ReceiptDialogFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    interface OnUploadListener {
        fun onUploadSuccess()
    }

    private var listener: OnUploadListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements the interface; otherwise a
        // successful upload is reported to no one.
        if (activity is OnUploadListener)
            listener = activity as? OnUploadListener
    }

    @Inject
    lateinit var viewModel: ReceiptUploadViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish before onViewCreated touches the lateinit viewModel, or that
        // access throws.
        buildComponent().inject(this)
    }

    private fun buildComponent(): ActivityInjector2 {
        // Requires an attached activity whose application is a QCApplication; a null activity or
        // another application type makes the cast throw.
        return DaggerActivityComponent.builder()
                .appComponent((activity?.application as QCApplication)
                        .appComponent)
                .activityModule(createModule())
                .build()
    }

    private fun createModule(): FragmentModule {
        return FragmentModule(this)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window
        if (window != null) {
            val windowManager = window.windowManager
            val display = windowManager.defaultDisplay
            val layoutParams = window.attributes

            // The dialog's width is the screen width minus the spacing on both sides. For example,
            // a 1080 px display with spacing_32dp resolving to 96 px gives a width of 1080 - 192 =
            // 888 px.
            layoutParams.width = display.width -
                    resources.getDimensionPixelOffset(R.dimen.spacing_32dp) * 2
            window.attributes = layoutParams
            // Replaces the window's default background, so only the inflated layout draws behind
            // the content.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_material_receipt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val images = view.findViewById<ReceiptImagesView>(R.id.images)
        // -1 is used only when the arguments are null. If the bundle exists but the key is
        // missing, getLong returns 0 instead.
        val materialAcceptId = arguments?.getLong("materialAcceptId") ?: -1L
        val materialAcceptUUId = arguments?.getString("materialAcceptUUId") ?: ""

        // Request code 1 must match the branch in onActivityResult, or the captured photo is never
        // added.
        images.onImageAddClick = {
            val cameraActivity: Intent = createIntent(requireActivity(),
                    CameraActivity::class.java)
            startActivityForResult(cameraActivity, 1)
        }

        view.findViewById<ImageView>(R.id.cancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<AppCompatButton>(R.id.button).let { button ->
            button.setOnClickListener {
                // Taps while an upload is running are ignored by the view model's loading check.
                viewModel.uploadImages(materialAcceptId, materialAcceptUUId, images.images)
            }

            val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            // All three handlers are registered before observe() is called.
            ResultObserver(viewModel.uploadState, this).run {
                loading {
                    show(progressBar)
                    // The label is cleared while the progress bar spins; success and error both
                    // restore the same label.
                    button.text = ""
                }
                success {
                    gone(progressBar)
                    button.text = "确定"
                    requireContext().showToast("上传成功")

                    // The dialog is dismissed first, and the listener is called afterwards.
                    dismiss()
                    listener?.onUploadSuccess()
                }
                error {
                    gone(progressBar)
                    button.text = "确定"
                    requireContext().showToast("上传失败")
                }
                observe()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // A cancelled capture or a missing intent leaves the image list unchanged.
                if (resultCode != Activity.RESULT_OK || data == null)
                    return

                val imagePath = data.getStringExtra("path")

                // If the view has already been destroyed, the result is dropped silently.
                view?.findViewById<ReceiptImagesView?>(R.id.images)?.addImage(imagePath)
            }
        }
    }
}
