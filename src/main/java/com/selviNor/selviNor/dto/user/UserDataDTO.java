/*
 * Holds a user's age, birthday and a female value kept as text, with no Gson annotations on any
 * field.
 */
package com.selviNor.selviNor.dto.user;

import java.util.Date;

public class UserDataDTO {

    private Integer age;

    private String female;

    private Date birthday;


    public Integer getAge() {
        return age;
    }

    public String getFemale() {
        return female;
    }

    public Date getBirthday() {
        return birthday;
    }
}
