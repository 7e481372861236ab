/*
 * Wraps a USIM certificate service as static methods that first check the phone and then hand the
 * work on. ChecPhoneState turns the SIM state and operator code into a small integer, and
 * CheckPackage uses that integer to pick the token package that must be installed. Nearly every
 * public method requires CheckPackage to return 1 before it does anything else. Certificate, PIN,
 * signing and VID methods then call an IRemoteInterface supplied by the caller and read a result
 * map of one shape: an Integer under code, a message under ret_msg, and a value that depends on
 * the operation. A few methods instead launch activities or send a request through Raon_Http, and
 * failures reach callers as RaonException with a numeric code.
 */
package com.dalleria.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.priretec.ks.KSSha1;
import com.dalleria.service.GetCertList;
import com.dalleria.service.IRemoteInterface;
import com.cysanix.smarttouch.sem.telco.SEUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields, so every call reads telephony and package state again. Nothing is cached
 * between calls, and the methods share no state beyond the Context and remote interface the caller
 * passes in.
 */
public class Raon_Usim_Api
    {


    	
    // 패키지 설치 체크
		public static int CheckPackage(Context act)
        {
            // Returns 1 when the token package matching the current operator is installed, -100
            // when it is not, and -997 for any other lookup failure. It returns -301, -302 or -303
            // when the SIM is absent, the operator string is empty or the operator is not one of
            // the known codes. Callers in this class treat any value other than 1 as failure and
            // pass it on as the RaonException code.
            RaonLogger.trace("Raon_Usim_Api CheckPackage");

            String packageName = "";
            // Jong is the ChecPhoneState result: 1, 2 or 3 selects a package name, while 100, 101
            // and 102 map in order to -301, -302 and -303. For example, a missing SIM gives 100
            // and so -301. The final else returns -304 for any other value.
            int Jong = Raon_Usim_Api.ChecPhoneState(act);

			if( Jong == 1) 		packageName = "com.dalleria.mobiletoken";
			else if( Jong == 2) packageName = "com.lguplus.mobiletoken";
			else if( Jong == 3) packageName = "com.dalleria.ktmobiletoken";
			else if( Jong == 100) return -301;
			else if( Jong == 101) return -302;
			else if( Jong == 102) return -303;
			else return -304;

            RaonLogger.trace("CheckPackage bindService");

            PackageInfo pkgInfo = null;
            // saveValue starts at 1 and is overwritten only in the catch blocks. A successful
            // getPackageInfo therefore returns 1 whether or not the application is enabled; the
            // enabled flag is only logged.
            int saveValue = 1;

            try {
                // GET_META_DATA is requested but only applicationInfo is read. A
                // NameNotFoundException from this call is what marks the package as absent.
                pkgInfo = act.getPackageManager().getPackageInfo(packageName.trim(), PackageManager.GET_META_DATA);

                ApplicationInfo aInfo = pkgInfo.applicationInfo;

                RaonLogger.trace("패키지가 설치 되어 있습니다.");

                RaonLogger.trace("Enabled value = "+aInfo.enabled);

            } catch (PackageManager.NameNotFoundException e) {
                RaonLogger.trace("패키지가 설치 되어 있지 않습니다.");
                saveValue = -100;
            }catch (Exception e){
                // Any other exception from the lookup is folded into -997 rather than propagated,
                // so callers never see the underlying exception type.
                RaonLogger.trace("알 수 없는 오류");
                saveValue = -997;
            }

            return saveValue;

        }


       private static int ChecPhoneState(Context act ){
           // Returns 100 when the SIM is reported absent, 101 when the operator string is null or
           // empty, 1, 2 or 3 for the operator codes tested below, and 102 for any other operator.
           // The absence check runs first, so a missing SIM yields 100 whatever the operator
           // string holds.
           TelephonyManager mgv = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
           String phone_number = mgv.getLine1Number();
           // getSimOperator returns the operator as a numeric string. Only exact string matches
           // are recognised below, so any variant with extra characters falls through to 102.
           String str = mgv.getSimOperator();
           RaonLogger.trace("통신사 확인 = " + str);

           if( mgv.getSimState() == TelephonyManager.SIM_STATE_ABSENT){
               RaonLogger.trace("ChecPhoneState ChecPhoneState SIM_STATE_ABSENT");
               return  100;
           }

           if((str == null || str.length() <=0 )){
               RaonLogger.trace("ChecPhoneState ChecPhoneState 통신사 조회중 오류");
               return  101;
           }

           if (str.equals("45006")){
               RaonLogger.trace("ChecPhoneState ChecPhoneState LGU+");
               return  2;
           }else if (str.equals("45005") || str.equals("45002") ) {
               RaonLogger.trace("ChecPhoneState ChecPhoneState SKT");
               return 1;
           }else if (str.equals("45008") ){
               RaonLogger.trace("ChecPhoneState ChecPhoneState KT");
               return 3;
           }else{
               return 102;
           }
       }



       //================================ 모바일 토큰 설치 여부 확인====================================
        public static int Raon_Check_Package(Context act) throws RaonException
        {
            RaonLogger.trace("Start Raon_Check_Package");

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Check_Package CheckPackage Fail");
                throw new RaonException( PhoneState, "Check Packag Fail");
            }
            RaonLogger.trace("Raon_Usim_Api Raon_Check_Package CheckPackage Success");
            return PhoneState;
        }


        //================================ 유심 사용자인지 확인 ====================================
        public static boolean Raon_Check_User_NoneApp(Context act, String app_pkg) throws RaonException
        {
            // Asks the server, not the token app, whether this phone's user is registered, so no
            // IRemoteInterface or installed package is needed. The operator result is remapped to
            // the server's com value: 1 sends "2", 2 sends "1" and 3 sends "3". An absent SIM,
            // empty operator or unknown operator throws -301, -302 or -303 before any network
            // call.
            Map<String, Object> retmap = new HashMap<String, Object>();
            Map<String, Object> param = new HashMap<String, Object>();

            String com = null;
            int PhoneState = Raon_Usim_Api.ChecPhoneState(act);

            if( PhoneState == 1) 		com = "2";
            else if( PhoneState == 2)   com = "1";
            else if( PhoneState == 3)   com = "3";
            else if( PhoneState == 100) throw new RaonException(-301, "Not Exist USIM");
            else if( PhoneState == 101) throw new RaonException(-302, "Not Exist Com");
            else if( PhoneState == 102) throw new RaonException( -303, "Unknown Com");

            // The number is the line-1 number with a leading international prefix rewritten by
            // ReadPhoneNumber. It may be null and is sent as it is.
            String number = ReadPhoneNumber( act );

            try {
                param.clear();
                param.put("ctn",number);
                param.put("com",com);
                param.put("call_app_pkg",app_pkg);

                // Request type "1003" is also used by Raon_GetToken. Any exception from Send_Data,
                // including a failed connection, is reported as -226.
                retmap = Raon_Http.Send_Data("1003",param);

            } catch (Exception e) {
                throw new RaonException(-226, "Error Server Connect");
            }

            // A missing or empty retcode gives -227. Its value is not otherwise inspected, so any
            // non-empty retcode falls through to the svc_auth test.
            if( retmap.get("retcode") == null || retmap.get("retcode").toString().length() < 1){
                throw new RaonException(-227, "Error Server Response");
            }

            // Only an svc_auth whose string form is exactly "1" counts as registered. An absent
            // key, "0" or any other value returns false.
            if( retmap.get("svc_auth") == null 	){
                return false;
            }else if( retmap.get("svc_auth").toString().equals("1") ) return true;
            else{
                return false;
            }

        }


        //================================ 셀룰러 앱 설치 여부 확인 체크====================================
        public static boolean Raon_Check_SeioAgent (Context act) throws RaonException
        {
            RaonLogger.trace("Start Raon_Check_Package");

            // 다운로드 체크 SeioAgent Check
            boolean isInstalled = SEUtility.isInstalledSeioAgent(act.getApplicationContext());

            // The agent must be installed; when it is not, the method returns false at once, so
            // the upgrade check below is skipped.
            if(!isInstalled) {
                RaonLogger.trace("SeioAgent Check isInstalled false");
                return false;
            }else{
                RaonLogger.trace("SeioAgent Check isInstalled true");
            }

            // SeioAgent Update Check
            boolean isNeedUpdate = SEUtility.isNeedUpgradeSEIOAgent(act.getApplicationContext(), 1, 0);

            // A true upgrade result also returns false. The caller therefore gets true only when
            // the agent is installed and needs no upgrade, and a false result does not say which
            // of the two checks failed.
            if(isNeedUpdate) {
                RaonLogger.trace("SeioAgent Check isupdate true");
                return false;
            }else{
                RaonLogger.trace("SeioAgent Check isupdate false");
                return true;
            }
        }


        public static int Raon_Install_SeioAgent (Context act) throws RaonException
        {

            // Retcode is always 1 when the method returns. Only operator result 1 launches an
            // activity; every other result, including 100 to 102 for SIM problems, throws.
            int Retcode = 1;

            RaonLogger.trace("Start Raon_Install_Package");

            // The exceptions below carry the raw ChecPhoneState value as their code, so callers
            // see 2, 3, 100, 101 or 102 rather than one of the negative codes used elsewhere.
            int PhoneState = Raon_Usim_Api.ChecPhoneState(act);

            if( PhoneState == 1){ // SKT
                Intent in = new Intent();
                // NEW_TASK lets startActivity work from a Context that is not an Activity.
                // SINGLE_TOP reuses the activity if it is already on top of its task.
                in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The target is named explicitly by package and class. If that app is not
                // installed, startActivity throws ActivityNotFoundException, and that exception is
                // not converted to a RaonException.
                in.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");

                in.setAction("COLLAB_ACTION");

                // The URI extra is a byte array built with the platform default charset, not a
                // String, and the requester extra is a plain String.
                in.putExtra("com.skt.skaf.COL.URI", "PRODUCT_VIEW/0000397902/0/PAYMENT".getBytes());
                in.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");

                act.startActivity(in);

                Retcode = 1;

            }

            else if( PhoneState == 2){ // LGUPLUS

                throw new RaonException( PhoneState, "지원하지 않는 통신사");

            }else if( PhoneState == 3){ // KT
                throw new RaonException( PhoneState, "지원하지 않는 통신사");

            }else{
                throw new RaonException( PhoneState, "지원하지 않는 통신사");
            }

            return Retcode;

        }




         public static int Raon_Install_Package(Context act) throws RaonException
        {

            // Opens a store page for the token package that matches the operator, the same package
            // CheckPackage looks for, so it can be called before that package exists. Operator
            // results 100 to 102 throw with the raw value as the code; otherwise the method
            // returns 1.
            int Retcode = 1;

            RaonLogger.trace("Start Raon_Install_Package");

            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW with a web URI lets any app that handles such links show the page; which
            // app opens it is left to the system.
            marketIntent.addCategory(Intent.CATEGORY_DEFAULT);

            int PhoneState = Raon_Usim_Api.ChecPhoneState(act);


            if( PhoneState == 1){ // SKT
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalleria.mobiletoken&hl=ko"));
            }

            else if( PhoneState == 2){ // LGUPLUS
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lguplus.mobiletoken"));
            }else if( PhoneState == 3){ // KT
                marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalleria.ktmobiletoken&hl=ko"));
            }else{
                throw new RaonException( PhoneState, "Check com fail");
            }

            act.startActivity(marketIntent);

            return Retcode;

        }



    //================================ 사용자 가입 유무 확인====================================
        public static boolean Raon_Check_User(Context act, IRemoteInterface mRemoteInterface) throws RaonException
        {
            // Asks the token app whether the user has joined and returns the Boolean under
            // user_yn. Unlike the other remote calls, a NullPointerException raised during the
            // call is caught here and reported as -999 with its own message.
            int Retcode = 0;
            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Check_User CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }
            RaonLogger.trace("Raon_Usim_Api Raon_Check_User CheckPackage Success");

            try
            {
                // A null interface ends in -999 instead of a remote call.
                if(mRemoteInterface != null){
                    retmap = mRemoteInterface.Check_User();
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }
            }
            catch (RemoteException e) {
                // A RemoteException is turned into a null map, which the check below reports as
                // -998.
                retmap = null;
            }catch (NullPointerException e) {
                throw new RaonException( -999, "mRemoteInterface is null2");
            }

            if( retmap == null ){

                throw new RaonException(-998, "Not Match aidl" );
            }
            else{

                // code must be an Integer. Any value other than 1 is thrown as the exception code
                // with ret_msg as its message, and here ret_msg may be null because no "Error"
                // default is applied.
                Retcode = (Integer) retmap.get("code");

                final String err = (String) retmap.get("ret_msg");

                if(Retcode != 1){
                    throw new RaonException( Retcode, err);
                }

                final Boolean user_yn = (Boolean) retmap.get("user_yn");

                // user_yn is unboxed on return, so when code is 1 the map must hold a Boolean
                // under that key.
                return user_yn;
            }
        }


        //================================ 유심 및 서버 최신 버전 확인 ====================================
        public static int Raon_Check_Version(Context act, IRemoteInterface mRemoteInterface) throws RaonException
        {
            // Follows the same steps as Raon_Check_User but returns the Integer under
            // check_version. The trace lines for the package check use the Raon_Check_User label,
            // so those log lines look the same for both methods.
            int Retcode = 0;
            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Check_User CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_Check_User CheckPackage Success");

            try
            {
                if(mRemoteInterface != null){
                    RaonLogger.trace("Raon_Usim_Api Raon_Check_Version Start Check_App_Version");
                    retmap = mRemoteInterface.Check_App_Version();
                    RaonLogger.trace("Raon_Usim_Api Raon_Check_Version End Check_App_Version");
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }
            }
            catch (RemoteException e) {
                // Only RemoteException is caught here; a RemoteException becomes a null map and so
                // -998.
                retmap = null;
            }

            if( retmap == null ){

                throw new RaonException(-998, "Not Match aidl" );
            }
            else{

                Retcode = (Integer) retmap.get("code");

                final String err = (String) retmap.get("ret_msg");

                if(Retcode != 1){
                    throw new RaonException( Retcode, err);
                }

                // Retcode is reused: once the code check passes it is overwritten with
                // check_version, whose meaning comes from the remote side.
                Retcode = (Integer) retmap.get("check_version");

                RaonLogger.trace("check_version " + Retcode);
                return Retcode;

            }
        }


        //================================ 유심 가입인지 확인 ====================================
        public static void Raon_Service_Join(Context act, String code ) throws RaonException
        {
            // Requires the token package, then fires an implicit intent. Type "1001" selects this
            // request, and join_code passes the caller's code through unchanged. Nothing is
            // returned; the result is handled by whichever activity is launched.
            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Check_User CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            Intent marketIntent = new Intent();
            // The intent carries only an action and extras, so the system picks the handler. If
            // none exists, startActivity throws ActivityNotFoundException, which reaches the
            // caller unwrapped.
            marketIntent.setAction("com.android.intentsender.sendintent");
            marketIntent.putExtra("type","1001");
            marketIntent.putExtra("join_code", code);

            act.startActivity(marketIntent);
        }


        //================================ 유심 암호 변경 ====================================
        public static void Raon_Edit_PinNum(Context act) throws RaonException
        {
            // Performs the same package check and launch as Raon_Service_Join, but with type
            // "1002" and no extra code.
            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Edit_PinNum CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            Intent marketIntent = new Intent();
            marketIntent.setAction("com.android.intentsender.sendintent");
            marketIntent.putExtra("type","1002");

            act.startActivity(marketIntent);
        }

        //================================ Token 요청 ====================================
        public static String  Raon_GetToken(Context act) throws RaonException
        {
            // Derives a 16-character token from a per-SIM serial. For operator result 1 the serial
            // is the server's usim_serial; for 2 and 3 it is the device's SIM serial number or, if
            // that is null, the subscriber ID. The serial's bytes are digested with KSSha1,
            // Base64-encoded and cut to the first 16 characters, so the token depends only on the
            // serial string.
            Map<String, Object> retmap = new HashMap<String, Object>();
            Map<String, Object> param = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetToken CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_GetToken CheckPackage Success");

            String UsimSerial = null;


            // ChecPhoneState is read again. CheckPackage returning 1 already required a result of
            // 1, 2 or 3, so the 100 to 102 branches below are reached only if the SIM state
            // changed between the two reads.
            int ChecPhone = Raon_Usim_Api.ChecPhoneState(act);
            // The number is read for every operator but is sent only in the server request of the
            // first branch.
            String number = ReadPhoneNumber( act );


            if( ChecPhone == 1) // SKT
            {

                try {
                    param.clear();
                    param.put("ctn",number);
                    // com "2" is the server value for operator result 1, the same mapping
                    // Raon_Check_User_NoneApp uses, and call_app_pkg is sent empty.
                    param.put("com","2");
                    param.put("call_app_pkg","");
                    retmap = Raon_Http.Send_Data("1003",param);

                } catch (Exception e) {
                    throw new RaonException(-226, "Error Server Connect");
                }

                // Any exception from Send_Data becomes -226 and a missing or empty retcode becomes
                // -227, matching Raon_Check_User_NoneApp.
                if( retmap.get("retcode") == null || retmap.get("retcode").toString().length() < 1){
                    throw new RaonException(-227, "Error Server Response");
                }

                if( retmap.get("svc_auth") == null ){
                }else if( retmap.get("svc_auth").toString().equals("1") ){
                }
                // A missing or empty usim_serial shares -227 with the retcode check above.
                // Otherwise its string form becomes the serial that is hashed below.
                if(retmap.get("usim_serial") == null || retmap.get("usim_serial").toString().length() <= 0 ){
                    throw new RaonException(-227, "Error Server Response");
                }else{
                    UsimSerial = retmap.get("usim_serial").toString();
                    RaonLogger.trace("Raon_Usim_Api simSerialNumber SKT received");
                }
            }
            else if(ChecPhone == 2 ) // LGU+
            {

                // Reads the serial directly from the device instead of asking the server, so no
                // number or network is involved in this branch.
                TelephonyManager mgv = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);

                // getSimSerialNumber
                UsimSerial = mgv.getSimSerialNumber();

                // If the SIM serial is null, the subscriber ID is tried. If both are null,
                // UsimSerial stays null and is rejected below with -229. An empty string from the
                // first source is not retried but is also rejected below.
                if ( UsimSerial == null )
                {
                    UsimSerial = mgv.getSubscriberId();
                    if ( UsimSerial == null )
                    {
                        UsimSerial = null;
                    }
                }

                else
                {
                    RaonLogger.trace("Raon_Usim_Api simSerialNumber received");
                    // Only whether a subscriber ID exists is logged, not its value.
                    RaonLogger.trace("Raon_Usim_Api imsi" + (mgv.getSubscriberId() != null ? " received" : " null"));
                }
            }
            else if(ChecPhone == 3 ) // KT
            {

                // Looks up the serial the same way as the branch for result 2, with the same
                // fallback to the subscriber ID.
                TelephonyManager mgv = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);

                // getSimSerialNumber
                UsimSerial = mgv.getSimSerialNumber();

                if ( UsimSerial == null )
                {
                    UsimSerial = mgv.getSubscriberId();
                    if ( UsimSerial == null )
                    {
                        UsimSerial = null;
                    }
                }

                else
                {
                    RaonLogger.trace("Raon_Usim_Api simSerialNumber received");
                    RaonLogger.trace("Raon_Usim_Api imsi" + (mgv.getSubscriberId() != null ? " received" : " null"));
                }
            }
            else if(ChecPhone == 100) throw new RaonException(-301, "Not Exist USIM");
            else if(ChecPhone == 101) throw new RaonException( -302, "Not Exist Com");
            else if(ChecPhone == 102) throw new RaonException( -303, "Unknown Com");


            // -229 covers a null or empty serial from any branch, including the server branch that
            // already required a non-empty value.
            if( UsimSerial == null || UsimSerial.length() < 1 ){
                throw new RaonException( -229, "Error Server Response");
            }
            else{


                // getBytes uses the platform default charset, so the bytes digested, and therefore
                // the token, follow that charset for any non-ASCII serial.
                byte[] digestValue = (new KSSha1()).digest(UsimSerial.getBytes());

                //Base64
                String tempstr = new String(com.priretec.common.KSBase64.encode(digestValue));

                // Taking 16 characters needs Base64 text at least that long: a digest of 12 or
                // more bytes encodes to 16 or more characters. For example, 20 bytes encode to 28
                // characters, and the last 12 are dropped.
                tempstr = tempstr.substring(0, 16);

                return tempstr;

            }
        }

        //================================ 모바일 토큰 설치 여부 확인 (boolean) ====================================
        public static boolean Raon_CheckPackage(Context act) throws RaonException
        {
            // Boolean form of CheckPackage: true only for result 1. Every failure code, including
            // -100, -997 and -301 to -304, becomes false, and nothing is thrown.
            boolean isInstalled = true;

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState == 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Success");
            }else{
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Fail");
                isInstalled = false;
            }

            return isInstalled;
        }

    //================================ 유심에 저장된 인증서 PIN 체크====================================
        public static boolean Raon_CheckPin(Context act, IRemoteInterface mRemoteInterface, String pin_num) throws RaonException
        {
            // Checks pin_num through check_pin_map. The package check runs first, so a missing app
            // is reported even when the PIN has the wrong length.
            Map<String, Object> retmap = new HashMap<String, Object>();
            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Success");

            // The PIN must be exactly 8 characters; "1234567" fails with -2060 before any remote
            // call. A null pin_num throws NullPointerException here.
            if( pin_num.length() != 8 ){
                throw new RaonException( -2060, "Pin length is wrong.");
            }

            try {
                if(mRemoteInterface != null){
                    retmap = mRemoteInterface.check_pin_map( pin_num );
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){

                throw new RaonException(-998, "Not Match aidl" );

            }else{

                // code is unboxed, so a map without an Integer under code throws
                // NullPointerException or ClassCastException instead of a RaonException.
                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";
                RaonLogger.trace("Raon_CheckPin ret_code = " + returnCode);

                if( returnCode == 1 ) return true;
                else{

                    // err_msg is only logged; the exception message comes from ret_msg, or "Error"
                    // when that is missing.
                    RaonLogger.trace("Raon_Usim_Api Raon_CheckPin ret_code != 1 : " + (String) retmap.get("err_msg"));

                    // For -206 the exception code becomes the Integer under pwd_cnt instead of
                    // -206. For example, pwd_cnt 3 yields RaonException(3, message), so this path
                    // is the only one that can throw a code taken from pwd_cnt.
                    if( returnCode == -206){

                        int rt_code2 = (Integer) retmap.get("pwd_cnt");
                        RaonLogger.trace("Raon_CheckPin ret_code2 = " + rt_code2);
                        throw new RaonException( rt_code2, returnMessage);

                    }
                    throw new RaonException( returnCode, returnMessage);
                }

            }
        }

    //================================ 유심에 저장된 인증서 갯수====================================
        public static int Raon_GetCertcount(Context act , IRemoteInterface mRemoteInterface) throws RaonException
        {

            // Returns the Integer under cert_count from getCertCount_map after the usual steps:
            // package result 1, a non-null interface, no RemoteException and code 1.
            Map<String, Object> retmap = new HashMap<String, Object>();

            // 어플리케이션이 존재하는지 확인한다.
            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertcount CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertcount CheckPackage Success");

            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.getCertCount_map();

                }
                else{

                    throw new RaonException( -999, "mRemoteInterface is null");
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{


                int returnCode = (Integer) retmap.get("code");

                String returnMessage = (String) retmap.get("ret_msg");

                // The "Error" default keeps the exception message non-null when the remote side
                // omits ret_msg.
                if(returnMessage == null) returnMessage = "Error";

                if(returnCode != 1){

                    throw new RaonException( returnCode, returnMessage);

                }
                else
                {

                    // cert_count is unboxed, so when code is 1 the map must hold an Integer under
                    // that key.
                    int certCount = (Integer) retmap.get("cert_count");
                    return certCount;
                }

            }
        }


    //================================ 유심에 저장된 인증서 리스트====================================
        public static  GetCertList Raon_GetCertlist(Context act, IRemoteInterface mRemoteInterface) throws RaonException{
            // Fetches every certificate through getCertList_map and returns the value stored under
            // ret. The cast requires that value to be a GetCertList or null, and null is returned
            // as it is.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist");

            Map<String, Object> retmap = new HashMap<String, Object>();
            GetCertList data = new GetCertList();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Success");

            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.getCertList_map();

                }
                else{

                    throw new RaonException( -999, "mRemoteInterface is null");

                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            // This first null check only logs; the one that follows throws -998.
            if( retmap == null ){

                RaonLogger.trace("GetCertList Raon_GetCertlist retmap == null");

            }

            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{
                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }


                return (GetCertList) retmap.get("ret");


            }
        }


    //================================ 유심에 저장된 인증서 리스트 찾기====================================
        public static GetCertList  Raon_GetCertlist_Opt(Context act,IRemoteInterface mRemoteInterface, String cert_select, String value1, String value2) throws RaonException{
            // Filters the certificate list with getCertList_Filter_map and forwards value1 and
            // value2 unchanged. The result is read from ret, as in Raon_GetCertlist.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt");
            Map<String, Object> retmap = new HashMap<String, Object>();
            GetCertList data = new GetCertList();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt CheckPackage Success");

            // cert_select is read as hexadecimal and forwarded as decimal text: " 1A " is trimmed,
            // parsed as 26 and sent as "26". A non-hex value throws NumberFormatException, and a
            // null one throws NullPointerException, after the package check but before any remote
            // call.
            int intnum = Integer.parseInt(cert_select.trim() , 16);

            // Values above 7FFFFFFF do not fit parseInt and throw NumberFormatException at the
            // parse above, so only that range reaches this conversion.
            cert_select = String.valueOf(intnum);

            try
            {
                if(mRemoteInterface != null){

                    // 인증서 값
                    retmap = mRemoteInterface.getCertList_Filter_map( cert_select, value1, value2);
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }
            }

            catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }


            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                return (GetCertList) retmap.get("ret");

            }
        }

    //================================ 유심에 저장된 인증서 리스트 찾기(Filter) ====================================
        public static GetCertList  Raon_GetCertlist_Opt(Context act,IRemoteInterface mRemoteInterface, String itemlist ) throws RaonException{
            // Shares its name with the five-argument overload but calls
            // getCertList_Filter_SubjectDn, just as Raon_GetCertlist_Filter_SubjectDN does, and
            // passes itemlist unchanged.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt");
            Map<String, Object> retmap = new HashMap<String, Object>();
            GetCertList data = new GetCertList();


            // 어플리케이션이 존재하는지 확인한다.
            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt CheckPackage Success");


            try
            {
                if(mRemoteInterface != null){

                    // 인증서 값
                    retmap = mRemoteInterface.getCertList_Filter_SubjectDn(itemlist);
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }
            }

            catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }


            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                return (GetCertList) retmap.get("ret");


            }
        }

        //================================ 유심에 저장된 인증서 리스트 찾기(Filter SubjectDN) ====================================
        public static GetCertList  Raon_GetCertlist_Filter_SubjectDN(Context act,IRemoteInterface mRemoteInterface, String itemlist ) throws RaonException{
            // Forwards itemlist to getCertList_Filter_SubjectDn and returns the GetCertList under
            // ret. It behaves the same as the three-argument Raon_GetCertlist_Opt.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt");
            Map<String, Object> retmap = new HashMap<String, Object>();
            GetCertList data = new GetCertList();


            // 어플리케이션이 존재하는지 확인한다.
            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt CheckPackage Success");


            try
            {
                if(mRemoteInterface != null){

                    // 인증서 값
                    retmap = mRemoteInterface.getCertList_Filter_SubjectDn(itemlist);
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }
            }

            catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }


            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                return (GetCertList) retmap.get("ret");


            }
        }
        //================================ 유심에 저장된 인증서 리스트 찾기(Filter OID) ====================================
        public static GetCertList  Raon_GetCertlist_Filter_OID(Context act,IRemoteInterface mRemoteInterface, String itemlist ) throws RaonException{
            // Follows the same steps as the subject-DN filter but calls getCertList_Filter_Oid,
            // passing itemlist unchanged.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt");
            Map<String, Object> retmap = new HashMap<String, Object>();
            GetCertList data = new GetCertList();


            // 어플리케이션이 존재하는지 확인한다.
            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt CheckPackage Success");


            try
            {
                if(mRemoteInterface != null){

                    // 인증서 값
                    retmap = mRemoteInterface.getCertList_Filter_Oid(itemlist);
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }
            }

            catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }


            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                return (GetCertList) retmap.get("ret");


            }
        }

    //================================ s/d 카드 인증서 리스트 확인 ====================================
        public static  GetCertList Raon_GetCertlist_SD(Context act, IRemoteInterface mRemoteInterface) throws RaonException{
            // Lists certificates through getCertList_SD_map rather than getCertList_map. The
            // checks and result handling match Raon_GetCertlist, including the null check that
            // only logs before the one that throws.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_Opt");

            Map<String, Object> retmap = new HashMap<String, Object>();

            GetCertList data = new GetCertList();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_SD CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }


            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist_SD CheckPackage Success");


            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.getCertList_SD_map();
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");

                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){

                RaonLogger.trace("GetCertList Raon_GetCertlist retmap == null");

            }

            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }


                return (GetCertList) retmap.get("ret");


            }
        }



    //================================ 빈 방 얻기 ====================================
        public static int Raon_GetEmptyRoom(Context act, IRemoteInterface mRemoteInterface) throws RaonException
        {
            // Returns the Integer under empty_room_count from getEmptyRoom_map after the usual
            // package, interface and code checks.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Success");


            // 빈 방 개수 가지고 오기
            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.getEmptyRoom_map();

                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                int roomcnt = (Integer) retmap.get("empty_room_count");

                return roomcnt;

            }

        }


        //================================ 유심에 인증서 발급하기 ====================================
        public static int Raon_IssueCert(Context act, IRemoteInterface mRemoteInterface, int roomNumber, String appName, int validDate, String orgNum, String password, String licenseKey) throws RaonException
        {
            // Passes all six arguments unchanged to Usim_Issue_Cert_map and returns the Integer
            // under roomnum when code is 1. No range checks are made here on roomNumber or
            // validDate.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist");

            Map<String, Object> retmap = new HashMap<String, Object>();


            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Success");


            // 인증서 발급 하기
            try {
                if(mRemoteInterface != null){
                    retmap = mRemoteInterface.Usim_Issue_Cert_map( roomNumber, appName, validDate, orgNum, password,licenseKey);
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                int roomcnt = (Integer) retmap.get("roomnum");

                return roomcnt;

            }
        }


        //================================ 유심에 저장된 인증서 내보내기 ====================================

        public static boolean Raon_PutCert(Context act, IRemoteInterface mRemoteInterface, String savePath, String saveFileName, String certPassword, String licenseKey) throws RaonException
        {
            // Passes the path, file name, password and license key to putcert_map. It returns true
            // on code 1 and throws otherwise, so it never returns false.
            RaonLogger.trace("Raon_Usim_Api Raon_PutCert");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_PutCert CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_PutCert CheckPackage Success");

            try {
                if(mRemoteInterface != null){

                 retmap = mRemoteInterface.putcert_map( savePath, saveFileName, certPassword, licenseKey);

                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                return true;
            }
        }


    //================================ 폴더에 인증서 내보내기 ====================================

        public static boolean Raon_PutCert_Filepath(Context act, IRemoteInterface mRemoteInterface, String savePath, String subjectDN, String licenseKey) throws RaonException
        {
            // Works like Raon_PutCert but selects the certificate by subjectDN and calls
            // putcert_filepath_map. It returns true or throws.
            RaonLogger.trace("Raon_Usim_Api Raon_PutCert_Filepath");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_PutCert_Filepath CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_PutCert_Filepath CheckPackage Success");

            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.putcert_filepath_map(savePath, subjectDN, licenseKey);

                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{


                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                return true;
            }
        }

    //================================ 유심에 저장된 특정 1개의 인증서 가져오기 ====================================
        public static GetCertList Raon_GetCert(Context act, IRemoteInterface mRemoteInterface, int roomNumber) throws RaonException
        {
            // Fetches one certificate by roomNumber. The result is read from the cert key, not
            // from ret as in the list methods, and is cast to GetCertList.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Success");


            // 인증서 가져오기
            try {
                if(mRemoteInterface != null){
                    retmap = mRemoteInterface.getCert_map( roomNumber );
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }
                else{

                    return  (GetCertList) retmap.get("cert");
                }
            }

        }



	//================================VID Api=================================
    //================================ VID 랜덤값 얻기 ================================
    public static byte[] Raon_GetVidRandom(Context act, IRemoteInterface mRemoteInterface, int vidcnt) throws RaonException
    {
        // Passes vidcnt to getVidRandom_map and returns the string under vidrandom, decoded from
        // Base64 into bytes.
        RaonLogger.trace("Raon_Usim_Api Raon_GetVidRandom");

        Map<String, Object> retmap = new HashMap<String, Object>();

        // 현재 핸드폰에 설치된 application 체크
        int PhoneState = Raon_Usim_Api.CheckPackage(act);

        if( PhoneState != 1){
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Fail");
            throw new RaonException( PhoneState, "CheckPackage Fail");
        }
        RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Success");

        try {
            if(mRemoteInterface != null){
                retmap = mRemoteInterface.getVidRandom_map( vidcnt );
            }
            else{
                throw new RaonException( -999, "mRemoteInterface is null");
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            retmap = null;
        }

        if( retmap == null ){
            throw new RaonException(-998, "Not Match aidl" );

        }else{

            int returnCode = (Integer) retmap.get("code");
            String returnMessage = (String) retmap.get("ret_msg");

            if(returnMessage == null) returnMessage = "Error";

            if ( returnCode != 1 ) {
                throw new RaonException( returnCode, returnMessage);
            }
            else{

                byte[] tempData = null;

                // The remote call returns text, so the random bytes travel Base64-encoded and are
                // decoded here before they are returned.
                String data = (String) retmap.get("vidrandom");

                // Base64 디코딩

                tempData = com.priretec.common.KSBase64.decode( data);

                return tempData;
            }
        }

    }



    //================================ 유심에 저장된 인증서로 서명하기 ====================================
        // 서명
        public static String Raon_Sign(Context act, IRemoteInterface mRemoteInterface, String strData, int sign_option, String opt) throws RaonException
        {
            // Passes strData as it is to Usim_Sign_map and returns the String under signed. Unlike
            // the byte-array signing methods, the input is not encoded, and a -206 code is thrown
            // as it is rather than replaced by pwd_cnt.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Success");


            try {

                if(mRemoteInterface != null){
                    retmap = mRemoteInterface.Usim_Sign_map( strData, sign_option, opt  );
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998, "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");

                if(returnMessage == null) returnMessage = "Error";


                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                String serialnum = (String) retmap.get("signed");
                return serialnum;
            }
        }
    //================================ 유심에 저장된 인증서로 서명하기(Raw Signing) ====================================
        // 서명 - Raw Siging
        public static String Raon_Sign_P1(Context act, IRemoteInterface mRemoteInterface, byte[] Input, int sign_option, String opt) throws RaonException	{
            // Signs raw bytes. Input is turned into text by KSHex.encodeUpper so it can be passed
            // as the string parameter of Usim_Sign_P1_map, and the String under signed is
            // returned. As in Raon_Sign, a -206 code is not replaced by pwd_cnt.
            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist");

            Map<String, Object> retmap = new HashMap<String, Object>();


            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_GetCertlist CheckPackage Success");

            String strData = null;

            strData = com.priretec.common.KSHex.encodeUpper(Input);

            try {
                if(mRemoteInterface != null){
                    retmap = mRemoteInterface.Usim_Sign_P1_map( strData, sign_option, opt );
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }


            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998 , "Not Match aidl" );

            }else{

                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if ( returnCode != 1 ) {
                    throw new RaonException( returnCode, returnMessage);
                }

                String signeddata = (String) retmap.get("signed");
                return signeddata;

            }
        }

    //================================ 유심에 저장된 인증서로 서명하기(BLOB Signing) ====================================
        // 서명 - BLOB Siging
        public static String Raon_Sign_P7(Context act, IRemoteInterface mRemoteInterface, byte[] Input, int sign_option, String opt) throws RaonException	{
            // Encodes Input with KSHex.encodeUpper as Raon_Sign_P1 does, but calls
            // Usim_Sign_P7_map. On -206 it throws with pwd_cnt as the code, as Raon_CheckPin does.
            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7 CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7 CheckPackage Success");

            String strData = null;


            strData = com.priretec.common.KSHex.encodeUpper(Input);


            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.Usim_Sign_P7_map( strData, sign_option, opt );

                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }


            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998 , "Not Match aidl" );

            }else{


                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if(returnCode != 1){
                    RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7 ret_code != 1 : " + (String) retmap.get("err_msg"));

                    if( returnCode == -206){
                        int rt_code2 = (Integer) retmap.get("pwd_cnt");
                        throw new RaonException( rt_code2, returnMessage);
                    }

                    throw new RaonException( returnCode, returnMessage);
                }

                String signeddata = (String) retmap.get("signed");
                return signeddata;
            }
        }
        //================================ 유심에 저장된 인증서로 서명하기(BLOB Signing) KOSCOM====================================
        // 서명 - BLOB Siging
        public static String Raon_Sign_P7_Koscom(Context act, IRemoteInterface mRemoteInterface, byte[] Input, int sign_option, String opt) throws RaonException	{
            // Identical to Raon_Sign_P7 except that it calls the remote method
            // Usim_Sign_P7_Koscom.
            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_Koscom");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_Koscom CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_Koscom CheckPackage Success");

            String strData = null;


            strData = com.priretec.common.KSHex.encodeUpper(Input);


            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.Usim_Sign_P7_Koscom( strData, sign_option, opt );

                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }


            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998 , "Not Match aidl" );

            }else{


                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if(returnCode != 1){
                    RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7 ret_code != 1 : " + (String) retmap.get("err_msg"));

                    if( returnCode == -206){
                        int rt_code2 = (Integer) retmap.get("pwd_cnt");
                        throw new RaonException( rt_code2, returnMessage);
                    }

                    throw new RaonException( returnCode, returnMessage);
                }

                String signeddata = (String) retmap.get("signed");
                return signeddata;
            }
        }
        //================================ 유심에 저장된 인증서로 서명하기(KOSCOM Simple) ====================================
        public static String Raon_Sign_P1_Koscom_Simple(Context act, IRemoteInterface mRemoteInterface, byte[] Input, int sign_option, String opt) throws RaonException	{
            // Encodes Input with KSHex.encodeUpper and calls Usim_Sign_P1_Koscom_Simple. Its error
            // handling, including the pwd_cnt swap for -206, follows Raon_Sign_P7.
            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_Koscom");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Sign_P1_Koscom_Simple CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P1_Koscom_Simple CheckPackage Success");

            String strData = null;


            strData = com.priretec.common.KSHex.encodeUpper(Input);


            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.Usim_Sign_P1_Koscom_Simple( strData, sign_option, opt );

                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }


            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998 , "Not Match aidl" );

            }else{


                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if(returnCode != 1){
                    RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7 ret_code != 1 : " + (String) retmap.get("err_msg"));

                    if( returnCode == -206){
                        int rt_code2 = (Integer) retmap.get("pwd_cnt");
                        throw new RaonException( rt_code2, returnMessage);
                    }

                    throw new RaonException( returnCode, returnMessage);
                }

                String signeddata = (String) retmap.get("signed");
                return signeddata;
            }
        }
        //================================ 유심에 저장된 인증서로 서명하기(BLOB Signing) AddTime====================================
        // 서명 - BLOB Siging - ADDTIME
        public static String Raon_Sign_P7_AddTime(Context act, IRemoteInterface mRemoteInterface, byte[] Input, int sign_option, String subject_dn, String serialNumber ) throws RaonException	{
            // Encodes Input with KSHex.encodeUpper and passes subject_dn and serialNumber where
            // the other signing methods pass an opt string. -206 is mapped to pwd_cnt as in
            // Raon_Sign_P7.
            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_AddTime");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);


            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_AddTime CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }


            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_AddTime CheckPackage Success");

            String strData = null;

            strData = com.priretec.common.KSHex.encodeUpper(Input);


            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.Usim_Sign_P7_addTime_map( strData, sign_option, subject_dn, serialNumber );

                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }


            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998 , "Not Match aidl" );

            }else{


                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if(returnCode != 1){
                    RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_AddTime ret_code != 1 : " + (String) retmap.get("err_msg"));

                    if( returnCode == -206){
                        int rt_code2 = (Integer) retmap.get("pwd_cnt");
                        throw new RaonException( rt_code2, returnMessage);
                    }

                    throw new RaonException( returnCode, returnMessage);
                }

                String signeddata = (String) retmap.get("signed");
                return signeddata;
            }
        }

        //================================ 유심에 저장된 인증서로 서명하기(BLOB Signing) AddUnAuthAttr ====================================
        // 서명 - BLOB Siging - ADDUNAUTHATTRIBUTES
        public static String Raon_Sign_P7_AddUnAuthAttr(Context act, IRemoteInterface mRemoteInterface, String authAttributes, String myPassword, byte[] signedData) throws RaonException	{

            // Works on existing signed data: signedData is Base64-encoded, not hex-encoded as in
            // the signing methods. It is passed with authAttributes and myPassword to
            // addUnAuthAttributesWithSignedDataBase64, and the result is read from signed.
            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_AddUnAuthAttr");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_AddUnAuthAttr CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_AddUnAuthAttr CheckPackage Success");

            String strData = null;

            // Base64 output is ASCII, so building the String with the default charset gives the
            // same text under any common default.
            strData = new String(com.priretec.common.KSBase64.encode(signedData));

            try {
                if(mRemoteInterface != null){

                    retmap = mRemoteInterface.addUnAuthAttributesWithSignedDataBase64( authAttributes, myPassword, strData );

                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }


            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998 , "Not Match aidl" );

            }else{


                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if(returnCode != 1){
                    RaonLogger.trace("Raon_Usim_Api Raon_Sign_P7_AddUnAuthAttr ret_code != 1 : " + (String) retmap.get("err_msg"));

                    if( returnCode == -206){
                        int rt_code2 = (Integer) retmap.get("pwd_cnt");
                        throw new RaonException( rt_code2, returnMessage);
                    }

                    throw new RaonException( returnCode, returnMessage);
                }

                String signeddata = (String) retmap.get("signed");
                return signeddata;
            }
        }


    //================================ 유심에 저장된 인증서 삭제 ====================================
        public static boolean Raon_Delete_Cert(Context act, IRemoteInterface mRemoteInterface, int certCnt, String strPswd ) throws RaonException	{
            // Passes certCnt and strPswd to Delete_Cert_map. It returns true on code 1 and
            // otherwise throws, with -206 replaced by pwd_cnt.
            RaonLogger.trace("Raon_Usim_Api Raon_Delete_Cert");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Delete_Cert CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_Delete_Cert CheckPackage Success");

            try {
                if(mRemoteInterface != null){

                    retmap =  mRemoteInterface.Delete_Cert_map( certCnt, strPswd );
                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }


            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998 , "Not Match aidl" );

            }else{


                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if(returnCode != 1){
                    RaonLogger.trace("Raon_Usim_Api Raon_Delete_Cert ret_code != 1 : " + (String) retmap.get("err_msg"));

                    if( returnCode == -206){
                        int rt_code2 = (Integer) retmap.get("pwd_cnt");
                        throw new RaonException( rt_code2, returnMessage);
                    }
                    throw new RaonException( returnCode, returnMessage);
                }

                return true;
            }
        }




    //================================ VID 체크====================================
        public static boolean Raon_VerifyVID (Context act, IRemoteInterface mRemoteInterface, int certCnt, String vid, String VidRandom  ) throws RaonException	{
            // Passes certCnt, vid and VidRandom to Verify_VID. VidRandom is a String, while
            // Raon_GetVidRandom returns decoded bytes, so callers must turn those bytes into the
            // text form the remote side expects.
            RaonLogger.trace("Raon_Usim_Api Raon_Check_Vid");

            Map<String, Object> retmap = new HashMap<String, Object>();

            int PhoneState = Raon_Usim_Api.CheckPackage(act);

            if( PhoneState != 1){
                RaonLogger.trace("Raon_Usim_Api Raon_Check_Vid CheckPackage Fail");
                throw new RaonException( PhoneState, "CheckPackage Fail");
            }

            RaonLogger.trace("Raon_Usim_Api Raon_Check_Vid CheckPackage Success");

            try {
                if(mRemoteInterface != null){

                    retmap =  mRemoteInterface.Verify_VID( certCnt, vid, VidRandom  );

                }
                else{
                    throw new RaonException( -999, "mRemoteInterface is null");
                }


            } catch (RemoteException e) {
                e.printStackTrace();
                retmap = null;
            }

            if( retmap == null ){
                throw new RaonException(-998 , "Not Match aidl" );

            }else{


                int returnCode = (Integer) retmap.get("code");
                String returnMessage = (String) retmap.get("ret_msg");
                if(returnMessage == null) returnMessage = "Error";

                if(returnCode != 1){
                    RaonLogger.trace("Raon_Usim_Api Raon_Check_Vid ret_code != 1 : " + (String) retmap.get("err_msg"));

                    if( returnCode == -206){
                        int rt_code2 = (Integer) retmap.get("pwd_cnt");
                        throw new RaonException( rt_code2, returnMessage);
                    }
                    throw new RaonException( returnCode, returnMessage);
                }

                // A false result means the remote side answered code 1 with false, which is
                // separate from the exceptions thrown for other codes. Unboxing requires a Boolean
                // under ret_verifyvid.
                return (Boolean) retmap.get("ret_verifyvid");
            }
        }

    //================================ 핸드폰 번호 가져오기 ====================================
        private static String ReadPhoneNumber( Context act)
        {
            // getLine1Number needs phone-state permission; without it the platform may throw
            // SecurityException, which reaches the public caller unwrapped.
            TelephonyManager mgv = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
            String phone_number = mgv.getLine1Number();

            RaonLogger.trace("Raon_Http ReadPhoneNumber Start");

            // The null and length checks keep charAt(0) from failing on a missing or empty
            // number. A null number is returned as null.
            if(phone_number != null && phone_number.length() != 0)
            {
                // When the number starts with '+', every "+82" is replaced by "0", so "+82"
                // followed by digits becomes "0" followed by the same digits. A number that starts
                // with '+' and has another country code is returned unchanged.
                if(phone_number.charAt(0) == '+')
                    phone_number = phone_number.replace("+82", "0");
            }

            RaonLogger.trace("Raon_Http ReadPhoneNumber Phone Number "+phone_number);

            return  phone_number;
        }




    }
