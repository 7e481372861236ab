/*
 * Runs a numeric serial keypad whose ten digit values are spread over twelve buttons in a random
 * layout, and reports each entry to registered listeners in encoded form. getResource finds and
 * sizes the root, toolbar and bottom buttons and wires their listeners. It then calls
 * applyPermutation(buildKeyLayout()) to place digits and blanks; configurationChanged and the
 * replace listeners repeat that step. A key press or pasted digit appends one entry to
 * entryStrings and encryptedBytes at entryCount, rebuilds the click data and calls
 * notifyListeners(0). That call turns the stored bytes into AES, plain and dummy fields for each
 * listener.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFAESEncryptor;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.util.Arrays;

/**
 * 시리얼 키패드 수행 클래스
 *
 */
public class NFilterSerialNumUtil extends NFilterCommonUtil
{
	/**
	 * Delta table read by decodeString: each entry is added to the previous character to give the
	 * next one, so changing an entry alters every string whose span includes it.
	 */
	private static final short[] encodedTable = { 0, -128, -74, -124, -102, -13, 14, -4, 6, -3, -15, 2, -28, -5, -36, 26, 0, -2,
			15, -34, 19, 14, -4, 6, -3, -15, 2, -8, -7, 7, 15, -7, -15, 12, -6, 20, -26, 20, -14, 13, -9, -8, 11, -13,
			15, -9, 19, -4, 1, 5, -84, 70, 9, 6, -7, -10, -68, 82, -13, 14, -4, 6, -3, -15, 2, -69, 26, -26, 52, 13, 6,
			-71, 26, -26, 69, -33, 29, 19, -19, -14, 18, -2, 18, -3, -13, -69, 26, -26, -8, -7, 15, 7, -8, -14, 20, -14,
			13, -9, -8, 11, -13, 23, -13, -4, 18, -19, 6, -71, 26, -26, -19, 6, -71, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			-30, 1, 1, 1, 1, 1, 1, 1, 1, -9, -8, -7, 7, 15, -7, -15, 20, -14, 13, -9, -8, 11, -13, 19, -13, 11, -4, -11,
			2, 2, 1903, -5, -1, 2, 8, -4, 11, -3, 6, -7, -10, -33, 41, -3, -6, 8, -10, 1, 10, -7, -69, 26, 0, -8, -7, 7,
			15, -7, -15, 3, 13, 5, 0, -5, -2, -14, 20, -14, 13, -9, -8, 11, -13, 5, 11, -1, -9, 14, -17, 22, -22, 1, 10,
			-7, -8, 35, 3, 8, -15, 13, -36, 39, -8, -24, 31, -11, 3, -33, 29, 19, -19, -65, 26, -26, -8, -7, 20, -14,
			13, -9, -8, 11, -13, 15, 7, -8, -14, 12, -6, 20, -9, -15, 3, -5, 17, -15, 17, -13, 9, 6, -8, 35, 3, 8, -15,
			13, -28, 19, -4, 18, -35, -5, -33, 57, -2, 15, -50, 31, 2, 8, -4, 8, 3, 3, -7, -10, -32, 46, -17, 22, -22,
			1, 10, -7, -23, 19, 12, -8, -69, 29, -29, -14, 15, -32, 13, 6, -71, 73, 10, -83, -8, -7, 12, -6, 20, -26,
			20, -14, 13, -9, -8, 11, -3293, -1695, 19460, -15052, 4324, 28, 10700, -21518, 21518, -14491, -3936, 2, 17,
			-11, 13, -13, 11, 5, -8, -7, 3, 18, -6, -15, 7, 15, -7, -15, 5, 11, -1, -9, -6, 25, -25, 13, -7, 14, 0, -8,
			-7, 7, 15, -7, -15, 12, -6, 20, -26, 20, -14, 13, -9, -8, 11, -13, 17, -15, 18, 1, -15, 48, 37, -19, 10, -3,
			-6, 8, -6, 20, -89, 26, -26, 3, 5, -10, -27, 37, -10, 1, 19, -88, 26, -26, -11, 13, -5, 8, -1, -19, 8, 6,
			-1, -45, 49, 0, -82, 26, -26, 50, -13, 11, -4, -11, 2, 2, 26, -28, 9, -3, -6, 8, -43, 82, -13, 15, 1, -3,
			-4, -78, -2940, 2500, -8, 25, -17, 7, -8, 5, -7, 13, -7, -2, -19, 19, 14, -4, 6, -3, -15, 2, 14, -8, -7, 7,
			15, -7, -15, 12, -6, 20, -26, 20, -14, 13, -9, -8, 11, -13, 17, 2, -13, 5, -10, 1, 19, -55, 49, 0, -82, 26,
			-26, -8, 35, 3, 8, -15, 13, -28, 19, -4, 18, -35, -5, -33, 57, -2, 15, -46, 41, 3, -13, 2, 11, -3, 6, -7,
			-10, -32, 46, -17, 22, -22, 1, 10, -7, -23, 19, 12, -8, -18, 18, 15, -84, 29, -29, 5, -7, 6, 7, -9, -19, 19,
			14, -4, 6, -3, -15, 2, 14, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -30, 67, 5, -7, 13, -7, -2,
			-19, 19, 14, -4, 6, -3, -15, 2, 14, -75, -8, 70, 3, 5, -13, 11, -76, 73, 5, 6, -25, 2, -61, 77, -12, 19, -2,
			-9, 15, -88, 9, 9, 6, -7, -10, -68, 82, -13, 14, -4, 6, -3, -15, 2, -69, 26, -26, -8, -7, 7, 15, -7, -15,
			20, -14, 13, -9, -8, 11, -13, 19, -13, 11, -4, -11, 2, 2, -6, 21, -15, 19, -4, 1, 5, -84, 70, 9, 6, -7, -10,
			-68, 78, -8, 3, 3, 8, -15, 13, -19, 15, 7, -8, -14, 12, -6, 20, -26, 23, -13, -4, 18, -73, 74, -11, -1, -8,
			-7, 3, 18, -6, -15, 12, -6, 20, -26, 20, -14, 13, -9, -8, 11, -13, 15, 7, -8, -14, 3, 5, -8, 20, -14, 7, -7,
			-2, 17, -5, 3, -8, -7, 3, 18, -6, -15, 12, -6, 20, -26, 20, -14, 13, -9, -8, 11, -13, 15, 7, -8, -14, 3, 5,
			-8, 20, -14, 7, -7, -2, 17, -5, 3, -19, 13, -7, 14, 0, -8, -7, 3, 18, -6, -15, 7, 15, -7, -15, 15, -9, 19,
			-4, -21, 25, -25, 13, -7, 14, 0, -8, 35, 3, 8, -15, 13, -36, 39, -8, -77, 82, -13, 14, 2, -9, 8, -34, 19,
			15, 1, -3, -4, 2, -13, 14, 0, -14, -1, -25, 26, 20, -55, 50, -6, 9, -3, 4, -2, 1, 12, -21, 12, -6, 20, -55,
			51, -1, 0, -5, -1, -78, 29, 1, -30, -3805, -40, 35, 3, 8, -15, 13, -8, -7, 7, 15, -7, -15, 20, -14, 13, -9,
			-8, 11, -13, 21, -5, 1, -8, -7, 3, 18, -6, -15, 7, 15, -7, -15, 17, 2, -13, -6, 25, -25, 13, -7, 14, 0, -8,
			35, 3, 8, -15, 13, -31, 18, 13, -9, -8, 11, -30, 39, -8, -77, 82, -13, 14, 2, -9, 8, -34, 19, 15, 1, -3, -4,
			-8, -7, 7, 15, -7, -15, 20, -14, 13, -9, -8, 11, -13, 5, 1, 7, -7, 15, -15, 7, -8, -77, 67, 5, -7, 13, -7,
			-2, -19, 19, 14, -4, 6, -3, -15, 2, 14, -83, 69, 5, -10, 1, 19, -88, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -30,
			3, 0, -16, 27, 0, -3, 8, -11, 7, -8, -7, 20, -14, 13, -9, -8, 11, -13, 15, 7, -8, -13, 14, -4, 6, -3, -15,
			2, -69, 26, -26, 3, 5, -10, -27, 37, -10, 1, 19, -8, -7, 7, 15, -7, -15, 12, -6, 20, -26, 20, -14, 13, -9,
			-8, 11, -13, 5, 11, -1, -9, -19, 6, -71, 73, -73, 26, -26 };

