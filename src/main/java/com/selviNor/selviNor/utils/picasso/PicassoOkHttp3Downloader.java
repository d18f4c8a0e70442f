package com.selviNor.selviNor.utils.picasso;

import android.net.Uri;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Downloader;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * Lets Picasso download through the given OkHttp 3 client. The library downloader is final, so
 * this delegates to it.
 */
public class PicassoOkHttp3Downloader implements Downloader {

    private final OkHttp3Downloader mDownloader;

    public PicassoOkHttp3Downloader(OkHttpClient client) {
        mDownloader = new OkHttp3Downloader(client);
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        return mDownloader.load(uri, networkPolicy);
    }

    @Override
    public void shutdown() {
        mDownloader.shutdown();
    }
}
