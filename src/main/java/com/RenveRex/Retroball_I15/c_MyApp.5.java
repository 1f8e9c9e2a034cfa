package com.RenveRex.Retroball_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameType=0;
	int m_n=0;
	int m_c=0;
	int m_b=0;
	int m_r=0;
	int m_a=0;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	int m_l=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_u=0;
	int m_Smashed=0;
	// 32x32 cells, 10 floats per cell: [0] block strength, [1..3] glow colour,
	// [6] pickup type, [7] pickup spawn timer, [8] combo trail timer
	float[] m_grid=new float[12000];
	int m_AddSomething=0;
	float[] m_plr=new float[512];
	int m_Combo=0;
	int m_ComboPower=0;
	int m_CTReset=0;
	float m_ComboTick=.0f;
	// 50 ripples, 10 floats each
	float[] m_ripple=new float[500];
	int m_Drunk=0;
	int m_Volley=0;
	int m_HadPower=0;

public final int p_AddBlocks(){
	int t_gf=32;
	// The cell size is the larger of width/32 and height/32, so the square grid covers the whole
	// screen and overflows on the shorter axis. At 800x480, t_dz is 25, the grid is 800x800, and
	// t_cy is 240-400 = -160.
	float t_dz=(float)(bb_.g_jscrw)/(float)(t_gf);
	if ((float)(bb_.g_jscrh)/(float)(t_gf)>t_dz) {
		t_dz=(float)(bb_.g_jscrh)/(float)(t_gf);
	}
	float t_cx=(float)(bb_.g_jscrw)/2.0f-(float)(t_gf)*(t_dz/2.0f);
	float t_cy=(float)(bb_.g_jscrh)/2.0f-(float)(t_gf)*(t_dz/2.0f);
	// These start outside 0..31 so the first on-screen cell sets all four bounds. m_b and m_r are
	// shared fields that other methods overwrite.
	m_l=64;
	m_u=64;
	m_b=-1;
	m_r=-1;
	// find the range of cells whose centres are on screen
	for (int t_ffx=0; t_ffx<=t_gf-1; t_ffx=t_ffx+1) {
		for (int t_ffy=0; t_ffy<=t_gf-1; t_ffy=t_ffy+1) {
			float t_dx=(float)(t_ffx)*t_dz+t_cx+t_dz/2.0f;
			float t_dy=(float)(t_ffy)*t_dz+t_cy+t_dz/2.0f;
			if (t_dx>-2.0f && t_dy>-2.0f && t_dx<(float)(bb_.g_jscrw)+2.0f && t_dy<(float)(bb_.g_jscrh)+2.0f) {
				if (t_ffx<m_l) {
					m_l=t_ffx;
				}
				if (t_ffy<m_u) {
					m_u=t_ffy;
				}
				if (t_ffx>m_r) {
					m_r=t_ffx;
				}
				if (t_ffy>m_b) {
					m_b=t_ffy;
				}
			}
		}
	}
	for (int t_ffx2=0; t_ffx2<=t_gf-1; t_ffx2=t_ffx2+1) {
		for (int t_ffy2=0; t_ffy2<=t_gf-1; t_ffy2=t_ffy2+1) {
			// New blocks go only in empty cells more than two cells inside the visible range, each
			// with a 1-in-64 chance.
			if (t_ffx2>m_l+2 && t_ffx2<m_r-2 && t_ffy2>m_u+2 && t_ffy2<m_b-2 && m_grid[(t_ffy2*t_gf+t_ffx2)*10]<0.1f && bb_random.g_Rnd2(0.0f,64.0f)<1.0f) {
				m_grid[(t_ffy2*t_gf+t_ffx2)*10]=1.0f;
			}
		}
	}
	return 0;
}
/**
 * Indices 1..9 pick a colour and any other index gives grey. The colour is scaled by t_fd*255,
 * clamped to 0..255 and left in m_J_R/G/B. Index 2 with t_fd 1 gives (255, 127.5, 25.5).
 */
