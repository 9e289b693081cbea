/*
 * Maps each color resource name to the integer identifier that the Android resource system uses to
 * look it up at run time; there is no logic and no mutable state. Callers pass a field, such as
 * white, to Resources.getColor or Resources.getColorStateList, which find the actual color in the
 * app's compiled resource table for the current configuration. Every member is a distinct static
 * final int, each one greater than the one before, and the names run in ASCII order. These are
 * compile-time constants, so the Java compiler copies their values into every class that reads
 * them, and they can be used as switch case labels.
 */
package com.global.zawa;

/**
 * Declared final and given only a private constructor, so it serves as a namespace of constants.
 * Nothing can subclass it, and no outside caller can create an instance, which would hold no data
 * anyway because every member is static.
 */
public final class R$color {
  /**
   * Private and empty. It exists only to stop Java from adding a public default constructor, and
   * nothing inside the class calls it.
   */
  private R$color() {
  }

  /**
   * First identifier in the block: 2131034112, which is 0x7F050000 in hex. In Android's resource
   * ID layout the top byte 0x7F marks the app's own package, the next byte the resource type, and
   * the low 16 bits the entry index, here 0. Every later field keeps the same upper 16 bits, and
   * only the entry index grows.
   */
  public static final int EF3CE8 = 2131034112;

  /**
   * Entry index 1, exactly one above the previous field. Names that begin with uppercase letters,
   * like this one and the one before, come first because the list is in ASCII order, where 'E' and
   * 'F' sort before any lowercase letter.
   */
  public static final int F9F9FB = 2131034113;

  /**
   * Index 2 and the first lowercase name. From here to the end the values keep rising by one, so
   * any field's entry index is its value minus 2131034112; for this field, 2131034114 - 2131034112
   * = 2.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131034114;

  public static final int abc_background_cache_hint_selector_material_light = 2131034115;

  public static final int abc_btn_colored_borderless_text_material = 2131034116;

  public static final int abc_btn_colored_text_material = 2131034117;

  public static final int abc_color_highlight_material = 2131034118;

  public static final int abc_decor_view_status_guard = 2131034119;

  public static final int abc_decor_view_status_guard_light = 2131034120;

  public static final int abc_hint_foreground_material_dark = 2131034121;

  public static final int abc_hint_foreground_material_light = 2131034122;

  public static final int abc_primary_text_disable_only_material_dark = 2131034123;

  public static final int abc_primary_text_disable_only_material_light = 2131034124;

  public static final int abc_primary_text_material_dark = 2131034125;

  public static final int abc_primary_text_material_light = 2131034126;

  public static final int abc_search_url_text = 2131034127;

  public static final int abc_search_url_text_normal = 2131034128;

  public static final int abc_search_url_text_pressed = 2131034129;

  public static final int abc_search_url_text_selected = 2131034130;

  public static final int abc_secondary_text_material_dark = 2131034131;

  public static final int abc_secondary_text_material_light = 2131034132;

  public static final int abc_tint_btn_checkable = 2131034133;

  public static final int abc_tint_default = 2131034134;

  public static final int abc_tint_edittext = 2131034135;

  public static final int abc_tint_seek_thumb = 2131034136;

  public static final int abc_tint_spinner = 2131034137;

  public static final int abc_tint_switch_track = 2131034138;

  /**
   * This field and accent_material_light are separate identifiers one apart, at indexes 25 and 26.
   * Choosing between such dark and light pairs is left to the caller, unlike
   * configuration-qualified resources, which share one identifier and are chosen by the system.
   */
  public static final int accent_material_dark = 2131034139;

  public static final int accent_material_light = 2131034140;

  public static final int androidx_core_ripple_material_light = 2131034141;

  public static final int androidx_core_secondary_text_default_material_light = 2131034142;

  public static final int background_floating_material_dark = 2131034143;

  public static final int background_floating_material_light = 2131034144;

  public static final int background_material_dark = 2131034145;

  public static final int background_material_light = 2131034146;

  /**
   * Index 35 (2131034147 - 2131034112). Like every field here, this is an identifier, not a color
   * value. It must be turned into a color through Resources.getColor before use; passed directly
   * to a method that expects an ARGB int, it would be drawn as whatever color its bits happen to
   * form.
   */
  public static final int black = 2131034147;

