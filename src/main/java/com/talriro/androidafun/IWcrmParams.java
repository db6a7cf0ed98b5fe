package com.talriro.androidafun;

/**
 * Parameters of a tracked CRM event.
 */
public interface IWcrmParams
{
}
