/*
 * Stand-in for com.xwray:groupie (GroupAdapter), which no registry serves.
 * Written from the app's callers: a RecyclerView adapter over groups of rows; each row (Item)
 * makes and binds its own view holder, and groups that grow or shrink update the list.
 */
package com.xwray.groupie;

import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flattens its Groups into one RecyclerView list: a position is found by walking the groups and
 * subtracting each one's row count, a row's layout serves as its view type, and the last Item seen
 * with that layout makes the holder.
 */
public class GroupAdapter<VH extends ViewHolder> extends android.support.v7.widget.RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private final Map<Integer, Item> itemsByLayout = new HashMap<>();
    /**
     * Nothing in this stub changes this from 1, unlike Groupie's GroupAdapter, which offers
     * setSpanCount.
     */
    private int spanCount = 1;

    public void addAll(Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            groups.add(group);
            group.registerGroupDataObserver(this);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(start, count);
    }

    public int getSpanCount() {
        return spanCount;
    }

    /** Gives each row the columns its Item asks for. */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItem(position).getSpanSize(spanCount, position);
            }
        };
    }

    public Item getItem(int position) {
        for (Group group : groups) {
            if (position < group.getItemCount()) return group.getItem(position);
            position -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    private int positionOf(Group group) {
        int position = 0;
        for (Group g : groups) {
            if (g == group) return position;
            position += g.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        itemsByLayout.put(item.getLayout(), item);
        return item.getLayout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) itemsByLayout.get(viewType).createViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position) {
        getItem(position).bind(holder, position);
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int start = positionOf(group);
        if (start >= 0) notifyItemRangeInserted(start + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int start = positionOf(group);
        if (start >= 0) notifyItemRangeRemoved(start + positionStart, itemCount);
    }
}
