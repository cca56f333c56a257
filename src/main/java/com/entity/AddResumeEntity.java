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

    public static class ListBean {
        private List<JobCategoryBean> job_category;
        private List<SalaryBean> salary;
        private List<WorktimeBean> worktime;
        private List<EducationBean> education;

        public List<JobCategoryBean> getJob_category() {
            return job_category;
        }

        public void setJob_category(List<JobCategoryBean> job_category) {
            this.job_category = job_category;
        }

        public List<SalaryBean> getSalary() {
            return salary;
        }

        public void setSalary(List<SalaryBean> salary) {
            this.salary = salary;
        }

        public List<WorktimeBean> getWorktime() {
            return worktime;
        }

        public void setWorktime(List<WorktimeBean> worktime) {
            this.worktime = worktime;
        }

        public List<EducationBean> getEducation() {
            return education;
        }

        public void setEducation(List<EducationBean> education) {
            this.education = education;
        }

        public static class JobCategoryBean {
            private String cid;
            private String name;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class SalaryBean {
            private String cid;
            private String name;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class WorktimeBean {
            private String cid;
            private String name;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class EducationBean {
            private String cid;
            private String name;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
