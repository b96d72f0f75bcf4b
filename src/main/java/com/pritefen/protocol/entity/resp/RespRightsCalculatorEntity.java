/*
 * The data of this response feeds a rights calculator: a consumed amount, a saved amount, an
 * opening date and a list of Calculator rows.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespRightsCalculatorEntity extends BaseResp {
    public RightsCalculatorBean data;

    public class RightsCalculatorBean {
        public String consumeAmount; //消费金额，用于在计算器顶部展示
        public String saveAmount;//节省金额，用于在计算器底部展示
        public String openingDate;//成为优质严选用户时间，转为MM/dd格式
        /**
         * Each Calculator row keeps its amount as a string, so any arithmetic on it needs parsing
         * first.
         */
        public List<Calculator> calculatorList;

        public class Calculator {
            public String title;//展示标题
            public String amount;//展示金额
            public String description;
        }
    }
}
