/*
 * Each row shows a message's status name and its image, decoded from imageUri on every bind. The
 * image button asks for any image through ACTION_GET_CONTENT, and the picked result goes to
 * ActivityResultHandler; addMessage appends rows and refresh redraws rows whose status changed in
 * place.
 */
package dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.activity.result.ActivityResult;

import com.kz.meeting.model.ChatMessage;
import com.meetingapp.resources.R;

import java.io.InputStream;

public final class ChatDialog extends DialogFragment {
	private ListView list;
	private ArrayAdapter<ChatMessage> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_chat, container, false);
		adapter = new ArrayAdapter<ChatMessage>(getContext(), android.R.layout.activity_list_item, android.R.id.text1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				ChatMessage message = getItem(position);
				((TextView) row.findViewById(android.R.id.text1)).setText(message.status.name());
				ImageView image = row.findViewById(android.R.id.icon);
				try (InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(message.imageUri))) {
					image.setImageBitmap(BitmapFactory.decodeStream(in));
				} catch (Exception e) {
					// Uri.parse throws on a null imageUri, so such a message, or an unreadable
					// file, gets no image instead of breaking the list.
					image.setImageBitmap(null);
				}
				return row;
			}
		};
		list = view.findViewById(R.id.lv_messages);
		list.setAdapter(adapter);
		view.findViewById(R.id.btn_image).setOnClickListener(
				v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		new app.chat.ActivityResultHandler(0, this).onActivityResult(new ActivityResult(resultCode, data));
	}

	/**
	 * Needs onCreateView to have built the adapter; add notifies the list at once, so call it on
	 * the UI thread. A second message selects index 2 - 1 = 1.
	 */
	public void addMessage(ChatMessage message, boolean scrollToEnd) {
		adapter.add(message);
		if (scrollToEnd) {
			list.setSelection(adapter.getCount() - 1);
		}
	}

	public void refresh() {
		// Posted to the list so the upload's background thread may call it.
		list.post(adapter::notifyDataSetChanged);
	}
}
