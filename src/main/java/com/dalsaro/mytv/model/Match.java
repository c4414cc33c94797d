/*
 * Holds one match, including its list of Stream objects, with all ten fields readable through
 * getters and none settable. equals compares all ten, using null-safe checks for references and
 * direct checks for the two booleans. hashCode folds the same fields in declaration order with
 * factor 31, so equal matches hash alike. Both methods reach into Stream's equals and hashCode
 * through the streams list.
 */
package com.dalsaro.mytv.model;

import lib.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Match {
    private String id;
    private String time;
    private String league;
    private String team1;
    private String team2;
    private String flag1;
    private String flag2;
    private boolean hot;
    private boolean live;
    private List<Stream> streams;

    public final String getId() {
        return id;
    }

    public final String getTime() {
        return time;
    }

    public final String getLeague() {
        return league;
    }

    public final String getTeam1() {
        return team1;
    }

    public final String getTeam2() {
        return team2;
    }

    public final String getFlag1() {
        return flag1;
    }

    public final String getFlag2() {
        return flag2;
    }

    public final boolean isHot() {
        return hot;
    }

    public final boolean isLive() {
        return live;
    }

    public final List<Stream> getStreams() {
        return streams;
    }


    @Override
    public final int hashCode() {
        // id.hashCode() is called directly, so id must be non-null; time through flag2 are folded
        // in declaration order by HashCodes.combine.
        int result = HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(id.hashCode() * 31, 31, time), 31, league), 31, team1), 31, team2), 31, flag1), 31, flag2);
        // Each boolean adds 1 or 0 and is then multiplied by 31. With hot true and live false from
        // a running value R, this gives ((R+1)*31 + 0)*31 = 961R + 961 before streams is added.
        result += hot ? 1 : 0;
        result *= 31;
        result += live ? 1 : 0;
        result *= 31;
        // List.hashCode calls Stream.hashCode on every element, which hashes url and headers
        // directly, so streams and every stream's url and headers must be non-null.
        return result + streams.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Match)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, ((Match) obj).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(time, ((Match) obj).time)) {
            return false;
        }
        if (!Intrinsics.areEqual(league, ((Match) obj).league)) {
            return false;
        }
        if (!Intrinsics.areEqual(team1, ((Match) obj).team1)) {
            return false;
        }
        if (!Intrinsics.areEqual(team2, ((Match) obj).team2)) {
            return false;
        }
        if (!Intrinsics.areEqual(flag1, ((Match) obj).flag1)) {
            return false;
        }
        if (!Intrinsics.areEqual(flag2, ((Match) obj).flag2)) {
            return false;
        }
        // The booleans are primitives, so they are compared directly.
        if (hot != ((Match) obj).hot) {
            return false;
        }
        if (live != ((Match) obj).live) {
            return false;
        }
        // List.equals compares element by element in order using Stream.equals, so the same
        // streams in a different order make two matches unequal.
        if (!Intrinsics.areEqual(streams, ((Match) obj).streams)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Match(id=" + id + ", time=" + time + ", league=" + league + ", team1=" + team1 + ", team2=" + team2 + ", flag1=" + flag1 + ", flag2=" + flag2 + ", hot=" + hot + ", live=" + live + ", streams=" + streams + ')';
    }
}
