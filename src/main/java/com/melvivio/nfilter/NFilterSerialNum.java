/*
 * Runs a full-screen entry screen for serial-number or ID-card style input typed on the nFilter
 * secure keypad, and returns the result to the calling activity. onCreate reads the launch Intent
 * extras into fields, builds an NFilterViewTO, sizes the keypad through DisplaySizeManager and
 * creates the NFilterSerialNumUtil helper, then calls onConfigurationChanged, which builds the top
 * layout once and lays out the keypad for the current orientation. Each keypad event arrives in
 * onNFilterClick, which stores the encrypted value and renders a masked copy into one, two or many
 * edit fields. The handler then masks the newest visible character two seconds later. The OK
 * button copies the stored values into the result Intent, while Cancel and Back return
 * RESULT_CANCELED with an int extra of 110.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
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
 * 설명 : SerialNum 입력창
 */
public class NFilterSerialNum extends Activity implements KeyListener,NFilterOnClickListener {

	/**
	 * Created in onCreate in one of three forms (explicit display size, custom keypad width or
	 * default) and read again on every configuration change to size the keypad buttons.
	 */
	DisplaySizeManager displaySize = null;

	/**
	 * Text fields below are copied from launch extras in onCreate, then passed to the top layout
	 * by setUpTopLayout; StringMisc.fixNull is applied to most of the string extras as they are
	 * read.
	 */
	private String title = "";

	private String descText = "";
	private String descColor = null;
	private int descSize = 0;
	private int descType = 0;

	private String descSecond = "";
	private String descSecondColor = null;
	private int descSecondSize = 0;

	/**
	 * The launch Intent, kept so the OK handler can add result extras to it and pass it to
	 * setResult.
	 */
	private Intent intent = null;

	/**
	 * Filled from PackageManager in onCreate and passed to every getIdentifier lookup, so layout
	 * and view ids are resolved in the host app's own package.
	 */
	private String packageName = "";
	private boolean customDisplay = false;
	/**
	 * When both leftFieldMode and rightFieldMode are set, leftFieldMode wins at the end of
	 * setUpTopLayout.
	 */
	private boolean rightFieldMode = false;
	private boolean leftFieldMode ;

	private boolean xlargeLayout = true;

	/**
	 * When true the input is split into two fields at the sixth character, and the length is fixed
	 * at 13 whatever the layout-count extra says.
	 */
	private boolean idCardNum = false;

	NFilterCommonUtil commonUtil = null;

	private boolean plainDataFlag = false;

	private boolean checkWifi = false;

	private boolean buttonHeightGapEnabled = true;

	private boolean deleting = false;
	private boolean rootingCheck = false;

	private String bgColor = null;
	private String customLogoInfo = null;
	private boolean customLogoLayout = false;
	/**
	 * Masking mode read as a number from an extra; defaults to 1, which shows only the newest
	 * character in plain form. onNFilterClick also handles 0, 2, 4 and 5.
	 */
	private int masking = 1;
	private int editViewSize = 0;
	private int editViewHeight = 0;
	/**
	 * Default of 3 is used only when the launch Intent carries no gravity extra.
	 */
	private int gravity = 3;
	private String returnValue = "";

	private String customEditViewLayout = "";
	private String serialNumberLayout = "";
	/**
	 * Number of entry cells, also used as the keypad's maximum length: 13 for ID-card mode, the
	 * parsed extra otherwise, or 18 when that extra is empty.
	 */
	private int	  layoutCount = 0;
	private boolean focusable = false;

	private boolean okCancelChange = false;

	private boolean dynamicCustomLogo = false;
	private Bitmap nfLogo = null;

	private String localeString = null;
	private boolean hasDisplaySize = false;
	private int displayWidth_AnyScreen = 0;
	private int displayHeight_AnyScreen = 0;
	private boolean useLocale = false;
	private boolean noSound = false;

	private String okButtonParam = null;
	private String cancelButtonParam = null;
	private String editTextParam = null;

	private int maxKeyPadHeight = 0;
	private int marginHeight = 0;

	private float numPadHeight = 0;

	private int numKeyPadButtonHeight = 0;

	private boolean noPadding = false;

	private String fontAsset = "";

	/**
	 * A value above zero makes onCreate build DisplaySizeManager with this width, unless an
	 * explicit display size was supplied.
	 */
	private int customKeypadWidth = 0;

	private int customKeypadLeftMargin = 0;
	private int customKeypadRightMargin = 0;
	/**
	 * Field default of 1 is overwritten in onCreate, where the extra defaults to 16;
	 * setUpTopLayout copies it only when it is above zero.
	 */
	private int customKeypadGravity = 1;

	/**
	 * While true the larger button sizes chosen for screens whose height plus width exceeds 2080
	 * are skipped.
	 */
	private boolean keepButtonSize = true;

	private boolean showPopup = true;

	// 리소스 설정
	private HashMap<Integer, String> foregroundImageSet = null;
	private String backgroundDrawableName = null;
	private String[] replaceButtonDrawableSet = new String[2];
	private String[] deleteButtonDrawableSet = new String[2];
	
	private boolean reactionless = false;
	
	private boolean useVoiceOverInSpeaker = false;
	
	private boolean useResetInit = true;

