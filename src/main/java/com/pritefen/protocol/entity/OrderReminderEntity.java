package com.pritefen.protocol.entity;

import java.io.Serializable;

public class OrderReminderEntity implements Serializable {
    public String title;
    public String image;
    public String details;
}
