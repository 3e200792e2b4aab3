/*
 * Stand-in for eu.davidea:flexible-adapter (ExpandableViewHolder), which no registry serves.
 * The holder of an expandable item: toggleExpansion opens or closes the item's sub items.
 */
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ExpandableViewHolder extends FlexibleViewHolder {

    /** stickyHeader: the holder may also be drawn as the sticky header (see FlexibleAdapter.setStickyHeaders). */
    public ExpandableViewHolder(View view, FlexibleAdapter<?> adapter, boolean stickyHeader) {
        super(view, adapter);
    }

    public void toggleExpansion() {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (mAdapter.isExpanded(position)) collapseView(position);
        else expandView(position);
    }

    protected void expandView(int position) {
        mAdapter.expand(position);
    }

    protected void collapseView(int position) {
        mAdapter.collapse(position);
    }
}
