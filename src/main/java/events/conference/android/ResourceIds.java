/*
 * Collects int identifiers as public static final fields of the nested Id class, read by name.
 * Most fields get their value in the declaration and are compile-time constants. The rest are
 * blank finals that get a value only when Id's static initializer runs. Callers see a difference:
 * constant values are copied into the code that reads them, while the others are read from Id at
 * run time, and the first such read initializes Id.
 */
package events.conference.android;

/**
 * Only holds the nested Id class and declares no members of its own.
 */
public final class ResourceIds {
    /**
     * Field order carries no meaning for the values, which do not ascend; for example action0 is
     * 2131755223 while the next field, action_bar, is 2131755117.
     */
    public static final class Id {
        /**
         * As a compile-time constant, 2131755223 is copied by javac into each class that reads
         * action0. A changed value here reaches those classes only when they are recompiled. Such
         * fields can serve as switch case labels.
         */
        public static final int action0 = 2131755223;
        public static final int action_bar = 2131755117;
        public static final int action_bar_activity_content = 2131755008;
        public static final int action_bar_container = 2131755116;
        public static final int action_bar_root = 2131755112;
        public static final int action_bar_spinner = 2131755009;
        public static final int action_bar_subtitle = 2131755083;
        public static final int action_bar_title = 2131755082;
        public static final int action_container = 2131755220;
        public static final int action_context_bar = 2131755118;
        public static final int action_divider = 2131755227;
        public static final int action_image = 2131755221;
        public static final int action_menu_divider = 2131755010;
        public static final int action_menu_presenter = 2131755011;
        public static final int action_mode_bar = 2131755114;
        public static final int action_mode_bar_stub = 2131755113;
        public static final int action_mode_close_button = 2131755084;
        public static final int action_text = 2131755222;
        public static final int actions = 2131755235;
        public static final int activity_chooser_view_content = 2131755085;
        public static final int add = 2131755040;
        public static final int adjust_height = 2131755068;
        public static final int adjust_width = 2131755069;
        public static final int alertTitle = 2131755105;
        public static final int all = 2131755064;
        public static final int always = 2131755070;
        public static final int appName = 2131755219;
        public static final int auto = 2131755047;
        public static final int beginning = 2131755066;
        public static final int bottom = 2131755048;
        /**
         * Blank final with no initializer, filled in by the static block below. It is not a
         * constant expression, so it cannot be a switch case label, and reading it initializes Id
         * if that has not yet happened.
         */
        public static final int bottomLeftText;
        public static final int bottomRightText;
        public static final int buttonLicenses;
        public static final int buttonPanel = 2131755092;
        public static final int buttonPrivacy;
        public static final int buttonRequest;
        public static final int calligraphy_tag_id = 2131755012;
        public static final int cancel_action = 2131755224;
        public static final int cardView = 2131755199;
        public static final int center = 2131755049;
        public static final int center_horizontal = 2131755050;
        public static final int center_vertical = 2131755051;
        public static final int checkbox = 2131755108;
        public static final int checkboxFrame = 2131755216;
        public static final int chronometer = 2131755231;
        public static final int circle = 2131755203;
        public static final int clip_horizontal = 2131755060;
        public static final int clip_vertical = 2131755061;
        public static final int collapseActionView = 2131755071;
        /**
         * Similar names do not mean related values: content is 2131755169 while contentPanel is
         * 2131755095.
         */
        public static final int content;
        public static final int contentHorScrollView;
        public static final int contentLayout;
        public static final int contentLayoutBackground;
        public static final int contentPanel = 2131755095;
        public static final int contentView = 2131755134;
        public static final int crash_reporting_present = 2131755013;
        public static final int custom = 2131755102;
        public static final int customPanel = 2131755101;
        public static final int dark = 2131755078;
        public static final int daysText;
        public static final int decor_content_parent = 2131755115;
        public static final int default_activity_button = 2131755088;
        public static final int description;
        public static final int design_bottom_sheet = 2131755142;
        public static final int design_menu_item_action_area = 2131755149;
        public static final int design_menu_item_action_area_stub = 2131755148;
        public static final int design_menu_item_text = 2131755147;
        public static final int design_navigation_view = 2131755146;
        public static final int disableHome = 2131755028;
        public static final int dots = 2131755202;
        public static final int drawerLayout;
        public static final int editTextSearch;
        public static final int edit_query = 2131755119;
        public static final int end = 2131755052;
        public static final int end_padder = 2131755241;
        public static final int enterAlways = 2131755035;
        public static final int enterAlwaysCollapsed = 2131755036;
        public static final int eventTypeLayout = 2131755157;
        public static final int exitUntilCollapsed = 2131755037;
        public static final int expand_activities_button = 2131755086;
        public static final int expanded_menu = 2131755107;
        public static final int fab;
        public static final int favorite;
        public static final int fill = 2131755062;
        public static final int fill_horizontal = 2131755063;
        public static final int fill_vertical = 2131755053;
        public static final int fixed = 2131755080;
        public static final int headerHorScrollView;
        public static final int headerText;
        public static final int home = 2131755014;
        public static final int homeAsUp = 2131755029;
        public static final int hoursText;
        public static final int icon = 2131755090;
        public static final int icon_group = 2131755236;
        public static final int icon_only = 2131755075;
        public static final int ifRoom = 2131755072;
        public static final int image;
        public static final int imageView;
        public static final int indicator;
        public static final int info = 2131755232;
        public static final int item_touch_helper_previous_elevation = 2131755015;
        public static final int largeLabel = 2131755140;
        public static final int left = 2131755054;
        public static final int light = 2131755079;
        public static final int line1 = 2131755237;
        public static final int line3 = 2131755239;
        public static final int listMode = 2131755025;
        public static final int list_item = 2131755089;
        public static final int location;
        public static final int locationsLayout;
        public static final int logoImageView;
        public static final int masked = 2131755245;
        public static final int media_actions = 2131755226;
        public static final int menuTitle = 2131755246;
        public static final int messageText;
        public static final int midText;
        public static final int middle = 2131755067;
        public static final int minButton;
        public static final int minImage;
        public static final int mini = 2131755065;
        public static final int minutesText;
        public static final int multiply = 2131755041;
        public static final int name;
        public static final int navLogo = 2131755218;
        /**
         * The nav_ fields cover 2131755247 (nav_overview) through 2131755265 (nav_about) with no
         * gaps: 19 fields for 19 values.
         */
        public static final int nav_about = 2131755265;
        public static final int nav_change = 2131755261;
        public static final int nav_event = 2131755253;
        public static final int nav_foodstand = 2131755252;
        public static final int nav_locations = 2131755250;
        public static final int nav_map = 2131755249;
        public static final int nav_mySchedule = 2131755251;
        public static final int nav_overview = 2131755247;
        public static final int nav_rate = 2131755264;
        public static final int nav_requests = 2131755262;
        public static final int nav_share = 2131755263;
        /**
         * nav_switch_0 to nav_switch_6 run from 2131755254 to 2131755260, each one above the one
         * before. The index in the name equals the value minus 2131755254; for example
         * nav_switch_3 is 2131755257.
         */
        public static final int nav_switch_0 = 2131755254;
        public static final int nav_switch_1 = 2131755255;
        public static final int nav_switch_2 = 2131755256;
        public static final int nav_switch_3 = 2131755257;
        public static final int nav_switch_4 = 2131755258;
        public static final int nav_switch_5 = 2131755259;
        public static final int nav_switch_6 = 2131755260;
        public static final int nav_timetable = 2131755248;
        public static final int navigationView;
        public static final int navigation_header_container = 2131755145;
        public static final int never = 2131755073;
        public static final int none = 2131755030;
        public static final int normal = 2131755026;
        public static final int notification_background = 2131755233;
        public static final int notification_main_column = 2131755229;
        public static final int notification_main_column_container = 2131755228;
        public static final int orientationToggle = 2131755190;
        public static final int overrideDateCheckBox;
        public static final int pagerTabStrip;
        public static final int parallax = 2131755058;
        public static final int parentPanel = 2131755094;
        public static final int performer;
        public static final int performerbio;
        public static final int pin = 2131755059;
        public static final int plusButton;
        public static final int plusImage;
        public static final int progressBar;
        public static final int progress_circular = 2131755016;
        public static final int progress_horizontal = 2131755017;
        public static final int radio = 2131755110;
        public static final int recyclerView;
        public static final int recyclerViewEvents;
        public static final int right = 2131755055;
        public static final int right_icon = 2131755234;
        public static final int right_side = 2131755230;
        public static final int scoreTextview;
        public static final int screen = 2131755042;
        public static final int scroll = 2131755038;
        public static final int scrollIndicatorDown = 2131755100;
        public static final int scrollIndicatorUp = 2131755096;
        public static final int scrollView = 2131755097;
        public static final int scrollable = 2131755081;
        public static final int search_badge = 2131755121;
        public static final int search_bar = 2131755120;
        public static final int search_button = 2131755122;
        public static final int search_close_btn = 2131755127;
        public static final int search_edit_frame = 2131755123;
        public static final int search_go_btn = 2131755129;
        public static final int search_mag_icon = 2131755124;
        public static final int search_plate = 2131755125;
        public static final int search_src_text = 2131755126;
        public static final int search_voice_btn = 2131755130;
        public static final int secondsText;
        public static final int select_dialog_listview = 2131755131;
        public static final int shortcut = 2131755109;
        public static final int showCustom = 2131755031;
        public static final int showHome = 2131755032;
        public static final int showTitle = 2131755033;
        public static final int smallLabel = 2131755139;
        public static final int snackbar_action = 2131755144;
        public static final int snackbar_text = 2131755143;
        public static final int snap = 2131755039;
        public static final int sources;
        public static final int spacer = 2131755093;
        public static final int spinnerEventType;
        public static final int split_action_bar = 2131755018;
        public static final int src_atop = 2131755043;
        public static final int src_in = 2131755044;
        public static final int src_over = 2131755045;
        public static final int stagingTrackCheckBox;
        public static final int standard = 2131755076;
        public static final int starbutton;
        public static final int start = 2131755056;
        public static final int status_bar_latest_event_content = 2131755225;
        public static final int submenuarrow = 2131755111;
        public static final int submit_area = 2131755128;
        public static final int tabMode = 2131755027;
        public static final int text = 2131755240;
        public static final int text2 = 2131755238;
        public static final int textSpacerNoButtons = 2131755099;
        public static final int textSpacerNoTitle = 2131755098;
        public static final int textView;
        public static final int textViewDate;
        public static final int textViewSession;
        public static final int textViewTitle;
        public static final int textViewVersion;
        public static final int text_input_password_toggle = 2131755150;
        public static final int textinput_counter = 2131755019;
        public static final int textinput_error = 2131755020;
        public static final int time;
        public static final int timeLayout;
        public static final int timelineContainer;
        public static final int timelineSpacer;
        public static final int title;
        public static final int titleDividerNoCustom = 2131755106;
        public static final int title_template = 2131755104;
        public static final int toolbar;
        public static final int top = 2131755057;
        public static final int topPanel = 2131755103;
        public static final int topText;
        public static final int touch_outside = 2131755141;
        public static final int transition_current_scene = 2131755021;
        public static final int transition_scene_layoutid_cache = 2131755022;
        public static final int twitterHandle;
        public static final int up = 2131755023;
        public static final int urlEditText;
        public static final int useLogo = 2131755034;
        public static final int viewFood;
        public static final int viewFoodRoot;
        public static final int viewHome;
        public static final int viewLocations;
        public static final int viewMap;
        public static final int viewMapRoot;
        public static final int viewMySchedule;
        public static final int viewPager;
        public static final int viewShare;
        public static final int viewTimetable;
        public static final int viewWeb;
        public static final int view_offset_helper = 2131755024;
        public static final int visible = 2131755244;
        public static final int wide = 2131755077;
        public static final int withText = 2131755074;
        public static final int wrap_content = 2131755046;

