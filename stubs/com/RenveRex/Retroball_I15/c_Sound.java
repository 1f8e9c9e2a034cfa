package com.RenveRex.Retroball_I15;

import javax.sound.sampled.AudioFormat;

// Stand-in for the mojo engine's Sound: a loaded sample.
class c_Sound{
	AudioFormat m_format;
	byte[] m_data;
}
