/*
 * Finds certificate files in a set of per-platform directories, turns each one into a CertInfo
 * record, and keeps user certificates and CA certificates in two separate lists. Every path
 * fragment, property name and label is built at run time by decode from the encodedChars table,
 * with arguments masked by xlSeed. Each constructor first calls init to load OID descriptions from
 * a properties resource. It then fills certList through loadAllUserCert or loadUserCert, and
 * finally fills caCertList through loadCACert. createCertInfo relies on cert_oid from init to name
 * each certificate's type. findCertDirs chooses which directories are scanned and in what order,
 * and that order also fixes the numbers given to certificates.
 */
package com.lordara.xsafe.cert;

import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

public class CertManager{

	/**
	 * Source table for every string decode produces. Editing, inserting or removing any entry
	 * shifts or changes all strings that read from that point on. It must be declared before the
	 * static filters below, because static fields are initialised in textual order.
	 */
	static final private short[] encodedChars =  {120,38,-48,-62,-1419,-1461,-1445,-1471,-1458,-1451,-1454,-1461,
		-1458,-1415,-1461,-1458,-1466,-1458,-1449,-1499,-1422,-1443,-1454,-1437,-1464,-1463,-1447,-1469,
		-1496,-1454,-1443,-1454,-1458,-1446,-1474,-1455,-1443,-1476,-1442,-1456,-1466,-1458,-1449,-1446,
		-1456,-1454,-1472,-1443,-1509,-1462,-1461,-1478,-1390,-1454,-1459,-1455,-1467,-1443,-1454,
		-1467,-1460,-1442,-1404,-1450,-1480,-1450,-1512,-1452,-1525,-1392,-1469,-1444,-1464,-1458,
		-1462,-1458,-1458,-1470,-1443,-1524,-1398,-1449,-1458,-1464,-1436,-1454,-1453,-1453,-1463,
		-1511,-1387,-1470,-1445,-1471,-1439,-1473,-1437,-1461,-1453,-1445,-1473,-1445,-1505,
		-1457,-1470,-1513,-1445,-1422,-1443,-1454,-1492,-1425,-1459,-1459,-1462,-1434,-1447,
		-1467,-1438,-1456,-1521,-1447,-1467,-1438,-1456,-1522,-4372,15960,-15960,-907,-3633,-1447,
		-1461,-1458,-1422,-1459,-1464,-1445,-1473,-1444,
		-1495,-1421,-1453,-1463,-1442,-1470,-1451,-1466,-1451,-1447,-1427,-1463,-1440,-1473,-1439,
		-1449,-1438,-1451,-1467,-1458,-1438,-1434,-1458,
		-1449,-1422,-1443,-1454,-1467,-1459,-1453,-1462,-1458,-1437,-1471,-1434,-1458,-1449,-1499,
		-1422,-1443,-1454,
		-1451,-1466,-1455,-1437,-1515,-1453,-1468,-1458,-1445,-1456,-1453,-1448,-1454,-1443,-1454,
		-1467,-1459,-1453,-1462,-1458,-1437,-1471,-1474,
		-1409,-1459,-1452,-1456,-1504,-1422,-1443,-1454,-1454,-1443,-1465,-1451,-1465,
		-1467,-1496,-1451,-1461,-1445,-1471,-1458,-1451,-1451,-1461,-1446,-1474,-1451,-1457,-1438,
		-1474,-1459,-1522,-1370,-1520,-1422,-1469,-1455,
		-1457,-1443,-1469,-1447,-1467,-1454,-1442,-1462,-1436,-1426,-1470,-1443,-1503,-1422,
		-1443,-1454,-1470,-1441,-1437,-1464,-1463,-1447,-1469,-1457,-1495,-1456,
		-1459,-1452,-1418,-1502,-1458,-1470,-1443,-1430,-1436,-1510,-1412,-1457,
		-1450,-1475,-1448,-1451,-1465,-1443,-1422,-1443,-1454,-1492,
		-1425,-1459,-1459,-1462,-1434,-1499,-1417,-1464,-1409,-1465,
		-1456,-1532,-1420,-1446,-1476,-1482,-1426,-1473,-1453,-1455,
		-1474,-1434,-1458,-1449,-1458,-1470,-1443,-1509,-1409,-1456,
		-1460,-1459,-1462,-1458,-1437,-1467,-1450,-1457,-1534,
		-1420,-1427,-1437,-1475,-1434,-1458,-1449,-1491,-1420,
		-1453,-1469,-1460,-1456,-1456,-1456,-1532,-1424,-1456,-1488,
		-1401,-1456,-1399,-1449,-1458,-1464,-1510,-1400,-1447,
		-1461,-1458,
		-1456,-1461,-1458,-1448,-1376,-1520,-1458,-1469,-1446,-1465,
		-1510,-1401,-1437,-1475
	};

