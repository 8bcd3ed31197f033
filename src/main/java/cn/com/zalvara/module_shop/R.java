package cn.com.zalvara.module_shop;

public final class R {

  private R() {
  }

  public static final class attr {

    private attr() {
    }

    public static final int addImageRes = 2130772010;

    public static final int alignOnlyOneLine = 2130772015;

    public static final int anchorId = 2130772020;

    public static final int clickable = 2130772206;

    public static final int count_down_init_text = 2130772312;

    public static final int count_down_restart_text = 2130772313;

    public static final int dt_bottom_drawable = 2130772379;

    public static final int dt_bottom_height = 2130772380;

    public static final int dt_bottom_width = 2130772381;

    public static final int dt_left_drawable = 2130772382;

    public static final int dt_left_height = 2130772383;

    public static final int dt_left_width = 2130772384;

    public static final int dt_right_drawable = 2130772385;

    public static final int dt_right_height = 2130772386;

    public static final int dt_right_width = 2130772387;

    public static final int dt_top_drawable = 2130772388;

    public static final int dt_top_height = 2130772389;

    public static final int dt_top_width = 2130772390;

    public static final int maxCount = 2130772761;

    public static final int rcv_bottomLeftRadiu = 2130772941;

    public static final int rcv_bottomRightRadiu = 2130772942;

    public static final int rcv_topLeftRadiu = 2130772943;

    public static final int rcv_topRightRadiu = 2130772944;

    public static final int spanCount = 2130773019;

    public static final int starCount = 2130773091;

    public static final int starEmpty = 2130773092;

    public static final int starFill = 2130773093;

    public static final int starHalf = 2130773094;

    public static final int starImageSize = 2130773095;

    public static final int starPadding = 2130773096;

    public static final int starStep = 2130773097;

    public static final int stepSize = 2130773118;
  }

  public static final class color {

    private color() {
    }

    public static final int a_80BDBCBC = 2131034119;

    public static final int a_ccfff = 2131034120;

    public static final int main_btn_selected_color = 2131034582;
  }

  public static final class drawable {

    private drawable() {
    }

    public static final int activity_course_list_search = 2131165303;

    public static final int btnhong = 2131165320;

    public static final int btnhui = 2131165321;

    public static final int btnjian = 2131165322;

    public static final int btnqueren = 2131165323;

    public static final int common_cart_cb = 2131165326;

    public static final int cp_rb_bg = 2131165327;

    public static final int hp_rb_bg = 2131165336;

    public static final int ic_launcher_background = 2131165343;

    public static final int layer_bottom_line_1dp = 2131165353;

    public static final int layer_top_line_1dp = 2131165354;

    public static final int popupwrite = 2131165512;

    public static final int remarekhui = 2131165514;

    public static final int remarkhong = 2131165515;

    public static final int select_login_check_btn = 2131165517;

    public static final int selevtno = 2131165518;

    public static final int shape_oval_tiny = 2131165519;

    public static final int shape_rectangle_bottom_solid_white_corner10 = 2131165520;

    public static final int shape_rectangle_f6_corner3 = 2131165521;

    public static final int shape_rectangle_main_conrers6 = 2131165522;

    public static final int shape_rectangle_main_corners3 = 2131165523;

    public static final int shape_rectangle_solid_f6_corner8 = 2131165524;

    public static final int shape_rectangle_solid_f6_corner8_stroke = 2131165525;

    public static final int shape_rectangle_solid_f6_corners5 = 2131165526;

    public static final int shape_rectangle_solid_green_corners8 = 2131165527;

    public static final int shape_rectangle_solid_main_corner5 = 2131165528;

    public static final int shape_rectangle_solid_white = 2131165529;

    public static final int shape_rectangle_solid_white_green_stroke_corners3 = 2131165530;

    public static final int shape_rectangle_solid_white_stroke_main = 2131165531;

    public static final int shape_rectangle_solid_white_stroke_main_corners20 = 2131165532;

    public static final int shape_rectangle_top_solid_white_corner10 = 2131165533;

