/*
 * Wraps one demand record under requirement, with title, type, territory, payment, deadline,
 * counts, status flags and create/update user and time strings.
 */
package com.tordador.socialsciencecloud.data.info;

public class DemandDetailInfo {

    public Demand requirement;

    /**
     * Static nested, so it can be created without an outer DemandDetailInfo.
     */
    public static class Demand {

        public String id;
        public String requirementTitle;
        public String requirementType;
        public String requirementTerritory;
        public String paymentPoints;
        /**
         * The amount is a float, while paymentPoints stays a string.
         */
        public float paymentAmount;
        public String requirementExplain;
        public String deadlineTime;
        public boolean automaticPush;
        public String publishTime;
        public int viewCount;
        public int responseCount;
        public int releaseStatus;
        public int status;
        public String updateTime;
        public boolean stick;
        public String updateUser;
        public String createTime;
        public String createUser;
    }
}
