/*
 * Wraps one unit request record under ufp: unit name, credit code, contact details, int status,
 * option text and an attachment.
 */
package com.tordador.socialsciencecloud.data.info;

public class UnitForgetPWDInfo {

    public UfpBean ufp;

    public static class UfpBean {

        public String id;
        public String createtime; // 创建时间
        public String option; // 审核通过意见
        public int status; // 0 申请 1 未通过 2 通过
        public String mail; // 存入邮箱
        public String unifiedSocialCreditCode; // 统一社会信用代码
        public String unitname;
        public String phone;
        public String name;
        /**
         * attachFile is a plain string, while attachFileF holds an AttachInfo record.
         */
        public String attachFile;

        public AttachInfo attachFileF;
    }
}
