package com.talriro.androidafun;

import java.io.EOFException;
import java.util.Calendar;
import java.util.Vector;

public class Game implements FlowHandler {
	
	public static int mSelectedLanguage = 0;
	private boolean mMenuResourcesLoaded;
	
	private int mCurrentMusic = -1;
	private SpriteObject mTitleSplash;
	
	private SpriteObject mTorneDorLogo;
	
	private MTScreen MTObj;
	
	
	
	public static ImageFont mTitleFont;
	
	public static boolean giveDailyBonus = false;
	 
	
	private ApplicationControl mApplicationControl;
	
	private GameEngine mGameEngine;
	private GameLoopScreen gameloopScreen;
	
	
	
	
	
	private ILicenseManager mLicenseManager;
	
	
	
	private boolean mLicenseManagerAppStarted;
	
	static SpriteObject[] mainMenuTitle=new SpriteObject[4];
	
	static boolean cameFromResultSCreen=false;
	
	public static boolean isVibrationEnabled=false;
	
	public static int JungleCoins;
	
	static int i;
	
	public static Vector jungleFruitsPlayers=new Vector();
	public static Vector jungleSeedsPlayers=new Vector();
	public static Vector jungleSwapPlayers=new Vector();
	
	public static int jungleFruitsScore;
	public static int jungleSwapScore;
	public static int jungleSeedsScore;
	
	public static int jungleFruitsLevelId=0;
	public static int jungleSwapLevelId=0;
	public static int jungleSeedsLevelId=0;
	
	public static int jungleFruitsPresentXP=0;
	public static int jungleSwapPresentXP=0;
	public static int jungleSeedsPresentXP=0;
	
	public static int jungleFruitsFixedXP=0;
	public static int jungleSwapFixedXP=0;
	public static int jungleSeedsFixedXP=0;
	
	public static int jungleFruitsLevelUpScore=0;
	public static int jungleSwapLevelUpScore=0;
	public static int jungleSeedsLevelUpScore=0;
	
	public static int jungleFruitsPreviousScore=0;
	public static int jungleSwapPreviousScore=0;
	public static int jungleSeedsPreviousScore=0;
	
	static boolean fruitsTutorialEnabled = false;
	static boolean swapTutorialEnabled = false;
	static boolean seedsTutorialEnabled = false;
	
	int lastPlayedDay;
	int lastPlayedHour;
	
	
	
	static boolean REMOVE_LOADING_SCREEN = false;
	static boolean REMOVE_BG_MUSIC_IN_GAME = false;
	public static boolean USE_INGAME_SOUND_EFFECTS = false;
	
	
	
	static int loadingAnimX,loadingAnimY,screenwidth,mJungleMode;
	static SpriteObject loadingScreen;
	static SpriteObject loadingScreen2;
	
	int textBoxTopLeftHeight;
	
	public static boolean USE_STOP_TIME_POWERUP = false,USE_SCORE_BOOSTER_POWERUP=false,USE_XP_BOOSTER_POWERUP=false,USE_BOMB_POWERUP=false,
						  USE_SPARK_POWERUP=false,USE_DASH_POWERUP=false,USE_WHITE_POWERUP=false,USE_LION_POWERUP=false;
	
	//All reward screen variables and Methods start Here
	
	public static SpriteObject spriteTextBoxBg;
	SpriteObject rewardBoxGlow,coinAppear,coinReward;
	SpriteObject rewardOkKeyButton,rewardOkKeyHighLightButton;
	SpriteObject rewardScoreBoard;
	SpriteObject upCoin;
	
	
	
	int rewardCoinX,rewardCoinY,coinAppearX,coinAppearY,glowX,glowY;
	int selectedReward,rewardOkX,rewardOkY;
	static int screenWidth,screenHeight;
	
	String rewardSCreenHeader;
	String rewardSCreenPickGift;
	static SpriteObject MenuHeader;
	
	static SpriteObject mRewardScreenBgTopLeft;
	static SpriteObject mRewardScreenBgTopMiddle;
	static SpriteObject mRewardScreenBgTopRight;
	
	static SpriteObject mRewardScreenBgBottomLeft;
	static SpriteObject mRewardScreenBgBottomMiddle;
	static SpriteObject mRewardScreenBgBottomRight;
	