  /**
   * Sorts before black_24 because the character '7' (code 55) is lower than '_' (code 95), so the
   * digits in the name do not push it later in the list; index 36.
   */
  public static final int black70_474A57 = 2131034148;

  public static final int black_24 = 2131034149;

  public static final int black_30 = 2131034150;

  /**
   * Lands between black_30 and black_60 because names are compared character by character, not as
   * numbers, and '4' falls between '3' and '6'; index 39, value 2131034151.
   */
  public static final int black_474A57 = 2131034151;

  public static final int black_60 = 2131034152;

  public static final int black_AAABAC = 2131034153;

  public static final int blue_3F7BFF = 2131034154;

  public static final int bright_foreground_disabled_material_dark = 2131034155;

  public static final int bright_foreground_disabled_material_light = 2131034156;

  public static final int bright_foreground_inverse_material_dark = 2131034157;

  public static final int bright_foreground_inverse_material_light = 2131034158;

  public static final int bright_foreground_material_dark = 2131034159;

  public static final int bright_foreground_material_light = 2131034160;

  public static final int browser_actions_bg_grey = 2131034161;

  public static final int browser_actions_divider_color = 2131034162;

  public static final int browser_actions_text_color = 2131034163;

  public static final int browser_actions_title_color = 2131034164;

  public static final int button_material_dark = 2131034165;

  public static final int button_material_light = 2131034166;

  public static final int cardview_dark_background = 2131034167;

  public static final int cardview_light_background = 2131034168;

  public static final int cardview_shadow_end_color = 2131034169;

  public static final int cardview_shadow_start_color = 2131034170;

  /**
   * Index 59. If the resource is defined in more than one qualified folder, for example for night
   * mode, this same identifier can yield different colors under different configurations. The
   * number stored here never changes with configuration; only the resolved color does.
   */
  public static final int chat_bg = 2131034171;

  public static final int chat_female_age_bg = 2131034172;

  public static final int chat_female_age_text_color = 2131034173;

  public static final int chat_male_age_bg = 2131034174;

  public static final int chat_male_age_text_color = 2131034175;

  public static final int chat_me_text_bg = 2131034176;

  public static final int chat_me_text_color = 2131034177;

  public static final int chat_other_text_bg = 2131034178;

  public static final int chat_other_text_color = 2131034179;

  public static final int chat_tip_text_color = 2131034180;

  public static final int checkbox_themeable_attribute_color = 2131034181;

  /**
   * Index 70. It follows checkbox_themeable_attribute_color because, after the shared 'c', the
   * letter 'o' sorts after 'h'.
   */
  public static final int color_333 = 2131034182;

  public static final int com_facebook_blue = 2131034183;

  public static final int com_facebook_button_background_color = 2131034184;

  public static final int com_facebook_button_background_color_disabled = 2131034185;

  public static final int com_facebook_button_background_color_pressed = 2131034186;

  public static final int com_facebook_button_text_color = 2131034187;

  public static final int com_facebook_device_auth_text = 2131034188;

  public static final int com_facebook_likeboxcountview_border_color = 2131034189;

  public static final int com_facebook_likeboxcountview_text_color = 2131034190;

  public static final int com_facebook_likeview_text_color = 2131034191;

  public static final int com_facebook_primary_button_disabled_text_color = 2131034192;

  public static final int com_facebook_primary_button_pressed_text_color = 2131034193;

  public static final int com_facebook_primary_button_text_color = 2131034194;

  public static final int com_smart_login_code = 2131034195;

  /**
   * The double underscore is part of the name and must be written exactly that way in Java and in
   * XML references. This name sorts after com_smart_login_code because 'r' follows 'o' in the
   * second character, which gives it index 84.
   */
  public static final int crop__button_bar = 2131034196;

  public static final int crop__button_text = 2131034197;

  public static final int crop__selector_focused = 2131034198;

  public static final int crop__selector_pressed = 2131034199;

  public static final int design_bottom_navigation_shadow_color = 2131034200;

  public static final int design_box_stroke_color = 2131034201;

  public static final int design_dark_default_color_background = 2131034202;

