/*
 * Shared static settings: KIND_LOAD selects one of the LOAD_* codes that AppUtil turns into a list
 * URL, URL_SEVER is the base of every server path, PACKAGE_APP names the local storage folder, and
 * the remaining fields hold ad unit ids.
 */
package com.video.superpower;

public class AppConst {

    public static int KIND_LOAD=1;

    public static final int LOAD_TODAY=0;
    public static final int LOAD_NEW=1;
    public static final int LOAD_TRENDING=2;
    public static final int LOAD_FAVORITE=3;

    public static boolean FLAG_IN_PROCESSING =false;
    public static String URL_SEVER = "http://203.0.113.10";

    public static String  PACKAGE_APP="MovieFxDirectorMagicTai";

    public static String id_full_admob1=  "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String id_baner_admob1=  "YOUR_ADMOB_BANNER_ID";
    public static String id_NATIVE_admob1= "YOUR_ADMOB_NATIVE_ID";

    public static String Native_Save = "YOUR_ADMOB_NATIVE_ID";
    public static String Native_Setting= "YOUR_ADMOB_NATIVE_ID";

    public static int CURRENT_STYLE=1;

}
