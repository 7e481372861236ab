/*
 * Checks and changes the password that protects an encrypted private key, and screens new
 * passwords against a fixed set of rules. Each password operation first calls the inherited
 * dEncryptedPrivateKeyInfo, which also overwrites the inherited algorithm, salt and iteration
 * fields, and then maps a null result to KSResult.FAIL_INVALID_PASSWORD. A password change
 * decrypts with the old password, then calls the inherited EncryptedPrivateKeyInfo with the same
 * key bytes and random value. The rule checks on the new password run before the key file is read.
 */
package com.dalleria.ks;

import com.priretec.ks.KSException;
import com.priretec.common.KSUtil;

import java.io.IOException;

public class KSPkcs8Util extends KSPkcs8 {

    static final String SEP  = System.getProperty("file.separator"); 
    static final String KEYFILE    = "signPri.key";
    static final String CERTFILE   = "signCert.der";
    KSPrivateKeyInfo xcPrivateKeyInfo;
    /**
     * Holds the last PrivateKeyInfo that getDecryptedPrivateKey decrypted successfully; it stays
     * null until then, and a later failed decryption does not clear it.
     */
    KSPrivateKeyInfo mInfo = null;
    
    
    /**
     * 비밀번호를 체크한다.
     *  
     * @param password 암호
     */
	public int checkPassword(byte[] encPrvKeyInfo, String password) throws KSException {
		// String.getBytes() uses the platform default charset, so a non-ASCII password must be
		// encoded the same way it was when the key was encrypted. A null result means decryption
		// produced nothing; an unsupported algorithm OID still propagates as KSException instead
		// of a result code.
		KSPrivateKeyInfo privateKeyInfo = dEncryptedPrivateKeyInfo(encPrvKeyInfo, password.getBytes()); 
		if(privateKeyInfo == null) return KSResult.FAIL_INVALID_PASSWORD;
		return KSResult.SUCCESS;
	}

    public int checkPassword(String securityDir, byte[] passwd) throws KSException, IOException
    {
        KSPrivateKeyInfo privateKeyInfo = null;
        byte []encPrvKeyInfo;

        // The key file path is the directory joined with "/" and KEYFILE.
        encPrvKeyInfo  = KSUtil.readFile(securityDir + "/" + KEYFILE);
        privateKeyInfo = dEncryptedPrivateKeyInfo(encPrvKeyInfo, passwd);  

        if (privateKeyInfo == null) {
        	KSLogger.d("checkPassword", "privateKeyInfo 003 = NULL");
            return KSResult.FAIL_INVALID_PASSWORD;
        }
        
        return KSResult.SUCCESS;
    }

    /**
     * <p>
     * Input Value PrivateKeyInfo 비밀번호 변경함.
     * </p> 
     * @param encPrvKeyInfo Binary 값.
     * @param oldPasswd 현재 비밀번호
     * @param newPasswd 새로 만들 비밀번호
     * 
     * @return 새 비밀번호로 암호화된 EncryptedPrivateKeyInfo (실패 시 null)
     */
    private byte[] changePassword(byte []encPrvKeyInfo, byte []oldPasswd, byte []newPasswd) throws KSException, IOException
    {
        byte   []retPrivateKeyInfo = null;
        // Decrypting with the old password also loads the old file's salt and iteration count into
        // the inherited fields. The re-encryption below reuses that iteration count with a freshly
        // generated 8-byte salt and always writes the pbeWithSHA1AndSEED1 identifier, whatever
        // scheme the old file used.
        KSPrivateKeyInfo privateKeyInfo = dEncryptedPrivateKeyInfo(encPrvKeyInfo, oldPasswd);
        if (privateKeyInfo == null) return null;
        // getRandom returns the last 20 bytes of the decrypted PrivateKeyInfo, and these are
        // carried over as the random attribute of the new encoding.
        retPrivateKeyInfo = EncryptedPrivateKeyInfo(privateKeyInfo.getDerPrivateKey(), newPasswd, privateKeyInfo.getRandom()); 
        return retPrivateKeyInfo;   
    }

     
    /**
     * <p>
     * SignCert(Sign) 비밀번호를 변경한다.
     * </p> 
     * @param securityDir  키 파일이 있는 디렉토리
     * @param oldPasswd 현재 비밀번호.
     * @param newPasswd 새로 만들 비밀번호.
     * 
     * @return 결과값.
     */
    public int changePassword(String securityDir, byte []oldPasswd, byte []newPasswd) throws KSException, IOException {
        int iRet = KSResult.SUCCESS;

        // Rules are checked before any file access, so a rejected new password returns its -40x
        // code and leaves the key file untouched. newPasswd must be non-empty, because checkUni
        // reads its first byte.
        iRet = checkOtherCase(newPasswd, newPasswd.length);         
        if (iRet < 0) return iRet;
        
        String szFile = securityDir + "/" + KEYFILE;
        byte []encPrvKeyInfo = KSUtil.readFile(szFile);
        KSLogger.printHex("key file", encPrvKeyInfo);

        // The file is rewritten only when the old password decrypts it; otherwise
        // FAIL_INVALID_PASSWORD is returned.
        byte []newPrvKeyInfo = changePassword(encPrvKeyInfo, oldPasswd, newPasswd);
        if (newPrvKeyInfo == null) {
            KSLogger.trace("fail password");
            iRet = KSResult.FAIL_INVALID_PASSWORD; 
        } else { 
            KSLogger.trace("saved key file [" + szFile + "]");
            KSUtil.saveFileAppend(szFile, newPrvKeyInfo, false); 
            iRet = KSResult.SUCCESS;
        }        
        
        return iRet;
    }

