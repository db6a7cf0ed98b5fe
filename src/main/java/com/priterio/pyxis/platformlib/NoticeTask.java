/*
 * Runnable that calls the controller's inviteFromSocial with the action ignore, the stored tag and
 * an empty last argument, sending the reply to a NoticeCallback; no 201 is reported first.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.ActionListener;

class NoticeTask implements Runnable {
    final SocialController owner;
    private final String noticeTag;
    private final ActionListener listener;

    NoticeTask(SocialController socialController, String str, ActionListener actionListener) {
        this.owner = socialController;
        this.noticeTag = str;
        this.listener = actionListener;
    }

    @Override
    public void run() {
        this.owner.inviteFromSocial(new NoticeCallback(this, this.listener, this.noticeTag), "ignore", this.noticeTag, "");
    }
}
