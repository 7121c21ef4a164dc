/*
 * Holds a fixed table of named int identifiers for individual elements, one public static final
 * constant per name, with no methods or state. The 226 values cover every number from 0x7f060000
 * through 0x7f0600e1 exactly once, and that range does not overlap the one in LayoutIds, so a
 * number from either table names a single entry. Related names usually sit on consecutive numbers
 * even when their declarations are far apart, as with the title, rating and summary of each
 * stroke. All fields are compile-time constants, so callers compiled against them hold the literal
 * numbers and may use them as switch case labels.
 */
package com.ixtavel.android.player.lib;

/**
 * Final with no instance members; abs__action_mode_bar here is 0x7f060030, a different value from
 * the same-named field in LayoutIds (0x7f030006), so callers must qualify which class they mean.
 */
public final class ViewIds {
    /**
     * normal through disableHome take the consecutive values 0x7f060001 to 0x7f060009 in
     * declaration order.
     */
    public static final int normal = 0x7f060001;
    public static final int listMode = 0x7f060002;
    public static final int tabMode = 0x7f060003;
    public static final int useLogo = 0x7f060004;
    public static final int showHome = 0x7f060005;
    public static final int homeAsUp = 0x7f060006;
    public static final int showTitle = 0x7f060007;
    public static final int showCustom = 0x7f060008;
    public static final int disableHome = 0x7f060009;
    public static final int title_subtext_1 = 0x7f060017;
    public static final int title_subtext_2 = 0x7f060018;
    public static final int separator1 = 0x7f06003f;
    public static final int separator2 = 0x7f060054;
    public static final int nonCategoryTitle = 0x7f060053;
    public static final int separator3 = 0x7f060075;
    /**
     * Each colour has three controls on consecutive numbers in the order seek, progress, tracking:
     * red 0x7f06004a to 0x7f06004c, green 0x7f06004d to 0x7f06004f, blue 0x7f060050 to 0x7f060052,
     * with the tracking constants declared near the end of the class.
     */
    public static final int progressRed = 0x7f06004b;
    public static final int seekRed = 0x7f06004a;
    public static final int progressGreen = 0x7f06004e;
    public static final int seekGreen = 0x7f06004d;
    public static final int progressBlue = 0x7f060051;
    public static final int seekBlue = 0x7f060050;
    /**
     * Each stroke rating sits one above its title and one below its summary, e.g.
     * forehand_drive_title 0x7f0600aa, forehand_drive_rating 0x7f0600ab, forehand_drive_summary
     * 0x7f0600ac; the seven strokes fill 0x7f0600aa to 0x7f0600be in the order forehand, backhand,
     * boast, cross, drop, lob, volley.
     */
    public static final int volley_rating = 0x7f0600bd;
    public static final int drop_rating = 0x7f0600b7;
    public static final int lob_rating = 0x7f0600ba;
    public static final int cross_rating = 0x7f0600b4;
    public static final int boast_rating = 0x7f0600b1;
    public static final int forehand_drive_rating = 0x7f0600ab;
    /**
     * player_internal_row, _title and _text take 0x7f06009f to 0x7f0600a1, and note_title and note
     * follow at 0x7f0600a2 and 0x7f0600a3, although player_internal_text is declared after
     * note_title.
     */
    public static final int player_internal_row = 0x7f06009f;
    public static final int player_internal_title = 0x7f0600a0;
    public static final int note_title = 0x7f0600a2;
    public static final int player_internal_text = 0x7f0600a1;
    public static final int note = 0x7f0600a3;
    public static final int new_match = 0x7f06005a;
    public static final int scroller = 0x7f060031;
    public static final int abs__action_bar = 0x7f06002c;
    public static final int abs__action_bar_container = 0x7f06002b;
    public static final int abs__action_context_bar = 0x7f06002d;
    public static final int abs__action_bar_title = 0x7f06001a;
    public static final int abs__action_bar_subtitle = 0x7f06001b;
    public static final int abs__home = 0x7f06000a;
    public static final int abs__up = 0x7f06000b;
    public static final int abs__action_menu_divider = 0x7f06000c;
    public static final int abs__action_menu_presenter = 0x7f06000d;
    public static final int button = 0x7f060068;
    public static final int backupNRestore = 0x7f060064;
    public static final int chart00 = 0x7f060065;
    /**
     * The grid is numbered row by row after tableWithSetData (0x7f060077), so cell RrCc has value
     * 0x7f060078 + 6·(r−1) + (c−1); for example tableR2C3 is 0x7f060078 + 6 + 2 = 0x7f060080 and
     * tableR3C6 is 0x7f060078 + 12 + 5 = 0x7f060089.
     */
    public static final int tableR1C1 = 0x7f060078;
    public static final int tableWithSetData = 0x7f060077;
    public static final int tableR1C2_S1 = 0x7f060079;
    public static final int tableR1C3_S2 = 0x7f06007a;
    public static final int tableR1C4_S3 = 0x7f06007b;
    public static final int tableR1C5_S4 = 0x7f06007c;
    public static final int tableR1C6_S5 = 0x7f06007d;
    public static final int tableR2C1_name1 = 0x7f06007e;
    public static final int tableR2C2 = 0x7f06007f;
    public static final int tableR2C3 = 0x7f060080;
    public static final int tableR2C4 = 0x7f060081;
    public static final int tableR2C5 = 0x7f060082;
    public static final int tableR2C6 = 0x7f060083;
    public static final int tableR3C1_name2 = 0x7f060084;
    public static final int tableR3C2 = 0x7f060085;
    public static final int tableR3C3 = 0x7f060086;
    public static final int tableR3C4 = 0x7f060087;
    public static final int tableR3C5 = 0x7f060088;
    public static final int tableR3C6 = 0x7f060089;
    /**
     * The header entries run 0x7f060069 to 0x7f060070: headerImageRow, the two photo-and-button
     * entries, headerNameRow, the two name buttons and the two id text views, each pair ordered
     * player 1 then player 2.
     */
    public static final int player1PhotoAndButton = 0x7f06006a;
    public static final int playerPhoto = 0x7f06009d;
    public static final int player2PhotoAndButton = 0x7f06006b;
    public static final int display_name_player1_button = 0x7f06006d;
    public static final int display_id_player1_text_view = 0x7f06006f;
    public static final int display_name_player2_button = 0x7f06006e;
    public static final int display_id_player2_text_view = 0x7f060070;
    /**
     * footerRow is 0x7f060055 and its buttons follow as save 0x7f060056, delete 0x7f060057
     * (declared much later) and cancel 0x7f060058.
     */
    public static final int footerRow = 0x7f060055;
    public static final int save_button = 0x7f060056;
    public static final int cancel_button = 0x7f060058;
    /**
     * The score picker's input 0x7f0600cc sits between its up button 0x7f0600cb and down button
     * 0x7f0600cd; scoreRow, the two scoreView entries, nameRow and the two
     * display_name_*_text_view entries then fill 0x7f0600ce to 0x7f0600d3.
     */
    public static final int nameRow = 0x7f0600d1;
    public static final int scoreRow = 0x7f0600ce;
    public static final int scorepicker_input = 0x7f0600cc;
    /**
     * servingSelectorRow 0x7f0600d6 is followed by left and right serving for player 1 then player
     * 2 (0x7f0600d7 to 0x7f0600da), then servingPreviousRow 0x7f0600db and the matching _last
     * entries, so each _last value is its counterpart plus 5, e.g. left_serving_p2 0x7f0600d9 + 5
     * = left_serving_p2_last 0x7f0600de.
     */
    public static final int servingPreviousRow = 0x7f0600db;
    public static final int subtitle = 0x7f06003c;
    /**
     * Holds 0x7f060000, the lowest value in the table, despite being declared midway through it.
     */
    public static final int wrap_content = 0x7f060000;
    public static final int player_media_picture = 0x7f060019;
    /**
     * about_app_bought (0x7f060034) is numbered below about_app_free (0x7f060035) although
     * declared after it, and about_app_free_button follows at 0x7f060036.
     */
    public static final int about_version = 0x7f060033;
    public static final int about_app_free = 0x7f060035;
    public static final int about_app_bought = 0x7f060034;
    public static final int title_button_new = 0x7f060059;
    public static final int title_text = 0x7f060016;
    public static final int title_logo = 0x7f060015;
    public static final int title_button_last = 0x7f060049;
    public static final int title_button_about = 0x7f060047;
    public static final int title_description = 0x7f06003d;
    public static final int backupEditFragment = 0x7f06003b;
    public static final int backupListFragment = 0x7f060038;
    public static final int backup_button = 0x7f060039;
    public static final int restore_button = 0x7f06003a;
    public static final int titlebar = 0x7f060046;
    public static final int backup_title = 0x7f060044;
    public static final int backup_subtitle = 0x7f060045;
    public static final int toggle_backup_location_title = 0x7f060042;
    public static final int title_button_add = 0x7f060048;
    public static final int title_button_home = 0x7f060032;
    public static final int statistics = 0x7f06005e;
    public static final int preferences = 0x7f06005f;
    public static final int delete_button = 0x7f060057;
    public static final int all_matches = 0x7f06005c;
    public static final int all_players = 0x7f06005d;
    /**
     * Declared in reverse numeric order: save_match_button is 0x7f060090, share_match_button
     * 0x7f060091 and cancel_match_button 0x7f060092.
     */
    public static final int cancel_match_button = 0x7f060092;
    public static final int share_match_button = 0x7f060091;
    public static final int save_match_button = 0x7f060090;
    public static final int pickDate = 0x7f06008f;
    public static final int player1WinnerImg = 0x7f060094;
    public static final int player1TextView = 0x7f060095;
    public static final int player2WinnerImg = 0x7f060096;
    public static final int player2TextView = 0x7f060097;
    public static final int display_match_date = 0x7f060098;
    public static final int player_name = 0x7f06009e;
    public static final int playerNameTextView = 0x7f0600a4;
    public static final int add_photo = 0x7f0600a8;
    public static final int playerNoteTextView = 0x7f0600a6;
    public static final int display_name_player1_text_view = 0x7f0600d2;
    public static final int display_name_player2_text_view = 0x7f0600d3;
    public static final int servingRowTitle = 0x7f0600d4;
    public static final int servingTitle = 0x7f0600d5;
    /**
     * These four fill 0x7f060010 to 0x7f060013, with IAB_MRECT at 0x7f060011 numbered before
     * IAB_BANNER and IAB_LEADERBOARD even though it is declared after them.
     */
    public static final int BANNER = 0x7f060010;
    public static final int IAB_BANNER = 0x7f060012;
    public static final int IAB_LEADERBOARD = 0x7f060013;
    public static final int IAB_MRECT = 0x7f060011;
    public static final int about_app_free_button = 0x7f060036;
    public static final int abs__action_mode_bar = 0x7f060030;
    public static final int abs__action_mode_bar_stub = 0x7f06002f;
    public static final int abs__action_mode_close_button = 0x7f06001e;
    public static final int abs__activity_chooser_view_content = 0x7f06001f;
    public static final int abs__checkbox = 0x7f060028;
    public static final int abs__content = 0x7f060027;
    public static final int abs__default_activity_button = 0x7f060022;
    public static final int abs__expand_activities_button = 0x7f060020;
    public static final int abs__icon = 0x7f060024;
    public static final int abs__image = 0x7f060021;
    public static final int abs__imageButton = 0x7f06001c;
    public static final int abs__list_item = 0x7f060023;
    public static final int abs__progress_circular = 0x7f06000e;
    public static final int abs__progress_horizontal = 0x7f06000f;
    public static final int abs__radio = 0x7f06002a;
    public static final int abs__shortcut = 0x7f060029;
    public static final int abs__split_action_bar = 0x7f06002e;
    public static final int abs__textButton = 0x7f06001d;
    public static final int abs__title = 0x7f060025;
    public static final int abs__titleDivider = 0x7f060026;
    public static final int adView = 0x7f060037;
    public static final int backhand_drive_rating = 0x7f0600ae;
    public static final int backhand_drive_summary = 0x7f0600af;
    public static final int backhand_drive_title = 0x7f0600ad;
    public static final int backup = 0x7f060060;
    public static final int backup_backup_time = 0x7f060041;
    public static final int backup_backup_time_title = 0x7f060040;
    public static final int boast_drive_summary = 0x7f0600b2;
    public static final int boast_title = 0x7f0600b0;
    public static final int categories = 0x7f06005b;
    public static final int categoryIndicator = 0x7f060093;
    public static final int chart = 0x7f0600bf;
    public static final int chart01 = 0x7f060066;
    public static final int close_button = 0x7f060067;
    public static final int colorline = 0x7f060062;
    public static final int cross_drive_summary = 0x7f0600b5;
    public static final int cross_title = 0x7f0600b3;
    public static final int dialog_button_1 = 0x7f06009b;
    public static final int dialog_button_2 = 0x7f06009c;
    public static final int display_sets_won_player1 = 0x7f060071;
    public static final int display_sets_won_player2 = 0x7f060073;
    public static final int display_sets_won_separator = 0x7f06009a;
    /**
     * Titles and values are not linked by a fixed offset: matches_played 0x7f0600c1 follows its
     * title 0x7f0600c0 and matches_won 0x7f0600c3 follows its title 0x7f0600c2, but matches_lost
     * 0x7f0600c4 precedes its title 0x7f0600c5, and display_title_sets_won sits far away at
     * 0x7f060072.
     */
    public static final int display_title_matches_lost = 0x7f0600c5;
    public static final int display_title_matches_played = 0x7f0600c0;
    public static final int display_title_matches_tied = 0x7f0600c6;
    public static final int display_title_matches_won = 0x7f0600c2;
    public static final int display_title_played_on = 0x7f06008e;
    public static final int display_title_sets_lost = 0x7f0600ca;
    public static final int display_title_sets_won = 0x7f060072;
    public static final int drop_drive_summary = 0x7f0600b8;
    public static final int drop_title = 0x7f0600b6;
    public static final int forehand_drive_summary = 0x7f0600ac;
    public static final int forehand_drive_title = 0x7f0600aa;
    public static final int headerImageRow = 0x7f060069;
    public static final int headerNameRow = 0x7f06006c;
    public static final int iconCategory = 0x7f06008c;
    public static final int left_serving_p1 = 0x7f0600d7;
    public static final int left_serving_p1_last = 0x7f0600dc;
    public static final int left_serving_p2 = 0x7f0600d9;
    public static final int left_serving_p2_last = 0x7f0600de;
    public static final int lob_drive_summary = 0x7f0600bb;
    public static final int lob_title = 0x7f0600b9;
    public static final int matches_lost = 0x7f0600c4;
    public static final int matches_played = 0x7f0600c1;
    public static final int matches_tied = 0x7f0600c7;
    public static final int matches_won = 0x7f0600c3;
    public static final int mediaHolder = 0x7f0600a9;
    public static final int new_set = 0x7f060074;
    public static final int no_sets_in_match = 0x7f060076;
    public static final int pager = 0x7f060063;
    public static final int playerSubtitleTextView = 0x7f0600a5;
    public static final int right_serving_p1 = 0x7f0600d8;
    public static final int right_serving_p1_last = 0x7f0600dd;
    public static final int right_serving_p2 = 0x7f0600da;
    public static final int right_serving_p2_last = 0x7f0600df;
    public static final int rootView = 0x7f0600a7;
    public static final int scoreViewPlayer1 = 0x7f0600cf;
    public static final int scoreViewPlayer2 = 0x7f0600d0;
    public static final int scorepicker_down_btn = 0x7f0600cd;
    public static final int scorepicker_up_btn = 0x7f0600cb;
    public static final int separator4 = 0x7f06008a;
    public static final int separator_date = 0x7f060099;
    public static final int servingSelectorRow = 0x7f0600d6;
    public static final int sets_lost = 0x7f0600c9;
    public static final int sets_won = 0x7f0600c8;
    public static final int spinnerCategory = 0x7f06008d;
    public static final int spinnerCategoryTitle = 0x7f06008b;
    /**
     * These hold 0x7f0600e0 and 0x7f0600e1, the two highest values; every lower number down to
     * 0x7f060000 is already taken, so any value added inside that range would duplicate an
     * existing entry.
     */
    public static final int std_affirmative_button = 0x7f0600e0;
    public static final int std_negative_button = 0x7f0600e1;
    public static final int tabs = 0x7f060061;
    public static final int title = 0x7f06003e;
    public static final int title_container = 0x7f060014;
    public static final int toggle_backup_location = 0x7f060043;
    public static final int trackingBlue = 0x7f060052;
    public static final int trackingGreen = 0x7f06004f;
    public static final int trackingRed = 0x7f06004c;
    public static final int volley_drive_summary = 0x7f0600be;
    public static final int volley_title = 0x7f0600bc;
}
