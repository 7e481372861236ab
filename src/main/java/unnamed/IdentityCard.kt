package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Identity card details that can be passed as a [Parcelable].
 *
 * @property rrnByte rrn (Resident Registration Number)
 * @property licenseNumberByte licenseNumber (License number 면허번호), may be null
 * @property name name (그 사람의 이름)
 * @property date date
 * @property birthday birthday (생년월일)
 * @property issueOffice issueOffice (발급처)
 * @property securitySerial security serial number
 */
class IdentityCard(
    val rrnByte: ByteArray,
    val licenseNumberByte: ByteArray?,
    val name: String,
    val date: String,
    val birthday: String,
    val issueOffice: String = STLnwi.STLnwv(ByteArray(0), -268511852, -661571974, false),
    val securitySerial: String = STLnwi.STLnwv(ByteArray(0), -268511852, -661571974, false)) : Parcelable {

    // Parcelable contents
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(rrnByte)
        dest.writeByteArray(licenseNumberByte)
        dest.writeString(name)
        dest.writeString(date)
        dest.writeString(birthday)
        dest.writeString(issueOffice)
        dest.writeString(securitySerial)
    }

    companion object {

        // Parcelable creator
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityCard> = IdentityCardCreator()

    }

    /**
     * Creator used to read an [IdentityCard] from a [Parcel].
     */
    class IdentityCardCreator : Parcelable.Creator<IdentityCard> {

        /**
         * Creates the Identity card.
         */
        override fun createFromParcel(parcel: Parcel): IdentityCard {
            return IdentityCard(
                parcel.createByteArray()!!,
                parcel.createByteArray(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        /**
         * Creates an array of identity cards.
         */
        override fun newArray(size: Int): Array<IdentityCard?> {
            return kotlin.arrayOfNulls(size)
        }
    }

}
