/*
 * Checks the rules under the jobs: the save's checksums, the score tables, the loader's order, key
 * mapping, block and pickup hits, and the one-action-per-press guards. Most tests set c_MyApp's
 * fields directly and then step frames. Each starts from Play.fresh, either directly or through
 * menu or game, so it runs on an empty save file and a fixed random seed.
 */
package com.RenveRex.Retroball_I15;

import static com.RenveRex.Retroball_I15.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on. */
class RulesTest{
	@Test
	void aBadChecksumResetsOnlyItsOwnPartOfTheSave(){
		c_MyApp app=menu();
		app.m_Set[5]=3;
		app.m_Set[7]=4;
		app.m_Badge[31]=true;
		app.m_High[0]=10;
		app.m_High[10]=20;
		app.m_High[20]=30;
		app.p_Save();
		String[] good=bb_std_lang.split(bb_app.g_LoadState(),"|");
		// 99 fields. The cases below put a checksum at fields 25, 34, 55, 76 and 97, one closing
		// each part.
		assertEquals(99,good.length);
		// checksum field -> Set[5], Set[7], Badge[31], High[0], High[10], High[20] after loading
		int[][] cases={{-1,3,4,1,10,20,30},{25,1,0,1,10,20,30},{34,3,4,0,10,20,30},{55,3,4,1,0,20,30},{76,3,4,1,10,0,30},{97,3,4,1,10,20,0}};
		for(int[] c:cases){
			String[] fields=good.clone();
			// -1 leaves the save as it is, as the control. Otherwise one checksum is raised by
			// one, and only its part falls back to defaults; for example, field 25 gives Set[5] 1
			// and Set[7] 0.
			if(c[0]>=0){
				fields[c[0]]=String.valueOf(Integer.parseInt(fields[c[0]])+1);
			}
			bb_app.g_SaveState(String.join("|",fields));
			// No frame is stepped before the fields are read, so the save is already loaded by the
			// end of launch.
			c_MyApp next=launch(640,480);
			int[] got={next.m_Set[5],next.m_Set[7],next.m_Badge[31]?1:0,next.m_High[0],next.m_High[10],next.m_High[20]};
			assertArrayEquals(java.util.Arrays.copyOfRange(c,1,7),got,"checksum field "+c[0]);
		}
	}

	@Test
	void aScoreGoesBelowAnEqualOneAndEveryScoreOpensTheLastTen(){
		c_MyApp app=menu();
		app.m_GameType=2;
		for(int n=0;n<10;n++){
			// Type 2's top ten is High[10..19], from 90 down to 0, and its last ten is
			// High[40..49], from 1 to 10.
			app.m_High[10+n]=90-10*n;
			app.m_High[40+n]=n+1;
		}
		app.m_Score=80;
		// p_LoadMenu files the score. 80 goes after the equal 80, pushing the 0 off the end, and
		// enters the last ten at the front, pushing the 10 out. Then 5 is below every top score,
		// so it only opens the last ten.
		app.p_LoadMenu();
		assertArrayEquals(new int[]{90,80,80,70,60,50,40,30,20,10},java.util.Arrays.copyOfRange(app.m_High,10,20));
		assertArrayEquals(new int[]{80,1,2,3,4,5,6,7,8,9},java.util.Arrays.copyOfRange(app.m_High,40,50));
		assertEquals("2nd",app.p_MyNth());
		app.m_Score=5;
		app.p_LoadMenu();
		assertEquals(10,app.m_High[19],"no place in the top ten");
		assertEquals(5,app.m_High[40]);
		assertEquals("",app.p_MyNth());
		assertEquals(0,app.m_High[0]+app.m_High[20]+app.m_High[30]+app.m_High[50],"other types untouched");
	}

