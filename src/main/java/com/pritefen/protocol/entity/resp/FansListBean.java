package com.pritefen.protocol.entity.resp;

public class FansListBean {
    /**
     * level : -1
     * nickname : one
     * amount : 1
     * date : (1546527022804)
     * rebateText : 我的用户
     */

    public String avatar;
    /**
     * level is 1 or -1, and no other value is described.
     */
    public int level;//1是好队员，-1不好队员
    public String nickname;
    public String amount;
    /**
     * The sample date is a millisecond value in parentheses, so it is kept as a String and is not
     * parsed.
     */
    public String date;
    public String rebateText;
    public String userId;
}