	/**
	 * Masked with different constants at each decode call site, so changing this value changes
	 * every derived string. It is declared above the filters so that it already holds its value
	 * when their static initialisers run; placed below them, it would still be zero at that
	 * moment.
	 */
	private static int xlSeed = 119;

	/**
	 * File filter built from three decoded strings; listFiles uses it to pick candidate
	 * certificate files in each scanned directory.
	 */
	static final public FileFilter PUBLIC_CERT_FILTER = new InnerExtensionFilter(new String[]{
		decode(xlSeed & 0x1cb, xlSeed & 0x1cb & 0xe, 208),
		decode(xlSeed & 0x1cc, xlSeed & 0xa, (xlSeed & 0xa) | 0x1d),
		decode(xlSeed & 0x1cb, xlSeed & 0x1cb & 0xf, 25)});

	/**
	 * Filter used by createCertInfo to find a key file next to a certificate.
	 */
	static final public FileFilter PUBLIC_KEY_FILTER = new InnerExtensionFilter(new String[]{decode(75, 2, 243)});

	static public INISAFEXSAFE xsafe_logger = new INISAFEXSAFE();

	/**
	 * Middle path segments tried by loadUserCert and loadAllUserCert, one directory per entry.
	 */
	private String[] certDirNames = null;

	public Properties prop = null;

	private String certCountText = null;

	/**
	 * Starts empty so that getCertType falls through to its default if init reads a count of zero
	 * or less.
	 */
	public String[]  cert_oid    = new String[0];

	/**
	 * Property-key prefix; init appends a separator and the numbers 1 to the count to read each
	 * OID entry.
	 */
	private String oidKeyPrefix = null;

	public String base_path = "";

	/**
	 * Holds CertInfo objects; addLoaded never adds null, so every element is a non-null CertInfo.
	 */
	public ArrayList certList = null;

	public ArrayList caCertList = null;

	public CertManager()
	{
		// Both constructors build this same array, so a change here must be repeated in the other
		// constructor.
		certDirNames = new String[]{
			decode(xlSeed & 0xab, (xlSeed & 0xab) >>> 2, ((xlSeed & 0xab) >>> 2) | 0xc0),
			decode(43, 3, xlSeed & 0x1cd),
			decode(43, 3, 28),
			decode(46, 6, 154),
			decode(xlSeed & 0xbb, 8, 327),
			decode(xlSeed & 0xbc, 8, 300),
			decode(89, xlSeed & 0xe, xlSeed & 0xa9),
		};
		oidKeyPrefix = decode(xlSeed & 0xab, 9, xlSeed & 0x1ef);
		certList = new ArrayList();
		caCertList = new ArrayList();
		// init must run before loading, because createCertInfo calls getCertType, which reads
		// cert_oid. Both lists must also exist before any call to addLoaded.
		init();
		loadAllUserCert();
		loadCACert();
	}

	/**
	 * Scans only under certdir for user certificates. CA certificates still come from the
	 * directories returned by findCertDirs.
	 */
	public CertManager(String certdir)
	{
		certDirNames = new String[]{
			decode(xlSeed & 0xab, (xlSeed & 0xab) >>> 2, ((xlSeed & 0xab) >>> 2) | 0xc0),
			decode(43, 3, xlSeed & 0x1cd),
			decode(43, 3, 28),
			decode(46, 6, 154),
			decode(xlSeed & 0xbb, 8, 327),
			decode(xlSeed & 0xbc, 8, 300),
			decode(89, xlSeed & 0xe, xlSeed & 0xa9),
		};
		oidKeyPrefix = decode(xlSeed & 0xab, 9, xlSeed & 0x1ef);
		base_path = certdir;
		certList = new ArrayList();
		caCertList = new ArrayList();
		init();
		loadUserCert(certdir);
		loadCACert();
	}

	public void init()
	{
		prop = new Properties();
		// The resource is resolved relative to CertificateManager rather than this class.
		InputStream ins = CertificateManager.class.getResourceAsStream(decode(47, 13, 45));
		try{
			prop.load(ins);
			// If the count key is missing, the decoded default text is used and then parsed as the
			// count.
			certCountText = prop.getProperty(decode(xlSeed & 0xab, 12, 280), decode(xlSeed & 0x18, 0, 82));
			int certcnt =Integer.parseInt(certCountText);
			// With a count of zero or less, cert_oid stays empty and getCertType gives its default.
			// Entries are read from keys numbered 1 to certcnt.
			if( certcnt > 0 )
			{
				cert_oid = new String[certcnt];
				for(int i=0;i<certcnt;i++)
				{
					// Every key from 1 to the count must be present, because getCertType
					// dereferences each entry without a null check.
					cert_oid[i] = prop.getProperty(oidKeyPrefix+decode(14, 0, 80)+(i+1));
				}
			}
			ins.close();
		}catch(IOException ioe1){
			IniSafeLog.error(ioe1.toString(),ioe1);
		}
	}

