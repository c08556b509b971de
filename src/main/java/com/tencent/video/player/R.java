package com.tencent.video.player;

public final class R
{
  public static final class anim
  {
    public static final int list_refreshing_ani = 2130968580;
    public static final int move_down = 2130968581;
    public static final int move_up_top = 2130968584;
    public static final int video_push_right_in = 2130968605;
    public static final int video_push_right_out = 2130968606;
  }

  public static final class color
  {
    public static final int color_backgroud = 2131361800;
    public static final int color_input_tips = 2131361801;
    public static final int color_progress = 2131361802;
    public static final int color_second_progress = 2131361803;
    public static final int control_common_text_color = 2131361946;
    public static final int gray = 2131361882;
    public static final int orange = 2131361910;
    public static final int player_color_subtitle = 2131361911;
    public static final int white = 2131361938;
  }

  public static final class dimen
  {
    public static final int activity_horizontal_margin = 2131099648;
    public static final int activity_vertical_margin = 2131099670;
    public static final int navigation_bar_min_height = 2131099757;
    public static final int navigation_bar_min_width = 2131099758;
    public static final int navigation_bar_padding_icon = 2131099759;
    public static final int status_bar_height = 2131099775;
    public static final int title_height = 2131099785;
    public static final int title_height_with_statusbar = 2131099786;
  }

  public static final class drawable
  {
    public static final int __leak_canary_icon = 2130837504;
    public static final int __leak_canary_notification = 2130837505;
    public static final int __leak_canary_toast_background = 2130837506;
    public static final int icon = 2130837687;
    public static final int red_point = 2130837771;
  }

  public static final class id
  {
    public static final int __leak_canary_action = 2131427431;
    public static final int __leak_canary_display_leak_failure = 2131427430;
    public static final int __leak_canary_display_leak_list = 2131427429;
    public static final int __leak_canary_row_connector = 2131427434;
    public static final int __leak_canary_row_more = 2131427435;
    public static final int __leak_canary_row_text = 2131427432;
    public static final int __leak_canary_row_time = 2131427433;
    public static final int content_placeholder_stub = 2131427331;
    public static final int layout_root = 2131427522;
    public static final int nav_bar = 2131427337;
    public static final int nav_content_container = 2131427338;
    public static final int nav_left_button = 2131427339;
    public static final int nav_left_buttons = 2131427340;
    public static final int nav_right_buttons = 2131427341;
    public static final int nav_status_bar = 2131427557;
    public static final int nav_title = 2131427342;
    public static final int navigation_bar = 2131427558;
    public static final int player = 2131427523;
    public static final int qt_content = 2131427912;
  }

  public static final class integer
  {
    public static final int __leak_canary_max_stored_leaks = 2131492864;
  }

  public static final class layout
  {
    public static final int __leak_canary_display_leak = 2130903040;
    public static final int __leak_canary_heap_dump_toast = 2130903041;
    public static final int __leak_canary_leak_row = 2130903042;
    public static final int __leak_canary_ref_row = 2130903043;
    public static final int __leak_canary_ref_top_row = 2130903044;
    public static final int activity_player = 2130903068;
    public static final int common_navigation_bar = 2130903087;
    public static final int qt_activity = 2130903232;
    public static final int qt_activity_linearlayout = 2130903233;
    public static final int qt_activity_linearlayout_with_fitsystem = 2130903234;
    public static final int qt_activity_with_fitsystem = 2130903235;
    public static final int view_stub = 2130903248;
  }

  public static final class string
  {
    public static final int NULL = 2131558401;
    public static final int __leak_canary_analysis_failed = 2131558402;
    public static final int __leak_canary_class_has_leaked = 2131558403;
    public static final int __leak_canary_delete = 2131558404;
    public static final int __leak_canary_delete_all = 2131558405;
    public static final int __leak_canary_display_activity_label = 2131558406;
    public static final int __leak_canary_failure_report = 2131558407;
    public static final int __leak_canary_leak_list_title = 2131558408;
    public static final int __leak_canary_notification_message = 2131558409;
    public static final int __leak_canary_share_heap_dump = 2131558410;
    public static final int __leak_canary_share_leak = 2131558411;
    public static final int __leak_canary_share_with = 2131558412;
    public static final int __leak_canary_toast_heap_dump = 2131558413;
    public static final int app_name = 2131558420;
    public static final int definition_fhd = 2131558445;
    public static final int definition_flv = 2131558446;
    public static final int definition_hd = 2131558447;
    public static final int definition_hd540p = 2131558448;
    public static final int definition_mp4 = 2131558449;
    public static final int definition_msd = 2131558450;
    public static final int definition_msd_abbr = 2131558451;
    public static final int definition_sd = 2131558452;
    public static final int definition_shd = 2131558453;
    public static final int download = 2131558455;
    public static final int player_default_startpos = 2131558484;
    public static final int player_select_episode = 2131558485;
    public static final int txt_btn_seek = 2131558511;
    public static final int txt_btn_start = 2131558512;
  }

  public static final class style
  {
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165189;
    public static final int __LeakCanary_Base = 2131165185;
    public static final int navigation_bar_title = 2131165263;
  }
}
