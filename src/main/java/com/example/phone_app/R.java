package com.example.phone_app;

/**
 * Class used to access resources
 */
public final class R {

    private R() {}

    public static final class anim {
        private anim() {
        }
        
        public static int item_fall_in = 0x7f01001d;
    }

    public static final class array {
        private array() {
        }
        
        /**
         * Available names of reply format
         */
        public static int reply_entries = 0x7f030000;
        
        /**
         *  Available values of reply format's names
         */
        public static int reply_values = 0x7f030001;
    }
    
    public static final class color {
        private color() {
        }
        
        public static int black = 0x7f060021;
        
        public static int currentDay = 0x7f06002e;
        
        /**
         * Background color for the weekday if it's even
         */
        public static int evenDay = 0x7f06005b;
        
        /**
         * Green color for cells in table when mark is good
         */
        public static int greenMark = 0x7f06005e;
        
        /**
         * Grey color for cells in table when a student is absent
         */
        public static int greyMark = 0x7f06005f;
        
        /**
         * Background color for the weekday if it's odd
         */
        public static int oddDay = 0x7f0602d4;
        
        /**
         *  Red color for cells in table when mark is bad
         */
        public static int redMark = 0x7f0602de;
        
        /**
         * Color for weekday's text
         */
        public static int weekDayTitle = 0x7f0602ed;
        
        /**
         * White color
         */
        public static int white = 0x7f0602ee;
        
        /**
         * Yellow color for cells in table for the middle marks
         */
        public static int yellowMark = 0x7f0602ef;
    }

    public static final class dimen {
        private dimen() {
        }
        
        public static int activity_horizontal_margin = 0x7f070051;
    
        public static int activity_vertical_margin = 0x7f070052;
        
        /**
         * Default text size for screen
         */
        public static int standard_font_size = 0x7f07031c;
        
        /**
         * Table text size for screen
         */
        public static int table_font_size = 0x7f07031d;
    }

    public static final class drawable {
        private drawable() {
        }
        
        public static int button_background = 0x7f080082;
        
        /**
         * Drawable for table border cells
         */
        public static int cell_borders = 0x7f080083;
        
        /**
         * Drawable for table border cells of current user
         */
        public static int cell_borders_curr_user = 0x7f080084;
        
        /**
         * Dialog background
         */
        public static int dialog_background = 0x7f08008a;
        
        /**
         * Background for EditText
         */
        public static int edit_text = 0x7f08008b;
        
        public static int ic_about_96 = 0x7f08008c;
        
        public static int ic_app_background = 0x7f08008d;
        
        /**
         * App logo for a round shape
         */
        public static int ic_app_background_round = 0x7f08008e;
        
        public static int ic_app_foreground = 0x7f08008f;
        
        public static int ic_filter_96 = 0x7f080094;
        
        public static int ic_home_96 = 0x7f080095;
        
        public static int ic_info_96 = 0x7f080096;
        
        public static int ic_launcher_background = 0x7f080098;
        
        public static int ic_launcher_foreground = 0x7f080099;
        
        public static int ic_login_details_96 = 0x7f08009a;
        
        public static int ic_logout_96 = 0x7f08009b;
        
        public static int ic_menu_48 = 0x7f08009f;
        
        /**
         * Rating icon
         */
        public static int ic_rating_96 = 0x7f0800a4;
        
        /**
         * Reload icon
         */
        public static int ic_reload_96 = 0x7f0800a5;
        
        /**
         * Schedule icon
         */
        public static int ic_schedule_96 = 0x7f0800a6;
        
        /**
         * Settings icon
         */
        public static int ic_settings_96 = 0x7f0800a8;
        
        public static int ic_success_96 = 0x7f0800a9;
        
        public static int ic_warning_96 = 0x7f0800aa;
        
        public static int icon_hdpi = 0x7f0800ab;
        
        public static int icon_round = 0x7f0800ac;
        
        /**
         * Login image to the top of login page
         */
        public static int img_login = 0x7f0800ad;
        
        public static int main_background = 0x7f0800ba;
        
        /**
         * Background for the page header
         */
        public static int main_top_frame = 0x7f0800bb;
        
        /**
         * Background for the ripple effect.
         */
        public static int ripple_background = 0x7f0800f9;
        
