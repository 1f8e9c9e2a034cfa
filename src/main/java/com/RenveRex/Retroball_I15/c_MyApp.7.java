package com.RenveRex.Retroball_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{

	int m_GameMode=0;
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	int m_GameType=0;
	int m_MenuIn=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_b=0;
	int m_r=0;
	int m_Orientation=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	int m_l=0;
	int m_m=0;
	float m_CogSpin=.000f;
	int m_y=0;
	int m_x=0;
	int m_u=0;
	int m_Score=0;
	float m_scrx=.000f;
	float m_aimx=.000f;
	float m_scry=.000f;
	float m_aimy=.000f;
	float[] m_grid=new float[12000];
	int m_AddSomething=0;
	float[] m_plr=new float[512];
	int m_Combo=0;
	int m_ComboPower=0;
	int m_CTReset=0;
	float m_ComboTick=.000f;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_Drunk=0;
	int m_Volley=0;
	int m_NextHit=0;
	int m_AddSomethingIn=0;
	int m_HadPower=0;
	int m_Dead=0;
	int m_EndofGame=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	int m_MostStars=100;
	float[] m_Star=new float[5100];

	public final int p_PauseMenu(){
		p_ResetDraw();
		// The overlay darkens as the panel slides in. Alpha is |PausedIn| over 80% of screen
		// height.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/((float)(bb_.g_jscrh)*0.80f));
		p_Rect(0.0f,0.0f,(float)(bb_.g_jscrw),(float)(bb_.g_jscrh));
		if(m_PausedMove==1 && m_PausedIn<(float)(bb_.g_jscrh)/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		// Paused stays 1 while the panel slides out. It clears once the panel passes -32, and the
		// slide stops near -64.
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.60f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)m_PausedIn-64.0f,256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.70f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-140.0f,(float)m_PausedIn-52.0f,280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.60f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)m_PausedIn+56.0f,256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.60f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-96.0f,(float)m_PausedIn-92.0f,192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.70f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,((float)m_PausedIn-80.0f),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.60f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-96.0f,(float)m_PausedIn+84.0f,192.0f,8.0f);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.50f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// 2.67 maps 0..96 across the 256px bar. The -132 offset centres the 8px thumb at the
			// bar ends.
			p_Rect((float)(bb_.g_jscrw)/2.0f-132.0f+((float)(m_Set[14])*2.67f),(float)(m_PausedIn-158),8.0f,16.0f);
			// The mdis/kdis latches let one press act only once. Every handler tests for 0 and
			// sets the latch to 1.
			if(p_MouseIn_Centered((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// Both tests run, so a click toggles: an overscan of 32 or more drops to 1,
				// anything below 32 jumps to 96.
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]-=16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]+=16;
				m_kdis=1;
			}
			// The keys step by 16 and can overshoot, e.g. 1-16=-15 or 81+16=97. These clamps pull
			// the result back into 1..96 before it is written to g_overscan.
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		// The centre button starts the slide-out rather than unpausing at once.
		if(p_Button(97,(float)(bb_.g_jscrw)/2.0f,(float)m_PausedIn,3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// PausedMenu picks the keyboard-highlighted button: -1 quit (left), 0 resume (centre), 1
		// options (right).
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(bb_.g_jscrw)/2.0f,(float)m_PausedIn,6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.80f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.20f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)((float)(bb_.g_jscrw)/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Quit unpauses and parks the panel off screen at once, with no slide-out, then flags the
		// end of the game.
		if(p_Button(97,m_x,m_y,1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)m_y,6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.50f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.80f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)((float)(bb_.g_jscrw)/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		// The cog stops spinning while the options screen is open.
		if(m_OptionsOn==0){
			m_CogSpin+=0.20f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.80f,0.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}

	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1)) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
			m_Paused=1;
			m_PausedMove=1;
			m_mdis=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}

	public final int p_ResetStars(int t_newfigure){
		int t_astar=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		// The loop is inclusive, so MostStars+1 stars of 10 floats each are reset. The 1..499
		// limit keeps this within the 5100-float array.
		for(t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,(float)(bb_.g_jscrw)+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,(float)(bb_.g_jscrh)+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.20f,0.80f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.50f,0.50f);
		}
		return 0;
	}

	public final int p_ResetParticles(int t_newfigure){
		int t_apart=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}

	public final int p_ResetPlayers(){
		for(m_n=0;m_n<=499;m_n=m_n+1){
			m_plr[m_n]=0.0f;
		}
		return 0;
	}

	public final int p_NextLife(){
		int t_gf;
		float t_dz=.000f;
		float t_cx=.000f;
		float t_cy=.000f;
		float t_dx=.000f;
		float t_dy=.000f;
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_Dead=0;
		m_Drunk=0;
		m_HadPower=0;
		m_AddSomething=0;
		m_AddSomethingIn=10;
		m_Combo=0;
		m_ComboTick=0.0f;
		m_ComboPower=0;
		m_Volley=0;
		// Combo timer reset: 130 by default, 160 for type 1, 100 for type 3.
		m_CTReset=130;
		if(m_GameType==1){
			m_CTReset=160;
		}
		if(m_GameType==3){
			m_CTReset=100;
		}
		// Each player owns a 100-float block at n*100. Offset 1 is x and offset 2 is y. Offset 4
		// copies y for players 1 and 2, and is zeroed for player 3 below.
		for(m_n=1;m_n<=3;m_n=m_n+1){
			m_plr[m_n*100]=1.0f;
			m_plr[m_n*100+1]=0.0f;
			m_plr[m_n*100+2]=(float)(bb_.g_jscrh)/2.0f;
			m_plr[m_n*100+4]=m_plr[m_n*100+2];
			if(m_n==3){
				m_plr[m_n*100+1]=(float)(bb_.g_jscrw)/2.0f;
			}
		}
		m_NextHit=p_Rand(1.0f,2.0f);
		m_plr[303]=0.0f;
		m_plr[304]=0.0f;
		t_gf=32;
		// Cell size is the larger of the two integer quotients, so the 32x32 grid is square and
		// covers the longer screen side. At 800x480, dz=25 (480/32 gives only 15), cx=0 and
		// cy=-160.
		t_dz=(float)(bb_.g_jscrw/t_gf);
		if((float)(bb_.g_jscrh/t_gf)>t_dz){
			t_dz=(float)(bb_.g_jscrh/t_gf);
		}
		t_cx=(float)(bb_.g_jscrw)/2.0f-(float)(t_gf)*(t_dz/2.0f);
		t_cy=(float)(bb_.g_jscrh)/2.0f-(float)(t_gf)*(t_dz/2.0f);
		// Start l/u above and r/b below the 0..31 cell range, so the first on-screen cell sets all
		// four.
		m_l=64;
		m_u=64;
		m_b=-1;
		m_r=-1;
		// Clear the grid and find the range of cells that lie on screen
		for(m_x=0;m_x<=t_gf-1;m_x=m_x+1){
			for(m_y=0;m_y<=t_gf-1;m_y=m_y+1){
				t_dx=(float)(m_x)*t_dz+t_cx+t_dz/2.0f;
				t_dy=(float)(m_y)*t_dz+t_cy+t_dz/2.0f;
				// Each of the 32*32 cells holds 10 floats (10240 of the 12000). Slot 0 marks a
				// wall.
				for(m_n=0;m_n<=9;m_n=m_n+1){
					m_grid[(m_y*t_gf+m_x)*10+m_n]=0.0f;
				}
				// Only cells whose centre is on screen (2px slack) widen l/u/r/b. In the 800x480
				// case that gives columns 0..31 and rows 6..25.
				if(t_dx>-2.0f && t_dy>-2.0f && t_dx<(float)(bb_.g_jscrw)+2.0f && t_dy<(float)(bb_.g_jscrh)+2.0f){
					if(m_x<m_l){
						m_l=m_x;
					}
					if(m_y<m_u){
						m_u=m_y;
					}
					if(m_x>m_r){
						m_r=m_x;
					}
					if(m_y>m_b){
						m_b=m_y;
					}
				}
			}
		}
		// Mark the border cells (two deep for game type 1)
		for(m_x=0;m_x<=t_gf-1;m_x=m_x+1){
			for(m_y=0;m_y<=t_gf-1;m_y=m_y+1){
				if(m_x==m_l || m_x==m_r || m_y==m_u || m_y==m_b){
					m_grid[(m_y*t_gf+m_x)*10]=1.0f;
				}
				if(m_GameType==1){
					// Game type 1 gets a second ring of wall cells just inside the first.
					if(m_x==m_l+1 || m_x==m_r-1 || m_y==m_u+1 || m_y==m_b-1){
						m_grid[(m_y*t_gf+m_x)*10]=1.0f;
					}
				}
			}
		}
		return 0;
	}

	public final int p_LoadGame(){
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		if(m_GameType==1){
			m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12",37171650,100);
		}
		if(m_GameType==2){
			m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner",37171650,100);
		}
		if(m_GameType==3){
			m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque",37171650,100);
		}
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		for(m_n=1;m_n<=3;m_n=m_n+1){
			m_plr[m_n*100]=1.0f;
			m_plr[m_n*100+1]=0.0f;
			m_plr[m_n*100+2]=(float)(bb_.g_jscrh)/2.0f;
			if(m_n==3){
				m_plr[m_n*100+1]=(float)(bb_.g_jscrw)/2.0f;
			}
		}
		p_NextLife();
		return 0;
	}

	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
			// Takes the first of this game type's 10 table slots that the score meets or beats.
			// m_n stays 0 if there is none, and the result is then an empty string. m_n is also
			// read by p_GameOver.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
		}
		int t_3=m_n;
		if(t_3==1){
			t_fout="1st!";
		}else if(t_3==2){
			t_fout="2nd";
		}else if(t_3==3){
			t_fout="3rd";
		}else if(t_3==4){
			t_fout="4th";
		}else if(t_3==5){
			t_fout="5th";
		}else if(t_3==6){
			t_fout="6th";
		}else if(t_3==7){
			t_fout="7th";
		}else if(t_3==8){
			t_fout="8th";
		}else if(t_3==9){
			t_fout="9th";
		}else if(t_3==10){
			t_fout="10th";
		}
		return t_fout;
	}

	public final int p_GameOver(){
		float t_floaty=.000f;
		if(m_Ending>0){
			// Darkening reaches its 0.7 cap after 28 frames.
			t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.70f){
				t_floaty=0.70f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,(float)(bb_.g_jscrw)+2.0f,(float)(bb_.g_jscrh)+2.0f);
			m_y=m_Ending*12;
			if((float)(m_y)>(float)(bb_.g_jscrh)*0.45f){
				m_y=(int)((float)(bb_.g_jscrh)*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,(float)(bb_.g_jscrh)*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect((float)(bb_.g_jscrw-m_y*2),(float)(bb_.g_jscrh)*0.55f-8.0f,m_y*2+1,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text((float)(bb_.g_jscrw)*0.35f,(float)(m_y),"GAME",1.0f,1.0f);
			p_Text((float)(bb_.g_jscrw)*0.65f,(float)(bb_.g_jscrh-m_y),"OVER",1.0f,1.0f);
			// Called first so that m_n is set before the highscore banner test below.
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.50f);
				p_Rect((float)(bb_.g_jscrw)*0.35f,(float)(bb_.g_jscrh)-(float)(m_y)/1.5f-16.0f,(float)(bb_.g_jscrw)*0.30f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text((float)(bb_.g_jscrw)*0.50f,(float)(bb_.g_jscrh)-(float)(m_y)/1.50f,"New Highscore\\n           "+p_MyNth(),0.50f,2.0f);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
			// At 90 frames, switch to mode 2 and restart the fade at 75. Counting down by 2 below
			// then clears it in about 38 frames.
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				if(bb_.g_HasMusic==1){
					m_MusicPlayer.p_JM_Stop(1);
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
}
