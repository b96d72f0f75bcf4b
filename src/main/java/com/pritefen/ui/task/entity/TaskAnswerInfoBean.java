/*
 * Describes one answer task: a title, a type and a list of questions, each with numbered options
 * that carry a correctness flag and UI selection state. The fragments turn these objects into JSON
 * strings with GsonUtils to pass them through Bundle arguments.
 */
package com.pritefen.ui.task.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 答题bean
 */

public class TaskAnswerInfoBean implements Serializable {
    public String title;//"选词填空： 第二步  确定角色 ",
    @Deprecated
    public int taskId;//1,
    public int type;//5,
    public List<AnswerInfoBean> content;

    /**
     * One question. It is sent on its own to each TaskQuestionFragment as the "testBean" JSON
     * argument.
     */
    public static class AnswerInfoBean {
        public String question; //"先",
        public String analyse; //"先，先生，先知",
        public int num; //5,
        @Deprecated
        public int testId; //77
        public List<OptionsBean> option;

        public static class OptionsBean {
            @Deprecated
            public int optionid; //199,
            public String questionItem; //"很久以前",
            public int isTrue; //0,不对 1,正确
            public int num; //1
            /**
             * hasAnswered and isSelected are client-side state, changed as the user picks options.
             */
            public boolean hasAnswered; //是否已经选择过
            public boolean isSelected;//当前是否已经选中
        }
    }
}
