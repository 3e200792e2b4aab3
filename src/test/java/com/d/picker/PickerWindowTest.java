/*
 * Tests PickerWindow on a four-level chain with one item per level, where each deeper level is
 * keyed by its parent item. Setup shows the window over a Robolectric activity and records the
 * listener's calls as strings. The tests drive the window only through the list's first row and
 * the level tabs.
 */
package com.d.picker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.d.picker.listener.PickerListener;
import com.d.picker.model.PickerData;
import com.d.picker.model.PickerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PickerWindowTest {
    private final PickerItem building = new PickerItem("1#楼", 1);
    private final PickerItem floor = new PickerItem("2层", 2);
    private final PickerItem room = new PickerItem("201", 3);
    private final PickerItem corner = new PickerItem("东侧", 4);
    private final List<String> events = new ArrayList<>();
    private PickerWindow window;
    private ListView list;

    /**
     * Builds the map for one level: the parent item mapped to an array holding its only child.
     */
    private static Map<PickerItem, PickerItem[]> level(PickerItem parent, PickerItem child) {
        Map<PickerItem, PickerItem[]> map = new HashMap<>();
        map.put(parent, new PickerItem[]{child});
        return map;
    }

    @Before
    public void showPicker() {
        PickerData data = new PickerData();
        data.setItems(new PickerItem[]{building});
        data.setSecondLevels(level(building, floor));
        data.setThirdLevels(level(floor, room));
        data.setFourthLevels(level(room, corner));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        window = new PickerWindow(activity, data);
        window.setListener(new PickerListener() {
            @Override
            public void onSelected(PickerData data) {
                // Each callback appends one line, so the list keeps the order of the calls.
                events.add("selected " + data.getSummary());
            }

            @Override
            public void onNextLevel(PickerData data) {
                events.add("next " + data.getLastSelected().getName());
            }
        });
        window.show(activity.getWindow().getDecorView());
        list = window.getContentView().findViewById(PickerIds.ViewIds.pickerList);
    }

    private String firstRow() {
        return ((PickerItem) list.getAdapter().getItem(0)).getName();
    }

    private void clickFirstRow() {
        // Clicks row 0 with no view and id 0, which sends the click to the list's item click
        // listener.
        list.performItemClick(null, 0, 0);
    }

    @Test
    public void eachPickLoadsTheNextLevelUntilTheLastOneEndsTheWalk() {
        assertEquals("1#楼", firstRow());
        clickFirstRow();
        assertEquals("2层", firstRow());
        clickFirstRow();
        assertEquals("201", firstRow());
        clickFirstRow();
        assertEquals("东侧", firstRow());
        clickFirstRow();

        // The three picks that had a deeper level each record a next call, and the last pick
        // records a single selected call whose summary joins all four picks with slashes.
        assertEquals("[next 1#楼, next 2层, next 201, selected 1#楼/2层/201/东侧]", events.toString());
    }

    @Test
    public void theFourthTabListsTheChildrenOfTheThirdPick() {
        clickFirstRow();
        clickFirstRow();
        clickFirstRow();
        // After three picks the first tab lists the top level again, and the fourth tab then lists
        // the child of the third pick.
        window.getContentView().findViewById(PickerIds.ViewIds.mTextFirst).performClick();
        assertEquals("1#楼", firstRow());

        window.getContentView().findViewById(PickerIds.ViewIds.mTextFourth).performClick();

        assertEquals("东侧", firstRow());
    }

    @Test
    public void aDeeperTabBeforeItsParentPickLeavesTheRowsAtTheirLevel() {
        // Tapping the second tab before any pick leaves the first level listed, so the click still
        // picks building and moves on to floor, recording one next call.
        window.getContentView().findViewById(PickerIds.ViewIds.mTextSecond).performClick();
        clickFirstRow();

        assertEquals("2层", firstRow());
        assertEquals("[next 1#楼]", events.toString());
    }
}
