/*
 * Shows the safety entry screen bound to SafeViewModel2 and routes its actions to other screens.
 * It watches the view model's tabIndex event to open the inspection list for the chosen tab. The
 * camera button asks for permissions, launches CameraActivity and hands the returned image path to
 * a new safety inspection.
 */
package com.jallero.qs.ui.main.safe

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jallero.qs.R
import com.jallero.qs.helper.CameraLauncher
import com.jallero.qs.data.db.DbManager
import com.jallero.qs.databinding.FragmentSafeBinding
import com.jallero.qs.ui.admin.inspect.SafeInspectListActivity
import com.jallero.qs.ui.base.BaseFragment
import com.jallero.qs.ui.camera.CameraActivity
import com.jallero.qs.ui.main.safe.inspect.SafeInspectionActivity
import javax.inject.Inject

/**
 * 安全用户入口fragment
 */
class SafeFragment : BaseFragment() {


    companion object {
        fun newInstance() = SafeFragment()
    }

    @Inject
    lateinit var viewModel: SafeViewModel2
    @Inject
    lateinit var daoSingleton: DbManager
    lateinit var binding: FragmentSafeBinding

    private val cameraBean by lazy { CameraLauncher(activity!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_safe, container, false)
        return binding.root
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Any value other than null and -1 opens the list with the current user id as a Long and
        // the fixed value 3; selectTab0, for example, emits 1.
        viewModel.tabIndex.observe(this, Observer { index ->
            if (index != null && index != -1) {
                val context = context
                if (context != null) {
                    SafeInspectListActivity.start(context, daoSingleton.userId.toLong(), index, 3)
                }
            }
        })

        binding.btnCamera.setOnClickListener({
            // The granted flag is true only when both permissions are granted, so the camera opens
            // only then.
            RxPermissions(requireActivity()).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            openCamera()
                        }
                    }
        })
    }

    private fun openCamera() {
        // Request code 1 is the code onActivityResult checks for.
        startActivityForResult(Intent(this.activity!!, CameraActivity::class.java), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val path = data.getStringExtra("path")
            // No problem is passed, so the inspection starts from the image alone.
            SafeInspectionActivity.startWithProblemAndImage(requireActivity(), null, path)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    override fun initViews() {
        // Fills the lateinit fields; onViewCreated reads viewModel and would throw if this had not
        // run first.
        buildComponent().inject(this)
    }
}
