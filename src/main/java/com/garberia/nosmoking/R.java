package com.garberia.nosmoking;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int push_up_in=0x7f040000;
        public static final int push_up_out=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_clicked=0x7f020001;
        public static final int arrow_down_float=0x7f020002;
        public static final int bg=0x7f020003;
        public static final int cover=0x7f020004;
        public static final int empty=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int icon_right=0x7f020007;
        public static final int img=0x7f020008;
        public static final int shape=0x7f020009;
        public static final int shape_2=0x7f02000a;
        public static final int style=0x7f02000b;
        public static final int style2=0x7f02000c;
        public static final int tvbg=0x7f02000d;
    }
    public static final class id {
        public static final int Back=0x7f060030;
        public static final int IbtnAbout=0x7f060001;
        public static final int IbtnEnter=0x7f060000;
        public static final int LinearLayout01=0x7f060027;
        public static final int Next=0x7f060032;
        public static final int TextView01=0x7f060020;
        public static final int Up=0x7f060031;
        public static final int adLayout=0x7f06001e;
        public static final int admogo_layout=0x7f06000a;
        public static final int btnBack=0x7f06002c;
        public static final int btnBladder=0x7f060013;
        public static final int btnBreast=0x7f060017;
        public static final int btnCancel=0x7f060029;
        public static final int btnFemale=0x7f060019;
        public static final int btnHeart=0x7f060016;
        public static final int btnKidney=0x7f060011;
        public static final int btnLiver=0x7f060010;
        public static final int btnLung=0x7f06000f;
        public static final int btnMale=0x7f060012;
        public static final int btnNext=0x7f06002e;
        public static final int btnOsteoporosis=0x7f06001a;
        public static final int btnSave=0x7f060028;
        public static final int btnStomach=0x7f060018;
        public static final int btnStroke=0x7f06000e;
        public static final int btnThroat=0x7f060015;
        public static final int btnToothD=0x7f060014;
        public static final int btnUp=0x7f06002d;
        public static final int content=0x7f06002b;
        public static final int etAvgAge=0x7f060026;
        public static final int etAvgPice=0x7f060021;
        public static final int etAvgSmoking=0x7f06001f;
        public static final int etStartSDate=0x7f060022;
        public static final int etStartSTime=0x7f060023;
        public static final int etStopSDate=0x7f060024;
        public static final int etStopSTime=0x7f060025;
        public static final int item_code=0x7f06000b;
        public static final int lists=0x7f060034;
        public static final int llayout=0x7f06001b;
        public static final int rlayout=0x7f06000d;
        public static final int svContent=0x7f06002a;
        public static final int svDescript=0x7f06002f;
        public static final int tv=0x7f06000c;
        public static final int tvDescript=0x7f06001d;
        public static final int tvFinancial=0x7f060005;
        public static final int tvHealthDanger=0x7f060008;
        public static final int tvHealthWarn=0x7f060007;
        public static final int tvLifeExpectancy=0x7f060004;
        public static final int tvLifeIndications=0x7f060006;
        public static final int tvNoSmokingInfo=0x7f060003;
        public static final int tvNoSmokingNum=0x7f060009;
        public static final int tvPInfo=0x7f060002;
        public static final int tvTitle=0x7f06001c;
        public static final int txtDes=0x7f060033;
        public static final int wbabout=0x7f060035;
    }
    public static final class layout {
        public static final int first=0x7f030000;
        public static final int firstlist=0x7f030001;
        public static final int list_item3=0x7f030002;
        public static final int main=0x7f030003;
        public static final int nosmokinglist=0x7f030004;
        public static final int personalinfo=0x7f030005;
        public static final int showcontent=0x7f030006;
        public static final int showinfo=0x7f030007;
        public static final int showlist=0x7f030008;
        public static final int tempshow=0x7f030009;
        public static final int webabout=0x7f03000a;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
        public static final int noInfo=0x7f050002;
        public static final int title_1=0x7f050004;
        public static final int title_10=0x7f050016;
        public static final int title_10_1=0x7f050017;
        public static final int title_11=0x7f050018;
        public static final int title_11_1=0x7f050019;
        public static final int title_12=0x7f05001a;
        public static final int title_12_1=0x7f05001b;
        public static final int title_13=0x7f05001c;
        public static final int title_13_1=0x7f05001d;
        public static final int title_1_1=0x7f050005;
        public static final int title_2=0x7f050006;
        public static final int title_2_1=0x7f050007;
        public static final int title_3=0x7f050008;
        public static final int title_3_1=0x7f050009;
        public static final int title_4=0x7f05000a;
        public static final int title_4_1=0x7f05000b;
        public static final int title_5=0x7f05000c;
        public static final int title_5_1=0x7f05000d;
        public static final int title_6=0x7f05000e;
        public static final int title_6_1=0x7f05000f;
        public static final int title_7=0x7f050010;
        public static final int title_7_1=0x7f050011;
        public static final int title_8=0x7f050012;
        public static final int title_8_1=0x7f050013;
        public static final int title_9=0x7f050014;
        public static final int title_9_1=0x7f050015;
        public static final int toInfo=0x7f050003;
    }
}
