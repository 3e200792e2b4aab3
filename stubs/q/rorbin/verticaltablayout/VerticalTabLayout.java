/*
 * Stand-in for q.rorbin:VerticalTabLayout (VerticalTabLayout), which no registry serves.
 * Written from the app's callers: a vertically scrolling column of tabs built from a TabAdapter;
 * tapping a tab selects it and tells the listeners (selected, or reselected when it already was).
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the library's own layout attributes, such as tab height, mode or indicator
     * colour and width, and draws no sliding selection indicator; the library's layout applies
     * those attributes and draws one.
     */
    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the tabs with one per adapter position; the first one is selected. */
    public void setTabAdapter(TabAdapter adapter) {
        container.removeAllViews();
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext()).setTitle(adapter.getTitle(i));
            tab.setOnClickListener(v -> setTabSelected(position));
            container.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            selectedPosition = 0;
            ((TabView) container.getChildAt(0)).setChecked(true);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabSelected(int position) {
        TabView tab = (TabView) container.getChildAt(position);
        if (tab == null) return;
        boolean reselected = position == selectedPosition;
        if (!reselected) {
            if (selectedPosition >= 0) ((TabView) container.getChildAt(selectedPosition)).setChecked(false);
            tab.setChecked(true);
            selectedPosition = position;
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (reselected) l.onTabReselected(tab, position);
            else l.onTabSelected(tab, position);
        }
    }
}
