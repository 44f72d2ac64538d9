/*
 * Wraps one dynamic Box2D circle body and pushes it every frame. The constructor builds the body
 * in the given world through addBall. Then update applies either a tilt-driven force or a random
 * diagonal force whose direction is re-picked once more than three seconds have passed.
 */
package com.welveVel.LiveBalls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Random;

public class Ball {

	private Body body;
	private World world;
	private long startTime; 
	private Random rand;
	private float probability; 

	public static final int ACCELEROMETRO = 1;
	public static final int CASUAL = 2;


	public Ball(float x, float y, float radius, World world) {

		this.world = world;
		addBall(x,y,radius);
			
		// Zero makes the first CASUAL update see more than 3000 ms elapsed, so it draws a fresh
		// direction at once.
		startTime = 0;
		rand = new Random();
		probability = rand.nextFloat();

	}

	public Body getBody() {
		return body;
	}

	public void update(int type, int force) {

		if (type == CASUAL) {
			if ( (System.currentTimeMillis() - startTime) > 3000) {
				probability = rand.nextFloat();
				startTime = System.currentTimeMillis();
			} 
			
			// Each quarter of [0,1) picks one diagonal; e.g. 0.6 with force 2 falls in the third
			// range and applies (2, -2).
			if (probability < 0.25f) {
				body.applyForceToCenter(force, force, true);
			} 

			if (probability >= 0.25f && probability < 0.50f) {
				body.applyForceToCenter(-force, force, true);
			} 

			if (probability >= 0.50f && probability < 0.75f) {
				body.applyForceToCenter(force, -force, true);
			} 

			if (probability >= 0.75f)  {
				body.applyForceToCenter(-force, -force, true);
			}

		}

		if(type == ACCELEROMETRO) {
			// The readings are negated, so the push runs opposite to the raw accelerometer axes;
			// force is not used in this mode.
			body.applyForceToCenter(-Gdx.input.getAccelerometerX() * 1, -Gdx.input.getAccelerometerY() * 1, true);
		}

	}

	private void addBall(float x, float y, float radius) {

		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(x,y);
		
		body = world.createBody(def);
		body.setUserData("ball");
		
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		
		//crea la definizione della fixture
		FixtureDef fix = new FixtureDef();
		fix.shape = shape;
		fix.restitution = 0.5f;
		fix.friction = 0.5f;
		fix.density = 0.5f;
		
		//crea la fixture da aggiungere al body
		body.createFixture(fix);
		
		// Box2D copies the shape into the fixture, so the shape can be freed right after
		// createFixture.
		shape.dispose();
		
	}

}
