/*
 * Holds one comment as ten strings: its id, the commenter's uid, nickname and headpic, the
 * book_id, the content, the creation time, two counts and the like flag. Every field has a plain
 * getter and setter and starts null. BookDetailsComment keeps a list of these, and
 * BookDetailsCommentItem extends this class, so any field added here appears in both.
 */
package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

/**
 * A comment on a book. is_like is "1" when the user has liked it; likes_num and comment_count
 * are counts as text.
 */
public class Comment {

    String id;
    String uid;
    String book_id;
    String nickname;
    String headpic;
    String content;
    /**
     * createtime keeps the raw text it was given; nothing here parses or formats it.
     */
    String createtime;
    String comment_count;
    /**
     * The counts are strings, so a likes_num of "9" must be parsed to 9, incremented to 10 and
     * converted back to "10" before it is stored again.
     */
    String likes_num;
    String is_like;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(String likes_num) {
        this.likes_num = likes_num;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }
}
