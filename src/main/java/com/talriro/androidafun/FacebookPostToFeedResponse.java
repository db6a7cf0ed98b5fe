/*
 * A Facebook response for posting to a feed that adds nothing to its parent.
 */
package com.talriro.androidafun;

public class FacebookPostToFeedResponse extends FacebookResponse {
    public FacebookPostToFeedResponse(FacebookGraphAPIRequest requestIn, int responseStateIn) {
        super(requestIn, responseStateIn);
    }
}
