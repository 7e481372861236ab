/*
 * Generates RSA key pairs with CRT components. _initialize records the key size and an optional
 * random source. _generateKeyPair draws two probable primes, derives the exponents and CRT values
 * into instance fields, and hands them to buildKeyPair, which turns them into keys through the
 * provider's KeyFactory. Before the pair is returned, it is checked by encrypting and decrypting a
 * fixed plaintext; a failure wipes the stored components through engineZeroize and throws. Because
 * the components live in fields rather than locals, buildKeyPair must run only after the
 * generation loop has filled them.
 */
package com.lordara.provider.crypto.rsa;

import com.lordara.cryptox.Cipher;
import com.lordara.cryptox.KSXRuntimeException;
import com.lordara.cryptox.KeyPairGenerator;
import com.lordara.cryptox.Zeroizable;
import com.lordara.provider.crypto.LordaraProvider;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;

/**
 * RSA 키쌍 생성기를 구성하는 클래스 
 * 
 * @see KeyPairGenerator
 */
// SecureRandom 클래스의 적법성은 LordaraProvider 에서 확인한다. 
public class RSAKeyPairGenerator extends KeyPairGenerator {
    private SecureRandom random = null;

    private BigInteger modulus = null;

// RSAPublicKey
    private BigInteger publicExponent = null;

// RSAPrivateKey
    private BigInteger privateExponent = null;

// RSAPrivateCrtKey
    private BigInteger primeP = null;

    private BigInteger primeQ = null;

    private BigInteger expP = null;

    private BigInteger expQ = null;

    private BigInteger crtCoefficient = null;

// 재활용변수
    private BigInteger one = new BigInteger("1");

// 알고리즘 종류
    private String algorithm;

// 키의 길이 정보
    private int keySize;

    public RSAKeyPairGenerator(String algorithm) {
        super(algorithm);
        this.algorithm = algorithm;

        // 기본값
        this.keySize = 2048;
        // Default exponent built from three unsigned big-endian bytes; the magnitude form of the
        // BigInteger constructor keeps it positive.
        this.publicExponent = new BigInteger(1, new byte[] { 1, 0, 1 });
    }

    public RSAKeyPairGenerator() {
        this("RSA");
    }

    /**
     * The new exponent is used by the next generation, where each prime is kept only if gcd(prime
     * - 1, e) is 1.
     */
    public void changePublicExponent(int e) {
        publicExponent = new BigInteger(e + "");
    }

