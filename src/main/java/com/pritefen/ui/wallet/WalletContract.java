package com.pritefen.ui.wallet;

import com.pritefen.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.protocol.entity.resp.RespWalletSummaryEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * The wallet summary and the detail list are requested and reported separately, so each can
 * succeed or fail on its own. isSuccess reports the network result, not whether any data arrived.
 */
public class WalletContract {

    public interface View extends BaseView<Presenter> {

        /**
         * 钱包概览信息获取完成
         *
         * @param isSuccess     网络请求是否成功
         * @param walletSummary 钱包概览实体
         */
        void completeWalletSummary(boolean isSuccess, RespWalletSummaryEntity.WalletSummary walletSummary);

        /**
         * 钱包详情 List 获取完成
         *
         * @param isSuccess      网络请求是否成功
         * @param isRefresh      是否刷新操作
         * @param hasList        是否存在列表数据
         * @param walletInfoList 钱包详情
         */
        void completeWalletInfoList(boolean isSuccess, boolean isRefresh, boolean hasList, RespWalletDetailEntity.WalletDetail walletInfoList);
    }

    public interface Presenter extends BasePresenter {

        /**
         * 加载钱包概览信息
         */
        void loadWalletSummary();

        /**
         * @param isRefresh 是否刷新操作
         */
        void loadWalletInfolist(boolean isRefresh);
    }
}
