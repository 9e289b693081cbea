/*
 * Maps names to fixed int identifiers and holds nothing else: 445 static final int fields and a
 * private constructor, with no methods, no state that changes and no required call order. The
 * values rise strictly from the first field to the last, while the names follow plain
 * character-code order, uppercase before lowercase, so a value carries only identity and its place
 * in that order. Each field is a compile-time constant, so the Java compiler copies the number
 * into every class that reads it, and reading one does not even initialize this class.
 */
package com.global.zawa.call;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; it exists purely as a holder for the static fields below.
 */
public final class R$id {
  /**
   * Uppercase names sort first, so BOTTOM through TOP_START come before every lowercase name and
   * BOTTOM holds the smallest value in the class.
   */
  public static final int BOTTOM = 2131230721;
  
  public static final int BOTTOM_END = 2131230722;
  
  public static final int BOTTOM_START = 2131230723;
  
  /**
   * CENTER and center are separate fields because Java names are case-sensitive: CENTER is
   * 2131230724 and center is 2131230892, so using one for the other still compiles but yields a
   * different identifier. The same holds for BOTTOM and bottom, TOP and top, and Normal and
   * normal.
   */
  public static final int CENTER = 2131230724;
  
  /**
   * Values are not contiguous: CENTER is 2131230724 and FillInner is 2131230727, so 2131230725 and
   * 2131230726 belong to no field here. Never reach a neighbouring identifier by adding or
   * subtracting 1.
   */
  public static final int FillInner = 2131230727;
  
  public static final int FillInnerArc = 2131230728;
  
  /**
   * NO_DEBUG precedes Normal because ordering is by character code: the second letters are 'O'
   * (79) and 'o' (111), so the all-caps name sorts first.
   */
  public static final int NO_DEBUG = 2131230730;
  
  public static final int Normal = 2131230731;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive, 2131230733 to 2131230735, but
   * 2131230732 and 2131230736 on either side have no field in this class.
   */
  public static final int SHOW_ALL = 2131230733;
  
  public static final int SHOW_PATH = 2131230734;
  
  public static final int SHOW_PROGRESS = 2131230735;
  
  /**
   * TOP_END and TOP_START follow TOP because a name sorts directly before longer names it is a
   * prefix of; lowercase top is a different value, 2131231373.
   */
  public static final int TOP = 2131230737;
  
  public static final int TOP_END = 2131230738;
  
  public static final int TOP_START = 2131230739;
  
  /**
   * First lowercase name: after TOP_START (2131230739) the values skip 2131230740 to 2131230742
   * and resume here at 2131230743.
   */
  public static final int accelerate = 2131230743;
  
  public static final int accessibility_action_clickable_span = 2131230744;
  
  /**
   * The 32 accessibility_custom_action_N fields occupy 2131230745 to 2131230776 without a gap, but
   * in text order rather than numeric order: _0, _1, _10 to _19, _2, _20 and so on. So _0 plus 2
   * gives 2131230747, which is _10, not _2 (2131230757). Look each one up by its name.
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
   * _2 sits twelve above _0 (2131230757 against 2131230745) because _1 and then _10 to _19 all
   * sort before it.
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
  
  /**
   * _3 (2131230768) comes before _30 (2131230769) and _31 (2131230770) because a name that is a
   * prefix of another sorts first; _4 then follows at 2131230771.
   */
  public static final int accessibility_custom_action_3 = 2131230768;
  
  public static final int accessibility_custom_action_30 = 2131230769;
  
  public static final int accessibility_custom_action_31 = 2131230770;
  
  public static final int accessibility_custom_action_4 = 2131230771;
  
  public static final int accessibility_custom_action_5 = 2131230772;
  
  public static final int accessibility_custom_action_6 = 2131230773;
  
  public static final int accessibility_custom_action_7 = 2131230774;
  
  public static final int accessibility_custom_action_8 = 2131230775;
  
  public static final int accessibility_custom_action_9 = 2131230776;
  
