/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation at runtime, and each call returns an RxJava Observable that runs the request when
 * subscribed and emits the reply parsed into the declared type. Requests take three shapes. Form
 * bodies are built from @Field or @FieldMap, which is why those methods carry @FormUrlEncoded. Raw
 * bodies are passed in as a caller-built RequestBody. URL query parameters come from @Query. Paths
 * without a scheme resolve against the Retrofit base URL, while absolute URLs bypass it. Many
 * paths are shared by several methods that differ only in argument shape or parsed reply type.
 */
package com.eltator.gamebox.api;

import com.eltator.commonlib.db.entity.GameCategoryBean;
import com.eltator.gamebox.bean.ActInfoBean;
import com.eltator.gamebox.bean.AppVersionBean;
import com.eltator.gamebox.bean.BaseData;
import com.eltator.gamebox.bean.BaseResp;
import com.eltator.gamebox.bean.BaseRespose;
import com.eltator.gamebox.bean.BaseSucBean;
import com.eltator.gamebox.bean.BaseTokenData;
import com.eltator.gamebox.bean.BindUserBean;
import com.eltator.gamebox.bean.CheckNickBean;
import com.eltator.gamebox.bean.ClubBean;
import com.eltator.gamebox.bean.ClubClassifyBean;
import com.eltator.gamebox.bean.ClubInfoBean;
import com.eltator.gamebox.bean.ClubListBean;
import com.eltator.gamebox.bean.ClubMemberBean;
import com.eltator.gamebox.bean.ClubPostSendBean;
import com.eltator.gamebox.bean.ClubSubscribeBean;
import com.eltator.gamebox.bean.CollectListsBean;
import com.eltator.gamebox.bean.ColumnListBean;
import com.eltator.gamebox.bean.CommentBean;
import com.eltator.gamebox.bean.CommentOrRevertBean;
import com.eltator.gamebox.bean.CustomItemBean;
import com.eltator.gamebox.bean.DynamicListBean;
import com.eltator.gamebox.bean.FirstCommentBean;
import com.eltator.gamebox.bean.GameColumnBean;
import com.eltator.gamebox.bean.GameInfoBean;
import com.eltator.gamebox.bean.GameSafeBean;
import com.eltator.gamebox.bean.GetSnBean;
import com.eltator.gamebox.bean.GetTimeBean;
import com.eltator.gamebox.bean.GifInfoBean;
import com.eltator.gamebox.bean.GiftDetailBean;
import com.eltator.gamebox.bean.GiftListsBean;
import com.eltator.gamebox.bean.GiftMyListBean;
import com.eltator.gamebox.bean.InfoBean;
import com.eltator.gamebox.bean.InfoDetailBean;
import com.eltator.gamebox.bean.IntegralBean;
import com.eltator.gamebox.bean.IntegralTaskBean;
import com.eltator.gamebox.bean.JoinCommunityBean;
import com.eltator.gamebox.bean.LikeBean;
import com.eltator.gamebox.bean.LoginBean;
import com.eltator.gamebox.bean.MedalDetailsBean;
import com.eltator.gamebox.bean.MedalListBean;
import com.eltator.gamebox.bean.MessagelistBean;
import com.eltator.gamebox.bean.MsgListsBean;
import com.eltator.gamebox.bean.NewsBean;
import com.eltator.gamebox.bean.OauthToken;
import com.eltator.gamebox.bean.PageInfoBean;
import com.eltator.gamebox.bean.PlatformBean;
import com.eltator.gamebox.bean.PlayConfigBean;
import com.eltator.gamebox.bean.PlaySayInfoBean;
import com.eltator.gamebox.bean.PlaySaySendBean;
import com.eltator.gamebox.bean.PostDetailBean;
import com.eltator.gamebox.bean.PostStatusBean;
import com.eltator.gamebox.bean.PushMsgBean;
import com.eltator.gamebox.bean.RecivceGifBean;
import com.eltator.gamebox.bean.ReplyDetailBean;
import com.eltator.gamebox.bean.ReplyInfoBean;
import com.eltator.gamebox.bean.RevertBean;
import com.eltator.gamebox.bean.ScorePlayBean;
import com.eltator.gamebox.bean.SendSourceBean;
import com.eltator.gamebox.bean.ShootVideoDetail;
import com.eltator.gamebox.bean.SignDateInfo;
import com.eltator.gamebox.bean.SignInBean;
import com.eltator.gamebox.bean.SignInListBean;
import com.eltator.gamebox.bean.SignInfoBean;
import com.eltator.gamebox.bean.SignInfoRespBean;
import com.eltator.gamebox.bean.SplashBean;
import com.eltator.gamebox.bean.SystemMsgBean;
import com.eltator.gamebox.bean.TXSignInfo;
import com.eltator.gamebox.bean.TokenLoginBean;
import com.eltator.gamebox.bean.UploadBean;
import com.eltator.gamebox.bean.UploadRespBean;
import com.eltator.gamebox.bean.UserClubListBean;
import com.eltator.gamebox.bean.UserCommonBean;
import com.eltator.gamebox.bean.UserInfoBean;
import com.eltator.gamebox.bean.UserListBean;
import com.eltator.gamebox.bean.UserProfileBean;
import com.eltator.gamebox.bean.UserSubListBean;
import com.eltator.gamebox.bean.UserSubscribeBean;
import com.eltator.gamebox.bean.YouzanToken;
import com.eltator.gamebox.ui.act.video.bean.TCBGMInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * No method declares a header. Where a token is needed, it travels as a form field, as a query
 * parameter, or inside the caller-built body.
 */
