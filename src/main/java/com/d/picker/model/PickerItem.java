package com.d.picker.model;

/**
 * 选择器项目
 */
public class PickerItem {
	/** 项目名称 */
	private String name;
	/** 项目ID */
	private long itemId;
	/** 附加对象 */
	private Object tag;
	/** 下级列表是否多选 */
	private boolean expandable = false;
	/** 选择状况 */
	private boolean checked = false;

	/**
	 * No equals or hashCode is defined, so PickerData's level maps find children only under the
	 * same instance that was used as the key.
	 */
	public PickerItem() {
		super();
	}

	/**
	 * 选择器项目
	 * 
	 * @param name
	 * @param itemId
	 *            : 项目ID
	 */
	public PickerItem(String name, long itemId) {
		super();
		this.name = name;
		this.itemId = itemId;
	}

	/**
	 * 选择器项目
	 * 
	 * @param name
	 * @param itemId
	 *            : 项目ID
	 * @param expandable
	 *            ：是否多选
	 */
	public PickerItem(String name, long itemId, boolean expandable) {
		super();
		this.name = name;
		this.itemId = itemId;
		this.expandable = expandable;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getItemId() {
		return itemId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	/**
	 * 获取当前项目的附加对象
	 * 
	 * @return
	 */
	public Object getTag() {
		return tag;
	}

	/**
	 * 设置当前项目的附加对象
	 * 
	 * @param tag
	 */
	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * Returns the name, so the window's radio labels show it. An item built without a name gives
	 * null.
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * 当前项目的下级列表是否多选
	 * 
	 * @return true:是
	 */
	public boolean isExpandable() {
		return expandable;
	}

	/**
	 * 项目是否已经被选择
	 * 
	 * @return true:已被选择
	 */
	public boolean isChecked() {
		return checked;
	}

	/**
	 * 设置项目的被选择的状态
	 * 
	 * @param checked
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
