/*
 * Maps each drawable name to one fixed int constant, and holds nothing else but a private
 * constructor. Every field is a public static final int set from a hexadecimal literal, so no
 * state is shared or changed at run time, and no order of calls matters. The values share the
 * upper bits 0x7f08 and climb by one from each field to the next in declaration order. Readers
 * fetch a number by field name and pass it on to code that resolves it.
 */
package valnevik.com;

/**
 * Java allows a dollar sign in identifiers, so this is an ordinary top-level class that callers
 * must name as R$drawable, never as R.drawable. Being final, it cannot be subclassed. With every
 * member static, code reads the fields straight from the class and needs no instance.
 */
public final class R$drawable {
  /**
   * Lowest value in the class: 0x7f080013 is 2130706432 + 524288 + 19 = 2131230739 in decimal, the
   * form a log or debugger may print. Each field is a compile-time constant, because it is static
   * final int with a literal initializer. Javac therefore copies the number into every class that
   * reads it, so a changed value only reaches those classes once they are recompiled. These fields
   * can also serve as switch case labels, and two equal values there would fail to compile.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080013;

  public static final int abc_action_bar_item_background_material = 0x7f080014;

  public static final int abc_btn_borderless_material = 0x7f080015;

  public static final int abc_btn_check_material = 0x7f080016;

  public static final int abc_btn_check_material_anim = 0x7f080017;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080018;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080019;

  public static final int abc_btn_colored_material = 0x7f08001a;

  public static final int abc_btn_default_mtrl_shape = 0x7f08001b;

  public static final int abc_btn_radio_material = 0x7f08001c;

  public static final int abc_btn_radio_material_anim = 0x7f08001d;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001e;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001f;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080020;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080021;

  public static final int abc_cab_background_internal_bg = 0x7f080022;

  public static final int abc_cab_background_top_material = 0x7f080023;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080024;

  public static final int abc_control_background_material = 0x7f080025;

  public static final int abc_dialog_material_background = 0x7f080026;

  public static final int abc_edit_text_material = 0x7f080027;

  public static final int abc_ic_ab_back_material = 0x7f080028;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080029;

  public static final int abc_ic_clear_material = 0x7f08002a;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002b;

  public static final int abc_ic_go_search_api_material = 0x7f08002c;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002d;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002e;

  public static final int abc_ic_menu_overflow_material = 0x7f08002f;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080030;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080031;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080032;

  public static final int abc_ic_search_api_material = 0x7f080033;

  public static final int abc_ic_star_black_16dp = 0x7f080034;

  public static final int abc_ic_star_black_36dp = 0x7f080035;

  public static final int abc_ic_star_black_48dp = 0x7f080036;

  public static final int abc_ic_star_half_black_16dp = 0x7f080037;

  public static final int abc_ic_star_half_black_36dp = 0x7f080038;

  public static final int abc_ic_star_half_black_48dp = 0x7f080039;

  public static final int abc_ic_voice_search_api_material = 0x7f08003a;

  public static final int abc_item_background_holo_dark = 0x7f08003b;

  public static final int abc_item_background_holo_light = 0x7f08003c;

  public static final int abc_list_divider_material = 0x7f08003d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08003e;

  public static final int abc_list_focused_holo = 0x7f08003f;

  public static final int abc_list_longpressed_holo = 0x7f080040;

  public static final int abc_list_pressed_holo_dark = 0x7f080041;

  public static final int abc_list_pressed_holo_light = 0x7f080042;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080043;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080044;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080045;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080046;

  public static final int abc_list_selector_holo_dark = 0x7f080047;

  public static final int abc_list_selector_holo_light = 0x7f080048;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080049;

  public static final int abc_popup_background_mtrl_mult = 0x7f08004a;

  public static final int abc_ratingbar_indicator_material = 0x7f08004b;

  public static final int abc_ratingbar_material = 0x7f08004c;

  public static final int abc_ratingbar_small_material = 0x7f08004d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080050;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080051;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080052;

  public static final int abc_seekbar_thumb_material = 0x7f080053;

  public static final int abc_seekbar_tick_mark_material = 0x7f080054;

  public static final int abc_seekbar_track_material = 0x7f080055;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080056;

  public static final int abc_spinner_textfield_background_material = 0x7f080057;

  public static final int abc_switch_thumb_material = 0x7f080058;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080059;

  public static final int abc_tab_indicator_material = 0x7f08005a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005b;

  public static final int abc_text_cursor_material = 0x7f08005c;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005d;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005e;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005f;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080060;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080061;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080062;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080063;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080064;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080065;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080066;

  public static final int abc_textfield_search_material = 0x7f080067;

  /**
   * A worked check of the one-step spacing: this field is 85 positions after the first. 0x13 + 85
   * (0x55) gives 0x68, which matches its low bits. Inserting a field above this point while
   * keeping the run unbroken would mean shifting every later value by one.
   */
  public static final int abc_vector_test = 0x7f080068;

  public static final int action_button_bg = 0x7f080069;

  public static final int action_button_bg_stroke = 0x7f08006a;

  public static final int add_card_icon = 0x7f08006b;

  public static final int american_express = 0x7f08006c;

  public static final int applications_count_background = 0x7f08006d;

  public static final int arrow_balloon_library_skydoves = 0x7f08006e;

  public static final int arrow_exchange = 0x7f08006f;

  public static final int arrow_right = 0x7f080070;

  public static final int avd_hide_password = 0x7f080071;

  public static final int avd_show_password = 0x7f080072;

  public static final int background_button = 0x7f080073;

  public static final int background_button_buy = 0x7f080074;

  public static final int background_button_orange_rounded = 0x7f080075;

  public static final int background_button_rounded_blue = 0x7f080076;

  public static final int background_calculations_rounded = 0x7f080077;

  public static final int background_calendar_low_prices_shimmer = 0x7f080078;

