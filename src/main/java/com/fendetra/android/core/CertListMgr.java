/*
 * Keeps one shared registry of root CA, intermediate CA and user certificates found under NPKI
 * folders on storage media, and writes new user certificates to disk. Initialization loads root
 * and CA certificates once, registering each with CertToolkitMgr. It then rebuilds the user list,
 * reorders it by organization, and links each user certificate to its CA and root by matching
 * authority and subject key identifiers. getCertCount stores a type and usage that getCertificate
 * and getEncPrivatekey read later, so it must be called before them.
 */
package com.fendetra.android.core;

import android.os.Environment;
import android.util.Log;

import com.fendetra.android.util.SystemAccess;
import com.fendetra.exception.USToolkitException;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class CertListMgr {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static CertListMgr	instance;
	/**
	 * Selected certificate; deleteCert sets it to null whenever it removes an entry.
	 */
	private Cert			curCert;
	/**
	 * Filled only by addRootCACert, and only while empty; these entries are the roots used for
	 * chain linking.
	 */
	private Vector<Cert>		listRootCACert = new Vector<Cert>();
	/**
	 * Filled by the folder scan while empty, and by addCACert(Cert) at any time.
	 */
	private Vector<Cert>		listCACert = new Vector<Cert>();
	private Vector<Cert>		listUserCert = new Vector<Cert>();

	/**
	 * Set only by getCertCount; picks which list and which part the index-based getters read.
	 */
	private int	m_CertType;
	private int	m_CertUsageType;
	
	private CertListMgr() {
		
	}

	public static CertListMgr getInstance(){
		if(instance == null)
			instance = new CertListMgr();
		return instance;
	}
	
	/**
	 * Root and CA lists are loaded only when empty, so repeated calls reuse them, but the user
	 * list is cleared and rescanned every time. Sorting runs before linking, so certificates
	 * dropped by the sort are never linked.
	 */
	public void initCertList() throws Throwable{
		if(listRootCACert.isEmpty()){
			addRootCACert();//.der,.cer
		}
		if(listCACert.isEmpty()){//.der,.cer
			addCACert();
		}
		listUserCert.removeAllElements();
		addAllUserCert();//USER/
		sortAllUserCert();
		connectCertToCA();//key id
	}
	
	/**
	 * Same sequence as initCertList, but user certificates are scanned only under the primary
	 * external storage directory.
	 */
	public void initCertListByDefaultExtDir() throws Throwable
	{
		if(listRootCACert.isEmpty()){
			addRootCACert();
		}
		if(listCACert.isEmpty()){
			addCACert();
		}
		this.listUserCert.removeAllElements();
		addAllUserCertByDefaultExtDir();
		sortAllUserCert();
		connectCertToCA();
	}

	public Vector<Cert> getUserCertList(){
		// Entries whose folder no longer exists are removed first; any failure there is ignored.
		// The live vector is returned, so callers that change it change the registry.
		try{ removeInvalidUserCert();}catch(Exception e){}
		return listUserCert;
	}
	public Cert getUserCert(int i){
		return listUserCert.get(i);
	}
	
	/**
	 * Keeps only user certificates whose subject DN "o" value equals the given name, ignoring
	 * case.
	 */
	public Vector<Cert> getCertListFendeTra(){
		Vector<Cert> certList = new Vector<Cert>();
		Vector<Cert> userCerts = getUserCertList();
		Iterator<Cert> userCertIter = userCerts.iterator();
		while(userCertIter.hasNext()) {
			Cert cert = (Cert)userCertIter.next();
			if(CertUtil.parseDN(cert.getSubjectDN(), "o").equalsIgnoreCase("FendeTra"))
				certList.add(cert);
		}
		return certList;
	}
	/**
	 * Linear search by handle; returns null when nothing matches.
	 */
	public Cert getCert(int hCert){
		Iterator<Cert> iter = listUserCert.iterator();
		
		while(iter.hasNext()){
			Cert cert = (Cert)iter.next();
			if(cert.getHCertObj() == hCert)
				return cert;
		}
		return null;
	}
	
	/**
	 * Handles only the first matching entry. The entry is removed from the list before its files
	 * are deleted, so a failed delete throws with the entry already gone from memory. The break
	 * stops iteration right after the Vector is modified.
	 */
	public void deleteCert(int hCert) throws IOException{
		Iterator<Cert> iter = listUserCert.iterator();
		while(iter.hasNext()){
			Cert cert = (Cert) iter.next();
			if(cert.getHCertObj() == hCert){
				
				listUserCert.remove(cert);
				curCert = null;
				
				String path = cert.getFilePath();
				File certDir = new File(path);
				
				for(final File F: certDir.listFiles()){
					if(!F.delete())
						throw new IOException("\uc778\uc99d\uc11c \ud30c\uc77c \uc0ad\uc81c \uc624\ub958");
				}
				if(certDir.delete() == false)
					throw new IOException("\uc778\uc99d\uc11c \ud3f4\ub354 \uc0ad\uc81c \uc624\ub958");
					
				break;
			}
		}
	}
	
	/**
	 * The target folder is <path>/NPKI/<o>/USER/<subject DN>. A folder that already exists is
	 * reused and its old list entry is replaced. Each non-null part is written under a fixed file
	 * name, and the CA and root are linked in memory. Only the sign and km certificates are kept
	 * on the Cert object itself.
	 */
	public Cert addUserCert(String path, byte[] signCert, byte[] signKey, byte[] kmCert, byte[] kmKey) throws NullPointerException, USToolkitException, IOException{
		Cert cert = new Cert(path, 3);
		
		cert.setBSignCert(signCert);
		cert.setBKMCert(kmCert);
		
		// Runs before getSubjectDN and the key identifier getters below are used.
		cert.initCert();
		
		String SubjectDN = cert.getSubjectDN();
		String company = CertUtil.parseDN(SubjectDN, "o");
		
		File F = new File(path + "/NPKI/" + company + "/USER/" + SubjectDN);
		// The DN becomes path segments, so ".." parts could escape. With path "/sdcard" and DN
		// "../../../x", F resolves to /sdcard/x, which is outside /sdcard/NPKI, and the call
		// throws.
		if(!isInsideDir(new File(path + "/NPKI"), F))
			throw new IOException("Invalid certificate path: " + SubjectDN);
		cert.setFilePath(F.getAbsolutePath());
		
		// Any existing entry for the same folder is removed, compared ignoring case, so re-adding
		// does not leave a duplicate.
		if(F.exists()){
			F.setLastModified(System.currentTimeMillis());//newest first when sorted by lastModified
			Iterator<Cert> iter = listUserCert.iterator();
			while(iter.hasNext()){
				Cert _cert = iter.next();
				if(_cert.getFilePath().equalsIgnoreCase(F.getAbsolutePath())){
					listUserCert.remove(_cert);
					break;
				}
			}
		}else{
			F.mkdirs();
		}
		
		if(signKey != null)
			CertUtil.writeFile(new File(F, "signPri.key"), signKey);
		if(signCert != null)
			CertUtil.writeFile(new File(F, "signCert.der"), signCert);
		if(kmKey != null)
			CertUtil.writeFile(new File(F, "kmPri.key"), kmKey);
		if(kmCert != null)
			CertUtil.writeFile(new File(F, "kmCert.der"), kmCert);
		String certAKI = cert.getAuthorityKeyIdentifier();
		// Each CA whose subject key identifier equals this certificate's authority key identifier
		// becomes its CA. That CA's own authority key identifier then selects the root for both of
		// them. If several match, the last one wins.
		for(Cert _cert : listCACert){
			String KSI = _cert.getSubjectKeyIdentifier();
			if(certAKI.equals(KSI)){
				cert.setCACert(_cert);
				String caCertAKI = _cert.getAuthorityKeyIdentifier();
				for(Cert __cert : listRootCACert){
					if(caCertAKI.equals(__cert.getSubjectKeyIdentifier())){
						cert.setRootCACert(__cert);
						_cert.setRootCACert(__cert);
					}
				}
				
			}
		}
		// Inserting at index 0 puts the new certificate first within its organization group,
		// because the sort keeps list order inside each group.
		this.listUserCert.add(0, cert);
		sortAllUserCert();
		return cert;
	}

	/**
	 * The toolkit registration comes first, so if it throws, the certificate is not added. User
	 * certificates issued by this CA receive it and copy its root, which stays null if no root
	 * matched.
	 */
	public void addCACert(Cert cert) throws USToolkitException{
		CertToolkitMgr.getInstance().certSetCACert(cert.getBSignCert()); 

		listCACert.add(cert);
		
		String certAKI = cert.getAuthorityKeyIdentifier();
		for(Cert _cert:listRootCACert)
		{
			String caCertSKI = _cert.getSubjectKeyIdentifier();
			
			if(certAKI.equals(caCertSKI))
			{
				cert.setRootCACert(_cert);
			}
		}
		
		for(Cert _cert:listUserCert)
		{
			String caCertAKI = _cert.getAuthorityKeyIdentifier();
			String caCertSKI = cert.getSubjectKeyIdentifier();
			
			if(caCertAKI.equals(caCertSKI))
			{
				_cert.setCACert(cert);
				_cert.setRootCACert(cert.getRootCACert());
			}
		}
	}
	
	public String[] getMedia(){
		return SystemAccess.findStoragePaths();
	}

	/**
	 * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
	 * stops a sibling such as /sdcard/NPKIX/a from passing as inside /sdcard/NPKI.
	 */
	private static boolean isInsideDir(File base, File child) throws IOException {
		String basePath = base.getCanonicalPath();
		String childPath = child.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return childPath.startsWith(prefix);
	}

	public Cert getCurCert() {
		return curCert;
	}
	
	public void setCurCert(Cert cur){
		
		this.curCert = cur;
	}


	
	//root
	private void addRootCACert() throws Exception{
		// On each medium, .der and .cer files in the KISA and RootCA subfolders are loaded as
		// trusted roots. The Cert path is the folder, not the file. Any failure, including a
		// missing folder, is caught silently and ends the scan of that folder only.
		String[] Media = getMedia();
		for(String str:Media)
		{
			String[] arrSubDir = {"/NPKI/KISA" , "/NPKI/RootCA"};
			for(int i=0; i<arrSubDir.length; i++)
			{
				File F = new File(str+arrSubDir[i]);
				try{
				for(final File child : F.listFiles())
				{
					//file pattern : der cer
					
					if(child.getName().endsWith(".der") || child.getName().endsWith(".cer"))
					{
						
						byte[] bCert = CertUtil.readFileToByteArray(child);
							
						Cert rootCert = new Cert(F.getAbsolutePath(), 1);
							rootCert.setBSignCert(bCert);
							rootCert.initCert();
						
						// Registration happens before the list add, so a rejected root never
						// enters listRootCACert.
						if(!(CertToolkitMgr.getInstance().certSetTrustRootCACert(bCert))){
							throw new Exception("\uba54\uc18c\ub4dc \uc2e4\ud328 : certSetTrustRootCACert");
						}
						this.listRootCACert.add(rootCert);
					}
				}
				}catch(Exception e){}
			}
		}
	}
	//ca
	private void addCACert() throws Exception{
		
		
		String[] Media = getMedia();
		
		// Each NPKI subfolder except the two root folders is an issuer folder; only certificate
		// files directly inside it are read, and nested folders are skipped. Each file has its own
		// try block, so a bad file skips only itself.
		for(String path:Media)
		{
			
			File Exception0 = new File(path+"/NPKI/KISA");
			File Exception1= new File(path+"/NPKI/RootCA");
			File dir= new File(path + "/NPKI"); 
			try{
				for(final File child : dir.listFiles()){
				// File.equals compares paths, and both sides are built from the same base string,
				// so the two root folders are matched.
				if(!child.equals(Exception0) && !child.equals(Exception1))//KISA ROOTCA
				{
					if(child.isDirectory())
					{
						for(File caDir : child.listFiles()){
						if(caDir.isDirectory()) continue;
						//file pattern : der cer
						if(caDir.getName().endsWith(".der") || caDir.getName().endsWith(".cer")){
							try{
							byte[] bCert = CertUtil.readFileToByteArray(caDir);
						
							CertToolkitMgr.getInstance().certSetCACert(bCert);
							
							Cert caCert = new Cert(child.getAbsolutePath(), 2);
							caCert.setBSignCert(bCert);
							caCert.initCert();
							
							try{
								listCACert.add(caCert);
							}catch(Exception e){}
							}catch(Exception e){}

						}
					}
					
					}
				}
			}}catch(Exception e){}
			
		}
		
		
	}
	
	private void removeInvalidUserCert() throws Exception{
		Iterator<Cert> iter = listUserCert.iterator();
		while(iter.hasNext())
		{
			Cert cert = iter.next();
			File certDir = new File(cert.getFilePath());
			if(!certDir.exists())
			{
		
					Log.v("ustk", "remove");
					// Removing through the iterator lets entries be dropped during the loop.
					iter.remove();
			}
		}

	}
	private void addAllUserCertByDefaultExtDir() throws Exception
	{
		// Only the primary external storage directory is scanned, instead of every path from
		// getMedia.
		String[] Media = {Environment.getExternalStorageDirectory().getCanonicalPath()};
		
		for(int x=0;x<Media.length;x++)
		{
			File npki = new File(Media[x] + "/NPKI");
			try{
				for(final File parent : npki.listFiles())
				{					
					File F = new File(parent, "USER");
					if(!F.exists()){
						continue;
					}
					//USER subdirectories, newest first
					Vector sortedDir = new Vector();
					
					for(File f:F.listFiles())
	   				{
	   					boolean pushed = false;
	   					if(f.isFile()) continue;
	   					if(sortedDir.contains(f)) continue;
	    				if(sortedDir.size() != 0)
	    				{
		   					for(int i=0;i<sortedDir.size();i++)
		    				{
		   						File _f = (File) sortedDir.get(i);
		    					if(f.lastModified() > _f.lastModified())
		    					{
		    						sortedDir.add(i, f);
		    						pushed = true;
		    						break;
		    					}
		    				}
		    				if(!pushed)
		   						 sortedDir.add(sortedDir.size(), f);
	    				}else
	    				{
		    					sortedDir.add(0, f);
	    				}
					}
					
				   			
					
					Iterator dirIter = sortedDir.iterator();// > .. lastModified

					File dir = null;
					
					while(dirIter.hasNext()){
							
	   					dir = (File) dirIter.next();
						if(dir.isFile()) continue;
						
						{
							// Skips folders already in the list by absolute path, so a folder
							// reached a second time is not loaded twice.
							boolean en = false;
							Iterator<Cert> iter = listUserCert.iterator();
							while(iter.hasNext()){
								Cert cert = iter.next();
								if(dir.getAbsolutePath().equals(cert.getFilePath()))
								{
									en = true;
									break;
								}
							}
							if(en) continue;
						}
	   						   						
							byte[] bsignCert = null;
							byte[] bkmCert = null;
							File f1 = new File(dir, 
											   "signCert.der");
							if(f1.exists()) 
								bsignCert = CertUtil.readFileToByteArray(f1);
							File f2 = new File(dir, 
											   "kmCert.der");
							if(f2.exists())
								bkmCert = CertUtil.readFileToByteArray(f2);
							
							
							Cert cert = new Cert(dir.getAbsolutePath(), 3);
							
							// Folders without signCert.der are skipped; the km certificate may be
							// null.
							if(bsignCert != null){
								cert.setBSignCert(bsignCert);
								cert.setBKMCert(bkmCert);
								cert.initCert();
								listUserCert.add(cert);
							}
										

							
					}
				}
				}
			catch(Exception e){ e.printStackTrace();}
		}		
	}

	
	//user
	private void addAllUserCert() throws Exception{
		// Same scan as addAllUserCertByDefaultExtDir, but over every medium from getMedia; media
		// without an NPKI folder are skipped. One exception ends the scan of that medium; it is
		// printed, and the next medium is still scanned.
		String[] Media = getMedia();
		
		for(String str:Media)
		{
			File npki = new File(str + "/NPKI");
			if(!npki.exists()) continue;

			try{
				for(final File parent : npki.listFiles())
				{					
					File F = new File(parent, "USER");
					if(!F.exists()){
						continue;
					}
					//USER subdirectories, newest first
					Vector sortedDir = new Vector();
					
					for(File f:F.listFiles())
	   				{
	   					boolean pushed = false;
	   					if(f.isFile()) continue;
	   					if(sortedDir.contains(f)) continue;
	    				if(sortedDir.size() != 0)
	    				{
		   					for(int i=0;i<sortedDir.size();i++)
		    				{
		   						File _f = (File) sortedDir.get(i);
		    					if(f.lastModified() > _f.lastModified())
		    					{
		    						sortedDir.add(i, f);
		    						pushed = true;
		    						break;
		    					}
		    				}
		    				if(!pushed)
		   						 sortedDir.add(sortedDir.size(), f);
	    				}else
	    				{
		    					sortedDir.add(0, f);
	    				}
					}
					
				   			
					
					Iterator dirIter = sortedDir.iterator();// > .. lastModified

					File dir = null;
					
					while(dirIter.hasNext()){
							
	   					dir = (File) dirIter.next();
						if(dir.isFile()) continue;
						
						{
							boolean en = false;

							Iterator<Cert> iter = listUserCert.iterator();
							while(iter.hasNext()){
								Cert cert = iter.next();
								if(dir.getAbsolutePath().equals(cert.getFilePath()))
								{
									en = true;
									break;
								}
							}
							if(en) continue;
						}
	   						   						
							byte[] bsignCert = null;
							byte[] bkmCert = null;
							File f1 = new File(dir, 
											   "signCert.der");
							if(f1.exists()) 
								bsignCert = CertUtil.readFileToByteArray(f1);
							File f2 = new File(dir, 
											   "kmCert.der");
							if(f2.exists())
								bkmCert = CertUtil.readFileToByteArray(f2);
							
							
							Cert cert = new Cert(dir.getAbsolutePath(), 3);

							if(bsignCert != null){
								cert.setBSignCert(bsignCert);
								cert.setBKMCert(bkmCert);
								cert.initCert();
								listUserCert.add(cert);
							}
										

							
					}
				}
				}
			catch(Exception e){ e.printStackTrace();}
		}
		
	}
		
	//user sort
	private void sortAllUserCert(){
		// The list is rebuilt grouped by organization, in the order of targets. Certificates whose
		// "o" value matches none of the names are dropped. For [KICA a, other b, first-name c],
		// the result is [c, a].
		String[] targets = {"FendeTra", "zenbevex", "KICA", "SignKorea", "TradeSign"};
		Vector sortedCert = new Vector();
		
		for(int i=0;i<targets.length;i++)
		{
			String target = targets[i];
			for(Cert cert:listUserCert)
			{
				String company = CertUtil.parseDN(cert.getSubjectDN(), "o");
				if(target.equalsIgnoreCase(company))
					sortedCert.add(cert);
			}
		}
		this.listUserCert.removeAllElements();
		this.listUserCert.addAll(sortedCert);
			
		
	}
	
	
	//link user certs to their CA
	private void connectCertToCA()throws USToolkitException
	{
		// A user certificate with no authority key identifier is never linked. When several CAs or
		// roots match, the last match in list order wins.
		for(Cert userCert:listUserCert)
		{
			//CA
			String userCertAKI = userCert.getAuthorityKeyIdentifier();
			for(Cert caCert:listCACert)
			{
				String caCertSKI = caCert.getSubjectKeyIdentifier();
				
				if(userCertAKI!=null && userCertAKI.equals(caCertSKI))
				{
					userCert.setCACert(caCert);

					//link CA to its root CA
					String caCertAKI = caCert.getAuthorityKeyIdentifier();
					
					for(Cert rootCert:listRootCACert)
					{
						String rootCertSKI = rootCert.getSubjectKeyIdentifier();
						
						if(caCertAKI.equals(rootCertSKI))
						{
							userCert.setRootCACert(rootCert);
							caCert.setRootCACert(rootCert);
						}
					}
				}
			}
		}
	}

	//cert type: 1 root CA, 2 CA, 3 user; usage: 16 sign, 2 km
	public int getCertCount(int iCertType, int iCertUsage) {
		// Stored here for later calls to getCertificate and getEncPrivatekey.
		this.m_CertType			= iCertType;
		this.m_CertUsageType	= iCertUsage;
		
		int certCount = 0;
		switch(m_CertType){
		case 1:
			certCount = listRootCACert.size();
			break;
			
		case 2:
			certCount = listCACert.size();
			break;
			
		case 3:
			// Usage 16 counts every user certificate; usage 2 counts only those with a km
			// certificate. Other usage or type values give 0.
			if(m_CertUsageType == 16)
				certCount = listUserCert.size();
			else if(m_CertUsageType == 2){
				Iterator<Cert> iter = listUserCert.iterator();
				while(iter.hasNext()){
					Cert cert = iter.next();
					if(cert.getBKMCert() != null)
						certCount++;
				}
			}
			break;
		}
		return certCount;
	}
	/**
	 * With usage 2, index counts only certificates that have a km part. If those are at positions
	 * 0 and 2, index 1 returns the km certificate at position 2. Out of range, that mode returns
	 * null, while the other modes throw from Vector.get.
	 */
	public byte[] getCertificate(int index){
		byte[] bCert = null;
		
		switch(m_CertType){
		case 1:
			bCert = listRootCACert.get(index).getBSignCert();
			break;
	
		case 2:
			bCert = listCACert.get(index).getBSignCert();
			break;
	
		case 3:
			if(m_CertUsageType == 16)
				bCert = listUserCert.get(index).getBSignCert();
			else if(m_CertUsageType == 2){
				int i = 0;
				Iterator<Cert> iter = listUserCert.iterator();
				while(iter.hasNext()){
					Cert cert = iter.next();
					if(cert.getBKMCert() != null)
					{
						if(index == i)
							return cert.getBKMCert();
						i++;
					}
				}
			}
			break;
		}
		
		return bCert;
	}
	/**
	 * Uses the same indexing as getCertificate, but returns the sign or km private key instead.
	 */
	public byte[] getEncPrivatekey(int index){
		byte[] bKey = null;
		
		switch(m_CertType){
		case 1:
			bKey = listRootCACert.get(index).getBSignPriKey();
			break;
	
		case 2:
			bKey = listCACert.get(index).getBSignPriKey();
			break;
	
		case 3:
			if(m_CertUsageType == 16)
				bKey = listUserCert.get(index).getBSignPriKey();
			else if(m_CertUsageType == 2){
				int i = 0;
				Iterator<Cert> iter = listUserCert.iterator();
				while(iter.hasNext()){
					Cert cert = iter.next();
					if(cert.getBKMCert() != null)
					{
						if(index == i)
							return cert.getBKMPriKey();
						i++;
					}
				}
			}
			break;
		}
		
		return bKey;
	}

	/**
	 * Saves a sign certificate and key with no km parts; any exception from addUserCert is
	 * reported as false.
	 */
	public boolean SaveCertAndEncPrikey(String strDirPath, byte[] bSignCert, byte[] bSignPriKey){
		boolean result = true;
		try{
			addUserCert(strDirPath, bSignCert, bSignPriKey, null, null);
		}catch(Exception e){
			result = false;
		}
		
		return result;
	}
	
}
