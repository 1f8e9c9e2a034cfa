/*
 * Runs each player-facing job end to end. Play.fresh resets the globals and the save,
 * Launcher.g_Start runs bbMain and p_OnCreate, and Play.steps advances whole frames, each an
 * update followed by a render. After that the tests read c_MyApp's public arrays, the draw queue
 * m_sprt and bb_audio's channel tables. All input goes through bb_input, so a key or click lasts
 * whole frames. Several tests set fields such as m_plr or m_grid to place the ball instead of
 * playing it there.
 */
package com.RenveRex.Retroball_I15;

import static com.RenveRex.Retroball_I15.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** One test for each job in JOBS.md, through bbMain and the launcher's loop stepped headless. */
class JobsTest{
	@Test
	void job1_startLoadsUnderTheRingsPlaysTheJingleOnceThenShowsTheMenu(){
		fresh();
		c_MyApp app=launch(640,480);
		int steps=0;
		while(app.m_J_Loader>0){
			steps(1);
			steps++;
			assertEquals(23,drawn(app,-3716),"the two rings of dots and the centre");
		}
		// 26 frames: the 25 loader steps listed in RulesTest, plus the one that sets m_J_Loader to
		// 0.
		assertEquals(26,steps);
		for(int slot:new int[]{1,80,90,91,93,94,95,96,97,98,99}){
			assertNotNull(app.m_img[slot],"image slot "+slot);
		}
		for(int slot:new int[]{1,2,3,4,5,6,7,8,9,10,11,95,96,98,99}){
			assertNotNull(app.m_sfx[slot],"sound slot "+slot);
		}
		// m_LChan is the last effect channel used, and p_PlaySFX moves it on by one from 0, so 1
		// means exactly one effect since launch: the jingle in slot 96.
		assertEquals(1,app.m_LChan,"one effect played while loading");
		assertSame(app.m_sfx[96],bb_audio.g_ChannelSound[1]);
		steps(1);
		assertEquals(1,app.m_GameMode);
		assertTrue(drawn(app,99)>0 && drawn(app,98)>0,"menu art and logo");
	}

