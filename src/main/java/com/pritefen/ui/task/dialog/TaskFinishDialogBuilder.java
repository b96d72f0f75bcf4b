/*
 * Builds the dialog shown when a task is finished. initView loads the task_complete GIF into the
 * top image and attaches an animation listener once the image is set. That listener stops the
 * animation once frame 19 is reached, so it halts there instead of playing on. The one button
 * reports "go_task_home" to the listener. setNotice takes a notice but does not use it.
 */
package com.pritefen.ui.task.dialog;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.ui.dialog.builder.DialogBuilder;

public class TaskFinishDialogBuilder extends DialogBuilder implements View.OnClickListener {
    private TextView tvGoTaskHome;

    @Override
    public void buildContentView() {
        dialog.setMyContentView(R.layout.dialog_task_finish);
    }

    @Override
    public void initView() {
        SimpleDraweeView gifIvShow = (SimpleDraweeView) dialog.findViewById(R.id.iv_top_gif_task);
        tvGoTaskHome = (TextView) dialog.findViewById(R.id.tv_go_task_home_task);
        // The animation listener can only be added in onFinalImageSet, because the Animatable does
        // not exist until the GIF has been decoded. The cast assumes the loader yields an
        // AnimatedDrawable2.
        ImageLoader.loadGifResAuto(context, R.drawable.task_complete, gifIvShow, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, final Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                ((AnimatedDrawable2) anim).setAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationStart(AnimatedDrawable2 drawable) {

                    }

                    @Override
                    public void onAnimationStop(AnimatedDrawable2 drawable) {

                    }

                    @Override
                    public void onAnimationReset(AnimatedDrawable2 drawable) {

                    }

                    @Override
                    public void onAnimationRepeat(AnimatedDrawable2 drawable) {

                    }

                    @Override
                    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                        // Using >= rather than == still stops the animation if frame 19 is skipped
                        // and a later frame is reported first.
                        if (frameNumber >= 19) {
                            anim.stop();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvGoTaskHome.setOnClickListener(this);
    }


    public DialogBuilder setNotice(String notice) {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog stays open after the click; the listener gets the "go_task_home" key with
            // a null payload and position 0.
            case R.id.tv_go_task_home_task:
                if(mListener != null){
                    mListener.onItemClick("go_task_home", null, 0);
                }
                break;
        }
    }
}
