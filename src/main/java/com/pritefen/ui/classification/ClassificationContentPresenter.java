/*
 * Presenter that loads the category list and paged content lists through RequestHandler and passes
 * the results to the bound view. Both content loaders share one page counter. A refresh resets the
 * counter to 1, and a load-more advances it before the request is sent. On failure the counter is
 * moved back so the same page can be requested again. Every request is tagged with the view, which
 * lets detach cancel all of them together.
 */
package com.pritefen.ui.classification;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCategoryContentEntity;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.reqeust.ReqRecommendToYouEntity;
import com.pritefen.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.protocol.entity.resp.ResClassificationEntity;

import java.util.List;

public class ClassificationContentPresenter implements ClassificationContentContract.Presenter {
    /**
     * Current page number, shared by both content loaders; 0 until the first load, and content
     * requests always start from page 1 on refresh.
     */
    private int mIndexPage = 0;
    /**
     * Fixed page size sent with every content request.
     */
    private int mSize = 10;
    private ClassificationContentContract.View mView;

    public ClassificationContentPresenter(ClassificationContentContract.View view) {
        mView = view;
        // Registers this presenter with the view, so the view holds its presenter before any
        // request is made.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getCategoryContentList(final boolean isRefresh, final String id, int sort, final int type, int pageFlag) {

        // The page number is changed before the request so the request carries it; the callback
        // later compares against this same value.
        if (isRefresh) {
            mIndexPage = 1;
        } else {
            mIndexPage++;
        }

        // Passing mView as the tag lets detach cancel this request later.
        RequestHandler.getClassificationContent(new ReqCategoryContentEntity(id, sort, mIndexPage, mSize), new HttpTaskListener<ResClassificationContentEntity>(ResClassificationContentEntity.class) {
            @Override
            public void onResponse(ResClassificationContentEntity data, ResponseStatus status) {
                // A result counts as successful only if the transport succeeded and the body code
                // equals Constants.COMPLETE.
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        if (null != data.data && data.data.data != null && data.data.data.size() > 0) {
                            // hasNext is true while pages remain: on page 2 with totalPages 3 it
                            // is true (2 < 3), and on page 3 it is false.
                            mView.completeCategoryContentList(data, mIndexPage < data.data.totalPages);
                        } else {
                            // A missing or empty list is reported as null with no next page,
                            // leaving the view to choose its empty state.
                            mView.completeCategoryContentList(null, false);
                        }
                    } else {
                        // Undoes the increment made before the request, so the next load-more asks
                        // for the same page again.
                        mIndexPage--;
                        mView.showMessage(data.msg);
                        mView.showErrorView();
                    }
                } else {
                    mIndexPage--;
                    // data is null-checked here because a failed transport may return no body.
                    if (data != null) {
                        mView.showMessage(data.msg);
                    }
                    mView.showErrorView();
                }
            }
        }, mView);

    }

    @Override
    public void getCategoryList() {
        RequestHandler.getClassificationList(new ReqNullEntity(), new HttpTaskListener<ResClassificationEntity>(ResClassificationEntity.class) {
            @Override
            public void onResponse(ResClassificationEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        // The category list is the body's data field.
                        List<ResClassificationEntity.ClassificationBean> list = data.data;
                        // A null list and an empty list are both treated as no categories.
                        if (null != list && list.size() != 0) {
                            mView.completeCategoryList(data);
                        } else {
                            mView.showEmptyCategoryListData();
                        }
                    } else {
                        // Category failures use showCategoryErrorView, which is separate from the
                        // content error view.
                        mView.showCategoryErrorView();
                        if (data != null) {
                            mView.showMessage(data.msg);
                        }
                    }
                } else {
                    mView.showCategoryErrorView();
                    if (data != null) {
                        mView.showMessage(data.msg);
                    }
                }
            }
        }, mView);

    }

    @Override
    public void getReCommendToYouContent(final boolean isRefresh, int categoryId, int sort, int type, int pageFlag) {
        if (isRefresh) {
            mIndexPage = 1;
        } else {
            mIndexPage++;
        }

        // Uses the same page counter as getCategoryContentList, so switching between the two
        // loaders carries the page number across.
        RequestHandler.getRecommendToYouContent(new ReqRecommendToYouEntity(categoryId, sort, mIndexPage, mSize), new HttpTaskListener<ResClassificationContentEntity>(ResClassificationContentEntity.class) {

            @Override
            public void onResponse(ResClassificationContentEntity data, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (data.code == Constants.COMPLETE) {
                        if (null != data.data && data.data.data != null && data.data.data.size() > 0) {
                            // Recommended content is delivered through
                            // completeCategoryContentList, with the same hasNext rule as the
                            // category content.
                            mView.completeCategoryContentList(data, mIndexPage < data.data.totalPages);
                        } else {
                            mView.completeCategoryContentList(null, false);
                        }
                    } else {
                        // Here the counter is moved back only after a load-more; a failed refresh
                        // leaves it at 1.
                        if (!isRefresh) {
                            mIndexPage--;
                        }
                        mView.showMessage(data.msg);
                        mView.showErrorView();
                    }
                } else {
                    if (!isRefresh) {
                        mIndexPage--;
                    }
                    if (data != null) {
                        mView.showMessage(data.msg);
                    }
                    mView.showErrorView();
                }
            }
        }, mView);
    }

    @Override
    public void detach() {
        // Cancels every pending request that was tagged with mView.
        RequestHandler.cancalTag(mView);
    }


}