    public static final int shape_rectangle_white_solid_corner10 = 2131165534;

    public static final int zp_rb_bg = 2131165580;
  }

  public static final class id {

    private id() {
    }

    public static final int Full = 2131230731;

    public static final int Half = 2131230732;

    public static final int add = 2131230803;

    public static final int app_bar_layout = 2131230813;

    public static final int banner = 2131230823;

    public static final int banner1 = 2131230824;

    public static final int bnv_main = 2131230832;

    public static final int btn = 2131230841;

    public static final int btn_back = 2131230844;

    public static final int btn_cart = 2131230847;

    public static final int btn_del = 2131230849;

    public static final int btn_home = 2131230850;

    public static final int btn_search = 2131230851;

    public static final int btn_speci = 2131230852;

    public static final int cancel = 2131230859;

    public static final int cartFragment = 2131230864;

    public static final int categoryFragment = 2131230866;

    public static final int cb = 2131230867;

    public static final int cb_all = 2131230868;

    public static final int cdtv = 2131230870;

    public static final int cl = 2131230887;

    public static final int cl_bottom = 2131230888;

    public static final int cl_choose_address = 2131230889;

    public static final int cl_empty = 2131230890;

    public static final int close = 2131230895;

    public static final int container = 2131230904;

    public static final int count = 2131230913;

    public static final int ctl = 2131230917;

    public static final int dcl = 2131230926;

    public static final int dialog_login_agree_text = 2131230940;

    public static final int dialog_login_checkbtn = 2131230941;

    public static final int dialog_login_protocol_text = 2131230942;

    public static final int dialog_login_protocol_view = 2131230943;

    public static final int ed_phone = 2131230971;

    public static final int empty_view = 2131230975;

    public static final int et = 2131230981;

    public static final int et_code = 2131230982;

    public static final int et_content = 2131230983;

    public static final int et_extra = 2131230984;

    public static final int et_name = 2131230986;

    public static final int et_nickname = 2131230987;

    public static final int et_phone = 2131230988;

    public static final int et_receiver = 2131230989;

    public static final int et_receiver_address = 2131230990;

    public static final int et_receiver_phone = 2131230991;

    public static final int et_search = 2131230992;

    public static final int fl = 2131231011;

    public static final int fl_container = 2131231012;

    public static final int fl_msg = 2131231013;

    public static final int fl_title = 2131231014;

    public static final int guideline = 2131231033;

    public static final int homeFragment = 2131231038;

    public static final int ib = 2131231046;

    public static final int imageview = 2131231066;

    public static final int isv = 2131231075;

    public static final int iv = 2131231078;

    public static final int iv_cart = 2131231083;

    public static final int iv_cart_minus = 2131231084;

    public static final int iv_close = 2131231085;

    public static final int iv_right_icon = 2131231091;

    public static final int iv_wechat = 2131231094;

    public static final int jian = 2131231095;

    public static final int line0 = 2131231108;

    public static final int line1 = 2131231109;

    public static final int linear = 2131231111;

    public static final int linear_pass = 2131231112;

    public static final int ll = 2131231115;

    public static final int ll_add_address = 2131231116;

    public static final int ll_area = 2131231117;

    public static final int ll_attr = 2131231118;

    public static final int ll_bottom = 2131231119;

    public static final int ll_container = 2131231121;

    public static final int ll_empty = 2131231122;

    public static final int ll_extra = 2131231123;

    public static final int ll_tip = 2131231126;

    public static final int magic_indicator = 2131231142;

    public static final int mb = 2131231168;

    public static final int mb_cancel = 2131231169;

    public static final int mb_pay = 2131231170;

    public static final int mb_praise = 2131231171;

    public static final int mb_refund = 2131231172;

    public static final int mb_search = 2131231173;

    public static final int memberFragment = 2131231175;

    public static final int mineFragment = 2131231181;

    public static final int name = 2131231217;

    public static final int nav_graph = 2131231219;

    public static final int next = 2131231234;

    public static final int num = 2131231245;

    public static final int pifa = 2131231280;

    public static final int price = 2131231292;

