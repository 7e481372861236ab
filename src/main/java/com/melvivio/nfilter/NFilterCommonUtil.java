package com.melvivio.nfilter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFAESEncryptor;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.RecycleUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Vector;

/**
 * Keypad state shared by the character, number and serial keypads: the settings, the resources
 * the keys are looked up in, the key agreement with the server ({@link NFilterIP}) and the
 * listeners that are told of every change.
 *
 * A keypad is either shown in the caller's own view (the settings carry it; built with a context)
 * or on one of the keypad screens (built with the screen and the package its resources are in).
 */
public abstract class NFilterCommonUtil
{
	/** Resource types that keys and buttons are looked up by name in. */
	public enum type { id, drawable, layout, string, color }

	protected Context context;
	protected Activity activity;
	protected Resources resources;
	/** Package the keypad's resources are looked up in. */
	protected String defPackage;
	protected NFilterViewTO nFilterViewTO;
	protected NFilterIP nFilterIP;
	protected ImageButton[] keyButton;
	protected Vector<NFilterOnClickListener> listeners = new Vector<NFilterOnClickListener>();
	/** Keypad screen with its own layout, as opposed to a keypad in the caller's view. */
	protected boolean isActivityForXML;
	/** The keypad's own bar (close, next, done) is shown: only for a keypad in the caller's view. */
	protected boolean viewTopLayoutable;
	protected boolean backgroundClickable;
	protected boolean BackgroundClickClose;
	protected boolean bottomDeleteButtonVisible = true;
	protected boolean bottomReplaceButtonVisible = true;
	protected boolean bottomDoneButtonVisible = true;
	protected HashMap<Integer, String> foregroundDrawableNameSet;
	protected String backgroundDrawableName;
	/** Message 0 deletes the last key and comes again 100 ms later: the delete key held down. */
	protected Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			remove();
			sendEmptyMessageDelayed(0, 100);
		}
	};

	public NFilterCommonUtil(Context android_context, NFilterViewTO viewTransferObject)
	{
		this(android_context, android_context.getPackageName(), viewTransferObject, false);
	}

	public NFilterCommonUtil(Context android_context, String id, NFilterViewTO viewTransferObject)
	{
		this(android_context, id, viewTransferObject, true);
	}

	private NFilterCommonUtil(Context android_context, String id, NFilterViewTO viewTransferObject, boolean activityMode)
	{
		context = android_context;
		activity = android_context instanceof Activity ? (Activity) android_context : null;
		resources = android_context.getResources();
		defPackage = id;
		nFilterViewTO = viewTransferObject;
		isActivityForXML = activityMode;
		viewTopLayoutable = !activityMode;
		if (activityMode)
			viewTransferObject.setActivityForXml(true);
		backgroundClickable = viewTransferObject.isParentViewClickable();
		BackgroundClickClose = viewTransferObject.isBackgroundClickClose();
		foregroundDrawableNameSet = viewTransferObject.getForegroundImageSet();
		backgroundDrawableName = viewTransferObject.getBackgroundDrawableName();
	}

	/** Looks up the resources, lays out the keys and binds their listeners; false when it can't. */
	public abstract boolean getResource(DisplaySizeManager displaySizeManager);

	public abstract void configurationChanged(DisplaySizeManager displaySizeManager);

	/** Takes back the last entered key. */
	protected abstract void remove();

	/** Forgets every entered key. */
	public abstract void resetData();

	/**
	 * Agrees a key with the server: with the server's public key when the settings hold one,
	 * else with a key pair made here; then derives the seed that orders the keys.
	 */
	protected boolean init_nsafer()
	{
		nFilterIP = new NFilterIP(activity);
		String xmlKey = nFilterViewTO.getServerXMLPublickKey();
		byte[] key = nFilterViewTO.getServerPublickKey();
		if (xmlKey != null && !xmlKey.equals(""))
			nFilterIP.setServerPublicKey(xmlKey);
		else if (key != null && key.length != 0)
			nFilterIP.setServerPublicKey(NFilterUtils.base64Encode(key));
		else if (!nFilterIP.ECDHProtocol())
			return false;
		nFilterIP.Rensponder();
		return true;
	}

	/** Registers the listener the settings name, else the screen or context that shows the keypad. */
	public void nFilterAddListener()
	{
		NFilterOnClickListener listener = nFilterViewTO.getOnClickListener();
		if (listener == null && context instanceof NFilterOnClickListener)
			listener = (NFilterOnClickListener) context;
		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeListener()
	{
		listeners.clear();
	}

	public int getIdentifier(String name, type resourceType)
	{
		if (name == null || name.equals(""))
			return 0;
		return resources.getIdentifier(name, resourceType.name(), defPackage);
	}

	protected View findViewById(String id)
	{
		if (activity == null)
			return null;
		return activity.findViewById(getIdentifier(id, type.id));
	}

	/** Text on the clipboard, or null. */
	protected String readFromClipboard(Context context)
	{
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null)
			return null;
		return clip.getItemAt(0).getText().toString();
	}

	/** The digits of a text, as characters. */
	protected byte[] getOnlyDigit(String text)
	{
		return text.replaceAll("[^0-9]", "").getBytes();
	}

	/** A key other than the pressed one, shown pressed in its place. */
	protected int getFakeIndex(int count, int index)
	{
		if (count < 2)
			return index;
		return (index + 1 + new SecureRandom().nextInt(count - 1)) % count;
	}

	protected void resetView(View view)
	{
		if (view == null)
			return;
		view.setOnClickListener(null);
		view.setOnTouchListener(null);
		RecycleUtils.recursiveRecycle(view);
	}

	/**
	 * AES key of the data handed back: made from the server's public key and the signature of the
	 * application the keypad runs in, as the receiving side makes it.
	 */
	protected String AESKeyGenerator(String serverPublicKey)
	{
		return aesKey(context, serverPublicKey);
	}

	/** The AES key of the keypad's data in the application of context, for the receiving side too. */
	public static String aesKey(Context context, String serverPublicKey)
	{
		String signature = "";
		try {
			Signature[] signatures = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			if (signatures != null && signatures.length > 0)
				signature = signatures[0].toCharsString();
		} catch (PackageManager.NameNotFoundException e) {
		}
		return NFAESEncryptor.getInstance().getAESKey(signature, serverPublicKey);
	}

	public void resetWithViewClear()
	{
		resetWithOutViewClear();
	}

	public void resetWithOutViewClear()
	{
		listeners.clear();
		nFilterIP = null;
	}
}
