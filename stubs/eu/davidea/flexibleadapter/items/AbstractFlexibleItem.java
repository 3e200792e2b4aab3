/*
 * Stand-in for eu.davidea:flexible-adapter (AbstractFlexibleItem), which no registry serves.
 */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {
    @Override
    public boolean isSelectable() {
        return true;
    }
}
