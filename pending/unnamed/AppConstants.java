package unnamed;

/**
 * 常量, 大部分取自 AdConfigHolder2 的配置
 */

public class AppConstants {
    public static final String appConfigTextA01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appConfigTextA09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int configInt01 = AdConfigHolder2.getInstance().getConfig().getConfigInt01();
    public static final String configText01 = AdConfigHolder2.getInstance().getConfig().getConfigText01();
    public static final String configText02 = AdConfigHolder2.getInstance().getConfig().getConfigText02();
    public static final String configText03 = AdConfigHolder2.getInstance().getConfig().getConfigText03();
    public static final String configText04 = AdConfigHolder2.getInstance().getConfig().getConfigText04();
    public static final String configText05 = AdConfigHolder2.getInstance().getConfig().getConfigText05();
    public static final String configText06 = AdConfigHolder2.getInstance().getConfig().getConfigText06();
    public static final String configText07 = AdConfigHolder2.getInstance().getConfig().getConfigText07();
    public static final String configText08 = AdConfigHolder2.getInstance().getConfig().getConfigText08();
    public static final String configText09 = AdConfigHolder2.getInstance().getConfig().getConfigText09();
    public static final String configText10 = AdConfigHolder2.getInstance().getConfig().getConfigText10();
    public static final String configText11 = AdConfigHolder2.getInstance().getConfig().getConfigText11();
    public static final String configText12 = AdConfigHolder2.getInstance().getConfig().getConfigText12();
    public static final String configText13 = AdConfigHolder2.getInstance().getConfig().getConfigText13();
    public static final String configText14 = AdConfigHolder2.getInstance().getConfig().getConfigText14();
    public static final String configText15 = AdConfigHolder2.getInstance().getConfig().getConfigText15();
    public static final String configText16 = AdConfigHolder2.getInstance().getConfig().getConfigText16();
    public static final String configText17 = AdConfigHolder2.getInstance().getConfig().getConfigText17();
    public static final String configText18 = AdConfigHolder2.getInstance().getConfig().getConfigText18();
    public static final String configText19 = AdConfigHolder2.getInstance().getConfig().getConfigText19();
    public static final String configText20 = AdConfigHolder2.getInstance().getConfig().getConfigText20();
    public static final String configText21 = AdConfigHolder2.getInstance().getConfig().getConfigText21();
    public static final String configText22 = AdConfigHolder2.getInstance().getConfig().getConfigText22();
    public static final String configText23 = AdConfigHolder2.getInstance().getConfig().getConfigText23();
    public static final String configText24 = AdConfigHolder2.getInstance().getConfig().getConfigText24();
    public static final String configText25 = AdConfigHolder2.getInstance().getConfig().getConfigText25();
    public static final String configText26 = AdConfigHolder2.getInstance().getConfig().getConfigText26();
    public static final long configLong01 = AdConfigHolder2.getInstance().getConfig().getConfigLong01();
    public static final String configText27 = AdConfigHolder2.getInstance().getConfig().getConfigText27();
    public static final String configText28 = AdConfigHolder2.getInstance().getConfig().getConfigText28();
    public static final String configText29 = AdConfigHolder2.getInstance().getConfig().getConfigText29();
    public static final String configText30 = AdConfigHolder2.getInstance().getConfig().getConfigText30();
    public static final String configText31 = AdConfigHolder2.getInstance().getConfig().getConfigText31();
    public static final String configText32 = AdConfigHolder2.getInstance().getConfig().getConfigText32();
    public static final String configText33 = AdConfigHolder2.getInstance().getConfig().getConfigText33();
    public static final int configInt02 = AdConfigHolder2.getInstance().getConfig().getConfigInt02();
    public static final String configText34 = AdConfigHolder2.getInstance().getConfig().getConfigText34();
    public static final String configText35 = AdConfigHolder2.getInstance().getConfig().getConfigText35();
    public static final String configText36 = AdConfigHolder2.getInstance().getConfig().getConfigText36();
    public static final String configText37 = AdConfigHolder2.getInstance().getConfig().getConfigText37();
    public static final String configText38 = AdConfigHolder2.getInstance().getConfig().getConfigText38();
    public static final String configText39 = AdConfigHolder2.getInstance().getConfig().getConfigText39();
    public static final String configText40 = AdConfigHolder2.getInstance().getConfig().getConfigText40();
    public static final String configText41 = AdConfigHolder2.getInstance().getConfig().getConfigText41();
    public static final String configText42 = AdConfigHolder2.getInstance().getConfig().getConfigText42();
    public static final String configText43 = AdConfigHolder2.getInstance().getConfig().getConfigText43();
    public static final String configText44 = AdConfigHolder2.getInstance().getConfig().getConfigText44();
    public static final String configText45 = AdConfigHolder2.getInstance().getConfig().getConfigText45();
    public static final String configText46 = AdConfigHolder2.getInstance().getConfig().getConfigText46();
    public static final String configText47 = AdConfigHolder2.getInstance().getConfig().getConfigText47();
    public static final String configText48 = AdConfigHolder2.getInstance().getConfig().getConfigText48();
    public static final String configText49 = AdConfigHolder2.getInstance().getConfig().getConfigText49();
    public static final String configText50 = AdConfigHolder2.getInstance().getConfig().getConfigText50();
    public static final String configText51 = AdConfigHolder2.getInstance().getConfig().getConfigText51();
    public static final String configText52 = AdConfigHolder2.getInstance().getConfig().getConfigText52();
    public static final String configText53 = AdConfigHolder2.getInstance().getConfig().getConfigText53();
    public static final String configText54 = AdConfigHolder2.getInstance().getConfig().getConfigText54();
    public static final String configText55 = AdConfigHolder2.getInstance().getConfig().getConfigText55();
    public static final String configText56 = AdConfigHolder2.getInstance().getConfig().getConfigText56();
    public static final int configInt03 = AdConfigHolder2.getInstance().getConfig().getConfigInt03();
    public static final String configText57 = AdConfigHolder2.getInstance().getConfig().getConfigText57();

    public static class ConfigExtras {
        public static final String extraName = AdConfigHolder2.getInstance().getConfig().getExtraName();
        public static final int extraCode = AdConfigHolder2.getInstance().getConfig().getExtraCode();
    }

}
