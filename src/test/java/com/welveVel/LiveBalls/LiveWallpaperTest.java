/*
 * Drives the wallpaper through Robolectric as the system would: the fields create the service and
 * its engine, start hands the engine a 480 × 800 surface, show resumes it and waits for frames,
 * and the @After method pauses it, drops the surface and destroys the service. Every read of the
 * Box2D world goes through onRenderThread, so it runs between frames and not while the world is
 * being stepped. Settings are written to the "Preferences" store before start or while paused, and
 * the tests then check the balls' count, radius, position, survival across a resume and response
 * to a tilt.
 */
package com.welveVel.LiveBalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.AndroidWallpaperEngine;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	private final LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
	private final AndroidWallpaperEngine engine = (AndroidWallpaperEngine) service.onCreateEngine();

	/** Gives the wallpaper its surface, as the system does once the engine exists. */
	private LiveBalls start() {
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		// The listener is the LiveBalls that LiveWallpaper passes to initialize, which is why the
		// cast holds.
		return (LiveBalls) service.getLiveWallpaper().getApplicationListener();
	}

	/** Shows the wallpaper and waits until it has drawn 20 more frames. */
	private void show() throws Exception {
		engine.onResume();
		// The frame id is read on the render thread, and the wait is for it to pass that first
		// reading by 20, so frames drawn before onResume don't count.
		long until = onRenderThread(() -> Gdx.graphics.getFrameId()) + 20;
		while (onRenderThread(() -> Gdx.graphics.getFrameId()) < until) Thread.sleep(5);
	}

	/** Runs between two frames on the render thread, where the wallpaper's own code runs. */
	private static <T> T onRenderThread(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		Gdx.app.postRunnable(task);
		// Blocks until the render thread has run the task; if it hasn't within 10 seconds this
		// throws TimeoutException, and an exception thrown inside call comes back wrapped in
		// ExecutionException.
		return task.get(10, TimeUnit.SECONDS);
	}

	private static Array<Body> balls(LiveBalls wallpaper) throws Exception {
		return onRenderThread(() -> {
			Array<Body> bodies = new Array<Body>();
			wallpaper.world.getBodies(bodies);
			Array<Body> balls = new Array<Body>();
			// Only dynamic bodies are kept; assertScene counts the four other bodies separately
			// through getBodyCount.
			for (Body b : bodies) if (b.getType() == BodyDef.BodyType.DynamicBody) balls.add(b);
			return balls;
		});
	}

	private static Vector2 meanPosition(LiveBalls wallpaper) throws Exception {
		Array<Body> balls = balls(wallpaper);
		return onRenderThread(() -> {
			Vector2 sum = new Vector2();
			for (Body b : balls) sum.add(b.getPosition());
			// With no balls this divides by a size of zero, which gives NaN coordinates, not an
			// exception.
			return sum.scl(1f / balls.size);
		});
	}

	/** Checks the world: count balls of the given sprite width in px, plus the four walls. */
	private static void assertScene(LiveBalls wallpaper, int count, int px) throws Exception {
		Array<Body> balls = balls(wallpaper);
		assertEquals(count, balls.size);
		assertEquals(count + 4, (int) onRenderThread(() -> wallpaper.world.getBodyCount()));
		onRenderThread(() -> {
			for (Body ball : balls) {
				// The radius is half the sprite width mapped from 480 px across the screen onto 15
				// world units: for 112 px, 112 / 480 × 15 / 2 = 1.75. Only the first fixture of
				// each ball is checked.
				assertEquals(px / 480f * 15 / 2, ball.getFixtureList().get(0).getShape().getRadius(), 1e-4f);
				Vector2 at = ball.getPosition();
				// The bounds are strict, so a ball lying exactly on an edge of the 15 × 25 world
				// fails; the message shows its position.
				assertTrue(at.toString(), at.x > 0 && at.x < 15 && at.y > 0 && at.y < 25);
			}
			return null;
		});
	}

	private void store(String key, int value) {
		// commit writes synchronously, so the value is in place before the next start or show
		// runs.
		service.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	@After
	public void stop() {
		// JUnit makes a new test instance for each test, so the field initialisers give each test
		// its own service and engine, and this teardown releases them.
		engine.onPause();
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		service.onDestroy();
	}

	@Test
	public void drawsTheStoredSportsBallsInsideTheWalls() throws Exception {
		store("type", LiveBalls.PALLAVOLO);
		store("numero", 25);
		LiveBalls wallpaper = start();
		show();
		// 25 volleyball sprites of 112 px, so each radius is 1.75 world units.
		assertScene(wallpaper, 25, 112);
	}

	@Test
	public void rebuildsTheSceneOnReturnOnlyWhenASettingChanged() throws Exception {
		// With nothing stored, the test expects 5 balls of 128 px, a radius of 128 / 480 × 15 / 2
		// = 2.
		LiveBalls wallpaper = start();
		show();
		assertScene(wallpaper, 5, 128);
		// The tag tells kept bodies from rebuilt ones, which carry "ball" as their user data.
		for (Body ball : balls(wallpaper)) ball.setUserData("carried on");

		engine.onPause();
		show();
		// A pause and resume with no setting changed must keep the same bodies.
		for (Body ball : balls(wallpaper)) assertEquals("carried on", ball.getUserData());

		engine.onPause();
		// Settings changed while paused must lead to a rebuilt scene on the next show: 15 tennis
		// balls of 44 px, a radius of 44 / 480 × 15 / 2 = 0.6875.
		store("numero", 15);
		store("type", LiveBalls.TENNIS);
		show();
		assertScene(wallpaper, 15, 44);
		for (Body ball : balls(wallpaper)) assertEquals("ball", ball.getUserData());
	}

	@Test
	public void accelerometerMovePushesTheBallsTheWayTheDeviceTilts() throws Exception {
		store("move", Ball.ACCELEROMETRO);
		store("type", LiveBalls.TENNIS);
		SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor manager holds no accelerometer here, so one is added before start.
		shadowOf(sensors).addSensor(accelerometer);
		LiveBalls wallpaper = start();
		show();
		Vector2 before = meanPosition(wallpaper);

		// The reading is -5 on x and 5 on y; the assertion below expects the mean position to move
		// more than 0.5 units toward +x and toward −y, against the signs of the reading.
		SensorEvent tilt = SensorEventBuilder.newBuilder(accelerometer, new float[] { -5, 5, 0 }).build();
		shadowOf(sensors).sendSensorEventToListeners(tilt);
		// A second of real time lets the render thread draw frames, so the push shows in the
		// positions.
		Thread.sleep(1000);

		Vector2 after = meanPosition(wallpaper);
		assertTrue(before + " -> " + after, after.x > before.x + 0.5f && after.y < before.y - 0.5f);
	}
}
