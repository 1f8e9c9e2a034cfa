package com.RenveRex.Retroball_I15;

import java.util.ArrayDeque;
import java.util.Arrays;

// Stand-in for the mojo engine's input module. Key codes: 8 backspace, 13 enter, 16 shift,
// 17 ctrl, 27 escape, 32 space, 37-40 arrows, 46 delete, 65-90 letters, 112 F1, 122 F11,
// 192 the key left of 1, 416 a phone's back button, 432 the window's close box. Touch 0 is the
// mouse. No joystick or tilt sensor is read here. The launcher (or a test) feeds it through
// g_Press, g_Release, g_Type, g_Move and g_Button, and calls g_EndUpdate after each update.
class bb_input{
	static int[] g_Down=new int[512];
	static int[] g_Hits=new int[512];
	static int[] g_TouchIsDown=new int[10];
	static float[] g_TouchXs=new float[10];
	static float[] g_TouchYs=new float[10];
	static int g_MouseHits=0;
	static boolean g_Keyboard=false;
	static ArrayDeque<Integer> g_Chars=new ArrayDeque<Integer>();
	static int g_KeyDown(int t_key){
		return g_Down[t_key];
	}
	static int g_KeyHit(int t_key){
		return g_Hits[t_key];
	}
	static float g_MouseX(){
		return g_TouchXs[0];
	}
	static float g_MouseY(){
		return g_TouchYs[0];
	}
	/**
	 * Only button 0 is tracked, so other buttons always read 0, while mojo also reports the right
	 * and middle buttons.
	 */
	static int g_MouseDown(int t_button){
		return t_button==0 ? g_TouchIsDown[0] : 0;
	}
	static int g_MouseHit(int t_button){
		return t_button==0 ? g_MouseHits : 0;
	}
	static int g_TouchDown(int t_index){
		return g_TouchIsDown[t_index];
	}
	static float g_TouchX(int t_index){
		return g_TouchXs[t_index];
	}
	static float g_TouchY(int t_index){
		return g_TouchYs[t_index];
	}
	// Typed characters in order while the keyboard is enabled; 0 when there are none.
	static int g_GetChar(){
		Integer t_c=g_Chars.poll();
		return t_c==null ? 0 : t_c;
	}
	static int g_EnableKeyboard(){
		g_Keyboard=true;
		return 0;
	}
	static int g_DisableKeyboard(){
		g_Keyboard=false;
		g_Chars.clear();
		return 0;
	}
	/**
	 * Always 0 here, whereas mojo reads attached joysticks.
	 */
	static int g_JoyDown(int t_button,int t_port){
		return 0;
	}
	static int g_JoyHit(int t_button,int t_port){
		return 0;
	}
	static float g_JoyX(int t_stick,int t_port){
		return 0.0f;
	}
	static float g_JoyY(int t_stick,int t_port){
		return 0.0f;
	}
	/**
	 * Always 0 here, whereas mojo reads the device's tilt sensor.
	 */
	static float g_AccelX(){
		return 0.0f;
	}
	static float g_AccelY(){
		return 0.0f;
	}
	static void g_Press(int t_key){
		if(g_Down[t_key]==0){
			g_Hits[t_key]+=1;
		}
		g_Down[t_key]=1;
	}
	static void g_Release(int t_key){
		g_Down[t_key]=0;
	}
	static void g_Type(int t_char){
		if(g_Keyboard){
			g_Chars.add(t_char);
		}
	}
	static void g_Move(float t_x,float t_y){
		g_TouchXs[0]=t_x;
		g_TouchYs[0]=t_y;
	}
	static void g_Button(boolean t_down){
		if(t_down && g_TouchIsDown[0]==0){
			g_MouseHits+=1;
		}
		g_TouchIsDown[0]=t_down ? 1 : 0;
	}
	static void g_EndUpdate(){
		Arrays.fill(g_Hits,0);
		g_MouseHits=0;
	}
}
