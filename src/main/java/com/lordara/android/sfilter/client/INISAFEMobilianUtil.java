/*
 * Static helpers that resolve a per-host UI language from private shared preferences and build the
 * matching MessageResource. They also rewrite a URL to point at a local proxy port and pass data
 * between callers through temporary files in the app cache directory. The write methods pick a
 * random hex name that is not already a regular file there and return it. readAltDataFile takes
 * that name back, returns the file's bytes and then deletes the file, so each name is read once.
 * Language lookups key on a host string taken from the launching intent's "Host" extra or from an
 * HttpHost, and setLanguage stores under the same key.
 */
package com.lordara.android.sfilter.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lordara.android.sfilter.core.Logger;
import com.lordara.android.sfilter.resource.MessageResource;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.security.SecureRandom;

import org.apache.http.HttpHost;

/**
 * INISAFE Mobilian Utility
 */
public class INISAFEMobilianUtil {
    /**
     * Read block size of 4096; each loop iteration below allocates a fresh buffer of this size.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * A missing "Host" extra yields null, which makes the lookup fall back to the device locale's
     * language.
     */
    public static String getLanguage(Activity context) {
        return getLanguage(context, context.getIntent().getStringExtra("Host"));
    }

    public static String getLanguage(Context context, String host) {
        SharedPreferences preferences = context.getSharedPreferences("SFilterLangs", Context.MODE_PRIVATE);
        String defaultLang = context.getResources().getConfiguration().locale.getLanguage();
        // With no host there is no key to look up, so the device language is returned without
        // touching the preferences.
        if (host != null) {
            String value = preferences.getString(host, defaultLang);
            // A stored null or blank value such as "  " counts as no entry, so the result is never
            // blank unless the locale language itself is.
            if (value == null || "".equals(value.trim())) {
                value = defaultLang;
            }
            return value;
        } else {
            return defaultLang;
        }
    }


    public static MessageResource getMessageResource(Activity context) {

        return getMessageResource(context, context.getIntent().getStringExtra("Host"));

    }

    public static MessageResource getMessageResource(Context context, String host) {

        return MessageResource.getInstance(context, getLanguage(context, host));

    }

    /**
     * Keys on toHostString(), which includes ":port" when the HttpHost has an explicit port, so
     * the language must be stored under that same form.
     */
    public static MessageResource getMessageResource(Context context, HttpHost host) {

        return getMessageResource(context, host.toHostString());

    }

    /**
     * generate random hex string
     *
     * @return random hex string
     */
    static String generateRandHexString() {
        String result;
        try {
            SecureRandom srand = SecureRandom.getInstance("SHA1PRNG");
            // Long.toHexString prints the value as unsigned hex with no leading zeros, so names
            // run from 1 to 16 characters; a negative long always gives 16 digits.
            result = Long.toHexString(srand.nextLong());
        } catch (Exception e) {
            // Fallback when the random generator can't be created: a time-based name built from
            // millis and nanoTime in hex.
            result = Long.toHexString(System.currentTimeMillis())
                    + Long.toHexString(System.nanoTime());
        }
        return result;
    }

