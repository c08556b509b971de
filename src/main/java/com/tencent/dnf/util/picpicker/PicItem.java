package com.tencent.dnf.util.picpicker;

/**
 * One local picture, by file path, and whether the user has picked it.
 */
public class PicItem {
    private final String path;
    private boolean selected;

    public PicItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
