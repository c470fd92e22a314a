package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.bean.SysAndAnchorBean;

import velnelio.m55lp.xizjl.bean.AIAssistantChatConfig;

/**
 * Chat state shared between the live room and the message screens: whether the user is in a live room, the pinned
 * anchor and system rows of the conversation list, the AI assistant's chat config, and the peer facts of the open
 * chat (nickname, avatar, whether voice messages may be sent and why not).
 */
public class PushContants {
    public static boolean ISINLIVEROOM = false;
    /** 1: voice messages may be sent; 2: they may not (SENDVOICEMESSAGEREASON says why). */
    public static int ISSENDVOICEMESSAGE = 0;
    public static String SENDVOICEMESSAGEREASON;
    public static String NICKNAME;
    public static String OPPOSITEUSERAVATAR;
    public static SysAndAnchorBean anchorBean;
    public static SysAndAnchorBean systemBean;
    public static AIAssistantChatConfig aiAssistantChatConfig;
}
