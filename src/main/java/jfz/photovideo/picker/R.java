package jfz.photovideo.picker;

public final class R {
    private R() {}

    public static final class attr {
        public static int pv_preview_back = 2130969538;
        public static int pv_preview_bottom = 2130969539;
        public static int pv_preview_bottom_checkImage = 2130969540;
        public static int pv_preview_bottom_checkRoot = 2130969541;
        public static int pv_preview_bottom_checkText = 2130969542;
        public static int pv_preview_bottom_numText = 2130969543;
        public static int pv_preview_check_normal = 2130969544;
        public static int pv_preview_check_selected = 2130969545;
        public static int pv_preview_commit = 2130969546;
        public static int pv_preview_navigationBarColor = 2130969547;
        public static int pv_preview_statusBarColor = 2130969548;
        public static int pv_preview_status_dark_font = 2130969549;
        public static int pv_preview_toolbar = 2130969550;
        public static int pv_preview_top = 2130969551;
        public static int pv_preview_window_background = 2130969552;
        public static int pv_selection_bg = 2130969553;
        public static int pv_selection_bottom = 2130969554;
        public static int pv_selection_bottom_commit = 2130969555;
        public static int pv_selection_bottom_preview = 2130969556;
        public static int pv_selection_bottom_preview_text = 2130969557;
        public static int pv_selection_emptyView = 2130969558;
        public static int pv_selection_folder = 2130969559;
        public static int pv_selection_folder_all_name = 2130969560;
        public static int pv_selection_folder_arrow = 2130969561;
        public static int pv_selection_folder_item_background = 2130969562;
        public static int pv_selection_folder_item_dir_name_textColor = 2130969563;
        public static int pv_selection_folder_item_dir_name_textSize = 2130969564;
        public static int pv_selection_folder_item_dir_number_textColor = 2130969565;
        public static int pv_selection_folder_item_dir_number_textSize = 2130969566;
        public static int pv_selection_folder_item_root_background = 2130969567;
        public static int pv_selection_folder_item_selectIcon = 2130969568;
        public static int pv_selection_folder_listview = 2130969569;
        public static int pv_selection_folder_root = 2130969570;
        public static int pv_selection_folder_text = 2130969571;
        public static int pv_selection_grid_include_edge = 2130969572;
        public static int pv_selection_grid_space = 2130969573;
        public static int pv_selection_icon_normal = 2130969574;
        public static int pv_selection_icon_selected = 2130969575;
        public static int pv_selection_list_footer_textColor = 2130969576;
        public static int pv_selection_list_footer_textSize = 2130969577;
        public static int pv_selection_list_head_background = 2130969578;
        public static int pv_selection_list_head_offset = 2130969579;
        public static int pv_selection_list_item_camera_background = 2130969580;
        public static int pv_selection_list_item_camera_icon = 2130969581;
        public static int pv_selection_list_item_camera_text = 2130969582;
        public static int pv_selection_list_item_camera_textColor = 2130969583;
        public static int pv_selection_list_item_camera_textSize = 2130969584;
        public static int pv_selection_list_item_layer_background = 2130969585;
        public static int pv_selection_list_item_video = 2130969586;
        public static int pv_selection_loadingView = 2130969587;
        public static int pv_selection_statusbar_color = 2130969588;
        public static int pv_selection_toolbar = 2130969589;
        public static int pv_selection_toolbar_back = 2130969590;
        public static int pv_selection_top = 2130969591;
        public static int pv_status_dark_font = 2130969592;
        public static int zoom_enabled = 2130970048;
        private attr() {}
    }

    public static final class color {
        public static int pv_222222 = 2131100502;
        public static int pv_353535 = 2131100503;
        public static int pv_black = 2131100504;
        public static int pv_black_70 = 2131100505;
        public static int pv_cdcdcd = 2131100506;
        public static int pv_e4e4e4 = 2131100507;
        public static int pv_grey_50 = 2131100508;
        public static int pv_grey_600 = 2131100509;
        public static int pv_selection_state_dark = 2131100510;
        public static int pv_selection_state_light = 2131100511;
        public static int pv_theme_color = 2131100512;
        public static int pv_theme_color_pressed = 2131100513;
        public static int pv_transparent = 2131100514;
        public static int pv_white = 2131100515;
        public static int pv_window = 2131100516;
        private color() {}
    }

    public static final class dimen {
        public static int pv_grid_spacing = 2131166527;
        private dimen() {}
    }

    public static final class drawable {
        public static int bg_material_dark = 2131230857;
        public static int bg_material_light = 2131230858;
        public static int pv_back_black = 2131231100;
        public static int pv_back_white = 2131231101;
        public static int pv_check_normal = 2131231102;
        public static int pv_check_select = 2131231103;
        public static int pv_folder_select = 2131231104;
        public static int pv_play_video_white = 2131231105;
        public static int pv_selection_camera = 2131231106;
        public static int pv_selection_folder_arrow = 2131231107;
        public static int pv_selection_video = 2131231108;
        public static int shape_pv_selection_folder_dark = 2131231115;
        public static int shape_pv_selection_folder_light = 2131231116;
        private drawable() {}
    }