	static SpriteObject mRewardScreenBgBottomLeft1;
	static SpriteObject mRewardScreenBgBottomRight1;
	
	SpriteObject rewardBox[];
	SpriteObject rewardBoxOpen[];
	
	int rewardBoxPos[][];
	
	boolean drawCoinAppear=false,drawRewardCoin=false;
	
	/**
	 * Steps 0 to 3 match the count of 4 returned for group 9 and must run in order. Step 1 needs
	 * MenuHeader from step 0. Step 2 needs the boxes from step 1 and the bottom part from step 0.
	 * rewardBox, rewardBoxOpen and rewardBoxPos must already hold three slots before step 1.
	 */
	public void loadRewardSCreen(int step) {
		int mGap = 50;
		switch (step) {
		case 0:
			loadRewardSceenBG();
			rewardSCreenHeader = Toolkit.getText(87);
			rewardSCreenPickGift = Toolkit.getText(88);
			break;
		case 1:
			
			rewardBox[0] = new SpriteObject(262309);
			rewardBox[1] = new SpriteObject(262309);
			rewardBox[2] = new SpriteObject(262309);
			
			rewardBoxOpen[0] = new SpriteObject(262299);
			rewardBoxOpen[1] = new SpriteObject(262299);
			rewardBoxOpen[2] = new SpriteObject(262299);
			
			rewardBoxGlow = new SpriteObject(262308);
			
			upCoin=new SpriteObject(262333);
			
			coinAppear=new SpriteObject(262334);
			
			coinReward=new SpriteObject(262329);
			
			coinAppearX=(screenwidth-coinAppear.getWidth())/2;
			coinAppearY=MenuHeader.getCollisionBox(0).getY()+mTitleFont.getHeight()*2;
			
			rewardCoinX=(screenwidth-coinReward.getWidth())/2;
			rewardCoinY=MenuHeader.getCollisionBox(0).getY()+mTitleFont.getHeight()*2;
			
			glowX=(screenwidth-rewardBoxGlow.getWidth())/2;
			glowY= MenuHeader.getCollisionBox(0).getY()+mTitleFont.getHeight()*2;
			
			drawCoinAppear=false;
			drawRewardCoin=false;
			break;
		case 2:

			// three gift boxes side by side, resting on the bottom background part
			int x = (screenwidth - rewardBox[0].getWidth()*3 - mGap) / 2;
			int y= screenHeight-mRewardScreenBgBottomLeft1.getCollisionBox(1).getHeight()-rewardBoxOpen[0].getHeight();
			
			rewardBoxPos[0][0] = x;
			rewardBoxPos[0][1] = y;
			
			// The two 25-pixel gaps add up to mGap, so the row stays centred. For example, with
			// width 480 and box width 100, x is 65, 190, 315, and 65 pixels are left on each side.
			x += rewardBox[0].getWidth()+25;
			rewardBoxPos[1][0] = x;
			rewardBoxPos[1][1] = y;
			
			x += rewardBox[0].getWidth()+25;
			rewardBoxPos[2][0] = x;
			rewardBoxPos[2][1] = y;
			break;
			
		case 3:
			
			spriteTextBoxBg=new SpriteObject(196682);
			textBoxTopLeftHeight=spriteTextBoxBg.getCollisionBox(1).getHeight();
			
			rewardOkKeyButton=new SpriteObject(262152);
			rewardOkKeyHighLightButton=new SpriteObject(262154);
			rewardScoreBoard=new SpriteObject(262409);
			rewardOkX=(screenwidth-rewardOkKeyButton.getWidth())/2;
			rewardOkY=screenHeight-rewardOkKeyButton.getHeight()*2;
			
			// -1 means no box picked yet.
			selectedReward=-1;
			
			break;
		}
	}

