/*
 * Wraps one int flag fixed at construction; there is no setter, so it cannot change later.
 */
package com.zalnetro.cf.eventmodel;

public class ImageEvent {

    private int mFlag;

    public ImageEvent(int flag){
        this.mFlag = flag ;
    }

    public int getFlag() {
        return mFlag;
    }

}
