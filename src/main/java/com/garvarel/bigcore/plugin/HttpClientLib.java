/*
 * Runs scripted HTTP requests whose arguments arrive as positional JSONArray values, and hands
 * results back as JSON strings built by result(). Each instance owns one Apache DefaultHttpClient
 * wired to its own BasicCookieStore, so cookies from responses, from setCookies and from a
 * "Cookie" request header all land in one store that later requests reuse. A getHttpData call
 * parses its arguments, maps the connect word through getConnectType, builds the URL and body with
 * getUrl and getParam, executes, then either saves the body through saveContentFile or joins
 * header text and body text. The constructor's response interceptor and redirect handler write
 * redirectHeaders, mIs302Redirection and mAddResultData during execute, and the request methods
 * read and reset them once execute returns.
 */
package com.garvarel.bigcore.plugin;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;

import com.garvarel.bigcore.BigScrapApi;
import com.garvarel.bigcore.common.BigScrapCommon.Code.Status;
import com.garvarel.bigcore.net.SimpleSSLSocketFactory;
import com.garvarel.bigcore.net.TLSSocketFactory;
import com.garvarel.bigcore.util.BigScrapHelper;
import com.garvarel.bigcore.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one HTTP client and one cookie store per instance; instances are created only through
 * newInstance.
 */
public class HttpClientLib {

  /**
   * Assigned once in the constructor; setSSLFactory later swaps only the https scheme on this same
   * client's registry.
   */
  private DefaultHttpClient mHttpClient = null;

  /**
   * Attached to the client in the constructor, so every request sends matching cookies from here
   * and stores the ones it receives; getCookies, setCookies and clearCookies work on this same
   * store.
   */
  private CookieStore cookieStore = new BasicCookieStore();
  /**
   * Holds the text after '#' in the last such Location header; the request methods wrap it between
   * two runs of ten '$' characters and append it to their result.
   */
  private String mAddResultData = "";
  /**
   * Set by getLocationURI when a 301/302 Location contains '#'; a string-returning request method
   * clears it once it has appended mAddResultData.
   */
  private boolean mIs302Redirection = false;
  /**
   * Holds every header of the most recent 301/302 response the interceptor saw; only POSTREDIRECT
   * output appends them, and the request methods reset the field to null after their header step.
   */
  Header[] redirectHeaders;

  /**
   * When clearCookies receives a URL containing this text, it clears by the domain "." + GOOGLE
   * instead of the URL's own host, so cookies for every subdomain go too.
   */
  private final static String GOOGLE = "google.com";

  /**
   * Chooses the https socket factory: SIMPLE uses SimpleSSLSocketFactory and NORMAL uses
   * TLSSocketFactory, in both getHttpClient and setSSLFactory.
   */
  public enum SSLTYPE {
    NORMAL, SIMPLE;
  }

  /*__________________________________________[BEGIN: TYPE AREA]
     설명:
     1. MIME Type을 가져오는 메소드
     2. request type을 가져오는 메소드 및 private 상수형 값
     ________________________________________________________________*/

  private static HashMap<String, String> mMimeType;
  private static final String FILE_NAME = "captcha.png";
  /**
   * Multipart boundary passed to MultipartEntityBuilder; getHttpMultiData repeats it in the
   * Content-Type header by hand, so both uses must stay identical.
   */
  private static final String BOUNDARY = "---------------------------7e43e41b508c6";

  /**
   * Looks up the extension from the last dot inclusive, e.g. "scan.png" gives ".png" and then
   * "image/png"; a name with no dot or an unlisted extension returns "", which the caller turns
   * into a generic binary type. The lookup is case-sensitive, so the caller lowercases first.
   */
  private String getMimeType(String filePath) {
    String mimeTpye = "";
    int dotIdx = filePath.lastIndexOf('.');
    if (dotIdx >= 0) {
      String ext = filePath.substring(dotIdx);

      if (mMimeType.containsKey(ext)) {
        return mMimeType.get(ext);
      }
    }
    return mimeTpye;
  }

  /**
   * Keys carry the leading dot and are lowercase, matching what getMimeType extracts; the static
   * block fills the map once, before any instance exists.
   */
  private static void initMimeType() {
    mMimeType = new HashMap<>();
    mMimeType.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
    mMimeType.put(".aac", "audio/aac");
    mMimeType.put(".abw", "application/x-abiword");
    mMimeType.put(".arc", "application/octet-stream");
    mMimeType.put(".avi", "video/x-msvideo");
    mMimeType.put(".azw", "application/vnd.amazon.ebook");
    mMimeType.put(".bin", "application/octet-stream");
    mMimeType.put(".bz", "application/x-bzip");
    mMimeType.put(".bz2", "application/x-bzip2");
    mMimeType.put(".csh", "application/x-csh");
    mMimeType.put(".css", "text/css");
    mMimeType.put(".csv", "text/csv");
    mMimeType.put(".doc", "application/msword");
    mMimeType.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
    mMimeType.put(".eot", "application/vnd.ms-fontobject");
    mMimeType.put(".epub", "application/epub+zip");
    mMimeType.put(".es", "application/ecmascript");
    mMimeType.put(".gif", "image/gif");
    mMimeType.put(".htm", "text/html");
    mMimeType.put(".html", "text/html");
    mMimeType.put(".ico", "image/x-icon");
    mMimeType.put(".ics", "text/calendar");
    mMimeType.put(".jar", "application/java-archive");
    mMimeType.put(".jpeg", "image/jpeg");
    mMimeType.put(".jpg", "image/jpeg");
    mMimeType.put(".js", "application/javascript");
    mMimeType.put(".json", "application/json");
    mMimeType.put(".mid", "audio/midi");
    mMimeType.put(".midi", "audio/midi");
    mMimeType.put(".mpeg", "video/mpeg");
    mMimeType.put(".mpkg", "application/vnd.apple.installer+xml");
    mMimeType.put(".odp", "application/vnd.oasis.opendocument.presentation");
    mMimeType.put(".ods", "application/vnd.oasis.opendocument.spreadsheet");
    mMimeType.put(".odt", "application/vnd.oasis.opendocument.text");
    mMimeType.put(".oga", "audio/ogg");
    mMimeType.put(".ogv", "video/ogg");
    mMimeType.put(".ogx", "application/ogg");
    mMimeType.put(".otf", "font/otf");
    mMimeType.put(".png", "image/png");
    mMimeType.put(".pdf", "application/pdf");
    mMimeType.put(".ppt", "application/vnd.ms-powerpoint");
    mMimeType.put(".rar", "application/x-rar-compressed");
    mMimeType.put(".rtf", "application/rtf");
    mMimeType.put(".sh", "application/x-sh");
    mMimeType.put(".svg", "image/svg+xml");
    mMimeType.put(".swf", "application/x-shockwave-flash");
    mMimeType.put(".tar", "application/x-tar");
    mMimeType.put(".tif", "image/tiff");
    mMimeType.put(".tiff", "image/tiff");
    mMimeType.put(".ts", "application/typescript");
    mMimeType.put(".ttf", "font/ttf");
    mMimeType.put(".vsd", "application/vnd.visio");
    mMimeType.put(".wav", "audio/wav");
    mMimeType.put(".weba", "audio/webm");
    mMimeType.put(".webm", "video/webm");
    mMimeType.put(".webp", "image/webp");
    mMimeType.put(".woff", "font/woff");
    mMimeType.put(".woff2", "font/woff2");
    mMimeType.put(".xhtml", "application/xhtml+xml");
    mMimeType.put(".xls", "application/vnd.ms-excel");
    mMimeType.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    mMimeType.put(".xml", "application/xml");
    mMimeType.put(".xul", "application/vnd.mozilla.xul+xml");
    mMimeType.put(".zip", "application/zip");
    mMimeType.put(".7z", "application/x-7z-compressed");
  }

