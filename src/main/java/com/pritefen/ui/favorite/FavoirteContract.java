/*
 * Pairs the favorites presenter and view: the presenter loads material pages by type, refresh flag
 * and id, and the view receives each page along with whether more pages follow.
 */
package com.pritefen.ui.favorite;

import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class FavoirteContract {
    public interface Presenter extends BasePresenter {
        void loadMaterial(String type, boolean isRefresh, String merchandiseid);
    }
    public interface View extends BaseView<Presenter> {
        void completeMaterial(boolean isRefresh, boolean hasMore, RespSellerStoryEntity.ResSellerStory respSellerStoryEntity);
    }
}
