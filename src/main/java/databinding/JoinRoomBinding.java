package databinding;

import android.widget.*;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class JoinRoomBinding {
    public final ConstraintLayout root;
    public final ImageButton btnClose;
    public final Button btnConfirm;
    public final EditText etNickname;
    public final EditText etRoomId;
    public final LinearLayout llInputRoomId;
    public final TextView tvLabelRoomId;

    public JoinRoomBinding(ConstraintLayout root, ImageButton btnClose, Button btnConfirm, EditText etNickname,
            EditText etRoomId, LinearLayout llInputRoomId, TextView tvLabelRoomId) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.etNickname = etNickname;
        this.etRoomId = etRoomId;
        this.llInputRoomId = llInputRoomId;
        this.tvLabelRoomId = tvLabelRoomId;
    }
}