        // these ids are assigned at class init, so they are not compile-time constants
        static {
            // Each blank final declared above must be assigned exactly once in this block, because
            // leaving one out or assigning it twice is a compile error. The block runs once, when
            // Id is initialised.
            bottomLeftText = 2131755213;
            bottomRightText = 2131755212;
            buttonLicenses = 2131755153;
            buttonPrivacy = 2131755152;
            buttonRequest = 2131755159;
            content = 2131755169;
            contentHorScrollView = 2131755194;
            contentLayout = 2131755196;
            contentLayoutBackground = 2131755195;
            // daysText, hoursText, minutesText and secondsText are 2131755205 to 2131755208 in
            // that order, one apart.
            daysText = 2131755205;
            description = 2131755176;
            drawerLayout = 2131755132;
            editTextSearch = 2131755156;
            fab = 2131755189;
            favorite = 2131755243;
            headerHorScrollView = 2131755191;
            headerText = 2131755214;
            hoursText = 2131755206;
            // image (2131755087) and title (2131755091) fall among values held by constant fields,
            // such as expand_activities_button at 2131755086 and icon at 2131755090. Being
            // assigned here says nothing about where a value lies.
            image = 2131755087;
            imageView = 2131755161;
            indicator = 2131755209;
            location = 2131755167;
            locationsLayout = 2131755192;
            logoImageView = 2131755204;
            messageText = 2131755215;
            midText = 2131755211;
            // plusButton, plusImage, scoreTextview, minButton and minImage hold 2131755162 to
            // 2131755166 in that order.
            minButton = 2131755165;
            minImage = 2131755166;
            minutesText = 2131755207;
            name = 2131755175;
            navigationView = 2131755135;
            // overrideDateCheckBox and stagingTrackCheckBox are adjacent values, 2131755154 and
            // 2131755155.
            overrideDateCheckBox = 2131755154;
            pagerTabStrip = 2131755138;
            performer = 2131755170;
            performerbio = 2131755171;
            plusButton = 2131755162;
            plusImage = 2131755163;
            progressBar = 2131755217;
            recyclerView = 2131755187;
            recyclerViewEvents = 2131755160;
            scoreTextview = 2131755164;
            secondsText = 2131755208;
            sources = 2131755173;
            spinnerEventType = 2131755158;
            stagingTrackCheckBox = 2131755155;
            starbutton = 2131755174;
            textView = 2131755136;
            textViewDate = 2131755201;
            textViewSession = 2131755242;
            textViewTitle = 2131755200;
            textViewVersion = 2131755151;
            time = 2131755168;
            timeLayout = 2131755193;
            timelineContainer = 2131755197;
            timelineSpacer = 2131755198;
            title = 2131755091;
            toolbar = 2131755133;
            topText = 2131755210;
            twitterHandle = 2131755172;
            urlEditText = 2131755188;
            viewFood = 2131755185;
            viewFoodRoot = 2131755184;
            // viewHome, viewTimetable, viewMySchedule, viewMapRoot, viewMap, viewShare,
            // viewLocations, viewFoodRoot, viewFood and viewWeb take the ten values 2131755177 to
            // 2131755186 with no gaps. For example, viewMap is 2131755181. viewPager lies outside
            // this run at 2131755137.
            viewHome = 2131755177;
            viewLocations = 2131755183;
            viewMap = 2131755181;
            viewMapRoot = 2131755180;
            viewMySchedule = 2131755179;
            viewPager = 2131755137;
            viewShare = 2131755182;
            viewTimetable = 2131755178;
            viewWeb = 2131755186;
        }
    }
}