public final int p_Ink(int t_fn, int t_fd){
	int inkIndex=t_fn;
	float t_fr;
	float t_fg;
	float t_fb;
	if (inkIndex==1) {
		t_fr=1.0f;
		t_fg=0.1f;
		t_fb=0.1f;
	} else {
		if (inkIndex==2) {
			t_fr=1.0f;
			t_fg=0.5f;
			t_fb=0.1f;
		} else {
			if (inkIndex==3) {
				t_fr=1.0f;
				t_fg=1.0f;
				t_fb=0.1f;
			} else {
				if (inkIndex==4) {
					t_fr=0.1f;
					t_fg=1.0f;
					t_fb=0.1f;
				} else {
					if (inkIndex==5) {
						t_fr=0.1f;
						t_fg=1.0f;
						t_fb=1.0f;
					} else {
						if (inkIndex==6) {
							t_fr=0.1f;
							t_fg=0.1f;
							t_fb=1.0f;
						} else {
							if (inkIndex==7) {
								t_fr=0.5f;
								t_fg=0.1f;
								t_fb=1.0f;
							} else {
								if (inkIndex==8) {
									t_fr=1.0f;
									t_fg=0.1f;
									t_fb=0.5f;
								} else {
									if (inkIndex==9) {
										t_fr=1.0f;
										t_fg=1.0f;
										t_fb=1.0f;
									} else {
										t_fr=0.3f;
										t_fg=0.3f;
										t_fb=0.3f;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	t_fr=((float)(t_fd))*t_fr*255.0f;
	t_fg=((float)(t_fd))*t_fg*255.0f;
	t_fb=((float)(t_fd))*t_fb*255.0f;
	if (t_fr<0.0f) {
		t_fr=0.0f;
	}
	if (t_fr>255.0f) {
		t_fr=255.0f;
	}
	if (t_fg<0.0f) {
		t_fg=0.0f;
	}
	if (t_fg>255.0f) {
		t_fg=255.0f;
	}
	if (t_fb<0.0f) {
		t_fb=0.0f;
	}
	if (t_fb>255.0f) {
		t_fb=255.0f;
	}
	m_J_R=t_fr;
	m_J_G=t_fg;
	m_J_B=t_fb;
	return 0;
}
/**
 * Damages the 3x3 block around (t_fx,t_fy), clipped to the grid. Neighbours lose 0.1 in game type
 * 1, 0.3 above that, and nothing in type 0. With combo power every loss drops to 20%.
 */
public final int p_HitGrid(int t_fx,int t_fy){
	m_Volley=0;
	float t_fp=1.0f;
	if (m_ComboPower>0) {
		t_fp=0.2f;
	}
	for (int t_ffx=t_fx-1; t_ffx<=t_fx+1; t_ffx=t_ffx+1) {
		for (int t_ffy=t_fy-1; t_ffy<=t_fy+1; t_ffy=t_ffy+1) {
			if (t_ffx>-1 && t_ffy>-1 && t_ffx<32 && t_ffy<32) {
				if (m_GameType==1) {
					m_grid[(t_ffy*32+t_ffx)*10]=m_grid[(t_ffy*32+t_ffx)*10]-0.1f*t_fp;
				}
				if (m_GameType>1) {
					m_grid[(t_ffy*32+t_ffx)*10]=m_grid[(t_ffy*32+t_ffx)*10]-0.3f*t_fp;
				}
			}
		}
	}
	// This centre write has no bounds check, so t_fx and t_fy must be 0..31. In type 2 without
	// combo power the centre loses 0.3+0.2 = 0.5.
	m_grid[(t_fy*32+t_fx)*10]=m_grid[(t_fy*32+t_fx)*10]-0.2f*t_fp;
	return 0;
}
public final int p_DoBGGrid(){
	// Cleared once per frame so that at most one block bounce happens per frame.
	m_Smashed=0;
	int t_gf=32;
	float t_dz=(float)(bb_.g_jscrw)/(float)(t_gf);
	if ((float)(bb_.g_jscrh)/(float)(t_gf)>t_dz) {
		t_dz=(float)(bb_.g_jscrh)/(float)(t_gf);
	}
	float t_cx=(float)(bb_.g_jscrw)/2.0f-(float)(t_gf)*(t_dz/2.0f);
	float t_cy=(float)(bb_.g_jscrh)/2.0f-(float)(t_gf)*(t_dz/2.0f);
	p_ResetDraw();
	p_Blend(3);
	m_x=0;
	while (m_x<=31) {
		m_y=0;
		while (m_y<=31) {
			int t_ID=(m_y*t_gf+m_x)*10;
			// m_d records whether any glow channel was lit before this frame's fade of 16, and
			// only lit cells are redrawn.
			m_d=0;
			m_n=1;
			// fade the glow colour of the cell
			while (m_n<=3) {
				if (m_grid[m_n+t_ID]>0.0f) {
					m_grid[m_n+t_ID]=m_grid[m_n+t_ID]-16.0f;
					m_d=1;
				}
				if (m_grid[m_n+t_ID]>220.0f) {
					m_grid[m_n+t_ID]=220.0f;
				}
				if (m_grid[m_n+t_ID]<0.0f) {
					m_grid[m_n+t_ID]=0.0f;
				}
				m_n=m_n+1;
			}
			float t_dx=t_cx+(float)(m_x)*t_dz;
			float t_dy=t_cy+(float)(m_y)*t_dz;
			// Skips cells lying more than one cell off-screen.
			if (t_dx>-t_dz && t_dx<(float)(bb_.g_jscrw)+t_dz && t_dy>-t_dz && t_dy<(float)(bb_.g_jscrh)+t_dz) {
				if (m_d==1) {
					p_SetCol(m_grid[t_ID+1],m_grid[t_ID+2],m_grid[t_ID+3],-3717.0f);
					p_Rect(t_dx,t_dy,t_dz,t_dz);
				}
				// A pending pickup spawns only in an empty cell with no pickup in the inner 7..25
				// area, at 2 in 1000 per cell per frame. It then clears m_AddSomething, so only
				// one spawns.
				if (m_grid[t_ID+6]<0.1f && m_grid[t_ID]<0.1f && bb_random.g_Rnd2(0.0f,1000.0f)<2.0f && m_x>6 && m_y>6 && m_x<26 && m_y<26 && m_AddSomething>0) {
					// For 60 frames a new pickup shrinks from 7x to 1x size while spinning and
					// fading in from alpha 0.33. The pickup test below needs this timer at 0.
					m_grid[t_ID+7]=60.0f;
					m_grid[t_ID+6]=(float)(m_AddSomething);
					m_AddSomething=0;
				}
				if (m_grid[t_ID+7]>0.0f) {
					m_grid[t_ID+7]=m_grid[t_ID+7]-1.0f;
				}
				if (m_grid[t_ID+6]>0.0f) {
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					p_SetSize((((float)(t_dz)/16.0f)*((m_grid[t_ID+7]+10.0f)/10.0f)),-3717.0f);
					p_SetRot(m_grid[t_ID+7]*4.0f);
					if (m_grid[t_ID+7]>0.0f) {
						p_Alpha(1.0f-m_grid[t_ID+7]/90.0f);
					}
					p_DrawImg(1,t_dz/2.0f+t_dx,t_dz/2.0f+t_dy,m_grid[t_ID+6]-1.0f);
					// the player picks up the item in this cell
					if (bb_math.g_Abs2(t_dz/2.0f+t_dx-m_plr[301])<22.0f && bb_math.g_Abs2(t_dz/2.0f+t_dy-m_plr[302])<22.0f && m_grid[t_ID+7]==0.0f) {
						if (m_grid[t_ID+6]==1.0f) {
							m_Combo=m_Combo+1;
							if (m_ComboPower>0) {
								m_Combo=m_Combo+1;
							}
							m_ComboTick=(float)(m_CTReset);
							p_PlaySFX(8,1.0f,1.0f,0.0f);
							p_Gimme(m_Combo*5,m_plr[301],m_plr[302]);
							p_AddRipple(m_plr[301],m_plr[302],8,255,255,0);
							m_m=0;
							while (m_m<=8) {
								p_ThrowParticle((float)(m_a),(float)(m_b),1,3,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
								m_m=m_m+1;
							}
						}
						if (m_grid[t_ID+6]==2.0f) {
							m_Combo=0;
							m_ComboTick=0.0f;
							p_PlaySFX(9,1.0f,1.0f,0.0f);
							p_AddRipple(m_plr[301],m_plr[302],8,255,0,0);
							p_SmashGrid();
							m_m=0;
							while (m_m<=32) {
								p_ThrowParticle((float)(m_a),(float)(m_b),1,1,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
								m_m=m_m+1;
							}
						}
						if (m_grid[t_ID+6]==3.0f) {
							m_Combo=m_Combo+1;
							m_ComboTick=(float)(m_CTReset);
							m_ComboPower=720;
							p_PlaySFX(7,1.0f,1.0f,0.0f);
							p_Gimme(m_Combo*15,m_plr[301],m_plr[302]);
							p_AddRipple(m_plr[301],m_plr[302],8,0,100,255);
							m_m=0;
							while (m_m<=16) {
								p_ThrowParticle((float)(m_a),(float)(m_b),1,5,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
								m_m=m_m+1;
							}
						}
						if (m_grid[t_ID+6]==5.0f) {
							m_Combo=m_Combo+1;
							m_ComboTick=(float)(m_CTReset);
							p_PlaySFX(10,1.0f,1.0f,0.0f);
							p_Gimme(m_Combo*5,m_plr[301],m_plr[302]);
							p_AddRipple(m_plr[301],m_plr[302],4,255,150,20);
							m_m=0;
							while (m_m<=16) {
								p_ThrowParticle((float)(m_a),(float)(m_b),1,2,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
								m_m=m_m+1;
							}
							m_Drunk=600;
						}
						if (m_grid[t_ID+6]==6.0f) {
							p_PlaySFX(11,1.0f,1.0f,0.0f);
							p_AddRipple(m_plr[301],m_plr[302],16,255,125,0);
							p_FixGrid();
							m_m=0;
							while (m_m<=32) {
								p_ThrowParticle((float)(m_a),(float)(m_b),1,2,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
								m_m=m_m+1;
							}
						}
						if (m_grid[t_ID+6]==7.0f) {
							p_PlaySFX(11,1.0f,1.0f,0.0f);
							p_AddRipple(m_plr[301],m_plr[302],2,255,0,0);
							p_AddRipple(m_plr[301],m_plr[302],5,255,255,0);
							p_AddRipple(m_plr[301],m_plr[302],10,0,255,0);
							p_AddRipple(m_plr[301],m_plr[302],16,0,255,255);
							p_AddBlocks();
							m_m=0;
							while (m_m<=4) {
								p_ThrowParticle((float)(m_a),(float)(m_b),1,1,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
								m_m=m_m+1;
							}
							m_m=0;
							while (m_m<=4) {
								p_ThrowParticle((float)(m_a),(float)(m_b),1,3,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
								m_m=m_m+1;
							}
							m_m=0;
							while (m_m<=4) {
								p_ThrowParticle((float)(m_a),(float)(m_b),1,4,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
								m_m=m_m+1;
							}
							m_m=0;
							while (m_m<=4) {
								p_ThrowParticle((float)(m_a),(float)(m_b),1,5,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
								m_m=m_m+1;
							}
						}
						// Every collected pickup is removed, including types with no branch above.
						m_grid[t_ID+6]=0.0f;
					}
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_a=(int)(t_dz/2.0f+t_dx);
			m_b=(int)(t_dz/2.0f+t_dy);
			if (bb_math.g_Abs2((float)(m_a)-m_plr[301])<4.0f+t_dz && bb_math.g_Abs2((float)(m_b)-m_plr[302])<4.0f+t_dz) {
				p_Ink((m_x+m_y)%8+1,1);
				if (m_Drunk>0) {
					p_Ink((m_x+m_y+m_Drunk/3)%8+1,1);
				}
				p_Alpha(0.4f);
				p_Rect(t_dx,t_dy,t_dz,t_dz);
				// Combo power leaves a 40-frame trail. Its alpha is timer/60, so it never exceeds
				// 0.67.
				if (m_ComboPower>0) {
					m_grid[t_ID+8]=40.0f;
				}
			}
			if (m_grid[t_ID]>0.0f) {
				// the ball hits a block: bounce away from the grid centre
				if (bb_math.g_Abs2((float)(m_a)-m_plr[301])<t_dz/2.0f+4.0f && bb_math.g_Abs2((float)(m_b)-m_plr[302])<t_dz/2.0f+4.0f && m_Smashed==0) {
					// The bounce points back toward the grid centre: column 0 gives +5 and column
					// 31 gives -5. Truncation gives 0 for columns 14..18.
					m_c=(int)-((float)(m_x-16)/3.0f);
					m_d=(int)-((float)(m_y-16)/3.0f);
					m_plr[303]=(float)(m_c);
					m_plr[304]=(float)(m_d);
					p_Ink((m_x+m_y)%8+1,1);
					if (m_Drunk>0) {
						p_Ink((m_x+m_y-m_Drunk/2)%8+1,1);
					}
					p_AddRipple((float)(m_a),(float)(m_b),4,(int)(m_J_R),(int)(m_J_G),(int)(m_J_B));
					m_m=0;
					while (m_m<=4) {
						p_ThrowParticle((float)(m_a),(float)(m_b),1,(m_x+m_y)%8+1,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
						m_m=m_m+1;
					}
					p_HitGrid(m_x,m_y);
					m_c=m_Combo;
					// A block hit always scores at least 1.
					if (m_Combo<1) {
						m_c=1;
					}
					p_Gimme(m_c,(float)(m_a),(float)(m_b));
					p_PlaySFX(4,1.0f,1.0f,0.0f);
					m_Smashed=1;
				}
				p_Ink((m_x+m_y)%8+1,1);
				if (m_Drunk>0) {
					p_Ink((m_x+m_y+m_Drunk/4)%8+1,1);
				}
				// Alpha runs from 0.25 for a nearly broken block up to 1.0 at strength 1.
				p_Alpha(0.25f+m_grid[t_ID]*0.75f);
				p_Rect(t_dx,t_dy,t_dz,t_dz);
			}
			if (m_grid[t_ID+8]>0.0f) {
				m_grid[t_ID+8]=m_grid[t_ID+8]-1.0f;
				p_Ink((m_x+m_y)%8+1,1);
				if (m_Drunk>0) {
					p_Ink((m_x+m_y+m_Drunk/4)%8+1,1);
				}
				p_Alpha(m_grid[t_ID+8]/60.0f);
				p_Rect(t_dx,t_dy,t_dz,t_dz);
			}
			m_y=m_y+1;
		}
		m_x=m_x+1;
	}
	p_ResetDraw();
	p_Blend(1);
	return 0;
}
/**
 * Ripple slots: [0] active, [1,2] centre, [3] radius, [4] growth, which decays by 5% per frame,
 * [5] intensity, which falls by [6] per frame, and [7..9] colour.
 */
public final int p_DoRipples(){
	int t_gf=32;
	float t_dz=(float)(bb_.g_jscrw)/(float)(t_gf);
	if ((float)(bb_.g_jscrh)/(float)(t_gf)>t_dz) {
		t_dz=(float)(bb_.g_jscrh)/(float)(t_gf);
	}
	float t_cx=(float)(bb_.g_jscrw)/2.0f-(float)(t_gf)*(t_dz/2.0f);
	float t_cy=(float)(bb_.g_jscrh)/2.0f-(float)(t_gf)*(t_dz/2.0f);
	m_n=0;
	while (m_n<=49) {
		int t_ID=m_n*10;
		if (m_ripple[t_ID]>0.0f) {
			m_ripple[t_ID+3]=m_ripple[t_ID+3]+m_ripple[t_ID+4];
			m_ripple[t_ID+4]=m_ripple[t_ID+4]*0.95f;
			m_ripple[t_ID+5]=m_ripple[t_ID+5]-m_ripple[t_ID+6];
			// tint the cells under 32 points on the ripple's ring
			m_a=0;
			while (m_a<=31) {
				// Samples 32 points 11.25 degrees apart, one full circle.
				m_x=(int)(m_ripple[t_ID+1]+(float)(Math.sin((float)(m_a)*11.25f*bb_std_lang.D2R))*m_ripple[t_ID+3]-t_cx);
				m_y=(int)(m_ripple[t_ID+2]-(float)(Math.cos((float)(m_a)*11.25f*bb_std_lang.D2R))*m_ripple[t_ID+3]-t_cy);
				m_x=(int)(((float)(m_x))/t_dz);
				m_y=(int)(((float)(m_y))/t_dz);
				int t_ID2=(m_y*t_gf+m_x)*10;
				if (m_x>-1 && m_y>-1 && m_x<t_gf && m_y<t_gf) {
					m_grid[t_ID2+1]=m_grid[t_ID2+1]+m_ripple[t_ID+7]*m_ripple[t_ID+5];
					m_grid[t_ID2+2]=m_grid[t_ID2+2]+m_ripple[t_ID+8]*m_ripple[t_ID+5];
					m_grid[t_ID2+3]=m_grid[t_ID2+3]+m_ripple[t_ID+9]*m_ripple[t_ID+5];
				}
				m_a=m_a+1;
			}
			if (m_ripple[t_ID+5]<0.0f) {
				m_ripple[t_ID]=0.0f;
			}
		}
		m_n=m_n+1;
	}
	return 0;
}
/**
 * Later checks override earlier ones, so type 7 wins over 6, 5, 3 and 2, and 1 is the fallback.
 * m_HadPower counts calls and unlocks type 2 after 2 calls, 3 after 4, and so on up to 7 after 10.
 * Game type 3 unlocks all of them at once.
 */
public final int p_Something(){
	int t_fout=1;
	if (m_GameType==3) {
		m_HadPower=365;
	}
	// In game type 0 this chance is zero, so type 2 never appears.
	if (bb_random.g_Rnd2(0.0f,40.0f)<(float)(m_GameType*4) && m_HadPower>=2) {
		t_fout=2;
	}
	if (bb_random.g_Rnd2(0.0f,40.0f)<12.0f && m_HadPower>=4) {
		t_fout=3;
	}
	if (bb_random.g_Rnd2(0.0f,60.0f)<6.0f && m_HadPower>=6) {
		t_fout=5;
	}
	if (bb_random.g_Rnd2(0.0f,50.0f)<7.0f && m_HadPower>=8) {
		t_fout=6;
	}
	if (bb_random.g_Rnd2(0.0f,50.0f)<8.0f && m_HadPower>=10) {
		t_fout=7;
	}
	m_HadPower=m_HadPower+1;
	return t_fout;
}
}
