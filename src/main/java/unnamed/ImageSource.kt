package unnamed

/** Where an image view's picture comes from (`ImageView.loadImage(source)`): a drawable resource or a URL. */
sealed class ImageSource {
    data class Resource(val resId: Int) : ImageSource()
    data class Url(val url: String?) : ImageSource()
}