	private static int keySeed = 218;
	private LinearLayout rootLayout;
	private ViewGroup bezelGroup;
	private ViewGroup keypadGroup;
	private int buttonHeight;
	private int buttonWidth;
	private final int digitCount    = 10;
	/**
	 * Slots that do not end up holding a digit with an image become disabled blanks in
	 * bindKeyButtons.
	 */
	private final int keyButtonCount = 12;
	private char[] charBuffer = null;
	/**
	 * One string per accepted entry: the random values with the real key position placed among
	 * them, written in decimal and joined; sized to maxLength.
	 */
	private String[] entryStrings = null;
	/**
	 * One byte per entry taken from the nSaferEncrypt output; remove and applyPermutation mark
	 * freed slots with -1.
	 */
	private byte[] encryptedBytes = null;
	/**
	 * Slots 0 to entryCount-1 of both entry arrays are filled; every append checks equality with
	 * maxLength first, so the count never passes it.
	 */
	private int entryCount = 0;
	/**
	 * The constructors replace this default from NFilterViewTO before any array is sized.
	 */
	private int maxLength = 18;
	private String[] digitLabels = new String[]
			{ decodeString(-encodedTable[481], 289, 54821)
			, decodeString(-encodedTable[481], 289, 54820)
			, decodeString(-encodedTable[481], 289, 54819)
			, decodeString(-encodedTable[481], 289, 54818)
			, decodeString(-encodedTable[481], 289, 54817)
			, decodeString(-encodedTable[481], 289, 54816)
			, decodeString(-encodedTable[481], 289, 54815)
			, decodeString(-encodedTable[481], 289, 54814)
			, decodeString(-encodedTable[481], 289, 54813)
			, decodeString(-encodedTable[481], 289, 54812) };

	/**
	 * Base64 form of the separator placed between public key and click data in encData unless
	 * padding is turned off.
	 */
	private String encodedSeparator = NFilterUtils.base64Encode(decodeString(encodedTable[415], 432, 54791).getBytes());
	private boolean plainDataEnabled = false;
	private boolean plainNormalDataEnabled = false;
	private boolean voiceOverEnabled = false;
	/**
	 * When true, reshuffling clears entered values and generatePermutation draws a new
	 * permutation. When false, code-1000 notifications are dropped and reGenPermutation is used
	 * instead.
	 */
	private boolean resetInitEnabled = true;
	private ImageButton replaceButton = null;
	private ImageButton deleteButton = null;
	private ImageButton doneButton = null;
	private ImageButton nextButton = null;
	private Button replaceTextButton = null;
	/**
	 * Raised by remove when masking is on, cleared by each new entry, and passed to listeners
	 * through setDeleting.
	 */
	private boolean deleting = false;
	/**
	 * Slot of the button shown pressed during a fake press; set on ACTION_DOWN and released on
	 * ACTION_UP.
	 */
	private int pressedIndex = -1;
	private int backgroundDrawableId = 0;
	/**
	 * Maps each enabled key's position (0 to 9) to its button slot (0 to 11); bindKeyButtons fills
	 * it in slot order.
	 */
	private int [] buttonIndexMap = new int [digitCount];

	/**
	 * NFilterSerialNumUtil 생성자
	 * @param android_context Android 어플리케이션 context
	 * @param viewTransferObject 설정값을 가지고 있는 {@link com.melvivio.nfilter.command.view.NFilterViewTO NFilterViewTO} 의 인스턴스
	 */
	public NFilterSerialNumUtil(Context android_context, NFilterViewTO viewTransferObject)
	{
		super(android_context, viewTransferObject);
		// maxLength must be read before the entry arrays are allocated, since all three are sized
		// by it.
		maxLength = viewTransferObject.getMaxLength();
		keyButton = new ImageButton[keyButtonCount];
		entryStrings = new String[maxLength];
		encryptedBytes = new byte[maxLength];
		charBuffer = new char[maxLength];
		plainNormalDataEnabled = viewTransferObject.isPlainNormalData();
		plainDataEnabled = viewTransferObject.isPlainData();
		voiceOverEnabled = viewTransferObject.isUseVoiceOverInSpeaker();
		resetInitEnabled = viewTransferObject.isUseResetInit();
	}


	/**
	 * NFilterSerialNumUtil 생성자
	 * @param android_context Android 어플리케이션 context
	 * @param id 지정한 id
	 * @param viewTransferObject 설정값을 가지고 있는 {@link com.melvivio.nfilter.command.view.NFilterViewTO NFilterViewTO} 의 인스턴스
	 */
	public NFilterSerialNumUtil(Context android_context, String id , NFilterViewTO viewTransferObject)
	{
		super(android_context, id , viewTransferObject);
		// Same setup as the two-argument constructor; only the id passed to the superclass
		// differs.
		maxLength = viewTransferObject.getMaxLength();
		keyButton = new ImageButton[keyButtonCount];
		entryStrings = new String[maxLength];
		encryptedBytes = new byte[maxLength];
		charBuffer = new char[maxLength];
		plainNormalDataEnabled = viewTransferObject.isPlainNormalData();
		plainDataEnabled = viewTransferObject.isPlainData();
		voiceOverEnabled = viewTransferObject.isUseVoiceOverInSpeaker();
		resetInitEnabled = viewTransferObject.isUseResetInit();
	}

	/**
	 * 키보드에 배치할 버튼들의 리소스를 가져오고 각 버튼에 리스너를 설정한다
	 */
	@Override
	public boolean getResource(DisplaySizeManager displaySizeManager)
	{
		// If init_nsafer fails, no view is touched and false is returned.
		if ( !init_nsafer() ) {
			return false;
		}
		int rootLayoutRId =  resources.getIdentifier( decodeString(encodedTable[215] - 1, encodedTable[57], 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage );
        NFilterLOG.i(decodeString(encodedTable[281], 939, 54772), new StringBuilder(decodeString(-encodedTable[428], encodedTable[156], 0xd5e3 & encodedTable[156])).append(rootLayoutRId).toString());
		// Outside XML mode the root is the view supplied in NFilterViewTO; in XML mode it is found
		// in the activity by resource name.
		if ( !nFilterViewTO.isActivityForXml() ) {
			rootLayout = (LinearLayout) nFilterViewTO.getView();
			if ( !viewTopLayoutable )
			{
				// Without a top toolbar the root is four display button heights tall, or five
				// times a custom key height when one is set. For example, a button height of 120
				// gives 480, and a custom height of 100 gives 500.
				int height = 4 * displaySizeManager.getBtnHeight();
				if ( displaySizeManager.orientation == Configuration.ORIENTATION_PORTRAIT )
				{
					displaySizeManager.getWidth();
					if ( nFilterViewTO.getNumKeyPadButtonHeight() != 0 )
					{
						height = 5 * nFilterViewTO.getNumKeyPadButtonHeight();
					}
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, height);
					rootLayout.setLayoutParams( layoutParams );
				}
				else
				{
					displaySizeManager.getHeight();
					if ( nFilterViewTO.getNumKeyPadButtonHeight() != 0 )
					{
						height = 5 * nFilterViewTO.getNumKeyPadButtonHeight();
					}
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, height);
					rootLayout.setLayoutParams( layoutParams );
				}
			}
		} else {
			rootLayout = (LinearLayout) activity.findViewById( rootLayoutRId );
		}

