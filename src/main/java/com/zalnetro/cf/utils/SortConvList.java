/*
 * Orders chat conversations newest first: a later last-message date compares as smaller, so it
 * sorts earlier, and equal dates give 0.
 */
package com.zalnetro.cf.utils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

public class SortConvList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        if (o1.getLastMsgDate() > o2.getLastMsgDate()) {
            return -1;
        } else if (o1.getLastMsgDate() < o2.getLastMsgDate()) {
            return 1;
        } else {
            return 0;
        }
    }
}
