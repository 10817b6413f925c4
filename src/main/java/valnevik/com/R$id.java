/*
 * Maps each name to a fixed int and computes nothing, so all of its behavior lies in the values.
 * The values start at 2131361792 and rise by exactly one per field in declaration order, ending at
 * 2131363710. That gives 1919 distinct constants with no gaps and no repeats. Fields are ordered
 * by the character codes of their names: capitals sort before '_' (95), and '_' sorts before
 * lowercase letters. So a field's value depends on how many names sort ahead of it. Code using
 * these values can compare them for equality, but nothing in the table supports arithmetic between
 * two of them.
 */
package valnevik.com;

/**
 * The class is final, has a private constructor and holds only static members, so it is never
 * instantiated or subclassed and serves only as a namespace. Each field is a static final int set
 * from a literal, which makes it a compile-time constant. javac copies the number into every class
 * that references it, so a caller compiled against an older copy keeps the older number until it
 * is recompiled. Because all 1919 values differ, any of them can appear together as case labels in
 * one switch without a duplicate-label error.
 */
public final class R$id {
  /**
   * This is the first and smallest value. Every other field equals 2131361792 plus its zero-based
   * position, so CTRL at position 1 is 2131361793 and SHIFT at position 4 is 2131361796.
   */
  public static final int ALT = 2131361792;
  
  public static final int CTRL = 2131361793;
  
  public static final int FUNCTION = 2131361794;
  
  public static final int META = 2131361795;
  
  public static final int SHIFT = 2131361796;
  
  public static final int SYM = 2131361797;
  
  /**
   * Lowercase names begin here, after all the all-capital names, because 'S' (83) and every other
   * capital come before 'a' (97). SYM, at 2131361797, is therefore followed directly by this
   * 2131361798.
   */
  public static final int accessibility_action_clickable_span = 2131361798;
  
  public static final int accessibility_custom_action_0 = 2131361799;
  
  /**
   * Numbered names sort by characters, not by numeric value. After suffix 1 (2131361800) come
   * suffixes 10 through 19, and only then suffix 2. The value for suffix N therefore cannot be
   * found by adding N to the suffix-0 value 2131361799.
   */
  public static final int accessibility_custom_action_1 = 2131361800;
  
  public static final int accessibility_custom_action_10 = 2131361801;
  
  public static final int accessibility_custom_action_11 = 2131361802;
  
  public static final int accessibility_custom_action_12 = 2131361803;
  
  public static final int accessibility_custom_action_13 = 2131361804;
  
  public static final int accessibility_custom_action_14 = 2131361805;
  
  public static final int accessibility_custom_action_15 = 2131361806;
  
  public static final int accessibility_custom_action_16 = 2131361807;
  
  public static final int accessibility_custom_action_17 = 2131361808;
  
  public static final int accessibility_custom_action_18 = 2131361809;
  
  public static final int accessibility_custom_action_19 = 2131361810;
  
  /**
   * Suffix 2 lands at 2131361811, after the ten two-digit names that start with 1. Adding 2 to
   * 2131361799 would give 2131361801, which belongs to accessibility_custom_action_10.
   */
  public static final int accessibility_custom_action_2 = 2131361811;
  
  public static final int accessibility_custom_action_20 = 2131361812;
  
  public static final int accessibility_custom_action_21 = 2131361813;
  
  public static final int accessibility_custom_action_22 = 2131361814;
  
  public static final int accessibility_custom_action_23 = 2131361815;
  
  public static final int accessibility_custom_action_24 = 2131361816;
  
  public static final int accessibility_custom_action_25 = 2131361817;
  
  public static final int accessibility_custom_action_26 = 2131361818;
  
  public static final int accessibility_custom_action_27 = 2131361819;
  
  public static final int accessibility_custom_action_28 = 2131361820;
  
  public static final int accessibility_custom_action_29 = 2131361821;
  
  /**
   * Suffix 3 follows suffixes 20 through 29, and suffixes 30 and 31 follow it. The step from
   * suffix 2 (2131361811) to suffix 3 (2131361822) is therefore eleven rather than one.
   */
  public static final int accessibility_custom_action_3 = 2131361822;
  
  public static final int accessibility_custom_action_30 = 2131361823;
  
  public static final int accessibility_custom_action_31 = 2131361824;
  
  /**
   * Suffixes 4 to 9 have no two-digit names sorting between them, so they run one apart: suffix 4
   * is 2131361825 and suffix 9 is 2131361830.
   */
  public static final int accessibility_custom_action_4 = 2131361825;
  
  public static final int accessibility_custom_action_5 = 2131361826;
  
  public static final int accessibility_custom_action_6 = 2131361827;
  
  public static final int accessibility_custom_action_7 = 2131361828;
  
  public static final int accessibility_custom_action_8 = 2131361829;
  
  public static final int accessibility_custom_action_9 = 2131361830;
  
  public static final int account_type_all = 2131361831;
  
  public static final int account_type_credit = 2131361832;
  
  public static final int account_type_deposit = 2131361833;
  
  public static final int account_type_group = 2131361834;
  
  /**
   * action0 (2131361835) sorts ahead of every action_ name because the digit '0' (48) comes before
   * '_' (95).
   */
  public static final int action0 = 2131361835;
  
  public static final int action_activate = 2131361836;
  
  public static final int action_add_passenger = 2131361837;
  
  public static final int action_annul_order = 2131361838;
  
  /**
   * A name that is a prefix of other names sorts before them. action_bar (2131361839) therefore
   * precedes the five action_bar_ names that extend it, which take 2131361840 through 2131361844.
   */
  public static final int action_bar = 2131361839;
  
  public static final int action_bar_activity_content = 2131361840;
  
  public static final int action_bar_container = 2131361841;
  
  public static final int action_bar_root = 2131361842;
  
  public static final int action_bar_spinner = 2131361843;
  
  public static final int action_bar_subtitle = 2131361844;
  
  public static final int action_bar_title = 2131361845;
  
  public static final int action_best_prices = 2131361846;
  
  public static final int action_bookingFragment_to_bookingProductsFragment = 2131361847;
  
  /**
   * Capitals inside a name also compare by code. bookingFragment ('F', 70) sorts before
   * bookingPassengersFragment ('P', 80). Among names that share "bookingP", 'a' sorts before 'r',
   * so bookingPassengersFragment comes before bookingProductsFragment.
   */
  public static final int action_bookingPassengersFragment_to_bookingProductsFragment = 2131361848;
  
  public static final int action_bookingPassengersFragment_to_bookingRevenueFragment = 2131361849;
  
  public static final int action_bookingProductsFragment_to_bookingContactsFragment = 2131361850;
  
  public static final int action_bookingRevenueFragment_to_bookingContactsFragment = 2131361851;
  
  public static final int action_button = 2131361852;
  
  public static final int action_change_company = 2131361853;
  
  public static final int action_container = 2131361854;
  
  public static final int action_context_bar = 2131361855;
  
  public static final int action_copy = 2131361856;
  
  public static final int action_copy_order_id = 2131361857;
  
  public static final int action_delete = 2131361858;
  
  public static final int action_delete_company = 2131361859;
  
  public static final int action_delete_passenger = 2131361860;
  
  public static final int action_divider = 2131361861;
  
  public static final int action_download_invoice = 2131361862;
  
  public static final int action_edit = 2131361863;
  
  public static final int action_exchangeStatusFragment_to_orderExchangeFragment = 2131361864;
  
  public static final int action_exchangeStatusFragment_to_productDetailsFragment = 2131361865;
  
  /**
   * The prefix rule holds deep inside long names too. The shorter name, ending in
   * productDetailsFragment, takes 2131361865. The longer one that extends it takes the next value,
   * 2131361866.
   */
  public static final int action_exchangeStatusFragment_to_productDetailsFragmentFromSingleBooking = 2131361866;
  
  public static final int action_exchangeStatusFragment_to_productExchangeFragment = 2131361867;
  
  public static final int action_exchangeStatusFragment_to_surchargeFragment = 2131361868;
  
  public static final int action_flight_registration = 2131361869;
  
  public static final int action_image = 2131361870;
  
  public static final int action_menu_divider = 2131361871;
  
  public static final int action_menu_presenter = 2131361872;
  
  public static final int action_mode_bar = 2131361873;
  
  public static final int action_mode_bar_stub = 2131361874;
  
  public static final int action_mode_close_button = 2131361875;
  
  public static final int action_offerDetailsFragment_to_bookingFragment = 2131361876;
  
  public static final int action_offerDetailsFragment_to_bookingPassengersFragment = 2131361877;
  
  public static final int action_offerDetailsFragment_to_bookingPassengersFragment_withPop = 2131361878;
  
  public static final int action_offersFragment_to_offerDetailsFragment = 2131361879;
  
  public static final int action_orderCompulsoryExchangeFragment_to_exchangeStatusFragment = 2131361880;
  
  public static final int action_orderCompulsoryRefundFragment_to_refundStatusFragment = 2131361881;
  
  public static final int action_orderDetailsFragment_to_chatFragment = 2131361882;
  
  public static final int action_orderDetailsFragment_to_exchangeStatusFragment = 2131361883;
  
  public static final int action_orderDetailsFragment_to_orderExchangeFragment = 2131361884;
  
  public static final int action_orderDetailsFragment_to_orderRefundFragment = 2131361885;
  
  public static final int action_orderDetailsFragment_to_productDetailsFragment = 2131361886;
  
  public static final int action_orderDetailsFragment_to_refundStatusFragment = 2131361887;
  
  public static final int action_orderExchangeFragment_to_compulsoryDocsFragment = 2131361888;
  
  public static final int action_orderRefundFragment_to_compulsoryDocsFragment = 2131361889;
  
  public static final int action_orderRefundFragment_to_exchangeStatusFragment = 2131361890;
  
  public static final int action_orderRefundFragment_to_refundStatusFragment = 2131361891;
  
  public static final int action_ordersFragment_to_orderDetailsFragment = 2131361892;
  
  public static final int action_productCompulsoryExchangeFragment_to_exchangeStatusFragment = 2131361893;
  
  public static final int action_productCompulsoryRefundFragment_to_refundStatusFragment = 2131361894;
  
  public static final int action_productDetailsFragment_to_chatFragment = 2131361895;
  
  public static final int action_productDetailsFragment_to_exchangeStatusFragment = 2131361896;
  
  public static final int action_productDetailsFragment_to_orderExchangeFragment = 2131361897;
  
  public static final int action_productDetailsFragment_to_orderRefundFragment = 2131361898;
  
  public static final int action_productDetailsFragment_to_refundStatusFragment = 2131361899;
  
  public static final int action_productRefundFragment_to_exchangeStatusFragment = 2131361900;
  
  public static final int action_productRefundFragment_to_refundStatusFragment = 2131361901;
  
  public static final int action_refresh = 2131361902;
  
  public static final int action_refundStatusFragment_to_orderRefundFragment = 2131361903;
  
  public static final int action_refundStatusFragment_to_productRefundFragment = 2131361904;
  
  public static final int action_refundStatusFragment_to_surchargeFragment = 2131361905;
  
  public static final int action_share = 2131361906;
  
  public static final int action_shimmer = 2131361907;
  
  public static final int action_show_amenities = 2131361908;
  
  public static final int action_show_filter = 2131361909;
  
  public static final int action_show_info = 2131361910;
  
  public static final int action_show_rules = 2131361911;
  
  public static final int action_text = 2131361912;
  
  /**
   * actions (2131361913) comes after every action_ name, not next to them at the top of the group,
   * because '_' (95) sorts before 's' (115). The last action_ entry, action_text, is 2131361912.
   */
  public static final int actions = 2131361913;
  
  public static final int activity_buy_order = 2131361914;
  
  public static final int activity_chooser_view_content = 2131361915;
  
  public static final int activity_exchange_refund_history = 2131361916;
  
  public static final int activity_order_detail_progress_bar = 2131361917;
  
  public static final int add = 2131361918;
  
  public static final int add_baggage_button = 2131361919;
  
  public static final int add_button = 2131361920;
  
  public static final int add_card_layout = 2131361921;
  
  public static final int add_email_container = 2131361922;
  
  public static final int add_luggage_selector = 2131361923;
  
  public static final int add_meal_button = 2131361924;
  
  public static final int add_passenger = 2131361925;
  
  public static final int add_user = 2131361926;
  
  public static final int additional_container = 2131361927;
  
  public static final int additional_luggage_info = 2131361928;
  
  public static final int adjust_height = 2131361929;
  
  public static final int adjust_width = 2131361930;
  
  public static final int adult_picker_view = 2131361931;
  
  public static final int adults_count = 2131361932;
  
  public static final int adults_label = 2131361933;
  
  public static final int after_buy_container = 2131361934;
  
  public static final int agent_name = 2131361935;
  
  public static final int agreement_checkbox = 2131361936;
  
  public static final int agreement_container = 2131361937;
  
  public static final int agreement_label = 2131361938;
  
  public static final int airflow_nav_graph = 2131361939;
  
  public static final int airflow_nav_host_fragment = 2131361940;
  
  public static final int airline_card_view = 2131361941;
  
  public static final int airline_check_box = 2131361942;
  
  public static final int airline_filters_layout = 2131361943;
  
  public static final int airline_logo = 2131361944;
  