  /**
   * action0 sorts before action_bar because '0' (48) is below '_' (95). The next value,
   * 2131230778, has no field, so action_bar is 2131230779.
   */
  public static final int action0 = 2131230777;
  
  public static final int action_bar = 2131230779;
  
  public static final int action_bar_activity_content = 2131230780;
  
  public static final int action_bar_container = 2131230781;
  
  public static final int action_bar_root = 2131230782;
  
  public static final int action_bar_spinner = 2131230783;
  
  public static final int action_bar_subtitle = 2131230784;
  
  public static final int action_bar_title = 2131230785;
  
  /**
   * Only these two fields lie between action_bar_title (2131230785) and action_container
   * (2131230791), leaving 2131230788 to 2131230790 unassigned in this class.
   */
  public static final int action_call_in_accept = 2131230786;
  
  public static final int action_call_out_accept = 2131230787;
  
  public static final int action_container = 2131230791;
  
  public static final int action_context_bar = 2131230792;
  
  public static final int action_divider = 2131230793;
  
  public static final int action_image = 2131230799;
  
  public static final int action_menu_divider = 2131230811;
  
  public static final int action_menu_presenter = 2131230812;
  
  public static final int action_mode_bar = 2131230813;
  
  public static final int action_mode_bar_stub = 2131230814;
  
  public static final int action_mode_close_button = 2131230815;
  
  public static final int action_text = 2131230821;
  
  /**
   * actions (2131230826) comes after action_text (2131230821) because 's' (115) sorts above '_'
   * (95); a name that carries on with a letter lands after all of its underscore variants.
   */
  public static final int actions = 2131230826;
  
  public static final int activity_chooser_view_content = 2131230827;
  
  public static final int add = 2131230828;
  
  public static final int album_cover = 2131230831;
  
  public static final int album_media_count = 2131230832;
  
  public static final int album_name = 2131230833;
  
  /**
   * Mixed-case names also sort by raw character codes: alertTitle precedes aligned because the
   * third letters are 'e' and 'i', so the capital T plays no part.
   */
  public static final int alertTitle = 2131230834;
  
  public static final int aligned = 2131230835;
  
  public static final int animateToEnd = 2131230838;
  
  public static final int animateToStart = 2131230839;
  
  public static final int asConfigured = 2131230841;
  
  public static final int async = 2131230842;
  
  public static final int auto = 2131230843;
  
  public static final int autoComplete = 2131230844;
  
  public static final int autoCompleteToEnd = 2131230845;
  
  public static final int autoCompleteToStart = 2131230846;
  
  public static final int automatic = 2131230847;
  
  public static final int background_style_default = 2131230853;
  
  public static final int background_style_ripple = 2131230854;
  
  public static final int background_style_static = 2131230855;
  
  public static final int baseline = 2131230858;
  
  public static final int blocking = 2131230861;
  
  /**
   * bottom is 2131230862, which is 141 above BOTTOM (2131230721); the two are distinct
   * identifiers.
   */
  public static final int bottom = 2131230862;
  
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
  
  public static final int button = 2131230879;
  
  public static final int buttonPanel = 2131230880;
  
  public static final int button_apply = 2131230881;
  
  public static final int button_back = 2131230882;
  
  public static final int button_preview = 2131230883;
  
  /**
   * call_in through call_out run from 2131230885 to 2131230889 without a gap. call_nav_fragment
   * and call_navigation fall between call_in_navigation and call_out because 'i' sorts before 'n'
   * and 'n' before 'o'.
   */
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
  
  public static final int chain = 2131230897;
  
  public static final int check_view = 2131230907;
  
  public static final int checkbox = 2131230908;
  
  public static final int checked = 2131230909;
  
  public static final int chip = 2131230910;
  
  /**
   * chip, chip1, chip2, chip3 and chip_group are five consecutive values, 2131230910 to
   * 2131230914; digits sort before '_', which puts chip_group last.
   */
  public static final int chip1 = 2131230911;
  
  public static final int chip2 = 2131230912;
  
