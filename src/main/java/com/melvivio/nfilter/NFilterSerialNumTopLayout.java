/*
 * Finds, styles and positions the views of a serial-number entry panel that sits inside an
 * Activity's inflated layout. The constructor records screen density and whether the screen is
 * extra-large. The caller then sets the protected option fields and calls init. init looks up each
 * view by resource name through getIdentifier, builds the names with the static decode helper,
 * applies the options once and caches the views. One of the orientation methods then arranges
 * margins and sizes using those cached views, so init must run first. All of them share
 * layoutEditText, layoutOkButton and layoutCancelButton, which turn delimited size strings into
 * pixel layout values.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.StringMisc;

import java.lang.reflect.Method;

/**
 * SerialNumTopLayout, Layout 초기화 Class
 *
 */
public class NFilterSerialNumTopLayout {

	// 암호화된 문자열 테이블 (decode 로 복원)
	private static final short[] ENCODED = {89, -9, 13, -52, 1852, 1853, 1880, 1846, 1873, 1851, 1852, 1871, 1847, 1875,
			1867, 1852, 1846, 1864, 1878, 1858, 1861, 1855, 1858, 1846, 1873, 1863, 1852, 1868, 1852, 1853, 1865, 1861,
			1874, 1844, 1856, 1863, 1865, 1852, 1853, 1880, 1846, 1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846,
			1873, 1863, 1852, 1868, 1844, 1870, 1864, 1848, 1866, 1858, 1852, 1853, 1880, 1846, 1873, 1851, 1852, 1871,
			1847, 1875, 1867, 1852, 1846, 1881, 1855, 1861, 1843, 1873, 1849, 1884, 1850, 1866, 1859, 1852, 1853, 1880,
			1846, 1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1866, 1859, 1865, 1871, 1828, 1877, 1879, 1856,
			1852, 1853, 1875, 1867, 1852, 1846, 1865, 1871, 1865, 1839, 1873, 1853, 1861, 1874, 1855, 1852, 1853, 1880,
			1846, 1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1873, 1863, 1852, 1868, 1852, 1853, 1880, 1846,
			1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1862, 1862, 1877, 1849, 1873, 1847, 1871, 1865, 1865,
			1855, 1871, 1874, 1843, 1882, 1838, 1861, 1870, 1853, 1890, 1873, 1849, 1862, 1867, 1818, 1911, 1859, 1860,
			1855, 1859, 1830, 1877, 1877, 1843, 1872, 1783, 1890, 1830, 1852, 1853, 1875, 1867, 1852, 1846, 1865, 1871,
			1865, 1839, 1879, 1851, 1858, 1861, 1872, 1852, 1853, 1872, 1854, 1880, 1834, 1879, 1857, 1868, 1836, 1880,
			1846, 1873, 1851, 1852, 1871, 1801, 1852, 1853, 1870, 1855, 1859, 1858, 1877, 1846, 1855, 1863, 1859, 1877,
			1852, 1895, 1863, 1868, 1845, 1873, 1824, 1899, 1852, 1835, 1887, 1861, 1824, 1881, 1884, 1850, 1866, 1859,
			1852, 1853, 1880, 1846, 1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1865, 1861, 1874, 1844, 1852,
			1853, 1875, 1867, 1852, 1846, 1864, 1878, 1858, 1861, 1855, 1858, 1846, 1866, 1859, 1865, 1871, 1862, 1847,
			1856, 1878, 1863, 1852, 1868, 1822, 1897, 1852, 1869, 1795, 1922, 1853, 1869, 1853, 1873, 1848, 1788, 1890,
			1860, 1830, 1852, 1895, 1863, 1868, 1845, 1873, 1824, 1899, 1852, 1783, 1939, 1859, 1834, 1887, 1861, 1834,
			1879, 1856, 1878, 1781, 1861, 1863, 1852, 1868, 1822, 1897, 1852, 1869, 1840, 1818, 1904, 1799, 1890, 1860,
			1830, 1863, 1852, 1868, 1822, 1897, 1852, 1869, 1840, 1819, 1903, 1799, 1890, 1860, 1830, 1878, 1858, 1861,
			1855, 1858, 1820, 1891, 1865, 1871, 1830, 1879, 1856, 1878, 1817, 1881, 1884, 1850, 1866, 1859, 1811, 1904,
			1866, 1853, 1866, 1776, 1890, 1860, 1860, 1830, 1933, 1857, 1790, 1860, 1852, 1853, 1880, 1846, 1873, 1851,
			1852, 1871, 1847, 1875, 1867, 1852, 1846, 1876, 1856, 1852, 1858, 1873, 1849, 1862, 1867, 1847, 1873, 1849,
			1884, 1850, 1866, 1859, 1852, 1895, 1863, 1868, 1845, 1873, 1829, 1878, 1873, 1851, 1852, 1871, 1847, 1843,
			1899, 1852, 1835, 1887, 1861, 1824, 1881, 1884, 1850, 1866, 1859, 1776, 1933, 1865, 1855, 1871, 1784, 1861,
			1945, 1853, 1852, 1863, 1865, 1850, 1846, 1875, 1811, 1910, 1858, 1861, 1855, 1858, 1834, 1878, 1867, 1853,
			1858, 1877, 1849, 1866, 1859, 1815, 1894, 1877, 1849, 1866, 1859, 1827, 1894, 1849, 1861, 1826, 1890, 1871,
			1860, 1850, 1859, 1862, 1868, 1785, 1933, 1870, 1777, 1929, 1879, 1845, 1870, 1861, 1867, 1858, 1859, 1869,
			1859, 1866, 1852, 1895, 1863, 1868, 1845, 1873, 1829, 1878, 1873, 1851, 1852, 1871, 1830, 1899, 1852, 1835,
			1887, 1861, 1824, 1881, 1884, 1850, 1866, 1859, 1856, 1819, 1911, 1859, 1860, 1855, 1859, 1830, 1877, 1877,
			1843, 1872, 1783, 1890, 1830, 1861, 1874, 1844, 1844, 1882, 1877, 1839, 1791, 1890, 1860, 1860, 1830, 1852,
			1895, 1863, 1868, 1845, 1873, 1829, 1878, 1873, 1851, 1852, 1871, 1836, 1887, 1861, 1824, 1881, 1884, 1850,
			1866, 1859, 1776, 1933, 1865, 1855, 1871, 1878, 1858, 1861, 1855, 1858, 1820, 1891, 1865, 1871, 1830, 1879,
			1856, 1878, 1817, 1881, 1884, 1850, 1866, 1859, 1811, 1904, 1866, 1853, 1866, 1776, 1890, 1860, 1860, 1830,
			1929, 1867, 1867, 1846, 1791, 1860, 1873, 1850, 1874, 1857, 1854, 1855, 1806, 1933, 1846, 1855, 1863, 1858,
			1875, 1790, 1883, 1891, 1865, 1871, 1828, 1877, 1879, 1856, 1852, 1853, 1880, 1846, 1873, 1851, 1852, 1871,
			1847, 1875, 1867, 1852, 1846, 1866, 1859, 1865, 1871, 1828, 1877, 1879, 1856, 1839, 1813, 1862, 1869, 1848,
			1878, 1858, 1842, 1861, 1870, 1853, 1791, 1944, 1858, 1863, 1844, 1817, 1834, 1859, 1863, 1862, 1841, 1868,
			1871, 1852, 1895, 1863, 1868, 1845, 1873, 1813, 1897, 1853, 1877, 1830, 1887, 1861, 1824, 1881, 1884, 1850,
			1866, 1859, 1776, 1933, 1865, 1855, 1871, 1878, 1858, 1861, 1855, 1858, 1820, 1891, 1865, 1871, 1830, 1879,
			1856, 1878, 1817, 1881, 1884, 1850, 1866, 1859, 1822, 1879, 1872, 1852, 1791, 1890, 1860, 1860, 1830, 1863,
			1852, 1868, 1826, 1880, 1877, 1849, 1862, 1865, 1782, 1900, 1885, 1878, 1777, 1938, 1861, 1865, 1776, 1926,
			1863, 1860, 1869, 1782, 1928, 1861, 1861, 1863, 1865, 1851, 1859, 1806, 1865, 1857, 1858, 1868, 1854, 1859,
			1852, 1853, 1880, 1846, 1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1864, 1858, 1873, 1849, 1862,
			1867, 1852, 1853, 1880, 1846, 1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1873, 1863, 1852, 1868,
			1844, 1881, 1849, 1871, 1852, 1853, 1852, 1853, 1880, 1846, 1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852,
			1846, 1876, 1856, 1878, 1858, 1861, 1855, 1858, 1827, 1895, 1852, 1830, 1897, 1852, 1869, 1781, 1890, 1860,
			1830, 1859, 1865, 1871, 1828, 1877, 1879, 1856, 1824, 1877, 1877, 1843, 1872, 1783, 1890, 1830, 1852, 1853,
			1863, 1865, 1852, 1866, 1859, 1865, 1871, 1839, 1881, 1845, 1879, 1856, -1304, 1852, 1853, 1880, 1846, 1873,
			1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1881, 1855, 1861, 1843, 1877, 1845, 1877, 1847, 1869, 1866,
			1839, 1873, 1849, 1884, 1850, 1866, 1859, 1849, 1884, 1850, 1866, 1859, 1776, 1914, 1875, 1873, 1861, 1850,
			1866, 1859, 1782, 1886, 1860, 1852, 1853, 1864, 1878, 1858, 1861, 1855, 1858, 1846, 1873, 1863, 1852, 1868,
			1846, 1875, 1811, 1910, 1858, 1861, 1855, 1858, 1834, 1878, 1867, 1853, 1858, 1877, 1849, 1866, 1859, 1815,
			1894, 1877, 1849, 1866, 1859, 1827, 1894, 1849, 1861, 1826, 1890, 1871, 1860, 1850, 1859, 1862, 1868, 1852,
			1895, 1863, 1868, 1845, 1873, 1813, 1897, 1853, 1877, 1830, 1887, 1861, 1824, 1881, 1884, 1850, 1866, 1859,
			1776, 1933, 1865, 1855, 1871, 1776, 1933, 1865, 1866, 1845, 1873, 1848, 1855, 1862, 1862, 1852, 1853, 1880,
			1846, 1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1864, 1878, 1858, 1861, 1855, 1858, 1846, 1866,
			1859, 1865, 1871, 1862, 1847, 1856, 1878, -1945, 1820, 1895, 1863, 1868, 1845, 1873, 1852, 1853, 1880, 1846,
			1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1870, 1865, 1862, 1865, 1859, 1842, 1873, 1869, 1835,
			1873, 1849, 1884, 1850, 1866, 1859, 1852, 1853, 1880, 1846, 1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852,
			1846, 1865, 1861, 1874, 1844, 1856, 1880, 1846, 1858, 1872, 1859, 1850, 1863, 1865, 1852, 1853, 1880, 1846,
			1873, 1851, 1852, 1871, 1847, 1875, 1867, 1852, 1846, 1873, 1849, 1884, 1850, 1866, 1859, 1846, 1873, 1851,
			1852, 1871, 1830, 1899, 1852, 1849, 1863, 1873, 1815, 1891, 1865, 1871, 1830, 1879, 1856, 1878, 1817, 1881,
			1884, 1850, 1866, 1859, 1822, 1879, 1872, 1852, 1791, 1890, 1860, 1860, 1830, 1852, 1853, 1875, 1867, 1852,
			1846, 1873, 1863, 1852, 1868, 1844, 1863, 1873, 1865, 1860, 1855, 1858, 1846, 1873, 1857, 1865, 1851, 1878,
			1858, 1861, 1855, 1858, 1820, 1891, 1865, 1871, 1830, 1879, 1856, 1878, 1817, 1881, 1884, 1850, 1866, 1859,
			1811, 1904, 1866, 1853, 1866, 1776, 1890, 1860, 1860, 1830, 1869, 1848, 1878, 1858, 1842, 1861, 1870, 1853,
			1791, 1930, 1855, 1871, 1867, 1846, 1817, 1834, 1863, 1852, 1868, 1822, 1897, 1852, 1869, 1840, 1817, 1905,
			1799, 1890, 1860, 1830};

