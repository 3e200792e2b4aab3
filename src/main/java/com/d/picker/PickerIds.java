/*
 * Groups the integer resource ids that the picker code passes to inflation, findViewById and
 * setAnimationStyle, split by kind so each use site names the table it reads from.
 */
package com.d.picker;

public final class PickerIds{
	
	public static final class LayoutIds {
		public static final int data_textview = 0x7f0b0065;
		public static final int picker_view = 0x7f0b00f0;
	}
	/**
	 * View ids looked up inside the inflated layouts; PickerWindow also compares the ids of
	 * clicked views against these.
	 */
	public static final class ViewIds {
		public static final int check_box = 0x7f090058;
		public static final int data_text = 0x7f09008b;
		public static final int empty_data_hints = 0x7f0900b9;
		public static final int groupSelect = 0x7f0900df;
		public static final int mTextFirst = 0x7f090133;
		public static final int mTextFourth = 0x7f090134;
		public static final int mTextSecond = 0x7f090135;
		public static final int mTextThird = 0x7f090136;
		public static final int pickerConfirm = 0x7f09018f;
		public static final int pickerList = 0x7f090190;
		public static final int pickerTitleName = 0x7f090191;
		public static final int picker_list_empty_data = 0x7f090192;
	}
	public static final class AnimStyles{
		public static final int AnimBottom = 0x7f0f0002;
	}
}
