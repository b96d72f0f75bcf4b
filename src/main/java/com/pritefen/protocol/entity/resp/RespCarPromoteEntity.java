/*
 * Response describing a cart promotion: Promote carries the promotion's id, name and type, its
 * full promote_rules list, the hit_target_* amount and rule, the about_target_* amount and rule,
 * and per-type results in hit_target_rules_list. Every rule object reuses
 * ShoppingCartOrderEntity.PromoteRules.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.ShoppingCartOrderEntity;

import java.util.List;

/**
 * 购物车折扣（临期商品折扣）
 */
public class RespCarPromoteEntity extends BaseResp {


    /**
     * data : {"promote_id":"3","promote_name":"满减","promote_rules":[{"merchandiseTypeId":"9255","amount":"10","quantity":"4","soldout":"1"}],"promote_rules_type":"3","about_target_amount":"","about_target_rules":{"merchandiseTypeId":"","amount":"","quantity":"","soldout":""},"hit_target_amount":"10","hit_target_rules":{"merchandiseTypeId":"9255","amount":"10","quantity":"4","soldout":"1"},"hit_target_rules_list":[{"promote_rules_type":"1","hit_target_amount":"20"},{"promote_rules_type":"2","hit_target_amount":"2"}]}
     */

    public Promote data;

    public class Promote {
        /**
         * promote_id : 3
         * promote_name : 满减
         * promote_rules : [{"merchandiseTypeId":"9255","amount":"10","quantity":"4","soldout":"1"}]
         * promote_rules_type : 3
         * about_target_amount :
         * about_target_rules : {"merchandiseTypeId":"","amount":"","quantity":"","soldout":""}
         * hit_target_amount : 10
         * hit_target_rules : {"merchandiseTypeId":"9255","amount":"10","quantity":"4","soldout":"1"}
         * hit_target_rules_list : [{"promote_rules_type":"1","hit_target_amount":"20"},{"promote_rules_type":"2","hit_target_amount":"2"}]
         */

        public String promote_id;
        public String promote_name;
        /**
         * Type code as text; "3" in the sample, while the list entries below carry "1" and "2".
         */
        public String promote_rules_type;
        /**
         * The sample sends "" here and all-empty strings inside about_target_rules, so empty
         * values must be handled as well as null.
         */
        public String about_target_amount;
        public String hit_target_amount;
        public ShoppingCartOrderEntity.PromoteRules about_target_rules;
        /**
         * In the sample this equals the single promote_rules entry (merchandiseTypeId 9255, amount
         * 10, quantity 4), alongside hit_target_amount "10".
         */
        public ShoppingCartOrderEntity.PromoteRules hit_target_rules;
        public List<ShoppingCartOrderEntity.PromoteRules> promote_rules;
        public List<Rules> hit_target_rules_list;
    }

    public class Rules {
        /**
         * promote_rules_type : 1
         * hit_target_amount : 20
         */

        public String promote_rules_type;
        public String hit_target_amount;
        /**
         * Absent from the sample entries, so it stays null unless the server sends it.
         */
        public ShoppingCartOrderEntity.PromoteRules hit_target_rules;
    }
}
