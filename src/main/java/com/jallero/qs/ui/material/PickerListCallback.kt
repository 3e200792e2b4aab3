/*
 * Ties an ObservableList of PickerItem to a ProjectPickerAdapter. Each kind of change, whether the
 * whole list, a changed, moved, inserted or removed range, triggers a full notifyDataSetChanged,
 * ignoring positions and counts, so the list redraws completely without per-item animations. It
 * must be registered on the same list the adapter shows.
 */
package com.jallero.qs.ui.material

import android.databinding.ObservableList
import com.d.picker.model.PickerItem

class PickerListCallback(val adapter: ProjectPickerAdapter) : ObservableList.OnListChangedCallback<ObservableList<PickerItem>>() {
    override fun onChanged(sender: ObservableList<PickerItem>?) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(sender: ObservableList<PickerItem>?, positionStart: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeMoved(sender: ObservableList<PickerItem>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()

    }

    override fun onItemRangeInserted(sender: ObservableList<PickerItem>?, positionStart: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()

    }

    override fun onItemRangeRemoved(sender: ObservableList<PickerItem>?, positionStart: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }
}
