/*
 * Wraps each server action in an RxJava Observable for the rest of the app. Each request method
 * calls a NetApis method, obtained from RetrofitHelper, with an action name first. It adds the
 * session token except on login, registration, code and password-reset calls, plus the language
 * code on product queries. It then maps the reply into a bean class, routes errors through
 * RxUtil.throwableFunc and applies RxUtil.rxSchedulerHelper. One eagerly built instance holds
 * token and lang read from PrefUtil, and reload() rereads them. Upload methods turn local file
 * paths into OkHttp multipart parts.
 */
package com.ralvefen.spring.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.ralvefen.spring.bean.ConfirmOrderBean;
import com.ralvefen.spring.bean.CountCommentBean;
import com.ralvefen.spring.bean.CouponsBean;
import com.ralvefen.spring.bean.EvaluateBean;
import com.ralvefen.spring.bean.LoginBean;
import com.ralvefen.spring.bean.ParamBean;
import com.ralvefen.spring.bean.ShopDataBean;
import com.ralvefen.spring.bean.TypeValueBean;
import com.ralvefen.spring.bean.WXPayBean;
import com.ralvefen.spring.bean.ZFBBean;
import com.ralvefen.spring.http.gsonbean.AboutUsBean;
import com.ralvefen.spring.http.gsonbean.AddressListBean;
import com.ralvefen.spring.http.gsonbean.CollectGoodBean;
import com.ralvefen.spring.http.gsonbean.CollectGoodListBean;
import com.ralvefen.spring.http.gsonbean.CommonBean;
import com.ralvefen.spring.http.gsonbean.DiscountBean;
import com.ralvefen.spring.http.gsonbean.EditAddressBean;
import com.ralvefen.spring.http.gsonbean.ForumDetailBean;
import com.ralvefen.spring.http.gsonbean.ForumListBean;
import com.ralvefen.spring.http.gsonbean.ForumTypeBean;
import com.ralvefen.spring.http.gsonbean.GetCodeBean;
import com.ralvefen.spring.http.gsonbean.GetinfoBean;
import com.ralvefen.spring.http.gsonbean.GoodsTypeListBean;
import com.ralvefen.spring.http.gsonbean.InfoDetailBean;
import com.ralvefen.spring.http.gsonbean.InfoListBean;
import com.ralvefen.spring.http.gsonbean.InfoTypeBean;
import com.ralvefen.spring.http.gsonbean.LoadMoreCommentBean;
import com.ralvefen.spring.http.gsonbean.MainPageBean;
import com.ralvefen.spring.http.gsonbean.MessageBean;
import com.ralvefen.spring.http.gsonbean.MessageDetailBean;
import com.ralvefen.spring.http.gsonbean.OrderDetailBean;
import com.ralvefen.spring.http.gsonbean.OrderListBean;
import com.ralvefen.spring.http.gsonbean.PersonInfoBean;
import com.ralvefen.spring.http.gsonbean.PopularGoodsBean;
import com.ralvefen.spring.http.gsonbean.RegisterBean;
import com.ralvefen.spring.http.gsonbean.SearchHistoryBean;
import com.ralvefen.spring.http.gsonbean.SearchListBean;
import com.ralvefen.spring.http.gsonbean.SelectGoodListBean;
import com.ralvefen.spring.http.gsonbean.UpdateBean;
import com.ralvefen.spring.http.gsonbean.UserInfoBean;
import com.ralvefen.spring.http.util.RxUtil;
import com.ralvefen.spring.utils.LogPlus;
import com.ralvefen.spring.utils.PrefUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Callers reach this class through getInstance(). The private constructor and the eager static
 * field mean one instance exists per class loader, and every method reads the same token and lang
 * fields.
 */
public class ApiHelper {

    /**
     * Created during class initialization, before GSON below is assigned. The constructor must
     * therefore not touch GSON, which is still null at that point.
     */
    private static final ApiHelper instance = new ApiHelper();
    /**
     * serializeNulls makes this Gson write null fields as explicit JSON nulls instead of leaving
     * them out. It is public and static, so any code can use this same configuration.
     */
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * Fetched once while the instance is built. Every request method goes through this object, so
     * RetrofitHelper must already be usable when ApiHelper is first loaded.
     */
    private final NetApis mApis = RetrofitHelper.getInstance().getApis();

    private String mSign;
    private String mTimestamp;

    /**
     * Sent with each request except the login, registration, code, bind-phone and password-reset
     * calls. It is read from preferences only in the constructor and in reload(), so a token saved
     * later is not sent until reload() runs.
     */
    private String token;
    /**
     * Passed to the product calls: attributes, search, hot goods, class list, home page, detail,
     * class attributes and attribute filter.
     */
    private String lang;

    /**
     * No lazy creation or locking is needed, because the instance is built during class
     * initialization, which the JVM runs once.
     */
    public static ApiHelper getInstance() {
        return instance;
    }

