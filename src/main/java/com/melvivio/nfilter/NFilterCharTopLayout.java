/*
 * Builds and tunes the top part of a character keypad screen: description text, input field, OK
 * and Cancel buttons, logo and title. It finds these views in the host Activity by resource name
 * through getIdentifier. The constructor records density, usable height and whether the screen is
 * xlarge, and creates an NFilterHandler that routes messages back to handleMessage. init queues
 * message 6, which looks up the views once and then sends message 7; message 7 applies colours,
 * sizes, focus rules and images, then asks the activity's handler for message 5. The orientation
 * methods resize margins and buttons and need the views from message 6.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.handle.INFilterHandler;
import com.melvivio.nfilter.handle.NFilterHandler;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.StringMisc;

import java.lang.reflect.Method;

/**
 * Acts as the INFilterHandler for its own NFilterHandler, so all view setup runs inside
 * handleMessage on the handler's thread instead of in the constructor.
 */
public class NFilterCharTopLayout implements INFilterHandler {

	/**
	 * Shared lookup table that decodeString reads from index 772 - offset onward. Its first
	 * entries also serve as small call arguments: the first entry is 1, so encodedChars[0] - 1 is
	 * 0 and encodedChars[0] + 1 is 2.
	 */
	private static final short[] encodedChars = {1, -59, -73, -51, -1855, -1856, -1868, -1864, -1877, -1847, -1859, -1866, -1868,
			-1855, -1856, -1867, -1868, -1856, -1880, -1844, -1875, -1857, -1883, -1854, -1848, -1866, -1858, -1880,
			-1848, -1880, -1850, -1872, -1869, -1855, -1856, -1867, -1868, -1856, -1880, -1844, -1876, -1866, -1855,
			-1871, -1847, -1884, -1852, -1874, -1855, -1856, -1855, -1856, -1867, -1868, -1856, -1880, -1844, -1884,
			-1858, -1864, -1846, -1880, -1848, -1880, -1850, -1872, -1869, -1842, -1876, -1852, -1887, -1853, -1869,
			-1862, -1858, -1855, -1856, -1867, -1868, -1856, -1880, -1844, -1876, -1852, -1887, -1853, -1869, -1862,
			-1868, -1858, -1874, -1877, -1846, -1885, -1841, -1864, -1873, -1856, -1855, -1856, -1867, -1868, -1856,
			-1880, -1844, -1866, -1868, -1861, -1876, -1852, -1865, -1870, -1821, -1914, -1862, -1863, -1858, -1862,
			-1833, -1880, -1880, -1846, -1875, -1786, -1893, -1833, -1866, -1855, -1871, -1825, -1900, -1855, -1872,
			-1843, -1821, -1907, -1802, -1893, -1863, -1833, -1855, -1898, -1866, -1871, -1848, -1876, -1816, -1900,
			-1856, -1880, -1833, -1890, -1864, -1827, -1884, -1887, -1853, -1869, -1862, -1779, -1936, -1868, -1858,
			-1874, -1787, -1864, -1866, -1855, -1871, -1825, -1900, -1855, -1872, -1843, -1822, -1906, -1802, -1893,
			-1863, -1833, -1849, -1878, -1814, -1913, -1861, -1864, -1858, -1861, -1837, -1881, -1870, -1856, -1861,
			-1880, -1852, -1869, -1862, -1818, -1897, -1880, -1852, -1869, -1862, -1830, -1897, -1852, -1864, -1829,
			-1893, -1874, -1863, -1853, -1862, -1865, -1871, -1788, -1936, -1873, -1780, -1932, -1882, -1848, -1873,
			-1864, -1870, -1861, -1862, -1872, -1862, -1869, -1859, -1822, -1914, -1862, -1863, -1858, -1862, -1833,
			-1880, -1880, -1846, -1875, -1786, -1893, -1833, -1864, -1877, -1847, -1847, -1885, -1880, -1842, -1794,
			-1893, -1863, -1863, -1833, -1876, -1853, -1877, -1860, -1857, -1858, -1809, -1936, -1849, -1858, -1866,
			-1861, -1878, -1793, -1886, -1894, -1868, -1874, -1831, -1880, -1882, -1859, -1855, -1856, -1867, -1868,
			-1856, -1880, -1844, -1884, -1858, -1864, -1846, -1876, -1852, -1887, -1853, -1869, -1862, -1868, -1867,
			-1855, -1872, -1872, -1851, -1881, -1861, -1845, -1864, -1873, -1856, -1794, -1889, -1837, -1862, -1866,
			-1865, -1844, -1871, -1874, -1855, -1856, -1867, -1868, -1856, -1880, -1844, -1879, -1859, -1855, -1861,
			-1876, -1852, -1865, -1870, -1850, -1876, -1852, -1887, -1853, -1869, -1862, -1855, -1898, -1866, -1871,
			-1848, -1876, -1816, -1900, -1856, -1880, -1833, -1890, -1864, -1827, -1884, -1887, -1853, -1869, -1862,
			-1779, -1936, -1868, -1858, -1874, -1866, -1855, -1871, -1829, -1883, -1880, -1852, -1865, -1868, -1785,
			-1903, -1888, -1881, -1780, -1941, -1864, -1868, -1779, -1929, -1866, -1863, -1872, -1785, -1931, -1864,
			-1864, -1866, -1868, -1854, -1862, -1809, -1868, -1860, -1861, -1871, -1857, -1862, -1881, -1861, -1864,
			-1858, -1861, -1830, -1898, -1855, -1833, -1900, -1855, -1872, -1784, -1893, -1863, -1833, -1855, -1856,
			-1867, -1868, -1856, -1880, -1844, -1869, -1862, -1868, -1874, -1831, -1880, -1882, -1859, -1851, -1931,
			-1864, -1877, -1847, -1848, -1900, -1854, -1852, -1794, -1893, -1863, -1863, -1833, -1855, -1856, -1867,
			-1868, -1856, -1880, -1844, -1867, -1861, -1876, -1852, -1865, -1870, -1855, -1856, -1867, -1868, -1856,
			-1880, -1844, -1876, -1866, -1855, -1871, -1847, -1866, -1876, -1868, -1863, -1858, -1861, -1849, -1876,
			-1860, -1868, -1854, -1855, -1856, -1867, -1868, -1856, -1880, -1844, -1879, -1859, -1855, -1856, -1867,
			-1868, -1856, -1880, -1844, -1867, -1881, -1861, -1864, -1858, -1861, -1849, -1876, -1866, -1855, -1871,
			-1862, -1868, -1874, -1831, -1880, -1882, -1859, -1827, -1880, -1880, -1846, -1875, -1786, -1893, -1833,
			-1855, -1856, -1876, -1866, -1855, -1871, 1301, -1852, -1887, -1853, -1869, -1862, -1779, -1917, -1878,
			-1876, -1864, -1853, -1869, -1862, -1785, -1889, -1863, -1855, -1856, -1867, -1881, -1861, -1864, -1858,
			-1861, -1849, -1876, -1866, -1855, -1871, -1855, -1856, -1867, -1868, -1856, -1880, -1844, -1868, -1864,
			-1877, -1847, -1876, -1853, -1877, -1860, -1857, -1858, -1849, -1878, -1814, -1913, -1861, -1864, -1858,
			-1861, -1837, -1881, -1870, -1856, -1861, -1880, -1852, -1869, -1862, -1818, -1897, -1880, -1852, -1869,
			-1862, -1830, -1897, -1852, -1864, -1829, -1893, -1874, -1863, -1853, -1862, -1865, -1871, -1855, -1898,
			-1866, -1871, -1848, -1876, -1816, -1900, -1856, -1880, -1833, -1890, -1864, -1827, -1884, -1887, -1853,
			-1869, -1862, -1779, -1936, -1868, -1858, -1874, -1779, -1936, -1868, -1869, -1848, -1876, -1851, -1858,
			-1865, -1865, -1864, -1844, -1882, -1864, -1861, -1843, -1866, -1862, -1880, -1844, -1872, -1860, -1867,
			-1861, -1864, -1875, -1855, -1898, -1866, -1871, -1848, -1876, -1816, -1900, -1856, -1880, -1833, -1890,
			-1864, -1827, -1884, -1887, -1853, -1869, -1862, 1942, -1855, -1856, -1867, -1868, -1856, -1880, -1844,
			-1865, -1865, -1880, -1852, -1876, -1850, -1874, -1868, -1823, -1898, -1866, -1871, -1848, -1876, -1855,
			-1856, -1867, -1868, -1856, -1880, -1844, -1873, -1868, -1865, -1868, -1862, -1845, -1876, -1872, -1838,
			-1876, -1852, -1887, -1853, -1869, -1862, -1866, -1868, -1855, -1856, -1867, -1868, -1856, -1880, -1844,
			-1868, -1864, -1877, -1847, -1859, -1883, -1849, -1861, -1875, -1862, -1853, -1855, -1856, -1867, -1868,
			-1856, -1880, -1844, -1876, -1866, -1855, -1871, -1855, -1856, -1867, -1868, -1856, -1880, -1844, -1876,
			-1866, -1855, -1871, -1847, -1873, -1867, -1851, -1869, -1861, -1866, -1855, -1871, -1825, -1900, -1855,
			-1872, -1843, -1820, -1908, -1802, -1893, -1863, -1833};
	/**
	 * Not final, and mixed by bit operations into many decodeString arguments. For example,
	 * keyBase & 28 is 16, keyBase - 1 is 111 and keyBase >>> 2 is 28, so changing it shifts every
	 * one of those lookups.
	 */
	private static int keyBase = 112;

