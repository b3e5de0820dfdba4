package com.ixnotec.balerion;

/**
 * Strings the code reads, preference keys among them.
 */
public final class StringResources {
    public static final int a2a_server_url_debug = R.string.a2a_server_url_debug;
    public static final int a2a_server_url_release = R.string.a2a_server_url_release;
    public static final int button_cancel = R.string.button_cancel;
    public static final int button_ok = R.string.button_ok;
    public static final int button_reset = R.string.button_reset;
    public static final int default_wake_up_word = R.string.default_wake_up_word;
    public static final int pref_a2a_server_url = R.string.pref_a2a_server_url;
    public static final int pref_add_team = R.string.pref_add_team;
    public static final int pref_auto_enable_driver_mode_flag = R.string.pref_auto_enable_driver_mode_flag;
    public static final int pref_auto_enable_driver_mode_value = R.string.pref_auto_enable_driver_mode_value;
    public static final int pref_auto_enable_driver_mode_value_in_car_dock = R.string.pref_auto_enable_driver_mode_value_in_car_dock;
    public static final int pref_auto_enable_driver_mode_value_on_bluetooth = R.string.pref_auto_enable_driver_mode_value_on_bluetooth;
    public static final int pref_auto_enable_driver_mode_value_on_location = R.string.pref_auto_enable_driver_mode_value_on_location;
    public static final int pref_auto_enable_driver_mode_value_on_wired_headset = R.string.pref_auto_enable_driver_mode_value_on_wired_headset;
    public static final int pref_autodial_default_number = R.string.pref_autodial_default_number;
    public static final int pref_client_application = R.string.pref_client_application;
    public static final int pref_dictation_type_for_dialog = R.string.pref_dictation_type_for_dialog;
    public static final int pref_dictation_type_for_dictation = R.string.pref_dictation_type_for_dictation;
    public static final int pref_dictation_types = R.string.pref_dictation_types;
    public static final int pref_driver_mode = R.string.pref_driver_mode;
    public static final int pref_exit = R.string.pref_exit;
    public static final int pref_is_in_car_dock = R.string.pref_is_in_car_dock;
    public static final int pref_location_sharing_info = R.string.pref_location_sharing_info;
    public static final int pref_my_name_pronounce = R.string.pref_my_name_pronounce;
    public static final int pref_my_name_spell = R.string.pref_my_name_spell;
    public static final int pref_my_teams = R.string.pref_my_teams;
    public static final int pref_opus_codec = R.string.pref_opus_codec;
    public static final int pref_reset_application = R.string.pref_reset_application;
    public static final int pref_seamless_wup = R.string.pref_seamless_wup;
    public static final int pref_show_subscribed = R.string.pref_show_subscribed;
    public static final int pref_show_subscribers = R.string.pref_show_subscribers;
    public static final int pref_stop_sharing_all = R.string.pref_stop_sharing_all;
    public static final int pref_str_auto_start_driver_mode_disable_text = R.string.pref_str_auto_start_driver_mode_disable_text;
    public static final int pref_str_auto_start_driver_mode_none = R.string.pref_str_auto_start_driver_mode_none;
    public static final int pref_str_autodial_user_default_number_summary = R.string.pref_str_autodial_user_default_number_summary;
    public static final int pref_str_cat_me_my_location_address = R.string.pref_str_cat_me_my_location_address;
    public static final int pref_str_cat_me_my_location_label = R.string.pref_str_cat_me_my_location_label;
    public static final int pref_str_cat_me_my_locations_home = R.string.pref_str_cat_me_my_locations_home;
    public static final int pref_str_cat_me_my_locations_work = R.string.pref_str_cat_me_my_locations_work;
    public static final int pref_str_location_key_home = R.string.pref_str_location_key_home;
    public static final int pref_str_location_key_work = R.string.pref_str_location_key_work;
    public static final int pref_str_location_sharing_info_text = R.string.pref_str_location_sharing_info_text;
    public static final int pref_str_my_name_pronounce = R.string.pref_str_my_name_pronounce;
    public static final int pref_str_my_name_spell = R.string.pref_str_my_name_spell;
    public static final int pref_str_peers_count = R.string.pref_str_peers_count;
    public static final int pref_str_peers_none = R.string.pref_str_peers_none;
    public static final int pref_str_remove_stock = R.string.pref_str_remove_stock;
    public static final int pref_str_remove_team = R.string.pref_str_remove_team;
    public static final int pref_str_reset_application_confirm = R.string.pref_str_reset_application_confirm;
    public static final int pref_str_stop_sharing_all_confirm = R.string.pref_str_stop_sharing_all_confirm;
    public static final int pref_str_voice_enrolled = R.string.pref_str_voice_enrolled;
    public static final int pref_str_voice_enrollment_confirm = R.string.pref_str_voice_enrollment_confirm;
    public static final int pref_str_voice_not_enrolled = R.string.pref_str_voice_not_enrolled;
    public static final int pref_tts_voice = R.string.pref_tts_voice;
    public static final int pref_twitter_logged_in = R.string.pref_twitter_logged_in;
    public static final int pref_user_location_address = R.string.pref_user_location_address;
    public static final int pref_user_location_default_label_address = R.string.pref_user_location_default_label_address;
    public static final int pref_user_location_label = R.string.pref_user_location_label;
    public static final int pref_user_location_label_dialog_title = R.string.pref_user_location_label_dialog_title;
    public static final int pref_user_location_location_dialog_title = R.string.pref_user_location_location_dialog_title;
    public static final int pref_user_location_new_location_label = R.string.pref_user_location_new_location_label;
    public static final int pref_voice_biometrics = R.string.pref_voice_biometrics;
    public static final int pref_voice_enrollment = R.string.pref_voice_enrollment;
    public static final int pref_wake_up_word_customization = R.string.pref_wake_up_word_customization;
    public static final int settings_header_account = R.string.settings_header_account;
    public static final int settings_header_account_summary = R.string.settings_header_account_summary;
    public static final int settings_header_auto_start_driver_mode = R.string.settings_header_auto_start_driver_mode;
    public static final int settings_header_auto_start_driver_mode_summary = R.string.settings_header_auto_start_driver_mode_summary;
    public static final int settings_header_developer = R.string.settings_header_developer;
    public static final int settings_header_developer_summary = R.string.settings_header_developer_summary;
    public static final int settings_header_general = R.string.settings_header_general;
    public static final int settings_header_general_summary = R.string.settings_header_general_summary;
    public static final int settings_header_location_sharing = R.string.settings_header_location_sharing;
    public static final int settings_header_location_sharing_summary = R.string.settings_header_location_sharing_summary;
    public static final int settings_header_my_assistant = R.string.settings_header_my_assistant;
    public static final int settings_header_my_assistant_summary = R.string.settings_header_my_assistant_summary;
    public static final int settings_header_my_locations = R.string.settings_header_my_locations;
    public static final int settings_header_my_locations_summary = R.string.settings_header_my_locations_summary;
    public static final int settings_header_my_stocks = R.string.settings_header_my_stocks;
    public static final int settings_header_my_stocks_summary = R.string.settings_header_my_stocks_summary;
    public static final int settings_header_my_teams = R.string.settings_header_my_teams;
    public static final int settings_header_my_teams_summary = R.string.settings_header_my_teams_summary;
    public static final int settings_header_name = R.string.settings_header_name;
    public static final int settings_header_name_summary = R.string.settings_header_name_summary;
    public static final int settings_header_notifications = R.string.settings_header_notifications;
    public static final int settings_header_notifications_summary = R.string.settings_header_notifications_summary;
    public static final int toast_settings_activity_autodial_default_number_failure = R.string.toast_settings_activity_autodial_default_number_failure;

    private StringResources() {
    }
}
