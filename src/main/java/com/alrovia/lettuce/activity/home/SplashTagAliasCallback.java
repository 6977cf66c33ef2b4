/*
 * Receives the push alias result for SplashActivity. Only code 6002 is acted on, by posting
 * message 1001, which carries the alias, to the activity's handler.
 */
package com.alrovia.lettuce.activity.home;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class SplashTagAliasCallback implements TagAliasCallback {

    final SplashActivity activity;

    SplashTagAliasCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        // Any other code is ignored here.
        switch (code) {
            case 6002:
                //如果alias设置失败，1分钟后重试
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 60000);
                break;
        }
    }

}