	public void loadStateGroup(int group, int step) {
		TorneDorMIDlet.skipManualPause();
		
		switch (group) {
			case 2:
			case 5: {
				mGameEngine.load(step);
				break;
			}
			case 3: {
					// Menus are initialised only after the license manager app has started.
					if (step == 0 && mLicenseManagerAppStarted) {
						mLicenseManager.initMenus();
					}
				break;
			}
			case 4: {
					
				// Only steps 0 and 1 do work, though group 4 reports 20 steps.
				if(step==0){
					System.out.println("SSSSSSSSSSS");
					
					if(!REMOVE_LOADING_SCREEN){
							loadingScreen=new SpriteObject(262223);
							
							// Screen centre of the loading sprite. For example, with width 480 and
							// sprite width 200: 140 + 100 = 240. In the Y line, the subtraction
							// binds before >>1.
							loadingAnimX=(screenWidth- loadingScreen.getWidth())/2+loadingScreen.getWidth()/2;
							loadingAnimY= (screenHeight- loadingScreen.getHeight()>>1)+loadingScreen.getHeight()/2;
						
						loadingScreen2=new SpriteObject(262328);
					}
					mTorneDorLogo = new SpriteObject(196619);
					
					mainMenuTitle[0]=new SpriteObject(262436);
					mainMenuTitle[1]=new SpriteObject(262435);
					mainMenuTitle[2]=new SpriteObject(262434);
					mainMenuTitle[3]=new SpriteObject(196621);
				}else if(step==1){
					loadTitleScreen();
				}
				
				break;
			}
			case 0: {
				DCFun.initializeMainMenus();
				loadSelectionBars();
				loadMenuResources(step);
				break;
			}
			case 6: {
				gameloopScreen.load(step);
				break;
			}
			case 8: {
				MTObj.load(step);
				break;
			}
				
			case 9:{
				
				loadRewardSCreen(step);
				
				break;
			}
		}
	}
	
	
	public void loadRewardSceenBG(){
		mRewardScreenBgTopLeft=new SpriteObject(262315);
		mRewardScreenBgTopMiddle=new SpriteObject(262437);
		mRewardScreenBgTopRight=new SpriteObject(262316);

		mRewardScreenBgBottomLeft=new SpriteObject(262314);
		mRewardScreenBgBottomLeft1=new SpriteObject(262326);
		mRewardScreenBgBottomMiddle=new SpriteObject(262313);
		
		mRewardScreenBgBottomRight=new SpriteObject(262312);
		mRewardScreenBgBottomRight1=new SpriteObject(262325);

		MenuHeader = new SpriteObject(262190);
	}
	
	public void unloadStateGroup(int group, int nextGroup) {
		switch (group) {
		 case 2: {
			mGameEngine.freeResources();
			break;
		 }
		 case 3: {
			 break;
		 }
		 case 4: {
			// Freed without a null check, so step 0 of group 4 must have run first.
			mTorneDorLogo.freeResources();
			mTorneDorLogo = null;
			
			// mTitleSplash stays null when the language index is outside 0 to 5.
			if (mTitleSplash != null) {
				mTitleSplash.freeResources();
				mTitleSplash = null;
			}
			break;
		 }
		 case 0: {
			freeMenuResources();
			break;
		 }
		 case 6: {
			gameloopScreen.freeResources();
			break;
		 }
		 case 7: {
			MTObj.freeResources();
			break;
		 }
		 case 9: {
			freeRewardSCreenResources();
			freeRewardSCreenBG();
			break;
		 }
		}
	}

	/**
	 * Only these states report loading steps. All others load in zero steps.
	 */
	public int getStateLoadingCount(int state) {
		switch (state) {
			case 8:
			case 9:
			case 10:
			case 13:
			case 20: {
				return 100;
			}
		}
		
		return 0;
	}

	public int getStateGroupLoadingCount(int group) {
		int count = 0;
		
		switch (group) {
			case 8: {
				count = MTObj.getLoadingCount();
				break;
			}
			case 3: {
				count = 3;
				break;
			}
			case 4: {
				count = 20;
				break;
			}
			case 0: {
				// Menu resources already loaded means no loading steps.
				if (!mMenuResourcesLoaded) {
					count = 5;
				}
				break;
			}
			case 6: {
				count = gameloopScreen.getLoadingCount();
				break;
			}
			case 2: {
				count = mGameEngine.getLoadingCount();
				break;
			}
			case 9: {
				count=4;
				break;
			}
				
		}
		
		return count;
	}

	/**
	 * Fixed at 75 for every state.
	 */
	public int getDavinciLoadingPercentage(int state) {
		return 75;
	}

