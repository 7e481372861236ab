package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterView;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.HeadSetIntentReceiver;

/**
 * What the application calls: collects the keypad settings, then shows a keypad either in the
 * calling screen ({@link #onViewNFilter}, laid over its bottom) or on a keypad screen of its own
 * ({@link #onNFilter}, answering through onActivityResult).
 *
 * The names of the extras the keypad screens read are hidden in the screens (decoded at run
 * time), so a keypad screen starts with its own defaults; the settings reach in-screen keypads.
 * So do the sizes of the keypad bar's buttons: the settings carry them as text joined by a hidden
 * separator, so {@link #setPreButtonLayout} and its siblings keep the default sizes.
 */
public class NFilter
{
	/** A keypad screen is up; cleared when it finishes. */
	private static boolean keypadScreenOpen = false;

	private final Context context;
	private final NFilterViewTO settings = new NFilterViewTO();
	private String publicKey = null;
	private NFilterView nFilterView = null;
	private ViewGroup keypadView = null;

	public NFilter(Context context)
	{
		this.context = context;
	}

	/** Called when a keypad screen finishes: another may be opened. */
	public static void initalize()
	{
		keypadScreenOpen = false;
	}

	public void setPublicKey(String publicKey)
	{
		this.publicKey = publicKey;
		settings.setServerXMLPublickKey(publicKey);
	}

	public void setNoPadding(boolean noPadding) { settings.setNoPadding(noPadding); }

	public void setPlainDataEnable(boolean plainData) { settings.setPlainData(plainData); }

	public void setParentViewClickable(boolean clickable) { settings.setParentViewClickable(clickable); }

	public void setBackgroundClickClose(boolean close) { settings.setBackgroundClickClose(close); }

	public void setUseResetInit(boolean useResetInit) { settings.setUseResetInit(useResetInit); }

	public void setCharKeyPadButtonHeight(int height) { settings.setCharKeyPadButtonHeight(height); }

	public void setNumKeyPadButtonHeight(int height) { settings.setNumKeyPadButtonHeight(height); }

	public void setButtonHeight(int height) { settings.setButtonHeight(height); }

	public void setMaxLength(int maxLength) { settings.setMaxLength(maxLength); }

	public void setPadOption(int padOption) { settings.setPadOption(padOption); }

	public void setReactionless(boolean reactionless) { settings.setReactionless(reactionless); }

	public void setToolTipVisible(boolean tooltip) { settings.setTooltip(tooltip); }

	public void setEmptyButtonRes(String drawableName) { settings.setEmptyButtonRes(drawableName); }

	/** Background colour of the keys, as "#RRGGBB" or "#AARRGGBB". */
	public void setNumKeyPadBackGourndColor(String color)
	{
		settings.setKeypadBackGroundColor(Color.parseColor(color));
	}

	public void setPreButtonLayout(int width, int height) { }

	public void setNextButtonLayout(int width, int height) { }

	public void setDoneButtonLayout(int width, int height) { }

	/** Title of a keypad screen: a screen extra, whose name is hidden (above). */
	public void setDesc(String desc) { }

	public void setOnClickListener(NFilterOnClickListener listener)
	{
		settings.setOnClickListener(listener);
	}

	/** Shows a keypad of the given type over the bottom of the calling screen. */
	public void onViewNFilter(long keypadType)
	{
		if (keypadView == null) {
			keypadView = new LinearLayout(context);
			ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
			content.addView(keypadView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
		if (nFilterView != null)
			nFilterView.resetWithViewClear();
		keypadView.removeAllViews();
		settings.setKeypadType(keypadType);
		settings.setView(keypadView);
		nFilterView = new NFilterView(context, settings);
	}

	/**
	 * Opens the keypad screen of the given type for a result; the listener hears of it through
	 * the calling screen's onActivityResult. Refused while another keypad screen is up.
	 */
	public void onNFilter(NFilterOnClickListener listener, long keypadType, int requestCode)
	{
		if (keypadScreenOpen)
			return;
		Class<?> screen;
		if (keypadType == 6868156910171058480L)
			screen = NFilterChar.class;
		else if (keypadType == -2516352365369848050L)
			screen = NFilterNum.class;
		else
			screen = NFilterSerialNum.class;
		keypadScreenOpen = true;
		((Activity) context).startActivityForResult(new Intent(context, screen), requestCode);
	}

	/** Hides the in-screen keypad (View.GONE or View.INVISIBLE) and forgets what was entered. */
	public void nFilterClose(int visibility)
	{
		if (keypadView != null)
			keypadView.setVisibility(visibility);
		if (nFilterView != null) {
			nFilterView.resetWithViewClear();
			nFilterView = null;
		}
	}

	public void configurationChanged()
	{
		if (nFilterView != null)
			nFilterView.configurationChanged();
	}

	/** Follows headset plugs while a keypad is up (keys are read aloud only into a headset). */
	public void registerReceiver()
	{
		HeadSetIntentReceiver.getInstance(context).register();
	}

	public void unregisterReceiver()
	{
		HeadSetIntentReceiver.getInstance(context).unregister();
	}

	/**
	 * A value the application already holds (char or num mode alike), encrypted for the server as
	 * a keypad's input is: this session's public key, then the value under the agreed key.
	 */
	public String getLocalEncdata(String mode, byte[] data)
	{
		NFilterIP nFilterIP = new NFilterIP(context instanceof Activity ? (Activity) context : null);
		nFilterIP.setServerPublicKey(publicKey);
		nFilterIP.Rensponder();
		return nFilterIP.GetPublicKey() + nFilterIP.encrypt(data);
	}
}
