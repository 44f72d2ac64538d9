/*
 * Draws a background sprite and a set of balls that bounce inside a closed box of edge bodies.
 * load reads five ball sprites and five backgrounds and scales them to world units. createWorld
 * then picks a pair from the saved preferences and spawns the balls. resume rereads those
 * preferences and rebuilds every body only when a setting changed. render updates each Ball with
 * the saved move mode and force, then draws it with the one shared ball sprite.
 */
package com.welveVel.LiveBalls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class LiveBalls extends MyGdxGame {
	
	private ArrayList<Ball> balls; 
		
	private Sprite baseball, basket, calcio, tennis, pallavolo;
	private Sprite sBaseball, sBasket, sCalcio, sTennis, sPallavolo;
	private Sprite sfondo, palla;

	private TextureAtlas atlasBall;
    float angle; //angolo di rotazionale palla

    private int move, force;
	
    //Accesso alle preferences memorizzate
	private int type, numero;
	/**
	 * Half the chosen sprite's width in world units, used both as the physics radius and as the
	 * sprite origin offset in draw.
	 */
	private float radius;
	/**
	 * Values stored under the "type" preference; the settings screen writes these same constants.
	 */
	static final int BASKET = 1;
	static final int CALCIO = 2;
	static final int TENNIS = 3;
	static final int BASEBALL = 4;
	static final int PALLAVOLO = 5;

	
	
	@Override
	public void resume() { 
		super.resume();
		
		int NewType, NewNumero, NewMove, NewForce;
		
		Preferences  p = Gdx.app.getPreferences("Preferences");
		NewType = p.getInteger("type", BASKET);
		NewNumero = p.getInteger("numero", 5);
		NewMove = p.getInteger("move", Ball.CASUAL);
		NewForce = p.getInteger("force", 2);
			
		// The scene is rebuilt only when a saved value changed, so reopening with the same
		// settings keeps the balls where they were.
		if ((type != NewType) || (numero != NewNumero) || (move != NewMove) || (force != NewForce)) {
			
		        type = NewType; 
		    	numero = NewNumero; 
		    	move = NewMove;
		    	force = NewForce;
		    	
		    	// A type outside 1 to 5 leaves the previous sprite and background in place.
		    	if (type == BASKET) {
		    		palla = basket;
		    		sfondo = sBasket;
		    	} 
		    	
				if (type == CALCIO) {
					palla = calcio;
					sfondo = sCalcio;
				} 

				if (type == TENNIS) {
					palla = tennis;
					sfondo = sTennis;
				} 

				if (type == BASEBALL) {
					palla = baseball;
					sfondo = sBaseball;
				} 

				if (type == PALLAVOLO) {
					palla = pallavolo;
					sfondo = sPallavolo;
				}

				radius = palla.getWidth() / 2;
												
				// Every body, walls included, is destroyed so the new walls and balls start from
				// an empty world; the bodies are first copied into an Array and then destroyed
				// from that copy.
				Array<Body> bodies = new Array<Body>();
				world.getBodies(bodies);
				Iterator<Body> bi = bodies.iterator();
				
				while (bi.hasNext()) {
					Body b = bi.next();
					if (b != null) world.destroyBody(b);					
				}

				// The old Ball objects refer to destroyed bodies, so they are dropped before new
				// ones are added.
				balls.clear();	
				
				addWall(0,0, 15, 25);

				Random rand = new Random();
				
				for (int i = 0 ; i < numero; i++) {

					// Spawn coordinates are whole numbers clamped to 2..13 horizontally and 2..23
					// vertically, keeping each ball two units inside the walls; e.g. a draw of x =
					// 14 becomes 13.
					int y = rand.nextInt(25);
					int x = rand.nextInt(15);
					if (y < 2) {
						y = 2;
					}
					if (y > 23) {
						y = 23;
					}
					if (x < 2) {
						x = 2;
					}
					if (x > 13) {
						x = 13;
					}
					balls.add(new Ball(x, y, radius, world));
				}
			
			}
        	
	}
	
	@Override
	protected void createWorld(World world) {
		
		Preferences  p = Gdx.app.getPreferences("Preferences");

		type = p.getInteger("type", BASKET);
		numero = p.getInteger("numero", 5);
		move = p.getInteger("move", Ball.CASUAL);
		force = p.getInteger("force", 2);
		
		
    	if (type == BASKET) {
    		palla = basket;
    		sfondo = sBasket;
    	} 
    	
		if (type == CALCIO) {
			palla = calcio;
			sfondo = sCalcio;
		} 

		if (type == TENNIS) {
			palla = tennis;
			sfondo = sTennis;
		} 

		if (type == BASEBALL) {
			palla = baseball;
			sfondo = sBaseball;
		} 

		if (type == PALLAVOLO) {
			palla = pallavolo;
			sfondo = sPallavolo;
		}
		
        radius = palla.getWidth() / 2;
						
		// The list is created only here, so resume and render need createWorld to have run.
		balls = new ArrayList<Ball>();
		addWall(0,0, 15, 25);

		Random rand = new Random();
		for (int i = 0 ; i < numero; i++) {
			int y = rand.nextInt(25);
			int x = rand.nextInt(15);
			if (y < 2) {
				y = 2;
			}
			if (y > 23) {
				y = 23;
			}
			if (x < 2) {
				x = 2;
			}
			if (x > 13) {
				x = 13;
			}
			balls.add(new Ball(x, y, radius, world));
		}

		
	}

	
	public void render() {
		super.render();
		// The background is drawn first so the balls appear over it.
		getBatch().begin();
  		sfondo.draw(batch);

   		for (Ball b : balls) {
		    b.update(move, force);
		    draw(b.getBody());
		}		
		getBatch().end();

	}



	/**
	 * Builds four edge bodies with the default BodyDef (static), forming the bottom, left, top and
	 * right sides of the rectangle from (x,y) to (w,h). w and h are corner coordinates, not
	 * lengths.
	 */
	public void addWall(int x, int y, float w, float h) {
		
		BodyDef def = new BodyDef();
		Body b = world.createBody(def);
		
		EdgeShape pshape = new EdgeShape();
		pshape.set(new Vector2(x, y), new Vector2(w, y));
		
		FixtureDef fix = new FixtureDef();
		fix.shape = pshape;
		fix.friction = 1f;
		
		b.createFixture(fix);
		pshape.dispose();
		
	    BodyDef d = new BodyDef();
		b = world.createBody(d);
		pshape = new EdgeShape();
		pshape.set(new Vector2(x, y), new Vector2(x, h));
		fix = new FixtureDef();
		fix.shape = pshape;
		fix.friction = 1f;
		
		b.createFixture(fix);
		pshape.dispose();

	    BodyDef e = new BodyDef();

		b = world.createBody(e);
		pshape = new EdgeShape();
		pshape.set(new Vector2(x, h), new Vector2(w, h));
		fix = new FixtureDef();
		fix.shape = pshape;
		fix.friction = 1f;
		
		b.createFixture(fix);
		pshape.dispose();

	    BodyDef f = new BodyDef();

		b = world.createBody(f);
		pshape = new EdgeShape();
		pshape.set(new Vector2(w, h), new Vector2(w, y));
		fix = new FixtureDef();
		fix.shape = pshape;
		fix.friction = 1f;
		
		b.createFixture(fix);
		pshape.dispose();

	}
	
	/**
	 * The single palla sprite is reused for every ball, so its position, origin and rotation are
	 * reset before each draw.
	 */
	public void draw(Body b) {
		//prima di disegnare la sprite,
		//imposta la posizione centrale e l'angolo di rotazione
		//prendendoli dal body di riferimento
		palla.setPosition(b.getPosition().x - radius, b.getPosition().y - radius);
		//occorre avvertire la sprite della posizione del suo centro e dell'angolo
		//di rotazione per poterla ruotare correttamente
		palla.setOrigin(radius, radius);
		
		//dato che vogliamo disegnare la palla ruotata, occorre indicare
		//l'angolo di rotazione che va convertito da radianti a gradi
		
		
		palla.setRotation(b.getAngle() * MathUtils.radDeg);
		
		//disegna la sprite
		palla.draw(batch);
	}
	
	/**
	 * Maps a 480 by 800 pixel screen onto 15 by 25 world units; e.g. a 64 pixel sprite becomes 64
	 * / 480 * 15 = 2 units wide.
	 */
	public static void  toWorld(Sprite s){
		//480 x 800
		s.setSize(s.getWidth() / 480 * 15, s.getHeight() / 800 * 25); 
	}


	@Override
	protected void load() {

		atlasBall = new TextureAtlas(Gdx.files.internal("data/balls.atlas"));
		basket = atlasBall.createSprite("basket");
		calcio = atlasBall.createSprite("calcio");
		tennis = atlasBall.createSprite("tennis");
		baseball = atlasBall.createSprite("baseball");
		pallavolo = atlasBall.createSprite("pallavolo");
				
		sBasket = new Sprite(new Texture(Gdx.files.internal("data/basketback.png")));				
		sCalcio = new Sprite(new Texture(Gdx.files.internal("data/calcioback.png")));
		sTennis = new Sprite(new Texture(Gdx.files.internal("data/tennisback.png")));
		sBaseball = new Sprite(new Texture(Gdx.files.internal("data/baseballback.png")));
		sPallavolo = new Sprite(new Texture(Gdx.files.internal("data/pallavoloback.png")));

		toWorld(basket);	
		toWorld(sBasket);	

		toWorld(calcio);
		toWorld(sCalcio);

		toWorld(tennis);
		toWorld(sTennis);

		toWorld(baseball);
		toWorld(sBaseball);

		toWorld(pallavolo);
		toWorld(sPallavolo);

		
    	
	}

	/**
	 * The five ball sprites share the atlas texture, which atlasBall.dispose frees. Each
	 * background owns its own texture, so those are freed one by one.
	 */
	@Override
	public void dispose() {
		atlasBall.dispose();
		sBasket.getTexture().dispose();
		sCalcio.getTexture().dispose();
		sTennis.getTexture().dispose();
		sBaseball.getTexture().dispose();
		sPallavolo.getTexture().dispose();
		super.dispose();
	}




}
