package com.google.android.material.bottomsheet;

/** Stand-in for Material's bottom-sheet behaviour: a plain dialog has no collapsed state to skip or leave. */
public class BottomSheetBehavior {
	public static final int STATE_EXPANDED = 3;

	public void setSkipCollapsed(boolean skipCollapsed) {
	}

	/**
	 * Does nothing here; Material's setState moves the sheet.
	 */
	public void setState(int state) {
	}
}