	/**
	 * Clears certList and refills it from two layouts under user_path. The counter idx advances
	 * for every file that passes the filter, even when the path test rejects it or the certificate
	 * fails to load. As a result, certificate numbers can have gaps here, unlike in
	 * loadAllUserCert.
	 */
	public void loadUserCert(String user_path)
	{
		certList.clear();
		String cert_path_name = null;

		String separator = System.getProperty( decode(xlSeed & 0x1ce, 13, xlSeed & 0x1da) );
		int idx = 0;
		for(int i=0;i<certDirNames.length;i++)
		{
			// Path shape: user_path, separator, fixed segment, separator, certDirNames entry,
			// separator, fixed segment. Each certDirNames entry is tried in turn.
			cert_path_name =user_path + separator + decode(46, xlSeed & 0xb, (xlSeed & 0xb) + 3) + separator +
				certDirNames[i] + separator + decode(xlSeed & 0xbd, xlSeed & 0xb, 266);

			File f1 = new File(cert_path_name);
			if( f1.exists() && f1.isDirectory() )
			{
				// Only subdirectories are searched, one level deep; files sitting directly in this
				// directory are ignored.
				File[] f11 = f1.listFiles();
				for(int j=0;j<f11.length;j++)
				{
					if(f11[j].isDirectory()) {
						File[] f12 = f11[j].listFiles(PUBLIC_CERT_FILTER);
						for (int k = 0; k < f12.length; k++)
						{
							String filename = f12[k].getAbsolutePath();
							// The test is greater than zero, not at least zero, so a match at the
							// very start of the absolute path does not count.
							if(  filename.indexOf(decode(xlSeed & 0x1db, xlSeed & 0xf, (xlSeed & 0xf) + 5)) >0 ||
									filename.indexOf(decode(xlSeed & 0xbb, xlSeed & 0xf, 170) )>0 ){
								addLoaded(certList, createCertInfo(idx, filename));
							}
							idx++;
						}
					}
				}
			}
		}

		// No separator is placed between user_path and the first decoded segment, so that
		// segment's text must supply any needed separator itself.
		cert_path_name =user_path + decode(-encodedChars[2], xlSeed & 0xb, 353) + separator + decode(41, xlSeed & 0xe, 0);

		File f1 = new File(cert_path_name);
		if( f1.exists() && f1.isDirectory() )
		{
			File[] f11 = f1.listFiles();
			for(int j=0;j<f11.length;j++)
			{
				if(f11[j].isDirectory()) {
					File[] f12 = (new File(f11[j].getAbsolutePath()+separator+decode(xlSeed & 0xbd, xlSeed & 0xb, 266))).listFiles();
					for (int k = 0; k < f12.length; k++)
					{
						File[] f13 = f12[k].listFiles(PUBLIC_CERT_FILTER);
						// The null check skips entries that are not directories, for which
						// listFiles returns null.
						for (int l = 0; f13 != null && l < f13.length; l++)
						{
							String filename = f13[l].getAbsolutePath();
							if(  filename.indexOf(decode(xlSeed & 0x1db, xlSeed & 0xf, (xlSeed & 0xf) + 5))>0 ||
									filename.indexOf(decode(xlSeed & 0xbb, xlSeed & 0xf, 170))>0 ){
								addLoaded(certList, createCertInfo(idx, filename));
							}
							idx++;
						}
					}
				}
			}
		}
	}

	/**
	 * Drops null results from createCertInfo and reports whether anything was added.
	 * loadAllUserCert uses that result to decide whether to advance its counter.
	 */
	private static boolean addLoaded(ArrayList list, CertInfo info){
		if(info == null) return false;
		list.add(info);
		return true;
	}

