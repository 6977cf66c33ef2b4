package com.alrovia.lettuce.device;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.base.library.util.ByteCodec;
import com.base.library.util.Md5;
import com.base.library.util.Validator;
import com.alrovia.lettuce.util.HmacHexCodec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Locale;

public class DeviceInfo {
	/**
	 * 系统启动时间，单位毫秒
	 */
	public static String getSystemOpenTime() {
		String systemOpenTime = null;
		try {
			// 1.返回自系统引导算起的时钟运行时间，包括系统睡眠中的时间，单位毫秒；
			// 2.该时钟会被时钟调节所影响（new Date())
			long time = System.currentTimeMillis() - SystemClock.elapsedRealtime();
			systemOpenTime = String.valueOf(time);
		} catch (Exception e) {
			systemOpenTime = String.valueOf(System.currentTimeMillis());
		}
		return systemOpenTime;
	}

	/**
	 * 执行命令并且输出结果
	 */
	public static String execCommand(String command) {
		if (command != null && !command.trim().equals("")) {
			StringBuilder result=new StringBuilder();
			Process process = null;
			try {
				//利用Runtime.getRuntime().exec创建一个进程
				process=Runtime.getRuntime().exec(""+command);
				InputStream in=process.getInputStream();
				InputStreamReader is = new InputStreamReader(in, "UTF-8");
				int k=0;
	            while((k=is.read())!=-1){
	                result.append( (char)k );
	            }
				in.close();
				is.close();
			}catch (Exception e){
				android.util.Log.e("TAG", "Exception"+e.getMessage());
			}finally {
				if (process != null)
					process.destroy();
			}
			return result.toString();
		}
        return "";

	}

	/**
	 * 获取系统运行时间，单位毫秒
	 */
	public static String getSystemRunningTime() {
		String systemRunningTime = "";
		try {
			systemRunningTime = String.valueOf(SystemClock.elapsedRealtime());
		} catch (Exception e) {
		}

		return systemRunningTime;
	}


	public static WifiInfo getWifiInfo(Context context){
		WifiManager wifi = (WifiManager) context.getSystemService (Context.WIFI_SERVICE);
		return wifi.getConnectionInfo ();
	}

	private static String intToIp(int i) {
		return (i & 0xFF ) + "." +
				((i >> 8 ) & 0xFF) + "." +
				((i >> 16 ) & 0xFF ) + "." +
				(i >> 24 & 0xFF ) ;
	}


	public static String getDid(){
		String cpu = getCpuInfo();
		String totalStorage = getDataDiskSize();
		String totalRam = getTotalMemory();

		return HmacHexCodec.signB(cpu+totalStorage+totalRam+"");
	}

	public static String getScreenBrightness(Context context){
		ContentResolver contentResolver = context.getContentResolver();
		int brightness;
		try {
			brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
			BigDecimal bigDecimal = new BigDecimal(brightness*100.0/255.0);
			brightness = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		} catch (Exception e) {
			brightness = 100;
		}
		return String.valueOf(brightness);
	}

	public static String getDataDiskSize(){
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return String.valueOf(totalBlocks * blockSize);
	}

	static int batteryLevel = -1;
	static boolean batteryPlugged = false;
	static boolean batteryCharging = false;

	public static void registerBatteryReceiver(Context context) {
		try {
			context.registerReceiver(new BatteryReceiver(),new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getHardwareId(){
		String cpu = getCpuInfo();
		String totalStorage = getTotalDiskspace();
		String totalRam = getMemTotal();

		return ByteCodec.encode((cpu+"-"+totalStorage+"-"+totalRam+"-"+ Build.BOARD).getBytes());
	}


	public static  String getWifiSsidHash(Context context){
		String wifiSsi = "";

		try {
			WifiInfo wifiInfo = getWifiInfo(context);
			wifiSsi = wifiInfo.getSSID();
		}catch (Exception ex){

		}

		if (!Validator.isEmpty(wifiSsi)){
			wifiSsi = wifiSsi.replace("\"","");

			if (wifiSsi.contains("unknown")||wifiSsi.contains("Unknown"))
				wifiSsi = "";
		}else {
			wifiSsi = "";
		}

		return ByteCodec.encode((wifiSsi+"-"+getMacAddress(context)).getBytes());
	}


	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static String getTotalDiskspace() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());

		long blockSize;
		long totalBlocks;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			totalBlocks = stat.getBlockCountLong();
		} else {
			blockSize = stat.getBlockSize();
			totalBlocks = stat.getBlockCount();
		}
		return String.valueOf(totalBlocks * blockSize);
	}

