/*
 * Runs a full-screen numeric entry screen. onCreate reads its settings from the launching Intent,
 * packs them into an NFilterViewTO for NFilterNumUtil, sizes buttons through DisplaySizeManager
 * and then calls onConfigurationChanged, which builds the NFilterNumTopLayout once through
 * initTopLayout and lays it out for the current orientation. Each keypad press comes back through
 * onNFilterClick with an NFilterTO; the method decrypts the digits only long enough to build a
 * masked display string, writes it into the edit fields and zeroes the decrypted bytes. A Handler
 * turns the newest visible digit into a bullet two seconds later, and the exit and relayout paths
 * cancel those pending messages first. Extra keys, log texts and resource names are rebuilt at run
 * time by three static helpers from the difference tables at the top of the class.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melvivio.antivirus.DroidxRooting;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFilterAlert;
import com.melvivio.nfilter.util.NFilterConnectivityManager;
import com.melvivio.nfilter.util.NFilterDataBase;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.RecycleUtils;
import com.melvivio.nfilter.util.StringMisc;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements KeyListener with methods that accept every key event and report no input type.
 * Implements NFilterOnClickListener so that NFilterNumUtil can report each keypad press to
 * onNFilterClick.
 */
public class NFilterNum extends Activity implements KeyListener, NFilterOnClickListener{

	/**
	 * Difference table read by decodeString. Each character after the first is the previous
	 * character minus the entry at the current table position minus 3. A string is therefore fixed
	 * by its length, a start position and its first character, not by a stored run of characters,
	 * so editing any entry changes every string that passes through it.
	 */
	private final static byte[] encodedStrings = {23, -34, -41, -83, -2, 12, 13, -21, -10, 4, -1, -20, 2, -6, 33, -22, -15, 5, 2,
			30, -33, -20, 11, -21, -1, -4, 2, -1, 30, -38, 5, 27, -40, 5, -12, 76, -29, -3, 5, -38, -6, -11, 12, -16,
			33, -42, 5, 5, -38, -6, -11, 12, -16, 33, -10, 5, 11, -16, -7, 14, -16, 31, -40, 16, -13, 0, 3, -11, 29,
			-29, -23, -22, -15, 5, 20, -36, -8, 43, -44, -9, 4, 7, 28, -54, 18, -5, -14, -7, 8, -9, -2, 75, -29, -21,
			-1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -6, -14, 14, -24, 10, -14, -8, 1, 8, -11, -8, 39, -32, -22, 16, 4,
			-12, 5, 4, -18, -10, 5, 11, -24, 2, -4, 14, -20, 12, -20, 10, -12, -9, 18, -16, 8, -27, 7, -9, -2, 9, -20,
			8, -5, -8, 35, -32, -7, -1, -4, -15, 2, -5, 2, -3, -2, -6, -5, -2, 29, -19, -18, 10, -3, -12, 31, -24, -20,
			8, -1, 15, -19, -18, 10, -3, -12, -8, -4, 28, -20, -6, -3, -8, -8, 4, -4, -17, 13, 13, -21, -1, -15, -2, 7,
			-12, 9, -21, -1, 15, -4, -13, 4, 5, -38, -6, -11, 12, -16, 33, -42, 5, 74, -70, -8, 0, -1, -11, 17, -21, 32,
			-38, 62, -4, -4, -17, 13, 13, -21, -1, -15, -2, 7, 30, -47, 0, -6, -6, 79, -29, -3, 23, 11, 0, -6, 33, -44,
			10, -4, -13, 4, -2, -1, -16, 8, -5, -10, 39, -54, -2, -3, 2, -2, 27, -20, -20, 14, -15, 74, -33, 27, 1, 38,
			-54, -2, -3, 2, -2, 27, -20, -20, 14, -15, -21, -1, -4, 2, -1, 19, -21, 2, -19, 9, 5, -38, -6, -11, 12, -16,
			33, -42, 5, 74, -82, -2, 23, -30, -4, 23, -22, 1, -21, 76, -4, -6, 9, -1, -14, 4, 29, -44, 10, -4, -13, 4,
			-5, -20, 8, -16, 10, -14, -8, 5, 4, -10, -18, 4, 12, -18, -5, 14, -24, 2, -4, -10, -2, 6, -23, 19, -15, -1,
			8, 25, -50, 6, -3, -10, 13, -18, 10, -3, -12, 3, 9, -14, -3, -4, -4, 2, -23, 6, -11, -4, -8, 81, -73, -12,
			-9, 4, 7, 65, -79, 8, -27, 7, -9, -2, 40, 2, 8, -20, 8, -1, -21, -1, -4, 2, -1, 38, -40, -13, 0, 1, 8, -27,
			-21, -1, -4, 2, -1, -2, -6, 5, -11, -2, 40, -47, -2, 5, -6, -1, -17, 0, 14, -22, 8, -9, -2, 40, -40, 4, -16,
			4, -1, -2, 57, -30, -47, -2, 5, -6, -1, -17, 0, 14, -22, 8, -9, -2, 75, -81, 6, -21, 49, -47, -2, 5, -6, -1,
			59, 6, -29, -3, -8, 33, -47, 0, -6, -6, 79, -29, -3, 23, -18, 12, -74, -14, 14, -24, 10, -14, -8, 86, -33,
			-3, -3, 27, 4, -4, -17, 43, -38, 1, -10, 5, -13, 33, -38, 6, -1, -5, -8, 10, -14, 30, -29, -23, 38, -20, -6,
			65, -33, -3, -3, -3, -3, -3, -3, 27, -10, 5, 26, -20, -6, 31, -34, -5, -11, 1, -14, 0, -9, 4, 7, -13, 29,
			-37, 2, -3, -2, -6, -5, -2, 29, -19, -18, 10, -3, -12, 31, -24, -20, 8, -1, 15, -19, -18, 10, -3, -12, -8,
			80, -29, -3, 9, -26, 42, -29, -23, 38, -20, -6, 25, -32, -7, -1, -4, -15, 9, -21, 5, -1, -8, 4, 8, -14, 5,
			4, 66, -29, -4, -10, 4, -18, 12, 3, -8, -17, 14, -25, 19, -4, -13, 4, 3, -23, 11, -18, -7, 1, -10, 5, 31,
			-29, -23, 38, -20, -6, 31, -54, -2, -3, 2, -2, 35, -32, -7, -1, -4, -15, 1, 38, -54, -2, -3, 2, -2, 27, -20,
			-20, 14, -15, 74, -33, 27, 5, -38, -6, -11, 12, -16, 44, -40, 4, -20, 79, -82, -6, 6, 1, -12, -9, 16, -22,
			8, -9, -2, 27, -34, -6, -5, 16, -11, -14, -13, 44, -49, 0, 3, 2, -23, 85, -29, -4, -17, 13, 13, -25, -20,
			18, 66, -33, -3, -3, 27, -4, -6, 2, 9, -14, -13, 29, -37, 2, -3, -2, -6, -5, -2, 47, -48, -14, 50, -36, -12,
			-8, 7, -14, -8, 86, -29, -3, -13, 29, -37, 2, -3, -2, -6, -5, -2, 29, -19, -18, 10, -3, -12, 24, -29, 9,
			-14, -3, 22, -19, -18, 10, -3, -12, -8, 80, -29, -3, -4, -17, 13, 29, -47, 0, -6, -6, 10, 1, -5, -20, 8, -9,
			-2, -1, 4, -17, -3, 5, -6, -6, -11, 12, -16, 16, -8, -8, 5, -14, -6, 5, 5, -16, 8, -27, 7, -9, -2, -2, -5,
			-11, 1, -14, 0, -9, 4, 7, 2, -8, -17, 14, -25, 19, -4, -13, 4, 3, -18, 10, -15, 5, 5, -38, -6, -11, 12, -16,
			33, -42, 5, 74, -82, -2, 40, -50, 10, 1, -22, 12, -21, -1, -4, 2, -1, 34, -32, -7, -1, -4, -15, 9, -26, 41,
			-28, -12, 4, -16, 9, 69, -29, -21, -1, -4, 2, -1, -2, -6, 5, -11, 32, -24, -27, 7, -9, -2, -4, -17, 13, 13,
			-21, -1, -15, -2, 7, 30, -47, 0, -6, -6, 1, 37, -33, -16, 8, -5, -10, 38, -40, 4, -16, 4, -1, -21, -1, -4,
			2, -1, -1, 3, -23, 6, 12, -6, -22, 11, 2, -19, 9, 10, -14, 1, 8, -5, -5, 3, -8, -17, 14, -25, 19, -4, -13,
			4, 3, -23, 11, -18, -4, -17, 13, 13, -25, -20, 18, 5, 4, -18, -10, 5, 11, -18, 6, -18, -6, 5, -6, 4, 9, -23,
			11, -18, -3, 8, -8, 4, 5, -6, -6, -11, 12, -16, 16, -18, -10, 5, 11, -16, 8, -27, 7, -9, -2, -4, -8, 81,
			-73, -12, -9, 4, 7, 65, -80, 9, -26, 41, -28, -12, 4, -16, 9, 69, -29, 11, -16, 6, 5, -14, 27, -42, 5, 8,
			-6, -16, 42, -34, -8, -14, 27, -22, 1, -21, -6, -6, 4, 12, -14, -14, -12, 13, 66, -21, -11, -3, -2, -8, -14,
			29, -20, -22, 1, 33, -20, -20, 14, -15, -18, 12, -72, -2, -8, -14, 27, -22, 1, -21, 44, -32, -7, -1, -4,
			-15, 81, -33, -3, -3, 27, -4, -17, 13, 13, -21, -1, -15, -2, 7, 14, -25, -20, 18, 11, -16, 6, 5, -14, 27,
			-42, 5, 8, -6, -16, 42, -34, -8, -14, 27, -22, 1, -21, 84, -33, -3, 27, -5, 2, -3, -2, -6, -5, -2, 29, -19,
			-18, 10, -3, -12, 24, -29, 9, -14, -3, 22, -19, -18, 10, -3, -12, -8, 5, 4, -8, -8, 5, -14, -6, 5, 5, -22,
			0, -3, -8, 4, -4, -17, 43, -38, 1, -10, 5, 65, -29, -3, -6, -6, 4, 12, -14, -14, -12, 13, 66, -11, 4, -2,
			-76, -13, 25, -21, 32, -38, 61, 6, -29, -3, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -17, 6, -1, -4, -15,
			4, 9, -20, 8, -5, -8, 5, 4, -18, -10, 5, 11, -15, 3, -23, 6, 12, -6, 2, -20, 12, -20, 10, -12, -9, -2, -8,
			-14, 27, -22, 1, -21, 44, -32, -7, -1, -4, -15, -22, -15, 5, 20, -36, -8, 43, -44, -9, 4, 7, 28, -54, 18,
			-5, -14, -7, 8, -9, -2, 75, -81, -10, 6, -3, -2, -8, -14, 29, -20, -22, 1, 33, -20, -20, 14, -15, 74, -33,
			27, -6, -6, 4, 12, -14, -14, -12, 13, 66, -11, -68, -13, 25, -21, 32, -38, 61, 6, -29, -3, 8, -10, -11, 4,
			-2, -4, -8, 2, 10, -15, 5, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -11, 4, -4, -17, 4, 9, -20, 8, -5, -8,
			-7, 1, 81, -29, -3, 23, 9, 8, -20, 8, -1, -4, -17, 13, -21, -1, -4, 2, -1, 38, -40, -13, 0, 1, 8, -27, 35,
			-25, -20, 18, -6, 6, -1, -5, -8, 10, -14, 30, -29, -23, 38, -20, -6, -4, -17, 13, 29, -47, 0, -6, -6, 79,
			-29, -3, 23, -56, 8, 10, -15, 1, 3, 29, -53, -1, -4, 2, -1, 30, -38, 5, -11, 32, -24, -27, 7, -9, -2, -4,
			-17, 13, 12, -40, 6, 8, -3, -53, 37, -38, -6, -11, 12, -16, 43, -32, -22, 16, 28, -34, -21, 11, 66, -40,
			-54, 18, -5, -14, -7, 8, -9, -2, 45, -3, -3, -3, -3, -3, -3, -3, -13, 34, -36, 25, -31, -9, 4, 7, -1, 11,
			12, -28, 3, 3, -5, 19, -42, 14, -16, 38, -40, 24, -32, 8, 1, -13, 3, -16, -4, -17, 13, -6, -12, -2, -9, -6,
			9, -1, -14, 4, 8, -14, 5, 4, 14, -16, -4, 7, -9, -2, 75, -33, -3, -3, -13, 45, -53, -1, -4, 2, -1, 30, -38,
			5, -11, 32, -24, -27, 7, -9, -2, 81, -29, -12, -6, 10, -5, -14, 0, -9, 4, 7, 2, -8, -17, 14, -25, 19, -4,
			-13, 4, 3, -18, 10, -15, 5, 3, -23, 11, -18, 11, -16, -7, 14, -16, 31, -40, 16, -13, 0, 3, -11, 29, -29,
			-23, 33, 0, 3, 1, 8, -11, -8, 29, -36, -6, 2, 9, -14, 37, -32, -22, 16, -8, 33, -47, 0, -6, -6, -10, 5, 26,
			-20, -6, 25, -32, -7, -1, -4, -15, -1, -16, 8, -5, -10, 4, -2, 5, 4, -18, -10, 5, 11, -5, -5, -20, 8, -16,
			10, -14, -8, -3, 23, -86, 11, -18, 46, -47, -2, -9, 12, -12, -9, 27, -22, 1, -21, 76, 5, -79, 8, -27, 7, -9,
			-2, 40, 2, 33, -12, 6, -29, -3, 6, -1, -4, -15, 43, -38, 1, -10, 5, -6, -6, 4, 12, -14, -14, -12, 13, 66,
			-20, -12, -3, 9, -21, 5, -1, -8, 4, 68, -29, -3, 23, -2, -8, -14, 27, -22, 1, -21, 33, -25, -20, 18, -2, -8,
			-14, 27, -22, 1, -21, 40, -24, -27, 7, -9, -2, -3, -3, -40, -6, -5, -5, -8, 46, -3, -3, 8, -27, 7, -9, -2,
			40, 2, 33, -29, -3, -2, 12, 13, -21, -10, 4, -1, -20, 2, -6, 33, -22, -15, 5, 66, -33, 27, 6, -1, -4, -15,
			43, -38, 1, -10, 5, 65, -29, -3, -13, 15, -16, -14, 18, -4, -12, -8, 7, -14, -8, -21, -1, -4, 2, -1, 37,
			-34, -8, -14, 27, -22, 1, -21, 40, -24, -27, 7, -9, -2, 81, -33, -3, 27, 8, -27, 7, -9, -2, -13, 40, -42,
			-2, 6, -23, 19, -15, -1, 8, 25, -50, 6, -3, -10, 13, -18, 10, -3, -12, 75, -29, -3, 5, -38, -6, -11, 12,
			-16, 44, -40, 4, -20, 79, -82, -2, 40, -50, 10, 1, -22, 12, -1, -16, 8, -5, -10, 39, -54, -2, -3, 2, -2, 27,
			-20, -20, 14, -15, -13, 25, -21, 0, -6, 5, 23, -38, 5, -11, -14, 14, -24, 10, -14, -8, -10, 5, 26, -20, -6,
			31, -34, -5, -11, 1, -14, 0, -9, 4, 7, 65, -33, 27, 2, 30, -33, -20, 11, 19, -42, 5, -49, 0, 3, 2, 9, -5, 2,
			-3, -2, -6, -5, -2, 47, -48, -14, 50, -36, -12, -8, 7, -14, -8};
	/**
	 * Base for the first-character argument of many decodeString calls, often used as keyOffset+1
	 * or keyOffset-6 or combined with a bit mask. Changing it changes every text built from it,
	 * including resource names that must match the host layout.
	 */
	private static int keyOffset = 0x4d;

