package com.obdenex.common.widget.toprightmenu;

/**
 * 右上角菜单项：图标资源 id 与文字
 */
public class MenuItem {

    private final int icon;
    private final String text;
    private final boolean enable = true;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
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
