/*
 * Forwards certificate, PIN, signing and key-pair requests from an Activity to a remote Android
 * service reached through a bound ServiceConnection. The caller binds with bindSmartCert, which
 * records this app's package name and reports a refused bind through the listener. Once the
 * connection supplies mUSimCertAidlService, every method that reaches the service forwards to that
 * interface, most of them adding the package name, and throws RemoteException while it is still
 * null. isServiceValid must run before startJoinMember, because the join screen reads the result
 * it stores. Component names, the intent action and the extra keys are rebuilt at run time by
 * decryptString from a table of differences.
 */
package com.soltato.usim.smartcert3rd.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.soltato.usim.smartcert3rd.SmartCertBag;
import com.soltato.usim.smartcert3rd.SmartCertFilterType;
import com.soltato.usim.smartcert3rd.SmartCertInfoType;
import com.soltato.usim.smartcert3rd.SmartCertKeyPairAlg;
import com.soltato.usim.smartcert3rd.SmartCertResult;
import com.soltato.usim.smartcert3rd.SmartCertSignAlg;
import com.soltato.usim.smartcert3rd.SmartCertSignOption;
import com.soltato.usim.smartcert3rd.SmartCertSignType;

public class SmartCertAidl {
    /**
     * Difference table read by decryptString: each entry plus 198 is the step from one character
     * code to the next, so editing any entry changes every string whose range covers it, including
     * the class name whose offset is taken from entry 24.
     */
    private static final short[] encodedChars = {107, 59, -126, 114, -186, -200, -261, -144, -184, -211, -202, -186, -192, -212, -200, -180, -201, -207, -187, -193, -273, -127, -200, -208, -194, -261, -129, -204, -210, -181, -196, -215, -196, -185, -196, -263, -135, -212, -252, -179, -151, -198, -194, -203, -244, -151, -198, -245, -190, -203, -190, -191, -180, -185, -194, -211, -204, -196, -206, -191, -199, -207, -186, -200, -261, -144, -184, -211, -202, -186, -192, -212, -200, -180, -201, -207, -187, -193, -273, -129, -206, -189, -268, -127, -200, -208, -194, -188, -230, -180, -185, -194, -211, -204, -196, -232, -154, -209, -197, -193, -204, -193, -223, -201, -204, -185, -204, -212, -189, -208, -233, -190, -203, -190, -209, -191, -190, -239, -165, -193, -209, -201, -195, -204, -200, -179, -209, -192, -199, -186, -200, -261, -144, -184, -211, -202, -186, -192, -212, -200, -180, -201, -207, -187, -193, -273, -127, -200, -208, -194, -261, -170, -193, -204, -193, -199, -206, -190, -209, -195, -185, 3730, -7206, 5262, -2130, -1762, 15874, -14549, -1866, 15821, -15874, 3966, -206, -191, -199, -207, -221, -159, -206, -209, -195, -185, -213, -196, -190, -208, -192, -200, -221, -179, -186, -206, -209, -194, -206, -220, -160, -199, -188, -228, -168, -212, -213, -187, -196, -198, -192, -193, -207};
    /**
     * Masked with different bit patterns to give lengths and offsets for decryptString; it is
     * static and not final, so changing it alters every string derived from it afterwards.
     */
    private static int seed = 171;
    /**
     * Instance initializers run in declaration order, so this must stay above serviceComponent,
     * which reads it; the static table and seed are already set by then.
     */
    private final String servicePackageName = decryptString(25, seed & 0x3dc, 50513);
    /**
     * Explicit target of the bind intent; the class name's offset comes from a negated table entry
     * rather than a literal.
     */
    private final ComponentName serviceComponent = new ComponentName(servicePackageName, decryptString(54, -encodedChars[24], 50513));
    /**
     * Static, so every instance shares it; each isServiceValid call overwrites it with the
     * service's update state, and it stays 0 until the first such call.
     */
    public static int isUpdateState = 0;
    /**
     * Built with the listener in both constructors; its mUSimCertAidlService field is the remote
     * interface every forwarding method checks for null.
     */
    public RemoteServiceConnection mServiceConnection = null;
    public SmartCertListener mUsimAIDLCallback = null;
    /**
     * Must be an Activity for bindSmartCert, unbindSmartCert and startJoinMember, which cast it;
     * any other Context type makes those calls throw ClassCastException.
     */
    public Context mContext = null;
    /**
     * Attached to the constructing thread's Looper, so toasts posted by isServiceValid run on that
     * thread; the no-argument Handler constructor throws if that thread has no Looper.
     */
    private Handler handler;
    /**
     * Sent only by isServiceValid; empty unless the four-argument constructor supplies it.
     */
    private String accessCode;
    /**
     * Stays 0 with the two-argument constructor; forwarded only by isServiceValid.
     */
    private int flags;
    /**
     * Starts true and disableVaccine clears it; the value goes both to isServiceValid and into an
     * extra on the join screen intent.
     */
    private boolean vaccineEnabled;
    /**
     * This app's package name, null until bindSmartCert sets it; most forwarding calls pass it to
     * the service with their arguments.
     */
    private String packageName;
    /**
     * Set only by isServiceValid; startJoinMember dereferences it, so isServiceValid has to run
     * first.
     */
    private SmartCertResult lastResult;

