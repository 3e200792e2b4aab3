/*
 * Stand-in for com.xwray:groupie (GroupDataObserver), which no registry serves.
 */
package com.xwray.groupie;

public interface GroupDataObserver {
    /** positionStart is relative to the group's first row. */
    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);
}
