package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ViewAnimator;

import java.util.List;

import app.callbacks.CallbackDispatcher;

/** Stand-in for androidx's ViewPager2: one page at a time, turned by a swipe. */
public class ViewPager2 extends ViewAnimator {
	public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;
	private final CallbackDispatcher callbacks = new CallbackDispatcher();
	private float downX;
	private boolean dragging;

	public ViewPager2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract static class OnPageChangeCallback {
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageSelected(int position) {
		}

		public void onPageScrollStateChanged(int state) {
		}
	}

	public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
		((List<OnPageChangeCallback>) callbacks.target).add(callback);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float dx = downX - event.getX();
		int page = getDisplayedChild();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (!dragging) {
				callbacks.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
			}
			dragging = true;
			callbacks.onPageScrolled(page, dx / getWidth(), (int) dx);
		} else if (dragging) {
			dragging = false;
			// Any drag distance turns one page and settling ends at once; androidx's ViewPager2
			// snaps back from a short drag and animates the settle.
			int next = Math.max(0, Math.min(getChildCount() - 1, page + (int) Math.signum(dx)));
			if (next != page) {
				callbacks.onPageSelected(next);
			}
			callbacks.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
			callbacks.onPageScrollStateChanged(SCROLL_STATE_IDLE);
			setDisplayedChild(next);
		}
		return true;
	}
}
