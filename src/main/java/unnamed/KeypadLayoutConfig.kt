/*
 * Holds a keypad's LinearLayout together with its three layout resource IDs.
 */
package unnamed

import android.widget.LinearLayout

class KeypadLayoutConfig(
    val view          : LinearLayout,
    val layoutID      : Int,
    val buttonLayoutID: Int,
    val popupLayoutID : Int
)
