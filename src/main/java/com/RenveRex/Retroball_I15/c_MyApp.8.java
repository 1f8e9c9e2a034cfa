package com.RenveRex.Retroball_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_n=0;
	boolean m_Badge[]=new boolean[256];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	int m_r=0;
	int m_Orientation=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_p=0;
	int m_q=0;
	int m_e=0;
	int m_f=0;
	int m_z=0;
	float m_credscrA=.0f;
	int m_credscrB=0;

	public final int p_CreditBox()
	{
		float t_gw=.0f;
		float t_gh=.0f;
		float t_cx=.0f;
		float t_cy=.0f;
		float t_gz=.0f;
		float t_dx=.0f;
		float t_dy=.0f;
		float t_apos=.0f;
		p_ResetDraw();
		this.m_credx=9;
		this.m_credy=9;
		t_gw=bb_.g_jscrw/12.0f;
		t_gh=bb_.g_jscrh/12.0f;
		// The cell is square, sized by the larger of width/12 and height/12, so the shorter side
		// gets fewer cells. For example, 1200x720 gives 100-pixel cells, so m_credx=12 and
		// m_credy=7.
		if(t_gh>t_gw)
		{
			t_gw=t_gh;
		}
		if(t_gw>t_gh)
		{
			t_gh=t_gw;
		}
		this.m_credx=(int)(bb_.g_jscrw/t_gw);
		this.m_credy=(int)(bb_.g_jscrh/t_gh);
		t_cx=bb_.g_jscrw/2.0f-(float)(this.m_credx)*t_gw*0.5f;
		t_cy=bb_.g_jscrh/2.0f-(float)(this.m_credy)*t_gh*0.5f;
		// m_p is the fly-in offset. It reaches 0 when m_CreditsIn hits 30, and the same count
		// drives alpha as m_CreditsIn/30.
		this.m_p=30-this.m_CreditsIn;
		p_Alpha((float)(this.m_CreditsIn)/30.0f);
		t_gz=t_gw;
		// Cells grow from nothing to full size over the first 20 steps of m_CreditsIn.
		if(this.m_CreditsIn<20)
		{
			t_gz=t_gw*((float)(this.m_CreditsIn)/20.0f);
		}
		this.m_x=0;
		while(this.m_x<=this.m_credx)
		{
			this.m_y=0;
			while(this.m_y<=this.m_credy)
			{
				// cells start scattered away from the centre and close in as the box fades in
				this.m_q=this.m_x-this.m_credx/2;
				// Values below 1 are pushed one further, so the centre column or row is also
				// displaced. The offset is p*q*|q|, so outer cells start further out.
				if(this.m_q<1)
				{
					this.m_q-=1;
				}
				t_dx=(float)(this.m_x)*t_gw+(float)(this.m_p*this.m_q*bb_math.g_Abs(this.m_q))+t_cx;
				t_dx-=t_gz/2.0f;
				this.m_q=this.m_y-this.m_credy/2;
				if(this.m_q<1)
				{
					this.m_q-=1;
				}
				t_dy=(float)(this.m_y)*t_gh+(float)(this.m_p*this.m_q*bb_math.g_Abs(this.m_q))+t_cy;
				t_dy-=t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(this.m_x==0 || this.m_y==0 || this.m_x==this.m_credx || this.m_y==this.m_credy)
				{
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				if(this.m_x>0 && this.m_y>0 && this.m_x<this.m_credx && this.m_y<this.m_credy)
				{
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					this.m_q=2;
					this.m_w=2;
					this.m_e=4;
					this.m_r=4;
					// On the bottom inner row, cells are shifted and widened so they overlap their
					// neighbours.
					if(this.m_y==this.m_credy-1)
					{
						if(this.m_x>3 && this.m_x<this.m_credx-2)
						{
							this.m_q=-6;
							this.m_e=-24;
						}
						if(this.m_x==this.m_credx-3)
						{
							this.m_e=-4;
						}
					}
					p_Rect((float)(this.m_q)+t_dx,(float)(this.m_w)+t_dy,t_gz-(float)(this.m_e),t_gz-(float)(this.m_r));
				}
				if(this.m_x==0 || this.m_y==0 || this.m_x==this.m_credx || this.m_y==this.m_credy)
				{
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// Border tints rise from 0 at index 1 and clamp at 255 by mid-row. With
					// m_credx=12, x=6 gives 512/10*5=256, which clamps to 255.
					this.m_b=(int)(512.0f/(float)(this.m_credx-2)*(float)(this.m_x-1));
					if(this.m_b<0)
					{
						this.m_b=0;
					}
					if(this.m_b>255)
					{
						this.m_b=255;
					}
					this.m_d=(int)(512.0f-512.0f/(float)(this.m_credx-2)*(float)(this.m_x-1));
					if(this.m_d<0)
					{
						this.m_d=0;
					}
					if(this.m_d>255)
					{
						this.m_d=255;
					}
					this.m_c=(int)(512.0f/(float)(this.m_credy-2)*(float)(this.m_y-1));
					if(this.m_c<0)
					{
						this.m_c=0;
					}
					if(this.m_c>255)
					{
						this.m_c=255;
					}
					this.m_e=(int)(512.0f-512.0f/(float)(this.m_credy-2)*(float)(this.m_y-1));
					if(this.m_e<0)
					{
						this.m_e=0;
					}
					if(this.m_e>255)
					{
						this.m_e=255;
					}
					this.m_f=(int)(255.0f/(float)(this.m_credx-2)*(float)(this.m_x-1));
					if(this.m_f<0)
					{
						this.m_f=0;
					}
					if(this.m_f>255)
					{
						this.m_f=255;
					}
					if(this.m_y==0)
					{
						p_SetCol((float)(this.m_b),(float)(this.m_d),0.0f,-3717.0f);
					}
					if(this.m_x==0)
					{
						p_SetCol(0.0f,(float)(this.m_e),(float)(this.m_c),-3717.0f);
					}
					if(this.m_x==this.m_credx)
					{
						p_SetCol((float)(this.m_e),0.0f,(float)(this.m_c),-3717.0f);
					}
					if(this.m_y==this.m_credy)
					{
						p_SetCol((float)(this.m_f),(float)(this.m_f),(float)(this.m_f),-3717.0f);
					}
					this.m_q=8;
					this.m_w=8;
					this.m_e=16;
					this.m_r=16;
					if(this.m_x==0 || this.m_x==this.m_credx)
					{
						this.m_q=0;
						this.m_e=0;
					}
					if(this.m_y==0 || this.m_y==this.m_credy)
					{
						this.m_w=0;
						this.m_r=0;
					}
					// corners get no coloured inset
					this.m_c=1;
					// The four corners draw only the black cell, with no coloured inset.
					if((this.m_x==0 && this.m_y==0) || (this.m_x==this.m_credx && this.m_y==0))
					{
						this.m_c=0;
					}
					if((this.m_x==0 && this.m_y==this.m_credy) || (this.m_x==this.m_credx && this.m_y==this.m_credy))
					{
						this.m_c=0;
					}
					if(this.m_c==1)
					{
						p_Rect((float)(this.m_q)+t_dx,(float)(this.m_w)+t_dy,t_gz-(float)(this.m_e),t_gz-(float)(this.m_r));
					}
				}
				this.m_y+=1;
			}
			this.m_x+=1;
		}
		this.m_z=this.m_credx;
		if(this.m_Orientation==0)
		{
			this.m_z=this.m_credy;
		}
		p_Alpha((float)(this.m_CreditsIn)/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(this.m_p*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// Credits scroll 0.3 pixels per frame, plus 1.5 more while either key is held. Each 16
		// pixels scrolled advances one line, matching the 16-pixel line spacing.
		this.m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0)
		{
			this.m_credscrA-=1.5f;
		}
		if(this.m_credscrA<-16.0f)
		{
			this.m_credscrA+=16.0f;
			this.m_credscrB+=1;
		}
		// Eight lines are drawn each frame, from n=-3 to n=4.
		this.m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		this.m_n=-3;
		do
		{
			// Alpha falls with distance from the scroll centre. It is fully opaque within 12
			// pixels and invisible from 52 pixels out.
			t_apos=(float)(bb_math.g_Abs2(((float)(this.m_n*16)+this.m_credscrA)/40.0f))-0.3f;
			if(t_apos<0.0f)
			{
				t_apos=0.0f;
			}
			if(t_apos>1.0f)
			{
				t_apos=1.0f;
			}
			p_Alpha(1.0f-t_apos);
			// Java's % keeps the sign of the dividend, so negative results are wrapped into
			// 0..m_t-1. m_t must not be 0, or the modulo throws.
			this.m_m=(this.m_n+this.m_credscrB)%this.m_t;
			if(this.m_m<0)
			{
				this.m_m=this.m_t+this.m_m;
			}
			p_Text(bb_.g_jscrw/2.0f+24.0f,(float)(bb_.g_jscrh/2.0f-(float)(this.m_p*24))+(float)(this.m_n*16)+this.m_credscrA,bb_.g_CreditText[this.m_m],0.8f,0.8f);
			this.m_n+=1;
		}while(!(this.m_n>4));
		p_Alpha((float)(this.m_CreditsIn)/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		t_dy=(float)(this.m_credy-1)*t_gh+(float)(this.m_p*4)+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)(this.m_CreditsIn)/30.0f);
		t_dx=1.5f*t_gw+t_cx-(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// The top-left dial shows device width, height and m_fpsua. The top-right dial shows
		// g_jscrw, g_jscrh and m_fpsra.
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)(Math.floor((float)(bb_app.g_DeviceWidth())))),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)(Math.floor((float)(bb_app.g_DeviceHeight())))),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)(Math.floor((float)(this.m_fpsua)))),0.8f,0.8f);
		t_dx=((float)(this.m_credx)-1.5f)*t_gw+t_cx+(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(float)(Math.floor(bb_.g_jscrw))),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(float)(Math.floor(bb_.g_jscrh))),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(float)(Math.floor((float)(this.m_fpsra)))),0.8f,0.8f);
		t_dx=1.5f*t_gw+t_cx-(float)(this.m_p*6);
		t_dy=((float)(this.m_credy)-1.5f)*t_gh+t_cy+(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=((float)(this.m_credx)-1.5f)*t_gw+t_cx+(float)(this.m_p*6);
		t_dy=((float)(this.m_credy)-1.5f)*t_gh+t_cy+(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// The latches stop held input from firing again. Either a press or one of the keys closes
		// the credits and plays sound 99.
		if(m_mdAll>0 && m_mdis==0)
		{
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0))
		{
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Entries are "name|detail". Only index 0 has one, and every other index returns "".
	 */
	public final String p_BadgeID(int t_fn)
	{
		int t_1=t_fn;
		if(t_1==0)
		{
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	public final String p_BadgeName(int t_fn)
	{
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn)
	{
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	public final int p_BadgesBox()
	{
		p_ResetDraw();
		p_SetCol(255.0f,125.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		p_SetCol(100.0f,0.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		this.m_y=(int)(this.m_BadgesScr);
		this.m_q=-1;
		if(p_PlayKeyAll(8,1)!=0)
		{
			this.m_BadgesAimScr-=16.0f;
		}
		if(p_PlayKeyAll(0,1)!=0)
		{
			this.m_BadgesAimScr+=16.0f;
		}
		// The scroll target is capped at 0, so the list cannot be pulled down past its top.
		if(this.m_BadgesAimScr>0.0f)
		{
			this.m_BadgesAimScr=0.0f;
		}
		// Dragging right of the side margin moves the target by 1.5 times the pointer's travel.
		if(this.m_md>0 && (float)(this.m_mx)>bb_.g_jscrw*0.12f)
		{
			this.m_d=this.m_mwy-this.m_my;
			this.m_BadgesAimScr-=(float)(this.m_d)*1.5f;
		}
		// The scroll eases 1/6 of the remaining distance each frame and snaps once within 6
		// pixels.
		this.m_BadgesScr-=(this.m_BadgesScr-this.m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(this.m_BadgesScr-this.m_BadgesAimScr)<6.0f)
		{
			this.m_BadgesScr=this.m_BadgesAimScr;
		}
		this.m_b=0;
		while(this.m_b<=-1)
		{
			// Rows are 72 pixels apart. Only rows within one row height of the screen are drawn.
			if(this.m_y>-72 && (float)(this.m_y)<bb_.g_jscrh+72.0f)
			{
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(0.5f);
				if(this.m_Badge[this.m_b])
				{
					p_Alpha(1.0f);
				}
				p_Text(0.18f*bb_.g_jscrw,(float)(this.m_y+16),p_BadgeName(this.m_b),0.0f,0.0f);
				if(this.m_Badge[this.m_b])
				{
					p_SetSize(1.0f,-3717.0f);
					if(p_Button(80,bb_.g_jscrw*0.8f,(float)(this.m_y+32),this.m_b)!=0)
					{
						this.m_q=this.m_b;
					}
				}
			}
			this.m_y+=72;
			this.m_b+=1;
		}
		// m_q holds the last badge whose button was hit this frame, or -1 when none was hit.
		if(this.m_q>-1)
		{
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,(float)(bb_.g_jscrh*0.5f-120.0f),(float)(bb_.g_jscrw+2.0f),320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(this.m_q));
			p_SetSize(1.5f,-3717.0f);
			p_Text(0.15f*bb_.g_jscrw,(float)(120.0f+bb_.g_jscrh*0.5f),p_BadgeDetail(this.m_q),0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Returns 1 if any of the 10 touch slots is down inside the rectangle, widened by 6 pixels
	 * left and up and by 12 pixels beyond the right and bottom edges. The rectangle is drawn as
	 * well.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		int t_fn=0;
		int t_fo=0;
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		for(t_fn=0;t_fn<=9;t_fn=t_fn+1)
		{
			if(m_td[t_fn]!=0 && (float)(m_tx[t_fn])>t_fx-6.0f && (float)(m_ty[t_fn])>t_fy-6.0f && (float)(m_tx[t_fn])<t_fx+t_fw+12.0f && (float)(m_ty[t_fn])<t_fy+t_fh+12.0f)
			{
				t_fo=1;
			}
		}
		return t_fo;
	}

}
