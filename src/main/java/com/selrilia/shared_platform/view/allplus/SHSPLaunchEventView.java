/*
 * Runs a tap-to-catch box mini-game as an overlay frame. showBox bounces a box image at random
 * screen positions, and a tap on the box plays a centre, shrink and open sequence with a coin
 * before calling onCatch on the listener. mIsStartBox blocks overlapping starts, mIsCatchBox tells
 * the bounce loop's end callback to switch to the catch sequence, and mHandler holds the pending
 * 10-second restart. reset runs after a catch or through hideBox and puts the view and both flags
 * back in their hidden starting state.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selrilia.shared_platform.R;

import java.util.Random;

public class SHSPLaunchEventView extends FrameLayout {

    /**
     * Called once per successful catch, after the opening animation ends.
     */
    public interface Listener {
        void onCatch();
    }

    private Context mContext;
    private Handler mHandler = new Handler();

    private ImageView mBoxImageView;
    private ImageView mCoinImageView;

    /**
     * mIsStartBox stays true from showBox until reset. mIsCatchBox is set by a tap on the box and
     * read when the current bounce ends.
     */
    private boolean mIsStartBox = false;
    private boolean mIsCatchBox = false;
    /**
     * These are the full display size in pixels, read once at construction. Both the random range
     * and the centre position are derived from them.
     */
    private int mWidth;
    private int mHeight;
    private Listener mListener = null;

    public SHSPLaunchEventView(Context context) {
        super(context);
        initialize(context);
    }

    private void initialize(Context context) {
        mContext = context;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        mWidth = displayMetrics.widthPixels;
        mHeight = displayMetrics.heightPixels;

        // The overlay and both images start hidden, and only randomPositionBox makes them visible.
        setVisibility(GONE);

        mBoxImageView = new ImageView(mContext);
        mBoxImageView.setVisibility(GONE);
        mBoxImageView.setImageResource(R.drawable.shsp_one_event_animation_box);
        addView(mBoxImageView, new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_100dp), getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_100dp)));

        mCoinImageView = new ImageView(mContext);
        mCoinImageView.setVisibility(GONE);
        mCoinImageView.setImageResource(R.drawable.shsp_one_event_animation_coin);
        addView(mCoinImageView, new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_236dp), getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_96dp)));

    }

    /**
     * A second call while a game is running is ignored, and in that case the original listener is
     * kept.
     */
    public void showBox(Listener listener) {
        if (mIsStartBox) {
            return;
        }
        mListener = listener;
        mIsStartBox = true;
        mIsCatchBox = false;

        showCloseBox();
    }

    /**
     * Pending restarts are removed first so a delayed run cannot bring the box back after reset.
     */
    public void hideBox() {
        mHandler.removeCallbacksAndMessages(null);
        reset();
    }

    /**
     * BOX 애니메이션
     */
    private void showCloseBox() {
        // Y축 애니메이션
        TranslateAnimation up = new TranslateAnimation(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_13dp));
        // With fill-after set, the bounce holds its offset between the two phases instead of
        // snapping back.
        up.setFillEnabled(true);
        up.setFillAfter(true);
        up.setInterpolator(new AccelerateDecelerateInterpolator());
        up.setDuration(600);

        // The upward return starts at 600 ms, so one full bounce lasts 600 + 400 = 1000 ms.
        TranslateAnimation down = new TranslateAnimation(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_13dp) * -1);
        down.setStartOffset(600);
        down.setFillEnabled(true);
        down.setFillAfter(true);
        down.setInterpolator(new OvershootInterpolator());
        down.setDuration(400);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(up);
        animationSet.addAnimation(down);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            // Counts completed bounces in the current burst. The delayed restart sets it back to
            // 0.
            private int _repeatCount = 0;
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A tap cancels the set, and the end callback that follows starts the catch
                // sequence instead of another bounce.
                if (mIsCatchBox) {
                    showCatchBox();
                    return;
                }

                // A burst is 7 bounces in place, about 7 s. The box is then hidden for 10 s and
                // reappears at a new random spot for another burst.
                if (++_repeatCount < 7) {
                    mBoxImageView.startAnimation(animationSet);
                } else {
                    setVisibility(GONE);
                    mBoxImageView.setVisibility(GONE);

                    // 10초 후부터 다시 애니메이션
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            _repeatCount = 0 ;
                            randomPositionBox();
                            mBoxImageView.startAnimation(animationSet);
                        }
                    }, 10000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        // Places the box and makes it visible before the first bounce starts.
        randomPositionBox();

        mBoxImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCatchBox = true;
                // Cancelling makes the set's end callback run, and that callback is where
                // mIsCatchBox is acted on.
                animationSet.cancel();
            }
        });

        mBoxImageView.setImageResource(R.drawable.shsp_one_event_animation_box);
        mBoxImageView.startAnimation(animationSet);
    }

    /**
     * box 이미지 랜덤 위치 변경
     */
    private void randomPositionBox() {
        // The box must fit on screen, so x is in [0, width - box) and y is in [0, height - box -
        // margin). For example, with a width of 1080 px and a box of 300 px, x is drawn from 0 to
        // 779.
        int mTopMargin = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_16dp);
        int imageViewWidth = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_100dp);
        int imageViewHeight = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_100dp);

        int maxX = mWidth - imageViewWidth;
        int maxY = mHeight - imageViewHeight - mTopMargin;
        // Random.nextInt throws for a bound of zero or less, so the screen must be larger than the
        // box plus the margin.
        int rx = new Random().nextInt(maxX);
        int ry = new Random().nextInt(maxY);

        mBoxImageView.setX(rx);
        mBoxImageView.setY(ry);
        setVisibility(VISIBLE);
        mBoxImageView.setVisibility(VISIBLE);
    }

    /**
     * 축소 애니메이션
     */
    private void showCatchBox() {
        // The overlay becomes clickable while the catch plays, so it takes the touches that fall
        // on it.
        setClickable(true);
        mBoxImageView.clearAnimation();

        final int imageViewWidth = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_100dp);
        final int imageViewHeight = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_100dp);
        int mTopMargin = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_16dp);
        // Centres the box using the same margin as the random range. For example, (1080 - 300) / 2
        // = 390.
        final int rx = (mWidth - imageViewWidth) / 2;
        final int ry = (mHeight - imageViewHeight - mTopMargin) / 2;

        // 가운데로 이동
        mBoxImageView.setX(rx);
        mBoxImageView.setY(ry);

        // Scale 애니메이션
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.85f, 1, 0.85f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // The box shrinks to 85% around its centre over 400 ms and then hands its y position to
        // the opening step.
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(400);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showOpenBox(ry);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mBoxImageView.startAnimation(scaleAnimation);
    }

    /**
     * 박스 열림 애니메이션
     * @param y 박스의 Y 위치
     */
    private void showOpenBox(final int y) {
        int coinImageViewWidth = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_236dp);
        int coinImageViewHeight = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_95dp);
        // The coin is centred horizontally and placed so that its bottom edge sits on the box's
        // top edge (y minus the coin's height).
        int rxOpen = (mWidth - coinImageViewWidth) / 2;
        int ryOpen = y - coinImageViewHeight;

        // 코인 애니메이션 위치
        mCoinImageView.setX(rxOpen);
        mCoinImageView.setY(ryOpen);
        mCoinImageView.setVisibility(VISIBLE);

        final AnimationSet animationSet = new AnimationSet(true);

        // scale 애니메이션
        ScaleAnimation scale = new ScaleAnimation(0.25f, 1, 0.25f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setFillEnabled(true);
        scale.setFillAfter(true);
        scale.setDuration(400);

        // alpha 애니메이션
        AlphaAnimation alpha = new AlphaAnimation(1, 0.3f);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setFillEnabled(true);
        alpha.setFillAfter(true);
        alpha.setDuration(400);

        animationSet.addAnimation(scale);
        animationSet.addAnimation(alpha);
        // Fill-after keeps the coin at full size and 30% alpha until reset clears its animation.
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);

        // 코인 시작
        mCoinImageView.startAnimation(animationSet);

        // The open image is shown while the box scales from 110% back to 100%.
        mBoxImageView.setImageResource(R.drawable.shsp_one_event_animation_box_open);

        // box 확대 애니메이션
        ScaleAnimation boxScale = new ScaleAnimation(1.1f, 1, 1.1f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        boxScale.setInterpolator(new AccelerateDecelerateInterpolator());
        boxScale.setFillEnabled(true);
        boxScale.setFillAfter(true);
        boxScale.setDuration(400);
        boxScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Puts the closed image back, notifies the listener, and then resets, so the game
                // can be started again once onCatch returns.
                mBoxImageView.setImageResource(R.drawable.shsp_one_event_animation_box);
                if (mListener != null) {
                    mListener.onCatch();
                }
                reset();
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        mBoxImageView.startAnimation(boxScale);
    }

    /**
     * 초기화
     */
    private void reset() {
        // Clickable is turned off again so the hidden overlay no longer takes touches.
        setClickable(false);
        setVisibility(GONE);
        mIsStartBox = false;
        mIsCatchBox = false;

        mBoxImageView.setVisibility(GONE);
        // Clearing a running animation fires its end callback, which would bounce the box again or
        // schedule the 10 s restart, so the callback is dropped first.
        if (mBoxImageView.getAnimation() != null) mBoxImageView.getAnimation().setAnimationListener(null);
        mBoxImageView.clearAnimation();
        mBoxImageView.setImageResource(R.drawable.shsp_one_event_animation_box);

        // The coin's fill-after state is cleared here, so the next catch starts from the scale and
        // alpha set in its own animation.
        mCoinImageView.clearAnimation();
        mCoinImageView.setVisibility(GONE);
    }
}
