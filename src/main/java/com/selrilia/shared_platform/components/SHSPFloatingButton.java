/*
 * Hosts a hidden overlay that plays a chained sequence when playAnimation is called, and can be
 * dragged within its parent after setDraggable. The sequence runs through listener callbacks: the
 * gradient slides up, then the icon flip and the spinner start together, the spinner's end slides
 * the gradient back down, and that end hides the overlay. Dragging uses the _draggable and
 * _endAnimation flags, which every release clears, and the drop position is saved as JSON under
 * SHARED_COMMON_SETTING / FLOATING_POSITION. playAnimation does nothing while _draggable is set.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPPreference;

import net.lanvador.widget.CXMaskableFrameLayout;

import org.json.JSONObject;

public class SHSPFloatingButton extends FrameLayout {
    private CXMaskableFrameLayout _animationLayout;
    private View _animationGradient;
    private View _animationRotate;
    private View _animationPlus;

    private boolean _draggable = false;
    /**
     * Set by the grow animation's end listener; drag moves need both this and _draggable.
     */
    private boolean _endAnimation = false;
    private float _dX, _dY;

    public SHSPFloatingButton(@NonNull Context context) {
        super(context);
        initialize();
    }

    public SHSPFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SHSPFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public SHSPFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        // Inflated with no root, so the XML root's layout params are dropped and addView supplies
        // MATCH_PARENT in both directions; the cast requires that root to be a
        // CXMaskableFrameLayout.
        _animationLayout = (CXMaskableFrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.shsp_one_view_floating_animation, null);
        addView(_animationLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Kept hidden until playAnimation shows it; the child views are looked up once and reused
        // by each animation step.
        _animationLayout.setVisibility(View.GONE);

        _animationGradient = _animationLayout.findViewById(R.id.shsp_floating_ani_gradient);
        _animationRotate = _animationLayout.findViewById(R.id.shsp_floating_ani_rotate);
        _animationPlus = _animationLayout.findViewById(R.id.shsp_floating_ani_icon);
    }

    public void playAnimation() {
        if (_draggable == true) {
            return;
        }
        else if (_animationLayout == null) {
            return;
        }

        _animationLayout.setVisibility(View.VISIBLE);

        // X stays put; Y starts one full parent height below and ends at the laid-out position, so
        // the gradient slides up into view over 600 ms.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(600);
        // fillAfter keeps the gradient at its end point until animationOut replaces the animation.
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both start on the same frame: the flip takes 1600 ms in two halves and the spin
                // 3200 ms, so the exit is triggered by the spin's end only.
                animationPlus01();
                animationRotate();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        _animationGradient.startAnimation(translateAnimation);
    }

    public void stopAnimation() {
        if (_animationLayout == null) {
            return;
        }

        _animationLayout.setVisibility(GONE);
    }

    private void animationRotate() {
        _animationRotate.setVisibility(View.VISIBLE);

        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        // Three repeats mean four turns, 4 × 800 = 3200 ms, before onAnimationEnd fires.
        rotateAnimation.setRepeatCount(3);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The spinner is hidden before the gradient leaves, and animationOut continues the
                // chain.
                _animationRotate.setVisibility(GONE);
                animationOut();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        _animationRotate.startAnimation(rotateAnimation);
    }

    private void animationPlus01() {
        // X scale goes from 1 to -1 about the center with Y fixed, mirroring the icon like a card
        // flip; animationPlus02 runs from -1 back to 1 when it ends.
        Animation scaleAnimation = new ScaleAnimation(1, -1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationPlus02();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        _animationPlus.startAnimation(scaleAnimation);
    }

    private void animationPlus02() {
        // Last step of the flip; fillAfter leaves the icon at normal scale and no further step
        // follows.
        Animation scaleAnimation = new ScaleAnimation(-1, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        _animationPlus.startAnimation(scaleAnimation);
    }

    private void animationOut() {
        // Y moves from the laid-out position to one parent height below, the reverse of the entry
        // slide, over 420 ms.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, 1.0f);
        translateAnimation.setDuration(420);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Ends the sequence by hiding the whole overlay; a later playAnimation starts
                // again from the entry slide.
                _animationLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        _animationGradient.startAnimation(translateAnimation);
    }

    /**
     * Grows to 1.2x over 300 ms before dragging is allowed, and calls made while draggable are
     * ignored. The pivot is given in local pixels as 35dp on each axis.
     */
    public void setDraggable() {
        if (_draggable == false) {
            _draggable = true;

            // The pivot is a fixed point from a dimension resource, not the measured center, so
            // its place in the view does not follow the view's actual size.
            float x = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_35dp);
            float y = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_35dp);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.2f, 1, 1.2f, x, y);
            scaleAnimation.setInterpolator(new OvershootInterpolator());
            scaleAnimation.setDuration(300);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The animation is cleared and its 1.2 scale set as a view property so the
                    // size remains; skipped if a release reset _draggable before the animation
                    // ended.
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
        // getParent is cast to View and may be null when detached; the clamps below then skip the
        // right and bottom bounds.
        View parent = (View) getParent();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN :
                // The offset keeps the grab point under the finger: view x 100 and raw x 300 give
                // _dX -200, and a later raw 350 gives x 150.
                _dX = getX() - event.getRawX();
                _dY = getY() - event.getRawY();

                // Move events arrive only if this down is consumed, and View's default handling
                // consumes it when the view is clickable.
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE :
                if (_draggable == true && _endAnimation == true) {
                    float x = event.getRawX() + _dX;
                    float y = event.getRawY() + _dY;

                    // Keeps the view within 0 to parent size minus view size: parent width 1080,
                    // view width 200 and x 950 give 1150 > 1080, so x becomes 880.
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
                // An armed drag ends on release even without movement: scale returns to 1 and the
                // position is saved.
                if (_draggable == true || _endAnimation == true) {
                    clearAnimation();
                    setScaleX(1.0f);
                    setScaleY(1.0f);

                    savePosition(getX(), getY());
                }

                // Both flags clear on every release or cancel, so dragging needs a new
                // setDraggable call and playAnimation is allowed again.
                _draggable = false;
                _endAnimation = false;

                return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Throws a bare Exception for a negative coordinate, or when a square of the
     * shsp_dimen_new_70dp size at (x, y) would pass the display's pixel width or height; the
     * parent is not consulted.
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
     * Stores x and y as a JSON string; any failure is logged and swallowed so the release still
     * completes.
     */
    private void savePosition(float x, float y) {
        try {
            SHSPPreference preference = new SHSPPreference(getContext().getApplicationContext());

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("x", x);
            jsonObject.put("y", y);

            preference.put("SHARED_COMMON_SETTING", "FLOATING_POSITION", jsonObject.toString());
        }
        catch (Exception e) {
            SHSPLog.trace(e);
        }
    }
}
