/*
 * Plays game audio through static state: SoundPool for short effects and one MediaPlayer for
 * looping music. initSounds must run first because it creates the pool, both maps and the
 * AudioManager, and loadSounds then fills mSoundPoolMap from consecutive raw resource ids. The
 * play methods only act on resources present in that map, so unloaded ids are ignored.
 * playSoundEffect records stream ids for stopSound, and cleanup releases the pool and player.
 */
package com.talriro.androidafun;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class AndroidAudioManager 
{
	/**
	 * Gates only playSoundEffect; looping music ignores it.
	 */
	public static boolean PLAY_SOUND_EFFECTS 	= true;
	public static boolean HVGA 					= true;
	private static final boolean DEBUG_SOUND 		= false;
	
	private static AudioManager mAudioManager;
	// SoundPool
	private static SoundPool mSoundPool;
	/**
	 * Maps a raw resource id to the sound id returned by SoundPool.load.
	 */
	private static HashMap<Integer, Integer> mSoundPoolMap;
	/**
	 * Maps a raw resource id to the stream id of its latest playback, so replaying a resource
	 * overwrites the earlier entry.
	 */
	private static HashMap<Integer, Integer> mStreamIdMap = new HashMap<Integer, Integer>();
	private static int mStreamId;
	// Player
	private static MediaPlayer mMediaPlayer;
	
	private static Context mContext;
	
	public static void initSounds(Context theContext) 
	{ 
		mContext = theContext;
		// HVGA must be set before this call, since it fixes the pool at 5 or 20 simultaneous
		// streams.
		if (HVGA)
			mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); // 5 simultaneous sound on HVGA only
		else
			mSoundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0); //20 simultaneous sound on others
		mSoundPoolMap = new HashMap<Integer, Integer>(); 
		mStreamIdMap = new HashMap<Integer, Integer>();
		mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE); 
	} 
	
	public static void loadSounds() 
	{
		try
		{
			int length1 = 9; int length2 = 32;
			int length3 = 9; int length4 = 33;
			System.out.println("Alex - AndroidAudioManager - loadSounds - lenght1=" + length1 + " length2=" + length2 + " lenght3=" + length3 + " length4=" + length4);
			// aapt numbers the raw ids alphabetically and one after another, so the first raw id
			// (a_daily_reward) starts the count.
			if (!Game.USE_INGAME_SOUND_EFFECTS)
			{
				// A short list of sounds to save memory
				for (int i = 0; i < length3; i++)
				{
					// Keys are resource ids rather than loop indices, which lets callers pass
					// R.raw values directly to the play methods.
					mSoundPoolMap.put(R.raw.a_daily_reward + i, mSoundPool.load(mContext, R.raw.a_daily_reward + i, 1)); 
				}
			}
			else
			{
				// A full list of sounds for other devices: all 33 raw ids
				for (int i = 0; i < length4; i++)
					mSoundPoolMap.put(R.raw.a_daily_reward + i, mSoundPool.load(mContext, R.raw.a_daily_reward + i, 1)); 
			}
		}
		catch (Exception e)
		{
			System.out.println("Alex - AndroidAudioManager - loadSounds - ERRORS:" + e);
		}
	} 

	public static void playSoundEffect(int a_rid, int a_loopCount)
	{
		if (mSoundPoolMap.get(a_rid) != null && PLAY_SOUND_EFFECTS) 
 		{ 
			// Getting the user sound settings
			int speed				= 1;
			// SoundPool treats loop 0 as play once and -1 as loop forever, so a_loopCount 1 plays
			// once and 0 loops until stopped.
			int loop				= a_loopCount - 1;
			float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 

			// Converts the device volume to a 0–1 ratio, e.g. 6 of 15 gives 0.4, played at 0.6
			// after the 0.2 boost below.
			streamVolumeCurrent = streamVolumeCurrent/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			if (Game.REDUCE_MUSIC_VOLUME)
				streamVolumeCurrent *= 2;

			if (Game.REDUCE_MUSIC_VOLUME)
				mStreamId = mSoundPool.play(mSoundPoolMap.get(a_rid), 1, 1, 1, loop, speed);
			else
				mStreamId = mSoundPool.play(mSoundPoolMap.get(a_rid), streamVolumeCurrent+0.2f, 0.2f+streamVolumeCurrent, 1, loop, speed);
			mStreamIdMap.put(a_rid, mStreamId);
 		}
	} 

	public static void autoPause()
	{
		mSoundPool.autoPause();
	}
	public static void autoResume()
	{
		mSoundPool.autoResume();
	}
	
	public static void playLoopingmusic(int a_rid)
	{
		// Music is gated on the sound pool map too, so its resource must have been loaded by
		// loadSounds.
		if (mSoundPoolMap.get(a_rid) != null)
		{
			// Only the first call creates a player; later calls restart it only when paused, at
			// 0.3 lower, e.g. ratio 0.4 becomes 0.1.
			if (mMediaPlayer == null) 
			{ 
				float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
				streamVolumeCurrent = streamVolumeCurrent/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				mMediaPlayer = MediaPlayer.create(mContext, a_rid); 
				mMediaPlayer.setLooping(true); // Set looping 
				if (Game.REDUCE_MUSIC_VOLUME)
					mMediaPlayer.setVolume(streamVolumeCurrent/2, streamVolumeCurrent/2); // Set volume level
				else
					mMediaPlayer.setVolume(streamVolumeCurrent, streamVolumeCurrent); // Set volume level
				mMediaPlayer.start(); 
			} 
			else if(mMediaPlayer.isPlaying() == false)
			{ 
				float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);; 
				streamVolumeCurrent = streamVolumeCurrent/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				mMediaPlayer.setLooping(true); // Set looping
				if (Game.REDUCE_MUSIC_VOLUME)
					mMediaPlayer.setVolume(streamVolumeCurrent/2-0.3f, streamVolumeCurrent/2-0.3f); // Set volume level
				else
					mMediaPlayer.setVolume(streamVolumeCurrent-0.3f, streamVolumeCurrent-0.3f); // Set volume level
				mMediaPlayer.start(); 
			} 
		}
	} 
	public static void stopLoopingMusic() 
	{ 
		if(mMediaPlayer != null) 
		{ 
			mMediaPlayer.stop();
			mMediaPlayer.release();
			// Clearing the reference makes the next playLoopingmusic build a fresh player.
			mMediaPlayer = null; 
		}
	} 
	public static void stopSound(int index) 
	{
		if(mSoundPool != null) 
			if (mStreamIdMap.get(index) != null)
				mSoundPool.stop(mStreamIdMap.get(index));
	} 
	/** Stops the effect played last (a new effect cuts the one before). */
	public static void stopAllSounds() 
	{ 
		if (mSoundPool != null)
			mSoundPool.stop(mStreamId);
	}
	/**
	 * The pool is nulled, so initSounds and loadSounds must run again before any effect can play.
	 */
	public static void cleanup() 
	{ 
		if(mSoundPool != null)
		{ 
			mSoundPool.release(); 
			mSoundPool = null;
		}
		if(mSoundPoolMap != null) 
			mSoundPoolMap.clear(); 
		if (mAudioManager != null)
			mAudioManager.unloadSoundEffects();
		if(mMediaPlayer != null) 
		{
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}
}
