package com.fenrolia.camerasid;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034207;
        public static int purple_500 = 2131034208;
        public static int purple_700 = 2131034209;
        public static int teal_200 = 2131034222;
        public static int teal_700 = 2131034223;
        public static int white = 2131034228;

        private color() {}
    }

    public static final class drawable {
        public static int ad_tag_bg = 2131165264;
        public static int ic_launcher_background = 2131165306;
        public static int ic_launcher_foreground = 2131165307;
        public static int ic_play = 2131165308;
        public static int ic_stop = 2131165309;
        public static int icon = 2131165310;
        public static int onboarding_image_1 = 2131165325;
        public static int onboarding_image_2 = 2131165326;
        public static int onboarding_image_3 = 2131165327;
        public static int onboarding_image_4 = 2131165328;
        public static int phone_1 = 2131165329;
        public static int phone_10 = 2131165330;
        public static int phone_11 = 2131165331;
        public static int phone_12 = 2131165332;
        public static int phone_13 = 2131165333;
        public static int phone_14 = 2131165334;
        public static int phone_15 = 2131165335;
        public static int phone_16 = 2131165336;
        public static int phone_17 = 2131165337;
        public static int phone_18 = 2131165338;
        public static int phone_19 = 2131165339;
        public static int phone_2 = 2131165340;
        public static int phone_20 = 2131165341;
        public static int phone_3 = 2131165342;
        public static int phone_4 = 2131165343;
        public static int phone_5 = 2131165344;
        public static int phone_6 = 2131165345;
        public static int phone_7 = 2131165346;
        public static int phone_8 = 2131165347;
        public static int phone_9 = 2131165348;
        public static int round_button = 2131165349;

        private drawable() {}
    }

    public static final class id {
        public static int ad_advertiser = 2131230788;
        public static int ad_app_icon = 2131230789;
        public static int ad_body = 2131230790;
        public static int ad_call_to_action = 2131230791;
        public static int ad_headline = 2131230792;
        public static int ad_media = 2131230793;
        public static int btn = 2131230831;
        public static int camera1 = 2131230835;
        public static int camera2 = 2131230836;
        public static int native_frame = 2131230963;
        public static int native_temp = 2131230964;
        public static int textView = 2131231075;

        private id() {}
    }

    public static final class layout {
        public static int fragment_camera = 2131427364;
        public static int include_native = 2131427367;
        public static int native_admob = 2131427368;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {}
    }

    public static final class raw {
        public static int selfie_anime = 2131558400;

        private raw() {}
    }

    public static final class string {
        public static int app_icon = 2131623964;
        public static int app_name = 2131623965;
        public static int back = 2131623966;
        public static int camera_error = 2131623974;
        public static int dual_camera = 2131624022;
        public static int enjoy = 2131624023;
        public static int finish = 2131624027;
        public static int icon = 2131624028;
        public static int loading_ad = 2131624031;
        public static int manual = 2131624088;
        public static int manual_text = 2131624089;
        public static int next = 2131624094;
        public static int onboarding_text_1 = 2131624108;
        public static int onboarding_text_2 = 2131624109;
        public static int onboarding_text_3 = 2131624110;
        public static int onboarding_text_4 = 2131624111;
        public static int onboarding_title_1 = 2131624112;
        public static int onboarding_title_2 = 2131624113;
        public static int onboarding_title_3 = 2131624114;
        public static int onboarding_title_4 = 2131624115;
        public static int phone_1 = 2131624116;
        public static int phone_10 = 2131624117;
        public static int phone_11 = 2131624118;
        public static int phone_12 = 2131624119;
        public static int phone_13 = 2131624120;
        public static int phone_14 = 2131624121;
        public static int phone_15 = 2131624122;
        public static int phone_16 = 2131624123;
        public static int phone_17 = 2131624124;
        public static int phone_18 = 2131624125;
        public static int phone_19 = 2131624126;
        public static int phone_2 = 2131624127;
        public static int phone_20 = 2131624128;
        public static int phone_3 = 2131624129;
        public static int phone_4 = 2131624130;
        public static int phone_5 = 2131624131;
        public static int phone_6 = 2131624132;
        public static int phone_7 = 2131624133;
        public static int phone_8 = 2131624134;
        public static int phone_9 = 2131624135;
        public static int rate_us = 2131624138;
        public static int recording_stopped = 2131624139;
        public static int remove_watermark = 2131624162;
        public static int request_permission = 2131624140;
        public static int search_a_phone = 2131624148;
        public static int start_using_camera = 2131624163;
        public static int stop_recording_notification_message = 2131624152;
        public static int stop_recording_notification_title = 2131624153;
        public static int user_cancelled = 2131624159;
        public static int welcome_to = 2131624161;
        public static int writing_manual = 2131624164;

        private string() {}
    }

    public static final class style {
        public static int Theme_DualCameraAdam = 2131689752;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;

        private xml() {}
    }
}
