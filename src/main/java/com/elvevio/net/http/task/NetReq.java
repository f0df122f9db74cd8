/*
 * Holds one lazily created instance that exposes Retrofit service proxies for the app's main API,
 * all built from the mRetrofit that BaseReq provides. The base URL comes from NetConfig, and the
 * addInterceptor hook adds NetInterceptor to the client builder. Presenters reach a service
 * through $() and a getter, for example NetReq.$().getAuthorApi().
 */
package com.elvevio.net.http.task;

import com.elvevio.net.http.api.AuthorApi;
import com.elvevio.net.http.api.EvaluateApi;
import com.elvevio.net.http.api.MoneyApi;
import com.elvevio.net.http.api.MsgApi;
import com.elvevio.net.http.api.NodeApi;
import com.elvevio.net.http.api.OperateApi;
import com.elvevio.net.http.api.OrderApi;
import com.elvevio.net.http.api.PacketApi;

import lib.data.config.NetConfig;
import lib.data.req.BaseReq;

import okhttp3.OkHttpClient;

public class NetReq extends BaseReq {

    private static NetReq _$;

    /**
     * Field initializers run after the BaseReq constructor returns, so mRetrofit must already be
     * built by then for these create calls to succeed.
     */
    private AuthorApi authorApi = mRetrofit.create(AuthorApi.class);

    private MoneyApi moneyApi = mRetrofit.create(MoneyApi.class);

    private OrderApi orderApi = mRetrofit.create(OrderApi.class);

    private EvaluateApi evaluateApi = mRetrofit.create(EvaluateApi.class);

    private NodeApi nodeApi = mRetrofit.create(NodeApi.class);

    private OperateApi operateApi = mRetrofit.create(OperateApi.class);

    private PacketApi packetApi;

    private MsgApi msgApi;


    public AuthorApi getAuthorApi() {
        return authorApi;
    }

    public MoneyApi getMoneyApi() {
        return moneyApi;
    }

    public NodeApi getNodeApi() {
        return nodeApi;
    }

    public OperateApi getOperateApi() {
        return operateApi;
    }

    public OrderApi getOrderApi() {
        return orderApi;
    }

    public PacketApi getPacketApi() {
        return packetApi;
    }

    public EvaluateApi getEvaluateApi() {
        return evaluateApi;
    }

    public MsgApi getMsgApi() {
        return msgApi;
    }

    /**
     * The first call constructs the instance and every later call returns that same object, so the
     * service proxies are built once.
     */
    public static NetReq $() {
        if (_$ == null) {
            _$ = new NetReq();
        }
        return _$;
    }

    private NetReq() {
        this.orderApi = mRetrofit.create(OrderApi.class);
        this.packetApi = mRetrofit.create(PacketApi.class);
        this.msgApi = mRetrofit.create(MsgApi.class);
    }

    @Override
    protected String baseUrl() {
        return NetConfig.getNetApi();
    }

    @Override
    protected void addInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new NetInterceptor());
    }
}
