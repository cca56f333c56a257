/*
 * Groups six option lists: a welfare list, plus lists named for job category, work property,
 * education, salary and work time. All of them are typed as HuntingChooseEntity or its subclass.
 * Each getter and setter only reads or stores the list reference.
 */
package com.entity;

import java.util.List;

public class PostRecruitmentEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Typed with its own WelfareBean, unlike the five other lists, which use
         * HuntingChooseEntity directly and so also accept a WelfareBean.
         */
        private List<WelfareBean> welfare;
        private List<HuntingChooseEntity> job_category_list;
        private List<HuntingChooseEntity> work_property;
        private List<HuntingChooseEntity> education;
        private List<HuntingChooseEntity> salary;
        /**
         * Any of these lists may be null or empty; no method fills in a default.
         */
        private List<HuntingChooseEntity> worktime;

        public List<WelfareBean> getWelfare() {
            return welfare;
        }

        public void setWelfare(List<WelfareBean> welfare) {
            this.welfare = welfare;
        }

        public List<HuntingChooseEntity> getJob_category_list() {
            return job_category_list;
        }

        public void setJob_category_list(List<HuntingChooseEntity> job_category_list) {
            this.job_category_list = job_category_list;
        }

        public List<HuntingChooseEntity> getWork_property() {
            return work_property;
        }

        public void setWork_property(List<HuntingChooseEntity> work_property) {
            this.work_property = work_property;
        }

        public List<HuntingChooseEntity> getEducation() {
            return education;
        }

        public void setEducation(List<HuntingChooseEntity> education) {
            this.education = education;
        }

        public List<HuntingChooseEntity> getSalary() {
            return salary;
        }

        public void setSalary(List<HuntingChooseEntity> salary) {
            this.salary = salary;
        }

        public List<HuntingChooseEntity> getWorktime() {
            return worktime;
        }

        public void setWorktime(List<HuntingChooseEntity> worktime) {
            this.worktime = worktime;
        }

        /**
         * An empty subclass whose only effect is its distinct type, which keeps lists of
         * PositionInformationEntity's WelfareBean from being assigned here.
         */
        public static class WelfareBean extends HuntingChooseEntity {
        }
    }
}
