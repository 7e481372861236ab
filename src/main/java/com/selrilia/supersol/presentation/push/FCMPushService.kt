/*
 * Receives Firebase Cloud Messaging data messages, turns each one into a system notification and
 * reports back on it. onMessageReceived hands the message to a background coroutine, which lets
 * PhishingEyesManager claim it first. If it is not claimed, the coroutine checks that the device
 * user is registered, logs the message to Analytics, and picks one of two parsers depending on
 * whether a particular key is present. Both parsers read the payload into a NotificationData whose
 * deep-link Uri comes from buildParamUri, and any parse error yields null, which drops the
 * message. sendNotification posts the result, optionally after loading a picture with Glide, and
 * the shared notificationId counter supplies ids for payloads that have no sequence value.
 */
package com.selrilia.supersol.presentation.push

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selrilia.domain.model.toPushSoundModel
import com.selrilia.domain.usecase.GetEnableNotificationSoundUseCase
import com.selrilia.domain.usecase.IsPushNotificationTargetDeviceUserRegisteredUseCase
import com.selrilia.domain.usecase.NotificationGetSoundUriStringUseCase
import com.selrilia.domain.usecase.RequestPushReceivedUseCase
import com.selrilia.domain.usecase.RequestSafeOnPushUseCase
import com.selrilia.domain.usecase.SetChangeDevicePushTokenUseCase
import com.selrilia.domain.usecase.SetPushCountUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import unnamed.Analytics
import unnamed.CallDispatcher
import unnamed.MapDispatcher
import unnamed.MemberDispatcher
import unnamed.NotificationChannelManager
import unnamed.NotificationData
import unnamed.PhishingEyesManager
import unnamed.StringConverters
import unnamed.StringDecoder
import unnamed.StringDispatcher
import unnamed.TextDispatcher

@AndroidEntryPoint
class FCMPushService : Hilt_FCMPushService() {

    /**
     * Gets first refusal on every incoming message and is also handed every new token.
     */
    @Inject
    lateinit var phishingEyesManager: PhishingEyesManager

    @Inject
    lateinit var getSoundUriStringUseCase: NotificationGetSoundUriStringUseCase

    @Inject
    lateinit var requestPushReceivedUseCase: RequestPushReceivedUseCase

    @Inject
    lateinit var isPushNotificationTargetDeviceUserRegisteredUseCase: IsPushNotificationTargetDeviceUserRegisteredUseCase

    @Inject
    lateinit var setChangeDevicePushTokenUseCase: SetChangeDevicePushTokenUseCase

    @Inject
    lateinit var setPushCountUseCase: SetPushCountUseCase

    @Inject
    lateinit var getEnableNotificationSoundUseCase: GetEnableNotificationSoundUseCase

    @Inject
    lateinit var requestSafeOnPushUseCase: RequestSafeOnPushUseCase

    /**
     * Fallback notification id for payloads without a sequence value. It starts at 1001 and goes
     * up after each notify, so consecutive fallback notifications do not replace one another. It
     * is public and read from coroutines as well as the Glide listener.
     */
    var notificationId: Int = 1001

    /**
     * Background scope for use-case calls. SupervisorJob stops one failed child coroutine from
     * cancelling the scope, so later messages are still processed.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Sonification and notification-usage attributes, used only by playSoundUri for the ringtone.
     */
    private val audioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .build()

