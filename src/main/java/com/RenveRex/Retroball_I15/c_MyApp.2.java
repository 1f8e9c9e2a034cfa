package com.RenveRex.Retroball_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	float m_J_RetinaD=0.0f;
	int[] m_imgd=new int[300];
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	int m_o=0;
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		// Resuming in a game mode keeps the game paused
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// The update rate is set again on every resume.
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return 0.0f;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return 0.0f;
	}
	/**
	 * Returns 1 if action t_fn is held, otherwise 0. Supported codes are 0, 3, 5, 8 (directions),
	 * 10-15 (buttons), 98 and 99; any other code returns 0. A controller of -1 checks only
	 * keyboard and on-screen buttons. Any iCadeControls value other than 0 or 1 returns 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_result=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_down=0;
				int t_sel=t_fn;
				if(t_sel==0){
					// Key codes follow the usual virtual-key numbering: arrows plus WASD. The
					// stick counts only past 0.4, and only when t_fAllowStick is 1.
					if(((bb_input.g_KeyDown(38))!=0) || (((bb_input.g_KeyDown(87))!=0) || (((bb_input.g_JoyDown(9,t_fController))!=0) || (((p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1)) || ((m_but[0])!=0))))){
						t_down=1;
					}
				}else if(t_sel==3){
					if(((bb_input.g_KeyDown(37))!=0) || (((bb_input.g_KeyDown(65))!=0) || (((bb_input.g_JoyDown(8,t_fController))!=0) || (((p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1)) || ((m_but[3])!=0))))){
						t_down=1;
					}
				}else if(t_sel==5){
					if(((bb_input.g_KeyDown(39))!=0) || (((bb_input.g_KeyDown(68))!=0) || (((bb_input.g_JoyDown(10,t_fController))!=0) || (((p_StickX(0,t_fController)>0.4f && t_fAllowStick==1)) || ((m_but[5])!=0))))){
						t_down=1;
					}
				}else if(t_sel==8){
					if(((bb_input.g_KeyDown(40))!=0) || (((bb_input.g_KeyDown(83))!=0) || (((bb_input.g_JoyDown(11,t_fController))!=0) || (((p_StickY(0,t_fController)>0.4f && t_fAllowStick==1)) || ((m_but[8])!=0))))){
						t_down=1;
					}
				}else if(t_sel==10){
					if(((bb_input.g_KeyDown(90))!=0) || (((bb_input.g_KeyDown(74))!=0) || (((bb_input.g_KeyDown(32))!=0) || (((bb_input.g_KeyDown(13))!=0) || (((bb_input.g_JoyDown(0,t_fController))!=0) || ((m_but[10])!=0)))))){
						t_down=1;
					}
				}else if(t_sel==11){
					if(((bb_input.g_KeyDown(88))!=0) || (((bb_input.g_KeyDown(75))!=0) || (((bb_input.g_KeyDown(17))!=0) || (((bb_input.g_JoyDown(1,t_fController))!=0) || ((m_but[11])!=0))))){
						t_down=1;
					}
				}else if(t_sel==12){
					if(((bb_input.g_KeyDown(67))!=0) || (((bb_input.g_KeyDown(76))!=0) || (((bb_input.g_KeyDown(16))!=0) || (((bb_input.g_JoyDown(2,t_fController))!=0) || ((m_but[12])!=0))))){
						t_down=1;
					}
				}else if(t_sel==13){
					if(((bb_input.g_KeyDown(86))!=0) || (((bb_input.g_KeyDown(73))!=0) || (((bb_input.g_JoyDown(3,t_fController))!=0) || ((m_but[13])!=0)))){
						t_down=1;
					}
				}else if(t_sel==14){
					if(((bb_input.g_KeyDown(66))!=0) || (((bb_input.g_KeyDown(85))!=0) || (((bb_input.g_JoyDown(4,t_fController))!=0) || ((m_but[14])!=0)))){
						t_down=1;
					}
				}else if(t_sel==15){
					if(((bb_input.g_KeyDown(78))!=0) || (((bb_input.g_KeyDown(79))!=0) || (((bb_input.g_JoyDown(5,t_fController))!=0) || ((m_but[15])!=0)))){
						t_down=1;
					}
				}else if(t_sel==98){
					if(bb_.g_isOuya==0){
						if(((bb_input.g_KeyDown(27))!=0) || (((bb_input.g_KeyDown(192))!=0) || (((bb_input.g_KeyDown(46))!=0) || (((bb_input.g_KeyDown(8))!=0) || (((bb_input.g_JoyDown(6,t_fController))!=0) || (((bb_input.g_JoyDown(7,t_fController))!=0) || (((bb_input.g_JoyDown(14,t_fController))!=0) || (((m_but[16])!=0) || (((m_but[17])!=0) || ((m_but[19])!=0)))))))))){
							t_down=1;
						}
					}else if(bb_.g_isOuya==1){
						if(((bb_input.g_KeyDown(27))!=0) || (((m_but[19])!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0)))
						{
							t_down=1;
						}
					}
				}else if(t_sel==99){
					if(bb_.g_isOuya==0){
						if(((bb_input.g_KeyDown(27))!=0) || (((bb_input.g_KeyDown(192))!=0) || (((bb_input.g_KeyDown(46))!=0) || (((bb_input.g_KeyDown(8))!=0) || (((bb_input.g_JoyDown(6,t_fController))!=0) || (((bb_input.g_JoyDown(7,t_fController))!=0) || (((bb_input.g_JoyDown(14,t_fController))!=0) || (((m_but[16])!=0) || (((m_but[17])!=0) || ((m_but[19])!=0)))))))))){
							t_down=1;
						}
					}else if(bb_.g_isOuya==1){
						if(((bb_input.g_KeyDown(27))!=0) || (((m_but[19])!=0) || (((bb_input.g_JoyDown(6,t_fController))!=0) || ((bb_input.g_JoyDown(7,t_fController))!=0)))){
							t_down=1;
						}
					}
				}
				t_result=t_down;
			}
			// In iCade mode, the letter keys and analogue stick are not read, leaving arrows, a
			// few control keys, joystick buttons and on-screen buttons.
			if(bb_.g_iCadeControls==1){
				int t_down=0;
				int t_sel=t_fn;
				if(t_sel==0){
					if(((bb_input.g_KeyDown(38))!=0) || (((bb_input.g_JoyDown(9,t_fController))!=0) || ((m_but[0])!=0))){
						t_down=1;
					}
				}else if(t_sel==3){
					if(((bb_input.g_KeyDown(37))!=0) || (((bb_input.g_JoyDown(8,t_fController))!=0) || ((m_but[3])!=0))){
						t_down=1;
					}
				}else if(t_sel==5){
					if(((bb_input.g_KeyDown(39))!=0) || (((bb_input.g_JoyDown(10,t_fController))!=0) || ((m_but[5])!=0))){
						t_down=1;
					}
				}else if(t_sel==8){
					if(((bb_input.g_KeyDown(40))!=0) || (((bb_input.g_JoyDown(11,t_fController))!=0) || ((m_but[8])!=0))){
						t_down=1;
					}
				}else if(t_sel==10){
					if(((bb_input.g_KeyDown(32))!=0) || (((bb_input.g_KeyDown(13))!=0) || (((bb_input.g_JoyDown(0,t_fController))!=0) || ((m_but[10])!=0)))){
						t_down=1;
					}
				}else if(t_sel==11){
					if(((bb_input.g_KeyDown(17))!=0) || (((bb_input.g_JoyDown(1,t_fController))!=0) || ((m_but[11])!=0))){
						t_down=1;
					}
				}else if(t_sel==12){
					if(((bb_input.g_KeyDown(16))!=0) || (((bb_input.g_JoyDown(2,t_fController))!=0) || ((m_but[12])!=0))){
						t_down=1;
					}
				}else if(t_sel==13){
					if(((bb_input.g_JoyDown(3,t_fController))!=0) || ((m_but[13])!=0)){
						t_down=1;
					}
				}else if(t_sel==14){
					if(((bb_input.g_JoyDown(4,t_fController))!=0) || ((m_but[14])!=0)){
						t_down=1;
					}
				}else if(t_sel==15){
					if(((bb_input.g_JoyDown(5,t_fController))!=0) || ((m_but[15])!=0)){
						t_down=1;
					}
				}else if(t_sel==99){
					if(((bb_input.g_KeyDown(27))!=0) || (((bb_input.g_KeyDown(46))!=0) || (((bb_input.g_KeyDown(8))!=0) || (((bb_input.g_JoyDown(7,t_fController))!=0) || (((bb_input.g_JoyDown(6,t_fController))!=0) || (((bb_input.g_JoyDown(14,t_fController))!=0) || (((m_but[16])!=0) || (((m_but[17])!=0) || ((m_but[19])!=0))))))))){
						t_down=1;
					}
				}
				t_result=t_down;
			}
		}
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_down=0;
				int t_sel=t_fn;
				if(t_sel==0){
					if(((bb_input.g_KeyDown(38))!=0) || (((bb_input.g_KeyDown(87))!=0) || ((m_but[0])!=0))){
						t_down=1;
					}
				}else if(t_sel==3){
					if(((bb_input.g_KeyDown(37))!=0) || (((bb_input.g_KeyDown(65))!=0) || ((m_but[3])!=0))){
						t_down=1;
					}
				}else if(t_sel==5){
					if(((bb_input.g_KeyDown(39))!=0) || (((bb_input.g_KeyDown(68))!=0) || ((m_but[5])!=0))){
						t_down=1;
					}
				}else if(t_sel==8){
					if(((bb_input.g_KeyDown(40))!=0) || (((bb_input.g_KeyDown(83))!=0) || ((m_but[8])!=0))){
						t_down=1;
					}
				}else if(t_sel==10){
					if(((bb_input.g_KeyDown(90))!=0) || (((bb_input.g_KeyDown(74))!=0) || (((bb_input.g_KeyDown(32))!=0) || (((bb_input.g_KeyDown(13))!=0) || ((m_but[10])!=0))))){
						t_down=1;
					}
				}else if(t_sel==11){
					if(((bb_input.g_KeyDown(88))!=0) || (((bb_input.g_KeyDown(75))!=0) || (((bb_input.g_KeyDown(17))!=0) || ((m_but[11])!=0)))){
						t_down=1;
					}
				}else if(t_sel==12){
					if(((bb_input.g_KeyDown(67))!=0) || (((bb_input.g_KeyDown(76))!=0) || (((bb_input.g_KeyDown(16))!=0) || ((m_but[12])!=0)))){
						t_down=1;
					}
				}else if(t_sel==13){
					if(((bb_input.g_KeyDown(86))!=0) || (((bb_input.g_KeyDown(73))!=0) || ((m_but[13])!=0))){
						t_down=1;
					}
				}else if(t_sel==14){
					if(((bb_input.g_KeyDown(66))!=0) || (((bb_input.g_KeyDown(85))!=0) || ((m_but[14])!=0))){
						t_down=1;
					}
				}else if(t_sel==15){
					if(((bb_input.g_KeyDown(78))!=0) || (((bb_input.g_KeyDown(79))!=0) || ((m_but[15])!=0))){
						t_down=1;
					}
				}else if(t_sel==99){
					if(bb_.g_isOuya==0){
						if(((bb_input.g_KeyDown(27))!=0) || (((bb_input.g_KeyDown(192))!=0) || (((bb_input.g_KeyDown(46))!=0) || (((bb_input.g_KeyDown(8))!=0) || (((m_but[16])!=0) || (((m_but[17])!=0) || ((m_but[19])!=0))))))){
							t_down=1;
						}
					}else if(bb_.g_isOuya==1){
						t_down=m_but[19];
					}
				}
				t_result=t_down;
			}
			if(bb_.g_iCadeControls==1){
				int t_down=0;
				int t_sel=t_fn;
				if(t_sel==0){
					if(((bb_input.g_KeyDown(38))!=0) || ((m_but[0])!=0)){
						t_down=1;
					}
				}else if(t_sel==3){
					if(((bb_input.g_KeyDown(37))!=0) || ((m_but[3])!=0)){
						t_down=1;
					}
				}else if(t_sel==5){
					if(((bb_input.g_KeyDown(39))!=0) || ((m_but[5])!=0)){
						t_down=1;
					}
				}else if(t_sel==8){
					if(((bb_input.g_KeyDown(40))!=0) || ((m_but[8])!=0)){
						t_down=1;
					}
				}else if(t_sel==10){
					if(((bb_input.g_KeyDown(32))!=0) || (((bb_input.g_KeyDown(13))!=0) || ((m_but[10])!=0))){
						t_down=1;
					}
				}else if(t_sel==11){
					if(((bb_input.g_KeyDown(17))!=0) || ((m_but[11])!=0)){
						t_down=1;
					}
				}else if(t_sel==12){
					if(((bb_input.g_KeyDown(16))!=0) || ((m_but[12])!=0)){
						t_down=1;
					}
				}else if(t_sel==13){
					t_down=m_but[13];
				}else if(t_sel==14){
					t_down=m_but[14];
				}else if(t_sel==15){
					t_down=m_but[15];
				}else if(t_sel==99){
					if(((bb_input.g_KeyDown(27))!=0) || (((bb_input.g_KeyDown(46))!=0) || (((bb_input.g_KeyDown(8))!=0) || (((m_but[16])!=0) || (((m_but[17])!=0) || ((m_but[19])!=0)))))){
						t_down=1;
					}
				}
				t_result=t_down;
			}
		}
		return t_result;
	}
	/**
	 * Sums over controllers 0..3, so the result is a count from 0 to 4, not a flag. Keyboard and
	 * on-screen buttons are checked for every controller, so one held key alone returns 4. Test
	 * the result for >0.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fstick=0;
		int t_fout=0;
		for(t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	public final int p_ResetDraw(){
		// Default draw state: colour channels run 0-255 and alpha 0-1.
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		// Passing -3717 or less as the red value keeps the previous clear colour and only resets
		// clip, draw state and the queue.
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		// Empties the draw queue, so anything queued before this call is discarded.
		m_sprtup=0;
		return 0;
	}
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		// With the -3717 sentinel, Y takes the X scale for uniform sizing.
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	/**
	 * Queues one image as a 15-float record in m_sprt: slot 0 image index, 1-2 position, 3
	 * rotation, 4-5 scale, 6 frame, 7 alpha, 10-12 colour, 13 blend. Slots 8, 9 and 14 are never
	 * written here.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// 37485 is the last start that still fits a whole record (37485 + 15 = 37500), so at most
		// 2500 records per frame. Once the buffer is full, further draws are silently dropped.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)(t_fi);
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		// Alpha of -3717 or less leaves the current alpha unchanged.
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			// -3717 in slot 0 marks a rectangle rather than an image, and slots 4-5 hold width and
			// height instead of scale.
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Queues the image, then returns 1 if any of the 10 tracked touch points lies strictly inside
	 * its scaled bounds while m_mdAll is above 0.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// m_imgd holds 3 ints per image: width at i*3, height at i*3+1. For example, width
			// 100, RetinaD 2 and scale 1 give a half-width of 100, so the hit range is fx-100 to
			// fx+100 with the edges excluded.
			if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && ((m_mdAll)>0)){
				m_o=1;
			}
		}
		return m_o;
	}
	/**
	 * Only plays when m_Set[5] is 1 or 2. t_fs indexes m_sfx, so it must be 0..99.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
			// Rotates through the first 24 of the 33 channels. Starting from 0, the modulo keeps
			// the index in 0..23, so each new sound cuts off the one played 24 calls earlier.
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
}
