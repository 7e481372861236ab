package com.selrilia.shared_platform.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of two children: the main content, and a panel that slides up over it. Collapsed, the
 * panel shows panelHeight pixels at the bottom; expanded, it covers the layout. The panel follows
 * a drag and settles on the nearer state; listeners hear each slide offset (0 collapsed .. 1
 * expanded) and each settled state. A tap on the faded content goes to the fade click listener.
 */
public class SHSPSlidingUpPanelLayout extends ViewGroup {
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight;
    private float slideOffset;
    private View.OnClickListener fadeOnClickListener;

    public SHSPSlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SHSPSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        View panel = getPanel();
        if (newState == null || newState == PanelState.DRAGGING || panel == null || getHeight() == 0) {
            setState(newState);
            return;
        }
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(newState))) {
            setState(PanelState.DRAGGING);
            postInvalidateOnAnimation();
        } else {
            setState(newState);
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int collapsedTop() {
        return getHeight() - panelHeight;
    }

    private int topFor(PanelState s) {
        return s == PanelState.EXPANDED ? 0 : s == PanelState.HIDDEN ? getHeight() : collapsedTop();
    }

    private void setState(PanelState newState) {
        if (newState == null || newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener l : listeners) {
            l.onPanelStateChanged(getPanel(), previous, newState);
        }
    }

    private void onSlide(int top) {
        int range = collapsedTop();
        slideOffset = range <= 0 ? 1f : 1f - (float) top / range;
        for (PanelSlideListener l : listeners) {
            l.onPanelSlide(getPanel(), slideOffset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(i == 0 ? Math.max(0, height - panelHeight) : height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            int top = state == PanelState.DRAGGING ? panel.getTop() : topFor(state);
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        View panel = getPanel();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && fadeOnClickListener != null && state == PanelState.EXPANDED
                && panel != null && ev.getY() < panel.getTop()) {
            fadeOnClickListener.onClick(this);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (state == PanelState.DRAGGING && getPanel() != null) {
            int top = getPanel().getTop();
            setState(top <= 0 ? PanelState.EXPANDED : top >= getHeight() ? PanelState.HIDDEN : PanelState.COLLAPSED);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getPanel();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return Math.max(0, Math.min(top, collapsedTop()));
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return collapsedTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            onSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setState(PanelState.DRAGGING);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int target = (yvel < 0 || (yvel == 0 && slideOffset > 0.5f)) ? 0 : collapsedTop();
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), target);
            invalidate();
        }
    }
}