    /**
     * <p>
     * Input Value Binary로  OCTE Private Key 데이터를 추출한다.
     * </p>
     * @param encPrvKeyInfo Binary 값.
     * @param passwd 현재 비밀번호
     * 
     * @return 복호화된 개인키 (실패 시 null)
     * @exception KSException
     */
    public byte[] getDecryptedPrivateKey(byte[] encPrvKeyInfo, String passwd) throws KSException
    {
        return getDecryptedPrivateKey(encPrvKeyInfo, passwd.getBytes());
    }
    
    public byte[] getDecryptedPrivateKey(byte[] encPrvKeyInfo, byte[] passwd) throws KSException
    {
        byte[] ret = null;
        KSPrivateKeyInfo privateKeyInfo = dEncryptedPrivateKeyInfo(encPrvKeyInfo, passwd);  
        if (privateKeyInfo == null) return ret;
        // Only a successful decryption replaces mInfo, which getPrivateKeyInfo then returns.
        mInfo = privateKeyInfo;
        return privateKeyInfo.getDerPrivateKey();
    }
    
    /**
     * <p>
     * 마지막으로 복호화된 PrivateKeyInfo 객체를 얻어낸다.
     * </p>
     * 
     * @return KSPrivateKeyInfo 객체.
     * @exception KSException
     */
    public KSPrivateKeyInfo getPrivateKeyInfo() throws KSException {        
        // Throws until some getDecryptedPrivateKey call has succeeded on this instance.
        if(mInfo == null) throw new KSException("XCPrivateKeyInfo is null");
        return mInfo;
    }
 
    
    
    /**
     * <p>
     * 암호가 비밀번호 규칙을 지키는지 체크한다.
     * </p> 
     * @param passwd byte[] : 암호. 
     * @param plen int : 암호 Length 
     * 
     * @return 처리 결과를 반환 (성공 : > 0, error = < 0) 
     */
    private int checkOtherCase(byte[] passwd, int plen) {

        // Each rule returns a negative value on failure, and the first failing rule decides the
        // code, in the order uniform, sequence, pairs, letter-digit mix, repeated digits. Success
        // returns 1, and the caller only tests for a negative value.
        int err; 

        err = checkUni(passwd, plen);
        if (err < 0) return KSResult.FAIL_PASSWORD_CHECK_UNI;

        err = checkSeq(passwd, plen);
        if (err < 0) return KSResult.FAIL_PASSWORD_CHECK_SEQ;

        err = checkTwoPair(passwd, plen);
        if (err < 0) return KSResult.FAIL_PASSWORD_CHECK_TWOPAIR;

        err = checkEngNumCombi(passwd, plen);
        if (err < 0) return KSResult.FAIL_PASSWORD_CHECK_COMB;
        
        err = checkDuplicateNum(passwd, plen);
        if (err < 0) return KSResult.FAIL_PASSWORD_CHECK_DUP;

        return 1;
    }

    private int checkUni(byte[] passwd, int plen) { 

        int j;
        
        // Rejects a password made of one repeated byte, such as "aaaa". A one-byte password also
        // returns -1, because the loop never runs.
        byte firstc = passwd[0];
        for( j = 1; j < plen; j++) {
            if(passwd[j] != firstc)
                return 1;
        }

        return -1;
    }

