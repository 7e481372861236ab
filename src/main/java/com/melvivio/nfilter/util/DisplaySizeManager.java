/*
 * Works out keypad button sizes in pixels from the device screen. Each constructor captures an
 * Activity or Context and a starting width and height, then calls setupLayout, which reads the
 * orientation, refreshes the size from the real display unless customSize is set, and records the
 * screen-layout size class and density. Callers then supply rows and columns through
 * buttonSizeConfig, or call an init variant, so that computeButtonSize can fill btnWidth,
 * btnHeight and keyGap for the getters. Every log tag, log message and resource name is built at
 * run time by decode from the static byte table.
 */
package com.melvivio.nfilter.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

public class DisplaySizeManager {

	/** Encoded string table read by {@link #decode(int, int, int)}. */
	private static final byte[] STRING_TABLE = {47, -26, -8, 100, 14, 5, -16, 12, 72, -30, 0, 0, 0, 0, 30, 15, 3, -9, 78, -89,
			10, -6, 85, -67, 2, -11, 0, 76, -77, 8, 68, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, -80, -5, 19, -10, 3, 6, 67,
			-86, 7, 6, 5, 68, -73, -5, 5, -11, 76, 8, -51, -33, 2, 9, -5, 7, 71, -86, 13, 4, -18, 42, -34, 11, -1, 57,
			12, -73, -5, -6, 84, -79, -3, 9, 4, -9, -6, 19, -19, 11, -6, 1, 78, -9, -40, -29, -4, 2, -1, -12, 84, -26,
			26, -5, 5, -11, 12, -1, -10, 69, -58, 3, -4, 2, -1, -12, 84, -26, 26, -15, 15, -72, 3, -4, 2, -1, -12, 84,
			-26, 0, 12, -18, 8, 43, -51, 16, -15, 13, 0, -9, 2, 11, -24, 10, -6, 1, -11, 12, 10, -17, 21, -26, 17, -1,
			-3, 5, 12, -11, 44, -87, 14, 5, -16, 12, 72, -26, 0, 16, -15, 13, 0, -9, 2, 11, -24, 10, -6, 1, -11, 12, 10,
			-17, 21, -26, 7, 12, 11, -17, 11, 2, 37, -87, 14, 5, -16, 12, 72, -26, 0, 16, -15, 13, 0, -9, 2, 11, -24,
			10, -6, 1, -11, 12, 10, -17, 21, -26, 19, 11, -17, 11, 2, 37, -87, 14, 5, -16, 12, 72, -26, 0, -4, 22, -15,
			80, -35, -44, 1, 8, -3, 2, -14, 3, 17, -19, 11, -6, 1, 64, -33, -3, 9, 4, -9, -6, 19, -19, 11, -6, 1, -17,
			15, 1, -3, -2, 2, 17, -8, -11, 12, -18, 8, 43, -68, -1, -1, 5, -20, 9, -8, 84, -87, 14, 5, -16, 12, 72, -26,
			0, -29, -4, 2, -1, -12, 21, -5, -5, -13, 86, -26, 26, -3, 9, 4, -9, -6, 19, -19, 11, -6, 1, 78, -26, 26, 16,
			-15, 13, 0, -9, 2, 11, -24, 10, -6, 1, -11, 12, 10, -17, 21, -26, 10, 7, 10, -1, -1, -3, -5, 9, 1, 36, -87,
			14, 5, -16, 12, 72, -26, 0, 13, 4, -11, 21, -18, 5, -16, 12, 72, -26, 26, -5, 5, -11, 76, 8, -51, -33, 2, 9,
			-5, 7, 71, -86, 13, 4, -18, 42, -34, 11, -1, 69, -9, 6, 12, -11, 0, 11, -17, 11, 2, -84, 12, -1, -10, 69,
			-73, 14, 5, -16, 12, 72, -26, 26, 12, -18, 8, 43, -51, 16, -15, 13, 0, -9, 2, 11, -24, 10, -6, 1, -11, 12,
			10, -17, 21, -26, 12, 6, 12, -11, 0, 44, -87, 14, 5, -16, 12, 72, -26, 0, 16, -15, 13, 0, -9, 43, -44, 1, 8,
			-3, 2, 30, -37, 5, -11, 12, -37, -10, 3, 4, 11, -24, 44, -20, -13, 13, -6, 2, -13, -5, 5, -11, 76, -1, -1,
			-3, 5, 12, -11, -33, -9, -5, 10, -11, -5, 89, -73, -10, 83, -78, 9, -4, -11, 12, 3, -13, 82, -40, -1, 2, -1,
			28, 12, -45, 8, 1, -5, -12, 8, 45, -47, -3, 50, -44, -3, -8, 41, 14, 0, -36, -33, -9, -5, 10, -11, -5, 89,
			-73, -10, 83, 11, -13, 12, 1, 2, -17, 29, -18, 5, -16, 12, 72, -26, 26, -5, -4, 8, -9, 16, -15, 13, 0, -9,
			2, 11, -24, 10, -6, 1, -11, 12, 10, -17, 21, -26, 17, -1, -3, 5, 12, -11, 44, -87, 14, 5, -16, 12, 72, -26,
			0, -19, 1, 0, 5, 1, 27, -22, -17, 21, 34, -44, 1, 8, -3, 2, -21, -13, 10, 17, -16, 2, -15, 11, 12, -18, 8,
			43, -51, 16, -15, 13, 0, -9, 2, 11, -24, 10, -6, 1, -11, 12, 10, -17, 21, -26, 7, 12, 11, -17, 11, 2, 37,
			-87, 14, 5, -16, 12, 72, -26, 0, 14, 5, -16, 12, 72, -26, 26, 13, 4, -18, 16, -15, 13, 0, -9, 43, -44, 1, 8,
			-3, 2, 2, -15, 36, -21, -13, 12, 1, 2, -17, 43, -37, -6, 50, -50, 6, 23, -18, 5, -16, 12, -1, -9, -5, 10,
			-11, -5, -6, 19, -3, -8, 41, 0, 0, 14, -36, -33, -9, -5, 10, -11, -5, 89, -73, -10, 83, -37, -10, 3, 4, 11,
			-24, 38, -22, -17, 21, 24, -20, -13, 13, -6, 2, -13, 74, 8, -35, -44, 1, -6, 15, -19, 4, 84, -67, -12, 1,
			-6, 15, -19, 4, 72, 12, -73, -5, -6, 84, -67, -18, 2, -1, 5, 2, 34, -26, -20, 9, 15, -3, 13, -18, 5, -16,
			84, -9, 3, -4, 2, -1, -12, 84, -30, 0, 0, 0, 0, 30, -4, 22, -15, 16, -15, 13, 0, -9, 43, -44, 1, 8, -3, 2,
			30, -37, 5, -11, 76, -1, -4, 22, -15, 80, -35, -44, 1, 8, -3, 2, -14, 3, 17, -19, 11, -6, 1, 64, -33, -3, 9,
			4, -9, -6, 19, -19, 11, -6, 1, -17, 19, 11, -13, 10, -15, 16, 2, -15, 11, -37, -10, 3, 4, 11, -24, 38, -22,
			-17, 21, 24, -20, -13, 13, -6, 2, -13, 74, 8, -35, -44, 1, -6, 15, -19, 4, 84, -67, -12, 1, -6, 15, -19, 4,
			84, -9, -37, -10, 3, 4, 11, -24, 38, -22, -17, 21, 24, -20, -13, 13, -6, 2, -13, -1, -1, 5, -20, 9, -8, 84,
			-87, 14, 5, -16, 12, 72, -26, 0, -18, 6, 38, -29, -4, 2, -1, -12, 84, -26, 0, 12, 11, -17, 11, 2, 15, -72,
			3, -4, 2, -1, -12, 84, -26, 0, -13, 10, -14, 3, 6, 5, -18, 5, -16, 12, 72, -26, 26, 16, -15, 13, 0, -9, 2,
			11, -24, 10, -6, 1, -11, 12, 10, -17, 21, -26, 12, 6, 12, -11, 0, 44, -87, 14, 5, -16, 12, 72, -26, 0, -37,
			-10, 3, 4, 11, -24, 38, -22, -17, 21, 24, -20, -13, 13, -6, 2, -13, 74, -27, -44, 1, -6, 15, -19, 4, 84,
			-67, -12, 1, -6, 15, -19, 4, 72, 12, -66, -13, 0, 3, 7, 4, -13, 78, -73, -10, 48, -50, 2, -1, 5, 2, 41, -37,
			-10, 3, 4, 11, -24, 38, -22, -17, 21, 57, 12, -70, -6, -3, 14, -19, 84, -67, -18, 2, -1, 5, 2, 37, -29, -4,
			2, -1, -12, 75, 12, -17, 11, -2, -5, 9, 1, 5, -24, 14, 5, -16, 12, 72, -26, 26, 15, -1, 19, -19, -1, 2, 20,
			-3, 1, -17, 19, -9, 3, -4, 2, -1, -12, 15, 3, -9, 78, -89, 10, -6, 85, -67, 2, -11, 0, 76, -77, 8, 68, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 1, -80, -5, 19, -10, 3, 6, 67, -86, 7, 6, 5, 68, -73, -5, 5, -11, 76, 8, -51,
			-33, 2, 9, -5, 7, 71, -86, 13, 4, -18, 42, -34, 11, -1, 69, -9, -31, -3, -2, 2, 17, -8, -11, 7, -3, 36, -21,
			-13, 10, 17, -16, 2, -15, 11, 35, -50, 6, 38, -29, -4, 2, -1, -12, 84, -26, 26, -1, -9, -5, 10, -11, -5, -6,
			18, 8, 1, -5, -12, 8, 31, 0, 0, 14, -36, -33, -9, -5, 10, -11, -5, 89, -73, -10, 83, 7, -3, 32, -31, -3, -2,
			2, 17, -8, -11, 50, -50, 6, 38, -29, -4, 2, -1, -12, 84, -26, 26, -37, -10, 3, 4, 11, -24, 38, -22, -17, 21,
			24, -20, -13, 13, -6, 2, -13, 74, 8, -35, -44, 1, -6, 15, -19, 4, 84, -67, -12, 1, -6, 15, -19, 4, 72, 12,
			-66, -13, 0, 3, 7, 4, -13, 78, -73, -10, 48, -50, 2, -1, 5, 2, 41, -37, -10, 3, 4, 11, -24, 38, -22, -17,
			21, 57, 12, -73, -5, -6, 84, -67, -18, 2, -1, 5, 2, 37, -29, -4, 2, -1, -12, 72, 12, -73, -5, -6, 84, -67,
			-18, 2, -1, 5, 2, 22, -18, 5, -16, 12, 72, -9, -1, -9, -5, 10, -11, -5, -6, 23, -1, 2, -1, 26, 0, 0, 14,
			-36, -33, -9, -5, 10, -11, -5, 89, -73, -10, 83, 12, -18, 8, 43, -51, 16, -15, 13, 0, -9, 2, 11, -24, 10,
			-6, 1, -11, 12, 10, -17, 21, -26, 19, 11, -17, 11, 2, 37, -87, 14, 5, -16, 12, 72, -26, 0};
	/**
	 * Used as a base for decode arguments through bitwise OR or subtraction. For example,
	 * decodeBase | 0x21 is 66 | 33 = 99, and decodeBase - 4 is 62. It is static and not final, so
	 * changing it shifts every argument built from it.
	 */
	private static int decodeBase = 66;

