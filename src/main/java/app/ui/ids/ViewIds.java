/*
 * Maps several hundred names to int values, split into two groups that share one numbering. The
 * 404 constants with values written inline are compile-time constants, so javac copies their
 * numbers into any code that reads them. The 59 blank finals get their values only in the static
 * block at the end, so readers fetch those from this class at run time. Nothing is computed and no
 * method exists. Taken together, the values are distinct, run one apart from 2131361792 to
 * 2131362254, and rise in the character-code order of the names.
 */
package app.ui.ids;

/**
 * Declared final so no subclass can exist. It declares no constructor, so Java supplies the
 * default one, and it holds no instance state, so the fields are read through the class name.
 */
public final class ViewIds {
    /**
     * Upper-case names come first because the listing follows character-code order, where every
     * capital letter sorts before every lower-case one. ALT, at 2131361792, is the lowest value in
     * the class and the start of the one-step run.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361793;
    /**
     * CW270 precedes CW90 because the order compares characters, not numeric value: '2' sorts
     * before '9', so CW270 takes 2131361794 and CW90 takes 2131361795.
     */
    public static final int CW270 = 2131361794;
    public static final int CW90 = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361797;
    public static final int SHIFT = 2131361798;
    public static final int SYM = 2131361799;
    /**
     * The switch from capitals to lower case, SYM at 2131361799 to accelerate at 2131361800,
     * leaves no gap in the numbering; the lower-case run simply continues from here.
     */
    public static final int accelerate = 2131361800;
    public static final int action0 = 2131361801;
    public static final int action_bar = 2131361802;
    public static final int action_bar_activity_content = 2131361803;
    public static final int action_bar_container = 2131361804;
    public static final int action_bar_root = 2131361805;
    public static final int action_bar_spinner = 2131361806;
    public static final int action_bar_subtitle = 2131361807;
    public static final int action_bar_title = 2131361808;
    public static final int action_container = 2131361809;
    public static final int action_context_bar = 2131361810;
    public static final int action_divider = 2131361811;
    public static final int action_image = 2131361812;
    public static final int action_menu_divider = 2131361813;
    public static final int action_menu_presenter = 2131361814;
    public static final int action_mode_bar = 2131361815;
    public static final int action_mode_bar_stub = 2131361816;
    public static final int action_mode_close_button = 2131361817;
    public static final int action_text = 2131361818;
    public static final int actions = 2131361819;
    public static final int activity_chooser_view_content = 2131361820;
    /**
     * The inline values skip 2131361821 here. That number belongs to adView, assigned in the
     * static block, because adView sorts between activity_chooser_view_content and add ('V' comes
     * before 'd'). Every skip in the inline list is filled by one of the blank finals below, so
     * read both lists together when looking for a free number.
     */
    public static final int add = 2131361822;
    public static final int adjust_height = 2131361823;
    public static final int adjust_width = 2131361824;
    /**
     * Because values step by one in name order, a new name inserted here in order would collide
     * with the next value unless every later constant, inline or static, moves up by one.
     * Appending after zoom at 2131362255 leaves the others unchanged but breaks the name order.
     */
    public static final int albumBlurImageView = 2131361826;
    public static final int albumCardView = 2131361827;
    public static final int albumGridList = 2131361828;
    public static final int albumHeaderTxtView = 2131361829;
    public static final int albumSongsRView = 2131361831;
    public static final int alertTitle = 2131361833;
    public static final int all = 2131361834;
    public static final int allSongsLabel = 2131361836;
    public static final int always = 2131361838;
    public static final int anticipate = 2131361839;
    public static final int appBarGuideline = 2131361840;
    public static final int app_bar = 2131361841;
    public static final int appbar = 2131361842;
    public static final int artistHeaderTxtView = 2131361843;
    public static final int artistListView = 2131361844;
    public static final int artistSongsRView = 2131361845;
    public static final int asConfigured = 2131361846;
    public static final int async = 2131361847;
    public static final int auto = 2131361848;
    public static final int barrier = 2131361850;
    public static final int base_fragment_container = 2131361851;
    public static final int bassControlTxt = 2131361852;
    public static final int beginning = 2131361853;
    public static final int blocking = 2131361854;
    public static final int body = 2131361855;
    public static final int bottom = 2131361856;
    public static final int bounce = 2131361857;
    public static final int browse_sql = 2131361858;
    public static final int browser_actions_header_text = 2131361859;
    public static final int browser_actions_menu_item_icon = 2131361860;
    public static final int browser_actions_menu_item_text = 2131361861;
    public static final int browser_actions_menu_items = 2131361862;
    public static final int browser_actions_menu_view = 2131361863;
    public static final int buttonPanel = 2131361864;
    public static final int cancel_action = 2131361865;
    public static final int center = 2131361866;
    public static final int center_horizontal = 2131361867;
    public static final int center_vertical = 2131361868;
    public static final int chains = 2131361869;
    public static final int checkbox = 2131361870;
    public static final int chronometer = 2131361871;
    public static final int clear = 2131361872;
    public static final int clip_horizontal = 2131361873;
    public static final int clip_vertical = 2131361874;
    public static final int code = 2131361876;
    public static final int collapseActionView = 2131361877;
    public static final int collapsed = 2131361878;
    /**
     * Two numbers are skipped before constraintLayout, 2131361879 and 2131361880, which go to
     * collapsedPlayerControl and colorChooseLayout in the static block. A skip can span several
     * values when several static names sort into the same place.
     */
    public static final int constraintLayout = 2131361881;
    public static final int container = 2131361882;
    public static final int content = 2131361883;
    public static final int contentPanel = 2131361884;
    public static final int controller3D = 2131361885;
    public static final int controllerBass = 2131361886;
    public static final int coordinator = 2131361887;
    public static final int cos = 2131361888;
    public static final int custom = 2131361891;
    public static final int customPanel = 2131361892;
    public static final int cut = 2131361893;
    public static final int dark = 2131361894;
    public static final int dataBinding = 2131361895;
    public static final int decelerate = 2131361896;
    public static final int decor_content_parent = 2131361897;
    public static final int default_activity_button = 2131361898;
    public static final int deltaRelative = 2131361899;
    public static final int design_bottom_sheet = 2131361900;
    public static final int design_menu_item_action_area = 2131361901;
    public static final int design_menu_item_action_area_stub = 2131361902;
    public static final int design_menu_item_text = 2131361903;
    public static final int design_navigation_view = 2131361904;
    public static final int dimensions = 2131361905;
    public static final int direct = 2131361906;
    public static final int disableHome = 2131361907;
    public static final int dividerView = 2131361908;
    public static final int dragDown = 2131361909;
    public static final int dragLeft = 2131361910;
    public static final int dragRight = 2131361911;
    public static final int dragUp = 2131361912;
    public static final int dummyView = 2131361913;
    public static final int duration = 2131361914;
    public static final int easeIn = 2131361915;
    public static final int easeInOut = 2131361916;
    public static final int easeOut = 2131361917;
    public static final int edit_query = 2131361918;
    public static final int end = 2131361919;
    public static final int end_padder = 2131361920;
    public static final int enterAlways = 2131361921;
    public static final int enterAlwaysCollapsed = 2131361922;
    /**
     * The equalizer names here sit beside equalizerSwitch (2131361927) and equalizer_switch
     * (2131361932), two static-block names that differ only by case and an underscore. They are
     * separate fields with separate values, so one cannot stand in for the other.
     */
    public static final int equalizerBlocker = 2131361923;
    public static final int equalizerContainer = 2131361924;
    public static final int equalizerLabel = 2131361925;
    public static final int equalizerRelLayout = 2131361926;
    public static final int equalizer_action_container = 2131361928;
    public static final int equalizer_back_btn = 2131361929;
    public static final int equalizer_fragment_title = 2131361930;
    public static final int exitUntilCollapsed = 2131361934;
    /**
     * The exo_ names run unbroken from 2131361935 to 2131361956: 22 consecutive values with no
     * static-block entry among them.
     */
    public static final int exo_ad_overlay = 2131361935;
    public static final int exo_artwork = 2131361936;
    public static final int exo_buffering = 2131361937;
    public static final int exo_content_frame = 2131361938;
    public static final int exo_controller = 2131361939;
    public static final int exo_controller_placeholder = 2131361940;
    public static final int exo_duration = 2131361941;
    public static final int exo_error_message = 2131361942;
    public static final int exo_ffwd = 2131361943;
    public static final int exo_next = 2131361944;
    public static final int exo_overlay = 2131361945;
    public static final int exo_pause = 2131361946;
    public static final int exo_play = 2131361947;
    public static final int exo_position = 2131361948;
    public static final int exo_prev = 2131361949;
    public static final int exo_progress = 2131361950;
    public static final int exo_repeat_toggle = 2131361951;
    public static final int exo_rew = 2131361952;
    public static final int exo_shuffle = 2131361953;
    public static final int exo_shutter = 2131361954;
    public static final int exo_subtitles = 2131361955;
    public static final int exo_track_selection_view = 2131361956;
    public static final int expand_activities_button = 2131361957;
    public static final int expanded = 2131361958;
    public static final int expanded_menu = 2131361959;
    public static final int fade = 2131361960;
    public static final int fill = 2131361961;
    public static final int fill_horizontal = 2131361962;
    public static final int fill_vertical = 2131361963;
    public static final int filled = 2131361964;
    public static final int fit = 2131361965;
    public static final int fixed = 2131361966;
    public static final int fixed_height = 2131361967;
    public static final int fixed_width = 2131361968;
    public static final int flip = 2131361969;
    public static final int footer = 2131361971;
    public static final int foregroundBorderLayerDrawable = 2131361972;
    public static final int foregroundRippleLayerDrawable = 2131361973;
    public static final int forever = 2131361974;
    public static final int frameLayout = 2131361975;
    public static final int ghost_view = 2131361977;
    public static final int glide_custom_view_target_tag = 2131361978;
    public static final int gone = 2131361979;
    public static final int group_divider = 2131361980;
    public static final int groups = 2131361981;
    public static final int guideline = 2131361982;
    /**
     * guideline2 takes 2131361983 and guideline70 takes 2131361984 by character order, and
     * guidelineEnd follows at 2131361985 because digits sort before capital letters.
     */
    public static final int guideline2 = 2131361983;
    public static final int guideline70 = 2131361984;
    public static final int guidelineEnd = 2131361985;
    public static final int guidelineLeft = 2131361986;
    public static final int guidelineRight = 2131361987;
    public static final int headers = 2131361988;
    public static final int home = 2131361989;
    public static final int homeAsUp = 2131361990;
    public static final int host = 2131361991;
    public static final int icon = 2131361992;
    public static final int icon_group = 2131361993;
    public static final int icon_only = 2131361994;
    public static final int ifRoom = 2131361995;
    public static final int image = 2131361996;
    public static final int imageView = 2131361997;
    public static final int imageView2 = 2131361998;
    public static final int imageViewArtist = 2131362000;
    public static final int imageViewPlaylist = 2131362001;
    public static final int imageViewSong = 2131362002;
    public static final int info = 2131362003;
    public static final int invisible = 2131362004;
    public static final int italic = 2131362005;
    public static final int item_touch_helper_previous_elevation = 2131362006;
    public static final int jumpToEnd = 2131362007;
    public static final int jumpToStart = 2131362008;
    public static final int labeled = 2131362009;
    public static final int largeLabel = 2131362010;
    public static final int left = 2131362011;
    public static final int light = 2131362012;
    public static final int line1 = 2131362013;
    public static final int line3 = 2131362014;
    public static final int lineChart = 2131362015;
    public static final int linear = 2131362016;
    public static final int linearLayout = 2131362017;
    public static final int list = 2131362018;
    public static final int listMode = 2131362019;
    public static final int list_item = 2131362020;
    public static final int listview_background_shape = 2131362021;
    public static final int main_content = 2131362022;
    public static final int masked = 2131362023;
    public static final int media_actions = 2131362024;
    public static final int message = 2131362025;
    /**
     * meta (2131362026) and META (2131361797) are distinct fields because Java names are
     * case-sensitive. Their values lie far apart because capitals sort to the top of the list.
     */
    public static final int meta = 2131362026;
    public static final int method = 2131362027;
    public static final int middle = 2131362028;
    public static final int mini = 2131362029;
    public static final int motionLayout = 2131362030;
    public static final int mtrl_child_content_container = 2131362031;
    public static final int mtrl_internal_children_alpha_tag = 2131362032;
    public static final int multiply = 2131362033;
    /**
     * nav_all_songs and nav_settings come before navigation, which is set to 2131362036 in the
     * static block, because '_' sorts before 'i'. navigation_header_container then follows at
     * 2131362037.
     */
    public static final int nav_all_songs = 2131362034;
    public static final int nav_settings = 2131362035;
    public static final int navigation_header_container = 2131362037;
    public static final int navigation_home = 2131362038;
    public static final int navigation_prefs = 2131362039;
    public static final int navigation_recent = 2131362040;
    public static final int navigation_repo = 2131362041;
    public static final int never = 2131362042;
    public static final int new_main_fragment_container = 2131362043;
    public static final int none = 2131362044;
    public static final int normal = 2131362045;
    public static final int notification_background = 2131362046;
    public static final int notification_main_column = 2131362047;
    public static final int notification_main_column_container = 2131362048;
    public static final int nowPlayingParentLayout = 2131362049;
    public static final int onAttachStateChangeListener = 2131362050;
    public static final int onDateChanged = 2131362051;
    public static final int one = 2131362052;
    public static final int optionCheckbox = 2131362053;
    public static final int os_images = 2131362054;
    public static final int os_texts = 2131362055;
    public static final int outline = 2131362056;
    public static final int packed = 2131362057;
    public static final int parallax = 2131362058;
    public static final int parent = 2131362059;
    public static final int parentLayout = 2131362060;
    public static final int parentPanel = 2131362061;
    public static final int parentRelative = 2131362062;
    public static final int parent_matrix = 2131362063;
    public static final int path = 2131362064;
    public static final int pathRelative = 2131362065;
    public static final int percent = 2131362066;
    public static final int pin = 2131362067;
    /**
     * playPlaylistBtn, at 2131362070, is bracketed by static-block values. playPauseToggle and
     * playPauseToggles hold 2131362068 and 2131362069 just before it, and the four playlist names
     * hold 2131362071 to 2131362074 just after, so position resumes the inline list at 2131362075.
     */
    public static final int playPlaylistBtn = 2131362070;
    public static final int position = 2131362075;
    /**
     * primaryColorLabel shares its prefix with primaryColorCode and primaryColorImg, which are
     * static-block fields at 2131362076 and 2131362077. As the only inline one of the three, it is
     * the only one usable as a switch case label, since case labels need constant expressions.
     */
    public static final int primaryColorLabel = 2131362078;
    public static final int progress_circular = 2131362080;
    public static final int progress_horizontal = 2131362081;
    public static final int protocol = 2131362082;
    public static final int radio = 2131362083;
    public static final int rectangles = 2131362084;
    public static final int request_size = 2131362086;
    public static final int request_time = 2131362087;
    public static final int response = 2131362088;
    public static final int response_size = 2131362089;
    public static final int response_time = 2131362090;
    public static final int reverbControlTxt = 2131362091;
    public static final int reverseSawtooth = 2131362092;
    public static final int right = 2131362093;
    public static final int right_icon = 2131362094;
    public static final int right_side = 2131362095;
    public static final int rounded = 2131362096;
    public static final int save_image_matrix = 2131362098;
    public static final int save_non_transition_alpha = 2131362099;
    public static final int save_scale_type = 2131362100;
    public static final int sawtooth = 2131362101;
    public static final int scale = 2131362102;
    public static final int screen = 2131362103;
    public static final int scroll = 2131362104;
    public static final int scrollIndicatorDown = 2131362105;
    public static final int scrollIndicatorUp = 2131362106;
    public static final int scrollView = 2131362107;
    public static final int scrollable = 2131362108;
    public static final int search = 2131362109;
    public static final int search_badge = 2131362110;
    public static final int search_bar = 2131362111;
    public static final int search_button = 2131362112;
    public static final int search_close_btn = 2131362113;
    public static final int search_edit_frame = 2131362114;
    public static final int search_go_btn = 2131362115;
    public static final int search_mag_icon = 2131362116;
    public static final int search_plate = 2131362117;
    public static final int search_src_text = 2131362118;
    public static final int search_voice_btn = 2131362119;
    /**
     * select_dialog_listview jumps from 2131362119 to 2131362126. The six values between go to
     * seekBar and seekBar1 to seekBar5, which sort after the search_ names and before select
     * because 'a' precedes 'e' and 'e' precedes 'l'.
     */
    public static final int select_dialog_listview = 2131362126;
    public static final int selected = 2131362127;
    public static final int share_curl = 2131362128;
    public static final int share_text = 2131362129;
    public static final int shortcut = 2131362130;
    public static final int showCustom = 2131362131;
    public static final int showHome = 2131362132;
    public static final int showTitle = 2131362133;
    public static final int showcase_view_equalizer = 2131362134;
    public static final int sin = 2131362136;
    public static final int size = 2131362137;
    public static final int slide = 2131362140;
    public static final int smallLabel = 2131362141;
    public static final int snackbar_action = 2131362142;
    public static final int snackbar_text = 2131362143;
    public static final int snap = 2131362144;
    public static final int snapMargins = 2131362145;
    /**
     * songTitleArtistName sorts before songTxtView because 'i' precedes 'x'. It also sorts before
     * songparentlayout because capital 'T' precedes lower-case 'p', giving 2131362148, 2131362149
     * and 2131362150 in that order.
     */
    public static final int songTitleArtistName = 2131362148;
    public static final int songTxtView = 2131362149;
    public static final int songparentlayout = 2131362150;
    public static final int spacer = 2131362153;
    public static final int spherical_view = 2131362154;
    public static final int spinner_dropdown_icon = 2131362155;
    public static final int spinner_layout = 2131362156;
    public static final int spline = 2131362157;
    public static final int split_action_bar = 2131362158;
    public static final int spread = 2131362159;
    public static final int spread_inside = 2131362160;
    public static final int square = 2131362161;
    public static final int src_atop = 2131362162;
    public static final int src_in = 2131362163;
    public static final int src_over = 2131362164;
    public static final int ssl = 2131362165;
    public static final int standard = 2131362166;
    public static final int start = 2131362167;
    public static final int startHorizontal = 2131362168;
    public static final int startVertical = 2131362169;
    public static final int status = 2131362170;
    public static final int status_bar_latest_event_content = 2131362171;
    public static final int stretch = 2131362172;
    public static final int submenuarrow = 2131362173;
    public static final int submit_area = 2131362174;
    public static final int surface_view = 2131362175;
    public static final int tabMode = 2131362176;
    public static final int tag_transition_group = 2131362178;
    public static final int tag_unhandled_key_event_manager = 2131362179;
    public static final int tag_unhandled_key_listeners = 2131362180;
    public static final int text = 2131362181;
    public static final int text2 = 2131362182;
    public static final int textSpacerNoButtons = 2131362183;
    public static final int textSpacerNoTitle = 2131362184;
    public static final int textStart = 2131362185;
    public static final int textView = 2131362186;
    public static final int textView2 = 2131362187;
    /**
     * textViewAlbulLabel (2131362188) precedes textViewAlbum, which is set to 2131362189 in the
     * static block, because 'l' sorts before 'm' after the shared prefix.
     */
    public static final int textViewAlbulLabel = 2131362188;
    public static final int textViewAlbumCount = 2131362190;
    public static final int textViewAlbumTitle = 2131362191;
    public static final int textViewArtistTitle = 2131362193;
    /**
     * Six values, 2131362194 to 2131362199, are skipped before textViewPlaylistTitle;
     * textViewCurrentPos and textViewFreq1 to textViewFreq5 hold them in the static block.
     */
    public static final int textViewPlaylistTitle = 2131362200;
    public static final int textViewSongAlbum = 2131362201;
    public static final int textViewSongArtist = 2131362203;
    public static final int textViewSongCount = 2131362204;
    /**
     * textViewSongTitle (2131362205) and textViewSongTitles (2131362206, static block) differ by
     * one trailing letter and one value. The longer name sorts right after the shorter one, and
     * both sort before textViewSongsCount because capital 'T' precedes lower-case 's'.
     */
    public static final int textViewSongTitle = 2131362205;
    public static final int textViewSongsCount = 2131362207;
    public static final int textViewSongsLabel = 2131362208;
    public static final int textViewTotalSongs = 2131362210;
    public static final int textWatcher = 2131362211;
    public static final int text_input_password_toggle = 2131362212;
    public static final int textinput_counter = 2131362213;
    public static final int textinput_error = 2131362214;
    public static final int textinput_helper_text = 2131362215;
    public static final int texture_view = 2131362216;
    public static final int time = 2131362217;
    public static final int titleDividerNoCustom = 2131362219;
    public static final int title_template = 2131362220;
    public static final int toggle = 2131362221;
    public static final int toolbar_title = 2131362223;
    public static final int top = 2131362224;
    public static final int topPanel = 2131362225;
    public static final int total_size = 2131362226;
    public static final int touch_outside = 2131362227;
    public static final int transitionToEnd = 2131362228;
    public static final int transitionToStart = 2131362229;
    public static final int transition_current_scene = 2131362230;
    public static final int transition_layout_save = 2131362231;
    public static final int transition_position = 2131362232;
    public static final int transition_scene_layoutid_cache = 2131362233;
    public static final int transition_transform = 2131362234;
    public static final int triangle = 2131362235;
    public static final int uniform = 2131362236;
    public static final int unlabeled = 2131362237;
    public static final int up = 2131362238;
    public static final int url = 2131362239;
    public static final int useLogo = 2131362240;
    /**
     * The five verticalSeekBarWrapper names take the consecutive values 2131362241 to 2131362245.
     * The unsuffixed name comes first because a name sorts before any longer name that begins with
     * it.
     */
    public static final int verticalSeekBarWrapper = 2131362241;
    public static final int verticalSeekBarWrapper2 = 2131362242;
    public static final int verticalSeekBarWrapper3 = 2131362243;
    public static final int verticalSeekBarWrapper4 = 2131362244;
    public static final int verticalSeekBarWrapper5 = 2131362245;
    /**
     * viewpager, at 2131362247 in the static block, falls between view_offset_helper and visible
     * because '_' sorts before 'p' and 'e' before 's'.
     */
    public static final int view_offset_helper = 2131362246;
    public static final int visible = 2131362248;
    public static final int when_playing = 2131362249;
    public static final int wide = 2131362250;
    public static final int withText = 2131362251;
    public static final int wrap = 2131362252;
    public static final int wrap_content = 2131362253;
    /**
     * zoom holds 2131362254, the highest value in the class. That is 16,121,393 below
     * Integer.MAX_VALUE (2147483647), so the values stay positive ints with room to grow.
     */
    public static final int zoom = 2131362254;