        /**
         * Background for the spinner (dropdown menu)
         */
        public static int spinner_background = 0x7f0800fa;
        
        /**
         * Background for the first item in spinner`s dropdown list
         */
        public static int spinner_dropdown_first_item_background = 0x7f0800fb;
        
        /**
         * Background for the last item in spinner`s dropdown list
         */
        public static int spinner_dropdown_last_item_background = 0x7f0800fc;
        
        /**
         * Background for all but first and last item in spinner`s dropdown list
         */
        public static int spinner_dropdown_middle_item_background = 0x7f0800fd;
        
        /**
         *  Background for the select layout, when spinner is extracted.
         */
        public static int spinner_popup_background = 0x7f0800fe;
        
        /**
         * Background for the titles of tables and days on schedule page.
         */
        public static int title_text_view = 0x7f080100;
        
        /**
         * Background for toast
         */
        public static int toast_background = 0x7f080101;
    }

    public static final class font {
        private font() {
        }
        
        public static int inter_variable = 0x7f090000;
    }

    public static final class id {
        private id() {
        }
        
        /**
         * Button for signing in
         */
        public static int btn_sign_in = 0x7f0a0063;
        
        public static int content_frame = 0x7f0a0081;
        
        public static int dialog_content = 0x7f0a0099;
        
        public static int dialog_title = 0x7f0a009a;
        
        public static int display_settings = 0x7f0a00a2;
        
        /**
         * Root for the side navigation
         */
        public static int drawerLayout = 0x7f0a00ab;
        
        /**
         * EditText for login
         */
        public static int edit_login = 0x7f0a00b2;
        
        /**
         * EditText for password
         */
        public static int edit_password = 0x7f0a00b3;
        
        /**
         * Button located above the schedule for filtering
         */
        public static int filterButton = 0x7f0a00c3;
        
        /**
         * Classroom in filter layout
         */
        public static int filter_classroom = 0x7f0a00c4;
        
        /**
         * Group in filter layout
         */
        public static int filter_group = 0x7f0a00c5;
        
        /**
         * Layout for the schedule filtering
         */
        public static int filter_layout = 0x7f0a00c6;
        
        /**
         * Teacher in filter layout
         */
        public static int filter_teacher = 0x7f0a00c7;
        
        /**
         * Linear layout for the select fields in filter layout
         */
        public static int filter_type = 0x7f0a00c8;
        
        /**
         * Layout for the fragment in login activity
         */
        public static int fragment_login_view = 0x7f0a00d3;
        
        /**
         * Button for getting schedule
         */
        public static int get_schedule = 0x7f0a00d6;
        
        /**
         * Group name in rating
         */
        public static int group_name = 0x7f0a00dd;
        
        public static int group_rating = 0x7f0a00de;
        
        /**
         * Text with last update date
         */
        public static int lastUpdate = 0x7f0a00f9;
        
        /**
         * ProgressBar to display the real progress value
         */
        public static int loading_progress = 0x7f0a0103;
        
        /**
         * ListView with information about stages of loading
         */
        public static int loading_progress_list = 0x7f0a0104;
        
        /**
         * Title of progress bar and info layout
         */
        public static int loading_title = 0x7f0a0105;
        
        /**
         * TextView for selected language
         */
        public static int locale_value = 0x7f0a0107;
        
        public static int main = 0x7f0a010a;
        
        /**
         * Mark in a points row
         */
        public static int mark = 0x7f0a010b;
        
        /**
         * Name in student rating layout
         */
        public static int name = 0x7f0a0147;
        
        /**
         * Name in the navigation header bar
         */
        public static int name_header = 0x7f0a0148;
        
        /**
         * Nav menu item that allows student to go to the about menu
         */
        public static int nav_about = 0x7f0a0149;
        
        /**
         * Nav menu item that allows student to go to the home screen
         */
        public static int nav_go_home = 0x7f0a014a;
        
        /**
         * Nav menu item that allows student to log out
         */
        public static int nav_log_out = 0x7f0a014b;
        
        /**
         * Nav menu item that allows student to go to the log in details menu
         */
        public static int nav_login_details = 0x7f0a014c;
        
        /**
         * Nav menu item that allows student to go to the rating menu
         */
        public static int nav_rating = 0x7f0a014d;
        
