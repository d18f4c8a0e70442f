/*
 * Holds an integer source and a boolean flag for a profile like, both null when absent.
 */
package com.selviNor.selviNor.dto.profile;

public class ProfileLikeInfoDTO {

    private Integer source;

    private Boolean facebookLike;

    public Integer getSource() {
        return source;
    }

    public Boolean getFacebookLike() {
        return facebookLike;
    }

}