  public static final int chip3 = 2131230913;
  
  public static final int chip_group = 2131230914;
  
  public static final int chronometer = 2131230915;
  
  public static final int clear_text = 2131230916;
  
  /**
   * The ten fields sharing this name prefix take 2131230921 through 2131230930 without a gap.
   */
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
  
  public static final int container = 2131230934;
  
  public static final int content = 2131230935;
  
  public static final int contentPanel = 2131230936;
  
  public static final int coordinator = 2131230939;
  
  public static final int cos = 2131230940;
  
  public static final int custom = 2131230943;
  
  public static final int customPanel = 2131230944;
  
  public static final int cut = 2131230945;
  
  public static final int dataBinding = 2131230946;
  
  public static final int date_picker_actions = 2131230948;
  
  public static final int decelerate = 2131230954;
  
  public static final int decelerateAndComplete = 2131230955;
  
  public static final int decor_content_parent = 2131230956;
  
  public static final int default_activity_button = 2131230957;
  
  public static final int deltaRelative = 2131230958;
  
  public static final int design_bottom_sheet = 2131230960;
  
  public static final int design_menu_item_action_area = 2131230961;
  
  public static final int design_menu_item_action_area_stub = 2131230962;
  
  public static final int design_menu_item_text = 2131230963;
  
  public static final int design_navigation_view = 2131230964;
  
  public static final int dialog_button = 2131230965;
  
  public static final int display_always = 2131230972;
  
  public static final int divider = 2131230973;
  
  /**
   * The six drag fields, dragDown to dragUp, hold 2131230975 to 2131230980; dragEnd comes before
   * dragLeft because 'E' sorts before 'L'.
   */
  public static final int dragDown = 2131230975;
  
  public static final int dragEnd = 2131230976;
  
  public static final int dragLeft = 2131230977;
  
  public static final int dragRight = 2131230978;
  
  public static final int dragStart = 2131230979;
  
  public static final int dragUp = 2131230980;
  
  public static final int dropdown_menu = 2131230981;
  
  /**
   * easeIn (2131230982) sorts before easeInOut (2131230983) as the shorter prefix, and easeOut
   * follows at 2131230984.
   */
  public static final int easeIn = 2131230982;
  
  public static final int easeInOut = 2131230983;
  
  public static final int easeOut = 2131230984;
  
  public static final int edit_query = 2131230985;
  
  public static final int empty_view = 2131230988;
  
  public static final int empty_view_content = 2131230989;
  
  public static final int end = 2131230990;
  
  public static final int end_padder = 2131230991;
  
  public static final int et_content = 2131230994;
  
  public static final int expand_activities_button = 2131230998;
  
  public static final int expanded_menu = 2131230999;
  
  public static final int fade = 2131231000;
  
  public static final int fill = 2131231002;
  
  public static final int filled = 2131231005;
  
  public static final int fitBottomStart = 2131231007;
  
  public static final int fitCenter = 2131231008;
  
  public static final int fitEnd = 2131231009;
  
  public static final int fitStart = 2131231010;
  
  /**
   * fitXY is 2131231012 while fitStart is 2131231010, so 2131231011 is skipped between them.
   */
  public static final int fitXY = 2131231012;
  
  public static final int fixed = 2131231013;
  
