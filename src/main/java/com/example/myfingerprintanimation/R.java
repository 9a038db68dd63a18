package com.example.myfingerprintanimation;

public final class R {

    public static final class anim {
        public static int cycle_5 = 2130968602;
        public static int item_animation_slide_up = 2130968608;
        public static int purchase_as_button_animation = 2130968624;
        public static int upgrade_button_animation = 2130968625;

        private anim() {
        }
    }

    public static final class array {
        public static int strokeColorArray = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static int isFromXmlFile = 2130772565;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099702;
        public static int colorTabGray = 2131099721;
        public static int darkmain = 2131099733;
        public static int grey = 2131099790;
        public static int hotred = 2131099793;
        public static int lightmain = 2131099794;
        public static int lowopac = 2131099795;
        public static int maincolor = 2131100231;
        public static int purple_200 = 2131100462;
        public static int purple_500 = 2131100463;
        public static int purple_700 = 2131100464;
        public static int strokeColor_wp_1 = 2131100471;
        public static int strokeColor_wp_10 = 2131100472;
        public static int strokeColor_wp_11 = 2131100473;
        public static int strokeColor_wp_12 = 2131100474;
        public static int strokeColor_wp_13 = 2131100475;
        public static int strokeColor_wp_14 = 2131100476;
        public static int strokeColor_wp_15 = 2131100477;
        public static int strokeColor_wp_16 = 2131100478;
        public static int strokeColor_wp_17 = 2131100479;
        public static int strokeColor_wp_18 = 2131100480;
        public static int strokeColor_wp_19 = 2131100481;
        public static int strokeColor_wp_2 = 2131100482;
        public static int strokeColor_wp_20 = 2131100483;
        public static int strokeColor_wp_21 = 2131100484;
        public static int strokeColor_wp_22 = 2131100485;
        public static int strokeColor_wp_23 = 2131100486;
        public static int strokeColor_wp_24 = 2131100487;
        public static int strokeColor_wp_25 = 2131100488;
        public static int strokeColor_wp_26 = 2131100489;
        public static int strokeColor_wp_27 = 2131100490;
        public static int strokeColor_wp_28 = 2131100491;
        public static int strokeColor_wp_3 = 2131100492;
        public static int strokeColor_wp_4 = 2131100493;
        public static int strokeColor_wp_5 = 2131100494;
        public static int strokeColor_wp_6 = 2131100495;
        public static int strokeColor_wp_7 = 2131100496;
        public static int strokeColor_wp_8 = 2131100497;
        public static int strokeColor_wp_9 = 2131100498;
        public static int teal_200 = 2131100505;
        public static int teal_700 = 2131100506;
        public static int transparent = 2131100509;
        public static int white = 2131100510;
        public static int yellow = 2131100511;

        private color() {
        }
    }

