package com.RenveRex.Retroball_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode = 0; 	// Current game mode
	int[] m_imgd = new int[300]; // Image data; [i*3] is the letter width and [i*3+1] the letter height of image i
	int m_J_Font = 0; 		// Font to use
	int m_GameType = 0; 	// Gametype selected (1 - 3)
	int m_MenuIn = 0; 		// For bringing main menu in from the side
	int m_n = 0;
	int[] m_High = new int[150]; //Highscores array
	int m_c = 0;
	int m_b = 0;
	int m_g = 0;
	int m_Orientation = 0; //Orientation
	int m_a = 0;
	int m_mx = 0;		//Mouse
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_mdAll = 0;
	int m_mdis = 0; 		// Disable mouse until mouse up
	int m_KeyPadMouse = 0;	// Use keypad or mouse controls?
	int m_kdis = 0; 		// Disable keyboard until key up
	int m_CreditsOn = 0; 	// Credits toggled on?
	int m_OptionsOn = 0;  //Options
	int m_BadgesOn = 0; //Achievements
	float m_J_Scale_X = 0;
	float m_J_Scale_Y = 0;
	float m_J_Rot = 0;
	float m_BarWide = 0;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	int m_MenuSelect = 0; 	// 0 : Quit, 1 - 3 : game types, 4 : Options
	float m_CogSpin = 0; 			// Heres the cog spinning variable
	float m_MenuPush = 0; 			// Menu move influence
	float m_MenuScrollAim = 0;		// Scroll aim
	float m_MenuAccel = 0;			// Menu acceleration
	float m_MenuScroll = 0;			// Menu position
	int m_MenuOrientation = 0;	//Landscape or portrait?
	int m_y = 0;
	int m_x = 0;
	int m_j = 0;
	int m_k = 0;
	int m_d = 0;
	int m_MenuFocus = 0; 	// For menu scroll after selection
	int m_OptionsSelect = 0; 	// Where is your selection in the options screen
	
	public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)  {
		String s = " " + t_ftxt;
		// Align text: fc = 0 to 1, with 0 as left
		int t_fl = 0;
		int t_fwt = 0;
		int t_fn;
		for (t_fn=0;t_fn<=s.length()-2;t_fn = t_fn + 1) {
			// Codes are offset by 32, so a space is 0 and takes an advance but is never drawn
			// (only 0 < code < 128 draws). The loop stops at length-2, so with the leading space
			// it counts as many advances as the text has characters.
			int t_fv = ((int)(s.charAt(t_fn)))-32;
			float t_fw = 0;
			if (t_fv==140) {
				t_fn+=1;
				t_fw = 2;
			}
			if (t_fv==77 || t_fv==87) {
				t_fw = 2;
			}
			if (t_fv==45 || t_fv==55) {
				t_fw = 1;
			}
			if (t_fv==70 || t_fv==73 || t_fv==76) {
				t_fw = -3;
			}
			if (t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90) {
				t_fw = -1;
			}
			t_fwt = (int)(t_fwt+(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
		}
		float t_ffh = t_fcy-1;
		// With rotation 0, fc = 1 starts the text half the measured width to the left. For
		// example, width 100 gives x - 50. fc = 0 leaves x unchanged.
		float t_fxh = t_fx+(float)Math.sin((-m_J_Rot-90)*bb_std_lang.D2R)*t_fwt*(t_fc/2.0f);
		float t_fyh = t_fy-(float)Math.cos((-m_J_Rot-90)*bb_std_lang.D2R)*t_fwt*(t_fc/2.0f);
		// With fcy = 0 the text moves down half a letter height; fcy = 1 gives no vertical shift.
		float t_fpx = t_fxh+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_ffh/2.0f);
		float t_fpy = t_fyh-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_ffh/2.0f);
		float t_fsx = t_fpx;
		float t_fsy = t_fpy;
		for (t_fn=0;t_fn<=s.length()-1;t_fn = t_fn + 1) {
			int t_fv = ((int)(s.charAt(t_fn)))-32;
			float t_fw = 0;
			if (t_fv==140) {
				t_fn+=1;
				t_fw = 4;
				// After code 140 the next character is read raw, without the 32 offset, and
				// remapped. Unlisted codes keep their raw value. The measuring loop adds width 2
				// here, while drawing adds 4 or 6.
				t_fv = (int)(s.charAt(t_fn));
				switch (t_fv) {
				case 74:
					t_fv = 96;
					break;
				case 75:
					t_fv = 97;
					break;
				case 76:
					t_fv = 98;
					break;
				case 73:
					t_fv = 99;
					break;
				case 85:
					t_fv = 100;
					t_fw = 6;
					break;
				case 79:
					t_fv = 101;
					t_fw = 6;
					break;
				case 81:
					t_fv = 102;
					break;
				case 69:
					t_fv = 103;
					break;
				case 70:
					t_fv = 104;
					break;
				case 87:
					t_fv = 105;
					break;
				case 83:
					t_fv = 106;
					break;
				case 65:
					t_fv = 107;
					break;
				case 68:
					t_fv = 108;
					break;
				}
				if (m_KeyPadMouse==0) {
					t_fv += 16;
				}
			}
			if (t_fv==77 || t_fv==87) {
				t_fw = 2;
			}
			if (t_fv==45 || t_fv==55) {
				t_fw = 1;
			}
			if (t_fv==70 || t_fv==73 || t_fv==76) {
				t_fw = -3;
			}
			if (t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90) {
				t_fw = -1;
			}
			// A literal backslash followed by n is a line break. It sets code -32 so nothing is
			// drawn or advanced, and the pen returns to the line start, t_fl lines down.
			if ((s.charAt(t_fn)) == '\\' && ((int)(s.charAt(t_fn+1))) == 'n') {
				t_fn+=1;
				t_fv = -32;
				t_fl = t_fl + 1;
				t_fpx = t_fsx+(float)Math.sin((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl);
				t_fpy = t_fsy-(float)Math.cos((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl);
			}
			if (t_fv>0 && t_fv<128) {
				p_DrawImg(m_J_Font,t_fpx,t_fpy,(float)(t_fv));
			}
			if (t_fv>-32) {
				t_fpx = t_fpx+(float)Math.sin((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				t_fpy = t_fpy-(float)Math.cos((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
			}
		}
		return 0;
	}
		
	/**
	 * Left-pads a number to exactly t_fd characters. For example, p_rstr(42,11," ") gives 9 spaces
	 * then "42". Longer numbers keep only their last t_fd characters. It uses m_n as its loop
	 * counter, so it must not be called inside a loop over m_n.
	 */
	public final String p_rstr(int t_fn, int t_fd, String t_ftxt)  {
		String t_fout = t_ftxt;
		for (m_n=1;m_n<=(t_fd);m_n = m_n + 1) {
			t_fout = t_fout + t_ftxt;
		}
		t_fout = t_fout + String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}

	public final int p_SetRot(float t_fr)  {
		// Sets the rotation of drawtxt in degrees
		m_J_Rot=-t_fr;
		return 0;
	}

	public final int p_Menu()  {
		p_CLS2D(0,0,80,1);
		if (m_MenuIn < 0) {
			// The int cast truncates toward zero, so -3 becomes -2. The slide-in gains one step
			// per frame until it reaches 0.
			m_MenuIn = (int)(m_MenuIn + 0.25f);
		}
		int t_MenuExit = 1;
		if (bb_.g_isOuya==1) {
			t_MenuExit = 0;
		}
		float t_fmult = 1;
		m_BarWide = 140;
		if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99,1) != 0 && bb_.g_isOuya == 0) {
			bb_std_lang.error("");
		}
		if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(98,1) != 0  || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya == 1) {
			m_GameMode = 4;
			m_kdis = 1;
			m_mdis = 1;
		}
		//drawing time
		p_ResetDraw();
		p_SetSize(3,-3717);
		p_DrawImg(99,bb_.g_jscrw/2.0f,(bb_.g_jscrh/2.0f)+(m_MenuIn*16),0);
		p_SetSize(2,-3717);
		p_Alpha(1);
		p_DrawImg(99,(bb_.g_jscrw*0.4f)+(m_MenuIn*20),(bb_.g_jscrh*0.5f),2);
		p_SetSize(3,-3717);
		p_Alpha(1);
		p_DrawImg(99,bb_.g_jscrw/2.0f,(bb_.g_jscrh*0.5f)-(m_MenuIn*24),1);
		p_SetSize((t_fmult*1.5f),-3717);
		p_DrawImg(98,bb_.g_jscrw*0.4f,96+(m_MenuIn*12),0);
		p_SetCol(0,0,0,0.4f);
		p_Rect(bb_.g_jscrw-m_BarWide-(m_MenuIn*4),0,m_BarWide,bb_.g_jscrh);
		p_ResetDraw();
		p_SetCol(255,255,255,0.75f);
		p_SetSize(t_fmult,-3717);
		p_SetCol(255,200,100,1);
		p_SetSize(t_fmult*1.5f,-3717);
		// The top scores for game type n start at (n-1)*10. The last scores sit 30 further on.
		m_g = (m_GameType-1)*10;
		m_t = (int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
		m_s = (int)((bb_.g_jscrh-90)-bb_.g_jscrh/2.0f);
		// This is the number of score rows that fit between mid-screen and 90 px from the bottom,
		// clamped to 1..10. For example, height 480 and a 20 px letter give 150/20 = 7 rows.
		m_l = (int)((float)Math.floor((float)(m_s/m_t)));
		if (m_l<1) {
			m_l = 1;
		}
		if (m_l>10) {
			m_l = 10;
		}
		String t_ftxto = "Top "+String.valueOf(m_l);
		if (m_l==1) {
			t_ftxto = "Highscore";
		}
		for (m_m=0;m_m<=m_l-1;m_m = m_m + 1) {
			t_ftxto = t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
		}
		if (m_CreditsOn == 0 && m_BadgesOn == 0 && m_OptionsOn == 0 && m_MenuSelect<4 && m_MenuSelect>0) {
			p_Text(20+(bb_.g_jscrw-m_BarWide-(m_MenuIn*4)),60,t_ftxto,0,0);
		}
		p_SetCol(200,255,100,1);
		p_SetSize(t_fmult*1.5f,-3717);
		m_g = m_g+30;
		t_ftxto="Last "+String.valueOf(m_l);
		if (m_l==1) {
			t_ftxto = "Last";
		}
		for (m_m=0;m_m<=m_l-1;m_m = m_m + 1) {
			t_ftxto = t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
		}
		if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0 && m_MenuSelect<4 && m_MenuSelect>0) {
			p_Text(20+(bb_.g_jscrw-m_BarWide-(m_MenuIn*4)),20+bb_.g_jscrh/2.0f,t_ftxto,0,0);
		}
		if (m_MenuSelect<t_MenuExit || m_MenuSelect>4) {
			m_MenuSelect = t_MenuExit;
		}
		if (m_MenuSelect==4) {
			m_CogSpin += 0.5f;
		}
		// From here m_g is the item spacing in pixels, no longer a score index.
		m_g = 88;
		if (m_MenuSelect<4 && m_MenuSelect>t_MenuExit) {
			m_GameType = m_MenuSelect;
		}
		if (m_mdAll == 0) {
			m_MenuPush = 0;
		}
		m_MenuScrollAim+=m_MenuAccel;
		// The scroll eases 1/8 of the remaining gap per frame. For example, a gap of 80 moves 10.
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8;
		if (m_MenuAccel!=0) {
			m_MenuAccel *= 0.2f;
		}
		if (bb_math.g_Abs2(m_MenuAccel)<3) {
			m_MenuAccel = 0;
		}
		m_MenuOrientation = 1-m_Orientation;
		m_y = (int)((bb_.g_jscrh*0.6f)+(m_MenuScroll-m_g*(1-t_MenuExit)));
		m_x = (int)((bb_.g_jscrw-m_BarWide)/2.0f);
		m_j = m_x;
		m_k = (int)(bb_.g_jscrh*0.6f);
		if (m_MenuOrientation==0) {
			m_y = (int)(bb_.g_jscrh-96);
			m_x = (int)(((bb_.g_jscrw-m_BarWide)*0.5f)+(m_MenuScroll-m_g*(1-t_MenuExit)));
			m_j = (int)((bb_.g_jscrw-m_BarWide)*0.5f);
			m_k = m_y;
		}
		p_SetCol(255,255,255,1);
		m_b = 0;
		m_c = -1;
		m_d = 1024;
		if (m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			for (m_n=t_MenuExit;m_n<=4;m_n = m_n + 1) {
				if (m_MenuOrientation==1) {
					// This keeps the list on screen: if the first or last item drifts past its
					// limit, the aim is nudged by 8 and that item is selected.
					if (m_n == t_MenuExit && m_y>bb_.g_jscrh*0.75f) {
						m_MenuScrollAim = m_MenuScrollAim-8;
						m_MenuSelect = m_n;
					}
					if (m_n == 4 && m_y<(bb_.g_jscrh*0.45f)) {
						m_MenuScrollAim = m_MenuScrollAim+8;
						m_MenuSelect = m_n;
					}
				}
				if (m_MenuOrientation==0) {
					if (m_n == t_MenuExit && m_x>(bb_.g_jscrw-m_BarWide)*0.75f) {
						m_MenuScrollAim = m_MenuScrollAim-8;
						m_MenuSelect = m_n;
					}
					if (m_n == 4 && m_x<(bb_.g_jscrw*0.25f)) {
						m_MenuScrollAim = m_MenuScrollAim+8;
						m_MenuSelect = m_n;
					}
				}
				p_SetSize(t_fmult,-3717);
				if (m_n == m_MenuSelect) {
					p_SetSize(t_fmult*1.75f,-3717);
				}
				p_SetRot(0);
				// This is the distance of the item from the centre point. The nearest item is kept
				// in m_c and m_d for auto-selection below.
				float t_falpha = (float)Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k)));
				if (t_falpha<m_d) {
					m_d = (int)(t_falpha);
					m_c = m_n;
				}
				// Alpha is 1 - distance/480, limited to the range 0.5..1. For example, 240 px
				// gives 0.75.
				t_falpha /= 480.0f;
				if (t_falpha<0) {
					t_falpha = 0;
				}
				if (t_falpha>0.5f) {
					t_falpha = 0.5f;
				}
				t_falpha = 1-t_falpha;
				p_Alpha(t_falpha);
				if (m_MenuSelect==m_n) {
					p_Alpha(1);
				}
				m_s = m_n-1;
				if (m_n == 4) {  // Cog image rather than number
					p_SetRot(0-m_CogSpin*0.66f);
					p_DrawImg(95,m_x,m_y,8);
					p_SetRot(m_CogSpin*0.33f);
					p_DrawImg(95,m_x,m_y,9);
					m_s = 10;
					p_SetRot(m_CogSpin);
				}
				if (m_n > 0) {
					m_a = p_Button(95,m_x,m_y,m_s);
				}
				if (m_n == 0) {
					m_a = p_Button(97,m_x,m_y,1);
				}
				if (m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n) {
					m_MenuSelect = m_n;
					// Item 1 scrolls to aim 0 and each later item to aim -(n-1)*88.
					m_MenuScrollAim = 0-(m_n-1)*m_g;
					m_MenuAccel = 0;
					m_MenuPush = 0;
					m_MenuFocus = m_n;
					m_mdis = 1;
					m_kdis = 1;
					p_PlaySFX(99,1,1,0);
				}
				// m_b makes sure the play button is drawn only once. Its result is added to m_a,
				// so pressing either the item or the play button starts the game.
				if (m_MenuSelect == m_n && m_n < 4 && m_b == 0) {
					m_b = m_b + 1;
					p_SetSize(3,2.5f);
					p_SetCol(100,255,100,0.3f);
					m_a = m_a+p_Button(97,bb_.g_jscrw-70,bb_.g_jscrh-48-(m_MenuIn*4),3);
					p_SetSize(t_fmult,-3717);
					p_SetCol(255,255,255,1);
				}
				if (m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n) {
					if (m_MenuSelect<4) {
						m_GameType = m_MenuSelect;
						m_GameMode = 11;
						m_mdis = 1;
						m_kdis = 1;
						p_PlaySFX(98,1,1,0);
					}
					if (m_MenuSelect == 4) {
						m_mdis = 1;
						m_kdis = 1;
						p_PlaySFX(98,1,1,0);
						m_OptionsOn = 1;
						m_OptionsSelect = 0;
					}
					if (m_MenuSelect == 0) {
						bb_std_lang.error("");
					}
				}
				if (m_MenuOrientation==1) {
					m_y = m_y+m_g;
				}
				if (m_MenuOrientation==0) {
					m_x = m_x+m_g;
				}
			}
			// Snapping to the nearest item waits until a chosen item's scroll is within 32 of its
			// aim.
			if (m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0) {
				m_MenuSelect = m_c;
				p_PlaySFX(99,1,1,0);
			}
			if (bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32 && m_MenuFocus>0) {
				m_MenuFocus = 0;
			}
		}
		if ((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_MenuSelect>t_MenuExit && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			m_kdis = 1;
			m_MenuSelect = m_MenuSelect-1;
			m_MenuFocus = m_MenuSelect;
			p_PlaySFX(99,1,1,0);
			m_MenuScrollAim = 0-(m_MenuSelect-1)*m_g;
			m_MenuAccel = 0;
			m_MenuPush = 0;
		}
		if ((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_MenuSelect<4 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			m_kdis = 1;
			m_MenuSelect = m_MenuSelect+1;
			m_MenuFocus = m_MenuSelect;
			p_PlaySFX(99,1,1,0);
			m_MenuScrollAim = 0-(m_MenuSelect-1)*m_g;
			m_MenuAccel = 0;
			m_MenuPush = 0;
		}
		if ((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || ((p_PlayKeyAll(13,1)!=0) && bb_.g_isOuya == 0) || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			//Select currently highlighted gametype (or quit)
			if (m_MenuSelect == 0) {
				bb_std_lang.error("");
			}
			if (m_MenuSelect<4 && m_MenuSelect>0) {
				m_GameType = m_MenuSelect;
				m_GameMode = 11;
				m_mdis = 1;
				m_kdis = 1;
				p_PlaySFX(98,1,1,0);
			}
			if (m_MenuSelect == 4) {
				m_mdis = 1;
				m_kdis = 1;
				p_PlaySFX(98,1,1,0);
				m_OptionsOn = 1;
				m_OptionsSelect = 0;
			}
		}
		//Credits
		p_ResetDraw();
		p_SetSize(0.5f,-3717);
		if (m_kdis == 0 && p_PlayKeyAll(15,1)!=0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) {
			m_kdis = 1;
			p_PlaySFX(99,1,1,0);
			m_CreditsOn = 1;
		}
		p_SetSize(.35f,-3717);
		if (p_Button(93,bb_.g_jscrw-70,32+(m_MenuIn*4),0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			m_mdis = 1;
			p_PlaySFX(99,1,1,0);
			m_CreditsOn = 1;
		}
		// Drag the menu with the mouse
		if (m_mdis != 1 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0 && m_mdAll>0) {
			if (m_MenuOrientation==1) {
				m_MenuPush = (m_my-m_mwy)*1.5f;
			}
			if (m_MenuOrientation==0) {
				m_MenuPush = (m_mx-m_mwx)*1.5f;
			}
			// Movements under about 1.5 px are ignored. Setting m_mdis to 2 keeps the drag going
			// but blocks button presses, which need m_mdis to be 0.
			if (m_MenuPush<-2 || m_MenuPush>2) {
				m_MenuAccel+=m_MenuPush;
				m_mdis = 2;
			}
		}
		return 0;
	}

}
