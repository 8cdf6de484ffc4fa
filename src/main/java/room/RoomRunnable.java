package room;

import android.view.ViewGroup;

import com.kz.meeting.model.MeetingUser;
import com.kz.meeting.ui.RoomActivity;

/**
 * Shows a stream in the screen-share container itself rather than in a cell frame, and tags the
 * container with the sharer's uid.
 */
public final class RoomRunnable extends lambdas.TaggedRunnable {
	public final MeetingUser user;

	public RoomRunnable(RoomActivity activity, MeetingUser user, String streamId, int mode) {
		super(streamId, mode, activity.screenShareContainer);
		this.user = user;
	}

	@Override
	public void run() {
		// A keyed tag, separate from the plain tag VideoGridAdapter uses for uids.
		cellView.setTag(com.meetingapp.resources.R.id.fl_video_cell, user.getUid());
		rtc.VideoSdk.show(streamId, (ViewGroup) cellView);
	}
}
