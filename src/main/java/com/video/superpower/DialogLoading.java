/*
 * Keeps one app-wide ProgressDialog in a static field. getNewIntast dismisses and drops any
 * current dialog, then creates, labels and shows a new one for the given activity, and
 * dimissedDialog dismisses and clears it.
 */
package com.video.superpower;

import android.app.Activity;
import android.app.ProgressDialog;

public class DialogLoading {
    public static ProgressDialog progressStatus=null;

    public static ProgressDialog getNewIntast(Activity cont,String title,boolean flagCancle){
        try{
            if (progressStatus!=null && progressStatus.isShowing()) {
                progressStatus.dismiss();
            }
        }catch(Exception e){
        }finally{
            progressStatus=null;
        }
        try {
            if(progressStatus==null){
                progressStatus = new ProgressDialog(cont,R.style.MyTheme);
            }
            progressStatus.setMessage(title);
            progressStatus.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            // The dialog is shown and made cancelable per flagCancle only when the activity is not
            // finishing; the instance is returned either way, or null if construction threw.
            if(!progressStatus.isShowing() && !cont.isFinishing()){
                progressStatus.show();
                progressStatus.setCancelable(flagCancle);
            }
        } catch (Exception e) {
        }
        return progressStatus;
    }

    public static void dimissedDialog(){
        try {
            if (progressStatus!=null && progressStatus.isShowing()) {
                progressStatus.dismiss();
            }
        } catch (Exception e) {
        }finally{
            progressStatus=null;
        }
    }
}
