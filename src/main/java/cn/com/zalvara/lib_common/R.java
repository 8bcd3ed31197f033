package cn.com.zalvara.lib_common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int push_bottom_in = 2130903108;
        public static final int push_bottom_out = 2130903109;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034158;
        public static final int black21 = 2131034159;
        public static final int black666 = 2131034160;
        public static final int color8a = 2131034174;
        public static final int color888 = 2131034173;
        public static final int colorAccent = 2131034175;
        public static final int colorBlack = 2131034176;
        public static final int colorBlackAlpha = 2131034177;
        public static final int colorCD = 2131034178;
        public static final int colorD6 = 2131034179;
        public static final int colorF6 = 2131034180;
        public static final int colorPrimary = 2131034181;
        public static final int light_green = 2131034237;
        public static final int purple_200 = 2131034824;
        public static final int purple_500 = 2131034825;
        public static final int purple_700 = 2131034826;
        public static final int teal_200 = 2131034845;
        public static final int teal_700 = 2131034846;
        public static final int white = 2131034882;
        public static final int yellow = 2131034889;

        private color() {
        }
    }

    public static final class drawable {
        public static final int layer_bottom_line_1dp = 2131165353;
        public static final int shape_solid_195092_16 = 2131165535;
        public static final int shape_solid_ebebeb_16 = 2131165536;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_back = 2131230844;
        public static final int cl_empty = 2131230890;
        public static final int fl_title = 2131231014;
        public static final int iv = 2131231078;
        public static final int iv_right = 2131231090;
        public static final int ll_retry = 2131231124;
        public static final int rl_title = 2131231327;
        public static final int titleView = 2131231464;
        public static final int tv_right = 2131231528;
        public static final int user_protocol_aggreetext = 2131231557;
        public static final int user_protocol_bottomtext = 2131231558;
        public static final int user_protocol_disaggreetext = 2131231559;
        public static final int user_protocol_toptext = 2131231560;
        public static final int utvBottomIconView = 2131231561;
        public static final int utvLeftIconView = 2131231562;
        public static final int utvRightIconView = 2131231563;
        public static final int utvTopIconView = 2131231564;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_user_protocol = 2131427423;
        public static final int empty_call_back = 2131427425;
        public static final int error_call_back = 2131427427;
        public static final int loading_call_back = 2131427459;
        public static final int utils_toast_view = 2131427581;
        public static final int view_title = 2131427582;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int duihao = 2131623949;
        public static final int empty_icon = 2131623950;
        public static final int icon_back = 2131623963;
        public static final int jinggao = 2131623973;
        public static final int loading = 2131623974;
        public static final int zhongshi = 2131623999;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886119;

        private string() {
        }
    }

    public static final class style {
        public static final int CommonTheme = 2131951904;
        public static final int Theme_WisdomCommunityCenter = 2131952253;
        public static final int circleImageStyle = 2131952745;
        public static final int roundImageStyle5dp = 2131952750;
        public static final int roundImageStyleTop10dp = 2131952751;
        public static final int yi_dialog = 2131952764;

        private style() {
        }
    }
}