	@Test
	void job2_menuChoosesTheTypeByKeysClicksAndDragAndShowsItsScores(){
		c_MyApp app=menu();
		app.m_High[0]=111;
		app.m_High[10]=222;
		app.m_High[40]=444;
		// Moving right from item 1 gives item 2, whose scores are High[10] for the top ten and
		// High[40] for the last ten. text() drops spaces, hence "Top10222".
		tap(RIGHT);
		steps(20);
		assertEquals(2,app.m_GameType);
		assertTrue(text(app).contains("Top10222"),text(app));
		assertTrue(text(app).contains("Last10444"),text(app));
		tap('A');
		steps(20);
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameType);
		assertTrue(text(app).contains("Top10111"),text(app));
		tap('S');
		tap(DOWN);
		steps(20);
		assertEquals(3,app.m_GameType);
		// Menu item n sits at x 250 + m_MenuScroll + 88*(n-1), y 384: item 2 here, and the cog,
		// item 4, further down.
		click(250+app.m_MenuScroll+88,384);
		assertEquals(2,app.m_MenuSelect,"a click on item 2 chooses it");
		steps(20);
		bb_input.g_Move(100,200);
		bb_input.g_Button(true);
		// Eight 10-pixel moves with the button held the whole time, so the menu sees a drag rather
		// than a click.
		for(int x=100;x<=180;x+=10){
			bb_input.g_Move(x,200);
			steps(1);
		}
		assertEquals(2,app.m_mdis,"dragging blocks the buttons");
		bb_input.g_Button(false);
		steps(40);
		assertEquals(1,app.m_MenuSelect,"dragging right brings item 1 to the centre");
		tap('N');
		assertEquals(1,app.m_CreditsOn);
		tap('Z');
		steps(30);
		click(640-70,32);
		assertEquals(1,app.m_CreditsOn,"the logo button opens the credits");
		tap('Z');
		steps(30);
		// The first click only selects the item, as the click on item 2 did above; the second
		// opens it.
		click(250+app.m_MenuScroll+3*88,384);
		click(250+app.m_MenuScroll+3*88,384);
		assertEquals(1,app.m_OptionsOn,"the cog opens the options");
	}

	@Test
	void job3_aGameScoresOnPaddleAndBlockHitsAndEndsWhenTheBallLeaves(){
		c_MyApp app=game(2);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
		bb_input.g_Press(RIGHT);
		steps(5);
		bb_input.g_Release(RIGHT);
		assertTrue(app.m_plr[303]>0,"the keys steer the ball");
		bb_input.g_Move(320,240);
		bb_input.g_Button(true);
		steps(1);
		bb_input.g_Move(320,300);
		steps(1);
		bb_input.g_Button(false);
		assertTrue(app.m_plr[304]>10,"a mouse drag steers the ball");
		// The ball is placed still at x 60, at the height in m_plr[102], with paddle 1 due next,
		// so the next frame counts a paddle hit.
		app.m_NextHit=1;
		app.m_plr[301]=60;
		app.m_plr[302]=app.m_plr[102];
		app.m_plr[303]=0;
		app.m_plr[304]=0;
		steps(1);
		assertEquals(1,app.m_Combo);
		assertEquals(1,app.m_Volley);
		assertEquals(5,app.m_Score);
		assertEquals(2,app.m_NextHit,"the other paddle is next");
		assertTrue(app.m_ripple[0]+app.m_ripple[490]>0 && app.p_FreeParticle()<2500,"a ripple and particles");
		// Same cell as RulesTest.ballOnCell: column 10, row 12 of a 32-wide grid with 10 floats
		// per cell, so index 3940.
		int cell=(12*32+10)*10;
		app.m_grid[cell]=1.0f;
		app.m_plr[301]=210;
		app.m_plr[302]=170;
		app.m_plr[303]=0;
		app.m_plr[304]=0;
		steps(1);
		assertEquals(0.5f,app.m_grid[cell],0.001f,"the block is hit");
		// The combo is 1 after the paddle hit, and a block scores the combo, so 5 + 1 = 6.
		assertEquals(6,app.m_Score);
		app.m_plr[301]=-100;
		// Capped at 40 frames so that a ball that never leaves fails the assert below instead of
		// looping on.
		for(int n=0;n<40 && app.m_Ending==0;n++){
			steps(1);
		}
		assertEquals(1,app.m_EndofGame);
		steps(10);
		assertTrue(text(app).contains("GAMEOVER"),text(app));
		steps(90);
		assertEquals(1,app.m_GameMode,"back on the menu");
	}

	@Test
	void job4_theFinalScoreGoesIntoItsTopTenAndLastTenAndIsSaved(){
		c_MyApp app=game(3);
		// Type 3's top ten starts at High[20] and its last ten at High[50]. A score of 300 lands
		// second, between 500 and 100, and goes to the front of the last ten.
		app.m_High[20]=500;
		app.m_High[21]=100;
		app.m_High[50]=7;
		app.m_Score=300;
		loseTheBall(app);
		steps(1);
		assertArrayEquals(new int[]{500,300,100,0},java.util.Arrays.copyOfRange(app.m_High,20,24));
		assertArrayEquals(new int[]{300,7,0},java.util.Arrays.copyOfRange(app.m_High,50,53));
		assertTrue(text(app).contains("NewHighscore2nd"),text(app));
		String[] saved=bb_std_lang.split(bb_app.g_LoadState(),"|");
		assertEquals("500",saved[77]);
		assertEquals("300",saved[78]);
		assertEquals("300",saved[79]);
	}

	@Test
	void job5_settingsBadgesAndScoresComeBackOnTheNextRun(){
		c_MyApp app=menu();
		app.m_Set[5]=2;
		app.m_Badge[3]=true;
		app.m_Badge[63]=true;
		app.m_High[5]=77;
		app.m_High[45]=66;
		app.m_High[29]=9;
		// p_Save writes everything to the state file, and the second launch reads it back.
		app.p_Save();
		c_MyApp next=loaded(launch(640,480));
		assertEquals(2,next.m_Set[5]);
		assertTrue(next.m_Badge[3] && next.m_Badge[63] && !next.m_Badge[4]);
		assertEquals(77,next.m_High[5]);
		assertEquals(66,next.m_High[45]);
		assertEquals(9,next.m_High[29]);
	}

	@Test
	void job6_pausePanelResumesQuitsAndOpensOptions(){
		c_MyApp app=game(1);
		tap(ESCAPE);
		assertEquals(1,app.m_Paused);
		steps(15);
		// After 15 paused frames the ball is given x speed 5, and two more frames must leave its x
		// where it was.
		app.m_plr[303]=5;
		float x=app.m_plr[301];
		steps(2);
		assertEquals(x,app.m_plr[301],"the ball holds while paused");
		tap('Z');
		steps(20);
		assertEquals(0,app.m_Paused,"resumed");
		click(16,16);
		assertEquals(1,app.m_Paused,"the pause button");
		steps(15);
		tap(RIGHT);
		tap('Z');
		assertEquals(1,app.m_OptionsOn);
		app.m_OptionsOn=0;
		steps(31);
		// Two lefts from the resume item reach item -1, the quit entry, which Z confirms.
		tap(LEFT);
		tap(LEFT);
		assertEquals(-1,app.m_PausedMenu);
		tap('Z');
		assertEquals(1,app.m_EndofGame,"quit ends the game");
		assertEquals(0,app.m_Paused);
	}

	@Test
	void job7_optionsChangeSoundAndICadeByKeysAndClicksAndBackSaves(){
		c_MyApp app=menu();
		for(int n=0;n<3;n++){
			tap(RIGHT);
		}
		tap('Z');
		steps(30);
		assertTrue(text(app).contains("Sound:SFX+Music"),text(app));
		// Set[5] is the sound setting, as these tests use it: 0 off, 1 effects and music, 2
		// effects only, 3 music only. Z and a click on the row each move it on by one.
		tap(DOWN);
		tap('Z');
		assertEquals(2,app.m_Set[5]);
		steps(1);
		assertTrue(text(app).contains("Sound:SFXiCade"),text(app));
		click(150,140);
		assertEquals(3,app.m_Set[5],"a click on the row");
		tap(DOWN);
		tap(ENTER);
		assertEquals(1,bb_.g_iCadeControls);
		steps(1);
		assertTrue(text(app).contains("iCade:On"),text(app));
		bb_input.g_Press(ENTER);
		steps(4);
		assertEquals(0,bb_.g_iCadeControls,"a held key turns it off once");
		bb_input.g_Release(ENTER);
		steps(1);
		tap(DOWN);
		tap('Z');
		assertEquals(1,app.m_CreditsOn,"the credits row");
		assertEquals(0,app.m_OptionsOn);
		tap('Z');
		steps(30);
		app.m_OptionsOn=1;
		steps(31);
		// The back button is at (100,60). Leaving saves, and field 5 of the save holds Set[5],
		// here 3.
		click(100,60);
		assertEquals(0,app.m_OptionsOn,"back");
		assertTrue(bb_app.g_LoadState().startsWith("0|0|0|0|0|3|"),bb_app.g_LoadState());
	}

	@Test
	void job8_creditsScrollShowTheDialsAndCloseOnAClickOrKey(){
		c_MyApp app=menu();
		tap('O');
		steps(60);
		assertEquals(30,app.m_CreditsIn);
		String shown=text(app);
		assertTrue(shown.contains("Thanksforplaying!"),shown);
		// The device size is drawn as 640 and 480, and text() shows the two numbers run together.
		assertTrue(shown.contains("640480"),"device size: "+shown);
		assertTrue(app.m_credscrB>0,"the lines scroll");
		click(320,240);
		assertEquals(0,app.m_CreditsOn);
		steps(30);
		// N opens the credits (action 15) and K closes them.
		tap('N');
		tap('K');
		assertEquals(0,app.m_CreditsOn);
	}

	@Test
	void job9_effectsRotateThroughTwentyFourChannelsWhenSoundAllows(){
		c_MyApp app=menu();
		app.m_LChan=0;
		// Starting from channel 0, the nth call uses channel n mod 24, so the 24th wraps to 0.
		// Channels from 24 up stay free for the music.
		for(int n=1;n<=24;n++){
			app.p_PlaySFX(4,1.5f,0.5f,-1.0f);
			assertEquals(n%24,app.m_LChan);
			assertSame(app.m_sfx[4],bb_audio.g_ChannelSound[n%24]);
		}
		// Channel 5 is one of those just played, and its rate, volume and pan arrive unchanged.
		assertEquals(1.5f,bb_audio.g_ChannelRate[5]);
		assertEquals(0.5f,bb_audio.g_ChannelVolume[5]);
		assertEquals(-1.0f,bb_audio.g_ChannelPan[5]);
		app.m_Set[5]=3;
		app.p_PlaySFX(5,1,1,0);
		assertSame(app.m_sfx[4],bb_audio.g_ChannelSound[1],"Music alone plays no effect");
		app.m_Set[5]=0;
		// With the sound Off, the menu move plays nothing, so m_LChan keeps the 0 left by the 24th
		// call.
		tap(RIGHT);
		assertEquals(0,app.m_LChan,"Off plays no effect");
	}

	@Test
	void job10_eachTypeLoopsItsTuneHeldByPauseAndSoundAndStoppedAtGameOver(){
		String[] tunes={"Sheep Goes Left/Tune_12","Retro/Manic Miner","Retro/MarioEsque"};
		for(int type=1;type<=3;type++){
			c_MyApp app=game(type);
			int channel=app.m_MusicPlayer.m_Channel;
			assertTrue(channel>23,"a channel effects never take");
			assertEquals(bb_audio.g_LoadSound("music/"+tunes[type-1]+".wav").m_data.length,bb_audio.g_ChannelSound[channel].m_data.length);
			assertEquals(1,bb_audio.g_ChannelLoop[channel]);
			assertEquals(bb_audio.PLAYING,bb_audio.g_ChannelState[channel]);
			if(type==1){
				tap(ESCAPE);
				assertEquals(bb_audio.PAUSED,bb_audio.g_ChannelState[channel]);
				tap(ESCAPE);
				steps(10);
				assertEquals(bb_audio.PLAYING,bb_audio.g_ChannelState[channel]);
				// Setting Set[5] to 2 (effects only) pauses the tune, and setting it back to 1
				// resumes it, each within one frame.
				app.m_Set[5]=2;
				steps(1);
				assertEquals(bb_audio.PAUSED,bb_audio.g_ChannelState[channel],"Sound : SFX");
				app.m_Set[5]=1;
				steps(1);
				assertEquals(bb_audio.PLAYING,bb_audio.g_ChannelState[channel],"Sound : SFX + Music");
			}
			loseTheBall(app);
			assertEquals(bb_audio.STOPPED,bb_audio.g_ChannelState[channel]);
		}
		fresh();
		bb_.g_HasMusic=0;
		c_MyApp quiet=play(loaded(launch(640,480)),2);
		assertEquals(10,quiet.m_GameMode);
		// The loop flag is 0 or 1, so the product equals PLAYING only on a looping channel that is
		// playing; none may exist when g_HasMusic is 0.
		for(int channel=0;channel<32;channel++){
			assertNotEquals(bb_audio.PLAYING,bb_audio.g_ChannelState[channel]*bb_audio.g_ChannelLoop[channel]);
		}
	}

	@Test
	void job11_iCadeLettersAndF1DebugLine(){
		c_MyApp app=menu();
		// iCade input arrives as typed characters: d presses right, setting m_but[5] to 2, and c
		// releases it.
		app.p_iCade(1);
		bb_input.g_Type('d');
		steps(1);
		assertEquals(2,app.m_but[5]);
		assertTrue(app.p_PlayKeyAll(5,1)>0,"iCade right held");
		bb_input.g_Type('c');
		steps(1);
		assertEquals(0,app.p_PlayKeyAll(5,1),"iCade right released");
		app.p_iCade(0);
		tap(F1);
		assertEquals(1,bb_.g_DebugMode);
		assertTrue(text(app).contains(":1.0,1.0"),text(app));
		tap(F1);
		assertEquals(0,bb_.g_DebugMode);
	}

	@Test
	void job11_onScreenPadDragsAndPinchesWhilePausedAndTiltMarkerLevels(){
		fresh();
		bb_.g_OnScreenControls=1;
		bb_.g_AccelerometerControls=1;
		c_MyApp app=play(loaded(launch(640,480)),2);
		assertTrue(drawn(app,94)>=7,"the pad and two action buttons");
		int padX=app.m_DPadX;
		int padY=app.m_DPadY;
		// The pad's right arrow lies 32*m_DPadZ right of its centre. The first action button
		// mirrors the pad's position from the right edge, 24*m_DPadZ up and inward.
		bb_input.g_Move(padX+32*app.m_DPadZ,padY);
		bb_input.g_Button(true);
		steps(1);
		assertEquals(1,app.m_but[5],"the pad's right arrow");
		assertEquals(1,app.p_PlayKey(5,0,0));
		bb_input.g_Move(640-(padX-24*app.m_DPadZ),padY-24*app.m_DPadZ);
		steps(1);
		assertEquals(1,app.m_but[10],"the first action button");
		bb_input.g_Button(false);
		steps(1);
		// While paused, dragging the pad moves it, with its x in Set[10]. A second touch that
		// moves from 160 to 192 pixels away grows Set[12] by 2.
		tap(ESCAPE);
		steps(15);
		bb_input.g_Move(padX,padY);
		bb_input.g_Button(true);
		steps(1);
		bb_input.g_Move(padX+40,padY-20);
		steps(1);
		assertEquals(padX+40,app.m_Set[10],"dragged");
		bb_input.g_TouchIsDown[1]=1;
		bb_input.g_TouchYs[1]=padY;
		bb_input.g_TouchXs[1]=padX+40+160;
		steps(1);
		int size=app.m_Set[12];
		bb_input.g_TouchXs[1]=padX+40+192;
		steps(1);
		assertEquals(size+2,app.m_Set[12],"pinched wider");
		bb_input.g_TouchIsDown[1]=0;
		bb_input.g_Button(false);
		steps(1);
		assertTrue(drawn(app,-3716)>0,"the tilt marker");
		// The tilt button is at the bottom-left corner, 24 pixels in; pressing it levels the
		// marker at the current reading.
		click(24,480-24);
		assertEquals(0.0f,app.m_J_AX_Level,"levelled at the sensor's reading");
	}

	@Test
	void job12_suspendPausesTheGameSlowsUpdatesAndSavesAndResumeRestoresTheRate(){
		c_MyApp app=game(1);
		app.p_OnSuspend();
		assertEquals(1,app.m_Paused);
		assertEquals(5,bb_app.g_UpdateRate);
		assertFalse(bb_app.g_LoadState().isEmpty(),"saved");
		app.p_OnResume();
		assertEquals(60,bb_app.g_UpdateRate);
		assertEquals(1,app.m_Paused,"the game waits to be resumed");
	}

	@Test
	void job13_aResizeFollowsTheWindowAndReloadsTheArtAtItsScale(){
		c_MyApp app=menu();
		assertEquals(2,app.m_J_Retina);
		// Each row holds width, height and the art scale m_J_Retina that this size should get.
		int[][] sizes={{1280,720,4},{600,400,1},{800,480,2}};
		for(int[] size:sizes){
			Launcher.g_Resize(size[0],size[1]);
			steps(1);
			assertEquals(1,app.m_J_Loader,"reload starts");
			loaded(app);
			assertEquals(size[2],app.m_J_Retina);
			for(int slot:new int[]{1,80,90,91,93,94,95,96,97,98,99}){
				assertNotNull(app.m_img[slot],"image slot "+slot+" at scale "+size[2]);
			}
			// Slot 95's first frame is 64 pixels wide per scale step, for example 256 at scale 4.
			assertEquals(64*size[2],app.m_img[95].m_frames[0].getWidth());
			assertEquals(size[1]/app.m_scaleY,bb_.g_jscrh,0.01f);
		}
		// Left at 800x480: the logical width stays 640 and the height becomes 480 / 1.25 = 384,
		// where 1.25 is m_scaleY.
		assertEquals(640,bb_.g_jscrw,0.01f);
		assertEquals(384,bb_.g_jscrh,0.01f);
		assertEquals(1,app.m_FirstLoad_Jingle);
	}

	@Test
	void job14_ouyaQuitScreenOverscanSliderAndQuitRow(){
		fresh();
		bb_.g_isOuya=1;
		c_MyApp app=loaded(launch(1280,720));
		// On Ouya a 1280x720 screen starts with an overscan of 64, and U steps it down by 16.
		assertEquals(64.0f,bb_.g_overscan);
		// Escape on the menu opens the quit screen, mode 4, and J, action 10, goes back to the
		// menu.
		tap(ESCAPE);
		assertEquals(4,app.m_GameMode);
		steps(1);
		assertTrue(text(app).contains("trying"),text(app));
		tap('J');
		assertEquals(1,app.m_GameMode);
		play(app,2);
		tap(ESCAPE);
		steps(15);
		assertTrue(text(app).contains("L1<Overscan>R1"),text(app));
		tap('U');
		assertEquals(48.0f,bb_.g_overscan);
		tap(ESCAPE);
		steps(20);
		loseTheBall(app);
		app.m_OptionsOn=1;
		steps(31);
		assertTrue(text(app).contains("QuitGame"),text(app));
		for(int n=0;n<3;n++){
			tap(DOWN);
		}
		bb_input.g_Press('Z');
		// Quitting throws bb_std_lang.Stop with an empty message, which Launcher.g_Run treats as a
		// clean exit.
		bb_std_lang.Stop stop=assertThrows(bb_std_lang.Stop.class,()->steps(1));
		assertEquals("",stop.getMessage());
	}

	@Test
	void job15_escapeMenuItemZeroAndTheCloseBoxEndTheProgramCleanly(){
		menu();
		// Three exits, each a Stop with an empty message: Escape on the menu, the window's close
		// code 432 during a game, and Space on the Ouya menu after a step left.
		bb_input.g_Press(ESCAPE);
		assertEquals("",assertThrows(bb_std_lang.Stop.class,()->steps(1)).getMessage());
		c_MyApp app=menu();
		app.m_GameMode=10;
		bb_input.g_Press(CLOSE);
		bb_input.g_Release(CLOSE);
		assertEquals("",assertThrows(bb_std_lang.Stop.class,()->steps(1)).getMessage());
		fresh();
		bb_.g_isOuya=1;
		loaded(launch(640,480));
		tap(LEFT);
		bb_input.g_Press(SPACE);
		assertEquals("",assertThrows(bb_std_lang.Stop.class,()->steps(1)).getMessage());
	}
}
