/*
 * Shows an array of strings as a list in a dialog and reports the tapped position. newInstance()
 * puts the strings in the arguments bundle and keeps the listener in a plain field. onCreateView()
 * inflates the binding, and onViewCreated() reads the strings back and installs an ItemAdapter. A
 * row click dismisses the dialog and then passes the row's position to the ChooseListener.
 */
package com.jallero.qs.ui.base

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallero.qs.R
import com.jallero.qs.databinding.ChooseDialogBinding
import com.jallero.qs.databinding.ItemChooseDialogBinding

class ChooseDialogFragment : android.support.v4.app.DialogFragment() {

    /**
     * Set in onCreateView(); reading it before then throws.
     */
    lateinit var binding: ChooseDialogBinding

    private var listener: ChooseListener? = null

    companion object {
        fun newInstance(items: Array<String>, listener: ChooseListener?): ChooseDialogFragment {
            val fragment = ChooseDialogFragment()
            fragment.listener = listener
            fragment.arguments = (Bundle().apply {
                // onViewCreated() reads the array back under this same key, so the two strings
                // must match.
                putStringArray("ChooseDialogFragment.items", items)
            })
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChooseDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = arguments?.getStringArray("ChooseDialogFragment.items")
        // If the arguments hold no array, no adapter is set and the list stays empty.
        if (items != null) {
            binding.recyclerView.adapter = ItemAdapter(items, object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    // dismiss() is called before the listener hears which position was chosen.
                    dismiss()
                    listener?.onChoose(position)
                }
            })
        }
    }

    interface ChooseListener {
        fun onChoose(position: Int)
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    class ItemAdapter(private val items: Array<String>?, val listener: ItemClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createItemHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because createItemHolder() is the only source of holders for this
            // adapter.
            bindItem(holder as BindingViewHolder<ItemChooseDialogBinding>, position)
        }

        /**
         * A null array gives zero rows.
         */
        override fun getItemCount(): Int = items?.size ?: 0

        fun createItemHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemChooseDialogBinding> {
            return BindingViewHolder(parent, R.layout.item_choose_dialog)
        }

        /**
         * The click listener captures the position at bind time, and that index into items is what
         * ChooseListener receives.
         */
        fun bindItem(holder: BindingViewHolder<ItemChooseDialogBinding>, position: Int) {
            holder.binding.setText(items?.get(position))
            holder.binding.root.setOnClickListener {
                listener?.onItemClick(position)
            }
        }

    }

}
