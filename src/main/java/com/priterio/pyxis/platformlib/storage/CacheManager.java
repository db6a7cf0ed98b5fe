package com.priterio.pyxis.platformlib.storage;

import com.priterio.pyxis.platformlib.SocialController;

import java.io.File;

/**
 * The library's files in the app cache folder (downloaded pictures), removed at logout.
 */
public class CacheManager {
	private static File dir;

	public static void init() {
		if (SocialController.getInstance() != null) {
			dir = new File(SocialController.getInstance().activity.getCacheDir(), "pyxis");
			dir.mkdirs();
		}
	}

	public static void clear() {
		if (dir == null) {
			init();
		}
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
