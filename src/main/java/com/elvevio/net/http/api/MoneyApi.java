/*
 * Declares the Retrofit endpoints for the balance, the bank card list, adding and removing cards,
 * looking up a bank name from a card number and applying for a withdrawal. Parameterless calls
 * omit @FormUrlEncoded and the others send form fields.
 */
package com.elvevio.net.http.api;

import com.elvevio.net.entity.BankCard;
import com.elvevio.net.entity.BankName;
import com.elvevio.net.entity.account.Balance;
import com.elvevio.net.entity.common.Rsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MoneyApi {
    /**
     * 余额
     *
     * @return
     */
    String pullBalance = "getAccount";

    /**
     * "getAccount" is also AuthorApi.pullAsset's path; here the same response decodes into
     * Balance.
     */
    @POST(pullBalance)
    Observable<Rsp<Balance>> pullBalance();

    /**
     * 银行卡列表
     *
     * @return
     */
    String pullBankCards = "getBackCard";

    @POST(pullBankCards)
    Observable<Rsp<List<BankCard>>> pullBankCards();

    /**
     * 添加银行卡
     *
     * @return
     */
    String pushAddBankCard = "addBackCard";

    @FormUrlEncoded
    @POST(pushAddBankCard)
    Observable<Rsp<Void>> pushAddBankCard(
            @Field("holder") String name,
            @Field("cardNo") String cardNo,
            @Field("cardBranchName") String cardBranchName);

    /**
     * 查询银行名称
     *
     * @param cardNumber
     * @return
     */
    String queryBankName = "nw/getBankCardName";

    @FormUrlEncoded
    @POST(queryBankName)
    Observable<Rsp<BankName>> queryBankName(
            @Field("cardNumber") String cardNumber);

    /**
     * 提现
     *
     * @return
     */
    String pushWithdrawDepossit = "nw/cashTakeOutApply";

    /**
     * money is a double that Retrofit writes through its string form, so an amount of 100 is sent
     * as "100.0".
     */
    @FormUrlEncoded
    @POST(pushWithdrawDepossit)
    Observable<Rsp<Void>> pushWithdrawDepossit(
            @Field("money") double money,
            @Field("cardId") int cardId,
            @Field("cardNo") String cardNo,
            @Field("cardBank") String cardBank,
            @Field("cardBranchName") String cardBranchName);

    /**
     * 删除银行卡
     *
     * @param cardId
     * @return
     */
    String pushDeleteBankCard = "updateBackCard";

    /**
     * Removal posts to the "updateBackCard" path and sends the id under "backCardId", not "cardId"
     * as the withdrawal call does.
     */
    @FormUrlEncoded
    @POST(pushDeleteBankCard)
    Observable<Rsp<Void>> pushDeleteBankCard(
            @Field("backCardId") int cardId);
}