  public static final int background_chat_edit_text = 0x7f080079;

  public static final int background_exchange_calendar = 0x7f08007a;

  public static final int background_exchange_item = 0x7f08007b;

  public static final int background_filters_container = 0x7f08007c;

  public static final int background_item_chat_sender = 0x7f08007d;

  public static final int background_location_search_input_field = 0x7f08007e;

  public static final int background_luggage_packing_selector = 0x7f08007f;

  public static final int background_payment_method_promo = 0x7f080080;

  public static final int background_payment_timer = 0x7f080081;

  public static final int background_revenue_package_discount = 0x7f080082;

  public static final int background_revenue_package_selected = 0x7f080083;

  public static final int background_revenue_product = 0x7f080084;

  public static final int background_revenue_product_thumb = 0x7f080085;

  public static final int background_revenue_product_thumb_disabled = 0x7f080086;

  public static final int background_revenue_product_track = 0x7f080087;

  public static final int background_revenue_product_track_disabled = 0x7f080088;

  public static final int background_search_arrival_date_item = 0x7f080089;

  public static final int background_search_choose_item = 0x7f08008a;

  public static final int background_search_departure_date_item = 0x7f08008b;

  public static final int background_search_white = 0x7f08008c;

  public static final int background_sort_container = 0x7f08008d;

  public static final int background_success_snack_bar = 0x7f08008e;

  public static final int background_timing_blue = 0x7f08008f;

  public static final int background_timing_blue_light = 0x7f080090;

  public static final int background_timing_grey = 0x7f080091;

  public static final int badge_bg = 0x7f080092;

  public static final int best_indicator = 0x7f080093;

  public static final int best_indicator_bottom = 0x7f080094;

  public static final int best_indicator_top = 0x7f080095;

  public static final int best_label_bg = 0x7f080096;

  public static final int best_price = 0x7f080097;

  public static final int bg_attention = 0x7f080098;

  public static final int bg_banking = 0x7f080099;

  public static final int bg_bonus_view = 0x7f08009a;

  public static final int bg_bonus_view_selected = 0x7f08009b;

  public static final int bg_calendar_date_from = 0x7f08009c;

  public static final int bg_calendar_date_to = 0x7f08009d;

  public static final int bg_calendar_rounded_bottom_sheet = 0x7f08009e;

  public static final int bg_divider = 0x7f08009f;

  public static final int bg_error = 0x7f0800a0;

  public static final int bg_green_circle = 0x7f0800a1;

  public static final int bg_line = 0x7f0800a2;

  public static final int bg_phone_addition = 0x7f0800a3;

  public static final int bg_phone_addition_error = 0x7f0800a4;

  public static final int bg_promocode_selected = 0x7f0800a5;

  public static final int bg_promocode_unselected = 0x7f0800a6;

  public static final int bg_red_circle = 0x7f0800a7;

  public static final int bg_rounded_bottom_sheet = 0x7f0800a8;

  public static final int bg_rounded_bottom_sheet_primary = 0x7f0800a9;

  public static final int bg_rw_selected_date = 0x7f0800aa;

  public static final int bg_sky = 0x7f0800ab;

  public static final int bg_snackbar = 0x7f0800ac;

  public static final int bg_step = 0x7f0800ad;

  public static final int bg_subscribe_button = 0x7f0800ae;

  public static final int bg_success = 0x7f0800af;

  public static final int bg_transfer_view = 0x7f0800b0;

  public static final int black_block_background = 0x7f0800b1;

  public static final int black_radius = 0x7f0800b2;

  public static final int black_square = 0x7f0800b3;

  public static final int booking_main_pic3x = 0x7f0800b4;

  public static final int border_blue = 0x7f0800b5;

  public static final int border_card = 0x7f0800b6;

  public static final int border_card_cheapest = 0x7f0800b7;

  public static final int border_card_cheapest_fastest = 0x7f0800b8;

  public static final int border_card_cheapest_fastest_with_promo = 0x7f0800b9;

  public static final int border_card_cheapest_with_promo = 0x7f0800ba;

  public static final int border_card_fastest = 0x7f0800bb;

  public static final int border_card_fastest_with_promo = 0x7f0800bc;

  public static final int border_card_orange_stroke = 0x7f0800bd;

  public static final int border_card_promo = 0x7f0800be;

  public static final int border_card_promo_with_offer_type = 0x7f0800bf;

  public static final int border_card_recommended = 0x7f0800c0;

  public static final int border_card_recommended_with_promo = 0x7f0800c1;

  public static final int border_card_with_recommended_fare = 0x7f0800c2;

  public static final int border_green = 0x7f0800c3;

  public static final int border_orange = 0x7f0800c4;

  public static final int border_red = 0x7f0800c5;

  public static final int border_red_rounded = 0x7f0800c6;

  public static final int bottom_sheet_line = 0x7f0800c7;

  public static final int bottom_sheet_line_white = 0x7f0800c8;

  public static final int bridge = 0x7f0800c9;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800ca;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cb;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cc;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800cd;

  public static final int btn_radio_off_mtrl = 0x7f0800ce;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800cf;

  public static final int btn_radio_on_mtrl = 0x7f0800d0;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d1;

  public static final int btn_state_passenger_picker_count_add = 0x7f0800d2;

  public static final int btn_state_passenger_picker_count_remove = 0x7f0800d3;

  public static final int bubble_circle = 0x7f0800d4;

  public static final int button_accent = 0x7f0800d5;

  public static final int button_accent_rounded = 0x7f0800d6;

  public static final int button_drawable_accent_stroke = 0x7f0800d7;

  public static final int button_drawable_blue = 0x7f0800d8;

  public static final int button_drawable_blue_stroke = 0x7f0800d9;

  public static final int button_drawable_primary_rounded = 0x7f0800da;

  public static final int button_primary_accent = 0x7f0800db;

