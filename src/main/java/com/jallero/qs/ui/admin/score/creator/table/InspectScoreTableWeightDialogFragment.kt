/*
 * Shows a bottom sheet that offers fixed weights from 10% to 100% for one ScoreTable row. It uses
 * no view model, since onViewCreated builds the choices locally. Tapping a choice sends the
 * ScoreTable and the weight as a fraction to the host activity's Callback, then closes the sheet.
 */
package com.jallero.qs.ui.admin.score.creator.table

import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.InspectScoreTableWeightDialogBinding
import com.jallero.qs.databinding.ItemTextBinding
import com.jallero.qs.ui.base.BaseListAdapter
import com.jallero.qs.ui.base.BindingViewHolder

class InspectScoreTableWeightDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: InspectScoreTableWeightDialogBinding

    var callback: Callback? = null
        private set

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // The callback is set only when the host activity implements Callback; otherwise a tap
        // just closes the sheet.
        if (activity is Callback) {
            callback = activity as Callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InspectScoreTableWeightDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scoreTable: ScoreTable? = arguments?.getParcelable(EXTRA_SCORE_TABLE)
        val items = mutableListOf<TableWeight>()
        // Each step pairs a label with a fraction, for example i = 3 gives "30%" and 0.3. Dividing
        // by 10.0 keeps the division in doubles, so all ten weights are above zero.
        for (i in 1..10) {
            items.add(TableWeight("${i * 10}%", i / 10.0))
        }

        binding.cancelView.setOnClickListener {
            dismiss()
        }

        val adapter = WeightAdapter {
            // Only the fraction is passed back. The label exists only for display.
            callback?.onWeightSelected(scoreTable, it.weight)
            dismiss()
        }
        adapter.addAll(items, true)
        binding.recyclerView.adapter = adapter

    }

    interface Callback {
        fun onWeightSelected(scoreTable: ScoreTable?, weight: Double)
    }

    class WeightAdapter(val clickItem: (TableWeight) -> Unit) :
        BaseListAdapter<TableWeight, BindingViewHolder<ItemTextBinding>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemTextBinding> {
            return BindingViewHolder(parent, R.layout.item_text)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<ItemTextBinding>, position: Int) {
            val binding = holder.binding
            val table = getItems()[position]
            binding.text.text = table.name

            binding.root.setOnClickListener {
                clickItem.invoke(table)
            }
        }
    }

    /**
     * name is the text shown in the row, and weight is the matching fraction between 0.1 and 1.0.
     */
    data class TableWeight(val name: String, val weight: Double)

    companion object {
        private const val EXTRA_SCORE_TABLE = "EXTRA_SCORE_TABLE"
        /**
         * A null scoreTable writes no argument, so onWeightSelected then receives null.
         */
        fun newInstance(scoreTable: ScoreTable?) = InspectScoreTableWeightDialogFragment().apply {
            arguments = Bundle().apply {
                scoreTable?.let { putParcelable(EXTRA_SCORE_TABLE, it) }
            }
        }
    }
}
