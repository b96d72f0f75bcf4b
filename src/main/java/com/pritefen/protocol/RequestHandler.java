/*
 * Gives the app's screens one static call per backend service, and holds no fields or other state.
 * Most methods pair a request entity with a ConstantsURL endpoint and wrap the typed
 * HttpTaskListener in a ResponseCallback. They then hand both to one RequestInsert entry point:
 * insertTask with or without a boolean, insertJSONTask, insertTaskGet with a parameter map,
 * upload, file download, or a call that returns a String. The caller's tag object passes through
 * untouched, and cancalTag gives the same kind of object to RequestInsert.cancel. Results reach
 * callers through their listener, with three exceptions: the two download helpers take OkHttp
 * callbacks directly, and getQCloudTemKey returns its value.
 */
package com.pritefen.protocol;

import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.entity.ReqConfigEntity;
import com.pritefen.protocol.entity.ReqShareOrderEvaluateSettingEntity;
import com.pritefen.protocol.entity.RespProductDetailEntity;
import com.pritefen.protocol.entity.RespYHDXHXMessageEntity;
import com.pritefen.protocol.entity.reqeust.BaseRequestEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddAddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressCategoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressListEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressListHistoryIdCardEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressShoppingEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressShoppingListEntity;
import com.pritefen.protocol.entity.reqeust.ReqAfterSaleApplyEntity;
import com.pritefen.protocol.entity.reqeust.ReqAppdetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqApprovalListEntity;
import com.pritefen.protocol.entity.reqeust.ReqBalancepayEntity;
import com.pritefen.protocol.entity.reqeust.ReqBindGuideSalerEntity;
import com.pritefen.protocol.entity.reqeust.ReqBindingEntity;
import com.pritefen.protocol.entity.reqeust.ReqBindingWechatEntity;
import com.pritefen.protocol.entity.reqeust.ReqCallbackMessageEntity;
import com.pritefen.protocol.entity.reqeust.ReqCarPromoteEntity;
import com.pritefen.protocol.entity.reqeust.ReqCarouselEntity;
import com.pritefen.protocol.entity.reqeust.ReqCategoryContentEntity;
import com.pritefen.protocol.entity.reqeust.ReqCategoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatMaterialInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatMessageEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomCloseEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomDisableEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGetuserEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomStartupEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatroomhistoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqCheckExpirationEntity;
import com.pritefen.protocol.entity.reqeust.ReqCheckPopUpEntity;
import com.pritefen.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqCompensateStatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqCompleteRequestEntity;
import com.pritefen.protocol.entity.reqeust.ReqConfirmGoodsEntity;
import com.pritefen.protocol.entity.reqeust.ReqCouponcodeEntity;
import com.pritefen.protocol.entity.reqeust.ReqCouponcodedetailntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreatestoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqDataStatisticEntity;
import com.pritefen.protocol.entity.reqeust.ReqDefaultAddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqDeleteAddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqDeleteSeekEntity;
import com.pritefen.protocol.entity.reqeust.ReqDiscountEntity;
import com.pritefen.protocol.entity.reqeust.ReqDiscountTagEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditAddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditdescriptionEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditgrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditmobileEntity;
import com.pritefen.protocol.entity.reqeust.ReqEvaluateEntity;
import com.pritefen.protocol.entity.reqeust.ReqEvaluateInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqExclusiveRedemptionCodeEntity;
import com.pritefen.protocol.entity.reqeust.ReqFirstordersendEntity;
import com.pritefen.protocol.entity.reqeust.ReqFloatingLayerEntity;
import com.pritefen.protocol.entity.reqeust.ReqFloorListEntity;
import com.pritefen.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.protocol.entity.reqeust.ReqGetMessageCountEntity;
import com.pritefen.protocol.entity.reqeust.ReqGetVerificationEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardExchangeEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardNum;
import com.pritefen.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.protocol.entity.reqeust.ReqGoldTradeHistoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqHomePromotionEntity;
import com.pritefen.protocol.entity.reqeust.ReqHomeRecommendEntity;
import com.pritefen.protocol.entity.reqeust.ReqHomeSearchEntity;
import com.pritefen.protocol.entity.reqeust.ReqHomeShareEntity;
import com.pritefen.protocol.entity.reqeust.ReqInternshipApprovalStatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqInternshipRecordEntity;
import com.pritefen.protocol.entity.reqeust.ReqIntershipDetailInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteCenterEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteCodeBindEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteCodeEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteImageQrcodeEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteSelectionOrMemberEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteShareEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteVIPListEntity;
import com.pritefen.protocol.entity.reqeust.ReqInvitedSuperVipEntity;
import com.pritefen.protocol.entity.reqeust.ReqLeaderListSalesEntity;
import com.pritefen.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.protocol.entity.reqeust.ReqListRevokeReasonEntity;
import com.pritefen.protocol.entity.reqeust.ReqLocationCoordinateEntity;
import com.pritefen.protocol.entity.reqeust.ReqLogisticsInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqMaterialListEntity;
import com.pritefen.protocol.entity.reqeust.ReqMaterialOfficialCollectionEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchandiseCategoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchandiseCommentsEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchandiseEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchdetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchlistEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchtagsEntity;
import com.pritefen.protocol.entity.reqeust.ReqMessageCenterListEntity;
import com.pritefen.protocol.entity.reqeust.ReqMessageCenterTitleEntity;
import com.pritefen.protocol.entity.reqeust.ReqMessageListEntity;
import com.pritefen.protocol.entity.reqeust.ReqMessageTypelistsEntity;
import com.pritefen.protocol.entity.reqeust.ReqMySelectLeadercategorylistEntity;
import com.pritefen.protocol.entity.reqeust.ReqMySelectRecommendEntity;
import com.pritefen.protocol.entity.reqeust.ReqMySelectUserInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqMyteamamountEntity;
import com.pritefen.protocol.entity.reqeust.ReqNavigationEntity;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.reqeust.ReqOrderMerchandiseEntity;
import com.pritefen.protocol.entity.reqeust.ReqOrderRevokeEntity;
import com.pritefen.protocol.entity.reqeust.ReqOrderShareEntity;
import com.pritefen.protocol.entity.reqeust.ReqOrderStatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqPassWordEntity;
import com.pritefen.protocol.entity.reqeust.ReqPasswordMobileCode;
import com.pritefen.protocol.entity.reqeust.ReqPasswordMobileVerify;
import com.pritefen.protocol.entity.reqeust.ReqPayOrderCarEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayOrderEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayOrderGetVipResultEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayReasonEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayStatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayTradeOrderEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayorderDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayorderToPayEntity;
import com.pritefen.protocol.entity.reqeust.ReqPracticeSelectionOneShareEntity;
import com.pritefen.protocol.entity.reqeust.ReqPracticeTaskEntity;
import com.pritefen.protocol.entity.reqeust.ReqPresentationEntity;
import com.pritefen.protocol.entity.reqeust.ReqPrivilegeInformationEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.protocol.entity.reqeust.ReqProductShareEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductSpecifyEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductSubscribeEntity;
import com.pritefen.protocol.entity.reqeust.ReqPromotionEntity;
import com.pritefen.protocol.entity.reqeust.ReqReceiverCouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendPostEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendToYouEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendmonthlistEntity;
import com.pritefen.protocol.entity.reqeust.ReqReduceEntity;
import com.pritefen.protocol.entity.reqeust.ReqRefreshTokenEntity;
import com.pritefen.protocol.entity.reqeust.ReqReportReadEntity;
import com.pritefen.protocol.entity.reqeust.ReqRevenueDetailsEntity;
import com.pritefen.protocol.entity.reqeust.ReqRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqRightsEntity;
import com.pritefen.protocol.entity.reqeust.ReqSearchProductEntity;
import com.pritefen.protocol.entity.reqeust.ReqSelectionWXEntity;
import com.pritefen.protocol.entity.reqeust.ReqSelectorInvitedRecordEntity;
import com.pritefen.protocol.entity.reqeust.ReqSelectorOrderListEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerListsEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerMerchandiseEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerSingleEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerStoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerStoryMaterialEntity;
import com.pritefen.protocol.entity.reqeust.ReqShareJsApp;
import com.pritefen.protocol.entity.reqeust.ReqShareMatListEntity;
import com.pritefen.protocol.entity.reqeust.ReqShareMerchandiseEntity;
import com.pritefen.protocol.entity.reqeust.ReqShareSubjectEntity;
import com.pritefen.protocol.entity.reqeust.ReqShareorderExistsShareEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartCheckEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartCountEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartOrderEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartRemoveEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartSelectEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartSetaddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartShowEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartUpdateEntity;
import com.pritefen.protocol.entity.reqeust.ReqStoryCreateFavorEntity;
import com.pritefen.protocol.entity.reqeust.ReqStoryDeleteEntity;
import com.pritefen.protocol.entity.reqeust.ReqStoryFavorstatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqStoryUnfavorEntity;
import com.pritefen.protocol.entity.reqeust.ReqStorydetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqSubjectDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqSubjectEntity;
import com.pritefen.protocol.entity.reqeust.ReqSubjectShareMiniProgramEntity;
import com.pritefen.protocol.entity.reqeust.ReqTaskIsOpenBarEntity;
import com.pritefen.protocol.entity.reqeust.ReqTaskLimitEntity;
import com.pritefen.protocol.entity.reqeust.ReqTaskListEntity;
import com.pritefen.protocol.entity.reqeust.ReqTaskListPayorderEntity;
import com.pritefen.protocol.entity.reqeust.ReqTaskSaleLimitTimeEntity;
import com.pritefen.protocol.entity.reqeust.ReqTeamDetailsEntity;
import com.pritefen.protocol.entity.reqeust.ReqTeamVipEntity;
import com.pritefen.protocol.entity.reqeust.ReqTeamsEntity;
import com.pritefen.protocol.entity.reqeust.ReqTeamuserinfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqUnReadMessageCountEntity;
import com.pritefen.protocol.entity.reqeust.ReqUpgradeEntity;
import com.pritefen.protocol.entity.reqeust.ReqUseTaskEntity;
import com.pritefen.protocol.entity.reqeust.ReqUserCenterGalleryEntity;
import com.pritefen.protocol.entity.reqeust.ReqUserInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqVerificationEntity;
import com.pritefen.protocol.entity.reqeust.ReqVerifySaveIdInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqVipMerchandiseEntity;
import com.pritefen.protocol.entity.reqeust.ReqWalletInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqWalletSummary;
import com.pritefen.protocol.entity.reqeust.ReqWechatAuthEntity;
import com.pritefen.protocol.entity.reqeust.ReqWechatUserInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawBindingEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawHistoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawPostEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawUserInfoEntity;
import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.protocol.entity.resp.ReqMaterialCollectionEntity;
import com.pritefen.protocol.entity.resp.ReqProductMiniQrcodeEntity;
import com.pritefen.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.protocol.entity.resp.ResClassificationContentBean;
import com.pritefen.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.protocol.entity.resp.ResClassificationEntity;
import com.pritefen.protocol.entity.resp.ResFirstordersendEntity;
import com.pritefen.protocol.entity.resp.ResFloorEntity;
import com.pritefen.protocol.entity.resp.ResUseTaskEntity;
import com.pritefen.protocol.entity.resp.ResWithReduceGoodsEntity;
import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseGetGuideSalerEntity;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.protocol.entity.resp.ResePracticeTaskEntity;
import com.pritefen.protocol.entity.resp.ResePrivilegeInformationEntity;
import com.pritefen.protocol.entity.resp.ReseProductSubscribeEntity;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseRefreshTokenEntity;
import com.pritefen.protocol.entity.resp.ReseShareMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingCartCountEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingCheckEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingOrderEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingPushEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingSetaddressEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.protocol.entity.resp.RespActivesalerEntity;
import com.pritefen.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.protocol.entity.resp.RespAfterSaleInfoEntity;
import com.pritefen.protocol.entity.resp.RespAppdetailEntity;
import com.pritefen.protocol.entity.resp.RespApplyPracticeSelectionEntity;
import com.pritefen.protocol.entity.resp.RespAuthWechatEntity;
import com.pritefen.protocol.entity.resp.RespBalanceNote;
import com.pritefen.protocol.entity.resp.RespBindingEntity;
import com.pritefen.protocol.entity.resp.RespBindingWechatEntity;
import com.pritefen.protocol.entity.resp.RespCallbackMessageEntity;
import com.pritefen.protocol.entity.resp.RespCarPromoteEntity;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.protocol.entity.resp.RespChatroomGetuserEntity;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.protocol.entity.resp.RespCheckExpirationEntity;
import com.pritefen.protocol.entity.resp.RespCheckRightCenterEntity;
import com.pritefen.protocol.entity.resp.RespCityEntity;
import com.pritefen.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.protocol.entity.resp.RespCommitAfterSaleEntity;
import com.pritefen.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.protocol.entity.resp.RespCommonVerificationEntity;
import com.pritefen.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.protocol.entity.resp.RespConfigEntity;
import com.pritefen.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespDataStatisticEntity;
import com.pritefen.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.protocol.entity.resp.RespDeleteSeekEntity;
import com.pritefen.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.protocol.entity.resp.RespEditgrouponEntity;
import com.pritefen.protocol.entity.resp.RespEditinfoEntity;
import com.pritefen.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.protocol.entity.resp.RespExclusiveMemberRightsEntity;
import com.pritefen.protocol.entity.resp.RespExclusiveRedemptionCodeEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.protocol.entity.resp.RespGetMessageCountEntity;
import com.pritefen.protocol.entity.resp.RespGetUnReadMessageCountEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.protocol.entity.resp.RespGoldDetailEntity;
import com.pritefen.protocol.entity.resp.RespHomeFloatViewEntity;
import com.pritefen.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.protocol.entity.resp.RespHomeSearchEntity;
import com.pritefen.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.protocol.entity.resp.RespInternShipUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.protocol.entity.resp.RespInternshipShareItem;
import com.pritefen.protocol.entity.resp.RespIntershipApprovalStatusEntity;
import com.pritefen.protocol.entity.resp.RespIntershipSelectorShareItemEntity;
import com.pritefen.protocol.entity.resp.RespInviteCenterEntity;
import com.pritefen.protocol.entity.resp.RespInviteCodeBindEntity;
import com.pritefen.protocol.entity.resp.RespInviteCodeEntity;
import com.pritefen.protocol.entity.resp.RespInviteListEntity;
import com.pritefen.protocol.entity.resp.RespInviteSVipShareItem;
import com.pritefen.protocol.entity.resp.RespInviteSelectionOrMemberEntity;
import com.pritefen.protocol.entity.resp.RespInviteSelectorImageEntity;
import com.pritefen.protocol.entity.resp.RespInviteSelectorPosterEntity;
import com.pritefen.protocol.entity.resp.RespInviteShareEntity;
import com.pritefen.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.protocol.entity.resp.RespLocationCoordinateEntity;
import com.pritefen.protocol.entity.resp.RespLogisticsInfoEntity;
import com.pritefen.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.protocol.entity.resp.RespMaterialTopicListEntity;
import com.pritefen.protocol.entity.resp.RespMerchandiseCategoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespMerchdetailEntity;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.protocol.entity.resp.RespMerchtagsEntity;
import com.pritefen.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.protocol.entity.resp.RespMessageCenterTitleEntity;
import com.pritefen.protocol.entity.resp.RespMessageListsEntity;
import com.pritefen.protocol.entity.resp.RespMessageTypelistsEntity;
import com.pritefen.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.protocol.entity.resp.RespMySelectUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.protocol.entity.resp.RespNewProductEntity;
import com.pritefen.protocol.entity.resp.RespNullEntity;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.protocol.entity.resp.RespOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.protocol.entity.resp.RespPasswordCode;
import com.pritefen.protocol.entity.resp.RespPayGetResultEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderEntity;
import com.pritefen.protocol.entity.resp.RespPayReasonEntity;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.protocol.entity.resp.RespPopUpWindowCheckEntity;
import com.pritefen.protocol.entity.resp.RespPracticeSelectionOneShareEntity;
import com.pritefen.protocol.entity.resp.RespPracticeSelectionProgressEntity;
import com.pritefen.protocol.entity.resp.RespPracticeSelectionShareGoodStuffEntity;
import com.pritefen.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.protocol.entity.resp.RespProductMiniQrcodeEntity;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.protocol.entity.resp.RespRecommendEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.protocol.entity.resp.RespReportMessageReadEntity;
import com.pritefen.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespRightsCalculatorEntity;
import com.pritefen.protocol.entity.resp.RespRightsEntity;
import com.pritefen.protocol.entity.resp.RespSearchHotWorldEntity;
import com.pritefen.protocol.entity.resp.RespSearchProductEntity;
import com.pritefen.protocol.entity.resp.RespSelectRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectionRightsEntity;
import com.pritefen.protocol.entity.resp.RespSelectionTaskEntranceEntity;
import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.protocol.entity.resp.RespSelectorInternshipRecordEntity;
import com.pritefen.protocol.entity.resp.RespSelectorIntershipDetailsEntity;
import com.pritefen.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.protocol.entity.resp.RespSelectorOrderNumEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerSingleEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.protocol.entity.resp.RespStoryCreatefavorEntity;
import com.pritefen.protocol.entity.resp.RespStoryDeleteEntity;
import com.pritefen.protocol.entity.resp.RespStoryFavorStatusEntity;
import com.pritefen.protocol.entity.resp.RespStoryUnfavorEntity;
import com.pritefen.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.protocol.entity.resp.RespSubjectMiniProgramEntity;
import com.pritefen.protocol.entity.resp.RespTaskIsOpenBarEntity;
import com.pritefen.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.protocol.entity.resp.RespUpgradeEntity;
import com.pritefen.protocol.entity.resp.RespUploadingEntity;
import com.pritefen.protocol.entity.resp.RespUserCenterGalleryEntity;
import com.pritefen.protocol.entity.resp.RespUserEntity;
import com.pritefen.protocol.entity.resp.RespUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespUserInfoWechatEntity;
import com.pritefen.protocol.entity.resp.RespVerficationEntity;
import com.pritefen.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.protocol.entity.resp.RespWalletSummaryEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.ui.task.entity.ResultDataBean;
import com.pritefen.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.ShoppingCarUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求操作类
 *
 */
