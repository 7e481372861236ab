/*
 * A plain mutable holder for animation settings: a duration, a vertical offset, a repeat count,
 * and start and end X/Y coordinates. Each setter stores its value unchanged and the matching
 * getter returns it. Nothing is validated, and a field that was never set reads as 0.
 */
package com.selrilia.shared_platform.core.animation;

/**
 * AnimatorParameter는 어떤 Animation 인가에 따라 다를 수 있다.
 * Animation 에 따라 공통/개별 파라메터를 추가/삭제 해 주어야 한다
 **/
public class SHSPAnimParam {
    /**
     * These fields have package access, so classes in this package can read or write them without
     * going through the accessors.
     */
    int mDuration;
    float mDy;
    int mRepeatCount;
    float mFromX;
    float mFromY;
    float mToX;
    float mToY;

    public void setDuration(int duration){
        mDuration = duration;
    }

    public void setDy( float dy){
        mDy = dy;
    }

    public void setRepatCount( int repeat_count){
        mRepeatCount = repeat_count;
    }

    public void setFromX( float from_x) {
        mFromX = from_x;
    }

    public void setFromY( float from_y) {
        mFromY = from_y;
    }

    public void setToX( float to_x) {
        mToX = to_x;
    }

    public void setToY( float to_y) {
        mToY = to_y;
    }

    public int getDuration(){
        return mDuration;
    }

    public float getDy(){
        return mDy;
    }

    public int getRepeatCount(){
        return mRepeatCount;
    }

    public float getFromX() {
        return mFromX;
    }

    public float getFromY() {
        return mFromY;
    }

    public float getToX() {
        return mToX;
    }

    public float getToY() {
        return mToY;
    }
}