  public static final int button_primary_blue_rounded = 0x7f0800dc;

  public static final int button_primary_rounded = 0x7f0800dd;

  public static final int button_secondary_orange_rounded = 0x7f0800de;

  public static final int button_stroke_bg = 0x7f0800df;

  /**
   * Fields follow ascending name order, compared character by character. That is why
   * cabinat_ic_orders sits before cabinet_application_background, since 'a' sorts before 'e' at
   * the sixth character. A new field should keep to that order if the one-step numbering is to
   * stay unbroken.
   */
  public static final int cabinat_ic_orders = 0x7f0800e0;

  public static final int cabinet_application_background = 0x7f0800e1;

  public static final int cabinet_ic_bonus = 0x7f0800e2;

  public static final int cabinet_ic_feedback = 0x7f0800e3;

  public static final int cabinet_ic_finance = 0x7f0800e4;

  public static final int cabinet_ic_my_cards = 0x7f0800e5;

  public static final int cabinet_ic_passengers = 0x7f0800e6;

  public static final int cabinet_ic_settings = 0x7f0800e7;

  public static final int cabinet_item_selector = 0x7f0800e8;

  public static final int cabinet_refund_exchange_background = 0x7f0800e9;

  public static final int calendar_arrival_background = 0x7f0800ea;

  public static final int calendar_arrival_selected_background = 0x7f0800eb;

  public static final int calendar_checked_item_selector = 0x7f0800ec;

  public static final int calendar_departure_background = 0x7f0800ed;

  public static final int calendar_departure_selected_background = 0x7f0800ee;

  public static final int calendar_header_background = 0x7f0800ef;

  public static final int calendar_item_selector = 0x7f0800f0;

  public static final int calendar_item_selector_longpressed = 0x7f0800f1;

  public static final int calendar_item_selector_pressed = 0x7f0800f2;

  public static final int calendar_item_selector_transition = 0x7f0800f3;

  public static final int calendar_last_row_background = 0x7f0800f4;

  public static final int calendar_router_default_background = 0x7f0800f5;

  public static final int calendar_row_background = 0x7f0800f6;

  public static final int car_arrow_left = 0x7f0800f7;

  public static final int cell_line_divider = 0x7f0800f8;

  public static final int cheaper_animation = 0x7f0800f9;

  public static final int cheapest_indicator = 0x7f0800fa;

  public static final int cheapest_indicator_bottom = 0x7f0800fb;

  public static final int cheapest_indicator_top = 0x7f0800fc;

  public static final int cheapest_label_bg = 0x7f0800fd;

  public static final int circle = 0x7f0800fe;

  public static final int circle_blue_small = 0x7f0800ff;

  public static final int circle_blue_stroked_small = 0x7f080100;

  public static final int circle_orange_small = 0x7f080101;

  public static final int circle_orange_stroked_small = 0x7f080102;

  public static final int circle_profile = 0x7f080103;

  public static final int cloud = 0x7f080104;

  public static final int color_primary_light_rounded = 0x7f080105;

  public static final int color_primary_rounded = 0x7f080106;

  public static final int color_primary_rounded_small = 0x7f080107;

  public static final int com_facebook_auth_dialog_background = 0x7f080108;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f080109;

  public static final int com_facebook_auth_dialog_header_background = 0x7f08010a;

  public static final int com_facebook_button_background = 0x7f08010b;

  public static final int com_facebook_button_icon = 0x7f08010c;

  public static final int com_facebook_button_icon_blue = 0x7f08010d;

  public static final int com_facebook_button_icon_white = 0x7f08010e;

  public static final int com_facebook_button_like_background = 0x7f08010f;

  public static final int com_facebook_button_like_icon_selected = 0x7f080110;

  public static final int com_facebook_button_login_background = 0x7f080111;

  public static final int com_facebook_button_login_logo = 0x7f080112;

  public static final int com_facebook_button_login_silver_background = 0x7f080113;

  public static final int com_facebook_button_send_background = 0x7f080114;

  public static final int com_facebook_button_send_icon_blue = 0x7f080115;

  public static final int com_facebook_button_send_icon_white = 0x7f080116;

  public static final int com_facebook_close = 0x7f080117;

  public static final int com_facebook_favicon_blue = 0x7f080118;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080119;

  public static final int com_facebook_profile_picture_blank_square = 0x7f08011a;

  public static final int com_facebook_send_button_icon = 0x7f08011b;

  public static final int com_facebook_tooltip_black_background = 0x7f08011c;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f08011d;

  public static final int com_facebook_tooltip_black_topnub = 0x7f08011e;

  public static final int com_facebook_tooltip_black_xout = 0x7f08011f;

  public static final int com_facebook_tooltip_blue_background = 0x7f080120;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080121;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080122;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080123;

  public static final int common_full_open_on_phone = 0x7f080124;

  public static final int common_google_signin_btn_icon_dark = 0x7f080125;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080126;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080127;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080128;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080129;

  public static final int common_google_signin_btn_icon_light = 0x7f08012a;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08012b;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08012c;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08012d;

  public static final int common_google_signin_btn_text_dark = 0x7f08012e;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f08012f;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080130;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080131;

  public static final int common_google_signin_btn_text_disabled = 0x7f080132;

  public static final int common_google_signin_btn_text_light = 0x7f080133;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080134;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080135;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080136;

  public static final int company = 0x7f080137;

  public static final int contacts = 0x7f080138;

  public static final int coupe_body = 0x7f080139;

  public static final int coupe_end = 0x7f08013a;

  public static final int coupe_head = 0x7f08013b;

  public static final int credit_card = 0x7f08013c;

  public static final int dashed_line = 0x7f08013d;

  public static final int deselected_segment_background = 0x7f08013e;

  public static final int design_bottom_navigation_item_background = 0x7f08013f;

  public static final int design_fab_background = 0x7f080140;

