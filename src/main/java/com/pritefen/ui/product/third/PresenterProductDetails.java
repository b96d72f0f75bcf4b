/*
 * Fetches each section of a product detail screen over the network and hands the result to a view
 * that registers itself with this presenter on construction. Each load method builds a request
 * entity and passes it to RequestHandler with a typed HttpTaskListener and the view as the tag,
 * which detach later uses to cancel. Most responses are checked in three layers: transport status,
 * then a business code equal to Constants.COMPLETE, then non-null data. Success calls the matching
 * complete callback on the view; the other outcomes usually show the server message and the error
 * view. Three paged lists keep a page index and a page total in fields that persist between calls,
 * so loads of one list must run one after another.
 */
package com.pritefen.ui.product.third;

import android.text.TextUtils;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqListPCDEntity;
import com.pritefen.protocol.entity.reqeust.ReqMerchandiseCommentsEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.protocol.entity.reqeust.ReqProductSpecifyEntity;
import com.pritefen.protocol.entity.reqeust.ReqSelectorOrderListEntity;
import com.pritefen.protocol.entity.resp.RespDeliveryIntro;
import com.pritefen.protocol.entity.resp.RespPCDEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.protocol.entity.resp.RespProductDetailsComments;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.protocol.entity.resp.RespSelectorOrderNumEntity;

/**
 * Description: 商品详情 Presenter
 */
public class PresenterProductDetails implements ProductDetailContract.Presenter {

    /**
     * The single view that receives every result; it is also the tag under which every request
     * here is registered.
     */
    private ProductDetailContract.View mProductDetailView;
    /**
     * Page state for the comment list: the index starts at 0, so the first call asks for page 1
     * whether it resets or increments, and the total is the page count from the last successful
     * reply.
     */
    private int mProductCommentPageIndex = 0, mProductCommentTotalPage = 0;
    /**
     * Page state for the material list; unlike the other two lists, the second value holds an item
     * total, not a page count.
     */
    private int mProductMaterialPageIndex = 0, mProductMaterialTotalCount = 0;
    /**
     * Page state for the selector order list, kept like the comment list: current page index and
     * total page count from the last reply.
     */
    private int mProductOrderListPageIndex = 0, mProductOrderListPageTotalPage = 0;

    /**
     * Registering through setPresenter ties view and presenter together, so the view passed in
     * must not be null.
     */
    public PresenterProductDetails(ProductDetailContract.View mView) {
        this.mProductDetailView = mView;
        mProductDetailView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels pending requests registered under the view tag, which every load method here
        // passes as the last argument to RequestHandler.
        RequestHandler.cancalTag(mProductDetailView);
    }

