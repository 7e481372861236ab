/*
 * Keeps a fixed set of four high-importance notification channels, each stored under an ID made of
 * a prefix, an underscore and a formatted current date, with the bare prefix copied into the
 * channel description. Callers create the set when it is incomplete (updateChannels,
 * setupNotificationChannel), wipe and rebuild it (recreateChannels), or swap one channel's sound
 * (updateChannelSound). Android fixes a channel's sound once it is created, so a sound change
 * deletes the channel and creates a new one under a fresh ID. findChannelId maps the stable prefix
 * back to that current ID by matching descriptions.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

import kotlin.Pair

import timber.log.Timber

object NotificationChannelManager {

    // Channel ID prefixes
    @JvmField
    val channelPrefixFirst = STLnwi.STLnxc(byteArrayOf(), 1539979921, -2058312126, 199716761, -559837149, false)
    @JvmField
    val channelPrefixSecond = STLnwi.STLnwy(byteArrayOf(-39, 2), 1967039419, 1547313925, 196213773, false)
    @JvmField
    val channelPrefixThird = STLnwi.STLnwv(byteArrayOf(-93), -1667379656, -1492329483, false)
    @JvmField
    val channelPrefixFourth = STLnwi.STLnwz(-1652198546, byteArrayOf(), -166485190, -2135435250, false)

    const val zeroValue = 0

    /**
     * Get all channel prefixes for cleanup operations
     */
    private fun getChannelPrefixes(): List<String> {
        // Used only for ID matching: a channel belongs to this set when its ID starts with any of
        // these four prefixes, so dated IDs from earlier runs are matched too.
        return listOf(
            channelPrefixFirst,
            channelPrefixSecond,
            channelPrefixThird,
            channelPrefixFourth,
        )
    }

    /**
     * Get all channel configurations (prefix and display name)
     */
    private fun getChannelDefinitions(): List<Pair<String, String>> {
        // Pairs each prefix with its display name; the list size, four, is the count
        // updateChannels expects to find, and the prefix is later written into each channel's
        // description.
        return listOf(
            channelPrefixFirst to STLnwi.STLnxf(-1605140720, -1416388797, -221623749, byteArrayOf(), 889882992, false),
            channelPrefixSecond to STLnwi.STLnxg(425026704, 1019309751, 1737301441, 1862787677, byteArrayOf(), false),
            channelPrefixThird to STLnwi.STLnxc(byteArrayOf(), -624960874, -978120808, 31969028, 715323424, false),
            channelPrefixFourth to STLnwi.STLnxd(639157293, byteArrayOf(), -282624106, 1822489754, 618152187, false)
        )
    }

    /**
     * Delete all existing channels whose ID starts with one of the channel prefixes
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun deleteStaleChannels(context: Context) {
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
        val currentChannels = notificationManager.notificationChannels
        val existingChannels = ArrayList<NotificationChannel>()

        // Every prefixed channel is collected, including ones whose date suffix is older, so all
        // of them are removed.
        currentChannels.forEach {
            Timber.d("channelId = ${it.id} ${it.description}")
            val match = getChannelPrefixes().any { prefix -> it.id.startsWith(prefix) }
            if (match) {
                existingChannels.add(it)
            }
        }
        Timber.d("deleteExistChannels size = ${existingChannels.size}")
        for (channel in existingChannels) {
            // Each deletion has its own try, so one failing channel is logged and the remaining
            // ones are still deleted.
            try {
                notificationManager.deleteNotificationChannel(channel.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Delete the prefixed channels and create them again with the given sound
     */
    @SuppressLint("InlinedApi")
    @RequiresApi(Build.VERSION_CODES.O)
    fun recreateChannels(context: Context, oldValues: String?) {
        // Runtime guard alongside the annotation: below API 26 the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Order matters: once deletion has removed every prefixed channel, the count check in
        // updateChannels sees 0 against 4 and goes on to create a fresh set.
        deleteStaleChannels(context)
        updateChannels(context, oldValues)
    }

    /**
     * Delete the prefixed channels and create them again with the given sound,
     * unless as many prefixed channels exist as there are channel definitions
     */
    @SuppressLint("InlinedApi")
    @RequiresApi(Build.VERSION_CODES.O)
    fun updateChannels(context: Context, oldValues: String?) {
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
        val currentChannels = notificationManager.notificationChannels
        val existingChannels = ArrayList<NotificationChannel>()

        currentChannels.forEach {
            Timber.d("channelId = ${it.id} ${it.description}")
            val match = getChannelPrefixes().any { prefix -> it.id.startsWith(prefix) }
            if (match) {
                existingChannels.add(it)
            }
        }

        // All channels already exist
        if (existingChannels.size == getChannelDefinitions().size) {
            return
        }

        // Delete the existing channels
        for (channel in existingChannels) {
            // Failures are ignored so the rebuild continues with the other channels.
            try {
                notificationManager.deleteNotificationChannel(channel.id)
            } catch (e: Exception) {
                // Handle exception silently
            }
        }

        // Create the channels again
        val alarmChannels = ArrayList<NotificationChannel>()
        // Every channel gets the same sound parsed from oldValues and the bare prefix as
        // description, so findChannelId and updateChannelSound can find it later under its dated
        // ID.
        getChannelDefinitions().forEach { (originalChannelId, channelName) ->
            // Channel ID is the prefix plus a suffix from DateUtils2
            val baseChannelId = "${originalChannelId}_${DateUtils2.formatCurrentDate(
                STLnwi.STLnwz(1637465178, byteArrayOf(), -662243845, -1694022863, false)
            )}"
            alarmChannels.add(
                createChannel(
                    baseChannelId,
                    channelName,
                    parseUri(oldValues),
                    originalChannelId
                )
            )
        }
        // The channels are registered together in one call after the whole list is built.
        notificationManager.createNotificationChannels(alarmChannels)
    }


    /** The app start's call (`SuperSolApp`): the channels with the stored sound, made once. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setupNotificationChannel(context: Context, soundUri: String?) = updateChannels(context, soundUri)


    /**
     * Update channel sound for a specific channel ID
     */
    @SuppressLint("InlinedApi")
    @RequiresApi(Build.VERSION_CODES.O)
    fun updateChannelSound(
        context: Context,
        baseChannelId: String,
        newSoundUri: Uri?
    ) {
        // Find the ID of the channel whose description is the base channel ID
        val actualChannelId = findChannelId(context, baseChannelId)

        val notificationManager = NotificationManagerCompat.from(context)
        // If findChannelId found no description match, it returns the base ID itself; when no
        // channel has that ID, this is null and the method does nothing.
        val existingChannel = notificationManager.getNotificationChannel(actualChannelId)


        // Recreate the channel only when its sound differs
        if (existingChannel != null) {
            val currentSound = existingChannel.sound
            // Uri equality decides; a null new sound against a set sound also counts as a change
            // and produces a channel without sound.
            if (newSoundUri != currentSound) {
                // Find original definition for migration
                val channelDefinition = getChannelDefinitions().firstOrNull {
                    // The description holds the prefix, so this recovers the display name to
                    // reuse; a channel whose description is not one of the four prefixes is left
                    // untouched.
                    it.first == existingChannel.description
                }

                if (channelDefinition != null) {
                    // Delete existing channel
                    notificationManager.deleteNotificationChannel(actualChannelId)

                    // Create channel with new sound
                    val dateId = DateUtils2.formatCurrentDate(
                        STLnwi.STLnwz(1637465178, byteArrayOf(), -662243845, -1694022863, false)
                    )
                    // A new ID with the current formatted date is used because the sound cannot be
                    // changed on the existing channel; baseChannelId goes into the description
                    // again so later lookups still find it.
                    notificationManager.createNotificationChannel(
                        createChannel(
                            "${baseChannelId}_${dateId}",
                            channelDefinition.second,
                            newSoundUri,
                            baseChannelId
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds, but does not register, a high-importance channel with lights off and vibration on;
     * flagString becomes the description that the lookups in this object match on.
     */
    @SuppressLint("RestrictedApi")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(
        channelId: String,
        channelName: String,
        soundUri: Uri?,
        flagString: String?
    ): NotificationChannel {
        return NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(false)
            enableVibration(true)
            // The usage is chosen by comparing a number obtained from STLnwi with 6: up to 6 gives
            // notification usage, above 6 gives ringtone usage.
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(
                    if (STLnwi.STLnwz(1332225335, byteArrayOf(), -770458935, 1221476162, false).toInt() <= 6) {
                        AudioAttributes.USAGE_NOTIFICATION
                    } else {
                        AudioAttributes.USAGE_NOTIFICATION_RINGTONE
                    }
                )
                .build()
            // Attributes are only set together with a sound
            setSound(
                soundUri,
                if (soundUri == null) null else audioAttributes
            )
            description = flagString
        }
    }


    /**
     * Returns the ID of the first channel whose description equals baseChannelId, so a prefix maps
     * to that prefix plus its stored date suffix; with no match the input comes back unchanged.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun findChannelId(context: Context, baseChannelId: String): String {
        val notificationManager = NotificationManagerCompat.from(context)
        val channels = notificationManager.notificationChannels

        // Channel whose description is the base channel ID
        val existingChannel = channels.find { it.description == baseChannelId }
        Timber.d("findChannelId $existingChannel")
        return if (existingChannel != null) existingChannel.id!! else baseChannelId
    }


    /**
     * Turns a stored sound string into a Uri; null input gives null, and a parse exception is
     * caught so the result is then null as well, which createChannel treats as no sound.
     */
    fun parseUri(soundString: String?): Uri? {
        if (soundString == null) {
            return null
        }
        var soundUri: Uri? = null
        try {
            soundUri = Uri.parse(soundString)
        } catch (e: Exception) {
            // Handle exception silently
        }
        return soundUri
    }
}

/** `SuperSolApp`'s name for [NotificationChannelManager]. */
typealias NotificationChannelHelper = NotificationChannelManager
