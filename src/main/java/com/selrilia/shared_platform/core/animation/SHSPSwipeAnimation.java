/*
 * Shakes a view sideways along a straight path that runs from the origin to x = -15, across to x =
 * 15 and back to 0. On each frame the transformation is translated by the point reached at the
 * current interpolated time.
 */
package com.selrilia.shared_platform.core.animation;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class SHSPSwipeAnimation extends SHSPAnimation {

    private PathMeasure pm;
    /**
     * This array is reused on every frame to receive the path point, so no array is allocated per
     * frame.
     */
    float[] pos = new float[2];


    /*============================================================================================
    Constructor
    =============================================================================================*/
    public SHSPSwipeAnimation ( ) {
        Path p = new Path();
        p.moveTo( 0, 0 );
        // ↔ 모양(좌우 스윙)
        p.lineTo( -15, 0 );
        p.lineTo( 15, 0 );
        p.lineTo( 0, 0 );   // 시작점으로 복귀

        pm = new PathMeasure( p, false );
        setInterpolator( new LinearInterpolator() );  // 일정 속도
    }

    /*============================================================================================
    Override Method
    =============================================================================================*/
    @Override protected void applyTransformation(float i, Transformation t) {
        // The path is 15 + 30 + 15 = 60 long, so i = 0.25 gives d = 15 and position (-15, 0), and
        // i = 0.5 gives d = 30, which is back at (0, 0) mid-swing.
        float d = i * pm.getLength();
        pm.getPosTan( d, pos, null );
        Matrix matrix = t.getMatrix();
        matrix.postTranslate( pos[0], pos[1] );
    }

    @Override public void startAnimation() { }
}
