/*
 * Stand-in for eu.davidea:flexible-adapter (IFlexible), which no registry serves
 * (Maven Central has only an AndroidX build of it).
 * An item of a FlexibleAdapter: its layout, how its view holder is made and bound.
 */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public interface IFlexible<VH extends RecyclerView.ViewHolder> {
    /** The item's layout; it is also the item's view type. */
    int getLayoutRes();

    VH createViewHolder(View view, FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>> adapter);

    void bindViewHolder(FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>> adapter, VH holder, int position, List<Object> payloads);

    /** Whether the item can be selected; items are selectable unless they say otherwise. */
    boolean isSelectable();
}
