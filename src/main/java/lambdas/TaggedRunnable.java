package lambdas;

import android.view.*;

/**
 * Shows one stream in the fl_video_cell frame inside cellView; cellView must contain that frame,
 * and run belongs on the UI thread since it adds views.
 */
public class TaggedRunnable implements Runnable {
	public final String streamId;
	public final int mode;
	public final View cellView;

	public TaggedRunnable(String streamId, int mode, View cellView) {
		this.streamId = streamId;
		this.mode = mode;
		this.cellView = cellView;
	}

	@Override
	public void run() {
		rtc.VideoSdk.show(streamId, (ViewGroup) cellView.findViewById(com.meetingapp.resources.R.id.fl_video_cell));
	}
}
