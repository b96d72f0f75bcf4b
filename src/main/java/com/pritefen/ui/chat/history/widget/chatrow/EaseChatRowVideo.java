/*
 * Renders one video message row in the chat history. It picks the received or sent layout, finds
 * its views, then fills them from the first body of the message payload: thumbnail, duration and
 * size. Glide loads the thumbnail, and the bitmap's aspect ratio decides the image view's size
 * before a scaled copy is set. Tapping the bubble opens VideoActivity with the first body's url
 * and thumb. A second thumbnail routine reads a decoded bitmap from the shared EaseImageCache, or
 * decodes the local file on a background task and caches it.
 */
package com.pritefen.ui.chat.history.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.TextFormater;
import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.ui.chat.history.entity.YHDXPayloadMessage;
import com.pritefen.ui.video.VideoActivity;
import com.pritefen.utils.BitmapToByteUtils;
import com.pritefen.utils.YHDXUtils;

import java.io.File;

public class EaseChatRowVideo extends EaseChatRowFile {

	private ImageView imageView;
	private TextView timeLengthView;
	private TextView sizeView;

	public EaseChatRowVideo(Context context, YHDXBaseMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflateView() {
		// Message direction chooses the layout, and inflate attaches it to this row as its root.
		inflater.inflate(message.direct() == YHDXBaseMessage.Direct.RECEIVE ?
		        R.layout.ease_row_received_video : R.layout.ease_row_sent_video, this);
	}

	@Override
	protected void onFindViewById() {
		imageView = (ImageView) findViewById(R.id.chatting_content_iv);
		sizeView = (TextView) findViewById(R.id.chatting_size_iv);
		timeLengthView = (TextView) findViewById(R.id.chatting_length_iv);
		ImageView playView = (ImageView) findViewById(R.id.chatting_status_btn);
		// percentageView is not declared in this class; it is an inherited field filled here.
		percentageView = (TextView) findViewById(R.id.percentage);
	}

	@Override
	protected void onSetUpView() {
		// A null payload or an empty bodies array throws inside this try, so the failure is logged
		// through Logger instead of escaping view setup.
		try {
			YHDXPayloadMessage payloadMessageData = message.getBodys();
			String thumbPath = payloadMessageData.bodies[0].thumb;

			if(thumbPath!=null){
				showImage(thumbPath);
			}

			String timeLenth= payloadMessageData.bodies[0].length;
			//时间显示
			if(!TextUtils.isEmpty(timeLenth)&& !TextUtils.equals(timeLenth,"0")){
				try {
					
				    int size = Integer.valueOf(payloadMessageData.bodies[0].length);
					timeLengthView.setText(String.valueOf(size));
				} catch (Exception e) {
					Logger.exception(e);
				}
			}
			if (message.direct() == YHDXBaseMessage.Direct.RECEIVE) {
				// For received rows the size text is set only when length is exactly "0"; a parse
				// failure here is swallowed silently.
				if(!TextUtils.isEmpty(timeLenth)&&TextUtils.equals(timeLenth,"0")){
					try {
						String size = TextFormater.getDataSize(Integer.valueOf(payloadMessageData.bodies[0].length));
						sizeView.setText(size+"");
						sizeView.setVisibility(View.INVISIBLE);
					} catch (Exception e) {
					}
				}
			}else{
				// For sent rows the size comes from the local file at the body url, and only when
				// that file exists. File.length() supplies the byte count to format.
				if(payloadMessageData.bodies[0].url!=null && new File(payloadMessageData.bodies[0].url).exists()){
					String size = TextFormater.getDataSize(new File(payloadMessageData.bodies[0].url).length());
					sizeView.setText(size+"");
					sizeView.setVisibility(View.INVISIBLE);
				}
			}
			// Received rows are reset to the placeholder and the thumbnail load starts again. The
			// return keeps handleSendMessage for sent rows only.
			if (message.direct() == YHDXBaseMessage.Direct.RECEIVE) {
				imageView.setImageResource(R.drawable.img_product_default1);
				if(thumbPath!=null){
					showImage(thumbPath);
				}
				return;
			} else {
				handleSendMessage();
			}
		}catch (Exception e){
			Logger.exception(e);
		}
	}

	@Override
	protected void onBubbleClick() {
		EMLog.d(TAG, "video view is on click");

		// The cast requires this row to have been built with an Activity context, otherwise it
		// throws ClassCastException.
		VideoActivity.gotoActivity(
				(Activity)context,
				message.payload.bodies[0].url,
				message.payload.bodies[0].thumb, 0);
	}

	public void showImage(final String url){
		Glide.with(context)
				.asBitmap()
				.load(url)
				.into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
						if (bitmap == null){
							return;
						}
						ViewGroup.LayoutParams params = imageView.getLayoutParams();
						// Landscape gets 125x70 dp, square gets 120x120 dp and portrait gets
						// 75x120 dp. For example, a 1280x720 bitmap is wider than tall and takes
						// the first branch.
						if(bitmap.getWidth()>bitmap.getHeight()){
							params.width = YHDXUtils.dip2px(125);
							params.height = YHDXUtils.dip2px(70);
						}else if(bitmap.getWidth() == bitmap.getHeight()){
							params.width = YHDXUtils.dip2px(120);
							params.height = YHDXUtils.dip2px(120);
						}else{
							params.width = YHDXUtils.dip2px(75);
							params.height = YHDXUtils.dip2px(120);
						}

						// The bitmap is rescaled to the same pixel size as the params, so the view
						// and image match before both are applied.
						Bitmap newbm = BitmapToByteUtils.zoomImage(bitmap, params.width, params.height);

						imageView.setLayoutParams(params);
						imageView.setImageBitmap(newbm);

					}
				});
	}

	/**
	 * video or file thumbnail
	 *
	 * @param thumbernailPath local thumbnail path
	 * @param iv target image view
	 * @param thumbUrl thumbnail url
	 * @param message the message
	 */
	private void showVideoThumbView(String thumbernailPath, ImageView iv, String thumbUrl, YHDXBaseMessage message) {
		// first check local thumbnail image path
		Bitmap bitmap = EaseImageCache.getInstance().get(thumbernailPath);
		if (bitmap != null) {
			//for video
			if (bitmap.getHeight() > bitmap.getWidth()){
				ViewGroup.LayoutParams params = iv.getLayoutParams();
				params.height = YHDXUtils.dip2px(125);
				params.width = YHDXUtils.dip2px(70);

				iv.setLayoutParams(params);
			}else{
				ViewGroup.LayoutParams params = iv.getLayoutParams();
				params.height = YHDXUtils.dip2px(70);
				params.width = YHDXUtils.dip2px(125);

				iv.setLayoutParams(params);
			}
			iv.setImageBitmap(bitmap);
		} else {
			// Cache miss: decoding runs off the main thread, bounded by 480x480, and yields null
			// when the local file is absent.
			new AsyncTask<Void, Void, Bitmap>() {

				@Override
				protected Bitmap doInBackground(Void... params) {
					if (new File(thumbernailPath).exists()) {
						return ImageUtils.decodeScaleImage(thumbernailPath, 480, 480);
					} else {
						return null;
					}
				}

				@Override
				protected void onPostExecute(Bitmap result) {
					super.onPostExecute(result);
					if (result != null) {
						// Storing under the same path lets the next call take the cache-hit
						// branch.
						EaseImageCache.getInstance().put(thumbernailPath, result);
						iv.setImageBitmap(result);

					} else {
						if (message.status() == EMMessage.Status.FAIL) {
							EaseCommonUtils.isNetWorkConnected(activity);
						}
					}

				}
			}.execute();

		}

	}
}
