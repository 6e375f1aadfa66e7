/*
 * Declares the HTTP API of a live-streaming and shopping app as one Retrofit interface. The
 * endpoints cover login, user profiles and addresses, live rooms and gifts, goods, carts, orders
 * and after-sale claims, community posts, and balance and recharge. Retrofit builds a proxy for
 * the interface, and each call turns the annotations into a request and returns an RxJava 2
 * Observable for it. A request is sent only when the Observable is subscribed to, and the response
 * is parsed into the bean type named in the generic parameter. Only the path is given here, so the
 * host and scheme come from the base URL of the Retrofit instance that creates the proxy.
 */
package com.example.live.livebrostcastdemo.net;

import com.example.live.livebrostcastdemo.bean.AddressListBean;
import com.example.live.livebrostcastdemo.bean.AnchorBeginLiveBean;
import com.example.live.livebrostcastdemo.bean.AnchordataBean;
import com.example.live.livebrostcastdemo.bean.ApplyPostasaleBean;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;
import com.example.live.livebrostcastdemo.bean.AuditQueryBean;
import com.example.live.livebrostcastdemo.bean.AuthenBean;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.BankListBean;
import com.example.live.livebrostcastdemo.bean.BanlanceInfoBean;
import com.example.live.livebrostcastdemo.bean.BindInfoBean;
import com.example.live.livebrostcastdemo.bean.ClassificationBean;
import com.example.live.livebrostcastdemo.bean.CommunityBean;
import com.example.live.livebrostcastdemo.bean.CommunityCommentListBean;
import com.example.live.livebrostcastdemo.bean.CommunityDetailsBean;
import com.example.live.livebrostcastdemo.bean.CommunityGiveListBean;
import com.example.live.livebrostcastdemo.bean.CompeteBean;
import com.example.live.livebrostcastdemo.bean.DeliveryGoodsList;
import com.example.live.livebrostcastdemo.bean.EarningBean;
import com.example.live.livebrostcastdemo.bean.EmptyCarDataBean;
import com.example.live.livebrostcastdemo.bean.FinishLiveBean;
import com.example.live.livebrostcastdemo.bean.FregihtAmountBean;
import com.example.live.livebrostcastdemo.bean.GetAddressListBean;
import com.example.live.livebrostcastdemo.bean.GetOrderStutasBean;
import com.example.live.livebrostcastdemo.bean.GetUUIDBean;
import com.example.live.livebrostcastdemo.bean.GifTitleListBean;
import com.example.live.livebrostcastdemo.bean.GiftRecordBean;
import com.example.live.livebrostcastdemo.bean.GoodsCarCount;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.bean.GoodsDesBean;
import com.example.live.livebrostcastdemo.bean.GoodsRecommendedBean;
import com.example.live.livebrostcastdemo.bean.GoodsSpecSkuBean;
import com.example.live.livebrostcastdemo.bean.GoodsTagBean;
import com.example.live.livebrostcastdemo.bean.HallLiveListBean;
import com.example.live.livebrostcastdemo.bean.HomeFollowBean;
import com.example.live.livebrostcastdemo.bean.HotRemarkBean;
import com.example.live.livebrostcastdemo.bean.InBroadCastBean;
import com.example.live.livebrostcastdemo.bean.LiveChanneBean;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.bean.LivingSettingLoadBean;
import com.example.live.livebrostcastdemo.bean.LoadLogistaicsAllBean;
import com.example.live.livebrostcastdemo.bean.LoadPostInfoBean;
import com.example.live.livebrostcastdemo.bean.LoadPostSaleWhyBean;
import com.example.live.livebrostcastdemo.bean.LoadRatingBean;
import com.example.live.livebrostcastdemo.bean.LoginBean;
import com.example.live.livebrostcastdemo.bean.LookEmsBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.bean.MessageDateBlBean;
import com.example.live.livebrostcastdemo.bean.MyAnchorInfoBean;
import com.example.live.livebrostcastdemo.bean.MyCommentBean;
import com.example.live.livebrostcastdemo.bean.MyLevelBean;
import com.example.live.livebrostcastdemo.bean.MyOrderListBean;
import com.example.live.livebrostcastdemo.bean.MyPersonalBean;
import com.example.live.livebrostcastdemo.bean.MyShopCountBean;
import com.example.live.livebrostcastdemo.bean.MyStatisticalBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.bean.NegotiationBean;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.example.live.livebrostcastdemo.bean.OrderListBean;
import com.example.live.livebrostcastdemo.bean.PayGoodsDefeatedInfoBean;
import com.example.live.livebrostcastdemo.bean.PaySucceedRecommendedBean;
import com.example.live.livebrostcastdemo.bean.PayTimeEnd;
import com.example.live.livebrostcastdemo.bean.PostSaleInfoBean;
import com.example.live.livebrostcastdemo.bean.QiNiuTokenBean;
import com.example.live.livebrostcastdemo.bean.RechargeBean;
import com.example.live.livebrostcastdemo.bean.RechargePanelBean;
import com.example.live.livebrostcastdemo.bean.RechargeQueryBean;
import com.example.live.livebrostcastdemo.bean.RecommendListBean;
import com.example.live.livebrostcastdemo.bean.RecordListBean;
import com.example.live.livebrostcastdemo.bean.RelationBean;
import com.example.live.livebrostcastdemo.bean.SearchHistroyBean;
import com.example.live.livebrostcastdemo.bean.SearchListBean;
import com.example.live.livebrostcastdemo.bean.SearchResultBean;
import com.example.live.livebrostcastdemo.bean.SelectedGoodsTagBean;
import com.example.live.livebrostcastdemo.bean.SelectedListBean;
import com.example.live.livebrostcastdemo.bean.ShopDetailsInfoBean;
import com.example.live.livebrostcastdemo.bean.ShopGetBannerBean;
import com.example.live.livebrostcastdemo.bean.SuccessTaskBean;
import com.example.live.livebrostcastdemo.bean.TouristBean;
import com.example.live.livebrostcastdemo.bean.UpdateTipsBean;
import com.example.live.livebrostcastdemo.bean.UserBean;
import com.example.live.livebrostcastdemo.bean.UserSigBean;
import com.example.live.livebrostcastdemo.bean.loadReportBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIService {

    @POST("/user-application/user/bind/thirdParty")
    Observable<MessageBean>setThirdParty(@Body RequestBody params);

    //登录
    @POST("/user-application/userLoginAuth/login")
    Observable<LoginBean> PassWordLogin(@Body RequestBody params);

    //极光登录
    @POST("/user-application/userLoginAuth/jg/login")
    Observable<LoginBean> getNumber(@Body RequestBody params);

    //微信登录
    @POST("/user-application/userLoginAuth/wx/login")
    Observable<LoginBean> WeChatLogin(@Body RequestBody params);

    //QQ登录
    @POST("/user-application/userLoginAuth/qq/login")
    Observable<LoginBean> getQQLogin(@Body RequestBody params);

    //验证码登录
    @POST("/user-application/userLoginAuth/mobile/login")
    Observable<LoginBean> MobileLogin(@Body RequestBody params);

    //获取七牛token
    @GET("/tool-qiniu-oss/file/upload/token")
    Observable<QiNiuTokenBean> getQiNiuToken(@Query("fileName") String filename);

    //获取验证码
    @POST("/user-application/userLoginAuth/send/verify/code")
    Observable<MessageBean> getCode(@Body RequestBody params);

    //刷新主播token
    @GET("/live-application/anchor/token/refresh")
    Observable<MessageDataStringBean> upDataToken();

    //获取IM签名
    @GET("/tool-tencent-im/auth")
    Observable<UserSigBean> getUserSig(@Query("userId") String userId);

    //修改个人用户信息
    @POST("/user-application/userInfo/modify")
    Observable<MessageBean> UpdataUserPeraonal(@Body RequestBody params);

    //获取个人信息
    @GET("/user-application/userInfo/my/main")
    Observable<MyPersonalBean> getMyPersonal();

    //获取等级信息
    @GET("/grow-application/user/regime/loadByUserId")
    Observable<MyLevelBean> getMyLevel(@Query("regimeCode") String regimeCode,
                                       @Query("userId") String userId);

    //获取地址列表
    @GET("/user-application/userAddress/list")
    Observable<AddressListBean> getAddressList(@Query("userId") int userId);

    //删除地址列表
    @GET("/user-application/userAddress/delete")
    Observable<MessageBean> DeleteAddress(@Query("id") Integer id);

    //显示个人信息
    @GET("/user-application/userInfo/details")
    Observable<UserBean> getUserPersonal(@Query("toUserId") String toUserId);

    //获取广告列表
    @GET ("/live-application/advertising/list")
    Observable<BananerListBean> getBananrList(@Query("advertisingType") String advertisingType);

    //获取直播列表
    @POST ("/live-application/live/main/recommend/page")
    Observable<LiveListBean> getRecommend(@Body RequestBody body);

    //获取附近直播列表
    @POST ("/live-application/live/main/nearby/page")
    Observable<LiveListBean>getNearbyLive(@Body RequestBody body);

    //获取直播大厅页列表
    @POST ("/live-application/live/main/lobby/recommend/page/android")
    Observable<HallLiveListBean>getRecommendPage(@Body RequestBody body);
    //订单评价分页
    @GET ("/shop-order-application/shop/evaluate/loadPage")
    Observable<OrderListBean>getOrderList(@Query("goodsId") String goodsId,
                                          @Query("pageNo") int pageNumber,
                                          @Query("pageSize") String pageSize,
                                          @Query("isOneself") int isOneself);

    //商品评分
    @GET("/shop-order-application/shop/evaluate/loadRating")
    Observable<LoadRatingBean> getLoadRating(@Query("goodsId") String goodsId);

    //添加订单评价
    @POST("/shop-order-application/shop/evaluate/addEvaluate")
    Observable<Object>addEvaluate(@Body RequestBody params);


    //点赞订单评价
    @POST("/shop-order-application/shop/evaluate/clickGood")
    Observable<Object>clickGood(@Body RequestBody params);



    //加载直播设置
    @GET("/live-application/livingSettings/load")
    Observable<LivingSettingLoadBean>getSettingLoad();
    //轮播图
    @GET("/shop-system-application/shop/decorate/home")
    Observable<ShopGetBannerBean>getBanner();
    //获取绑定信息
    @GET ("/user-application/user/bindInfo")
    Observable<BindInfoBean>getBindInfo();
    /**
     * 获取分类列表
     */
    @GET("/shop-goods-application/category/list")
    Observable<ClassificationBean> getClassification(@Query("parentId") String parentId);
    /**
     * 查询已选择分类列表
     */
    @GET("/shop-goods-application/category/findSelecteds")
    Observable<SelectedListBean> getSelectedList(@Query("categoryId") String categoryId);
    /**
     * 查询指定分类下的商品列表(根据分类id和标签id查询商品信息)
     */
    @GET("/shop-goods-application/goods/goodsCgtTagPage")
    Observable<GoodsTagBean> getGoodsTag(@Query("categoryTagId") String categoryTagId,
                                         @Query("pageNo") String pageNo,
                                         @Query("pageSize") String pageSize);
    /**
     * 查询单个商品详情
     */
    @GET("/shop-goods-application/goods/goodsInfo")
    Observable<ShopDetailsInfoBean> getShopDetails(@Query("id") String id);
    /**
     * 商品详情规格数据
     */
    @GET("/shop-goods-application/goods/goodsSpecSku")
    Observable<GoodsSpecSkuBean> getGoodsSpecSku(@Query("id") String id);
    /**
     * 商品详情评价
     */
    @GET("/shop-goods-application/goods/goodsDesc")
    Observable<GoodsDesBean> getGoodsDesc(@Query("id") String id,
                                          @Query("pageNo") int pageNo,
                                          @Query("pageSize") int pageSize);
    /**
     * 商品详情推荐
     */
    @GET("/shop-goods-application/goods/goodsRecommended")
    Observable<GoodsRecommendedBean> getGoodsRecommended(@Query("id") String id);
    /**
     * 加入购物车
     */
    @POST("/shop-cart-application/shop/cart/addCart")
    Observable<Object> addCart(@Body RequestBody params);
    /**
     * 查询购物车列表
     */
    @GET("/shop-cart-application/shop/cart/findList")
    Observable<GoodsCarListBean> getGoodsCarList(@Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize);
    /**
     * Posts the caller's body to change the quantity of an item already in the cart. No bean type
     * is declared for the result, so the response is parsed into a generic Object. Callers that
     * need the new quantity or the cart total must request them again, for example through
     * getGoodsCarList or getGoodsCarCount below. Errors reach the subscriber through onError, the
     * same as for every Observable this interface returns.
     */
    @POST("/shop-cart-application/shop/cart/upCartGoodsNum")
    Observable<Object> updateCartGoodsNum(@Body RequestBody params);
    /**
     * Takes no arguments, so the request carries no user id, page or filter. Whatever identifies
     * the user is not set by this method. The count arrives wrapped in a GoodsCarCount, and each
     * subscription sends a new GET, so a badge that refreshes after updateCartGoodsNum must
     * subscribe again after that call finishes.
     */
    @GET("/shop-cart-application/shop/cart/countByUserId")
    Observable<GoodsCarCount> getGoodsCarCount();
    /**
     * 查询智能排序列表数据
     */
    @GET("/shop-goods-application/goods/loadSearchGoods")
    Observable<SearchListBean> loadSearchGoods(@Query("goodsTitle") String goodsTitle,
                                               @Query("orderByField") String orderByField,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize);

    /**
     * 按商品计算运费
     */
    @POST("/shop-system-application/shop/freightTemplate/calculateByGoods")
    Observable<FregihtAmountBean> calculateByGoods(@Body RequestBody params);
    /**
     * 购物车确认接口
     */
    @POST("/shop-goods-application/goods/verifyCartGoods")
    Observable<PayGoodsDefeatedInfoBean>verifyCartGoods(@Body RequestBody params);
    /**
     *生成uuid订单号
     */
    @GET ("/shop-order-application/shop/order/key")
    Observable<GetUUIDBean>getUUID();
    /**
     * 提交订单
     */
    @POST ("/shop-order-application/shop/order/addOrder")
    Observable<GetOrderStutasBean>putAddress(@Body RequestBody params);
    /**
     * 事件上报
     */
    @POST("/shop-goods-application/goodsFlow/addVisit")
    Observable<Object> addVisit(@Body RequestBody params);

    /**
     *无配送城市查询
     */
    @POST("/shop-goods-application/goods/noDeliveryGoodsList")
    Observable<DeliveryGoodsList>noDeliveryGoodsList(@Body RequestBody params);

    /**
     * 查询推荐商品分页
     */
    @GET("/shop-goods-application/goods/cartGoodsPage")
    Observable<PaySucceedRecommendedBean> getCartGoodsPage(@Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);




    /**
     * 根据商品ID查询商品推荐列表(订单支付页)
     */
    @GET("/shop-goods-application/goods/orderGoodsRecommended")
    Observable<PaySucceedRecommendedBean> getPaySucceedRecommended(@Query("goodsIds") ArrayList<String> goodsIds,
                                                                   @Query("pageNo") int pageNo,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 查询订单支付截止时间
     */
    @GET("/shop-order-application/shop/order/payTimeEnd")
    Observable<PayTimeEnd> getPayTimeEnd(@Query("orderId") int orderId);
    /**
     * 查询省份地址列表
     */
    @GET ("/universal-application/universal/sysAddress/findProvince")
    Observable<GetAddressListBean>getNewAddressList();

    /**
     * 设置默认地址
     */
    @POST("/user-application/userAddress/updateDefault")
    Observable<MessageBean>setDefaultAddress(@Body RequestBody params);

    /**
     * 添加地址
     */
    @POST("/user-application/userAddress/add")
    Observable<MessageBean>setAddress(@Body RequestBody params);
    /**
     * 更新地址
     */
    @POST("/user-application/userAddress/update")
    Observable<Object>updateAddress(@Body RequestBody params);

    /**
     * 发送绑定手机号验证码
     */
    @POST("/user-application/user/bind/mobile/verify/code/send")
    Observable<MessageBean> BindPhoneCode(@Body RequestBody params);

    /**
     * 关注
     */
    @POST("/user-application/userFans/attention")
    Observable<MessageBean> AddFollow(@Body RequestBody params);

    /**
     * 绑定手机号
     */
    @POST("/user-application/user/bind/mobile")
    Observable<MessageBean> BindPhoneNumber(@Body RequestBody params);
    /**
     * 获取认证TOKEN
     */
    @POST("/user-application/userCertification/token")
    Observable<AuthenBean> getAuthToken(@Body RequestBody params);

    /**
     * 提交认证
     */
    @POST("/user-application/userCertification/")
    Observable<MessageBean> CommitAuth(@Body RequestBody params);

    /**
     * 搜索结果页面
     */
    @POST("/user-application/search/keyword")
    Observable<SearchResultBean> getResultList(@Body RequestBody params);

    /**
     * 搜索热门
     */
    @GET("/user-application/sysDict/hotRemark/list")
    Observable<HotRemarkBean> getHotRemarkList();

    /**
     * 获取搜索历史数据
     */
    @GET("/user-application/search/lobby/log/list")
    Observable<SearchHistroyBean> getSearchHistoyList();

    /**
     * 清空搜索历史
     */
    @DELETE("/user-application/search/lobby/log/clear")
    Observable<MessageBean> DeleteHistroy();

    /**
     * 获取推荐列表
     */
    @GET("/shop-goods-application/goods/indexGoodsPage")
    Observable<RecommendListBean> getRecommendList(@QueryMap Map<String, String> params);

    /**
     * 查询主播认证审核记录
     */
    @GET("/live-application/anchorAuthRecord/find")
    Observable<AuditQueryBean> getAudit();

    /**
     * 获取我的任务列表
     */
    @GET("/grow-application/user/mission/loadMissionListByUserId")
    Observable<MyTaskBean> getMyTask();

    /**
     * 获取我收到的评论
     */
    @GET("/community-square-application/community/posts/loadReadPage")
    Observable<MyCommentBean> getComment(@Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);

    /**
     * 点击领取
     */
    @POST("/grow-application/user/mission/receiveAward")
    Observable<MessageBean> onReceiveAward(@Body RequestBody params);

    /**
     * 版本更新提示
     */
    @POST("/universal-application/versionControl/updateTips")
    Observable<UpdateTipsBean> getUpdateTips(@Body RequestBody params);

    /**
     * 热门话题列表接口
     */
    @GET("/community-square-application/community/posts/loadPage")
    Observable<CommunityBean> getCommunity(@Query("pageNo") int pageNo,
                                           @Query("pageSize") int pageSize);

    /**
     * 我的社区分享
     */
    @GET("/community-square-application/community/posts/loadOneSelfPage")
    Observable<CommunityBean>getMyRecemtly(@Query("pageNo") int pageNo,
                                           @Query("pageSize") int pageSize);
    /**
     * 动态分享数
     */
    @GET("/community-square-application/community/posts/statistical")
    Observable<MyStatisticalBean>getMyStatistical();
    /**
     * 热门话题详情接口，动态详情接口
     */
    @GET("/community-square-application/community/posts/loadInfo")
    Observable<CommunityDetailsBean> getCommunityDetailsData(@Query("id")int id);

    /**
     * 热门话题详情-點贊列表
     */
    @GET("/community-square-application/community/posts/loadClickPage")
    Observable<CommunityGiveListBean> loadClickPage(@Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("postsId") int postsId);

    /**
     * 点赞
     */
    @POST("/community-square-application/community/posts/click")
    Observable<Object> ClickGive(@Body RequestBody params);

    /**
     * 记录访客访问
     */
    @POST("/user-application/visitorRecord/visit")
    Observable<RelationBean> setRecord(@Body RequestBody params);

    /**
     * 取消订单
     */
    @POST("/shop-order-application/shop/order/cancel")
    Observable<Object> CancelOrder(@Body RequestBody params);

    /**
     * 订单重新支付
     */
    @POST("/shop-order-application/shop/order/payAgain")
    Observable<GetOrderStutasBean> payAgain(@Body RequestBody params);

    /**
     * 删除订单
     */
    @POST("/shop-order-application/shop/order/dropOrder")
    Observable<Object> deleteOrder(@Body RequestBody params);

    /**
     * 我的订单
     */
    @GET("/shop-order-application/shop/order/loadPage")
    Observable<MyOrderListBean> getMyOrderList(@Query("orderStatus") String orderStatus,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") String pageSize
    );

    /**
     * 订单详情
     */
    @GET("/shop-order-application/shop/order/loadDetail")
    Observable<OrderDetailsInfo> getOrderDetailsInfo(@Query("orderId") int orderId);

    /**
     * 订单统计
     */
    @GET("/shop-order-application/shop/order/statistical")
    Observable<MyShopCountBean> setMyshopCount();

    /**
     * 我的签收
     */
    @POST("/shop-order-application/shop/order/consent")
    Observable<Object> consent(@Body RequestBody params);

    /**
     * 查看物流
     */
    @GET("/shop-order-application/shop/order/loadLogisticsInfo")
    Observable<LookEmsBean> getLookEmsInfo(@Query("orderSn") String orderSn
    );

    /**
     * 申请售后
     */
    @POST("/shop-postsale-application/postsale/applyPostsale")
    Observable<ApplyPostasaleBean> applyDrawback(@Body RequestBody params);

    /**
     * 删除购物车商品
     */
    @POST("/shop-cart-application/shop/cart/dropById")
    Observable<Object> deleteGoodsCar(@Body RequestBody params);

    /**
     * 合并购物车
     */
    @POST("/shop-cart-application/shop/cart/doMerge")
    Observable<Object> MergeCarData(@Body RequestBody params);

    /**
     * 清除购物车失效商品
     */
    @POST("/shop-cart-application/shop/cart/clearGoods")
    Observable<Object> clearCloseGoodsCar(@Body RequestBody params);


    /**
     * 空购物车页面设置
     */
    @GET("/shop-cart-application/shop/cart/findSettingsByEmptyCart")
    Observable<EmptyCarDataBean> getEmptyData();

    /**
     * 我的社区评论列表接口
     */
    @GET("/community-square-application/community/posts/loadCommentPage")
    Observable<CommunityCommentListBean> loadCommentPage(@Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("postsId") int postsId);

    /**
     * 我的社区-点击评论接口
     */
    @POST("/community-square-application/community/posts/comment")
    Observable<Object> putComment(@Body RequestBody params);
    /**
     * 社区-分享
     */
    @POST("/community-square-application/community/posts/addPosts")
    Observable<Object> addPosts(@Body RequestBody params);
    /**
     * 设置结束直播
     */
    @POST("/live-application/liveRoom/anchorFinishLive")
    Observable<FinishLiveBean> setFinishLive();
    /**
     * 直播频道列表
     */
    @GET("/live-application/liveChannel/list")
    Observable<LiveChanneBean> getLiveChanneList();
    /**
     *  获取礼物通道列表
     */
    @GET("/gift-application/giftChannel/list")
    Observable<GifTitleListBean> getGiftTitleList();
    /**
     *  获取礼物明细列表
     */
    @GET("/gift-application/giftRecord/list")
    Observable<RecordListBean> getRecordList();
    /**
     *  设置转发
     */
    @POST("/gift-application/giftRecord/forward")
    Observable<MessageBean> getForward(@Body RequestBody params);
    /**
     *  获取关注的直播列表
     */
    @GET("/live-application/live/main/attention/list")
    Observable<HomeFollowBean> getHomeFollow();
    /**
     *  查询精选商品及标签
     */
    @POST("/shop-goods-application/goods/findSelectedGoodsCgtTag")
    Observable<SelectedGoodsTagBean> getSelectedGoodsAndTag(@Body RequestBody params);
    /**
     *  加载举报信息
     */
    @GET("/universal-application/report/loadReport")
    Observable<loadReportBean> loadReport(@Query("projectCode") String projectCode);
    /**
     *  售后申请条件加载
     */
    @GET("/shop-order-application/shop/order/loadPostsaleWhy")
    Observable<LoadPostSaleWhyBean> setLoadPostSaleWhy(@Query("orderId") int orderId);
    /**
     * 申请售后--提交物流信息
     */
    @POST("/shop-postsale-application/postsale/submitDeliverInfo")
    Observable<Object> submitDeliverInfo(@Body RequestBody params);
    /**
     * 申请售后--加载操作流程列表
     */
    @GET("/shop-postsale-application/postsale/loadOperationList")
    Observable<NegotiationBean> loadOperationList(@Query("postsaleId") int postsaleId);
    /*
     *售后申请分页
     */
    @GET("/shop-postsale-application/postsale/loadPostsalePage")
    Observable<LoadPostInfoBean> loadPostSalePage(@Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);
    /**
     * 申请售后 --  退货物流信息查询
     */
    @GET("/shop-postsale-application/postsaleLogistics/loadLogisticsAll")
    Observable<LoadLogistaicsAllBean> loadLogisticsAll();
    /**
     * 申请售后 --  提交取消申请
     */
    @POST("/shop-postsale-application/postsale/cancelApply")
    Observable<Object> cancelApply(@Body RequestBody params);
    /**
     * 申请售后 --  售后申请查询
     */
    @GET("/shop-postsale-application/postsale/postsaleInfo")
    Observable<PostSaleInfoBean> setPostSaleInfo(@Query("postsaleId") int postsaleId);
    /**
     * 申请售后 --  修改售后申请
     */
    @POST("/shop-postsale-application/postsale/updateApply")
    Observable<Object> updateApply(@Body RequestBody params);
    /**
     * 申请售后 --  修改物流信息
     */
    @POST("/shop-postsale-application/postsale/updateDeliverInfo")
    Observable<Object> updateDeliverInfo(@Body RequestBody params);
    /**
     * 申请售后 --  提交售后申请
     */
    @POST("/shop-postsale-application/postsale/submitPostsale")
    Observable<Object> submitPostsale(@Body RequestBody params);
    /**
     * 申请售后 --  删除售后申请
     */
    @POST("/shop-postsale-application/postsale/deleteByUser")
    Observable<Object> deleteByUser(@Body RequestBody params);
    /**
     *  访客动态分页
     */
    @GET("/user-application/visitorRecord/dynamic/page")
    Observable<RelationBean> getDynamic(@QueryMap Map<String, String> params);
    /**
     *  关系列表
     */
    @GET("/user-application/userInfo/my/relation/page")
    Observable<RelationBean> getRelationList(@QueryMap Map<String, String> params);
    /**
     *  删除动态
     */
    @POST("/community-square-application/community/posts/dropPosts")
    Observable<Object> deleteDynamic(@Body RequestBody params);

    /**
     * 访客信息分页
     */
    @GET("/user-application/visitorRecord/info/page")
    Observable<RelationBean> getInfo(@QueryMap Map<String, String> params);

    /**
     * 青少年模式查询
     */
    @GET("/user-application/teenagersPattern/load")
    Observable<MessageDateBlBean> getPattern(@Query("uniqueCode") String uniqueCode);

    /**
     * 设置进入直播间
     */
    @POST("/live-application/liveRoom/user/join")
    Observable<InBroadCastBean> inBroadCast(@Body RequestBody params);

    /**
     * 离开直播间
     */
    @POST("/live-application/liveRoom/user/leave")
    Observable<MessageBean> outBroadCast(@Body RequestBody params);

    /**
     * 查询游客id
     */
    @POST("/live-application/visitor/register")
    Observable<TouristBean> getTouristId();

    /**
     * 查询直播频道列表
     */
    @POST("/live-application/liveRoom/liveChannel/page")
    Observable<LiveListBean> getCurrency(@Body RequestBody params);

    /**
     * 添加打赏记录
     */
    @POST("/gift-application/giftRecord/add")
    Observable<GiftRecordBean> getGiftRecord(@Body RequestBody params);

    /**
     * 获取直播间观众列表
     */
    @GET("/live-application/liveRoom/audience/page")
    Observable<AudienceLiveListBean> getAudienceList(@Query("liveRoomId") String liveRoomId);

    /**
     * 发起PK
     */
    @POST("/live-application/compete/initiate")
    Observable<CompeteBean> getCompete(@Body RequestBody params);

    /**
     * 查询用户信息
     */
    @GET("/live-application/user/{userId}")
    Observable<AnchordataBean> getAnchordata(@Path("userId") String userId);

    /**
     * 添加或修改直播设置
     */
    @POST("/live-application/livingSettings/addOrModify")
    Observable<MessageBean> getAddLiving(@Body RequestBody params);

    /**
     * 获取主播信息
     */
    @GET("/live-application/anchor/find")
    Observable<MyAnchorInfoBean> getAnchorInfo();

    /**
     * 获取银行卡列表
     */
    @GET("/finance-application/account/list/support/bank")
    Observable<BankListBean> getBankList();

    /**
     * 添加银行卡
     */
    @POST("/finance-application/account/add")
    Observable<MessageBean> AddBindBank(@Body RequestBody params);

    /**
     * 获取余额
     */
    @POST("/finance-application/balance/info")
    Observable<BanlanceInfoBean> getBanlanceInfo(@Body RequestBody params);

    /**
     * 查询收益
     */
    @GET("/finance-application/account/earning")
    Observable<EarningBean> getEarning();

    /**
     * 查询充值面板
     */
    @GET("/finance-application/recharge/panel")
    Observable<RechargePanelBean> getRechargePanel();

    /**
     * 充值
     */
    @POST("/finance-application/recharge/order/create")
    Observable<RechargeBean> RechargeBalance(@Body RequestBody params);

    /**
     * 充值记录查询
     */
    @POST("/finance-application/recharge/order/info")
    Observable<RechargeQueryBean> getRechargeQuery(@Body RequestBody params);

    /**
     * 申请主播认证
     */
    @POST("/live-application/anchorAuthRecord/add")
    Observable<MessageBean> SubMitAudit(@Body RequestBody params);

    /**
     * 直播开始操作
     */
    @POST("/live-application/liveRoom/anchorBeginLive")
    Observable<AnchorBeginLiveBean> setOpenLive(@Body RequestBody params);

    /**
     * 完成任务
     */
    @POST("/grow-application/user/mission/complete")
    Observable<SuccessTaskBean> SuccessTask(@Body RequestBody params);
}