	// encoded system service name used when the edit text gets focus
	private static final byte[] focusServiceNameData = {89, 106, -46, -105, 8, 5, 8, 2, -18, 17, -5, 18, -9, 10, -8};
	// encoded system service name used when the edit text is touched
	private static final byte[] touchServiceNameData = {0, -128, -74, -124, -102, -8, -5, -8, -2, 18, -17, 5, -18, 9, -10, 8};

	/**
	 * Passed as the package argument of every getIdentifier lookup, so it must match the package
	 * that owns the layout resources.
	 */
	private String packageName = "";

	/**
	 * Set by casting the constructor's Context, so a non-Activity context fails with
	 * ClassCastException at construction.
	 */
	Activity activity = null;

	protected EditText _editText = null;

	protected ImageButton _ok_btn = null;

	protected ImageButton _cancel_btn = null;

	protected TextView _tv_desc = null;

	/**
	 * Description text size in pixels, read from _tv_desc in message 6 before any size change.
	 * xlargeFullScreenOrientationPortait scales it by 1.5.
	 */
	private float descTextSize = 0;

	protected ImageView _network_btn = null;

	/***
	 * Secondary description text
	 */
	protected TextView _tv_desc_second = null;

	/**
	 * The second description view is looked up in message 6 only when descSecond is non-empty.
	 * Later code therefore tests _tv_desc_second for null rather than testing this string.
	 */
	protected String descSecond = null;
	protected String descSecondColor = null;
	/**
	 * Applied in pixels (COMPLEX_UNIT_PX) in message 7, and only when it is non-zero.
	 */
	protected int descSecondSize = 0;

	/**
	 * When true, the orientation methods leave margins and sizes as the layout defines them and
	 * change only visibility and orientation.
	 */
	protected boolean isCustomDisplay = false;

	protected String title = null;

	private LinearLayout keypadLayout = null;
	private RelativeLayout rootLayout;
	private RelativeLayout tagLayout = null;

	private LinearLayout descLayout = null;
	private LinearLayout inputLayout = null;
	private LinearLayout buttonLayout = null;

	/**
	 * Top margin of the button layout as inflated, captured in message 6 so that xlarge portrait
	 * can double the original value rather than an already changed one.
	 */
	private int initialTopMargin = 0;

	/**
	 * Colour strings go through Color.parseColor. A malformed value throws inside message 7 and
	 * aborts the rest of that message.
	 */
	protected String descColor = null;
	protected String bgColor = null;
	protected String bgKeyPadColor = null;
	protected String customLogoInfo = null;

	protected boolean isCustomLogoLayout = false;
	/**
	 * When true, the left and right margins of the two buttons are swapped in every orientation
	 * method, which mirrors their spacing.
	 */
	protected boolean isOkCancelChange = false;
	protected boolean isDynamicCustomLogoLayout = false;
	protected Bitmap nfLogo = null;

	/**
	 * descSize and descType feed _tv_desc.setTextSize(descType, descSize), so descType is a
	 * TypedValue unit. Nothing changes while descSize is 0.
	 */
	protected int descSize = 0;
	protected int descType = 0;

	protected int editViewSize = 0;
	/**
	 * When non-zero and no editTextParam is set, setEditTextLayout uses this height instead of the
	 * one the caller computed.
	 */
	protected int editViewHeight = 0;
	protected int gravity = Gravity.LEFT;

	/**
	 * false makes the field unfocusable with TYPE_NULL input. true keeps focus and a cursor but
	 * hides the soft keyboard on focus and on every touch.
	 */
	protected boolean focusable = false;

	/**
	 * Tag of tagLayout, with null mapped by StringMisc.fixNull. The small-screen methods compare
	 * it with a fixed name to choose extra margins.
	 */
	private String tagValue = "";

	protected Handler handler = null;

