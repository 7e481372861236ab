package com.selrilia.shared_platform;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings that a program hands to SHSharedPlatform.initialize(), which copies them into its
 * properties. environment holds an Environment or its name.
 */
public class SHSPProperty {
    public String domainForService;
    public String domainForDevelopment;
    public HashMap<String, String> domainsForService;
    public HashMap<String, String> domainsForDevelopment;
    public HashMap<String, String> domainsForServiceTemp;
    public HashMap<String, String> domainsForDevelopmentTemp;
    public boolean debugging;
    public boolean development;
    public boolean isGdbEnabled;
    public boolean logging;
    public boolean passCertification;
    public boolean customerValidation;
    public boolean basicPackEnabled;
    public boolean talkEnabled;
    public boolean totalMenuEnabled;
    public JSONArray totalMenuList;
    public boolean totalMenuAppLinkButton;
    public String toolBarButtonAppName;
    public String appName;
    public String clientID;
    public String clientSecret;
    public String subChannel;
    public String udid;
    public String carrierName;
    public boolean captureEnabled;
    public boolean faultEnabled;
    public JSONArray mainPageList;
    public JSONArray assetPageList;
    public JSONArray talkIconList;
    public boolean totalMenuSettingEnabled;
    public boolean totalMenuToolbarEnabled;
    public String talkChannelID;
    public boolean mainToolbarEnabled;
    public JSONArray mainToolbarList;
    public JSONObject menuListOption;
    public String bankMarketingUrl;
    public JSONArray menuToolbarList;
    public JSONArray bankMainTopMenu;
    public String statusBarColor;
    public String indicatorStatusBarColor;
    public int indicatorCanceltime;
    public boolean useLocalSystemFile;
    public boolean showIntro = true;
    public boolean showIntroAnimation = true;
    public boolean totalMenuHomeEnabled;
    public boolean fontCachingEnabled;
    public boolean autoDelayEnabled;
    public boolean splunkMintEnabled;
    public boolean fileLogging;
    public String internalFontPath;
    public boolean googleAnalyticsEnabled;
    public boolean useJsonDevFile;
    public JSONArray jsonFilterList;
    public boolean pushEnabled;
    public boolean useSAMLServerError;
    public int samlTokenTimeout = 30;
    public int accessTokenTimeout = 30;
    public String agreePid;
    public String duplicateCifInfoPid;
    public String duplicateCifAuthPid;
    public int titleSize;
    public boolean autoRenewSession;
    public int nFilterResId;
    public boolean isDemo;
    public boolean noticeDisabled;
    public boolean netFunnelEnabled;
    public String language = "ko";
    public boolean usePrepareMeta;
    public Object environment = "DEVELOP";
    public boolean serverDispersion;
    public String memberConversionPid;
    public String privateTarget = "BANK";
    public JSONObject addProperty;
    public String logoutReceiverAction;

