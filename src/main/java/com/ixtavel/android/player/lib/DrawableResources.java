/*
 * Holds 209 int constants whose values run from 0x7f020000 to 0x7f0200d0, each value used exactly
 * once with no gaps. The values rise in the alphabetical order of the field names, comparing
 * characters by their code, so a name's place in that order decides its number, not its blank-line
 * group. There is no state and no method; readers just take a field's number.
 */
package com.ixtavel.android.player.lib;

/**
 * Every field is a constant expression, so javac copies its value into each class that reads it; a
 * renumbered entry reaches those classes only after they are recompiled, and the fields can also
 * serve as case labels in a switch.
 */
public final class DrawableResources {

	/**
	 * The a9p_ entries take 0x7f020000 to 0x7f020005 because the digit 9 sorts before the b of
	 * abs__, which places them first.
	 */
	public static final int a9p_09_11_00945 = 0x7f020000;
	public static final int a9p_09_11_00984 = 0x7f020001;
	public static final int a9p_09_11_00985 = 0x7f020002;
	public static final int a9p_09_11_00986 = 0x7f020003;
	public static final int a9p_09_11_00987 = 0x7f020004;
	public static final int a9p_09_11_00997 = 0x7f020005;
	
	
	/**
	 * The abs__ entries run unbroken from 0x7f020006 to 0x7f02005a, 85 values; where two names
	 * differ only in dark and light, the dark one gets the lower number, e.g.
	 * abs__ab_share_pack_holo_dark at 0x7f02000b and its light form at 0x7f02000c.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 0x7f020006;
	public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020007;
	public static final int abs__ab_bottom_solid_light_holo = 0x7f020008;
	public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020009;
	public static final int abs__ab_bottom_transparent_light_holo = 0x7f02000a;
	public static final int abs__ab_share_pack_holo_dark = 0x7f02000b;
	public static final int abs__ab_share_pack_holo_light = 0x7f02000c;
	public static final int abs__ab_solid_dark_holo = 0x7f02000d;
	public static final int abs__ab_solid_light_holo = 0x7f02000e;
	public static final int abs__ab_solid_shadow_holo = 0x7f02000f;
	public static final int abs__ab_stacked_solid_dark_holo = 0x7f020010;
	public static final int abs__ab_stacked_solid_light_holo = 0x7f020011;
	public static final int abs__ab_stacked_transparent_dark_holo = 0x7f020012;
	public static final int abs__ab_stacked_transparent_light_holo = 0x7f020013;
	public static final int abs__ab_transparent_dark_holo = 0x7f020014;
	public static final int abs__ab_transparent_light_holo = 0x7f020015;
	/**
	 * No number is free between neighbours: a new name sorting between
	 * abs__activated_background_holo_light (0x7f020017) and abs__btn_cab_done_default_holo_dark
	 * (0x7f020018) keeps the alphabetical numbering only if every later value moves up by one, so
	 * the last would end at 0x7f0200d1.
	 */
	public static final int abs__activated_background_holo_dark = 0x7f020016;
	public static final int abs__activated_background_holo_light = 0x7f020017;
	public static final int abs__btn_cab_done_default_holo_dark = 0x7f020018;
	public static final int abs__btn_cab_done_default_holo_light = 0x7f020019;
	public static final int abs__btn_cab_done_focused_holo_dark = 0x7f02001a;
	public static final int abs__btn_cab_done_focused_holo_light = 0x7f02001b;
	public static final int abs__btn_cab_done_holo_dark = 0x7f02001c;
	public static final int abs__btn_cab_done_holo_light = 0x7f02001d;
	public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f02001e;
	public static final int abs__btn_cab_done_pressed_holo_light = 0x7f02001f;
	public static final int abs__cab_background_bottom_holo_dark = 0x7f020020;
	public static final int abs__cab_background_bottom_holo_light = 0x7f020021;
	public static final int abs__cab_background_top_holo_dark = 0x7f020022;
	public static final int abs__cab_background_top_holo_light = 0x7f020023;
	public static final int abs__dialog_full_holo_dark = 0x7f020024;
	public static final int abs__dialog_full_holo_light = 0x7f020025;
	public static final int abs__ic_ab_back_holo_dark = 0x7f020026;
	public static final int abs__ic_ab_back_holo_light = 0x7f020027;
	public static final int abs__ic_cab_done_holo_dark = 0x7f020028;
	public static final int abs__ic_cab_done_holo_light = 0x7f020029;
	public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002a;
	public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f02002b;
	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002c;
	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f02002d;
	public static final int abs__ic_menu_share_holo_dark = 0x7f02002e;
	public static final int abs__ic_menu_share_holo_light = 0x7f02002f;
	public static final int abs__item_background_holo_dark = 0x7f020030;
	public static final int abs__item_background_holo_light = 0x7f020031;
	/**
	 * Entries with no dark or light form, such as abs__list_activated_holo at 0x7f020032, take a
	 * single number, so a dark and light pair can start on an odd value, as
	 * abs__list_divider_holo_dark does at 0x7f020033.
	 */
	public static final int abs__list_activated_holo = 0x7f020032;
	public static final int abs__list_divider_holo_dark = 0x7f020033;
	public static final int abs__list_divider_holo_light = 0x7f020034;
	public static final int abs__list_focused_holo = 0x7f020035;
	public static final int abs__list_longpressed_holo = 0x7f020036;
	public static final int abs__list_pressed_holo_dark = 0x7f020037;
	public static final int abs__list_pressed_holo_light = 0x7f020038;
	public static final int abs__list_selector_background_transition_holo_dark = 0x7f020039;
	public static final int abs__list_selector_background_transition_holo_light = 0x7f02003a;
	public static final int abs__list_selector_disabled_holo_dark = 0x7f02003b;
	public static final int abs__list_selector_disabled_holo_light = 0x7f02003c;
	public static final int abs__list_selector_holo_dark = 0x7f02003d;
	public static final int abs__list_selector_holo_light = 0x7f02003e;
	public static final int abs__menu_dropdown_panel_holo_dark = 0x7f02003f;
	public static final int abs__menu_dropdown_panel_holo_light = 0x7f020040;
	public static final int abs__progress_bg_holo_dark = 0x7f020041;
	public static final int abs__progress_bg_holo_light = 0x7f020042;
	public static final int abs__progress_horizontal_holo_dark = 0x7f020043;
	public static final int abs__progress_horizontal_holo_light = 0x7f020044;
	public static final int abs__progress_medium_holo = 0x7f020045;
	public static final int abs__progress_primary_holo_dark = 0x7f020046;
	public static final int abs__progress_primary_holo_light = 0x7f020047;
	public static final int abs__progress_secondary_holo_dark = 0x7f020048;
	public static final int abs__progress_secondary_holo_light = 0x7f020049;
	/**
	 * The spinner_48_ names precede the spinner_ab_ names because the digit 4 sorts before the
	 * letter a, giving them 0x7f02004a and 0x7f02004b.
	 */
	public static final int abs__spinner_48_inner_holo = 0x7f02004a;
	public static final int abs__spinner_48_outer_holo = 0x7f02004b;
	public static final int abs__spinner_ab_default_holo_dark = 0x7f02004c;
	public static final int abs__spinner_ab_default_holo_light = 0x7f02004d;
	public static final int abs__spinner_ab_disabled_holo_dark = 0x7f02004e;
	public static final int abs__spinner_ab_disabled_holo_light = 0x7f02004f;
	public static final int abs__spinner_ab_focused_holo_dark = 0x7f020050;
	public static final int abs__spinner_ab_focused_holo_light = 0x7f020051;
	public static final int abs__spinner_ab_holo_dark = 0x7f020052;
	public static final int abs__spinner_ab_holo_light = 0x7f020053;
	public static final int abs__spinner_ab_pressed_holo_dark = 0x7f020054;
	public static final int abs__spinner_ab_pressed_holo_light = 0x7f020055;
	public static final int abs__tab_indicator_ab_holo = 0x7f020056;
	public static final int abs__tab_selected_focused_holo = 0x7f020057;
	public static final int abs__tab_selected_holo = 0x7f020058;
	public static final int abs__tab_selected_pressed_holo = 0x7f020059;
	/**
	 * This entry closes the abs__ block at 0x7f02005a; the next value, 0x7f02005b, goes to
	 * alert_dialog_icon below.
	 */
	public static final int abs__tab_unselected_pressed_holo = 0x7f02005a;
	
	

