/*
 * Shows a bottom popup that leads the user through up to four nested lists held in a PickerData,
 * dimming the activity while it is open. show() loads the current level's list. An item click
 * stores the choice for that level and, through LevelLoader, swaps in that item's children or
 * reports the path as finished. The four radio buttons show the chosen names and jump back to a
 * level. The fields level and items, with the data's selections, are the state all click handlers
 * share, and they must stay in step with the adapter's rows.
 */
package com.d.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.d.picker.PickerIds.AnimStyles;
import com.d.picker.PickerIds.LayoutIds;
import com.d.picker.PickerIds.ViewIds;
import com.d.picker.adapter.PickerAdapter;
import com.d.picker.listener.PickerListener;
import com.d.picker.model.PickerData;
import com.d.picker.model.PickerItem;

import java.util.Map;

public class PickerWindow extends PopupWindow implements View.OnClickListener {
	private Activity activity;
	private View contentView;
	private TextView titleView, emptyHint;
	private TextView confirmButton;
	private RadioButton firstRadio, secondRadio, thirdRadio, fourthRadio;
	private RadioGroup radioGroup;
	/**
	 * Current depth, 1 to 4; it picks which data setter and which next-level map an item click
	 * uses, and it is reset to 1 on dismiss.
	 */
	private int level = 1;
	private ListView listView;
	private PickerItem[] items;
	private PickerData data;
	private PickerAdapter adapter;
	private PickerListener listener;
	private int height;

	public PickerWindow(Activity activity, PickerData data) {
		super(activity);
		this.activity = activity;
		this.data = data;
		this.height = data.getHeight();
		// Zero means no height was given, so half the screen is used: on a 1920-pixel-tall display
		// the popup is 960 pixels high.
		if (this.height == 0) {
			this.height = getScreenHeight(activity) / 2; // 默认值为整个屏幕的一半
		}
		// initView must run after height is set, since it passes height to setHeight, and before
		// bindViews, which looks up views in the contentView inflated there.
		initView();
		bindViews();
	}

