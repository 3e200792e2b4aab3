/*
 * Base for fragments that runs subclass setup on creation and can build an injection component
 * from the application's shared component and a module wrapping this fragment.
 */
package com.jallero.qs.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jallero.qs.QCApplication;
import com.jallero.qs.di.app.FragmentModule;
import com.jallero.qs.di.component.AppComponent;
import com.jallero.qs.di.component.DaggerActivityComponent;
import com.jallero.qs.di.component.ActivityInjector2;

/**
 * Base for fragments. Subclasses build their views in initViews, which runs right after the
 * superclass call in onCreate.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the fragment's view exists, so initViews cannot reach views made in
        // onCreateView.
        initViews();
    }

    protected ActivityInjector2 buildComponent() {
        // getActivity() must be non-null here, so call this only while the fragment is attached.
        AppComponent appComponent = ((QCApplication) getActivity().getApplication()).getAppComponent();
        return DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(createModule())
                .build();
    }

    private FragmentModule createModule() {
        return new FragmentModule(this);
    }
}
