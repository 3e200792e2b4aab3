/*
 * Stand-in for eu.davidea:flexible-adapter (IExpandable), which no registry serves.
 * An item that shows its sub items below itself while expanded.
 */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public interface IExpandable<VH extends RecyclerView.ViewHolder, S extends IFlexible> extends IFlexible<VH> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** 0 for a top-level item, 1 for one inside a level-0 item, and so on. */
    int getExpansionLevel();

    List<S> getSubItems();
}