  /**
   * Internal request codes produced by getConnectType: POST, POSTSHEADERBODY, POSTSAVEFILE and
   * POSTREDIRECT send parameters in the body, and the rest append them to the URL.
   */
  private static final int POST = 1;
  private static final int GET = 2;
  private static final int POSTSHEADERBODY = 3;
  private static final int GETSHEADERBODY = 4;
  private static final int POSTSAVEFILE = 5;
  private static final int GETSAVEFILE = 6;
  private static final int POSTREDIRECT = 7;

  /*******************************************************************************
   *_________________________________________[END : TYPE AREA]
   *****************************************************************************/

  static {
    // Fills the extension table when the class loads, so getMimeType never sees a null map.
    initMimeType();
  }

  /**
   * Each call builds a separate client with separate cookies, so nothing is shared between
   * instances.
   */
  public static HttpClientLib newInstance(SSLTYPE ssltype) {
    return new HttpClientLib(ssltype);
  }

  /**
   * Wires the cookie store, then an interceptor that records redirect headers, then a redirect
   * handler that rewrites '#' Locations; all three act inside mHttpClient.execute.
   */
  private HttpClientLib(SSLTYPE ssltype) {
    mHttpClient = (DefaultHttpClient) getHttpClient(ssltype);
    mHttpClient.setCookieStore(cookieStore);

    mHttpClient.addResponseInterceptor(new HttpResponseInterceptor() {
      @Override
      public void process(HttpResponse response, HttpContext context) throws HttpException, IOException {
        // Runs on every response, including intermediate redirects, so after a redirect chain
        // redirectHeaders holds the last 301/302 seen, not the final response.
        final int statusCode = response.getStatusLine().getStatusCode();
        if (statusCode == HttpStatus.SC_MOVED_PERMANENTLY || statusCode == HttpStatus.SC_MOVED_TEMPORARILY) {
          redirectHeaders = response.getAllHeaders();
        }
      }
    });

    mHttpClient.setRedirectHandler(new DefaultRedirectHandler() {
      @Override
      public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
        // Whenever the base handler declines a 301 or 302, this still answers true, so such
        // redirects are followed for POST requests as well.
        boolean redirectRequested = super.isRedirectRequested(response, context);
        if (!redirectRequested) {
          int responseCode = response.getStatusLine().getStatusCode();
          if (responseCode == HttpStatus.SC_MOVED_PERMANENTLY
              || responseCode == HttpStatus.SC_MOVED_TEMPORARILY) {
            return true;
          }
        }
        return redirectRequested;
      }

      @Override
      public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
        int responseCode = response.getStatusLine().getStatusCode();
        if (responseCode == HttpStatus.SC_MOVED_PERMANENTLY
            || responseCode == HttpStatus.SC_MOVED_TEMPORARILY) {

          Log.l(response.getLastHeader("Location").getValue());
          String resultString = response.getLastHeader("Location").getValue();
          if (response.getLastHeader("Location").getValue().contains("#")) {
            mIs302Redirection = true;
            String aa[] = resultString.split("#");
            Log.l(aa[0]);
            mAddResultData = aa[1];
            resultString = aa[0];

            return URI.create(resultString);
          }
        }
        return super.getLocationURI(response, context);
      }
    });
  }

  /**
   * Case-insensitive mapping of the caller's word to a request code; each type also accepts a
   * variant with an extra 'S', e.g. "gets" gives GET, but "POSTSREDIRECT" matches nothing and so
   * takes the fallback.
   */
  private int getConnectType(String connectType) {
    // unknown types fall back to POSTSHEADERBODY
    int type = POSTSHEADERBODY;

    if (connectType.equalsIgnoreCase("POST") || connectType.equalsIgnoreCase("POSTS")) {
      type = POST;
    }
    else if (connectType.equalsIgnoreCase("GET") || connectType.equalsIgnoreCase("GETS")) {
      type = GET;
    }
    else if (connectType.equalsIgnoreCase("GETHEADERBODY") || connectType.equalsIgnoreCase("GETSHEADERBODY")) {
      type = GETSHEADERBODY;
    }
    else if (connectType.equalsIgnoreCase("POSTHEADERBODY") || connectType.equalsIgnoreCase("POSTSHEADERBODY")) {
      type = POSTSHEADERBODY;
    }
    else if (connectType.equalsIgnoreCase("POSTREDIRECT")) {
      type = POSTREDIRECT;
    }
    else if (connectType.equalsIgnoreCase("GETSAVEFILE") || connectType.equalsIgnoreCase("GETSSAVEFILE")) {
      type = GETSAVEFILE;
    }
    else if (connectType.equalsIgnoreCase("POSTSAVEFILE") || connectType.equalsIgnoreCase("POSTSSAVEFILE")) {
      type = POSTSAVEFILE;
    }

    return type;
  }


  /**
   * - Cookie를 획득하는 메소드
   * <p>
   * 설명 1. 설정된 쿠키들을 가져온다. 2. 도메인 정보와 일치되는 Cookie를 전부 가져오는 메소드
   */
  public String getCookies(JSONArray jsonArray) throws MalformedURLException {

    // URL 입력값 할당
    String url = jsonArray.optString(0);

    String cookieData = "";
    String domain;

    // 설정된 쿠키들을 가져온다.
    List<Cookie> cookies = cookieStore.getCookies();

    // The URL is parsed inside the loop, so a malformed URL throws only when the store holds at
    // least one cookie.
    for (Cookie cookie : cookies) {
      // 도메인 정보와 일치되는 Cookie를 전부 가져오는 메소드
      domain = new URL(url).getHost();
      if (domain.indexOf(cookie.getDomain()) >= 0) {
        cookieData += cookie.getName() + "=" + cookie.getValue() + ";";
      }
    }

    return result(Status.A000000.first, cookieData);
  }

  /**
   * - Cookie를 설정하는 메소드
   * <p>
   * 설명 1. 인자값
   * <ul>
   * <li>1) url : Cookie와 연결된 url (required)
   * <li>2) cookie : { [cookie key] : [cookie value], ... } 형식의 JSONObject (required)
   * </ul>
   * 2. 결과값 : 결과코드
   * <ul>
   * <li>1) resultCode : string [성공 : A000000]
   * </ul>
   *
   * @param jsonArray (url, cookie)
   * @return returnObject(resultCode)
   * @throws MalformedURLException
   */
  public String setCookies(JSONArray jsonArray) throws MalformedURLException {

    // Each key of the JSONObject becomes a cookie scoped to the URL's host, with no path or expiry
    // set; BasicCookieStore replaces a stored cookie with the same name, domain and path, so
    // repeated calls overwrite values.
    String domain;

    // URL 입력값 할당
    String url = jsonArray.optString(0);

    // Cookie 입력값 할당
    JSONObject cookies = jsonArray.optJSONObject(1);

    Iterator<String> it = cookies.keys();
    String key, value;
    BasicClientCookie tempCookie;

    while (it.hasNext()) {

      key = it.next();
      value = cookies.optString(key);
      tempCookie = new BasicClientCookie(key, value);
      domain = new URL(url).getHost();
      tempCookie.setDomain(domain);

      cookieStore.addCookie(tempCookie);
    }

    return result(Status.A000000.first, "");
  }

  /**
   * - Cookie를 clear 해주는 메소드
   * <p>
   * 설명 1. url이 없으면 설정된 Cookie를 전부 삭제하고, 있으면 해당 도메인의 Cookie만 삭제한다.
   */
  public String clearCookies(JSONArray jsonArray) throws MalformedURLException {

    // A null array or an empty first element clears the whole store; otherwise only cookies for
    // the URL's domain are removed, both here and in the WebView CookieManager.
    String url = jsonArray == null ? "" : jsonArray.optString(0);

    // url 정보가 있는 경우
    if (url != null && !url.equals("")) {

      // The snapshot is taken before clear() so that surviving cookies can be added back one by
      // one.
      Cookie[] cookies = cookieStore.getCookies().toArray(new Cookie[0]);
      cookieStore.clear();
      String domain = null;

      if (url.contains(GOOGLE)) {
        domain = "." + GOOGLE;
      }
      else {
        domain = new URL(url).getHost();
      }

      // CookieManager 에서 cookie 제거하기
      clearCookieManager(domain, url);

      // 도메인에 해당하는 cookie를 clear 하고, 나머지는 clear 하지 않는다.
      for (Cookie cookie : cookies) {
        if (cookie.getDomain().contains(domain)) {
          continue;
        }
        cookieStore.addCookie(cookie);
      }
    }
    else {
      cookieStore.clear();
    }

    return result(Status.A000000.first, "");
  }

  /**
   * Expires each cookie the WebView CookieManager holds for the URL by writing it back with an
   * empty value, an expiry date in the past, the given Domain and Path=/, e.g. "sid=abc; lang=ko"
   * yields two such writes. A null cookie string means nothing to clear.
   */
  public void clearCookieManager(String domain, String url) {
    CookieManager mCookieManager = CookieManager.getInstance();
    String cookieString = mCookieManager.getCookie(url);

    if (cookieString != null) {
      String cookies[] = cookieString.split(";");
      for (String cookie : cookies) {
        String keyValues[] = cookie.split("=");
        cookieString = keyValues[0].trim() + "=; Expires=Sun, 31 Dec 2000 23:59:59 GMT; ";
        cookieString += "Domain=" + domain + "; Path=/;";
        mCookieManager.setCookie(url, cookieString);
      }
    }
  }

  /**
   * Sends one request described by jsonBody and returns a result() JSON string: the saved file
   * path for save types, optional response and redirect header lines, then the body as base64, hex
   * or decoded text, then any '#' redirect marker.
   */
  public String getHttpData(JSONArray jsonBody) throws JSONException {
    String retStr = "";
    int connectType = POST;
    HttpResponse response = null;

    // Argument positions: 0 connect word, 1 base URL, 2 path appended to it, 3 parameter array, 4
    // header array of {name,value}, 5 response charset, 6 body charset, 7 multiValue, 8 base64, 9
    // save file name, 10 hex output, 11 dataType, where "1" means a hex-decoded raw body, and 12
    // clear cookies first. Missing entries default to "", false or null through the opt getters.
    String connect = jsonBody.optString(0);
    String url = jsonBody.optString(1);
    String cgi = jsonBody.optString(2);
    JSONArray jParam = jsonBody.optJSONArray(3);
    JSONArray jHeader = jsonBody.optJSONArray(4);

    String resultCharset = jsonBody.optString(5);
    String paramCharSet = jsonBody.optString(6);
    boolean multiValue = jsonBody.optBoolean(7);
    boolean base64Enc = jsonBody.optBoolean(8);
    String saveFileName = jsonBody.optString(9);
    boolean isHexaString = jsonBody.optBoolean(10);
    String dataType = jsonBody.optString(11);
    boolean isClearCookie = jsonBody.optBoolean(12);

    boolean isResponseSaveFile = false;
    boolean isResponseRedirect = false;

    connectType = getConnectType(connect);
    // For GET types the parameters are already in strUrl; for POST types strUrl is just url + cgi
    // and the parameters go into the body below.
    String strUrl = getUrl(connectType, url, cgi, jParam, multiValue);
    HttpUriRequest httpRequest = null;
    // Header parsing runs before the try, so a header entry missing "name" or "value" reaches the
    // caller as a JSONException instead of the A309999 result.
    Map<String, String> hMap = getHeaders(jHeader);

    try {
      // The store is cleared before the Cookie header is turned into a stored cookie, so that
      // header cookie survives this clear.
      if (isClearCookie) {
        cookieStore.clear();
      }

      // Get & GETSAVEFILE
      if (connectType == GET || connectType == GETSHEADERBODY || connectType == GETSAVEFILE) {
        // Connect Type == GET
        if (connectType == GETSAVEFILE) {
          isResponseSaveFile = true;
        }
        else if (connectType == GETSHEADERBODY) {
          isResponseRedirect = true;
        }
        httpRequest = new HttpGet(strUrl);
      }
      else if (connectType == POST || connectType == POSTSHEADERBODY || connectType == POSTSAVEFILE
          || connectType == POSTREDIRECT) {
        if (connectType == POSTSAVEFILE) {
          isResponseSaveFile = true;
        }
        else if (connectType == POSTSHEADERBODY || connectType == POSTREDIRECT) {
          isResponseRedirect = true;
        }

        httpRequest = new HttpPost(strUrl);
        // With dataType "1" the body is the raw bytes hex-decoded from singleParam; otherwise it
        // is the text from getParam encoded in paramCharSet, which must name a charset Java knows,
        // or building the entity throws and the call returns A309999.
        if (dataType.equals("1")) {
          ((HttpPost) httpRequest).setEntity(new ByteArrayEntity(getParam(jParam, multiValue, dataType)));
        }
        else {
          ((HttpPost) httpRequest).setEntity(new StringEntity(getParam(jParam, multiValue), paramCharSet));
        }
      }

      // The header value is split on '=' and its first two pieces become one stored cookie for the
      // URL's host, e.g. "sid=abc" gives cookie sid=abc; the header itself is removed so the
      // client sends the cookie from the store.
      if (hMap.containsKey("Cookie")) {
        String[] cookieValue = hMap.get("Cookie").split("=");
        BasicClientCookie tempCookie = new BasicClientCookie(cookieValue[0], cookieValue[1]);
        String domain = new URL(url).getHost();

        tempCookie.setDomain(domain);
        cookieStore.addCookie(tempCookie);
        hMap.remove("Cookie");
      }

      //  HttpRequest에 Header 설정
      for (Entry<String, String> entry : hMap.entrySet()) {
        // setHeader replaces any header of the same name, so a caller header overrides a
        // same-named header added by default.
        httpRequest.setHeader(entry.getKey(), entry.getValue());
      }

      // Redirects are followed inside execute; the interceptor and getLocationURI may fill
      // redirectHeaders and the '#' fields during this call.
      response = mHttpClient.execute(httpRequest);
      Header[] headers = response.getAllHeaders();
      HttpEntity httpEntity = response.getEntity();

      // Save File Ret Code
      if (isResponseSaveFile) {
        // The success code is returned even when saving fails; in that case the result text is ""
        // instead of a path.
        retStr = saveContentFile(httpEntity, BigScrapApi.FILE_PATH, saveFileName, connectType);
        return result(Status.A000000.first, retStr);
      }

      // Response Header -> String
      if (isResponseRedirect) {
        // Each final response header becomes one "Name: value" line; its bytes in the default
        // charset are decoded with resultCharset, so header types need a valid resultCharset or
        // the call ends with A309999.
        if (headers.length > 0) {
          for (Header h : headers) {
            retStr = retStr + new String(h.toString().getBytes(), resultCharset) + "\n";
          }
        }

        // Only POSTREDIRECT also lists the headers of the captured 301/302 response, after the
        // final response's headers.
        if (connectType == POSTREDIRECT && redirectHeaders != null) {
          for (Header header : redirectHeaders) {
            retStr += (header.getName() + ": " + header.getValue() + "\n");
          }
        }
      }

      // Reset after use so a later call does not list these redirect headers again.
      redirectHeaders = null;

      if (httpEntity != null) {
        // Base64 works on the raw body bytes with no newline before them; the text path goes
        // through getContentString, which puts "\n" before decoded text, separating it from any
        // header lines.
        if (base64Enc) {
          byte[] byteArr = getContent(httpEntity);
          if (byteArr == null) {
            retStr += "";
          }
          else {
            String temp = Base64.encodeToString(byteArr, Base64.NO_WRAP);
            retStr += temp;
          }
        }
        else {
          retStr += getContentString(httpEntity, isHexaString, resultCharset);
        }
      }

      if (mIs302Redirection) {
        mIs302Redirection = false;
        // Appends "\r\n", ten '$', the fragment and ten '$', e.g. fragment "code=7" gives
        // "\r\n$$$$$$$$$$code=7$$$$$$$$$$"; the flag is cleared first so the next call does not
        // repeat it.
        retStr = new StringBuffer().append(retStr).append("\r\n" + "$$$$$$$$$$" + mAddResultData + "$$$$$$$$$$").toString();
      }

      return result(Status.A000000.first, retStr);
    } catch (Exception e) {
      Log.e(e);
      // Consuming the entity on failure frees the pooled connection held by
      // ThreadSafeClientConnManager for later requests.
      if (response != null && response.getEntity() != null) {
        try {
          response.getEntity().consumeContent();
        } catch (IOException ignored) {
        }
      }
    }

    // Any exception inside the try ends here as the A309999 code and its message.
    return result(Status.A309999.first, Status.A309999.second);
  }

  /**
   * Same positional arguments and flow as getHttpData; the difference is that base64 encodes the
   * whole assembled text (header lines plus decoded body) instead of the raw body bytes.
   */
  public String getHttpData2(JSONArray jsonBody) throws JSONException {
    String retStr = "";
    int connectType = POST;
    HttpResponse response = null;

    String connect = jsonBody.optString(0);
    String url = jsonBody.optString(1);
    String cgi = jsonBody.optString(2);
    JSONArray jParam = jsonBody.optJSONArray(3);
    JSONArray jHeader = jsonBody.optJSONArray(4);

    String resultCharset = jsonBody.optString(5);
    String paramCharSet = jsonBody.optString(6);
    boolean multiValue = jsonBody.optBoolean(7);
    boolean base64Enc = jsonBody.optBoolean(8);
    String saveFileName = jsonBody.optString(9);
    boolean isHexaString = jsonBody.optBoolean(10);
    String dataType = jsonBody.optString(11);
    boolean isClearCookie = jsonBody.optBoolean(12);

    boolean isResponseSaveFile = false;
    boolean isResponseRedirect = false;

    connectType = getConnectType(connect);
    String strUrl = getUrl(connectType, url, cgi, jParam, multiValue);
    HttpUriRequest httpRequest = null;
    Map<String, String> hMap = getHeaders(jHeader);

    try {
      if (isClearCookie) {
        cookieStore.clear();
      }

      // Get & GETSAVEFILE
      if (connectType == GET || connectType == GETSHEADERBODY || connectType == GETSAVEFILE) {
        // Connect Type == GET
        if (connectType == GETSAVEFILE) {
          isResponseSaveFile = true;
        }
        else if (connectType == GETSHEADERBODY) {
          isResponseRedirect = true;
        }

        httpRequest = new HttpGet(strUrl);
      }
      else if (connectType == POST || connectType == POSTSHEADERBODY || connectType == POSTSAVEFILE
          || connectType == POSTREDIRECT) {
        if (connectType == POSTSAVEFILE) {
          isResponseSaveFile = true;
        }
        else if (connectType == POSTSHEADERBODY || connectType == POSTREDIRECT) {
          isResponseRedirect = true;
        }

        httpRequest = new HttpPost(strUrl);
        if (dataType.equals("1")) {
          ((HttpPost) httpRequest).setEntity(new ByteArrayEntity(getParam(jParam, multiValue, dataType)));
        }
        else {
          ((HttpPost) httpRequest).setEntity(new StringEntity(getParam(jParam, multiValue), paramCharSet));
        }
      }

      if (hMap.containsKey("Cookie")) {
        String[] cookieValue = hMap.get("Cookie").split("=");
        BasicClientCookie tempCookie = new BasicClientCookie(cookieValue[0], cookieValue[1]);
        String domain = new URL(url).getHost();

        tempCookie.setDomain(domain);
        cookieStore.addCookie(tempCookie);
        hMap.remove("Cookie");
      }

      //  HttpRequest에 Header 설정
      for (Entry<String, String> entry : hMap.entrySet()) {
        httpRequest.setHeader(entry.getKey(), entry.getValue());
      }

      response = mHttpClient.execute(httpRequest);
      Header[] headers = response.getAllHeaders();
      HttpEntity httpEntity = response.getEntity();

      // Save File Ret Code
      if (isResponseSaveFile) {
        retStr = saveContentFile(httpEntity, BigScrapApi.FILE_PATH, saveFileName, connectType);
        return result(Status.A000000.first, retStr);
      }

      // Response Header -> String
      if (isResponseRedirect) {
        if (headers.length > 0) {
          for (Header h : headers) {
            retStr = retStr + new String(h.toString().getBytes(), resultCharset) + "\n";
          }
        }

        if (connectType == POSTREDIRECT && redirectHeaders != null) {
          for (Header header : redirectHeaders) {
            retStr += (header.getName() + ": " + header.getValue() + "\n");
          }
        }
      }

      redirectHeaders = null;

      if (httpEntity != null) {
        // Unlike getHttpData, the body is always decoded or hex-encoded here first, and base64 is
        // applied afterwards.
        retStr += getContentString(httpEntity, isHexaString, resultCharset);
      }

      if (base64Enc) {
        // Encodes the text with the platform default charset, e.g. an assembled "\nabc" becomes
        // "CmFiYw==", so the decoded body passes through resultCharset before encoding.
        retStr = Base64.encodeToString(retStr.getBytes(), Base64.NO_WRAP);
      }

      if (mIs302Redirection) {
        mIs302Redirection = false;
        retStr = new StringBuffer().append(retStr).append("\r\n" + "$$$$$$$$$$" + mAddResultData + "$$$$$$$$$$").toString();
      }

      return result(Status.A000000.first, retStr);
    } catch (Exception e) {
      Log.e(e);
      if (response != null && response.getEntity() != null) {
        try {
          response.getEntity().consumeContent();
        } catch (IOException ignored) {
        }
      }
    }

    return result(Status.A309999.first, Status.A309999.second);
  }

  /**
   * Http 요청 결과를 Byte Type으로 반환하는 메소드
   * <p>
   * 설명 Response Header 와 Body 를 Byte Array 로 이어 붙여 결과 값으로 반환한다.
   *
   * @param jsonBody
   * @return
   * @throws JSONException
   */
  public Object getHttpData3(JSONArray jsonBody) throws JSONException {
    // Same arguments as getHttpData, but collects header lines and the raw body as bytes and
    // returns the JSONObject from result(String, byte[]); base64Enc, isHexaString and
    // resultCharset have no effect on this output.
    String retStr = "";
    int connectType = POST;
    HttpResponse response = null;

    String connect = jsonBody.optString(0);
    String url = jsonBody.optString(1);
    String cgi = jsonBody.optString(2);
    JSONArray jParam = jsonBody.optJSONArray(3);
    JSONArray jHeader = jsonBody.optJSONArray(4);

    String resultCharset = jsonBody.optString(5);

    String paramCharSet = jsonBody.optString(6);
    boolean multiValue = jsonBody.optBoolean(7);
    boolean base64Enc = jsonBody.optBoolean(8);
    String saveFileName = jsonBody.optString(9);
    boolean isHexaString = jsonBody.optBoolean(10);
    String dataType = jsonBody.optString(11);
    boolean isClearCookie = jsonBody.optBoolean(12);

    boolean isResponseSaveFile = false; // default
    // 이안에서 세팅
    boolean isResponseRedirect = false;

    connectType = getConnectType(connect);
    String strUrl = getUrl(connectType, url, cgi, jParam, multiValue);

    HttpUriRequest httpRequest = null;
    Map<String, String> hMap = getHeaders(jHeader);

    try {
      if (isClearCookie) {
        cookieStore.clear();
      }
      // Get & GETSAVEFILE
      if (connectType == GET || connectType == GETSHEADERBODY || connectType == GETSAVEFILE) {
        // Connect Type == GET
        if (connectType == GETSAVEFILE) {
          isResponseSaveFile = true;
        }
        else if (connectType == GETSHEADERBODY) {
          isResponseRedirect = true;
        }

        httpRequest = new HttpGet(strUrl);
      }
      else if (connectType == POST || connectType == POSTSHEADERBODY
          || connectType == POSTSAVEFILE || connectType == POSTREDIRECT) {
        if (connectType == POSTSAVEFILE) {
          isResponseSaveFile = true;
        }
        else if (connectType == POSTSHEADERBODY || connectType == POSTREDIRECT) {
          isResponseRedirect = true;
        }
        //   UTF-8, EUC-KR, MS949 ...
        httpRequest = new HttpPost(strUrl);
        if (dataType.equals("1")) {
          ((HttpPost) httpRequest).setEntity(new ByteArrayEntity(getParam(jParam, multiValue, dataType)));
        }
        else {
          ((HttpPost) httpRequest).setEntity(new StringEntity(getParam(jParam, multiValue), paramCharSet));
        }
      }

      if (hMap.containsKey("Cookie")) {
        String[] cookieValue = hMap.get("Cookie").split("=");
        BasicClientCookie tempCookie = new BasicClientCookie(cookieValue[0], cookieValue[1]);
        String domain = new URL(url).getHost();
        tempCookie.setDomain(domain);
        cookieStore.addCookie(tempCookie);
        hMap.remove("Cookie");
      }

      //  HttpRequest에 Header 설정
      for (Entry<String, String> entry : hMap.entrySet()) {
        httpRequest.setHeader(entry.getKey(), entry.getValue());
      }

      response = mHttpClient.execute(httpRequest);
      Header[] headers = response.getAllHeaders();
      HttpEntity httpEntity = response.getEntity();

      // Save File Ret Code
      if (isResponseSaveFile) {
        // Save types still return result()'s String form, so callers of this Object method can
        // receive a String or a JSONObject.
        retStr = saveContentFile(httpEntity, BigScrapApi.FILE_PATH, saveFileName, connectType);
        return result(Status.A000000.first, retStr);
      }

      byte[] retByteArr = new byte[0];

      // Response Header -> String
      if (isResponseRedirect) {
        if (headers.length > 0) {
          for (Header h : headers) {
            // Header lines are encoded with the default charset, and no "\n" separator is added
            // before the body bytes.
            retByteArr = copy(retByteArr, (h.toString() + "\n").getBytes());
          }
        }

        if (connectType == POSTREDIRECT && redirectHeaders != null) {
          for (Header header : redirectHeaders) {
            // retStr only serves as a buffer for one redirect header line at a time before it is
            // appended as bytes.
            retStr = (header.getName() + ": " + header.getValue() + "\n");
            retByteArr = copy(retByteArr, retStr.getBytes());
          }
        }
      }

      redirectHeaders = null;

      if (httpEntity != null) {
        // The raw, undecoded body bytes follow the header bytes directly.
        retByteArr = copy(retByteArr, getContent(httpEntity));
      }
      // The bytes are sent as text from Arrays.toString, signed, e.g. bytes 0x48 0xFF become "[72,
      // -1]".
      return result(Status.A000000.first, retByteArr);
    } catch (Exception e) {
      Log.e(e);
    }
    return result(Status.A309999.first, Status.A309999.second);
  }

  /**
   * Returns a new array of b1 followed by b2, e.g. [1,2] and [3] give [1,2,3]; each call copies
   * everything, so n appends cost quadratic time.
   */
  private byte[] copy(byte[] b1, byte[] b2) {
    byte[] c = new byte[b1.length + b2.length];
    System.arraycopy(b1, 0, c, 0, b1.length);
    System.arraycopy(b2, 0, c, b1.length, b2.length);
    return c;
  }

  /**
   * Always POSTs a multipart form to serverUrl + cgi. Positions: 0 URL, 1 path, 2 parts of
   * {key,value,type}, 3 headers, 4 result charset, 5 part charset, 6 base64, 7 hex, 8 clear
   * cookies. The result holds only the body, with no header lines.
   */
  public String getHttpMultiData(JSONArray jsonBody) throws JSONException {
    HttpResponse response = null;
    String retStr = "";

    String serverUrl = jsonBody.optString(0);
    String cgi = jsonBody.optString(1);
    JSONArray jParam = jsonBody.optJSONArray(2);
    JSONArray jHeader = jsonBody.optJSONArray(3);

    String resultCharset = jsonBody.optString(4);
    String paramCharset = jsonBody.optString(5);

    // default=False
    boolean base64Enc = jsonBody.optBoolean(6);
    // default=False
    boolean isHexaString = jsonBody.optBoolean(7);
    boolean isClearCookie = jsonBody.optBoolean(8);

    String strUrl = serverUrl + cgi;

    Map<String, String> hMap = getHeaders(jHeader);
    Charset charset;
    try {
      // An empty or unknown name makes forName throw, e.g. "" or "XYZ", and the platform default
      // charset is used instead.
      charset = Charset.forName(paramCharset);
    } catch (Exception e) {
      charset = Charset.defaultCharset();
    }

    try {
      if (isClearCookie) {
        cookieStore.clear();
      }

      HttpPost httpRequest = new HttpPost(strUrl);
      MultipartEntityBuilder builder = MultipartEntityBuilder.create();
      builder.setBoundary(BOUNDARY);
      // BROWSER_COMPATIBLE mode writes only Content-Disposition and Content-Type in each part
      // header, the form that browsers send.
      builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
      builder.setCharset(charset);

      for (int i = 0; i < jParam.length(); i++) {
        // Each part must have "key" and "value"; a missing one throws JSONException inside the
        // try, so the call returns A309999.
        JSONObject textIt = jParam.getJSONObject(i);
        String key = textIt.getString("key");
        String value = textIt.getString("value");
        String type = textIt.optString("type");

        // For type "file" the value is a local file path; the part carries the name after the last
        // separator, and that name is lowercased only for the MIME lookup, so the original case is
        // sent.
        if (type != null && type.equals("file")) {
          String fileNmae = value.substring(value.lastIndexOf(47) + 1);
          String mimeType = getMimeType(fileNmae.toLowerCase(Locale.ROOT));

          builder.addBinaryBody(key, new File(value),
              mimeType.isEmpty() ? ContentType.DEFAULT_BINARY : ContentType.create(mimeType), fileNmae);
        }
        else {
          builder.addTextBody(key, value);
        }
      }

      httpRequest.setEntity(builder.build());

      if (hMap.containsKey("Cookie")) {
        String[] cookieValue = hMap.get("Cookie").split("=");
        BasicClientCookie tempCookie = new BasicClientCookie(cookieValue[0], cookieValue[1]);
        String domain = new URL(serverUrl).getHost();

        tempCookie.setDomain(domain);
        cookieStore.addCookie(tempCookie);
        hMap.remove("Cookie");
      }

      //  HttpRequest에 Header 설정
      for (Entry<String, String> entry : hMap.entrySet()) {
        // A caller Content-Type is skipped because the one set below must carry the same boundary
        // the builder used.
        if (entry.getKey().equalsIgnoreCase(HTTP.CONTENT_TYPE)) {
          continue;
        }
        else {
          httpRequest.setHeader(entry.getKey(), entry.getValue());
        }
      }
      httpRequest.setHeader(HTTP.CONTENT_TYPE, "multipart/form-data;boundary=" + BOUNDARY);
      response = mHttpClient.execute(httpRequest);
      Header[] headers = response.getAllHeaders();
      HttpEntity httpEntity = response.getEntity();

      // Reset here even though this method does not list redirect headers, so a later POSTREDIRECT
      // call does not see stale ones.
      redirectHeaders = null;
      retStr = "";

      if (httpEntity != null) {
        if (base64Enc) {
          byte[] byteArr = getContent(httpEntity);
          if (byteArr == null) {
            retStr += "" + "";
          }
          else {
            String temp = Base64.encodeToString(byteArr, Base64.NO_WRAP);
            retStr += temp;
          }
        }
        else {
          retStr += getContentString(httpEntity, isHexaString, resultCharset);
        }
      }

      if (mIs302Redirection) {
        mIs302Redirection = false;
        retStr = new StringBuffer().append(retStr).append(
            "\r\n" + "$$$$$$$$$$" + mAddResultData + "$$$$$$$$$$").toString();
      }
      return result(Status.A000000.first, retStr);
    } catch (Exception e) {
      Log.e(e);
    }

    return result(Status.A309999.first, Status.A309999.second);
  }

  /**
   * 서버 응답 파일을 저장하는 메소드
   */
  private String saveContentFile(HttpEntity entity, String filePath, String saveFileName, int connectType) throws IOException {
    // A response without an entity saves nothing and yields "".
    if (entity == null) {
      return "";
    }

    StringBuilder builder = new StringBuilder();
    // For save types the file path is filePath plus the name, adding a separator only when the
    // name lacks one: "a.pdf" and "/a.pdf" under "/data/x" both give "/data/x/a.pdf".
    if (connectType == GETSAVEFILE || connectType == POSTSAVEFILE) {
      if (saveFileName.startsWith(File.separator)) {
        builder.append(filePath);
        builder.append(saveFileName);
      }
      else {
        builder.append(filePath);
        builder.append(File.separator);
        builder.append(saveFileName);
      }
    }
    else {
      builder.append(saveFileName);
    }

    File cfile = null;
    cfile = new File(builder.toString());

    // When the canonical path falls outside filePath, e.g. "../b.pdf" resolving to "/data/b.pdf",
    // the body is discarded to free the connection and nothing is written.
    if ((connectType == GETSAVEFILE || connectType == POSTSAVEFILE) && !isInsideFolder(filePath, cfile)) {
      entity.consumeContent();
      return "";
    }

    try {
      byte[] contentArr = null;
      InputStream is = null;
      is = entity.getContent();

      ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
      // The whole body is buffered in memory before the file is touched, so a read error leaves
      // any existing file in place.
      BigScrapHelper.copy(is, baos);

      is.close();
      baos.close();

      // Deleting and recreating the file ensures it holds only the new bytes.
      if (cfile.exists()) {
        cfile.delete();
      }

      cfile.createNewFile();
      FileOutputStream fos = new FileOutputStream(cfile);
      contentArr = baos.toByteArray();
      fos.write(contentArr);
      fos.flush();
      fos.close();
    } catch (Exception e) {
      // Any read or write failure gives ""; the finally block still consumes the entity.
      return "";
    } finally {
      entity.consumeContent();
    }

    return builder.toString();
  }

  /**
   * Compares canonical paths, which resolve "." and ".." segments, and appends a trailing
   * separator to the base, so "/data/xy/f" is not accepted for base "/data/x". An empty folderPath
   * means the root folder.
   */
  private static boolean isInsideFolder(String folderPath, File file) throws IOException {
    String base = new File(TextUtils.isEmpty(folderPath) ? File.separator : folderPath).getCanonicalPath();
    String target = file.getCanonicalPath();
    String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    return target.startsWith(prefix);
  }

  /**
   * Hex mode returns the helper's encoding of the bytes; text mode returns "\n" followed by the
   * bytes decoded with charSet, so an empty body gives just "\n".
   */
  private String getContentString(HttpEntity entity, Boolean isHexaString, String charSet) throws IOException {
    byte[] byteArr = getContent(entity);

    String ret;

    if (byteArr == null) {
      return "";
    }

    if (isHexaString) {
      ret = BigScrapHelper.hexEncodetoString(byteArr);
    }
    else {

      ret = "\n";
      ret += new String(byteArr, charSet);

    }

    return ret;
  }

  // get http response bytes
  private byte[] getContent(HttpEntity entity) throws IOException {

    // Reads the whole stream into memory, closes it and consumes the entity so the connection
    // returns to the pool; the entity is read once, so each caller calls this at most once per
    // response.
    InputStream is = entity.getContent();

    ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
    BigScrapHelper.copy(is, baos);

    is.close();
    baos.close();

    byte[] byteArr = baos.toByteArray();

    entity.consumeContent();

    return byteArr;
  }

  /**
   * Wraps a code and text as {"resultCode":code,"result":text}, e.g. result("A000000", "x"); it
   * returns "" only if building the JSON fails.
   */
  public static String result(String errorCode, String result) {

    try {
      // 처리중 발생한 에러값 셋팅
      JSONObject returnobject = new JSONObject();
      returnobject.put("resultCode", errorCode);
      returnobject.put("result", result);
      return returnobject.toString();
    } catch (JSONException innerExcept) {
    }

    return "";
  }

  /**
   * Returns the JSONObject itself rather than its string form, with the bytes as Arrays.toString
   * text.
   */
  public static Object result(String errorCode, byte[] result) {
    try {
      // 처리중 발생한 에러값 셋팅
      JSONObject returnobject = new JSONObject();
      returnobject.put("resultCode", errorCode);
      returnobject.put("result", Arrays.toString(result));
      return returnobject;
    } catch (JSONException innerExcept) {
    }

    return "";
  }

  /**
   * Maps each {name,value} entry; a repeated name keeps the last value, and names are
   * case-sensitive, so only an exact "Cookie" name is turned into a stored cookie by the request
   * methods.
   */
  private static Map<String, String> getHeaders(JSONArray jHeader) throws JSONException {
    Map<String, String> hMap = new HashMap<String, String>(3);
    for (int i = 0; i < jHeader.length(); i++) {
      JSONObject it = jHeader.getJSONObject(i);
      hMap.put(it.getString("name"), it.getString("value"));
    }

    return hMap;
  }

  private static String getUrl(int connectType, String serverUrl, String cgi, JSONArray jParam, boolean isMultiple) throws JSONException {
    String url = serverUrl + cgi;

    if (connectType != POST && connectType != POSTSHEADERBODY && connectType != POSTREDIRECT && connectType != POSTSAVEFILE) {
      if (TextUtils.isEmpty(HttpClientLib.getParam(jParam, isMultiple))) {
        return url;
      }

      if (url.indexOf("?") == -1) {
        url = url + "?";
      }
      else {
        url = url + "&";
      }
      url = url + HttpClientLib.getParam(jParam, isMultiple);

      Log.l("``", url);
    }

    return url;
  }

  /**
   * Single mode uses only the first element's "singleParam" as the whole string; multi mode joins
   * every name/value as "n=v&", e.g. a=1 and b=2 give "a=1&b=2&". An empty array gives "".
   */
  private static String getParam(JSONArray jParam, boolean multiValue) throws JSONException {
    StringBuilder sb = new StringBuilder();

    if (jParam.length() > 0) {
      if (multiValue == false) {
        sb.append(jParam.getJSONObject(0).getString("singleParam"));

      }
      else {
        for (int i = 0; i < jParam.length(); i++) {
          JSONObject it = (JSONObject) jParam.get(i);
          sb.append(it.getString("name"));
          sb.append("=");
          sb.append(it.getString("value"));
          sb.append("&");
        }
      }
    }

    return sb.toString();
  }

  /**
   * Produces raw body bytes only in single mode, hex-decoded from the first element's singleParam;
   * an empty array or multi mode yields null.
   */
  private static byte[] getParam(JSONArray jParam, boolean multiValue, String type) throws JSONException {
    if (jParam.length() <= 0) {
      return null;
    }

    byte[] byteArr = null;

    if (!multiValue) {
      String param = jParam.getJSONObject(0).getString("singleParam");
      byteArr = BigScrapHelper.hexDecode(param);
    }

    return byteArr;
  }

  /**
   * Builds a client on an empty keystore handed to the chosen SSL factory, with HTTP/1.1, UTF-8 as
   * the default content charset, http on port 80, https on port 443 and a thread-safe pooled
   * connection manager; any failure falls back to a plain DefaultHttpClient without the custom SSL
   * factory.
   */
  private HttpClient getHttpClient(SSLTYPE SSLType) {
    try {
      KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
      trustStore.load(null, null);

      SSLSocketFactory sf = null;

      if (SSLType == SSLTYPE.SIMPLE) {
        sf = new SimpleSSLSocketFactory(trustStore);
      }
      else {
        sf = new TLSSocketFactory(trustStore);
      }

      HttpParams params1 = new BasicHttpParams();
      HttpProtocolParams.setVersion(params1, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(params1, HTTP.UTF_8);

      SchemeRegistry registry = new SchemeRegistry();
      registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
      registry.register(new Scheme("https", sf, 443));

      ClientConnectionManager ccm = new ThreadSafeClientConnManager(params1, registry);

      DefaultHttpClient httpClient = new DefaultHttpClient(ccm, params1);

      return httpClient;
    } catch (Exception e) {
      return new DefaultHttpClient();
    }
  }

  /**
   * Swaps the https scheme on the existing client's registry so later https requests use the
   * chosen factory; if building the factory throws, the error is ignored and the old scheme stays
   * registered.
   */
  public void setSSLFactory(SSLTYPE SSLType) {
    try {
      KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
      trustStore.load(null, null);

      SSLSocketFactory sf = null;

      if (SSLType == SSLTYPE.SIMPLE) {
        sf = new SimpleSSLSocketFactory(trustStore);
      }
      else {
        sf = new TLSSocketFactory(trustStore);
      }
      SchemeRegistry sr = mHttpClient.getConnectionManager().getSchemeRegistry();
      sr.unregister("https");
      sr.register(new Scheme("https", sf, 443));

    } catch (Exception e) {
    }

  }
}
