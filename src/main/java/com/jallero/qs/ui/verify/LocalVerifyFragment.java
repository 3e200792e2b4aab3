/*
 * Binds the injected VerifyUploadListViewModel to the fragment_local_verify layout and disposes it
 * in onDestroy. The view model loads its own rows when it is constructed, so the fragment triggers
 * no loading itself.
 */
package com.jallero.qs.ui.verify;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallero.qs.databinding.FragmentLocalVerifyBinding;
import com.jallero.qs.ui.base.BaseFragment;

/**
 * 本地待上传的检查记录列表
 */
public class LocalVerifyFragment extends BaseFragment {

    VerifyUploadListViewModel presenter;

    /**
     * Returns a fresh instance with no arguments. presenter stays null until initViews runs.
     */
    public static LocalVerifyFragment createModule() {
        return new LocalVerifyFragment();
    }


    @Override
    public void initViews() {
        // Fills presenter through the component. onCreateView binds presenter, so it must be set
        // before then.
        buildComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and stops the view model's database subscription if it is
        // still pending.
        presenter.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLocalVerifyBinding mFragmentLocalVerifyBinding = (FragmentLocalVerifyBinding) DataBindingUtil.inflate(inflater, com.jallero.qs.R.layout.fragment_local_verify, container, false);
        mFragmentLocalVerifyBinding.setViewModel(presenter);
        return mFragmentLocalVerifyBinding.getRoot();
    }

}
