package com.pritefen.protocol.entity.resp;

public class RespLocationCoordinateEntity extends BaseResp {
    /*{"status": 0,
        "message": "成功",
        "data": {
	    "city": {"id": "552550499dcc35337ead829af0a9ddc6",
	"name": "东莞市"},
	"province": {"id": "f6480053a961f4c3532911d3995e833a",
        "name": "广东省",
        "munic": 0}
        }
    }*/
    public class City {
        public String id;
        public String name;
    }

    public class Province {
        public String id;
        public String name;
        /**
         * Held as text even though the sample sends the number 0.
         */
        public String munic;
    }

    /**
     * City and province each carry an id and a name.
     */
    public class Entity {
        public City city;
        public Province province;
    }

    public Entity data;
}
