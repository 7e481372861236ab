/*
 * Builds X.509 certificate and CRL extension objects from configuration properties and copies them
 * onto certificates, CRLs or an Extensions collection. A static initializer reads two classpath
 * resources that map OIDs to extension classes, and every instance shares those maps. Each
 * constructor takes its own properties. For every supported OID that has a non-empty entry under
 * certificate.extension. or crl.extension., it creates the class and lets it parse that entry. The
 * lists are fixed at construction, and the setExtensions overloads only copy them out.
 */
package com.lordara.x509;

import com.lordara.asn1.OIDDictionary;
import com.lordara.asn1.useful.Extension;
import com.lordara.asn1.useful.Extensions;
import com.lordara.x509.extensions.MultiValueExtension;
import com.lordara.x509.extensions.SettableExtension;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class ExtensionFactory
{
    /**
     * Supplies the per-extension settings that loadExtensions reads; it is passed whole to
     * multi-value extensions.
     */
    private Properties properties;
    private X509Certificate certificate;
    private Extensions certExtensions = new Extensions();
    private Extensions crlExtensions = new Extensions();

    /**
     * OID-to-Class maps filled once at class load. A load failure is swallowed: if the cert list
     * fails, the CRL list is never read and both maps stay empty.
     */
    private static Hashtable certExtensionClasses = new Hashtable();
    private static Hashtable crlExtensionClasses = new Hashtable();
    

    static
    {
        try
        {
            loadExtensionClasses("exts.cert.supported", certExtensionClasses);
            loadExtensionClasses("exts.crl.supported", crlExtensionClasses);
        }
        catch (Exception ioe) {}
    }

    /**
     * An IOException from opening or loading the file propagates after the stream is closed, and
     * no extensions are built.
     */
    public ExtensionFactory(String extPropPath, X509Certificate cert) throws IOException
    {
        properties = new Properties();
        FileInputStream fin = null;
        try
        {
            fin = new FileInputStream(extPropPath);
            properties.load(fin);
        }
        finally
        {
            if (fin != null) try { fin.close(); } catch (IOException ie) { ie.printStackTrace(); }
        }
        certificate = cert;

        loadExtensions("certificate.extension.", certExtensionClasses, certExtensions);
        loadExtensions("crl.extension.", crlExtensionClasses, crlExtensions);
    }

    public ExtensionFactory(Properties properties, X509Certificate cert)
    {
        // Keeps a reference to the caller's Properties, which are read only during construction
        // here.
        this.properties = properties;
        certificate = cert;

        loadExtensions("certificate.extension.", certExtensionClasses, certExtensions);
        loadExtensions("crl.extension.", crlExtensionClasses, crlExtensions);
    }

    private static void loadExtensionClasses(String propFile, Hashtable hash) throws IOException
    {
        InputStream in = null;
        Properties props = null;
        try
        {
            in = ExtensionFactory.class.getResourceAsStream("/com/lordara/x509/" + propFile);
            props = new Properties();
            props.load(in);
        }
        finally
        {
            if (in != null) try { in.close(); } catch (IOException ie) { ie.printStackTrace(); }
        }
        // Each key is an OID and each value is a class name relative to classBase. For example,
        // value Foo becomes com.lordara.x509.extensions.Foo. Classes that cannot be found are
        // skipped.
        String classBase = props.getProperty("classBase", "com.lordara.x509.extensions");
        for (Enumeration e = props.propertyNames(); e.hasMoreElements(); )
        {
            String oid = (String)e.nextElement();
            // classBase is a setting, not an OID, so it must not become a map entry.
            if (oid.equals("classBase")) continue;

            String c = props.getProperty(oid);
            if (c != null)
            {
                Class cls = null;
                String className = classBase + "." + c;
                try { cls = Class.forName(className); } catch (ClassNotFoundException cfe) { }
                if (cls == null) try { cls = Class.forName(className); } catch (Exception exc) { }
                if (cls != null) hash.put(oid, cls);
            }
        }
    }

    private void loadExtensions(String prefix, Hashtable classes, Extensions extensions)
    {
        for (Enumeration e = classes.keys(); e.hasMoreElements(); )
        {
            String oid = (String)e.nextElement();

            // The property key uses the dictionary name when there is one and the dotted OID
            // otherwise; an OID named Foo is read from certificate.extension.Foo.
            String name = OIDDictionary.getNamebyOID(oid);
            if (name == null) name = oid;

            String propValue = properties.getProperty(prefix + name);
            if (propValue != null && propValue.length() > 0)
            {
                Class extensionClass = (Class)classes.get(oid);

                Extension ext = null;
                try
                {
                    // A class that cannot be instantiated, or is not an Extension, is skipped
                    // without error.
                    ext = (Extension)extensionClass.newInstance();
                }
                catch (Exception exc) { continue; }

                boolean critical = false;
                String extensionInfo = propValue.trim();

                if (extensionInfo.startsWith("critical:"))
                {
                    // The marker is stripped together with its colon and the rest is trimmed, so
                    // critical: abc becomes abc with critical set.
                    extensionInfo = extensionInfo.substring(9).trim();
                    critical = true;
                }
                else if (extensionInfo.startsWith("critical"))
                {
                    // A bare critical prefix is stripped without trimming: critical alone leaves
                    // an empty string, and criticalX leaves X.
                    try { extensionInfo = extensionInfo.substring(8); }
                    catch (Exception exc) { extensionInfo = null; }
                    critical = true;
                }
                
                // Multi-value extensions get a sub-key prefix such as certificate.extension.Foo.
                // plus all properties, while settable ones get only the text. An extension is kept
                // only when its loadExtension returns true, and classes of neither kind are
                // dropped.
                if (ext instanceof MultiValueExtension)
                {
                    String nextPrefix = prefix + name + ".";
                    if (((MultiValueExtension)ext).loadExtension(critical, extensionInfo, certificate, nextPrefix, properties))
                        extensions.add(ext);
                }
                else if (ext instanceof SettableExtension)
                {
                    if (((SettableExtension)ext).loadExtension(critical, extensionInfo, certificate))
                        extensions.add(ext);
                }
            }
        }
    }

    public void setExtensions(Extensions exts)
    {
        // Only certificate extensions are appended; the CRL list is never added here.
        for (Enumeration e = certExtensions.elements(); e.hasMoreElements(); )
        {
            Extension ext = (Extension)e.nextElement();
            exts.add(ext);
        }
    }

    public void setExtensions(X509Certificate cert)
    {
        // Only X509CertImpl certificates are changed; any other certificate is left as it is.
        if (cert instanceof X509CertImpl)
        {
            X509CertImpl impl = (X509CertImpl)cert;
            for (Enumeration e = certExtensions.elements(); e.hasMoreElements(); )
            {
                Extension ext = (Extension)e.nextElement();
                impl.addExtension(ext);
            }
        }
    }

    public void setExtensions(X509CRL crl)
    {
        // Only X509CRLImpl CRLs receive the CRL extensions; others are left as they are.
        if (crl instanceof X509CRLImpl)
        {
            X509CRLImpl impl = (X509CRLImpl)crl;
            for (Enumeration e = crlExtensions.elements(); e.hasMoreElements(); )
            {
                Extension ext = (Extension)e.nextElement();
                impl.addExtension(ext);
            }
        }
    }
}
