/*
 * Tracks one music channel with three flags: m_Ready gates starting, m_Playing marks a tune that
 * was started and not yet stopped, and m_Held marks that p_JM_Alive_U paused it. Together they
 * make each pause or resume reach the channel once per change rather than every frame.
 */
package com.RenveRex.Retroball_I15;

/**
 * The music player: loops one tune from data/music/<name>.wav on a channel that p_PlaySFX never
 * takes (it rotates through 0..23), holds it while the game is paused or the music is off, and
 * ends it on p_JM_Stop. A player that p_JM_Init never set up plays nothing.
 */
class c_JMPlayer{
	int m_Ready=0;
	int m_Channel=24;
	int m_Playing=0;
	int m_Held=0;
	public final c_JMPlayer m_JMPlayer_new(){
		return this;
	}
	public final int p_JM_Init(int t_a,int t_b,int t_c,int t_d,int t_e){
		m_Ready=1;
		return 0;
	}
	public final int p_JM_StartTune(String t_name,int t_code,int t_volume){
		if(m_Ready==0){
			return 0;
		}
		// The 1 asks for looping, which the music test checks through g_ChannelLoop.
		bb_audio.g_PlaySound(bb_audio.g_LoadSound("music/"+t_name+".wav"),m_Channel,1);
		// Volume arrives as a percentage, so 75 gives 0.75.
		bb_audio.g_SetChannelVolume(m_Channel,(float)(t_volume)/100.0f);
		m_Playing=1;
		m_Held=0;
		return 0;
	}
	public final int p_JM_Alive_U(int t_paused,int t_on){
		if(m_Playing==1 && m_Held==0 && (t_paused==1 || t_on==0)){
			bb_audio.g_PauseChannel(m_Channel);
			m_Held=1;
		}
		if(m_Playing==1 && m_Held==1 && t_paused==0 && t_on==1){
			bb_audio.g_ResumeChannel(m_Channel);
			m_Held=0;
		}
		return 0;
	}
	public final int p_JM_Alive_R(){
		return 0;
	}
	public final int p_JM_Stop(int t_fn){
		bb_audio.g_StopChannel(m_Channel);
		m_Playing=0;
		m_Held=0;
		return 0;
	}
}
