package com.entity;

/** Event posted once a company application is submitted; the company page reloads on it. */
public class ApplyBackBean {
    private boolean status;

    public ApplyBackBean(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
