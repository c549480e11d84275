/*
 * Plain holder for one stored push message with no JSON annotations; every field is a String
 * except the raw data map. Values are set and read as they are, with no checks, so any field can
 * be null.
 */
package com.quarizo.onestopkitchen.model;

import java.util.Map;

/**
 * A push message as the inbox keeps it: its row number, the message's data, the time it came, a
 * type, its text and its title.
 */
public class NotificationMessage {

    /**
     * The row number is stored as text, not as an int.
     */
    private String sno;
    /**
     * The message's key and value data, kept unchanged alongside the separate msg and title fields
     * taken from it.
     */
    private Map<String, String> message;
    private String dateAndTime;
    private String type;
    private String msg;
    private String title;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public Map<String, String> getMessage() {
        return message;
    }

    public void setMessage(Map<String, String> message) {
        this.message = message;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
