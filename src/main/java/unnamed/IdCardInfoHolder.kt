package unnamed

import com.selrilia.supersol.presentation.model.IdCardType

/**
 * 신분증 정보 홀더
 */
class IdCardInfoHolder {

    companion object {
        private var instance: IdCardInfo? = null

        fun getInstance(): IdCardInfo? {
            if (instance == null) {
                instance = IdCardInfo(
                    IdCardType.OTHER,
                    IdentityCard(
                        ByteArray(0),
                        null,
                        STLnwi.STLnww(-227092871, byteArrayOf(), 333542884, false),
                        STLnwi.STLnww(-227092871, byteArrayOf(), 333542884, false),
                        STLnwi.STLnww(-227092871, byteArrayOf(), 333542884, false)
                    ),
                    CardLimit(
                        ByteArray(0),
                        ByteArray(0),
                        ByteArray(0),
                        ByteArray(0)
                    )
                )
            }
            return instance
        }

        fun setInstance(idCardInfo: IdCardInfo?) {
            instance = idCardInfo
        }
    }
}
