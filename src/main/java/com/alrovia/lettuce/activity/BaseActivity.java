/*
 * Concrete base activity that, at creation, places either the subclass's layout resource or its
 * layout view into ProfileActivity's shared frame. It sets SCApp.isForeground true on resume and
 * false when the UI is hidden.
 */
package com.alrovia.lettuce.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alrovia.lettuce.app.SCApp;

/**
 * activity基类
 */
public class BaseActivity extends ProfileActivity {

    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        int layoutId = this.getLayoutId();
        View layoutView = this.getLayoutView();
        boolean hasTitleBar = this.hasTitleBar();
        // A positive id wins over getLayoutView(); with ProfileActivity's defaults of -1 and null,
        // neither branch runs and no content is set.
        if (layoutId > 0) {
            this.setContentLayout(layoutId, hasTitleBar);
        } else if (layoutView != null) {
            this.setContent(layoutView, hasTitleBar);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SCApp.isForeground = true;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            // Only the UI-hidden level clears the flag; other trim levels leave it as it was.
            case TRIM_MEMORY_UI_HIDDEN:
                SCApp.isForeground = false;
                break;
        }
    }
}