  public static final int airline_logo_view = 2131361945;
  
  public static final int airline_tickets = 2131361946;
  
  public static final int airline_tickets_image = 2131361947;
  
  public static final int airline_tickets_text = 2131361948;
  
  public static final int airlines = 2131361949;
  
  public static final int airlines_layout = 2131361950;
  
  public static final int airport_code = 2131361951;
  
  public static final int airport_name = 2131361952;
  
  public static final int airports_layout = 2131361953;
  
  /**
   * alertTitle (2131361954) sorts before alert_view (2131361955) because the capital 'T' (84)
   * comes before '_' (95).
   */
  public static final int alertTitle = 2131361954;
  
  public static final int alert_view = 2131361955;
  
  public static final int all = 2131361956;
  
  public static final int alternative_city = 2131361957;
  
  public static final int always = 2131361958;
  
  public static final int amenities_view = 2131361959;
  
  /**
   * amountLabel sorts before amount_input for the same reason: 'L' (76) comes before '_'. So
   * 2131361960 here is followed by 2131361961.
   */
  public static final int amountLabel = 2131361960;
  
  public static final int amount_input = 2131361961;
  
  public static final int amount_view = 2131361962;
  
  public static final int ancillaries_layout = 2131361963;
  
  public static final int ancillaries_view = 2131361964;
  
  public static final int ancillaryCheckBox = 2131361965;
  
  public static final int ancillaryDescription = 2131361966;
  
  public static final int ancillaryTitle = 2131361967;
  
  public static final int ancillary_action = 2131361968;
  
  public static final int ancillary_checkbox = 2131361969;
  
  public static final int ancillary_description = 2131361970;
  
  public static final int ancillary_list = 2131361971;
  
  public static final int ancillary_price = 2131361972;
  
  public static final int ancillary_recycler_view = 2131361973;
  
  public static final int ancillary_segments_list = 2131361974;
  
  public static final int ancillary_title = 2131361975;
  
  public static final int answer_view = 2131361976;
  
  /**
   * Near-identical spellings get separate values: appBar 2131361977, appBarLayout 2131361978,
   * app_bar_layout 2131361979 and appbar_layout 2131361981. Java identifiers are case-sensitive,
   * so choosing the wrong spelling still compiles and yields a different number.
   */
  public static final int appBar = 2131361977;
  
  public static final int appBarLayout = 2131361978;
  
  public static final int app_bar_layout = 2131361979;
  
  public static final int app_version_view = 2131361980;
  
  public static final int appbar_layout = 2131361981;
  
  public static final int application_image = 2131361982;
  
  public static final int applications_count = 2131361983;
  
  public static final int applications_layout = 2131361984;
  
  public static final int applied_filter_view = 2131361985;
  
  public static final int applied_promocode_container = 2131361986;
  
  public static final int apply_btn_tv = 2131361987;
  
  public static final int apply_button = 2131361988;
  
  public static final int approve_refund = 2131361989;
  
  /**
   * This name keeps its spelling as declared. It sorts before arrivalHeaderLayout because 'D' (68)
   * comes before 'l' (108) at the seventh character.
   */
  public static final int arrivaDate = 2131361990;
  
  public static final int arrivalHeaderLayout = 2131361991;
  
  public static final int arrivalPassengerLayout = 2131361992;
  
  public static final int arrivalStation = 2131361993;
  
  /**
   * camelCase names with a capital after the shared stem come before the underscore names with
   * that stem. arrivalTime (2131361994) is directly followed by arrival_circle (2131361995).
   */
  public static final int arrivalTime = 2131361994;
  
  public static final int arrival_circle = 2131361995;
  
  public static final int arrival_city = 2131361996;
  
  public static final int arrival_date = 2131361997;
  
  public static final int arrival_date_container = 2131361998;
  
  public static final int arrival_date_hint = 2131361999;
  
  public static final int arrival_date_label = 2131362000;
  
  public static final int arrival_date_layout = 2131362001;
  
  public static final int arrival_date_view = 2131362002;
  
  public static final int arrival_day = 2131362003;
  
  public static final int arrival_gmt = 2131362004;
  
  public static final int arrival_iata_code = 2131362005;
  
  public static final int arrival_layout = 2131362006;
  
  /**
   * This name and arrival_location are distinct constants, 2131362007 and 2131362008. They differ
   * in one letter and therefore in value, and each sorts by its own characters.
   */
  public static final int arrival_lcation_view = 2131362007;
  
  public static final int arrival_location = 2131362008;
  
  public static final int arrival_location_code = 2131362009;
  
  public static final int arrival_location_hint = 2131362010;
  
  public static final int arrival_location_layout = 2131362011;
  
  public static final int arrival_month = 2131362012;
  
  public static final int arrival_time = 2131362013;
  
  public static final int arrival_time_list = 2131362014;
  
  public static final int arrival_time_view = 2131362015;
  
  public static final int arrival_week_day = 2131362016;
  
  public static final int arrow_view = 2131362017;
  
  public static final int asc_radio_button = 2131362018;
  
  public static final int async = 2131362019;
  
  public static final int attachmentButton = 2131362020;
  
  public static final int attachmentButtonSpace = 2131362021;
  
  public static final int attention_label = 2131362022;
  
  public static final int auto = 2131362023;
  
  public static final int automatic = 2131362024;
  
  public static final int available_bonus_container = 2131362025;
  
  public static final int available_bonus_view = 2131362026;
  
  public static final int back_button = 2131362027;
  
  public static final int back_cities_view = 2131362028;
  
  public static final int back_duration_view = 2131362029;
  
  public static final int back_icon = 2131362030;
  
  public static final int back_image = 2131362031;
  
  public static final int back_time_view = 2131362032;
  
  public static final int back_transfers_view = 2131362033;
  
  public static final int backgroundView = 2131362034;
  
  public static final int baggage = 2131362035;
  
  public static final int baggage_container = 2131362036;
  
  public static final int baggage_icon = 2131362037;
  
  public static final int baggage_info_container = 2131362038;
  
  public static final int baggage_label = 2131362039;
  
  public static final int baggage_layout = 2131362040;
  
  public static final int baggage_text = 2131362041;
  
  public static final int balloon = 2131362042;
  
  public static final int balloonOverlayView = 2131362043;
  
  public static final int balloon_arrow = 2131362044;
  
  public static final int balloon_card = 2131362045;
  
  public static final int balloon_content = 2131362046;
  
  public static final int balloon_dismiss = 2131362047;
  
  public static final int balloon_text = 2131362048;
  
  public static final int balloon_title = 2131362049;
  
  public static final int balloon_wrapper = 2131362050;
  
  public static final int banking_icon = 2131362051;
  
  public static final int banking_name = 2131362052;
  
  public static final int banking_parent = 2131362053;
  
  public static final int bankings_view = 2131362054;
  
  public static final int banner_view = 2131362055;
  
  public static final int barrier = 2131362056;
  
  public static final int baseline = 2131362057;
  
  public static final int beginning = 2131362058;
  
  public static final int best_price_list = 2131362059;
  
  public static final int bg_view = 2131362060;
  
  public static final int birth_country_input = 2131362061;
  
  public static final int birth_date_input_layout = 2131362062;
  
  public static final int birth_date_input_view = 2131362063;
  
  public static final int blocking = 2131362064;
  
  public static final int boarding_pass_view = 2131362065;
  
  public static final int boarding_passes_container = 2131362066;
  
  public static final int bold = 2131362067;
  
  public static final int bonus_account_container = 2131362068;
  
  public static final int bonus_account_item = 2131362069;
  
  public static final int bonus_account_list = 2131362070;
  
  public static final int bonus_account_title = 2131362071;
  
  public static final int bonus_account_transactions_item = 2131362072;
  
  public static final int bonus_amount = 2131362073;
  
  public static final int bonus_amount_container = 2131362074;
  
  public static final int bonus_amount_label = 2131362075;
  
  public static final int bonus_amount_view = 2131362076;
  
  public static final int bonus_get_container = 2131362077;
  
  public static final int bonus_icon = 2131362078;
  
  public static final int bonus_info_view = 2131362079;
  
  public static final int bonus_label = 2131362080;
  
  public static final int bonus_layout = 2131362081;
  
  public static final int bonus_layout_container = 2131362082;
  
  public static final int bonus_shimmer = 2131362083;
  
  public static final int bonus_title_view = 2131362084;
  
  public static final int bonus_transactions_view_pager = 2131362085;
  
  public static final int bonus_view = 2131362086;
  
  public static final int bonus_will_get_view = 2131362087;
  
  public static final int bonuses_container = 2131362088;
  
  public static final int bonuses_list = 2131362089;
  
  public static final int bonuses_view = 2131362090;
  
  public static final int book_button = 2131362091;
  
  public static final int bookingContactsFragment = 2131362092;
  
  public static final int bookingFragment = 2131362093;
  
  public static final int bookingPassengersFragment = 2131362094;
  
  public static final int bookingProductsFragment = 2131362095;
  
  public static final int bookingRevenueFragment = 2131362096;
  
  public static final int booking_flights_layout = 2131362097;
  
  public static final int booking_info_item_view = 2131362098;
  
  public static final int booking_info_items_view = 2131362099;
  
  public static final int booking_passenger_view = 2131362100;
  
  public static final int booking_products_view = 2131362101;
  
  public static final int bottom = 2131362102;
  
  public static final int bottom_container = 2131362103;
  
  public static final int bottom_sheet_city_list = 2131362104;
  
  public static final int bottom_view = 2131362105;
  
  public static final int box_count = 2131362106;
  
  public static final int bridge_view = 2131362107;
  
  public static final int browser_actions_header_text = 2131362108;
  
  public static final int browser_actions_menu_item_icon = 2131362109;
  
  public static final int browser_actions_menu_item_text = 2131362110;
  
  public static final int browser_actions_menu_items = 2131362111;
  
  public static final int browser_actions_menu_view = 2131362112;
  
  /**
   * btnCollapse (2131362113) precedes btn_add_company (2131362114) because 'C' (67) comes before
   * '_' (95).
   */
  public static final int btnCollapse = 2131362113;
  
  public static final int btn_add_company = 2131362114;
  
  public static final int btn_copy_data = 2131362115;
  
  public static final int btn_download = 2131362116;
  
  public static final int btn_replenish = 2131362117;
  
  public static final int btn_scan = 2131362118;
  
  public static final int btn_transfer_deposit = 2131362119;
  
  public static final int bubble = 2131362120;
  
  public static final int budget_input = 2131362121;
  
  public static final int business_check_image = 2131362122;
  
  public static final int business_class = 2131362123;
  
  public static final int business_class_layout = 2131362124;
  
  public static final int button = 2131362125;
  
  public static final int buttonFindHotel = 2131362126;
  
  public static final int buttonPanel = 2131362127;
  
  public static final int buttonReserveRoom = 2131362128;
  
  public static final int button_bg = 2131362129;
  
  public static final int button_container = 2131362130;
  
  public static final int button_label = 2131362131;
  
  public static final int button_retry = 2131362132;
  
  public static final int button_shimmer_layout = 2131362133;
  
  public static final int buttons_layout = 2131362134;
  
  public static final int buy_button = 2131362135;
  
  public static final int by_credit_delay_container = 2131362136;
  
  public static final int cabin_class = 2131362137;
  
  public static final int cabin_row_container = 2131362138;
  
  public static final int cabin_view = 2131362139;
  
  public static final int cabiner_shimmmer = 2131362140;
  
  public static final int cabinet_container = 2131362141;
  
  public static final int cabinet_items_list = 2131362142;
  
  public static final int cabinet_nav_host_fragment = 2131362143;
  
  public static final int cabinet_recycler_view = 2131362144;
  
  public static final int calculateButton = 2131362145;
  
  public static final int calculations_container = 2131362146;
  
  public static final int calculations_layout = 2131362147;
  
  public static final int calendarView = 2131362148;
  
  public static final int calendar_container = 2131362149;
  
  public static final int calendar_low_prices_recycler_view = 2131362150;
  
  public static final int calendar_prices_view = 2131362151;
  
  public static final int calendar_title = 2131362152;
  
  public static final int calendar_view = 2131362153;
  
  public static final int camera = 2131362154;
  
  public static final int camera_preview = 2131362155;
  
  public static final int cancel_action = 2131362156;
  
  public static final int cancel_button = 2131362157;
  
  public static final int cancel_order_button = 2131362158;
  
  public static final int car_number_view = 2131362159;
  
  public static final int card_container = 2131362160;
  
  public static final int card_icon = 2131362161;
  
  public static final int card_image = 2131362162;
  
  public static final int card_info_container = 2131362163;
  
  public static final int card_name = 2131362164;
  
  public static final int card_name_view = 2131362165;
  
  public static final int card_parent = 2131362166;
  
  public static final int cardsList = 2131362167;
  
  public static final int cards_container = 2131362168;
  
  public static final int cards_list = 2131362169;
  
  public static final int cards_view = 2131362170;
  
  public static final int cards_webview = 2131362171;
  
  public static final int casesText = 2131362172;
  
  public static final int category_name = 2131362173;
  
  public static final int category_price = 2131362174;
  
  public static final int center = 2131362175;
  
  public static final int center_horizontal = 2131362176;
  
  public static final int center_vertical = 2131362177;
  
