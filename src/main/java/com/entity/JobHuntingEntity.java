/*
 * Wraps a single ListBean that groups a resume id, a gid value, a carousel, and two lists of
 * cards: talent entries keyed by resume_id and company entries keyed by company_id. Data goes in
 * only through setters and comes out through getters with no transformation, so every field stays
 * null until set and every list is shared with whoever passed it in.
 */
package com.entity;

import java.util.List;

public class JobHuntingEntity {
    /**
     * A single object here, not a list as the name suggests; it is null until setList is called.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Kept as a String; the same key name also appears on each RecommendTalentBean, and the
         * two are independent fields.
         */
        private String resume_id;
        private List<RecommendTalentBean> recommend_talent;
        private List<CompanyRecruitBean> company_recruit;
        private String gid;
        /**
         * Reuses the carousel element type from HomeOneEntityNew instead of declaring its own, so
         * a change to that nested class changes what this list holds.
         */
        private List<HomeOneEntityNew.ListBean.CarouselBean> carousel;

        public String getResume_id() {
            return resume_id;
        }

        public void setResume_id(String resume_id) {
            this.resume_id = resume_id;
        }

        public List<RecommendTalentBean> getRecommend_talent() {
            return recommend_talent;
        }

        public void setRecommend_talent(List<RecommendTalentBean> recommend_talent) {
            this.recommend_talent = recommend_talent;
        }

        public List<CompanyRecruitBean> getCompany_recruit() {
            return company_recruit;
        }

        public void setCompany_recruit(List<CompanyRecruitBean> company_recruit) {
            this.company_recruit = company_recruit;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public List<HomeOneEntityNew.ListBean.CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<HomeOneEntityNew.ListBean.CarouselBean> carousel) {
            this.carousel = carousel;
        }

        /**
         * One talent card: a picture value, a category name and the resume_id that identifies it;
         * all three are plain strings with no checking.
         */
        public static class RecommendTalentBean {
            private String head_pic;
            private String job_category_name;
            private String resume_id;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getJob_category_name() {
                return job_category_name;
            }

            public void setJob_category_name(String job_category_name) {
                this.job_category_name = job_category_name;
            }

            public String getResume_id() {
                return resume_id;
            }

            public void setResume_id(String resume_id) {
                this.resume_id = resume_id;
            }
        }

        /**
         * One company card: logo, name and company_id, stored as given.
         */
        public static class CompanyRecruitBean {
            private String company_logo;
            private String company_name;
            private String company_id;

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }
        }
    }
}