	public void loadState(int state, int step) {
		TorneDorMIDlet.skipManualPause();
		
		switch (state) {
			
			case 8:
			case 9:
			case 10:
			case 13: {
				// License menus are rebuilt at step 1 only, not on every step.
				if (step == 1) {
					mLicenseManager.setState(4);
					mLicenseManager.initMenus();
				}
				break;
			}
		}
	}

	/**
	 * Clearing mCurrentMusic makes the next updateMusic restart the track even if it is unchanged.
	 */
	public void setLoading(int state, boolean loading) {
		if (loading) {
			iWrapper.stopMusic();
			mCurrentMusic = -1;
		} else {
			TorneDorMIDlet.getInstance().resetTimer();
		}
	}

	public void unloadState(int state, int nextState) {
		
	}
	
	private void preloadSounds() {
	}
	
	private void loadTitleScreen() {
		// title splash image depends on the selected language
		switch (mSelectedLanguage) {
			case 0: {
				mTitleSplash = new SpriteObject(196620);	
				break;
			}
			case 1: {
				mTitleSplash = new SpriteObject(196620);	
				break;
			}
			case 2: {
				mTitleSplash = new SpriteObject(196620);	
				break;
			}
			case 3: {
				mTitleSplash = new SpriteObject(262440);	
				break;
			}
			case 4: {
				mTitleSplash = new SpriteObject(262442);	
				break;
			}
			case 5: {
				mTitleSplash = new SpriteObject(262441);	
				break;
			}
		}
	}
	
	private void setSoundsEnabled(boolean enabled) {
		Toolkit.getMusicVolume();
		
		// Sound is either off or at volume 3. Music always follows the flag; effects follow it
		// only when in-game effects are on.
		int volume = enabled ? 3 : 0;		
		if(Game.USE_INGAME_SOUND_EFFECTS)
			Toolkit.setSoundEffectVolume(volume);
		Toolkit.setMusicVolume(volume);
	}
	
	/**
	 * Maps a state to its track. A track that is already playing is not restarted.
	 */
	public void updateMusic(int state) {
		int newMusic = -1;
		switch (state) {
			case 0:
			case 1:
			case 5:
			case 7:
			case 27:
			case 28: 
				newMusic =R.raw.a_title_menu;break;
			
			case 26:
				newMusic = R.raw.a_daily_reward; 
				break;
				
			case 14:{
				
				// no background music while the current jungle game has its timer stopped
				if(REMOVE_BG_MUSIC_IN_GAME || 
					(mJungleMode==0 && GameEngine.jungleFruitsGame.stopGameTimer)
					|| (mJungleMode==1 && GameEngine.jungleSwapGame.stopGameTimer)
					|| (mJungleMode==2 && GameEngine.jungleSeedGame.stopGameTimer))
					return;
				
				if(GameEngine.showResultScreen){
					
					newMusic =R.raw.a_gameover_result;
				}else{
					
					// Under 11 seconds left, the time-lapse track replaces the mode track.
					if(GameEngine.gameTimer<11){
						System.out.println("initailiozed Playing lapse music");
						iWrapper.stopMusic();
						newMusic =R.raw.a_time_lapse;
					}else{
						if(mJungleMode==0)
							newMusic=R.raw.a_jungle_fruits;
						if(mJungleMode==1)
							newMusic=R.raw.a_jungle_swap;
						if(mJungleMode==2)
							newMusic=R.raw.a_jungle_seeds;
					}
				}
				
				break;
			}
			case 24:{
				
				if(cameFromResultSCreen)
					newMusic =R.raw.a_voting_screen;
				else
					newMusic=R.raw.a_title_menu;
				
				break;
			}
			case 25:{
				
				newMusic=R.raw.a_title_menu;
				
				break;
			}
				
		}
		
		// States with no track stop playback.
		if (newMusic == -1) {
			iWrapper.stopMusic();
		} else if (newMusic != mCurrentMusic){
			// Only this track plays once. All others loop.
			if(newMusic==R.raw.daily_reward_result)
				iWrapper.playMusicNoLoop(newMusic);
			else{
				System.out.println("playing lapse music");
				iWrapper.playMusic(newMusic);
			}
		}
		
		// Recorded even when -1, so a later state with music always starts it.
		mCurrentMusic = newMusic;
		
	}
	