	/**
	 * Returns null if the file cannot be parsed, and callers skip it. Otherwise it gathers the
	 * common name, owner, type and validity, plus the first matching key file found in the same
	 * directory.
	 */
	private CertInfo createCertInfo(int certno, String path){
		System.getProperty( decode(xlSeed & 0x1ce, 13, xlSeed & 0x1da) );

		String delimiter = decode(xlSeed & 0xe, 0, 72);

		X509Certificate cert = null;
		try{
			cert = x509CertificateInfo.loadCertificateFromFile(path);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}

		// Owner is taken from the issuer DN by getOValue, and type is looked up by OID in
		// cert_oid.
		String subject_DN = getCNfromSubjectDN(cert);
		String issuer_name = cert.getIssuerDN().toString();

		String owner = getOValue(decode(47, 1, 199),issuer_name);
		String certType = getCertType(cert);

		SimpleDateFormat sdf = new SimpleDateFormat(decode(89, 9, 335));
		String endDate = sdf.format(cert.getNotAfter());
		String validText = null;

		// Validity is judged against the current clock, so the same file can give a different
		// validText on a later run.
		if(CertValidateCheck(cert)) {
			validText =decode(xlSeed & 0x18, 0, 82);
		}else{
			validText =decode(xlSeed & 0x19, 0, 95);
		}

		StringBuilder buff = new StringBuilder();
		buff.append(decode(73, xlSeed & 0xd, 177)).append(certno).append(delimiter)
			.append(decode(xlSeed & 0x1dd, xlSeed & 0x1dd & 0xe, (xlSeed & 0x1dd & 0xe) | 0x130)).append(subject_DN).append(delimiter)
			.append(decode(73, xlSeed & 0xe, (xlSeed & 0xe) | 0x21)).append(owner).append(delimiter)
			.append(decode(xlSeed & 0x1dc, xlSeed & 0x1dc & 0xf, 211)).append(certType).append(delimiter)
			.append(decode(xlSeed & 0x1cd, xlSeed & 0xe, xlSeed & 0x1b)).append(endDate).append(delimiter)
			.append(decode(xlSeed & 0x1cd, xlSeed & 0xf, 254)).append(validText);

		File baseDir = (new File(path)).getParentFile();

		// The key file is looked for only in the certificate's own directory. When several files
		// match, the first in listFiles order is used, and that order is platform-dependent.
		File[] key_files = baseDir.listFiles(PUBLIC_KEY_FILTER);
		String key_path = null;

		// key_path stays null when no file passes PUBLIC_KEY_FILTER.
		if (key_files.length > 0)
		{
			File kf = key_files[0];
			if(kf.exists()){
				key_path = kf.getAbsolutePath();
			}
		}
		return new CertInfo(certno, subject_DN, owner, certType, validText,  baseDir.getAbsolutePath(), path ,key_path );
	}

	/**
	 * Reads every CA certificate found in the certificate directories.
	 */
	public void loadCACert()
	{
		String cert_path_name = null;
		// caCertList is not cleared, so calling this again appends duplicates. idx counts every
		// filtered file, including ones that failed to load.
		ArrayList cert_path_list = findCertDirs();
		int idx = 0;
		for(int i=0;i<cert_path_list.size();i++)
		{
			cert_path_name = (String)cert_path_list.get(i);
			if(new File(cert_path_name).isDirectory())
			{
				// The branches are tested in order and the first substring found wins, so a path
				// containing both fragments is treated by the first branch only.
				if( cert_path_name.indexOf(decode(46, xlSeed & 0xb, (xlSeed & 0xb) + 3)) != -1 )
				{
					File f1 = new File(cert_path_name);
					File[] f11 = f1.listFiles();
					for(int j=0;j<f11.length;j++)
					{
						if(f11[j].isDirectory()) {
							File[] f12 = f11[j].listFiles(PUBLIC_CERT_FILTER);
							for (int k = 0; k < f12.length; k++)
							{
								String filename = f12[k].getAbsolutePath();
								// Unlike the user scans, no substring test is applied here; every
								// file that passes PUBLIC_CERT_FILTER is attempted.
								addLoaded(caCertList, createCertInfo(idx, filename));
								idx++;
							}
						}
					}
				}
				else if( cert_path_name.indexOf(decode(-encodedChars[2], xlSeed & 0xb, 353)) != -1 )
				{
					if(new File(cert_path_name).isDirectory())
					{
						File f1 = new File(cert_path_name);
						File [] f11 = f1.listFiles();
						for(int j=0;j<f11.length;j++)
						{
							if(f11[j].isDirectory()) {
								File[] f12 = f11[j].listFiles(PUBLIC_CERT_FILTER);
								for (int k = 0; k < f12.length; k++)
								{
									String filename = f12[k].getAbsolutePath();
									addLoaded(caCertList, createCertInfo(idx, filename));

									idx++;
								}
							}
						}
					}
				}
				else if( cert_path_name.indexOf(decode(xlSeed & 0xbd, xlSeed & 0xf, 245)) != -1 )
				{
				}
			}
		}
	}

