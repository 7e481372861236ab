/*
 * Receives Firebase data messages, drops any whose messageId is already stored in PushClientDB,
 * records the rest, and routes each one by its kind value. CCS and CCS-US send an upstream receipt
 * and then show a notification, CCS-NR only shows a notification, and any other kind reports
 * receipt to the server over HTTP through setMRC. The notification path can also start
 * SafeOnPopupPushActivity when POPUP_YN is Y and SystemUtil's running-order check passes. Settings
 * such as the icon id, the channel id, the badge and sound switches and the target activity name
 * are static fields, so every instance and the static setNotification share them. Refreshed tokens
 * are saved to regId.dat and reported through SafeOnPushClient, and the kind of the last handled
 * message is written to kind.dat.
 */
package com.veltania.pushlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.veltania.pushlib.util.CCSUtil;
import com.veltania.pushlib.util.SystemUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SafeOnFcmListenerService extends FirebaseMessagingService implements PushConst {

    public static String BASE_URL = "";
    public static String PACKAGE_NAME = "";
    /**
     * Serves as both the id and the visible name of the fallback notification channel that
     * setNotification creates.
     */
    public static String ALRAM_ID="";
    public static String API_KEY = "";

    private static final String TAG = "SafeOnFcmListenerService";

    private final String MESSAGE_TYPE_SEND_ERROR = "101";
    private final String MESSAGE_TYPE_DELETED = "102";
    private final String ERROR_MAIN_THREAD = "103";
    private final String ERROR_SERVICE_NOT_AVAILABLE = "104";

    /**
     * These are the kind values that onMessageReceived routes on; saveKindFile stores every kind
     * that begins with CCS, including CCS-NR and CCS-US, as plain CCS.
     */
    private final String KIND_CCS_NR="CCS-NR";
    private final String KIND_CCS="CCS";
    private final String KIND_CCS_US="CCS-US";
    private final String KIND_HTTP="HTTP";

    /**
     * A new PushClientDB is assigned here for each lookup, insert or update, and it is closed
     * right after that single use.
     */
    private static PushClientDB dbAdapter;
    public static boolean isNewPushActivityRun = false;

    /**
     * setNotification reads these flags: isShowBadge sets the channel badge, and a false isSound
     * silences the channel or the pre-O builder and removes DEFAULT_SOUND from the defaults.
     */
    public static boolean isShowBadge=true;
    public static boolean isSound=true;
    /**
     * This holds the class name of the activity a notification opens; when it is empty,
     * setNotification uses the package's launch intent instead.
     */
    private static String mActivityName="";

    /**
     * Small icon for notifications; while the value is negative, setNotification looks the id up
     * through SystemUtil and keeps the result here.
     */
    private static int mPushIconId = -1;
    private static Class<?> mRunClass;
    /**
     * When this is true, onNewToken passes a changed token to SafeOnPushClient.updateToken instead
     * of saving it and reporting code 000.
     */
    private static boolean isAutoTokenUpdate;

    public static String mSenderId = "";

    public SafeOnFcmListenerService(){
    }

    /**
     * The constructor writes the shared static icon id, so the value applies to every instance and
     * to the static setNotification, not only to this object.
     */
    public SafeOnFcmListenerService(int resId) {
        mPushIconId = resId;
    }

    public static int getPushIconId() {
        return mPushIconId;
    }
    public static void setPushIconId(int id) {
        mPushIconId = id;
    }
    public static Class<?> getRunClass() { return mRunClass; }
    public static void setRunClass( Class<?> cls) { mRunClass = cls; }
    public static void setSenderId(String senderId) { mSenderId = senderId; }
    public static void setAutoTokenUpdate(boolean autoTokenUpdate) { isAutoTokenUpdate = autoTokenUpdate; }
    public static boolean isAutoTokenUpdate() { return isAutoTokenUpdate; }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived( RemoteMessage remoteMessage) {
        // Only data messages are processed; a notification-only payload is just logged at the end.
        if (remoteMessage.getData().size() > 0) {
            SafeOnLog.d(TAG, "Message data payload: " + remoteMessage.getData());
            try {
                // Every data entry is copied into a PushInfo, which is then stored, put into
                // intents and used to build the notification.
                PushInfo pushInfo = createPushInfo(remoteMessage.getData());

                // A null or empty messageId skips the duplicate check, but a non-null one is still
                // registered below.
                String messageId = pushInfo.getPushInfo("messageId");
                // 동일한 메시지 ID 확인
                if(messageId != null && messageId.length() > 0) {
                    // If the database already holds this messageId, processing stops here with no
                    // receipt and no notification.
                    if(isMessageId(this, messageId)) {
                        SafeOnLog.e(TAG, "Duplicate Message ID : " + messageId);
                        return;
                    }
                }
                // 메시지 ID 등록
                regMessageId(this, messageId, pushInfo);

                String kind = pushInfo.getPushInfo("kind");

                // CCS and CCS-US first acknowledge receipt upstream. The first two characters of
                // messageId become tableKey and the rest becomes messageId, so 'A1123' gives
                // tableKey 'A1' and messageId '123'. An id shorter than two characters throws
                // here, and the outer catch only logs it.
                if(KIND_CCS_US.equals(kind) || KIND_CCS.equals(kind)){
                    Bundle _data = new Bundle();
                    _data.putString("messageId", pushInfo.getPushInfo("messageId").substring(2));
                    _data.putString("tableKey", pushInfo.getPushInfo("messageId").substring(0, 2));
                    _data.putString("pnsType", "receive");
                    CCSUtil.sendUpStream(this, remoteMessage.getFrom(), _data);

                    // onPushMessageReceived and onPopupPushReceived return true in this class; a
                    // subclass can return false to suppress the notification or the popup.
                    if (onPushMessageReceived(this, remoteMessage, pushInfo)) {
                        // 팝업을 보여줘야 할 프로그램인지 확인
                        if("Y".equals(pushInfo.getPushInfo("POPUP_YN"))) {
                            // 팝업 노티를 보여줘야 하는 시점이라면, 사용할 것인지 확인
                            if (onPopupPushReceived(this, remoteMessage, pushInfo)) {
                                // 실행중인 앱을 확인한 후,
                                if (SystemUtil.getAppRunningOrder(this, SystemUtil.getPackageName(this), 1) >= 0)
                                    startActivity(new Intent(this, SafeOnPopupPushActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pushInfo", pushInfo));
                            }
                        }
                        // The notification time is taken at arrival, after any popup has already
                        // been started.
                        setNotification(this, pushInfo, System.currentTimeMillis());
                    }
                } else if(KIND_CCS_NR.equals(kind)){
                    // CCS-NR skips the upstream receipt but otherwise follows the same popup and
                    // notification path.
                    if (onPushMessageReceived(this, remoteMessage, pushInfo)) {
                        // 팝업을 보여줘야 할 프로그램인지 확인
                        if("Y".equals(pushInfo.getPushInfo("POPUP_YN"))) {
                            // 팝업 노티를 보여줘야 하는 시점이라면, 사용할 것인지 확인
                            if (onPopupPushReceived(this, remoteMessage, pushInfo)) {
                                // 실행중인 앱을 확인한 후,
                                if (SystemUtil.getAppRunningOrder(this, SystemUtil.getPackageName(this), 1) >= 0)
                                    startActivity(new Intent(this, SafeOnPopupPushActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pushInfo", pushInfo));
                            }
                        }
                        setNotification(this, pushInfo, System.currentTimeMillis());
                    }
                } else {
                    // Any other kind, including HTTP and a missing kind, reports receipt over HTTP
                    // instead of upstream.
                    setMRC(this, remoteMessage, pushInfo);
                }
                // This runs for every message that gets past routing, so kind.dat holds the kind
                // of the latest such message.
                saveKindFile(kind);
            } catch (Exception e) {
                // Any failure, such as a missing field or a short messageId, is logged and the
                // message is dropped; the notification-payload log below still runs.
                SafeOnLog.e(TAG, "onMessage:"+e.getMessage(), e);
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            SafeOnLog.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Subclass hook: returning false drops the notification and popup for CCS, CCS-US and CCS-NR
     * messages, after the CCS upstream receipt has already gone out.
     */
    public boolean onPushMessageReceived(Context context, RemoteMessage message, PushInfo pushInfo){
        return true;
    }

    /**
     * Subclass hook: returning false keeps the popup activity from starting, but the notification
     * is still shown.
     */
    public boolean onPopupPushReceived(Context context, RemoteMessage message, PushInfo pushInfo){
        return true;
    }

    public void onErrorReceived(String type, String errorMsg){
        return;
    }

    /**
     * Builds and posts the notification for a PushInfo, and is static so any Context can be passed
     * in. The notification id and the PendingIntent request code both come from sendSeq, so a
     * later message with the same sendSeq replaces the earlier notification.
     */
    public static void setNotification(Context context, PushInfo push, long when){

        // Type 00 posts nothing. A missing type field throws here, outside the try, so the
        // caller's handler receives the exception.
        if(push.getPushInfo("type").equals("00"))
            return;

        try {
            Bitmap bmImage = null;
            Notification notification = null;

            // sendSeq must parse as a long; values beyond the int range keep only their low 32
            // bits, so 4294967297 becomes 1.
            int notificationId = (int) Long.parseLong(push.getPushInfo("sendSeq"));

            // The icon id found by the lookup is cached in the shared static field.
            if(mPushIconId < 0)
                mPushIconId = SystemUtil.getPushIconId(context);

            Intent activeIntent;
            // A configured activity name is opened as a component of this package; otherwise the
            // package's launch intent is used.
            if (mActivityName != null && mActivityName.length() > 0) {
                activeIntent = new Intent();
                activeIntent.setComponent(new ComponentName(SystemUtil.getPackageName(context), mActivityName));
            } else {
                activeIntent = context.getPackageManager().getLaunchIntentForPackage(SystemUtil.getPackageName(context));
            }

            // 실행중인 앱을 확인한 후,
            if ( SystemUtil.getAppRunningOrder(context, SystemUtil.getPackageName(context),100) >= 0){
                activeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //실행중인 activity가 있으면 가장 위로 올린다.
                activeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //계속해서 새로운 activity를 띄운다.
            }

            // SINGLE_TOP is added in both cases, so an activity already on top receives the intent
            // through onNewIntent instead of a new instance being created.
            activeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The whole PushInfo travels with the intent, so the opened activity can read every
            // field of the message.
            activeIntent.putExtra("pushInfo", push);

            // Because the request code differs for each sendSeq, each message gets its own
            // PendingIntent and its extras are not replaced by another message's. From API 31 a
            // mutability flag is required, which is why FLAG_IMMUTABLE is set there.
            PendingIntent contentIntent =
                    Build.VERSION.SDK_INT > 30 ?
                            PendingIntent.getActivity(context, notificationId, activeIntent, PendingIntent.FLAG_IMMUTABLE) :
                            PendingIntent.getActivity(context, notificationId, activeIntent, 0);

            NotificationManager mNM = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The sound value names a raw resource, and any extension is cut at the first dot, so
            // 'ding.mp3' becomes 'ding'.
            String soundFileName = push.getPushInfo("sound");
            
            Notification.Builder builder = null;
            // On Android 8.0 and newer, sound and badge belong to the channel, so this branch
            // chooses a channel instead of setting sound on the builder.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android keeps the sound of a channel that already exists, so the setSound call
                // here only takes effect when the ALRAM_ID channel is created for the first time.
                if(soundFileName == null || !isSound) {
                    NotificationChannel notificationChannel = new NotificationChannel(ALRAM_ID, ALRAM_ID, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.setShowBadge(isShowBadge);

                    if (!isSound)
                        notificationChannel.setSound(null, null);

                    mNM.createNotificationChannel(notificationChannel);

                    builder = new Notification.Builder(context, ALRAM_ID);
                    builder.setChannelId(ALRAM_ID);
                } else {
                    if (soundFileName.indexOf(".") > -1)
                        soundFileName = soundFileName.substring(0, soundFileName.indexOf("."));

                    // Channels are matched by description rather than by id, so the channel for a
                    // sound must already exist with the sound name as its description.
                    List<NotificationChannel> notificationChannels = mNM.getNotificationChannels();

                    NotificationChannel eChannel = null;
                    for (int i = 0; notificationChannels != null && i < notificationChannels.size(); i++) {
                        String discription = notificationChannels.get(i).getDescription();
                        if (soundFileName.equals(discription)) {
                            eChannel = notificationChannels.get(i);
                            break;
                        }
                    }

                    if (eChannel != null) {
                        eChannel.setShowBadge(isShowBadge);
                        builder = new Notification.Builder(context, eChannel.getId());
                        builder.setChannelId(eChannel.getId());
                    } else {
                        // When no channel matches, the message falls back to the ALRAM_ID channel
                        // and plays that channel's sound, not the named file.
                        NotificationChannel nChannel = new NotificationChannel(ALRAM_ID, ALRAM_ID, NotificationManager.IMPORTANCE_DEFAULT);
                        nChannel.setShowBadge(isShowBadge);
                        mNM.createNotificationChannel(nChannel);

                        builder = new Notification.Builder(context, ALRAM_ID);
                        builder.setChannelId(ALRAM_ID);
                    }
                }
            } else {
                // Before Android 8.0, the sound is set directly on the builder.
                builder = new Notification.Builder(context);
                if(soundFileName==null || soundFileName.isEmpty() || !isSound){
                    builder.setDefaults(Notification.DEFAULT_ALL);
                    if (!isSound)
                        builder.setSound(null);
                } else {
                    if (soundFileName.indexOf(".") > -1)
                        soundFileName = soundFileName.substring(0, soundFileName.indexOf("."));

                    // This builds an android.resource URI from the package name and the raw
                    // resource id; getIdentifier returns 0 when no raw resource has that name.
                    Uri alarmSound = Uri.parse("android.resource://" + SystemUtil.getPackageName(context) + "/" + context.getResources().getIdentifier(soundFileName, "raw", SystemUtil.getPackageName(context)));
                    builder.setSound(alarmSound, AudioManager.STREAM_NOTIFICATION);
                }
            }

            String title = push.getPushInfo("title");
            String alert = push.getPushInfo("alert");

            if(title == null && alert != null){
                builder.setContentTitle(push.getPushInfo("title"));
            }

            // A null title or alert leaves that line of the notification empty.
            builder.setContentTitle(push.getPushInfo("title"));
            builder.setContentText(push.getPushInfo("alert"));
            builder.setTicker(push.getPushInfo("alert"));

            builder.setContentIntent(contentIntent);
            builder.setWhen(when);

            // Before Android 8.0, the default sound is removed when sound is off or a custom sound
            // is set, so it does not override setSound. This call replaces the defaults set
            // earlier in the branch.
            int defaults = Notification.DEFAULT_ALL;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && (!isSound || (soundFileName != null && !soundFileName.isEmpty())))
                defaults &= ~Notification.DEFAULT_SOUND;
            builder.setDefaults(defaults);
            builder.setAutoCancel(true);
            builder.setSmallIcon(mPushIconId);

            String stsUrl = push.getPushInfo("STS_URL");
            String stsYn = push.getPushInfo("STS_YN");

            // A picture is shown only when STS_YN is Y and STS_URL is not empty, and the image is
            // downloaded on the calling thread before the notification is posted.
            if(Build.VERSION.SDK_INT > 8 && "Y".equals(stsYn)  && stsUrl != null && stsUrl.length() > 0 ) {
                try {
                    bmImage = SystemUtil.downloadBitmapImage(stsUrl);
                    if (bmImage != null) {
                        // The expanded view repeats the title as its big title and the alert as
                        // its summary.
                        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle(builder).bigPicture(bmImage).setBigContentTitle(push.getPushInfo("title")).setSummaryText(push.getPushInfo("alert"));
                        notification = bigPictureStyle.build();
                    }
                } catch (Exception ex) {
                    SafeOnLog.d(TAG, ex.getMessage());
                }
            } else {
                // Big-text style is used only when STS_YN is not Y and SystemUtil reports the
                // big-text setting as Y.
                if (Build.VERSION.SDK_INT > 8 && !"Y".equals(stsYn) && "Y".equals(SystemUtil.getBigTextYn(context)))
                    notification = new Notification.BigTextStyle(builder).bigText(alert).setBigContentTitle(title).build();
                else
                    notification = builder.build();
            }

            // Show a plain notification when the image could not be loaded
            if (notification == null)
                notification = builder.build();

            mNM.notify(notificationId, notification);
        } catch (Exception ex){
            SafeOnLog.e(TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Reports receipt of a non-CCS message by sending tableKey, the rest of messageId and type to
     * /mrc/android through PushCoreHttp. messageId, sendSeq and type must all be present, and a
     * messageId shorter than two characters throws and is logged.
     */
    public void setMRC(Context context, RemoteMessage message, PushInfo push) {
        if (push.getPushInfo("messageId") != null && push.getPushInfo("messageId").length() >= 0 && push.getPushInfo("sendSeq") != null
                && push.getPushInfo("sendSeq").length() >= 0 && push.getPushInfo("type") != null && push.getPushInfo("type").length() >= 0) {
            try {
                Map<String, String> HTTPParam = new HashMap<String, String>();
                HTTPParam.put("messageId", push.getPushInfo("messageId").substring(2));
                HTTPParam.put("tableKey", push.getPushInfo("messageId").substring(0, 2));
                HTTPParam.put("type", push.getPushInfo("type"));

                PushCoreHttp httpRequest = new PushCoreHttp(this);
                httpRequest.request("/mrc/android", HTTPParam);
                httpRequest.setMrcListener(new OnMrcListener() {
                    @Override
                    public void onMrc(String error, JSONObject data) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PushInfo pushInfo = new PushInfo();
                                pushInfo = push;
                            }
                        }).start();
                    }
                });
            } catch (Exception e) {
                SafeOnLog.d(TAG, e.getMessage());
            }
        }
    }

    /**
     * Variant of the receipt report that takes a Bundle: with a sendSeq key it sends sendSeq and
     * type; otherwise it splits messageId into tableKey and id as setMRC does.
     */
    private void setMRCRetry(Context context, Bundle pushInfo) {
        try {
            Map<String, String> HTTPParam = new HashMap<String, String>();
            if (pushInfo.containsKey("sendSeq")) {
                HTTPParam.put("sendSeq", pushInfo.getString("sendSeq"));
                HTTPParam.put("type", pushInfo.getString("type"));
            } else {
                HTTPParam.put("messageId", pushInfo.getString("messageId").substring(2));
                HTTPParam.put("tableKey", pushInfo.getString("messageId").substring(0, 2));
                HTTPParam.put("type", pushInfo.getString("type"));
            }

            PushCoreHttp httpRequest = new PushCoreHttp(this);
            httpRequest.request("/mrc/android", HTTPParam);
            httpRequest.setMrcListener(new OnMrcListener() {
                @Override
                public void onMrc(String error, JSONObject data) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PushInfo push = new PushInfo();
                        }
                    }).start();
                }
            });
        } catch (Exception e) {
            SafeOnLog.d(TAG, e.getMessage());
        }
    }

    /**
     * Stores the message id, a local-time stamp in yyyyMMddHHmmss form, the type and the full
     * PushInfo. A null id stores nothing, so such a message is never found as a duplicate.
     */
    private void regMessageId(Context _context, String messageId, PushInfo pushInfo){
        if(messageId != null) {
            Date currentTime = new Date();
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

            dbAdapter = new PushClientDB(_context);
            dbAdapter.open();
            dbAdapter.insertColumnMessage(messageId, mSimpleDateFormat.format(currentTime), pushInfo.getPushInfo("type"), pushInfo);
            dbAdapter.close();
        }
    }

    /**
     * Opens the database for one lookup and then closes it; the caller treats true as an
     * already-handled message.
     */
    private boolean isMessageId(Context _context, String messageId){
        dbAdapter = new PushClientDB(_context);
        dbAdapter.open();
        boolean isYn = dbAdapter.selectColumnMessage(messageId);
        dbAdapter.close();
        SafeOnLog.d(TAG, "isMessageId:"+messageId+ " ["+isYn+"]");
        return isYn;
    }

    private PushInfo createPushInfo(Map<String, String> extras) {

        PushInfo push = new PushInfo();

        for (String key : extras.keySet()) {
            // String.valueOf turns a null value into the four-letter text null, so that text is
            // what gets stored.
            String value = String.valueOf(extras.get(key));
            if (key != null && value != null) {
                push.setPushInfo(key, value);
            }
        }
        return push;
    }

    /**
     * Every kind that starts with CCS is stored as CCS, a null kind becomes an empty file, and any
     * other kind is stored unchanged; 'CCS-NR' becomes 'CCS' and 'HTTP' stays 'HTTP'. The file is
     * overwritten each time, and write errors are ignored.
     */
    private void saveKindFile(String kind){
        if(kind != null && kind.startsWith(KIND_CCS))
            kind = KIND_CCS;
        else if(kind == null)
            kind = "";

        try{
            SafeOnLog.d(TAG, "saveKindFile"+kind);
            FileOutputStream fosKind = openFileOutput("kind.dat", Context.MODE_PRIVATE);
            fosKind.write(kind.getBytes());
            fosKind.close();
        }catch (IOException e){}
    }

    /**
     * This instance method writes the shared static field, so the activity name applies to every
     * later notification from any instance.
     */
    public void setReceiveIntentActivityClassName(String className){
        mActivityName = className;
    }

    @Override
    public void onSendError(String msgID, Exception exception) {
        super.onSendError(msgID, exception);
        SafeOnLog.d(TAG, "Upstream Send Error  :  " + msgID );
    }

    @Override
    public void onMessageSent(String messageId) {
        super.onMessageSent(messageId);
        SafeOnLog.d(TAG, "Upstream Send Success MessageId   :  " + messageId);
        try {
            dbAdapter = new PushClientDB(this);
            dbAdapter.open();
            dbAdapter.updateForReceiveMessage(messageId.substring(2));
            dbAdapter.close();
        }catch (Exception e){
            dbAdapter.close();
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        SafeOnLog.d(TAG, "Refreshed token: " + refreshedToken);

        try {
            if(refreshedToken != null) {
                String preRegId = SafeOnPushClient.getInstance(this).getPushToken();
                if(preRegId == null || preRegId.isEmpty()) {
                    saveNewToken(refreshedToken);
                    SafeOnPushClient.getInstance(this).onRegPushTokenResult("000", refreshedToken);
                } else if ( !preRegId.equals(refreshedToken) ) {
                    SafeOnLog.d(TAG, "isAutoTokenUpdate="+isAutoTokenUpdate);
                    // 토큰갱신 작업을 자동으로 할 것인지 확인한다.
                    if(isAutoTokenUpdate)
                        SafeOnPushClient.getInstance(this).updateToken(refreshedToken);
                    else{
                        saveNewToken(refreshedToken);
                        SafeOnPushClient.getInstance(this).onRegPushTokenResult("000", refreshedToken);
                    }
                }
            } else
                SafeOnPushClient.getInstance(this).onRegPushTokenResult("999", refreshedToken);
        } catch (Exception e){
            SafeOnLog.d(TAG, e.getMessage());
            SafeOnPushClient.getInstance(this).onRegPushTokenResult("900", refreshedToken);
        }
    }

    /**
     * Overwrites regId.dat in private app storage with the token's bytes in the platform default
     * charset.
     */
    private void saveNewToken(String refreshedToken) throws IOException{
        SafeOnLog.d(TAG, "saveToken=" + refreshedToken);
        FileOutputStream fosRegId = openFileOutput("regId.dat", MODE_PRIVATE);
        fosRegId.write(refreshedToken.getBytes());
        fosRegId.close();
    }

    /**
     * Callback registered on PushCoreHttp through setMrcListener; it receives a result code and
     * JSON data.
     */
    interface OnMrcListener {
        public void onMrc(String code, JSONObject data);
    }
}
