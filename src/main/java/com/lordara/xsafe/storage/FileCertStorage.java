package com.lordara.xsafe.storage;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.lordara.xsafe.cert.CertInfo;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.util.AndroidExternalStorage;
import com.lordara.xsafe.util.ContextManager;
import com.lordara.xsafe.util.StorageUtil;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * Certificates kept as files in the public key directory layout: under each base directory of
 * the storage type, NPKI/&lt;CA&gt;/USER/&lt;subject&gt;/signCert.der with signPri.key (and kmCert.der
 * with kmPri.key), GPKI/certificate/class&lt;n&gt;/&lt;name&gt;_sig.cer with its .key and the _env
 * encryption certificates, private certificates under PPKI/&lt;vendor&gt;/&lt;CA&gt;/USER, and CA certificates under &lt;base&gt;/NPKI/CA. Type 1 is the external
 * storage, 2 the app's internal one, 3 and 5 both (5 saving to the external one first); with
 * internal other storage the app's data directory is searched too. Without any context only the
 * external storage is used. With two-factor encryption,
 * keys saved in the internal storage are wrapped by the device key store.
 */
public class FileCertStorage implements CertStorage {
	private final Context context;
	private final int storageType;
	private final boolean useInternalOtherStorage;
	private final boolean useTwoFactor;

	public FileCertStorage(Context context, int storageType, boolean useInternalOtherStorage, boolean useTwoFactor) {
		// Callers without a context (the deprecated CertificateManager()) use the module's one.
		this.context = context != null ? context : ContextManager.getContext();
		this.storageType = storageType;
		this.useInternalOtherStorage = useInternalOtherStorage;
		this.useTwoFactor = useTwoFactor;
	}

	private ArrayList<String> basePaths() {
		ArrayList<String> bases = new ArrayList<String>();
		boolean external = storageType == 1 || storageType == 3 || storageType == 5;
		boolean internal = storageType != 1;
		if (external && (context != null ? StorageUtil.isExternalStorageAvailable(context) : AndroidExternalStorage.isWritable())) {
			bases.add(StorageUtil.getExternalBasePath());
		}
		if (internal && StorageUtil.getInternalBasePath(context) != null) {
			bases.add(StorageUtil.getInternalBasePath(context));
		}
		if (useInternalOtherStorage && context != null) {
			for (String p : StorageUtil.getInternalOtherBasePathList(context)) {
				if (!bases.contains(p)) {
					bases.add(p);
				}
			}
		}
		return bases;
	}

	private String saveBase() throws INIXSAFEException {
		ArrayList<String> bases = basePaths();
		if (bases.isEmpty()) {
			throw new INIXSAFEException("인증서 저장소를 사용할 수 없습니다.", "6001");
		}
		if (storageType == 5 || storageType == 1) {
			return bases.get(0);
		}
		return StorageUtil.getInternalBasePath(context) != null ? StorageUtil.getInternalBasePath(context) : bases.get(0);
	}

	private static File[] list(File dir) {
		File[] files = dir.listFiles();
		return files == null ? new File[0] : files;
	}

