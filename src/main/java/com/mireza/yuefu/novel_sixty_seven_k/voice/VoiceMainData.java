/*
 * Models the audiobook home page as an ordered list of sections, each holding its layout type,
 * title, flags and books. BooklistBean and BookBean both implement MultiItemEntity, so a
 * BaseQuickAdapter multi-type adapter reads getItemType to pick each entry's view type. BookBean
 * is also Serializable, which lets a book be put into a Bundle or Intent extra. CateBean holds a
 * category's id and name.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;

import java.io.Serializable;
import java.util.List;

/**
 * The audiobook home page (index/voice), whose banner, cate and booklist arrays are read into the
 * nested types. A section's itemType picks its layout (1 to 9) in MainDataAdapter.
 */
public class VoiceMainData {

    /**
     * Sections in list order; null until setBooklist is called.
     */
    List<BooklistBean> booklist;

    public void setBooklist(List<BooklistBean> booklist) {
        this.booklist = booklist;
    }

    /**
     * A banner of the audiobook home page; the same image and link pair as a store banner. hrefs
     * is either a web address or a book id.
     */
    public static class BannerBean extends BookBanner {
    }

    /**
     * A category of the home page: a numeric id and its display name.
     */
    public static class CateBean {

        int id;
        String cate_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }

    /**
     * One section of the home page. isMore 1 shows its "more" header, isChange 1 its "change"
     * footer.
     */
    public static class BooklistBean implements MultiItemEntity {

        /**
         * Returned by getItemType as the view type; it stays 0 when the no-argument constructor is
         * used and nothing sets it.
         */
        int itemType;
        int booklist_id;
        String title;
        /**
         * Flags held as int; both default to 0 when absent.
         */
        int isMore;
        int isChange;
        /**
         * getBook returns this same list, not a copy, so an adapter given it shares changes with
         * the section; null if the section came without books.
         */
        List<BookBean> book;

        public BooklistBean() {
        }

        /**
         * Builds an empty section of a given type, e.g. new BooklistBean(3) answers 3 from
         * getItemType while title and book stay null.
         */
        public BooklistBean(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getBooklist_id() {
            return booklist_id;
        }

        public void setBooklist_id(int booklist_id) {
            this.booklist_id = booklist_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsMore() {
            return isMore;
        }

        public void setIsMore(int isMore) {
            this.isMore = isMore;
        }

        public int getIsChange() {
            return isChange;
        }

        public void setIsChange(int isChange) {
            this.isChange = isChange;
        }

        public List<BookBean> getBook() {
            return book;
        }

        public void setBook(List<BookBean> book) {
            this.book = book;
        }

        /**
         * One audiobook of a section. itemType is set by the adapter that shows it.
         */
        public static class BookBean implements MultiItemEntity, Serializable {

            int itemType;
            /**
             * id is the only numeric field of a book; column_id, state_id, p_cate_id, words_num
             * and clicks_all are strings, so numeric comparison or sorting needs a parse first and
             * must cope with null.
             */
            int id;
            String column_id;
            String album_name;
            String album_info;
            /**
             * Cover address that VoiceItem1Adapter and VoiceMoreAdapter hand to Glide; a null
             * value reaches Glide as is.
             */
            String img;
            String author;
            String state_id;
            String words_num;
            String p_cate_id;
            String cate_name;
            String clicks_all;

            /**
             * Separate from the section's itemType: a book answers 0 until setItemType is called
             * on it.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getColumn_id() {
                return column_id;
            }

            public void setColumn_id(String column_id) {
                this.column_id = column_id;
            }

            /**
             * album_name and album_info fill tv_title and tv_subtitle of each cover cell or row.
             */
            public String getAlbum_name() {
                return album_name;
            }

            public void setAlbum_name(String album_name) {
                this.album_name = album_name;
            }

            public String getAlbum_info() {
                return album_info;
            }

            public void setAlbum_info(String album_info) {
                this.album_info = album_info;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getState_id() {
                return state_id;
            }

            public void setState_id(String state_id) {
                this.state_id = state_id;
            }

            public String getWords_num() {
                return words_num;
            }

            public void setWords_num(String words_num) {
                this.words_num = words_num;
            }

            public String getP_cate_id() {
                return p_cate_id;
            }

            public void setP_cate_id(String p_cate_id) {
                this.p_cate_id = p_cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getClicks_all() {
                return clicks_all;
            }

            public void setClicks_all(String clicks_all) {
                this.clicks_all = clicks_all;
            }
        }
    }
}
