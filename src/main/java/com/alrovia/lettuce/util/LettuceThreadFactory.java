/*
 * Thread factory for the network pool that names each thread it makes "Lettuce #" plus a running
 * number.
 */
package com.alrovia.lettuce.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工厂类
 * <p>
 *
 */
class LettuceThreadFactory implements ThreadFactory {
	final NetworkTaskExecutor executor;

	private final AtomicInteger threadCount;

	LettuceThreadFactory(NetworkTaskExecutor networkexecutor) {
		executor = networkexecutor;
		threadCount = new AtomicInteger(1);
	}

	@Override
	public Thread newThread(Runnable r) {
		// getAndIncrement returns the old value, so threads are named Lettuce #1, #2 and so on,
		// with distinct numbers even when threads are made concurrently.
		return new Thread(r, "Lettuce #" + threadCount.getAndIncrement());
	}
}
