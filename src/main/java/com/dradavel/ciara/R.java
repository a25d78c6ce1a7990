package com.dradavel.ciara;

public final class R {

    private R() { }

    public static final class color {
        private color() { }


        public static final int ciara_333333 = 2131099712;

        public static final int ciara_666666 = 2131099713;

        public static final int ciara_999999 = 2131099714;

        public static final int ciara_theme = 2131099715;

        public static final int ciara_white = 2131099716;
    }

    public static final class id {
        private id() { }


        public static final int content = 2131296592;

        public static final int message = 2131297298;

        public static final int negativeButton = 2131297362;

        public static final int positiveButton = 2131297432;

        public static final int title = 2131297844;

        public static final int tv_left = 2131298048;
    }

    public static final class layout {
        private layout() { }


        public static final int dialog_whitelist = 2131493030;
    }

    public static final class string {
        private string() { }

        public static final int core_permission_call_phone = 2131820773;

        public static final int core_permission_camera = 2131820774;

        public static final int core_permission_contact = 2131820775;

        public static final int core_permission_location = 2131820776;

        public static final int core_permission_setting = 2131820777;

        public static final int core_permission_setting_info = 2131820778;

        public static final int core_permission_setting_no = 2131820779;

        public static final int core_permission_setting_tips = 2131820780;

        public static final int core_permission_setting_yes = 2131820781;

        public static final int core_permission_storage = 2131820782;

        public static final int dev_company_name = 2131820791;
    }

    public static final class style {
        private style() { }


        public static final int ciara_white_list_dialog_text = 2131886831;

        public static final int ciara_white_list_dialog_text_title = 2131886832;

        public static final int layout_mm = 2131886837;

        public static final int layout_mm_h = 2131886838;

        public static final int layout_mm_v = 2131886840;

        public static final int layout_mw = 2131886841;

        public static final int layout_mw_h = 2131886842;

        public static final int layout_mw_singleline = 2131886844;

        public static final int layout_mw_v = 2131886845;

        public static final int layout_ww = 2131886846;

        public static final int layout_ww_h = 2131886847;

        public static final int layout_ww_singleline = 2131886849;

        public static final int layout_ww_v = 2131886850;
    }

    public static final class xml {
        private xml() { }


        public static final int network_security_config = 2132017154;
    }
}
