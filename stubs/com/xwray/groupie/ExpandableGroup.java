/*
 * Stand-in for com.xwray:groupie (ExpandableGroup), which no registry serves.
 * A parent row followed, while expanded, by the rows of its child groups.
 */
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup implements Group, GroupDataObserver {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean expanded;
    private GroupDataObserver observer;

    public ExpandableGroup(Group expandableItem) {
        parent = expandableItem;
        if (expandableItem instanceof ExpandableItem) ((ExpandableItem) expandableItem).setExpandableGroup(this);
    }

    public void add(Group group) {
        int start = getItemCount();
        children.add(group);
        group.registerGroupDataObserver(this);
        if (expanded && observer != null) observer.onItemRangeInserted(this, start, group.getItemCount());
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onToggleExpanded() {
        int childRows = childRowCount();
        expanded = !expanded;
        if (observer == null || childRows == 0) return;
        if (expanded) observer.onItemRangeInserted(this, parent.getItemCount(), childRows);
        else observer.onItemRangeRemoved(this, parent.getItemCount(), childRows);
    }

    private int childRowCount() {
        int count = 0;
        for (Group g : children) count += g.getItemCount();
        return count;
    }

    @Override
    public int getItemCount() {
        return parent.getItemCount() + (expanded ? childRowCount() : 0);
    }

    @Override
    public Item getItem(int position) {
        if (position < parent.getItemCount()) return parent.getItem(position);
        position -= parent.getItemCount();
        for (Group g : children) {
            if (position < g.getItemCount()) return g.getItem(position);
            position -= g.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        // Only one observer is kept in this stub, and a later call replaces the earlier one,
        // unlike Groupie, whose nested groups keep every registered observer in a list.
        this.observer = observer;
    }

    private int offsetOf(Group child) {
        int offset = parent.getItemCount();
        for (Group g : children) {
            if (g == child) return offset;
            offset += g.getItemCount();
        }
        return offset;
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        if (expanded && observer != null) observer.onItemRangeInserted(this, offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        if (expanded && observer != null) observer.onItemRangeRemoved(this, offsetOf(group) + positionStart, itemCount);
    }
}
