package com.alrovia.lettuce.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog of GuessRedActivity, a plain Dialog with the given theme.
 */
public class RedDialog extends Dialog {

    public RedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