	public static final int alert_dialog_icon = 0x7f02005b;
	
	/**
	 * btn_toggle (0x7f02005e) comes before btn_toggle_bg because a name that is a prefix of
	 * another sorts first; the same rule puts each dashboard_ and home_btn_ base name ahead of its
	 * _default, _pressed and _selected forms.
	 */
	public static final int btn_bg_pressed = 0x7f02005c;
	public static final int btn_bg_selected = 0x7f02005d;
	public static final int btn_toggle = 0x7f02005e;
	public static final int btn_toggle_bg = 0x7f02005f;
	public static final int btn_toggle_off = 0x7f020060;
	public static final int btn_toggle_on = 0x7f020061;
	
	/**
	 * The button_ names follow all btn_ names since t sorts before u at the second letter, giving
	 * 0x7f020062 and 0x7f020063.
	 */
	public static final int button_alternate_v1 = 0x7f020062;
	public static final int button_standard_v1 = 0x7f020063;
	
	public static final int crown = 0x7f020064;
	
	/**
	 * Three dashboard_ items take four values each, 0x7f020065 to 0x7f020070, in the order base,
	 * _default, _pressed, _selected.
	 */
	public static final int dashboard_backup = 0x7f020065;
	public static final int dashboard_backup_default = 0x7f020066;
	public static final int dashboard_backup_pressed = 0x7f020067;
	public static final int dashboard_backup_selected = 0x7f020068;
	public static final int dashboard_categories = 0x7f020069;
	public static final int dashboard_categories_default = 0x7f02006a;
	public static final int dashboard_categories_pressed = 0x7f02006b;
	public static final int dashboard_categories_selected = 0x7f02006c;
	public static final int dashboard_preferences = 0x7f02006d;
	public static final int dashboard_preferences_default = 0x7f02006e;
	public static final int dashboard_preferences_pressed = 0x7f02006f;
	public static final int dashboard_preferences_selected = 0x7f020070;
	
