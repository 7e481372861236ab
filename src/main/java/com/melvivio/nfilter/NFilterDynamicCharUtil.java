package com.melvivio.nfilter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterToolTipView;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFAESEncryptor;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Character keypad built in code into the view that shows it: rows of keys in two states (lower
 * and upper case), one blank key at a random place in each row, then shift, delete and done. A key
 * goes in through its touch listener ({@link KeyTouchListener}): padded with random
 * filler, encrypted a byte at a time, and each change reaches the listeners as an {@link NFilterTO}.
 */
public class NFilterDynamicCharUtil extends NFilterCommonUtil
{
	static final long STATE_LOWER = 854218771530054135L;
	static final long STATE_UPPER = -6247240307665525874L;
	static final long FOCUS_DONE = -5743565934200411539L;
	private static final String[] CHAR_ROWS = { "1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm" };

	View rootView;
	NFilterToolTipView toolTipView;
	/** Source of the random filler each key is padded with. */
	NFilterIP padGenerator;
	long keyboardState = STATE_LOWER;
	/** Shift was tapped twice: upper case stays until shift is tapped again. */
	boolean doubleTapped = false;
	/** Index of the last entered key; -1 when nothing is entered. */
	int cursorPos = -1;
	/** Each entered key padded with filler (the click data is their concatenation). */
	String[] buttonKeys;
	/** Each entered key, encrypted on its own. */
	byte[] encryptedKeys;
	private boolean deleting = false;
	private long lastShiftTime = 0;
	private LinearLayout keypad;
	private final List<Button> keys = new ArrayList<Button>();
	private int buttonWidth;
	private int buttonHeight;

	public NFilterDynamicCharUtil(Context android_context, NFilterViewTO viewTransferObject)
	{
		super(android_context, viewTransferObject);
	}

	public NFilterDynamicCharUtil(Context android_context, String id, NFilterViewTO viewTransferObject)
	{
		super(android_context, id, viewTransferObject);
	}

	/** Rows of key characters, read after the key agreement. */
	protected String[] keyRows()
	{
		return CHAR_ROWS;
	}

	protected long keyPadType()
	{
		return 6868156910171058480L;
	}

	protected boolean hasShift()
	{
		return true;
	}

	protected int keyHeight(DisplaySizeManager displaySizeManager)
	{
		int height = nFilterViewTO.getCharKeyPadButtonHeight();
		return height != 0 ? height : displaySizeManager.getBtnHeight();
	}

	@Override
	public boolean getResource(DisplaySizeManager displaySizeManager)
	{
		if ( !init_nsafer() ) {
			return false;
		}
		padGenerator = nFilterIP;
		resetData();
		ViewGroup host = isActivityForXML ? (ViewGroup) activity.findViewById(android.R.id.content)
				: (ViewGroup) nFilterViewTO.getView();
		FrameLayout frame = new FrameLayout(context);
		keypad = new LinearLayout(context);
		keypad.setOrientation(LinearLayout.VERTICAL);
		frame.addView(keypad);
		if ( nFilterViewTO.isTooltip() ) {
			toolTipView = new NFilterToolTipView(context);
			toolTipView.setVisibility(View.GONE);
			frame.addView(toolTipView);
		}
		if ( backgroundClickable ) {
			frame.setClickable(false);
		} else if ( BackgroundClickClose ) {
			frame.setOnClickListener(new BackgroundCloseClickListener(this));
		}
		rootView = frame;
		host.addView(frame);
		layoutKeys(displaySizeManager);
		return true;
	}

