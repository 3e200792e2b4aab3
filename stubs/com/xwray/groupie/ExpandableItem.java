/*
 * Stand-in for com.xwray:groupie (ExpandableItem), which no registry serves.
 * The parent row of an ExpandableGroup; it is handed the group so it can toggle it.
 */
package com.xwray.groupie;

public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
