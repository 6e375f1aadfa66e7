/*
 * Builds one shared Retrofit client and hands out the API interface it generates. Every request
 * passes through an OkHttp interceptor that reads the global login state when the request is made,
 * so a token set after the client is built is still sent. Responses are parsed with Gson and calls
 * come back as RxJava 2 types. Callers get the singleton through getInstance and then call
 * getApiService.
 */
package com.example.live.livebrostcastdemo.net;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.App;
import com.example.live.livebrostcastdemo.base.Constants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：Retrofit 单例，基础地址取自字符串资源 api_base_url，登录后每个请求带上 token 请求头
 */
public class ApiRetrofit {

    private static ApiRetrofit apiRetrofit;
    private APIService apiServer;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Checked for each request, not when the client is built. The header is
                        // added only when logged in and the token is non-null and non-empty;
                        // otherwise the request goes out unchanged.
                        if (Constants.IsLogin && Constants.Token != null && !Constants.Token.equals("")) {
                            request = request.newBuilder().header("token", Constants.Token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(App.getContext().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        apiServer = retrofit.create(APIService.class);
    }

    public static synchronized ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            apiRetrofit = new ApiRetrofit();
        }
        return apiRetrofit;
    }

    public APIService getApiService() {
        return apiServer;
    }
}
