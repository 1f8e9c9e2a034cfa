package com.RenveRex.Retroball_I15;

import java.awt.image.BufferedImage;

// Stand-in for the mojo engine's Image: a loaded picture cut into frames, and its handle.
class c_Image{
	BufferedImage[] m_frames;
	float m_handleX=0.0f;
	float m_handleY=0.0f;
}