    private int checkSeqInc(byte[] passwd, int plen) { 
        int j;
        for(j = 1;  j < plen; j++){
            // Returns -1 only when every byte is one more than the previous, with '9' followed by
            // '0' also counted as a step. So "7890" is rejected and "7891" is not.
            if(passwd[j] == 0x30 && passwd[j - 1] == 0x39) {  //9t0
                continue;
            } else if(passwd[j] == (passwd[j-1] + 1))  {
                continue;
            } else {
                return 1;
            }
        }
        return -1;
    }

    private int checkSeqDec(byte[] passwd, int plen) {

        int j;
        for(j = 1; j < plen; j++) {
            // Mirrors checkSeqInc: it returns -1 only for a fully descending run, where '0'
            // followed by '9' counts as a step. So "3210" and "1098" are rejected.
            if(passwd[j] == 0x39 && passwd[j - 1] == 0x30) //0t9
                continue;
            else if(passwd[j] == (passwd[j - 1] - 1 ))
                continue;
            else
                return 1;
        }
        return -1;
    }

    private int checkSeq(byte[] passwd, int plen) {

        if( checkSeqInc( passwd, plen) < 0)
            return -1;
        if( checkSeqDec( passwd, plen) < 0)
            return -1;

        return 1;
    }

    private int checkTwoPair(byte[] passwd, int plen) {

        int j = 0;

        // Odd lengths always pass, which also keeps passwd[j + 1] inside the array below. An
        // even-length password fails only when it consists entirely of doubled bytes, such as
        // "aabbcc".
        if( (plen % 2) != 0 )
            return 1;
        for(j = 0; j < plen; j+=2) {
            if(passwd[j] != passwd[j + 1]) {
                return 1;
            }
        }
        return -1;
    }
    
    private int checkNum(byte[] passwd, int plen){
        int count = 0;
        int j = 0;
        for(j = 0; j < plen; j++){
            if('0' <= passwd[j] && passwd[j] <= '9'){
                count++;
            }
        }

        return count;
    }
     
    private int checkAlphabetBig(byte[] passwd, int plen){
        int count = 0;
        int j = 0;
        for(j = 0; j < plen; j++){
            if('A' <= passwd[j] && passwd[j] <= 'Z'){
                count++;
            }
        }

        return count;
    }
     
    private int checkAlphabetSmall(byte[] passwd, int plen){
        int count = 0;
        int j = 0;
        for(j = 0; j < plen; j++){
            if('a' <= passwd[j] && passwd[j] <= 'z'){
                count++;
            }
        }

        return count;
    }
     
    private int checkEngNumCombi(byte[] passwd, int plen){
        int numcount = 0;
        int bigcount = 0;
        int smallcount = 0;

        numcount = checkNum(passwd, plen);
        bigcount = checkAlphabetBig(passwd, plen);
        smallcount = checkAlphabetSmall(passwd, plen);

        // Requires at least one ASCII digit and at least one ASCII letter of either case; other
        // bytes neither help nor hurt.
        if(numcount == 0) return -1;
        if(bigcount == 0 && smallcount == 0) return -2;
            
        return 1;
    }
    
    private int checkSpecial(byte[] passwd, int plen){
        int numcount = 0;
        int bigcount = 0;
        int smallcount = 0;

        numcount = checkNum(passwd, plen);
        bigcount = checkAlphabetBig(passwd, plen);
        smallcount = checkAlphabetSmall(passwd, plen);

        if(numcount+bigcount+smallcount != plen)return -1;
        return 1;   
    }

    private int checkDuplicateNum(byte[] passwd, int plen) {
        
        KSLogger.trace("checkDuplicateNum()[" + passwd.length + "][" + plen + "]");
        
    	int j, tmp = 0;
    	
    	// Counts adjacent equal digit pairs anywhere in the password, overlapping ones included.
    	// For example, "1111" gives 3 pairs and is rejected, while "11a22" gives 2 and passes.
    	for(j = 0; j < plen -1; j++) {
    		if('0' <= passwd[j] && passwd[j] <= '9' &&
    		   '0' <= passwd[j + 1] && passwd[j + 1] <= '9' && 
    		    passwd[j] == passwd[j + 1]) tmp++;
    	}
    	
    	if(tmp > 2) return -1;
    	
        return 1;
    }

}
