/*
 * Stores the application context in AppConfig.context as soon as the app's process starts.
 */
package com.fenrilix.ttmla.egame;

import android.app.Application;

import com.welvotia.analytics.util.AppConfig;

public class GameApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.context = this.getApplicationContext();
	}
}
