/*
 * Runs a secure character keypad as an activity and returns what was entered to the caller through
 * the result intent. Startup is a chain of handler messages. onCreate posts 2, which reads every
 * launch extra and posts 1. Message 1 sets the content layout and posts 4, 4 configures
 * NFilterViewTO and the display size and posts 3, and 3 builds the top layout; message 5 wires the
 * description and buttons and posts 6, which applies orientation sizing. Each keypad press arrives
 * in onNFilterClick, which stores the encrypted input and redraws the masked text, and message 100
 * masks the last shown character after a delay. OK copies the stored values into the result
 * intent, while cancel and back return the integer 110 with RESULT_CANCELED.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melvivio.antivirus.DroidxRooting;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.handle.INFilterHandler;
import com.melvivio.nfilter.handle.NFilterHandler;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFilterAlert;
import com.melvivio.nfilter.util.NFilterConnectivityManager;
import com.melvivio.nfilter.util.NFilterDataBase;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.RecycleUtils;
import com.melvivio.nfilter.util.SecurityHelper;
import com.melvivio.nfilter.util.StringMisc;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own KeyListener, so key callbacks are swallowed here, as the NFilterOnClickListener
 * that receives keypad input, and as the INFilterHandler given to NFilterHandler, whose
 * handleMessage switches on the codes this class posts.
 */
