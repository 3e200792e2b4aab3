/*
 * Shows a bottom sheet where the user picks an inspection check table for one ScoreTable row.
 * onCreate injects the view model through Dagger. onViewCreated reads the optional ScoreTable from
 * the arguments, fills the list with the tables the view model already holds, then observes
 * tablesState and starts a load. Tapping a row hands the ScoreTable and the chosen table to the
 * host activity's Callback and closes the sheet. The callback exists only when the host activity
 * implements Callback.
 */
package com.jallero.qs.ui.admin.score.creator.table

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallero.qs.QCApplication
import com.jallero.qs.R
import com.jallero.qs.data.Failure
import com.jallero.qs.data.Loading
import com.jallero.qs.data.Success
import com.jallero.qs.data.db.entity.InspectScoreCheckTable
import com.jallero.qs.databinding.InspectScoreTableDialogBinding
import com.jallero.qs.databinding.ItemTextBinding
import com.jallero.qs.di.app.FragmentModule
import com.jallero.qs.di.component.DaggerActivityComponent
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder
import com.jallero.qs.util.ext.showToast
import javax.inject.Inject

class InspectScoreTableDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: InspectScoreTableDialogBinding

    @Inject
    lateinit var viewModel: InspectScoreViewModel

    var callback: Callback? = null
        private set

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // If the activity does not implement Callback, the field stays null and tapping a row only
        // closes the sheet.
        if (activity is Callback) {
            callback = activity as Callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish here, before onViewCreated reads viewModel. It relies on the
        // application object being a QCApplication.
        val app = activity!!.application as QCApplication
        DaggerActivityComponent.builder()
            .appComponent(app.appComponent)
            .activityModule(FragmentModule(this))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InspectScoreTableDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when newInstance was given null, because the key is then never written.
        val scoreTable: ScoreTable? = arguments?.getParcelable(EXTRA_SCORE_TABLE)

        binding.cancelView.setOnClickListener {
            dismiss()
        }

        val adapter = TableItemAdapter {
            callback?.onTableSelected(scoreTable, it)
            dismiss()
        }
        // Shows any tables the view model already has, so the list is not empty while the fresh
        // load runs.
        adapter.addAll(viewModel.tables, true)
        binding.recyclerView.adapter = adapter

        viewModel.tablesState.observe(this, Observer { result ->
            if (result != null) {
                // The bar is hidden first on every emission, so it stays visible only while the
                // latest state is Loading.
                binding.progressBar.visibility = View.GONE
                when (result) {
                    is Loading<*> -> binding.progressBar.visibility = View.VISIBLE
                    is Success<List<InspectScoreCheckTable>> -> adapter.addAll(result.value, true)
                    is Failure<*> -> {
                        // On failure the sheet shows a toast and closes, so there is no retry from
                        // inside it.
                        requireContext().showToast("获取失败，请稍后重试")
                        dismiss()
                    }
                    else -> {}
                }
            }
        })

        // A load starts each time the view is created, including after recreation.
        viewModel.loadTables()
    }

    interface Callback {
        fun onTableSelected(scoreTable: ScoreTable?, table: InspectScoreCheckTable?)
    }

    class TableItemAdapter(val clickItem: (InspectScoreCheckTable) -> Unit) :
        BaseListAdapter<InspectScoreCheckTable, BindingViewHolder<ItemTextBinding>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemTextBinding> {
            return BindingViewHolder(parent, R.layout.item_text)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<ItemTextBinding>, position: Int) {
            val binding = holder.binding
            val table = getItems()[position]
            binding.text.text = table.name

            // The listener is set again on every bind, so a recycled holder reports the table for
            // its current position and not an earlier one.
            binding.root.setOnClickListener {
                clickItem.invoke(table)
            }
        }
    }

    companion object {
        private const val EXTRA_SCORE_TABLE = "EXTRA_SCORE_TABLE"
        /**
         * A null scoreTable leaves the bundle empty, and the sheet then passes null back through
         * onTableSelected.
         */
        fun newInstance(scoreTable: ScoreTable?) = InspectScoreTableDialogFragment().apply {
            arguments = Bundle().apply {
                scoreTable?.let { putParcelable(EXTRA_SCORE_TABLE, it) }
            }
        }
    }
}
