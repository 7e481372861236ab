/*
 * Extracts a six-digit code from SMS delivered by the Play services SMS Retriever and hands it to
 * a callback. registerSMSReceiver starts retrieval, then registers this object for
 * SMS_RETRIEVED_ACTION if isReady is still true. onReceive filters by fixed keywords, takes the
 * first six-digit run and passes it in a JSONObject to ISMSReceivedCallback, and a timeout
 * unregisters. The static isReady flag, shared by all instances, gates registering, unregistering
 * and handling.
 */
package com.selrilia.shared_platform.core.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SHSPSmsRetriever extends BroadcastReceiver{

    ISMSReceivedCallback mCallback;
    Context mContext;

    /**
     * Starts true and is only ever set to false, so one failed start disables this receiver logic
     * in every instance while the class stays loaded.
     */
    private static boolean isReady = true;

    //===========================================
    // 생성자
    //===========================================
    public SHSPSmsRetriever(){

    };

    public SHSPSmsRetriever(Context pContext, ISMSReceivedCallback pCallback){
        mContext = pContext;
        mCallback = pCallback;
    }

    //===========================================
    // Function
    //===========================================
    private void startSMSListener(){
        // A failed start task or a NoClassDefFoundError, thrown when the Play services classes are
        // absent, clears isReady; success does nothing.
        try {
            SmsRetrieverClient client = SmsRetriever.getClient(mContext);
            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    isReady = false;
                }
            });
        }
        catch (NoClassDefFoundError e){
            isReady = false;
        }
    }

    public void registerSMSReceiver() {
        startSMSListener();

        if(isReady) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

                // 안드로이드 버전이 33 이상일때는 리시버를 등록할때 플래그를 함께 등록한다.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the flag overload is used; RECEIVER_EXPORTED lets the Play
                    // services broadcast, sent from outside the app, arrive, and SEND_PERMISSION
                    // limits the senders.
                    mContext.registerReceiver(this, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
                } else {
                    mContext.registerReceiver(this, filter, SmsRetriever.SEND_PERMISSION, null);
                }
            }
            catch (Exception ignore){
            }
        }
    }

    public void unregisterSMSReceiver(){
        // Errors, such as unregistering a receiver that is not registered, are swallowed, so
        // repeat calls do no harm.
        if(isReady && mContext != null) {
            try {
                mContext.unregisterReceiver(this);
            }
            catch (Exception ignore){
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(isReady) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Status status = (Status) intent.getExtras().get(SmsRetriever.EXTRA_STATUS);
                if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    Bundle b = intent.getExtras();
                    if (b != null) {
                        String smsContents = (String) b.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                        // 인증번호 추출
                        SHSPLog.d("", "============== [SMS 수신] =============");
                        SHSPLog.d("", "======================================");

                        String invtCode = "";
                        // The message must contain one of three fixed names together with the
                        // fixed keyword; otherwise invtCode stays empty and no callback fires.
                        if(((smsContents.indexOf("가나금고") != -1 && smsContents.indexOf("인증") != -1)
                                || (smsContents.indexOf("다라자산") != -1 && smsContents.indexOf("인증") != -1)
                                || (smsContents.indexOf("마바상호") != -1 && smsContents.indexOf("인증") != -1))) {
                            // Only the first match is kept: for "code 1234567, ref 654321" the
                            // result is "123456", since a longer digit run also satisfies the
                            // six-digit pattern.
                            Matcher m = Pattern.compile("[0-9]{6}").matcher(smsContents);

                            while (m.find()) {
                                invtCode = m.group();
                                break;
                            }
                        }
                        if(invtCode != null && !invtCode.equals("")){
                            JSONObject jo = new JSONObject();
                            try {
                                jo.put("인증번호", invtCode);

                                // With no callback set, the extracted code is dropped without
                                // notice.
                                if(this.mCallback != null)
                                    this.mCallback.smsReceivedCallback(jo);
                            }
                            catch (Exception e){
                                SHSPLog.trace(e);
                            }
                        }
                    }
                }
                else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
                    // On a retriever timeout the receiver removes itself, so later broadcasts
                    // reach it only after registerSMSReceiver is called again.
                    unregisterSMSReceiver();
                }
            }
        }
    }

    /**
     * 인증번호 문자 추출
     */
    private String getInvestmentCodeValue(String pContents) {
        // Returns a 6–7 digit code from bracketed text, or else from digit runs after the first
        // '>', rejecting values inside the fixed string; empty input gives "".
        String certificationNumbervalue = "";
        if (null != pContents && pContents.length() > 0) {

            Matcher m1 = Pattern.compile("\\[").matcher(pContents);
            Matcher m2 = Pattern.compile("\\]").matcher(pContents);
            boolean bResult = false;
            // 마지막 괄호 값의 결과만 유효하다
            while (m1.find() && m2.find()) {
                // Each '[' match pairs with the next ']' match and the last pair decides;
                // "[123456]" yields 123456, which has six digits and is not in the fixed string,
                // so bResult becomes true.
                certificationNumbervalue = pContents.substring(m1.start() + 1, m2.end() - 1).trim();
                Matcher m = Pattern.compile("\\d{6,7}").matcher(certificationNumbervalue);
                // A value that is part of the fixed string keeps its text but leaves bResult
                // false, so the fallback below still runs.
                if("15880000".contains(certificationNumbervalue)) {
                    bResult = false;
                }else if (!m.matches()) {
                    certificationNumbervalue="";
                    bResult = false;
                }else {
                    bResult = true;
                }
            }

            if(!bResult) {

                // The fallback keeps the last 6–7 digit run after the first '>', cleared when it
                // lies inside the fixed string; an 8-digit run yields only its first 7.
                String temp=pContents.substring(pContents.indexOf(">"), pContents.length());
                Matcher m = Pattern.compile("\\d{6,7}").matcher(temp);
                while (m.find()) {
                    certificationNumbervalue  = temp.substring(m.start(),m.end());
                    if("15880000".contains(certificationNumbervalue))
                        certificationNumbervalue="";
                }
            }
        }

        return certificationNumbervalue;
    }

    //===========================================
    // callback method
    //===========================================
    public interface ISMSReceivedCallback{
        /**
         * Receives a JSONObject holding one entry, the extracted code under the fixed key set in
         * onReceive.
         */
        public void smsReceivedCallback(JSONObject jObject);
    }
}