	@Test
	void eachLoaderStepLoadsItsAssetAtTheScreensScale(){
		fresh();
		c_MyApp app=launch(800,480);
		// step -> image slot (positive) or sound slot (negative); steps 4 and 6 reload the logo
		// and font that p_Reload loaded already
		int[] loads={97,95,94,93,91,90,-1,-95,-98,-99,99,98,96,80,-2,-3,-4,-5,-6,1,-7,-8,-9,-10,-11};
		for(int step=1;step<=25;step++){
			int slot=loads[step-1];
			if(slot!=93 && slot!=90){
				assertNull(slot>0 ? app.m_img[slot] : app.m_sfx[-slot],"before step "+step);
			}
			steps(1);
			assertNotNull(slot>0 ? app.m_img[slot] : app.m_sfx[-slot],"after step "+step);
			assertEquals(step+1,app.m_J_Loader);
		}
		assertNotNull(app.m_sfx[96],"step 1 loads the jingle too");
		// m_imgd keeps three ints per image slot. An 800x480 screen gets scale 2, so slot 97's
		// first value is 64, while the font's stays 7.
		assertEquals(64,app.m_imgd[97*3],"32 px icons at scale 2");
		assertEquals(7,app.m_imgd[90*3],"the font keeps its glyph spacing");
		steps(1);
		assertEquals(0,app.m_J_Loader);
	}

	@Test
	void playKeyMapsKeysAndButtonsInNormalAndICadeMode(){
		c_MyApp app=menu();
		// action, key, 1 if iCade mode still reads the key
		int[][] keys={{0,UP,1},{0,'W',0},{3,LEFT,1},{3,'A',0},{5,RIGHT,1},{5,'D',0},{8,DOWN,1},{8,'S',0},
			{10,'Z',0},{10,'J',0},{10,SPACE,1},{10,ENTER,1},{11,'X',0},{11,'K',0},{11,17,1},{12,'C',0},{12,'L',0},
			{12,16,1},{13,'V',0},{13,'I',0},{14,'B',0},{14,'U',0},{15,'N',0},{15,'O',0},
			{99,ESCAPE,1},{99,192,0},{99,46,1},{99,8,1}};
		// In iCade mode, letter keys are read as iCade codes, so only the rows marked 1 still act.
		// The on-screen button m_but[13] works in both modes.
		for(int icade=0;icade<=1;icade++){
			bb_.g_iCadeControls=icade;
			for(int[] k:keys){
				bb_input.g_Press(k[1]);
				int want=icade==0 ? 1 : k[2];
				assertEquals(want,app.p_PlayKey(k[0],1,0),"action "+k[0]+" key "+k[1]+" iCade "+icade);
				assertEquals(want,app.p_PlayKey(k[0],1,-1),"keyboard only, action "+k[0]+" key "+k[1]);
				assertEquals(want*4,app.p_PlayKeyAll(k[0],1));
				bb_input.g_Release(k[1]);
			}
			app.m_but[13]=1;
			assertEquals(1,app.p_PlayKey(13,1,0),"an on-screen button");
			app.m_but[13]=0;
			assertEquals(0,app.p_PlayKey(13,1,0));
		}
		// On Ouya, Escape no longer gives action 99; on-screen button 19 does.
		bb_.g_isOuya=1;
		bb_.g_iCadeControls=0;
		bb_input.g_Press(ESCAPE);
		assertEquals(0,app.p_PlayKey(99,1,-1),"the Ouya's back is its own button");
		bb_input.g_Release(ESCAPE);
		app.m_but[19]=1;
		assertEquals(1,app.p_PlayKey(99,1,-1));
	}

	/** The ball at the centre of cell 10,12 (x 210, y 170 on a 640x480 screen), standing still. */
	static int ballOnCell(c_MyApp app){
		app.m_plr[301]=210;
		app.m_plr[302]=170;
		app.m_plr[303]=0;
		app.m_plr[304]=0;
		// Ten floats per cell in a 32-wide grid. Field 0 holds the block strength and field 6 the
		// pickup type.
		return (12*32+10)*10;
	}