	/**
	 * ff_quickcontact_nobadge (0x7f020071) is numbered by its leading ff, between dashboard_ and
	 * home_, not beside the quickcontact_nobadge_ entries at 0x7f0200ac to 0x7f0200ae.
	 */
	public static final int ff_quickcontact_nobadge = 0x7f020071;
	/**
	 * Four home_btn_ items take four values each, 16 in all, from 0x7f020072 to 0x7f020081.
	 */
	public static final int home_btn_matches = 0x7f020072;
	public static final int home_btn_matches_default = 0x7f020073;
	public static final int home_btn_matches_pressed = 0x7f020074;
	public static final int home_btn_matches_selected = 0x7f020075;
	public static final int home_btn_new_match = 0x7f020076;
	public static final int home_btn_new_match_default = 0x7f020077;
	public static final int home_btn_new_match_pressed = 0x7f020078;
	public static final int home_btn_new_match_selected = 0x7f020079;
	public static final int home_btn_players = 0x7f02007a;
	public static final int home_btn_players_default = 0x7f02007b;
	public static final int home_btn_players_pressed = 0x7f02007c;
	public static final int home_btn_players_selected = 0x7f02007d;
	public static final int home_btn_statistics = 0x7f02007e;
	public static final int home_btn_statistics_default = 0x7f02007f;
	public static final int home_btn_statistics_pressed = 0x7f020080;
	public static final int home_btn_statistics_selected = 0x7f020081;
	
	public static final int ic_category = 0x7f020082;
	public static final int ic_category_border = 0x7f020083;
	public static final int ic_category_color_target = 0x7f020084;
	
	/**
	 * ic_delete at 0x7f020085 sorts after ic_category_color_target (0x7f020084) because d follows
	 * c; the grey form of each ic_ icon precedes its white form.
	 */
	public static final int ic_delete = 0x7f020085;
	public static final int ic_general_grey = 0x7f020086;
	public static final int ic_general_white = 0x7f020087;
	public static final int ic_matches_grey = 0x7f020088;
	public static final int ic_matches_white = 0x7f020089;

	public static final int ic_menu_chat_dashboard = 0x7f02008b;
	public static final int ic_menu_delete = 0x7f02008c;
	public static final int ic_menu_goto = 0x7f02008d;
	public static final int ic_menu_help = 0x7f02008e;
	
	/**
	 * Declared after ic_menu_help yet holding 0x7f02008a, the value between ic_matches_white
	 * (0x7f020089) and ic_menu_chat_dashboard (0x7f02008b), ic_menu_add is the one entry whose
	 * position in the source breaks the rising order; reading the lines in order alone would make
	 * 0x7f02008a look unused.
	 */
	public static final int ic_menu_add = 0x7f02008a;
	/**
	 * From ic_scoreboard at 0x7f02008f the order resumes without breaks up to info at 0x7f02009b.
	 */
	public static final int ic_scoreboard = 0x7f02008f;
	public static final int ic_statistics_grey = 0x7f020090;
	public static final int ic_statistics_white = 0x7f020091;
	public static final int ic_tab_general = 0x7f020092;
	public static final int ic_tab_matches = 0x7f020093;
	public static final int ic_tab_statistics = 0x7f020094;
	public static final int ic_title_home = 0x7f020095;
	public static final int ic_title_home_alt = 0x7f020096;
	public static final int ic_title_home_default = 0x7f020097;
	public static final int ic_title_home_light = 0x7f020098;
	/**
	 * icon and icon_2 follow every ic_ name because the underscore sorts before the letter o, and
	 * icon_2 follows icon as a longer form of it.
	 */
	public static final int icon = 0x7f020099;
	public static final int icon_2 = 0x7f02009a;
	public static final int info = 0x7f02009b;
	
	/**
	 * layer_list_1 takes the single value 0x7f02009c, between info and the menu_ entries.
	 */
	public static final int layer_list_1 = 0x7f02009c;
	