    /**
     * Builds the deep-link Uri attached to the notification: a scheme from a decoded constant, the
     * push code as authority, then query parameters. type and messageId are skipped when null, and
     * comCode and title are skipped when empty. The fixed parameter, isSmartTransfer and the
     * encoded custom JSON are added on every call.
     */
    private fun buildParamUri(
        pushCode: String,
        type: String?,
        messageId: String?,
        isSmartTransfer: String,
        comCode: String,
        title: String,
        customJson: String,
    ): Uri {
        // MemberDispatcher is called with a fresh Uri.Builder as receiver, and the cast expects a
        // Uri.Builder back for the authority step.
        val baseBuilder = MemberDispatcher.dispatch(
            Uri.Builder(),
            MemberDispatcher.URI_BUILDER_SCHEME,
            arrayOf<Any?>(StringDecoder.decode(-326697954, 1822058475, byteArrayOf(), 910651401, 1070668391, false))
        ) as Uri.Builder
        // pushCode goes in through the URI_BUILDER_AUTHORITY selector; both callers default it to
        // a decoded string when the payload lacks it.
        val builder = MemberDispatcher.dispatch(
            baseBuilder,
            MemberDispatcher.URI_BUILDER_AUTHORITY,
            arrayOf<Any?>(pushCode)
        ) as Uri.Builder
        return builder.apply {
            // This parameter has a fixed decoded key and value, so it is present in every Uri
            // built here.
            appendQueryParameter(
                StringDecoder.decode(1310516175, -533659574, 1556326669, byteArrayOf(), false),
                StringDecoder.decode(-1504994070, byteArrayOf(), 31970633, 212414361, false)
            )
            type?.let {
                appendQueryParameter(
                    StringDecoder.decode(-219130440, byteArrayOf(), 1939739480, 1950551265, 1567723423, false),
                    it
                )
            }
            messageId?.let {
                appendQueryParameter(
                    StringDecoder.decode(1474584235, -1395594053, byteArrayOf(), false),
                    it
                )
            }
            // optString gives an empty string rather than null for a missing JSON key, which is
            // why comCode and title are tested for emptiness instead of null.
            if (comCode.isNotEmpty()) {
                appendQueryParameter(
                    StringDecoder.decode(byteArrayOf(), -438468726, -1630748920, -911792088, -561698332, false),
                    comCode
                )
            }

            if (title.isNotEmpty()) {
                appendQueryParameter(
                    StringDecoder.decode(-1535058340, byteArrayOf(), 83181213, false),
                    title
                )
            }

            appendQueryParameter(
                StringDecoder.decode(-1762572500, 1699300021, 2054813641, byteArrayOf(), -847757005, false),
                isSmartTransfer
            )
            // customJson is passed to MemberDispatcher with a null receiver and the
            // ENCODE_CUSTOM_JSON selector; the String? it returns becomes the parameter value.
            appendQueryParameter(
                StringDecoder.decode(609901042, -2076226673, -1561210412, 993264982, byteArrayOf(), false),
                MemberDispatcher.dispatch(
                    null,
                    MemberDispatcher.ENCODE_CUSTOM_JSON,
                    arrayOf<Any?>(customJson)
                ) as String?
            )
        }.build()
    }

