package rtc;

import android.view.ViewGroup;
import android.widget.TextView;

import com.kz.meeting.ui.RoomActivity;

import java.util.HashMap;

/** Stand-in for the video-call SDK: no media, a stream is a labelled placeholder in one view at a time. */
public final class VideoSdk {
	public static RoomActivity events;
	private static final HashMap<String, TextView> streams = new HashMap<>();

	public static void join(String token, String roomId, RoomActivity room) {
		events = room;
		streams.clear();
	}

	public static void show(String streamId, ViewGroup container) {
		TextView view = streams.computeIfAbsent(streamId, k -> new TextView(container.getContext()));
		view.setText(streamId == null ? "camera" : streamId);
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
	}
}
