package emer.android.LoveCalc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int a10=0x7f020000;
        public static final int a100=0x7f020001;
        public static final int a15=0x7f020002;
        public static final int a20=0x7f020003;
        public static final int a25=0x7f020004;
        public static final int a30=0x7f020005;
        public static final int a35=0x7f020006;
        public static final int a40=0x7f020007;
        public static final int a45=0x7f020008;
        public static final int a5=0x7f020009;
        public static final int a50=0x7f02000a;
        public static final int a55=0x7f02000b;
        public static final int a60=0x7f02000c;
        public static final int a65=0x7f02000d;
        public static final int a70=0x7f02000e;
        public static final int a75=0x7f02000f;
        public static final int a80=0x7f020010;
        public static final int a85=0x7f020011;
        public static final int a90=0x7f020012;
        public static final int a95=0x7f020013;
        public static final int gora=0x7f020014;
        public static final int her=0x7f020015;
        public static final int his=0x7f020016;
        public static final int icon=0x7f020017;
        public static final int oks10=0x7f020018;
        public static final int oks100=0x7f020019;
        public static final int oks15=0x7f02001a;
        public static final int oks20=0x7f02001b;
        public static final int oks25=0x7f02001c;
        public static final int oks30=0x7f02001d;
        public static final int oks35=0x7f02001e;
        public static final int oks40=0x7f02001f;
        public static final int oks45=0x7f020020;
        public static final int oks5=0x7f020021;
        public static final int oks50=0x7f020022;
        public static final int oks55=0x7f020023;
        public static final int oks60=0x7f020024;
        public static final int oks65=0x7f020025;
        public static final int oks70=0x7f020026;
        public static final int oks75=0x7f020027;
        public static final int oks80=0x7f020028;
        public static final int oks85=0x7f020029;
        public static final int oks90=0x7f02002a;
        public static final int oks95=0x7f02002b;
        public static final int s10=0x7f02002c;
        public static final int s100=0x7f02002d;
        public static final int s15=0x7f02002e;
        public static final int s20=0x7f02002f;
        public static final int s30=0x7f020030;
        public static final int s40=0x7f020031;
        public static final int s5=0x7f020032;
        public static final int s50=0x7f020033;
        public static final int s60=0x7f020034;
        public static final int s70=0x7f020035;
        public static final int s80=0x7f020036;
        public static final int s90=0x7f020037;
        public static final int serce=0x7f020038;
    }
    public static final class id {
        public static final int adView=0x7f070009;
        public static final int anim=0x7f070004;
        public static final int df=0x7f07000e;
        public static final int dmr=0x7f070002;
        public static final int finish=0x7f070007;
        public static final int format=0x7f070001;
        public static final int gora=0x7f07000a;
        public static final int her=0x7f07000c;
        public static final int his=0x7f07000b;
        public static final int lay=0x7f070000;
        public static final int mainLayout=0x7f070008;
        public static final int mdr=0x7f070003;
        public static final int off=0x7f070006;
        public static final int on=0x7f070005;
        public static final int serce=0x7f07000d;
    }
    public static final class layout {
        public static final int df=0x7f030000;
        public static final int main=0x7f030001;
        public static final int main2=0x7f030002;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class raw {
        public static final int sparkle=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
