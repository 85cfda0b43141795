/*
 * Holds drawable resource IDs as named int constants, one per drawable, for code that passes them
 * to drawable-loading APIs. Nothing here runs: there are no methods, and each field is a literal
 * marked @DrawableRes so lint can flag an int of the wrong resource kind. Names are in
 * alphabetical order and values rise strictly with them, so no two constants share a value. Values
 * are not contiguous, so an ID cannot be derived from another by arithmetic.
 */
package islam.galrivio.services;

import androidx.annotation.DrawableRes;

/**
 * Every field is static final with a literal initializer, which makes it a compile-time constant:
 * javac copies the number into each class that reads it, so a changed value only reaches callers
 * once they are recompiled. The same property lets these fields serve as switch case labels, where
 * the strictly rising values keep labels from clashing.
 */
public final class DrawableIds {

    /**
     * Private and empty so no instance can be made; all access goes through the static fields.
     */
    private DrawableIds() {
    }

    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165282;
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131165283;
    @DrawableRes
    public static final int abc_btn_borderless_material = 2131165284;
    @DrawableRes
    public static final int abc_btn_check_material = 2131165285;
    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131165286;
    /**
     * Numeric suffixes sort as text, so _000 comes before _015 and gets the lower value,
     * 2131165287 against 2131165288.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165287;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165288;
    @DrawableRes
    public static final int abc_btn_colored_material = 2131165289;
    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131165290;
    @DrawableRes
    public static final int abc_btn_radio_material = 2131165291;
    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131165292;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165293;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165294;
    /**
     * With equal-width zero padding, 00001 sorts before 00012 as text as well as by number, so the
     * two get 2131165295 and 2131165296 in that order.
     */
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165295;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165296;
    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131165297;
    @DrawableRes
    public static final int abc_cab_background_top_material = 2131165298;
    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131165299;
    @DrawableRes
    public static final int abc_control_background_material = 2131165300;
    @DrawableRes
    public static final int abc_dialog_material_background = 2131165301;
    @DrawableRes
    public static final int abc_edit_text_material = 2131165302;
    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131165303;
    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165304;
    @DrawableRes
    public static final int abc_ic_clear_material = 2131165305;
    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165306;
    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131165307;
    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165308;
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165309;
    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131165310;
    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165311;
    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165312;
    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165313;
    @DrawableRes
    public static final int abc_ic_search_api_material = 2131165314;
    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131165315;
    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131165316;
    @DrawableRes
    public static final int abc_item_background_holo_light = 2131165317;
    @DrawableRes
    public static final int abc_list_divider_material = 2131165318;
    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131165319;
    @DrawableRes
    public static final int abc_list_focused_holo = 2131165320;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131165321;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131165322;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131165323;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131165324;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131165325;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131165326;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131165327;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131165328;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131165329;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165330;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131165331;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131165332;
    @DrawableRes
    public static final int abc_ratingbar_material = 2131165333;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131165334;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165335;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165336;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165337;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165338;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131165339;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131165340;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131165341;
    @DrawableRes
    public static final int abc_seekbar_track_material = 2131165342;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131165343;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131165344;
    @DrawableRes
    public static final int abc_star_black_48dp = 2131165345;
    @DrawableRes
    public static final int abc_star_half_black_48dp = 2131165346;
    @DrawableRes
    public static final int abc_switch_thumb_material = 2131165347;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131165348;
    @DrawableRes
    public static final int abc_tab_indicator_material = 2131165349;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131165350;
    @DrawableRes
    public static final int abc_text_cursor_material = 2131165351;
    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 2131165352;
    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 2131165353;
    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 2131165354;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131165355;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131165356;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165357;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165358;
    @DrawableRes
    public static final int abc_textfield_search_material = 2131165359;
    /**
     * Last of the run that starts at 2131165282: the 79 constants from
     * abc_ab_share_pack_mtrl_alpha to here step by one. The next value, 2131165477, jumps by 117,
     * so counting positions from the first constant gives a wrong ID past this line.
     */
    @DrawableRes
    public static final int abc_vector_test = 2131165360;
    @DrawableRes
    public static final int amu_bubble_mask = 2131165477;
    @DrawableRes
    public static final int amu_bubble_shadow = 2131165478;
    /**
     * Sits between amu_bubble_shadow at 2131165478 and btn_checkbox_checked_mtrl at 2131165486,
     * with gaps of 3 and 5 on either side; a bare name like this must stay unique, since a class
     * can hold only one field per name.
     */
    @DrawableRes
    public static final int background = 2131165481;
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131165486;
    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165487;
    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131165488;
    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165489;
    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131165491;
    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165492;
    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131165493;
    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165494;
    /**
     * The common_ group runs without gaps from 2131165496 to 2131165514, 19 constants; dark and
     * light variants sort by name, so each _dark entry precedes its matching _light entry, for
     * example 2131165497 before 2131165502.
     */
    @DrawableRes
    public static final int common_full_open_on_phone = 2131165496;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark = 2131165497;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused = 2131165498;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal = 2131165499;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165500;
    @DrawableRes
    public static final int common_google_signin_btn_icon_disabled = 2131165501;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light = 2131165502;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_focused = 2131165503;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal = 2131165504;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165505;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark = 2131165506;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_focused = 2131165507;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal = 2131165508;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165509;
    @DrawableRes
    public static final int common_google_signin_btn_text_disabled = 2131165510;
    @DrawableRes
    public static final int common_google_signin_btn_text_light = 2131165511;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_focused = 2131165512;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal = 2131165513;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal_background = 2131165514;
    @DrawableRes
    public static final int googleg_disabled_color_18 = 2131165553;
    @DrawableRes
    public static final int googleg_standard_color_18 = 2131165554;
    /**
     * ic_arrow_back is 2131165555 and ic_arrow_end is 2131165559, a gap of four, so constants
     * sharing a prefix need not be adjacent in value.
     */
    @DrawableRes
    public static final int ic_arrow_back = 2131165555;
    @DrawableRes
    public static final int ic_arrow_end = 2131165559;
    @DrawableRes
    public static final int ic_arrow_start = 2131165560;
    @DrawableRes
    public static final int ic_calendar = 2131165561;
    @DrawableRes
    public static final int ic_call_answer = 2131165562;
    @DrawableRes
    public static final int ic_call_answer_low = 2131165563;
    @DrawableRes
    public static final int ic_call_answer_video = 2131165564;
    @DrawableRes
    public static final int ic_call_answer_video_low = 2131165565;
    @DrawableRes
    public static final int ic_call_decline = 2131165566;
    @DrawableRes
    public static final int ic_call_decline_low = 2131165567;
    /**
     * ic_circle at 2131165569, ic_clock at 2131165571 and ic_clock_checkmark at 2131165573 step by
     * two, so even a regular-looking stride is not a rule to compute with.
     */
    @DrawableRes
    public static final int ic_circle = 2131165569;
    @DrawableRes
    public static final int ic_clock = 2131165571;
    @DrawableRes
    public static final int ic_clock_checkmark = 2131165573;
    @DrawableRes
    public static final int ic_close_rounded = 2131165575;
    @DrawableRes
    public static final int ic_close_rounded_one_tone = 2131165576;
    @DrawableRes
    public static final int ic_close_rounded_two_tone = 2131165577;
    @DrawableRes
    public static final int ic_done = 2131165579;
    @DrawableRes
    public static final int ic_evaluation_app_icon = 2131165581;
    @DrawableRes
    public static final int ic_islamaapp = 2131165584;
    /**
     * The three ic_navigation_ constants are consecutive, 2131165600 to 2131165602, after a jump
     * of 16 from ic_islamaapp at 2131165584.
     */
    @DrawableRes
    public static final int ic_navigation_services = 2131165600;
    @DrawableRes
    public static final int ic_navigation_settings = 2131165601;
    @DrawableRes
    public static final int ic_navigation_today = 2131165602;
    @DrawableRes
    public static final int ic_notification_sound_disabled = 2131165608;
    @DrawableRes
    public static final int ic_notification_sound_enabled = 2131165609;
    @DrawableRes
    public static final int ic_notification_sound_silent = 2131165610;
    @DrawableRes
    public static final int ic_qibla = 2131165611;
    @DrawableRes
    public static final int ic_quran = 2131165612;
    @DrawableRes
    public static final int ic_reply = 2131165613;
    @DrawableRes
    public static final int ic_search = 2131165617;
    @DrawableRes
    public static final int ic_square = 2131165625;
    @DrawableRes
    public static final int ic_success = 2131165629;
    /**
     * Every icon_ name comes after every ic_ name because the underscore sorts before the letter
     * o; icon_access_location at 2131165630 follows ic_success at 2131165629.
     */
    @DrawableRes
    public static final int icon_access_location = 2131165630;
    @DrawableRes
    public static final int icon_gift = 2131165636;
    @DrawableRes
    public static final int icon_no_access_location = 2131165638;
    @DrawableRes
    public static final int icon_schedule = 2131165641;
    /**
     * The notification_ group runs without gaps from 2131165713 to 2131165724, twelve constants,
     * and notify_panel_notification_icon_bg follows at 2131165725 because notify sorts after
     * notification.
     */
    @DrawableRes
    public static final int notification_action_background = 2131165713;
    @DrawableRes
    public static final int notification_bg = 2131165714;
    @DrawableRes
    public static final int notification_bg_low = 2131165715;
    @DrawableRes
    public static final int notification_bg_low_normal = 2131165716;
    @DrawableRes
    public static final int notification_bg_low_pressed = 2131165717;
    @DrawableRes
    public static final int notification_bg_normal = 2131165718;
    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131165719;
    @DrawableRes
    public static final int notification_icon_background = 2131165720;
    @DrawableRes
    public static final int notification_oversize_large_icon_bg = 2131165721;
    @DrawableRes
    public static final int notification_template_icon_bg = 2131165722;
    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131165723;
    @DrawableRes
    public static final int notification_tile_bg = 2131165724;
    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131165725;
    @DrawableRes
    public static final int onboarding_notification_illustration = 2131165726;
    /**
     * Value jumps from 2131165726 on the line above to 2131165744, a gap of 18, while the name
     * order still holds.
     */
    @DrawableRes
    public static final int stop_circle = 2131165744;
    @DrawableRes
    public static final int test_level_drawable = 2131165745;
    @DrawableRes
    public static final int tooltip_frame_dark = 2131165748;
    /**
     * Both the last name and the largest value, 2131165749; a new constant placed by name keeps
     * the strictly rising order only if its value falls between those of its neighbours.
     */
    @DrawableRes
    public static final int tooltip_frame_light = 2131165749;
}
