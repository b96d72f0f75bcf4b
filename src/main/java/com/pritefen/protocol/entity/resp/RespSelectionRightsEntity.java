/*
 * Describes a selection-rights page. data is a SelectionRightsBean that holds the int codes
 * bought, position, salerStatus and showed, plus before, after and between objects for the stages.
 * Before, After and Between each declare their own Privilege and RecommendUser classes. These
 * share field names but are distinct types, so a value from one stage can't be stored in another
 * stage's field without copying. Every nested class implements Serializable, and all of them are
 * non-static inner classes, so building one with new needs an instance of its enclosing class.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSelectionRightsEntity extends BaseResp {

    public class SelectionRightsBean implements Serializable {
        public int bought;// 是否已经是严选用户  0：不是  1：是

        /**
         * position is a plain int. Nothing in these classes ties its value to which of before,
         * after or between is filled.
         */
        public int position; // 用户所处位置  0: 活动前用户 1：活动中用户  2: 活动后

        public Before before;// 活动前信息

        public After after;// 活动后信息

        public Between between;// 项目2信息 任务信息

        public int salerStatus;// 是否是除开要求外用户 1：是 0：不是 （选拔期间）合伙人

        public int showed;//是否弹框

        public class Before implements Serializable {
            public String price; //	入会金额
            public String rule; //	入会金额规则
            /**
             * This list uses Before's own Privilege type, not After.Privilege or
             * Between.Privilege.
             */
            public List<Privilege> privilegeList; //	用户特权列表
            public String welfareDescription; // 	用户权益展示模块描述
            public int rebate;//	有无返利（0为无返利，1为有返利）

            public RecommendUser recommendUser;

            /**
             * Calculator rows keep amount as a string, so any sum of them needs parsing first.
             */
            public List<Calculator> calculatorList;

            public int status;// 0:未入会，1:已升级

            public String applyRule;

            public class Privilege implements Serializable {
                public String icon;//	特权图标
                public String title;//	特权标题
                public String description; //特权描述
            }

            public class RecommendUser implements Serializable {
                public String avatar;
                public String nickname;
            }

            public class Calculator implements Serializable {
                public String title;//	金额描述
                public String amount;//	金额大小
                public String description;//	金额描述
            }
        }

        public class After implements Serializable {
            /**
             * 页面整体弹出框
             */
            public String remindText;

            public RecommendUser recommendUser;

            public String banner;
            /**
             * salerUpgrade holds rank progress as current and target pairs for fans and score,
             * with ints throughout except rankTitle.
             */
            public Upgrade salerUpgrade;

            public String applyRule;

            public String expire;
            public long expireDate;
            public int fansNum;
            public String inviteCode;
            /**
             * Entries in inviteList are told apart only by their inviteType code.
             */
            public List<Invite> inviteList;
            public List<Privilege> privilegeList;
            public int status;
            public int teamNum;
            /**
             * withdrawAmount is a string here, as it is in Between.
             */
            public String withdrawAmount;
            public String welfareDescription;
            /**
             * unexaminedCount is a plain int count, kept beside fansNum and teamNum.
             */
            public int unexaminedCount;
            public String announcement;


            public class Upgrade implements Serializable {//晋升信息
                public String rankTitle;//积分排名 0
                public int currentFansNum;
                public int targetFansNum;
                public int currentScore; //当前积分
                public int targetScore; //下一排名
                public int isTopRank;//是否是第一名，0/1
                public int expectFansNum;
                public int expectScore;
            }

            public class Privilege implements Serializable {
                public String description;
                public String icon;
                public String title;
            }

            public class Invite implements Serializable {
                public String inviteImgUrl;
                public String linkUrl;
                public int inviteType;//0：普通分享图，无跳转链接，不走接口   1：海报图，不走接口   2：喊好友加入严选，走接口

            }


            public class RecommendUser implements Serializable {
                public String avatar;
                public String nickname;
            }
        }

        public class Between implements Serializable {
            public String guideUrl;
            public String banner;
            public String welfareDescription;
            public int status;//用户状态，1.有任务；2.已结束；3.无资格
            public String applyRule;
            public RecommendUser recommendUser;
            public int withdrawStatus;//提现状态；1:荣耀会员,2:开心会员
            /**
             * expireDate is an int here but a long in After, so code that reads both must handle
             * the two types separately.
             */
            public int expireDate;
            public String withdrawAmount;
            public List<Privilege> privilegeList;
            /**
             * task holds the invite-task progress: counts and reward as strings, a countdown and
             * per-item details.
             */
            public Task task;
            /**
             * The adviser fields are flat strings here rather than a RecommendUser object.
             */
            public String adviserAvater;
            public String adviserNickname;
            public String adviserQCode;


            public class Task implements Serializable {
                public String inviteCount; //邀请人数
                public String rewardAmount;//奖励金额
                public String sendTips;//	消息提醒
                /**
                 * countdown is the only numeric field in Task. inviteCount and rewardAmount are
                 * strings.
                 */
                public long countdown;
                /**
                 * Each ItemList has its own taskStatus, avatar list and text rows.
                 */
                public List<ItemList> itemList;

                public class ItemList implements Serializable {
                    public int taskStatus;//任务状态；0：未开始，1：进行中，2：已经成功
                    public List<String> avatarList;//头像
                    /**
                     * Each TaskRewardAndInviteNum pairs an amount string and a count string with a
                     * text string.
                     */
                    public List<TaskRewardAndInviteNum> textItemList;

                    public class TaskRewardAndInviteNum implements Serializable {
                        public String amount; //	奖励金额
                        public String count;//	邀请人数
                        public String text;//	自定义文案
                    }
                }
            }

            public class Privilege implements Serializable {
                public String description;
                public String icon;
                public String title;
            }
            public class RecommendUser implements Serializable {
                public String avatar;
                public String nickname;
            }
        }
    }

    public SelectionRightsBean data;
}