  public static final int design_dark_default_color_error = 2131034203;

  public static final int design_dark_default_color_on_background = 2131034204;

  public static final int design_dark_default_color_on_error = 2131034205;

  public static final int design_dark_default_color_on_primary = 2131034206;

  public static final int design_dark_default_color_on_secondary = 2131034207;

  public static final int design_dark_default_color_on_surface = 2131034208;

  public static final int design_dark_default_color_primary = 2131034209;

  public static final int design_dark_default_color_primary_dark = 2131034210;

  public static final int design_dark_default_color_primary_variant = 2131034211;

  public static final int design_dark_default_color_secondary = 2131034212;

  public static final int design_dark_default_color_secondary_variant = 2131034213;

  public static final int design_dark_default_color_surface = 2131034214;

  /**
   * Index 101. The numeric order of identifiers reflects only the order of names, not any link
   * between the colors. Code should compare identifiers only for equality and never infer meaning
   * from one being larger than another.
   */
  public static final int design_default_color_background = 2131034215;

  public static final int design_default_color_error = 2131034216;

  public static final int design_default_color_on_background = 2131034217;

  public static final int design_default_color_on_error = 2131034218;

  public static final int design_default_color_on_primary = 2131034219;

  public static final int design_default_color_on_secondary = 2131034220;

  public static final int design_default_color_on_surface = 2131034221;

  public static final int design_default_color_primary = 2131034222;

  public static final int design_default_color_primary_dark = 2131034223;

  public static final int design_default_color_primary_variant = 2131034224;

  public static final int design_default_color_secondary = 2131034225;

  public static final int design_default_color_secondary_variant = 2131034226;

  public static final int design_default_color_surface = 2131034227;

  public static final int design_error = 2131034228;

  public static final int design_fab_shadow_end_color = 2131034229;

  public static final int design_fab_shadow_mid_color = 2131034230;

  public static final int design_fab_shadow_start_color = 2131034231;

  public static final int design_fab_stroke_end_inner_color = 2131034232;

  public static final int design_fab_stroke_end_outer_color = 2131034233;

  public static final int design_fab_stroke_top_inner_color = 2131034234;

  public static final int design_fab_stroke_top_outer_color = 2131034235;

  public static final int design_icon_tint = 2131034236;

  public static final int design_snackbar_background_color = 2131034237;

  public static final int dialog_theme_color = 2131034238;

  public static final int dim_foreground_disabled_material_dark = 2131034239;

  public static final int dim_foreground_disabled_material_light = 2131034240;

  public static final int dim_foreground_material_dark = 2131034241;

  public static final int dim_foreground_material_light = 2131034242;

  public static final int dracula_album_dropdown_count_text = 2131034243;

  public static final int dracula_album_dropdown_thumbnail_placeholder = 2131034244;

  public static final int dracula_album_dropdown_title_text = 2131034245;

  public static final int dracula_album_empty_view = 2131034246;

  public static final int dracula_album_popup_bg = 2131034247;

  public static final int dracula_bottom_toolbar_apply = 2131034248;

  public static final int dracula_bottom_toolbar_apply_text = 2131034249;

  public static final int dracula_bottom_toolbar_apply_text_disable = 2131034250;

  public static final int dracula_bottom_toolbar_bg = 2131034251;

  public static final int dracula_bottom_toolbar_preview = 2131034252;

  public static final int dracula_bottom_toolbar_preview_text = 2131034253;

  public static final int dracula_bottom_toolbar_preview_text_disable = 2131034254;

  public static final int dracula_capture = 2131034255;

  /**
   * Mixed case inside a name is kept as written. Its partner borderColor comes next because, after
   * the shared 'b', 'a' sorts before 'o', giving indexes 144 and 145.
   */
  public static final int dracula_item_checkCircle_backgroundColor = 2131034256;

  public static final int dracula_item_checkCircle_borderColor = 2131034257;

  public static final int dracula_item_placeholder = 2131034258;

  public static final int dracula_page_bg = 2131034259;

  public static final int dracula_preview_bottom_toolbar_apply = 2131034260;

  public static final int dracula_preview_bottom_toolbar_apply_text = 2131034261;

  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 2131034262;