public class RequestHandler {

	/**
	 * 取消网络请求
	 * @param tag
	 */
	public static void cancalTag(Object tag){
		// The tag is forwarded unchanged. It should be the same object given to the request
		// methods below, and RequestInsert.cancel alone decides which queued or running requests
		// match it.
		RequestInsert.cancel(tag);
	}

	/**
	 * 获取手机短信验证码
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getVerification(ReqGetVerificationEntity entity,
									   HttpTaskListener<RespVerficationEntity> listener, Object tag) {
		// ReqGetVerificationEntity is shared by four code-request methods that differ only in URL
		// constant and listener type, so the kind of code is chosen by which method is called.
		// This one alone replies with RespVerficationEntity.
		RequestInsert.insertTask(ConstantsURL.GETVERIFICATIONCODE, entity, new ResponseCallback<RespVerficationEntity>(listener), false, tag);
	}

	/**
	 * 登录验证码
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getLoginVerification(ReqGetVerificationEntity entity,
									   HttpTaskListener<RespCommonVerificationEntity> listener, Object tag) {
		// Same request entity as getVerification but a different endpoint; the reply is typed
		// RespCommonVerificationEntity, a type shared with the phone-binding and withdraw code
		// requests.
		RequestInsert.insertTask(ConstantsURL.GET_LOGIN_VERIFICATION_CODE, entity, new ResponseCallback<RespCommonVerificationEntity>(listener), false, tag);
	}

	/**
	 * 绑定或修改手机号验证码
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getBindOrUpdatePhoneNumberVerification(ReqGetVerificationEntity entity,
																						 HttpTaskListener<RespCommonVerificationEntity> listener, Object tag) {
		// Third user of ReqGetVerificationEntity; it is identical in shape to getLoginVerification
		// and getWithdrawVerification, so swapping the constant is the only thing that changes the
		// target.
		RequestInsert.insertTask(ConstantsURL.BIND_UPDATE_PHONE_NUM_VERIFICATION_CODE, entity, new ResponseCallback<RespCommonVerificationEntity>(listener), false, tag);
	}

	/**
	 * 提现验证码
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getWithdrawVerification(ReqGetVerificationEntity entity,
																						 HttpTaskListener<RespCommonVerificationEntity> listener, Object tag) {
		// Shares entity and reply type with the two methods above. The boolean argument is false
		// here, as in every other code request in this group.
		RequestInsert.insertTask(ConstantsURL.WITHDRAW_VERIFICATION_CODE, entity, new ResponseCallback<RespCommonVerificationEntity>(listener), false, tag);
	}

	/**
	 * 授权码申请
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void verification(ReqVerificationEntity entity,
									HttpTaskListener<RespUserEntity> listener, Object tag) {
		// Uses the insertTask overload without the boolean argument. RespUserEntity is also the
		// reply type of editmobile, so both listeners receive the same response class.
		RequestInsert.insertTask(ConstantsURL.VERIFICATION, entity, new ResponseCallback<RespUserEntity>(listener), tag);
	}

	/**
	 * 电商精选商品 主页banner实时更新
	 *
	 * @param listener
	 */
	public static void recommend(ReqRecommendEntity entity,
								 HttpTaskListener<RespRecommendEntity> listener, Object tag) {
		// The listener's type parameter and the ResponseCallback type argument must match.
		// Changing one without the other is a compile error, because ResponseCallback is built
		// from this listener.
		RequestInsert.insertTask(ConstantsURL.RECOMMEND, entity, new ResponseCallback<RespRecommendEntity>(listener), false, tag);
	}

	/**
	 * 授权码绑定
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void bindingMobile(ReqBindingEntity entity,
			HttpTaskListener<RespBindingEntity> listener, Object tag) {
		// Uses the four-argument insertTask overload, like bindingWechat, addAddress and other
		// calls that send changes to the server.
		RequestInsert.insertTask(ConstantsURL.BINDING_MOBILE, entity, new ResponseCallback<RespBindingEntity>(listener), tag);
	}
	
	/**
	 * 授权码绑定 - 微信
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void bindingWechat(ReqBindingWechatEntity entity,
			HttpTaskListener<RespBindingWechatEntity> listener, Object tag) {
		// Mirrors bindingMobile with a different entity, endpoint and reply type. It uses the same
		// overload without the boolean argument.
		RequestInsert.insertTask(ConstantsURL.BINGD_WECHAT, entity, new ResponseCallback<RespBindingWechatEntity>(listener), tag);
	}

	/**
	 * 微信授权
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void authWechat(ReqWechatAuthEntity entity,
								  HttpTaskListener<RespAuthWechatEntity> listener, Object tag) {
		// Passes false explicitly, unlike the binding calls above that use the shorter overload.
		RequestInsert.insertTask(ConstantsURL.WECHAT_AUTH, entity, new ResponseCallback<RespAuthWechatEntity>(listener), false, tag);
	}

	/**
	 * 微信用户信息
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void loadWechatUserInfo(ReqWechatUserInfoEntity entity,
			HttpTaskListener<RespUserInfoWechatEntity> listener, Object tag) {
		// The reply class RespUserInfoWechatEntity is separate from RespUserInfoEntity returned by
		// salerInfo, so the two listeners are not interchangeable.
		RequestInsert.insertTask(ConstantsURL.WECHAT_USERINFO, entity, new ResponseCallback<RespUserInfoWechatEntity>(listener), false, tag);
	}

	/**
	 * 商品分类列表
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void activesaler(ReqRecommendPostEntity entity,
			HttpTaskListener<RespActivesalerEntity> listener, Object tag) {
		// First of two activesaler overloads. Java picks one at compile time from the static type
		// of the entity argument: a ReqRecommendPostEntity reaches ACTIVESALER and a
		// ReqMerchandiseEntity reaches MERCHANDISE. A bare null argument would not compile,
		// because both overloads would match.
		RequestInsert.insertTask(ConstantsURL.ACTIVESALER, entity, new ResponseCallback<RespActivesalerEntity>(listener), tag);
	}

	/**
	 * 商品列表
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void activesaler(ReqMerchandiseEntity entity,
			HttpTaskListener<RespMerchandiseEntity> listener, Object tag) {
		// Second activesaler overload. Unlike the first it passes false explicitly, so the two
		// overloads do not go through the same RequestInsert entry point.
		RequestInsert.insertTask(ConstantsURL.MERCHANDISE, entity, new ResponseCallback<RespMerchandiseEntity>(listener), false, tag);
	}

	/**
	 * 商品分类列表
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void activesalerCategory(ReqMerchandiseCategoryEntity entity,
			HttpTaskListener<RespMerchandiseCategoryEntity> listener, Object tag) {
		// The category list for merchandise has its own endpoint constant and reply type. It is
		// separate from categoryList and getClassificationList further down.
		RequestInsert.insertTask(ConstantsURL.MERCHANDISE_CATEGORY, entity, new ResponseCallback<RespMerchandiseCategoryEntity>(listener), false, tag);
	}

	/**
	 * 快捷栏商品类别
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void navigationProduct(ReqNavigationEntity entity,
			HttpTaskListener<RespNavigationEntity> listener, Object tag) {
		// Although named for a navigation bar, the request goes to MERCHANDISE_CLASSLISTS. The
		// ConstantsURL key, not the method name, decides the server route.
		RequestInsert.insertTask(ConstantsURL.MERCHANDISE_CLASSLISTS, entity, new ResponseCallback<RespNavigationEntity>(listener), false, tag);
	}

	/**
	 * 搜索商品
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void searchProduct(ReqSearchProductEntity entity,
			HttpTaskListener<RespSearchProductEntity> listener, Object tag) {
		// Sends ReqSearchProductEntity to SEARCH_PRODUCT. homeProductSearch below is a separate
		// search with its own entity, endpoint and reply type.
		RequestInsert.insertTask(ConstantsURL.SEARCH_PRODUCT, entity, new ResponseCallback<RespSearchProductEntity>(listener), false, tag);
	}

	/**
	 * 首页商品详情页
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void merchdetail(ReqMerchdetailEntity entity,
			HttpTaskListener<RespMerchdetailEntity> listener, Object tag) {
		// Detail lookup keyed by whatever ReqMerchdetailEntity carries. The reply class is
		// RespMerchdetailEntity, distinct from the several product-detail replies defined later.
		RequestInsert.insertTask(ConstantsURL.MERCHANDISE_MERCHDETAIL, entity, new ResponseCallback<RespMerchdetailEntity>(listener), false, tag);
	}

	/**
	 * 商品详情页 商品标签
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void merchtags(ReqMerchtagsEntity entity,
			HttpTaskListener<RespMerchtagsEntity> listener, Object tag) {
		// Tags for the detail page are fetched by a separate call, so a screen needing both detail
		// and tags issues two requests with no ordering between their replies.
		RequestInsert.insertTask(ConstantsURL.MERCHANDISE_MERCHTAGS, entity, new ResponseCallback<RespMerchtagsEntity>(listener), false, tag);
	}

	/**
	 * 开团
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void creategroupon(ReqCreategrouponEntity entity,
			HttpTaskListener<RespCreategrouponEntity> listener, Object tag) {
		// Paired with closegroupon and editgroupon; each has its own entity and reply type, and
		// the server holds any shared group state.
		RequestInsert.insertTask(ConstantsURL.CREATEGROUPON, entity, new ResponseCallback<RespCreategrouponEntity>(listener), false, tag);
	}

	/**
	 * 关闭团
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void closegroupon(ReqClosegrouponEntity entity,
			HttpTaskListener<RespClosegrouponEntity> listener, Object tag) {
		// Same call shape as creategroupon, with the closing endpoint and its own reply class.
		RequestInsert.insertTask(ConstantsURL.CLOSEGROUPON, entity, new ResponseCallback<RespClosegrouponEntity>(listener), false, tag);
	}

	/**
	 * 分享订单
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shareorders(ReqProductShareEntity entity,
								   HttpTaskListener<RespProductShareEntity> listener, Object tag) {
		// Takes ReqProductShareEntity although the endpoint constant is SHAREORDERS; the entity
		// type fixes the request body and the constant fixes the route.
		RequestInsert.insertTask(ConstantsURL.SHAREORDERS, entity, new ResponseCallback<RespProductShareEntity>(listener), false, tag);
	}

	/**
	 * 发起购买
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void appdetail(ReqAppdetailEntity entity,
			HttpTaskListener<RespAppdetailEntity> listener, Object tag) {
		// Reply arrives as RespAppdetailEntity. The boolean argument is false, the same as most
		// read-style calls in this class.
		RequestInsert.insertTask(ConstantsURL.APPDETAIL, entity, new ResponseCallback<RespAppdetailEntity>(listener), false, tag);
	}

	/**
	 * 下载文件
	 *
	 * @param url
	 * @param callback
	 */
	public static void donwloadFile(String url, FileCallBack callback) {
		// No tag and no ResponseCallback wrapper: the OkHttp FileCallBack goes straight to
		// RequestInsert, so progress and completion are whatever that callback defines.
		RequestInsert.donwloadFile(url, callback);
	}

	/**
	 * 下载图片
	 *
	 * @param url
	 * @param callback
	 */
	public static void donwloadImage(String url, BitmapCallback callback) {
		// The url argument is the full address to fetch, not a ConstantsURL key. An empty
		// BaseRequestEntity fills the body slot. The tag is a fixed string rather than a caller
		// value, so callers cannot choose their own tag for this request. The BitmapCallback is
		// passed through unwrapped.
		RequestInsert.insertTask(url, new BaseRequestEntity(), callback, false, "");
	}

	/**
	 * 加团
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void editgroupon(ReqEditgrouponEntity entity,
								   HttpTaskListener<RespEditgrouponEntity> listener, Object tag) {
		// Although the Chinese doc says joining a group, the endpoint is MERCHANDISE_EDITGROUPON;
		// the caller must fill ReqEditgrouponEntity for that route.
		RequestInsert.insertTask(ConstantsURL.MERCHANDISE_EDITGROUPON, entity, new ResponseCallback<RespEditgrouponEntity>(listener), false, tag);
	}

	/**
	 * 版本更新
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void checkUpgrade(ReqUpgradeEntity entity,
									HttpTaskListener<RespUpgradeEntity> listener, Object tag) {
		// Version check request. The reply in RespUpgradeEntity is delivered to the listener
		// through ResponseCallback like every typed call here.
		RequestInsert.insertTask(ConstantsURL.CHECK_UPGRADE, entity, new ResponseCallback<RespUpgradeEntity>(listener), false, tag);
	}

	/**
	 * 我的店铺信息
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void salerInfo(ReqUserInfoEntity entity,
								 HttpTaskListener<RespUserInfoEntity> listener, Object tag) {
		// ReqUserInfoEntity goes to SALER_INFO and the reply is RespUserInfoEntity. editinfo is
		// the write counterpart with its own entity.
		RequestInsert.insertTask(ConstantsURL.SALER_INFO, entity, new ResponseCallback<RespUserInfoEntity>(listener), false, tag);
	}

	/**
	 * 编辑我的店铺信息
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void editinfo(ReqEditInfoEntity entity,
								HttpTaskListener<RespEditinfoEntity> listener, Object tag) {
		// Uses the overload without the boolean argument, as the other edit and write calls around
		// it do.
		RequestInsert.insertTask(ConstantsURL.SALER_EDITINFO, entity, new ResponseCallback<RespEditinfoEntity>(listener), tag);
	}

	/**
	 * 上传图片
	 * 
	 * @param key
	 * @param file
	 * @param lister
	 * @param tag
	 */
	public static void uploadingTask(String url, String key, File file,
			String type, HttpTaskListener<RespUploadingEntity> lister, Object tag) {
		// The url, key, file and type are all forwarded unchanged. A different callback class,
		// ResponseUploadingCallback, wraps the listener, so upload replies do not go through
		// ResponseCallback.
		RequestInsert.insertUploadingTask(url, key, file, type, new ResponseUploadingCallback<RespUploadingEntity>(
				lister), tag);
	}