public interface ApiService {
    /**
     * The path is relative, so it resolves against the base URL the Retrofit instance was built
     * with. Username and password are appended to the URL query string, and the POST carries an
     * empty body.
     */
    @POST("api_v1.2.9/user/login")
    Observable<LoginBean> login(@Query("username") String userName, @Query("password") String password);

    /**
     * This takes no arguments, so only the URL is sent. getGameCategoryList posts to the same path
     * with a caller-built body instead.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/lists")
    Observable<ColumnListBean> columuList();

    /**
     * Every int is always sent, zero included. For example, gameColumnLists(3, 1, 20, t) posts the
     * form body id=3&page=1&page_size=20&token=t.
     */
    @FormUrlEncoded
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/combine")
    Observable<GameColumnBean> gameColumnLists(@Field("id") int id, @Field("page") int page, @Field("page_size") int page_size, @Field("token") String token);

    /**
     * getTime, phone_code, user_list, loginToken, commonPostForToken and gameSafe all post to this
     * same passport path. The server can tell them apart only by the contents of the params map.
     * The declared return type just decides how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("https://qrcode.gamebox.example/api/qr/passport.php")
    Observable<GetTimeBean> getTime(@FieldMap Map<String, Object> params);

    /**
     * Retrofit rejects a null map, or a null key or value inside it, with an
     * IllegalArgumentException when the request is built. Callers must leave absent entries out
     * rather than store null.
     */
    @FormUrlEncoded
    @POST("https://qrcode.gamebox.example/api/qr/getSn.php")
    Observable<GetSnBean> getSn(@FieldMap Map<String, Object> params);

