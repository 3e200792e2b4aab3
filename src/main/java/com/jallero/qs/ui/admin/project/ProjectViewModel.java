/*
 * Plain data-binding holder for one project, where itemBinding and itemList describe a nested list
 * of entries of the same type. No field is initialised here, so each stays null until assigned.
 */
package com.jallero.qs.ui.admin.project;

import android.databinding.ObservableList;
import android.databinding.ObservableField;

import com.jallero.listener.GuardedAction;

public class ProjectViewModel {
    public ObservableField<Integer> type;
    public ObservableField<String> projectName;
    public ObservableField<String> projectCode;
    public ObservableField<Boolean> enabled;
    public ObservableField<Boolean> visible;
    public GuardedAction startDate;
    public GuardedAction endDate;
    public me.tatarka.bindingcollectionadapter2.OnItemBind<ProjectViewModel> itemBinding;
    public ObservableList<ProjectViewModel> itemList;
}
