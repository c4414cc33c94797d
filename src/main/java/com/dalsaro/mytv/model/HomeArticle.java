/*
 * Holds a list of Article summaries in a field with no accessor.
 */
package com.dalsaro.mytv.model;

import java.util.List;

public class HomeArticle {
    private List<Article> TopArticles;
}
