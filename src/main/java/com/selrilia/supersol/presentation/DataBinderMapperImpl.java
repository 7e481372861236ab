/*
 * Turns an Android layout resource id and the tag on an inflated root view into the matching data
 * binding object. It also answers the reverse lookups: from a tag string to a layout id, and from
 * a binding-variable id to its name. A static SparseIntArray first maps each resource id to a
 * local number from 1 to 82. getDataBinder then switches on that number, checks the view's tag
 * against one expected literal and constructs the paired BindingImpl. Two nested holder classes
 * keep the tag-to-id and id-to-name tables, and each is built on its first use.
 * collectDependencies returns two further mappers, which a caller can consult when this class
 * answers null or 0.
 */
package com.selrilia.supersol.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.databinding.ActivityAlimiPinChangeBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivityEntryBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivityFaceCallAuthBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivityIdCardOcrCameraBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivityIdCardRecognizeBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivityIntroBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivityLoginBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivityMobileOtpBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivityPcPaymentBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivitySauthBioRecoverBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivitySauthBioRegistrationBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivitySauthPatternRecoverBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivitySauthPatternRegistrationBindingImpl;
import com.selrilia.supersol.presentation.databinding.ActivitySauthPinRegistrationBindingImpl;
import com.selrilia.supersol.presentation.databinding.ContentAdditionalAuthBottomSheetBindingImpl;
import com.selrilia.supersol.presentation.databinding.ContentAlertBottomSheetBindingImpl;
import com.selrilia.supersol.presentation.databinding.ContentOtherLoginTypeBottomSheetBindingImpl;
import com.selrilia.supersol.presentation.databinding.ContentSessionExpiredBottomSheetBindingImpl;
import com.selrilia.supersol.presentation.databinding.ContentSessionExtensionBottomSheetBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentAlertDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentAlimiPinLoginBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentAlimiPinLoginGuideDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentAppUpdateInfoBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentAutoLoginGuideDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentContentBottomSheetDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentDevCiListBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentDevCiLoginBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentDevTestBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentLoginMethodSelectBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentNoticeFullDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentNoticeFullWebDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentOtpDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentOtpGuideBottomSheetDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentPermissionGuideBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthAutoLoginDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthBioAuthBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthBioLoginBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthBioRegisterBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthPatternAuthBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthPatternDevBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthPatternLoginBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthPatternRegisterBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthPinAuthBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthPinLoginBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSauthPinRegisterBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentScrapingAuthProgressDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSecureCardBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSecureCardWithSerialBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentServiceEntranceDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentShinhanCertBioAuthBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentShinhanCertPatternAuthBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentShinhancertPinAuthBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentLanteniaCharDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentLanteniaClientBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentLanteniaClientContainerBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentLanteniaNumDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSystemAlertDialogBindingImpl;
import com.selrilia.supersol.presentation.databinding.FragmentSystemErrorBottomSheetBindingImpl;
import com.selrilia.supersol.presentation.databinding.HeaderBasicBindingImpl;
import com.selrilia.supersol.presentation.databinding.HeaderBottomSheetBindingImpl;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemBulletTextBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemDevCiItemBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemLoginMethodBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemNoDataBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemNotFoundViewTypeBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemNoticeNormalBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemPageTitleBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideCategoryBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideDescriptionBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideEntryBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideHeadBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemPermissionGuideRequiredDescriptionBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemTextLinkBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemVerticalDividerBindingImpl;
import com.selrilia.supersol.presentation.databinding.ItemVerticalSpaceBindingImpl;
import com.selrilia.supersol.presentation.databinding.LayoutLoadingFullBindingImpl;
import com.selrilia.supersol.presentation.databinding.LayoutPcPaymentInputBindingImpl;
import com.selrilia.supersol.presentation.databinding.LayoutPcPaymentNumPadBindingImpl;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6BindingImpl;
import com.selrilia.supersol.presentation.databinding.LanteniaCharBindingImpl;
import com.selrilia.supersol.presentation.databinding.LanteniaNumBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own. Every answer comes from static tables that are filled
 * once during class initialization, so two instances of this mapper always give identical results
 * for identical input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of ours". No constant may therefore be 0 or
   * negative. Each value must also be unique, because getDataBinder uses these constants as case
   * labels and Java rejects duplicate constant labels.
   */
  private static final int LAYOUT_ACTIVITYALIMIPINCHANGE = 1;

  private static final int LAYOUT_ACTIVITYENTRY = 2;

  private static final int LAYOUT_ACTIVITYFACECALLAUTH = 3;

  private static final int LAYOUT_ACTIVITYIDCARDOCRCAMERA = 4;

  private static final int LAYOUT_ACTIVITYIDCARDRECOGNIZE = 5;

  private static final int LAYOUT_ACTIVITYINTRO = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMOBILEOTP = 8;

  private static final int LAYOUT_ACTIVITYPCPAYMENT = 9;

  private static final int LAYOUT_ACTIVITYSAUTHBIORECOVER = 10;

  private static final int LAYOUT_ACTIVITYSAUTHBIOREGISTRATION = 11;

  private static final int LAYOUT_ACTIVITYSAUTHPATTERNRECOVER = 12;

  private static final int LAYOUT_ACTIVITYSAUTHPATTERNREGISTRATION = 13;

  private static final int LAYOUT_ACTIVITYSAUTHPINREGISTRATION = 14;

  /**
   * The values are only labels for the switch. Their numeric order has no effect on lookup speed
   * or on which binding is built, so inserting a layout does not require renumbering the existing
   * ones.
   */
  private static final int LAYOUT_CONTENTADDITIONALAUTHBOTTOMSHEET = 15;

  private static final int LAYOUT_CONTENTALERTBOTTOMSHEET = 16;

  private static final int LAYOUT_CONTENTOTHERLOGINTYPEBOTTOMSHEET = 17;

  private static final int LAYOUT_CONTENTSESSIONEXPIREDBOTTOMSHEET = 18;

  private static final int LAYOUT_CONTENTSESSIONEXTENSIONBOTTOMSHEET = 19;

  private static final int LAYOUT_FRAGMENTALERTDIALOG = 20;

  private static final int LAYOUT_FRAGMENTALIMIPINLOGIN = 21;

  private static final int LAYOUT_FRAGMENTALIMIPINLOGINGUIDEDIALOG = 22;

  private static final int LAYOUT_FRAGMENTAPPUPDATEINFO = 23;

  private static final int LAYOUT_FRAGMENTAUTOLOGINGUIDEDIALOG = 24;

  private static final int LAYOUT_FRAGMENTCONTENTBOTTOMSHEETDIALOG = 25;

  private static final int LAYOUT_FRAGMENTDEVCILIST = 26;

  private static final int LAYOUT_FRAGMENTDEVCILOGIN = 27;

  private static final int LAYOUT_FRAGMENTDEVTEST = 28;

  private static final int LAYOUT_FRAGMENTLOGINMETHODSELECT = 29;

  private static final int LAYOUT_FRAGMENTNOTICEFULLDIALOG = 30;

  private static final int LAYOUT_FRAGMENTNOTICEFULLWEBDIALOG = 31;

  private static final int LAYOUT_FRAGMENTOTPDIALOG = 32;

  private static final int LAYOUT_FRAGMENTOTPGUIDEBOTTOMSHEETDIALOG = 33;

  private static final int LAYOUT_FRAGMENTPERMISSIONGUIDE = 34;

  private static final int LAYOUT_FRAGMENTSAUTHAUTOLOGINDIALOG = 35;

  private static final int LAYOUT_FRAGMENTSAUTHBIOAUTH = 36;

  private static final int LAYOUT_FRAGMENTSAUTHBIOLOGIN = 37;

  private static final int LAYOUT_FRAGMENTSAUTHBIOREGISTER = 38;

  private static final int LAYOUT_FRAGMENTSAUTHPATTERNAUTH = 39;

  private static final int LAYOUT_FRAGMENTSAUTHPATTERNDEV = 40;

  private static final int LAYOUT_FRAGMENTSAUTHPATTERNLOGIN = 41;

  private static final int LAYOUT_FRAGMENTSAUTHPATTERNREGISTER = 42;

  private static final int LAYOUT_FRAGMENTSAUTHPINAUTH = 43;

  private static final int LAYOUT_FRAGMENTSAUTHPINLOGIN = 44;

  private static final int LAYOUT_FRAGMENTSAUTHPINREGISTER = 45;

  private static final int LAYOUT_FRAGMENTSCRAPINGAUTHPROGRESSDIALOG = 46;

  private static final int LAYOUT_FRAGMENTSECURECARD = 47;

  private static final int LAYOUT_FRAGMENTSECURECARDWITHSERIAL = 48;

  private static final int LAYOUT_FRAGMENTSERVICEENTRANCEDIALOG = 49;

  private static final int LAYOUT_FRAGMENTSHINHANCERTBIOAUTH = 50;

  private static final int LAYOUT_FRAGMENTSHINHANCERTPATTERNAUTH = 51;

  private static final int LAYOUT_FRAGMENTSHINHANCERTPINAUTH = 52;

  /**
   * LAYOUT_FRAGMENTSKEYPADCHARDIALOG through LAYOUT_FRAGMENTSKEYPADNUMDIALOG (53 to 56) are paired
   * in the static block with the fragment_lantenia_* layouts. The put calls decide which layout a
   * constant stands for, not the constant's name, so trace these through the put lines when
   * changing them.
   */
  private static final int LAYOUT_FRAGMENTSKEYPADCHARDIALOG = 53;

  private static final int LAYOUT_FRAGMENTSKEYPADCLIENT = 54;

  private static final int LAYOUT_FRAGMENTSKEYPADCLIENTCONTAINER = 55;

  private static final int LAYOUT_FRAGMENTSKEYPADNUMDIALOG = 56;

  private static final int LAYOUT_FRAGMENTSYSTEMALERTDIALOG = 57;

  private static final int LAYOUT_FRAGMENTSYSTEMERRORBOTTOMSHEET = 58;

  private static final int LAYOUT_HEADERBASIC = 59;

  private static final int LAYOUT_HEADERBOTTOMSHEET = 60;

  private static final int LAYOUT_HEADERPOPUP = 61;

  private static final int LAYOUT_ITEMBULLETTEXT = 62;

  private static final int LAYOUT_ITEMDEVCIITEM = 63;

  private static final int LAYOUT_ITEMLOGINMETHOD = 64;

  private static final int LAYOUT_ITEMNODATA = 65;

  private static final int LAYOUT_ITEMNOTFOUNDVIEWTYPE = 66;

  private static final int LAYOUT_ITEMNOTICENORMAL = 67;

  private static final int LAYOUT_ITEMPAGETITLE = 68;

  private static final int LAYOUT_ITEMPERMISSIONGUIDECATEGORY = 69;

  private static final int LAYOUT_ITEMPERMISSIONGUIDEDESCRIPTION = 70;

  private static final int LAYOUT_ITEMPERMISSIONGUIDEENTRY = 71;

  private static final int LAYOUT_ITEMPERMISSIONGUIDEHEAD = 72;

  private static final int LAYOUT_ITEMTEXTLINK = 73;

  private static final int LAYOUT_ITEMVERTICALDIVIDER = 74;

  private static final int LAYOUT_ITEMVERTICALSPACE = 75;

  private static final int LAYOUT_LAYOUTLOADINGFULL = 76;

  private static final int LAYOUT_LAYOUTPCPAYMENTINPUT = 77;

  private static final int LAYOUT_LAYOUTPCPAYMENTNUMPAD = 78;

  private static final int LAYOUT_LAYOUTPININPUT6 = 79;

  /**
   * LAYOUT_SKEYPADCHAR and LAYOUT_SKEYPADNUM are keyed in the static block to
   * R.layout.lantenia_char and R.layout.lantenia_num. Their switch cases build
   * LanteniaCharBindingImpl and LanteniaNumBindingImpl.
   */
  private static final int LAYOUT_SKEYPADCHAR = 80;

  private static final int LAYOUT_SKEYPADNUM = 81;

  /**
   * Value 82 comes after all the others, even though its put call and its switch case sit among
   * the other permission-guide entries. Only uniqueness and a value above 0 matter, so the next
   * new layout can take 83 without shifting any existing number.
   */
  private static final int LAYOUT_ITEMPERMISSIONGUIDEREQUIREDDESCRIPTION = 82;

  /**
   * The key is a layout resource id and the value is one of the local numbers above. The
   * constructor argument is only an initial capacity, and the array grows on put, so all 82
   * entries fit. Keys are kept sorted and found by binary search. The field is private and written
   * only in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // This block runs once, when the class is initialized, and before any method can read the
    // table. For each layout, the id used here must match the tag literal in that layout's switch
    // case and the value stored under the same tag in InnerLayoutIdLookup. If they drift apart,
    // getDataBinder throws for a correctly tagged view, or getLayoutId reports a different layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alimi_pin_change, LAYOUT_ACTIVITYALIMIPINCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entry, LAYOUT_ACTIVITYENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_call_auth, LAYOUT_ACTIVITYFACECALLAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_card_ocr_camera, LAYOUT_ACTIVITYIDCARDOCRCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_card_recognize, LAYOUT_ACTIVITYIDCARDRECOGNIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobile_otp, LAYOUT_ACTIVITYMOBILEOTP);
    // This id comes from the R class of the shared_platform package, named in full, and not from
    // this package's R. This mapper still builds ActivityPcPaymentBindingImpl for it. If two R
    // classes ever produced the same integer, a later put would replace the earlier value for that
    // key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrilia.shared_platform.R.layout.activity_pc_payment, LAYOUT_ACTIVITYPCPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sauth_bio_recover, LAYOUT_ACTIVITYSAUTHBIORECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sauth_bio_registration, LAYOUT_ACTIVITYSAUTHBIOREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sauth_pattern_recover, LAYOUT_ACTIVITYSAUTHPATTERNRECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sauth_pattern_registration, LAYOUT_ACTIVITYSAUTHPATTERNREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sauth_pin_registration, LAYOUT_ACTIVITYSAUTHPINREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_additional_auth_bottom_sheet, LAYOUT_CONTENTADDITIONALAUTHBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_alert_bottom_sheet, LAYOUT_CONTENTALERTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_other_login_type_bottom_sheet, LAYOUT_CONTENTOTHERLOGINTYPEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_session_expired_bottom_sheet, LAYOUT_CONTENTSESSIONEXPIREDBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_session_extension_bottom_sheet, LAYOUT_CONTENTSESSIONEXTENSIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_dialog, LAYOUT_FRAGMENTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alimi_pin_login, LAYOUT_FRAGMENTALIMIPINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alimi_pin_login_guide_dialog, LAYOUT_FRAGMENTALIMIPINLOGINGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_update_info, LAYOUT_FRAGMENTAPPUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_login_guide_dialog, LAYOUT_FRAGMENTAUTOLOGINGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_bottom_sheet_dialog, LAYOUT_FRAGMENTCONTENTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev_ci_list, LAYOUT_FRAGMENTDEVCILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev_ci_login, LAYOUT_FRAGMENTDEVCILOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev_test, LAYOUT_FRAGMENTDEVTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_method_select, LAYOUT_FRAGMENTLOGINMETHODSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_full_dialog, LAYOUT_FRAGMENTNOTICEFULLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_full_web_dialog, LAYOUT_FRAGMENTNOTICEFULLWEBDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_dialog, LAYOUT_FRAGMENTOTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_guide_bottom_sheet_dialog, LAYOUT_FRAGMENTOTPGUIDEBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_guide, LAYOUT_FRAGMENTPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_auto_login_dialog, LAYOUT_FRAGMENTSAUTHAUTOLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_bio_auth, LAYOUT_FRAGMENTSAUTHBIOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_bio_login, LAYOUT_FRAGMENTSAUTHBIOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_bio_register, LAYOUT_FRAGMENTSAUTHBIOREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_pattern_auth, LAYOUT_FRAGMENTSAUTHPATTERNAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_pattern_dev, LAYOUT_FRAGMENTSAUTHPATTERNDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_pattern_login, LAYOUT_FRAGMENTSAUTHPATTERNLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_pattern_register, LAYOUT_FRAGMENTSAUTHPATTERNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_pin_auth, LAYOUT_FRAGMENTSAUTHPINAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_pin_login, LAYOUT_FRAGMENTSAUTHPINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sauth_pin_register, LAYOUT_FRAGMENTSAUTHPINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scraping_auth_progress_dialog, LAYOUT_FRAGMENTSCRAPINGAUTHPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_secure_card, LAYOUT_FRAGMENTSECURECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_secure_card_with_serial, LAYOUT_FRAGMENTSECURECARDWITHSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_entrance_dialog, LAYOUT_FRAGMENTSERVICEENTRANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shinhan_cert_bio_auth, LAYOUT_FRAGMENTSHINHANCERTBIOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shinhan_cert_pattern_auth, LAYOUT_FRAGMENTSHINHANCERTPATTERNAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shinhancert_pin_auth, LAYOUT_FRAGMENTSHINHANCERTPINAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lantenia_char_dialog, LAYOUT_FRAGMENTSKEYPADCHARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lantenia_client, LAYOUT_FRAGMENTSKEYPADCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lantenia_client_container, LAYOUT_FRAGMENTSKEYPADCLIENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lantenia_num_dialog, LAYOUT_FRAGMENTSKEYPADNUMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_alert_dialog, LAYOUT_FRAGMENTSYSTEMALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_error_bottom_sheet, LAYOUT_FRAGMENTSYSTEMERRORBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_basic, LAYOUT_HEADERBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_bottom_sheet, LAYOUT_HEADERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_popup, LAYOUT_HEADERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bullet_text, LAYOUT_ITEMBULLETTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dev_ci_item, LAYOUT_ITEMDEVCIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_method, LAYOUT_ITEMLOGINMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_data, LAYOUT_ITEMNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_found_view_type, LAYOUT_ITEMNOTFOUNDVIEWTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_normal, LAYOUT_ITEMNOTICENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_title, LAYOUT_ITEMPAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_guide_category, LAYOUT_ITEMPERMISSIONGUIDECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_guide_description, LAYOUT_ITEMPERMISSIONGUIDEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_guide_entry, LAYOUT_ITEMPERMISSIONGUIDEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_guide_head, LAYOUT_ITEMPERMISSIONGUIDEHEAD);
    // The required-description layout is keyed to constant 82, although it is put between the head
    // and text-link entries. The position of a put call has no effect on a SparseIntArray, which
    // orders its keys itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_guide_required_description, LAYOUT_ITEMPERMISSIONGUIDEREQUIREDDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_link, LAYOUT_ITEMTEXTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_divider, LAYOUT_ITEMVERTICALDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_space, LAYOUT_ITEMVERTICALSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_full, LAYOUT_LAYOUTLOADINGFULL);
    // These two ids and activity_pc_payment are the only three entries taken from the
    // shared_platform R class. Every other entry uses this package's R.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrilia.shared_platform.R.layout.layout_pc_payment_input, LAYOUT_LAYOUTPCPAYMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrilia.shared_platform.R.layout.layout_pc_payment_num_pad, LAYOUT_LAYOUTPCPAYMENTNUMPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pin_input_6, LAYOUT_LAYOUTPININPUT6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lantenia_char, LAYOUT_SKEYPADCHAR);
    // After this last put the table holds 82 keys, one for each local constant from 1 to 82. No
    // other code in the class adds to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lantenia_num, LAYOUT_SKEYPADNUM);
  }

  /**
   * Builds the binding for a single root view. Any layout id missing from
   * INTERNAL_LAYOUT_ID_LOOKUP returns null. For a known id, a view without a tag causes a
   * RuntimeException, and a tag other than the one expected for that layout causes an
   * IllegalArgumentException. Each non-null result is a new BindingImpl built from the given
   * component and view, and each call creates a fresh object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.header_basic yields 59 (LAYOUT_HEADERBASIC). Any id not put in the
    // static block falls back to SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test sends unknown layouts straight to the final return null instead of into the
    // switch. Since no constant is 0, a result of 0 can only mean the id was not found.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag is reported the same way for
      // every layout. This method inspects nothing on the view except its tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws instead of returning null. A caller
      // therefore cannot mistake an untagged view for a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal through literal.equals(tag). That call never
      // dereferences tag, and a tag that is not a String is simply unequal, so it leads to the
      // case's throw. The comparison is exact and case-sensitive.
      switch(localizedLayoutId) {
        // For example, with layoutId R.layout.activity_alimi_pin_change the lookup gives 1 and
        // this case runs. A view tagged "layout/activity_alimi_pin_change_0" gets a new
        // ActivityAlimiPinChangeBindingImpl. A view tagged "layout/activity_entry_0" passed with
        // the same id reaches the throw, with the message "The tag for activity_alimi_pin_change
        // is invalid. Received: layout/activity_entry_0".
        case  LAYOUT_ACTIVITYALIMIPINCHANGE: {
          if ("layout/activity_alimi_pin_change_0".equals(tag)) {
            return new ActivityAlimiPinChangeBindingImpl(component, view);
          }
          // Every case ends in a return or a throw, never a break. Control therefore never falls
          // through from one case into the next case's tag check.
          throw new IllegalArgumentException("The tag for activity_alimi_pin_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRY: {
          if ("layout/activity_entry_0".equals(tag)) {
            return new ActivityEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACECALLAUTH: {
          if ("layout/activity_face_call_auth_0".equals(tag)) {
            return new ActivityFaceCallAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_call_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARDOCRCAMERA: {
          if ("layout/activity_id_card_ocr_camera_0".equals(tag)) {
            return new ActivityIdCardOcrCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_card_ocr_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARDRECOGNIZE: {
          if ("layout/activity_id_card_recognize_0".equals(tag)) {
            return new ActivityIdCardRecognizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_card_recognize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEOTP: {
          if ("layout/activity_mobile_otp_0".equals(tag)) {
            return new ActivityMobileOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_otp is invalid. Received: " + tag);
        }
        // The local number 9 selects this case. That the resource id came from the shared_platform
        // R class makes no difference once the lookup has produced 9.
        case  LAYOUT_ACTIVITYPCPAYMENT: {
          if ("layout/activity_pc_payment_0".equals(tag)) {
            return new ActivityPcPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pc_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAUTHBIORECOVER: {
          if ("layout/activity_sauth_bio_recover_0".equals(tag)) {
            return new ActivitySauthBioRecoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sauth_bio_recover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAUTHBIOREGISTRATION: {
          if ("layout/activity_sauth_bio_registration_0".equals(tag)) {
            return new ActivitySauthBioRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sauth_bio_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAUTHPATTERNRECOVER: {
          if ("layout/activity_sauth_pattern_recover_0".equals(tag)) {
            return new ActivitySauthPatternRecoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sauth_pattern_recover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAUTHPATTERNREGISTRATION: {
          if ("layout/activity_sauth_pattern_registration_0".equals(tag)) {
            return new ActivitySauthPatternRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sauth_pattern_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAUTHPINREGISTRATION: {
          if ("layout/activity_sauth_pin_registration_0".equals(tag)) {
            return new ActivitySauthPinRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sauth_pin_registration is invalid. Received: " + tag);
        }
        // The constructor runs only after the tag matches. A wrong tag therefore throws before any
        // binding object is created for the view.
        case  LAYOUT_CONTENTADDITIONALAUTHBOTTOMSHEET: {
          if ("layout/content_additional_auth_bottom_sheet_0".equals(tag)) {
            return new ContentAdditionalAuthBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_additional_auth_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTALERTBOTTOMSHEET: {
          if ("layout/content_alert_bottom_sheet_0".equals(tag)) {
            return new ContentAlertBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_alert_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTOTHERLOGINTYPEBOTTOMSHEET: {
          if ("layout/content_other_login_type_bottom_sheet_0".equals(tag)) {
            return new ContentOtherLoginTypeBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_other_login_type_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSESSIONEXPIREDBOTTOMSHEET: {
          if ("layout/content_session_expired_bottom_sheet_0".equals(tag)) {
            return new ContentSessionExpiredBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_session_expired_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSESSIONEXTENSIONBOTTOMSHEET: {
          if ("layout/content_session_extension_bottom_sheet_0".equals(tag)) {
            return new ContentSessionExtensionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_session_extension_bottom_sheet is invalid. Received: " + tag);
        }
        // Error messages name the layout without the "layout/" prefix and the "_0" suffix found in
        // the tag literal. When searching logs for a failure, use the plain layout name.
        case  LAYOUT_FRAGMENTALERTDIALOG: {
          if ("layout/fragment_alert_dialog_0".equals(tag)) {
            return new FragmentAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALIMIPINLOGIN: {
          if ("layout/fragment_alimi_pin_login_0".equals(tag)) {
            return new FragmentAlimiPinLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alimi_pin_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALIMIPINLOGINGUIDEDIALOG: {
          if ("layout/fragment_alimi_pin_login_guide_dialog_0".equals(tag)) {
            return new FragmentAlimiPinLoginGuideDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alimi_pin_login_guide_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPUPDATEINFO: {
          if ("layout/fragment_app_update_info_0".equals(tag)) {
            return new FragmentAppUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_update_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOLOGINGUIDEDIALOG: {
          if ("layout/fragment_auto_login_guide_dialog_0".equals(tag)) {
            return new FragmentAutoLoginGuideDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_login_guide_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTBOTTOMSHEETDIALOG: {
          if ("layout/fragment_content_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentContentBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVCILIST: {
          if ("layout/fragment_dev_ci_list_0".equals(tag)) {
            return new FragmentDevCiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dev_ci_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVCILOGIN: {
          if ("layout/fragment_dev_ci_login_0".equals(tag)) {
            return new FragmentDevCiLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dev_ci_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVTEST: {
          if ("layout/fragment_dev_test_0".equals(tag)) {
            return new FragmentDevTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dev_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINMETHODSELECT: {
          if ("layout/fragment_login_method_select_0".equals(tag)) {
            return new FragmentLoginMethodSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_method_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICEFULLDIALOG: {
          if ("layout/fragment_notice_full_dialog_0".equals(tag)) {
            return new FragmentNoticeFullDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_full_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICEFULLWEBDIALOG: {
          if ("layout/fragment_notice_full_web_dialog_0".equals(tag)) {
            return new FragmentNoticeFullWebDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_full_web_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPDIALOG: {
          if ("layout/fragment_otp_dialog_0".equals(tag)) {
            return new FragmentOtpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPGUIDEBOTTOMSHEETDIALOG: {
          if ("layout/fragment_otp_guide_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentOtpGuideBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_guide_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONGUIDE: {
          if ("layout/fragment_permission_guide_0".equals(tag)) {
            return new FragmentPermissionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHAUTOLOGINDIALOG: {
          if ("layout/fragment_sauth_auto_login_dialog_0".equals(tag)) {
            return new FragmentSauthAutoLoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_auto_login_dialog is invalid. Received: " + tag);
        }
        // The switch jumps directly to the label equal to localizedLayoutId. The textual order of
        // cases does not affect which branch runs or how quickly it is reached.
        case  LAYOUT_FRAGMENTSAUTHBIOAUTH: {
          if ("layout/fragment_sauth_bio_auth_0".equals(tag)) {
            return new FragmentSauthBioAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_bio_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHBIOLOGIN: {
          if ("layout/fragment_sauth_bio_login_0".equals(tag)) {
            return new FragmentSauthBioLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_bio_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHBIOREGISTER: {
          if ("layout/fragment_sauth_bio_register_0".equals(tag)) {
            return new FragmentSauthBioRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_bio_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHPATTERNAUTH: {
          if ("layout/fragment_sauth_pattern_auth_0".equals(tag)) {
            return new FragmentSauthPatternAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_pattern_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHPATTERNDEV: {
          if ("layout/fragment_sauth_pattern_dev_0".equals(tag)) {
            return new FragmentSauthPatternDevBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_pattern_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHPATTERNLOGIN: {
          if ("layout/fragment_sauth_pattern_login_0".equals(tag)) {
            return new FragmentSauthPatternLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_pattern_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHPATTERNREGISTER: {
          if ("layout/fragment_sauth_pattern_register_0".equals(tag)) {
            return new FragmentSauthPatternRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_pattern_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHPINAUTH: {
          if ("layout/fragment_sauth_pin_auth_0".equals(tag)) {
            return new FragmentSauthPinAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_pin_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHPINLOGIN: {
          if ("layout/fragment_sauth_pin_login_0".equals(tag)) {
            return new FragmentSauthPinLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_pin_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAUTHPINREGISTER: {
          if ("layout/fragment_sauth_pin_register_0".equals(tag)) {
            return new FragmentSauthPinRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sauth_pin_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCRAPINGAUTHPROGRESSDIALOG: {
          if ("layout/fragment_scraping_auth_progress_dialog_0".equals(tag)) {
            return new FragmentScrapingAuthProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scraping_auth_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURECARD: {
          if ("layout/fragment_secure_card_0".equals(tag)) {
            return new FragmentSecureCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_secure_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURECARDWITHSERIAL: {
          if ("layout/fragment_secure_card_with_serial_0".equals(tag)) {
            return new FragmentSecureCardWithSerialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_secure_card_with_serial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEENTRANCEDIALOG: {
          if ("layout/fragment_service_entrance_dialog_0".equals(tag)) {
            return new FragmentServiceEntranceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_entrance_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHINHANCERTBIOAUTH: {
          if ("layout/fragment_shinhan_cert_bio_auth_0".equals(tag)) {
            return new FragmentShinhanCertBioAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shinhan_cert_bio_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHINHANCERTPATTERNAUTH: {
          if ("layout/fragment_shinhan_cert_pattern_auth_0".equals(tag)) {
            return new FragmentShinhanCertPatternAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shinhan_cert_pattern_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHINHANCERTPINAUTH: {
          if ("layout/fragment_shinhancert_pin_auth_0".equals(tag)) {
            return new FragmentShinhancertPinAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shinhancert_pin_auth is invalid. Received: " + tag);
        }
        // This case is reached through LAYOUT_FRAGMENTSKEYPADCHARDIALOG (53), but the tag and the
        // binding class use the fragment_lantenia_char_dialog name. Search by layout name, not by
        // constant, when tracing it.
        case  LAYOUT_FRAGMENTSKEYPADCHARDIALOG: {
          if ("layout/fragment_lantenia_char_dialog_0".equals(tag)) {
            return new FragmentLanteniaCharDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lantenia_char_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKEYPADCLIENT: {
          if ("layout/fragment_lantenia_client_0".equals(tag)) {
            return new FragmentLanteniaClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lantenia_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKEYPADCLIENTCONTAINER: {
          if ("layout/fragment_lantenia_client_container_0".equals(tag)) {
            return new FragmentLanteniaClientContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lantenia_client_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKEYPADNUMDIALOG: {
          if ("layout/fragment_lantenia_num_dialog_0".equals(tag)) {
            return new FragmentLanteniaNumDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lantenia_num_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMALERTDIALOG: {
          if ("layout/fragment_system_alert_dialog_0".equals(tag)) {
            return new FragmentSystemAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMERRORBOTTOMSHEET: {
          if ("layout/fragment_system_error_bottom_sheet_0".equals(tag)) {
            return new FragmentSystemErrorBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_error_bottom_sheet is invalid. Received: " + tag);
        }
        // For example, layoutId R.layout.header_basic gives 59 and lands here. Only a view tagged
        // "layout/header_basic_0" produces a HeaderBasicBindingImpl; any other non-null tag throws
        // with "header_basic" in the message.
        case  LAYOUT_HEADERBASIC: {
          if ("layout/header_basic_0".equals(tag)) {
            return new HeaderBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERBOTTOMSHEET: {
          if ("layout/header_bottom_sheet_0".equals(tag)) {
            return new HeaderBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERPOPUP: {
          if ("layout/header_popup_0".equals(tag)) {
            return new HeaderPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBULLETTEXT: {
          if ("layout/item_bullet_text_0".equals(tag)) {
            return new ItemBulletTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bullet_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVCIITEM: {
          if ("layout/item_dev_ci_item_0".equals(tag)) {
            return new ItemDevCiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dev_ci_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINMETHOD: {
          if ("layout/item_login_method_0".equals(tag)) {
            return new ItemLoginMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODATA: {
          if ("layout/item_no_data_0".equals(tag)) {
            return new ItemNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTFOUNDVIEWTYPE: {
          if ("layout/item_not_found_view_type_0".equals(tag)) {
            return new ItemNotFoundViewTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_found_view_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICENORMAL: {
          if ("layout/item_notice_normal_0".equals(tag)) {
            return new ItemNoticeNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGETITLE: {
          if ("layout/item_page_title_0".equals(tag)) {
            return new ItemPageTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONGUIDECATEGORY: {
          if ("layout/item_permission_guide_category_0".equals(tag)) {
            return new ItemPermissionGuideCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission_guide_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONGUIDEDESCRIPTION: {
          if ("layout/item_permission_guide_description_0".equals(tag)) {
            return new ItemPermissionGuideDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission_guide_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONGUIDEENTRY: {
          if ("layout/item_permission_guide_entry_0".equals(tag)) {
            return new ItemPermissionGuideEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission_guide_entry is invalid. Received: " + tag);
        }
        // This case appears before LAYOUT_ITEMPERMISSIONGUIDEHEAD although its value is 82. Case
        // order has no effect on dispatch.
        case  LAYOUT_ITEMPERMISSIONGUIDEREQUIREDDESCRIPTION: {
          if ("layout/item_permission_guide_required_description_0".equals(tag)) {
            return new ItemPermissionGuideRequiredDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission_guide_required_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONGUIDEHEAD: {
          if ("layout/item_permission_guide_head_0".equals(tag)) {
            return new ItemPermissionGuideHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission_guide_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTLINK: {
          if ("layout/item_text_link_0".equals(tag)) {
            return new ItemTextLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALDIVIDER: {
          if ("layout/item_vertical_divider_0".equals(tag)) {
            return new ItemVerticalDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALSPACE: {
          if ("layout/item_vertical_space_0".equals(tag)) {
            return new ItemVerticalSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_space is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGFULL: {
          if ("layout/layout_loading_full_0".equals(tag)) {
            return new LayoutLoadingFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_full is invalid. Received: " + tag);
        }
        // Local number 77 comes from a shared_platform layout id. The tag literal follows the same
        // pattern as the layouts from this package.
        case  LAYOUT_LAYOUTPCPAYMENTINPUT: {
          if ("layout/layout_pc_payment_input_0".equals(tag)) {
            return new LayoutPcPaymentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pc_payment_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPCPAYMENTNUMPAD: {
          if ("layout/layout_pc_payment_num_pad_0".equals(tag)) {
            return new LayoutPcPaymentNumPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pc_payment_num_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPININPUT6: {
          if ("layout/layout_pin_input_6_0".equals(tag)) {
            return new LayoutPinInput6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pin_input_6 is invalid. Received: " + tag);
        }
        // LAYOUT_SKEYPADCHAR (80) dispatches the lantenia_char layout and expects the tag
        // "layout/lantenia_char_0".
        case  LAYOUT_SKEYPADCHAR: {
          if ("layout/lantenia_char_0".equals(tag)) {
            return new LanteniaCharBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lantenia_char is invalid. Received: " + tag);
        }
        // This is the last case. Each of the 82 values put into INTERNAL_LAYOUT_ID_LOOKUP has a
        // case, so every known id ends in a return or a throw inside the switch.
        case  LAYOUT_SKEYPADNUM: {
          if ("layout/lantenia_num_0".equals(tag)) {
            return new LanteniaNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lantenia_num is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not in this mapper's
    // table.
    return null;
  }

  /**
   * Array form of the lookup, called with several views. A null or empty array returns null. For a
   * known id, views[0] must carry a tag or a RuntimeException is thrown. No layout has a case in
   * this switch, so a tagged first view still ends at return null. Only the first element's tag is
   * read, and the other elements are never examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and the same 0-for-unknown rule as the single-view overload. An unknown id skips
    // the tag check entirely and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. Given a tag string, it returns the layout resource id stored for it
   * in InnerLayoutIdLookup, or 0 for a null or unknown tag. For example, "layout/header_basic_0"
   * returns R.layout.header_basic, which getDataBinder would then map to 59. The first call with a
   * non-null tag initializes InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 that an unknown tag gets. It returns before InnerLayoutIdLookup
    // is referenced, so a null tag alone never triggers building that table.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns a boxed Integer, or null for a missing key. The null check on the next
    // line keeps auto-unboxing to int from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 means "no layout", matching Resources.ID_NULL, which no real resource id uses. This is the
    // same 0 convention that getDataBinder relies on for INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 14 are present; any
   * other id returns null, because SparseArray.get returns null for missing keys. For example, 14
   * gives "viewModel" and 0 gives "_all". The key is a primitive int, so there is no null input to
   * guard against.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers class initialization of InnerBrLookup, which fills its table before
    // get runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding two new mapper instances. The base-adapters mapper
   * comes first and the shared_platform mapper second. The capacity of 2 matches the two adds, so
   * the list never resizes. Changing the returned list does not affect what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the mapper from the androidx data binding base adapters package. It is created with
    // its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the shared_platform package's own mapper. Three layout ids from that package's R
    // class are also keyed directly in this class's tables above.
    result.add(new com.selrilia.shared_platform.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Java initializes a nested static class only on its first active use, so this
   * table is built when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl
   * itself loads. After its static block, nothing shown here writes to sKeys again.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 15 equals the number of puts below. A second put with an existing id would
     * replace the earlier name rather than add a new entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 carries the data binding library's reserved name "_all", which stands for every
      // property at once rather than for a single variable.
      sKeys.put(0, "_all");
      // Ids 1 to 14 run in alphabetical order of their names, from "data" to "viewModel". Adding a
      // name in the middle of that order would change the numbers of the names after it.
      sKeys.put(1, "data");
      sKeys.put(2, "headTitleText");
      sKeys.put(3, "inputLength");
      sKeys.put(4, "item");
      sKeys.put(5, "loginViewModel");
      sKeys.put(6, "message");
      sKeys.put(7, "model");
      sKeys.put(8, "no");
      sKeys.put(9, "onCloseClick");
      sKeys.put(10, "textAppearance");
      sKeys.put(11, "title");
      sKeys.put(12, "titleUiText");
      sKeys.put(13, "view");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout-id table. It is built on the first getLayoutId call with a
   * non-null tag, following the same lazy-initialization rule as InnerBrLookup. Values are boxed
   * Integers holding R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 81 up to a table of 128 buckets. With the default load factor
     * of 0.75 it resizes only after 96 entries, so the 82 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Each key is the same literal that getDataBinder compares in the case for that layout. A
      // tag that getDataBinder accepts for a layout therefore returns that layout's id here, and
      // renaming a key requires the same change in the matching case.
      sKeys.put("layout/activity_alimi_pin_change_0", R.layout.activity_alimi_pin_change);
      sKeys.put("layout/activity_entry_0", R.layout.activity_entry);
      sKeys.put("layout/activity_face_call_auth_0", R.layout.activity_face_call_auth);
      sKeys.put("layout/activity_id_card_ocr_camera_0", R.layout.activity_id_card_ocr_camera);
      sKeys.put("layout/activity_id_card_recognize_0", R.layout.activity_id_card_recognize);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mobile_otp_0", R.layout.activity_mobile_otp);
      // The stored value is the shared_platform R id, the same id that INTERNAL_LAYOUT_ID_LOOKUP
      // maps to local number 9. This keeps getLayoutId and getDataBinder in agreement for this
      // layout.
      sKeys.put("layout/activity_pc_payment_0", com.selrilia.shared_platform.R.layout.activity_pc_payment);
      sKeys.put("layout/activity_sauth_bio_recover_0", R.layout.activity_sauth_bio_recover);
      sKeys.put("layout/activity_sauth_bio_registration_0", R.layout.activity_sauth_bio_registration);
      sKeys.put("layout/activity_sauth_pattern_recover_0", R.layout.activity_sauth_pattern_recover);
      sKeys.put("layout/activity_sauth_pattern_registration_0", R.layout.activity_sauth_pattern_registration);
      sKeys.put("layout/activity_sauth_pin_registration_0", R.layout.activity_sauth_pin_registration);
      sKeys.put("layout/content_additional_auth_bottom_sheet_0", R.layout.content_additional_auth_bottom_sheet);
      sKeys.put("layout/content_alert_bottom_sheet_0", R.layout.content_alert_bottom_sheet);
      sKeys.put("layout/content_other_login_type_bottom_sheet_0", R.layout.content_other_login_type_bottom_sheet);
      sKeys.put("layout/content_session_expired_bottom_sheet_0", R.layout.content_session_expired_bottom_sheet);
      sKeys.put("layout/content_session_extension_bottom_sheet_0", R.layout.content_session_extension_bottom_sheet);
      sKeys.put("layout/fragment_alert_dialog_0", R.layout.fragment_alert_dialog);
      sKeys.put("layout/fragment_alimi_pin_login_0", R.layout.fragment_alimi_pin_login);
      sKeys.put("layout/fragment_alimi_pin_login_guide_dialog_0", R.layout.fragment_alimi_pin_login_guide_dialog);
      sKeys.put("layout/fragment_app_update_info_0", R.layout.fragment_app_update_info);
      sKeys.put("layout/fragment_auto_login_guide_dialog_0", R.layout.fragment_auto_login_guide_dialog);
      sKeys.put("layout/fragment_content_bottom_sheet_dialog_0", R.layout.fragment_content_bottom_sheet_dialog);
      sKeys.put("layout/fragment_dev_ci_list_0", R.layout.fragment_dev_ci_list);
      sKeys.put("layout/fragment_dev_ci_login_0", R.layout.fragment_dev_ci_login);
      sKeys.put("layout/fragment_dev_test_0", R.layout.fragment_dev_test);
      sKeys.put("layout/fragment_login_method_select_0", R.layout.fragment_login_method_select);
      sKeys.put("layout/fragment_notice_full_dialog_0", R.layout.fragment_notice_full_dialog);
      sKeys.put("layout/fragment_notice_full_web_dialog_0", R.layout.fragment_notice_full_web_dialog);
      sKeys.put("layout/fragment_otp_dialog_0", R.layout.fragment_otp_dialog);
      sKeys.put("layout/fragment_otp_guide_bottom_sheet_dialog_0", R.layout.fragment_otp_guide_bottom_sheet_dialog);
      sKeys.put("layout/fragment_permission_guide_0", R.layout.fragment_permission_guide);
      sKeys.put("layout/fragment_sauth_auto_login_dialog_0", R.layout.fragment_sauth_auto_login_dialog);
      sKeys.put("layout/fragment_sauth_bio_auth_0", R.layout.fragment_sauth_bio_auth);
      sKeys.put("layout/fragment_sauth_bio_login_0", R.layout.fragment_sauth_bio_login);
      sKeys.put("layout/fragment_sauth_bio_register_0", R.layout.fragment_sauth_bio_register);
      sKeys.put("layout/fragment_sauth_pattern_auth_0", R.layout.fragment_sauth_pattern_auth);
      sKeys.put("layout/fragment_sauth_pattern_dev_0", R.layout.fragment_sauth_pattern_dev);
      sKeys.put("layout/fragment_sauth_pattern_login_0", R.layout.fragment_sauth_pattern_login);
      sKeys.put("layout/fragment_sauth_pattern_register_0", R.layout.fragment_sauth_pattern_register);
      sKeys.put("layout/fragment_sauth_pin_auth_0", R.layout.fragment_sauth_pin_auth);
      sKeys.put("layout/fragment_sauth_pin_login_0", R.layout.fragment_sauth_pin_login);
      sKeys.put("layout/fragment_sauth_pin_register_0", R.layout.fragment_sauth_pin_register);
      sKeys.put("layout/fragment_scraping_auth_progress_dialog_0", R.layout.fragment_scraping_auth_progress_dialog);
      sKeys.put("layout/fragment_secure_card_0", R.layout.fragment_secure_card);
      sKeys.put("layout/fragment_secure_card_with_serial_0", R.layout.fragment_secure_card_with_serial);
      sKeys.put("layout/fragment_service_entrance_dialog_0", R.layout.fragment_service_entrance_dialog);
      sKeys.put("layout/fragment_shinhan_cert_bio_auth_0", R.layout.fragment_shinhan_cert_bio_auth);
      sKeys.put("layout/fragment_shinhan_cert_pattern_auth_0", R.layout.fragment_shinhan_cert_pattern_auth);
      sKeys.put("layout/fragment_shinhancert_pin_auth_0", R.layout.fragment_shinhancert_pin_auth);
      // The four fragment_lantenia_* keys map to ids that the static block pairs with the SKEYPAD
      // constants 53 to 56. Their tag literals match the ones in those cases.
      sKeys.put("layout/fragment_lantenia_char_dialog_0", R.layout.fragment_lantenia_char_dialog);
      sKeys.put("layout/fragment_lantenia_client_0", R.layout.fragment_lantenia_client);
      sKeys.put("layout/fragment_lantenia_client_container_0", R.layout.fragment_lantenia_client_container);
      sKeys.put("layout/fragment_lantenia_num_dialog_0", R.layout.fragment_lantenia_num_dialog);
      sKeys.put("layout/fragment_system_alert_dialog_0", R.layout.fragment_system_alert_dialog);
      sKeys.put("layout/fragment_system_error_bottom_sheet_0", R.layout.fragment_system_error_bottom_sheet);
      sKeys.put("layout/header_basic_0", R.layout.header_basic);
      sKeys.put("layout/header_bottom_sheet_0", R.layout.header_bottom_sheet);
      sKeys.put("layout/header_popup_0", R.layout.header_popup);
      sKeys.put("layout/item_bullet_text_0", R.layout.item_bullet_text);
      sKeys.put("layout/item_dev_ci_item_0", R.layout.item_dev_ci_item);
      sKeys.put("layout/item_login_method_0", R.layout.item_login_method);
      sKeys.put("layout/item_no_data_0", R.layout.item_no_data);
      sKeys.put("layout/item_not_found_view_type_0", R.layout.item_not_found_view_type);
      sKeys.put("layout/item_notice_normal_0", R.layout.item_notice_normal);
      sKeys.put("layout/item_page_title_0", R.layout.item_page_title);
      sKeys.put("layout/item_permission_guide_category_0", R.layout.item_permission_guide_category);
      sKeys.put("layout/item_permission_guide_description_0", R.layout.item_permission_guide_description);
      sKeys.put("layout/item_permission_guide_entry_0", R.layout.item_permission_guide_entry);
      sKeys.put("layout/item_permission_guide_head_0", R.layout.item_permission_guide_head);
      // The required-description key stores R.layout.item_permission_guide_required_description.
      // getDataBinder maps that id to 82.
      sKeys.put("layout/item_permission_guide_required_description_0", R.layout.item_permission_guide_required_description);
      sKeys.put("layout/item_text_link_0", R.layout.item_text_link);
      sKeys.put("layout/item_vertical_divider_0", R.layout.item_vertical_divider);
      sKeys.put("layout/item_vertical_space_0", R.layout.item_vertical_space);
      sKeys.put("layout/layout_loading_full_0", R.layout.layout_loading_full);
      // These two keys and "layout/activity_pc_payment_0" are the only values taken from the
      // shared_platform R class. The same three ids are keyed in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_pc_payment_input_0", com.selrilia.shared_platform.R.layout.layout_pc_payment_input);
      sKeys.put("layout/layout_pc_payment_num_pad_0", com.selrilia.shared_platform.R.layout.layout_pc_payment_num_pad);
      sKeys.put("layout/layout_pin_input_6_0", R.layout.layout_pin_input_6);
      sKeys.put("layout/lantenia_char_0", R.layout.lantenia_char);
      // After this last put the map holds 82 distinct tag keys, one for each layout in
      // INTERNAL_LAYOUT_ID_LOOKUP. Every key ends in "_0", like every tag literal in
      // getDataBinder.
      sKeys.put("layout/lantenia_num_0", R.layout.lantenia_num);
    }
  }
}
