package com.dalsaro.mytv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * JSON model of an article summary; SerializedName maps each field to its capitalised JSON key. subTitle
 * is read in but has no getter.
 */
public class Article {
    @SerializedName("Id")
    private String id;
    @SerializedName("Title")
    private String title;
    @SerializedName("SubTitle")
    private String subTitle;
    @SerializedName("Sapo")
    private String sapo;
    @SerializedName("ImageLink")
    private String imageLink;
    @SerializedName("PublishedDate")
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
