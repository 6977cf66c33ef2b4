/*
 * Checks two device items with a plain Application, so none of the app's startup code runs. The id
 * must fall back to ANDROID_ID in both DeviceInfo classes when the phone-state permission is
 * missing. An accelerometer reading must be taken once and its sensor released afterwards.
 */
package com.alrovia.lettuce.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The device items collected for the server: the phone's ids and the accelerometer's axes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutThePhoneStatePermissionTheIdIsTheAndroidIdAndTheSimIsEmpty() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Without the permission the telephony ids cannot be read. The id item then uses the
        // ANDROID_ID set above, and the sim item is empty.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertEquals("9774d56d682e549c", DeviceInfo.getInfo("idfa", app));
        assertEquals("9774d56d682e549c", com.alrovia.lettuce.device2.DeviceInfo.getDeviceParam("idfa", app));
        assertEquals("", DeviceInfo.getInfo("sim", app));
    }

    @Test
    public void aCollectionTakesOneAccelerometerReadingAndReleasesTheSensor() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        try {
            // The collection registers the sensor listener before the later item that throws, so
            // the exception is swallowed and the listener stays registered.
            DeviceInfo.getDeviceInfoParams(app);
        } catch (RuntimeException e) {
            // an item further on throws off a device; the registrations come first
        }
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{1, 2, 9.8f}).build());
        assertEquals("1.02.09.8", DeviceInfo.getInfo("axis", app));
        // An empty listener list shows that the collector unregistered itself after its single
        // reading.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
