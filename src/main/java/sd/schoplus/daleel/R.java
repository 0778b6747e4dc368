package sd.schoplus.daleel;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int ic_daleel_logo = 0x7f070096;
        public static int ic_nav_news = 0x7f0700a4;
        public static int ic_logo = 0x7f07009b;
        public static int ic_launcher_foreground = 0x7f07009a;
        public static int ic_nav_home = 0x7f0700a3;
        public static int ic_launcher_background = 0x7f070099;
        public static int logo_daleel_full = 0x7f0700ab;
        public static int ic_offline = 0x7f0700a7;
        public static int bg_search_input = 0x7f07007c;
        public static int ic_nav_star = 0x7f0700a6;
        public static int bg_pill_chip = 0x7f07007b;
        public static int bg_header_gradient = 0x7f07007a;
        public static int btn_retry_bg = 0x7f070085;
        public static int ic_launcher = 0x7f070098;
        public static int ic_nav_search = 0x7f0700a5;
        public static int bg_badge_gold = 0x7f070079;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;
    }

    public static final class xml {
        private xml() {}
        public static int network_security_config = 0x7f140001;
        public static int file_paths = 0x7f140000;
    }

    public static final class font {
        private font() {}
        public static int cairo = 0x7f080000;
        public static int cairo_regular = 0x7f080002;
        public static int cairo_bold = 0x7f080001;
    }

    public static final class color {
        private color() {}
        public static int colorPrimary = 0x7f05003c;
        public static int colorTextHeading = 0x7f05003f;
        public static int colorBg = 0x7f050030;
        public static int colorTextBody = 0x7f05003e;
        public static int colorBlueLight = 0x7f050032;
        public static int colorGold = 0x7f050035;
        public static int colorGreenLight = 0x7f050039;
        public static int colorAccent = 0x7f05002f;
        public static int colorWhite = 0x7f050041;
        public static int colorNavyLight = 0x7f05003b;
        public static int colorBorder = 0x7f050033;
        public static int colorTextMuted = 0x7f050040;
        public static int colorPrimaryDark = 0x7f05003d;
        public static int colorBlue = 0x7f050031;
        public static int colorNavy = 0x7f05003a;
        public static int colorCardBg = 0x7f050034;
        public static int colorGreen = 0x7f050038;
        public static int colorGoldDark = 0x7f050036;
        public static int colorGoldLight = 0x7f050037;
    }

    public static final class style {
        private style() {}
        public static int Theme_DaleelSchoPlus_Splash = 0x7f120229;
        public static int Theme_DaleelSchoPlus = 0x7f120228;
    }

    public static final class string {
        private string() {}
        public static int offline_title = 0x7f11009e;
        public static int loading = 0x7f110038;
        public static int press_again_to_exit = 0x7f1100a4;
        public static int offline_desc = 0x7f11009d;
        public static int app_full_name = 0x7f11001c;
        public static int retry = 0x7f1100a5;
        public static int app_name = 0x7f11001d;
    }

    public static final class id {
        private id() {}
        public static int topProgressBar = 0x7f0901bf;
        public static int tvNewsDate = 0x7f0901d1;
        public static int layoutRating = 0x7f0900d6;
        public static int btnSchoolCall = 0x7f09005a;
        public static int splash_progress = 0x7f090182;
        public static int tvTypeTag = 0x7f0901da;
        public static int imgSchoolLogo = 0x7f0900c9;
        public static int btnShareSchool = 0x7f09005c;
        public static int tvLocation = 0x7f0901d0;
        public static int nav_home = 0x7f09011a;
        public static int swipeRefreshLayout = 0x7f090199;
        public static int btnSchoolWhatsapp = 0x7f09005b;
        public static int nav_schoplus = 0x7f09011c;
        public static int nav_search = 0x7f09011d;
        public static int splash_logo = 0x7f090180;
        public static int splash_tagline = 0x7f090184;
        public static int tvRating = 0x7f0901d5;
        public static int tvNewsTitle = 0x7f0901d4;
        public static int tvNewsSnippet = 0x7f0901d3;
        public static int splash_overlay = 0x7f090181;
        public static int tvSchoolName = 0x7f0901d6;
        public static int nav_news = 0x7f09011b;
        public static int splash_subtag = 0x7f090183;
        public static int layoutOffline = 0x7f0900d5;
        public static int btnRetry = 0x7f090059;
        public static int btnBackDetail = 0x7f090058;
        public static int tvStateCount = 0x7f0901d7;
        public static int tvEstablished = 0x7f0901cf;
        public static int tvBadgeSchoplus = 0x7f0901cc;
        public static int tvNewsSchoolName = 0x7f0901d2;
        public static int pbDetail = 0x7f090147;
        public static int tvStateName = 0x7f0901d9;
        public static int tvDetailTitle = 0x7f0901ce;
        public static int webView = 0x7f0901e7;
        public static int tvDescription = 0x7f0901cd;
        public static int tvStateIcon = 0x7f0901d8;
        public static int imgNewsSchoolLogo = 0x7f0900c8;
        public static int webViewDetail = 0x7f0901e8;
        public static int rvStates = 0x7f0901e9;
        public static int rvSchools = 0x7f0901ea;
        public static int rvNews = 0x7f0901eb;
    }

    public static final class menu {
        private menu() {}
        public static int bottom_nav_menu = 0x7f0e0000;
    }

    public static final class layout {
        private layout() {}
        public static int splash_screen_overlay = 0x7f0c006f;
        public static int activity_main = 0x7f0c001c;
        public static int item_school_card = 0x7f0c0031;
        public static int item_news_card = 0x7f0c0030;
        public static int activity_school_detail = 0x7f0c001d;
        public static int item_state_card = 0x7f0c0032;
    }

}