	/**
	 * 我的收益
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void myteamamount(ReqMyteamamountEntity entity,
			HttpTaskListener<RespMyTemamountEntity> listener, Object tag) {
		// Earnings summary goes to MYTEAMAMOUNT. The reply class spelled RespMyTemamountEntity is
		// used only here.
		RequestInsert.insertTask(ConstantsURL.MYTEAMAMOUNT, entity, new ResponseCallback<RespMyTemamountEntity>(
				listener), false, tag);
	}

	/**
	 * 收益月明细列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void recommendmonthlist(ReqRecommendmonthlistEntity entity,
			HttpTaskListener<RespRecommendMonthiEntity> listener, Object tag) {
		// Monthly breakdown, typically requested after myteamamount, though nothing here enforces
		// an order between the two calls.
		RequestInsert.insertTask(ConstantsURL.RECOMMENDMONTHLIST, entity, new ResponseCallback<RespRecommendMonthiEntity>(
				listener), false, tag);
	}

	/**
	 * 我的团队列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void myteams(ReqTeamsEntity entity, HttpTaskListener<RespTeamsEntity> listener, Object tag) {
		// Team list request; RespTeamsEntity is separate from RespTeamDetailsEntity returned by
		// salerTeam.
		RequestInsert.insertTask(ConstantsURL.MYTEAM, entity, new ResponseCallback<RespTeamsEntity>(listener), false, tag);
	}

	/**
	 * 优选金额列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void salerTeam(ReqTeamDetailsEntity entity,
			HttpTaskListener<RespTeamDetailsEntity> listener, Object tag) {
		// Sends ReqTeamDetailsEntity to SALER_TEAM. The name says team, but the doc describes
		// amount lists; the constant decides what is returned.
		RequestInsert.insertTask(ConstantsURL.SALER_TEAM, entity, new ResponseCallback<RespTeamDetailsEntity>(
				listener), false, tag);
	}

	/**
	 * 团队成员信息（团队信息）
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void teamuserinfo(ReqTeamuserinfoEntity entity,
			HttpTaskListener<RespTeamUserInfoEntity> listener, Object tag) {
		// Per-member information for a team, delivered as RespTeamUserInfoEntity.
		RequestInsert.insertTask(ConstantsURL.TEAMUSERINFO, entity, new ResponseCallback<RespTeamUserInfoEntity>(
				listener), false, tag);
	}

	/**
	 * 我的拼详情（精选详情）
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void myselectInfo(ReqMySelectUserInfoEntity entity,
			HttpTaskListener<RespMySelectUserInfoEntity> listener, Object tag) {
		// First of several MYSELECT endpoints; each takes its own request entity type, so they
		// cannot share one entity instance.
		RequestInsert.insertTask(ConstantsURL.MYSELECT_INFO, entity, new ResponseCallback<RespMySelectUserInfoEntity>(
				listener), false, tag);
	}

	/**
	 * 我的拼推荐列表（精选推荐）
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void myselectLeaderrecommend(ReqMySelectRecommendEntity entity,
			HttpTaskListener<RespMySelectRecommentdEntity> listener, Object tag) {
		// Leader recommendations go to MYSELECT_LEADERRECOMMEND. The reply class name is spelled
		// RespMySelectRecommentdEntity.
		RequestInsert.insertTask(ConstantsURL.MYSELECT_LEADERRECOMMEND, entity, new ResponseCallback<RespMySelectRecommentdEntity>(
				listener), false, tag);
	}

	/**
	 * 指定团长专区分类
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void myselectLeadercategorylist(ReqMySelectLeadercategorylistEntity entity,
			HttpTaskListener<RespLeadercategorylistEntity> listener, Object tag) {
		// Category list for a specified leader area, returned as RespLeadercategorylistEntity.
		RequestInsert.insertTask(ConstantsURL.MYSELECT_LEADERCATEGORYLIST, entity, new ResponseCallback<RespLeadercategorylistEntity>(
				listener), false, tag);
	}

	/**
	 * 我的拼推荐列表（精选团长）
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void myselectLeaderlist(ReqLeaderListSalesEntity entity,
			HttpTaskListener<RespLeaderSalesEntity> listener, Object tag) {
		// Leader list uses ReqLeaderListSalesEntity and replies with RespLeaderSalesEntity.
		RequestInsert.insertTask(ConstantsURL.MYSELECT_LEADERLIST, entity, new ResponseCallback<RespLeaderSalesEntity>(
				listener), false, tag);
	}

	/**
	 * 个人店铺简介
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void editdescription(ReqEditdescriptionEntity entity,
			HttpTaskListener<RespEditdescriptionEntity> listener, Object tag) {
		// Write call to SALER_EDITDESCRIPTION through the overload without the boolean argument.
		RequestInsert.insertTask(ConstantsURL.SALER_EDITDESCRIPTION, entity, new ResponseCallback<RespEditdescriptionEntity>(
				listener), tag);
	}

	/**
	 * 优惠卡列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void couponCouponcode(ReqCouponcodeEntity entity,
			HttpTaskListener<RespCouponcodeEntity> listener, Object tag) {
		// Coupon list request; couponcoDedetail fetches one entry with a different entity.
		RequestInsert.insertTask(ConstantsURL.COUPON_COUPONCODE, entity, new ResponseCallback<RespCouponcodeEntity>(
				listener), false, tag);
	}

	/**
	 * 优惠卡详情
	 * 
	 * @param couponcodedetailntity
	 * @param listener
	 * @param tag
	 */
	public static void couponcoDedetail(ReqCouponcodedetailntity couponcodedetailntity,
			HttpTaskListener<RespCouponcodedetailEntity> listener, Object tag) {
		// The entity class name is spelled ReqCouponcodedetailntity. The parameter is named after
		// it but it is an ordinary request entity, sent like the others.
		RequestInsert.insertTask(ConstantsURL.COUPON_COUPONCODEDETAIL, couponcodedetailntity, new ResponseCallback<RespCouponcodedetailEntity>(
				listener), false, tag);
	}

	/**
	 * 修改手机号
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void editmobile(ReqEditmobileEntity entity,
								  HttpTaskListener<RespUserEntity> listener, Object tag) {
		// Phone-number change replies with RespUserEntity, the same class verification uses, so
		// one listener type can serve both calls.
		RequestInsert.insertTask(ConstantsURL.USER_EDITMOBILE, entity, new ResponseCallback<RespUserEntity>(
				listener), tag);
	}

	/**
	 * 店铺轮播
	 * 
	 * @param entity
	 * @param carouselListener
	 * @param tag
	 */
	public static void userCarousel(ReqCarouselEntity entity,
			HttpTaskListener<RespCarouselEntity> carouselListener, Object tag) {
		// The listener parameter is named carouselListener but is wrapped exactly like the others.
		// This call uses the overload without the boolean argument.
		RequestInsert.insertTask(ConstantsURL.USER_CAROUSEL, entity, new ResponseCallback<RespCarouselEntity>(
				carouselListener), tag);
	}

	/**
	 * 同一店铺的精选列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void userSellerLists(ReqSellerListsEntity entity,
			HttpTaskListener<RespSellerListsEntity> listener, Object tag) {
		// Seller list request. It passes false explicitly, unlike userSellerStory just below.
		RequestInsert.insertTask(ConstantsURL.USER_SELLER_LISTS, entity, new ResponseCallback<RespSellerListsEntity>(
				listener), false, tag);
	}

	/**
	 * 同一店铺的微故事列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void userSellerStory(ReqSellerStoryEntity entity,
			HttpTaskListener<RespSellerStoryEntity> listener, Object tag) {
		// USER_SELLER_STORY is also the endpoint of userSellerStoryMaterial. The two differ in
		// entity, reply class and overload, so the same route is read into two response shapes.
		RequestInsert.insertTask(ConstantsURL.USER_SELLER_STORY, entity, new ResponseCallback<RespSellerStoryEntity>(
				listener), tag);
	}

	/**
	 * 微故事详情
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void storydetail(ReqStorydetailEntity entity,
			HttpTaskListener<RespSellerStoryEntity> listener, Object tag) {
		// Reply type RespSellerStoryEntity is shared with userSellerStory, so one listener class
		// can serve both the list and the single-story call.
		RequestInsert.insertTask(ConstantsURL.USER_STORYDETAIL, entity, new ResponseCallback<RespSellerStoryEntity>(
				listener), tag);
	}

	/**
	 * 商家在线列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void merchlist(ReqMerchlistEntity entity,
			HttpTaskListener<RespMerchlistEntity> listener, Object tag) {
		// Merchant list request through the overload without the boolean argument.
		RequestInsert.insertTask(ConstantsURL.MERCHANDISE_MERCHLIST, entity, new ResponseCallback<RespMerchlistEntity>(
				listener), tag);
	}

	/**
	 * 汇报微故事阅读量
	 * 
	 * @param entityCreatestoryEntity
	 * @param listener
	 * @param tag
	 */
	public static void createstory(ReqCreatestoryEntity entityCreatestoryEntity,
			HttpTaskListener<RespCreatestoryEntity> listener, Object tag) {
		// The method is named for creation while the doc speaks of reporting read counts; the
		// request goes to SELLER_CREATESTORY.
		RequestInsert.insertTask(ConstantsURL.SELLER_CREATESTORY, entityCreatestoryEntity,
				new ResponseCallback<RespCreatestoryEntity>(listener), tag);
	}

	/**
	 * 商家店铺列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void merchandise(ReqSellerMerchandiseEntity entity,
			HttpTaskListener<RespSellerMerchandiseEntity> listener, Object tag) {
		// Store merchandise list with ReqSellerMerchandiseEntity; false is passed explicitly.
		RequestInsert.insertTask(ConstantsURL.SELLER_MERCHANDISE, entity, new ResponseCallback<RespSellerMerchandiseEntity>(
				listener), false, tag);
	}

	/**
	 * 消息中心列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void messagelist(ReqMessageListEntity entity,
			HttpTaskListener<RespMessageListsEntity> listener, Object tag) {
		// Message list to MESSAGE_LISTS. The separate message-center calls further down use other
		// endpoints and entities.
		RequestInsert.insertTask(ConstantsURL.MESSAGE_LISTS, entity, new ResponseCallback<RespMessageListsEntity>(
				listener), false, tag);
	}

	/**
	 * 将我的夹克图标点亮
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void presentation(ReqPresentationEntity entity,
			HttpTaskListener<RespPresentationEntity> listener, Object tag) {
		// Sends ReqPresentationEntity to PRESENTATION_LISTS and hands back RespPresentationEntity.
		RequestInsert.insertTask(ConstantsURL.PRESENTATION_LISTS, entity, new ResponseCallback<RespPresentationEntity>(
				listener), false, tag);
	}

	/**
	 * 消息类型列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void messageTypelists(ReqMessageTypelistsEntity entity,
			HttpTaskListener<RespMessageTypelistsEntity> listener, Object tag) {
		// Message types list request. Its reply class is distinct from the message-center title
		// list.
		RequestInsert.insertTask(ConstantsURL.MESSAGE_TYPELISTS, entity, new ResponseCallback<RespMessageTypelistsEntity>(
				listener), false, tag);
	}

	/**
	 * 同一店铺的微故事素材简介[使用推荐语NEED To loadUserInfo]
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void userSellerStoryMaterial(ReqSellerStoryMaterialEntity entity,
			HttpTaskListener<RespSellerStoryMaterialEntity> listener, Object tag) {
		// Same endpoint constant as userSellerStory but with a material entity, reply type
		// RespSellerStoryMaterialEntity and an explicit false.
		RequestInsert.insertTask(ConstantsURL.USER_SELLER_STORY, entity, new ResponseCallback<RespSellerStoryMaterialEntity>(
				listener), false, tag);
	}

	/**
	 * 加载用户信息
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void loadSeekSingleUserInfo(ReqSellerSingleEntity entity,
			HttpTaskListener<RespSellerSingleEntity> listener, Object tag) {
		// Single user lookup goes to USER_SEEKSINGLE with ReqSellerSingleEntity.
		RequestInsert.insertTask(ConstantsURL.USER_SEEKSINGLE, entity, new ResponseCallback<RespSellerSingleEntity>(
				listener), false, tag);
	}

	/**
	 * 聊天室信息
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void chatroomStartup(ReqChatroomStartupEntity entity,
			HttpTaskListener<RespChatroomEntity> listener, Object tag) {
		// Chat room startup. The doc notes that later chat room calls use data from this reply;
		// this class does not enforce that order.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_STARTUP, entity, new ResponseCallback<RespChatroomEntity>(
				listener), false, tag);
	}

	/**
	 * 聊天室轮播[使用推荐语NEED to startup Data]
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void chatroomGoing(ReqChatroomGoingEntity entity,
			HttpTaskListener<RespChatroomGoingEntity> listener, Object tag) {
		// Expects values taken from the chatroomStartup reply to be placed in
		// ReqChatroomGoingEntity by the caller.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_GOING, entity, new ResponseCallback<RespChatroomGoingEntity>(
				listener), false, tag);
	}

	/**
	 * 聊天室轮播--详情[使用推荐语]
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void chatroomDetail(ReqChatroomGoingDetailEntity entity,
			HttpTaskListener<RespChatroomDetailEntity> listener, Object tag) {
		// Detail call for one carousel entry; its reply class is RespChatroomDetailEntity.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_DETAIL, entity, new ResponseCallback<RespChatroomDetailEntity>(
				listener), false, tag);
	}

	/**
	 * 加载交流成员
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void chatroomGetuser(ReqChatroomGetuserEntity entity,
			HttpTaskListener<RespChatroomGetuserEntity> listener, Object tag) {
		// Member list for the chat room, returned as RespChatroomGetuserEntity.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_GETUSER, entity, new ResponseCallback<RespChatroomGetuserEntity>(
				listener), false, tag);
	}

	/**
	 * 开启状态[后台]
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void chatroomClose(ReqChatroomCloseEntity entity,
			HttpTaskListener<RespChatroomCloseEntity> listener, Object tag) {
		// The method name says close while the doc describes an on state. The endpoint
		// CHATROOM_CLOSE receives whatever the entity sets.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_CLOSE, entity, new ResponseCallback<RespChatroomCloseEntity>(
				listener), false, tag);
	}

	/**
	 * 禁言[后台]
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void chatroomDisable(ReqChatroomDisableEntity entity,
			HttpTaskListener<RespChatroomDisableEntity> listener, Object tag) {
		// Mute request routed to CHATROOM_DISABLE with its own entity and reply.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_DISABLE, entity, new ResponseCallback<RespChatroomDisableEntity>(
				listener), false, tag);
	}

	/**
	 * 聊天室(拉取所有消息)消息
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void chatroomPullAll(ReqChatMessageEntity entity,
			HttpTaskListener<RespChatMessageEntity> listener, Object tag) {
		// Pulls chat messages as RespChatMessageEntity; chatroomhistory uses a separate endpoint
		// and reply class.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_PULL_MESSAGE, entity, new ResponseCallback<RespChatMessageEntity>(
				listener), false, tag);
	}

	/**
	 * 重复微故事素材列表页
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void chatMaterial(ReqChatMaterialInfoEntity entity,
			HttpTaskListener<RespChatMaterialiInfo> listener, Object tag) {
		// Chat material list; the reply class is spelled RespChatMaterialiInfo.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_MATERIAL, entity, new ResponseCallback<RespChatMaterialiInfo>(
				listener), false, tag);
	}

	/**
	 * 聊天历史记录
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void chatroomhistory(ReqChatroomhistoryEntity entity,
			HttpTaskListener<RespYHDXHXMessageEntity> listener, Object tag) {
		// The history reply class RespYHDXHXMessageEntity is imported from the entity package, not
		// from its resp subpackage like most reply classes.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_CHATROOMHISTORY, entity, new ResponseCallback<RespYHDXHXMessageEntity>(
				listener), false, tag);
	}

	/**
	 * 获取未读信息总数
	 * 
	 * @param listener
	 * @param tag
	 */
	public static void getUneadMessageTotal(ReqGetMessageCountEntity entity,
			HttpTaskListener<RespGetMessageCountEntity> listener, Object tag) {
		// GET request built from entity.map rather than from the entity itself. A null entity
		// throws NullPointerException here before anything is queued.
		RequestInsert.insertTaskGet(ConstantsURL.MESSAGE_GETUNREADMESSAGETOTAL, entity.map,
				new ResponseCallback<RespGetMessageCountEntity>(listener), tag);
	}

	/**
	 * 在线客服
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void callbackmessage(ReqCallbackMessageEntity entity,
			HttpTaskListener<RespCallbackMessageEntity> listener, Object tag) {
		// Customer-service message request through the overload without the boolean argument.
		RequestInsert.insertTask(ConstantsURL.CHATROOM_CALLBACKMESSAGE, entity, new ResponseCallback<RespCallbackMessageEntity>(
				listener), tag);
	}

	/**
	 * 删除求单
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void deleteSeek(ReqDeleteSeekEntity entity,
			HttpTaskListener<RespDeleteSeekEntity> listener, Object tag) {
		// Deletes a request record on the server; it uses the shorter overload, as other deleting
		// calls do.
		RequestInsert.insertTask(ConstantsURL.DELETE_SEEK, entity, new ResponseCallback<RespDeleteSeekEntity>(
				listener), tag);
	}

	/**
	 * 总收益查询
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getWithdrawInfo(ReqWithdrawUserInfoEntity entity,
			HttpTaskListener<RespWithdrawUserInfoEntity> listener, Object tag) {
		// Total earnings lookup. It passes false explicitly, while the bank binding and withdraw
		// calls below use the shorter overload.
		RequestInsert.insertTask(ConstantsURL.WITHDRAW_INFO, entity, new ResponseCallback<RespWithdrawUserInfoEntity>(
				listener), false, tag);
	}

	/**
	 * 总收益申请记录查询
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getWithdrawHistory(ReqWithdrawHistoryEntity entity,
			HttpTaskListener<RespWithdrawHistoryEntity> listener, Object tag) {
		// History of withdraw applications, returned as RespWithdrawHistoryEntity.
		RequestInsert.insertTask(ConstantsURL.WITHDRAW_HISTORY, entity, new ResponseCallback<RespWithdrawHistoryEntity>(
				listener), false, tag);
	}

	/**
	 * 提现-银行卡绑定
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getWithdrawBinding(ReqWithdrawBindingEntity entity,
			HttpTaskListener<RespWithdrawBindingEntity> listener, Object tag) {
		// Bank card binding through the shorter overload; unbinding and posting follow the same
		// shape.
		RequestInsert.insertTask(ConstantsURL.WITHDRAW_BINDING, entity, new ResponseCallback<RespWithdrawBindingEntity>(
				listener), tag);
	}

	/**
	 * 提现-银行卡解除绑定
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getWithdrawUnBinding(ReqWithdrawUnBindingEntity entity,
			HttpTaskListener<RespWithdrawUnBindingEntity> listener, Object tag) {
		// Counterpart to getWithdrawBinding with its own entity, endpoint and reply type.
		RequestInsert.insertTask(ConstantsURL.WITHDRAW_UNBINDING, entity, new ResponseCallback<RespWithdrawUnBindingEntity>(
				listener), tag);
	}

	/**
	 * 总收益提现申请
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getWithdrawPost(ReqWithdrawPostEntity entity,
			HttpTaskListener<RespWithdrawPostEntity> listener, Object tag) {
		// Submits the withdraw application; the request body is whatever ReqWithdrawPostEntity
		// holds.
		RequestInsert.insertTask(ConstantsURL.WITHDRAW_POST, entity, new ResponseCallback<RespWithdrawPostEntity>(
				listener), tag);
	}

	/**
	 * 获取点赞状态
	 */
	public static void storyfavorstatus(ReqStoryFavorstatusEntity entity,
			HttpTaskListener<RespStoryFavorStatusEntity> listener, Object tag) {
		// Like-status lookup; the docs of the two calls below say their logic depends on this
		// status.
		RequestInsert.insertTask(ConstantsURL.STORY_FAVORSTATUS, entity, new ResponseCallback<RespStoryFavorStatusEntity>(
				listener), false, tag);
	}

