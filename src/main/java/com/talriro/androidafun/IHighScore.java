package com.talriro.androidafun;

/**
 * A high-score service; the game only holds a reference of this type.
 */
public interface IHighScore
{
}