        /**
         * Nav menu item that allows student to reload all subjects data from the site
         */
        public static int nav_reload_marks = 0x7f0a014e;
        
        public static int nav_schedule = 0x7f0a014f;
        
        /**
         * Nav menu item that allows student to go to the settings menu
         */
        public static int nav_settings = 0x7f0a0150;
        
        /**
         * Navigation menu for all students
         */
        public static int navigationView = 0x7f0a0151;
        
        /**
         * Layout with marks inside
         */
        public static int points = 0x7f0a0184;
        
        public static int points_header = 0x7f0a0185;
        
        public static int points_table = 0x7f0a0186;
        
        public static int progressBar = 0x7f0a018d;
        
        /**
         * Vertical recycler view for rating page items
         */
        public static int rating = 0x7f0a0191;
        
        public static int record_value = 0x7f0a0193;
        
        public static int records_layout = 0x7f0a0194;
        
        public static int schedule = 0x7f0a01a4;
        
        /**
         * Image of the stage's result
         */
        public static int stage_image = 0x7f0a01d5;
        
        /**
         * Layout for the stage
         */
        public static int stage_layout = 0x7f0a01d6;
        
        /**
         * Text of the stage's result
         */
        public static int stage_text = 0x7f0a01d7;
        
        /**
         * Mark in table for student's row
         */
        public static int student_mark = 0x7f0a01e1;
        
        /**
         * Name in student rating layout
         */
        public static int student_name = 0x7f0a01e2;
        
        /**
         * Names of the students' column
         */
        public static int student_names = 0x7f0a01e3;
        
        /**
         * Number in student rating layout
         */
        public static int student_num = 0x7f0a01e4;
        
        /**
         * Linear layout for the names
         */
        public static int students_column = 0x7f0a01e5;
        
        public static int subject_name = 0x7f0a01e6;
        
        /**
         * Subject name in points layout
         */
        public static int subject_name_points = 0x7f0a01e7;
        
        /**
         * Container for the listing of subjects
         */
        public static int subjects = 0x7f0a01e8;
        
        public static int switch_rating = 0x7f0a01ed;
        
        public static int switch_week_type = 0x7f0a01ee;
        
        public static int table_horizontal_scroll = 0x7f0a01f0;
        
        /**
         * ScrollView with the students points
         */
        public static int table_scroll = 0x7f0a01f1;
        
        public static int toast_ic = 0x7f0a0213;
        
        public static int toast_text = 0x7f0a0214;
        
        public static int toolbar = 0x7f0a0216;
        
        /**
         * User info label before user`s data
         */
        public static int user_info = 0x7f0a0227;
        
        /**
         * TextView for the weekday name
         */
        public static int week_day = 0x7f0a0231;
    }

    public static final class layout {
        private layout() {
        }
        
        public static int activity_base = 0x7f0d001c;
        
        public static int activity_group_rating = 0x7f0d001d;
        
        public static int activity_loading = 0x7f0d001e;
        
        /**
         * Login page
         */
        public static int activity_login = 0x7f0d001f;
        
        /**
         * Main page
         */
        public static int activity_main = 0x7f0d0020;
        
        public static int activity_points = 0x7f0d0021;
        
        public static int activity_rating = 0x7f0d0022;
        
        /**
         * Schedule page
         */
        public static int activity_schedule = 0x7f0d0023;
        
        /**
         * Settings page
         */
        public static int activity_settings = 0x7f0d0024;
        
        public static int card_student_rating = 0x7f0d0025;
        
        public static int card_subject = 0x7f0d0026;
        
        public static int card_week_day = 0x7f0d0027;
        
        public static int custom_dialog = 0x7f0d0028;
        
        public static int custom_toast = 0x7f0d0029;
        
        public static int fragment_login = 0x7f0d003a;
        
        public static int item_loading_state = 0x7f0d003c;
        
        /**
         * Header for the navigation layout
         */
        public static int nav_header = 0x7f0d0070;
        
        /**
         * Spinner layout on dropdown (list items)
         */
        public static int spinner_dropdown_item = 0x7f0d008a;
    }

    public static final class menu {
        private menu() {
        }
        
        public static int main_menu = 0x7f0f0000;
    }

    public static final class mipmap {
        private mipmap() {
        }
        
        public static int ic_launcher = 0x7f100000;
        
