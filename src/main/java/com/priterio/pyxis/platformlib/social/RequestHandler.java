package com.priterio.pyxis.platformlib.social;

/**
 * Owner type of FailureRunnable: the handler of a social network request that failed.
 */
class RequestHandler {
}
