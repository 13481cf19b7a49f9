// Stand-in for Umeng share and third-party sign-in (not served; sign-in and sharing go through QQ/WeChat, which are never installed here): called members only, written from the app's callers.
package com.umeng.socialize.media;

/** What the shared media have in common: title, description and a thumbnail. */
public abstract class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumbImage() {
        return thumb;
    }
}