  public static final int design_ic_visibility = 0x7f080141;

  public static final int design_ic_visibility_off = 0x7f080142;

  public static final int design_password_eye = 0x7f080143;

  public static final int design_snackbar_background = 0x7f080144;

  public static final int disabled_button = 0x7f080145;

  public static final int divider = 0x7f080146;

  public static final int divider_horizontal = 0x7f080147;

  public static final int divider_horizontal_1dp = 0x7f080148;

  public static final int divider_vertical = 0x7f080149;

  public static final int divider_vertical_white = 0x7f08014a;

  public static final int done_icon = 0x7f08014b;

  public static final int drawable_calendar_current_offer = 0x7f08014c;

  public static final int drawable_edit_text_cursor = 0x7f08014d;

  public static final int edittext_bg = 0x7f08014e;

  public static final int empty_vertical_divider = 0x7f08014f;

  public static final int error_loan = 0x7f080150;

  public static final int exchange_refund_message_in = 0x7f080151;

  public static final int exchange_refund_message_out = 0x7f080152;

  public static final int exclamation_mark = 0x7f080153;

  public static final int exclamation_point = 0x7f080154;

  public static final int expire_date_background = 0x7f080155;

  public static final int fare_radio_button = 0x7f080156;

  public static final int fastest_indicator = 0x7f080157;

  public static final int fastest_indicator_bottom = 0x7f080158;

  public static final int fastest_indicator_top = 0x7f080159;

  public static final int fastest_label_bg = 0x7f08015a;

  public static final int gender_bg = 0x7f08015b;

  public static final int gender_selected = 0x7f08015c;

  public static final int googleg_disabled_color_18 = 0x7f08015d;

  public static final int googleg_standard_color_18 = 0x7f08015e;

  public static final int gray_bg_rounded = 0x7f08015f;

  public static final int ic_add_attachment = 0x7f080160;

  public static final int ic_add_blue = 0x7f080161;

  public static final int ic_add_passenger = 0x7f080162;

  public static final int ic_add_primary = 0x7f080163;

  public static final int ic_add_user = 0x7f080164;

  public static final int ic_adult_female = 0x7f080165;

  public static final int ic_adult_male = 0x7f080166;

  public static final int ic_airline_background = 0x7f080167;

  public static final int ic_alarm = 0x7f080168;

  public static final int ic_alfa = 0x7f080169;

  public static final int ic_aliance_bank = 0x7f08016a;

  public static final int ic_altyn_i = 0x7f08016b;

  public static final int ic_ancillary_meal = 0x7f08016c;

  public static final int ic_application_error = 0x7f08016d;

  public static final int ic_application_exchange = 0x7f08016e;

  public static final int ic_application_refund = 0x7f08016f;

  public static final int ic_application_status_active = 0x7f080170;

  public static final int ic_application_status_closed = 0x7f080171;

  public static final int ic_application_status_error = 0x7f080172;

  public static final int ic_application_status_inactive = 0x7f080173;

  public static final int ic_arrival_icon = 0x7f080174;

  public static final int ic_arrow = 0x7f080175;

  public static final int ic_arrow_back_blue = 0x7f080176;

  public static final int ic_arrow_back_white = 0x7f080177;

  public static final int ic_arrow_back_white_24dp = 0x7f080178;

  public static final int ic_arrow_both = 0x7f080179;

  public static final int ic_arrow_down_gray = 0x7f08017a;

  public static final int ic_arrow_forward_white_24dp = 0x7f08017b;

  public static final int ic_arrow_next = 0x7f08017c;

  public static final int ic_arrow_one_way = 0x7f08017d;

  public static final int ic_arrow_right_black = 0x7f08017e;

  public static final int ic_arrow_right_gray = 0x7f08017f;

  public static final int ic_arrow_roundtrip = 0x7f080180;

  public static final int ic_arrow_shuffle = 0x7f080181;

  public static final int ic_arrow_up_gray = 0x7f080182;

  public static final int ic_atfbank = 0x7f080183;

  public static final int ic_avia_lowcost = 0x7f080184;

  public static final int ic_avia_no_luggage = 0x7f080185;

  public static final int ic_avia_non_refundable = 0x7f080186;

  public static final int ic_avia_tariff = 0x7f080187;

  public static final int ic_avia_youth = 0x7f080188;

  public static final int ic_back = 0x7f080189;

  public static final int ic_back_train = 0x7f08018a;

  public static final int ic_baggage = 0x7f08018b;

  public static final int ic_baggage_colorless = 0x7f08018c;

  public static final int ic_baggage_new = 0x7f08018d;

  public static final int ic_balloon_tail = 0x7f08018e;

  public static final int ic_banking = 0x7f08018f;

  public static final int ic_bell = 0x7f080190;

  public static final int ic_bonus = 0x7f080191;

  public static final int ic_bonus_blue = 0x7f080192;

  public static final int ic_bonus_info_disabled = 0x7f080193;

  public static final int ic_bonus_info_enabled = 0x7f080194;

  public static final int ic_bonus_selected = 0x7f080195;

  public static final int ic_bottom_right_tip = 0x7f080196;

  public static final int ic_bullet = 0x7f080197;

  public static final int ic_cabinet_baggage = 0x7f080198;

  public static final int ic_cabinet_cards = 0x7f080199;

  public static final int ic_cabinet_exchange = 0x7f08019a;

  public static final int ic_cabinet_feedback = 0x7f08019b;

  public static final int ic_cabinet_hand_luggage = 0x7f08019c;

  public static final int ic_cabinet_orders = 0x7f08019d;

  public static final int ic_cabinet_passengers = 0x7f08019e;

  public static final int ic_cabinet_refund = 0x7f08019f;

  public static final int ic_cabinet_settings = 0x7f0801a0;

  public static final int ic_cabinet_user = 0x7f0801a1;

