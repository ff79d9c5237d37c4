/*
 * Carries one article as plain fields filled through setters and read through getters; no value is
 * checked, so each string stays null and id stays 0 until set.
 */
package com.syteto.personal_centerlibrary.gbean;

/**
 * A recommended article shown while a test is running; the colours are hex strings with or without a leading #.
 */
public class TestInfoArticleBean {

    private long id;
    private String title;
    private String picture;
    private String link;
    /**
     * The colours are kept exactly as received; turning them into colour values, including adding
     * a missing #, happens wherever they are read.
     */
    private String bcolor;
    private String titleColor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBcolor() {
        return bcolor;
    }

    public void setBcolor(String bcolor) {
        this.bcolor = bcolor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
