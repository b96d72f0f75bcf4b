/*
 * Returns one team user's avatar, nickname and mobile under data.
 */
package com.pritefen.protocol.entity.resp;

public class RespTeamUserInfoEntity extends BaseResp {


    public TeamUserEntity data;

    public class TeamUserEntity {

        public String avatar;
        public String nickname;
        public String mobile;
    }
}
