/*
 * Helpers for the network layer: turning an OkHttp request body into UTF-8 text, gzip-compressing
 * a string either as raw bytes or as Base64, reversing the Base64 form, and rewriting a server
 * response. All methods are static and share no state. decompressBody is the main consumer: it
 * decrypts the JSON "data" field with AesCipher and, when the response flags gzip, passes the
 * result through decompress, which undoes what compressAndEncode produces.
 */
package com.solvovio.pelib.api;

import android.util.Base64;

import com.google.gson.Gson;
import com.solvovio.pelib.api.dto.JsonResponse;
import com.solvovio.pelib.api.dto.v1.GZipResponseV1Body;
import com.solvovio.pelib.common.AesCipher;
import com.solvovio.pelib.common.MyLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RequestUtils {

    /**
     * The body is written into an okio Buffer and read back as UTF-8; a null body and an
     * IOException both give "", so callers cannot tell an empty body from a failed read.
     */
    public static String bodyToString(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Null or empty input gives a zero-length array rather than a gzip stream holding nothing;
     * other errors are logged and rethrown.
     */
    public static byte[] compress(String data) throws IOException {
        if (data == null || data.isEmpty()) {
            return new byte[0];
        }
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // The inner try closes the gzip stream before bos is read, which flushes the gzip
            // trailer; reading bos inside it would give truncated output.
            try (GZIPOutputStream gzipOut = new GZIPOutputStream(bos)) {
                gzipOut.write(data.getBytes(StandardCharsets.UTF_8));
            }
            return bos.toByteArray();
        } catch (Exception e) {
            MyLog.e("Failed to compress data", e);
            throw e;
        }
    }

    public static String compressAndEncode(String data) throws IOException {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            try (GZIPOutputStream gzipOut = new GZIPOutputStream(bos)) {
                gzipOut.write(data.getBytes(StandardCharsets.UTF_8));
            }
            byte[] compressed = bos.toByteArray();
            // NO_WRAP keeps the result on one line with no newlines, which suits JSON fields and
            // headers.
            return Base64.encodeToString(compressed, Base64.NO_WRAP);
        } catch (Exception e) {
            MyLog.e("Failed to compress data", e);
            throw e;
        }
    }


    public static String decompress(String encoded) {
        StringBuilder result = new StringBuilder();
        byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);

        // On failure the input is returned unchanged
        try (ByteArrayInputStream bis = new ByteArrayInputStream(decoded)) {
            try (GZIPInputStream gis = new GZIPInputStream(bis)) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(gis, StandardCharsets.UTF_8))) {
                    String line;
                    // readLine drops line terminators, so multi-line text is joined: "a\nb" comes
                    // back as "ab".
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    return result.toString();
                }
            }
        } catch (Exception e) {
            MyLog.e("Failed to decompress data", e);
            return encoded;
        }
    }

    public static Response decompressBody(Response response, Gson gson) {
        ResponseBody body = response.body();

        // contentLength is -1 when the length is unknown, so only a declared zero length skips
        // processing.
        if (body == null || body.contentLength() == 0) {
            MyLog.d("[GZIPInterceptor] Response body is empty");
            return response;
        }

        String responseBody = null;
        try {
            // string() consumes the body, so after this point the original response cannot be
            // returned as is; the catch rebuilds it from the saved text.
            responseBody = body.string();

            MyLog.d("[GZIPInterceptor] response body: " + responseBody);
            // The raw JSON is parsed twice, once for the encrypted data field and once for the
            // gzip flag; decryption comes first, so when the flag is set the decrypted text is
            // Base64 gzip.
            String data = AesCipher.decrypt(gson.fromJson(responseBody, GZipResponseV1Body.class).getData());
            MyLog.d("[GZIPInterceptor] Decipher data: " + data);

            String gzipEnabled = gson.fromJson(responseBody, JsonResponse.class).getGzipEnabled();
            // Comparing from the literal handles a null flag; "y" also matches, and any other
            // value leaves the decrypted text unchanged.
            if ("Y".equalsIgnoreCase(gzipEnabled)) {
                MyLog.d("Need to decompress response");
                data = decompress(data);
                MyLog.d("Decoded response: " + data);
            }

            // The new body is always labelled application/json, whatever the original content type
            // was.
            return response.newBuilder()
                    .body(ResponseBody.create(data, MediaType.parse("application/json")))
                    .build();
        } catch (Exception e) {
            MyLog.e("Failed to decipher response body: " + response, e);
            // If the failure came after the body was read, the saved text is rewrapped with its
            // original content type; if string() itself failed, the original response is returned.
            if (responseBody != null) {
                return response.newBuilder()
                        .body(ResponseBody.create(responseBody, body.contentType()))
                        .build();
            }
            return response;
        }
    }


}
