package fcl.garnetec;

public final class R {
    private R() {
    }

    public final static class attr {
        public static final int supportsAlpha = 2130969636;

        private attr() {
        }
    }

    public final static class color {
        public static final int chart_setting_dialog_background_color = 2131099754;
        public static final int chart_setting_dialog_content_text_color = 2131099755;
        public static final int chart_setting_dialog_divider_color = 2131099756;
        public static final int chart_setting_dialog_listview_color = 2131099757;
        public static final int chart_setting_dialog_listview_text_color = 2131099758;

        private color() {
        }
    }

    public final static class dimen {
        public static final int ambilwarna_hsvHeight = 2131165267;
        public static final int ambilwarna_hsvWidth = 2131165268;
        public static final int ambilwarna_hueWidth = 2131165269;
        public static final int ambilwarna_spacer = 2131165270;
        public static final int chart_setting_dialog_font_size_14 = 2131165279;
        public static final int chart_setting_dialog_font_size_15 = 2131165280;
        public static final int chart_setting_dialog_font_size_16 = 2131165281;
        public static final int chart_setting_dialog_padding_10 = 2131165282;
        public static final int chart_setting_dialog_padding_20 = 2131165283;
        public static final int chart_setting_dialog_padding_3 = 2131165284;
        public static final int chart_setting_item_height = 2131165285;
        public static final int chart_setting_item_margin_bottom = 2131165286;
        public static final int chart_setting_item_margin_right = 2131165287;
        public static final int chart_setting_spinner_height = 2131165288;

        private dimen() {
        }
    }

    public final static class drawable {
        public static final int ambilwarna_alphacheckered = 2131230833;
        public static final int ambilwarna_alphacheckered_tiled = 2131230834;
        public static final int ambilwarna_arrow_down = 2131230835;
        public static final int ambilwarna_arrow_right = 2131230836;
        public static final int ambilwarna_cursor = 2131230837;
        public static final int ambilwarna_hue = 2131230838;
        public static final int ambilwarna_target = 2131230839;
        public static final int btn_horizon = 2131230874;
        public static final int btn_stock_chart_add_alarm = 2131230892;
        public static final int btn_stock_chart_delete = 2131230893;
        public static final int btn_stock_chart_edit = 2131230894;
        public static final int btn_stock_chart_save = 2131230895;
        public static final int btn_stock_chart_setting = 2131230896;
        public static final int btn_stock_chart_tool_setting = 2131230897;

        public static final int btn_tool = 2131230899;

        public static final int btn_tool_d01_selectable = 2131230900;
        public static final int btn_tool_d02_selectable = 2131230901;
        public static final int btn_tool_d03_selectable = 2131230902;
        public static final int btn_tool_d04_selectable = 2131230903;
        public static final int btn_tool_d05_selectable = 2131230904;
        public static final int btn_tool_d06_selectable = 2131230905;
        public static final int btn_tool_d07_selectable = 2131230906;
        public static final int btn_tool_d08_selectable = 2131230907;
        public static final int chart_arrow_down_big = 2131230909;
        public static final int chart_arrow_up_big = 2131230910;
        public static final int chart_price_info_layout_bg = 2131230912;
        public static final int chart_setting_item_edit_text = 2131230914;
        public static final int chart_tool_box_layout_bg = 2131230916;
        public static final int tool_d01 = 2131231239;
        public static final int tool_d01_s = 2131231240;
        public static final int tool_d02 = 2131231241;
        public static final int tool_d02_s = 2131231242;
        public static final int tool_d03 = 2131231243;
        public static final int tool_d03_s = 2131231244;
        public static final int tool_d04 = 2131231245;
        public static final int tool_d04_s = 2131231246;
        public static final int tool_d05 = 2131231247;
        public static final int tool_d05_s = 2131231248;
        public static final int tool_d06 = 2131231249;
        public static final int tool_d06_s = 2131231250;
        public static final int tool_d07 = 2131231251;
        public static final int tool_d07_s = 2131231252;
        public static final int tool_d08 = 2131231253;
        public static final int tool_d08_s = 2131231254;

        private drawable() {
        }
    }