		if ( !nFilterViewTO.getRunMode().equals(decodeString(encodedTable[377], 321, 54772)) )
		{
			if ( nFilterViewTO.isUsingRootLinearLayout() )
			{
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)rootLayout.getLayoutParams();
				// Shifts the root up by the decor view's current height through a negative top
				// margin.
				layoutParams.topMargin = -activity.getWindow().getDecorView().getHeight();
				rootLayout.setLayoutParams( layoutParams );
			}
		}
        NFilterLOG.i(decodeString(encodedTable[166] + 1, keySeed & 0x3ef, 54791), new StringBuilder(decodeString(-encodedTable[19], 150, 54771)).append(backgroundClickable).toString());
		if ( !nFilterViewTO.getRunMode().equals(decodeString(encodedTable[377], 321, 54772)) )
		{
			if ( backgroundClickable )
			{
				// The root is clickable only when background clicks are off; when they are on, it
				// is also made transparent.
				rootLayout.setClickable( !backgroundClickable );
				rootLayout.setBackgroundColor( Color.TRANSPARENT );
			} else {
				rootLayout.setClickable( !backgroundClickable );
			}
		}

		if ( !backgroundClickable && BackgroundClickClose )
		{
			// Tapping the root hides the keypad and notifies listeners with a dedicated focus
			// code; this is only installed when the root itself takes clicks.
			rootLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					rootLayout.setVisibility(View.GONE);
					notifyListeners(203009789166367937L);
				}
			});
		}
		// A bezel is drawn only when both size and colour are nonzero, as equal padding on all
		// four sides.
		if (( nFilterViewTO.getBezelSize() != 0 ) && ( nFilterViewTO.getBezelColor()!=0 ))
		{
			int bezelSize = nFilterViewTO.getBezelSize();
			bezelGroup = (ViewGroup) findViewById(decodeString(encodedTable[76], keySeed + 4, 54759));

			if ( bezelGroup != null )
			{
				bezelGroup.setBackgroundColor(nFilterViewTO.getBezelColor());
				bezelGroup.setPadding(bezelSize,bezelSize,bezelSize,bezelSize);
			}
		}

		if ( nFilterViewTO.getKeypadBackGroundColor() != 0 )
		{
			int keypadBackgroudColor = nFilterViewTO.getKeypadBackGroundColor();
			keypadGroup = (ViewGroup) findViewById(decodeString(-encodedTable[428], 298, 54759));
			if ( keypadGroup!=null )
			{
				keypadGroup.setBackgroundColor(keypadBackgroudColor);
			}
		}

		// Key height comes from the view settings when nonzero, else from the display manager;
		// width always comes from the display manager.
		int height;
		int width;

		// 버튼 사이즈 적용
		if ( nFilterViewTO.getNumKeyPadButtonHeight() == 0 )
		{
			height = displaySizeManager.getBtnHeight();
		}
		else
		{
			height = nFilterViewTO.getNumKeyPadButtonHeight();
		}
		width = displaySizeManager.getBtnWidth();
		// Stored for bindKeyButtons, which sizes every key from these two fields.
		buttonHeight = height;
		buttonWidth = width;

        NFilterLOG.i(decodeString(-encodedTable[409], encodedTable[42], 54766), new StringBuilder(decodeString(encodedTable[209], 792, 54774)).append( buttonHeight ).toString());
		// Sizes toolbar buttons first. layoutButtons also assigns doneButton, and the bottom done
		// lookup later in this method assigns that field again.
		layoutButtons(displaySizeManager);



		// 지우개 버튼
		if (!nFilterViewTO.isActivityForXml()) {
			// Outside XML mode each bottom button is looked up inside the root by resource id; in
			// XML mode it goes through findViewById by name.
			deleteButton = (ImageButton) rootLayout.findViewById(resources.getIdentifier(decodeString(-encodedTable[14], 883, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage));
		} else {
			deleteButton = (ImageButton) findViewById(decodeString(-encodedTable[14], 883, 54759));
		}

		// Each bottom button is optional; a layout without it just skips its setup.
		if (deleteButton != null) {
			deleteButton.setContentDescription(decodeString(keySeed >>> 2, 148, 5544));
			deleteButton.setSoundEffectsEnabled(!nFilterViewTO.isNoSound());
			// Drawable set entry 0 is the image and entry 1 the background; each is applied only
			// when its identifier resolves to a positive id.
			int resourceID = getIdentifier( nFilterViewTO.getDeleteButtonDrawableSet()[0], NFilterCommonUtil.type.drawable);
			if ( resourceID > 0 )
			{
				deleteButton.setImageResource(resourceID);
			}
			resourceID = getIdentifier( nFilterViewTO.getDeleteButtonDrawableSet()[1], NFilterCommonUtil.type.drawable);
			if ( resourceID > 0 )
			{
				deleteButton.setBackgroundResource(resourceID);
			}
			setButtonSize(deleteButton,width,height);
			// Three listeners share this button: a click removes one entry, a long press queues
			// handler message 0, and lifting the finger removes that message.
			deleteButton.setOnClickListener( new NFilterSerialNumDeleteClickListener(this) );
			deleteButton.setOnLongClickListener( new NFilterSerialNumDeleteLongClickListener(this) );
			deleteButton.setOnTouchListener( new NFilterSerialNumDeleteTouchListener(this) );
			if ( !bottomDeleteButtonVisible )
			{
				deleteButton.setVisibility(View.GONE);
			}
			nFilterViewTO.isReactionless();
		} /* null check for deleteButton */

		// 교체 버튼
		if (!nFilterViewTO.isActivityForXml()) {
			replaceButton = (ImageButton) rootLayout.findViewById(resources.getIdentifier(decodeString(encodedTable[209], -encodedTable[1], 0xD567 | -encodedTable[1]), decodeString(keySeed >>> 2, 149, 54764), defPackage));
		} else {
			replaceButton = (ImageButton) findViewById(decodeString(encodedTable[209], -encodedTable[1], 0xD567 | -encodedTable[1]));
		}

		if (replaceButton != null) {
			replaceButton.setContentDescription(decodeString(encodedTable[68] + 1, 430, 3753));
			replaceButton.setSoundEffectsEnabled(!nFilterViewTO.isNoSound());
			int resourceID = getIdentifier( nFilterViewTO.getReplaceButtonDrawableSet()[0], NFilterCommonUtil.type.drawable);
			if ( resourceID > 0 ) {
				replaceButton.setImageResource(resourceID);
			}
			resourceID = getIdentifier( nFilterViewTO.getReplaceButtonDrawableSet()[1], NFilterCommonUtil.type.drawable);
			if ( resourceID > 0 ) {
				replaceButton.setBackgroundResource(resourceID);
			}
			setButtonSize(replaceButton,width,height);
			replaceButton.setOnClickListener(new NFilterSerialNumReplaceClickListener(this));
			// A hidden button keeps the listener set just above.
			if ( !bottomReplaceButtonVisible )
			{
				replaceButton.setVisibility(View.GONE);
			}
			nFilterViewTO.isReactionless();
		} /* null check for replaceButton */

		// 교체문자열 버튼
		if (!nFilterViewTO.isActivityForXml()) {
			replaceTextButton = (Button) rootLayout.findViewById(resources.getIdentifier(decodeString(encodedTable[113], 610, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage));
		} else {
			replaceTextButton = (Button) findViewById(decodeString(encodedTable[113], 610, 54759));
		}

		if (replaceTextButton != null) {
			replaceTextButton.setContentDescription(decodeString(encodedTable[68] + 1, 430, 3753));
			replaceTextButton.setSoundEffectsEnabled(!nFilterViewTO.isNoSound());
			// The text button takes its label from entry 0 of the replace drawable set when it is
			// non-empty, and its background from entry 1.
			if ( nFilterViewTO.getReplaceButtonDrawableSet()[0] != null && !nFilterViewTO.getReplaceButtonDrawableSet()[0].equals("") ) {
				replaceTextButton.setText( nFilterViewTO.getReplaceButtonDrawableSet()[0] );
			}
			int resourceID = getIdentifier( nFilterViewTO.getReplaceButtonDrawableSet()[1], NFilterCommonUtil.type.drawable);
			if ( resourceID > 0 ) {
				replaceTextButton.setBackgroundResource(resourceID);
			}
			setButtonSize(replaceTextButton,width,height);
			replaceTextButton.setOnClickListener(new NFilterSerialNumReplaceTextClickListener(this));
			if ( !bottomReplaceButtonVisible )
			{
				replaceTextButton.setVisibility(View.GONE);
			}
			nFilterViewTO.isReactionless();
		} /* null check for replaceTextButton */

		// 입력 완료 버튼
		if (!nFilterViewTO.isActivityForXml()) {
			doneButton = (ImageButton)rootLayout.findViewById(resources.getIdentifier(decodeString(encodedTable[218], 171, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ));
		} else {
			doneButton = (ImageButton)activity.findViewById(resources.getIdentifier(decodeString(encodedTable[218], 171, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ));
		}

		if (doneButton != null) {
			doneButton.setContentDescription(decodeString(keySeed >>> 2, 812, encodedTable[0]));
			doneButton.setSoundEffectsEnabled(!nFilterViewTO.isNoSound());
			setButtonSize(doneButton,width,height);
			doneButton.setOnClickListener(new NFilterSerialNumDoneClickListener(this));
			// Hidden in one particular run mode or when the bottom done button is turned off; its
			// click listener is still set.
			if( nFilterViewTO.getRunMode().equals(decodeString(encodedTable[377], 321, 54772)) || !bottomDoneButtonVisible )
			{
				doneButton.setVisibility(View.GONE);
			}
			nFilterViewTO.isReactionless();
		}

		// Must come after the root and sizes are set, because bindKeyButtons reads rootLayout,
		// buttonHeight and buttonWidth. With reset-on-init enabled, this also clears entries and
		// notifies listeners with code 0.
		applyPermutation(buildKeyLayout());

		return true;
	}

	@Override
	protected View findViewById( String id )
	{
		// Non-XML mode turns the name into an id and searches only inside rootLayout; XML mode
		// defers to the superclass.
		if( !nFilterViewTO.isActivityForXml() )
    	{
			int rId =  resources.getIdentifier( id, decodeString(keySeed >>> 2, 149, 54764), defPackage );
			return rootLayout.findViewById( rId );
    	}
    	else
    	{
    		return super.findViewById( id );
    	}
	}

	@Override
	public void configurationChanged(DisplaySizeManager displaySizeManager)
	{
		layoutButtons(displaySizeManager);
		// Reshuffling also clears entered values, so after a configuration change it only happens
		// when reset-on-init is enabled.
		if ( resetInitEnabled )
		{
			applyPermutation(buildKeyLayout());
		}
	}

	private void layoutButtons( DisplaySizeManager displaySizeManager )
	{

		int width = displaySizeManager.getBtnWidth();
		int height;

		if ( nFilterViewTO.getNumKeyPadButtonHeight() == 0 ) {
			height = displaySizeManager.getBtnHeight();
		} else {
			height = nFilterViewTO.getNumKeyPadButtonHeight();
		}

		// Toolbar buttons use half the key width and four fifths of the key height; for example,
		// 200 by 100 becomes 100 by 80.
		width = width / 2;
		height =  height - (height / 5);
        RelativeLayout topToolbar;

		if (!nFilterViewTO.isActivityForXml() )
		{
			topToolbar = (RelativeLayout)rootLayout.findViewById( resources.getIdentifier( decodeString(encodedTable[215], 819, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ) );
		}
		else
		{
			topToolbar = (RelativeLayout) activity.findViewById( resources.getIdentifier( decodeString(encodedTable[215], 819, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ) );
		}

		// Without a top toolbar the bar is hidden and none of its buttons are looked up or wired.
		if ( !this.viewTopLayoutable ) {
			if ( topToolbar != null ) {
				topToolbar.setVisibility(View.GONE);
			}
		} else {
			if ( !nFilterViewTO.isCustomTopToolbar() )
			{
				if ( topToolbar != null && this.isActivityForXML )
				{
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topToolbar.getLayoutParams();
					// A zero toolbar height in the settings falls back to twice the status bar
					// height.
					int topToolbarHeight = ( nFilterViewTO.getTopToolbarHeight() == 0 ) ? NFilterUtils.getStatusBarHeight(activity) * 2 : nFilterViewTO.getTopToolbarHeight();
					layoutParams.height = topToolbarHeight;
					topToolbar.setLayoutParams(layoutParams);
				}
			}

	        ImageButton closeButton;
	        resources.getIdentifier( decodeString(encodedTable[209], 451, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage );
			if (!nFilterViewTO.isActivityForXml() ) {
				closeButton = (ImageButton)rootLayout.findViewById( resources.getIdentifier( decodeString(encodedTable[209], 451, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ) );
			} else {
				closeButton = (ImageButton)activity.findViewById( resources.getIdentifier( decodeString(encodedTable[209], 451, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ) );
			}

			if ( closeButton != null )
			{
				closeButton.setOnClickListener( new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						notifyListeners(7265331176354107495L);
					}
				} );
				// Without a custom layout string the close button takes the halved toolbar size
				// computed above.
				if (nFilterViewTO.getPreButtonLayout() == null)
				{
					setButtonSize(closeButton,width,height);
				}
				else
				{

					// A custom layout string holds width and height split on the same separator
					// getTagKey uses. Both parts must parse as integers, or parseInt throws.
					String[] sizeDate = nFilterViewTO.getPreButtonLayout().split(decodeString(-encodedTable[481], 248, 54825));
					setButtonSize(
						closeButton,
						Integer.parseInt( sizeDate[0] ),
						Integer.parseInt( sizeDate[1] )
					);
				}
				if (nFilterViewTO.isReactionless()) {
					closeButton.setBackgroundResource( getIdentifier( decodeString(encodedTable[209], 835, 54759), type.drawable) );
				}
			}

			/** 다음 버튼 **/
			if (!nFilterViewTO.isActivityForXml()) {
				nextButton = (ImageButton)rootLayout.findViewById( resources.getIdentifier( decodeString(-encodedTable[19], encodedTable[637], 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ) );
			} else {
				nextButton = (ImageButton)activity.findViewById( resources.getIdentifier( decodeString(-encodedTable[19], encodedTable[637], 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ) );
			}

			if ( nextButton != null ) {
				// The next and close buttons each report their own fixed focus code rather than
				// touching the entry state.
				nextButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						notifyListeners(660169175562888022L);
					}
				});
				if (nFilterViewTO.getNextButtonLayout() == null)
				{
					setButtonSize(nextButton,width,height);
				}
				else
				{
					String[] sizeDate = nFilterViewTO.getNextButtonLayout().split(decodeString(-encodedTable[481], 248, 54825));
					setButtonSize(
						nextButton,
						Integer.parseInt( sizeDate[0] ),
						Integer.parseInt( sizeDate[1] )
					);
				}
				if (nFilterViewTO.isReactionless()) {
					String resourceName = decodeString(-encodedTable[19], 737, 54759);
					nextButton.setBackgroundResource( getIdentifier( resourceName , type.drawable) );
				}
			}
			/** 다음 버튼 끝 **/

			/** 복사 붙여넣기 버튼 **/
			ImageButton copyButton = null;
			if (!nFilterViewTO.isActivityForXml()) {
				copyButton = (ImageButton)rootLayout.findViewById( resources.getIdentifier(
						decodeString(-encodedTable[75], 349, 54759),
						decodeString(keySeed >>> 2, 149, 54764),
						defPackage
				) );
			} else {
				copyButton = (ImageButton)activity.findViewById( resources.getIdentifier(decodeString(-encodedTable[75], 349, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ) );
			}

			if ( copyButton != null ) {
				// Pasting replaces the current input. resetData runs first, then each digit from
				// the clipboard is appended as an entry until maxLength is reached.
				copyButton.setOnClickListener( new View.OnClickListener()
				{
					// Delta table read by decodeClipboardString.
					private final short[] clipboardTable = { 121, 103, -73, 121, 3293, 1695, -19460, 15052, -4324, -28, -10700, 21518, -21518, 14491, 3936, 40, -35, -3, -8, 15, -13 };

					@Override
					public final void onClick(View view)
					{
						resetData();
						String clipboardData = readFromClipboard(context);
						// An empty or missing clipboard only shows the configured empty message,
						// leaving the input already cleared.
						if (clipboardData == null || clipboardData.equals("")) {
							if ( nFilterViewTO.getEmptyMessage() != null )
							{
								Toast.makeText(context, nFilterViewTO.getEmptyMessage(), Toast.LENGTH_SHORT).show();
							}
						} else {
							// Each byte from getOnlyDigit is treated as one digit character;
							// parseInt below throws on anything else.
							byte[] rawData = getOnlyDigit(clipboardData);
							for (int i = 0; i < rawData.length; i++)
							{
								deleting = false;
								// Stops once maxLength entries exist; digits already added have
								// each been notified.
								if ( maxLength == entryCount )
								{
									return;
								}

								int asymKeyIndex = 0;
								int encKeyIndex = 1;
								// Two random bytes, read unsigned: the first seeds
								// GenRandFromSeed, and the second picks which slot of that random
								// array carries the real value.
								byte[] nkeys = nFilterIP.GenPadString(1, 10);
								asymKeyIndex = nkeys[0] & 0xff;
								encKeyIndex = nkeys[1] & 0xff;
								int[] nvalues = nFilterIP.GenRandFromSeed(asymKeyIndex);

								String encValue = new StringBuilder(String.valueOf((char) rawData[i])).toString();
								// A permutation is fetched for every pasted digit, and the stored
								// value is the digit's position in it, not the digit. For example,
								// with permutation [6,2,9,...] the digit 9 is stored as 2.
								int[] nKey = reGenPermutation();
								nvalues[encKeyIndex] = indexOf( Integer.parseInt( encValue ) , nKey );

								String modValue = "";
								// The entry string is every value in order written in decimal; for
								// example, [3,14,7] becomes "3147".
								for (int n = 0; n < nvalues.length; n++) {
									modValue += new StringBuilder(String.valueOf(nvalues[n])).toString();
								}

								String encryptSource = "";
								// The plaintext is prefixed with entryCount % 16 copies of a fixed
								// string, and only the byte at that same index of the result is
								// kept. So entryCount 3 uses three copies and keeps byte 3, while
								// entryCount 17 wraps to one copy and byte 1.
								for (int j = 0; j < entryCount % 16; j++) {
									encryptSource += decodeClipboardString(0, 11, 1).intern();
								}
								byte[] enc = NFilterUtils.getInstance().nSaferEncrypt((encryptSource + Integer.parseInt(encValue)).getBytes());
								encryptedBytes[entryCount] = enc[entryCount % 16];
								entryStrings[entryCount] = modValue;
								entryCount++;
								String display = "";
								// Click data is rebuilt from all entries each time rather than
								// appended to.
								for (int j = 0; j < entryCount; j++) {
									if (!entryStrings[j].equals(null)) {
										display += entryStrings[j];
									} else {
										int lengthKey = -clipboardTable[17];
										int tableKey = lengthKey + 2;
										NFilterLOG.i(decodeClipboardString(lengthKey, tableKey, tableKey - 5).intern(), decodeClipboardString(1964, 0, 1).intern());
									}
								}
								nFilterViewTO.setClickData((display).getBytes());

								// Listeners are notified once per pasted digit.
								notifyListeners(0L);
							}
						}
					}

					// Builds a string of 12 - lengthKey characters. The first is charKey * 26 +
					// 32, and each next one subtracts the following clipboardTable entry, starting
					// at index 15 - indexKey * 11.
					private String decodeClipboardString(int charKey, int lengthKey, int indexKey) {
						int index = 15 - indexKey * 11;
						short[] table = clipboardTable;
						int length = 12 - lengthKey;
						int current = charKey * 26 + 32;
						char[] chars = new char[length];
						int pos = 0;
						if (table == null) {
							index++;
							current = -current + length;
							pos = 0;
						}
						while (true) {
							chars[pos] = (char) current;
							if (++pos == length) {
								return new String(chars);
							}
							short delta = table[index];
							index++;
							current = -delta + current;
						}
					}
				} );
				// The copy button is 1.5 times as wide as the other toolbar buttons, truncated to
				// an int; for example, 100 becomes 150.
				if (nFilterViewTO.getDoneButtonLayout() == null)
				{
					setButtonSize(copyButton,(int)(width*1.5),height);
				}
				else
				{
					String[] sizeDate = nFilterViewTO.getDoneButtonLayout().split(decodeString(-encodedTable[481], 248, 54825));
					setButtonSize(
						copyButton,
						(int)(Integer.parseInt( sizeDate[0] )*1.5),
						Integer.parseInt( sizeDate[1] )
					);
				}
				if (nFilterViewTO.isReactionless()) {
					copyButton.setBackgroundResource( getIdentifier( decodeString(-encodedTable[19], 328, 54759), type.drawable) );
				}
			}
			/** 복사 붙여넣기 버튼 **/

			/** 완료 버튼 **/
			if (!nFilterViewTO.isActivityForXml()) {
				// Toolbar done button; it sends the same focus code as the bottom done button.
				doneButton = (ImageButton)rootLayout.findViewById( resources.getIdentifier( decodeString(-encodedTable[19], 978, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ) );
			} else {
				doneButton = (ImageButton)activity.findViewById( resources.getIdentifier( decodeString(-encodedTable[19], 978, 54759), decodeString(keySeed >>> 2, 149, 54764), defPackage ) );
			}

			if ( doneButton != null ) {
				doneButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public final void onClick(View view)
					{
						notifyListeners(-5743565934200411539L);
					}
				});
				if (nFilterViewTO.getDoneButtonLayout() == null)
				{
					setButtonSize(doneButton,width,height);
				}
				else
				{
					String[] sizeDate = nFilterViewTO.getDoneButtonLayout().split(decodeString(-encodedTable[481], 248, 54825));
					setButtonSize(
						doneButton,
						Integer.parseInt( sizeDate[0] ),
						Integer.parseInt( sizeDate[1] )
					);
				}
				if (nFilterViewTO.isReactionless()) {
					copyButton.setBackgroundResource( getIdentifier( decodeString(-encodedTable[19], 328, 54759), type.drawable) );
				}
			}
		}
	}

	private void setButtonSize( View view, int width, int height )
	{
		// With a custom top toolbar, no size is applied to any button passed here, toolbar or
		// bottom.
		if ( this.nFilterViewTO.isCustomTopToolbar() )
		{
			return;
		}
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
		layoutParams.width = width;
		// Margins are taken out of the height only; a height of 80 with top and bottom margins of
		// 5 gives 70. The cast requires margin-aware layout params.
		layoutParams.height = height - (layoutParams.topMargin + layoutParams.bottomMargin);
		view.setLayoutParams(layoutParams);
	}

	/**
	 * 최종 결과에서 유저가 입력한 글자를 지우는 메소드
	 */
	@Override
	protected void remove()
	{
		// Empty input returns without notifying. Otherwise the last slot is cleared, -1 marks the
		// freed byte, and the count drops by one.
		int len = entryCount -1;
		if (len == -1) return;
		entryStrings[len] = null;
		encryptedBytes[len] = (byte) 0xFFFFFFFF;
		charBuffer[len] = 0x0;

		if ( entryCount > 0) {entryCount = len;}

		if (nFilterViewTO.getMasking() != 0) {
			// The deleting flag is raised only when masking is configured; the next appended entry
			// clears it.
			deleting = true;
		}

		// Click data is rebuilt from the remaining entries; after removing the third of three, it
		// holds entries one and two.
		String display = "";
		for (int j = 0; j < entryCount; j++)
		{
			if (!entryStrings[j].equals(null))
			{
				display += entryStrings[j];
			}
			else
			{
				NFilterLOG.i(decodeString(encodedTable[410], 813, 54759), decodeString(44, 310, 3773));
			}
		}
		nFilterIP.remove();

		nFilterViewTO.setClickData((display).getBytes());
		// Code 0 makes notifyListeners send fresh encoded data for the shorter input, or empty
		// fields when nothing remains.
		notifyListeners(0L);
	}

	/**
	 * 키패드를 사용해서 입력받아 저장해 두었던 값을 리셋한다
	 */
	@Override
	public void resetData()
	{
		// Fresh arrays replace the old ones and the count returns to zero; no listener is
		// notified.
		entryStrings = new String[maxLength];
		encryptedBytes = new byte[maxLength];
		entryCount = 0;
	}

	/**
	 * Binds all twelve key buttons for one layout. keyIndices holds each slot's value from
	 * buildKeyLayout, and labelMapping is the permutation a pressed value is encoded against.
	 */
	private void bindKeyButtons(int[] keyIndices, int[] labelMapping)
	{
		NFilterLOG.i(decodeString(encodedTable[166], 437, 54770),
				decodeString(encodedTable[0], encodedTable[0] | 0x21b, 54807));
		String assetsName = decodeString(-encodedTable[428], 948, 54759);

		// Looked up once per bind and applied to every key at the end of the loop, overriding the
		// background set in either branch when positive.
		backgroundDrawableId = getIdentifier( backgroundDrawableName, type.drawable);

		NFilterLOG.i(decodeString(encodedTable[166], 437, 54770), new StringBuilder(decodeString(encodedTable[42], 481, 54791)).append( nFilterViewTO.getForegroundImageSet() ).toString());
		NFilterLOG.i(decodeString(encodedTable[166], 437, 54770), new StringBuilder(decodeString(encodedTable[6], 248, 54791)).append( nFilterViewTO.getBackgroundDrawableName() ).toString());
		int ii = 0;
		int resourceID;
		// Each slot's value picks its image: from foregroundDrawableNameSet when that holds
		// exactly ten names, else the resource named by the asset prefix plus the value.
		for (int cntNum = 0; cntNum < keyButtonCount; cntNum++)
		{
			if (this.foregroundDrawableNameSet != null && this.foregroundDrawableNameSet.size() == digitCount)
			{
				resourceID = getIdentifier( this.foregroundDrawableNameSet.get(keyIndices[cntNum]), type.drawable);
			}
			else
			{
				resourceID = resources.getIdentifier(assetsName + keyIndices[cntNum], decodeString(encodedTable[377], 195, 54769), defPackage);
			}
			NFilterLOG.i(decodeString(encodedTable[166], 437, 54770), new StringBuilder(decodeString(-encodedTable[409], 960, 54755)).append(assetsName).append(keyIndices[cntNum]).toString());
			// A slot whose image is not found becomes a visible but disabled blank with an empty
			// content description and no listener set here.
			if (resourceID <= 0)
			{
				int btnID = resources.getIdentifier( new StringBuilder(decodeString(-encodedTable[428], 298, 54759)).append((cntNum+1)).toString(), decodeString(keySeed >>> 2, 149, 54764), defPackage );
				if (!nFilterViewTO.isActivityForXml() ) {
					keyButton[cntNum] = (ImageButton)rootLayout.findViewById( btnID );
				} else {
					keyButton[cntNum] = (ImageButton) activity.findViewById(btnID);
				}

				keyButton[cntNum].setVisibility(View.VISIBLE);
				keyButton[cntNum].setEnabled(false);
				if( nFilterViewTO.getEmptyButtonRes() != null )
				{
					keyButton[cntNum].setImageResource( getIdentifier( nFilterViewTO.getEmptyButtonRes(), type.drawable) );
					keyButton[cntNum].setBackgroundResource(0);
				}
				else
				{
					keyButton[cntNum].setImageResource( 0 );
					keyButton[cntNum].setImageDrawable( null );
					keyButton[cntNum].setBackgroundResource( getIdentifier( decodeString(encodedTable[101], 668, 54759),  type.drawable) );
				}
				if (keyButton[cntNum].getClass() == NFilterButton.class) {
					((NFilterButton) keyButton[cntNum]).setIsSerialBlankButton(true);
				}
				keyButton[cntNum].setContentDescription("");
				NFilterLOG.i(decodeString(encodedTable[166], 437, 54770), decodeString(encodedTable[209], encodedTable[166] + 1, 54759));
			}
			else
			{
				// Records this slot as the next enabled key; a blank at slot 3 gives the map 0, 1,
				// 2, 4 and so on.
				buttonIndexMap[ii] = cntNum;
				int btnID = resources.getIdentifier( new StringBuilder(decodeString(-encodedTable[428], 298, 54759)).append((cntNum+1)).toString(), decodeString(keySeed >>> 2, 149, 54764), defPackage );
				if (!nFilterViewTO.isActivityForXml() ) {
					keyButton[cntNum] = (ImageButton)rootLayout.findViewById( btnID );
				} else {
					keyButton[cntNum] = (ImageButton) activity.findViewById(btnID);
				}

				keyButton[cntNum].setVisibility(View.VISIBLE);
				keyButton[cntNum].setEnabled(true);
				NFilterLOG.i(decodeString(encodedTable[166], 437, 54770), new StringBuilder(decodeString(encodedTable[215], 594, 54767)).append(btnID).toString());
				// The tag joins the slot and its value with a separator. getTagKey reads back the
				// slot, and keyIndices[slot] then gives the value.
				keyButton[cntNum].setTag(new StringBuilder(String.valueOf(cntNum)).append(decodeString(-encodedTable[481], 248, 54825)).append(keyIndices[cntNum]).toString());
				NFilterLOG.i(decodeString(encodedTable[166], 437, 54770), new StringBuilder(decodeString(encodedTable[377], 999, 54753)).append(cntNum).toString());
				NFilterLOG.i(decodeString(encodedTable[166], 525, 54770), new StringBuilder(decodeString(encodedTable[281], 289, 54754)).append(cntNum).toString());

				/* Voiceover in Speaker */
				if (keyButton[cntNum].getClass() == NFilterButton.class) {
					((NFilterButton) keyButton[cntNum]).setUseVoiceOverInSpeaker(voiceOverEnabled);
					((NFilterButton) keyButton[cntNum]).setIsSerialBlankButton(false);
				}
				keyButton[cntNum].setBackgroundResource(getIdentifier( decodeString(encodedTable[101], 668, 54759),  type.drawable));
				ii++;
				if (keyButton[cntNum] == null) {
					NFilterLOG.i(decodeString(encodedTable[166], 437, 54770), decodeString(encodedTable[203], 635, 54759));
				}

				// With fake presses the entry is taken on ACTION_UP, and the button shown pressed
				// during the touch is chosen through getFakeIndex rather than being the touched
				// one.
				if ( nFilterViewTO.isFakeBtnPress() )
				{
					keyButton[cntNum].setOnTouchListener( new View.OnTouchListener() {
						@Override
						public final boolean onTouch(View view, MotionEvent motion) {
							if ( motion.getAction() == MotionEvent.ACTION_DOWN ) {
								// Maps the touched slot to its enabled-key position, lets
								// getFakeIndex pick a position among ten, and maps that back to a
								// slot.
								pressedIndex = buttonIndexMap[ getFakeIndex( digitCount, indexOf( Integer.valueOf( getTagKey( view ) ), buttonIndexMap ) ) ];
								keyButton[pressedIndex].setPressed(true);
							} else if ( motion.getAction() == MotionEvent.ACTION_UP ) {
								keyButton[pressedIndex].setPressed(false);

								deleting = false;
								if ( maxLength == entryCount )
								{
									return false;
								}

								int asymKeyIndex = 0;
								int encKeyIndex = 1;
								byte[] nkeys = nFilterIP.GenPadString(1, 10);

								asymKeyIndex = nkeys[0] & 0xff;
								encKeyIndex = nkeys[1] & 0xff;

								int[] nvalues = nFilterIP.GenRandFromSeed( asymKeyIndex );

								// The stored value is the pressed value's index in labelMapping.
								// With labelMapping [3,8,1,...], a key valued 8 gives 1; a value
								// not in it gives -1.
								nvalues[encKeyIndex] = indexOf(keyIndices[Integer.valueOf(getTagKey(view))], labelMapping);

								String modValue="";
								String encValue="";
								for (int n=0; n<nvalues.length; n++) {
									encValue = new StringBuilder(String.valueOf(nvalues[n])).toString();
									modValue += encValue;
								}

								String encryptSource = "";
								for (int j = 0; j < entryCount % 16; j++) {
									encryptSource += decodeString(-encodedTable[481], 195, 54837);
								}
								// Encrypts the pressed value with the same entryCount % 16 prefix
								// scheme used for pasted digits and keeps one byte.
								byte[] enc = NFilterUtils.getInstance().nSaferEncrypt((encryptSource + keyIndices[Integer.valueOf(getTagKey(view))]).getBytes());
								encryptedBytes[entryCount] = enc[entryCount % 16];

								entryStrings[entryCount] = modValue;
								entryCount++;
								String display = "";
								for (int j = 0; j < entryCount; j++) {
									if (!entryStrings[j].equals(null)) {
										display += entryStrings[j];
									} else {
										NFilterLOG.i(decodeString(encodedTable[410], 813, 54759), decodeString(44, 310, 3773));
									}
								}

								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(encodedTable[415], 99, 54753)).append(Integer.valueOf(getTagKey(view))).toString());
								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(-encodedTable[819], 394, 54757)).append(Arrays.toString(labelMapping)).toString());
								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(-encodedTable[409], 471, 54764)).append(Arrays.toString(keyIndices)).toString());
								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(44, 383, 54767)).append(indexOf(keyIndices[Integer.valueOf(getTagKey(view))], labelMapping)).toString());
								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(encodedTable[377], keySeed - 3, 54768)).append(display).toString());
								nFilterViewTO.setClickData((display).getBytes());
								notifyListeners(0L);
							}
							// Returning false for every action leaves the touch unconsumed.
							return false;
						} /* 터치 리스너 */
					});
				} else {
					// Without fake presses, the same recording steps run on click.
					keyButton[cntNum].setOnClickListener(
						new View.OnClickListener()
						{
							@Override
							public final void onClick(View view)
							{
								deleting = false;
								if ( maxLength == entryCount )
								{
									return;
								}

								int asymKeyIndex = 0;
								int encKeyIndex = 1;
								byte[] nkeys = nFilterIP.GenPadString(1, 10);

								asymKeyIndex = nkeys[0] & 0xff;
								encKeyIndex = nkeys[1] & 0xff;

								int[] nvalues = nFilterIP.GenRandFromSeed( asymKeyIndex );

								nvalues[encKeyIndex] = indexOf(keyIndices[Integer.valueOf(getTagKey(view))], labelMapping);

								String modValue="";
								String encValue="";
								for (int i=0; i<nvalues.length; i++) {
									encValue = new StringBuilder(String.valueOf(nvalues[i])).toString();
									modValue += encValue;
								}

								String encryptSource = "";
								for (int j = 0; j < entryCount % 16; j++) {
									encryptSource += decodeString(-encodedTable[481], 195, 54837);
								}
								byte[] enc = NFilterUtils.getInstance().nSaferEncrypt((encryptSource + keyIndices[Integer.valueOf(getTagKey(view))]).getBytes());
								encryptedBytes[entryCount] = enc[entryCount % 16];

								entryStrings[entryCount] = modValue;
								entryCount++;
								String display = "";
								for (int i = 0; i < entryCount; i++) {
									if (!entryStrings[i].equals(null)) {
										display += entryStrings[i];
									} else {
										NFilterLOG.i(decodeString(encodedTable[410], 813, 54759), decodeString(44, 310, 3773));
									}
								}

								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(encodedTable[415], 99, 54753)).append(Integer.valueOf(getTagKey(view))).toString());
								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(-encodedTable[819], 394, 54757)).append(Arrays.toString(labelMapping)).toString());
								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(-encodedTable[409], 471, 54764)).append(Arrays.toString(keyIndices)).toString());
								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(44, 383, 54767)).append(indexOf(keyIndices[Integer.valueOf(getTagKey(view))], labelMapping)).toString());
								NFilterLOG.i(decodeString(-encodedTable[428], 780, 54757), new StringBuilder(decodeString(encodedTable[377], keySeed - 3, 54768)).append(display).toString());

								nFilterViewTO.setClickData((display).getBytes());
								notifyListeners(0L);
							}
						}
					);
				}
			}
			// Every slot, blank or not, gets the stored key size minus its margins; a height of
			// 120 with margins of 4 and 4 gives 112. The cast assumes a LinearLayout parent.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)keyButton[cntNum].getLayoutParams();
			layoutParams.height = buttonHeight - (layoutParams.topMargin + layoutParams.bottomMargin);
			layoutParams.width = buttonWidth - (layoutParams.leftMargin + layoutParams.rightMargin);
			keyButton[cntNum].setSoundEffectsEnabled(!nFilterViewTO.isNoSound());
			keyButton[cntNum].setLayoutParams(layoutParams);
			// Drawable failures are logged per key, and the loop moves on to the next slot.
			try
			{
				if (resourceID > 0)
				{
					keyButton[cntNum].setImageDrawable( resources.getDrawable( resourceID) );
				}
				if ( backgroundDrawableId > 0 )
				{
					keyButton[cntNum].setBackgroundResource( backgroundDrawableId );
				}
				// In reactionless mode, keys with an image get a fixed background that replaces
				// the one set just above.
				if ( nFilterViewTO.isReactionless() )
				{
					if ( resourceID > 0 )
					{
						keyButton[cntNum].setBackgroundResource( getIdentifier( decodeString(encodedTable[80], 700, 54759), type.drawable) );
					}
				}
			}
			catch (Exception e)
			{
				Log.i(decodeString(encodedTable[410], 813, 54759), new StringBuilder(decodeString(encodedTable[209], 902, 54759)).append(e).toString());
				NFilterLOG.i(decodeString(encodedTable[166], 437, 54770), new StringBuilder(decodeString(encodedTable[209], encodedTable[166] + 1, 54759)).append(cntNum).toString());
			}
		}
	}

	private static int indexOf( Integer value, int[] nKey )
	{
		NFilterLOG.i(decodeString(encodedTable[377] - 1, 970, 54767), new StringBuilder(decodeString(-encodedTable[819], -encodedTable[819] | 0x40, 54753)).append(value).toString());
		// Linear search returning the first index holding value, or -1 when absent; value is
		// unboxed, so it must not be null.
		int idx = -1;
		for ( int i = 0; i < nKey.length; i++ )
		{
			if ( value.intValue() == nKey[i] )
			{
				idx = i;
				break;
			}
		}
		NFilterLOG.i(decodeString(encodedTable[377] - 1, 970, 54767), new StringBuilder(decodeString(encodedTable[215] - 1, 922, 54764)).append(idx).toString());
		return idx;
	}

	void applyPermutation(int[] keyIndices)
	{
		// Null keyIndices does nothing. Otherwise the keys are bound against a new permutation,
		// and with reset-on-init enabled, entries encoded under the old layout are dropped and
		// listeners get code 0.
		if (keyIndices != null) {
			bindKeyButtons(keyIndices, generatePermutation());
			if ( resetInitEnabled )
			{
				for (int i = 0; i < entryCount; i++) // clear entered values
				{
					entryStrings[i] = null;
					encryptedBytes[i] = (byte) 0xFFFFFFFF;
				}

				entryCount = 0;
				notifyListeners(0L);
			}
		}
	}


	/**
	 * 객체 사용시 바인딩된 View 객체들을 reset 메소드를 사용하여 초기화 한다.
	 */
	@Override
    public void resetWithViewClear() {
		// Each key is reset and released, then the root loses its listeners and animation. Any
		// exception is ignored, and the finally block still wipes the entry data.
		try {
			for (int i = 0, size = keyButton.length; i < size; i++) {
                resetView(keyButton[i]);
				keyButton[i] = null;
			}
            keyButton = null;

            if ( rootLayout != null )
            {
				rootLayout.setOnClickListener(null);
				rootLayout.setOnTouchListener(null);
				rootLayout.setOnLongClickListener(null);
				rootLayout.setAnimation( null );
            }

		} catch (Exception e) {

		} finally {
           resetWithOutViewClear();
		}
	}

    @Override
    public void resetWithOutViewClear() {
        // Entries are overwritten in place before the arrays are dropped, so the object then holds
        // no entry arrays.
        if (entryStrings != null) {
            for (int i = 0, size = entryStrings.length; i < size; i++) {
                entryStrings[i] = null;
            }
            entryStrings = null;
        }
        if (encryptedBytes != null) {
            for (int i = 0, size = encryptedBytes.length; i < size; i++) {
                encryptedBytes[i] = (byte) 0x0;
            }
            encryptedBytes = null;
        }

        keyButton = null;

		encodedSeparator = null;

		super.resetWithOutViewClear();
	}

	/**
	 * 바인딩된 이벤트 리스너를 해제한다
	 */
	@Override
	public void removeListener()
	{

		// Detaches click and touch listeners from all twelve keys and the replace buttons, and
		// touch and long-click listeners from the delete button; keyButton must still be set.
		for (int i = 0; i < keyButton.length; i ++)
		{
			keyButton[i].setOnClickListener(null);
			keyButton[i].setOnTouchListener(null);
		}

        if( replaceButton != null )
        {
            replaceButton.setOnClickListener(null);
        }

		if( replaceTextButton != null )
		{
			replaceTextButton.setOnClickListener(null);
		}

		if ( deleteButton != null )
		{
			deleteButton.setOnTouchListener( null );
			deleteButton.setOnLongClickListener( null );
		}
		if ( replaceButton != null )
		{
			replaceButton.setOnClickListener( null );
		}
		super.removeListener();
	}

	void notifyListeners(long focusKeyCode)
	{
		if (listeners == null)
		{
			return;
		}
		int size = listeners.size();
		// With reset-on-init off, code 1000 from the replace button is logged and no listener is
		// told.
		if ( !resetInitEnabled && (focusKeyCode == 1000L) )
		{
			NFilterLOG.i( decodeString(encodedTable[948], 855, 54791), decodeString(-encodedTable[19], 409, 54837) );
			return;
		}
		// A separate NFilterTO is built for each listener, and the encoding work below is repeated
		// for each one.
		for (int i = 0; i < size; ++i)
		{
			NFilterOnClickListener listener = listeners.elementAt(i);
			NFilterTO fieldData = new NFilterTO();

			fieldData.setFieldName(nFilterViewTO.getFieldName());
			fieldData.setKeyPadType(-2515736638855147762L);
			fieldData.setFocus(focusKeyCode);
			String aesEncData = "";
			// Only code 0 with at least one entry carries data; other codes with entries send just
			// field name, keypad type and focus.
			if(entryCount > 0) {
				if (focusKeyCode == 0)
				{
					// Copies the first entryCount bytes; with three entries, sub holds bytes 0 to
					// 2.
					byte[] sub = new byte[entryCount];
					for (int j = 0; j < entryCount; j++) {
						sub[j] = encryptedBytes[j];
					}

					// The bytes are decrypted and re-encoded in Base64 with one fixed key. restore
					// is the nSafer decryption of that result, and it is zeroed once AES-encrypted
					// with a key derived from the server public key.
					String encData = NFilterUtils.getInstance().encryptBase64(decodeString(encodedTable[281], 119, 54820), NFilterUtils.getInstance().decrypt(decodeString(encodedTable[281], 119, 54820), sub));
					try {
						byte[] restore = NFilterUtils.getInstance().nSaferDecryptWithBase64(encData);
						String serverPublicKey = nFilterIP.getServerPublicKey();

						String aseKey = AESKeyGenerator(serverPublicKey);
						aesEncData = NFAESEncryptor.getInstance().encrypt(aseKey, restore);

						fieldData.setAESEncData(aesEncData);
						for (int j = 0; j < restore.length; j++) {
							restore[j] = (byte) 0;
						}
					} catch (Exception e) {
						// A failure here is printed and leaves the AES data empty; the remaining
						// fields are still set.
						e.printStackTrace();
					}

					// Plain data and plain normal data are added only when enabled in the
					// settings; the plain length is always sent.
					if (plainDataEnabled) {
						fieldData.setPlainData(NFilterUtils.base64Encode(sub));
					}
					fieldData.setPlainLength(entryCount);

					if (plainNormalDataEnabled) {
						fieldData.setPlainNormalData(encData);
					}

					fieldData.setDeleting(deleting);

					String clickData = nFilterIP.encrypt( nFilterViewTO.getClickData() );

					// Without padding, encData is the public key followed by the click data;
					// otherwise the encoded separator sits between them.
					if ( nFilterViewTO.isNoPadding() )
					{
						fieldData.setEncData(new StringBuilder(String.valueOf(nFilterIP.GetPublicKey())).append(clickData).toString());
						NFilterLOG.i( decodeString( -encodedTable[75], 758, 54791 ), decodeString (-encodedTable[428], 371, 54837) + nFilterIP.GetPublicKey() );
					} else {
						fieldData.setEncData(new StringBuilder(String.valueOf(nFilterIP.GetPublicKey())).append(encodedSeparator).append(clickData).toString());
						NFilterLOG.i( decodeString( -encodedTable[75], 758, 54791 ), decodeString (-encodedTable[428], 371, 54837) + nFilterIP.GetPublicKey() );
						NFilterLOG.i( decodeString( -encodedTable[75], 758, 54791 ), new StringBuilder(decodeString(encodedTable[410], 62, 54837)).append(new String(NFilterUtils.base64Decode(encodedSeparator))).toString());
						NFilterLOG.i( decodeString( -encodedTable[75], 758, 54791 ), new StringBuilder(decodeString(encodedTable[166], -encodedTable[56], 54837)).append(clickData).toString());
					}

					// Dummy data is entryCount characters of the SHA-256 text of the AES result,
					// picked in shuffled order by shuffleChars.
					fieldData.setDummyData( shuffleChars( NFilterUtils.getInstance().getSHA256(aesEncData), entryCount) );

				}	/* if(focusKeyCode == 0) */
			} else {
				// With no entries, each listener gets null plain data, empty strings and length 0,
				// whatever the code.
				fieldData.setPlainData(null);
				fieldData.setEncData("");
				fieldData.setDummyData("");
				fieldData.setPlainLength(0);
			}

			listener.onNFilterClick(fieldData);
		}
	}

    private int[] randomGapPositions() {

		// Gap bytes from nFilterIP are read unsigned and sorted ascending, which lets
		// buildKeyLayout match them in one left-to-right pass.
		byte keys[] = nFilterIP.GenKeyGapString(1, 11);

		int nkeys[] = new int[keys.length];
		for (int i = 0; i < keys.length; i++) {
			nkeys[i] = keys[i] & 0xff;
		}
		Arrays.sort(nkeys);

        return nkeys;
    }

	final int[] buildKeyLayout() {
		int buttonCount = keyButtonCount;
		int digits = digitCount;

		// Each slot listed in the gaps gets value 10 (digitCount); the others get 1 to 9 and then
		// 0, in order. For example, gaps {3, 7} give [1,2,3,10,4,5,6,10,7,8,9,0].
		int[] layout = new int[buttonCount];
		int[] empties = randomGapPositions();

		// 1~9 다음 마지막 칸은 0
		int[] digitList = new int[digits];
		for (int k = 0; k < digits - 1; k++) {
			digitList[k] = k + 1;
		}

		int emptyPtr = 0;
		int digitPtr = 0;
		for (int i = 0; i < buttonCount; i++) {
			if (i == empties[emptyPtr]) {
				layout[i] = digits;
				// After the last gap the pointer wraps to 0; since the gaps are sorted, that
				// earlier entry never matches a later slot.
				emptyPtr = (emptyPtr + 1 == empties.length) ? 0 : emptyPtr + 1;
			} else {
				layout[i] = digitList[digitPtr];
				digitPtr++;
			}
		}

		return layout;
	}

	protected int[] reGenPermutation() {
		// Reads nFilterIP.reGenPermutation as unsigned ints. If that is null, up to five fresh
		// NFilterIP instances are tried until GenPermutation succeeds; if all fail, ten zeros are
		// returned.
		byte[] keyIndices = nFilterIP.reGenPermutation( digitCount );

		int i = 0;
		int ints[] = new int[digitCount];

		if ( keyIndices != null ) {
			while (i < keyIndices.length) {
				ints[i] = keyIndices[i] & 0xFF;
				i++;
			}
		} else {
			for ( i = 0; i < 5; i++ ) {
				// The replacement helper stays in the field and is used by every later call on
				// this keypad.
				nFilterIP = new NFilterIP( activity );
				byte[] newKeyIndices = nFilterIP.GenPermutation( digitCount );
				if ( newKeyIndices != null ) {
					i = 0;
					while (i < newKeyIndices.length )
					{
						ints[ i ] = newKeyIndices[ i ] & 0xFF;
						i++;
					}
					break;
				}
			}
		}

		return ints;
	}

	private int[] generatePermutation() {
		byte[] keyIndices;
		// A new permutation is drawn when reset-on-init is enabled; otherwise reGenPermutation
		// supplies it, with the same five-try fallback below.
		if ( resetInitEnabled ) {

			keyIndices = nFilterIP.GenPermutation(digitCount);
		} else {
			keyIndices = nFilterIP.reGenPermutation( digitCount );
		}

		int keyIndicesInt[] = new int[digitCount];
		int i = 0;

		if ( keyIndices != null )
		{
			while (i < keyIndices.length)
			{
				keyIndicesInt[i] = keyIndices[i] & 0xFF;
				i++;
			}
		} else {
			for ( i = 0; i < 5; i++ ) {
				nFilterIP = new NFilterIP( activity );
				byte[] newKeyIndices = nFilterIP.GenPermutation( digitCount );
				if ( newKeyIndices != null ) {
					i = 0;
					while (i < newKeyIndices.length )
					{
						keyIndicesInt[ i ] = newKeyIndices[ i ] & 0xFF;
						i++;
					}
					break;
				}
			}
		}

		return keyIndicesInt;
	}

	private String shuffleChars( String inputStr, int length ) {
		char[] charArray = new char[length];
		// Indices come from a permutation of maxLength positions, and the first length of them
		// pick characters. Length 3 with indices [5,0,12,...] gives characters 5, 0 and 12 of
		// inputStr.
		int[] indices = NFilterUtils.getInstance().permutation(maxLength);

		for ( int i = 0; i < length; i++ ) {
			charArray[i] = inputStr.charAt( indices[i] );
		}
		return new String ( charArray );
	}

	private static String getTagKey(View view)
	{
		// Returns the slot part of a key tag, the trimmed text before the separator; a tag built
		// for slot 4 yields "4".
		return view.getTag().toString().trim().split(decodeString(-encodedTable[481], 248, 54825))[0];
	}

    private static String decodeString(int lengthOffset, int tableIndex, int charOffset) {
        short[] table = encodedTable;
        // Builds a string of 56 - lengthOffset characters, so lengthOffset 53 gives three. The
        // first character is 54869 - charOffset, and each next one adds the following table entry,
        // starting at tableIndex + 6; the result is interned.
        int current = 54869 - charOffset;
        int index = tableIndex + 5;
        int length = 56 - lengthOffset;
        char[] chars = new char[length];
        int pos = 0;
        if (table == null) {
            pos = 0;
            current = index + current;
        }
        while (true) {
            int next = pos + 1;
            index++;
            chars[pos] = (char) current;
            if (next == length) {
                return new String(chars).intern();
            }
            short delta = table[index];
            pos = next;
            current = delta + current;
        }
    }
}