	@Test
	void aBlockHitDamagesItsCellsScoresAndBouncesTheBallTowardTheCentre(){
		c_MyApp app=game(2);
		int cell=ballOnCell(app);
		app.m_grid[cell]=1.0f;
		app.m_grid[cell+10]=1.0f;
		app.m_Combo=3;
		steps(1);
		assertEquals(0.5f,app.m_grid[cell],0.001f,"the centre loses 0.3 and 0.2");
		assertEquals(0.7f,app.m_grid[cell+10],0.001f,"a neighbour loses 0.3");
		assertEquals(3,app.m_Score,"the combo is the score");
		assertTrue(app.m_plr[303]>0 && app.m_plr[304]>0,"back toward the grid's centre");
		c_MyApp easy=game(1);
		cell=ballOnCell(easy);
		easy.m_grid[cell]=1.0f;
		// With combo power running, type 1's damage shrinks to 0.3 * 0.2 = 0.06, leaving 0.94.
		easy.m_ComboPower=100;
		easy.m_ComboTick=50;
		steps(1);
		assertEquals(1.0f-0.3f*0.2f,easy.m_grid[cell],0.001f,"type 1 with combo power");
		assertEquals(1,easy.m_Score,"a hit scores at least 1");
	}

	@Test
	void eachPickupActsWhenTheBallReachesIt(){
		c_MyApp app=game(2);
		// Cell 0 of row 10, on the left edge. It starts at 0.1 for the mending pickup, type 6, so
		// a rise is visible.
		int wall=(10*32)*10;
		for(int type:new int[]{1,2,3,5,6,7}){
			int cell=ballOnCell(app);
			app.m_grid[cell+6]=type;
			app.m_grid[cell+7]=0;
			int combo=app.m_Combo;
			int score=app.m_Score;
			int blocks=0;
			app.m_grid[wall]=type==6 ? 0.1f : 1.0f;
			steps(1);
			assertEquals(0.0f,app.m_grid[cell+6],"picked up: "+type);
			if(type==1){
				assertEquals(combo+1,app.m_Combo);
				assertEquals(score+5*(combo+1),app.m_Score);
			}
			if(type==2){
				assertEquals(0,app.m_Combo);
				assertTrue(app.m_grid[wall]<0.81f,"smashed walls");
			}
			if(type==3){
				assertTrue(app.m_ComboPower>700);
				app.m_ComboPower=0;
			}
			if(type==5){
				assertTrue(app.m_Drunk>0);
				bb_input.g_Press(RIGHT);
				steps(5);
				bb_input.g_Release(RIGHT);
				assertTrue(app.m_plr[303]<0,"controls inverted");
				app.m_Drunk=0;
			}
			if(type==6){
				assertTrue(app.m_grid[wall]>=0.4f,"walls mended");
			}
			if(type==7){
				for(int n=0;n<1024;n++){
					// Counts full-strength cells in columns 3 to 28 and rows 7 to 24.
					blocks+=app.m_grid[n*10]==1.0f && n%32>2 && n%32<29 && n/32>6 && n/32<25 ? 1 : 0;
				}
				assertTrue(blocks>0,"blocks added");
			}
			steps(20);
		}
	}

	@Test
	void aHeldKeyOrButtonActsOnceUntilReleased(){
		c_MyApp app=menu();
		// Ten frames of a held key move the menu only one place.
		bb_input.g_Press(RIGHT);
		steps(10);
		bb_input.g_Release(RIGHT);
		assertEquals(2,app.m_MenuSelect,"m_kdis");
		steps(20);
		tap(RIGHT);
		tap(RIGHT);
		tap('Z');
		assertEquals(1,app.m_OptionsOn);
		bb_input.g_Press(DOWN);
		steps(40);
		assertEquals(0,app.m_OptionsSelect,"m_Okdis: pressed while sliding in");
		bb_input.g_Release(DOWN);
		steps(1);
		tap(DOWN);
		assertEquals(1,app.m_OptionsSelect);
		bb_input.g_Move(150,140);
		bb_input.g_Button(true);
		steps(10);
		bb_input.g_Button(false);
		steps(1);
		assertEquals(2,app.m_Set[5],"m_Omdis: one change for one press");
		tap(UP);
		tap('Z');
		assertEquals(0,app.m_OptionsOn);
		steps(31);
		bb_input.g_Move(250+app.m_MenuScroll,384);
		bb_input.g_Button(true);
		steps(10);
		bb_input.g_Button(false);
		steps(1);
		assertEquals(1,app.m_GameMode,"m_mdis: the click that closed the options does not start a game");
		play(app,1);
		bb_input.g_Press(ESCAPE);
		steps(10);
		bb_input.g_Release(ESCAPE);
		steps(1);
		assertEquals(1,app.m_PausedMove,"held Escape does not resume");
	}
}
