/*
 * Binds a PagingListView whose rows are either categories (MaterialEntity) or materials
 * (Material), with a separate view type and layout for each so that recycled views fit their row.
 * Callers feed rows through the post methods, pick the list mode with setType and setTypeItem, and
 * may add a category header with setMaterialEntity. Material rows send collect and share actions
 * to the presenter. A video save goes through MaterialEngine tagged with the fragment's hash, and
 * its result comes back through the EventHub subscriber created with the adapter, which the owner
 * releases with unsubscribe. A timer owner can poll isCountTimer and call updateView once a
 * second.
 */
package com.pritefen.ui.materiallibrary.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.SaveMaterialMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.MaterialEngine;
import com.pritefen.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.ui.materiallibrary.MateriaLibraryPresenter;
import com.pritefen.ui.materiallibrary.MaterialLibraryActivity;
import com.pritefen.ui.materiallibrary.MaterialLlibrarysFragment;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.WechatUtils;
import com.pritefen.view.pagingListView.PagingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材库列表. ITEM_LIST rows are categories (a tap opens the category); ITEM_SUBJECT (one
 * category, shown as the list header) and ITEM_FAVORITE rows are materials, which can be
 * collected (in the "favorite" list, uncollecting removes it), shared to WeChat and, for a video,
 * saved to the album. A material with a countdown
 * shows the time left; updateView takes one second off each.
 */
public class MaterialLibraryAdapter extends AbstractAdapter<RespMaterialListEntity.MaterialBase> {

    /**
     * Only this typeItem keeps the subject header; any other value removes it.
     */
    private static final String ITEM_SUBJECT = "ITEM_SUBJECT";

    /**
     * Compared with "favorite" when a material is uncollected.
     */
    private String mType;
    /**
     * Passed along when a category row opens its own screen.
     */
    private String mTid;
    /**
     * Category shown by the current screen, compared as a string with each row's cid.
     */
    private String mCid;
    private String mTypeItem;
    private MateriaLibraryPresenter mPresenter;
    private PagingListView mListView;
    /**
     * Needed to save videos and to receive the save result; while it is null the save button stays
     * hidden.
     */
    private MaterialLlibrarysFragment mFragment;
    /**
     * Header view, added to the list at most once; null while no header is shown.
     */
    private View mSubjectHeader;

    public MaterialLibraryAdapter(Context context, List<RespMaterialListEntity.MaterialBase> list, String type,
                                  MateriaLibraryPresenter presenter, PagingListView listView) {
        super(context, list);
        mType = type;
        mPresenter = presenter;
        mListView = listView;
        // mSaveMsg is a field initializer, which Java runs before this constructor body, so it is
        // already set although it is declared below.
        mSaveMsg.subsribe();
    }

    /**
     * Result of a video save started here (tagged with the fragment).
     */
    private EventHub.Subscriber<SaveMaterialMsg> mSaveMsg = new EventHub.Subscriber<SaveMaterialMsg>() {
        @Override
        public void onPublish(SaveMaterialMsg msg) {
            // Only results tagged with this fragment's hash are taken, the same tag the save
            // button hands to MaterialEngine, so saves from other screens are ignored. A SAVE
            // status leaves the loading view showing.
            if (mFragment != null && TextUtils.equals(msg.tag, Logger.makeTag(mFragment.hashCode()))
                    && msg.status != SaveMaterialMsg.SAVE) {
                mFragment.hideLoadingView();
                if (msg.status == SaveMaterialMsg.SUCCEED) {
                    mFragment.startCompleteSaveVideoDialog(msg.qrcodeEmpty);
                } else {
                    BusinessUtils.optionFailToast(msg.message);
                }
            }
        }
    };

    /**
     * Undoes the subscription made in the constructor.
     */
    public void unsubscribe() {
        mSaveMsg.unsubscribe();
    }