    public static final class drawable {
        public static int agyjao = 2131230853;
        public static int apply_bg = 2131230904;
        public static int aus_flag = 2131230905;
        public static int bottom_as_nav_color = 2131230908;
        public static int bra_flag = 2131230909;
        public static int btn_bg = 2131230910;
        public static int btn_bg1 = 2131230911;
        public static int can_flag = 2131230921;
        public static int circle_text_bg = 2131230922;
        public static int close = 2131230923;
        public static int cont_btn_bg = 2131230944;
        public static int custom_seekbar = 2131230945;
        public static int custom_thumb = 2131230946;
        public static int draw_bnv_bg = 2131230952;
        public static int draw_circle = 2131230953;
        public static int draw_primary_filled_full_round_corner = 2131230954;
        public static int empty_ic = 2131230955;
        public static int fav_ic = 2131230956;
        public static int fingerprint_ic = 2131230957;
        public static int first_intro = 2131230958;
        public static int fra_flag = 2131230959;
        public static int ger_flag = 2131230960;
        public static int glow_bg = 2131230961;
        public static int grad = 2131230966;
        public static int grad_btn_bg = 2131230967;
        public static int header_bg = 2131230968;
        public static int header_img = 2131230969;
        public static int ic_backarrow = 2131230971;
        public static int ic_decr = 2131230980;
        public static int ic_incr = 2131230981;
        public static int ic_launcher_background = 2131230983;
        public static int ic_launcher_foreground = 2131230984;
        public static int ic_lifetime_hand = 2131230985;
        public static int ic_more = 2131230989;
        public static int ic_package_active = 2131230994;
        public static int ic_package_inactive = 2131230995;
        public static int ic_privacy = 2131230996;
        public static int ic_purchase = 2131230997;
        public static int ic_rate = 2131230998;
        public static int ic_share = 2131231000;
        public static int ic_toggle = 2131231001;
        public static int ic_toggle_bg = 2131231002;
        public static int ic_upgrade = 2131231003;
        public static int img_33 = 2131231005;
        public static int img_features_buy = 2131231006;
        public static int ind_flag = 2131231007;
        public static int ite_flag = 2131231009;
        public static int jap_flag = 2131231010;
        public static int just_bg = 2131231011;
        public static int kitchen_ic = 2131231012;
        public static int kor_flag = 2131231013;
        public static int ksa_flag = 2131231014;
        public static int language_ic = 2131231015;
        public static int like_ic = 2131231016;
        public static int locked_ic = 2131231017;
        public static int main_txt = 2131231029;
        public static int menu = 2131231040;
        public static int menu_bt = 2131231041;
        public static int mobile_bg = 2131231042;
        public static int more = 2131231043;
        public static int rate_1 = 2131231097;
        public static int rate_2 = 2131231098;
        public static int rate_3 = 2131231099;
        public static int rate_4 = 2131231100;
        public static int rate_5 = 2131231101;
        public static int remove_ad = 2131231102;
        public static int room_ic = 2131231103;
        public static int round_img = 2131231104;
        public static int second_intro = 2131231106;
        public static int seek_bg = 2131231107;
        public static int sp_btn_bg = 2131231108;
        public static int splash_bg = 2131231109;
        public static int splash_ic = 2131231110;
        public static int squircle_bg = 2131231111;
        public static int tab_bg = 2131231112;
        public static int tab_color_selector = 2131231113;
        public static int third_intro = 2131231115;
        public static int tst_btn = 2131231118;
        public static int txt_bg = 2131231119;
        public static int unlike_ic = 2131231120;
        public static int us_flag = 2131231121;

        private drawable() {
        }
    }

