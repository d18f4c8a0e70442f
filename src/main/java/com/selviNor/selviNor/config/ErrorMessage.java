/*
 * Holds fixed Polish user-facing messages for a server connection failure, invalid login
 * credentials and an already-used ticket.
 */
package com.selviNor.selviNor.config;

public final class ErrorMessage {

    public static final String OTHER_ERROR = "Nie można połączyć się z serwerem - spróbuj później";

    public static final String ERROR_UNAUTHORIZED = "Niepoprawne dane logowania";

    public static final String ERROR_USED_MSG = "Bilet został już użyty";


}
