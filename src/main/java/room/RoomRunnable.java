package room;

import com.kz.meeting.model.MeetingUser;
import com.kz.meeting.ui.RoomActivity;

public final class RoomRunnable implements Runnable {
    public final RoomActivity activity;
    public final MeetingUser user;
    public final String streamId;
    public final int mode;

    public RoomRunnable(RoomActivity activity, MeetingUser user, String streamId, int mode) {
        this.activity = activity;
        this.user = user;
        this.streamId = streamId;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.screenShareContainer.setTag(com.meetingapp.resources.R.id.fl_video_cell, user.getUid());
        rtc.VideoSdk.show(streamId, activity.screenShareContainer);
    }
}
