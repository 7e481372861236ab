package com.selrilia.domain.model

/**
 * The sound a push notification plays: a named sound resource or none.
 */
sealed class PushSoundModel {
    data class Sound(val name: String) : PushSoundModel()
    data object Silent : PushSoundModel()
}

/**
 * The sound resource name, or null for a silent push.
 */
fun PushSoundModel.getSoundString(): String? = when (this) {
    is PushSoundModel.Sound -> name
    PushSoundModel.Silent -> null
}

/**
 * A blank sound name in a push message means a silent push.
 */
fun String?.toPushSoundModel(): PushSoundModel =
    if (isNullOrBlank()) PushSoundModel.Silent else PushSoundModel.Sound(this)