  public static final int dracula_preview_bottom_toolbar_back_text = 2131034263;

  public static final int dracula_primary = 2131034264;

  public static final int dracula_primary_dark = 2131034265;

  public static final int error_color_material_dark = 2131034266;

  public static final int error_color_material_light = 2131034267;

  /**
   * Unlike the two uppercase names at the top, this name is lowercase, so ASCII order places it
   * after error_color_material_light ('e' before 'f') and before file_bg, where the second letter
   * 'f' precedes 'i'. Index 156, value 2131034268.
   */
  public static final int ff6ccd = 2131034268;

  public static final int file_bg = 2131034269;

  public static final int foreground_material_dark = 2131034270;

  public static final int foreground_material_light = 2131034271;

  public static final int green_43DA70 = 2131034272;

  public static final int highlighted_text_material_dark = 2131034273;

  public static final int highlighted_text_material_light = 2131034274;

  public static final int home_bar_bg = 2131034275;

  public static final int line10 = 2131034276;

  public static final int line20 = 2131034277;

  public static final int material_blue_grey_800 = 2131034278;

  public static final int material_blue_grey_900 = 2131034279;

  public static final int material_blue_grey_950 = 2131034280;

  public static final int material_deep_teal_200 = 2131034281;

  public static final int material_deep_teal_500 = 2131034282;

  public static final int material_grey_100 = 2131034283;

  public static final int material_grey_300 = 2131034284;

  /**
   * Sits between material_grey_300 and material_grey_600 because the suffix is compared as text,
   * and '5' falls between '3' and '6'. Index 173, two above material_grey_100 at 171.
   */
  public static final int material_grey_50 = 2131034285;

  public static final int material_grey_600 = 2131034286;

  public static final int material_grey_800 = 2131034287;

  public static final int material_grey_850 = 2131034288;

  public static final int material_grey_900 = 2131034289;

  public static final int material_on_background_disabled = 2131034290;

  public static final int material_on_background_emphasis_high_type = 2131034291;

  public static final int material_on_background_emphasis_medium = 2131034292;

  public static final int material_on_primary_disabled = 2131034293;

  public static final int material_on_primary_emphasis_high_type = 2131034294;

  public static final int material_on_primary_emphasis_medium = 2131034295;

  public static final int material_on_surface_disabled = 2131034296;

  public static final int material_on_surface_emphasis_high_type = 2131034297;

  public static final int material_on_surface_emphasis_medium = 2131034298;

  public static final int material_on_surface_stroke = 2131034299;

  public static final int material_slider_active_tick_marks_color = 2131034300;

  public static final int material_slider_active_track_color = 2131034301;

  public static final int material_slider_halo_color = 2131034302;

  public static final int material_slider_inactive_tick_marks_color = 2131034303;

  public static final int material_slider_inactive_track_color = 2131034304;

  public static final int material_slider_thumb_color = 2131034305;

  public static final int mtrl_bottom_nav_colored_item_tint = 2131034306;

  public static final int mtrl_bottom_nav_colored_ripple_color = 2131034307;

  public static final int mtrl_bottom_nav_item_tint = 2131034308;

  public static final int mtrl_bottom_nav_ripple_color = 2131034309;

  /**
   * Nothing in this class records whether an identifier names a single color or a color state
   * list. Resources.getColorStateList accepts both, while Resources.getColor on a state list
   * returns only its default color, so code that needs per-state colors should use the former.
   * Index 198.
   */
  public static final int mtrl_btn_bg_color_selector = 2131034310;

  public static final int mtrl_btn_ripple_color = 2131034311;

  public static final int mtrl_btn_stroke_color_selector = 2131034312;

  public static final int mtrl_btn_text_btn_bg_color_selector = 2131034313;

  public static final int mtrl_btn_text_btn_ripple_color = 2131034314;

  public static final int mtrl_btn_text_color_disabled = 2131034315;

  public static final int mtrl_btn_text_color_selector = 2131034316;

  public static final int mtrl_btn_transparent_bg_color = 2131034317;

  public static final int mtrl_calendar_item_stroke_color = 2131034318;

  public static final int mtrl_calendar_selected_range = 2131034319;

