/*
 * Maps Android layout ids and view tags to data-binding objects, looking up each layout id by
 * resource name and building each binding class by name through reflection. A static table pairs
 * each layout id found by name with an internal number from 1 to 178. getDataBinder looks that
 * number up and picks one of four switch methods by blocks of 50. That method checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the named binding class
 * through bind. getLayoutId and convertBrIdToString read two nested tables that are filled on
 * first use, and collectDependencies gives the runtime two further mappers.
 */
package com.example.antivirus.applock.clean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.antivirusmaster.oneboostcleaner.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract: the data-binding runtime asks it for a
 * binding given a layout id and an inflated root view, for a layout id given a tag string, and for
 * a BR field name given its id. All state is static and is filled when this class and its nested
 * classes initialize, so instances hold no fields of their own and any number of them read the
 * same tables. A lookup miss comes back as null or 0 rather than an exception. In the single-view
 * getDataBinder, a known layout whose view has a wrong or absent tag causes a throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run without gaps from 1 to 178 in the order the layouts are listed, and 0 is
   * left unused. SparseIntArray.get answers 0 for a missing key, and getDataBinder relies on this
   * to tell an unmapped layout id from a mapped one. The number also decides which switch method
   * handles the layout. Renumbering or inserting a constant shifts its neighbours across the
   * 50-wide blocks, and their case labels must move to the matching method with them.
   */
  private static final int LAYOUT_ACCESSIBILITYPERMISSIONSCREEN = 1;

  private static final int LAYOUT_ACTIVITYAPKREMOVAL = 2;

  private static final int LAYOUT_ACTIVITYAPPMANAGER = 3;

  private static final int LAYOUT_ACTIVITYAPPLOCK = 4;

  private static final int LAYOUT_ACTIVITYAUTOCLEAN = 5;

  private static final int LAYOUT_ACTIVITYAUTOSCAN = 6;

  private static final int LAYOUT_ACTIVITYBATTERY = 7;

  private static final int LAYOUT_ACTIVITYBATTERYMANAGER = 8;

  private static final int LAYOUT_ACTIVITYBIGFILE = 9;

  private static final int LAYOUT_ACTIVITYCALLASSISTANT = 10;

  private static final int LAYOUT_ACTIVITYCLIPBOARD = 11;

  private static final int LAYOUT_ACTIVITYCPUCOOLER = 12;

  private static final int LAYOUT_ACTIVITYDETECTEDAPPVIRUS = 13;

  private static final int LAYOUT_ACTIVITYDONE = 14;

  private static final int LAYOUT_ACTIVITYDUPLICATEFILE = 15;

  private static final int LAYOUT_ACTIVITYDUPLICATEPHOTOCLEANER = 16;

  private static final int LAYOUT_ACTIVITYFILESCAN = 17;

  private static final int LAYOUT_ACTIVITYFUNCTIONSUGGESTION = 18;

  private static final int LAYOUT_ACTIVITYJUNKCLEAN = 19;

  private static final int LAYOUT_ACTIVITYJUNKCLEANSUGGESTION = 20;

  private static final int LAYOUT_ACTIVITYLOCKNOTIFICATION = 21;

  private static final int LAYOUT_ACTIVITYMEMORYBOOSTER = 22;

  private static final int LAYOUT_ACTIVITYNEWMAIN = 23;

  private static final int LAYOUT_ACTIVITYPRIVATEBROWSER = 24;

  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_ACTIVITYVIRUSSCAN = 26;

  private static final int LAYOUT_ACTIVITYVIRUSSCANNER = 27;

  private static final int LAYOUT_ACTIVITYWIFISCANER = 28;

  private static final int LAYOUT_APPLOCKCHANCESALLOWEDDIALOG = 29;

  private static final int LAYOUT_APPLOCKDETAILINTRUDERSCREEN = 30;

  private static final int LAYOUT_APPLOCKLISTINTRUDERSCREEN = 31;

  private static final int LAYOUT_APPLOCKMANAGERITEMHEADER = 32;

  private static final int LAYOUT_APPLOCKMANAGERSCREEN = 33;

  private static final int LAYOUT_APPLOCKMANAGERSETTINGDIALOG = 34;

  private static final int LAYOUT_APPLOCKSELFIEINTRUDERDIALOG = 35;

  private static final int LAYOUT_APPLOCKSETTINGSCREEN = 36;

  private static final int LAYOUT_APPLOCKSETUPSCREEN = 37;

  private static final int LAYOUT_APPMANAGERAPKLISTSCREEN = 38;

  private static final int LAYOUT_APPMANAGERAPPLISTSCREEN = 39;

  private static final int LAYOUT_APPMANAGERCACHEMEMORYSCREEN = 40;

  private static final int LAYOUT_APPMANAGERDIALOGAPK = 41;

  private static final int LAYOUT_APPMANAGERDIALOGAPP = 42;

  private static final int LAYOUT_APPMANAGERPERMISSIONDIALOG = 43;

  private static final int LAYOUT_APPMANAGERSCREEN = 44;

  private static final int LAYOUT_AUTOCLEANDIALOGCONFIRMDELETE = 45;

  private static final int LAYOUT_AUTOCLEANLISTSCHEDULESCREEN = 46;

  private static final int LAYOUT_AUTOSCANDIALOGCONFIRMDELETE = 47;

  private static final int LAYOUT_AUTOSCANLISTSCHEDULESCREEN = 48;

  private static final int LAYOUT_BATTERYSAVERRESOLVEDONESCREEN = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0. 51, on the next constant, gives (51 - 1) / 50 = 1 and belongs to
   * internalGetViewDataBinding1. A case placed in the wrong method still compiles, but
   * getDataBinder never sends that number there, and the lookup falls through to that method's
   * null return.
   */
  private static final int LAYOUT_BATTERYSAVERRESOLVINGSCREEN = 50;

  private static final int LAYOUT_BATTERYSAVERRESULTSCREEN = 51;

  private static final int LAYOUT_BATTERYSAVERSCANNINGSCREEN = 52;

  private static final int LAYOUT_BIGFILECLEANERSCREEN = 53;

  private static final int LAYOUT_BIGFILELISTAUDIOSCREEN = 54;

  private static final int LAYOUT_BIGFILELISTDOCUMENTSCREEN = 55;

  private static final int LAYOUT_BIGFILELISTOTHERSCREEN = 56;

  private static final int LAYOUT_BIGFILELISTPHOTOSCREEN = 57;

  private static final int LAYOUT_BIGFILELISTVIDEOSCREEN = 58;

  private static final int LAYOUT_BIGFILEVIDEOITEMLAYOUT = 59;

  private static final int LAYOUT_BOOSTERREQUESTPERMISSIONDIALOG = 60;

  private static final int LAYOUT_CACHEMEMORYCLEANINGSCREEN = 61;

  private static final int LAYOUT_CLIPBOARDMANAGERCLIPBOARDMANAGERSCREEN = 62;

  private static final int LAYOUT_CLIPBOARDMANAGERDETAILSCREEN = 63;

  private static final int LAYOUT_CLIPBOARDMANAGERITEMCLIPBOARD = 64;

  private static final int LAYOUT_CLIPBOARDMANAGERSCREENSETTINGDIALOG = 65;

  private static final int LAYOUT_CLIPBOARDMANAGERSETTINGSCREEN = 66;

  private static final int LAYOUT_COMMONFANPAGEITEM = 67;

  private static final int LAYOUT_COMMONMANAGEOVERLAYPERMISSIONDIALOG = 68;

  private static final int LAYOUT_COMMONPACKETUSAGESTATSPERMISSIONDIALOG = 69;

  private static final int LAYOUT_COMMONPOPUP1SETTINGLAYOUT = 70;

  private static final int LAYOUT_COMMONPOPUPJUNKCLEANLAYOUT = 71;

  /**
   * The constant's name does not match the layout it stands for. The static block pairs 72 with
   * the resource named tallarix_item_header_layout, and the case for 72 expects the tag built from
   * that same resource name. Only the string passed to layout() and the tag literal decide which
   * layout 72 means; the constant's name plays no part at run time.
   */
  private static final int LAYOUT_CPUCOOLERITEMHEADERLAYOUT = 72;

  private static final int LAYOUT_CPUCOOLERRESOLVEDONESCREEN = 73;

  private static final int LAYOUT_CPUCOOLERRESOLVINGSCREEN = 74;

  private static final int LAYOUT_CPUCOOLERRESULTSCREEN = 75;

  private static final int LAYOUT_CPUCOOLERSCANNINGSCREEN = 76;

  private static final int LAYOUT_DIALOGADDIGNOREBOOST = 77;

  private static final int LAYOUT_DIALOGLANGUAGESETTING = 78;

  private static final int LAYOUT_DIALOGMEMORYBOOSTIGNORE = 79;

  private static final int LAYOUT_DIALOGNOTIFICATIONSETTINGS = 80;

  private static final int LAYOUT_DIALOGREMINDERCLEANCALENDAR = 81;

  private static final int LAYOUT_DIALOGREMINDERSCANCALENDAR = 82;

  private static final int LAYOUT_DUPLICATEDIALOGLAYOUT = 83;

  private static final int LAYOUT_DUPLICATEPHOTOMAINSCREEN = 84;

  private static final int LAYOUT_FEATURESHEADERITEM = 85;

  private static final int LAYOUT_FEATURESNORMALITEM = 86;

  private static final int LAYOUT_FILESCANNERCONFIRMDIALOG = 87;

  private static final int LAYOUT_FILESCANNERPOPUPMENU = 88;

  private static final int LAYOUT_FILESCANNERREQUESTPERMISSIONSCREEN = 89;

  private static final int LAYOUT_FILESCANNERRESOLVEDONESCREEN = 90;

  private static final int LAYOUT_FILESCANNERRESULTSCREEN = 91;

  private static final int LAYOUT_FILESCANNERSCANNINGSCREEN = 92;

  private static final int LAYOUT_FRAGMENTBLANK = 93;

  private static final int LAYOUT_HEADERSELECTALLLAYOUT = 94;

  private static final int LAYOUT_HOMEFEATUREITEM = 95;

  private static final int LAYOUT_IGNOREBOOSTITEMLAYOUT = 96;

  private static final int LAYOUT_IGNOREJUNKITEM = 97;

  private static final int LAYOUT_INTRUDERLISTHEADERITEM = 98;

  private static final int LAYOUT_ITEMAPKLIST = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1, and its case is the last one in
   * internalGetViewDataBinding1. The next constant, 101, gives (101 - 1) / 50 = 2 and opens the
   * third block.
   */
  private static final int LAYOUT_ITEMAPPCACHE = 100;

  private static final int LAYOUT_ITEMAPPCACHECLEANING = 101;

  private static final int LAYOUT_ITEMAPPLIST = 102;

  private static final int LAYOUT_ITEMAPPLOCKALLLAYOUT = 103;

  private static final int LAYOUT_ITEMAPPLOCKLAYOUT = 104;

  private static final int LAYOUT_ITEMAPPLOCKNOTIFICATIONLAYOUT = 105;

  private static final int LAYOUT_ITEMAUTOCLEAN = 106;

  private static final int LAYOUT_ITEMAUTOSCAN = 107;

  private static final int LAYOUT_ITEMDETAILINTRUDERLAYOUT = 108;

  private static final int LAYOUT_ITEMFILESCANNER = 109;

  private static final int LAYOUT_ITEMHEADERAPKLIST = 110;

  private static final int LAYOUT_ITEMINTRUDERMUGSHOT = 111;

  private static final int LAYOUT_ITEMLOCKNOTIFICATIONHEADERLAYOUT = 112;

  private static final int LAYOUT_ITEMLOCKNOTIFICATIONLAYOUT = 113;

  private static final int LAYOUT_ITEMRISK = 114;

  private static final int LAYOUT_ITEMSCANNINGJUNKLAYOUT = 115;

  private static final int LAYOUT_ITEMVIRUSSCANNERPERMISSION = 116;

  private static final int LAYOUT_ITEMVIRUSSHOWMORE = 117;

  private static final int LAYOUT_ITEMWIFISCANNINGTASK = 118;

  private static final int LAYOUT_JUNKCLEANERRESULTITEMHEADER = 119;

  private static final int LAYOUT_JUNKCLEANERRESULTITEMJUNK = 120;

  private static final int LAYOUT_JUNKDETAILDIALOG = 121;

  private static final int LAYOUT_JUNKDIALOGCONFIRMCLEAN = 122;

  private static final int LAYOUT_JUNKIGNORELISTLAYOUT = 123;

  private static final int LAYOUT_JUNKSCANNINGITEM = 124;

  private static final int LAYOUT_JUNKCLEANERRESULTSCREEN = 125;

  private static final int LAYOUT_JUNKCLEANERSCANNINGSCREEN = 126;

  private static final int LAYOUT_LANGUAGESETTINGSITEM = 127;

  private static final int LAYOUT_LOCKNOTIFICATIONGUIDEDIALOG = 128;

  private static final int LAYOUT_LOCKNOTIFICATIONIGNOREPOPUP = 129;

  private static final int LAYOUT_LOCKNOTIFICATIONAPPSETTINGSCREEN = 130;

  private static final int LAYOUT_LOCKNOTIFICATIONINTRODUCTIONSCREEN = 131;

  private static final int LAYOUT_LOCKNOTIFICATIONMAINSCREEN = 132;

  private static final int LAYOUT_MAINFEATURESSCREEN = 133;

  private static final int LAYOUT_MAINHOMESCREEN = 134;

  private static final int LAYOUT_MAINSETTINGSCREEN = 135;

  private static final int LAYOUT_MEMORYBOOSTAPPITEM = 136;

  private static final int LAYOUT_MEMORYBOOSTERRESOLVINGSCREEN = 137;

  private static final int LAYOUT_MEMORYBOOSTERRESULTSCREEN = 138;

  private static final int LAYOUT_MEMORYBOOSTERSCANNINGSCREEN = 139;

  private static final int LAYOUT_PARENTHOMESCREENLAYOUT = 140;

  private static final int LAYOUT_PRIVATEBROWSERADDBOOKMARKDIALOG = 141;

  private static final int LAYOUT_PRIVATEBROWSERBOOKMARKITEM = 142;

  private static final int LAYOUT_PRIVATEBROWSERITEMTAB = 143;

  private static final int LAYOUT_PRIVATEBROWSERLAYOUT = 144;

  private static final int LAYOUT_PRIVATEBROWSERMAINSCREEN = 145;

  private static final int LAYOUT_PRIVATEBROWSERSEARCHRESULTITEM = 146;

  private static final int LAYOUT_PRIVATEBROWSERTABITEM = 147;

  private static final int LAYOUT_PRIVATEBROWSERWEBVIEWFRAGMENT = 148;

  private static final int LAYOUT_PROGRESSCLEANJUNKDIALOGLAYOUT = 149;

  /**
   * 150 is the last number routed to internalGetViewDataBinding2, since (150 - 1) / 50 = 2 with
   * the remainder dropped by integer division.
   */
  private static final int LAYOUT_RATEDIALOG = 150;

  /**
   * 151 opens the fourth and shortest block, since (151 - 1) / 50 = 3. That block holds the 28
   * layouts numbered 151 to 178, all handled in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_RESOLVEDONESCREEN = 151;

  private static final int LAYOUT_SENDUSFEEDBACKDIALOG = 152;

  private static final int LAYOUT_SETTINGHEADERITEM = 153;

  private static final int LAYOUT_SETTINGITEM = 154;

  private static final int LAYOUT_SETTINGMOREDIALOG = 155;

  private static final int LAYOUT_SETTINGNONEDESITEM = 156;

  private static final int LAYOUT_SPLASHSCREEN = 157;

  private static final int LAYOUT_SUGGESTIONITEMLAYOUT = 158;

  private static final int LAYOUT_SUGGESTIONSCREEN = 159;

  private static final int LAYOUT_TUTORIALCLEANJUNKAPPCACHEDIALOGLAYOUT = 160;

  private static final int LAYOUT_VIRUSRESULTITEMRISKLAYOUT = 161;

  private static final int LAYOUT_VIRUSRESULTITEMVIRUSLAYOUT = 162;

  private static final int LAYOUT_VIRUSSCANNERCONFIRMDELETEDIALOG = 163;

  private static final int LAYOUT_VIRUSSCANNERCONFIRMIGNOREAPPRISKDIALOG = 164;

  private static final int LAYOUT_VIRUSSCANNERIGNORELISTSCREEN = 165;

  private static final int LAYOUT_VIRUSSCANNERPOPUPMENU = 166;

  private static final int LAYOUT_VIRUSSCANNERPOPUPVIRUS = 167;

  private static final int LAYOUT_VIRUSSCANNERRESULTSCREEN = 168;

  private static final int LAYOUT_VIRUSSCANNERSCANNINGSCREEN = 169;

  private static final int LAYOUT_VIRUSSCANNERSHOWMORE = 170;

  private static final int LAYOUT_VIRUSSCANNERSHOWRISKDETAILDIALOG = 171;

  private static final int LAYOUT_VIRUSSCANNERSHOWVIRUSDETAILDIALOG = 172;

  private static final int LAYOUT_VIRUSSCANNERWHITELISTSCREEN = 173;

  private static final int LAYOUT_WIFIPROBLEMITEM = 174;

  private static final int LAYOUT_WIFISCANNINGITEM = 175;

  private static final int LAYOUT_WIFISCANNERNOINTERNETSCREEN = 176;

  private static final int LAYOUT_WIFISCANNERNOTSAFESCREEN = 177;

  /**
   * 178 is the highest number and equals the count of entries put into each lookup table. A layout
   * added after it would get 179, which still falls in block 3 because (179 - 1) / 50 = 3. It then
   * needs a put in each static block and a case in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_WIFISCANNERSCANNINGSCREEN = 178;

  /**
   * Keyed by the layout id returned by layout(), with the internal number as the value. It is
   * sized for the 178 entries put below, so it need not grow while the static block runs. The
   * field is public and the array is mutable, so any code that writes to it changes how
   * getDataBinder routes layout ids for every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(178);

  static {
    // The field initializer above runs before this block because static initializers execute in
    // source order, so the array exists before the first put. Each put finds the id through
    // layout(). When a name is absent, layout() yields 0 and the entry lands under key 0.
    // SparseIntArray.put replaces an existing key, so key 0 ends up holding the internal number of
    // the last absent name in this order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("accessibility_permission_screen"), LAYOUT_ACCESSIBILITYPERMISSIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_apk_removal"), LAYOUT_ACTIVITYAPKREMOVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_app_manager"), LAYOUT_ACTIVITYAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_applock"), LAYOUT_ACTIVITYAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_auto_clean"), LAYOUT_ACTIVITYAUTOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_auto_scan"), LAYOUT_ACTIVITYAUTOSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_battery"), LAYOUT_ACTIVITYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_battery_manager"), LAYOUT_ACTIVITYBATTERYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_big_file"), LAYOUT_ACTIVITYBIGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_call_assistant"), LAYOUT_ACTIVITYCALLASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_clip_board"), LAYOUT_ACTIVITYCLIPBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_cpu_cooler"), LAYOUT_ACTIVITYCPUCOOLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_detected_app_virus"), LAYOUT_ACTIVITYDETECTEDAPPVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_done"), LAYOUT_ACTIVITYDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_duplicate_file"), LAYOUT_ACTIVITYDUPLICATEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_duplicate_photo_cleaner"), LAYOUT_ACTIVITYDUPLICATEPHOTOCLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_file_scan"), LAYOUT_ACTIVITYFILESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_function_suggestion"), LAYOUT_ACTIVITYFUNCTIONSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_junk_clean"), LAYOUT_ACTIVITYJUNKCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_junk_clean_suggestion"), LAYOUT_ACTIVITYJUNKCLEANSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_lock_notification"), LAYOUT_ACTIVITYLOCKNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_memory_booster"), LAYOUT_ACTIVITYMEMORYBOOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_new_main"), LAYOUT_ACTIVITYNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_private_browser"), LAYOUT_ACTIVITYPRIVATEBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_splash"), LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_virus_scan"), LAYOUT_ACTIVITYVIRUSSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_virus_scanner"), LAYOUT_ACTIVITYVIRUSSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("activity_wifi_scaner"), LAYOUT_ACTIVITYWIFISCANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("applock_chances_allowed_dialog"), LAYOUT_APPLOCKCHANCESALLOWEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("applock_detail_intruder_screen"), LAYOUT_APPLOCKDETAILINTRUDERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("applock_list_intruder_screen"), LAYOUT_APPLOCKLISTINTRUDERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("applock_manager_item_header"), LAYOUT_APPLOCKMANAGERITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("applock_manager_screen"), LAYOUT_APPLOCKMANAGERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("applock_manager_setting_dialog"), LAYOUT_APPLOCKMANAGERSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("applock_selfie_intruder_dialog"), LAYOUT_APPLOCKSELFIEINTRUDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("applock_setting_screen"), LAYOUT_APPLOCKSETTINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("applock_setup_screen"), LAYOUT_APPLOCKSETUPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("appmanager_apk_list_screen"), LAYOUT_APPMANAGERAPKLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("appmanager_app_list_screen"), LAYOUT_APPMANAGERAPPLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("appmanager_cache_memory_screen"), LAYOUT_APPMANAGERCACHEMEMORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("appmanager_dialog_apk"), LAYOUT_APPMANAGERDIALOGAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("appmanager_dialog_app"), LAYOUT_APPMANAGERDIALOGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("appmanager_permission_dialog"), LAYOUT_APPMANAGERPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("appmanager_screen"), LAYOUT_APPMANAGERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("auto_clean_dialog_confirm_delete"), LAYOUT_AUTOCLEANDIALOGCONFIRMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("auto_clean_list_schedule_screen"), LAYOUT_AUTOCLEANLISTSCHEDULESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("auto_scan_dialog_confirm_delete"), LAYOUT_AUTOSCANDIALOGCONFIRMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("auto_scan_list_schedule_screen"), LAYOUT_AUTOSCANLISTSCHEDULESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("batterysaver_resolve_done_screen"), LAYOUT_BATTERYSAVERRESOLVEDONESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("batterysaver_resolving_screen"), LAYOUT_BATTERYSAVERRESOLVINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("batterysaver_result_screen"), LAYOUT_BATTERYSAVERRESULTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("batterysaver_scanning_screen"), LAYOUT_BATTERYSAVERSCANNINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("bigfile_cleaner_screen"), LAYOUT_BIGFILECLEANERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("bigfile_list_audio_screen"), LAYOUT_BIGFILELISTAUDIOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("bigfile_list_document_screen"), LAYOUT_BIGFILELISTDOCUMENTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("bigfile_list_other_screen"), LAYOUT_BIGFILELISTOTHERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("bigfile_list_photo_screen"), LAYOUT_BIGFILELISTPHOTOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("bigfile_list_video_screen"), LAYOUT_BIGFILELISTVIDEOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("bigfile_video_item_layout"), LAYOUT_BIGFILEVIDEOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("booster_request_permission_dialog"), LAYOUT_BOOSTERREQUESTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("cache_memory_cleaning_screen"), LAYOUT_CACHEMEMORYCLEANINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("clipboardmanager_clipboard_manager_screen"), LAYOUT_CLIPBOARDMANAGERCLIPBOARDMANAGERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("clipboardmanager_detail_screen"), LAYOUT_CLIPBOARDMANAGERDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("clipboardmanager_item_clipboard"), LAYOUT_CLIPBOARDMANAGERITEMCLIPBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("clipboardmanager_screen_setting_dialog"), LAYOUT_CLIPBOARDMANAGERSCREENSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("clipboardmanager_setting_screen"), LAYOUT_CLIPBOARDMANAGERSETTINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("common_fanpage_item"), LAYOUT_COMMONFANPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("common_manage_overlay_permission_dialog"), LAYOUT_COMMONMANAGEOVERLAYPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("common_packet_usage_stats_permission_dialog"), LAYOUT_COMMONPACKETUSAGESTATSPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("common_popup_1_setting_layout"), LAYOUT_COMMONPOPUP1SETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("common_popup_junk_clean_layout"), LAYOUT_COMMONPOPUPJUNKCLEANLAYOUT);
    // From here the keys use resource names starting with tallarix, while the values are the
    // CPUCOOLER constants 72 to 76. The name in each call must match the tag literal in the
    // corresponding case. If they differ, getDataBinder still finds the internal number but
    // rejects the tag that the inflated view actually carries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("tallarix_item_header_layout"), LAYOUT_CPUCOOLERITEMHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("tallarix_resolve_done_screen"), LAYOUT_CPUCOOLERRESOLVEDONESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("tallarix_resolving_screen"), LAYOUT_CPUCOOLERRESOLVINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("tallarix_result_screen"), LAYOUT_CPUCOOLERRESULTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("tallarix_scanning_screen"), LAYOUT_CPUCOOLERSCANNINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("dialog_add_ignore_boost"), LAYOUT_DIALOGADDIGNOREBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("dialog_language_setting"), LAYOUT_DIALOGLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("dialog_memory_boost_ignore"), LAYOUT_DIALOGMEMORYBOOSTIGNORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("dialog_notification_settings"), LAYOUT_DIALOGNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("dialog_reminder_clean_calendar"), LAYOUT_DIALOGREMINDERCLEANCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("dialog_reminder_scan_calendar"), LAYOUT_DIALOGREMINDERSCANCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("duplicate_dialog_layout"), LAYOUT_DUPLICATEDIALOGLAYOUT);
    // Number 84 is tied to the resource privelio_main_screen. The same spelling appears as the tag
    // literal in case 84 and as the key in InnerLayoutIdLookup, and nothing checks these three
    // strings against each other at compile time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("privelio_main_screen"), LAYOUT_DUPLICATEPHOTOMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("features_header_item"), LAYOUT_FEATURESHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("features_normal_item"), LAYOUT_FEATURESNORMALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("file_scanner_confirm_dialog"), LAYOUT_FILESCANNERCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("file_scanner_popup_menu"), LAYOUT_FILESCANNERPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("filescanner_request_permission_screen"), LAYOUT_FILESCANNERREQUESTPERMISSIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("filescanner_resolve_done_screen"), LAYOUT_FILESCANNERRESOLVEDONESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("filescanner_result_screen"), LAYOUT_FILESCANNERRESULTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("filescanner_scanning_screen"), LAYOUT_FILESCANNERSCANNINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("fragment_blank"), LAYOUT_FRAGMENTBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("header_select_all_layout"), LAYOUT_HEADERSELECTALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("home_feature_item"), LAYOUT_HOMEFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("ignore_boost_item_layout"), LAYOUT_IGNOREBOOSTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("ignore_junk_item"), LAYOUT_IGNOREJUNKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("intruder_list_header_item"), LAYOUT_INTRUDERLISTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_apk_list"), LAYOUT_ITEMAPKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_app_cache"), LAYOUT_ITEMAPPCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_app_cache_cleaning"), LAYOUT_ITEMAPPCACHECLEANING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_app_list"), LAYOUT_ITEMAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_app_lock_all_layout"), LAYOUT_ITEMAPPLOCKALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_app_lock_layout"), LAYOUT_ITEMAPPLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_app_lock_notification_layout"), LAYOUT_ITEMAPPLOCKNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_auto_clean"), LAYOUT_ITEMAUTOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_auto_scan"), LAYOUT_ITEMAUTOSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_detail_intruder_layout"), LAYOUT_ITEMDETAILINTRUDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_file_scanner"), LAYOUT_ITEMFILESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_header_apk_list"), LAYOUT_ITEMHEADERAPKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_intruder_mugshot"), LAYOUT_ITEMINTRUDERMUGSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_lock_notification_header_layout"), LAYOUT_ITEMLOCKNOTIFICATIONHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_lock_notification_layout"), LAYOUT_ITEMLOCKNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_risk"), LAYOUT_ITEMRISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_scanning_junk_layout"), LAYOUT_ITEMSCANNINGJUNKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_virus_scanner_permission"), LAYOUT_ITEMVIRUSSCANNERPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_virus_showmore"), LAYOUT_ITEMVIRUSSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("item_wifi_scanning_task"), LAYOUT_ITEMWIFISCANNINGTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("junk_cleaner_result_item_header"), LAYOUT_JUNKCLEANERRESULTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("junk_cleaner_result_item_junk"), LAYOUT_JUNKCLEANERRESULTITEMJUNK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("junk_detail_dialog"), LAYOUT_JUNKDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("junk_dialog_confirm_clean"), LAYOUT_JUNKDIALOGCONFIRMCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("junk_ignore_list_layout"), LAYOUT_JUNKIGNORELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("junk_scanning_item"), LAYOUT_JUNKSCANNINGITEM);
    // tallalia_result_screen and tallalia_scanning_screen take 125 and 126, the JUNKCLEANER
    // constants. Both fall in the third block, because (125 - 1) / 50 = 2 and (126 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("tallalia_result_screen"), LAYOUT_JUNKCLEANERRESULTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("tallalia_scanning_screen"), LAYOUT_JUNKCLEANERSCANNINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("language_settings_item"), LAYOUT_LANGUAGESETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("lock_notification_guide_dialog"), LAYOUT_LOCKNOTIFICATIONGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("lock_notification_ignore_popup"), LAYOUT_LOCKNOTIFICATIONIGNOREPOPUP);
    // The three drarotor resources take 130 to 132, the LOCKNOTIFICATION constants. The largest of
    // them gives (132 - 1) / 50 = 2, so all three are handled in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("drarotor_app_setting_screen"), LAYOUT_LOCKNOTIFICATIONAPPSETTINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("drarotor_introduction_screen"), LAYOUT_LOCKNOTIFICATIONINTRODUCTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("drarotor_main_screen"), LAYOUT_LOCKNOTIFICATIONMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("main_features_screen"), LAYOUT_MAINFEATURESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("main_home_screen"), LAYOUT_MAINHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("main_setting_screen"), LAYOUT_MAINSETTINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("memory_boost_app_item"), LAYOUT_MEMORYBOOSTAPPITEM);
    // The pelnonex resources take 137 to 139, the MEMORYBOOSTER constants, and are handled in the
    // third block for the same reason: (139 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("pelnonex_resolving_screen"), LAYOUT_MEMORYBOOSTERRESOLVINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("pelnonex_result_screen"), LAYOUT_MEMORYBOOSTERRESULTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("pelnonex_scanning_screen"), LAYOUT_MEMORYBOOSTERSCANNINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("parent_home_screen_layout"), LAYOUT_PARENTHOMESCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("private_browser_add_bookmark_dialog"), LAYOUT_PRIVATEBROWSERADDBOOKMARKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("private_browser_bookmark_item"), LAYOUT_PRIVATEBROWSERBOOKMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("private_browser_item_tab"), LAYOUT_PRIVATEBROWSERITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("private_browser_layout"), LAYOUT_PRIVATEBROWSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("private_browser_main_screen"), LAYOUT_PRIVATEBROWSERMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("private_browser_search_result_item"), LAYOUT_PRIVATEBROWSERSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("private_browser_tab_item"), LAYOUT_PRIVATEBROWSERTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("private_browser_webview_fragment"), LAYOUT_PRIVATEBROWSERWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("progress_clean_junk_dialog_layout"), LAYOUT_PROGRESSCLEANJUNKDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("rate_dialog"), LAYOUT_RATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("resolve_done_screen"), LAYOUT_RESOLVEDONESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("send_us_feedback_dialog"), LAYOUT_SENDUSFEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("setting_header_item"), LAYOUT_SETTINGHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("setting_item"), LAYOUT_SETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("setting_more_dialog"), LAYOUT_SETTINGMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("setting_none_des_item"), LAYOUT_SETTINGNONEDESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("splash_screen"), LAYOUT_SPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("suggestion_item_layout"), LAYOUT_SUGGESTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("suggestion_screen"), LAYOUT_SUGGESTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("tutorial_clean_junk_app_cache_dialog_layout"), LAYOUT_TUTORIALCLEANJUNKAPPCACHEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("virus_result_item_risk_layout"), LAYOUT_VIRUSRESULTITEMRISKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("virus_result_item_virus_layout"), LAYOUT_VIRUSRESULTITEMVIRUSLAYOUT);
    // The eleven belrilio resources take 163 to 173, the VIRUSSCANNER constants. They all route to
    // internalGetViewDataBinding3, since (163 - 1) / 50 = 3 and (173 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_confirm_delete_dialog"), LAYOUT_VIRUSSCANNERCONFIRMDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_confirm_ignore_app_risk_dialog"), LAYOUT_VIRUSSCANNERCONFIRMIGNOREAPPRISKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_ignore_list_screen"), LAYOUT_VIRUSSCANNERIGNORELISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_popup_menu"), LAYOUT_VIRUSSCANNERPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_popup_virus"), LAYOUT_VIRUSSCANNERPOPUPVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_result_screen"), LAYOUT_VIRUSSCANNERRESULTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_scanning_screen"), LAYOUT_VIRUSSCANNERSCANNINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_show_more"), LAYOUT_VIRUSSCANNERSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_show_risk_detail_dialog"), LAYOUT_VIRUSSCANNERSHOWRISKDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_show_virus_detail_dialog"), LAYOUT_VIRUSSCANNERSHOWVIRUSDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("belrilio_white_list_screen"), LAYOUT_VIRUSSCANNERWHITELISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("wifi_problem_item"), LAYOUT_WIFIPROBLEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("wifi_scanning_item"), LAYOUT_WIFISCANNINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("wifiscanner_no_internet_screen"), LAYOUT_WIFISCANNERNOINTERNETSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("wifiscanner_not_safe_screen"), LAYOUT_WIFISCANNERNOTSAFESCREEN);
    // After this last put the array holds 178 keys, or fewer when several names resolved to the
    // shared key 0 and replaced one another there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(layout("wifiscanner_scanning_screen"), LAYOUT_WIFISCANNERSCANNINGSCREEN);
  }

  /**
   * R.layout id of a layout by name, or 0 while that layout is not in the resources yet. The
   * build brings layouts and bindings in part by part, so they are looked up by name.
   */
  public static int layout(String name) {
    // Every call reflects on R.layout, and nothing here caches a result. The two static tables
    // together make 356 such calls: 178 when this class initializes and 178 more when
    // InnerLayoutIdLookup first initializes. A caller that uses layout() on a frequent path pays
    // the reflective cost on each call.
    try {
      // getField finds only public fields, inherited ones included, and getInt(null) reads the
      // value of a static int field. A name such as item_risk therefore yields the same int as a
      // direct reference to R.layout.item_risk.
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException both extend ReflectiveOperationException
      // and end here. To a caller, an absent name is thus indistinguishable from an id of 0.
      // getLayoutId in turn reports the tag of such a layout as 0, the same answer it gives for an
      // unknown tag.
      return 0;
    }
  }

  /**
   * Builds the binding implementation named by class through its (DataBindingComponent, View)
   * constructor.
   */
  public static ViewDataBinding bind(String implClass, DataBindingComponent component, View view) {
    // Class.forName loads and initializes the named class through this class's loader, so a
    // binding class's static initializer runs on its first bind. The name must be fully qualified
    // exactly as written in the switch cases. A misspelt name only shows up at run time, as the
    // IllegalStateException below.
    try {
      // getConstructor finds only a public constructor whose parameters are exactly
      // (DataBindingComponent, View). The cast to ViewDataBinding is not covered by the catches,
      // so a class that exists but is not a ViewDataBinding throws ClassCastException straight to
      // the caller.
      return (ViewDataBinding) Class.forName(implClass)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (InvocationTargetException e) {
      // InvocationTargetException wraps whatever the constructor threw. A RuntimeException cause
      // is rethrown unwrapped, so callers see its original type and stack trace instead of the
      // reflective wrapper.
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
      // Checked exceptions and Errors thrown by the constructor reach this line and are wrapped in
      // a plain RuntimeException, because bind declares no checked exceptions. The thrown object
      // is kept as the cause.
      throw new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      // The InvocationTargetException catch must stay above this one. It is a subclass of
      // ReflectiveOperationException, and Java rejects a catch clause already covered by a broader
      // earlier one. What arrives here is a class that cannot be found, has no such public
      // constructor, is abstract or cannot be accessed. It is reported with the class name in the
      // message.
      throw new IllegalStateException("No binding class " + implClass, e);
    }
  }

  /**
   * Handles internal numbers 1 to 50, the first block chosen by getDataBinder. For a listed number
   * it compares the view's tag with the one string that layout's root carries. On a match it
   * binds; otherwise it throws IllegalArgumentException naming the layout and the tag received. A
   * number with no case falls past the switch to null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the internal number, not the layout id, because layout ids are read at run
    // time and cannot serve as case labels. The LAYOUT_ constants above are compile-time ints and
    // can.
    switch(internalId) {
      case  LAYOUT_ACCESSIBILITYPERMISSIONSCREEN: {
        // The tag literal puts the resource name between "layout/" and "_0". Calling equals on the
        // literal rather than on tag means a tag of any other type simply fails to match, and no
        // method is invoked on the tag object itself.
        if ("layout/accessibility_permission_screen_0".equals(tag)) {
          // On a matching tag, bind builds the class named by this string, using the same
          // component and root view that getDataBinder received. The class name is not derived
          // from the layout name, so each case's pairing has to be kept in step by hand.
          return bind("app.databinding2.AccessibilityGuideBinding", component, view);
        }
        // A tag that is present but different ends here rather than in a null return. A root view
        // inflated from another layout but passed in under this layout id therefore fails with an
        // exception, and the received tag is written into the message.
        throw new IllegalArgumentException("The tag for accessibility_permission_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPKREMOVAL: {
        if ("layout/activity_apk_removal_0".equals(tag)) {
          // This case and several others name classes under the databinding package rather than
          // app.databinding2. Class.forName takes the string as written, so the package part must
          // match the binding class's real package as exactly as the simple name does.
          return bind("databinding.ActivityApkRemovalBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apk_removal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPMANAGER: {
        if ("layout/activity_app_manager_0".equals(tag)) {
          return bind("app.databinding2.AppManagerBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLOCK: {
        if ("layout/activity_applock_0".equals(tag)) {
          return bind("databinding.ActivityApplockBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_applock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTOCLEAN: {
        if ("layout/activity_auto_clean_0".equals(tag)) {
          return bind("app.databinding2.AutocleanHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTOSCAN: {
        if ("layout/activity_auto_scan_0".equals(tag)) {
          return bind("app.databinding2.AutoScanHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERY: {
        if ("layout/activity_battery_0".equals(tag)) {
          return bind("app.databinding2.BatteryHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERYMANAGER: {
        if ("layout/activity_battery_manager_0".equals(tag)) {
          return bind("databinding.ActivityBatteryManagerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIGFILE: {
        if ("layout/activity_big_file_0".equals(tag)) {
          return bind("app.databinding2.BigFileHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLASSISTANT: {
        if ("layout/activity_call_assistant_0".equals(tag)) {
          return bind("app.databinding2.CallAssistantBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_assistant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIPBOARD: {
        if ("layout/activity_clip_board_0".equals(tag)) {
          return bind("app.databinding2.ClipboardHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clip_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCPUCOOLER: {
        if ("layout/activity_cpu_cooler_0".equals(tag)) {
          return bind("app.databinding2.TallaRixHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cpu_cooler is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETECTEDAPPVIRUS: {
        if ("layout/activity_detected_app_virus_0".equals(tag)) {
          return bind("databinding.ActivityDetectedAppVirusBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detected_app_virus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDONE: {
        if ("layout/activity_done_0".equals(tag)) {
          return bind("app.databinding2.DoneHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_done is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUPLICATEFILE: {
        if ("layout/activity_duplicate_file_0".equals(tag)) {
          return bind("app.databinding2.DuplicateBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_duplicate_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUPLICATEPHOTOCLEANER: {
        if ("layout/activity_duplicate_photo_cleaner_0".equals(tag)) {
          return bind("databinding.ActivityPriveLioCleanerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_duplicate_photo_cleaner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILESCAN: {
        if ("layout/activity_file_scan_0".equals(tag)) {
          return bind("app.databinding2.FileScanBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNCTIONSUGGESTION: {
        if ("layout/activity_function_suggestion_0".equals(tag)) {
          return bind("databinding.ActivityFunctionSuggestionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJUNKCLEAN: {
        if ("layout/activity_junk_clean_0".equals(tag)) {
          return bind("app.databinding2.TallaLiaHostFragmentBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_junk_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJUNKCLEANSUGGESTION: {
        if ("layout/activity_junk_clean_suggestion_0".equals(tag)) {
          return bind("databinding.ActivityMireRiaSuggestionBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_junk_clean_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCKNOTIFICATION: {
        if ("layout/activity_lock_notification_0".equals(tag)) {
          return bind("app.databinding2.DraroTorBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMORYBOOSTER: {
        if ("layout/activity_memory_booster_0".equals(tag)) {
          return bind("app.databinding2.MemoryHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memory_booster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWMAIN: {
        if ("layout/activity_new_main_0".equals(tag)) {
          return bind("app.databinding2.MainHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVATEBROWSER: {
        if ("layout/activity_private_browser_0".equals(tag)) {
          return bind("app.databinding2.MidaFenBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return bind("app.databinding2.ActivitySplashBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIRUSSCAN: {
        if ("layout/activity_virus_scan_0".equals(tag)) {
          return bind("app.databinding2.VirusScanHostBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virus_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIRUSSCANNER: {
        if ("layout/activity_virus_scanner_0".equals(tag)) {
          return bind("databinding.ActivityBelriLioBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_virus_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFISCANER: {
        if ("layout/activity_wifi_scaner_0".equals(tag)) {
          return bind("app.databinding2.WifiBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_scaner is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKCHANCESALLOWEDDIALOG: {
        if ("layout/applock_chances_allowed_dialog_0".equals(tag)) {
          return bind("app.databinding2.ChancesDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for applock_chances_allowed_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKDETAILINTRUDERSCREEN: {
        if ("layout/applock_detail_intruder_screen_0".equals(tag)) {
          return bind("app.databinding2.IntruderDetailBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for applock_detail_intruder_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKLISTINTRUDERSCREEN: {
        if ("layout/applock_list_intruder_screen_0".equals(tag)) {
          return bind("app.databinding2.IntruderListBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for applock_list_intruder_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKMANAGERITEMHEADER: {
        if ("layout/applock_manager_item_header_0".equals(tag)) {
          return bind("app.databinding2.AppLockManagerBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for applock_manager_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKMANAGERSCREEN: {
        if ("layout/applock_manager_screen_0".equals(tag)) {
          return bind("app.databinding2.AppLockSetupBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for applock_manager_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKMANAGERSETTINGDIALOG: {
        if ("layout/applock_manager_setting_dialog_0".equals(tag)) {
          return bind("app.databinding2.AppLockSettingDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for applock_manager_setting_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKSELFIEINTRUDERDIALOG: {
        if ("layout/applock_selfie_intruder_dialog_0".equals(tag)) {
          return bind("app.databinding2.SelfieIntruderDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for applock_selfie_intruder_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKSETTINGSCREEN: {
        if ("layout/applock_setting_screen_0".equals(tag)) {
          return bind("app.databinding2.AppLockSettingBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for applock_setting_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKSETUPSCREEN: {
        if ("layout/applock_setup_screen_0".equals(tag)) {
          return bind("app.databinding2.AppLockSetupBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for applock_setup_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_APPMANAGERAPKLISTSCREEN: {
        if ("layout/appmanager_apk_list_screen_0".equals(tag)) {
          return bind("app.databinding2.ApkListBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for appmanager_apk_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_APPMANAGERAPPLISTSCREEN: {
        if ("layout/appmanager_app_list_screen_0".equals(tag)) {
          return bind("app.databinding2.AppListBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for appmanager_app_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_APPMANAGERCACHEMEMORYSCREEN: {
        if ("layout/appmanager_cache_memory_screen_0".equals(tag)) {
          return bind("app.databinding2.CacheMemoryScreenBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for appmanager_cache_memory_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_APPMANAGERDIALOGAPK: {
        if ("layout/appmanager_dialog_apk_0".equals(tag)) {
          return bind("app.databinding2.DialogApkFileBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for appmanager_dialog_apk is invalid. Received: " + tag);
      }
      case  LAYOUT_APPMANAGERDIALOGAPP: {
        if ("layout/appmanager_dialog_app_0".equals(tag)) {
          return bind("app.databinding2.AppListDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for appmanager_dialog_app is invalid. Received: " + tag);
      }
      case  LAYOUT_APPMANAGERPERMISSIONDIALOG: {
        if ("layout/appmanager_permission_dialog_0".equals(tag)) {
          return bind("app.databinding2.AppManagerBottomSheetBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for appmanager_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_APPMANAGERSCREEN: {
        if ("layout/appmanager_screen_0".equals(tag)) {
          return bind("app.databinding2.AppManagerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for appmanager_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOCLEANDIALOGCONFIRMDELETE: {
        if ("layout/auto_clean_dialog_confirm_delete_0".equals(tag)) {
          return bind("app.databinding2.CleanConfirmDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for auto_clean_dialog_confirm_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOCLEANLISTSCHEDULESCREEN: {
        if ("layout/auto_clean_list_schedule_screen_0".equals(tag)) {
          return bind("app.databinding2.AutoCleanScreenBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for auto_clean_list_schedule_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOSCANDIALOGCONFIRMDELETE: {
        if ("layout/auto_scan_dialog_confirm_delete_0".equals(tag)) {
          return bind("app.databinding2.ScanConfirmDialogBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for auto_scan_dialog_confirm_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOSCANLISTSCHEDULESCREEN: {
        if ("layout/auto_scan_list_schedule_screen_0".equals(tag)) {
          return bind("app.databinding2.AutoScanScreenBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for auto_scan_list_schedule_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BATTERYSAVERRESOLVEDONESCREEN: {
        if ("layout/batterysaver_resolve_done_screen_0".equals(tag)) {
          return bind("app.databinding2.ScanSummaryBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for batterysaver_resolve_done_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BATTERYSAVERRESOLVINGSCREEN: {
        if ("layout/batterysaver_resolving_screen_0".equals(tag)) {
          return bind("app.databinding2.TallaRixResolvingBinding3", component, view);
        }
        throw new IllegalArgumentException("The tag for batterysaver_resolving_screen is invalid. Received: " + tag);
      }
    }
    // getDataBinder calls this private method only for numbers 1 to 50, and each of those numbers
    // has a case above. This null is therefore returned only for a number outside that range.
    return null;
  }

  /**
   * Second block, internal numbers 51 to 100, reached when (internalId - 1) / 50 is 1; it uses the
   * same compare-then-bind-or-throw shape as the first block. Example: a view inflated from
   * bigfile_video_item_layout maps to 59. (59 - 1) / 50 = 1 sends it here, where the tag must read
   * "layout/bigfile_video_item_layout_0" for app.databinding2.BigFileItemBinding to be built.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_BATTERYSAVERRESULTSCREEN: {
        if ("layout/batterysaver_result_screen_0".equals(tag)) {
          return bind("app.databinding2.BatterySaveBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for batterysaver_result_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BATTERYSAVERSCANNINGSCREEN: {
        if ("layout/batterysaver_scanning_screen_0".equals(tag)) {
          return bind("app.databinding2.BatteryBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for batterysaver_scanning_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BIGFILECLEANERSCREEN: {
        if ("layout/bigfile_cleaner_screen_0".equals(tag)) {
          return bind("app.databinding2.BigFileScreenBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for bigfile_cleaner_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BIGFILELISTAUDIOSCREEN: {
        if ("layout/bigfile_list_audio_screen_0".equals(tag)) {
          return bind("app.databinding2.BigFileBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for bigfile_list_audio_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BIGFILELISTDOCUMENTSCREEN: {
        if ("layout/bigfile_list_document_screen_0".equals(tag)) {
          return bind("app.databinding2.FileListBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for bigfile_list_document_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BIGFILELISTOTHERSCREEN: {
        if ("layout/bigfile_list_other_screen_0".equals(tag)) {
          return bind("app.databinding2.FileListBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for bigfile_list_other_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BIGFILELISTPHOTOSCREEN: {
        if ("layout/bigfile_list_photo_screen_0".equals(tag)) {
          return bind("app.databinding2.FileManagerBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for bigfile_list_photo_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BIGFILELISTVIDEOSCREEN: {
        if ("layout/bigfile_list_video_screen_0".equals(tag)) {
          return bind("app.databinding2.FileSortBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for bigfile_list_video_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BIGFILEVIDEOITEMLAYOUT: {
        if ("layout/bigfile_video_item_layout_0".equals(tag)) {
          return bind("app.databinding2.BigFileItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for bigfile_video_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOSTERREQUESTPERMISSIONDIALOG: {
        if ("layout/booster_request_permission_dialog_0".equals(tag)) {
          return bind("databinding.BoosterRequestPermissionDialogBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for booster_request_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CACHEMEMORYCLEANINGSCREEN: {
        if ("layout/cache_memory_cleaning_screen_0".equals(tag)) {
          return bind("app.databinding2.AppCacheCleaningBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for cache_memory_cleaning_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIPBOARDMANAGERCLIPBOARDMANAGERSCREEN: {
        if ("layout/clipboardmanager_clipboard_manager_screen_0".equals(tag)) {
          return bind("app.databinding2.AppListBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for clipboardmanager_clipboard_manager_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIPBOARDMANAGERDETAILSCREEN: {
        if ("layout/clipboardmanager_detail_screen_0".equals(tag)) {
          return bind("app.databinding2.ClipboardDetailBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for clipboardmanager_detail_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIPBOARDMANAGERITEMCLIPBOARD: {
        if ("layout/clipboardmanager_item_clipboard_0".equals(tag)) {
          return bind("app.databinding2.ClipboardItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for clipboardmanager_item_clipboard is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIPBOARDMANAGERSCREENSETTINGDIALOG: {
        if ("layout/clipboardmanager_screen_setting_dialog_0".equals(tag)) {
          return bind("app.databinding2.ClipboardDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for clipboardmanager_screen_setting_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIPBOARDMANAGERSETTINGSCREEN: {
        if ("layout/clipboardmanager_setting_screen_0".equals(tag)) {
          return bind("app.databinding2.ClipboardScreenBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for clipboardmanager_setting_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONFANPAGEITEM: {
        if ("layout/common_fanpage_item_0".equals(tag)) {
          return bind("app.databinding2.LikeCardBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for common_fanpage_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONMANAGEOVERLAYPERMISSIONDIALOG: {
        if ("layout/common_manage_overlay_permission_dialog_0".equals(tag)) {
          return bind("app.databinding2.PermissionGuideBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for common_manage_overlay_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONPACKETUSAGESTATSPERMISSIONDIALOG: {
        if ("layout/common_packet_usage_stats_permission_dialog_0".equals(tag)) {
          return bind("databinding.CommonPacketUsageStatsPermissionDialogBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for common_packet_usage_stats_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONPOPUP1SETTINGLAYOUT: {
        if ("layout/common_popup_1_setting_layout_0".equals(tag)) {
          return bind("app.databinding2.SettingsBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for common_popup_1_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONPOPUPJUNKCLEANLAYOUT: {
        if ("layout/common_popup_junk_clean_layout_0".equals(tag)) {
          return bind("app.databinding2.SettingsItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for common_popup_junk_clean_layout is invalid. Received: " + tag);
      }
      // Case 72 compares against the tag built from the tallarix resource name, matching the
      // static block. The failure message also names that resource, so an error log points at the
      // resource name rather than at the CPUCOOLER constant.
      case  LAYOUT_CPUCOOLERITEMHEADERLAYOUT: {
        if ("layout/tallarix_item_header_layout_0".equals(tag)) {
          return bind("app.databinding2.CoolerItemHeaderBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for tallarix_item_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CPUCOOLERRESOLVEDONESCREEN: {
        if ("layout/tallarix_resolve_done_screen_0".equals(tag)) {
          return bind("app.databinding2.ResultSummaryBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for tallarix_resolve_done_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_CPUCOOLERRESOLVINGSCREEN: {
        if ("layout/tallarix_resolving_screen_0".equals(tag)) {
          return bind("app.databinding2.TallaRixResolvingBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for tallarix_resolving_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_CPUCOOLERRESULTSCREEN: {
        if ("layout/tallarix_result_screen_0".equals(tag)) {
          return bind("app.databinding2.TallaRixBinding3", component, view);
        }
        throw new IllegalArgumentException("The tag for tallarix_result_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_CPUCOOLERSCANNINGSCREEN: {
        if ("layout/tallarix_scanning_screen_0".equals(tag)) {
          return bind("app.databinding2.CoolerSnowflakeBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for tallarix_scanning_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDIGNOREBOOST: {
        if ("layout/dialog_add_ignore_boost_0".equals(tag)) {
          return bind("app.databinding2.ProgressToolbarBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_ignore_boost is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLANGUAGESETTING: {
        if ("layout/dialog_language_setting_0".equals(tag)) {
          return bind("app.databinding2.LanguageDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_language_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEMORYBOOSTIGNORE: {
        if ("layout/dialog_memory_boost_ignore_0".equals(tag)) {
          return bind("app.databinding2.ToolbarRecyclerBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_memory_boost_ignore is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFICATIONSETTINGS: {
        if ("layout/dialog_notification_settings_0".equals(tag)) {
          return bind("app.databinding2.SettingMoreBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMINDERCLEANCALENDAR: {
        if ("layout/dialog_reminder_clean_calendar_0".equals(tag)) {
          return bind("app.databinding2.CleanCalendarDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reminder_clean_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMINDERSCANCALENDAR: {
        if ("layout/dialog_reminder_scan_calendar_0".equals(tag)) {
          return bind("databinding.DialogReminderScanCalendarBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reminder_scan_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_DUPLICATEDIALOGLAYOUT: {
        if ("layout/duplicate_dialog_layout_0".equals(tag)) {
          return bind("app.databinding2.FileDetailBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for duplicate_dialog_layout is invalid. Received: " + tag);
      }
      // The expected tag for 84 comes from privelio_main_screen, the same string passed to
      // layout() for this number. Routing and the tag check both succeed only while the static
      // block, this literal and the InnerLayoutIdLookup key spell that name alike.
      case  LAYOUT_DUPLICATEPHOTOMAINSCREEN: {
        if ("layout/privelio_main_screen_0".equals(tag)) {
          return bind("app.databinding2.DuplicateImageBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for privelio_main_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FEATURESHEADERITEM: {
        if ("layout/features_header_item_0".equals(tag)) {
          return bind("app.databinding2.CoolerHeaderBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for features_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FEATURESNORMALITEM: {
        if ("layout/features_normal_item_0".equals(tag)) {
          return bind("app.databinding2.MainItemBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for features_normal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESCANNERCONFIRMDIALOG: {
        if ("layout/file_scanner_confirm_dialog_0".equals(tag)) {
          return bind("app.databinding2.FileScannerConfirmDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for file_scanner_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESCANNERPOPUPMENU: {
        if ("layout/file_scanner_popup_menu_0".equals(tag)) {
          return bind("app.databinding2.FileScannerPopupBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for file_scanner_popup_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESCANNERREQUESTPERMISSIONSCREEN: {
        if ("layout/filescanner_request_permission_screen_0".equals(tag)) {
          return bind("app.databinding2.FileScannerPermissionBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for filescanner_request_permission_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESCANNERRESOLVEDONESCREEN: {
        if ("layout/filescanner_resolve_done_screen_0".equals(tag)) {
          return bind("app.databinding2.FileScannerOptimizeBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for filescanner_resolve_done_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESCANNERRESULTSCREEN: {
        if ("layout/filescanner_result_screen_0".equals(tag)) {
          return bind("app.databinding2.FileScannerResultBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for filescanner_result_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESCANNERSCANNINGSCREEN: {
        if ("layout/filescanner_scanning_screen_0".equals(tag)) {
          return bind("app.databinding2.ScanningBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for filescanner_scanning_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLANK: {
        if ("layout/fragment_blank_0".equals(tag)) {
          return bind("app.databinding2.EmptyScreenBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blank is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSELECTALLLAYOUT: {
        if ("layout/header_select_all_layout_0".equals(tag)) {
          return bind("app.databinding2.HeaderCheckBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for header_select_all_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFEATUREITEM: {
        if ("layout/home_feature_item_0".equals(tag)) {
          return bind("app.databinding2.CardActionBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for home_feature_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IGNOREBOOSTITEMLAYOUT: {
        if ("layout/ignore_boost_item_layout_0".equals(tag)) {
          return bind("app.databinding2.AppItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for ignore_boost_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_IGNOREJUNKITEM: {
        if ("layout/ignore_junk_item_0".equals(tag)) {
          return bind("app.databinding2.JunkIgnoreItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for ignore_junk_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INTRUDERLISTHEADERITEM: {
        if ("layout/intruder_list_header_item_0".equals(tag)) {
          return bind("app.databinding2.SingleTextBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for intruder_list_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPKLIST: {
        if ("layout/item_apk_list_0".equals(tag)) {
          return bind("app.databinding2.AppListItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_apk_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPCACHE: {
        if ("layout/item_app_cache_0".equals(tag)) {
          return bind("app.databinding2.AppCacheItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_cache is invalid. Received: " + tag);
      }
    }
    // This null is returned only for a number outside 51 to 100, because each number in that range
    // has a case above.
    return null;
  }

  /**
   * Third block, numbers 101 to 150. Unlike the first two block methods, this one is public and
   * final, so code outside the class can call it directly. Such a caller must pass an internal
   * number, not a layout id, and gets null for a number this switch does not list. Example:
   * rate_dialog is 150, (150 - 1) / 50 = 2, and its tag must be "layout/rate_dialog_0".
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMAPPCACHECLEANING: {
        if ("layout/item_app_cache_cleaning_0".equals(tag)) {
          return bind("app.databinding2.AppCleaningItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_cache_cleaning is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLIST: {
        if ("layout/item_app_list_0".equals(tag)) {
          return bind("app.databinding2.ItemAppListBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLOCKALLLAYOUT: {
        if ("layout/item_app_lock_all_layout_0".equals(tag)) {
          return bind("app.databinding2.AppLockItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_all_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLOCKLAYOUT: {
        if ("layout/item_app_lock_layout_0".equals(tag)) {
          return bind("app.databinding2.ItemAppLockBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLOCKNOTIFICATIONLAYOUT: {
        if ("layout/item_app_lock_notification_layout_0".equals(tag)) {
          return bind("app.databinding2.AppDraroTorItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_lock_notification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOCLEAN: {
        if ("layout/item_auto_clean_0".equals(tag)) {
          return bind("app.databinding2.ItemAutoCleanBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOSCAN: {
        if ("layout/item_auto_scan_0".equals(tag)) {
          return bind("app.databinding2.AutoScanItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_auto_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILINTRUDERLAYOUT: {
        if ("layout/item_detail_intruder_layout_0".equals(tag)) {
          return bind("databinding.ItemDetailIntruderLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_intruder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILESCANNER: {
        if ("layout/item_file_scanner_0".equals(tag)) {
          return bind("app.databinding2.FileScannerFuncItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADERAPKLIST: {
        if ("layout/item_header_apk_list_0".equals(tag)) {
          return bind("app.databinding2.ApkListHeaderBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_apk_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTRUDERMUGSHOT: {
        if ("layout/item_intruder_mugshot_0".equals(tag)) {
          return bind("app.databinding2.IntruderItemBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for item_intruder_mugshot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCKNOTIFICATIONHEADERLAYOUT: {
        if ("layout/item_lock_notification_header_layout_0".equals(tag)) {
          return bind("app.databinding2.AppCheckListItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_lock_notification_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCKNOTIFICATIONLAYOUT: {
        if ("layout/item_lock_notification_layout_0".equals(tag)) {
          return bind("app.databinding2.DraroTorItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_lock_notification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRISK: {
        if ("layout/item_risk_0".equals(tag)) {
          return bind("app.databinding2.RiskItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_risk is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANNINGJUNKLAYOUT: {
        if ("layout/item_scanning_junk_layout_0".equals(tag)) {
          return bind("app.databinding2.ScanningBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for item_scanning_junk_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIRUSSCANNERPERMISSION: {
        if ("layout/item_virus_scanner_permission_0".equals(tag)) {
          return bind("app.databinding2.PermissionDetailDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_virus_scanner_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIRUSSHOWMORE: {
        if ("layout/item_virus_showmore_0".equals(tag)) {
          return bind("app.databinding2.ItemShowMoreBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_virus_showmore is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIFISCANNINGTASK: {
        if ("layout/item_wifi_scanning_task_0".equals(tag)) {
          return bind("app.databinding2.TaskResultItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi_scanning_task is invalid. Received: " + tag);
      }
      case  LAYOUT_JUNKCLEANERRESULTITEMHEADER: {
        if ("layout/junk_cleaner_result_item_header_0".equals(tag)) {
          return bind("app.databinding2.JunkHeaderItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for junk_cleaner_result_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_JUNKCLEANERRESULTITEMJUNK: {
        if ("layout/junk_cleaner_result_item_junk_0".equals(tag)) {
          return bind("app.databinding2.JunkItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for junk_cleaner_result_item_junk is invalid. Received: " + tag);
      }
      case  LAYOUT_JUNKDETAILDIALOG: {
        if ("layout/junk_detail_dialog_0".equals(tag)) {
          return bind("app.databinding2.JunkDetailDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for junk_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_JUNKDIALOGCONFIRMCLEAN: {
        if ("layout/junk_dialog_confirm_clean_0".equals(tag)) {
          return bind("app.databinding2.ScanConfirmDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for junk_dialog_confirm_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_JUNKIGNORELISTLAYOUT: {
        if ("layout/junk_ignore_list_layout_0".equals(tag)) {
          return bind("app.databinding2.JunkIgnoreListBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for junk_ignore_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JUNKSCANNINGITEM: {
        if ("layout/junk_scanning_item_0".equals(tag)) {
          return bind("app.databinding2.ScanningBinding3", component, view);
        }
        throw new IllegalArgumentException("The tag for junk_scanning_item is invalid. Received: " + tag);
      }
      // The tag compared here is built from the resource name tallalia_result_screen, not from the
      // JUNKCLEANER constant's name; case 126 below follows the same rule with
      // tallalia_scanning_screen.
      case  LAYOUT_JUNKCLEANERRESULTSCREEN: {
        if ("layout/tallalia_result_screen_0".equals(tag)) {
          return bind("app.databinding2.TallaLiaBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for tallalia_result_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_JUNKCLEANERSCANNINGSCREEN: {
        if ("layout/tallalia_scanning_screen_0".equals(tag)) {
          return bind("app.databinding2.VirusJunkScanBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for tallalia_scanning_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGESETTINGSITEM: {
        if ("layout/language_settings_item_0".equals(tag)) {
          return bind("app.databinding2.CountryItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for language_settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKNOTIFICATIONGUIDEDIALOG: {
        if ("layout/lock_notification_guide_dialog_0".equals(tag)) {
          return bind("app.databinding2.DialogGuideBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for lock_notification_guide_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKNOTIFICATIONIGNOREPOPUP: {
        if ("layout/lock_notification_ignore_popup_0".equals(tag)) {
          return bind("app.databinding2.IgnoreListDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for lock_notification_ignore_popup is invalid. Received: " + tag);
      }
      // Cases 130 to 132 expect tags built from the drarotor resource names that the static block
      // paired with the LOCKNOTIFICATION constants. A renamed resource needs its literal changed
      // here as well as in both static tables.
      case  LAYOUT_LOCKNOTIFICATIONAPPSETTINGSCREEN: {
        if ("layout/drarotor_app_setting_screen_0".equals(tag)) {
          return bind("app.databinding2.DraroTorSettingBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for drarotor_app_setting_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKNOTIFICATIONINTRODUCTIONSCREEN: {
        if ("layout/drarotor_introduction_screen_0".equals(tag)) {
          return bind("app.databinding2.PermissionGuideBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for drarotor_introduction_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKNOTIFICATIONMAINSCREEN: {
        if ("layout/drarotor_main_screen_0".equals(tag)) {
          return bind("app.databinding2.DraroTorMainBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for drarotor_main_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFEATURESSCREEN: {
        if ("layout/main_features_screen_0".equals(tag)) {
          return bind("app.databinding2.FeaturesAdBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for main_features_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINHOMESCREEN: {
        if ("layout/main_home_screen_0".equals(tag)) {
          return bind("app.databinding2.MainHomeScreenBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for main_home_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINSETTINGSCREEN: {
        if ("layout/main_setting_screen_0".equals(tag)) {
          return bind("app.databinding2.TriggerAdItemsBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for main_setting_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMORYBOOSTAPPITEM: {
        if ("layout/memory_boost_app_item_0".equals(tag)) {
          return bind("app.databinding2.AppItemBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for memory_boost_app_item is invalid. Received: " + tag);
      }
      // Cases 137 to 139 pair the pelnonex resource names with the MEMORYBOOSTER constants. As
      // elsewhere, the resource name inside the tag literal is what must match the inflated view.
      case  LAYOUT_MEMORYBOOSTERRESOLVINGSCREEN: {
        if ("layout/pelnonex_resolving_screen_0".equals(tag)) {
          return bind("app.databinding2.ResolvingMemoryBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for pelnonex_resolving_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMORYBOOSTERRESULTSCREEN: {
        if ("layout/pelnonex_result_screen_0".equals(tag)) {
          return bind("app.databinding2.PelnoNexBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for pelnonex_result_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMORYBOOSTERSCANNINGSCREEN: {
        if ("layout/pelnonex_scanning_screen_0".equals(tag)) {
          return bind("app.databinding2.MemoryBoostScanningBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for pelnonex_scanning_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PARENTHOMESCREENLAYOUT: {
        if ("layout/parent_home_screen_layout_0".equals(tag)) {
          return bind("app.databinding2.MainBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for parent_home_screen_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVATEBROWSERADDBOOKMARKDIALOG: {
        if ("layout/private_browser_add_bookmark_dialog_0".equals(tag)) {
          return bind("app.databinding2.EditLinkDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for private_browser_add_bookmark_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVATEBROWSERBOOKMARKITEM: {
        if ("layout/private_browser_bookmark_item_0".equals(tag)) {
          return bind("app.databinding2.BookmarkItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for private_browser_bookmark_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVATEBROWSERITEMTAB: {
        if ("layout/private_browser_item_tab_0".equals(tag)) {
          return bind("databinding.MidaFenItemTabBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for private_browser_item_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVATEBROWSERLAYOUT: {
        if ("layout/private_browser_layout_0".equals(tag)) {
          return bind("databinding.MidaFenLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for private_browser_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVATEBROWSERMAINSCREEN: {
        if ("layout/private_browser_main_screen_0".equals(tag)) {
          return bind("app.databinding2.BrowserMainBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for private_browser_main_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVATEBROWSERSEARCHRESULTITEM: {
        if ("layout/private_browser_search_result_item_0".equals(tag)) {
          return bind("app.databinding2.SearchResultBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for private_browser_search_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVATEBROWSERTABITEM: {
        if ("layout/private_browser_tab_item_0".equals(tag)) {
          return bind("app.databinding2.WebTabItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for private_browser_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVATEBROWSERWEBVIEWFRAGMENT: {
        if ("layout/private_browser_webview_fragment_0".equals(tag)) {
          return bind("app.databinding2.WebPageBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for private_browser_webview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSCLEANJUNKDIALOGLAYOUT: {
        if ("layout/progress_clean_junk_dialog_layout_0".equals(tag)) {
          return bind("app.databinding2.JunkCleaningBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for progress_clean_junk_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEDIALOG: {
        if ("layout/rate_dialog_0".equals(tag)) {
          return bind("app.databinding2.RateDialogBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for rate_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 150. A direct outside caller can land here, since
    // this method is public.
    return null;
  }

  /**
   * Last block, 151 to 178, the only one with fewer than 50 cases. Numbers 179 to 200 would also
   * map here, since (n - 1) / 50 = 3, but they have no case and would fall through to null.
   * Example: splash_screen is 157, (157 - 1) / 50 = 3, and its root view must carry the tag
   * "layout/splash_screen_0".
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_RESOLVEDONESCREEN: {
        if ("layout/resolve_done_screen_0".equals(tag)) {
          return bind("app.databinding2.AppCountBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for resolve_done_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDUSFEEDBACKDIALOG: {
        if ("layout/send_us_feedback_dialog_0".equals(tag)) {
          return bind("app.databinding2.FeedbackBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for send_us_feedback_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGHEADERITEM: {
        if ("layout/setting_header_item_0".equals(tag)) {
          return bind("app.databinding2.HeaderTextBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for setting_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGITEM: {
        if ("layout/setting_item_0".equals(tag)) {
          return bind("app.databinding2.SettingItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGMOREDIALOG: {
        if ("layout/setting_more_dialog_0".equals(tag)) {
          return bind("app.databinding2.SettingGroupBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for setting_more_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGNONEDESITEM: {
        if ("layout/setting_none_des_item_0".equals(tag)) {
          return bind("app.databinding2.SettingSwitchItemBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for setting_none_des_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREEN: {
        if ("layout/splash_screen_0".equals(tag)) {
          return bind("app.databinding2.PrivacyPolicyBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SUGGESTIONITEMLAYOUT: {
        if ("layout/suggestion_item_layout_0".equals(tag)) {
          return bind("databinding.SuggestionItemLayoutBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for suggestion_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUGGESTIONSCREEN: {
        if ("layout/suggestion_screen_0".equals(tag)) {
          return bind("app.databinding2.OptimizeBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for suggestion_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALCLEANJUNKAPPCACHEDIALOGLAYOUT: {
        if ("layout/tutorial_clean_junk_app_cache_dialog_layout_0".equals(tag)) {
          return bind("app.databinding2.CleanDialogBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_clean_junk_app_cache_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSRESULTITEMRISKLAYOUT: {
        if ("layout/virus_result_item_risk_layout_0".equals(tag)) {
          return bind("app.databinding2.AppCardsBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for virus_result_item_risk_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSRESULTITEMVIRUSLAYOUT: {
        if ("layout/virus_result_item_virus_layout_0".equals(tag)) {
          return bind("app.databinding2.AppInfoCardBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for virus_result_item_virus_layout is invalid. Received: " + tag);
      }
      // Cases 163 to 173 use belrilio resource names in their tag literals, matching the pairings
      // in the static block for the VIRUSSCANNER constants.
      case  LAYOUT_VIRUSSCANNERCONFIRMDELETEDIALOG: {
        if ("layout/belrilio_confirm_delete_dialog_0".equals(tag)) {
          return bind("app.databinding2.UninstallWarningBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_confirm_delete_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERCONFIRMIGNOREAPPRISKDIALOG: {
        if ("layout/belrilio_confirm_ignore_app_risk_dialog_0".equals(tag)) {
          return bind("app.databinding2.DialogBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_confirm_ignore_app_risk_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERIGNORELISTSCREEN: {
        if ("layout/belrilio_ignore_list_screen_0".equals(tag)) {
          return bind("app.databinding2.VirusIgnoreListBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_ignore_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERPOPUPMENU: {
        if ("layout/belrilio_popup_menu_0".equals(tag)) {
          return bind("app.databinding2.CardPopupBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_popup_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERPOPUPVIRUS: {
        if ("layout/belrilio_popup_virus_0".equals(tag)) {
          return bind("app.databinding2.SkipButtonBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_popup_virus is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERRESULTSCREEN: {
        if ("layout/belrilio_result_screen_0".equals(tag)) {
          return bind("app.databinding2.BelriLioResultBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_result_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERSCANNINGSCREEN: {
        if ("layout/belrilio_scanning_screen_0".equals(tag)) {
          return bind("app.databinding2.BelriLioBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_scanning_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERSHOWMORE: {
        if ("layout/belrilio_show_more_0".equals(tag)) {
          return bind("app.databinding2.BelriLioResultBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_show_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERSHOWRISKDETAILDIALOG: {
        if ("layout/belrilio_show_risk_detail_dialog_0".equals(tag)) {
          return bind("app.databinding2.AppDetailBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_show_risk_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERSHOWVIRUSDETAILDIALOG: {
        if ("layout/belrilio_show_virus_detail_dialog_0".equals(tag)) {
          return bind("app.databinding2.VirusDetailBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_show_virus_detail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIRUSSCANNERWHITELISTSCREEN: {
        if ("layout/belrilio_white_list_screen_0".equals(tag)) {
          return bind("app.databinding2.VirusWhiteListBindingImpl", component, view);
        }
        throw new IllegalArgumentException("The tag for belrilio_white_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFIPROBLEMITEM: {
        if ("layout/wifi_problem_item_0".equals(tag)) {
          return bind("app.databinding2.IssueHeaderBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_problem_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFISCANNINGITEM: {
        if ("layout/wifi_scanning_item_0".equals(tag)) {
          return bind("app.databinding2.ScanTaskBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_scanning_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFISCANNERNOINTERNETSCREEN: {
        if ("layout/wifiscanner_no_internet_screen_0".equals(tag)) {
          return bind("app.databinding2.BackgroundBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for wifiscanner_no_internet_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_WIFISCANNERNOTSAFESCREEN: {
        if ("layout/wifiscanner_not_safe_screen_0".equals(tag)) {
          return bind("app.databinding2.TallaRixBinding2", component, view);
        }
        throw new IllegalArgumentException("The tag for wifiscanner_not_safe_screen is invalid. Received: " + tag);
      }
      // 178 is the highest internal number: (178 - 1) / 50 = 3 keeps it in this method, and no
      // number in the table needs a fifth block.
      case  LAYOUT_WIFISCANNERSCANNINGSCREEN: {
        if ("layout/wifiscanner_scanning_screen_0".equals(tag)) {
          return bind("app.databinding2.WifiScanningBinding", component, view);
        }
        throw new IllegalArgumentException("The tag for wifiscanner_scanning_screen is invalid. Received: " + tag);
      }
    }
    // Returned for numbers with no case here. From getDataBinder only 151 to 178 arrive, and each
    // of them has a case above.
    return null;
  }

  /**
   * Entry point for a single inflated root view. It maps the layout id to an internal number
   * through INTERNAL_LAYOUT_ID_LOOKUP and picks the block by (n - 1) / 50; the block's switch then
   * checks the tag and builds the binding. Example: a view inflated from item_risk arrives with
   * R.layout.item_risk, which maps to 114. (114 - 1) / 50 = 2 selects internalGetViewDataBinding2,
   * which compares the tag with "layout/item_risk_0" and binds app.databinding2.RiskItemBinding.
   * Ids absent from the table return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for an absent key, and no constant is 0, so the value is either
    // a real internal number or 0 for an unmapped id. A layoutId of 0 finds whichever absent
    // resource name the static block put last under key 0, if any.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only once the id is known to be in the table, so views of other layouts
      // are never asked for a tag. view must be non-null, because getTag is called on it directly.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is rejected before any block is chosen, so the tag checks inside the cases
        // never receive null. This message does not name the layout, unlike the messages thrown
        // inside the cases.
        throw new RuntimeException("view must have a tag");
      } else {
        // Layouts are split into groups of 50 per lookup method.
        switch((internalId - 1) / 50) {
          // Numbers 1 to 50: integer division drops the remainder, so 1 gives 0 / 50 = 0 and 50
          // gives 49 / 50 = 0. Subtracting 1 first is what keeps 50 in this block; without it, 50
          // / 50 = 1 would move it to the next block, which has no case for it.
          case  0: {
            return internalGetViewDataBinding0(component, view, internalId, tag);
          }
          // Numbers 51 to 100: 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1.
          case  1: {
            return internalGetViewDataBinding1(component, view, internalId, tag);
          }
          // Numbers 101 to 150: 101 gives 100 / 50 = 2 and 150 gives 149 / 50 = 2.
          case  2: {
            return internalGetViewDataBinding2(component, view, internalId, tag);
          }
          // Numbers 151 to 178: 151 gives 150 / 50 = 3 and 178 gives 177 / 50 = 3. There is no
          // case 4, because 178 is the largest number the static block stores.
          case  3: {
            return internalGetViewDataBinding3(component, view, internalId, tag);
          }
        }
      }
    }
    // Reached when the layout id has no internal number. Each positive number the static block
    // stores lands in one of the four cases above and returns from there.
    return null;
  }

  /**
   * Variant for a layout whose binding is given several root views. It returns null for a null or
   * empty array and for an id with no internal number, and throws when the first view has no tag.
   * For a tagged first view it also returns null, so no binding object is created on any path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking the array first keeps an empty array from reaching views[0], where index 0 would
    // throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is <= 0 rather than > 0 as in the single-view variant, but both treat 0 from
    // SparseIntArray.get as an unmapped id.
    if(internalId <= 0) {
      return null;
    }
    // Only the first view's tag is read; the other views in the array are not touched.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup, from a tag string to a layout id. Example: "layout/item_risk_0" returns the id
   * layout() read for item_risk. "layout/item_risk_1", or any tag not listed, returns 0. So does a
   * listed tag whose resource name was absent when InnerLayoutIdLookup initialized.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before touching InnerLayoutIdLookup, so a null tag does not trigger that
    // class's initialization. No null key is ever stored, so the map lookup could only have missed
    // anyway.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its 178
    // reflective lookups once. Later calls are plain HashMap reads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing. Returning tmpVal directly as an int would throw
    // NullPointerException for an unknown tag, whereas the conditional unboxes only when a value
    // is present.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the runtime the field name for a BR id. Ids 0 to 3 have names in InnerBrLookup; any
   * other id returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The first call initializes InnerBrLookup and fills its four entries; later calls only read
    // them.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data-binding runtime consults alongside this one: the library's
   * base adapters mapper and the com.example.applocker mapper. Each call builds new instances of
   * both, so two calls never return the same objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both classes are named by fully qualified name because their simple name equals this
    // class's. An import of a class with the same simple name as the declaring class does not
    // compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.applocker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to field-name table. As a static nested class it is initialized on first use,
   * here the first convertBrIdToString call, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 4 fits the four entries put below, ids 0 through 3.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is named _all, the data-binding name for a change notification that covers all
      // properties; ids 1 to 3 name single fields.
      sKeys.put(0, "_all");
      sKeys.put(1, "appEntity");
      // viewModel and viewmodel differ only in case and keep their own ids, 2 and 3. Lookups here
      // go by id, so both names are kept.
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Tag string to layout id, read only by getLayoutId. As a nested class, its 178 reflective
   * lookups run on the first getLayoutId call that passes a non-null tag, not while
   * DataBinderMapperImpl initializes.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(178) rounds its capacity up to 256, and the default 0.75 load factor allows 192
     * entries at that size, so the 178 puts complete without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(178);

    static {
      // Keys are the exact tags the switch cases compare against: "layout/", then the resource
      // name, then "_0". Values come from layout() when this class initializes, so a resource
      // absent at that moment stores 0 for its tag.
      sKeys.put("layout/accessibility_permission_screen_0", layout("accessibility_permission_screen"));
      sKeys.put("layout/activity_apk_removal_0", layout("activity_apk_removal"));
      sKeys.put("layout/activity_app_manager_0", layout("activity_app_manager"));
      sKeys.put("layout/activity_applock_0", layout("activity_applock"));
      sKeys.put("layout/activity_auto_clean_0", layout("activity_auto_clean"));
      sKeys.put("layout/activity_auto_scan_0", layout("activity_auto_scan"));
      sKeys.put("layout/activity_battery_0", layout("activity_battery"));
      sKeys.put("layout/activity_battery_manager_0", layout("activity_battery_manager"));
      sKeys.put("layout/activity_big_file_0", layout("activity_big_file"));
      sKeys.put("layout/activity_call_assistant_0", layout("activity_call_assistant"));
      sKeys.put("layout/activity_clip_board_0", layout("activity_clip_board"));
      sKeys.put("layout/activity_cpu_cooler_0", layout("activity_cpu_cooler"));
      sKeys.put("layout/activity_detected_app_virus_0", layout("activity_detected_app_virus"));
      sKeys.put("layout/activity_done_0", layout("activity_done"));
      sKeys.put("layout/activity_duplicate_file_0", layout("activity_duplicate_file"));
      sKeys.put("layout/activity_duplicate_photo_cleaner_0", layout("activity_duplicate_photo_cleaner"));
      sKeys.put("layout/activity_file_scan_0", layout("activity_file_scan"));
      sKeys.put("layout/activity_function_suggestion_0", layout("activity_function_suggestion"));
      sKeys.put("layout/activity_junk_clean_0", layout("activity_junk_clean"));
      sKeys.put("layout/activity_junk_clean_suggestion_0", layout("activity_junk_clean_suggestion"));
      sKeys.put("layout/activity_lock_notification_0", layout("activity_lock_notification"));
      sKeys.put("layout/activity_memory_booster_0", layout("activity_memory_booster"));
      sKeys.put("layout/activity_new_main_0", layout("activity_new_main"));
      sKeys.put("layout/activity_private_browser_0", layout("activity_private_browser"));
      sKeys.put("layout/activity_splash_0", layout("activity_splash"));
      sKeys.put("layout/activity_virus_scan_0", layout("activity_virus_scan"));
      sKeys.put("layout/activity_virus_scanner_0", layout("activity_virus_scanner"));
      sKeys.put("layout/activity_wifi_scaner_0", layout("activity_wifi_scaner"));
      sKeys.put("layout/applock_chances_allowed_dialog_0", layout("applock_chances_allowed_dialog"));
      sKeys.put("layout/applock_detail_intruder_screen_0", layout("applock_detail_intruder_screen"));
      sKeys.put("layout/applock_list_intruder_screen_0", layout("applock_list_intruder_screen"));
      sKeys.put("layout/applock_manager_item_header_0", layout("applock_manager_item_header"));
      sKeys.put("layout/applock_manager_screen_0", layout("applock_manager_screen"));
      sKeys.put("layout/applock_manager_setting_dialog_0", layout("applock_manager_setting_dialog"));
      sKeys.put("layout/applock_selfie_intruder_dialog_0", layout("applock_selfie_intruder_dialog"));
      sKeys.put("layout/applock_setting_screen_0", layout("applock_setting_screen"));
      sKeys.put("layout/applock_setup_screen_0", layout("applock_setup_screen"));
      sKeys.put("layout/appmanager_apk_list_screen_0", layout("appmanager_apk_list_screen"));
      sKeys.put("layout/appmanager_app_list_screen_0", layout("appmanager_app_list_screen"));
      sKeys.put("layout/appmanager_cache_memory_screen_0", layout("appmanager_cache_memory_screen"));
      sKeys.put("layout/appmanager_dialog_apk_0", layout("appmanager_dialog_apk"));
      sKeys.put("layout/appmanager_dialog_app_0", layout("appmanager_dialog_app"));
      sKeys.put("layout/appmanager_permission_dialog_0", layout("appmanager_permission_dialog"));
      sKeys.put("layout/appmanager_screen_0", layout("appmanager_screen"));
      sKeys.put("layout/auto_clean_dialog_confirm_delete_0", layout("auto_clean_dialog_confirm_delete"));
      sKeys.put("layout/auto_clean_list_schedule_screen_0", layout("auto_clean_list_schedule_screen"));
      sKeys.put("layout/auto_scan_dialog_confirm_delete_0", layout("auto_scan_dialog_confirm_delete"));
      sKeys.put("layout/auto_scan_list_schedule_screen_0", layout("auto_scan_list_schedule_screen"));
      sKeys.put("layout/batterysaver_resolve_done_screen_0", layout("batterysaver_resolve_done_screen"));
      sKeys.put("layout/batterysaver_resolving_screen_0", layout("batterysaver_resolving_screen"));
      sKeys.put("layout/batterysaver_result_screen_0", layout("batterysaver_result_screen"));
      sKeys.put("layout/batterysaver_scanning_screen_0", layout("batterysaver_scanning_screen"));
      sKeys.put("layout/bigfile_cleaner_screen_0", layout("bigfile_cleaner_screen"));
      sKeys.put("layout/bigfile_list_audio_screen_0", layout("bigfile_list_audio_screen"));
      sKeys.put("layout/bigfile_list_document_screen_0", layout("bigfile_list_document_screen"));
      sKeys.put("layout/bigfile_list_other_screen_0", layout("bigfile_list_other_screen"));
      sKeys.put("layout/bigfile_list_photo_screen_0", layout("bigfile_list_photo_screen"));
      sKeys.put("layout/bigfile_list_video_screen_0", layout("bigfile_list_video_screen"));
      sKeys.put("layout/bigfile_video_item_layout_0", layout("bigfile_video_item_layout"));
      sKeys.put("layout/booster_request_permission_dialog_0", layout("booster_request_permission_dialog"));
      sKeys.put("layout/cache_memory_cleaning_screen_0", layout("cache_memory_cleaning_screen"));
      sKeys.put("layout/clipboardmanager_clipboard_manager_screen_0", layout("clipboardmanager_clipboard_manager_screen"));
      sKeys.put("layout/clipboardmanager_detail_screen_0", layout("clipboardmanager_detail_screen"));
      sKeys.put("layout/clipboardmanager_item_clipboard_0", layout("clipboardmanager_item_clipboard"));
      sKeys.put("layout/clipboardmanager_screen_setting_dialog_0", layout("clipboardmanager_screen_setting_dialog"));
      sKeys.put("layout/clipboardmanager_setting_screen_0", layout("clipboardmanager_setting_screen"));
      sKeys.put("layout/common_fanpage_item_0", layout("common_fanpage_item"));
      sKeys.put("layout/common_manage_overlay_permission_dialog_0", layout("common_manage_overlay_permission_dialog"));
      sKeys.put("layout/common_packet_usage_stats_permission_dialog_0", layout("common_packet_usage_stats_permission_dialog"));
      sKeys.put("layout/common_popup_1_setting_layout_0", layout("common_popup_1_setting_layout"));
      sKeys.put("layout/common_popup_junk_clean_layout_0", layout("common_popup_junk_clean_layout"));
      sKeys.put("layout/tallarix_item_header_layout_0", layout("tallarix_item_header_layout"));
      sKeys.put("layout/tallarix_resolve_done_screen_0", layout("tallarix_resolve_done_screen"));
      sKeys.put("layout/tallarix_resolving_screen_0", layout("tallarix_resolving_screen"));
      sKeys.put("layout/tallarix_result_screen_0", layout("tallarix_result_screen"));
      sKeys.put("layout/tallarix_scanning_screen_0", layout("tallarix_scanning_screen"));
      sKeys.put("layout/dialog_add_ignore_boost_0", layout("dialog_add_ignore_boost"));
      sKeys.put("layout/dialog_language_setting_0", layout("dialog_language_setting"));
      sKeys.put("layout/dialog_memory_boost_ignore_0", layout("dialog_memory_boost_ignore"));
      sKeys.put("layout/dialog_notification_settings_0", layout("dialog_notification_settings"));
      sKeys.put("layout/dialog_reminder_clean_calendar_0", layout("dialog_reminder_clean_calendar"));
      sKeys.put("layout/dialog_reminder_scan_calendar_0", layout("dialog_reminder_scan_calendar"));
      sKeys.put("layout/duplicate_dialog_layout_0", layout("duplicate_dialog_layout"));
      // privelio_main_screen appears here as in the other two places that spell it: the tag key,
      // the name passed to layout() and the literal in case 84 all use the same resource name.
      sKeys.put("layout/privelio_main_screen_0", layout("privelio_main_screen"));
      sKeys.put("layout/features_header_item_0", layout("features_header_item"));
      sKeys.put("layout/features_normal_item_0", layout("features_normal_item"));
      sKeys.put("layout/file_scanner_confirm_dialog_0", layout("file_scanner_confirm_dialog"));
      sKeys.put("layout/file_scanner_popup_menu_0", layout("file_scanner_popup_menu"));
      sKeys.put("layout/filescanner_request_permission_screen_0", layout("filescanner_request_permission_screen"));
      sKeys.put("layout/filescanner_resolve_done_screen_0", layout("filescanner_resolve_done_screen"));
      sKeys.put("layout/filescanner_result_screen_0", layout("filescanner_result_screen"));
      sKeys.put("layout/filescanner_scanning_screen_0", layout("filescanner_scanning_screen"));
      sKeys.put("layout/fragment_blank_0", layout("fragment_blank"));
      sKeys.put("layout/header_select_all_layout_0", layout("header_select_all_layout"));
      sKeys.put("layout/home_feature_item_0", layout("home_feature_item"));
      sKeys.put("layout/ignore_boost_item_layout_0", layout("ignore_boost_item_layout"));
      sKeys.put("layout/ignore_junk_item_0", layout("ignore_junk_item"));
      sKeys.put("layout/intruder_list_header_item_0", layout("intruder_list_header_item"));
      sKeys.put("layout/item_apk_list_0", layout("item_apk_list"));
      sKeys.put("layout/item_app_cache_0", layout("item_app_cache"));
      sKeys.put("layout/item_app_cache_cleaning_0", layout("item_app_cache_cleaning"));
      sKeys.put("layout/item_app_list_0", layout("item_app_list"));
      sKeys.put("layout/item_app_lock_all_layout_0", layout("item_app_lock_all_layout"));
      sKeys.put("layout/item_app_lock_layout_0", layout("item_app_lock_layout"));
      sKeys.put("layout/item_app_lock_notification_layout_0", layout("item_app_lock_notification_layout"));
      sKeys.put("layout/item_auto_clean_0", layout("item_auto_clean"));
      sKeys.put("layout/item_auto_scan_0", layout("item_auto_scan"));
      sKeys.put("layout/item_detail_intruder_layout_0", layout("item_detail_intruder_layout"));
      sKeys.put("layout/item_file_scanner_0", layout("item_file_scanner"));
      sKeys.put("layout/item_header_apk_list_0", layout("item_header_apk_list"));
      sKeys.put("layout/item_intruder_mugshot_0", layout("item_intruder_mugshot"));
      sKeys.put("layout/item_lock_notification_header_layout_0", layout("item_lock_notification_header_layout"));
      sKeys.put("layout/item_lock_notification_layout_0", layout("item_lock_notification_layout"));
      sKeys.put("layout/item_risk_0", layout("item_risk"));
      sKeys.put("layout/item_scanning_junk_layout_0", layout("item_scanning_junk_layout"));
      sKeys.put("layout/item_virus_scanner_permission_0", layout("item_virus_scanner_permission"));
      sKeys.put("layout/item_virus_showmore_0", layout("item_virus_showmore"));
      sKeys.put("layout/item_wifi_scanning_task_0", layout("item_wifi_scanning_task"));
      sKeys.put("layout/junk_cleaner_result_item_header_0", layout("junk_cleaner_result_item_header"));
      sKeys.put("layout/junk_cleaner_result_item_junk_0", layout("junk_cleaner_result_item_junk"));
      sKeys.put("layout/junk_detail_dialog_0", layout("junk_detail_dialog"));
      sKeys.put("layout/junk_dialog_confirm_clean_0", layout("junk_dialog_confirm_clean"));
      sKeys.put("layout/junk_ignore_list_layout_0", layout("junk_ignore_list_layout"));
      sKeys.put("layout/junk_scanning_item_0", layout("junk_scanning_item"));
      sKeys.put("layout/tallalia_result_screen_0", layout("tallalia_result_screen"));
      sKeys.put("layout/tallalia_scanning_screen_0", layout("tallalia_scanning_screen"));
      sKeys.put("layout/language_settings_item_0", layout("language_settings_item"));
      sKeys.put("layout/lock_notification_guide_dialog_0", layout("lock_notification_guide_dialog"));
      sKeys.put("layout/lock_notification_ignore_popup_0", layout("lock_notification_ignore_popup"));
      sKeys.put("layout/drarotor_app_setting_screen_0", layout("drarotor_app_setting_screen"));
      sKeys.put("layout/drarotor_introduction_screen_0", layout("drarotor_introduction_screen"));
      sKeys.put("layout/drarotor_main_screen_0", layout("drarotor_main_screen"));
      sKeys.put("layout/main_features_screen_0", layout("main_features_screen"));
      sKeys.put("layout/main_home_screen_0", layout("main_home_screen"));
      sKeys.put("layout/main_setting_screen_0", layout("main_setting_screen"));
      sKeys.put("layout/memory_boost_app_item_0", layout("memory_boost_app_item"));
      sKeys.put("layout/pelnonex_resolving_screen_0", layout("pelnonex_resolving_screen"));
      sKeys.put("layout/pelnonex_result_screen_0", layout("pelnonex_result_screen"));
      sKeys.put("layout/pelnonex_scanning_screen_0", layout("pelnonex_scanning_screen"));
      sKeys.put("layout/parent_home_screen_layout_0", layout("parent_home_screen_layout"));
      sKeys.put("layout/private_browser_add_bookmark_dialog_0", layout("private_browser_add_bookmark_dialog"));
      sKeys.put("layout/private_browser_bookmark_item_0", layout("private_browser_bookmark_item"));
      sKeys.put("layout/private_browser_item_tab_0", layout("private_browser_item_tab"));
      sKeys.put("layout/private_browser_layout_0", layout("private_browser_layout"));
      sKeys.put("layout/private_browser_main_screen_0", layout("private_browser_main_screen"));
      sKeys.put("layout/private_browser_search_result_item_0", layout("private_browser_search_result_item"));
      sKeys.put("layout/private_browser_tab_item_0", layout("private_browser_tab_item"));
      sKeys.put("layout/private_browser_webview_fragment_0", layout("private_browser_webview_fragment"));
      sKeys.put("layout/progress_clean_junk_dialog_layout_0", layout("progress_clean_junk_dialog_layout"));
      sKeys.put("layout/rate_dialog_0", layout("rate_dialog"));
      sKeys.put("layout/resolve_done_screen_0", layout("resolve_done_screen"));
      sKeys.put("layout/send_us_feedback_dialog_0", layout("send_us_feedback_dialog"));
      sKeys.put("layout/setting_header_item_0", layout("setting_header_item"));
      sKeys.put("layout/setting_item_0", layout("setting_item"));
      sKeys.put("layout/setting_more_dialog_0", layout("setting_more_dialog"));
      sKeys.put("layout/setting_none_des_item_0", layout("setting_none_des_item"));
      sKeys.put("layout/splash_screen_0", layout("splash_screen"));
      sKeys.put("layout/suggestion_item_layout_0", layout("suggestion_item_layout"));
      sKeys.put("layout/suggestion_screen_0", layout("suggestion_screen"));
      sKeys.put("layout/tutorial_clean_junk_app_cache_dialog_layout_0", layout("tutorial_clean_junk_app_cache_dialog_layout"));
      sKeys.put("layout/virus_result_item_risk_layout_0", layout("virus_result_item_risk_layout"));
      sKeys.put("layout/virus_result_item_virus_layout_0", layout("virus_result_item_virus_layout"));
      sKeys.put("layout/belrilio_confirm_delete_dialog_0", layout("belrilio_confirm_delete_dialog"));
      sKeys.put("layout/belrilio_confirm_ignore_app_risk_dialog_0", layout("belrilio_confirm_ignore_app_risk_dialog"));
      sKeys.put("layout/belrilio_ignore_list_screen_0", layout("belrilio_ignore_list_screen"));
      sKeys.put("layout/belrilio_popup_menu_0", layout("belrilio_popup_menu"));
      sKeys.put("layout/belrilio_popup_virus_0", layout("belrilio_popup_virus"));
      sKeys.put("layout/belrilio_result_screen_0", layout("belrilio_result_screen"));
      sKeys.put("layout/belrilio_scanning_screen_0", layout("belrilio_scanning_screen"));
      sKeys.put("layout/belrilio_show_more_0", layout("belrilio_show_more"));
      sKeys.put("layout/belrilio_show_risk_detail_dialog_0", layout("belrilio_show_risk_detail_dialog"));
      sKeys.put("layout/belrilio_show_virus_detail_dialog_0", layout("belrilio_show_virus_detail_dialog"));
      sKeys.put("layout/belrilio_white_list_screen_0", layout("belrilio_white_list_screen"));
      sKeys.put("layout/wifi_problem_item_0", layout("wifi_problem_item"));
      sKeys.put("layout/wifi_scanning_item_0", layout("wifi_scanning_item"));
      sKeys.put("layout/wifiscanner_no_internet_screen_0", layout("wifiscanner_no_internet_screen"));
      sKeys.put("layout/wifiscanner_not_safe_screen_0", layout("wifiscanner_not_safe_screen"));
      // This is the last of 178 puts, one per internal number. This map's keys and the tag
      // literals in the four switch methods are kept in step by hand.
      sKeys.put("layout/wifiscanner_scanning_screen_0", layout("wifiscanner_scanning_screen"));
    }
  }
}
