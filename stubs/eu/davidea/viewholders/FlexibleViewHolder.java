/*
 * Stand-in for eu.davidea:flexible-adapter (FlexibleViewHolder), which no registry serves.
 */
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Keeps only the adapter, which subclasses use to expand and collapse rows.
 */
public class FlexibleViewHolder extends RecyclerView.ViewHolder {
    protected final FlexibleAdapter<?> mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter<?> adapter) {
        super(view);
        mAdapter = adapter;
    }
}
