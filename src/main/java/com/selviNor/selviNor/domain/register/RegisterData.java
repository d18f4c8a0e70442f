/*
 * Holds registration form input and the server's errors for each field. getOptionsMap turns the
 * input into request parameters with bracketed nested keys. parseError first clears every error
 * field, then copies the first message for each field from a RegisterErrorDTO. The success flag is
 * kept apart and changed only through its setter.
 */
package com.selviNor.selviNor.domain.register;

import com.selviNor.selviNor.dto.register.RegisterErrorDTO;

import java.util.HashMap;
import java.util.Map;

public class RegisterData {

    /**
     * Set only through setSuccessful; parseError never touches it.
     */
    private boolean isSuccessful = false;
    private String name;
    private String surname;
    private String email;
    private boolean acceptTerms;
    private boolean marketingContent;
    private boolean dataProcessing;
    private String confirm;
    private String password;

    private String generalError;
    private String nameError;
    private String surnameError;
    private String emailError;
    private String termError;
    private String marketingError;
    private String processingError;
    private String passwordError;

    /**
     * Builds a new map on each call. Text fields are always put, even when null, which HashMap
     * allows.
     */
    public Map<String, String> getOptionsMap() {
        Map<String, String> options = new HashMap<>();
        options.put("email", email);
        options.put("name", name);
        options.put("surname", surname);
        // Each consent flag is sent as "1" only when true; a false flag is left out, not sent as
        // "0".
        if(acceptTerms)
            options.put("acceptRules[acceptTerms]", "1");
        if(marketingContent)
            options.put("acceptRules[marketingContent]", "1");
        if(dataProcessing)
            options.put("acceptRules[dataProcessing]", "1");
        // Both password entries are sent as entered, with no check here that they match.
        options.put("plainPassword[confirm]", confirm);
        options.put("plainPassword[password]", password);
        return options;
    }

    public void parseError(RegisterErrorDTO error) {
        // Every error is cleared first so messages from an earlier attempt do not linger; a null
        // error therefore means "clear all".
        generalError = null;
        emailError = null;
        nameError = null;
        surnameError = null;
        passwordError = null;
        termError = null;
        marketingError = null;
        processingError = null;

        if(error == null)
            return;
        // Takes only the first message for each field and casts it to String. Each chain expects
        // every nested node to be present.
        if(error.getErrors().getChildren().getName().getErrors().size() > 0)
            this.nameError = (String) error.getErrors().getChildren().getName().getErrors().get(0);
        if(error.getErrors().getChildren().getSurname().getErrors().size() > 0)
            this.surnameError = (String) error.getErrors().getChildren().getSurname().getErrors().get(0);
        if(error.getErrors().getChildren().getEmail().getErrors().size() > 0)
            this.emailError = (String) error.getErrors().getChildren().getEmail().getErrors().get(0);
        if(error.getErrors().getChildren().getPlainPassword().getChildren().getPassword().getErrors().size() > 0)
            this.passwordError = (String) error.getErrors().getChildren().getPlainPassword().getChildren().getPassword().getErrors().get(0);
        if(error.getErrors().getChildren().getAcceptRules().getChildren().getAcceptTerms().getErrors().size() > 0)
            this.termError = (String) error.getErrors().getChildren().getAcceptRules().getChildren().getAcceptTerms().getErrors().get(0);
        if(error.getErrors().getChildren().getAcceptRules().getChildren().getDataProcessing().getErrors().size() > 0)
            this.processingError = (String) error.getErrors().getChildren().getAcceptRules().getChildren().getDataProcessing().getErrors().get(0);
        if(error.getErrors().getChildren().getAcceptRules().getChildren().getMarketingContent().getErrors().size() > 0)
            this.marketingError = (String) error.getErrors().getChildren().getAcceptRules().getChildren().getMarketingContent().getErrors().get(0);
        // Errors not tied to one field end up in generalError.
        if(error.getErrors().getErrors().size() > 0)
            this.generalError = (String) error.getErrors().getErrors().get(0);
    }

    public String getGeneralError() {
        return generalError;
    }

    public void setGeneralError(String generalError) {
        this.generalError = generalError;
    }

    public String getSurnameError() {
        return surnameError;
    }

    public void setSurnameError(String surnameError) {
        this.surnameError = surnameError;
    }

    public boolean isAcceptTerms() {
        return acceptTerms;
    }

    public String getTermError() {
        return termError;
    }

    public void setTermError(String termError) {
        this.termError = termError;
    }

    public boolean isMarketingContent() {
        return marketingContent;
    }

    public String getMarketingError() {
        return marketingError;
    }

    public void setMarketingError(String marketingError) {
        this.marketingError = marketingError;
    }

    public boolean isDataProcessing() {
        return dataProcessing;
    }

    public String getProcessingError() {
        return processingError;
    }

    public void setProcessingError(String processingError) {
        this.processingError = processingError;
    }

    public String getPasswordError() {
        return passwordError;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public String getEmailError() {
        return emailError;
    }

    public void setEmailError(String emailError) {
        this.emailError = emailError;
    }

    public String getNameError() {
        return nameError;
    }

    public void setNameError(String nameError) {
        this.nameError = nameError;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Returns the same value as isAcceptTerms.
     */
    public boolean getAcceptTerms() {
        return acceptTerms;
    }

    public void setAcceptTerms(boolean mAcceptTerms) {
        this.acceptTerms = mAcceptTerms;
    }

    /**
     * Returns the same value as isMarketingContent.
     */
    public boolean getMarketingContent() {
        return marketingContent;
    }

    public void setMarketingContent(boolean mMarketingContent) {
        this.marketingContent = mMarketingContent;
    }

    /**
     * Returns the same value as isDataProcessing.
     */
    public boolean getDataProcessing() {
        return dataProcessing;
    }

    public void setDataProcessing(boolean mDataProcessing) {
        this.dataProcessing = mDataProcessing;
    }

    public String getConfirm() {
        return confirm;
    }

    /**
     * Sent as "plainPassword[confirm]" by getOptionsMap.
     */
    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Sent as "plainPassword[password]" by getOptionsMap.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
