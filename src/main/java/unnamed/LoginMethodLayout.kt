package unnamed

import com.selrilia.supersol.presentation.R

object LoginMethodLayout {

    /**
     * @return The resource ID for the [R.layout.item_login_method] layout.
     */
    val itemLoginMethod: Int = R.layout.item_login_method
}
