/*
 * Loads a service script as text, either over HTTP or from app assets. A remote script is returned
 * as UTF-8 text when the raw flag is set; otherwise it is AES-decrypted with the key from
 * BigScrapHelper, Base64-decoded and unzipped, keeping only the first file entry. Local loading
 * returns an empty string on any failure instead of throwing.
 */
package com.garvarel.bigcore;

import android.content.res.AssetManager;
import android.util.Base64;

import com.garvarel.bigcore.util.BigScrapHelper;
import com.garvarel.bigcore.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;

public final class BigScrapLoader {

    public static String loadService(String url, int timeout) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return loadService(url, timeout, false);
    }

    public static String loadService(String url, int timeout, boolean isRowScript) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

        // 서비스 이름에 한글 포함시 URL 인코딩
        String TempLastUrlString = url.substring(url.lastIndexOf("/") + 1);
        // A last path segment containing Hangul is percent-encoded as UTF-8; replaceAll takes the
        // segment as a regex and replaces every match in the URL.
        if(TempLastUrlString.matches(".*[ㄱ-ㅎㅏ-ㅣ가-힣]+.*"))
            url = url.replaceAll(TempLastUrlString, URLEncoder.encode(TempLastUrlString, "UTF-8"));
        HttpURLConnection httpConnection = (HttpURLConnection) new URL(url).openConnection();

        // The same millisecond timeout applies to connecting and reading; 0 means wait
        // indefinitely.
        httpConnection.setConnectTimeout(timeout);
        httpConnection.setReadTimeout(timeout);
        httpConnection.connect();

        InputStream isp = httpConnection.getInputStream();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);

        BigScrapHelper.copy(isp, baos);

        isp.close();

        byte[] buffer = baos.toByteArray();
        baos.close();

        // 평문 형태로 가져온 스크립트는 복호화 과정을 거치지 않음
        if(isRowScript) {
            return new String(buffer, "UTF-8");
        }


        byte[] keyBytes = BigScrapHelper.getKey().getBytes();

        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);

        // The decrypted bytes are Base64 text, which decodes to the zip archive.
        buffer = cipher.doFinal(buffer);
        byte[] decoded = Base64.decode( buffer, Base64.NO_WRAP );


        ZipArchiveInputStream zip = new ZipArchiveInputStream( new ByteArrayInputStream( decoded ) );
        ArchiveEntry zipentry = null;

        byte[] unzip = null;
        String zipname;

        // 디렉토리가 아닌 첫 번째 항목만 읽음
        while((zipentry = zip.getNextEntry()) != null) {
            // Directory entries are logged and skipped; the stream is closed after the first file
            // entry is copied.
            if( zipentry.isDirectory() ) {
                zipname = zipentry.getName();
                Log.w(zipname);
                continue;
            }

            baos = new ByteArrayOutputStream(1024);

            BigScrapHelper.copy(zip, baos);

            zip.close();

            unzip = baos.toByteArray();
            baos.close();

            break;
        }

        // With no file entry, unzip stays null and this constructor throws NullPointerException;
        // text decodes with the platform default charset.
        return new String(unzip);
    }

    public static String loadLocalService(AssetManager assetManager, String path) {
        if(assetManager == null) {
            Log.e("Load local Service Script Failed. (AssetManager is null)");
            return "";
        }

        if(path == null || path.isEmpty()) {
            Log.e("Load local Service Script Failed. (path is empty)");
            return "";
        }
        InputStream isp = null;
        ByteArrayOutputStream baos = null;

        byte[] buffer;

        // Any failure opening or reading the asset falls through to the empty-string return.
        try{
            isp = assetManager.open(path);
            baos = new ByteArrayOutputStream(1024);
            BigScrapHelper.copy(isp, baos);

            isp.close();

            buffer = baos.toByteArray();
            return new String(buffer);
        }catch (Exception e ){
        }

        return "";
    }

}
