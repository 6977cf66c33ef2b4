/*
 * Saves a UserBean.Data through SerializableCache, loads it back by its class and then removes it.
 * This shows the cache keys entries by class.
 */
package com.alrovia.lettuce.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alrovia.lettuce.model.home.UserBean;
import com.base.library.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cached user rests on SerializableCache: saved under its class, loaded back, removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerializableCacheTest {

    @Test
    public void savesLoadsAndRemovesByClass() {
        // Prefs is initialised before any cache call, because the plain Application from @Config
        // runs no app setup.
        Prefs.init(RuntimeEnvironment.getApplication());
        UserBean.Data user = new UserBean.Data();
        user.nickname = "小明";
        user.mobile = "13800138000";
        SerializableCache.saveObject(user);

        UserBean.Data loaded = SerializableCache.loadObject(UserBean.Data.class);
        assertEquals("小明", loaded.nickname);
        assertEquals("13800138000", loaded.mobile);

        SerializableCache.removeByClass(UserBean.Data.class);
        // After removal, loading by the same class returns null.
        assertNull(SerializableCache.loadObject(UserBean.Data.class));
    }
}
