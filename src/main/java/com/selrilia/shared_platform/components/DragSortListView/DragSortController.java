package com.selrilia.shared_platform.components.DragSortListView;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Touch handling of a DragSortListView: a row is picked up when the touch starts on its drag
 * handle (or anywhere on it without a handle id) and dropped on the row under the finger when it
 * is lifted. Removing rows is not offered; sorting can be switched off.
 */
public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {
    private final DragSortListView listView;
    private int dragHandleId;
    private boolean removeEnabled;
    private boolean sortEnabled = true;
    private int dragInitMode;
    private int dragFrom = AdapterView.INVALID_POSITION;

    public DragSortController(DragSortListView listView) {
        this.listView = listView;
    }

    public void setDragHandleId(int id) {
        dragHandleId = id;
    }

    public void setRemoveEnabled(boolean enabled) {
        removeEnabled = enabled;
    }

    public void setSortEnabled(boolean enabled) {
        sortEnabled = enabled;
    }

    /** 0: the drag starts on touch down. */
    public void setDragInitMode(int mode) {
        dragInitMode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!sortEnabled || !listView.isDragEnabled()) {
            return false;
        }
        int x = (int) event.getX(), y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragFrom = onDragHandle(x, y) ? listView.pointToPosition(x, y) : AdapterView.INVALID_POSITION;
                return dragFrom != AdapterView.INVALID_POSITION;
            case MotionEvent.ACTION_MOVE:
                return dragFrom != AdapterView.INVALID_POSITION;
            case MotionEvent.ACTION_UP:
                if (dragFrom == AdapterView.INVALID_POSITION) {
                    return false;
                }
                int to = listView.pointToPosition(x, y);
                if (to != AdapterView.INVALID_POSITION) {
                    listView.drop(dragFrom, to);
                }
                dragFrom = AdapterView.INVALID_POSITION;
                return true;
            default:
                dragFrom = AdapterView.INVALID_POSITION;
                return false;
        }
    }

    private boolean onDragHandle(int x, int y) {
        int position = listView.pointToPosition(x, y);
        if (position == AdapterView.INVALID_POSITION) {
            return false;
        }
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        View handle = (row == null || dragHandleId == 0) ? row : row.findViewById(dragHandleId);
        if (handle == null) {
            return false;
        }
        Rect rect = new Rect();
        handle.getHitRect(rect);
        if (handle != row) {
            rect.offset(row.getLeft(), row.getTop());
        }
        return rect.contains(x, y);
    }
}
