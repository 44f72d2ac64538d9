package com.welveVel.LiveBalls;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Base of the wallpaper: a batch and a camera over the 15 x 25 world of LiveBalls.toWorld, and a
 * Box2D world with no gravity of its own, stepped on every frame.
 */
public abstract class MyGdxGame implements ApplicationListener {

	protected World world;
	protected SpriteBatch batch;
	private OrthographicCamera camera;

	/** Loads the art; runs before createWorld, which reads the loaded sprites. */
	protected abstract void load();

	/** Fills the new world with its bodies. */
	protected abstract void createWorld(World world);

	public SpriteBatch getBatch() {
		return batch;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		// These are world units, not pixels: 15 wide and 25 high, y up, origin at bottom left,
		// whatever the surface size.
		camera.setToOrtho(false, 15, 25);
		load();
		// With zero gravity, the balls move only by the forces they get. True lets bodies at rest
		// sleep.
		world = new World(new Vector2(0, 0), true);
		createWorld(world);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The world steps by the real frame time, so speed doesn't follow frame rate. It uses 6
		// velocity and 2 position iterations.
		world.step(Gdx.graphics.getDeltaTime(), 6, 2);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		world.dispose();
		batch.dispose();
	}
}