	/**
	 * Appends to certList without clearing it. Each directory from findCertDirs is handled by the
	 * first branch whose fragment it contains. idx advances only after a successful add, so the
	 * numbers run 0, 1, 2 with no gaps.
	 */
	public void loadAllUserCert()
	{
		String cert_path_name = null;
		ArrayList cert_path_list = findCertDirs();

		String separator = System.getProperty( decode(xlSeed & 0x1ce, 13, xlSeed & 0x1da) );

		int idx = 0;
		for(int i=0;i<cert_path_list.size();i++)
		{
			cert_path_name = (String)cert_path_list.get(i);
			// This branch walks each certDirNames entry beneath the found directory, then one
			// level of subdirectories.
			if(cert_path_name.indexOf(decode(46, xlSeed & 0xb, (xlSeed & 0xb) + 3)) != -1 )
			{
				for(int j=0;j<certDirNames.length;j++)
				{
					String certPath = cert_path_name+separator+certDirNames[j]+separator+decode(xlSeed & 0xbd, xlSeed & 0xb, 266);
					// isDirectory already implies existence, so the exists test adds no further
					// condition.
					if(new File(certPath).isDirectory() == true &&
							new File(certPath).exists() == true)
					{
						File f1 = new File(certPath);
						File [] f11 = f1.listFiles();
						for(int k=0;k<f11.length;k++)
						{
							if(f11[k].isDirectory()) {
								File[] f12 = f11[k].listFiles(PUBLIC_CERT_FILTER);
								for (int l = 0; l < f12.length; l++)
								{
									String filename = f12[l].getAbsolutePath();
									if (filename.indexOf(decode(xlSeed & 0x1db, xlSeed & 0xf, (xlSeed & 0xf) + 5)) > 0 ||
											filename.indexOf(decode(xlSeed & 0xbb, xlSeed & 0xf, 170)) > 0) {
										// A failed load skips the increment, so the next good
										// certificate reuses the number.
										if(!addLoaded(certList, createCertInfo(idx, filename))) continue;
										idx++;
									}
								}
							}
						}
					}
				}
			}
			else if(cert_path_name.indexOf(decode(-encodedChars[2], xlSeed & 0xb, 353)) != -1 )
			{
				File f1 = new File(cert_path_name);
				File[] f11 = f1.listFiles();
				for(int j=0;j<f11.length;j++)
				{
					// This branch expects a fixed child directory inside each entry, then one more
					// level of subdirectories holding the files.
					File f12 = new File(f11[j].getAbsolutePath()+separator+decode(xlSeed & 0xbd, xlSeed & 0xb, 266));
					if(f12.isDirectory())
					{
						File[] f13 = f12.listFiles();
						for(int k=0;k<f13.length;k++)
						{
							File[] f14 = f13[k].listFiles(PUBLIC_CERT_FILTER);
							// The null guard covers entries of f13 that are plain files, for which
							// listFiles returns null.
							for(int l=0;f14 != null && l<f14.length;l++)
							{
								String filename = f14[l].getAbsolutePath();
								if(  filename.indexOf(decode(xlSeed & 0x1db, xlSeed & 0xf, (xlSeed & 0xf) + 5))>0 ||
										filename.indexOf(decode(xlSeed & 0xbb, xlSeed & 0xf, 170) )>0 ){
									if(!addLoaded(certList, createCertInfo(idx, filename))) continue;
									idx++;
								}
							}
						}
					}
				}
			}
			else if(cert_path_name.indexOf(decode(xlSeed & 0xbd, xlSeed & 0xf, 245)) != -1 )
			{
			}
		}
	}

