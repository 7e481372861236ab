package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The images of a recognised id card (`IdCardResultMapper` fills them; `IdCardInfo` carries them): the whole
 * card, the corrected card, the portrait and the portrait's envelope, each as bytes.
 */
class IdCardImages(
    val originImage: ByteArray,
    val finalImage: ByteArray,
    val portraitImage: ByteArray,
    val portraitEnvelope: ByteArray,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(originImage)
        dest.writeByteArray(finalImage)
        dest.writeByteArray(portraitImage)
        dest.writeByteArray(portraitEnvelope)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdCardImages> = object : Parcelable.Creator<IdCardImages> {
            override fun createFromParcel(parcel: Parcel): IdCardImages = IdCardImages(
                parcel.createByteArray() ?: ByteArray(0),
                parcel.createByteArray() ?: ByteArray(0),
                parcel.createByteArray() ?: ByteArray(0),
                parcel.createByteArray() ?: ByteArray(0),
            )

            override fun newArray(size: Int): Array<IdCardImages?> = arrayOfNulls(size)
        }
    }
}
