/*
 * Screen for creating or editing one material acceptance record, with MaterialAcceptPresenter
 * holding the data and the activity handling views and feedback. onCreate binds the presenter to
 * the layout, loads an existing record when a non-zero id arrives in the intent, loads material
 * types and registers viewModelCallback for loading, success and error feedback. The chosen
 * materials live in the presenter's selectedMaterials list: the picker's confirm writes into it,
 * PickerListCallback redraws the chip list from it, and tapping a chip takes an item out of it.
 * Once fine location is granted, a one-shot fix's address goes to the presenter, and the
 * subscription and presenter are released in onDestroy.
 */
package com.jallero.qs.ui.material

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.d.picker.PickerWindow
import com.d.picker.listener.PickerListener
import com.d.picker.model.PickerData
import com.d.picker.model.PickerItem
import com.google.android.flexbox.FlexboxLayoutManager
import com.jallero.qs.R
import com.jallero.qs.databinding.ActivityMaterialAcceptBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.showToast
import com.jallero.qs.location.LocationObservables
import io.reactivex.disposables.Disposable

class MaterialAcceptActivity: BaseActivity() {
    private var pickerPopup: PickerWindow? = null
    private var locationDisposable: Disposable? = null
    /**
     * The first access inflates the layout and calls setContentView, so it must not be read before
     * onCreate; here setupToolbar is that first access.
     */
    val binding: ActivityMaterialAcceptBinding by lazy { DataBindingUtil.setContentView<ActivityMaterialAcceptBinding>(this, R.layout.activity_material_accept) }
   /**
    * Assigned by the injection in initViews; it must be set before onCreate's body reads it, or
    * the lateinit access throws.
    */
   lateinit var viewModel: MaterialAcceptPresenter

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.setViewModel(viewModel)
        // A missing extra reads as 0, which means a new record; start called without an id also
        // puts 0, so loadRecord is skipped in both cases.
        val tableId = intent.getLongExtra("materialRecordId", 0)
        if (tableId != 0L) {
            viewModel.loadRecord(tableId)
        }
        viewModel.loadMaterialTypes()
        viewModel.setView(viewModelCallback)
        setupViews()
        // Location is only requested once the permission has been granted
        RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    if (it) {
                        requestLocation()
                    }
                }
    }

    private fun requestLocation() {
        // Kept so onDestroy can dispose it if the fix is still pending; only the address of the
        // emitted location is passed on, and failures go to ErrorLogger.
        locationDisposable = LocationObservables.create(this, LocationClientConfigurer()).subscribe({
            viewModel.setSavePath(it!!.address)
        }, ErrorLogger)
    }

    private fun setupViews() {
        binding.textView.setOnClickListener {
            showCheckpointPicker()
        }
        // The adapter shows the presenter's own list, so any change to selectedMaterials reaches
        // it through the callback registered below.
        val pickerListAdapter = ProjectPickerAdapter(viewModel.selectedMaterials)
        pickerListAdapter.onItemClick = { position, pickerBean ->
            if (viewModel.isEditable.get()) {
                pickerBean.isChecked = false
                viewModel.selectedMaterials.remove(pickerBean)
            }
        }
        viewModel.selectedMaterials.addOnListChangedCallback(PickerListCallback(pickerListAdapter))
        binding.recyclerView.adapter = pickerListAdapter
        binding.recyclerView.layoutManager = FlexboxLayoutManager(this)

    }

    private fun showCheckpointPicker() {
        // The window and its data are built on the first open only; later opens reuse it, so
        // earlier checks stay visible.
        if (pickerPopup == null) {
            val pickerData = viewModel.buildPickerData()
            pickerData.title = getString(R.string.tip_choose_checkpoint)
            pickerPopup = PickerWindow(this, pickerData)
            pickerPopup?.showConfirm()
            pickerPopup?.setListener(object : PickerListener {
                override fun onDismiss(data: PickerData?) {
                }

                override fun onShow(data: PickerData?) {
                }

                override fun onConfirm(data: PickerData?) {
                    // Only the second-level items stored under the last selected first-level entry
                    // are read; for a group with A checked, B unchecked and C checked, value
                    // becomes [A, C]. If data or that entry is null, value stays empty and is
                    // still passed to resetWith.
                    val lastSelected = data?.lastSelected
                    val secondLevels = data?.secondLevels?.get(lastSelected)
                    val value: MutableList<PickerItem> = mutableListOf()
                    secondLevels?.forEach { pickerItem ->
                        if (pickerItem.isChecked) {
                            value.add(pickerItem)
                        }
                    }
                    viewModel.selectedMaterials.resetWith(value)
                }
            })
        }
        pickerPopup?.show(binding.linearLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results reach the presenter; super is called for every result.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The location subscription is disposed before the presenter is cleared, so a late fix
        // cannot call setSavePath on a cleared presenter.
        locationDisposable?.dispose()
        viewModel.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * The default 0 is the same value onCreate treats as a new record.
         */
        fun start(context: Context, tableId: Long = 0) {
            val target = Intent(context, MaterialAcceptActivity::class.java)
            target.putExtra("materialRecordId", tableId)
            context.startActivity(target)
        }
    }


    /**
     * Success dismisses the progress dialog, shows the message and closes the screen; an error
     * dismisses it but keeps the screen open for another try; a warning only shows a toast.
     */
    private val viewModelCallback = object :MaterialAcceptPresenter.MaterialAcceptView {
        override fun showLoading(msg: String) {
            UiUtils.showProgressDialog(this@MaterialAcceptActivity, msg)
        }

        override fun showSuccess(msg: String) {
            UiUtils.dismissProgressDialog()
            showToast(this@MaterialAcceptActivity, msg)
            finish()
        }

        override fun showError(errMsg: String) {
            UiUtils.dismissProgressDialog()
            showToast(this@MaterialAcceptActivity, errMsg)
        }

        override fun showWarning(message: String) {
            showToast(this@MaterialAcceptActivity, message)
        }

    }
}
