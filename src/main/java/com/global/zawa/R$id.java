/*
 * Maps each identifier name to its own int constant, giving code one fixed number per name. Every
 * field is a public static final int set from a literal, so each is a compile-time constant that
 * callers can use in expressions and in switch case labels. The values run without gaps from
 * 2131230720 to 2131231463 in the order the names appear. That order is plain code-point order of
 * the names, so uppercase-initial names come first, and digits and uppercase letters sort before
 * the underscore. The class holds no state and no behavior beyond these values, and it cannot be
 * instantiated.
 */
package com.global.zawa;

/**
 * Final, and paired with the private constructor at the end, so the type can be neither extended
 * nor instantiated; every use is a static field reference such as R$id.ALT.
 */
public final class R$id {
  /**
   * Lowest value in the class, and each later field is exactly one higher than the field above it.
   * Subtracting 2131230720 from any value gives how many fields precede it: FUNCTION at 2131230726
   * has six fields before it, ALT through CTRL. Because every step is one, no two fields share a
   * value, so a switch over any set of these constants never has duplicate case labels.
   */
  public static final int ALT = 2131230720;

  /**
   * BOTTOM, BOTTOM_END and BOTTOM_START take 2131230721 to 2131230723 because a name that is a
   * prefix of another sorts first, and 'E' sorts before 'S' after the shared underscore. The
   * lowercase bottom field is a separate constant, 2131230862, which is 141 higher than this one.
   */
  public static final int BOTTOM = 2131230721;

  public static final int BOTTOM_END = 2131230722;

  public static final int BOTTOM_START = 2131230723;

  /**
   * Java names are case-sensitive, so CENTER here (2131230724) and center (2131230892) are two
   * different constants 168 apart; swapping one for the other in a caller compiles cleanly but
   * yields a different number.
   */
  public static final int CENTER = 2131230724;

  public static final int CTRL = 2131230725;

  public static final int FUNCTION = 2131230726;

  /**
   * FillInner follows FUNCTION because the ordering compares code points: after the shared 'F',
   * uppercase 'U' (0x55) sorts before lowercase 'i' (0x69), which gives FUNCTION 2131230726 and
   * FillInner 2131230727.
   */
  public static final int FillInner = 2131230727;

  public static final int FillInnerArc = 2131230728;

  public static final int META = 2131230729;

  public static final int NO_DEBUG = 2131230730;

  /**
   * Normal sits between NO_DEBUG (2131230730) and SHIFT (2131230732) because 'O' sorts before 'o'.
   * It is distinct from the lowercase normal field at 2131231195, which is 464 higher.
   */
  public static final int Normal = 2131230731;

  public static final int SHIFT = 2131230732;

  public static final int SHOW_ALL = 2131230733;

  public static final int SHOW_PATH = 2131230734;

  public static final int SHOW_PROGRESS = 2131230735;

  public static final int SYM = 2131230736;

  /**
   * TOP (2131230737) is followed by TOP_END and TOP_START, which close the uppercase-initial run.
   * The lowercase top field is a different constant, 636 higher at 2131231373.
   */
  public static final int TOP = 2131230737;

  public static final int TOP_END = 2131230738;

  public static final int TOP_START = 2131230739;

  /**
   * First lowercase-initial name, at 2131230740, an offset of 20 from the base. That offset
   * confirms that exactly twenty fields, ALT through TOP_START, start with an uppercase letter.
   */
  public static final int aboutFragment = 2131230740;

  public static final int about_name = 2131230741;

  public static final int about_version_name = 2131230742;

  public static final int accelerate = 2131230743;

  public static final int accessibility_action_clickable_span = 2131230744;

  /**
   * The numbered accessibility_custom_action names are ordered as text, not as numbers: _0, _1,
   * then _10 through _19, then _2, and so on. The numeric suffix therefore does not predict a
   * constant's place among its neighbors.
   */
  public static final int accessibility_custom_action_0 = 2131230745;

  public static final int accessibility_custom_action_1 = 2131230746;

  public static final int accessibility_custom_action_10 = 2131230747;

  public static final int accessibility_custom_action_11 = 2131230748;

  public static final int accessibility_custom_action_12 = 2131230749;

  public static final int accessibility_custom_action_13 = 2131230750;

  public static final int accessibility_custom_action_14 = 2131230751;

  public static final int accessibility_custom_action_15 = 2131230752;

  public static final int accessibility_custom_action_16 = 2131230753;

  public static final int accessibility_custom_action_17 = 2131230754;

  public static final int accessibility_custom_action_18 = 2131230755;

  public static final int accessibility_custom_action_19 = 2131230756;

  /**
   * _2 lands at 2131230757, eleven above _1 (2131230746), because the ten names _10 to _19 sort
   * between them; likewise _3 (2131230768) follows _29. Adding a suffix number to the value of _0
   * does not give the matching field: 2131230745 plus 2 is 2131230747, which is _10, so each
   * constant has to be referenced by name.
   */
  public static final int accessibility_custom_action_2 = 2131230757;

  public static final int accessibility_custom_action_20 = 2131230758;

  public static final int accessibility_custom_action_21 = 2131230759;

  public static final int accessibility_custom_action_22 = 2131230760;

  public static final int accessibility_custom_action_23 = 2131230761;

  public static final int accessibility_custom_action_24 = 2131230762;

  public static final int accessibility_custom_action_25 = 2131230763;

  public static final int accessibility_custom_action_26 = 2131230764;

