/*
 * Adapts a ViewPager2 page-change callback to one of two jobs, fixed when the object is built.
 * With the no-argument constructor it relays each event, in list order, to the callbacks held in
 * target. With a RoomActivity it reacts only to scroll-state changes. Settling to idle during a
 * screen share hides the activity's empty view and posts a RoomRunnable to the pager. Starting a
 * drag empties the screen-share container and posts a runnable to the sharer's grid cell. Each
 * activity field it reads must be set before the pager scrolls, or an uninitialized-property
 * exception is thrown.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import com.kz.meeting.model.MeetingUser;
import com.kz.meeting.ui.RoomActivity;
import com.meetingapp.resources.R;

import databinding.RoomBinding;
import lambdas.ModeRunnable;
import lambdas.TaggedRunnable;
import room.RoomRunnable;
import room.VideoGridAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Mode 0 forwards every event to a list of callbacks; mode 1 updates a room's views.
public final class CallbackDispatcher extends OnPageChangeCallback {

    /**
     * 0 from the no-argument constructor, 1 from the RoomActivity constructor; never changed
     * afterwards, so each instance keeps one behaviour.
     */
    public final int mode;
    /**
     * A List of OnPageChangeCallback in mode 0, the RoomActivity in mode 1; every method casts it
     * according to mode, so the two fields must stay paired.
     */
    public final Object target;

    public CallbackDispatcher() {
        super();
        mode = 0;
        // The list starts empty, so until callbacks are added to it every mode-0 event is dropped;
        // 3 is only the initial capacity, not a limit.
        target = new ArrayList<OnPageChangeCallback>(3);
    }

    @Override
    public void onPageSelected(int page) {
        // In mode 1, onPageSelected and onPageScrolled do nothing; only onPageScrollStateChanged
        // acts on the room.
        if (mode != 0) {
            return;
        }
        try {
            // The for-each iterator throws ConcurrentModificationException if a callback adds to
            // or removes from this list during the loop; that is rethrown as IllegalStateException
            // with the original as its cause.
            for (OnPageChangeCallback cb : (List<OnPageChangeCallback>) target) {
                cb.onPageSelected(page);
            }
        } catch (java.util.ConcurrentModificationException e) {
            throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mode != 0) {
            return;
        }
        try {
            for (OnPageChangeCallback cb : (List<OnPageChangeCallback>) target) {
                cb.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        } catch (java.util.ConcurrentModificationException e) {
            throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mode == 0) {
            try {
                for (OnPageChangeCallback cb : (List<OnPageChangeCallback>) target) {
                    cb.onPageScrollStateChanged(state);
                }
            } catch (java.util.ConcurrentModificationException e) {
                throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            }
            // Without this return a mode-0 instance would fall through and cast its list to
            // RoomActivity, throwing ClassCastException.
            return;
        }
        RoomActivity activity = (RoomActivity) target;
        // The idle state with an active screen share hides the empty view and posts work to the
        // view pager. Every other state shows the indicator and its label.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            MeetingUser sharingUser = activity.screenShareUser;
            if (sharingUser != null) {
                String streamId = sharingUser.getStreamId();
                View emptyView = activity.emptyView;
                if (emptyView == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; it only ends the branch for Java's flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                    throw null;
                }
                emptyView.setVisibility(View.GONE);
                RoomBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // streamId can be null here; it is passed through unchanged, together with the
                // sharing user and the activity.
                binding.viewPager.post(new RoomRunnable(activity, sharingUser, streamId, 1));
            }
        } else {
            RoomBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.indicatorView.setVisibility(View.VISIBLE);
            // binding is read from the activity again, and checked again, before the label is
            // touched.
            RoomBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding1.indicatorLabel.setVisibility(View.VISIBLE);
        }
        // Dragging also passed through the else branch above, so the indicator is already visible
        // when the container is rebuilt.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            MeetingUser sharingUser = activity.screenShareUser;
            if (sharingUser != null) {
                ViewGroup container = activity.screenShareContainer;
                if (container == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenShareContainer");
                    throw null;
                }
                // The tag stored under the fl_video_cell key is cleared before the child views are
                // removed.
                container.setTag(R.id.fl_video_cell, null);
                ViewGroup group = activity.screenShareContainer;
                if (group == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenShareContainer");
                    throw null;
                }
                group.removeAllViews();
                String streamId = sharingUser.getStreamId();
                View cellView;
                Runnable runnable;
                if (streamId != null) {
                    VideoGridAdapter adapter = activity.videoGridAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoGridAdapter");
                        throw null;
                    }
                    // If no grid cell matches the sharer's uid, the handler returns with the
                    // container already emptied and nothing posted.
                    cellView = adapter.findViewByUid(sharingUser.getUid());
                    if (cellView == null) {
                        return;
                    }
                    runnable = new TaggedRunnable(streamId, 8, cellView);
                } else {
                    // Without a stream, only the local user's own cell is handled
                    if (!Intrinsics.areEqual(sharingUser.getUid(), activity.localUid)) {
                        // A remote sharer without a stream id also leaves the container empty,
                        // because removeAllViews ran before this check.
                        return;
                    }
                    VideoGridAdapter adapter = activity.videoGridAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoGridAdapter");
                        throw null;
                    }
                    cellView = adapter.findViewByUid(sharingUser.getUid());
                    if (cellView == null) {
                        return;
                    }
                    runnable = new ModeRunnable(24, cellView);
                }
                // Posting runs the runnable on a later pass of the cell's UI message queue, after
                // the container has been emptied.
                cellView.post(runnable);
            }
        }
    }

    /**
     * Mode 1 constructor. Only onPageScrollStateChanged() does anything for this instance.
     */
    public CallbackDispatcher(RoomActivity activity) {
        super();
        mode = 1;
        target = activity;
    }
}
