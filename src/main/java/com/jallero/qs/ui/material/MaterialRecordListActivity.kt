/*
 * Lists the locally stored material records from ReceiptUploader.loadTables and lets the user
 * create, edit, delete and upload them, or upload a receipt for an uploaded one. records is
 * replaced as a whole and the adapter told to redraw on each refreshRecords, which runs in
 * onResume, after a confirmed delete, after an upload success reported through uploadView, and
 * when ReceiptDialogFragment reports success through onUploadSuccess. Each row's controls depend
 * on the record's state: pending rows get edit, delete and upload buttons, uploaded rows open the
 * editor on a tap, and the receipt button appears only for uploaded, undeleted records with a
 * signature.
 */
package com.jallero.qs.ui.material

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallero.qs.R
import com.jallero.qs.data.db.entity.LocalMaterialTable
import com.jallero.qs.databinding.ActivityMaterialAcceptListBinding
import com.jallero.qs.ui.base.BaseActivity
import com.jallero.qs.util.DateUtils
import com.jallero.qs.util.UiUtils
import com.jallero.qs.util.ext.gone
import com.jallero.qs.util.ext.hide
import com.jallero.qs.util.ext.show
import com.jallero.qs.widget.SpacingItemDecoration

class MaterialRecordListActivity : BaseActivity(), ReceiptDialogFragment.OnUploadListener {
    val binding: ActivityMaterialAcceptListBinding by lazy { DataBindingUtil.setContentView<ActivityMaterialAcceptListBinding>(this, R.layout.activity_material_accept_list) }
    /**
     * Readable from outside but reassigned only here; the adapter reads it directly, so each
     * reassignment must be followed by a notify.
     */
    var records: List<LocalMaterialTable> = mutableListOf()
        private set
    lateinit var viewModel: ReceiptUploader

    /**
     * showLoadingDialog ignores its message and shows the waiting dialog; both outcomes dismiss
     * through dismissProgressDialog, and only success reloads the list.
     */
    private val uploadView = object : ReceiptUploader.UploadView {
        override fun showLoadingDialog(msg: String) {
            UiUtils.showWaitingDialog(this@MaterialRecordListActivity)
        }

        override fun showUploadSuccess(msg: String) {
            UiUtils.dismissProgressDialog()
            showShortToast(msg)
            refreshRecords()
        }

        override fun showError(errMsg: String) {
            UiUtils.dismissProgressDialog()
            showShortToast(errMsg)
        }
    }

    override fun initViews() {
        buildComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar)
        setupAddButton()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Loaded before the adapter is attached so the first layout has rows; onResume then loads
        // the list again.
        records = viewModel.loadTables()
        binding.recyclerView.adapter = RecordAdapter()
        val gapPixels = resources.getDimensionPixelOffset(R.dimen.spacing_4dp)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(gapPixels))
        // Without this listener, upload results from viewModel would never reach the dialog and
        // list handling in uploadView.
        viewModel.listener = uploadView
    }

    override fun onResume() {
        super.onResume()
        refreshRecords()
    }

    fun refreshRecords() {
        // A full reload with notifyDataSetChanged, since no per-item change information is kept.
        records = viewModel.loadTables()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun setupAddButton() {
        binding.createFab.setOnClickListener { MaterialAcceptActivity.start(this) }
    }

    fun onRetry() {
    }

    /**
     * Called through ReceiptDialogFragment.OnUploadListener after a receipt upload, so the row
     * states are reloaded.
     */
    override fun onUploadSuccess() {
        refreshRecords()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The toolbar's home arrow behaves like the back key and the event is reported as
            // handled.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)

        }
    }

    inner class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            val view = LayoutInflater.from(this@MaterialRecordListActivity).inflate(R.layout.item_material_record, parent, false)
            return RecordViewHolder(view)
        }

        override fun getItemCount(): Int {
            return records.size
        }

        /**
         * Holders are recycled, so each branch resets what the other sets: pending rows clear the
         * item click an uploaded row may have left, and the receipt button is shown or hidden on
         * every bind.
         */
        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val record = records[position]
            holder.nameText.text = record.materialTypes
            holder.dateText.text = DateUtils.formatDate(record.createDate)
            // Uploaded rows hide the option buttons and open the editor with the record id when
            // the whole row is tapped; recordId must be non-null here.
            if (record.uploaded) {
                holder.optionLayout.visibility = View.GONE
                holder.divider.gone()
                holder.uploadStateText.text = "已上传"
                holder.itemView.setOnClickListener {
                    //编辑
                    MaterialAcceptActivity.start(this@MaterialRecordListActivity, record.recordId!!)
                }
            } else {
                holder.optionLayout.visibility = View.VISIBLE
                holder.divider.show()
                holder.uploadStateText.text = "待上传"
                holder.itemView.setOnClickListener(null)
                holder.editButton.setOnClickListener {
                    //点击编辑
                    MaterialAcceptActivity.start(this@MaterialRecordListActivity, record.recordId!!)
                }
                holder.deleteButton.setOnClickListener {
                    //删除
                    UiUtils.showConfirmDialog(this@MaterialRecordListActivity, "确认删除该条记录？", View.OnClickListener {
                        // The delete runs only after confirmation, and the list is reloaded at
                        // once so the row disappears.
                        viewModel.deleteTable(record.recordId!!)
                        refreshRecords()
                    })
                }
                holder.uploadButton.setOnClickListener {
                    //执行上传
                    UiUtils.showConfirmDialog(it.context, "确定上传", View.OnClickListener {
                        // The list is not refreshed here; it is reloaded when
                        // uploadView.showUploadSuccess reports success.
                        viewModel.upload(record!!)
                    })
                }
            }
            // All three conditions must hold; for example an uploaded, undeleted record with an
            // empty signature keeps the button hidden.
            if (record.uploaded && !record.deleted && !TextUtils.isEmpty(record.signature)) {
                holder.receiptUploadButton.show()
            } else {
                holder.receiptUploadButton.hide()
            }
            // The listener is set on every bind whether or not the button is visible; a null
            // signature is passed as an empty string.
            holder.receiptUploadButton.setOnClickListener({ _ ->
                ReceiptDialogFragment.FACTORY.newInstance(record.recordId!!, record.signature?: "")
                        .show(supportFragmentManager, "")
            })
        }

    }

    /**
     * Looks up each row view once when the holder is created, so binding does no view searches.
     */
    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateText: TextView
        val nameText: TextView
        val uploadStateText: TextView
        val optionLayout: View
        val divider: View
        val uploadButton: View
        val editButton: View
        val deleteButton: View
        val receiptUploadButton:View

        init {
            dateText = itemView.findViewById(R.id.date)
            nameText = itemView.findViewById(R.id.name)
            uploadStateText = itemView.findViewById(R.id.uploadState)
            optionLayout = itemView.findViewById(R.id.option_layout)
            deleteButton = itemView.findViewById(R.id.delete)
            uploadButton = itemView.findViewById(R.id.upload)
            editButton = itemView.findViewById(R.id.edit)
            receiptUploadButton = itemView.findViewById(R.id.receiptUpload)
            divider = itemView.findViewById(R.id.divider)
        }
    }
    companion object {
        /**
         * Exposed as a static method so Java callers can use MaterialRecordListActivity.launch
         * directly.
         */
        @JvmStatic
        fun launch(context: Context) {
            val target = Intent(context, MaterialRecordListActivity::class.java)
            context.startActivity(target)
        }
    }
}
