/*
 * Wraps a list of resume rows. Each row is TalentListEntity's resume row plus an apply_recruit_id
 * field.
 */
package com.entity;

import java.util.List;

public class ResumeLibraryEntity {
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
         * Adds apply_recruit_id to the talent list row. As a subclass, this row can be passed
         * wherever TalentListEntity.ListBean.ResumeListBean is expected, but the extra field is
         * then only reachable after a cast.
         */
        public static class ResumeListBean extends TalentListEntity.ListBean.ResumeListBean {
            private String apply_recruit_id;

            public String getApply_recruit_id() {
                return apply_recruit_id;
            }

            public void setApply_recruit_id(String apply_recruit_id) {
                this.apply_recruit_id = apply_recruit_id;
            }
        }
    }
}
