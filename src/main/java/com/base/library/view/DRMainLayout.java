package com.base.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout root of activity_base; the title bar, content, loading and error views are
 * added to it.
 */
public class DRMainLayout extends RelativeLayout {

    public DRMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
