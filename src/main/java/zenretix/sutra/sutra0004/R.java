package zenretix.sutra.sutra0004;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int chongli=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int action_settings=0x7f080013;
        public static final int imageView1=0x7f080007;
        public static final int textView1=0x7f080003;
        public static final int vAuthorAddress=0x7f080000;
        public static final int vAuthorEmail=0x7f080005;
        public static final int vAuthorName=0x7f080002;
        public static final int vAuthorOK=0x7f080006;
        public static final int vAuthorPhone=0x7f080004;
        public static final int vAuthorTitle=0x7f080001;
        public static final int vButtonCancel=0x7f080012;
        public static final int vButtonOK=0x7f080011;
        public static final int vRadioGroup=0x7f080009;
        public static final int vRadioLarge=0x7f08000c;
        public static final int vRadioMedium=0x7f08000b;
        public static final int vRadioSmall=0x7f08000a;
        public static final int vRadioXLarge=0x7f08000d;
        public static final int vRadioZCup=0x7f08000e;
        public static final int vSeekBar=0x7f08000f;
        public static final int vTextSize=0x7f080010;
        public static final int vTextTitle=0x7f080008;
    }
    public static final class layout {
        public static final int activity_author=0x7f030000;
        public static final int activity_fontsize=0x7f030001;
        public static final int activity_main=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int menu_about=0x7f050004;
        public static final int menu_advertisement=0x7f050003;
        public static final int menu_backward=0x7f050007;
        public static final int menu_bookmark=0x7f050008;
        public static final int menu_chinese=0x7f050002;
        public static final int menu_exit=0x7f050005;
        public static final int menu_forward=0x7f050006;
        public static final int menu_goto=0x7f050009;
        public static final int menu_return=0x7f05000b;
        public static final int menu_size=0x7f05000a;
        public static final int size_large=0x7f05000f;
        public static final int size_medium=0x7f05000e;
        public static final int size_message=0x7f050012;
        public static final int size_small=0x7f05000d;
        public static final int size_title=0x7f05000c;
        public static final int size_xlarge=0x7f050010;
        public static final int size_zcup=0x7f050011;
        public static final int str_cancel=0x7f050014;
        public static final int str_close=0x7f05001f;
        public static final int str_ok=0x7f050013;
        public static final int str_open=0x7f05001e;
        public static final int advertisement_title=0x7f05001d;
        public static final int author_address=0x7f05001a;
        public static final int author_email=0x7f05001c;
        public static final int author_name=0x7f050019;
        public static final int author_phone=0x7f05001b;
        public static final int chinese_cancel=0x7f050018;
        public static final int chinese_message=0x7f050016;
        public static final int chinese_ok=0x7f050017;
        public static final int chinese_title=0x7f050015;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