  public static final int accessibility_custom_action_27 = 2131230765;

  public static final int accessibility_custom_action_28 = 2131230766;

  public static final int accessibility_custom_action_29 = 2131230767;

  public static final int accessibility_custom_action_3 = 2131230768;

  public static final int accessibility_custom_action_30 = 2131230769;

  public static final int accessibility_custom_action_31 = 2131230770;

  public static final int accessibility_custom_action_4 = 2131230771;

  public static final int accessibility_custom_action_5 = 2131230772;

  public static final int accessibility_custom_action_6 = 2131230773;

  public static final int accessibility_custom_action_7 = 2131230774;

  public static final int accessibility_custom_action_8 = 2131230775;

  /**
   * _9 ends the 32 numbered names at 2131230776; together they fill 2131230745 through 2131230776
   * with no other field in between.
   */
  public static final int accessibility_custom_action_9 = 2131230776;

  /**
   * action0 comes before every action_ name because the digit '0' (0x30) sorts ahead of '_'
   * (0x5F). It therefore takes 2131230777, and the first action_ name takes 2131230778.
   */
  public static final int action0 = 2131230777;

  /**
   * A name of the form action_X_to_Y is only a label: the class stores one int for it and no link
   * between the two parts of the name.
   */
  public static final int action_aboutFragment_to_debugInfoFragment = 2131230778;

  public static final int action_bar = 2131230779;

  public static final int action_bar_activity_content = 2131230780;

  public static final int action_bar_container = 2131230781;

  public static final int action_bar_root = 2131230782;

  public static final int action_bar_spinner = 2131230783;

  public static final int action_bar_subtitle = 2131230784;

  public static final int action_bar_title = 2131230785;

  public static final int action_call_in_accept = 2131230786;

  public static final int action_call_out_accept = 2131230787;

  public static final int action_chatFragment_to_imageWatcherFragment = 2131230788;

  public static final int action_chatFragment_to_paymentActivity2 = 2131230789;

  public static final int action_chatFragment_to_userDetailActivity2 = 2131230790;

  public static final int action_container = 2131230791;

  public static final int action_context_bar = 2131230792;

  public static final int action_divider = 2131230793;

  public static final int action_galleryFragment_to_myInfoFragment = 2131230794;

  public static final int action_galleryFragment_to_userPhotoActivity = 2131230795;

  public static final int action_galleryFragment_to_userVideoActivity = 2131230796;

  public static final int action_goldCenterFragment_to_paymentMethodFragment = 2131230797;

  public static final int action_goldCenterFragment_to_webViewActivity3 = 2131230798;

  public static final int action_image = 2131230799;

  /**
   * Each field here is a constant variable set from a literal, so Java copies the number into any
   * class that uses it when that class is compiled. Changing a value in this class does not reach
   * such classes until they are recompiled against it.
   */
  public static final int action_login_to_mainActivity = 2131230800;

  public static final int action_login_to_register = 2131230801;

  public static final int action_login_to_webViewActivity = 2131230802;

  public static final int action_mainFragment_to_aboutFragment = 2131230803;

  public static final int action_mainFragment_to_chatActivity = 2131230804;

  public static final int action_mainFragment_to_galleryFragment = 2131230805;

  public static final int action_mainFragment_to_myInfoActivity = 2131230806;

  public static final int action_mainFragment_to_paymentActivity = 2131230807;

  public static final int action_mainFragment_to_splashActivity = 2131230808;

  public static final int action_mainFragment_to_userDetailActivity = 2131230809;

  public static final int action_mainFragment_to_webViewActivity2 = 2131230810;

  public static final int action_menu_divider = 2131230811;

  public static final int action_menu_presenter = 2131230812;

  public static final int action_mode_bar = 2131230813;

  public static final int action_mode_bar_stub = 2131230814;

  public static final int action_mode_close_button = 2131230815;

  public static final int action_paymentMethodFragment_to_webViewActivity3 = 2131230816;

  public static final int action_profile_to_mainActivity = 2131230817;

  public static final int action_register_to_profile = 2131230818;

  public static final int action_splash_to_login = 2131230819;

  public static final int action_splash_to_mainActivity = 2131230820;

  public static final int action_text = 2131230821;

  public static final int action_userDetailFragment_to_chatActivity2 = 2131230822;

  public static final int action_userDetailFragment_to_reportUserFragment = 2131230823;

  public static final int action_vipCenterFragment_to_paymentMethodFragment = 2131230824;

  public static final int action_vipCenterFragment_to_webViewActivity3 = 2131230825;

  public static final int actions = 2131230826;

  public static final int activity_chooser_view_content = 2131230827;

  public static final int add = 2131230828;

  public static final int age = 2131230829;

  public static final int age_tip = 2131230830;

  public static final int album_cover = 2131230831;

  public static final int album_media_count = 2131230832;

  public static final int album_name = 2131230833;

  public static final int alertTitle = 2131230834;

  public static final int aligned = 2131230835;

  public static final int all = 2131230836;

  public static final int always = 2131230837;

  public static final int animateToEnd = 2131230838;

  public static final int animateToStart = 2131230839;

  public static final int appbar_layout = 2131230840;

  public static final int asConfigured = 2131230841;

  public static final int async = 2131230842;

  public static final int auto = 2131230843;

  public static final int autoComplete = 2131230844;

  public static final int autoCompleteToEnd = 2131230845;

  public static final int autoCompleteToStart = 2131230846;

  public static final int automatic = 2131230847;

