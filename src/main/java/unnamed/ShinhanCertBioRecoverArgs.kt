/*
 * Carries four values for certificate recovery between Android components through a Parcel.
 * writeToParcel writes the three strings and then the origin's enum name. The creator reads them
 * back in that same order to rebuild the object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.model.ShinhanCertRecoverOrigin

data class ShinhanCertBioRecoverArgs(
    val certSeqNo: String,
    val channelDcd: String,
    val patternUniqueValue: String,
    val origin: ShinhanCertRecoverOrigin
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certSeqNo)
        parcel.writeString(channelDcd)
        parcel.writeString(patternUniqueValue)
        // The origin is stored by its constant name so that createFromParcel can restore it with
        // valueOf, which throws if no constant matches.
        parcel.writeString(origin.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShinhanCertBioRecoverArgs> =
            ShinhanCertBioRecoverArgsCreator()
    }

    class ShinhanCertBioRecoverArgsCreator : Parcelable.Creator<ShinhanCertBioRecoverArgs> {
        override fun createFromParcel(parcel: Parcel): ShinhanCertBioRecoverArgs {
            // Reads must match the write order exactly. Each cast to String throws if the parcel
            // holds null at that position.
            return ShinhanCertBioRecoverArgs(
                certSeqNo = parcel.readString() as String,
                channelDcd = parcel.readString() as String,
                patternUniqueValue = parcel.readString() as String,
                origin = ShinhanCertRecoverOrigin.valueOf(parcel.readString() as String)
            )
        }

        override fun newArray(size: Int): Array<ShinhanCertBioRecoverArgs?> {
            return arrayOfNulls(size)
        }
    }
}
