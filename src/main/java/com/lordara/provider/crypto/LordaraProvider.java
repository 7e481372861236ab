/*
 * Builds and installs a JCA security provider whose table maps service keys such as
 * "Cipher.SEED/CBC" or "MessageDigest.SHA-256" to implementation class names, and offers a static
 * lookup that turns those keys into instances. The full constructor first checks any provider
 * already installed under NAME: it keeps one that passes a fixed SHA-256 known-answer test and
 * removes one that fails, then fills this instance's table, adds it to java.security.Security with
 * retries and may run the power-up self test. A static state field records registration progress,
 * and checkProviderObject polls it. registerCipher expands one block cipher into many entries, and
 * getImplementation resolves keys through Alg.Alias entries before loading the class reflectively.
 */
package com.lordara.provider.crypto;

import com.lordara.cryptox.KSXRuntimeException;
import com.lordara.cryptox.util.Hex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Arrays;

/**
 * <p>
 * This provider implements the following services:
 *
 * <li>SecureRandom</li>
 * <li>Cipher</li>
 * <li>Mac</li>
 * <li>MessageDigest</li>
 * <li>Signature</li>
 * <li>CertificateFactory</li>
 * <li>KeyFactory</li>
 * <li>KeyPairGenerator</li>
 * <li>KeyAgreement</li>
 * <li>AlgorithmParameters</li>
 * <li>AlgorithmParameterGenerator</li>
 * <li>SecretKeyFactory</li>
 *
 * </p>
 *
 */
public final class LordaraProvider extends Provider {

  /**
   * The role of Lordara provider
   */
  public static final int ADMIN = 0;
  /**
   * Role constants; getRole below returns ADMIN on every call, so USER is only a value callers can
   * pass in.
   */
  public static final int USER = 1;

  /**
   * The name of provider
   */
  public static String NAME = "Lordara";

  /**
   * The product name
   */
  public static final String PRODUCT_NAME = "LORDARA INISAFECryptoForJava";

  /**
   * The information string of provider
   */
  public static final String INFO =
    "Lordara Security Provider(INISAFE Crypto) v4.2.8, SEED, ARIA, "
      + "AES, 3DES, RSA, KCDSA, DSA, ECDSA, SHA and SecureRandom "
      + ".... support";

  /**
   * Release Version
   */
  public static final String VERSION = "4.2.8";
  public static final String PRODUCT_UPDATE_DATE = "2022.10.21";

  /**
   * Numeric version handed to the Provider superclass and compared with getVersion() of a provider
   * already installed under NAME. An installed provider at this number or higher is kept as long
   * as its self test passes.
   */
  public static final double VERSION_DOUBLE = 4.206;

  /**
   * Registration state: stateOff - not registered, stateInit - registration
   * in progress, stateReady - provider added
   */
  private static int stateOff = 0;
  /**
   * Set at the start of table filling. While state holds this value, checkProviderObject waits
   * instead of looking the provider up at once.
   */
  private static int stateInit = 1;
  /**
   * Set only after Security.getProvider(NAME) has returned a provider, either in the registration
   * loop or in checkProviderObject.
   */
  private static int stateReady = 2;
  /**
   * Static, so it is shared by every instance and every thread. Its zero default equals stateOff
   * until a constructor runs, and no method here sets it back to stateOff.
   */
  private static int state;

  /**
   * Provider extends Properties, which is Serializable, so the class fixes its serialization
   * stream identifier.
   */
  private static final long serialVersionUID = 5895060222437845497L;

  /**
   * Public flag that the static block below sets once. It stays false unless the logging system
   * property is set.
   */
  public static boolean isPrint = false;
  static {
    // Reads the logging switch once, when the class loads. When the property is absent, the
    // default "off" applies.
    String property = System.getProperty("com.lordara.crypto.log", "off");
    // Only the text on, in any letter case, enables the flag. Values such as "true" or "1" leave
    // it false.
    if (property.equalsIgnoreCase("on")) {
      isPrint = true;
    }
  }

  /**
   * provider registered
   */
  private boolean registered = false;