  public static final int avatar = 2131230848;

  public static final int avatar_1 = 2131230849;

  public static final int avatar_2 = 2131230850;

  public static final int avatar_layout = 2131230851;

  public static final int avatar_tip = 2131230852;

  public static final int background_style_default = 2131230853;

  public static final int background_style_ripple = 2131230854;

  public static final int background_style_static = 2131230855;

  public static final int banner_pager = 2131230856;

  public static final int barrier = 2131230857;

  public static final int baseline = 2131230858;

  public static final int beginOnFirstDraw = 2131230859;

  public static final int beginning = 2131230860;

  public static final int blocking = 2131230861;

  public static final int bottom = 2131230862;

  public static final int bottom_navigation_bar = 2131230863;

  public static final int bottom_navigation_bar_container = 2131230864;

  public static final int bottom_navigation_bar_item_container = 2131230865;

  public static final int bottom_navigation_bar_overLay = 2131230866;

  public static final int bottom_toolbar = 2131230867;

  public static final int bounce = 2131230868;

  public static final int box_count = 2131230869;

  public static final int browser_actions_header_text = 2131230870;

  public static final int browser_actions_menu_item_icon = 2131230871;

  public static final int browser_actions_menu_item_text = 2131230872;

  public static final int browser_actions_menu_items = 2131230873;

  public static final int browser_actions_menu_view = 2131230874;

  public static final int btnCancel = 2131230875;

  public static final int btnSubmit = 2131230876;

  public static final int btn_cancel = 2131230877;

  public static final int btn_done = 2131230878;

  public static final int button = 2131230879;

  public static final int buttonPanel = 2131230880;

  public static final int button_apply = 2131230881;

  public static final int button_back = 2131230882;

  public static final int button_preview = 2131230883;

  public static final int cache_measures = 2131230884;

  public static final int call_in = 2131230885;

  public static final int call_in_navigation = 2131230886;

  public static final int call_nav_fragment = 2131230887;

  public static final int call_navigation = 2131230888;

  public static final int call_out = 2131230889;

  public static final int cancel_action = 2131230890;

  public static final int cancel_button = 2131230891;

  public static final int center = 2131230892;

  public static final int centerCrop = 2131230893;

  public static final int centerInside = 2131230894;

  public static final int center_horizontal = 2131230895;

  public static final int center_vertical = 2131230896;

  public static final int chain = 2131230897;

  public static final int chains = 2131230898;

  public static final int changing = 2131230899;

  /**
   * chatActivity, chatActivity2, chatFragment and chat_nav_fragment run from 2131230900 to
   * 2131230903. The bare name comes first, then its digit suffix, then uppercase continuations,
   * and the underscore continuations last.
   */
  public static final int chatActivity = 2131230900;

  public static final int chatActivity2 = 2131230901;

  public static final int chatFragment = 2131230902;

  /**
   * chat_nav_fragment (2131230903) sorts before chat_navigation (2131230904). After "chat_nav" the
   * underscore (0x5F) is compared with 'i' (0x69), so an underscore sorts below any lowercase
   * letter even though it sorts above digits and uppercase.
   */
  public static final int chat_nav_fragment = 2131230903;

  public static final int chat_navigation = 2131230904;

  public static final int chat_purchase_vip_layout = 2131230905;

  public static final int chat_purchase_vip_stub = 2131230906;

  public static final int check_view = 2131230907;

  public static final int checkbox = 2131230908;

  public static final int checked = 2131230909;

  /**
   * chip, chip1, chip2, chip3 and chip_group are consecutive, 2131230910 to 2131230914. The digit
   * suffixes line up with the values here only because each suffix is a single digit.
   */
  public static final int chip = 2131230910;

  public static final int chip1 = 2131230911;

  public static final int chip2 = 2131230912;

  public static final int chip3 = 2131230913;

  public static final int chip_group = 2131230914;

  public static final int chronometer = 2131230915;

  public static final int clear_text = 2131230916;

  public static final int clip_horizontal = 2131230917;

  public static final int clip_vertical = 2131230918;

  public static final int collapseActionView = 2131230919;

  public static final int collapse_layout = 2131230920;

  public static final int com_facebook_body_frame = 2131230921;

  public static final int com_facebook_button_xout = 2131230922;

  public static final int com_facebook_device_auth_instructions = 2131230923;

  public static final int com_facebook_fragment_container = 2131230924;

  public static final int com_facebook_login_fragment_progress_bar = 2131230925;

  public static final int com_facebook_smart_instructions_0 = 2131230926;

  public static final int com_facebook_smart_instructions_or = 2131230927;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230928;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131230929;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230930;

  public static final int confirm_button = 2131230931;

  public static final int confirmation_code = 2131230932;

  public static final int contact_layout = 2131230933;

  public static final int container = 2131230934;

  public static final int content = 2131230935;

  public static final int contentPanel = 2131230936;

  public static final int content_container = 2131230937;

  public static final int content_layout = 2131230938;

  public static final int coordinator = 2131230939;

  public static final int cos = 2131230940;

  public static final int cover = 2131230941;

  public static final int crop_image = 2131230942;

  public static final int custom = 2131230943;

  public static final int customPanel = 2131230944;

  public static final int cut = 2131230945;

  public static final int dataBinding = 2131230946;

  public static final int date_picker = 2131230947;

  public static final int date_picker_actions = 2131230948;

  public static final int date_picker_cancel = 2131230949;

  public static final int date_picker_ok = 2131230950;

