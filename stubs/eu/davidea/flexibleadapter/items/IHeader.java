/*
 * Stand-in for eu.davidea:flexible-adapter (IHeader), which no registry serves.
 * A header item: with sticky headers on, the header of the top row stays drawn at the top.
 */
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public interface IHeader<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
}
