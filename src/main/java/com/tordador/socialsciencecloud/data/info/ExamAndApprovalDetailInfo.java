/*
 * Detail view as key/value text pairs plus a list of attachments.
 */
package com.tordador.socialsciencecloud.data.info;

import java.util.List;

public class ExamAndApprovalDetailInfo {

    public List<TextDetail> list;
    public List<AttachInfo> attachs;

    public static class TextDetail {

        public String key;
        public String value;
    }
}