	// 마지막 입력 문자를 일정 시간 후 마스킹 문자로 바꾼다
	Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			// Both cases rewrite the whole text and move the cursor to the end, because setText
			// alone would reset the selection; an empty field is left untouched.
			switch(msg.what){
			case 100:
				String editText1String = topLayout._editText.getText().toString();
				if(editText1String.length() != 0)
				{
					editText1String = editText1String.substring(0, editText1String.length() - 1);
					editText1String += Character.toString('\u2022');
					topLayout._editText.setText(editText1String);
					topLayout._editText.setSelection(editText1String.length());
				}
				break;
			case 200:
				String editText2String = topLayout._editText2.getText().toString();
				if(editText2String.length() != 0)
				{
					editText2String = editText2String.substring(0, editText2String.length() - 1);
					editText2String += Character.toString('\u2022');
					topLayout._editText2.setText(editText2String);
					topLayout._editText2.setSelection(editText2String.length());
				}
				break;
			default:
			}
			super.handleMessage(msg);
		}};

	/**
	 * Built lazily by setUpTopLayout; stays null until the first onConfigurationChanged, which
	 * onCreate triggers at its end.
	 */
	NFilterSerialNumTopLayout topLayout = null;
	/**
	 * Holds the latest keypad state from onNFilterClick; the OK listener reads these values when
	 * it builds the result.
	 */
	String encryptedData = null;
	String encData = "";
	String dummyData = null;
	int plainLength = 0;
	private byte[] fieldName = null;
	private String plainNormalData = null;
	private String aesEncData = null;
	/**
	 * Kept as a field so the Runnable posted in onConfigurationChanged can read its measured width
	 * after layout.
	 */
	View xlargeView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
		// displays; the flag is only added when SDK_INT is above 10.
		if (android.os.Build.VERSION.SDK_INT > 10) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}

		intent = getIntent();
		localeString = intent.getStringExtra(decodeString(encodedStrings[1],encodedStrings[21],387));
		useLocale = intent.getBooleanExtra(decodeString(encodedStrings[1],encodedStrings[13],1617),false);

		// The locale must be applied before setContentView so the layout and strings load in the
		// requested language.
		if(useLocale){
			setLocale(localeString);
		}

		// Android requires requestWindowFeature to be called before setContentView, so this has to
		// stay above the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[57],1095), decodeString(encodedStrings[543],encodedStrings[81],encodedStrings[81] | 0x91));

		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			packageName = packageInfo.packageName;

			if(packageName.equals("")&& packageName.equals(null)){
				NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[632],encodedStrings[406],695));
			}
		} catch (PackageManager.NameNotFoundException e) {
			NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[632],encodedStrings[803],1926) + e);
		}

		Resources resResource = getResources();
		// The content layout is found by name at run time; when the name is missing from the host
		// package the id is 0 and onCreate stops, leaving the activity without any content.
		int resID = resResource.getIdentifier(decodeString(encodedStrings[81],encodedStrings[798],931), decodeString(encodedStrings[1],encodedStrings[21],-encodedStrings[459]), packageName);

		if(resID == 0){
			NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[81],encodedStrings[385],1514));
			return;
		}
		else{
			NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238),decodeString(encodedStrings[1],encodedStrings[81],145) + resID);

		}

		setContentView(resID);

		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[389],encodedStrings[34],241));

		// All keys passed to getXxxExtra below are built at run time by decodeString from the
		// shared byte table, so each read depends on the exact argument triple.
		byte[] serverXmlRSAPublicKey = intent.getByteArrayExtra(decodeString(encodedStrings[21],encodedStrings[137],1941));
		String serverXmlKey = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[21],encodedStrings[57],322)));
		String serverXmlKeyBack = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[7],encodedStrings[21],1966)));
		boolean secondLayoutFlag = intent.getBooleanExtra(decodeString(encodedStrings[21],encodedStrings[385],encodedStrings[7]), true);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238),decodeString(encodedStrings[137],encodedStrings[803],1209) +secondLayoutFlag);

		boolean layoutOptionFlag = intent.getBooleanExtra(decodeString(encodedStrings[21],encodedStrings[406],encodedStrings[406] | 0x722),true);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[137],encodedStrings[10],1370) + layoutOptionFlag);

		buttonHeightGapEnabled = intent.getBooleanExtra(decodeString(encodedStrings[21],encodedStrings[406],801),true);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[137],encodedStrings[10],1187) + buttonHeightGapEnabled);

		// Default false; passed to NFilterViewTO below through setPlainNormalData.
		boolean plainNormalDataFlag = intent.getBooleanExtra(decodeString(encodedStrings[4],encodedStrings[32],304),false);

		plainDataFlag = intent.getBooleanExtra(decodeString(encodedStrings[4],encodedStrings[4],1873),false);

		hasDisplaySize = intent.getBooleanExtra(decodeString(-encodedStrings[14],encodedStrings[36],547),false);

		displayWidth_AnyScreen = intent.getIntExtra(decodeString(-encodedStrings[14],encodedStrings[13],1077),0);
		displayHeight_AnyScreen = intent.getIntExtra(decodeString(-encodedStrings[14],encodedStrings[81],1648),0);

		idCardNum = intent.getBooleanExtra(decodeString(encodedStrings[137],encodedStrings[4],encodedStrings[175]),false);

		String fieldNameString = intent.getStringExtra(decodeString(encodedStrings[81],encodedStrings[8],642));

		customDisplay = intent.getBooleanExtra(decodeString(-encodedStrings[14],encodedStrings[1],1493),false);

		customLogoLayout = intent.getBooleanExtra(decodeString(-encodedStrings[14],encodedStrings[137],1056),false);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[137],encodedStrings[327],368) + customLogoLayout);

		title = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[53],encodedStrings[53],encodedStrings[53] | 0x17a)));
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[406],266), decodeString(encodedStrings[53],encodedStrings[74],1320) + title);

		descText = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[47],encodedStrings[8],550)));

		descColor = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[47],encodedStrings[4],1157)));
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[47],encodedStrings[1],531) + descColor);

		descSize = intent.getIntExtra(decodeString(encodedStrings[47],encodedStrings[3],979),0);
		descType = intent.getIntExtra(decodeString(encodedStrings[47],encodedStrings[3],encodedStrings[3] | 0x1c8),0);

		descSecond = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[47],encodedStrings[107],1797)));

		descSecondColor = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[47],encodedStrings[32],1041)));
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[47],encodedStrings[57],encodedStrings[57] | 0x6c8) + descSecondColor);

		descSecondSize = intent.getIntExtra(decodeString(encodedStrings[47],encodedStrings[175],837),0);
		
		rootingCheck = intent.getBooleanExtra(decodeString(52,encodedStrings[21],encodedStrings[21]),false);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[406],266), decodeString(encodedStrings[137],encodedStrings[107],encodedStrings[107] | 0x4e2) + rootingCheck);
		// With rooting checks enabled, DroidxRooting is started here with true and called again
		// with false when OK is pressed.
		if(rootingCheck)
		{
			new DroidxRooting(this).rooting(true);
		}

		focusable = intent.getBooleanExtra(decodeString(encodedStrings[57],encodedStrings[4],encodedStrings[4] | 0x6f4),false);

		layoutCount = 0;

		// ID-card mode ignores the layout-count extra. A non-empty count must parse as an int, or
		// Integer.parseInt throws and onCreate fails.
		if(idCardNum) {
			layoutCount = 13;
		} else {
			String layoutCountString = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[1],encodedStrings[9],1865)));

			if(!layoutCountString.equals("")){
				layoutCount = Integer.parseInt(layoutCountString);
				NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238),decodeString(encodedStrings[13],encodedStrings[81],encodedStrings[81] | 0x420) + layoutCount);
			} else {
				layoutCount = 18;
				NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238),decodeString(encodedStrings[81],encodedStrings[47],encodedStrings[47] | 0x3a3) + layoutCount);
			}
		}
		leftFieldMode = intent.getBooleanExtra(decodeString(encodedStrings[1],encodedStrings[4],1378),false);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[1],encodedStrings[13],encodedStrings[13] | 0x2f0) + leftFieldMode);
		rightFieldMode = intent.getBooleanExtra(decodeString(encodedStrings[74],encodedStrings[107],210),false);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[74],encodedStrings[1],119) + rightFieldMode);
		xlargeLayout = intent.getBooleanExtra(decodeString(encodedStrings[36],encodedStrings[57],1572),true);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[137],encodedStrings[233],encodedStrings[1787]) + xlargeLayout);

		boolean isIDCardNum_isWifi = intent.getBooleanExtra(decodeString(encodedStrings[137],encodedStrings[21],encodedStrings[41]),false);

		checkWifi = intent.getBooleanExtra(decodeString(encodedStrings[97],encodedStrings[81],1736),false);
		// checkWiFi may show an alert about the current connection before the keypad is laid out;
		// the flag passed along chooses what happens when the stored setting cannot be read.
		if(checkWifi){
			checkWiFi(isIDCardNum_isWifi);
		}

		String maskingString = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[13],encodedStrings[74],encodedStrings[74] | 0x528)));

		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[406],266), decodeString(encodedStrings[13],encodedStrings[81],189) + maskingString);
		// Empty extra keeps the default masking value of 1; any other value must be numeric or
		// parseInt throws.
		if (!maskingString.equals("")) {
			masking = Integer.parseInt(maskingString);
		}

		bgColor = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[803],encodedStrings[74],290)));
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(encodedStrings[803],encodedStrings[81],encodedStrings[81] | 0x585) + bgColor);

		customLogoInfo = StringMisc.fixNull(intent.getStringExtra(decodeString(-encodedStrings[14],encodedStrings[107],encodedStrings[107] | 0x5c0)));
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[798],1238), decodeString(-encodedStrings[14],encodedStrings[137],1956) + customLogoInfo);

		editViewSize = intent.getIntExtra(decodeString(encodedStrings[327],encodedStrings[13],179),0);
		editViewHeight = intent.getIntExtra(decodeString(encodedStrings[327],encodedStrings[175],708),0);
		gravity = intent.getIntExtra(decodeString(encodedStrings[385],encodedStrings[74],encodedStrings[327]),3);

		okCancelChange = intent.getBooleanExtra(decodeString(encodedStrings[107],encodedStrings[175],1027),false);

		dynamicCustomLogo = intent.getBooleanExtra(decodeString(52,encodedStrings[803],485),false);

		nfLogo = intent.getParcelableExtra(decodeString(encodedStrings[81],encodedStrings[21],encodedStrings[798]));

		returnValue = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[53],encodedStrings[9],1296)));
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[406],266), decodeString(encodedStrings[53],encodedStrings[74],618) +returnValue);

		customEditViewLayout = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[327],encodedStrings[175],keySeed & 0x3ae)));
		serialNumberLayout = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedStrings[21],encodedStrings[327],889)));

		noSound = intent.getBooleanExtra(decodeString(encodedStrings[137],encodedStrings[4],422),false);

		okButtonParam = intent.getStringExtra(decodeString(encodedStrings[107],encodedStrings[1],encodedStrings[1] | 0x693));
		cancelButtonParam = intent.getStringExtra(decodeString(-encodedStrings[14],encodedStrings[36],encodedStrings[1540]));
		editTextParam = intent.getStringExtra(decodeString(encodedStrings[107],encodedStrings[57],907));

		maxKeyPadHeight = intent.getIntExtra(decodeString(encodedStrings[13],encodedStrings[32],1340),0);
		marginHeight = intent.getIntExtra(decodeString(encodedStrings[13],encodedStrings[13],1863),0);

		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[137],1554), decodeString(encodedStrings[107],encodedStrings[137],keySeed | 0x402) + okButtonParam);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[137],1554), decodeString(-encodedStrings[14],encodedStrings[327],1726) + cancelButtonParam);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[137],1554), decodeString(encodedStrings[107],-encodedStrings[14],1413) + editTextParam);

		numKeyPadButtonHeight = intent.getIntExtra(decodeString(encodedStrings[81],encodedStrings[47],1294),0);

		noPadding = intent.getBooleanExtra(decodeString(encodedStrings[81],encodedStrings[4],encodedStrings[4] | 0x705),false);

		fontAsset = intent.getStringExtra(decodeString(encodedStrings[47],encodedStrings[3],394));

		customKeypadWidth = intent.getIntExtra(decodeString(-encodedStrings[14],encodedStrings[36],encodedStrings[36] | 0x3e6),0);

		customKeypadLeftMargin = intent.getIntExtra(decodeString(-encodedStrings[14],-encodedStrings[14],-encodedStrings[14] | 0x26a),0);
		customKeypadRightMargin = intent.getIntExtra(decodeString(-encodedStrings[14],encodedStrings[803],730),0);
		customKeypadGravity = intent.getIntExtra(decodeString(-encodedStrings[14],encodedStrings[57],1904),16);

		keepButtonSize = intent.getBooleanExtra(decodeString(encodedStrings[137],encodedStrings[13],encodedStrings[13] | 0x60),true);

		showPopup = intent.getBooleanExtra(decodeString(encodedStrings[21],encodedStrings[4],encodedStrings[4] | 0x282),true);

		// 리소스 설정
		foregroundImageSet = (HashMap<Integer, String>)intent.getSerializableExtra(decodeString(encodedStrings[57],encodedStrings[22],349));
		backgroundDrawableName = intent.getStringExtra(decodeString(encodedStrings[803],encodedStrings[233],1118));
		replaceButtonDrawableSet = intent.getStringArrayExtra(decodeString(encodedStrings[74],encodedStrings[327],998));
		deleteButtonDrawableSet = intent.getStringArrayExtra(decodeString(encodedStrings[47],encodedStrings[57],1314));
		
		numPadHeight = intent.getFloatExtra(decodeString(encodedStrings[81],encodedStrings[13],284),0);
		
		reactionless = intent.getBooleanExtra(decodeString(encodedStrings[74],encodedStrings[13],1149),false);
		useVoiceOverInSpeaker = intent.getBooleanExtra(decodeString(encodedStrings[8],encodedStrings[47],encodedStrings[47] | 0x18a),false);
		useResetInit = intent.getBooleanExtra(decodeString(encodedStrings[137],encodedStrings[175],1886),true);
		
		// The transfer object collects the keypad settings that NFilterSerialNumUtil is built with
		// further down.
		NFilterViewTO oTO = new NFilterViewTO();
		//서버 xml공개키
		try{
			// This fallback key is applied first so the primary XML key below overwrites it when
			// both extras are present; an exception in either step is caught and ignored.
			if(!serverXmlKeyBack.equals("")){
				oTO.setServerXMLPublickKey(serverXmlKeyBack);
			}
		}
		catch(Exception e){

		}

		//서버 공개키
		try{
			if(serverXmlRSAPublicKey.length != 0 && serverXmlRSAPublicKey != null){
				oTO.setServerPublickKey(serverXmlRSAPublicKey);
			}
		}
		catch(Exception e){

		}

		//서버 xml공개키
		try{
			if(!serverXmlKey.equals("")){
				oTO.setServerXMLPublickKey(serverXmlKey);
			}
		}
		catch(Exception e){

		}

		if (fieldNameString != null){
			oTO.setFieldName(fieldNameString.getBytes());
		}

		oTO.setPlainNormalData(plainNormalDataFlag);

		// Maximum input length follows the cell count: 13 in ID-card mode, layoutCount otherwise.
		if(idCardNum) {
			oTO.setMaxLength(13);
		} else {
			oTO.setMaxLength(layoutCount);
		}
		oTO.setIDCardNum(idCardNum);
		oTO.setRunMode(decodeString(encodedStrings[233],encodedStrings[3],1579));
		oTO.setMasking(masking);
		
		oTO.setNoSound(noSound);
		
		oTO.setOkButtonParam(okButtonParam);
		oTO.setCancelButtonParam(cancelButtonParam);

		oTO.setNoPadding(noPadding);

		oTO.setPlainData(plainDataFlag);
		
		oTO.setShowPopup(showPopup);

		// Zero means the extra was absent, so the transfer object keeps its own value for these
		// three size settings.
		if(maxKeyPadHeight != 0){
			oTO.setMaxKeyPadHeight(maxKeyPadHeight);
		}

		if(marginHeight != 0){
			oTO.setMarginHeight(marginHeight);
		}

		if(numKeyPadButtonHeight != 0){
			oTO.setNumKeyPadButtonHeight(numKeyPadButtonHeight);
		}

		// 리소스 설정
		oTO.setNumPadHeight(numPadHeight);
		oTO.setForegroundImageSet(foregroundImageSet);
		oTO.setBackgroundDrawableName(backgroundDrawableName);
		oTO.setReplaceButtonDrawableSet(replaceButtonDrawableSet); 
		oTO.setDeleteButtonDrawableSet(deleteButtonDrawableSet);
		oTO.setReactionless(reactionless);
		oTO.setUseVoiceOverInSpeaker(useVoiceOverInSpeaker);
		oTO.setUseResetInit(useResetInit);
		
		// An explicit display size has priority over a custom keypad width; with neither,
		// DisplaySizeManager measures the display itself.
		if(hasDisplaySize){
			displaySize = new DisplaySizeManager(this, hasDisplaySize, displayWidth_AnyScreen, displayHeight_AnyScreen);
		}
		else{
			if(customKeypadWidth != 0){
				displaySize = new DisplaySizeManager(this, customKeypadWidth);
			}
			else{
				displaySize = new DisplaySizeManager(this);
			}
		}
		int chkVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		int displaySumStd = displaySize.getHeight()+displaySize.getWidth();
		
		// Release versions 3, 4 and 5 combined with either of two screen-layout sizes get the
		// large 4x5 button setup, or 8x10 when keepButtonSize is off and height plus width exceeds
		// 2080 (for example 1280 + 800 = 2080 does not qualify). Other devices get 4x4, plus a
		// height gap of 7 on one layout size.
		if((chkVersion == 3 || chkVersion == 4 || chkVersion == 5) && 
				(displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[387],encodedStrings[21],612)) ||displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[712],encodedStrings[53],1497))))
		{
			displaySize.buttonSizeConfig(4, 5);

			if(!keepButtonSize){
				if(displaySumStd > 2080){
					displaySize.buttonSizeConfig(8, 10);
				}
			}
		}
		else{
			if(buttonHeightGapEnabled) {
				if(displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[558],encodedStrings[53],encodedStrings[53] | 0x5f0)))
				displaySize.setButtonSizeHeightGap(7);
			}
			displaySize.buttonSizeConfig(4, 4);
		}

		// commonUtil is only reused when reset-on-init is turned off and a helper already exists;
		// otherwise a fresh NFilterSerialNumUtil is built from the transfer object.
		if(!useResetInit && commonUtil != null){
			commonUtil.configurationChanged(displaySize);
		}
		else {
			commonUtil = new NFilterSerialNumUtil(this, packageName, oTO);
		}

		// A false result from loading keypad resources ends onCreate early, before listeners are
		// attached or the layout is built.
		boolean initFlag = commonUtil.getResource(displaySize);

		if(!initFlag) {
			return;
		}

		commonUtil.nFilterAddListener();

		// The parent view is made visible, transparent and non-clickable, and an optional child
		// view is hidden when its id exists in the host package.
		View viewParent = findViewById(getResources().getIdentifier(decodeString(encodedStrings[81],-encodedStrings[14],1826), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName));

		viewParent.setVisibility(View.VISIBLE);
		viewParent.setBackgroundColor(Color.TRANSPARENT);

		viewParent.setClickable(false);

		int viewId = getResources().getIdentifier(decodeString(encodedStrings[81],encodedStrings[36],135), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName);
		if(viewId != 0) {
			View viewChild = viewParent.findViewById(viewId);
			viewChild.setVisibility(View.GONE);
		}


		// Called directly so the top layout and keypad sizes are built for the orientation the
		// activity starts in; later device rotations run the same method again.
		onConfigurationChanged(getResources().getConfiguration());
	}


	/**
	 * Builds the top layout only once; later configuration changes return at the null check. It
	 * copies the stored launch settings onto the layout before init(), then wires the font, the
	 * description text, the OK, Cancel and Wi-Fi listeners, and the field side.
	 */
	private void setUpTopLayout(){

		if(topLayout != null) {
			return;
		}
		topLayout = new NFilterSerialNumTopLayout(this, packageName);

		topLayout.title = title;
		NFilterLOG.i(decodeString(encodedStrings[632],-encodedStrings[14],1638),decodeString(encodedStrings[47],encodedStrings[1],1250) + descSize + decodeString(keySeed & 0x15e,-encodedStrings[14],858) + editViewHeight + decodeString(keySeed & 0x15e,encodedStrings[32],1392) + gravity);
		topLayout.descSize = descSize;

		topLayout.descType = descType;
		topLayout.descSecond = descSecond;
		topLayout.descSecondColor = descSecondColor;
		if(descSecondSize != 0){
			topLayout.descSecondSize = descSecondSize;
		}

		topLayout.editViewSize = editViewSize;
		topLayout.editViewHeight = editViewHeight;
		topLayout.gravity = gravity;

		topLayout.isOkCancelChange = okCancelChange;

		topLayout.isDynamicCustomLogoLayout = dynamicCustomLogo;
		topLayout.nfLogo = nfLogo;
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[22],encodedStrings[22] | 0x244),decodeString(-encodedStrings[14],encodedStrings[233],keySeed & 0x160) + customEditViewLayout);
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[22],encodedStrings[22] | 0x244),decodeString(encodedStrings[21],encodedStrings[233],824) + serialNumberLayout);

		// The serial-number layout string splits into a layout name followed by numbers. Example:
		// tokens [name, "3", "4"] give the name and an input array {3, 4}; any token after the
		// first that is not numeric makes parseInt throw.
		if(serialNumberLayout != null && !serialNumberLayout.equals("")){

			String []temp = serialNumberLayout.split(decodeString(-encodedStrings[304],encodedStrings[7],encodedStrings[7] | 0x6fc));

			topLayout.serialNumberEditViewLayoutName = temp[0];
			topLayout.serialNumberEditViewLayoutCount = layoutCount;

			int []temp2 = new int[temp.length - 1];
			for(int i = 0; i < temp2.length; i++){
				temp2[i] = Integer.parseInt(temp[i+1]);
			}

			topLayout.serialNumberEditViewLayoutInput = temp2;

		}

		else if(customEditViewLayout != null && !customEditViewLayout.equals("")){
			topLayout.customEditViewLayoutName = customEditViewLayout;
			topLayout.customEditViewLayoutCount = layoutCount;
		}

		topLayout.isCustomDisplay = customDisplay;
		topLayout.isCustomLogoLayout = customLogoLayout;
		topLayout.isIDCardNum = idCardNum;

		if(bgColor != null){
			topLayout.bgColor = bgColor;
		}
		if(descColor != null){
			topLayout.descColor = descColor;
		}

		// customLogoInfo came through fixNull in onCreate, so it is never null at this check.
		if(!customLogoInfo.equals("")){
			topLayout.customLogoInfo = customLogoInfo;
		}

		if(okButtonParam != null){
			topLayout.okButtonParam = okButtonParam;
		}
		if(cancelButtonParam != null){
			topLayout.cancelButtonParam = cancelButtonParam;
		}
		if(editTextParam != null){
			topLayout.editTextParam = editTextParam;
		}

		if(customKeypadWidth > 0){
			topLayout.customKeypadWidth = customKeypadWidth;
		}

		if(customKeypadLeftMargin > 0){
			topLayout.customKeypadLeftMargin = customKeypadLeftMargin;
		}

		if(customKeypadRightMargin > 0){
			topLayout.customKeypadRightMargin = customKeypadRightMargin;
		}

		if(customKeypadGravity > 0){
			topLayout.customKeypadGravity = customKeypadGravity; 
		}


		topLayout.focusable = focusable;

		// init() runs after all fields are copied, because the layout reads them while building
		// its views; the edit fields used later exist only after this call.
		topLayout.init();

		// 글꼴 변경
		if (fontAsset != null && !fontAsset.equals("")) {
			// One reserved font name, compared ignoring case, selects the platform default
			// typeface; any other non-empty name is loaded from the app assets and throws if the
			// asset is missing.
			if(decodeString(encodedStrings[47],encodedStrings[74],1520).equalsIgnoreCase(fontAsset)) {
				topLayout._tv_desc.setTypeface(Typeface.DEFAULT);
			}else {
				Typeface typeface = Typeface.createFromAsset(getAssets(), fontAsset);
				topLayout._tv_desc.setTypeface(typeface);
			}
		}
		
		topLayout._tv_desc.setText(descText);

		topLayout._ok_btn.setOnClickListener(new View.OnClickListener() {
			// Byte table read only by decodeOkString to build the result extra keys and log texts
			// used by this listener.
			private static final byte[] okStrings = {111, 40, -115, -108, -4, -11, 8, 5, 6, 4, -4, -8, -7, 9, -7, 13, -12, -4,
					-11, 8, 5, -41, 41, -11, -15, 17, 19, -4, -84, 26, 0, -26, 10, -35, 28, -11, 8, 5, -42, 29, 19, -19,
					-57, 76, -2, 3, -16, -60, -9, 80, -4, -11, 8, 5, -41, 41, -11, -15, 17, 19, -4, -84, 26, 0, -26, 10,
					-35, 28, -11, 8, 5, -42, 29, 19, -19, -57, 62, -5, 11, 7, -14, -60, -9, 80, -4, -11, 8, 5, -41, 41,
					-11, -15, 17, 19, -4, -84, 26, 0, -26, -4, -11, 8, 5, 6, 4, -4, 10, -35, 28, -11, 8, 5, -42, 29, 19,
					-19, -65, 26, 0, -26, 4, -4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 44, 5, 6, -15, 9, 6,
					-55, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 9, -11, 1, -3, 19, -19, -65, 26, 0, -26, 9, -11, 1,
					-3, 19, -19, -13, 12, -8, 9, -11, -31, 29, 19, -19, -65, 26, 0, -26, -4, -11, 8, 5, -26, 17, 19, -4,
					-40, 25, 9, -7, 13, -12, -72, 26, 0, -26, -1, -43, 41, -3, -6, 8, -67, 46, 19, -4, 18, -87, 86, -77,
					-9, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -8, 35, 3, 8, -15, 13, -31, 18, 13, -9,
					-8, 11, -30, 39, -8, -77, 78, -8, -18, 27, 1, -66, 49, 16, -4, -12, 3, 18, -6, 17, -8, 0, 12, -21,
					-3, 19, -19, -4, -11, 8, 5, -32, 33, 3, -5, -12, 11, -24, 36, -4, -4, -11, 8, 5, 6, 4, -4, -8, -7,
					9, -7, 13, -12, -72, 26, 0, -26, 4, 14, -14, 9, -11, 1, -3, 19, -19};
			private static int okKeySeed = 60;

			// Does nothing until at least one character is entered (plainLength is 0). Otherwise
			// it clears the keypad views, copies the values stored by onNFilterClick into the
			// launch Intent, returns it with RESULT_OK, cancels the pending masking messages and
			// finishes.
			@Override
			public final void onClick(View v) {
				NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(100,okStrings[281],okStrings[49] - 1));
				NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(118,okStrings[216],okStrings[49]) + plainLength);
				if(rootingCheck)
				{
					new DroidxRooting(NFilterSerialNum.this).rooting(false);
				}
				if (plainLength != 0) {
					commonUtil.resetWithViewClear();

					intent.putExtra(decodeOkString(207,okStrings[79],okStrings[49]), encryptedData);

					// The decrypted plain value is attached only when the last keypad event
					// included a plain normal value.
					if(plainNormalData != null) {
						intent.putExtra(decodeOkString(okStrings[221],okStrings[15],okStrings[49]), new String(NFilterUtils.getInstance().decrypt(encryptedData)));
					}
					NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(200,okStrings[307],73) +plainDataFlag);
					if(plainDataFlag) {
						NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(274,okStrings[281],73) +encryptedData);
						intent.putExtra(decodeOkString(207,okStrings[79],okStrings[49]), encryptedData);
					}
					else{
						NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(241,okStrings[240] - 1,73) +encryptedData);
						intent.putExtra(decodeOkString(207,okStrings[79],okStrings[49]), encryptedData);
					}

					intent.putExtra(decodeOkString(okStrings[30],okStrings[13],-okStrings[116]), aesEncData);
					intent.putExtra(decodeOkString(137,okStrings[8],69), encData);
					NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(128,okStrings[32],69) + encData);
					intent.putExtra(decodeOkString(302,okStrings[15],okStrings[49]), plainLength);
					intent.putExtra(decodeOkString(okStrings[252] - 1,okStrings[6],68), dummyData);
					if(fieldName != null)
						intent.putExtra(decodeOkString(131,okStrings[45],okStrings[255]), new String(fieldName));

					intent.putExtra(decodeOkString(186,-okStrings[44],-okStrings[28]), returnValue);

					// setResult must happen before finish, otherwise the caller receives the
					// default result.
					NFilterSerialNum.this.setResult(Activity.RESULT_OK, intent);

					NFilterLOG.i(decodeOkString(302,okStrings[30],okStrings[30]),decodeOkString(302,okStrings[30],okStrings[30]));
					NFilterLOG.i(decodeOkString(302,okStrings[30],okStrings[30]),decodeOkString(302,okStrings[30],okStrings[30]));
					NFilterLOG.i(decodeOkString(302,okStrings[30],okStrings[30]),decodeOkString(302,okStrings[30],okStrings[30]));

					NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(184,okStrings[287] + 1,okStrings[39]));
					NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(147,okStrings[32],69) + intent.getStringExtra(decodeOkString(137,okStrings[8],69)));
					NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(289,-okStrings[24],okStrings[49]) + intent.getStringExtra(decodeOkString(207,okStrings[79],okStrings[49])));
					NFilterLOG.i(decodeOkString(-okStrings[212],okStrings[39],okStrings[213]),decodeOkString(okStrings[25],okStrings[25],okStrings[49]) + intent.getIntExtra(decodeOkString(302,okStrings[15],okStrings[49]),0));

					NFilterLOG.i(decodeOkString(302,okStrings[30],okStrings[30]),decodeOkString(302,okStrings[30],okStrings[30]));
					NFilterLOG.i(decodeOkString(302,okStrings[30],okStrings[30]),decodeOkString(302,okStrings[30],okStrings[30]));
					NFilterLOG.i(decodeOkString(302,okStrings[30],okStrings[30]),decodeOkString(302,okStrings[30],okStrings[30]));

					handler.removeMessages(100);
					handler.removeMessages(200);

					NFilterSerialNum.this.finish();
				} 
			}

			// Builds a string from okStrings: start index 305 minus offsetKey, length lengthKey
			// plus 1, first byte valueKey plus 32; each later byte adds the next table entry to
			// the previous one.
			private static String decodeOkString(int offsetKey, int lengthKey, int valueKey) {
				byte[] table = okStrings;
				int offset = 305 - offsetKey;
				int length = lengthKey + 1;
				int value = valueKey + 32;
				byte[] out = new byte[length];
				int last = length - 1;
				int pos;
				if (table == null) {
					value = last + offset;
					pos = 0;
				} else {
					pos = 0;
				}
				while (true) {
					offset++;
					out[pos] = (byte) value;
					if (pos == last) {
						return new String(out, 0).intern();
					}
					pos++;
					value += table[offset];
				}
			}
		});
		topLayout._cancel_btn.setOnClickListener(new View.OnClickListener() {
			// Byte table used by the cancel listener to build the key of the extra that carries
			// the value 110.
			private static final byte[] cancelStrings = {57, 54, -1, 60, -3, 12, -12, 1, 6, -8, -2};
			private static int cancelKeySeed = 203;

			@Override
			public final void onClick(View v) {
				commonUtil.resetWithViewClear();
				handler.removeMessages(100);
				handler.removeMessages(200);
				Intent cancelIntent = getIntent();
				// decode the extra key
				byte[] table = cancelStrings;
				// Start value, length and starting index all derive from table[2]; each later byte
				// is the previous one plus the next table entry plus 1.
				byte first = table[2];
				int step = first + 1;
				int value = step * 4 + 67;
				int length = step * 3 + 8;
				int offset = first + 4;
				byte[] out = new byte[length];
				int last = length - 1;
				int pos;
				if (table == null) {
					value = value + last + 1;
					pos = 0;
				} else {
					pos = 0;
				}
				String key;
				while (true) {
					out[pos] = (byte) value;
					if (pos == last) {
						key = new String(out, 0).intern();
						break;
					}
					offset++;
					byte delta = table[offset];
					pos++;
					value = value + delta + 1;
				}
				cancelIntent.putExtra(key, 110);
				NFilterSerialNum.this.setResult(Activity.RESULT_CANCELED, cancelIntent);
				NFilterSerialNum.this.finish();
			}
		});

		// The Wi-Fi settings image is shown only when the Wi-Fi check extra is set; tapping it
		// opens an NFilterAlert built from layout and view ids found by name.
		if( checkWifi ){
			Resources resResourceOn = getResources();
			final int wifiLayoutId = resResourceOn.getIdentifier(decodeString(encodedStrings[81],encodedStrings[47],1138), decodeString(encodedStrings[1],encodedStrings[21],-encodedStrings[459]), packageName);
			final int wifiViewId = getResources().getIdentifier(decodeString(encodedStrings[81],encodedStrings[175],776), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName);
			//Wi-FI설정 이미지
			ImageView imageSettingWiFi = (ImageView) findViewById(getResources().getIdentifier(decodeString(encodedStrings[81],-encodedStrings[14],972), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName));
			imageSettingWiFi.setVisibility(View.VISIBLE);
			imageSettingWiFi.setOnClickListener(new View.OnClickListener() {
				// Short table read only by decodeWifiString to build the map keys and texts passed
				// to the alert.
				private static final short[] wifiStrings = {69, -14, -123, 12, 1514, 1499, 1523, 1510, 1505, -3801, -2555, 6552,
						3584, -17756, 1457, 1494, 1547, 1477, 1585, 17756, -21, -13199, 17636, -265, 4676, 1523, 1501,
						1520, 1519, 1523, 1488, 1522, 1506, 1513, 1555, 1517, 1525, 1516, 1494, 1558, 1517, 5317, 1516};
				private static int wifiKeySeed = 227;

				@Override
				public final void onClick(View v) {
					NFilterAlert alert = new NFilterAlert(NFilterSerialNum.this, packageName);
					// Ids are stored as decimal strings because the alert reads its settings from
					// a String-to-String map.
					Map<String, String> infoMap = new HashMap<String, String>();
					infoMap.put(decodeWifiString(8,24,9), new StringBuilder(String.valueOf(wifiLayoutId)).toString());
					infoMap.put(decodeWifiString(10,31,19), new StringBuilder(String.valueOf(wifiViewId)).toString());
					infoMap.put(decodeWifiString(wifiStrings[3] - 1,20,17), decodeWifiString(0,4,43933));
					infoMap.put(decodeWifiString(-wifiStrings[1],37,wifiStrings[3]), decodeWifiString(-wifiStrings[1],36,54770));
					infoMap.put(decodeWifiString(10,-1,0), decodeWifiString(-wifiStrings[1],-wifiStrings[1] + 5,52613));
					alert.wifiCreate(infoMap);
				}

				// Builds a char string of length 16 minus lengthKey, starting at valueKey plus 99;
				// each later char is the previous value minus the next table entry plus 1512.
				private static String decodeWifiString(int lengthKey, int offsetKey, int valueKey) {
					int value = valueKey + 99;
					int offset = offsetKey + 4;
					int length = 16 - lengthKey;
					short[] table = wifiStrings;
					char[] out = new char[length];
					int pos = 0;
					if (table == null) {
						pos = 0;
						value = length + -offset + 1512;
					}
					while (true) {
						offset++;
						int next = pos + 1;
						out[pos] = (char) value;
						if (next == length) {
							return new String(out).intern();
						}
						short delta = table[offset];
						pos = next;
						value = value + -delta + 1512;
					}
				}
			});
		}
		// Runs after init(), so these flags reach the layout after its views exist; leftFieldMode
		// takes priority over rightFieldMode.
		if(leftFieldMode){
			topLayout.leftField = true;
			topLayout.rightField = false;
		}else if(rightFieldMode){
			topLayout.leftField = false;
			topLayout.rightField = true;
		}
	}

	@Override
	public void onNFilterClick(NFilterTO nFilterTO) {
		plainLength = nFilterTO.getPlainLength();
		encryptedData = nFilterTO.getPlainData();
		plainNormalData = nFilterTO.getPlainNormalData();
		deleting = nFilterTO.isDeleting();
		fieldName = nFilterTO.getFieldName();
		byte[] decrypt_data = null;
		String mobileEditText1 = "";

		// 빈 문자열 또는 masking-type에 따른 처리
		if(encryptedData == null) {
			for(int i = 0; i < plainLength; i++) {
				mobileEditText1 += Character.toString('\u2022');
			}
		}
		else{
			// Any masking still pending from an earlier key is cancelled so it cannot rewrite text
			// that is about to be replaced.
			handler.removeMessages(100);
			handler.removeMessages(200);

			decrypt_data = NFilterUtils.getInstance().nSaferDecryptWithBase64(encryptedData);
			dummyData = nFilterTO.getDummyData();

			// While deleting, modes 4 and 5 keep the first six characters plain and bullet the
			// rest once the length reaches 7; mode 5 also inserts a separator after them. In every
			// other deleting case, and in mode 2, all characters are bullets.
			if(masking == 2 || deleting){
				if((masking == 4 && deleting) || (masking == 5 && deleting)){
					if(plainLength >= 7){
						if(masking == 5){
							mobileEditText1 = new String(decrypt_data, 0, 6) + decodeString(encodedStrings[64],encodedStrings[7],encodedStrings[7] | 0x6da);
						}
						else{
							mobileEditText1 = new String(decrypt_data, 0, 6);
						}

						for(int i = 0; i < plainLength; i++) {
							if (i > 5) {
								mobileEditText1 += Character.toString('\u2022');
							}
						}
					}
					else{
						mobileEditText1 = new String(decrypt_data); 
					}
				}
				else{
					for(int i = 0; i < plainLength; i++) {
						mobileEditText1 += Character.toString('\u2022');
					}
				}
			}
			else{
				// Mode 0 shows the whole value; modes 4 and 5 show the first six characters and
				// the newest one and bullet the middle. Example, mode 4 with "123456789" (length
				// 9): "123456" + "••" + "9" = "123456••9".
				if(masking == 0) {
					mobileEditText1 = new String(decrypt_data);
				} else if(masking == 4) {
					if(plainLength > 7){
						mobileEditText1 = new String(decrypt_data, 0, 6);
						for(int i = 0; i < plainLength; i++) {
							if (i > 5) {
								mobileEditText1 += (i == plainLength -1)?new String(decrypt_data, plainLength-1, 1):Character.toString('\u2022');
							}
						}
					}else{
						mobileEditText1 = new String(decrypt_data); 
					}
				} else if(masking == 5) {
					if(plainLength >= 7){
						mobileEditText1 = new String(decrypt_data, 0, 6) + decodeString(encodedStrings[64],encodedStrings[7],encodedStrings[7] | 0x6da);
						for(int i = 0; i < plainLength; i++) {
							if (i > 5) {
								mobileEditText1 += (i == plainLength -1)?new String(decrypt_data, plainLength-1, 1):Character.toString('\u2022');
							}
						}
					}
					else{
						mobileEditText1 = new String(decrypt_data);
					}
				} else {
					// Mode 1 shows only the newest character, e.g. "1234" becomes "•••4"; a single
					// character is always shown in plain form.
					if(plainLength == 1){
						mobileEditText1 += new String(decrypt_data); 
					}else{
						if(masking == 0) {
							mobileEditText1 += new String(decrypt_data, plainLength-1, 1); 
						} else if(masking == 1) {
							for(int i = 0; i < plainLength; i++) {
								mobileEditText1 += (i == plainLength -1)?new String(decrypt_data, plainLength-1, 1):Character.toString('\u2022');
							}
						}
					}
				}
			}
		}
		aesEncData = nFilterTO.getAESEncData();
		encData = nFilterTO.getEncData();

		// Serial-number and custom layouts get one character per cell, up to layoutCount cells;
		// ID-card mode uses two fields split after the sixth character; everything else writes one
		// field.
		if(serialNumberLayout != null && !serialNumberLayout.equals("")){
			String []editTexts = splitEditText(mobileEditText1, "", layoutCount);
			for(int i = 0; i < editTexts.length; i++){
				topLayout.customEditText[i].setText(editTexts[i]);
			}
		}
		else if(customEditViewLayout != null && !customEditViewLayout.equals("")){
			String []editTexts = splitEditText(mobileEditText1, "", layoutCount);
			for(int i = 0; i < editTexts.length; i++){
				topLayout.customEditText[i].setText(editTexts[i]);
			}
		}
		else if(idCardNum) {
			String[] editTexts = splitEditText(mobileEditText1, decodeString(encodedStrings[137],encodedStrings[21],1961), 2);
			topLayout._editText.setText(editTexts[0]);
			topLayout._editText2.setText(editTexts[1]);
			// While the second field is empty the cursor stays in the first field, and focus moves
			// to the second field once the first holds six characters.
			if(editTexts[1] == ""){
				if(focusable) {
					topLayout._editText.requestFocus();
					topLayout._editText.setClickable(false);
				}
				if(editTexts[0].length() == 6) {
					topLayout._editText2.requestFocus();
				}
				topLayout._editText.setSelection(editTexts[0].length());
			}
			else{
				if(focusable) {
					topLayout._editText2.requestFocus();
					topLayout._editText2.setClickable(false);
				}
				if(editTexts[1].length() == 0) {
					topLayout._editText.requestFocus();
				}
				topLayout._editText2.setSelection(editTexts[1].length());
			}
			// The first field is masked after 2000 ms on any input; the second only once the
			// length exceeds 7.
			if (plainLength != 0)
				handler.sendEmptyMessageDelayed(100, 2000);
			if(plainLength > 7)
				handler.sendEmptyMessageDelayed(200, 2000);
		} else {
			topLayout._editText.setText(mobileEditText1);
			// In mode 5 the inserted separator offsets the cursor, so the end position is set from
			// plainLength; lengths below 7 are not masked later. A length of exactly 7 falls to
			// the last branch and uses the text length instead.
			if((masking == 5) && (plainLength < 7))
			{
				topLayout._editText.setSelection(plainLength);
			}
			else if((masking == 5) && (plainLength > 7))
			{
				topLayout._editText.setSelection(plainLength+1);
				handler.sendEmptyMessageDelayed(100, 2000);
			}
			else{
				topLayout._editText.setSelection(mobileEditText1.length());
				handler.sendEmptyMessageDelayed(100, 2000);
			}
		}
		// Decrypted bytes are overwritten with zeros so the plain value does not stay in this
		// array after the display is built.
		if(decrypt_data!=null)
			for(int i = 0;i < decrypt_data.length; i++)
				decrypt_data[i] = (byte)0x00;
	}


	/**
	 * 입력 문자열을 입력칸별 문자열로 나눈다.
	 */
	private static String[] splitEditText(String input, String ori, int num) {

		// Examples: in ID-card mode "12345678" gives {"123456", "78"} and "1234" gives {"1234",
		// ""}; otherwise "12" with num 4 gives {"1", "2", "", ""}, since substring past the end
		// throws and the cell is left empty.
		int len = input.length();
		String []output;
		if(ori.equals(decodeString(encodedStrings[137],encodedStrings[21],1961))){
			output = new String[2];
			if(len <= 6){
				output[0] = input;
				output[1] = "";
			}
			else{
				output[0] = input.substring(0, 6);
				output[1] = input.substring(6);
			}
		}
		else{
			output = new String[num];
			for (int i=0; i < num;i++){
				try {
					output[i] = input.substring(i, i+1);
				} catch (StringIndexOutOfBoundsException e) {
					output[i] = "";
				}
			}
		}

		return output;
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[137],1539),decodeString(encodedStrings[107],encodedStrings[537],1472) + config.orientation);

		// The null check is needed because finish and onDestroy set the handler to null.
		if(handler != null)
		{
			handler.removeMessages(100);
			handler.removeMessages(200);
		}
		setUpTopLayout();

		// The gap of 7 applies only to one screen-layout size and only while the gap option is on;
		// every other case resets it to 0 so a previous value does not persist.
		if(buttonHeightGapEnabled) {
			if(displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[558],encodedStrings[53],encodedStrings[53] | 0x5f0))) {
			displaySize.setButtonSizeHeightGap(7);
		}else {
			displaySize.setButtonSizeHeightGap(0);
		}
		}else {
			displaySize.setButtonSizeHeightGap(0);
		}
		
		// With an explicit display size the orientation is passed in, so the supplied width and
		// height can be used for the current orientation.
		if(hasDisplaySize){
			displaySize.init("",config.orientation);
		}
		else{
			displaySize.init(decodeString(encodedStrings[233],encodedStrings[3],1579));
		}

		switch (config.orientation) {

		case Configuration.ORIENTATION_PORTRAIT:
			int chkVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			int displaySum = displaySize.getHeight()+displaySize.getWidth();
			NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[898],519),decodeString(encodedStrings[9],encodedStrings[81],encodedStrings[81] | 0x170) + chkVersion);
			if((chkVersion == 3 || chkVersion == 4 || chkVersion == 5) && 
					(displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[387],encodedStrings[21],612)) ||displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[712],encodedStrings[53],1497))))
			{
				// Full-screen portrait uses a 3x4 grid, or 6x12 on screens whose height plus width
				// exceeds 2080 when keepButtonSize is off.
				if(xlargeLayout){
					displaySize.buttonSizeConfig(3, 4);
					if(!keepButtonSize){
						if(displaySum > 2080)
						{
							displaySize.buttonSizeConfig(6, 12);
						}
					}
					topLayout.xlargeFullScreenOrientationPortait(displaySize.getBtnHeight());
				}
				else{
					// The non-full-screen path hides two views and posts the sizing, because the
					// view width is 0 until layout has run. Example: a width of 800 with
					// KEYPAD_ROW 4 gives 200, plus topLayout.padding, as the button height.
					displaySize.buttonSizeConfig(3, 8);
					if(!keepButtonSize){
						if(displaySum > 2080)
						{
							displaySize.buttonSizeConfig(6, 16);
						}
					}

					xlargeView = findViewById(getResources().getIdentifier(decodeString(encodedStrings[81],encodedStrings[1688],1780), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName));
					findViewById(getResources().getIdentifier(decodeString(encodedStrings[81],encodedStrings[10],580), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName)).setVisibility(View.INVISIBLE);
					findViewById(getResources().getIdentifier(decodeString(encodedStrings[81],-encodedStrings[14],1826), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName)).setVisibility(View.INVISIBLE);
					xlargeView.post(new Runnable() {

						@Override
						public void run() {
							int largeHeight = Math.round(xlargeView.getWidth() / (float)NFilterConfig.KEYPAD_ROW);
							largeHeight = topLayout.padding + largeHeight;
							topLayout.normalOrientationPortait(largeHeight);

						}
					});
				}
			}
			else{
				if(displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[632],encodedStrings[21],1214))
						&& displaySize.getDensityDpi() == 160){
					topLayout.smallOrientationPortait(displaySize.getBtnHeight());
				}else{
					topLayout.normalOrientationPortait(displaySize.getBtnHeight());
				}
			}

			// This check runs after the branches above, so on that layout size the small portrait
			// layout overrides whatever they set.
			if(displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[558],encodedStrings[53],encodedStrings[53] | 0x5f0)))
			{
				topLayout.smallOrientationPortait(displaySize.getBtnHeight());
			}				
			
			commonUtil.getResource(displaySize);


			break;

		case Configuration.ORIENTATION_LANDSCAPE:
			chkVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			displaySum = displaySize.getHeight()+displaySize.getWidth(); 
			NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[112],1683),decodeString(encodedStrings[9],encodedStrings[81],encodedStrings[81] | 0x170) + chkVersion);
			if((chkVersion == 3 || chkVersion == 4 || chkVersion == 5) && (displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[387],encodedStrings[21],612)) || displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[712],encodedStrings[53],1497)))){
				if(xlargeLayout){
					displaySize.buttonSizeConfig(3, 6);
					if(!keepButtonSize){
						if(displaySum > 2080)
						{	
							displaySize.buttonSizeConfig(6, 12);
						}
					}
					topLayout.xlargeFullScreenOrientationLandscape(displaySize.getBtnHeight());
				}
				else{
					displaySize.buttonSizeConfig(3, 8);
					if(!keepButtonSize){
						if(displaySum > 2080)
						{
							displaySize.buttonSizeConfig(6, 16);
						}
					}

					xlargeView = findViewById(getResources().getIdentifier(decodeString(encodedStrings[81],encodedStrings[1],1707), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName));
					findViewById(getResources().getIdentifier(decodeString(encodedStrings[81],encodedStrings[10],580), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName)).setVisibility(View.INVISIBLE);
					findViewById(getResources().getIdentifier(decodeString(encodedStrings[81],-encodedStrings[14],1826), decodeString(encodedStrings[137],encodedStrings[97],1852), packageName)).setVisibility(View.INVISIBLE);

					xlargeView.post(new Runnable() {

						@Override
						public void run() {
							topLayout.normalOrientationLandscape();
							topLayout.smallOrientationLandscape();
						}
					});
				}
			}else{
				// On one screen-layout size the small landscape adjustments are applied on top of
				// the normal landscape layout.
				if(displaySize.getScreenlayoutSize().equals(decodeString(encodedStrings[558],encodedStrings[53],encodedStrings[53] | 0x5f0))){
					topLayout.normalOrientationLandscape();
					topLayout.smallOrientationLandscape();
				}else{
					topLayout.normalOrientationLandscape();
				}
			}

			commonUtil.getResource(displaySize);
			break;
		}

		super.onConfigurationChanged(config);
	}

	/**
	 * Shifts each code point of the first nLen bytes by 134 plus its index. Example: "AB" gives 65
	 * + 134 = 199 and 66 + 135 = 201.
	 */
	public String ReplaceEncrypt(int nLen, byte[] input) {
		String output = "";
		int tempInt = 0;
		for(int i = 0; i < nLen; i++){
			// The String is rebuilt from the bytes on every loop pass; only the first char
			// returned by toChars is kept.
			tempInt = new String(input, 0, nLen).codePointAt(i);
			tempInt += (129+i+5);
			output += Character.toChars(tempInt)[0];
		}
		return output;
	}
	/**
	 * Reverses ReplaceEncrypt using the plainLength field, not the array size, as the count. It
	 * walks from the last index down and then reverses the result. Example: code points 199, 201
	 * with plainLength 2 give 'B', 'A', reversed to "AB".
	 */
	public String ReplaceDecrypt(byte[] data) {
		String temp = "";
		int tempInt = 0;
		for ( int i = (plainLength-1) ; i >= 0 ; i--)
		{
			tempInt = new String(data).codePointAt(i);
			tempInt -= (129+i+5);
			temp += Character.toChars(tempInt)[0];
		}

		StringBuffer buf = new StringBuffer(temp);

		return new String(buf.reverse());
	}

	/**
	 * Wi-Fi 환경 설정 체크
	 */
	public void checkWiFi(boolean moustlayout){	
		NFilterDataBase wifiDb = null;
		boolean wifiCheck = false;		
		try{
			wifiDb = new NFilterDataBase(this); 				
			wifiCheck = wifiDb.getFileValue();
			NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[22],1606),decodeString(encodedStrings[57],encodedStrings[1],201) + wifiCheck);
		}catch(Exception e){
			NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[22],1606),decodeString(encodedStrings[1236] - 1,encodedStrings[898],456));		
			if(moustlayout){
				wifiDb.setFileValue(true);  
				wifiCheck = true;	
				NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[22],1606),decodeString(encodedStrings[57],encodedStrings[47],encodedStrings[47] | 0x28a) + true);
			}else{
				NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[22],1606),decodeString(encodedStrings[57],encodedStrings[803],752) + false);					
			}
		}
		NFilterLOG.i(decodeString(encodedStrings[632],encodedStrings[22],1606),decodeString(encodedStrings[57],encodedStrings[1],870) + wifiCheck);
		if(wifiCheck){
			NFilterConnectivityManager connectCheck = new NFilterConnectivityManager();
			Map<String, String> infoMap = null;
			infoMap = connectCheck.wifiConnectivity(NFilterSerialNum.this);
			if(infoMap != null){
				NFilterAlert alert = new NFilterAlert(NFilterSerialNum.this, "");									  
				alert.defaultCreate(infoMap);
			}		 	
		}		
	}

	public void setLocale(String lang) {
		// Changes the process-wide default locale and updates the base context resources, so later
		// resource lookups use that language.
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if(topLayout != null && topLayout._editText != null){
			topLayout._editText.setText("");
		}
		if(topLayout != null && topLayout._editText2 != null){
			topLayout._editText2.setText("");
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		RecycleUtils.recursiveRecycle(getWindow().getDecorView());
		if(handler != null)
		{
			handler.removeMessages(100);
			handler.removeMessages(200);
			
			handler = null;
		}
		super.onDestroy();
	}

	@Override
	public void finish() {
		if(handler != null)
		{
			handler.removeMessages(100);
			handler.removeMessages(200);
			
			handler = null;
		}

		NFilter.initalize();
		super.finish();
	}

	@Override
	public void onBackPressed() {

		Intent backIntent = getIntent();
		backIntent.putExtra(decodeString(-encodedStrings[1492],encodedStrings[3],273), 110);
		NFilterSerialNum.this.setResult(Activity.RESULT_CANCELED, backIntent);
		super.onBackPressed();
	}
	
	/**
	 * Combined with bit masks to produce some decodeString arguments inside onCreate and
	 * setUpTopLayout.
	 */
	private static int keySeed = 248;
	/**
	 * Shared byte table for decodeString; entries are also read directly by index as numeric
	 * arguments, so changing any byte alters both the built strings and those arguments.
	 */
	private static final byte[] encodedStrings = {116, 12, 55, 7, 8, -2, -12, 0, 3, 2, 30, -33, -20, 11, -21, -1, -4, 2, -1, 30,
			-38, 5, 27, -40, 5, -12, 76, -29, -3, 11, -16, -7, 14, -16, 31, -40, 16, -13, 0, 3, -11, 29, -29, -23, -22,
			-15, 5, 20, -36, -8, 43, -44, -9, 4, 7, 28, -54, 18, -5, -14, -7, 8, -9, -2, 75, -29, -21, -1, -4, 2, -1,
			-1, 3, -23, 6, 12, -6, -6, -14, 14, -24, 10, -14, -8, -13, 27, -33, 11, 16, -22, -17, 11, -18, 40, -40, 2,
			-14, 1, 8, -11, -8, 39, -32, -22, 16, 4, -12, 9, -20, 8, -5, -8, 35, -32, -7, -1, -4, -15, 2, -5, 2, -3, -2,
			-6, -5, -2, 29, -19, -18, 10, -3, -12, 31, -24, -20, 8, -1, 15, -19, -18, 10, -3, -12, -8, 5, 4, -23, 11,
			-16, 6, 5, -14, 10, -18, -10, 5, 11, -5, -5, -20, 8, -16, 10, -14, -8, -4, 28, -20, -6, -3, -8, -8, 4, -4,
			-17, 13, 13, -21, -1, -15, -2, 7, -12, 9, -21, -1, 15, -4, -13, 4, 5, 4, -23, 11, -16, 6, 5, -14, 10, -18,
			-10, 5, 11, -15, 3, -23, 6, 12, -6, 2, -20, 12, -20, 10, -12, -9, -4, -17, 13, 13, -21, -1, -15, -2, 7, 30,
			-47, 0, -6, -6, 79, -29, -3, 23, 11, 0, -6, 33, -44, 10, -4, -13, 4, -2, -1, -16, 8, -5, -10, 39, -54, -2,
			-3, 2, -2, 27, -20, -20, 14, -15, 74, -33, 27, 5, 4, -15, 3, -23, 23, -23, 11, -16, 6, 5, -14, 1, 38, -54,
			-2, -3, 2, -2, 27, -20, -20, 14, -15, 5, -38, -6, -11, 12, -16, 28, -21, -16, 6, 5, -14, 38, -40, 4, -20,
			79, -82, -6, 6, 1, -12, -9, 16, -22, 8, -9, -2, 27, -34, -6, -5, 16, -11, -14, -21, -1, -4, 2, -1, 19, -21,
			2, -19, 9, 5, -38, -6, -11, 12, -16, 33, -42, 5, 74, -82, -2, 23, -30, -4, 23, -22, 1, -21, 76, -4, -6, 9,
			-1, -14, 4, 29, -44, 10, -4, -13, 4, 5, -38, -6, -11, 12, -16, 28, -21, -16, 6, 5, -14, 27, -42, 5, 74, -70,
			-8, 0, -1, -11, 17, -21, 32, -38, 62, -4, -5, -20, 8, -16, 10, -14, -8, -10, -2, 6, -23, 19, -15, -1, 8, 25,
			-50, 6, -3, -10, 13, -18, 10, -3, -12, 5, -38, -6, -11, 12, -16, 28, -21, -16, 6, 5, -14, 27, -42, 5, 5,
			-38, -6, -11, 12, -16, 28, -21, -16, 6, 5, -14, 27, -10, 5, 3, 9, -14, -3, -4, -4, 2, -23, 6, -11, -4, -8,
			81, -73, -12, -9, 4, 7, 65, -79, 8, -27, 7, -9, -2, 40, 2, 8, -20, 8, -1, -21, -1, -4, 2, -1, 38, -40, -13,
			0, 1, 8, -27, -21, -1, -4, 2, -1, -2, -6, 5, -11, -2, 40, -47, -2, 5, -6, -1, -17, 0, 14, -22, 8, -9, -2,
			40, -40, 4, -16, 4, -1, -2, 57, -30, -47, -2, 5, -6, -1, -17, 0, 14, -22, 8, -9, -2, 75, -81, 6, -21, 49,
			-47, -2, 5, -6, -1, 59, 6, -29, -3, -8, 33, -47, 0, -6, -6, 79, -29, -3, 23, 1, 37, -33, -16, 8, -5, -10,
			29, -24, -27, 7, -9, -2, 33, -20, -20, 14, -15, 74, -33, 27, -18, 12, -74, -14, 14, -24, 10, -14, -8, 86,
			-33, -3, -3, 27, 4, -4, -17, 43, -38, 1, -10, 5, -13, 29, -37, 2, -3, -2, -6, -5, -2, 29, -19, -18, 10, -3,
			-12, 31, -24, -20, 8, -1, 15, -19, -18, 10, -3, -12, -8, 80, -29, -3, 9, -26, 42, -29, -23, 38, -20, -6, 25,
			-32, -7, -1, -4, -15, 9, -21, 5, -1, -8, 4, 8, -14, 5, 4, 66, -29, -4, -10, 4, -18, 12, 3, -8, -17, 14, -25,
			19, -4, -13, 4, 3, -23, 11, -18, -7, 1, -10, 5, 31, -29, -23, 38, -20, -6, 31, -54, -2, -3, 2, -2, 35, -32,
			-7, -1, -4, -15, 1, 38, -54, -2, -3, 2, -2, 27, -20, -20, 14, -15, 74, -33, 27, -13, 44, -49, 0, 3, 2, -23,
			85, -29, -4, -17, 13, 13, -25, -20, 18, 66, -33, -3, -3, 27, 5, -38, -6, -11, 12, -16, 28, -21, -16, 6, 5,
			-14, 27, -42, 5, 74, -82, -2, 40, -50, 10, 1, -22, 12, -4, -6, 2, 9, -14, -13, 29, -37, 2, -3, -2, -6, -5,
			-2, 47, -48, -14, 50, -36, -12, -8, 7, -14, -8, 86, -29, -3, -13, 29, -37, 2, -3, -2, -6, -5, -2, 29, -19,
			-18, 10, -3, -12, 24, -29, 9, -14, -3, 22, -19, -18, 10, -3, -12, -8, 80, -29, -3, -4, -17, 13, 29, -47, 0,
			-6, -6, 10, 1, -5, -20, 8, -9, -2, -1, 4, -17, -3, 5, -6, -6, -11, 12, -16, 16, -8, -8, 5, -14, -6, 5, 5,
			-16, 8, -27, 7, -9, -2, -2, -5, -11, 1, -14, 0, -9, 4, 7, 2, -8, -17, 14, -25, 19, -4, -13, 4, 3, -18, 10,
			-15, 5, 5, -38, -6, -11, 12, -16, 33, -42, 5, 74, -82, -2, 40, -50, 10, 1, -22, 12, -21, -1, -4, 2, -1, 34,
			-32, -7, -1, -4, -15, 9, -26, 41, -28, -12, 4, -16, 9, 69, -29, -21, -1, -4, 2, -1, -2, -6, 5, -11, 32, -24,
			-27, 7, -9, -2, -4, -17, 13, 13, -21, -1, -15, -2, 7, 30, -47, 0, -6, -6, 1, 37, -33, -16, 8, -5, -10, 38,
			-40, 4, -16, 4, -1, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -22, 11, 2, -19, 9, 10, -14, 1, 8, -5, -5, 3,
			-8, -17, 14, -25, 19, -4, -13, 4, 3, -23, 11, -18, -4, -17, 13, 13, -25, -20, 18, 5, 4, -18, -10, 5, 11,
			-18, 6, -18, -6, 5, -6, 4, 9, -23, 11, -18, -3, 8, -8, 4, -4, -8, 81, -73, -12, -9, 4, 7, 65, -80, 9, -26,
			41, -28, -12, 4, -16, 9, 69, -29, 5, -6, -6, -11, 12, -16, 16, -18, -10, 5, 11, -23, 11, -16, 6, 5, -14, 10,
			-16, 8, -27, 7, -9, -2, 1, 37, -33, -16, 8, -5, -10, 29, -24, -27, 7, -9, -2, 33, -20, -20, 14, -15, 11,
			-16, 6, 5, -14, 27, -42, 5, 8, -6, -16, 42, -34, -8, -14, 27, -22, 1, -21, -6, -6, 4, 12, -14, -14, -12, 13,
			66, -21, -11, -3, -18, 12, -72, -2, -8, -14, 27, -22, 1, -21, 44, -32, -7, -1, -4, -15, 81, -33, -3, -3, 27,
			-4, -17, 13, 13, -21, -1, -15, -2, 7, 14, -25, -20, 18, 11, -16, 6, 5, -14, 27, -42, 5, 8, -6, -16, 42, -34,
			-8, -14, 27, -22, 1, -21, 84, -33, -3, 27, -5, 2, -3, -2, -6, -5, -2, 29, -19, -18, 10, -3, -12, 24, -29, 9,
			-14, -3, 22, -19, -18, 10, -3, -12, -8, 5, 4, -8, -8, 5, -14, -6, 5, 5, -22, 0, -3, -8, 4, -4, -17, 43, -38,
			1, -10, 5, 65, -29, -3, -6, -6, 4, 12, -14, -14, -12, 13, 66, -11, 4, -2, -76, -13, 25, -21, 32, -38, 61, 6,
			-29, -3, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -17, 6, -1, -4, -15, 4, 9, -20, 8, -5, -8, -2, -8, -14,
			27, -22, 1, -21, 44, -32, -7, -1, -4, -15, -22, -15, 5, 20, -36, -8, 43, -44, -9, 4, 7, 28, -54, 18, -5,
			-14, -7, 8, -9, -2, 75, -81, -10, 6, -3, -6, -6, 4, 12, -14, -14, -12, 13, 66, -11, -68, -13, 25, -21, 32,
			-38, 61, 6, -29, -3, 8, -10, -11, 4, -2, -4, -8, 2, 10, -15, 5, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6,
			-11, 4, -4, -17, 4, 9, -20, 8, -5, -8, -7, 1, 81, -29, -3, 23, 9, 8, -20, 8, -1, 5, -38, -6, -11, 12, -16,
			28, -21, -16, 6, 5, -14, 27, -42, 5, 74, -82, -2, 23, -30, -4, 23, -22, 1, -21, 76, -4, 5, 4, -23, 11, -16,
			6, 5, -14, 10, -18, -10, 5, 11, -24, 2, -4, 14, -20, 12, -20, 10, -12, -9, 18, -16, 8, -27, 7, -9, -2, -4,
			-17, 13, -21, -1, -4, 2, -1, 38, -40, -13, 0, 1, 8, -27, 35, -25, -20, 18, -4, -17, 13, 29, -47, 0, -6, -6,
			79, -29, -3, 23, 5, -38, -6, -11, 12, -16, 28, -21, -16, 6, 5, -14, 27, -10, 5, 42, -82, -6, 6, 1, -12, -9,
			16, -22, 8, -9, -2, 27, -34, -6, -5, 16, -11, -14, -56, 8, 10, -15, 1, 3, 29, -53, -1, -4, 2, -1, 30, -38,
			5, -11, 32, -24, -27, 7, -9, -2, -4, -17, 13, 12, -40, 6, 8, -3, -53, 37, -38, -6, -11, 12, -16, 43, -32,
			-22, 16, 28, -34, -21, 11, 66, -40, -54, 18, -5, -14, -7, 8, -9, -2, 45, -3, -3, -3, -3, -3, -3, -3, -13,
			34, -36, 25, -31, -9, 4, 7, -1, 11, 12, -28, 3, 3, -5, 19, -42, 14, -16, 38, -40, 24, -32, 8, 1, -13, 3,
			-16, -4, -17, 13, -6, -12, -2, -9, -6, 9, -1, -14, 4, 8, -14, 5, 4, 14, -16, -4, 7, -9, -2, 75, -33, -3, -3,
			-13, 45, -53, -1, -4, 2, -1, 30, -38, 5, -11, 32, -24, -27, 7, -9, -2, 81, -29, -12, -6, 10, -5, -14, 0, -9,
			4, 7, 2, -8, -17, 14, -25, 19, -4, -13, 4, 3, -18, 10, -15, 5, 3, -23, 11, -18, 11, -16, -7, 14, -16, 31,
			-40, 16, -13, 0, 3, -11, 29, -29, -23, 33, 0, 3, 1, 8, -11, -8, 29, -36, -6, 2, 9, -14, 37, -32, -22, 16,
			-8, 33, -47, 0, -6, -6, -10, 5, 26, -20, -6, 25, -32, -7, -1, -4, -15, -1, -16, 8, -5, -10, 4, -2, 5, -38,
			-6, -11, 12, -16, 28, -21, -16, 6, 5, -14, 38, -40, 4, -20, 79, -82, -2, 40, -50, 10, 1, -22, 12, -3, 23,
			-86, 11, -18, 46, -47, -2, -9, 12, -12, -9, 27, -22, 1, -21, 76, 5, -79, 8, -27, 7, -9, -2, 40, 2, 33, -12,
			6, -29, -3, 6, -1, -4, -15, 43, -38, 1, -10, 5, -6, -6, 4, 12, -14, -14, -12, 13, 66, -20, -12, -3, 9, -21,
			5, -1, -8, 4, 68, -29, -3, 23, -2, -8, -14, 27, -22, 1, -21, 33, -25, -20, 18, -2, -8, -14, 27, -22, 1, -21,
			40, -24, -27, 7, -9, -2, -3, -3, -40, -6, -5, -5, -8, 46, -3, -3, 8, -27, 7, -9, -2, 40, 2, 33, -29, -3, 5,
			4, -10, -18, 4, 12, -23, 11, -16, 6, 5, -14, 10, -24, 2, -4, 6, -1, -4, -15, 43, -38, 1, -10, 5, 65, -29,
			-3, -13, 15, -16, -14, 18, -4, -12, -8, 7, -14, -8, -21, -1, -4, 2, -1, 37, -34, -8, -14, 27, -22, 1, -21,
			40, -24, -27, 7, -9, -2, 81, -33, -3, 27, 8, -27, 7, -9, -2, -13, 40, -42, -2, 6, -23, 19, -15, -1, 8, 25,
			-50, 6, -3, -10, 13, -18, 10, -3, -12, 75, -29, -3, -1, -16, 8, -5, -10, 39, -54, -2, -3, 2, -2, 27, -20,
			-20, 14, -15, -13, 25, -21, 0, -6, 5, 23, -38, 5, -11, -14, 14, -24, 10, -14, -8, 2, 30, -33, -20, 11, 19,
			-42, 5, -49, 0, 3, 2, 9, -5, 2, -3, -2, -6, -5, -2, 47, -48, -14, 50, -36, -12, -8, 7, -14, -8};

	/**
	 * Builds a string from encodedStrings: start index 1970 minus offsetKey, length lengthKey plus
	 * 1, first byte 120 minus valueKey; each later byte is the previous one minus the next table
	 * entry minus 3. The result is interned, so repeated calls return the same instance.
	 */
	private static String decodeString(int valueKey, int lengthKey, int offsetKey) {
		int offset = 1970 - offsetKey;
		int length = lengthKey + 1;
		byte[] table = encodedStrings;
		int value = 120 - valueKey;
		byte[] out = new byte[length];
		int last = length - 1;
		int pos;
		if (table == null) {
			value = value + -last - 3;
			pos = 0;
			offset++;
		} else {
			pos = 0;
		}
		while (true) {
			out[pos] = (byte) value;
			if (pos == last) {
				return new String(out, 0).intern();
			}
			byte delta = table[offset];
			pos++;
			value = value + -delta - 3;
			offset++;
		}
	}

	/**
	 * 구현할 필요 없는 오버라이드 메소드
	 */
	@Override
	public void clearMetaKeyState(View view, Editable content, int states) { 
	}
	@Override
	public int getInputType() {
		return 0;
	}
	/**
	 * Returning true reports each key event as handled, so nothing is typed into an Editable
	 * through this listener.
	 */
	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode,
			KeyEvent event) {
		return true;
	}
	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return true;
	}
	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode,
			KeyEvent event) {
		return true;
	}
	
}
