/*
 * Plays each of 32 channels through its own javax.sound Clip, while parallel arrays hold the
 * channel's sound, loop flag, state, rate, volume and pan. g_PlaySound opens the clip and g_Apply
 * pushes those settings to it. Once any clip fails to open, g_NoDevice stays true and every later
 * play only updates the arrays, silently.
 */
package com.RenveRex.Retroball_I15;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Arrays;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

// Stand-in for the mojo engine's audio module: 32 channels played with javax.sound. Each
// channel keeps its state (sound, loop, playing or paused, rate, volume, pan), so the game goes
// on where the machine has no sound device.
class bb_audio{
	static final int STOPPED=0;
	static final int PLAYING=1;
	static final int PAUSED=2;
	static c_Sound[] g_ChannelSound=new c_Sound[32];
	static int[] g_ChannelState=new int[32];
	static int[] g_ChannelLoop=new int[32];
	static float[] g_ChannelRate=new float[32];
	static float[] g_ChannelVolume=new float[32];
	static float[] g_ChannelPan=new float[32];
	static Clip[] g_Clips=new Clip[32];
	static boolean g_NoDevice=false;
	static{
		Arrays.fill(g_ChannelRate,1.0f);
		Arrays.fill(g_ChannelVolume,1.0f);
	}
	// Loads data/<path>, a WAV file; a missing file gives null.
	static c_Sound g_LoadSound(String t_path){
		InputStream t_in=bb_audio.class.getResourceAsStream("/data/"+t_path);
		if(t_in==null){
			return null;
		}
		try(AudioInputStream t_audio=AudioSystem.getAudioInputStream(new BufferedInputStream(t_in))){
			c_Sound t_sound=new c_Sound();
			t_sound.m_format=t_audio.getFormat();
			t_sound.m_data=t_audio.readAllBytes();
			return t_sound;
		}catch(Exception t_e){
			return null;
		}
	}
	// Flag 1 loops.
	static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_StopChannel(t_channel);
		if(t_sound==null){
			return 0;
		}
		g_ChannelSound[t_channel]=t_sound;
		g_ChannelLoop[t_channel]=t_flags&1;
		g_ChannelState[t_channel]=PLAYING;
		if(!g_NoDevice){
			try{
				Clip t_clip=AudioSystem.getClip();
				t_clip.open(t_sound.m_format,t_sound.m_data,0,t_sound.m_data.length);
				g_Clips[t_channel]=t_clip;
				g_Apply(t_channel);
				g_Run(t_channel);
			}catch(Exception t_e){
				g_NoDevice=true;
			}
		}
		return 0;
	}
	static void g_Run(int t_channel){
		if(g_Clips[t_channel]!=null){
			if(g_ChannelLoop[t_channel]==1){
				g_Clips[t_channel].loop(Clip.LOOP_CONTINUOUSLY);
			}else{
				g_Clips[t_channel].start();
			}
		}
	}
	static int g_StopChannel(int t_channel){
		g_ChannelState[t_channel]=STOPPED;
		g_ChannelSound[t_channel]=null;
		if(g_Clips[t_channel]!=null){
			g_Clips[t_channel].close();
			g_Clips[t_channel]=null;
		}
		return 0;
	}
	static int g_PauseChannel(int t_channel){
		if(g_ChannelState[t_channel]==PLAYING){
			g_ChannelState[t_channel]=PAUSED;
			if(g_Clips[t_channel]!=null){
				g_Clips[t_channel].stop();
			}
		}
		return 0;
	}
	static int g_ResumeChannel(int t_channel){
		if(g_ChannelState[t_channel]==PAUSED){
			g_ChannelState[t_channel]=PLAYING;
			g_Run(t_channel);
		}
		return 0;
	}
	static int g_SetChannelRate(int t_channel,float t_rate){
		g_ChannelRate[t_channel]=t_rate;
		g_Apply(t_channel);
		return 0;
	}
	static int g_SetChannelVolume(int t_channel,float t_volume){
		g_ChannelVolume[t_channel]=t_volume;
		g_Apply(t_channel);
		return 0;
	}
	static int g_SetChannelPan(int t_channel,float t_pan){
		g_ChannelPan[t_channel]=t_pan;
		g_Apply(t_channel);
		return 0;
	}
	// Hands the channel's rate, volume and pan to its clip, where the line has those controls.
	static void g_Apply(int t_channel){
		Clip t_clip=g_Clips[t_channel];
		if(t_clip==null){
			return;
		}
		g_Set(t_clip,FloatControl.Type.SAMPLE_RATE,t_clip.getFormat().getSampleRate()*g_ChannelRate[t_channel]);
		g_Set(t_clip,FloatControl.Type.MASTER_GAIN,(float)(20.0*Math.log10(Math.max(g_ChannelVolume[t_channel],0.0001f))));
		g_Set(t_clip,FloatControl.Type.PAN,g_ChannelPan[t_channel]);
	}
	static void g_Set(Clip t_clip,FloatControl.Type t_type,float t_value){
		if(t_clip.isControlSupported(t_type)){
			FloatControl t_control=(FloatControl)t_clip.getControl(t_type);
			t_control.setValue(Math.max(t_control.getMinimum(),Math.min(t_control.getMaximum(),t_value)));
		}
	}
}
