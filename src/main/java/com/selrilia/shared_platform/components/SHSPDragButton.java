/*
 * Lets an image button be dragged inside its parent once setDraggable has grown it, then stores
 * where it was dropped. setDraggable sets _draggable and starts a 300 ms grow animation whose end
 * listener sets _endAnimation. onTouchEvent moves the view only while both flags are true and
 * clears both on every release or cancel, so each drag needs a fresh setDraggable call. The drop
 * position is saved as JSON under SHARED_COMMON_SETTING / TOP_POSITION, and setPosition places the
 * view directly after checking it against the display size.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPPreference;

import org.json.JSONObject;

public class SHSPDragButton extends ImageButton {
    private boolean _draggable = false;
    /**
     * True only after the grow animation finished while still draggable; move events are ignored
     * until then.
     */
    private boolean _endAnimation = false;
    /**
     * Offset from the finger's raw screen point to the view's position, taken on ACTION_DOWN.
     */
    private float _dX, _dY;

    public SHSPDragButton(@NonNull Context context) {
        super(context);
        initialize();
    }

    public SHSPDragButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SHSPDragButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public SHSPDragButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    public void setDraggable() {
        if (_draggable == false) {
            _draggable = true;
            // Without pivot arguments the animation scales about the view's top-left corner.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f);
            scaleAnimation.setInterpolator(new OvershootInterpolator());
            scaleAnimation.setDuration(300);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The animation only changes drawing, so it is cleared and the same 1.2 scale
                    // is set as a view property; the check skips this when a release already reset
                    // the flags mid-animation.
                    clearAnimation();

                    if (_draggable == true) {
                        setScaleX(1.2f);
                        setScaleY(1.2f);
                        _endAnimation = true;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            startAnimation(scaleAnimation);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN :
                // For a view at x 100 touched at raw x 300, _dX is -200; a move to raw 350 then
                // places the view at 150, keeping the grab point under the finger.
                _dX = getX() - event.getRawX();
                _dY = getY() - event.getRawY();

                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE :
                if (_draggable == true && _endAnimation == true) {
                    float x = event.getRawX() + _dX;
                    float y = event.getRawY() + _dY;

                    // Clamps to the parent: with parent width 1080, view width 200 and x 950, 1150
                    // exceeds 1080 so x becomes 880.
                    if (x < 0) {
                        setX(0);
                    } else if (parent != null && parent.getWidth() < x + getWidth()) {
                        setX(parent.getWidth() - getWidth());
                    } else {
                        setX(x);
                    }

                    if (y < 0) {
                        setY(0);
                    } else if (parent != null && parent.getHeight() < y + getHeight()) {
                        setY(parent.getHeight() - getHeight());
                    } else {
                        setY(y);
                    }

                    return true;
                }

                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL :
            case MotionEvent.ACTION_OUTSIDE :
                // Any armed drag ends here even if the finger never moved: scale returns to 1 and
                // the current position is saved.
                if (_draggable == true || _endAnimation == true) {
                    clearAnimation();
                    setScaleX(1.0f);
                    setScaleY(1.0f);

                    savePosition(getX(), getY());
                }

                _draggable = false;
                _endAnimation = false;

                return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Throws a bare Exception for a negative coordinate, or when a square of the
     * shsp_dimen_new_70dp size at (x, y) would pass the display's pixel width or height; the
     * parent's size is not used.
     */
    public void setPosition(float x, float y) throws Exception {
        if (x < 0 || y < 0) {
            throw new Exception();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        if (displayWidth < x + getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_70dp) || displayHeight < y + getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_70dp)) {
            throw new Exception();
        }

        setX(x);
        setY(y);
    }

    /**
     * Any failure while building or storing the JSON is logged and swallowed, so touch handling
     * continues.
     */
    private void savePosition(float x, float y) {
        try {
            SHSPPreference preference = new SHSPPreference(getContext().getApplicationContext());

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("x", x);
            jsonObject.put("y", y);

            preference.put("SHARED_COMMON_SETTING", "TOP_POSITION", jsonObject.toString());
        }
        catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    private void initialize() {

    }
}