	/**
	 * 读取文件内容，读取失败时返回""
	 */
	public static String readFile(String path) {
		StringBuilder result = new StringBuilder();
		try {
			FileReader reader = new FileReader(path);
			try {
				int k;
				while ((k = reader.read()) != -1)
					result.append((char) k);
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			return "";
		}
		return result.toString();
	}

	//获取mac
	public static String getMacAddress(Context context) {
		String mac = "";
		try {
			String address = readFile("/sys/class/net/wlan0/address");
			if (!Validator.isEmpty(address))
				return address.trim().replace("\n","");

			address = readFile("/sys/class/net/eth0/address");
			if (!Validator.isEmpty(address))
				return address.trim().replace("\n","");

			address = readFile("/sys/class/net/em0/address");
			if (!Validator.isEmpty(address))
				return address.trim().replace("\n","");


			WifiInfo info = getWifiInfo(context);
			mac = info.getMacAddress();
			mac = mac.trim();

		} catch (Exception e) {
			mac = "";
			e.printStackTrace();
		}

		if (Validator.isEmpty(mac) || mac.equals(":::::"))
			mac = "";

		return mac;
	}

	public static String getInfo(String item, Context context) {
		String output = "";

		if ("device".equals(item)) {// 设备型号
			output = Build.MODEL.trim();

      if(output.contains(" "))
				output = output.replaceAll(" ", "-");
      else if(output.contains(""))
				output = "";
		} else if ("net".equals(item)) {// 上网环境
			output = getNetworkType(context);
		} else if ("screen".equals(item)) {// 手机分辨率
			output = getScreenSize(context);
		} else if ("mac".equals(item)) {// mac地址
			output = getMacAddress(context);
			if (output == null || output.equals(":::::"))
				output = "";

		} else if ("root".equals(item)) {// 是否处于ROOT状态
			output = isRooted();
		} else if ("osver".equals(item)) {// 手机操作系统版本
			output = getOsVersion();
		} else if ("location".equals(item)) {// 设备的位置信息
			output = getLocation(context);
		} else if ("".equals(item)) {
			output = getOrientation(context);
		} else if ("localip".equals(item)) {// 本地内网IP

			try {
				WifiInfo wifiInfo = getWifiInfo(context);
				output = intToIp(wifiInfo.getIpAddress());

			}catch (Exception ex){}

		} else if ("".equals(item)) {
			output = getOperator(context);
		} else if ("time".equals(item)) { // 时间戳
			output = String.valueOf(System.currentTimeMillis());
		} else if ("package".equals(item)) {// 程序包名
			output = context.getPackageName();
		} else if ("version".equals(item)) {// APP版本
			output = "";
		} else if ("".equals(item)) {
			output = "";
		} else if ("".equals(item)) {
			output = Build.MANUFACTURER.toLowerCase(Locale.getDefault());
			if (Validator.hasChinese(output))
				output = "";

		} else if ("sim".equals(item)) {
			try {
				output = getTelephonyManager(context).getSubscriberId();
			} catch (SecurityException ignored) {}
			if (Validator.isEmpty(output))
				output = "";

		} else if ("".equals(item)) {
			output = getAndroidId(context);

		} else if ("idfa".equals(item)) {
			output = getDeviceUniqueId(context);

		} else if ("".equals(item)) {
			output = getSerialNumber();

		} else if ("openudid".equals(item)) {
			output = Md5.md5(getDeviceUniqueId(context));

		} else if ("ssid".equals(item)) {
			output = getWifiSsidHash(context);

		} else if ("did".equals(item)) {
			output = getDid();

		} else if ("".equals(item)) {
			output = getHardwareId();

		} else if ("batteryLeft".equals(item)) {//剩余电量
			if (batteryLevel == -1)
				output = "";
			else
				output = String.valueOf(batteryLevel);
		} else if ("isBatteryPluggedIn".equals(item)) {//充电
			output = String.valueOf(batteryPlugged);
		} else if ("isBatteryCharging".equals(item)) {
			output = String.valueOf(batteryCharging);
		} else if ("totalDiskspace".equals(item)) {//总存储空间
			output = getTotalDiskspace();
		} else if ("freeDiskspace".equals(item)) {//可用存储空间
			output = getFreeDiskspace();
		} else if ("screenBrightness".equals(item)) {
			//屏幕亮度百分比（读取失败时为100）
			output = getScreenBrightness(context);
		} else if ("systemRunningTime".equals(item)) {
			//返回自系统引导算起的时钟运行时间(也就是系统开机的时间，单位毫秒)
			output = getSystemRunningTime();
		} else if ("systemOpenTime".equals(item)) {
			//系统启动时间(单位毫秒)
			output = getSystemOpenTime();
		} else if ("axis".equals(item)) {
			//重力传感器坐标
			output = sensorAxes;
		} else if ("".equals(item)) {
			try {
				output = getTelephonyManager(context).getLine1Number();
			} catch (SecurityException ignored) {}
			if (Validator.isEmpty(output))
				output = "";

		} else if ("".equals(item)) {
			output = Md5.md5(getMacAddress(context) + getDeviceUniqueId(context) + "");
		} else if ("".equals(item)) {

			output = FileStore.readCacheText("");
		}

		return output;
	}

	static String sensorAxes = "";


	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static String getFreeDiskspace() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());

