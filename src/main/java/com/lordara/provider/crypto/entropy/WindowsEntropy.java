/*
 * Produces seed bytes by hashing input with the SHA digest chosen in the constructor.
 * fillSeedBuffer hashes 100 bytes from randomBytes. fillSeedBufferFromClock hashes a string built
 * from the clock, free memory, random bytes and the last bytes of three Windows log files. Both
 * write the hash into a new buffer and, when flag is 1, replace the bytes after seedLength. If any
 * exception is thrown, they fill the buffer with random bytes instead.
 */
package com.lordara.provider.crypto.entropy;

import com.lordara.cryptox.MessageDigest;
import com.lordara.cryptox.util.Hex;
import com.lordara.provider.crypto.LordaraProvider;
import com.lordara.provider.crypto.md.SHA1;
import com.lordara.provider.crypto.md.SHA224;
import com.lordara.provider.crypto.md.SHA256;
import com.lordara.provider.crypto.md.SHA384;
import com.lordara.provider.crypto.md.SHA512;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class WindowsEntropy {
    
    /**
     * Each instance hashes with the digest its own constructor set. It stays null unless one of
     * the five names below is passed.
     */
    private transient MessageDigest digest = null;
    
    public WindowsEntropy(String algorithm) {
        // Names compare case-insensitively, and any other name leaves the digest null.
        // A null name throws NullPointerException.
        if(algorithm.equalsIgnoreCase("SHA1"))
            this.digest = new SHA1();
        if(algorithm.equalsIgnoreCase("SHA224"))
            this.digest = new SHA224();
        if(algorithm.equalsIgnoreCase("SHA256"))
            this.digest = new SHA256();
        if(algorithm.equalsIgnoreCase("SHA384"))
            this.digest = new SHA384();
        if(algorithm.equalsIgnoreCase("SHA512"))
            this.digest = new SHA512();
    }

    /**
     * Synchronized, so calls on one instance share its digest one at a time. The hash goes at the
     * start of the buffer. If the hash is longer than dataSize, the put throws and the catch fills
     * the buffer with random bytes. If it is shorter, the tail stays zero from allocate: SHA1's 20
     * bytes in a 32-byte buffer leave bytes 20 to 31 zero unless the flag branch runs.
     */
    final synchronized ByteBuffer fillSeedBuffer(int flag, int dataSize, int seedLength) {
        ByteBuffer buffer = ByteBuffer.allocate(dataSize);
        // Number of buffer bytes after the first seedLength. If seedLength exceeds dataSize, this
        // is negative and the get below throws.
        int index = dataSize - seedLength;
        
        try {
            byte[] privBytes = randomBytes(100);
            buffer.put(digest.digest(privBytes));
            ((Buffer) buffer).rewind();
            if(flag == 1) {
                // With dataSize 32 and seedLength 20, index is 12. The get copies buffer bytes 0
                // to 19 into privBytes and moves the position to 20. The loop XORs
                // privBytes[0..11] with privBytes[12..23]. The put then writes privBytes[20..31],
                // which still hold their original random values, into buffer positions 20 to 31.
                buffer.get(privBytes, 0, seedLength);
                for(int i = 0; i < index; i++)
                    privBytes[i] = (byte)(privBytes[i] ^ privBytes[i + index]);
                
                buffer.put(privBytes, seedLength, index);
                ((Buffer) buffer).rewind();
            }
        }
        catch(Exception ex){
            // On this path the buffer is rewound before it is returned.
            buffer.put(randomBytes(dataSize));
            ((Buffer) buffer).rewind();
        }
        return buffer;
    }
    
    /**
     * Follows the same steps as fillSeedBuffer. seedSize sets the buffer size and index2 counts
     * the bytes after seedLength. Only the digest input differs.
     */
    final synchronized ByteBuffer fillSeedBufferFromClock(int flag, int seedSize, int seedLength) {
        ByteBuffer buffer = ByteBuffer.allocate(seedSize);
        int index2 = seedSize - seedLength;
        
        try {
            byte[] privBytes = randomBytes(100);
            int index = -1;
            
            // Appending to a null String makes the text start with the four characters "null"
            // before the appended parts.
            String temp = null;
            // new String and getBytes both use ISO-8859-1, which maps each byte to one char and
            // back, so every input byte reaches the digest.
            temp += new String(Hex.longToByteArray(System.currentTimeMillis()), StandardCharsets.ISO_8859_1);
            temp += new String(Hex.longToByteArray(Runtime.getRuntime().freeMemory()), StandardCharsets.ISO_8859_1);
            temp += new String(randomBytes(100), StandardCharsets.ISO_8859_1);
            // Each log reader returns 32 bytes from the end of its file, or 32 random bytes if the
            // file can't be read. So the string has input from every source even when no log
            // exists.
            temp += new String(readWindowsUpdateLog(32), StandardCharsets.ISO_8859_1);
            temp += new String(readCbsLog(32), StandardCharsets.ISO_8859_1);
            temp += new String(readSetupActLog(32), StandardCharsets.ISO_8859_1);
            
            buffer.put(digest.digest(temp.getBytes(StandardCharsets.ISO_8859_1)));
            ((Buffer) buffer).rewind();
            
            index = (temp.getBytes()).length;
            byte[] temp1 = new byte[index];
            
            for(int i = 0; i < index; i++) {
                temp1[i] = 0;
            }
            String temp2 = new String(temp1);
            temp2 = null;
            // Does the same as the flag branch in fillSeedBuffer, with index2 in place of index.
            if(flag == 1) {
                buffer.get(privBytes, 0, seedLength);
                for(int i = 0; i < index2; i++)
                    privBytes[i] = (byte)(privBytes[i] ^ privBytes[i + index2]);
                
                buffer.put(privBytes, seedLength, index2);
                ((Buffer) buffer).rewind();
            }
        }
        catch(Exception ex){
            buffer.put(randomBytes(seedSize));
            ((Buffer) buffer).rewind();
        }
        return buffer;
    }
    
    /**
     * Tries the SHA1PRNG generator from the provider named by LordaraProvider.NAME. If that lookup
     * throws for any reason, the bytes come from a default SecureRandom. A length of 0 gives an
     * empty array.
     */
    private static byte[] randomBytes(int length) {
        byte[] b = new byte[length];
        try{
            SecureRandom.getInstance("SHA1PRNG", LordaraProvider.NAME).nextBytes(b);
        }catch(NoSuchAlgorithmException exx){
            Random r = new SecureRandom();
            r.nextBytes(b);
        }
        catch (Exception e) {
            Random r = new SecureRandom();
            r.nextBytes(b);
        }
        return b;
    }

    
    // WindowsUpdate.log 파일에서 seedSize 만큼 읽은 값을 반환한다.
    // 읽지 못하면 난수를 반환한다.
    private byte[] readWindowsUpdateLog(int seedSize) {
        // A missing file or denied access throws when the stream opens, so the catch returns
        // random bytes. The finally closes the stream whenever it was opened.
        FileInputStream fis = null;
        
        try {
            Random r = new Random();
            byte[] fSeed = null;
            File fileA = new File("C:/Windows/WindowsUpdate.log");
            fSeed = new byte[seedSize];
            fis = new FileInputStream("C:/Windows/WindowsUpdate.log");
            
            // 파일 끝의 seedSize 바이트(가장 최근의 로그)를 읽도록 건너뜀
            fis.skip( (int) fileA.length() - seedSize );
            
            // A single read can return fewer than seedSize bytes when fewer remain. Any bytes it
            // does not fill stay zero.
            fis.read(fSeed);
            return fSeed;
            
        } catch(java.lang.Exception ex) {
            return randomBytes(seedSize);
        } finally {
            	
            if(fis != null) {
                try { fis.close(); } catch(IOException ex2) { ex2.printStackTrace(); }
            }
        }
    }
    
    // CBS.log 파일에서 seedSize 만큼 읽은 값을 반환한다.
    // 읽지 못하면 난수를 반환한다.
    private byte[] readCbsLog(int seedSize) {
        // Same steps as readWindowsUpdateLog, for CBS.log. Here the stream is closed before
        // returning and again in finally.
        FileInputStream fis = null;
        try {
            Random r = new Random();
            byte[] fSeed = null;
            File fileA = new File("C:/Windows/Logs/CBS/CBS.log");
            fSeed = new byte[seedSize];
            fis = new FileInputStream("C:/Windows/Logs/CBS/CBS.log");
            
            // 파일 끝의 seedSize 바이트(가장 최근의 로그)를 읽도록 건너뜀
            fis.skip( (int) fileA.length() - seedSize );
            
            fis.read(fSeed);
            fis.close();
            return fSeed;
        } catch(java.lang.Exception ex) {
            return randomBytes(seedSize);
        } finally {
            if(fis != null) {
                try { fis.close(); } catch(IOException ex2) { ex2.printStackTrace(); }
            }
        }
    }
    
    /**
     * Same steps and random fallback as the other readers, for setupact.log.
     */
    private byte[] readSetupActLog(int seedSize) {
        FileInputStream fis = null;
        try {
            Random r = new Random();
            byte[] fSeed = null;
            File fileA = new File("C:/Windows/Logs/DPX/setupact.log");
            fSeed = new byte[seedSize];
            fis = new FileInputStream("C:/Windows/Logs/DPX/setupact.log");
            
            // 파일 끝의 seedSize 바이트(가장 최근의 로그)를 읽도록 건너뜀
            fis.skip( (int) fileA.length() - seedSize );
            
            fis.read(fSeed);
            return fSeed;
            
        } catch(java.lang.Exception ex) {
            return randomBytes(seedSize);
        } finally {
            if(fis != null) {
                try { fis.close(); } catch(IOException ex2) { ex2.printStackTrace(); }
            }
        }
    }
}
