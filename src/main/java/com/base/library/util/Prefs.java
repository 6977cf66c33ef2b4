package com.base.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Static holder for one SharedPreferences file named after the app package. init must run before
 * any other method, or getPrefs throws.
 */
public class Prefs {
	private static SharedPreferences prefs;
	private static Gson gson;

	/**
	 * 获取SharedPreferences.
	 * 
	 * @return SharedPreferences if not null
	 * @throws RuntimeException
	 *             if null
	 */
	public static SharedPreferences getPrefs() {
		// Fails fast with a message rather than a NullPointerException when init was never called.
		if (prefs == null) {
			throw new RuntimeException("Prefs class not correctly instantiated please call Prefs.iniPrefs(context) in the Application class onCreate.");
		}
		return prefs;
	}

	/**
	 *  读取保存的对象
	 * 
	 * @param c
	 *            模板对象类型
	 * @return 对象实体的引用
	 */
	public static <T extends Serializable> T loadObject(
			Class<? extends Serializable> c) {
		Serializable res = null;
		try {
			// Objects are keyed by simple class name, so classes that share a simple name share
			// one entry. An empty string means nothing is stored.
			String str = getString(c.getSimpleName(), "");
			if (!str.equals("")) {
				byte[] objData = Base64.decode(str.getBytes(), Base64.NO_PADDING);
				ByteArrayInputStream bais = new ByteArrayInputStream(objData);
				ObjectInputStream ois = new ObjectInputStream(bais);
				res = (Serializable) ois.readObject();
			}
		} catch (Exception e) {
			// Any decode or deserialization failure yields null, the same as a missing entry.
			e.printStackTrace();
			res = null;
		}
		// Unchecked cast. If the stored object is of another type, the ClassCastException surfaces
		// at the caller's assignment.
		return (T) res;
	}

	/**
	 * Get a preference of type String, or the given default value if none is stored.
	 */

	public static String getString(final String key, final String defaultValue) {
		return getPrefs().getString(key, defaultValue);
	}

	/**
	 * Initialize the static SharedPreferences, named after the package of the
	 * given context. This must be called before accessing.
	 * 
	 * @param context
	 *            used to obtain the package name and the preferences
	 */
	public static void init(Context context) {
		// Only the first call takes effect. Contexts passed later are ignored.
		if (prefs == null) {
			String key = context.getPackageName();
			if (key == null) {
				throw new NullPointerException(
						"Prefs key may not be null");
			}

			if (gson == null) {
				gson = new Gson();
			}
			// Creates or accesses a preference
			prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
		}
	}

	/**
	 * 保存对象
	 */
	
	public static void saveObject(Serializable obj) {
		if (obj != null) {
			try {
				// Saving overwrites whatever loadObject would read for this simple class name.
				String classname = obj.getClass().getSimpleName();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(obj);
				String objString = new String(Base64.encode(baos.toByteArray(),
						Base64.DEFAULT));
				SharedPreferences.Editor edit = getPrefs().edit();
				edit.putString(classname, objString);
				// apply() exists only from API 9, so older devices write synchronously with
				// commit().
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD)
					edit.commit();
				else
					edit.apply();

			} catch (IOException e) {
				// Nothing is stored when serialization fails, for example with a non-serializable
				// field.
				e.printStackTrace();
			}

		}
	}

	/**
	 * Removes a preference.
	 * 
	 * @param key The name of the preference to remove.
	 */

	public static void remove(final String key) {
		SharedPreferences prefs = getPrefs();
		SharedPreferences.Editor edit = prefs.edit();

		// Also clears array-style entries stored as key#LENGTH plus key[0]..key[n-1]. A negative
		// length leaves those entries alone.
		if (prefs.contains(key + "#LENGTH")) {
			// Remove set values
			final int stringSetLength = prefs.getInt(key + "#LENGTH", -1);
			if (stringSetLength >= 0) {
				edit.remove(key + "#LENGTH");
				for (int i = 0; i < stringSetLength; i++) {
					edit.remove(key + "[" + i + "]");
				}
			}
		}

		edit.remove(key);
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD)
			edit.commit();
		else
			edit.apply();
	}
	
    public static void putString(String key, String value){
    	SharedPreferences.Editor edit = getPrefs().edit();
		edit.putString(key, value);
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD)
			edit.commit();
		else
			edit.apply();
    }
}
