/*
 * Lays out a row's content at full width and places the menu just past its right edge, then
 * reveals the menu by scrolling this view horizontally between 0 and the menu's measured width. A
 * horizontal drag that passes the touch slop is taken from the parent and followed with scrollTo;
 * on release the row snaps fully open or fully closed. The listener is told when a drag begins and
 * in which direction it started.
 */
package market.lib.ui.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row with actions hidden on its right. The first child is the row's content and takes the
 * full width; the second child is the menu, laid out to the right of it at its own width. Swiping
 * left (or open()) slides the menu in, swiping right (or close()) slides it out.
 */
public class SwipeRecyclerViewItem extends ViewGroup {
    /**
     * How far a finger must travel, in pixels scaled for the display, before a move counts as a
     * drag.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    private OnItemSwipeListener onItemSwipeListener;
    /**
     * downX and downY mark where the gesture began and are used for the slop test. lastX holds the
     * previous finger x, so each move scrolls by the change since the last event.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeRecyclerViewItem(Context context) {
        this(context, null);
    }

    public SwipeRecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void open() {
        // The menu width is known only after measuring. Before the first measure it is 0, so this
        // call leaves the row closed.
        scrollTo(menuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    public boolean isClosed() {
        return getScrollX() == 0;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setOnItemSwipeListener(OnItemSwipeListener listener) {
        onItemSwipeListener = listener;
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content takes exactly the row's width, and its measured height decides the row's
            // height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu is as high as the content and as wide as its own width asks.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // resolveSize fits the content's height into the limit the parent's height spec allows.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 0) getChildAt(0).layout(0, 0, width, b - t);
        if (getChildCount() > 1) getChildAt(1).layout(width, 0, width + menuWidth(), b - t);
        // On a new layout pass, for example after the row is rebound or resized, any non-zero
        // scroll is set to the menu width, so an open row stays fully open.
        if (!isClosed()) scrollTo(menuWidth(), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, every touch passes through to the children untouched.
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Intercepts only when horizontal travel beats both the slop and the vertical
                // travel, so vertical list scrolling still reaches the RecyclerView. For example,
                // with a slop of 8, a move of dx -20 and dy 5 starts a drag, while dx -20 and dy
                // 30 does not.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) startDrag(dx, ev.getX());
                break;
        }
        // Once this returns true, the rest of the gesture is delivered to onTouchEvent instead of
        // the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Claiming the down event keeps the gesture here when no child took it, so the
                // moves that follow arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    // No vertical check is needed here, because the row already owns the gesture.
                    if (Math.abs(dx) > touchSlop) startDrag(dx, ev.getX());
                    return true;
                }
                // A finger moving left increases the scroll and reveals the menu, and the result
                // is clamped to 0 through menuWidth. For example, with a menu of 200 and a scroll
                // of 50, a finger going from 300 to 260 gives a scroll of 90.
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Released past half the menu it opens, otherwise it closes.
                    if (getScrollX() > menuWidth() / 2) open();
                    else close();
                }
                // Reset on both up and cancel, so the next down starts a fresh slop test.
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(float dx, float x) {
        dragging = true;
        lastX = x;
        // Stops the parent list from taking the rest of this gesture for vertical scrolling.
        getParent().requestDisallowInterceptTouchEvent(true);
        // dx < 0 means the finger went left, the opening direction.
        if (onItemSwipeListener != null) onItemSwipeListener.onSwipe(dx < 0);
    }
}