    public void setMaterialLlibrarysFragment(MaterialLlibrarysFragment fragment) {
        mFragment = fragment;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setTid(String tid) {
        mTid = tid;
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    public void setTypeItem(String typeItem) {
        mTypeItem = typeItem;
        // Leaving subject mode drops the header, and clearing the field lets the next
        // setMaterialEntity inflate and add a new one.
        if (!ITEM_SUBJECT.equals(typeItem) && mSubjectHeader != null) {
            mListView.removeHeaderView(mSubjectHeader);
            mSubjectHeader = null;
        }
    }

    /**
     * The one category of a subject list, shown above its materials.
     */
    public void setMaterialEntity(RespMaterialListEntity.MaterialEntity entity) {
        // Later calls reuse the one header and only rebind its image and title. Unlike category
        // rows, the header gets no click listener.
        if (mSubjectHeader == null) {
            mSubjectHeader = inflater.inflate(R.layout.item_material_category, mListView, false);
            mListView.addHeaderView(mSubjectHeader);
        }
        ImageLoader.loadBannerItem(entity.cimg, (SimpleDraweeView) mSubjectHeader.findViewById(R.id.iv_image));
        ((TextView) mSubjectHeader.findViewById(R.id.tv_title)).setText(entity.ctitle);
    }

    public void post(List<RespMaterialListEntity.MaterialEntity> list) {
        // Copying into a new list widens List<MaterialEntity> to List<MaterialBase>, which Java
        // generics do not allow by a cast. A null list is passed on as null.
        update(list == null ? null : new ArrayList<RespMaterialListEntity.MaterialBase>(list));
    }

    public void postAll(List<RespMaterialListEntity.MaterialEntity> list) {
        addAll(list == null ? null : new ArrayList<RespMaterialListEntity.MaterialBase>(list));
    }

    public void postMaterial(List<RespMaterialListEntity.Material> list) {
        update(list == null ? null : new ArrayList<RespMaterialListEntity.MaterialBase>(list));
    }

    public void postMaterialAll(List<RespMaterialListEntity.Material> list) {
        addAll(list == null ? null : new ArrayList<RespMaterialListEntity.MaterialBase>(list));
    }

    /**
     * True while a listed material still counts down.
     */
    public boolean isCountTimer() {
        for (int i = 0; i < getCount(); i++) {
            RespMaterialListEntity.MaterialBase item = getItem(i);
            // Category rows and materials without a positive countdown are skipped, so false means
            // no timer needs to run.
            if (item instanceof RespMaterialListEntity.Material && counting((RespMaterialListEntity.Material) item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One second of every countdown has passed.
     */
    public void updateView() {
        for (int i = 0; i < getCount(); i++) {
            RespMaterialListEntity.MaterialBase item = getItem(i);
            // Only positive counts are decremented, so a count stops at 0. For example num 2 reads
            // 1 and then 0 after two calls, and the row then hides its countdown.
            if (item instanceof RespMaterialListEntity.Material && counting((RespMaterialListEntity.Material) item)) {
                ((RespMaterialListEntity.Material) item).countdown.num--;
            }
        }
        notifyDataSetChanged();
    }

    private boolean counting(RespMaterialListEntity.Material material) {
        return material.countdown != null && material.countdown.num > 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the branch in getView: 0 for categories with item_material_category and
        // 1 for materials with item_material_library, so a recycled view has the right layout.
        return getItem(position) instanceof RespMaterialListEntity.MaterialEntity ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RespMaterialListEntity.MaterialBase item = getItem(position);
        if (item instanceof RespMaterialListEntity.MaterialEntity) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_material_category, parent, false);
            }
            fillCategory(convertView, (RespMaterialListEntity.MaterialEntity) item);
        } else {
            // Every row that is not a category must be a Material, or the cast below fails.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_material_library, parent, false);
            }
            fillMaterial(convertView, (RespMaterialListEntity.Material) item);
        }
        return convertView;
    }

    private void fillCategory(View view, final RespMaterialListEntity.MaterialEntity entity) {
        ImageLoader.loadBannerItem(entity.cimg, (SimpleDraweeView) view.findViewById(R.id.iv_image));
        ((TextView) view.findViewById(R.id.tv_title)).setText(entity.ctitle);
        // The listener is set on every bind because the view may be recycled from another row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A category list inside that same category opens nothing more.
                if (!TextUtils.equals(mCid, String.valueOf(entity.cid))) {
                    // For example, a list shown for cid "12" opens nothing for a row with cid 12,
                    // while a row with cid 15 opens that category with the same tid.
                    MaterialLibraryActivity.gotoActivity((Activity) mContext, mTid, String.valueOf(entity.cid), entity.ctitle);
                }
            }
        });
    }

    private void fillMaterial(View view, final RespMaterialListEntity.Material material) {
        // 官方素材没有发布人：发布人一栏只在有发布人或倒计时时显示
        view.findViewById(R.id.layout_user).setVisibility(material.user != null || counting(material) ? View.VISIBLE : View.GONE);
        if (material.user != null) {
            ImageLoader.loadAvatar(material.user.avater, (SimpleDraweeView) view.findViewById(R.id.iv_avatar));
            ((TextView) view.findViewById(R.id.tv_name)).setText(material.user.name);
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(material.title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(material.content);
        // Picture priority is the video cover, then the object image, then the first file's url,
        // and an empty string when none of these exists.
        String image = material.video != null ? material.video.cover
                : material.object != null ? material.object.img
                : material.file != null && !material.file.isEmpty() ? material.file.get(0).url : "";
        ImageLoader.loadBannerItem(image, (SimpleDraweeView) view.findViewById(R.id.iv_image));

        TextView countdown = (TextView) view.findViewById(R.id.tv_countdown);
        countdown.setVisibility(counting(material) ? View.VISIBLE : View.GONE);
        if (counting(material)) {
            // num holds seconds and formatDataDay takes milliseconds, so 90 becomes 90000.
            countdown.setText(DateUtils.formatDataDay(material.countdown.num * 1000));
        }

        TextView collect = (TextView) view.findViewById(R.id.tv_collect);
        collect.setVisibility(material.canCollect == 1 ? View.VISIBLE : View.GONE);
        collect.setText(material.collected == 1 ? "已收藏" : "收藏");
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips locally and the list redraws before the server call, so the
                // label changes at once. The presenter gets only the id, and collecting and
                // uncollecting go through the same method.
                material.collected = material.collected == 1 ? 0 : 1;
                // In the favourites list an uncollected material leaves the list.
                if (material.collected == 0 && TextUtils.equals(mType, "favorite")) {
                    // The row is removed straight from the adapter's backing list, and the notify
                    // below redraws the list without it.
                    dataSetReference.remove(material);
                }
                notifyDataSetChanged();
                mPresenter.materialCollection(material.id);
            }
        });
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and content are shared as one text joined by a newline, and the share is
                // then recorded by material id.
                WechatUtils.shareText(material.title + "\n" + material.content, false);
                mPresenter.materialShare(material.id);
            }
        });
        View save = view.findViewById(R.id.tv_save);
        boolean video = material.video != null && !TextUtils.isEmpty(material.video.url);
        // The button shows only for a video with a url and a known fragment, which the click
        // handler below relies on.
        save.setVisibility(video && mFragment != null ? View.VISIBLE : View.GONE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage access nothing starts. Otherwise the loading view stays up until
                // mSaveMsg receives a non-SAVE result with this tag.
                if (mFragment.checkScrdStorage()) {
                    mFragment.showLoadingView();
                    MaterialEngine.getInstante().insertTask(Logger.makeTag(mFragment.hashCode()), material.video.url);
                }
            }
        });
    }
}
