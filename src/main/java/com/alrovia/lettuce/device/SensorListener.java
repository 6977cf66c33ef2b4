package com.alrovia.lettuce.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

final class SensorListener implements SensorEventListener {
    private final SensorManager sensorManager;

    SensorListener(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        sensorManager.unregisterListener(this);

        float[] values = event.values;
        DeviceInfo.sensorAxes = values[0] + "" + values[1] + "" + values[2];
    }
}
