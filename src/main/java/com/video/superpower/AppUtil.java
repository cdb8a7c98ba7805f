/*
 * Builds the server URLs for theme lists and theme files from AppConst values. It also builds the
 * local paths under rootFilePath for temporary output, final videos and downloaded effect sources.
 * rootFilePath starts under the external storage root and is replaced by the app's external files
 * folder when an AppUtil is constructed. Paths handed out before construction therefore differ
 * from those handed out after it. Some path getters create their folder through
 * Util.createDirIfNotExistsFullPaht, while others only build a string.
 */
package com.video.superpower;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.video.superpower.classlib.Util;

import java.io.File;

public class AppUtil {

    /**
     * This is the default used until the constructor runs; both forms end in AppConst.PACKAGE_APP.
     */
    public static String rootFilePath =Environment.getExternalStorageDirectory().getPath()+"/"+AppConst.PACKAGE_APP;

    public AppUtil(Context context){
        super();
        // Replaces the shared static root for all later calls, then creates the working folders
        // under the new root.
        rootFilePath =context.getExternalFilesDir("")+"/"+AppConst.PACKAGE_APP;
        createAllFolderIfNotExit();

    }

    public static String getURL_SEVER_THEME_LIB_ANI_PHP(){
        // Picks one of four endpoints by AppConst.KIND_LOAD; any other value gives an empty
        // string.
        if(AppConst.KIND_LOAD==AppConst.LOAD_TODAY){
           return AppConst.URL_SEVER+"/public_html/android_ads/get_all_magic_theme_today_gru.php";
        }else if(AppConst.KIND_LOAD==AppConst.LOAD_NEW){
            return AppConst.URL_SEVER+"/public_html/android_ads/get_all_magic_theme_newtab_gru.php";
        }else if(AppConst.KIND_LOAD==AppConst.LOAD_TRENDING){
            return AppConst.URL_SEVER+"/public_html/android_ads/get_all_magic_theme_trending_gru.php";
        }else if(AppConst.KIND_LOAD==AppConst.LOAD_FAVORITE){
            return AppConst.URL_SEVER+"/public_html/android_ads/get_all_magic_theme_favorite_gru.php";
        }
        return "";
    }

    public static String getURL_SEVER_DATA_LIB_THEME_ANIMATION(String nameTheme){
        // Theme data lives in a folder named after the theme, with the file repeating that name,
        // so nameTheme "a" gives .../magic_source_gru/a/a.ip.
        return AppConst.URL_SEVER+"/public_html/android_ads/magic_source_gru/"+nameTheme+"/"+nameTheme+".ip";
    }

    public static String getURL_SEVER_DATA_LIB_THEME_ANIMATION_VIDEO_EX(String nameTheme){
        return AppConst.URL_SEVER+"/public_html/android_ads/magic_source_gru/"+nameTheme+"/"+nameTheme+"_video_ex.ip";
    }

    public static String getURL_SEVER_ICON_LIB_THEME_ANIMATION(String nameTheme, String iconTheme){
        return AppConst.URL_SEVER+"/public_html/android_ads/magic_source_gru/"+nameTheme+"/"+iconTheme;
    }

    public static String getPath_Out_Video_Temp(){
        String path=rootFilePath+"/out_temp_video";
        Util.createDirIfNotExistsFullPaht(path);
        return path;
    }

    /**
     * typeExt is appended as is, so it must carry its own dot, for example ".mp4"; only the folder
     * is created, not the file.
     */
    public static String getPath_Out_Video_Temp(String typeExt){
        String path=rootFilePath+"/out_temp_video";
        Util.createDirIfNotExistsFullPaht(path);
        return path+"/"+Util.createNameTime()+typeExt;
    }

    public static String getPath_Out_Video_final(String typeExt){
        String path=rootFilePath+"/Gru_Power";
        Util.createDirIfNotExistsFullPaht(path);
        return path+"/"+Util.createNameTime()+typeExt;
    }

    public static String getPath_Out_Video_final(){
        String path=rootFilePath+"/Gru_Power";
        Util.createDirIfNotExistsFullPaht(path);
        return path;
    }

    /**
     * Builds the path only; unlike the output getters, it creates no folder.
     */
    public static String getPath_source_effect(String nameTheme){
        String path=rootFilePath+"/source_effect";
        return path+"/"+nameTheme;
    }

    public static String getPath_source_effect_video_example(String nameTheme){
        // Only the shared source_effect folder is created, not the theme's _video_ex folder whose
        // path is returned.
        String path=rootFilePath+"/source_effect";
        String path3=path+"/"+nameTheme+"_video_ex";
        Util.createDirIfNotExistsFullPaht(path);
        return path3;
    }

    public static String getPath_source_effect(){
        return rootFilePath+"/source_effect";
    }

    public static String getPath_source_video_exmaple(String nameTheme){
        String path=rootFilePath+"/source_effect";
        return path+"/"+nameTheme+"_video_ex"+"/video.mp4";
    }

    public static String getPath_source_audio(String nameTheme){
        String path=rootFilePath+"/source_effect";
        return path+"/"+nameTheme+"/sound.aac";
    }

    /**
     * The folders are created before the .nomedia markers because File.createNewFile fails when
     * the parent folder is missing; the markers tell the media scanner to skip these folders.
     */
    public static void createAllFolderIfNotExit(){
        String pathSourceEff =rootFilePath+"/out_temp_video";
        Util.createDirIfNotExistsFullPaht(pathSourceEff);
        String pathOutFin = rootFilePath+"/Gru_Power";
        Util.createDirIfNotExistsFullPaht(pathOutFin);
        String pathOutTem= rootFilePath+"/source_effect";
        Util.createDirIfNotExistsFullPaht(pathOutTem);
        createNewFile(rootFilePath+"/source_effect",".nomedia");
        createNewFile(rootFilePath+"/out_temp_video",".nomedia");
        createNewFile(rootFilePath+"/Gru_Power",".nomedia");
    }

    public static String pathExCommand(){
        return rootFilePath+"/cmd_ext";
    }

    /**
     * File.createNewFile leaves an existing file untouched; any error is only logged, so callers
     * get no signal of failure.
     */
    public static  void createNewFile(String pathToFolder, String nameWithEx){
        try{
            File file=new File(pathToFolder+"/"+nameWithEx);
            file.createNewFile();
        }catch (Exception e){
            Log.d("xx","can't create new file");
        }
    }
}
