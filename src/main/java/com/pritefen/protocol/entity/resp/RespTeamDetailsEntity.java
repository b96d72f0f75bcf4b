/*
 * Models a paged team-details response and flattens it for display. data nests TeamDetailsEntity,
 * then one DetailsEntity per record, then Merchtype rows, each with its own MerchtypeEntity list.
 * The static builder walks that tree in order and emits one TeamDetailsShowEntity per Merchtype,
 * so a list view can render rows flat while record-level values appear on one row only.
 */
package com.pritefen.protocol.entity.resp;

import java.util.ArrayList;
import java.util.List;

public class RespTeamDetailsEntity extends BaseResp {
    public class MerchtypeEntity {
        /**
         * quantity : 7
         * merchtypecontent : aa:
         */

        public String quantity;
        public String merchtypecontent;
    }

    public class Merchtype {
        /**
         * amount : 11.00
         * teambrokerage : 0.00
         * brokerage : 0.88
         * merchtypecontent : aa:
         * quantity : 7
         */
        public String brokerage;
        public String amount;
        public String teambrokerage;
        public String twobrokerage;
        public String merchtypecontent;
        public List<MerchtypeEntity> merchtype;
        public String quantity;
        public String title;
    }

    public class DetailsEntity {
        public String dateline;

        public String amount;
        public String avatra;
        public String nickname;
        public List<Merchtype> merchtypes;
    }

    public class TeamDetailsEntity {

        public int total;
        public List<DetailsEntity> data;
    }

    public TeamDetailsEntity data;

    /**
     * 处理数据：每条记录的日期和总额只显示在其最后一个规格行上
     */
    public static List<TeamDetailsShowEntity> builder(TeamDetailsEntity entity) {
        // Builds a fresh list and only reads the input entity, never changing it.
        List<TeamDetailsShowEntity> showDatas = new ArrayList<>();
        // entity.data and every details.merchtypes must be non-null, or the loops throw
        // NullPointerException. A record with an empty merchtypes list adds no rows.
        for (DetailsEntity details : entity.data) {
            List<Merchtype> types = details.merchtypes;
            for (int j = 0; j < types.size(); j++) {
                TeamDetailsShowEntity detailsShowEntity = new TeamDetailsShowEntity();
                Merchtype type = types.get(j);
                detailsShowEntity.title = type.title;
                // Copies the list reference, so the show row and its source Merchtype share one
                // MerchtypeEntity list. twobrokerage, quantity and merchtypecontent are not
                // carried over.
                detailsShowEntity.merchtype = type.merchtype;
                detailsShowEntity.amount = type.amount;
                detailsShowEntity.teambrokerage = type.teambrokerage;
                detailsShowEntity.brokerage = type.brokerage;

                // Example: a record with three Merchtype rows yields j = 0, 1 and 2. Only j = 2
                // gets the record's dateline and its amount as total, while 0 and 1 get empty
                // strings.
                if (j == types.size() - 1) {
                    // A record with a single Merchtype row takes this branch at j = 0, since 0
                    // equals size - 1, so it shows its date and total.
                    detailsShowEntity.dateline = details.dateline;
                    detailsShowEntity.total = details.amount;
                } else {
                    detailsShowEntity.dateline = "";
                    detailsShowEntity.total = "";
                }

                showDatas.add(detailsShowEntity);
            }
        }

        return showDatas;
    }

    /**
     * Flat display row filled by builder. total holds the parent DetailsEntity.amount, while
     * amount holds the row's own Merchtype.amount.
     */
    public static class TeamDetailsShowEntity {
        public String amount;
        public String teambrokerage;
        public String brokerage;
        public String dateline;
        public String title;
        public String total;
        public List<MerchtypeEntity> merchtype;

    }
}