    /**
     * Runs once, when ApiHelper is first used, so the token reflects whatever was stored at that
     * moment.
     */
    private ApiHelper() {
        // With no stored token, the field starts as an empty string.
        token = PrefUtil.getDefault().getString(Constants.UserInfo.TOKEN, "");
        lang = PrefUtil.getDefault().getString(Constants.UserInfo.LANG, "cn");
        // This overrides the value just read, so lang is "cn" whatever the stored preference
        // holds, and every lang-bearing call sends "cn".
        lang = "cn";
        // Logs only a true/false flag for whether a token exists, not the token text.
        Log.d("token","token set: "+!TextUtils.isEmpty(token));
    }

    /**
     * Call this after the stored token changes, so that later requests carry the new value. It
     * allows chaining such as ApiHelper.getInstance().reload().getUserInfo().
     */
    public ApiHelper reload() {
        // With no stored token this gives "-1", not the "" the constructor uses. For example, if
        // reload() runs before any token is saved, every later request sends token "-1".
        token = PrefUtil.getDefault().getString(Constants.UserInfo.TOKEN, "-1");
        lang = PrefUtil.getDefault().getString(Constants.UserInfo.LANG, "cn");
        lang = "cn";
        // The static instance is this same object, since only one exists.
        return instance;
    }

    public Observable<LoginBean> qq_login(String appopenid, String nickname, String pic) {
        // Every request below uses this chain. map converts each emitted response into the bean
        // class through RxUtil.JsonTransform. Because map comes before onErrorResumeNext, an
        // exception thrown during that conversion also reaches RxUtil.throwableFunc, just like a
        // network error. compose then applies RxUtil.rxSchedulerHelper to the whole chain.
        return mApis.qq_login("newQQLogin", appopenid, nickname, pic)
                .map(RxUtil.<LoginBean>JsonTransform(LoginBean.class))
                .onErrorResumeNext(RxUtil.<LoginBean>throwableFunc())
                .compose(RxUtil.<LoginBean>rxSchedulerHelper());
    }

    public Observable<LoginBean> wechat_login(String appopenid, String nickname, String pic) {
        // Identical to qq_login apart from the action name and the NetApis method, so both yield
        // LoginBean and share the same error handling.
        return mApis.wechat_login("newWxLogin",appopenid, nickname, pic)
                .map(RxUtil.<LoginBean>JsonTransform(LoginBean.class))
                .onErrorResumeNext(RxUtil.<LoginBean>throwableFunc())
                .compose(RxUtil.<LoginBean>rxSchedulerHelper());
    }

    /*
    获取验证码
     */
    public Observable<GetCodeBean> getCode(String type, String phone, String mail) {
        // Phone and mail are both sent on every call together with type. This method does not
        // check which one the given type needs, and it sends no token.
        return mApis.getVertify("send", type, phone, mail)
                .map(RxUtil.<GetCodeBean>JsonTransform(GetCodeBean.class))
                .onErrorResumeNext(RxUtil.<GetCodeBean>throwableFunc())
                .compose(RxUtil.<GetCodeBean>rxSchedulerHelper());
    }

    /*
    绑定手机号
     */
    public Observable<LoginBean> bindPhone(int type, String code, String phone, String appopenid, String nickname, String pic) {
        // Combines a verification code and phone with the third-party profile fields. Here type is
        // an int, not a String, and the result is the same LoginBean the social logins return.
        return mApis.bindPhone("land", type, code, phone, appopenid, nickname, pic)
                .map(RxUtil.<LoginBean>JsonTransform(LoginBean.class))
                .onErrorResumeNext(RxUtil.<LoginBean>throwableFunc())
                .compose(RxUtil.<LoginBean>rxSchedulerHelper());
    }

    /*
    注册
     */
    public Observable<RegisterBean> registerByMobile(String phone, String email, String code, String password, String password1) {
        // Sends both phone and email under one action. registerByMail is the mail-only form and puts
        // the code last instead of third.
        return mApis.registerByMobile("register", phone, email, code, password, password1)
                .map(RxUtil.<RegisterBean>JsonTransform(RegisterBean.class))
                .onErrorResumeNext(RxUtil.<RegisterBean>throwableFunc())
                .compose(RxUtil.<RegisterBean>rxSchedulerHelper());
    }

    public Observable<RegisterBean> registerByMail(String mail, String password, String password1, String code) {
        return mApis.registerByMail("email", mail, password, password1, code)
                .map(RxUtil.<RegisterBean>JsonTransform(RegisterBean.class))
                .onErrorResumeNext(RxUtil.<RegisterBean>throwableFunc())
                .compose(RxUtil.<RegisterBean>rxSchedulerHelper());
    }