    public static final class id {
        public static int empty_view_content = 2131362085;
        public static int folder_dirName = 2131362173;
        public static int folder_imgNums = 2131362174;
        public static int folder_selectIv = 2131362175;
        public static int folder_thumb = 2131362176;
        public static int item_camera = 2131362249;
        public static int item_check = 2131362250;
        public static int item_check_root = 2131362251;
        public static int item_layer = 2131362252;
        public static int item_selection_iv = 2131362254;
        public static int item_video = 2131362261;
        public static int photo_footer = 2131362451;
        public static int photo_status_bar_view = 2131362452;
        public static int preview_commit = 2131362471;
        public static int pv_preview_back = 2131362482;
        public static int pv_preview_bottom_rl = 2131362483;
        public static int pv_preview_check_iv = 2131362484;
        public static int pv_preview_check_ll = 2131362485;
        public static int pv_preview_check_tv = 2131362486;
        public static int pv_preview_nums = 2131362487;
        public static int pv_preview_root = 2131362488;
        public static int pv_preview_toolbar = 2131362489;
        public static int pv_preview_top_ll = 2131362490;
        public static int pv_preview_touch = 2131362491;
        public static int pv_preview_video = 2131362492;
        public static int pv_preview_vp = 2131362493;
        public static int pv_recycler = 2131362494;
        public static int pv_selection_bottom_commit = 2131362495;
        public static int pv_selection_bottom_preview = 2131362496;
        public static int pv_selection_bottom_rl = 2131362497;
        public static int pv_selection_content = 2131362498;
        public static int pv_selection_folder_arrow = 2131362499;
        public static int pv_selection_folder_list_ll = 2131362500;
        public static int pv_selection_folder_listview = 2131362501;
        public static int pv_selection_folder_ll = 2131362502;
        public static int pv_selection_folder_tv = 2131362503;
        public static int pv_selection_toolbar_back = 2131362504;
        public static int pv_selection_toolbar_rl = 2131362505;
        public static int pv_selection_top_ll = 2131362506;
        private id() {}
    }

    public static final class layout {
        public static int layout_preview_default = 2131558532;
        public static int pv_activity_preview = 2131558613;
        public static int pv_activity_selection = 2131558614;
        public static int pv_selection_item_camera = 2131558615;
        public static int pv_selection_item_folder = 2131558616;
        public static int pv_selection_item_footer = 2131558617;
        public static int pv_selection_item_head = 2131558618;
        public static int pv_selection_item_images = 2131558619;
        public static int view_selection_empty_dark = 2131558707;
        public static int view_selection_empty_light = 2131558708;
        public static int view_selection_loading = 2131558709;
        private layout() {}
    }

    public static final class mipmap {
        public static int pv_empty_dark = 2131755043;
        public static int pv_empty_light = 2131755044;
        private mipmap() {}
    }

    public static final class string {
        public static int engine_error = 2131951831;
        public static int pv_play_video_error = 2131952152;
        public static int pv_selection_all = 2131952153;
        public static int pv_selection_camera = 2131952154;
        public static int pv_selection_max_number = 2131952155;
        public static int pv_selection_preview = 2131952156;
        private string() {}
    }

    public static final class style {
        public static int PVSelection_Base = 2132017501;
        public static int PVSelection_Base_Dark = 2132017502;
        public static int PVSelection_Base_Light = 2132017503;
        public static int PV_Preview_Back = 2132017504;
        public static int PV_Preview_Bottom = 2132017505;
        public static int PV_Preview_Bottom_Check = 2132017506;
        public static int PV_Preview_Bottom_CheckImage = 2132017507;
        public static int PV_Preview_Bottom_CheckText = 2132017508;
        public static int PV_Preview_Bottom_Num = 2132017509;
        public static int PV_Preview_Commit = 2132017510;
        public static int PV_Preview_Top = 2132017511;
        public static int PV_Preview_Top_Toolbar = 2132017512;
        public static int PV_Selection_Back = 2132017513;
        public static int PV_Selection_Back_Light = 2132017514;
        public static int PV_Selection_Bottom = 2132017515;
        public static int PV_Selection_Bottom_Commit = 2132017516;
        public static int PV_Selection_Bottom_Dark = 2132017517;
        public static int PV_Selection_Bottom_Preview = 2132017518;
        public static int PV_Selection_Bottom_Preview_Dark = 2132017519;
        public static int PV_Selection_Folder = 2132017520;
        public static int PV_Selection_Folder_Arrow = 2132017521;
        public static int PV_Selection_Folder_Dark = 2132017522;
        public static int PV_Selection_Folder_ListView = 2132017523;
        public static int PV_Selection_Folder_ListView_Dark = 2132017524;
        public static int PV_Selection_Folder_Root = 2132017525;
        public static int PV_Selection_Folder_Text = 2132017526;
        public static int PV_Selection_Folder_Text_Light = 2132017527;
        public static int PV_Selection_List_Item_Video = 2132017528;
        public static int PV_Selection_Toolbar = 2132017529;
        public static int PV_Selection_Toolbar_Dark = 2132017530;
        public static int PV_Selection_Toolbar_Light = 2132017531;
        public static int PV_Selection_Top = 2132017532;
        public static int PV_Selection_Top_Dark = 2132017533;
        public static int PV_Selection_Top_Light = 2132017534;
        private style() {}
    }

    public static final class styleable {
        public static int TouchImageView_zoom_enabled;
        public static int[] TouchImageView = {
            2130970048
        };
        private styleable() {}
    }
}
