/*
 * Links an event entry id to a user and to an external_user record. The primitive attend flag
 * reads false when the payload omits it, since a boolean cannot be null.
 */
package com.selviNor.selviNor.dto.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selviNor.selviNor.dto.user.UserDTO;

public class EventUserDTO {

    private Integer id;
    private UserDTO user;
    private boolean attend;

    @Expose
    @SerializedName("external_user")
    private ExternalUserDTO externalUser;

    public EventUserDTO() {
    }

    public Integer getId() {
        return id;
    }

    public boolean isAttend() {
        return attend;
    }

    public UserDTO getUser() {
        return user;
    }

    public ExternalUserDTO getExternalUser() {
        return externalUser;
    }
}