	/**
	 * okButtonParam and cancelButtonParam hold a width and a height in dp, joined by the separator
	 * from decodeString(0, 674, 0). editTextParam holds width, height and bottom margin in the
	 * same form. An empty width part leaves the current width unchanged.
	 */
	protected String okButtonParam = null;
	protected String cancelButtonParam = null;
	protected String editTextParam = null;

	/**
	 * Display height minus the status dimension; at DENSITY_DEFAULT it is the full display height.
	 */
	private int usableHeight = 0;
	private int densityDpi = 0;

	/**
	 * Resource id of the keypad's parent view. Message 6 resolves it, and the half-screen
	 * placement later makes that view visible.
	 */
	protected int keypadParentId = 0;

	/**
	 * Applied to the root layout in message 7 only on xlarge screens and only when
	 * customKeypadWidth is above 0.
	 */
	protected int customKeypadWidth = 0;
	protected int customKeypadLeftMargin = 0;
	protected int customKeypadRightMargin = 0;
	protected int customKeypadGravity = Gravity.CENTER_HORIZONTAL;

	private boolean isXlargeScreen = false;

	private LinearLayout keypadBgLayout = null;
	private ImageView bgImageView = null;

	private ImageView logoImageView = null;
	private LinearLayout logoLayout = null;
	private LinearLayout logoBgLayout = null;
	private LinearLayout customLogoLayout = null;
	private ImageView dynamicLogoView = null;

	private TextView titleView = null;

	/**
	 * Reads the default display metrics once and keeps the density and usable height. It then
	 * creates the handler; no view is touched until init runs.
	 */
	public NFilterCharTopLayout(Context context, String packageName) {
		this.activity = (Activity) context;
		this.packageName = packageName;
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		densityDpi = dm.densityDpi;

		int status = 0;
		// At DENSITY_DEFAULT (160 dpi) the status lookup is skipped, so status stays 0 and
		// usableHeight equals the full display height.
		if (densityDpi != DisplayMetrics.DENSITY_DEFAULT) {
			String statusHeight;
			Resources resObjStatusHeight = this.activity.getResources();
			// The arguments reduce to decodeString(16, 127, 77), because keyBase & 28 is 16, 16 |
			// 111 is 127 and 127 & 461 is 77.
			statusHeight = decodeString(keyBase & 28,  (keyBase & 28) | 111,  ((keyBase & 28) | 111) & 461);
			int status_id = resObjStatusHeight.getIdentifier(statusHeight, decodeString(4,  476,  62), decodeString(6,  202,  -encodedChars[1]));

			// getIdentifier returns 0 when no resource matches, and then the subtraction below
			// uses 0.
			if (status_id > 0) {
				status = this.activity.getResources().getDimensionPixelSize(status_id);
			}
		}
		int height = 0;

		// Display.getHeight gives the height in pixels for the current orientation, so
		// usableHeight changes when the device is rotated.
		height = this.activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		usableHeight = height - status;

		// Masking keeps only the size bits of screenLayout, so that the comparison below ignores
		// the other layout flags.
		int screenLayoutSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		isXlargeScreen = (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE);

		handler = new NFilterHandler(this);
	}

	/**
	 * View lookup is queued as message 6 rather than done directly. The views must be in the
	 * activity's layout by the time the handler processes it.
	 */
	protected void init() {
		handler.sendEmptyMessage(6);
	}

	/**
	 * For a width of 720 px the buttons get a 144 px top margin, and the field gets height 600
	 * with top margin 15 and side margins 40. initButtonParams runs after the button margins are
	 * set, so its default sizes apply only from the next layout pass.
	 */
	protected void normalOrientationPortait(int width) {
		descLayout.setVisibility(View.VISIBLE);
		if (_tv_desc_second != null) {
			_tv_desc_second.setVisibility(View.VISIBLE);
			_tv_desc_second.setGravity(Gravity.CENTER);
		}
		inputLayout.setOrientation(LinearLayout.VERTICAL);

		if (!this.isCustomDisplay) {
			setButtonTopMargin(width / 5);
			setEditTextLayout(_editText, (((int) (width / 1.2))), 15, 40, 40);
			if (isOkCancelChange) {
				setOkButtonMargins(5, 80);
				setCancelButtonMargins(80, 5);
			} else {
				setOkButtonMargins(80, 5);
				setCancelButtonMargins(5, 80);
			}

			this.initButtonParams(width);
		}
	}

	/**
	 * Landscape hides both descriptions and puts the field and buttons in one centred horizontal
	 * row. Top margins are cleared so that the row stays compact.
	 */
	protected void normalOrientationLandscape() {
		descLayout.setVisibility(View.GONE);
		if (_tv_desc_second != null)
			_tv_desc_second.setVisibility(View.GONE);

		inputLayout.setOrientation(LinearLayout.HORIZONTAL);
		inputLayout.setGravity(Gravity.CENTER_VERTICAL);

		if (!this.isCustomDisplay) {
			LayoutParams inputParams = (LayoutParams) inputLayout
					.getLayoutParams();
			inputParams.topMargin = 15;
			inputLayout.setLayoutParams(inputParams);

			LayoutParams editParams = (LayoutParams) _editText
					.getLayoutParams();
			editParams.leftMargin = 10;
			editParams.rightMargin = 0;
			editParams.topMargin = 0;
			_editText.setLayoutParams(editParams);

			LayoutParams buttonLayoutParams = (LayoutParams) buttonLayout
					.getLayoutParams();
			buttonLayoutParams.topMargin = 0;
			buttonLayout.setLayoutParams(buttonLayoutParams);
		}
	}

	/**
	 * Small portrait always hides the logo. The field and button spacing is restored only when
	 * tagValue matches the name from decodeString(6, 548, 60).
	 */
	protected void smallOrientationPortait(int width) {
		logoLayout.setVisibility(View.GONE);
		if (_tv_desc_second != null)
			_tv_desc_second.setVisibility(View.GONE);
		if (!this.isCustomDisplay) {
			if (isOkCancelChange) {
				setOkButtonMargins(5, 40);
				setCancelButtonMargins(40, 5);
			} else {
				setOkButtonMargins(40, 5);
				setCancelButtonMargins(5, 40);
			}
			initButtonParams(width);
			if (this.tagValue.equals(decodeString(6,  548,  60))) {
				LayoutParams editParams = (LayoutParams) _editText
						.getLayoutParams();
				editParams.topMargin = 5;
				_editText.setLayoutParams(editParams);

				LayoutParams buttonLayoutParams = (LayoutParams) buttonLayout
						.getLayoutParams();
				buttonLayoutParams.topMargin = 5;
				buttonLayout.setLayoutParams(buttonLayoutParams);
				setButtonTopMargin(width / 5);

				setEditTextLayout(_editText, (((int) (width / 1.2))), 15, 40, 40);
			}
		}
	}