    public final static class id {
        public static final int action_layout_one_button = 2131361855;
        public static final int action_layout_one_button_layout = 2131361856;
        public static final int action_layout_price_info = 2131361857;
        public static final int action_layout_price_info_close_gap = 2131361858;
        public static final int action_layout_price_info_close_value = 2131361859;
        public static final int action_layout_price_info_high_gap = 2131361860;
        public static final int action_layout_price_info_high_title = 2131361861;
        public static final int action_layout_price_info_high_value = 2131361862;
        public static final int action_layout_price_info_low_gap = 2131361863;
        public static final int action_layout_price_info_low_title = 2131361864;
        public static final int action_layout_price_info_low_value = 2131361865;
        public static final int action_layout_price_info_open_gap = 2131361866;
        public static final int action_layout_price_info_open_value = 2131361867;
        public static final int action_layout_price_info_time = 2131361868;
        public static final int action_layout_price_info_trans = 2131361869;
        public static final int action_layout_tool_box = 2131361870;
        public static final int action_layout_tool_button_diagonal_line = 2131361871;
        public static final int action_layout_tool_button_horizontal_line = 2131361872;
        public static final int action_layout_tool_button_oval = 2131361873;
        public static final int action_layout_tool_button_rate = 2131361874;
        public static final int action_layout_tool_button_rectangle = 2131361875;
        public static final int action_layout_tool_button_triangle = 2131361876;
        public static final int action_layout_tool_button_undo_all = 2131361877;
        public static final int action_layout_tool_button_undo_one = 2131361878;
        public static final int action_layout_two_button_1 = 2131361879;
        public static final int action_layout_two_button_2 = 2131361880;
        public static final int action_layout_two_button_layout = 2131361881;
        public static final int ambilwarna_alphaCheckered = 2131361900;
        public static final int ambilwarna_alphaCursor = 2131361901;
        public static final int ambilwarna_cursor = 2131361902;
        public static final int ambilwarna_dialogView = 2131361903;
        public static final int ambilwarna_newColor = 2131361904;
        public static final int ambilwarna_oldColor = 2131361905;
        public static final int ambilwarna_overlay = 2131361906;
        public static final int ambilwarna_pref_widget_box = 2131361907;
        public static final int ambilwarna_state = 2131361908;
        public static final int ambilwarna_target = 2131361909;
        public static final int ambilwarna_viewContainer = 2131361910;
        public static final int ambilwarna_viewHue = 2131361911;
        public static final int ambilwarna_viewSatBri = 2131361912;
        public static final int chart_setting_sub_btn_negative = 2131361975;
        public static final int chart_setting_sub_btn_positive = 2131361976;
        public static final int chart_setting_sub_btn_reset = 2131361977;
        public static final int chart_setting_sub_content_view = 2131361978;
        public static final int chart_setting_sub_item_check = 2131361979;
        public static final int chart_setting_sub_item_color = 2131361980;
        public static final int chart_setting_sub_item_mode = 2131361981;
        public static final int chart_setting_sub_item_title = 2131361982;
        public static final int chart_setting_sub_item_value = 2131361983;
        public static final int chart_setting_sub_item_width = 2131361984;
        public static final int chart_setting_sub_title = 2131361985;
        public static final int chart_setting_tool_btn_negative = 2131361986;
        public static final int chart_setting_tool_btn_positive = 2131361987;
        public static final int chart_setting_tool_btn_reset = 2131361988;
        public static final int chart_setting_tool_item_color = 2131361989;
        public static final int chart_setting_tool_item_width = 2131361990;
        public static final int chart_setting_tool_title = 2131361991;
        public static final int layout_chart_progressBar = 2131362238;
        public static final int layout_chart_progressText = 2131362239;
        public static final int list_chart_checkBox = 2131362249;
        public static final int list_chart_setting_btn = 2131362250;
        public static final int list_item_text = 2131362252;
        public static final int popup_chart_setting_listview = 2131362449;
        public static final int popup_chart_setting_ok = 2131362450;

        private id() {
        }
    }

    public final static class layout {
        public static final int ambilwarna_dialog = 2131558439;
        public static final int ambilwarna_pref_widget = 2131558440;
        public static final int braterex_chart_dialog_setting_sub_check = 2131558493;
        public static final int braterex_chart_dialog_setting_sub_line = 2131558494;
        public static final int braterex_chart_dialog_setting_sub_line_check = 2131558495;
        public static final int braterex_chart_dialog_setting_sub_mode = 2131558496;
        public static final int braterex_chart_dialog_setting_sub_popup = 2131558497;
        public static final int braterex_chart_dialog_setting_sub_value = 2131558498;
        public static final int braterex_chart_dialog_setting_sub_value_float = 2131558499;
        public static final int braterex_chart_dialog_setting_sub_value_line = 2131558500;
        public static final int braterex_chart_dialog_setting_tool_popup = 2131558501;
        public static final int braterex_chart_layout_custom_action = 2131558502;
        public static final int braterex_chart_layout_setting = 2131558503;
        public static final int braterex_chart_list_checkbox = 2131558504;
        public static final int braterex_chart_list_spinner = 2131558505;
        public static final int braterex_chart_list_spinner_dropdown = 2131558506;
        public static final int braterex_chart_progress_dialog = 2131558507;

        private layout() {
        }
    }

    public final static class string {
        public static final int app_name = 2132017181;

        private string() {
        }
    }

    public final static class style {
        public static final int PriceInfoTextView = 2132083038;
        public static final int PriceInfoTextViewNumber = 2132083039;

        private style() {
        }
    }

    public final static class styleable {
        public static final int AmbilWarnaPreference_supportsAlpha = 0x00000000;
        public static final int[] AmbilWarnaPreference = {2130969636};

        private styleable() {
        }
    }
}
