/*
 * Practice task result: data carries the nearest task's id, elapsed time, invite count and fan
 * list, plus an imgUrl; each fan gives an id, nickname and avatar.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 练兵场任务返回结果
 */

public class ResePracticeTaskEntity extends BaseResp implements Serializable {
    public Entity data;

    public static class Entity {
        /**距离'我'最近的假粉方的任务ID，没有则为当前任务ID */
        public String userId;
        /**距离'我'最近的假粉方的任务已过时长*/
        public String diffTime;
        /**距离'我'最近的假粉方的现有拉新数，没有任务时为0*/
        public int inviteNum;
        /**距离'我'最近的假粉方的粉丝列表，没有任务时为空列表*/
        public List<User> fansList;
        public String imgUrl;
    }

    /**
     * Static, so fan entries can be created without an enclosing response.
     */
    public static class User {
        /**粉丝ID*/
        public String userId;
        /**粉丝昵称*/
        public String nickname;
        /**粉丝头像地址*/
        public String avatar;
    }
}