    public static final int rb = 2131231298;

    public static final int rb_all = 2131231299;

    public static final int rb_good = 2131231300;

    public static final int rb_middle = 2131231301;

    public static final int rb_pic = 2131231302;

    public static final int rb_poor = 2131231303;

    public static final int recycler = 2131231305;

    public static final int recycler1 = 2131231306;

    public static final int recyclerView = 2131231307;

    public static final int recyclerView_goods = 2131231308;

    public static final int recycler_view = 2131231309;

    public static final int recycler_view_left = 2131231310;

    public static final int recycler_view_right = 2131231311;

    public static final int refresh_footer = 2131231312;

    public static final int refresh_layout = 2131231313;

    public static final int remark = 2131231314;

    public static final int rg = 2131231316;

    public static final int rl = 2131231321;

    public static final int rl_avatar = 2131231324;

    public static final int rl_move = 2131231325;

    public static final int rl_search = 2131231326;

    public static final int rl_title = 2131231327;

    public static final int rl_top_small = 2131231328;

    public static final int siv = 2131231383;

    public static final int sv = 2131231425;

    public static final int toolbar = 2131231468;

    public static final int tv = 2131231482;

    public static final int tv_add_address = 2131231489;

    public static final int tv_address = 2131231490;

    public static final int tv_attr = 2131231491;

    public static final int tv_cart = 2131231493;

    public static final int tv_content = 2131231495;

    public static final int tv_count = 2131231496;

    public static final int tv_def = 2131231497;

    public static final int tv_delivery_fee = 2131231498;

    public static final int tv_detail = 2131231499;

    public static final int tv_home = 2131231504;

    public static final int tv_hour = 2131231505;

    public static final int tv_location = 2131231508;

    public static final int tv_logout = 2131231509;

    public static final int tv_name = 2131231515;

    public static final int tv_nickname = 2131231516;

    public static final int tv_num = 2131231517;

    public static final int tv_order = 2131231518;

    public static final int tv_out_price = 2131231519;

    public static final int tv_pack_fee = 2131231520;

    public static final int tv_phone = 2131231522;

    public static final int tv_price = 2131231523;

    public static final int tv_privacy = 2131231524;

    public static final int tv_quit = 2131231526;

    public static final int tv_receiver_area = 2131231527;

    public static final int tv_sale_price = 2131231529;

    public static final int tv_sale_price2 = 2131231530;

    public static final int tv_sales = 2131231531;

    public static final int tv_service = 2131231534;

    public static final int tv_share = 2131231535;

    public static final int tv_store_price = 2131231537;

    public static final int tv_store_price0 = 2131231538;

    public static final int tv_time = 2131231540;

    public static final int tv_tip_close = 2131231541;

    public static final int tv_tips_content = 2131231542;

    public static final int tv_tips_title = 2131231543;

    public static final int tv_total = 2131231545;

    public static final int tv_user_agreement = 2131231547;

    public static final int v0 = 2131231565;

    public static final int v1 = 2131231566;

    public static final int view_title = 2131231581;

    public static final int viewPager = 2131231575;

    public static final int vip = 2131231587;

    public static final int vipfuwu = 2131231588;

    public static final int vp2_main = 2131231591;

    public static final int webView = 2131231593;

    public static final int wendu = 2131231594;
  }

  public static final class layout {

    private layout() {
    }

    public static final int activity_address = 2131427373;

    public static final int activity_address_add_edit = 2131427374;

    public static final int activity_appraise = 2131427375;

    public static final int activity_appraise_list = 2131427376;

    public static final int activity_cart = 2131427377;

    public static final int activity_category = 2131427378;

    public static final int activity_confirm = 2131427380;

    public static final int activity_cooperation = 2131427381;

    public static final int activity_empty = 2131427382;

    public static final int activity_good_detail = 2131427383;

    public static final int activity_good_detail2 = 2131427384;

    public static final int activity_good_evaluate_list = 2131427385;

    public static final int activity_login = 2131427386;

    public static final int activity_main = 2131427387;

    public static final int activity_order_detail = 2131427388;

