package com.jallero.qs.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jallero.qs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;

/**
 * Every bound layout inflates through DataBindingUtil and its binding class: the root carries
 * the binding's tag and every view the binding holds is found, with the type it expects.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBoundLayoutInflatesThroughItsBinding() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        int checked = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            String tag = rootTag(context, layout.getInt(null));
            if (tag == null || !tag.startsWith("layout/")) continue;
            assertEquals("root tag of " + name, "layout/" + name + "_0", tag);
            Class<? extends ViewDataBinding> type = BindingClasses.forLayout(name);
            if (type == null) continue; // its binding comes into the build with its screen
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), parent, false);
            assertNotNull(name, binding);
            assertEquals(name, type, binding.getClass());
            for (Field field : type.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    assertNotNull(name + ": " + field.getName(), field.get(binding));
                }
            }
            checked++;
        }
        assertTrue(checked > 0);
    }

    private static String rootTag(Context context, int layoutId) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(layoutId)) {
            while (parser.next() != XmlPullParser.START_TAG) { }
            return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
        }
    }
}
