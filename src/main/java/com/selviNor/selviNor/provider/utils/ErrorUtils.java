/*
 * Turns the error body of a failed Retrofit response into an ErrorResponse, using whatever
 * converter the Retrofit instance has registered for that type.
 */
package com.selviNor.selviNor.provider.utils;

import com.selviNor.selviNor.provider.response.ErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ErrorUtils {

    public static ErrorResponse parseError(Retrofit retrofit, Response<?> response) {
        Converter<ResponseBody, ErrorResponse> converter = retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        ErrorResponse error;
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {

            // An unreadable body gives an empty ErrorResponse (status 0, null message) rather than
            // an exception.
            error = new ErrorResponse();
        }
        
        return error;
    }
}