  public static final int chains = 2131362178;
  
  public static final int chat_fragment = 2131362179;
  
  public static final int chat_input_field = 2131362180;
  
  public static final int chat_layout = 2131362181;
  
  public static final int chat_message = 2131362182;
  
  public static final int chat_recycler_view = 2131362183;
  
  public static final int chat_time = 2131362184;
  
  public static final int cheaper_view = 2131362185;
  
  /**
   * Three spellings of one word are three constants. checkBox is 2131362186 and check_box is
   * 2131362187. checkbox comes after check_image, so it is 2131362189 rather than 2131362188.
   */
  public static final int checkBox = 2131362186;
  
  public static final int check_box = 2131362187;
  
  public static final int check_image = 2131362188;
  
  public static final int checkbox = 2131362189;
  
  public static final int checkbox_container = 2131362190;
  
  public static final int checked = 2131362191;
  
  public static final int checkin_layout = 2131362192;
  
  public static final int checking_account_container = 2131362193;
  
  public static final int child_items_list = 2131362194;
  
  public static final int child_picker_view = 2131362195;
  
  public static final int children_count = 2131362196;
  
  public static final int children_label = 2131362197;
  
  public static final int choice = 2131362198;
  
  public static final int choices_view = 2131362199;
  
  public static final int chooseButton = 2131362200;
  
  public static final int chooseText = 2131362201;
  
  public static final int choose_button = 2131362202;
  
  public static final int choose_city_widget = 2131362203;
  
  public static final int choose_date_label = 2131362204;
  
  public static final int choose_date_widget = 2131362205;
  
  public static final int choose_from = 2131362206;
  
  public static final int choose_label = 2131362207;
  
  public static final int choose_passenger_text = 2131362208;
  
  public static final int choose_passenger_view = 2131362209;
  
  public static final int choose_to = 2131362210;
  
  public static final int chosen_places_container = 2131362211;
  
  public static final int chosen_places_view = 2131362212;
  
  public static final int chronometer = 2131362213;
  
  public static final int cities_back_chooser_parent = 2131362214;
  
  public static final int cities_back_label = 2131362215;
  
  public static final int cities_label = 2131362216;
  
  public static final int cities_to_chooser_parent = 2131362217;
  
  public static final int cities_to_label = 2131362218;
  
  public static final int cities_view = 2131362219;
  
  public static final int citizenshipRecycler = 2131362220;
  
  public static final int citizenship_hint_view = 2131362221;
  
  public static final int citizenship_list = 2131362222;
  
  public static final int citizenship_view = 2131362223;
  
  public static final int city_arrival = 2131362224;
  
  public static final int city_code = 2131362225;
  
  public static final int city_container = 2131362226;
  
  public static final int city_departure = 2131362227;
  
  public static final int city_from_label = 2131362228;
  
  public static final int city_name = 2131362229;
  
  public static final int city_to_label = 2131362230;
  
  public static final int clear_button = 2131362231;
  
  public static final int clear_date_back_iv = 2131362232;
  
  public static final int clear_image = 2131362233;
  
  public static final int clip_horizontal = 2131362234;
  
  public static final int clip_vertical = 2131362235;
  
  public static final int close = 2131362236;
  
  public static final int close_button = 2131362237;
  
  public static final int close_image = 2131362238;
  
  public static final int close_iv = 2131362239;
  
  public static final int close_search = 2131362240;
  
  public static final int close_view = 2131362241;
  
  public static final int cloud_view_one = 2131362242;
  
  public static final int cloud_view_three = 2131362243;
  
  public static final int cloud_view_two = 2131362244;
  
  public static final int code_input_layout = 2131362245;
  
  public static final int code_input_view = 2131362246;
  
  public static final int code_view = 2131362247;
  
  public static final int collapseActionView = 2131362248;
  
  public static final int column = 2131362249;
  
  public static final int column_reverse = 2131362250;
  
  public static final int com_facebook_body_frame = 2131362251;
  
  public static final int com_facebook_button_xout = 2131362252;
  
  public static final int com_facebook_device_auth_instructions = 2131362253;
  
  public static final int com_facebook_fragment_container = 2131362254;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131362255;
  
  public static final int com_facebook_smart_instructions_0 = 2131362256;
  
  public static final int com_facebook_smart_instructions_or = 2131362257;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362258;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362259;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362260;
  
  public static final int common = 2131362261;
  
  public static final int companies_container = 2131362262;
  
  public static final int companies_list = 2131362263;
  
  public static final int company_choose_view = 2131362264;
  
  public static final int company_data_item_view = 2131362265;
  
  public static final int company_list = 2131362266;
  
  public static final int company_name = 2131362267;
  
  public static final int company_name_view = 2131362268;
  
  public static final int company_status = 2131362269;
  
  public static final int condition_container = 2131362270;
  
  public static final int conditionsContainer = 2131362271;
  
  public static final int confirm_button = 2131362272;
  
  public static final int confirmation_code = 2131362273;
  
  public static final int contacts_view = 2131362274;
  
  public static final int container = 2131362275;
  
  public static final int containerInternet = 2131362276;
  
  public static final int containerPassenger = 2131362277;
  
  public static final int containerQiwi = 2131362278;
  
  public static final int containerQiwiPurse = 2131362279;
  
  public static final int containerRefundItem = 2131362280;
  
  public static final int containerWarnings = 2131362281;
  
  public static final int container_layout = 2131362282;
  
  public static final int contanerOrderSum = 2131362283;
  
  public static final int content = 2131362284;
  
  public static final int contentList = 2131362285;
  
  public static final int contentPanel = 2131362286;
  
  public static final int content_parent = 2131362287;
  
  public static final int content_view = 2131362288;
  
  public static final int continueButton = 2131362289;
  
  public static final int continue_button = 2131362290;
  
  public static final int continue_view = 2131362291;
  
  public static final int control_pnr_view = 2131362292;
  
  public static final int coordinator = 2131362293;
  
  public static final int copy_image = 2131362294;
  
  public static final int corporate_container = 2131362295;
  
  public static final int countLabel = 2131362296;
  
  public static final int count_layout = 2131362297;
  
  public static final int count_text = 2131362298;
  
  public static final int count_text_view = 2131362299;
  
  public static final int counterText = 2131362300;
  
  public static final int counterView = 2131362301;
  
  public static final int created_date_view = 2131362302;
  
  public static final int credit_amount_view = 2131362303;
  
  public static final int credit_orders_container = 2131362304;
  
  public static final int credit_pay_list = 2131362305;
  
  public static final int currency = 2131362306;
  
  public static final int currency_view = 2131362307;
  
  public static final int current_wagon = 2131362308;
  
  public static final int current_wagon_number = 2131362309;
  
  public static final int custom = 2131362310;
  
  public static final int customPanel = 2131362311;
  
  /**
   * Character order puts the largest number in the middle of this group and 90 last: cw_0 is
   * 2131362312, cw_180 2131362313, cw_270 2131362314 and cw_90 2131362315. The values do not rise
   * with the number in the name.
   */
  public static final int cw_0 = 2131362312;
  
  public static final int cw_180 = 2131362313;
  
  public static final int cw_270 = 2131362314;
  
  public static final int cw_90 = 2131362315;
  
  public static final int cycle = 2131362316;
  
  public static final int dark = 2131362317;
  
  public static final int dataBinding = 2131362318;
  
  public static final int date = 2131362319;
  
  public static final int date_back_change_btn = 2131362320;
  
  public static final int date_back_click_parent = 2131362321;
  
  public static final int date_back_day = 2131362322;
  
  public static final int date_back_info_parent = 2131362323;
  
  public static final int date_back_label = 2131362324;
  
  public static final int date_back_month = 2131362325;
  
  public static final int date_back_trip = 2131362326;
  
  public static final int date_back_tv = 2131362327;
  
  public static final int date_back_week_name = 2131362328;
  
  public static final int date_from_input = 2131362329;
  
  public static final int date_label = 2131362330;
  
  public static final int date_layout = 2131362331;
  
  public static final int date_parent = 2131362332;
  
  public static final int date_to_change_btn = 2131362333;
  
  public static final int date_to_click_parent = 2131362334;
  
  public static final int date_to_day = 2131362335;
  
  public static final int date_to_info_parent = 2131362336;
  
  public static final int date_to_input = 2131362337;
  
  public static final int date_to_label = 2131362338;
  
  public static final int date_to_month = 2131362339;
  
  public static final int date_to_trip = 2131362340;
  
  public static final int date_to_tv = 2131362341;
  
  public static final int date_to_week_name = 2131362342;
  
  public static final int date_view = 2131362343;
  
  public static final int dates = 2131362344;
  
  public static final int dates_container = 2131362345;
  
  public static final int dates_to_back_parent = 2131362346;
  
  public static final int day_names_grid = 2131362347;
  
  public static final int day_time = 2131362348;
  
  public static final int decor_content_parent = 2131362349;
  
  public static final int decrease_adult_btn = 2131362350;
  
  public static final int decrease_adult_iv = 2131362351;
  
  public static final int decrease_button = 2131362352;
  
  public static final int decrease_children_btn = 2131362353;
  
  public static final int decrease_children_iv = 2131362354;
  
  public static final int decrease_infant_btn = 2131362355;
  
  public static final int decrease_infant_iv = 2131362356;
  
  public static final int decrease_youth_btn = 2131362357;
  
  public static final int decrease_youth_iv = 2131362358;
  
  public static final int decrement_button = 2131362359;
  
  public static final int decrement_view = 2131362360;
  
  public static final int default_activity_button = 2131362361;
  
  public static final int delete_image = 2131362362;
  
  public static final int departureDate = 2131362363;
  
  public static final int departureHeaderLayout = 2131362364;
  
  public static final int departureInfo = 2131362365;
  
  public static final int departurePassengersLayout = 2131362366;
  
  public static final int departureStation = 2131362367;
  
  public static final int departureTime = 2131362368;
  
  public static final int departure_arrival_label = 2131362369;
  
  public static final int departure_circle = 2131362370;
  
  public static final int departure_city = 2131362371;
  
  public static final int departure_date = 2131362372;
  
  public static final int departure_date_container = 2131362373;
  
  public static final int departure_date_hint = 2131362374;
  
  public static final int departure_date_layout = 2131362375;
  
  public static final int departure_date_view = 2131362376;
  
  public static final int departure_day = 2131362377;
  
  public static final int departure_gmt = 2131362378;
  
  public static final int departure_iata_code = 2131362379;
  
  public static final int departure_image = 2131362380;
  
  public static final int departure_layout = 2131362381;
  
  public static final int departure_location = 2131362382;
  
  public static final int departure_location_code = 2131362383;
  
  public static final int departure_location_hint = 2131362384;
  
  public static final int departure_location_layout = 2131362385;
  
  public static final int departure_location_view = 2131362386;
  
  public static final int departure_month = 2131362387;
  
  public static final int departure_time = 2131362388;
  
  public static final int departure_time_list = 2131362389;
  
  public static final int departure_time_view = 2131362390;
  
  public static final int departure_week_day = 2131362391;
  
  public static final int deposit_amount_view = 2131362392;
  
  public static final int deposit_parent = 2131362393;
  
  public static final int deposit_transfer_container = 2131362394;
  
  public static final int descQiwiPurse = 2131362395;
  
  public static final int desc_radio_button = 2131362396;
  
  public static final int description = 2131362397;
  
  public static final int descriptionLayout = 2131362398;
  
  public static final int descriptionText = 2131362399;
  
  public static final int description_container = 2131362400;
  
  public static final int description_label = 2131362401;
  
  public static final int description_view = 2131362402;
  
  public static final int design_bottom_sheet = 2131362403;
  
  public static final int design_menu_item_action_area = 2131362404;
  
  public static final int design_menu_item_action_area_stub = 2131362405;
  
  public static final int design_menu_item_text = 2131362406;
  
  public static final int design_navigation_view = 2131362407;
  
  public static final int destination_city = 2131362408;
  
  public static final int destination_country = 2131362409;
  
  public static final int destination_time = 2131362410;
  
  public static final int destination_view = 2131362411;
  
  public static final int detailed_container = 2131362412;
  
  public static final int details = 2131362413;
  
  public static final int detailsImageView = 2131362414;
  
  public static final int details_button = 2131362415;
  
  public static final int details_recycler_view = 2131362416;
  
  public static final int devider = 2131362417;
  
  public static final int dialogAvatar = 2131362418;
  
  public static final int dialogContainer = 2131362419;
  
  public static final int dialogDate = 2131362420;
  
  public static final int dialogDivider = 2131362421;
  
  public static final int dialogDividerContainer = 2131362422;
  
  public static final int dialogLastMessage = 2131362423;
  
  public static final int dialogLastMessageUserAvatar = 2131362424;
  
  public static final int dialogName = 2131362425;
  
  public static final int dialogRootLayout = 2131362426;
  
  public static final int dialogUnreadBubble = 2131362427;
  
  public static final int dialog_button = 2131362428;
  
  public static final int dimensions = 2131362429;
  
  public static final int direct = 2131362430;
  
  public static final int direction = 2131362431;
  
  public static final int direction_image = 2131362432;
  
  public static final int direction_image_back = 2131362433;
  
  public static final int direction_image_to = 2131362434;
  
