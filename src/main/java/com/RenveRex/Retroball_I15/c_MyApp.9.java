package com.RenveRex.Retroball_I15;

/**
 * Main app object: staged asset loading, the options overlay and the badge pop-ups.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_FirstLoad_Jingle=0;
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	int[] m_imgd=new int[300];
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	int m_but[]=new int[20];
	int m_Set[]=new int[25];
	int m_w=0;
	int m_b=0;
	int m_Orientation=0;
	int m_a=0;
	int m_mdAll=0;
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	int m_o=0;
	c_Sound m_sfx[]=new c_Sound[100];
	int m_s=0;
	float m_CogSpin=.0f;
	int m_y=0;
	int m_x=0;
	int m_OptionsSelect=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	public final int p_Loader(){
		// Scale tier from the larger screen side: up to 630 gives 1, above 630 gives 2, above 1230
		// gives 4. m_J_RetinaD is always its inverse (1, .5, .25).
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=.25f;
		}
		// loads one asset per call, stepping through the list until it is done
		int t_=m_J_Loader;
		if(t_==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
		}else{
			if(t_==2){
				p_LoadImg(95,"common/Buttons",64,64,16,1);
			}else{
				if(t_==3){
					p_LoadImg(94,"common/dpad",32,32,16,1);
				}else{
					if(t_==4){
						p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						// The jingle plays only the first time step 4 runs, even if loading
						// restarts.
						if(m_FirstLoad_Jingle==0){
							p_PlaySFX(96,1.0f,1.0f,0.0f);
							m_FirstLoad_Jingle=1;
						}
					}else{
						if(t_==5){
							p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
						}else{
							if(t_==6){
								p_LoadFont(90,"fonts/shadow_editundo",7,10);
							}else{
								if(t_==7){
									p_LoadSFX(1);
								}else{
									if(t_==8){
										p_LoadSFX(95);
									}else{
										if(t_==9){
											p_LoadSFX(98);
										}else{
											if(t_==10){
												p_LoadSFX(99);
											}else{
												if(t_==11){
													p_LoadImg(99,"menu",256,256,4,1);
												}else{
													if(t_==12){
														p_LoadImg(98,"logo",256,128,1,1);
													}else{
														if(t_==13){
															p_LoadImg(96,"parts",8,8,256,1);
														}else{
															if(t_==14){
																p_LoadImg(80,"BadgesA",64,64,64,1);
															}else{
																if(t_==15){
																	p_LoadSFX(2);
																}else{
																	if(t_==16){
																		p_LoadSFX(3);
																	}else{
																		if(t_==17){
																			p_LoadSFX(4);
																		}else{
																			if(t_==18){
																				p_LoadSFX(5);
																			}else{
																				if(t_==19){
																					p_LoadSFX(6);
																				}else{
																					if(t_==20){
																						p_LoadImg(1,"gfx",16,16,16,1);
																					}else{
																						if(t_==21){
																							p_LoadSFX(7);
																						}else{
																							if(t_==22){
																								p_LoadSFX(8);
																							}else{
																								if(t_==23){
																									p_LoadSFX(9);
																								}else{
																									if(t_==24){
																										p_LoadSFX(10);
																									}else{
																										if(t_==25){
																											p_LoadSFX(11);
																										}else{
																											// The step is already 0 here, so the increment below
																											// cannot restart the list.
																											m_J_Loader=0;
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
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	public final int p_LoadSFX(int t_fs){
		// Pads the id to three digits, e.g. 7 gives "sfx/007.wav" and 42 gives "sfx/042.wav".
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * Hit test for touch point 0 against a box centred on (t_fx,t_fy). m_imgd holds three ints per
	 * image, with width at t_fi*3 and height at t_fi*3+1. A 64-wide frame at RetinaD .5 and scale
	 * 1 gives a half-width of 16. Edges are excluded, and it returns 1 only while a press is held.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f+t_fx){
			if(m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy){
				if(m_mdAll>0){
					return 1;
				}
			}
		}
		return 0;
	}
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		// Held at 1 on every frame the overlay is drawn.
		m_kdis=1;
		m_mdis=1;
		// m_OptionsIn reaches 30 when the panel has fully slid in. Until then both latches stay
		// set, so no option reacts mid-slide.
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,.85f);
		// The offset is (30-m_OptionsIn)*24, so the panel starts 720 px lower and reaches y=0 at
		// 30.
		p_Rect(50.0f,0+(30-m_OptionsIn)*24,bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*.66f);
		p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
		p_SetRot(m_CogSpin*.33f);
		p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)m_x,(float)m_y,m_s);
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)m_y,"<[BACK]",0.0f,1.0f);
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw*.6f,(float)(m_y),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw*.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,.75f);
			// The slider runs from 1 to 96. 96*2.67 is about 256, which is the bar width.
			p_Rect(bb_.g_jscrw*.6f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw*.6f,(float)(m_y-8),256.0f,16.0f)!=0){
				if(m_mdis==0){
					m_mdis=1;
					p_PlaySFX(98,1.0f,1.0f,0.0f);
					if(bb_.g_overscan>1.0f){
						m_Set[14]=1;
					}
					if(bb_.g_overscan<32.0f){
						m_Set[14]=96;
					}
				}
			}
			// L1 and R1 step the value by 16, and the result is clamped to 1..96 below.
			if(p_PlayKeyAll(14,1)!=0){
				if(m_Okdis==0){
					m_Set[14]-=16;
					m_Okdis=1;
				}
			}
			if(p_PlayKeyAll(15,1)!=0){
				if(m_Okdis==0){
					m_Set[14]+=16;
					m_Okdis=1;
				}
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// m_o counts the rows. Row 0 is the back cog, and m_OptionsSelect moves between 0 and m_o.
		m_o=1;
		m_x=100;
		m_y=130+(30-m_OptionsIn)*24;
		p_SetCol(0.0f,0.0f,160.0f,.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,.5f);
		}
		m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		if(m_OptionsSelect==m_o){
			if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
				m_a=1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusic==0){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : On",0.0f,0.0f);
			}
			if(m_Set[5]<0 || m_Set[5]>1){
				m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusic==1){
			if(m_Set[5]==0){
				p_Text((float)(m_x),(float)(m_y),"Sound : Off",0.0f,0.0f);
			}
			if(m_Set[5]==1){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX + Music",0.0f,0.0f);
			}
			if(m_Set[5]==2){
				p_Text((float)(m_x),(float)(m_y),"Sound : SFX",0.0f,0.0f);
			}
			if(m_Set[5]==3){
				p_Text((float)(m_x),(float)(m_y),"Sound : Music",0.0f,0.0f);
			}
			if(m_Set[5]<0 || m_Set[5]>3){
				m_Set[5]=0;
			}
		}
		// With music the value cycles 0,1,2,3 (Off, SFX + Music, SFX, Music). Without music it
		// toggles between 0 and 1. Out-of-range values reset to 0.
		if(m_a!=0 && m_Okdis==0){
			if(m_Omdis==0){
				if(bb_.g_HasMusic==1){
					m_Set[5]=(m_Set[5]+1)%4;
				}
				if(bb_.g_HasMusic==0){
					m_Set[5]=1-m_Set[5];
					if(m_Set[5]<0 || m_Set[5]>1){
						m_Set[5]=0;
					}
				}
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		if(bb_.g_isOuya==0){
			m_o+=1;
			m_x=100;
			m_y+=40;
			p_SetCol(0.0f,0.0f,160.0f,.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,.5f);
			}
			m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0){
				p_Text((float)(m_x),(float)(m_y),"iCade : Off",0.0f,0.0f);
			}
			if(bb_.g_iCadeControls==1){
				p_Text((float)(m_x),(float)(m_y),"iCade : On",0.0f,0.0f);
			}
			if(m_a!=0){
				if(m_Omdis==0){
					bb_.g_iCadeControls=1-bb_.g_iCadeControls;
					p_iCade(bb_.g_iCadeControls);
					m_Okdis=1;
					m_Omdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					// Clears all 20 m_but entries after the control mode changes.
					m_n=0;
					while((m_n<=19)){
						m_but[m_n]=0;
						m_n+=1;
					}
				}
			}
		}
		if(m_Paused==0){
			m_o+=1;
			m_x=100;
			m_y+=50;
			p_SetCol(0.0f,0.0f,160.0f,.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,.5f);
			}
			m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o){
				if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
					m_a=1;
				}
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Credits",0.0f,0.0f);
			if(m_a!=0){
				if(m_Okdis==0 && m_Omdis==0){
					m_CreditsOn=1;
					m_Okdis=0;
					m_Omdis=0;
					m_OptionsOn=0;
				}
			}
		}
		if(m_Paused==0){
			if(bb_.g_isOuya==1){
				m_o+=1;
				m_x=(int)(bb_.g_jscrw-264.0f);
				if(m_Orientation==0){
					m_y+=40;
				}
				p_SetCol(0.0f,0.0f,160.0f,.5f);
				if(m_OptionsSelect==m_o){
					p_SetCol(0.0f,180.0f,255.0f,.5f);
				}
				m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
				if(m_a==1){
					m_OptionsSelect=m_o;
				}
				if(m_OptionsSelect==m_o){
					if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
						m_a=1;
					}
				}
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_SetSize(2.0f,-3717.0f);
				p_Text((float)(m_x),(float)(m_y),"Quit Game",0.0f,0.0f);
				if(m_a!=0){
					if(m_Okdis==0 && m_Omdis==0){
						bb_std_lang.error("");
					}
				}
			}
		}
		// m_Okdis latches after any key action and clears only once none of the listed keys is
		// held. Each press therefore acts once and does not repeat.
		if(m_Okdis==0){
			if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
				if(m_OptionsSelect==0){
					m_Okdis=1;
					m_OptionsOn=0;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					p_Save();
				}
			}
		}
		if(m_Okdis==0){
			if(p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0){
				if(m_OptionsSelect>0){
					m_OptionsSelect-=1;
					m_Okdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		if(m_Okdis==0){
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0){
				if(m_OptionsSelect<m_o){
					m_OptionsSelect+=1;
					m_Okdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		// Mouse latch: it clears only after every press is released.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Up to 13 badge slots (0..12), stacked upward from the bottom at 34 px spacing.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		while((m_b<=12)){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]+=1;
				// Slides in at 16 px per tick from -160 and is clamped at 0, so it is fully in by
				// tick 10. From tick 231 it slides out again, e.g. tick 235 gives -160+5*16=-80.
				// After tick 240 the slot is freed.
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>240-m_w/16){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,.8f);
				p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),4.0f+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f);
				// Ids 64 and up show text only, with no icon.
				if(m_BadgeGet[m_b]<64){
					p_SetSize(.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),bb_.g_jscrh-(m_b+1)*34+16.0f,(float)(m_BadgeGet[m_b]));
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_b+=1;
		}
		return 0;
	}
}