  public static final int mtrl_card_view_foreground = 2131034320;

  public static final int mtrl_card_view_ripple = 2131034321;

  public static final int mtrl_chip_background_color = 2131034322;

  public static final int mtrl_chip_close_icon_tint = 2131034323;

  public static final int mtrl_chip_ripple_color = 2131034324;

  public static final int mtrl_chip_surface_color = 2131034325;

  public static final int mtrl_chip_text_color = 2131034326;

  public static final int mtrl_choice_chip_background_color = 2131034327;

  public static final int mtrl_choice_chip_ripple_color = 2131034328;

  public static final int mtrl_choice_chip_text_color = 2131034329;

  public static final int mtrl_error = 2131034330;

  public static final int mtrl_fab_bg_color_selector = 2131034331;

  public static final int mtrl_fab_icon_text_color_selector = 2131034332;

  public static final int mtrl_fab_ripple_color = 2131034333;

  public static final int mtrl_filled_background_color = 2131034334;

  public static final int mtrl_filled_icon_tint = 2131034335;

  public static final int mtrl_filled_stroke_color = 2131034336;

  public static final int mtrl_indicator_text_color = 2131034337;

  public static final int mtrl_navigation_item_background_color = 2131034338;

  public static final int mtrl_navigation_item_icon_tint = 2131034339;

  public static final int mtrl_navigation_item_text_color = 2131034340;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131034341;

  public static final int mtrl_outlined_icon_tint = 2131034342;

  public static final int mtrl_outlined_stroke_color = 2131034343;

  public static final int mtrl_popupmenu_overlay_color = 2131034344;

  public static final int mtrl_scrim_color = 2131034345;

  public static final int mtrl_tabs_colored_ripple_color = 2131034346;

  public static final int mtrl_tabs_icon_color_selector = 2131034347;

  public static final int mtrl_tabs_icon_color_selector_colored = 2131034348;

  public static final int mtrl_tabs_legacy_text_color_selector = 2131034349;

  public static final int mtrl_tabs_ripple_color = 2131034350;

  public static final int mtrl_text_btn_text_color_selector = 2131034351;

  public static final int mtrl_textinput_default_box_stroke_color = 2131034352;

  public static final int mtrl_textinput_disabled_color = 2131034353;

  public static final int mtrl_textinput_filled_box_default_background_color = 2131034354;

  public static final int mtrl_textinput_focused_box_stroke_color = 2131034355;

  public static final int mtrl_textinput_hovered_box_stroke_color = 2131034356;

  public static final int notification_action_color_filter = 2131034357;

  public static final int notification_icon_bg_color = 2131034358;

  public static final int notification_material_background_media_default_color = 2131034359;

  /**
   * No field here is 0, and Android treats resource ID 0 as meaning no resource. Code that stores
   * 0 to mean "unset" therefore cannot collide with any constant here, the smallest being
   * 2131034112. This field is index 248.
   */
  public static final int pickerview_bgColor_default = 2131034360;

  public static final int pickerview_bgColor_overlay = 2131034361;

  public static final int pickerview_bg_topbar = 2131034362;

  public static final int pickerview_timebtn_nor = 2131034363;

  public static final int pickerview_timebtn_pre = 2131034364;

  public static final int pickerview_topbar_title = 2131034365;

  public static final int pickerview_wheelview_textcolor_center = 2131034366;

  public static final int pickerview_wheelview_textcolor_divider = 2131034367;

  public static final int pickerview_wheelview_textcolor_out = 2131034368;

  public static final int preview_bottom_size = 2131034369;

  public static final int preview_bottom_toolbar_bg = 2131034370;

  public static final int primary_dark_material_dark = 2131034371;

  public static final int primary_dark_material_light = 2131034372;

  public static final int primary_material_dark = 2131034373;

  public static final int primary_material_light = 2131034374;

  public static final int primary_text_default_material_dark = 2131034375;

  public static final int primary_text_default_material_light = 2131034376;

  public static final int primary_text_disabled_material_dark = 2131034377;

  public static final int primary_text_disabled_material_light = 2131034378;

  public static final int purple_200 = 2131034379;

  public static final int purple_500 = 2131034380;