  public static final int day = 2131230951;

  public static final int debugInfoFragment = 2131230952;

  public static final int debug_info = 2131230953;

  public static final int decelerate = 2131230954;

  public static final int decelerateAndComplete = 2131230955;

  public static final int decor_content_parent = 2131230956;

  public static final int default_activity_button = 2131230957;

  public static final int deltaRelative = 2131230958;

  public static final int dependency_ordering = 2131230959;

  public static final int design_bottom_sheet = 2131230960;

  public static final int design_menu_item_action_area = 2131230961;

  public static final int design_menu_item_action_area_stub = 2131230962;

  public static final int design_menu_item_text = 2131230963;

  public static final int design_navigation_view = 2131230964;

  public static final int dialog_button = 2131230965;

  public static final int dialog_layout = 2131230966;

  public static final int dimensions = 2131230967;

  public static final int direct = 2131230968;

  public static final int disableHome = 2131230969;

  public static final int disablePostScroll = 2131230970;

  public static final int disableScroll = 2131230971;

  public static final int display_always = 2131230972;

  public static final int divider = 2131230973;

  public static final int done_cancel_bar = 2131230974;

  public static final int dragDown = 2131230975;

  public static final int dragEnd = 2131230976;

  public static final int dragLeft = 2131230977;

  public static final int dragRight = 2131230978;

  public static final int dragStart = 2131230979;

  public static final int dragUp = 2131230980;

  public static final int dropdown_menu = 2131230981;

  public static final int easeIn = 2131230982;

  public static final int easeInOut = 2131230983;

  public static final int easeOut = 2131230984;

  public static final int edit_query = 2131230985;

  public static final int edit_text = 2131230986;

  public static final int emoji_layout = 2131230987;

  public static final int empty_view = 2131230988;

  public static final int empty_view_content = 2131230989;

  public static final int end = 2131230990;

  public static final int end_padder = 2131230991;

  public static final int enterAlways = 2131230992;

  public static final int enterAlwaysCollapsed = 2131230993;

  public static final int et_content = 2131230994;

  public static final int et_input = 2131230995;

  public static final int et_name = 2131230996;

  public static final int exitUntilCollapsed = 2131230997;

  public static final int expand_activities_button = 2131230998;

  public static final int expanded_menu = 2131230999;

  /**
   * fade holds 2131231000 only because of its position: 2131231000 minus the base 2131230720 is
   * 280, so 280 fields precede it and it is the 281st. Nothing in the class treats it differently
   * from its neighbors.
   */
  public static final int fade = 2131231000;

  public static final int fb_login = 2131231001;

  public static final int fill = 2131231002;

  public static final int fill_horizontal = 2131231003;

  public static final int fill_vertical = 2131231004;

  public static final int filled = 2131231005;

  public static final int finish = 2131231006;

  public static final int fitBottomStart = 2131231007;

  public static final int fitCenter = 2131231008;

  public static final int fitEnd = 2131231009;

  public static final int fitStart = 2131231010;

  public static final int fitToContents = 2131231011;

  public static final int fitXY = 2131231012;

  public static final int fixed = 2131231013;

  /**
   * fixed_bottom_navigation_badge (2131231014) and shifting_bottom_navigation_badge (2131231290)
   * share a suffix but sit 276 values apart. Names with matching endings are not placed near each
   * other, because only the leading characters drive the order.
   */
  public static final int fixed_bottom_navigation_badge = 2131231014;

  public static final int fixed_bottom_navigation_container = 2131231015;

  public static final int fixed_bottom_navigation_icon = 2131231016;

  public static final int fixed_bottom_navigation_icon_container = 2131231017;

  public static final int fixed_bottom_navigation_title = 2131231018;

  public static final int flip = 2131231019;

  public static final int floating = 2131231020;

  public static final int focusCrop = 2131231021;

  public static final int forever = 2131231022;

  public static final int fragment_container_view_tag = 2131231023;

  public static final int galleryFragment = 2131231024;

  public static final int gender_tip = 2131231025;

  public static final int ghost_view = 2131231026;

  public static final int ghost_view_holder = 2131231027;

  public static final int gif = 2131231028;

  public static final int go = 2131231029;

  public static final int goldCenterFragment = 2131231030;

  public static final int gone = 2131231031;

  public static final int goods_pager = 2131231032;

  public static final int graph = 2131231033;

  public static final int graph_wrap = 2131231034;

  public static final int group_divider = 2131231035;

  public static final int grouping = 2131231036;

  public static final int groups = 2131231037;

  public static final int hideable = 2131231038;

  public static final int hint = 2131231039;

  public static final int home = 2131231040;

  public static final int homeAsUp = 2131231041;

  public static final int home_pager = 2131231042;

  public static final int honorRequest = 2131231043;

  public static final int hour = 2131231044;

  public static final int icon = 2131231045;

  public static final int icon_group = 2131231046;

  public static final int ifRoom = 2131231047;

  public static final int ignore = 2131231048;

  public static final int ignoreRequest = 2131231049;

  public static final int image = 2131231050;

  public static final int imageWatcherFragment = 2131231051;

  public static final int image_view = 2131231052;

  public static final int info = 2131231053;

  public static final int inline = 2131231054;

  public static final int input_layout = 2131231055;

  public static final int invisible = 2131231056;

  public static final int italic = 2131231057;

  public static final int item_touch_helper_previous_elevation = 2131231058;

  public static final int iv_accept = 2131231059;