public class NFilterChar extends Activity implements KeyListener,
		NFilterOnClickListener, INFilterHandler {

	/**
	 * Mixed with bitwise OR into several decodeString key and bottom arguments, so changing it
	 * changes which strings those calls build.
	 */
	private static int seedValue = 80;
	/**
	 * Delta table read by decodeString. Every built string depends on exact byte positions, so
	 * inserting, removing or reordering entries changes every intent key, resource name and log
	 * tag taken from it.
	 */
	private static final byte[] stringTable = {1, -76, 76, 93, -5, -4, 7, 8, -4, 20, -16, 15, -3, 23, -6, -12, 6, -2, 20, -12,
			20, -10, 12, 9, -8, 4, 0, 17, -35, 42, -5, -8, 6, 16, -2, 3, 0, 11, -8, 10, 21, 1, 4, -2, 1, -30, 38, -5,
			-27, 40, -5, 12, -76, 29, 3, -11, 16, 7, -14, 16, -31, 40, -16, 13, 0, -3, 11, -29, 29, 23, -5, -4, 10, 18,
			-4, -12, 24, -2, 4, 22, 15, -5, -20, 36, 8, -43, 44, 9, -4, -7, -28, 54, -18, 5, 14, 7, -8, 9, 2, -75, 29,
			21, 1, 4, -2, 1, 1, -3, 23, -6, -12, 6, 6, 14, -14, 24, -10, 14, 8, 13, -27, 33, -11, -16, 22, 17, -11, 18,
			-40, 40, -2, 14, -1, -8, 11, 8, -39, 32, 22, -16, -4, 12, -5, -4, 7, 8, -4, 20, -16, 24, -2, 4, -14, 20,
			-12, 20, -10, 12, 9, -18, 16, -8, 27, -7, 9, 2, -2, -9, 20, -8, 5, 8, -35, 32, 7, 1, 4, 15, 5, -2, 3, 2, 6,
			5, 2, -29, 19, 18, -10, 3, 12, -31, 24, 20, -8, 1, -15, 19, 18, -10, 3, 12, 8, 4, -28, 20, 6, 3, 8, 8, -4,
			4, 17, -13, -13, 21, 1, 15, 2, -7, -5, -4, 7, 8, -4, 20, -16, 18, -6, 18, 6, -5, 6, -4, -9, 23, -11, 18, 3,
			-8, 8, -4, 12, -9, 21, 1, -15, 4, 13, -4, -5, 38, 6, 11, -12, 16, -44, 40, -4, 20, -79, 70, 8, 0, 1, 11,
			-17, 21, -32, 38, -62, 4, -8, 4, 0, 17, -45, 46, 9, -16, 13, -4, -14, 16, 18, -11, 0, 6, -33, 44, -10, 4,
			13, -4, 2, -5, 38, 6, 11, -12, 16, -44, 40, -4, 20, 1, 16, -8, 5, 10, -39, 54, 2, 3, -2, 2, -27, 20, 20,
			-14, 15, -74, 33, -27, -1, -38, 54, 2, 3, -2, 2, -27, 20, 20, -14, 15, 21, 1, 4, -2, 1, -19, 21, -2, 19, -9,
			6, -9, 1, 14, -4, -29, 44, -10, 4, 13, -4, 5, 20, -8, 16, -10, 14, 8, 10, 2, -6, 23, -19, 15, 1, -8, -25,
			50, -6, 3, 10, -13, 18, -10, 3, 12, -5, 38, 6, 11, -12, 16, -44, 40, -4, 20, -26, 34, -8, 6, 4, 4, -2, 23,
			-6, 11, -3, -9, 14, 3, -8, 20, -8, 1, 4, 8, -81, 73, 12, 9, -4, -7, -65, 79, -8, 27, -7, 9, 2, -40, -2, 21,
			1, 4, -2, 1, -38, 40, 13, 0, -1, -8, 27, 21, 1, 4, -2, 1, 2, 6, -5, 11, -5, 6, 6, 11, -12, 16, -16, 7, 8,
			-4, 20, -16, 16, -8, 27, -7, 9, 2, 18, -12, 74, 14, -14, 24, -10, 14, 8, -86, 33, 3, 3, -27, 8, -33, 47, 0,
			6, 6, -79, 29, 3, -23, -9, 26, -42, 29, 23, -38, 20, 6, -25, 32, 7, 1, 4, 15, 12, -6, 29, 3, -9, 21, -5, 1,
			8, -4, 4, 10, -4, 18, -12, -3, 8, 17, -14, 25, -19, 4, 13, -4, -3, 23, -11, 18, 7, -1, -5, 38, 6, 11, -12,
			16, -44, 40, -4, 20, -79, 82, 6, -6, -1, 12, 9, -16, 22, -8, 9, 2, -27, 34, 6, 5, -16, 11, 14, -1, -38, 54,
			2, 3, -2, 2, -27, 20, 20, -14, 15, -74, 33, -27, 4, 17, -13, -13, 25, 20, -18, -66, 33, 3, 3, -27, 4, 6, -2,
			-9, 14, 4, 17, -13, -29, 47, 0, 6, 6, -10, -1, 5, 20, -8, 9, 2, 1, -4, 17, 3, -5, 6, 6, 11, -12, 16, -16, 8,
			8, -5, 14, 6, -5, -5, 16, -8, 27, -7, 9, 2, 2, 5, 11, -1, 14, 0, 9, -4, -7, -2, 8, 17, -14, 25, -19, 4, 13,
			-4, -3, 18, -10, 15, -5, 3, -23, 86, -11, 18, -46, 47, 2, 9, -12, 12, 9, -27, 22, -1, 21, -76, -5, 3, 2,
			-40, 47, 2, -5, 6, 1, 17, 0, -14, 22, -8, 9, 2, -40, 40, -4, 16, -4, 1, 2, -65, 69, 6, 5, 5, 8, 21, 1, 4,
			-2, 1, -34, 32, 7, 1, 4, 15, -9, 21, -5, 1, 8, -4, -68, 33, 3, 3, 3, 3, 3, -27, -12, 6, -18, 36, 7, -8, 9,
			2, 21, 1, 4, -2, 1, 2, 6, -5, 11, -32, 24, 27, -7, 9, 2, 4, 17, -13, -13, 21, 1, 15, 2, -7, -30, 47, 0, 6,
			6, -1, -37, 33, 16, -8, 5, 10, -38, 40, -4, 16, -4, 1, 21, -13, 9, 3, 21, 1, 4, -2, 1, 1, -3, 23, -6, -12,
			6, 22, -11, -2, 19, -9, -10, 14, -1, -8, 5, 5, -3, 8, 17, -14, 25, -19, 4, 13, -4, -3, 23, -11, 18, 4, 17,
			-13, -13, 25, 20, -18, 8, -4, 20, -36, 29, 23, -38, 20, 6, -31, 54, 2, 3, -2, 2, -35, 32, 7, 1, 4, 15, 6, 6,
			-4, -12, 14, 14, 12, -13, -66, 21, 11, 3, 8, -25, 29, 23, -38, 20, 6, -30, 47, 0, 6, 6, 2, 8, 14, -29, 20,
			22, -1, -33, 20, 20, -14, 15, 18, -12, 72, 2, 8, 14, -27, 22, -1, 21, -44, 32, 7, 1, 4, 15, -81, 33, 3, 3,
			-27, 4, 17, -13, -13, 21, 1, 15, 2, -7, -14, 25, 20, -18, -5, -4, 8, 8, -5, 14, 6, -5, -5, 22, 0, 3, 8, 6,
			6, -4, -12, 14, 14, 12, -13, -66, 11, -4, 2, 76, 13, -25, 21, -32, 38, -61, -6, 29, 3, 21, 1, 4, -2, 1, 1,
			-3, 23, -6, -12, 6, 17, -6, 1, 4, 15, -4, -9, 20, -8, 5, 8, 37, 16, 5, -38, 29, 23, -6, -12, 6, 2, 8, 14,
			-27, 22, -1, 21, -44, 32, 7, 1, 4, 15, 22, 15, -5, -20, 36, 8, -43, 44, 9, -4, -7, -28, 54, -18, 5, 14, 7,
			-8, 9, 2, -75, 81, 10, -6, 3, 6, 6, -4, -12, 14, 14, 12, -13, -66, 11, 68, 13, -25, 21, -32, 38, -61, -6,
			29, 3, 2, 8, 14, -29, 20, 22, -1, -33, 20, 20, -14, 15, -74, 33, -27, -8, 10, 11, -4, 2, 4, 8, -2, -10, 15,
			-5, 21, 1, 4, -2, 1, 1, -3, 23, -6, -12, 6, 11, -4, 4, 17, -4, -9, 20, -8, 5, 8, 7, -1, -81, 29, 3, -23, -9,
			-8, 20, -8, 1, 4, 17, -13, 21, 1, 4, -2, 1, -38, 40, 13, 0, -1, -8, 27, -35, 25, 20, -18, 4, 17, -13, -29,
			47, 0, 6, 6, -79, 29, 3, -23, 56, -8, -10, 15, -1, -3, -29, 53, 1, 4, -2, 1, -30, 38, -5, 11, -32, 24, 27,
			-7, 9, 2, 4, 17, -13, -12, 40, -6, -8, 3, 53, -37, 38, 6, 11, -12, 16, -43, 32, 22, -16, -28, 34, 21, -11,
			-66, 40, 54, -18, 5, 14, 7, -8, 9, 2, -45, 3, 3, 3, 3, 3, 3, 3, 13, -34, 36, -25, 31, 9, -4, -7, 1, -11,
			-12, 28, -3, -3, 5, -19, 42, -14, 16, -38, 40, -24, 32, -8, -1, 13, -3, 16, 4, 17, -13, 6, 12, 2, 9, -14,
			16, 4, -7, 9, 2, -75, 33, 3, 3, 6, -9, 1, 14, -4, -8, 14, -5, -4, 12, 6, -10, 5, 14, 0, 9, -4, -7, -2, 8,
			17, -14, 25, -19, 4, 13, -4, -3, 18, -10, 15, -5, -3, 23, -11, 18, -11, 16, 7, -14, 16, -31, 40, -16, 13, 0,
			-3, 11, -29, 29, 23, -33, 0, -3, -1, -8, 11, 8, -29, 36, 6, -2, -9, 14, -37, 32, 22, -16, 8, -33, 47, 0, 6,
			6, 1, 16, -8, 5, 10, -4, 2, -11, 16, 7, -14, 16, -23, -8, 2, 7, 40, -16, 13, 0, -3, 11, -29, 29, 23, -86,
			29, -23, 6, 6, -4, -12, 14, 14, 12, -13, -66, 20, 12, 3, -5, -4, 7, 8, -4, 20, -16, 5, 5, 20, -8, 16, -10,
			14, 8, -9, 21, -5, 1, 8, -4, -68, 29, 3, -23, -11, 16, 7, -14, 16, -31, 40, -16, 13, 0, -3, 11, -29, 29, 23,
			-86, 29, -23, 2, 8, 14, -27, 22, -1, 21, -33, 25, 20, -18, 2, -40, 47, 2, -5, 6, 1, 17, 0, -14, 22, -8, 9,
			2, -40, 40, -4, 16, -4, 1, 2, -65, 72, 12, -7, 18, -4, -8, 20, -8, 9, 2, -41, 34, 20, -8, 27, -7, 9, 2, -40,
			-2, -33, 29, 3, -11, 18, -36, 23, 21, -5, 1, 8, -4, 13, -15, 16, 14, -18, 4, 12, 8, -7, 14, 8, -8, 27, -7,
			9, 2, -5, 38, 6, 11, -12, 16, -44, 40, -4, 20, -79, 82, 2, -40, 50, -10, -1, 22, -12, -3, 23, -9, 5, -8, 4,
			1, 16, -8, 5, 10, -39, 54, 2, 3, -2, 2, -27, 20, 20, -14, 15, 13, -25, 21, 0, 6, -5, -23, 38, -5, 11, 14,
			-14, 24, -10, 14, 8, -5, 38, 6, 11, -12, 16, -44, 40, -4, 20, -79, 82, 2, -23, 30, 4, -23, 22, -1, 21, -76,
			4, 49, 0, -3, -2, -9, 5, -2, 3, 2, 6, 5, 2, -47, 48, 14, -50, 36, 12, 8, -7, 14, 8, 8, -25, 29, 23, -38, 20,
			6, -30, 47, 0, 6, 6, -79, 29, 3, -23};

	/**
	 * Count of characters entered, as reported by the keypad. OK does nothing while it is 0, and
	 * onNFilterClick uses it for the bullet count and the cursor position.
	 */
	private int plainLength = 0;
	/** 키패드에서 전달받은 입력 데이터 */
	private String plainData = null;
	/**
	 * Set on each keypad press. When it is non-null at OK time, plainData is decrypted through
	 * NFilterUtils and returned as an extra.
	 */
	private String plainNormalText = null;
	/** 암호화된 암호문 */
	private String encData = "";
	/** AES 암호문 */
	private String aesEncData = null;

	/**
	 * Refreshed only on events that carry plain data, and returned unchanged with the OK result.
	 */
	private String dummyData = null;
	/** 키패드 onClick 이벤트에서 받은 필드명 */
	private byte[] fieldNameBytes = null;

	/** nFilter 레이아웃 제목 설정 */
	private String titleText = "";
	/** nFilter 레이아웃 설명 설정 */
	private String descText = "";
	/** nFilter 유틸리티 : 디스플레이 해상도에 따른 가변 레이아웃 */
	DisplaySizeManager displayManager = null;
	/** nFilterTopLayout : 키패드 상단 레이아웃 */
	NFilterCharTopLayout topLayout = null;
	/** nFilter 구현체에서 전달된 Intent 값을 저장 */
	private Intent intent = null;
	/** 패키지 이름 (리소스 패키지명) */
	private String packageName = "";
	/** nFilter 유틸리티 : 공통영역 */
	NFilterCommonUtil commonUtil = null;
	/**
	 * Created in the constructor, before onCreate, because onCreate posts to it at once. onDestroy
	 * clears it, so nothing that posts or removes messages may run after that.
	 */
	protected Handler handler = null;
	/** 태블릿 반화면 모드에서 위치 계산에 사용하는 뷰 */
	View anchorView = null;

	/** 플랫폼의 전체 화면 설정 여부 */
	private boolean fullScreenMode = true;
	/** 플랫폼 구현체에서 전달된 평문 값 Get/Set 설정 */
	private boolean plainDataMode = false;
	/** 플랫폼 구현체에서 가변적으로 변경되는 UI를 설정할 수 있는 설정 */
	private boolean customDisplay = false;
	/**
	 * When true, the stored WiFi flag is checked during startup and setupDescription shows a WiFi
	 * icon with its own alert.
	 */
	private boolean useWifiCheck = false;
	/**
	 * When true, a rooting check runs at startup with argument true and again on each OK tap with
	 * false.
	 */
	private boolean rootingEnabled = false;
	/** 지우기 버튼 입력 여부 */
	private boolean deleting = false;
	/**
	 * Forwarded to topLayout in initTopLayout only when non-null.
	 */
	private String bgColor = null;
	private String descColor = null;
	private String bgKeyPadColor = null;
	private String descSecond = "";
	private String descSecondColor = null;
	private int descSecondSize = 0;

	private String customLogoInfo = null;

	private boolean customLogoLayout = false;

	/** nFilter 플랫폼별 구현체에서 전달된 마스킹 및 키패드 레이아웃 설정 값 */
	private int maskingMode = 1;
	/**
	 * Forwarded unchanged to NFilterViewTO; it stays 0 when the launch extra is missing.
	 */
	private int keyMode = 0;
	private int descType = 0;
	private int editViewSize = 0;
	private int editViewHeight = 0;
	/**
	 * Replaced at startup by the launch extra, whose fallback is also Gravity.LEFT, and then
	 * copied to topLayout.
	 */
	private int gravity = Gravity.LEFT; // android:gravity="left"
	/**
	 * Read at startup and returned with the OK result. Its value is never appended to a log line;
	 * only fixed messages are logged around it.
	 */
	private String secretKey = "";
	private boolean wifiCheckFlag = false;
	private boolean useReplaceText = false;
	private boolean isOkCancelChange = false;
	private boolean isDynamicCustomLogo = false;
	/**
	 * Bitmap taken from the launch extras and handed to topLayout together with
	 * isDynamicCustomLogo.
	 */
	private Bitmap nfLogo = null;
	private String localeCode = null;
	private boolean useCustomSize = false;
	private int customWidth = 0;
	private int customHeight = 0;
	private boolean useLocale = false;
	private boolean noSound = false;
	private String okButtonParam = null;
	private String cancelButtonParam = null;
	private String editTextParam = null;
	private int padOption = 0;
	private int charKeyPadButtonHeight = 0;
	private int maxKeyPadHeight = 0;
	private int marginHeight = 0;
	private String fontAssetPath = "";
	private int customKeypadWidth = 0;
	private int customKeypadLeftMargin = 0;
	private int customKeypadRightMargin = 0;
	/**
	 * The startup read replaces this with Gravity.CENTER_VERTICAL when the extra is absent. The
	 * CENTER_HORIZONTAL default therefore remains only if reading the extras stops before that
	 * line, and initTopLayout passes the value on only when it is above 0.
	 */
	private int customKeypadGravity = Gravity.CENTER_HORIZONTAL;
	private boolean useDefaultButtons = true;
	private boolean showPopup = true;
	private int descSizeValue = 0;
	private boolean supportCertKeypad = false;

	/**
	 * Raw key bytes from the launch extras. setupNFilter forwards them to NFilterViewTO, and a
	 * null value is skipped through a caught exception.
	 */
	private byte[] serverPublicKey = null;
	private String serverXmlPublicKey = null;
	private boolean shiftDoubleTap = false;
	/** 키패드 필드 명 */
	private String fieldName = null;
	private boolean noPadding = false;
	private boolean buttonHeightFlag = true;
	private boolean enableFlag = true;
	private boolean plainNormalFlag = false;
	private boolean shiftNumber = false;
	/**
	 * Startup overwrites this with the launch extra, which falls back to a different constant, so
	 * this initial value remains only if reading the extras stops early.
	 */
	private long functionBar = 4634733121445232331L;
	private boolean focusable = false;
	/**
	 * Parsed at startup from a string extra. An empty or missing value gives 18, and a non-numeric
	 * value throws and ends the startup chain.
	 */
	private int maxLength = 0;
	/**
	 * Foreground images keyed by integer, read as a serializable extra and passed to NFilterViewTO
	 * as it is.
	 */
	private HashMap<Integer, String> foregroundImageSet = null;
	private String backgroundDrawableName = null;
	/**
	 * Both arrays are replaced at startup by string-array extras, which leaves them null when
	 * those extras are absent.
	 */
	private String[] replaceButtonDrawableSet = new String[2];
	private String[] deleteButtonDrawableSet = new String[2];
	private boolean tooltip = true;
	private boolean reactionless = false;
	private boolean useVoiceOverInSpeaker = false;
	/**
	 * When false and an NFilterCharUtil already exists, setupNFilter reuses it through
	 * configurationChanged instead of building a new one.
	 */
	private boolean useResetInit = true;

	/**
	 * NFilterHandler receives this activity as its INFilterHandler, so the codes posted through
	 * handler come back to handleMessage.
	 */
	public NFilterChar() {
		if (handler == null) { // if handler is null
			handler = new NFilterHandler(this);
		}
	}

	/**
	 * Returning true from every key callback marks the event as handled, so no key reaches an
	 * editable through this listener.
	 */
	@Override
	public boolean onKeyDown(View arg0, Editable arg1, int arg2, KeyEvent arg3) {
		return true;
	}

	@Override
	public boolean onKeyUp(View arg0, Editable arg1, int arg2, KeyEvent arg3) {
		return true;
	}

	@Override
	public boolean onKeyOther(View arg0, Editable arg1, KeyEvent arg2) {
		return true;
	}

	/**
	 * An input type of 0 requests no soft input method for views that use this listener.
	 */
	@Override
	public int getInputType() {
		return 0;
	}

	/**
	 * FLAG_SECURE is added on API levels above 10, which keeps the window content out of
	 * screenshots. Posting message 2 only queues it, so requestWindowFeature still runs before
	 * initLayout calls setContentView. The window requires that order, and requesting the feature
	 * after content is set would throw.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// blocking userScreenshot
		if (android.os.Build.VERSION.SDK_INT > 10)
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

		// Intent 수신 작업
		handler.sendEmptyMessage(2);

		// 타이틀 바 제거
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * 설명 문구 및 버튼 리스너 설정
	 */
	private void setupDescription() {

		/* 사용자가 임의 지정한 폰트가 있는 경우 폰트 설정 */
		if (fontAssetPath != null && !fontAssetPath.equals("")) {
			// A font path equal to this built-in name, compared without case, selects the default
			// typeface. Any other non-empty path is loaded from the app assets.
			if (decodeString(1179, stringTable[16], 8261).equalsIgnoreCase(fontAssetPath))
				topLayout._tv_desc.setTypeface(Typeface.DEFAULT);
			else {
				topLayout._tv_desc.setTypeface(Typeface.createFromAsset(
						this.getAssets(), fontAssetPath));
			}
		}
		topLayout._tv_desc.setText(this.descText);

		// OK completes only when at least one character has been entered. With plainLength 0 the
		// tap only logs and, if enabled, runs the rooting check.
		topLayout._ok_btn.setOnClickListener(new View.OnClickListener() {
			// Delta table for decodeOkString. Positions matter, since many arguments below are
			// themselves read from fixed indexes of this table.
			private final byte[] okTable = {0, -128, -74, -124, -102, -4, -11, 8, 5, 6, 4, -4, -8, -7, 9, -7, 13, -12,
					-4, -11, 8, 5, -41, 41, -11, -15, 17, 19, -4, -84, 26, 0, -26, 10, -35, 28, -11, 8, 5, -42, 29, 19,
					-19, -57, 76, -2, 3, -16, -60, -9, 80, -4, -11, 8, 5, -41, 41, -11, -15, 17, 19, -4, -84, 26, 0,
					-26, 10, -35, 28, -11, 8, 5, -42, 29, 19, -19, -57, 62, -5, 11, 7, -14, -60, -9, 80, -4, -11, 8, 5,
					-41, 41, -11, -15, 17, 19, -4, -84, 26, 0, -26, -4, -11, 8, 5, 6, 4, -4, 10, -35, 28, -11, 8, 5,
					-42, 29, 19, -19, -65, 26, 0, -26, 4, -4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 44, 5, 6,
					-15, 9, 6, -55, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 9, -11, 1, -3, 19, -19, -65, 26, 0, -26,
					9, -11, 1, -3, 19, -19, -13, 12, -8, 4, -4, -84, 26, 0, -26, 9, -11, -31, 29, 19, -19, -65, 26, 0,
					-26, -4, -11, 8, 5, -26, 17, 19, -4, -40, 25, 9, -7, 13, -12, -72, 26, 0, -26, -1, -43, 41, -3, -6,
					8, -67, 46, 19, -4, 18, -87, 86, -77, -9, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 17,
					-8, 0, 12, -21, -3, 19, -19, -4, -11, 8, 5, -32, 33, 3, -5, -12, 11, -24, 36, -4, -4, -11, 8, 5, 6,
					4, -4, -8, -7, 9, -7, 13, -12, -72, 26, 0, -26, 4, 14, -14, 9, -11, 1, -3, 19, -19, -8, 35, 3, 8,
					-15, 13, -47, 37, -7, 17, -82, 78, -8, -18, 27, 1, -66, 49, 16, -4, -12, 3, 18, -6};
			// OR-ed into several decodeOkString offsets, so its value fixes which slice of okTable
			// each of those calls reads.
			private int okSeed = 6;

			@Override
			public void onClick(View arg0) {

				// Log tags and messages are built at run time by decodeOkString; these calls do
				// not affect the result.
				NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(okSeed | 0xc9, okTable[10], okTable[10] | 0x4b));
				NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(189, okTable[27], okTable[50]) + plainLength);

				// Runs the rooting check with argument false on each tap, while startup runs it
				// with true.
				if (rootingEnabled == true) {
					// 루팅 체크
					DroidxRooting checkRooting = new DroidxRooting(NFilterChar.this);
					checkRooting.rooting(false);
				}

				if (plainLength > 0) {
					// plainDataNormal case check
					if (plainNormalText != null) {
						// When the keypad supplied normal plain data, the decrypted plainData
						// bytes are returned as a string extra next to the encrypted values.
						intent.putExtra(decodeOkString(248, -okTable[264], okTable[50]), new String(NFilterUtils.getInstance().decrypt(plainData)));
					}

					NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(101, okSeed | 0x11, 73) + plainDataMode);
					// plainData itself goes into the result only in plain-data mode; in the other
					// branch the code only logs.
					if (plainDataMode == false) {
						NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(-okTable[48], okTable[46], 73));
					} else {
						NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(okTable[307], okTable[10], 73));
						intent.putExtra(decodeOkString(okSeed | 0x58, okTable[228], okTable[50]), plainData);
					}

					// Each completed OK returns encData and aesEncData together with the length,
					// dummy data, secret key and, when present, the field name.
					intent.putExtra(decodeOkString(164, -okTable[187], 69), encData);
					intent.putExtra(decodeOkString(okSeed | 0x110, okTable[35], -okTable[117]), aesEncData);
					NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(179, okTable[307], 69) + encData);

					intent.putExtra(decodeOkString(okTable[213], -okTable[264], okTable[50]), plainLength);
					intent.putExtra(decodeOkString(240, okTable[40], 68), dummyData);

					intent.putExtra(decodeOkString(115, okTable[294], -okTable[29]), secretKey);
					NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(173, -okTable[187], -okTable[29]));

					if (fieldNameBytes != null) {
						// fieldNameBytes comes from the last keypad event and is turned back into
						// text with the platform default charset.
						intent.putExtra(decodeOkString(170, 34, okTable[304]), new String(fieldNameBytes));
					}
					// The extras are written onto the launch intent itself, so every extra the
					// caller sent also comes back with the result.
					setResult(Activity.RESULT_OK, intent);

					NFilterLOG.i(decodeOkString(okTable[213], okTable[300], okTable[0]), decodeOkString(okTable[213], okTable[300], okTable[0]));
					NFilterLOG.i(decodeOkString(okTable[213], okTable[300], okTable[0]), decodeOkString(okTable[213], okTable[300], okTable[0]));
					NFilterLOG.i(decodeOkString(okTable[213], okTable[300], okTable[0]), decodeOkString(okTable[213], okTable[300], okTable[0]));
					NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(117, okTable[0], okTable[40]));

					// Reads the extras back from the intent for logging, so the logged values
					// match what the caller receives.
					NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(154, okTable[307], 69) + intent.getStringExtra(decodeOkString(164, -okTable[187], 69)));
					NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(okTable[177], okSeed | 0x10, okTable[50]));
					NFilterLOG.i(decodeOkString(okSeed | 0x119, okTable[16], okTable[220]), decodeOkString(261, okTable[27] + 1, okTable[50]) + intent.getIntExtra(decodeOkString(okTable[213], -okTable[264], okTable[50]), 0));

					NFilterLOG.i(decodeOkString(okTable[213], okTable[300], okTable[0]), decodeOkString(okTable[213], okTable[300], okTable[0]));
					NFilterLOG.i(decodeOkString(okTable[213], okTable[300], okTable[0]), decodeOkString(okTable[213], okTable[300], okTable[0]));
					NFilterLOG.i(decodeOkString(okTable[213], okTable[300], okTable[0]), decodeOkString(okTable[213], okTable[300], okTable[0]));

					// Removing the pending message keeps message 100 from editing the text field
					// once the activity starts finishing.
					handler.removeMessages(100);
					finish();
				}
			}

			/** 문자열 복호화 함수 */
			private String decodeOkString(int offset, int top, int bottom) {
				// Builds a string of 38 - top bytes. The first byte is bottom + 32, and each later
				// byte adds the next okTable entry, starting at index offset + 6. For example, top
				// 30 gives 8 bytes built from okTable[offset + 6] through okTable[offset + 12].
				int value = bottom + 32;
				int size = 38 - top;
				int index = offset + 5;
				byte[] table = okTable;
				byte[] buffer = new byte[size];
				int end = size - 1;
				int pos;
				if (table == null) {
					pos = 0;
					value = end + value;
				} else {
					pos = 0;
				}
				while (true) {
					index++;
					buffer[pos] = (byte) value;
					int next = pos + 1;
					if (pos == end) {
						// The String constructor with hibyte 0 maps each byte to one char without
						// a charset, and intern returns a shared instance.
						return new String(buffer, 0).intern();
					}
					byte delta = table[index];
					pos = next;
					value += delta;
				}
			}
		});

		// Cancel puts the integer 110 on the launch intent, under a key built by the loop below,
		// and returns RESULT_CANCELED.
		topLayout._cancel_btn.setOnClickListener(new View.OnClickListener() {
			private final byte[] cancelTable = {21, -88, 100, 117, 3, -12, 12, -1, -6, 8, 2};
			private int cancelSeed = 173;

			@Override
			public void onClick(View view) {

				handler.removeMessages(100);
				Intent mIntent = getIntent();
				byte[] table = cancelTable;
				// The size, the starting value and the starting index all derive from table[7].
				// Each next byte is the previous byte minus the next table entry plus 1.
				int start = table[7] + 1;
				byte base = table[7];
				int size = 8 - (base + 1) * 2;
				int index = base + 4;
				int value = start * 4 + 67;
				byte[] buffer = new byte[size];
				int pos;
				if (table == null) {
					pos = 0;
					value = index + -value + 1;
				} else {
					pos = 0;
				}
				while (true) {
					buffer[pos] = (byte) value;
					if (++pos == size) {
						// The result is set and the activity is finished inside the loop, once the
						// last byte is written.
						mIntent.putExtra(new String(buffer, 0).intern(), 110);
						setResult(RESULT_CANCELED, mIntent);
						finish();
						return;
					}
					index++;
					value = value + -table[index] + 1;
				}
			}
		});

		/* wifi 체크 */
		if (useWifiCheck) {
			// Resource ids are looked up by name in the app package at run time; a name that does
			// not exist yields 0.
			final int wifiImageId = getResources()
					.getIdentifier(decodeString(961, stringTable[9], 8251), decodeString(106, stringTable[93], stringTable[93] | 0x2038),
							packageName);
			final int wifiId = getResources().getIdentifier(decodeString(660, stringTable[63], 8251), decodeString(1409, stringTable[0], 8256),
					packageName);

			ImageView wifiImg = (ImageView) findViewById(getResources()
					.getIdentifier(decodeString(1355, stringTable[79], 8251), decodeString(1409, stringTable[0], 8256),
					packageName));
			// The WiFi icon becomes visible only when the check is enabled, and tapping it shows
			// an alert built from the ids resolved above.
			wifiImg.setVisibility(View.VISIBLE);
			wifiImg.setOnClickListener(new View.OnClickListener() {
				private final short[] wifiTable = {3, -81, 63, -5, 1514, 1499, 1523, 1510, 1505, -3801, -2555, 6552,
						3584, -17756, 1457, 1494, 1547, 1477, 1585, 17756, -21, -13199, 17636, -265, 4676, 1523, 1501,
						1520, 1519, 1523, 1488, 1522, 1506, 1513, 1555, 1517, 1525, 1516, 1494, 1558, 1517, 5317, 1516};
				// Combined into the key and start arguments of two decodeWifiString calls.
				private int wifiSeed = 104;

				@Override
				public void onClick(View arg0) {

					NFilterAlert alert = new NFilterAlert(NFilterChar.this,
							packageName);
					// The alert takes its content as a string map, so the two resource ids are
					// passed as decimal strings.
					Map<String, String> map = new HashMap<String, String>();
					map.put(decodeWifiString(6, wifiSeed | 0xd581, 25), ""
							+ wifiImageId);
					// length derives from wifiTable[0], so changing that entry changes both this
					// key and the one built from wifiTable[0] below.
					int length = wifiTable[0] + 1;
					map.put(decodeWifiString(length, 0xd5db | length, wifiSeed & 0xb0), ""
							+ wifiId);
					map.put(decodeWifiString(wifiTable[0], 54753, -wifiTable[20]), decodeWifiString(14, 10837, -wifiTable[3]));
					map.put(decodeWifiString(0, 54758, 38), decodeWifiString(0, 0, 37));
					map.put(decodeWifiString(wifiTable[0] + 1, 54770, 0), decodeWifiString(0, 2157, 20));
					alert.wifiCreate(map);
				}

				/** 문자열 복호화 함수 */
				private String decodeWifiString(int length, int key, int start) {
					// Builds length + 2 chars. The first char is 54869 - key, and each next char
					// is the previous one minus wifiTable[index] plus 1512, with index starting at
					// start + 4. For length 6 that is 8 chars, reading wifiTable[start + 4]
					// through wifiTable[start + 10].
					int size = length + 2;
					short[] table = wifiTable;
					int value = 54869 - key;
					int index = start + 4;
					char[] buffer = new char[size];
					int end = size - 1;
					int pos = 0;
					l1: {
						int delta;
						int next;
						if (table == null) {
							delta = value;
							next = 0;
							value = index;
						} else {
							buffer[pos] = (char) value;
							next = pos + 1;
							if (pos == end) {
								break l1;
							}
							delta = table[index];
						}
						while (true) {
							index++;
							value = value + -delta + 1512;
							int p = next;
							buffer[p] = (char) value;
							next = p + 1;
							if (p == end) {
								break;
							}
							delta = table[index];
						}
					}
					return new String(buffer).intern();
				}
			});
		}

		// Message 6 applies orientation sizing and then, by falling through, masks the last
		// visible character.
		handler.sendEmptyMessage(6);
	}

	@Override
	protected void onResume() {
		// Invalidating the decor view before super.onResume forces the keypad to redraw when the
		// activity returns.
		View v = this.getWindow().getDecorView();
		v.invalidate();
		super.onResume();
	}

	@Override
	public Object getSystemService(String name) {
		// On API 21 and later, outside the mode that NFilterUtils.isDexMode detects, every system
		// service this activity hands out passes through SecurityHelper.getWrappedSystemService.
		// Below API 21, or in that mode, the framework object is returned directly.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			if (!NFilterUtils.getInstance().isDexMode(this)) {
				Object service = super.getSystemService(name);
				return SecurityHelper.getWrappedSystemService(service, name);
			} else {
				return super.getSystemService(name);
			}
		} else {
			return super.getSystemService(name);
		}
	}

	@Override
	public void onNFilterClick(NFilterTO nFilterTO) {
		// Every keypad event overwrites the stored length, data and field name, so OK returns the
		// state of the latest event.
		plainLength = nFilterTO.getPlainLength();
		plainData = nFilterTO.getPlainData();
		plainNormalText = nFilterTO.getPlainNormalData();
		deleting = nFilterTO.isDeleting();
		fieldNameBytes = nFilterTO.getFieldName();

		/* UI 마스킹 형태 처리 */
		String visibleText = "";
		byte[] decryptedPlain = null;
		// Without plain data only bullets can be shown, one for each entered character.
		if (plainData == null) {
			// 화면에 마스킹 문자를 plainLength 개수만큼 표시
			for (int i = 0; i < plainLength; i++) {
				visibleText += Character.toString('\u2022');
			}
		} else {
			// Removing any pending mask message keeps it from overwriting the text drawn now; a
			// new one is scheduled below.
			handler.removeMessages(100);
			// The decrypted bytes must hold at least plainLength bytes, because the last-character
			// view reads byte plainLength - 1, which assumes one byte per character.
			decryptedPlain = NFilterUtils.getInstance().nSaferDecryptWithBase64(plainData);
			dummyData = nFilterTO.getDummyData();

			// 지우기 시 마스킹 문자 출력
			if (maskingMode == 2 || deleting) {
				// Mode 2, or a delete press in any mode, shows bullets only.
				for (int i = 0; i < plainLength; i++) {
					visibleText += Character.toString('\u2022');
				}
			} else {
				// Mode 0 shows the whole decrypted text, and any other mode except 2 shows only
				// the newest character. For plainLength 4 in mode 1, the field reads three bullets
				// followed by the fourth character.
				if (maskingMode == 0) {
					visibleText = new String(decryptedPlain);
				} else {
					if (plainLength == 1) {
						visibleText += new String(decryptedPlain);
					} else {
						// 마지막 글자만 노출
						if (maskingMode != 0) {
							for (int i = 0; i < plainLength; i++) {
								if (i == plainLength - 1) {
									visibleText += new String(decryptedPlain, plainLength - 1, 1);
								} else {
									visibleText += Character.toString('\u2022');
								}
							}
						} else {
							visibleText += new String(decryptedPlain,
									plainLength - 1, 1);
						}
					}
				}
			}
		}

		// The encrypted values are refreshed on every event, including those without plain data.
		encData = nFilterTO.getEncData();
		aesEncData = nFilterTO.getAESEncData();

		// When enabled, one fixed substring of the displayed text is swapped for another before
		// display; the stored values are not changed.
		if(useReplaceText)
			visibleText = visibleText.replace(decodeString(1085, stringTable[26], stringTable[26] | 0x204d), decodeString(seedValue | 0x20b, stringTable[26], stringTable[26]));

		topLayout._editText.setText(visibleText);
		// The cursor moves to plainLength, so the shown text must be at least that long; in mode 0
		// its length is that of the decrypted text.
		topLayout._editText.setSelection(plainLength);

		// After 2000 ms, message 100 replaces the last shown character with a bullet. Mode 0 skips
		// this, so the full text stays visible.
		if (plainLength != 0 && maskingMode != 0) {
			handler.sendEmptyMessageDelayed(100, 2000L);
		}

		/* ClearText 잔존 제거 */
		if (decryptedPlain != null) {
			// Zeroing the decrypted bytes shortens how long the clear text stays in this array.
			for (int i = 0; i < decryptedPlain.length; i++) {
				decryptedPlain[i] = 0;
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		NFilterLOG.i(decodeString(1193, stringTable[94], seedValue | 0x200b), decodeString(899, stringTable[162], 8250));

		// With custom sizes, the manager is re-initialised with the new orientation. Otherwise it
		// uses the fixed run-mode string that setupNFilter also passes to setRunMode.
		if (useCustomSize) { // 커스터마이즈 가능하도록 사용 하는 경우
			displayManager.init("", newConfig.orientation);
		} else { // 커스터마이즈 불가능하도록 사용하는 경우
			displayManager.init(decodeString(1218, stringTable[6], 8264));
		}

		int platformVersion;
		// Only portrait and landscape change the layout. Any other orientation goes straight to
		// super.onConfigurationChanged and message 8.
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			// 버전 조사
			platformVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			NFilterLOG.i(decodeString(1041, stringTable[53], seedValue | 0x200b), decodeString(seedValue | 0x10d, stringTable[39], 8243) + platformVersion);
			// 초대형 시리즈 확인
			if ((platformVersion == 3 || platformVersion == 4 || platformVersion == 5)
					&& (displayManager.getScreenlayoutSize().equals(decodeString(483, stringTable[93], seedValue | 0x2001))
					|| displayManager.getScreenlayoutSize().equals(decodeString(1169, stringTable[25], stringTable[25] | 0x2059)))) {
				// Full-screen mode resizes the top layout directly. Half-screen mode hides one
				// view and leaves placement to a task that runs after the anchor has been laid
				// out.
				if (fullScreenMode) {
					topLayout.xlargeFullScreenOrientationPortait(displayManager.getBtnHeight());
				} else { // full 타입이 아닌 경우
					findViewById(getResources().getIdentifier(decodeString(1433, stringTable[76], stringTable[76] | 0x2023), decodeString(1409, stringTable[0], 8256), packageName))
							.setVisibility(View.INVISIBLE);

					anchorView = findViewById(getResources().getIdentifier(decodeString(1571, stringTable[9], 8251), decodeString(1409, stringTable[0], 8256), packageName));
					anchorView.setVisibility(View.INVISIBLE);
					// Posting to the anchor runs the task after layout, when the anchor's window
					// position is valid.
					anchorView.post(new NFilterCharPortraitHalfScreenTask(this));
				}
			} else if (displayManager.getScreenlayoutSize().equals(decodeString(seedValue | 0x389, stringTable[93], seedValue | 0x200b)) && displayManager.getDensityDpi() == 160) {
				topLayout.smallOrientationPortait(displayManager.getBtnHeight());
			} else {
				topLayout.normalOrientationPortait(displayManager.getBtnHeight());
			}

			// This check runs after the chain above, so a matching size gets the small portrait
			// layout even when another branch has already run.
			if (displayManager.getScreenlayoutSize().equals(decodeString(1173, stringTable[25], stringTable[25] | 0x2052))) {
				topLayout.smallOrientationPortait(displayManager.getBtnHeight());
			}

			/* 크기 변동 이후 리소스 재정비 */
			commonUtil.getResource(displayManager);
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			// 버전 조사
			platformVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			// Width plus height is used as a rough screen size. For example, 1280 by 800 gives
			// 2080, which does not exceed the threshold, so the 22-based sizes apply only above it
			// and only when default buttons are off.
			int display = displayManager.getHeight() + displayManager.getWidth();
			NFilterLOG.i(decodeString(1041, stringTable[53], seedValue | 0x200b), decodeString(seedValue | 0x10d, stringTable[39], 8243) + platformVersion);
			// 초대형 시리즈 확인
			if ((platformVersion == 3 || platformVersion == 4 || platformVersion == 5)
					&& (displayManager.getScreenlayoutSize().equals(decodeString(483, stringTable[93], seedValue | 0x2001))
					|| displayManager.getScreenlayoutSize().equals(decodeString(1169, stringTable[25], stringTable[25] | 0x2059)))) {
				if (fullScreenMode) {
					displayManager.buttonSizeConfig(11, 5);
					if (!useDefaultButtons && display > 2080) {
						displayManager.buttonSizeConfig(22, 16);
					}
					topLayout.xlargeFullScreenOrientationLandscape(displayManager.getBtnHeight());
				} else { // full 타입이 아닌 경우
					// Half-screen mode uses equal width and height values for the button size
					// pair.
					displayManager.buttonSizeConfig(11, 11);
					if (!useDefaultButtons && display > 2080) {
						displayManager.buttonSizeConfig(22, 22);
					}
					findViewById(getResources().getIdentifier(decodeString(1433, stringTable[76], stringTable[76] | 0x2023), decodeString(1409, stringTable[0], 8256), packageName))
							.setVisibility(View.INVISIBLE);

					anchorView = findViewById(getResources().getIdentifier(decodeString(1571, stringTable[9], 8251), decodeString(1409, stringTable[0], 8256), packageName));
					anchorView.setVisibility(View.INVISIBLE);
					anchorView.post(new NFilterCharLandscapeHalfScreenTask(this));
				}
			} else if (displayManager.getScreenlayoutSize().equals(decodeString(1173, stringTable[25], stringTable[25] | 0x2052))) {
				topLayout.normalOrientationLandscape();
				topLayout.smallOrientationLandscape();
			} else {
				topLayout.normalOrientationLandscape();
			}

			/* 크기 변동 이후 리소스 재정비 */
			commonUtil.getResource(displayManager);
			break;
		default:
			break;
		}

		// super is called after the layout changes, and message 8 then goes to topLayout's own
		// handler.
		super.onConfigurationChanged(newConfig);
		NFilterLOG.i(decodeString(1193, stringTable[94], seedValue | 0x200b), decodeString(171, stringTable[523], 8250));

		topLayout.handler.sendEmptyMessage(8);
	}

	@Override
	protected void onDestroy() {
		// Views are recycled first and then the helper references are dropped. Because handler
		// becomes null, code that posts or removes messages must not run after this.
		RecycleUtils.recursiveRecycle(getWindow().getDecorView());
		displayManager = null;
		topLayout = null;
		commonUtil = null;
		handler = null;
		super.onDestroy();
	}

	/** 문자열 치환 암호화 */
	public String ReplaceEncrypt(int size, byte[] disBuf) {// textSize, Buf
		String replaceText = "";
		for (int j = 0; j < size; j++) {
			// The string is rebuilt from disBuf on every pass, and only the first char of each
			// shifted value is kept.
			int msg = new String(disBuf, 0, size).codePointAt(j) + (j + 5 + 129);
			char mByte = Character.toChars(msg)[0];
			replaceText += mByte;
		}
		return replaceText;
	}

	/** 문자열 치환 복호화 */
	public String ReplaceDecrypt(byte[] desBuf) {
		String replaceText = "";
		for (int j = plainLength - 1; j >= 0; j--) {
			int msg = new String(desBuf).codePointAt(j) - (j + 5 + 129);
			char mByte = Character.toChars(msg)[0];
			replaceText += mByte;
		}

		StringBuffer mStringBuffer = new StringBuffer(replaceText);
		return new String(mStringBuffer.reverse());
	}

	/**
	 * DataBase 에 저장된 상태 값을 확인하고, 상태 값이 true 이면 WiFi 네트워크 정보를 확인합니다.
	 *
	 * @param value
	 *            DataBase 조회에 실패했을 때 저장할지 여부
	 */
	public void checkWiFi(boolean value) {
		// Reads a stored flag from NFilterDataBase. When reading throws and value is true, the
		// flag is written as true and used; otherwise it is treated as false.
		boolean confimValue = false;
		NFilterDataBase database = null;
		try {
			database = new NFilterDataBase(this);
			confimValue = database.getFileValue();
			NFilterLOG.i(decodeString(1325, stringTable[79], seedValue | 0x200b), decodeString(237, stringTable[22], 8259) + confimValue);

		} catch (Exception e) {
			NFilterLOG.i(decodeString(1325, stringTable[79], seedValue | 0x200b), decodeString(418, stringTable[393], 8301));
			if (value) {
				database.setFileValue(true);
				confimValue = true;
				NFilterLOG.i(decodeString(1325, stringTable[79], seedValue | 0x200b), decodeString(556, stringTable[9], 8259) + confimValue);
			} else {
				confimValue = false;
				NFilterLOG.i(decodeString(1325, stringTable[79], seedValue | 0x200b), decodeString(647, stringTable[79], 8259) + confimValue);
			}
		}
		NFilterLOG.i(decodeString(1325, stringTable[79], seedValue | 0x200b), decodeString(seedValue | 0x28a, stringTable[22], 8259) + confimValue);

		NFilterConnectivityManager nfcm;
		Map<String, String> map;
		NFilterAlert alert;
		// WiFi details are gathered only when the flag is set, and an alert appears only when
		// NFilterConnectivityManager returns a map.
		if (confimValue) {
			nfcm = new NFilterConnectivityManager();
			map = nfcm.wifiConnectivity(this);

			if (map != null) {
				alert = new NFilterAlert(this, "");
				alert.defaultCreate(map);
			}
		}
	}

	/**
	 * 플랫폼의 버튼 및 레이아웃 문구 언어를 동적으로 변경할때 사용하는 API
	 * @param str(languageCode)
	 */
	public void setLocale(String str) {
		// Sets the JVM default locale and applies a fresh Configuration carrying only that locale
		// to the base context resources. initLayout calls this before setContentView, so the
		// layout is inflated with the new locale.
		Locale locale = new Locale(str);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

	}

	@Override
	public void finish() {
		// Every finish path removes the delayed mask message and calls NFilter.initalize before
		// the activity closes.
		handler.removeMessages(100);
		NFilter.initalize();
		super.finish();
	}

	/**
	 * 뒤로가기 버튼을 눌렀을 경우 cancel 버튼을 누른것과 같은 동작을 수행하도록 한다.
	 */
	@Override
	public void onBackPressed() {
		// Back returns RESULT_CANCELED with the integer 110. The result is set before
		// super.onBackPressed so it is in place when the activity closes.
		Intent mIntent = getIntent();
		mIntent.putExtra(decodeString(265, stringTable[6], 8294), 110);
		setResult(RESULT_CANCELED, mIntent);
		super.onBackPressed();
	}

	private void initLayout() {
		if (useLocale)
			setLocale(localeCode);
		// 패키지 정보를 불러오기 위한 작업
		try {
			// The package name read here is used for every getIdentifier lookup that follows.
			packageName = getPackageManager()
					.getPackageInfo(getPackageName(), 0).packageName;

			if (packageName.equals("") && packageName.equals(null)) {
				NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(581, stringTable[523], stringTable[523] | 0x2042));
			}

		} catch (PackageManager.NameNotFoundException e) {
			NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(seedValue | 0x588, stringTable[79], seedValue | 0x200b) + e);
		}
		// An id of 0 means the layout name was not found. That case is only logged, and
		// setContentView is still called with the id.
		int layoutName = getResources().getIdentifier(decodeString(1127, stringTable[73], stringTable[73] | 0x2029),
				NFilterCommonUtil.type.layout.name(), packageName);

		if (layoutName == 0) {
			NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(1165, stringTable[27], stringTable[27] | 0x202a));
		}

		NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(136, stringTable[39], 8253) + layoutName);
		setContentView(layoutName);
		NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(918, stringTable[186], 8303) + layoutName
				+ decodeString(1071, stringTable[25], 8329));

		// This view is shown with a transparent background and made non-clickable.
		View v = findViewById(getResources().getIdentifier(decodeString(225, stringTable[11], 8251), decodeString(1409, stringTable[0], 8256), packageName));
		v.setVisibility(View.VISIBLE);
		v.setBackgroundColor(Color.TRANSPARENT);
		v.setClickable(false);

		// The title bar view is hidden only when its resource exists in the package.
		int mTitlebarResId = getResources().getIdentifier(decodeString(1505, stringTable[23], stringTable[23] | 0x2032), decodeString(1409, stringTable[0], 8256), packageName);
		if (mTitlebarResId != 0) {
			View mTitleBar = v.findViewById(mTitlebarResId);
			mTitleBar.setVisibility(View.GONE);
		}

		// Posting 4 continues the startup chain with setupNFilter.
		handler.sendEmptyMessage(4);
	}

	/** NFilterViewTO 인자값을 통해 nfilter UI 설정 */
	private void setupNFilter() {

		/* NFilterTO 설정 */
		NFilterViewTO nFilterViewTO = new NFilterViewTO();

		// A null key makes the length check throw, and the empty catch leaves the key unset.
		try {
			if (serverPublicKey.length != 0 || serverPublicKey != null)
				nFilterViewTO.setServerPublickKey(serverPublicKey);
		} catch (Exception e) {
		}

		try {
			if (!serverXmlPublicKey.equals("") || serverXmlPublicKey != null)
				nFilterViewTO.setServerXMLPublickKey(serverXmlPublicKey);
		} catch (Exception e) {
		}

		// A missing field name is sent as an empty byte array rather than null.
		if (fieldName != null) {
			nFilterViewTO.setFieldName(fieldName.getBytes());
		} else {
			nFilterViewTO.setFieldName("".getBytes());
		}
		nFilterViewTO.setPlainNormalData(plainNormalFlag);
		nFilterViewTO.setPlainData(plainDataMode);
		nFilterViewTO.setMaxLength(maxLength);
		nFilterViewTO.setPadOption(padOption);
		nFilterViewTO.setShiftDoubleTap(shiftDoubleTap);
		nFilterViewTO.setKeyMode(keyMode);
		nFilterViewTO.setShiftNumber(shiftNumber);

		// The run mode uses the same string that onConfigurationChanged passes to
		// displayManager.init.
		nFilterViewTO.setRunMode(decodeString(1218, stringTable[6], 8264));
		nFilterViewTO.setFunctionBar(functionBar);

		NFilterLOG.i(decodeString(seedValue | 0x2e, stringTable[23], 8246), decodeString(seedValue | 0x30d, stringTable[94], 8252) + maskingMode);
		nFilterViewTO.setMasking(maskingMode);

		// 버튼 명칭을 커스터마이즈 하기 위한 구성
		nFilterViewTO.setOkButtonParam(okButtonParam);
		nFilterViewTO.setCancelButtonParam(cancelButtonParam);
		nFilterViewTO.setCancelButtonParam(editTextParam);
		nFilterViewTO.setNoPadding(noPadding);
		nFilterViewTO.setShowPopup(showPopup);
		nFilterViewTO.setSupportCertKeypad(supportCertKeypad);

		if (charKeyPadButtonHeight != 0)
			nFilterViewTO.setCharKeyPadButtonHeight(charKeyPadButtonHeight);

		if (maxKeyPadHeight != 0)
			nFilterViewTO.setMaxKeyPadHeight(maxKeyPadHeight);

		if (marginHeight != 0)
			nFilterViewTO.setMarginHeight(marginHeight);

		nFilterViewTO.setForegroundImageSet(foregroundImageSet);
		nFilterViewTO.setBackgroundDrawableName(backgroundDrawableName);
		nFilterViewTO.setReplaceButtonDrawableSet(replaceButtonDrawableSet);
		nFilterViewTO.setDeleteButtonDrawableSet(deleteButtonDrawableSet);
		nFilterViewTO.setNoSound(noSound);
		nFilterViewTO.setTooltip(tooltip);
		nFilterViewTO.setReactionless(reactionless);
		nFilterViewTO.setUseVoiceOverInSpeaker(useVoiceOverInSpeaker);
		nFilterViewTO.setUseResetInit(useResetInit);
		/* nFilter 기본 세팅 */
		if (useCustomSize) {
			// Custom width and height take priority. Otherwise a non-zero custom keypad width is
			// used, and failing that the default size manager.
			displayManager = new DisplaySizeManager(this, useCustomSize,
					customWidth, customHeight);
		} else {
			if (customKeypadWidth != 0) {
				displayManager = new DisplaySizeManager(this, customKeypadWidth);
			} else {
				displayManager = new DisplaySizeManager(this);
			}

		}

		// 버전 조사
		int platformVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		// Sum of height and width, compared with 2080 as in onConfigurationChanged.
		int display = displayManager.getHeight() + displayManager.getWidth();
		// 초대형 시리즈 확인
		if ((platformVersion == 3 || platformVersion == 4 || platformVersion == 5)
				&& (displayManager.getScreenlayoutSize().equals(decodeString(483, stringTable[93], seedValue | 0x2001))
				|| displayManager.getScreenlayoutSize().equals(decodeString(1169, stringTable[25], stringTable[25] | 0x2059)))) {

			// Large layouts use 11,8, raised to 22,16 when default buttons are off and the sum is
			// above 2080; tooltips are turned off for them.
			displayManager.buttonSizeConfig(11, 8);

			if (useDefaultButtons == false) {
				if (display > 2080) {
					displayManager.buttonSizeConfig(22, 16);
				}
			}
			nFilterViewTO.setTooltip(false);

		} else if (displayManager.getScreenlayoutSize().equals(decodeString(1173, stringTable[25], stringTable[25] | 0x2052))) {
			// This named layout size gets the smaller 11,4 configuration.
			displayManager.buttonSizeConfig(11, 4);
		} else {
			// With buttonHeightFlag false, the keypad gets a button height of 15 and the smaller
			// 11,4 configuration.
			if (buttonHeightFlag) {
				displayManager.buttonSizeConfig(11, 5);
			} else {
				nFilterViewTO.setButtonHeight(15);
				displayManager.buttonSizeConfig(11, 4);
			}
		}
		// With useResetInit false, an existing NFilterCharUtil is kept and only told about the new
		// display. Otherwise a new one is built from this NFilterViewTO.
		if (useResetInit == false && commonUtil != null) {
			commonUtil.configurationChanged(displayManager);
		} else {
			commonUtil = new NFilterCharUtil(this, packageName, nFilterViewTO);
		}

		// If resources cannot be loaded the chain stops here: no listeners are added and message 3
		// is never sent, so the top layout is not built.
		if (!commonUtil.getResource(displayManager)) {
			return;
		}
		commonUtil.nFilterAddListener();

		handler.sendEmptyMessage(3);

	}

	/** INFilterHandler 함수 재정의 구간 */
	@Override
	public void handleMessage(Message msg) {
		// Each startup step runs in its own message and catches its own exceptions, so a failure
		// is only printed and the next step is never posted.
		switch (msg.what) {
		case 2:
			/** 플랫폼으로부터 인자 값을 전달 받는 구간 */
			try {
				// The launch intent is kept, and the OK listener later writes its result extras
				// into this same object.
				intent = getIntent();
				localeCode = intent
						.getStringExtra(decodeString(seedValue | 0x103, stringTable[93], stringTable[93] | 0x2038));
				useLocale = intent.getBooleanExtra(decodeString(1229, stringTable[37], 8253),
						false);
				serverPublicKey = intent.getByteArrayExtra(decodeString(seedValue | 0x5a0, stringTable[11], 8246));
				serverXmlPublicKey = StringMisc.fixNull(intent
						.getStringExtra(decodeString(303, stringTable[73], stringTable[73] | 0x2024)));
				// Null keys are only logged here; setupNFilter decides whether to forward them.
				if (intent.getByteArrayExtra(decodeString(seedValue | 0x5a0, stringTable[11], 8246)) == null) {
					NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(200, stringTable[73], stringTable[73] | 0x2024) + intent.getByteArrayExtra(decodeString(seedValue | 0x5a0, stringTable[11], 8246)));
				}

				if (intent.getStringExtra(decodeString(303, stringTable[73], stringTable[73] | 0x2024)) == null)
					NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(258, stringTable[40], 8246) + intent.getStringExtra(decodeString(303, stringTable[73], stringTable[73] | 0x2024)));

				padOption = intent
						.getIntExtra(decodeString(847, stringTable[7], stringTable[7] | 0x2031), 0);
				keyMode = intent.getIntExtra(decodeString(stringTable[545], stringTable[16], stringTable[16] | 0x2038), 0);
				fieldName = intent.getStringExtra(decodeString(513, stringTable[35], stringTable[35] | 0x2038));
				buttonHeightFlag = intent.getBooleanExtra(decodeString(stringTable[27], stringTable[27], 8246), true);
				enableFlag = intent.getBooleanExtra(decodeString(seedValue | 0x525, stringTable[523], 8246), true);
				plainNormalFlag = intent.getBooleanExtra(decodeString(285, stringTable[94], 8249), false);
				useCustomSize = intent.getBooleanExtra(decodeString(seedValue | 0x18b, stringTable[33], 8262), false);
				customWidth = intent.getIntExtra(decodeString(872, stringTable[37], 8262), 0);
				customHeight = intent.getIntExtra(decodeString(seedValue | 0x487, stringTable[39], 8262), 0);
				customDisplay = intent.getBooleanExtra(decodeString(seedValue | 0x42c, stringTable[22], 8262), false);
				customLogoLayout = intent.getBooleanExtra(decodeString(839, stringTable[11], 8262), false);
				plainDataMode = intent.getBooleanExtra(decodeString(1443, stringTable[7], stringTable[7] | 0x2031), false);
				titleText = StringMisc.fixNull(intent.getStringExtra(decodeString(334, stringTable[25], stringTable[25] | 0x2031)));
				descText = StringMisc.fixNull(intent.getStringExtra(decodeString(seedValue | 0x18e, stringTable[35], 8261)));

				/** 루팅 검출 */
				rootingEnabled = intent.getBooleanExtra(decodeString(stringTable[79], stringTable[93], stringTable[93] | 0x2060), false);
				// The startup rooting check runs as soon as its flag is read, before the remaining
				// extras.
				if (rootingEnabled == true) {
					DroidxRooting checkRooting = new DroidxRooting(this);
					checkRooting.rooting(true);
				}
				focusable = intent.getBooleanExtra(decodeString(1333, stringTable[7], 8259), false);
				descSecond = StringMisc.fixNull(intent.getStringExtra(decodeString(seedValue | 0x504, stringTable[23], 8261)));
				descSecondColor = StringMisc.fixNull(intent.getStringExtra(decodeString(824, stringTable[94], 8261)));
				descSecondSize = intent.getIntExtra(decodeString(673, stringTable[63], 8261), 0);

				// A non-numeric value makes parseInt throw, which ends this case before message 1
				// is posted.
				String maxLength = StringMisc.fixNull(intent.getStringExtra(decodeString(1435, stringTable[98], 8253))).trim();
				if (!maxLength.equals("")) {
					this.maxLength = Integer.parseInt(maxLength);
				} else {
					this.maxLength = 18;
				}
				// Defaults to full screen; false sends large layouts through the half-screen
				// tasks.
				fullScreenMode = intent.getBooleanExtra(decodeString(1211, stringTable[73], 8257), true);
				shiftDoubleTap = intent.getBooleanExtra(decodeString(1303, stringTable[63], 8246), false);
				wifiCheckFlag = intent.getBooleanExtra(decodeString(60, stringTable[93], 8256), false);
				useWifiCheck = intent.getBooleanExtra(decodeString(1290, stringTable[39], 8242), false);

				// The WiFi check runs while extras are still being read, before any layout exists.
				if (useWifiCheck)
					checkWiFi(wifiCheckFlag);

				// An empty masking value keeps the field default of 1. Other values are parsed as
				// integers and fail the same way as maxLength.
				String maskingMode = StringMisc.fixNull(intent.getStringExtra(decodeString(1067, stringTable[16], 8252)));
				NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(seedValue | 0x82, stringTable[39], 8252) + maskingMode);
				if (!maskingMode.equals("")) {
					this.maskingMode = Integer.parseInt(maskingMode);
				}

				// Colours go through fixNull before initTopLayout forwards them.
				bgColor = StringMisc.fixNull(intent.getStringExtra(decodeString(271, stringTable[16], stringTable[16] | 0x2041)));
				NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(1095, stringTable[39], 8263) + bgColor);
				bgKeyPadColor = StringMisc.fixNull(intent.getStringExtra(decodeString(718, stringTable[22], 8263)));
				NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(stringTable[26], stringTable[33], 8263) + bgKeyPadColor);
				descColor = StringMisc.fixNull(intent.getStringExtra(decodeString(seedValue | 0x384, stringTable[7], 8261)));
				NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(459, stringTable[22], 8261) + descColor);

				customLogoInfo = StringMisc.fixNull(intent.getStringExtra(decodeString(seedValue | 0x420, stringTable[23], 8262)));
				NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(seedValue | 0x5af, stringTable[11], 8262) + customLogoInfo);

				// custom display info
				descSizeValue = intent.getIntExtra(decodeString(seedValue | 0x2a6, stringTable[6], 8261), 0);
				descType = intent.getIntExtra(decodeString(425, stringTable[6], 8261), 0);
				editViewSize = intent.getIntExtra(decodeString(182, stringTable[37], 8260), 0);
				editViewHeight = intent.getIntExtra(decodeString(seedValue | 0x202, stringTable[63], 8260), 0);
				gravity = intent.getIntExtra(decodeString(stringTable[373], stringTable[16], 8258), Gravity.LEFT);
				isOkCancelChange = intent.getBooleanExtra(decodeString(810, stringTable[63], 8250), false);
				isDynamicCustomLogo = intent.getBooleanExtra(decodeString(447, stringTable[79], 8293), false);
				// The logo is read as a Parcelable and cast to Bitmap.
				nfLogo = (Bitmap) intent.getParcelableExtra(decodeString(stringTable[1128] - 1, stringTable[93], 8251));

				/* 암호화 키 설정 값 */
				secretKey = StringMisc.fixNull(intent.getStringExtra(decodeString(1043, stringTable[98], 8245)));
				NFilterLOG.i(decodeString(101, stringTable[186], stringTable[186] | 0x2048), decodeString(489, stringTable[16], 8245));

				// The fallback here is a different constant from the field's initial value.
				functionBar = intent.getLongExtra(decodeString(146, stringTable[39], 8259), 2986451623921606016L);
				shiftNumber = intent.getBooleanExtra(decodeString(1551, stringTable[39], 8246), false);
				useReplaceText = intent.getBooleanExtra(decodeString(797, stringTable[25], 8296), false);
				/** 무음 설정 */
				noSound = intent.getBooleanExtra(decodeString(384, stringTable[7], 8256), false);

				// parameter for change button text
				okButtonParam = intent
						.getStringExtra(decodeString(1251, stringTable[22], 8250));
				cancelButtonParam = intent
						.getStringExtra(decodeString(stringTable[2], stringTable[33], 8262));
				editTextParam = intent
						.getStringExtra(decodeString(706, stringTable[22], 8260));

				maxKeyPadHeight = intent
						.getIntExtra(decodeString(1085, stringTable[94], 8252), 0);
				marginHeight = intent
						.getIntExtra(decodeString(1408, stringTable[37], 8252), 0);

				NFilterLOG.i(decodeString(1280, stringTable[39], stringTable[39] | 0x2051), decodeString(seedValue | 0x3a4, stringTable[11], 8250) + okButtonParam);
				NFilterLOG.i(decodeString(1280, stringTable[39], stringTable[39] | 0x2051), decodeString(seedValue | 0x4a6, stringTable[186], 8262) + cancelButtonParam);
				NFilterLOG.i(decodeString(1280, stringTable[39], stringTable[39] | 0x2051), decodeString(536, stringTable[11], 8260) + editTextParam);

				noPadding = intent.getBooleanExtra(decodeString(seedValue | 0x50c, stringTable[7], stringTable[7] | 0x2033), false);

				// fontAssetPath is read without fixNull and may be null; setupDescription checks
				// for null before using it.
				fontAssetPath = intent.getStringExtra(decodeString(356, stringTable[6], 8261));
				customKeypadWidth = intent.getIntExtra(decodeString(793, stringTable[33], 8262), 0);
				customKeypadLeftMargin = intent.getIntExtra(decodeString(seedValue | 0x1ae, stringTable[40], 8262), 0);
				customKeypadRightMargin = intent.getIntExtra(decodeString(seedValue | 0x221, stringTable[79], 8262), 0);
				customKeypadGravity = intent.getIntExtra(decodeString(1474, stringTable[73], 8262), Gravity.CENTER_VERTICAL);
				charKeyPadButtonHeight = intent.getIntExtra(decodeString(751, stringTable[40], 8262), 0);
				// With default buttons on, the smaller button sizes are kept even on displays
				// above 2080.
				useDefaultButtons = intent.getBooleanExtra(decodeString(seedValue | 0x25, stringTable[37], 8256), true);
				showPopup = intent.getBooleanExtra(decodeString(521, stringTable[7], 8246), true);
				supportCertKeypad = intent.getBooleanExtra(decodeString(seedValue | 0x20b, stringTable[23], 8294), false);

				/** foreground setting **/
				foregroundImageSet = (HashMap<Integer, String>) intent.getSerializableExtra(decodeString(330, stringTable[162], 8259));
				backgroundDrawableName = intent.getStringExtra(decodeString(941, stringTable[13], 8263));
				replaceButtonDrawableSet = intent.getStringArrayExtra(decodeString(777, stringTable[186], stringTable[186] | 0x2024));
				deleteButtonDrawableSet = intent.getStringArrayExtra(decodeString(1061, stringTable[73], 8261));
				tooltip = intent.getBooleanExtra(decodeString(1541, stringTable[16], 8245), true);
				reactionless = intent.getBooleanExtra(decodeString(972, stringTable[37], 8247), false);
				useVoiceOverInSpeaker = intent.getBooleanExtra(decodeString(seedValue | 0x128, stringTable[9], stringTable[9] | 0x2020), false);
				useResetInit = intent.getBooleanExtra(decodeString(1456, stringTable[63], 8256), true);

				// The layout step is posted only after every extra has been read.
				handler.sendEmptyMessage(1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				initLayout();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4:
			/** 뷰 레이아웃 설정을 위한 구간 */
			try {
				setupNFilter();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				initTopLayout();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 5:
			// Only NullPointerException is caught here, unlike the other steps.
			try {
				setupDescription();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			break;
		// Case 6 has no break and falls into case 100, so the last character is masked again after
		// the layout changes.
		case 6:
			try {
				// Reapplies the current configuration as though it had just changed.
				onConfigurationChanged(getResources().getConfiguration());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 설정 변경 후에도 마지막 글자 마스킹을 수행
		case 100:
			/* 마지막 글자를 마스킹 문자로 교체 */
			try {
				// Replaces the final character with a bullet, so two bullets followed by a letter
				// become three bullets. Empty text is left as it is.
				if (topLayout._editText.getText().length() != 0) {
					String txt =topLayout._editText.getText().toString();
					txt = txt.substring(0,txt.length()-1);
					txt+=Character.toString('\u2022');
					topLayout._editText.setText(txt);
					topLayout._editText.setSelection(txt.length());
				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

	}

	/* custom view background edit */
	private void initTopLayout() {
		// init top layout component
		if (topLayout == null) {
			// 레이아웃 세팅
			topLayout = new NFilterCharTopLayout(this, packageName);

			// Runs only while topLayout is null, so a repeated message 3 keeps the first instance.
			// Every option is copied before init is called.
			topLayout.title = titleText;
			NFilterLOG
					.i(decodeString(stringTable[86], stringTable[79], seedValue | 0x200b), decodeString(997, stringTable[22], 8261) + descSizeValue
							+ decodeString(694, stringTable[40], 8329) + editViewHeight
							+ decodeString(seedValue | 0x405, stringTable[94], 8329) + gravity);
			topLayout.descSize = descSizeValue;
			topLayout.descType = descType;
			topLayout.editViewSize = editViewSize;
			topLayout.editViewHeight = editViewHeight;
			topLayout.gravity = gravity;
			topLayout.isOkCancelChange = isOkCancelChange;
			topLayout.isDynamicCustomLogoLayout = isDynamicCustomLogo;
			topLayout.nfLogo = nfLogo;
			topLayout.focusable = focusable;
			topLayout.descSecond = descSecond;
			topLayout.descSecondColor = descSecondColor;
			// A descSecondSize of 0 keeps topLayout's own value.
			if (descSecondSize != 0) {
				topLayout.descSecondSize = descSecondSize;
			}
			topLayout.isCustomDisplay = customDisplay;
			topLayout.isCustomLogoLayout = customLogoLayout;

			if (bgColor != null) {
				topLayout.bgColor = bgColor;
			}
			if (bgKeyPadColor != null) {
				topLayout.bgKeyPadColor = bgKeyPadColor;
			}
			if (descColor != null) {
				topLayout.descColor = descColor;
			}

			// customLogoInfo must be non-null here; at startup it passes through
			// StringMisc.fixNull.
			if (!customLogoInfo.equals("")) {
				topLayout.customLogoInfo = customLogoInfo;
			}

			if (okButtonParam != null)
				topLayout.okButtonParam = okButtonParam;

			if (cancelButtonParam != null)
				topLayout.cancelButtonParam = cancelButtonParam;

			if (editTextParam != null)
				topLayout.editTextParam = editTextParam;

			// Keypad width and margins pass only when positive, and gravity only when its value is
			// above 0.
			if (customKeypadWidth > 0)
				topLayout.customKeypadWidth = customKeypadWidth;

			if ( customKeypadLeftMargin > 0)
				topLayout.customKeypadLeftMargin = customKeypadLeftMargin;

			if ( customKeypadRightMargin > 0)
				topLayout.customKeypadRightMargin = customKeypadRightMargin;

			if ( customKeypadGravity > 0)
				topLayout.customKeypadGravity = customKeypadGravity;

			topLayout.init();
		}
	}


	/** 문자열 복호화 함수 */
	private static String decodeString(int key, int top, int bottom) {
		// Builds a string of top + 1 chars. The first char is 8361 - bottom, and each next char
		// adds stringTable[index] - 3, with index starting at 1575 - key. For example, key 1409
		// starts at index 166, so a 5-char result uses entries 166 to 169.
		int size = top + 1;
		byte[] seedkey = stringTable;
		int index2 = 1575 - key;
		int secretChar = 8361 - bottom;
		char[] buffer = new char[size];
		int end = size - 1;
		int index = 0;
		if (seedkey == null) {
			index2++;
			secretChar = end + secretChar - 3;
		}
		while (true) {
			buffer[index] = (char) secretChar;
			if (index == end) {
				return new String(buffer).intern();
			}
			index++;
			byte delta = seedkey[index2];
			index2++;
			secretChar = secretChar + delta - 3;
		}
	}

	/**
	 * Meta-key state is not tracked, so there is nothing to clear.
	 */
	@Override
	public void clearMetaKeyState(View view, Editable content, int states) {
	}
}
