/*
 * Carries a user's counts of friends, likes and upcoming events, each kept as a String, so callers
 * must parse them before doing arithmetic.
 */
package com.selviNor.selviNor.dto.user;

public class UserStatsDTO {

    private String numberOfFriends;

    private String numberOfLikes;

    private String numberOfUpcomingEvents;

    public String getNumberOfFriends() {
        return numberOfFriends;
    }

    public String getNumberOfLikes() {
        return numberOfLikes;
    }

    public String getNumberOfUpcomingEvents() {
        return numberOfUpcomingEvents;
    }
}
