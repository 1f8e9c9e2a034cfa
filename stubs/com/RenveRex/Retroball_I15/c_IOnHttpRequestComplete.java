package com.RenveRex.Retroball_I15;

// Stand-in for the mojo engine's HTTP callback interface; the game makes no request.
interface c_IOnHttpRequestComplete{
}
