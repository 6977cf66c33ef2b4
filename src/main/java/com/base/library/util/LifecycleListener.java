package com.base.library.util;

/**
 * Lifecycle callback interface.
 */
public interface LifecycleListener {

    void onStart2();

    void onFinish();
}
