/*
 * Stand-in for com.xwray:groupie (Group), which no registry serves.
 * One or more rows of a GroupAdapter.
 */
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    /** The observer told when rows of this group appear or disappear. */
    void registerGroupDataObserver(GroupDataObserver observer);
}
