/*
 * Shows a list of four settings. A tap opens a dialog of choices, and the choice is written at
 * once to the "Preferences" shared preferences under numero, type, move or force. These are the
 * same keys and integer values that LiveBalls reads in createWorld and resume. Ball kinds and move
 * modes come from the constants in LiveBalls and Ball. The click handler finds a tapped row by
 * comparing its text with menu1 to menu4, so those fields and the labels in mobileArray must stay
 * identical.
 */
package com.welveVel.LiveBalls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class LivewallpaperSettings extends Activity {


	/**
	 * These start at zero and are not loaded from the saved preferences; each is set only inside
	 * its dialog's click handler, just before it is saved.
	 */
	private int type, numero, force, move;
	
    private String menu1, menu2, menu3, menu4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menu1 = "Number of balls";
		menu2 = "Type of ball";
		menu3 = "Type of move";
		menu4 = "Intensity of force";
		
		setContentView(R.layout.main);   
		
		   // These labels must equal menu1 to menu4, since the click handler chooses a dialog by
		   // string comparison.
		   final String[] mobileArray = { "Number of balls", "Type of ball", "Type of move", "Intensity of force" };


		    ArrayList<String> oggetti = new ArrayList<String>();
		    for (int i = 0; i < mobileArray.length; ++i) {
		        oggetti.add(mobileArray[i]);
		    } 
			
			SharedPreferences prefs = getSharedPreferences("Preferences", MODE_PRIVATE);
			// One editor is shared by every dialog handler; each handler calls commit right after
			// its put, so the value is written synchronously.
			final SharedPreferences.Editor editor = prefs.edit();

			ListView listView = (ListView) findViewById(R.id.list);
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    	  
		    	@Override
		    	public void onItemClick(AdapterView<?> parent, final View item, int position, long id) {

		    		// Each tap builds a fresh dialog. The four ifs are independent, and a label
		    		// matching none of them opens nothing.
		    		final String menu = (String) parent.getItemAtPosition(position);
		    		
		    		
		    		if (menu.equals(menu1)) {
		    			// 1. Instantiate an AlertDialog.Builder with its constructor
		    			AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());

		    			// 2. Chain together various setter methods to set the dialog characteristics
		    			builder.setTitle("Number of balls");
		    			final String[] number = new String[6];
                        number[0] = "5";
                        number[1] = "15";
                        number[2] = "25";
                        number[3] = "35";
                        number[4] = "45";
                        number[5] = "55";
		    				    			
		    			builder.setItems(number, new DialogInterface.OnClickListener() {
		    				    				
		    				   public void onClick(DialogInterface dialog, int which) {
		    					   		    					   
			    					// The item index maps to the shown count, e.g. which = 2
			    					// stores 25, and LiveBalls spawns that many balls.
			    					if (which == 0) {
			    						numero = 5;
			    					} else if (which == 1) {
			    						numero = 15;
			    					} else if (which == 2) {
			    						numero = 25;
			    					} else if (which == 3) { 
			    						numero = 35;
			    					} else if (which == 4) {
			    						numero = 45;
			    					} else if (which == 5) {
			    						numero = 55;
			    					}
		    					   
			    					editor.putInt("numero", numero);
			    					editor.commit();
		    				   }
		    			});
		    			AlertDialog alert = builder.create();
		    			alert.show();
		    		} 
		    		if (menu.equals(menu2)) {
			    			AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
	
			    			// 2. Chain together various setter methods to set the dialog characteristics
			    			builder.setTitle("Type of balls");
			    			
			    			final String[] sports = new String[5];
	                        sports[0] = "basket";
	                        sports[1] = "calcio";
	                        sports[2] = "tennis";
	                        sports[3] = "baseball";
	                        sports[4] = "pallavolo";
	                        
			    			builder.setItems(sports, new DialogInterface.OnClickListener() {
		
			    				   public void onClick(DialogInterface dialog, int which) {

				    				   // The dialog order basket, calcio, tennis, baseball,
				    				   // pallavolo maps to the LiveBalls constants 1, 2, 3, 4, 5
				    				   // in that same order.
				    				   if (which == 0) {
				    					   type = LiveBalls.BASKET;
				    				   } else if (which == 1) {
				    					   type = LiveBalls.CALCIO;
				    				   } else if (which == 2) {
				    					   type = LiveBalls.TENNIS;
				    				   } else if (which == 3) { 
				    					   type = LiveBalls.BASEBALL;
				    				   } else if (which == 4) {
				    					   type = LiveBalls.PALLAVOLO;
				    				   }
				    				   
				    				   editor.putInt("type", type);
				    				   editor.commit();

				    			   }
			    			});
			    			AlertDialog alert = builder.create();
			    			alert.show();
	    			
	    			}  	
		    		if (menu.equals(menu3)) {	    			
		    			AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
		    			builder.setTitle("Type of moving");
		    			final String[] moves = new String[2];
                        moves[0] = "accelerometer";
                        moves[1] = "casual";
		    			builder.setItems(moves, new DialogInterface.OnClickListener() {
			    				   public void onClick(DialogInterface dialog, int which) {
				    				   // Index 0 stores Ball.ACCELEROMETRO and index 1 stores
				    				   // Ball.CASUAL, the two modes Ball.update handles.
				    				   if (which == 0) {
				    					   move = Ball.ACCELEROMETRO;
				    				   } else if (which == 1) {
				    					   move = Ball.CASUAL;
				    				   }
				    				   editor.putInt("move", move);
				    				   editor.commit();
				    			   }
			    			});
			    			AlertDialog alert = builder.create();
			    			alert.show();
		    		}  
		    		if (menu.equals(menu4)) {	    			
		    			AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
		    			builder.setTitle("Intensity of force");
		    			final String[] forces = new String[4];
                        forces[0] = "weak";
                        forces[1] = "medium";
                        forces[2] = "strong";
                        forces[3] = "very strong";
		    			builder.setItems(forces, new DialogInterface.OnClickListener() {
			    				   public void onClick(DialogInterface dialog, int which) {


				    				   // The labels map to 2, 6, 10 and 16. In casual mode
				    				   // Ball.update uses this value for both force components on
				    				   // every frame, e.g. strong pushes with 10 on each axis.
				    				   if (which == 0) {
				    					   force = 2;
				    				   } else if (which == 1) {
				    					   force = 6;
				    				   } else if (which == 2) {
				    					   force = 10;
				    				   } else if (which == 3) {
				    					   force = 16;
				    				   } 
				    				   editor.putInt("force", force);
				    				   editor.commit();
				    				   
				    				 				    				   
				    			   }
			    			});
			    			AlertDialog alert = builder.create();
			    			alert.show();
		    		}  

		    	}
		    });
		   
		    
		    listView.setVisibility(View.VISIBLE);
		    ListAdapter listAdapter;
		    // The adapter supplies the label strings that the click handler reads back with
		    // getItemAtPosition.
		    listAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_selectable_list_item, oggetti); 
		    listView.setAdapter(listAdapter);
			editor.commit();

	}
	

}