	/**
	 * Small landscape only tightens the input row's top margin to 2, and only for the same tag
	 * value as the portrait case.
	 */
	protected void smallOrientationLandscape() {
		if (_tv_desc_second != null)
			_tv_desc_second.setVisibility(View.GONE);
		if (!this.isCustomDisplay) {
			if (this.tagValue.equals(decodeString(6,  548,  60))) {
				LayoutParams inputParams = (LayoutParams) inputLayout
						.getLayoutParams();
				inputParams.topMargin = 2;
				inputLayout.setLayoutParams(inputParams);
			}
		}
	}

	/**
	 * For a width of 1280 the field height becomes 896 with 200 px side margins. -1 keeps its
	 * current top margin.
	 */
	protected void xlargeFullScreenOrientationLandscape(int width) {

		if (this.isCustomDisplay) {
			return;
		}

		if (!isCustomLogoLayout) {
			LayoutParams logoLayoutParams = (LayoutParams) logoLayout
					.getLayoutParams();
			// The logo strip is fixed at 65 px unless a custom logo layout supplies its own.
			logoLayoutParams.height = 65;
			logoLayout.setLayoutParams(logoLayoutParams);
		}

		setEditTextLayout(_editText, (int) (width * 0.7), -1, 200, 200);

		LayoutParams textDescParams = (LayoutParams) _tv_desc.getLayoutParams();
		textDescParams.topMargin = 25;
		textDescParams.bottomMargin = 25;

		_tv_desc.setLayoutParams(textDescParams);

		if (isOkCancelChange) {
			setOkButtonMargins(10, 300);
			setCancelButtonMargins(300, 10);
		} else {
			setOkButtonMargins(300, 10);
			setCancelButtonMargins(10, 300);
		}
	}