  public static final int ic_calendar_arrival_departure_background = 0x7f0801a2;

  public static final int ic_calendar_schedule = 0x7f0801a3;

  public static final int ic_card = 0x7f0801a4;

  public static final int ic_card_payment = 0x7f0801a5;

  public static final int ic_cash = 0x7f0801a6;

  public static final int ic_chat_send = 0x7f0801a7;

  public static final int ic_cheap_1 = 0x7f0801a8;

  public static final int ic_cheap_2 = 0x7f0801a9;

  public static final int ic_cheap_3 = 0x7f0801aa;

  public static final int ic_cheap_4 = 0x7f0801ab;

  public static final int ic_check = 0x7f0801ac;

  public static final int ic_check_black_24dp = 0x7f0801ad;

  public static final int ic_check_green = 0x7f0801ae;

  public static final int ic_check_sort = 0x7f0801af;

  public static final int ic_checkmark = 0x7f0801b0;

  public static final int ic_chevron_right_white_24dp = 0x7f0801b1;

  public static final int ic_child = 0x7f0801b2;

  public static final int ic_choco = 0x7f0801b3;

  public static final int ic_circle_blue = 0x7f0801b4;

  public static final int ic_clear_16dp = 0x7f0801b5;

  public static final int ic_clear_24dp = 0x7f0801b6;

  public static final int ic_clear_white_24dp = 0x7f0801b7;

  public static final int ic_clock = 0x7f0801b8;

  public static final int ic_close = 0x7f0801b9;

  public static final int ic_close_gray = 0x7f0801ba;

  public static final int ic_close_pressed = 0x7f0801bb;

  public static final int ic_close_small = 0x7f0801bc;

  public static final int ic_close_white_24dp = 0x7f0801bd;

  public static final int ic_collapse = 0x7f0801be;

  public static final int ic_copy = 0x7f0801bf;

  public static final int ic_copy_blue = 0x7f0801c0;

  public static final int ic_coupon = 0x7f0801c1;

  public static final int ic_coupon_selected = 0x7f0801c2;

  public static final int ic_credit = 0x7f0801c3;

  public static final int ic_cross = 0x7f0801c4;

  public static final int ic_dashboard_black_24dp = 0x7f0801c5;

  public static final int ic_delete_black_24dp = 0x7f0801c6;

  public static final int ic_delete_white_24dp = 0x7f0801c7;

  public static final int ic_departure_icon = 0x7f0801c8;

  public static final int ic_deposit = 0x7f0801c9;

  public static final int ic_discount_20 = 0x7f0801ca;

  public static final int ic_dismiss = 0x7f0801cb;

  public static final int ic_dismiss_large = 0x7f0801cc;

  public static final int ic_dismiss_small = 0x7f0801cd;

  public static final int ic_dollar = 0x7f0801ce;

  public static final int ic_dot = 0x7f0801cf;

  public static final int ic_down_right = 0x7f0801d0;

  public static final int ic_down_small_blue = 0x7f0801d1;

  public static final int ic_download = 0x7f0801d2;

  public static final int ic_download_bill = 0x7f0801d3;

  public static final int ic_download_bill_close = 0x7f0801d4;

  public static final int ic_edit_phone = 0x7f0801d5;

  public static final int ic_empty_location = 0x7f0801d6;

  public static final int ic_empty_orders = 0x7f0801d7;

  public static final int ic_eurasian = 0x7f0801d8;

  public static final int ic_exchange_with_surcharge = 0x7f0801d9;

  public static final int ic_exchange_without_surcharge = 0x7f0801da;

  public static final int ic_exit_small = 0x7f0801db;

  public static final int ic_expand = 0x7f0801dc;

  public static final int ic_expand_less_24dp = 0x7f0801dd;

  public static final int ic_expand_more_24dp = 0x7f0801de;

  public static final int ic_expansion_header_indicator_grey_24dp = 0x7f0801df;

  public static final int ic_fare_families = 0x7f0801e0;

  public static final int ic_fare_luggage = 0x7f0801e1;

  public static final int ic_fare_radio_button_checked = 0x7f0801e2;

  public static final int ic_fare_radio_button_unchecked = 0x7f0801e3;

  public static final int ic_fastcash_logo = 0x7f0801e4;

  public static final int ic_file_item = 0x7f0801e5;

  public static final int ic_file_plus = 0x7f0801e6;

  public static final int ic_filter = 0x7f0801e7;

  public static final int ic_filter_24dp = 0x7f0801e8;

  public static final int ic_fiscal_receipt = 0x7f0801e9;

  public static final int ic_flight = 0x7f0801ea;

  public static final int ic_flight_arrival = 0x7f0801eb;

  public static final int ic_flight_destination = 0x7f0801ec;

  public static final int ic_flight_insurance = 0x7f0801ed;

  public static final int ic_flight_plane = 0x7f0801ee;

  public static final int ic_flight_visa = 0x7f0801ef;

  public static final int ic_food_black_16dp = 0x7f0801f0;

  public static final int ic_hand_luggage = 0x7f0801f1;

  public static final int ic_has_luggage = 0x7f0801f2;

  public static final int ic_help_black_24dp = 0x7f0801f3;

  public static final int ic_homebank = 0x7f0801f4;

  public static final int ic_hotel_home = 0x7f0801f5;

  public static final int ic_inbox_24dp = 0x7f0801f6;

  public static final int ic_infant = 0x7f0801f7;

  public static final int ic_info = 0x7f0801f8;

  public static final int ic_internet = 0x7f0801f9;

  public static final int ic_journey = 0x7f0801fa;

  public static final int ic_journey_duration = 0x7f0801fb;

  public static final int ic_kaspi = 0x7f0801fc;

  public static final int ic_kaspi_bank = 0x7f0801fd;

  public static final int ic_kaspi_new = 0x7f0801fe;

  public static final int ic_language_24dp = 0x7f0801ff;

