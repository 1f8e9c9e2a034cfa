/*
 * Draws every primitive and image into g_Canvas with the colour last set by g_SetColor and
 * g_SetAlpha, each divided by 255 and clamped to 0..1. Images are tinted through a RescaleOp only
 * when some channel is below full, then drawn around their handle under a translate, rotate and
 * scale that is undone afterwards. g_Canvas must be set before any draw call.
 */
package com.RenveRex.Retroball_I15;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

// Stand-in for the mojo engine's graphics module, drawing with Java2D into the frame that the
// launcher is rendering (g_Canvas).
class bb_graphics{
	static Graphics2D g_Canvas;
	static float g_Red=255.0f;
	static float g_Green=255.0f;
	static float g_Blue=255.0f;
	static float g_Alpha=1.0f;
	// Loads data/<path> from the classpath, frames cut left to right and row after row; flag 1
	// puts the handle at the frame's centre. A missing file gives null.
	static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		URL t_url=bb_graphics.class.getResource("/data/"+t_path);
		BufferedImage t_source=null;
		try{
			if(t_url!=null){
				t_source=ImageIO.read(t_url);
			}
		}catch(IOException t_e){
			t_source=null;
		}
		if(t_source==null){
			return null;
		}
		c_Image t_image=new c_Image();
		t_image.m_frames=new BufferedImage[t_frames];
		int t_columns=Math.max(1,t_source.getWidth()/t_frameWidth);
		for(int t_i=0;t_i<t_frames;t_i+=1){
			int t_x=t_i%t_columns*t_frameWidth;
			int t_y=t_i/t_columns*t_frameHeight;
			BufferedImage t_frame=new BufferedImage(t_frameWidth,t_frameHeight,BufferedImage.TYPE_INT_ARGB);
			Graphics2D t_g=t_frame.createGraphics();
			t_g.drawImage(t_source,0,0,t_frameWidth,t_frameHeight,t_x,t_y,t_x+t_frameWidth,t_y+t_frameHeight,null);
			t_g.dispose();
			t_image.m_frames[t_i]=t_frame;
		}
		if((t_flags&1)!=0){
			t_image.m_handleX=t_frameWidth/2.0f;
			t_image.m_handleY=t_frameHeight/2.0f;
		}
		return t_image;
	}
	static int g_SetColor(float t_r,float t_g,float t_b){
		g_Red=t_r;
		g_Green=t_g;
		g_Blue=t_b;
		return 0;
	}
	static int g_SetAlpha(float t_a){
		g_Alpha=t_a;
		return 0;
	}
	static float g_Unit(float t_v){
		return Math.max(0.0f,Math.min(1.0f,t_v));
	}
	static Color g_Colour(){
		return new Color(g_Unit(g_Red/255.0f),g_Unit(g_Green/255.0f),g_Unit(g_Blue/255.0f),g_Unit(g_Alpha));
	}
	static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Canvas.setColor(g_Colour());
		g_Canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	// x,y is the centre.
	static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_Canvas.setColor(g_Colour());
		g_Canvas.fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		return 0;
	}
	static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Canvas.setColor(g_Colour());
		g_Canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	// Rotation is in degrees, counter-clockwise on screen; the colour tints and the alpha fades.
	static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		if(t_frame<0 || t_frame>=t_image.m_frames.length){
			return 0;
		}
		BufferedImage t_picture=t_image.m_frames[t_frame];
		float[] t_tint={g_Unit(g_Red/255.0f),g_Unit(g_Green/255.0f),g_Unit(g_Blue/255.0f),g_Unit(g_Alpha)};
		if(t_tint[0]<1.0f || t_tint[1]<1.0f || t_tint[2]<1.0f || t_tint[3]<1.0f){
			t_picture=new RescaleOp(t_tint,new float[4],null).filter(t_picture,null);
		}
		AffineTransform t_old=g_Canvas.getTransform();
		g_Canvas.translate(t_x,t_y);
		g_Canvas.rotate(-Math.toRadians(t_rotation));
		g_Canvas.scale(t_scaleX,t_scaleY);
		g_Canvas.drawImage(t_picture,Math.round(-t_image.m_handleX),Math.round(-t_image.m_handleY),null);
		g_Canvas.setTransform(t_old);
		return 0;
	}
}
