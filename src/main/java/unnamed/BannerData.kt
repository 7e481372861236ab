/*
 * Holds one banner's text, colors, image URLs, link and id as an immutable value with generated
 * equality and copying.
 */
package unnamed

data class BannerData(
  val name: String,
  val title: String,
  val subTitle: String,
  val titleColor: String,
  val subTitleColor: String,
  val bgColor: String,
  val iconUrl: String,
  val link: String,
  val id: String,
  val isInput: Boolean,
  val bnImgUrl: String
) {
  companion object {
    /**
     * Compile-time constant, so it can be used in annotations and when branches.
     */
    const val ZERO = 0x00
  }
}
