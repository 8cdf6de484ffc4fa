/*
 * Presents a bottom sheet for joining a room and applies the outcome of the join request.
 * onCreateDialog opens the sheet fully expanded, and onCreateView inflates the layout and builds
 * the binding by hand. onViewCreated attaches JoinRoomClickListener to the close and confirm
 * buttons. binding exists only between onCreateView and onDestroyView. On success,
 * handleJoinResult passes the token and uid from the TokenResponse to the listener and dismisses;
 * on failure it shows a toast and leaves the sheet open.
 */
package app.joinroom;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.kz.meeting.model.TokenResponse;
import com.meetingapp.resources.R;

import api.ApiResult;
import databinding.JoinRoomBinding;

/**
 * Dialog that collects a nickname and a room id. handleJoinResult hands a successful join to the
 * listener.
 */
public final class JoinRoomDialog extends DialogFragment {

    /**
     * May be null; a successful join then only dismisses the dialog.
     */
    public JoinRoomListener listener;
    public JoinRoomBinding binding;

    // ==================== 生命周期 ====================

    @Override
    public int getTheme() {
        // Matches the style passed to BottomSheetDialog in onCreateDialog, so both paths use the
        // same theme.
        return R.style.Theme_KZ_BottomSheet;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.Theme_KZ_BottomSheet);
        // Skipping the collapsed state together with STATE_EXPANDED makes the sheet open at full
        // height, and a downward drag hides it instead of stopping at a peek height.
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the inflated root is returned from this method and
        // attached by the fragment.
        View view = inflater.inflate(R.layout.dialog_join_room, container, false);
        // Holds the id of the view being looked up, for the error message if it is missing
        int missingId = R.id.btn_close;
        // Lookups are nested, so the first missing view stops the chain. For example, if
        // btn_confirm is absent, missingId is still btn_confirm and the exception below names that
        // view.
        ImageButton btnClose = ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(view, R.id.btn_confirm);
            if (btnConfirm != null) {
                missingId = R.id.et_nickname;
                EditText etNickname = ViewBindings.findChildViewById(view, R.id.et_nickname);
                if (etNickname != null) {
                    missingId = R.id.et_room_id;
                    EditText etRoomId = ViewBindings.findChildViewById(view, R.id.et_room_id);
                    if (etRoomId != null) {
                        missingId = R.id.ll_input_nickname;
                        // ll_input_nickname, tv_label_nickname and tv_title are only checked for
                        // presence; they are not stored in the binding.
                        if (ViewBindings.findChildViewById(view, R.id.ll_input_nickname) != null) {
                            missingId = R.id.ll_input_room_id;
                            LinearLayout llInputRoomId = ViewBindings.findChildViewById(view, R.id.ll_input_room_id);
                            if (llInputRoomId != null) {
                                missingId = R.id.tv_label_nickname;
                                if (ViewBindings.findChildViewById(view, R.id.tv_label_nickname) != null) {
                                    missingId = R.id.tv_label_room_id;
                                    TextView tvLabelRoomId = ViewBindings.findChildViewById(view, R.id.tv_label_room_id);
                                    if (tvLabelRoomId != null) {
                                        missingId = R.id.tv_title;
                                        if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                            // Assumes the layout root is a ConstraintLayout; any
                                            // other root type throws ClassCastException here.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new JoinRoomBinding(root, btnClose, btnConfirm, etNickname,
                                                    etRoomId, llInputRoomId, tvLabelRoomId);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the first missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both calls are guarded because onDestroyView() clears the binding. The close and confirm
        // buttons share one listener class, told apart by the second argument (0 or 1).
        if (binding != null && binding.btnClose != null) binding.btnClose.setOnClickListener(new JoinRoomClickListener(this, 0));
        if (binding != null && binding.btnConfirm != null) ((MaterialButton) binding.btnConfirm).setOnClickListener(new JoinRoomClickListener(this, 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped here, so setLoading and onViewCreated must tolerate a null binding afterwards.
        binding = null;
    }

    // ==================== 内部方法 ====================

    public static void handleJoinResult(JoinRoomDialog dialog, ApiResult result, String nickname, String roomId) {
        // Runs first on both outcomes, so the confirm button is re-enabled even when the join
        // fails; it does nothing if the view has already been destroyed.
        dialog.setLoading(false);
        TokenResponse response = (TokenResponse) result.getData();
        // A successful result with null data takes the failure branch and shows a toast.
        if (result.isSuccess() && response != null) {
            JoinRoomListener listener = dialog.listener;
            if (listener != null) {
                String token = response.getToken();
                String uid = response.getUid();
                // The last argument is always null from this path.
                listener.onRoomJoined(token, nickname, uid, roomId, null);
            }
            // Dismissal happens even when no listener is set.
            dialog.dismiss();
        } else {
            String message = result.getMessage();
            if (message == null) {
                message = dialog.getString(R.string.error_join_failed);
            }
            // A null server message falls back to the generic join-failed string.
            Toast.makeText(dialog.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * true disables the confirm button and shows the joining text; false re-enables it and
     * restores the confirm label.
     */
    public void setLoading(boolean isLoading) {
        if (binding == null) return;
        MaterialButton btn = (MaterialButton) binding.btnConfirm;
        if (btn != null) {
            btn.setEnabled(!isLoading);
            btn.setText(isLoading ? getString(R.string.loading_joining) : getString(R.string.btn_join_confirm));
        }
    }
}
