package com.jallero.qs.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jallero.qs.QCApplication;
import com.jallero.qs.di.app.FragmentModule;
import com.jallero.qs.di.component.AppComponent;
import com.jallero.qs.di.component.DaggerActivityComponent;
import com.jallero.qs.di.component.FragmentInjector;

/**
 * Base for fragments. Subclasses build their views in initViews, which runs right after the
 * superclass call in b.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void initViews();

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        initViews();
    }

    /**
     * Uses getActivity(), so call this only while the fragment is attached.
     */
    protected FragmentInjector buildComponent() {
        AppComponent appComponent = ((QCApplication) getActivity().getApplication()).getAppComponent();
        return DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(createModule())
                .build();
    }

    private FragmentModule createModule() {
        return new FragmentModule(this);
    }
}