    public static final class font {
        public static int dharma_bm = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int actionfavorite = 2131361867;
        public static int actionhome = 2131361868;
        public static int actiontospeech = 2131361870;
        public static int addposit = 2131361878;
        public static int agyjao = 2131361881;
        public static int alerttxt = 2131361883;
        public static int animationView = 2131361890;
        public static int animgifview = 2131361891;
        public static int applytxt = 2131361913;
        public static int avQCExitDialog = 2131361922;
        public static int back = 2131361924;
        public static int backarrow = 2131361925;
        public static int background = 2131361926;
        public static int backgroundimg = 2131361927;
        public static int btnSkip = 2131361956;
        public static int button = 2131361957;
        public static int button2 = 2131361958;
        public static int cardView = 2131361964;
        public static int cbDontShow = 2131361968;
        public static int choosewallrecycler = 2131361979;
        public static int clCrossLinks = 2131361982;
        public static int clHeader = 2131361983;
        public static int closeButton = 2131361988;
        public static int constraintLayout = 2131361995;
        public static int continueact = 2131362000;
        public static int countryName = 2131362005;
        public static int countryimg = 2131362006;
        public static int countryrecyclerview = 2131362007;
        public static int discountbtn = 2131362036;
        public static int drawerLayout = 2131362046;
        public static int fingerprintanim = 2131362073;
        public static int fullview = 2131362086;
        public static int imageView = 2131362113;
        public static int imageView2 = 2131362114;
        public static int imageView3 = 2131362115;
        public static int imageView4 = 2131362116;
        public static int imageView5 = 2131362117;
        public static int imageView6 = 2131362118;
        public static int imageView7 = 2131362119;
        public static int imagecv = 2131362123;
        public static int imageview = 2131362124;
        public static int imgname = 2131362125;
        public static int ivIcon = 2131362136;
        public static int ivLogo = 2131362137;
        public static int ivLogoChatFont = 2131362138;
        public static int ivLogoFuelPrice = 2131362139;
        public static int ivLogoScrollShot = 2131362140;
        public static int ivNavMenu = 2131362141;
        public static int ivUpgrade = 2131362142;
        public static int iv_first = 2131362143;
        public static int iv_second = 2131362144;
        public static int langcard = 2131362148;
        public static int likeBtn = 2131362154;
        public static int likeButton = 2131362155;
        public static int linearadlayout = 2131362159;
        public static int ll_lock = 2131362163;
        public static int lockiv = 2131362164;
        public static int lottieAnimationView = 2131362165;
        public static int lottieloader = 2131362167;
        public static int main = 2131362169;
        public static int mainimg = 2131362170;
        public static int materialCardView = 2131362175;
        public static int materialCardView2 = 2131362176;
        public static int mcvItem = 2131362198;
        public static int minusposit = 2131362206;
        public static int more_app = 2131362215;
        public static int my_template = 2131362244;
        public static int nav_language = 2131362251;
        public static int nav_privacy = 2131362252;
        public static int nav_share = 2131362253;
        public static int nav_view = 2131362254;
        public static int nextButton = 2131362265;
        public static int nextButton2 = 2131362266;
        public static int nobtn = 2131362269;
        public static int pechejao = 2131362308;
        public static int prevsab = 2131362315;
        public static int progressBar = 2131362318;
        public static int purchaseButton = 2131362321;
        public static int rating = 2131362323;
        public static int ratingBar = 2131362324;
        public static int ratingimg = 2131362326;
        public static int recyclerViewWallpapers = 2131362329;
        public static int removeads_menu = 2131362330;
        public static int scrollView2 = 2131362354;
        public static int seekbarposition = 2131362368;
        public static int seekbarsize = 2131362369;
        public static int setwallpaperbtn = 2131362373;
        public static int sowalilottie = 2131362392;
        public static int switcher = 2131362418;
        public static int tabLayout = 2131362419;
        public static int textView = 2131362441;
        public static int textView13 = 2131362442;
        public static int textView2 = 2131362443;
        public static int textView3 = 2131362444;
        public static int textView4 = 2131362445;
        public static int textView5 = 2131362446;
        public static int textView6 = 2131362447;
        public static int textView7 = 2131362448;
        public static int textView8 = 2131362449;
        public static int textView9 = 2131362450;
        public static int toggle = 2131362464;
        public static int tvCancel = 2131362479;
        public static int tvDoYou = 2131362480;
        public static int tvExit = 2131362481;
        public static int tvFooter = 2131362482;
        public static int tvHeader = 2131362483;
        public static int tvInstructions = 2131362484;
        public static int tvLifeTime = 2131362485;
        public static int tvMonthly = 2131362486;
        public static int tvPosit = 2131362487;
        public static int tvQCSponsored = 2131362488;
        public static int tvRate = 2131362489;
        public static int tvSuccess = 2131362490;
        public static int tvWeekly = 2131362491;
        public static int tvsize = 2131362492;
        public static int txtid = 2131362493;
        public static int vDummy = 2131362499;
        public static int viewPager = 2131362502;
        public static int viewpagersfrag = 2131362510;
        public static int wall_img = 2131362513;
        public static int wallpaperrecycler = 2131362514;
        public static int wallpapershow = 2131362515;
        public static int watchadbtn = 2131362516;
        public static int yesbtn = 2131362527;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_animations = 2131558428;
        public static int activity_apply_changes = 2131558429;
        public static int activity_dual_walllpaper = 2131558430;
        public static int activity_edit_animation = 2131558431;
        public static int activity_edit_wallpaper = 2131558432;
        public static int activity_intro = 2131558433;
        public static int activity_languages = 2131558434;
        public static int activity_live_wall = 2131558435;
        public static int activity_main = 2131558436;
        public static int activity_new_live = 2131558437;
        public static int activity_set_wallpaper = 2131558438;
        public static int activity_splash_screen = 2131558439;
        public static int apply_wallpaper_dialog = 2131558443;
        public static int confirm_dialog_lay = 2131558450;
        public static int content_main = 2131558451;
        public static int discount_purchase_dialog = 2131558469;
        public static int exit_as_dialog = 2131558470;
        public static int fragment_dark = 2131558471;
        public static int fragment_dual_wall = 2131558472;
        public static int fragment_home = 2131558473;
        public static int fragment_intro1 = 2131558474;
        public static int fragment_intro2 = 2131558475;
        public static int fragment_intro3 = 2131558476;
        public static int fragment_wallpapers = 2131558477;
        public static int imags_list_item = 2131558481;
        public static int language_sample = 2131558484;
        public static int layout_interstitial_ad_loadingdialog = 2131558485;
        public static int navigation_drawer_menu_header = 2131558557;
        public static int purchase_as_dialog = 2131558574;
        public static int reward_ad_dialog = 2131558575;
        public static int rv_row_wallpapers = 2131558576;
        public static int show_rating_dialog = 2131558580;
        public static int wallpaper_item = 2131558582;
        public static int wallpaper_sample = 2131558583;

        private layout() {
        }
    }