  public static final int iv_add = 2131231060;

  public static final int iv_alert = 2131231061;

  /**
   * iv_avatar (2131231062) precedes iv_avatar_1 through iv_avatar_3 (2131231063 to 2131231065).
   * The avatar, avatar_1 and avatar_2 fields near the top are separate constants with unrelated
   * values, so a caller that mixes the two families gets a different number with no compile error.
   */
  public static final int iv_avatar = 2131231062;

  public static final int iv_avatar_1 = 2131231063;

  public static final int iv_avatar_2 = 2131231064;

  public static final int iv_avatar_3 = 2131231065;

  public static final int iv_back = 2131231066;

  public static final int iv_background = 2131231067;

  public static final int iv_bg = 2131231068;

  public static final int iv_bottom_heart = 2131231069;

  public static final int iv_camera = 2131231070;

  public static final int iv_center_heart = 2131231071;

  public static final int iv_close = 2131231072;

  public static final int iv_cover = 2131231073;

  public static final int iv_delete = 2131231074;

  public static final int iv_edit = 2131231075;

  public static final int iv_emoji = 2131231076;

  public static final int iv_empty = 2131231077;

  public static final int iv_end = 2131231078;

  public static final int iv_error = 2131231079;

  public static final int iv_follow = 2131231080;

  public static final int iv_forward = 2131231081;

  public static final int iv_gift = 2131231082;

  public static final int iv_hangup = 2131231083;

  public static final int iv_icon = 2131231084;

  public static final int iv_image = 2131231085;

  public static final int iv_img = 2131231086;

  public static final int iv_lock = 2131231087;

  public static final int iv_more = 2131231088;

  public static final int iv_pay = 2131231089;

  public static final int iv_play = 2131231090;

  public static final int iv_selected = 2131231091;

  public static final int iv_send = 2131231092;

  public static final int iv_shoot = 2131231093;

  public static final int iv_v = 2131231094;

  public static final int iv_video_chat = 2131231095;

  public static final int iv_vip = 2131231096;

  public static final int jumpToEnd = 2131231097;

  public static final int jumpToStart = 2131231098;

  public static final int labeled = 2131231099;

  public static final int large = 2131231100;

  public static final int largeLabel = 2131231101;

  /**
   * layout (2131231102) precedes every layout_ name. Any name that extends another by a suffix
   * always lands directly after the shorter name or after the other names that share that prefix.
   */
  public static final int layout = 2131231102;

  public static final int layout_age = 2131231103;

  public static final int layout_avatar = 2131231104;

  public static final int layout_call_recall = 2131231105;

  public static final int layout_content = 2131231106;

  public static final int layout_gender = 2131231107;

  public static final int layout_gold_center = 2131231108;

  public static final int layout_height = 2131231109;

  public static final int layout_info = 2131231110;

  public static final int layout_logout = 2131231111;

  public static final int layout_name = 2131231112;

  public static final int layout_sign = 2131231113;

  public static final int layout_title = 2131231114;

  public static final int layout_user_agreement = 2131231115;

  public static final int layout_user_privacy = 2131231116;

  public static final int layout_v = 2131231117;

  public static final int layout_version = 2131231118;

  public static final int layout_wait = 2131231119;

  public static final int layout_weight = 2131231120;

  public static final int left = 2131231121;

  public static final int line1 = 2131231122;

  public static final int line3 = 2131231123;

  public static final int linear = 2131231124;

  public static final int listMode = 2131231125;

  public static final int list_item = 2131231126;

  public static final int loading_bar = 2131231127;

  public static final int loading_layout = 2131231128;

  public static final int loading_text = 2131231129;

  public static final int local_video_container = 2131231130;

  public static final int login = 2131231131;

  public static final int mainActivity = 2131231132;

  public static final int mainFragment = 2131231133;

  public static final int masked = 2131231134;

  public static final int media_actions = 2131231135;

  public static final int media_layout = 2131231136;

  public static final int media_thumbnail = 2131231137;

  public static final int message = 2131231138;

  public static final int middle = 2131231139;

  public static final int min = 2131231140;

  public static final int mine_navigation = 2131231141;

  public static final int mini = 2131231142;

  public static final int mode_default = 2131231143;

  public static final int mode_fixed = 2131231144;

  public static final int mode_fixed_no_title = 2131231145;

  public static final int mode_shifting = 2131231146;

  public static final int mode_shifting_no_title = 2131231147;

  public static final int month = 2131231148;

  public static final int month_grid = 2131231149;

  public static final int month_navigation_bar = 2131231150;

  public static final int month_navigation_fragment_toggle = 2131231151;

  public static final int month_navigation_next = 2131231152;

  public static final int month_navigation_previous = 2131231153;

  public static final int month_title = 2131231154;

  public static final int motion_base = 2131231155;

  public static final int msg_time = 2131231156;

  /**
   * The mtrl_ names form one contiguous run from 2131231157 to 2131231177, because in a sorted
   * order all names that share a prefix stay adjacent. The same holds for search_ (2131231275 to
   * 2131231284) and textinput_ (2131231360 to 2131231365).
   */
  public static final int mtrl_calendar_day_selector_frame = 2131231157;

  public static final int mtrl_calendar_days_of_week = 2131231158;

  public static final int mtrl_calendar_frame = 2131231159;

  public static final int mtrl_calendar_main_pane = 2131231160;

  public static final int mtrl_calendar_months = 2131231161;

