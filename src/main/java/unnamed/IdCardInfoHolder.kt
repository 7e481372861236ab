/*
 * Keeps one shared IdCardInfo in a companion property whose getter builds an empty card on demand,
 * so reads never see null. The default is an OTHER card with zero-length image arrays.
 */
package unnamed

import com.selrilia.supersol.presentation.model.IdCardType

/**
 * 신분증 정보 홀더
 */
class IdCardInfoHolder {

    companion object {
        // The last recognised card; read before any recognition, an empty card.
        var instance: IdCardInfo? = null
            get() {
            // Assigning null resets the holder: the next read builds a fresh empty card instead of
            // returning null.
            if (field == null) {
                field = IdCardInfo(
                    IdCardType.OTHER,
                    IdentityCard(
                        ByteArray(0),
                        null,
                        STLnwi.STLnww(-227092871, byteArrayOf(), 333542884, false),
                        STLnwi.STLnww(-227092871, byteArrayOf(), 333542884, false),
                        STLnwi.STLnww(-227092871, byteArrayOf(), 333542884, false)
                    ),
                    IdCardImages(
                        ByteArray(0),
                        ByteArray(0),
                        ByteArray(0),
                        ByteArray(0)
                    )
                )
            }
            return field
        }
    }
}