        public static int ic_launcher_round = 0x7f100001;
    }

    public static final class string {
        private string() {
        }
        
        /**
         * String that you can see on the "About" menu
         */
        public static int about_text = 0x7f12001b;
        
        public static int about_title = 0x7f12001c;
        
        public static int action_sign_in_short = 0x7f12001d;
        
        public static int app_name = 0x7f12001f;
        
        public static int application_name = 0x7f120021;
        
        /**
         * Information about failed get instrument`s rating process
         */
        public static int brs_fail_rating = 0x7f120028;
        
        /**
         * Information about success getting group rating
         */
        public static int brs_group_rating_loaded = 0x7f120029;
        
        /**
         * Information about success getting instrument`s rating
         */
        public static int brs_inst_rating_loaded = 0x7f12002a;
        
        /**
         * Information about username and(or) password fail
         */
        public static int brs_login_failed = 0x7f12002b;
        
        /**
         * Information about correct site login process
         */
        public static int brs_login_successful = 0x7f12002c;
        
        public static int brs_parse_failed = 0x7f12002d;
        
        public static int brs_parse_success = 0x7f12002e;
        
        /**
         * Information about received subject list
         */
        public static int brs_received_subject_list = 0x7f12002f;
        
        /**
         * Start point of loading
         */
        public static int brs_start = 0x7f120030;
        
        public static int brs_success_rating = 0x7f120031;
        
        public static int btn_even = 0x7f120032;
        
        /**
         * Text on the button for refreshing the schedule
         */
        public static int btn_get_schedule = 0x7f120033;
        
        public static int btn_odd = 0x7f120034;
        
        public static int btn_rating = 0x7f120035;
        
        public static int btn_rating_group = 0x7f120036;
        
        public static int btn_rating_inst = 0x7f120037;
        
        /**
         * Closing toolbar menu (nav bar)
         */
        public static int close_toolbar = 0x7f12003c;
        
        /**
         * Information about what language is currently used
         */
        public static int current_locale = 0x7f12003e;
        
        public static int details_text = 0x7f12003f;
        
        public static int details_title = 0x7f120040;
        
        public static int dialog_desc = 0x7f120041;
        
        /**
         * Information about error while authing user
         */
        public static int fail_auth = 0x7f120048;
        
        /**
         * Information about failed last update
         */
        public static int fail_last_update = 0x7f120049;
        
        public static int fail_load_group_rating = 0x7f12004a;
        
        public static int fail_load_marks = 0x7f12004b;
        
        public static int fail_load_points = 0x7f12004c;
        
        /**
         * Information about failed loading of instrument`s rating
         */
        public static int fail_load_ratings = 0x7f12004d;
        
        public static int fail_load_schedule_pre = 0x7f12004e;
        
        /**
         * Information about incorrect username
         */
        public static int fail_username = 0x7f12004f;
        
        /**
         * Filter label for classroom
         */
        public static int filter_classroom = 0x7f120050;
        
        /**
         * Filter label for group
         */
        public static int filter_group = 0x7f120051;
        
        /**
         * Filter label for teacher
         */
        public static int filter_teacher = 0x7f120052;
        
        public static int filters_desc = 0x7f120053;
        
        public static int friday = 0x7f120054;
        
        /**
         * Header for the mark column
         */
        public static int header_mark = 0x7f120055;
        
        /**
         * Header for the subject column
         */
        public static int header_subject = 0x7f120056;
        
        /**
         * Description of the login picture
         */
        public static int img_login_desc = 0x7f120059;
        
        public static int loading_brs = 0x7f12005b;
        
        /**
         * Label desc for the loading stages list
         */
        public static int loading_stage_desc = 0x7f12005c;
        
        public static int loading_title = 0x7f12005d;
        
        /**
         * Information about incorrect username or password
         */
        public static int login_failed = 0x7f12005e;
        
        public static int marks_table_desc = 0x7f12006f;
        
        public static int monday = 0x7f120086;
        
        /**
         * Toolbar option to call about activity
         */
        public static int nav_about = 0x7f1200c5;
        
        /**
         * Toolbar option to call Home activity
         */
        public static int nav_home = 0x7f1200c6;
        
        /**
         * Toolbar option to log out
         */
        public static int nav_log_out = 0x7f1200c7;
        
