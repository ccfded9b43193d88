package com.solrerel.scdhdqs.vivo;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int colorAccent = 2131099650;
        public static final int colorPrimary = 2131099648;
        public static final int colorPrimaryDark = 2131099649;
        public static final int white = 2131099651;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }

    public static final class drawable {
        public static final int bg_detail_btn = 2130837504;
        public static final int bg_install_btn = 2130837505;
        public static final int ic_launcher = 2130837506;
        public static final int native_bg_splash_feed_ad_container = 2130837507;
        public static final int native_bg_splash_feed_ad_icon = 2130837508;
        public static final int native_bg_splash_feed_ad_skip = 2130837509;
        public static final int native_bg_splash_feed_ad_time = 2130837510;
        public static final int native_ic_splash_feed_ad_background = 2130837511;
        public static final int native_ic_splash_feed_ad_screen = 2130837512;
        public static final int native_logo_vivo_img = 2130837513;
        public static final int shape_dialog_psd_bg = 2130837514;
    }

    public static final class id {
        public static final int adwebViewContainer = 2131361798;
        public static final int app_ad_logo = 2131361804;
        public static final int app_desc_view = 2131361799;
        public static final int app_icon_view = 2131361802;
        public static final int app_layout = 2131361801;
        public static final int app_title_view = 2131361803;
        public static final int closeAD = 2131361794;
        public static final int close_iv = 2131361796;
        public static final int container = 2131361792;
        public static final int dialog_simple_cancel = 2131361806;
        public static final int displayAD = 2131361793;
        public static final int install_btn = 2131361805;
        public static final int native_ad_container = 2131361797;
        public static final int simple_dialog_text = 2131361807;
        public static final int timeTv = 2131361795;
        public static final int web_ad_logo = 2131361800;
    }

    public static final class layout {
        public static final int activity_banner = 2130968576;
        public static final int activity_native_splash = 2130968577;
        public static final int dialog_layout = 2130968578;
    }

    public static final class mipmap {
        public static final int ad_logo_img = 2130903040;
        public static final int install_bn_normal_bg_img = 2130903041;
        public static final int install_bn_pressed_bg_img = 2130903042;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_normal = 2130903043;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed = 2130903044;
    }

    public static final class string {
        public static final int app_name = 2131230720;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
    }

    public static final class xml {
        public static final int bd_file_paths = 2131034112;
        public static final int gdt_file_path = 2131034113;
    }
}
