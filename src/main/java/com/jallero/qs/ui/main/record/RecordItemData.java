/*
 * Plain holder for an image, a name and a click action. None of the fields is initialized, so all
 * start as null.
 */
package com.jallero.qs.ui.main.record;

import android.databinding.ObservableField;

public class RecordItemData {

    public ObservableField<String> image;
    public ObservableField<String> name;

    public com.jallero.listener.GuardedAction clickCommand;
}