	// Encoded strings of the OK button listener
	private static final byte[] okEncodedStrings = {99, -30, 118, -19, -1, -8, 11, 8, 9, 7, -1, -5, -4, 12, -4, 16, -9, -1,
			-8, 11, 8, -38, 44, -8, -12, 20, 22, -1, -81, 29, 3, -23, -1, -8, 11, 8, 9, 7, -1, 13, -32, 31, -8,
			11, 8, -39, 32, 22, -16, -62, 29, 3, -23, 7, -1, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 47,
			8, 9, -12, 12, 9, -52, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 12, -8, 4, 0, 22, -16, -62, 29, 3,
			-23, -5, 38, 6, 11, -12, 16, -33, 42, -5, -74, 81, -5, -15, 30, 4, -63, 52, 19, -1, -9, 6, 21, -3,
			12, -8, 4, 0, 22, -16, -10, 15, -5, 12, -8, -28, 32, 22, -16, -62, 29, 3, -23, 20, -5, 3, 15, -18,
			0, 22, -16, -1, -8, 11, 8, -29, 36, 6, -2, -9, 14, -21, 39, -1, -1, -8, 11, 8, 9, 7, -1, -5, -4, 12,
			-4, 16, -9, -69, 29, 3, -23, 7, 17, -11, 12, -8, 4, 0, 22, -16};
	/**
	 * Used only in the OK listener. 65 | 0x38 is 121, so decodeOkString begins reading that key's
	 * differences at index 125.
	 */
	private static int okKeyOffset = 65;

	// Encoded string of the cancel button listener
	private static final byte[] cancelEncodedStrings = {55, -12, -125, 47, 3, -12, 12, -1, -6, 8, 2};

	// Encoded strings of the Wi-Fi info listener
	private static final short[] wifiEncodedStrings = {118, 123, 6, -8, -1514, -1499, -1523, -1510, -1505, 3801, 2555,
			-6552, -3584, 17756, -1457, -1494, -1547, -1477, -1585, -17756, 21, 13199, -17636, 265, -4676,
			-1523, -1501, -1520, -1519, -1523, -1488, -1522, -1506, -1513, -1555, -1517, -1525, -1516,
			-1494, -1558, -1517, -5317, -1516};
	/**
	 * Seeds the argument arithmetic for the Wi-Fi dialog keys. 5 | 0x1a is 31, 31 & 0x2a is 10, 5
	 * << 2 is 20 and 5 - 1 is 4.
	 */
	private static int wifiKeyOffset = 5;