	public static final int menu_delete_bought = 0x7f02009d;
	public static final int menu_email = 0x7f02009e;
	public static final int menu_filter = 0x7f02009f;
	/**
	 * player1_ and player2_ precede player_border_around because digits sort before the
	 * underscore, giving 0x7f0200a0, 0x7f0200a1 and 0x7f0200a2.
	 */
	public static final int player1_contact_picture = 0x7f0200a0;
	public static final int player2_contact_picture = 0x7f0200a1;
	public static final int player_border_around = 0x7f0200a2;
	public static final int player_color_target_around = 0x7f0200a3;
	public static final int player_media_picture_frame_shape = 0x7f0200a4;
	public static final int player_ratingbar_full = 0x7f0200a5;
	public static final int player_ratingbar_full_empty = 0x7f0200a6;
	public static final int player_ratingbar_full_filled = 0x7f0200a7;
	public static final int player_ratingbar_item = 0x7f0200a8;
	public static final int player_ratingbar_item_empty = 0x7f0200a9;
	/**
	 * player_ratingbar_item_empty_v9 (0x7f0200aa) precedes player_ratingbar_item_v9 (0x7f0200ab)
	 * because e sorts before v after the shared item_ prefix.
	 */
	public static final int player_ratingbar_item_empty_v9 = 0x7f0200aa;
	public static final int player_ratingbar_item_v9 = 0x7f0200ab;
	
	/**
	 * The three quickcontact_nobadge_ entries take 0x7f0200ac to 0x7f0200ae, and scorepicker_
	 * follows with down, input and up at 0x7f0200af to 0x7f0200b1.
	 */
	public static final int quickcontact_nobadge_highlight = 0x7f0200ac;
	public static final int quickcontact_nobadge_normal = 0x7f0200ad;
	public static final int quickcontact_nobadge_pressed = 0x7f0200ae;
	public static final int scorepicker_down_btn = 0x7f0200af;
	public static final int scorepicker_input = 0x7f0200b0;
	public static final int scorepicker_up_btn = 0x7f0200b1;
	
	/**
	 * Ten shape_, solid_ and test_ entries fill 0x7f0200b2 to 0x7f0200bb; test_rectangle follows
	 * test_random_shape because a sorts before e.
	 */
	public static final int shape_dotted_line = 0x7f0200b2;
	public static final int shape_serving_last_indicator = 0x7f0200b3;
	public static final int solid_shape_for_setnumber = 0x7f0200b4;
	public static final int test_gradient = 0x7f0200b5;
	public static final int test_random_shape = 0x7f0200b6;
	public static final int test_rectangle = 0x7f0200b7;
	public static final int test_shape1 = 0x7f0200b8;
	public static final int test_shape2 = 0x7f0200b9;
	public static final int test_shape3 = 0x7f0200ba;
	public static final int test_shape5 = 0x7f0200bb;
	
	/**
	 * Fourteen timepicker_ entries run from 0x7f0200bc to 0x7f0200c9, five down_, four input_ and
	 * five up_, each group ordered by the state name.
	 */
	public static final int timepicker_down_disabled = 0x7f0200bc;
	public static final int timepicker_down_disabled_focused = 0x7f0200bd;
	public static final int timepicker_down_normal = 0x7f0200be;
	public static final int timepicker_down_pressed = 0x7f0200bf;
	public static final int timepicker_down_selected = 0x7f0200c0;
	public static final int timepicker_input_disabled = 0x7f0200c1;
	public static final int timepicker_input_normal = 0x7f0200c2;
	public static final int timepicker_input_pressed = 0x7f0200c3;
	public static final int timepicker_input_selected = 0x7f0200c4;
	public static final int timepicker_up_disabled = 0x7f0200c5;
	public static final int timepicker_up_disabled_focused = 0x7f0200c6;
	public static final int timepicker_up_normal = 0x7f0200c7;
	public static final int timepicker_up_pressed = 0x7f0200c8;
	public static final int timepicker_up_selected = 0x7f0200c9;
	/**
	 * Within the title_ entries, title_bar_2 sorts before title_button because a precedes u right
	 * after title_b.
	 */
	public static final int title_background = 0x7f0200ca;
	public static final int title_background_dark = 0x7f0200cb;
	public static final int title_bar_2 = 0x7f0200cc;
	public static final int title_button = 0x7f0200cd;
	public static final int title_logo = 0x7f0200ce;
	public static final int title_logo_default = 0x7f0200cf;
	/**
	 * title_logo_pressed holds 0x7f0200d0, the highest value in the class; a name sorting after it
	 * would take 0x7f0200d1 with nothing else moving.
	 */
	public static final int title_logo_pressed = 0x7f0200d0;
	
}
