package org.telegram.tl;

import java.util.ArrayList;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): a list inside an answer.
 */
public class TLVector<T> extends ArrayList<T> {
}
