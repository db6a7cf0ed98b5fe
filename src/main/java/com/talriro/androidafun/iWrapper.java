/*
 * Puts Toolkit audio calls behind static methods. Music plays once (loop 1) or endlessly (loop
 * -1), and only when the music volume is above zero. Sound effects additionally need
 * enableSoundFX(true) and an id other than -1. The preload, stopAllSounds, loading-animation and
 * garbage-collection methods have empty bodies.
 */
package com.talriro.androidafun;

public class iWrapper {

	/**
	 * Starts false, so no sound effect plays until enableSoundFX(true) is called.
	 */
	private static boolean smSoundsOn = false;
    
	private static int smPreviousGCMode;
    
    public static void stopAllSounds() {
    }

    public static void preloadSoundEffect(int iResId) {
    }

    public static void playMusicNoLoop(int rid)
    {
    	int musicVolume = Toolkit.getMusicVolume();    	
    	if(musicVolume > 0)
    		Toolkit.playMidi(rid, 1, musicVolume, 1);
    }
    
    public static void playMusic(int rid)
    {
    	int musicVolume = Toolkit.getMusicVolume();    	
    	if(musicVolume > 0)
    		Toolkit.playMidi(rid, -1, musicVolume, 1);    	
    }
    
    public static void stopMusic()
    {
    	Toolkit.stopCurrentMusic();	
    }

    public static void playSoundFx(int iResId, int loop) {
    	if(!smSoundsOn || iResId == -1)
    		return; 
    	
    	int effectVolume = Toolkit.getSoundEffectVolume();    	
    	if(effectVolume > 0)
    		Toolkit.playMidi(iResId, loop, effectVolume, 0);
    }
    
	public static void enableSoundFX(boolean isEnabled){
        
        smSoundsOn = isEnabled; 
	}

    public static void startLoadingAnim() {
    }

    public static void stopLoadingAnim() {
    }
    
    public static void disableGarbageCollection() {
    }
    
    public static void restoreGarbageCollectionMode() {
    }

}
