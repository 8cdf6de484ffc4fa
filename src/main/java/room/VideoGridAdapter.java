package room;

import android.content.Context;
import android.view.*;
import android.widget.ArrayAdapter;

import com.kz.meeting.model.MeetingUser;

/**
 * Its items are ready-made cell views, each tagged with its user's uid and showing the stream from
 * the moment it is added.
 */
public final class VideoGridAdapter extends ArrayAdapter<View> {

	public VideoGridAdapter(Context context) {
		super(context, 0);
	}

	public void add(MeetingUser user) {
		View cell = LayoutInflater.from(getContext()).inflate(com.meetingapp.resources.R.layout.item_video_cell, null);
		cell.setTag(user.getUid());
		new lambdas.TaggedRunnable(user.getStreamId(), 8, cell).run();
		add(cell);
	}

	public View findViewByUid(String uid) {
		for (int n = 0; n < getCount(); n++) {
			// Objects.equals lets a null uid match; no match gives null.
			if (java.util.Objects.equals(getItem(n).getTag(), uid)) {
				return getItem(n);
			}
		}
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Returns the stored cell and ignores convertView, so cells are never recycled and keep
		// their stream views.
		return getItem(position);
	}
}