    public void setDebugging(boolean value) { debugging = value; }
    public void setDevelopment(boolean value) { development = value; }
    public void setLogging(boolean value) { logging = value; }
    public void setPassCertification(boolean value) { passCertification = value; }
    public boolean getCustomerValidation() { return customerValidation; }
    public void setCustomerValidation(boolean value) { customerValidation = value; }
    public boolean getBasicPackEnabled() { return basicPackEnabled; }
    public boolean getTalkEnabled() { return talkEnabled; }
    public boolean getTotalMenuEnabled() { return totalMenuEnabled; }
    public void setTotalMenuEnabled(boolean value) { totalMenuEnabled = value; }
    public JSONArray getTotalMenuList() { return totalMenuList; }
    public boolean getTotalMenuAppLinkButton() { return totalMenuAppLinkButton; }
    public void setAppName(String value) { appName = value; }
    public void setClientID(String value) { clientID = value; }
    public void setClientSecret(String value) { clientSecret = value; }
    public void setSubChannel(String value) { subChannel = value; }
    public void setUdid(String value) { udid = value; }
    public String getCarrierName() { return carrierName; }
    public void setCaptureEnabled(boolean value) { captureEnabled = value; }
    public JSONArray getMainPageList() { return mainPageList; }
    public JSONArray getAssetPageList() { return assetPageList; }
    public JSONArray getTalkIconList() { return talkIconList; }
    public boolean getTotalMenuSettingEnabled() { return totalMenuSettingEnabled; }
    public void setTotalMenuSettingEnabled(boolean value) { totalMenuSettingEnabled = value; }
    public boolean getTotalMenuToolbarEnabled() { return totalMenuToolbarEnabled; }
    public void setTotalMenuToolbarEnabled(boolean value) { totalMenuToolbarEnabled = value; }
    public String getTalkChannelID() { return talkChannelID; }
    public void setTalkChannelID(String value) { talkChannelID = value; }
    public boolean getMainToolbarEnabled() { return mainToolbarEnabled; }
    public JSONArray getMainToolbarList() { return mainToolbarList; }
    public void setMainToolbarList(JSONArray value) { mainToolbarList = value; }
    public JSONObject getMenuListOption() { return menuListOption; }
    public String getBankMarketingUrl() { return bankMarketingUrl; }
    public JSONArray getMenuToolbarList() { return menuToolbarList; }
    public String getStatusBarColor() { return statusBarColor; }
    public void setStatusBarColor(String value) { statusBarColor = value; }
    public String getIndicatorStatusBarColor() { return indicatorStatusBarColor; }
    public void setIndicatorStatusBarColor(String value) { indicatorStatusBarColor = value; }
    public int getIndicatorCanceltime() { return indicatorCanceltime; }
    public boolean getUseLocalSystemFile() { return useLocalSystemFile; }
    public void setUseLocalSystemFile(boolean value) { useLocalSystemFile = value; }
    public boolean getShowIntro() { return showIntro; }
    public void setShowIntro(boolean value) { showIntro = value; }
    public boolean getShowIntroAnimation() { return showIntroAnimation; }
    public void setShowIntroAnimation(boolean value) { showIntroAnimation = value; }
    public boolean getTotalMenuHomeEnabled() { return totalMenuHomeEnabled; }
    public void setTotalMenuHomeEnabled(boolean value) { totalMenuHomeEnabled = value; }
    public boolean getFontCachingEnabled() { return fontCachingEnabled; }
    public void setFontCachingEnabled(boolean value) { fontCachingEnabled = value; }
    public boolean getAutoDelayEnabled() { return autoDelayEnabled; }
    public void setAutoDelayEnabled(boolean value) { autoDelayEnabled = value; }
    public boolean getSplunkMintEnabled() { return splunkMintEnabled; }
    public void setSplunkMintEnabled(boolean value) { splunkMintEnabled = value; }
    public void setFileLogging(boolean value) { fileLogging = value; }
    public String getInternalFontPath() { return internalFontPath; }
    public void setInternalFontPath(String value) { internalFontPath = value; }
    public boolean getGoogleAnalyticsEnabled() { return googleAnalyticsEnabled; }
    public boolean getUseJsonDevFile() { return useJsonDevFile; }
    public JSONArray getJsonFilterList() { return jsonFilterList; }
    public boolean getPushEnabled() { return pushEnabled; }
    public boolean getUseSAMLServerError() { return useSAMLServerError; }
    public void setUseSAMLServerError(boolean value) { useSAMLServerError = value; }
    public int getSamlTokenTimeout() { return samlTokenTimeout; }
    public int getAccessTokenTimeout() { return accessTokenTimeout; }
    public int getTitleSize() { return titleSize; }
    public boolean getAutoRenewSession() { return autoRenewSession; }
    public int getNFilterResId() { return nFilterResId; }
    public void setNoticeDisabled(boolean value) { noticeDisabled = value; }
    public String getLanguage() { return language; }
    public boolean getUsePrepareMeta() { return usePrepareMeta; }
    public void setUsePrepareMeta(boolean value) { usePrepareMeta = value; }
    public Object getEnvironment() { return environment; }
    public void setEnvironment(Object value) { environment = value; }
    public boolean getServerDispersion() { return serverDispersion; }
    public void setServerDispersion(boolean value) { serverDispersion = value; }
    public String getMemberConversionPid() { return memberConversionPid; }
    public void setAddProperty(JSONObject value) { addProperty = value; }
}
