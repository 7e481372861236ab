/*
 * Configures the top part of a numeric keypad screen: an input row with OK and cancel buttons, an
 * optional description, title, logo and ID-card second field, all found by resource name in the
 * hosting Activity's inflated layout. The constructor records display density and whether the
 * screen is extra large. Callers then set the protected fields, call init once to look up the
 * views and apply those settings, and call one of the orientation methods, which adjust margins
 * and heights for the portrait, landscape, small, extra-large full-screen and half-screen cases.
 * The orientation methods read the views that init stored, so init must run first. Button and edit
 * sizes travel as separator-joined dp strings in okButtonParam, cancelButtonParam and
 * editTextParam, which several methods fill in lazily and the private setters parse.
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.StringMisc;

import java.lang.reflect.Method;

/**
 * Holds view references and settings as plain instance state with no synchronization; since it
 * touches Android views, every call belongs on the thread that owns them, normally the UI thread.
 */
public class NFilterNumTopLayout {
	/**
	 * Cast from the constructor's context; every view lookup and resource identifier query goes
	 * through it.
	 */
	private Activity activity = null;
	/**
	 * Passed to each getIdentifier call, so resources are resolved by name within this package.
	 */
	private String packageName = "";
	/**
	 * Single input field used when neither a custom nor a serial-number layout is configured;
	 * _editText2 is the second field, shown only in ID-card mode.
	 */
	protected EditText _editText = null;
	protected EditText _editText2 = null;
	protected ImageButton _ok_btn = null;
	protected ImageButton _cancel_btn = null;
	protected TextView _tv_desc = null;
	/**
	 * Optional description color string; Color.parseColor throws IllegalArgumentException for text
	 * it cannot parse.
	 */
	protected String descColor = null;
	/**
	 * A descSize of 0 keeps the layout's text size; otherwise it is applied in the unit held by
	 * descType, a TypedValue unit constant.
	 */
	protected int descSize = 0;
	protected int descType = 0;
	protected TextView _tv_desc_second = null;
	/**
	 * A non-empty descSecond makes init look up and show the second description view, whose size
	 * is always applied in pixels.
	 */
	protected String descSecond = null;
	protected String descSecondColor = null;
	protected int descSecondSize = 0;
	protected TextView _tv_descSecond = null;
	/**
	 * A non-empty title shows the title view and centers the logo row.
	 */
	protected String title = null;

	/**
	 * Outermost keypad view; on extra-large screens with a custom width, init gives it FrameLayout
	 * params, so its parent must then be a FrameLayout.
	 */
	private RelativeLayout rootLayout = null;

	/**
	 * Repositioned in half-screen mode after layout, so that its bottom lands at the requested
	 * position.
	 */
	private LinearLayout contentLayout = null;
	private LinearLayout tagLayout = null;
	/**
	 * Also serves as the marker that init has already run.
	 */
	private LinearLayout bottomLayout = null;
	private LinearLayout buttonLayout = null;
	private LinearLayout logoLayout = null;
	private LinearLayout inputLayout = null;

	// id card
	protected boolean isIDCardNum = false;
	/**
	 * Fetched only in ID-card mode; it stays null otherwise, which the hide branch at the end of
	 * init checks for.
	 */
	private ImageView idCardView = null;

	// customize
	protected boolean isCustomDisplay = false;
	/**
	 * A non-empty bgColor clears the top margin of the button and input row and paints the root;
	 * in half-screen mode any non-null value resets the root to a transparent background.
	 */
	protected String bgColor = null;
	/**
	 * Separator-joined logo settings that init splits into fields; a non-empty value takes
	 * precedence over the custom logo layout.
	 */
	protected String customLogoInfo = null;
	/**
	 * Replaces the standard logo row with a separate logo layout when no logo info string is
	 * given; shrinkLogoLayout leaves the height alone when this is set.
	 */
	protected boolean isCustomLogoLayout = false;
	/**
	 * Swaps the left and right margins given to OK and cancel in the portrait and full-screen
	 * layouts.
	 */
	protected boolean isOkCancelChange = false;

	/**
	 * Uses nfLogo as the image of the custom logo layout, but only when both this flag and the
	 * bitmap are set.
	 */
	protected boolean isDynamicCustomLogoLayout = false;
	protected Bitmap nfLogo = null;

	/**
	 * Filled by init with the fields of the custom or serial-number layout; it stays null in
	 * single-field mode.
	 */
	protected EditText[] customEditText = null;
	protected int editViewSize = 0;
	/**
	 * A nonzero editViewHeight overrides every height passed to setEditTextLayout, unless
	 * editTextParam is set.
	 */
	protected int editViewHeight = 0;
	/**
	 * Applied to the input fields only when it differs from Gravity.LEFT, leaving the layout's own
	 * gravity otherwise.
	 */
	protected int gravity = Gravity.LEFT;
	/**
	 * A non-empty name selects the custom multi-field input layout; its fields are looked up as
	 * this name plus a separator plus an index from 0 to customEditViewLayoutCount minus 1.
	 */
	protected String customEditViewLayoutName = "";
	protected int customEditViewLayoutCount = 0;
	protected String serialNumberEditViewLayoutName = "";
	protected int serialNumberEditViewLayoutCount = 0;
	/**
	 * One-based field numbers, one per serial-number field; entry n selects the view whose name
	 * ends in n minus 1, so the array needs at least serialNumberEditViewLayoutCount entries.
	 */
	protected int[] serialNumberEditViewLayoutInput = null;

	/**
	 * When false the input fields cannot take focus; when true they keep focus and a cursor while
	 * the system keyboard is hidden.
	 */
	protected boolean focusable = false;
	/**
	 * Tag text of the tagged layout read by init; the small-screen methods apply extra margins
	 * only when it matches a fixed value.
	 */
	private String layoutTag = "";
	/**
	 * Created at construction, so it binds to that thread's looper; the constructor must run on a
	 * thread with a looper, in practice the UI thread.
	 */
	private Handler handler = new Handler();

	// layout for specified button size
	protected String okButtonParam = null;
	/**
	 * okButtonParam and cancelButtonParam hold width and height in dp joined by a one-character
	 * separator; an empty width part leaves the width alone. editTextParam needs width, height and
	 * bottom margin, all three present and numeric.
	 */
	protected String cancelButtonParam = null;
	protected String editTextParam = null;
	/**
	 * The extra-large methods treat 160 as the baseline density and pick larger margins, text and
	 * halved button heights for any other value.
	 */
	protected int densityDpi = 0;

	/**
	 * Applied in init only on extra-large screens and only when the width is positive; the margins
	 * and gravity go into the same FrameLayout params.
	 */
	protected int customKeypadWidth = 0;
	protected int customKeypadLeftMargin = 0;
	protected int customKeypadRightMargin = 0;
	protected int customKeypadGravity = Gravity.CENTER_HORIZONTAL;
	/**
	 * True only for the XLARGE screen size bucket; smaller buckets never trigger the custom keypad
	 * width.
	 */
	private boolean isXlargeScreen = false;

	/**
	 * In extra-large full-screen layouts these push the input field toward one side; leftField
	 * wins if both are set.
	 */
	protected boolean leftField = false;
	protected boolean rightField = false;

