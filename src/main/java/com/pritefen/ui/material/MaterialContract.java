/*
 * Pairs the material presenter and view: loadMaterial requests a page, and completeMaterial
 * returns it with a has-more flag and the caller's flag.
 */
package com.pritefen.ui.material;

import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class MaterialContract {

    public interface Presenter extends BasePresenter {
        void loadMaterial(boolean type, String merchandiseId);
    }

    public interface View extends BaseView<Presenter> {
        void completeMaterial(boolean type, boolean hasMore, RespSellerStoryEntity.ResSellerStory data);
    }
}