    /**
     * Leaves accessCode empty and flags 0; because a Handler is made here, construct on a thread
     * with a Looper, normally the main thread.
     */
    public SmartCertAidl(Context context, SmartCertListener callback) {
        this.lastResult = null;
        this.accessCode = "";
        this.packageName = null;
        this.vaccineEnabled = true;
        this.handler = new Handler();
        this.mContext = context;
        this.mUsimAIDLCallback = callback;
        this.mServiceConnection = new RemoteServiceConnection(this.mUsimAIDLCallback);
    }

    /**
     * Same setup as the two-argument form, then replaces the empty access code with pkString and
     * stores flags.
     */
    public SmartCertAidl(Context context, SmartCertListener callback, String pkString, int flags) {
        this.lastResult = null;
        this.accessCode = "";
        this.packageName = null;
        this.vaccineEnabled = true;
        this.handler = new Handler();
        this.mContext = context;
        this.mUsimAIDLCallback = callback;
        this.mServiceConnection = new RemoteServiceConnection(this.mUsimAIDLCallback);
        this.accessCode = pkString;
        this.flags = flags;
    }

    /**
     * Binding is asynchronous: a true return from bindService only means the request was accepted,
     * and the remote interface arrives later through the ServiceConnection, so forwarding calls
     * made right after this still throw RemoteException.
     */
    public void bindSmartCert(boolean sessionUse) {
        Intent _serviceIntent = new Intent();
        // Recorded before binding so later forwarding calls can pass it; it stays set even when
        // the bind is refused.
        packageName = this.mContext.getApplicationContext().getPackageName();
        _serviceIntent.setComponent(serviceComponent);
        // The boolean travels as an intent extra, which the service sees in the Intent handed to
        // its onBind.
        _serviceIntent.putExtra(decryptString(15, 84, 50497), sessionUse);
        // Binds through the application context, so the binding is not tied to the Activity
        // instance; BIND_AUTO_CREATE starts the service if it is not running.
        boolean _bindResult = ((Activity) this.mContext).getApplication().getApplicationContext().bindService(_serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // Only a refused bind is reported from here, as a SmartCertResult with code 9002; this
        // method does not call the listener on success.
        if (!_bindResult) {
            String message = decryptString(seed & 31, 37, 0);
            SmartCertResult result = new SmartCertResult(message, 9002);
            mUsimAIDLCallback.onSmartCertBind(result);
        }
    }

    /** The package of the USIM certificate service app this client binds to. */
    String getServicePackageName() {
        return servicePackageName;
    }

    /**
     * Should pair with a successful bindSmartCert, since Android throws IllegalArgumentException
     * when unbinding a connection that is not registered.
     */
    public void unbindSmartCert() {
        if (mServiceConnection != null) {
            ((Activity) this.mContext).getApplication().getApplicationContext().unbindService(mServiceConnection);
        }
    }

    /**
     * Like every other method that reaches the service, throws a RemoteException with no message
     * while the remote interface is null, so callers handle "not connected" and a failed remote
     * call in one catch.
     */
    public SmartCertResult getResultCode() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getResultCode();
        }
    }

    public void disableVaccine() {
        this.vaccineEnabled = false;
    }

    /**
     * Synchronized so concurrent calls do not interleave their writes to lastResult and
     * isUpdateState. Three remote calls run in order: validation with the vaccine flag, package
     * name, access code and flags, then the PIN-initialized query, then the update state.
     */
    public synchronized SmartCertResult isServiceValid() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            lastResult = mServiceConnection.mUSimCertAidlService.isServiceValid(vaccineEnabled, packageName, accessCode, flags);
            boolean isInitPin = mServiceConnection.mUSimCertAidlService.isInitPin();
            isUpdateState = mServiceConnection.mUSimCertAidlService.getUpdateState();

            if (isInitPin) {
                // Posted to the handler so the toast is shown on the handler's thread even when
                // this method runs on a worker thread; the method returns without waiting for it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Queuing the same LENGTH_LONG toast twice keeps the message up for
                            // two long durations in a row.
                            Toast.makeText(mContext, "스마트인증 비밀번호가 초기화 되어 있습니다.\n스마트공인인증을 실행하여 비밀번호를 설정하여 주세요.", Toast.LENGTH_LONG).show();
                            Toast.makeText(mContext, "스마트인증 비밀번호가 초기화 되어 있습니다.\n스마트공인인증을 실행하여 비밀번호를 설정하여 주세요.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            // Failures while showing the toast are only printed, so they never
                            // escape the posted Runnable.
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Returns only the validation result; the PIN and update-state answers surface through
            // the toast and isUpdateState.
            return lastResult;
        }
    }

    // 회원가입 화면을 실행한다.
    public void startJoinMember(int requestCode) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            // Reads the code saved by isServiceValid rather than querying again; calling this
            // before any isServiceValid call throws NullPointerException.
            int aidlResult = lastResult.getResultCode();
            // A local that shadows the field, so the extra at the end gets this app's package name
            // even if bindSmartCert was never called.
            final String packageName = this.mContext.getApplicationContext().getPackageName();
            Intent joinIntent = new Intent();
            joinIntent.setAction(decryptString(seed & 112, 69, 50513));
            // 전화번호를 intent로 전달
            int phoneKeyLength = seed & 30;
            // Key length and index offset both come from one masked seed value, so they move
            // together if seed changes.
            String phoneNumberKey = decryptString(phoneKeyLength, phoneKeyLength | 0x10, 50500);
            TelephonyManager telManager = (TelephonyManager) this.mContext.getSystemService(decryptString(4, 140, 50500));
            // getLine1Number may return null or an empty string when the number is not available;
            // null skips the replacement below and is stored as a null extra.
            String phoneNumber = telManager.getLine1Number();
            String target = decryptString(seed & 6, 93, 50569);
            String replacement = decryptString(0, 140, 50564);
            // String.replace swaps every occurrence of target, not only a leading one; the null
            // check keeps contains from throwing.
            if (phoneNumber != null && phoneNumber.contains(target)) {
                phoneNumber = phoneNumber.replace(target, replacement);
            }
            joinIntent.putExtra(phoneNumberKey, phoneNumber);
            joinIntent.putExtra(decryptString(7, 91, 50497), true);
            // 에러코드를 전달
            String keyCode = decryptString(12, 111, 50507);
            joinIntent.putExtra(keyCode, aidlResult);
            // 등록 URL을 전달
            String urlKey = decryptString(6, 99, 50506);
            // URL and timeout are fetched live at launch, so each is one more remote call that can
            // throw RemoteException before the screen starts.
            String regUrl = mServiceConnection.mUSimCertAidlService.getRegisterURL();
            joinIntent.putExtra(urlKey, regUrl);
            // 등록 세션 타임아웃 값을 밀리초로 전달
            String sessionKey = decryptString(6, 6, 50496);
            // Example: a service value of 180 becomes 180000; int multiplication overflows only
            // for values above about 2.1 million.
            int time = mServiceConnection.mUSimCertAidlService.getRegisterSessionTimout() * 1000;
            joinIntent.putExtra(sessionKey, time);
            // 백신 사용 유무
            String useVaccine = decryptString(seed & 31, 0, 50507);
            joinIntent.putExtra(useVaccine, this.vaccineEnabled);
            String packageNameKey = decryptString(seed & 30, 16, 50500);
            // The intent has an action but no component, so the system resolves the handling app;
            // its answer returns to this Activity's onActivityResult with requestCode, and an
            // unresolved intent throws ActivityNotFoundException.
            joinIntent.putExtra(packageNameKey, packageName);
            ((Activity) this.mContext).startActivityForResult(joinIntent, requestCode);
        }
    }

    /**
     * Sends packageName with the request; before bindSmartCert that argument is null.
     */
    public int getCertCount() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getCertCount(packageName);
        }
    }

    /**
     * The int is passed straight back from the service, so how a miss is signalled is decided
     * there.
     */
    public int findCertIndex(String location, String value, String mediaType) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.findCertIndex(location, value, mediaType, packageName);
        }
    }

    public int getMaxCertCount() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getMaxCertCount();
        }
    }

    /**
     * index goes to the service as given; no range check against getCertCount happens on this
     * side.
     */
    public byte[] getCertificate(int index) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getCertificate(index, packageName);
        }
    }

    public String getIssuerDN(int index) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getIssuerDN(index, packageName);
        }
    }

    /**
     * Works on a DN string supplied by the caller, such as one from getSubjectDN, so unlike the
     * index-based getters it sends no package name.
     */
    public String getDNAttributeValue(String dn, String attributeType) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getDNAttributeValue(dn, attributeType);
        }
    }

    /**
     * Returns every value found for the attribute type as an array, where getDNAttributeValue
     * returns one string.
     */
    public String[] getDNAttributeValues(String dn, String attributeType) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getDNAttributeValues(dn, attributeType);
        }
    }

    public String getSerialNumber(int index) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getSerialNumber(index, packageName);
        }
    }

    public String getSubjectDN(int index) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getSubjectDN(index, packageName);
        }
    }

    public String getSubjectAltName(int index) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getSubjectAltName(index, packageName);
        }
    }

    public String getValidStartDate(int index) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getValidStartDate(index, packageName);
        }
    }

    public String getExpiredDate(int index) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getExpiredDate(index, packageName);
        }
    }

    public String getCertificatePolicy(int index, boolean human) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getCertificatePolicy(index, human, packageName);
        }
    }

    public int getMaxPinLen() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getMaxPinLen();
        }
    }

    public String getTokenInfo(SmartCertInfoType type) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getTokenInfo(type);
        }
    }

    public int getMinPinLen() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            // The remote call still runs, so a lost connection surfaces as RemoteException, but
            // its answer is dropped and every caller gets 8.
            mServiceConnection.mUSimCertAidlService.getMinPinLen();
            return 8;
        }
    }

    public boolean isPinLocked() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.isPinLocked();
        }
    }

    public int getRetryPinCount() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getRetryPinCount();
        }
    }

    /**
     * The password array is forwarded as given and not kept in this object; the caller owns it and
     * decides when to clear it.
     */
    public SmartCertResult login(byte[] password) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.login(password);
        }
    }

    public void logout() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            mServiceConnection.mUSimCertAidlService.logout();
        }
    }

    /**
     * Nothing is stored in this object; the OID and data go straight to the service.
     */
    public void addUnSignedAttribute(String OID, byte[] data) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            mServiceConnection.mUSimCertAidlService.addUnSignedAttribute(OID, data);
        }
    }

    /**
     * nIndex selects the certificate, signTime is passed as an unparsed string, and packageName is
     * appended to the caller's arguments.
     */
    public byte[] getSignedData(int nIndex, SmartCertSignType signType, SmartCertSignOption sigOption, byte[] data, String signTime) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getSignedData(nIndex, signType, sigOption, data, signTime, packageName);
        }
    }

    /**
     * Same arguments as getSignedData; the service returns a String instead of raw bytes.
     */
    public String getSignedDataBase64(int nIndex, SmartCertSignType signType, SmartCertSignOption sigOption, byte[] data, String signTime) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getSignedDataBase64(nIndex, signType, sigOption, data, signTime, packageName);
        }
    }

    /**
     * Takes bytes that are already signed and returns the service's new bytes; no package name is
     * sent.
     */
    public byte[] addUnSignedAttributeWithSignedData(byte[] signed) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.addUnSignedAttributeWithSignedData(signed);
        }
    }

    public byte[] getVIDRandom(int nIndex) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getVIDRandom(nIndex, packageName);
        }
    }

    public String getVIDRandomBase64(int nIndex) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getVIDRandomBase64(nIndex, packageName);
        }
    }

    /**
     * authPinCode is forwarded with the certificate index and package name; the boolean is the
     * service's answer.
     */
    public boolean verifyID(int nIndex, byte[] authPinCode) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.verifyID(nIndex, authPinCode, packageName);
        }
    }

    /**
     * Certificate, private key and secret key go in one remote call, and the outcome comes back as
     * one SmartCertResult.
     */
    public SmartCertResult writeCertAndPriKey(byte[] cert, byte[] priKey, byte[] secKey) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.writeCertAndPriKey(cert, priKey, secKey, packageName);
        }
    }

    public SmartCertResult deleteCertAndPriKey(int nIndex) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.deleteCertAndPriKey(nIndex, packageName);
        }
    }

    public boolean possibleKeyGen() throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.possibleKeyGen();
        }
    }

    public byte[] genKeyPair(SmartCertKeyPairAlg alg) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.genKeyPair(alg);
        }
    }

    public byte[] getPublicKey(byte[] pubKeyBlob) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getPublicKey(pubKeyBlob);
        }
    }

    /**
     * Takes a hash the caller has already computed; this class does no hashing itself.
     */
    public byte[] getSignature(byte[] priKeyBlob, SmartCertSignAlg alg, byte[] plainDataHash) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.getSignature(priKeyBlob, alg, plainDataHash);
        }
    }

    /**
     * The index arrives as a byte array here, unlike the int index the other certificate calls
     * take.
     */
    public SmartCertResult writeCertificate(byte[] nIndexBytes, byte[] certificateBytes) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.writeCertificate(nIndexBytes, certificateBytes, packageName);
        }
    }

    public String addUnSignedAttributeWithSignedDataBase64(String signed) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.addUnSignedAttributeWithSignedDataBase64(signed);
        }
    }

    public SmartCertBag readCertFromSD(String path) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.readCertFromSD(path);
        }
    }

    public SmartCertResult deleteSDMemoryCert(String cert) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            return mServiceConnection.mUSimCertAidlService.deleteSDMemoryCert(cert);
        }
    }

    /**
     * Marked deprecated, so compiling new calls to it produces a warning; it still forwards to the
     * service.
     */
    @Deprecated
    public void setOIDPolicy(String oids) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            mServiceConnection.mUSimCertAidlService.setOIDPolicy(oids, packageName);
        }
    }

    /**
     * Nothing is cached in this object; each call goes to the service with packageName.
     */
    public void setFilter(SmartCertFilterType type, String value) throws RemoteException {
        if (mServiceConnection.mUSimCertAidlService == null) {
            throw new RemoteException();
        } else {
            mServiceConnection.mUSimCertAidlService.setFilter(type, value, packageName);
        }
    }

    // encodedChars의 차분값을 누적하여 문자열을 복원한다.
    private static String decryptString(int length, int indexOffset, int charOffset) {
        // One character more than length is produced; length 0 returns a single character and
        // reads no table entry.
        int charCount = length + 1;
        short[] data = encodedChars;
        // index is incremented before each step, so the first entry read is data[198 -
        // indexOffset]; with indexOffset 190 reading starts at data[8].
        int index = 197 - indexOffset;
        // Code of the first character; each later character adds data[index] + 198 to the previous
        // code.
        int charValue = 50612 - charOffset;
        char[] chars = new char[charCount];
        int position = 0;
        if (data == null) {
            charValue = charCount + charValue + 198;
            position = 0;
        }
        while (true) {
            index++;
            // The cast keeps the low 16 bits, so a running value outside 0 to 65535 wraps.
            chars[position] = (char) charValue;
            if (++position == charCount) {
                // intern returns the shared canonical String, so repeated calls with the same
                // arguments yield the same object.
                return new String(chars).intern();
            }
            // The last entry read is data[197 - indexOffset + length]; arguments that push this
            // past the table end throw ArrayIndexOutOfBoundsException.
            charValue = charValue + data[index] + 198;
        }
    }
}
