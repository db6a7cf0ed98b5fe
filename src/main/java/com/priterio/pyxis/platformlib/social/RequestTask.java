package com.priterio.pyxis.platformlib.social;

/**
 * Owner type of ExceptionRunnable: a social network request that may fail with an exception.
 */
class RequestTask {
}
