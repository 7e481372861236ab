/*
 * Adapts the SmartCert client classes to the USIMCertManager contract so that certificates kept on
 * the USIM can be listed, read, written, deleted and used for signing. SmartCertAidl does most of
 * the work over a bound service, SmartCertInstall checks and starts installation of the provider
 * app, and SmartCertActivity opens the provider's own screens. The binding is shared state.
 * startService binds and sets the inherited isBind flag, onSmartCertBind reports to
 * onLoadingListener, and stopService unbinds. PIN-protected operations log in with the PIN, run
 * one SDK call and mostly log out again. Every SmartCertResult code is turned into this app's
 * USIMResult codes, through setError or through per-method tables.
 */
package com.selrilia.sswf.common.component.cert.usim;

import android.content.Context;
import android.os.RemoteException;
import android.util.Base64;

import com.soltato.usim.smartcert3rd.SmartCertBag;
import com.soltato.usim.smartcert3rd.SmartCertFilterType;
import com.soltato.usim.smartcert3rd.SmartCertInfoType;
import com.soltato.usim.smartcert3rd.SmartCertResult;
import com.soltato.usim.smartcert3rd.SmartCertSignOption;
import com.soltato.usim.smartcert3rd.SmartCertSignType;
import com.soltato.usim.smartcert3rd.client.SmartCertActivity;
import com.soltato.usim.smartcert3rd.client.SmartCertAidl;
import com.soltato.usim.smartcert3rd.client.SmartCertInstall;
import com.soltato.usim.smartcert3rd.client.SmartCertListener;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.inibase.helper.CertificateInfo;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.preference.SWPreference;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.Util.sso.ExecuteAppLinker;

import java.io.UnsupportedEncodingException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements SmartCertListener because the constructor hands this object to SmartCertAidl and
 * SmartCertInstall, which report installation and binding back through onSmartCertIntalled and
 * onSmartCertBind.
 */
public class USIMDreamCertManager extends USIMCertManager implements SmartCertListener {
    /**
     * Static and public, so one value is shared by every instance; isServiceJoined reads it, so it
     * must be assigned before that call or the check runs with the initial empty value.
     */
    public static String mSiteID = "";
    /**
     * Service client used by nearly every method; its calls are meant to run after startService
     * has requested the binding.
     */
    private SmartCertAidl mSmartCertAidl = null;
    private SmartCertInstall mSmartCertInstall = null;
    private SmartCertActivity mSmartCertActivity = null;