    public static final int activity_order_list = 2131427389;

    public static final int activity_profile = 2131427390;

    public static final int activity_search = 2131427391;

    public static final int activity_successful_payment = 2131427393;

    public static final int activity_vipactivity = 2131427395;

    public static final int activity_webview = 2131427396;

    public static final int cart_empty_layout = 2131427398;

    public static final int empty_view_layout = 2131427426;

    public static final int footer_load_state = 2131427428;

    public static final int fragment_cart = 2131427429;

    public static final int fragment_category = 2131427430;

    public static final int fragment_category_goods_list = 2131427431;

    public static final int fragment_home = 2131427432;

    public static final int fragment_home2 = 2131427433;

    public static final int fragment_member = 2131427434;

    public static final int fragment_mine = 2131427435;

    public static final int fragment_order_list = 2131427436;

    public static final int header_good_detail_layout = 2131427437;

    public static final int item_address_layout = 2131427438;

    public static final int item_all_categories = 2131427439;

    public static final int item_appraise_list = 2131427440;

    public static final int item_attr_layout = 2131427441;

    public static final int item_cart_layout = 2131427442;

    public static final int item_category_goods_list = 2131427443;

    public static final int item_confirm_good_layout = 2131427444;

    public static final int item_confirm_good_layout2 = 2131427445;

    public static final int item_delivery_time_footer_layout = 2131427446;

    public static final int item_delivery_time_layout = 2131427447;

    public static final int item_good_evalute = 2131427448;

    public static final int item_goods_list = 2131427449;

    public static final int item_guess_like = 2131427450;

    public static final int item_guess_like_title = 2131427451;

    public static final int item_home_category = 2131427452;

    public static final int item_home_category_top = 2131427453;

    public static final int item_image_selector = 2131427454;

    public static final int item_order_good_layout = 2131427455;

    public static final int item_order_list_layout = 2131427456;

    public static final int popup = 2131427556;

    public static final int popup_delivery_time = 2131427557;

    public static final int popup_input_layout = 2131427558;

    public static final int popup_local = 2131427559;

    public static final int popup_pay_way = 2131427560;

    public static final int popup_tips = 2131427561;

    public static final int skeleton_good_detail_layout = 2131427565;

    public static final int skure_item = 2131427566;

    public static final int skuremarks_item = 2131427567;

    public static final int top_small_search_bar = 2131427572;
  }

  public static final class menu {

    private menu() {
    }

    public static final int menu_bnv_main = 2131558400;
  }

  public static final class mipmap {

    private mipmap() {
    }

    public static final int add_cart_icon = 2131623936;

    public static final int anniu_xuanzhong_o = 2131623937;

    public static final int btn_search = 2131623938;

    public static final int cart_empty = 2131623939;

    public static final int cart_icon = 2131623940;

    public static final int cart_minus_icon = 2131623941;

    public static final int category_cart_icon = 2131623942;

    public static final int city_empty = 2131623943;

    public static final int cooperation = 2131623944;

    public static final int cp_icon = 2131623945;

    public static final int cp_icon_unselected = 2131623946;

    public static final int danxuanweixuanzhong_o = 2131623947;

    public static final int empty_icon = 2131623950;

    public static final int fenxiang = 2131623951;

    public static final int gouwuche = 2131623952;

    public static final int gouwuchefill = 2131623953;

    public static final int gouwuchefill2 = 2131623954;

    public static final int home_icon = 2131623955;

    public static final int hp_icon = 2131623956;

    public static final int hp_icon_unselected = 2131623957;

    public static final int huiyuan = 2131623958;

    public static final int huiyuan2 = 2131623959;

    public static final int ic_close = 2131623960;

    public static final int ic_launcher = 2131623961;

    public static final int ico_arrowdown = 2131623962;

    public static final int icon_camera = 2131623964;

    public static final int icon_code = 2131623965;

    public static final int icon_login_check_btn = 2131623966;

    public static final int icon_login_uncheck_btn = 2131623967;

    public static final int icon_user = 2131623968;

    public static final int img = 2131623969;

