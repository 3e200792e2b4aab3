/*
 * Holds the picker's tree and the path chosen through it: an array for level 1, three maps from a
 * parent item to its children for levels 2 to 4, and the item chosen at each level. PickerWindow
 * reads lists through getLevelItems. It stores each pick with the setters after clearing deeper
 * picks with resetFrom. The listener can read the result through getSummary or getLastSelected.
 */
package com.d.picker.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择器的数据体
 */
public class PickerData {
	/** 第一级 */
	private PickerItem[] items;
	/** 标题 */
	private String title = "";
	/** 第一级被选项 */
	private PickerItem firstSelected;
	/** 第二级被选项 */
	private PickerItem secondSelected;
	/** 第三级被选项 */
	private PickerItem thirdSelected;
	/** 第四级被选项 */
	private PickerItem fourthSelected;
	/** 第二级 */
	private Map<PickerItem, PickerItem[]> secondLevels = new HashMap<PickerItem, PickerItem[]>();
	/** 第三级 */
	private Map<PickerItem, PickerItem[]> thirdLevels = new HashMap<PickerItem, PickerItem[]>();
	/** 第四级 */
	private Map<PickerItem, PickerItem[]> fourthLevels = new HashMap<PickerItem, PickerItem[]>();
	/** 视图高度 */
	private int height = 0;

	/** 获取当前级别的列表数据 */
	public PickerItem[] getLevelItems(int level, PickerItem selected) {
		// Any level outside 1 to 4 returns this empty array; levels 1 to 4 replace it, so those
		// can return null.
		PickerItem[] items = new PickerItem[0];
		switch (level) {
		/* 第一级 */
		case 1:
			items = this.items;
			break;
		case 2:
			/*  第二级 */
			items = secondLevels.get(selected);
			break;
		case 3:
			/*  第三级 */
			items = thirdLevels.get(selected);
			break;
		case 4:
			/*  第四级 */
			items = fourthLevels.get(selected);
			break;

		default:
			break;
		}

		return items;
	}

	/**
	 * Clears every selection below the given level and keeps that level and the ones above; for
	 * example resetFrom(2) keeps the first two and nulls the third and fourth, and level 4 or any
	 * other value changes nothing.
	 */
	public void resetFrom(int level) {
		switch (level) {
		case 1:
			secondSelected = null;
			thirdSelected = null;
			fourthSelected = null;
			break;
		case 2:
			thirdSelected = null;
			fourthSelected = null;
			break;
		case 3:
			fourthSelected = null;
			break;
		default:
			// 已为最后一级
			break;
		}
	}

	/**
	 * 获得最终选择结果
	 * 
	 * @return
	 */
	public String getSummary() {
		// Joins the names of the chosen items with slashes, so a first choice named A and a second
		// named B give A/B; with nothing chosen the result is empty.
		StringBuilder builder = new StringBuilder();
		/* 第一级 */
		if (firstSelected != null) {
			builder.append(firstSelected.getName());
		}
		/* 第二级 */
		if (secondSelected != null) {
			builder.append("/");
			builder.append(secondSelected.getName());
		}
		/* 第三级 */
		if (thirdSelected != null) {
			builder.append("/");
			builder.append(thirdSelected.getName());
		}
		/* 第四级 */
		if (fourthSelected != null) {
			builder.append("/");
			builder.append(fourthSelected.getName());
		}
		return builder.toString();
	}

	/**
	 * 获得当前选中的项目
	 */
	public PickerItem getLastSelected() {
		// Returns the deepest non-null selection, checking the fourth level first; null when
		// nothing is chosen.
		return fourthSelected != null ? fourthSelected : thirdSelected != null ? thirdSelected : secondSelected != null ? secondSelected : firstSelected;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getHeight() {
		return height;
	}

	public PickerItem[] getItems() {
		return items;
	}

	public void setItems(PickerItem[] items) {
		this.items = items;
	}

	public Map<PickerItem, PickerItem[]> getSecondLevels() {
		return secondLevels;
	}

	public void setSecondLevels(Map<PickerItem, PickerItem[]> secondLevels) {
		this.secondLevels = secondLevels;
	}

	public Map<PickerItem, PickerItem[]> getThirdLevels() {
		return thirdLevels;
	}

	public void setThirdLevels(Map<PickerItem, PickerItem[]> thirdLevels) {
		this.thirdLevels = thirdLevels;
	}

	public Map<PickerItem, PickerItem[]> getFourthLevels() {
		return fourthLevels;
	}

	public void setFourthLevels(Map<PickerItem, PickerItem[]> fourthLevels) {
		this.fourthLevels = fourthLevels;
	}

	/**
	 * 获得第一级被选择项
	 * 
	 * @return
	 */
	public PickerItem getFirstSelected() {
		return firstSelected;
	}

	public void setFirstSelected(PickerItem firstSelected) {
		this.firstSelected = firstSelected;
	}

	/**
	 * 获得第二级被选择项
	 * 
	 * @return
	 */
	public PickerItem getSecondSelected() {
		return secondSelected;
	}

	public void setSecondSelected(PickerItem secondSelected) {
		this.secondSelected = secondSelected;
	}

	/**
	 * 获得第三级被选择项
	 * 
	 * @return
	 */
	public PickerItem getThirdSelected() {
		return thirdSelected;
	}

	public void setThirdSelected(PickerItem thirdSelected) {
		this.thirdSelected = thirdSelected;
	}

	/**
	 * 获得第四级被选择项
	 * 
	 * @return
	 */
	public PickerItem getFourthSelected() {
		return fourthSelected;
	}

	public void setFourthSelected(PickerItem fourthSelected) {
		this.fourthSelected = fourthSelected;
	}
}