    @Override
    public USIMResult deleteCertToUSIM(int i, String pin) {
        USIMResult usimResult = new USIMResult();
        try {
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            // pin.getBytes() encodes with the platform default charset; a null pin throws
            // NullPointerException, which the RemoteException handler does not catch, so it
            // reaches the caller.
            SmartCertResult loginResult = this.mSmartCertAidl.login(pin.getBytes());
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(loginResult.getResultCode()).toString());
            this.log.debug(ExecuteAppLinker.decode(""));
            // Zero is treated as success for SmartCertResult codes here and in every other method
            // of this class.
            if (loginResult.getResultCode() != 0) {
                // On a failed login the method returns here without calling logout, since no
                // session was opened.
                setError(usimResult, loginResult);
                return usimResult;
            }
            // Removes both the certificate and its private key at index i in one call, so the slot
            // is freed entirely.
            SmartCertResult deleteCertAndPriKey = this.mSmartCertAidl.deleteCertAndPriKey(i);
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(deleteCertAndPriKey.getResultCode()).toString());
            this.log.debug(ViewFinder.decode(""));
            // Logs out before the delete outcome is mapped, so the session is closed whether the
            // delete worked or not.
            this.mSmartCertAidl.logout();
            setError(usimResult, deleteCertAndPriKey);
            return usimResult;
        } catch (RemoteException e) {
            e.printStackTrace();
            return usimResult;
        }
    }

    @Override
    public USIMResult writeCertToUSIM(String certPath, String certPassword, String pin) {
        USIMResult usimResult = new USIMResult();
        try {
            this.log.debug(ExecuteAppLinker.decode(""));
            SmartCertResult loginResult = this.mSmartCertAidl.login(pin.getBytes());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(loginResult.getResultCode()).toString());
            if (loginResult.getResultCode() != 0) {
                setError(usimResult, loginResult);
            } else {
                // Loads the certificate and private key from a file at certPath, then writes both
                // to the USIM, passing certPassword bytes so the key can be unlocked.
                SmartCertBag certBag = this.mSmartCertAidl.readCertFromSD(certPath);
                SmartCertResult writeResult = this.mSmartCertAidl.writeCertAndPriKey(certBag.getCertificate(), certPassword.getBytes(), certBag.getPrivateKey());
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(ExecuteAppLinker.decode(""));
                this.log.debug(ViewFinder.decode(""));
                setError(usimResult, writeResult);
                if (writeResult.getResultCode() == 5002 || writeResult.getResultCode() == 5003 || writeResult.getResultCode() == 5004) {
                    usimResult.setResultCode(1006);
                }
                this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(writeResult.getResultCode()).toString());
            }
        } catch (RemoteException e) {
            // A failed remote call is reported as the generic error code 1004 with its own
            // message, not through setError.
            e.printStackTrace();
            usimResult.setResultCode(1004);
            usimResult.setResultMsg(ViewFinder.decode(""));
        }
        this.log.debug(ExecuteAppLinker.decode(""));
        this.log.debug(ViewFinder.decode(""));
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(getClass().getName()).toString());
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(certPath).toString());
        // Secrets are masked in the log
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append("****").toString());
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append("****").toString());
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(usimResult.getResultCode()).toString());
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(usimResult.getResultMsg()).toString());
        this.log.debug(ExecuteAppLinker.decode(""));
        // Logout runs on every path, including a failed login or a remote error, and any exception
        // it throws is ignored so that the result still reaches the caller.
        try {
            this.mSmartCertAidl.logout();
        } catch (Exception e) {
        }
        return usimResult;
    }

    @Override
    public boolean checkStoregeSize() {
        boolean hasSpace;
        try {
            int maxCertCount = this.mSmartCertAidl.getMaxCertCount();
            int certCount = this.mSmartCertAidl.getCertCount();
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(maxCertCount).toString());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(certCount).toString());
            this.log.debug(ExecuteAppLinker.decode(""));
            if (maxCertCount > certCount) {
                hasSpace = true;
            } else {
                hasSpace = false;
            }
            return hasSpace;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public USIMResult unifiedVerification() {
        USIMResult usimResult = new USIMResult();
        if (this.mSmartCertInstall.isSmartCertInstalled()) {
            if (this.isBind) {
                SmartCertResult smartCertResult = null;
                try {
                    smartCertResult = this.mSmartCertAidl.isServiceValid();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                if (smartCertResult == null) {
                    usimResult.setResultCode(1015);
                    usimResult.setResultMsg(String.format(ViewFinder.decode("")));
                } else {
                    // The raw SDK code is kept alongside the mapped one, so callers can still tell
                    // apart codes that share a group, such as 3004 and 3010, which both become
                    // 1013.
                    usimResult.setOriginalCode(smartCertResult.getResultCode());
                    // The mapping is specific to this method and differs from setError. For
                    // example, 6001 becomes 1011 here but 1005 in setError, and 5002 is not
                    // listed, so it falls to the default 1012 while 5003 and 5004 become 1014.
                    switch (smartCertResult.getResultCode()) {
                        case 0:
                            usimResult.setResultCode(0);
                            usimResult.setResultMsg(String.format(""));
                            break;
                        case 1001:
                            usimResult.setResultCode(1007);
                            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                            break;
                        case 1003:
                        case 3004:
                        case 3005:
                        case 3006:
                        case 3007:
                        case 3008:
                        case 3009:
                        case 3010:
                            usimResult.setResultCode(1013);
                            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                            break;
                        case 1014:
                            usimResult.setResultCode(1016);
                            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                            break;
                        case 2002:
                            usimResult.setResultCode(1010);
                            usimResult.setResultMsg(String.format(ViewFinder.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                            break;
                        case 3001:
                            usimResult.setResultCode(1002);
                            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                            break;
                        case 3002:
                        case 3003:
                            usimResult.setResultCode(1008);
                            usimResult.setResultMsg(String.format(ViewFinder.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                            break;
                        case 5003:
                        case 5004:
                            usimResult.setResultCode(1014);
                            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                            break;
                        case 1002:
                        case 1004:
                        case 4002:
                        case 4003:
                        case 4004:
                        case 6001:
                        case 6002:
                        case 9002:
                        case 9999:
                            usimResult.setResultCode(1011);
                            usimResult.setResultMsg(String.format(ViewFinder.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                            break;
                        default:
                            usimResult.setResultCode(1012);
                            usimResult.setResultMsg(String.format(ViewFinder.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                            break;
                    }
                }
            } else {
                usimResult.setResultCode(1015);
                usimResult.setResultMsg(String.format(ExecuteAppLinker.decode("")));
            }
        } else {
            usimResult.setResultCode(1001);
            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode(""), new Object[]{ViewFinder.decode(""), ExecuteAppLinker.decode("")}));
        }
        this.log.debug(ViewFinder.decode(""));
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(getClass().getName()).toString());
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(usimResult.getResultCode()).toString());
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(usimResult.getResultMsg()).toString());
        this.log.debug(ViewFinder.decode(""));
        return usimResult;
    }

    /**
     * Both SDK clients get this object as their listener, so the bind and install callbacks arrive
     * on this instance. SmartCertActivity is built from the context alone.
     */
    public USIMDreamCertManager(Context context) {
        super(context);
        this.mSmartCertActivity = new SmartCertActivity(context);
        this.mSmartCertAidl = new SmartCertAidl(context, this);
        this.mSmartCertInstall = new SmartCertInstall(context, this);
    }

    @Override
    public String getProviderCode() {
        return ViewFinder.decode("");
    }

    @Override
    public String getProviderName() {
        return ViewFinder.decode("");
    }

    @Override
    public String getCustomerService() {
        return ExecuteAppLinker.decode("");
    }

    @Override
    public byte[] getCertData(int i) {
        try {
            return this.mSmartCertAidl.getCertificate(i);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getUICCID() {
        String iccid = null;
        try {
            iccid = this.mSmartCertAidl.getTokenInfo(SmartCertInfoType.INFO_USIM_ICCID);
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(iccid).toString());
            return iccid;
        } catch (RemoteException e) {
            e.printStackTrace();
            return iccid;
        }
    }

    @Override
    public DataSet getCertDetailInfo(int i) {
        DataSet dataSet = new DataSet();
        try {
            this.log.debug(String.format(ExecuteAppLinker.decode(""), new Object[]{Integer.valueOf(i)}));
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getIssuerDN(i)).toString());
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getSubjectDN(i)).toString());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getExpiredDate(i)).toString());
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getSerialNumber(i)).toString());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getSubjectAltName(i)).toString());
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getValidStartDate(i)).toString());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getVIDRandomBase64(i)).toString());
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getCertificate(i)).toString());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getVIDRandom(i)).toString());
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getCertificatePolicy(i, false)).toString());
            // Parsing happens before any data is added, so a certificate that cannot be parsed
            // yields a DataSet with no entries rather than a partly filled one.
            X509Certificate loadCertificate = x509CertificateInfo.loadCertificate(this.mSmartCertAidl.getCertificate(i));
            CertificateInfo certificateInfo = new CertificateInfo(loadCertificate);
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(certificateInfo.getVersion()).toString());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(certificateInfo.getSerialNumber()).toString());
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(certificateInfo.getSigAlgName()).toString());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(certificateInfo.getIssuerDN()).toString());
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(certificateInfo.getNotBefore(ViewFinder.decode(""))).toString());
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(certificateInfo.getNotAfter(ViewFinder.decode(""))).toString());
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(certificateInfo.getSubjectDN()).toString());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(loadCertificate.getPublicKey().getAlgorithm()).toString());
            // getKeyUsage is not defined in this class and comes from the superclass chain; it
            // receives the parsed certificate.
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(getKeyUsage(loadCertificate)).toString());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getCertificatePolicy(i, false)).toString());
            this.log.debug(ExecuteAppLinker.decode(""));
            dataSet.setKey(ViewFinder.decode(""));
            dataSet.addData("", new StringBuilder().insert(0, "").append(certificateInfo.getVersion()).toString());
            dataSet.addData("", certificateInfo.getSerialNumber());
            dataSet.addData("", certificateInfo.getSigAlgName());
            dataSet.addData("", certificateInfo.getIssuerDN());
            dataSet.addData("", certificateInfo.getNotBefore(ExecuteAppLinker.decode("")));
            dataSet.addData("", certificateInfo.getNotAfter(ViewFinder.decode("")));
            dataSet.addData("", certificateInfo.getSubjectDN());
            dataSet.addData("", loadCertificate.getPublicKey().getAlgorithm());
            dataSet.addData("", getKeyUsage(loadCertificate));
            dataSet.addData("", this.mSmartCertAidl.getCertificatePolicy(i, false));
            dataSet.addData("", ExecuteAppLinker.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataSet;
    }

    @Override
    public USIMResult isServiceValid() {
        USIMResult usimResult = new USIMResult();
        if (!this.isBind) {
            usimResult.setResultCode(1015);
            usimResult.setResultMsg(String.format(ViewFinder.decode("")));
        } else if (!this.mSmartCertInstall.isSmartCertInstalled()) {
            usimResult.setResultCode(1001);
            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode(""), new Object[]{ViewFinder.decode(""), ExecuteAppLinker.decode("")}));
        } else if (this.isBind) {
            SmartCertResult smartCertResult = null;
            try {
                smartCertResult = this.mSmartCertAidl.isServiceValid();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // A null result comes from a swallowed RemoteException and is reported as 1002, the
            // same code as a service error.
            if (smartCertResult == null) {
                usimResult.setResultCode(1002);
                usimResult.setResultMsg(String.format(ViewFinder.decode("")));
            } else {
                if (smartCertResult.getResultCode() != 0) {
                    usimResult.setResultCode(1002);
                    usimResult.setResultMsg(String.format(ExecuteAppLinker.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                }
                if (smartCertResult.getResultCode() == 2002) {
                    usimResult.setResultCode(1001);
                    usimResult.setResultMsg(String.format(ViewFinder.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
                }
            }
        } else {
            usimResult.setResultCode(1015);
            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode("")));
        }
        this.log.debug(ViewFinder.decode(""));
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(getClass().getName()).toString());
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(usimResult.getResultCode()).toString());
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(usimResult.getResultMsg()).toString());
        this.log.debug(ViewFinder.decode(""));
        return usimResult;
    }

    @Override
    public USIMResult getCertList(boolean includeExpired) {
        boolean showAll;
        if (SBConst.ENABLE_CERT_LIST_ALL && this.context != null) {
            showAll = new SWPreference(this.context).getBoolean("", false);
            if (showAll) {
                includeExpired = true;
            }
        } else {
            showAll = false;
        }
        USIMResult usimResult = new USIMResult();
        ArrayList<DataSet> arrayList = new ArrayList<>();
        // The list is attached to the result before the loop, so entries added before an exception
        // stay visible to the caller.
        usimResult.setCertList(arrayList);
        try {
            if (!showAll) {
                // The filter is set before getCertCount so that it is already in place when the
                // certificates are counted and read by index. oidFilters is inherited.
                this.mSmartCertAidl.setFilter(SmartCertFilterType.OID, oidFilters);
            }
            int certCount = this.mSmartCertAidl.getCertCount();
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(certCount).toString());
            for (int i = 0; i < certCount; i++) {
                this.log.debug(String.format(ViewFinder.decode(""), new Object[]{Integer.valueOf(i)}));
                this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getIssuerDN(i)).toString());
                this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getSubjectDN(i)).toString());
                this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getExpiredDate(i)).toString());
                this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getSerialNumber(i)).toString());
                this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getSubjectAltName(i)).toString());
                this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getValidStartDate(i)).toString());
                this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getVIDRandomBase64(i)).toString());
                this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getCertificate(i)).toString());
                this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(this.mSmartCertAidl.getVIDRandom(i)).toString());
                this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(this.mSmartCertAidl.getCertificatePolicy(i, false)).toString());
                DataSet dataSet = new DataSet();
                // The loop index is stored as a decimal string and is the same index the
                // SmartCertAidl getters take.
                dataSet.addData(ExecuteAppLinker.decode(""), String.valueOf(i));
                String subjectDN = this.mSmartCertAidl.getSubjectDN(i);
                String issuerDN = this.mSmartCertAidl.getIssuerDN(i);
                dataSet.addData(ViewFinder.decode(""), this.mSmartCertAidl.getDNAttributeValue(subjectDN, ExecuteAppLinker.decode("")));
                // The issuer attribute is upper-cased; a null attribute value would throw here and
                // end the whole listing through the outer catch.
                dataSet.addData(ViewFinder.decode(""), this.mSmartCertAidl.getDNAttributeValue(issuerDN, ExecuteAppLinker.decode("")).toUpperCase());
                dataSet.addData("", this.mSmartCertAidl.getCertificatePolicy(i, false));
                String expiredDate = this.mSmartCertAidl.getExpiredDate(i);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ViewFinder.decode(""));
                Calendar instance = Calendar.getInstance();
                // The expiry string is parsed with one pattern and reformatted with another for
                // display; a ParseException also ends the loop through the outer catch.
                instance.setTime(simpleDateFormat.parse(expiredDate));
                String format = new SimpleDateFormat(ExecuteAppLinker.decode("")).format(instance.getTime());
                dataSet.addData(ViewFinder.decode(""), format);
                // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Both today and
                // the expiry are set to the start of their day so that the comparison and the day
                // count work in whole days.
                Calendar instance2 = Calendar.getInstance();
                instance2.set(11, 0);
                instance2.set(12, 0);
                instance2.set(13, 0);
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                // A certificate counts as expired when today's date is after its expiry date.
                // Expired entries are skipped with continue unless includeExpired is set, in which
                // case they are kept with the expired marker.
                if (instance2.after(instance)) {
                    if (!includeExpired) {
                        continue;
                    } else {
                        dataSet.addData(ExecuteAppLinker.decode(""), "");
                    }
                } else {
                    dataSet.addData(ViewFinder.decode(""), "");
                }
                X509Certificate loadCertificate = x509CertificateInfo.loadCertificate(this.mSmartCertAidl.getCertificate(i));
                CertificateInfo certificateInfo = new CertificateInfo(loadCertificate);
                dataSet.addData(ExecuteAppLinker.decode(""), certificateInfo.getIssuerDN());
                dataSet.addData(ViewFinder.decode(""), certificateInfo.getSerialNumberHex());
                dataSet.addData(ExecuteAppLinker.decode(""), certificateInfo.getSubjectDN());
                // Whole days left until expiry; 30 or fewer counts as expiring soon
                long daysLeft = (instance.getTimeInMillis() - instance2.getTimeInMillis()) / 86400000L;
                // Integer division truncates toward zero. For example, an expiry ten days ahead
                // gives 864000000 / 86400000 = 10, which counts as expiring soon, while 45 days
                // does not. A kept expired certificate gives a negative count and is flagged as
                // expiring soon too.
                boolean expiringSoon = daysLeft <= 30L;
                dataSet.addData(ViewFinder.decode(""), String.valueOf((int) daysLeft));
                // The display date has the characters matched by the decoded pattern removed and
                // is then passed to StringUtil.getBaseFormat.
                dataSet.addData(ExecuteAppLinker.decode(""), StringUtil.getBaseFormat(format.replaceAll(ViewFinder.decode(""), "")));
                if (expiringSoon) {
                    dataSet.addData(ExecuteAppLinker.decode(""), "");
                } else {
                    dataSet.addData(ViewFinder.decode(""), "");
                }
                // Each entry records the concrete manager class that produced it.
                dataSet.addData("", getClass().getName());
                dataSet.addData(ExecuteAppLinker.decode(""), ViewFinder.decode(""));
                arrayList.add(dataSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                setError(usimResult, this.mSmartCertAidl.getResultCode());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return usimResult;
    }

    @Override
    public USIMResult isUpdateRequired() {
        USIMResult usimResult = new USIMResult();
        if (this.isBind) {
            SmartCertResult smartCertResult = null;
            try {
                smartCertResult = this.mSmartCertAidl.isServiceValid();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (smartCertResult == null) {
                usimResult.setResultCode(1002);
                usimResult.setResultMsg(String.format(ExecuteAppLinker.decode("")));
            } else if (smartCertResult.getResultCode() == 2002) {
                usimResult.setResultCode(1010);
                usimResult.setResultMsg(String.format(ViewFinder.decode(""), new Object[]{Integer.valueOf(smartCertResult.getResultCode()), smartCertResult.getResultDescription()}));
            }
        }
        this.log.debug(ExecuteAppLinker.decode(""));
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(getClass().getName()).toString());
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(usimResult.getResultCode()).toString());
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(usimResult.getResultMsg()).toString());
        this.log.debug(ExecuteAppLinker.decode(""));
        return usimResult;
    }

    @Override
    public USIMResult getCertSign(DataSet dataSet) {
        USIMResult usimResult = new USIMResult();
        String signData = dataSet.getString("");
        String idValue = dataSet.getString("");
        String certIndex = dataSet.getString("");
        String pin = dataSet.getString("");
        this.log.debug(ViewFinder.decode(""));
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(dataSet.getString("")).toString());
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(dataSet.getString("")).toString());
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(dataSet.getString("")).toString());
        // Secrets are masked in the log
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append("****").toString());
        this.log.debug(ExecuteAppLinker.decode(""));
        try {
            // loginWithPin replaces a null login result with the service's last result code, so
            // the code check below does not see null from the login call itself.
            SmartCertResult loginResult = loginWithPin(pin);
            if (loginResult.getResultCode() != 0) {
                setError(usimResult, loginResult);
            } else {
                // A certIndex that is not a number throws NumberFormatException, which the general
                // catch turns into an error mapped from the SDK's last result code.
                int parseInt = Integer.parseInt(certIndex);
                // Indexes 0 to 3 of the returned array are read as two pairs, with the names at 0
                // and 2 and the values at 1 and 3, so getCipherAttribute must return at least four
                // entries.
                byte[][] cipherAttribute = getCipherAttribute(this.mSmartCertAidl.getVIDRandom(parseInt), idValue, 1);
                this.mSmartCertAidl.addUnSignedAttribute(new String(cipherAttribute[0]), cipherAttribute[1]);
                this.mSmartCertAidl.addUnSignedAttribute(new String(cipherAttribute[2]), cipherAttribute[3]);
                // Base64 flag 0 is Base64.DEFAULT, which inserts line breaks in long output, so
                // the stored signature string can contain newlines.
                String encodeToString = Base64.encodeToString(this.mSmartCertAidl.getSignedData(parseInt, SmartCertSignType.SIGNEDDATA_PKCS7, SmartCertSignOption.OPTION_NONE, signData.getBytes(""), idValue), 0);
                this.log.debug(ViewFinder.decode(""));
                this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(encodeToString).toString());
                this.log.debug(ViewFinder.decode(""));
                usimResult.setCertSign(encodeToString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                setError(usimResult, this.mSmartCertAidl.getResultCode());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Logout is attempted on every path, and its failure is ignored.
        try {
            this.mSmartCertAidl.logout();
        } catch (Exception e3) {
        }
        return usimResult;
    }

    @Override
    public USIMResult checkVID(int i, String idValue, String pin) {
        this.log.debug(ExecuteAppLinker.decode(""));
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(getClass().getName()).toString());
        this.log.debug(ExecuteAppLinker.decode(""));
        USIMResult usimResult = new USIMResult();
        try {
            SmartCertResult login = this.mSmartCertAidl.login(pin.getBytes());
            this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(login.getResultCode()).toString());
            boolean verifyID = false;
            if (login.getResultCode() == 0) {
                verifyID = this.mSmartCertAidl.verifyID(i, idValue.getBytes());
                this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(verifyID).toString());
            }
            if (!verifyID) {
                usimResult.setResultCode(1004);
                usimResult.setResultMsg(ViewFinder.decode(""));
            }
            // Logout is inside the try, so a RemoteException thrown earlier skips it.
            this.mSmartCertAidl.logout();
        } catch (RemoteException e) {
            e.printStackTrace();
            usimResult.setResultCode(1004);
            usimResult.setResultMsg(ExecuteAppLinker.decode(""));
        }
        return usimResult;
    }

    @Override
    public boolean checkPassword(int i, String pin) {
        try {
            SmartCertResult login = this.mSmartCertAidl.login(pin.getBytes());
            if (login == null) {
                login = this.mSmartCertAidl.getResultCode();
            }
            this.mSmartCertAidl.logout();
            return login.getResultCode() == 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public USIMResult isServiceJoined() {
        USIMResult usimResult = new USIMResult();
        SmartCertResult isServiceVaild = this.mSmartCertInstall.isServiceVaild(mSiteID);
        if (isServiceVaild == null) {
            usimResult.setResultCode(1002);
            usimResult.setResultMsg(String.format(ViewFinder.decode("")));
        } else if (isServiceVaild.getResultCode() != 0) {
            usimResult.setResultCode(1002);
            if (isServiceVaild.getResultCode() == 3002) {
                usimResult.setResultCode(1008);
            }
            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode(""), new Object[]{Integer.valueOf(isServiceVaild.getResultCode()), isServiceVaild.getResultDescription()}));
        }
        this.log.debug(ViewFinder.decode(""));
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(getClass().getName()).toString());
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(usimResult.getResultCode()).toString());
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(usimResult.getResultMsg()).toString());
        this.log.debug(ViewFinder.decode(""));
        return usimResult;
    }

    @Override
    public byte[] getVIDRandom(int i, String pin) {
        try {
            SmartCertResult loginResult = loginWithPin(pin);
            if (loginResult == null || loginResult.getResultCode() != 0) {
                return null;
            }
            return this.mSmartCertAidl.getVIDRandom(i);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public USIMResult goModifyPinPassword() {
        this.log.debug(ExecuteAppLinker.decode(""));
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(getClass().getName()).toString());
        this.log.debug(ExecuteAppLinker.decode(""));
        USIMResult usimResult = new USIMResult();
        new SmartCertActivity(this.context, ViewFinder.decode(""), 25189).startChangePIN(60536);
        return usimResult;
    }

    @Override
    public USIMResult goJoinService() {
        USIMResult usimResult = new USIMResult();
        try {
            this.mSmartCertAidl.startJoinMember(128);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return usimResult;
    }

    @Override
    public USIMResult getCertList() {
        return getCertList(false);
    }

    /**
     * Shared mapping from an SDK failure to this app's codes: 6001 gives 1005, 5002 to 5004 give
     * 1006, and any other nonzero code gives 1004 with the SDK description as the message. Code 0
     * leaves the result as it was, but it is still logged.
     */
    private void setError(USIMResult uSIMResult, SmartCertResult smartCertResult) {
        if (smartCertResult.getResultCode() != 0) {
            if (smartCertResult.getResultCode() == 6001) {
                uSIMResult.setResultCode(1005);
                uSIMResult.setResultMsg(ViewFinder.decode(""));
            } else if (smartCertResult.getResultCode() == 5002 || smartCertResult.getResultCode() == 5003 || smartCertResult.getResultCode() == 5004) {
                uSIMResult.setResultCode(1006);
                uSIMResult.setResultMsg(ExecuteAppLinker.decode(""));
            } else {
                uSIMResult.setResultCode(1004);
                uSIMResult.setResultMsg(smartCertResult.getResultDescription());
            }
        }
        this.log.debug(ViewFinder.decode(""));
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(getClass().getName()).toString());
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(uSIMResult.getResultCode()).toString());
        this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(uSIMResult.getResultMsg()).toString());
        this.log.debug(ViewFinder.decode(""));
    }

    /**
     * Some login calls can return null; in that case the service's last recorded result is used,
     * so callers get a code to inspect. Callers still check for null, since getResultCode could
     * return null as well.
     */
    private SmartCertResult loginWithPin(String pin) throws RemoteException {
        SmartCertResult loginResult = this.mSmartCertAidl.login(pin.getBytes());
        if (loginResult == null) {
            loginResult = this.mSmartCertAidl.getResultCode();
        }
        return loginResult;
    }

    @Override
    public USIMResult installAgent() {
        return installApp();
    }

    @Override
    public byte[] getPKCS1Sign(int i, String pin) {
        try {
            SmartCertResult loginResult = loginWithPin(pin);
            if (loginResult == null || loginResult.getResultCode() != 0) {
                return null;
            }
            byte[] signedData = this.mSmartCertAidl.getSignedData(i, SmartCertSignType.SIGNATURE, SmartCertSignOption.OPTION_NONE, "".getBytes(""), null);
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(new String(signedData));
            this.log.debug(ExecuteAppLinker.decode(""));
            return signedData;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    @Override
    public USIMResult goResetPin() {
        USIMResult usimResult = new USIMResult();
        this.mSmartCertActivity.startManageCert(0);
        return usimResult;
    }

    @Override
    public byte[] getPKCS7Sign(int i, String data, String pin) {
        try {
            SmartCertResult loginResult = loginWithPin(pin);
            if (loginResult == null || loginResult.getResultCode() != 0) {
                return null;
            }
            byte[] signedData = this.mSmartCertAidl.getSignedData(i, SmartCertSignType.SIGNEDDATA_PKCS7, SmartCertSignOption.OPTION_NONE, data.getBytes(""), null);
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(new String(signedData));
            this.log.debug(ExecuteAppLinker.decode(""));
            return signedData;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    @Override
    public int getMaxPinLen() {
        return 10;
    }

    @Override
    public int getRetryPinCount() {
        try {
            return this.mSmartCertAidl.getRetryPinCount();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public USIMResult installApp() {
        USIMResult usimResult = new USIMResult();
        this.mSmartCertInstall.installSmartCert();
        return usimResult;
    }

    @Override
    public USIMResult isServiceInstalled() {
        USIMResult usimResult = new USIMResult();
        if (!this.mSmartCertInstall.isSmartCertInstalled()) {
            usimResult.setResultCode(1001);
            usimResult.setResultMsg(String.format(ExecuteAppLinker.decode("")));
        }
        return usimResult;
    }

    @Override
    public void onSmartCertIntalled(SmartCertResult smartCertResult) {
        this.log.debug(ExecuteAppLinker.decode(""));
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(getClass().toString()).toString());
        this.log.debug(ExecuteAppLinker.decode(""));
    }

    @Override
    public void startService() {
        this.log.debug(ViewFinder.decode(""));
        try {
            // An instance that is already bound also reports false here, so the listener cannot
            // tell it apart from a missing app.
            if (this.isBind || !this.mSmartCertInstall.isSmartCertInstalled()) {
                this.log.debug(ExecuteAppLinker.decode(""));
                if (this.onLoadingListener != null) {
                    this.log.debug(ViewFinder.decode(""));
                    this.onLoadingListener.onUSIMLoadingComplete(this, false);
                    return;
                }
                return;
            }
            this.log.debug(ExecuteAppLinker.decode(""));
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(getClass().toString()).toString());
            this.log.debug(ViewFinder.decode(""));
            // Both calls run before isBind is set, so an exception from either, which the empty
            // catch hides, leaves isBind false and no callback is sent.
            this.mSmartCertAidl.disableVaccine();
            this.mSmartCertAidl.bindSmartCert(false);
            this.isBind = true;
        } catch (Exception e) {
        }
    }

    @Override
    public void stopService() {
        if (this.isBind) {
            this.log.debug(ViewFinder.decode(""));
            this.log.debug(new StringBuilder().insert(0, ExecuteAppLinker.decode("")).append(getClass().toString()).toString());
            this.log.debug(ViewFinder.decode(""));
            this.mSmartCertAidl.unbindSmartCert();
            this.isBind = false;
        }
    }

    @Override
    public void onSmartCertBind(SmartCertResult smartCertResult) {
        this.log.debug(ViewFinder.decode(""));
        this.log.debug(ExecuteAppLinker.decode(""));
        this.log.debug(new StringBuilder().insert(0, ViewFinder.decode("")).append(getClass().toString()).append(ExecuteAppLinker.decode("")).append(smartCertResult).toString());
        this.log.debug(ViewFinder.decode(""));
        if (this.onLoadingListener != null) {
            this.log.debug(ExecuteAppLinker.decode(""));
            this.onLoadingListener.onUSIMLoadingComplete(this, true);
        }
    }
}
