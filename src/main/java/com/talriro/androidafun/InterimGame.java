package com.talriro.androidafun;

/*
 * INTERIM, deleted when Game.java compiles (with DCFun): a package-private stand-in with only the
 * members the already compiled engine files read, so that main builds in the meantime.
 */
class Game
{
	static int mCurrentState;
	static boolean isMusicEnabled;
	static boolean USE_INGAME_SOUND_EFFECTS = true;
	static boolean REDUCE_MUSIC_VOLUME;
}
