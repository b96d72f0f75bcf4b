/*
 * Holds a current page number and a total page count, and moves the page up or down by one with no
 * limit checks.
 */
package com.pritefen.protocol.entity;

public class CategoryPageEntity {
    public int page;//页码
    public int totalPage;//总页数
    public CategoryPageEntity(int page,int totalPage)
    {
        this.page=page;
        this.totalPage=totalPage;
    }

    public void addPage()
    {
        this.page++;
    }
    public void reducePage()
    {
        this.page--;
    }
}
