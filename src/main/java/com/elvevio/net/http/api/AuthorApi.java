/*
 * Declares the Retrofit endpoints for login, SMS codes, password reset, staff sub-accounts, shop
 * switching, account and asset data, rankings, income lists and contact numbers. Each String
 * constant is a path relative to the client's base URL and supplies the compile-time value that
 * @POST requires. Each method returns an RxJava Observable of the Rsp envelope, which an RxAction
 * subscriber can consume.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.ContactNumber;
import com.elvevio.net.entity.Performance;
import com.elvevio.net.entity.Standings;
import com.elvevio.net.entity.account.AccountDetails;
import com.elvevio.net.entity.account.Asset;
import com.elvevio.net.entity.account.ChildAccount;
import com.elvevio.net.entity.basic.AffiliateList;
import com.elvevio.net.entity.common.Rsp;
import com.elvevio.net.entity.user.StaffAuthor;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AuthorApi {

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    String authCode = "sms/verifyingSMS";

    @FormUrlEncoded
    @POST(authCode)
    Observable<Rsp<Void>> sendSms(
            @Field("telephone") String phone,
            @Field("verificationType") int verificationType,
            @Field("smsType") int smsType,
            @Field("appType") String appType);

    /**
     * 校验验证码
     *
     * @param phone
     * @param code
     * @return
     */
    String pushVerification = "sms/checkIdCardCode";

    @FormUrlEncoded
    @POST(pushVerification)
    Observable<Rsp<Void>> pushVerification(
            @Field("telephone") String phone,
            @Field("verificationType") int verificationType,
            @Field("smsCode") String code,
            @Field("appType") String appType);

    /**
     * 快速登录
     *
     * @param phone
     * @param code
     * @return
     */
    String login = "login/fastLogin";

    /**
     * fastLogin authenticates with an SMS code and simpleLogin with a password; both decode a
     * StaffAuthor, the type RxAction clears from SPData on a 401.
     */
    @FormUrlEncoded
    @POST(login)
    Observable<Rsp<StaffAuthor>> fastLogin(
            @Field("telephone") String phone,
            @Field("smsCode") String code);


    /**
     * 简单登录
     *
     * @param phone
     * @param password
     * @return
     */
    String simpleLogin = "login/simpleLogin";

    @FormUrlEncoded
    @POST(simpleLogin)
    Observable<Rsp<StaffAuthor>> simpleLogin(
            @Field("telephone") String phone,
            @Field("password") String password);

    /**
     * 获取短信
     *
     * @param phone
     * @return
     */
    String sendAuthCode = "SendVerificationCode";

    @FormUrlEncoded
    @POST(sendAuthCode)
    Observable<Rsp<Void>> sendAuthCode(
            @Field("telphone") String phone);

    /**
     * 重置密码
     *
     * @param phone
     * @param code
     * @return
     */
    String resetPwd = "ResetPassword";

    /**
     * Both passwords are sent exactly as given; nothing here compares them.
     */
    @FormUrlEncoded
    @POST(resetPwd)
    Observable<Rsp<Void>> resetPwd(
            @Field("telphone") String phone,
            @Field("smsCode") String code,
            @Field("password") String pwd,
            @Field("passwordToo") String pwdToo);

    /**
     * 录入员工验证码
     *
     * @param phone
     * @return
     */
    String pushAuthCode = "ByPassAccount/sendCheckCode";

    @FormUrlEncoded
    @POST(pushAuthCode)
    Observable<Rsp<Void>> pushAuthCode(
            @Field("telphone") String phone);

    /**
     * 录入员工
     *
     * @param pwd
     * @param pwd1
     * @return
     */
    String pushChildAccount = "ByPassAccount/insertAffStaff";

    /**
     * The phone field is spelled "staffTephone".
     */
    @FormUrlEncoded
    @POST(pushChildAccount)
    Observable<Rsp<Void>> pushChildAccount(
            @Field("identityRealName") String name,
            @Field("identityNo") String idCard,
            @Field("staffTephone") String phone,
            @Field("staffPassword") String pwd,
            @Field("staffPassword2") String pwd1,
            @Field("staffChangeMethod") int changeMethod,
            @Field("code") String code);

    /**
     * 员工列表
     *
     * @return
     */
    String pullChildAccount = "ByPassAccount/selectAffStaff";

    @POST(pullChildAccount)
    Observable<Rsp<List<ChildAccount>>> pullChildAccount();

    /**
     * 账号状态
     *
     * @param staffId
     * @param pass
     * @param statu
     * @param isOpen
     * @return
     */
    String pushChildPermission = "ByPassAccount/updateAffStaff";

    @FormUrlEncoded
    @POST(pushChildPermission)
    Observable<Rsp<Void>> pushChildPermission(
            @Field("staffId") int staffId,
            @Field("pass") String pass,
            @Field("statu") int statu,
            @Field("isOpen") int isOpen);

    /**
     * 修改头像
     *
     * @param url
     * @return
     */
    String changeHeadPhoto = "ByPassAccount/headToModify";

    @FormUrlEncoded
    @POST(changeHeadPhoto)
    Observable<Rsp<Void>> changeHeadPhoto(
            @Field("portUrl") String url);

    /**
     * 切换网点
     *
     * @return
     */
    String pullChangeShop = "login/swithToAffBa";

    /**
     * affId is the only field and the response carries no data, so callers learn only success or
     * failure from the Rsp code.
     */
    @FormUrlEncoded
    @POST(pullChangeShop)
    Observable<Rsp<Void>> pullChangeShop(
            @Field("affId") int affId);

    /**
     * 绑定信息
     *
     * @return
     */
    String pullAccount = "returnHaredAndTel";

    /**
     * pullAccount and pullAsset use different paths but both decode into Asset, while
     * pullAccountName decodes a bare String.
     */
    @POST(pullAccount)
    Observable<Rsp<Asset>> pullAccount();

    /**
     * 绑定信息SW
     *
     * @return
     */
    String pullAccountSW = "nw/cashTakeOutApplyReturnName";

    @POST(pullAccountSW)
    Observable<Rsp<String>> pullAccountName();

    /**
     * 资产信息
     *
     * @return
     */
    String pullAsset = "getAccount";

    /**
     * The same "getAccount" path is declared in MoneyApi as pullBalance, which decodes that
     * response into Balance instead of Asset.
     */
    @POST(pullAsset)
    Observable<Rsp<Asset>> pullAsset();

    /**
     * 排名组件
     *
     * @return
     */
    String pullStandings = "selectStaffExploitsAll";

    /**
     * pullStandings and pullDayStandings decode the same Standings type from two different paths.
     */
    @POST(pullStandings)
    Observable<Rsp<Standings>> pullStandings();

    /**
     * 个人今天数量
     *
     * @return
     */
    String pullDayStandings = "selectStaffExploits";

    @POST(pullDayStandings)
    Observable<Rsp<Standings>> pullDayStandings();

    /**
     * 员工操作列表
     *
     * @param time
     * @param targetPage
     * @param pageSize
     * @return
     */
    String pullChildPerformance = "selectAllStaffExploits";

    /**
     * targetPage is the page number; monthTime carries the month.
     */
    @FormUrlEncoded
    @POST(pullChildPerformance)
    Observable<Rsp<List<Performance>>> pullChildPerformance(
            @Field("monthTime") String time,
            @Field("targetPage") int targetPage,
            @Field("pageSize") int pageSize);

    /**
     * 收入列表
     *
     * @param time
     * @param targetPage
     * @param pageSize
     * @return
     */
    String pullAffiliateDetails = "selectAffiliateBasicBanale";

    /**
     * Pages like pullChildPerformance, but the period field is named "time" rather than
     * "monthTime".
     */
    @FormUrlEncoded
    @POST(pullAffiliateDetails)
    Observable<Rsp<List<AccountDetails>>> pullAffiliateDetails(
            @Field("time") String time,
            @Field("targetPage") int targetPage,
            @Field("pageSize") int pageSize);

    /**
     * 联系方式列表
     *
     * @return
     */
    String pullContactNumbers = "selectAffBasicTelphone";

    /**
     * "selectAffBasicTelphone" is also NodeApi.listBasicPhone's path, which decodes the list as
     * BasicPhone instead of ContactNumber.
     */
    @POST(pullContactNumbers)
    Observable<Rsp<List<ContactNumber>>> pullContactNumbers();

    /**
     * 列表二次验证
     *
     * @return
     */
    String affiliateList = "affiliate/basicList";

    @POST(affiliateList)
    Observable<Rsp<AffiliateList>> affiliateList();
}
