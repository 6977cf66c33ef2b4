/*
 * Shows short toasts with the application context from any thread. Main-thread calls show at once;
 * other calls are posted to the main handler as a ToastTask that shows the same text there.
 */
package com.base.library.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.widget.Toast;

import com.base.library.application.BaseApplication;

public class ToastUtils
{

    public static Context getContext()
    {
        return BaseApplication.getInstance();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static void showToast(final Context context, final CharSequence text, final int duration)
    {
        if (context == null)
            return;
        Toast toast = Toast.makeText(context, text, duration);
        try
        {
            // On KitKat and later the toast's view is set not to fit system windows. Any failure
            // while configuring or showing is printed, and the toast is skipped.
            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT)
            {
                View view = toast.getView();
                view.setFitsSystemWindows(false);
            }
            toast.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void show(String str)
    {
    	if(isMainThread()){
    		showOnMainThread(str);
    	}
    	else{
    		post(new ToastTask(str));
    	}
    	
    }
    
	public static boolean post(Runnable runnable){
		return getMainHandler().post(runnable);
    }
	
	public static long getMainThreadId(){
		return BaseApplication.getMainThreadId();
	}
	
	public static Handler getMainHandler(){
		return BaseApplication.getMainHandler();
	}
	
    static void showOnMainThread(String str){
    	showToast(getContext(), str, Toast.LENGTH_SHORT);
    }
    
    /**
     * Compares the calling thread's id with the main thread id recorded by BaseApplication.
     */
    public static boolean isMainThread(){
        return Process.myTid() == getMainThreadId();
    }

}
