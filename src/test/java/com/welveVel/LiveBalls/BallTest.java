/*
 * Runs one ball alone in a Box2D world without gravity and checks the speed it reaches after the
 * casual move is applied on every step for one simulated second.
 */
package com.welveVel.LiveBalls;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Test;

public class BallTest {

	@Test
	public void casualMoveKeepsOneDiagonalWithinThreeSeconds() {
		World world = new World(new Vector2(0, 0), true);
		Ball ball = new Ball(7, 12, 1, world);
		for (int frame = 0; frame < 60; frame++) {
			ball.update(Ball.CASUAL, 16);
			world.step(1 / 60f, 6, 2);
		}
		Vector2 velocity = ball.getBody().getLinearVelocity();
		// 60 steps of 1/60 s make one second, so a push of 16 held on each axis gives 16 × 1 /
		// mass there; the 1e-3 tolerance absorbs float error.
		float oneSecondOfForce = 16 / ball.getBody().getMass();
		assertEquals(oneSecondOfForce, Math.abs(velocity.x), 1e-3f);
		assertEquals(oneSecondOfForce, Math.abs(velocity.y), 1e-3f);
		world.dispose();
	}
}
