package com.ObdeRex;

public final class R {

    public static final class anim {
        public static final int slide_in_from_bottom = 2131034142;
        public static final int slide_in_from_top = 2131034143;
        public static final int slide_out_to_bottom = 2131034144;
        public static final int slide_out_to_top = 2131034145;
    }

    public static final class attr {
        public static final int ptr_content = 2130772306;
        public static final int ptr_duration_to_close = 2130772310;
        public static final int ptr_duration_to_close_header = 2130772311;
        public static final int ptr_footer = 2130772307;
        public static final int ptr_header = 2130772305;
        public static final int ptr_keep_header_when_refresh = 2130772313;
        public static final int ptr_mode = 2130772314;
        public static final int ptr_pull_to_fresh = 2130772312;
        public static final int ptr_ratio_of_header_height_to_refresh = 2130772309;
        public static final int ptr_resistance = 2130772308;
        public static final int ptr_rotate_ani_time = 2130772304;
    }

    public static final class dimen {
        public static final int header_footer_left_right_padding = 2131230831;
        public static final int header_footer_top_bottom_padding = 2131230832;
        public static final int indicator_corner_radius = 2131230836;
        public static final int indicator_internal_padding = 2131230837;
        public static final int indicator_right_padding = 2131230838;
    }

    public static final class drawable {
        public static final int address_item_bg = 2130837593;
        public static final int default_ptr_flip = 2130837693;
        public static final int default_ptr_rotate = 2130837694;
        public static final int indicator_arrow = 2130837892;
        public static final int indicator_bg_bottom = 2130837893;
        public static final int indicator_bg_top = 2130837894;
        public static final int ptr_rotate_arrow = 2130837987;
        public static final int ptr_rotate_arrow2 = 2130837988;
        public static final int wheel_bg = 2130838078;
    }

    public static final class id {
        public static final int both = 2131558461;
        public static final int gridview = 2131558409;
        public static final int loadMore = 2131558462;
        public static final int none = 2131558427;
        public static final int ptr_classic_footer_rotate_view = 2131558995;
        public static final int ptr_classic_footer_rotate_view_footer_last_update = 2131558994;
        public static final int ptr_classic_footer_rotate_view_footer_text = 2131558992;
        public static final int ptr_classic_footer_rotate_view_footer_title = 2131558993;
        public static final int ptr_classic_footer_rotate_view_progressbar = 2131558996;
        public static final int ptr_classic_header_rotate_view = 2131559000;
        public static final int ptr_classic_header_rotate_view_header_last_update = 2131558999;
        public static final int ptr_classic_header_rotate_view_header_text = 2131558997;
        public static final int ptr_classic_header_rotate_view_header_title = 2131558998;
        public static final int ptr_classic_header_rotate_view_progressbar = 2131559001;
        public static final int refresh = 2131558463;
        public static final int scrollview = 2131558415;
        public static final int toast_tv = 2131559012;
        public static final int webview = 2131558418;
    }

    public static final class layout {
        public static final int cube_ptr_classic_default_footer = 2130968702;
        public static final int cube_ptr_classic_default_header = 2130968703;
        public static final int cube_ptr_simple_loading = 2130968704;
        public static final int custom_toast_layout = 2130968707;
    }

    public static final class string {
        public static final int cube_ptr_hours_ago = 2131099768;
        public static final int cube_ptr_last_update = 2131099769;
        public static final int cube_ptr_minutes_ago = 2131099770;
        public static final int cube_ptr_pull_down = 2131099771;
        public static final int cube_ptr_pull_down_to_refresh = 2131099772;
        public static final int cube_ptr_pull_up = 2131099773;
        public static final int cube_ptr_pull_up_to_load = 2131099774;
        public static final int cube_ptr_refresh_complete = 2131099775;
        public static final int cube_ptr_refreshing = 2131099776;
        public static final int cube_ptr_release_to_load = 2131099777;
        public static final int cube_ptr_release_to_refresh = 2131099778;
        public static final int cube_ptr_seconds_ago = 2131099779;
    }

    public static final class styleable {
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
        public static final int PtrFrameLayout_ptr_content = 1;
        public static final int PtrFrameLayout_ptr_duration_to_close = 5;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 6;
        public static final int PtrFrameLayout_ptr_footer = 2;
        public static final int PtrFrameLayout_ptr_header = 0;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 8;
        public static final int PtrFrameLayout_ptr_mode = 9;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 7;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 4;
        public static final int PtrFrameLayout_ptr_resistance = 3;
        public static final int[] PtrClassicHeader = {2130772304};
        public static final int[] PtrFrameLayout = {2130772305, 2130772306, 2130772307, 2130772308, 2130772309, 2130772310, 2130772311, 2130772312, 2130772313, 2130772314};
    }
}