    /**
     * From here on, each field is a blank final: declared without a value and given exactly one in
     * the static block below. Java rejects the class if any is left unassigned or assigned twice.
     * Because these are not constant expressions, other code reads them from this class at run
     * time rather than copying the number in, so changing one here changes what compiled callers
     * see without recompiling them.
     */
    public static final int adView;

    public static final int albumArtImgView;

    public static final int albumRView;

    public static final int albumThumbnailImg;

    public static final int allAlbumListView;

    public static final int allSongsListView;

    public static final int backBtn;

    public static final int closeBtn;

    public static final int collapsedPlayerControl;

    public static final int colorChooseLayout;

    public static final int createPlaylistBtn;

    public static final int currentPresetTxt;

    public static final int equalizerSwitch;

    public static final int equalizer_preset_spinner;

    public static final int equalizer_switch;

    public static final int errorMsgTxt;

    public static final int floatingActionButton;

    public static final int getstarted;

    public static final int imageViewAlbumArt;

    public static final int navigation;

    public static final int playPauseToggle;

    public static final int playPauseToggles;

    public static final int playlistArtistList;

    public static final int playlistNameEditTxt;

    public static final int playlistNameTxt;

    public static final int playlistRView;

    public static final int primaryColorCode;

    public static final int primaryColorImg;