    /**
     * Only logging runs synchronously here. Filtering, parsing, use-case calls and posting all run
     * in scope on Dispatchers.IO.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // keys and data both come from the same message.data map.
        val keys = message.data.keys
        val data = message.data

        Timber.d(
            "onMessageReceived Keys " + (MemberDispatcher.dispatch(
                null,
                MemberDispatcher.ITERABLE_TO_LIST,
                arrayOf<Any?>(message.data.keys)
            ) as List<*>)
        )
        Timber.d("onMessageReceived ${message.data}")

        scope.launch {
            // When PhishingEyesManager reports that it handled the message, nothing else happens:
            // no analytics, no notification and no push count.
            if (phishingEyesManager.handlePushMessage(message)) {
                return@launch
            }

            val registered = isPushNotificationTargetDeviceUserRegisteredUseCase.invoke()

            // An unregistered user still produces an analytics event with the raw data. It uses
            // the same event name as the registered case but carries a distinguishing text, and
            // then the message is dropped.
            if (!registered) {
                Timber.d("onMessageReceived.. but unregistered user ${message.data}")
                Analytics.trackWithParams(
                    StringDecoder.decode(-2049996505, -545600364, byteArrayOf(), 442261149, false),
                    hashMapOf(
                        StringDecoder.decode(byteArrayOf(), -665583789, 619768456, false) to
                            "onMessageReceived.. but unregistered user\n${message.data}"
                    )
                )
                return@launch
            }

            // In the registered case the whole data map is logged as its toString text.
            Analytics.trackWithParams(
                StringDecoder.decode(-2049996505, -545600364, byteArrayOf(), 442261149, false),
                hashMapOf(
                    StringDecoder.decode(byteArrayOf(), -665583789, 619768456, false) to data.toString()
                )
            )

            // The presence of one decoded key selects the nested-JSON parser; otherwise the
            // flat-map parser reads fields straight from data. Either parser returns null on any
            // parse failure.
            val newNotification: NotificationData? =
                if (keys.contains(StringDecoder.decode(-207024803, byteArrayOf(), -1971315458, false))) {
                    createCardInvestNotification(this@FCMPushService, data)
                } else {
                    createOtherNotification(this@FCMPushService, data)
                }

            // A null notification stops here, so neither the push count nor the receipt request
            // runs.
            newNotification ?: return@launch
            sendNotification(this@FCMPushService, newNotification)

            // The count goes up by 1 as soon as sendNotification returns. That includes the case
            // where it returned early for lack of permission, and the case where it is still
            // waiting on Glide for an image.
            setPushCountUseCase.invoke(1)
            val messageId = newNotification.messageId
            // Without a messageId no receipt is sent. The id reported with it is the
            // notification's own id, which is either the push sequence or the fallback counter.
            messageId ?: return@launch

            requestPushReceivedUseCase.invoke(
                messageId, newNotification.notificationId.toString()
            )
            Timber.d(StringDecoder.decode(1818061194, -1380657584, 483128185, 1936330313, byteArrayOf(), false))
        }
    }

    /**
     * Parses payloads whose content arrives as a JSON string under one key of data. One inner
     * object supplies the screen id, sound and message text. Another inner object holds a further
     * JSON string with comCode, messageId, fwd, type and title. A missing required field makes
     * getJSONObject or getString throw, and the catch returns null.
     */
    private fun createCardInvestNotification(
        context: Context,
        data: Map<String, String>
    ): NotificationData? {
        // If the value is missing, or StringConverters cannot turn it into a JSONObject, the
        // method returns null before the try block.
        val contentJson = MapDispatcher.dispatch(
            data,
            MapDispatcher.MAP_GET,
            arrayOf<Any?>(StringDecoder.decode(byteArrayOf(), -1173272666, -1116035168, false))
        ) as String? ?: return null
        val result = StringConverters.toJsonObject(contentJson) ?: return null

        return try {
            val valueJSONObject = result.getJSONObject(
                StringDecoder.decode(-1857482752, byteArrayOf(), -417202336, -1885485555, false)
            )
            val contentJSONObject = result.getJSONObject(
                StringDecoder.decode(byteArrayOf(), -706887436, -1503967317, 1072369625, 2054808601, false)
            )
            // The nested content is itself a JSON-encoded string, so it has to be parsed a second
            // time.
            val nativeMsgFwdJson = JSONObject(
                contentJSONObject.getString(StringDecoder.decode(byteArrayOf(), 108390674, -509572077, false))
            )
            val comCode = nativeMsgFwdJson.optString(
                StringDecoder.decode(951537399, 183818916, 761834781, -922653065, byteArrayOf(), false)
            )
            val messageId = nativeMsgFwdJson.optString(
                StringDecoder.decode(-73486394, byteArrayOf(), -424649883, false)
            )
            val fwd = nativeMsgFwdJson.optString(
                StringDecoder.decode(1850259750, byteArrayOf(), 1915585452, false)
            )

            // type depends on fwd. One fwd value reuses comCode, another maps to a fixed decoded
            // type, and any other fwd requires an explicit type field, which throws if absent.
            val type = if (fwd == StringDecoder.decode(1712288942, -1612319683, 1492361449, 2074047717, byteArrayOf(), false)) {
                comCode
            } else {
                if (fwd == StringDecoder.decode(-1265648411, byteArrayOf(), -2023059895, false)) {
                    StringDecoder.decode(1115635103, byteArrayOf(), 902508063, -35285794, 1755394021, false)
                } else {
                    nativeMsgFwdJson.getString(
                        StringDecoder.decode(-219130440, byteArrayOf(), 1939739480, 1950551265, 1567723423, false)
                    )
                }
            }
            val title = nativeMsgFwdJson.optString(
                StringDecoder.decode(-1226755430, 1630064825, 628061690, byteArrayOf(), -1094132277, false)
            )
            // pushSeq becomes the notification id. A sequence field in the content object takes
            // priority; otherwise the current fallback counter is used.
            var pushSeq = if (contentJSONObject.has(StringDecoder.decode(125262891, byteArrayOf(), 787065589, -801385322, false))) {
                getPushSeq(
                    contentJSONObject.getString(StringDecoder.decode(125262891, byteArrayOf(), 787065589, -801385322, false))
                )
            } else {
                notificationId
            }

            // A missing or non-numeric screen id becomes 0.
            val screenId = valueJSONObject.optString(
                StringDecoder.decode(-575625926, -2127817885, 624541291, -396211746, byteArrayOf(), false)
            ).toIntOrNull() ?: 0
            val pushSound = valueJSONObject.optString(
                StringDecoder.decode(-1224560501, -1830663632, byteArrayOf(), -576851543, false)
            )
            val msg: String = valueJSONObject.getString(
                StringDecoder.decode(byteArrayOf(), -443472231, 1266644794, false)
            )

            // pushCode and customJson are read from the outer data map, not from the nested JSON.
            val pushCode = data[StringDecoder.decode(-1211373279, 1301777728, byteArrayOf(), false)]
                ?: StringDecoder.decode(1132687295, -737039959, byteArrayOf(), 795399423, false)
            // customJson is parsed and serialized again. If it is absent or cannot be parsed, a
            // decoded default is used instead.
            val customJson = data[StringDecoder.decode(438634630, 1654481503, byteArrayOf(), 47099461, -409061556, false)]
                ?.let { StringConverters.toJsonObject(it) }
                ?.toString()
                ?: StringDecoder.decode(814658499, 1494445656, byteArrayOf(), 1603243257, 675142152, false)

            // The payload's sound name is mapped to a sound model, resolved to a Uri string by the
            // use case, and then parsed by NotificationChannelManager.
            val soundUri = NotificationChannelManager.parseUri(
                getSoundUriStringUseCase.invoke(pushSound.toPushSoundModel())
            )

            // isSmartTransfer is a string flag chosen by whether msg contains a decoded marker,
            // and it is passed into the Uri unchanged.
            val isSmartTransfer = if (msg.contains(StringDecoder.decode(-557130120, -475364759, 484693005, 519966060, byteArrayOf(), false))) {
                StringDecoder.decode(1290349284, -442812239, byteArrayOf(), -2017582553, -771564965, false)
            } else {
                StringDecoder.decode(-138869953, byteArrayOf(), -94642396, 1860559941, -208962178, false)
            }

            // For one comCode value the id is taken from messageId instead. messageId.toInt()
            // throws on non-numeric text, and the catch then drops the whole notification.
            if (comCode == StringDecoder.decode(-1414218670, -1417125740, byteArrayOf(), -128441080, -643781444, false)) {
                pushSeq = messageId.toInt()
            }

            // Both parsers end in this same factory call; pushSeq is the id that notify later uses
            // and that the receipt request reports.
            NotificationData.of(
                context,
                pushSeq,
                title,
                msg,
                type,
                soundUri,
                screenId,
                this@FCMPushService.buildParamUri(
                    pushCode,
                    type,
                    messageId,
                    isSmartTransfer,
                    comCode,
                    msg,
                    customJson,
                ),
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses flat payloads where every field is its own key in data. Missing text fields default
     * to a decoded string, a missing sequence falls back to the counter, and a missing or
     * non-numeric screen id gives 0.
     */
    private fun createOtherNotification(
        context: Context, data: Map<String, String>
    ): NotificationData? {
        return try {
            val pushCode: String =
                data[StringDecoder.decode(-1211373279, 1301777728, byteArrayOf(-9, -40, 108, -11, -40, -50, 112, -7, -30), false)]
                    ?: StringDecoder.decode(1132687295, -737039959, byteArrayOf(), 795399423, false)
            // The same key supplies both pushSeq and messageId, so the notification id and the
            // receipt request derive from one value.
            val pushSeq =
                if (!data.containsKey(StringDecoder.decode(1501355590, -255677860, 592946242, 1694458862, byteArrayOf(11, 40, -96, -40, 43, 40, -65), false))) {
                    notificationId
                } else {
                    getPushSeq(data[StringDecoder.decode(1501355590, -255677860, 592946242, 1694458862, byteArrayOf(11, 40, -96, -40, 43, 40, -65), false)])
                }

            val messageId = data[StringDecoder.decode(1501355590, -255677860, 592946242, 1694458862, byteArrayOf(11, 40, -96, -40, 43, 40, -65), false)]

            // type is replaced when it equals one decoded value and otherwise passes through
            // unchanged. If it is null, buildParamUri leaves it out.
            var type = data[StringDecoder.decode(-219130440, byteArrayOf(-127, 126, -24, -96), 1939739480, 1950551265, 1567723423, false)]
            if (type == StringDecoder.decode(885976917, 838376745, -1587320697, byteArrayOf(), -1382105327, false)) {
                type = StringDecoder.decode(-27477097, 679695567, 260138068, -577744972, byteArrayOf(13, 21, -74, -102, 23, 15), false)
            }

            val pushType = data[StringDecoder.decode(984386680, -1205444649, byteArrayOf(-85, 88, 115, -38), -1462272738, 747159024, false)]
            val title = data[StringDecoder.decode(-1535058340, byteArrayOf(83, 111, 26, -113, 66), 83181213, false)]
                ?: StringDecoder.decode(1132687295, -737039959, byteArrayOf(), 795399423, false)
            val msg = data[StringDecoder.decode(byteArrayOf(88, 77, 69, 65, 77), -443472231, 1266644794, false)]
                ?: StringDecoder.decode(1132687295, -737039959, byteArrayOf(), 795399423, false)
            val comCode = data[StringDecoder.decode(951537399, 183818916, 761834781, -922653065, byteArrayOf(74, -111, 112, 74, 74, -102), false)]
                ?: StringDecoder.decode(1132687295, -737039959, byteArrayOf(), 795399423, false)
            val pushSound = data[StringDecoder.decode(-1224560501, -1830663632, byteArrayOf(-111, 76, 81, 99, -122), -576851543, false)]
                ?: StringDecoder.decode(1132687295, -737039959, byteArrayOf(), 795399423, false)

            val screenId: Int =
                data[StringDecoder.decode(-575625926, -2127817885, 624541291, -396211746, byteArrayOf(-37, 119, -39, 106, -36), false)]
                    ?.toIntOrNull() ?: 0
            val customJson =
                data[StringDecoder.decode(438634630, 1654481503, byteArrayOf(126, -45, 27, 107, 114, -53, 44, 126, 105, -57), 47099461, -409061556, false)]
                    ?.let { StringConverters.toJsonObject(it) }
                    ?.toString()
                    ?: StringDecoder.decode(814658499, 1494445656, byteArrayOf(71, 121), 1603243257, 675142152, false)

            val soundUri = NotificationChannelManager.parseUri(
                getSoundUriStringUseCase.invoke(pushSound.toPushSoundModel())
            )

            val isSmartTransfer = if (msg.contains(
                    StringDecoder.decode(
                        -557130120, -475364759, 484693005, 519966060,
                        byteArrayOf(43, -52, -92, 43, -101, -121, -90, 98, -6, -104, -62, 18, -60, -52, -100, 59, 80, -52, -69, 3, -101, -122, -110, -46),
                        false
                    )
                )
            ) {
                StringDecoder.decode(1290349284, -442812239, byteArrayOf(), -2017582553, -771564965, false)
            } else {
                StringDecoder.decode(-138869953, byteArrayOf(), -94642396, 1860559941, -208962178, false)
            }

            // When pushType matches a decoded value, the text under another key is sent to
            // requestSafeOnPushUseCase in its own coroutine. The notification is still built and
            // returned without waiting for that call.
            if (StringDecoder.decode(-307075582, byteArrayOf(-74, 30, -89, -49), -1778170963, -1137787503, false) == pushType) {
                val safeOnPushText = data[StringDecoder.decode(1474584235, -1395594053, byteArrayOf(), false)]
                    ?: StringDecoder.decode(1132687295, -737039959, byteArrayOf(), 795399423, false)
                scope.launch {
                    requestSafeOnPushUseCase.invoke(safeOnPushText)
                }
            }

            NotificationData.of(
                context, pushSeq, title, msg, type, soundUri, screenId, buildParamUri(
                    pushCode, type, messageId, isSmartTransfer, comCode, msg, customJson
                )
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Posts the notification described by data. On API 33 and above it returns without posting
     * unless the permission check gives PERMISSION_GRANTED. The only suspending work is reading
     * the sound setting.
     */
    private suspend fun sendNotification(context: Context, data: NotificationData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionResult = MemberDispatcher.dispatch(
                context,
                MemberDispatcher.CHECK_SELF_PERMISSION,
                arrayOf<Any?>(StringDecoder.decode(-1844669979, 186575323, byteArrayOf(), -1346605433, false))
            ) as Int
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        Timber.d("sendNotification() data: $data")

        val isEnableNotificationSound = getEnableNotificationSoundUseCase.invoke()
        // From Android O, sound belongs to the notification channel rather than to the
        // notification. So when sound is enabled the channel sound is updated first, and the
        // channel is always looked up by soundUri.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isEnableNotificationSound && data.sound != null) {
                NotificationChannelManager.updateChannelSound(
                    context,
                    data.soundUri.uppercase(),
                    data.sound
                )
            }
            NotificationCompat.Builder(
                context,
                NotificationChannelManager.findChannelId(context, data.soundUri)
            )
        } else {
            @Suppress("DEPRECATION")
            NotificationCompat.Builder(context)
        }
        // Before O, the default sound bit is cleared when sound is disabled or a custom sound will
        // be set, so at most one sound plays. For example, DEFAULT_ALL is -1 and DEFAULT_SOUND is
        // 1, so -1 and -2 gives -2, which keeps vibration and lights.
        var defaults = NotificationCompat.DEFAULT_ALL
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && (!isEnableNotificationSound || data.sound != null))
            defaults = defaults and NotificationCompat.DEFAULT_SOUND.inv()
        builder.setDefaults(defaults)
        builder.setContentIntent(data.contentIntent)
        builder.setSmallIcon(data.smallIcon)
        // The accent color comes from a decoded color string; Color.parseColor throws
        // IllegalArgumentException for text it cannot read.
        builder.setColor(
            Color.parseColor(StringDecoder.decode(-1080201942, byteArrayOf(), -85425764, -1731865045, 145622822, false))
        )
        // BigTextStyle shows the full text when the notification is expanded; it is replaced by
        // BigPictureStyle if an image loads.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(data.text))
        builder.setTicker(data.text)
        builder.setContentText(data.text)
        builder.setWhen(System.currentTimeMillis())
        builder.setAutoCancel(data.autoCancel)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        data.title?.let { builder.setContentTitle(it) }
        data.largeIcon?.let { builder.setLargeIcon(it) }
        // setSound is applied only before O and only when sound is enabled, because from O onward
        // the channel carries the sound.
        data.sound?.let {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && isEnableNotificationSound) {
                builder.setSound(it)
            }
        }
        val notificationManager = NotificationManagerCompat.from(context)
        // Without an image the notification is posted at once and the fallback counter advances.
        if (data.imageUrl == null) {
            notificationManager.notify(data.notificationId, builder.build())
            notificationId++
        } else {
            // With an image, submit() loads the bitmap asynchronously. The notification is posted
            // only from onResourceReady, with the bitmap used as both large icon and big picture.
            Glide.with(context).asBitmap()
                .load(data.imageUrl)
                .apply(RequestOptions().priority(Priority.HIGH))
                .listener(object : RequestListener<Bitmap> {
                    // Returning false leaves Glide to its usual failure handling; nothing is
                    // posted from this callback.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    // Returning true tells Glide the resource has been consumed here, so the
                    // target is not given it.
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        val bigPictureStyle =
                            NotificationCompat.BigPictureStyle().bigPicture(resource)
                        builder.setLargeIcon(resource)
                        builder.setStyle(bigPictureStyle)
                        notificationManager.notify(data.notificationId, builder.build())
                        // Qualified with this@FCMPushService because it runs inside the anonymous
                        // listener; it advances the service's fallback counter.
                        this@FCMPushService.notificationId++
                        return true
                    }
                }).submit()
        }
    }

    /**
     * 푸시 시퀀스 문자열을 정수로 변환한다. 변환할 수 없으면 0을 돌려준다.
     */
    private fun getPushSeq(strData: String?): Int {
        // Only non-blank strings of length 10 or more take this path. Int holds at most
        // 2147483647, which has ten digits, so nine digits always fit. For a 12-character input,
        // the substring starts at index 12 - 9 = 3 of the converted text.
        if (strData != null &&
            !(TextDispatcher.dispatch(null, TextDispatcher.IS_BLANK, arrayOf<Any?>(strData)) as Boolean) &&
            strData.length >= 10
        ) {
            // 긴 값은 끝의 9자리만 사용한다
            val pushSeqText = StringDispatcher.dispatch(
                StringConverters.toPushSeqText(strData),
                StringDispatcher.SUBSTRING,
                arrayOf<Any?>(strData.length - 9)
            ) as String
            return pushSeqText.toIntOrNull() ?: 0
        }
        if (strData == null) {
            return 0
        }
        // Shorter strings are converted whole, and blank ones reach this point too. A null
        // conversion or non-numeric text gives 0.
        val pushSeqText = StringConverters.toPushSeqText(strData) ?: return 0
        return pushSeqText.toIntOrNull() ?: 0
    }

    /**
     * Plays a sound directly as a ringtone. It returns without playing unless the ringer mode is
     * normal, and sets the volume only from API 28, where Ringtone.setVolume exists. Any exception
     * is logged through CallDispatcher instead of being thrown.
     */
    @Deprecated("\ucc44\ub110 setSound\ub85c \ub300\uccb4\ud568. \ucc38\uace0\uc6a9\uc73c\ub85c\ub9cc \uc0ac\uc6a9")
    private fun playSoundUri(context: Context, soundString: Uri) {
        (this.getSystemService(
            StringDecoder.decode(-1367202798, -91470476, -2102700124, byteArrayOf(), false)
        ) as AudioManager).let { audioManager ->
            if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                return
            }
        }
        try {
            val ringtone = RingtoneManager.getRingtone(context, soundString)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.volume = 0.5f
            }
            ringtone.audioAttributes = audioAttributes
            ringtone.play()
        } catch (e: Exception) {
            CallDispatcher.dispatch(
                Timber.Forest,
                CallDispatcher.TIMBER_LOG,
                arrayOf<Any?>(
                    StringDispatcher.dispatch(e, StringDispatcher.EXCEPTION_MESSAGE, arrayOf<Any?>()) as String?,
                    arrayOfNulls<Any>(0)
                )
            )
        }
    }

    /**
     * Called when FCM issues a new registration token. PhishingEyesManager receives the token
     * directly, and the use case is told in the background that the token changed.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        phishingEyesManager.onNewToken(token)

        scope.launch {
            setChangeDevicePushTokenUseCase.invoke(true)
        }
    }
}
