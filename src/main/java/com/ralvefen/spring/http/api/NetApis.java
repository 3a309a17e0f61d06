/*
 * Declares the app's server calls as a Retrofit interface, one method per request. Each method is
 * a POST whose fields or parts form the body. Many methods share one path and differ only in the
 * api_name value the caller passes. Every call returns an RxJava Observable of the raw
 * ResponseBody: nothing is sent until it is subscribed, and the caller reads and parses the text
 * itself. Paths resolve against the base URL of the Retrofit instance, which needs an RxJava 2
 * call adapter for these return types.
 */
package com.ralvefen.spring.http.api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface NetApis {

    /**
     * 密码登录
     * @param api_name
     * @param mobile
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("App/Public/api/")
    Observable<ResponseBody> loginByMobile(
            @Field("api_name") String api_name,
            @Field("mobile") String mobile,
            @Field("password") String password
    );

    /**
     * 邮箱登录
     * @param api_name
     * @param mail
     * @param password
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("App/Public/api/")
    Observable<ResponseBody> loginByMail(
            @Field("api_name") String api_name,
            @Field("mail") String mail,
            @Field("password") String password,
            @Field("code") String code
    );

    /**
     * 手机注册
     * @param api_name
     * @param mobile
     * @param email
     * @param password
     * @param password1
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("App/Public/api/")
    Observable<ResponseBody> registerByMobile(
            @Field("api_name") String api_name,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("code") String code,
            @Field("password") String password,
            @Field("password1") String password1
    );

    /**
     * 邮箱注册
     * @param api_name
     * @param mail
     * @param password
     * @param password1
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("App/Public/api/")
    Observable<ResponseBody> registerByMail(
            @Field("api_name") String api_name,
            @Field("mail") String mail,
            @Field("password") String password,
            @Field("password1") String password1,
            @Field("code") String code
    );

    /**
     * 注册验证码
     * @return
     */
    @FormUrlEncoded
    @POST("App/Public/api/")
    Observable<ResponseBody> getVertify(
            @Field("api_name") String api_name,
            @Field("type") String type,
            @Field("mobile") String mobile,
            @Field("mail") String mail
    );

    /**
     * 忘记密码
     * @param api_name
     * @param type
     * @param mobile
     * @param mail
     * @param password
     * @param password1
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("App/Public/api/")
    Observable<ResponseBody> forgetPwd(
            @Field("api_name") String api_name,
            @Field("type") String type,
            @Field("mobile") String mobile,
            @Field("mail") String mail,
            @Field("password") String password,
            @Field("password1") String password1,
            @Field("code") String code
    );

    /**
     * 获取用户信息
     * @param api_name
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> get_userinfo(
            @Field("api_name") String api_name,
            @Field("token") String token
    );

    /**
     * 完善信息
     * @param api_name
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> get_info(
            @Field("api_name") String api_name,
            @Field("token") String token
    );

    /**
     * 微信登录
     * @param api_name
     * @param appopenid
     * @param nickname
     * @param pic
     * @return
     */
    @FormUrlEncoded
    @POST("App/Public/api/")
    Observable<ResponseBody> wechat_login(
            @Field("api_name") String api_name,
            @Field("appopenid") String appopenid,
            @Field("nickname") String nickname,
            @Field("pic") String pic
    );

    /**
     * QQ登录
     * @param api_name
     * @param appopenid
     * @param nickname
     * @param pic
     * @return
     */
    @FormUrlEncoded
    @POST("App/Public/api/")
    Observable<ResponseBody> qq_login(
            @Field("api_name") String api_name,
            @Field("appopenid") String appopenid,
            @Field("nickname") String nickname,
            @Field("pic") String pic
    );

    /**
     * 绑定手机
     * @param api_name
     * @param type
     * @param code
     * @param phone
     * @param appopenid
     * @param nickname
     * @param pic
     * @return
     */
    @FormUrlEncoded
    @POST("App/Public/api/")
    Observable<ResponseBody> bindPhone(
            @Field("api_name") String api_name,
            @Field("type") int type,
            @Field("code") String code,
            @Field("phone") String phone,
            @Field("appopenid") String appopenid,
            @Field("nickname") String nickname,
            @Field("pic") String pic
    );

    /**
     * 修改密码
     * @param api_name
     * @param pw
     * @param pw1
     * @param pw2
     * @return
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> editPwd(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("pw") String pw,
            @Field("pw1") String pw1,
            @Field("pw2") String pw2
    );

    /**
     * 获取推荐的数据
     * @param api_name
     * @param token
     * @param lang
     * @return
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> main_page(
            @Field("api_name") String api_name,
            @Field("token") String token,

            @Field("lang") String lang
    );

    /**
     * typeid and arraystr each go out as one form value. Retrofit only form-encodes arraystr and
     * does not split it, so its whole format is set by the caller.
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> selected_good_list(
            @Field("api_name") String api_name,
            @Field("token") String token,

            @Field("lang") String lang,
            @Field("typeid") String typeid,
            @Field("arraystr") String arraystr
    );

    /**
     * Pages with p and psize, like search_good and goods_type_list. Other lists use other names:
     * getCommentList uses p with pagesize, and order_List uses page with pagesize.
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> popular_good(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("lang") String lang,
            @Field("p") String p,
            @Field("psize") String psize
    );

    /**
     * Only api_name and token are posted, with no paging fields, so the client cannot ask for one
     * page of the history.
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> search_history(
            @Field("api_name") String api_name,
            @Field("token") String token
    );

    /**
     * 搜索商品
     * @param api_name
     * @param token
     * @param lang
     * @param name
     * @param p
     * @param psize
     * @return
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> search_good(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("lang") String lang,
            @Field("name") String name,
            @Field("p") String p,
            @Field("psize") String psize
    );

    /**
     * 集合 tab
     * @param api_name
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> goods_type_list(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("lang") String lang,
            @Field("typeid") String typeid,
            @Field("p") String p,
            @Field("psize") String psize
    );

    /**
     * 获取商品属性
     * @param api_name
     * @param token
     * @param lang
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> get_value(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("lang") String lang,
            @Field("id") String id
    );

    /**
     * Same path and field set as get_value and getinfo. The three differ only in the api_name
     * value each caller supplies.
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> productAttr(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("lang") String lang,
            @Field("id") String id
    );

    /**
     * Differs by one underscore from get_info. That method posts only a token to the personal
     * path, while this one posts id and lang to the product path.
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> getinfo(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("lang") String lang,
            @Field("id") String id
    );

    /**
     * Pages with p and pagesize rather than psize. status is posted as plain text alongside
     * goods_id.
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> getCommentList(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("status") String status,
            @Field("goods_id") String goods_id,
            @Field("p") String p,
            @Field("pagesize") String pagesize
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL; goBuy is relative instead. The Java parameter action fills the
     * api_name field.
     */
    @FormUrlEncoded
    @POST("/app/cart/api")
    Observable<ResponseBody> addCart(
            @Field("api_name") String action,
            @Field("token") String token,
            @Field("goods_id") String goodsId
    );


    /**
     * Same fields as addCart but with a relative path, so it is appended to the base URL's path.
     * The action argument is posted as api_name.
     */
    @FormUrlEncoded
    @POST("app/cart/api")
    Observable<ResponseBody> goBuy(
            @Field("api_name") String action,
            @Field("token") String token,
            @Field("goods_id") String goodsId
    );

    /**
     * Posts to lowercase public/api/, a different path string from the App/Public/api/ of the
     * login calls. Paths are sent exactly as written, so a case-sensitive server treats them as
     * distinct.
     */
    @FormUrlEncoded
    @POST("public/api/")
    Observable<ResponseBody> getHotSpotDetail(
            @Field("api_name") String api_name,
            @Field("token") String token
    );

    /**
     * Posts only goods_id with the token. Unlike getCommentList, it sends no status, page or size
     * fields.
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> getCountComment(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("goods_id") String goods_id
    );

    /**
     * Same three fields and path as getCountComment, so only the api_name value separates the two
     * requests.
     */
    @FormUrlEncoded
    @POST("App/Product/api")
    Observable<ResponseBody> collect_product(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("goods_id") String goods_id
    );

    /**
     * Shares App/Personal/api/ and the same two fields with get_address and update, so the
     * api_name value alone picks which reply comes back.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> about_us(
            @Field("api_name") String api_name,
            @Field("token") String token
    );

    /**
     * page is an int, so it is always sent as decimal text, such as 2 posted as "2". psize is a
     * String and is left out when null.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> message(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("page") int page,
            @Field("psize") String psize
    );

    /**
     * sid is posted as text, so a numeric id must be turned into a String by the caller.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> message_detail(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("sid") String sid
    );

    /**
     * content, contacts and mobile are separate form fields, and any of them passed as null is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> feedback(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("content") String content,
            @Field("contacts") String contacts,
            @Field("mobile") String mobile
    );

    /**
     * First of the app/liming/api calls. Each takes api_name and token, and most of the rest add
     * one narrowing field such as mid, cid, posts_id, news_id or type.
     */
    @FormUrlEncoded
    @POST("app/liming/api")
    Observable<ResponseBody> forum_type(
            @Field("api_name") String api_name,
            @Field("token") String token
    );

    /**
     * No paging fields are posted, unlike all_comment on the same path, so the reply size is set
     * by the server.
     */
    @FormUrlEncoded
    @POST("app/liming/api")
    Observable<ResponseBody> forum_list(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("mid") String mid
    );

    /**
     * Keyed by posts_id, the same field name that add_comment and all_comment use, so one post id
     * value fits all three.
     */
    @FormUrlEncoded
    @POST("app/liming/api")
    Observable<ResponseBody> forum_detail(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("posts_id") String posts_id
    );

    /**
     * Same two fields and path as forum_type, so the two are told apart only by api_name.
     */
    @FormUrlEncoded
    @POST("app/liming/api")
    Observable<ResponseBody> info_type(
            @Field("api_name") String api_name,
            @Field("token") String token
    );

    /**
     * Filters with cid where forum_list uses mid. Like it, this call sends no paging fields.
     */
    @FormUrlEncoded
    @POST("app/liming/api")
    Observable<ResponseBody> info_list(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("cid") String cid
    );

    /**
     * Keyed by news_id, so its value goes in a different form field from the posts_id of
     * forum_detail.
     */
    @FormUrlEncoded
    @POST("app/liming/api")
    Observable<ResponseBody> info_detail(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("news_id") String news_id
    );

    /**
     * type is a String here, while bindPhone, zfbPayFor and wxPayFor take type as an int. Both
     * forms end up as form text.
     */
    @FormUrlEncoded
    @POST("app/liming/api")
    Observable<ResponseBody> get_discount(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("type") String type
    );

    /**
     * 提交评论
     * @param api_name
     * @param token
     * @param type
     * @param posts_id
     * @param content
     * @return
     */
    @Multipart
    @POST("app/liming/api")
    Observable<ResponseBody> add_comment(
            @Part("api_name") RequestBody api_name,
            @Part("token") RequestBody token,
            @Part("type") RequestBody type,
            @Part("posts_id") RequestBody posts_id,
            @Part("content") RequestBody content,

            @Part List<MultipartBody.Part> mPartList
    );

    /**
     * 获取评论列表
     * @param api_name
     * @param token
     * @param posts_id
     * @param page
     * @param pagesize
     * @return
     */
    @FormUrlEncoded
    @POST("app/liming/api")
    Observable<ResponseBody> all_comment(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("posts_id") String posts_id,
            @Field("page") String page,
            @Field("pagesize") String pagesize
    );

    /**
     * Posts to app/liming/api, not to the product path that collect_product uses, and pages with
     * page and pagesize.
     */
    @FormUrlEncoded
    @POST("app/liming/api")
    Observable<ResponseBody> collect_good(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("page") String page,
            @Field("pagesize") String pagesize
    );

    /**
     * Each named RequestBody becomes a part under its annotation name. The unnamed img part must
     * carry its own field name and file name, as a MultipartBody.Part built with createFormData
     * does.
     */
    @Multipart
    @POST("App/Personal/api/")
    Observable<ResponseBody> edit_avatar(
            @Part("api_name") RequestBody api_name,
            @Part("token") RequestBody token,
            @Part("type") RequestBody type,
            @Part MultipartBody.Part img
    );

    /**
     * edit_sex and edit_name both post a type next to api_name. Their value field differs: sex
     * here, nickname in edit_name.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> edit_sex(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("type") String type,
            @Field("sex") String sex
    );

    /**
     * The new name goes out under the nickname field, not name, which is the field the address
     * calls use.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> edit_name(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("type") String type,
            @Field("nickname") String nickname
    );

    /**
     * Unlike add_address, this call sends an id, and its field order differs: type comes right
     * after id here but last in add_address. Positional arguments must follow each signature.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> edit_address(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("id") String id,
            @Field("type") String type,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("address") String address,
            @Field("office") String office
    );

    /**
     * Every parameter is a String, so passing arguments in edit_address order would compile and
     * post values under the wrong field names.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> add_address(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("address") String address,
            @Field("office") String office,
            @Field("type") String type
    );

    /**
     * Same three fields as delete_address, so on the wire the two differ only by the api_name
     * value.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> set_default(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("id") String id
    );

    /**
     * Only api_name and token are posted, with no id or paging fields.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> get_address(
            @Field("api_name") String api_name,
            @Field("token") String token
    );

    /**
     * Shares its fields and path with set_default; the api_name value alone separates the two
     * requests.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> delete_address(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("id") String id
    );

    /**
     * Posts only api_name and token to the personal path, with the same shape as about_us and
     * get_address.
     */
    @FormUrlEncoded
    @POST("App/Personal/api/")
    Observable<ResponseBody> update(
            @Field("api_name") String api_name,
            @Field("token") String token
    );

    /**
     * Pages with page and pagesize as Strings, so either is omitted when null. order_List2 adds a
     * status field on the same path.
     */
    @FormUrlEncoded
    @POST("app/cart/api")
    Observable<ResponseBody> order_List(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("page") String page,
            @Field("pagesize") String pagesize
    );

    /**
     * status sits between token and page, so arguments shift by one compared with order_List. A
     * null status omits the field, and the body then matches order_List apart from api_name.
     */
    @FormUrlEncoded
    @POST("app/cart/api")
    Observable<ResponseBody> order_List2(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("status") String status,
            @Field("page") String page,
            @Field("pagesize") String pagesize
    );

    /**
     * Sends status together with order_id. Like the other order calls, it uses lowercase
     * app/cart/api, while the coupon and payment calls use App/Cart/api.
     */
    @FormUrlEncoded
    @POST("app/cart/api")
    Observable<ResponseBody> order_detail(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("order_id") String order_id,
            @Field("status") String status
    );

    /**
     * Same fields and path as confirm_order, so the two share one request shape and are told apart
     * by api_name.
     */
    @FormUrlEncoded
    @POST("app/cart/api")
    Observable<ResponseBody> cancel_order(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    /**
     * Posts only the order id, with no status, unlike order_detail.
     */
    @FormUrlEncoded
    @POST("app/cart/api")
    Observable<ResponseBody> confirm_order(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("order_id") String order_id
    );

    /**
     * page and pagesize are ints here, so both are always sent, such as 1 and 10 posted as "1" and
     * "10". Unlike the String paging fields elsewhere, they cannot be omitted with null.
     */
    @FormUrlEncoded
    @POST("app/cart/api")
    Observable<ResponseBody> cartList(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("page") int page,
            @Field("pagesize") int pagesize
    );

    /**
     * cart_id and type are plain strings that the client never checks; whatever the caller puts in
     * them is form-encoded and posted.
     */
    @FormUrlEncoded
    @POST("app/cart/api")
    Observable<ResponseBody> cartSave(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("cart_id") String cart_id,
            @Field("type") String type
    );

    /**
     * Takes the same cart_id string as cartSave, without a type, on the lowercase cart path.
     */
    @FormUrlEncoded
    @POST("app/cart/api")
    Observable<ResponseBody> obtainConfirmOrder(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("cart_id") String cart_id
    );

    /**
     * goods_total is an int and goes out as whole-number text, such as 128 posted as "128". A
     * value with a fractional part must be made an int by the caller first.
     */
    @FormUrlEncoded
    @POST("App/Cart/api")
    Observable<ResponseBody> obtainCoupons(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("goods_total") int goods_total

    );

    /**
     * Shares its first eight fields with wxPayFor but has no check_app. type is an int and always
     * sent, while a null coupon_id leaves that field out.
     */
    @FormUrlEncoded
    @POST("App/Cart/api")
    Observable<ResponseBody> zfbPayFor(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("type") int type,
            @Field("address_id") String address_id,
            @Field("pay_type") String pay_type,
            @Field("goods_id") String goods_id,
            @Field("goods_num") String goods_num,
            @Field("coupon_id") String coupon_id
    );

    /**
     * Identical in path and fields to wxPayMent; the api_name and pay_type values passed are the
     * only differences the server sees.
     */
    @FormUrlEncoded
    @POST("App/Cart/api")
    Observable<ResponseBody> zfbPayMent(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("id") String id,
            @Field("pay_type") String pay_type,
            @Field("check_app") String check_app
    );

    /**
     * Same as zfbPayFor plus a trailing check_app field, and it posts to the same App/Cart/api
     * path.
     */
    @FormUrlEncoded
    @POST("App/Cart/api")
    Observable<ResponseBody> wxPayFor(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("type") int type,
            @Field("address_id") String address_id,
            @Field("pay_type") String pay_type,
            @Field("goods_id") String goods_id,
            @Field("goods_num") String goods_num,
            @Field("coupon_id") String coupon_id,
            @Field("check_app") String check_app
    );

    /**
     * Same signature as zfbPayMent, so picking one method over the other changes nothing on the
     * wire by itself; only the arguments do.
     */
    @FormUrlEncoded
    @POST("App/Cart/api")
    Observable<ResponseBody> wxPayMent(
            @Field("api_name") String api_name,
            @Field("token") String token,
            @Field("id") String id,
            @Field("pay_type") String pay_type,
            @Field("check_app") String check_app
    );

    /**
     * Multipart like add_comment: named text parts for order_id, score and content, plus a list of
     * unnamed parts that must each carry their own name. An empty list adds no extra parts.
     */
    @Multipart
    @POST("app/cart/api")
    Observable<ResponseBody> order_comment(
            @Part("api_name") RequestBody api_name,
            @Part("token") RequestBody token,
            @Part("type") RequestBody type,
            @Part("order_id") RequestBody order_id,
            @Part("score") RequestBody score,
            @Part("content") RequestBody content,
            @Part List<MultipartBody.Part> mPartList
    );

}
