/*
 * Resolves six table color resources into a list of color ints in a fixed order.
 */
package com.jallero.qs.common;

import android.content.Context;

import com.jallero.qs.R;

import java.util.ArrayList;
import java.util.List;

public class TableColors {
    /**
     * A new list is built on each call, with tableColor1 at index 0 through tableColor6 at index
     * 5, resolved against the given context's resources.
     */
    public static List<Integer> getTableColors(Context context) {
        List<Integer> list = new ArrayList<>();
        list.add(context.getResources().getColor(R.color.tableColor1));
        list.add(context.getResources().getColor(R.color.tableColor2));
        list.add(context.getResources().getColor(R.color.tableColor3));
        list.add(context.getResources().getColor(R.color.tableColor4));
        list.add(context.getResources().getColor(R.color.tableColor5));
        list.add(context.getResources().getColor(R.color.tableColor6));
        return list;
    }
}
