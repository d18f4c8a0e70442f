/*
 * Sits under Errors.getChildren() and gives one section per registration field, each with a list
 * of messages a caller can show beside that field. Any section is null when the server reported
 * nothing under its key.
 */
package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The registration form fields, each mapped by its JSON key.
 */
public class Children {

    @Expose
    @SerializedName("email")
    private Email email;

    @Expose
    @SerializedName("name")
    private Name name;

    @Expose
    @SerializedName("surname")
    private Surname surname;

    @Expose
    @SerializedName("plainPassword")
    private PlainPassword plainPassword;

    @Expose
    @SerializedName("acceptRules")
    private AcceptRules acceptRules;

    public Email getEmail() {
        return email;
    }

    public Name getName() {
        return name;
    }

    public Surname getSurname() {
        return surname;
    }

    public PlainPassword getPlainPassword() {
        return plainPassword;
    }

    public AcceptRules getAcceptRules() {
        return acceptRules;
    }
}
