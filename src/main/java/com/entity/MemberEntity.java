/*
 * Holds one ListBean that pairs a MemberInfoBean of seventeen string attributes with a list of
 * SectionBean groups, each of which holds a list of SectionItemsBean entries with title, icon,
 * href, num and weburl. Every class in the file, outer and nested, implements Serializable, so the
 * whole tree can be written with Java object serialization. Fields are set and read only through
 * plain accessors with no copying or checks.
 */
package com.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable on the outer class alone would not suffice: Java serialization walks every
 * non-transient field, so ListBean and each nested bean also implement it; otherwise writing this
 * object throws NotSerializableException.
 */
public class MemberEntity implements Serializable {
    /**
     * Null until setList; the serialized form includes whatever ListBean is referenced here.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private MemberInfoBean member_info;
        /**
         * The lists must also be serializable for the whole object to serialize; the declared type
         * is the List interface, so that depends on the implementation the caller passes in, such
         * as ArrayList.
         */
        private List<SectionBean> section;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        public void setSection(List<SectionBean> section) {
            this.section = section;
        }

        /**
         * Groups items into one section; sections and their items keep list order as supplied, two
         * levels deep: section index, then item index.
         */
        public static class SectionBean implements Serializable {
            private List<SectionItemsBean> section_items;

            public List<SectionItemsBean> getSection_items() {
                return section_items;
            }

            public void setSection_items(List<SectionItemsBean> section_items) {
                this.section_items = section_items;
            }

            /**
             * One entry in a section; href and weburl are separate strings, and nothing here
             * chooses between them or checks that either is a valid URL.
             */
            public static class SectionItemsBean implements Serializable {
                private String title;
                private String icon;
                private String href;
                /**
                 * num is text, not a number; a blank or non-digit value is stored as given.
                 */
                private String num;
                private String weburl;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getHref() {
                    return href;
                }

                public void setHref(String href) {
                    this.href = href;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getWeburl() {
                    return weburl;
                }

                public void setWeburl(String weburl) {
                    this.weburl = weburl;
                }
            }
        }

        /**
         * Profile values, all strings, including ids, balance and sex; callers that compute with
         * balance or compare ids must parse them and handle null for any field never set.
         */
        public static class MemberInfoBean implements Serializable {
            /**
             * utype is stored as given, with no values defined here.
             */
            private String utype;
            private String head_pic;
            private String username;
            private String company_name;
            private String mobile;
            /**
             * province_id, city_id and area_id are three independent strings; nothing here keeps
             * them consistent with one another.
             */
            private String province_id;
            private String city_id;
            private String area_id;
            private String signature;
            private String profession;
            private String profession_name;
            private String email;
            private String authentication;
            private String company_id;
            /**
             * Balance is held as text, so no rounding or precision is applied here; any conversion
             * happens in the caller.
             */
            private String balance;
            private String invite_code;
            /**
             * sex is a free string; no allowed values are defined in this class.
             */
            private String sex;

            public String getUtype() {
                return utype;
            }

            public void setUtype(String utype) {
                this.utype = utype;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getProfession_name() {
                return profession_name;
            }

            public void setProfession_name(String profession_name) {
                this.profession_name = profession_name;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getAuthentication() {
                return authentication;
            }

            public void setAuthentication(String authentication) {
                this.authentication = authentication;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getInvite_code() {
                return invite_code;
            }

            public void setInvite_code(String invite_code) {
                this.invite_code = invite_code;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }
        }
    }
}
