/*
 * Wraps one application under paa: applicant identity and contact details, department, address,
 * workplace, rank, job title, option text and an int status.
 */
package com.tordador.socialsciencecloud.data.info;

public class ExamAndApprovalAccppealInfo {

    public PaaBean paa;

    public static class PaaBean {

        public String id;
        public String createtime;
        public String option;
        public String mail;
        public String name;
        public String idcard;
        public String sex;
        public String phone;
        public String qq;
        public String wechat;
        public String deptname;
        public String address;
        public String workSpace;
        public String rank;
        public String jobTitle;
        public String expectPhone;
        public String idcardPhoto;

        /**
         * The photo and the attach file each appear twice, once as a plain string and once as an
         * AttachInfo record below.
         */
        public String attachFile;
        public AttachInfo idcardPhotoFile;
        public AttachInfo attachFileF;

        public int status;
    }
}