	/**
	 * Mixed into many decode arguments through bit masks, so it fixes the length or key of those
	 * strings. With 175, seed & 1 is 1, seed & 3 is 3 and seed & 0x70 is 32. Because the field is
	 * static and not final, changing it changes every name built this way, and with that every
	 * view lookup.
	 */
	private static int seed = 175;

	/**
	 * Every findViewById and getResources call goes through this Activity. The constructor casts
	 * the given Context to it.
	 */
	private Activity activity = null;
	/**
	 * Package passed to each getIdentifier call, so resource names resolve against this package's
	 * resources.
	 */
	private String packageName = "";

	protected EditText _editText; 		//주민번호 첫번째 입력 필드
	/**
	 * Looked up, styled and shown by init only when isIDCardNum is set.
	 */
	protected EditText _editText2 = null;  //if idCardNum == true;

	protected ImageButton _ok_btn = null;
	protected ImageButton _cancel_btn = null;

	protected TextView _tv_desc = null;
	/** Room the top layout keeps above a key on an extra-large screen, added to the key's height. */
	protected int padding = 0;
	/**
	 * Parsed with Color.parseColor when non-empty. A string that value cannot parse throws out of
	 * init.
	 */
	protected String descColor = null;
	/**
	 * Zero leaves the description's text size unchanged. Any other value is applied in the unit
	 * held by descType.
	 */
	protected int descSize;
	/**
	 * Passed as the unit argument of setTextSize, so it must be one of the TypedValue complex unit
	 * constants.
	 */
	protected int descType;

	protected TextView _tv_desc_second = null;
	/**
	 * The second description view is looked up, filled, centred and shown only when this is
	 * non-empty. Otherwise _tv_desc_second stays null, and every orientation method checks for
	 * null before touching it.
	 */
	protected String descSecond = null;
	protected String descSecondColor = null;
	/**
	 * Applied in pixels (COMPLEX_UNIT_PX). Zero keeps the size set in the layout.
	 */
	protected int descSecondSize = 0;

	protected TextView _tv_descSecond = null;

	/**
	 * When non-empty, init shows the title view with this text and centres the logo layout.
	 */
	protected String title = null;

	/**
	 * View handles cached by init and read by every orientation method. descLayout also serves as
	 * the guard that makes init run only once.
	 */
	private RelativeLayout rootLayout = null;
	private LinearLayout topLayout = null;
	private LinearLayout tagLayout = null;
	private LinearLayout descLayout = null;
	private LinearLayout editLayout = null;
	private LinearLayout logoLayout = null;
	private LinearLayout buttonLayout = null;

	/**
	 * Adds a second entry field and a separator icon. Each orientation method then lays out both
	 * fields instead of one.
	 */
	protected boolean isIDCardNum = false;
	private ImageView idCardIcon = null;

	/**
	 * When true, the orientation methods skip their margin and size work and only change
	 * visibility, gravity or orientation.
	 */
	protected boolean isCustomDisplay = false;
	protected String bgColor = null;
	/**
	 * Delimited logo settings that init splits. The field order is described at the split in init.
	 */
	protected String customLogoInfo = null;
	/**
	 * Used only when customLogoInfo is empty. It shows the custom logo layout in place of the
	 * default logo layout.
	 */
	protected boolean isCustomLogoLayout = false;
	protected boolean isOkCancelChange = false;
	/**
	 * Together with a non-null nfLogo, puts that bitmap into the custom logo layout's image view.
	 */
	protected boolean isDynamicCustomLogoLayout = false;
	protected Bitmap nfLogo = null;
	/**
	 * Filled by init from one of the two custom card layouts. It stays null when the plain entry
	 * field is used.
	 */
	protected EditText[] customEditText = null;