	private void layoutKeys(DisplaySizeManager displaySizeManager)
	{
		keypad.removeAllViews();
		keys.clear();
		buttonWidth = displaySizeManager.getBtnWidth();
		buttonHeight = keyHeight(displaySizeManager);
		String[] rows = keyRows();
		int[] gaps = nFilterIP.GenRandFromSeed(rows.length);
		for (int r = 0; r < rows.length; r++) {
			LinearLayout line = newLine();
			int gap = gaps[r] % (rows[r].length() + 1);
			for (int i = 0; i <= rows[r].length(); i++) {
				if (i == gap) {
					line.addView(new View(context), new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
					continue;
				}
				Button key = new Button(context);
				key.setTag(String.valueOf(rows[r].charAt(i < gap ? i : i - 1)));
				key.setSoundEffectsEnabled(!nFilterViewTO.isNoSound());
				key.setOnClickListener(new KeyClickListener(this));
				key.setOnTouchListener(new KeyTouchListener(this, keys.size()));
				keys.add(key);
				line.addView(key, new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
			}
		}
		LinearLayout line = newLine();
		if ( hasShift() ) {
			addFunctionKey(line, "Shift", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					shift();
				}
			});
		}
		addFunctionKey(line, "Delete", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove();
			}
		});
		addFunctionKey(line, "Done", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				notifyListeners(FOCUS_DONE);
			}
		});
		labelKeys();
	}

	private LinearLayout newLine()
	{
		LinearLayout line = new LinearLayout(context);
		line.setGravity(Gravity.CENTER_HORIZONTAL);
		keypad.addView(line);
		return line;
	}

	private void addFunctionKey(LinearLayout line, String label, View.OnClickListener listener)
	{
		Button key = new Button(context);
		key.setText(label);
		key.setSoundEffectsEnabled(!nFilterViewTO.isNoSound());
		key.setOnClickListener(listener);
		line.addView(key, new LinearLayout.LayoutParams(buttonWidth * 2, buttonHeight));
	}

	private void labelKeys()
	{
		for (Button key : keys) {
			key.setText(new String(tagToBytes(key.getTag())));
		}
	}

	private void shift()
	{
		long now = SystemClock.uptimeMillis();
		if (keyboardState == STATE_UPPER && nFilterViewTO.isShiftDoubleTap() && !doubleTapped && now - lastShiftTime < 400) {
			doubleTapped = true;
		} else {
			transitionKeyState(keyboardState == STATE_UPPER ? STATE_LOWER : STATE_UPPER);
		}
		lastShiftTime = now;
	}

	void transitionKeyState(long state)
	{
		keyboardState = state;
		doubleTapped = false;
		labelKeys();
	}

	/** The key's character in the current state. */
	byte[] tagToBytes(Object tag)
	{
		String key = tag.toString();
		return (keyboardState == STATE_UPPER ? key.toUpperCase(Locale.ROOT) : key).getBytes();
	}

	/** Another key can still be entered. */
	boolean isTouchActive()
	{
		return cursorPos + 1 < buttonKeys.length;
	}

	/** A new key ends a run of deletes. */
	void clearInput()
	{
		deleting = false;
	}

	/** Where the enlarged key is drawn: a key's height above the key. */
	int[] btnXY(View button)
	{
		int[] xy = new int[2];
		button.getLocationInWindow(xy);
		xy[1] -= buttonHeight;
		return xy;
	}

	int getButtonImageRes(View button, int index)
	{
		if (foregroundDrawableNameSet == null)
			return 0;
		return getIdentifier(foregroundDrawableNameSet.get(index), type.drawable);
	}

	void showToolTip(int resourceId, int[] xy)
	{
		toolTipView.setResourceID(resourceId);
		toolTipView.setBgResourceID(getIdentifier(backgroundDrawableName, type.drawable));
		toolTipView.setX(xy[0]);
		toolTipView.setY(xy[1]);
		toolTipView.setBitmapWidth(buttonWidth);
		toolTipView.setBitmapHeight(buttonHeight);
		toolTipView.setVisibility(View.VISIBLE);
	}

	void hideToolTip()
	{
		toolTipView.setVisibility(View.GONE);
	}

	@Override
	public void configurationChanged(DisplaySizeManager displaySizeManager)
	{
		layoutKeys(displaySizeManager);
		if ( nFilterViewTO.isUseResetInit() ) {
			resetData();
			notifyListeners(0L);
		}
	}

	@Override
	protected void remove()
	{
		if (cursorPos < 0)
			return;
		buttonKeys[cursorPos] = null;
		encryptedKeys[cursorPos] = 0;
		cursorPos--;
		deleting = nFilterViewTO.getMasking() != 0;
		String keySequence = "";
		for (int i = 0; i <= cursorPos; i++) {
			if (buttonKeys[i] != null)
				keySequence += buttonKeys[i];
		}
		nFilterViewTO.setClickData(keySequence.getBytes());
		nFilterIP.remove();
		notifyListeners(0L);
	}

	@Override
	public void resetData()
	{
		int maxLength = nFilterViewTO.getMaxLength();
		buttonKeys = new String[maxLength];
		encryptedKeys = new byte[maxLength];
		cursorPos = -1;
		nFilterViewTO.setClickData(new byte[0]);
	}

	/**
	 * Hands the entered keys to the listeners: their count, the public key of this session with
	 * the keys encrypted for the server, the keys for the host (NSafer, and AES under the key made
	 * from the server's public key) and a digest of as many characters to show.
	 */
	void notifyListeners(long focusKeyCode)
	{
		for (NFilterOnClickListener listener : new ArrayList<NFilterOnClickListener>(listeners)) {
			NFilterTO fieldData = new NFilterTO();
			fieldData.setFieldName(nFilterViewTO.getFieldName());
			fieldData.setKeyPadType(keyPadType());
			fieldData.setFocus(focusKeyCode);
			fieldData.setDeleting(deleting);
			int length = cursorPos + 1;
			fieldData.setPlainLength(length);
			if (length > 0) {
				byte[] plain = NFilterUtils.getInstance().decrypt(NFilterUtils.base64Encode(Arrays.copyOf(encryptedKeys, length)));
				String hostData = NFilterUtils.getInstance().nSaferEncryptWithBase64(plain);
				if (nFilterViewTO.isPlainData())
					fieldData.setPlainData(hostData);
				if (nFilterViewTO.isPlainNormalData())
					fieldData.setPlainNormalData(hostData);
				byte[] clickData = nFilterViewTO.isNoPadding() ? plain : nFilterViewTO.getClickData();
				fieldData.setEncData(nFilterIP.GetPublicKey() + nFilterIP.encrypt(clickData));
				try {
					String aesEncData = NFAESEncryptor.getInstance().encrypt(AESKeyGenerator(nFilterIP.getServerPublicKey()), plain);
					fieldData.setAESEncData(aesEncData);
					String digest = NFilterUtils.getInstance().getSHA256(aesEncData);
					fieldData.setDummyData(digest.substring(0, Math.min(length, digest.length())));
				} catch (Exception e) {
					fieldData.setErrorCode(1);
				}
				Arrays.fill(plain, (byte) 0);
			} else {
				fieldData.setEncData("");
				fieldData.setDummyData("");
			}
			listener.onNFilterClick(fieldData);
		}
	}

	@Override
	public void removeListener()
	{
		for (Button key : keys) {
			key.setOnClickListener(null);
			key.setOnTouchListener(null);
		}
		super.removeListener();
	}

	@Override
	public void resetWithViewClear()
	{
		for (Button key : keys) {
			resetView(key);
		}
		keys.clear();
		if (rootView != null && rootView.getParent() instanceof ViewGroup)
			((ViewGroup) rootView.getParent()).removeView(rootView);
		super.resetWithViewClear();
	}

	static final class BackgroundCloseClickListener implements View.OnClickListener {

		BackgroundCloseClickListener(final NFilterDynamicCharUtil charUtil) {
			outer = charUtil;
		}

		@Override
		public final void onClick(View v) {
			outer.rootView.setVisibility(View.GONE);
			long eventCode = 203009789166367937L;
			this.outer.notifyListeners(eventCode);
		}

		final NFilterDynamicCharUtil outer;
	}

	static final class KeyClickListener implements View.OnClickListener {

		KeyClickListener(final NFilterDynamicCharUtil charUtil) {
			outer = charUtil;
		}

		@Override
		public final void onClick(View v) {}

		final NFilterDynamicCharUtil outer;
	}

	/**
	 * Touch listener for one key button of the keypad. Returning false leaves the event to other
	 * handlers.
	 */
	static final class KeyTouchListener implements View.OnTouchListener {

		KeyTouchListener(final NFilterDynamicCharUtil charUtil, final int keyIndex) {
			outer = charUtil;
			buttonIndex = keyIndex;
		}

		@Override
		public final boolean onTouch(View buttonView, MotionEvent touchEvent) {
			int orientation = outer.context.getResources().getConfiguration().orientation;
			int releaseVersion =
					NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			// The tooltip is never shown in landscape.
			if (touchEvent.getAction() == MotionEvent.ACTION_DOWN) {
				if (releaseVersion != 3 && orientation != Configuration.ORIENTATION_LANDSCAPE && outer.nFilterViewTO.isTooltip()) {
					outer.toolTipView.invalidate();
					int[] toolTipCoord = outer.btnXY(buttonView);
					BitmapFactory.decodeResource(outer.context.getResources(),
							outer.getButtonImageRes(buttonView, buttonIndex));
					outer.showToolTip(outer.getButtonImageRes(buttonView, buttonIndex),
							toolTipCoord);
				}
			} else if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
				if (releaseVersion != 3 && orientation != Configuration.ORIENTATION_LANDSCAPE && outer.nFilterViewTO.isTooltip()) {
					outer.hideToolTip();
				}
				// When the keypad is not active, a release can still change the key state, but it
				// records no key.
				if (!outer.isTouchActive()) {
					long keyboardState = -6247240307665525874L;
					if (outer.keyboardState == keyboardState && !outer.doubleTapped
							&& outer.nFilterViewTO.isShiftDoubleTap()) {
						keyboardState = 854218771530054135L;
						outer.transitionKeyState(keyboardState);
					}
				} else {
					outer.clearInput();
					++(outer).cursorPos;
					Object tagObject = buttonView.getTag();
					byte[] keyCodeByteArr = outer.tagToBytes(tagObject);
					if (!outer.nFilterViewTO.isNoPadding()) {
						// GenPadString returns two bytes. The first sizes the random array, and the
						// second is the index where the real key byte goes. That index must be below
						// the array length.
						byte[] lenPosArr =
								(outer.padGenerator).GenPadString(1, 10);
						int lenDigit10 = lenPosArr[0] & 0xFF;
						int lenDigit1 = lenPosArr[1] & 0xFF;
						byte[] randomKeyArr =
								(outer.padGenerator).GenRandFromSeedChar(lenDigit10);
						randomKeyArr[lenDigit1] = keyCodeByteArr[0];
						StringBuffer stringBuffer = new StringBuffer();
						for (int i = 0; i < randomKeyArr.length; i++) {
							int keyCode;
							if (i == lenDigit1) {
								keyCode = randomKeyArr[i] & 0xFF;
							} else {
								// Filler bytes map into the printable range 33..126. For example, byte
								// 200 gives 200 % 94 + 33 = 45, which is '-'.
								keyCode = ((randomKeyArr[i] & 0xFF) % 94) + 33;
							}
							stringBuffer.append((char) keyCode);
						}
						String pad = stringBuffer.toString();
						// cursorPos was already incremented, so the padded string goes into the new
						// slot.
						outer.buttonKeys[outer.cursorPos] = pad;
					}
					int targetLength = 20;
					// With key 202, 202 & 7 is 2, so the decoded string is 12 - 2 = 10 chars long.
					int decodeKey = key & 7;
					String decoded = decodeString(decodeKey, targetLength,
							encodedChars[4] - 1).intern();
					outer.encryptedKeys[outer.cursorPos] =
							NFilterUtils.getInstance().encrypt(decoded, keyCodeByteArr)[0];
					if (outer.toolTipView != null) {
						outer.toolTipView.invalidate();
					}
					if (!outer.nFilterViewTO.isNoPadding()) {
						// Joins the padded strings for every slot from 0 to cursorPos, then stores
						// them as bytes in the platform default charset.
						String keySequence = "";
						for (int i = 0; i < outer.cursorPos + 1; i++) {
							if (!outer.buttonKeys[i].equals(null)) {
								StringBuilder stringBuilder =
										new StringBuilder(String.valueOf(keySequence));
								String buttonValue = outer.buttonKeys[i];
								keySequence = stringBuilder.append(buttonValue).toString();
							} else {
								String tag = decodeString(5, 0, 61).intern();
								int offset = encodedChars[4] - 1;
								String message = decodeString(offset, offset | 11, 51047).intern();
								NFilterLOG.i(tag, message);
							}
						}
						(outer.nFilterViewTO)
								.setClickData(keySequence.getBytes());
					}
					// Listeners are notified only after both the encrypted value and the click data
					// are updated.
					outer.notifyListeners(0L);
					long keyboardState = -6247240307665525874L;
					if (outer.keyboardState == keyboardState && !outer.doubleTapped
							&& outer.nFilterViewTO.isShiftDoubleTap()) {
						keyboardState = 854218771530054135L;
						outer.transitionKeyState(keyboardState);
					}
				}
			}
			return false;
		}

		final NFilterDynamicCharUtil outer;

		private final int buttonIndex;

		private final static short[] encodedChars =
				{ 32, -6, 95, -29, 1, 1, 1, 1, 1, 1, 1, 1, -9, -3293, -1695, 19460, -15052, 4324, 28,
						10700, -21518, 21518, -14491, -3936, -40, 35, 3, 8, -15, 13 };

		private static int key = 202;

		// Builds a string of (12 - len) chars: starts at x + 49, then adds successive deltas from encodedChars.
		private static String decodeString(int len, int p, int x) {
			// len must be at most 12. The deltas are read from encodedChars index 24 - p onward.
			short[] array = encodedChars;
			int n = 23 - p;
			x += 49;
			char[] val = new char[12 - len];
			if (array == null)
				x = n + x;
			int v = 0;
			while (true) {
				n++;
				val[v++] = ((char) x);
				if (v == val.length)
					return new String(val);
				x += array[n];
			}
		}
	}
}
