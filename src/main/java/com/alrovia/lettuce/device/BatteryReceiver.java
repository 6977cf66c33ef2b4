package com.alrovia.lettuce.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.unregisterReceiver(this);

        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        if (level > 0 && scale > 0) {//剩余电量
            DeviceInfo.batteryLevel = (level * 100) / scale;
        }
        //充电
        DeviceInfo.batteryPlugged = intent.getIntExtra("plugged", 0) != 0;

        int status = intent.getIntExtra("status", -1);//电池状态
        DeviceInfo.batteryCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
