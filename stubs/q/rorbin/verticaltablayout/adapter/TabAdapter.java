/*
 * Stand-in for q.rorbin:VerticalTabLayout (TabAdapter), which no registry serves.
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabTitle getTitle(int position);
}
