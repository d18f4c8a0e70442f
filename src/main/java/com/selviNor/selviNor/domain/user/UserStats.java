/*
 * Holds a user's friend, like and upcoming-event counts, parsed from the string fields of a
 * UserStatsDTO.
 */
package com.selviNor.selviNor.domain.user;

import com.selviNor.selviNor.dto.user.UserStatsDTO;

public class UserStats {

	private Integer numberOfFriends;
	
	private Integer numberOfLikes;
	
	private Integer numberOfUpcomingEvents;
	
	public UserStats(UserStatsDTO userStatsDTO){
        // Each count follows the same rule: null or empty text gives 0, otherwise Integer.valueOf
        // parses it, e.g. "12" gives 12. Text such as " 3" or "abc" throws NumberFormatException,
        // so after a completed construction the getters never return null.
        String numberOfFriends = userStatsDTO.getNumberOfFriends();
        if (numberOfFriends != null && !"".equals(numberOfFriends)) {
            this.numberOfFriends = Integer.valueOf(numberOfFriends);
        } else {
            this.numberOfFriends = 0;
        }

        String numberOfLikes = userStatsDTO.getNumberOfLikes();
        if (numberOfLikes != null && !"".equals(numberOfLikes)) {
            this.numberOfLikes = Integer.valueOf(numberOfLikes);
        } else {
            this.numberOfLikes = 0;
        }

        String numberOfUpcomingEvents = userStatsDTO.getNumberOfUpcomingEvents();
        if (numberOfUpcomingEvents != null && !"".equals(numberOfUpcomingEvents)) {
            this.numberOfUpcomingEvents = Integer.valueOf(numberOfUpcomingEvents);
        } else {
            this.numberOfUpcomingEvents = 0;
        }
	}

	/**
	 * @return the numberOfFriends
	 */
	public Integer getNumberOfFriends() {
		return numberOfFriends;
	}

	/**
	 * @return the numberOfLikes
	 */
	public Integer getNumberOfLikes() {
		return numberOfLikes;
	}

	/**
	 * @return the numberOfUpcomingEvents
	 */
	public Integer getNumberOfUpcomingEvents() {
		return numberOfUpcomingEvents;
	}

}