    public static final class menu {
        public static int drawer_menu = 2131689473;
        public static int menu_as_bnm = 2131689475;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int alert_anim = 2131886080;
        public static int complete_json = 2131886084;
        public static int first_fragm = 2131886087;
        public static int json_star = 2131886088;
        public static int json_star_1 = 2131886089;
        public static int listdata = 2131886090;
        public static int loader = 2131886091;
        public static int prem_bt = 2131886093;
        public static int prem_rr = 2131886094;
        public static int second_frag = 2131886095;
        public static int second_fragnm = 2131886096;
        public static int sowalaloader = 2131886097;

        private raw() {
        }
    }

    public static final class string {
        public static int ADMOB_APP_ID = 2131951616;
        public static int ADMOB_NATIVE_HF = 2131951617;
        public static int ADMOB_NATIVE_MF = 2131951618;
        public static int ADMOB_NATIVE_NF = 2131951619;
        public static int admob_banner = 2131951647;
        public static int animation_position = 2131951649;
        public static int animation_setting = 2131951650;
        public static int animation_size = 2131951651;
        public static int app_name = 2131951652;
        public static int apply = 2131951665;
        public static int apply_changes = 2131951666;
        public static int are_you_sure_you_want_to_make_changes_to_current_wallpaper = 2131951667;
        public static int australia = 2131951668;
        public static int brazil = 2131951675;
        public static int buy_premium = 2131951676;
        public static int canada = 2131951684;
        public static int change_language = 2131951686;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951691;
        public static int continue_ = 2131951710;
        public static int default_web_client_id = 2131951712;
        public static int discount = 2131951713;
        public static int do_not_show_again = 2131951714;
        public static int do_you_want_to_exit = 2131951715;
        public static int english = 2131951716;
        public static int exit = 2131951719;
        public static int fallingsnow_wp_desc = 2131951726;
        public static int france = 2131951728;
        public static int gcm_defaultSenderId = 2131951729;
        public static int germany = 2131951730;
        public static int get_unlimited_access_to_ad_free_features_with_one_click_n_n_single_purchase_for_life_time_n_fast_app_loading_n_no_banner_ads_n_no_full_screen_ads_n_no_exit_dialog_ad = 2131951731;
        public static int google_api_key = 2131951732;
        public static int google_app_id = 2131951733;
        public static int google_crash_reporting_api_key = 2131951734;
        public static int google_storage_bucket = 2131951735;
        public static int hello_blank_fragment = 2131951736;
        public static int highadmob_banner = 2131951738;
        public static int highadmob_startup = 2131951739;
        public static int highinterstitial = 2131951740;
        public static int highreward = 2131951741;
        public static int india = 2131951743;
        public static int interstitial = 2131951744;
        public static int italian = 2131951745;
        public static int korean = 2131951747;
        public static int loading_ad_please_wait = 2131951748;
        public static int mediamadmob_startup = 2131951787;
        public static int mediaminterstitial = 2131951788;
        public static int mediamreward = 2131951789;
        public static int mediumadmob_banner = 2131951790;
        public static int more_apps = 2131951793;
        public static int no = 2131951859;
        public static int openAppID = 2131951871;
        public static int or = 2131951872;
        public static int privacy_policy = 2131951878;
        public static int project_id = 2131951879;
        public static int rate = 2131951880;
        public static int rate_us = 2131951881;
        public static int remove_ads = 2131951882;
        public static int reward_ad = 2131951883;
        public static int saudia_arabia = 2131951891;
        public static int select_language = 2131951896;
        public static int select_wallpaper = 2131951897;
        public static int share = 2131951898;
        public static int start_like_a_pro = 2131951901;
        public static int this_action_can_contain_ad = 2131951903;
        public static int to_unlock_it = 2131951904;
        public static int watch_ad_to_unlock = 2131951905;
        public static int yes = 2131951907;

        private string() {
        }
    }

    public static final class style {
        public static int MyTabLayoutTextAppearance = 2132017478;
        public static int RatingBar = 2132017493;
        public static int Theme_MyFingerPrintAnimation = 2132017805;
        public static int Widget_Button_Toggle = 2132017994;
        public static int toggleButton = 2132018333;

        private style() {
        }
    }

    public static final class styleable {
        public static int DigitClockView_isFromXmlFile = 0;
        public static int[] DigitClockView = {R.attr.isFromXmlFile};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int fallingsnow_wp = 2132148227;
        public static int remote_config_defaults = 2132148229;

        private xml() {
        }
    }

    private R() {
    }
}
