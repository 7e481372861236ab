/*
 * Supplies 200 ms translate animations from one shared instance. One slides a view into its place
 * and the other slides it away, each holding its end position.
 */
package com.melvivio.nfilter.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class NFAnimationUtils
{
	private static NFAnimationUtils instance = null;
	
	public static synchronized NFAnimationUtils getInstance()
	{
		if(instance == null)
			instance = new NFAnimationUtils();
		
		return instance;
	}
	
    public Animation slideInRight() {
        // Starts one own-width right and one own-height down, so the view moves diagonally into
        // its laid-out position.
        Animation inAnim = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
            );
        
        inAnim.setFillAfter(true);
        inAnim.setDuration(200);
        return inAnim;
    }
    
    public Animation slideOutRight() {
        // The reverse of slideInRight: the view moves from its laid-out position to one own-width
        // right and one own-height down, and fill-after keeps it there.
        Animation outAnim = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f
            );

        outAnim.setFillAfter(true);
        outAnim.setDuration(200);

        return outAnim;
    }
    
}
