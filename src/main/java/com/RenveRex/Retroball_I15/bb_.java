/*
 * Holds the program-wide flags and screen sizes that the game reads, and bbMain, which only builds
 * the app. The platform flags read their properties once, at class load, so changing them later
 * means assigning the fields, as Play.fresh does.
 */
package com.RenveRex.Retroball_I15;

/**
 * The main module: its globals and bbMain, the game's start. The platform flags come from Java
 * system properties of the same name, e.g. -DisOuya=1 or -DHasMusic=0.
 */
class bb_{
	static int g_isOuya=Integer.getInteger("isOuya",0);
	static int g_OnScreenControls=Integer.getInteger("OnScreenControls",0);
	static int g_AccelerometerControls=Integer.getInteger("AccelerometerControls",0);
	static int g_HasMusic=Integer.getInteger("HasMusic",1);
	static float g_overscan=0.0f;
	static int g_DebugMode=0;
	static int g_iCadeControls=0;
	// The logical screen that p_OnRender scales to, and its size at the chosen scale.
	static float g_rawscrw=640.0f;
	static float g_rawscrh=480.0f;
	/**
	 * Copied once at class load, so later changes to g_rawscrw or g_rawscrh do not carry over to
	 * these.
	 */
	static float g_jscrw=g_rawscrw;
	static float g_jscrh=g_rawscrh;
	static String[] g_CreditText={
		"Thanks for playing!",
		"Written in the Monkey language",
		"with its mojo engine",
		"Steer the ball into the paddles",
		"Break the blocks, grab the pickups",
		"and keep the combo going",
		""
	};
	static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
