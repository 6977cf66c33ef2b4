package com.alrovia.lettuce;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's Toast.makeText gives a toast without a view, which a device does for apps that
 * target SDK 30 and above; this app targets 22, where the toast has its text view and
 * ToastUtils can set it up before showing it.
 */
@Implements(Toast.class)
public class ShadowToastWithView extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(new TextView(context));
        toast.setText(text);
        return toast;
    }
}
