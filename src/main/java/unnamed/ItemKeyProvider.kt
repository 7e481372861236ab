package unnamed

import java.util.UUID

/** Makes the keys of the inquiry-account list's rows (`AccountUiItemModel.key`): a new unique key each call. */
class ItemKeyProvider private constructor() {

    fun createKey(): String = UUID.randomUUID().toString()

    companion object {
        val instance = ItemKeyProvider()
    }
}
