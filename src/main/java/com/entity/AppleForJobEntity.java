/*
 * Holds apply_recruit_info inside a ListBean; each row inherits the fields of
 * RecruitmentInformationEntity.ListBean.RecruitListBean and adds apply_recruit_id.
 */
package com.entity;

import java.util.List;

public class AppleForJobEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ApplyRecruitInfoBean> apply_recruit_info;

        public List<ApplyRecruitInfoBean> getApply_recruit_info() {
            return apply_recruit_info;
        }

        public void setApply_recruit_info(List<ApplyRecruitInfoBean> apply_recruit_info) {
            this.apply_recruit_info = apply_recruit_info;
        }

        /**
         * As a subclass it fits wherever the inherited recruit row is expected; only code that
         * knows this type sees apply_recruit_id.
         */
        public static class ApplyRecruitInfoBean extends RecruitmentInformationEntity.ListBean.RecruitListBean {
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