	/**
	 * 微故事点赞(点赞状态做逻辑依据)
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void storyCreatefavor(ReqStoryCreateFavorEntity entity,
			HttpTaskListener<RespStoryCreatefavorEntity> listener, Object tag) {
		// Like request. The caller chooses between this and storyUnfavor from the storyfavorstatus
		// reply; nothing here checks that state.
		RequestInsert.insertTask(ConstantsURL.STORY_CREATEFAVOR, entity, new ResponseCallback<RespStoryCreatefavorEntity>(
				listener), tag);
	}

	/**
	 * 取消点赞(点赞状态做逻辑依据)
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void storyUnfavor(ReqStoryUnfavorEntity entity,
			HttpTaskListener<RespStoryUnfavorEntity> listener, Object tag) {
		// Reverse of storyCreatefavor with the same call shape through the shorter overload.
		RequestInsert.insertTask(ConstantsURL.STORY_UNFAVOR, entity, new ResponseCallback<RespStoryUnfavorEntity>(
				listener), tag);
	}

	/**
	 * 删除微故事
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void storyDelete(ReqStoryDeleteEntity entity,
			HttpTaskListener<RespStoryDeleteEntity> listener, Object tag) {
		// Story deletion through the shorter overload, like the other destructive calls.
		RequestInsert.insertTask(ConstantsURL.STORY_DELETE, entity, new ResponseCallback<RespStoryDeleteEntity>(
				listener), tag);
	}

	/**
	 * 地区列表-商家信息
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void locationCitys(ReqCityEntity entity,
			HttpTaskListener<RespCityEntity> listener, Object tag) {
		// District list for merchant information, sent to LOCATION_DISTRICT.
		RequestInsert.insertTask(ConstantsURL.LOCATION_DISTRICT, entity, new ResponseCallback<RespCityEntity>(
				listener), false, tag);
	}

	/**
	 * 星球坐标把
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void locationCoordinate(ReqLocationCoordinateEntity entity,
			HttpTaskListener<RespLocationCoordinateEntity> listener, Object tag) {
		// Coordinate lookup sent to LOCATION_COORDINATE, returned as RespLocationCoordinateEntity.
		RequestInsert.insertTask(ConstantsURL.LOCATION_COORDINATE, entity, new ResponseCallback<RespLocationCoordinateEntity>(
				listener), false, tag);
	}

	/**
	 * 混合参数配置[文案配置]
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void configMisparamter(ReqConfigEntity entity,
			HttpTaskListener<RespConfigEntity> listener, Object tag) {
		// Mixed configuration parameters (copy text and similar) are fetched with ReqConfigEntity,
		// an entity imported from the entity package rather than its request subpackage.
		RequestInsert.insertTask(ConstantsURL.CONFIG_MISCPARAMTER, entity, new ResponseCallback<RespConfigEntity>(
				listener), false, tag);
	}

	/**
	 * 地址列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void loadAddress(ReqAddressListEntity entity,
			HttpTaskListener<RespAddressListEntity> listener, Object tag) {
		// Address list read with an explicit false; the add, edit, default and delete calls that
		// follow use the shorter overload.
		RequestInsert.insertTask(ConstantsURL.ADDRESS_LIST, entity, new ResponseCallback<RespAddressListEntity>(
				listener), false, tag);
	}

	/**
	 * 增加地址
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void addAddress(ReqAddAddressEntity entity,
			HttpTaskListener<RespAddAddressEntity> listener, Object tag) {
		// Adds an address. Each address write has its own entity and reply type, so their
		// listeners are not interchangeable.
		RequestInsert.insertTask(ConstantsURL.ADDRESS_ADD, entity, new ResponseCallback<RespAddAddressEntity>(
				listener), tag);
	}

	/**
	 * 编辑地址
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void editAddress(ReqEditAddressEntity entity,
			HttpTaskListener<RespEditAddressEntity> listener, Object tag) {
		// Edits an address through the same overload as addAddress.
		RequestInsert.insertTask(ConstantsURL.ADDRESS_EDIT, entity, new ResponseCallback<RespEditAddressEntity>(
				listener), tag);
	}

	/**
	 * 设置默认地址
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void defualtAddress(ReqDefaultAddressEntity entity,
			HttpTaskListener<RespDefaultAddressEntity> listener, Object tag) {
		// Sets the default address at ADDRESS_DEFALT; the constant name is spelled that way.
		RequestInsert.insertTask(ConstantsURL.ADDRESS_DEFALT, entity, new ResponseCallback<RespDefaultAddressEntity>(
				listener), tag);
	}

	/**
	 * 删除地址
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void deleteAddress(ReqDeleteAddressEntity entity,
			HttpTaskListener<RespDeleteAddressEntity> listener, Object tag) {
		// Deletes an address through the shorter overload.
		RequestInsert.insertTask(ConstantsURL.ADDRESS_DELETE, entity, new ResponseCallback<RespDeleteAddressEntity>(
				listener), tag);
	}

	/**
	 * 快捷地址标签列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void categoryAddress(ReqAddressCategoryEntity entity,
			HttpTaskListener<RespAddressCategoryEntity> listener, Object tag) {
		// Tag list for quick addresses, with an explicit false.
		RequestInsert.insertTask(ConstantsURL.ADDRESS_TAG, entity, new ResponseCallback<RespAddressCategoryEntity>(
				listener), false, tag);
	}

	/**
	 * 快捷地址详情
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void detailAddress(ReqAddressDetailEntity entity,
			HttpTaskListener<RespAddressDetailEntity> listener, Object tag) {
		// Detail of one quick address, returned as RespAddressDetailEntity.
		RequestInsert.insertTask(ConstantsURL.ADDRESS_DETAIL, entity, new ResponseCallback<RespAddressDetailEntity>(
				listener), false, tag);
	}

	/**
	 * [购物车]地址
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shopingAddress(ReqAddressShoppingEntity entity,
			HttpTaskListener<RespGetAddressShoppingEntity> listener, Object tag) {
		// First of two shopingAddress overloads. A ReqAddressShoppingEntity argument reaches
		// ADDRESS_SHOPING, and the compile-time entity type picks the overload.
		RequestInsert
				.insertTask(ConstantsURL.ADDRESS_SHOPING, entity, new ResponseCallback<RespGetAddressShoppingEntity>(listener), false, tag);
	}

	/**
	 * [购物车]地址列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shopingAddress(ReqAddressShoppingListEntity entity,
			HttpTaskListener<RespGetAddressShoppingListEntity> listener, Object tag) {
		// Second shopingAddress overload. A ReqAddressShoppingListEntity goes to
		// ADDRESS_SHOPING_LIST and is answered with the list reply class.
		RequestInsert
				.insertTask(ConstantsURL.ADDRESS_SHOPING_LIST, entity, new ResponseCallback<RespGetAddressShoppingListEntity>(listener), false, tag);
	}

	/**
	 * 快捷省市区列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void listPCD(ReqListPCDEntity entity,
			HttpTaskListener<RespPCDEntity> listener, Object tag) {
		// Province, city and district list. getProductDetailDeliveryArea sends the same entity
		// type to a different endpoint.
		RequestInsert.insertTask(ConstantsURL.LIST_PCD, entity, new ResponseCallback<RespPCDEntity>(
				listener), false, tag);
	}

	/**
	 * 邀请VIP记录
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void inviteVIPList(ReqInviteVIPListEntity entity,
			HttpTaskListener<RespInviteListEntity> listener, Object tag) {
		// First inviteVIPList overload. A ReqInviteVIPListEntity argument reaches INVITE_VIP_LIST,
		// and overload choice comes from the static entity type.
		RequestInsert.insertTask(ConstantsURL.INVITE_VIP_LIST, entity, new ResponseCallback<RespInviteListEntity>(
				listener), false, tag);
	}
	/**
	 * 邀请VIP中心信息
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void inviteVIPList(ReqInviteCenterEntity entity,
			HttpTaskListener<RespInviteCenterEntity> listener, Object tag) {
		// Second inviteVIPList overload. A ReqInviteCenterEntity goes to INVITE_VIP_CENTER despite
		// the shared method name.
		RequestInsert.insertTask(ConstantsURL.INVITE_VIP_CENTER, entity, new ResponseCallback<RespInviteCenterEntity>(
				listener), false, tag);
	}

	/**
	 * VIP商品列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void vipMerchandise(ReqVipMerchandiseEntity entity,
			HttpTaskListener<ReseVIPMerchadniseEntity> listener, Object tag) {
		// VIP merchandise list. The reply class spelled ReseVIPMerchadniseEntity uses the Rese
		// prefix shared by several other reply classes.
		RequestInsert.insertTask(ConstantsURL.MERCHANDISE_VIP_MERCHANDISE, entity, new ResponseCallback<ReseVIPMerchadniseEntity>(
				listener), false, tag);
	}

	/**
	 * 购买VIP
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void payOrder(ReqPayOrderEntity entity,
			HttpTaskListener<RespPayOrderEntity> listener, Object tag) {
		// Order placement through the shorter overload; payVIPGetResult fetches the outcome
		// separately.
		RequestInsert.insertTask(ConstantsURL.PAYORDER, entity, new ResponseCallback<RespPayOrderEntity>(
				listener), tag);
	}
	/**
	 * 上传购车凭证
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void payOrderCar(ReqPayOrderCarEntity entity,
			HttpTaskListener<RespPayOrderCarEntity> listener, Object tag) {
		// Submits the car purchase proof that ReqPayOrderCarEntity carries, through the shorter
		// overload.
		RequestInsert.insertTask(ConstantsURL.PAYORDER_CAR, entity, new ResponseCallback<RespPayOrderCarEntity>(
				listener), tag);
	}

	/**
	 * 优选认证到期情况
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void checkExpiration(ReqCheckExpirationEntity entity,
			HttpTaskListener<RespCheckExpirationEntity> listener, Object tag) {
		// Expiration check for the certification, with an explicit false.
		RequestInsert.insertTask(ConstantsURL.CHECK_EXPIRATION, entity, new ResponseCallback<RespCheckExpirationEntity>(
				listener), false, tag);
	}

	/**
	 * 购买VIP结果
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void payVIPGetResult(ReqPayOrderGetVipResultEntity entity,
			HttpTaskListener<RespPayGetResultEntity> listener, Object tag) {
		// Outcome lookup after payOrder. The caller decides when to call it, since this class
		// keeps no link between the two requests.
		RequestInsert.insertTask(ConstantsURL.PAYORDERGETVIPBUYRESULT, entity, new ResponseCallback<RespPayGetResultEntity>(
				listener), false, tag);
	}

	/**
	 * 订单总数接口
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void orderStatus(ReqOrderStatusEntity entity,
			HttpTaskListener<RespOrderStatusEntity> listener, Object tag) {
		// Order counts by status, returned as RespOrderStatusEntity.
		RequestInsert.insertTask(ConstantsURL.ORDER_LIST_STATUS, entity, new ResponseCallback<RespOrderStatusEntity>(
				listener), false, tag);
	}

	/**
	 * 申请售后信息
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void commitAfterSaleInfo(ReqAfterSaleApplyEntity entity,
			HttpTaskListener<RespCommitAfterSaleEntity> listener, Object tag) {
		// Submits the after-sale application through the shorter overload.
		RequestInsert.insertTask(ConstantsURL.COMMIT_AFTER_SALE_INFO, entity,
				new ResponseCallback<RespCommitAfterSaleEntity>(listener), tag);
	}

	/**
	 * 优购退款理由列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getPayReason(ReqPayReasonEntity entity,
			HttpTaskListener<RespPayReasonEntity> listener, Object tag) {
		// ReqPayReasonEntity is also the request type of getAfterSaleInfo, so one entity instance
		// can be sent to either endpoint.
		RequestInsert.insertTask(ConstantsURL.AFTER_SALE_PAY_REASON, entity, new ResponseCallback<RespPayReasonEntity>(
				listener), false, tag);
	}

	/**
	 * 获取售后信息
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getAfterSaleInfo(ReqPayReasonEntity entity,
			HttpTaskListener<RespAfterSaleInfoEntity> listener, Object tag) {
		// Reuses ReqPayReasonEntity but targets GET_AFTER_SALE_INFO. Its reply class,
		// RespAfterSaleInfoEntity, is shared with getCompensateStatus.
		RequestInsert.insertTask(ConstantsURL.GET_AFTER_SALE_INFO, entity,
				new ResponseCallback<RespAfterSaleInfoEntity>(listener), false, tag);
	}

	/**
	 * 优选卡信息
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void GiftCardInfo(ReqGiftCardEntity entity,
			HttpTaskListener<RespGiftCardEntity> listener, Object tag) {
		// GET_GIFT_CARD_INFO is also the endpoint of DiscountInfo. Here the reply goes to a
		// RespGiftCardEntity listener.
		RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_INFO, entity,
				new ResponseCallback<RespGiftCardEntity>(listener), tag);
	}

	/**
	 * 优选卡交易历史
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void GiftCardTradeDetail(ReqGiftCardDetailEntity entity,
			HttpTaskListener<RespGiftCardDetailEntity> listener, Object tag) {
		// Card transaction history through the shorter overload.
		RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_INFO_HISTORY, entity,
				new ResponseCallback<RespGiftCardDetailEntity>(listener), tag);
	}

	/**
	 * 优选卡兑换
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void GiftCardExchange(ReqGiftCardExchangeEntity entity,
			HttpTaskListener<RespGiftCardExChangeEntity> listener, Object tag) {
		// Card exchange request through the shorter overload.
		RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_EXCHANGE, entity,
				new ResponseCallback<RespGiftCardExChangeEntity>(listener), tag);
	}

	/**
	 * 优选币交易详情
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void GoldTradeDetail(ReqGoldTradeHistoryEntity entity,
			HttpTaskListener<RespGoldDetailEntity> listener, Object tag) {
		// Coin transaction history, returned as RespGoldDetailEntity.
		RequestInsert.insertTask(ConstantsURL.GET_GOLD_TRADE_HISTORY, entity,
				new ResponseCallback<RespGoldDetailEntity>(listener), tag);
	}

	/**
	 * 优选币数量
	 * 
	 * @param amount
	 * @param listener
	 * @param tag
	 */
	public static void GoldAmount(ReqGoldAmount amount,
			HttpTaskListener<RespGoldAmountEntity> listener, Object tag) {
		// ReqGoldAmount also serves as the body for balancePayNote, testProductDetail and
		// productDetailPage, so its fields are whatever those endpoints share.
		RequestInsert.insertTask(ConstantsURL.GET_GOLD_AMOUNT, amount,
				new ResponseCallback<RespGoldAmountEntity>(listener), tag);
	}

