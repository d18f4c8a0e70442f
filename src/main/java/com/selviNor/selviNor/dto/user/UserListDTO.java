/*
 * Holds one page of users plus a total count; data starts as an empty list rather than null.
 */
package com.selviNor.selviNor.dto.user;

import java.util.ArrayList;
import java.util.List;

public class UserListDTO {

    private List<UserDTO> data;
    private int total;

    public UserListDTO() {
        this.data = new ArrayList<>();
    }

    public List<UserDTO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