    public static final int progressBar;

    public static final int repeatBtn;

    public static final int saveBtn;

    /**
     * seekBar and seekBar1 to seekBar5 are six independent fields. No array or loop in this class
     * relates them; their order comes only from the consecutive values assigned below.
     */
    public static final int seekBar;

    public static final int seekBar1;

    public static final int seekBar2;

    public static final int seekBar3;

    public static final int seekBar4;

    public static final int seekBar5;

    public static final int shuffleToggle;

    public static final int skipNextBtn;

    public static final int skipPrevBtn;

    public static final int songArtistTxtView;

    public static final int songNameTxtView;

    public static final int songsCountTxtView;

    public static final int songsRView;

    public static final int tabs;

    public static final int textViewAlbum;

    public static final int textViewArtist;

    public static final int textViewCurrentPos;

    public static final int textViewFreq1;

    public static final int textViewFreq2;

    public static final int textViewFreq3;

    public static final int textViewFreq4;

    public static final int textViewFreq5;

    public static final int textViewSongAlbums;

    public static final int textViewSongTitles;

    public static final int textViewTotalDuration;

    public static final int title;

    public static final int toolbar;

    public static final int viewpager;

    static {
        // Runs once, when ViewIds is first initialized, for example at the first read of any blank
        // final. Reading only an inline constant does not trigger it, because javac has already
        // copied that number into the reading code. No assignment here depends on another, so
        // their order does not matter, though it follows the declaration order above.
        adView = 2131361821;
        albumArtImgView = 2131361825;
        albumRView = 2131361830;
        albumThumbnailImg = 2131361832;
        allAlbumListView = 2131361835;
        allSongsListView = 2131361837;
        backBtn = 2131361849;
        closeBtn = 2131361875;
        collapsedPlayerControl = 2131361879;
        colorChooseLayout = 2131361880;
        createPlaylistBtn = 2131361889;
        currentPresetTxt = 2131361890;
        // No value here may repeat an inline value, and the compiler would not catch a duplicate.
        // equalizerSwitch's 2131361927 is the one number between equalizerRelLayout (2131361926)
        // and equalizer_action_container (2131361928).
        equalizerSwitch = 2131361927;
        equalizer_preset_spinner = 2131361931;
        equalizer_switch = 2131361932;
        errorMsgTxt = 2131361933;
        floatingActionButton = 2131361970;
        getstarted = 2131361976;
        imageViewAlbumArt = 2131361999;
        navigation = 2131362036;
        playPauseToggle = 2131362068;
        playPauseToggles = 2131362069;
        playlistArtistList = 2131362071;
        playlistNameEditTxt = 2131362072;
        playlistNameTxt = 2131362073;
        playlistRView = 2131362074;
        primaryColorCode = 2131362076;
        primaryColorImg = 2131362077;
        progressBar = 2131362079;
        repeatBtn = 2131362085;
        saveBtn = 2131362097;
        // seekBar through seekBar5 take 2131362120 to 2131362125 in name order, with seekBar
        // before seekBar1 because the shorter name sorts first.
        seekBar = 2131362120;
        seekBar1 = 2131362121;
        seekBar2 = 2131362122;
        seekBar3 = 2131362123;
        seekBar4 = 2131362124;
        seekBar5 = 2131362125;
        shuffleToggle = 2131362135;
        skipNextBtn = 2131362138;
        skipPrevBtn = 2131362139;
        songArtistTxtView = 2131362146;
        songNameTxtView = 2131362147;
        songsCountTxtView = 2131362151;
        songsRView = 2131362152;
        // tabs takes 2131362177 between tabMode and tag_transition_group, since 'M' sorts before
        // 's' and 'b' before 'g'.
        tabs = 2131362177;
        textViewAlbum = 2131362189;
        textViewArtist = 2131362192;
        textViewCurrentPos = 2131362194;
        // textViewFreq1 to textViewFreq5 run from 2131362195 to 2131362199, one apart, right after
        // textViewCurrentPos at 2131362194.
        textViewFreq1 = 2131362195;
        textViewFreq2 = 2131362196;
        textViewFreq3 = 2131362197;
        textViewFreq4 = 2131362198;
        textViewFreq5 = 2131362199;
        textViewSongAlbums = 2131362202;
        textViewSongTitles = 2131362206;
        textViewTotalDuration = 2131362209;
        title = 2131362218;
        toolbar = 2131362222;
        // viewpager is the last and highest static-block value at 2131362247, while the inline
        // zoom at 2131362254 remains the top of the whole class.
        viewpager = 2131362247;
    }
}
