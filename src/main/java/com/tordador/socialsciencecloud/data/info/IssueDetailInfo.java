/*
 * Wraps one issue record under subject, plus three attachment records: application form, leaflet
 * and other materials.
 */
package com.tordador.socialsciencecloud.data.info;

public class IssueDetailInfo {

    public Issue subject;
    public AttachInfo applicationFormFile;
    public AttachInfo leafletFile;
    public AttachInfo otherFaterialsFile;

    /**
     * A non-static inner class, so an Issue instance needs an enclosing IssueDetailInfo.
     */
    public class Issue {

        public String id;
        public String contentId;
        public String projectName;
        public String deptId;
        public String projectRequirement;
        public boolean hasOutlayLimit;
        /**
         * The total amount is an int, with the hasOutlayLimit and needApproval flags beside it.
         */
        public int projectTotalAmount;
        public boolean needApproval;
        public String outlaySource;
        public String signUpDeadline;
        public String subjectSource;
        public String subjectType;
        public String remark;
        public int subjectStatus;
        public int responseCount;
        public String createTime;
        public String createUser;
    }
}
