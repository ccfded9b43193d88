package com.valnoto.hcrkd.nearme.gamecenter;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int color=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int splash=0x7f020002;
    }
    public static final class id {
        public static final int button1=0x7f080007;
        public static final int button2=0x7f08000a;
        public static final int button3=0x7f08000b;
        public static final int button4=0x7f080006;
        public static final int button5=0x7f08000c;
        public static final int destroy_ad_bn=0x7f080004;
        public static final int editText1=0x7f080005;
        public static final int imageView1=0x7f08000d;
        public static final int load_ad_bn=0x7f080002;
        public static final int show_ad_bn=0x7f080003;
        public static final int test_exit_guid=0x7f080001;
        public static final int test_pay=0x7f080000;
        public static final int textView1=0x7f080009;
        public static final int textView2=0x7f080008;
    }
    public static final class layout {
        public static final int activity_demo=0x7f030000;
        public static final int activity_interstitial=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_splash=0x7f030003;
        public static final int splash=0x7f030004;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070001;
        public static final int Theme_Dialog_Custom=0x7f070000;
    }
}
