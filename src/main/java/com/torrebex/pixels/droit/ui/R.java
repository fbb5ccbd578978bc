package com.torrebex.pixels.droit.ui;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int background = 0x7f020000;
        public static final int bp = 0x7f020001;
        public static final int draft = 0x7f020002;
        public static final int draft_old = 0x7f020003;
        public static final int go = 0x7f020004;
        public static final int ic_action_search = 0x7f020005;
        public static final int ic_launcher = 0x7f020006;
        public static final int icon = 0x7f020007;
        public static final int info = 0x7f020008;
        public static final int logo = 0x7f020009;
        public static final int logo_small = 0x7f02000a;
        public static final int spl = 0x7f02000b;
        public static final int top = 0x7f02000c;
    }

    public static final class id {
        public static final int btnInfo = 0x7f09000e;
        public static final int btnSearch = 0x7f09000d;
        public static final int fleche = 0x7f090004;
        public static final int imageView1 = 0x7f090008;
        public static final int img = 0x7f090003;
        public static final int lbltitre = 0x7f090006;
        public static final int lstarticles = 0x7f09000f;
        public static final int menu_settings = 0x7f090010;
        public static final int scrollView1 = 0x7f090007;
        public static final int textView1 = 0x7f090009;
        public static final int textView2 = 0x7f09000a;
        public static final int textView3 = 0x7f09000b;
        public static final int textView4 = 0x7f09000c;
        public static final int titre = 0x7f090005;
        public static final int toplayout = 0x7f090000;
        public static final int txtArticle = 0x7f090002;
        public static final int txtTitle = 0x7f090001;
    }

    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int deallist = 0x7f030001;
        public static final int detaillistaricle = 0x7f030002;
        public static final int firstscreen = 0x7f030003;
        public static final int infos = 0x7f030004;
        public static final int listearticles = 0x7f030005;
        public static final int listearticles_articles = 0x7f030006;
    }

    public static final class menu {
        public static final int activity_main = 0x7f080000;
    }

    public static final class plurals {
        public static final int search_results = 0x7f060000;
    }

    public static final class string {
        public static final int PRESENTATION = 0x7f050008;
        public static final int app_name = 0x7f050000;
        public static final int flurry_key = 0x7f050006;
        public static final int hello_world = 0x7f050001;
        public static final int menu_settings = 0x7f050002;
        public static final int no_results = 0x7f050007;
        public static final int search_hint = 0x7f050004;
        public static final int search_label = 0x7f050005;
        public static final int title_activity_main = 0x7f050003;
    }

    public static final class style {
        public static final int AppTheme = 0x7f070000;
    }

    public static final class xml {
        public static final int searchable = 0x7f040000;
    }
}
