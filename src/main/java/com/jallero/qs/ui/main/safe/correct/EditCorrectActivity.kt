/*
 * Edits one correction record. onCreate binds the layout to the injected SafeCorrectViewModel,
 * loads the record named by EXTRA_ID and shows the returned title on the toolbar. assignedEvent
 * controls whether the menu offers a transfer entry, which opens a person picker and hands the
 * chosen id and name to transferTask. Once fine location is granted, one located address goes into
 * storagePath. Results for request code 900 go to onPickResult, and onDestroy releases the view
 * model and the location subscription.
 */
package com.jallero.qs.ui.main.safe.correct

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.d.picker.PickerWindow
import com.d.picker.listener.PickerListener
import com.d.picker.model.PickerData
import com.jallero.qs.R
import com.jallero.qs.databinding.ActivityEditCorrectBinding
import com.jallero.qs.location.LocationObservables
import com.jallero.qs.ui.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Correction editor for one task: photos, measures text or dictation, save locally or upload, and
 * transfer of a task assigned to the current user.
 */
class EditCorrectActivity : BaseActivity() {

    /**
     * Filled by buildComponent().inject in initViews; as a lateinit property, any read before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SafeCorrectViewModel

    /**
     * The first read inflates the layout and sets it as the content view, which happens at
     * binding.setViewModel in onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityEditCorrectBinding>(this, R.layout.activity_edit_correct) }

    private var locationDisposable: Disposable? = null

    private var canAssign = false

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.assignedEvent.observe(this, Observer {
            // A null event and a false event both count as false; invalidateOptionsMenu then
            // rebuilds the menu through onCreateOptionsMenu.
            canAssign = it == true
            invalidateOptionsMenu()
        })
        // A missing EXTRA_ID falls back to 0L; the returned title goes onto the toolbar.
        val title = viewModel.loadRecord(intent.getLongExtra(EXTRA_ID, 0L), true)
        // Added after loading, so a stored correction's photos do not replace the one just taken.
        intent.getStringExtra(EXTRA_PHOTO_PATH)?.let { viewModel.addImagePath(it) }
        binding.toolbar.title = title
        setupToolbar(binding.toolbar)
        // If the permission is denied, location is skipped and this activity never writes
        // storagePath.
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { granted ->
                    if (granted) {
                        startLocation()
                    }
                }
    }

    private fun startLocation() {
        // Asks for a single high-accuracy fix that includes an address; the address is written to
        // storagePath and errors are only logged.
        locationDisposable = LocationObservables.create(this, object : LocationObservables.LocationCallback {
            override fun configure(client: AMapLocationClient) {
                val option = AMapLocationClientOption()
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                option.setNeedAddress(true)
                option.setOnceLocation(true)
                client.setLocationOption(option)
            }
        }).subscribe({ viewModel.storagePath = it.address }, { Timber.e(it) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (canAssign) {
            // Added only while canAssign is true, so the transfer entry appears or disappears each
            // time the menu is rebuilt.
            menu.add(Menu.NONE, R.id.action_assign_task, Menu.NONE, "转移任务")
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_assign_task -> {
                showAssignDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showAssignDialog() {
        val persons = viewModel.buildPersonPicker()
        // A null model from buildPersonPicker means no person list is available, so a toast is
        // shown instead of the picker.
        if (persons == null) {
            Toast.makeText(this, "必需先下载巡检数据", Toast.LENGTH_SHORT).show()
            return
        }
        val picker = PickerWindow(this, persons)
        picker.setListener(object : PickerListener {
            override fun onSelected(data: PickerData) {
                // Forwards to onConfirm, so choosing an entry already transfers the task and
                // closes the picker.
                onConfirm(data)
            }

            override fun onConfirm(data: PickerData) {
                val item = data.lastSelected
                viewModel.transferTask(item.itemId, item.name)
                picker.dismiss()
            }
        })
        picker.show(window.decorView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 900 that carries data reaches the view model;
        // every result still goes to super.
        if (requestCode == 900 && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.onPickResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        viewModel.onDestroyView()
        locationDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"
        private const val EXTRA_PHOTO_PATH = "EXTRA_PHOTO_PATH"

        fun start(context: Context, id: Long) {
            context.startActivity(Intent(context, EditCorrectActivity::class.java).putExtra(EXTRA_ID, id))
        }

        fun start(context: Context, id: Long, photoPath: String) {
            context.startActivity(Intent(context, EditCorrectActivity::class.java)
                    .putExtra(EXTRA_ID, id).putExtra(EXTRA_PHOTO_PATH, photoPath))
        }
    }
}