    static byte[] readAltDataFile(Context context, String seed, String charset) {
        byte[] data = null;
        // seed is the name returned by writeAltDataFile, resolved inside the same cache directory.
        String altFilePath = context.getCacheDir() + "/" + seed;

        InputStream is = null;
        BufferedReader br = null;
        ByteArrayOutputStream byteOut = null;
        try {
            is = new FileInputStream(altFilePath);

            //read bytes
            int block = DEFAULT_BUFFER_SIZE;

            // Starts at 1 only to enter the loop; read returns -1 at end of file, which ends it.
            int len = 1;
            // Bytes are taken from is directly below, not through this reader, so the returned
            // data is the raw file content.
            if (charset != null) {
                br = new BufferedReader(new InputStreamReader(is, charset));
            } else {
                br = new BufferedReader(new InputStreamReader(is));
            }
            byteOut = new ByteArrayOutputStream();
            while (len > 0) {
                byte[] block_buffer = new byte[block];
                len = is.read(block_buffer, 0, block);
                if (len > 0) {
                    byte[] _block_buffer;
                    // A short read, e.g. 1000 bytes into the 4096 buffer, is copied into an exact
                    // 1000-byte array so unused buffer bytes are not written.
                    if (block > len) {
                        _block_buffer = new byte[len];
                        System.arraycopy(block_buffer, 0, _block_buffer, 0, len);
                        byteOut.write(_block_buffer);
                    } else {
                        byteOut.write(block_buffer);
                    }
                }

            }
            byteOut.flush();

            Logger.debug("INISAFEMobilianUtil", "readAltDataFile", "altFile readed : " + altFilePath + ", size : " + byteOut.toByteArray().length);
            data = byteOut.toByteArray();
        } catch (Exception e) {
            // On any failure data stays null, and null is what the caller receives.
            Logger.error("INISAFEMobilianUtil", "readAltDataFile", "readError", e);
        } finally {
            if (byteOut != null) {
                try {
                    byteOut.close();
                } catch (Exception e) {
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }

            // Runs in finally, so the file is removed whether or not the read succeeded; reading
            // the same seed again finds no file and returns null.
            File altFile = new File(altFilePath);
            if (altFile.delete() == false) {
                Logger.error("INISAFEMobilianUtil", "readAltDataFile", "deleteError");
            }
        }
        return data;
    }

    public static void setLanguage(Context context, String host, String lang) {
        SharedPreferences preferences = context.getSharedPreferences("SFilterLangs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(host, lang);
        // commit writes synchronously, so a later getLanguage for the same host sees the new
        // value.
        editor.commit();
    }

    public static String toSHTTPURL(Context context, String url) {
        HttpHost httpHost = null;
        try {
            URI u = new URI(url);

            String domain = u.getHost();
            int port = u.getPort();
            if (port != -1) {
                httpHost = new HttpHost(domain, port);
            } else {
                httpHost = new HttpHost(domain);
            }
            // The application context must implement SHTTPClientProxyConfigListener; otherwise the
            // cast throws and the URL is returned as given.
            int localPort = ((SHTTPClientProxyConfigListener) context.getApplicationContext()).getPort(httpHost);
            if (localPort != -1) {
                String replaceText = "localhost" + ":" + localPort;
                // replaceAll treats the host string as a regular expression and replaces every
                // match in the URL, including any in the path or query.
                url = url.replaceAll(httpHost.toHostString(), replaceText);
            }
        } catch (Exception ignored) {
            Logger.debug("[v1.5.10]INISAFEMobilianUtil", "toSHTTPURL", url, ignored);
        }
        return url;
    }

    static String writeAltDataFile(Context context, byte[] data) {
        String alt_name = null;
        // Up to 1000 random names are tried; existing regular files are skipped, and the first
        // free name gets one write attempt and is returned.
        for (int i = 0; i < 1000; i++) {
            alt_name = generateRandHexString();
            String altFilePath = context.getCacheDir() + "/" + alt_name;
            // alt file exists
            File altFile = new File(altFilePath);
            if (altFile.isFile())
                continue;

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(altFilePath);

                fos.write(data);
                fos.flush();
                fos.close();
                Logger.debug("[v1.5.10]INISAFEMobilianUtil","writeAltDataFile", "altFile writed(" + data.length + ") : " + altFilePath);
            } catch (Exception e) {
                Logger.error("[v1.5.10]INISAFEMobilianUtil", "writeAltDataFile", "writeError(" + data.length + ")", e);
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                    }
                }
            }

            return alt_name;
        }// for i
        // Reached only when all 1000 generated names already named existing files.
        return null;
    }

    /**
     * Decodes is with charset, or the platform default when charset is null, and FileWriter writes
     * the characters back in the platform default encoding; is is closed in finally, so the caller
     * gives up the stream.
     */
    public static String writeAltDataFile(Context context, InputStream is, String charset) {
        String alt_name = null;
        boolean writed = false;
        for (int i = 0; i < 1000; i++) {
            alt_name = generateRandHexString();
            String altFilePath = context.getCacheDir() + "/" + alt_name;
            // alt file exists
            File altFile = new File(altFilePath);
            if (altFile.isFile())
                continue;

            FileWriter fos = null;
            BufferedWriter br = null;
            BufferedReader in = null;
            try {
                fos = new FileWriter(altFile);
                br = new BufferedWriter(fos);
                int len = 1;
                //read chars
                int block = 1024 * 4;
                if (charset != null) {
                    in = new BufferedReader(new InputStreamReader(is, charset));
                } else {
                    in = new BufferedReader(new InputStreamReader(is));
                }


                // Same chunked loop as readAltDataFile, with chars instead of bytes; a short read
                // is trimmed before writing.
                while (len > 0) {
                    char[] block_buffer = new char[block];
                    len = in.read(block_buffer, 0, block);
                    if (len > 0) {
                        char[] _block_buffer;
                        if (block > len) {
                            _block_buffer = new char[len];
                            System.arraycopy(block_buffer, 0, _block_buffer, 0, len);
                            br.write(_block_buffer);
                        } else {
                            br.write(block_buffer);
                        }
                    }
                }
                Logger.debug("INISAFEMobilianUtil", "writeAltDataFile", "altFile writed : " + altFilePath + "[" + altFile.length() + "]");
                br.flush();
                fos.flush();
            } catch (Exception e) {
                Logger.error("INISAFEMobilianUtil", "writeAltDataFile", "writeError", e);
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                    }
                }
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }
            // Set after the first free name whatever the write's outcome, so null is returned only
            // when all 1000 names were taken.
            writed = true;
            break;
        }// for i
        if (!writed) {
            alt_name = null;
        }
        return alt_name;
    }

}
