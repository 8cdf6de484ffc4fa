/*
 * instance is null until onCreate runs; the scope's SupervisorJob keeps one failing coroutine from
 * cancelling the rest.
 */
package com.kz.meeting;

import android.app.Application;

import kotlinx.coroutines.*;

public class KZMeetingApp extends Application {
	public static KZMeetingApp instance;
	public final CoroutineScope applicationScope =
			CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
