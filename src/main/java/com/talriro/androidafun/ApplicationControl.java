package com.talriro.androidafun;

/**
 * What the game asks of the application: switching the language.
 */
public interface ApplicationControl
{
	public void setLanguage(int languageIndex);
}
