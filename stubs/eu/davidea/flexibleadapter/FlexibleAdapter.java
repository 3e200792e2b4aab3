/*
 * Stand-in for eu.davidea:flexible-adapter (FlexibleAdapter), which no registry serves
 * (Maven Central has only an AndroidX build of it).
 * Written from the app's callers: a RecyclerView adapter over IFlexible items, where each item
 * makes and binds its own view holder and IExpandable items show their sub items while expanded.
 */
package eu.davidea.flexibleadapter;

import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

@SuppressWarnings({"unchecked", "rawtypes"})
public class FlexibleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items = new ArrayList<>();
    private final List<IFlexible> shown = new ArrayList<>();
    private final Map<Integer, IFlexible> itemsByLayout = new HashMap<>();
    private boolean autoCollapseOnExpand;
    private boolean autoScrollOnExpand;
    private boolean stickyHeaders;
    private int minCollapsibleLevel;
    private RecyclerView recyclerView;
    private final StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration();

    /** listeners: the app registers none of the library's listener interfaces, so it is not read. */
    public FlexibleAdapter(@Nullable List<T> items, @Nullable Object listeners) {
        if (items != null) this.items.addAll(items);
        rebuild();
    }

    public void updateDataSet(@Nullable List<T> items) {
        updateDataSet(items, false);
    }

    /** Replaces every item; animate is accepted for the call shape, the list is redrawn at once. */
    public void updateDataSet(@Nullable List<T> items, boolean animate) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        rebuild();
        notifyDataSetChanged();
    }

    /** The item shown at position, or null. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < shown.size() ? (T) shown.get(position) : null;
    }

    /** Shows headers from the start; top-level header items are always shown here, so there is nothing to hide. */
    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean display) {
        return this;
    }

    /** When an item expands, the other expanded items at or above the minimum collapsible level collapse. */
    public FlexibleAdapter<T> setAutoCollapseOnExpand(boolean collapse) {
        autoCollapseOnExpand = collapse;
        return this;
    }

    /** When an item expands, the list scrolls so that its last sub item is visible. */
    public FlexibleAdapter<T> setAutoScrollOnExpand(boolean scroll) {
        autoScrollOnExpand = scroll;
        return this;
    }

    /** Keeps the header of the top row drawn at the top of the list. */
    public FlexibleAdapter<T> setStickyHeaders(boolean sticky) {
        stickyHeaders = sticky;
        if (recyclerView != null) recyclerView.invalidate();
        return this;
    }

    public FlexibleAdapter<T> setMinCollapsibleLevel(int level) {
        minCollapsibleLevel = level;
        return this;
    }

    /** Shows the sub items of every item that is marked expanded. */
    public FlexibleAdapter<T> expandItemsAtStartUp() {
        rebuild();
        notifyDataSetChanged();
        return this;
    }

    private void rebuild() {
        shown.clear();
        for (T item : items) addShown((IFlexible) item, shown);
        for (IFlexible item : shown) itemsByLayout.put(item.getLayoutRes(), item);
    }

    private static void addShown(IFlexible item, List<IFlexible> into) {
        into.add(item);
        if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
            for (Object sub : ((IExpandable) item).getSubItems()) addShown((IFlexible) sub, into);
        }
    }

    public boolean isExpanded(int position) {
        IFlexible item = position >= 0 && position < shown.size() ? shown.get(position) : null;
        return item instanceof IExpandable && ((IExpandable) item).isExpanded();
    }

    /** Shows the sub items of the expandable item at position; returns how many rows were added. */
    public int expand(int position) {
        if (position < 0 || position >= shown.size() || !(shown.get(position) instanceof IExpandable) || isExpanded(position)) return 0;
        IExpandable item = (IExpandable) shown.get(position);
        if (autoCollapseOnExpand) {
            for (int i = shown.size() - 1; i >= 0; i--) {
                IFlexible other = shown.get(i);
                if (other != item && other instanceof IExpandable && ((IExpandable) other).isExpanded()
                        && ((IExpandable) other).getExpansionLevel() >= minCollapsibleLevel
                        && ((IExpandable) other).getExpansionLevel() == item.getExpansionLevel()) {
                    collapse(i);
                }
            }
            position = shown.indexOf(item);
        }
        item.setExpanded(true);
        List<IFlexible> added = new ArrayList<>();
        for (Object sub : item.getSubItems()) addShown((IFlexible) sub, added);
        shown.addAll(position + 1, added);
        for (IFlexible sub : added) itemsByLayout.put(sub.getLayoutRes(), sub);
        notifyItemRangeInserted(position + 1, added.size());
        if (autoScrollOnExpand && recyclerView != null && !added.isEmpty()) {
            recyclerView.smoothScrollToPosition(position + added.size());
        }
        return added.size();
    }

    /** Hides the sub items of the expandable item at position; returns how many rows were removed. */
    public int collapse(int position) {
        if (!isExpanded(position)) return 0;
        IExpandable item = (IExpandable) shown.get(position);
        List<IFlexible> below = new ArrayList<>();
        addShown(item, below);
        int count = below.size() - 1;
        item.setExpanded(false);
        shown.subList(position + 1, position + 1 + count).clear();
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return itemsByLayout.get(viewType).createViewHolder(view, (FlexibleAdapter) this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        shown.get(position).bindViewHolder((FlexibleAdapter) this, holder, position, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addItemDecoration(stickyHeaderDecoration);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(stickyHeaderDecoration);
        this.recyclerView = null;
    }

    /** Draws the header of the first visible row over the top of the list while sticky headers are on. */
    private class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        private RecyclerView.ViewHolder holder;

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            if (!stickyHeaders || parent.getChildCount() == 0) return;
            View first = parent.getChildAt(0);
            int position = parent.getChildAdapterPosition(first);
            if (position == RecyclerView.NO_POSITION || (position == 0 && first.getTop() >= 0)) return;
            int header = position;
            while (header >= 0 && !(shown.get(header) instanceof IHeader)) header--;
            if (header < 0) return;
            int viewType = getItemViewType(header);
            if (holder == null || holder.getItemViewType() != viewType) holder = createViewHolder(parent, viewType);
            onBindViewHolder(holder, header);
            View view = holder.itemView;
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            int offset = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View next = parent.getChildAt(i);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && shown.get(nextPosition) instanceof IHeader) {
                    offset = Math.min(0, next.getTop() - view.getMeasuredHeight());
                    break;
                }
            }
            canvas.save();
            canvas.translate(0, offset);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