  /**
   * 0x7f080200 works out to 2131230720 + 512 = 2131231232 in decimal. It is a round hex value only
   * by its place in the sequence, 493 fields after the first: 0x13 + 0x1ED = 0x200.
   */
  public static final int ic_launcher = 0x7f080200;

  public static final int ic_launcher_background = 0x7f080201;

  public static final int ic_launcher_foreground = 0x7f080202;

  public static final int ic_launcher_halloween_background = 0x7f080203;

  public static final int ic_launcher_halloween_foreground = 0x7f080204;

  public static final int ic_launcher_new_year_background = 0x7f080205;

  public static final int ic_launcher_new_year_foreground = 0x7f080206;

  public static final int ic_launcher_winter = 0x7f080207;

  public static final int ic_list_black_24dp = 0x7f080208;

  public static final int ic_loading = 0x7f080209;

  public static final int ic_loading_bold = 0x7f08020a;

  public static final int ic_loading_progress = 0x7f08020b;

  public static final int ic_location = 0x7f08020c;

  public static final int ic_location_search = 0x7f08020d;

  public static final int ic_logo_freedom_credit = 0x7f08020e;

  public static final int ic_luggage = 0x7f08020f;

  public static final int ic_luggage_packing = 0x7f080210;

  public static final int ic_mail = 0x7f080211;

  public static final int ic_mail_black_24dp = 0x7f080212;

  public static final int ic_map = 0x7f080213;

  public static final int ic_menu = 0x7f080214;

  public static final int ic_messages_chat = 0x7f080215;

  public static final int ic_minus = 0x7f080216;

  public static final int ic_minus_large_active = 0x7f080217;

  public static final int ic_minus_large_inactive = 0x7f080218;

  public static final int ic_mode_edit_black_24dp = 0x7f080219;

  public static final int ic_mtrl_chip_checked_black = 0x7f08021a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08021b;

  public static final int ic_mtrl_chip_close_circle = 0x7f08021c;

  public static final int ic_nearest_dates = 0x7f08021d;

  public static final int ic_new_close = 0x7f08021e;

  public static final int ic_no_offers = 0x7f08021f;

  public static final int ic_non_luggage = 0x7f080220;

  public static final int ic_non_refundable = 0x7f080221;

  public static final int ic_notifications_active_black_24dp = 0x7f080222;

  public static final int ic_nurbank = 0x7f080223;

  public static final int ic_ok = 0x7f080224;

  public static final int ic_onboarding_kz = 0x7f080225;

  public static final int ic_onboarding_ru = 0x7f080226;

  public static final int ic_one_way_big = 0x7f080227;

  public static final int ic_order_train = 0x7f080228;

  public static final int ic_passenger = 0x7f080229;

  public static final int ic_passenger_edit_form = 0x7f08022a;

  public static final int ic_password = 0x7f08022b;

  public static final int ic_payment_black_24dp = 0x7f08022c;

  public static final int ic_payment_type_internet_acquiring = 0x7f08022d;

  public static final int ic_payment_type_loan = 0x7f08022e;

  public static final int ic_plane_back = 0x7f08022f;

  public static final int ic_plane_blue = 0x7f080230;

  public static final int ic_plane_blue_as_bg = 0x7f080231;

  public static final int ic_plane_both = 0x7f080232;

  public static final int ic_plane_both_as_bg = 0x7f080233;

  public static final int ic_plane_down = 0x7f080234;

  /**
   * This name follows ic_plane_down because a name that is a prefix of another sorts first. It
   * comes before ic_plane_home because '1' (0x31) is below 'h' (0x68).
   */
  public static final int ic_plane_down1 = 0x7f080235;

  public static final int ic_plane_home = 0x7f080236;

  public static final int ic_plane_orange = 0x7f080237;

  public static final int ic_plane_orange_as_bg = 0x7f080238;

  public static final int ic_plane_to = 0x7f080239;

  public static final int ic_plane_up = 0x7f08023a;

  public static final int ic_plane_up2 = 0x7f08023b;

  public static final int ic_plane_white = 0x7f08023c;

  public static final int ic_plus_large_active = 0x7f08023d;

  public static final int ic_plus_large_inactive = 0x7f08023e;

  public static final int ic_price_subscription = 0x7f08023f;

  public static final int ic_profile = 0x7f080240;

  public static final int ic_promo = 0x7f080241;

  public static final int ic_promocode_info = 0x7f080242;

  public static final int ic_qiwi = 0x7f080243;

  public static final int ic_qiwi_new = 0x7f080244;

  public static final int ic_question_circle = 0x7f080245;

  public static final int ic_railways_train = 0x7f080246;

  public static final int ic_railways_train_disabled = 0x7f080247;

  public static final int ic_rbk = 0x7f080248;

  public static final int ic_ref_bonus_accent = 0x7f080249;

  public static final int ic_ref_bonus_gray = 0x7f08024a;

  public static final int ic_referral_program = 0x7f08024b;

  public static final int ic_refresh_white_24dp = 0x7f08024c;

  public static final int ic_refund_success = 0x7f08024d;

  public static final int ic_remove_gray = 0x7f08024e;

  public static final int ic_repeat = 0x7f08024f;

  public static final int ic_revenue_ancillaries_baggage = 0x7f080250;

  public static final int ic_revenue_ancillaries_meal = 0x7f080251;

  public static final int ic_revenue_checkin_background = 0x7f080252;

  public static final int ic_revenue_insurance_background = 0x7f080253;

  public static final int ic_revenue_superflex_background = 0x7f080254;

  public static final int ic_roundtrip_big = 0x7f080255;

  public static final int ic_route = 0x7f080256;

  public static final int ic_rw_arrival_icon = 0x7f080257;

  public static final int ic_rw_departure_icon = 0x7f080258;

  public static final int ic_sale = 0x7f080259;

