package com.norsalia.users.activitys.songshui.bean;

/**
 * The delivery fee the server quotes for a water order (the key is spelt "feright").
 */
public class FreightBean {

    /**
     * Keep this spelling. The field name must equal the key for it to be filled by name.
     */
    private String feright;

    public String getFeright() {
        return feright;
    }

    public void setFeright(String feright) {
        this.feright = feright;
    }
}
