package com.melvivio.nfilter.command.view;

import android.view.View;

import java.util.HashMap;

/**
 * Settings of one keypad: what the screens read from their launch extras, or what {@code NFilter}
 * sets for a keypad shown in the caller's own view. The keypad utilities read them when they lay
 * out their keys and build each {@link NFilterTO}.
 */
public class NFilterViewTO {
	private long keypadType = 0;
	private View view = null;
	private NFilterOnClickListener onClickListener = null;
	private String runMode = "";
	private byte[] fieldName = null;
	private byte[] clickData = null;
	private byte[] serverPublickKey = null;
	private String serverXMLPublickKey = null;
	private int maxLength = 18;
	private int masking = 1;
	private int padOption = 0;
	private int keyMode = 0;
	private long functionBar = 0;
	private boolean plainData = false;
	private boolean plainNormalData = false;
	private boolean noPadding = false;
	private boolean noSound = false;
	private boolean tooltip = true;
	private boolean reactionless = false;
	private boolean useVoiceOverInSpeaker = false;
	private boolean useResetInit = true;
	private boolean shiftDoubleTap = false;
	private boolean shiftNumber = false;
	private boolean showPopup = true;
	private boolean supportCertKeypad = false;
	private boolean idCardNum = false;
	private boolean originalKeyPad = false;
	private boolean activityForXml = false;
	private boolean anyDensity = false;
	private boolean customTopToolbar = false;
	private boolean fakeBtnPress = false;
	private boolean usingRootLinearLayout = false;
	private boolean parentViewClickable = false;
	private boolean backgroundClickClose = true;
	private String okButtonParam = null;
	private String cancelButtonParam = null;
	private int buttonHeight = 0;
	private int charKeyPadButtonHeight = 0;
	private int numKeyPadButtonHeight = 0;
	private int maxKeyPadHeight = 0;
	private int marginHeight = 0;
	private float numPadHeight = 0;
	private String numPadBackground = null;
	private String numPadSrc = null;
	private int keypadBackGroundColor = 0;
	private int bezelSize = 0;
	private int bezelColor = 0;
	private int topToolbarHeight = 0;
	private String preButtonLayout = null;
	private String nextButtonLayout = null;
	private String doneButtonLayout = null;
	private String emptyButtonRes = null;
	private String emptyMessage = null;
	private HashMap<Integer, String> foregroundImageSet = null;
	private String backgroundDrawableName = null;
	private String[] replaceButtonDrawableSet = new String[2];
	private String[] deleteButtonDrawableSet = new String[2];
	private int customKeypadWidthPercent = 0;
	private int customKeypadLeftMargin = 0;
	private int customKeypadRightMargin = 0;
	private int customKeypadBottomMargin = 0;
	private int[] customKeypadGravityArr = null;