    /**
     * 加载商品基础信息内容
     *
     * @param productId
     */
    @Override
    public void loadProductDetailBasicInfo(boolean isload, String productId) {
        // Single-shot request with no paging state; the boolean parameter plays no part in the
        // request or the handling.
        RequestHandler.getProductDetailBasic(new ReqProductDetails(productId), new HttpTaskListener<RespProductDetailBasicEntity>(RespProductDetailBasicEntity.class) {
            @Override
            public void onResponse(RespProductDetailBasicEntity respEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respEntity.code == Constants.COMPLETE) {
                        if (respEntity.data != null) {
                            mProductDetailView.completeProductDetailBasicInfo(respEntity);
                        } else {
                            mProductDetailView.showMessage(respEntity.msg);
                            mProductDetailView.showErrorView();
                        }
                    } else {
                        mProductDetailView.showMessage(respEntity.msg);
                        mProductDetailView.showErrorView();
                    }
                } else {
                    mProductDetailView.showMessage(respEntity.msg);
                    mProductDetailView.showErrorView();
                }
            }
        }, mProductDetailView);
    }

    /**
     * 加载商品详情中介绍的基础信息
     *
     * @param productId
     */
    @Override
    public void loadProductDetailMaterialInfo(boolean isLoad, String productId) {
        RequestHandler.getProductDetailMaterial(new ReqProductDetails(productId), new HttpTaskListener<RespProductDetailMaterialEntity>(RespProductDetailMaterialEntity.class) {
            @Override
            public void onResponse(RespProductDetailMaterialEntity respEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respEntity.code == Constants.COMPLETE) {
                        if (respEntity.data != null) {
                            mProductDetailView.completeProductDetailMaterialIfo(respEntity);
                        } else {
                            // Unlike the other single-shot loaders, a reply with null data or a
                            // non-COMPLETE code is still handed to
                            // completeProductDetailMaterialIfo before the error view is shown. A
                            // transport failure shows only the error view, with no message.
                            mProductDetailView.completeProductDetailMaterialIfo(respEntity);
                            mProductDetailView.showErrorView();
                        }
                    } else {
                        mProductDetailView.completeProductDetailMaterialIfo(respEntity);
                        mProductDetailView.showErrorView();
                    }
                } else {
                    mProductDetailView.showErrorView();
                }
            }
        }, mProductDetailView);
    }

    /**
     * 加载商品详情评价数据(头部基本信息)
     *
     * @param productId 商品ID
     */
    @Override
    public void loadProductDetailCommentsInfo(boolean isLoad, String productId) {
        RequestHandler.getProductDetailComments(new ReqProductDetails(productId),
                new HttpTaskListener<RespProductDetailsComments>(RespProductDetailsComments.class) {
                    @Override
                    public void onResponse(RespProductDetailsComments respEntity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (respEntity.code == Constants.COMPLETE) {
                                if (respEntity.data != null) {
                                    mProductDetailView.completeProductDetailCommmentsInfo(respEntity);
                                } else {
                                    mProductDetailView.showMessage(respEntity.msg);
                                    mProductDetailView.showErrorView();
                                }
                            } else {
                                mProductDetailView.showMessage(respEntity.msg);
                                mProductDetailView.showErrorView();
                            }
                        } else {
                            mProductDetailView.showMessage(respEntity.msg);
                            mProductDetailView.showErrorView();
                        }
                    }
                }, mProductDetailView);
    }

    /**
     * 加载商品规选中后的数据
     *
     * @param skuId     : 规格ID
     * @param productId : 商品ID
     */
    @Override
    public void loadProductSpecifyType(boolean isOrder, String productId, String skuId) {
        // TextUtils.isEmpty is true for both null and "", so a missing SKU sends a product-only
        // request for the default specification. Otherwise the request carries both ids. Both
        // branches call the same RequestHandler method and handle the reply the same way.
        if (TextUtils.isEmpty(skuId)) {
            RequestHandler.getProductDetailCacheSpcifyType(new ReqProductDetails(productId),
                    new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
                        @Override
                        public void onResponse(RespProductSpecifyType respEntity, ResponseStatus status) {
                            if (ResponseStatus.isSucceed(status)) {
                                if (respEntity.code == Constants.COMPLETE) {
                                    if (respEntity.data != null) {
                                        mProductDetailView.completeProductDetailSpecify(respEntity);
                                    } else {
                                        mProductDetailView.showMessage(respEntity.msg);
                                        mProductDetailView.showErrorView();
                                    }
                                } else {
                                    mProductDetailView.showMessage(respEntity.msg);
                                    mProductDetailView.showErrorView();
                                }
                            } else {
                                mProductDetailView.showMessage(respEntity.msg);
                                mProductDetailView.showErrorView();
                            }
                        }
                    }, mProductDetailView);
        } else {
            RequestHandler.getProductDetailCacheSpcifyType(new ReqProductSpecifyEntity(productId, skuId),
                    new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
                        @Override
                        public void onResponse(RespProductSpecifyType respEntity, ResponseStatus status) {
                            if (ResponseStatus.isSucceed(status)) {
                                if (respEntity.code == Constants.COMPLETE) {
                                    if (respEntity.data != null) {
                                        mProductDetailView.completeProductDetailSpecify(respEntity);
                                    } else {
                                        mProductDetailView.showMessage(respEntity.msg);
                                        mProductDetailView.showErrorView();
                                    }
                                } else {
                                    mProductDetailView.showMessage(respEntity.msg);
                                    mProductDetailView.showErrorView();
                                }
                            } else {
                                mProductDetailView.showMessage(respEntity.msg);
                                mProductDetailView.showErrorView();
                            }
                        }
                    }, mProductDetailView);
        }
    }

    /**
     * 加载配送介绍信息
     *
     * @param productId
     */
    @Override
    public void loadDeliveryIntro(boolean isLoad, String productId) {
        // The request entity is the same type that loadDeliverRegion sends, built from the product
        // id alone.
        RequestHandler.getProductDetailDeliveryArea(new ReqListPCDEntity(productId),
                new HttpTaskListener<RespDeliveryIntro>(RespDeliveryIntro.class) {
                    @Override
                    public void onResponse(RespDeliveryIntro respDeliveryIntro, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (respDeliveryIntro.code == Constants.COMPLETE) {
                                if (respDeliveryIntro.data != null) {
                                    mProductDetailView.completeProductDetailDelivryRegion(respDeliveryIntro);
                                } else {
                                    mProductDetailView.showMessage(respDeliveryIntro.msg);
                                    mProductDetailView.showErrorView();
                                }
                            } else {
                                mProductDetailView.showMessage(respDeliveryIntro.msg);
                                mProductDetailView.showErrorView();
                            }
                        } else {
                            mProductDetailView.showMessage(respDeliveryIntro.msg);
                            mProductDetailView.showErrorView();
                        }
                    }
                }, mProductDetailView);
    }

    /**
     * 加载商品详情中地址数据
     *
     * @param productId
     */
    @Override
    public void loadDeliverRegion(String productId) {
        ReqListPCDEntity req = new ReqListPCDEntity(productId);
        // The loading view is shown before the request goes out and hidden in both status
        // branches, so every reply that reaches the listener clears it.
        mProductDetailView.showLoadingView();
        RequestHandler.listPCD(req, new HttpTaskListener<RespPCDEntity>(RespPCDEntity.class) {
            @Override
            public void onResponse(RespPCDEntity resp, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // Only the business code is checked here, not data, so a COMPLETE reply
                    // reaches completeDeliverRegion even when its data is null.
                    if (resp.code == Constants.COMPLETE) {
                        mProductDetailView.completeDeliverRegion(resp);
                    } else {
                        mProductDetailView.showMessage(resp.msg);
                    }
                    mProductDetailView.hideLoadingView();
                } else {
                    mProductDetailView.showMessage(resp.msg);
                    mProductDetailView.hideLoadingView();
                }
            }
        }, mProductDetailView);
    }

    /**
     * 加载商品详情评论列表
     *
     * @param isLoadMore : true : 刷新加载的数据
     * @param productId  : 商品
     */
    @Override
    public void loadProductDetailCommentsList(final boolean isLoadMore, String productId) {
        // A true flag resets to page 1 and a false flag moves one page on; the new index is in the
        // field before the request is built. Example: after pages 1 and 2, a true call asks for
        // page 1 again and a further false call then asks for page 2.
        if (isLoadMore) {
            mProductCommentPageIndex = 1;
        } else {
            mProductCommentPageIndex++;
        }
        RequestHandler.getProductDetailCommentsList(new ReqMerchandiseCommentsEntity(productId, mProductCommentPageIndex),
                new HttpTaskListener<RespProductDetailsComments>(RespProductDetailsComments.class) {
                    @Override
                    public void onResponse(RespProductDetailsComments respEntity, ResponseStatus status) {
                        // The loading view is hidden first, whatever the outcome.
                        mProductDetailView.hideLoadingView();
                        if (ResponseStatus.isSucceed(status)) {
                            // All three conditions are checked in one test, with respEntity tested
                            // for null first so the code and data reads cannot throw.
                            if (respEntity != null && respEntity.code == Constants.COMPLETE && respEntity.data != null) {
                                mProductCommentTotalPage = respEntity.data.totalPages;
                                // More pages remain while the current index is below the reported
                                // total. Example: with totalPages 3, page 2 gives hasMore true and
                                // page 3 gives false; a total of 0 gives false at once.
                                boolean hasMore = mProductCommentPageIndex < mProductCommentTotalPage;
                                mProductDetailView.completeProductDetailCommentsList(isLoadMore, hasMore, respEntity);
                            } else {
                                mProductDetailView.showErrorView();
                                mProductDetailView.showMessage(respEntity.msg);
                            }
                        } else {
                            mProductDetailView.showErrorView();
                            mProductDetailView.showMessage(respEntity.msg);
                        }
                    }
                }, mProductDetailView);
    }

    /**
     * 加载商品详情介绍的数据
     *
     * @param isLoadMore
     * @param productId
     */
    @Override
    public void loadProductDetailMaterialList(final boolean isLoadMore, String productId) {
        // Same reset and advance rule as the comment list, applied to the material page index.
        if (isLoadMore) {
            mProductMaterialPageIndex = 1;
        } else {
            mProductMaterialPageIndex++;
        }
        RequestHandler.getProductDetailMaterialList(new ReqMerchandiseCommentsEntity(productId, mProductMaterialPageIndex),
                new HttpTaskListener<RespProductDetailMaterialEntity>(RespProductDetailMaterialEntity.class) {
                    @Override
                    public void onResponse(RespProductDetailMaterialEntity respEntity, ResponseStatus status) {
                        // The loading view is hidden before any outcome is handled. When the
                        // transport status fails, nothing else happens: no message and no error
                        // view.
                        mProductDetailView.hideLoadingView();
                        if (ResponseStatus.isSucceed(status)) {
                            if (respEntity != null && respEntity.code == Constants.COMPLETE && respEntity.data != null) {
                                if (respEntity.code == Constants.COMPLETE) {
                                    if (respEntity.data != null) {
                                        // The reply gives an item total rather than a page count,
                                        // so hasMore is worked out by comparing the total with the
                                        // items already covered at 10 per page. Example: total 25
                                        // gives true on page 2 (25 > 20) and false on page 3 (25 >
                                        // 30 is false); a total of exactly 20 gives false on page
                                        // 2.
                                        mProductMaterialTotalCount = respEntity.data.total;
                                        // 每页 10 条
                                        boolean hasMore = mProductMaterialTotalCount > mProductMaterialPageIndex * 10;
                                        mProductDetailView.completeProductDtailMaterialList(isLoadMore, hasMore, respEntity);
                                    } else {
                                        mProductDetailView.showErrorView();
                                        mProductDetailView.showMessage(respEntity.msg);
                                    }
                                } else {
                                    mProductDetailView.showErrorView();
                                    mProductDetailView.showMessage(respEntity.msg);
                                }
                            } else {
                                mProductDetailView.showErrorView();
                                mProductDetailView.showMessage(respEntity.msg);
                            }
                        }
                    }
                }, mProductDetailView);
    }

    /**
     * 加载"帮选"中的请求信息
     *
     * @param isLoadMore
     * @param productId
     */
    @Override
    public void loadSelectorOrderNum(boolean isLoadMore, String productId) {
        // Not paged: no page state is touched, and only the data part of the reply is passed to
        // the view along with the caller's flag.
        RequestHandler.getSelectorOrderTotalNum(new ReqProductDetails(productId), new HttpTaskListener<RespSelectorOrderNumEntity>(RespSelectorOrderNumEntity.class) {
            @Override
            public void onResponse(RespSelectorOrderNumEntity respEntity, ResponseStatus status) {
                mProductDetailView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (respEntity != null && respEntity.code == Constants.COMPLETE && respEntity.data != null) {
                        mProductDetailView.completeSelectorOrder(isLoadMore, respEntity.data);
                    } else {
                        mProductDetailView.showErrorView();
                        mProductDetailView.showMessage(respEntity.msg);
                    }
                } else {
                    mProductDetailView.showErrorView();
                    mProductDetailView.showMessage(respEntity.msg);
                }
            }
        }, mProductDetailView);
    }

    /**
     * 帮选订单
     *
     * @param isLoadMore
     * @param productId
     */
    @Override
    public void loadSelectorOrderDetails(final boolean isLoadMore, String productId) {
        // Same reset and advance rule as the comment list, applied to the selector order page
        // index.
        if (isLoadMore) {
            mProductOrderListPageIndex = 1;
        } else {
            mProductOrderListPageIndex++;
        }
        RequestHandler.getSelectorOrderList(new ReqSelectorOrderListEntity(productId, mProductOrderListPageIndex), new HttpTaskListener<RespSelectorOrderDetailsEntity>(RespSelectorOrderDetailsEntity.class) {
            @Override
            public void onResponse(RespSelectorOrderDetailsEntity respEntity, ResponseStatus status) {
                mProductDetailView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (respEntity != null && respEntity.code == Constants.COMPLETE && respEntity.data != null) {
                        // As with comments, the total is a page count and hasMore is true while
                        // the current index is below it. Example: totalPages 4 and page 4 gives
                        // false.
                        mProductOrderListPageTotalPage = respEntity.data.totalPages;
                        boolean hasMore = mProductOrderListPageIndex < mProductOrderListPageTotalPage;
                        mProductDetailView.completeSelectorOrderDetails(isLoadMore, hasMore, respEntity.data);
                    } else {
                        mProductDetailView.showErrorView();
                        mProductDetailView.showMessage(respEntity.msg);
                    }
                } else {
                    mProductDetailView.showErrorView();
                    mProductDetailView.showMessage(respEntity.msg);
                }
            }
        }, mProductDetailView);
    }
}
