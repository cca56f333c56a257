/*
 * Holds four option lists, each a list of HuntingChooseEntity, under one ListBean reached through
 * getList. The outer object and ListBean only store and return references; nothing is copied or
 * checked, so any field stays null until its setter runs.
 */
package com.entity;

import java.util.List;

public class AddResumeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Groups the four lists side by side; they are independent, so one may be null or empty while
     * the others are filled.
     */
    public static class ListBean {
        private List<HuntingChooseEntity> job_category;
        private List<HuntingChooseEntity> salary;
        private List<HuntingChooseEntity> worktime;
        private List<HuntingChooseEntity> education;

        public List<HuntingChooseEntity> getJob_category() {
            return job_category;
        }

        public void setJob_category(List<HuntingChooseEntity> job_category) {
            this.job_category = job_category;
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

        public List<HuntingChooseEntity> getEducation() {
            return education;
        }

        public void setEducation(List<HuntingChooseEntity> education) {
            this.education = education;
        }
    }
}