  /**
   * fixed_bottom_navigation_badge to _title take five consecutive values, 2131231014 to
   * 2131231018. The shifting_bottom_navigation_ group at 2131231290 to 2131231294 mirrors them 276
   * higher for each matching suffix, but that follows only from sort position, so no code should
   * convert one group into the other by arithmetic.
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
  
  public static final int ghost_view = 2131231026;
  
  public static final int ghost_view_holder = 2131231027;
  
  public static final int gif = 2131231028;
  
  public static final int gone = 2131231031;
  
  public static final int group_divider = 2131231035;
  
  public static final int hint = 2131231039;
  
  public static final int home = 2131231040;
  
  public static final int honorRequest = 2131231043;
  
  public static final int icon = 2131231045;
  
  public static final int icon_group = 2131231046;
  
  public static final int ignore = 2131231048;
  
  public static final int ignoreRequest = 2131231049;
  
  public static final int image = 2131231050;
  
  public static final int image_view = 2131231052;
  
  public static final int info = 2131231053;
  
  public static final int inline = 2131231054;
  
  public static final int invisible = 2131231056;
  
  public static final int italic = 2131231057;
  
  public static final int item_touch_helper_previous_elevation = 2131231058;
  
  /**
   * The iv_ fields are spread out: 2131231059, 2131231062, 2131231067, 2131231070, 2131231078 and
   * 2131231083. The gaps between them, 3, 5, 3, 8 and 5, are values with no field here.
   */
  public static final int iv_accept = 2131231059;
  
  public static final int iv_avatar = 2131231062;
  
  public static final int iv_background = 2131231067;
  
  public static final int iv_camera = 2131231070;
  
  public static final int iv_end = 2131231078;
  
  public static final int iv_hangup = 2131231083;
  
  public static final int jumpToEnd = 2131231097;
  
  public static final int jumpToStart = 2131231098;
  
  public static final int labeled = 2131231099;
  
  public static final int large = 2131231100;
  
  public static final int largeLabel = 2131231101;
  
  public static final int layout = 2131231102;
  
  /**
   * left (2131231121) sits 19 above layout (2131231102), so 2131231103 to 2131231120 have no field
   * in this class.
   */
  public static final int left = 2131231121;
  
  /**
   * line1 and line3 are adjacent values, 2131231122 and 2131231123. There is no line2 field, so
   * the digit in a name does not track its value.
   */
  public static final int line1 = 2131231122;
  
  public static final int line3 = 2131231123;
  
  public static final int linear = 2131231124;
  
  public static final int listMode = 2131231125;
  
  public static final int list_item = 2131231126;
  
  public static final int loading_bar = 2131231127;
  
  public static final int loading_text = 2131231129;
  
  public static final int local_video_container = 2131231130;
  
  public static final int masked = 2131231134;
  
  public static final int media_actions = 2131231135;
  
  public static final int media_thumbnail = 2131231137;
  
  public static final int message = 2131231138;
  
  public static final int middle = 2131231139;
  
  public static final int mini = 2131231142;
  
  public static final int mode_default = 2131231143;
  
  public static final int mode_fixed = 2131231144;
  
  public static final int mode_fixed_no_title = 2131231145;
  
  public static final int mode_shifting = 2131231146;
  
  public static final int mode_shifting_no_title = 2131231147;
  
  public static final int month_grid = 2131231149;
  
  public static final int month_navigation_bar = 2131231150;
  
  public static final int month_navigation_fragment_toggle = 2131231151;
  
  public static final int month_navigation_next = 2131231152;
  
  public static final int month_navigation_previous = 2131231153;
  
  public static final int month_title = 2131231154;
  
  public static final int motion_base = 2131231155;
  
  /**
   * The eight mtrl_calendar_ fields are consecutive, 2131231157 to 2131231164.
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
  
  /**
   * mtrl_picker_fullscreen through mtrl_picker_title_text are nine consecutive values, 2131231169
   * to 2131231177.
   */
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
  
  public static final int nav_controller_view_tag = 2131231185;
  
  public static final int nav_host_fragment_container = 2131231186;
  
  public static final int navigation_header_container = 2131231189;
  
  public static final int never_display = 2131231191;
  
  public static final int none = 2131231194;
  
  /**
   * normal (2131231195) is 464 above Normal (2131230731); both compile, so a slip in letter case
   * silently selects the other identifier.
   */
  public static final int normal = 2131231195;
  
  public static final int notification_background = 2131231196;
  
  public static final int notification_main_column = 2131231197;
  
  public static final int notification_main_column_container = 2131231198;
  
  /**
   * off and on are adjacent, 2131231199 and 2131231200, only because 'f' sorts before 'n'.
   */
  public static final int off = 2131231199;
  