	public ArrayList<CertInfo> getCaCertList(String[] kind, String issuerField, boolean english) throws INIXSAFEException {
		ArrayList<CertInfo> list = new ArrayList<CertInfo>();
		for (String base : basePaths()) {
			for (File f : list(new File(base, "NPKI/CA"))) {
				if (CertUtil.CERT_FILTER.accept(f)) {
					CertUtil.addCertInfo(storageType, f.getAbsolutePath(), list, kind, issuerField, english);
				}
			}
		}
		for (int i = 0; i < list.size(); i++) {
			list.get(i).index = i;
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<CertInfo>[] getUserCertList(String[] kind, String issuerField, boolean english) throws INIXSAFEException {
		ArrayList<CertInfo>[] lists = new ArrayList[] { new ArrayList<CertInfo>(), new ArrayList<CertInfo>(), new ArrayList<CertInfo>() };
		for (String base : basePaths()) {
			ArrayList<File> caDirs = new ArrayList<File>();
			for (File ca : list(new File(base, "NPKI"))) {
				caDirs.add(ca);
			}
			for (File vendor : list(new File(base, "PPKI"))) {
				for (File ca : list(vendor)) {
					caDirs.add(ca);
				}
			}
			for (File ca : caDirs) {
				for (File user : list(new File(ca, "USER"))) {
					for (File f : list(user)) {
						if (!CertUtil.CERT_FILTER.accept(f)) {
							continue;
						}
						String name = f.getName().toLowerCase();
						int idx = name.startsWith("sign") ? 0 : name.startsWith("km") ? 1 : -1;
						if (idx >= 0) {
							add(f, lists[idx], kind, issuerField, english);
						}
					}
				}
			}
			File gpki = new File(base, "GPKI/certificate");
			for (File cls : list(gpki)) {
				for (File f : list(cls)) {
					if (CertUtil.CERT_FILTER.accept(f)) {
						String name = f.getName().toLowerCase();
						add(f, name.contains("_env") ? lists[2] : lists[0], kind, issuerField, english);
					}
				}
			}
		}
		// the screens pick certificates by index: their position in each list
		for (ArrayList<CertInfo> list : lists) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).index = i;
			}
		}
		return lists;
	}

	private void add(File cert, ArrayList<CertInfo> list, String[] kind, String issuerField, boolean english) {
		try {
			CertUtil.addCertInfo(storageType, cert.getAbsolutePath(), list, kind, issuerField, english);
		} catch (INIXSAFEException e) {
			IniSafeLog.error("인증서를 목록에 추가하지 못했습니다: " + cert, e);
		}
	}

	private static byte[] read(String path) throws INIXSAFEException {
		try {
			InputStream in = new FileInputStream(path);
			try {
				java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				return out.toByteArray();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new INIXSAFEException("파일을 읽는데 실패하였습니다: " + path, e, "6302");
		}
	}

	private static void write(File file, byte[] data) throws INIXSAFEException {
		try {
			File dir = file.getParentFile();
			if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
				throw new INIXSAFEException("디렉토리를 만들 수 없습니다: " + dir, "6001");
			}
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (INIXSAFEException e) {
			throw e;
		} catch (Exception e) {
			throw new INIXSAFEException("파일을 저장하는데 실패하였습니다: " + file, e, "6001");
		}
	}

	public byte[] readCertificateBytes(String certPath) throws INIXSAFEException {
		return read(certPath);
	}

	public byte[] readPrivateKeyBytes(String keyPath) throws INIXSAFEException {
		try {
			return CertUtil.getDecryptedPrivateKey(context, read(keyPath));
		} catch (INIXSAFEException e) {
			throw e;
		} catch (Exception e) {
			throw new INIXSAFEException("개인키를 읽는데 실패하였습니다.", e, "6302");
		}
	}

	/**
	 * Deletes the certificate's directory with everything in it (path: the certificate or its directory);
	 * a GPKI certificate file shares its class directory, so only it and its key are deleted.
	 */
	public void deleteCertificateAndPrivateKey(String path) throws INIXSAFEException {
		File f = new File(path);
		File dir = f.isDirectory() ? f : f.getParentFile();
		File parent = dir.getParentFile();
		if (!f.isDirectory() && parent != null && "certificate".equals(parent.getName())) {
			String name = f.getName();
			int dot = name.lastIndexOf('.');
			File key = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".key");
			if (!f.delete() || (key.exists() && !key.delete())) {
				throw new INIXSAFEException("인증서를 삭제하지 못했습니다: " + f, "6303");
			}
			return;
		}
		for (File child : list(dir)) {
			if (!child.delete()) {
				throw new INIXSAFEException("인증서를 삭제하지 못했습니다: " + child, "6303");
			}
		}
		if (!dir.delete()) {
			throw new INIXSAFEException("인증서를 삭제하지 못했습니다: " + dir, "6303");
		}
	}

	private static String[] fileNames(X509Certificate cert) {
		if (!CertUtil.isKROID(cert) && CertUtil.isGPKICert(cert)) {
			String cn = CertUtil.getCNfromSubjectDN(cert);
			String kind = CertUtil.isSignCert(cert) ? "_sig" : "_env";
			return new String[] { cn + kind + ".cer", cn + kind + ".key" };
		}
		return CertUtil.isSignCert(cert) ? new String[] { "signCert.der", "signPri.key" } : new String[] { "kmCert.der", "kmPri.key" };
	}

	public String[] saveCertificateAndPrivateKey(X509Certificate cert, byte[] encryptedPrivateKey, boolean useInternalOtherStorage,
			boolean useTwoFactorEncryption) throws INIXSAFEException {
		File dir = new File(saveBase(), CertUtil.getCertStoragePath(cert));
		String[] names = fileNames(cert);
		File certFile = new File(dir, names[0]);
		File keyFile = new File(dir, names[1]);
		try {
			write(certFile, cert.getEncoded());
			write(keyFile, useTwoFactorEncryption && context != null
					? CertUtil.getEncryptedPrivateKey(context, dir.getAbsolutePath(), encryptedPrivateKey, true) : encryptedPrivateKey);
		} catch (INIXSAFEException e) {
			throw e;
		} catch (Exception e) {
			throw new INIXSAFEException("인증서를 저장하는데 실패하였습니다.", e, "6001");
		}
		return new String[] { certFile.getAbsolutePath(), keyFile.getAbsolutePath() };
	}

	public Uri[] saveCertificateAndPrivateKey(X509Certificate cert, byte[] encryptedPrivateKey, DocumentFile destination,
			boolean useTwoFactorEncryption) throws INIXSAFEException {
		DocumentFile dir = destination;
		for (String part : CertUtil.getCertStoragePath(cert).split("/")) {
			dir = CertUtil.getCreatedDirectory(dir, part);
			if (dir == null) {
				throw new INIXSAFEException("디렉토리를 만들 수 없습니다: " + part, "6001");
			}
		}
		String[] names = fileNames(cert);
		DocumentFile certFile = CertUtil.getCreatedFile(dir, names[0]);
		DocumentFile keyFile = CertUtil.getCreatedFile(dir, names[1]);
		try {
			writeUri(certFile.getUri(), cert.getEncoded());
			writeUri(keyFile.getUri(), encryptedPrivateKey);
		} catch (Exception e) {
			throw new INIXSAFEException("인증서를 저장하는데 실패하였습니다.", e, "6001");
		}
		return new Uri[] { certFile.getUri(), keyFile.getUri() };
	}

	private void writeUri(Uri uri, byte[] data) throws Exception {
		OutputStream out = context.getContentResolver().openOutputStream(uri, "w");
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	public void savePrivateKey(String keyPath, byte[] privateKey) throws INIXSAFEException {
		File key = new File(keyPath);
		try {
			write(key, useTwoFactor && context != null ? CertUtil.getEncryptedPrivateKey(context, key.getParent(), privateKey, true) : privateKey);
		} catch (INIXSAFEException e) {
			throw e;
		} catch (Exception e) {
			throw new INIXSAFEException("개인키를 저장하는데 실패하였습니다.", e, "6001");
		}
	}
}
