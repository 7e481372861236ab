/*
 * Exposes encryption to the plugin layer. Each public method reads positional arguments from a
 * JSONArray and maps the integer algorithm code to a CryptoHelper Algorithm, rejecting unknown
 * codes. The mode comes from getCryptoMode, and a new CryptoHelper does the byte work. encrypt
 * then renders the cipher bytes as Base64, hex or raw text according to a ReturnType code, and
 * both methods wrap their output with a status code via result.
 */
package com.garvarel.bigcore.plugin;

import com.garvarel.bigcore.common.BigScrapCommon.Code.Status;
import com.garvarel.bigcore.security.CryptoHelper;
import com.garvarel.bigcore.security.CryptoHelper.Algorithm;
import com.garvarel.bigcore.security.CryptoHelper.CryptoMode;
import com.garvarel.bigcore.util.BigScrapHelper;

import org.json.JSONArray;

public class BIGCrypto extends BIGPlugin {

    /**
     * * 사용알고리즘 종류
     * * AES128, AES256, RSAPublicKey, RSAPrivateKe, RSAV1, HOMETAX
     * * 그 외의 코드는 NOTDEFINED
     * */
    private Algorithm getAlgorithm(int t){

        // Each code is compared in turn against a constant's getCode(). Any code that matches none
        // falls through to NOTDEFINED, which both callers reject before any crypto runs.
        if(t == Algorithm.AES128.getCode())
            return Algorithm.AES128;
        if(t == Algorithm.AES256.getCode())
            return Algorithm.AES256;
        if(t == Algorithm.RSAPublicKey.getCode())
            return Algorithm.RSAPublicKey;
        if(t == Algorithm.RSAPrivateKe.getCode())
            return Algorithm.RSAPrivateKe;
        if(t == Algorithm.RSAV1.getCode())
            return Algorithm.RSAV1;
        if(t == Algorithm.HOMETAX.getCode())
            return Algorithm.HOMETAX;
        return Algorithm.NOTDEFINED;
    }


    /**
     * 작동 모드
     * 현재는 항상 ECB / PKCS7Padding 을 사용한다.
     */
    private CryptoMode getCryptoMode(int t){
        return CryptoMode.ECBModePKCS7Padding;
    }

    /**
     *
     * @param jsonArray
     *
     * jsonArray[0]: 알고리즘 종류
     * jsonArray[1]: 암호화 작동 모드
     * jsonArray[2]: 리턴 타입 0: Binary , 1: Base64, 2: Hex String
     * jsonArray[3]: 암호화할 데이터
     * jsonArray[4]: 키
     */
    public String encrypt(final JSONArray jsonArray){

        String result = "";
        // optInt and optString return 0 and an empty string for absent elements, so a short array
        // yields algorithm code 0 and empty data or key rather than an exception.
        int algorithmType = jsonArray.optInt(0);
        int cryptoModeType = jsonArray.optInt(1);
        int returnType = jsonArray.optInt(2);
        String data = jsonArray.optString(3);
        String key = jsonArray.optString(4);



        Algorithm algorithm = getAlgorithm(algorithmType);
        if(algorithm == Algorithm.NOTDEFINED){
            // An unknown algorithm returns status A500000 with an empty payload, and no
            // CryptoHelper is created.
            return result(Status.A500000.first, "");
        }

        CryptoMode mode = getCryptoMode(cryptoModeType);


        CryptoHelper cryptoHelper = new CryptoHelper();
        // The plaintext is turned into bytes with the platform default charset before encryption,
        // and a null result from encryptData is reported as A501000.
        byte[] enc = cryptoHelper.encryptData(data.getBytes(), key, algorithm, mode);

        if(enc == null){
            return result(Status.A501000.first, "");
        }

        // A return type of 1 gives Base64 and 2 gives hex. 0 or any other code decodes the cipher
        // bytes with the default charset.
        if(returnType == ReturnType.Base64.getCode()){
            result = BigScrapHelper.base64EncodetoString(enc);
        } else if(returnType == ReturnType.HexString.getCode()){
            result = BigScrapHelper.hexEncodetoString(enc);
        } else {
            result = new String(enc);
        }

        return result(Status.A000000.first, result);
    }



    /**
     * Unlike encrypt, there is no return-type slot, so the layout is [0] algorithm, [1] mode, [2]
     * data, [3] key. For an unknown algorithm this method returns a bare empty string instead of a
     * status-wrapped result.
     */
    public String decrypt(final JSONArray jsonArray){

        int algorithmType = jsonArray.optInt(0);
        int cryptoModeType = jsonArray.optInt(1);
        String data = jsonArray.optString(2);
        String key = jsonArray.optString(3);

        Algorithm algorithm = getAlgorithm(algorithmType);
        if(algorithm == Algorithm.NOTDEFINED){
            return "";
        }

        CryptoMode mode = getCryptoMode(cryptoModeType);

        String result = "";

        CryptoHelper cryptoHelper = new CryptoHelper();
        // The data is passed as the string's default-charset bytes with no Base64 or hex decoding,
        // and the decrypted bytes are decoded the same way for the payload.
        byte[] dec = cryptoHelper.decryptData(data.getBytes(), key, algorithm, mode);

        result = new String(dec);

        return result(Status.A000000.first, result);
    }

    /**
     * 베이스64 인코딩 데이터에서 PEM 헤더/푸터 라인을 제거한다.
     */
    private String stripKeySections(final String b64_pem_data, final String header, final String footer){
        StringBuilder sb = new StringBuilder();

        // Lines containing the header or footer anywhere are dropped, blank lines are skipped, and
        // the remaining trimmed lines are joined with no separator. For example, "-----BEGIN
        // K-----\nAB C\n\nDE\n-----END K-----" with those markers gives "AB CDE". Trimming also
        // removes a trailing \r from CRLF input.
        for(String line : b64_pem_data.split("\n")){
            if(line.contains(header) || line.contains(footer) || BigScrapHelper.isNullorEmptyString(line.trim())){
                continue;
            }
            sb.append(line.trim());
        }
        return sb.toString().trim();
    }

    private String stringify(final byte[] bytes){
        return stringify(new String(bytes));
    }

    /**
     * Copies the string one char at a time, producing an equal String. The byte[] overload first
     * decodes with the default charset.
     */
    private String stringify(final String str){
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < str.length(); i++){
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 리턴 타입
     * Binary, Base64, Hex String
     */
    enum ReturnType {

        /**
         * These codes match jsonArray[2] of encrypt. None has no explicit check there and falls
         * into the final else branch like any unmatched code.
         */
        None(0),
        Base64(1),
        HexString(2);

        private final int code;

        public int getCode(){
            return this.code;
        }

        ReturnType(int code){
            this.code = code;
        }

    }



}