        /**
         * Toolbar option to call login details activity
         */
        public static int nav_login_details = 0x7f1200c8;
        
        /**
         * Toolbar option to call rating details activity
         */
        public static int nav_rating = 0x7f1200c9;
        
        public static int nav_reload_marks = 0x7f1200ca;
        
        public static int nav_schedule = 0x7f1200cb;
        
        /**
         * Toolbar option to call settings activity
         */
        public static int nav_settings = 0x7f1200cc;
        
        /**
         * String that displays if no schedule have been received from the site
         */
        public static int not_schedule_data = 0x7f1200cd;
        
        /**
         * Label for the toolbar menu (nav bar description)
         */
        public static int open_toolbar = 0x7f1200cf;
        
        public static int prefs_file = 0x7f1200d6;
        
        /**
         * Key of the shared preferences for group name
         */
        public static int prefs_group_name = 0x7f1200d7;
        
        /**
         * Key of the shared preferences for group site id
         */
        public static int prefs_group_site_id = 0x7f1200d8;
        
        /**
         * Key of the shared preferences for language
         */
        public static int prefs_lang = 0x7f1200d9;
        
        /**
         * Key of the shared preferences for last update date
         */
        public static int prefs_last_update = 0x7f1200da;
        
        /**
         * Key of the shared preferences for login of the user
         */
        public static int prefs_login = 0x7f1200db;
        
        /**
         * Keys for user`s information in shared preferences
         */
        public static int prefs_name = 0x7f1200dc;
        
        public static int prefs_password = 0x7f1200dd;
        
        public static int prefs_subjects_data = 0x7f1200de;
        
        public static int prefs_token = 0x7f1200df;
        
        /**
         * Key of the shared preferences for user id
         */
        public static int prefs_user_id = 0x7f1200e0;
        
        /**
         * Text that is placed inside editText if no text is inside
         */
        public static int prompt_login = 0x7f1200e1;
        
        /**
         * Text that is placed inside editText if no text is inside
         */
        public static int prompt_password = 0x7f1200e2;
        
        public static int saturday = 0x7f1200e3;
        
        /**
         * Information about success logging in
         */
        public static int success_auth = 0x7f1200eb;
        
        /**
         * Success get marks
         */
        public static int success_get_marks = 0x7f1200ec;
        
        /**
         * Information about success loading instrument`s rating
         */
        public static int success_get_rating = 0x7f1200ed;
        
        public static int thursday = 0x7f1200ef;
        
        public static int title_group_marks = 0x7f1200f0;
        
        public static int title_home = 0x7f1200f1;
        
        public static int title_points = 0x7f1200f2;
        
        /**
         * Title of the rating page
         */
        public static int title_rating = 0x7f1200f3;
        
        /**
         * Title of schedule page
         */
        public static int title_schedule = 0x7f1200f4;
        
        /**
         * Title of the settings page
         */
        public static int title_settings = 0x7f1200f5;
        
        public static int toast_desc = 0x7f1200f6;
        
        public static int tuesday = 0x7f1200f7;
        
        /**
         * String that you can see on the "Update" menu
         */
        public static int update_text = 0x7f1200f8;
        
        public static int update_title = 0x7f1200f9;
        
        public static int url_group_marks = 0x7f1200fa;
        
        public static int url_login = 0x7f1200fb;
        
        public static int url_marks = 0x7f1200fc;
        
        public static int url_schedule_filter = 0x7f1200fd;
        
        public static int url_schedule_pre = 0x7f1200fe;
        
        public static int url_sync = 0x7f1200ff;
        
        public static int url_sync_group_marks = 0x7f120100;
        
        public static int user_desc = 0x7f120101;
        
        public static int wednesday = 0x7f120104;
    }

    public static final class style {
        private style() {
        }
        
        public static int AppTheme = 0x7f13000b;
        
        public static int Base_Theme_Phone_app = 0x7f130079;
        
        /**
         * Styles for all the editTexts, used for not creating same style for every edit text
         */
        public static int EditTextStyle = 0x7f130125;
        
        public static int Theme_Phone_app = 0x7f130294;
    }

    public static final class xml {
        private xml() {
        }
        
        public static int backup_rules = 0x7f150000;
        
        public static int data_extraction_rules = 0x7f150001;
        
        public static int network_security_config = 0x7f150002;
    }
}
