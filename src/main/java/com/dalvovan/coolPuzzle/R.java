package com.dalvovan.coolPuzzle;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int lightBlue=0x7f050003;
        public static final int realRed=0x7f050004;
        public static final int red=0x7f050000;
        public static final int white=0x7f050002;
        public static final int yellow=0x7f050005;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int peek0=0x7f020001;
        public static final int peek1=0x7f020002;
        public static final int peek2=0x7f020003;
        public static final int peek3=0x7f020004;
        public static final int s=0x7f020005;
        public static final int title=0x7f020006;
        public static final int title2=0x7f020007;
    }
    public static final class id {
        public static final int Start_new_game=0x7f06000f;
        public static final int adwhirl_layout=0x7f06000a;
        public static final int chronometer=0x7f060003;
        public static final int gridview=0x7f060000;
        public static final int high=0x7f060010;
        public static final int imageView1=0x7f06000d;
        public static final int imageView2=0x7f06000e;
        public static final int layout_game=0x7f060001;
        public static final int layout_size=0x7f060011;
        public static final int layout_start=0x7f06000b;
        public static final int level=0x7f060004;
        public static final int levels=0x7f060005;
        public static final int peek=0x7f060006;
        public static final int previousButton=0x7f060007;
        public static final int nextButton=0x7f060008;
        public static final int xml_rendersurfaceview=0x7f060009;
        public static final int relativeLayout1=0x7f06000c;
        public static final int size1=0x7f060012;
        public static final int size2=0x7f060014;
        public static final int size3=0x7f060013;
        public static final int table1=0x7f060002;
    }
    public static final class layout {
        public static final int displayview=0x7f030000;
        public static final int gamescreen=0x7f030001;
        public static final int main=0x7f030002;
        public static final int size=0x7f030003;
    }
    public static final class string {
        public static final int Score=0x7f040003;
        public static final int Start_new_game=0x7f040002;
        public static final int app_name=0x7f040001;
        public static final int back=0x7f040005;
        public static final int h=0x7f040004;
        public static final int high=0x7f040008;
        public static final int hello=0x7f040000;
        public static final int more=0x7f040006;
        public static final int name2=0x7f040007;
    }
}
