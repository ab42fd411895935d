package com.sj.emoji;

/**
 * GENERATED, DO NOT MODIFY!!!!
 */
public final class R {
    public static final class mipmap {
        public static final int emoji_0x1f319 = 2131558401;
        public static final int emoji_0x1f31f = 2131558402;
        public static final int emoji_0x1f339 = 2131558403;
        public static final int emoji_0x1f33b = 2131558404;
        public static final int emoji_0x1f341 = 2131558405;
        public static final int emoji_0x1f343 = 2131558406;
        public static final int emoji_0x1f37a = 2131558407;
        public static final int emoji_0x1f380 = 2131558408;
        public static final int emoji_0x1f381 = 2131558409;
        public static final int emoji_0x1f382 = 2131558410;
        public static final int emoji_0x1f385 = 2131558411;
        public static final int emoji_0x1f3e0 = 2131558412;
        public static final int emoji_0x1f431 = 2131558413;
        public static final int emoji_0x1f436 = 2131558414;
        public static final int emoji_0x1f444 = 2131558415;
        public static final int emoji_0x1f446 = 2131558416;
        public static final int emoji_0x1f447 = 2131558417;
        public static final int emoji_0x1f448 = 2131558418;
        public static final int emoji_0x1f449 = 2131558419;
        public static final int emoji_0x1f44a = 2131558420;
        public static final int emoji_0x1f44c = 2131558421;
        public static final int emoji_0x1f44d = 2131558422;
        public static final int emoji_0x1f44e = 2131558423;
        public static final int emoji_0x1f44f = 2131558424;
        public static final int emoji_0x1f457 = 2131558425;
        public static final int emoji_0x1f466 = 2131558426;
        public static final int emoji_0x1f467 = 2131558427;
        public static final int emoji_0x1f468 = 2131558428;
        public static final int emoji_0x1f469 = 2131558429;
        public static final int emoji_0x1f47b = 2131558430;
        public static final int emoji_0x1f47f = 2131558431;
        public static final int emoji_0x1f48e = 2131558432;
        public static final int emoji_0x1f494 = 2131558433;
        public static final int emoji_0x1f4a3 = 2131558434;
        public static final int emoji_0x1f4aa = 2131558435;
        public static final int emoji_0x1f4f1 = 2131558436;
        public static final int emoji_0x1f50d = 2131558437;
        public static final int emoji_0x1f559 = 2131558438;
        public static final int emoji_0x1f601 = 2131558439;
        public static final int emoji_0x1f602 = 2131558440;
        public static final int emoji_0x1f603 = 2131558441;
        public static final int emoji_0x1f604 = 2131558442;
        public static final int emoji_0x1f609 = 2131558443;
        public static final int emoji_0x1f60a = 2131558444;
        public static final int emoji_0x1f60c = 2131558445;
        public static final int emoji_0x1f60d = 2131558446;
        public static final int emoji_0x1f60f = 2131558447;
        public static final int emoji_0x1f612 = 2131558448;
        public static final int emoji_0x1f613 = 2131558449;
        public static final int emoji_0x1f614 = 2131558450;
        public static final int emoji_0x1f616 = 2131558451;
        public static final int emoji_0x1f618 = 2131558452;
        public static final int emoji_0x1f61a = 2131558453;
        public static final int emoji_0x1f61c = 2131558454;
        public static final int emoji_0x1f61d = 2131558455;
        public static final int emoji_0x1f61e = 2131558456;
        public static final int emoji_0x1f620 = 2131558457;
        public static final int emoji_0x1f621 = 2131558458;
        public static final int emoji_0x1f622 = 2131558459;
        public static final int emoji_0x1f623 = 2131558460;
        public static final int emoji_0x1f625 = 2131558461;
        public static final int emoji_0x1f628 = 2131558462;
        public static final int emoji_0x1f62a = 2131558463;
        public static final int emoji_0x1f62d = 2131558464;
        public static final int emoji_0x1f630 = 2131558465;
        public static final int emoji_0x1f631 = 2131558466;
        public static final int emoji_0x1f632 = 2131558467;
        public static final int emoji_0x1f633 = 2131558468;
        public static final int emoji_0x1f637 = 2131558469;
        public static final int emoji_0x1f64f = 2131558470;
        public static final int emoji_0x1f697 = 2131558471;
        public static final int emoji_0x2600 = 2131558472;
        public static final int emoji_0x2601 = 2131558473;
        public static final int emoji_0x2614 = 2131558474;
        public static final int emoji_0x2615 = 2131558475;
        public static final int emoji_0x26a1 = 2131558476;
        public static final int emoji_0x26bd = 2131558477;
        public static final int emoji_0x270a = 2131558478;
        public static final int emoji_0x270c = 2131558479;
        public static final int emoji_0x2764 = 2131558480;
    }
}
