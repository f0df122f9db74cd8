/*
 * Holds one staff member's id, name and portrait URL together with four monthly counters and four
 * daily counters. They use the suffixes JD, FB, PD and SJ, the same ones Standings uses for its
 * totals and daily counts. All members are plain getters and setters with no derived values, and
 * nothing here ties the monthly counters to the daily ones.
 */
package com.elvevio.net.entity;

public class Performance {
    private int staffId;
    private String staffName;
    /**
     * Stored as a plain string and never parsed or checked here.
     */
    private String portUrl;
    /**
     * The monthly counters stay 0 unless a setter assigns them.
     */
    private int monthJD;
    private int monthFB;
    private int monthPD;
    private int monthSJ;
    /**
     * The daily counters are independent fields; nothing forces a daily value to stay at or below
     * the matching monthly value.
     */
    private int todayJD;
    private int todayFB;
    private int todayPD;
    private int todaySJ;

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getPortUrl() {
        return portUrl;
    }

    public void setPortUrl(String portUrl) {
        this.portUrl = portUrl;
    }

    public int getMonthJD() {
        return monthJD;
    }

    public void setMonthJD(int monthJD) {
        this.monthJD = monthJD;
    }

    public int getMonthSJ() {
        return monthSJ;
    }

    public void setMonthSJ(int monthSJ) {
        this.monthSJ = monthSJ;
    }

    public int getMonthFB() {
        return monthFB;
    }

    public void setMonthFB(int monthFB) {
        this.monthFB = monthFB;
    }

    public int getMonthPD() {
        return monthPD;
    }

    public void setMonthPD(int monthPD) {
        this.monthPD = monthPD;
    }

    public int getTodayJD() {
        return todayJD;
    }

    public void setTodayJD(int todayJD) {
        this.todayJD = todayJD;
    }

    public int getTodaySJ() {
        return todaySJ;
    }

    public void setTodaySJ(int todaySJ) {
        this.todaySJ = todaySJ;
    }

    public int getTodayFB() {
        return todayFB;
    }

    public void setTodayFB(int todayFB) {
        this.todayFB = todayFB;
    }

    public int getTodayPD() {
        return todayPD;
    }

    public void setTodayPD(int todayPD) {
        this.todayPD = todayPD;
    }
}
