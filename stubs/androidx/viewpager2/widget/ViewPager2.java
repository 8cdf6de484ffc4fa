package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;

import app.callbacks.*;

/** Stand-in for androidx's ViewPager2: shows one child page at a time; a horizontal swipe turns the page. */
public class ViewPager2 extends FrameLayout {
    private final CallbackDispatcher callbacks = new CallbackDispatcher();
    private int current;
    private float downX;
    private boolean dragging;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerOnPageChangeCallback(k_2 callback) {
        ((List<k_2>) callbacks.target).add(callback);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show(0);
    }

    private void show(int page) {
        current = page;
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).setVisibility(n == page ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = downX - event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!dragging) {
                dragging = true;
                callbacks.c(1);
            }
            callbacks.b(current, dx / Math.max(1, getWidth()), (int) dx);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && dragging) {
            dragging = false;
            int page = Math.max(0, Math.min(getChildCount() - 1, current + (int) Math.signum(dx)));
            if (page != current) {
                callbacks.a(page);
            }
            callbacks.c(2);
            callbacks.c(0);
            show(page);
        }
        return true;
    }
}
