/*
 * Creates orders on the server and then either reports the payment as finished or hands the
 * returned signed parameters to the WeChat SDK. payOrder and paySupreVIP build a ReqPayOrderEntity
 * and go through payOrderRequest and pay. payOrderCar builds a ReqPayOrderCarEntity and goes
 * through payOrderCarRequest and payCar. Every outcome is published as a PayResultMsg or
 * NoWeChatPayMsg tagged with the caller's payFrom string. The order id, payFrom and the payment
 * data are written to SharedPreferences, so they outlive the request callback. The builderSuborder
 * methods produce the JSON string that goes into suborderListStr.
 */
package com.pritefen.engine;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.pritefen.AppContext;
import com.pritefen.common.event.msg.NoWeChatPayMsg;
import com.pritefen.common.event.msg.PayResultMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.PayEntity;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.reqeust.ReqPayOrderCarEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayOrderEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderEntity;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.WechatUtils;

import java.util.ArrayList;
import java.util.List;

public class PayEngine {

    /**
     * Marked volatile so the double-checked locking below cannot hand another thread a reference
     * to a partly constructed instance.
     */
    private static volatile PayEngine mInstante;
    /**
     * Creates the singleton lazily. The outer null check skips locking after the first call, and
     * the check inside the lock stops two racing threads from each creating one.
     */
    public static PayEngine getInstante() {
        if (mInstante == null) {
            synchronized (PayEngine.class) {
                if (mInstante == null) {
                    mInstante = new PayEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * Copies the server's signed fields one to one into a PayReq and sends it through the app's
     * WeChat API object. The entity field extended becomes packageValue. payFrom and orderId are
     * saved before sendReq is called. Any exception thrown while building or sending is caught,
     * published as a generic failure for payFrom and logged, and nothing is rethrown.
     */
    public void pay(PayEntity entity, String payFrom){
        try {
            SharedPreferencesUtils.setParam("payFrom",payFrom);
            PayReq request = new PayReq();
            request.appId = entity.appId;
            request.partnerId = entity.partnerId;
            request.prepayId= entity.prepayId;
            request.packageValue = entity.extended;
            request.nonceStr= entity.nonceStr;
            request.timeStamp= entity.timeStamp;
            request.sign= entity.sign;
            SharedPreferencesUtils.setParam(KEY_ORDERID, entity.orderId);
            AppContext.getApp().getConfig().getWXAPI().sendReq(request);
        }catch (Exception e){
            PayResultMsg.fail(payFrom,"支付异常,请重试");
            Logger.exception(e);
        }
    }

    private PayEntity mPayEntity;
    /**
     * Does the same field mapping and send as pay, but takes the data entity from a cart-order
     * response, so the two response types need no shared type.
     */
    public void payCar(RespPayOrderCarEntity.Entity entity, String payFrom){
        try {
            SharedPreferencesUtils.setParam("payFrom",payFrom);
            PayReq request = new PayReq();
            request.appId = entity.appId;
            request.partnerId = entity.partnerId;
            request.prepayId= entity.prepayId;
            request.packageValue = entity.extended;
            request.nonceStr= entity.nonceStr;
            request.timeStamp= entity.timeStamp;
            request.sign= entity.sign;
            SharedPreferencesUtils.setParam(KEY_ORDERID, entity.orderId);
            AppContext.getApp().getConfig().getWXAPI().sendReq(request);
        }catch (Exception e){
            PayResultMsg.fail(payFrom,"支付异常,请重试");
            Logger.exception(e);
        }
    }


    /**
     * Serializes a JSON array with exactly one suborder holding the given type id and quantity. On
     * any exception it logs and returns an empty string, which the caller then sends as
     * suborderListStr.
     */
    public final String builderSuborderSupreVIPList(String merchTypeId, String quantity){
        try {
            List<ReqPayOrderEntity.SuborderList> mSuborderList = new ArrayList<>();
            ReqPayOrderEntity entity = new ReqPayOrderEntity();
            ReqPayOrderEntity.SuborderList suborder = entity.new SuborderList();
            suborder.merchTypeId = merchTypeId;
            suborder.quantity = quantity;
            mSuborderList.add(suborder);

            return GsonUtils.toJson(mSuborderList);
        }catch (Exception e){
            Logger.exception(e);
            return "";
        }
    }

    /**
     * Produces the same single-element JSON array as builderSuborderSupreVIPList for the same
     * arguments.
     */
    public final String builderSuborderList(String merchTypeId, String quantity){
        try {
            List<ReqPayOrderEntity.SuborderList> mSuborderList = new ArrayList<>();
            ReqPayOrderEntity entity = new ReqPayOrderEntity();
            ReqPayOrderEntity.SuborderList suborder = entity.new SuborderList();
            suborder.merchTypeId = merchTypeId;
            suborder.quantity = quantity;
            mSuborderList.add(suborder);

            return GsonUtils.toJson(mSuborderList);
        }catch (Exception e){
            Logger.exception(e);
            return "";
        }
    }

    /**
     * Builds one suborder for each merchandise type whose editCount is positive, and every
     * suborder carries the same groupon ids. For editCounts 2, 0 and 1 the array has two elements,
     * with quantity "2" and "1". If no count is positive, an empty array is serialized. A null
     * list fails inside the try, which logs and returns an empty string.
     */
    public final String builderSuborderList(String grouponId, String grouponRuleId, List<Product.IntgMerchTypeList> intgMerchTypeList){
        try {
            List<ReqPayOrderEntity.SuborderList> mSuborderList = new ArrayList<>();

            for (Product.IntgMerchTypeList merchType: intgMerchTypeList) {
                if (merchType.editCount > 0){
                    // SuborderList is an inner class, so each suborder needs an enclosing
                    // ReqPayOrderEntity instance to be created through entity.new.
                    ReqPayOrderEntity entity = new ReqPayOrderEntity();
                    ReqPayOrderEntity.SuborderList suborder = entity.new SuborderList();
                    suborder.merchTypeId = merchType.merchTypeId;
                    suborder.quantity = String.valueOf(merchType.editCount);
                    suborder.grouponId = grouponId;
                    suborder.grouponRuleId = grouponRuleId;

                    mSuborderList.add(suborder);
                }
            }

            return GsonUtils.toJson(mSuborderList);
        }catch (Exception e){
            Logger.exception(e);
            return "";
        }
    }

    private void test(){
    }



    /**
     * Preference key under which the most recent order id is stored by both request flows and by
     * pay and payCar.
     */
    public static String KEY_ORDERID = "key_orderid";

    /**
     * Fills only the four basic order fields and always reports results under payFrom "vip". Every
     * other request field keeps its default.
     */
    public void payOrder(String merchandiseId, String addressId, String orderType, String suborderListStr){
        ReqPayOrderEntity entity = new ReqPayOrderEntity();
        entity.merchandiseId = merchandiseId;
        entity.addressId = addressId;
        entity.orderType = orderType;
        entity.suborderListStr = suborderListStr;

        payOrderRequest(entity, "vip");
    }

    /**
     * Copies each argument straight into the request entity without checking it. payFrom is not
     * sent and only tags the result events.
     */
    public void payOrder(String merchandiseId, String addressId, String orderType, String suborderListStr,
    String userCouponId, String giftCardIds, String giftCardMoney, String recommendUserId,
               String gold, String payFrom, String realNameId,int isForeignGood,int isAgree,int payType,
                         String encryptPd,int orderSource){
        ReqPayOrderEntity entity = new ReqPayOrderEntity();
        entity.merchandiseId = merchandiseId;
        entity.addressId = addressId;
        entity.orderType = orderType;
        entity.suborderListStr = suborderListStr;
        entity.userCouponId = userCouponId;
        entity.giftCardIds = giftCardIds;
        entity.giftCardMoney = giftCardMoney;
        entity.recommendUserId = recommendUserId;
        entity.gold =gold ;
        entity.realNameId=realNameId;
        entity.isForeignGood=isForeignGood;
        entity.isAgree=isAgree;
        entity.payType=payType;
        entity.encryptPd=encryptPd;
        entity.orderSource=orderSource;

        payOrderRequest(entity, payFrom);
    }

    /**
     * 1、真购车支付参数
     *
     */
    public void payOrderCar(String giftCardIds, String giftCardMoney,
                            String gold, String payFrom,int payType,String encryptPd,String couponId,String merchTypes){
        // Cart checkout uses its own request type, which carries no merchandise or address id. The
        // items travel as the merchTypes string.
        ReqPayOrderCarEntity entity = new ReqPayOrderCarEntity();
        entity.giftCardIds = giftCardIds;
        entity.couponId = couponId;
        entity.giftCardMoney = giftCardMoney;
        entity.gold =gold ;
        entity.payType=payType;
        entity.encryptPd=encryptPd;
        entity.merchTypes=merchTypes;
        payOrderCarRequest(entity, payFrom);
    }

    /**
     * Orders exactly one unit of the given type and adds the member flag and the recommender id to
     * the request.
     */
    public void paySupreVIP(int isSuperMemberMerchandise, String merchandiseId, String merchTypeId, String payFrom, String vipRecommendUserId){
        ReqPayOrderEntity entity = new ReqPayOrderEntity();
        entity.merchandiseId = merchandiseId;
        entity.suborderListStr = builderSuborderSupreVIPList(merchTypeId, "1");
        entity.isSuperMemberMerchandise = isSuperMemberMerchandise;
        entity.vipRecommendUserId = vipRecommendUserId;
        payOrderRequest(entity, payFrom);
    }


    private void payOrderCarRequest(ReqPayOrderCarEntity entity, final String payFrom){
        RequestHandler.payOrderCar(entity, new HttpTaskListener<RespPayOrderCarEntity>(RespPayOrderCarEntity.class) {
            @Override
            public void onResponse(RespPayOrderCarEntity entity, ResponseStatus status) {
                // Transport failure and every non-complete code below end in a failure event. Only
                // the COMPLETE code can lead to WeChat.
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // After a completed cart order, the cart count and the balance-pay state
                        // are refreshed before the payment branch runs.
                        ShoppingCarEngine.getInstante().getShoppingCarCount();
                        BalancepayEngine.getInstante().checkBalancepay(true);
                        // toWeixin "0" means the server settled the order itself. If toWeixin is
                        // neither "0" nor "1", no result event is published at all.
                        if (TextUtils.equals("0", entity.data.toWeixin)){
                            /**无需微信支付*/
                            new NoWeChatPayMsg(false).publish();
                            // A non-empty merchs list is reported with code 310013 and the list
                            // itself, and in that case no order id is stored.
                            if (entity.data.merchs !=null && entity.data.merchs.size() > 0){
                                new PayResultMsg(310013,payFrom,entity.data.merchs).publish();
                            }else {
                                /**支付完成*/
                                SharedPreferencesUtils.setParam(KEY_ORDERID, entity.data.orderId);
                                new PayResultMsg(0, payFrom).publish();
                            }


                        }else if (TextUtils.equals("1", entity.data.toWeixin)){
                            // The same merchs check runs before any WeChat step, so such a
                            // response never starts a WeChat payment.
                            if (entity.data.merchs !=null && entity.data.merchs.size() > 0){
                                new PayResultMsg(310013,payFrom,entity.data.merchs).publish();
                                return;
                            }
                            /**微信支付*/
                            GiftDiscountGoldEngine.getInstance().request();
                            /**判断是否安装微信*/
                            if (!WechatUtils.isnstall()){
                                // When WeChat is not installed, the failure is published with code
                                // 3001 and the server's message, and no order id is saved.
                                PayResultMsg.fail(3001, entity.msg, payFrom);
                                return;
                            }
                            // The order id is saved here and saved again inside payCar. The
                            // payment data is written only after sendReq has been called.
                            SharedPreferencesUtils.setParam(KEY_ORDERID, entity.data.orderId);
                            payCar(entity.data, payFrom);
                            SharedPreferencesUtils.setParam("payEntity",GsonUtils.toJson(entity.data));

                        }

                    } else if (entity.code == 310010){
                        PayResultMsg.fail(310010, entity.msg, payFrom);

                    } else if (entity.code == 310011){
                        PayResultMsg.fail(310011, entity.msg,payFrom);

                    }else if (entity.code == 3){
                        PayResultMsg.fail(3, entity.msg,payFrom);
                    }else if (entity.code == 210018){
                        // Code 210018 is reported to listeners as 310013, not under its own value.
                        PayResultMsg.fail(310013, entity.msg,payFrom);
                    }else if (entity.code == 500075 || entity.code == 200018){
                        // Both server codes are folded into one failure code, 500075.
                        PayResultMsg.fail(500075, entity.msg,payFrom);
                    }else {
                        // Any other server code becomes a generic failure that carries only the
                        // server message.
                        PayResultMsg.fail(payFrom, entity.msg);
                    }
                } else  {
                    PayResultMsg.fail(payFrom, entity.msg);
                }
            }
        }, null);
    }

    /**
     * Follows the cart flow but differs in four ways: it does not refresh the cart count, it has
     * no merchs check, it publishes NoWeChatPayMsg when WeChat is missing, and it maps the extra
     * code 200030.
     */
    private void payOrderRequest(ReqPayOrderEntity entity,final  String payFrom){
        RequestHandler.payOrder(entity, new HttpTaskListener<RespPayOrderEntity>(RespPayOrderEntity.class) {
            @Override
            public void onResponse(RespPayOrderEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {

                    if (entity.code == Constants.COMPLETE) {

                        BalancepayEngine.getInstante().checkBalancepay(true);

                        // In the no-WeChat case the order id is stored before the completion
                        // event, so it is already saved when listeners receive the event.
                        if (TextUtils.equals("0", entity.data.toWeixin)){
                            SharedPreferencesUtils.setParam(KEY_ORDERID, entity.data.orderId);
                            /**无需微信支付*/
                            new NoWeChatPayMsg(false).publish();
                            /**支付完成*/
                            new PayResultMsg(0, payFrom).publish();

                        }else if (TextUtils.equals("1",entity.data.toWeixin)){
                            /**微信支付*/
                            GiftDiscountGoldEngine.getInstance().request();

                            /**判断是否安装微信*/
                            if (!WechatUtils.isnstall()){
                                // Publishes NoWeChatPayMsg before the 3001 failure. The cart flow
                                // sends only the failure in this case.
                                new NoWeChatPayMsg(false).publish();
                                PayResultMsg.fail(3001, entity.msg, payFrom);
                                return;
                            }
                            SharedPreferencesUtils.setParam(KEY_ORDERID, entity.data.orderId);
                            // pay stores orderId and payFrom again before sending the WeChat
                            // request.
                            pay(entity.data,payFrom);
                            SharedPreferencesUtils.setParam("payEntity",GsonUtils.toJson(entity.data));

                        }
                    } else if (entity.code == 310010){
                        PayResultMsg.fail(310010, entity.msg, payFrom);
                    } else if (entity.code == 310011){
                        PayResultMsg.fail(310011, entity.msg,payFrom);
                    }else if (entity.code == 3){
                        PayResultMsg.fail(3, entity.msg,payFrom);
                    }else if (entity.code == 210018){
                        PayResultMsg.fail(310013, entity.msg,payFrom);
                    }else if (entity.code == 500075 || entity.code == 200018){
                        PayResultMsg.fail(500075, entity.msg,payFrom);
                    }else if (entity.code == 200030){
                        PayResultMsg.fail(200030, entity.msg,payFrom);
                    }else {
                        // For codes that have no mapping, the server message is also shown as a
                        // toast, besides the generic failure event.
                        PayResultMsg.fail(payFrom, entity.msg);
                        ToastUtils.showToast(entity.msg);
                    }

                } else  {
                    PayResultMsg.fail(payFrom, entity.msg);
                }
            }

        }, null);

    }
}