	/**
	 * Text size for the entry fields, set with setTextSize(float), which uses scaled pixels. Zero
	 * keeps the layout's size.
	 */
	protected int editViewSize = 0;
	
	/**
	 * When non-zero and editTextParam is null, layoutEditText uses this height for every field
	 * instead of the height its caller computed.
	 */
	protected int editViewHeight = 0;
	
	/**
	 * Gravity.LEFT means leave the field's own gravity. Any other value is copied onto both entry
	 * fields.
	 */
	protected int gravity = Gravity.LEFT;

	//입력필드 - ImageView card layout
	protected String customEditViewLayoutName = "";
	/**
	 * Number of fields in the custom layout. Their ids are the layout name, a separator and an
	 * index from 0 up to this count minus one.
	 */
	protected int customEditViewLayoutCount = 0;

	//입력필드 - ImageView card layout - 주민번호 입력가능 갯수와 각가능 문자 수
	protected String serialNumberEditViewLayoutName = "";
	/**
	 * Number of fields in the serial-number card. serialNumberEditViewLayoutInput must hold at
	 * least this many entries.
	 */
	protected int serialNumberEditViewLayoutCount = 0;
	/**
	 * One-based field numbers, one per entry. init subtracts 1 to form each id suffix. For
	 * example, {1, 3} picks the fields with suffixes 0 and 2.
	 */
	protected int[] serialNumberEditViewLayoutInput = null;

	/**
	 * False makes the fields unfocusable with TYPE_NULL input. True keeps them focusable but not
	 * clickable, and hides the soft keyboard when they are touched.
	 */
	protected boolean focusable = false;

	/**
	 * Tag of the tag layout, passed through StringMisc.fixNull. The small-screen methods compare
	 * it with a fixed name to decide whether to apply extra margins.
	 */
	private String layoutTag = "";

	/**
	 * new Handler() binds to the Looper of the thread that creates this object. The posted
	 * keyboard-hiding runnables run on that thread, so construction must happen on the UI thread.
	 */
	private Handler handler = new Handler();

	/**
	 * Split on a separator. Part [0] is a width and part [1] a height, both in dp, and empty parts
	 * are skipped. When null or empty, initButtonParams or the extra-large methods fill in a
	 * default.
	 */
	protected String okButtonParam = null;

	protected String cancelButtonParam = null;

	/**
	 * Split on the same separator into width, height and bottom margin in dp. All three parts must
	 * be present. When set, it replaces the height logic of layoutEditText.
	 */
	protected String editTextParam = null;

	/**
	 * Compared with 160 in the extra-large and half-screen methods to pick smaller or larger
	 * margins and sizes.
	 */
	protected int densityDpi = 0;

	/**
	 * Width in pixels given to the root layout, applied only on extra-large screens and only when
	 * positive.
	 */
	protected int customKeypadWidth = 0;

	protected int customKeypadLeftMargin = 0;

	protected int customKeypadRightMargin = 0;

	/**
	 * Gravity, together with the two margins above, used with customKeypadWidth to place the
	 * narrowed root layout.
	 */
	protected int customKeypadGravity = Gravity.CENTER_HORIZONTAL;

	/**
	 * Computed once in the constructor. It gates customKeypadWidth.
	 */
	private boolean isXlargeScreen = false;

	/**
	 * On extra-large screens, either flag shows a side image and pushes the entry field to one
	 * side. leftField is checked first.
	 */
	protected boolean leftField = false;

	protected boolean rightField = false;
	
	
	//인스턴스 생성
	public NFilterSerialNumTopLayout(Context activity, String pkgName) {

		// The Context must really be an Activity; otherwise this cast throws ClassCastException.
		this.activity = (Activity)activity;
		this.packageName = pkgName;

		// Fills DisplayMetrics from the default display to get densityDpi for the density checks
		// later on.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)activity).getWindowManager().getDefaultDisplay().getMetrics(dm);
		densityDpi = dm.densityDpi;

		// 화면 확인
		isXlargeScreen = ((activity.getResources().getConfiguration().screenLayout
	            & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	}

	/*
	 * View 초기화 함수
	 */
	public void init() {

		// Logs entry on each call, before the run-once guard.
		NFilterLOG.i(decode(708, 24, 54791), decode(1053, seed & 3, 54764));

		// descLayout is assigned later in this method, so every later call returns at once.
		// Options changed after the first call are not applied here.
		if(descLayout != null)
			return;

		// Each lookup has this form: getIdentifier(name, resource type, packageName), then
		// findViewById. The names and the resource type string come from decode.
		rootLayout = (RelativeLayout) this.activity.findViewById(this.activity.getResources().getIdentifier(decode(120, 19, 54759), decode(1092, seed & 1, 54764), packageName));

		// With a background colour set, the top spacer's top margin is zeroed, so the coloured
		// root reaches the top edge.
		if(this.bgColor != null && !this.bgColor.equals("")) {
			LinearLayout topEmptyLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources().getIdentifier(decode(1009, 17, 54759), decode(1092, seed & 1, 54764), packageName));
			LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) topEmptyLayout.getLayoutParams();
			lp1.topMargin = 0;
			topEmptyLayout.setLayoutParams(lp1);

			rootLayout.setBackgroundColor(Color.parseColor(this.bgColor));
		}

		//Tablet 전체 width를 사용하지 않도록 지정
		if(customKeypadWidth > 0 && this.isXlargeScreen) {
			FrameLayout.LayoutParams frameLayoutParam = new FrameLayout.LayoutParams(customKeypadWidth, FrameLayout.LayoutParams.FILL_PARENT);
			frameLayoutParam.gravity = customKeypadGravity;
			frameLayoutParam.leftMargin = customKeypadLeftMargin;
			frameLayoutParam.rightMargin = customKeypadRightMargin;
			rootLayout.setLayoutParams(frameLayoutParam);
		}

		tagLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources().getIdentifier(decode(1074, 21, 54759), decode(1092, seed & 1, 54764), packageName));
		// Read once here and kept for the small-screen methods.
		layoutTag = StringMisc.fixNull((String)tagLayout.getTag());

		NFilterLOG.i(decode(657, 26, 54791), decode(307, 16, 54761) + layoutTag);

