/*
 * Supplies the picker's list rows from a PickerItem array, in single- or multi-select form.
 * PickerWindow calls updateItems to swap in another level and set the mode. In multi-select mode a
 * row tap toggles its checkbox, which writes the state into the item.
 */
package com.d.picker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.d.picker.PickerIds;
import com.d.picker.model.PickerItem;

/** 选择器适配器 */
public class PickerAdapter extends BaseAdapter {
	/** 列表展示数据 */
	private PickerItem[] items;
	/** Context */
	private Context context;
	/** 是否多选 */
	private boolean multiSelect;

	public PickerAdapter(Context context, PickerItem[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 初始化列表视图 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 复用视图
		if (convertView == null) {
			convertView = View.inflate(context, PickerIds.LayoutIds.data_textview, null);
		}
		TextView textView = (TextView) convertView.findViewById(PickerIds.ViewIds.data_text);
		final CheckBox checkBox = (CheckBox) convertView.findViewById(PickerIds.ViewIds.check_box);
		final PickerItem item = items[position];
		textView.setText(item.getName()); // 视图将数据展示出来
		/* 多选 */
		if (multiSelect) {
			checkBox.setVisibility(View.VISIBLE);
			// 设置选中状态
			checkBox.setOnCheckedChangeListener(null);
			checkBox.setChecked(item.isChecked());
			// The checkbox itself ignores taps; the row click toggles it, and the change listener
			// then stores the state in the item.
			checkBox.setClickable(false);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					checkBox.setChecked(!checkBox.isChecked());
				}
			});
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					item.setChecked(isChecked);
				}
			});

		} else { /* 单选 */
			/* 非多选 */
			checkBox.setVisibility(View.GONE);
			// Removing the row's click handler and making it non-clickable lets taps reach the
			// list's item click listener again.
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
		}

		return convertView;
	}

	/**
	 * 更新当前列表项目
	 * 
	 * @param data
	 * @param isMutliSelect
	 */
	public void updateItems(PickerItem[] data, boolean isMutliSelect) {
		// A null or empty array keeps the current rows, but the mode is still changed and the list
		// refreshed.
		if (data != null && data.length > 0) {
			items = data;
		}
		this.multiSelect = isMutliSelect;
		this.notifyDataSetChanged();
	}
}
