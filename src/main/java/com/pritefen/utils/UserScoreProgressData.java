/*
 * Turns a list of level thresholds and a user's score into pixel widths and step counts for a
 * level progress bar sized from the screen width. setData must run first. It resets every field,
 * finds the segment the score falls in, and derives the bar length and its count of 10-pixel
 * steps. It also seeds the current position from a value read per task id. The getters then expose
 * these numbers, turning steps back into pixels with speed, while setCurrentProgress and
 * setCurrentLevelNode let a caller move the position and node between calls.
 */
package com.pritefen.utils;

import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.protocol.entity.TaskAwardEntity;
import com.pritefen.protocol.entity.resp.RespTasklimitEntity;

import java.util.ArrayList;
import java.util.List;

public class UserScoreProgressData {
    public static final String TAG = "UserScoreData";

    /**
     * Pixels per progress step: widths divided by it give step counts, and getCurrentProgressX
     * multiplies steps back into pixels.
     */
    public static final int speed = 10;

    // 实习进度
    public int mLevelProgress; // 本阶段的实习进度
    public RespTasklimitEntity.TaskEntity mEntity;

    // 传入的数据信息
    public List<TaskAwardEntity> mLevelList = new ArrayList<TaskAwardEntity>();
    private int mCurrentLevelNode;
    private int mLevelNodeNum;
    /**
     * Computed once when the object is built, from the same screen width / 4 that
     * getNodeAverageWith reads on every call, so the two match only while that width is unchanged.
     */
    private int mLevelSpacing = DisplayMetricsTools.getWidthPixels() / 4;

    // 进度条信息
    private int mProgressBarWidth; // 进度条整体的长度
    private int mMyLevelProgressWidth; // 本阶段我的等级进度条长度
    private int mTotalProgress; // 进度值
    private int mCurrentProgress; // 现在进度值的长度

    public int mScore; // 等级的信息

    public int mMaxLevelScore; // 最大等级

    public List<TaskAwardEntity> getmLevelList() {
        return mLevelList;
    }

    public int getNodeAverageWith() {
        return DisplayMetricsTools.getWidthPixels() / 4;
    }

    public boolean setData(List<TaskAwardEntity> levelList, int score, RespTasklimitEntity.TaskEntity entity) {
        reset();

        this.mLevelList = null;
        this.mLevelList = levelList;
        this.mEntity = null;
        this.mEntity = entity;
        this.mScore = score;
        mCurrentLevelNode = 0;
        mLevelNodeNum = mLevelList.size();
        mMyLevelProgressWidth = getNodeAverageWith();
        float preScore = 0;
        // Walks the thresholds in order, with preScore holding the previous threshold, until the
        // score is below one or the last level is reached; that segment adds the score's fraction
        // of one spacing. Example with width 1080 (node 270, spacing 270), amounts 100, 300, 600
        // and score 200: i=0 gives 270 and preScore 100, then i=1 gives 270 + 0.5*270 - 270 = 135.
        for (int i = 0; i < mLevelList.size(); i++) {
            TaskAwardEntity data = mLevelList.get(i);
            if (mScore < data.amount || i == mLevelList.size() - 1) {
                mMyLevelProgressWidth = (int) (mMyLevelProgressWidth
                        + (mScore - preScore) / (data.amount - preScore) * mLevelSpacing - getNodeAverageWith());
                break;
            } else {
                mMyLevelProgressWidth = getNodeAverageWith() + mLevelSpacing * i;
                preScore = data.amount;
            }
        }

        // With fewer than two levels, returns false before the bar width, step counts and current
        // progress are set, so those keep the zeros from reset.
        if (mLevelList == null || mLevelList.size() < 2) {
            return false;
        }
        // 等级所用的进度条长度
        mMaxLevelScore = mLevelList.get(mLevelList.size() - 1).amount;
        // Once the score reaches the top threshold the bar gets one extra node width; in the
        // example 600 is not reached, so the bar is 2*270 = 540 pixels.
        if (mScore >= mMaxLevelScore) {
            mProgressBarWidth = getNodeAverageWith() + (mLevelNodeNum - 1)
                    * mLevelSpacing;
        } else {
            mProgressBarWidth = (mLevelNodeNum - 1) * mLevelSpacing;
        }

        // In the example, 540/10 gives 54 steps and 135*54/540 gives mLevelProgress 13; integer
        // division truncates both.
        mTotalProgress = mProgressBarWidth / speed;
        mLevelProgress = mMyLevelProgressWidth * mTotalProgress / mProgressBarWidth;
        // Compares with the step count read for this task id with default 0: a lower new value
        // restarts from 0, otherwise the stored value becomes the starting position.
        if (mLevelProgress < SharedPreferencesUtils.getParam("the_task_id_score_" + mEntity.id, 0)) {
            mCurrentProgress = 0;
        } else if (mLevelProgress > SharedPreferencesUtils.getParam("the_task_id_score_" + mEntity.id, 0)) {
            mCurrentProgress = SharedPreferencesUtils.getParam("the_task_id_score_" + mEntity.id, 0);
        } else if (mLevelProgress == SharedPreferencesUtils.getParam("the_task_id_score_" + mEntity.id, 0)) {
            mCurrentProgress = SharedPreferencesUtils.getParam("the_task_id_score_" + mEntity.id, 0);
        } else {
            mCurrentProgress = 0;
        }

        // Keeps the start inside the bar by placing it speed steps short of the end.
        if (mCurrentProgress > mTotalProgress){
            mCurrentProgress = mTotalProgress - speed;
        }
        return true;
    }

    private void reset() {
        mLevelList = null;
        mCurrentLevelNode = 0;
        mLevelNodeNum = 0;
        mProgressBarWidth = 0;
        mMyLevelProgressWidth = 0;
        mTotalProgress = 0;
        mCurrentProgress = 0;
        mScore = 0;
        mMaxLevelScore = 0;
    }


    public int getLevelSpacing() {
        return mLevelSpacing;
    }

    public void setCurrentLevelNode(int currLevelNode) {
        mCurrentLevelNode = currLevelNode;
    }

    public int getCurrentLevelNode() {
        return mCurrentLevelNode;
    }

    public int getLevelNodeNum() {
        return mLevelNodeNum;
    }

    public int getProgressBarWidth() {
        return mProgressBarWidth;
    }

    public int getMyLevelProgressWidth() {
        return mMyLevelProgressWidth;
    }

    public int getTotalProgress() {
        return mTotalProgress;
    }

    public void setCurrentProgress(int progress) {
        mCurrentProgress = progress;
    }

    public int getCurrentProgress() {
        return mCurrentProgress;
    }

    public int getCurrentProgressX() {
        return mCurrentProgress * speed;
    }

    public int getNextLevelStartProgressX() {
        return mCurrentLevelNode * mLevelSpacing;
    }

    /**
     * Returns the threshold at index mCurrentLevelNode while a later level exists, otherwise -1.
     */
    public int getNextLevelScore() {
        if (mLevelList.size() > mCurrentLevelNode + 1) {
            return mLevelList.get(mCurrentLevelNode).amount;
        }
        return -1;
    }

    /**
     * Width in steps, truncated: 135 pixels gives 13.
     */
    public int getLevelTotalProgress() {
        return (int) (mMyLevelProgressWidth / (float) speed);
    }

    public int getMyLevelProgress() {
        return mLevelProgress;
    }

    /**
     * Reads the same key that setData compares against, so mEntity must already have been set by
     * setData.
     */
    public int getPreMyLevelProgress() {
        return SharedPreferencesUtils.getParam("the_task_id_score_" + mEntity.id, 0);
    }




}
