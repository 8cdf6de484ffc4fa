package databinding;

import android.view.View;
import android.widget.EditText;

/**
 * Holds the join dialog's views; the constructor takes the two text fields fourth and fifth, not
 * in field order, so callers must follow the parameter order.
 */
public final class JoinRoomBinding {
	public final View root, btnClose, btnConfirm, llInputRoomId, tvLabelRoomId;
	public final EditText etNickname, etRoomId;

	public JoinRoomBinding(View root, View btnClose, View btnConfirm, EditText etNickname, EditText etRoomId,
			View llInputRoomId, View tvLabelRoomId) {
		this.root = root;
		this.btnClose = btnClose;
		this.btnConfirm = btnConfirm;
		this.etNickname = etNickname;
		this.etRoomId = etRoomId;
		this.llInputRoomId = llInputRoomId;
		this.tvLabelRoomId = tvLabelRoomId;
	}
}