	/**
	 * Constructor
	 *
	 * @param context
	 *            activity
	 * @param packageName
	 *            package name
	 */
	public NFilterNumTopLayout(Context context, String packageName) {

		// Throws ClassCastException if the context is not an Activity.
		this.activity = (Activity) context;
		this.packageName = packageName;

		DisplayMetrics metrics = new DisplayMetrics();
		// Reads the default display's metrics; densityDpi later picks margins and scale factors in
		// the extra-large layouts.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		this.densityDpi = metrics.densityDpi;

		// Masks out the size bits of screenLayout, so other flags packed into the same field do
		// not disturb the comparison.
		int screenType = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		isXlargeScreen = (screenType == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	}

	/**
	 * Initialize the keypad layout.
	 */
	public void init() {

		// Logs before the guard, so repeated calls still log.
		NFilterLOG.i(decryptString(46, 113, 18), decryptString(73, 72, 3));

		// do not init it more than once
		if (bottomLayout != null)
			return;

		// bottomLayout is assigned further down, so once a call gets past that point every later
		// call returns at the guard. Views are found by name; getIdentifier returns 0 for an
		// unknown name, findViewById then returns null, and the next call on that view fails.
		rootLayout = (RelativeLayout) activity.findViewById(activity
				.getResources().getIdentifier(
						decryptString(78, 42, 12), decryptString(73, 71, 1),
						packageName));

		// With a background color, the combined button and input row loses its top margin, so the
		// colored root shows directly behind it.
		if (bgColor != null && !bgColor.equals("")) {

			LinearLayout btnAndInputLayout = (LinearLayout) activity.findViewById(activity
					.getResources().getIdentifier(
							decryptString(78, 356, 13), decryptString(73, 71, 1),
							packageName));

			// The row's params are cast to LinearLayout.LayoutParams, so its parent must be a
			// LinearLayout.
			LayoutParams params = (LayoutParams) btnAndInputLayout.getLayoutParams();
			params.topMargin = 0;
			btnAndInputLayout.setLayoutParams(params);
			rootLayout.setBackgroundColor(Color.parseColor(bgColor));
		}

		// Custom keypad of Android Tablet
		if(this.customKeypadWidth > 0 && isXlargeScreen)
		{
			// Fixed width with full parent height, positioned by the configured gravity and side
			// margins.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.customKeypadWidth, FrameLayout.LayoutParams.MATCH_PARENT);
			params.gravity = this.customKeypadGravity;
			params.leftMargin = this.customKeypadLeftMargin;
			params.rightMargin = this.customKeypadRightMargin;
			rootLayout.setLayoutParams(params);
		}

		/*****************************************************************************************************/
		/************** get id resource for customize input layout *******************************************/
		/*****************************************************************************************************/
		// get tagged layout
		tagLayout = (LinearLayout) activity.findViewById(activity
				.getResources().getIdentifier(
						decryptString(78, 723, 14),
						decryptString(73, 71, 1), packageName));
		// fixNull guards against a view with no tag, so the later equals comparisons in the
		// small-screen methods run on a non-null string.
		layoutTag = StringMisc.fixNull((String) tagLayout.getTag());

		NFilterLOG.i(decryptString(46, 888, 23), decryptString(76, 659, 16) + layoutTag);

		// get content view container
		contentLayout = (LinearLayout) activity.findViewById(activity
				.getResources().getIdentifier(
						decryptString(78, 19, 23),
						decryptString(73, 71, 1), packageName));

		bottomLayout = (LinearLayout) activity.findViewById(activity
				.getResources().getIdentifier(
						decryptString(78, 816, 16), decryptString(73, 71, 1),
						packageName));

		// get button container
		buttonLayout = (LinearLayout) activity.findViewById(activity
				.getResources().getIdentifier(
						decryptString(78, 404, 21), decryptString(73, 71, 1),
						packageName));
		// get input container
		inputLayout = (LinearLayout) activity.findViewById(activity
				.getResources().getIdentifier(
						decryptString(78, 795, 21),
						decryptString(73, 71, 1), packageName));
		// get description view
		_tv_desc = (TextView) activity.findViewById(activity.getResources()
				.getIdentifier(
						decryptString(78, 0, 10),
						decryptString(73, 71, 1), packageName));
		// Empty and null color strings both keep the layout's color.
		if (descColor != null && !descColor.equals("")) {
			_tv_desc.setTextColor(Color.parseColor(descColor));
		}

		if (descSize != 0) {
			NFilterLOG.i(decryptString(46, 214, 25), decryptString(68, 384, 12) + descSize    );
			// descType must be a TypedValue unit; for example COMPLEX_UNIT_SP with 18 gives 18
			// scaled pixels.
			_tv_desc.setTextSize(descType, descSize);
		}

		// The second description view is looked up only here, so it stays null without descSecond
		// and the orientation methods skip it.
		if ((descSecond != null) && !descSecond.equals("")) {
			// get second description view
			_tv_desc_second = (TextView) activity.findViewById(activity
					.getResources().getIdentifier(
							decryptString(78, 183, 17),
							decryptString(73, 71, 1), packageName));
			_tv_desc_second.setText(descSecond);
			_tv_desc_second.setGravity(Gravity.CENTER);
			_tv_desc_second.setVisibility(View.VISIBLE);
			if (descSecondColor != null && !descSecondColor.equals("")) {
				_tv_desc_second.setTextColor(Color.parseColor(descSecondColor));
			}
			if (descSecondSize != 0) {
				// Unlike the first description, the second is always sized in raw pixels.
				_tv_desc_second.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						descSecondSize);
			}

		}
		// get input view
		_editText = (EditText) activity.findViewById(activity.getResources()
				.getIdentifier(
						decryptString(78, 239, 14),
						decryptString(73, 71, 1), packageName));

		NFilterLOG.i(decryptString(46, 113, 18), decryptString(67, 519, 28) + customEditViewLayoutName);
		NFilterLOG.i(decryptString(46, 113, 18), decryptString(67, 911, 29) + customEditViewLayoutCount);

		LinearLayout customEditViewContainer = null;
		// The lookup is wrapped because this container may be absent from the layout; an exception
		// leaves it null and sends init to the single-field branch.
		try {
			customEditViewContainer = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier(
							decryptString(78, 131, 21),
							decryptString(73, 71, 1), packageName));
		} catch (Exception e1) {
		}

		// Three input modes in priority order: custom layout by name, serial-number layout, then
		// the plain field. The first two need the container to exist.
		if (customEditViewContainer != null && customEditViewLayoutName != null && (!customEditViewLayoutName.equals(""))) {
			NFilterLOG.i(decryptString(46, 113, 18), decryptString(67, 267, 33));
			_editText.setVisibility(View.GONE);
			customEditViewContainer.setVisibility(View.VISIBLE);
			// The named inner layout is shown inside the container, which was just made visible.
			LinearLayout inputCustomContainer = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier(customEditViewLayoutName, decryptString(73, 71, 1), packageName));
			inputCustomContainer.setVisibility(View.VISIBLE);

			// A count of 0 gives an empty array and no fields are fetched.
			customEditText = new EditText[customEditViewLayoutCount];

