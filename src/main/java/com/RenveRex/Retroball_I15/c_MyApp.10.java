package com.RenveRex.Retroball_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	c_JMPlayer m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_a=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_KeyPadMouse=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	int m_d=0;
	int m_EndofGame=0;
	int m_CreditsIn=0;
	int m_e=0;
	int m_f=0;
	int m_OptionsIn=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	@Override
	public final int p_OnUpdate(){
		float t_overscanYt=.0f;
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=0;
			if(bb_input.g_JoyHit(14,0)>0){
				m_but[19]=1;
			}
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_app.g_Millisecs()-m_lmsu>0){
			// Only divide when time has passed, so two updates in the same millisecond cannot
			// divide by zero and the previous rate is kept.
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		// The running average keeps 9/10 of the old value in integers; for example 60 and a new 50
		// give (540+50)/10 = 59.
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_U(m_Paused,((m_Set[5]==1 || m_Set[5]==3)?1:0));
		}
		m_mwx=m_mx;
		m_mwy=m_my;
		// The vertical overscan is the horizontal one scaled by height/width; for example 10 on
		// 1280x720 gives 5.625.
		t_overscanYt=bb_.g_overscan*(((float)(bb_app.g_DeviceHeight())/bb_app.g_DeviceWidth()));
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_overscanYt)/m_scaleY);
		// On a fresh press the previous position is set to the current one, so the first frame of
		// a drag has no jump.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		for(m_n=0;m_n<=9;m_n=m_n+1){
			m_td[m_n]=0;
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-t_overscanYt)/m_scaleY);
				// Any finger down counts as the mouse being held for m_mdAll.
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		// m_mdis is only cleared once nothing is held, so a click that closed a box cannot also
		// act on what is underneath.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// Key input is re-enabled only after every listed key is released, so a held key cannot
		// trigger again.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Key 99 closes credits and badges but not options, then blocks keys and pointer until
		// release.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1){
			if(m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1){
				m_CreditsOn=0;
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		// Forced on every frame while options are open, so the menu ignores input.
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0){
			if(m_GameMode==1){
				p_Menu();
			}else{
				if(m_GameMode==2){
					p_LoadMenu();
					p_PlaySFX(96,1.0f,1.0f,0.0f);
					// Mode 2 switches to 1 at once, so the menu loads and the sound plays only
					// once.
					m_GameMode=1;
				}else{
					if(m_GameMode==4){
						p_OuyaQuit();
					}else{
						if(m_GameMode==5){
							p_WaitStart(0);
						}else{
							if(m_GameMode==10){
								p_Game();
								p_InGame();
							}else{
								if(m_GameMode==11){
									p_LoadGame();
								}
							}
						}
					}
				}
			}
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_GameMode==1){
				if(m_CreditsOn==1 || m_CreditsIn>0){
					p_CreditBox();
				}
			}
			// The credit box is still drawn while m_CreditsIn counts back down, for up to 30
			// frames after closing.
			if(m_CreditsOn==0){
				if(m_CreditsIn>0){
					m_CreditsIn-=1;
				}
			}
			if(m_CreditsOn==1){
				if(m_CreditsIn<30){
					m_CreditsIn+=1;
				}
			}
			if(m_GameMode==1){
				if(m_BadgesOn==1){
					p_BadgesBox();
				}
			}
			// Unlike credits and badges, the option box is drawn in every mode.
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0){
				if(m_OptionsIn>0){
					m_OptionsIn-=1;
				}
			}
			if(m_OptionsOn==1){
				if(m_OptionsIn<30){
					m_OptionsIn+=1;
				}
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter on press and another on release for each button
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					if(String.valueOf((char)(m_a)).compareTo("W")==0 || String.valueOf((char)(m_a)).compareTo("w")==0){
						// A value of 2 stays set until the matching release letter sets it back to
						// 0.
						m_but[0]=2;
					}else{
						if(String.valueOf((char)(m_a)).compareTo("E")==0 || String.valueOf((char)(m_a)).compareTo("e")==0){
							m_but[0]=0;
						}else{
							if(String.valueOf((char)(m_a)).compareTo("X")==0 || String.valueOf((char)(m_a)).compareTo("x")==0){
								m_but[8]=2;
							}else{
								if(String.valueOf((char)(m_a)).compareTo("Z")==0 || String.valueOf((char)(m_a)).compareTo("z")==0){
									m_but[8]=0;
								}else{
									if(String.valueOf((char)(m_a)).compareTo("A")==0 || String.valueOf((char)(m_a)).compareTo("a")==0){
										m_but[3]=2;
									}else{
										if(String.valueOf((char)(m_a)).compareTo("Q")==0 || String.valueOf((char)(m_a)).compareTo("q")==0){
											m_but[3]=0;
										}else{
											if(String.valueOf((char)(m_a)).compareTo("D")==0 || String.valueOf((char)(m_a)).compareTo("d")==0){
												m_but[5]=2;
											}else{
												if(String.valueOf((char)(m_a)).compareTo("C")==0 || String.valueOf((char)(m_a)).compareTo("c")==0){
													m_but[5]=0;
												}else{
													if(String.valueOf((char)(m_a)).compareTo("Y")==0 || String.valueOf((char)(m_a)).compareTo("y")==0){
														m_but[13]=2;
													}else{
														if(String.valueOf((char)(m_a)).compareTo("T")==0 || String.valueOf((char)(m_a)).compareTo("t")==0){
															m_but[13]=0;
														}else{
															if(String.valueOf((char)(m_a)).compareTo("U")==0 || String.valueOf((char)(m_a)).compareTo("u")==0){
																m_but[14]=2;
															}else{
																if(String.valueOf((char)(m_a)).compareTo("F")==0 || String.valueOf((char)(m_a)).compareTo("f")==0){
																	m_but[14]=0;
																}else{
																	if(String.valueOf((char)(m_a)).compareTo("I")==0 || String.valueOf((char)(m_a)).compareTo("i")==0){
																		m_but[15]=2;
																	}else{
																		if(String.valueOf((char)(m_a)).compareTo("M")==0 || String.valueOf((char)(m_a)).compareTo("m")==0){
																			m_but[15]=0;
																		}else{
																			if(String.valueOf((char)(m_a)).compareTo("O")==0 || String.valueOf((char)(m_a)).compareTo("o")==0){
																				m_but[16]=2;
																			}else{
																				if(String.valueOf((char)(m_a)).compareTo("G")==0 || String.valueOf((char)(m_a)).compareTo("g")==0){
																					m_but[16]=0;
																				}else{
																					if(String.valueOf((char)(m_a)).compareTo("H")==0 || String.valueOf((char)(m_a)).compareTo("h")==0){
																						m_but[10]=2;
																					}else{
																						if(String.valueOf((char)(m_a)).compareTo("R")==0 || String.valueOf((char)(m_a)).compareTo("r")==0){
																							m_but[10]=0;
																						}else{
																							if(String.valueOf((char)(m_a)).compareTo("J")==0 || String.valueOf((char)(m_a)).compareTo("j")==0){
																								m_but[11]=2;
																							}else{
																								if(String.valueOf((char)(m_a)).compareTo("N")==0 || String.valueOf((char)(m_a)).compareTo("n")==0){
																									m_but[11]=0;
																								}else{
																									if(String.valueOf((char)(m_a)).compareTo("K")==0 || String.valueOf((char)(m_a)).compareTo("k")==0){
																										m_but[12]=2;
																									}else{
																										if(String.valueOf((char)(m_a)).compareTo("P")==0 || String.valueOf((char)(m_a)).compareTo("p")==0){
																											m_but[12]=0;
																										}else{
																											if(String.valueOf((char)(m_a)).compareTo("L")==0 || String.valueOf((char)(m_a)).compareTo("l")==0){
																												m_but[17]=2;
																											}else{
																												if(String.valueOf((char)(m_a)).compareTo("V")==0 || String.valueOf((char)(m_a)).compareTo("v")==0){
																													m_but[17]=0;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}while(!(m_a==0));
		}
		// A value of 1 is a single-frame press. On-screen buttons below set 1 after this clear, so
		// the next frame's update sees them before they are cleared.
		for(m_n=0;m_n<=18;m_n=m_n+1){
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
		}
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			// Keep the pad at least 32 pixels inside the edges and its size at 8..25, giving a
			// scale of 0.8..2.5.
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if((float)(m_Set[10])>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if((float)(m_Set[11])>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			// m_Set[11] holds the distance from the bottom edge.
			m_DPadY=(int)(bb_.g_jscrh-(float)(m_Set[11]));
			m_DPadZ=(float)(m_Set[12])/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			if(p_Button(94,(float)(m_DPadX)-32.0f*m_DPadZ,(float)(m_DPadY),4)!=0){
				if(m_Paused==0){
					m_but[3]=1;
				}
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-32.0f*m_DPadZ,1)!=0){
				if(m_Paused==0){
					m_but[0]=1;
				}
			}
			if(p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+32.0f*m_DPadZ,9)!=0){
				if(m_Paused==0){
					m_but[8]=1;
				}
			}
			if(p_Button(94,(float)(m_DPadX)+32.0f*m_DPadZ,(float)(m_DPadY),6)!=0){
				if(m_Paused==0){
					m_but[5]=1;
				}
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			if(m_Paused>0){
				// while paused the pad can be dragged, and pinched with two fingers to resize it
				p_SetSize(3.0f,-3717.0f);
				// Dragging the pad works only with a single finger, so a pinch does not move it.
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)(m_ty[0]));
				}
				// Reset pinch tracking when the second finger lifts, so the next pinch starts from
				// a fresh baseline.
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				if(m_td[0]!=0 && m_td[1]!=0){
					// m_d ends up as minus the finger gap in 16-pixel steps; a gap growing from
					// 160 to 192 moves it from -10 to -12, raising m_Set[12] by 2.
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d=m_d/16;
					// The first pinch frame only records the baseline.
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize((1.5f)*m_DPadZ,-3717.0f);
			// Action buttons mirror the pad across the screen width.
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)-24.0f*m_DPadZ),(float)(m_DPadY)-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-((float)(m_DPadX)+24.0f*m_DPadZ),(float)(m_DPadY)+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured from the level stored when button 97 is pressed.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			// Move a quarter of the way toward the target each frame, e.g. 0, 0.25, 0.4375 toward
			// 1. Snap to it within 0.005 so it does not creep forever.
			m_J_AXU=m_J_AXU-(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU=m_J_AYU-(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			// The indicator moves 20 pixels per unit of tilt.
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				// With tilt controls the text goes at mid-height, clear of the calibration button
				// in the bottom-left corner.
				p_Text(16.0f,(0.5f)*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
			}
			if((bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1)){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
			}
		}
		p_ShowBadges();
		return 0;
	}
}