  public static final int mtrl_calendar_selection_frame = 2131231162;

  public static final int mtrl_calendar_text_input_frame = 2131231163;

  public static final int mtrl_calendar_year_selector_frame = 2131231164;

  public static final int mtrl_card_checked_layer_id = 2131231165;

  public static final int mtrl_child_content_container = 2131231166;

  public static final int mtrl_internal_children_alpha_tag = 2131231167;

  public static final int mtrl_motion_snapshot_view = 2131231168;

  public static final int mtrl_picker_fullscreen = 2131231169;

  public static final int mtrl_picker_header = 2131231170;

  public static final int mtrl_picker_header_selection_text = 2131231171;

  public static final int mtrl_picker_header_title_and_selection = 2131231172;

  public static final int mtrl_picker_header_toggle = 2131231173;

  public static final int mtrl_picker_text_input_date = 2131231174;

  public static final int mtrl_picker_text_input_range_end = 2131231175;

  public static final int mtrl_picker_text_input_range_start = 2131231176;

  public static final int mtrl_picker_title_text = 2131231177;

  public static final int multiply = 2131231178;

  public static final int myInfoActivity = 2131231179;

  public static final int myInfoFragment = 2131231180;

  public static final int name = 2131231181;

  public static final int name_1 = 2131231182;

  public static final int name_2 = 2131231183;

  public static final int name_tip = 2131231184;

  public static final int nav_controller_view_tag = 2131231185;

  public static final int nav_host_fragment_container = 2131231186;

  public static final int nav_payment_fragment = 2131231187;

  public static final int navigation = 2131231188;

  public static final int navigation_header_container = 2131231189;

  public static final int never = 2131231190;

  public static final int never_display = 2131231191;

  public static final int noScroll = 2131231192;

  public static final int no_content = 2131231193;

  public static final int none = 2131231194;

  /**
   * Lowercase normal at 2131231195 is a different constant from its uppercase-initial twin Normal
   * at 2131230731. The same case rule separates BOTTOM/bottom, CENTER/center and TOP/top.
   */
  public static final int normal = 2131231195;

  public static final int notification_background = 2131231196;

  public static final int notification_main_column = 2131231197;

  public static final int notification_main_column_container = 2131231198;

  public static final int off = 2131231199;

  public static final int on = 2131231200;

  public static final int onAttachStateChangeListener = 2131231201;

  public static final int onDateChanged = 2131231202;

  public static final int on_call = 2131231203;

  public static final int open_graph = 2131231204;

  public static final int options1 = 2131231205;

  public static final int options2 = 2131231206;

  public static final int options3 = 2131231207;

  public static final int optionspicker = 2131231208;

  public static final int original = 2131231209;

  public static final int originalLayout = 2131231210;

  public static final int outline = 2131231211;

  public static final int outmost_container = 2131231212;

  public static final int packed = 2131231213;

  public static final int page = 2131231214;

  public static final int pager = 2131231215;

  public static final int parallax = 2131231216;

  public static final int parent = 2131231217;

  public static final int parentPanel = 2131231218;

  public static final int parentRelative = 2131231219;

  public static final int parent_matrix = 2131231220;

  public static final int password_toggle = 2131231221;

  public static final int path = 2131231222;

  public static final int pathRelative = 2131231223;

  /**
   * paymentActivity, paymentActivity2, paymentMethodFragment and payment_navigation run from
   * 2131231224 to 2131231227. The sequence is the bare name, the digit suffix, the uppercase
   * continuation and then the underscore.
   */
  public static final int paymentActivity = 2131231224;

  public static final int paymentActivity2 = 2131231225;

  public static final int paymentMethodFragment = 2131231226;

  public static final int payment_navigation = 2131231227;

  public static final int peekHeight = 2131231228;

  public static final int percent = 2131231229;

  public static final int photo_empty = 2131231230;

  public static final int pin = 2131231231;

  public static final int position = 2131231232;

  public static final int postLayout = 2131231233;

  public static final int price_1 = 2131231234;

  public static final int price_2 = 2131231235;

  public static final int profilePhoto = 2131231236;

  public static final int progress = 2131231237;

  public static final int progress_bar = 2131231238;

  public static final int progress_bottom = 2131231239;

  public static final int progress_circular = 2131231240;

  public static final int progress_horizontal = 2131231241;

  public static final int radio = 2131231242;

  public static final int radio_group = 2131231243;

  public static final int ratio = 2131231244;

  public static final int rectangles = 2131231245;

  public static final int recycler = 2131231246;

  public static final int recyclerview = 2131231247;

  public static final int refresh_layout = 2131231248;

  public static final int register = 2131231249;

  public static final int remote_video_container = 2131231250;

  public static final int reportUserFragment = 2131231251;

  public static final int reverseSawtooth = 2131231252;

  public static final int right = 2131231253;

  public static final int right_icon = 2131231254;

  public static final int right_side = 2131231255;

  public static final int root = 2131231256;

  public static final int rounded = 2131231257;

  public static final int row_index_key = 2131231258;

  public static final int rv_contacts = 2131231259;

  public static final int rv_follower = 2131231260;

  public static final int rv_photo = 2131231261;

  public static final int rv_topbar = 2131231262;

  public static final int rv_video = 2131231263;

  public static final int same_level = 2131231264;

  public static final int save_non_transition_alpha = 2131231265;

  public static final int save_overlay_view = 2131231266;

  public static final int sawtooth = 2131231267;

  public static final int scale = 2131231268;

