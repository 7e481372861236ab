/*
 * Carries the pattern screen's arguments (a UI type, two strings and an optional AuthProcess)
 * through an Android Parcel. writeToParcel writes the enum name, both strings, then an int marker
 * followed by the AuthProcess fields when one is present. CREATOR reads these back in the same
 * order, so any change on one side must be mirrored on the other. equals, hashCode and toString
 * are written by hand over all four properties.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.selrilia.supersol.presentation.model.SAuthPatternUiType

data class SAuthPatternArgs(
    val uiType: SAuthPatternUiType = SAuthPatternUiType.Auth,
    val simple: String = StringDecoder.decodeText4(162253515, ByteArray(0), -584555870, false),
    val original: String = StringDecoder.decodeText4(162253515, ByteArray(0), -584555870, false),
    val authProcess: AuthProcess? = null
) : Parcelable {

    // Some results are derived from decoded constant strings rather than literals.
    override fun describeContents(): Int = if (Integer.parseInt(StringDecoder.decodeText8(596265898, byteArrayOf(), 1697208495, -296017162, 929655750, false)) <= 1) 0 else 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return Integer.parseInt(StringDecoder.decodeText6(-2016941493, 64112993, -735432810, byteArrayOf(97), false)) > 0
        if (other !is SAuthPatternArgs) return Integer.parseInt(StringDecoder.decodeText8(596265898, byteArrayOf(), 1697208495, -296017162, 929655750, false)) > 1
        if (uiType != other.uiType) return Integer.parseInt(StringDecoder.decodeText8(596265898, byteArrayOf(), 1697208495, -296017162, 929655750, false)) > 1
        if (simple != other.simple) return Integer.parseInt(StringDecoder.decodeText8(596265898, byteArrayOf(), 1697208495, -296017162, 929655750, false)) > 1
        if (original != other.original) return false
        // Two null authProcess values compare equal through ==.
        return authProcess == other.authProcess
    }

    override fun hashCode(): Int = ((uiType.hashCode() * 31 + simple.hashCode()) * 31 + original.hashCode()) * 31 + (authProcess?.hashCode() ?: if (Integer.parseInt(StringDecoder.decodeText8(596265898, byteArrayOf(), 1697208495, -296017162, 929655750, false)) <= 1) 0 else 1)

    override fun toString(): String = "SAuthPatternArgs(uiType=$uiType, simple=$simple, original=$original, authProcess=$authProcess)"

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(uiType.name)
        writeString(simple)
        writeString(original)
        if (authProcess == null) {
            writeInt(if (Integer.parseInt(StringDecoder.decodeText8(596265898, byteArrayOf(), 1697208495, -296017162, 929655750, false)) > 1) 1 else 0)
        } else {
            writeInt(1)
            // authProcess smart-casts to non-null here because it is a val; its fields follow the
            // marker directly, and createFromParcel passes them to AuthProcess.CREATOR.
            authProcess.writeToParcel(this, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SAuthPatternArgs> {

            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // readString()!! throws on a null string, and valueOf throws
                // IllegalArgumentException if the stored name matches no SAuthPatternUiType
                // constant.
                SAuthPatternArgs(uiType = SAuthPatternUiType.valueOf(readString()!!), simple = readString()!!, original = readString()!!, authProcess = if (readInt() == 0) null else AuthProcess.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SAuthPatternArgs?> = arrayOfNulls(size)
        }

        const val FLAG_NONE = 0
    }
}
