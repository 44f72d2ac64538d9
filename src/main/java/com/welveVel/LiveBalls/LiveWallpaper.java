package com.welveVel.LiveBalls;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/** The wallpaper service the system starts: it runs LiveBalls, with the accelerometer on. */
public class LiveWallpaper extends AndroidLiveWallpaperService {

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// libGDX registers no accelerometer listener without this, so the accelerometer move
		// setting would get no readings.
		config.useAccelerometer = true;
		initialize(new LiveBalls(), config);
	}
}
