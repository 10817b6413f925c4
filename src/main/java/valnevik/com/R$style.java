/*
 * Holds one final class of named int constants, each set from a literal, with no methods and no
 * instance state. Other code reads the fields directly by class name, and no object of the class
 * is ever created because the only constructor is private. Every field is static, final and
 * initialised from a constant expression, so Java treats it as a compile-time constant. The
 * compiler copies the number into each class that reads it, so a value edited here reaches those
 * classes only once they are recompiled as well. The values run from 2131951616 to 2131952231, and
 * several groups below are declared out of numeric order.
 */
package valnevik.com;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside. Its public static final int fields are compile-time constants, so
 * callers may use them as switch case labels and in other constant expressions.
 */
public final class R$style {
    /**
     * This is the lowest value in the class, 2131951616, and other entries can be measured against
     * it. For example, AppTheme below is 2131951623, seven above it, and AppTheme_Transparent is
     * 2131951628, twelve above it.
     */
    public static final int AlertDialog_AppCompat = 2131951616;
    public static final int AlertDialog_AppCompat_Light = 2131951617;
    public static final int Animation_AppCompat_Dialog = 2131951618;
    public static final int Animation_AppCompat_DropDownUp = 2131951619;
    public static final int Animation_AppCompat_Tooltip = 2131951620;
    public static final int Animation_Design_BottomSheetDialog = 2131951621;
    public static final int AppBaseTheme = 2131951622;
    public static final int AppTheme = 2131951623;
    public static final int AppTheme_AppBarOverlay = 2131951624;
    public static final int AppTheme_Dark_NoStatusBar = 2131951625;
    public static final int AppTheme_NoStatusBar = 2131951626;
    public static final int AppTheme_PopupOverlay = 2131951627;
    public static final int AppTheme_Transparent = 2131951628;