    /*
    登录
     */
    public Observable<CommonBean> loginByMobile(String mobile, String password) {
        // Parses into the generic CommonBean rather than LoginBean, unlike the third-party and
        // bind-phone logins. No token is sent.
        return mApis.loginByMobile("login", mobile, password)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    public Observable<CommonBean> loginByMail(String mail, String password, String code) {
        // Mail login adds a verification code and uses action "logins", which differs from
        // loginByMobile's "login" by one letter, so the two action strings must not be swapped.
        return mApis.loginByMail("logins", mail, password, code)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    忘记密码
    手机/邮箱
     */
    public Observable<CommonBean> forgetPwd(String type, String mobile, String mail, String password, String password1, String code) {
        // One action covers both channels: type, mobile and mail are all forwarded. The new
        // password is sent twice, as password and password1, and this class does not compare the
        // two.
        return mApis.forgetPwd("changePwd", type, mobile, mail, password, password1, code)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    获取用户信息
     */
    public Observable<UserInfoBean> getUserInfo() {
        // From here on each call passes the current token field. If no reload() ran since the
        // preference changed, the server receives the old value.
        return mApis.get_userinfo("home", token)
                .map(RxUtil.<UserInfoBean>JsonTransform(UserInfoBean.class))
                .onErrorResumeNext(RxUtil.<UserInfoBean>throwableFunc())
                .compose(RxUtil.<UserInfoBean>rxSchedulerHelper());
    }

    /*
    关于我们
     */
    public Observable<AboutUsBean> aboutUs() {
        return mApis.about_us("aboutus", token)
                .map(RxUtil.<AboutUsBean>JsonTransform(AboutUsBean.class))
                .onErrorResumeNext(RxUtil.<AboutUsBean>throwableFunc())
                .compose(RxUtil.<AboutUsBean>rxSchedulerHelper());
    }

    /*
    消息列表
     */
    public Observable<MessageBean> message(int page, String psize) {
        // page is an int while psize is a String. Both are forwarded without range checks, so the
        // caller and server decide where page numbering starts.
        return mApis.message("system", token, page, psize)
                .map(RxUtil.<MessageBean>JsonTransform(MessageBean.class))
                .onErrorResumeNext(RxUtil.<MessageBean>throwableFunc())
                .compose(RxUtil.<MessageBean>rxSchedulerHelper());
    }

    /*
    修改密码
     */
    public Observable<CommonBean> editPwd(String password, String password1, String password2) {
        // The three password fields go out in the order received, and none are compared here.
        return mApis.editPwd("modify", token, password, password1, password2)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    意见反馈
     */
    public Observable<CommonBean> feedback(String content, String contacts, String mobile) {
        return mApis.feedback("feedback", token, content, contacts, mobile)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    检测版本升级
     */
    public Observable<UpdateBean> update() {
        // Sends only action and token. Any version comparison on the returned UpdateBean is left
        // to the caller.
        return mApis.update("edition", token)
                .map(RxUtil.<UpdateBean>JsonTransform(UpdateBean.class))
                .onErrorResumeNext(RxUtil.<UpdateBean>throwableFunc())
                .compose(RxUtil.<UpdateBean>rxSchedulerHelper());
    }

    /*
    优惠券
     */
    public Observable<DiscountBean> discount(String type) {
        // type is forwarded unchanged to "myCoupon". Compare obtainCoupons, which sends an order
        // total instead of a type.
        return mApis.get_discount("myCoupon", token, type)
                .map(RxUtil.<DiscountBean>JsonTransform(DiscountBean.class))
                .onErrorResumeNext(RxUtil.<DiscountBean>throwableFunc())
                .compose(RxUtil.<DiscountBean>rxSchedulerHelper());
    }

    /*
    消息详情
     */
    public Observable<MessageDetailBean> message_detail(String sid) {
        return mApis.message_detail("system_details", token, sid)
                .map(RxUtil.<MessageDetailBean>JsonTransform(MessageDetailBean.class))
                .onErrorResumeNext(RxUtil.<MessageDetailBean>throwableFunc())
                .compose(RxUtil.<MessageDetailBean>rxSchedulerHelper());
    }

    /*
    修改昵称
     */
    public Observable<PersonInfoBean> edit_name(String type, String name) {
        // edit_name, edit_sex, edit_avatar and get_info all use action "edit" and return
        // PersonInfoBean. They differ only in the NetApis method and the extra fields sent.
        return mApis.edit_name("edit", token, type, name)
                .map(RxUtil.<PersonInfoBean>JsonTransform(PersonInfoBean.class))
                .onErrorResumeNext(RxUtil.<PersonInfoBean>throwableFunc())
                .compose(RxUtil.<PersonInfoBean>rxSchedulerHelper());
    }

    /*
    修改性别
     */
    public Observable<PersonInfoBean> edit_sex(String type, String sex) {
        return mApis.edit_sex("edit", token, type, sex)
                .map(RxUtil.<PersonInfoBean>JsonTransform(PersonInfoBean.class))
                .onErrorResumeNext(RxUtil.<PersonInfoBean>throwableFunc())
                .compose(RxUtil.<PersonInfoBean>rxSchedulerHelper());
    }

    /*
    修改头像
     */
    public Observable<PersonInfoBean> edit_avatar(String type, String avatar) {
        // avatar is a local file path, and nothing checks here that the file exists.
        File file = new File(avatar);
        // OkHttp reads the file only when the request body is written. A missing or unreadable
        // path therefore fails during the request and travels down the error path of the chain,
        // instead of throwing from this method.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image goes under the form field "headimg" with the file's own name. For example,
        // "/sdcard/a/me.jpg" is sent with filename "me.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("headimg", file.getName(), requestFile);

        // Plain fields go as text parts. A null media type makes OkHttp encode the string as UTF-8
        // with no Content-Type for that part.
        RequestBody api = RequestBody.create(null, "edit");
        RequestBody mToken = RequestBody.create(null, token);
        RequestBody mType = RequestBody.create(null, type);

        return mApis.edit_avatar(api, mToken, mType, body)
                .map(RxUtil.<PersonInfoBean>JsonTransform(PersonInfoBean.class))
                .onErrorResumeNext(RxUtil.<PersonInfoBean>throwableFunc())
                .compose(RxUtil.<PersonInfoBean>rxSchedulerHelper());
    }

    /*
    获取个人信息
     */
    public Observable<PersonInfoBean> get_info() {
        // Sends only the "edit" action and token, without type or value, and parses the reply into
        // the same PersonInfoBean as the edit_* calls.
        return mApis.get_info("edit", token)
                .map(RxUtil.<PersonInfoBean>JsonTransform(PersonInfoBean.class))
                .onErrorResumeNext(RxUtil.<PersonInfoBean>throwableFunc())
                .compose(RxUtil.<PersonInfoBean>rxSchedulerHelper());
    }

    /*
    收货地址列表
     */
    public Observable<AddressListBean> get_address() {
        // The action is spelled "addres" and passed verbatim, so changing the spelling changes
        // which server action is requested.
        return mApis.get_address("addres", token)
                .map(RxUtil.<AddressListBean>JsonTransform(AddressListBean.class))
                .onErrorResumeNext(RxUtil.<AddressListBean>throwableFunc())
                .compose(RxUtil.<AddressListBean>rxSchedulerHelper());
    }

    /*
    设置默认地址
     */
    public Observable<CommonBean> setDefaultAddress(String id) {
        // setDefaultAddress and deleteAddress send the same fields and differ only in the action:
        // "address_default" versus "address_del".
        return mApis.set_default("address_default", token, id)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    删除地址
     */
    public Observable<CommonBean> deleteAddress(String id) {
        return mApis.delete_address("address_del", token, id)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    添加地址
     */
    public Observable<CommonBean> addAddress(String name, String mobile, String province, String city, String area, String address, String office, String type) {
        // Arguments go out as name, mobile, province, city, area, address, office and type, with
        // type last. editAddress sends id and type first instead, so one argument list cannot be
        // reused for both.
        return mApis.add_address("address_add", token, name, mobile, province, city, area, address, office, type)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    修改地址
     */
    public Observable<EditAddressBean> editAddress(String id, String type, String name, String mobile, String province, String city, String area, String address, String office) {
        // Returns EditAddressBean rather than CommonBean, and uses action "address", not
        // "address_add".
        return mApis.edit_address("address", token, id, type, name, mobile, province, city, area, address, office)
                .map(RxUtil.<EditAddressBean>JsonTransform(EditAddressBean.class))
                .onErrorResumeNext(RxUtil.<EditAddressBean>throwableFunc())
                .compose(RxUtil.<EditAddressBean>rxSchedulerHelper());
    }

    /*
    订单列表
     */
    public Observable<OrderListBean> orderList(String status, String page, String pagesize) {
        // An empty status selects "orderList" with no status field, and any other value selects
        // "orderList_s" with the status included. For example, status "" sends orderList(token,
        // page, pagesize), while status "1" sends orderList_s with status=1. A null status throws
        // NullPointerException here before any request is made.
        return status.equalsIgnoreCase("") ? mApis.order_List("orderList", token, page, pagesize)
                .map(RxUtil.<OrderListBean>JsonTransform(OrderListBean.class))
                .onErrorResumeNext(RxUtil.<OrderListBean>throwableFunc())
                .compose(RxUtil.<OrderListBean>rxSchedulerHelper())
                : mApis.order_List2("orderList_s", token, status, page, pagesize)
                .map(RxUtil.<OrderListBean>JsonTransform(OrderListBean.class))
                .onErrorResumeNext(RxUtil.<OrderListBean>throwableFunc())
                .compose(RxUtil.<OrderListBean>rxSchedulerHelper());
    }

    /*
    参数接口
     */
    public Observable<ParamBean> getProductAttr(String id) {
        // Sends lang between token and the product id; lang is "cn" after construction or
        // reload().
        return mApis.productAttr("getProductAttr", token, lang, id)
                .map(RxUtil.<ParamBean>JsonTransform(ParamBean.class))
                .onErrorResumeNext(RxUtil.<ParamBean>throwableFunc())
                .compose(RxUtil.<ParamBean>rxSchedulerHelper());
    }

    /*
    取消订单
     */
    public Observable<CommonBean> cancelOrder(String id) {
        return mApis.cancel_order("orderCancel", token, id)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    确认收货
     */
    public Observable<CommonBean> confirmOrder(String id) {
        // cancelOrder and confirmOrder both take only the order id, share CommonBean, and differ
        // only in action.
        return mApis.confirm_order("confirmTake", token, id)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    订单列表2
     */
    public Observable<OrderListBean> orderList2(String status, String page, String pagesize) {
        // Always uses "orderList_s", even for an empty status, whereas orderList switches to
        // "orderList" when status is empty.
        return mApis.order_List2("orderList_s", token, status, page, pagesize)
                .map(RxUtil.<OrderListBean>JsonTransform(OrderListBean.class))
                .onErrorResumeNext(RxUtil.<OrderListBean>throwableFunc())
                .compose(RxUtil.<OrderListBean>rxSchedulerHelper());
    }

    /*
    订单详情
     */
    public Observable<OrderDetailBean> orderDetail(String id, String status) {
        // Both the order id and its status are sent with the detail request.
        return mApis.order_detail("orderDetail", token, id, status)
                .map(RxUtil.<OrderDetailBean>JsonTransform(OrderDetailBean.class))
                .onErrorResumeNext(RxUtil.<OrderDetailBean>throwableFunc())
                .compose(RxUtil.<OrderDetailBean>rxSchedulerHelper());
    }

    /*
    发表评价
     */
    public Observable<CommonBean> orderComment(String id, String score, String content, List<String> pics) {
        // Builds one multipart part per picture path, in list order. An empty list sends no
        // picture parts, and a null list throws NullPointerException at the loop.
        List<MultipartBody.Part> bodys = new ArrayList<>();
        for(String path : pics) {
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // All pictures share the field name "pic[]", so they arrive as repeated parts under
            // one name. Each filename is the last segment of its path.
            bodys.add(MultipartBody.Part.createFormData("pic[]", file.getName(), requestFile));
        }

        RequestBody api = RequestBody.create(null, "goods_appraise");
        RequestBody mToken = RequestBody.create(null, token);
        RequestBody mId = RequestBody.create(null, id);
        RequestBody mScore = RequestBody.create(null, score);
        RequestBody mContent = RequestBody.create(null, content);
        // type is fixed to "2" for every order comment, while addComment lets the caller choose
        // type.
        RequestBody type = RequestBody.create(null, "2");

        // type goes before id, score and content here, following the NetApis parameter order
        // rather than this method's parameter order.
        return mApis.order_comment(api, mToken, type, mId, mScore, mContent, bodys)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    论坛列表
     */
    public Observable<ForumListBean> forumList(String mid) {
        // Sends the mid value with the token and parses the reply into ForumListBean.
        return mApis.forum_list("forumList", token, mid)
                .map(RxUtil.<ForumListBean>JsonTransform(ForumListBean.class))
                .onErrorResumeNext(RxUtil.<ForumListBean>throwableFunc())
                .compose(RxUtil.<ForumListBean>rxSchedulerHelper());
    }

    /*
    帖子详情
     */
    public Observable<ForumDetailBean> forumDetail(String postid) {
        return mApis.forum_detail("forumDetails", token, postid)
                .map(RxUtil.<ForumDetailBean>JsonTransform(ForumDetailBean.class))
                .onErrorResumeNext(RxUtil.<ForumDetailBean>throwableFunc())
                .compose(RxUtil.<ForumDetailBean>rxSchedulerHelper());
    }

    /*
    发布评论
     */
    public Observable<CommonBean> addComment(String type, String id, String content, List<String> pics) {
        List<MultipartBody.Part> bodys = new ArrayList<>();
        // The size check only skips an empty loop; a null list still throws here.
        if(pics.size() > 0) {
            for (String path : pics) {
                File file = new File(path);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Same "pic[]" field name and filename rule as in orderComment.
                bodys.add(MultipartBody.Part.createFormData("pic[]", file.getName(), requestFile));
            }
        }

        RequestBody api = RequestBody.create(null, "post_comment");
        RequestBody mToken = RequestBody.create(null, token);
        RequestBody mContent = RequestBody.create(null, content);
        RequestBody mPid = RequestBody.create(null, id);
        RequestBody mType = RequestBody.create(null, type);

        // Parts go out as action, token, type, id, content and then the picture list, which may be
        // empty.
        return mApis.add_comment(api, mToken, mType, mPid, mContent, bodys)
                .map(RxUtil.<CommonBean>JsonTransform(CommonBean.class))
                .onErrorResumeNext(RxUtil.<CommonBean>throwableFunc())
                .compose(RxUtil.<CommonBean>rxSchedulerHelper());
    }

    /*
    资讯列表
     */
    public Observable<InfoListBean> infoList(String cid) {
        // infoList takes a category id, and infoDetail takes one news id; both send the token.
        return mApis.info_list("newsList", token, cid)
                .map(RxUtil.<InfoListBean>JsonTransform(InfoListBean.class))
                .onErrorResumeNext(RxUtil.<InfoListBean>throwableFunc())
                .compose(RxUtil.<InfoListBean>rxSchedulerHelper());
    }

    /*
    资讯详情
     */
    public Observable<InfoDetailBean> infoDetail(String news_id) {
        return mApis.info_detail("newsDetails", token, news_id)
                .map(RxUtil.<InfoDetailBean>JsonTransform(InfoDetailBean.class))
                .onErrorResumeNext(RxUtil.<InfoDetailBean>throwableFunc())
                .compose(RxUtil.<InfoDetailBean>rxSchedulerHelper());
    }

    /*
    搜索商品
     */
    public Observable<SearchListBean> searchGood(String name, String page, String pagesize) {
        // Sends lang, the query name and the paging strings. name is forwarded as given, with no
        // trimming or empty check.
        return mApis.search_good("psearch", token, lang, name, page, pagesize)
                .map(RxUtil.<SearchListBean>JsonTransform(SearchListBean.class))
                .onErrorResumeNext(RxUtil.<SearchListBean>throwableFunc())
                .compose(RxUtil.<SearchListBean>rxSchedulerHelper());
    }

    /*
    搜索历史
     */
    public Observable<SearchHistoryBean> searchHistory() {
        return mApis.search_history("search_log", token)
                .map(RxUtil.<SearchHistoryBean>JsonTransform(SearchHistoryBean.class))
                .onErrorResumeNext(RxUtil.<SearchHistoryBean>throwableFunc())
                .compose(RxUtil.<SearchHistoryBean>rxSchedulerHelper());
    }

    /*
    热门商品列表
     */
    public Observable<PopularGoodsBean> getHotGoods(String page, String pagesize) {
        // page and pagesize are Strings here but ints in cartList, so callers pass them in
        // different forms.
        return mApis.popular_good("getHotProduct", token, lang, page, pagesize)
                .map(RxUtil.<PopularGoodsBean>JsonTransform(PopularGoodsBean.class))
                .onErrorResumeNext(RxUtil.<PopularGoodsBean>throwableFunc())
                .compose(RxUtil.<PopularGoodsBean>rxSchedulerHelper());
    }

    /*
    分类商品列表
     */
    public Observable<GoodsTypeListBean> goodsTypeList(String id, String page, String pagesize) {
        // Logs only whether a token is present before the category request, never its text.
        LogPlus.d("token","token set: "+!TextUtils.isEmpty(token));
        return mApis.goods_type_list("getbyclass", token, lang, id, page, pagesize)
                .map(RxUtil.<GoodsTypeListBean>JsonTransform(GoodsTypeListBean.class))
                .onErrorResumeNext(RxUtil.<GoodsTypeListBean>throwableFunc())
                .compose(RxUtil.<GoodsTypeListBean>rxSchedulerHelper());
    }

    /*
    主页
     */
    public Observable<MainPageBean> mainPage() {
        // Sends only token and lang for the home page.
        return mApis.main_page("getIndex", token, lang)
                .map(RxUtil.<MainPageBean>JsonTransform(MainPageBean.class))
                .onErrorResumeNext(RxUtil.<MainPageBean>throwableFunc())
                .compose(RxUtil.<MainPageBean>rxSchedulerHelper());
    }

    /*
   购物车商品列表
    */
    public Observable<ShopDataBean> cartList(int page,int pageSize) {
        // page and pageSize are ints, unlike most list calls here, which take Strings.
        return mApis.cartList("cartList",token,page,pageSize)
                .map(RxUtil.<ShopDataBean>JsonTransform(ShopDataBean.class))
                .onErrorResumeNext(RxUtil.<ShopDataBean>throwableFunc())
                .compose(RxUtil.<ShopDataBean>rxSchedulerHelper());
    }

    /*
    确认订单/立即购买
     */
    public Observable<ConfirmOrderBean> obtainConfirmOrder(String api_name,String carid,boolean isShopCar) {
        // isShopCar picks the NetApis method: true calls obtainConfirmOrder, false calls goBuy. The
        // caller supplies api_name in both cases, so the caller must pair the name with the flag.
        // Both branches parse into ConfirmOrderBean.
        return isShopCar?mApis.obtainConfirmOrder(api_name, token, carid)
                .map(RxUtil.<ConfirmOrderBean>JsonTransform(ConfirmOrderBean.class))
                .onErrorResumeNext(RxUtil.<ConfirmOrderBean>throwableFunc())
                .compose(RxUtil.<ConfirmOrderBean>rxSchedulerHelper())
                :
                mApis.goBuy(api_name, token, carid)
                .map(RxUtil.<ConfirmOrderBean>JsonTransform(ConfirmOrderBean.class))
                .onErrorResumeNext(RxUtil.<ConfirmOrderBean>throwableFunc())
                .compose(RxUtil.<ConfirmOrderBean>rxSchedulerHelper());
    }

    /*
   优惠券
    */
    public Observable<CouponsBean> obtainCoupons(int goods_total) {
        // goods_total is an int, so callers must turn a fractional amount into a whole number by
        // their own rule before calling. For example, 99.5 has to become 99 or 100 first.
        return mApis.obtainCoupons("getAvailableCoupons", token, goods_total)
                .map(RxUtil.<CouponsBean>JsonTransform(CouponsBean.class))
                .onErrorResumeNext(RxUtil.<CouponsBean>throwableFunc())
                .compose(RxUtil.<CouponsBean>rxSchedulerHelper());
    }

    /*
    支付宝支付
     */
    public Observable<ZFBBean> zfbPayFor(int type, String address_id, String pay_type, String goods_id, String goods_num, String coupon_id) {
        // Sends the order fields under "addOrder". wxPayFor uses the same action and fields plus
        // check_app, and each returns a bean specific to its payment type.
        return mApis.zfbPayFor("addOrder", token, type, address_id, pay_type, goods_id, goods_num, coupon_id)
                .map(RxUtil.<ZFBBean>JsonTransform(ZFBBean.class))
                .onErrorResumeNext(RxUtil.<ZFBBean>throwableFunc())
                .compose(RxUtil.<ZFBBean>rxSchedulerHelper());
    }

    public Observable<ZFBBean> zfbPayMent(String id) {
        // Sends an existing order id to "shortcut_pay_app" with fixed values "2" and "1".
        // wxPayMent sends "1" and "1" to the same action, so the first fixed value is what differs
        // between the two.
        return mApis.zfbPayMent("shortcut_pay_app", token, id, "2", "1")
                .map(RxUtil.<ZFBBean>JsonTransform(ZFBBean.class))
                .onErrorResumeNext(RxUtil.<ZFBBean>throwableFunc())
                .compose(RxUtil.<ZFBBean>rxSchedulerHelper());
    }


    /*
    微信
     */
    public Observable<WXPayBean> wxPayFor(int type, String address_id, String pay_type, String goods_id, String goods_num, String coupon_id, String check_app) {
        // Same fields as zfbPayFor, with check_app appended as the last argument.
        return mApis.wxPayFor("addOrder", token, type, address_id, pay_type, goods_id, goods_num, coupon_id, check_app)
                .map(RxUtil.<WXPayBean>JsonTransform(WXPayBean.class))
                .onErrorResumeNext(RxUtil.<WXPayBean>throwableFunc())
                .compose(RxUtil.<WXPayBean>rxSchedulerHelper());
    }

    public Observable<WXPayBean> wxPayMent(String id) {
        return mApis.wxPayMent("shortcut_pay_app", token, id, "1", "1")
                .map(RxUtil.<WXPayBean>JsonTransform(WXPayBean.class))
                .onErrorResumeNext(RxUtil.<WXPayBean>throwableFunc())
                .compose(RxUtil.<WXPayBean>rxSchedulerHelper());
    }

    /*
    商品详情
     */
    public Observable<GetinfoBean> getinfo(String id) {
        // Product detail: id sent with token and lang under "getinfo".
        return mApis.getinfo("getinfo", token, lang, id)
                .map(RxUtil.<GetinfoBean>JsonTransform(GetinfoBean.class))
                .onErrorResumeNext(RxUtil.<GetinfoBean>throwableFunc())
                .compose(RxUtil.<GetinfoBean>rxSchedulerHelper());
    }

    public Observable<LoadMoreCommentBean> moreComment(String postid, String page, String pagesize) {
        // Requests one page of comments for postid; page and pagesize are passed through as
        // Strings.
        return mApis.all_comment("loading_comment", token, postid, page, pagesize)
                .map(RxUtil.<LoadMoreCommentBean>JsonTransform(LoadMoreCommentBean.class))
                .onErrorResumeNext(RxUtil.<LoadMoreCommentBean>throwableFunc())
                .compose(RxUtil.<LoadMoreCommentBean>rxSchedulerHelper());
    }

    public Observable<ForumTypeBean> forumType() {
        return mApis.forum_type("bbs_fenlei", token)
                .map(RxUtil.<ForumTypeBean>JsonTransform(ForumTypeBean.class))
                .onErrorResumeNext(RxUtil.<ForumTypeBean>throwableFunc())
                .compose(RxUtil.<ForumTypeBean>rxSchedulerHelper());
    }

    /*
    我的收藏
     */
    public Observable<CollectGoodListBean> collectGood(String page, String pagesize) {
        // Lists collected goods page by page, with page and pagesize as Strings.
        return mApis.collect_good("collect_goods", token, page, pagesize)
                .map(RxUtil.<CollectGoodListBean>JsonTransform(CollectGoodListBean.class))
                .onErrorResumeNext(RxUtil.<CollectGoodListBean>throwableFunc())
                .compose(RxUtil.<CollectGoodListBean>rxSchedulerHelper());
    }

    /*
    资讯分类
     */
    public Observable<InfoTypeBean> infoType() {
        return mApis.info_type("classify", token)
                .map(RxUtil.<InfoTypeBean>JsonTransform(InfoTypeBean.class))
                .onErrorResumeNext(RxUtil.<InfoTypeBean>throwableFunc())
                .compose(RxUtil.<InfoTypeBean>rxSchedulerHelper());
    }

    /*
    收藏商品
     */
    public Observable<CollectGoodBean> collectProduct(String id) {
        // collectProduct, addCart and cartSave all parse into CollectGoodBean despite sending
        // different actions.
        return mApis.collect_product("collectGoods", token, id)
                .map(RxUtil.<CollectGoodBean>JsonTransform(CollectGoodBean.class))
                .onErrorResumeNext(RxUtil.<CollectGoodBean>throwableFunc())
                .compose(RxUtil.<CollectGoodBean>rxSchedulerHelper());
    }

    public Observable<CollectGoodBean> addCart(String id) {
        return mApis.addCart("addCart", token, id)
                .map(RxUtil.<CollectGoodBean>JsonTransform(CollectGoodBean.class))
                .onErrorResumeNext(RxUtil.<CollectGoodBean>throwableFunc())
                .compose(RxUtil.<CollectGoodBean>rxSchedulerHelper());
    }

    public Observable<TypeValueBean> getTypeValue(String id) {
        // Like getSelectedGoods, this sends lang along with an id.
        return mApis.get_value("getClassAttr", token, lang, id)
                .map(RxUtil.<TypeValueBean>JsonTransform(TypeValueBean.class))
                .onErrorResumeNext(RxUtil.<TypeValueBean>throwableFunc())
                .compose(RxUtil.<TypeValueBean>rxSchedulerHelper());
    }

    public Observable<SelectGoodListBean> getSelectedGoods(String id, String arrayStr) {
        // arrayStr is forwarded as a single string; any packing of several values into it is up to
        // the caller.
        return mApis.selected_good_list("getbyattr", token, lang, id, arrayStr)
                .map(RxUtil.<SelectGoodListBean>JsonTransform(SelectGoodListBean.class))
                .onErrorResumeNext(RxUtil.<SelectGoodListBean>throwableFunc())
                .compose(RxUtil.<SelectGoodListBean>rxSchedulerHelper());
    }

    public Observable<EvaluateBean> getCommentList(String goodsId, String status, String p) {
        // The arguments are reordered, so status goes out before goodsId, and the page size is
        // always "20". For example, p "2" requests page 2 with size 20.
        return mApis.getCommentList("commentList", token, status, goodsId, p, "20")
                .map(RxUtil.<EvaluateBean>JsonTransform(EvaluateBean.class))
                .onErrorResumeNext(RxUtil.<EvaluateBean>throwableFunc())
                .compose(RxUtil.<EvaluateBean>rxSchedulerHelper());
    }

    public Observable<CountCommentBean> getCountComment(String goodsId) {
        // Sends only the goods id with the token under "count_comment".
        return mApis.getCountComment("count_comment", token, goodsId)
                .map(RxUtil.<CountCommentBean>JsonTransform(CountCommentBean.class))
                .onErrorResumeNext(RxUtil.<CountCommentBean>throwableFunc())
                .compose(RxUtil.<CountCommentBean>rxSchedulerHelper());
    }

    public Observable<CollectGoodBean> cartSave(String cartId, String type) {
        // cartId and type are forwarded unchanged to "cartSave".
        return mApis.cartSave("cartSave", token, cartId, type)
                .map(RxUtil.<CollectGoodBean>JsonTransform(CollectGoodBean.class))
                .onErrorResumeNext(RxUtil.<CollectGoodBean>throwableFunc())
                .compose(RxUtil.<CollectGoodBean>rxSchedulerHelper());
    }
}
