/*
 * Drives the game from a Swing timer on the event thread. Each tick resizes the frame if the
 * panel's size changed, runs g_Step and repaints, then sets its delay from the current update
 * rate, so a rate change applies from the next tick.
 */
package com.RenveRex.Retroball_I15;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// Stand-in for the host program that runs a Monkey game: a resizable window, the update and
// render loop at the game's update rate, keys and mouse, and iconify/restore as suspend/resume.
// The same loop can be stepped without a window (g_Start, g_Step), as the tests do.
public class Launcher{
	static BufferedImage g_Frame;
	static JPanel g_Panel;
	static Timer g_Timer;
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(Launcher::g_Open);
	}
	static void g_Open(){
		JFrame t_window=new JFrame("Ball game");
		g_Panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				t_g.drawImage(g_Frame,0,0,null);
			}
		};
		g_Panel.setPreferredSize(new Dimension(640,480));
		g_Panel.setFocusable(true);
		g_Panel.setFocusTraversalKeysEnabled(false);
		g_Panel.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				bb_input.g_Press(g_Key(t_e.getKeyCode()));
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				bb_input.g_Release(g_Key(t_e.getKeyCode()));
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				bb_input.g_Type(t_e.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				bb_input.g_Move(t_e.getX(),t_e.getY());
				if(SwingUtilities.isLeftMouseButton(t_e)){
					bb_input.g_Button(true);
				}
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				bb_input.g_Move(t_e.getX(),t_e.getY());
				if(SwingUtilities.isLeftMouseButton(t_e)){
					bb_input.g_Button(false);
				}
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				bb_input.g_Move(t_e.getX(),t_e.getY());
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				bb_input.g_Move(t_e.getX(),t_e.getY());
			}
		};
		g_Panel.addMouseListener(t_mouse);
		g_Panel.addMouseMotionListener(t_mouse);
		t_window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		t_window.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent t_e){
				bb_input.g_Press(432);
				bb_input.g_Release(432);
			}
			@Override
			public void windowIconified(WindowEvent t_e){
				g_Run(()->bb_app.g_App.p_OnSuspend());
			}
			@Override
			public void windowDeiconified(WindowEvent t_e){
				g_Run(()->bb_app.g_App.p_OnResume());
			}
		});
		t_window.add(g_Panel);
		t_window.pack();
		t_window.setLocationRelativeTo(null);
		t_window.setVisible(true);
		g_Panel.requestFocusInWindow();
		g_Run(()->g_Start(g_Panel.getWidth(),g_Panel.getHeight()));
		g_Timer=new Timer(1000/bb_app.g_UpdateRate,t_e->g_Run(()->{
			if(g_Panel.getWidth()>0 && (g_Panel.getWidth()!=bb_app.g_Width || g_Panel.getHeight()!=bb_app.g_Height)){
				g_Resize(g_Panel.getWidth(),g_Panel.getHeight());
			}
			g_Step();
			g_Panel.repaint();
			g_Timer.setDelay(1000/bb_app.g_UpdateRate);
		}));
		g_Timer.start();
	}
	// AWT's codes for enter and delete differ from the engine's.
	static int g_Key(int t_code){
		if(t_code==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_code==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_code&511;
	}
	// error("") ends the program cleanly; any other message is shown first.
	static void g_Run(Runnable t_work){
		try{
			t_work.run();
		}catch(bb_std_lang.Stop t_stop){
			if(!t_stop.getMessage().isEmpty()){
				System.err.println(t_stop.getMessage());
				JOptionPane.showMessageDialog(null,t_stop.getMessage());
			}
			System.exit(t_stop.getMessage().isEmpty() ? 0 : 1);
		}
	}
	static c_App g_Start(int t_width,int t_height){
		g_Resize(t_width,t_height);
		bb_.bbMain();
		bb_app.g_App.p_OnCreate();
		return bb_app.g_App;
	}
	static void g_Resize(int t_width,int t_height){
		bb_app.g_Width=t_width;
		bb_app.g_Height=t_height;
		g_Frame=new BufferedImage(t_width,t_height,BufferedImage.TYPE_INT_RGB);
	}
	// One update, then one render into the next frame.
	static void g_Step(){
		bb_app.g_App.p_OnUpdate();
		bb_input.g_EndUpdate();
		Graphics2D t_g=g_Frame.createGraphics();
		t_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		t_g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		bb_graphics.g_Canvas=t_g;
		try{
			bb_app.g_App.p_OnRender();
		}finally{
			t_g.dispose();
		}
	}
}