    public static final int img_1 = 2131623970;

    public static final int img_placeholder = 2131623971;

    public static final int jianchi = 2131623972;

    public static final int log_bg = 2131623975;

    public static final int pay_suc = 2131623976;

    public static final int piao_icon = 2131623977;

    public static final int quanbufenlei = 2131623978;

    public static final int right_icon = 2131623979;

    public static final int shouhou = 2131623980;

    public static final int shouye = 2131623981;

    public static final int shouye2 = 2131623982;

    public static final int sousuo = 2131623983;

    public static final int star_empty = 2131623985;

    public static final int star_fill = 2131623986;

    public static final int tianjia = 2131623987;

    public static final int u507 = 2131623988;

    public static final int vip = 2131623989;

    public static final int viphuiyuan = 2131623990;

    public static final int wenhao = 2131623991;

    public static final int wode = 2131623992;

    public static final int wode2 = 2131623993;

    public static final int xiaoxi = 2131623994;

    public static final int zaixian = 2131623995;

    public static final int zh_page_icon_check_h = 2131623996;

    public static final int zh_page_icon_close = 2131623997;

    public static final int zh_page_icon_wechat = 2131623998;

    public static final int zp_icon = 2131624000;

    public static final int zp_icon_unselected = 2131624001;

    public static final int zuikuai = 2131624002;
  }

  public static final class navigation {

    private navigation() {
    }

    public static final int nav_graph = 2131689472;
  }

  public static final class string {

    private string() {
    }

    public static final int add_address = 2131886107;

    public static final int add_receive_address = 2131886108;

    public static final int add_receive_address_action = 2131886109;

    public static final int address_add_tips = 2131886110;

    public static final int address_delete_tips = 2131886111;

    public static final int address_update_tips = 2131886112;

    public static final int album = 2131886113;

    public static final int all = 2131886114;

    public static final int all_categories = 2131886115;

    public static final int all_select = 2131886116;

    public static final int app_name = 2131886119;

    public static final int arrive_time = 2131886121;

    public static final int arrive_time_tip = 2131886122;

    public static final int attr = 2131886123;

    public static final int attr2 = 2131886124;

    public static final int avatar = 2131886125;

    public static final int back_home = 2131886126;

    public static final int birth = 2131886129;

    public static final int buy_at_once = 2131886141;

    public static final int cart = 2131886142;

    public static final int cart_mode = 2131886143;

    public static final int cart_remove = 2131886144;

    public static final int category_buy_tip = 2131886145;

    public static final int check_order = 2131886149;

    public static final int choose_delivery_time = 2131886150;

    public static final int choose_plz = 2131886151;

    public static final int closed = 2131886153;

    public static final int completed = 2131886154;

    public static final int confirm_order = 2131886155;

    public static final int contact = 2131886156;

    public static final int contact_me = 2131886157;

    public static final int continue_pay = 2131886158;

    public static final int cp = 2131886159;

    public static final int create_order = 2131886160;

    public static final int delete = 2131886161;

    public static final int delivery_fee = 2131886162;

    public static final int delivery_fee2 = 2131886163;

    public static final int delivery_fee3 = 2131886164;

    public static final int delivery_tip = 2131886165;

    public static final int deliverying = 2131886166;

    public static final int edit = 2131886167;

    public static final int edit_address = 2131886168;

    public static final int edit_mode = 2131886169;

    public static final int edit_profile = 2131886170;

    public static final int empty_data_now = 2131886171;

    public static final int ensure_delete_cart = 2131886172;

    public static final int ensure_to_refund = 2131886173;

    public static final int extras = 2131886177;

    public static final int extras_hint = 2131886178;

    public static final int fee_delivery = 2131886181;

    public static final int give_lotto = 2131886182;

    public static final int go_to_buy = 2131886183;

    public static final int good_detail = 2131886184;

    public static final int goods_number = 2131886185;

    public static final int goods_total_price = 2131886186;

    public static final int guess_u_like = 2131886187;

    public static final int have_pic = 2131886188;

    public static final int home = 2131886190;