  public static final int direction_image_view = 2131362435;
  
  public static final int direction_label = 2131362436;
  
  public static final int direction_layout = 2131362437;
  
  public static final int direction_type = 2131362438;
  
  public static final int direction_view = 2131362439;
  
  public static final int disableHome = 2131362440;
  
  public static final int disabled = 2131362441;
  
  public static final int disclaimer_duration = 2131362442;
  
  public static final int disclaimer_title = 2131362443;
  
  public static final int disclaimers_layout = 2131362444;
  
  public static final int discount_from_label = 2131362445;
  
  public static final int discount_label = 2131362446;
  
  public static final int discount_price_container = 2131362447;
  
  public static final int discount_price_view = 2131362448;
  
  public static final int discount_view = 2131362449;
  
  public static final int dismiss_arrival_date = 2131362450;
  
  public static final int dismiss_image = 2131362451;
  
  public static final int display_always = 2131362452;
  
  public static final int divider = 2131362453;
  
  public static final int dividerView = 2131362454;
  
  public static final int divider_view = 2131362455;
  
  public static final int document = 2131362456;
  
  public static final int document_button = 2131362457;
  
  public static final int document_expiration_input_layout = 2131362458;
  
  public static final int document_expiration_input_view = 2131362459;
  
  public static final int document_input_layout = 2131362460;
  
  public static final int document_input_view = 2131362461;
  
  public static final int document_number = 2131362462;
  
  public static final int document_type_view = 2131362463;
  
  public static final int download = 2131362464;
  
  public static final int download_fiscal_receipt = 2131362465;
  
  public static final int draggerImage = 2131362466;
  
  public static final int dragger_image = 2131362467;
  
  public static final int drawer_layout = 2131362468;
  
  public static final int drop_shadow_parent = 2131362469;
  
  public static final int duration = 2131362470;
  
  public static final int duration_of_transfer = 2131362471;
  
  public static final int duration_view = 2131362472;
  
  public static final int economy_check_image = 2131362473;
  
  public static final int economy_class_layout = 2131362474;
  
  public static final int edit_passenger = 2131362475;
  
  public static final int edit_query = 2131362476;
  
  public static final int email = 2131362477;
  
  public static final int emailSubscribe = 2131362478;
  
  public static final int email_input = 2131362479;
  
  public static final int email_input_layout = 2131362480;
  
  public static final int email_input_view = 2131362481;
  
  public static final int emails_container = 2131362482;
  
  public static final int empty_container = 2131362483;
  
  public static final int empty_label = 2131362484;
  
  public static final int empty_location_view = 2131362485;
  
  public static final int empty_orders_layout = 2131362486;
  
  public static final int empty_promocode_container = 2131362487;
  
  public static final int empty_text = 2131362488;
  
  public static final int empty_view = 2131362489;
  
  public static final int end = 2131362490;
  
  public static final int end_padder = 2131362491;
  
  public static final int enterAlways = 2131362492;
  
  public static final int enterAlwaysCollapsed = 2131362493;
  
  public static final int error_view = 2131362494;
  
  public static final int exchange = 2131362495;
  
  public static final int exchangeContainerLayout = 2131362496;
  
  public static final int exchangeLayout = 2131362497;
  
  public static final int exchange_button = 2131362498;
  
  public static final int exchange_flight_details_layout = 2131362499;
  
  public static final int exchange_status_fragment = 2131362500;
  
  public static final int exchange_status_recycler_view = 2131362501;
  
  public static final int exitUntilCollapsed = 2131362502;
  
  public static final int exit_container = 2131362503;
  
  public static final int expand_activities_button = 2131362504;
  
  public static final int expand_collapse = 2131362505;
  
  public static final int expand_view = 2131362506;
  
  public static final int expandable_text = 2131362507;
  
  public static final int expandedLayout = 2131362508;
  
  public static final int expanded_menu = 2131362509;
  
  public static final int expansion_header = 2131362510;
  
  public static final int expansion_layout = 2131362511;
  
  public static final int expiration_date = 2131362512;
  
  public static final int expire_date_label = 2131362513;
  
  public static final int expire_date_view = 2131362514;
  
  public static final int expire_time = 2131362515;
  
  public static final int expire_time_message = 2131362516;
  
  public static final int expiry_time_view = 2131362517;
  
  public static final int extended_filter_button = 2131362518;
  
  public static final int extra_button = 2131362519;
  
  public static final int fab_container = 2131362520;
  
  public static final int family_types_container = 2131362521;
  
  public static final int faq_container = 2131362522;
  
  public static final int fare_conditions_view = 2131362523;
  
  public static final int fare_description = 2131362524;
  
  public static final int fare_description_layout = 2131362525;
  
  public static final int fare_descriptions_layout = 2131362526;
  
  public static final int fare_families_list = 2131362527;
  
  public static final int fare_families_progress = 2131362528;
  
  public static final int fare_image = 2131362529;
  
  public static final int fare_name = 2131362530;
  
  public static final int fare_name_view = 2131362531;
  
  public static final int fare_offer_price_view = 2131362532;
  
  public static final int fare_offers_view = 2131362533;
  
  public static final int fare_price = 2131362534;
  
  public static final int fare_radio_button = 2131362535;
  
  public static final int fare_rule = 2131362536;
  
  public static final int fare_rules = 2131362537;
  
  public static final int fare_rules_view = 2131362538;
  
  public static final int fare_title = 2131362539;
  
  public static final int fare_type_view = 2131362540;
  
  public static final int fastcash_info = 2131362541;
  
  public static final int fastcash_info_view = 2131362542;
  
  public static final int feedback_button = 2131362543;
  
  public static final int feedback_container = 2131362544;
  
  public static final int feedback_history = 2131362545;
  
  public static final int feedback_input = 2131362546;
  
  public static final int female_label = 2131362547;
  
  public static final int female_selected = 2131362548;
  
  public static final int ff_container = 2131362549;
  
  public static final int file_layout = 2131362550;
  
  public static final int file_name = 2131362551;
  
  public static final int file_upload_layout = 2131362552;
  
  public static final int files_layout = 2131362553;
  
  public static final int fill = 2131362554;
  
  public static final int fill_horizontal = 2131362555;
  
  public static final int fill_vertical = 2131362556;
  
  public static final int filled = 2131362557;
  
  public static final int filter_all_airlines_check_box = 2131362558;
  
  public static final int filter_baggage_only_flight_check_box = 2131362559;
  
  public static final int filter_direct_flight_check_box = 2131362560;
  
  public static final int filter_items_list = 2131362561;
  
  public static final int filter_params_view = 2131362562;
  
  public static final int filter_refundable_only_check_box = 2131362563;
  
  public static final int filter_view = 2131362564;
  
  public static final int filters_recycler_view = 2131362565;
  
  public static final int filters_title = 2131362566;
  
  public static final int final_offer_price = 2131362567;
  
  public static final int first_name_input_layout = 2131362568;
  
  public static final int first_name_input_view = 2131362569;
  
  public static final int fixed = 2131362570;
  
  public static final int flag_image = 2131362571;
  
  public static final int flex_end = 2131362572;
  
  public static final int flex_start = 2131362573;
  
  public static final int flight_back_view = 2131362574;
  
  public static final int flight_class_lt = 2131362575;
  
  public static final int flight_container = 2131362576;
  
  public static final int flight_date_layout = 2131362577;
  
  public static final int flight_description = 2131362578;
  
  public static final int flight_details_parent = 2131362579;
  
  public static final int flight_duration = 2131362580;
  
  public static final int flight_icon = 2131362581;
  
  public static final int flight_image = 2131362582;
  
  public static final int flight_info_view = 2131362583;
  
  public static final int flight_items_container = 2131362584;
  
  public static final int flight_label = 2131362585;
  
  public static final int flight_number = 2131362586;
  
  public static final int flight_number_view = 2131362587;
  
  public static final int flight_period = 2131362588;
  
  public static final int flight_period_container = 2131362589;
  
  public static final int flight_route = 2131362590;
  
  public static final int flight_to_view = 2131362591;
  
  public static final int flights_container = 2131362592;
  
  public static final int flights_layout = 2131362593;
  
  public static final int footer_lt = 2131362594;
  
  public static final int forever = 2131362595;
  
  public static final int forgot_password_label = 2131362596;
  
  public static final int fragment = 2131362597;
  
  public static final int fragment_container = 2131362598;
  
  public static final int fragment_container_view_tag = 2131362599;
  
  public static final int frame_layout_empty = 2131362600;
  
  public static final int frame_layout_error = 2131362601;
  
  public static final int frame_layout_progress = 2131362602;
  
  public static final int freePlacesText = 2131362603;
  
  public static final int freeSeats = 2131362604;
  
  public static final int free_place_count = 2131362605;
  
  /**
   * fri_parent (2131362607) falls between fri (2131362606) and friday (2131362608) because '_'
   * (95) sorts before 'd' (100). The same pattern repeats for the other short weekday names below.
   */
  public static final int fri = 2131362606;
  
  public static final int fri_parent = 2131362607;
  
  public static final int friday = 2131362608;
  
  public static final int fridayBottomLabel = 2131362609;
  
  public static final int fridayContainer = 2131362610;
  
  public static final int from_label = 2131362611;
  
  public static final int fullName = 2131362612;
  
  public static final int full_name = 2131362613;
  
  public static final int gender_label_view = 2131362614;
  
  public static final int gender_switch_view = 2131362615;
  
  public static final int get_invoice_btn = 2131362616;
  
  public static final int get_invoice_view = 2131362617;
  
  public static final int ghost_view = 2131362618;
  
  public static final int ghost_view_holder = 2131362619;
  
  public static final int glide_custom_view_target_tag = 2131362620;
  
  public static final int go_to_booking_button = 2131362621;
  
  public static final int go_to_main = 2131362622;
  
  public static final int go_to_my_tickets_btn = 2131362623;
  
  public static final int go_to_order_button = 2131362624;
  
  public static final int gone = 2131362625;
  
  public static final int groupSwitcher = 2131362626;
  
  public static final int groupTitleView = 2131362627;
  
  public static final int group_divider = 2131362628;
  
  public static final int groups = 2131362629;
  
  public static final int guarantor_label = 2131362630;
  
  public static final int guide_text = 2131362631;
  
  public static final int guide_view = 2131362632;
  
  public static final int hand_luggage = 2131362633;
  
  public static final int hand_luggage_container = 2131362634;
  
  public static final int hand_luggage_label = 2131362635;
  
  public static final int header = 2131362636;
  
  public static final int header_card = 2131362637;
  
  public static final int header_container = 2131362638;
  
  public static final int header_contaner = 2131362639;
  
  public static final int header_description = 2131362640;
  
  public static final int header_divider = 2131362641;
  
  public static final int header_indicator = 2131362642;
  
  public static final int header_label = 2131362643;
  
  public static final int header_layout = 2131362644;
  
  public static final int header_lt = 2131362645;
  
  public static final int header_parent = 2131362646;
  
  public static final int header_profile = 2131362647;
  
  public static final int header_title = 2131362648;
  
  public static final int hint = 2131362649;
  
  public static final int hint_layout = 2131362650;
  
  public static final int hint_lt = 2131362651;
  
  public static final int hint_view = 2131362652;
  
  public static final int history_type_view = 2131362653;
  
  public static final int home = 2131362654;
  
  public static final int homeAsUp = 2131362655;
  
  public static final int horizontal = 2131362656;
  
  public static final int horizontal_dashed_line_bottom = 2131362657;
  
  public static final int horizontal_dashed_line_loan = 2131362658;
  
  public static final int horizontal_dashed_line_one_way = 2131362659;
  
  public static final int horizontal_dashed_line_top = 2131362660;
  
  public static final int hotels = 2131362661;
  
  public static final int hotels_image = 2131362662;
  
  public static final int hotels_text = 2131362663;
  
  public static final int hours_container = 2131362664;
  
  public static final int hours_divider = 2131362665;
  
  public static final int iBtnInternet = 2131362666;
  
  public static final int iBtnQiwi = 2131362667;
  
  public static final int iBtnQiwiPurse = 2131362668;
  
  public static final int ic_back = 2131362669;
  
  public static final int ic_close = 2131362670;
  
  public static final int icon = 2131362671;
  
  public static final int icon_group = 2131362672;
  
  public static final int icon_only = 2131362673;
  
  public static final int icon_view = 2131362674;
  
  public static final int ifRoom = 2131362675;
  
  public static final int iin_container = 2131362676;
  
  public static final int iin_hint = 2131362677;
  
  public static final int iin_input_layout = 2131362678;
  
  public static final int iin_input_view = 2131362679;
  
  public static final int iin_spinner = 2131362680;
  
  public static final int iin_view = 2131362681;
  
  /**
   * The bare name sorts first, then the digit suffixes, then the capitalized suffixes, because
   * digits (48 to 57) come before capitals (65 to 90).
   */
  public static final int image = 2131362682;
  
  public static final int imageOverlay = 2131362683;
  
  public static final int imageView = 2131362684;
  
  /**
   * imageView, imageView2, imageView3 and imageView5 take four consecutive values, 2131362684 to
   * 2131362687, with no slot left for a skipped suffix. The word-suffixed names that follow are
   * ordered by spelling, not by the number the word names: Eight 2131362688, Five, Four, Logo,
   * Nine, Seven, Six, Ten, Three, then Two at 2131362697.
   */
  public static final int imageView2 = 2131362685;
  