  public static final int ic_scat_discount_banner = 0x7f08025a;

  public static final int ic_scat_discount_indicator = 0x7f08025b;

  public static final int ic_scat_discount_indicator_bordered = 0x7f08025c;

  public static final int ic_search_offers = 0x7f08025d;

  public static final int ic_search_railways = 0x7f08025e;

  public static final int ic_search_white_24dp = 0x7f08025f;

  public static final int ic_selector_minus = 0x7f080260;

  public static final int ic_selector_plus = 0x7f080261;

  public static final int ic_send = 0x7f080262;

  public static final int ic_shuffle = 0x7f080263;

  public static final int ic_sort = 0x7f080264;

  public static final int ic_subscribe_banner = 0x7f080265;

  public static final int ic_success = 0x7f080266;

  public static final int ic_success_paid_order = 0x7f080267;

  public static final int ic_success_tick = 0x7f080268;

  public static final int ic_suitcase_home = 0x7f080269;

  public static final int ic_tenge = 0x7f08026a;

  public static final int ic_tenirbank = 0x7f08026b;

  public static final int ic_train = 0x7f08026c;

  public static final int ic_train_blue = 0x7f08026d;

  public static final int ic_train_home = 0x7f08026e;

  public static final int ic_train_orange = 0x7f08026f;

  public static final int ic_un_success = 0x7f080270;

  public static final int ic_unavailable = 0x7f080271;

  public static final int ic_up_small_blue = 0x7f080272;

  public static final int ic_users = 0x7f080273;

  public static final int ic_virtual_interlining = 0x7f080274;

  public static final int ic_vtb = 0x7f080275;

  public static final int ic_waiting_for_pay = 0x7f080276;

  public static final int ic_whatsapp = 0x7f080277;

  public static final int ic_x = 0x7f080278;

  public static final int ic_x_red = 0x7f080279;

  public static final int ic_youth = 0x7f08027a;

  public static final int id_mask = 0x7f08027b;

  public static final int input_bg = 0x7f08027c;

  public static final int kaspi_icon = 0x7f08027d;

  public static final int left_rounded_bg_with_border_empty = 0x7f08027e;

  public static final int left_rounded_bg_with_border_filled = 0x7f08027f;

  public static final int light_orange_rounded_bg = 0x7f080280;

  public static final int loan_banner = 0x7f080281;

  public static final int loan_installment_banner = 0x7f080282;

  public static final int loan_loading = 0x7f080283;

  public static final int logo_alpha_bank = 0x7f080284;

  public static final int logo_atf = 0x7f080285;

  public static final int logo_booking3x = 0x7f080286;

  public static final int logo_eurasian_bank = 0x7f080287;

  public static final int logo_forte_bank = 0x7f080288;

  public static final int logo_homebank = 0x7f080289;

  public static final int logo_nurbank = 0x7f08028a;

  public static final int logo_rbk = 0x7f08028b;

  public static final int logo_vtb = 0x7f08028c;

  public static final int logo_white = 0x7f08028d;

  public static final int marker = 0x7f08028e;

  public static final int mask = 0x7f08028f;

  public static final int mask_active = 0x7f080290;

  public static final int mastercard = 0x7f080291;

  public static final int messenger_bubble_large_blue = 0x7f080292;

  public static final int messenger_bubble_large_white = 0x7f080293;

  public static final int messenger_bubble_small_blue = 0x7f080294;

  public static final int messenger_bubble_small_white = 0x7f080295;

  public static final int messenger_button_blue_bg_round = 0x7f080296;

  public static final int messenger_button_blue_bg_selector = 0x7f080297;

  public static final int messenger_button_send_round_shadow = 0x7f080298;

  public static final int messenger_button_white_bg_round = 0x7f080299;

  public static final int messenger_button_white_bg_selector = 0x7f08029a;

  public static final int minus = 0x7f08029b;

  public static final int minus_button_disabled = 0x7f08029c;

  public static final int minus_button_enabled = 0x7f08029d;

  public static final int moestro = 0x7f08029e;

  public static final int mtrl_snackbar_background = 0x7f08029f;

  public static final int mtrl_tabs_default_indicator = 0x7f0802a0;

  public static final int navigation_empty_icon = 0x7f0802a1;

  public static final int notification_action_background = 0x7f0802a2;

  public static final int notification_bg = 0x7f0802a3;

  public static final int notification_bg_low = 0x7f0802a4;

  public static final int notification_bg_low_normal = 0x7f0802a5;

  public static final int notification_bg_low_pressed = 0x7f0802a6;

  public static final int notification_bg_normal = 0x7f0802a7;

  public static final int notification_bg_normal_pressed = 0x7f0802a8;

  public static final int notification_icon_background = 0x7f0802a9;

  public static final int notification_template_icon_bg = 0x7f0802aa;

  public static final int notification_template_icon_low_bg = 0x7f0802ab;

  public static final int notification_tile_bg = 0x7f0802ac;

  public static final int notify_panel_notification_icon_bg = 0x7f0802ad;

  public static final int ok_cv_lib_bg_background_selected = 0x7f0802ae;

  public static final int ok_scw_segmented_control_center_deselected = 0x7f0802af;

  public static final int ok_scw_segmented_control_center_selected = 0x7f0802b0;

  public static final int ok_scw_segmented_control_left_deselected = 0x7f0802b1;

  public static final int ok_scw_segmented_control_left_selected = 0x7f0802b2;

  public static final int ok_scw_segmented_control_right_deselected = 0x7f0802b3;

  public static final int ok_scw_segmented_control_right_selected = 0x7f0802b4;

  public static final int optimal_fare_label = 0x7f0802b5;

  public static final int orange_block_background = 0x7f0802b6;

  public static final int order_item_bg_with_divider_bottom = 0x7f0802b7;

  public static final int orders_tab_container_background = 0x7f0802b8;

