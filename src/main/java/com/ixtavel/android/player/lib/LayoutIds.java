/*
 * Holds a fixed table of named int identifiers, one public static final constant per name, with no
 * methods or state besides these values. The 57 values cover every number from 0x7f030000 through
 * 0x7f030038 exactly once, though they are not declared in numeric order, so each number maps back
 * to a single name. Every field is a compile-time constant, so classes compiled against it hold
 * the literal number rather than reading this class at run time, and a changed value reaches them
 * only when they are recompiled.
 */
package com.ixtavel.android.player.lib;

/**
 * Final, with no instance fields or methods, so its static fields are the whole of what it offers.
 */
public final class LayoutIds {
    /**
     * The 20 constants from here through abs__screen_simple_overlay_action_mode take the
     * consecutive values 0x7f030000 to 0x7f030013 in declaration order; any added or renumbered
     * entry has to keep every value distinct, or two names would resolve to the same identifier.
     */
    public static final int abs__action_bar_home = 0x7f030000;
    public static final int abs__action_bar_tab = 0x7f030001;
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    public static final int abs__action_bar_title_item = 0x7f030003;
    public static final int abs__action_menu_item_layout = 0x7f030004;
    public static final int abs__action_menu_layout = 0x7f030005;
    public static final int abs__action_mode_bar = 0x7f030006;
    public static final int abs__action_mode_close_item = 0x7f030007;
    public static final int abs__activity_chooser_view = 0x7f030008;
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    public static final int abs__dialog_title_holo = 0x7f03000a;
    public static final int abs__list_menu_item_checkbox = 0x7f03000b;
    public static final int abs__list_menu_item_icon = 0x7f03000c;
    public static final int abs__list_menu_item_layout = 0x7f03000d;
    public static final int abs__list_menu_item_radio = 0x7f03000e;
    public static final int abs__popup_menu_item_layout = 0x7f03000f;
    public static final int abs__screen_action_bar = 0x7f030010;
    public static final int abs__screen_action_bar_overlay = 0x7f030011;
    public static final int abs__screen_simple = 0x7f030012;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030013;
    /**
     * From here the numbering no longer follows declaration order: dashboard is 0x7f03001e and
     * dashboard_v2 is 0x7f030020, while 0x7f03001f belongs to dashboard_titles_fragment further
     * down, so neighbouring lines need not hold neighbouring numbers.
     */
    public static final int dashboard = 0x7f03001e;
    public static final int dashboard_v2 = 0x7f030020;
    public static final int main = 0x7f030025;
    public static final int match_edit = 0x7f030026;
    public static final int player_list_item = 0x7f03002b;
    public static final int player_statistics = 0x7f03002e;
    public static final int player_tabhost = 0x7f030030;
    public static final int scroll_view_romain_guy_showcase = 0x7f030033;
    public static final int backup_activity_element_run_backup = 0x7f030016;
    public static final int backup_activity_element_run_restore = 0x7f030017;
    public static final int sherlock_spinner_dropdown_item = 0x7f030035;
    public static final int sherlock_spinner_item = 0x7f030036;
    public static final int player_statistics2 = 0x7f03002f;
    /**
     * The pair is declared in reverse numeric order: the _old variant holds 0x7f030038, the
     * highest value in the table, and standard_ok_cancel_footer holds 0x7f030037.
     */
    public static final int standard_ok_cancel_footer_old = 0x7f030038;
    public static final int standard_ok_cancel_footer = 0x7f030037;
    /**
     * From activity_about to the end the values rise in declaration order from 0x7f030014,
     * skipping only numbers already taken by earlier lines, such as 0x7f030016 and 0x7f030017 for
     * the two backup_activity_element entries.
     */
    public static final int activity_about = 0x7f030014;
    public static final int backup_activity = 0x7f030015;
    public static final int backup_edit_activity = 0x7f030018;
    public static final int backup_edit_fragment = 0x7f030019;
    public static final int backup_fragment_list_item = 0x7f03001a;
    public static final int basic_list_activity = 0x7f03001b;
    public static final int category_edit = 0x7f03001c;
    public static final int category_list_item = 0x7f03001d;
    public static final int dashboard_titles_fragment = 0x7f03001f;
    public static final int dashboard_v3 = 0x7f030021;
    public static final int generalstatistics00_noheader = 0x7f030022;
    public static final int generalstatistics01_noheader = 0x7f030023;
    public static final int generalstatistics_activity = 0x7f030024;
    public static final int match_list_item = 0x7f030027;
    public static final int no_data = 0x7f030028;
    public static final int pick_player_dialog = 0x7f030029;
    public static final int player_general = 0x7f03002a;
    public static final int player_media = 0x7f03002c;
    public static final int player_skills = 0x7f03002d;
    public static final int playerdata_activity = 0x7f030031;
    public static final int score_custom_control = 0x7f030032;
    public static final int set_edit = 0x7f030034;
}