    public static final int hp = 2131886191;

    public static final int if_lack = 2131886193;

    public static final int input_code_hint = 2131886196;

    public static final int input_phone_hint = 2131886197;

    public static final int join_cooperation = 2131886199;

    public static final int limit = 2131886200;

    public static final int load_complete = 2131886201;

    public static final int loading = 2131886202;

    public static final int login = 2131886203;

    public static final int login_plz = 2131886204;

    public static final int logout = 2131886205;

    public static final int logout_login = 2131886206;

    public static final int member = 2131886240;

    public static final int mine = 2131886241;

    public static final int more_category = 2131886242;

    public static final int mr = 2131886243;

    public static final int my_address = 2131886306;

    public static final int my_order = 2131886307;

    public static final int nickname = 2131886310;

    public static final int nickname_hint = 2131886311;

    public static final int no = 2131886312;

    public static final int no_evaluate = 2131886313;

    public static final int no_more_data = 2131886315;

    public static final int not_exists = 2131886316;

    public static final int order_cancel = 2131886317;

    public static final int order_cancel_time = 2131886318;

    public static final int order_check_tips = 2131886319;

    public static final int order_complete_time = 2131886320;

    public static final int order_create_time = 2131886321;

    public static final int order_description = 2131886322;

    public static final int order_list = 2131886323;

    public static final int order_number = 2131886324;

    public static final int order_number2 = 2131886325;

    public static final int order_pay_successfully = 2131886326;

    public static final int order_refund = 2131886327;

    public static final int order_remark = 2131886328;

    public static final int other_times = 2131886329;

    public static final int pack_fee = 2131886330;

    public static final int pay_function = 2131886336;

    public static final int per_rebate = 2131886337;

    public static final int per_size = 2131886338;

    public static final int phone = 2131886344;

    public static final int phone_not_right = 2131886345;

    public static final int pj_input_hint = 2131886407;

    public static final int platform_guarantee = 2131886408;

    public static final int platform_guarantee_detail = 2131886409;

    public static final int plz_allow_camera_right = 2131886410;

    public static final int pop_close = 2131886411;

    public static final int praise = 2131886412;

    public static final int press_again_quit_app = 2131886413;

    public static final int privacy = 2131886414;

    public static final int psdj = 2131886415;

    public static final int psdj_detail = 2131886416;

    public static final int quit = 2131886417;

    public static final int quit_login = 2131886418;

    public static final int receive_address = 2131886419;

    public static final int receiver = 2131886420;

    public static final int receiver_address_detail = 2131886421;

    public static final int receiver_area = 2131886422;

    public static final int receiver_area_hint = 2131886423;

    public static final int receiver_detail_address = 2131886424;

    public static final int receiver_info = 2131886425;

    public static final int receiver_info2 = 2131886426;

    public static final int receiver_name_hint = 2131886427;

    public static final int receiver_phone = 2131886428;

    public static final int receiver_phone_hint = 2131886429;

    public static final int refund_reason_0 = 2131886430;

    public static final int refund_reason_1 = 2131886431;

    public static final int refund_reason_2 = 2131886432;

    public static final int refund_reason_3 = 2131886433;

    public static final int sales_count = 2131886434;

    public static final int sales_num = 2131886435;

    public static final int save = 2131886436;

    public static final int sdf = 2131886437;

    public static final int search = 2131886438;

    public static final int search_goods_hint = 2131886439;

    public static final int service = 2131886444;

    public static final int service_phone = 2131886445;

    public static final int set_address_default = 2131886446;

    public static final int share = 2131886447;

    public static final int share_tips = 2131886448;

    public static final int splash_tip1 = 2131886451;

    public static final int splash_tip2 = 2131886452;

    public static final int store_delivery = 2131886471;

    public static final int store_price = 2131886472;

    public static final int store_sale_price = 2131886473;

    public static final int submit = 2131886474;

    public static final int successful_payment = 2131886475;

    public static final int take_away_price = 2131886476;

    public static final int take_photo = 2131886477;

    public static final int ticket = 2131886478;