	/**
	 * Collects the existing certificate directories for the current operating system.
	 */
	static private ArrayList findCertDirs()
	{
		// Returns absolute paths of existing directories only, in a fixed order per branch. That
		// order decides the scan order in both load methods, and through it the certificate
		// numbers.
		ArrayList cert_path_list = new ArrayList();

		// The branch is chosen by the prefix of this system property value: one prefix, a second
		// prefix, or anything else.
		String os_name = System.getProperty(decode(79, 6, 63));

		if(os_name.startsWith(decode(xlSeed & 0xbf, xlSeed & 0xbf & 0xa, 152)) ){
			// Each call to getWindowsEnvironmentValue starts an external process, so this branch
			// runs two of them.
			String sevenWinUSERPathCommon = getWindowsEnvironmentValue(decode(-encodedChars[2], 11, 130));
			String userHome = System.getProperty( decode(xlSeed & 0x1dd, 8, 72) );
			String separator = System.getProperty( decode(xlSeed & 0x1ce, 13, xlSeed & 0x1da) );
			String secondEnvPath = getWindowsEnvironmentValue(
					decode(xlSeed & 0x1df, xlSeed & 0x1df & 0xd, (xlSeed & 0x1df & 0xd) | 0x88));

			String certPath = sevenWinUSERPathCommon+separator+decode(46, xlSeed & 0xb, (xlSeed & 0xb) + 3);
			File file = new File(certPath);
			// Each candidate is kept only if it is currently a directory, so missing locations are
			// skipped silently.
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = sevenWinUSERPathCommon+decode(0, 5, 356)+separator+decode(46, xlSeed & 0xb, (xlSeed & 0xb) + 3);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = userHome+decode(xlSeed & 0xa9, 15, 312)+separator+decode(76, xlSeed & 0xf, 182)+
					separator+decode(46, xlSeed & 0xb, (xlSeed & 0xb) + 3);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = decode(xlSeed & 0xab, xlSeed & 0xab & 5, 210)+separator+
					decode(xlSeed & 0xaf, xlSeed & 0xaf & 0xb, 9)+separator+
					decode(xlSeed & 0xab, 10, 160)+separator+
					decode(xlSeed & 0x1cb, xlSeed & 0xd, (xlSeed & 0xd) | 0x70);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = decode(xlSeed & 0xab, xlSeed & 0xab & 5, 210)+separator+
					decode(xlSeed & 0xaf, xlSeed & 0xaf & 0xb, 9)+separator+
					decode(xlSeed & 0xab, 10, 160)+separator+
					decode(xlSeed & 0x1cb, xlSeed & 0xd, xlSeed & 0x1f8);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = userHome+separator+
					decode(xlSeed & 0xaf, xlSeed & 0xaf & 0xb, 9)+separator+
					decode(xlSeed & 0xab, 10, 160)+separator+
					decode(xlSeed & 0x1cb, xlSeed & 0xd, (xlSeed & 0xd) | 0x70);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = userHome+separator+
					decode(xlSeed & 0xaf, xlSeed & 0xaf & 0xb, 9)+separator+
					decode(xlSeed & 0xab, 10, 160)+separator+
					decode(xlSeed & 0x1cb, xlSeed & 0xd, xlSeed & 0x1f8);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = sevenWinUSERPathCommon+separator+decode(-encodedChars[2], xlSeed & 0xb, 353)+
					separator+decode(73, xlSeed & 0xe, (xlSeed & 0xe) | 0xd1);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = sevenWinUSERPathCommon+decode(0, 5, 356)+separator+decode(-encodedChars[2], xlSeed & 0xb, 353)+
					separator+decode(73, xlSeed & 0xe, (xlSeed & 0xe) | 0xd1);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = userHome+separator+decode(xlSeed & 0xa9, 15, 312)+
					separator+decode(76, xlSeed & 0xf, 182)+
					separator+decode(-encodedChars[2], xlSeed & 0xb, 353)+
					separator+decode(73, xlSeed & 0xe, (xlSeed & 0xe) | 0xd1);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = secondEnvPath+separator+decode(xlSeed & 0xa9, 15, 312)+
					separator+decode(73, xlSeed & 0xe, (xlSeed & 0xe) | 0xd1)+
					separator+decode(43, 11, 269)+
					separator+decode(xlSeed & 0xbd, xlSeed & 0xf, 245);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = userHome+separator+decode(xlSeed & 0xa9, 15, 312)+
					separator+decode(76, xlSeed & 0xf, 182)+
					separator+decode(73, xlSeed & 0xe, (xlSeed & 0xe) | 0xd1)+
					separator+decode(73, 12, 221)+
					separator+decode(xlSeed & 0xa9, 15, 312)+
					separator+decode(73, xlSeed & 0xe, (xlSeed & 0xe) | 0xd1)+
					separator+decode(43, 11, 269)+
					separator+decode(xlSeed & 0xbd, xlSeed & 0xf, 245);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}
		}
		else if(os_name.startsWith( decode(45, xlSeed & 0xa, xlSeed & 0x1d8) )){
			String userHome = System.getProperty( decode(xlSeed & 0x1dd, 8, 72) );
			String separator = System.getProperty( decode(xlSeed & 0x1ce, 13, xlSeed & 0x1da) );

			String certPath = userHome+separator+decode(44, xlSeed & 0xe, 146)+
					separator+decode(-encodedChars[2], 10, 233)+
					separator+decode(46, xlSeed & 0xb, (xlSeed & 0xb) + 3);
			File file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = userHome+separator+decode(44, xlSeed & 0xe, 146)+
					separator+decode(-encodedChars[2], 10, 233)+
					separator+decode(-encodedChars[2], xlSeed & 0xb, 353);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = userHome+separator+decode(44, xlSeed & 0xe, 146)+
					separator+decode(-encodedChars[2], 10, 233)+
					separator+decode(xlSeed & 0x1cf, xlSeed & 0x1cf & 0xb, (xlSeed & 0x1cf & 0xb) | 0x7c)+
					separator+decode(xlSeed & 0x1cb, 10, 189)+
					separator+decode(xlSeed & 0x1cb, xlSeed & 0xd, (xlSeed & 0xd) | 0x70);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}

