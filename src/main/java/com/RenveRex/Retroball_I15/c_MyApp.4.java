package com.RenveRex.Retroball_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Score posting hook; does nothing in this build.
	 */
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	/**
	 * Badge hook; does nothing in this build.
	 */
	public final int p_GC_Badges(){
		return 0;
	}
	/**
	 * Inserts {@code m_Score} into the top-10 table of the current game type (lower entries pushed
	 * down), posts that table's best score, then pushes {@code m_Score} onto the ten-entry list
	 * 30 slots further on and saves.
	 */
	public final int p_LoadMenu(){
		// Game type 1 uses slots 0-9 and type 2 uses slots 10-19. Type 0 would index from -10 and
		// fail. With the +30 list below, 12 is the last type that fits in 150 slots.
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		for(m_n=0;m_n<=9;m_n+=1){
			// The test is strict, so a tie leaves the older entry above. The m_u==-1 check keeps
			// the first, highest slot that was beaten.
			if(m_Score>m_High[m_g+m_n]&&m_u==-1){
				m_u=m_n;
			}
		}
		if(m_u>-1){
			// Shifting runs from the bottom up, so each entry is copied before it is overwritten,
			// and slot 9 falls off.
			for(m_n=9;m_n>=m_u+1;m_n+=-1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		// This list is written on every call, whether or not the score ranked. The newest score
		// goes first and the oldest drops off.
		m_g+=30;
		for(m_n=9;m_n>=1;m_n+=-1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	/**
	 * Draws the quit confirmation screen. Key 10 returns to the game (m_GameMode=1);
	 * keys 11, 12 or 99 end the program.
	 */
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=(int)((float)(bb_.g_jscrw)*0.65f);
		m_y=(int)((float)(bb_.g_jscrh)*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text(m_x,m_y,"It looks like you're",1.0f,1.0f);
		m_y+=32;
		p_Text(m_x,m_y,"trying to QUIT!",1.0f,1.0f);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text(m_x,m_y,"Are you absolutely sure",1.0f,1.0f);
		m_y+=20;
		p_Text(m_x,m_y,"you want to quit the game?",1.0f,1.0f);
		m_y+=28;
		p_Text(m_x,m_y,"Isn't this fun?",1.0f,1.0f);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"It'll be a shame to see you go.",1.0f,1.0f);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"Press \u00acK to Quit",1.0f,1.0f);
		m_y+=20;
		p_Text(m_x,m_y,"or \u00acJ to return to the fun!",1.0f,1.0f);
		m_y+=20;
		// Input is read only when both flags are clear. Setting them on return keeps this press
		// from counting again until they are cleared.
		if(m_mdis==0&&m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0||p_PlayKeyAll(12,1)!=0||p_PlayKeyAll(99,1)!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	/**
	 * Queues an oval record (type -3716) in {@code m_sprt} using the current rotation, alpha,
	 * colour and blend mode.
	 */
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// Each record takes 15 floats, and 37485+15 = 37500, so the last record ends exactly at
		// the array's end. Slots 8, 9 and 14 are left as they were.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716.0f;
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
	 * Draws the waiting screen. With {@code t_fn} 1 two rings of dots circle the centre; with
	 * {@code t_fn} 0 a "Click to Start" prompt is shown and a click in the middle of the screen
	 * starts the game.
	 */
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		// m_u is the smaller screen side, and the rings have a radius of a quarter of it.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		// The rings advance 16 degrees per call. The 11 dots sit 16 degrees apart and fade from
		// alpha 0 to 1, and the first ring is drawn 180 degrees ahead of the second.
		m_wr+=16;
		if(t_fn==1){
			for(m_n=0;m_n<=10;m_n+=1){
				p_SetCol(250.0f,250.0f,250.0f,((float)(m_n))/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin(((float)(m_wr+180+m_n*16))*bb_std_lang.D2R)*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos(((float)(m_wr+180+m_n*16))*bb_std_lang.D2R)*(float)(m_u)*0.25f,8.0f,8.0f);
			}
		}
		p_SetCol(255.0f,255.0f,0.0f,0.8f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_u)*0.3f,(float)(m_u)*0.3f);
		p_SetCol(250.0f,160.0f,60.0f,0.7f);
		p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		if(t_fn==1){
			for(m_n=0;m_n<=10;m_n+=1){
				p_SetCol(50.0f,50.0f,50.0f,((float)(m_n))/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin(((float)(m_wr+m_n*16))*bb_std_lang.D2R)*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos(((float)(m_wr+m_n*16))*bb_std_lang.D2R)*(float)(m_u)*0.25f,8.0f,8.0f);
			}
		}
		if(t_fn==0){
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(0.0f,0.0f,0.0f,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f);
		}
		if(t_fn==0&&m_mdAll2>0){
			// Only a click inside the middle half of the screen, on both axes, starts the game.
			if(((float)(m_mx)>bb_.g_jscrw*0.25f&&(float)(m_my)>bb_.g_jscrh*0.25f)&&((float)(m_mx)<bb_.g_jscrw*0.75f&&(float)(m_my)<bb_.g_jscrh*0.75f)){
				m_mdis=1;
				m_GameMode=1;
				p_Reload();
				bb_app.g_SetUpdateRate(60);
			}
		}
		return 0;
	}
	/**
	 * Sets {@code m_ControlX}/{@code m_ControlY} in the range -1..1 from an on-screen touch stick
	 * (when {@code m_Set[13]} is 1), the first controller's stick, and keys 0, 8, 3 and 5, which
	 * ease in by 0.15 and back out by 0.2 per call. In debug mode the result is drawn.
	 */
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_Set[13]==1){
			if(m_mdAll==0){
				m_mcx=-1;
			}
			if(m_mdAll>0){
				if(m_mcx>-1){
					// A finger 72 px from the anchor gives full deflection. Below 0.1 on both axes
					// the stick reads as zero.
					m_ControlX=(float)(m_mx-m_mcx)/72.0f;
					m_ControlY=(float)(m_my-m_mcy)/72.0f;
					if(bb_math.g_Abs2(m_ControlX)<0.1f&&bb_math.g_Abs2(m_ControlY)<0.1f){
						m_ControlX=0.0f;
						m_ControlY=0.0f;
					}
					// Once the finger is more than 64 px away, the anchor trails it by 4 px per
					// call.
					if(m_mx<m_mcx-64){
						m_mcx-=4;
					}
					if(m_mx>m_mcx+64){
						m_mcx+=4;
					}
					if(m_my<m_mcy-64){
						m_mcy-=4;
					}
					if(m_my>m_mcy+64){
						m_mcy+=4;
					}
				}
				// The anchor is set after the read, so the first touched frame gives zero.
				if(m_mcx<0){
					m_mcx=m_mx;
					m_mcy=m_my;
				}
				p_SetCol(0.0f,100.0f,250.0f,0.25f);
				p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
				p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
			}
		}
		if(m_Set[13]==0){
			if(m_mdAll==0){
			}
			if(m_mdAll>0){
			}
		}
		// Past 0.15 on either axis, the pad stick overrides the touch stick. Keys below override
		// both.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.15f||bb_math.g_Abs2(p_StickY(0,0))>0.15f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		if((p_PlayKey(0,0,0))!=0){
			// A held key ramps by 0.15 per call and reaches full after 7 calls (1.05 clamped to
			// 1). On release it returns by 0.2 per call and stops at exactly 0. Holding up and
			// down together cancels out.
			m_ControlY2+=-0.15f;
			m_ControlY=m_ControlY2;
		}
		if((p_PlayKey(0,0,0))==0){
			if(m_ControlY2<0.0f){
				m_ControlY2+=0.2f;
				if(m_ControlY2>0.0f){
					m_ControlY2=0.0f;
				}
				m_ControlY=m_ControlY2;
			}
		}
		if((p_PlayKey(8,0,0))!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if((p_PlayKey(8,0,0))==0){
			if(m_ControlY2>0.0f){
				m_ControlY2+=-0.2f;
				if(m_ControlY2<0.0f){
					m_ControlY2=0.0f;
				}
				m_ControlY=m_ControlY2;
			}
		}
		if((p_PlayKey(3,0,0))!=0){
			m_ControlX2+=-0.15f;
			m_ControlX=m_ControlX2;
		}
		if((p_PlayKey(3,0,0))==0){
			if(m_ControlX2<0.0f){
				m_ControlX2+=0.2f;
				if(m_ControlX2>0.0f){
					m_ControlX2=0.0f;
				}
				m_ControlX=m_ControlX2;
			}
		}
		if((p_PlayKey(5,0,0))!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if((p_PlayKey(5,0,0))==0){
			if(m_ControlX2>0.0f){
				m_ControlX2+=-0.2f;
				if(m_ControlX2<0.0f){
					m_ControlX2=0.0f;
				}
				m_ControlX=m_ControlX2;
			}
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		// Clamping the ramp values keeps a long press from building past 1, so a release always
		// eases back from at most 1.
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		if((bb_math.g_Abs2(m_ControlX)>0.05f||bb_math.g_Abs2(m_ControlY)>0.05f)&&bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval((float)(bb_.g_jscrw)-64.0f,(float)(bb_.g_jscrh)-64.0f,12.0f,12.0f);
			p_Oval((float)(bb_.g_jscrw)-64.0f+m_ControlX*52.0f,(float)(bb_.g_jscrh)-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	/**
	 * Sets the blend mode stored with sprites queued afterwards.
	 */
	public final int p_Blend(int t_fb){
		m_J_Blend=t_fb;
		return 0;
	}
	/**
	 * Scans the particle pool for a record whose type field is 0 and returns its base offset into
	 * {@code m_Part} (ten floats per record); the last free one found wins, or -1 if none is free.
	 */
	public final int p_FreeParticle(){
		int t_fc=-1;
		// The bound is inclusive, so 251 records (2510 floats) are scanned, which fits inside the
		// 5100-float array.
		for(int t_fn=0;t_fn<=m_MostParticles;t_fn+=1){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	/**
	 * Returns a random whole number from {@code t_fa} to {@code t_fb}.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		// Adding 0.99 before flooring lets t_fb itself come out: p_Rand(0,360) floors a value up
		// to 360.99.
		return (int)((float)(Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb))));
	}
	/**
	 * Writes a particle of the given type into a free slot of {@code m_Part} with position,
	 * velocity, random rotation and spin, life and two parameters. Nothing is written if the pool
	 * is full.
	 */
	public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_fType);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=t_fgx;
			m_Part[t_ff+4]=t_fgy;
			m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
			m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
			// Life is stored plus one, and param2 is written before param.
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
	/**
	 * Adds to {@code m_Score} and spawns a rising type 99 particle carrying the points.
	 */
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy){
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	/**
	 * Stores a ripple in one of 50 slots of {@code m_ripple} (ten floats each); -1 for size or a
	 * colour picks a random value. Nothing is written if no slot is free.
	 */
	public final int p_AddRipple(float t_fx,float t_fy,int t_fs,int t_fr,int t_fg,int t_fb){
		int t_ff;
		if(t_fs==-1){
			t_fs=(int)(bb_random.g_Rnd2(6.0f,16.0f));
		}
		if(t_fr==-1){
			t_fr=(int)(bb_random.g_Rnd3(255.0f));
		}
		if(t_fg==-1){
			t_fg=(int)(bb_random.g_Rnd3(255.0f));
		}
		if(t_fb==-1){
			t_fb=(int)(bb_random.g_Rnd3(255.0f));
		}
		// The jitter is also applied after a random pick, so any size can shift by -1 to +2.
		t_fs=(int)((float)(t_fs)+bb_random.g_Rnd2(-1.0f,2.0f));
		t_ff=-1;
		// The last free slot wins. Writing type 1 marks the slot as used.
		for(int t_fn=0;t_fn<=49;t_fn+=1){
			if(m_ripple[t_fn*10]==0.0f){
				t_ff=t_fn*10;
			}
		}
		if(t_ff>-1){
			m_ripple[t_ff]=1.0f;
			m_ripple[t_ff+1]=t_fx;
			m_ripple[t_ff+2]=t_fy;
			m_ripple[t_ff+3]=0.0f;
			m_ripple[t_ff+4]=(float)(t_fs);
			m_ripple[t_ff+5]=0.8f;
			m_ripple[t_ff+6]=0.02f;
			m_ripple[t_ff+7]=(float)(t_fr);
			m_ripple[t_ff+8]=(float)(t_fg);
			m_ripple[t_ff+9]=(float)(t_fb);
		}
		return 0;
	}
	/**
	 * Writes a particle of the given type whose velocity comes from a direction in degrees and a
	 * power; -3717 for either picks a random value.
	 */
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			// Direction 0 moves up (negative y) and 90 moves right.
			m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			// In this method slot 7 gets a random 0.7 to 1.3 rather than a life count.
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
		}
		return 0;
	}
	/**
	 * Lowers every grid cell's value by a random 0.2 to 0.4.
	 */
	public final int p_SmashGrid(){
		for(int t_ffx=0;t_ffx<=31;t_ffx+=1){
			for(int t_ffy=0;t_ffy<=31;t_ffy+=1){
				// Values are not clamped here and can fall below 0.
				m_grid[(t_ffy*32+t_ffx)*10]=m_grid[(t_ffy*32+t_ffx)*10]-bb_random.g_Rnd2(0.2f,0.4f);
			}
		}
		return 0;
	}
	/**
	 * Finds the outermost grid cells whose centres lie on screen (into m_l, m_u, m_r, m_b) and
	 * raises that edge ring, plus the next ring in game type 1, by a random amount capped at 1.
	 */
	public final int p_FixGrid(){
		int t_gf=32;
		// Cell size is the larger of width/32 and height/32, so the 32x32 grid covers the whole
		// screen, centred and overhanging on the shorter axis. At 640x480 cells are 20 px, t_cy is
		// -80, and rows 4 to 27 have their centres on screen.
		float t_dz=bb_.g_jscrw/(float)(t_gf);
		if(bb_.g_jscrh/(float)(t_gf)>t_dz){
			t_dz=bb_.g_jscrh/(float)(t_gf);
		}
		float t_cx=bb_.g_jscrw/2.0f-(float)(t_gf)*(t_dz/2.0f);
		float t_cy=bb_.g_jscrh/2.0f-(float)(t_gf)*(t_dz/2.0f);
		// 64 and -1 lie outside 0..31, so the first on-screen cell replaces them. These are shared
		// fields, and m_u is also used as scratch by other methods.
		m_l=64;
		m_u=64;
		m_b=-1;
		m_r=-1;
		int t_ffx,t_ffy;
		for(t_ffx=0;t_ffx<=31;t_ffx+=1){
			for(t_ffy=0;t_ffy<=31;t_ffy+=1){
				float t_dx=(float)(t_ffx)*t_dz+t_cx+t_dz/2.0f;
				float t_dy=(float)(t_ffy)*t_dz+t_cy+t_dz/2.0f;
				if(t_dx>-2.0f&&t_dy>-2.0f&&t_dx<bb_.g_jscrw+2.0f&&t_dy<bb_.g_jscrh+2.0f){
					if(t_ffx<m_l){
						m_l=t_ffx;
					}
					if(t_ffy<m_u){
						m_u=t_ffy;
					}
					if(t_ffx>m_r){
						m_r=t_ffx;
					}
					if(t_ffy>m_b){
						m_b=t_ffy;
					}
				}
			}
		}
		for(t_ffx=0;t_ffx<=31;t_ffx+=1){
			for(t_ffy=0;t_ffy<=31;t_ffy+=1){
				if(t_ffx==m_l||t_ffx==m_r||t_ffy==m_u||t_ffy==m_b){
					m_grid[(t_ffy*t_gf+t_ffx)*10]=m_grid[(t_ffy*t_gf+t_ffx)*10]+bb_random.g_Rnd2(0.3f,0.6f);
				}
				if(m_GameType==1&&(t_ffx==m_l+1||t_ffx==m_r-1||t_ffy==m_u+1||t_ffy==m_b-1)){
					m_grid[(t_ffy*t_gf+t_ffx)*10]=m_grid[(t_ffy*t_gf+t_ffx)*10]+bb_random.g_Rnd2(0.3f,0.6f);
				}
				// The cap applies to every cell, whether or not it was raised.
				if(m_grid[(t_ffy*t_gf+t_ffx)*10]>1.0f){
					m_grid[(t_ffy*t_gf+t_ffx)*10]=1.0f;
				}
			}
		}
		return 0;
	}
	
	int m_GameMode=0;
	int m_GameType=0;
	int m_n=0;
	int m_Set[]=new int[25];
	int m_High[]=new int[150];
	int m_b=0;
	int m_g=0;
	int m_r=0;
	int m_sprtup=0;
	float m_sprt[]=new float[37500];
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int m_mdis=0;
	int m_kdis=0;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	int m_l=0;
	int m_y=0;
	int m_x=0;
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_mcx=0;
	int m_mcy=0;
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	float m_grid[]=new float[12000];
	int m_MostParticles=250;
	float m_Part[]=new float[5100];
	float m_ripple[]=new float[500];
}
