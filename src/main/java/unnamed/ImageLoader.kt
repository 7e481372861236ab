/*
 * Loads images into an ImageView. A nullable URL goes through Glide with center-crop and an
 * optional placeholder, and an ImageSource either sets a drawable resource directly or reuses the
 * URL path.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImage(
    url: String?,
    placeholder: Int? = null,
) {
    val requestOptions: RequestOptions = RequestOptions().centerCrop()
    if (placeholder != null) {
        // Glide options are mutated in place while unlocked
        requestOptions.placeholder(placeholder)
    }

    Glide.with(context).load(url).apply(
        requestOptions,
    ).into(this)
}

fun ImageView.loadImage(destination: ImageSource) {
    when (destination) {
        is ImageSource.Resource -> {
            setImageResource(destination.resId)
        }

        is ImageSource.Url -> {
            // Url sources are loaded without a placeholder, because the default null is used.
            loadImage(destination.url)
        }
    }
}