  public static final int purple_700 = 2131034381;

  public static final int radiobutton_themeable_attribute_color = 2131034382;

  public static final int refresh_text_color = 2131034383;

  public static final int ripple_material_dark = 2131034384;

  public static final int ripple_material_light = 2131034385;

  public static final int secondary_text_default_material_dark = 2131034386;

  public static final int secondary_text_default_material_light = 2131034387;

  public static final int secondary_text_disabled_material_dark = 2131034388;

  public static final int secondary_text_disabled_material_light = 2131034389;

  public static final int switch_thumb_disabled_material_dark = 2131034390;

  public static final int switch_thumb_disabled_material_light = 2131034391;

  public static final int switch_thumb_material_dark = 2131034392;

  public static final int switch_thumb_material_light = 2131034393;

  public static final int switch_thumb_normal_material_dark = 2131034394;

  public static final int switch_thumb_normal_material_light = 2131034395;

  public static final int teal_200 = 2131034396;

  public static final int teal_700 = 2131034397;

  public static final int test_mtrl_calendar_day = 2131034398;

  public static final int test_mtrl_calendar_day_selected = 2131034399;

  /**
   * Resources.getIdentifier with the name theme_bg, the type "color" and the app's package name
   * returns this same number, 2131034400 (index 288), and returns 0 if the name is absent. A
   * lookup by string can therefore stand in for this field when the name is known only at run
   * time.
   */
  public static final int theme_bg = 2131034400;

  public static final int title_858BA3 = 2131034401;

  public static final int tooltip_background_dark = 2131034402;

  public static final int tooltip_background_light = 2131034403;

  /**
   * Each field is a constant expression and all the values differ, so any set of them can appear
   * together as case labels in a switch without a duplicate-label error. Index 292.
   */
  public static final int transparent = 2131034404;

  public static final int vip_product_bg = 2131034405;

  public static final int vip_product_selected_color = 2131034406;

  public static final int vip_product_unselected_color = 2131034407;

  public static final int vip_theme_color = 2131034408;

  /**
   * Compiled callers hold the literal 2131034409 (index 297), not a reference to this field. A
   * class compiled against one set of these values keeps those numbers until it is compiled again.
   */
  public static final int white = 2131034409;

  public static final int white_70 = 2131034410;

  public static final int zhihu_album_dropdown_count_text = 2131034411;

  public static final int zhihu_album_dropdown_thumbnail_placeholder = 2131034412;

  public static final int zhihu_album_dropdown_title_text = 2131034413;

  public static final int zhihu_album_empty_view = 2131034414;

  public static final int zhihu_album_popup_bg = 2131034415;

  public static final int zhihu_bottom_toolbar_apply = 2131034416;

  public static final int zhihu_bottom_toolbar_apply_text = 2131034417;

  public static final int zhihu_bottom_toolbar_apply_text_disable = 2131034418;

  public static final int zhihu_bottom_toolbar_bg = 2131034419;

  public static final int zhihu_bottom_toolbar_preview = 2131034420;

  public static final int zhihu_bottom_toolbar_preview_text = 2131034421;

  public static final int zhihu_bottom_toolbar_preview_text_disable = 2131034422;

  public static final int zhihu_capture = 2131034423;

  public static final int zhihu_check_original_radio_disable = 2131034424;

  public static final int zhihu_item_checkCircle_backgroundColor = 2131034425;

  public static final int zhihu_item_checkCircle_borderColor = 2131034426;

  public static final int zhihu_item_placeholder = 2131034427;

  public static final int zhihu_page_bg = 2131034428;

  public static final int zhihu_preview_bottom_toolbar_apply = 2131034429;

  public static final int zhihu_preview_bottom_toolbar_apply_text = 2131034430;

  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2131034431;

  public static final int zhihu_preview_bottom_toolbar_back_text = 2131034432;

  public static final int zhihu_primary = 2131034433;

  /**
   * Last field, at entry index 322 = 0x142, so its value is 0x7F050142. Counting from index 0, the
   * class holds 323 constants. All of them are positive and well below Integer.MAX_VALUE
   * (2147483647), so none overflows an int.
   */
  public static final int zhihu_primary_dark = 2131034434;
}
