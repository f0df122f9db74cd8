// Stand-in for the UltimateRefreshView pull-to-refresh library (com.sak.ultilviewlib), which no
// registry serves. Written from the project's calls only: a vertical LinearLayout around a list
// that reports a pull down past the list's top to the header listener and a pull up past its end
// to the footer listener, each once until the matching onXxxRefreshComplete().
package com.sak.ultilviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

public class UltimateRefreshView extends LinearLayout {
    private static final int NONE = 0, HEADER = 1, FOOTER = 2;
    /**
     * How far, in dp, a pull must travel before its release counts.
     */
    private static final int PULL_DP = 48;

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    /**
     * A direction can be pulled only after its adapter is set.
     */
    private boolean headerEnabled, footerEnabled;
    private boolean headerRefreshing, footerRefreshing;

    private final int touchSlop;
    private final int pullDistance;
    private float downY;
    private int pulling = NONE;

    public UltimateRefreshView(Context context) {
        this(context, null);
    }

    public UltimateRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (PULL_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBaseHeaderAdapter() {
        headerEnabled = true;
    }

    public void setBaseFooterAdapter() {
        footerEnabled = true;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        headerRefreshing = false;
    }

    public void onFooterRefreshComplete() {
        footerRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = pullDirection(ev.getY() - downY);
                break;
        }
        return pulling != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing inside took the touch: keep it, so a pull on an empty list still counts.
                downY = ev.getY();
                pulling = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == NONE) pulling = pullDirection(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                release(ev.getY() - downY);
                pulling = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = NONE;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A drag down counts only when no child can scroll further up, a drag up only when none can
     * scroll further down.
     */
    private int pullDirection(float dy) {
        if (dy > touchSlop && headerEnabled && !childCanScroll(-1)) return HEADER;
        if (dy < -touchSlop && footerEnabled && !childCanScroll(1)) return FOOTER;
        return NONE;
    }

    private void release(float dy) {
        if (pulling == HEADER && dy >= pullDistance && !headerRefreshing && !footerRefreshing) {
            headerRefreshing = true;
            if (headerListener != null) headerListener.onHeaderRefresh(this);
        } else if (pulling == FOOTER && -dy >= pullDistance && !footerRefreshing && !headerRefreshing) {
            footerRefreshing = true;
            if (footerListener != null) footerListener.onFooterRefresh(this);
        }
    }

    private boolean childCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) return true;
        }
        return false;
    }
}
