package databinding;

import android.view.View;

/**
 * Holds the room screen's pager and indicator views, found by id in RoomActivity.onCreate.
 */
public final class RoomBinding {
	public final androidx.viewpager2.widget.ViewPager2 viewPager;
	public final View indicatorView, indicatorLabel;

	public RoomBinding(androidx.viewpager2.widget.ViewPager2 viewPager, View indicatorView, View indicatorLabel) {
		this.viewPager = viewPager;
		this.indicatorView = indicatorView;
		this.indicatorLabel = indicatorLabel;
	}
}