	/**
	 * 优惠折扣信息
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void DiscountInfo(ReqDiscountEntity entity,
			HttpTaskListener<RespDiscountInfoEntity> listener, Object tag) {
		// Posts to the same GET_GIFT_CARD_INFO constant as GiftCardInfo. What differs is the
		// entity type and that the reply goes to a RespDiscountInfoEntity listener.
		RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_INFO, entity,
				new ResponseCallback<RespDiscountInfoEntity>(listener), tag);
	}

	/**
	 * 优选会数量
	 * 
	 * @param num
	 * @param listener
	 * @param tag
	 */
	public static void GiftCardNum(ReqGiftCardNum num,
			HttpTaskListener<RespGiftCardNumEntity> listener, Object tag) {
		// ReqGiftCardNum is shared with NewGiftCardId. This call uses the shorter overload, while
		// NewGiftCardId passes false.
		RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_NUM, num,
				new ResponseCallback<RespGiftCardNumEntity>(listener), tag);
	}

	/**
	 * 优选会新购ID
	 * 
	 * @param num
	 * @param listener
	 * @param tag
	 */
	public static void NewGiftCardId(ReqGiftCardNum num,
			HttpTaskListener<RespNewGiftCardIdEntity> listener, Object tag) {
		// Same entity type as GiftCardNum but a different endpoint and reply class, with an
		// explicit false.
		RequestInsert.insertTask(ConstantsURL.GET_GIFT_CARD_BUY_NEW_ID, num,
				new ResponseCallback<RespNewGiftCardIdEntity>(listener), false, tag);
	}

	/**
	 * 查询订单列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void payStatus(ReqPayStatusEntity entity,
			HttpTaskListener<RespPayStatusEntity> listener, Object tag) {
		// Although named payStatus, it reaches PAYORDER_LIST, the order list, as the doc says.
		RequestInsert.insertTask(ConstantsURL.PAYORDER_LIST, entity, new ResponseCallback<RespPayStatusEntity>(
				listener), tag);
	}

	/**
	 * 确认收货JSON
	 * 
	 * @param entity
	 *            请求转JOSN
	 * @param listener
	 * @param tag
	 */
	public static void confirmgoods(ReqConfirmGoodsEntity entity,
			HttpTaskListener<RespConfirmGoodsEntity> listener, Object tag) {
		// Serializes the entire entity into its own json field before queuing. Doing this first
		// matters: insertJSONTask gets this same object, and without the step the field would
		// still hold whatever it held before.
		entity.json = GsonUtils.toJson(entity);
		// The entity object, not the json string, is passed. The json field set just above carries
		// the text, and the boolean is true.
		RequestInsert.insertJSONTask(ConstantsURL.PAYORDER_CONFIRMGOODS, entity,
				new ResponseCallback<RespConfirmGoodsEntity>(listener), true, tag);
	}

	
	/**
	 * 取消订单
	 * 
	 * @param entity
	 *            请求转JOSN
	 * @param listener
	 * @param tag
	 */
	public static void revokeorder(ReqOrderRevokeEntity entity,
			HttpTaskListener<RespOrderRevokeEntity> listener, Object tag) {
		// Same pattern as confirmgoods: the entity is turned into JSON and stored on itself before
		// it is handed to insertJSONTask.
		entity.json = GsonUtils.toJson(entity);
		// Queued through the JSON entry point with true, matching confirmgoods.
		RequestInsert.insertJSONTask(ConstantsURL.REVOKEORDER_REVOKEORDER, entity,
				new ResponseCallback<RespOrderRevokeEntity>(listener), true, tag);
	}

	/**
	 * 优选币支付
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void payTrdeOrder(ReqPayTradeOrderEntity entity,
			HttpTaskListener<RespPayTradeOrderEntity> listener, Object tag) {
		// Coin payment through the shorter overload. RespPayTradeOrderEntity is also the reply
		// type of payOrderTo.
		RequestInsert.insertTask(ConstantsURL.ORDER_PAY_TRADE_ORDER, entity,
				new ResponseCallback<RespPayTradeOrderEntity>(listener), tag);
	}

	/**
	 * 订单支付[订单站那]
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void payOrderTo(ReqPayorderToPayEntity entity,
			HttpTaskListener<RespPayTradeOrderEntity> listener, Object tag) {
		// Different entity and endpoint from payTrdeOrder but the same reply class, so one
		// listener type handles both payment paths.
		RequestInsert.insertTask(ConstantsURL.ORDER_PAY_TO_PAY, entity,
				new ResponseCallback<RespPayTradeOrderEntity>(listener), tag);
	}

	/**
	 * 订单支付状态验证 订单支付站点-下单
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void payDetail(ReqPayorderDetailEntity entity,
			HttpTaskListener<RespPayOrderDetailEntity> listener, Object tag) {
		// Payment status check returned as RespPayOrderDetailEntity.
		RequestInsert.insertTask(ConstantsURL.ORDER_PAY_DETAIL, entity, new ResponseCallback<RespPayOrderDetailEntity>(
				listener), tag);
	}

	/**
	 * 获取退款原因列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void orderRevokeReason(ReqListRevokeReasonEntity entity,
			HttpTaskListener<RespRevokeOrderEntity> listener, Object tag) {
		// Refund reason list with an explicit false. getPayReason is a separate reason list with
		// its own endpoint.
		RequestInsert.insertTask(ConstantsURL.ORDER_REVOKE_REASON, entity,
				new ResponseCallback<RespRevokeOrderEntity>(listener), false, tag);
	}

	/**
	 * 申请退款状态
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void revokeOrderStatus(ReqRevokeOrderStatusEntity entity,
			HttpTaskListener<RespRevokeOrderStatusEntity> listener, Object tag) {
		// Refund application status through the shorter overload.
		RequestInsert.insertTask(ConstantsURL.ORDER_REVOKE_STATUS, entity,
				new ResponseCallback<RespRevokeOrderStatusEntity>(listener), tag);
	}

	/**
	 * 提交订单评价
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void commitEvaluateInfo(ReqEvaluateEntity entity,
			HttpTaskListener<RespCommitEvaluateInfoEntity> listener, Object tag) {
		// Plain insertTask with true, not the JSON entry point used by confirmgoods and
		// revokeorder.
		RequestInsert.insertTask(ConstantsURL.COMMIT_EVALUATE_INFO, entity,
				new ResponseCallback<RespCommitEvaluateInfoEntity>(listener), true, tag);
	}

	/**
	 * 订单评价详情
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void evaluateDetail(ReqEvaluateInfoEntity entity,
			HttpTaskListener<RespEvaluateDetailEntity> listener, Object tag) {
		// Evaluation detail through the shorter overload.
		RequestInsert.insertTask(ConstantsURL.EVALUATE_DETAIL, entity,
				new ResponseCallback<RespEvaluateDetailEntity>(listener), tag);
	}

	/**
	 * 订单评价分享结果查询(是否人工评价-评价设置)
	 * 
	 * @param entity
	 * @param lister
	 * @param tag
	 */
	public static void shareOrderEvaluationSetting(
			ReqShareOrderEvaluateSettingEntity entity,
			HttpTaskListener<ReseShareorderEvaluationSettingEntity> lister, Object tag) {
		// The entity class comes from the entity package, while the reply class has the Rese
		// prefix in the resp package.
		RequestInsert.insertTask(ConstantsURL.SHAREORDER_EVALUATION_SETTING, entity,
				new ResponseCallback<ReseShareorderEvaluationSettingEntity>(lister), tag);
	}
	
	/**
	 * 查询物流
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void logisticsInfo(ReqLogisticsInfoEntity entity,
			HttpTaskListener<RespLogisticsInfoEntity> listener, Object tag) {
		// Logistics lookup through the shorter overload.
		RequestInsert.insertTask(ConstantsURL.LOGISTICS_INFO, entity,
				new ResponseCallback<RespLogisticsInfoEntity>(listener), tag);
	}
	
	/**
	 * 查询是否分享过
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shareorderExistsshare(ReqShareorderExistsShareEntity entity,
			HttpTaskListener<RespShareorderExistsShareEntity> listener, Object tag) {
		// Returns whether sharing already took place, as RespShareorderExistsShareEntity.
		RequestInsert.insertTask(ConstantsURL.SHAREORDER_EXISTSSHARE, entity,
				new ResponseCallback<RespShareorderExistsShareEntity>(listener), tag);
	}
	
	/**
	 * 获取赔付情况
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getCompensateStatus(ReqCompensateStatusEntity entity,
			HttpTaskListener<RespAfterSaleInfoEntity> listener, Object tag) {
		// Shares reply class RespAfterSaleInfoEntity with getAfterSaleInfo but sends its own
		// entity to GET_COMPENSATE_STATUS with true.
		RequestInsert.insertTask(ConstantsURL.GET_COMPENSATE_STATUS, entity,
				new ResponseCallback<RespAfterSaleInfoEntity>(listener), true, tag);
	}

	/**
	 * 获取账户总额
	 * 
	 * @param summary
	 * @param listener
	 * @param tag
	 */
	public static void getWalletSummary(ReqWalletSummary summary,
			HttpTaskListener<RespWalletSummaryEntity> listener, Object tag) {
		// ReqWalletSummary is sent with true. getWalletInfoList fetches the itemised lines
		// separately.
		RequestInsert.insertTask(ConstantsURL.GET_ACCOUNT_WALLET_SUMMARY, summary,
				new ResponseCallback<RespWalletSummaryEntity>(listener), true, tag);
	}

	/**
	 * 获取账户所有明细列表
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getWalletInfoList(ReqWalletInfoEntity entity,
			HttpTaskListener<RespWalletDetailEntity> listener, Object tag) {
		// Full line-item list for the account, sent with true.
		RequestInsert.insertTask(ConstantsURL.GET_ACCOUNT_WALLET_LIST, entity,
				new ResponseCallback<RespWalletDetailEntity>(listener), true, tag);
	}
	
	/**
	 * 验证并保存身份证信息(商家收益提现)
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void userVerifySaveIdInfo(ReqVerifySaveIdInfoEntity entity,
			HttpTaskListener<ReseVerifySaveIdInfoEntity> listener, Object tag) {
		// Identity verification and save request, passed with true.
		RequestInsert.insertTask(ConstantsURL.USER_VERIFY_SAVE_ID_INFO, entity,
				new ResponseCallback<ReseVerifySaveIdInfoEntity>(listener), true, tag);
	}
	
	/**
	 * 历史身份证信息(商家收益提现)
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void address_list_history_idcard(ReqAddressListHistoryIdCardEntity entity,
			HttpTaskListener<ReseAddressListhistoryIdCardEntity> listener, Object tag) {
		// Lists saved identity records, with true; the method name keeps the underscore style of
		// its endpoint constant.
		RequestInsert.insertTask(ConstantsURL.ADDRESS_LIST_HISTORY_IDCARD, entity,
				new ResponseCallback<ReseAddressListhistoryIdCardEntity>(listener), true, tag);
	}

	/**
	 * 收益详情(收益类型:优选团长)
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getRevenueDetails(ReqRevenueDetailsEntity entity,
			HttpTaskListener<RespRevenueDetailsEntity> listener, Object tag) {
		// Revenue detail request sent with true.
		RequestInsert.insertTask(ConstantsURL.GET_REVENUE_DETAIL, entity,
				new ResponseCallback<RespRevenueDetailsEntity>(listener), true, tag);
	}
	
	/**
	 * 消息中心标题列表查询
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getMessageCenterTitleList(ReqMessageCenterTitleEntity entity,
			HttpTaskListener<RespMessageCenterTitleEntity> listener, Object tag) {
		// Title list for the message center, with false; getMessageCenterItemList fetches the
		// items under a title.
		RequestInsert.insertTask(ConstantsURL.GET_MESSAGE_CENTER_TITLE, entity,
				new ResponseCallback<RespMessageCenterTitleEntity>(listener), false, tag);
	}
	
	/**
	 * 消息列表查询
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getMessageCenterItemList(ReqMessageCenterListEntity entity,
			HttpTaskListener<RespMessageCenterListEntity> listener, Object tag) {
		// Items for the message center, returned as RespMessageCenterListEntity.
		RequestInsert.insertTask(ConstantsURL.GET_MESSAGE_CENTER_ITEM, entity,
				new ResponseCallback<RespMessageCenterListEntity>(listener), false, tag);
	}
	
	/**
	 * 查询余额
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void balancepayCheckBalance(ReqBalancepayEntity entity,
			HttpTaskListener<ReseBalancepayEntity> listener, Object tag) {
		// Balance check sent with true, unlike the neighbouring message calls that pass false.
		RequestInsert.insertTask(ConstantsURL.BALANCEPAY_CHECK_BALANCE, entity,
				new ResponseCallback<ReseBalancepayEntity>(listener), true, tag);
	}
	
	/**
	 * 汇报消息已读
	 * 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void reportMessageRead(ReqReportReadEntity entity,
			HttpTaskListener<RespReportMessageReadEntity> listener, Object tag) {
		// Reports messages as read. The ids are whatever ReqReportReadEntity holds.
		RequestInsert.insertTask(ConstantsURL.REPORT_MESSAGE_READ, entity,
				new ResponseCallback<RespReportMessageReadEntity>(listener), false, tag);
	}

	/**
	 * 优选币支付说明
	 * 
	 * @param amount
	 * @param listener
	 * @param tag
	 */
	public static void balancePayNote(ReqGoldAmount amount,
			HttpTaskListener<RespBalanceNote> listener, Object tag) {
		// Reuses ReqGoldAmount as the body, sent to BALANCE_PAY_NOTE and answered with
		// RespBalanceNote.
		RequestInsert.insertTask(ConstantsURL.BALANCE_PAY_NOTE, amount,
				new ResponseCallback<RespBalanceNote>(listener), false, tag);
	}
	
	/**
	 * 获得未读消息数
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void gerUnReadMessageCount(ReqUnReadMessageCountEntity entity,
			HttpTaskListener<RespGetUnReadMessageCountEntity> listener, Object tag) {
		// Unread count via POST, unlike getUneadMessageTotal, which sends a GET built from a map.
		RequestInsert.insertTask(ConstantsURL.GET_UNREAD_MESSAGE_COUNT, entity,
				new ResponseCallback<RespGetUnReadMessageCountEntity>(listener), false, tag);
	}
	
	/**
	 * 是否显示任务入口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void taskIsOpenTaskBar(ReqTaskIsOpenBarEntity entity,
			HttpTaskListener<RespTaskIsOpenBarEntity> listener, Object tag) {
		// Asks whether the task entry should show, returned as RespTaskIsOpenTaskBarEntity with
		// false.
		RequestInsert.insertTask(ConstantsURL.TASK_IS_OPEN_TASK_BAR, entity,
				new ResponseCallback<RespTaskIsOpenBarEntity>(listener), false, tag);
	}
	
	/**
	 * 在途任务列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void taskListLimit(ReqTaskLimitEntity entity,
			HttpTaskListener<RespTasklimitEntity> listener, Object tag) {
		// Pending task list sent to TASK_LIST_SALER_LIMIT_TASKING.
		RequestInsert.insertTask(ConstantsURL.TASK_LIST_SALER_LIMIT_TASKING, entity,
				new ResponseCallback<RespTasklimitEntity>(listener), false, tag);
	}
	
	/**
	 * 任务商品详情
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void payordersFortask(ReqTaskListPayorderEntity entity,
			HttpTaskListener<RespTaskListOderEntity> listener, Object tag) {
		// Order list for tasks, returned as RespTaskListOderEntity.
		RequestInsert.insertTask(ConstantsURL.LIST_SALER_PAYORDERS_FORTASK, entity,
				new ResponseCallback<RespTaskListOderEntity>(listener), false, tag);
	}
	
	/**
	 * 剩余任务
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void taskCountSaleLimitTime(ReqTaskSaleLimitTimeEntity entity,
			HttpTaskListener<ReseTaskSaleLimitTimeEntity> listener, Object tag) {
		// Remaining-task count sent to TASK_COUNT_SALER_SALE_LIMIT_TIME.
		RequestInsert.insertTask(ConstantsURL.TASK_COUNT_SALER_SALE_LIMIT_TIME, entity,
				new ResponseCallback<ReseTaskSaleLimitTimeEntity>(listener), false, tag);
	}
	
	
	/**
	 * 获取轮播文案数据接口
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void orderShare(ReqOrderShareEntity entity,
			HttpTaskListener<RespOderShareEntity> listener, Object tag) {
		// Fetches carousel copy from TASK_ORDER_SHARE despite the method name orderShare.
		RequestInsert.insertTask(ConstantsURL.TASK_ORDER_SHARE, entity, new ResponseCallback<RespOderShareEntity>(listener), false, tag);
	}
	
	/**
	 * 判断信息分享过什么商品
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void orderMerchandiseShare(ReqOrderMerchandiseEntity entity,
			HttpTaskListener<ReseOrderMerchandiseEntity> listener, Object tag) {
		// Asks which merchandise has been shared, through PAYORDER_SHAREMERCHANDISES.
		RequestInsert.insertTask(ConstantsURL.PAYORDER_SHAREMERCHANDISES, entity, new ResponseCallback<ReseOrderMerchandiseEntity>(listener), false, tag);
	}
	
	/**
	 * 领券接口
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void receiverCoupon(ReqReceiverCouponEntity entity,
			HttpTaskListener<RespReceiverCouponEntity> listener, Object tag) {
		// Coupon claim sent with true.
		RequestInsert.insertTask(ConstantsURL.RECEIVER_COUPON, entity, new ResponseCallback<RespReceiverCouponEntity>(listener), true, tag);
	}
	
	/**
	 * 设置支付密码
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void setPassWord(ReqPassWordEntity entity,
								   HttpTaskListener<RespPassWordEntity> listener, Object tag) {
		// Sets the payment password. verifyPassWord shares the entity and reply types, so one
		// instance could be sent to either endpoint.
		RequestInsert.insertTask(ConstantsURL.SET_PASSWORD, entity, new ResponseCallback<RespPassWordEntity>(listener), true, tag);
	}

	/**
	 * 验证支付密码
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void verifyPassWord(ReqPassWordEntity entity,
								   HttpTaskListener<RespPassWordEntity> listener, Object tag) {
		// Checks the payment password at VERIFY_PASSWORD with the same entity and reply classes as
		// setPassWord.
		RequestInsert.insertTask(ConstantsURL.VERIFY_PASSWORD, entity, new ResponseCallback<RespPassWordEntity>(listener), true, tag);
	}
	
	/**
	 * 购物车数量
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartCount(ReqShoppingCartCountEntity entity,
		HttpTaskListener<ReseShoppingCartCountEntity> listener, Object tag) {
		// Shopping cart calls all use insertJSONTask. The count and show reads pass false, while
		// every cart change passes true.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_COUNT, entity,
				new ResponseCallback<ReseShoppingCartCountEntity>(listener), false, tag);

	}
	
	/**
	 * 添加购物车
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartPush(ReqShoppingCartPushEntity entity,
		HttpTaskListener<ReseShoppingPushEntity> listener, Object tag) {
		// Adds an item to the cart through the JSON entry point with true.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_PUSH, entity,
				new ResponseCallback<ReseShoppingPushEntity>(listener), true, tag);

	}
	
	/**
	 * 购物车列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartShow(ReqShoppingCartShowEntity entity,
		HttpTaskListener<ReseShoppingShowEntity> listener, Object tag) {
		// Cart contents read through the JSON entry point with false.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_SHOW, entity,
				new ResponseCallback<ReseShoppingShowEntity>(listener), false, tag);

	}
	
	/**
	 * 选中状态全选，半选，不选和不选 已选数量总价 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartSelect(ReqShoppingCartSelectEntity entity,
		HttpTaskListener<ReseShoppingSelectEntity> listener, Object tag) {
		// Selection change for cart items; the reply carries the selected count and total the doc
		// mentions.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_SELECT, entity,
				new ResponseCallback<ReseShoppingSelectEntity>(listener), true, tag);

	}
	
	/**
	 * 删除购物车商品
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartRemove(ReqShoppingCartRemoveEntity entity,
		HttpTaskListener<ReseShoppingRemoveEntity> listener, Object tag) {
		// Removes cart items through the JSON entry point with true.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_REMOVE, entity,
				new ResponseCallback<ReseShoppingRemoveEntity>(listener), true, tag);

	}
	
	/**
	 * 更新商品数量和选中状态[APP 应该批量] 
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartUpdate(ReqShoppingCartUpdateEntity entity,
		HttpTaskListener<ReseShoppingUpdateEntity> listener, Object tag) {
		// Updates quantity and selection. The doc says the app should batch these changes, but
		// nothing here batches them; each call sends one request.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_UPDATE, entity,
				new ResponseCallback<ReseShoppingUpdateEntity>(listener), true, tag);

	}
	
	/**
	 * 设置收货地址
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartAddress(ReqShoppingCartSetaddressEntity entity,
		HttpTaskListener<ReseShoppingSetaddressEntity> listener, Object tag) {
		// Sets the delivery address for the cart through the JSON entry point.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_SETADDRESS, entity,
				new ResponseCallback<ReseShoppingSetaddressEntity>(listener), true, tag);

	}
	
	
	/**
	 * 获取结算中心信息
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartCheck(ReqShoppingCartCheckEntity entity,
		HttpTaskListener<ReseShoppingCheckEntity> listener, Object tag) {
		// SHOPPINGCART_CHECK is also used by shoppingcartCheckSubmit with the same entity type.
		// This method reads the reply as ReseShoppingCheckEntity.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_CHECK, entity,
				new ResponseCallback<ReseShoppingCheckEntity>(listener), true, tag);

	}
	
	/**
	 *获取结算中心信息
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartCheckSubmit(ReqShoppingCartCheckEntity entity,
		HttpTaskListener<ReseShoppingCheckSubmitEntity> listener, Object tag) {
		// Same endpoint and entity as shoppingcartCheck, but the reply goes to a
		// ReseShoppingCheckSubmitEntity listener, so the caller picks the response shape by
		// method.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_CHECK, entity,
				new ResponseCallback<ReseShoppingCheckSubmitEntity>(listener), true, tag);

	}
	
	/**
	 * 订单提交
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shoppingcartOrder(ReqShoppingCartOrderEntity entity,
		HttpTaskListener<ReseShoppingOrderEntity> listener, Object tag) {
		// Order submission for the cart through the JSON entry point with true.
		RequestInsert.insertJSONTask(ConstantsURL.SHOPPINGCART_ORDER, entity,
				new ResponseCallback<ReseShoppingOrderEntity>(listener), true, tag);

	}
	
	/**
	 * 邀请码校验
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void inviteCodeCheck(ReqInviteCodeEntity entity,
		HttpTaskListener<RespInviteCodeEntity> listener, Object tag) {
		// Checks an invitation code with true; inviteCodeBinder then binds it.
		RequestInsert.insertTask(ConstantsURL.INVITE_CODE, entity,
				new ResponseCallback<RespInviteCodeEntity>(listener), true, tag);

	}
	
	/**
	 * 绑定邀请码
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void inviteCodeBinder(ReqInviteCodeBindEntity entity,
		HttpTaskListener<RespInviteCodeBindEntity> listener, Object tag) {
		// Binds the code; the caller decides whether inviteCodeCheck runs first.
		RequestInsert.insertTask(ConstantsURL.INVITE_BINDER, entity,
				new ResponseCallback<RespInviteCodeBindEntity>(listener), true, tag);

	}
	
	/**
	 * 邀请记录
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void UserCenterGallery(ReqUserCenterGalleryEntity entity,
		HttpTaskListener<RespUserCenterGalleryEntity> listener, Object tag) {
		// The doc calls this an invitation record, but the request goes to INVITE_CENTER_INFO and
		// is answered with RespUserCenterGalleryEntity.
		RequestInsert.insertTask(ConstantsURL.INVITE_CENTER_INFO, entity,
				new ResponseCallback<RespUserCenterGalleryEntity>(listener), false, tag);

	}
	
	
	/**
	 *分享
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void InviteCodeShare(ReqInviteShareEntity entity,
		HttpTaskListener<RespInviteShareEntity> listener, Object tag) {
		// Share content for invitations, returned as RespInviteShareEntity.
		RequestInsert.insertTask(ConstantsURL.INVITE_SHARE, entity,
				new ResponseCallback<RespInviteShareEntity>(listener), false, tag);

	}
	
	/**
	 * Posts a ReqGoldAmount body to a fixed literal address instead of a ConstantsURL key, and
	 * shares its reply type with getProductDetail.
	 */
	public static void testProductDetail(ReqGoldAmount amount,
										HttpTaskListener<RespProductDetailEntity> listener, Object tag) {
		// Because the address is a literal, changes to ConstantsURL do not affect where this
		// request goes.
		RequestInsert.insertTask("http://203.0.113.1:18080/mockjsdata/1/merchandise/queryAppDetail", amount, new ResponseCallback<RespProductDetailEntity>(listener), false, tag);
	}

	/**
	 * Product detail lookup by ReqProductDetail, sent to the configured PRODUCT_DETAIL constant.
	 */
	public static void getProductDetail(ReqProductDetail detail,
								  HttpTaskListener<RespProductDetailEntity> listener, Object tag) {
		// RespProductDetailEntity comes from the entity package, not the resp package used by most
		// replies.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL, detail, new ResponseCallback<RespProductDetailEntity>(listener), false, tag);
	}

	/**
	 * 特价商品列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void promotionProductList(ReqHomePromotionEntity entity,
										HttpTaskListener<RespPromotionEntity> listener, Object tag) {
		// Sends ReqHomePromotionEntity to PROMOTION_LIST. promotionSecondList reaches a second
		// promotion endpoint with another entity.
		RequestInsert.insertTask(ConstantsURL.PROMOTION_LIST, entity,
				new ResponseCallback<RespPromotionEntity>(listener), false, tag);
	}

	/**
	 * APP首页专场数据接
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void homeSubjectList(ReqSubjectEntity entity,
									   HttpTaskListener<RespSubjectEntity> listener, Object tag) {
		// Home subject list sent with true.
		RequestInsert.insertTask(ConstantsURL.HOME_SUBJECT_LIST, entity,
				new ResponseCallback<RespSubjectEntity>(listener), true, tag);
	}

	/**
	 * 获取APP首页的头部数据，包含轮播图，应用入口,优惠信息，下单提醒等数据，用于渲染此处头部；
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void homeHead(ReqNullEntity entity,
								HttpTaskListener<RespHomeHeadEntity> listener, Object tag) {
		// ReqNullEntity fills the body slot for calls whose request needs no fields beyond what
		// that class carries.
		RequestInsert.insertTask(ConstantsURL.HEAD_HOME, entity,
				new ResponseCallback<RespHomeHeadEntity>(listener), true, tag);
	}

	/**
	 * 用户解绑微信登录/绑定手机号后，获取获取推荐商品列表数据
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void homeRecommendList(ReqHomeRecommendEntity entity,
									HttpTaskListener<RespNewProductEntity> listener, Object tag) {
		// RespNewProductEntity is also the reply class of promotionSecondList.
		RequestInsert.insertTask(ConstantsURL.HOME_RECOMMNEND, entity,
				new ResponseCallback<RespNewProductEntity>(listener), true, tag);
	}
	/**
	 * Upper and lower floor lists share ReqFloorListEntity and ResFloorEntity; only the endpoint
	 * constant separates them.
	 */
	public static void homeUpFloorList(ReqFloorListEntity entity,
										 HttpTaskListener<ResFloorEntity> listener, Object tag) {
		// Sent to UP_FLOOR with true.
		RequestInsert.insertTask(ConstantsURL.UP_FLOOR, entity,
				new ResponseCallback<ResFloorEntity>(listener), true, tag);
	}

	/**
	 * Twin of homeUpFloorList aimed at DOWN_FLOOR.
	 */
	public static void homeDownFloorList(ReqFloorListEntity entity,
									   HttpTaskListener<ResFloorEntity> listener, Object tag) {
		// Sent with true, matching homeUpFloorList.
		RequestInsert.insertTask(ConstantsURL.DOWN_FLOOR, entity,
				new ResponseCallback<ResFloorEntity>(listener), true, tag);
	}

	/**
	 * 获取类目列表数据接口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void categoryList(ReqCategoryEntity entity,
									HttpTaskListener<ResCategoryListEntity> listener, Object tag) {
		// CATEGORY_LIST with ReqCategoryEntity is also used by classificationContent. This call
		// reads the reply as ResCategoryListEntity.
		RequestInsert.insertTask(ConstantsURL.CATEGORY_LIST, entity,
				new ResponseCallback<ResCategoryListEntity>(listener), false, tag);
	}

	/**
	 * 获取分类列表接口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getClassificationList(ReqNullEntity entity,
									   HttpTaskListener<ResClassificationEntity> listener, Object tag) {
		// Classification list with a ReqNullEntity body.
		RequestInsert.insertTask(ConstantsURL.CLASSIFICATION_LIST, entity,
				new ResponseCallback<ResClassificationEntity>(listener), false, tag);
	}

	/**
	 * 获取分类页面内容接口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getClassificationContent(ReqCategoryContentEntity entity,
											   HttpTaskListener<ResClassificationContentEntity> listener, Object tag) {
		// ResClassificationContentEntity is shared with getRecommendToYouContent. This call passes
		// false; that one passes true.
		RequestInsert.insertTask(ConstantsURL.CLASSIFICATION_CONTENT_LIST, entity,
				new ResponseCallback<ResClassificationContentEntity>(listener), false, tag);
	}

	/**
	 * 获取为你推荐内容接口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getRecommendToYouContent(ReqRecommendToYouEntity entity,
											   HttpTaskListener<ResClassificationContentEntity> listener, Object tag) {
		// Different entity and endpoint from getClassificationContent, but a listener of the same
		// reply class can serve both.
		RequestInsert.insertTask(ConstantsURL.RECOMMEND_TO_YOU_CONTENT, entity,
				new ResponseCallback<ResClassificationContentEntity>(listener), true, tag);
	}

	/**
	 * 增值中心之甄选权益介绍，拉取甄选权益栏内容
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getSelectionRightsInfo(ReqRightsEntity entity,
											  HttpTaskListener<RespSelectionRightsEntity> listener, Object tag) {
		// ReqRightsEntity is reused by several rights and practice calls that follow, each with
		// its own endpoint constant.
		RequestInsert.insertTask(ConstantsURL.SELECTION_RIGHTS_INFO, entity, new ResponseCallback<RespSelectionRightsEntity>(listener), false, tag);
	}

	/**
	 * 增值中心之到手八折介绍，拉取到手八折栏内容
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getExclusiveMemberInfo(ReqRightsEntity entity,
											  HttpTaskListener<RespExclusiveMemberRightsEntity> listener, Object tag) {
		// Member rights description, returned as RespExclusiveMemberRightsEntity.
		RequestInsert.insertTask(ConstantsURL.EXCLUSIVE_MEMBER_RIGHTS_INFO, entity, new ResponseCallback<RespExclusiveMemberRightsEntity>(listener), false, tag);
	}

	/**
	 * 增值中心之到手八折介绍，拉取到手八折计算器内容
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getExclusiveCalculatorInfo(ReqRightsEntity entity,
												  HttpTaskListener<RespRightsCalculatorEntity> listener, Object tag) {
		// Calculator data sent to EXCLUSIVE_MEMBER_RIGHTS_CALCULAOR_INFO; the constant name is
		// spelled that way.
		RequestInsert.insertTask(ConstantsURL.EXCLUSIVE_MEMBER_RIGHTS_CALCULAOR_INFO, entity, new ResponseCallback<RespRightsCalculatorEntity>(listener), false, tag);
	}

	/**
	 * 拉取用户进度升级数据
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getPracticeSelectionProgress(ReqRightsEntity entity,
													HttpTaskListener<RespPracticeSelectionProgressEntity> listener, Object tag) {
		// Upgrade progress fetched with ReqRightsEntity.
		RequestInsert.insertTask(ConstantsURL.PRACTICE_SELECTION_PROGRESS, entity, new ResponseCallback<RespPracticeSelectionProgressEntity>(listener), false, tag);
	}

	/**
	 * 获取分类接口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void classificationContent(ReqCategoryEntity entity,
											 HttpTaskListener<ResClassificationContentBean> listener, Object tag) {
		// Same endpoint and entity type as categoryList, but the reply goes to a
		// ResClassificationContentBean listener.
		RequestInsert.insertTask(ConstantsURL.CATEGORY_LIST, entity,
				new ResponseCallback<ResClassificationContentBean>(listener), false, tag);
	}

	/**
	 * 特价商品列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void promotionSecondList(ReqPromotionEntity entity,
										HttpTaskListener<RespNewProductEntity> listener, Object tag) {
		// Second promotion list, sent with true and answered with RespNewProductEntity.
		RequestInsert.insertTask(ConstantsURL.PROMOTION_LIST_SECOND, entity,
				new ResponseCallback<RespNewProductEntity>(listener), true, tag);
	}
	/**
	 * 抢购提醒
	 *
	 * @param entity
	 * @param lister
	 * @param tag
	 */
	public static void productSubscribe(ReqProductSubscribeEntity entity,
			HttpTaskListener<ReseProductSubscribeEntity> lister, Object tag) {
		// Sale reminder subscription through the shorter overload.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_SUBSCRIBE, entity,
				new ResponseCallback<ReseProductSubscribeEntity>(lister), tag);
	}

	/**
	 * 商品详情h5
	 *
	 * @param merchandiseId
	 * @param amount
	 * @param listener
	 * @param tag
	 */
	public static void productDetailPage(String merchandiseId, ReqGoldAmount amount,
										 HttpTaskListener<RespProductDetailPageEntity> listener, Object tag) {
		// merchandiseId is appended to PRODUCT_DETAIL_H5 by plain string concatenation, with no encoding.
		// A null merchandiseId becomes the four letters "null" in the URL. Any characters that need
		// escaping must already be escaped by the caller.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_H5 + merchandiseId, amount, new ResponseCallback<RespProductDetailPageEntity>(listener), false, tag);
	}

	/**
	 * 商品搜索
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void homeProductSearch(ReqHomeSearchEntity entity,
										 HttpTaskListener<RespHomeSearchEntity> listener, Object tag) {
		// Search sent to HOME_PRODUCT_SEARCH, separate from searchProduct's endpoint and reply
		// type.
		RequestInsert.insertTask(ConstantsURL.HOME_PRODUCT_SEARCH, entity,
				new ResponseCallback<RespHomeSearchEntity>(listener), false, tag);
	}

	/**
	 * 更新推送ID
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void updateJPushId(ReqNullEntity entity,
									 HttpTaskListener<BaseResp> listener, Object tag) {
		// Updates the push registration id. The body is a ReqNullEntity, so the id must come from
		// whatever that class carries.
		RequestInsert.insertTask(ConstantsURL.UPDATE_JPUSHID, entity,
				new ResponseCallback<BaseResp>(listener), true, tag);
	}

	/**
	 * 原手机号获取验证
	 * @param code
	 * @param listener
	 * @param tag
	 */
	public static void getPasswordMobileCode(ReqPasswordMobileCode code,
										 HttpTaskListener<RespPasswordCode> listener, Object tag) {
		// Requests a code to the original phone. RespPasswordCode is shared with
		// verifyPasswordMobileCode.
		RequestInsert.insertTask(ConstantsURL.MODIFY_MOBILE_CODE, code,
				new ResponseCallback<RespPasswordCode>(listener), false, tag);
	}

	/**
	 * 原手机号、修改手机号验证
	 * @param code
	 * @param listener
	 * @param tag
	 */
	public static void verifyPasswordMobileCode(ReqPasswordMobileVerify code,
											 HttpTaskListener<RespPasswordCode> listener, Object tag) {
		// Verifies the code with a ReqPasswordMobileVerify body and replies with RespPasswordCode.
		RequestInsert.insertTask(ConstantsURL.MODIFY_CONFIRM_MOBILE_CODE, code,
				new ResponseCallback<RespPasswordCode>(listener), false, tag);
	}

	/**
	 * 我的足迹分享商品
	 * *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void shareGetmerchandiseshareitem(
			ReqShareMerchandiseEntity entity,
			HttpTaskListener<ReseShareMerchandiseEntity> listener, Object tag) {
		// Share item for a browsed product, returned as ReseShareMerchandiseEntity.
		RequestInsert.insertTask(
				ConstantsURL.SHARE_GETMERCHANDISESHAREITEM,
				entity,
				new ResponseCallback<ReseShareMerchandiseEntity>(listener),
				false, tag);
	}
	/**
	 * 获取我的足迹
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void recommend_merchandise(
			ReqRecommendMerchandiseEntity entity,
			HttpTaskListener<ReseRecommendMerchandiseEntity> listener, Object tag) {
		// RECOMMEND_MERCHANDISE and ReqRecommendMerchandiseEntity serve three methods. Only the
		// listener's reply class differs, so the same request is read into three shapes.
		RequestInsert.insertTask(
				ConstantsURL.RECOMMEND_MERCHANDISE,
				entity,
				new ResponseCallback<ReseRecommendMerchandiseEntity>(listener),
				true, tag);
	}

	/**
	 * Same request as recommend_merchandise, with the reply read as
	 * RespRecommendMerchandiseNewEntity.
	 */
	public static void recommend_merchandise_order(
			ReqRecommendMerchandiseEntity entity,
			HttpTaskListener<RespRecommendMerchandiseNewEntity> listener, Object tag) {
		// Sent with true, like the other two RECOMMEND_MERCHANDISE calls.
		RequestInsert.insertTask(
				ConstantsURL.RECOMMEND_MERCHANDISE,
				entity,
				new ResponseCallback<RespRecommendMerchandiseNewEntity>(listener),
				true, tag);
	}

	/**
	 * Same endpoint again; here the reply is read as ResCategoryListEntity, the class categoryList
	 * also uses.
	 */
	public static void recommendMerchandiseSearch(
			ReqRecommendMerchandiseEntity entity,
			HttpTaskListener<ResCategoryListEntity> listener, Object tag) {
		// Sent with true and the caller's tag, identical in shape to the two calls above.
		RequestInsert.insertTask(
				ConstantsURL.RECOMMEND_MERCHANDISE,
				entity,
				new ResponseCallback<ResCategoryListEntity>(listener),
				true, tag);
	}
	/**
	 * 商品配送区域信息
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getProductDetailDeliveryArea(
			ReqListPCDEntity entity,
			HttpTaskListener<RespDeliveryIntro>listener,Object tag)
	{
		// Sends ReqListPCDEntity, the same type listPCD uses, to the delivery information endpoint
		// instead.
		RequestInsert.insertTask(
				ConstantsURL.PRODUCT_DETAIL_DELIVERY_INFO,
				entity,
				new ResponseCallback<RespDeliveryIntro>(listener),
				false,tag);
	}

	/**
	 *
	 * 获取商品评论列表数据接口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getProductDetailCommentsList(ReqMerchandiseCommentsEntity entity,HttpTaskListener<RespProductDetailsComments> listener,Object tag){
		// RespProductDetailsComments is shared with getProductDetailComments, while the request
		// entity types differ.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_COMMENTS_LIST,
				entity,new ResponseCallback<RespProductDetailsComments>(listener),false,tag);
	}

	/**
	 * 获取商品评论信息接口
	 * @param entity
	 * @param lister
	 * @param tag
	 */
	public static void getProductDetailComments(ReqProductDetails entity,HttpTaskListener<RespProductDetailsComments> lister,Object tag){
		// Sends ReqProductDetails to PRODUCT_DETAIL_COMMENTS; several other product-detail calls
		// reuse this entity type.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_COMMENTS,entity,
				new ResponseCallback<RespProductDetailsComments>(lister),false,tag);
	}


	/**
	 * 根据商品ID获取关联的故事
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getProductDetailMaterial(ReqProductDetails entity,HttpTaskListener<RespProductDetailMaterialEntity> listener,Object tag){
		// RespProductDetailMaterialEntity is shared with getProductDetailMaterialList, which takes
		// a comments entity.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_MATERIAL_STORY_MERCHANDISE,
				entity,new ResponseCallback<RespProductDetailMaterialEntity>(listener),false,tag);
	}

	/**
	 * 获取商品关联的故事内容接口（列表）
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getProductDetailMaterialList(ReqMerchandiseCommentsEntity entity,
													HttpTaskListener<RespProductDetailMaterialEntity> listener,Object tag){
		// Paged story list for a product, using ReqMerchandiseCommentsEntity as the body.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_MATERIAL_STORY_LIST,
				entity,new ResponseCallback<RespProductDetailMaterialEntity>(listener),false,tag);
	}
	/**
	 * 根据商品ID查询商品基本信息
	 * @param entity
	 * @param lister
	 * @param tag
     */
	public static void getProductDetailBasic(ReqProductDetails entity,HttpTaskListener<RespProductDetailBasicEntity> lister,Object tag){
		// Basic product data by ReqProductDetails, returned as RespProductDetailBasicEntity.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_BASIC_INFO,
				entity,new ResponseCallback<RespProductDetailBasicEntity>(lister),false,tag);
	}
	/**
	 * 缓存ID查询商品类型
	 * @param entity
	 * @param lister
	 * @param tag
	 */
	public static void getProductDetailCacheSpcifyType(ReqProductSpecifyEntity entity,HttpTaskListener<RespProductSpecifyType> lister,Object tag){
		// First of two overloads that share PRODUCT_DETAIL_MERCHANTYPE_CACHE and
		// RespProductSpecifyType. A ReqProductSpecifyEntity argument selects this one.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_MERCHANTYPE_CACHE,
				entity,new ResponseCallback<RespProductSpecifyType>(lister),false,tag);
	}

    /**
     * Second overload on the same endpoint and reply class. It is selected at compile time when
     * the argument's static type is ReqProductDetails.
     */
    public static void getProductDetailCacheSpcifyType(ReqProductDetails entity,HttpTaskListener<RespProductSpecifyType> lister,Object tag){
        // Body fields differ only by entity class; the route and the listener type match the first
        // overload.
        RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_MERCHANTYPE_CACHE,
                entity,new ResponseCallback<RespProductSpecifyType>(lister),false,tag);
    }

	/**
	 * 根据sn查询商品类型
	 * @param entity
	 * @param lister
	 * @param tag
     */
	public static void getProductDetailSpcifyType(ReqProductDetail entity,HttpTaskListener<RespProductSpecifyType> lister,Object tag){
		// Third user of RespProductSpecifyType. It sends ReqProductDetail to
		// PRODUCT_DETAIL_MERCHTYPE_LIST.
		RequestInsert.insertTask(ConstantsURL.PRODUCT_DETAIL_MERCHTYPE_LIST,entity,new ResponseCallback<RespProductSpecifyType>(lister),
				false,tag);
	}
	/**
	 * 热词接口
	 * @param entity
	 * @param lister
	 * @param tag
     */
	public static void searchHotWorld(ReqNullEntity entity,HttpTaskListener<RespSearchHotWorldEntity> lister,Object tag){
		// Hot search words requested with a ReqNullEntity body.
		RequestInsert.insertTask(ConstantsURL.SEARCH_HOT_WORLD,
				entity,new ResponseCallback<RespSearchHotWorldEntity>(lister),false,tag);
	}


	/**
	 * vip权益-团队信息
	 * @param entity
	 * @param lister
	 * @param tag
     */
	public static void getMyTeamInfo(ReqTeamVipEntity entity,HttpTaskListener<RespMyTeamInfoEntity> lister,Object tag){
		// ReqTeamVipEntity is the body for this call and five others that follow, each with its
		// own rights endpoint.
		RequestInsert.insertTask(ConstantsURL.RIGHTS_MY_TEAM_INFO,entity,new ResponseCallback<RespMyTeamInfoEntity>(lister),false,tag);
	}
	/**
	 * vip权益-店铺信息
	 * @param entity
	 * @param lister
	 * @param tag
	 */
	public static void getMyVipInfo(ReqTeamVipEntity entity,HttpTaskListener<RespMyVipEntity> lister,Object tag){
		// Store information for VIP rights, returned as RespMyVipEntity.
		RequestInsert.insertTask(ConstantsURL.RIGHTS_MY_VIP_INFO,entity,new ResponseCallback<RespMyVipEntity>(lister),false,tag);
	}

	/**
	 * 获取最近邀请记录
	 * @param entity
	 * @param lister
	 * @param tag
     */
	public static void getInvitedRecord(ReqInvitedSuperVipEntity entity,HttpTaskListener<RespInvitedRecordEntity> lister,Object tag){
		// Recent invitation records with ReqInvitedSuperVipEntity.
		RequestInsert.insertTask(ConstantsURL.RIGHTS_INVITED_RECORD,entity,new ResponseCallback<RespInvitedRecordEntity>(lister),false,tag);
	}
	/**
	 * 邀请规则介绍
	 * @param entity
	 * @param lister
	 * @param tag
     */
	public static void getInvitedRule(ReqTeamVipEntity entity,HttpTaskListener<RespInvitedMemberInfoEntity> lister,Object tag){
		// Rule text for invitations, returned as RespInvitedMemberInfoEntity.
		RequestInsert.insertTask(ConstantsURL.RIGHTS_INVITED_RULE,entity,new ResponseCallback<RespInvitedMemberInfoEntity>(lister),false,tag);
	}
	/**
	 * 超级会员分享内容接口
	 * @param entity
	 * @param lister
	 * @param tag
     */
	public static void getSvipShareItem(ReqTeamVipEntity entity,HttpTaskListener<RespInviteSVipShareItem> lister,Object tag){
		// Share content for the super member, sent to RIGHTS_SHARE_SUPER.
		RequestInsert.insertTask(ConstantsURL.RIGHTS_SHARE_SUPER,entity,new ResponseCallback<RespInviteSVipShareItem>(lister),false,tag);
	}
	/**
	 * 见习甄选分享内容
	 * @param entity
	 * @param lister
	 * @param tag
     */
	public static void getInterShipSelectShareItem(ReqTeamVipEntity entity,HttpTaskListener<RespIntershipSelectorShareItemEntity> lister,Object tag){
		// Share content for the intern selection, sent to RIGHT_SHARE_INTERSHIP_SELECTOR.
		RequestInsert.insertTask(ConstantsURL.RIGHT_SHARE_INTERSHIP_SELECTOR,entity,new ResponseCallback<RespIntershipSelectorShareItemEntity>(lister),false,tag);
	}
	/**
	 * 数据统计
	 * @param entity
	 * @param listener
	 * @param tag
     */
	public static void sendDataStatisticInfo(final ReqDataStatisticEntity entity, HttpTaskListener<RespDataStatisticEntity> listener, Object tag) {
		// The value of Constants.IS_DEBUG when the call runs picks between two statistics URLs;
		// the request itself is the same in both branches.
		if(Constants.IS_DEBUG) {
			// GET built from entity.map. A null entity throws NullPointerException before either
			// branch queues a request.
			RequestInsert.insertTaskGet(ConstantsURL.Data__TEST_STATICS_URL, entity.map, new ResponseCallback<RespDataStatisticEntity>(listener), tag);
		}else {
			// Non-debug branch with the same map, callback and tag, differing only in the URL
			// constant.
			RequestInsert.insertTaskGet(ConstantsURL.Data_STATICS_URL, entity.map, new ResponseCallback<RespDataStatisticEntity>(listener), tag);
		}
	}
	/**
	 * 刷新token接口
	 * @param entity
	 * @param lister
	 * @param tag
     */
	public static void refreshToken(ReqRefreshTokenEntity entity,HttpTaskListener<ReseRefreshTokenEntity> lister,Object tag){
		// Token refresh sent with true.
		RequestInsert.insertTask(ConstantsURL.REFRESH_REFRESHTOKEN,entity,new ResponseCallback<ReseRefreshTokenEntity>(lister),true,tag);
	}

	/**
	 * 专场详情
	 * @param entity
	 * @param listener
	 * @param tag
     */
	public static void subjectDetailList(ReqSubjectDetailEntity entity,
									   HttpTaskListener<RespSubjectDetailEntity> listener, Object tag) {
		// First subjectDetailList overload. A ReqSubjectDetailEntity reaches SUBJECT_DETAIL with
		// true.
		RequestInsert.insertTask(ConstantsURL.SUBJECT_DETAIL, entity,
				new ResponseCallback<RespSubjectDetailEntity>(listener), true, tag);
	}

	/**
	 * 商品优惠信息
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void subjectDetailList(ReqPrivilegeInformationEntity entity,
										 HttpTaskListener<ResePrivilegeInformationEntity> listener, Object tag) {
		// Second subjectDetailList overload. A ReqPrivilegeInformationEntity reaches
		// MERCHANDISE_PRIVILEGEINFORMATION with false, so the static entity type changes both
		// route and flag.
		RequestInsert.insertTask(ConstantsURL.MERCHANDISE_PRIVILEGEINFORMATION, entity,
				new ResponseCallback<ResePrivilegeInformationEntity>(listener), false, tag);
	}

	/**
	 * 绑定指导员账号
	 * @param reqBindingEntity
	 * @param binderCallBack
	 */
	public static void bindGuideSaler(ReqBindGuideSalerEntity reqBindingEntity, HttpTaskListener<ReseBindGuideSalerEntity> binderCallBack, Object tag) {
		// Guide binding sent with true; getGuideSaler reads the binding back.
		RequestInsert.insertTask(ConstantsURL.BINDGUIDESALER, reqBindingEntity, new ResponseCallback<ReseBindGuideSalerEntity>(binderCallBack), true, tag);
	}

	/**
	 * 获取绑定指导员信息
	 * @param reqBindingEntity
	 * @param binderCallBack
	 */
	public static void getGuideSaler(ReqGetGuideSalerEntity reqBindingEntity, HttpTaskListener<ReseGetGuideSalerEntity> binderCallBack, Object tag) {
		// Reads the bound guide with false.
		RequestInsert.insertTask(ConstantsURL.GETGUIDESALER, reqBindingEntity, new ResponseCallback<ReseGetGuideSalerEntity>(binderCallBack), false, tag);
	}

	/**
	 * 实习任务
	 * @param reqBindingEntity
	 * @param binderCallBack
	 */
	public static void practiceTask(ReqPracticeTaskEntity reqBindingEntity, HttpTaskListener<ResePracticeTaskEntity> binderCallBack, Object tag) {
		// Practice task list, returned as ResePracticeTaskEntity.
		RequestInsert.insertTask(ConstantsURL.PRACTICE_TASK, reqBindingEntity, new ResponseCallback<ResePracticeTaskEntity>(binderCallBack), false, tag);
	}

	/**
	 * 实习分享
	 * @param reqBindingEntity
	 * @param binderCallBack
	 */
	public static void practiceSharematlist(ReqShareMatListEntity reqBindingEntity, HttpTaskListener<ResePracticeShareMatListEntity> binderCallBack, Object tag) {
		// Share material list for practice, sent to PRACTICE_SHAREMATLIST.
		RequestInsert.insertTask(ConstantsURL.PRACTICE_SHAREMATLIST, reqBindingEntity, new ResponseCallback<ResePracticeShareMatListEntity>(binderCallBack), false, tag);
	}

	/**
	 * 获取首页分享信息接口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void homeShareInfo(ReqHomeShareEntity entity,
										 HttpTaskListener<RespHomeShareEntity> listener, Object tag) {
		// Home share information, returned as RespHomeShareEntity.
		RequestInsert.insertTask(ConstantsURL.HOME_SHARE_INFO, entity,
				new ResponseCallback<RespHomeShareEntity>(listener), false, tag);
	}

	/**
	 * 实习邀请记录查询
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInternshipInviteRecord(ReqSelectorInvitedRecordEntity entity,
									 HttpTaskListener<RespSelectorInternshipRecordEntity> listener, Object tag) {
		// ReqSelectorInvitedRecordEntity is also the body of getInviteSelectorPoster.
		RequestInsert.insertTask(ConstantsURL.INTERNSHIP_RECORD, entity,
				new ResponseCallback<RespSelectorInternshipRecordEntity>(listener), false, tag);
	}

	/**
	 * 获取实习账号详情
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInternshipMemberDetails(ReqIntershipDetailInfoEntity entity,
												 HttpTaskListener<RespSelectorIntershipDetailsEntity> listener, Object tag) {
		// Intern account detail sent to INTERSHIP_INVITE_DETAIL.
		RequestInsert.insertTask(ConstantsURL.INTERSHIP_INVITE_DETAIL, entity,
				new ResponseCallback<RespSelectorIntershipDetailsEntity>(listener), false, tag);
	}

	/**
	 * 实习返手记录列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInternshipRecordList(ReqInternshipRecordEntity entity,
												 HttpTaskListener<RespSelectRecordEntity> listener, Object tag) {
		// Intern record list, returned as RespSelectRecordEntity.
		RequestInsert.insertTask(ConstantsURL.INTERSHIP_INVITE_LIST_RECORD, entity,
				new ResponseCallback<RespSelectRecordEntity>(listener), false, tag);
	}

	/**
	 * 获取申诉审核记录列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInternshipApprovalList(ReqApprovalListEntity entity,
											   HttpTaskListener<RespInternshipApprovalListEntity> listener, Object tag) {
		// Appeal review list with ReqApprovalListEntity.
		RequestInsert.insertTask(ConstantsURL.INTERSHIP_APPROVAL_LIST, entity,
				new ResponseCallback<RespInternshipApprovalListEntity>(listener), false, tag);
	}

	/**
	 * 获取申诉审核的开关状态
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInternshipApprovalStatus(ReqInternshipApprovalStatusEntity entity,
												   HttpTaskListener<RespIntershipApprovalStatusEntity> listener, Object tag) {
		// Switch state for appeal review, returned as RespIntershipApprovalStatusEntity.
		RequestInsert.insertTask(ConstantsURL.INTERSHIP_APPROVAL, entity,
				new ResponseCallback<RespIntershipApprovalStatusEntity>(listener), false, tag);
	}

	/**
	 * 种草团商品已下单总数
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getSelectorOrderTotalNum(ReqProductDetails entity,
														HttpTaskListener<RespSelectorOrderNumEntity> listener, Object tag) {
		// Total order count for a product, using ReqProductDetails as the body.
		RequestInsert.insertTask(ConstantsURL.SELECTOR_ORDER_NUM, entity,
				new ResponseCallback<RespSelectorOrderNumEntity>(listener), false, tag);
	}

	/**
	 * 种草团商品已下单列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getSelectorOrderList(ReqSelectorOrderListEntity entity,
												HttpTaskListener<RespSelectorOrderDetailsEntity> listener, Object tag) {
		// Order list with true, unlike the count call above, which passes false.
		RequestInsert.insertTask(ConstantsURL.SELECTOR_ORDER_LIST, entity,
				new ResponseCallback<RespSelectorOrderDetailsEntity>(listener), true, tag);
	}

	/**
	 * 实习分享
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInternshipSelectorShare(ReqTeamVipEntity entity,
											   HttpTaskListener<RespInternshipShareItem> listener, Object tag) {
		// Intern share content, again with ReqTeamVipEntity.
		RequestInsert.insertTask(ConstantsURL.INTERNSHIP_SHARE, entity,
				new ResponseCallback<RespInternshipShareItem>(listener), false, tag);
	}

	/**
	 * 种草团-实习详情
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInternUserInfo(ReqTeamVipEntity entity,
											  HttpTaskListener<RespInternShipUserInfoEntity> listener, Object tag) {
		// Intern user info for the group, also with ReqTeamVipEntity.
		RequestInsert.insertTask(ConstantsURL.INTERNSHIP_USER_INFO, entity,
				new ResponseCallback<RespInternShipUserInfoEntity>(listener), false, tag);
	}

	/**
	 * 立即申请种草团
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void immediatelyApplyPracticeSelection(ReqRightsEntity entity, HttpTaskListener<RespApplyPracticeSelectionEntity> listener, Object tag){
		// Application request sent with true and ReqRightsEntity.
		RequestInsert.insertTask(ConstantsURL.IMMEDIATELY_PRACTICE_SELECTION, entity, new ResponseCallback<RespApplyPracticeSelectionEntity>(listener), true, tag);
	}

	/**
	 * 种草团-专属任务：大类任务的一级分享
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void practiceSelectionOneShare(ReqPracticeSelectionOneShareEntity entity, HttpTaskListener<RespPracticeSelectionOneShareEntity> listener, Object tag){
		// First-level share for a category task, with its own request entity.
		RequestInsert.insertTask(ConstantsURL.PRACTICE_SELECTION_ONE_SHARE, entity, new ResponseCallback<RespPracticeSelectionOneShareEntity>(listener), false, tag);
	}

	/**
	 * 种草团-专属任务：种草团独家好货分享
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void practiceSelectionShareGoodStuff(ReqRightsEntity entity, HttpTaskListener<RespPracticeSelectionShareGoodStuffEntity> listener, Object tag){
		// Exclusive goods share, using ReqRightsEntity.
		RequestInsert.insertTask(ConstantsURL.PRACTICE_SELECTION_SHARE_GOOD_STUFF, entity, new ResponseCallback<RespPracticeSelectionShareGoodStuffEntity>(listener), false, tag);
	}

	/**
	 * Redemption code request using the entity and reply classes named for it.
	 */
	public static void exclusiveRedemptionCode(ReqExclusiveRedemptionCodeEntity entity, HttpTaskListener<RespExclusiveRedemptionCodeEntity> listener, Object tag){
		// Sent with true to EXCLUSIVE_REDEMPTION_CODE.
		RequestInsert.insertTask(ConstantsURL.EXCLUSIVE_REDEMPTION_CODE,entity,new ResponseCallback<RespExclusiveRedemptionCodeEntity>(listener), true, tag);
	}

	/**
	 * Only method here that returns a value: the caller gets a String directly instead of through
	 * a listener.
	 */
	public static String getQCloudTemKey(ReqNullEntity entity,Object tag) {
		// What the String holds on failure is decided by insertSynchronizationTask; no callback is
		// involved.
		return RequestInsert.insertSynchronizationTask(ConstantsURL.GET_QCLOUD_TEMKEY_JAVA, entity, false, tag);

	}

	/**
	 * 任务标题列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getTaskTitleList(ReqNullEntity entity,HttpTaskListener<RespTaskTitleEntity> listener, Object tag){
		// Task center calls go through insertJSONTask, all with false.
		RequestInsert.insertJSONTask(ConstantsURL.GET_TASK_TITLE_LIST, entity, new ResponseCallback<RespTaskTitleEntity>(listener), false, tag);
	}

	/**
	 * 任务列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getTaskList(ReqTaskListEntity entity,HttpTaskListener<RespTaskListEntity> listener, Object tag){
		// Task list with ReqTaskListEntity, returned as RespTaskListEntity.
		RequestInsert.insertJSONTask(ConstantsURL.GET_TASK_LIST, entity, new ResponseCallback<RespTaskListEntity>(listener), false, tag);
	}

	/**
	 * 完成任务
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getTaskComplete(ReqCompleteRequestEntity entity,HttpTaskListener<RespCompleteTaskEntity> listener, Object tag){
		// Marks a task complete. ReqCompleteRequestEntity and RespCompleteTaskEntity are shared
		// with getTaskReceiveAward.
		RequestInsert.insertJSONTask(ConstantsURL.GET_TASK_COMPLETE, entity, new ResponseCallback<RespCompleteTaskEntity>(listener), false, tag);
	}

	/**
	 * 领取完成的任务奖励
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getTaskReceiveAward(ReqCompleteRequestEntity entity,HttpTaskListener<RespCompleteTaskEntity> listener, Object tag){
		// Same entity and reply classes as getTaskComplete, sent to the award endpoint.
		RequestInsert.insertJSONTask(ConstantsURL.GET_TASK_RECEIVE_AWARD, entity, new ResponseCallback<RespCompleteTaskEntity>(listener), false, tag);
	}

	/**
	 * 获取入口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getSelectionTaskEntrance(ReqNullEntity entity,HttpTaskListener<RespSelectionTaskEntranceEntity> listener, Object tag){
		// Entrance data for selection tasks, with a ReqNullEntity body.
		RequestInsert.insertJSONTask(ConstantsURL.SELECTION_TASK_ENTRANCE, entity, new ResponseCallback<RespSelectionTaskEntranceEntity>(listener), false, tag);
	}

	/**
	 * 获取素材中心话题列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getMaterialTopicList(ReqNullEntity entity, HttpTaskListener<RespMaterialTopicListEntity> listener, Object tag){
		// Material center topics through the JSON entry point.
		RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_TOPIC_LIST, entity, new ResponseCallback<RespMaterialTopicListEntity>(listener), false, tag);
	}

	/**
	 * 获取素材中心列表
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getMaterialList(ReqMaterialListEntity entity, HttpTaskListener<RespMaterialListEntity> listener, Object tag){
		// Material list with ReqMaterialListEntity.
		RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_LIST, entity, new ResponseCallback<RespMaterialListEntity>(listener), false, tag);
	}

	/**
	 * 素材中心收藏
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getMaterialCollection(ReqMaterialCollectionEntity entity, HttpTaskListener<RespNullEntity> listener, Object tag){
		// Collection and share both send ReqMaterialCollectionEntity and expect RespNullEntity;
		// the endpoint constant is their only difference.
		RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_COLLECTION, entity, new ResponseCallback<RespNullEntity>(listener), false, tag);
	}

	/**
	 * 素材中心分享
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getMaterialShare(ReqMaterialCollectionEntity entity, HttpTaskListener<RespNullEntity> listener, Object tag){
		// Twin of getMaterialCollection aimed at MATERIAL_SHARE.
		RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_SHARE, entity, new ResponseCallback<RespNullEntity>(listener), false, tag);
	}

	/**
	 * Official collection list through the JSON entry point.
	 */
	public static void getMaterialOfficalCollection(ReqMaterialOfficialCollectionEntity entity, HttpTaskListener<RespMaterialOfficialEntity> listener, Object tag){
		// Reply typed RespMaterialOfficialEntity, sent with false.
		RequestInsert.insertJSONTask(ConstantsURL.MATERIAL_COLLECTION_OFFICIAL, entity, new ResponseCallback<RespMaterialOfficialEntity>(listener), false, tag);
	}

	/**
	 * 获取海报URL
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInviteSelectorPoster(ReqSelectorInvitedRecordEntity entity,HttpTaskListener<RespInviteSelectorPosterEntity> listener, Object tag){
		// Poster request reusing ReqSelectorInvitedRecordEntity from getInternshipInviteRecord.
		RequestInsert.insertTask(ConstantsURL.INVITE_SELECTOR_POSTER, entity, new ResponseCallback<RespInviteSelectorPosterEntity>(listener), false, tag);

	}

	/**
	 * 获取二维码图片
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInviteImageQrcode(ReqInviteImageQrcodeEntity entity,HttpTaskListener<RespInviteSelectorImageEntity> listener, Object tag){
		// QR code image data, returned as RespInviteSelectorImageEntity.
		RequestInsert.insertTask(ConstantsURL.INVITE_SELECTOR_QRCODE_IMAGE, entity, new ResponseCallback<RespInviteSelectorImageEntity>(listener), false, tag);

	}

	/**
	 * 获取分享链接
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getInviteAppJsUrl(ReqShareJsApp entity,HttpTaskListener<RespinvteShareJsAppEntity> listener, Object tag){
		// Share link request with ReqShareJsApp.
		RequestInsert.insertTask(ConstantsURL.INVITE_GETSHAREURL, entity, new ResponseCallback<RespinvteShareJsAppEntity>(listener), false, tag);

	}

	/**
	 * 获取题目
	 *
	 * @param paramMap
	 * @param tag
	 * @param listener
	 */
	public static void getTaskAnswerInfo(Map<String, String> paramMap, Object tag, HttpTaskListener<ResultDataBean<TaskAnswerInfoBean>>
			listener) {
		// The Map parameter is cast to HashMap. Passing another Map implementation throws
		// ClassCastException, while null passes the cast unchanged. Note that tag comes before
		// listener in this signature.
		RequestInsert.insertTaskGet(ConstantsURL.URL_GET_TASK_ANSWER_INFO, (HashMap<String, String>) paramMap, new ResponseCallback<ResultDataBean<TaskAnswerInfoBean>>(listener), tag);
	}

	/**
	 * 加载以主页的弹窗信息
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getHomePopUpWindow(ReqCheckPopUpEntity entity, HttpTaskListener<RespPopUpWindowCheckEntity> listener, Object tag) {
		// Home pop-up check, returned as RespPopUpWindowCheckEntity.
		RequestInsert.insertTask(ConstantsURL.GET_HOME_POP_UP_WINDOW, entity, new ResponseCallback<RespPopUpWindowCheckEntity>
				(listener), false, tag);
	}


	/**
	 * 获取专场小程序链接
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getSubjectMiniProgramUrl(ReqSubjectShareMiniProgramEntity entity, HttpTaskListener<RespSubjectMiniProgramEntity> listener, Object tag) {
		// Subject link request, returned as RespSubjectMiniProgramEntity.
		RequestInsert.insertTask(ConstantsURL.GET_SUBJECT_APP_URL, entity, new ResponseCallback<RespSubjectMiniProgramEntity>
				(listener), false, tag);
	}

	/**
	 * 获取商品，专场的小程序二维码
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getProductMiniQrcodeImage(ReqProductMiniQrcodeEntity entity, HttpTaskListener<RespProductMiniQrcodeEntity> listener, Object tag) {
		// QR code image request for a product or subject.
		RequestInsert.insertTask(ConstantsURL.GET_MINI_QRCODE_IMAGE, entity, new ResponseCallback<RespProductMiniQrcodeEntity>
				(listener), false, tag);
	}

    /**
     * 获取权益数据
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void getRightsData(ReqNullEntity entity, HttpTaskListener<RespRightsEntity> listener, Object tag) {
        // Rights data with a ReqNullEntity body.
        RequestInsert.insertTask(ConstantsURL.GET_RIGHTS_DATA, entity, new ResponseCallback<RespRightsEntity>(listener), false,
                tag);
    }

    /**
     * 获取分享二维码图片
     * 会员或甄选团长权益的链接
     *
     * @param entity
     * @param listener
     * @param tag
     */
    @Deprecated
    public static void getInviteSelectionOrMemberData(ReqInviteSelectionOrMemberEntity entity, HttpTaskListener<RespInviteSelectionOrMemberEntity> listener, Object tag) {
        // Marked @Deprecated, so callers get compiler warnings. getInviteVipDialogData sends a
        // ReqShareSubjectEntity to the same endpoint and reply class.
        RequestInsert.insertTask(ConstantsURL.GET_INVITE_SELECTION_OR_MEMBER_DATA, entity, new ResponseCallback<RespInviteSelectionOrMemberEntity>
                (listener), false, tag);
    }

    /**
     * 获取分享二维码图片
     * 会员或甄选团长权益的链接
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void getInviteVipDialogData(ReqShareSubjectEntity entity, HttpTaskListener<RespInviteSelectionOrMemberEntity> listener, Object tag) {
        // Same endpoint and reply type as the deprecated method, with ReqShareSubjectEntity as the
        // body.
        RequestInsert.insertTask(ConstantsURL.GET_INVITE_SELECTION_OR_MEMBER_DATA, entity, new ResponseCallback<RespInviteSelectionOrMemberEntity>
                (listener), false, tag);
    }

	/**
	 * 删除权益弹窗
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void removeSelectionUpgradeUpPop(ReqNullEntity entity, HttpTaskListener<RespNullEntity> listener, Object tag) {
		// Removes the upgrade pop-up; RespNullEntity carries the reply.
		RequestInsert.insertTask(ConstantsURL.REMOVE_SELECTION_UPGRADE_UP_POP, entity, new ResponseCallback<RespNullEntity>
				(listener), false, tag);
	}

    /**
     * 接口校验
     *
     * @param url
     * @param entity
     * @param listener
     * @param tag
     */
    public static void apiOrderFirstordersend(String url, ReqFirstordersendEntity entity, HttpTaskListener<ResFirstordersendEntity>
            listener, Object tag) {
        // The entity is not sent as is. ShoppingCarUtils.buiderGetFrisrt builds the object handed
        // to insertJSONTask, with true.
        RequestInsert.insertJSONTask(ConstantsURL.API_ORDER_FIRSTORDERSEND, ShoppingCarUtils.buiderGetFrisrt(entity), new ResponseCallback<ResFirstordersendEntity>(listener), true, tag);
    }

    /**
     * 获取专场分享里面的数据
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void getSubjectShareInfo(ReqShareSubjectEntity entity, HttpTaskListener<RespShareSubjectEntity> listener, Object tag) {
        // Subject share data, also using ReqShareSubjectEntity.
        RequestInsert.insertTask(ConstantsURL.SHARE_SUBJECT_INFO, entity, new ResponseCallback<RespShareSubjectEntity>(listener), false, tag);
    }

    /**
     * 检查右下角按钮是否显示接口
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void checkRightCenterButtonStatus(ReqNullEntity entity, HttpTaskListener<RespCheckRightCenterEntity> listener, Object tag) {
        // Checks whether the corner button should show, with a ReqNullEntity body.
        RequestInsert.insertTask(ConstantsURL.CHECK_RIGHTCENTER_EXIST, entity, new ResponseCallback<RespCheckRightCenterEntity>(listener), false, tag);
    }

    /**
     * 变更用户活跃状态
     * @param listener
     */
    public static void updSalerActive(HttpTaskListener<BaseResp> listener) {
        // GET with null for both the parameter map and the tag, so no caller value shapes the
        // request.
        RequestInsert.insertTaskGet(ConstantsURL.UPD_SALER_ACTIVE, null, new ResponseCallback<BaseResp>(listener), null);
    }

	/**
	 * 用户是否使用任务入口
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void use_task_entry(ReqUseTaskEntity entity,
								   HttpTaskListener<ResUseTaskEntity> listener, Object tag) {
		// Task entry usage through the JSON entry point with false.
		RequestInsert.insertJSONTask(ConstantsURL.USE_TASK_ENTRY, entity,
				new ResponseCallback<ResUseTaskEntity>(listener), false, tag);
	}

	/**
	 * 获取商品折扣列表数据
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getDiscountTagList(ReqDiscountTagEntity entity,HttpTaskListener<RespDiscountTagEntity> listener,Object tag){
		// Discount tag list sent with true.
		RequestInsert.insertTask(ConstantsURL.DISCOUNT_PRODUCT_LIST, entity, new ResponseCallback<RespDiscountTagEntity>(listener), true, tag);
	}

    /**
     * 上传甄选微信名牌
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void uploadSelectionWXCard(ReqSelectionWXEntity entity, HttpTaskListener<RespNullEntity> listener, Object tag) {
        // Uploads the card data held in ReqSelectionWXEntity, with true; the reply is
        // RespNullEntity.
        RequestInsert.insertTask(ConstantsURL.SELECTION_UPLOAD_WX, entity, new ResponseCallback<RespNullEntity>(listener), true, tag);
    }

    /**
     * 卖家获取甄选微信名牌
     *
     * @param entity
     * @param listener
     * @param tag
     */
    public static void getSelectionWXCard(ReqNullEntity entity, HttpTaskListener<RespSelectionWXCardEntity> listener, Object tag) {
        // Reads the card back with true.
        RequestInsert.insertTask(ConstantsURL.GET_SELECTION_WX_CARD, entity, new ResponseCallback<RespSelectionWXCardEntity>(listener), true, tag);
    }

	/**
	 * 获取主页右下角浮层
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getHomeFloatLayer(ReqFloatingLayerEntity entity,HttpTaskListener<RespHomeFloatViewEntity> listener, Object tag){
		// Floating layer data for the home page, returned as RespHomeFloatViewEntity.
		RequestInsert.insertTask(ConstantsURL.GET_HOME_FLOAT_LAYER, entity, new ResponseCallback<RespHomeFloatViewEntity>(listener), false, tag);
	}

	/**
	 * 获取满减信息
	 *
	 * @param entity
	 * @param listener
	 * @param tag
	 */
	public static void getWithReduceGoods(ReqReduceEntity entity,HttpTaskListener<ResWithReduceGoodsEntity> listener,Object tag){
		// Discount-over-threshold goods request sent to GET_WITH_REDUCE_GOODS.
		RequestInsert.insertTask(ConstantsURL.GET_WITH_REDUCE_GOODS, entity, new ResponseCallback<ResWithReduceGoodsEntity>(listener), false, tag);
	}

	/**
	 * 车友会-帖子推广
	 *
	 * @param reqCarPromoteEntity
	 * @param binderCallBack
	 */
	public static void carPromote(ReqCarPromoteEntity reqCarPromoteEntity, HttpTaskListener<RespCarPromoteEntity> binderCallBack, Object tag) {
		// Post promotion through the JSON entry point with false; the listener parameter is named
		// binderCallBack but is wrapped like every other listener.
		RequestInsert.insertJSONTask(ConstantsURL.CAR_PROMOTE, reqCarPromoteEntity, new ResponseCallback<RespCarPromoteEntity>(binderCallBack), false, tag);
	}
}