  public static final int on = 2131231200;
  
  public static final int onAttachStateChangeListener = 2131231201;
  
  public static final int onDateChanged = 2131231202;
  
  public static final int on_call = 2131231203;
  
  public static final int open_graph = 2131231204;
  
  public static final int original = 2131231209;
  
  public static final int originalLayout = 2131231210;
  
  public static final int outline = 2131231211;
  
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
  
  public static final int percent = 2131231229;
  
  public static final int pin = 2131231231;
  
  public static final int position = 2131231232;
  
  public static final int postLayout = 2131231233;
  
  public static final int progress_bar = 2131231238;
  
  public static final int progress_circular = 2131231240;
  
  public static final int progress_horizontal = 2131231241;
  
  public static final int radio = 2131231242;
  
  public static final int rectangles = 2131231245;
  
  public static final int recyclerview = 2131231247;
  
  public static final int remote_video_container = 2131231250;
  
  public static final int reverseSawtooth = 2131231252;
  
  public static final int right = 2131231253;
  
  public static final int right_icon = 2131231254;
  
  public static final int right_side = 2131231255;
  
  public static final int root = 2131231256;
  
  public static final int rounded = 2131231257;
  
  public static final int row_index_key = 2131231258;
  
  public static final int same_level = 2131231264;
  
  public static final int save_non_transition_alpha = 2131231265;
  
  public static final int save_overlay_view = 2131231266;
  
  public static final int sawtooth = 2131231267;
  
  public static final int scale = 2131231268;
  
  public static final int screen = 2131231269;
  
  public static final int scrollIndicatorDown = 2131231271;
  
  public static final int scrollIndicatorUp = 2131231272;
  
  public static final int scrollView = 2131231273;
  
  public static final int scrollable = 2131231274;
  
  /**
   * The ten search_ fields run from 2131231275 to 2131231284 without a gap; search_button precedes
   * search_close_btn because 'b' sorts below 'c'.
   */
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
  
  public static final int select_dialog_listview = 2131231286;
  
  public static final int selected = 2131231287;
  
  public static final int selected_album = 2131231288;
  
  public static final int shifting_bottom_navigation_badge = 2131231290;
  
  public static final int shifting_bottom_navigation_container = 2131231291;
  
  public static final int shifting_bottom_navigation_icon = 2131231292;
  
  public static final int shifting_bottom_navigation_icon_container = 2131231293;
  
  public static final int shifting_bottom_navigation_title = 2131231294;
  
  public static final int shortcut = 2131231295;
  
  public static final int sin = 2131231299;
  
  public static final int size = 2131231300;
  
  public static final int slide = 2131231302;
  
  public static final int small = 2131231303;
  
  public static final int smallLabel = 2131231304;
  
  public static final int snackbar_action = 2131231305;
  
  public static final int snackbar_text = 2131231306;
  
  public static final int spacer = 2131231309;
  
  public static final int spline = 2131231314;
  
  public static final int split_action_bar = 2131231315;
  
  public static final int spread = 2131231316;
  
  public static final int spread_inside = 2131231317;
  
  public static final int square = 2131231318;
  
  public static final int src_atop = 2131231320;
  
  public static final int src_in = 2131231321;
  
  public static final int src_over = 2131231322;
  
  public static final int standard = 2131231323;
  
  public static final int start = 2131231324;
  
  public static final int startHorizontal = 2131231325;
  
  public static final int startVertical = 2131231326;
  
  public static final int staticLayout = 2131231328;
  
  public static final int staticPostLayout = 2131231329;
  
  public static final int status_bar_latest_event_content = 2131231330;
  
  public static final int stop = 2131231331;
  
  public static final int stretch = 2131231332;
  
  public static final int submenuarrow = 2131231333;
  
  public static final int submit_area = 2131231334;
  
  public static final int tabMode = 2131231336;
  
