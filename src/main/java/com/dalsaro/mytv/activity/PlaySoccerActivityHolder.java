/*
 * Keeps one PlaySoccerActivity reference, fixed at construction in a public final field.
 */
package com.dalsaro.mytv.activity;

public final class PlaySoccerActivityHolder {
    public final PlaySoccerActivity activity;

    public PlaySoccerActivityHolder(PlaySoccerActivity playSoccerActivity) {
        activity = playSoccerActivity;
    }
}
