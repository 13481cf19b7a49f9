/*
 * Holds eleven String properties for one entrance. A menu built in code fills them through the
 * seven-argument constructor, while one read from JSON uses the no-argument constructor plus
 * setters. No value is checked or derived, so every property that is not passed or set stays null.
 */
package com.norsalia.users.beans;

/**
 * One entrance icon of a home menu, made from a module column: its title, picture and the link it
 * opens (linkType, linkId, linkContent). The home-service menu also shows flag, secondTitle,
 * entranceName (a price) and name (its unit).
 */
public class ModelHomeEntrance {

    private String title;
    private String picture;
    private String linkType;
    private String linkContent;
    private String linkId;
    private String contentType;
    private String contentId;
    private String flag;
    private String secondTitle;
    /**
     * Holds a price as text, so showing it needs no parse but any arithmetic does.
     */
    private String entranceName;
    /**
     * The unit that belongs with entranceName. The two are stored separately, and only the caller
     * joins them, if at all.
     */
    private String name;

    /** For fastjson: the home-service menu reads its entrances from JSON. */
    public ModelHomeEntrance() {
    }

    /**
     * Sets only title through contentId, so flag, secondTitle, entranceName and name stay null and
     * must be set afterwards if a menu shows them. All seven parameters are Strings, so swapping
     * two arguments, for example linkType and linkId, still compiles and silently misroutes the
     * link.
     */
    public ModelHomeEntrance(String title, String picture, String linkType, String linkContent, String linkId,
                             String contentType, String contentId) {
        this.title = title;
        this.picture = picture;
        this.linkType = linkType;
        this.linkContent = linkContent;
        this.linkId = linkId;
        this.contentType = contentType;
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public String getEntranceName() {
        return entranceName;
    }

    public void setEntranceName(String entranceName) {
        this.entranceName = entranceName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
