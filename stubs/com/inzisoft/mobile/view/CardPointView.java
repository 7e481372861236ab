// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view that marks the card's corners on the captured picture. */
public class CardPointView extends View {
    public CardPointView(Context context) { super(context); }

    public CardPointView(Context context, AttributeSet attrs) { super(context, attrs); }

    private int cropDotImage, cropDotPressedImage, cropLineColor, cropLineWidth;

    /** Images of the corner dots, plain and while dragged. */
    public void setCropDotImage(int dotImage, int pressedDotImage) {
        cropDotImage = dotImage;
        cropDotPressedImage = pressedDotImage;
    }

    /** Colour (type, red, green, blue, alpha) and width of the lines between the dots. */
    public void setCropLineColor(int type, int red, int green, int blue, int alpha, int width) {
        cropLineColor = android.graphics.Color.argb(alpha, red, green, blue);
        cropLineWidth = width;
        invalidate();
    }
}
