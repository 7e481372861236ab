package unnamed

import androidx.fragment.app.Fragment

/** A click on a screen's control, logged under the name the screen gives. */
fun Fragment.logClickEvent(name: String) {
    SplunkLogger.instance.logEvent(name, mapOf())
}