	public long getKeypadType() { return keypadType; }
	public void setKeypadType(long keypadType) { this.keypadType = keypadType; }
	public View getView() { return view; }
	public void setView(View view) { this.view = view; }
	public NFilterOnClickListener getOnClickListener() { return onClickListener; }
	public void setOnClickListener(NFilterOnClickListener onClickListener) { this.onClickListener = onClickListener; }
	public String getRunMode() { return runMode; }
	public void setRunMode(String runMode) { this.runMode = runMode; }
	public byte[] getFieldName() { return fieldName; }
	public void setFieldName(byte[] fieldName) { this.fieldName = fieldName; }
	public byte[] getClickData() { return clickData; }
	public void setClickData(byte[] clickData) { this.clickData = clickData; }
	public byte[] getServerPublickKey() { return serverPublickKey; }
	public void setServerPublickKey(byte[] serverPublickKey) { this.serverPublickKey = serverPublickKey; }
	public String getServerXMLPublickKey() { return serverXMLPublickKey; }
	public void setServerXMLPublickKey(String serverXMLPublickKey) { this.serverXMLPublickKey = serverXMLPublickKey; }
	public int getMaxLength() { return maxLength; }
	public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
	public int getMasking() { return masking; }
	public void setMasking(int masking) { this.masking = masking; }
	public int getPadOption() { return padOption; }
	public void setPadOption(int padOption) { this.padOption = padOption; }
	public int getKeyMode() { return keyMode; }
	public void setKeyMode(int keyMode) { this.keyMode = keyMode; }
	public long getFunctionBar() { return functionBar; }
	public void setFunctionBar(long functionBar) { this.functionBar = functionBar; }
	public boolean isPlainData() { return plainData; }
	public void setPlainData(boolean plainData) { this.plainData = plainData; }
	public boolean isPlainNormalData() { return plainNormalData; }
	public void setPlainNormalData(boolean plainNormalData) { this.plainNormalData = plainNormalData; }
	public boolean isNoPadding() { return noPadding; }
	public void setNoPadding(boolean noPadding) { this.noPadding = noPadding; }
	public boolean isNoSound() { return noSound; }
	public void setNoSound(boolean noSound) { this.noSound = noSound; }
	public boolean isTooltip() { return tooltip; }
	public void setTooltip(boolean tooltip) { this.tooltip = tooltip; }
	public boolean isReactionless() { return reactionless; }
	public void setReactionless(boolean reactionless) { this.reactionless = reactionless; }
	public boolean isUseVoiceOverInSpeaker() { return useVoiceOverInSpeaker; }
	public void setUseVoiceOverInSpeaker(boolean useVoiceOverInSpeaker) { this.useVoiceOverInSpeaker = useVoiceOverInSpeaker; }
	public boolean isUseResetInit() { return useResetInit; }
	public void setUseResetInit(boolean useResetInit) { this.useResetInit = useResetInit; }
	public boolean isShiftDoubleTap() { return shiftDoubleTap; }
	public void setShiftDoubleTap(boolean shiftDoubleTap) { this.shiftDoubleTap = shiftDoubleTap; }
	public boolean isShiftNumber() { return shiftNumber; }
	public void setShiftNumber(boolean shiftNumber) { this.shiftNumber = shiftNumber; }
	public boolean isShowPopup() { return showPopup; }
	public void setShowPopup(boolean showPopup) { this.showPopup = showPopup; }
	public boolean isSupportCertKeypad() { return supportCertKeypad; }
	public void setSupportCertKeypad(boolean supportCertKeypad) { this.supportCertKeypad = supportCertKeypad; }
	public boolean isIDCardNum() { return idCardNum; }
	public void setIDCardNum(boolean idCardNum) { this.idCardNum = idCardNum; }
	public boolean isOriginalKeyPad() { return originalKeyPad; }
	public void setOriginalKeyPad(boolean originalKeyPad) { this.originalKeyPad = originalKeyPad; }
	public boolean isActivityForXml() { return activityForXml; }
	public void setActivityForXml(boolean activityForXml) { this.activityForXml = activityForXml; }
	public boolean isAnyDensity() { return anyDensity; }
	public void setAnyDensity(boolean anyDensity) { this.anyDensity = anyDensity; }
	public boolean isCustomTopToolbar() { return customTopToolbar; }
	public void setCustomTopToolbar(boolean customTopToolbar) { this.customTopToolbar = customTopToolbar; }
	public boolean isFakeBtnPress() { return fakeBtnPress; }
	public void setFakeBtnPress(boolean fakeBtnPress) { this.fakeBtnPress = fakeBtnPress; }
	public boolean isUsingRootLinearLayout() { return usingRootLinearLayout; }
	public void setUsingRootLinearLayout(boolean usingRootLinearLayout) { this.usingRootLinearLayout = usingRootLinearLayout; }
	public boolean isParentViewClickable() { return parentViewClickable; }
	public void setParentViewClickable(boolean parentViewClickable) { this.parentViewClickable = parentViewClickable; }
	public boolean isBackgroundClickClose() { return backgroundClickClose; }
	public void setBackgroundClickClose(boolean backgroundClickClose) { this.backgroundClickClose = backgroundClickClose; }
	public String getOkButtonParam() { return okButtonParam; }
	public void setOkButtonParam(String okButtonParam) { this.okButtonParam = okButtonParam; }
	public String getCancelButtonParam() { return cancelButtonParam; }
	public void setCancelButtonParam(String cancelButtonParam) { this.cancelButtonParam = cancelButtonParam; }
	public int getButtonHeight() { return buttonHeight; }
	public void setButtonHeight(int buttonHeight) { this.buttonHeight = buttonHeight; }
	public int getCharKeyPadButtonHeight() { return charKeyPadButtonHeight; }
	public void setCharKeyPadButtonHeight(int charKeyPadButtonHeight) { this.charKeyPadButtonHeight = charKeyPadButtonHeight; }
	public int getNumKeyPadButtonHeight() { return numKeyPadButtonHeight; }
	public void setNumKeyPadButtonHeight(int numKeyPadButtonHeight) { this.numKeyPadButtonHeight = numKeyPadButtonHeight; }
	public int getMaxKeyPadHeight() { return maxKeyPadHeight; }
	public void setMaxKeyPadHeight(int maxKeyPadHeight) { this.maxKeyPadHeight = maxKeyPadHeight; }
	public int getMarginHeight() { return marginHeight; }
	public void setMarginHeight(int marginHeight) { this.marginHeight = marginHeight; }
	public float getNumPadHeight() { return numPadHeight; }
	public void setNumPadHeight(float numPadHeight) { this.numPadHeight = numPadHeight; }
	public String getNumPadBackground() { return numPadBackground; }
	public void setNumPadBackground(String numPadBackground) { this.numPadBackground = numPadBackground; }
	public String getNumPadSrc() { return numPadSrc; }
	public void setNumPadSrc(String numPadSrc) { this.numPadSrc = numPadSrc; }
	public int getKeypadBackGroundColor() { return keypadBackGroundColor; }
	public void setKeypadBackGroundColor(int keypadBackGroundColor) { this.keypadBackGroundColor = keypadBackGroundColor; }
	public int getBezelSize() { return bezelSize; }
	public void setBezelSize(int bezelSize) { this.bezelSize = bezelSize; }
	public int getBezelColor() { return bezelColor; }
	public void setBezelColor(int bezelColor) { this.bezelColor = bezelColor; }
	public int getTopToolbarHeight() { return topToolbarHeight; }
	public void setTopToolbarHeight(int topToolbarHeight) { this.topToolbarHeight = topToolbarHeight; }
	public String getPreButtonLayout() { return preButtonLayout; }
	public void setPreButtonLayout(String preButtonLayout) { this.preButtonLayout = preButtonLayout; }
	public String getNextButtonLayout() { return nextButtonLayout; }
	public void setNextButtonLayout(String nextButtonLayout) { this.nextButtonLayout = nextButtonLayout; }
	public String getDoneButtonLayout() { return doneButtonLayout; }
	public void setDoneButtonLayout(String doneButtonLayout) { this.doneButtonLayout = doneButtonLayout; }
	public String getEmptyButtonRes() { return emptyButtonRes; }
	public void setEmptyButtonRes(String emptyButtonRes) { this.emptyButtonRes = emptyButtonRes; }
	public String getEmptyMessage() { return emptyMessage; }
	public void setEmptyMessage(String emptyMessage) { this.emptyMessage = emptyMessage; }
	public HashMap<Integer, String> getForegroundImageSet() { return foregroundImageSet; }
	public void setForegroundImageSet(HashMap<Integer, String> foregroundImageSet) { this.foregroundImageSet = foregroundImageSet; }
	public String getBackgroundDrawableName() { return backgroundDrawableName; }
	public void setBackgroundDrawableName(String backgroundDrawableName) { this.backgroundDrawableName = backgroundDrawableName; }
	public String[] getReplaceButtonDrawableSet() { return replaceButtonDrawableSet; }
	public void setReplaceButtonDrawableSet(String[] replaceButtonDrawableSet) { this.replaceButtonDrawableSet = replaceButtonDrawableSet; }
	public String[] getDeleteButtonDrawableSet() { return deleteButtonDrawableSet; }
	public void setDeleteButtonDrawableSet(String[] deleteButtonDrawableSet) { this.deleteButtonDrawableSet = deleteButtonDrawableSet; }
	public int getCustomKeypadWidthPercent() { return customKeypadWidthPercent; }
	public void setCustomKeypadWidthPercent(int customKeypadWidthPercent) { this.customKeypadWidthPercent = customKeypadWidthPercent; }
	public int getCustomKeypadLeftMargin() { return customKeypadLeftMargin; }
	public void setCustomKeypadLeftMargin(int customKeypadLeftMargin) { this.customKeypadLeftMargin = customKeypadLeftMargin; }
	public int getCustomKeypadRightMargin() { return customKeypadRightMargin; }
	public void setCustomKeypadRightMargin(int customKeypadRightMargin) { this.customKeypadRightMargin = customKeypadRightMargin; }
	public int getCustomKeypadBottomMargin() { return customKeypadBottomMargin; }
	public void setCustomKeypadBottomMargin(int customKeypadBottomMargin) { this.customKeypadBottomMargin = customKeypadBottomMargin; }
	public int[] getCustomKeypadGravityArr() { return customKeypadGravityArr; }
	public void setCustomKeypadGravityArr(int[] customKeypadGravityArr) { this.customKeypadGravityArr = customKeypadGravityArr; }
}
