/*
 * Sends form-encoded POST requests over HTTP or HTTPS, using a new worker thread per call, and
 * hands results back through Android handlers. request() starts a RequestThread, which posts a
 * start message to startEndHandler, writes the parameters, stores a session cookie from the
 * response in the shared sessionKey and sessionId fields, reads the body, and posts a RequestEvent
 * to its own ResponseHandler. ResponseHandler calls the listener's requestEnd and onReceiveData
 * for code C0000 and onFailData otherwise; on failure the end event goes through startEndHandler
 * instead. A cookie captured by one request is sent on every later one until clearSession().
 */
package com.selrilia.sswf.core.net;

import android.os.Handler;
import android.os.Message;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class SBHttp2Client implements RequestClient {

	/**
	 * HTTP 문자열을 주고받는 과정을 처리하기 위한 쓰레드
	 */
	private class RequestThread extends Thread {
		private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);

		private boolean mIsHttps = true;
		private ResponseHandler handler;
		private RequestInfo info;

		public RequestThread(RequestInfo i) {
			info = i;
			// Created on the thread that calls request(); Android's no-argument Handler
			// constructor binds it to that thread's looper, so callbacks run there and not on this
			// worker.
			handler = new ResponseHandler();
		}

		@Override
		public void run() {
			// Stamped when the worker starts, before the connection is opened.
			lastRequestTime = System.currentTimeMillis();

			URL url = null;
			HttpURLConnection conn = null;
			OutputStream out = null;
			InputStream in = null;

			log.startPerformance();

			try {
				// 시작 이벤트 처리
				Message startMsg = new Message();
				startMsg.arg1 = TYPE_START;
				startMsg.arg2 = info.tag;
				startMsg.obj = info.listener;
				// Start is posted before any network work, so the listener gets requestStart even
				// when the URL turns out malformed.
				startEndHandler.sendMessage(startMsg);

				info.printDebugLog();

				url = new URL(info.reqUrl);

				if (info.reqUrl.startsWith("https://")) {
					HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
					httpsConn.setDoOutput(true);
					conn = httpsConn;
				} else {
					conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
				}

				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + info.reqEncType);

				// The cookie is sent only once an earlier response supplied one, as key=value,
				// e.g. JSESSIONID=abc.
				if (sessionId != null) {
					log.debug(">>>>>>>>> sessionKey : " + sessionKey);
					log.debug(">>>>>>>>>  sessionId : ****");
					conn.setRequestProperty("Cookie", sessionKey + "=" + sessionId);
				}

				String params = StringUtil.notNullString(info.reqHttpParam);

				// The ampersand is added only when both parts are non-empty: "a=1" and "b=2" give
				// "a=1&b=2", while an empty first part gives just "b=2".
				if (!StringUtil.isEmptyString(params) && !StringUtil.isEmptyString(info.reqInputParam)) {
					params += "&";
				}
				params += StringUtil.notNullString(info.reqInputParam);

				conn.setConnectTimeout(Constants.REQUEST_TIMEOUT);
				conn.setReadTimeout(Constants.REQUEST_TIMEOUT);

				// Getting the output stream opens the connection, so the timeouts must be set
				// before this point.
				out = conn.getOutputStream();
				out.write(params.getBytes(info.reqEncType));
				out.flush();

				// Set-Cookie 로그, JSESSIONID 세팅
				try {
					log.debug("###############################################");
					log.debug(">>>>>>>>" + conn.getHeaderFields().keySet());
					log.debug("###############################################");
					String cookie = conn.getHeaderField("Set-Cookie");

					log.debug(">>>>>>>>> Set-Cookie : " + (cookie == null ? "null" : "****"));

					if (!StringUtil.isEmptyString(cookie)) {
						// Example: "JSESSIONID=abc; Path=/" splits into "JSESSIONID=abc" and "
						// Path=/"; the first matches case-insensitively, giving key JSESSIONID and
						// id abc, and the loop stops at the first match.
						String[] strArray = cookie.split(";");

						for (int i = 0; i < strArray.length; i++) {
							String[] sessionArray = strArray[i].split("=");

							if (
									sessionArray.length >= 2 && (
											StringUtil.notNullString(sessionArray[0]).toUpperCase().equals("JSESSIONID") || StringUtil.notNullString(sessionArray[0]).toUpperCase().equals("SESSION.ID")
									)
									) {

								sessionKey = sessionArray[0];
								sessionId = sessionArray[1];
								break;
							}
						}
					}

					log.debug("################## SETTING ####################");
					log.debug("JSESSIONID : " + (sessionId == null ? "null" : "****"));
					log.debug("###############################################");
				} catch (Exception ex) {
					log.error(ex);
					// A parse failure drops the stored session instead of keeping a half-updated
					// pair, and the request still goes on to read the body.
					sessionKey = null;
					sessionId = null;
				}

				in = conn.getInputStream();
				// The body is decoded with resEncType, which can differ from the reqEncType used
				// to encode the parameters.
				InputStreamReader sis = new InputStreamReader(in, info.resEncType);

				StringBuffer reData = new StringBuffer();
				int charsRead;
				char[] buf = new char[2048];
				// Reads 2048-char chunks until end of stream, so the whole body is held in memory.
				while ((charsRead = sis.read(buf)) != -1) {
					reData.append(new String(buf, 0, charsRead));
				}

				log.endPerformance("\ud1b5\uc2e0:" + info.reqUrl);

				// An empty body counts as failure C3000 even when the HTTP exchange itself
				// succeeded.
				if (!StringUtil.isEmptyString(reData.toString())) {
					RequestEvent event = new RequestEvent(reData.toString());
					event.setCode("C0000");
					event.setTag(info.tag);
					event.setExecuteParse(info.isExecuteParser);

					// No end message goes to startEndHandler on success; ResponseHandler calls
					// requestEnd itself for code C0000.
					Message msg = Message.obtain(handler, 0, event);
					handler.setListener(info.listener);
					handler.sendMessage(msg);
				} else {
					sendErrMsg("C3000", RequestEvent.REQ_MSG_EMPTY);
				}
			} catch (MalformedURLException e) {
				// Failure codes are C2000 for a bad URL, C1000 for an I/O error and C9999 for
				// anything else; each reaches the listener's onFailData.
				log.error(e);
				sendErrMsg("C2000", RequestEvent.REQ_MSG_ERR_URL);
			} catch (IOException e) {
				log.error(e);
				sendErrMsg("C1000", RequestEvent.REQ_MSG_FAIL_IO);
			} catch (Exception e) {
				log.error(e);
				sendErrMsg("C9999", RequestEvent.REQ_MSG_ERR_OTHER);
			} finally {
				// Streams and connection are released on every path, and close errors are ignored
				// so that disconnect still runs.
				try {
					if (out != null)
						out.close();
				} catch (Exception e) {
				}

				try {
					if (in != null)
						in.close();
				} catch (Exception e) {
				}

				if (conn != null)
					conn.disconnect();
			}
		}

		/**
		 * 오류 메시지 처리를 위한 메소드 <br/>
		 * sendEndEvent() 와 sendMessage()<br/>
		 * 을 한번에 처리함.
		 */
		private void sendErrMsg(String code, String msg) {
			// The end event is posted before the failure event.
			sendEndEvent();
			RequestEvent event = new RequestEvent(code);
			event.setTag(info.tag);
			Message msg2 = Message.obtain(handler, 0, event);
			handler.setListener(info.listener);
			handler.sendMessage(msg2);
		}

		private void sendEndEvent() {
			// 끝났음 이벤트 전송
			Message endMsg = new Message();
			endMsg.arg1 = TYPE_END;
			endMsg.arg2 = info.tag;
			endMsg.obj = info.listener; // RequestListener
			startEndHandler.sendMessage(endMsg);
		}
	}

	/**
	 * Carried in Message.arg1 to tell startEndHandler which listener callback to run; arg2 carries
	 * the request tag.
	 */
	private final int TYPE_START = 1;
	private final int TYPE_END = 2;
	/** 세션 쿠키 이름 */
	private String sessionKey = null;
	/** 세션 쿠키 값 */
	private String sessionId = null;
	private long lastRequestTime = 0;
	private static SBHttp2Client instance;
	/**
	 * start(), end() 이벤트를 처리하는 핸들러
	 */
	private Handler startEndHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			RequestListener l = (RequestListener) msg.obj; // 리스너 가져옴

			if (l != null) {
				RequestEvent event = new RequestEvent();
				// Only the tag is restored, so start and end events carry no code, message or
				// data.
				event.setTag(msg.arg2); // 태그 복원

				if (msg.arg1 == TYPE_START) {
					l.requestStart(event);
				} else if (msg.arg1 == TYPE_END) {
					l.requestEnd(event);
				}
			}
		}
	};

	private SBHttp2Client() {
	}

	/**
	 * Lazily creates the single client, so all callers share one session cookie.
	 */
	public static SBHttp2Client getInstance() {
		if (instance == null) {
			instance = new SBHttp2Client();
		}

		return instance;
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void request(RequestInfo info) {
		// Each call gets its own thread and its own ResponseHandler, so concurrent requests keep
		// separate listeners.
		Thread thread = new RequestThread(info);
		thread.start();
	}

	private class ResponseHandler extends Handler {
		private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
		private RequestListener listener;

		public void setListener(RequestListener l) {
			listener = l;
		}

		@Override
		public void handleMessage(Message msg) {
			RequestEvent event = (RequestEvent) msg.obj;

			if (msg != null && msg.obj != null) {
				log.debug("========================== [ RECEIVE DATA ] ==========================");
				log.debug(" REQ   CD : " + event.getCode());
				log.debug(" REQ  MSG : " + event.getMessage());
				log.debug(" REQ  TAG : " + event.getTag());
				log.debug(" REC DATA : " + event.getReceiveData());
				log.debug("======================================================================");
			}

			// When the request was made without a listener, the result is only logged.
			if (listener != null) {
				// Success calls requestEnd and then onReceiveData; any other code goes only to
				// onFailData, whose requestEnd was already posted through startEndHandler.
				if ("C0000".equals(event.getCode())) {
					listener.requestEnd(event);
					listener.onReceiveData(event);
				} else {
					listener.onFailData(event);
				}
			} else {
				log.debug("[RequestListener]\uac00 \ub4f1\ub85d\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
			}
		}
	}

	/**
	 * @return the lastRequestTime
	 */
	public long getLastRequestTime() {
		return lastRequestTime;
	}

	/**
	 * @param lastRequestTime the lastRequestTime to set
	 */
	public void setLastRequestTime(long lastRequestTime) {
		this.lastRequestTime = lastRequestTime;
	}

	@Override
	public void clearSession() {
		// Clears both fields together, so the next request sends no Cookie header.
		this.sessionKey = null;
		this.sessionId = null;
	}
}