    /**
     * The private constructor is the only one, so the compiler adds no public default constructor
     * and no outside code can create an instance. Placing it among the field declarations has no
     * effect on their values, because each field is a compile-time constant rather than something
     * set while the class initialises.
     */
    private R$style() {
    }
    /**
     * Numbering continues straight across the constructor: this entry is 2131951629, exactly one
     * above AppTheme_Transparent's 2131951628 declared before the constructor.
     */
    public static final int Base_AlertDialog_AppCompat = 2131951629;
    public static final int Base_AlertDialog_AppCompat_Light = 2131951630;
    public static final int Base_Animation_AppCompat_Dialog = 2131951631;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131951632;
    public static final int Base_Animation_AppCompat_Tooltip = 2131951633;
    public static final int Base_CardView = 2131951634;
    public static final int Base_DialogWindowTitle_AppCompat = 2131951635;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131951636;
    public static final int Base_TextAppearance_AppCompat = 2131951637;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131951638;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131951639;
    public static final int Base_TextAppearance_AppCompat_Button = 2131951640;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131951641;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131951642;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131951643;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131951644;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131951645;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131951646;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131951647;
    public static final int Base_TextAppearance_AppCompat_Large = 2131951648;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131951649;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951650;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951651;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131951652;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131951653;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131951654;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131951655;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131951656;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131951657;
    public static final int Base_TextAppearance_AppCompat_Small = 2131951658;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131951659;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131951660;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131951661;
    public static final int Base_TextAppearance_AppCompat_Title = 2131951662;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131951663;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131951664;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951665;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951666;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951667;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951668;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951669;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951670;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951671;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131951672;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951673;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131951674;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131951675;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131951676;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951677;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951678;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951679;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131951680;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951681;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131951682;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131951683;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131951684;
    public static final int Base_Theme_AppCompat = 2131951685;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131951686;
    public static final int Base_Theme_AppCompat_Dialog = 2131951687;
    /**
     * The values here are not in declaration order. DialogWhenLarge is 2131951691, yet the three
     * Dialog_ entries after it are 2131951688, 2131951689 and 2131951690. Walking these fields in
     * source order therefore yields 687, 691, 688, 689, 690, 692 in the last three digits, so any
     * code that assumes ascending values in declaration order would fail here.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131951691;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131951688;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131951689;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131951690;
    public static final int Base_Theme_AppCompat_Light = 2131951692;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131951693;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131951694;
    /**
     * The same out-of-order pattern recurs. Light_DialogWhenLarge is 2131951698, while the
     * Light_Dialog_Alert, FixedSize and MinWidth entries after it hold 2131951695 to 2131951697.
     * Light_DarkActionBar before them is 2131951693 and Light_Dialog is 2131951694.
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131951698;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131951695;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131951696;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131951697;
    /**
     * This run starts at 2131951699, one above the previous entry. The four Dialog-related entries
     * that follow are again out of order: DialogWhenLarge is 2131951706, declared ahead of
     * Dialog_Alert at 2131951703.
     */
    public static final int Base_Theme_MaterialComponents = 2131951699;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131951700;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131951701;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131951702;
    /**
     * DialogWhenLarge is 2131951706, but the three Dialog_ entries after it go back down to
     * 2131951703, 2131951704 and 2131951705. Light, next, resumes at 2131951707.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131951706;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131951703;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131951704;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131951705;
    public static final int Base_Theme_MaterialComponents_Light = 2131951707;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131951708;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131951709;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951710;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131951711;
    /**
     * Light_DialogWhenLarge is 2131951715, above the following Light_Dialog_Alert, FixedSize and
     * MinWidth at 2131951712 to 2131951714. The ThemeOverlay run after them picks up at
     * 2131951716.
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131951715;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131951712;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131951713;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131951714;
    public static final int Base_ThemeOverlay_AppCompat = 2131951716;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131951717;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131951718;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131951719;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131951720;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131951721;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131951722;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131951723;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951724;
    /**
     * These entries differ from the un-prefixed ones above only by an extra name segment, yet
     * carry different numbers. For example, Base_V14_Theme_MaterialComponents is 2131951725 while
     * Base_Theme_MaterialComponents is 2131951699, so renaming a reference to a similar-looking
     * constant changes the value passed.
     */
    public static final int Base_V14_Theme_MaterialComponents = 2131951725;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131951726;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131951727;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131951728;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131951729;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131951730;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131951731;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131951732;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131951733;
    public static final int Base_V21_Theme_AppCompat = 2131951734;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131951735;
    public static final int Base_V21_Theme_AppCompat_Light = 2131951736;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131951737;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131951738;
    public static final int Base_V22_Theme_AppCompat = 2131951739;
    public static final int Base_V22_Theme_AppCompat_Light = 2131951740;
    public static final int Base_V23_Theme_AppCompat = 2131951741;
    public static final int Base_V23_Theme_AppCompat_Light = 2131951742;
    public static final int Base_V26_Theme_AppCompat = 2131951743;
    public static final int Base_V26_Theme_AppCompat_Light = 2131951744;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131951745;
    public static final int Base_V28_Theme_AppCompat = 2131951746;
    public static final int Base_V28_Theme_AppCompat_Light = 2131951747;
    public static final int Base_V7_Theme_AppCompat = 2131951748;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131951749;
    public static final int Base_V7_Theme_AppCompat_Light = 2131951750;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131951751;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131951752;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131951753;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131951754;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131951755;
    /**
     * This run starts at 2131951756, one above Base_V7_Widget_AppCompat_Toolbar's 2131951755, and
     * stays ascending until the ButtonBar entries below.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131951756;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131951757;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131951758;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131951759;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131951760;
    public static final int Base_Widget_AppCompat_ActionButton = 2131951761;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131951762;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131951763;
    public static final int Base_Widget_AppCompat_ActionMode = 2131951764;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131951765;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131951766;
    public static final int Base_Widget_AppCompat_Button = 2131951767;
    /**
     * ButtonBar and ButtonBar_AlertDialog take 2131951773 and 2131951774, ahead of the Button_
     * entries declared after them, which drop back to 2131951768 through 2131951772.
     * CompoundButton_CheckBox then continues at 2131951775.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131951773;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131951774;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131951768;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131951769;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131951770;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131951771;
    public static final int Base_Widget_AppCompat_Button_Small = 2131951772;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131951775;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131951776;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131951777;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131951778;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131951779;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131951780;
    public static final int Base_Widget_AppCompat_EditText = 2131951781;
    public static final int Base_Widget_AppCompat_ImageButton = 2131951782;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131951783;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131951784;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131951785;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131951786;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131951787;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131951788;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131951789;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131951790;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131951791;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131951792;
    public static final int Base_Widget_AppCompat_ListView = 2131951793;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131951794;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131951795;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131951796;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131951797;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131951798;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131951799;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131951800;
    public static final int Base_Widget_AppCompat_RatingBar = 2131951801;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131951802;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131951803;
    public static final int Base_Widget_AppCompat_SearchView = 2131951804;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131951805;
    public static final int Base_Widget_AppCompat_SeekBar = 2131951806;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131951807;
    public static final int Base_Widget_AppCompat_Spinner = 2131951808;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131951809;
    public static final int Base_Widget_AppCompat_TextView = 2131951810;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131951811;
    public static final int Base_Widget_AppCompat_Toolbar = 2131951812;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131951813;
    public static final int Base_Widget_Design_TabLayout = 2131951814;
    public static final int Base_Widget_MaterialComponents_Chip = 2131951815;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131951816;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131951817;
    /**
     * This value, 2131951818, is one above Base_Widget_MaterialComponents_TextInputLayout's
     * 2131951817. The numbers keep rising even where the naming pattern changes, so neither
     * capitalisation nor the presence of an underscore after a prefix marks a break in the
     * numbering.
     */
    public static final int BaseBottomSheetDialog = 2131951818;
    public static final int BookingTextLabel = 2131951819;
    public static final int BottomSheet = 2131951820;
    public static final int BottomSheetDialogAnimation = 2131951821;
    public static final int BottomSheetDialogTheme = 2131951822;
    public static final int ButtonPrimaryStrokeStyle = 2131951823;
    public static final int ButtonPrimaryStyle = 2131951824;
    public static final int ButtonStyle = 2131951825;
    public static final int CardView = 2131951826;
    public static final int CardView_Dark = 2131951827;
    public static final int CardView_Light = 2131951828;
    public static final int ChatHeaderLayout = 2131951829;
    public static final int ChatHeaderTitle = 2131951830;
    public static final int ChatInputEditText = 2131951831;
    public static final int ChatMessageInfo = 2131951832;
    public static final int ChatMessageLayoutIncoming = 2131951833;
    public static final int ChatMessageLayoutOutcoming = 2131951834;
    public static final int ChatSendButton = 2131951835;
    public static final int ChatTheme = 2131951836;
    public static final int ChatWhoIsTyping = 2131951837;
    public static final int CheckboxStyle = 2131951838;
    public static final int ConfiguredBottomSheetDialogTheme = 2131951839;
    public static final int ContactsEditTextStyle = 2131951840;
    public static final int CustomAppBarTheme = 2131951841;
    public static final int DefaultInputLayoutStyle = 2131951842;
    public static final int Elastic_Balloon_Library = 2131951843;
    public static final int ErrorInputLayoutStyle = 2131951844;
    public static final int Fade_Balloon_Library = 2131951845;
    public static final int FilterLabelStyle = 2131951846;
    public static final int FilterRangeBar = 2131951847;
    public static final int FullScreenDialogAnimation = 2131951848;
    public static final int FullScreenDialogStyle = 2131951849;
    public static final int HeaderLabelStyle = 2131951850;
    public static final int HorizontalProgressBar = 2131951851;
    public static final int InputLayoutStyle = 2131951852;
    public static final int InputLayoutStyle_Label = 2131951853;
    public static final int InputLayoutStyleLarge = 2131951854;
    public static final int LargeTitle = 2131951855;
    public static final int LoadingLabelView = 2131951856;
    public static final int MessengerButton = 2131951857;
    public static final int MessengerButton_Blue = 2131951858;
    public static final int MessengerButton_Blue_Large = 2131951859;
    public static final int MessengerButton_Blue_Small = 2131951860;
    public static final int MessengerButton_White = 2131951861;
    public static final int MessengerButton_White_Large = 2131951862;
    public static final int MessengerButton_White_Small = 2131951863;
    public static final int MessengerButtonText = 2131951864;
    public static final int MessengerButtonText_Blue = 2131951865;
    public static final int MessengerButtonText_Blue_Large = 2131951866;
    public static final int MessengerButtonText_Blue_Small = 2131951867;
    public static final int MessengerButtonText_White = 2131951868;
    public static final int MessengerButtonText_White_Large = 2131951869;
    public static final int MessengerButtonText_White_Small = 2131951870;
    public static final int MyAlertDialogStyle = 2131951871;
    public static final int NegativeButtonStyle = 2131951872;
    public static final int NormalDispose_Balloon_Library = 2131951873;
    public static final int Normal_Balloon_Library = 2131951874;
    public static final int OrderNumberStyle = 2131951875;
    public static final int OrdersTabLayoutTextAppearance = 2131951876;
    public static final int Overshoot_Balloon_Library = 2131951877;
    public static final int PaymentInfoLabelStyle = 2131951878;
    /**
     * The Platform_ run spans 2131951879 to 2131951892, fourteen consecutive values that match the
     * fourteen declarations from here through Platform_Widget_AppCompat_Spinner.
     */
    public static final int Platform_AppCompat = 2131951879;
    public static final int Platform_AppCompat_Light = 2131951880;
    public static final int Platform_MaterialComponents = 2131951881;
    public static final int Platform_MaterialComponents_Dialog = 2131951882;
    public static final int Platform_MaterialComponents_Light = 2131951883;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131951884;
    public static final int Platform_ThemeOverlay_AppCompat = 2131951885;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131951886;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131951887;
    public static final int Platform_V21_AppCompat = 2131951888;
    public static final int Platform_V21_AppCompat_Light = 2131951889;
    public static final int Platform_V25_AppCompat = 2131951890;
    public static final int Platform_V25_AppCompat_Light = 2131951891;
    public static final int Platform_Widget_AppCompat_Spinner = 2131951892;
    public static final int PositiveButtonStyle = 2131951893;
    public static final int PrimaryBottomSheet = 2131951894;
    public static final int PrimaryBottomSheetDialog = 2131951895;
    public static final int PrimaryRadioButtonStyle = 2131951896;
    public static final int PrimarySheetDialogTheme = 2131951897;
    public static final int ProductInfoStyle = 2131951898;
    public static final int ProductPackTitleStyle = 2131951899;
    public static final int ProductTitleStyle = 2131951900;
    /**
     * The RtlOverlay_ and RtlUnderlay_ entries run from 2131951901 to 2131951917 in declaration
     * order with no gaps or swaps.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131951901;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131951902;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131951903;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131951904;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131951905;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131951906;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131951907;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131951908;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131951909;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131951910;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131951911;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131951912;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131951913;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131951914;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131951915;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131951916;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131951917;
    public static final int SectionTitleStyle = 2131951918;
    public static final int SelectButtonStyle = 2131951919;
    public static final int SmsCheckBoxStyle = 2131951920;
    public static final int SplashScreenTheme = 2131951921;
    public static final int StatefulViewLabelStyle = 2131951922;
    public static final int SwitchCompatStyle = 2131951923;
    public static final int SwitchLabelStyle = 2131951924;
    public static final int SwitchStyle = 2131951925;
    public static final int TabStyle = 2131951926;
    /**
     * This run restarts ascending order at 2131951927, one above TabStyle's 2131951926.
     */
    public static final int TextAppearance = 2131951927;
    public static final int TextAppearance_AppCompat = 2131951928;
    /**
     * Similar names do not share values. TextAppearance_AppCompat_Body1 is 2131951929, while
     * Base_TextAppearance_AppCompat_Body1 is 2131951638, a difference of 291, so dropping or
     * adding a prefix points at a different constant.
     */
    public static final int TextAppearance_AppCompat_Body1 = 2131951929;
    public static final int TextAppearance_AppCompat_Body2 = 2131951930;
    public static final int TextAppearance_AppCompat_Button = 2131951931;
    public static final int TextAppearance_AppCompat_Caption = 2131951932;
    public static final int TextAppearance_AppCompat_Display1 = 2131951933;
    public static final int TextAppearance_AppCompat_Display2 = 2131951934;
    public static final int TextAppearance_AppCompat_Display3 = 2131951935;
    public static final int TextAppearance_AppCompat_Display4 = 2131951936;
    public static final int TextAppearance_AppCompat_Headline = 2131951937;
    public static final int TextAppearance_AppCompat_Inverse = 2131951938;
    public static final int TextAppearance_AppCompat_Large = 2131951939;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131951940;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131951941;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131951942;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131951943;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131951944;
    public static final int TextAppearance_AppCompat_Medium = 2131951945;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131951946;
    public static final int TextAppearance_AppCompat_Menu = 2131951947;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131951948;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131951949;
    public static final int TextAppearance_AppCompat_Small = 2131951950;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131951951;
    public static final int TextAppearance_AppCompat_Subhead = 2131951952;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131951953;
    public static final int TextAppearance_AppCompat_Title = 2131951954;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131951955;
    public static final int TextAppearance_AppCompat_Tooltip = 2131951956;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131951957;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131951958;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131951959;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131951960;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131951961;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131951962;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131951963;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131951964;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131951965;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131951966;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131951967;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131951968;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131951969;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131951970;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131951971;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131951972;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131951973;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131951974;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131951975;
    public static final int TextAppearance_AppCompat_XSmall = 2131951976;
    public static final int TextAppearance_AppTheme = 2131951977;
    public static final int TextAppearance_AppTheme_DrawerItem = 2131951978;
    public static final int TextAppearance_AppTheme_HomeNavItem = 2131951979;
    public static final int TextAppearance_Compat_Notification = 2131951980;
    public static final int TextAppearance_Compat_Notification_Info = 2131951981;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131951982;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131951983;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131951984;
    public static final int TextAppearance_Compat_Notification_Media = 2131951985;
    public static final int TextAppearance_Compat_Notification_Time = 2131951986;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131951987;
    public static final int TextAppearance_Compat_Notification_Title = 2131951988;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131951989;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131951990;
    public static final int TextAppearance_Design_Counter = 2131951991;
    public static final int TextAppearance_Design_Counter_Overflow = 2131951992;
    public static final int TextAppearance_Design_Error = 2131951993;
    public static final int TextAppearance_Design_HelperText = 2131951994;
    public static final int TextAppearance_Design_Hint = 2131951995;
    public static final int TextAppearance_Design_Snackbar_Message = 2131951996;
    public static final int TextAppearance_Design_Tab = 2131951997;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131951998;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131951999;
    public static final int TextAppearance_MaterialComponents_Button = 2131952000;
    public static final int TextAppearance_MaterialComponents_Caption = 2131952001;
    public static final int TextAppearance_MaterialComponents_Chip = 2131952002;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131952003;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131952004;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131952005;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131952006;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131952007;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131952008;
    public static final int TextAppearance_MaterialComponents_Overline = 2131952009;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131952010;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131952011;
    public static final int TextAppearance_MaterialComponents_Tab = 2131952012;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131952013;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131952014;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131952015;
    public static final int TextLabel = 2131952016;
    public static final int TextLabelA = 2131952017;
    public static final int Theme_AppCompat = 2131952018;
    public static final int Theme_AppCompat_CompactMenu = 2131952019;
    public static final int Theme_AppCompat_DayNight = 2131952020;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131952021;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131952022;
    /**
     * DayNight_DialogWhenLarge is 2131952025, while the DayNight_Dialog_Alert and
     * DayNight_Dialog_MinWidth entries after it are 2131952023 and 2131952024.
     * DayNight_NoActionBar then resumes at 2131952026.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131952025;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131952023;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131952024;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131952026;
    public static final int Theme_AppCompat_Dialog = 2131952027;
    /**
     * DialogWhenLarge is 2131952030, above Dialog_Alert (2131952028) and Dialog_MinWidth
     * (2131952029) that follow it. Theme_AppCompat_Empty continues at 2131952031.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131952030;
    public static final int Theme_AppCompat_Dialog_Alert = 2131952028;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131952029;
    public static final int Theme_AppCompat_Empty = 2131952031;
    public static final int Theme_AppCompat_Light = 2131952032;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131952033;
    public static final int Theme_AppCompat_Light_Dialog = 2131952034;
    /**
     * Light_DialogWhenLarge is 2131952037, declared before Light_Dialog_Alert at 2131952035 and
     * Light_Dialog_MinWidth at 2131952036. Light_NoActionBar follows at 2131952038.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131952037;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131952035;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131952036;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131952038;
    public static final int Theme_AppCompat_NoActionBar = 2131952039;
    public static final int Theme_Design = 2131952040;
    public static final int Theme_Design_BottomSheetDialog = 2131952041;
    public static final int Theme_Design_Light = 2131952042;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131952043;
    public static final int Theme_Design_Light_NoActionBar = 2131952044;
    public static final int Theme_Design_NoActionBar = 2131952045;
    public static final int Theme_MaterialComponents = 2131952046;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131952047;
    public static final int Theme_MaterialComponents_Bridge = 2131952048;
    public static final int Theme_MaterialComponents_CompactMenu = 2131952049;
    public static final int Theme_MaterialComponents_Dialog = 2131952050;
    /**
     * DialogWhenLarge is 2131952053, while Dialog_Alert and Dialog_MinWidth after it hold
     * 2131952051 and 2131952052. Theme_MaterialComponents_Light resumes at 2131952054.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131952053;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131952051;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131952052;
    public static final int Theme_MaterialComponents_Light = 2131952054;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131952055;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131952056;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131952057;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131952058;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131952059;
    /**
     * Light_DialogWhenLarge is 2131952062, above Light_Dialog_Alert (2131952060) and
     * Light_Dialog_MinWidth (2131952061) declared after it. Light_NoActionBar continues at
     * 2131952063.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131952062;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131952060;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131952061;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131952063;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131952064;
    public static final int Theme_MaterialComponents_NoActionBar = 2131952065;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131952066;
    /**
     * The ThemeOverlay_ run covers 2131952067 to 2131952087 in declaration order, twenty-one
     * consecutive values for the twenty-one entries through the OutlinedBox_Dense variant.
     */
    public static final int ThemeOverlay_AppCompat = 2131952067;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131952068;
    public static final int ThemeOverlay_AppCompat_Dark = 2131952069;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131952070;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131952071;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131952072;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131952073;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131952074;
    public static final int ThemeOverlay_AppCompat_Light = 2131952075;
    public static final int ThemeOverlay_MaterialComponents = 2131952076;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131952077;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131952078;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131952079;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131952080;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131952081;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131952082;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131952083;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131952084;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952085;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131952086;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952087;
    public static final int TitleLabelStyle = 2131952088;
    public static final int ToolbarTitleStyle = 2131952089;
    public static final int TransactionLabelStyle = 2131952090;
    /**
     * The un-prefixed Widget entry is 2131952091. It sits right after TransactionLabelStyle at
     * 2131952090 and right before Widget_AppCompat_ActionBar at 2131952092.
     */
    public static final int Widget = 2131952091;
    public static final int Widget_AppCompat_ActionBar = 2131952092;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131952093;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131952094;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131952095;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131952096;
    public static final int Widget_AppCompat_ActionButton = 2131952097;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131952098;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131952099;
    public static final int Widget_AppCompat_ActionMode = 2131952100;
    public static final int Widget_AppCompat_ActivityChooserView = 2131952101;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131952102;
    public static final int Widget_AppCompat_Button = 2131952103;
    /**
     * ButtonBar and ButtonBar_AlertDialog are 2131952109 and 2131952110, but the five Button_
     * entries after them fall back to 2131952104 through 2131952108. CompoundButton_CheckBox then
     * continues at 2131952111, mirroring the Base_ button group earlier.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131952109;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131952110;
    public static final int Widget_AppCompat_Button_Borderless = 2131952104;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131952105;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131952106;
    public static final int Widget_AppCompat_Button_Colored = 2131952107;
    public static final int Widget_AppCompat_Button_Small = 2131952108;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131952111;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131952112;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131952113;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131952114;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131952115;
    public static final int Widget_AppCompat_EditText = 2131952116;
    public static final int Widget_AppCompat_ImageButton = 2131952117;
    public static final int Widget_AppCompat_Light_ActionBar = 2131952118;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131952119;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131952120;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131952121;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131952122;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131952123;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131952124;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131952125;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131952126;
    public static final int Widget_AppCompat_Light_ActionButton = 2131952127;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131952128;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131952129;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131952130;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131952131;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131952132;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131952133;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131952134;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131952135;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131952136;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131952137;
    public static final int Widget_AppCompat_Light_SearchView = 2131952138;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131952139;
    public static final int Widget_AppCompat_ListMenuView = 2131952140;
    public static final int Widget_AppCompat_ListPopupWindow = 2131952141;
    public static final int Widget_AppCompat_ListView = 2131952142;
    public static final int Widget_AppCompat_ListView_DropDown = 2131952143;
    public static final int Widget_AppCompat_ListView_Menu = 2131952144;
    public static final int Widget_AppCompat_PopupMenu = 2131952145;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131952146;
    public static final int Widget_AppCompat_PopupWindow = 2131952147;
    public static final int Widget_AppCompat_ProgressBar = 2131952148;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131952149;
    public static final int Widget_AppCompat_RatingBar = 2131952150;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131952151;
    public static final int Widget_AppCompat_RatingBar_Small = 2131952152;
    public static final int Widget_AppCompat_SearchView = 2131952153;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131952154;
    public static final int Widget_AppCompat_SeekBar = 2131952155;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131952156;
    public static final int Widget_AppCompat_Spinner = 2131952157;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131952158;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131952159;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131952160;
    public static final int Widget_AppCompat_TextView = 2131952161;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131952162;
    public static final int Widget_AppCompat_Toolbar = 2131952163;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131952164;
    /**
     * The Widget_AppTheme entries take 2131952165 to 2131952170 plus the Row variant at
     * 2131952171, continuing one past Widget_AppCompat_Toolbar_Button_Navigation's 2131952164.
     */
    public static final int Widget_AppTheme = 2131952165;
    public static final int Widget_AppTheme_BottomButton = 2131952166;
    public static final int Widget_AppTheme_CompleteButton = 2131952167;
    public static final int Widget_AppTheme_ProgressLayout = 2131952168;
    public static final int Widget_AppTheme_RangeBar = 2131952169;
    public static final int Widget_AppTheme_TourItemWidget = 2131952170;
    public static final int Widget_AppTheme_TourItemWidget_Row = 2131952171;
    public static final int Widget_Compat_NotificationActionContainer = 2131952172;
    public static final int Widget_Compat_NotificationActionText = 2131952173;
    public static final int Widget_Design_AppBarLayout = 2131952174;
    public static final int Widget_Design_BottomNavigationView = 2131952175;
    public static final int Widget_Design_BottomSheet_Modal = 2131952176;
    public static final int Widget_Design_CollapsingToolbar = 2131952177;
    public static final int Widget_Design_FloatingActionButton = 2131952178;
    public static final int Widget_Design_NavigationView = 2131952179;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131952180;
    public static final int Widget_Design_Snackbar = 2131952181;
    public static final int Widget_Design_TabLayout = 2131952182;
    public static final int Widget_Design_TextInputLayout = 2131952183;
    /**
     * This run spans 2131952184 to 2131952219 in declaration order, thirty-six values for the
     * thirty-six entries through Widget_MaterialComponents_Toolbar.
     */
    public static final int Widget_MaterialComponents_BottomAppBar = 2131952184;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131952185;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131952186;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131952187;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131952188;
    public static final int Widget_MaterialComponents_Button = 2131952189;
    public static final int Widget_MaterialComponents_Button_Icon = 2131952190;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131952191;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131952192;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131952193;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131952194;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131952195;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131952196;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131952197;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131952198;
    public static final int Widget_MaterialComponents_CardView = 2131952199;
    public static final int Widget_MaterialComponents_Chip_Action = 2131952200;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131952201;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131952202;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131952203;
    public static final int Widget_MaterialComponents_ChipGroup = 2131952204;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131952205;
    public static final int Widget_MaterialComponents_NavigationView = 2131952206;
    public static final int Widget_MaterialComponents_Snackbar = 2131952207;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131952208;
    public static final int Widget_MaterialComponents_TabLayout = 2131952209;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131952210;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131952211;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131952212;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131952213;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131952214;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131952215;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131952216;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131952217;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131952218;
    public static final int Widget_MaterialComponents_Toolbar = 2131952219;
    public static final int Widget_Support_CoordinatorLayout = 2131952220;
    /**
     * Lowercase names begin here at 2131952221, one above Widget_Support_CoordinatorLayout's
     * 2131952220, and the lowercase entries keep rising by one up to the last field.
     */
    public static final int com_facebook_activity_theme = 2131952221;
    public static final int com_facebook_auth_dialog = 2131952222;
    public static final int com_facebook_auth_dialog_instructions_textview = 2131952223;
    public static final int com_facebook_button = 2131952224;
    public static final int com_facebook_button_like = 2131952225;
    public static final int com_facebook_button_send = 2131952226;
    public static final int com_facebook_button_share = 2131952227;
    public static final int com_facebook_loginview_default_style = 2131952228;
    public static final int com_facebook_loginview_silver_style = 2131952229;
    public static final int dialog_animation = 2131952230;
    /**
     * This is the highest value, 2131952231, which is 615 above the lowest, 2131951616. The range
     * therefore holds 616 integers, the same as the field count of 13 declarations before the
     * constructor plus 603 after it. It is still 15531416 below Integer.MAX_VALUE (2147483647), so
     * adding up to that many to any value here stays within int.
     */
    public static final int tooltip_bubble_text = 2131952231;
}