  public static final int screen = 2131231269;

  public static final int scroll = 2131231270;

  public static final int scrollIndicatorDown = 2131231271;

  public static final int scrollIndicatorUp = 2131231272;

  public static final int scrollView = 2131231273;

  public static final int scrollable = 2131231274;

  public static final int search_badge = 2131231275;

  public static final int search_bar = 2131231276;

  public static final int search_button = 2131231277;

  public static final int search_close_btn = 2131231278;

  public static final int search_edit_frame = 2131231279;

  public static final int search_go_btn = 2131231280;

  public static final int search_mag_icon = 2131231281;

  public static final int search_plate = 2131231282;

  public static final int search_src_text = 2131231283;

  public static final int search_voice_btn = 2131231284;

  public static final int second = 2131231285;

  public static final int select_dialog_listview = 2131231286;

  public static final int selected = 2131231287;

  public static final int selected_album = 2131231288;

  public static final int send_progress = 2131231289;

  public static final int shifting_bottom_navigation_badge = 2131231290;

  public static final int shifting_bottom_navigation_container = 2131231291;

  public static final int shifting_bottom_navigation_icon = 2131231292;

  public static final int shifting_bottom_navigation_icon_container = 2131231293;

  public static final int shifting_bottom_navigation_title = 2131231294;

  public static final int shortcut = 2131231295;

  public static final int showCustom = 2131231296;

  public static final int showHome = 2131231297;

  public static final int showTitle = 2131231298;

  public static final int sin = 2131231299;

  public static final int size = 2131231300;

  public static final int skipCollapsed = 2131231301;

  public static final int slide = 2131231302;

  public static final int small = 2131231303;

  public static final int smallLabel = 2131231304;

  public static final int snackbar_action = 2131231305;

  public static final int snackbar_text = 2131231306;

  public static final int snap = 2131231307;

  public static final int snapMargins = 2131231308;

  public static final int spacer = 2131231309;

  public static final int splash = 2131231310;

  /**
   * splash, splashActivity, splash_nav_fragment and splash_navigation take 2131231310 to
   * 2131231313. As with the chat group, "_nav_" sorts before "_navigation" because '_' is below
   * 'i'.
   */
  public static final int splashActivity = 2131231311;

  public static final int splash_nav_fragment = 2131231312;

  public static final int splash_navigation = 2131231313;

  public static final int spline = 2131231314;

  public static final int split_action_bar = 2131231315;

  public static final int spread = 2131231316;

  public static final int spread_inside = 2131231317;

  public static final int square = 2131231318;

  public static final int sr_layout = 2131231319;

  public static final int src_atop = 2131231320;

  public static final int src_in = 2131231321;

  public static final int src_over = 2131231322;

  public static final int standard = 2131231323;

  public static final int start = 2131231324;

  public static final int startHorizontal = 2131231325;

  public static final int startVertical = 2131231326;

  public static final int state_layout = 2131231327;

  public static final int staticLayout = 2131231328;

  public static final int staticPostLayout = 2131231329;

  public static final int status_bar_latest_event_content = 2131231330;

  public static final int stop = 2131231331;

  public static final int stretch = 2131231332;

  public static final int submenuarrow = 2131231333;

  public static final int submit_area = 2131231334;

  public static final int swipe_layout = 2131231335;

  public static final int tabMode = 2131231336;

  public static final int tabNavigation = 2131231337;

  public static final int tab_layout = 2131231338;

  /**
   * The tag_ names fill 2131231339 to 2131231346. Adding another tag_ name while keeping the
   * one-apart order would push test_checkbox_android_button_tint and every field after it up by
   * one, and previously compiled users would keep the old numbers.
   */
  public static final int tag_accessibility_actions = 2131231339;

  public static final int tag_accessibility_clickable_spans = 2131231340;

  public static final int tag_accessibility_heading = 2131231341;

  public static final int tag_accessibility_pane_title = 2131231342;

  public static final int tag_screen_reader_focusable = 2131231343;

  public static final int tag_transition_group = 2131231344;

  public static final int tag_unhandled_key_event_manager = 2131231345;

  public static final int tag_unhandled_key_listeners = 2131231346;

  public static final int test_checkbox_android_button_tint = 2131231347;

  public static final int test_checkbox_app_button_tint = 2131231348;

  public static final int test_radiobutton_android_button_tint = 2131231349;

  public static final int test_radiobutton_app_button_tint = 2131231350;

  /**
   * text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart, textWatcher and then
   * text_input_end_icon take 2131231351 to 2131231358. The run shows the whole ordering in one
   * place: digits first, then uppercase letters in order, then the underscore.
   */
  public static final int text = 2131231351;

  public static final int text2 = 2131231352;

  public static final int textEnd = 2131231353;

  public static final int textSpacerNoButtons = 2131231354;

  public static final int textSpacerNoTitle = 2131231355;

  public static final int textStart = 2131231356;

  public static final int textWatcher = 2131231357;

  public static final int text_input_end_icon = 2131231358;

  public static final int text_input_start_icon = 2131231359;

  public static final int textinput_counter = 2131231360;

  public static final int textinput_error = 2131231361;

  public static final int textinput_helper_text = 2131231362;

  public static final int textinput_placeholder = 2131231363;

  public static final int textinput_prefix_text = 2131231364;

  public static final int textinput_suffix_text = 2131231365;

  public static final int time = 2131231366;

  public static final int timepicker = 2131231367;

  public static final int title = 2131231368;

