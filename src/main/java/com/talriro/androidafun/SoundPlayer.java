package com.talriro.androidafun;

import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer {
	public static Vector sm_soundEffets = new Vector();

	private static Toolkit sm_instance;

	private static final String SOUND_FORMATS[] = new String[] { "audio/midi",
			"audio/wav", "audio/amr", "audio/mpeg" };

	private static final String SOUND_FILE_EXTENSIONS[] = new String[] { ".mid",
			".wav", ".amr", ".mp3" };

	/**
	 * Creates a player for the sound resource and appends it to the list of
	 * sound effects.
	 * 
	 * @param id
	 *            resource ID of the sound to be loaded.
	 * @param format
	 *            not used.
	 */
	public void loadPlayers(int id, int format) {
		try {
			Player player = Toolkit.createPlayer(id);
			player.addPlayerListener(sm_instance);
			// A player's position in this vector is the index that playSoundEffect and stopPlayer
			// later take, so the load order fixes each effect's index.
			sm_soundEffets.addElement(player);
		} catch (Exception e) {
			System.out.println("Loading problem :: " + e);
		}
	}

	/**
	 * Plays the sound effect at the given index if music is enabled. A player
	 * that is already running is stopped first.
	 * 
	 * @param index
	 *            index of the player in sm_soundEffets.
	 */

	public void playSoundEffect(int index) {
		// Effects play only while music is enabled. Otherwise this call does nothing.
		if(Game.isMusicEnabled)
		{
			try {
			Player player = (Player) sm_soundEffets.elementAt(index);
			if (player != null) {
				// A running player is stopped first, because start() on a player that is already
				// started has no effect.
				if (player.getState() == Player.STARTED)
					stopPlayer(index);
				// realize() is skipped once the player is REALIZED. prefetch() then readies the
				// player for start().
				if (player.getState() != Player.REALIZED) {
					player.realize();
				}
				player.prefetch();
				VolumeControl vcontrol = (VolumeControl) player
						.getControl("VolumeControl");
				if (vcontrol != null) {
					// 100 is the top of the VolumeControl level range of 0 to 100.
					vcontrol.setLevel(100);// Default volume
	
				}
				player.start();
			}
			
		} catch (Exception e) {
			System.out.println("Exception occurred ");
			System.out.println("Exception occurred XXXXX");
			System.out.println("XXXXXXXXXXXXXXXXXx");
		}
		
		}
	}

	public void updatePlayer() {
	}

	public void stopPlayer(int index) {
		// elementAt runs outside the try, so an out-of-range index throws here. Only errors from
		// stop() are swallowed.
		Player player = (Player) sm_soundEffets.elementAt(index);
		if (player != null) {
			try {
				player.stop();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns the index into SOUND_FORMATS for a sound resource: 1 (wav) for
	 * the listed effects, 0 (midi) for everything else.
	 */
	private static int getSoundFormat(int index) {
		switch (index) {
		case R.raw.block_rotate:
		case R.raw.failed:
		case R.raw.fruit_seed_eat:
		case R.raw.levelup:
		case R.raw.lsetpiece_select:
		case R.raw.lsoft_key_press:
		case R.raw.lswap_travel:
			return 1;

		default:
			return 0;
		}
	}
}
