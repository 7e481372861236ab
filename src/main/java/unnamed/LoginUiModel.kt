/*
 * Holds the login screen's data as one flat record of twenty-seven fields and lets Android pass it
 * between components through a Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, because a Parcel stores values by
 * position, not by name. equals and hashCode use the same full set of fields, so equal instances
 * share a hash. The first fourteen properties are var and can change after construction. The rest
 * are val and are fixed when the object is built.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults for globalId and cn run Base64Util.decode with fixed arguments each time a caller
 * omits them, since Kotlin evaluates default expressions on every such constructor call. Changing
 * any var field changes hashCode, so an instance already stored in a hash-based collection can no
 * longer be found there.
 */
data class LoginUiModel(
    var type: Int = 0,
    var globalId: String = Base64Util.decode(1263127284, 2107242718, ByteArray(0), 1390636355, false),
    var ci: String,
    var cn: String = Base64Util.decode(1263127284, 2107242718, ByteArray(0), 1390636355, false),
    var name: String,
    var keyword: String,
    var agree: Boolean,
    var gcn: String,
    var rsn: String,
    var member: String,
    var memberStatus: String,
    var loginDt: String,
    var journal: String,
    var deviceId: String,
    val hasAccount: String,
    val bankUser: String,
    val hasPin: String,
    val phoneNumber: String,
    val recentLoginDate: String,
    val scm: String,
    val deviceSerial: String,
    val sms: String,
    val deviceKbn: String,
    val deviceToken: String,
    val journalNum: String,
    val journalDate: String,
    val description: String
) : Parcelable {

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This replaces the equals generated for the data class, but it checks the same constructor
     * properties. It checks identity first, then compares field by field and returns false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginUiModel) return false
        if (type != other.type) return false
        if (globalId != other.globalId) return false
        if (ci != other.ci) return false
        if (cn != other.cn) return false
        if (name != other.name) return false
        if (keyword != other.keyword) return false
        if (agree != other.agree) return false
        if (gcn != other.gcn) return false
        if (rsn != other.rsn) return false
        if (member != other.member) return false
        if (memberStatus != other.memberStatus) return false
        if (loginDt != other.loginDt) return false
        if (journal != other.journal) return false
        if (deviceId != other.deviceId) return false
        if (hasAccount != other.hasAccount) return false
        if (bankUser != other.bankUser) return false
        if (hasPin != other.hasPin) return false
        if (phoneNumber != other.phoneNumber) return false
        if (recentLoginDate != other.recentLoginDate) return false
        if (scm != other.scm) return false
        if (deviceSerial != other.deviceSerial) return false
        if (sms != other.sms) return false
        if (deviceKbn != other.deviceKbn) return false
        if (deviceToken != other.deviceToken) return false
        if (journalNum != other.journalNum) return false
        if (journalDate != other.journalDate) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Starts from type and folds in each field as 31 * result + hash, with Int overflow wrapping
     * silently. For example, with type = 2 and a globalId hash of h, the value after the second
     * step is 62 + h. agree adds 1 for true and 0 for false.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + globalId.hashCode()
        result = 31 * result + ci.hashCode()
        result = 31 * result + cn.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + keyword.hashCode()
        result = 31 * result + (if (agree) 1 else 0)
        result = 31 * result + gcn.hashCode()
        result = 31 * result + rsn.hashCode()
        result = 31 * result + member.hashCode()
        result = 31 * result + memberStatus.hashCode()
        result = 31 * result + loginDt.hashCode()
        result = 31 * result + journal.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + hasAccount.hashCode()
        result = 31 * result + bankUser.hashCode()
        result = 31 * result + hasPin.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + recentLoginDate.hashCode()
        result = 31 * result + scm.hashCode()
        result = 31 * result + deviceSerial.hashCode()
        result = 31 * result + sms.hashCode()
        result = 31 * result + deviceKbn.hashCode()
        result = 31 * result + deviceToken.hashCode()
        result = 31 * result + journalNum.hashCode()
        result = 31 * result + journalDate.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    /**
     * The "SPlusLoginUiModel(" prefix is fixed text. Renaming the class does not change what this
     * prints.
     */
    override fun toString(): String {

        return "SPlusLoginUiModel(" +
                "type=$type, " +
                "globalId=$globalId" +
                "$ci" +
                "$cn, " +
                "name=$name, " +
                "keyword=$keyword, " +
                "agree=$agree" +
                "$gcn" +
                "$rsn, " +
                "member=$member, " +
                "memberStatus=$memberStatus, " +
                "loginDt=$loginDt, " +
                "journal=$journal, " +
                "deviceId=$deviceId, " +
                "hasAccount=$hasAccount, " +
                "bankUser=$bankUser, " +
                "hasPin=$hasPin, " +
                "phoneNumber=$phoneNumber, " +
                "recentLoginDate=$recentLoginDate" +
                "$scm, " +
                "deviceSerial=$deviceSerial, " +
                "sms=$sms, " +
                "deviceKbn=$deviceKbn, " +
                "deviceToken=$deviceToken, " +
                "journalNum=$journalNum, " +
                "journalDate=$journalDate, " +
                "description=$description)"
    }

    /**
     * The write order here must match the argument order in createFromParcel exactly. Adding,
     * removing or reordering a field on one side only would shift every later value into the wrong
     * property. agree is written as an Int, 1 or 0, and is read back as != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(globalId)
        parcel.writeString(ci)
        parcel.writeString(cn)
        parcel.writeString(name)
        parcel.writeString(keyword)
        parcel.writeInt(if (agree) 1 else 0)
        parcel.writeString(gcn)
        parcel.writeString(rsn)
        parcel.writeString(member)
        parcel.writeString(memberStatus)
        parcel.writeString(loginDt)
        parcel.writeString(journal)
        parcel.writeString(deviceId)
        parcel.writeString(hasAccount)
        parcel.writeString(bankUser)
        parcel.writeString(hasPin)
        parcel.writeString(phoneNumber)
        parcel.writeString(recentLoginDate)
        parcel.writeString(scm)
        parcel.writeString(deviceSerial)
        parcel.writeString(sms)
        parcel.writeString(deviceKbn)
        parcel.writeString(deviceToken)
        parcel.writeString(journalNum)
        parcel.writeString(journalDate)
        parcel.writeString(description)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<LoginUiModel> {

        /**
         * Arguments are positional and cover all twenty-seven constructor parameters, so the
         * defaults for globalId and cn are never used here. Each !! throws NullPointerException if
         * readString returns null, for example when the parcel was not written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): LoginUiModel {
            return LoginUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Android calls this to size arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<LoginUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
