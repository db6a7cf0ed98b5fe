package com.priterio.pyxis.listener;

/**
 * The listener form the task classes take; a PendingRequest is one.
 */
public interface LoadCallback extends ActionListener {
}
