/*
 * Lazily created singleton that owns one ThreadPoolExecutor and runs each submitLoad call on it as
 * a NetworkLoadTask, returning its Future. The pool is built once, in the private constructor, on
 * the first getInstance call.
 */
package com.alrovia.lettuce.util;

import android.content.Context;

import com.base.library.http.ResultCallback;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 用于执行网络数据加载的线程池管理类
 * <p>
 *
 */
public class NetworkTaskExecutor {

	private static volatile NetworkTaskExecutor instance = null;
	private static ThreadPoolExecutor executor;

	private NetworkTaskExecutor() {
		int availProcessors = Runtime.getRuntime().availableProcessors();
		LettuceThreadFactory threadFactory = new LettuceThreadFactory(this);
		LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(
				128);
		// With 4 processors this gives 5 core threads and at most 13. Threads past the core are
		// only added once the 128-slot queue is full; with all 13 busy and the queue full, submit
		// throws RejectedExecutionException. Extra threads end after 30 idle seconds.
		executor = new ThreadPoolExecutor(availProcessors + 1, availProcessors * 3 + 1,
				30, TimeUnit.SECONDS, workQueue, threadFactory);
	}

	public static NetworkTaskExecutor getInstance() {
		// Double-checked locking: the volatile instance makes a fully built executor visible to
		// other threads, and the second check inside the lock stops two callers from both
		// constructing it.
		if (instance != null) {
			return instance;
		}
		synchronized (NetworkTaskExecutor.class) {
			if (instance != null) {
				return instance;
			}
			instance = new NetworkTaskExecutor();
			return instance;
		}
	}

	public Future<?> submitLoad(Context context, String key,
			ResultCallback callback, boolean fromCache) {
		return executor.submit(new NetworkLoadTask(context, key, callback,
				fromCache));
	}

}
