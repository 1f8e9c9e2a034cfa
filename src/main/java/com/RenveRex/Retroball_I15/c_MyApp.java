/*
 * Runs a bat-and-ball game with a loader, main menu, options, credits, badge notices and a pause
 * panel, all from one object whose fields hold every piece of state. Each update, p_OnUpdate reads
 * the mouse, touches, keys, joypads and letter-pair controller input into shared fields, then
 * dispatches on m_GameMode: 1 menu, 2 record score, 4 quit screen, 5 click-to-start, 10 playing,
 * 11 start a game. While m_J_Loader is positive it runs the step loader instead. Update code never
 * draws directly: p_DrawImg, p_Rect, p_Oval and p_Text queue 15-float records into m_sprt using
 * the colour, alpha, scale and rotation set last, and p_OnRender replays that queue scaled to the
 * device. Each screen's update begins with p_CLS2D, which empties the queue. Settings, badges and
 * score tables persist as one pipe-separated string with a checksum per block, written by p_Save
 * and read back by p_Load.
 */
package com.RenveRex.Retroball_I15;

/**
 * Main app object: staged asset loading, the menu, the game and its pause panel, credits,
 * options and the badge pop-ups.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_J_Fullscreen=0;
    int m_FirstLoad_Jingle=0;
    int m_GameMode=0; // Current game mode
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
    /**
     * Reciprocal of m_J_Retina. p_OnRender multiplies image scale by it, so art loaded at 2x or 4x
     * pixel density draws at the same on-screen size as the 1x art.
     */
    float m_J_RetinaD=.0f;
    /**
     * Indexed by the asset number passed to p_LoadImg or p_LoadFont. p_OnRender skips any queued
     * record whose slot is still null.
     */
    c_Image[] m_img=new c_Image[100];
    /**
     * The third entry, [i*3+2], holds the frame count. p_Button takes the first two, multiplies
     * them by m_J_RetinaD and the current scale, and uses the result as its hit box.
     */
    int[] m_imgd=new int[300]; // Image data; [i*3] is the letter width and [i*3+1] the letter height of image i
    int m_J_Font=0; // Font to use
    int m_J_Loader=0;
    int m_GameType=0; // Gametype selected (1 - 3)
    int m_MenuIn=0; // For bringing main menu in from the side
    int m_ToSprites=0;
    int m_Paused=0;
    int m_PausedMove=0;
    int m_PausedIn=0;
    int m_n=0;
    /**
     * Notice slots read by p_ShowBadges. m_BadgeGet holds the badge number shown and m_BadgeTick
     * its animation counter; a counter of 0 means the slot is idle.
     */
    int[] m_BadgeGet=new int[15];
    int[] m_BadgeTick=new int[15];
    /**
     * Earned flags. p_Save packs them into eight 32-bit words, bit b of word w being flag w*32+b.
     */
    boolean[] m_Badge=new boolean[256];
    /**
     * Virtual button states fed by letter-pair input and the on-screen pad. p_PlayKey treats any
     * nonzero value as held. A value of 1 is cleared at the end of every update, while 2 stays
     * until its release letter arrives.
     */
    int[] m_but=new int[20];
    /**
     * Persisted settings. The indices read here are: 5 sound mode, 10 and 11 pad position, 12 pad
     * size in tenths, 13 touch-stick switch, 14 overscan, and 15, which is kept in 1..8.
     */
    int[] m_Set=new int[25];
    /**
     * Entries 0-29 are three top-ten tables, one per game type. Entries 30-59 are the matching
     * last-ten lists. p_Save and p_Load read and write only these 60 values.
     */
    int[] m_High=new int[150]; //Highscores array
    int m_c=0;
    int m_v=0;
    int m_w=0;
    int m_b=0;
    int m_g=0;
    int m_h=0;
    /**
     * Holds channel numbers 0..32, filled by p_OnCreate. p_PlaySFX rotates through the first 24.
     */
    int[] m_chan=new int[33];
    /**
     * Render timing: the millisecond of the last render, the instant frame rate, and a 9:1
     * smoothed average of it.
     */
    int m_lmsr=0;
    int m_fpsr=0;
    int m_fpsra=0;
    /**
     * Device pixels per virtual unit, set by every render. p_OnUpdate divides by these values to
     * map mouse and touch positions back into virtual coordinates.
     */
    float m_scaleX=.0f;
    float m_scaleY=.0f;
    int m_r=0;
    int m_Orientation=0; //Orientation
    /**
     * Next free offset in m_sprt. It is always a multiple of 15, and p_CLS2D resets it to 0.
     */
    int m_sprtup=0;
    /**
     * Draw queue of 2500 records, 15 floats each: [0] image index or shape type, [1,2] position,
     * [3] rotation, [4,5] scale or size, [6] frame, [7] alpha, [10..12] colour, [13] blend mode.
     */
    float[] m_sprt=new float[37500];
    int m_a=0;
    int m_lmsu=0;
    int m_fpsu=0;
    int m_fpsua=0;
    int m_mx=0; //Mouse
    int m_mwx=0;
    int m_my=0;
    int m_mwy=0;
    int m_md=0;
    /**
     * Nonzero while mouse button 0 is down or any touch is active. m_mdAll2 holds this update's
     * mouse-hit count, and m_md the raw mouse state.
     */
    int m_mdAll=0;
    int m_mdAll2=0;
    /**
     * Ten touch slots. Inactive slots hold -3717 coordinates, so they fall outside every hit box.
     */
    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    int m_mdis=0; // Disable mouse until mouse up
    int m_mdel=0;
    int m_KeyPadMouse=0; // Use keypad or mouse controls?
    int m_kdis=0; // Disable keyboard until key up
    int m_CreditsOn=0; // Credits toggled on?
    int m_OptionsOn=0; //Options
    int m_BadgesOn=0; //Achievements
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
    /**
     * Width of the score column on the right of the menu; the button row and the highscore text
     * are placed relative to it.
     */
    float m_BarWide=.0f;
    int m_o=0;
    /**
     * Last channel slot used by p_PlaySFX.
     */
    int m_LChan=0;
    c_Sound[] m_sfx=new c_Sound[100];
    /**
     * Current and target scroll of the badge list. p_BadgesBox eases the current value toward the
     * target.
     */
    float m_BadgesScr=.0f;
    float m_BadgesAimScr=.0f;
    int m_t=0;
    int m_s=0;
    int m_l=0;
    int m_m=0;
    int m_MenuSelect=0; // 0 : Quit, 1 - 3 : game types, 4 : Options
    float m_CogSpin=.0f; // Heres the cog spinning variable
    float m_MenuPush=.0f; // Menu move influence
    float m_MenuScrollAim=.0f; // Scroll aim
    float m_MenuAccel=.0f; // Menu acceleration
    float m_MenuScroll=.0f; // Menu position
    int m_MenuOrientation=0; //Landscape or portrait?
    int m_y=0;
    int m_x=0;
    int m_j=0;
    int m_k=0;
    int m_d=0;
    int m_MenuFocus=-1; // For menu scroll after selection
    int m_OptionsSelect=0; // Where is your selection in the options screen
    int m_u=0;
    int m_Score=0;
    int m_wr=0;
    /**
     * Camera offset. It eases toward m_aimx and m_aimy by an eighth each game frame and is
     * subtracted from particle positions.
     */
    float m_scrx=.0f;
    float m_aimx=.0f;
    float m_scry=.0f;
    float m_aimy=.0f;
    /**
     * Steering in -1..1, recomputed every frame by p_AnalogueControl. m_ControlX2 and m_ControlY2
     * hold the key-driven ramp, which persists between frames.
     */
    float m_ControlX=.0f;
    float m_ControlY=.0f;
    /**
     * Anchor of the on-screen touch stick. An m_mcx of -1 means no finger has placed the anchor
     * yet.
     */
    int m_mcx=0;
    int m_mcy=0;
    float m_ControlY2=.0f;
    float m_ControlX2=.0f;
    /**
     * Set by p_DoBGGrid after the ball hits a block, so only one block bounce is handled per
     * frame.
     */
    int m_Smashed=0;
    // 32x32 cells, 10 floats per cell: [0] block strength, [1..3] glow colour,
    // [6] pickup type, [7] pickup spawn timer, [8] combo trail timer
    float[] m_grid=new float[12000];
    /**
     * Pickup type waiting to be placed on the grid; 0 means none is waiting.
     */
    int m_AddSomething=0;
    /**
     * Player state in blocks of 100. Base 100 is the left paddle, 200 the right paddle and 300 the
     * ball. For the ball, +1,+2 are position and +3,+4 velocity. For a paddle, +1 is an x offset
     * and +2 a y that eases toward the target in +4.
     */
    float[] m_plr=new float[512];
    int m_Combo=0;
    /**
     * Frames left of the power granted by pickup 3, which sets it to 720. While positive, the
     * combo timer drains at 0.2 per frame, block damage is cut to a fifth and combo steps count
     * double.
     */
    int m_ComboPower=0;
    /**
     * Value m_ComboTick is refilled to on each scoring hit: 160, 130 or 100 for game types 1, 2
     * and 3.
     */
    int m_CTReset=0;
    float m_ComboTick=.0f;
    /**
     * Highest particle index scanned. The live pool is records 0..m_MostParticles inclusive, out
     * of 510 that fit in m_Part.
     */
    int m_MostParticles=250;
    /**
     * Particle pool of 10 floats per record: [0] type (0 means free), [1,2] position, [3,4]
     * velocity, [5] rotation, [6] spin, [7] life (also used as alpha), [8] ink colour, [9] frame
     * or score value.
     */
    float[] m_Part=new float[5100];
    // 50 ripples, 10 floats each
    float[] m_ripple=new float[500];
    /**
     * Frames left of reversed steering from pickup 5. It also shifts the colour pattern of the
     * grid cells.
     */
    int m_Drunk=0;
    /**
     * Paddle returns in the current rally. It is shown on screen and reset by p_HitGrid and by a
     * hit on the wrong paddle.
     */
    int m_Volley=0;
    /**
     * Paddle the ball must reach next to score (1 left, 2 right). Touching the other paddle breaks
     * the combo.
     */
    int m_NextHit=0;
    /**
     * Scoring hits left before p_Something picks the next pickup type.
     */
    int m_AddSomethingIn=0;
    /**
     * Count of pickups chosen so far. Rarer types unlock as it grows, and in game type 3 it is set
     * to 365.
     */
    int m_HadPower=0;
    int m_i=0;
    /**
     * 0 while the ball is in play. After the ball leaves the screen it counts up each frame, and
     * past 30 it ends the game.
     */
    int m_Dead=0;
    int m_EndofGame=0;
    /**
     * Displayed score, eased toward m_Score.
     */
    int m_ShowScore=0;
    int m_PausedMenu=0;
    /**
     * Frame counter of the game-over overlay. Reaching 90 records the score.
     */
    int m_Ending=0;
    int m_MostStars=100;
    /**
     * Star records of 10 floats each, filled by p_ResetStars.
     */
    float[] m_Star=new float[5100];
    /**
     * Credits fade level 0..30. It steps one per update toward full when m_CreditsOn is 1 and back
     * to 0 when it is 0.
     */
    int m_CreditsIn=0;
    int m_credx=0;
    int m_credy=0;
    int m_p=0;
    int m_q=0;
    int m_e=0;
    int m_f=0;
    int m_z=0;
    /**
     * Fractional credits scroll in units. m_credscrB counts the whole 16-unit lines scrolled so
     * far.
     */
    float m_credscrA=.0f;
    int m_credscrB=0;
    /**
     * Options panel slide level 0..30, stepped like m_CreditsIn.
     */
    int m_OptionsIn=0;
    /**
     * The options panel's own key and pointer latches. They are needed because p_OptionBox forces
     * m_kdis and m_mdis on for every other screen.
     */
    int m_Okdis=0;
    int m_Omdis=0;
    /**
     * Centre and scale of the on-screen pad, taken from m_Set[10..12] each update.
     */
    int m_DPadX=0;
    int m_DPadY=0;
    float m_DPadZ=.0f;
    /**
     * Accelerometer reading relative to the calibrated level (m_J_AX, m_J_AY) and its smoothed
     * copy (m_J_AXU, m_J_AYU).
     */
    float m_J_AX=.0f;
    float m_J_AY=.0f;
    float m_J_AXU=.0f;
    float m_J_AYU=.0f;
    /**
     * Returns this so construction can be chained after the base constructor runs.
     */
    public final c_MyApp m_MyApp_new(){
        super.m_App_new();
        return this;
    }
    /**
     * Loads image t_fi from the file name plus a suffix for the current pixel density, asking for
     * frames of t_width x t_height times m_J_Retina. At density 2, "common/icons" with 32x32
     * frames becomes common/icons-hd.png with 64x64 frames, and m_imgd records 64, 64 and the
     * frame count.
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
        this.m_imgd[t_fi*3]=this.m_J_Retina*t_width;
        this.m_imgd[t_fi*3+1]=this.m_J_Retina*t_height;
        this.m_imgd[t_fi*3+2]=t_frames;
        return 0;
    }
    /**
     * Loads a 128-frame font sheet whose cells are 16x16 times the density. It records t_fw and
     * t_fh, the unscaled letter advance and line height that p_Text lays out with, and makes t_fi
     * the current font.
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
        this.m_J_Font=t_fi;
        return 0;
    }
    /**
     * Picks the pixel density from the device size, reloads the logo and font that p_WaitStart
     * needs, and sets m_J_Loader to 1 so p_OnUpdate runs the step loader from its first step. A
     * 1024x768 device gets density 2, and 1920x1080 gets density 4.
     */
    public final int p_Reload(){
        this.m_J_CLS_R=.0f;
        this.m_J_CLS_G=.0f;
        this.m_J_CLS_B=.0f;
        this.m_J_CLS_A=1.0f;
        this.m_J_Retina=1;
        this.m_J_RetinaD=1.0f;
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
            this.m_J_Retina=2;
            this.m_J_RetinaD=0.5f;
        }
        // This test runs after the 630 test, so the larger density wins when both match.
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
     * Parses the saved string in the order p_Save writes it, moving the cursor m_c through the
     * pipe-separated fields. The blocks are 25 settings plus a sum, eight badge words plus a sum,
     * then three blocks of 20 score fields each followed by a sum. Each block is guarded by a
     * length test, and a block whose sum does not match is zeroed rather than used.
     * Integer.parseInt throws on any non-numeric field.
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
        // The settings checksum weights each value by its index, so a value v at index 5 adds 5v;
        // index 0 never affects the sum.
        if(bb_std_lang.length(t_bits)>24){
            this.m_n=0;
            while(this.m_n<=24){
                this.m_Set[this.m_n]=Integer.parseInt(t_bits[this.m_c].trim());
                this.m_c+=1;
                t_sum+=this.m_Set[this.m_n]*this.m_n;
                this.m_n+=1;
            }
            this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
            this.m_c+=1;
            if(t_sum==this.m_v){
                bb_std_lang.print("Settings Loaded");
            }
            // On a mismatch every setting returns to zero except the sound mode, m_Set[5], which
            // becomes 1.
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
        // These clamps run whether or not a saved block was read, so a first launch also gets a
        // usable pad position, pad size, overscan and m_Set[15].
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
        // Overscan comes from settings only when bb_.g_isOuya is 1. On any other device it is
        // pinned to 0 and the setting to 1.
        if(bb_.g_isOuya==1){
            bb_.g_overscan=(float)(this.m_Set[14]);
        }
        if(bb_.g_isOuya==0){
            this.m_Set[14]=1;
            bb_.g_overscan=0.0f;
        }
        if(this.m_Set[15]<1 || this.m_Set[15]>8){
            this.m_Set[15]=2;
        }
        // Bit b of badge word w sets m_Badge[w*32+b]. The check value is the plain int sum of the
        // eight words, overflowing the same way p_Save's sum does.
        if(bb_std_lang.length(t_bits)>this.m_c+8){
            t_sum=0;
            this.m_w=0;
            while(this.m_w<=7){
                this.m_v=Integer.parseInt(t_bits[this.m_c+this.m_w].trim());
                this.m_b=0;
                while(this.m_b<=31){
                    this.m_Badge[this.m_b+this.m_w*32]=(this.m_v>>this.m_b&1)!=0;
                    this.m_b+=1;
                }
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
            // Each table interleaves pairs: top-ten entry h is at field 2h and last-ten entry h at
            // 2h+1. Top entries weigh h+4 and last entries g+h+3, so for table g=1, h=0, a top
            // score of 100 adds 400 and a last score of 50 adds 200.
            if(bb_std_lang.length(t_bits)>this.m_c+20){
                t_sum=0;
                this.m_h=0;
                while(this.m_h<=9){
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
                // A failed table is cleared on its own; tables already accepted keep their values.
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
    /**
     * Sets up the starting state at 60 updates per second, starts the music player when
     * bb_.g_HasMusic is 1, and chooses the density through p_Reload. It then clears notices,
     * badges, buttons, settings and scores before overlaying whatever p_Load accepts. Game mode 1
     * with m_J_Loader at 1 means the first updates run the loader before the menu appears.
     */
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
        p_Reload();
        // Starts on game type 2, with the menu off-screen (m_MenuIn -32) and the pause panel
        // hidden above the top.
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
        this.m_n=0;
        while(this.m_n<=24){
            this.m_Set[this.m_n]=0;
            this.m_n+=1;
        }
        // The sound mode defaults to 1 before p_Load, so a missing or rejected save still leaves
        // sound on.
        this.m_Set[5]=1;
        this.m_n=0;
        while(this.m_n<=30){
            this.m_High[this.m_n]=0;
            this.m_n+=1;
        }
        p_Load();
        // Channel slot n maps to channel n, so p_PlaySFX's rotation touches channels 0..23.
        this.m_n=0;
        while(this.m_n<=32){
            this.m_chan[this.m_n]=this.m_n;
            this.m_n+=1;
        }
        return 0;
    }
    /**
     * Replays the draw queue built by the last update. It measures the frame rate and clears to
     * the m_J_CLS colour. A size change restarts the loader and sends a running game back to the
     * menu. It then computes a uniform virtual-to-device scale and walks m_sprt in 15-float steps,
     * drawing each record as a rectangle, ellipse, line or image.
     */
    @Override
    public final int p_OnRender(){
        float t_rscaleX=.0f;
        float t_rscaleY=.0f;
        float t_o2=.0f;
        if(bb_.g_HasMusic==1){
            this.m_MusicPlayer.p_JM_Alive_R();
        }
        // The guard avoids dividing by zero when two renders fall in the same millisecond. The
        // average keeps nine tenths of the previous value, so a drop from 60 to 30 shows 57 on the
        // next frame.
        if(bb_app.g_Millisecs()-this.m_lmsr>0){
            this.m_fpsr=1000/(bb_app.g_Millisecs()-this.m_lmsr);
        }
        this.m_fpsra=(this.m_fpsra*9+this.m_fpsr)/10;
        this.m_lmsr=bb_app.g_Millisecs();
        bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
        bb_graphics.g_SetAlpha(this.m_J_CLS_A);
        bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_SetAlpha(1.0f);
        // A resize sets m_J_Loader to 1, so p_Loader reloads every image at the density it
        // recomputes for the new size.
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
        // scaleX and scaleY are device pixels per design pixel inside the overscan margin,
        // measured against bb_.g_rawscrw x bb_.g_rawscrh. The rscale values ignore the margin.
        this.m_scaleX=((float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
        this.m_scaleY=((float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
        t_rscaleX=(float)(bb_app.g_DeviceWidth())/bb_.g_rawscrw;
        t_rscaleY=(float)(bb_app.g_DeviceHeight())/bb_.g_rawscrh;
        this.m_r=1;
        if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
            this.m_r=2;
        }
        // When the scales differ, the larger one is used for both axes. The virtual screen then
        // keeps the design size on that axis and comes out smaller on the other. For example, a
        // 480x320 design on a 1024x768 device with no overscan gives scales of 2.133 and 2.4; both
        // become 2.4, and the virtual screen is 426.7x320.
        if(this.m_scaleX>this.m_scaleY){
            this.m_r=1;
        }
        if(this.m_scaleY>this.m_scaleX){
            this.m_r=2;
        }
        if(this.m_r==2){
            this.m_scaleX=this.m_scaleY;
            t_rscaleX=t_rscaleY;
            bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
            bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
        }
        if(this.m_r==1){
            this.m_scaleY=this.m_scaleX;
            bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
            bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
        }
        // Orientation is portrait (0) when the virtual height exceeds the width, otherwise
        // landscape (1).
        this.m_Orientation=1;
        if(bb_.g_jscrh>bb_.g_jscrw){
            this.m_Orientation=0;
        }
        // Vertical offset: the overscan scaled by the device aspect ratio, the same amount
        // p_OnUpdate subtracts from pointer Y.
        t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/(float)(bb_app.g_DeviceWidth()));
        // A [0] of -3717, -3716 or -3715 marks a rectangle, oval or line; a line's end point is in
        // [4],[5]. Any value above -1 is an image index, drawn only if that image is loaded, with
        // its scale multiplied by m_J_RetinaD. Only images receive the rotation in [3].
        if(this.m_sprtup>0){
            this.m_n=0;
            while(this.m_n<=this.m_sprtup-15){
                bb_graphics.g_SetAlpha(this.m_sprt[this.m_n+7]);
                bb_graphics.g_SetColor(this.m_sprt[this.m_n+10],this.m_sprt[this.m_n+11],this.m_sprt[this.m_n+12]);
                if(this.m_sprt[this.m_n]==-3717.0f){
                    bb_graphics.g_DrawRect(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
                }else{
                    if(this.m_sprt[this.m_n]==-3716.0f){
                        bb_graphics.g_DrawEllipse(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
                    }else{
                        if(this.m_sprt[this.m_n]==-3715.0f){
                            bb_graphics.g_DrawLine(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+5]*this.m_scaleY+t_o2);
                        }else{
                            if(this.m_sprt[this.m_n]>-1.0f && this.m_img[(int)(this.m_sprt[this.m_n])]!=null){
                                bb_graphics.g_DrawImage2(this.m_img[(int)(this.m_sprt[this.m_n])],this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+3],this.m_sprt[this.m_n+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[this.m_n+5]*this.m_scaleY*this.m_J_RetinaD,(int)(this.m_sprt[this.m_n+6]));
                            }
                        }
                    }
                }
                this.m_n+=15;
            }
        }
        bb_graphics.g_SetAlpha(0.5f);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        return 0;
    }
    /**
     * Turns letter-pair controller mode on (1) or off (0). Turning it on enables the keyboard and
     * drains pending characters, so letters typed earlier are not read as button events by
     * p_OnUpdate. Turning it off clears m_but 0..18, so no virtual button stays held.
     */
    public final int p_iCade(int t_fn){
        if(t_fn==1){
            bb_input.g_EnableKeyboard();
            bb_.g_iCadeControls=1;
            do{
                this.m_a=bb_input.g_GetChar();
            }while(!(this.m_a==0));
        }
        if(t_fn==0){
            bb_input.g_DisableKeyboard();
            bb_.g_iCadeControls=0;
            this.m_n=0;
            while(this.m_n<=18){
                this.m_but[this.m_n]=0;
                this.m_n+=1;
            }
        }
        return 0;
    }
    /**
     * Builds the string p_Load reads, with every field followed by '|', including the last. With
     * all settings 0 except m_Set[5]=1, the settings block ends in checksum 5. The 256 badge flags
     * pack into eight ints; bit 31 makes a word negative, which String.valueOf and
     * Integer.parseInt carry through unchanged.
     */
    public final int p_Save(){
        String t_out="";
        int t_sum=0;
        this.m_n=0;
        while(this.m_n<=24){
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
            // Each table's sum is written straight after its 20 fields, and t_sum is reset for the
            // next table.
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
    /**
     * On suspend, leaves letter-pair mode and shows the pause panel fully open if a game is in
     * progress (modes 10 and above). It then drops the update rate to 5 and saves.
     */
    @Override
    public final int p_OnSuspend(){
        p_iCade(0);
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
        bb_app.g_SetUpdateRate(5);
        p_Save();
        return 0;
    }
	/**
	 * Restores 60 updates per second and calls p_iCade(0), which also clears any virtual button
	 * still held when the app went away.
	 */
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
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * Reads the Y axis of stick t_fStick on controller t_fController. Controller -1 stands for
	 * keyboard only and yields 0.
	 */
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
	 * Returns 1 when logical button t_fn is held for controller t_fController, else 0. Each code
	 * ORs several sources: keyboard codes, a joypad button, stick deflection past 0.4 when
	 * t_fAllowStick is 1, and the virtual m_but entry. Controller -1 checks only keys and m_but.
	 * Letter-pair mode drops the extra key codes and has no case for 98. Codes not listed, such as
	 * 16 and 17, return 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_result=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_down=0;
				int t_sel=t_fn;
				// Codes 0, 3, 5 and 8 pair with stick up, left, right and down. p_AnalogueControl
				// uses them to push steering toward -Y, -X, +X and +Y.
				if(t_sel==0){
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
		// With no controller, code 99 on the bb_.g_isOuya device follows only m_but[19], which
		// p_OnUpdate sets from joypad button 14.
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
					// In letter-pair mode with no controller, codes 13 to 15 come only from the
					// virtual buttons.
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
	 * Sums p_PlayKey over controllers 0..3, so the result is how many controller passes report the
	 * button, 0 to 4; callers only test it for nonzero. Keys and m_but are checked inside every
	 * pass, so a held key alone returns 4.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fstick=0;
		int t_fout=0;
		for(t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Restores the state that later queue calls copy: unit scale, no rotation, white, fully
	 * opaque, blend 1.
	 */
	public final int p_ResetDraw(){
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
	/**
	 * Starts a new frame of queued drawing: it empties the queue and resets the draw state and
	 * clip. It also sets the clear colour p_OnRender uses, unless t_fr is -3717 or lower, in which
	 * case the previous colour stays.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Sets both scales to t_fx, then overrides Y when t_fy is above -3717. Callers pass -3717 to
	 * get uniform scaling.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	/**
	 * Appends an image record with the current draw state. From offset 37485 on there is no room,
	 * and the call is dropped silently. Slots 8, 9 and 14 keep whatever an earlier frame left
	 * there.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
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
	/**
	 * Sets the queued colour. Alpha changes only when t_fa is above -3717, which p_DoBGGrid and
	 * p_CreditBox rely on to keep an alpha set earlier.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Queues a rectangle record of position and size in virtual units. Unlike images, its size
	 * ignores the current m_J_Scale values.
	 */
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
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
	 * Queues image t_fi and returns 1 if the pointer is down and any of the ten touch slots falls
	 * inside the image's box. The box is centred on (x, y) and sized from the recorded frame size
	 * times m_J_RetinaD and the current scale. A 64-unit frame at density 2 and scale 1 gives
	 * 128*0.5*0.5 = 32 on each side. Only touch positions are tested, not m_mx and m_my.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && ((m_mdAll)>0)){
				m_o=1;
			}
		}
		return m_o;
	}
	/**
	 * Plays sound t_fs when the sound mode m_Set[5] is 1 or 2. m_LChan steps through slots 1..23
	 * and then wraps to 0, and the sound already on that channel is stopped first. At most 24
	 * effects overlap, and the oldest is cut first.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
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
	/**
	 * Queues one font frame per character in two passes. The first pass sums letter advances over
	 * as many characters as the original text. The second draws from a start point shifted back
	 * along the rotated baseline by t_fc times half that width, and across it by (t_fcy-1) half
	 * line heights. So t_fc 0 starts at x and t_fc 1 centres the text on x.
	 */
	public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)  {
		String s = " " + t_ftxt;
		// Align text: fc = 0 to 1, with 0 as left
		int t_fl = 0;
		int t_fwt = 0;
		int t_fn;
		for (t_fn=0;t_fn<=s.length()-2;t_fn = t_fn + 1) {
			// Subtracting 32 maps a space to frame 0. Frame 0 is never drawn, since only 1..127
			// are, but it still advances the pen.
			int t_fv = s.charAt(t_fn)-32;
			float t_fw = 0;
			// A ¬ character (code 172, so 140 here) starts a two-character button symbol that is
			// measured 2 units wider.
			if (t_fv==140) {
				t_fn+=1;
				t_fw = 2;
			}
			// Per-character width tweaks from -3 to +2 units are applied in both passes, so
			// alignment matches what is drawn.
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
		float t_fxh = t_fx+(float)Math.sin((-m_J_Rot-90)*bb_std_lang.D2R)*t_fwt*(t_fc/2.0f);
		float t_fyh = t_fy-(float)Math.cos((-m_J_Rot-90)*bb_std_lang.D2R)*t_fwt*(t_fc/2.0f);
		float t_fpx = t_fxh+(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_ffh/2.0f);
		float t_fpy = t_fyh-(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_ffh/2.0f);
		float t_fsx = t_fpx;
		float t_fsy = t_fpy;
		for (t_fn=0;t_fn<=s.length()-1;t_fn = t_fn + 1) {
			int t_fv = s.charAt(t_fn)-32;
			float t_fw = 0;
			// In the drawing pass, the raw code of the character after ¬ picks a glyph in 96..108,
			// moved 16 higher when m_KeyPadMouse is 0. For example, ¬K draws glyph 97, or 113 when
			// m_KeyPadMouse is 0.
			if (t_fv==140) {
				t_fn+=1;
				t_fw = 4;
				t_fv = s.charAt(t_fn);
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
			// A backslash followed by n, two characters as callers build them with "\\n", starts a
			// new line. The pen returns to the line start, moved down by line height times the
			// line count. The value -32 suppresses both drawing and advance for this step.
			if ((s.charAt(t_fn)) == '\\' && s.charAt(t_fn+1) == 'n') {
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
	 * Right-aligns t_fn in a field of t_fd characters padded with t_ftxt. It builds t_fd+1 copies
	 * of the pad, appends the number and keeps the last t_fd characters, so p_rstr(42,8,"0") gives
	 * "00000042". A longer number keeps only its last t_fd digits. It uses m_n as its loop
	 * counter, so callers cannot keep a value in m_n across the call.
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

	/**
	 * Builds the main menu each update. It draws background art that slides in with m_MenuIn, the
	 * score column for the highlighted game type, and a row of buttons: game types 1-3, the
	 * options cog at 4, and quit at 0 on the bb_.g_isOuya device. It handles taps, drags and key
	 * navigation. Choosing a game type sets mode 11, which p_OnUpdate turns into p_LoadGame on the
	 * next update; the cog opens options; quit and back call bb_std_lang.error with an empty
	 * message.
	 */
	public final int p_Menu()  {
		p_CLS2D(0,0,80,1);
		// The int cast truncates toward zero, so -32+0.25 becomes -31, and the value climbs one
		// step per update until it reaches 0.
		if (m_MenuIn < 0) {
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
		// On the bb_.g_isOuya device, back goes to the quit confirmation (mode 4) instead, and
		// both latches are set so that screen ignores the same press.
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
		// m_g points at the top-ten table of the current game type. m_l is how many font lines fit
		// in the half-height column, clamped to 1..10. With a 10-unit font at scale 1.5 (m_t 15)
		// and a virtual height of 320, m_s is 70 and m_l is 4, so the heading reads "Top 4".
		m_g = (m_GameType-1)*10;
		m_t = (int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
		m_s = (int)((bb_.g_jscrh-90)-bb_.g_jscrh/2.0f);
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
		// Adding 30 moves to the last-ten list of the same game type.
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
		// Keeps the selection inside t_MenuExit..4. t_MenuExit is 0 only on the bb_.g_isOuya
		// device, which is what adds the quit button.
		if (m_MenuSelect<t_MenuExit || m_MenuSelect>4) {
			m_MenuSelect = t_MenuExit;
		}
		if (m_MenuSelect==4) {
			m_CogSpin += 0.5f;
		}
		m_g = 88;
		if (m_MenuSelect<4 && m_MenuSelect>0) {
			m_GameType = m_MenuSelect;
		}
		if (m_mdAll == 0) {
			m_MenuPush = 0;
		}
		// Drag momentum: m_MenuAccel adds to the aim, then keeps a fifth of itself and drops to
		// zero below 3. m_MenuScroll closes an eighth of the remaining gap each update, so from 0
		// toward -88 it moves to -11, then -20.6.
		m_MenuScrollAim+=m_MenuAccel;
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8;
		if (m_MenuAccel!=0) {
			m_MenuAccel *= 0.2f;
		}
		if (bb_math.g_Abs2(m_MenuAccel)<3) {
			m_MenuAccel = 0;
		}
		m_MenuOrientation = 1-m_Orientation;
		// In portrait the buttons stack vertically from 60% of the height; in landscape they run
		// along the bottom, 88 units apart. (m_j, m_k) is the fixed focus point used to find the
		// nearest button. On the bb_.g_isOuya device the row is shifted back one step so the extra
		// quit button does not move the others.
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
			// For each button: when the first or last button passes the edge zone, the scroll is
			// pushed back; the button is sized and faded by its distance from the focus point; and
			// the nearest button is remembered in m_c and m_d.
			for (m_n=t_MenuExit;m_n<=4;m_n = m_n + 1) {
				if (m_MenuOrientation==1) {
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
				// Distance divided by 480 and clipped at 0.5 gives alpha 1 at the focus point and
				// 0.5 from 240 units out. The selected button is always opaque.
				float t_falpha = (float)Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k)));
				if (t_falpha<m_d) {
					m_d = (int)(t_falpha);
					m_c = m_n;
				}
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
				// Tapping an unselected button selects it and scrolls it to the focus point.
				// m_MenuFocus stops the nearest-button rule from overriding that choice until the
				// scroll is within 32 units.
				if (m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n) {
					m_MenuSelect = m_n;
					m_MenuScrollAim = 0-(m_n-1)*m_g;
					m_MenuAccel = 0;
					m_MenuPush = 0;
					m_MenuFocus = m_n;
					m_mdis = 1;
					m_kdis = 1;
					p_PlaySFX(99,1,1,0);
				}
				// Only the first matching game-type button draws the large start button at the
				// lower right; m_b counts so it is queued once. Its hit result is added into m_a.
				if (m_MenuSelect == m_n && m_n < 4 && m_b == 0) {
					m_b = m_b + 1;
					p_SetSize(3,2.5f);
					p_SetCol(100,255,100,0.3f);
					m_a = m_a+p_Button(97,bb_.g_jscrw-70,bb_.g_jscrh-48-(m_MenuIn*4),3);
					p_SetSize(t_fmult,-3717);
					p_SetCol(255,255,255,1);
				}
				// A tap on an already selected button, or on the start button, activates it. Both
				// latches are set so the press is not seen again on the next screen.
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
			if (m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus<0) {
				m_MenuSelect = m_c;
				p_PlaySFX(99,1,1,0);
			}
			if (bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32 && m_MenuFocus>-1) {
				m_MenuFocus = -1;
			}
		}
		// Up or left moves the selection back one, and down or right moves it forward one. Each
		// step is a single press, because m_kdis stays set until every key is released.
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
		// The small logo at the top right opens the credits, just like button code 15.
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
			// A drag of more than 2 units feeds m_MenuAccel and sets m_mdis to 2. That blocks
			// button taps, which need m_mdis 0, until the pointer is released.
			if (m_MenuPush<-2 || m_MenuPush>2) {
				m_MenuAccel+=m_MenuPush;
				m_mdis = 2;
			}
		}
		return 0;
	}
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
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		for(m_n=0;m_n<=9;m_n+=1){
			// Finds the first slot whose score is strictly beaten, so a tie goes below the
			// existing entry. With 500, 300, 100 in the table, a new 300 gets m_u of 2.
			if(m_Score>m_High[m_g+m_n]&&m_u==-1){
				m_u=m_n;
			}
		}
		if(m_u>-1){
			// Shifts from the bottom up, so each entry is copied before it is overwritten; the old
			// tenth entry drops off.
			for(m_n=9;m_n>=m_u+1;m_n+=-1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		m_g+=30;
		// The last-ten list always takes the new score at its head, whatever its rank.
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
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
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
		// The ¬ prefix makes p_Text draw a button symbol chosen by the next letter.
		p_Text(m_x,m_y,"Press \u00acK to Quit",1.0f,1.0f);
		m_y+=20;
		p_Text(m_x,m_y,"or \u00acJ to return to the fun!",1.0f,1.0f);
		m_y+=20;
		// Input is ignored until every key and the pointer have been released; p_OnUpdate signals
		// that by clearing m_kdis and m_mdis.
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
		// m_u is the shorter virtual side; the rings and the central disc scale from it.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		// m_wr advances 16 degrees per update to spin the rings. The pale ring runs 180 degrees
		// ahead of the dark one, and its 11 dots are spaced 16 degrees apart with alpha rising
		// from 0 to 1.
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
		// A click must land in the middle half of both axes. Starting reloads at the current
		// density, returns to 60 updates per second and shows the menu (mode 1).
		if(t_fn==0&&m_mdAll2>0){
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
					// Touch stick: the finger's offset from the anchor divided by 72 gives the
					// control value, with a 0.1 dead zone, so a finger 36 units right of the
					// anchor gives m_ControlX 0.5. A finger more than 64 units away drags the
					// anchor 4 units per update.
					m_ControlX=(float)(m_mx-m_mcx)/72.0f;
					m_ControlY=(float)(m_my-m_mcy)/72.0f;
					if(bb_math.g_Abs2(m_ControlX)<0.1f&&bb_math.g_Abs2(m_ControlY)<0.1f){
						m_ControlX=0.0f;
						m_ControlY=0.0f;
					}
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
		// A stick on controller 0 deflected past 0.15 replaces the touch value.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.15f||bb_math.g_Abs2(p_StickY(0,0))>0.15f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Each held direction ramps its axis by 0.15 per update, reaching full deflection after
		// seven updates. On release it returns by 0.2 per update and stops at zero without
		// crossing it.
		if((p_PlayKey(0,0,0))!=0){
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
		// Both the output and the ramp are clamped, so holding a key longer never stores more than
		// full deflection.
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
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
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
		// Raising the upper bound by 0.99 gives the top value almost a full unit of range:
		// p_Rand(2,6) draws 2.0 to 6.99 and floors the result to 2..6.
		return (int)(Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb)));
	}
	/**
	 * Writes a particle of the given type into a free slot of {@code m_Part} with position,
	 * velocity, random rotation and spin, life and two parameters. Nothing is written if the pool
	 * is full.
	 */
	public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
		// Life is stored as t_flife+1, and p_DoParticles removes 0.01 per frame. A life of 0
		// therefore lasts about 100 frames, drawn fully opaque while life stays above 1.
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_fType);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=t_fgx;
			m_Part[t_ff+4]=t_fgy;
			m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
			m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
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
		// With life 0, the score rises 0.25 per frame for about 100 frames; the 3 is its ink
		// (yellow in p_Ink), and the score value is stored for p_DoParticles to draw.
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
		// Size is jittered by -1 to +2 and truncated. It becomes [4], the ring's expansion speed.
		// [5] is the strength, starting at 0.8 and losing 0.02 per frame, so a ripple lasts about
		// 40 frames.
		t_fs=(int)((float)(t_fs)+bb_random.g_Rnd2(-1.0f,2.0f));
		t_ff=-1;
		// The last free slot found wins, as in p_FreeParticle.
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
			// Direction is measured clockwise from up in screen coordinates: 90 degrees gives
			// velocity (+power, 0), to the right, and 0 gives (0, -power), upward.
			m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			// Life is 0.7 to 1.3, so these particles last 70 to 130 frames and start fully opaque
			// when their life is above 1.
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
		// Uses the same square cells as p_NextLife: the larger of width/32 and height/32, with the
		// grid centred on the screen.
		float t_dz=bb_.g_jscrw/(float)(t_gf);
		if(bb_.g_jscrh/(float)(t_gf)>t_dz){
			t_dz=bb_.g_jscrh/(float)(t_gf);
		}
		float t_cx=bb_.g_jscrw/2.0f-(float)(t_gf)*(t_dz/2.0f);
		float t_cy=bb_.g_jscrh/2.0f-(float)(t_gf)*(t_dz/2.0f);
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
				// The cap means a repaired cell never exceeds full strength, however many rings
				// raised it.
				if(m_grid[(t_ffy*t_gf+t_ffx)*10]>1.0f){
					m_grid[(t_ffy*t_gf+t_ffx)*10]=1.0f;
				}
			}
		}
		return 0;
	}
/**
 * Effect of pickup 7. It finds the on-screen cell range as p_FixGrid does. Then, inside that range
 * and at least three cells in from every edge, each empty cell (strength under 0.1) has a 1 in 64
 * chance of becoming a full-strength block.
 */
public final int p_AddBlocks(){
	int t_gf=32;
	float t_dz=bb_.g_jscrw/(float)(t_gf);
	if (bb_.g_jscrh/(float)(t_gf)>t_dz) {
		t_dz=bb_.g_jscrh/(float)(t_gf);
	}
	float t_cx=bb_.g_jscrw/2.0f-(float)(t_gf)*(t_dz/2.0f);
	float t_cy=bb_.g_jscrh/2.0f-(float)(t_gf)*(t_dz/2.0f);
	m_l=64;
	m_u=64;
	m_b=-1;
	m_r=-1;
	// find the range of cells whose centres are on screen
	for (int t_ffx=0; t_ffx<=t_gf-1; t_ffx=t_ffx+1) {
		for (int t_ffy=0; t_ffy<=t_gf-1; t_ffy=t_ffy+1) {
			float t_dx=(float)(t_ffx)*t_dz+t_cx+t_dz/2.0f;
			float t_dy=(float)(t_ffy)*t_dz+t_cy+t_dz/2.0f;
			if (t_dx>-2.0f && t_dy>-2.0f && t_dx<bb_.g_jscrw+2.0f && t_dy<bb_.g_jscrh+2.0f) {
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
			if (t_ffx2>m_l+2 && t_ffx2<m_r-2 && t_ffy2>m_u+2 && t_ffy2<m_b-2 && m_grid[(t_ffy2*t_gf+t_ffx2)*10]<0.1f && bb_random.g_Rnd2(0.0f,64.0f)<1.0f) {
				m_grid[(t_ffy2*t_gf+t_ffx2)*10]=1.0f;
			}
		}
	}
	return 0;
}
/**
 * Sets the queued colour to one of nine palette entries scaled by t_fd and clamped to 0..255: 1
 * red, 2 orange, 3 yellow, 4 green, 5 cyan, 6 blue, 7 violet, 8 pink, 9 white, anything else grey.
 * Alpha is left alone. p_Ink(2,1) gives 255, 127.5, 25.5.
 */
public final int p_Ink(int t_fn, int t_fd){
	float t_fr;
	float t_fg;
	float t_fb;
	if (t_fn==1) {
		t_fr=1.0f;
		t_fg=0.1f;
		t_fb=0.1f;
	} else {
		if (t_fn==2) {
			t_fr=1.0f;
			t_fg=0.5f;
			t_fb=0.1f;
		} else {
			if (t_fn==3) {
				t_fr=1.0f;
				t_fg=1.0f;
				t_fb=0.1f;
			} else {
				if (t_fn==4) {
					t_fr=0.1f;
					t_fg=1.0f;
					t_fb=0.1f;
				} else {
					if (t_fn==5) {
						t_fr=0.1f;
						t_fg=1.0f;
						t_fb=1.0f;
					} else {
						if (t_fn==6) {
							t_fr=0.1f;
							t_fg=0.1f;
							t_fb=1.0f;
						} else {
							if (t_fn==7) {
								t_fr=0.5f;
								t_fg=0.1f;
								t_fb=1.0f;
							} else {
								if (t_fn==8) {
									t_fr=1.0f;
									t_fg=0.1f;
									t_fb=0.5f;
								} else {
									if (t_fn==9) {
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
 * Damages the 3x3 cells around (t_fx, t_fy), skipping cells off the grid, by 0.1 in game type 1 or
 * 0.3 otherwise; the centre loses a further 0.2. All amounts drop to a fifth while m_ComboPower is
 * active. In type 2, a full-strength centre block falls to 0.5 and neighbours to 0.7. It also
 * resets the volley count.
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
	m_grid[(t_fy*32+t_fx)*10]=m_grid[(t_fy*32+t_fx)*10]-0.2f*t_fp;
	return 0;
}
/**
 * Updates and draws the 32x32 background grid each game frame and handles the ball's contact with
 * it. For each cell it fades ripple glow, places and animates pickups, applies a collected pickup,
 * tints cells near the ball, bounces the ball off the first solid block it overlaps, and draws
 * block strength and combo trails. Drawing uses blend 3 and returns to blend 1 at the end. It
 * reads the ball from m_plr[301..304].
 */
public final int p_DoBGGrid(){
	m_Smashed=0;
	int t_gf=32;
	float t_dz=bb_.g_jscrw/(float)(t_gf);
	if (bb_.g_jscrh/(float)(t_gf)>t_dz) {
		t_dz=bb_.g_jscrh/(float)(t_gf);
	}
	float t_cx=bb_.g_jscrw/2.0f-(float)(t_gf)*(t_dz/2.0f);
	float t_cy=bb_.g_jscrh/2.0f-(float)(t_gf)*(t_dz/2.0f);
	p_ResetDraw();
	p_Blend(3);
	m_x=0;
	while (m_x<=31) {
		m_y=0;
		while (m_y<=31) {
			int t_ID=(m_y*t_gf+m_x)*10;
			m_d=0;
			m_n=1;
			// fade the glow colour of the cell
			while (m_n<=3) {
				// Glow fades 16 per frame and is capped at 220. m_d records that some glow
				// remained, so the cell's tint is drawn.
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
			if (t_dx>-t_dz && t_dx<bb_.g_jscrw+t_dz && t_dy>-t_dz && t_dy<bb_.g_jscrh+t_dz) {
				if (m_d==1) {
					p_SetCol(m_grid[t_ID+1],m_grid[t_ID+2],m_grid[t_ID+3],-3717.0f);
					p_Rect(t_dx,t_dy,t_dz,t_dz);
				}
				// A waiting pickup (m_AddSomething) lands on an empty interior cell with a
				// 2-in-1000 chance per cell per frame. It then runs a 60-frame grow-in, during
				// which it cannot be collected.
				if (m_grid[t_ID+6]<0.1f && m_grid[t_ID]<0.1f && bb_random.g_Rnd2(0.0f,1000.0f)<2.0f && m_x>6 && m_y>6 && m_x<26 && m_y<26 && m_AddSomething>0) {
					m_grid[t_ID+7]=60.0f;
					m_grid[t_ID+6]=(float)(m_AddSomething);
					m_AddSomething=0;
				}
				if (m_grid[t_ID+7]>0.0f) {
					m_grid[t_ID+7]=m_grid[t_ID+7]-1.0f;
				}
				if (m_grid[t_ID+6]>0.0f) {
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					// During the grow-in the pickup shrinks from 7/16 to 1/16 of the cell size,
					// spins 4 degrees per frame of timer, and fades in from alpha 0.33.
					p_SetSize(((t_dz/16.0f)*((m_grid[t_ID+7]+10.0f)/10.0f)),-3717.0f);
					p_SetRot(m_grid[t_ID+7]*4.0f);
					if (m_grid[t_ID+7]>0.0f) {
						p_Alpha(1.0f-m_grid[t_ID+7]/90.0f);
					}
					p_DrawImg(1,t_dz/2.0f+t_dx,t_dz/2.0f+t_dy,m_grid[t_ID+6]-1.0f);
					// the player picks up the item in this cell
					if (bb_math.g_Abs2(t_dz/2.0f+t_dx-m_plr[301])<22.0f && bb_math.g_Abs2(t_dz/2.0f+t_dy-m_plr[302])<22.0f && m_grid[t_ID+7]==0.0f) {
						// Type 1 raises the combo (by two under combo power) and scores five per
						// combo step. Type 2 clears the combo and weakens every block. Type 3
						// starts 720 frames of combo power, and type 5 reverses the controls for
						// 600 frames. Type 6 rebuilds the edges and type 7 scatters new blocks.
						// Each plays its own sound, ripple and particle burst.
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
							p_AddBlocks();
						}
						// Clearing [6] removes the pickup once collected, so its effect applies
						// once.
						m_grid[t_ID+6]=0.0f;
					}
					p_SetSize(1.0f,-3717.0f);
				}
			}
			m_a=(int)(t_dz/2.0f+t_dx);
			m_b=(int)(t_dz/2.0f+t_dy);
			// Cells within one cell plus 4 units of the ball are tinted at 40% alpha. Under combo
			// power they also start a 40-frame trail in [8].
			if (bb_math.g_Abs2((float)(m_a)-m_plr[301])<4.0f+t_dz && bb_math.g_Abs2((float)(m_b)-m_plr[302])<4.0f+t_dz) {
				p_Ink((m_x+m_y)%8+1,1);
				if (m_Drunk>0) {
					p_Ink((m_x+m_y+m_Drunk/3)%8+1,1);
				}
				p_Alpha(0.4f);
				p_Rect(t_dx,t_dy,t_dz,t_dz);
				if (m_ComboPower>0) {
					m_grid[t_ID+8]=40.0f;
				}
			}
			if (m_grid[t_ID]>0.0f) {
				// the ball hits a block: bounce away from the grid centre
				if (bb_math.g_Abs2((float)(m_a)-m_plr[301])<t_dz/2.0f+4.0f && bb_math.g_Abs2((float)(m_b)-m_plr[302])<t_dz/2.0f+4.0f && m_Smashed==0) {
					// The bounce velocity points from the block toward the grid centre, a third of
					// a unit per cell of distance. A block in column 4 gives +4 in x, and column
					// 30 gives -4.
					m_c=(int)-((float)(m_x-16)/3.0f);
					m_d=(int)-((float)(m_y-16)/3.0f);
					m_plr[303]=(float)(m_c);
					m_plr[304]=(float)(m_d);
					p_Ink((m_x+m_y)%8+1,1);
					if (m_Drunk>0) {
						p_Ink(Math.floorMod(m_x+m_y-m_Drunk/2,8)+1,1);
					}
					p_AddRipple((float)(m_a),(float)(m_b),4,(int)(m_J_R),(int)(m_J_G),(int)(m_J_B));
					m_m=0;
					while (m_m<=4) {
						p_ThrowParticle((float)(m_a),(float)(m_b),1,(m_x+m_y)%8+1,bb_random.g_Rnd2(0.0f,360.0f),-3717.0f);
						m_m=m_m+1;
					}
					p_HitGrid(m_x,m_y);
					// Each block hit scores the current combo, at least 1.
					m_c=m_Combo;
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
				// Block alpha grows with strength, from 0.25 for a nearly broken block to 1 at
				// full strength.
				p_Alpha(0.25f+m_grid[t_ID]*0.75f);
				p_Rect(t_dx,t_dy,t_dz,t_dz);
			}
			if (m_grid[t_ID+8]>0.0f) {
				m_grid[t_ID+8]=m_grid[t_ID+8]-1.0f;
				p_Ink((m_x+m_y)%8+1,1);
				if (m_Drunk>0) {
					p_Ink((m_x+m_y+m_Drunk/4)%8+1,1);
				}
				// The trail fades over its 40 frames, starting from alpha 0.65.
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
 * Advances each active ripple. The radius grows by a speed that keeps 95% of itself per frame, so
 * its total reach is 20 times the starting speed: 160 units for size 8. Strength falls by [6] each
 * frame. Thirty-two points around the ring, 11.25 degrees apart, add the ripple colour times
 * strength to the glow of the grid cell under each point. The slot frees once strength goes
 * negative, and p_DoBGGrid fades the glow.
 */
public final int p_DoRipples(){
	int t_gf=32;
	float t_dz=bb_.g_jscrw/(float)(t_gf);
	if (bb_.g_jscrh/(float)(t_gf)>t_dz) {
		t_dz=bb_.g_jscrh/(float)(t_gf);
	}
	float t_cx=bb_.g_jscrw/2.0f-(float)(t_gf)*(t_dz/2.0f);
	float t_cy=bb_.g_jscrh/2.0f-(float)(t_gf)*(t_dz/2.0f);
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
				m_x=(int)(m_ripple[t_ID+1]+(float)(Math.sin((float)(m_a)*11.25f*bb_std_lang.D2R))*m_ripple[t_ID+3]-t_cx);
				m_y=(int)(m_ripple[t_ID+2]-(float)(Math.cos((float)(m_a)*11.25f*bb_std_lang.D2R))*m_ripple[t_ID+3]-t_cy);
				m_x=(int)(((float)(m_x))/t_dz);
				m_y=(int)(((float)(m_y))/t_dz);
				// Points that map outside the 32x32 grid are skipped; t_ID2 is used only after
				// that check.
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
 * Chooses the next pickup type. Starting from 1, later tests override earlier ones, so the last
 * type that passes both its random draw and its m_HadPower threshold wins. Types 2, 3, 5, 6 and 7
 * need 2, 4, 6, 8 and 10 earlier pickups. Their chances are GameType*4 in 40, 12 in 40, 6 in 60, 7
 * in 50 and 8 in 50. Each call in game type 3 sets m_HadPower to 365, so every type is available
 * there.
 */
public final int p_Something(){
	int t_fout=1;
	if (m_GameType==3) {
		m_HadPower=365;
	}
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
	/**
	 * Moves, draws and ages every particle record. Position moves by velocity and rotation by
	 * spin; type 2 also loses 5% horizontal speed and gains 0.2 downward speed per frame. Types 1
	 * to 9 draw a frame of image 96 tinted by the ink in [8]. Type 99 draws its [9] value as
	 * upright text. Alpha is the remaining life capped at 1, and life falls 0.01 per frame until
	 * the slot is freed. Positions are offset by the camera.
	 */
	final public int p_DoParticles(){
		int i=0;
		p_ResetDraw();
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
	/**
	 * Runs one frame of play, in a fixed order. Steering is read first; the grid pass bounces the
	 * ball off blocks; ripples tint the grid. Then both paddles ease toward their targets and are
	 * tested against the ball, the ball moves and slows, and controls steer it. Finally particles,
	 * score, volley, combo and the combo timer bar are drawn. The paddle due next (m_NextHit)
	 * glows: reaching it scores and hands the turn to the other side, while touching the other
	 * paddle breaks the combo.
	 */
	final public int p_Game(){
		p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		m_scrx+=((m_aimx)-(m_scrx))/8.0f;
		m_scry+=((m_aimy)-(m_scry))/8.0f;
		p_SetSize(3.0f,-3717);
		p_Alpha(0.2f);
		p_DrawImg(99,bb_.g_jscrw/ 2.0f,bb_.g_jscrh/ 2.0f,0.0f);
		int t_gridSize=32;
		// The cell size is the larger of the two quotients, matching the grid. Paddles sit three
		// cells in from each side.
		float t_cellSizeX=bb_.g_jscrw/ (float)(t_gridSize);
		float t_cellSizeY=bb_.g_jscrh/ (float)(t_gridSize);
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
			// Each paddle's y moves a 32nd of the way to its target per frame and snaps to it when
			// within 2 units.
			m_plr[m_n*100+2]-=(m_plr[m_n*100+2]-m_plr[m_n*100+4])/32.0f;
			if(bb_math.g_Abs2(m_plr[m_n*100+2]-m_plr[m_n*100+4])<2.0f){
				m_plr[m_n*100+2]=m_plr[m_n*100+4];
			}
			m_n+=1;
		}while(!(m_n>2));
		p_SetCol(180.0f,255.0f,180.0f,1.0f);
		// m_w swings between 0 and 90 over time, pulsing the colour of the paddle due to be hit.
		m_w=(int)(bb_math.g_Abs2((float)(Math.sin(bb_app.g_Millisecs()/ 6*bb_std_lang.D2R))*90.0f));
		if(m_NextHit==1){
			p_SetCol((float)(100-m_w),(float)(220-(float)(m_w)*1.5f),255.0f,1.0f);
		}
		m_x=(int)(3.0f*t_cellSize+m_plr[101]);
		p_Rect((float)(m_x-8),m_plr[102]-32.0f,16.0f,64.0f);
		m_y=(int)(m_plr[102]);
		// The ball touches the left paddle when within 14 units across and 38 along the 64-unit
		// paddle. It is moved to the paddle's right side and sent right at speed 8, or 12 on a
		// scoring hit.
		if(bb_math.g_Abs2(m_plr[301]-(float)(m_x))<14.0f){
			if(bb_math.g_Abs2(m_plr[302]-(float)(m_y))<38.0f){
				// Hit pitch rises by 1/40 per combo step from 0.75 and is capped at 2 for the
				// scoring sound, so combo 20 gives 1.25.
				float t_pitch=(0.75f+ (float)(m_Combo)/ 40.0f);
				m_plr[301]=(float)(m_x+8);
				m_plr[303]=8.0f;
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
					// Every few scoring hits (2 to 6, drawn again each time) a new pickup type is
					// chosen for p_DoBGGrid to place.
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
					// The left paddle gets a new random target height at least three cells from
					// the top and bottom.
					m_plr[104]=p_Rand(3.0f*t_cellSize,bb_.g_jscrh-3.0f*t_cellSize);
				}
			}
		}
		p_SetCol(180.0f,255.0f,180.0f,1.0f);
		m_w=(int)(bb_math.g_Abs2((float)(Math.sin(bb_app.g_Millisecs()/ 6*bb_std_lang.D2R))*90.0f));
		if(m_NextHit==2){
			p_SetCol((float)(100-m_w),(float)(220-(float)(m_w)*1.5f),255.0f,1.0f);
		}
		m_x=(int)(bb_.g_jscrw-3.0f*t_cellSize+m_plr[201]);
		p_Rect((float)(m_x-8),m_plr[202]-32.0f,16.0f,64.0f);
		m_y=(int)(m_plr[202]);
		if(bb_math.g_Abs2(m_plr[301]-(float)(m_x))<14.0f){
			if(bb_math.g_Abs2(m_plr[302]-(float)(m_y))<38.0f){
				// Mirror of the left-paddle test. A scoring hit here sends the ball left and hands
				// the turn back to the left paddle (m_NextHit 1).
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
						p_ThrowParticle(m_plr[301],m_plr[302],1,4,bb_random.g_Rnd2(-60.0f,60.0f)+-90.0f,-3717);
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
					m_plr[204]=p_Rand(3.0f*t_cellSize,bb_.g_jscrh-3.0f*t_cellSize);
				}
			}
		}
		if(m_ComboPower>0){
			p_Ink(bb_app.g_Millisecs()/ 100%8+1,1);
			p_Rect(m_plr[301]-10.0f,m_plr[302]-10.0f,20.0f,20.0f);
		}
		p_SetCol(180.0f,255.0f,255.0f,1.0f);
		p_Rect(m_plr[301]-6.0f,m_plr[302]-6.0f,12.0f,12.0f);
		// Moves the ball's x and then y (m_i 301 and 302, velocity at +2). Going more than 32
		// units past any edge starts the death count. Velocity decays 0.1 per frame toward zero
		// and is held within ±12.
		m_i=301;
		do{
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
		// Steering adds half the control value per frame without a pointer, or a third of the
		// pointer's drag since last update with one. While m_Drunk runs, the push is reversed,
		// using a quarter of the drag with a pointer.
		if(m_mdAll==0){
			if(m_Drunk<1){
				m_plr[303]=m_plr[303]+m_ControlX/2.0f;
				m_plr[304]=m_plr[304]+m_ControlY/2.0f;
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
		// After a miss, the miss sound plays on the second frame, and after 30 frames m_EndofGame
		// is set, which makes p_OnUpdate run p_GameOver.
		if(m_Dead>0){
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
		// The displayed score closes a sixth of the gap per frame. Integer division leaves gaps
		// under 6 unchanged, so the snap below finishes the count.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		p_ResetDraw();
		p_SetCol(100.0f,255.0f,100.0f,0.8f);
		p_SetSize(2.0f,-3717);
		p_Text(bb_.g_jscrw/ 2.0f,t_cellSize*2.75f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
		p_SetSize(3.0f,-3717);
		p_SetCol(100.0f,255.0f,255.0f,1.0f);
		p_Text(0.75f*bb_.g_jscrw,t_cellSize*4.0f,String.valueOf(m_Volley),1.0f,1.0f);
		p_SetSize(1.0f,-3717);
		p_Alpha(0.5f);
		p_Text(0.75f*bb_.g_jscrw,t_cellSize*5.0f,"Volley",1.0f,1.0f);
		p_SetSize(3.0f,-3717);
		p_SetCol(100.0f,255.0f,255.0f,1.0f);
		p_Text(0.25f*bb_.g_jscrw,t_cellSize*4.0f,String.valueOf(m_Combo),1.0f,1.0f);
		p_SetSize(1.0f,-3717);
		p_Alpha(0.5f);
		p_Text(0.25f*bb_.g_jscrw,t_cellSize*5.0f,"Combo",1.0f,1.0f);
		p_SetSize(1.0f,-3717);
		p_Ink(4,1);
		// m_Drunk counts down only while play is live, not while paused, dying or ended.
		if(m_Drunk>0 && m_Paused==0 && m_EndofGame==0 && m_Dead==0){
			m_Drunk-=1;
		}
		if(m_ComboPower>0){
			p_Ink(bb_app.g_Millisecs()/ 100%8+1,1);
		}
		p_Alpha(0.8f);
		// The combo bar is 2*m_ComboTick wide and centred. It drains 1 per frame, or 0.2 under
		// combo power, which itself counts down one per frame; with a refill of 130 it normally
		// empties in 130 frames.
		if(m_ComboTick>0.0f){
			p_Rect(bb_.g_jscrw/ 2.0f-m_ComboTick,bb_.g_jscrh-2.5f*t_cellSize,m_ComboTick*2.0f,8.0f);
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
		// When the timer runs out the combo is lost, with a sound if it was above zero.
		if(m_ComboTick<0.2f){
			if(m_Combo>0){
				p_PlaySFX(3,1.0f,1.0f,0.0f);
			}
			m_Combo=0;
		}
		return 0;
	}
	/**
	 * Returns 1 if any active touch lies strictly inside the w x h box centred on (x, y). Only
	 * touch slots are tested.
	 */
	final public int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_in=0;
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
	/**
	 * Draws the pause panel, which slides to mid-screen when m_PausedMove is 1 and away when it is
	 * -1, behind a dimming veil that follows its travel. It has three buttons: resume in the
	 * middle, end game on the left and options on the right; keys move a highlight among them
	 * through m_PausedMenu (-1, 0, 1). Closing completes once the panel is above -32, when
	 * m_Paused returns to 0. On the bb_.g_isOuya device it also shows an overscan slider bound to
	 * m_Set[14].
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// Veil alpha is |m_PausedIn| over 80% of the height, reaching 0.625 with the panel at
		// mid-screen.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.80f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// The panel slides 24 units per update, so from -64 it passes the middle of a 320-high
		// screen (160) after 10 updates.
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.60f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)m_PausedIn-64.0f,256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.70f);
			p_Rect(bb_.g_jscrw/2.0f-140.0f,(float)m_PausedIn-52.0f,280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.60f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)m_PausedIn+56.0f,256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.60f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)m_PausedIn-92.0f,192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.70f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,((float)m_PausedIn-80.0f),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.60f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)m_PausedIn+84.0f,192.0f,8.0f);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.50f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The knob moves 2.67 units per overscan unit, so values 1..96 span about 256 units,
			// the width of the bar.
			p_Rect(bb_.g_jscrw/2.0f-132.0f+((float)(m_Set[14])*2.67f),(float)(m_PausedIn-158),8.0f,16.0f);
			// Tapping the bar jumps between the extremes. With overscan at 96 the first test gives
			// 1, and the second fails because bb_.g_overscan is only updated afterwards. With
			// overscan at 1 only the second test passes, giving 96.
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Codes 14 and 15 step the overscan by 16; the result is clamped to 1..96 below.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]-=16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]+=16;
				m_kdis=1;
			}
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
		// The centre button resumes. m_PausedMove becomes -1 so the panel slides out, while
		// m_Paused stays 1 until the panel is gone.
		if(p_Button(97,bb_.g_jscrw/2.0f,(float)m_PausedIn,3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,bb_.g_jscrw/2.0f,(float)m_PausedIn,6.0f);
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
		m_x=(int)(bb_.g_jscrw/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// The end-game button hides the panel at once and sets m_EndofGame, which starts
		// p_GameOver.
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
		m_x=(int)(bb_.g_jscrw/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		// The cog turns only while options are closed.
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
		// Back closes the panel the same way resume does.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}

	/**
	 * Runs after p_Game on each playing update. Back, code 13 on the bb_.g_isOuya device, or the
	 * top-left icon opens the pause panel with resume highlighted, and while paused p_PauseMenu
	 * draws on top. p_Game keeps drawing while paused but stops moving the ball and the timers.
	 * m_MenuIn is held at -32, so the menu slides in again after the game.
	 */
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

	/**
	 * Fills star records 0..m_MostStars with a random value, a position up to 8 units past each
	 * edge, a random 0.2..0.8, an angle and a spin. The limit changes only for 1..499.
	 */
	public final int p_ResetStars(int t_newfigure){
		int t_astar=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		for(t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.20f,0.80f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.50f,0.50f);
		}
		return 0;
	}

	/**
	 * Frees every particle up to the limit by zeroing its type. The limit changes only for 1..499,
	 * and the pool has room for 510 records.
	 */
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

	/**
	 * Zeroes m_plr[0..499], clearing both paddles and the ball.
	 */
	public final int p_ResetPlayers(){
		for(m_n=0;m_n<=499;m_n=m_n+1){
			m_plr[m_n]=0.0f;
		}
		return 0;
	}

	/**
	 * Resets a round: particles, stars, players, combo state, pickups and death. It sets the combo
	 * refill for the game type, centres both paddles vertically and the ball on screen, and picks
	 * which paddle scores first. Finally it rebuilds the grid with a full-strength frame of blocks
	 * around the cells that lie on screen.
	 */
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
		m_CTReset=130;
		if(m_GameType==1){
			m_CTReset=160;
		}
		if(m_GameType==3){
			m_CTReset=100;
		}
		for(m_n=1;m_n<=3;m_n=m_n+1){
			m_plr[m_n*100]=1.0f;
			m_plr[m_n*100+1]=0.0f;
			m_plr[m_n*100+2]=bb_.g_jscrh/2.0f;
			m_plr[m_n*100+4]=m_plr[m_n*100+2];
			if(m_n==3){
				m_plr[m_n*100+1]=bb_.g_jscrw/2.0f;
			}
		}
		// p_Rand(1,2) returns 1 or 2 with nearly even odds.
		m_NextHit=p_Rand(1.0f,2.0f);
		m_plr[303]=0.0f;
		m_plr[304]=0.0f;
		t_gf=32;
		// Cell size is the larger of the two quotients, so the 32x32 grid is square and
		// covers the longer screen side. At 800x480, dz=25 (480/32 gives only 15), cx=0 and
		// cy=-160.
		t_dz=bb_.g_jscrw/t_gf;
		if(bb_.g_jscrh/t_gf>t_dz){
			t_dz=bb_.g_jscrh/t_gf;
		}
		t_cx=bb_.g_jscrw/2.0f-(float)(t_gf)*(t_dz/2.0f);
		t_cy=bb_.g_jscrh/2.0f-(float)(t_gf)*(t_dz/2.0f);
		m_l=64;
		m_u=64;
		m_b=-1;
		m_r=-1;
		// Clear the grid and find the range of cells that lie on screen
		for(m_x=0;m_x<=t_gf-1;m_x=m_x+1){
			for(m_y=0;m_y<=t_gf-1;m_y=m_y+1){
				t_dx=(float)(m_x)*t_dz+t_cx+t_dz/2.0f;
				t_dy=(float)(m_y)*t_dz+t_cy+t_dz/2.0f;
				for(m_n=0;m_n<=9;m_n=m_n+1){
					m_grid[(m_y*t_gf+m_x)*10+m_n]=0.0f;
				}
				// The 2-unit margin lets a cell whose centre sits just past an edge still count as
				// visible.
				if(t_dx>-2.0f && t_dy>-2.0f && t_dx<bb_.g_jscrw+2.0f && t_dy<bb_.g_jscrh+2.0f){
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
					if(m_x==m_l+1 || m_x==m_r-1 || m_y==m_u+1 || m_y==m_b-1){
						m_grid[(m_y*t_gf+m_x)*10]=1.0f;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Starts a game from mode 11. It clears the score and end state, zeroes the camera, starts the
	 * tune for the game type, and sets mode 10 so p_OnUpdate runs p_Game and p_InGame from the
	 * next update. p_NextLife repeats the resets and player placement done here and also builds
	 * the grid.
	 */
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
			m_plr[m_n*100+2]=bb_.g_jscrh/2.0f;
			if(m_n==3){
				m_plr[m_n*100+1]=bb_.g_jscrw/2.0f;
			}
		}
		p_NextLife();
		return 0;
	}

	/**
	 * Returns the rank m_Score would take in the current top ten, from "1st!" to "10th", or an
	 * empty string when it does not place, and leaves that rank (0 if none) in m_n. A tie ranks
	 * level with the existing entry, while p_LoadMenu places a tie below it: against 500, 300,
	 * 100, a score of 300 reads "2nd" here but is stored third.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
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

	/**
	 * Animates the game-over overlay from m_Ending: a veil up to 0.7 alpha, two bars, the words
	 * GAME and OVER sliding 12 units per frame to 45% of the height, and a highscore banner when
	 * p_MyNth finds a rank. In mode 10 m_Ending counts up. At 90 the mode becomes 2, so p_OnUpdate
	 * records the score on the next update; m_Ending is set to 75 and then falls 2 per update
	 * under the menu until the overlay is gone.
	 */
	public final int p_GameOver(){
		float t_floaty=.000f;
		if(m_Ending>0){
			// The veil reaches its 0.7 cap at frame 28.
			t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.70f){
				t_floaty=0.70f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			m_y=m_Ending*12;
			if((float)(m_y)>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8.0f,m_y*2+1,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"GAME",1.0f,1.0f);
			p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f);
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.50f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)(m_y)/1.5f-16.0f,bb_.g_jscrw*0.30f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.50f,bb_.g_jscrh-(float)(m_y)/1.50f,"New Highscore\\n           "+p_MyNth(),0.50f,2.0f);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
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
	/**
	 * Draws the credits board: a frame of square tiles about a twelfth of the longer side, with
	 * coloured gradient edges and a grey inner panel, which flies in from outside as m_CreditsIn
	 * rises to 30. On it go a test card, credit lines scrolling from bb_.g_CreditText, the logo,
	 * and four corner dials showing device size, update rate, virtual size and render rate. Any
	 * tap, or button 15, 10 or 11, closes it by clearing m_CreditsOn, and p_OnUpdate then fades it
	 * out.
	 */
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
		if(t_gh>t_gw)
		{
			t_gw=t_gh;
		}
		if(t_gw>t_gh)
		{
			t_gh=t_gw;
		}
		// Tiles are square, so the shorter side gets fewer of them: 480x320 gives 40-unit tiles,
		// 12 across and 8 down.
		this.m_credx=(int)(bb_.g_jscrw/t_gw);
		this.m_credy=(int)(bb_.g_jscrh/t_gh);
		t_cx=bb_.g_jscrw/2.0f-(float)(this.m_credx)*t_gw*0.5f;
		t_cy=bb_.g_jscrh/2.0f-(float)(this.m_credy)*t_gh*0.5f;
		// m_p is 30 when the board is hidden and 0 when it is fully in; every fly-in offset scales
		// with it.
		this.m_p=30-this.m_CreditsIn;
		p_Alpha((float)(this.m_CreditsIn)/30.0f);
		t_gz=t_gw;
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
				// The offset grows with the square of a tile's distance from the middle column and
				// keeps its sign; columns at or left of the middle count one step further out. At
				// m_p 10, a tile three columns right of the middle moves 90 units.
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
					// Edge tiles get gradients that ramp 512 per span of interior columns or rows
					// and clip at 255, so each colour saturates halfway. The top edge runs from
					// green through yellow to red, the left edge from green to blue, the right
					// edge from red to blue, and the bottom from black to white.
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
					// Edge tiles are inset 8 units on each end along their edge, leaving gaps
					// between them, and the four corner tiles are skipped.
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
					this.m_c=1;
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
		// The credits scroll 0.3 units per update, or 1.8 while up or down is held. Every 16
		// units, m_credscrB moves on one line and the fraction wraps.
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
		// Eight lines (m_n -3..4) are drawn, wrapping around the text list with the modulo. Each
		// is opaque within 12 units of the centre row and fully faded 52 units away.
		this.m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		this.m_n=-3;
		do
		{
			t_apos=bb_math.g_Abs2(((float)(this.m_n*16)+this.m_credscrA)/40.0f)-0.3f;
			if(t_apos<0.0f)
			{
				t_apos=0.0f;
			}
			if(t_apos>1.0f)
			{
				t_apos=1.0f;
			}
			p_Alpha(1.0f-t_apos);
			this.m_m=(this.m_n+this.m_credscrB)%this.m_t;
			if(this.m_m<0)
			{
				this.m_m=this.m_t+this.m_m;
			}
			p_Text(bb_.g_jscrw/2.0f+24.0f,bb_.g_jscrh/2.0f-(float)(this.m_p*24)+(float)(this.m_n*16)+this.m_credscrA,bb_.g_CreditText[this.m_m],0.8f,0.8f);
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
		p_Text(t_dx,t_dy-16.0f,String.valueOf(bb_app.g_DeviceWidth()),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf(bb_app.g_DeviceHeight()),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf(this.m_fpsua),0.8f,0.8f);
		t_dx=((float)(this.m_credx)-1.5f)*t_gw+t_cx+(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(Math.floor(bb_.g_jscrw))),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(Math.floor(bb_.g_jscrh))),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf(this.m_fpsra),0.8f,0.8f);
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
	 * Returns "name|detail" for badge t_fn. Only badge 0 has text; every other number gives an
	 * empty string.
	 */
	public final String p_BadgeID(int t_fn)
	{
		if(t_fn==0)
		{
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	/**
	 * First '|' field of p_BadgeID's text.
	 */
	public final String p_BadgeName(int t_fn)
	{
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	/**
	 * Second '|' field of p_BadgeID's text.
	 */
	public final String p_BadgeDetail(int t_fn)
	{
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	/**
	 * Draws the badge panel. Up and down move the scroll target 16 units per update while held,
	 * and a drag right of 12% of the width moves it by 1.5 times the drag. The target is kept at
	 * or below 0, and the scroll eases a sixth of the gap per update, snapping within 6.
	 */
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
		if(this.m_BadgesAimScr>0.0f)
		{
			this.m_BadgesAimScr=0.0f;
		}
		if(this.m_md>0 && (float)(this.m_mx)>bb_.g_jscrw*0.12f)
		{
			this.m_d=this.m_mwy-this.m_my;
			this.m_BadgesAimScr-=(float)(this.m_d)*1.5f;
		}
		this.m_BadgesScr-=(this.m_BadgesScr-this.m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(this.m_BadgesScr-this.m_BadgesAimScr)<6.0f)
		{
			this.m_BadgesScr=this.m_BadgesAimScr;
		}
		this.m_b=0;
		while(this.m_b<=-1)
		{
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
		// A chosen badge (m_q) is shown large across the middle with its detail text.
		if(this.m_q>-1)
		{
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(this.m_q));
			p_SetSize(1.5f,-3717.0f);
			p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(this.m_q),0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Queues the box as a rectangle and returns 1 if any active touch falls within it, with 6
	 * units of slack on the top and left and 12 past the right and bottom edges.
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
	/**
	 * Recomputes the pixel density as p_Reload does, then performs step m_J_Loader of the asset
	 * list and moves to the next. Step 26 sets m_J_Loader to 0, handing control to the game modes
	 * on the following update. The spinning wait screen is drawn on every call, so loading shows
	 * progress one asset per update; a resize that sets m_J_Loader to 1 reruns every step.
	 */
	public final int p_Loader(){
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
						// The start jingle, sound 96 loaded at step 1, plays only on the first
						// pass.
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
	/**
	 * Loads sfx/NNN.wav with the number zero-padded to three digits: 7 gives sfx/007.wav and 96
	 * gives sfx/096.wav.
	 */
	public final int p_LoadSFX(int t_fs){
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
	 * Works like p_Button but tests only touch slot 0 and leaves m_o alone; p_OnUpdate uses it to
	 * drag the on-screen pad with one finger.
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
	/**
	 * Draws the options panel, which slides down as m_OptionsIn rises to 30, and handles its rows:
	 * the back cog (row 0), sound mode, the letter-pair toggle except on the bb_.g_isOuya device,
	 * credits when not paused, and quit on that device when not paused. m_o ends as the last row
	 * number and bounds key selection. It forces m_kdis and m_mdis on so screens behind ignore
	 * input, and runs its own latches, held on until the panel is fully in. Leaving by the cog or
	 * by back saves the settings.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			// Eight small rectangles mark the four corners of the virtual screen.
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		m_kdis=1;
		m_mdis=1;
		if(m_OptionsIn!=30){
			m_Okdis=1;
			m_Omdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,.85f);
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
		// Back counts as pressing the cog.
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
			p_Rect(bb_.g_jscrw*.6f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw*.6f,(float)(m_y-8),256.0f,16.0f)!=0){
				if(m_Omdis==0){
					m_Omdis=1;
					p_PlaySFX(98,1.0f,1.0f,0.0f);
					if(bb_.g_overscan>1.0f){
						m_Set[14]=1;
					}
					if(bb_.g_overscan<32.0f){
						m_Set[14]=96;
					}
				}
			}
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
		// With music available, sound cycles through 0-3 (off, effects plus music, effects,
		// music); without it, it toggles 0 and 1. p_PlaySFX plays in modes 1 and 2, and the music
		// player is told to play in modes 1 and 3.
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
			if(m_a!=0 && m_Okdis==0){
				if(m_Omdis==0){
					// Toggling calls p_iCade so the keyboard is enabled or disabled to match, and
					// all 20 virtual buttons are cleared.
					bb_.g_iCadeControls=1-bb_.g_iCadeControls;
					p_iCade(bb_.g_iCadeControls);
					m_Okdis=1;
					m_Omdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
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
			// Opening credits closes options. The latches cleared here are set again by
			// p_OptionBox while the panel slides out, since m_OptionsIn is then below 30.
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
		// Button 15, 10 or 11 on row 0 closes the panel and saves, like the cog.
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
		// The pointer latch clears on release. The key latch clears only when none of the listed
		// codes is held on any controller.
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
	 * Slides badge notices in from the left edge, one for each active m_BadgeTick slot, stacked
	 * upward from the bottom in 34-unit rows. Each update a counter grows: its panel moves in 16
	 * units per update until flush at tick 10, holds, slides out over the last 10 ticks, and the
	 * slot is freed after tick 240.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		m_b=0;
		while((m_b<=12)){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]+=1;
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
				// Only badge numbers below 64 have an icon frame in image 80.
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
	/**
	 * Runs every update. It reads system keys, tracks the update rate, maps the pointer and
	 * touches into virtual coordinates and releases input latches. It then dispatches the current
	 * game mode and its overlays, or the loader while m_J_Loader is positive. After that it turns
	 * letter-pair input into m_but states, draws and reads the on-screen pad and the
	 * accelerometer, and finally queues badge notices. Everything queued here is drawn by the next
	 * p_OnRender.
	 */
	@Override
	public final int p_OnUpdate(){
		float t_overscanYt=.0f;
		if(bb_.g_isOuya==0){
			// Button 19, a back signal, comes from key 416 normally, or from joypad button 14 on
			// controller 0 on the bb_.g_isOuya device.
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
		// Key 112 flips debug mode, which prints save data and shows the rate and scale readout.
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_U(m_Paused,((m_Set[5]==1 || m_Set[5]==3)?1:0));
		}
		// The previous pointer position is kept for drag deltas. On the first frame of a press it
		// is reset to the current position, so the drag starts at zero.
		m_mwx=m_mx;
		m_mwy=m_my;
		t_overscanYt=bb_.g_overscan*(((float)(bb_app.g_DeviceHeight())/bb_app.g_DeviceWidth()));
		// Undoes p_OnRender's mapping by subtracting the overscan and dividing by the scale: with
		// scale 2.4 and no overscan, device x 240 becomes virtual 100.
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_overscanYt)/m_scaleY);
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		// Any active touch also counts as the pointer being down; empty slots get -3717 so no box
		// contains them.
		for(m_n=0;m_n<=9;m_n=m_n+1){
			m_td[m_n]=0;
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-t_overscanYt)/m_scaleY);
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// On that device pointer input is switched off entirely, and p_Text uses the unshifted
		// button glyphs.
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// In the menu, back first closes credits or badges.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1){
			if(m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1){
				m_CreditsOn=0;
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		// While options are open, every other screen sees both latches set.
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0){
			if(m_GameMode==1){
				p_Menu();
			}else{
				// Mode 2 lasts one update: it records the score, plays the jingle and returns to
				// the menu.
				if(m_GameMode==2){
					p_LoadMenu();
					p_PlaySFX(96,1.0f,1.0f,0.0f);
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
			// p_GameOver also runs in the menu, where it counts m_Ending down and fades the
			// overlay away.
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_GameMode==1){
				if(m_CreditsOn==1 || m_CreditsIn>0){
					p_CreditBox();
				}
			}
			// The credits and options fades step one per update toward their open or closed state,
			// so their draw calls keep running until fully closed.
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
				// A press letter sets its button to 2, which the end-of-update sweep leaves alone,
				// and the matching release letter sets it back to 0. The press/release pairs are
				// W/E for 0, X/Z 8, A/Q 3, D/C 5, Y/T 13, U/F 14, I/M 15, O/G 16, H/R 10, J/N 11,
				// K/P 12 and L/V 17, in either case.
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					if(String.valueOf((char)(m_a)).compareTo("W")==0 || String.valueOf((char)(m_a)).compareTo("w")==0){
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
		// Values of 1 come from the on-screen pad. The pad sets them again after this sweep each
		// update it is held, so the next update's logic sees them.
		for(m_n=0;m_n<=18;m_n=m_n+1){
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
		}
		// The pad position is kept 32 units inside the screen and its size in 0.8..2.5. Its Y is
		// stored from the bottom edge, so the pad keeps its place when the height changes.
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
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
			m_DPadY=(int)(bb_.g_jscrh-(float)(m_Set[11]));
			m_DPadZ=(float)(m_Set[12])/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			// The four arrow buttons sit 32 times the pad scale from its centre and set virtual
			// buttons 3, 0, 8 and 5 unless the game is paused.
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
				if(p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)(m_ty[0]));
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				if(m_td[0]!=0 && m_td[1]!=0){
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					// The finger gap is kept as a negative count of 16-unit steps, so widening the
					// pinch by 16 units adds 1 to m_Set[12], 0.1 of pad scale.
					m_d=m_d/16;
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize((1.5f)*m_DPadZ,-3717.0f);
			// Two action buttons mirror the pad on the right side and set buttons 10 and 11 even
			// while paused.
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
			// Tilt is measured from the level saved by the calibration button and smoothed by a
			// quarter per update, snapping within 0.005.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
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
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		// In debug mode, the smoothed render rate and the current scale are printed at mid-left
		// when the accelerometer dot is shown, otherwise at the bottom.
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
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