  public static final int imageView3 = 2131362686;
  
  public static final int imageView5 = 2131362687;
  
  public static final int imageViewEight = 2131362688;
  
  public static final int imageViewFive = 2131362689;
  
  public static final int imageViewFour = 2131362690;
  
  public static final int imageViewLogo = 2131362691;
  
  public static final int imageViewNine = 2131362692;
  
  public static final int imageViewSeven = 2131362693;
  
  public static final int imageViewSix = 2131362694;
  
  public static final int imageViewTen = 2131362695;
  
  public static final int imageViewThree = 2131362696;
  
  public static final int imageViewTwo = 2131362697;
  
  public static final int image_icon = 2131362698;
  
  public static final int imgResponse = 2131362699;
  
  public static final int include = 2131362700;
  
  public static final int increase_adult_btn = 2131362701;
  
  public static final int increase_adult_iv = 2131362702;
  
  public static final int increase_button = 2131362703;
  
  public static final int increase_children_btn = 2131362704;
  
  public static final int increase_children_iv = 2131362705;
  
  public static final int increase_infant_btn = 2131362706;
  
  public static final int increase_infant_iv = 2131362707;
  
  public static final int increase_youth_btn = 2131362708;
  
  public static final int increase_youth_iv = 2131362709;
  
  public static final int increment_button = 2131362710;
  
  public static final int increment_view = 2131362711;
  
  public static final int indicator = 2131362712;
  
  public static final int indicator_bottom = 2131362713;
  
  public static final int indicator_loan = 2131362714;
  
  public static final int indicator_middle = 2131362715;
  
  public static final int indicator_top = 2131362716;
  
  public static final int infant_label = 2131362717;
  
  public static final int infant_picker_view = 2131362718;
  
  public static final int infants_count = 2131362719;
  
  public static final int info = 2131362720;
  
  public static final int info_container = 2131362721;
  
  public static final int info_header = 2131362722;
  
  public static final int info_icon = 2131362723;
  
  public static final int info_item = 2131362724;
  
  public static final int info_items_list = 2131362725;
  
  public static final int info_iv = 2131362726;
  
  public static final int info_label = 2131362727;
  
  public static final int info_tv = 2131362728;
  
  public static final int info_view = 2131362729;
  
  public static final int initial_offer_price = 2131362730;
  
  public static final int inline = 2131362731;
  
  public static final int input = 2131362732;
  
  public static final int input_info_view = 2131362733;
  
  public static final int input_layout = 2131362734;
  
  public static final int input_search = 2131362735;
  
  public static final int input_view = 2131362736;
  
  public static final int insurance_label = 2131362737;
  
  public static final int insurance_sum_view = 2131362738;
  
  public static final int insurer_expenses_view = 2131362739;
  
  public static final int invisible = 2131362740;
  
  public static final int italic = 2131362741;
  
  public static final int item_bg = 2131362742;
  
  public static final int item_checkbox = 2131362743;
  
  public static final int item_divider = 2131362744;
  
  public static final int item_hint = 2131362745;
  
  public static final int item_icon = 2131362746;
  
  public static final int item_info_parent = 2131362747;
  
  public static final int item_label = 2131362748;
  
  public static final int item_price = 2131362749;
  
  public static final int item_title = 2131362750;
  
  public static final int item_touch_helper_previous_elevation = 2131362751;
  
  public static final int items_list = 2131362752;
  
  public static final int journeyDuration = 2131362753;
  
  public static final int journey_duration = 2131362754;
  
  public static final int journey_tabs = 2131362755;
  
  public static final int journeys_container = 2131362756;
  
  public static final int kaspi_icon = 2131362757;
  
  public static final int kazakh = 2131362758;
  
  public static final int kazakh_check = 2131362759;
  
  public static final int kz_onboarding = 2131362760;
  
  public static final int label = 2131362761;
  
  public static final int label_view = 2131362762;
  
  public static final int labeled = 2131362763;
  
  public static final int lang_onboarding_subtitle = 2131362764;
  
  public static final int lang_onboarding_title = 2131362765;
  
  public static final int language_chooser_view = 2131362766;
  
  public static final int large = 2131362767;
  
  public static final int largeLabel = 2131362768;
  
  public static final int last_name_input_layout = 2131362769;
  
  public static final int last_name_input_view = 2131362770;
  
  public static final int layoutWagonDetails = 2131362771;
  
  public static final int layout_container = 2131362772;
  
  public static final int layout_item_route_arrival = 2131362773;
  
  public static final int layout_item_route_departure = 2131362774;
  
  public static final int layout_item_route_station = 2131362775;
  
  public static final int layout_item_route_stop = 2131362776;
  
  public static final int layout_item_section_title = 2131362777;
  
  public static final int layout_luggage_selector = 2131362778;
  
  public static final int layout_promocode_input = 2131362779;
  
  public static final int layout_swipe_refresh = 2131362780;
  
  public static final int left = 2131362781;
  
  public static final int leftTimeText = 2131362782;
  
  public static final int left_circle = 2131362783;
  
  public static final int leg_segments_parent = 2131362784;
  
  public static final int legs_container = 2131362785;
  
  public static final int light = 2131362786;
  
  public static final int line = 2131362787;
  
  /**
   * line1 and line3 are adjacent at 2131362788 and 2131362789. The values count the names that
   * exist, not the digits in the names.
   */
  public static final int line1 = 2131362788;
  
  public static final int line3 = 2131362789;
  
  public static final int linear = 2131362790;
  
  public static final int linearLayout = 2131362791;
  
  public static final int linearLayout2 = 2131362792;
  
  public static final int linear_layout_empty = 2131362793;
  
  public static final int linear_layout_error = 2131362794;
  
  public static final int linear_layout_progress = 2131362795;
  
  public static final int listMode = 2131362796;
  
  public static final int list_item = 2131362797;
  
  public static final int list_refund_products = 2131362798;
  
  public static final int loading = 2131362799;
  
  public static final int loadingLabel = 2131362800;
  
  public static final int loadingLoanText = 2131362801;
  
  public static final int loadingView = 2131362802;
  
  public static final int loading_label = 2131362803;
  
  public static final int loading_progress = 2131362804;
  
  public static final int loading_shimmer = 2131362805;
  
  public static final int loading_view = 2131362806;
  
  public static final int loan_container = 2131362807;
  
  public static final int loan_control_view = 2131362808;
  
  public static final int loan_provider_container = 2131362809;
  
  public static final int loan_provider_view = 2131362810;
  
  public static final int loan_type_label = 2131362811;
  
  public static final int location = 2131362812;
  
  public static final int location_code = 2131362813;
  
  public static final int location_country = 2131362814;
  
  public static final int location_info = 2131362815;
  
  public static final int location_name = 2131362816;
  
  public static final int location_search_edit_text = 2131362817;
  
  public static final int location_search_recycler_view = 2131362818;
  
  public static final int location_type = 2131362819;
  
  public static final int locations_list = 2131362820;
  
  public static final int locations_view = 2131362821;
  
  public static final int logo_of_product_in_detail = 2131362822;
  
  public static final int logo_view = 2131362823;
  
  public static final int logos_container = 2131362824;
  
  public static final int logout = 2131362825;
  
  public static final int low_cost = 2131362826;
  
  public static final int lower_side_view = 2131362827;
  
  public static final int lower_view = 2131362828;
  
  public static final int luggage_container = 2131362829;
  
  public static final int luggage_count = 2131362830;
  
  public static final int luggage_info = 2131362831;
  
  public static final int luggage_info_container = 2131362832;
  
  public static final int luggage_info_text = 2131362833;
  
  public static final int mainLinearLayout = 2131362834;
  
  public static final int make_refund_exchange_button = 2131362835;
  
  public static final int male_label = 2131362836;
  
  public static final int male_selected = 2131362837;
  
  public static final int manual = 2131362838;
  
  public static final int map = 2131362839;
  
  public static final int masked = 2131362840;
  
  public static final int max_value_view = 2131362841;
  
  public static final int meal_layout = 2131362842;
  
  public static final int media_actions = 2131362843;
  
  public static final int menu_image = 2131362844;
  
  public static final int message = 2131362845;
  
  public static final int messageInput = 2131362846;
  
  public static final int messageSendButton = 2131362847;
  
  public static final int messageText = 2131362848;
  
  public static final int messageTime = 2131362849;
  
  public static final int messageUserAvatar = 2131362850;
  
  public static final int message_view = 2131362851;
  
  public static final int messenger_send_button = 2131362852;
  
  public static final int middle = 2131362853;
  
  public static final int migration_banner = 2131362854;
  
  public static final int migration_banner_label = 2131362855;
  
  public static final int migration_contacts = 2131362856;
  
  public static final int mile_switch = 2131362857;
  
  public static final int min_label = 2131362858;
  
  public static final int min_value_view = 2131362859;
  
  public static final int mini = 2131362860;
  
  public static final int miniRuleDescriptionLayout = 2131362861;
  
  public static final int mini_filters_recycler = 2131362862;
  
  public static final int minusCountButton = 2131362863;
  
  public static final int minutes_container = 2131362864;
  
  public static final int mon = 2131362865;
  
  public static final int mon_parent = 2131362866;
  
  public static final int monday = 2131362867;
  
  public static final int mondayBottomLabel = 2131362868;
  
  public static final int mondayContainer = 2131362869;
  
  public static final int monthName = 2131362870;
  
  public static final int month_name = 2131362871;
  
  public static final int monthly_payment_label = 2131362872;
  
  public static final int more_time_view = 2131362873;
  
  public static final int move_to_order_button = 2131362874;
  
  public static final int mtrl_child_content_container = 2131362875;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362876;
  
  public static final int multiply = 2131362877;
  
  public static final int nameTextView = 2131362878;
  
  public static final int name_view = 2131362879;
  
  public static final int nav_app_language = 2131362880;
  
  public static final int nav_contacts = 2131362881;
  
  public static final int nav_controller_view_tag = 2131362882;
  
  public static final int nav_faq = 2131362883;
  
  public static final int nav_home = 2131362884;
  
  public static final int nav_host_fragment_container = 2131362885;
  
  public static final int nav_orders = 2131362886;
  
  public static final int nav_pay_ways = 2131362887;
  
  public static final int nav_promos = 2131362888;
  
  public static final int nav_whatsapp = 2131362889;
  
  public static final int navigation_header_container = 2131362890;
  
  public static final int navigation_view = 2131362891;
  
  public static final int nearby_date_price = 2131362892;
  
  public static final int nearby_dates_container = 2131362893;
  
  public static final int nearest_dates_image = 2131362894;
  
  public static final int nearest_dates_label = 2131362895;
  
  public static final int nearest_dates_view = 2131362896;
  
  public static final int negative_button = 2131362897;
  
  public static final int negative_label = 2131362898;
  
  public static final int negative_selected = 2131362899;
  
  public static final int never = 2131362900;
  
  public static final int never_display = 2131362901;
  
  public static final int new_tickets = 2131362902;
  
  public static final int next_button = 2131362903;
  
  public static final int next_wagon = 2131362904;
  
  public static final int next_wagon_number = 2131362905;
  
  public static final int no_bonuses_label = 2131362906;
  
  public static final int no_button = 2131362907;
  
  public static final int no_flights_view = 2131362908;
  
  public static final int no_internet_container = 2131362909;
  
  public static final int no_luggage_container = 2131362910;
  
  public static final int no_offers_title = 2131362911;
  
  public static final int no_offers_view = 2131362912;
  
  public static final int no_visa_checkbox = 2131362913;
  
  public static final int none = 2131362914;
  
  public static final int normal = 2131362915;
  
  public static final int not_selected_label = 2131362916;
  
  public static final int notes_container = 2131362917;
  
  public static final int notificationText = 2131362918;
  
  public static final int notification_background = 2131362919;
  
  public static final int notification_main_column = 2131362920;
  
  public static final int notification_main_column_container = 2131362921;
  
  public static final int nowrap = 2131362922;
  
  public static final int numberCard = 2131362923;
  
  public static final int numberOfOrder = 2131362924;
  
  public static final int numberText = 2131362925;
  
  public static final int number_input = 2131362926;
  
  public static final int number_input_layout = 2131362927;
  
  public static final int oferta_label = 2131362928;
  
  public static final int off = 2131362929;
  
  public static final int offerDetailsFragment = 2131362930;
  
  public static final int offerRulesLayout = 2131362931;
  
  public static final int offer_container = 2131362932;
  
  public static final int offer_count = 2131362933;
  
  public static final int offer_type = 2131362934;
  
  public static final int offersFragment = 2131362935;
  
  public static final int offers_view = 2131362936;
  
  /**
   * okCVLibMonthList (2131362937) comes before ok_bnt (2131362938) because the capital 'C' (67)
   * sorts below '_' (95).
   */
  public static final int okCVLibMonthList = 2131362937;
  
  public static final int ok_bnt = 2131362938;
  
  public static final int old_price_view = 2131362939;
  
  /**
   * Capitals after a shared stem sort before lowercase letters. onAttachStateChangeListener
   * (2131362941) and onDateChanged (2131362942) come before onboarding_img_container (2131362943),
   * since 'A' (65) and 'D' (68) precede 'b' (98).
   */
  public static final int on = 2131362940;
  