	public void setListener(PickerListener listener) {
		this.listener = listener;
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(LayoutIds.picker_view, null);
		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(height);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(AnimStyles.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 关闭时重置为第一级并恢复窗口透明度
		this.setOnDismissListener(new OnDismissListener() {

			// Undoes show(): restores the activity window alpha that show lowered to 0.7 and puts
			// the picker back on the first level, while the data's stored selections stay.
			@Override
			public void onDismiss() {
				firstRadio.setChecked(true);
				level = 1;
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1.0f;
				activity.getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * 显示确定按钮
	 */
	public void showConfirm() {
		confirmButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏确定按钮
	 */
	public void hideConfirm() {
		confirmButton.setVisibility(View.GONE);
	}

	/* 关联视图 */
	private void bindViews() {
		titleView = (TextView) contentView.findViewById(ViewIds.pickerTitleName);
		confirmButton = (TextView) contentView.findViewById(ViewIds.pickerConfirm);
		radioGroup = (RadioGroup) contentView.findViewById(ViewIds.groupSelect);
		firstRadio = (RadioButton) contentView.findViewById(ViewIds.mTextFirst);
		secondRadio = (RadioButton) contentView.findViewById(ViewIds.mTextSecond);
		thirdRadio = (RadioButton) contentView.findViewById(ViewIds.mTextThird);
		fourthRadio = (RadioButton) contentView.findViewById(ViewIds.mTextFourth);
		listView = (ListView) contentView.findViewById(ViewIds.pickerList);
		emptyHint = (TextView) contentView.findViewById(ViewIds.empty_data_hints);
		// The list shows this view whenever the adapter reports zero rows, which PickerAdapter
		// does for a null array.
		listView.setEmptyView(contentView.findViewById(ViewIds.picker_list_empty_data));
		firstRadio.setOnClickListener(this);
		secondRadio.setOnClickListener(this);
		thirdRadio.setOnClickListener(this);
		fourthRadio.setOnClickListener(this);

		confirmButton.setOnClickListener(this);
		// 标题
		if (!TextUtils.isEmpty(data.getTitle())) {
			titleView.setText(data.getTitle());
		}
	}

	/**
	 * 显示一个PickerWindow
	 * 
	 * @param parent
	 */
	public void show(View parent) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.7f;
		activity.getWindow().setAttributes(lp);
		populateList();
		this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 填充第一级
	 */
	private void populateList() {
		// 第一级
		items = data.getLevelItems(level, null);
		// A new adapter is built on every show, starting in single-select mode with the current
		// level's items.
		adapter = new PickerAdapter(activity, items);
		listView.setAdapter(adapter);
		if (items == null) {
			emptyHint.setVisibility(View.VISIBLE);
		} else {
			emptyHint.setVisibility(View.GONE);
		}
		// Restores the radio labels from earlier selections, stopping at the first level with
		// none, so reopening the popup shows the path chosen before.
		if (data.getFirstSelected() != null) {
			firstRadio.setText(data.getFirstSelected().getName());
			if (data.getSecondSelected() != null) {
				secondRadio.setText(data.getSecondSelected().getName());
				if (data.getThirdSelected() != null) {
					thirdRadio.setText(data.getThirdSelected().getName());
					if (data.getFourthSelected() != null) {
						fourthRadio.setText(data.getFourthSelected().getName());
					}
				}
			}
			// 设置第一项为默认的选中项
			firstRadio.setChecked(true);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (items == null) {
					return;
				}
				PickerItem item = items[position];
				// Clears selections deeper than the current level and relabels all four radios
				// from the data, so choosing again at level 2, for example, blanks the third and
				// fourth labels.
				data.resetFrom(level);
				firstRadio.setText(data.getFirstSelected() == null ? "" : data.getFirstSelected().toString());
				secondRadio.setText(data.getSecondSelected() == null ? "" : data.getSecondSelected().toString());
				thirdRadio.setText(data.getThirdSelected() == null ? "" : data.getThirdSelected().toString());
				fourthRadio.setText(data.getFourthSelected() == null ? "" : data.getFourthSelected().toString());
				/* 第一级被选择 */
				if (level == 1) {
					data.setFirstSelected(item);
					firstRadio.setText(item.getName());
					// The tag is what onClick reads to reopen the next level for this item.
					firstRadio.setTag(item);
					radioGroup.check(firstRadio.getId());
					new LevelLoader(item, data.getSecondLevels()).loadNext();
				} else if (level == 2) { // 第二级被选择
					data.setSecondSelected(item);
					secondRadio.setText(item.getName());
					secondRadio.setTag(item);
					radioGroup.check(secondRadio.getId());
					new LevelLoader(item, data.getThirdLevels()).loadNext();
				} else if (level == 3) { // 第三级被选择
					data.setThirdSelected(item);
					thirdRadio.setText(item.getName());
					thirdRadio.setTag(item);
					radioGroup.check(thirdRadio.getId());
					new LevelLoader(item, data.getFourthLevels()).loadNext();
				} else if (level == 4) { // 第四级被选择
					// Level 4 is the last, so the choice is reported directly instead of loading
					// another list.
					data.setFourthSelected(item);
					fourthRadio.setText(item.getName());
					radioGroup.check(fourthRadio.getId());
					if (listener != null) {
						listener.onSelected(data);
					}
				}
			}
		});
	}

	/**
	 * Advances from the item just picked to its children, or reports the selection as complete
	 * when there are none.
	 */
	private class LevelLoader {
		private PickerItem item;
		private Map<PickerItem, PickerItem[]> levels;

		public LevelLoader(PickerItem item, Map<PickerItem, PickerItem[]> levels) {
			this.item = item;
			this.levels = levels;
		}

		public void loadNext() {
			// 没有下级数据时直接结束选择
			if (levels.isEmpty()) {
				if (listener != null) {
					listener.onSelected(data);
				}
				return;
			}
			// level still holds the depth of the picked item here, so level + 1 looks up its
			// children; level is only incremented after the list is swapped.
			PickerItem[] executeItems = data.getLevelItems(level + 1, item);
			if (executeItems == null || executeItems.length <= 0) {
				if (listener != null) {
					listener.onSelected(data);
				}
				return;
			}
			items = executeItems;
			// The parent's expandable flag turns on checkboxes for its children's rows.
			adapter.updateItems(items, item.isExpandable());
			level++;
			if (listener != null) {
				listener.onNextLevel(data);
			}
		}
	}

	/** 响应按钮 */
	@Override
	public void onClick(View v) {
		int i = v.getId();
		/* 第一级按钮响应 */
		if (i == ViewIds.mTextFirst) {
			level = 1;
			items = data.getLevelItems(level, null);
			adapter.updateItems(items, false);

		} else if (i == ViewIds.mTextSecond) { /* 第二级按钮响应 */
			// Each deeper radio reopens its level using the item stored on the radio above it;
			// with no tag yet, that level was never reached, so the click does nothing.
			PickerItem pickerItem = (PickerItem) firstRadio.getTag();
			if (pickerItem == null) {
				return;
			}
			level = 2;
			items = data.getLevelItems(level, pickerItem);
			adapter.updateItems(items, pickerItem.isExpandable());

		} else if (i == ViewIds.mTextThird) { /* 第三级按钮响应 */
			PickerItem pickerItem = (PickerItem) secondRadio.getTag();
			if (pickerItem == null) {
				return;
			}
			level = 3;
			items = data.getLevelItems(level, pickerItem);
			adapter.updateItems(items, pickerItem.isExpandable());

		} else if (i == ViewIds.mTextFourth) { /* 第四级按钮响应 */
			PickerItem pickerItem = (PickerItem) thirdRadio.getTag();
			if (pickerItem == null) {
				return;
			}
			level = 4;
			items = data.getLevelItems(level, pickerItem);
			adapter.updateItems(items, pickerItem.isExpandable());

		} else if (i == ViewIds.pickerConfirm) { /* 选择完毕 */
			// The popup is dismissed before the listener receives the data.
			if (listener != null) {
				dismiss();
				listener.onConfirm(data);
			}
		}
	}

	/**
	 * 得到设备屏幕的高度
	 */
	public int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
