/*
 * Bundles up to five lists (BookBanner items, two BookChoice lists, ActionBook items and NavImg
 * items) with a type string and a sticky flag. Three constructors fill different subsets of the
 * lists. Any list a constructor does not take stays null until its setter is called, so the
 * matching getter may return null.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.NavImg;

import java.util.List;

public class EventBookChoice {

    List<BookBanner> banner;
    /**
     * list and new_list share the BookChoice type, so passing them in swapped order compiles but
     * mixes up the two lists.
     */
    List<BookChoice> list;
    List<BookChoice> new_list;
    List<ActionBook> actionBookList;
    List<NavImg> listNavImg;
    /**
     * type is free text, and no constructor or setter checks it against a set of values.
     */
    String type;
    boolean sticky;

    public List<ActionBook> getActionBookList() {
        return actionBookList;
    }

    public void setActionBookList(List<ActionBook> actionBookList) {
        this.actionBookList = actionBookList;
    }

    public void setListNavImg(List<NavImg> listNavImg) {
        this.listNavImg = listNavImg;
    }

    public List<NavImg> getListNavImg() {
        return listNavImg;
    }

    /**
     * Fills every field except listNavImg, which stays null.
     */
    public EventBookChoice(List<BookBanner> banner, List<BookChoice> list, List<BookChoice> new_list, List<ActionBook> actionBookList, String type, boolean sticky) {
        this.banner = banner;
        this.list = list;
        this.new_list = new_list;
        this.actionBookList = actionBookList;
        this.type = type;
        this.sticky = sticky;
    }

    /**
     * The only constructor that sets all seven fields.
     */
    public EventBookChoice(List<BookBanner> banner, List<BookChoice> list, List<BookChoice> new_list,List<ActionBook> actionBookList, List<NavImg> listNavImg, String type, boolean sticky) {
        this.banner = banner;
        this.list = list;
        this.new_list = new_list;
        this.actionBookList = actionBookList;
        this.listNavImg = listNavImg;
        this.type = type;
        this.sticky = sticky;
    }

    /**
     * Sets neither actionBookList nor listNavImg, so getActionBookList and getListNavImg return
     * null for objects built this way.
     */
    public EventBookChoice(List<BookBanner> banner, List<BookChoice> list, List<BookChoice> new_list, String type, boolean sticky) {
        this.banner = banner;
        this.list = list;
        this.new_list = new_list;
        this.type = type;
        this.sticky = sticky;
    }

    public List<BookBanner> getBanner() {
        return banner;
    }

    public void setBanner(List<BookBanner> banner) {
        this.banner = banner;
    }

    public List<BookChoice> getList() {
        return list;
    }

    public void setList(List<BookChoice> list) {
        this.list = list;
    }

    public List<BookChoice> getNew_list() {
        return new_list;
    }

    public void setNew_list(List<BookChoice> new_list) {
        this.new_list = new_list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
