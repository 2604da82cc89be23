/*
 * Holds app-wide values that other classes read: an app id, on/off switches for three ad kinds, a
 * notification limit, test device ids, screen and feature labels, and integer codes for sharing
 * actions. All but two fields are static and not final, so any code may reassign them at run time
 * and every later reader sees the new value; only SIP_SHARE_FIRE and CHECK_KEY_BOARD_CLOSE are
 * compile-time constants.
 */
package com.dalrotra.sipcalc.common;

public final class AppConstants {

    public static String AppId = "31";

    /**
     * All three ad switches start as true, so each ad kind stays on until some code sets its flag
     * to false.
     */
    public static boolean fullScreenAd = true;
    public static boolean nativeAd = true;
    public static boolean bannerAd = true;


    public static int notificationDeniedLimit = 1000;

    //testing devices
    public static String TestDeviceId = "A578B2F2E5280872A2C9A2A7C5EC2F70";
    public static String TestDeviceId2 = "481234A30A260522BCFF2F10740C7014";
    public static String TestDeviceId3 = "D5736B4C77C467935FE8807F3734D01C";
    public static String TestDeviceId4 = "40D40BEF6E872423CEF665AC15329C5E";
    public static String TestDeviceId5 = "674B7982AF89FE59163C1E4EF4D7CE2E";
    public static String TestDeviceId6 = "C06E0A3A2576F884034720C465047C51";
    public static String TestDeviceId7 = "58C9A8D9917D0506B68FAC893F4455A4";
    public static String TestDeviceId8 = "8732E18936AA037725038B1882246DE9";
    public static String TestDeviceId9 = "6E9C69A106AA4945D11CE87807CE12F9";

    public static String EMI = "EMI";
    public static String SIP = "SIP";
    public static String RD = "RD";
    public static String FD = "FD";
    public static String SWP = "SWP";
    public static String HISTORY = "History";
    public static String NOTES = "Notes";
    public static String NAV = "Latest NAV";
    public static String SAC = "SAC";
    public static String CAPITAL_GAIN = "CapitalGain";
    public static String ABOUTUS = "About Us";
    public static String LANGUAGE = "Language";
    public static String PROFILE = "Profile";
    public static String FEEDBACK = "Feedback";
    public static String DAILY_UPDATES = "Daily Updates";
    public static String TOP_SCHEMAS = "Top SIP Schemes";


    public static String BUSINESS_NEWS_DATA = "businessNewsData";

    public static String HOME = "HOME";


    /**
     * Share codes are plain ints that must stay distinct from each other: 1 to 5 for the share
     * kinds, 99 to show the share icon and 88 to hide it.
     */
    public static final int SIP_SHARE_FIRE = 3;
    public static int ONE_TIME_SHARE_FIRE = 4;
    public static int PLAN_SHARE_FIRE = 5;
    public static int SHARE_ICN_SHOW = 99;
    public static int SIMPLE_SHARE_FIRE = 1;
    public static int COMPOUND_SHARE_FIRE = 2;
    public static int SHARE_ICN_HIDE = 88;

    /**
     * Milliseconds between checks for the keyboard to close before a calculation.
     */
    public static final long CHECK_KEY_BOARD_CLOSE = 100;

}