    protected KeyPair _generateKeyPair() {
        // Splits the bit length with any extra bit going to P: for keySize 2048 both halves are
        // 1024, and for 2049 P gets 1025 and Q gets 1024.
        int lengthP = (keySize + 1) / 2;
        int lengthQ = keySize - lengthP;
        KeyPair kp = null;

        // 난수 생성기가 지정되지 않았으면 HASHDRBGSHA256 을 사용한다.
        if(random == null)
        {
        	// The default generator is stored in the field, so later calls reuse it; a
        	// caller-supplied one goes to LordaraProvider.checkKSXRandom instead.
        	try {
    			random = com.lordara.cryptox.SecureRandom.getInstance("HASHDRBGSHA256", LordaraProvider.NAME);
    		} catch (Exception e) {
    			throw new RuntimeException("[A] HASHDRBGSHA256 \u745c? ?\uad97?\uc29c?\ube37?\ub2d4 ?\ubfbe?\ub4bf?\ub572?\ub58e.", e);
    		} 
        }
        else
        	LordaraProvider.checkKSXRandom(random);

        BigInteger qOnePHat = null;
        BigInteger pOneQHat = null;
        BigInteger tmp1 = null;
        try {

            // modulus 의 비트 길이가 8의 배수가 될 때까지 다시 생성한다.
            do {
                // The whole draw repeats until the modulus bit length is a multiple of 8: two
                // 1024-bit primes give a product of 2047 or 2048 bits, and only 2048 ends the
                // loop.
                while (true) {
                    // The constructor yields a probable prime of exactly lengthP bits; clearBit(0)
                    // on the odd result gives prime - 1, which must be coprime to e so that e has
                    // an inverse.
                    primeP = new BigInteger(lengthP, 50, random);
                    primeP = primeP.setBit(0);
                    if (primeP.clearBit(0).gcd(publicExponent).compareTo(one) == 0) {
                        break;
                    }
                }

                while (true) {
                    primeQ = new BigInteger(lengthQ, 50, random);
                    primeQ = primeQ.setBit(0);
                    if (primeQ.clearBit(0).gcd(publicExponent).compareTo(one) == 0) {
                        break;
                    }
                }

                // The modulus is written to the field before the loop condition tests its bit
                // length.
                modulus = primeP.multiply(primeQ);

                // Despite their names, these hold P - 1 and Q - 1. tmp3 is their least common
                // multiple (the product divided by the gcd), and the private exponent is the
                // inverse of e modulo that value; modInverse throws ArithmeticException if no
                // inverse exists.
                qOnePHat = primeP.clearBit(0);
                pOneQHat = primeQ.clearBit(0);
                tmp1 = qOnePHat.multiply(pOneQHat);
                BigInteger tmp2 = qOnePHat.gcd(pOneQHat);
                BigInteger tmp3 = tmp1.divide(tmp2);

                this.privateExponent = publicExponent.modInverse(tmp3);
                // CRT parts: d mod (P-1), d mod (Q-1), and Q inverse mod P.
                this.expP = privateExponent.mod(qOnePHat);
                this.expQ = privateExponent.mod(pOneQHat);
                this.crtCoefficient = primeQ.modInverse(primeP);
            } while (modulus.bitLength() % 8 != 0);

            // Reads the component fields just set by the loop.
            kp = buildKeyPair();

            byte[] plaintext = null, ciphertext = null, output = null;
            try {
                /*
                 * 암복호 일치 검사에 쓰는 16바이트 평문
                 */
                plaintext = "0123456789abcdef".getBytes();

                /*
                 * 암복호 검증 (1: 암호화, 2: 복호화)
                 */
                PublicKey publicKey = kp.getPublic();
                PrivateKey privateKey = kp.getPrivate();
                Cipher encryptCipher = Cipher.getInstance("RSA", LordaraProvider.NAME);
                encryptCipher.init(1, publicKey);

                ciphertext = encryptCipher.doFinal(plaintext);
                // Encryption that leaves the input unchanged means the key does not transform
                // data, so the pair is rejected.
                if (Arrays.equals(ciphertext, plaintext)) {
                    throw new KSXRuntimeException("pair-wise consistency test fail.(ciphertext=plaintext)");
                }
                // The same Cipher object is reinitialised for decryption; the ciphertext has
                // already been taken, so its encryption state is no longer needed.
                Cipher decryptCipher = encryptCipher;
                decryptCipher.init(2, privateKey);
                output = decryptCipher.doFinal(ciphertext);
                if (!Arrays.equals(output, plaintext)) {
                    throw new KSXRuntimeException("pair-wise consistency test fail.(plaintext!=output)");
                }
            } catch (KSXRuntimeException e) {
                // Wipes the stored components before rethrowing, so a rejected key is not left in
                // the fields.
                this.engineZeroize();

                throw e;
            } catch (Exception e) {
                this.engineZeroize();

                throw new KSXRuntimeException("Internal Error in pair-wise consistency test", e);
            } finally {
                // These buffers are cleared whether the test passed or failed.
                if (plaintext != null)
                    Arrays.fill(plaintext, (byte) 0);
                if (output != null)
                    Arrays.fill(output, (byte) 0);
                if (ciphertext != null)
                    Arrays.fill(ciphertext, (byte) 0);
            }

            return kp;
        } finally {
            // 재활용한 큰 수 변수들 보안 처리
            qOnePHat = null;
            pOneQHat = null;
            tmp1 = null;
        }
    }

    private KeyPair buildKeyPair() {
        RSAPrivateCrtKeySpec privateKeySpec = new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ, expP, expQ, crtCoefficient);
        RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);

        try {
            // Builds the key objects through the provider's KeyFactory, using the algorithm name
            // passed to the constructor; any exception here surfaces as a RuntimeException.
            KeyFactory kf = KeyFactory.getInstance(algorithm, LordaraProvider.NAME);
            PrivateKey privateKey = kf.generatePrivate(privateKeySpec);
            PublicKey publicKey = kf.generatePublic(publicKeySpec);

            return new KeyPair(publicKey, privateKey);
        } catch (Exception e) {
            throw new RuntimeException("RSA not installed");
        }
    }

    protected void _initialize(int keysize, SecureRandom random) {
        this.keySize = keysize;
        this.random = random;
    }

    protected void _initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        // Parameter specs are not accepted; only the key-size form of initialisation is supported.
        throw (new InvalidAlgorithmParameterException());
    }

// for zeroize idiom
    protected void engineZeroize() {
        // Each non-null component is replaced by zero rather than null. The random source is
        // zeroized only when it is this library's SecureRandom type, which is cast to Zeroizable
        // for the call.
        if (modulus != null)
            modulus = BigInteger.ZERO;
        if (publicExponent != null)
            publicExponent = BigInteger.ZERO;
        if (privateExponent != null)
            privateExponent = BigInteger.ZERO;
        if (primeP != null)
            primeP = BigInteger.ZERO;
        if (primeQ != null)
            primeQ = BigInteger.ZERO;
        if (expP != null)
            expP = BigInteger.ZERO;
        if (expQ != null)
            expQ = BigInteger.ZERO;
        if (crtCoefficient != null)
            crtCoefficient = BigInteger.ZERO;

        if (random != null && random instanceof com.lordara.cryptox.SecureRandom)
            ((Zeroizable) random).zeroize();
    }
}
