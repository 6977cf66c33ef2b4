/*
 * Gathers device identifiers and hardware figures on Android and turns them into request
 * parameters. buildParamString walks a fixed key list through getDeviceParam, which hands each key
 * to a reader. The readers cover the IMEI with ANDROID_ID and serial-number fallbacks, the MAC
 * address from sysfs or WifiManager, SIM state, a path-existence root check and the OS release.
 * The hardware readers parse the first line of /proc/meminfo or /proc/cpuinfo, or multiply StatFs
 * block size by block count for the data partition. getDeviceFingerprint and getDeviceToken
 * combine CPU, storage and memory figures, one through ByteCodec and one through HmacHexCodec. All
 * methods are static and keep no state, and many readers catch failures and fall back to empty or
 * zero values.
 */
package com.alrovia.lettuce.device2;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.base.library.util.ByteCodec;
import com.base.library.util.Md5;
import com.base.library.util.VersionUtil;
import com.base.library.util.Validator;
import com.alrovia.lettuce.util.HmacHexCodec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class DeviceInfo {


	public static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	//计算设备指纹
	public static String getDeviceFingerprint() {
		// Joins CPU serial, data-partition bytes, total memory in kB and Build.BOARD with dashes,
		// then encodes the platform-charset bytes of that string, so the result changes only when
		// one of those readings changes.
		return ByteCodec.encode((getCpuSerial()+"-"+getDataStorageSize()+"-"+getMemTotalKb()+"-"+ Build.BOARD).getBytes());
	}

	/**
	 * Starts the command as a process and returns its standard output, decoded as UTF-8 one char
	 * at a time. Null or blank input returns an empty string without starting anything, and on an
	 * exception whatever was read so far is returned.
	 */
	public static String runCommand(String cmdLine) {
		if (cmdLine == null || "".equals(cmdLine.trim())) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(""+cmdLine);
			InputStream is = process.getInputStream();
			InputStreamReader isr = new InputStreamReader(is,"UTF-8");
			int read ;
			while ((read = isr.read()) != -1) {
				sb.append((char)read);
			}
			is.close();
			isr.close();
		} catch(Exception e) {
			Log.e("TAG", "Exception"+e.getMessage());
		} finally {
			if (process != null) {
				// Destroying in finally ends the child process even when reading threw.
				process.destroy();
			}
		}
		return sb.toString();
	}

	/**
	 * Maps one parameter key to its value by comparing keys in order, and any unmatched key
	 * returns an empty string. An empty key matches the first empty-key test and yields "2".
	 */
	public static String getDeviceParam(String param, Context context) {
		if ("devid".equals(param)) {
			return getDeviceKey(context);
		} else if ("version".equals(param)) {
			return VersionUtil.getVersion(context);
		} else if ("sim".equals(param)) {
			int simState = getTelephonyManager(context).getSimState();
			// Reports "1" only for SIM_STATE_READY and "2" for every other state, including absent
			// or locked SIMs.
			if (simState == TelephonyManager.SIM_STATE_READY) {
				return "1";
			} else {
				return "2";
			}
		} else if ("jailbroken".equals(param)) {
			return String.valueOf(isRooted());
		} else if ("deviceToken".equals(param)) {
			return "";
		} else if ("ad_source_name".equals(param)) {
			return getAdSourceName(context);
		} else if ("".equals(param)) {
			return "2";
		} 
		else if("osversion".equals(param))
		{
			return getOsVersion();
		}
		else if("idfa".equals(param))
		{
			return getDeviceId(context);
		}
		else if("mac".equals(param))
		{
			return getMacAddress(context);
		}
		else if("did".equals(param))
		{
			return getDeviceToken();
		}
		else if("".equals(param))
		{
			return Md5.md5(getMacAddress(context)+getDeviceId(context)+"");
		}
		else if("".equals(param))
		{
			return getDeviceFingerprint();
		}
		return "";
	}

	public static WifiInfo getWifiInfo(Context context) {
		WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		return wifiManager.getConnectionInfo();
	}


	/**
	 * Reads only the first line of /proc/meminfo and keeps the text between the first ':' and the
	 * first 'k'. For example, "MemTotal:  3845632 kB" gives "3845632", while an unreadable or
	 * empty file gives "0".
	 */
	public static String getMemTotalKb() {
		String memTotal = "";
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new FileReader("/proc/meminfo"), 8);
			try {
				memTotal = bufferedReader.readLine();
				if(memTotal==null) {
					memTotal="";
				}
			} catch (IOException e) {
				memTotal = "";
			}
		} catch (IOException e) {
			memTotal = "";
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (Validator.isEmpty(memTotal)) {
			memTotal = "0";
		} else {
			memTotal = memTotal.substring(memTotal.indexOf(':') + 1, memTotal.indexOf('k')).trim();
		}
		return memTotal;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static String getDataStorageSize() {
		File path = Environment.getDataDirectory();
		StatFs statFs = new StatFs(path.getPath());
		long blockSize;
		long blockCount;
		// Uses the long getters from API 18 on and the int getters before. The product is the
		// partition size in bytes, for example 4096 × 1000000 = 4096000000.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = statFs.getBlockSizeLong();
			blockCount = statFs.getBlockCountLong();
		} else {
			blockSize = statFs.getBlockSize();
			blockCount = statFs.getBlockCount();
		}
		return String.valueOf(blockSize * blockCount);
	}

	/**
	 * Appends key=value& for every entry in the fixed key list, then drops the trailing '&' and
	 * removes all spaces from the whole string. Values are appended without URL encoding.
	 */
	public static String buildParamString(Context context) {
		String[] paramArr = new String[]{"devid","version","sim","jailbroken","deviceToken","ad_source_name","","osversion","idfa","mac","did","",""};
		String params = "";
		if (paramArr.length > 0) {
			StringBuilder stringBuilder = new StringBuilder();
			for (String param : paramArr) {
				stringBuilder.append(param).append("=").append(getDeviceParam(param, context)).append("&");
			}
			String rawParams = stringBuilder.substring(0, stringBuilder.length() - 1);
			rawParams = Validator.removeSpaces(rawParams);
			params = rawParams;
		}
		return params;
	}

	public static String getDeviceToken() {
		// Signs CPU serial, data-partition bytes and memory bytes concatenated without separators.
		// Unlike the fingerprint, memory here is in bytes, not kB.
		return HmacHexCodec.signB(getCpuSerial()+getDataStorageBytes()+getMemTotalBytes()+"");
	}



	//desc:设备ID
	public static String getDeviceId(Context context) {
		// Prefers the telephony id, which itself falls back to ANDROID_ID, and reads the
		// ro.serialno property only when both are empty.
		String deviceId = getImei(context);
		if(Validator.isEmpty(deviceId)){
			deviceId=getSerialNumber();
		}
		return deviceId;
	}


	/**
	 * Returns "0" when an IOException stops the read before the size is set.
	 */
	public static String getMemTotalBytes() {
		String filePath = "/proc/meminfo";
		FileReader fr = null;
		BufferedReader br = null;
		long size = 0;
		try {
			fr = new FileReader(filePath);
			br = new BufferedReader(fr, 8192);
			String memoryLine = br.readLine();
			Log.i("memory",memoryLine);
			String subMemoryLine = memoryLine.split("")[1];
			// The 1024L factor makes the product long, so large kB counts do not overflow int; for
			// example, 4 becomes 4096.
			size = Integer.valueOf(subMemoryLine).intValue() * 1024L;
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fr != null) {
					fr.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return String.valueOf(size);
	}

	public static String getImei(Context context) {
		TelephonyManager telephonyManager = getTelephonyManager(context);
		String imei = null;
		try {
			// A SecurityException, thrown when the phone-state permission is missing, is ignored
			// and the ANDROID_ID fallback below is used.
			imei = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
		}
		if (Validator.isEmpty(imei)) {
			imei = getAndroidId(context);
		}
		return imei;
	}

	//硬盘容量
	@SuppressWarnings("deprecation")
	public static String getDataStorageBytes() {
		File path = Environment.getDataDirectory();
		StatFs statFs = new StatFs(path.getPath());
		// Uses the int getters on every API level, but both locals are long, so the product is
		// computed in long.
		long blockSize = statFs.getBlockSize();
		long blockCount = statFs.getBlockCount();
		return String.valueOf(blockSize * blockCount);
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	/**
	 * Takes the second piece of a two-way split of the first /proc/cpuinfo line and strips its
	 * spaces. An IOException gives an empty string.
	 */
	public static String getCpuSerial() {
		FileReader fr = null;
		BufferedReader br = null;
		String cpu = "";
		try {
			fr = new FileReader("/proc/cpuinfo");
			br = new BufferedReader(fr);
			String serialLine = br.readLine();
			cpu = serialLine.split("", 2)[1].replace(" ", "");
		} catch (IOException e) {
			cpu = "";
		} finally {
			try {
				if (fr != null) {
					fr.close();
				}
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cpu;
	}

	public static String getDeviceKey(Context context) {
		// Concatenates device id and MAC address with no separator between them.
		return getDeviceId(context).concat(getMacAddress(context));
	}


	/**
	 * Tries the wlan0, eth0 and em0 sysfs address files in that order and returns the first
	 * non-empty one with spaces removed. Those values are not lower-cased.
	 */
	public static String getMacAddress(Context context) {
		String macAddress = "";
		try {
			String sysNet = "/sys/class/net/wlan0/address";
			String address = com.alrovia.lettuce.device.DeviceInfo.readFile(sysNet);
			if (!Validator.isEmpty(address)) {
				return Validator.removeSpaces(address.trim());
			}
			sysNet = "/sys/class/net/eth0/address";
			address = com.alrovia.lettuce.device.DeviceInfo.readFile(sysNet);
			if (!Validator.isEmpty(address)) {
				return Validator.removeSpaces(address.trim());
			}
			sysNet = "/sys/class/net/em0/address";
			address = com.alrovia.lettuce.device.DeviceInfo.readFile(sysNet);
			if (!Validator.isEmpty(address)) {
				return Validator.removeSpaces(address.trim());
			}
			// Fallback when no sysfs file gave a value; a null WifiInfo or MAC throws and ends in
			// the catch with an empty string.
			macAddress = getWifiInfo(context).getMacAddress().trim();
		} catch (Exception e) {
			macAddress = "";
			e.printStackTrace();
		}
		// ":::::" is treated the same as a missing address, and only the WifiManager value reaches
		// the lower-casing.
		if ((Validator.isEmpty(macAddress)) || (macAddress.equals(":::::"))) {
			return "";
		}
		return macAddress.toLowerCase();
	}



	private static String getAdSourceName(Context context) {
		return "";
	}


	/**
	 * Removes spaces from the release string, and a null release is returned unchanged.
	 */
	private static String getOsVersion() {
		String version = Build.VERSION.RELEASE;
		if (null != version) {
			version = version.replaceAll(" ", "");
		}
		return version;
	}
	/**
	 * Returns true at the first listed path that exists on disk, and false when none exists or the
	 * check throws.
	 */
	public static boolean isRooted() {
		boolean rooted;
		String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/",
				"/sbin/", "/vendor/bin/"};
		try {
			rooted = false;
			for (String x : paths) {
				if (new File(x + "").exists()) {
					rooted = true;
					break;
				}
			}
		} catch (Exception e1) {
			rooted = false;
		}
		return rooted;
	}
	/**
	 * Calls the hidden SystemProperties.get through reflection with "unknown" as its default. A
	 * reflection failure and the "unknown" default both end as an empty string.
	 */
	public static String getSerialNumber() {
		String serialNumber = "";
		try {
			Class<?> clazz = Class.forName("android.os.SystemProperties");
			Method method = clazz.getMethod("get", String.class, String.class);
			serialNumber = (String)method.invoke(clazz, new Object[] { "ro.serialno", "unknown" });
		} catch (Exception e) {
		}
		if(serialNumber.equalsIgnoreCase("unknown"))
		{
			serialNumber="";
		}
		else
		{
			if(Validator.isEmpty(serialNumber))
			{
				serialNumber="";
			}
		}

		return serialNumber;
	}

}
