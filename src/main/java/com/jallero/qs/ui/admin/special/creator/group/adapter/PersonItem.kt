/*
 * A selectable person row that shows the name, the post and a check box. The check box mirrors the
 * checked field, which is set at construction or by setChecked2. A click anywhere on the row does
 * not flip the box itself. It calls onCheckListener with the person and the bound position, and
 * the listener decides what happens.
 */
package com.jallero.qs.ui.admin.special.creator.group.adapter

import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import com.jallero.qs.R
import com.jallero.qs.data.db.basic.BasicPersonEntity

data class PersonItem(val person: BasicPersonEntity, private var checked: Boolean, val onCheckListener: (BasicPersonEntity, Int) -> Unit) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<PersonItem.PersonHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: PersonHolder, position: Int, payloads: MutableList<Any>?) {
        holder.nameView.text = person.realName
        holder.postView.text = person.post
        // The box only reflects the stored flag, which shows on screen again only after a rebind.
        holder.checkBox.isChecked = checked
        // The position is captured at bind time, so the callback gets the index this row had when
        // it was last bound.
        holder.itemView.setOnClickListener { onCheckListener(person, position) }
    }


    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): PersonHolder {
        return PersonHolder(view, adapter)
    }

    /**
     * Changes only the stored state, and the box shows it once the row is bound again.
     */
    fun setChecked2(check: Boolean) {
        this.checked = check
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_special_select_group_person
    }

    /**
     * Hash and equality use only person, replacing the data-class versions. Two items for the same
     * person are therefore equal whatever their check state or listener.
     */
    override fun hashCode(): Int {
        return person.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is PersonItem && person == other.person
    }

    class PersonHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<*>) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        val nameView: TextView = view.findViewById(R.id.name)
        val postView: TextView = view.findViewById(R.id.post)
        val checkBox: AppCompatCheckBox = view.findViewById(R.id.checkbox)
    }
}
