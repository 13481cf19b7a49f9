package com.norsalia.users.activitys.songshui.bean;

/**
 * A ready-made remark the user can tap into the order note.
 */
public class WaterQuickRemarkBean {

    /**
     * May be null until set. Check before appending it to the note.
     */
    private String remarkContent;

    public String getRemarkContent() {
        return remarkContent;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }
}
