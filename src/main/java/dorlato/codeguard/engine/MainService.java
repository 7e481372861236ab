/*
 * Produces the response and token strings for a code-integrity check, with its native engine
 * behind two loaded libraries. getInstance creates one shared MainService. setAppInfo must run
 * before generateResponse or generateToken, because both read the challenge field directly.
 * generateToken drives the whole flow: it configures Updater, fetches the challenge, builds the
 * SEED-CBC encrypted response through generateEncResponse and generateResponse, gets a nonce from
 * native getNonce, and then requests the token. The static statusLog gathers comma-separated step
 * markers from every call and instance, and error responses carry it along.
 */
package dorlato.codeguard.engine;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import dorlato.codeguard.agent.AgentManager;
import dorlato.codeguard.device.DeviceManager;
import dorlato.codeguard.device.DeviceManagerEx;
import dorlato.codeguard.entity.CodeGuardChallenge;
import dorlato.codeguard.util.Base64;
import dorlato.codeguard.util.BtwLog;
import dorlato.codeguard.util.BtwUtil;
import dorlato.codeguard.util.BytesUtil;
import dorlato.codeguard.util.Const;
import dorlato.codeguard.util.HexUtil;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class MainService {
    private static final String LOG_TAG = "MainService";

    /**
     * Single shared service, created only inside getInstance while holding the class lock.
     */
    private static MainService instance;

    public static final String ENGINE_NAME = "libCodeGuard.so";
    public static final String ENGINE_NAME_DOWN = "libCodeGuard.so.down";

    /**
     * Starts at "E0" and grows by one ",E.." marker per step for the whole process. It is
     * shortened only in errorResponseWithDetail, once it passes 1000 characters.
     */
    static String statusLog = "E0";
    /**
     * Separates the top-level sections of every response: header, version and device data, engine
     * result, trailer.
     */
    public static final String DELIMETER = "##";
    private static final String PATH_SEPARATOR = "/";
    private static final String AT_SEPARATOR = "@";
    private static final String STAR_SEPARATOR = "*";
    private static final String BANG_SEPARATOR = "!";

    private static final String UNSATISFIED_LINK_MARKER = "UnsatisfiedLinkError";
    private static final String NET_ERROR_CODE = "E101_NET_ERROR";
    private static final String ENGINE_LOAD_ERROR_CODE = "E101_ENGINE_LOAD_ERROR";
    private static final String ENGINE_LOAD_ERROR_0_12_CODE = "E101_ENGINE_LOAD_ERROR0_12";
    private static final String ENGINE_LOAD_ERROR_0_120_CODE = "E101_ENGINE_LOAD_ERROR0_120";

    private static final String SEED_KEY_IV_HEX = "SEED_KEY_HEX_PLACEHOLDER" + "SEED_IV_HEX_PLACEHOLDER";

    private Updater updater;
    private String deviceInfo;

    /**
     * Used only as the detail text of error "4", when the native start returns null.
     */
    private String category = null;
    /**
     * Base64 of the text given to setEtcData. While it is null or empty, generateResponse forces
     * isRoot to false. When it is non-null it fills the "!" section of the response.
     */
    private String etcData = null;
    private String engineTag;
    /**
     * Written by checkOSStatus on the executor thread and read by generateResponse after
     * future.get returns. It decides whether device source data is appended.
     */
    private boolean deviceSourceOk = false;
    private boolean pendingFlag = false;
    /**
     * When true, the plaintext response gets a "[ETOKEN]" prefix, and a token reply carrying that
     * marker is decrypted.
     */
    private boolean encToken = false;

    /**
     * Created by setAppInfo and then refilled by parse() whenever a new challenge arrives from the
     * server.
     */
    private CodeGuardChallenge challenge;
    /**
     * Static, and replaced on every getInstance call, so all later work uses the context from the
     * most recent caller.
     */
    private static Context appContext;

    private boolean defaultEnabled = true;

    /**
     * Creates updater and deviceInfo before loading the native libraries. Load failures are only
     * recorded in statusLog, so construction goes on even when no engine could be loaded.
     */
    private MainService(Context context) {
        // initialize member instance...
        updater = new Updater(context);
        deviceInfo = buildDeviceInfo();

        // initialize native library
        loadEngineLibrary();
    }

    /**
     * Reads libCodeGuard.so from the app's native library folder and hashes it. The digest is
     * compared with the Base64-decoded libChecksumHash, and the method returns true only when
     * every byte matches. A missing folder, a missing file, a mismatch or any exception all give
     * false, with the furthest step reached recorded in statusLog.
     */
    public static boolean engineExist(final ApplicationInfo appInfo, String libChecksumHash, boolean usePreChecksum) {
        statusLog += ",E19.1";

        try {
            final String filePath;

            // API levels above FROYO expose nativeLibraryDir. Older ones fall back to dataDir plus
            // "/lib".
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                filePath = appInfo.nativeLibraryDir;
            }
            else {
                filePath = appInfo.dataDir + "/lib";
            }
            if (filePath != null) {
                String libPath = filePath.concat("/libCodeGuard.so");
                BtwLog.d("libPath = " + libPath);

                File lib = new File(libPath);
                if ( lib.exists() ) {
                    statusLog += ",E19.6";
                    FileInputStream fis = new FileInputStream(lib);
                    byte[] fileArray = new byte[fis.available()];
                    fis.read(fileArray);
                    fis.close();

                    // The expected hash must be of the same kind: MD5 gives 16 bytes and SHA-256
                    // gives 32. So a SHA-256 checksum checked with usePreChecksum true can never
                    // match.
                    MessageDigest md = MessageDigest.getInstance(usePreChecksum?"MD5":"SHA-256");
                    md.update(fileArray);
                    byte[] libDigest =  md.digest();

                    BtwLog.e("inapps lib = " + Base64.a(libDigest));

                    if ( BytesUtil.isEqual(libDigest, Base64.a(libChecksumHash)) ) {
                        statusLog += ",E19.7";
                        BtwLog.d("Engine checksum ok");
                        return true;
                    }
                    else {
                        statusLog += ",E19.8";
                    }
                }
                else {
                    BtwLog.e("file not exists");
                }
            }
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }

        return false;
    }

    // both engine libraries are loaded; a failure of the first does not stop the second
    private void loadEngineLibrary() {
        try {
            // Each load writes a start marker before the attempt and a success marker after it. A
            // log that stops at ",E19.10" or ",E19.11" therefore shows which library failed.
            statusLog += ",E19.10";
            System.loadLibrary(Const.getEngineName());
            statusLog += ",E20.20";
            BtwLog.d("loadEngine, load lib ok");
        } catch (UnsatisfiedLinkError ule) {
            // The error text goes into statusLog, and error responses later report it to the
            // server.
            statusLog += ",E21:" + ule.toString();
            BtwLog.e("Engine libary load fail: " + ule);
        } catch (Exception e) {
            statusLog += ",E21.11";
            BtwLog.e("Engine libary load fail: " + e);
        }

        // Runs whether or not the first load worked, so a missing first library does not block the
        // second.
        try {
            statusLog += ",E19.11";
            System.loadLibrary(Const.getEngineDownName());
            statusLog += ",E20.21";
            BtwLog.d("loadEngine, load lib ok");
            return;
        } catch (UnsatisfiedLinkError ule) {
            statusLog += ",E21:" + ule.toString();
            BtwLog.e("Engine libary load fail: " + ule);
        } catch (Exception e) {
            statusLog += ",E21.11";
            BtwLog.e("Engine libary load fail: " + e);
        }
    }

    private String errorResponse(final String errorCode) {
        // Passes an empty detail, so statusLog still gets a trailing "()".
        return errorResponseWithDetail(errorCode, "");
    }

    /**
     * Builds header##engineVersion/deviceInfo##E101_ENGINE_LOAD_ERROR<code>(statusLog)##trailer.
     * It changes the shared statusLog for good: the log is shortened, '#' is replaced and the
     * detail is appended, so the next error shows all of this. The version comes from
     * Updater.engineVersion, not from the stored preference that generateResponse uses.
     */
    private String errorResponseWithDetail(final String errorCode, final String message) {
        int len = statusLog.length();
        // Keeps the first and last 500 characters around "--". A log of 1200 characters becomes
        // 500 + 2 + 500 = 1002 characters.
        if(len > 1000) {
            statusLog = statusLog.substring(0, 500) + "--" + statusLog.substring (len - 500);
        }
        // Turns each '#' already in the log into '_', so the embedded log cannot form the "##"
        // delimiter. The detail message is appended after this.
        statusLog = statusLog.replace('#', '_');

        statusLog += "(" + message + ")";
        StringBuilder sb = new StringBuilder()
                .append(challenge.getResponseHeader())
                .append(DELIMETER)
                .append(Updater.engineVersion)
                .append(PATH_SEPARATOR)
                .append(deviceInfo)
                .append(DELIMETER)
                .append(ENGINE_LOAD_ERROR_CODE)
                .append(errorCode)
                .append("(")
                .append(statusLog)
                .append(")")
                .append(DELIMETER)
                .append(challenge.getResponseTrailer())
                ;


        return sb.toString();
    }

    /**
     * Joins model, build id and release with "/" into one string, computed once in the
     * constructor. It returns an empty string if reading the Build fields throws.
     */
    private String buildDeviceInfo() {
        String devInfo = "";
        try {
            StringBuffer sb = new StringBuffer()
                    .append(Build.MODEL)
                    .append(PATH_SEPARATOR)
                    .append(Build.ID)
                    .append(PATH_SEPARATOR)
                    .append(Build.VERSION.RELEASE);
            devInfo = sb.toString();
            devInfo.replace('#', '_');
        } catch (Exception e) {
            e.printStackTrace();
        }

        return devInfo;
    }

    /*
     * SEED CBC decryption of an encrypted token
     */
    private String decryptToken(String pwd, String token) {
        BtwLog.d("generateToken, decrypt : " + token);
        String result = null;
        try {
            // The fixed prefix and the password together form the key-derivation input.
            // generateToken passes the challenge code as the password.
            final String prefix = "BTW::SSLSIGN::KS-PASSWD::";
            byte[]someEncripted = Base64.a(token);
            byte[] someDecripted = this.seedEncrypt(prefix, pwd, someEncripted);
            result = new String (someDecripted);
        } catch (Exception e) {
            BtwLog.d("generateToken, decryptKsPasswd fail");
            // A failure does not throw. It returns a formatted CG_RETRY01 token, which
            // generateToken hands back as its result in place of the server's token.
            String errorToken = AgentManager.formatToken("CG_RETRY01",
                    "token decryption fail", "CG_RETRY(" + e.getMessage() + ")");
            return errorToken;
        }

        return result;
    }

    /**
     * deriveKey returns 16 key bytes followed by 16 IV bytes. The first 16 become the SEED key and
     * the rest the IV, and the method returns the SEED-CBC decryption of msg.
     */
    private byte[] seedEncrypt(final String prefix, final String pwd, byte[] msg) throws NoSuchAlgorithmException {
        byte sKeyIv[] = this.deriveKey(prefix, pwd);

        byte key[] = BytesUtil.subBytes(sKeyIv,0,16);
        byte iv[] = BytesUtil.tailBytes(sKeyIv,16);
        SEED_CBC seed = new SEED_CBC(key, iv);

        return seed.decrypt(msg);
    }

    /**
     * Hashes prefix+pwd with SHA-1, then hashes each 20-byte digest again, for 1024 SHA-1 calls in
     * total. The key is the first 16 bytes of the last digest.
     */
    private byte[] deriveKey(final String prefix, final String pwd) throws NoSuchAlgorithmException {
        int ITERATION = 1024;

        byte b[] = (prefix + pwd).getBytes();
        byte K16[] = null;
        byte I16[] = null;
        byte M[] = null;

        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");

        for(int i=0;i<ITERATION;i++) {
            if(i == 0) {
                K16 = sha1.digest(b);
            } else {
                K16 = sha1.digest(K16);
            }
        }

        // the iv half is taken from the digest of the full final hash
        I16 = BytesUtil.subBytes(sha1.digest(K16),0,16);
        // Must come after the IV line, which hashes all 20 bytes of K16. Cutting K16 first would
        // change the IV.
        K16 = BytesUtil.subBytes(K16,0,16);

        M = BytesUtil.concat(K16,I16);

        return M;
    }

    /**
     * Returns header##version/deviceInfo@ms[!data]*deviceStatus##engineResult##trailer. It falls
     * back to error responses "4" (null engine result), "3" (missing native method) and "2" (other
     * exceptions).
     */
    public String generateResponse(boolean isDevice, boolean isRoot) {
        statusLog += ",E32";
        BtwLog.d("mBinder, generateResponse...");

        if ( deviceSourceOk ) {
            // Clears the value left by an earlier call, so only this call's OS check can set it.
            deviceSourceOk = false;
        }

        // request the challenge again when it is missing
        if (TextUtils.isEmpty(challenge.challengeCode)) {
            statusLog += ",E32.5.2";
            BtwLog.d("mBinder, challenge or rule isEmpty osstatus");
            // The request key is service code + user key + "1". A null or network-error reply
            // leaves the challenge as it was.
            String response = updater.requestChallenge(challenge.serviceCode + challenge.userKey + "1");

            if (response != null && !response.startsWith(NET_ERROR_CODE)) {
                challenge.parse(response);
                if ( updater.getChallengeData() != null )
                    challenge.sourceInfo = updater.getChallengeData().substring(challenge.challengeCode.length());
            }
        }

        try {
            if (etcData == null || etcData.length() == 0) {
                BtwLog.e("mBinder, generateResponse etcData is null");
                // Without etcData, rooting is not reported, even if the caller asked for it.
                isRoot = false;
            }

            try {
                OSCheck osCheck = new OSCheck(challenge.challengeCode, isDevice, isRoot, challenge.deviceId, challenge.sourceInfo);
                ExecutorService executor = Executors.newSingleThreadExecutor();

                Future<String> future = executor.submit(osCheck);
                // Waits at most 5000 ms for checkOSStatus. A timeout, an interruption or an
                // exception inside the check leads to the fallback below.
                challenge.deviceStatus = future.get(5000, TimeUnit.MILLISECONDS);
            } catch (final InterruptedException | ExecutionException | TimeoutException e) {
                // the OS check did not finish: use the encrypted hash of the challenge
                final String MD_SHA1 = "SHA1";

                // The fallback equals what checkOSStatus returns when no check replaces osInfo:
                // SHA-1 of the challenge code, SEED-CBC encrypted and Base64-encoded.
                byte[] enc_key = HexUtil.toBytes("SEED_KEY_HEX_PLACEHOLDER");
                byte[] enc_iv = HexUtil.toBytes("SEED_IV_HEX_PLACEHOLDER");

                SEED_CBC seed_cbc = new SEED_CBC(enc_key, enc_iv);

                try {
                    MessageDigest md = MessageDigest.getInstance(MD_SHA1);
                    md.reset();
                    md.update(challenge.challengeCode.getBytes());

                    byte[] digest = md.digest();
                    byte[] encrypt = seed_cbc.encrypt(digest);
                    challenge.deviceStatus = Base64.a(encrypt);
                } catch (NoSuchAlgorithmException nsae) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            statusLog += ",E32.5(" + e.getMessage() + ")";
            // Any other failure stores a readable error status in place of the encrypted hash.
            challenge.deviceStatus = "OS_CHECK_ERR001(" + e.toString() + ")";
        }

        long start;

        String response = null;
        try
        {
            BtwLog.e("mBinder, generateResponse, deviceStatus: " + challenge.deviceStatus);
            BtwLog.e("MainService.STATUS = " + statusLog);

            // Also needs the rule, so a fresh challenge is requested if either the code or the
            // rule is still empty after the first attempt.
            if (TextUtils.isEmpty(challenge.challengeCode)||TextUtils.isEmpty(challenge.rule)) {
                statusLog += ",E32.5.1";
                BtwLog.d("mBinder, challenge or rule isEmpty");
                String newChallenge = updater.requestChallenge(challenge.serviceCode + challenge.userKey + "1");
                if(newChallenge != null ) {
                    if(!newChallenge.startsWith(NET_ERROR_CODE)) {
                        challenge.parse(newChallenge);
                        if ( updater.getChallengeData() != null )
                            challenge.sourceInfo = updater.getChallengeData().substring(challenge.challengeCode.length());
                    }
                }
            }

            start = System.currentTimeMillis();
            // The native engine runtime is measured in milliseconds and placed after "@".
            String codeGuard = start(challenge.challengeCode, challenge.rule, challenge.serviceCode, challenge.userKey, challenge.pid);
            long codeGuardTimemillis = System.currentTimeMillis() - start;

            StringBuffer sb = new StringBuffer()
                    .append(challenge.getResponseHeader())
                    .append(DELIMETER)
                    .append(appContext.getSharedPreferences("CodeGuardPref", Context.MODE_PRIVATE).getString("ENGINE_VERSION", "0.0"))
                    .append(PATH_SEPARATOR)
                    .append(deviceInfo)
                    .append(AT_SEPARATOR)
                    .append(codeGuardTimemillis);

            // etcData takes priority. Device source data is added only when etcData is null and
            // the OS check succeeded.
            if( etcData != null ) {
                sb.append(BANG_SEPARATOR)
                        .append(etcData);
            }
            else {
                if (deviceSourceOk) {
                    String data = "";

                    sb.append(BANG_SEPARATOR);
                    // Picks the same manager that checkOSStatus used: DeviceManagerEx when the
                    // challenge brought sourceInfo, otherwise DeviceManager.
                    if (challenge.sourceInfo!=null&&challenge.sourceInfo.length()>0) {
                        data = Base64.a(DeviceManagerEx.sourceInfo.getBytes());
                    } else {
                        data = Base64.a(DeviceManager.sourceInfo.getBytes());
                    }

                    sb.append(data);
                }
            }


            sb.append(STAR_SEPARATOR)
                    .append(challenge.deviceStatus)
                    .append(DELIMETER);

            if ( codeGuard == null ) {
                // The partly built buffer is dropped, and the error uses category as its detail.
                response = errorResponseWithDetail("4", category);
                return response;
            }

            // append the name of the running process whose pid matches
            if( codeGuard.contains(ENGINE_LOAD_ERROR_0_120_CODE) ) {
                List<ActivityManager.RunningAppProcessInfo> procInfos = null;
                try {
                    ActivityManager activityManager = (ActivityManager) appContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                    procInfos = activityManager.getRunningAppProcesses();
                    for ( ActivityManager.RunningAppProcessInfo procInfo : procInfos ) {
                        // pid values are compared as strings. The first matching process adds "_"
                        // plus its name.
                        if ( (procInfo.pid+"").equals(challenge.pid) ) {
                            codeGuard += "_" + procInfo.processName;
                            break;
                        }
                    }
                }
                catch ( SecurityException se ) {}
            }

            sb.append(codeGuard)
                    .append(DELIMETER)
                    .append(challenge.getResponseTrailer());
            response = sb.toString();

            if (response!=null && response.indexOf(UNSATISFIED_LINK_MARKER)!=-1) { // 엔진로드오류
                statusLog += ",E32.6";

                //엔진 로딩 오류가 발생하면 버전 정보를 disk 에서도 날려버린다.
                try {
                    // After this reset, the next response reports version "0.0", read from the
                    // same preference.
                    SharedPreferences prefs = appContext.getApplicationContext().getSharedPreferences("CodeGuardPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("ENGINE_VERSION", "0.0"); // 엔진 현재 버젼 초기화...
                    editor.commit();
                } catch ( Exception ignored ) {}
            }

            BtwLog.d("mBinder, generateResponse res: " + response);
        } catch (UnsatisfiedLinkError e) {
            BtwLog.e("mBinder, generateResponse Error: " + e.getMessage());
            // Reached when the native start method is not linked, because no engine library
            // loaded.
            response = errorResponse("3");

            e.printStackTrace();
        } catch (Exception ex) {
            BtwLog.e("mBinder, generateResponse Exception: " + ex.getMessage());
            response = errorResponseWithDetail("2", ex.getMessage());

            ex.printStackTrace();
        }
        return response;
    }

    public String generateEncResponse(boolean isDevice, boolean isRoot) {
        // Plaintext from generateResponse, encrypted here unless it is null or an error.
        String response = generateResponse(isDevice, isRoot);

        BtwLog.d("response1: " + response);

        if ( null == response ) {
            return response;
        }

        // Every errorResponseWithDetail output contains this code, and so does any engine result
        // holding "E101_ENGINE_LOAD_ERROR0_12" or "..0_120". All of these are returned
        // unencrypted.
        if ( response.indexOf(ENGINE_LOAD_ERROR_CODE) != -1 ) {
            return response;
        }

        BtwLog.d("isEncToken: " + encToken);
        if ( encToken ) {
            // The marker sits inside the encrypted payload, so only the server sees it.
            response = "[ETOKEN]" + response;
        }

        BtwLog.d("response2: " + response);

        byte[] enc_key = HexUtil.toBytes("SEED_KEY_HEX_PLACEHOLDER");
        byte[] enc_iv = HexUtil.toBytes("SEED_IV_HEX_PLACEHOLDER");

        SEED_CBC seed_cbc = new SEED_CBC(enc_key, enc_iv);

        // SEED-CBC encrypts the response bytes with the fixed key and IV, then Base64-encodes them
        // for transport.
        byte[] res_byte = seed_cbc.encrypt(response.getBytes());
        return Base64.a(res_byte);
    }

    public String generateToken(final String serverUrl, int serverPort, boolean isDevice, boolean isRoot) {
        BtwLog.d("mBinder, generateToken, serverUrl: " + serverUrl);

        // 1. 업데이터 생성
        if( updater == null ) {
            updater = new Updater(appContext);
        }

        // 2. 서버 설정
        updater.setServerUrl(serverUrl);
        updater.setServerPort(serverPort);
        // Needs setAppInfo to have run; the server request then uses these app codes.
        updater.setAppInfo(challenge.serviceCode, challenge.userKey);

        // 3. 서버 인증서 확인
        //인증서가 설정되어 있지 않으면 인증서 다운로드를 받도록 함
        if ( TextUtils.isEmpty(AgentManager.getInstance().getCert(appContext)) ) {
            BtwLog.d("mBinder, generateToken, serverUrl: " + serverUrl);
            // The certificate is downloaded only when AgentManager has none stored for the app
            // context.
            updater.requestServerCert();
        }

        // 4. 시그성공여부 확인
        String res = updater.requestChallenge(challenge.serviceCode + challenge.userKey + "1");
        BtwLog.d("mBinder, generateToken, check NET_ERROR: " + (res == null ? -1 : res.indexOf(NET_ERROR_CODE)));
        if(res == null || res.startsWith(NET_ERROR_CODE)) {
            // A null or network-error reply is returned to the caller as the token result.
            return res;
        }

        // 5. challenge 설정
        challenge.parse(res);
        if ( updater.getChallengeData() != null )
            challenge.sourceInfo = updater.getChallengeData().substring(challenge.challengeCode.length());


        // 6. response 생성
        String response = generateEncResponse(isDevice, isRoot);


        // an unzip failure replaces the response with an error token
        boolean checkZip = AgentManager.getInstance().checkZip();
        String hashFromJNI = updater.getHashKey();

        // An unzip failure replaces the encrypted response with a CG_CONN_ENGINE01 token, but the
        // token request still goes ahead.
        if ( !checkZip ) {
            String ExceptionMsg = AgentManager.getInstance().getUnZipErrorMsg();
            response = AgentManager.formatToken("CG_CONN_ENGINE01",
                "unZip error : " + ExceptionMsg, "CG_CONN_ENGINE");
        }

        // 7. hash 생성
        try {
            // The nonce input is the hash key from updater when there is one. Otherwise it is the
            // hex SHA-256 of the challenge code, which is 64 hex characters.
            if( !TextUtils.isEmpty(hashFromJNI) ) {
                BtwLog.e("hashFromJNI for hash_key");
                hashFromJNI = getNonce(hashFromJNI);
            } else {
                String challengeToHash = HexUtil.toHexString(BtwUtil.digest("SHA-256", challenge.challengeCode.getBytes()));
                BtwLog.e("hashFromJNI for challenge");
                hashFromJNI = getNonce(challengeToHash);
            }
            BtwLog.e("hashFromJNI = " + hashFromJNI);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            // If the native nonce fails, an error response string is sent in the hash's place.
            hashFromJNI = errorResponseWithDetail("3", e.getMessage());
        } catch( Exception e ) {
            e.printStackTrace();
            hashFromJNI = errorResponseWithDetail("3", e.getMessage());
        }


        // 8. engine load error responses are sent on as they are
        BtwLog.d("mBinder, generateToken, check E101_ENGINE_LOAD_ERROR0_12: " + response.indexOf(ENGINE_LOAD_ERROR_0_12_CODE));
        if ( response == null || response.indexOf(ENGINE_LOAD_ERROR_0_12_CODE) != -1 ) {
            if( response != null && response.indexOf(ENGINE_LOAD_ERROR_0_120_CODE) != -1 ) {
            }
        }

        // Sends the response and nonce; the reply becomes the result.
        res = updater.requestToken( response, hashFromJNI );

        if (encToken && res.contains("[ETOKEN]")) {
            // substring(8) drops the eight characters of "[ETOKEN]", so the marker is taken to
            // start the reply. The challenge code serves as the decryption password.
            res = decryptToken(challenge.challengeCode, res.substring(8));
        }

        return res;
    }

    public String getServerCert() {
        // Returns null until setAppInfo has created the challenge.
        if(this.challenge != null ) {
            return this.challenge.serverCert;
        }
        return null;
    }

    public void clearSesstion() {
        // Does nothing when there is no updater.
        if ( updater != null )
            updater.clearSession();
    }

    /**
     * generateResponse passes challenge code, rule, service code, user key and pid in that order.
     * A null result becomes error "4".
     */
    public native String start(String ruleCode, String ruleName, String appKey, String userKey, String myRunningPid);
    /**
     * Called only from generateToken, with the updater hash key or the hex challenge hash.
     */
    public native String getNonce(final String hashKey);

    public static MainService getInstance(Context context) {
        synchronized (MainService.class) {
            // The constructor, with its library loading, runs only on the first call. Later
            // contexts go only to appContext.
            if ( null == instance ) {
                instance = new MainService(context);
            }

            // the caller's context is kept as given
            appContext = context;

            return instance;
        }
    }

    public static String getStatusLog() {
        return statusLog;
    }

    /**
     * Has no effect when an updater exists, even if the context differs.
     */
    public void setUpdater(Context context) {
        if( updater == null ) {
            updater = new Updater(context);
        }
    }

    /**
     * appCode is stored as a decimal string. A second call updates the existing challenge in place
     * instead of replacing it.
     */
    public void setAppInfo(final int appCode, final String serviceCode, final String userKey ) {
        statusLog += ",E30";
        BtwLog.d("mBinder, setAppInfo: " + serviceCode + ", " + userKey);
        if(challenge == null) {
            challenge = new CodeGuardChallenge(serviceCode, userKey, appCode + "");
        } else {
            challenge.setAppInfo(serviceCode, userKey, appCode+"");
        }
    }

    public void setEtcData(String appInfo) {
        // Stores the Base64 of the text's bytes. generateResponse then appends it after "!" and no
        // longer reports device source data.
        this.etcData = Base64.a(appInfo.getBytes());
    }

    public void setEncToken(boolean isUse) {
        this.encToken = isUse;
    }

    public void setCategory(String category) {
        this.category = category;
    }


    public void setServer(String serverUrl) {
        // Needs updater to exist, which the constructor or setUpdater ensures.
        updater.setServerUrl(serverUrl);
    }


    public ApplicationInfo getApplicationInfo() {
        return appContext.getApplicationContext().getApplicationInfo();
    }


    public PackageManager getPackageManager() {
        return appContext.getApplicationContext().getPackageManager();
    }




    /**
     * Holds the check arguments so checkOSStatus can run on the executor thread. As an inner class
     * it writes the outer deviceSourceOk.
     */
    public class OSCheck implements Callable {
        String rule;
        boolean checkDevice;
        boolean checkRoot;
        String deviceId;
        String sourceInfo;

        public OSCheck(String rule, boolean checkDevice, boolean checkRoot, String deviceId, String sourceInfo) {
            this.rule = rule;
            this.checkDevice = checkDevice;
            this.checkRoot = checkRoot;
            this.deviceId = deviceId;
            this.sourceInfo = sourceInfo;
        }

        public String checkOS() {
            return checkOSStatus(this.rule, this.checkDevice, this.checkRoot, this.deviceId, this.sourceInfo);
        }

        @Override
        public Object call() {
            return this.checkOS();
        }
    }

    /**
     * The root flag takes priority over the device flag. The device check uses DeviceManagerEx
     * when sourceInfo is non-empty, otherwise DeviceManager with deviceId, and replaces osInfo
     * only on success. The chosen text is hashed with SHA-1, SEED-CBC encrypted and
     * Base64-encoded.
     */
    private String checkOSStatus(String rule, boolean checkDevice, boolean checkRoot, String deviceId, String sourceInfo) {
        BtwLog.d("checkOSStatus start");
        // the rule itself is hashed unless a check yields other information
        String osInfo = rule;

        byte[] enc_key = HexUtil.toBytes("SEED_KEY_HEX_PLACEHOLDER");
        byte[] enc_iv = HexUtil.toBytes("SEED_IV_HEX_PLACEHOLDER");

        SEED_CBC seed_cbc = new SEED_CBC(enc_key, enc_iv);

        try {
            if ( checkRoot ) {
                // A fixed text, so every rooted report yields the same status under the fixed key
                // and IV.
                osInfo = "OS_modification_by_rooting_info";
            }
            else if ( checkDevice ) {
                if(sourceInfo!=null && sourceInfo.length()>0) {
                    deviceSourceOk = DeviceManagerEx.checkSource(appContext, sourceInfo);
                    BtwLog.d("DeviceManagerEx : " + deviceSourceOk);

                    if ( deviceSourceOk ) {
                        osInfo = DeviceManagerEx.sourceInfo;
                        BtwLog.d("source : " + DeviceManagerEx.sourceInfo);
                    }

                } else {
                    deviceSourceOk = DeviceManager.checkDevice(appContext, deviceId);
                    BtwLog.d("DeviceManager : " + deviceSourceOk);

                    if ( deviceSourceOk ) {
                        osInfo = DeviceManager.sourceInfo;
                        BtwLog.d("source : " + DeviceManagerEx.sourceInfo);
                    }
                }

            }
        }
        catch( Exception e ) {
            // A failing check keeps osInfo as the rule and only marks the log.
            statusLog += ",E32.4";
        }


        MessageDigest md;
        final String MD_SHA1 = "SHA1";

        try {
            md = MessageDigest.getInstance(MD_SHA1);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // This exception reaches future.get as an ExecutionException, so generateResponse uses
            // its own fallback hash.
            throw new IllegalArgumentException(e.toString());
        }

        md.reset();
        md.update(osInfo.getBytes());
        // The 20-byte SHA-1 digest is encrypted with the same key and IV as the timeout fallback.
        byte[] encrypt = seed_cbc.encrypt(md.digest());

        return Base64.a(encrypt);
    }

}
