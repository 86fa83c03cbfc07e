/*
 * Enumerates menu entries, each with a display title: three top-level tools (crop, rotate,
 * filter), crop aspect ratios, rotate and flip actions, and eighteen filter labels.
 */
package com.ixlavo.retrobeautycamera.data.bean

/**
 * Because title is a var on a shared enum constant, reassigning it changes the label everywhere
 * that constant is used.
 */
enum class Menu(var title: String) {
    MENU_CAT("裁剪"),
    MENU_ROTATE("旋转"),
    MENU_FILER("滤镜"),

    CAT_11("1:1"),
    CAT_23("2:3"),
    CAT_32("3:2"),
    CAT_34("3:4"),
    CAT_43("4:3"),
    CAT_169("16:9"),
    CAT_916("9:16"),

    ROTATE_LEFT_90("向左旋转90度"),
    ROTATE_RIGHT_90("向右旋转90度"),
    ROTATE_VERTICAL("垂直翻转"),
    ROTATE_HORIZONTAL("水平翻转"),

    FILTER_1("FQS"),
    FILTER_2("FXNR"),
    FILTER_3("DFunS"),
    FILTER_4("Puli"),
    FILTER_5("DHalf"),
    FILTER_6("Origin"),
    FILTER_7("DSlide"),
    FILTER_8("S67"),
    FILTER_9("NT16"),
    FILTER_10("ClassicU"),
    FILTER_11("DQS"),
    FILTER_12("CCDR"),
    FILTER_13("GRD"),
    FILTER_14("135NE"),
    FILTER_15("InstSQ"),
    FILTER_16("DClassic"),
    FILTER_17("CPM35"),
    FILTER_18("135RS");


    /**
     * Reads the title of the argument, not the receiver, so MENU_CAT.getName(CAT_11) returns
     * "1:1".
     */
    fun getName( menu: Menu): String {
        return menu.title
    }
}
