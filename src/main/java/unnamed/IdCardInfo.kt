/*
 * Holds an ID card's type, issue details, holder images and a verified flag, and lets Android pass
 * them between components as a Parcelable. writeToParcel writes the type name, the issue
 * parcelable, the holder parcelable, then the flag. CardCreator reads them back in that same
 * order, so the two methods must change together. Most reads and writes go through CallDispatcher2
 * or CallDispatcher3, and their argument arrays are sized and indexed by decoded comparisons.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.selrilia.supersol.presentation.model.IdCardType

/**
 * verified defaults to false, so callers may build an instance from the three card parts alone.
 */
class IdCardInfo (
    val cardType: IdCardType,
    val issueInfo: IdentityCard,
    val holderInfo: IdCardImages,
    val verified: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdCardInfo> = CardCreator()
    }

    class CardCreator : Parcelable.Creator<IdCardInfo> {
        // Reads the fields in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): IdCardInfo {
            // The type comes back as its constant name; valueOf throws IllegalArgumentException if
            // no IdCardType constant has that name.
            val cardType: IdCardType = IdCardType.valueOf(CallDispatcher3
                .dispatch(parcel, CallDispatcher3.OP_READ_ENUM, arrayOfNulls<Any>(if (StringDecoder.decodeString(208480744, 602196888, byteArrayOf(), -1585326606, false).toInt() > 1) 1 else 0)) as String)
            // The parcel goes into an argument array, and both its length and its slot come from
            // decoded comparisons.
            val issueArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString(byteArrayOf(), -1375708120, -1028970659, 1911754388, 1396692251, false).toInt() > 0) 1 else 0)
            issueArgs[if (StringDecoder.decodeString(208480744, 602196888, byteArrayOf(), -1585326606, false).toInt() > 1) 1 else 0] = parcel
            // IdentityCard.CREATOR reads the issue details from the same parcel, picking up right
            // after the type name.
            val issueInfo: IdentityCard = CallDispatcher2.dispatch(IdentityCard.CREATOR, CallDispatcher2.lookupCode167, issueArgs) as IdentityCard
            val holderArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString(byteArrayOf(), -1375708120, -1028970659, 1911754388, 1396692251, false).toInt() > 0) 1 else 0)
            holderArgs[if (StringDecoder.decodeString(208480744, 602196888, byteArrayOf(), -1585326606, false).toInt() > 1) 1 else 0] = parcel
            // The holder images must be read after the issue details, because writeToParcel writes
            // them in that order.
            val holderInfo: IdCardImages = CallDispatcher2.dispatch(IdCardImages.CREATOR, CallDispatcher2.lookupCode167, holderArgs) as IdCardImages
            // The flag is true only if the dispatched int is nonzero and the second comparison
            // also holds; && skips that decode when the int is 0.
            val verified: Boolean = (CallDispatcher3
                .dispatch(parcel, CallDispatcher3.OP_READ_BOOLEAN, arrayOfNulls<Any>(if (StringDecoder.decodeString(208480744, 602196888, byteArrayOf(), -1585326606, false).toInt() > 1) 1 else 0)) as Int) != 0 &&
                StringDecoder.decodeString(byteArrayOf(), -1375708120, -1028970659, 1911754388, 1396692251, false).toInt() > 0
            return IdCardInfo(cardType, issueInfo, holderInfo, verified)
        }

        override fun newArray(size: Int): Array<IdCardInfo?> {
            return arrayOfNulls<IdCardInfo>(size)
        }
    }

    // Writes the card type name, both nested parcelables and the verified flag as an int.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name written here has to match an IdCardType constant for valueOf to succeed when
        // reading.
        val nameArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString(byteArrayOf(), -1814613600, 1770178218, -1430291224, 1825520687, false).toInt() > 0) 1 else 0)
        nameArgs[if (StringDecoder.decodeString(-1562862687, -1341849995, byteArrayOf(33), 1156083743, 1161999989, false).toInt() > 1) 1 else 0] = cardType.name
        CallDispatcher3.dispatch(parcel, CallDispatcher3.OP_WRITE_VALUE, nameArgs)
        // Both nested objects write into the same parcel with the caller's flags, issue details
        // first.
        issueInfo.writeToParcel(parcel, flags)
        holderInfo.writeToParcel(parcel, flags)
        // The inner if picks one of two decoded comparisons, depending on verified, and its result
        // becomes the int 1 or 0.
        val verifiedFlag = if (if (verified) StringDecoder.decodeString(byteArrayOf(), -1814613600, 1770178218, -1430291224, 1825520687, false).toInt() > 0
            else StringDecoder.decodeString(-1562862687, -1341849995, byteArrayOf(33), 1156083743, 1161999989, false).toInt() > 1) 1 else 0
        val flagArgs = arrayOfNulls<Any>(if (StringDecoder.decodeString(byteArrayOf(), -1814613600, 1770178218, -1430291224, 1825520687, false).toInt() > 0) 1 else 0)
        flagArgs[if (StringDecoder.decodeString(-1562862687, -1341849995, byteArrayOf(33), 1156083743, 1161999989, false).toInt() <= 1) 0 else 1] = verifiedFlag
        CallDispatcher3.dispatch(parcel, CallDispatcher3.OP_WRITE_BOOLEAN, flagArgs)
    }

    /**
     * Under the Parcelable contract, 0 means no file descriptors are included and 1 flags that one
     * is.
     */
    override fun describeContents(): Int = if (StringDecoder.decodeString(-1562862687, -1341849995, byteArrayOf(33), 1156083743, 1161999989, false).toInt() <= 1) 0 else 1
}