	/**
	 * Set by casting the constructor's context. When non-null, it is preferred over context for
	 * resources, display size and metrics in every method that branches on it.
	 */
	private Activity activity = null;
	private Context context = null;
	/**
	 * Pixel width and height that drive all button math. They come from the real display, from
	 * constructor arguments, or from a scaled display height, depending on the constructor and
	 * customSize.
	 */
	private int width = 0;
	private int height = 0;
	/**
	 * Base height in dp-like units, scaled by density in getBasicHeight.
	 */
	private int baseHeight = 50;
	private String label = null;
	/**
	 * Starts at 1 and is replaced with the display density by detectScreenLayout, which every
	 * setupLayout call runs.
	 */
	private float density = 1;
	private int densityDpi = 0;
	/**
	 * Zero in either field makes computeButtonSize return early, so button sizes stay at 0 until
	 * buttonSizeConfig supplies both.
	 */
	private int buttonRows = 0;
	private int buttonCols = 0;
	private int btnHeight = 0;
	private int btnWidth = 0;
	/**
	 * Derived as half of btnWidth in computeButtonSize.
	 */
	private int keyGap = 0;
	/**
	 * Reset to 0 by every constructor and changed only through setButtonSizeHeightGap.
	 */
	private int buttonHeightGap = 0;