		topLayout = (LinearLayout)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(337, 30, 54759), decode(1092, seed & 1, 54764), packageName));
		descLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources().getIdentifier(decode(1150, 23, 54759), decode(1092, seed & 1, 54764), packageName));
		editLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources().getIdentifier(decode(seed - 1, 28, 54759), decode(1092, seed & 1, 54764), packageName));
		buttonLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources().getIdentifier(decode(824, 28, 54759), decode(1092, seed & 1, 54764), packageName));

		_tv_desc = (TextView)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(962, 17, 54759), decode(1092, seed & 1, 54764), packageName));

		//설명텍스트(descLable) 색 지정
		if(descColor != null && !descColor.equals("")){
			_tv_desc.setTextColor(Color.parseColor(descColor));
		}

		//설명텍스트(descLable) 크기 지정
		if(descSize != 0){
			NFilterLOG.i(decode(796, seed & 0x70, 54791), decode(669, 12, 54769) + descSize);
			_tv_desc.setTextSize(descType, descSize);
		}

		// Finds the second description only in this case, which is why the field can stay null.
		if(descSecond != null && !descSecond.equals("")) {
			this._tv_desc_second = (TextView)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(146, 24, 54759), decode(1092, seed & 1, 54764), packageName));

			this._tv_desc_second.setText(this.descSecond);
			this._tv_desc_second.setGravity(Gravity.CENTER);
			this._tv_desc_second.setVisibility(View.VISIBLE);

		
			if(this.descSecondColor != null && !this.descSecondColor.equals("")) 
				this._tv_desc_second.setTextColor(Color.parseColor(this.descSecondColor));

			if(this.descSecondSize != 0)
				_tv_desc_second.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.descSecondSize); //크기 지정
		}

		//주민번호 입력 필드 
		_editText = (EditText)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(1127, 21, 54759), decode(1092, seed & 1, 54764), packageName));

		NFilterLOG.i(decode(708, 24, 54791), decode(505, 28, 54770) + customEditViewLayoutName);
		NFilterLOG.i(decode(708, 24, 54791), decode(seed & 0x7d, 29, 54770) + customEditViewLayoutCount);

		// Card container for the custom and serial-number entry layouts. A failed lookup is
		// treated the same as a missing view.
		LinearLayout customCard = null;

		try {
			customCard = (LinearLayout)this.activity.findViewById(
					this.activity.getResources().getIdentifier(decode(209, 28, 54759), decode(1092, seed & 1, 54764), packageName));
		}
		catch(Exception e) {
			customCard = null;
		}

		// Three branches, in priority order: a custom layout name wins over a serial-number layout
		// name, and with neither, or with no card, the plain _editText is used.
		if(customCard != null && customEditViewLayoutName != null && !customEditViewLayoutName.equals("")) {
			NFilterLOG.i(decode(708, 24, 54791), decode(857, seed & 0x71, 54770));

			this._editText.setVisibility(View.GONE); //visibility 조정
			customCard.setVisibility(View.VISIBLE); //visibility 조정

			LinearLayout customLayout = (LinearLayout)this.activity.findViewById(this.activity.getResources().getIdentifier(customEditViewLayoutName, decode(1092, seed & 1, 54764), packageName));
			customLayout.setVisibility(View.VISIBLE); //visibility 조정

			// The array size equals the count. Each slot holds the view whose id is the layout
			// name, the separator and the index.
			customEditText = new EditText[customEditViewLayoutCount];

			for(int i=0; i<customEditViewLayoutCount; i++) {
				customEditText[i] = (EditText) this.activity.findViewById(this.activity.getResources().getIdentifier(customEditViewLayoutName + decode(758, 0, 54774) + i, decode(1092, seed & 1, 54764), packageName));
			}
		}
		else if(customCard != null && serialNumberEditViewLayoutName != null && !serialNumberEditViewLayoutName.equals("")) {
			// Logs the serial-number layout name before the fields are looked up.
			NFilterLOG.i(decode(708, 24, 54791), decode(101, seed & 0x72, 0xd5c0 | (seed & 0x72)) + serialNumberEditViewLayoutName);
			
			this._editText.setVisibility(View.GONE); //visibility 조정
			customCard.setVisibility(View.VISIBLE); //visibility 조정

			LinearLayout inputLayout = (LinearLayout) this.activity.findViewById(this.activity.getResources().getIdentifier(serialNumberEditViewLayoutName, decode(1092, seed & 1, 54764), packageName));
			inputLayout.setVisibility(View.VISIBLE); //visibility 조정

			// Unlike the custom branch, field i takes its id suffix from
			// serialNumberEditViewLayoutInput[i] - 1 rather than from i. Each field also gets a
			// fixed background drawable.
			customEditText = new EditText[serialNumberEditViewLayoutCount];

			for(int i=0; i<serialNumberEditViewLayoutCount; i++) {
				NFilterLOG.i(decode(708, 24, 54791), decode(101, seed & 0x72, 0xd5c0 | (seed & 0x72)) + serialNumberEditViewLayoutName + decode(758, 0, 54774) + (serialNumberEditViewLayoutInput[i]-1));

				customEditText[i] = (EditText)this.activity.findViewById(this.activity.getResources().getIdentifier
						(serialNumberEditViewLayoutName + decode(758, 0, 54774) + (serialNumberEditViewLayoutInput[i]-1), decode(1092, seed & 1, 54764), packageName));
				customEditText[i].setBackgroundResource(this.activity.getResources().getIdentifier(decode(352, seed & 0x1e, 54759), decode(1050, seed & 0x17, 54769), packageName));

			}
		}
		else {
			NFilterLOG.i(decode(708, 24, 54791), decode(631, 35, 54770));
			
			if(customCard != null) 
				customCard.setVisibility(View.GONE); //visibility 조정
			
			this._editText.setVisibility(View.VISIBLE); //visibility 조정

			// Without focus and with TYPE_NULL, the field takes no input from a soft keyboard.
			// Text must be set by other code.
			if(!this.focusable) {
				NFilterLOG.i(decode(708, 24, 54791), decode(16, 16, seed | 0xd540) + this.focusable);

				_editText.setFocusable(false);
				_editText.setInputType(InputType.TYPE_NULL); //editText inputType
			}
			else {
				// Focusable but not clickable, so the field can show focus and a cursor while the
				// keyboard is hidden below.
				NFilterLOG.i(decode(708, 24, 54791), decode(550, seed & 0x1f, 0xd5e0 | (seed & 0x1f)) + this.focusable);

				_editText.setFocusable(true);
				_editText.setClickable(false);

				// 소프트 키보드 숨김
				handler.postAtFrontOfQueue(new Runnable() {
					private final byte[] encoded = {89, -9, 13, -52, 8, 5, 8, 2, -18, 17, -5, 18, -9, 10, -8};

					public void run() {
						// Builds a 12-character system service name from this table. value starts
						// at 105, and each next character adds encoded[i + 4] - 3. Entries 0 to 3
						// of the table are never read.
						byte[] serviceName = new byte[12];
						int value = 105;
						for(int i = 0; i < 12; i++) {
							serviceName[i] = (byte) value;
							if(i < 11)
								value = value + encoded[i + 4] - 3;
						}
						InputMethodManager imm= (InputMethodManager)activity.getSystemService(new String(serviceName, 0).intern());
						imm.hideSoftInputFromWindow(_editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
				});

				// Returns false, so the EditText still handles the touch normally. The posted
				// runnable then hides the keyboard that the touch may have raised.
				_editText.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(final View v, MotionEvent event) {
						handler.postAtFrontOfQueue(new Runnable() {
							private final byte[] encoded = {80, 86, -67, -99, 8, 5, 8, 2, -18, 17, -5, 18, -9, 10, -8};

							public void run() {
								byte[] serviceName = new byte[12];
								int value = 105;
								for(int i = 0; i < 12; i++) {
									serviceName[i] = (byte) value;
									if(i < 11)
										value = value + encoded[i + 4] - 3;
								}
								InputMethodManager imm= (InputMethodManager)activity.getSystemService(new String(serviceName, 0).intern());
								imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
						});
						return false;
					}
				});

				// Scans the public methods of a class named by decode for a method with a given
				// name. The selection callback is installed only when that method exists.
				try {
					Method[] methods = Class.forName(decode(596, 22, 54772)).getMethods();
					Method setCustomSelectionActionModeCallbackMethod = null;

					for(Method method : methods){
						if(method.getName().equals(decode(278, seed & 0x73, 54754))){
							NFilterLOG.i(decode(243, 34, 54791), decode(446, 6, 54770));
							setCustomSelectionActionModeCallbackMethod = method;
						}
					}

					if(setCustomSelectionActionModeCallbackMethod != null){
						NFilterLOG.i(decode(529, 24, 54791), decode(758, seed & 0x7c, 54754));
						// onCreateActionMode returns false, which stops the selection action mode
						// from starting, so no copy or paste menu appears for this field.
						_editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
							@Override
							public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
								return false;
							}

							@Override
							public void onDestroyActionMode(ActionMode actionMode) {
							}

							@Override
							public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
								return false;
							}

							@Override
							public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
								return false;
							}
						});
					}else{
						Log.w(decode(529, 24, 54791), decode(758, seed & 0x7c, 54754));
					}
				}catch(ClassNotFoundException e){
				}

			}

			// Applied only when a gravity other than LEFT was set.
			if(this.gravity != Gravity.LEFT)
				_editText.setGravity(gravity);

			if(this.editViewSize != 0){
				_editText.setTextSize(editViewSize); //크기 지정
			}
		}

		logoLayout = (LinearLayout)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(1091, 17, 54759), decode(1092, seed & 1, 54764), packageName));

		String[] customLogoArray = null;

		// Custom logo info takes precedence over isCustomLogoLayout. With it set, the default logo
		// layout stays visible and is restyled.
		if(this.customLogoInfo != null && !this.customLogoInfo.equals("")) {
			NFilterLOG.i(decode(708, 24, 54791), decode(383, 16, 54770) + this.customLogoInfo);

			// Fields: [0] logo drawable name, [1] top and bottom margin in pixels, [2] border
			// colour, [3] OK button drawable, [4] Cancel button drawable. With more than one
			// field, indices up to 4 are read when present; [2] to [4] may be empty or missing
			// to skip their step.
			customLogoArray = this.customLogoInfo.split(decode(1024, 0, 54825), -1);

			NFilterLOG.i(decode(708, 24, 54791), decode(0, 14, 54761) + customLogoArray[0]);
			NFilterLOG.i(decode(708, 24, 54791), decode(924, 18, 54761) + customLogoArray.length);

			// Shows the app-name image and clears the logo layout's background. Field [0] names
			// the drawable the image uses.
			ImageView imgAppName = (ImageView)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(1173, 23, 54759), decode(1092, seed & 1, 54764), packageName));
			imgAppName.setVisibility(View.VISIBLE);

			logoLayout.setBackgroundDrawable(null);

			imgAppName.setImageResource(this.activity.getResources().getIdentifier(customLogoArray[0], decode(1050, seed & 0x17, 54769), packageName));

			// Margin and border are handled only when there is a second field. Field [1] sets both
			// the top and bottom margin.
			if(customLogoArray.length > 1) {
				NFilterLOG.i(decode(980, 18, 54791), decode(885, seed & 0x1e, 54761) + customLogoArray[1]);
				NFilterLOG.i(decode(980, 18, 54791), decode(871, seed & 0x1e, 54761) + (customLogoArray.length > 2 ? customLogoArray[2] : ""));

				LinearLayout.LayoutParams logoLayoutParams = (LinearLayout.LayoutParams)logoLayout.getLayoutParams();
				// If field [1] is not a number, the first parseInt throws before either margin is
				// set. Both keep their old values and only an error is logged.
				try {
					logoLayoutParams.topMargin = Integer.parseInt(customLogoArray[1]);
					logoLayoutParams.bottomMargin = Integer.parseInt(customLogoArray[1]);
				} catch(NumberFormatException e) {
					Log.e(decode(seed + 5, seed & 0x16, 0xd5e1 | (seed & 0x16)), decode(477, 31, 54761));
				}
				logoLayout.setLayoutParams(logoLayoutParams);

				// An empty or missing field [2] leaves the border layout hidden.
				if(customLogoArray.length > 2 && !customLogoArray[2].equals("")) {
					LinearLayout borderLayout = (LinearLayout)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(67, 22, 54759), decode(1092, seed & 1, 54764), packageName));
					borderLayout.setVisibility(View.VISIBLE);
					borderLayout.setBackgroundColor(Color.parseColor(customLogoArray[2]));
				}
			}
		}

		else if(this.isCustomLogoLayout) {
			//custom logo layout display
			LinearLayout customLogoLayout = (LinearLayout)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(1206, 24, 54759), decode(1092, seed & 1, 54764), packageName));

			// DYNAMIC 한 로고 이미지 처리
			if(this.isDynamicCustomLogoLayout && this.nfLogo != null) {
				// The length of the image view's name comes from ENCODED[2], which is 13, so the
				// name has 14 characters.
				ImageView imageView = (ImageView)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(291, ENCODED[2], 54759), decode(1092, seed & 1, 54764), packageName));
				imageView.setImageBitmap(this.nfLogo);
			}

			customLogoLayout.setVisibility(View.VISIBLE);

			// The default logo layout is hidden so that only the custom one shows.
			logoLayout.setVisibility(View.GONE);
		}

		if(this.title != null && !this.title.equals("")) {
			TextView tvTitle = (TextView)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(421, 23, 54759), decode(1092, seed & 1, 54764), packageName));
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(this.title);

			logoLayout.setGravity(Gravity.CENTER);
		}

		// Both buttons are always looked up here. The orientation methods later change their
		// margins and sizes.
		_ok_btn = (ImageButton)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(398, seed & 0x1f, 54759), decode(1092, seed & 1, 54764), packageName));
		_ok_btn.setContentDescription(decode(181, 1, 0));

		// Field [3] names the OK image drawable. The same name plus a suffix names its background.
		// Each call has its own try, so a failure in one still lets the other run.
		if(customLogoArray != null && customLogoArray.length > 3) {
			if(!customLogoArray[3].equals("")) {
				try {
					_ok_btn.setImageResource(this.activity.getResources().getIdentifier(customLogoArray[3], decode(1050, seed & 0x17, 54769), packageName));
				} catch(Exception e) {}

				try {
					_ok_btn.setBackgroundResource(this.activity.getResources().getIdentifier(customLogoArray[3] + decode(122, 2, 54774), decode(1050, seed & 0x17, 54769), packageName));
				} catch(Exception e) {}
			}
		}

		_cancel_btn = (ImageButton)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(440, 19, 54759), decode(1092, seed & 1, 54764), packageName));
		_cancel_btn.setContentDescription(decode(338, seed & 1, (seed & 1) | 0x86c));

		// Same handling for the Cancel button, using field [4].
		if(customLogoArray != null && customLogoArray.length > 4) {
			if(!customLogoArray[4].equals("")) {
				try {
					_cancel_btn.setImageResource(this.activity.getResources().getIdentifier(customLogoArray[4], decode(1050, seed & 0x17, 54769), packageName));
				} catch(Exception e) {}

				try {
					_cancel_btn.setBackgroundResource(this.activity.getResources().getIdentifier(customLogoArray[4] + decode(122, 2, 54774), decode(1050, seed & 0x17, 54769), packageName));
				} catch(Exception e) {}
			}
		}

		/**
		 *주민번호 두번째 입력필드
		 */
		if(this.isIDCardNum) {
			// The second field mirrors the first field's gravity, size and focus settings.
			this._editText2 = (EditText)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(574, 24, 54759), decode(1092, seed & 1, 54764), packageName));

			if(this.gravity != Gravity.LEFT)
				_editText2.setGravity(gravity);

			if(this.editViewSize != 0){
				_editText2.setTextSize(editViewSize); //크기 지정
			}

			this._editText2.setVisibility(View.VISIBLE); //visibility 조정

			if(!this.focusable) {
				_editText2.setFocusable(false);
				_editText2.setInputType(InputType.TYPE_NULL); //editText inputType
			} 
			else {
				_editText2.setFocusable(true);
				_editText2.setClickable(false);

				// 소프트 키보드 숨김
				handler.postAtFrontOfQueue(new Runnable() {
					private final byte[] encoded = {42, -105, -90, 22, 8, 5, 8, 2, -18, 17, -5, 18, -9, 10, -8};

					public void run() {
						byte[] serviceName = new byte[12];
						int value = 105;
						for(int i = 0; i < 12; i++) {
							serviceName[i] = (byte) value;
							if(i < 11)
								value = value + encoded[i + 4] - 3;
						}
						InputMethodManager imm= (InputMethodManager)activity.getSystemService(new String(serviceName, 0).intern());
						imm.hideSoftInputFromWindow(_editText2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
				});

				_editText2.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(final View v, MotionEvent event) {
						handler.postAtFrontOfQueue(new Runnable() {
							private final byte[] encoded = {118, 123, 6, -8, 8, 5, 8, 2, -18, 17, -5, 18, -9, 10, -8};

							public void run() {
								byte[] serviceName = new byte[12];
								int value = 105;
								for(int i = 0; i < 12; i++) {
									serviceName[i] = (byte) value;
									if(i < 11)
										value = value + encoded[i + 4] - 3;
								}
								InputMethodManager imm= (InputMethodManager)activity.getSystemService(new String(serviceName, 0).intern());
								imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
						});
						return false;
					}
				});
			}

			//구분 이미지 처리
			idCardIcon = (ImageView)this.activity.findViewById(this.activity.getResources().getIdentifier(decode(992, seed & 0x1c, 54759), decode(1092, seed & 1, 54764), packageName));
			idCardIcon.setVisibility(View.VISIBLE);
		} 
		else {
			// Null checks, because these views are found only in the ID-card branch.
			if(_editText2 != null)
				this._editText2.setVisibility(View.GONE); //visibility 조정

			if(idCardIcon != null)
				idCardIcon.setVisibility(View.GONE); //visibility 조정
		}

	}

	/**
	 * Portrait on a normal screen. The description is shown and fields are stacked. Margins scale
	 * with width: for displayWidth 720, the buttons' top margin is 144 and each field's height is
	 * 480, unless editViewHeight or editTextParam overrides it.
	 */
	protected void normalOrientationPortait(int displayWidth) {

		descLayout.setVisibility(View.VISIBLE);

		if(this._tv_desc_second != null)
			_tv_desc_second.setVisibility(View.VISIBLE);

		editLayout.setOrientation(LinearLayout.VERTICAL);

		if(!this.isCustomDisplay) {
			setButtonTopMargin(displayWidth / 5);

			if(!this.isIDCardNum) {
				layoutEditText(_editText, (int)(displayWidth/1.5), 15, 40, 40);
			} 
			else {
				layoutEditText(_editText, (int)(displayWidth/1.5), 15, 30, 5);
				layoutEditText(_editText2, (int)(displayWidth/1.5), 15, 5, 30);

				LinearLayout.LayoutParams convertIdCardIconLp = (LinearLayout.LayoutParams) idCardIcon.getLayoutParams();
				convertIdCardIconLp.topMargin = 10;
				idCardIcon.setLayoutParams(convertIdCardIconLp);
			}

			// isOkCancelChange swaps the 80 and 5 margins between the two buttons, mirroring their
			// spacing.
			if(this.isOkCancelChange) {
				layoutOkButton(5, 80);
				layoutCancelButton(80, 5);
			} else {
				layoutOkButton(80, 5);
				layoutCancelButton(5, 80);
			}

			// Runs after the button layout calls. Defaults filled in here take effect only in the
			// next method that lays out the buttons.
			this.initButtonParams(displayWidth);
		}
	}

	/**
	 * Landscape hides the description and lays the fields side by side. A height of -1 keeps each
	 * field's current height, and the buttons get no top margin.
	 */
	protected void normalOrientationLandscape() {

		descLayout.setVisibility(View.GONE);

		if(this._tv_desc_second != null)
			_tv_desc_second.setVisibility(View.GONE);

		editLayout.setOrientation(LinearLayout.HORIZONTAL);
		editLayout.setGravity(Gravity.CENTER_VERTICAL);

		if(!this.isCustomDisplay) {
			LinearLayout.LayoutParams editLayoutParams = (LinearLayout.LayoutParams)editLayout.getLayoutParams();
			editLayoutParams.topMargin = 15;
			editLayout.setLayoutParams(editLayoutParams);

			setButtonTopMargin(0);

			if(!this.isIDCardNum) {
				layoutEditText(_editText, -1, 0, 10, 0);
			} else {
				layoutEditText(_editText, -1, 0, 0, 5);
				layoutEditText(_editText2, -1, 0, 5, 0);

				LinearLayout.LayoutParams convertIdCardIconLp = (LinearLayout.LayoutParams) idCardIcon.getLayoutParams();
				convertIdCardIconLp.topMargin = 0;
				idCardIcon.setLayoutParams(convertIdCardIconLp);
			}

			layoutOkButton(5, 5);
			layoutCancelButton(5, 5);
		}
	}

	/**
	 * Small-screen portrait drops the logo to save room. Extra field margins are added only when
	 * the layout's tag matches the decoded name.
	 */
	protected void smallOrientationPortait(int returnDecideWidth) {

		logoLayout.setVisibility(View.GONE);

		if(this._tv_desc_second != null)
			_tv_desc_second.setGravity(Gravity.NO_GRAVITY);

		if(!this.isCustomDisplay) {

			if(this.isOkCancelChange) {
				layoutOkButton(5, 40);
				layoutCancelButton(40, 5);
			} else {
				layoutOkButton(40, 5);
				layoutCancelButton(5, 40);
			}

			this.initButtonParams(returnDecideWidth);

			if(this.layoutTag.equals(decode(714, seed & 0x16, 54771))) {
				LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) _editText.getLayoutParams();
				topLayoutParams.topMargin = 5;
				_editText.setLayoutParams(topLayoutParams);

				LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
				buttonLayoutParams.topMargin = 5;
				buttonLayout.setLayoutParams(buttonLayoutParams);

				// One fifth of the width. For example, returnDecideWidth 480 gives a top margin of
				// 96 and a field height of 320.
				setButtonTopMargin(returnDecideWidth / 5);

				if(!this.isIDCardNum) {
					layoutEditText(_editText, (int)(returnDecideWidth/1.5), 15, 40, 40);
				} else {
					layoutEditText(_editText, (int)(returnDecideWidth/1.5), 15, 30, 5);
					layoutEditText(_editText2, (int)(returnDecideWidth/1.5), 15, 5, 30);

					LinearLayout.LayoutParams convertIdCardIconLp = (LinearLayout.LayoutParams) idCardIcon.getLayoutParams();
					convertIdCardIconLp.topMargin = 10;
					idCardIcon.setLayoutParams(convertIdCardIconLp);
				}
			}
		}
	}

	/**
	 * Small-screen landscape changes only the second description's gravity and, for the matching
	 * tag, a 2-pixel top margin on the entry layout.
	 */
	protected void smallOrientationLandscape() {

		if(this._tv_desc_second != null)
			_tv_desc_second.setGravity(8);

		if(!this.isCustomDisplay) {
			if(this.layoutTag.equals(decode(714, seed & 0x16, 54771))) {
				LinearLayout.LayoutParams editLayoutParams = (LinearLayout.LayoutParams)editLayout.getLayoutParams();
				editLayoutParams.topMargin = 2;
				editLayout.setLayoutParams(editLayoutParams);
			}
		}
	}

	/**
	 * Extra-large landscape. Fields are 0.7 of the width tall: for returnDecideWidth 1280,
	 * (int)(1280 * 0.7) is 896. leftField and rightField put a side image on one side with a
	 * 500-pixel margin.
	 */
	protected void xlargeFullScreenOrientationLandscape(int returnDecideWidth) {

		if(this._tv_desc_second != null)
			_tv_desc_second.setGravity(8);

		if(!this.isCustomDisplay) {

			this.setLogoLayoutHeight();

			// 입력필드 left or right align 처리
			if(this.leftField) {
				// Image on the left with a 500-pixel left margin. The field then gets 500 on its
				// right, which pushes it toward the image side.
				this.setViewMargins(decode(1106, seed & 0x1e, 54759), 500, 1);
				this.layoutEditText(_editText, (int)(returnDecideWidth*0.7), 0, 40, 500);
			} 
			else if(this.rightField) {
				this.setViewMargins(decode(1024, seed & 0x1f, 54759), 1, 500);
				this.layoutEditText(_editText, (int)(returnDecideWidth*0.7), 0, 500, 40);
			} 
			else {
				// With neither side flag, the field is centred with 200-pixel outer margins, and
				// two fields sit 10 pixels from the icon.
				if(this.isIDCardNum) {
					layoutEditText(_editText, (int)(returnDecideWidth*0.7), 0, 200, 10);
					layoutEditText(_editText2, (int)(returnDecideWidth*0.7), 0, 10, 200);

					LinearLayout.LayoutParams convertIdCardIconLp = (LinearLayout.LayoutParams) idCardIcon.getLayoutParams();
					convertIdCardIconLp.topMargin = 0;
					idCardIcon.setLayoutParams(convertIdCardIconLp);
				} 
				else {
					layoutEditText(_editText, (int)(returnDecideWidth*0.7), 0, 200, 200);
				}
			}

			LinearLayout.LayoutParams convertDescLp = (LinearLayout.LayoutParams) _tv_desc.getLayoutParams();
			convertDescLp.topMargin = 25;
			convertDescLp.bottomMargin = 25;
			_tv_desc.setLayoutParams(convertDescLp);

			if(this.isOkCancelChange) {
				layoutOkButton(10, 300);
				layoutCancelButton(300, 10);
			} 
			else {
				layoutOkButton(300, 10);
				layoutCancelButton(10, 300);
			}
		}
	}

	/**
	 * Extra-large portrait uses 0.4 of the width for field height. At 160 dpi the side image
	 * margin is 150 pixels; otherwise it is 300.
	 */
	protected void xlargeFullScreenOrientationPortait(int returnDecideWidth) {

		if(this._tv_desc_second != null)
			_tv_desc_second.setGravity(Gravity.NO_GRAVITY);

		if(!this.isCustomDisplay) {

			this.setLogoLayoutHeight();

			if(this.leftField || this.rightField) {
				this.setViewMargins(decode(945, 21, 54759), (densityDpi == 160) ? 150 : 300, 20);
				layoutEditText(_editText, -1, 0, 30, 290);
			}
			else {
				if(this.isIDCardNum) {
					layoutEditText(_editText, (int)(returnDecideWidth*0.4), 0, 100, 10);
					layoutEditText(_editText2, (int)(returnDecideWidth*0.4), 0, 10, 100);

					LinearLayout.LayoutParams convertIdCardIconLp = (LinearLayout.LayoutParams) idCardIcon.getLayoutParams();
					convertIdCardIconLp.topMargin = 0;
					idCardIcon.setLayoutParams(convertIdCardIconLp);
				} else {
					layoutEditText(_editText, (int)(returnDecideWidth*0.4), 0, 100, 100);
				}
			}

			LinearLayout.LayoutParams convertDescLp = (LinearLayout.LayoutParams) _tv_desc.getLayoutParams();
			convertDescLp.topMargin = 50;
			convertDescLp.bottomMargin = 50;
			_tv_desc.setLayoutParams(convertDescLp);

			// Above 160 dpi, enlarges the description by half (a 20-pixel size becomes 30) and
			// doubles the button top margin. Unset button params are filled from measured button
			// sizes.
			if(densityDpi != 160) {
				_tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(_tv_desc.getTextSize()*1.5));

				setButtonTopMargin(((LinearLayout.LayoutParams) buttonLayout.getLayoutParams()).topMargin * 2);

				// measure(0, 0) passes UNSPECIFIED specs, so getMeasured* returns each button's
				// preferred size. The layout has not run yet.
				_ok_btn.measure(0, 0);
				_cancel_btn.measure(0, 0);

				// Width, separator, then half the height. For example, a 200 by 120 measurement
				// gives width 200 and height 60, which layoutOkButton reads as dp.
				if(this.okButtonParam == null || this.okButtonParam.equals("")) 
					this.okButtonParam = this._ok_btn.getMeasuredWidth() + decode(1024, 0, 54831) + (this._ok_btn.getMeasuredHeight() / 2);

				if(this.cancelButtonParam == null || this.cancelButtonParam.equals("")) 
					this.cancelButtonParam = this._cancel_btn.getMeasuredWidth() + decode(1024, 0, 54831) + (this._cancel_btn.getMeasuredHeight() / 2);
			}

			if(this.isOkCancelChange) {
				layoutOkButton(10, 100);
				layoutCancelButton(100, 10);
			} 
			else {
				layoutOkButton(100, 10);
				layoutCancelButton(10, 100);
			}
		}
	}

	/**
	 * Half-screen mode on extra-large screens. Margins depend on whether orientation equals a
	 * decoded name. The final top offset is set after layout, from result2.
	 */
	protected void xlargeHalfScreenOrientation(final String orientation, final int result, final int result2) {

		if(this._tv_desc_second != null)
			_tv_desc_second.setGravity(8);

		if(!this.isCustomDisplay) {
			LinearLayout.LayoutParams convertDescLp = (LinearLayout.LayoutParams) _tv_desc.getLayoutParams();
			convertDescLp.topMargin = 0;
			convertDescLp.bottomMargin = 10;
			_tv_desc.setLayoutParams(convertDescLp);

			LinearLayout.LayoutParams convertEditLp = (LinearLayout.LayoutParams) _editText.getLayoutParams();
			convertEditLp.topMargin = 10;
			convertEditLp.bottomMargin = (orientation.equals(decode(535, 6, 54757))) ? 20 : 10;
			// Weights 1 for the field and 2 for the buttons share the spare height in the ratio 1
			// to 2.
			convertEditLp.weight = 1f;
			_editText.setLayoutParams(convertEditLp);

			LinearLayout.LayoutParams convertBtnLp = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
			convertBtnLp.topMargin = 10;
			convertBtnLp.bottomMargin = (!orientation.equals(decode(535, 6, 54757))) ? 10 : 20;
			convertBtnLp.weight = 2f;
			buttonLayout.setLayoutParams(convertBtnLp);

			// Measures the field so its preferred height can size the buttons below.
			_editText.measure(0, 0);

			// Only height is set, since the part before the separator is empty. At 160 dpi the
			// button height is the field's full measured height; otherwise it is half.
			if(this.okButtonParam == null || this.okButtonParam.equals("")){
				okButtonParam = decode(1024, 0, 54831);
				this.okButtonParam = okButtonParam + ((this.densityDpi == 160) ? _editText.getMeasuredHeight()
						: (_editText.getMeasuredHeight()/2));
			}

			if(this.cancelButtonParam == null || this.cancelButtonParam.equals("")) {
				cancelButtonParam = decode(1024, 0, 54831);
				this.cancelButtonParam = cancelButtonParam + ((this.densityDpi == 160) ? _editText.getMeasuredHeight()
						: (_editText.getMeasuredHeight()/2));
			}


			layoutOkButton(10, 10);
			layoutCancelButton(10, 10);

			// Posted so it runs after topLayout has been laid out and has a real height. The panel
			// is kept hidden until then.
			topLayout.post(new Runnable() {
				@Override
				public void run() {
					topLayout.postInvalidate();
					rootLayout.postInvalidate();

					final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

					// Places the panel's bottom at result2, measured from below the status bar.
					// For example, result2 1200, a 50-pixel status bar and a height of 300 give a
					// top margin of 850.
					params.topMargin = result2 - NFilterUtils.getStatusBarHeight(activity) - topLayout.getHeight();

					topLayout.setLayoutParams(params);
					topLayout.setVisibility(View.VISIBLE);
					tagLayout.setVisibility(View.VISIBLE);
				}
			});
		}

		// Applied in every case, custom display included. The length of the drawable's name comes
		// from -ENCODED[1], which is 9, so the name has 10 characters.
		descLayout.setBackgroundResource(this.activity.getResources().getIdentifier(decode(1182, -ENCODED[1], 54759), decode(1050, seed & 0x17, 54769), packageName));

		// A set background colour is replaced with transparent, so only descLayout's background
		// shows in this mode.
		if(bgColor != null)
			rootLayout.setBackgroundColor(Color.TRANSPARENT);

		logoLayout.setVisibility(View.GONE);

		editLayout.setOrientation(LinearLayout.HORIZONTAL);
		editLayout.setBackgroundColor(Color.WHITE);
	}

	/**
	 * Button Layout Top Margin 지정
	 * @param topMargin
	 */
	private void setButtonTopMargin(int topMargin) {
		// A topMargin of -1 keeps the current margin. Any other value, 0 included, replaces it.
		LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
		buttonLayoutParams.topMargin = (topMargin != -1) ? topMargin : buttonLayoutParams.topMargin;
		buttonLayout.setLayoutParams(buttonLayoutParams);
	}

	private void setLogoLayoutHeight() {
		// A custom logo layout keeps its own height. Otherwise the logo layout is fixed at 65
		// pixels.
		if(this.isCustomLogoLayout) return;

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)logoLayout.getLayoutParams();
		lp.height = 65;
		logoLayout.setLayoutParams(lp);
	}
	
	/*
	 * EditText Layout 지정
	 * height 높이, -1 기존값 유지
	 * top 위쪽 마진, -1 기존값 유지
	 * left 왼쪽 마진, -1 기존값 유지
	 * right 오른쪽 마진, -1 기존값 유지
	 */
	private void layoutEditText(EditText editText, int height, int top, int left, int right) {
		// Each margin argument of -1 keeps the current value, so callers change only what they
		// pass.
		LinearLayout.LayoutParams convertEditLp = (LinearLayout.LayoutParams) editText.getLayoutParams();
		convertEditLp.topMargin = (top != -1) ? top : convertEditLp.topMargin;
		convertEditLp.leftMargin = (left != -1) ? left : convertEditLp.leftMargin;
		convertEditLp.rightMargin = (right != -1) ? right : convertEditLp.rightMargin;

		// When editTextParam is set, it fixes width, height and bottom margin from dp, and the
		// height argument and editViewHeight are ignored. Each part must parse as an integer.
		if(this.editTextParam != null) {
			NFilterLOG.i(decode(708, 24, 54791), decode(367, 15, 54768) + editTextParam);
			String[] edittextSize = this.editTextParam.split(decode(1024, 0, 54831));
			if(edittextSize[0] != null) {
				convertEditLp.width = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(edittextSize[0]), this.activity.getApplicationContext());
			}
			if(edittextSize[1] != null) {
				convertEditLp.height = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(edittextSize[1]), this.activity.getApplicationContext());
			}
			if(edittextSize[2] != null) {
				convertEditLp.bottomMargin = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(edittextSize[2]), this.activity.getApplicationContext());
			}
		} 
		else {
			// Height priority: editViewHeight if non-zero, then the argument unless it is -1, then
			// the current height. For example, editViewHeight 0 with height -1 keeps the layout's
			// height.
			height = (this.editViewHeight != 0) ? this.editViewHeight : ((height != -1) ? height : convertEditLp.height);
			convertEditLp.height = height;
		}

		editText.setLayoutParams(convertEditLp);
	}

	/*
	 * OK button Layout 지정
	 * left 왼쪽 마진
	 * right 오른쪽 마진
	 */
	private void layoutOkButton(int left, int right) {
		// Margins are always replaced. The size comes from okButtonParam only when it is set, with
		// each empty part left untouched.
		LinearLayout.LayoutParams convertBtnLp = (LinearLayout.LayoutParams) _ok_btn.getLayoutParams();
		convertBtnLp.leftMargin = left;
		convertBtnLp.rightMargin = right;

		if(this.okButtonParam != null) {
			NFilterLOG.i(decode(708, 24, 54791), decode(684, seed & 0x1f, 54758) + okButtonParam);
			// An empty width part, as written by initButtonParams, skips the width. Split drops
			// trailing empty parts, so the param needs a second part for the height read.
			String[] okButtonSize = this.okButtonParam.split(decode(1024, 0, 54831));
			if(okButtonSize[0] != null && !okButtonSize[0].equals("")) {
				convertBtnLp.width = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(okButtonSize[0]), this.activity.getApplicationContext());
			}
			if(okButtonSize[1] != null && !okButtonSize[1].equals("")) {
				convertBtnLp.height = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(okButtonSize[1]), this.activity.getApplicationContext());
			}
		}

		_ok_btn.setLayoutParams(convertBtnLp);
	}

	/*
	 * Cancel 버튼 Layout 지정
	 * left 왼쪽 마진
	 * right 오른쪽 마진
	 */
	private void layoutCancelButton(int left, int right) {
		// Same rules as layoutOkButton, applied to the Cancel button with cancelButtonParam.
		LinearLayout.LayoutParams convertBtnLp = (LinearLayout.LayoutParams) _cancel_btn.getLayoutParams();
		convertBtnLp.leftMargin = left;
		convertBtnLp.rightMargin = right;

		if(this.cancelButtonParam != null) {
			NFilterLOG.i(decode(708, 24, 54791), decode(1043, 19, 54802) + cancelButtonParam);
			String[] cancelButtonSize = this.cancelButtonParam.split(decode(1024, 0, 54831));
			if(cancelButtonSize[0] != null && !cancelButtonSize[0].equals("")) {
				convertBtnLp.width = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(cancelButtonSize[0]), this.activity.getApplicationContext());
			}
			if(cancelButtonSize[1] != null && !cancelButtonSize[1].equals("")) {
				convertBtnLp.height = (int)NFilterUtils.convertDpToPixel(Integer.parseInt(cancelButtonSize[1]), this.activity.getApplicationContext());
			}
		}

		_cancel_btn.setLayoutParams(convertBtnLp);

	}

	/**
	 * ImageView left or right 마진 지정
	 * @param targetId
	 * @param leftMargin
	 * @param rightMargin
	 */
	private void setViewMargins(String targetId, int leftMargin, int rightMargin) {

		// A view that cannot be found only logs. When found, -1 margins keep their current values
		// and the view is made visible.
		ImageView imgView = (ImageView)this.activity.findViewById(this.activity.getResources().getIdentifier(targetId, decode(1092, seed & 1, 54764), packageName));

		if(imgView != null) {
			LinearLayout.LayoutParams convertImgLp = (LinearLayout.LayoutParams) imgView.getLayoutParams();
			convertImgLp.leftMargin = (leftMargin != -1) ? leftMargin : convertImgLp.leftMargin;
			convertImgLp.rightMargin = (rightMargin != -1) ? rightMargin : convertImgLp.rightMargin;
			imgView.setVisibility(View.VISIBLE);
		} else {
			NFilterLOG.i(decode(906, 21, 54791), targetId + decode(764, seed & 0x16, 54837));
		}
	}

	/**
	 * Fills only params that are null or empty, with a height-only value: the separator, then
	 * width/1.5 converted to dp. For example, 720 gives 480 pixels before conversion.
	 */
	private void initButtonParams(int returnDecideWidth) {

		if(this.okButtonParam == null || this.okButtonParam.equals("")){
			this.okButtonParam = decode(1024, 0, 54831) + (int)NFilterUtils.convertPixelsToDp((int)(returnDecideWidth/1.5), this.activity.getApplicationContext());
		}

		if(this.cancelButtonParam == null || this.cancelButtonParam.equals("")) {
			this.cancelButtonParam = decode(1024, 0, 54831) + (int)NFilterUtils.convertPixelsToDp((int)(returnDecideWidth/1.5), this.activity.getApplicationContext());
		}
	}

	/*
	 * 암호화된 문자열 테이블에서 문자열 복원
	 */
	private static String decode(int position, int extraLength, int key) {
		short[] table = ENCODED;
		// Builds extraLength + 1 characters. The first is 54869 - key; each next one adds
		// table[index] - 1860 to the previous one, reading forward from index 1210 - position.
		int value = 54869 - key;
		int length = extraLength + 1;
		int index = 1210 - position;
		char[] chars = new char[length];
		int i = -1;
		int last = length - 1;
		while (true) {
			i++;
			chars[i] = (char) value;
			if (i == last) {
				// Interned, so repeated calls with the same arguments return the same String
				// instance.
				return new String(chars).intern();
			}
			short delta = table[index];
			index++;
			value = value + delta - 1860;
		}
	}
}
