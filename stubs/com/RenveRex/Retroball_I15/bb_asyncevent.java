package com.RenveRex.Retroball_I15;

// Stand-in for the mojo engine's async event module; the game starts nothing asynchronous.
class bb_asyncevent{
	/**
	 * Does nothing here, whereas mojo dispatches finished async operations.
	 */
	static int g_UpdateAsyncEvents(){
		return 0;
	}
}
