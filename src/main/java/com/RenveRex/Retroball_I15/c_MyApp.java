package com.RenveRex.Retroball_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_J_Fullscreen=0;
    int m_FirstLoad_Jingle=0;
    int m_GameMode=0;
    int m_J_WW=0;
    int m_J_WH=0;
    c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
    float m_J_AX_Level=.0f;
    float m_J_AY_Level=.0f;
    float m_J_CLS_R=.0f;
    float m_J_CLS_G=.0f;
    float m_J_CLS_B=.0f;
    float m_J_CLS_A=.0f;
    int m_J_Retina=0;
    float m_J_RetinaD=.0f;
    c_Image[] m_img=new c_Image[100];
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int m_J_Loader=0;
    int m_GameType=0;
    int m_MenuIn=0;
    int m_ToSprites=0;
    int m_Paused=0;
    int m_PausedMove=0;
    int m_PausedIn=0;
    int m_n=0;
    int[] m_BadgeGet=new int[15];
    int[] m_BadgeTick=new int[15];
    boolean[] m_Badge=new boolean[256];
    int[] m_but=new int[20];
    int[] m_Set=new int[25];
    int[] m_High=new int[150];
    int m_c=0;
    int m_v=0;
    int m_w=0;
    int m_b=0;
    int m_g=0;
    int m_h=0;
    int[] m_chan=new int[33];
    int m_lmsr=0;
    int m_fpsr=0;
    int m_fpsra=0;
    float m_scaleX=.0f;
    float m_scaleY=.0f;
    int m_r=0;
    int m_Orientation=0;
    int m_sprtup=0;
    float[] m_sprt=new float[37500];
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
    float m_J_ClipA=.0f;
    float m_J_ClipB=.0f;
    float m_J_ClipC=.0f;
    float m_J_ClipD=.0f;
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    float m_J_Rot=.0f;
    float m_J_R=.0f;
    float m_J_G=.0f;
    float m_J_B=.0f;
    float m_J_A=.0f;
    int m_J_Blend=0;
    float m_BarWide=.0f;
    int m_o=0;
    int m_LChan=0;
    c_Sound[] m_sfx=new c_Sound[100];
    float m_BadgesScr=.0f;
    float m_BadgesAimScr=.0f;
    int m_t=0;
    int m_s=0;
    int m_l=0;
    int m_m=0;
    int m_MenuSelect=0;
    float m_CogSpin=.0f;
    float m_MenuPush=.0f;
    float m_MenuScrollAim=.0f;
    float m_MenuAccel=.0f;
    float m_MenuScroll=.0f;
    int m_MenuOrientation=0;
    int m_y=0;
    int m_x=0;
    int m_j=0;
    int m_k=0;
    int m_d=0;
    int m_MenuFocus=0;
    int m_OptionsSelect=0;
    int m_u=0;
    int m_Score=0;
    int m_wr=0;
    float m_scrx=.0f;
    float m_aimx=.0f;
    float m_scry=.0f;
    float m_aimy=.0f;
    float m_ControlX=.0f;
    float m_ControlY=.0f;
    int m_mcx=0;
    int m_mcy=0;
    float m_ControlY2=.0f;
    float m_ControlX2=.0f;
    int m_Smashed=0;
    float[] m_grid=new float[12000];
    int m_AddSomething=0;
    float[] m_plr=new float[512];
    int m_Combo=0;
    int m_ComboPower=0;
    int m_CTReset=0;
    float m_ComboTick=.0f;
    int m_MostParticles=250;
    float[] m_Part=new float[5100];
    float[] m_ripple=new float[500];
    int m_Drunk=0;
    int m_Volley=0;
    int m_NextHit=0;
    int m_AddSomethingIn=0;
    int m_HadPower=0;
    int m_i=0;
    int m_Dead=0;
    int m_EndofGame=0;
    int m_ShowScore=0;
    int m_PausedMenu=0;
    int m_Ending=0;
    int m_MostStars=100;
    float[] m_Star=new float[5100];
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
    int m_OptionsIn=0;
    int m_Okdis=0;
    int m_Omdis=0;
    int m_DPadX=0;
    int m_DPadY=0;
    float m_DPadZ=.0f;
    float m_J_AX=.0f;
    float m_J_AY=.0f;
    float m_J_AXU=.0f;
    float m_J_AYU=.0f;
    public final c_MyApp m_MyApp_new(){
        super.m_App_new();
        return this;
    }
    /**
     * Loads into slot t_fi, picking "-hd" art at Retina 2 and "-hd2" at 4. For example, slot 93 at
     * Retina 2 loads "common/AGAWLogo-hd.png" at 512x512.
     */
    public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
        if(this.m_J_Retina==2){
            t_file=t_file+"-hd";
        }
        if(this.m_J_Retina==4){
            t_file=t_file+"-hd2";
        }
        t_file=t_file+".png";
        this.m_img[t_fi]=null;
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*t_width,this.m_J_Retina*t_height,t_frames,t_flags);
        // m_imgd holds three ints per slot (pixel width, pixel height, frames), so its 300 entries
        // cover all 100 image slots.
        this.m_imgd[t_fi*3]=this.m_J_Retina*t_width;
        this.m_imgd[t_fi*3+1]=this.m_J_Retina*t_height;
        this.m_imgd[t_fi*3+2]=t_frames;
        return 0;
    }
    /**
     * A font is a 128-frame strip of 16x16 glyphs, scaled like images. Unlike p_LoadImg, m_imgd
     * keeps the unscaled glyph spacing t_fw and t_fh, not pixel size.
     */
    public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
        if(this.m_J_Retina==2){
            t_file=t_file+"-hd";
        }
        if(this.m_J_Retina==4){
            t_file=t_file+"-hd2";
        }
        t_file=t_file+".png";
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,this.m_J_Retina*16,this.m_J_Retina*16,128,1);
        this.m_imgd[t_fi*3]=t_fw;
        this.m_imgd[t_fi*3+1]=t_fh;
        this.m_imgd[t_fi*3+2]=128;
        // The most recently loaded font becomes the current one.
        this.m_J_Font=t_fi;
        return 0;
    }
    public final int p_Reload(){
        this.m_J_CLS_R=.0f;
        this.m_J_CLS_G=.0f;
        this.m_J_CLS_B=.0f;
        this.m_J_CLS_A=1.0f;
        // Art scale comes from the longer device side: over 630 gives 2, over 1230 gives 4. For
        // example, 800x480 gives 2 and 1280x720 gives 4. m_J_RetinaD is its reciprocal, so
        // enlarged art draws at base size.
        this.m_J_Retina=1;
        this.m_J_RetinaD=1.0f;
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
            this.m_J_Retina=2;
            this.m_J_RetinaD=0.5f;
        }
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
            this.m_J_Retina=4;
            this.m_J_RetinaD=0.25f;
        }
        p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
        p_LoadFont(90,"fonts/shadow_editundo",7,10);
        this.m_J_Loader=1;
        return 0;
    }
    /**
     * The save is one "|"-separated string: 25 settings, their checksum, 8 badge words, their
     * checksum, then three 20-field high-score tables, each followed by its checksum. This order
     * must match p_Save exactly.
     */
    public final int p_Load(){
        String t_out="";
        int t_sum=0;
        String[] t_bits=new String[0];
        t_out=bb_app.g_LoadState();
        t_bits=bb_std_lang.split(t_out,"|");
        this.m_c=0;
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        // An empty or short save skips this block, so the defaults set in p_OnCreate stay. A
        // non-numeric field makes Integer.parseInt throw.
        if(bb_std_lang.length(t_bits)>24){
            this.m_n=0;
            while(this.m_n<=24){
                this.m_Set[this.m_n]=Integer.parseInt(t_bits[this.m_c].trim());
                this.m_c+=1;
                // Settings are weighted by index, so m_Set[0] never affects the checksum.
                t_sum+=this.m_Set[this.m_n]*this.m_n;
                this.m_n+=1;
            }
            this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
            this.m_c+=1;
            if(t_sum==this.m_v){
                bb_std_lang.print("Settings Loaded");
            }
            // A bad checksum zeroes every setting except m_Set[5], which gets the same 1 as a
            // fresh start.
            if(t_sum!=this.m_v){
                bb_std_lang.print("Settings Checksum Invalid");
                this.m_n=0;
                while(this.m_n<=24){
                    this.m_Set[this.m_n]=0;
                    this.m_n+=1;
                }
                this.m_Set[5]=1;
            }
            this.m_v=0;
        }
        // These clamps run whether or not a save was read. m_Set[12] below 8 resets to 10, not 8.
        if(this.m_Set[10]<64){
            this.m_Set[10]=64;
        }
        if(this.m_Set[11]<64){
            this.m_Set[11]=64;
        }
        if(this.m_Set[12]<8){
            this.m_Set[12]=10;
        }
        if(this.m_Set[14]<1){
            this.m_Set[14]=64;
        }
        if(bb_.g_isOuya==1){
            bb_.g_overscan=(float)(this.m_Set[14]);
        }
        // Overscan from m_Set[14] is used only on Ouya; elsewhere it is forced to 1 and the margin
        // to 0.
        if(bb_.g_isOuya==0){
            this.m_Set[14]=1;
            bb_.g_overscan=0.0f;
        }
        if(this.m_Set[15]<1 || this.m_Set[15]>8){
            this.m_Set[15]=2;
        }
        if(bb_std_lang.length(t_bits)>this.m_c+8){
            t_sum=0;
            this.m_w=0;
            while(this.m_w<=7){
                this.m_v=Integer.parseInt(t_bits[this.m_c+this.m_w].trim());
                this.m_b=0;
                while(this.m_b<=31){
                    // Each word unpacks into 32 badges, bit b of word w being badge w*32+b.
                    this.m_Badge[this.m_b+this.m_w*32]=(this.m_v>>this.m_b&1)!=0;
                    this.m_b+=1;
                }
                // Bit 31 makes a word negative and the sum may wrap. p_Save does the same int
                // arithmetic, so the checksums still match.
                t_sum+=this.m_v;
                this.m_w+=1;
            }
            this.m_c+=8;
            this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
            this.m_c+=1;
            if(t_sum==this.m_v){
                bb_std_lang.print("Badges Loaded");
            }
            if(t_sum!=this.m_v){
                bb_std_lang.print("Badge Checksum Invalid");
                this.m_b=0;
                while(this.m_b<=255){
                    this.m_Badge[this.m_b]=false;
                    this.m_b+=1;
                }
            }
        }
        this.m_g=0;
        while(this.m_g<=2){
            if(bb_std_lang.length(t_bits)>this.m_c+20){
                t_sum=0;
                this.m_h=0;
                while(this.m_h<=9){
                    // Each table interleaves pairs: m_High[g*10+h] comes from field 2h and
                    // m_High[g*10+h+30] from field 2h+1.
                    this.m_High[this.m_g*10+this.m_h]=Integer.parseInt(t_bits[this.m_c+this.m_h*2].trim());
                    t_sum+=this.m_High[this.m_g*10+this.m_h]*(this.m_h+4);
                    this.m_High[this.m_g*10+this.m_h+30]=Integer.parseInt(t_bits[this.m_c+this.m_h*2+1].trim());
                    t_sum+=this.m_High[this.m_g*10+this.m_h+30]*(this.m_g+this.m_h+3);
                    this.m_h+=1;
                }
                this.m_c+=20;
                this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
                this.m_c+=1;
                if(t_sum==this.m_v){
                    bb_std_lang.print("Highscore "+String.valueOf(this.m_g)+" Loaded");
                }
                // Only the failing table is zeroed; the other tables keep what they loaded.
                if(t_sum!=this.m_v){
                    bb_std_lang.print("Highscore "+String.valueOf(this.m_g)+" Checksum Invalid");
                    this.m_h=0;
                    while(this.m_h<=9){
                        this.m_High[this.m_g*10+this.m_h]=0;
                        this.m_High[this.m_g*10+this.m_h+30]=0;
                        this.m_h+=1;
                    }
                }
            }
            this.m_g+=1;
        }
        return 0;
    }
    @Override
    public final int p_OnCreate(){
        if(bb_.g_isOuya==1){
            bb_.g_overscan=64.0f;
        }
        this.m_J_Fullscreen=0;
        this.m_FirstLoad_Jingle=0;
        this.m_GameMode=1;
        bb_app.g_SetUpdateRate(60);
        this.m_J_WW=bb_app.g_DeviceWidth();
        this.m_J_WH=bb_app.g_DeviceHeight();
        if(bb_.g_HasMusic==1){
            this.m_MusicPlayer.p_JM_Init(32,4,3,3,4);
        }
        this.m_J_AX_Level=0.0f;
        this.m_J_AY_Level=0.0f;
        // p_Reload must run first so later image loads know the Retina factor.
        p_Reload();
        this.m_GameType=2;
        this.m_MenuIn=-32;
        this.m_ToSprites=50;
        this.m_Paused=0;
        this.m_PausedMove=-1;
        this.m_PausedIn=-64;
        this.m_n=0;
        while(this.m_n<=14){
            this.m_BadgeGet[this.m_n]=0;
            this.m_BadgeTick[this.m_n]=0;
            this.m_n+=1;
        }
        this.m_n=0;
        while(this.m_n<=127){
            this.m_Badge[this.m_n]=false;
            this.m_n+=1;
        }
        this.m_n=0;
        while(this.m_n<=18){
            this.m_but[this.m_n]=0;
            this.m_n+=1;
        }
        // Settings and scores are reset before p_Load so a missing or partial save leaves these
        // defaults.
        this.m_n=0;
        while(this.m_n<=24){
            this.m_Set[this.m_n]=0;
            this.m_n+=1;
        }
        this.m_Set[5]=1;
        this.m_n=0;
        while(this.m_n<=30){
            this.m_High[this.m_n]=0;
            this.m_n+=1;
        }
        p_Load();
        this.m_n=0;
        // Channel i starts mapped to itself.
        while(this.m_n<=32){
            this.m_chan[this.m_n]=this.m_n;
            this.m_n+=1;
        }
        return 0;
    }
    @Override
    public final int p_OnRender(){
        float t_rscaleX=.0f;
        float t_rscaleY=.0f;
        float t_o2=.0f;
        float t_4=.0f;
        if(bb_.g_HasMusic==1){
            this.m_MusicPlayer.p_JM_Alive_R();
        }
        // This is skipped when no millisecond has passed, to avoid dividing by zero. For example,
        // 16 ms gives 1000/16 = 62 fps. m_fpsra keeps 9/10 of its old value each frame.
        if(bb_app.g_Millisecs()-this.m_lmsr>0){
            this.m_fpsr=1000/(bb_app.g_Millisecs()-this.m_lmsr);
        }
        this.m_fpsra=(this.m_fpsra*9+this.m_fpsr)/10;
        this.m_lmsr=bb_app.g_Millisecs();
        bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
        bb_graphics.g_SetAlpha(this.m_J_CLS_A);
        // The clear rectangle overhangs the screen by 1 pixel on every side.
        bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_SetAlpha(1.0f);
        // When the window size changes, mode 10 falls back to 1 and images are flagged for reload.
        if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
            if(this.m_GameMode==10){
                this.m_GameMode=1;
            }
            this.m_J_Loader=1;
            this.m_J_WW=bb_app.g_DeviceWidth();
            this.m_J_WH=bb_app.g_DeviceHeight();
        }
        if(this.m_J_WW==1920 && this.m_J_WH!=1080){
        }
        // Scales are measured after removing overscan from both edges.
        this.m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
        this.m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
        t_rscaleX=(float)(bb_app.g_DeviceWidth())/bb_.g_rawscrw;
        t_rscaleY=(float)(bb_app.g_DeviceHeight())/bb_.g_rawscrh;
        this.m_r=1;
        if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
            this.m_r=2;
        }
        // The larger of the two scales is used on both axes, so the picture fills the screen and
        // the other axis gets more logical space. The check above only decides exact ties.
        if(this.m_scaleX>this.m_scaleY){
            this.m_r=1;
        }
        if(this.m_scaleY>this.m_scaleX){
            this.m_r=2;
        }
        if(this.m_r==2){
            this.m_scaleX=this.m_scaleY;
            t_rscaleX=t_rscaleY;
            // g_jscrw and g_jscrh are the logical screen size at the chosen scale, ignoring
            // overscan.
            bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
            bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
        }
        if(this.m_r==1){
            this.m_scaleY=this.m_scaleX;
            bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
            bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
        }
        this.m_Orientation=1;
        if(bb_.g_jscrh>bb_.g_jscrw){
            this.m_Orientation=0;
        }
        // The vertical margin is the overscan scaled by the aspect ratio. For example, 64 on
        // 1920x1080 gives 36.
        t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
        // m_sprt holds 15-float records (up to 2500): slot 0 is kind or image index, 1-2 position,
        // 3 rotation, 4-5 size or scale (line end point for lines), 6 frame, 7 alpha, and 10-12
        // colour. Only complete records below m_sprtup are drawn.
        if(this.m_sprtup>0){
            this.m_n=0;
            while(this.m_n<=this.m_sprtup-15){
                bb_graphics.g_SetAlpha(this.m_sprt[this.m_n+7]);
                bb_graphics.g_SetColor(this.m_sprt[this.m_n+10],this.m_sprt[this.m_n+11],this.m_sprt[this.m_n+12]);
                t_4=this.m_sprt[this.m_n];
                if(t_4==-3717.0f){
                    bb_graphics.g_DrawRect(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
                }else{
                    if(t_4==-3716.0f){
                        bb_graphics.g_DrawEllipse(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
                    }else{
                        if(t_4==-3715.0f){
                            bb_graphics.g_DrawLine(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+5]*this.m_scaleY+t_o2);
                        }else{
                            // Records with another negative index or an empty image slot are
                            // skipped.
                            if(this.m_sprt[this.m_n]>-1.0f && this.m_img[(int)(this.m_sprt[this.m_n])]!=null){
                                bb_graphics.g_DrawImage2(this.m_img[(int)(this.m_sprt[this.m_n])],this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+3],this.m_sprt[this.m_n+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[this.m_n+5]*this.m_scaleY*this.m_J_RetinaD,(int)(this.m_sprt[this.m_n+6]));
                            }
                        }
                    }
                }
                this.m_n+=15;
            }
        }
        // Alpha stays at 0.5 after the frame.
        bb_graphics.g_SetAlpha(0.5f);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        return 0;
    }
    public final int p_iCade(int t_fn){
        if(t_fn==1){
            bb_input.g_EnableKeyboard();
            bb_.g_iCadeControls=1;
            // Enabling drains queued characters until GetChar returns 0, so stale keys are not
            // read as input.
            do{
                this.m_a=bb_input.g_GetChar();
            }while(!(this.m_a==0));
        }
        if(t_fn==0){
            bb_input.g_DisableKeyboard();
            bb_.g_iCadeControls=0;
            this.m_n=0;
            // Disabling also releases all 19 buttons so none stays held.
            while(this.m_n<=18){
                this.m_but[this.m_n]=0;
                this.m_n+=1;
            }
        }
        return 0;
    }
    public final int p_Save(){
        String t_out="";
        int t_sum=0;
        this.m_n=0;
        while(this.m_n<=24){
            // Each field, including the last checksum, is followed by "|", matching what p_Load
            // splits.
            t_out=t_out+String.valueOf(this.m_Set[this.m_n])+"|";
            t_sum+=this.m_Set[this.m_n]*this.m_n;
            this.m_n+=1;
        }
        t_out=t_out+String.valueOf(t_sum)+"|";
        t_sum=0;
        this.m_w=0;
        while(this.m_w<=7){
            this.m_v=0;
            this.m_b=0;
            while(this.m_b<=31){
                this.m_v+=(this.m_Badge[this.m_b+this.m_w*32] ? 1 : 0)<<this.m_b;
                this.m_b+=1;
            }
            t_out=t_out+String.valueOf(this.m_v)+"|";
            t_sum+=this.m_v;
            this.m_w+=1;
        }
        t_out=t_out+String.valueOf(t_sum)+"|";
        t_sum=0;
        this.m_g=0;
        while(this.m_g<=2){
            this.m_h=0;
            while(this.m_h<=9){
                t_out=t_out+String.valueOf(this.m_High[this.m_g*10+this.m_h])+"|";
                t_sum+=this.m_High[this.m_g*10+this.m_h]*(this.m_h+4);
                t_out=t_out+String.valueOf(this.m_High[this.m_g*10+this.m_h+30])+"|";
                t_sum+=this.m_High[this.m_g*10+this.m_h+30]*(this.m_g+this.m_h+3);
                this.m_h+=1;
            }
            t_out=t_out+String.valueOf(t_sum)+"|";
            t_sum=0;
            this.m_g+=1;
        }
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        bb_app.g_SaveState(t_out);
        return 0;
    }
    @Override
    public final int p_OnSuspend(){
        p_iCade(0);
        // Modes below 10 clear the pause state. Modes 10 and up resume paused with the panel at
        // half the logical screen height.
        if(this.m_GameMode<10){
            this.m_Paused=0;
            this.m_PausedMove=0;
            this.m_PausedIn=0;
        }
        if(this.m_GameMode>9){
            this.m_Paused=1;
            this.m_PausedMove=1;
            this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
        }
        // Updates slow to 5 per second while suspended, and the state is saved each time.
        bb_app.g_SetUpdateRate(5);
        p_Save();
        return 0;
    }
}
