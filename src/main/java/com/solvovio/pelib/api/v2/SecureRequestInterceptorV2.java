/*
 * Encrypts request bodies and decrypts response bodies for every call that has a body. The request
 * JSON object is AES-encrypted with AesCipher, wrapped as the data field of a GzipRequestBody,
 * serialized and gzip-compressed on the wire with a Content-Encoding header. The response is
 * parsed as a GzipResponseBody, its data is decrypted, and the result replaces the body as
 * application/json. Requests without a body, or with a zero length, pass through untouched, and
 * their responses are not decrypted.
 */
package com.solvovio.pelib.api.v2;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvovio.pelib.api.RequestUtils;
import com.solvovio.pelib.api.dto.v2.GzipRequestBody;
import com.solvovio.pelib.api.dto.v2.GzipResponseBody;
import com.solvovio.pelib.common.AesCipher;
import com.solvovio.pelib.common.MyLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class SecureRequestInterceptorV2 implements Interceptor {

    private static final String MULTIPART_API = "multipart";

    private final Gson gson;

    public SecureRequestInterceptorV2(Gson gson) {
        this.gson = gson;
    }

    /**
     * A contentLength of -1, meaning unknown or chunked, is not treated as empty, so such bodies
     * are still read and decrypted.
     */
    private Response decryptPayload(Response response, Gson gson) {
        ResponseBody responseBody = response.body();
        if (responseBody == null || responseBody.contentLength() == 0) {
            MyLog.d("[SecureInterceptor] Response body is empty");
            return response;
        }

        String content = null;
        try {
            // string() consumes the body stream, so every return after this point must carry a
            // newly built body.
            content = responseBody.string();
            // Gson returns null for empty content; the next line then throws, and the catch hands
            // back the raw content.
            GzipResponseBody innerBody = gson.fromJson(content, GzipResponseBody.class);
            MyLog.d("[SecureInterceptor] response body: " + innerBody);

            String decipherData = AesCipher.decrypt(innerBody.getData());

            MyLog.d("[SecureInterceptor] Decipher data: " + decipherData);

            // The media type is set to application/json whatever Content-Type the server sent.
            return response.newBuilder()
                    .body(ResponseBody.create(decipherData, MediaType.parse("application/json")))
                    .build();
        } catch (Exception e) {
            MyLog.e("Failed to decipher response body: " + response, e);
            // The original body was already consumed, so hand back its content unchanged
            if (content != null) {
                return response.newBuilder()
                        .body(ResponseBody.create(content, responseBody.contentType()))
                        .build();
            }
        }
        return response;
    }

    /**
     * The body must parse as a JSON object. Non-JSON bodies, such as multipart, and JSON arrays or
     * primitives throw unchecked exceptions that propagate out of intercept.
     */
    private String encryptPayload(RequestBody body) {
        JsonObject originBodyObject = JsonParser.parseString(RequestUtils.bodyToString(body)).getAsJsonObject();

        MyLog.d("[SecureInterceptor] Request body:" + originBodyObject);

        String cipherData = AesCipher.encrypt(originBodyObject.toString());

        MyLog.d("[SecureInterceptor] cipher data: " + cipherData);

        GzipRequestBody gzipRequestBody = new GzipRequestBody();
        gzipRequestBody.setData(cipherData);

        // Default Gson escapes characters such as '=' and '<' as unicode sequences; disabling that
        // keeps the cipher text verbatim inside the JSON.
        String newBody = new GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .toJson(gzipRequestBody);
        MyLog.d("Reconstructed request: " + newBody);
        return newBody;
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public long contentLength() {
                // -1 makes OkHttp send the compressed body with chunked transfer encoding.
                return -1; // We don't know the compressed length in advance!
            }

            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // close() flushes the deflater and writes the gzip trailer; without it the server
                // would receive a truncated stream.
                gzipSink.close();
            }
        };
    }


    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody originRequestBody = request.body();
        Request.Builder newRequestBuilder = request.newBuilder();

        // Only a length of exactly 0 skips encryption; a length of -1 still goes through
        // encryptPayload.
        if (originRequestBody == null || originRequestBody.contentLength() == 0) {
            MyLog.w("No request body. Skip encryption");
            return chain.proceed(request);
        }

        String newBody = encryptPayload(originRequestBody);

        // The original Content-Type is kept on the wrapped body, even though it now holds the
        // encrypted JSON envelope.
        newRequestBuilder.header("Content-Encoding", "gzip")
                .method(request.method(), gzip(RequestBody.create(newBody, originRequestBody.contentType())));

        // Decryption is attempted on every response to an encrypted request, including error
        // statuses; bodies that fail to decrypt come back unchanged.
        return decryptPayload(chain.proceed(newRequestBuilder.build()), this.gson);
    }
}
