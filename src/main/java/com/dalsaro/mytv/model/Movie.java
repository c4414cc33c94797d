/*
 * Holds one movie with its categories and a list of Episode objects. Every field but id has a
 * getter, and none has a setter, yet id still counts in equals and hashCode. equals checks the two
 * int fields directly and the rest null-safely. hashCode folds all eight in declaration order with
 * factor 31 and relies on Episode.hashCode for the episode list.
 */
package com.dalsaro.mytv.model;

import lib.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Movie {
    private int id;
    private String title;
    private String subTitle;
    private int year;
    private String country;
    private List<String> category;
    private String image;
    private List<Episode> episodes;

    public final String getTitle() {
        return title;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final int getYear() {
        return year;
    }

    public final String getCountry() {
        return country;
    }

    public final List<String> getCategory() {
        return category;
    }

    public final String getImage() {
        return image;
    }

    public final List<Episode> getEpisodes() {
        return episodes;
    }

    @Override
    public final int hashCode() {
        // Starts from id*31, folds in title and subTitle, adds year and multiplies by 31, then
        // folds in country.
        int result = HashCodes.combine((HashCodes.combine(HashCodes.combine(id * 31, 31, title), 31, subTitle) + year) * 31, 31, country);
        // Adds the category list's hash to the running value, multiplies by 31, then folds in
        // image; category must be non-null.
        result = HashCodes.combine((category.hashCode() + result) * 31, 31, image);
        // List.hashCode calls Episode.hashCode on each element, so episodes and every episode's
        // label and link must be non-null.
        return result + episodes.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Movie)) {
            return false;
        }
        if (id != ((Movie) obj).id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, ((Movie) obj).title)) {
            return false;
        }
        if (!Intrinsics.areEqual(subTitle, ((Movie) obj).subTitle)) {
            return false;
        }
        if (year != ((Movie) obj).year) {
            return false;
        }
        if (!Intrinsics.areEqual(country, ((Movie) obj).country)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, ((Movie) obj).category)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, ((Movie) obj).image)) {
            return false;
        }
        // Episodes are compared in list order through Episode.equals, so a reordered list makes
        // two movies unequal.
        if (!Intrinsics.areEqual(episodes, ((Movie) obj).episodes)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Movie(id=" + id + ", title=" + title + ", subTitle=" + subTitle + ", year=" + year + ", country=" + country + ", category=" + category + ", image=" + image + ", episodes=" + episodes + ')';
    }
}
