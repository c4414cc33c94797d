package com.dalsaro.mytv.model;

import json.JsonName;

import java.util.Date;

/**
 * JSON model of an article summary; JsonName maps each field to its capitalised JSON key. subTitle
 * is read in but has no getter.
 */
public class Article {
    @JsonName("Id")
    private String id;
    @JsonName("Title")
    private String title;
    @JsonName("SubTitle")
    private String subTitle;
    @JsonName("Sapo")
    private String sapo;
    @JsonName("ImageLink")
    private String imageLink;
    @JsonName("PublishedDate")
    private Date publishedDate;

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSapo() {
        return sapo;
    }

    public final String getImageLink() {
        return imageLink;
    }

    public final Date getPublishedDate() {
        return publishedDate;
    }
}
