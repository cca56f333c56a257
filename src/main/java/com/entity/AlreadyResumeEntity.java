/*
 * Holds resume_list inside a ListBean; each row reuses every field of
 * TalentListEntity.ListBean.ResumeListBean by inheritance and adds one string, already_view_id.
 */
package com.entity;

import java.util.List;

public class AlreadyResumeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ResumeListBean> resume_list;

        public List<ResumeListBean> getResume_list() {
            return resume_list;
        }

        public void setResume_list(List<ResumeListBean> resume_list) {
            this.resume_list = resume_list;
        }

        /**
         * Being a subclass, a row can be passed wherever the inherited resume row type is
         * expected, with already_view_id simply not seen there.
         */
        public static class ResumeListBean extends TalentListEntity.ListBean.ResumeListBean {
            private String already_view_id;

            public String getAlready_view_id() {
                return already_view_id;
            }

            public void setAlready_view_id(String already_view_id) {
                this.already_view_id = already_view_id;
            }
        }
    }
}
