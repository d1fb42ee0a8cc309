package com.galrovo.clientapp;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int ic_launcher_background = 2131034213;

        public static int accent = 2131034137;
        public static int accent_deep = 2131034138;
        public static int accent_soft = 2131034141;
        public static int accent_warm = 2131034142;
        public static int hero_end = 2131034209;
        public static int hero_start = 2131034210;
        public static int outline_soft = 2131034870;
        public static int outline_strong = 2131034871;
        public static int screen_background = 2131034882;
        public static int shadow_soft = 2131034887;
        public static int success_soft = 2131034888;
        public static int success_text = 2131034889;
        public static int surface_elevated = 2131034890;
        public static int surface_primary = 2131034891;
        public static int surface_secondary = 2131034892;
        public static int text_inverse = 2131034899;
        public static int text_primary = 2131034900;
        public static int text_secondary = 2131034901;
        public static int warning_soft = 2131034904;
        public static int warning_text = 2131034905;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_foreground = 2131165334;

        public static int bg_chip = 2131165305;
        public static int bg_chip_dark = 2131165306;
        public static int bg_hero_card = 2131165307;
        public static int bg_screen = 2131165308;
        public static int bg_status_success = 2131165309;
        public static int bg_status_warning = 2131165310;
        public static int galrovo_logo = 2131165344;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_booking = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_settings = 2131427358;
        public static int activity_support_ticket = 2131427359;
        public static int item_action_card = 2131427378;
        public static int item_info_row = 2131427379;
        public static int item_metric_card = 2131427380;
    }

    public static final class id {
        private id() {
        }

        public static int accountSummary = 2131230769;
        public static int actionChip = 2131230770;
        public static int actionMeta = 2131230773;
        public static int actionTitle = 2131230774;
        public static int apiTokenInput = 2131230805;
        public static int backendUrlInput = 2131230814;
        public static int bookingDateInput = 2131230822;
        public static int bookingNotesInput = 2131230823;
        public static int bookingServiceInput = 2131230824;
        public static int callUsButton = 2131230833;
        public static int clientEmailInput = 2131230849;
        public static int clientNameInput = 2131230850;
        public static int clientPhoneInput = 2131230851;
        public static int companyNameInput = 2131230857;
        public static int configureSyncButton = 2131230859;
        public static int connectionBadge = 2131230861;
        public static int emailUsButton = 2131230913;
        public static int formSummary = 2131230937;
        public static int heroSubtitle = 2131230950;
        public static int heroTitle = 2131230951;
        public static int itemMeta = 2131230972;
        public static int itemTitle = 2131230973;
        public static int itemTrailing = 2131230974;
        public static int logoImage = 2131230988;
        public static int metricLabel = 2131231016;
        public static int metricValue = 2131231017;
        public static int openBookingButton = 2131231072;
        public static int openSettingsButton = 2131231073;
        public static int openSupportButton = 2131231074;
        public static int primaryActionButton = 2131231107;
        public static int profileSummary = 2131231108;
        public static int quickBookingButton = 2131231111;
        public static int quickSupportButton = 2131231112;
        public static int saveProfileButton = 2131231124;
        public static int saveSyncButton = 2131231125;
        public static int secondaryActionButton = 2131231146;
        public static int submitBookingButton = 2131231186;
        public static int submitSupportButton = 2131231187;
        public static int supportCategoryInput = 2131231189;
        public static int supportMessageInput = 2131231190;
        public static int supportPriorityInput = 2131231191;
        public static int syncPromptCard = 2131231193;
        public static int syncPromptText = 2131231194;
        public static int syncSummary = 2131231195;
        public static int testConnectionButton = 2131231210;
        public static int toolsSummary = 2131231232;
        public static int topToolbar = 2131231235;
        public static int whatsAppButton = 2131231264;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131689500;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_GalroVoClient = 2131755559;
        public static int Widget_GalroVoClient_Button_Primary = 2131755837;
        public static int Widget_GalroVoClient_Button_Secondary = 2131755838;
        public static int Widget_GalroVoClient_Card = 2131755839;
        public static int Widget_GalroVoClient_InnerCard = 2131755840;
        public static int Widget_GalroVoClient_Input = 2131755841;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }
}