	/**
	 * DisplaySizeManager Class
	 */
	DisplaySizeManager displaySizeManager = null;
	/**
	 * Title String
	 */
	private String title = "";
	/**
	 * Message String
	 */
	private String description = "";
	/**
	 * Message Font Color
	 */
	private String descColor = null;
	/**
	 * Message Font Size
	 */
	private int descSize = 0;
	/**
	 * Copied unchanged into topLayout.descType. It is 0 when the extra is absent.
	 */
	private int descType = 0;
	/**
	 * Extra Message String
	 */
	private String descSecond = "";
	/**
	 * Extra Message Font Color
	 */
	private String descSecondColor = null;
	/**
	 * Extra Message Font Size
	 */
	private int descSecondSize = 0;
	/**
	 * Intent variable
	 */
	private Intent intent = null;
	/**
	 * packageName string
	 */
	private String packageName = "";
	/**
	 * Alignment flags applied at the end of initTopLayout. leftAlign wins when both are set, and
	 * when neither is set topLayout's field flags are left untouched.
	 */
	private boolean leftAlign;
	private boolean rightAlign = false;
	/**
	 * On the larger-screen branch of onConfigurationChanged, this chooses between the full-screen
	 * layout calls and the variant that hides two views and posts its layout. Defaults to true
	 * when the extra is missing.
	 */
	private boolean fullScreenEnabled = true;
	/**
	 * Switches entry to two fields: the first six characters and the rest. It also caps the length
	 * at 13 and sends display updates to _editText and _editText2.
	 */
	private boolean idCardNum = false;
	/**
	 * Declared as NFilterCommonUtil but created as NFilterNumUtil. onConfigurationChanged calls
	 * getResource on it again after each relayout, so it must exist before the first orientation
	 * pass.
	 */
	NFilterCommonUtil numUtil = null;
	/**
	 * Sent to the view TO and read by the OK listener. When it is false, the listener writes
	 * plainText under its key a second time.
	 */
	private boolean plainData = false;
	private boolean customDisplay = false;
	/**
	 * When true, onCreate runs checkWiFi, and initTopLayout shows the Wi-Fi icon with its alert
	 * listener.
	 */
	private boolean wifiCheck = false;
	/**
	 * Allows a button height gap of 7 on one screen-layout size. onConfigurationChanged sets the
	 * gap back to 0 whenever this flag or the size check fails.
	 */
	private boolean smallScreenGap = true;
	/**
	 * Taken from the latest NFilterTO. Together with maskingMode 2, it makes onNFilterClick use
	 * its delete-time masking instead of the per-mode branches.
	 */
	private boolean deleting = false;
	/**
	 * When true, a DroidxRooting check runs with true in onCreate and with false when OK is
	 * pressed.
	 */
	private boolean rooting = false;
	private String bgColor = null;
	private String customLogoInfo = null;
	private boolean customLogoLayout = false;
	/**
	 * Chooses how onNFilterClick reveals digits. 0 shows every digit, 1 only the last, 2 none, and
	 * 4 and 5 the first six plus the last (5 also inserts a text after the sixth). It is parsed
	 * from the input-type extra and stays 1 when that extra is empty.
	 */
	private int maskingMode = 1;
	private int editViewSize = 0;
	private int editViewHeight = 0;
	/**
	 * 0x03 is the value of Gravity.LEFT. The Intent extra overrides it, with the same default, and
	 * the result goes to topLayout.gravity.
	 */
	private int gravity = 0x03;
	/**
	 * Returned unchanged in the OK result so the caller can match the answer to its request.
	 */
	private String resultValue = "";
	/**
	 * initTopLayout gives serialLayoutName priority over this name. Both make onNFilterClick
	 * spread the display string one character per custom field.
	 */
	private String customLayoutName = "";
	private String serialLayoutName = "";
	/**
	 * Maximum digit count and number of custom fields. It is 13 for ID-card entry or mode 5,
	 * otherwise the parsed layout extra, or 18 when that extra is empty.
	 */
	private int layoutCount = 0;
	/**
	 * When true, onNFilterClick requests focus on the ID-card field being filled and makes it
	 * non-clickable.
	 */
	private boolean focusable = false;
	private boolean okCancelChange = false;
	private boolean dynamicLogoLayout = false;
	private Bitmap logoBitmap = null;
	private String localeName = null;
	private boolean hasDisplaySize = false;
	private int displayWidth = 0;
	private int displayHeight = 0;
	private boolean localeSet = false;
	private boolean originalKeyPad = false;
	/**
	 * Optional button and edit-text parameters. Each one is copied into topLayout only when
	 * non-null, so the layout keeps its own default otherwise.
	 */
	private String okButtonParam = null;
	private String cancelButtonParam = null;
	private String editTextParam = null;
	/**
	 * Sent to the view TO only when non-zero, so 0 means "use the keypad's default".
	 */
	private int marginHeight = 0;
	private int maxKeypadHeight = 0;
	private String numPadBackground = null;
	private int numKeyPadButtonHeight = 0;
	private String numPadSrc = null;
	private boolean noPadding = false;
	private String fontAssetPath = "";
	private int keypadWidth = 0;
	private int keypadLeftMargin = 0;
	private int keypadRightMargin = 0;
	/**
	 * onCreate overwrites this initializer. An absent extra gives 0x10 there, and only positive
	 * values reach topLayout.
	 */
	private int keypadGravity = 0x01;
	/**
	 * When false, screens whose height plus width exceed 2080 get doubled buttonSizeConfig
	 * arguments on the larger-screen branches.
	 */
	private boolean autoButtonSize = true;
	private boolean showPopup = true;
	private float numPadHeight = 0.0f;
	/**
	 * Read from a Serializable extra with an unchecked cast. It is passed to the view TO as it is,
	 * and is null if the extra is absent.
	 */
	private HashMap<Integer, String> foregroundImageSet = null;
	private String backgroundDrawableName = null;
	/**
	 * Both arrays are replaced in onCreate by the Intent's string arrays, which are null when
	 * those extras are absent.
	 */
	private String[] replaceButtonDrawables = new String[2];
	private String[] deleteButtonDrawables = new String[2];
	private boolean noSound = false;
	private boolean reactionless = false;
	private boolean useVoiceOverInSpeaker = false;

