package com.ixtavel.android.player.lib;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Lets the background work that a test started end inside that test: the loaders' queries, the
 * tasks and the app's name loader threads, with the UI posts that they make. Otherwise a result
 * can come in after the test and be delivered on the next test's main looper.
 */
public final class BackgroundWork {

	private BackgroundWork() {
	}

	/** Runs the main looper until the pools and the app's threads have been idle for a while. */
	public static void settle() throws Exception {
		Field field = Class.forName("android.support.v4.content.ModernAsyncTask").getField("THREAD_POOL_EXECUTOR");
		field.setAccessible(true);
		ThreadPoolExecutor[] pools = { (ThreadPoolExecutor) field.get(null), (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR };
		long deadline = System.currentTimeMillis() + 10000;
		for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < deadline; ) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			quiet = busy(pools) ? 0 : quiet + 1;
		}
	}

	private static boolean busy(ThreadPoolExecutor[] pools) {
		for (ThreadPoolExecutor pool : pools) {
			if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) return true;
		}
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getName().startsWith("com.ixtavel.") && thread.getState() == Thread.State.RUNNABLE) return true;
		}
		return !shadowOf(Looper.getMainLooper()).isIdle();
	}
}
