/*
 * Carries one block of an article. Only type, path and content have getters; ReadArticleActivity
 * uses type to choose text, image or video rendering.
 */
package com.dalsaro.mytv.model;

public class ArticleDetail {
    private String type;
    private String title;
    private String description;
    private String path;
    private String videoCover;
    private String width;
    private String height;
    private String content;
    private String dataSrc;

    public final String getPath() {
        return path;
    }

    public final String getContent() {
        return content;
    }

    public final String getType() {
        return type;
    }
}
