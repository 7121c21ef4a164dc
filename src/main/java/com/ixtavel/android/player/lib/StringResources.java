/*
 * Holds integer identifiers for string resources as public static final int fields, with no
 * methods and no instance state; callers read a field and pass the number on to whatever resolves
 * the string. Most fields get their value in the declaration and are compile-time constants. The
 * rest are blank finals that receive their values in the static initializer at the end of the
 * class. The two groups behave differently for callers, as the field comments below explain.
 */
package com.ixtavel.android.player.lib;

/**
 * String resource identifiers.
 */
public final class StringResources {
    /**
     * A field initialised in its declaration with a literal is a constant variable. javac copies
     * 2131427465 into every class that reads about_activity_title, so changing the number here has
     * no effect on already compiled callers until they are rebuilt. Such a field may also be used
     * as a switch case label or an annotation element value.
     */
    public static final int about_activity_title = 2131427465;
    /**
     * The about_text fields are not in value order. about_text3 is 2131427466, while about_text5
     * is 2131427464. Code must not step from one to the next by adding 1, or assume the numbered
     * names form a sorted run.
     */
    public static final int about_text1 = 2131427462;
    public static final int about_text2 = 2131427463;
    public static final int about_text3 = 2131427466;
    public static final int about_text4 = 2131427467;
    /**
     * about_text5 has no initializer, so it is a blank final that gets 2131427464 only when the
     * static block runs. It is not a constant expression. "case StringResources.about_text5:"
     * fails to compile, while "case StringResources.about_text1:" is accepted. Readers also fetch
     * its value from this class at run time instead of carrying a compiled-in copy.
     */
    public static final int about_text5;
    public static final int about_text6 = 2131427468;
    /**
     * The ten abs__ fields keep their double underscores exactly as written. They hold the lowest
     * values in the class, 2131427328 through 2131427337 with no gaps, and each one is a
     * compile-time constant.
     */
    public static final int abs__action_bar_home_description = 2131427328;
    public static final int abs__action_bar_up_description = 2131427329;
    public static final int abs__action_menu_overflow_description = 2131427330;
    public static final int abs__action_mode_done = 2131427331;
    public static final int abs__activity_chooser_view_dialog_title_default = 2131427333;
    public static final int abs__activity_chooser_view_see_all = 2131427332;
    public static final int abs__activitychooserview_choose_application = 2131427335;
    public static final int abs__share_action_provider_share_with = 2131427334;
    public static final int abs__shareactionprovider_share_with = 2131427336;
    public static final int abs__shareactionprovider_share_with_application = 2131427337;
    /**
     * Each blank final declared here must be assigned exactly once in the static block. javac
     * rejects the class if an assignment is missing or repeated. Adding a field without an
     * initializer therefore also needs a matching line in that block.
     */
    public static final int activity_title_categories;
    public static final int ad_publisher_id = 2131427338;
    public static final int add_photos_to_player = 2131427479;
    public static final int affirmative;
    public static final int app_authority = 2131427340;
    public static final int app_name;
    public static final int apprater_message;
    public static final int apprater_no_thanks;
    public static final int apprater_rate_app;
    public static final int apprater_remind_me_later;
    public static final int backup_activity_title = 2131427502;
    public static final int backup_backup_current_data;
    public static final int backup_changing_existing;
    public static final int backup_confirm_restore_details;
    public static final int backup_confirm_restore_title;
    public static final int backup_creating_new;
    public static final int backup_default_name;
    public static final int backup_edit_time_of_backup = 2131427506;
    public static final int backup_edit_title = 2131427504;
    public static final int backup_edit_title_hint = 2131427505;
    public static final int backup_explanation;
    public static final int backup_file_location = 2131427518;
    public static final int backup_location_explanation = 2131427519;
    public static final int backup_rename_backup;
    public static final int backup_restore_data_from_backup = 2131427523;
    /**
     * For every backup toast, the failed identifier is one more than its successful one. Plain
     * backup is 2131427512 and 2131427513, rename is 2131427514 and 2131427515, delete is
     * 2131427521 and 2131427522, and restore is 2131427524 and 2131427525. All eight are blank
     * finals, so none can be a case label.
     */
    public static final int backup_toast_after_failed_backup;
    public static final int backup_toast_after_failed_backup_delete;
    public static final int backup_toast_after_failed_backup_rename;
    public static final int backup_toast_after_failed_backup_restore;
    public static final int backup_toast_after_successful_backup;
    public static final int backup_toast_after_successful_backup_delete;
    public static final int backup_toast_after_successful_backup_rename;
    public static final int backup_toast_after_successful_backup_restore;
    public static final int backup_toast_existing_backup_with_same_name_already_exists;
    public static final int categoryTitle = 2131427469;
    /**
     * The color component fields are declared blue first but valued the other way round: red
     * 2131427454, green 2131427455, blue 2131427456. category_edit_choosen_color sits just below
     * them at 2131427453. The misspelled name must be used as it stands.
     */
    public static final int category_cannot_change_color_of_default = 2131427457;
    public static final int category_color_blue_component = 2131427456;
    public static final int category_color_green_component = 2131427455;
    public static final int category_color_red_component = 2131427454;
    public static final int category_edit_choosen_color = 2131427453;
    public static final int category_list_no_data_subtitle;
    public static final int category_list_no_data_title;
    public static final int category_title_description = 2131427447;
    public static final int category_title_hint = 2131427448;
    public static final int dashboard_title_categories = 2131427446;
    public static final int dashboard_title_lists = 2131427445;
    /**
     * defCategory0 through defCategory4 receive consecutive values, 2131427436 to 2131427440, in
     * the static block. Reaching them by adding an index 0 to 4 to defCategory0 would work only
     * while that run stays unbroken.
     */
    public static final int defCategory0;
    public static final int defCategory1;
    public static final int defCategory2;
    public static final int defCategory3;
    public static final int defCategory4;
    public static final int delete;
    public static final int dialog_delete_category_details;
    public static final int dialog_delete_category_title;
    public static final int empty_list;
    public static final int empty_matches = 2131427415;
    public static final int empty_players = 2131427416;
    public static final int file_location_phone_memory = 2131427517;
    public static final int file_location_sd_card = 2131427516;
    public static final int flurry_publisher_id;
    public static final int hint_player_picture;
    /**
     * info and lib_info are separate fields with different values: info is a constant 2131427543,
     * and lib_info is a blank final 2131427530. info holds the highest value in the class.
     */
    public static final int info = 2131427543;
    public static final int lib_accessibility_description_1 = 2131427342;
    public static final int lib_activity_title_match_list;
    public static final int lib_activity_title_one_match = 2131427371;
    public static final int lib_activity_title_player_list;
    /**
     * For each of the seven lib_*_drive pairs, the summary value is the title value plus one. For
     * example, lib_backhand_drive_title is 2131427403 and lib_backhand_drive_summary is
     * 2131427404. Together the pairs fill 2131427401 to 2131427414, forehand lowest and volley
     * highest.
     */
    public static final int lib_backhand_drive_summary = 2131427404;
    public static final int lib_backhand_drive_title = 2131427403;
    public static final int lib_boast_drive_summary = 2131427406;
    public static final int lib_boast_drive_title = 2131427405;
    public static final int lib_bodyPrefix;
    public static final int lib_button_Email;
    public static final int lib_button_SMS;
    public static final int lib_cancel_button = 2131427359;
    public static final int lib_choose_player_contacts = 2131427492;
    public static final int lib_choose_player_existing = 2131427493;
    public static final int lib_choose_player_type_dialog_title = 2131427491;
    public static final int lib_cross_drive_summary = 2131427408;
    public static final int lib_cross_drive_title = 2131427407;
    public static final int lib_date_match_played = 2131427418;
    public static final int lib_drop_drive_summary = 2131427410;
    public static final int lib_drop_drive_title = 2131427409;
    public static final int lib_emailActivityChooserTitle;
    public static final int lib_emailBodyPrefix;
    public static final int lib_emailSubjectPrefix = 2131427424;
    public static final int lib_email_subject;
    public static final int lib_forehand_drive_summary = 2131427402;
    public static final int lib_forehand_drive_title = 2131427401;
    public static final int lib_game_length_type_title = 2131427356;
    public static final int lib_general_statistics_enter_matches_to_see_statistics_long_title = 2131427538;
    public static final int lib_general_statistics_report_by_category_long_title;
    public static final int lib_general_statistics_report_by_category_title;
    public static final int lib_general_statistics_report_by_player_long_title;
    public static final int lib_general_statistics_report_by_player_title;
    public static final int lib_home_matches = 2131427344;
    public static final int lib_home_new_match = 2131427343;
    public static final int lib_home_players = 2131427345;
    public static final int lib_home_statistics = 2131427532;
    public static final int lib_info;
    public static final int lib_intent_resolve_edit_match = 2131427366;
    public static final int lib_intent_resolve_edit_player = 2131427368;
    public static final int lib_intent_resolve_edit_set = 2131427367;
    public static final int lib_intent_resolve_view_player = 2131427369;
    public static final int lib_lob_drive_summary = 2131427412;
    public static final int lib_lob_drive_title = 2131427411;
    public static final int lib_match_list_context_delete_match;
    public static final int lib_match_list_context_title;
    public static final int lib_match_list_no_data_subtitle = 2131427347;
    public static final int lib_match_list_no_data_title = 2131427346;
    public static final int lib_menu_dashboard;
    public static final int lib_menu_preferences;
    public static final int lib_menu_send_notification;
    public static final int lib_menu_send_notification_long;
    public static final int lib_message_no_data;
    public static final int lib_message_no_sets_in_match = 2131427380;
    public static final int lib_new_game_footer = 2131427541;
    public static final int lib_new_game_ok_button = 2131427542;
    public static final int lib_new_set = 2131427360;
    /**
     * The seven lib_notification fields are all blank finals. They cover 2131427428 to 2131427434
     * with no gaps: played_on is the lowest, then played_on_unknown_date, won, lost, against,
     * with_result_in_sets, and to is the highest.
     */
    public static final int lib_notification_against;
    public static final int lib_notification_lost;
    public static final int lib_notification_played_on;
    public static final int lib_notification_played_on_unknown_date;
    public static final int lib_notification_to;
    public static final int lib_notification_with_result_in_sets;
    public static final int lib_notification_won;
    public static final int lib_pick_date = 2131427417;
    public static final int lib_pick_player_1 = 2131427352;
    public static final int lib_pick_player_2 = 2131427353;
    public static final int lib_pick_player_dialog_explanation = 2131427539;
    public static final int lib_pick_player_dialog_subtitle = 2131427540;
    public static final int lib_player_internal_name = 2131427488;
    public static final int lib_player_internal_name_hint = 2131427489;
    public static final int lib_player_list_context_delete_player;
    public static final int lib_player_list_matches_played;
    public static final int lib_player_list_no_data_subtitle = 2131427349;
    public static final int lib_player_list_no_data_title = 2131427348;
    public static final int lib_player_note = 2131427399;
    public static final int lib_player_note_hint = 2131427400;
    /**
     * Declared alphabetically but valued in another order: matches_played 2131427496, won
     * 2131427497, lost 2131427498, tied 2131427499, sets_won 2131427500, sets_lost 2131427501. All
     * six are compile-time constants.
     */
    public static final int lib_player_statistics_matches_lost = 2131427498;
    public static final int lib_player_statistics_matches_played = 2131427496;
    public static final int lib_player_statistics_matches_tied = 2131427499;
    public static final int lib_player_statistics_matches_won = 2131427497;
    public static final int lib_player_statistics_sets_lost = 2131427501;
    public static final int lib_player_statistics_sets_won = 2131427500;
    /**
     * The player tab fields are blank finals, valued general 2131427394, skills 2131427395,
     * matches 2131427396, statistics 2131427397, photos 2131427398. This order differs from the
     * alphabetical order of their declarations.
     */
    public static final int lib_player_tab_general;
    public static final int lib_player_tab_matches;
    public static final int lib_player_tab_photos;
    public static final int lib_player_tab_skills;
    public static final int lib_player_tab_statistics;
    public static final int lib_preferences_game_length = 2131427387;
    public static final int lib_preferences_game_length_summary = 2131427388;
    public static final int lib_preferences_game_title = 2131427382;
    public static final int lib_preferences_owner_auto_first_summary = 2131427393;
    public static final int lib_preferences_owner_auto_first_title = 2131427392;
    public static final int lib_preferences_owner_name_default;
    public static final int lib_preferences_owner_name_summary = 2131427390;
    public static final int lib_preferences_owner_name_title = 2131427389;
    public static final int lib_preferences_scoring_type = 2131427385;
    public static final int lib_preferences_scoring_type_summary = 2131427386;
    public static final int lib_preferences_user_title = 2131427383;
    public static final int lib_save_button = 2131427358;
    public static final int lib_scoring_type_title = 2131427354;
    public static final int lib_serving_title = 2131427481;
    public static final int lib_set_dialog_text_entry;
    /**
     * lib_set_entry_negative gets 2131427363 and lib_set_entry_positive gets 2131427362, one
     * apart. Neither is a constant expression, so neither can be a case label.
     */
    public static final int lib_set_entry_negative;
    public static final int lib_set_entry_positive;
    public static final int lib_sets_won = 2131427376;
    public static final int lib_share_button = 2131427419;
    public static final int lib_share_dialog;
    public static final int lib_share_title;
    public static final int lib_spinner_game_length_type_prompt = 2131427357;
    public static final int lib_spinner_scoring_type_prompt = 2131427355;
    public static final int lib_statistics_activity_title = 2131427533;
    public static final int lib_stub_for_not_yet_loaded_contact_name;
    public static final int lib_stub_for_unknown_player;
    public static final int lib_title_create_match;
    public static final int lib_title_create_player;
    public static final int lib_title_edit_match;
    public static final int lib_title_of_set_edit_error_no_index;
    public static final int lib_title_of_set_edit_number;
    public static final int lib_title_of_set_insert_number;
    public static final int lib_volley_drive_summary = 2131427414;
    public static final int lib_volley_drive_title = 2131427413;
    public static final int menu_backup_and_restore = 2131427503;
    public static final int menu_delete_backup_details;
    public static final int menu_sort_by_category;
    public static final int menu_sort_by_creation;
    public static final int negative;
    public static final int spinner_category_prompt = 2131427470;
    public static final int statistics_series_title_lost;
    public static final int statistics_series_title_tie;
    public static final int statistics_series_title_won;
    public static final int take_picture_dialog_albums;
    public static final int take_picture_dialog_camera;
    public static final int take_picture_dialog_title;
    public static final int title_edit_category;
    public static final int title_new_category;
    public static final int titlebar_close;
    public static final int toast_only_fb_account_cannot_read_data;

