/*
 * Saves a shopping or chat "material" to the device and reports one final outcome. The material
 * can include copied text, a rendered QR code image, downloaded pictures and queued videos. Each
 * insertTask overload resets the shared counters and subscribes mDownloadMsg, then starts the
 * work. The QR build, the file downloads and the immediate shortcuts all report back as
 * DownloadMsg events. The subscriber counts those events into mPresentSize, records the QR and
 * image flags, and calls checkComplete. checkComplete publishes SaveMaterialMsg success or failure
 * and then reset, which also unsubscribes. Only one task runs at a time; mTaskingFalg rejects
 * overlapping calls.
 */
package com.pritefen.engine;

import android.app.Activity;
import android.text.TextUtils;

import com.pritefen.AppConfig;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ChatMaterialMsg;
import com.pritefen.common.event.msg.DownloadMsg;
import com.pritefen.common.event.msg.SaveMaterialMsg;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.entity.ChatMaterialInfoEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.CacheQrcodeViewUtils;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.MD5Utils;
import com.pritefen.utils.StringUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class MaterialEngine {
	private final static String TAG = MaterialEngine.class.getName();

	/**
	 * Number of DownloadMsg path events the current task waits for. It stays 0 for video and
	 * QR-only saves, so a single QR result can satisfy the count check.
	 */
	private volatile int mLimit;

	/**
	 * Both empty flags are copied into the success message, so listeners can tell whether a QR
	 * image or pictures were actually produced.
	 */
	private boolean mQrcodeEmpty;
	private boolean mImagesEmpty;

	/**
	 * Counts every DownloadMsg whose filePath is non-empty, including marker strings such as
	 * "video", "null" or "empty", so each item counts once whatever its outcome.
	 */
	private volatile int mPresentSize = 0;

	// 1 = success, 2 = fail
	private volatile int mDownloadImgFlag = 1;

	private String mTag;
	private boolean mTaskingFalg;

	/**
	 * 1 = picture save, 2 = video/text save, 3 = chat material save; this value is passed on in
	 * the success message.
	 */
	private int mSaveType = 0;

	// 1 = success, 2 = fail
	private volatile int mCacheViewFlag;

	/**
	 * Runs QR rendering and gallery inserts away from the caller's thread; their results come back
	 * only through DownloadMsg events.
	 */
	private ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();

	private int mSaveRequest = 0;

	/**
	 * Volatile, so the double-checked lazy creation in getInstante publishes a fully built
	 * instance to other threads.
	 */
	private static volatile MaterialEngine mInstante;

	public static MaterialEngine getInstante() {
		if (mInstante == null) {
			synchronized (MaterialEngine.class) {
				if (mInstante == null) {
					mInstante = new MaterialEngine();
				}
			}
		}
		return mInstante;
	}


	private MaterialEngine() {
	}

	/**
	 * Video overload: there are no pictures and no QR code, so the DownloadMsg("", 1) published
	 * below reaches checkComplete with mPresentSize 0 >= mLimit 0 and completes at once. The video
	 * is only queued on DonwloadEngine and not awaited.
	 */
	public void insertTask(final String tag, final String videourl) {
		try {
			if (!mTaskingFalg) {
				mSaveType = 2;
				// Subscribing must come before any publish in this call; otherwise the immediate
				// DownloadMsg would go unheard and the task would never finish.
				mDownloadMsg.subsribe();
				mTaskingFalg = true;
				mTag = tag;
				mQrcodeEmpty = true;
				mCacheViewFlag = 1;
				if (!TextUtils.isEmpty(videourl)) {
					DonwloadEngine.getInstante().addVideoTask(String.valueOf(videourl.hashCode()), videourl);
				}
				mImagesEmpty = true;
				mDownloadImgFlag = 1;
				if (mCacheViewFlag == 1) {
					new DownloadMsg("", mCacheViewFlag).publish();
				}
			} else {
				new SaveMaterialMsg(mTag, SaveMaterialMsg.SAVE, "素材正在保存中").publish();
			}
		} catch (Exception e) {
			Logger.exception(e);
			new SaveMaterialMsg(mTag, SaveMaterialMsg.FAIL, "素材保存失败，请重试").publish();
			reset();
		}
	}

	public void insertTask(final String tag, final Activity activity, final String name, final String price, final String url, final String filepath,
	                       String copysText, final String mVideoUrl) {
		try {
			if (!mTaskingFalg) {
				mSaveType = 2;
				mDownloadMsg.subsribe();
				mTaskingFalg = true;
				this.mTag = tag;
				CopyUtils.copysText(activity, copysText);
				// A QR image is built only when the identity check passes and both url and
				// filepath are present. In every other case the QR part counts as already
				// succeeded (flag 1, marked empty).
				if (BusinessUtils.checkSelectIdentity()) {
					if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(filepath)) {
						builderQrcode(name, price, url, filepath);
					} else {
						mQrcodeEmpty = true;
						mCacheViewFlag = 1;
					}
				} else {
					mQrcodeEmpty = true;
					mCacheViewFlag = 1;
				}
				if (!TextUtils.isEmpty(mVideoUrl)) {
					DonwloadEngine.getInstante().addVideoTask(String.valueOf(mVideoUrl.hashCode()), mVideoUrl);
				}
				mImagesEmpty = true;
				mDownloadImgFlag = 1;
				// If a QR build was started, mCacheViewFlag is still pending here, so completion
				// waits for the QR task's own message.
				if (mCacheViewFlag == 1) {
					new DownloadMsg("", mCacheViewFlag).publish();
				}
			} else {
				new SaveMaterialMsg(mTag, SaveMaterialMsg.SAVE, "素材正在保存中").publish();
			}
		} catch (Exception e) {
			Logger.exception(e);
			new SaveMaterialMsg(mTag, SaveMaterialMsg.FAIL, "素材保存失败，请重试").publish();
			reset();
		}
	}


	/**
	 * Picture overload: success needs both the QR result and every picture. Example: with three
	 * URLs and a QR build, mLimit becomes 3, and success is published only after the third path
	 * event, and only if the QR task reported 1.
	 */
	public void insertTask(final String tag, final Activity activity, final String name, final String price, final String url, final String filepath, String copysText, List<String> images) {
		try {
			if (!mTaskingFalg) {
				mSaveType = 1;
				mDownloadMsg.subsribe();
				mTaskingFalg = true;
				mTag = tag;
				CopyUtils.copysText(activity, copysText);
				if (BusinessUtils.checkSelectIdentity()) {
					if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(filepath)) {
						builderQrcode(name, price, url, filepath);
					} else {
						mQrcodeEmpty = true;
						mCacheViewFlag = 1;
					}
				} else {
					mQrcodeEmpty = true;
					mCacheViewFlag = 1;
				}
				saveImage(images);
			} else {
				new SaveMaterialMsg(mTag, SaveMaterialMsg.SAVE, "素材正在保存中").publish();
			}
		} catch (Exception e) {
			Logger.exception(e);
			new SaveMaterialMsg(mTag, SaveMaterialMsg.FAIL, "素材保存失败，请重试").publish();
			reset();
		}
	}

	/**
	 * 聊天素材保存
	 *
	 * @param tag
	 * @param activity
	 * @param listMaterInfo
	 */
	public void insertTask(final String tag, final Activity activity, final List<ChatMaterialInfoEntity> listMaterInfo) {
		try {
			if (!mTaskingFalg) {
				// Chat saves never build a QR code, so the QR side is marked done before the
				// downloads start.
				mCacheViewFlag = 1;
				mQrcodeEmpty = true;
				mSaveType = 3;
				mDownloadMsg.subsribe();
				mTaskingFalg = true;
				mTag = tag;
				downloadMaterInfo(listMaterInfo);
			} else {
				new SaveMaterialMsg(mTag, SaveMaterialMsg.SAVE, "素材正在保存中").publish();
			}
		} catch (Exception e) {
			Logger.exception(e);
			new SaveMaterialMsg(mTag, SaveMaterialMsg.FAIL, "素材保存失败，请重试").publish();
			reset();
		}
	}

	/**
	 * Renders the QR share image on the pool and publishes qrcode 1 (ready or already cached) or 2
	 * (save returned an empty path).
	 */
	private void builderQrcode(final String name, final String price, final String url, final String filepath) {
		final Runnable task = new Runnable() {
			@Override
			public void run() {
				final String mSaveDir = AppConfig.getInstant().getShareImagePath();
				// The file is named by the MD5 of the share URL, so a later save of the same URL
				// finds the existing image and skips rendering.
				final String filename = MD5Utils.getMd5(url) + ".jpg";
				File qrcodefile = new File(mSaveDir, filename);
				if (!qrcodefile.exists()) {
					if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filepath)) {
						new DownloadMsg("", 1).publish();
					} else {
						String path = CacheQrcodeViewUtils.save(name, price, url, filepath);
						int cache = 1;
						if (TextUtils.isEmpty(path)) {
							cache = 2;
						}
						new DownloadMsg("", cache).publish();
					}
				} else {
					new DownloadMsg("", 1).publish();
				}
			}
		};
		mCachedThreadPool.submit(task);
	}


    /**
     * Download chat material files; videos go to the video download queue
     *
     * @param listMaterInfo
     */
	private void downloadMaterInfo(List<ChatMaterialInfoEntity> listMaterInfo) {
		// Chat files go to the share-transmit directory, named by the URL's MD5 plus the URL's own
		// suffix.
		final String mDirectory = AppConfig.getInstant().getSharetransmit();
		// A null list throws here, and the caller's catch turns that into a FAIL message and
		// reset.
		mLimit = listMaterInfo.size();
		// With no entries, nothing else will publish, so this message with mCacheViewFlag 1
		// completes the task directly (0 >= 0).
		if (mLimit == 0) {
			mDownloadImgFlag = 1;
			new DownloadMsg("", mCacheViewFlag).publish();
		}
		for (ChatMaterialInfoEntity info : listMaterInfo) {
			if (info != null) {
				try {
					String suffix = StringUtils.suffix(info.url);
					File localfile = new File(mDirectory, MD5Utils.getMd5(info.url) + suffix);
					// Videos are handed to DonwloadEngine and counted as done at once through the
					// "video" marker; their download is not tracked here.
					if (TextUtils.equals(info.msgtype, "video")) {
						DonwloadEngine.getInstante().addVideoTask(String.valueOf(info.url.hashCode()), info.url, "chatMaterial");
						new DownloadMsg("video").publish();
					} else {
						if (!localfile.exists()) {
							RequestHandler.donwloadFile(info.url, new FileCallBack(mDirectory, localfile.getName()) {
								@Override
								public void onError(Call call, Exception e, int id) {
									new DownloadMsg("fail").publish();
								}

								@Override
								public void onResponse(final File response, int id) {
									try {
										final Runnable task = new Runnable() {
											@Override
											public void run() {
												GalleryUtils.insertMedia(mDirectory + "/" + response.getName(), response.getName());
												GalleryUtils.refreshGallery(mDirectory);
											}
										};
										mCachedThreadPool.submit(task);
									} catch (Exception e) {
										Logger.exception(e);
									} finally {
										// The path event is published in finally, so the count
										// advances even if scheduling the gallery insert throws;
										// the gallery refresh itself is not awaited.
										if (response != null && !TextUtils.isEmpty(response.getAbsolutePath())) {
											new DownloadMsg(response.getAbsolutePath()).publish();
										} else {
											new DownloadMsg("response").publish();
										}
									}
								}
							});
						} else {
							new DownloadMsg(localfile.getAbsolutePath()).publish();
						}
					}
				} catch (Exception e) {
					// The flag is set before publishing, so the resulting checkComplete takes the
					// failure branch rather than merely counting the item.
					mDownloadImgFlag = 2;
					new DownloadMsg("exception").publish();
					Logger.exception(e);
				}
			} else {
				// Null entries still publish a marker so that mPresentSize can reach mLimit.
				new DownloadMsg("null").publish();
			}
		}
	}

	/**
	 * Download original image
	 *
	 * @param images
	 */

	private void downloadImg(List<String> images) {
		String mDirectory = AppConfig.getInstant().getShareImagePath();
		mLimit = images.size();
		for (String url : images) {
			try {
				if (!TextUtils.isEmpty(url)) {
					// The local name comes from the plain URL, while the bytes come from the
					// watermarked original URL below. A second save of the same URL therefore
					// finds the cached file.
					File localfile = new File(mDirectory, MD5Utils.getMd5(url) + ".jpg");
					if (!localfile.exists()) {
						String originalwatermark = ImageLoaderConfig.originalWatermark(url);
						RequestHandler.donwloadFile(originalwatermark, new FileCallBack(mDirectory, localfile.getName()) {
							@Override
							public void onError(Call call, Exception e, int id) {
								new DownloadMsg("fail").publish();
							}

							@Override
							public void onResponse(final File response, int id) {
								try {
									final Runnable task = new Runnable() {
										@Override
										public void run() {
											GalleryUtils.insertMedia(mDirectory + "/" + response.getName(), response.getName());
											GalleryUtils.refreshGallery(mDirectory);
										}
									};
									mCachedThreadPool.submit(task);
								} catch (Exception e) {
									Logger.exception(e);
								} finally {
									if (response != null && !TextUtils.isEmpty(response.getAbsolutePath())) {
										new DownloadMsg(response.getAbsolutePath()).publish();
									} else {
										new DownloadMsg("response").publish();
									}
								}
							}
						});
					} else {
						new DownloadMsg(localfile.getAbsolutePath()).publish();
					}
				} else {
					// Empty URLs publish a marker rather than being skipped, keeping the count
					// equal to the list size.
					new DownloadMsg("empty").publish();
				}
			} catch (Exception e) {
				mDownloadImgFlag = 2;
				new DownloadMsg("exception").publish();
				Logger.exception(e);
			}

		}


	}

	private void saveImage(List<String> lists) {
		// For a null or empty list, the picture side counts as succeeded, and success is published
		// at once only if the QR side has already reported 1.
		if (lists != null && lists.size() > 0) {
			downloadImg(lists);
		} else {
			mImagesEmpty = true;
			mDownloadImgFlag = 1;
			if (mCacheViewFlag == 1) {
				new DownloadMsg("", mCacheViewFlag).publish();
			}
		}
	}

	private void addCompleteImageSize(boolean flag) {
		mPresentSize++;
		checkComplete();
	}


	/**
	 * Three outcomes: success when all items are counted and both flags are 1; failure when either
	 * flag is 2; otherwise nothing happens and the engine waits for more events. Both terminal
	 * branches call reset, so later stray events are ignored.
	 */
	private void checkComplete() {
		Logger.d(TAG, "mPresentSize=" + mPresentSize + ",mLimit=" + mLimit + ",mDownloadImgFlag=" + mDownloadImgFlag + ",mCacheViewFlag=" + mCacheViewFlag);
		if (mPresentSize >= mLimit && mDownloadImgFlag == 1 && mCacheViewFlag == 1) {
			SaveMaterialMsg massage = new SaveMaterialMsg(mTag, SaveMaterialMsg.SUCCEED, "");
			massage.imagesEmpty = mImagesEmpty;
			massage.qrcodeEmpty = mQrcodeEmpty;
			massage.saveType = mSaveType;
			massage.publish();
			if (TextUtils.equals(mTag, "ChatMaterialActivity")) {
				new ChatMaterialMsg(ChatMaterialMsg.SUCCEED, ChatMaterialMsg.TYPE_IMAGE, "ChatMaterialActivity").publish();
			}
			reset();
		} else if (mDownloadImgFlag == 2) {
			new SaveMaterialMsg(mTag, SaveMaterialMsg.FAIL, "图片保存失败,请重试").publish();
			// The chat failure message is published for every tag, not only for
			// ChatMaterialActivity.
			new ChatMaterialMsg(ChatMaterialMsg.FAIL, ChatMaterialMsg.TYPE_IMAGE, "ChatMaterialActivity").publish();
			reset();
		} else if (mCacheViewFlag == 2) {
			new SaveMaterialMsg(mTag, SaveMaterialMsg.FAIL, "网络异常,二维码下载失败").publish();
			reset();
		}
	}


	/**
	 * Also public, so callers can abandon a task. Clearing the counters and unsubscribing means
	 * any download callbacks that arrive later are no longer counted.
	 */
	public void reset() {
		mTag = "";
		mTaskingFalg = false;
		mQrcodeEmpty = false;
		mImagesEmpty = false;
		mPresentSize = 0;
		mSaveType = 0;
		mLimit = 0;
		mCacheViewFlag = 0;
		mDownloadImgFlag = 0;
		mDownloadMsg.unsubscribe();
	}


	private EventHub.Subscriber<DownloadMsg> mDownloadMsg = new EventHub.Subscriber<DownloadMsg>() {
		@Override
		public void onPublish(DownloadMsg msg) {
			// Any qrcode value other than 1 or 2 leaves the QR state unchanged, so path-only
			// events do not disturb it.
			if (msg.qrcode == 1) {
				mCacheViewFlag = 1;
			} else if (msg.qrcode == 2) {
				mCacheViewFlag = 2;
			}
			if (TextUtils.equals(msg.filePath, "fail")) {
				mDownloadImgFlag = 2;
			} else if (!TextUtils.isEmpty(msg.filePath)) {
				mPresentSize++;
				// The picture flag moves from pending to success only once the count reaches
				// mLimit and no failure has been recorded.
				if (mPresentSize >= mLimit && mDownloadImgFlag != 2) {
					mDownloadImgFlag = 1;
				}
			} else if (TextUtils.equals(msg.filePath, "exception")) {
				mDownloadImgFlag = 2;
			}
			checkComplete();
		}
	};

}