  public static final int onAttachStateChangeListener = 2131362941;
  
  public static final int onDateChanged = 2131362942;
  
  public static final int onboarding_img_container = 2131362943;
  
  public static final int oneDayWarningText = 2131362944;
  
  public static final int one_additional_luggage_label = 2131362945;
  
  public static final int one_additional_luggage_view = 2131362946;
  
  public static final int one_luggage_container = 2131362947;
  
  public static final int one_way = 2131362948;
  
  public static final int one_way_container = 2131362949;
  
  public static final int one_way_nearest_dates_view = 2131362950;
  
  public static final int one_way_view = 2131362951;
  
  public static final int open_altyn_i_button = 2131362952;
  
  public static final int open_graph = 2131362953;
  
  public static final int optimal_view = 2131362954;
  
  public static final int orderNumber = 2131362955;
  
  public static final int orderNumberLayout = 2131362956;
  
  public static final int orderPlaceText = 2131362957;
  
  public static final int orderStatus = 2131362958;
  
  public static final int order_compulsory_exchange_fragment = 2131362959;
  
  public static final int order_compulsory_refund_fragment = 2131362960;
  
  public static final int order_date = 2131362961;
  
  public static final int order_details_fragment = 2131362962;
  
  public static final int order_details_recycler_view = 2131362963;
  
  public static final int order_exchange_fragment = 2131362964;
  
  public static final int order_exchange_recycler_view = 2131362965;
  
  public static final int order_flights_container = 2131362966;
  
  public static final int order_id_view = 2131362967;
  
  public static final int order_items_view = 2131362968;
  
  public static final int order_list_recycler_view = 2131362969;
  
  public static final int order_no_view = 2131362970;
  
  public static final int order_num = 2131362971;
  
  public static final int order_number = 2131362972;
  
  public static final int order_passengers = 2131362973;
  
  public static final int order_refund_fragment = 2131362974;
  
  public static final int order_refund_recycler_view = 2131362975;
  
  public static final int order_status = 2131362976;
  
  public static final int order_status_bg = 2131362977;
  
  public static final int order_status_image = 2131362978;
  
  public static final int order_total_price = 2131362979;
  
  public static final int orders_container = 2131362980;
  
  public static final int orders_fragment = 2131362981;
  
  public static final int orders_tab_layout = 2131362982;
  
  public static final int orders_view = 2131362983;
  
  public static final int orders_view_pager = 2131362984;
  
  public static final int origin_time = 2131362985;
  
  public static final int other_container = 2131362986;
  
  public static final int other_criteria_container = 2131362987;
  
  public static final int othersLabel = 2131362988;
  
  public static final int othersLayout = 2131362989;
  
  public static final int otp_error = 2131362990;
  
  public static final int outline = 2131362991;
  
  public static final int overall_time = 2131362992;
  
  public static final int packDescriptionView = 2131362993;
  
  public static final int packSwitcher = 2131362994;
  
  public static final int packTitleView = 2131362995;
  
  public static final int package_action_view = 2131362996;
  
  public static final int package_description = 2131362997;
  
  public static final int package_description_layout = 2131362998;
  
  public static final int package_discount = 2131362999;
  
  public static final int package_old_price = 2131363000;
  
  public static final int package_price = 2131363001;
  
  public static final int package_radio_button = 2131363002;
  
  public static final int package_title = 2131363003;
  
  public static final int packages_layout = 2131363004;
  
  public static final int packed = 2131363005;
  
  public static final int page = 2131363006;
  
  public static final int paginationProgressBar = 2131363007;
  
  public static final int parallax = 2131363008;
  
  public static final int parent = 2131363009;
  
  public static final int parentContainer = 2131363010;
  
  public static final int parentPanel = 2131363011;
  
  public static final int parent_matrix = 2131363012;
  
  public static final int parent_to_underline = 2131363013;
  
  public static final int parent_view = 2131363014;
  
  public static final int passengerCheckBox = 2131363015;
  
  public static final int passengerDescriptionText = 2131363016;
  
  public static final int passengerDisclaimerText = 2131363017;
  
  public static final int passengerInfoLayout = 2131363018;
  
  public static final int passengerList = 2131363019;
  
  public static final int passengerTitleText = 2131363020;
  
  public static final int passenger_container = 2131363021;
  
  public static final int passenger_count = 2131363022;
  
  public static final int passenger_document_id = 2131363023;
  
  public static final int passenger_document_view = 2131363024;
  
  public static final int passenger_full_name = 2131363025;
  
  public static final int passenger_icon = 2131363026;
  
  public static final int passenger_items_view = 2131363027;
  
  public static final int passenger_label = 2131363028;
  
  public static final int passenger_name = 2131363029;
  
  public static final int passenger_name_view = 2131363030;
  
  public static final int passenger_picker = 2131363031;
  
  public static final int passenger_seats_container = 2131363032;
  
  public static final int passenger_type_label = 2131363033;
  
  public static final int passenger_type_text = 2131363034;
  
  public static final int passengers = 2131363035;
  
  public static final int passengers_container = 2131363036;
  
  public static final int passengers_layout = 2131363037;
  
  public static final int passengers_list = 2131363038;
  
  public static final int passengers_recycler_view = 2131363039;
  
  public static final int passengers_summary_text = 2131363040;
  
  public static final int passengers_tab = 2131363041;
  
  public static final int passengers_view = 2131363042;
  
  public static final int passengers_view_pager = 2131363043;
  
  public static final int passengers_widget = 2131363044;
  
  public static final int passengers_widget_parent = 2131363045;
  
  public static final int password_input = 2131363046;
  
  public static final int password_input_layout = 2131363047;
  
  public static final int path = 2131363048;
  
  public static final int pax_ancillaries_view = 2131363049;
  
  public static final int pax_name_view = 2131363050;
  
  public static final int pay = 2131363051;
  
  public static final int payPeriodText = 2131363052;
  
  public static final int pay_btn = 2131363053;
  
  public static final int pay_button = 2131363054;
  
  public static final int paymentFragment = 2131363055;
  
  public static final int paymentWebView = 2131363056;
  
  public static final int payment_container = 2131363057;
  
  public static final int payment_nav_graph = 2131363058;
  
  public static final int payment_nav_host_fragment = 2131363059;
  
  public static final int payment_type_icon = 2131363060;
  
  public static final int payment_type_label = 2131363061;
  
  public static final int payment_types_pager = 2131363062;
  
  public static final int payment_types_view = 2131363063;
  
  public static final int payment_view = 2131363064;
  
  public static final int payment_way_icon = 2131363065;
  
  public static final int payment_way_name = 2131363066;
  
  public static final int percent = 2131363067;
  
  public static final int personal_account_container = 2131363068;
  
  public static final int phone = 2131363069;
  
  public static final int phoneNumber = 2131363070;
  
  public static final int phone_edit_image = 2131363071;
  
  public static final int phone_error = 2131363072;
  
  public static final int phone_input_layout = 2131363073;
  
  public static final int phone_input_view = 2131363074;
  
  public static final int phone_number = 2131363075;
  
  public static final int phone_number_layout = 2131363076;
  
  public static final int phone_number_view = 2131363077;
  
  public static final int photo = 2131363078;
  
  public static final int pin = 2131363079;
  
  public static final int place = 2131363080;
  
  public static final int place_label = 2131363081;
  
  public static final int place_number = 2131363082;
  
  public static final int placeholder_view = 2131363083;
  
  public static final int places_layout = 2131363084;
  
  public static final int plane_both = 2131363085;
  
  public static final int plane_from = 2131363086;
  
  public static final int plane_model = 2131363087;
  
  public static final int plane_to = 2131363088;
  
  public static final int plusCountButton = 2131363089;
  
  public static final int pnr_view = 2131363090;
  
  public static final int popular_cities_container = 2131363091;
  
  public static final int popular_label = 2131363092;
  
  public static final int popular_locations_list = 2131363093;
  
  public static final int positive_button = 2131363094;
  
  public static final int positive_label = 2131363095;
  
  public static final int positive_selected = 2131363096;
  
  public static final int preloader_text_view = 2131363097;
  
  public static final int prev_wagon = 2131363098;
  
  public static final int prev_wagon_number = 2131363099;
  
  public static final int price = 2131363100;
  
  public static final int priceContainer = 2131363101;
  
  public static final int priceItemLayout = 2131363102;
  
  public static final int priceLayout = 2131363103;
  
  public static final int priceTextView = 2131363104;
  
  public static final int priceView = 2131363105;
  
  public static final int price_class_parent = 2131363106;
  
  public static final int price_container = 2131363107;
  
  public static final int price_detail_label = 2131363108;
  
  public static final int price_detail_view = 2131363109;
  
  public static final int price_from_input = 2131363110;
  
  public static final int price_input = 2131363111;
  
  public static final int price_label = 2131363112;
  
  public static final int price_of_product = 2131363113;
  
  public static final int price_per_month_view = 2131363114;
  
  public static final int price_per_place_view = 2131363115;
  
  public static final int price_range_bar = 2131363116;
  
  public static final int price_range_label = 2131363117;
  
  public static final int price_to_input = 2131363118;
  
  public static final int price_view = 2131363119;
  
  public static final int prices_grid = 2131363120;
  
  public static final int prices_view = 2131363121;
  
  public static final int pricing_layout = 2131363122;
  
  public static final int product_background = 2131363123;
  
  public static final int product_checkbox = 2131363124;
  
  public static final int product_date = 2131363125;
  
  public static final int product_description = 2131363126;
  
  public static final int product_details_container = 2131363127;
  
  public static final int product_details_fragment = 2131363128;
  
  public static final int product_group = 2131363129;
  
  public static final int product_info = 2131363130;
  
  public static final int product_load_shimmer = 2131363131;
  
  public static final int product_pack = 2131363132;
  
  public static final int product_price = 2131363133;
  
  public static final int product_switch = 2131363134;
  
  public static final int product_title = 2131363135;
  
  public static final int product_title_view = 2131363136;
  
  public static final int product_type_icon = 2131363137;
  
  public static final int product_type_name = 2131363138;
  
  public static final int products = 2131363139;
  
  public static final int productsContainer = 2131363140;
  
  public static final int products_layout = 2131363141;
  
  public static final int products_list = 2131363142;
  
  public static final int profile_image_label = 2131363143;
  
  public static final int profile_items_view = 2131363144;
  
  public static final int progress = 2131363145;
  
  public static final int progressBar = 2131363146;
  
  public static final int progress_bar = 2131363147;
  
  public static final int progress_bar_loading = 2131363148;
  
  public static final int progress_circular = 2131363149;
  
  public static final int progress_horizontal = 2131363150;
  
  public static final int progress_layout = 2131363151;
  
  public static final int promoBottom = 2131363152;
  
  public static final int promoCodeView = 2131363153;
  
  public static final int promo_name_view = 2131363154;
  
  public static final int promo_text = 2131363155;
  
  public static final int promocodeSum = 2131363156;
  
  public static final int promocode_container = 2131363157;
  
  public static final int promocode_icon = 2131363158;
  
  public static final int promocode_input_view = 2131363159;
  
  public static final int promocode_label = 2131363160;
  
  public static final int promocode_view = 2131363161;
  
  public static final int promocodes_list = 2131363162;
  
  public static final int promocodes_view = 2131363163;
  
  public static final int provider_reference = 2131363164;
  
  public static final int qiwi_payment_info = 2131363165;
  
  public static final int quantity_label = 2131363166;
  
  public static final int quantity_view = 2131363167;
  
  public static final int question_view = 2131363168;
  
  public static final int radial = 2131363169;
  
  public static final int radio = 2131363170;
  
  public static final int radio_button = 2131363171;
  
  public static final int radiogroup = 2131363172;
  
  public static final int railways_search_results_view = 2131363173;
  
  public static final int railways_tickets = 2131363174;
  
  public static final int railways_tickets_image = 2131363175;
  
  public static final int railways_tickets_text = 2131363176;
  
  public static final int range_bar = 2131363177;
  
  public static final int range_title = 2131363178;
  
  public static final int realZoom = 2131363179;
  
  public static final int reasons_layout = 2131363180;
  
  public static final int recalculate = 2131363181;
  
  public static final int receiptTxt = 2131363182;
  
  public static final int recent_request_view = 2131363183;
  
  public static final int recommended_fare_label = 2131363184;
  
  public static final int recycler_view = 2131363185;
  
  public static final int ref_code_container = 2131363186;
  
  public static final int ref_view = 2131363187;
  
  public static final int referral_code_view = 2131363188;
  
  public static final int referral_history_view = 2131363189;
  
  public static final int refreshLayout = 2131363190;
  
  public static final int refreshable_lt = 2131363191;
  
  public static final int refund = 2131363192;
  
  public static final int refundBtn = 2131363193;
  
  public static final int refundFragmentsContainer = 2131363194;
  
  public static final int refundLayout = 2131363195;
  
  public static final int refundListLayout = 2131363196;
  
  public static final int refundMessage = 2131363197;
  
  public static final int refundSumTitle = 2131363198;
  
  public static final int refundTitle = 2131363199;
  
  public static final int refund_button = 2131363200;
  
