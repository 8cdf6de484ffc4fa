package com.google.android.material.bottomsheet;

/** Stand-in for Material's bottom-sheet dialog: a plain dialog. */
public class BottomSheetDialog extends android.app.Dialog {
	private final BottomSheetBehavior behavior = new BottomSheetBehavior();

	public BottomSheetDialog(android.content.Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Attached to no sheet here; Material's behaviour controls the dialog's sheet.
	 */
	public BottomSheetBehavior getBehavior() {
		return behavior;
	}
}
