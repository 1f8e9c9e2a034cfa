/*
 * If no StateFile property is set, the state goes to .game-state in the user's home folder. A
 * failed read gives an empty string, and a failed write only prints a message.
 */
package com.RenveRex.Retroball_I15;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

// Stand-in for the mojo engine's app module: the drawing surface, the clock, the update rate
// and the saved state. The launcher sets the surface size.
class bb_app{
	static c_App g_App;
	static int g_Width=640;
	static int g_Height=480;
	static int g_UpdateRate=60;
	static final long g_Start=System.currentTimeMillis();
	static int g_DeviceWidth(){
		return g_Width;
	}
	static int g_DeviceHeight(){
		return g_Height;
	}
	static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_Start);
	}
	static int g_SetUpdateRate(int t_hz){
		g_UpdateRate=t_hz;
		return 0;
	}
	// The state is one string in a file; -DStateFile=path chooses the file.
	static Path g_StatePath(){
		return Paths.get(System.getProperty("StateFile",System.getProperty("user.home")+"/.game-state"));
	}
	static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StatePath()),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	static int g_SaveState(String t_state){
		try{
			Files.write(g_StatePath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.print("SaveState failed: "+t_e.getMessage());
		}
		return 0;
	}
}
