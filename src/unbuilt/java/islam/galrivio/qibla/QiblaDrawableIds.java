/*
 * Gathers int id constants in one non-instantiable holder, read only through static field access
 * such as QiblaDrawableIds.ic_search. Most fields are constant variables with literal
 * initializers. gif_qibla_colibration, icon_warning and image_qibla are blank finals that the
 * static initializer fills in when the class is first initialised. Values rise strictly in
 * declaration order and no two fields share one, so each value maps back to at most one name here.
 */
package islam.galrivio.qibla;

public final class QiblaDrawableIds {
    /**
     * Each field with a literal initializer is a compile-time constant, so javac copies its value
     * into every class that reads it. Changing a value here has no effect on those readers until
     * they are recompiled as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165282;
    public static final int abc_action_bar_item_background_material = 2131165283;
    public static final int abc_btn_borderless_material = 2131165284;
    public static final int abc_btn_check_material = 2131165285;
    public static final int abc_btn_check_material_anim = 2131165286;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165287;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165288;
    public static final int abc_btn_colored_material = 2131165289;
    public static final int abc_btn_default_mtrl_shape = 2131165290;
    public static final int abc_btn_radio_material = 2131165291;
    public static final int abc_btn_radio_material_anim = 2131165292;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165293;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165294;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165295;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165296;
    /**
     * Because these are constant variables, they can serve as case labels in a switch over an int
     * id or as annotation arguments, which the three blank finals further down cannot.
     */
    public static final int abc_cab_background_internal_bg = 2131165297;
    public static final int abc_cab_background_top_material = 2131165298;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165299;
    public static final int abc_control_background_material = 2131165300;
    public static final int abc_dialog_material_background = 2131165301;
    public static final int abc_edit_text_material = 2131165302;
    public static final int abc_ic_ab_back_material = 2131165303;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165304;
    public static final int abc_ic_clear_material = 2131165305;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165306;
    public static final int abc_ic_go_search_api_material = 2131165307;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165308;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165309;
    public static final int abc_ic_menu_overflow_material = 2131165310;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165311;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165312;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165313;
    public static final int abc_ic_search_api_material = 2131165314;
    public static final int abc_ic_voice_search_api_material = 2131165315;
    public static final int abc_item_background_holo_dark = 2131165316;
    public static final int abc_item_background_holo_light = 2131165317;
    public static final int abc_list_divider_material = 2131165318;
    public static final int abc_list_divider_mtrl_alpha = 2131165319;
    public static final int abc_list_focused_holo = 2131165320;
    public static final int abc_list_longpressed_holo = 2131165321;
    public static final int abc_list_pressed_holo_dark = 2131165322;
    public static final int abc_list_pressed_holo_light = 2131165323;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165324;
    public static final int abc_list_selector_background_transition_holo_light = 2131165325;
    public static final int abc_list_selector_disabled_holo_dark = 2131165326;
    public static final int abc_list_selector_disabled_holo_light = 2131165327;
    public static final int abc_list_selector_holo_dark = 2131165328;
    public static final int abc_list_selector_holo_light = 2131165329;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165330;
    public static final int abc_popup_background_mtrl_mult = 2131165331;
    public static final int abc_ratingbar_indicator_material = 2131165332;
    public static final int abc_ratingbar_material = 2131165333;
    public static final int abc_ratingbar_small_material = 2131165334;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165335;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165336;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165337;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165338;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165339;
    public static final int abc_seekbar_thumb_material = 2131165340;
    public static final int abc_seekbar_tick_mark_material = 2131165341;
    public static final int abc_seekbar_track_material = 2131165342;
    public static final int abc_spinner_mtrl_am_alpha = 2131165343;
    public static final int abc_spinner_textfield_background_material = 2131165344;
    public static final int abc_star_black_48dp = 2131165345;
    public static final int abc_star_half_black_48dp = 2131165346;
    public static final int abc_switch_thumb_material = 2131165347;
    public static final int abc_switch_track_mtrl_alpha = 2131165348;
    public static final int abc_tab_indicator_material = 2131165349;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165350;
    public static final int abc_text_cursor_material = 2131165351;
    public static final int abc_text_select_handle_left_mtrl = 2131165352;
    public static final int abc_text_select_handle_middle_mtrl = 2131165353;
    public static final int abc_text_select_handle_right_mtrl = 2131165354;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165355;
    public static final int abc_textfield_default_mtrl_alpha = 2131165356;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165357;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165358;
    public static final int abc_textfield_search_material = 2131165359;
    /**
     * abc_vector_test closes the run of abc_ names. Their values are consecutive from 2131165282
     * up to 2131165360, one per field across 79 fields.
     */
    public static final int abc_vector_test = 2131165360;
    /**
     * Values keep rising here but no longer follow on from the previous field, so an id cannot be
     * computed by adding an offset to another one.
     */
    public static final int amu_bubble_mask = 2131165477;
    public static final int amu_bubble_shadow = 2131165478;
    /**
     * The btn_ ids run from 2131165486 to 2131165494, and no field here holds 2131165490, so ids
     * cannot be derived from position in the list.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165486;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165487;
    public static final int btn_checkbox_unchecked_mtrl = 2131165488;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165489;
    public static final int btn_radio_off_mtrl = 2131165491;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165492;
    public static final int btn_radio_on_mtrl = 2131165493;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165494;
    /**
     * The common_ group holds 19 consecutive values, from 2131165496 to 2131165514.
     */
    public static final int common_full_open_on_phone = 2131165496;
    public static final int common_google_signin_btn_icon_dark = 2131165497;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165498;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165499;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165500;
    public static final int common_google_signin_btn_icon_disabled = 2131165501;
    public static final int common_google_signin_btn_icon_light = 2131165502;
    public static final int common_google_signin_btn_icon_light_focused = 2131165503;
    public static final int common_google_signin_btn_icon_light_normal = 2131165504;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165505;
    public static final int common_google_signin_btn_text_dark = 2131165506;
    public static final int common_google_signin_btn_text_dark_focused = 2131165507;
    public static final int common_google_signin_btn_text_dark_normal = 2131165508;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165509;
    public static final int common_google_signin_btn_text_disabled = 2131165510;
    public static final int common_google_signin_btn_text_light = 2131165511;
    public static final int common_google_signin_btn_text_light_focused = 2131165512;
    public static final int common_google_signin_btn_text_light_normal = 2131165513;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165514;
    /**
     * Declared without an initializer, so it is a blank final that the static block must assign
     * exactly once. A read that happens before class initialisation finishes, as in a circular
     * initialisation, would see 0.
     */
    public static final int gif_qibla_colibration;
    /**
     * Sits after gif_qibla_colibration in both declaration order and value, since the static block
     * gives that field a value below 2131165553.
     */
    public static final int googleg_disabled_color_18 = 2131165553;
    public static final int googleg_standard_color_18 = 2131165554;
    /**
     * The ic_ ids from here on keep rising but skip values between neighbours: ic_arrow_back is
     * 2131165555 while ic_arrow_end is 2131165559.
     */
    public static final int ic_arrow_back = 2131165555;
    public static final int ic_arrow_end = 2131165559;
    public static final int ic_arrow_start = 2131165560;
    public static final int ic_call_answer = 2131165562;
    public static final int ic_call_answer_low = 2131165563;
    public static final int ic_call_answer_video = 2131165564;
    public static final int ic_call_answer_video_low = 2131165565;
    public static final int ic_call_decline = 2131165566;
    public static final int ic_call_decline_low = 2131165567;
    public static final int ic_circle = 2131165569;
    public static final int ic_clock = 2131165571;
    public static final int ic_clock_checkmark = 2131165573;
    public static final int ic_close_rounded = 2131165575;
    public static final int ic_close_rounded_one_tone = 2131165576;
    public static final int ic_close_rounded_two_tone = 2131165577;
    public static final int ic_done = 2131165579;
    public static final int ic_evaluation_app_icon = 2131165581;
    public static final int ic_islamaapp = 2131165584;
    public static final int ic_navigation_services = 2131165600;
    public static final int ic_navigation_settings = 2131165601;
    public static final int ic_navigation_today = 2131165602;
    public static final int ic_reply = 2131165613;
    public static final int ic_search = 2131165617;
    public static final int ic_success = 2131165629;
    /**
     * The icon_ fields mix two kinds of initialisation. icon_access_location, icon_gift,
     * icon_no_access_location and icon_schedule are inlined by readers, while icon_warning is read
     * from this class at run time.
     */
    public static final int icon_access_location = 2131165630;
    public static final int icon_gift = 2131165636;
    public static final int icon_no_access_location = 2131165638;
    public static final int icon_schedule = 2131165641;
    /**
     * Blank final that the static block sets to 2131165645. Since it is not a constant variable, a
     * reference from another class is a real field read, and that read triggers this class's
     * initialisation.
     */
    public static final int icon_warning;
    /**
     * Also a blank final. Its static-block value, 2131165646, is the largest below the
     * notification_ run, which keeps the ascending order intact.
     */
    public static final int image_qibla;
    /**
     * The notification_ and notify_ ids form a consecutive block from 2131165713 to 2131165725,
     * and onboarding_notification_illustration follows at 2131165726.
     */
    public static final int notification_action_background = 2131165713;
    public static final int notification_bg = 2131165714;
    public static final int notification_bg_low = 2131165715;
    public static final int notification_bg_low_normal = 2131165716;
    public static final int notification_bg_low_pressed = 2131165717;
    public static final int notification_bg_normal = 2131165718;
    public static final int notification_bg_normal_pressed = 2131165719;
    public static final int notification_icon_background = 2131165720;
    public static final int notification_oversize_large_icon_bg = 2131165721;
    public static final int notification_template_icon_bg = 2131165722;
    public static final int notification_template_icon_low_bg = 2131165723;
    public static final int notification_tile_bg = 2131165724;
    public static final int notify_panel_notification_icon_bg = 2131165725;
    public static final int onboarding_notification_illustration = 2131165726;
    /**
     * tooltip_frame_dark and tooltip_frame_light are the last two fields and carry the two highest
     * values, 2131165748 and 2131165749.
     */
    public static final int tooltip_frame_dark = 2131165748;
    public static final int tooltip_frame_light = 2131165749;

    static {
        // These assignments run once, during class initialisation, before other classes can
        // observe the three blank finals. Each must stay a single assignment, since assigning one
        // twice or leaving one out would not compile.
        gif_qibla_colibration = 2131165523;
        // This value still follows the ascending order, putting icon_warning between icon_schedule
        // at 2131165641 and image_qibla.
        icon_warning = 2131165645;
        image_qibla = 2131165646;
    }

    /**
     * The empty private constructor prevents instances, and every member is static, so the class
     * is only ever used by name.
     */
    private QiblaDrawableIds() {
    }
}
