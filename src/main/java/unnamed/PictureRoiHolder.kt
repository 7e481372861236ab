/*
 * Wraps a single Rect marking a picture's region of interest, exposed as a read-only reference.
 */
package unnamed

import android.graphics.Rect

class PictureRoiHolder(
    val pictureRoi: Rect
)
