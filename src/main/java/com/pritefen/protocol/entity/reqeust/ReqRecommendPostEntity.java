/*
 * Holds a recommender's id and an applicant's profile as ten public strings, covering name,
 * gender, job, city, experience, reasons, selling strengths, self-assessment and WeChat id. Either
 * build it empty and fill the fields, or pass all ten to the full constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqRecommendPostEntity extends BaseRequestEntity {
    public String recommendid;//	引荐人用户id
    public String username;//	真实姓名
    public String gender;//	性别
    public String job;//	职务
    public String city;//	城市
    public String experience;//	参与优鲜市场
    public String knowwe;//	什么让你选择了我们
    public String master;//	擅长营销方式
    public String medesc;//	个人评价
    public String wxid;//	微信号

    public ReqRecommendPostEntity() {
    }

    /**
     * The parameters do not follow the field order: after city come knowwe, medesc, wxid, master,
     * experience. All ten are strings, so a swapped argument compiles without warning.
     */
    public ReqRecommendPostEntity(String recommendid,
                                  String username,
                                  String gender,
                                  String job,
                                  String city,
                                  String knowwe,
                                  String medesc,
                                  String wxid,
                                  String master,
                                  String experience
    ) {

            this.recommendid = recommendid;
            this.username = username;
            this.gender = gender;
            this.job = job;
            this.city = city;
            this.knowwe = knowwe;
            this.medesc = medesc;
            this.wxid = wxid;
            this.master = master;
            this.experience = experience;


    }

}
