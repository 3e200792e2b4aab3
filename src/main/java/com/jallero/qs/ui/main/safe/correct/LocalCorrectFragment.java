/*
 * Displays the corrections stored on the device. The viewModel field is filled by component
 * injection in initViews. onCreateView hands that object to the inflated binding and onDestroy
 * disposes it, so both assume injection has already run.
 */
package com.jallero.qs.ui.main.safe.correct;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallero.qs.R;
import com.jallero.qs.databinding.LocalCorrectBinding;
import com.jallero.qs.ui.base.BaseFragment;

/**
 * Tab of the corrections waiting for upload.
 */
public class LocalCorrectFragment extends BaseFragment {

    LocalCorrectViewModel viewModel;

    public static LocalCorrectFragment newInstance() {
        return new LocalCorrectFragment();
    }

    @Override
    public void initViews() {
        buildComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the database subscription so that a late result no longer updates the list.
        viewModel.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LocalCorrectBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_local_correct, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