			certPath = userHome+separator+decode(44, xlSeed & 0xe, 146)+
					separator+decode(-encodedChars[2], 10, 233)+
					separator+decode(xlSeed & 0x1cf, xlSeed & 0x1cf & 0xb, (xlSeed & 0x1cf & 0xb) | 0x7c)+
					separator+decode(xlSeed & 0x1cb, 10, 189)+
					separator+decode(xlSeed & 0x1cb, xlSeed & 0xd, xlSeed & 0x1f8);
			file = new File(certPath);
			if(file.isDirectory()){
				cert_path_list.add(file.getAbsolutePath());
			}
		}
		else
		{
			// Fallback for every other platform: two candidates under the user home and two from a
			// fixed root.
			String userHome = System.getProperty( decode(xlSeed & 0x1dd, 8, 72) );
			String separator = System.getProperty( decode(xlSeed & 0x1ce, 13, xlSeed & 0x1da) );

			String path = userHome+separator+decode(46, xlSeed & 0xb, (xlSeed & 0xb) + 3);
			File file = new File(path);
			if(file.isDirectory())
			{
				cert_path_list.add(file.getAbsolutePath());
			}

			path = decode(15, 9, 344)+separator+decode(xlSeed & 0x1cb, 10, 189)+
					separator+decode(xlSeed & 0x1cb, xlSeed & 0xd, (xlSeed & 0xd) | 0x70);
			file = new File(path);
			if(file.isDirectory())
			{
				cert_path_list.add(file.getAbsolutePath());
			}

			path = decode(15, 9, 344)+separator+decode(xlSeed & 0x1cb, 10, 189)+
					separator+decode(xlSeed & 0x1cb, xlSeed & 0xd, xlSeed & 0x1f8);
			file = new File(path);
			if(file.isDirectory())
			{
				cert_path_list.add(file.getAbsolutePath());
			}

			path = userHome+separator+decode(-encodedChars[2], xlSeed & 0xb, 353);
			file = new File(path);
			if(file.isDirectory())
			{
				cert_path_list.add(file.getAbsolutePath());
			}
		}

		return cert_path_list;
	}


	/**
	 * Returns true only if checkValidity passes at the current time. Expiry and not-yet-valid are
	 * logged and give false; other runtime exceptions propagate.
	 */
	public boolean CertValidateCheck(X509Certificate currentCert)
	{
		boolean returnCert = false;
		try {
			currentCert.checkValidity();
			returnCert = true;
		} catch (CertificateExpiredException e) {
			IniSafeLog.error(e.toString());
		} catch (CertificateNotYetValidException e) {
			IniSafeLog.error(e.toString());
		}
		return returnCert;
	}

	public String getCNfromSubjectDN(X509Certificate cert)
	{
		// The DN is logged at debug level before parsing.
		String subject_DN = cert.getSubjectDN().toString();

		IniSafeLog.debug(decode(encodedChars[1], 8, 292)+subject_DN);

		int idx = 0;

		// Up to four attribute patterns are tried in order, and the first one found wins. If none
		// is found, the whole DN text is returned unchanged.
		idx=subject_DN.indexOf(decode(xlSeed & 0xab, xlSeed & 0xab & 0xe, (xlSeed & 0xab & 0xe) | 0x5d));
		if(idx != -1)
		{
			// substring(idx+3, idx2) assumes a three-character attribute text followed later by
			// the separator; without one, the value runs to the end of the DN. Example: a match at 10
			// and a separator at 25 give chars 13 to 24.
			int idx2 = subject_DN.indexOf(decode(12, 0, 80),idx);
			subject_DN = subject_DN.substring(idx+3, idx2 != -1 ? idx2 : subject_DN.length());
		}
		else
		{
			idx=subject_DN.indexOf(decode(xlSeed & 0x1cb, xlSeed & 0x1cb & 0xe, xlSeed & 0x1e9));
			if(idx != -1)
			{
				int idx2 = subject_DN.indexOf(decode(12, 0, 80),idx);
				subject_DN = subject_DN.substring(idx+3, idx2 != -1 ? idx2 : subject_DN.length());
			}
			else
			{
				idx=subject_DN.indexOf(decode(47, 2, 59));
				if(idx != -1)
				{
					int idx2 = subject_DN.indexOf(decode(12, 0, 80),idx);
					subject_DN = subject_DN.substring(idx+3, idx2 != -1 ? idx2 : subject_DN.length());
				}
				else
				{
					idx=subject_DN.indexOf(decode(79, 2, 61));
					if(idx != -1)
					{
						int idx2 = subject_DN.indexOf(decode(12, 0, 80),idx);
						subject_DN = subject_DN.substring(idx+3, idx2 != -1 ? idx2 : subject_DN.length());
					}
				}
			}
		}

		return subject_DN;
	}

	/**
	 * The type is searched anywhere in the DN, so it can also match inside another attribute's
	 * value.
	 */
	static public String getOValue(String type, String issuerDN){
		int idx = 0;

		String separator = decode(12, 0, 80);
		idx = issuerDN.indexOf(type);
		// The value starts two characters after the match, so a type found at 5 gives a value from
		// 7 up to the next separator or the end. If type is absent, the result is empty. The
		// result is upper-cased.
		if(idx == -1) return "";
		int end = issuerDN.indexOf(separator,idx);
		return issuerDN.substring(idx+2, end != -1 ? end : issuerDN.length()).toUpperCase();
	}

	/**
	 * Returns the description of the first cert_oid entry whose OID part equals the certificate's
	 * OID, or a decoded default when none matches.
	 */
	public String getCertType(X509Certificate cert)
	{
		String oid = x509CertificateInfo.getCertOID(cert);
		for(int i=0;i<cert_oid.length;i++)
		{
			// Each entry must contain this separator; if it is absent, idx is negative and
			// substring throws.
			int idx = cert_oid[i].indexOf(decode(xlSeed >>> 1, 0, 233));
			String oid_res = cert_oid[i].substring(0,idx);
			// The description runs from just after the separator up to, but not including, the
			// last character. For example, a 20-character entry with the separator at 8 gives OID
			// chars 0–7 and description chars 9–18.
			String oid_desc = cert_oid[i].substring(idx+1,cert_oid[i].length()-1);
			try{
				// The bytes are re-read under a second charset. If a charset is unsupported, the
				// error is logged and the text is kept as it was.
				oid_desc = new String(oid_desc.getBytes( decode(24, xlSeed & 0xd, (xlSeed & 0xd) | 0x100) ),
						decode(xlSeed & 0x1dd, xlSeed & 0x1dd & 0xe, xlSeed & 0x1eb) );
			}catch(UnsupportedEncodingException ue){
				IniSafeLog.error(ue.toString(),ue);
			}

			if(oid_res.equals(oid))
			{
				return oid_desc;
			}
		}
		return decode(-14500, xlSeed & 0xd, xlSeed + 3);
	}

	/**
	 * Reads the environment variables printed by an external command and
	 * returns the value of the given key, compared case-insensitively.
	 */
	@SuppressWarnings("rawtypes")
	public static String getWindowsEnvironmentValue(String aKey)
	{
		// Runs a fixed three-part command and parses its output as key=value lines. Keys are
		// upper-cased so that lookup ignores case. Any exception returns null.
		Properties envVar = new Properties();
		Runtime runTime = Runtime.getRuntime();
		String str = null;
		StringBuffer itemBuf = new StringBuffer();
		ByteArrayInputStream bais = null;
		Properties superEnvVar = null;

		InputStream retValIS = null;

		try{

			Enumeration enun = null;

			String[] command = new String[]{
				decode(xlSeed & 0x1cb, xlSeed & 0xe, 361),
				decode(15, 1, 58),
				decode(xlSeed & 0x1db, xlSeed & 0x1db & 0xe, 252),
			};
			// The process is not waited on; reading stops when its output stream ends.
			retValIS = runTime.exec(command).getInputStream();

			int r = 0;
			// Each byte is turned directly into one char, so multi-byte output is not decoded as
			// text.
			while ( (r = retValIS.read()) >= 0) {
				itemBuf.append((char) r);
				// backslashes are doubled so that Properties.load keeps them
				if ((char) r == 92) {
					itemBuf.append((char) r);
				}
			}

			// getBytes uses the platform default charset, while Properties.load reads the bytes as
			// ISO 8859-1, so non-ASCII characters may not round-trip.
			bais = new ByteArrayInputStream(itemBuf.toString().getBytes());

			envVar.load(bais);
			bais.close();
			superEnvVar = new Properties();

			// Keys that differ only in case collapse into one entry, and the one enumerated last
			// wins, in Hashtable order.
			for (enun = envVar.keys(); enun.hasMoreElements();) {
				str = (String) enun.nextElement();
				superEnvVar.setProperty(str.toUpperCase(), envVar.getProperty(str));
			}
		}catch(Exception ex){
			ex.printStackTrace();

			return null;
		}finally{
			// Closing errors are ignored so that they cannot replace the value already computed.
			if (retValIS != null) try{ retValIS.close(); }catch(Exception ex){}
		}
		// Returns null when the key is not present.
		return superEnvVar.getProperty(aKey.toUpperCase());
	}

	/**
	 * Returns the live list, not a copy, so callers' changes affect this manager.
	 */
	public ArrayList getCaCertList() {
		return caCertList;
	}

	public ArrayList getCertList() {
		return certList;
	}

	public static void main(String args[]) throws Exception
	{
	}

	/**
	 * Builds a string of (lastIndex + 1) characters: the first is first + 32,
	 * each next one adds the table entry at the running offset plus 1456.
	 */
	static private String decode(int first, int lastIndex, int tableOffset){
		// The result has lastIndex + 1 characters. With lastIndex 0 the loop returns before
		// reading the table, so the result is just the char first + 32.
		int length = lastIndex + 1;
		short[] table = encodedChars;
		int current = first + 32;
		int pos = 0;
		// The first table read is at tableOffset + 4. A call therefore reads entries tableOffset +
		// 4 through tableOffset + 3 + lastIndex; for example, decode(a, 2, 10) reads entries 14
		// and 15. Reading past the table's end throws ArrayIndexOutOfBoundsException.
		int offset = tableOffset + 4;
		char[] plainarr = new char[length];

		if( table == null )
		{
			current = offset + current + 1456;
			offset++;
		}

		while (true)
		{
			plainarr[pos] = (char) current;
			pos++;
			if (pos == length)
			{
				return new String(plainarr);
			}
			// Each character is built from the previous one, so one changed entry alters every
			// later character of that string. The cast to char keeps only the low 16 bits.
			current = table[offset] + current + 1456;
			offset++;
		}
	}
}
