package com.tencent.common;

@SuppressWarnings("all")
public final class R {
    public static final class anim {
        public static final int move_down = 0x7f040005;
        public static final int move_up_top = 0x7f040008;
    }
    public static final class dimen {
        public static final int navigation_bar_min_height = 0x7f06006d;
        public static final int navigation_bar_min_width = 0x7f06006e;
        public static final int navigation_bar_padding_icon = 0x7f06006f;
        public static final int status_bar_height = 0x7f06007f;
        public static final int title_height = 0x7f060089;
        public static final int title_height_with_statusbar = 0x7f06008a;
    }
    public static final class drawable {
        public static final int __leak_canary_icon = 0x7f020000;
        public static final int __leak_canary_notification = 0x7f020001;
        public static final int __leak_canary_toast_background = 0x7f020002;
        public static final int red_point = 0x7f02010b;
    }
    public static final class id {
        public static final int __leak_canary_action = 0x7f0b0067;
        public static final int __leak_canary_display_leak_failure = 0x7f0b0066;
        public static final int __leak_canary_display_leak_list = 0x7f0b0065;
        public static final int __leak_canary_row_connector = 0x7f0b006a;
        public static final int __leak_canary_row_more = 0x7f0b006b;
        public static final int __leak_canary_row_text = 0x7f0b0068;
        public static final int __leak_canary_row_time = 0x7f0b0069;
        public static final int content_placeholder_stub = 0x7f0b0003;
        public static final int nav_bar = 0x7f0b0009;
        public static final int nav_content_container = 0x7f0b000a;
        public static final int nav_left_button = 0x7f0b000b;
        public static final int nav_left_buttons = 0x7f0b000c;
        public static final int nav_right_buttons = 0x7f0b000d;
        public static final int nav_status_bar = 0x7f0b00e5;
        public static final int nav_title = 0x7f0b000e;
        public static final int navigation_bar = 0x7f0b00e6;
        public static final int qt_content = 0x7f0b0248;
    }
    public static final class integer {
        public static final int __leak_canary_max_stored_leaks = 0x7f0c0000;
    }
    public static final class layout {
        public static final int __leak_canary_display_leak = 0x7f030000;
        public static final int __leak_canary_heap_dump_toast = 0x7f030001;
        public static final int __leak_canary_leak_row = 0x7f030002;
        public static final int __leak_canary_ref_row = 0x7f030003;
        public static final int __leak_canary_ref_top_row = 0x7f030004;
        public static final int common_navigation_bar = 0x7f03002f;
        public static final int qt_activity = 0x7f0300c0;
        public static final int qt_activity_linearlayout = 0x7f0300c1;
        public static final int qt_activity_linearlayout_with_fitsystem = 0x7f0300c2;
        public static final int qt_activity_with_fitsystem = 0x7f0300c3;
        public static final int view_stub = 0x7f0300d0;
    }
    public static final class string {
        public static final int __leak_canary_analysis_failed = 0x7f0d0002;
        public static final int __leak_canary_class_has_leaked = 0x7f0d0003;
        public static final int __leak_canary_delete = 0x7f0d0004;
        public static final int __leak_canary_delete_all = 0x7f0d0005;
        public static final int __leak_canary_display_activity_label = 0x7f0d0006;
        public static final int __leak_canary_failure_report = 0x7f0d0007;
        public static final int __leak_canary_leak_list_title = 0x7f0d0008;
        public static final int __leak_canary_notification_message = 0x7f0d0009;
        public static final int __leak_canary_share_heap_dump = 0x7f0d000a;
        public static final int __leak_canary_share_leak = 0x7f0d000b;
        public static final int __leak_canary_share_with = 0x7f0d000c;
        public static final int __leak_canary_toast_heap_dump = 0x7f0d000d;
        public static final int app_name = 0x7f0d0014;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070005;
        public static final int __LeakCanary_Base = 0x7f070001;
        public static final int navigation_bar_title = 0x7f07004f;
    }
}
