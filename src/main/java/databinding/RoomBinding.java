package databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class RoomBinding {
    public final ViewPager2 viewPager;
    public final View indicatorView;
    public final View indicatorLabel;

    public RoomBinding(ViewPager2 viewPager, View indicatorView, View indicatorLabel) {
        this.viewPager = viewPager;
        this.indicatorView = indicatorView;
        this.indicatorLabel = indicatorLabel;
    }
}