  public static final int refund_exchange_date = 2131363201;
  
  public static final int refund_exchange_products = 2131363202;
  
  public static final int refund_exchange_status = 2131363203;
  
  public static final int refund_exchange_status_image = 2131363204;
  
  public static final int refund_exchange_text = 2131363205;
  
  public static final int refund_products_list = 2131363206;
  
  public static final int refund_status = 2131363207;
  
  public static final int refund_status_fragment = 2131363208;
  
  public static final int refund_status_recycler_view = 2131363209;
  
  public static final int refund_status_text = 2131363210;
  
  public static final int refundsBackContainer = 2131363211;
  
  public static final int refundsContainer = 2131363212;
  
  public static final int reject_refund = 2131363213;
  
  public static final int relativeLayoutWebView = 2131363214;
  
  public static final int relative_layout_empty = 2131363215;
  
  public static final int relative_layout_error = 2131363216;
  
  public static final int relative_layout_progress = 2131363217;
  
  public static final int remaining_bonus_label = 2131363218;
  
  public static final int remaining_passengers_count = 2131363219;
  
  public static final int remove_btn = 2131363220;
  
  public static final int remove_luggage_selector = 2131363221;
  
  public static final int repeat_container = 2131363222;
  
  public static final int replace_iv = 2131363223;
  
  public static final int replenish_container = 2131363224;
  
  public static final int resendText = 2131363225;
  
  public static final int reset_button = 2131363226;
  
  public static final int reset_filters = 2131363227;
  
  public static final int restart = 2131363228;
  
  public static final int restart_search = 2131363229;
  
  public static final int revenue_recycler_view = 2131363230;
  
  public static final int reverse = 2131363231;
  
  public static final int right = 2131363232;
  
  public static final int right_circle = 2131363233;
  
  public static final int right_icon = 2131363234;
  
  public static final int right_side = 2131363235;
  
  public static final int root = 2131363236;
  
  public static final int roundtrip = 2131363237;
  
  public static final int roundtrip_view = 2131363238;
  
  public static final int route = 2131363239;
  
  public static final int routeTitle = 2131363240;
  
  public static final int route_chooser_layout = 2131363241;
  
  public static final int routes = 2131363242;
  
  public static final int routes_list_view = 2131363243;
  
  public static final int row = 2131363244;
  
  public static final int row_reverse = 2131363245;
  
  public static final int row_title = 2131363246;
  
  public static final int row_value = 2131363247;
  
  public static final int ru_onboarding = 2131363248;
  
  public static final int rulesSegmentControl = 2131363249;
  
  public static final int rules_label = 2131363250;
  
  public static final int russian = 2131363251;
  
  public static final int russian_check = 2131363252;
  
  public static final int sample = 2131363253;
  
  public static final int sat = 2131363254;
  
  public static final int sat_parent = 2131363255;
  
  public static final int saturday = 2131363256;
  
  public static final int saturdayBottomLabel = 2131363257;
  
  public static final int saturdayContainer = 2131363258;
  
  public static final int save_button = 2131363259;
  
  public static final int save_non_transition_alpha = 2131363260;
  
  public static final int save_overlay_view = 2131363261;
  
  public static final int save_passenger_checkbox = 2131363262;
  
  public static final int saved_passengers_container = 2131363263;
  
  public static final int scan_document = 2131363264;
  
  public static final int scan_document_view = 2131363265;
  
  public static final int schedule_date_back_parent = 2131363266;
  
  public static final int schedule_date_to_parent = 2131363267;
  
  public static final int schedule_dates_to_view = 2131363268;
  
  public static final int schedule_grid = 2131363269;
  
  public static final int screen = 2131363270;
  
  public static final int scroll = 2131363271;
  
  public static final int scrollIndicatorDown = 2131363272;
  
  public static final int scrollIndicatorUp = 2131363273;
  
  public static final int scrollView = 2131363274;
  
  public static final int scroll_view = 2131363275;
  
  public static final int scrollable = 2131363276;
  
  public static final int search = 2131363277;
  
  public static final int searchView = 2131363278;
  
  public static final int search_avia = 2131363279;
  
  public static final int search_badge = 2131363280;
  
  public static final int search_bar = 2131363281;
  
  public static final int search_button = 2131363282;
  
  public static final int search_close_btn = 2131363283;
  
  public static final int search_date_label = 2131363284;
  
  public static final int search_edit_frame = 2131363285;
  
  public static final int search_go_btn = 2131363286;
  
  public static final int search_icon = 2131363287;
  
  public static final int search_image = 2131363288;
  
  public static final int search_mag_icon = 2131363289;
  
  public static final int search_open_lt = 2131363290;
  
  public static final int search_plate = 2131363291;
  
  public static final int search_rail_view = 2131363292;
  
  public static final int search_railways = 2131363293;
  
  public static final int search_results_view = 2131363294;
  
  public static final int search_src_text = 2131363295;
  
  public static final int search_timer_label = 2131363296;
  
  public static final int search_view = 2131363297;
  
  public static final int search_voice_btn = 2131363298;
  
  public static final int search_widget_parent = 2131363299;
  
  public static final int seat = 2131363300;
  
  public static final int seat_header_layout = 2131363301;
  
  public static final int seat_label = 2131363302;
  
  public static final int seat_layout = 2131363303;
  
  public static final int seat_price = 2131363304;
  
  public static final int seatmap_container = 2131363305;
  
  public static final int seats_left_text = 2131363306;
  
  public static final int seats_price_view = 2131363307;
  
  public static final int secondDescription = 2131363308;
  
  public static final int seconds_container = 2131363309;
  
  public static final int section_items_layout = 2131363310;
  
  public static final int section_label = 2131363311;
  
  public static final int section_title = 2131363312;
  
  public static final int segment_airline = 2131363313;
  
  public static final int segment_arrival_city = 2131363314;
  
  public static final int segment_arrival_code = 2131363315;
  
  public static final int segment_arrival_date = 2131363316;
  
  public static final int segment_arrival_time = 2131363317;
  
  public static final int segment_button = 2131363318;
  
  public static final int segment_departure_city = 2131363319;
  
  public static final int segment_departure_code = 2131363320;
  
  public static final int segment_departure_date = 2131363321;
  
  public static final int segment_departure_time = 2131363322;
  
  public static final int segment_duration = 2131363323;
  
  public static final int segment_flight_number = 2131363324;
  
  public static final int segment_line = 2131363325;
  
  public static final int segment_number = 2131363326;
  
  public static final int segmentsLayout = 2131363327;
  
  public static final int segmentsListRecyclerView = 2131363328;
  
  public static final int segments_container = 2131363329;
  
  public static final int segments_layout = 2131363330;
  
  public static final int segments_list = 2131363331;
  
  public static final int segments_tab = 2131363332;
  
  public static final int select_dialog_listview = 2131363333;
  
  public static final int select_multiple_button = 2131363334;
  
  public static final int selected = 2131363335;
  
  public static final int selected_ancillares = 2131363336;
  
  public static final int selected_back_date_label = 2131363337;
  
  public static final int selected_item = 2131363338;
  
  public static final int selected_places_view = 2131363339;
  
  public static final int selected_seats_container = 2131363340;
  
  public static final int selected_to_date_label = 2131363341;
  
  public static final int sendButtonSpace = 2131363342;
  
  public static final int sendRequest = 2131363343;
  
  public static final int send_button = 2131363344;
  
  public static final int send_layout = 2131363345;
  
  public static final int send_request_button = 2131363346;
  
  public static final int separatorLabel = 2131363347;
  
  public static final int service_fee_view = 2131363348;
  
  public static final int settings_container = 2131363349;
  
  public static final int settings_items_view = 2131363350;
  
  public static final int share_code_container = 2131363351;
  
  public static final int shimmer_date_layout = 2131363352;
  
  public static final int shimmer_date_view = 2131363353;
  
  public static final int shimmer_layout = 2131363354;
  
  public static final int shimmer_price_layout = 2131363355;
  
  public static final int shimmer_price_view = 2131363356;
  
  public static final int shortcut = 2131363357;
  
  public static final int showCustom = 2131363358;
  
  public static final int showEmail = 2131363359;
  
  public static final int showHome = 2131363360;
  
  public static final int showTitle = 2131363361;
  
  public static final int show_details = 2131363362;
  
  public static final int show_details_view = 2131363363;
  
  public static final int show_more = 2131363364;
  
  public static final int show_route_iv = 2131363365;
  
  public static final int shown_results_view = 2131363366;
  
  public static final int sign_in_button = 2131363367;
  
  public static final int sign_up_label = 2131363368;
  
  public static final int sign_up_layout = 2131363369;
  
  public static final int simpleContainer = 2131363370;
  
  public static final int simple_passenger_container = 2131363371;
  
  public static final int skip_button = 2131363372;
  
  public static final int small = 2131363373;
  
  public static final int smallLabel = 2131363374;
  
  public static final int smsCodeLayout = 2131363375;
  
  public static final int smsItemLayout = 2131363376;
  
  public static final int smsTitleTextView = 2131363377;
  
  public static final int sms_code_view = 2131363378;
  
  public static final int sms_input = 2131363379;
  
  public static final int sms_input_layout = 2131363380;
  
  public static final int snackbar_action = 2131363381;
  
  public static final int snackbar_text = 2131363382;
  
  public static final int snap = 2131363383;
  
  public static final int snapMargins = 2131363384;
  
  public static final int sort_item = 2131363385;
  
  public static final int sort_items_list = 2131363386;
  
  public static final int sort_layout = 2131363387;
  
  public static final int sort_params_view = 2131363388;
  
  public static final int sort_view = 2131363389;
  
  public static final int space_around = 2131363390;
  
  public static final int space_between = 2131363391;
  
  public static final int space_evenly = 2131363392;
  
  public static final int spacer = 2131363393;
  
  public static final int split_action_bar = 2131363394;
  
  public static final int spread = 2131363395;
  
  public static final int spread_inside = 2131363396;
  
  public static final int src_atop = 2131363397;
  
  public static final int src_in = 2131363398;
  
  public static final int src_over = 2131363399;
  
  public static final int standard = 2131363400;
  
  public static final int start = 2131363401;
  
  public static final int start_city = 2131363402;
  
  public static final int start_country = 2131363403;
  
  public static final int start_scoring_button = 2131363404;
  
  public static final int start_scoring_view = 2131363405;
  
  public static final int start_search = 2131363406;
  
  public static final int start_search_button = 2131363407;
  
  public static final int start_search_lt = 2131363408;
  
  public static final int started = 2131363409;
  
  public static final int state_button = 2131363410;
  
  public static final int state_image = 2131363411;
  
  public static final int state_label = 2131363412;
  
  public static final int statusImg = 2131363413;
  
  public static final int statusLayout = 2131363414;
  
  public static final int statusRefund = 2131363415;
  
  public static final int status_bar_latest_event_content = 2131363416;
  
  public static final int status_date = 2131363417;
  
  public static final int status_icon = 2131363418;
  
  public static final int status_image = 2131363419;
  
  public static final int status_info_layout = 2131363420;
  
  public static final int status_title = 2131363421;
  
  public static final int status_view = 2131363422;
  
  public static final int staying_period = 2131363423;
  
  public static final int staying_period_container = 2131363424;
  
  public static final int step_line = 2131363425;
  
  public static final int step_view = 2131363426;
  
  public static final int stop_city = 2131363427;
  
  public static final int stop_container = 2131363428;
  
  public static final int stop_info_label = 2131363429;
  
  public static final int stop_label = 2131363430;
  
  public static final int stop_locations_container = 2131363431;
  
  public static final int stop_locations_layout = 2131363432;
  
  public static final int stop_radiogroup = 2131363433;
  
  public static final int stop_time = 2131363434;
  
  public static final int stopped = 2131363435;
  
  public static final int stretch = 2131363436;
  
  public static final int submenuarrow = 2131363437;
  
  public static final int submit_area = 2131363438;
  
  public static final int submit_button = 2131363439;
  
  public static final int submit_shimmer = 2131363440;
  
  public static final int subscribeButton = 2131363441;
  
  public static final int subscribeView = 2131363442;
  
  public static final int subscribe_button = 2131363443;
  
  public static final int subscribe_label = 2131363444;
  
  public static final int subscribe_view = 2131363445;
  
  public static final int successImg = 2131363446;
  
  public static final int success_page_image = 2131363447;
  
  public static final int sum = 2131363448;
  
  public static final int sumContainer = 2131363449;
  
  public static final int sumText = 2131363450;
  
  public static final int sum_input = 2131363451;
  
  public static final int sum_view = 2131363452;
  
  public static final int sun = 2131363453;
  
  public static final int sun_parent = 2131363454;
  
  public static final int sunday = 2131363455;
  
  public static final int sundayBottomLabel = 2131363456;
  
  public static final int sundayContainer = 2131363457;
  
  public static final int surcharge_calculations = 2131363458;
  
  public static final int surcharge_fragment = 2131363459;
  
  public static final int surcharge_image = 2131363460;
  
  public static final int surcharge_presence_text = 2131363461;
  
  public static final int swipe_refresh_layout = 2131363462;
  
  public static final int switch_shimmer = 2131363463;
  
  public static final int switch_view = 2131363464;
  
  public static final int switcher = 2131363465;
  
