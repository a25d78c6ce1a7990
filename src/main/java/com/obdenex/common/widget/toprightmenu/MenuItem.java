package com.obdenex.common.widget.toprightmenu;

/**
 * 右上角菜单项：图标资源 id、文字，以及是否可用（不可用时文字置灰）
 */
public class MenuItem {

    private final int icon;
    private final String text;
    private final boolean enable;

    public MenuItem(int icon, String text) {
        this(icon, text, true);
    }

    public MenuItem(int icon, String text, boolean enable) {
        this.icon = icon;
        this.text = text;
        this.enable = enable;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public boolean isEnable() {
        return enable;
    }
}