  public static final int titleDividerNoCustom = 2131231369;

  public static final int title_template = 2131231370;

  public static final int toggle = 2131231371;

  public static final int toolbar = 2131231372;

  public static final int top = 2131231373;

  public static final int topPanel = 2131231374;

  public static final int top_toolbar = 2131231375;

  public static final int touch_outside = 2131231376;

  public static final int transitionToEnd = 2131231377;

  public static final int transitionToStart = 2131231378;

  public static final int transition_current_scene = 2131231379;

  public static final int transition_layout_save = 2131231380;

  public static final int transition_position = 2131231381;

  public static final int transition_scene_layoutid_cache = 2131231382;

  public static final int transition_transform = 2131231383;

  public static final int triangle = 2131231384;

  /**
   * tvTitle (2131231385) comes before all tv_ names, since 'T' (0x54) is below '_' (0x5F).
   * tv_title at 2131231422 is a different constant, and the two differ only in spelling, so check
   * which one a caller means.
   */
  public static final int tvTitle = 2131231385;

  public static final int tv_age = 2131231386;

  public static final int tv_bottom = 2131231387;

  public static final int tv_boy = 2131231388;

  public static final int tv_cancel = 2131231389;

  public static final int tv_charge = 2131231390;

  public static final int tv_chat = 2131231391;

  public static final int tv_coin = 2131231392;

  public static final int tv_confirm = 2131231393;

  public static final int tv_content = 2131231394;

  public static final int tv_count = 2131231395;

  public static final int tv_delete = 2131231396;

  public static final int tv_empty = 2131231397;

  public static final int tv_error = 2131231398;

  public static final int tv_girl = 2131231399;

  public static final int tv_gold = 2131231400;

  public static final int tv_gold_center = 2131231401;

  public static final int tv_icon = 2131231402;

  public static final int tv_like_title = 2131231403;

  public static final int tv_msg_count = 2131231404;

  public static final int tv_name = 2131231405;

  public static final int tv_ok = 2131231406;

  public static final int tv_photo = 2131231407;

  public static final int tv_policy = 2131231408;

  public static final int tv_price = 2131231409;

  public static final int tv_progress = 2131231410;

  public static final int tv_purchase = 2131231411;

  public static final int tv_records = 2131231412;

  public static final int tv_reply = 2131231413;

  public static final int tv_report = 2131231414;

  public static final int tv_report_block = 2131231415;

  public static final int tv_save = 2131231416;

  public static final int tv_sign = 2131231417;

  public static final int tv_skip = 2131231418;

  public static final int tv_submit = 2131231419;

  public static final int tv_tip = 2131231420;

  public static final int tv_tip_1 = 2131231421;

  public static final int tv_title = 2131231422;

  public static final int tv_top_age = 2131231423;

  public static final int tv_top_name = 2131231424;

  public static final int tv_uid = 2131231425;

  public static final int tv_video = 2131231426;

  public static final int tv_video_chat = 2131231427;

  public static final int unchecked = 2131231428;

  public static final int uniform = 2131231429;

  public static final int unknown = 2131231430;

  public static final int unlabeled = 2131231431;

  public static final int unread_count = 2131231432;

  public static final int up = 2131231433;

  public static final int useLogo = 2131231434;

  /**
   * userDetailActivity, userDetailActivity2 and userDetailFragment (2131231435 to 2131231437) come
   * before userPhotoActivity and userVideoActivity. All of these precede user_detail_nav_fragment
   * (2131231440), because 'D', 'P' and 'V' sort below '_'.
   */
  public static final int userDetailActivity = 2131231435;

  public static final int userDetailActivity2 = 2131231436;

  public static final int userDetailFragment = 2131231437;

  public static final int userPhotoActivity = 2131231438;

  public static final int userVideoActivity = 2131231439;

  public static final int user_detail_nav_fragment = 2131231440;

  public static final int user_detail_navigation = 2131231441;

  public static final int video_duration = 2131231442;

  public static final int video_empty = 2131231443;

  public static final int video_play_button = 2131231444;

  public static final int video_view = 2131231445;

  public static final int view_offset_helper = 2131231446;

  public static final int view_pager = 2131231447;

  public static final int vipCenterFragment = 2131231448;

  public static final int vip_goods_item = 2131231449;

  public static final int vip_goods_layout = 2131231450;

  public static final int vip_header = 2131231451;

  public static final int visible = 2131231452;

  public static final int visible_removing_fragment_view_tag = 2131231453;

  /**
   * webViewActivity, webViewActivity2, webViewActivity3 and web_view run from 2131231454 to
   * 2131231457. 'V' sorts before '_', so the camel-case names come first.
   */
  public static final int webViewActivity = 2131231454;

  public static final int webViewActivity2 = 2131231455;

  public static final int webViewActivity3 = 2131231456;

  public static final int web_view = 2131231457;

  public static final int withText = 2131231458;

  public static final int withinBounds = 2131231459;

  public static final int wrap = 2131231460;

  public static final int wrap_content = 2131231461;

  public static final int year = 2131231462;

  /**
   * Highest value, 2131231463, an offset of 743 from the base, so the class holds 744 constants.
   * The largest int is 2147483647, which leaves 16252184 values above this one before the type
   * would overflow.
   */
  public static final int zero_corner_chip = 2131231463;

  /**
   * Private and empty so that no code outside the class can create an instance. With the class
   * final and no instance fields, an instance would carry no data in any case.
   */
  private R$id() {}
}
