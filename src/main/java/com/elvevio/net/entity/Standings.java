/*
 * Holds one staff member's id and name together with running totals and daily counts, as all/today
 * pairs for the suffixes JD, SJ, FB, PD and SD. It adds the SD pair, which Performance does not
 * have, and has no portrait URL. All members are plain getters and setters that do no arithmetic,
 * so nothing keeps a daily count at or below its total.
 */
package com.elvevio.net.entity;

public class Standings {

    /**
     * 业务员编号
     */
    private int staffId;
    /**
     * 业务员姓名
     */
    private String staffName;
    /**
     * 总揽件数量
     */
    private int allJD;
    /**
     * 今日收寄件数量
     */
    private int todaySJ;
    /**
     * 总发包数量
     */
    private int allFB;
    /**
     * 总评价数量
     */
    private int allPD;
    /**
     * 今日揽件数量
     */
    private int todayJD;
    /**
     * 今日发包数量
     */
    private int todayFB;
    /**
     * 总收寄件数量
     */
    private int allSJ;
    /**
     * 今日评价数量
     */
    private int todayPD;
    /**
     * 今日省点数量
     */
    private int todaySD;
    /**
     * 总省点数量
     */
    private int allSD;

    /**
     * The staff id is an int, like the staffId in Performance.
     */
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

    /**
     * Each total is read back exactly as it was set; it is not built up from the daily values.
     */
    public int getAllJD() {
        return allJD;
    }

    public void setAllJD(int allJD) {
        this.allJD = allJD;
    }

    /**
     * SD appears only in this class, as both a daily count and a total.
     */
    public int getTodaySD() {
        return todaySD;
    }

    public void setTodaySD(int todaySD) {
        this.todaySD = todaySD;
    }

    public int getAllSD() {
        return allSD;
    }

    public void setAllSD(int allSD) {
        this.allSD = allSD;
    }

    public int getAllSJ() {
        return allSJ;
    }

    public void setAllSJ(int allSJ) {
        this.allSJ = allSJ;
    }

    public int getAllFB() {
        return allFB;
    }

    public void setAllFB(int allFB) {
        this.allFB = allFB;
    }

    public int getAllPD() {
        return allPD;
    }

    public void setAllPD(int allPD) {
        this.allPD = allPD;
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

    /**
     * Unset counters read as 0, so a missing value and a real zero cannot be told apart.
     */
    public int getTodayPD() {
        return todayPD;
    }

    public void setTodayPD(int todayPD) {
        this.todayPD = todayPD;
    }
}
