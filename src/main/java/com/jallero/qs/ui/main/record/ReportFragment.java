/*
 * Shows the report menu list in a fragment bound to a ReportListViewModel. initViews injects the
 * view model and onCreateView binds it to the inflated layout. onViewCreated requests a network
 * load and adds a row divider, and onDestroy disposes the view model. The view model has to be set
 * before onCreateView binds it.
 */
package com.jallero.qs.ui.main.record;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallero.qs.R;
import com.jallero.qs.databinding.FragmentReportBinding;
import com.jallero.qs.ui.base.BaseFragment;

/**
 * Data Report Display Page
 */
public class ReportFragment extends BaseFragment {


    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    ReportListViewModel viewModel;
    private FragmentReportBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentReportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks for a network load even though the view model's constructor already issued one. Its
        // networkLoaded flag keeps a later cached response from overwriting the result.
        viewModel.loadReport(false);
        RecyclerView recyclerView = binding.recyclerView;
        // The divider is added only when getContext() is non-null. Without the custom drawable, the
        // decoration keeps its default divider.
        if (getContext() != null) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.divide_left_padding);
            if (drawable != null) {
                itemDecoration.setDrawable(drawable);
            }
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy so that pending report requests are cancelled and the view
        // model drops its activity reference.
        viewModel.dispose();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // Fills viewModel through the component. Both onCreateView and onViewCreated dereference
        // it.
        buildComponent().inject(this);
    }
}
