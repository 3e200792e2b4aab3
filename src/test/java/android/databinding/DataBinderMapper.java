package android.databinding;

import android.view.View;

import com.jallero.qs.databinding.BindingClasses;

import org.robolectric.RuntimeEnvironment;

/**
 * Test copy of the mapper that DataBindingUtil loads, standing in for the app's own mapper
 * (src/pending/java/android/databinding/DataBinderMapper.java) while that one waits for every
 * binding it names. It binds a layout through whichever binding class in the build checks the
 * layout's root tag. Delete this file when the app's mapper moves into src/main/java.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    static {
        try {
            if (new java.util.HashSet<>(java.util.Collections.list(DataBinderMapper.class.getClassLoader()
                    .getResources("android/databinding/DataBinderMapper.class"))).size() > 1) {
                throw new IllegalStateException("The app's DataBinderMapper is in the build: delete the test copy");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        try {
            Class<?> binding = BindingClasses.forLayout(view.getResources().getResourceEntryName(layoutId));
            if (binding == null) return null;
            return (ViewDataBinding) binding.getMethod("bind", View.class, DataBindingComponent.class)
                    .invoke(null, view, bindingComponent);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
        android.content.Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(tag.substring(7, tag.length() - 2), "layout", context.getPackageName());
    }

    String convertBrIdToString(int id) {
        String[] names = {"_all", "item", "viewModel"};
        return id >= 0 && id < names.length ? names[id] : null;
    }
}