	/**
	 * Holds the Configuration orientation value read in setupLayout: 1 for portrait and 2 for
	 * landscape.
	 */
	public int orientation;

	/**
	 * When true, setupLayout keeps width and height as given instead of re-reading the display.
	 */
	private boolean customSize = false;
	/**
	 * Stays empty until detectScreenLayout meets the small, normal, large or xlarge size class. An
	 * undefined class leaves the previous value.
	 */
	private String screenlayoutSize = "";

	/**
	 * A nonzero value replaces the display width in updateSizeFromDisplay. Zero means use the real
	 * width.
	 */
	private int widthOverride = 0;
	/**
	 * Margin in dp, converted to pixels and subtracted from the landscape button height.
	 */
	private int marginDp = 10;

	/**
	 * Takes the whole real display size. The cast below throws ClassCastException unless context
	 * is an Activity or null.
	 */
	public DisplaySizeManager(Context context) {
		byte[] table = STRING_TABLE;
        // Default label, which init(label) and init(label, orientation) replace.
        this.label = decode(table[24], table[24] | 0x2c5, table[42]);
        this.buttonCols = 0;
        this.buttonRows = 0;
        this.buttonHeightGap = 0;
        NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[1169], 523, -table[61]));
		activity = (Activity) context;
		this.context = context;
		// Must run last, because it reads activity, context, customSize and widthOverride, all
		// assigned above.
		setupLayout();
	}
	
	/**
	 * Same as the single-argument constructor, except that a nonzero widthOverride replaces the
	 * display width each time the size is refreshed.
	 */
	public DisplaySizeManager(Context context, int widthOverride) {
		byte[] table = STRING_TABLE;
		this.label = decode(table[24], table[24] | 0x2c5, table[42]);
        this.buttonCols = 0;
        this.buttonRows = 0;
        this.buttonHeightGap = 0;
		NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[76], 652, -table[61]));
		activity = (Activity) context;
		this.context = context;
		// Assigned before setupLayout because updateSizeFromDisplay reads it during that call.
		this.widthOverride = widthOverride;
		setupLayout();
	}
	
	/**
	 * The parameters come in the order height, then width, the reverse of the field declaration
	 * order.
	 */
	public DisplaySizeManager(Context context, boolean customSize, int height, int width) {
		byte[] table = STRING_TABLE;
        this.label = decode(table[24], table[24] | 0x2c5, table[42]);
        this.buttonCols = 0;
        this.buttonRows = 0;
        this.buttonHeightGap = 0;
		NFilterLOG.i(decode(table[20], 708, table[70]), decode(decodeBase | 0x21, decodeBase | 0x3c, -table[61]));
		activity = (Activity) context;
		this.context = context;
		// With customSize true these values survive setupLayout. With false, updateSizeFromDisplay
		// overwrites them straight away.
		this.customSize = customSize;
		this.width = width;
		this.height = height;
		setupLayout();
	}

	/**
	 * Sets height to twice a fraction of the real display height and width to the full display
	 * width.
	 */
	public DisplaySizeManager(Context context, boolean customSize, float percentage) {
		byte[] table = STRING_TABLE;
		this.label = decode(table[24], table[24] | 0x2c5, table[42]);
        this.buttonCols = 0;
        this.buttonRows = 0;
        this.buttonHeightGap = 0;
		NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[495], 385, -table[61]));
		NFilterLOG.i(decode(table[136], decodeBase | 0x1a5, -table[61]), decode(table[7], decodeBase | 0x4a0, table[16])
				+ height + decode(table[7], decodeBase | 0x385, -table[160]) + width);

		activity = (Activity) context;
		if (activity != null) {
			this.customSize = customSize;

			int[] displayInfo = null;
			if (this.activity != null) {
				displayInfo = NFilterUtils.getRealDisplaySize(this.activity);
			} else {
				displayInfo = NFilterUtils.getRealDisplaySize(this.context);
			}
			// The cast truncates toward zero. For example, a display height of 2400 with
			// percentage 0.25 gives 600.
			int scaledHeight = (int) (displayInfo[1] * percentage);

			// The value is doubled because calcPortraitButtonHeight halves height before dividing
			// by rows. Continuing the example, height becomes 1200, and portrait buttons with 4
			// rows get 1200 / 2 / 4 = 150 pixels.
			height = scaledHeight * 2;
			width = displayInfo[0];
		} else {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			this.height = dm.widthPixels;
			this.width = dm.heightPixels;
			this.context = context;
			this.customSize = customSize;
		}
		// Unless customSize is true, this call replaces the computed height and width with the
		// real display size.
		setupLayout();
	}

	/** 디스플레이 정보 설정하기 */
	private void setupLayout() {
		byte[] table = STRING_TABLE;

		NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[136], decodeBase | 0x201, table[70]));

		// portrait / landscape
		ORIENTATION_LANDSCAPE = 2;
		// Reassigned on every call to the same values as Configuration.ORIENTATION_LANDSCAPE and
		// ORIENTATION_PORTRAIT, so the orientation field can be compared against these public
		// fields.
		ORIENTATION_PORTRAIT = 1;

		if (this.activity != null) {
			this.orientation = this.activity.getResources().getConfiguration().orientation;
		} else {
			this.orientation = this.context.getResources().getConfiguration().orientation;
		}

		NFilterLOG.i(decode(table[4], 918, table[70]), decode(table[7], 1056, table[29])
				+ (this.orientation == ORIENTATION_LANDSCAPE ? decode(table[51], decodeBase | 0x2b9, table[134])
						: decode(table[48], table[48] | 0xc8, table[711] + 1)));

		// Custom sizes skip the refresh, so values from the constructor or applyOrientation are
		// kept.
		if (this.customSize == false) {
			updateSizeFromDisplay();
		}

		// Runs after the size refresh, so its logs report the updated width and height.
		detectScreenLayout();
	}

	/**
	 * Takes index 0 of the real display size array as width and index 1 as height.
	 */
	private void updateSizeFromDisplay() {
		int[] displayInfo = null;
		if (this.activity != null) {
			displayInfo = NFilterUtils.getRealDisplaySize(this.activity);
		} else {
			displayInfo = NFilterUtils.getRealDisplaySize(this.context);
		}

		// For example, widthOverride 720 on a display 1080 pixels wide stores width 720. Height
		// always comes from the display.
		this.width = this.widthOverride == 0 ? displayInfo[0] : this.widthOverride;
		this.height = displayInfo[1];
	}

	/** 디스플레이 정보 초기화 */
	public void init() {
		byte[] table = STRING_TABLE;
		NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[70], 889, table[4]));

		// setupLayout runs first so that button sizes use the current orientation and size.
		// computeButtonSize does nothing until rows and columns are set.
		setupLayout();
		computeButtonSize();
	}

	/**
	 * Swaps width and height so that the longer side is height in portrait and width in landscape.
	 * Values other than these two orientations leave both unchanged.
	 */
	private void applyOrientation(int orientation) {
		byte[] table = STRING_TABLE;
	    NFilterLOG.i(decode(table[24], table[24] | 0x244, table[70]), decode(table[74], decodeBase | 0x210, table[15])
	    		+ this.height + decode(table[20], 1353, table[10]) + this.width);
		// Snapshots are needed because the second assignment in each case would otherwise read a
		// height that was already overwritten.
		int heightUpdated = this.height;
		int widthUpdated = this.width;

		switch (orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			// Example: height 1080 and width 2400 become height 2400 and width 1080. Equal sides
			// stay as they are.
			this.height = heightUpdated > widthUpdated ? heightUpdated : widthUpdated;
			this.width = heightUpdated > widthUpdated ? widthUpdated : heightUpdated;
            NFilterLOG.i(decode(table[191], decodeBase | 0x424, table[70]), decode(table[74], decodeBase | 0x210, table[15])
            		+ this.height + decode(table[20], 1353, table[10]) + this.width);
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			this.height = heightUpdated > widthUpdated ? widthUpdated : heightUpdated;
			this.width = heightUpdated > widthUpdated ? heightUpdated : widthUpdated;
            NFilterLOG.i(decode(table[711], 562, table[70]), decode(table[74], decodeBase | 0x210, table[15])
            		+ this.height + decode(table[20], 1353, table[10]) + this.width);
			break;
		}

        NFilterLOG.i(decode(table[24], table[24] | 0x244, table[70]), decode(table[74], decodeBase | 0x210, table[15])
        		+ this.height + decode(table[20], 1353, table[10]) + this.width);
	}

	/** 디스플레이 정보 초기화 */
	public void init(String label) {
		byte[] table = STRING_TABLE;
		NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[151], 997, table[4]));
		NFilterLOG.i(decode(table[24], 1253, table[4]), decode(decodeBase - 4, 269, table[10]));

		// Stores the caller's label in place of the constructor default before the layout is
		// recomputed.
		this.label = label;

		setupLayout();
		computeButtonSize();
	}

	/** 디스플레이 정보 초기화 */
	public void init(String label, int orientation) {
		byte[] table = STRING_TABLE;
		NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[151], 997, table[4]));
		NFilterLOG.i(decode(table[24], 1253, table[4]), decode(-table[82], 1342, table[10]));

		this.label = label;
		
		// Only portrait and landscape values trigger the swap. Any other orientation value skips
		// it.
		switch (orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			applyOrientation(Configuration.ORIENTATION_PORTRAIT);
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			applyOrientation(Configuration.ORIENTATION_LANDSCAPE);
			break;
		}

		// When customSize is false, setupLayout re-reads the display and replaces the swapped
		// values, so the swap persists only for custom sizes.
		setupLayout();
		computeButtonSize();
	}

	/**
	 * Takes the size class from screenLayout masked with SCREENLAYOUT_SIZE_MASK. The switch only
	 * logs, while the if chain stores screenlayoutSize. Both branches then copy densityDpi and
	 * density, from the window's display when an Activity exists and from the context's resources
	 * otherwise.
	 */
	private void detectScreenLayout() {
		byte[] table = STRING_TABLE;
		if (activity != null) {
			// 디바이스 정보에 의한 기기 유형
			switch (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
			case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[588], 1043, table[340]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[14], 416, table[340]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[1194], 810, table[340]) + width
						+ decode(table[64], 439, table[8]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[14], 1157, table[340]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[1194], 1189, table[340]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			default:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[4], decodeBase | 0x194, table[45]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			}

			// The if chain checks xlarge first, then large, normal and small. An undefined or
			// unknown class falls through to the last else and stores nothing.
			if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[340], decodeBase | 0x2b1, table[72]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				this.screenlayoutSize = decode(table[70], table[70] | 0x1b8, table[1194]);

			} else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[1169], table[10], table[72]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				this.screenlayoutSize = decode(table[16], table[16] | 0x3c8, table[134]);

			} else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[340], decodeBase | 0x488, table[72]) + width
						+ decode(table[64], 439, table[8]) + height);
				this.screenlayoutSize = decode(table[70], table[70] | 0x370, table[515]);

			} else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[1169], 954, table[72]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				this.screenlayoutSize = decode(table[16], table[16] | 0x3cc, table[340]);

			} else {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[45], 1088, table[72]) + width
						+ decode(table[20], 1237, -table[160]) + height);
			}

			// screen density 확인
			DisplayMetrics metrics = new DisplayMetrics();
			// Metrics come from the Activity's default display here, but from the context
			// resources in the other branch.
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Android density is densityDpi / 160. For example, 480 dpi gives 3.0, which
			// getBasicHeight turns into (int) (50 * 3.0) = 150.
			this.densityDpi = metrics.densityDpi;
			this.density = metrics.density;
			// The density checks only choose which message to log. The stored values are the same
			// in every case.
			if (this.densityDpi == DisplayMetrics.DENSITY_HIGH) { // 240 dpi     High-density screens (hdpi)
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[103] - 1, table[103], -table[61]) + String.valueOf(densityDpi)
						+ decode(table[10], table[10] | 0x11e, table[8]) + String.valueOf(density));
			} else if (this.densityDpi == DisplayMetrics.DENSITY_MEDIUM) { // 160
																			// dpi
																			// Medium-density
																			// screens
																			// (mdpi)
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[584], 176, -table[61]) + String.valueOf(densityDpi)
						+ decode(table[10], table[10] | 0x11e, table[8]) + String.valueOf(density));
			} else if (this.densityDpi == DisplayMetrics.DENSITY_LOW) { // 120
																		// dpi
																		// Low-density
																		// screens
																		// (ldpi)
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[715], 677, -table[61]) + String.valueOf(densityDpi)
						+ decode(table[10], table[10] | 0x11e, table[8]) + String.valueOf(density));
			} else {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[511], decodeBase | 0x32d, -table[61]) + String.valueOf(densityDpi)
						+ decode(table[10], table[10] | 0x11e, table[8]) + String.valueOf(density));
			}

		} else {
			// Mirrors the Activity branch, but reads the configuration through the plain context.
			switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
			case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[588], 1043, table[340]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[14], 416, table[340]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[1194], 810, table[340]) + width
						+ decode(table[64], 439, table[8]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[14], 1157, table[340]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[1194], 1189, table[340]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			default:
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[4], decodeBase | 0x194, table[45]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				break;
			}

			if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[340], decodeBase | 0x2b1, table[72]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				this.screenlayoutSize = decode(table[70], table[70] | 0x1b8, table[1194]);

			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[1169], table[10], table[72]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				this.screenlayoutSize = decode(table[16], table[16] | 0x3c8, table[134]);

			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[340], decodeBase | 0x488, table[72]) + width
						+ decode(table[64], 439, table[8]) + height);
				this.screenlayoutSize = decode(table[70], table[70] | 0x370, table[515]);

			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[1169], 954, table[72]) + width
						+ decode(table[20], 1237, -table[160]) + height);
				this.screenlayoutSize = decode(table[16], table[16] | 0x3cc, table[340]);

			} else {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[45], 1088, table[72]) + width
						+ decode(table[20], 1237, -table[160]) + height);
			}

			// screen density 확인
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			this.densityDpi = metrics.densityDpi;
			this.density = metrics.density;
			if (this.densityDpi == DisplayMetrics.DENSITY_HIGH) { // 240 dpi     High-density screens (hdpi)
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[103] - 1, table[103], -table[61]) + String.valueOf(densityDpi)
						+ decode(table[10], table[10] | 0x11e, table[8]) + String.valueOf(density));
			} else if (this.densityDpi == DisplayMetrics.DENSITY_MEDIUM) { // 160
																			// dpi
																			// Medium-density
																			// screens
																			// (mdpi)
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[584], 176, -table[61]) + String.valueOf(densityDpi)
						+ decode(table[10], table[10] | 0x11e, table[8]) + String.valueOf(density));
			} else if (this.densityDpi == DisplayMetrics.DENSITY_LOW) { // 120
																		// dpi
																		// Low-density
																		// screens
																		// (ldpi)
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[715], 677, -table[61]) + String.valueOf(densityDpi)
						+ decode(table[10], table[10] | 0x11e, table[8]) + String.valueOf(density));
			} else {
				NFilterLOG.i(decode(table[20], 708, table[70]), decode(table[511], decodeBase | 0x32d, -table[61]) + String.valueOf(densityDpi)
						+ decode(table[10], table[10] | 0x11e, table[8]) + String.valueOf(density));
			}
		}

	}

	/**
	 * 버튼 행,열 설정하기
	 * 
	 * @param cols
	 * @param rows
	 */
	public void buttonSizeConfig(int cols, int rows) {
		// Both values must be nonzero before computeButtonSize does anything.
		buttonCols = cols;
		buttonRows = rows;
		// Recomputes at once from the current width, height and orientation. A later setupLayout
		// does not recompute buttons unless an init variant is called.
		computeButtonSize();
	}

	/**
	 * 버튼 높이 조절
	 */
	public void setButtonSizeHeightGap(int buttonHeightGap) {

		// Only stores the gap. None of the size calculations here read it.
		this.buttonHeightGap = buttonHeightGap;
	}

	/** 버튼 사이즈 지정하기 */
	private void computeButtonSize() {
		
		// These guards keep the divisions by buttonCols and buttonRows in the width and height
		// helpers from dividing by zero. Negative counts are not guarded.
		if(buttonCols == 0 )	return;
		if(buttonRows == 0 )	return;
		// Width is computed first. keyGap below depends on it.
		btnWidth = calcButtonWidth();
		
		// In either branch the current orientation picks the landscape or the portrait height
		// formula.
		if(NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == Build.VERSION_CODES.CUPCAKE) {
            btnHeight = (this.orientation == ORIENTATION_LANDSCAPE) ? calcLandscapeButtonHeight() : calcPortraitButtonHeight();
		} else {
	        btnHeight = (this.orientation == ORIENTATION_LANDSCAPE) ? calcLandscapeButtonHeight() : calcPortraitButtonHeight();
		}

		byte[] table = STRING_TABLE;
        NFilterLOG.i(decode(table[4], 778, table[151]), decode(table[20], decodeBase | 0x185, table[151]) + btnHeight);

		// Integer division, so a btnWidth of 135 gives a keyGap of 67.
		keyGap = (int) (btnWidth / 2);
	}

	/**
	 * tempWidth is the remainder of width divided by buttonCols, so resultWidth equals width /
	 * buttonCols rounded down. For example, width 1080 with 11 columns gives 1080 - 1078 = 2 as
	 * the remainder and 1078 / 11 = 98 as the width.
	 */
	private int calcButtonWidth() {
		int tempWidth = this.width - ((this.width / buttonCols) * buttonCols);
		int resultWidth = (this.width - (tempWidth)) / buttonCols;
		byte[] table = STRING_TABLE;
		// These log calls only trace the inputs and result. They do not affect the return value.
		NFilterLOG.i(decode(table[45], 697, table[136]), decode(table[48], table[48] | 0x2c8, table[10]) + this.width);
		NFilterLOG.i(decode(table[45], 697, table[136]), decode(table[20], 1008, table[5]) + (this.width - (tempWidth)));
		NFilterLOG.i(decode(table[45], 697, table[136]), decode(table[15], 302, table[20]) + tempWidth);
		NFilterLOG.i(decode(table[45], 697, table[136]), decode(table[69], 828, table[51]) + resultWidth);
		return resultWidth;
	}

	/**
	 * Chooses a base height from the tablet check and whether an Activity exists, divides it by
	 * buttonRows, then subtracts the margin. Nothing clamps h, so many rows or a small height can
	 * give zero or a negative value.
	 */
	private int calcLandscapeButtonHeight() {
		byte[] table = STRING_TABLE;
		NFilterLOG.i(decode(table[7], 902, -table[61]), decode(table[48], table[48] | 0x1a1, table[1211]) + this.width
				+ decode(table[10], table[10] | 0x387, table[1054]) + decode(table[29], table[29] | 0x4e6, -table[160]) + this.height);
		NFilterLOG.i(decode(table[7], 902, -table[61]), decode(table[74], 1068, table[0]) + buttonRows
				+ decode(table[10], table[10] | 0x387, table[1054]) + decode(table[29], table[29] | 0x4e6, -table[160]) + this.height);

		int h = 0;

		// On this release branch, half the height is shared across the rows, with no resource
		// dimension subtracted.
		if (NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == Build.VERSION_CODES.CUPCAKE) {
			h = this.height / 2;

			h = (h / buttonRows);
		} else {


			// When there is no Activity, phones use half the height minus one resource dimension,
			// while tablets use half the height.
			if (this.activity == null) {
                if (NFilterUtils.isTablet(context)) {
                    h = this.height / 2;

                    h = (h / buttonRows);
                } else {

                    h = this.height / 2;
                    // getResourceDimenPixels returns 0 when the resource is missing, and then the
                    // subtraction changes nothing.
                    int resourcePixels =  getResourceDimenPixels();
                    h = h - resourcePixels;
                    h = (h / buttonRows);
                }
            } else {
                if (NFilterUtils.isTablet(activity)) {
                    h = this.height / 2;

                    h = (h / buttonRows);
                } else {
                    // For example, with height 1080, a dimension of 63 and 4 rows, the result is
                    // (1080 - 189) / 4 = 222.
                    h = this.height - (getResourceDimenPixels() * 3);
                    h = (h / buttonRows);
                }
            }
		}

		NFilterLOG.i(decode(table[7], 902, -table[61]), decode(table[232], decodeBase | 0x85, table[16]) + h);

		// The converted margin is truncated to int. If the conversion returned 26.25, the example
		// height 222 would drop to 196.
		int marginPx = (int) (activity != null ? NFilterUtils.convertDpToPixel(marginDp, activity) : NFilterUtils.convertDpToPixel(marginDp, context));
		h = h - marginPx;

		return h;
	}
	
	/**
	 * Halves height and divides by buttonRows, with no resource or margin adjustment. For example,
	 * 2400 / 2 / 4 = 300. Both branches compute the same value.
	 */
	private int calcPortraitButtonHeight() {
		int h = 0;

        if (NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT) == Build.VERSION_CODES.CUPCAKE) {
            h = this.height / 2;
            h = (h / buttonRows);
        } else {
            h = this.height / 2;
            h = (h / buttonRows);
        }
		
		byte[] table = STRING_TABLE;
		NFilterLOG.i(decode(table[7], 902, -table[61]), decode(table[151], 148, table[16]) + h);

		return h;
	}

	/**
	 * Looks up a dimension resource by decoded name, type and package, using the Activity's
	 * resources if present and the context's otherwise.
	 */
	private int getResourceDimenPixels() {
		byte[] table = STRING_TABLE;
		int resourceId = 0;
		if (this.activity != null) {
			resourceId = this.activity.getResources().getIdentifier(decode(table[15], 285, table[70]),
					decode(table[16], 814, table[45]), decode(table[5], table[5] | 0x1a8, table[232]));
			// getIdentifier returns 0 when no such resource exists, so this method then falls
			// through and returns 0.
			if (resourceId > 0) {
				return this.activity.getResources().getDimensionPixelSize(resourceId);
			}
		} else {
			resourceId = this.context.getResources().getIdentifier(decode(table[15], 285, table[70]),
					decode(table[16], 814, table[45]), decode(table[5], table[5] | 0x1a8, table[232]));
			if (resourceId > 0) {
				return this.context.getResources().getDimensionPixelSize(resourceId);
			}
		}
		return 0;
	}
	
	/**
	 * These getters return 0 until computeButtonSize has run with nonzero rows and columns.
	 */
	public int getKeyGap() {
		return keyGap;
	}

	public int getBtnHeight() {
		return btnHeight;
	}

	public int getBtnWidth() {
		return btnWidth;
	}

	/**
	 * The cast truncates. For example, density 1.5 gives 75.
	 */
	public int getBasicHeight() {
		return (int) (baseHeight * density);
	}

	/**
	 * Returns the empty string until detectScreenLayout meets a known size class.
	 */
	public String getScreenlayoutSize() {
		return screenlayoutSize;
	}

	/**
	 * Public and mutable. It is 0 until setupLayout sets it to 2, and every constructor runs
	 * setupLayout.
	 */
	public int ORIENTATION_LANDSCAPE;

	public int ORIENTATION_PORTRAIT;

	/**
	 * Reflects the last constructor, setupLayout or applyOrientation, whichever ran most recently.
	 */
	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Copied from display metrics in detectScreenLayout.
	 */
	public int getDensityDpi() {
		return densityDpi;
	}

	/** Decodes a string of (length + 2) characters from the string table. */
	private static String decode(int length, int offset, int seed) {
		int index = 1356 - offset;
		int size = length + 2;
		int value = 119 - seed;
		byte[] table = STRING_TABLE;
		byte[] out = new byte[size];
		int last = size - 1;
		int pos;
		if (table == null) {
			value = index + -value;
			pos = 0;
		} else {
			pos = 0;
		}
		while (true) {
			// Incremented before use, so the first table byte read is at 1357 - offset rather than
			// 1356 - offset.
			index++;
			// The cast keeps only the low 8 bits, so value can wander outside the byte range
			// without error.
			out[pos] = (byte) value;
			int next = pos + 1;
			if (pos == last) {
				// The high-byte String constructor with 0 maps each byte, taken unsigned, to a
				// char from 0 to 255. Interning makes equal results share one instance.
				return new String(out, 0).intern();
			}
			// Subtracting the table byte gives the running difference that the next output byte is
			// built from.
			value += -table[index];
			pos = next;
		}
	}
}
