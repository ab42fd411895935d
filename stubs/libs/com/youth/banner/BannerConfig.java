/*
 * Stand-in for youth Banner 1.4.x's BannerConfig (com.youth.banner, not served by any registry): the
 * indicator styles and the indicator position the app uses.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int CENTER = 6;
}