			for (int ii = 0; ii < customEditViewLayoutCount; ii++) {
				// For a count of 3, the fields fetched are the layout name plus the separator plus
				// 0, 1 and 2, in that order.
				customEditText[ii] = (EditText) activity.findViewById(activity.getResources().getIdentifier(customEditViewLayoutName + decryptString(63, 306, 0) + ii, decryptString(73, 71, 1), packageName));
			}

		} else if (customEditViewContainer != null && serialNumberEditViewLayoutName != null && (!serialNumberEditViewLayoutName.equals(""))) {
			NFilterLOG.i(decryptString(46, 113, 18), decryptString(83, 832, 34) + serialNumberEditViewLayoutName);
			_editText.setVisibility(View.GONE);
			customEditViewContainer.setVisibility(View.VISIBLE);
			LinearLayout inputCustomContainer = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier(serialNumberEditViewLayoutName, decryptString(73, 71, 1), packageName));
			inputCustomContainer.setVisibility(View.VISIBLE);

			customEditText = new EditText[serialNumberEditViewLayoutCount];
			for (int ii = 0; ii < serialNumberEditViewLayoutCount; ii++) {
				NFilterLOG.i(decryptString(46, 113, 18), decryptString(83, 832, 34) + serialNumberEditViewLayoutName + decryptString(63, 306, 0) + (serialNumberEditViewLayoutInput[ii] - 1));
				// Example: input {1, 3} with a count of 2 fetches the fields with suffixes 0 and
				// 2, and each gets the same drawable background.
				customEditText[ii] = (EditText) activity.findViewById(activity.getResources().getIdentifier(
								serialNumberEditViewLayoutName + decryptString(63, 306, 0) + (serialNumberEditViewLayoutInput[ii] - 1),
								decryptString(73, 71, 1), packageName));
				customEditText[ii]
						.setBackgroundResource(activity
								.getResources()
								.getIdentifier(
										decryptString(78, 627, 14),
										decryptString(68, 75, 7),
										packageName));
			}
		} else {

			// Single-field mode hides the multi-field container if it exists and shows the plain
			// field.
			NFilterLOG.i(decryptString(46, 113, 18), decryptString(67, 425, 35));

			if (customEditViewContainer != null) {
				customEditViewContainer.setVisibility(View.GONE);
			}
			_editText.setVisibility(View.VISIBLE);

			// Making the field non-focusable with TYPE_NULL keeps the system keyboard from
			// opening, since the keypad supplies the input.
			if (focusable == false) {

				NFilterLOG.i(decryptString(46, 113, 18), decryptString(70, 940, 16) + focusable);
				_editText.setFocusable(false);
				_editText.setInputType(InputType.TYPE_NULL);
			} else {
				NFilterLOG.i(decryptString(46, 113, 18), decryptString(70, 498, 15) + focusable);
				// Focusable mode keeps the cursor but hides the system keyboard, once now and
				// again on every touch; clicks are disabled.
				_editText.setFocusable(true);
				_editText.setClickable(false);
				// postAtFrontOfQueue runs the hide after init returns but ahead of other queued
				// messages, on the handler's thread.
				handler.postAtFrontOfQueue(new Runnable() {
					public void run() {
						InputMethodManager imm = (InputMethodManager) activity.getSystemService(decodeServiceName());
						imm.hideSoftInputFromWindow(_editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
				});
				_editText.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(final View v, MotionEvent event) {

						handler.postAtFrontOfQueue(new Runnable() {
							public void run() {
								InputMethodManager imm = (InputMethodManager) activity
										.getSystemService(decodeServiceName());
								imm.hideSoftInputFromWindow(v.getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
							}
						});
						// Returning false lets the EditText handle the touch as usual, so cursor
						// placement still works after the keyboard is hidden.
						return false;
					}
				});

				// disable the text selection action mode where the callback API exists
				try {
					// Reflection looks for a class and a public method by name, inherited ones
					// included; the loop keeps the last match, and a missing class skips this step
					// silently.
					Class<?> clazz = Class.forName(decryptString(65, 476, 22));
					Method method = null;
					Method[] methods = clazz.getMethods();
					for (Method pmethod : methods) {
						if(pmethod.getName().equals(decryptString(83, 688, 35))) {
							NFilterLOG.i(decryptString(46, 738, 33), decryptString(67, 578, 6));
							method = pmethod;
						}
					}

					if (method != null) {
						NFilterLOG
								.i(decryptString(46, 888, 23),
										decryptString(83, 306, 44));
						// A callback whose onCreateActionMode returns false refuses to start the
						// action mode, which suppresses the text selection menu.
						_editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

							@Override
							public boolean onActionItemClicked(
									ActionMode mode, MenuItem item) {
								return false;
							}

							@Override
							public boolean onCreateActionMode(
									ActionMode mode, Menu menu) {
								return false;
							}

							@Override
							public void onDestroyActionMode(
									ActionMode mode) {
							}

							@Override
							public boolean onPrepareActionMode(
									ActionMode mode, Menu menu) {
								return false;
							}
						});
					} else {
						// When the method is not found, only a warning is logged and the default
						// selection behavior remains.
						Log.w(decryptString(46, 888, 23),
								decryptString(83, 306, 44));
					}
				} catch (ClassNotFoundException e) {
				}
			}

			// Only non-default gravity and size are applied. setTextSize(float) takes scaled
			// pixels, so an editViewSize of 20 means 20 sp.
			if (gravity != Gravity.LEFT) {
				_editText.setGravity(gravity);
			}

			if (editViewSize != 0) {
				_editText.setTextSize(editViewSize);
			}
		}

		// get container
		logoLayout = (LinearLayout) activity.findViewById(activity
				.getResources().getIdentifier(
						decryptString(78, 152, 10),
						decryptString(73, 71, 1), packageName));

		// Stays null when no logo info is set, which later skips the custom OK and cancel images.
		String[] customInfo = null;
		if (customLogoInfo != null && !customLogoInfo.equals("")) {

			NFilterLOG.i(decryptString(46, 113, 18), decryptString(67, 584, 16) + customLogoInfo);

			// The fields after splitting are: [0] logo drawable name, [1] top and bottom margin in
			// px, [2] divider color, [3] OK image name, [4] cancel image name. [2] to [4] may be
			// empty or missing (String.split drops trailing empty fields) to skip their step.
			customInfo = customLogoInfo.split(decryptString(12, 101, 0));

			// Index 0 always exists after a split of a non-empty string, so the logo name is read
			// without a length check.
			NFilterLOG.i(decryptString(46, 113, 18), decryptString(76, 956, 14) + customInfo[0]);
			ImageView logoImage = (ImageView) activity.findViewById(activity
					.getResources().getIdentifier(
							decryptString(78, 777, 16),
							decryptString(73, 71, 1), packageName));

			logoImage.setVisibility(View.VISIBLE);

			// Clearing the row background lets the named logo image stand alone.
			logoLayout.setBackgroundDrawable(null);
			logoImage.setImageResource(activity
					.getResources()
					.getIdentifier(
							customInfo[0],
							decryptString(68, 75, 7),
							packageName));
			// Margins and the divider apply only when a second field exists.
			if (customInfo.length > 1) {

				NFilterLOG.i(decryptString(46, 113, 18), decryptString(76, 200, 14) + customInfo[1]);
				NFilterLOG.i(decryptString(46, 113, 18), decryptString(76, 253, 14) + (customInfo.length > 2 ? customInfo[2] : ""));

				// change layout height
				LayoutParams params = (LayoutParams) (logoLayout
						.getLayoutParams());

				// A non-numeric margin is logged and the previous margins are kept; the params are
				// set again either way.
				try {
					params.topMargin = params.bottomMargin = Integer
							.parseInt(customInfo[1]);
				} catch (NumberFormatException e) {
					Log.e(decryptString(78, 771, 6), decryptString(76, 547, 31));
				}

				logoLayout.setLayoutParams(params);

				// The divider line is shown only for a non-empty third field, which must be a
				// color string Color.parseColor accepts.
				if (customInfo.length > 2 && !customInfo[2].equals("")) {
					LinearLayout logoLine = (LinearLayout) activity
							.findViewById(activity
									.getResources()
									.getIdentifier(
											decryptString(78, 866, 22),
											decryptString(73, 71, 1),
											packageName));
					logoLine.setVisibility(View.VISIBLE);
					logoLine.setBackgroundColor(Color
							.parseColor(customInfo[2]));
				}
			}
		} else {
			// Without logo info, the custom logo layout replaces the standard logo row, which is
			// hidden.
			if (isCustomLogoLayout == true) {
				LinearLayout nfilterLogoLayout = (LinearLayout) activity
						.findViewById(activity
								.getResources()
								.getIdentifier(
										decryptString(78, 54, 17),
										decryptString(73, 71, 1), packageName));
				if (isDynamicCustomLogoLayout == true && nfLogo != null) {
					ImageView nfilterImageView = (ImageView) activity
							.findViewById(activity
									.getResources()
									.getIdentifier(decryptString(78, 675, 13),
											decryptString(73, 71, 1),
											packageName));
					nfilterImageView.setImageBitmap(nfLogo);

				}
				nfilterLogoLayout.setVisibility(View.VISIBLE);
				logoLayout.setVisibility(View.GONE);
			}
		}

		// The title is independent of the logo settings and can be combined with either logo mode.
		if (title != null && !title.equals("")) {
			TextView titleView = (TextView) activity.findViewById(activity
					.getResources().getIdentifier(
							decryptString(78, 460, 16),
							decryptString(73, 71, 1), packageName));
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
			logoLayout.setGravity(Gravity.CENTER);
		}

		// set ok and cancel image
		_ok_btn = (ImageButton) activity.findViewById(activity.getResources()
				.getIdentifier(
						decryptString(78, 396, 8),
						decryptString(73, 71, 1), packageName));
		// The accessibility labels are built from the same table as the other strings.
		_ok_btn.setContentDescription(decryptString(54837, 737, 1));
		// set user custom images
		if (customInfo != null && customInfo.length > 3
				&& !customInfo[3].equals("")) {
			// The background name is the image name plus a fixed three-character suffix; any
			// exception, such as one from an unknown resource, leaves the default images in place.
			try {
				_ok_btn.setImageResource(activity
						.getResources()
						.getIdentifier(
								customInfo[3],
								decryptString(68, 75, 7),
								packageName));
				_ok_btn.setBackgroundResource(activity
						.getResources()
						.getIdentifier(
								customInfo[3]
										+ decryptString(63, 793, 2),
								decryptString(68, 75, 7),
								packageName));
			} catch (Exception e) {
				// do nothing;
			}
		}
		_cancel_btn = (ImageButton) activity.findViewById(activity
				.getResources().getIdentifier(
						decryptString(78, 600, 12),
						decryptString(73, 71, 1), packageName));
		// The cancel button follows the same pattern as OK, using the fifth logo field.
		_cancel_btn.setContentDescription(decryptString(52680, 641, 1));
		// set user custom images
		if (customInfo != null && customInfo.length > 4
				&& !customInfo[4].equals("")) {
			try {
				_cancel_btn.setImageResource(activity
						.getResources()
						.getIdentifier(
								customInfo[4],
								decryptString(68, 75, 7),
								packageName));
				_cancel_btn.setBackgroundResource(activity
						.getResources()
						.getIdentifier(
								customInfo[4]
										+ decryptString(63, 793, 2),
								decryptString(68, 75, 7),
								packageName));
			} catch (Exception e) {
				// do nothing;
			}
		}

		// id card number
		if (isIDCardNum) {
			// id card layout
			_editText2 = (EditText) activity.findViewById(activity
					.getResources().getIdentifier(
							decryptString(78, 642, 17),
							decryptString(73, 71, 1), packageName));

			// The second ID-card field repeats the gravity, size and focus handling of the first.
			if (gravity != Gravity.LEFT) {
				_editText2.setGravity(gravity);
			}
			if (editViewSize != 0) {
				_editText2.setTextSize(editViewSize);
			}
			_editText2.setVisibility(View.VISIBLE);
			if (focusable == false) {
				_editText2.setFocusable(false);
				_editText2.setInputType(InputType.TYPE_NULL);
			} else {
				_editText2.setFocusable(true);
				_editText2.setClickable(false);

				// Hides the keyboard the same way as for the first field, but with the second
				// field's window token.
				handler.postAtFrontOfQueue(new Runnable() {
					public void run() {
						InputMethodManager imm = (InputMethodManager) activity.getSystemService(decodeServiceName());
						imm.hideSoftInputFromWindow(_editText2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
				});
				_editText2.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(final View v, MotionEvent event) {

						handler.postAtFrontOfQueue(new Runnable() {
							public void run() {
								InputMethodManager imm = (InputMethodManager) activity.getSystemService(decodeServiceName());
								imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							}
						});
						return false;
					}
				});

				// disable the text selection action mode where the callback API exists
				try {
					Class<?> clazz = Class.forName(decryptString(65, 476, 22));
					Method method = null;
					Method[] methods = clazz.getMethods();
					for (Method pmethod : methods) {
						if(pmethod.getName().equals(decryptString(83, 688, 35))) {
							NFilterLOG.i(decryptString(46, 738, 33), decryptString(67, 578, 6));
							method = pmethod;
						}
					}

					if (method != null) {
						NFilterLOG
								.i(decryptString(46, 888, 23),
										decryptString(83, 306, 44));
						_editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

							@Override
							public boolean onActionItemClicked(
									ActionMode mode, MenuItem item) {
								return false;
							}

							@Override
							public boolean onCreateActionMode(
									ActionMode mode, Menu menu) {
								return false;
							}

							@Override
							public void onDestroyActionMode(
									ActionMode mode) {
							}

							@Override
							public boolean onPrepareActionMode(
									ActionMode mode, Menu menu) {
								return false;
							}
						});
					} else {
						Log.w(decryptString(46, 888, 23),
								decryptString(83, 306, 44));
					}
				} catch (ClassNotFoundException e) {
				}
			}

			// idcard_image
			idCardView = (ImageView) activity.findViewById(activity
					.getResources().getIdentifier(
							decryptString(78, 101, 12),
							decryptString(73, 71, 1), packageName));

			// The ID-card image is shown alongside the second field; the orientation methods later
			// set its top margin.
			idCardView.setVisibility(View.VISIBLE);
		} else {
			// Outside ID-card mode, the second field and image are hidden only if an earlier call
			// fetched them; on a fresh object both are still null.
			if (_editText2 != null) {
				_editText2.setVisibility(View.GONE);
			}
			if (idCardView != null) {
				idCardView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Normal portrait orientation
	 *
	 * @param width
	 */
	protected void normalOrientationPortait(int width) {
		// Restores the views that the landscape layout hides and stacks the buttons vertically.
		bottomLayout.setVisibility(View.VISIBLE);
		if (_tv_desc_second != null) {
			_tv_desc_second.setVisibility(View.VISIBLE);
		}
		buttonLayout.setOrientation(LinearLayout.VERTICAL);
		if (!this.isCustomDisplay) {
			// Example: a width of 720 gives an input top margin of 144 and an edit height of 480,
			// since setEditTextLayout takes the height as its second argument.
			this.setInputTopMargin(width / 5);

			if (!isIDCardNum) {
				// In ID-card mode the two fields share the row, so the margins between them shrink
				// to 5 while the outer ones become 30.
				setEditTextLayout(_editText, (int) (width / 1.5), 15, 40, 40);
			} else {
				// editText
				setEditTextLayout(_editText, (int) (width / 1.5), 15, 30, 5);
				// editText2
				setEditTextLayout(_editText2, (int) (width / 1.5), 15, 5, 30);
				LayoutParams lp_idCard = (LayoutParams) (idCardView
						.getLayoutParams());
				lp_idCard.topMargin = (int) 10;
				idCardView.setLayoutParams(lp_idCard);
			}

			// With isOkCancelChange the wide margin moves to the other side of each button,
			// mirroring their spacing.
			if (isOkCancelChange) {
				// ok
				setOkButtonLayout(5, 80);

				// cancel
				setCancelButtonLayout(80, 5);
			} else {
				// ok
				setOkButtonLayout(80, 5);

				// cancel
				setCancelButtonLayout(5, 80);
			}

			// Fills default button params from the width only when none are set; because it runs
			// after the button setters, such defaults first take effect on the next layout call.
			initButtonParams(width);
		}
	}

	protected void normalOrientationLandscape() {
	    // Hides the bottom row and the second description and lays the buttons side by side,
	    // vertically centered.
	    bottomLayout.setVisibility(View.GONE);
	    if (_tv_desc_second != null) {
            _tv_desc_second.setVisibility(View.GONE);
        }

	    buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonLayout.setGravity(Gravity.CENTER_VERTICAL);

		if (!this.isCustomDisplay) {
			LayoutParams tableParams = (LayoutParams) (buttonLayout
					.getLayoutParams());
			// Only the top margin changes; the side margins are written back with their current
			// values.
			tableParams.topMargin = (int) 15;
            tableParams.leftMargin = (int) tableParams.leftMargin;
            tableParams.rightMargin = (int) tableParams.rightMargin;
			buttonLayout.setLayoutParams(tableParams);

			// A top margin of 0 and a MATCH_PARENT height let the field fill the shorter landscape
			// row.
			this.setInputTopMargin(0);

			if (!isIDCardNum) {
				setEditTextLayout(_editText, LayoutParams.MATCH_PARENT, 0, 10, 0);
			} else {
				// editText
				setEditTextLayout(_editText, LayoutParams.MATCH_PARENT, 0, 0, 5);
				// editText2
				setEditTextLayout(_editText2, LayoutParams.MATCH_PARENT, 0, 5, 0);
				LayoutParams lp_idCard = (LayoutParams) (idCardView
						.getLayoutParams());
				lp_idCard.topMargin = (int) 0;
				idCardView.setLayoutParams(lp_idCard);
			}

			// ok
			setOkButtonLayout(5, 5);
			// cancel
			setCancelButtonLayout(5, 5);
		}
	}

	protected void smallOrientationPortait(int MIN_WIDTH) {
	    // Small screens drop the logo row entirely to save height.
	    logoLayout.setVisibility(View.GONE);

	    if (_tv_desc_second != null) {
	        _tv_desc_second.setGravity(Gravity.NO_GRAVITY);
	    }

	    if (!isCustomDisplay) {
			// Uses narrower 40 px margins than the normal portrait layout's 80.
			if (isOkCancelChange) {
				// ok
				setOkButtonLayout(5, 40);
				// cancel
				setCancelButtonLayout(40, 5);
			} else {
				// ok
				setOkButtonLayout(40, 5);
				// cancel
				setCancelButtonLayout(5, 40);
			}

			// Runs before the tag check, so defaults are filled for every small portrait layout.
			initButtonParams(MIN_WIDTH);

			// The margin and height adjustments below apply only when the layout tag matches a
			// fixed value; other layouts keep their XML sizes.
			if (layoutTag.equals(decryptString(66, 350, 6))) {
				LayoutParams lTopMargin1 = (LayoutParams) (_editText
						.getLayoutParams());
				lTopMargin1.topMargin = 5;
				_editText.setLayoutParams(lTopMargin1);

				LayoutParams lTopMargin2 = (LayoutParams) (inputLayout
						.getLayoutParams());
				lTopMargin2.topMargin = 5;
				inputLayout.setLayoutParams(lTopMargin2);

				this.setInputTopMargin(MIN_WIDTH / 5);

				if (!isIDCardNum) {
					setEditTextLayout(_editText, (int) (MIN_WIDTH / 1.5), 15, 40, 40);
				} else {
					// editText
					setEditTextLayout(_editText, (int) (MIN_WIDTH / 1.5), 15, 30, 5);
					// editText2
					setEditTextLayout(_editText2, (int) (MIN_WIDTH / 1.5), 15, 5, 30);
					LayoutParams lp_idCard = (LayoutParams) (idCardView.getLayoutParams());
					lp_idCard.topMargin = (int) 10;
					idCardView.setLayoutParams(lp_idCard);
				}
			}
		}
	}

	protected void smallOrientationLandscape() {
		if (_tv_desc_second != null) {
	        _tv_desc_second.setGravity(View.GONE);
	    }

		if (!isCustomDisplay) {
			// Only a layout with the matching tag gets its button row pulled up to a 2 px top
			// margin.
			if (layoutTag.equals(decryptString(66, 350, 6))) {
				LayoutParams tableParams = (LayoutParams) (buttonLayout.getLayoutParams());
				tableParams.topMargin = (int) 2;
				buttonLayout.setLayoutParams(tableParams);
			}
		}
	}

	protected void xlargeFullScreenOrientationLandscape(int width) {
        if (_tv_desc_second != null) {
            _tv_desc_second.setGravity(View.GONE);
		}

		if (!isCustomDisplay) {
			// Caps the logo row at 65 px unless a custom logo layout is in use.
			shrinkLogoLayout();

			// Example: a width of 1280 gives a field height of 896; leftField leaves 500 px on the
			// right, rightField 500 px on the left, and the default uses 200 on each side.
			if (leftField) {
				setEditTextLayout(_editText, (int) (width * 0.7), 0, 40, 500);
			}

			else if (rightField) {
				setEditTextLayout(_editText, (int) (width * 0.7), 0, 500, 40);
			}

			else {
				if (!isIDCardNum) {
					setEditTextLayout(_editText, (int) (width * 0.7), 0, 200, 200);
				} else {
					// editText
					setEditTextLayout(_editText, (int) (width * 0.7), 0, 200, 10);
					// editText2
					setEditTextLayout(_editText2, (int) (width * 0.7), 0, 10, 200);
					LayoutParams lp_idCard = (LayoutParams) (idCardView
							.getLayoutParams());
					lp_idCard.topMargin = (int) 0;
					idCardView.setLayoutParams(lp_idCard);
				}
			}
			// Adds 25 px above and below the description to spread the full-screen layout.
			LayoutParams tableParams = (LayoutParams) (_tv_desc
					.getLayoutParams());
			tableParams.topMargin = 25;
			tableParams.bottomMargin = 25;
			_tv_desc.setLayoutParams(tableParams);

			if (isOkCancelChange) {
				// ok
				setOkButtonLayout(10, 300);

				// cancel
				setCancelButtonLayout(300, 10);
			} else {
				// ok
				setOkButtonLayout(300, 10);

				// cancel
				setCancelButtonLayout(10, 300);
			}

		}
	}

	/**
	 * xlarge 디바이스인 경우 fullscreen 사용 후 변경 사항 적용하기 위한 소스
	 * @param width
	 */
	protected void xlargeFullScreenOrientationPortait(int width) {

	    if (_tv_desc_second != null) {
            _tv_desc_second.setVisibility(View.VISIBLE);
        }

		if (!isCustomDisplay) {
			shrinkLogoLayout();

			// In side-field mode the multi-field container is shifted right by a density-based
			// margin, and the plain field is narrowed by a 290 px right margin.
			if (leftField || rightField) {
				final String containerName = decryptString(78, 131, 21);
				int left = 0;
				// Baseline density gets a 150 px left margin; any other density gets 300.
				if (densityDpi == 160)
					left = 150;
				else
					left = 300;

				// A missing container is only logged; the field layout below still runs.
				LinearLayout container = (LinearLayout) activity.findViewById(activity.getResources().getIdentifier(containerName, decryptString(73, 71, 1), packageName));
				if (container != null) {
					LayoutParams lp = (LayoutParams) container.getLayoutParams();
					lp.leftMargin = left;
					lp.rightMargin = 20;
					container.setVisibility(View.VISIBLE);
				} else {
					NFilterLOG.i(decryptString(46, 162, 21), containerName + decryptString(0, 300, 6));
				}

				// The field takes its parent's full height in side-field mode.
				setEditTextLayout(_editText, LayoutParams.MATCH_PARENT, 0, 30, 290);
			} else {
				if (!isIDCardNum) {
					// Example: a width of 800 gives a field height of 320.
					setEditTextLayout(_editText, (int) (width * 0.4), 0, 100, 100);
				} else {
					// editText
					setEditTextLayout(_editText, (int) (width * 0.4), 0, 100, 10);
					// editText2
					setEditTextLayout(_editText2, (int) (width * 0.4), 0, 10, 100);
					LayoutParams lp_idCard = (LayoutParams) (idCardView.getLayoutParams());
					lp_idCard.topMargin = (int) 0;
					idCardView.setLayoutParams(lp_idCard);
				}
			}

			LayoutParams tableParams = (LayoutParams) (_tv_desc.getLayoutParams());
			tableParams.topMargin = 50;
			tableParams.bottomMargin = 50;
			_tv_desc.setLayoutParams(tableParams);

			// Above baseline density the description text grows by half and the input top margin
			// doubles; for example, 20 px text becomes 30 px.
			if (densityDpi != 160) {
				_tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (_tv_desc.getTextSize() * 1.5));
				this.setInputTopMargin(((LayoutParams) inputLayout.getLayoutParams()).topMargin * 2);

				// measure(0, 0) uses an UNSPECIFIED spec, so the measured values are the buttons'
				// natural content sizes.
				_ok_btn.measure(0, 0);
				_cancel_btn.measure(0, 0);
				if (this.okButtonParam == null || okButtonParam.equals("")) {
					// Width stays at the measured value while height is halved; for example, 120
					// by 80 becomes "120", separator, "40", which setOkButtonLayout then reads as
					// dp.
					this.okButtonParam = _ok_btn.getMeasuredWidth() + decryptString(6, 101, 0) + _ok_btn.getMeasuredHeight() / 2;
				}

				if (this.cancelButtonParam == null || cancelButtonParam.equals("")) {
					this.cancelButtonParam = _cancel_btn.getMeasuredWidth() + decryptString(6, 101, 0) + _cancel_btn.getMeasuredHeight() / 2;
				}
			}

			if (isOkCancelChange) {
				// ok
				setOkButtonLayout(10, 100);

				// cancel
				setCancelButtonLayout(100, 10);
			} else {
				// ok
				setOkButtonLayout(100, 10);

				// cancel
				setCancelButtonLayout(10, 100);
			}

		}
	}

	/**
	 * Half-screen layout for extra-large screens; orientation is compared with a fixed value to
	 * choose bottom margins, and top sets where the content ends once layout is done.
	 */
	protected void xlargeHalfScreenOrientation(String orientation, int height, final int top) {

	    if (_tv_desc_second != null) {
            _tv_desc_second.setGravity(View.GONE);
        }

		if (!isCustomDisplay) {
			LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			LayoutParams lTopMargin1 = (LayoutParams) (_editText.getLayoutParams());
			lTopMargin1.topMargin = 10;
			// The bottom margin is 20 when orientation matches the fixed value, and 10 otherwise.
			lTopMargin1.bottomMargin = orientation.equals(decryptString(80, 513, 6)) ? 20 : 10;
			// Weights 1 and 2 split the spare space along the parent's orientation between the
			// field and the input container in a 1:2 ratio.
			lTopMargin1.weight = 1;
			_editText.setLayoutParams(lTopMargin1);

			LayoutParams lTopMargin2 = (LayoutParams) (inputLayout.getLayoutParams());
			lTopMargin2.topMargin = 10;
			lTopMargin2.bottomMargin = orientation.equals(decryptString(80, 513, 6)) ? 20 : 10;
			lTopMargin2.weight = 2;
			inputLayout.setLayoutParams(lTopMargin2);

			// Measures the field at its natural size, so the buttons below can match its height.
			_editText.measure(0, 0);

			if (this.okButtonParam == null || this.okButtonParam.equals("")) {
				this.okButtonParam = decryptString(6, 101, 0);
				// Width part empty, height part from the field; for example, a measured height of
				// 96 gives 96 at baseline density and 48 otherwise.
				this.okButtonParam = this.okButtonParam + (densityDpi == 160 ? _editText.getMeasuredHeight() : _editText.getMeasuredHeight() / 2);
			}

			if (this.cancelButtonParam == null || this.cancelButtonParam.equals("")) {
				this.cancelButtonParam = decryptString(6, 101, 0);
				this.cancelButtonParam = this.cancelButtonParam + (densityDpi == 160 ? _editText.getMeasuredHeight() : _editText.getMeasuredHeight() / 2);
			}

			this.setOkButtonLayout(10, 10);

			this.setCancelButtonLayout(10, 10);

			// Posting waits for the pending layout pass, so getHeight reflects the measured size.
			// Example: top 1200, status bar 50 and height 400 give a top margin of 750. The new
			// RelativeLayout params drop any earlier rules.
			contentLayout.post(new Runnable() {
				@Override
				public void run() {
					contentLayout.postInvalidate();
					rootLayout.postInvalidate();

					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams
							(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					param.topMargin = (top - NFilterUtils.getStatusBarHeight(activity) - contentLayout.getHeight());
					contentLayout.setLayoutParams(param);
					contentLayout.setVisibility(View.VISIBLE);
					tagLayout.setVisibility(View.VISIBLE);
				}
			});

		}

		// These steps run even for a custom display, so the bottom background, logo and button row
		// always change in half-screen mode.
		bottomLayout
				.setBackgroundResource(activity
						.getResources()
						.getIdentifier(
								decryptString(78, 10, 9),
								decryptString(68, 75, 7),
								packageName));

		// Any non-null bgColor, even an empty one, is cleared here to transparent.
		if ((bgColor != null))
			rootLayout.setBackgroundColor(0);
		logoLayout.setVisibility(android.view.View.GONE);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonLayout.setBackgroundColor(Color.WHITE);

	}

	/**
	 * 키패드 상의 입력라인과 버튼라인의 상위 여백 설정.
	 * @param top
	 */
	private void setInputTopMargin(int top) {

		// A top of -1 keeps the current margin.
		LayoutParams input_1 = (LayoutParams) (inputLayout.getLayoutParams());
		input_1.topMargin = (top == -1) ? input_1.topMargin : top;
		inputLayout.setLayoutParams(input_1);
	}

	/**
	 * 키패드 상의 로고라인 높이 조정.
	 */
	private void shrinkLogoLayout() {
		// A custom logo layout keeps its own height.
		if (isCustomLogoLayout)
			return;

		// change text layout height
		LayoutParams logoLParams = (LayoutParams) (logoLayout
				.getLayoutParams());
		// 65 px regardless of density.
		logoLParams.height = 65;
		logoLayout.setLayoutParams(logoLParams);
	}


	/**
	 * 입력라인 Configuration 설정.
	 * @param edit		수정할 EditText 오브젝트
	 * @param height	높이
	 * @param top		상단 여백
	 * @param left		좌측 여백
	 * @param right		우측 여백
	 */
	private void setEditTextLayout(EditText edit, int height, int top, int left, int right) {
		// Each margin argument of -1 keeps the current value.
		LayoutParams edit1 = (LayoutParams) (edit.getLayoutParams());
		edit1.topMargin = (top == -1) ? edit1.topMargin : top;
		edit1.leftMargin = (left == -1) ? edit1.leftMargin : left;
		edit1.rightMargin = (right == -1) ? edit1.rightMargin : right;

		// editTextParam takes priority over both editViewHeight and the height argument.
		if(this.editTextParam != null) {
			NFilterLOG.i(decryptString(46, 113, 18), decryptString(69, 612, 15) + this.editTextParam);
			// All three parts must be present and numeric, or Integer.parseInt or the index
			// throws; the values are dp converted to pixels, for example "300", "48", "8" as
			// width, height and bottom margin.
			String editTextSize[] = this.editTextParam.split(decryptString(6, 101, 0));
			if(editTextSize[0] != null) edit1.width = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(editTextSize[0]), this.activity.getApplicationContext());
			if(editTextSize[1] != null) edit1.height = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(editTextSize[1]), this.activity.getApplicationContext());
			if(editTextSize[2] != null) edit1.bottomMargin = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(editTextSize[2]), this.activity.getApplicationContext());
		} else {
			// A nonzero editViewHeight wins; otherwise a height of -1 keeps the current one, and
			// any other value, MATCH_PARENT included, is applied.
			edit1.height = (editViewHeight != 0) ? editViewHeight : (height == -1) ? edit1.height : height;
		}
		edit.setLayoutParams(edit1);
	}

	/**
	 * Margins are in raw pixels, while the optional size string is in dp.
	 */
	private void setOkButtonLayout(int left, int right) {
		LayoutParams okTableParams = (LayoutParams) (_ok_btn
				.getLayoutParams());
		okTableParams.leftMargin = left;
		okTableParams.rightMargin = right;
		// The string must contain the separator so that index 1 exists after the split.
		if(this.okButtonParam != null) {
			NFilterLOG.i(decryptString(46, 113, 18), decryptString(79, 369, 15) + this.okButtonParam);
			String applyDpToOkBtn[] = this.okButtonParam.split(decryptString(6, 101, 0));
			// An empty width part, as produced by initButtonParams, leaves the width unchanged, so
			// only the height is set.
			if(applyDpToOkBtn[0] != null && !applyDpToOkBtn[0].equals("")) okTableParams.width = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(applyDpToOkBtn[0]), this.activity.getApplicationContext());
			if(applyDpToOkBtn[1] != null && !applyDpToOkBtn[1].equals("")) okTableParams.height = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(applyDpToOkBtn[1]), this.activity.getApplicationContext());
		}
		_ok_btn.setLayoutParams(okTableParams);
	}

	/**
	 * Mirrors setOkButtonLayout for the cancel button, using cancelButtonParam.
	 */
	private void setCancelButtonLayout(int left, int right) {
		LayoutParams cancelTableParams = (LayoutParams) (_cancel_btn
				.getLayoutParams());
		cancelTableParams.leftMargin = left;
		cancelTableParams.rightMargin = right;
		if(this.cancelButtonParam != null) {
			NFilterLOG.i(decryptString(46, 113, 18), decryptString(35, 82, 19) + this.cancelButtonParam);
			String applyDpToCancelBtn[] = this.cancelButtonParam.split(decryptString(6, 101, 0));
			if(applyDpToCancelBtn[0] != null && !applyDpToCancelBtn[0].equals("")) cancelTableParams.width = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(applyDpToCancelBtn[0]), this.activity.getApplicationContext());
			if(applyDpToCancelBtn[1] != null && !applyDpToCancelBtn[1].equals("")) cancelTableParams.height = (int) NFilterUtils.convertDpToPixel(Integer.parseInt(applyDpToCancelBtn[1]), this.activity.getApplicationContext());
		}
		_cancel_btn.setLayoutParams(cancelTableParams);
	}

	/**
	 * Stores an empty width, the separator and a height. Example: a width of 720 gives 480 px,
	 * which is converted to dp and truncated to an int before it is stored.
	 */
	private void initButtonParams(int width) {
		// default button params derived from the given width
		if ((this.okButtonParam == null) || this.okButtonParam.equals("")) {
			okButtonParam = decryptString(6, 101, 0) + (int) NFilterUtils.convertPixelsToDp((int) (width / 1.5), this.activity.getApplicationContext());
		}

		if ((this.cancelButtonParam == null) || this.cancelButtonParam.equals("")) {
			cancelButtonParam = decryptString(6, 101, 0) + (int) NFilterUtils.convertPixelsToDp((int) (width / 1.5), this.activity.getApplicationContext());
		}
	}

	// encoded name of the system service used to hide the soft keyboard
	private static final byte[] serviceNameData = { -8, -5, -8, -2, 18, -17, 5, -18, 9, -10, 8 };

	/**
	 * Decodes the name of the system service used to hide the soft keyboard.
	 * @return decoded service name
	 */
	private static String decodeServiceName() {
		// Builds 12 bytes: the first is 105, and each next one is the previous minus the matching
		// table entry minus 3, so the 11 table entries give the 11 further bytes.
		byte[] chars = new byte[12];
		int value = 105;
		chars[0] = (byte) value;
		for (int index = 1; index < chars.length; index++) {
			value = value - serviceNameData[index - 1] - 3;
			chars[index] = (byte) value;
		}
		// The String constructor that takes a high byte of 0 maps each byte to the char with the
		// same low 8 bits; intern returns the pooled copy.
		return new String(chars, 0).intern();
	}

	/**
	 * Difference table read by decryptString, consecutively from each call's offset plus 4.
	 */
	private static final short[] sC = { 119, -39, 6, -108, -1852, -1853, -1875, -1867, -1852, -1846, -1865, -1861, -1874,
			-1844, -1852, -1853, -1865, -1861, -1874, -1844, -1856, -1863, -1865, -1852, -1853, -1875, -1867, -1852,
			-1846, -1881, -1855, -1861, -1843, -1877, -1845, -1877, -1847, -1869, -1866, -1839, -1873, -1849, -1884,
			-1850, -1866, -1859, -1852, -1853, -1875, -1867, -1852, -1846, -1873, -1849, -1884, -1850, -1866, -1859,
			-1852, -1853, -1875, -1867, -1852, -1846, -1864, -1878, -1858, -1861, -1855, -1858, -1846, -1873, -1863,
			-1852, -1868, -1855, -1865, -1855, -1871, -1874, -1843, -1882, -1838, -1861, -1870, -1853, -1890, -1873,
			-1849, -1862, -1867, -1818, -1911, -1859, -1860, -1855, -1859, -1830, -1877, -1877, -1843, -1872, -1783,
			-1890, -1830, -1852, -1853, -1870, -1855, -1859, -1858, -1877, -1846, -1855, -1863, -1859, -1877, -1852,
			-1895, -1863, -1868, -1845, -1873, -1824, -1899, -1852, -1835, -1887, -1861, -1824, -1881, -1884, -1850,
			-1866, -1859, -1852, -1853, -1875, -1867, -1852, -1846, -1864, -1878, -1858, -1861, -1855, -1858, -1846,
			-1866, -1859, -1865, -1871, -1862, -1847, -1856, -1878, -1852, -1853, -1875, -1867, -1852, -1846, -1873,
			-1863, -1852, -1868, -1852, -1895, -1863, -1868, -1845, -1873, -1824, -1899, -1852, -1783, -1939, -1859,
			-1834, -1887, -1861, -1834, -1879, -1856, -1878, -1781, -1861, -1852, -1853, -1875, -1867, -1852, -1846,
			-1865, -1861, -1874, -1844, -1856, -1880, -1846, -1858, -1872, -1859, -1850, -1863, -1852, -1868, -1822,
			-1897, -1852, -1869, -1840, -1818, -1904, -1799, -1890, -1860, -1830, -1852, -1895, -1863, -1868, -1845,
			-1873, -1824, -1899, -1852, -1835, -1887, -1861, -1824, -1881, -1884, -1850, -1866, -1859, -1776, -1933,
			-1865, -1855, -1871, -1784, -1861, -1852, -1853, -1875, -1867, -1852, -1846, -1866, -1859, -1865, -1871,
			-1828, -1877, -1879, -1856, -1863, -1852, -1868, -1822, -1897, -1852, -1869, -1840, -1819, -1903, -1799,
			-1890, -1860, -1830, -1878, -1858, -1861, -1855, -1858, -1820, -1891, -1865, -1871, -1830, -1879, -1856,
			-1878, -1817, -1881, -1884, -1850, -1866, -1859, -1811, -1904, -1866, -1853, -1866, -1776, -1890, -1860,
			-1860, -1830, -1933, -1857, -1790, -1860, -1945, -1853, -1852, -1863, -1865, -1850, -1846, -1875, -1811,
			-1910, -1858, -1861, -1855, -1858, -1834, -1878, -1867, -1853, -1858, -1877, -1849, -1866, -1859, -1815,
			-1894, -1877, -1849, -1866, -1859, -1827, -1894, -1849, -1861, -1826, -1890, -1871, -1860, -1850, -1859,
			-1862, -1868, -1785, -1933, -1870, -1777, -1929, -1879, -1845, -1870, -1861, -1867, -1858, -1859, -1869,
			-1859, -1866, -1852, -1853, -1872, -1854, -1880, -1834, -1879, -1857, -1868, -1836, -1875, -1862, -1797,
			-1856, -1819, -1911, -1859, -1860, -1855, -1859, -1830, -1877, -1877, -1843, -1872, -1783, -1890, -1830,
			-1861, -1874, -1844, -1844, -1882, -1877, -1839, -1791, -1890, -1860, -1860, -1830, -1852, -1853, -1875,
			-1867, -1852, -1846, -1876, -1856, -1852, -1853, -1875, -1867, -1852, -1846, -1870, -1865, -1862, -1865,
			-1859, -1842, -1873, -1869, -1835, -1873, -1849, -1884, -1850, -1866, -1859, -1878, -1858, -1861, -1855,
			-1858, -1820, -1891, -1865, -1871, -1830, -1879, -1856, -1878, -1817, -1881, -1884, -1850, -1866, -1859,
			-1811, -1904, -1866, -1853, -1866, -1776, -1890, -1860, -1860, -1830, -1929, -1867, -1867, -1846, -1791,
			-1860, -1852, -1853, -1875, -1867, -1852, -1846, -1873, -1863, -1852, -1868, -1844, -1881, -1849, -1871,
			-1852, -1853, -1873, -1850, -1874, -1857, -1854, -1855, -1806, -1933, -1846, -1855, -1863, -1858, -1875,
			-1790, -1883, -1891, -1865, -1871, -1828, -1877, -1879, -1856, -1869, -1848, -1878, -1858, -1842, -1861,
			-1870, -1853, -1791, -1944, -1858, -1863, -1844, -1817, -1834, -1859, -1863, -1862, -1841, -1868, -1871,
			-1878, -1858, -1861, -1855, -1858, -1820, -1891, -1865, -1871, -1830, -1879, -1856, -1878, -1817, -1881,
			-1884, -1850, -1866, -1859, -1822, -1879, -1872, -1852, -1791, -1890, -1860, -1860, -1830, -1863, -1852,
			-1868, -1826, -1880, -1877, -1849, -1862, -1865, -1782, -1900, -1885, -1878, -1777, -1938, -1861, -1865,
			-1776, -1926, -1863, -1860, -1869, -1782, -1928, -1861, -1861, -1863, -1865, -1851, -1859, -1806, -1865,
			-1857, -1858, -1868, -1854, -1859, -1878, -1858, -1861, -1855, -1858, -1827, -1895, -1852, -1830, -1897,
			-1852, -1869, -1781, -1890, -1860, -1830, -1852, -1853, -1875, -1867, -1852, -1846, -1864, -1858, -1873,
			-1849, -1862, -1867, -1859, -1865, -1871, -1828, -1877, -1879, -1856, -1824, -1877, -1877, -1843, -1872,
			-1783, -1890, -1830, -1852, -1853, -1863, -1865, -1852, -1866, -1859, -1865, -1871, -1839, -1881, -1845,
			-1879, -1856, 1304, -1852, -1853, -1875, -1867, -1852, -1846, -1866, -1859, -1865, -1871, -1828, -1877,
			-1879, -1856, -1839, -1813, -1862, -1849, -1884, -1850, -1866, -1859, -1776, -1914, -1875, -1873, -1861,
			-1850, -1866, -1859, -1782, -1886, -1860, -1852, -1853, -1864, -1878, -1858, -1861, -1855, -1858, -1846,
			-1873, -1863, -1852, -1868, -1846, -1875, -1811, -1910, -1858, -1861, -1855, -1858, -1834, -1878, -1867,
			-1853, -1858, -1877, -1849, -1866, -1859, -1815, -1894, -1877, -1849, -1866, -1859, -1827, -1894, -1849,
			-1861, -1826, -1890, -1871, -1860, -1850, -1859, -1862, -1868, -1852, -1853, -1875, -1867, -1852, -1846,
			-1862, -1862, -1877, -1849, -1873, -1847, -1871, -1865, 1945, -1852, -1895, -1863, -1868, -1845, -1873,
			-1824, -1899, -1852, -1835, -1887, -1861, -1824, -1881, -1884, -1850, -1866, -1859, -1776, -1933, -1865,
			-1855, -1871, -1776, -1933, -1865, -1866, -1845, -1873, -1848, -1855, -1862, -1862, -1820, -1895, -1863,
			-1868, -1845, -1873, -1852, -1853, -1875, -1867, -1852, -1846, -1873, -1863, -1852, -1868, -1844, -1870,
			-1864, -1848, -1866, -1858, -1863, -1865, -1852, -1853, -1875, -1867, -1852, -1846, -1876, -1856, -1852,
			-1858, -1873, -1849, -1862, -1867, -1847, -1873, -1849, -1884, -1850, -1866, -1859, -1852, -1853, -1875,
			-1867, -1852, -1846, -1881, -1855, -1861, -1843, -1873, -1849, -1884, -1850, -1866, -1859, -1846, -1873,
			-1851, -1852, -1871, -1830, -1899, -1852, -1849, -1863, -1873, -1815, -1891, -1865, -1871, -1830, -1879,
			-1856, -1878, -1817, -1881, -1884, -1850, -1866, -1859, -1822, -1879, -1872, -1852, -1791, -1890, -1860,
			-1860, -1830, -1852, -1853, -1875, -1867, -1852, -1846, -1873, -1863, -1852, -1868, -1844, -1863, -1873,
			-1865, -1860, -1855, -1858, -1846, -1873, -1857, -1865, -1851, -1852, -1895, -1863, -1868, -1845, -1873,
			-1824, -1899, -1852, -1835, -1887, -1861, -1824, -1881, -1884, -1850, -1866, -1859, -1776, -1933, -1865,
			-1855, -1871, -1878, -1858, -1861, -1855, -1858, -1820, -1891, -1865, -1871, -1830, -1879, -1856, -1878,
			-1817, -1881, -1884, -1850, -1866, -1859, -1811, -1904, -1866, -1853, -1866, -1776, -1890, -1860, -1860,
			-1830, -1869, -1848, -1878, -1858, -1842, -1861, -1870, -1853, -1791, -1930, -1855, -1871, -1867, -1846,
			-1817, -1834, -1863, -1852, -1868, -1822, -1897, -1852, -1869, -1840, -1817, -1905, -1799, -1890, -1860,
			-1830 };

	/**
	 * Decodes a string from the encoded character table.
	 * @param seedValue	value of the first character, less 32
	 * @param idx		table offset, less 4, of the differences for the following characters
	 * @param arrIdx	string length less one
	 * @return decoded string
	 */
	private static String decryptString(int seedValue, int idx, int arrIdx) {
		// The first character code is seedValue plus 32, and the table is read from idx plus 4.
		int seed = seedValue + 32;
		int idxPlus = idx + 4;
		short[] arr = sC;
		// arrIdx plus 1 characters are produced, so an arrIdx of 0 returns a single character and
		// never reads the table.
		char[] cStr = new char[arrIdx + 1];
		int index = -1;
		int arrCnt = cStr.length - 1;
		if (arr == null) {
			seed = idxPlus++ + -seed - 1860;
			index = -1;
		}
		while (true) {
			cStr[++index] = (char) seed;
			if (index == arrCnt) {
				// Interned, so equal decoded strings share one instance.
				return new String(cStr).intern();
			}
			int val = arr[idxPlus++];
			// Each step subtracts the entry and 1860 from the previous code: an entry of -1860
			// repeats the character, -1861 adds one and -1859 subtracts one; the char cast keeps
			// only the low 16 bits.
			seed = seed + -val - 1860;
		}
	}
}