  /**
   * The constructors to create the new instance of Lordara provider
   * (full constructor)
   */
  public LordaraProvider(
    boolean doSelfTest, 
    boolean forceRegister,
    boolean ifOldVersionIsInstalledForcelyDeleteOldProviderAndReRegister) {
    
    // Java requires the Provider constructor to run first, so this passes the current NAME,
    // VERSION_DOUBLE and INFO before any other work. NAME is a mutable static, so changing it
    // before construction changes this provider's name and also every lookup and removal below.
    super(NAME, VERSION_DOUBLE, INFO);
    // Holds the installed provider from the first lookup, and later the result of each
    // registration attempt. The failure handler at the end reads it to decide whether to remove
    // NAME.
    Provider provider = null;
    
    // The whole check, remove, fill and register sequence runs as one block under the monitor of
    // the instance being built.
    synchronized (this) {
      provider = null;
      try {
        // Security.getProvider returns null when nothing is installed under NAME. In that case the
        // version check is skipped and control goes straight to registration.
        provider = Security.getProvider(NAME);
      } catch (Exception ex) {
        // Repeats the lookup only so the warning can print what is installed. provider is then
        // reset to null, so the code below treats this case as not installed and registers without
        // removing anything.
        provider = Security.getProvider(NAME);
        System.out.println("WARN : " + ex);
        System.out.println("WARN : Other Version Lordara Provider was Added"
                    + " - remove other version crypto module(jar) "
                    + provider);
        provider = null;
      }
      
      if (provider != null) {
        // The version the installed provider reports, compared as a double with VERSION_DOUBLE.
        double oldVersion = provider.getVersion();
        // The condition reduces to: the installed version is at least VERSION_DOUBLE, or the
        // delete flag is false. Example: an installed 4.1 with the flag true goes to the else
        // branch and is removed without a test. An installed 4.1 with the flag false, or any
        // installed version from 4.206 up, is self tested first.
        if (oldVersion >= VERSION_DOUBLE || (oldVersion < VERSION_DOUBLE && (!ifOldVersionIsInstalledForcelyDeleteOldProviderAndReRegister))) {
          // The vector test digests a fixed input through the installed provider, looked up by
          // NAME, and compares the result with a fixed expected value. A missing algorithm, a
          // missing provider or any RuntimeException (including the mismatch thrown below) is
          // logged, the installed provider is removed, and execution falls through to the
          // registration below.
          try {
            // self vector test of the installed provider
            MessageDigest sha256 =
            MessageDigest.getInstance("SHA256", NAME);
            // The input and the expected digest are fixed hex strings that Hex.parseHexaString
            // turns into bytes. Changing either one would make the comparison fail for every
            // installed provider, which would then be removed.
            byte[] input = Hex.parseHexaString("51b85221c6f06d6ef07b752e9473e3ab524da1da");
            // Feeds the whole input array, from offset 0 through its full length, before the
            // digest is taken.
            sha256.update(input, 0, input.length);
            byte[] output = sha256.digest();
            byte[] expected =
            Hex.parseHexaString("edd3b2b52cf10582c56491ccce2ee54c9fd429c7e9c7aff2b5456cebabf83715");
            // Arrays.equals also returns false when the lengths differ, so a digest of the wrong
            // size counts as a mismatch.
            if (!Arrays.equals(expected, output)) {
              throw new KSXRuntimeException("Failed provider vector test(SHA256) ");
            }
            boolean result = true;
            if (result != true) {
                throw new RuntimeException("Provider vector test value is invalid.");
            }
            // A provider that passes is kept. Returning here leaves this new instance with an
            // empty table and outside the Security list, and state is left unchanged.
            System.out.println("Lordara Provider(" + oldVersion + ") is already working.");
            return;
          } catch (NoSuchAlgorithmException ignore) {
            // getInstance raises this when the installed provider has no "MessageDigest.SHA256"
            // entry.
            System.out.println("Failed to selfVectorTest. The provider(" + oldVersion + ")will be deleted and re-registered. errorMessage : " + ignore.getMessage());
          } catch (NoSuchProviderException ignore) {
            // getInstance raises this when no provider named NAME is installed at the moment of
            // the call.
            System.out.println("Failed to selfVectorTest. The provider(" + oldVersion + ")will be deleted and re-registered. errorMessage : " + ignore.getMessage());
          } catch (RuntimeException ignore) {
            System.out.println("Failed to selfVectorTest. The provider(" + oldVersion + ")will be deleted and re-registered. errorMessage : " + ignore.getMessage());
          }
          // Every failing branch of the self test ends here and frees NAME. Security.addProvider
          // refuses a second provider with the same name, so the loop below could not install this
          // instance without this removal.
          Security.removeProvider(NAME);
        } else {
          // Reached only when the installed version is below VERSION_DOUBLE and the delete flag is
          // true. The old provider is removed without being tested.
          System.out.println("It will delete the old provider(" + oldVersion + ") and register the new one(" + VERSION_DOUBLE + ").");
          Security.removeProvider(NAME);
        }
      }

      // addProvider
      try {
        // Marks registration as in progress before any entry is written. Readers in
        // checkProviderObject wait until this becomes stateReady.
        state = stateInit;
        registered = false;

        // Each registerCipher call writes the mode, alias, KeyGenerator and SecretKeyFactory
        // entries for one cipher name; registerCipher shows the key layout.
        registerCipher("SEED", "Seed");
        registerCipher("ARIA", "Aria");
        registerCipher("LEA", "Lea");
        // Two names share one implementation prefix, so "Cipher.SSSS/CBC" and "Cipher.SEEDX/CBC"
        // both load the class whose name ends in SSSScbc.
        registerCipher("SSSS", "SSSS");
        registerCipher("SEEDX", "SSSS");
        registerCipher("DES", "DES");
        registerCipher("DESede", "DESede");
        registerCipher("RC2", "RC2");
        registerCipher("RC5", "RC5");
        registerCipher("Rijndael", "Rijndael");
        // AES reuses the Rijndael classes. For example, "Cipher.AES/CFB" resolves to the
        // Rijndaelcfbiso class in the cipher package.
        registerCipher("AES", "Rijndael");
        // Here classname carries a subpackage, so the entries point at classes such as
        // cipher.jni.NSeedcbc and cipher.jni.NSeedKeyGenerator.
        registerCipher("NSEED", "jni.NSeed");
        put("SEED/CBC/PKCS5Padding",
          "com.lordara.provider.crypto.cipher.sun.Seedcbcpk5");
        // These four puts overwrite the SecretKeyFactory and KeyGenerator values that
        // registerCipher wrote for SSSS and SEEDX, replacing the SSSS-prefixed classes with the
        // Seed ones. The order matters: moving these puts above the registerCipher calls would
        // bring back the SSSS-prefixed classes.
        put("SecretKeyFactory.SSSS",
          "com.lordara.provider.crypto.cipher.SeedKeyFactory");
        put("KeyGenerator.SSSS",
          "com.lordara.provider.crypto.cipher.SeedKeyGenerator");
        put("SecretKeyFactory.SEEDX",
          "com.lordara.provider.crypto.cipher.SeedKeyFactory");
        put("KeyGenerator.SEEDX",
          "com.lordara.provider.crypto.cipher.SeedKeyGenerator");

        // sri is only a second reference to this instance, so its puts fill the same table as the
        // bare put calls.
        Provider sri = this;
        sri.put("Cipher.RC4", "com.lordara.provider.crypto.cipher.RC4");
        sri.put("Cipher.RSA",
          "com.lordara.provider.crypto.cipher.RSA");
        sri.put("KeyGenerator.RC4",
           "com.lordara.provider.crypto.cipher.RC4KeyGenerator");
        sri.put("KeyAgreement.DH",
          "com.lordara.provider.crypto.dh.DHKeyAgreement");
        sri.put("KeyAgreement.ESDH",
          "com.lordara.provider.crypto.dh.ESDHKeyAgreement");
        sri.put("KeyPairGenerator.RSA",
          "com.lordara.provider.crypto.rsa.RSAKeyPairGenerator");
        sri.put("KeyPairGenerator.RSASSA-PSS",
          "com.lordara.provider.crypto.rsa.RSAPSSKeyPairGenerator");
        sri.put("KeyPairGenerator.KCDSA",
          "com.lordara.provider.crypto.kcdsa.KCDSAKeyPairGenerator");
        sri.put("KeyPairGenerator.DH",
          "com.lordara.provider.crypto.dh.DHKeyPairGenerator");
        sri.put("KeyPairGenerator.DSA",
          "com.lordara.provider.crypto.dsa.DSAKeyPairGenerator");
        sri.put("KeyPairGenerator.ECDSA",
          "com.lordara.provider.crypto.ecdsa.ECDSAKeyPairGenerator");
        // Each Alg.Alias entry maps a requested name to another registered name of the same
        // service type. These two let KeyPairGenerator requests made with DSA signature names
        // reach the DSA generator.
        sri.put("Alg.Alias.KeyPairGenerator.MD5withDSA", "DSA");
        sri.put("Alg.Alias.KeyPairGenerator.SHA1withDSA", "DSA");
        sri.put("SecretKeyFactory.RC4",
          "com.lordara.provider.crypto.cipher.RC4KeyFactory");
        sri.put("SecretKeyFactory.PKCS5",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");
        // The PBEWithSHA key factory names are direct entries to the same PKCS5KeyFactory class
        // that SecretKeyFactory.PKCS5 uses.
        sri.put("SecretKeyFactory.PBEWithSHAAnd3KeyTripleDES",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");
        sri.put("SecretKeyFactory.PBEWithSHAAnd2KeyTripleDES",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");
        sri.put("SecretKeyFactory.PBEWithSHAAnd128BitRC2",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");
        sri.put("SecretKeyFactory.PBEWithSHAAnd40BitRC2",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");

        sri.put("SecretKeyFactory.DEScbc",
          "com.lordara.provider.crypto.cipher.DESKeyFactory");
        sri.put("SecretKeyFactory.DESedecbc",
          "com.lordara.provider.crypto.cipher.DESedeKeyFactory");
        sri.put("SecretKeyFactory.RC2cbc",
          "com.lordara.provider.crypto.cipher.RC2KeyFactory");
        sri.put("SecretKeyFactory.RC5cbc",
          "com.lordara.provider.crypto.cipher.RC5KeyFactory");
        sri.put("SecretKeyFactory.Rijndaelcbc",
          "com.lordara.provider.crypto.cipher.RijndaelKeyFactory");
        // These PBE names are aliases, not direct entries, so getImplementation resolves each one
        // in two steps: first to "PKCS5", then to PKCS5KeyFactory.
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithSHA1AndDES", "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithSHA1AndRC2", "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithMD5AndDES", "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithMD5AndRC2", "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithMD2AndDES", "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithMD2AndRC2", "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithHmacSHA1AndDES",
          "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithHmacSHA1AndDESede",
          "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithHmacSHA1AndDESede3",
          "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithHmacSHA1AndRC2",
          "PKCS5");
        sri.put("Alg.Alias.SecretKeyFactory.PBEWithHmacSHA1AndRC5",
          "PKCS5");
        // One HMAC key factory class serves every hash variant; the aliases below route each
        // HMACwith name to it.
        sri.put("SecretKeyFactory.HMAC",
          "com.lordara.provider.crypto.mac.HMACKeyFactory");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithMD5", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithHAS160", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithSHA1", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithSHA224", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithSHA256", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithSHA384", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithSHA512", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithSHA3_224", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithSHA3_256", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithSHA3_384", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithSHA3_512", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithLSH256_224", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithLSH256_256", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithLSH512_224", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithLSH512_256", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithLSH512_384", "HMAC");
        sri.put("Alg.Alias.SecretKeyFactory.HMACwithLSH512_512", "HMAC");

        // These aliases point at SecretKeyFactory.DES and SecretKeyFactory.DESede, which
        // registerCipher wrote for DES and DESede. Aliases are followed at lookup time, so the
        // order of the puts does not matter.
        sri.put("Alg.Alias.SecretKeyFactory.MACwithDES", "DES");
        sri.put("Alg.Alias.SecretKeyFactory.MACwithDESede", "DESede");

        sri.put("KeyFactory.RSA",
          "com.lordara.provider.crypto.rsa.RSAKeyFactory");
        sri.put("KeyFactory.RSASSA-PSS",
          "com.lordara.provider.crypto.rsa.RSAPSSKeyFactory");
        sri.put("KeyFactory.KCDSA",
          "com.lordara.provider.crypto.kcdsa.KCDSAKeyFactory");
        // KCDSA1 is a second name for the same KCDSA key factory class. The parameter and
        // signature blocks below repeat the same pairing.
        sri.put("KeyFactory.KCDSA1",
          "com.lordara.provider.crypto.kcdsa.KCDSAKeyFactory");
        sri.put("KeyFactory.DH",
          "com.lordara.provider.crypto.dh.DHKeyFactory");
        sri.put("KeyFactory.DSA",
          "com.lordara.provider.crypto.dsa.DSAKeyFactory");
        sri.put("KeyFactory.ECDSA",
          "com.lordara.provider.crypto.ecdsa.ECDSAKeyFactory");

        // Digest names with a hyphen and without one are both direct entries, so each spelling
        // loads its class in a single lookup step.
        sri.put("MessageDigest.HAS160",
          "com.lordara.provider.crypto.md.HAS160");
        sri.put("MessageDigest.SHA-1",
          "com.lordara.provider.crypto.md.SHA1");
        sri.put("MessageDigest.SHA-256",
          "com.lordara.provider.crypto.md.SHA256");
        sri.put("MessageDigest.SHA-384",
          "com.lordara.provider.crypto.md.SHA384");
        sri.put("MessageDigest.SHA-512",
          "com.lordara.provider.crypto.md.SHA512");
        sri.put("MessageDigest.SHA-224",
          "com.lordara.provider.crypto.md.SHA224");
        
        // The self test at the top of the constructor asks the installed provider for "SHA256".
        // This spelling must stay registered, or every later construction would remove and
        // re-register the provider.
        sri.put("MessageDigest.SHA256",
          "com.lordara.provider.crypto.md.SHA256");
        sri.put("MessageDigest.SHA384",
          "com.lordara.provider.crypto.md.SHA384");
        sri.put("MessageDigest.SHA512",
          "com.lordara.provider.crypto.md.SHA512");
        sri.put("MessageDigest.SHA224",
          "com.lordara.provider.crypto.md.SHA224");
        
        // SHA1 is an alias, while SHA-1 is the direct entry. Trace: getImplementation("SHA1",
        // "MessageDigest", p) finds no key "MessageDigest.SHA1", reads this alias, recurses with
        // "SHA-1" and loads the md.SHA1 class.
        sri.put("Alg.Alias.MessageDigest.SHA1", "SHA-1");
        sri.put("MessageDigest.MD5",
          "com.lordara.provider.crypto.md.MD5");
        sri.put("MessageDigest.RIPEMD160",
          "com.lordara.provider.crypto.md.RIPEMD160");
        sri.put("MessageDigest.SM3",
          "com.lordara.provider.crypto.md.SM3");
        sri.put("MessageDigest.SHA3-224",
          "com.lordara.provider.crypto.md.SHA3_224");
        sri.put("MessageDigest.SHA3-256",
          "com.lordara.provider.crypto.md.SHA3_256");
        sri.put("MessageDigest.SHA3-384",
          "com.lordara.provider.crypto.md.SHA3_384");
        sri.put("MessageDigest.SHA3-512",
          "com.lordara.provider.crypto.md.SHA3_512");

        // LSH256, LSH-256 and LSH256-256 all load the 256-bit output class; LSH256-224 is the only
        // other variant of that family.
        sri.put("MessageDigest.LSH256",
          "com.lordara.provider.crypto.md.LSH256_256");
        sri.put("MessageDigest.LSH-256",
          "com.lordara.provider.crypto.md.LSH256_256");
        sri.put("MessageDigest.LSH256-256",
          "com.lordara.provider.crypto.md.LSH256_256");
        sri.put("MessageDigest.LSH256-224",
          "com.lordara.provider.crypto.md.LSH256_224");

        // Likewise, LSH512, LSH-512 and LSH512-512 share one class, and the shorter outputs each
        // have their own.
        sri.put("MessageDigest.LSH512",
          "com.lordara.provider.crypto.md.LSH512_512");
        sri.put("MessageDigest.LSH-512",
          "com.lordara.provider.crypto.md.LSH512_512");
        sri.put("MessageDigest.LSH512-512",
          "com.lordara.provider.crypto.md.LSH512_512");
        sri.put("MessageDigest.LSH512-384",
          "com.lordara.provider.crypto.md.LSH512_384");
        sri.put("MessageDigest.LSH512-256",
          "com.lordara.provider.crypto.md.LSH512_256");
        sri.put("MessageDigest.LSH512-224",
          "com.lordara.provider.crypto.md.LSH512_224");

        // Parameter and parameter-generator entries for KCDSA and KCDSA1 point at the same two
        // classes.
        sri.put("AlgorithmParameters.KCDSA",
          "com.lordara.provider.crypto.kcdsa.KCDSAParameters");
        sri.put("AlgorithmParameters.KCDSA1",
          "com.lordara.provider.crypto.kcdsa.KCDSAParameters");

        sri.put("AlgorithmParameterGenerator.KCDSA",
          "com.lordara.provider.crypto.kcdsa.KCDSAParameterGenerator");
        sri.put("AlgorithmParameterGenerator.KCDSA1",
          "com.lordara.provider.crypto.kcdsa.KCDSAParameterGenerator");

        sri.put("AlgorithmParameters.DSA",
          "com.lordara.provider.crypto.dsa.DSAParameters");
        sri.put("AlgorithmParameterGenerator.DSA",
          "com.lordara.provider.crypto.dsa.DSAParameterGenerator");
        sri.put("AlgorithmParameters.DH",
          "com.lordara.provider.crypto.dh.DHParameters");
        sri.put("AlgorithmParameterGenerator.DH",
          "com.lordara.provider.crypto.dh.DHParameterGenerator");

        // PBE parameters and their generator, used together with the PBE ciphers and key factories
        // registered in this constructor.
        sri.put("AlgorithmParameters.PBE",
          "com.lordara.provider.crypto.cipher.PBEParameters");
        sri.put("AlgorithmParameterGenerator.PBE",
          "com.lordara.provider.crypto.cipher.PBEParameterGenerator");

        // AES and Rijndael parameters load the same RijndaelParameters class. The AES mode aliases
        // point at the Rijndael entry added a few lines below.
        sri.put("AlgorithmParameters.AES",
          "com.lordara.provider.crypto.cipher.RijndaelParameters");
        sri.put("Alg.Alias.AlgorithmParameters.AESecb", "Rijndael");
        sri.put("Alg.Alias.AlgorithmParameters.AEScbc", "Rijndael");
        sri.put("Alg.Alias.AlgorithmParameters.AESofb", "Rijndael");
        sri.put("Alg.Alias.AlgorithmParameters.AEScfb", "Rijndael");

        sri.put("AlgorithmParameters.Rijndael",
          "com.lordara.provider.crypto.cipher.RijndaelParameters");
        sri.put("Alg.Alias.AlgorithmParameters.Rijndaelecb", "Rijndael");
        sri.put("Alg.Alias.AlgorithmParameters.Rijndaelcbc", "Rijndael");
        sri.put("Alg.Alias.AlgorithmParameters.Rijndaelofb", "Rijndael");
        sri.put("Alg.Alias.AlgorithmParameters.Rijndaelcfb", "Rijndael");

        sri.put("AlgorithmParameters.DES",
          "com.lordara.provider.crypto.cipher.DESParameters");
        sri.put("Alg.Alias.AlgorithmParameters.DESecb", "DES");
        sri.put("Alg.Alias.AlgorithmParameters.DEScbc", "DES");
        sri.put("Alg.Alias.AlgorithmParameters.DESofb", "DES");
        sri.put("Alg.Alias.AlgorithmParameters.DEScfb", "DES");

        // The SEED, ARIA and LEA parameter blocks also alias a ctr suffix, which the AES, DES,
        // DESede and RC2 blocks do not.
        sri.put("AlgorithmParameters.SEED",
          "com.lordara.provider.crypto.cipher.SEEDParameters");
        sri.put("Alg.Alias.AlgorithmParameters.SEEDecb", "SEED");
        sri.put("Alg.Alias.AlgorithmParameters.SEEDcbc", "SEED");
        sri.put("Alg.Alias.AlgorithmParameters.SEEDofb", "SEED");
        sri.put("Alg.Alias.AlgorithmParameters.SEEDcfb", "SEED");
        sri.put("Alg.Alias.AlgorithmParameters.SEEDctr", "SEED");

        sri.put("AlgorithmParameters.ARIA",
          "com.lordara.provider.crypto.cipher.ARIAParameters");
        sri.put("Alg.Alias.AlgorithmParameters.ARIAecb", "ARIA");
        sri.put("Alg.Alias.AlgorithmParameters.ARIAcbc", "ARIA");
        sri.put("Alg.Alias.AlgorithmParameters.ARIAofb", "ARIA");
        sri.put("Alg.Alias.AlgorithmParameters.ARIAcfb", "ARIA");
        sri.put("Alg.Alias.AlgorithmParameters.ARIActr", "ARIA");

        sri.put("AlgorithmParameters.LEA",
          "com.lordara.provider.crypto.cipher.LEAParameters");
        sri.put("Alg.Alias.AlgorithmParameters.LEAecb", "LEA");
        sri.put("Alg.Alias.AlgorithmParameters.LEAcbc", "LEA");
        sri.put("Alg.Alias.AlgorithmParameters.LEAofb", "LEA");
        sri.put("Alg.Alias.AlgorithmParameters.LEAcfb", "LEA");
        sri.put("Alg.Alias.AlgorithmParameters.LEActr", "LEA");

        sri.put("AlgorithmParameters.DESede",
          "com.lordara.provider.crypto.cipher.DESedeParameters");
        sri.put("Alg.Alias.AlgorithmParameters.DESedeecb", "DESede");
        sri.put("Alg.Alias.AlgorithmParameters.DESedecbc", "DESede");
        sri.put("Alg.Alias.AlgorithmParameters.DESedeofb", "DESede");
        sri.put("Alg.Alias.AlgorithmParameters.DESedecfb", "DESede");

        sri.put("AlgorithmParameters.RC2",
          "com.lordara.provider.crypto.cipher.RC2Parameters");
        sri.put("Alg.Alias.AlgorithmParameters.RC2cbc", "RC2");
        sri.put("Alg.Alias.AlgorithmParameters.RC2ofb", "RC2");
        sri.put("Alg.Alias.AlgorithmParameters.RC2cfb", "RC2");

        sri.put("AlgorithmParameters.RC5",
          "com.lordara.provider.crypto.cipher.RC5Parameters");
        sri.put("Alg.Alias.AlgorithmParameters.RC2cbc", "RC5");
        sri.put("Alg.Alias.AlgorithmParameters.RC2ofb", "RC5");
        sri.put("Alg.Alias.AlgorithmParameters.RC2cfb", "RC5");

        // Mac entries use the HMACwith naming, each paired with an Hmac alias. getImplementation
        // tries direct keys first, so an alias is followed only when its name has no direct entry.
        sri.put("Mac.HMACwithHAS160",
          "com.lordara.provider.crypto.mac.HMACwithHAS160");
        sri.put("Mac.HMACwithSHA1",
          "com.lordara.provider.crypto.mac.HMACwithSHA1");
        // Mac.HMACwithSHA1 and Mac.HmacSHA1 are both direct entries, and each one is also an alias
        // of the other (see the Hmac block below). Keep both direct entries: if one were missing,
        // alias resolution would alternate between the two names and never end.
        sri.put("Alg.Alias.Mac.HmacSHA1", "HMACwithSHA1");
        sri.put("Mac.HMACwithMD5",
          "com.lordara.provider.crypto.mac.HMACwithMD5");
        sri.put("Alg.Alias.Mac.HmacMD5", "HMACwithMD5");
        sri.put("Mac.MACwithDES",
          "com.lordara.provider.crypto.mac.MACwithDES");
        sri.put("Mac.MACwithDESede",
          "com.lordara.provider.crypto.mac.MACwithDESede");
        // MACwithTDES is a second direct name for the DESede MAC class.
        sri.put("Mac.MACwithTDES",
          "com.lordara.provider.crypto.mac.MACwithDESede");
        sri.put("Mac.PBMAC1",
          "com.lordara.provider.crypto.mac.PBMAC1");

        sri.put("Mac.HMACwithSHA224",
          "com.lordara.provider.crypto.mac.HMACwithSHA224");
        sri.put("Alg.Alias.Mac.HmacSHA224", "HMACwithSHA224");
        sri.put("Mac.HMACwithSHA256",
          "com.lordara.provider.crypto.mac.HMACwithSHA256");
        sri.put("Alg.Alias.Mac.HmacSHA256", "HMACwithSHA256");
        sri.put("Mac.HMACwithSHA384",
          "com.lordara.provider.crypto.mac.HMACwithSHA384");
        sri.put("Alg.Alias.Mac.HmacSHA384", "HMACwithSHA384");
        sri.put("Mac.HMACwithSHA512",
          "com.lordara.provider.crypto.mac.HMACwithSHA512");
        sri.put("Alg.Alias.Mac.HmacSHA512", "HMACwithSHA512");
        sri.put("Mac.HMACwithSHA3_224",
          "com.lordara.provider.crypto.mac.HMACwithSHA3_224");
        sri.put("Alg.Alias.Mac.HmacSHA3-224", "HMACwithSHA3_224");
        sri.put("Mac.HMACwithSHA3_256",
          "com.lordara.provider.crypto.mac.HMACwithSHA3_256");
        sri.put("Alg.Alias.Mac.HmacSHA3-256", "HMACwithSHA3_256");
        sri.put("Mac.HMACwithSHA3_384",
          "com.lordara.provider.crypto.mac.HMACwithSHA3_384");
        sri.put("Alg.Alias.Mac.HmacSHA3-384", "HMACwithSHA3_384");
        sri.put("Mac.HMACwithSHA3_512",
          "com.lordara.provider.crypto.mac.HMACwithSHA3_512");
        sri.put("Alg.Alias.Mac.HmacSHA3-512", "HMACwithSHA3_512");

        sri.put("Mac.HMACwithLSH256_224",
          "com.lordara.provider.crypto.mac.HMACwithLSH256_224");
        sri.put("Alg.Alias.Mac.HmacLSH256-224", "HMACwithLSH256_224");
        sri.put("Mac.HMACwithLSH256_256",
          "com.lordara.provider.crypto.mac.HMACwithLSH256_256");
        sri.put("Alg.Alias.Mac.HmacLSH256-256", "HMACwithLSH256_256");
        sri.put("Mac.HMACwithLSH512_224",
          "com.lordara.provider.crypto.mac.HMACwithLSH512_224");
        sri.put("Alg.Alias.Mac.HmacLSH512-224", "HMACwithLSH512_224");
        sri.put("Mac.HMACwithLSH512_256",
          "com.lordara.provider.crypto.mac.HMACwithLSH512_256");
        sri.put("Alg.Alias.Mac.HmacLSH512-256", "HMACwithLSH512_256");
        sri.put("Mac.HMACwithLSH512_384",
          "com.lordara.provider.crypto.mac.HMACwithLSH512_384");
        sri.put("Alg.Alias.Mac.HmacLSH512-384", "HMACwithLSH512_384");
        sri.put("Mac.HMACwithLSH512_512",
          "com.lordara.provider.crypto.mac.HMACwithLSH512_512");
        sri.put("Alg.Alias.Mac.HmacLSH512-512", "HMACwithLSH512_512");

        // A second naming family for the same Mac classes, each with a reverse alias, so both
        // spelling styles resolve in one direct step.
        sri.put("Mac.HmacSHA1",
          "com.lordara.provider.crypto.mac.HMACwithSHA1");
        sri.put("Alg.Alias.Mac.HMACwithSHA1", "HmacSHA1");
        sri.put("Mac.HmacSHA224",
          "com.lordara.provider.crypto.mac.HMACwithSHA224");
        sri.put("Alg.Alias.Mac.HMACwithSHA224", "HmacSHA224");
        sri.put("Mac.HmacSHA256",
          "com.lordara.provider.crypto.mac.HMACwithSHA256");
        sri.put("Alg.Alias.Mac.HMACwithSHA256", "HmacSHA256");
        sri.put("Mac.HmacSHA384",
          "com.lordara.provider.crypto.mac.HMACwithSHA384");
        sri.put("Alg.Alias.Mac.HMACwithSHA384", "HmacSHA384");
        sri.put("Mac.HmacSHA512",
          "com.lordara.provider.crypto.mac.HMACwithSHA512");
        sri.put("Alg.Alias.Mac.HMACwithSHA512", "HmacSHA512");
        sri.put("Mac.HmacSHA3-224",
          "com.lordara.provider.crypto.mac.HMACwithSHA3_224");
        sri.put("Alg.Alias.Mac.HMACwithSHA3_224", "HmacSHA3-224");
        sri.put("Mac.HmacSHA3-256",
          "com.lordara.provider.crypto.mac.HMACwithSHA3_256");
        sri.put("Alg.Alias.Mac.HMACwithSHA3_256", "HmacSHA3-256");
        sri.put("Mac.HmacSHA3-384",
          "com.lordara.provider.crypto.mac.HMACwithSHA3_384");
        sri.put("Alg.Alias.Mac.HMACwithSHA3_384", "HmacSHA3-384");
        sri.put("Mac.HmacSHA3-512",
          "com.lordara.provider.crypto.mac.HMACwithSHA3_512");
        sri.put("Alg.Alias.Mac.HMACwithSHA3_512", "HmacSHA3-512");

        sri.put("Mac.HmacLSH256-224",
          "com.lordara.provider.crypto.mac.HMACwithLSH256_224");
        sri.put("Alg.Alias.Mac.HMACwithLSH256_224", "HmacLSH256-224");
        sri.put("Mac.HmacLSH256-256",
          "com.lordara.provider.crypto.mac.HMACwithLSH256_256");
        sri.put("Alg.Alias.Mac.HMACwithLSH256_256", "HmacLSH256-256");
        sri.put("Mac.HmacLSH512-224",
          "com.lordara.provider.crypto.mac.HMACwithLSH512_224");
        sri.put("Alg.Alias.Mac.HMACwithLSH512_224", "HmacLSH512-224");
        sri.put("Mac.HmacLSH512-256",
          "com.lordara.provider.crypto.mac.HMACwithLSH512_256");
        sri.put("Alg.Alias.Mac.HMACwithLSH512_256", "HmacLSH512-256");
        sri.put("Mac.HmacLSH512-384",
          "com.lordara.provider.crypto.mac.HMACwithLSH512_384");
        sri.put("Alg.Alias.Mac.HMACwithLSH512_384", "HmacLSH512-384");
        sri.put("Mac.HmacLSH512-512",
          "com.lordara.provider.crypto.mac.HMACwithLSH512_512");
        sri.put("Alg.Alias.Mac.HMACwithLSH512_512", "HmacLSH512-512");

        // Signature.RSA and Signature.NonHashedRSASignature load the same class.
        sri.put("Signature.MD5withRSA",
          "com.lordara.provider.crypto.rsa.MD5withRSA");
        sri.put("Signature.SHA1withRSA",
          "com.lordara.provider.crypto.rsa.SHA1withRSA");
        sri.put("Signature.RSA",
          "com.lordara.provider.crypto.rsa.NonHashedRSASignature");
        sri.put("Signature.NonHashedRSASignature",
          "com.lordara.provider.crypto.rsa.NonHashedRSASignature");
        sri.put("Signature.MD5withDSA",
          "com.lordara.provider.crypto.dsa.MD5withDSA");
        sri.put("Signature.SHA1withDSA",
          "com.lordara.provider.crypto.dsa.SHA1withDSA");
        sri.put("Signature.NonHashedDSA",
          "com.lordara.provider.crypto.dsa.NonHashedDSA");
        sri.put("Signature.SHA1withKCDSA",
          "com.lordara.provider.crypto.kcdsa.SHA1withKCDSA");
        sri.put("Signature.MD5withKCDSA",
          "com.lordara.provider.crypto.kcdsa.MD5withKCDSA");
        sri.put("Signature.HAS160withKCDSA",
          "com.lordara.provider.crypto.kcdsa.HAS160withKCDSA");
        // The KCDSA1 signature names reuse the KCDSA implementation classes.
        sri.put("Signature.SHA1withKCDSA1",
          "com.lordara.provider.crypto.kcdsa.SHA1withKCDSA");
        sri.put("Signature.HAS160withKCDSA1",
          "com.lordara.provider.crypto.kcdsa.HAS160withKCDSA");
        sri.put("Signature.SHA1withECDSA",
          "com.lordara.provider.crypto.ecdsa.SHA1withECDSA");
        sri.put("Signature.SHA224withECDSA",
          "com.lordara.provider.crypto.ecdsa.SHA224withECDSA");
        sri.put("Signature.SHA256withECDSA",
          "com.lordara.provider.crypto.ecdsa.SHA256withECDSA");
        sri.put("Signature.SHA384withECDSA",
          "com.lordara.provider.crypto.ecdsa.SHA384withECDSA");
        sri.put("Signature.SHA512withECDSA",
          "com.lordara.provider.crypto.ecdsa.SHA512withECDSA");
        sri.put("Signature.SM3withECDSA",
          "com.lordara.provider.crypto.ecdsa.SM3withECDSA");

        // RSAPSS and RSAandMGF1 names share classes per hash, so SHA256withRSAPSS and
        // SHA256withRSAandMGF1 create the same type.
        sri.put("Signature.SHA1withRSAPSS",
          "com.lordara.provider.crypto.rsa.RSAPSSSignatureSHA1");
        sri.put("Signature.SHA256withRSAPSS",
          "com.lordara.provider.crypto.rsa.RSAPSSSignatureSHA256");

        sri.put("Signature.SHA1withRSAandMGF1",
          "com.lordara.provider.crypto.rsa.RSAPSSSignatureSHA1");
        sri.put("Signature.SHA256withRSAandMGF1",
          "com.lordara.provider.crypto.rsa.RSAPSSSignatureSHA256");
        sri.put("Signature.SHA1withRSAPKCS1v1_5",
          "com.lordara.provider.crypto.rsa.RSAPKCS1v15Signature");

        sri.put("Signature.SHA224withKCDSA",
          "com.lordara.provider.crypto.kcdsa.SHA224withKCDSA");
        sri.put("Signature.SHA256withKCDSA",
          "com.lordara.provider.crypto.kcdsa.SHA256withKCDSA");

        sri.put("Signature.SHA224withRSA",
          "com.lordara.provider.crypto.rsa.SHA224withRSA");
        sri.put("Signature.SHA256withRSA",
          "com.lordara.provider.crypto.rsa.SHA256withRSA");
        
        // The hash DRBG entries are registered both with and without a hyphen in the hash name,
        // and both spellings map to one class each.
        sri.put("SecureRandom.FIPS186-2Appendix3",
          "com.lordara.provider.crypto.random.FIPS186_2Appendix3");
        sri.put("SecureRandom.X9.17",
          "com.lordara.provider.crypto.random.X9_17");
        sri.put("SecureRandom.HashDRBG",
          "com.lordara.provider.crypto.random.HashDRBG");
        sri.put("SecureRandom.HASHDRBGSHA1",
          "com.lordara.provider.crypto.random.HASHDRBGSHA1");
        sri.put("SecureRandom.HASHDRBGSHA-1",
          "com.lordara.provider.crypto.random.HASHDRBGSHA1");
        sri.put("SecureRandom.HASHDRBGSHA224",
          "com.lordara.provider.crypto.random.HASHDRBGSHA224");
        sri.put("SecureRandom.HASHDRBGSHA-224",
          "com.lordara.provider.crypto.random.HASHDRBGSHA224");
        sri.put("SecureRandom.HASHDRBGSHA256",
          "com.lordara.provider.crypto.random.HASHDRBGSHA256");
        sri.put("SecureRandom.HASHDRBGSHA-256",
          "com.lordara.provider.crypto.random.HASHDRBGSHA256");
        sri.put("SecureRandom.HASHDRBGSHA384",
          "com.lordara.provider.crypto.random.HASHDRBGSHA384");
        sri.put("SecureRandom.HASHDRBGSHA-384",
          "com.lordara.provider.crypto.random.HASHDRBGSHA384");
        sri.put("SecureRandom.HASHDRBGSHA512",
          "com.lordara.provider.crypto.random.HASHDRBGSHA512");
        sri.put("SecureRandom.HASHDRBGSHA-512",
          "com.lordara.provider.crypto.random.HASHDRBGSHA512");

        // The certificate factory class lives outside the provider.crypto package tree.
        sri.put("CertificateFactory.X.509",
          "com.lordara.x509.X509CertificateFactory");

        // The two entries load classes with the same simple name from different vendor packages;
        // only the key suffix tells them apart.
        sri.put("Cipher.PBEWithSHA1AndSeedcbc",
          "com.lordara.vendor.kftc.PBEWithSHA1AndSeedcbc");
        sri.put("Cipher.PBEWithSHA1AndSeedcbcKICA",
          "com.lordara.vendor.kica.PBEWithSHA1AndSeedcbc");

        sri.put("Cipher.PBEWithMD2AndDES",
          "com.lordara.provider.crypto.cipher.PBEWithMD2AndDES");
        sri.put("Cipher.PBEWithMD5AndDES",
          "com.lordara.provider.crypto.cipher.PBEWithMD5AndDES");
        sri.put("Cipher.PBEWithSHA1AndDES",
          "com.lordara.provider.crypto.cipher.PBEWithSHA1AndDES");
        sri.put("Cipher.PBEWithMD2AndRC2",
          "com.lordara.provider.crypto.cipher.PBEWithMD2AndRC2");
        sri.put("Cipher.PBEWithMD5AndRC2",
          "com.lordara.provider.crypto.cipher.PBEWithMD5AndRC2");
        sri.put("Cipher.PBEWithSHA1AndRC2",
          "com.lordara.provider.crypto.cipher.PBEWithSHA1AndRC2");
        sri.put("Cipher.PBEWithSHAAnd3KeyTripleDES",
          "com.lordara.provider.crypto.cipher.PBEWithSHAAnd3KeyTripleDES");
        sri.put("Cipher.PBEWithSHAAnd2KeyTripleDES",
          "com.lordara.provider.crypto.cipher.PBEWithSHAAnd2KeyTripleDES");
        sri.put("Cipher.PBEWithSHAAnd128BitRC2",
          "com.lordara.provider.crypto.cipher.PBEWithSHAAnd128BitRC2");
        sri.put("Cipher.PBEWithSHAAnd40BitRC2",
          "com.lordara.provider.crypto.cipher.PBEWithSHAAnd40BitRC2");
        sri.put("Cipher.PBES2",
          "com.lordara.provider.crypto.cipher.PBES2");

        sri.put("SecretKeyFactory.PBEWithSHAAnd3KeyTripleDES",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");
        sri.put("SecretKeyFactory.PBEWithSHAAnd2KeyTripleDES",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");
        sri.put("SecretKeyFactory.PBEWithSHAAnd128BitRC2",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");
        sri.put("SecretKeyFactory.PBEWithSHAAnd40BitRC2",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");

        sri.put("AlgorithmParameters.PBE",
          "com.lordara.provider.crypto.cipher.PBEParameters");
        sri.put("AlgorithmParameterGenerator.PBE",
          "com.lordara.provider.crypto.cipher.PBEParameterGenerator");

        sri.put("SecretKeyFactory.PKCS5",
          "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");
        // PEOBE parameters and the matching cipher are the last entries written before
        // registration.
        sri.put("AlgorithmParameters.PEOBE",
          "com.lordara.provider.crypto.cipher.PEOBEParameters");
        sri.put("Cipher.PEOBEWithSHA1AndSeedcbc",
          "com.lordara.vendor.lordara.PEOBEWithSHA1AndSeedcbc");

        // retry registration up to 10 times
        int i = 0;
        // i++ < 10 compares before incrementing, so the body runs at most ten times.
        while (i++ < 10) {
          // Security.addProvider returns -1 and changes nothing when a provider with this name is
          // already installed. The getProvider call that follows detects success in either case.
          Security.addProvider((Provider) this);
          provider = Security.getProvider(NAME);
          if (provider != null) { //Result is fine.
            break;
          } else {
            try {
              // Each failed attempt sleeps 10 ms, so ten failures add up to about 100 ms of
              // waiting.
              Thread.sleep(10L);
            } catch (InterruptedException ex) {
              // An interrupt during the pause only prints a stack trace, and the loop goes on to
              // its next attempt.
              ex.printStackTrace();
            }
          }
        }
        // After ten failed attempts, this throw is caught by the KSXRuntimeException handler below
        // and does not leave the constructor.
        if (provider == null)
          throw new KSXRuntimeException();
        // Set before the self test runs, so checkProviderObject can return this provider while
        // SelfTest.powerUp is still running.
        state = stateReady;
        // SelfTest gets state 1 and runs powerUp only when doSelfTest is true. Any exception other
        // than KSXRuntimeException from these calls propagates out of the constructor, with the
        // provider still installed.
        if (doSelfTest) {
          SelfTest.setState(1);
          SelfTest.powerUp();
        }
        // Every path that gets this far sets SelfTest state 3, whether or not powerUp ran.
        SelfTest.setState(3);
        System.out.println(
          "Lordara Crypto Provider v" + VERSION
            + " succeeded in adding provider.");

      } catch (KSXRuntimeException ksxex) {
        // Handles a failed registration loop, and any KSXRuntimeException from the table filling
        // or the self test.
        System.out
          .println("ERROR : Failed to addProvider LordaraProvider V"
            + VERSION + ". " + ksxex.getMessage());
        // provider is non-null here when the first lookup found an installed provider or a
        // registration attempt succeeded. In either case whatever is installed under NAME is
        // removed.
        if (provider != null)
          Security.removeProvider(NAME);
        // The wrapped exception is only printed. The constructor then returns normally, so callers
        // see the failure in the log or by calling Security.getProvider(NAME).
        ksxex = new KSXRuntimeException(
          "Failed to addProvider LordaraProvider V" + VERSION
            + ". " + ksxex.getMessage(),
          ksxex);
        ksxex.printStackTrace();
      }
    }
  }

  /**
   * Chains to (false), then (true, false), then (true, false, false). The no-argument form
   * therefore runs the power-up self test and keeps an installed provider that passes.
   */
  public LordaraProvider() {
    this(false);
  }

  /**
   * Always requests the self test and passes forceRegister through unchanged.
   */
  public LordaraProvider(boolean forceRegister) {
    this(true, forceRegister);
  }

  /**
   * Fixes the delete flag to false, so an installed provider is always self tested rather than
   * removed by version alone.
   */
  public LordaraProvider(boolean doSelfTest, boolean forceRegister) {
    this(doSelfTest, forceRegister, false);
  }

  /**
   * Creates and registers a new Lordara provider.
   */
  public static void addAsProvider(
    boolean doSelfTest,
    boolean forceRegister) {
    // The new instance is discarded. Its only lasting effect is whatever registration and
    // self-test work its constructor performed.
    new LordaraProvider(doSelfTest, forceRegister);
  }

  /**
   * Creates and registers a new Lordara provider.
   *
   * @param doSelfTest
   * @param forceRegister
   * @param ifOldVersionIsInstalledForcelyDeleteOldProviderAndReRegister
   */
  public static void addAsProvider(
	      boolean doSelfTest,
	      boolean forceRegister,
	      boolean ifOldVersionIsInstalledForcelyDeleteOldProviderAndReRegister) {
	    // Same as the two-flag form, but lets the caller choose whether an older installed version
	    // is removed without a test.
	    new LordaraProvider(doSelfTest, forceRegister, ifOldVersionIsInstalledForcelyDeleteOldProviderAndReRegister);
	  }

  /**
   * Default registration, with the self test on and the delete flag off.
   */
  public static void addAsProvider() {
    addAsProvider(true, false);
  }

  public static void changeMode() {
    // Registers again with the self test off. An installed provider is still vector tested and
    // either kept or replaced, as in the constructor.
    LordaraProvider.addAsProvider(false, false);
  }

  public static java.security.Provider checkProviderObject() {
    // Uses the current value of NAME as the name to look up.
    return checkProviderObject(NAME);
  }

  /**
   * Returns an installed provider, or builds and registers one. Callers get a Provider object back
   * in every normal path.
   */
  public static java.security.Provider checkProviderObject(String string) {
    // wait up to about 10 seconds for a registration in progress
    if (state == stateOff || state == stateInit) {
      try {
        int i=0;
        // Polls every 10 ms for stateReady, for at most 1000 rounds. Nothing inside the loop
        // changes state, so when no constructor is running and state is stateOff, the loop waits
        // the full time of about 10 seconds.
        do {
          if (state == stateReady) {
            break;
          }
          i++;
          // Progress is printed only at rounds 500 and 1000, about 5 and 10 seconds in.
          if (i % 500 == 0) {
            System.out.println(
              "[" + state + "]Add Provider waiting......" + i);
          }
          Thread.sleep(10);
        } while (i<1000) ;        
      } catch (Exception e) {

      }
    }
    // The lookup uses the string argument. A provider created below registers itself under NAME
    // instead.
    java.security.Provider provider = Security.getProvider(string);
    if (null == provider) {
      // A missing provider leads to a new instance built with no self test. It is returned even
      // when its constructor kept an existing provider or failed to register, because the
      // constructor reports neither outcome by exception.
      provider = new LordaraProvider(false, false);
    } else {
      // Finding a provider marks state as ready, which also lets later calls skip the wait.
      state = stateReady;
    }
   return provider;
  }
  
  /**
   * Returns false on every call.
   */
  public final boolean getMode() {
  	return false;
  }

    
  /**
   * Return Kryption Version
   */
  public static String getKryptonVersion() {
    // Joins a fixed prefix with VERSION_DOUBLE, so with the current constant the text ends in
    // 4.206.
    return "INISAFE Crypto for Java with JCEX Version " + VERSION_DOUBLE;
  }
  
  public static void printMode() {
    // Prints a fixed notice and does nothing else.
    System.out.println("Deprecated method");
  }

  /**
   * Registers a reduced set of algorithms, including the SEED and ARIA
   * ciphers.
   */
  public final void puts2() {

    // Writes a smaller set of the constructor's entries into this instance's table. It only calls
    // put: it does not touch Security, state or SelfTest, and existing keys are overwritten.
    registerCipher("SEED", "Seed");
    registerCipher("ARIA", "Aria");

    put("Cipher.RSA", "com.lordara.provider.crypto.cipher.RSA");
    put("KeyPairGenerator.RSA",
      "com.lordara.provider.crypto.rsa.RSAKeyPairGenerator");
    put("KeyPairGenerator.RSASSA-PSS",
      "com.lordara.provider.crypto.rsa.RSAPSSKeyPairGenerator");
    put("KeyPairGenerator.KCDSA",
      "com.lordara.provider.crypto.kcdsa.KCDSAKeyPairGenerator");
    // Only the SHA-2, SHA-3 and LSH HMAC names are aliased here. The MD5, HAS160 and SHA1 names
    // from the constructor are absent.
    put(
      "SecretKeyFactory.HMAC",
      "com.lordara.provider.crypto.mac.HMACKeyFactory");
    put("Alg.Alias.SecretKeyFactory.HMACwithSHA224", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithSHA256", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithSHA384", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithSHA512", "HMAC");
    
    put("Alg.Alias.SecretKeyFactory.HMACwithSHA3_224", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithSHA3_256", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithSHA3_384", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithSHA3_512", "HMAC");
    
    put("Alg.Alias.SecretKeyFactory.HMACwithLSH256_224", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithLSH256_256", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithLSH512_224", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithLSH512_256", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithLSH512_384", "HMAC");
    put("Alg.Alias.SecretKeyFactory.HMACwithLSH512_512", "HMAC");
    
    put("KeyFactory.RSA",
      "com.lordara.provider.crypto.rsa.RSAKeyFactory");
    put("KeyFactory.RSASSA-PSS",
      "com.lordara.provider.crypto.rsa.RSAPSSKeyFactory");
    put("KeyFactory.KCDSA",
      "com.lordara.provider.crypto.kcdsa.KCDSAKeyFactory");
    put("KeyFactory.KCDSA1",
      "com.lordara.provider.crypto.kcdsa.KCDSAKeyFactory");
    // Both digest spellings are registered, including "SHA256", so a provider filled only by this
    // method still passes the constructor's vector test lookup.
    put(
      "MessageDigest.SHA-224",
      "com.lordara.provider.crypto.md.SHA224");
    put(
      "MessageDigest.SHA224",
      "com.lordara.provider.crypto.md.SHA224");
    put(
      "MessageDigest.SHA-256",
      "com.lordara.provider.crypto.md.SHA256");
    put(
      "MessageDigest.SHA256",
      "com.lordara.provider.crypto.md.SHA256");
    put(
      "MessageDigest.SHA-384",
      "com.lordara.provider.crypto.md.SHA384");
    put(
      "MessageDigest.SHA384",
      "com.lordara.provider.crypto.md.SHA384");
    put(
      "MessageDigest.SHA-512",
      "com.lordara.provider.crypto.md.SHA512");
    put(
      "MessageDigest.SHA512",
      "com.lordara.provider.crypto.md.SHA512");

    put(
      "MessageDigest.SM3",
      "com.lordara.provider.crypto.md.SM3");
    put(
      "MessageDigest.SHA3-224",
      "com.lordara.provider.crypto.md.SHA3_224");
    put(
      "MessageDigest.SHA3-256",
      "com.lordara.provider.crypto.md.SHA3_256");
    put(
      "MessageDigest.SHA3-384",
      "com.lordara.provider.crypto.md.SHA3_384");
    put(
      "MessageDigest.SHA3-512",
      "com.lordara.provider.crypto.md.SHA3_512");

    put(
      "MessageDigest.LSH256",
      "com.lordara.provider.crypto.md.LSH256_256");
    put(
      "MessageDigest.LSH-256",
      "com.lordara.provider.crypto.md.LSH256_256");
    put(
      "MessageDigest.LSH256-256",
      "com.lordara.provider.crypto.md.LSH256_256");
    put(
      "MessageDigest.LSH256-224",
      "com.lordara.provider.crypto.md.LSH256_224");

    put(
      "MessageDigest.LSH512",
      "com.lordara.provider.crypto.md.LSH512_512");
    put(
      "MessageDigest.LSH-512",
      "com.lordara.provider.crypto.md.LSH512_512");
    put(
      "MessageDigest.LSH512-512",
      "com.lordara.provider.crypto.md.LSH512_512");
    put(
      "MessageDigest.LSH512-384",
      "com.lordara.provider.crypto.md.LSH512_384");
    put(
      "MessageDigest.LSH512-256",
      "com.lordara.provider.crypto.md.LSH512_256");
    put(
      "MessageDigest.LSH512-224",
      "com.lordara.provider.crypto.md.LSH512_224");

    put(
      "AlgorithmParameters.KCDSA",
      "com.lordara.provider.crypto.kcdsa.KCDSAParameters");
    put(
      "AlgorithmParameters.KCDSA1",
      "com.lordara.provider.crypto.kcdsa.KCDSAParameters");

    put(
      "AlgorithmParameterGenerator.KCDSA",
      "com.lordara.provider.crypto.kcdsa.KCDSAParameterGenerator");
    put(
      "AlgorithmParameterGenerator.KCDSA1",
      "com.lordara.provider.crypto.kcdsa.KCDSAParameterGenerator");

    put(
      "AlgorithmParameters.SEED",
      "com.lordara.provider.crypto.cipher.SEEDParameters");
    put("Alg.Alias.AlgorithmParameters.SEEDecb", "SEED");
    put("Alg.Alias.AlgorithmParameters.SEEDcbc", "SEED");
    put("Alg.Alias.AlgorithmParameters.SEEDofb", "SEED");
    put("Alg.Alias.AlgorithmParameters.SEEDcfb", "SEED");
    put("Alg.Alias.AlgorithmParameters.SEEDctr", "SEED");

    put(
      "AlgorithmParameters.ARIA",
      "com.lordara.provider.crypto.cipher.ARIAParameters");
    put("Alg.Alias.AlgorithmParameters.ARIAecb", "ARIA");
    put("Alg.Alias.AlgorithmParameters.ARIAcbc", "ARIA");
    put("Alg.Alias.AlgorithmParameters.ARIAofb", "ARIA");
    put("Alg.Alias.AlgorithmParameters.ARIAcfb", "ARIA");
    put("Alg.Alias.AlgorithmParameters.ARIActr", "ARIA");

    // Mac entries here use only the HMACwith direct names, each with an Hmac alias; there are no
    // direct Hmac entries, so the two names never alias each other.
    put(
      "Mac.HMACwithSHA224",
      "com.lordara.provider.crypto.mac.HMACwithSHA224");
    put("Alg.Alias.Mac.HmacSHA224", "HMACwithSHA224");
    put(
      "Mac.HMACwithSHA256",
      "com.lordara.provider.crypto.mac.HMACwithSHA256");
    put("Alg.Alias.Mac.HmacSHA256", "HMACwithSHA256");
    put(
      "Mac.HMACwithSHA384",
      "com.lordara.provider.crypto.mac.HMACwithSHA384");
    put("Alg.Alias.Mac.HmacSHA384", "HMACwithSHA384");
    put(
      "Mac.HMACwithSHA512",
      "com.lordara.provider.crypto.mac.HMACwithSHA512");
    put("Alg.Alias.Mac.HmacSHA512", "HMACwithSHA512");
    put(
      "Mac.HMACwithSHA3_224",
      "com.lordara.provider.crypto.mac.HMACwithSHA3_224");
    put("Alg.Alias.Mac.HmacSHA3-224", "HMACwithSHA3_224");
    put(
      "Mac.HMACwithSHA3_256",
      "com.lordara.provider.crypto.mac.HMACwithSHA3_256");
    put("Alg.Alias.Mac.HmacSHA3-256", "HMACwithSHA3_256");
    put(
      "Mac.HMACwithSHA3_384",
      "com.lordara.provider.crypto.mac.HMACwithSHA3_384");
    put("Alg.Alias.Mac.HmacSHA3-384", "HMACwithSHA3_384");
    put(
      "Mac.HMACwithSHA3_512",
      "com.lordara.provider.crypto.mac.HMACwithSHA3_512");
    put("Alg.Alias.Mac.HmacSHA3-512", "HMACwithSHA3_512");

    put(
      "Mac.HMACwithLSH256_224",
      "com.lordara.provider.crypto.mac.HMACwithLSH256_224");
    put("Alg.Alias.Mac.HmacLSH256-224", "HMACwithLSH256_224");
    put(
      "Mac.HMACwithLSH256_256",
      "com.lordara.provider.crypto.mac.HMACwithLSH256_256");
    put("Alg.Alias.Mac.HmacLSH256-256", "HMACwithLSH256_256");
    put(
      "Mac.HMACwithLSH512_224",
      "com.lordara.provider.crypto.mac.HMACwithLSH512_224");
    put("Alg.Alias.Mac.HmacLSH512-224", "HMACwithLSH512_224");
    put(
      "Mac.HMACwithLSH512_256",
      "com.lordara.provider.crypto.mac.HMACwithLSH512_256");
    put("Alg.Alias.Mac.HmacLSH512-256", "HMACwithLSH512_256");
    put(
      "Mac.HMACwithLSH512_384",
      "com.lordara.provider.crypto.mac.HMACwithLSH512_384");
    put("Alg.Alias.Mac.HmacLSH512-384", "HMACwithLSH512_384");
    put(
      "Mac.HMACwithLSH512_512",
      "com.lordara.provider.crypto.mac.HMACwithLSH512_512");
    put("Alg.Alias.Mac.HmacLSH512-512", "HMACwithLSH512_512");
    // Only the SHA-256 PSS, SHA-224 and SHA-256 KCDSA, and SHA-224 and SHA-256 RSA signatures are
    // registered here.
    put(
      "Signature.SHA256withRSAPSS",
      "com.lordara.provider.crypto.rsa.RSAPSSSignatureSHA256");
    put(
      "Signature.SHA256withRSAandMGF1",
      "com.lordara.provider.crypto.rsa.RSAPSSSignatureSHA256");
    put(
      "Signature.SHA224withKCDSA",
      "com.lordara.provider.crypto.kcdsa.SHA224withKCDSA");
    put(
      "Signature.SHA256withKCDSA",
      "com.lordara.provider.crypto.kcdsa.SHA256withKCDSA");
    put(
      "Signature.SHA224withRSA",
      "com.lordara.provider.crypto.rsa.SHA224withRSA");
    put(
      "Signature.SHA256withRSA",
      "com.lordara.provider.crypto.rsa.SHA256withRSA");
    // The SHA-1 DRBG names and the older generators from the constructor are not part of this set.
    put(
      "SecureRandom.HashDRBG",
      "com.lordara.provider.crypto.random.HashDRBG");
    put(
      "SecureRandom.HASHDRBGSHA224",
      "com.lordara.provider.crypto.random.HASHDRBGSHA224");
    put(
      "SecureRandom.HASHDRBGSHA-224",
      "com.lordara.provider.crypto.random.HASHDRBGSHA224");
    put(
      "SecureRandom.HASHDRBGSHA256",
      "com.lordara.provider.crypto.random.HASHDRBGSHA256");
    put(
      "SecureRandom.HASHDRBGSHA-256",
      "com.lordara.provider.crypto.random.HASHDRBGSHA256");
    put(
      "SecureRandom.HASHDRBGSHA384",
      "com.lordara.provider.crypto.random.HASHDRBGSHA384");
    put(
      "SecureRandom.HASHDRBGSHA-384",
      "com.lordara.provider.crypto.random.HASHDRBGSHA384");
    put(
      "SecureRandom.HASHDRBGSHA512",
      "com.lordara.provider.crypto.random.HASHDRBGSHA512");
    put(
      "SecureRandom.HASHDRBGSHA-512",
      "com.lordara.provider.crypto.random.HASHDRBGSHA512");
    put(
      "CertificateFactory.X.509",
      "com.lordara.x509.X509CertificateFactory");

    put(
      "Cipher.PBES2",
      "com.lordara.provider.crypto.cipher.PBES2");
    put(
      "AlgorithmParameters.PBE",
      "com.lordara.provider.crypto.cipher.PBEParameters");
    put(
      "AlgorithmParameterGenerator.PBE",
      "com.lordara.provider.crypto.cipher.PBEParameterGenerator");
    put(
      "SecretKeyFactory.PKCS5",
      "com.lordara.provider.crypto.cipher.PKCS5KeyFactory");

    put(
      "AlgorithmParameters.PEOBE",
      "com.lordara.provider.crypto.cipher.PEOBEParameters");
    put(
      "Cipher.PEOBEWithSHA1AndSeedcbc",
      "com.lordara.vendor.lordara.PEOBEWithSHA1AndSeedcbc");
  }
  
  /**
   * Returns false on every call.
   */
  public static boolean isProvenMode() {
    return false;
  }
  
  /**
   * Throws KSXRuntimeException unless the generator exists and its provider object is an instance
   * of this class. The null check comes first, so getProvider is never called on a null reference.
   */
  public static void checkKSXRandom(SecureRandom random) {
    if (random == null) {
      throw new KSXRuntimeException("KS X ISO/IEC 24759 - SecurenRandom is null");
    }
    // The check is instanceof on the provider object, not a comparison of names. A SecureRandom
    // from any other provider class throws, and the message carries that class's name.
    if (!(random.getProvider() instanceof LordaraProvider)) {
      throw new KSXRuntimeException("KS X ISO/IEC 24759 - SecurenRandom is not LordaraProvider : " + random.getProvider().getClass().getName());
    }
  }

  /**
   * Registers the cipher modes, aliases, key generator and secret key
   * factory of a block cipher.
   */
  private void registerCipher(String name, String classname) {
    // Every mode entry is built as the fixed package prefix, then classname, then a mode suffix.
    // For example, registerCipher("AES", "Rijndael") maps "Cipher.AES/CBC" to
    // "com.lordara.provider.crypto.cipher.Rijndaelcbc" and "KeyGenerator.AES" to
    // "...RijndaelKeyGenerator".
    put(
      "Cipher." + name + "/ECB/NoPadding",
      "com.lordara.provider.crypto.cipher." + classname);
    // The ECB entry is the one with the bare suffix-free class name only for "/ECB/NoPadding";
    // "/ECB" alone loads the class with the ecb suffix.
    put(
      "Cipher." + name + "/ECB",
      "com.lordara.provider.crypto.cipher." + classname + "ecb");
    put(
      "Cipher." + name + "/CBC",
      "com.lordara.provider.crypto.cipher." + classname + "cbc");
    // OFB and OFBISO share the ofbiso class.
    put(
      "Cipher." + name + "/OFB",
      "com.lordara.provider.crypto.cipher." + classname + "ofbiso");
    put(
      "Cipher." + name + "/OFBISO",
      "com.lordara.provider.crypto.cipher." + classname + "ofbiso");
    // CFB, CFB8 and CFB128 all load the same cfbiso class, and no segment size is chosen at this
    // level.
    put(
      "Cipher." + name + "/CFB",
      "com.lordara.provider.crypto.cipher." + classname + "cfbiso");
    put(
      "Cipher." + name + "/CFB8",
      "com.lordara.provider.crypto.cipher." + classname + "cfbiso");
    put(
      "Cipher." + name + "/CFB128",
      "com.lordara.provider.crypto.cipher." + classname + "cfbiso");
    // CTR loads the class with the ctriso suffix.
    put(
      "Cipher." + name + "/CTR",
      "com.lordara.provider.crypto.cipher." + classname + "ctriso");

    // These aliases let a bare name or a lowercase mode suffix reach a direct entry. For example,
    // "Cipher.SEED" resolves through "SEED/ECB" to the Seedecb class, so the bare name means the
    // "/ECB" entry, not "/ECB/NoPadding".
    put("Alg.Alias.Cipher." + name, name + "/ECB");
    put("Alg.Alias.Cipher." + name + "ecb", name + "/ECB");
    put("Alg.Alias.Cipher." + name + "cbc", name + "/CBC");
    put("Alg.Alias.Cipher." + name + "ofb", name + "/OFB");
    put("Alg.Alias.Cipher." + name + "ofb", name + "/OFBISO");
    put("Alg.Alias.Cipher." + name + "ofbiso", name + "/OFBISO");

    put("Alg.Alias.Cipher." + name + "ofb128", name + "/OFBISO");
    // Feedback widths written in the name are aliases only. For example, "AES/OFB64" resolves to
    // "AES/OFBISO" and loads Rijndaelofbiso, the same class as "AES/OFB128".
    put("Alg.Alias.Cipher." + name + "/OFB128", name + "/OFBISO");
    put("Alg.Alias.Cipher." + name + "/OFB64", name + "/OFBISO");
    put("Alg.Alias.Cipher." + name + "/OFB32", name + "/OFBISO");
    put("Alg.Alias.Cipher." + name + "/OFB16", name + "/OFBISO");
    put("Alg.Alias.Cipher." + name + "/OFB8", name + "/OFBISO");
    // "/CTR", "/CFB8" and "/CFB128" also have direct entries above. getImplementation tries direct
    // keys first, so these aliases are consulted only if a direct entry is missing.
    put("Alg.Alias.Cipher." + name + "/CTR", name + "/CTRISO");
    put("Alg.Alias.Cipher." + name + "cfb", name + "/CFBISO");
    put("Alg.Alias.Cipher." + name + "/CFB8", name + "/CFBISO");
    put("Alg.Alias.Cipher." + name + "/CFB128", name + "/CFBISO");

    // Key generator and key factory class names append KeyGenerator or KeyFactory to classname.
    // For example, registerCipher("SEED", "Seed") gives SeedKeyGenerator and SeedKeyFactory.
    put(
      "KeyGenerator." + name,
      "com.lordara.provider.crypto.cipher." + classname + "KeyGenerator");
    // Every mode spelling, whether a slash form or a lowercase suffix, maps back to the bare name.
    // So a KeyGenerator request for "ARIA/CBC" or "ARIAcbc" yields the AriaKeyGenerator class.
    put("Alg.Alias.KeyGenerator." + name + "/CTR", name);
    put("Alg.Alias.KeyGenerator." + name + "/ECB", name);
    put("Alg.Alias.KeyGenerator." + name + "/CBC", name);
    put("Alg.Alias.KeyGenerator." + name + "/OFB", name);
    put("Alg.Alias.KeyGenerator." + name + "/CFB", name);
    put("Alg.Alias.KeyGenerator." + name + "ecb", name);
    put("Alg.Alias.KeyGenerator." + name + "cbc", name);
    put("Alg.Alias.KeyGenerator." + name + "ofb", name);
    put("Alg.Alias.KeyGenerator." + name + "cfb", name);

    put(
      "SecretKeyFactory." + name,
      "com.lordara.provider.crypto.cipher." + classname + "KeyFactory");
    // The same mapping is used for key factories. Only the slash form "/CTR" has an alias here,
    // with no lowercase ctr suffix, so "SEED/CTR" resolves but "SEEDctr" does not.
    put("Alg.Alias.SecretKeyFactory." + name + "/CTR", name);
    put("Alg.Alias.SecretKeyFactory." + name + "/ECB", name);
    put("Alg.Alias.SecretKeyFactory." + name + "/CBC", name);
    put("Alg.Alias.SecretKeyFactory." + name + "/OFB", name);
    put("Alg.Alias.SecretKeyFactory." + name + "/CFB", name);
    put("Alg.Alias.SecretKeyFactory." + name + "ecb", name);
    put("Alg.Alias.SecretKeyFactory." + name + "cbc", name);
    put("Alg.Alias.SecretKeyFactory." + name + "ofb", name);
    put("Alg.Alias.SecretKeyFactory." + name + "cfb", name);
  }

  /**
   * Static Service Provider Interface.<br>
   * Algorithm : Just translating Algorithm type & Algorithm name to the
   * corresponding class name & create instance.
   *
   * @param algName The name of the algorithm to use.
   * @param type The primary interface to be implemented.
   * @param provider The java.security.Provider object to reference.
   * @return Object A new instance of the implementing class.
   * @throws NoSuchAlgorithmException if a matching algName is not found in
   *        this provider.
   *
   */
  public static final Object getImplementation(String algName,
    String type, final Provider provider)
    throws NoSuchAlgorithmException {

    // The SelfTest gate runs before any table lookup, on the first call and again on each
    // recursive alias step.
    SelfTest.checkKSXRunnable();
    // Reads the table of the provider that was passed in, using the exact key type, a dot, then
    // algName, through Properties.getProperty.
    String className = provider.getProperty(type +
      "." + algName);
    if (className == null) {
      // The alias table is consulted only when no direct entry exists. Aliases can chain, and each
      // step adds one recursion.
      String realAlgorithmName = provider.getProperty("Alg.Alias." +
        type +
        "." +
        algName);
      if (realAlgorithmName == null) {
        // Neither a direct entry nor an alias exists for the key, so the lookup fails with a
        // message naming type and algName.
        throw new NoSuchAlgorithmException("No such entry in provider db :"+type+"."+algName);
      } else {
        // Restarts the lookup with the alias target. For example, with type "Cipher" and name
        // "SEEDcbc", the alias gives "SEED/CBC", and the second call loads the Seedcbc class.
        return getImplementation(realAlgorithmName, type, provider);
      }
    } else {
      try {
        // Class.forName uses this class's defining loader, and newInstance calls the public
        // no-argument constructor, so every call returns a fresh object.
        return Class.forName(className).newInstance();
      } catch (Exception ex) {
        // Any Exception from loading or constructing the class, such as a missing class or a
        // failing constructor, is printed and rethrown as NoSuchAlgorithmException naming the key
        // and the class.
        ex.printStackTrace();
        throw new NoSuchAlgorithmException(
          "Failed to load " +
            type +
            "." +
            algName +
            " specified:" +
            className);
      }
    }
  }
  
  public static int getRole() {
    // Returns ADMIN on every call.
    return ADMIN;
  }
  
  public static void setRole(int role) {
    // Returns at once without reading or storing role.
    return;
  }

}
