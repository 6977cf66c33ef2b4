/*
 * Keeps one Serializable per class in Prefs. saveObject clears the entry named by the class's
 * simple name before Prefs writes the object, and all methods synchronize on this class, so those
 * two steps do not interleave with other calls here. Classes in different packages with the same
 * simple name share one entry.
 */
package com.alrovia.lettuce.util;

import java.io.Serializable;

import com.base.library.util.Prefs;

public class SerializableCache {

    public synchronized static void saveObject(Serializable obj) {

        Class<? extends Serializable> cls = obj.getClass();

        SerializableCache.removeByClass(cls);

        Prefs.saveObject(obj);

    }

    public synchronized static void removeByClass(Class<? extends Serializable> cls) {
        Prefs.remove(cls.getSimpleName());
    }

    public synchronized static <T extends Serializable> T loadObject(Class<? extends Serializable> cls) {
        return Prefs.loadObject(cls);
    }

}