    /**
     * Here BaseTokenData is given String as its type argument. commonPostForToken on the same path
     * uses the raw type, so its payload type is left unspecified.
     */
    @FormUrlEncoded
    @POST("https://qrcode.gamebox.example/api/qr/passport.php")
    Observable<BaseTokenData<String>> phone_code(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("https://qrcode.gamebox.example/api/qr/passport.php")
    Observable<UserListBean> user_list(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("https://qrcode.gamebox.example/api/qr/passport.php")
    Observable<TokenLoginBean> loginToken(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("https://qrcode.gamebox.example/api/qr/passport.php")
    Observable<BaseTokenData> commonPostForToken(@FieldMap Map<String, Object> params);

    /**
     * All filters except the token are ints, so each one is sent even when zero. getCommentList
     * reaches the same path with a caller-built body.
     */
    @FormUrlEncoded
    @POST("http://appfind.gamebox.example/api_v1.2.9/comments/lists")
    Observable<FirstCommentBean> commentList(@Field("token") String token, @Field("page") int page, @Field("page_size") int page_size, @Field("hot") int hot, @Field("business") int business, @Field("parent_id") int parent_id, @Field("sort") int sort, @Field("business_id") int business_id);

    /**
     * ids is a single string, so several column ids must be joined by the caller before the call.
     * updateColumn posts to the same path with a caller-built body.
     */
    @FormUrlEncoded
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/notify")
    Observable<ColumnListBean> selectColumn(@Field("token") String token, @Field("ids") String ids);

    /**
     * This GET sends no parameters and no body; only the URL identifies the request.
     */
    @GET("http://appuser.gamebox.example/api_v1.2.9/game_new/lists")
    Observable<GameInfoBean> getGameList();

    /**
     * 资讯列表接口
     */
    @FormUrlEncoded
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/newsList")
    Observable<NewsBean> ColumnNoticeList(@Field("id") int id, @Field("page") int page, @Field("page_size") int pageSize, @Field("type") String type);

    /**
     * The like list is parsed into UserCommonBean, the same type used by UserMessageCommon and
     * UserMessageGiveWard. That one class must therefore hold the fields of all three replies.
     */
    @FormUrlEncoded
    @POST("http://appfind.gamebox.example/api_v1.2.9/like/lists")
    Observable<UserCommonBean> UserMessageGiveLike(@Field("token") String token, @Field("user_id") int id, @Field("page_size") int page_size, @Field("page") int page);


    /**
     * This is the form-encoded counterpart of getPlatformItemList, which posts to the same path
     * with a caller-built body and a different reply type.
     */
    @FormUrlEncoded
    @POST("http://apphome.gamebox.example/api_v1.2.9/plat/combine")
    Observable<PlatformBean> PlatformLists(@Field("page") int page, @Field("page_size") int page_size, @Field("token") String token);

    /**
     * Unlike UserMessageGiveLike, this sends no user_id. Only the token and the paging values
     * reach the server.
     */
    @FormUrlEncoded
    @POST("http://appfind.gamebox.example/api_v1.2.9/comments/myReply")
    Observable<UserCommonBean> UserMessageCommon(@Field("token") String token, @Field("page_size") int page_size, @Field("page") int page);


    /**
     * 赠送鸿钻积分接口
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/score/lists")
    Observable<UserCommonBean> UserMessageGiveWard(@Field("token") String token, @Field("page_size") int page_size
            , @Field("page") int page, @Field("time") String time, @Field("type") int type);


    /**
     * This is a POST whose values all sit in the URL query string, with an empty body. page and
     * pageSize are ints, so both are always present.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/message/list")
    Observable<MessagelistBean> messageLis(@Query("token") String token, @Query("source") String source, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The boxed Integer parameters let a caller pass null, and Retrofit then omits that field. For
     * example, giftLists(1, 20, null, t) sends page=1&page_size=20&token=t with no community_id.
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/gift/lists")
    Observable<GiftListsBean> giftLists(@Field("page") Integer page, @Field("page_size") Integer pageSize, @Field("community_id") Integer communityId, @Field("token") String token);

    /**
     * Like giftLists and giftGet, this uses a relative path, so it follows the configured base URL
     * rather than a pinned host.
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/gift/info")
    Observable<GiftDetailBean> giftDetail(@Field("id") Integer id, @Field("token") String token);

    /**
     * The form field is named gift_id even though the parameter is id. A null id drops the field
     * from the body entirely.
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/gift/pick")
    Observable<RecivceGifBean> giftGet(@Field("gift_id") Integer id, @Field("token") String token);

    /**
     * Everything the server needs must already be serialized into the RequestBody. Retrofit sends
     * that body as-is and takes the Content-Type from its media type.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/sms/verify")
    Observable<BaseResp<List, Object>> checkCode(@Body RequestBody body);


    /**
     * This shares its path with findBackPW. This one parses the reply as plain BaseData instead of
     * a BaseResp carrying OauthToken.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/getPwd")
    Observable<BaseData> findBackPWV2(@Body RequestBody body);

    /**
     * The three password values are sent exactly as given. Retrofit does not compare password with
     * re_password, so any such check must happen before the call.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/changePwd")
    Observable<BaseSucBean> reSettingPsw(@Field("token") String token, @Field("password") String password, @Field("old_password") String old_password, @Field("re_password") String re_password);


    /**
     * The confirmation field here is named repassword, without the underscore used by re_password
     * in reSettingPsw.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/setPwd")
    Observable<BaseSucBean> settingPsw(@Field("token") String token, @Field("password") String password, @Field("repassword") String repassword);

    /**
     * MessageList uses the same path but parses the reply into BaseResp with the nested info and
     * list types. This one parses the whole reply as MsgListsBean.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/msg/msgList")
    Observable<MsgListsBean> userNewList(@Body RequestBody requestBody);

    /**
     * type is a String, so the caller decides the exact text sent; page and page_size are ints and
     * always present.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/msg/lists")
    Observable<MsgListsBean> msgLists(@Field("token") String token, @Field("type") String type, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * 查看接口
     */
    @FormUrlEncoded
    @POST("http://appfind.gamebox.example/api_v1.2.9/comments/info")
    Observable<RevertBean> revertDetails(@Field("token") String token, @Field("page") int page, @Field("page_size") int page_size, @Field("id") int id, @Field("target") int target);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/profile")
    Observable<UserProfileBean> getUserProfile(@Field("token") String token);

    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/system/playConfig")
    Observable<PlayConfigBean> playConfig(@Field("token") String token);

    /**
     * API接口 - 绑定推送token
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/tc/bindUser")
    Observable<BindUserBean> bindUser(@Query("token") String token, @Query("xg_token") String xg_token);

    /**
     * This overload adds phone_type. The two-argument form sends no phone_type query at all, and
     * passing null here omits it in the same way.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/tc/bindUser")
    Observable<BindUserBean> bindUser(@Query("token") String token, @Query("xg_token") String xg_token, @Query("phone_type") String phone_type);


    /**
     * API接口 -获取腾讯云视频签名
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/tc/getVideoSign")
    Observable<BaseResp<TXSignInfo, Object>> getVideoSign(@Query("token") String token);

    /**
     * API接口 - 搜一搜的点赞，点反对
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/like/up")
    Observable<LikeBean> giveLikes(@Query("token") String token, @Query("business") int business, @Query("business_id") int business_id);

    /**
     * giveStep and likeDown both post the same three query values to like/down and differ only in
     * reply type. giveLikes and likeUp pair up the same way on like/up.
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/like/down")
    Observable<LikeBean> giveStep(@Query("token") String token, @Query("business") int business, @Query("business_id") int business_id);

    /**
     * 视频评论接口
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/comments/add")
    Observable<BaseResp<CommentBean, Object>> commentVideo(@Body RequestBody body);



    /**
     * 评论接口
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/comments/add")
    Observable<CommentOrRevertBean> commentOrRevert(@Body RequestBody requestBody);

    /*积分记录*/
    @POST("http://appuser.gamebox.example/api_v1.2.9/score/lists")
    Observable<IntegralBean> integralRecord(@Query("page") int page, @Query("page_size") int page_size, @Query("token") String token,
                                            @Query("type") int type);

    /**
     * This is the form version of sendSmsByType on the same path: token, phone and a String type
     * all travel as form fields.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/sms/send")
    Observable<BaseData> sendSms(@Field("token") String token, @Field("phone") String phone, @Field("type") String type);

    @POST("http://appuser.gamebox.example/api_v1.2.9/sms/send")
    Observable<BaseResp<List, Object>> sendSmsByType(@Body RequestBody body);

    /**
     * bindPhone, checkNick and the form userEditor all parse into CheckNickBean, even though each
     * posts different fields.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/bindPhone")
    Observable<CheckNickBean> bindPhone(@Field("token") String token, @Field("phone") String phone, @Field("code") String code);

    /**
     * checkNick, setAvatar, setSex, setVip and both userEditor overloads all post to user/edit.
     * Each sends only the fields it names, and a null nickname here is left out of the form.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/edit")
    Observable<CheckNickBean> checkNick(@Field("token") String token, @Field("nickname") String nickname);

    /**
     * Every value is a query parameter, and all except the token are ints, so value and user_id
     * are sent even when zero. sendIntegral reaches the same path with a caller-built body.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/score/play")
    Observable<ScorePlayBean> scorePlay(@Query("token") String token, @Query("business") int business, @Query("business_id") int business_id, @Query("value") int value, @Query("user_id") int user_id);

    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/edit")
    Observable<BaseSucBean> setAvatar(@Field("token") String token, @Field("avatar") String avatar);

    @POST("http://appuser.gamebox.example/api_v1.2.9/score/play")
    Observable<BaseResp<Object, Object>> sendIntegral(@Body RequestBody body);

    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/edit")
    Observable<BaseSucBean> setSex(@Field("token") String token, @Field("sex") String sex);

    /**
     * is_show_vip is a String, so the caller controls the exact text the server receives, just as
     * setSex does for sex.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/edit")
    Observable<BaseSucBean> setVip(@Field("token") String token, @Field("is_show_vip") String is_show_vip);

    /**
     * Retrofit leaves out any null field, so a caller can send just the values it has. For
     * example, userEditor(t, null, "n", null, "1", null) posts token=t&nickname=n&is_show_vip=1.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/edit")
    Observable<CheckNickBean> userEditor(@Field("token") String token, @Field("avatar") String avatar,
                                         @Field("nickname") String nickname, @Field("sex") String sex,
                                         @Field("is_show_vip") String is_show_vip, @Field("bind_wechat") String bind_wechat);

    /**
     * 获取服务协助列表
     */
    @FormUrlEncoded
    @POST("http://appfind.gamebox.example/api_v1.2.9/ugc/lists")
    Observable<BaseResp<Object, CustomItemBean>> ugcLists(@Field("token") String token,
                                                          @Field("page") int page, @Field("page_size") int page_size,
                                                          @Field("business") int business,
                                                          @Field("user_id") String user_id);

    /**
     * 搜一搜收藏接口
     *
     * @param type      1、用户 2、社区  3、游戏包  4、社区帖子 5、资讯  6、公告
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/collect/add")
    Observable<BaseSucBean> collectAdd(@Field("token") String token, @Field("type") int type, @Field("source_id") int source_id);

    /**
     * 搜一搜 取消收藏
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/collect/cancel")
    Observable<BaseSucBean> collectCancel(@Field("token") String token, @Field("type") int type, @Field("source_id") int source_id);


    /**
     * 搜一搜 收藏列表
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/collect/lists")
    Observable<CollectListsBean> collectLists(@Query("token") String token, @Query("type") Integer type, @Query("page") Integer page,
                                              @Query("page_size") Integer pageSize);

    /**
     * This is the body-based counterpart of collectLists with a different reply shape. Type and
     * paging must be serialized into the body by the caller.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/collect/lists")
    Observable<BaseResp<Object, CustomItemBean>> collectListsV2(@Body RequestBody body);

    /**
     * 搜一搜 取消关注接口
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/subscribeCancel")
    Observable<UserSubscribeBean> subscribeCancel(@Field("token") String token, @Field("user_id") int user_id);

    /**
     * This posts to the same passport path as getTime and parses the reply as GameSafeBean. The
     * params map alone distinguishes the request.
     */
    @FormUrlEncoded
    @POST("https://qrcode.gamebox.example/api/qr/passport.php")
    Observable<GameSafeBean> gameSafe(@FieldMap Map<String, Object> params);

    /**
     * subscribeUser posts to the same path with a caller-built body and a BaseResp reply. This
     * version sends token and an int user_id as form fields.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/subscribe")
    Observable<UserSubscribeBean> userSubscribe(@Field("token") String token, @Field("user_id") int user_id);


    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/subList")
    Observable<UserSubListBean> userSubList(@Field("token") String token, @Field("source") String source, @Field("page") int page, @Query("page_size") int pageSize,
                                            @Field("user_id") int user_id, @Field("type") int type);

    /**
     * joinClubLists posts to the same path relative to the base URL, with boxed paging values and
     * JoinCommunityBean as its reply type.
     */
    @FormUrlEncoded
    @POST("http://appfind.gamebox.example/api_v1.2.9/club/userClubList")
    Observable<UserClubListBean> userClubList(@Field("token") String token, @Field("user_id") int user_id, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * 社区分类列表
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/club/lists")
    Observable<ClubClassifyBean> circleClassifyList(@Body RequestBody requestBody);

    /**
     * column/all and column/lists both parse into the same BaseResp of GameCategoryBean items. Any
     * filters must be in the caller-built body.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/all")
    Observable<BaseResp<Object, GameCategoryBean>> getAllGameCategoryList(@Body RequestBody requestBody);

    /**
     * This is the same path as columuList, which sends nothing. Here the caller supplies the body.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/lists")
    Observable<BaseResp<Object, GameCategoryBean>> getGameCategoryList(@Body RequestBody requestBody);

    @POST("http://apphome.gamebox.example/api_v1.2.9/plat/combine")
    Observable<BaseResp<Object, CustomItemBean>> getPlatformItemList(@Body RequestBody requestBody);

    /**
     * This is the same path as gameColumnLists, but the values come inside the caller-built body
     * and the reply is a list of CustomItemBean.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/combine")
    Observable<BaseResp<Object, CustomItemBean>> getColumnItemList(@Body RequestBody requestBody);

    /**
     * This is the same path as ColumnNoticeList, which sends id, page, page_size and type as form
     * fields.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/newsList")
    Observable<BaseResp<Object, InfoBean>> getColumnNewsList(@Body RequestBody requestBody);

    /**
     * The first type argument is PageInfoBean, unlike the Object used by the neighbouring column
     * calls, so this reply is parsed with a typed page section.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/recommend/lists")
    Observable<BaseResp<PageInfoBean, CustomItemBean>> getRecommendList(@Body RequestBody requestBody);

    /**
     * 社区详情
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/club/info")
    Observable<ClubInfoBean> clubInfo(@Field("community_id") Integer communityId, @Field("token") String token);

    /**
     * 昨日影响力排行
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/club/ranking")
    Observable<ClubMemberBean> clubRanking(@Field("page") Integer page, @Field("community_id") Integer communityId, @Field("token") String token);


    /**
     * 人气排行
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/club/influenceRanking")
    Observable<ClubMemberBean> clubInfluenceRanking(@Field("page") Integer page, @Field("community_id") Integer community_id, @Field("token") String token);


    /**
     * 获取社区成员
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/club/member")
    Observable<ClubMemberBean> clubMember(@Field("page") Integer page, @Field("community_id") Integer communityId);

    /**
     * 获取社区列表
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/club/home")
    Observable<ClubListBean> clubLists(@Field("token") String token);

    /**
     * 获取用户的社区列表
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/club/userClubList")
    Observable<JoinCommunityBean> joinClubLists(@Field("page") Integer page, @Field("page_size") Integer page_size, @Field("token") String token, @Field("user_id") int user_id);

    /**
     * wearMedal and demountMedal both parse into BaseData. The medal to act on must be written
     * into the caller-built body.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/medal/wear")
    Observable<BaseData> wearMedal(@Body RequestBody requestBody);

    @POST("http://appuser.gamebox.example/api_v1.2.9/medal/unload")
    Observable<BaseData> demountMedal(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("api_v1.2.9/club/subscribe")
    Observable<ClubSubscribeBean> clubSubscribe(@Field("community_id") Integer communityId, @Field("token") String token);

    /**
     * community_id is an int here, so it is always sent. clubSubscribe takes a boxed Integer and
     * drops the field on null, and it uses a relative path while this call pins its own host.
     */
    @FormUrlEncoded
    @POST("http://appfind.gamebox.example/api_v1.2.9/club/subscribeCancel")
    Observable<BaseData> cancalAttention(@Field("community_id") int communityId, @Field("token") String token);

    /**
     * getUserInfo and userCards share this path and reply type. Since Retrofit omits a null field,
     * userCards(t, null) sends exactly what getUserInfo(t) sends.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/cards")
    Observable<BaseResp<UserInfoBean, ClubBean>> getUserInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/cards")
    Observable<BaseResp<UserInfoBean, ClubBean>> userCards(@Field("token") String token, @Field("user_id") String user_id);

    @POST("http://appuser.gamebox.example/api_v1.2.9/mission/lists")
    Observable<IntegralTaskBean> missionList(@Body RequestBody requestBody);

    @POST("http://appfind.gamebox.example/api_v1.2.9/club/select")
    Observable<BaseResp<PageInfoBean, ClubBean>> getClubList(@Body RequestBody requestBody);

    /**
     * getClubPostList and clubPostList share this relative path. The form version takes boxed
     * values, so any null among community_id, type, sort, page or page_size is left out.
     */
    @POST("api_v1.2.9/club/postList")
    Observable<BaseResp<PageInfoBean, CustomItemBean>> getClubPostList(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("api_v1.2.9/club/postList")
    Observable<BaseResp<Object, CustomItemBean>> clubPostList(@Field("token") String token, @Field("community_id") Integer community_id,
                                                              @Field("type") Integer type, @Field("sort") Integer sort, @Field("page") Integer page, @Field("page_size") Integer page_size);

    @POST("api_v1.2.9/service/lists")
    Observable<BaseResp<PageInfoBean, CustomItemBean>> getClubServiceList(@Body RequestBody requestBody);

    /**
     * This is the same path as commentList, but the filters come inside the caller-built body and
     * the reply is a paged BaseResp of CommentBean.
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/comments/lists")
    Observable<BaseResp<PageInfoBean, CommentBean>> getCommentList(@Body RequestBody requestBody);

    /**
     * This GET carries no parameters; the reply is parsed as BaseResp carrying AppVersionBean.
     */
    @GET("http://appuser.gamebox.example/api_v1.2.9/system/version")
    Observable<BaseResp<AppVersionBean, Object>> checkUpdate();

    /**
     * PostDetails uses a relative path with form fields, while getPostDetail posts to the same
     * path on a pinned host with a caller-built body.
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/club/postDetail")
    Observable<PlaySayInfoBean> PostDetails(@Field("post_id") int postId, @Field("token") String token);

    @POST("http://appfind.gamebox.example/api_v1.2.9/club/postDetail")
    Observable<BaseResp<PostDetailBean, Object>> getPostDetail(@Body RequestBody requestBody);

    @POST("http://appuser.gamebox.example/api_v1.2.9/msg/get")
    Observable<BaseResp<Object, PushMsgBean>> getPushMsgList(@Body RequestBody requestBody);

    /**
     * getPushMsgList and getPushMsgStatus both parse into a BaseResp of PushMsgBean but post to
     * different paths.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/msg/msgRedBot")
    Observable<BaseResp<Object, PushMsgBean>> getPushMsgStatus(@Body RequestBody requestBody);

    /**
     * The reply is parsed with the nested MsgListsBean.DataBean types as BaseResp's two type
     * arguments. userNewList reads the same path as a flat MsgListsBean.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/msg/msgList")
    Observable<BaseResp<MsgListsBean.DataBean.InfoBean, MsgListsBean.DataBean.ListBean>> MessageList(@Body RequestBody requestBody);

    /**
     * page and pageSize are boxed, so a null value omits that query parameter from the URL.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/system/msg")
    Observable<SystemMsgBean> systemMsg(@Query("token") String token, @Query("page") Integer page, @Query("page_size") Integer pageSize);

    /**
     * uploadAvatar, uploadFile and uploadFileItem post to the same upload script and differ only
     * in how the reply is parsed. Any file content and its Content-Type come entirely from the
     * caller-built RequestBody.
     */
    @POST("http://cdn.app.gamebox.example/app_upload_v2.php")
    Observable<BaseData> uploadAvatar(@Body RequestBody requestBody);

    @POST("http://cdn.app.gamebox.example/app_upload_v2.php")
    Observable<UploadBean> uploadFile(@Body RequestBody requestBody);

    @POST("http://cdn.app.gamebox.example/app_upload_v2.php")
    Observable<BaseResp<UploadRespBean, Object>> uploadFileItem(@Body RequestBody requestBody);

    @POST("http://appuser.gamebox.example/api_v1.2.9/youZan/getToken")
    Observable<BaseResp<YouzanToken, Object>> youzanToken(@Body RequestBody requestBody);

    /**
     * This is the body-based overload of userEditor. Java selects it by its single RequestBody
     * argument, and the reply is parsed into BaseRespose rather than CheckNickBean.
     */
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/edit")
    Observable<BaseRespose<UserInfoBean>> userEditor(@Body RequestBody requestBody);

    @POST("http://appfind.gamebox.example/api_v1.2.9/activity/lists")
    Observable<BaseResp<Object, ActInfoBean>> getActList(@Body RequestBody requestBody);

    /**
     * Unlike getActList, which returns a list of ActInfoBean, this parses one ActInfoBean together
     * with a list of GifInfoBean.
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/activity/info")
    Observable<BaseResp<ActInfoBean, GifInfoBean>> getActDetail(@Body RequestBody requestBody);

    /**
     * This is the same path as selectColumn, which sends token and ids as form fields.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/notify")
    Observable<BaseResp<Object, Object>> updateColumn(@Body RequestBody requestBody);

    /**
     * Only the token is sent, as a form field.
     */
    @FormUrlEncoded
    @POST("http://appuser.gamebox.example/api_v1.2.9/open/logout")
    Observable<BaseResp<Object, Object>> logout(@Field("token") String token);

    //注册
    @POST("http://appuser.gamebox.example/api_v1.2.9/open/register")
    Observable<BaseResp<OauthToken, Object>> register(@Body RequestBody body);

    //登录
    @POST("http://appuser.gamebox.example/api_v1.2.9/open/login")
    Observable<BaseResp<OauthToken, Object>> login(@Body RequestBody registerBody);

    //刷新token
    @POST("http://appuser.gamebox.example/api_v1.2.9/open/refreshToken")
    Observable<BaseResp<OauthToken, Object>> refreshToken(@Body RequestBody refreshToken);

    //第三方登录
    @POST("http://appuser.gamebox.example/api_v1.2.9/open/third")
    Observable<BaseResp<OauthToken, Object>> thirdLogin(@Body RequestBody body);

    //标记推送已读
    @POST("http://appuser.gamebox.example/api_v1.2.9/msg/notify")
    Observable<BaseResp<Object, Object>> markMsgRead(@Body RequestBody requestBody);

    //找回密码
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/getPwd")
    Observable<BaseResp<OauthToken, Object>> findBackPW(@Body RequestBody body);

    //发送关注
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/subscribe")
    Observable<BaseResp<Object, Object>> subscribeUser(@Body RequestBody body);

    //取消关注
    @POST("http://appuser.gamebox.example/api_v1.2.9/user/subscribeCancel")
    Observable<BaseResp<Object, Object>> cancelSubscribeUser(@Body RequestBody body);

    @POST("http://apphome.gamebox.example/api_v1.2.9/start/page")
    Observable<BaseResp<SplashBean, Object>> getSplash(@Body RequestBody body);

    @POST("http://appuser.gamebox.example/api_v1.2.9/medal/lists")
    Observable<MedalListBean> getMedalList(@Body RequestBody requestBody);

    @POST("http://appuser.gamebox.example/api_v1.2.9/medal/info")
    Observable<MedalDetailsBean> medalDetails(@Body RequestBody requestBody);

    //签到
    @POST("http://apphome.gamebox.example/api_v1.2.9/signIn/lists")
    Observable<BaseResp<SignDateInfo, SignInfoBean>> daySignList(@Body RequestBody requestBody);

    /**
     * daySignIn, SignIn and signIn all post to signIn/signIn. SignIn sends token and time as form
     * fields, while daySignIn and signIn take caller-built bodies and differ only in reply type.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/signIn/signIn")
    Observable<BaseResp<SignInfoRespBean, Object>> daySignIn(@Body RequestBody requestBody);

    /**
     * SignIn and signIn differ only in letter case, which Java treats as distinct names. A caller
     * must pick the one whose reply type it expects.
     */
    @FormUrlEncoded
    @POST("http://apphome.gamebox.example/api_v1.2.9/signIn/signIn")
    Observable<SignInBean> SignIn(@Field("token") String token, @Field("time") String time);

    @POST("http://apphome.gamebox.example/api_v1.2.9/signIn/signIn")
    Observable<BaseData> signIn(@Body RequestBody requestBody);

    /**
     * This is the same path as daySignList, but token and time go into the URL query with an empty
     * body.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/signIn/lists")
    Observable<SignInListBean> SignInList(@Query("token") String token, @Query("time") String time);

    @POST("http://appfind.gamebox.example/api_v1.2.9/ugc/status")
    Observable<BaseResp<Object, Object>> deletePost(@Body RequestBody body);

    @POST("http://appfind.gamebox.example/api_v1.2.9/club/postSend")
    Observable<BaseResp<Object, Object>> sendPost(@Body RequestBody body);

    /**
     * operationPost and deletePost share the ugc/status path. Here id is sent as a String and
     * status as an int that is always present.
     */
    @FormUrlEncoded
    @POST("http://appfind.gamebox.example/api_v1.2.9/ugc/status")
    Observable<PostStatusBean> operationPost(@Field("token") String token, @Field("id") String id, @Field("status") int status);

    @FormUrlEncoded
    @POST("http://appfind.gamebox.example/api_v1.2.9/playSay/lists")
    Observable<DynamicListBean> playSayList(@FieldMap Map<String, Object> params);

    @POST("http://appfind.gamebox.example/api_v1.2.9/playSay/send")
    Observable<PlaySaySendBean> playSaySend(@Body RequestBody requestBody);

    @POST("http://appfind.gamebox.example/api_v1.2.9/shootVideo/info")
    Observable<PlaySayInfoBean> playSayInfo(@Query("token") String token, @Query("id") int id);

    /**
     * sendPost and postSend post to the same path and differ only in reply type. clubPostSend
     * reaches it relative to the base URL with form fields.
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/club/postSend")
    Observable<PlaySaySendBean> postSend(@Body RequestBody requestBody);

    /**
     * content, club_id and token are form fields, and a null club_id is left out of the body.
     */
    @FormUrlEncoded
    @POST("api_v1.2.9/club/postSend")
    Observable<BaseRespose<ClubPostSendBean>> clubPostSend(@Field("content") String content, @Field("club_id") Integer club_id, @Field("token") String token);

    @POST("http://appfind.gamebox.example/api_v1.2.9/dynamic/lists")
    Observable<DynamicListBean> dynamicList(@Body RequestBody requestBody);

    /**
     * playSayInfo reads the same path with token and id as query parameters. This one takes a
     * caller-built body and parses a BaseResp of ShootVideoDetail.
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/shootVideo/info")
    Observable<BaseResp<ShootVideoDetail, Object>> getShootVideoDetail(@Body RequestBody requestBody);

    /**
     * The leading slash makes Retrofit resolve this against the host of the base URL and drop any
     * path the base URL has.
     */
    @POST("/shootVideo/shoot")
    Observable<BaseResp<Object, Object>> uploadVideoData(@Body RequestBody requestBody);

    /**
     * This is the same root-relative path as uploadVideoData, but thumb, url and an int size
     * travel as query parameters with an empty body.
     */
    @POST("/shootVideo/shoot")
    Observable<BaseSucBean> shootVideohoot(@Query("token") String token, @Query("thumb") String thumb, @Query("url") String url, @Query("size") int size);

    @POST("http://appfind.gamebox.example/api_v1.2.9/news/lists")
    Observable<CollectListsBean> circleNewsList(@Body RequestBody requestBody);

    @POST("http://appfind.gamebox.example/api_v1.2.9/music/lists")
    Observable<BaseResp<PageInfoBean, TCBGMInfo>> getMusicList(@Body RequestBody requestBody);

    @POST("http://appfind.gamebox.example/api_v1.2.9/gift/myGift")
    Observable<GiftMyListBean> giftMyList(@Query("token") String token, @Query("page") int page, @Query("page_size") int page_size);

    @POST("http://appfind.gamebox.example/api_v1.2.9/like/up")
    Observable<BaseResp<Object, Object>> likeUp(@Query("token") String token, @Query("business") int business, @Query("business_id") int business_id);

    @POST("http://appfind.gamebox.example/api_v1.2.9/like/down")
    Observable<BaseResp<Object, Object>> likeDown(@Query("token") String token, @Query("business") int business, @Query("business_id") int business_id);

    /**
     * This is the same path as dynamicList, but the reply is parsed as a BaseResp of
     * CustomItemBean instead of DynamicListBean.
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/dynamic/lists")
    Observable<BaseResp<Object, CustomItemBean>> getFollowList(@Body RequestBody requestBody);

    /**
     * This is the same path as revertDetails, which sends its values as form fields and parses
     * into RevertBean.
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/comments/info")
    Observable<BaseResp<ReplyDetailBean, ReplyInfoBean>> getReplyDetail(@Body RequestBody requestBody);

    @POST("http://appuser.gamebox.example/api_v1.2.9/score/detail")
    Observable<BaseResp<Object, SendSourceBean>> getSendSourceDetail(@Body RequestBody body);

    /**
     * comment, commentVideo and commentOrRevert all post a caller-built body to comments/add and
     * differ only in how the reply is parsed.
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/comments/add")
    Observable<BaseResp<Object, Object>> comment(@Body RequestBody body);

    /**
     * The comment to delete is identified inside the caller-built body. The reply comes back as a
     * BaseResp of CommentBean.
     */
    @POST("http://appfind.gamebox.example/api_v1.2.9/comments/delete")
    Observable<BaseResp<Object, CommentBean>> deleteComment(@Body RequestBody body);

    @POST("http://appuser.gamebox.example/api_v1.2.9/mission/getMissionScore")
    Observable<BaseData> getMissionScore(@Body RequestBody requestBody);

    /**
     * The news item to fetch must be named in the caller-built body. The reply carries one
     * InfoDetailBean.
     */
    @POST("http://apphome.gamebox.example/api_v1.2.9/column/newsInfo")
    Observable<BaseResp<InfoDetailBean, Object>> getInfoDetail(@Body RequestBody requestBody);
}
