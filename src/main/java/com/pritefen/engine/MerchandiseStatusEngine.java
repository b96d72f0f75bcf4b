/*
 * Tracks per-merchandise group-buy status (created with a groupon id and slogan, or closed) and
 * applies it to product lists. addCreationTask and addCloseTask build a status and hand it to
 * OnProductUpdateMsg. addTask merges a status into an in-memory map of lists keyed by status.key
 * and stores the whole map as JSON in preferences under the user id plus "merchandiseStatus".
 * syncMerchandise copies matching statuses onto Product objects on the pool and publishes
 * MerchandiseStatusMsg. Map access synchronizes on the singleton.
 */
package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.common.event.msg.MerchandiseStatusMsg;
import com.pritefen.common.event.msg.OnProductUpdateMsg;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.protocol.entity.MerchandiseStatus;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MerchandiseStatusEngine {


	/**
	 * Status codes stored in MerchandiseStatus.status; syncMerchandise treats any value other than
	 * CREATION as closed.
	 */
	public static final String CREATION="1";

	public static final String CLOSE="2";

	private static MerchandiseStatusEngine mInstante;

	private String mRefreshDateKey="";
	private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();
	public static MerchandiseStatusEngine getInstante(){
		if(mInstante==null){
			synchronized (MerchandiseStatusEngine.class){
				if(mInstante==null){
					mInstante=new MerchandiseStatusEngine();
				}
			}
		}
		return mInstante;
	}

	public String getRefreshDateKey() {
		return mRefreshDateKey;
	}

	public void setRefreshDateKey(String refreshdateKey) {
		mRefreshDateKey = refreshdateKey;
	}

	/**
	 * Maps each key to the statuses filed under it, with at most one entry per merchandise id
	 * within a list, as addTask maintains.
	 */
	private HashMap<String, List<MerchandiseStatus>> mMerchandiseStatusMap = new HashMap<>();

	/**
	 * Stores a creation status keyed by merchandise id in OnProductUpdateMsg and publishes it for
	 * that id; nothing is added to the local map here.
	 */
	public void addCreationTask(String merchandiseid, String grouponid,String slogon,String shareurl){
		MerchandiseStatus status=new MerchandiseStatus();
		status.status=CREATION;
		status.grouponid=grouponid;
		status.slogon=slogon;
		status.merchandiseid=merchandiseid;
		status.shareurl=shareurl;
		OnProductUpdateMsg.put(status.merchandiseid,status);
		OnProductUpdateMsg.publish(status.merchandiseid);
	}

	public void addCloseTask(String merchandiseid){
		MerchandiseStatus status=new MerchandiseStatus();
		status.status=CLOSE;
		status.merchandiseid=merchandiseid;
		OnProductUpdateMsg.put(status.merchandiseid,status);
		OnProductUpdateMsg.publish(status.merchandiseid);
	}


	/**
	 * The merge runs on the pool, so a findKeyMap call right after addTask may not see it yet.
	 */
	public void addTask(final MerchandiseStatus status) {
		if (status == null) {
			return;
		}
		if (mMerchandiseStatusMap == null) {
			mMerchandiseStatusMap = new HashMap<>();
		}
		Runnable task = new Runnable() {
			@Override
			public void run() {
				synchronized (MerchandiseStatusEngine.this) {
				List<MerchandiseStatus> list = mMerchandiseStatusMap.get(status.key);
				if (list != null) {
					boolean flag = false;
					for (MerchandiseStatus mStatus : list) {
						// An existing entry for the same merchandise id is updated in place. Only
						// id, grouponid, status and key are copied; slogon and shareurl keep their
						// old values.
						if (TextUtils.equals(mStatus.merchandiseid, status.merchandiseid)) {
							mStatus.merchandiseid = status.merchandiseid;
							mStatus.grouponid = status.grouponid;
							mStatus.status = status.status;
							mStatus.key = status.key;
							flag = true;
							break;
						}
					}
					if (!flag) {
						list.add(status);
					}
				} else {
					List<MerchandiseStatus> mList = new ArrayList<>();
					mList.add(status);
					mMerchandiseStatusMap.put(status.key, mList);
				}
				// The whole map is serialized after every change, so the stored JSON always
				// matches the in-memory state at that point.
				SharedPreferencesUtils.setParam(LoginEngine.getUser().userid + "merchandiseStatus", GsonUtils.toJson(mMerchandiseStatusMap));
				}
			}
		};
		mCachedThreadPool.submit(task);
	}

	/**
	 * Returns null when the map is empty or the key is absent. Otherwise it returns the map's own
	 * list, which addTask may later change.
	 */
	public synchronized List<MerchandiseStatus> findKeyMap(String key) {
		if (mMerchandiseStatusMap == null || mMerchandiseStatusMap.size() == 0) {
			return null;
		}
		return mMerchandiseStatusMap.get(key);
	}

	/**
	 * Both lists must be non-empty or nothing is scheduled or published. The matched products are
	 * changed in place on the pool thread.
	 */
	public void syncMerchandise(final String tag, final List<ProductLine> productLines, final List<MerchandiseStatus> statuses) {
		if (statuses == null || statuses.size() == 0 || productLines == null || productLines.size() == 0) {
			return;
		}
		if (productLines == null || productLines.size() == 0) {
			return;
		}
		Runnable task = new Runnable() {
			@Override
			public void run() {
				List<Product> products = new ArrayList<>();
				for (ProductLine commodity : productLines) {
					if (commodity instanceof Product) {
						Product product = (Product) commodity;
						for (MerchandiseStatus mStatus : statuses) {
							if (TextUtils.equals(product.merchandiseId, mStatus.merchandiseid)) {
								if (TextUtils.equals(mStatus.status, MerchandiseStatusEngine.CREATION)) {
									// For example, grouponid "12" becomes 12. A non-numeric value
									// throws inside the task, and because the task goes through
									// submit, nothing is published.
									product.groupon.grouponid = Integer.valueOf(mStatus.grouponid);
									product.groupon.slogon = mStatus.slogon;
								} else {
									product.groupon.grouponid = 0;
									product.groupon.slogon = "";
								}
								// A product is added once for each matching status, so duplicate
								// statuses for one id add it more than once.
								products.add(product);
							}
						}
					}
				}
				if (products.size() > 0) {
					new MerchandiseStatusMsg(tag, products).publish();
				}
			}
		};
		mCachedThreadPool.submit(task);
	}

	/**
	 * Clears only the in-memory map; the JSON stored in preferences is left as it is.
	 */
	public synchronized void release() {
		if (mMerchandiseStatusMap != null && mMerchandiseStatusMap.size() != 0) {
			mMerchandiseStatusMap.clear();
		}
	}
}
