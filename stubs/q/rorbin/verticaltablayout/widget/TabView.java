/*
 * Stand-in for q.rorbin:VerticalTabLayout (TabView), which no registry serves.
 * One tab of the vertical tab strip: its title text, highlighted while selected.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView implements ITabView {
    private TabTitle title;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setChecked(false);
    }

    public TabView setTitle(TabTitle title) {
        this.title = title;
        setText(title.getContent());
        return this;
    }

    public TabTitle getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        // The colours here are fixed; the library's tab takes its selected and normal text colours
        // from the TabTitle.
        setTextColor(checked ? 0xFF2196F3 : 0xFF757575);
        setBackgroundColor(checked ? Color.WHITE : Color.TRANSPARENT);
    }
}
