package com.RenveRex.Retroball_I15;

import java.util.Random;

// Stand-in for the Monkey runtime's random module: uniform floats.
class bb_random{
	/**
	 * Unseeded, so each run differs, whereas Monkey's Rnd follows its Seed global.
	 */
	static Random g_Random=new Random();
	static float g_Rnd2(float t_low,float t_high){
		return t_low+g_Random.nextFloat()*(t_high-t_low);
	}
	static float g_Rnd3(float t_range){
		return g_Random.nextFloat()*t_range;
	}
}