  /**
   * The eight tag_ fields take 2131231339 to 2131231346 in a row, and the four test_ fields carry
   * on directly from 2131231347 to 2131231350.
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
   * text2 is 2131231352 and textSpacerNoButtons is 2131231354, so 2131231353 has no field here;
   * text2 sorts before textSpacer because '2' (50) is below 'S' (83).
   */
  public static final int text = 2131231351;
  
  public static final int text2 = 2131231352;
  
  public static final int textSpacerNoButtons = 2131231354;
  
  public static final int textSpacerNoTitle = 2131231355;
  
  public static final int textWatcher = 2131231357;
  
  /**
   * text_input_end_icon follows textWatcher because '_' (95) sorts above 'W' (87). Yet
   * textinput_counter comes after text_input_start_icon because '_' sorts below 'i' (105). Names
   * with similar spelling can end up close together or far apart.
   */
  public static final int text_input_end_icon = 2131231358;
  
  public static final int text_input_start_icon = 2131231359;
  
  /**
   * The six textinput_ fields run from 2131231360 to 2131231365 without a gap.
   */
  public static final int textinput_counter = 2131231360;
  
  public static final int textinput_error = 2131231361;
  
  public static final int textinput_helper_text = 2131231362;
  
  public static final int textinput_placeholder = 2131231363;
  
  public static final int textinput_prefix_text = 2131231364;
  
  public static final int textinput_suffix_text = 2131231365;
  
  public static final int time = 2131231366;
  
  public static final int title = 2131231368;
  
  public static final int titleDividerNoCustom = 2131231369;
  
  public static final int title_template = 2131231370;
  
  public static final int toolbar = 2131231372;
  
  public static final int top = 2131231373;
  
  public static final int topPanel = 2131231374;
  
  public static final int top_toolbar = 2131231375;
  
  public static final int touch_outside = 2131231376;
  
  /**
   * The five transition_ fields are consecutive, 2131231379 to 2131231383.
   */
  public static final int transition_current_scene = 2131231379;
  
  public static final int transition_layout_save = 2131231380;
  
  public static final int transition_position = 2131231381;
  
  public static final int transition_scene_layoutid_cache = 2131231382;
  
  public static final int transition_transform = 2131231383;
  
  public static final int triangle = 2131231384;
  
  /**
   * The tv_ fields are spread out: tv_age 2131231386, tv_cancel 2131231389, tv_confirm 2131231393,
   * tv_content 2131231394, tv_count 2131231395, tv_name 2131231405 and tv_title 2131231422, so
   * tv_title is 36 above tv_age.
   */
  public static final int tv_age = 2131231386;
  
  public static final int tv_cancel = 2131231389;
  
  public static final int tv_confirm = 2131231393;
  
  public static final int tv_content = 2131231394;
  
  public static final int tv_count = 2131231395;
  
  public static final int tv_name = 2131231405;
  
  public static final int tv_title = 2131231422;
  
  public static final int unchecked = 2131231428;
  
  public static final int uniform = 2131231429;
  
  public static final int unknown = 2131231430;
  
  public static final int unlabeled = 2131231431;
  
  public static final int up = 2131231433;
  
  public static final int video_duration = 2131231442;
  
  public static final int video_play_button = 2131231444;
  
  public static final int view_offset_helper = 2131231446;
  
  /**
   * visible (2131231452) and visible_removing_fragment_view_tag (2131231453) are adjacent, with
   * the shorter name first.
   */
  public static final int visible = 2131231452;
  
  public static final int visible_removing_fragment_view_tag = 2131231453;
  
  public static final int withinBounds = 2131231459;
  
  public static final int wrap = 2131231460;
  
  public static final int wrap_content = 2131231461;
  
  /**
   * Last field and largest value. From BOTTOM at 2131230721 the range spans 743 values for 445
   * fields, so 298 values inside it have no field in this class.
   */
  public static final int zero_corner_chip = 2131231463;
  
  /**
   * Private and empty, so no instance can be made from outside. Every member is static, so an
   * instance would hold nothing.
   */
  private R$id() {}
}
