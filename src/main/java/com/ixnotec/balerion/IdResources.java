package com.ixnotec.balerion;

/**
 * View and menu item ids the code looks up.
 */
public final class IdResources {
    public static final int actionBarLayout = R.id.actionBarLayout;
    public static final int autodial_dial = R.id.autodial_dial;
    public static final int autodial_number = R.id.autodial_number;
    public static final int autodial_organizer = R.id.autodial_organizer;
    public static final int autodial_participants = R.id.autodial_participants;
    public static final int autodial_sms = R.id.autodial_sms;
    public static final int autodial_subject = R.id.autodial_subject;
    public static final int browser_search_field = R.id.browser_search_field;
    public static final int browser_tab_label = R.id.browser_tab_label;
    public static final int browser_web_view = R.id.browser_web_view;
    public static final int button_back_icon = R.id.button_back_icon;
    public static final int conversation_hint = R.id.conversation_hint;
    public static final int conversation_layout = R.id.conversation_layout;
    public static final int custom_list_view_multi_select_row_check_box = R.id.custom_list_view_multi_select_row_check_box;
    public static final int custom_list_view_multi_select_row_text_view = R.id.custom_list_view_multi_select_row_text_view;
    public static final int edittext_id = R.id.edittext_id;
    public static final int enrollment_lines = R.id.enrollment_lines;
    public static final int enrollment_progress = R.id.enrollment_progress;
    public static final int enrollment_scroll = R.id.enrollment_scroll;
    public static final int help_page_title = R.id.help_page_title;
    public static final int help_root = R.id.help_root;
    public static final int help_topics = R.id.help_topics;
    public static final int help_video_preview = R.id.help_video_preview;
    public static final int help_video_title = R.id.help_video_title;
    public static final int icon = R.id.icon;
    public static final int incoming_attachment = R.id.incoming_attachment;
    public static final int incoming_body = R.id.incoming_body;
    public static final int incoming_photo = R.id.incoming_photo;
    public static final int incoming_sender = R.id.incoming_sender;
    public static final int incoming_subject = R.id.incoming_subject;
    public static final int incoming_type = R.id.incoming_type;
    public static final int launch_facebook_login = R.id.launch_facebook_login;
    public static final int launch_pager = R.id.launch_pager;
    public static final int launch_skip = R.id.launch_skip;
    public static final int lin_examples = R.id.lin_examples;
    public static final int ls_map_location = R.id.ls_map_location;
    public static final int main_content = R.id.main_content;
    public static final int main_list = R.id.main_list;
    public static final int mic_view = R.id.mic_view;
    public static final int mic_view_mini = R.id.mic_view_mini;
    public static final int micbar = R.id.micbar;
    public static final int my_stocks_add = R.id.my_stocks_add;
    public static final int my_stocks_list = R.id.my_stocks_list;
    public static final int my_stocks_row_remove = R.id.my_stocks_row_remove;
    public static final int my_stocks_row_ticker = R.id.my_stocks_row_ticker;
    public static final int name_capture = R.id.name_capture;
    public static final int name_capture_edit = R.id.name_capture_edit;
    public static final int name_capture_lines = R.id.name_capture_lines;
    public static final int name_capture_save = R.id.name_capture_save;
    public static final int name_capture_text = R.id.name_capture_text;
    public static final int popup_cancel = R.id.popup_cancel;
    public static final int popup_send = R.id.popup_send;
    public static final int scrollview = R.id.scrollview;
    public static final int settings_header_icon = R.id.settings_header_icon;
    public static final int settings_header_summary = R.id.settings_header_summary;
    public static final int settings_header_title = R.id.settings_header_title;
    public static final int textview_id = R.id.textview_id;
    public static final int txt_help_old_content = R.id.txt_help_old_content;
    public static final int txt_section_example = R.id.txt_section_example;
    public static final int voice_enrollment = R.id.voice_enrollment;
    public static final int weather_details = R.id.weather_details;
    public static final int weather_location = R.id.weather_location;
    public static final int weather_now = R.id.weather_now;

    private IdResources() {
    }
}