	private void saveSettings() {
		
		TorneDorMIDlet.skipManualPause();
		
		TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
		// Layout: language byte, vibration boolean, day byte. loadSettings relies on the first two
		// staying in this order.
		data.writeByte(mSelectedLanguage);
		data.writeBoolean(Toolkit.getVibraEnabled());
		data.writeByte(lastPlayedDay);
		
		Toolkit.writeRecordByteArray("settings", data, 1);
		
	}
	
	private void saveDayBonus(){

		// Nothing is written in license mode 4. The same check guards every save below.
		if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
			
			TorneDorMIDlet.skipManualPause();
			
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			// Version byte, skipped by loadDayBonus. The fields after it must stay in the order
			// loadDayBonus reads them.
			data.writeByte(0);
			
			data.writeInt(lastPlayedDay);
			data.writeInt(JungleCoins);
			data.writeInt(lastPlayedHour);
			data.writeBoolean(fruitsTutorialEnabled);
			data.writeBoolean(swapTutorialEnabled);
			data.writeBoolean(seedsTutorialEnabled);
				
			Toolkit.writeRecordByteArray("daybonus", data, 0);
		}
	
	}

	
	
	private void loadSettings() {
		
		TorneDorMIDlet.skipManualPause();
		
		// A stored settings record overrides any language picked here; without one, this choice
		// stands.
		if (Toolkit.getToolkitProperty(7) != null) {
			mSelectedLanguage = Toolkit.getSelectedLanguageIndex();
		}
		else if (Toolkit.getLanguageDescriptions().length == 1){
			mSelectedLanguage = 0;
		}
		
		TorneDorByteArray data = Toolkit.readRecordByteArray("settings");
		
		if (data != null) {
			try
			{
				// Fields are read in the order saveSettings writes them. The trailing day byte is
				// never read back. On EOF, whatever was read before the short field is kept.
				mSelectedLanguage = data.readUnsignedByte();
				
				// An index past the available languages falls back to 0 rather than being passed
				// to setLanguage.
				if (mSelectedLanguage < 0 || mSelectedLanguage >= Toolkit.getLanguageDescriptions().length) {
					mSelectedLanguage = 0;
				}
				
				mApplicationControl.setLanguage(mSelectedLanguage);
				
				isVibrationEnabled = data.readBoolean();
				Toolkit.setVibraEnabled(isVibrationEnabled);
			}
			catch (EOFException e) { }
		}
	}
	
	private void resetGame() {
		// Writing null replaces the game data record with nothing.
		Toolkit.writeRecordByteArray("gamedata", null, 1);
	}
	
	public void saveFruitsGame(){
		
		saveDayBonus();
		if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
			TorneDorMIDlet.skipManualPause();
			
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			// Layout: version byte, six ints, then four ints per non-null player profile. The
			// count of profiles is not stored.
			data.writeByte(0);
			
			data.writeInt(jungleFruitsScore);
			data.writeInt(jungleFruitsLevelId);
			data.writeInt(jungleFruitsPresentXP);
			data.writeInt(jungleFruitsFixedXP);
			data.writeInt(jungleFruitsLevelUpScore);
			data.writeInt(jungleFruitsPreviousScore);
			
			for(int i=0;i<jungleFruitsPlayers.size();i++){
				PlayersProfiles temp=(PlayersProfiles)jungleFruitsPlayers.elementAt(i);
				if(temp!=null){
					data.writeInt(temp.Id);
					data.writeInt(temp.posX);
					data.writeInt(temp.posY);
					// Profile index 4 gets the current game score, both in the record and in the
					// profile itself.
					if(i!=4){
						data.writeInt(temp.Score);
					}else{
						temp.Score=jungleFruitsScore;
						data.writeInt(jungleFruitsScore);
					}
				}
			}
			
			Toolkit.writeRecordByteArray("fruits", data, 0);
			
			
		}
		
	}
	
	public void saveSwapGame(){
		
		saveDayBonus();
		
		if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
			
			TorneDorMIDlet.skipManualPause();
			
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			data.writeByte(0);
			
			data.writeInt(jungleSwapScore);
			data.writeInt(jungleSwapLevelId);
			data.writeInt(jungleSwapPresentXP);
			data.writeInt(jungleSwapFixedXP);
			data.writeInt(jungleSwapLevelUpScore);
			data.writeInt(jungleSwapPreviousScore);
			
			
			for(int i=0;i<jungleSwapPlayers.size();i++){
				PlayersProfiles temp=(PlayersProfiles)jungleSwapPlayers.elementAt(i);
				if(temp!=null){
					data.writeInt(temp.Id);
					// Unlike fruits and seeds, swap stores targetX, not posX.
					data.writeInt(temp.targetX);
					data.writeInt(temp.posY);
					if(i!=4){
						data.writeInt(temp.Score);
					}else{
						temp.Score=jungleSwapScore;
						data.writeInt(jungleSwapScore);
					}
				}
			}
			Toolkit.writeRecordByteArray("swap", data, 0);
		
		}
	}
	
		public void saveSeedsGame(){
		
			saveDayBonus();
			

			if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
				TorneDorMIDlet.skipManualPause();
				
				TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
				data.writeByte(0);
				
				data.writeInt(jungleSeedsScore);
				data.writeInt(jungleSeedsLevelId);
				data.writeInt(jungleSeedsPresentXP);
				data.writeInt(jungleSeedsFixedXP);
				data.writeInt(jungleSeedsLevelUpScore);
				data.writeInt(jungleSeedsPreviousScore);
				
				
				for(int i=0;i<jungleSeedsPlayers.size();i++){
					PlayersProfiles temp=(PlayersProfiles)jungleSeedsPlayers.elementAt(i);
					if(temp!=null){
						data.writeInt(temp.Id);
						data.writeInt(temp.posX);
						data.writeInt(temp.posY);
						if(i!=4){
							data.writeInt(temp.Score);
						}else{
							temp.Score=jungleSeedsScore;
							data.writeInt(jungleSeedsScore);
						}
					}
				}
					
				Toolkit.writeRecordByteArray("seeds", data, 0);
			}
	}
	
	
	private void saveGame() {
		
		if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
			
			TorneDorMIDlet.skipManualPause();
			
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			data.writeByte(0);
			
			Toolkit.writeRecordByteArray("gamedata", data, 0);
		}
	}
	
	public static void resetPowerUpsEnabled(){
		
		USE_STOP_TIME_POWERUP = false;
			USE_SCORE_BOOSTER_POWERUP=false;
			USE_XP_BOOSTER_POWERUP=false;
			USE_BOMB_POWERUP=false;
			USE_SPARK_POWERUP=false;
			USE_DASH_POWERUP=false;
			USE_WHITE_POWERUP=false;
			 
			USE_LION_POWERUP=false;
	}
	
	
	/**
	 * Reads the day-bonus record, decides whether a daily bonus is due, and always writes the
	 * record back.
	 */
	public void loadDayBonus(){
		
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DATE);
		int presentHour=cal.get(Calendar.HOUR_OF_DAY);
		

		TorneDorByteArray data = Toolkit.readRecordByteArray("daybonus");
		
		if (data != null) {
			try {
				
				// record version byte
				data.readUnsignedByte();

					lastPlayedDay=data.readInt();
					JungleCoins=data.readInt();
					lastPlayedHour=data.readInt();
					
					fruitsTutorialEnabled = data.readBoolean();
					swapTutorialEnabled = data.readBoolean();
					seedsTutorialEnabled = data.readBoolean();
					
					// Both the day of month and the hour must differ. For example, 9:00 on the 5th
					// followed by 9:00 on the 6th gives no bonus. The 5th of the next month at
					// another hour also gives no bonus.
					if(lastPlayedDay!=day && lastPlayedHour!=presentHour)
					{
						lastPlayedDay = day;
						giveDailyBonus = true;
						lastPlayedHour=presentHour; 
					}
					else{
						 giveDailyBonus = false;
					}
			}

			catch (EOFException e) {
				lastPlayedDay = day;
				giveDailyBonus=false;
				JungleCoins=5000;
				lastPlayedHour=presentHour;
				fruitsTutorialEnabled = true;
				swapTutorialEnabled = true;
				seedsTutorialEnabled = true;
			}
		}
		else{
			lastPlayedDay = day;
			giveDailyBonus=false;
			JungleCoins=5000;
			lastPlayedHour=presentHour;
			fruitsTutorialEnabled = true;
			swapTutorialEnabled = true;
			seedsTutorialEnabled = true;
			giveDailyBonus = true;
		}
		
		saveDayBonus();
	}
	
	}
