package cn.com.pritatec.libs.downloader;

/**
 * 下载资源Resources
 */
public final class DownloadResources {

    public static final class DrawableResources{
        //XML Drawable
        /** Drawable resource ID */
        public static final int bar_bg = 2130837594;
        /** Drawable resource ID */
        public static final int btn_cancel_selector = 2130837616;
        /** Drawable resource ID */
        public static final int btn_update_selector = 2130837618;
        /** Drawable resource ID */
        public static final int ic_dj_launcher = 2130837687;
        /** Drawable resource ID */
        public static final int pub_btn_bg = 2130837796;
    }

    public static final class IdResources{
        /** View resource ID */
        public static final int layout_msg = 2131558826;
        /** TextView resource ID */
        public static final int tv_content = 2131558818;
        /** View resource ID */
        public static final int txt_msg = 2131558827;
        /** View resource ID */
        public static final int view1 = 2131558824;
        /** TextView resource ID */
        public static final int btn_center = 2131558820;
        /** TextView resource ID */
        public static final int btn_left = 2131558819;
        /** TextView resource ID */
        public static final int btn_right = 2131558821;
        /** TextView resource ID */
        public static final int tv_title = 2131558823;
        /** View resource ID */
        public static final int txt_title = 2131558825;
        /** Button resource ID */
        public static final int btn_update = 2131558828;
        /** Button resource ID */
        public static final int btn_cancel = 2131558829;
        /** ProgressBar r resource ID */
        public static final int download_progress = 2131558661;
        /** TextView resource ID */
        public static final int download_size = 2131558659;
        /** TextView resource ID */
        public static final int download_precent = 2131558660;
        /** TextView resource ID */
        public static final int download_tip = 2131558662;
        /** LinearLayout resource ID */
        public static final int ll_btn = 2131558663;
        /** TextView resource ID */
        public static final int downloadCancel = 2131558665;
        /** TextView resource ID */
        public static final int downloadDelete = 2131558664;
        /** LinearLayout resource ID */
        public static final int ll_btn_failure = 2131558666;
        /** TextView resource ID */
        public static final int tv_reload = 2131558667;
        /** TextView resource ID */
        public static final int tv_exit= 2131558668;
        /** ImageView resource ID */
        public static final int icon_title = 2131558822;
    }

    public static final class LayoutResources{
        /** Layout resource ID */
        public static final int dialog_progress = 2130968652;
        /** Layout resource to ID */
        public static final int pub_dialog = 2130968693;
        /** Layout resource to ID */
        public static final int pub_dialog_title = 2130968694;
        /** Layout resource to ID */
        public static final int pub_dialog_update = 2130968695;
    }

    public static final class StringResources {
        //Strings
        /** String resource ID */
        public static final int app_name = 2131165206;
        /** String resource ID */
        public static final int dialog_cancel = 2131165211;
        /** String resource ID */
        public static final int dialog_title = 2131165214;
        /** String resource ID */
        public static final int dialog_update = 2131165215;
        /** String resource ID */
        public static final int msg_onlywifi = 2131165227;
        /** String resource ID */
        public static final int update_error = 2131165241;
        /** String resource ID */
        public static final int dialog_failure_title = 2131165212;
        /** String resource ID */
        public static final int dialog_successful_title = 2131165213;
        /** String resource ID */
        public static final int update_url_empty = 2131165242;
        /** String resource ID */
        public static final int update_wifi = 2131165243;
        /** String resource ID */
        public static final int file_notfound_exception = 2131165218;
        /** String resource ID */
        public static final int socket_exception = 2131165239;
        /** String resource ID */
        public static final int io_exception = 2131165225;
        /** String resource ID */
        public static final int data_parser_exception = 2131165210;
        /** String resource ID */
        public static final int network_connect_timeout = 2131165228;
        /** String resource ID */
        public static final int unknown_exception = 2131165240;
        /** String resource ID */
        public static final int network_inavaible = 2131165229;
        /** String resource ID */
        public static final int http_status_code = 2131165224;
        /** String resource ID */
        public static final int http_exception = 2131165223;

    }
    public static final class StyleResources {
        //Styles
        /** Style resource ID */
        public static final int CommonDialog=2131361981;
    }
}
