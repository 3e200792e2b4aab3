package com.jallero.qs.ui.admin.project;

import android.binding.n;
import android.databinding.ObservableField;

import com.jallero.listener.GuardedAction;

/**
 * Bindable project fields. Each ObservableField notifies bound views when set, and every field
 * starts out null.
 */
public class ProjectViewModel {
    public ObservableField<Integer> type;
    public ObservableField<String> projectName;
    public ObservableField<String> projectCode;
    public ObservableField<Boolean> enabled;
    public ObservableField<Boolean> visible;
    public GuardedAction startDate;
    public GuardedAction endDate;
    public me.a.a.f_2<ProjectViewModel> itemBinding;
    public n<ProjectViewModel> itemList;
}