	/**
	 * For a width of 1536 the field height becomes 768 with 100 px side margins.
	 */
	protected void xlargeFullScreenOrientationPortait(int width) {
		if (this.isCustomDisplay) {
			return;
		}

		if (!isCustomLogoLayout) {
			LayoutParams logoLayoutParams = (LayoutParams) logoLayout
					.getLayoutParams();
			logoLayoutParams.height = 65;
			logoLayout.setLayoutParams(logoLayoutParams);
		}

		setEditTextLayout(_editText, (int) (width * 0.5), -1, 100, 100);

		LayoutParams textDescParams = (LayoutParams) _tv_desc.getLayoutParams();
		textDescParams.topMargin = 50;
		textDescParams.bottomMargin = 50;

		_tv_desc.setLayoutParams(textDescParams);

		// Off the default density, the description is enlarged 1.5 times, for example 20 px to 30
		// px, and the button gap is doubled from initialTopMargin. The default sizes below are set
		// before setOkButtonMargins, so they take effect in this same call.
		if (densityDpi != DisplayMetrics.DENSITY_DEFAULT) {
			_tv_desc.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					(int) (descTextSize * 1.5));
			setButtonTopMargin((initialTopMargin * 2));
			// measure(0, 0) passes an UNSPECIFIED spec, which yields each button's natural size. A
			// button measuring 200 by 100 gives "200", the separator, then "50".
			_ok_btn.measure(0, 0);
			_cancel_btn.measure(0, 0);
			if (okButtonParam == null || okButtonParam.equals("")) {
				okButtonParam = _ok_btn.getMeasuredWidth()
						+ decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 674,  encodedChars[0] - 1)
						+ _ok_btn.getMeasuredHeight() / 2;
			}
			if (cancelButtonParam == null || cancelButtonParam.equals("")) {
				cancelButtonParam = _cancel_btn.getMeasuredWidth()
						+ decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 674,  encodedChars[0] - 1)
						+ _cancel_btn.getMeasuredHeight() / 2;
			}
		}

		if (isOkCancelChange) {
			setOkButtonMargins(10, 100);
			setCancelButtonMargins(100, 10);
		} else {
			setOkButtonMargins(100, 10);
			setCancelButtonMargins(10, 100);
		}
	}

	/**
	 * Half-screen mode for xlarge: it hides the keypad background image, makes the input row
	 * horizontal on white and hides the logo. Unless isCustomDisplay is set, it then places the
	 * keypad just above topMargin.
	 */
	protected void xlargeHalfScreenOrientation(String orientation,
			int keypadHeight, final int topMargin) {
		if (_tv_desc_second != null)
			_tv_desc_second.setVisibility(View.GONE);

		Resources resObj = activity.getResources();
		ImageView keypadBg;
		// Looks up and hides the background image view. The lookup result is used without a null
		// check, so that view must exist in the layout.
		keypadBg = (ImageView) activity.findViewById(resObj.getIdentifier(decodeString(9,  674,  72), decodeString(encodedChars[0],  698,  67), packageName));
		keypadBg.setVisibility(View.GONE);
		if (this.bgColor != null) {
			rootLayout.setBackgroundColor(Color.TRANSPARENT);
		}

		if (!isCustomDisplay) {
			LayoutParams keypadDescParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			LayoutParams editParams = (LayoutParams) _editText
					.getLayoutParams();
			editParams.topMargin = 10;
			// The bottom margin is 20 when orientation equals the name from decodeString(6, 461,
			// 74), and 10 otherwise. The button layout below uses the same rule.
			editParams.bottomMargin = orientation
					.equals(decodeString(6,  461,  74)) ? 20 : 10;
			editParams.weight = 1;
			_editText.setLayoutParams(editParams);

			LayoutParams buttonParams = (LayoutParams) buttonLayout
					.getLayoutParams();
			buttonParams.topMargin = 10;
			buttonParams.bottomMargin = orientation
					.equals(decodeString(6,  461,  74)) ? 20 : 10;
			buttonParams.weight = 2;
			buttonLayout.setLayoutParams(buttonParams);

			_editText.measure(0, 0);

			// The default sizes have an empty width part, so only the button height changes. The
			// height equals the field's measured height, halved off the default density: a
			// measured 80 px gives 40.
			if (okButtonParam == null || okButtonParam.equals("")) {
				okButtonParam = decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 674,  encodedChars[0] - 1);
				okButtonParam += densityDpi == DisplayMetrics.DENSITY_DEFAULT ? _editText
						.getMeasuredHeight() : _editText.getMeasuredHeight() / 2;
			}
			if (cancelButtonParam == null || cancelButtonParam.equals("")) {
				cancelButtonParam = decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 674,  encodedChars[0] - 1);
				cancelButtonParam += densityDpi == DisplayMetrics.DENSITY_DEFAULT ? _editText
						.getMeasuredHeight() : _editText.getMeasuredHeight() / 2;
			}

			setOkButtonMargins(10, 10);
			setCancelButtonMargins(10, 10);

			// The placement is queued on the keypad view so that it runs after this method returns
			// and can read the keypad's current height.
			keypadLayout.post(new Runnable() {
				@Override
				public void run() {

					keypadLayout.postInvalidate();

					rootLayout.postInvalidate();

					RelativeLayout.LayoutParams keypadParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);

					// With topMargin 1200, a status bar of 50 and a keypad 400 high, the keypad's
					// top margin becomes 750.
					int topMargin2 = topMargin
							- NFilterUtils.getStatusBarHeight(activity)
							- keypadLayout.getHeight();

					keypadParams.topMargin = topMargin2;

					keypadLayout.setLayoutParams(keypadParams);
					keypadLayout.setVisibility(View.VISIBLE);
					activity.findViewById(keypadParentId).setVisibility(
							View.VISIBLE);
				}
			});
		}
		inputLayout.setOrientation(LinearLayout.HORIZONTAL);
		inputLayout.setBackgroundColor(Color.WHITE);
		inputLayout.setGravity(Gravity.CENTER_VERTICAL);

		descLayout
				.setBackgroundResource(activity
						.getResources()
						.getIdentifier(
								decodeString(9,  768,  72),
								decodeString(7,  681,  62),
								packageName));
		logoLayout.setVisibility(View.GONE);
	}

	/**
	 * Sets the OK button's side margins. When okButtonParam is set, it also resizes the button
	 * from its width and height parts, converted from dp to pixels.
	 */
	private void setOkButtonMargins(int leftMargin, int rightMargin) {
		LayoutParams okBtnParams = (LayoutParams) _ok_btn.getLayoutParams();
		okBtnParams.leftMargin = leftMargin;
		okBtnParams.rightMargin = rightMargin;
		if (okButtonParam != null) {
			NFilterLOG.i(decodeString(19,  keyBase-1,  (keyBase-1) & 184),
					decodeString(15,  542,  -encodedChars[2]) + okButtonParam);
			// The value must contain the separator followed by a height. "200" alone, or "200"
			// plus the separator with nothing after it, splits to a single element, and btnSize[1]
			// then throws. A non-numeric part throws NumberFormatException.
			String[] btnSize = okButtonParam.split(decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 674,  encodedChars[0] - 1));
			if (btnSize[0] != null && !btnSize[0].equals("")) {
				okBtnParams.width = (int) NFilterUtils.convertDpToPixel(
						Integer.parseInt(btnSize[0]),
						activity.getApplicationContext());
			}
			if (btnSize[1] != null && !btnSize[1].equals("")) {
				okBtnParams.height = (int) NFilterUtils.convertDpToPixel(
						Integer.parseInt(btnSize[1]),
						activity.getApplicationContext());
			}
		}
		_ok_btn.setLayoutParams(okBtnParams);
	}

	/**
	 * Mirror of setOkButtonMargins for the Cancel button, driven by cancelButtonParam, with the
	 * same rule that a height part is required.
	 */
	private void setCancelButtonMargins(int leftMargin, int rightMargin) {
		LayoutParams cancelBtnParams = (LayoutParams) _cancel_btn
				.getLayoutParams();
		cancelBtnParams.leftMargin = leftMargin;
		cancelBtnParams.rightMargin = rightMargin;
		if (cancelButtonParam != null) {
			NFilterLOG.i(decodeString(19,  keyBase-1,  (keyBase-1) & 184),
					decodeString(19,  665,  61) + cancelButtonParam);
			String[] btnSize = cancelButtonParam.split(decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 674,  encodedChars[0] - 1));
			if (btnSize[0] != null && !btnSize[0].equals("")) {
				cancelBtnParams.width = (int) NFilterUtils.convertDpToPixel(
						Integer.parseInt(btnSize[0]),
						activity.getApplicationContext());
			}
			if (btnSize[1] != null && !btnSize[1].equals("")) {
				cancelBtnParams.height = (int) NFilterUtils.convertDpToPixel(
						Integer.parseInt(btnSize[1]),
						activity.getApplicationContext());
			}
		}
		_cancel_btn.setLayoutParams(cancelBtnParams);
	}

	/***
	 * Applies margins to the edit text; -1 keeps the current value.
	 * When editTextParam is set, its width, height and bottom margin (dp)
	 * are used instead of the given height.
	 */
	private void setEditTextLayout(EditText editText, int height,
			int topMargin, int leftMargin, int rightMargin) {
		LayoutParams editParams = (LayoutParams) editText.getLayoutParams();
		editParams.topMargin = topMargin == -1 ? editParams.topMargin
				: topMargin;
		editParams.leftMargin = leftMargin == -1 ? editParams.leftMargin
				: leftMargin;
		editParams.rightMargin = rightMargin == -1 ? editParams.rightMargin
				: rightMargin;
		if (editTextParam != null) {
			NFilterLOG.i(decodeString(19,  keyBase-1,  (keyBase-1) & 184),
					decodeString(15,  264,  63) + editTextParam);
			// editTextParam must have three numeric parts: width, height and bottom margin. Fewer
			// parts throw at the missing index.
			String[] editTextSize = editTextParam.split(decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 674,  encodedChars[0] - 1));
			if (editTextSize[0] != null) {
				editParams.width = (int) NFilterUtils.convertDpToPixel(
						Integer.parseInt(editTextSize[0]),
						activity.getApplicationContext());
			}
			if (editTextSize[1] != null) {
				editParams.height = (int) NFilterUtils.convertDpToPixel(
						Integer.parseInt(editTextSize[1]),
						activity.getApplicationContext());
			}
			if (editTextSize[2] != null) {
				editParams.bottomMargin = (int) NFilterUtils
						.convertDpToPixel(
								Integer.parseInt(editTextSize[2]),
								activity.getApplicationContext());
			}
		} else {
			// Without editTextParam the height comes from editViewHeight when it is set, otherwise
			// from the caller. A caller value of -1 keeps the current height.
			if (editViewHeight != 0) {
				height = editViewHeight;
			} else {
				if(height == -1){
					height = editParams.height;
				}
			}
			editParams.height = height;
		}
		editText.setLayoutParams(editParams);
	}

	/**
	 * -1 keeps the existing top margin; any other value replaces it in pixels.
	 */
	private void setButtonTopMargin(int topMargin) {
		LayoutParams buttonLayoutParams = (LayoutParams) buttonLayout
				.getLayoutParams();
		buttonLayoutParams.topMargin = topMargin == -1 ? buttonLayoutParams.topMargin
				: topMargin;
		buttonLayout.setLayoutParams(buttonLayoutParams);
	}

	/**
	 * Fills the button size strings only when they are null or empty, so values supplied by the
	 * caller are kept. For a width of 720 the default is the separator followed by 600 px
	 * converted to dp, which sets the height only.
	 */
	private void initButtonParams(int width) {
		if (okButtonParam == null || okButtonParam.equals("")) {
			okButtonParam = decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 674,  encodedChars[0] - 1)
					+ (int) NFilterUtils.convertPixelsToDp(
							(int) (width / 1.2),
							activity.getApplicationContext());
		}
		if (cancelButtonParam == null || cancelButtonParam.equals("")) {
			cancelButtonParam = decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 674,  encodedChars[0] - 1)
					+ (int) NFilterUtils.convertPixelsToDp(
							(int) (width / 1.2),
							activity.getApplicationContext());
		}
	}
	
	/**
	 * Message 6 looks up the views, message 7 applies settings to them, and message 8 shows the
	 * root layout. Other message codes are ignored.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 6:
			try {
				// descLayout is assigned during lookup, so a repeated message 6 does nothing and
				// message 7 is not sent a second time.
				if (descLayout == null) {
					rootLayout = (RelativeLayout) activity.findViewById(activity
							.getResources().getIdentifier(decodeString(13,  697,  72), decodeString(encodedChars[0],  698,  67), packageName));
					
					keypadParentId = activity.getResources().getIdentifier(decodeString(20,  759,  72), decodeString(encodedChars[0],  698,  67), packageName);
					
					// bgImageView is looked up only when bgColor is non-empty. Message 7 uses a
					// non-null bgImageView as its sign to paint the root with bgColor.
					if(bgColor != null && !bgColor.equals("")){
						bgImageView = (ImageView) activity.findViewById(activity
								.getResources().getIdentifier(decodeString(9,  674,  72), decodeString(encodedChars[0],  698,  67), packageName));
					}

					// The keypad parent is looked up only when a keypad colour is given. Message 7
					// then colours it and assumes it is a LinearLayout.
					if(bgKeyPadColor != null && !bgKeyPadColor.equals("")){
						keypadBgLayout = (LinearLayout) activity.findViewById(keypadParentId);
					}
					
					tagLayout = ((RelativeLayout) activity.findViewById(activity.getResources()
							.getIdentifier(decodeString(15,  91,  72),
									decodeString(encodedChars[0],  698,  67), packageName)));
					
					tagValue = StringMisc.fixNull((String) tagLayout.getTag());

					keypadLayout = (LinearLayout) activity.findViewById(activity
							.getResources().getIdentifier(
									decodeString(24,  722,  72),
									decodeString(encodedChars[0],  698,  67), packageName));

					descLayout = (LinearLayout) activity.findViewById(activity
							.getResources().getIdentifier(
									decodeString(17,  493,  72),
									decodeString(encodedChars[0],  698,  67), packageName));

					inputLayout = (LinearLayout) activity.findViewById(activity
							.getResources().getIdentifier(
									decodeString(22,  70,  72),
									decodeString(encodedChars[0],  698,  67), packageName));

					buttonLayout = (LinearLayout) activity
							.findViewById(activity
									.getResources()
									.getIdentifier(
											decodeString(22,  455,  72),
											decodeString(encodedChars[0],  698,  67),
											packageName));

					// Records the inflated top margin before any orientation method changes it.
					LayoutParams buttonLayoutParams = (LayoutParams) buttonLayout
							.getLayoutParams();
					initialTopMargin = buttonLayoutParams.topMargin;

					_tv_desc = (TextView) activity.findViewById(activity
							.getResources().getIdentifier(
									decodeString(11,  213,  72),
									decodeString(encodedChars[0],  698,  67), packageName));
					
					descTextSize = _tv_desc.getTextSize();
										
					if(descSecond != null && !descSecond.equals("")){
						_tv_desc_second = (TextView) activity.findViewById(activity
								.getResources().getIdentifier(decodeString(18,  46,  72), decodeString(encodedChars[0],  698,  67), packageName));
					}

					_editText = (EditText) activity.findViewById(activity
							.getResources().getIdentifier(
									decodeString(15,  356,  72),
									decodeString(encodedChars[0],  698,  67), packageName));
					
					logoLayout = (LinearLayout) activity
							.findViewById(activity.getResources()
									.getIdentifier(decodeString(11,  keyBase >>> 2,  72),
											decodeString(encodedChars[0],  698,  67), packageName));
					
					
					// customLogoInfo fields in order are: logo drawable name, logo top and bottom
					// margin, logo background color, ok image name, cancel image name. Index 2 is
					// read here and 3 and 4 in message 7 when present; String.split drops trailing
					// empty fields, so a value ending in empty fields yields a shorter array.
					if (customLogoInfo != null && !customLogoInfo.equals("")) {
						// Splits on the separator from decodeString(0, 665, 6), which differs from
						// the one used for the button and field size strings.
						String[] customLogoParams = customLogoInfo.split(decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 665,  6));
						logoImageView = (ImageView) activity
								.findViewById(activity.getResources()
										.getIdentifier(decodeString(17,  17,  72),
												decodeString(encodedChars[0],  698,  67),
												packageName));
						logoImageView.setImageResource(activity.getResources()
								.getIdentifier(
										customLogoParams[0],
										decodeString(7,  681,  62),
										packageName));
						if(customLogoParams.length > 2 && !customLogoParams[2].equals("")){
							logoBgLayout = (LinearLayout) activity.findViewById(activity
									.getResources().getIdentifier(
											decodeString(23,  314,  72),
											decodeString(encodedChars[0],  698,  67), packageName));
						}
					} else if (isCustomLogoLayout) {
						customLogoLayout = (LinearLayout) activity
								.findViewById(activity.getResources()
										.getIdentifier(decodeString(18,  282,  72),
												decodeString(encodedChars[0],  698,  67),
												packageName));
						if (isDynamicCustomLogoLayout) {
							dynamicLogoView = (ImageView) activity
									.findViewById(activity.getResources()
											.getIdentifier(decodeString(13,  226,  72),
													decodeString(encodedChars[0],  698,  67),
													packageName));
						}
					}
					
					
					if(title != null && !title.equals("")){
						titleView = (TextView) activity.findViewById(activity
								.getResources().getIdentifier(decodeString(17,  739,  72), decodeString(encodedChars[0],  698,  67), packageName));
					}
					
					_ok_btn = (ImageButton) activity.findViewById(activity
							.getResources().getIdentifier(
									decodeString(9,  291,  72),
									decodeString(encodedChars[0],  698,  67), packageName));

					_cancel_btn = (ImageButton) activity.findViewById(activity
							.getResources().getIdentifier(
									decodeString(13,  327,  72),
									decodeString(encodedChars[0],  698,  67), packageName));

					// Reached only when every lookup above has succeeded. Any exception skips
					// message 7, and the screen keeps its inflated defaults.
					handler.sendEmptyMessage(7);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case (7):
			try {
				NFilterLOG.i(decodeString(19,  keyBase-1,  (keyBase-1) & 184),
						decodeString(3,  684,  67));
				
				
				// The root stays invisible while the settings are applied, and until message 8
				// makes it visible.
				rootLayout.setVisibility(View.INVISIBLE);
				
				if(bgImageView != null){
					bgImageView.setVisibility(View.GONE);
					// The background image is hidden first so that the parsed bgColor on the root
					// shows through.
					rootLayout.setBackgroundColor(Color.parseColor(bgColor));
				}
				
				if(keypadBgLayout != null){
					keypadBgLayout.setBackgroundColor(Color.parseColor(bgKeyPadColor));
				}
				
				
				// The tag is read again here because it could have changed between messages 6 and
				// 7.
				tagValue = StringMisc.fixNull((String)tagLayout.getTag());
				NFilterLOG.i(decodeString(24,  433,  40), decodeString(keyBase & 28,  (keyBase & 28) | 226,  70) + tagValue);
				if((customKeypadWidth > 0) && isXlargeScreen) {

					// Replaces the root's layout parameters with FrameLayout ones, for the custom
					// width, gravity and margins.
					FrameLayout.LayoutParams RLParams = new FrameLayout.LayoutParams(customKeypadWidth, FrameLayout.LayoutParams.MATCH_PARENT);
					RLParams.gravity = customKeypadGravity;
					RLParams.leftMargin = customKeypadLeftMargin;
					RLParams.rightMargin = customKeypadRightMargin;
					rootLayout.setLayoutParams(RLParams);
				}
				
				if (descColor != null && !descColor.equals("")) {
					_tv_desc.setTextColor(Color.parseColor(descColor));
				}

				if (descSize != 0) {
					NFilterLOG.i(decodeString(26,  keyBase|520,  (keyBase|520) & 174),
							decodeString(12,  527,  62) + descSize + decodeString(14,  341,  6)
									+ descType);
					_tv_desc.setTextSize(descType, descSize);
				}
				
				if(_tv_desc_second != null){
					_tv_desc_second.setText(descSecond);
					_tv_desc_second.setVisibility(View.VISIBLE);
					if(descSecondColor != null && !descSecondColor.equals(""))
						_tv_desc_second.setTextColor(Color.parseColor(descSecondColor));
					if(descSecondSize != 0){
						_tv_desc_second.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSecondSize);
					}
				}
								
				// TYPE_NULL stops the field from opening a soft keyboard. The focusable branch
				// instead keeps focus and a visible cursor but hides the keyboard explicitly.
				if(!focusable){
					_editText.setFocusable(false);
					_editText.setInputType(InputType.TYPE_NULL);
				}else{
					NFilterLOG.i(decodeString(24,  433,  40), decodeString(11,  472,  64) + focusable);
					
					_editText.setCursorVisible(true);
					_editText.setFocusable(true);
					_editText.requestFocus();
					_editText.setClickable(false);
					
					// Posting at the front of the queue runs the hide step before other pending
					// messages, so the keyboard that focus may raise is dismissed early.
					handler.postAtFrontOfQueue(new Runnable() {
						@Override
						public void run() {
							InputMethodManager imm = (InputMethodManager) activity.getSystemService(decodeFocusServiceName());
							imm.hideSoftInputFromWindow(_editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						}
					});
					
					// Every touch queues a keyboard hide. Returning false leaves the touch to the
					// field's normal handling, so the cursor can still move.
					_editText.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(final View v, MotionEvent event) {
							
							handler.postAtFrontOfQueue(new Runnable() {
								@Override
								public void run() {
									InputMethodManager imm = (InputMethodManager) activity.getSystemService(decodeTouchServiceName());
									imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								}
							});
							
							return false;
						}
					});
					
					
					// Looks for a class and public method by name through reflection; if several
					// methods share the name, the last one found is kept. The callback is
					// installed only when a match exists.
					try {
						Class<?> NFilterServices = Class.forName(decodeString(22,  515,  -encodedChars[1]));
						Method[] methods = NFilterServices.getMethods();

						Method newMethod = null;
						for(Method m : methods) {
							String methodName = m.getName();
							if(methodName.equals(decodeString(35,  196,  77))) {
								NFilterLOG.i(decodeString(34,  161,  40), decodeString(6,  keyBase | 266,  61));
								newMethod = m;
							}
						}

						if(newMethod != null) {
							NFilterLOG.i(decodeString(24,  433,  40), decodeString(44,  592,  77));

							// onCreateActionMode returns false, so the text-selection action mode
							// never starts and no copy or paste menu appears on the field.
							_editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

								@Override
								public void onDestroyActionMode(ActionMode mode) {

								}

								@Override
								public boolean onCreateActionMode(ActionMode mode, Menu menu) {
									return false;
								}

								@Override
								public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
									return false;
								}

								@Override
								public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
									return false;
								}
							});
						} else {
							Log.w(decodeString(24,  433,  40), decodeString(44,  592,  77));
						}
					} catch (ClassNotFoundException e) {
					}
				}

			
				
				// Gravity.LEFT is the field's default, so only other values are applied.
				if(this.gravity != Gravity.LEFT){
					_editText.setGravity(gravity);
				}
				
				// setTextSize(float) takes scaled pixels, so editViewSize is in sp.
				if (editViewSize != 0) {
					_editText.setTextSize(editViewSize);
				}
				
				_editText.invalidate();
				
				// Declared outside the branch so that the OK and Cancel image steps further down
				// can read index 3 and index 4.
				String[] customLogoParams = null;
				if(customLogoInfo != null && !customLogoInfo.equals("")){
					NFilterLOG.i(decodeString(19,  keyBase-1,  (keyBase-1) & 184), decodeString(keyBase & 28,  (keyBase & 28) | 356,  61) + customLogoInfo);
					customLogoParams = customLogoInfo.split(decodeString(encodedChars[0] - 1,  ( encodedChars[0] - 1) | 665,  6));
					NFilterLOG.i(decodeString(19,  keyBase-1,  (keyBase-1) & 184), decodeString(14,  ( encodedChars[0] - 1),  ( encodedChars[0] - 1 | 0x46)) + customLogoParams[0]);
					logoImageView.setVisibility(View.VISIBLE);
					// Resource id 0 clears the logo layout's background so that it does not show
					// behind the custom image.
					logoLayout.setBackgroundResource(0);
					logoImageView.setImageResource(activity.getResources().getIdentifier(
							customLogoParams[0],
							decodeString(7,  681,  62),
							packageName));
					if(customLogoParams.length > 1){
						NFilterLOG.i(decodeString(19,  keyBase-1,  (keyBase-1) & 184), decodeString(14,  646,  70) + customLogoParams[1]);
						NFilterLOG.i(decodeString(19,  keyBase-1,  (keyBase-1) & 184), decodeString(14,  606,  70) + (customLogoParams.length > 2 ? customLogoParams[2] : ""));
						LayoutParams logoParams = (LayoutParams) logoLayout.getLayoutParams();
						try{
							// Index 1 is used as a raw pixel value for both top and bottom
							// margins. If parsing fails, the error is logged and both margins keep
							// their old values.
							logoParams.topMargin = Integer.parseInt(customLogoParams[1]);
							logoParams.bottomMargin = Integer.parseInt(customLogoParams[1]);
						}catch(NumberFormatException ne){
							Log.e(decodeString(6,  76,  72), decodeString(31,  409,  70));
						}
						logoLayout.setLayoutParams(logoParams);
						// The condition matches the one in message 6, so logoBgLayout is non-null
						// whenever this branch runs.
						if(customLogoParams.length > 2 && !customLogoParams[2].equals("")){
							logoBgLayout.setVisibility(View.VISIBLE);
							logoBgLayout.setBackgroundColor(Color.parseColor(customLogoParams[2]));
						}
					}
				}else if(isCustomLogoLayout){
					// A bitmap in nfLogo takes precedence over the named drawable. Any failure
					// here is ignored, and the custom layout is still shown.
					if(isDynamicCustomLogoLayout){
						try{
							if(nfLogo != null){
								dynamicLogoView.setImageBitmap(nfLogo);
							}else{
								dynamicLogoView.setBackgroundResource(activity.getResources().getIdentifier(
										decodeString(6,  keyBase | 137,  (keyBase | 137) & 334),
										decodeString(7,  681,  62),
										packageName));
							}
						}catch(Exception e){
							
						}
					}
					
					customLogoLayout.setVisibility(View.VISIBLE);
					logoLayout.setVisibility(View.GONE);
				}
				
				// With a title, the title view is shown and the logo row is centred, so that the
				// title and logo line up.
				if(title != null && !title.equals("")){
					titleView.setVisibility(View.VISIBLE);
					titleView.setText(title);
					logoLayout.setGravity(Gravity.CENTER);
				}
				
				_ok_btn.setContentDescription(decodeString(encodedChars[0],  92,  54831));
				// Index 3 names the OK image. The same name plus a fixed suffix names its
				// background drawable, and each step is tried independently so that a failure in
				// one does not block the other.
				if(customLogoParams != null && customLogoParams.length > 3 && !customLogoParams[3].equals("")){
					try{
						_ok_btn.setImageResource(activity.getResources().getIdentifier(
								customLogoParams[3],
								decodeString(7,  681,  62),
								packageName));
					}catch(Exception e){
					}

					try{
						_ok_btn.setBackgroundResource(activity.getResources().getIdentifier(
								customLogoParams[3] + decodeString(encodedChars[0] + 1,  (keyBase & 188),  (keyBase & 188) | 9),
								decodeString(7,  681,  62),
								packageName));
					}catch(Exception e){
					}
				}
				
				_cancel_btn.setContentDescription(decodeString(encodedChars[0],  encodedChars[0] | 242,  52674));
				// Index 4 does the same for Cancel, with the same suffix rule for the background.
				if(customLogoParams != null && customLogoParams.length > 4 && !customLogoParams[4].equals("")){
					try{
						_cancel_btn.setImageResource(activity.getResources().getIdentifier(
								customLogoParams[4],
								decodeString(7,  681,  62),
								packageName));
					}catch(Exception e){
					}

					try{
						_cancel_btn.setBackgroundResource(activity.getResources().getIdentifier(
								customLogoParams[4] + decodeString(encodedChars[0] + 1,  (keyBase & 188),  (keyBase & 188) | 9),
								decodeString(7,  681,  62),
								packageName));
					}catch(Exception e){
					}
				}

				// Tells the host that setup is done. If the activity is not an NFilterChar, the
				// cast fails and only a stack trace is printed.
				try{
					((NFilterChar)(this.activity)).handler.sendEmptyMessage(5);
				}catch(Exception e){
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Shows the root layout that message 7 left invisible.
		case(8):
			try {
				rootLayout.setVisibility(View.VISIBLE);	
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	/**
	 * Builds a string of length + 1 chars. The first char is seed + 38, and each following char is
	 * the previous one minus encodedChars[idx] minus 1863, with idx starting at 772 - offset. For
	 * example, length 16 with offset 127 reads entries 645 to 660. Offset may not exceed 772, and
	 * the read must stay inside the table.
	 */
	private static String decodeString(int length, int offset, int seed) {
		int idx = 772 - offset;
		char[] str = new char[length + 1];
		int value = seed + 38;
		int pos = 0;
		while (true) {
			// The char cast keeps the low 16 bits, so negative intermediate values wrap around
			// instead of failing.
			str[pos] = (char) value;
			if (pos == length) {
				// Interning returns one shared instance for equal results, so repeated calls with
				// the same arguments return the same String object.
				return new String(str).intern();
			}
			pos++;
			value = value - encodedChars[idx] - 1863;
			idx++;
		}
	}

	// Decodes the system service name used when the edit text gets focus.
	private static String decodeFocusServiceName() {
		byte[] data = focusServiceNameData;
		// Produces exactly 12 bytes, starting from 105 and adding data[idx] - 3 with idx running
		// from 4 to 14.
		byte[] out = new byte[12];
		int value = 105;
		int idx = 4;
		int pos = 0;
		while (true) {
			out[pos++] = (byte) value;
			if (pos == 12) {
				// String(byte[], int hibyte) with hibyte 0 maps each byte to the char with the
				// same low 8 bits.
				return new String(out, 0).intern();
			}
			value = value + data[idx] - 3;
			idx++;
		}
	}

	// Decodes the system service name used when the edit text is touched.
	private static String decodeTouchServiceName() {
		byte[] data = touchServiceNameData;
		// The first data entry sets the output size: each unit of it removes four bytes, lowers
		// the start value by four and moves the first index read by one.
		byte first = data[0];
		int shift = first * 4;
		int length = 12 - shift;
		int value = 105 - shift;
		int idx = first - 1 + 5;
		byte[] out = new byte[length];
		int pos = 0;
		while (true) {
			// idx is incremented before each byte is written, so reading starts one entry after
			// first + 4, and each next byte subtracts data[idx] + 3.
			idx++;
			out[pos++] = (byte) value;
			if (pos == length) {
				return new String(out, 0).intern();
			}
			value = value - data[idx] - 3;
		}
	}
}
