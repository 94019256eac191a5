/*
 * Holds one OkHttpClient per Http instance. post returns a Flowable whose callable makes a
 * blocking call on an io thread and emits the body text.
 */
package weldevo.cn.http;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import weldevo.cn.Constant;

/**
 * Posts form bodies to Constant.BASE_URL + path on the io scheduler.
 */
public class Http {
    static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * Connecting and each read wait at most 15 seconds; after that the call throws, and the
     * Flowable passes the exception on as an error.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS).build();

    /**
     * params is the form as it goes on the wire, e.g. "openid=abc&content=hi".
     */
    public Flowable<String> post(final String path, final String params) {
        // fromCallable runs the request anew for every subscription, so subscribing twice posts
        // twice.
        return Flowable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Request request = new Request.Builder().url(Constant.BASE_URL + path)
                        .post(RequestBody.create(FORM, params)).build();
                // try-with-resources closes the response. A non-2xx reply is not an error here:
                // its body is emitted like any other.
                try (Response response = client.newCall(request).execute()) {
                    return response.body().string();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
