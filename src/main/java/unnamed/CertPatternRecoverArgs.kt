/*
 * Carries a certificate sequence number, a channel code and a recovery origin as a Parcelable. It
 * writes all three as strings and reads them back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.model.ShinhanCertRecoverOrigin

data class CertPatternRecoverArgs(
    val certSeqNo: String,
    val channelDcd: String,
    val origin: ShinhanCertRecoverOrigin
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certSeqNo)
        parcel.writeString(channelDcd)
        // The origin is stored by its enum constant name. valueOf maps it back and throws if no
        // constant has that name.
        parcel.writeString(origin.name)
    }

    override fun toString(): String =
        "ShinhanCertPatternRecoverArgs(certSeqNo=$certSeqNo, channelDcd=$channelDcd, origin=$origin)"

    class CertPatternRecoverArgsCreator : Parcelable.Creator<CertPatternRecoverArgs> {
        override fun createFromParcel(source: Parcel): CertPatternRecoverArgs {
            // Reads must follow writeToParcel's order.
            return CertPatternRecoverArgs(
                certSeqNo = source.readString()!!,
                channelDcd = source.readString()!!,
                origin = ShinhanCertRecoverOrigin.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<out CertPatternRecoverArgs?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CertPatternRecoverArgs> = CertPatternRecoverArgsCreator()
    }
}
