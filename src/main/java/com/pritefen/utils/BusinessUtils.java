/*
 * Static helpers that read the logged-in user from LoginEngine and UserInfoEngine to answer role
 * and permission questions, turn server flag strings and codes into booleans or localized labels,
 * and trigger side effects such as toasts, dialogs, activity launches, cart pushes and event
 * publishing. Most role checks read LoginEngine.getUser() directly and can throw if no user is
 * loaded. The check*Identity, checkSelectActivate and isValidForShare variants first require
 * LoginEngine.isValidUser() and catch exceptions, so they return false instead. A few values are
 * stored through SharedPreferencesUtils under fixed keys, one of them scoped by user id.
 */
package com.pritefen.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.ClassificationMsg;
import com.pritefen.common.event.msg.IdentityMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.entity.HomeSkipEntity;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.PromoteEntity;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.ui.BaseView;
import com.pritefen.ui.home.ShoppingSubjectActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能类
 */
public class BusinessUtils {

    /**
     * Returns true when the account may proceed: COMPLETE passes, and so does any status not
     * listed here. Each of the four blocking statuses sets the login validity flag to "0" and
     * publishes an IdentityMsg carrying that status, so subscribers can show the matching screen,
     * then returns false.
     */
    public static boolean handleIdentity(int statusIdentity,String code){
        if(statusIdentity == Constants.COMPLETE){
            return true;
        }

        if(statusIdentity == Constants.RECOMMEND_CODE){
            LoginEngine.setValid("0");
            new IdentityMsg(statusIdentity).publish();
            return false;
        }

        if(statusIdentity == Constants.APPLY_FAIL){
            LoginEngine.setValid("0");
            new IdentityMsg(statusIdentity).publish();
            return false;
        }

        if(statusIdentity == Constants.APPLY_CHECK){
            LoginEngine.setValid("0");
            new IdentityMsg(statusIdentity).publish();
            return false;
        }

        if(statusIdentity == Constants.AUTH_CHECK){
            LoginEngine.setValid("0");
            new IdentityMsg(statusIdentity).publish();
            return false;
        }
        return true;
    }

    public static boolean isInternShipSelector(){
        return LoginEngine.getUserInfo().whetherSaler == 1;
    }

    /**
     * The role tests read userType as 0 here, 1 in isUsertypeVip, 2 in isNoVipIdentity and 3 in
     * checkSeekIdentity, so at most one of them is true for a given user.
     */
    public static boolean isSelector(){
        return (LoginEngine.getUser().userType == 0);
    }

    public static boolean isNoVipIdentity() {
        return (LoginEngine.getUser().userType == 2);
    }

    public static boolean isUsertypeVip(){
        return (LoginEngine.getUser().userType == 1);
    }

    /**
     * The super-VIP flag is separate from userType and combines with it in getPriceType.
     */
    public static boolean isSuperVip(){
        return (LoginEngine.getUser().svip == 1);
    }

    public static boolean isSalerAndSeller(){
        // Either source reporting 1 is enough; the UserInfoEngine page entity is read only when
        // the login value is not 1.
        return LoginEngine.getSalerAndSeller() == 1 || UserInfoEngine.getInstante().getMyPageEntity().salerAndSeller == 1;
    }

    public static int getPriceType(){
        // userType picks a base (0 gives 5, 1 gives 2, anything else gives 1), and the super-VIP
        // flag moves it to its pair: 5 to 6, 2 to 3, 1 to 4. For example userType 1 with svip 1
        // yields 3, and userType 2 with svip 0 yields 1.
        int priceType = 1;
        if(isSelector()){
            priceType = 5;
            if(isSuperVip()){
                priceType = 6;
            }
        }else if(isUsertypeVip()){
            priceType = 2;
            if(isSuperVip()){
                priceType = 3;
            }
        }else{
            priceType = 1;
            if(isSuperVip()){
                priceType = 4;
            }
        }
        return priceType;
    }

    public static boolean isBindInviteCode(){
        return LoginEngine.getUser().isInvited == 1;
    }

    public static boolean isShowBindCode(){
        // Offers binding only to userType 2 accounts whose isInvited is not 1.
        return (isNoVipIdentity() && !isBindInviteCode());
    }

