/*
 * The constructor sets only title; id, task and award stay null, and status stays 0.
 */
package com.pritefen.protocol.entity.resp;

public class TaskTitleBean {
    public String title;
    public String id;
    public String task;
    public String award;
    public int status;

    public TaskTitleBean(String title) {
        this.title = title;
    }
}
