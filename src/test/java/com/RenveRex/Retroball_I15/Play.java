/*
 * Helpers that the tests build on. fresh resets the globals and points the save at a new temp
 * path, launch starts the app, loaded steps past the loader, and play picks a type on the menu.
 * Every input helper feeds bb_input and then runs whole frames through Launcher.g_Step, so an
 * assert sees the state after both an update and a render.
 */
package com.RenveRex.Retroball_I15;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

/** Starts the game as the launcher does, headless, and drives it with keys and mouse. */
final class Play{
	static final int ENTER=13,ESCAPE=27,SPACE=32,LEFT=37,UP=38,RIGHT=39,DOWN=40,F1=112,CLOSE=432;

	/** What a new process has: an empty save file, the globals at their defaults. */
	static void fresh(){
		try{
			File save=File.createTempFile("state",".txt");
			// Deleted at once, so the path names no file and the first load finds no saved state.
			save.delete();
			save.deleteOnExit();
			System.setProperty("StateFile",save.getPath());
		}catch(IOException e){
			throw new RuntimeException(e);
		}
		bb_.g_isOuya=0;
		bb_.g_OnScreenControls=0;
		bb_.g_AccelerometerControls=0;
		bb_.g_HasMusic=1;
		bb_.g_overscan=0.0f;
		bb_.g_DebugMode=0;
		bb_.g_iCadeControls=0;
		// A fixed seed makes every run draw the same random numbers.
		bb_random.g_Random=new Random(7);
	}

	/** Starts the program as the launcher does, with no input held and every channel quiet. */
	static c_MyApp launch(int width,int height){
		Arrays.fill(bb_input.g_Down,0);
		Arrays.fill(bb_input.g_TouchIsDown,0);
		bb_input.g_DisableKeyboard();
		bb_input.g_EndUpdate();
		for(int channel=0;channel<32;channel++){
			bb_audio.g_StopChannel(channel);
		}
		return (c_MyApp)Launcher.g_Start(width,height);
	}

	/** Steps through the loader, onto the main menu. */
	static c_MyApp loaded(c_MyApp app){
		while(app.m_J_Loader>0){
			steps(1);
		}
		steps(2);
		return app;
	}

	static c_MyApp menu(){
		fresh();
		return loaded(launch(640,480));
	}

	/** Game type t chosen on the menu with the arrows and started with Z. */
	static c_MyApp play(c_MyApp app,int type){
		for(int n=1;n<type;n++){
			tap(RIGHT);
		}
		tap('Z');
		steps(1);
		return app;
	}

	static c_MyApp game(int type){
		return play(menu(),type);
	}

	/** The ball sent off screen, then steps until the game is over and the menu is back. */
	static void loseTheBall(c_MyApp app){
		app.m_plr[301]=-100;
		// Capped at 200 frames so that a game which never ends fails the caller's asserts instead
		// of hanging.
		for(int n=0;n<200 && app.m_GameMode!=1;n++){
			steps(1);
		}
	}

	static void steps(int n){
		for(int i=0;i<n;i++){
			Launcher.g_Step();
		}
	}

	/** One frame held, one frame released. */
	static void tap(int key){
		bb_input.g_Press(key);
		steps(1);
		bb_input.g_Release(key);
		steps(1);
	}

	/** A click at device pixel x,y: one frame pressed, one released. */
	static void click(float x,float y){
		bb_input.g_Move(x,y);
		bb_input.g_Button(true);
		steps(1);
		bb_input.g_Button(false);
		steps(1);
	}

	/** The text this frame drew in the game's font, glyph by glyph (spaces are not drawn). */
	static String text(c_MyApp app){
		StringBuilder out=new StringBuilder();
		// Each queued record takes 15 ints. Field 0 is the image or kind, and field 6 of a font
		// record is the glyph index, the character code minus 32, so 33 gives 'A'.
		for(int n=0;n<app.m_sprtup;n+=15){
			if(app.m_sprt[n]==app.m_J_Font){
				out.append((char)(app.m_sprt[n+6]+32));
			}
		}
		return out.toString();
	}

	/** How many records of this kind (image index, or -3717 rect, -3716 oval) this frame queued. */
	static int drawn(c_MyApp app,int kind){
		int count=0;
		for(int n=0;n<app.m_sprtup;n+=15){
			if(app.m_sprt[n]==kind){
				count++;
			}
		}
		return count;
	}
}