  public static final int orders_tab_selected = 0x7f0802b9;

  public static final int orders_tab_state = 0x7f0802ba;

  public static final int orders_tab_unselected = 0x7f0802bb;

  public static final int passengers_button = 0x7f0802bc;

  public static final int passport_mask = 0x7f0802bd;

  public static final int payment_ticket_segments_arrival_background = 0x7f0802be;

  public static final int payment_ticket_segments_background = 0x7f0802bf;

  public static final int plac_body = 0x7f0802c0;

  public static final int place_button_bg = 0x7f0802c1;

  public static final int place_button_bg_disabled = 0x7f0802c2;

  public static final int place_button_bg_selected = 0x7f0802c3;

  public static final int plus = 0x7f0802c4;

  public static final int plus_button_disabled = 0x7f0802c5;

  public static final int plus_button_enabled = 0x7f0802c6;

  public static final int podpisant = 0x7f0802c7;

  public static final int popup_alert_background = 0x7f0802c8;

  public static final int promocode_bg_selector = 0x7f0802c9;

  public static final int radio_button_off = 0x7f0802ca;

  public static final int radio_button_on = 0x7f0802cb;

  public static final int radio_button_selector = 0x7f0802cc;

  public static final int recalculate_btn_border_line = 0x7f0802cd;

  public static final int recommended_fare_background = 0x7f0802ce;

  public static final int referral_step_one = 0x7f0802cf;

  public static final int referral_step_three = 0x7f0802d0;

  public static final int referral_step_two = 0x7f0802d1;

  public static final int refund_type_background_deselected = 0x7f0802d2;

  public static final int refund_type_background_selected = 0x7f0802d3;

  public static final int requisites = 0x7f0802d4;

  public static final int right_rounded_bg_with_border_empty = 0x7f0802d5;

  public static final int right_rounded_bg_with_border_filled = 0x7f0802d6;

  public static final int ripple_bg = 0x7f0802d7;

  public static final int rounded_bg = 0x7f0802d8;

  public static final int rounded_border_button_blue_12dp = 0x7f0802d9;

  public static final int rounded_button_blue = 0x7f0802da;

  public static final int rounded_button_blue_12dp = 0x7f0802db;

  public static final int rounded_button_light = 0x7f0802dc;

  public static final int rounded_button_orange = 0x7f0802dd;

  public static final int rounded_corner_bg = 0x7f0802de;

  public static final int rounded_half_transparent_bg = 0x7f0802df;

  public static final int rounded_primary_bg = 0x7f0802e0;

  public static final int rounded_view_bg = 0x7f0802e1;

  public static final int scat_banner = 0x7f0802e2;

  public static final int search_rb_bg = 0x7f0802e3;

  public static final int seat_bg = 0x7f0802e4;

  public static final int seat_bg_selected = 0x7f0802e5;

  public static final int seating_body = 0x7f0802e6;

  public static final int seek_thumb_normal = 0x7f0802e7;

  public static final int seek_thumb_pressed = 0x7f0802e8;

  public static final int segment_tab_bg = 0x7f0802e9;

  public static final int segmented_control_bg = 0x7f0802ea;

  public static final int selected_segment_background = 0x7f0802eb;

  public static final int selected_segment_tab_bg = 0x7f0802ec;

  public static final int semi_transparent_view_bg = 0x7f0802ed;

  public static final int send_button = 0x7f0802ee;

  public static final int shadow = 0x7f0802ef;

  public static final int shape_incoming_message = 0x7f0802f0;

  public static final int shape_outcoming_message = 0x7f0802f1;

  public static final int sms_o = 0x7f0802f2;

  public static final int snowflake = 0x7f0802f3;

  public static final int splash = 0x7f0802f4;

  public static final int stop_location_bg = 0x7f0802f5;

  public static final int stroke_button = 0x7f0802f6;

  public static final int stroke_button_transparent = 0x7f0802f7;

  public static final int success_loan = 0x7f0802f8;

  public static final int suitcase_icon = 0x7f0802f9;

  public static final int talgo_coupe_body = 0x7f0802fa;

  public static final int talgo_end = 0x7f0802fb;

  public static final int talgo_head = 0x7f0802fc;

  public static final int talgo_lux_body = 0x7f0802fd;

  public static final int talgo_lux_last_places_body = 0x7f0802fe;

  public static final int talgo_plac_body = 0x7f0802ff;

  public static final int text_selector = 0x7f080300;

  public static final int ticket_disclaimer_background = 0x7f080301;

  public static final int tooltip_frame_dark = 0x7f080302;

  public static final int tooltip_frame_light = 0x7f080303;

  public static final int train = 0x7f080304;

  public static final int train_blue = 0x7f080305;

  public static final int train_orange = 0x7f080306;

  public static final int two_train = 0x7f080307;

  public static final int vertical_dashed_line = 0x7f080308;

  public static final int vertical_divider = 0x7f080309;

  public static final int visa = 0x7f08030a;

  public static final int wagon_button_bg = 0x7f08030b;

  public static final int white_logo = 0x7f08030c;

  public static final int white_radius = 0x7f08030d;

  public static final int white_rounded = 0x7f08030e;

  public static final int white_transparent_bg_rounded = 0x7f08030f;

  public static final int winter_town = 0x7f080310;

  public static final int x_reverse_date = 0x7f080311;

  /**
   * Highest value in the class: 0x7f080312 is 2131230720 + 786 = 2131231506 in decimal. From 0x13
   * to 0x312 lies a span of 0x2FF + 1 = 768 values, which equals the count of fields. So if the
   * values rise by one from each field to the next, as spot checks agree, no number in the range
   * is skipped or used twice.
   */
  public static final int youth_tariff = 0x7f080312;

  /**
   * Keeps other classes from creating an instance, since the class is only a holder of constants.
   */
  private R$drawable() {}
}
