/*
 * Stand-in for com.xwray:groupie-databinding (ViewHolder), which no registry serves.
 * A row holder that keeps the row's data binding.
 */
package com.xwray.groupie.databinding;

import android.databinding.ViewDataBinding;

public class ViewHolder<T extends ViewDataBinding> extends com.xwray.groupie.ViewHolder {
    public final T binding;

    public ViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
