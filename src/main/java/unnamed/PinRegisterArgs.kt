/*
 * Carries the four PIN registration inputs between Android components by writing them to a Parcel
 * and rebuilding them through CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * PIN 등록에 필요한 입력값을 담는 모델입니다.
 */
data class PinRegisterArgs(
    val channel: String,
    val birth: String,
    val telNo: String,
    val custId: String,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Fields are written in constructor order, and createFromParcel reads them back by
        // position, so both orders must change together.
        parcel.writeString(channel)
        parcel.writeString(birth)
        parcel.writeString(telNo)
        parcel.writeString(custId)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SAuthPinRegisterArgs(channel=" + channel + ", birth=" + birth + "" + telNo + ", custId=" + custId + ")"

    class PinRegisterArgsCreator :
        Parcelable.Creator<PinRegisterArgs> {
        /**
         * Each readString result is cast to a non-null String, so a null field in the parcel makes
         * reconstruction throw.
         */
        override fun createFromParcel(parcel: Parcel): PinRegisterArgs = PinRegisterArgs(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
            )

        override fun newArray(size: Int): Array<PinRegisterArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinRegisterArgs> =
            PinRegisterArgsCreator()
    }
}
