/*
 * A checked IOException subtype that carries no message or cause.
 */
package com.selviNor.selviNor.application.common.exception;

import java.io.IOException;

public class MeetNotEnableException extends IOException {
}