    public static final int tips = 2131886479;

    public static final int tips1 = 2131886480;

    public static final int tips2 = 2131886481;

    public static final int tips3 = 2131886482;

    public static final int tips4 = 2131886483;

    public static final int tips5 = 2131886484;

    public static final int tips6 = 2131886485;

    public static final int tips_title = 2131886486;

    public static final int total_price = 2131886487;

    public static final int total_shop_submit = 2131886488;

    public static final int u_have_not_select_any_goods = 2131886489;

    public static final int user_agreement = 2131886521;

    public static final int user_evaluate = 2131886522;

    public static final int user_evaluate2 = 2131886523;

    public static final int user_evaluate_percentage = 2131886524;

    public static final int wait_for_delivery = 2131886525;

    public static final int wait_for_pay = 2131886526;

    public static final int wechat = 2131886527;

    public static final int work_hour = 2131886528;

    public static final int xq_detail = 2131886535;

    public static final int yes = 2131886562;

    public static final int yyyyMMdd = 2131886563;

    public static final int zero = 2131886564;

    public static final int zp = 2131886565;
  }

  public static final class style {

    private style() {
    }

    public static final int bottom_tab_title_active = 2131952744;
  }

  public static final class styleable {

    private styleable() {
    }

    public static final int AlignTextView_alignOnlyOneLine = 0;

    public static final int CountDownText_count_down_init_text = 0;

    public static final int CountDownText_count_down_restart_text = 1;

    public static final int DrawableTextView_dt_bottom_drawable = 0;

    public static final int DrawableTextView_dt_bottom_height = 1;

    public static final int DrawableTextView_dt_bottom_width = 2;

    public static final int DrawableTextView_dt_left_drawable = 3;

    public static final int DrawableTextView_dt_left_height = 4;

    public static final int DrawableTextView_dt_left_width = 5;

    public static final int DrawableTextView_dt_right_drawable = 6;

    public static final int DrawableTextView_dt_right_height = 7;

    public static final int DrawableTextView_dt_right_width = 8;

    public static final int DrawableTextView_dt_top_drawable = 9;

    public static final int DrawableTextView_dt_top_height = 10;

    public static final int DrawableTextView_dt_top_width = 11;

    public static final int ImageSelectorView_addImageRes = 0;

    public static final int ImageSelectorView_maxCount = 1;

    public static final int ImageSelectorView_spanCount = 2;

    public static final int RadiusCardView_rcv_bottomLeftRadiu = 0;

    public static final int RadiusCardView_rcv_bottomRightRadiu = 1;

    public static final int RadiusCardView_rcv_topLeftRadiu = 2;

    public static final int RadiusCardView_rcv_topRightRadiu = 3;

    public static final int RatingBar_clickable = 0;

    public static final int RatingBar_starCount = 1;

    public static final int RatingBar_starEmpty = 2;

    public static final int RatingBar_starFill = 3;

    public static final int RatingBar_starHalf = 4;

    public static final int RatingBar_starImageSize = 5;

    public static final int RatingBar_starPadding = 6;

    public static final int RatingBar_starStep = 7;

    public static final int RatingBar_stepSize = 8;

    public static final int view_anchor_behavior_anchorId = 0;

    public static final int[] AlignTextView = {
      2130772015
    };

    public static final int[] CountDownText = {
      2130772312, 2130772313
    };

    public static final int[] DrawableTextView = {
      2130772379, 2130772380, 2130772381, 2130772382, 2130772383, 2130772384, 2130772385, 2130772386, 2130772387, 2130772388, 2130772389, 2130772390
    };

    public static final int[] ImageSelectorView = {
      2130772010, 2130772761, 2130773019
    };

    public static final int[] RadiusCardView = {
      2130772941, 2130772942, 2130772943, 2130772944
    };

    public static final int[] RatingBar = {
      2130772206, 2130773091, 2130773092, 2130773093, 2130773094, 2130773095, 2130773096, 2130773097, 2130773118
    };

    public static final int[] view_anchor_behavior = {
      2130772020
    };
  }
}
