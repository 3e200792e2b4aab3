package com.d.picker.listener;

import com.d.picker.model.PickerData;

/**
 * Callbacks of PickerWindow: onSelected when a pick ends the walk (no deeper level), onNextLevel
 * when the list moves down one level, onConfirm when the confirm button is pressed. A listener
 * overrides only the ones it uses.
 */
public interface PickerListener {
	default void onSelected(PickerData data) {
	}

	default void onNextLevel(PickerData data) {
	}

	default void onConfirm(PickerData data) {
	}

	default void onShow(PickerData data) {
	}

	default void onDismiss(PickerData data) {
	}
}
