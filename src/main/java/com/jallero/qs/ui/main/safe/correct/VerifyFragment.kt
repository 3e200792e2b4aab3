/*
 * Shows one stage of a correction list, picked by the stag number passed at creation, and lets the
 * user attach a photo to an item. newInstance stores stag in the arguments, and onCreate reads it
 * back. verifyViewModel is lateinit, so it must be injected through initViews before onCreateView
 * binds it. onViewCreated loads items, forwards a count to resultCallback and installs the
 * view-model listeners. Selecting an item asks for permissions, opens CameraActivity and remembers
 * the item id. onActivityResult then opens an editor with that id and the returned photo path.
 */
package com.jallero.qs.ui.main.safe.correct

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
import com.jallero.listener.Consumer
import com.jallero.qs.R
import com.jallero.qs.databinding.FragmentVerifyBinding
import com.jallero.qs.ui.base.BaseFragment
import com.jallero.qs.ui.camera.CameraActivity
import com.jallero.qs.ui.main.safe.validate.EditVerifyActivity
import com.jallero.qs.util.PreferencesHelper
import com.jallero.qs.util.UiUtils

class VerifyFragment : BaseFragment() {
    companion object {
        private var stagKey = "EXTRA_STAG"
        private const val recordIdKey = "EXTRA_RECORD_ID"
        /**
         * Stores stag in the fragment arguments. onCreate reads them back with !!, so an instance
         * created without these arguments crashes there.
         */
        fun newInstance(stag: Int): VerifyFragment {
            return VerifyFragment().apply {
                arguments = Bundle().apply {
                    putInt(stagKey, stag)
                }
            }
        }
    }

    private var stag: Int = 0
    private lateinit var binding: FragmentVerifyBinding
    /**
     * Id of the item picked for a photo. It is saved in onSaveInstanceState, so the value survives
     * if the fragment is recreated while the camera activity is in front.
     */
    private var recordId: Long =0

    /**
     * Injected by initViews. Reading it in onCreateView before injection throws.
     */
    lateinit var verifyViewModel: CorrectListViewModel

    /**
     * Receives doneCount when stag is 2 and pendingCount when stag is 1. For any other stag
     * nothing is observed and it is never called.
     */
    var resultCallback: Consumer<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stag = arguments!!.getInt(stagKey)
        // Only a recreated fragment restores the id. A fresh instance keeps 0.
        savedInstanceState?.let { recordId = it.getLong(recordIdKey) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(recordIdKey, recordId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify, container, false)
        binding.setViewModel(verifyViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored checkbox state drives the first load, so the list matches the checkbox when
        // it is first shown.
        val isCheck = PreferencesHelper.isShowAllStatus(requireContext())
        binding.checkBox.isChecked =isCheck
        verifyViewModel.loadItems(stag,isCheck)

        // Stage 2 hides the checkbox and its tip, so its items are always loaded with the stored
        // value.
        if(stag==2){
            binding.checkBox.visibility =View.GONE
            binding.showMineTip.visibility =View.GONE
            verifyViewModel.doneCount.observe(this, Observer {
                it?.let {
                    resultCallback?.accept(it)
                }
            })
        }else if(stag==1){
            verifyViewModel.pendingCount.observe(this, Observer {
                it?.let {
                    resultCallback?.accept(it)
                }
            })
        }

        // Both callbacks are set before the first submitStage, so anything that call reports
        // already reaches the dialog, the toasts and the item listener.
        observeUpdateState()
        requestCameraPermission()

        verifyViewModel.submitStage(stag)
        binding.refreshLayout.setOnRefreshListener {
            verifyViewModel.submitStage(stag)
        }

        // Reloads with the new value and persists it, so the next onViewCreated starts from the
        // same choice.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            verifyViewModel.loadItems(stag,isChecked)
            PreferencesHelper.setShowAllStatus(requireContext(),isChecked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, not only when the fragment is destroyed.
        verifyViewModel.dispose()
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    private fun launchCamera() {
        // Request code 1 is the value onActivityResult checks.
        startActivityForResult(Intent(activity, CameraActivity::class.java), 1)
    }

    private fun observeUpdateState() {
        verifyViewModel.listener = (object : CorrectListViewModel.CorrectListListener {
            override fun onStart() {
                UiUtils.showProgressDialog(activity, R.string.updating)
            }

            override fun onFinish() {
                UiUtils.dismissProgressDialog()
                // Also stops the pull-to-refresh spinner that the refresh listener started.
                binding.refreshLayout.isRefreshing = false
            }

            override fun onComplete() {
                UiUtils.showToast(activity, R.string.update_finish)
            }

            override fun onFailure() {
                UiUtils.showToast(activity, R.string.update_failed)
            }
        })
    }

    private fun requestCameraPermission() {
        verifyViewModel.correctCallback = (object : CorrectItemViewModel.CorrectItemListener {
            override fun onSelect(id: Long) {
                RxPermissions(requireActivity()).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                launchCamera()
                                // Remembered for the editor opened once the photo is taken
                                recordId = id
                            }
                        }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A missing "path" extra leaves path null, and toString() then passes the text "null"
            // to the editor.
            val path = data?.getStringExtra("path")
            // Stage 2 opens EditVerifyActivity with the photo. Every other stage opens
            // EditCorrectActivity. Both use the remembered recordId.
            if(stag==2){
                EditVerifyActivity.startWithPhoto(requireActivity(), recordId,path.toString())
            }
            else{
                EditCorrectActivity.start(requireActivity(), recordId,path.toString())
            }
        }
    }
}