		long blockSize;
		long availableBlocks;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			blockSize = stat.getBlockSizeLong();
			availableBlocks = stat.getAvailableBlocksLong();
		} else {
			blockSize =stat.getBlockSize();
			availableBlocks =stat.getAvailableBlocks();
		}

		return String.valueOf(availableBlocks * blockSize);
	}

	public static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}


	/**
	 * 取本机IMEI号，要求用户有READ_PHONE_STATE权限
	 * 为空或无权读取时改用ANDROID_ID
	 */
	public static String getImei(Context context) {

		String imei = null;
		try {
			imei = getTelephonyManager(context).getDeviceId();
		} catch (SecurityException ignored) {}
		if (Validator.isEmpty(imei))
			imei = getAndroidId(context);

		if (imei.equals("000000000000000"))
			imei = "";

		return imei;
	}

	/**
	 * 获取手机总内存
	 */
	public static String getMemTotal() {

		String str;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/meminfo"), 8);

			String line = reader.readLine();
			str = line != null ? line : "";
		} catch (IOException e) {
			str = "";
		} catch (NullPointerException e) {
			str = "";
		} finally {
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}

		if (Validator.isEmpty(str))
			str = "0";
		else
			str = str.substring(str.indexOf(58) + 1, str.indexOf(107)).trim();

		return str;
	}

	public static String getDeviceUniqueId(Context c) {
		String imei = getImei(c);
		return Validator.isEmpty(imei) ? getSerialNumber() : getImei(c);
	}

	/**
	 * ANDROID_ID
	 */
	public static String getAndroidId(Context c) {
		return Settings.Secure.getString(c.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/** 总运行内存大小 */
	public static String getTotalMemory() {
		long memSize = 0;

		// 系统内存信息文件
		String filePath = "/proc/meminfo";
		String lineStr;
		FileReader fr = null;
		try {
			fr = new FileReader(filePath);
			BufferedReader reader = new BufferedReader(fr, 8192);
			// 读取meminfo第一行，系统内存大小
			lineStr = reader.readLine();
			Log.i("memory", lineStr);
        memSize = Integer.valueOf(lineStr.split("")[1]).intValue()* 1024L;
			reader.close();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fr != null)
					fr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return String.valueOf(memSize);
	}

	public static String getCpuInfo(){
		String text;
		FileReader fileReader = null;
		BufferedReader reader = null;
		try {
			fileReader = new FileReader("/proc/cpuinfo");
			reader = new BufferedReader(fileReader);
			text = reader.readLine().split("", 2)[1].replace(" ", "");
		} catch (IOException e) {
			text = "";
		} finally {
			try {
				if (fileReader != null) {
					fileReader.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	//根据IMSI判断sim运营商
	public static String getOperator(Context context){
		String operater="";

		String IMSI=null;
		try {
			IMSI=getTelephonyManager(context).getSubscriberId();
		} catch (SecurityException ignored) {}
		if (Validator.isEmpty(IMSI))
			operater = "";
		else {
				if (IMSI.startsWith("46000") || IMSI.startsWith("46002"))
					operater = "";
				else if (IMSI.startsWith("46001")) {
					operater = "";
				} else if (IMSI.startsWith("46003")) {
					operater = "";
				}
			}

		return operater;
	}

	//取设备序列号
	public static String getSerialNumber(){
		String sn = "";
		try {
			Class<?>c =Class.forName("android.os.SystemProperties");
			Method get =c.getMethod("get", String.class, String.class );
			sn = (String)get.invoke(c, "ro.serialno", "unknown" );
		} catch (Exception ignored) {}


		if (sn.equalsIgnoreCase("unknown"))
			sn = "";
		else if (Validator.isEmpty(sn))
			sn = "";

		return sn;
	}

	public static String getDeviceInfoParams(Context context) {
		registerBatteryReceiver(context);
		registerSensorListener(context);
		StringBuilder sb = new StringBuilder();
		String[] keys = new String[] { "device", "openudid", "idfa", "net",
				"screen", "mac", "root", "osver", "location", "", "localip",
				"", "time", "package", "version", "", "", "sim", "", "",
				"ssid", "did", "","batteryLeft",
				"isBatteryPluggedIn","isBatteryCharging","totalDiskspace",
				"freeDiskspace","screenBrightness","systemRunningTime","systemOpenTime","axis","","",""};
		if (keys.length > 0) {
			for (String k : keys) {
				sb.append(k).append("=").append(getInfo(k, context)).append("&");
			}

			return Validator.removeSpaces(sb.substring(0, sb.length() - 1));
		}
		return "";
	}

	/**
	 * 获取操作系统版本号
	 */
	private static String getOsVersion() {
		String version = Build.VERSION.RELEASE;
		return version != null ? version.replaceAll(" ", "") : null;
	}

	private static void registerSensorListener(Context context) {
		try {
			//获取传感器管理器的实例
			SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			//获取加速度传感器
			Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			//给传感器注册监听
			sensorManager.registerListener(new SensorListener(sensorManager), accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 是否处于ROOT状态
	 */
	private static String isRooted() {
		String[] paths = new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
		try {
			for (String path : paths) {
				File suFile = new File(path + "");
				if (suFile.exists()) {
					return "true";
				}
			}
			return "false";
		} catch (Exception ignore) {
		}
		return "";
	}
	
	/**
	 * 上网环境 
	 */
	private static String getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		int type = -1;
		if (activeNetInfo != null) {
			type = activeNetInfo.getType();
		}

		return type == ConnectivityManager.TYPE_WIFI ? "wifi" : (type == ConnectivityManager.TYPE_MOBILE ? "" : "");

	}
	
	/**
	 * 获取手机屏幕分辨率
	 */
	private static String getScreenSize(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels + "" + metrics.heightPixels;
	}

	/**
	 * 屏幕方向或状态
	 */
	private static String getOrientation(Context context) {
		int dir = context.getResources().getConfiguration().orientation;
		return dir == Configuration.ORIENTATION_PORTRAIT ? "0" : "1";
	}
	
	/**
	 * 经纬度
	 */
	private static String getLocation(Context context) {
		
		try {
			if (PackageManager.PERMISSION_DENIED == context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION")
					&& PackageManager.PERMISSION_DENIED == context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION")) {
				return "";
			} else {
				double longitude = 0.0D;
				double latitude = 0.0D;
				Location location = null;
				LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				Criteria criteria = new Criteria();
				criteria.setAccuracy(Criteria.ACCURACY_MEDIUM);
				criteria.setAltitudeRequired(false);
				criteria.setBearingRequired(false);
				criteria.setCostAllowed(true);
				criteria.setPowerRequirement(Criteria.POWER_LOW);
				String provider = locationManager.getBestProvider(criteria, true);
				if (provider != null && provider.length() > 0) {
					location = locationManager.getLastKnownLocation(provider);
				}
				
				if (location != null) {
					longitude = location.getLongitude();
					latitude = location.getLatitude();
				} else {
					location = locationManager.getLastKnownLocation("network");
					if (location != null) {
						longitude = location.getLongitude();
						latitude = location.getLatitude();
					}
				}
				
				return longitude + "" + latitude;
			}
		} catch (Exception ex) {
			return "";
		}
	}
}
