package com.RenveRex.Retroball_I15;

//Begin c_MyApp class
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	final public int p_DoParticles(){
		int i=0;
		p_ResetDraw();
		// Each particle takes 10 floats: 0 type (0 free, 1-9 image, 99 number), 1-2 position, 3-4
		// velocity, 5-6 angle and spin, 7 life, 8 ink, 9 frame or number. The loop is inclusive,
		// so 251 slots are used.
		for(i=0;i<=m_MostParticles;i=i+1){
			if(m_Part[i*10+0]>0.0f){
				m_Part[i*10+1]=m_Part[i*10+1]+m_Part[i*10+3];
				m_Part[i*10+2]=m_Part[i*10+2]+m_Part[i*10+4];
				m_Part[i*10+5]=m_Part[i*10+5]+m_Part[i*10+6];
				p_SetRot(m_Part[i*10+5]);
				if(m_Part[i*10+0]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[i*10+0]==2.0f){
					m_Part[i*10+3]=m_Part[i*10+3]*0.95f;
					m_Part[i*10+4]=m_Part[i*10+4]+0.2f;
				}
				p_Alpha(m_Part[i*10+7]);
				// Life above 1 still draws opaque. A life of 1.5 stays solid for 50 frames, then
				// fades over 100.
				if(m_Part[i*10+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(1.0f,-3717);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[i*10+8]),1);
				if(m_Part[i*10+0]>0.0f && m_Part[i*10+0]<10.0f){
					p_DrawImg(96,m_Part[i*10+1]-m_scrx,m_Part[i*10+2]-m_scry,m_Part[i*10+9]);
				}
				if(m_Part[i*10+0]==99.0f){
					p_Text(m_Part[i*10+1]-m_scrx,m_Part[i*10+2]-m_scry,String.valueOf((int)(m_Part[i*10+9])),1.0f,1.0f);
				}
				m_Part[i*10+7]=m_Part[i*10+7]-0.01f;
				if(m_Part[i*10+7]<0.0f){
					m_Part[i*10+0]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
	int m_Paused=0;
	int m_n,m_w,m_mx,m_mwx,m_my,m_mwy,m_mdAll;
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	float m_J_R,m_J_G,m_J_B;
	int m_m,m_y,m_x;
	int m_Score;
	float m_scrx,m_aimx,m_scry,m_aimy;
	float m_ControlX,m_ControlY;
	int m_AddSomething;
	float m_plr[]=new float[512];
	int m_Combo,m_ComboPower,m_CTReset;
	float m_ComboTick;
	int m_MostParticles=250;
	float m_Part[]=new float[5100];
	int m_Drunk,m_Volley,m_NextHit,m_AddSomethingIn,m_i,m_Dead,m_EndofGame,m_ShowScore;
	final public int p_Game(){
		p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		// Camera moves 1/8 of the way to its aim each frame.
		m_scrx+=((m_aimx)-(m_scrx))/8.0f;
		m_scry+=((m_aimy)-(m_scry))/8.0f;
		p_SetSize(3.0f,-3717);
		p_Alpha(0.2f);
		p_DrawImg(99,bb_.g_jscrw/ 2.0f,bb_.g_jscrh/ 2.0f,0.0f);
		int t_gridSize=32;
		float t_cellSizeX=bb_.g_jscrw/ (float)(t_gridSize);
		float t_cellSizeY=bb_.g_jscrh/ (float)(t_gridSize);
		// Cell size is the larger of width/32 and height/32.
		float t_cellSize=t_cellSizeX;
		if(t_cellSizeY>t_cellSizeX) {
			t_cellSize=t_cellSizeY;
		}
		p_AnalogueControl();
		p_DoBGGrid();
		p_DoRipples();
		p_ResetDraw();
		m_n=1;
		do{
			// Offsets 2 and 4 of each paddle are the shown and target height. The shown height
			// closes 1/32 of the gap per frame and snaps within 2.
			m_plr[m_n*100+2]-=(m_plr[m_n*100+2]-m_plr[m_n*100+4])/32.0f;
			if(bb_math.g_Abs2(m_plr[m_n*100+2]-m_plr[m_n*100+4])<2.0f){
				m_plr[m_n*100+2]=m_plr[m_n*100+4];
			}
			m_n+=1;
		}while(!(m_n>2));
		p_SetCol(180.0f,255.0f,180.0f,1.0f);
		// |sin| of Millisecs/6 degrees gives a 0-90 pulse that repeats every 1080 ms.
		m_w=(int)(bb_math.g_Abs2((float)(Math.sin(bb_app.g_Millisecs()/ 6*bb_std_lang.D2R))*90.0f));
		if(m_NextHit==1){
			p_SetCol((float)(100-m_w),(float)(220-(float)(m_w)*1.5f),255.0f,1.0f);
		}
		m_x=(int)(3.0f*t_cellSize+m_plr[101]);
		p_Rect((float)(m_x-8),m_plr[102]-32.0f,16.0f,64.0f);
		m_y=(int)(m_plr[102]);
		// Hit box is the paddle half-size plus the ball half-size: 8+6=14 across, 32+6=38 down.
		if(bb_math.g_Abs2(m_plr[301]-(float)(m_x))<14.0f){
			if(bb_math.g_Abs2(m_plr[302]-(float)(m_y))<38.0f){
				// Pitch grows by 1/40 per combo point and is capped at 2 (combo 50) only after the
				// ripple size has been taken from it.
				float t_pitch=(0.75f+ (float)(m_Combo)/ 40.0f);
				// Pushes the ball to the paddle face so it cannot register a second hit on the
				// next frame.
				m_plr[301]=(float)(m_x+8);
				m_plr[303]=8.0f;
				// m_NextHit names the paddle that must hit next (1 left, 2 right). A hit by the
				// other paddle bounces the ball but ends the combo.
				if(m_NextHit==2){
					p_AddRipple(m_plr[301],m_plr[302],4,0,150,0);
				}
				if(m_NextHit==1){
					p_AddRipple(m_plr[301],m_plr[302],(int)(8.0f*t_pitch),10,255,80);
				}
				if(m_NextHit==2){
					p_PlaySFX(6,1.0f,1.0f,0.0f);
					if(m_Combo>0){
						p_PlaySFX(3,1.0f,1.0f,0.0f);
					}
					m_Combo=0;
					m_ComboTick=0.0f;
					m_Volley=0;
					m_m=0;
					do{
						p_ThrowParticle(m_plr[301],m_plr[302],1,2,bb_random.g_Rnd2(-60.0f,60.0f)+90.0f,-3717);
						m_m+=1;
					}while(!(m_m>4));
				}
				if(m_NextHit==1){
					m_Combo+=1;
					if(m_ComboPower>0){
						m_Combo+=1;
					}
					m_AddSomethingIn-=1;
					if(m_AddSomethingIn<0){
						m_AddSomethingIn=p_Rand(2.0f,6.0f);
						m_AddSomething=p_Something();
					}
					m_Volley+=1;
					m_m=0;
					do{
						p_ThrowParticle(m_plr[301],m_plr[302],1,4,bb_random.g_Rnd2(-60.0f,60.0f)+90.0f,-3717);
						m_m+=1;
					}while(!(m_m>16));
					if(t_pitch>2.0f){
						t_pitch=2.0f;
					}
					p_PlaySFX(2,t_pitch,1.0f,0.0f);
					m_ComboTick=(float)(m_CTReset);
					p_Gimme(m_Combo*5,m_plr[301]+32.0f,m_plr[302]);
					m_NextHit=2;
					m_plr[303]=12.0f;
					m_plr[104]=p_Rand(3.0f*t_cellSize,(float)(bb_.g_jscrh)-3.0f*t_cellSize);
				}
			}
		}
		p_SetCol(180.0f,255.0f,180.0f,1.0f);
		m_w=(int)(bb_math.g_Abs2((float)(Math.sin(bb_app.g_Millisecs()/ 6*bb_std_lang.D2R))*90.0f));
		if(m_NextHit==2){
			p_SetCol((float)(100-m_w),(float)(220-(float)(m_w)*1.5f),255.0f,1.0f);
		}
		m_x=(int)((float)(bb_.g_jscrw)-3.0f*t_cellSize+m_plr[201]);
		p_Rect((float)(m_x-8),m_plr[202]-32.0f,16.0f,64.0f);
		m_y=(int)(m_plr[202]);
		if(bb_math.g_Abs2(m_plr[301]-(float)(m_x))<14.0f){
			if(bb_math.g_Abs2(m_plr[302]-(float)(m_y))<38.0f){
				m_plr[301]=(float)(m_x-8);
				m_plr[303]=-8.0f;
				float t_pitch2=(0.75f+ (float)(m_Combo)/ 40.0f);
				if(m_NextHit==1){
					p_AddRipple(m_plr[301],m_plr[302],4,0,150,0);
				}
				if(m_NextHit==2){
					p_AddRipple(m_plr[301],m_plr[302],(int)(8.0f*t_pitch2),10,255,80);
				}
				if(m_NextHit==1){
					p_PlaySFX(6,1.0f,1.0f,0.0f);
					if(m_Combo>0){
						p_PlaySFX(3,1.0f,1.0f,0.0f);
					}
					m_Combo=0;
					m_Volley=0;
					m_ComboTick=0.0f;
					m_m=0;
					do{
						p_ThrowParticle(m_plr[301],m_plr[302],1,2,bb_random.g_Rnd2(-60.0f,60.0f)+-90.0f,-3717);
						m_m+=1;
					}while(!(m_m>4));
				}
				if(m_NextHit==2){
					m_Combo+=1;
					if(m_ComboPower>0){
						m_Combo+=1;
					}
					m_AddSomethingIn-=1;
					if(m_AddSomethingIn<0){
						m_AddSomethingIn=p_Rand(2.0f,6.0f);
						m_AddSomething=p_Something();
					}
					m_m=0;
					do{
						p_ThrowParticle(m_plr[301],m_plr[302],1,2,bb_random.g_Rnd2(-60.0f,60.0f)+-90.0f,-3717);
						m_m+=1;
					}while(!(m_m>16));
					m_Volley+=1;
					if(t_pitch2>2.0f){
						t_pitch2=2.0f;
					}
					p_PlaySFX(2,t_pitch2,1.0f,0.0f);
					m_ComboTick=(float)(m_CTReset);
					p_Gimme(m_Combo*5,m_plr[301]-32.0f,m_plr[302]);
					m_NextHit=1;
					m_plr[303]=-12.0f;
					m_plr[204]=p_Rand(3.0f*t_cellSize,(float)(bb_.g_jscrh)-3.0f*t_cellSize);
				}
			}
		}
		if(m_ComboPower>0){
			p_Ink(bb_app.g_Millisecs()/ 100%8+1,1);
			p_Rect(m_plr[301]-10.0f,m_plr[302]-10.0f,20.0f,20.0f);
		}
		p_SetCol(180.0f,255.0f,255.0f,1.0f);
		p_Rect(m_plr[301]-6.0f,m_plr[302]-6.0f,12.0f,12.0f);
		m_i=301;
		do{
			// Entries 301-302 are the ball position and 303-304 its velocity. Leaving the screen
			// by more than 32 px starts the death count.
			if(m_Dead==0 && m_Paused==0 && m_EndofGame==0){
				m_plr[m_i]=m_plr[m_i]+m_plr[m_i+2];
			}
			m_w=(int)(bb_.g_jscrw);
			if(m_i==302){
				m_w=(int)(bb_.g_jscrh);
			}
			if(m_plr[m_i]<-32.0f && m_Dead==0){
				m_Dead=1;
			}
			if(m_plr[m_i]>(float)(m_w+32) && m_Dead==0){
				m_Dead=1;
			}
			// Friction of 0.1 per frame, then a clamp to ±12.
			if(m_plr[m_i+2]<0.0f){
				m_plr[m_i+2]=m_plr[m_i+2]+0.1f;
			}
			if(m_plr[m_i+2]>0.0f){
				m_plr[m_i+2]=m_plr[m_i+2]-0.1f;
			}
			if(bb_math.g_Abs2(m_plr[m_i+2])<0.1f){
				m_plr[m_i+2]=0.0f;
			}
			if(m_plr[m_i+2]<-12.0f){
				m_plr[m_i+2]=-12.0f;
			}
			if(m_plr[m_i+2]>12.0f){
				m_plr[m_i+2]=12.0f;
			}
			m_i+=1;
		}while(!(m_i>302));
		if(m_mdAll==0){
			if(m_Drunk<1){
				m_plr[303]=m_plr[303]+m_ControlX/2.0f;
				m_plr[304]=m_plr[304]+m_ControlY/2.0f;
				// Clears any negative m_Drunk. While it is positive, the controls are inverted,
				// and touch input is damped by 4 instead of 3.
				m_Drunk=0;
			}
			if(m_Drunk>0){
				m_plr[303]=m_plr[303]-m_ControlX/2.0f;
				m_plr[304]=m_plr[304]-m_ControlY/2.0f;
			}
		}
		if(m_mdAll>0){
			if(m_Drunk<1){
				m_plr[303]=m_plr[303]+(float)(m_mx-m_mwx)/3.0f;
				m_plr[304]=m_plr[304]+(float)(m_my-m_mwy)/3.0f;
				m_Drunk=0;
			}
			if(m_Drunk>0){
				m_plr[303]=m_plr[303]-(float)(m_mx-m_mwx)/4.0f;
				m_plr[304]=m_plr[304]-(float)(m_my-m_mwy)/4.0f;
			}
		}
		if(m_Dead>0){
			// The death sound plays once, on the second death frame. The game ends after 30
			// frames.
			if(m_Dead==2){
				p_PlaySFX(5,1.0f,1.0f,0.0f);
			}
			m_Dead+=1;
			if(m_Dead>30){
				m_EndofGame=1;
			}
		}
		p_ResetDraw();
		p_DoParticles();
		p_ResetDraw();
		// Integer easing toward the score: once the gap is under 6, the division by 6 gives 0 and
		// would stall, hence the snap below.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		p_ResetDraw();
		p_SetCol(100.0f,255.0f,100.0f,0.8f);
		p_SetSize(2.0f,-3717);
		p_Text((float)(bb_.g_jscrw)/ 2.0f,t_cellSize*2.75f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
		p_SetSize(3.0f,-3717);
		p_SetCol(100.0f,255.0f,255.0f,1.0f);
		p_Text(0.75f* (float)(bb_.g_jscrw),t_cellSize*4.0f,String.valueOf(m_Volley),1.0f,1.0f);
		p_SetSize(1.0f,-3717);
		p_Alpha(0.5f);
		p_Text(0.75f* (float)(bb_.g_jscrw),t_cellSize*5.0f,"Volley",1.0f,1.0f);
		p_SetSize(3.0f,-3717);
		p_SetCol(100.0f,255.0f,255.0f,1.0f);
		p_Text(0.25f* (float)(bb_.g_jscrw),t_cellSize*4.0f,String.valueOf(m_Combo),1.0f,1.0f);
		p_SetSize(1.0f,-3717);
		p_Alpha(0.5f);
		p_Text(0.25f* (float)(bb_.g_jscrw),t_cellSize*5.0f,"Combo",1.0f,1.0f);
		p_SetSize(1.0f,-3717);
		p_Ink(4,1);
		if(m_Drunk>0 && m_Paused==0 && m_EndofGame==0 && m_Dead==0){
			m_Drunk-=1;
		}
		if(m_ComboPower>0){
			p_Ink(bb_app.g_Millisecs()/ 100%8+1,1);
		}
		p_Alpha(0.8f);
		// Combo Power slows the timer to 0.2 per frame and lasts one frame per point.
		if(m_ComboTick>0.0f){
			p_Rect((float)(bb_.g_jscrw)/ 2.0f-m_ComboTick,(float)(bb_.g_jscrh)-2.5f*t_cellSize,m_ComboTick*2.0f,8.0f);
			if(m_Paused==0 && m_EndofGame==0 && m_Dead==0){
				if(m_ComboPower==0){
					m_ComboTick-=1.0f;
				}
				if(m_ComboPower>0){
					m_ComboTick-=0.2f;
					m_ComboPower-=1;
				}
			}
		}
		if(m_ComboTick<0.2f){
			if(m_Combo>0){
				p_PlaySFX(3,1.0f,1.0f,0.0f);
			}
			m_Combo=0;
		}
		return 0;
	}
	final public int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_in=0;
		// Checks all 10 touch slots, with strict edges. Any pressed touch inside the centred box
		// counts.
		for(int i=0;i<=9;i=i+1){
			if(m_td[i]!=0){
				if(m_tx[i]>t_fx-t_fw*0.5f && m_ty[i]>t_fy-t_fh*0.5f){
					if(m_tx[i]<t_fw*0.5f+t_fx && m_ty[i]<t_fh*0.5f+t_fy){
						t_in=1;
					}
				}
			}
		}
		return t_in;
	}
};
//End c_MyApp class
