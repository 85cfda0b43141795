/*
 * Holds a flat set of named int constants, one per identifier, and nothing else. Callers read them
 * by name as static fields. A private constructor keeps the class from being instantiated. The
 * values increase strictly in declaration order, so every field's value is distinct.
 */
package islam.galrivio.domain;

/**
 * Each field is a static final int set from a constant literal, so javac copies the value into
 * every class that reads it. After any value here changes, those classes must be recompiled, or
 * they keep the old number. Being compile-time constants, these fields can also serve as switch
 * case labels.
 */
public final class StringResources {
   /**
    * Values are not contiguous across the whole class, so a field's value cannot be worked out
    * from a neighbour by adding one. For example, allow_in_settings is 2131886214 but the next
    * field, arab, is 2131886220, a gap of six. Any new field must take a value that no existing
    * field uses.
    */
   public static final int add = 2131886205;
   public static final int add_prayers_to_view = 2131886206;
   public static final int add_widget = 2131886207;
   public static final int added = 2131886208;
   public static final int adding_time_subtitle = 2131886209;
   public static final int adding_time_title = 2131886210;
   public static final int after_n_days = 2131886211;
   public static final int allow = 2131886212;
   public static final int allow_access_to_notifications = 2131886213;
   public static final int allow_in_settings = 2131886214;
   public static final int arab = 2131886220;
   public static final int ask_question = 2131886221;
   public static final int asr_prayer_time_may_vary_from_the_mosque_schedule = 2131886223;
   public static final int asr_time_calculation = 2131886224;
   public static final int automatic = 2131886225;
   public static final int avar = 2131886226;
   public static final int azan = 2131886227;
   public static final int azerbaijani = 2131886228;
   public static final int bank_cards = 2131886229;
   public static final int bashkir = 2131886232;
   /**
    * The seven call_notification_ fields run consecutively from 2131886240 to 2131886246, one step
    * apart.
    */
   public static final int call_notification_answer_action = 2131886240;
   public static final int call_notification_answer_video_action = 2131886241;
   public static final int call_notification_decline_action = 2131886242;
   public static final int call_notification_hang_up_action = 2131886243;
   public static final int call_notification_incoming_text = 2131886244;
   public static final int call_notification_ongoing_text = 2131886245;
   public static final int call_notification_screening_text = 2131886246;
   public static final int cancel = 2131886247;
   public static final int change = 2131886248;
   public static final int change_language = 2131886249;
   public static final int chechen = 2131886253;
   public static final int choose_location = 2131886254;
   public static final int clear = 2131886255;
   public static final int close_drawer = 2131886257;
   public static final int close_sheet = 2131886258;
   public static final int configure = 2131886279;
   public static final int configure_notifications = 2131886280;
   /**
    * The trailing underscore is needed because continue is a Java keyword and cannot be a field
    * name on its own.
    */
   public static final int continue_ = 2131886281;
   public static final int current_location = 2131886283;
   public static final int date = 2131886285;
   /**
    * The trailing underscore is needed for the same reason, since default is a Java keyword.
    */
   public static final int default_ = 2131886286;
   public static final int default_error_message = 2131886287;
   public static final int default_popup_window_title = 2131886288;
   public static final int detail = 2131886290;
   public static final int discover_how_notifications_work = 2131886292;
   public static final int donate = 2131886293;
   /**
    * The nineteen donation_ fields from here through donation_widget_text hold consecutive values,
    * 2131886294 up to 2131886312.
    */
   public static final int donation_finish_screen_subtitle = 2131886294;
   public static final int donation_finish_screen_title = 2131886295;
   public static final int donation_payment_amount_input_currency = 2131886296;
   public static final int donation_payment_error_network_subtitle = 2131886297;
   public static final int donation_payment_error_network_title = 2131886298;
   public static final int donation_payment_max_limit = 2131886299;
   public static final int donation_payment_min_limit = 2131886300;
   public static final int donation_payment_switcher = 2131886301;
   public static final int donation_subscription_amount = 2131886302;
   public static final int donation_subscription_cancelled_success_subtitle = 2131886303;
   public static final int donation_subscription_free_subtitle = 2131886304;
   public static final int donation_subscription_free_title = 2131886305;
   public static final int donation_subscription_growing_subtitle = 2131886306;
   public static final int donation_subscription_growing_title = 2131886307;
   public static final int donation_subscription_no_ads_subtitle = 2131886308;
   public static final int donation_subscription_no_ads_title = 2131886309;
   public static final int donation_subscription_stop_helping_alert_title = 2131886310;
   public static final int donation_subscription_title = 2131886311;
   public static final int donation_widget_text = 2131886312;
   public static final int dropdown_menu = 2131886313;
   public static final int dutch = 2131886315;
   public static final int enable = 2131886316;
   public static final int english = 2131886317;
   public static final int enjoying_app = 2131886318;
   public static final int error = 2131886319;
   public static final int extra = 2131886333;
   public static final int failed_to_load = 2131886336;
   public static final int failed_to_load_sounds = 2131886337;
   public static final int fasting_time = 2131886339;
   public static final int follows_the_prevalent_madhab_in_your_location = 2131886343;
   public static final int free = 2131886355;
   public static final int go_to_settings = 2131886361;
   public static final int gps_disabled = 2131886366;
   public static final int hanafi = 2131886367;
   public static final int hanbali = 2131886368;
   public static final int help_galrivio = 2131886369;
   public static final int help_us_to_get_better = 2131886370;
   public static final int hijri = 2131886372;
   public static final int hour_before = 2131886374;
   public static final int iftar = 2131886376;
   public static final int imsak = 2131886377;
   public static final int in_progress = 2131886379;
   public static final int indeterminate = 2131886380;
   public static final int indonesian = 2131886381;
   /**
    * This field is out of alphabetical order but still fits the ascending value order, 2131886383
    * between indonesian at 2131886381 and islamic_calendar at 2131886384. Declaration order
    * follows the values, not the names.
    */
   public static final int galrivio_description = 2131886383;
   public static final int islamic_calendar = 2131886384;
   public static final int it_can_be_found_on_the_main_screen = 2131886385;
   public static final int japanese = 2131886387;
   public static final int karakalpak_cyrl = 2131886388;
   public static final int karakalpak_latn = 2131886389;
   public static final int kazakh = 2131886391;
   public static final int kurdish = 2131886392;
   public static final int kyrgyz = 2131886393;
   public static final int language = 2131886394;
   public static final int lezginsky = 2131886395;
   public static final int loading_more_sounds = 2131886396;
   public static final int location = 2131886397;
   public static final int location_getting_method_foreground = 2131886398;
   public static final int location_getting_method_manually = 2131886399;
   public static final int location_permission_setting = 2131886400;
   public static final int long_sonar = 2131886401;
   /**
    * The fifty-seven fields sharing the m3c_ prefix hold the unbroken run 2131886418 through
    * 2131886474, so they occupy one contiguous block.
    */
   public static final int m3c_bottom_sheet_collapse_description = 2131886418;
   public static final int m3c_bottom_sheet_dismiss_description = 2131886419;
   public static final int m3c_bottom_sheet_drag_handle_description = 2131886420;
   public static final int m3c_bottom_sheet_expand_description = 2131886421;
   public static final int m3c_bottom_sheet_pane_title = 2131886422;
   public static final int m3c_date_input_headline = 2131886423;
   public static final int m3c_date_input_headline_description = 2131886424;
   public static final int m3c_date_input_invalid_for_pattern = 2131886425;
   public static final int m3c_date_input_invalid_not_allowed = 2131886426;
   public static final int m3c_date_input_invalid_year_range = 2131886427;
   public static final int m3c_date_input_label = 2131886428;
   public static final int m3c_date_input_no_input_description = 2131886429;
   public static final int m3c_date_input_title = 2131886430;
   public static final int m3c_date_picker_headline = 2131886431;
   public static final int m3c_date_picker_headline_description = 2131886432;
   public static final int m3c_date_picker_navigate_to_year_description = 2131886433;
   public static final int m3c_date_picker_no_selection_description = 2131886434;
   public static final int m3c_date_picker_scroll_to_earlier_years = 2131886435;
   public static final int m3c_date_picker_scroll_to_later_years = 2131886436;
   public static final int m3c_date_picker_switch_to_calendar_mode = 2131886437;
   public static final int m3c_date_picker_switch_to_day_selection = 2131886438;
   public static final int m3c_date_picker_switch_to_input_mode = 2131886439;
   public static final int m3c_date_picker_switch_to_next_month = 2131886440;
   public static final int m3c_date_picker_switch_to_previous_month = 2131886441;
   public static final int m3c_date_picker_switch_to_year_selection = 2131886442;
   public static final int m3c_date_picker_title = 2131886443;
   public static final int m3c_date_picker_today_description = 2131886444;
   public static final int m3c_date_picker_year_picker_pane_title = 2131886445;
   public static final int m3c_date_range_input_invalid_range_input = 2131886446;
   public static final int m3c_date_range_input_title = 2131886447;
   public static final int m3c_date_range_picker_day_in_range = 2131886448;
   public static final int m3c_date_range_picker_end_headline = 2131886449;
   public static final int m3c_date_range_picker_scroll_to_next_month = 2131886450;
   public static final int m3c_date_range_picker_scroll_to_previous_month = 2131886451;
   public static final int m3c_date_range_picker_start_headline = 2131886452;
   public static final int m3c_date_range_picker_title = 2131886453;
   public static final int m3c_dialog = 2131886454;
   public static final int m3c_dropdown_menu_collapsed = 2131886455;
   public static final int m3c_dropdown_menu_expanded = 2131886456;
   public static final int m3c_dropdown_menu_toggle = 2131886457;
   public static final int m3c_search_bar_search = 2131886458;
   public static final int m3c_snackbar_dismiss = 2131886459;
   public static final int m3c_suggestions_available = 2131886460;
   public static final int m3c_time_picker_am = 2131886461;
   public static final int m3c_time_picker_hour = 2131886462;
   public static final int m3c_time_picker_hour_24h_suffix = 2131886463;
   public static final int m3c_time_picker_hour_selection = 2131886464;
   public static final int m3c_time_picker_hour_suffix = 2131886465;
   public static final int m3c_time_picker_hour_text_field = 2131886466;
   public static final int m3c_time_picker_minute = 2131886467;
   public static final int m3c_time_picker_minute_selection = 2131886468;
   public static final int m3c_time_picker_minute_suffix = 2131886469;
   public static final int m3c_time_picker_minute_text_field = 2131886470;
   public static final int m3c_time_picker_period_toggle_description = 2131886471;
   public static final int m3c_time_picker_pm = 2131886472;
   public static final int m3c_tooltip_long_press_label = 2131886473;
   public static final int m3c_tooltip_pane_description = 2131886474;
   public static final int maliki = 2131886476;
   public static final int manual_location_selection_search_active = 2131886477;
   public static final int minutes_before = 2131886506;
   public static final int monthly_schedule = 2131886508;
   public static final int more = 2131886509;
   public static final int navigation_menu = 2131886573;
   public static final int no_access_to_location = 2131886574;
   public static final int nogai = 2131886575;
   public static final int not = 2131886576;
   public static final int not_found = 2131886577;
   public static final int not_selected = 2131886578;
   public static final int nothing_found_for_your_request = 2131886580;
   public static final int notifications = 2131886581;
   public static final int notifications_blocked = 2131886582;
   public static final int notifications_disabled = 2131886583;
   /**
    * The nine notifications_setting_ fields are consecutive, 2131886584 through 2131886592.
    */
   public static final int notifications_setting_autostart_subtitle = 2131886584;
   public static final int notifications_setting_autostart_title = 2131886585;
   public static final int notifications_setting_battery_saver_one_ui_subtitle = 2131886586;
   public static final int notifications_setting_battery_saver_subtitle = 2131886587;
   public static final int notifications_setting_battery_saver_title = 2131886588;
   public static final int notifications_setting_silent = 2131886589;
   public static final int notifications_setting_sound_disabled_subtitle = 2131886590;
   public static final int notifications_setting_sound_disabled_title = 2131886591;
   public static final int notifications_setting_title = 2131886592;
   public static final int on_appstore_and_googleplay = 2131886596;
   /**
    * The five onboarding_ fields run 2131886597 through 2131886601 with no gaps.
    */
   public static final int onboarding_gps_disabled = 2131886597;
   public static final int onboarding_location_permission_blocked = 2131886598;
   public static final int onboarding_location_permission_disabled = 2131886599;
   public static final int onboarding_welcome_subtitle = 2131886600;
   public static final int onboarding_welcome_title = 2131886601;
   public static final int other_languages = 2131886602;
   public static final int prayer_time_through = 2131886608;
   public static final int prayer_time_through_n = 2131886609;
   public static final int prayer_times = 2131886610;
   public static final int prayer_times_will_be_updated = 2131886611;
   /**
    * The nine qibla fields hold consecutive values from 2131886615 to 2131886623.
    */
   public static final int qibla = 2131886615;
   public static final int qibla_calibration_low_accuracy_subtitle = 2131886616;
   public static final int qibla_calibration_low_accuracy_title = 2131886617;
   public static final int qibla_gps_disabled = 2131886618;
   public static final int qibla_location_permission_blocked = 2131886619;
   public static final int qibla_location_permission_disabled = 2131886620;
   public static final int qibla_magnetic_field = 2131886621;
   public static final int qibla_no_sensor_warning = 2131886622;
   public static final int qibla_smooth_attitude = 2131886623;
   public static final int range_end = 2131886625;
   public static final int range_start = 2131886626;
   public static final int ready = 2131886627;
   public static final int reminder_before = 2131886628;
   public static final int reminder_before_the_azan = 2131886629;
   public static final int reminder_before_the_midnight = 2131886630;
   public static final int reminder_before_the_sunrise = 2131886631;
   public static final int repeat = 2131886632;
   public static final int russian = 2131886634;
   public static final int search = 2131886638;
   public static final int select_manually = 2131886643;
   public static final int selected = 2131886644;
   public static final int send = 2131886645;
   public static final int services = 2131886646;
   public static final int settings = 2131886651;
   public static final int shafii = 2131886652;
   public static final int share = 2131886653;
   public static final int share_app = 2131886654;
   public static final int share_app_text = 2131886655;
   public static final int silent = 2131886658;
   public static final int skip = 2131886659;
   public static final int sound = 2131886661;
   /**
    * The eleven special_day_ fields span 2131886662 to 2131886672, and special_days follows
    * directly at 2131886673.
    */
   public static final int special_day_al_hijra = 2131886662;
   public static final int special_day_arafa_day = 2131886663;
   public static final int special_day_eid_al_adha = 2131886664;
   public static final int special_day_eid_al_fitr = 2131886665;
   public static final int special_day_hajj_starting_day = 2131886666;
   public static final int special_day_is_coming_in = 2131886667;
   public static final int special_day_lailat_al_miraj = 2131886668;
   public static final int special_day_laylat_al_baraat = 2131886669;
   public static final int special_day_mawlid_al_nabi = 2131886670;
   public static final int special_day_of_ashura = 2131886671;
   public static final int special_day_ramadan = 2131886672;
   public static final int special_days = 2131886673;
   public static final int state_empty = 2131886674;
   public static final int state_off = 2131886675;
   public static final int state_on = 2131886676;
   public static final int status_bar_notification_info_overflow = 2131886678;
   public static final int stop_helping = 2131886680;
   public static final int submit = 2131886681;
   public static final int subscription_canceled = 2131886682;
   public static final int suggested_languages = 2131886683;
   public static final int support_galrivio = 2131886687;
   public static final int switch_role = 2131886688;
   public static final int tab = 2131886689;
   public static final int tajik = 2131886690;
   public static final int tap_to_share = 2131886691;
   public static final int tatar = 2131886692;
   public static final int tell_us_about_problems = 2131886693;
   public static final int template_percent = 2131886694;
   public static final int today = 2131886697;
   public static final int tomorrow = 2131886698;
   public static final int tooltip_description = 2131886699;
   public static final int tooltip_label = 2131886700;
   public static final int try_again = 2131886702;
   public static final int turkish = 2131886703;
   public static final int turned_off = 2131886704;
   public static final int ukrainian = 2131886705;
   public static final int urdu = 2131886707;
   public static final int uzbek_cyrl = 2131886708;
   public static final int uzbek_latn = 2131886709;
   public static final int vietnamese = 2131886712;
   /**
    * The widget_ fields from widget_added to widget_prayer_time_location_disabled are consecutive,
    * 2131886713 through 2131886719.
    */
   public static final int widget_added = 2131886713;
   public static final int widget_fasting_time_gps_disabled = 2131886714;
   public static final int widget_fasting_time_location_blocked = 2131886715;
   public static final int widget_fasting_time_location_disabled = 2131886716;
   public static final int widget_prayer_time_gps_disabled = 2131886717;
   public static final int widget_prayer_time_location_blocked = 2131886718;
   public static final int widget_prayer_time_location_disabled = 2131886719;
   public static final int widgets = 2131886720;
   public static final int yes = 2131886721;
   public static final int you_hidden_all_the_prayers = 2131886722;
   /**
    * This name and the next begin with the Cyrillic letter с, not the Latin c, so any code that
    * refers to them must use that same character. Both still follow the ascending value order at
    * 2131886724 and 2131886725.
    */
   public static final int сhinese_simplified = 2131886724;
   public static final int сongratulate = 2131886725;

   /**
    * Every member is static, so no instance is ever needed. The class is also final, so it cannot
    * be subclassed to reach this constructor either.
    */
   private StringResources() {
   }
}