    static {
        // Runs once, when the class is initialised on its first active use, such as a read of one
        // of the blank finals. Reading a constant-initialised field such as about_text1 does not
        // trigger it, because that value is inlined. The assignments run in textual order, but
        // each stores its own literal, so their order changes no value.
        about_text5 = 2131427464;
        activity_title_categories = 2131427444;
        affirmative = 2131427451;
        app_name = 2131427341;
        apprater_message = 2131427482;
        apprater_no_thanks = 2131427485;
        apprater_rate_app = 2131427483;
        apprater_remind_me_later = 2131427484;
        backup_backup_current_data = 2131427508;
        backup_changing_existing = 2131427510;
        backup_confirm_restore_details = 2131427528;
        backup_confirm_restore_title = 2131427527;
        backup_creating_new = 2131427511;
        backup_default_name = 2131427509;
        backup_explanation = 2131427507;
        backup_rename_backup = 2131427529;
        backup_toast_after_failed_backup = 2131427513;
        backup_toast_after_failed_backup_delete = 2131427522;
        backup_toast_after_failed_backup_rename = 2131427515;
        backup_toast_after_failed_backup_restore = 2131427525;
        backup_toast_after_successful_backup = 2131427512;
        backup_toast_after_successful_backup_delete = 2131427521;
        backup_toast_after_successful_backup_rename = 2131427514;
        backup_toast_after_successful_backup_restore = 2131427524;
        backup_toast_existing_backup_with_same_name_already_exists = 2131427526;
        category_list_no_data_subtitle = 2131427443;
        category_list_no_data_title = 2131427442;
        // These five assignments give defCategory0 to defCategory4 consecutive values, so
        // reordering the lines keeps the results only if each literal stays with its field.
        defCategory0 = 2131427436;
        defCategory1 = 2131427437;
        defCategory2 = 2131427438;
        defCategory3 = 2131427439;
        defCategory4 = 2131427440;
        delete = 2131427460;
        dialog_delete_category_details = 2131427459;
        dialog_delete_category_title = 2131427458;
        empty_list = 2131427441;
        // flurry_publisher_id is a blank final at 2131427339. It sits between ad_publisher_id
        // (2131427338) and app_authority (2131427340), both of which are compile-time constants.
        flurry_publisher_id = 2131427339;
        hint_player_picture = 2131427480;
        lib_activity_title_match_list = 2131427370;
        lib_activity_title_player_list = 2131427372;
        lib_bodyPrefix = 2131427427;
        lib_button_Email = 2131427423;
        lib_button_SMS = 2131427422;
        lib_emailActivityChooserTitle = 2131427425;
        lib_emailBodyPrefix = 2131427426;
        lib_email_subject = 2131427435;
        lib_general_statistics_report_by_category_long_title = 2131427535;
        lib_general_statistics_report_by_category_title = 2131427534;
        lib_general_statistics_report_by_player_long_title = 2131427537;
        lib_general_statistics_report_by_player_title = 2131427536;
        lib_info = 2131427530;
        lib_match_list_context_delete_match = 2131427351;
        lib_match_list_context_title = 2131427350;
        lib_menu_dashboard = 2131427461;
        lib_menu_preferences = 2131427384;
        lib_menu_send_notification = 2131427420;
        lib_menu_send_notification_long = 2131427421;
        lib_message_no_data = 2131427381;
        lib_notification_against = 2131427432;
        lib_notification_lost = 2131427431;
        lib_notification_played_on = 2131427428;
        lib_notification_played_on_unknown_date = 2131427429;
        lib_notification_to = 2131427434;
        lib_notification_with_result_in_sets = 2131427433;
        lib_notification_won = 2131427430;
        lib_player_list_context_delete_player = 2131427487;
        lib_player_list_matches_played = 2131427373;
        lib_player_tab_general = 2131427394;
        lib_player_tab_matches = 2131427396;
        lib_player_tab_photos = 2131427398;
        lib_player_tab_skills = 2131427395;
        lib_player_tab_statistics = 2131427397;
        // lib_preferences_owner_name_default gets 2131427391. It falls between
        // lib_preferences_owner_name_summary (2131427390) and
        // lib_preferences_owner_auto_first_title (2131427392), which are constants declared
        // elsewhere in the list.
        lib_preferences_owner_name_default = 2131427391;
        lib_set_dialog_text_entry = 2131427361;
        lib_set_entry_negative = 2131427363;
        lib_set_entry_positive = 2131427362;
        lib_share_dialog = 2131427495;
        lib_share_title = 2131427494;
        lib_stub_for_not_yet_loaded_contact_name = 2131427374;
        lib_stub_for_unknown_player = 2131427375;
        lib_title_create_match = 2131427364;
        lib_title_create_player = 2131427490;
        lib_title_edit_match = 2131427365;
        lib_title_of_set_edit_error_no_index = 2131427378;
        lib_title_of_set_edit_number = 2131427377;
        lib_title_of_set_insert_number = 2131427379;
        menu_delete_backup_details = 2131427520;
        menu_sort_by_category = 2131427472;
        menu_sort_by_creation = 2131427471;
        // affirmative and negative receive adjacent values, 2131427451 and 2131427452. Like every
        // field assigned in this block, they can be read as ordinary ints but not used where Java
        // needs a constant expression.
        negative = 2131427452;
        statistics_series_title_lost = 2131427474;
        statistics_series_title_tie = 2131427475;
        statistics_series_title_won = 2131427473;
        take_picture_dialog_albums = 2131427477;
        take_picture_dialog_camera = 2131427478;
        take_picture_dialog_title = 2131427476;
        title_edit_category = 2131427449;
        title_new_category = 2131427450;
        titlebar_close = 2131427531;
        // This is the final assignment. In Java, a blank static final reads as 0 until its
        // assignment has run, so code that reached these fields during this class's own
        // initialisation would see 0 rather than the literal.
        toast_only_fb_account_cannot_read_data = 2131427486;
    }
}
