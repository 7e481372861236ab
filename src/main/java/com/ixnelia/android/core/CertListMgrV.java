/*
 * Holds one process-wide list of user certificates, each stored in its own directory laid out as
 * <media>/MPKI/<o of subject DN>/USER/<subject DN>, containing signPri.key and signCert.der.
 * initCertList rescans storage with the newest directory first, and addUserCert writes files and
 * puts the new certificate at the front. getUserCertList first drops entries whose directory is
 * gone and entries that repeat a subject DN. getCertCount records a type and usage that
 * getCertificate and getEncPrivatekey later read, so it must be called before them.
 */
package com.ixnelia.android.core;

import android.os.Environment;
import android.util.Log;

import com.fendetra.exception.USToolkitException;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class CertListMgrV {

	private static CertListMgrV instance = null;
	/**
	 * Cleared by deleteCert whichever certificate is deleted.
	 */
	private CertV curCert;

	private Vector<CertV> listUserCert;

	/**
	 * Both set only by getCertCount and read by getCertificate and getEncPrivatekey.
	 */
	private int m_CertType;
	private int m_CertUsageType;

	private CertListMgrV() {
		listUserCert = new Vector<CertV>();
	}

	public static CertListMgrV getInstance() {
		if (instance == null)
			instance = new CertListMgrV();
		return instance;
	}

	public void initCertList() throws Throwable {
		this.listUserCert.removeAllElements();
		this.addAllUserCert();
	}

	/**
	 * Returns the internal vector itself after pruning, and any pruning exception is ignored.
	 */
	public Vector<CertV> getUserCertList() {
		try {
			this.removeInvalidUserCert();
		} catch (Exception e) {
		}
		return this.listUserCert;
	}

	public CertV getUserCert(int pos) {
		return (CertV) this.listUserCert.get(pos);
	}

	public Vector<CertV> getCertListFendeTra() {
		// Only certificates whose organization (o) is FendeTra
		Vector<CertV> vcCert = new Vector<CertV>();
		Vector<CertV> vcFendeTra = getUserCertList();
		for (CertV cert : vcFendeTra) {
			String strSubjectDN = cert.getSubjectDN();
			strSubjectDN = CertUtilV.parseDN(strSubjectDN, "o");
			if (strSubjectDN.equalsIgnoreCase("FendeTra"))
				vcCert.add(cert);
		}
		return vcCert;
	}

	/**
	 * Linear search by handle over the unpruned list; it returns the first match or null.
	 */
	public CertV getCert(int i_hCert) {
		for (CertV cert : listUserCert) {
			if (cert.getHCertObj() == i_hCert) {
				return cert;
			}
		}
		return null;
	}

	/**
	 * Removing inside the for-each is sound only because of the break after the work. Files go
	 * first because a directory delete fails while it still has entries. The first failed delete
	 * throws with the list entry already removed.
	 */
	public void deleteCert(int i_hCert) throws IOException {
		for (CertV cert : listUserCert) {
			if (cert.getHCertObj() == i_hCert) {
				listUserCert.remove(cert);
				setCurCert(null);
				String path = cert.getFilePath();
				File certDir = new File(path);
				for (File file : certDir.listFiles()) {
					if (!file.delete()) {
						throw new IOException("인증서 파일 삭제 오류");
					}
				}
				if (!certDir.delete()) {
					throw new IOException("인증서 폴더 삭제 오류");
				}
				break;
			}
		}
	}

	public CertV addUserCert(String path, byte[] signedCert, byte[] signPriKey)
			throws NullPointerException, USToolkitException, IOException {
		CertV certV = new CertV(path, 3);
		certV.setBSignPriKey(signPriKey);
		certV.setBSignCert(signedCert);
		certV.initCert();
		String subjectDN = certV.getSubjectDN();
		String caName = CertUtilV.parseDN(subjectDN, "o");
		// Strip characters not allowed in directory names
		subjectDN = subjectDN.replace("\\", "");
		subjectDN = subjectDN.replace("\\", "");
		subjectDN = subjectDN.replace("/", "");
		subjectDN = subjectDN.replace(":", "");
		subjectDN = subjectDN.replace("*", "");
		subjectDN = subjectDN.replace("?", "");
		subjectDN = subjectDN.replace("\"", "");
		subjectDN = subjectDN.replace("<", "");
		subjectDN = subjectDN.replace(">", "");
		subjectDN = subjectDN.replace("|", "");
		// The o value is not stripped. The canonical check keeps the directory strictly below
		// <path>/MPKI; for example, an o of ".." resolves to <path>/USER/... and is rejected.
		File certDir = new File(path + "/MPKI" + "/" + caName + "/USER" + "/"   + subjectDN);
		String mpkiPath = new File(path + "/MPKI").getCanonicalPath();
		if (!certDir.getCanonicalPath().startsWith(mpkiPath + File.separator)) {
			throw new IOException("인증서 경로 오류");
		}
		certV.setFilePath(certDir.getAbsolutePath());
		// Touching the time makes a later rescan order this directory first. The old list entry
		// for the same path (case-insensitive) is dropped so the new one replaces it.
		if (certDir.exists()) {
			certDir.setLastModified(System.currentTimeMillis());
			for (CertV cert : listUserCert) {
				if (cert.getFilePath().equalsIgnoreCase(
						certDir.getAbsolutePath())) {
					listUserCert.remove(cert);
					break;
				}
			}
		} else {
			certDir.mkdirs();
		}
		// A null array writes nothing, so an existing directory keeps its older file.
		if (signPriKey != null) {
			CertUtilV.writeFile(new File(certDir, "signPri.key"), signPriKey);
		}
		if (signedCert != null) {
			CertUtilV.writeFile(new File(certDir, "signCert.der"), signedCert);
		}
		// Index 0 matches the newest-first order that addAllUserCert builds.
		listUserCert.add(0, certV);
		return certV;
	}

	public String[] getMedia() {
		String[] mediaList = null;
		String sdPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		// Always a single medium, the external storage root.
		mediaList = new String[] { sdPath };
		return mediaList;
	}

	public CertV getCurCert() {
		return curCert;
	}

	public void setCurCert(CertV curCert) {
		this.curCert = curCert;
	}

	private void removeInvalidUserCert() throws Exception {
		Iterator<CertV> iterator = this.listUserCert.iterator();
		while (iterator.hasNext()) {
			CertV userCert = iterator.next();
			Log.v("ustk", "userCert.getFilePath() : " + userCert.getFilePath());
			File f = new File(userCert.getFilePath());
			// iterator.remove is the only way to drop entries during this walk without
			// ConcurrentModificationException.
			if (!f.exists()) {
				Log.v("ustk", "remove");
				iterator.remove();
			}
		}

		// Drop certificates with a duplicate subject DN
		Vector<CertV> vtempUser = new Vector<CertV>();
		// The first entry for each subject DN (case-insensitive) is kept, and because the list
		// runs newest first, the newest survives; [A, a, B] becomes [A, B].
		for (CertV baseCert : this.listUserCert) {
			boolean duplicated = false;
			for (CertV tempCert : vtempUser) {
				if (baseCert.getSubjectDN().equalsIgnoreCase(
						tempCert.getSubjectDN())) {
					duplicated = true;
					break;
				}
			}
			if (!duplicated) {
				vtempUser.add(baseCert);
			}
		}
		this.listUserCert.removeAllElements();
		this.listUserCert.addAll(vtempUser);
	}

	private void addAllUserCert() throws Exception {
		String[] mediaList = this.getMedia();
		for (String media : mediaList) {
			File mpkiDir = null;
			// Any exception, including listFiles returning null when MPKI is absent, silently ends
			// the scan of this medium; entries already added stay.
			try {
				mpkiDir = new File(media + "/MPKI");
				for (File caNameDir : mpkiDir.listFiles()) {
					File userCertHomeDir = new File(caNameDir, "USER");
					if (!userCertHomeDir.exists()) {
						continue;
					}
					// Collect certificate directories, newest first
					Vector<File> tempUser = new Vector<File>();
					for (File certDir : userCertHomeDir.listFiles()) {
						if (certDir.isFile()) {
							continue;
						}
						if (tempUser.contains(certDir)) {
							continue;
						}
						// Insertion by descending lastModified: with times [30, 10], a directory
						// at 20 lands at index 1, giving [30, 20, 10]; an equal time goes after
						// existing ones because the test is strict.
						if(tempUser.size() == 0) {
							tempUser.add(0, certDir);
						} else {
							boolean sucList = false;
							for(int i =0; i<tempUser.size(); i++) {
								File file = (File) tempUser.get(i);
								if(certDir.lastModified() > file.lastModified()) {
									tempUser.add(i, certDir);
									sucList = true;
									break;
								}
							}
							if(!sucList) {
								tempUser.add(tempUser.size(), certDir);
							}
						}
					}
					for (File certDir : tempUser) {
						if (certDir.isFile()) {
							continue;
						}
						// A true value means this directory is already listed, so it is skipped
						// and entries are not duplicated when the list was not cleared first.
						boolean insert = false;
						for (CertV userCert : listUserCert) {
							if (certDir.getAbsolutePath().equals(
									userCert.getFilePath())) {
								insert = true;
								break;
							}
						}
						if (!insert) {
							File priKeyFile = new File(certDir, "signPri.key");
							byte pri[] = null;
							byte sign[] = null;
							// A missing file leaves its array null, and that null is passed to
							// CertV as is.
							if (priKeyFile.exists())
								pri = CertUtilV.readFileToByteArray(priKeyFile);
							File signCertFile = new File(certDir,
									"signCert.der");
							if (signCertFile.exists())
								sign = CertUtilV
										.readFileToByteArray(signCertFile);
							CertV certV = new CertV(certDir.getAbsolutePath(),
									3);
							certV.setBSignCert(sign);
							certV.setBSignPriKey(pri);
							certV.initCert();
							listUserCert.add(certV);
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Only type 3 counts; usages 16 and 2 both yield the full list size, and any other combination
	 * yields 0. The list is not pruned here.
	 */
	public int getCertCount(int certType, int certUsageType) {
		this.m_CertType = certType;
		this.m_CertUsageType = certUsageType;
		int size = 0;
		if (this.m_CertType == 3) {
			if (this.m_CertUsageType == 16) {
				size = this.listUserCert.size();
			} else if (this.m_CertUsageType == 2) {
				size = 0;
				for (CertV cert : this.listUserCert) {
					size++;
				}
			}
		}

		return size;
	}

	/**
	 * Returns bytes only for type 3 with usage 16; usage 2 and other values fall through to null.
	 * An out-of-range position throws ArrayIndexOutOfBoundsException.
	 */
	public byte[] getCertificate(int storedPosition) {
		if (this.m_CertType == 3) {
			if (this.m_CertUsageType == 16) {
				return this.listUserCert.get(storedPosition).getBSignCert();
			} else if (this.m_CertUsageType == 2) {
				for (CertV cert : this.listUserCert) {
				}
			}
		}

		return null;
	}

	/**
	 * Follows the same rules as getCertificate, but returns the private key bytes.
	 */
	public byte[] getEncPrivatekey(int storedPosition) {
		if (this.m_CertType == 3) {
			if (this.m_CertUsageType == 16) {
				return this.listUserCert.get(storedPosition).getBSignPriKey();
			} else if (this.m_CertUsageType == 2) {
				for (CertV cert : this.listUserCert) {
				}
			}
		}

		return null;
	}

	/**
	 * Maps any exception from addUserCert to false.
	 */
	public boolean SaveCertAndEncPrikey(String certPath, byte[] signedCERT,
			byte[] signedPriKey) {
		try {
			addUserCert(certPath, signedCERT, signedPriKey);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
