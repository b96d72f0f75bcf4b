/*
 * Handles clicks on voice message rows, playing each message's audio with one shared playback
 * state held in static fields. A click first stops any current playback and returns if it was this
 * same message. Otherwise it plays a cached mp3, named by the MD5 of the body url inside the voice
 * directory, or downloads the file to that name first. playVoice sends audio to the speaker or the
 * earpiece according to the EaseUI settings, prepares synchronously, records itself as current and
 * starts the icon animation. Completion or stopPlayVoice releases the player and clears the shared
 * flags.
 */
package com.pritefen.ui.chat.history.widget.chatrow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.ui.chat.ChatActivity;
import com.pritefen.ui.chat.history.entity.YHDXBaseMessage;
import com.pritefen.utils.MD5Utils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class EaseChatRowVoicePlayClickListener implements View.OnClickListener {

    YHDXBaseMessage message;
	ImageView voiceIconView;
	private AnimationDrawable voiceAnimation = null;
	MediaPlayer mediaPlayer = null;
	ImageView iv_read_status;
	Activity activity;
	private static final String TAG="VoicePlayClickListener";
	private YHDXBaseMessage.ChatType chatType;

    /**
     * These statics are shared by every listener, so a click on any row can stop another row's
     * playback. playVoice sets them and stopPlayVoice clears isPlaying and playMsgId.
     */
    public static boolean isPlaying = false;
    public static EaseChatRowVoicePlayClickListener currentPlayListener = null;
    public static String playMsgId;
    public List<YHDXBaseMessage> messageList;
    public int position;
    private BaseAdapter adapter;

    public EaseChatRowVoicePlayClickListener(YHDXBaseMessage message, ImageView v, ImageView iv_read_status, BaseAdapter adapter,
            Activity activity, List<YHDXBaseMessage> messageList, int position) {
        this.message = message;
        this.iv_read_status = iv_read_status;
        this.adapter = adapter;
        this.voiceIconView = v;
        this.activity = activity;
        chatType = message.getChatType();
        this.messageList = messageList;
        this.position = position;
    }

	/**
	 * voiceAnimation starts null and is assigned only in showAnimation, so this expects a playback
	 * that actually started.
	 */
	public void stopPlayVoice() {
		voiceAnimation.stop();
        // stop play voice
        if(message.direct()== YHDXBaseMessage.Direct.RECEIVE){
            voiceIconView.setImageResource(R.drawable.ease_chatfrom_voice_playing);
        }else{
            voiceIconView.setImageResource(R.drawable.row_voice_right);
        }

        if(mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        playMsgId = null;
	}

	public void playVoice(String filePath) {
		// A missing file returns before any shared state or audio routing changes.
		if(!(new File(filePath).exists())){
			return;
		}
        playMsgId = message.getMsgId();
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		mediaPlayer = new MediaPlayer();
		// Speaker on means normal mode, speakerphone and the ring stream. Speaker off means
		// in-call mode, the earpiece and the voice-call stream. The stream type must be set before
		// prepare.
		if(EaseUI.getInstance().getSettingsProvider().isSpeakerOpened()){
			audioManager.setMode(AudioManager.MODE_NORMAL);
		    audioManager.setSpeakerphoneOn(true);			
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
		}else{
		    audioManager.setSpeakerphoneOn(false);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
		}
		try {
			mediaPlayer.setDataSource(filePath);
			// prepare() blocks the calling thread until the file is ready. Any failure from here
			// on lands in the catch, which releases the player before isPlaying is set.
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// The player is nulled before stopPlayVoice so that method skips stopping and
					// releasing it a second time.
					mediaPlayer.release();
					mediaPlayer = null;
					stopPlayVoice(); // stop animation
				}
			});
            // The shared state is set only after prepare succeeds, just before playback starts.
            isPlaying = true;
            currentPlayListener = this;
			mediaPlayer.start();
			showAnimation();
			} catch (Exception e) {
				System.out.println();
				mediaPlayer.release();
				mediaPlayer = null;
		}

	}

    // show the voice playing animation
    private void showAnimation() {
        // play voice, and start animation
        if (message.direct() == YHDXBaseMessage.Direct.RECEIVE) {
            voiceIconView.setImageResource(R.anim.voice_from_icon);
        } else {
            voiceIconView.setImageResource(R.anim.voice_to_icon);
        }
        // The cast requires the voice_from_icon and voice_to_icon resources to inflate as
        // AnimationDrawable.
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }
	
	@Override
	public void onClick(View v) {
        // Clicking the message already playing toggles it off. A different message stops the
        // current one and continues to start this one.
        if (isPlaying) {
            if (playMsgId != null && playMsgId.equals(message.getMsgId())) {
                // same message
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice(); // change start new play

        }

        String url = message.body.bodies[0].url;
		// The cache name is MD5 of the body url plus ".mp3" in the voice directory, the same name
		// donwloadFile writes to, so a downloaded file is found on later clicks.
		File file = new File(AppConfig.getInstant().getVoicepath(), MD5Utils.getMd5(message.body.bodies[0].url)+".mp3");
		// A sent message with a cached file plays at once. Otherwise status decides: SUCCESS plays
		// the cache or downloads it, INPROGRESS only shows a toast, and FAIL shows a toast and
		// downloads anyway. Any other status does nothing.
		if(message.direct()== YHDXBaseMessage.Direct.SEND && file.exists()) {
            playVoice(file.getAbsolutePath());
        } else {
			if(message.status()== EMMessage.Status.SUCCESS){
				File f = new File(url);
				if(file.exists()&&file.isFile()) {
					playVoice(file.getAbsolutePath());
				}else{
					// When a permission is missing, the request is made and nothing downloads on
					// this click, so the user must tap again after granting.
					if (checkScrdStorage()) {
						if(activity!=null&&activity instanceof Activity){
							if(activity instanceof ChatActivity) {
								((ChatActivity) activity).getLoadingDialog().show();
							}
							donwloadFile(url);
						}
					}
				}
			}else if(message.status()== EMMessage.Status.INPROGRESS){
				Toast.makeText(activity,"正在下载语音，稍后点击",Toast.LENGTH_SHORT).show();
			}else if(message.status()== EMMessage.Status.FAIL){
				Toast.makeText(activity,"正在下载语音，稍后点击",Toast.LENGTH_SHORT).show();
				donwloadFile(url);
			}
        }
	}
    /**
     * 获取写入读取权限
     */
    public boolean checkScrdStorage() {
        // Below API 23 this returns true. From API 23 it checks write and then read, requests only
        // the first one missing (codes 225 and 226) and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(AppContext.getApp(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有权限
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        225);
                return false;
            }
            if (ContextCompat.checkSelfPermission(AppContext.getApp(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 没有权限
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        226);
                return false;
            }
        }
        return true;
    }
    private void donwloadFile(String url) {
        // The callback writes into the voice directory under the cache name; on error it hides the
        // loading dialog and shows a failure toast.
        RequestHandler.donwloadFile(url, new FileCallBack(AppConfig.getInstant().getVoicepath(), MD5Utils.getMd5(message.body.bodies[0].url)+".mp3") {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (activity instanceof ChatActivity) {
                    ((ChatActivity) activity).getLoadingDialog().hide();
                }
                ToastUtils.showToast("语音下载失败");
            }

            @Override
            public void onResponse(File response, int id) {
                if (response != null && response.exists()) {
                    if(activity!=null&&activity instanceof Activity) {
						if(activity instanceof ChatActivity){
							((ChatActivity) activity).getLoadingDialog().hide();
						}
                    }
                    // Another row may have started playing during the download, so that playback
                    // is stopped first.
                    if (isPlaying && currentPlayListener != null) {
                        currentPlayListener.stopPlayVoice();
                    }
                    // Playback runs on this listener, so the downloaded message becomes the
                    // current one.
                    playVoice(response.getAbsolutePath());
                }
            }
        });
    }

}