	/**
	 * Delayed masking of the newest digit. About 2000 ms after onNFilterClick shows a character,
	 * message 100 turns the last character of _editText into a bullet and message 200 does the
	 * same for _editText2; other codes do nothing here. Created on the activity's thread, so the
	 * view updates run on the main looper.
	 */
	Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// An empty field is skipped, which also keeps substring from being called with an
				// end of -1. For example, two bullets followed by 3 become three bullets.
				if (topLayout._editText.getText().length() != 0) {
					String text = topLayout._editText.getText().toString();
					String textWithoutLast = text.substring(0, text.length() - 1);
					String editText = textWithoutLast + Character.toString('\u2022');
					topLayout._editText.setText(editText);
					// setText resets the cursor, so it is moved back to the end, where the next
					// digit appears.
					topLayout._editText.setSelection(editText.length());
				}
				break;
			case 200:
				if (topLayout._editText2.getText().length() != 0) {
					String text = topLayout._editText2.getText().toString();
					String textWithoutLast = text.substring(0, text.length() - 1);
					String editText2 = textWithoutLast + Character.toString('\u2022');
					topLayout._editText2.setText(editText2);
					topLayout._editText2.setSelection(editText2.length());
				}
				break;
			}
			super.handleMessage(msg);
		}
	};

	// NFilterNumTopLayout instance
	NFilterNumTopLayout topLayout = null;

	/**
	 * Base64 cipher text of the entered digits from the latest NFilterTO, decrypted by
	 * nSaferDecryptWithBase64. When it is null, onNFilterClick shows only bullets.
	 */
	String plainText = null;
	/**
	 * encData, dummyData and plainLength are refreshed on every key press and returned by OK. A
	 * plainLength of 0 makes the OK button do nothing.
	 */
	String encData = "";
	String dummyData = null;
	int plainLength = 0;
	/**
	 * Returned as a String in the OK result when non-null.
	 */
	private byte[] fieldNameBytes = null;
	/**
	 * When non-null, the OK listener also returns NFilterUtils.decrypt of plainText as a String.
	 */
	private String plainNormalData = null;
	private String aesEncData = null;
	/**
	 * Looked up only on the larger-screen, non-full-screen branch. It is used to post the xlarge
	 * landscape layout so that the call runs after the visibility changes made just before it.
	 */
	View landscapeView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// FLAG_SECURE keeps the window out of screenshots and non-secure displays. It is applied
		// only above API level 10.
		if (android.os.Build.VERSION.SDK_INT > 10) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		this.intent = this.getIntent();
		// The locale is set before setContentView so that inflation picks resources for the chosen
		// language.
		localeName = this.intent.getStringExtra(decodeString(encodedStrings[17],414,encodedStrings[35]));
		localeSet = this.intent.getBooleanExtra(decodeString(encodedStrings[22],1565,encodedStrings[35]),false);
		if(localeSet){
			setLocale(localeName);
		}
		// requestWindowFeature must come before setContentView, or Android throws an
		// AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[108],193,encodedStrings[68]));
		try {
			this.packageName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).packageName;
			if (this.packageName.equals("") && this.packageName.equals(null)) {
				NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[355],659,encodedStrings[1608]));
			}
		} catch (PackageManager.NameNotFoundException e) {
			NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[745],1811,encodedStrings[1608])+ e);
		}
		// The layout resource is found by name in the host package. An id of 0 means there is no
		// such layout, and onCreate returns before any content or keypad is set up.
		int viewID = this.getResources().getIdentifier(decodeString(encodedStrings[221],encodedStrings[221] | 0x388,keyOffset+1), decodeString(encodedStrings[17],110,encodedStrings[35]),
				this.packageName);
		if(viewID==0){
			NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[221],1507,keyOffset+1));
			return;
		}else{
			NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[108],183,encodedStrings[35])+viewID);
		}
		// View set
		this.setContentView(viewID);
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[61],279,encodedStrings[524]));

		byte[] serverPublickKey = this.intent.getByteArrayExtra(decodeString(encodedStrings[174],1826,-encodedStrings[3]));
		String serverXMLPublickKey = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[84],keyOffset | 0x110,-encodedStrings[3])));
		// decryptServer and decrypt are read only to be logged here.
		boolean decryptServer = this.intent.getBooleanExtra(decodeString(encodedStrings[221],encodedStrings[65],-encodedStrings[3]), true);
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[745],1179,-encodedStrings[378])+ decryptServer);
		boolean decrypt = this.intent.getBooleanExtra(decodeString(encodedStrings[355],1726,-encodedStrings[3]), true);
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[19],1345,-encodedStrings[378])+ decrypt);
		smallScreenGap = this.intent.getBooleanExtra(decodeString(encodedStrings[355],784,-encodedStrings[3]), true);
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[19],1157,-encodedStrings[378])+ smallScreenGap);
		boolean plainNormal = this.intent.getBooleanExtra(decodeString(encodedStrings[59],331,encodedStrings[564]), false);
		this.plainData = this.intent.getBooleanExtra(decodeString(encodedStrings[88],encodedStrings[88] | 0x6e3,encodedStrings[564]), false);
		this.hasDisplaySize = this.intent.getBooleanExtra(decodeString(encodedStrings[63],553,encodedStrings[1661]-1), false);
		this.displayWidth = this.intent.getIntExtra(decodeString(encodedStrings[22],1047,encodedStrings[1661]-1), 0);
		this.displayHeight = this.intent.getIntExtra(decodeString(encodedStrings[108],1596,encodedStrings[1661]-1), 0);
		this.idCardNum = this.intent.getBooleanExtra(decodeString(encodedStrings[88],encodedStrings[6],-encodedStrings[378]), false);
		// The same computed value serves as the count and, masked with 0x1fe, as the first
		// character of the key.
		int fieldNameCount = encodedStrings[66] | 0x24c;
		String fieldName = this.intent.getStringExtra(decodeString(encodedStrings[66],fieldNameCount,fieldNameCount & 0x1fe));
		this.customDisplay = this.intent.getBooleanExtra(decodeString(encodedStrings[5],encodedStrings[5] | 0x5c2,encodedStrings[1661]-1), false);
		this.customLogoLayout = this.intent.getBooleanExtra(decodeString(encodedStrings[174],1026,encodedStrings[1661]-1), false);
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[291],395,-encodedStrings[378])+ customLogoLayout);
		// Create Message
		this.title = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[9],409,encodedStrings[1094])));
		NFilterLOG.i(decodeString(encodedStrings[291],-encodedStrings[306],encodedStrings[1608]), decodeString(encodedStrings[101],encodedStrings[101] | 0x509,encodedStrings[1094])+ this.title);
		this.description = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[66],556,encodedStrings[1661])));
		this.descColor = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[88],1127,encodedStrings[1661])));
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[5],encodedStrings[5] | 0x200,encodedStrings[1661]) + this.descColor);
		this.descSize = this.intent.getIntExtra(decodeString(encodedStrings[81],949,encodedStrings[1661]), 0);
		this.descType = this.intent.getIntExtra(decodeString(encodedStrings[81],490,encodedStrings[1661]), 0);
		this.descSecond = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[144],encodedStrings[144] | 0x694,encodedStrings[1661])));
		this.descSecondColor = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[59],1011,encodedStrings[1661])));
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[84],encodedStrings[84] | 0x665,encodedStrings[1661])+ this.descSecondColor);
		this.descSecondSize = this.intent.getIntExtra(decodeString(encodedStrings[6],820,encodedStrings[1661]), 0);
		this.rooting = this.intent.getBooleanExtra(decodeString(encodedStrings[17],encodedStrings[17],-encodedStrings[75]), false);
		NFilterLOG.i(decodeString(encodedStrings[291],-encodedStrings[306],encodedStrings[1608]), decodeString(encodedStrings[144],1205,-encodedStrings[378])+ this.rooting);
		// Starts the rooting check before the rest of the configuration is read. The OK listener
		// later calls the same check with false.
		if (this.rooting) {
			DroidxRooting rooting = new DroidxRooting(this);
			rooting.rooting(true);
		}
		this.focusable = this.intent.getBooleanExtra(decodeString(encodedStrings[88],1684,-encodedStrings[216]), false);
		this.leftAlign = this.intent.getBooleanExtra(decodeString(encodedStrings[88],1392,encodedStrings[35]), false);
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[22],746,encodedStrings[35])+ leftAlign);
		this.rightAlign = this.intent.getBooleanExtra(decodeString(encodedStrings[144],248,-encodedStrings[306]), false);
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[5],encodedStrings[5] | 0x90,-encodedStrings[306])+ rightAlign);
		this.fullScreenEnabled = this.intent.getBooleanExtra(decodeString(encodedStrings[84],encodedStrings[84] | 0x5ed,-encodedStrings[1043]), true);
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[0],105,-encodedStrings[378])+ fullScreenEnabled);
		// Passed to checkWiFi as firstRun, which decides whether a missing stored flag is created
		// as true.
		boolean contentView = this.intent.getBooleanExtra(decodeString(encodedStrings[17],encodedStrings[712],-encodedStrings[378]), false);
		this.wifiCheck = this.intent.getBooleanExtra(decodeString(encodedStrings[108],1637,encodedStrings[485]+1), false);
		if (this.wifiCheck) {
			this.checkWiFi(contentView);
		}
		// Integer.parseInt throws NumberFormatException on non-numeric text. Only an empty extra
		// keeps the default mode 1.
		String inputType = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[101],1301,keyOffset)));
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[108],227,keyOffset)+ inputType);
		if (!inputType.equals("")) {
			this.maskingMode = Integer.parseInt(inputType);
		}

		// ID-card entry and mode 5 fix the field count at 13. The layout extra is read only
		// otherwise, and its absence gives 18.
		layoutCount = 0;
		if(this.idCardNum) {
			layoutCount = 13;
		} else if(this.maskingMode == 5) {
			layoutCount = 13;
		}else{
			String layount = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[12],encodedStrings[12] | 0x6e1,encodedStrings[35])));
			if (!layount.equals("")) {
				layoutCount = Integer.parseInt(layount);
				NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[108],1036,keyOffset)+ layoutCount);
			}else{
				layoutCount = 18;
				NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[74],904,keyOffset+1)+ layoutCount);
			}
		}
		this.bgColor = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[101],317,encodedStrings[591])));
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[108],1416,encodedStrings[591])+ this.bgColor);
		this.customLogoInfo = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[144],1474,encodedStrings[1661]-1)));
		NFilterLOG.i(decodeString(encodedStrings[84],1065,encodedStrings[1608]), decodeString(encodedStrings[174],1859,67)+ this.customLogoInfo);
		this.editViewSize = this.intent.getIntExtra(decodeString(encodedStrings[22],217,encodedStrings[854]), 0);
		this.editViewHeight = this.intent.getIntExtra(decodeString(encodedStrings[6],672,encodedStrings[854]), 0);
		this.gravity = this.intent.getIntExtra(decodeString(encodedStrings[101],encodedStrings[886],keyOffset-6), 0x03);
		this.okCancelChange = this.intent.getBooleanExtra(decodeString(encodedStrings[6],997,encodedStrings[241]), false);
		this.dynamicLogoLayout = this.intent.getBooleanExtra(decodeString(encodedStrings[745],512,-encodedStrings[75]), false);
		// The cast assumes the Parcelable extra is a Bitmap; a different Parcelable type throws
		// ClassCastException.
		this.logoBitmap = (Bitmap) this.intent.getParcelableExtra(decodeString(encodedStrings[17],encodedStrings[569],keyOffset+1));
		this.originalKeyPad = this.intent.getBooleanExtra(decodeString(encodedStrings[6],537,encodedStrings[241]), false);
		NFilterLOG.i(decodeString(encodedStrings[144],1844,encodedStrings[1608]), decodeString(encodedStrings[740],1384,-encodedStrings[378])+ originalKeyPad);
		this.resultValue = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[12],encodedStrings[12] | 0x4f5,encodedStrings[1094])));
		NFilterLOG.i(decodeString(encodedStrings[291],-encodedStrings[306],encodedStrings[1608]), decodeString(encodedStrings[101],encodedStrings[101] | 0x231,encodedStrings[1094])+ this.resultValue);
		this.customLayoutName = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[6],206,encodedStrings[854])));
		this.serialLayoutName = StringMisc.fixNull(this.intent.getStringExtra(decodeString(encodedStrings[291],884,-encodedStrings[3])));
		this.noSound = this.intent.getBooleanExtra(decodeString(encodedStrings[88],449,-encodedStrings[378]), false);
		this.okButtonParam = this.intent.getStringExtra(decodeString(encodedStrings[5],1608,encodedStrings[241]));
		// The same computed value is the count and, plus 4, the first character of the key.
		int cancelParamCount = encodedStrings[63] | 0x2f;
		this.cancelButtonParam = this.intent.getStringExtra(decodeString(encodedStrings[63],cancelParamCount,cancelParamCount+4));
		this.editTextParam = this.intent.getStringExtra(decodeString(encodedStrings[5],853,encodedStrings[854]));
		this.maxKeypadHeight =  this.intent.getIntExtra(decodeString(encodedStrings[59],1315,keyOffset) , 0);
		this.marginHeight = this.intent.getIntExtra(decodeString(encodedStrings[22],1738,keyOffset) , 0);
		this.numPadBackground = this.intent.getStringExtra(decodeString(encodedStrings[174],1360,keyOffset+1));
		this.numKeyPadButtonHeight = this.intent.getIntExtra(decodeString(encodedStrings[74],encodedStrings[74] | 0x4e1,keyOffset+1) , 0);
		this.numPadSrc = this.intent.getStringExtra(decodeString(encodedStrings[59],1878,-encodedStrings[3]));
		this.numPadHeight = this.intent.getFloatExtra(decodeString(encodedStrings[22],311,keyOffset+1) , 0.0f);
		NFilterLOG.i(decodeString(encodedStrings[144],1844,encodedStrings[1608]) , decodeString(encodedStrings[174],1249,encodedStrings[241])+ this.okButtonParam);
		int cancelLogCount = encodedStrings[291] | 0x648;
		NFilterLOG.i(decodeString(encodedStrings[144],1844,encodedStrings[1608]) , decodeString(encodedStrings[291],cancelLogCount,cancelLogCount & 0x1e7)+ this.cancelButtonParam);
		NFilterLOG.i(decodeString(encodedStrings[144],1844,encodedStrings[1608]) , decodeString(encodedStrings[174],634,encodedStrings[854])+ this.editTextParam);
		NFilterLOG.i(decodeString(encodedStrings[144],1844,encodedStrings[1608]) , decodeString(encodedStrings[84],encodedStrings[61],keyOffset+1)+ this.numPadBackground);
		NFilterLOG.i(decodeString(encodedStrings[144],1844,encodedStrings[1608]) , decodeString(encodedStrings[221],173,-encodedStrings[3])+ this.numPadSrc);
		this.noPadding = this.intent.getBooleanExtra(decodeString(encodedStrings[88],1701,keyOffset+1) , false);
		this.fontAssetPath = this.intent.getStringExtra(decodeString(encodedStrings[81],421,encodedStrings[1661]));
		this.keypadWidth = this.intent.getIntExtra(decodeString(encodedStrings[63],encodedStrings[63] | 0x3c8,encodedStrings[1661]-1), 0);
		this.keypadLeftMargin = this.intent.getIntExtra(decodeString(-encodedStrings[7],588,encodedStrings[1661]-1), 0);
		this.keypadRightMargin = this.intent.getIntExtra(decodeString(encodedStrings[745],713,encodedStrings[1661]-1), 0);
		// Unlike the field initializer, an absent extra gives 0x10 here.
		this.keypadGravity = this.intent.getIntExtra(decodeString(encodedStrings[84],keyOffset | 0x6b0,encodedStrings[1661]-1), 0x10);
		this.autoButtonSize = this.intent.getBooleanExtra(decodeString(encodedStrings[22],144,-encodedStrings[378]), true);
		this.showPopup = this.intent.getBooleanExtra(decodeString(encodedStrings[88],599,-encodedStrings[3]) , true);
		this.foregroundImageSet = (HashMap<Integer, String>) this.intent.getSerializableExtra(decodeString(encodedStrings[31],376,-encodedStrings[216]));
		this.backgroundDrawableName = this.intent.getStringExtra(decodeString(encodedStrings[0],1088,encodedStrings[591]));
		this.replaceButtonDrawables = this.intent.getStringArrayExtra(decodeString(encodedStrings[291],968,-encodedStrings[306]));
		this.deleteButtonDrawables = this.intent.getStringArrayExtra(decodeString(encodedStrings[84],1289,encodedStrings[1661]));
		this.reactionless = this.intent.getBooleanExtra(decodeString(encodedStrings[22],encodedStrings[22] | 0x454,-encodedStrings[306]), false);
		this.useVoiceOverInSpeaker = this.intent.getBooleanExtra(decodeString(encodedStrings[74],441,encodedStrings[684]), false);
		// NFilterViewTO View to transport Object
		NFilterViewTO viewTO = new NFilterViewTO();
		try {
			if (serverPublickKey.length != 0 && serverPublickKey != null) {
				viewTO.setServerPublickKey(serverPublickKey);
			}
		} catch (Exception e) {
		}
		try {
			if (!serverXMLPublickKey.equals("") || serverXMLPublickKey != null) {
				viewTO.setServerXMLPublickKey(serverXMLPublickKey);
			}
		} catch (Exception e) {
		}
		if (fieldName != null) {
			viewTO.setFieldName(fieldName.getBytes());
		}
		viewTO.setPlainNormalData(plainNormal);
		// ID-card input is capped at 13 digits. Every other mode uses layoutCount, which is also
		// 13 in mode 5.
		if (idCardNum) {
			viewTO.setMaxLength(13);
		} else {
			viewTO.setMaxLength(layoutCount);
		}

		viewTO.setIDCardNum(this.idCardNum);
		// The same run-mode text is passed to displaySizeManager.init in onConfigurationChanged
		// when no explicit display size was given.
		viewTO.setRunMode(decodeString(encodedStrings[81],1554,encodedStrings[383]));
		viewTO.setMasking(this.maskingMode);
		viewTO.setOriginalKeyPad(originalKeyPad);
		viewTO.setOkButtonParam(okButtonParam);
		viewTO.setCancelButtonParam(cancelButtonParam);
		viewTO.setNumPadSrc(numPadSrc);
		viewTO.setNumPadHeight(numPadHeight);
		viewTO.setNoPadding(this.noPadding);
		viewTO.setPlainData(this.plainData);
		viewTO.setShowPopup(this.showPopup);
		// Zero and null values are skipped, so the view TO keeps its own defaults for them.
		if(maxKeypadHeight != 0) {
			viewTO.setMaxKeyPadHeight(maxKeypadHeight);
		}
		if(marginHeight != 0) {
			viewTO.setMarginHeight(marginHeight);
		}
		if(numPadBackground != null) {
			viewTO.setNumPadBackground(numPadBackground);
		}
		if(numKeyPadButtonHeight != 0) {
			viewTO.setNumKeyPadButtonHeight(numKeyPadButtonHeight);
		}
		viewTO.setForegroundImageSet(foregroundImageSet);
		viewTO.setBackgroundDrawableName(this.backgroundDrawableName);
		viewTO.setReplaceButtonDrawableSet(this.replaceButtonDrawables);
		viewTO.setDeleteButtonDrawableSet(this.deleteButtonDrawables);
		viewTO.setNoSound(noSound);
		viewTO.setReactionless(this.reactionless);
		viewTO.setUseVoiceOverInSpeaker(this.useVoiceOverInSpeaker);

		// Display sizing takes the caller's explicit width and height first, then a custom keypad
		// width, then the single-argument constructor.
		if(hasDisplaySize){
			this.displaySizeManager = new DisplaySizeManager(this,
					hasDisplaySize, displayWidth, displayHeight);
		}else {
			if(this.keypadWidth != 0) {
				this.displaySizeManager = new DisplaySizeManager(this , keypadWidth);
			}else {
				this.displaySizeManager = new DisplaySizeManager(this);
			}
		}
		int versionSDK = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		// Height plus width, compared with 2080. For example, 1280 + 800 is not above it, while
		// 1920 + 1200 is.
		int screenSize = this.displaySizeManager.getHeight()+this.displaySizeManager.getWidth();
		// Larger-screen branch, for release buckets 3 to 5 with one of two screen-layout sizes. It
		// uses a 3 by 4 button configuration, switched to 6 by 8 when autoButtonSize is false and
		// the screen is large.
		if((versionSDK == 3 || versionSDK == 4 || versionSDK == 5) && (this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[17],561,-encodedStrings[1370])) || this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[9],1490,encodedStrings[654])))){
			this.displaySizeManager.buttonSizeConfig(3,4);
			if(!this.autoButtonSize && screenSize > 2080){
				this.displaySizeManager.buttonSizeConfig(6,8);
			}
		}else{

			// Otherwise, one screen-layout size gets a height gap of 7 before the same 3 by 4
			// configuration.
			if(smallScreenGap && this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[9],encodedStrings[9] | 0x5e9,encodedStrings[715]+1))){
				this.displaySizeManager.setButtonSizeHeightGap(7);
			}
			this.displaySizeManager.buttonSizeConfig(3,4);
		}

		// A false result from getResource aborts setup before listeners are added and before
		// onConfigurationChanged runs, so no top layout is built.
		this.numUtil = new NFilterNumUtil(this, packageName, viewTO);
		if (!this.numUtil.getResource(this.displaySizeManager)) {
			return;
		}
		this.numUtil.nFilterAddListener();
		// The main view is brought to the front, shown, made transparent and marked non-clickable,
		// so it sits over the layout without registering clicks of its own.
		View mainLayout = (View) this.findViewById(this.getResources().getIdentifier(decodeString(encodedStrings[59],293,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]),
				this.packageName));
		mainLayout.bringToFront();
		// A missing view id means the view is left as it is.
		mainLayout.setVisibility(View.VISIBLE);
		mainLayout.setBackgroundColor(Color.TRANSPARENT);
		mainLayout.setClickable(false);
		// An optional view looked up by name. When the host layout has it, it is hidden with GONE
		// so it takes no space. After this, onCreate calls onConfigurationChanged, which is where
		// initTopLayout first runs.
		int camera = this.getResources().getIdentifier(decodeString(encodedStrings[5],1547,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]), this.packageName);
		if(camera != 0){
			View c = mainLayout.findViewById(camera);
			c.setVisibility(View.GONE);
		}
		// NFilterKeypadCustom Layout Setting
		this.onConfigurationChanged(this.getResources().getConfiguration());
	}

	/**
	 * Builds the NFilterNumTopLayout once and wires its buttons. The null check makes later calls
	 * from onConfigurationChanged do nothing, so settings changed after the first call never reach
	 * the layout. Every value is copied into topLayout before its init() is called; the typeface,
	 * description text, listeners and alignment are set after that call.
	 */
	private void initTopLayout() {
		if (this.topLayout == null) {
			this.topLayout = new NFilterNumTopLayout(this, this.packageName);
			this.topLayout.title = this.title;
			NFilterLOG.i(decodeString(-encodedStrings[7],1586,encodedStrings[1608]),decodeString(encodedStrings[5],encodedStrings[5] | 0x4a0,encodedStrings[1661]) + this.descSize+decodeString(-encodedStrings[7],841,encodedStrings[65])+this.editViewHeight+decodeString(encodedStrings[59],encodedStrings[59] | 0x570,encodedStrings[65])+this.gravity);
			this.topLayout.descSize = this.descSize;
			this.topLayout.descType = this.descType;
			this.topLayout.descSecond = this.descSecond;
			this.topLayout.descSecondColor = this.descSecondColor;
			// A zero size leaves topLayout's own default in place.
			if (this.descSecondSize != 0) {
				this.topLayout.descSecondSize = this.descSecondSize;
			}
			this.topLayout.editViewSize = this.editViewSize;
			this.topLayout.editViewHeight = this.editViewHeight;
			this.topLayout.gravity = this.gravity;
			this.topLayout.isOkCancelChange = this.okCancelChange;
			this.topLayout.isDynamicCustomLogoLayout = this.dynamicLogoLayout;
			this.topLayout.nfLogo = this.logoBitmap;
			NFilterLOG.i(decodeString(-encodedStrings[7],1586,encodedStrings[1608]), decodeString(encodedStrings[0],133,encodedStrings[1661]-1)+this.customLayoutName);
			NFilterLOG.i(decodeString(-encodedStrings[7],1586,encodedStrings[1608]), decodeString(encodedStrings[0],807,-encodedStrings[3])+this.serialLayoutName);
			// A serial layout string holds a layout name followed by numeric parts. For N parts
			// after the name, an int array of length N is handed to topLayout along with
			// layoutCount. A part that is not a number throws NumberFormatException.
			if (this.serialLayoutName != null && !this.serialLayoutName.equals("")){
				String[] serialLayoutNameSplit = this.serialLayoutName.split(decodeString(encodedStrings[65],encodedStrings[65] | 0x694,encodedStrings[101]));
				this.topLayout.serialNumberEditViewLayoutName = serialLayoutNameSplit[0];
				this.topLayout.serialNumberEditViewLayoutCount = this.layoutCount;
				int[] serialLayoutInputInt = new int[serialLayoutNameSplit.length - 1];
				for (int i = 0; i < serialLayoutInputInt.length; i++) {
					serialLayoutInputInt[i] = Integer.parseInt(serialLayoutNameSplit[i + 1]);
				}
				this.topLayout.serialNumberEditViewLayoutInput = serialLayoutInputInt;
			} else if (this.customLayoutName != null && !this.customLayoutName.equals("")){
				this.topLayout.customEditViewLayoutName = this.customLayoutName;
				this.topLayout.customEditViewLayoutCount = this.layoutCount;
			}
			this.topLayout.isCustomDisplay =  this.customDisplay;
			this.topLayout.isCustomLogoLayout = this.customLogoLayout;
			this.topLayout.isIDCardNum = this.idCardNum;
			if (this.bgColor != null){
				this.topLayout.bgColor = this.bgColor;
			}
			if (this.descColor != null){
				this.topLayout.descColor = this.descColor;
			}
			if (!this.customLogoInfo.equals("")){
				this.topLayout.customLogoInfo = this.customLogoInfo;
			}
			if(this.okButtonParam != null){
				this.topLayout.okButtonParam = this.okButtonParam;
			}
			if(this.cancelButtonParam != null){
				this.topLayout.cancelButtonParam = this.cancelButtonParam;
			}
			if(this.editTextParam != null){
				this.topLayout.editTextParam = this.editTextParam;
			}
			// Only positive width, margins and gravity reach topLayout, so 0 keeps the layout's
			// defaults.
			if(this.keypadWidth > 0){
				this.topLayout.customKeypadWidth = this.keypadWidth;
			}
			if(this.keypadLeftMargin > 0){
				this.topLayout.customKeypadLeftMargin = this.keypadLeftMargin;
			}
			if(this.keypadRightMargin > 0){
				this.topLayout.customKeypadRightMargin = this.keypadRightMargin;
			}
			if(this.keypadGravity > 0){
				this.topLayout.customKeypadGravity = this.keypadGravity;
			}
			this.topLayout.focusable = this.focusable;
			// NFilterNumTopLayout.class initalize
			this.topLayout.init();

			// One reserved name, compared ignoring case, selects Typeface.DEFAULT. Any other path
			// is loaded from the app's assets, and Typeface.createFromAsset throws if that file
			// does not exist.
			if(this.fontAssetPath != null && !this.fontAssetPath.equals("")) {
				if(decodeString(encodedStrings[101],1513,encodedStrings[1661]).equalsIgnoreCase(this.fontAssetPath)) {
					topLayout._tv_desc.setTypeface(Typeface.DEFAULT);
				}else{
					Typeface font = Typeface.createFromAsset(this.getAssets(), this.fontAssetPath);
					topLayout._tv_desc.setTypeface(font);
				}
			}
			// Description
			topLayout._tv_desc.setText(this.description);

			// Returns the result only when at least one digit was entered. With plainLength 0, a
			// tap does nothing and the screen stays open.
			topLayout._ok_btn.setOnClickListener(new View.OnClickListener() {
				//RAW Data Return process
				@Override
				public void onClick(View v) {
					if (rooting) {
						DroidxRooting rooting = new DroidxRooting(NFilterNum.this);
						rooting.rooting(false);
					}
					if (plainLength != 0)	{
						// The cipher text is returned as it is. The decrypted form is added only
						// when the last NFilterTO carried plain normal data.
						intent.putExtra(decodeOkString(okEncodedStrings[94],okEncodedStrings[9],-okEncodedStrings[136]) , plainText);
						if(plainNormalData != null){
							intent.putExtra(decodeOkString(okEncodedStrings[94],okEncodedStrings[39],148), new String(NFilterUtils.getInstance().decrypt(plainText)));
						}
						NFilterLOG.i(decodeOkString(okEncodedStrings[103],-okEncodedStrings[31],okEncodedStrings[0]-1), decodeOkString(okEncodedStrings[6],okEncodedStrings[161],okEncodedStrings[157]-1)+plainData);
						if(plainData == false)	{
							intent.putExtra(decodeOkString(okEncodedStrings[94],okEncodedStrings[9],-okEncodedStrings[136]) , plainText);
						}
						// Returns the encrypted data, the AES data, the digit count, the dummy
						// data, the optional field name and the caller's resultValue under
						// separate keys.
						intent.putExtra(decodeOkString(okEncodedStrings[132],okEncodedStrings[104],okKeyOffset | 0x38), encData);
						intent.putExtra(decodeOkString(okEncodedStrings[119],okEncodedStrings[8],178), aesEncData);
						intent.putExtra(decodeOkString(okEncodedStrings[94],okEncodedStrings[39],okEncodedStrings[95]), plainLength);
						intent.putExtra(decodeOkString(okEncodedStrings[15],okEncodedStrings[7],okEncodedStrings[7] | 0x84) , dummyData);
						if(fieldNameBytes != null){
							intent.putExtra(decodeOkString(okEncodedStrings[104],okEncodedStrings[30],okEncodedStrings[30] | 0x7c) , new String(fieldNameBytes));
						}
						intent.putExtra(decodeOkString(okEncodedStrings[95],-okEncodedStrings[159],49) , resultValue);
						// The result must be set before finish so the caller receives RESULT_OK
						// with these extras.
						setResult(RESULT_OK, intent);
						NFilterLOG.i(decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]), decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]));
						NFilterLOG.i(decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]), decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]));
						NFilterLOG.i(decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]), decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]));
						NFilterLOG.i(decodeOkString(okEncodedStrings[103],-okEncodedStrings[31],okEncodedStrings[0]-1) , decodeOkString(55,37,okEncodedStrings[118]-1));
						// The logged count is read back from the Intent, confirming what was
						// stored under the length key.
						NFilterLOG.i(decodeOkString(okEncodedStrings[103],-okEncodedStrings[31],okEncodedStrings[0]-1) , decodeOkString(okEncodedStrings[94],okEncodedStrings[183],161) + intent.getIntExtra(decodeOkString(okEncodedStrings[94],okEncodedStrings[39],okEncodedStrings[95]) , 0));
						NFilterLOG.i(decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]), decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]));
						NFilterLOG.i(decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]), decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]));
						NFilterLOG.i(decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]), decodeOkString(84,okEncodedStrings[95],okEncodedStrings[95]));

						// Pending masking is cancelled before finishing, since finish sets
						// topLayout to null and a late message would then touch a cleared layout.
						handler.removeMessages(100);
						handler.removeMessages(200);
						finish();
					}
				}
			});

			// Cancels pending masking, then puts the int 110 under a key built inline from
			// cancelEncodedStrings and finishes with RESULT_CANCELED. onBackPressed sends the same
			// 110 value.
			topLayout._cancel_btn.setOnClickListener(new View.OnClickListener()  {

				@Override
				public void onClick(View v) {
					handler.removeMessages(100);
					handler.removeMessages(200);
					Intent intent = getIntent();
					// Decode the result key inline
					byte[] keys = cancelEncodedStrings;
					// Inline decode: the length is 8 - 2*(keys[7]+1) and the first character is 67
					// - 4*(keys[7]+1). Reading starts at index keys[7]+5, and each later character
					// is the previous one minus the entry plus 1.
					int lengthBase = keys[7] + 1;
					byte first = keys[7];
					int length = 8 - lengthBase * 2;
					int index = first + 4;
					int value = 67 - (first + 1) * 4;
					byte[] chars = new byte[length];
					int last = length - 1;
					int pos = -1;
					if (keys == null) {
						value = value + -index + 1;
					}
					while (true) {
						index++;
						pos++;
						chars[pos] = (byte) value;
						if (pos == last) {
							// new String(bytes, 0) builds each char from a byte with a zero high
							// byte. intern makes repeated keys share one String instance.
							intent.putExtra(new String(chars, 0).intern() , 110);
							setResult(RESULT_CANCELED , intent);
							finish();
							return;
						}
						value = value + -keys[index] + 1;
					}
				}
			});

			// Resource ids are looked up once and captured as finals so the click listener can
			// pass them to the alert.
			if(wifiCheck){
				final int logoID = this.getResources().getIdentifier(decodeString(encodedStrings[74],encodedStrings[74] | 0x440,keyOffset+1), decodeString(encodedStrings[17],110,encodedStrings[35]), this.packageName);
				final int wifiDialogID = this.getResources().getIdentifier(decodeString(encodedStrings[6],759,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]), this.packageName);
				ImageView imageView = (ImageView)findViewById(this.getResources().getIdentifier(decodeString(-encodedStrings[7],942,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]), this.packageName));
				imageView.setVisibility(View.VISIBLE);

				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The alert receives a map of built keys to values. Two of the values are
						// the logo and dialog resource ids turned into strings; the rest are texts
						// built by decodeWifiString.
						NFilterAlert nfa = new NFilterAlert(NFilterNum.this, NFilterNum.this.packageName);
						Map<String, String> alertMap = new HashMap<String, String>();
						int logoKeyCount = -wifiEncodedStrings[3];
						alertMap.put(decodeWifiString(24,logoKeyCount,logoKeyCount+1),logoID + "");
						int dialogKeyStart = wifiKeyOffset | 0x1a;
						alertMap.put(decodeWifiString(dialogKeyStart,dialogKeyStart & 0x2a,19),wifiDialogID + "");
						String thirdKey = decodeWifiString(wifiKeyOffset << 2,11,17);
						int thirdStart = wifiKeyOffset - 1;
						int thirdCount = thirdStart - 4;
						alertMap.put(thirdKey,decodeWifiString(thirdStart,thirdCount,0xab9d | thirdCount));
						alertMap.put(decodeWifiString(wifiKeyOffset | 0x20,14,12),decodeWifiString(36,14,54770));
						alertMap.put(decodeWifiString(-1,10,wifiKeyOffset - 5),decodeWifiString(19,14,wifiKeyOffset | 0xcd80));
						nfa.wifiCreate(alertMap);
					}
				});
			}

			// Alignment is applied last, after init(). topLayout reads these flags later, so
			// setting them here still takes effect only if its layout code consults them
			// afterwards.
			if(this.leftAlign) {
				this.topLayout.leftField = true;
				this.topLayout.rightField = false;
			}else if(this.rightAlign) {
				this.topLayout.leftField = false;
				this.topLayout.rightField = true;
			}
		}
	}

	/**
	 * Invalidates the decor view on every resume so the whole window is redrawn, before the base
	 * class runs its own resume steps.
	 */
	@Override
	protected void onResume() {
		// layout update
		View view = this.getWindow().getDecorView();
		view.invalidate();

		super.onResume();
	}

	/**
	 * NFilterUtil call back NFilterOnClickKeypadListener
	 */
	@Override
	public void onNFilterClick(NFilterTO nfilterTO) {
		// Stores the latest press state first; OK and later masking read these fields.
		this.plainLength = nfilterTO.getPlainLength();
		this.plainText = nfilterTO.getPlainData();
		this.plainNormalData = nfilterTO.getPlainNormalData();
		this.deleting = nfilterTO.isDeleting();
		this.fieldNameBytes = nfilterTO.getFieldName();
		this.aesEncData = nfilterTO.getAESEncData();

		// Decrypt Process
		byte[] decoded = null;
		// Starts empty, so a combination that no branch handles leaves the fields blank.
		String str = "";
		// Without cipher text, only the count is known. For example, plainLength 3 gives three
		// bullets.
		if (plainText == null) {
			for (int i = 0; i < this.plainLength; i++)	{
				str += Character.toString('\u2022');
			}
		} else {
			// Any masking still pending is for text about to be replaced, so it is cancelled
			// before the new string is shown.
			handler.removeMessages(100);
			handler.removeMessages(200);
			decoded = NFilterUtils.getInstance().nSaferDecryptWithBase64(plainText);
			this.dummyData = nfilterTO.getDummyData();

			// With mode 2 or during a delete, every digit is a bullet, unless mode 4 or 5 is
			// deleting. In that case at least 7 digits show the first six (mode 5 adds a separator
			// text) with bullets after, and fewer digits show in full.
			if(maskingMode == 2 || deleting){
				if (!((maskingMode == 4 || maskingMode == 5) && deleting) ){
					for (int i = 0; i < plainLength; i++) {
						str += Character.toString('\u2022');
					}
				}else{
					if(plainLength >= 7){
						if(maskingMode == 5){
							str = (new String(decoded, 0, 6)+decodeString(encodedStrings[65],encodedStrings[65] | 0x677,encodedStrings[6]));
						}else {
							str = new String(decoded, 0, 6);
						}
						// Adds one bullet for each position from index 6 up to plainLength-1. For
						// example, 9 digits give six digits and three bullets.
						for (int i = 0; i < plainLength; i++) {
							if(i > 5){
								str += Character.toString('\u2022');
							}
						}
					}else{
						str = new String(decoded);
					}
				}
			}else if (maskingMode == 0) {
				str = new String(decoded);
			} else if (maskingMode == 4){
				// Only more than 7 digits are partly masked. With 9 digits the result is six
				// digits, two bullets and the last digit; exactly 7 shows all seven.
				if (plainLength > 7) {
					str = new String(decoded, 0, 6);
					for (int i = 0; i < plainLength; i++) {
						if (i > 5) {
							if(i == plainLength-1){
								str += new String(decoded, plainLength-1, 1);
							}else{
								str += Character.toString('\u2022');
							}
						}
					}
				}else{
					str = new String(decoded);
				}
			} else if (maskingMode == 5){
				// From 7 digits up: the first six, the separator text, bullets for indexes 6 to
				// plainLength-2, then the last digit. For example, 7 digits give six digits, the
				// separator and the seventh digit.
				if (plainLength >= 7){
					str = (new String(decoded, 0, 6)+decodeString(encodedStrings[65],encodedStrings[65] | 0x677,encodedStrings[6]));
					for (int i = 0; i < plainLength; i++) {
						if (i > 5) {
							if(i == plainLength-1){
								str += new String(decoded, plainLength-1, 1);
							}else{
								str += Character.toString('\u2022');
							}
						}
					}
				}else{
					str = new String(decoded);
				}
			} else if (plainLength == 1) {
				str += new String(decoded);
			}else if (maskingMode == 0) {
				str += new String(decoded , plainLength-1, 1);
			}else if (maskingMode == 1)  {
				for (int i = 0; i < plainLength; i++) {
					if (i == plainLength-1)	{
						str += new String(decoded , plainLength-1, 1);

					}	else {
						str += Character.toString('\u2022');
					}
				}
			}
		}

		// Each press replaces the stored cipher data, so OK returns the state after the latest
		// key.
		this.encData = nfilterTO.getEncData();
		// Serial and custom layouts get one character per field. Extra fields get empty strings,
		// which clears them after a delete.
		if (this.serialLayoutName != null && !this.serialLayoutName.equals("")) {
			String[] serialNumberVal = this.splitText(str, "", this.layoutCount);
			for(int i=0; i<serialNumberVal.length; i++) {
				this.topLayout.customEditText[i].setText(serialNumberVal[i]);
			}
		} else if (this.customLayoutName != null && !this.customLayoutName.equals("")) {
			String[] serialNumberVal = this.splitText(str, "", this.layoutCount);
			for(int i=0; i<serialNumberVal.length; i++) {
				this.topLayout.customEditText[i].setText(serialNumberVal[i]);
			}
		} else if (this.idCardNum) {
			// ID-card display splits at six characters. The first field takes up to six and the
			// second takes the rest.
			String[] idCardNumVal = this.splitText(str, decodeString(encodedStrings[17],1864,-encodedStrings[378]), 2);
			topLayout._editText.setText(idCardNumVal[0]);
			topLayout._editText2.setText(idCardNumVal[1]);
			// With the second part empty, the first field stays active. Reaching exactly six
			// characters moves focus on to the second field.
			if(idCardNumVal[1] == ""){
				if(focusable) {
					topLayout._editText.requestFocus();
					topLayout._editText.setClickable(false);
				}
				if(idCardNumVal[0].length() == 6){
					topLayout._editText2.requestFocus();
				}
				// The cursor is kept at the end of the field being filled.
				topLayout._editText.setSelection(idCardNumVal[0].length());
			}else {
				if(focusable) {
					topLayout._editText2.requestFocus();
					topLayout._editText2.setClickable(false);
				}
				if(idCardNumVal[1].length() == 0){
					topLayout._editText.requestFocus();
				}
				topLayout._editText2.setSelection(idCardNumVal[1].length());
			}
			// The first field's mask is queued whenever digits exist and mode is not 0. The second
			// field's mask is queued only for more than 7 digits.
			if (plainLength != 0 && this.maskingMode != 0){
				handler.sendEmptyMessageDelayed(100,2000);
			}
			if (plainLength > 7 && this.maskingMode != 0){
				handler.sendEmptyMessageDelayed(200,2000);
			}
		} else {
			topLayout._editText.setText(str);
			// In mode 5 the cursor goes to plainLength below 7 digits and to plainLength+1 above
			// 7. Exactly 7 digits fall through to the end-of-string branch.
			if(this.maskingMode == 5 && plainLength < 7){
				topLayout._editText.setSelection(plainLength);
			}else if(this.maskingMode == 5 && plainLength > 7){
				topLayout._editText.setSelection(plainLength+1);
				handler.sendEmptyMessageDelayed(100,2000);
			}else {
				topLayout._editText.setSelection(str.length());
				// An empty string queues nothing, so clearing the field does not start a mask
				// timer.
				if(str.length() > 0) {
					handler.sendEmptyMessageDelayed(100,2000);
				}
			}
		}
		// The decrypted bytes are overwritten with zeros so the plain digits do not stay in this
		// array after the display is built.
		if(decoded != null){
			for(int i=0; i< decoded.length; i++) {
				decoded[i] = 0x00;
			}
		}
	}

	/**
	 * Splits the display string in one of two ways. With the special type text it makes two parts:
	 * everything up to 6 characters, then the rest; "1234567" gives "123456" and "7". With any
	 * other type it makes aLength one-character parts, padded with empty strings; "123" with 5
	 * gives "1", "2", "3", "", "".
	 */
	private static String[] splitText(String str,String type,int aLength) {
		int arrlength = str.length();
		String[] arr;
		if (!type.equals(decodeString(encodedStrings[17],1864,-encodedStrings[378]))) {
			arr = new String[aLength];
			for(int i=0; i< aLength; i++) {
				try {
					// substring throws once i+1 passes the string's length, and the catch turns
					// that position into an empty part.
					arr[i] = str.substring(i,i+1);
				} catch (StringIndexOutOfBoundsException e) {
					arr[i] = "";
				}
			}
		}else{
			arr = new String[2];
			if(arrlength <= 6 ){
				arr[0] = str;
				arr[1] = "";
			}else{
				arr[0] = str.substring(0, 6);
				arr[1] = str.substring(6);
			}
		}
		return arr;
	}

	/**
	 * Rebuilds the layout for the given orientation. onCreate also calls it for the first pass.
	 * Pending masking is cancelled first because the fields may be laid out again, and
	 * initTopLayout creates the top layout only the first time.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		NFilterLOG.i(decodeString(encodedStrings[144],encodedStrings[144] | 0x722,encodedStrings[1608]),decodeString(encodedStrings[456],encodedStrings[456] | 0x588,encodedStrings[241])+newConfig.orientation);
		if(this.handler != null){
			this.handler.removeMessages(100);
			this.handler.removeMessages(200);
		}
		initTopLayout();
		// The gap is recomputed on every call, so a size that no longer matches goes back to 0.
		if(smallScreenGap && this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[9],encodedStrings[9] | 0x5e9,encodedStrings[715]+1))){
			this.displaySizeManager.setButtonSizeHeightGap(7);
		}else{
			this.displaySizeManager.setButtonSizeHeightGap(0);
		}
		// With an explicit display size, init receives the orientation. Otherwise it receives the
		// same run-mode text given to setRunMode.
		if(this.hasDisplaySize){
			this.displaySizeManager.init("" ,newConfig.orientation);
		}else {
			this.displaySizeManager.init(decodeString(encodedStrings[81],1554,encodedStrings[383]));
		}

		switch (newConfig.orientation){
			case Configuration.ORIENTATION_PORTRAIT:
				int versionSDK = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
				int screenSize = this.displaySizeManager.getHeight()+this.displaySizeManager.getWidth();
				NFilterLOG.i(decodeString(encodedStrings[68],1234,encodedStrings[1608]),decodeString(encodedStrings[108],405,encodedStrings[485])+versionSDK);
				// Larger-screen portrait. Full screen uses a 3 by 6 configuration (6 by 12 for
				// large screens without autoButtonSize). Otherwise it uses 3 by 8 (6 by 16), hides
				// two views and posts the xlarge landscape layout.
				if((versionSDK == 3 || versionSDK == 4 || versionSDK == 5) && (this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[17],561,-encodedStrings[1370])) || this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[9],1490,encodedStrings[654])))){
					if(fullScreenEnabled){
						this.displaySizeManager.buttonSizeConfig(3,6);
						if (!this.autoButtonSize && screenSize > 2080) {
							this.displaySizeManager.buttonSizeConfig(6,12);
						}
						topLayout.xlargeFullScreenOrientationPortait(this.displaySizeManager.getBtnHeight());
					}else{

						this.displaySizeManager.buttonSizeConfig(3,8);
						if (!this.autoButtonSize && screenSize > 2080) {
							this.displaySizeManager.buttonSizeConfig(6,16);
						}
						landscapeView = (View)  this.findViewById(this.getResources().getIdentifier(decodeString(encodedStrings[291],encodedStrings[291] | 0x2a0,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]),
								this.packageName));
						View c =(View)  this.findViewById(this.getResources().getIdentifier(decodeString(encodedStrings[0],1761,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]), this.packageName));
						// INVISIBLE views keep their space in the layout while hidden.
						c.setVisibility(View.INVISIBLE);
						c =	(View)  this.findViewById(getResources().getIdentifier(decodeString(encodedStrings[59],293,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]), this.packageName));
						c.setVisibility(View.INVISIBLE);
						// Posting defers the layout call until after the two visibility changes
						// above are processed on the main thread.
						this.landscapeView.post(new Runnable() {
							@Override
							public void run() {
								topLayout.xlargeFullScreenOrientationLandscape(displaySizeManager.getBtnHeight());
							}
						});
					}
				}else{
					// One screen-layout size at densityDpi 160 gets the small portrait layout. All
					// others get the normal portrait layout.
					if(this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[17],1184,encodedStrings[1608])) && this.displaySizeManager.getDensityDpi() == 160){
						this.topLayout.smallOrientationPortait(this.displaySizeManager.getBtnHeight());
					}else{
						this.topLayout.normalOrientationPortait(this.displaySizeManager.getBtnHeight());
					}

				}
				// A second size check runs after the branch above and can apply the small portrait
				// layout on top of it.
				if(this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[9],encodedStrings[9] | 0x5e9,encodedStrings[715]+1))){
					this.topLayout.smallOrientationPortait(this.displaySizeManager.getBtnHeight());
				}
				// Resources are reloaded with the new button sizes. The return value is ignored
				// here, unlike in onCreate.
				this.numUtil.getResource(this.displaySizeManager);
				break;
			case Configuration.ORIENTATION_LANDSCAPE:
				int versionSDK1 = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
				int screenSize2 = this.displaySizeManager.getHeight()+this.displaySizeManager.getWidth();
				NFilterLOG.i(decodeString(encodedStrings[68],1234,encodedStrings[1608]),decodeString(encodedStrings[108],405,encodedStrings[485])+versionSDK1);
				// Larger-screen landscape. Full screen uses a 3 by 4 configuration (6 by 12 for
				// large screens without autoButtonSize). Otherwise it uses 3 by 8 (6 by 16) and
				// the same hide-and-post sequence as in portrait.
				if((versionSDK1 == 3 || versionSDK1 == 4 || versionSDK1 == 5) && (this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[17],561,-encodedStrings[1370])) || this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[9],1490,encodedStrings[654])))){
					if(fullScreenEnabled){
						this.displaySizeManager.buttonSizeConfig(3,4);
						if (!this.autoButtonSize && screenSize2 > 2080) {
							this.displaySizeManager.buttonSizeConfig(6,12);
						}
						this.topLayout.xlargeFullScreenOrientationLandscape(this.displaySizeManager.getBtnHeight());
					}else{
						this.displaySizeManager.buttonSizeConfig(3,8);
						if (!this.autoButtonSize && screenSize2 > 2080) {
							this.displaySizeManager.buttonSizeConfig(6,16);
						}
						landscapeView = (View)  this.findViewById(this.getResources().getIdentifier(decodeString(encodedStrings[291],encodedStrings[291] | 0x2a0,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]),
								this.packageName));
						View c =(View)  this.findViewById(this.getResources().getIdentifier(decodeString(encodedStrings[0],1761,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]), this.packageName));
						c.setVisibility(View.INVISIBLE);
						c =	(View)  this.findViewById(getResources().getIdentifier(decodeString(encodedStrings[59],293,keyOffset+1), decodeString(encodedStrings[111],encodedStrings[111] | 0x6be,-encodedStrings[378]), this.packageName));
						c.setVisibility(View.INVISIBLE);
						this.landscapeView.post(new Runnable() {
							@Override
							public void run() {
								topLayout.xlargeFullScreenOrientationLandscape(displaySizeManager.getBtnHeight());
							}
						});
					}
				}else{
					// Smaller screens always get the normal landscape layout, and one
					// screen-layout size also gets the small landscape adjustments after it.
					if(this.displaySizeManager.getScreenlayoutSize().equals(decodeString(encodedStrings[9],encodedStrings[9] | 0x5e9,encodedStrings[715]+1))){
						this.topLayout.normalOrientationLandscape();
						this.topLayout.smallOrientationLandscape();
					}else{
						this.topLayout.normalOrientationLandscape();
					}
				}
				this.numUtil.getResource(this.displaySizeManager);
				break;
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Shifts each code point of the first encLenth characters by 134 plus its position. For
	 * example, "12" becomes characters 183 and 185. The String is rebuilt from the bytes on every
	 * pass, and only the first char of each result is kept.
	 */
	public String ReplaceEncrypt(int encLenth, byte[] mPlainData) {
		int iOrdVal = 0;
		String temText1 = "";
		for (int l = 0; l < encLenth; l++) {
			iOrdVal = new String(mPlainData, 0, encLenth).codePointAt(l);
			iOrdVal += (5 + (l)) + 129;
			temText1 += Character.toChars(iOrdVal)[0];
		}
		return temText1;
	}

	/**
	 * Reverses ReplaceEncrypt using plainLength, not the array's length, as the character count.
	 * It walks from the last index down, subtracts 134 plus the index, then reverses the collected
	 * text. For example, characters 183 and 185 with plainLength 2 give "12".
	 */
	public String ReplaceDecrypt(byte[] encData) {
		int inum = this.plainLength - 1;
		int iOrdVala = 0;
		String xxx = "";
		for (int j = inum; j >= 0; j--) {
			iOrdVala = new String(encData).codePointAt(j);
			iOrdVala -= ((5 + (j)) + 129);
			xxx += Character.toChars(iOrdVala)[0];
		}
		StringBuffer b1 = new StringBuffer(xxx);
		return new String(b1.reverse());
	}

	/**
	 * Reads a stored flag from NFilterDataBase. If reading throws and this is the first run, the
	 * flag is stored as true. When the flag ends up true, it asks NFilterConnectivityManager for a
	 * result, and a non-null map is shown through the default alert.
	 */
	public void checkWiFi(boolean firstRun){
		boolean dbValue = false;
		NFilterDataBase database = null;
		try {
			database = new NFilterDataBase(this);
			boolean fileValue = database.getFileValue();
			NFilterLOG.i(decodeString(-encodedStrings[7],1676,encodedStrings[1608]),decodeString(encodedStrings[5],encodedStrings[5] | 0xe3,-encodedStrings[216])+fileValue);
			dbValue = fileValue;
		} catch (Exception e) {
			NFilterLOG.i(decodeString(-encodedStrings[7],1676,encodedStrings[1608]),decodeString(encodedStrings[840],encodedStrings[840] | 0x1c1,encodedStrings[82]));
			if(firstRun){
				database.setFileValue(true);
				NFilterLOG.i(decodeString(-encodedStrings[7],1676,encodedStrings[1608]),decodeString(encodedStrings[74],619,-encodedStrings[216])+true);
				dbValue = true;
			} else {
				NFilterLOG.i(decodeString(-encodedStrings[7],1676,encodedStrings[1608]),decodeString(encodedStrings[745],encodedStrings[745] | 0x2c9,-encodedStrings[216])+false);
			}
		}
		NFilterLOG.i(decodeString(-encodedStrings[7],1676,encodedStrings[1608]),decodeString(encodedStrings[5],865,-encodedStrings[216])+dbValue);
		if(dbValue == true){
			NFilterConnectivityManager connMgr = new NFilterConnectivityManager();
			Map<String, String> checkMap = connMgr.wifiConnectivity(this);
			if(checkMap != null){
				NFilterAlert nfa = new NFilterAlert(this, "");
				nfa.defaultCreate(checkMap);
			}
		}
	}

	/**
	 * Locale.setDefault changes the default for the whole process, not just this screen.
	 * updateConfiguration applies the locale to the base context's resources used for later
	 * inflation.
	 */
	public void setLocale(String lang) {
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}


	/**
	 * Both fields are emptied before the base class saves view state, so the saved Bundle carries
	 * no displayed digits. The fields stay empty afterwards until the next key press refills them.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		if(topLayout != null && topLayout._editText != null){
			this.topLayout._editText.setText("");
		}
		if(topLayout != null && topLayout._editText2 != null){
			this.topLayout._editText2.setText("");
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Releases the view tree through RecycleUtils and drops references. The handler's messages are
	 * removed before it is set to null so no queued mask runs after destroy.
	 */
	@Override
	protected void onDestroy() {
		View view = this.getWindow().getDecorView();
		RecycleUtils.recursiveRecycle(view);
		this.displaySizeManager = null;

		this.topLayout = null;
		this.numUtil = null;

		if(this.handler != null){
			this.handler.removeMessages(100);
			this.handler.removeMessages(200);
			this.handler = null;
		}
		super.onDestroy();
	}

	/**
	 * Every exit goes through here, including OK, cancel and the default back handling. Masking
	 * messages are removed before topLayout is set to null, and NFilter.initalize() is called each
	 * time.
	 */
	@Override
	public void finish() {
		if(this.handler != null){
			this.handler.removeMessages(100);
			this.handler.removeMessages(200);
		}
		NFilter.initalize();
		topLayout = null;
		super.finish();
	}

	//Default finish process
	@Override
	public void onBackPressed() {
		// The cancel result with value 110 is set before super.onBackPressed, which finishes the
		// activity.
		Intent intent = getIntent();
		intent.putExtra(decodeString(encodedStrings[81],300,encodedStrings[149]), 110);
		setResult(RESULT_CANCELED, intent);
		super.onBackPressed();
	}

	/**
	 * Builds a string of _start+1 characters. The first character is _mulK+32, and each later one
	 * is the previous minus encodedStrings[_value] minus 3. _value begins at 1881-_count and is
	 * incremented before each read, so the first read is at 1882-_count; _count 1065, for example,
	 * first reads index 817.
	 */
	private static String decodeString(int _start , int _count , int _mulK ){
		byte[] chars = new byte[_start+1];
		int _gap = _mulK+32;
		int _value = 1881-_count;
		if(encodedStrings == null){
			_gap = _start-_value-3;
		}
		for(int _index = 0; ; _index++){
			_value++;
			chars[_index] = (byte) (_gap);
			if(_index ==  _start)
				return new String(chars, 0).intern();
			_gap = _gap+(-encodedStrings[_value])-3;
		}
	}

	/**
	 * Builds a string of _count+1 characters. The first character is 116-_start, and each later
	 * one is the previous plus okEncodedStrings at the next index minus 3. Reading starts at
	 * _offset+4.
	 */
	private static String decodeOkString(int _start , int _count , int _offset ){
		int _value = 116-_start;
		int _index = _offset+4;
		byte[] keys = okEncodedStrings;
		int _length = _count+1;
		byte[] chars = new byte[_length];
		int _pos = 0;
		if(keys == null){
			_index++;
			_value = _length+_value-3;
		}
		while(true){
			int _next = _pos+1;
			chars[_pos] = (byte) _value;
			if(_next == _length)
				return new String(chars, 0).intern();
			byte b = keys[_index];
			_index++;
			_value = _value+b-3;
			_pos = _next;
		}
	}

	/**
	 * Builds a string of 16-_count chars. The first char is _initial+99, and each later one is the
	 * previous plus wifiEncodedStrings at the next index plus 1512. The index is increased before
	 * its first use, so reading starts at _start+5. These are 16-bit chars, not bytes.
	 */
	private static String decodeWifiString(int _start , int _count , int _initial ){
		short[] keys = wifiEncodedStrings;
		int _length = 16-_count;
		int _value = _initial+99;
		int _index = _start+4;
		char[] chars = new char[_length];
		int _last = _length-1;
		int _pos = 0;
		if(keys == null){
			_pos = 0;
			_value = _value+_last+1512;
		}
		while(true){
			chars[_pos] = (char) _value;
			_index++;
			if(_pos == _last)
				return new String(chars).intern();
			_pos++;
			_value = _value+keys[_index]+1512;
		}
	}

	/**
	 * No meta-key state is kept, so there is nothing to clear.
	 */
	@Override
	public void clearMetaKeyState(View view, Editable content, int states) {
	}

	@Override
	public int getInputType() {
		// 0 is InputType.TYPE_NULL, reporting that no text type is edited through this listener.
		return 0;
	}

	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
		// Returning true reports the key as handled without changing the text, so hardware keys
		// cannot edit a field that uses this listener. onKeyOther and onKeyUp do the same for
		// their events.
		return true;
	}

	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return true;
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
		return true;
	}
}