    /**
     * Maps short payment codes to localized names; "app" and "ap" share one label, and an unknown
     * or null code gives "".
     */
    public static String getPayType(String payType){
        if(TextUtils.equals(payType,"wx")){
            return YHDXUtils.getResString(R.string.order_wx_pays);
        }else if(TextUtils.equals(payType,"ww")){
            return YHDXUtils.getResString(R.string.order_may_pay);
        }else if(TextUtils.equals(payType,"app") || TextUtils.equals(payType,"ap")){
            return YHDXUtils.getResString(R.string.order_apps_pay);
        }else if(TextUtils.equals(payType,"wa")){
            return YHDXUtils.getResString(R.string.order_wa_pay);
        }else if(TextUtils.equals(payType,"cc")){
            return YHDXUtils.getResString(R.string.order_zx_pay);
        }else if(TextUtils.equals(payType,"bc")){
            return YHDXUtils.getResString(R.string.order_ye_pay);
        }else{
            return "";
        }
    }

    /**
     * Only the exact string "0" counts as selected; null or any other value gives false.
     */
    public static boolean addressSelectFlag(String selectFlag){
        return TextUtils.equals(selectFlag,"0");
    }


    /**
     * A product is a group buy when it has a groupon with a nonzero grouponid. A missing groupon
     * gives false, and a null product throws, which is logged and also gives false.
     */
    public static boolean checkGroup(Product product){
        try {
            if (product.groupon == null) {
                return false;
            }
            if (product.groupon.grouponid != 0) {
                return true;
            }
        }catch(Exception e){
            Logger.exception(e);
        }
        return false;
    }

    /*判断团购*/
    public static boolean checkGroup(RespMySelectRecommentdEntity.Merchandise entity){
        // There is no null check on groupon here, so a null entity or groupon reaches the catch,
        // is logged and yields false.
        try{
            if(entity.groupon.grouponid != 0){
                return true;
            }
        }catch(Exception e){
            Logger.exception(e);
        }
        return false;
    }

    public static boolean checkGroup(long id){
        try{
            if(id != 0){
                return true;
            }
        }catch(Exception e){
            Logger.exception(e);
        }
        return false;
    }

    public static boolean issellout(int type){
        return type == 1;
    }