  public static final int tabMode = 2131363466;
  
  public static final int tab_layout = 2131363467;
  
  public static final int tab_orders = 2131363468;
  
  public static final int tab_view = 2131363469;
  
  public static final int tabs = 2131363470;
  
  public static final int tag_accessibility_actions = 2131363471;
  
  public static final int tag_accessibility_clickable_spans = 2131363472;
  
  public static final int tag_accessibility_heading = 2131363473;
  
  public static final int tag_accessibility_pane_title = 2131363474;
  
  public static final int tag_screen_reader_focusable = 2131363475;
  
  public static final int tag_transition_group = 2131363476;
  
  public static final int tag_unhandled_key_event_manager = 2131363477;
  
  public static final int tag_unhandled_key_listeners = 2131363478;
  
  public static final int tariff_image = 2131363479;
  
  public static final int tenge_label = 2131363480;
  
  public static final int text = 2131363481;
  
  public static final int text2 = 2131363482;
  
  public static final int textSpacerNoButtons = 2131363483;
  
  public static final int textSpacerNoTitle = 2131363484;
  
  public static final int textStart = 2131363485;
  
  /**
   * textView10 and textView11 (2131363487 and 2131363488) come before textView2 (2131363489)
   * because names compare one character at a time. textView9 ends the run at 2131363496, so
   * textView2 plus 7 gives 2131363496, not the value of any suffix-9 name found by counting from
   * 10.
   */
  public static final int textView = 2131363486;
  
  public static final int textView10 = 2131363487;
  
  public static final int textView11 = 2131363488;
  
  public static final int textView2 = 2131363489;
  
  public static final int textView3 = 2131363490;
  
  public static final int textView4 = 2131363491;
  
  public static final int textView5 = 2131363492;
  
  public static final int textView6 = 2131363493;
  
  public static final int textView7 = 2131363494;
  
  public static final int textView8 = 2131363495;
  
  public static final int textView9 = 2131363496;
  
  public static final int textViewBaggage = 2131363497;
  
  public static final int textViewBookingLinkOne = 2131363498;
  
  public static final int textViewBookingLinkTwo = 2131363499;
  
  public static final int textViewCh = 2131363500;
  
  public static final int textViewValneVikLink = 2131363501;
  
  public static final int textWatcher = 2131363502;
  
  public static final int text_content = 2131363503;
  
  public static final int text_input_password_toggle = 2131363504;
  
  public static final int text_title = 2131363505;
  
  public static final int textinput_counter = 2131363506;
  
  public static final int textinput_error = 2131363507;
  
  public static final int textinput_helper_text = 2131363508;
  
  public static final int thanks_tv = 2131363509;
  
  public static final int thu = 2131363510;
  
  public static final int thu_parent = 2131363511;
  
  public static final int thursday = 2131363512;
  
  public static final int thursdayBottomLabel = 2131363513;
  
  public static final int thursdayContainer = 2131363514;
  
  public static final int ticketInfoLayout = 2131363515;
  
  public static final int ticketInfoText = 2131363516;
  
  public static final int ticketNumber = 2131363517;
  
  public static final int ticket_id = 2131363518;
  
  public static final int ticket_number_view = 2131363519;
  
  public static final int ticket_rules_button = 2131363520;
  
  public static final int ticketsBackRecycler = 2131363521;
  
  public static final int ticketsRecycler = 2131363522;
  
  public static final int tickets_container = 2131363523;
  
  public static final int tickets_layout = 2131363524;
  
  public static final int time = 2131363525;
  
  public static final int time_arrival = 2131363526;
  
  public static final int time_chooser_layout = 2131363527;
  
  public static final int time_departure = 2131363528;
  
  public static final int time_filters_layout = 2131363529;
  
  public static final int time_info = 2131363530;
  
  public static final int time_layout = 2131363531;
  
  public static final int time_lt = 2131363532;
  
  public static final int time_picker_layout = 2131363533;
  
  public static final int time_range_bar = 2131363534;
  
  public static final int time_view = 2131363535;
  
  public static final int timer = 2131363536;
  
  public static final int timer_text = 2131363537;
  
  public static final int times_grid = 2131363538;
  
  public static final int times_of_days = 2131363539;
  
  public static final int title = 2131363540;
  
  public static final int titleDividerNoCustom = 2131363541;
  
  public static final int titleLabel = 2131363542;
  
  public static final int titleLower = 2131363543;
  
  public static final int titleLowerSide = 2131363544;
  
  public static final int titleResponse = 2131363545;
  
  public static final int titleText = 2131363546;
  
  public static final int titleTextView = 2131363547;
  
  public static final int titleUpper = 2131363548;
  
  public static final int titleUpperSide = 2131363549;
  
  public static final int title_bar = 2131363550;
  
  public static final int title_label = 2131363551;
  
  public static final int title_recent_requests = 2131363552;
  
  public static final int title_template = 2131363553;
  
  public static final int title_text = 2131363554;
  
  public static final int title_view = 2131363555;
  
  public static final int titles_lt = 2131363556;
  
  public static final int toDoText = 2131363557;
  
  public static final int toSearchBtn = 2131363558;
  
  public static final int to_cities_view = 2131363559;
  
  public static final int to_duration_view = 2131363560;
  
  public static final int to_time_view = 2131363561;
  
  public static final int to_transfers_view = 2131363562;
  
  public static final int toggleLabel = 2131363563;
  
  public static final int toggleView = 2131363564;
  
  public static final int toolbar = 2131363565;
  
  public static final int toolbar_layout = 2131363566;
  
  public static final int toolbar_progress = 2131363567;
  
  public static final int toolbar_shadow = 2131363568;
  
  public static final int toolbar_title = 2131363569;
  
  public static final int top = 2131363570;
  
  public static final int topPanel = 2131363571;
  
  public static final int top_container = 2131363572;
  
  public static final int top_label = 2131363573;
  
  public static final int top_label_scat = 2131363574;
  
  public static final int totalPrice = 2131363575;
  
  public static final int totalPriceText = 2131363576;
  
  public static final int totalSum = 2131363577;
  
  public static final int totalToPay = 2131363578;
  
  public static final int total_price = 2131363579;
  
  public static final int total_price_baggage = 2131363580;
  
  public static final int total_price_container = 2131363581;
  
  public static final int total_price_label = 2131363582;
  
  public static final int total_price_meal = 2131363583;
  
  public static final int total_sum = 2131363584;
  
  public static final int total_sum_label = 2131363585;
  
  public static final int total_sum_text_view = 2131363586;
  
  public static final int total_sum_view = 2131363587;
  
  public static final int total_time_label = 2131363588;
  
  public static final int touch_outside = 2131363589;
  
  public static final int trainBackInfoText = 2131363590;
  
  public static final int trainImg = 2131363591;
  
  public static final int trainInfoBackText = 2131363592;
  
  public static final int trainInfoText = 2131363593;
  
  public static final int trainName = 2131363594;
  
  public static final int trainNumber = 2131363595;
  
  public static final int train_category_view = 2131363596;
  
  public static final int train_name_view = 2131363597;
  
  public static final int train_view = 2131363598;
  
  public static final int trainsRecycler = 2131363599;
  
  public static final int transaction_history_btn = 2131363600;
  
  public static final int transaction_history_container = 2131363601;
  
  public static final int transactions_list = 2131363602;
  
  public static final int transactions_view_pager = 2131363603;
  
  public static final int transfer_city_label = 2131363604;
  
  public static final int transfer_duration_label = 2131363605;
  
  public static final int transfers_view = 2131363606;
  
  public static final int transition_container = 2131363607;
  
  public static final int transition_current_scene = 2131363608;
  
  public static final int transition_layout_save = 2131363609;
  
  public static final int transition_position = 2131363610;
  
  public static final int transition_scene_layoutid_cache = 2131363611;
  
  public static final int transition_transform = 2131363612;
  
  public static final int trip_back_layout = 2131363613;
  
  public static final int trip_divider = 2131363614;
  
  public static final int trip_to_layout = 2131363615;
  
  public static final int tue = 2131363616;
  
  public static final int tue_parent = 2131363617;
  
  public static final int tuesday = 2131363618;
  
  public static final int tuesdayBottomLabel = 2131363619;
  
  public static final int tuesdayContainer = 2131363620;
  
  public static final int two_additional_luggage_label = 2131363621;
  
  public static final int two_additional_luggage_view = 2131363622;
  
  public static final int two_luggage_container = 2131363623;
  
  public static final int two_way_container = 2131363624;
  
  public static final int typeWagon = 2131363625;
  
  public static final int type_description = 2131363626;
  
  public static final int type_title = 2131363627;
  
  public static final int type_view = 2131363628;
  
  public static final int unchecked = 2131363629;
  
  public static final int uniform = 2131363630;
  
  public static final int unknown = 2131363631;
  
  public static final int unlabeled = 2131363632;
  
  public static final int unset_view = 2131363633;
  
  public static final int up = 2131363634;
  
  public static final int upload_extensions = 2131363635;
  
  public static final int upload_file_text = 2131363636;
  
  public static final int upper_side_view = 2131363637;
  
  public static final int upper_view = 2131363638;
  
  public static final int useLogo = 2131363639;
  
  public static final int use_button = 2131363640;
  
  public static final int user_agreement_label = 2131363641;
  
  public static final int user_email_label = 2131363642;
  
  public static final int user_name_label = 2131363643;
  
  public static final int value = 2131363644;
  
  public static final int valueText = 2131363645;
  
  public static final int value_view = 2131363646;
  
  public static final int vertical = 2131363647;
  
  public static final int vertical_dashed_line = 2131363648;
  
  /**
   * The digit suffixes 2 to 4 (2131363650 to 2131363652) sort before view_offset_helper
   * (2131363653) because digits come before '_'.
   */
  public static final int view = 2131363649;
  
  public static final int view2 = 2131363650;
  
  public static final int view3 = 2131363651;
  
  public static final int view4 = 2131363652;
  
  public static final int view_offset_helper = 2131363653;
  
  public static final int view_pager = 2131363654;
  
  public static final int virtual_interlining_container = 2131363655;
  
  public static final int visa_all_checkbox = 2131363656;
  
  public static final int visa_birth_error_view = 2131363657;
  
  public static final int visa_birth_view = 2131363658;
  
  public static final int visa_border_checkbox = 2131363659;
  
  public static final int visa_city_view = 2131363660;
  
  public static final int visa_country_view = 2131363661;
  
  public static final int visa_edition_city_input = 2131363662;
  
  public static final int visa_edition_country_input = 2131363663;
  
  public static final int visa_info_container = 2131363664;
  
  public static final int visa_info_view = 2131363665;
  
  public static final int visa_issued_date_input = 2131363666;
  
  public static final int visa_issued_date_view = 2131363667;
  
  public static final int visa_number_input = 2131363668;
  
  public static final int visa_number_view = 2131363669;
  
  public static final int visa_switch = 2131363670;
  
  public static final int visible = 2131363671;
  
  public static final int visible_removing_fragment_view_tag = 2131363672;
  
  public static final int voucher_container = 2131363673;
  
  public static final int voucher_info_image = 2131363674;
  
  public static final int voucher_pricing_layout = 2131363675;
  
  public static final int wagon = 2131363676;
  
  public static final int wagonPlacesScrollView = 2131363677;
  
  public static final int wagon_choose_layout = 2131363678;
  
  public static final int wagon_switcher = 2131363679;
  
  public static final int wagon_type_view = 2131363680;
  
  public static final int warningText = 2131363681;
  
  public static final int warning_label = 2131363682;
  
  public static final int warning_view = 2131363683;
  
  public static final int warningsView = 2131363684;
  
  public static final int web = 2131363685;
  
  public static final int webHintText = 2131363686;
  
  public static final int webView = 2131363687;
  
  public static final int web_view = 2131363688;
  
  public static final int wednesday = 2131363689;
  
  public static final int wednesdayBottomLabel = 2131363690;
  
  public static final int wednesdayContainer = 2131363691;
  
  public static final int weekContainer = 2131363692;
  
  public static final int weekday_label = 2131363693;
  
  public static final int wen = 2131363694;
  
  public static final int wen_parent = 2131363695;
  
  public static final int wide = 2131363696;
  
  public static final int withText = 2131363697;
  
  public static final int wrap = 2131363698;
  
  public static final int wrap_content = 2131363699;
  
  public static final int wrap_reverse = 2131363700;
  
  public static final int yandex_ads_context = 2131363701;
  
  public static final int yes_button = 2131363702;
  
  public static final int yes_no_container = 2131363703;
  
  public static final int youth_container = 2131363704;
  
  public static final int youth_count = 2131363705;
  
  public static final int youth_label = 2131363706;
  
  public static final int youth_passenger_container = 2131363707;
  
  public static final int youth_picker_view = 2131363708;
  
  public static final int zoom = 2131363709;
  
  /**
   * This is the last and largest value: 2131361792 + 1918 = 2131363710. Every value in the table
   * is positive and stays 16119937 below Integer.MAX_VALUE (2147483647), so the whole range fits
   * in a Java int.
   */
  public static final int zoom_layout = 2131363710;
  
  /**
   * The constructor is private and empty, so no code outside this class can create an instance.
   * Every use goes through the static fields.
   */
  private R$id() {}
}
