package lib.data.req;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the request singletons. The constructor builds mRetrofit, so the subclass field
 * initialisers can already create their API interfaces from it.
 */
public abstract class BaseReq {

    protected Retrofit mRetrofit;

    protected BaseReq() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        addInterceptor(builder);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 服务器地址, ending with "/"
     */
    protected abstract String baseUrl();

    /**
     * 添加拦截器; none by default.
     */
    protected void addInterceptor(OkHttpClient.Builder builder) {
    }
}
