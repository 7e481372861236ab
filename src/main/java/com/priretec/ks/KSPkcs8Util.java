/*
 * Checks and changes the password on an encrypted PKCS#8 private key, and decrypts the key, using
 * the parent's decode and encode methods. A password change decodes with the old password, then
 * re-encrypts the recovered key and random value with the new one; the directory variants write
 * the result to signPri.key. GetPrivateKeyInfo returns what the last successful
 * GetDecryptedPrivateKey stored in mInfo.
 */
package com.priretec.ks;

import com.priretec.common.KSUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class KSPkcs8Util extends KSPkcs8 {
	KSPrivateKeyInfo mInfo = null;
	
	static final String SEP		= System.getProperty("file.separator");	
	static final String KEYFILE		= "signPri.key";
	static final String CERTFILE	= "signCert.der";

	/**
	 * Returns 1 if decoding yields info and -1 if it yields null; exceptions thrown while decoding
	 * propagate instead of becoming -1.
	 */
	public int CheckPassword(byte[] privKey, String passwd) throws KSException {
		return dEncryptedPrivateKeyInfo(privKey, passwd.getBytes()) == null
										? -1 : 1;
	}
	
	public byte[] ChangePassword(byte[] encPrivKey, 
								 String oldPasswd, String newPasswd ) 
								 throws KSException
	{
		byte[] oldPrivateKey 		= null;	 
		byte[] newPrivKey			= null;
		KSPrivateKeyInfo info		= null;

		oldPrivateKey = encPrivKey;

		info = dEncryptedPrivateKeyInfo(oldPrivateKey, oldPasswd.getBytes());
		if(info == null )
			return null;
		
		// Re-encryption always uses pbeWithSHA1AndSEED1 with a fresh 8-byte salt, whatever scheme
		// the old key used, and keeps the decoded random value.
		newPrivKey = EncryptedPrivateKeyInfo(info.getDerPrivateKey(), 
										  newPasswd.getBytes(), 
										  info.getRandom());
		return newPrivKey;		
	}
	
	public boolean ChangePassword(String dir, String oldPasswd, String newPasswd) 
										throws KSException
	{
		File keyfile = null;
		byte[] priv = null;
		
		// String.valueOf turns a null dir into the text null, so the path becomes null followed by
		// the separator and file name.
		String path = new StringBuffer(String.valueOf(dir))
							.append(SEP)
							.append(KEYFILE).toString();
		priv = KSUtil.readFile(path);
		byte[] newPrivateKey = ChangePassword(priv, oldPasswd, newPasswd);
		
		// The file is replaced only after re-encryption succeeds, so a wrong password leaves it
		// untouched.
		if(newPrivateKey != null) {
			keyfile = new File(path);
			if(keyfile.isFile() == true )
				keyfile.delete();
			
			KSUtil.saveFile(path, newPrivateKey);
		}else {
			return false;
		}
		return true;
	}
	
	
	public boolean ChangePassword(byte[] privateKey, String dir, 
								  String oldPasswd, String newPasswd) 
						   throws KSException, FileNotFoundException, IOException
	{
		File keyfile = null;
		String path = null;
		boolean result = false;
		byte[] priv = null;
		
		// A null key returns false before any file access.
		if(privateKey != null) {
			priv = privateKey;
		}else {
			return false;
		}

		byte[] newPrivateKey = ChangePassword(priv, oldPasswd, newPasswd);
		
		if(newPrivateKey != null) {
			path = new StringBuffer(String.valueOf(dir))
								.append(SEP)
								.append(KEYFILE).toString();
			
			keyfile = new File(path);
			if(keyfile.isFile() == true )
				keyfile.delete();
			
			KSUtil.saveFile(path, newPrivateKey);
			result = true;
		}else {
			result = false;
		}
		
		return result;
	}
	
	public byte[] GetDecryptedPrivateKey(byte[] privKey, 
										 String passwd) 
										 	throws KSException
	{
		return GetDecryptedPrivateKey(privKey, passwd.getBytes());
	}
	
	
	public byte[] GetDecryptedPrivateKey(byte[] privKey, 
										 byte[] passwd) 
										 throws KSException 
	{
		KSPrivateKeyInfo info = dEncryptedPrivateKeyInfo(privKey,
				 										 passwd);
		if (info == null)
			return null;
		
		// Stored only on success; a failed call keeps the earlier value.
		this.mInfo = info;
		
		return info.getDerPrivateKey();
	}
	
	
	/**
	 * @return KSPrivateKeyInfo instance
	 * @throws KSException
	 * 
	 */
	public KSPrivateKeyInfo GetPrivateKeyInfo() throws KSException
	{
		if(this.mInfo == null)
			throw new KSException("XCPrivateKeyInfo is null");
		
		return this.mInfo;
	}
}
