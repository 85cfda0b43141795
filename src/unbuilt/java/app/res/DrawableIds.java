/*
 * Holds named int ids for drawables as a table of compile-time constants. Each field is public
 * static final with a literal value, so Java inlines it into every class that reads it, and a
 * changed value reaches those classes only when they are recompiled. The names run in alphabetical
 * order and the values rise strictly with them, so no two fields share an id. Some stretches are
 * consecutive and others skip values between neighbouring fields.
 */
package app.res;

/**
 * Utility class that stores {@link android.graphics.drawable.Drawable} resource ids.
 */
public final class DrawableIds {
	/**
	 * The abc_ fields form one run of 79 consecutive values ending at abc_vector_test. Within such
	 * a run the value gap equals the field distance; for example, abc_btn_check_material minus
	 * abc_ab_share_pack_mtrl_alpha is 0x65 - 0x62 = 3, three fields apart.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f070062;
	public static final int abc_action_bar_item_background_material=0x7f070063;
	public static final int abc_btn_borderless_material=0x7f070064;
	public static final int abc_btn_check_material=0x7f070065;
	public static final int abc_btn_check_material_anim=0x7f070066;
	public static final int abc_btn_check_to_on_mtrl_000=0x7f070067;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f070068;
	public static final int abc_btn_colored_material=0x7f070069;
	public static final int abc_btn_default_mtrl_shape=0x7f07006a;
	public static final int abc_btn_radio_material=0x7f07006b;
	public static final int abc_btn_radio_material_anim=0x7f07006c;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f07006d;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f07006e;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f07006f;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070070;
	public static final int abc_cab_background_internal_bg=0x7f070071;
	public static final int abc_cab_background_top_material=0x7f070072;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f070073;
	public static final int abc_control_background_material=0x7f070074;
	public static final int abc_dialog_material_background=0x7f070075;
	public static final int abc_edit_text_material=0x7f070076;
	public static final int abc_ic_ab_back_material=0x7f070077;
	public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070078;
	public static final int abc_ic_clear_material=0x7f070079;
	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07007a;
	public static final int abc_ic_go_search_api_material=0x7f07007b;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07007c;
	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07007d;
	public static final int abc_ic_menu_overflow_material=0x7f07007e;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f07007f;
	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070080;
	public static final int abc_ic_menu_share_mtrl_alpha=0x7f070081;
	public static final int abc_ic_search_api_material=0x7f070082;
	public static final int abc_ic_voice_search_api_material=0x7f070083;
	public static final int abc_item_background_holo_dark=0x7f070084;
	public static final int abc_item_background_holo_light=0x7f070085;
	public static final int abc_list_divider_material=0x7f070086;
	public static final int abc_list_divider_mtrl_alpha=0x7f070087;
	public static final int abc_list_focused_holo=0x7f070088;
	public static final int abc_list_longpressed_holo=0x7f070089;
	public static final int abc_list_pressed_holo_dark=0x7f07008a;
	public static final int abc_list_pressed_holo_light=0x7f07008b;
	public static final int abc_list_selector_background_transition_holo_dark=0x7f07008c;
	public static final int abc_list_selector_background_transition_holo_light=0x7f07008d;
	public static final int abc_list_selector_disabled_holo_dark=0x7f07008e;
	public static final int abc_list_selector_disabled_holo_light=0x7f07008f;
	public static final int abc_list_selector_holo_dark=0x7f070090;
	public static final int abc_list_selector_holo_light=0x7f070091;
	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070092;
	public static final int abc_popup_background_mtrl_mult=0x7f070093;
	public static final int abc_ratingbar_indicator_material=0x7f070094;
	public static final int abc_ratingbar_material=0x7f070095;
	public static final int abc_ratingbar_small_material=0x7f070096;
	public static final int abc_scrubber_control_off_mtrl_alpha=0x7f070097;
	public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070098;
	public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070099;
	public static final int abc_scrubber_primary_mtrl_alpha=0x7f07009a;
	public static final int abc_scrubber_track_mtrl_alpha=0x7f07009b;
	public static final int abc_seekbar_thumb_material=0x7f07009c;
	public static final int abc_seekbar_tick_mark_material=0x7f07009d;
	public static final int abc_seekbar_track_material=0x7f07009e;
	public static final int abc_spinner_mtrl_am_alpha=0x7f07009f;
	public static final int abc_spinner_textfield_background_material=0x7f0700a0;
	public static final int abc_star_black_48dp=0x7f0700a1;
	public static final int abc_star_half_black_48dp=0x7f0700a2;
	public static final int abc_switch_thumb_material=0x7f0700a3;
	public static final int abc_switch_track_mtrl_alpha=0x7f0700a4;
	public static final int abc_tab_indicator_material=0x7f0700a5;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f0700a6;
	public static final int abc_text_cursor_material=0x7f0700a7;
	public static final int abc_text_select_handle_left_mtrl=0x7f0700a8;
	public static final int abc_text_select_handle_middle_mtrl=0x7f0700a9;
	public static final int abc_text_select_handle_right_mtrl=0x7f0700aa;
	public static final int abc_textfield_activated_mtrl_alpha=0x7f0700ab;
	public static final int abc_textfield_default_mtrl_alpha=0x7f0700ac;
	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f0700ad;
	public static final int abc_textfield_search_default_mtrl_alpha=0x7f0700ae;
	public static final int abc_textfield_search_material=0x7f0700af;
	public static final int abc_vector_test=0x7f0700b0;
	/**
	 * After abc_vector_test the values jump ahead; amu_bubble_mask and amu_bubble_shadow are
	 * adjacent to each other but not to the run above.
	 */
	public static final int amu_bubble_mask=0x7f070125;
	public static final int amu_bubble_shadow=0x7f070126;
	public static final int background=0x7f070129;
	/**
	 * The four btn_checkbox_ fields are consecutive, and the btn_radio_ fields start one value
	 * past where that run would continue.
	 */
	public static final int btn_checkbox_checked_mtrl=0x7f07012e;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f07012f;
	public static final int btn_checkbox_unchecked_mtrl=0x7f070130;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070131;
	public static final int btn_radio_off_mtrl=0x7f070133;
	public static final int btn_radio_off_to_on_mtrl_animation=0x7f070134;
	public static final int btn_radio_on_mtrl=0x7f070135;
	public static final int btn_radio_on_to_off_mtrl_animation=0x7f070136;
	/**
	 * The common_ fields form a run of 19 consecutive values.
	 */
	public static final int common_full_open_on_phone=0x7f070138;
	public static final int common_google_signin_btn_icon_dark=0x7f070139;
	public static final int common_google_signin_btn_icon_dark_focused=0x7f07013a;
	public static final int common_google_signin_btn_icon_dark_normal=0x7f07013b;
	public static final int common_google_signin_btn_icon_dark_normal_background=0x7f07013c;
	public static final int common_google_signin_btn_icon_disabled=0x7f07013d;
	public static final int common_google_signin_btn_icon_light=0x7f07013e;
	public static final int common_google_signin_btn_icon_light_focused=0x7f07013f;
	public static final int common_google_signin_btn_icon_light_normal=0x7f070140;
	public static final int common_google_signin_btn_icon_light_normal_background=0x7f070141;
	public static final int common_google_signin_btn_text_dark=0x7f070142;
	public static final int common_google_signin_btn_text_dark_focused=0x7f070143;
	public static final int common_google_signin_btn_text_dark_normal=0x7f070144;
	public static final int common_google_signin_btn_text_dark_normal_background=0x7f070145;
	public static final int common_google_signin_btn_text_disabled=0x7f070146;
	public static final int common_google_signin_btn_text_light=0x7f070147;
	public static final int common_google_signin_btn_text_light_focused=0x7f070148;
	public static final int common_google_signin_btn_text_light_normal=0x7f070149;
	public static final int common_google_signin_btn_text_light_normal_background=0x7f07014a;
	public static final int googleg_disabled_color_18=0x7f070171;
	public static final int googleg_standard_color_18=0x7f070172;
	/**
	 * From here the ic_ fields skip values between many neighbours, so the difference between two
	 * ids says nothing about how many fields lie between them.
	 */
	public static final int ic_arrow_back=0x7f070173;
	public static final int ic_arrow_end=0x7f070177;
	public static final int ic_arrow_start=0x7f070178;
	public static final int ic_call_answer=0x7f07017a;
	public static final int ic_call_answer_low=0x7f07017b;
	public static final int ic_call_answer_video=0x7f07017c;
	public static final int ic_call_answer_video_low=0x7f07017d;
	public static final int ic_call_decline=0x7f07017e;
	public static final int ic_call_decline_low=0x7f07017f;
	public static final int ic_circle=0x7f070181;
	public static final int ic_clock=0x7f070183;
	public static final int ic_clock_checkmark=0x7f070185;
	public static final int ic_close_rounded=0x7f070187;
	public static final int ic_close_rounded_one_tone=0x7f070188;
	public static final int ic_close_rounded_two_tone=0x7f070189;
	public static final int ic_done=0x7f07018b;
	public static final int ic_evaluation_app_icon=0x7f07018d;
	public static final int ic_islamaapp=0x7f070190;
	public static final int ic_navigation_services=0x7f0701a0;
	public static final int ic_navigation_settings=0x7f0701a1;
	public static final int ic_navigation_today=0x7f0701a2;
	public static final int ic_notification_sound_disabled=0x7f0701a8;
	public static final int ic_notification_sound_enabled=0x7f0701a9;
	public static final int ic_notification_sound_silent=0x7f0701aa;
	public static final int ic_reply=0x7f0701ad;
	public static final int ic_search=0x7f0701b1;
	public static final int ic_success=0x7f0701bd;
	/**
	 * The icon_ fields keep the rising order but none of them are adjacent in value.
	 */
	public static final int icon_access_location=0x7f0701be;
	public static final int icon_gift=0x7f0701c4;
	public static final int icon_no_access_location=0x7f0701c6;
	public static final int icon_schedule=0x7f0701c9;
	/**
	 * These 14 fields, through onboarding_notification_illustration, are consecutive.
	 */
	public static final int notification_action_background=0x7f070211;
	public static final int notification_bg=0x7f070212;
	public static final int notification_bg_low=0x7f070213;
	public static final int notification_bg_low_normal=0x7f070214;
	public static final int notification_bg_low_pressed=0x7f070215;
	public static final int notification_bg_normal=0x7f070216;
	public static final int notification_bg_normal_pressed=0x7f070217;
	public static final int notification_icon_background=0x7f070218;
	public static final int notification_oversize_large_icon_bg=0x7f070219;
	public static final int notification_template_icon_bg=0x7f07021a;
	public static final int notification_template_icon_low_bg=0x7f07021b;
	public static final int notification_tile_bg=0x7f07021c;
	public static final int notify_panel_notification_icon_bg=0x7f07021d;
	public static final int onboarding_notification_illustration=0x7f07021e;
	/**
	 * The last four fields form two adjacent pairs with a skip between them.
	 */
	public static final int stop_circle=0x7f070230;
	public static final int test_level_drawable=0x7f070231;
	public static final int tooltip_frame_dark=0x7f070234;
	public static final int tooltip_frame_light=0x7f070235;

	/**
	 * The private constructor and final class leave static field access as the only use of this
	 * class.
	 */
	private DrawableIds() {
	}
}
