package com.selrilia.shared_platform.components.DragSortListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List whose rows can be dragged to a new place: the touch listener (a DragSortController) picks
 * a row up by its drag handle and drops it where the finger is lifted; the drop listener (set, or
 * the adapter when it is one) then moves the item.
 */
public class DragSortListView extends ListView {
    /** Told that the item at from was dropped at to. */
    public interface DropListener {
        void drop(int from, int to);
    }

    /** Handles the dragged row while it floats (the controller). */
    public interface FloatViewManager {
    }

    private DropListener dropListener;
    private FloatViewManager floatViewManager;
    private boolean dragEnabled = true;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloatViewManager(FloatViewManager manager) {
        floatViewManager = manager;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof DropListener) {
            dropListener = (DropListener) adapter;
        }
    }

    /** Moves the row at from to to through the drop listener. */
    void drop(int from, int to) {
        if (dragEnabled && dropListener != null && from != to) {
            dropListener.drop(from, to);
        }
    }
}