    /**
     * Any non-empty URL counts as a video; its format is not checked.
     */
    public static boolean checkVideo(String url){
        try{
            if(TextUtils.isEmpty(url)){
                return false;
            }
            return true;
        }catch(Exception e){
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Both the view and its context must be present before callers touch the UI.
     */
    public static boolean checkContext(BaseView baseView){
        if(baseView == null){
            return false;
        }
        if(baseView.contextView() == null){
            return false;
        }
        return true;
    }


    public static boolean isAddressDefault(int type){
        return type == 1;
    }

    /**
     * Only "11" and "12" have labels; every other value, including null, gives "".
     */
    public static String checkIdentity(String s){
        if(TextUtils.equals("11",s)){
            return YHDXUtils.getResString(R.string.identity_seek);
        }else if(TextUtils.equals("12",s)){
            return YHDXUtils.getResString(R.string.identity_select);
        }else{
            return "";
        }
    }


    public static boolean checkBuyVIPFrom(int from){
        return from == 0;
    }
    /*获取手机号*/
    public static String getMobileNumber(){
        // Tries three sources in order, the login user entity, the UserInfoEngine page entity,
        // then LoginEngine.myPageEntity, and returns the first non-empty mobile; "" when none has
        // one or a lookup throws.
        try {
            if (LoginEngine.mUserEntity != null && !TextUtils.isEmpty(LoginEngine.mUserEntity.mobile)) {
                return "" + LoginEngine.mUserEntity.mobile;
            } else if (!UserInfoEngine.getInstante().isEmpty() && !TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().mobile)) {
                return UserInfoEngine.getInstante().getMyPageEntity().mobile;
            } else if (LoginEngine.myPageEntity != null && !TextUtils.isEmpty(LoginEngine.myPageEntity.mobile)) {
                return LoginEngine.myPageEntity.mobile;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static String getUserID(){
        try {
            // The order differs from getMobileNumber: UserInfoEngine comes first, and each source
            // is chosen because it is present, not because its userid is non-empty.
            if (!UserInfoEngine.getInstante().isEmpty()) {
                return UserInfoEngine.getInstante().getMyPageEntity().userid;
            } else if (LoginEngine.mUserEntity != null) {
                return "" + LoginEngine.mUserEntity.userid;
            } else if (LoginEngine.myPageEntity != null) {
                return LoginEngine.myPageEntity.userid;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Server flags arrive as strings; this and the string checks that follow are true only for
     * exactly "1", so null, empty or "01" give false.
     */
    public static boolean checkisVipUserMerchandise(String userType){
        if(TextUtils.equals("1",userType)){
            return true;
        }
        return false;
    }

    public static boolean checkShouQin(String authorize){
        if(TextUtils.equals("1",authorize)){
            return true;
        }
        return false;
    }

    public static boolean ispromotion(String promotion){
        if(TextUtils.equals("1",promotion)){
            return true;
        }
        return false;
    }

    public static boolean checkCouldDelivery(String flag){
        if(TextUtils.equals("1",flag)){
            return true;
        }
        return false;
    }

    public static boolean checkLable(String isforeign){
        if(TextUtils.equals("1",isforeign)){
            return true;
        }
        return false;
    }

    public static boolean isSubscribe(int status){
        return status == 1;
    }

    public static boolean checkisVipUserMerchandiseJob(int userType){
        return userType == 1;
    }

    public static boolean checkSelectIdentity(){
        // An invalid session is rejected before getUser() is read, so a logged-out user never
        // reaches the userType test.
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            if(LoginEngine.getUser().userType == 0){
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    public static boolean checkOverSeasGoods(int isforeign){
        return isforeign == 1;
    }

    /**
     * True only for a userType 3 user whose id, as a decimal string, equals authorize: userid 42
     * with authorize "42" passes, "042" does not.
     */
    public static boolean checkSeekIdentity(String authorize){
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            String usergroupid = LoginEngine.getUser().usergroupid;
            String userId = String.valueOf(LoginEngine.getUser().userid);
            if(LoginEngine.getUser().userType == 3){
                if(TextUtils.equals(userId,authorize)){
                    return true;
                }
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Role-only form of the check above, without comparing an id.
     */
    public static boolean checkSeekIdentity(){
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            if(LoginEngine.getUser().userType == 3){
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    public static boolean checkSeekIdentityId(String s){
        try {
            if(TextUtils.equals("1",s)){
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Promotion status 6 is treated as none and 4 as prepare, both here and in the cart checks
     * below.
     */
    public static boolean isCommodityNone(int promotionStatus){
        return promotionStatus == 6;
    }

    /**
     * A null merchtype throws inside the try and is logged; a missing promotion_info gives false
     * without an exception.
     */
    public static boolean isShoppingCarNone(ShoppingCartOrderEntity.Merchtype merchtype){
        try {
            if (merchtype.promotion_info != null && merchtype.promotion_info.status == 6) {
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    public static boolean isShoppingCarPrepare(ShoppingCartOrderEntity.Merchtype merchtype){
        try {
            if (merchtype.promotion_info != null && merchtype.promotion_info.status == 4) {
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Any positive status counts as a promotion, so 4 and 6 both pass here too.
     */
    public static boolean isShoppingCarPromote(int promotionStatus){
        return promotionStatus > 0;
    }

    public static boolean isShoppingCarPrepare(String promotionStatus){
        try {
            if (TextUtils.equals("4",promotionStatus)) {
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    public static boolean isShoppingCarSelected(String selected){
        try {
            if (TextUtils.equals("1",selected)) {
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    public static boolean checkMerchandiseSoldOut(String soldout){
        try {
            if (TextUtils.equals("1",soldout)) {
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Unlike the other flag checks, this is true for null, empty or "0" and false for anything
     * else, such as "1".
     */
    public static boolean checkMerchandiseSell(String flag){
        try {
            if (TextUtils.isEmpty(flag)) {
                return true;
            }
            if (TextUtils.equals("0",flag)) {
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Status "1" counts only while the session is valid.
     */
    public static boolean checkSelectActivate(String status){
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            if (TextUtils.equals("1",status)) {
                return true;
            }
        }catch (Exception e){
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Returns false only when it added the item itself: a product with exactly one entry in
     * intgMerchTypeList has that entry pushed to the cart and a confirmation toast shown. A null
     * product, a missing list, or zero or several types return true with no side effect, leaving
     * the add to the caller.
     */
    public static boolean pushCar(Product product){
        if(product == null){
            return true;
        }

        if(product.intgMerchTypeList != null && product.intgMerchTypeList.size() == 1){
            List<ReqShoppingCartPushEntity.ShoppingCarPush> itemList = new ArrayList<>();
            // The pre-increment changes the editCount stored on the product, so repeated calls on
            // the same product push counts 1, 2, 3 and so on.
            ReqShoppingCartPushEntity.ShoppingCarPush item = new ReqShoppingCartPushEntity.ShoppingCarPush(product.intgMerchTypeList.get(0).merchTypeId,++product.intgMerchTypeList.get(0).editCount);
            itemList.add(item);
            ShoppingCarEngine.getInstante().shoppingCarPush(itemList);
            ToastUtils.showToast(R.string.shoppingcar_address_push_yes);
            return false;
        }else{
            return true;
        }
    }

   /**
    * Seven level drawables, indexed by the numeric level string passed to setLevel.
    */
   public static final int[] LEVELS = new int[]{R.drawable.me_pic_yi,R.drawable.me_pic_yii,R.drawable.me_pic_er,R.drawable.me_pic_san,R.drawable.me_pic_si,R.drawable.me_pic_wu,R.drawable.me_pic_liu};
   public static void setLevel(ImageView im,String level){
       try{
           // The level is parsed as an index from 0 to 6, so "3" picks the fourth drawable; a
           // null, non-numeric or out-of-range level is logged and the image is left unchanged.
           im.setImageResource(LEVELS[Integer.valueOf(level)]);
       }catch(Exception e){
           Logger.exception(e);
       }
   }

    /**
     * Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void gotoNewTaskActivity(Class toClass){
        Intent intent = new Intent(AppContext.getApp(),toClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    public static void gotoNewTaskActivity(Intent intent){
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    /*关闭团*/
    public static void closeSucceedToast(){
        // The toast helpers pair a success or failure icon with a message, either fixed from
        // resources or supplied by the caller.
        ToastUtils.showToast(R.drawable.prompt_pic_success, YHDXUtils.getResString(R.string.select_close_group));
    }

    public static void closeFailToast(){
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.select_close_group_fail));
    }

    public static void createSucceedToast(){
        ToastUtils.showToast(R.drawable.prompt_pic_success, YHDXUtils.getResString(R.string.select_start_group));
    }

    public static void optionSucceedToast(String text){
        ToastUtils.showToast(R.drawable.prompt_pic_success, text);
    }

    public static void optionFailToast(String text){
        ToastUtils.showToast(R.drawable.prompt_pic_fail, text);
    }

    public static void createFailToast(){
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.select_start_group_fail));
    }

    public static void createFailToast(String text){
        // Empty or null text falls back to the default create-failure message.
        if(TextUtils.isEmpty(text)){
            createFailToast();
            return;
        }
        ToastUtils.showToast(R.drawable.prompt_pic_fail, text);
    }

    public static void salerstatusToast(){
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.seek_select_emptys));
    }

    public static void seekfavoToast(){
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.seek_select_favo));
    }

    public static void saveFailToast(){
        ToastUtils.showToast(R.drawable.prompt_pic_fail, YHDXUtils.getResString(R.string.save_me_fail));
    }


    /**
     * The dialog shows only when the context is a BaseActivity; any other context, or an exception
     * while opening it, does nothing. The last argument tags the dialog so its result can be told
     * apart.
     */
    public static void seekShareTips(Context context){
        if(context == null){
            return;
        }
        try {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).startMessageDialog("",
                        YHDXUtils.getResString(R.string.seek_close_group_fail),
                        "",
                        YHDXUtils.getObjectString(R.string.common_dialog_ok), "seeksharetips");
            }
        }catch(Exception e) {

        }
    }

    /**
     * Same pattern as seekShareTips with a purchase message and its own tag.
     */
    public static void seekBuyTips(Context context){
        if(context == null){
            return;
        }
        try {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).startMessageDialog("",
                        YHDXUtils.getResString(R.string.seek_close_buy_fail),
                        "",
                        YHDXUtils.getObjectString(R.string.common_dialog_ok), "seekbuytips");
            }
        }catch(Exception e) {

        }
    }


    public static boolean isCloseEnableZhuge(String flag){
        if(TextUtils.isEmpty(flag)){
            return false;
        }
        if (TextUtils.equals(flag,"0")) {
        }
        return false;
    }


    /**
     * Compares the two fragments by hashCode; if either is null the call throws and is logged, and
     * the result is false.
     */
    public static boolean checkHashCode(Fragment fragment1,Fragment fragment2){
        try {
            if (fragment1.hashCode() == fragment2.hashCode()) {
                return true;
            }
            return false;
        }catch (Exception e){
            Logger.exception(e);
            return false;
        }
    }

    /**
     * A valid type 0 user gets a share link built from groupId and userId; userType 1 or 2 gets a
     * link built from userId alone; everyone else gets "".
     */
    public static String getShareURL(String groupId,String userId){
        try{
            if(BusinessUtils.checkSelectIdentity()){
                return ConstantsURL.builderShare(groupId,userId);
            }else if(BusinessUtils.isUsertypeVip() || BusinessUtils.isNoVipIdentity()){
                return ConstantsURL.builderUserShare(userId);
            }else{
                return "";
            }
        }catch(Exception e){
            Logger.exception(e);
        }
        return "";
    }

    /**
     * Sharing needs a valid session and userType 0, 1 or 2, so type 3 accounts are excluded.
     */
    public static boolean isValidForShare(){
        if (!LoginEngine.isValidUser()) {
            return false;
        }
        try {
            if(LoginEngine.getUser().userType == 0 || LoginEngine.getUser().userType == 1 || LoginEngine.getUser().userType == 2){
                return true;
            }
        }catch(Exception e){
            Logger.exception(e);
        }
        return false;
    }

    /**
     * Keeps the text before the first bar, so "Apple|Red" gives "Apple"; a name without a bar
     * comes back whole, and null is logged and returned as is.
     */
    public static String getAbbreviation(String name){
       try{
           int index = name.indexOf("|");
           if(index != -1){
               return name.substring(0,index);
           }else{
               return name;
           }
       }catch(Exception e){
           Logger.exception(e);
       }
        return name;
    }

    public static void setUserRightsCenter(String userId,int showRightsCenter){
        // The key is the user id followed by "_show_rights_center", so each account keeps its own
        // setting; the getter returns -1 when nothing is stored or the read fails.
        SharedPreferencesUtils.setParam(userId + "_show_rights_center",showRightsCenter);
    }

    public static int getUserRightsCenter(String userId){
        try {
            return (int) SharedPreferencesUtils.getParam(userId + "_show_rights_center", -1);
        }catch(Exception e){
            Logger.exception(e);
        }
        return -1;
    }

    /**
     * The event type lives under one global key, so a new value overwrites the previous one for
     * every user.
     */
    public static String getCurrentEventType(String eventType){
        return SharedPreferencesUtils.getParam("merchan_eventType","");
    }

    public static void setEventType(String eventType){
        SharedPreferencesUtils.setParam("merchan_eventType",eventType);
    }

    public static boolean isPaySet(){
        return LoginEngine.getUserInfo().payEncryptSet == 1;
    }

    /**
     * Adds a fixed prefix to the password before MD5 hashing, so changing the prefix changes every
     * stored or compared hash.
     */
    public static String md5PayPassword(String pwd){
        return MD5Utils.getMd5("yhdx_balanace" + pwd);
    }

    /**
     * A null entity hides the view if there is one. Otherwise status 4 shows the start date
     * followed by a sale label, and any other status hides it; in these branches textView must not
     * be null.
     */
    public static void setPreheat(PromoteEntity entity,TextView textView){
        if(entity == null){
            if(textView != null){
                textView.setVisibility(View.GONE);
            }
            return;
        }
        if(entity.status == 4){
            textView.setText(entity.start_date + " 开售");
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }
    }

    public static void setSalerAvatar(String headerImg){
        SharedPreferencesUtils.setParam("salerAvatar",headerImg);
    }

    public static String getSalerAvatar(){
        return SharedPreferencesUtils.getParam("salerAvatar","");
    }

    public static boolean isWifiAutoPlay(){
        return false;
    }


    /**
     * contentType 1 opens product detail for contentId with source value 5, 2 publishes a
     * ClassificationMsg with the position and contentId parsed as an int, and 3 opens a subject
     * screen with the topic id in a bundle. Other types do nothing, and a non-numeric contentId
     * for type 2 throws out of this method.
     */
    public static void homeSkipUtils(HomeSkipEntity entity){
        switch (entity.contentType){
            case 1://详情
                ProductDetailThirdActivity.gotoActivity(AppContext.getApp(), entity.contentId, 5);
                break;
            case 2://分类
                ClassificationMsg msg = new ClassificationMsg(entity.position, Integer.valueOf(entity.contentId));
                msg.publish();
                break;
            case 3://专题
                Bundle bundle = new Bundle();
                bundle.putString("specialTopicId",entity.contentId);
                bundle.putBoolean("isNormalSubject",true);
                ShoppingSubjectActivity.gotoActivity(AppContext.getApp(),bundle);
                break;
        }
    }



}
