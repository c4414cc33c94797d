/*
 * Holds one result with teams, flags, two int scores and a league. It has no getters or setters,
 * so its fields are reachable only through equals, hashCode and toString, which all cover the nine
 * fields in declaration order.
 */
package com.dalsaro.mytv.model;

import lib.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class Score {
    private int id;
    private String time;
    private String team1;
    private String team2;
    private String flag1;
    private String flag2;
    private int score1;
    private int score2;
    private String league;

    @Override
    public final int hashCode() {
        int result = HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(id * 31, 31, time), 31, team1), 31, team2), 31, flag1), 31, flag2);
        // From a running value R, scores 2 and 1 give 961R + 1953 before the league hash is added,
        // while 1 and 2 give 961R + 1023, so swapping the scores changes the hash.
        result += score1;
        result *= 31;
        result += score2;
        result *= 31;
        // league.hashCode() is called directly, so league must be non-null.
        return result + league.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Score)) {
            return false;
        }
        if (id != ((Score) obj).id) {
            return false;
        }
        if (!Intrinsics.areEqual(time, ((Score) obj).time)) {
            return false;
        }
        if (!Intrinsics.areEqual(team1, ((Score) obj).team1)) {
            return false;
        }
        if (!Intrinsics.areEqual(team2, ((Score) obj).team2)) {
            return false;
        }
        if (!Intrinsics.areEqual(flag1, ((Score) obj).flag1)) {
            return false;
        }
        if (!Intrinsics.areEqual(flag2, ((Score) obj).flag2)) {
            return false;
        }
        // score1 and score2 are compared separately, so swapped scores make two results unequal.
        if (score1 != ((Score) obj).score1) {
            return false;
        }
        if (score2 != ((Score) obj).score2) {
            return false;
        }
        if (!Intrinsics.areEqual(league, ((Score) obj).league)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Score(id=" + id + ", time=" + time + ", team1=" + team1 + ", team2=" + team2 + ", flag1=" + flag1 + ", flag2=" + flag2 + ", score1=" + score1 + ", score2=" + score2 + ", league=" + league + ')';
    }
}
