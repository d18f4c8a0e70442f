package com.selviNor.selviNor.utils.picasso;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sits in Picasso's own OkHttp client. Image requests go out unchanged: they carry no API
 * headers and no bearer token.
 */
public class PicassoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
