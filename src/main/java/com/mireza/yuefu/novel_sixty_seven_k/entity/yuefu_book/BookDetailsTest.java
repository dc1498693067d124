package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.mireza.yuefu.novel_sixty_seven_k.databasedb.BookContentDao;
import com.mireza.yuefu.novel_sixty_seven_k.databasedb.BookDetailsTestDao;
import com.mireza.yuefu.novel_sixty_seven_k.databasedb.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class BookDetailsTest implements Parcelable  {

    int readProgress = 0;

    String img;
    String album_name;
    String author;
    String words_num;
    String clicks_all;
    String fans_rec;
    String fans_yp;
    String album_info;
    String uid;
    String yp_month;
    String ds_month;
    String rec_week;
    String cate_name;
    String er_cate_name;
    String state;
    String last_time;
    String book_count;
    String album_count;
    String headpic;
    String fans_count;
    String last_chapter;
    String shujia;
    String downnum;
    String grade;
    String store;
    @Id
    String id;

    //章节集合
    @ToMany(referencedJoinProperty = "album_id")
    @OrderBy("id ASC")
    private List<BookContent> bookChapterList;// 结果集
    @Generated(hash = 680546643)
    private transient DaoSession daoSession;
    //声明为不可序列化
    @Generated(hash = 1270328080)
    private transient BookDetailsTestDao myDao;

    public int getReadProgress() {
        return readProgress;
    }

    public void setReadProgress(int readProgress) {
        this.readProgress = readProgress;
    }


    protected BookDetailsTest(Parcel in) {
        img = in.readString();
        album_name = in.readString();
        author = in.readString();
        words_num = in.readString();
        clicks_all = in.readString();
        fans_rec = in.readString();
        fans_yp = in.readString();
        album_info = in.readString();
        uid = in.readString();
        yp_month = in.readString();
        ds_month = in.readString();
        rec_week = in.readString();
        cate_name = in.readString();
        er_cate_name = in.readString();
        state = in.readString();
        last_time = in.readString();
        book_count = in.readString();
        album_count = in.readString();
        headpic = in.readString();
        fans_count = in.readString();
        last_chapter = in.readString();
        shujia = in.readString();
        downnum = in.readString();
        grade = in.readString();
        store = in.readString();
        id = in.readString();
        readProgress = in.readInt();
    }

    @Generated(hash = 320242277)
    public BookDetailsTest(String img, String album_name, String author,
                           String words_num, String clicks_all, String fans_rec, String fans_yp,
                           String album_info, String uid, String yp_month, String ds_month,
                           String rec_week, String cate_name, String er_cate_name, String state,
                           String last_time, String book_count, String album_count, String headpic,
                           String fans_count, String last_chapter, String shujia, String downnum,
                           String grade, String store, String id,int readProgress) {
        this.img = img;
        this.album_name = album_name;
        this.author = author;
        this.words_num = words_num;
        this.clicks_all = clicks_all;
        this.fans_rec = fans_rec;
        this.fans_yp = fans_yp;
        this.album_info = album_info;
        this.uid = uid;
        this.yp_month = yp_month;
        this.ds_month = ds_month;
        this.rec_week = rec_week;
        this.cate_name = cate_name;
        this.er_cate_name = er_cate_name;
        this.state = state;
        this.last_time = last_time;
        this.book_count = book_count;
        this.album_count = album_count;
        this.headpic = headpic;
        this.fans_count = fans_count;
        this.last_chapter = last_chapter;
        this.shujia = shujia;
        this.downnum = downnum;
        this.grade = grade;
        this.store = store;
        this.id = id;
        this.readProgress = readProgress;
    }

    public BookDetailsTest() {
    }

    @Keep
    public static final Creator<BookDetailsTest> CREATOR = new Creator<BookDetailsTest>() {
        @Override
        public BookDetailsTest createFromParcel(Parcel in) {
            return new BookDetailsTest(in);
        }

        @Override
        public BookDetailsTest[] newArray(int size) {
            return new BookDetailsTest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(album_name);
        dest.writeString(author);
        dest.writeString(words_num);
        dest.writeString(clicks_all);
        dest.writeString(fans_rec);
        dest.writeString(fans_yp);
        dest.writeString(album_info);
        dest.writeString(uid);
        dest.writeString(yp_month);
        dest.writeString(ds_month);
        dest.writeString(rec_week);
        dest.writeString(cate_name);
        dest.writeString(er_cate_name);
        dest.writeString(state);
        dest.writeString(last_time);
        dest.writeString(book_count);
        dest.writeString(album_count);
        dest.writeString(headpic);
        dest.writeString(fans_count);
        dest.writeString(last_chapter);
        dest.writeString(shujia);
        dest.writeString(downnum);
        dest.writeString(grade);
        dest.writeString(store);
        dest.writeString(id);
        dest.writeInt(readProgress);
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getWords_num() {
        return words_num;
    }

    public void setWords_num(String words_num) {
        this.words_num = words_num;
    }

    public String getClicks_all() {
        return clicks_all;
    }

    public void setClicks_all(String clicks_all) {
        this.clicks_all = clicks_all;
    }

    public String getFans_rec() {
        return fans_rec;
    }

    public void setFans_rec(String fans_rec) {
        this.fans_rec = fans_rec;
    }

    public String getFans_yp() {
        return fans_yp;
    }

    public void setFans_yp(String fans_yp) {
        this.fans_yp = fans_yp;
    }

    public String getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(String album_info) {
        this.album_info = album_info;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getYp_month() {
        return yp_month;
    }

    public void setYp_month(String yp_month) {
        this.yp_month = yp_month;
    }

    public String getDs_month() {
        return ds_month;
    }

    public void setDs_month(String ds_month) {
        this.ds_month = ds_month;
    }

    public String getRec_week() {
        return rec_week;
    }

    public void setRec_week(String rec_week) {
        this.rec_week = rec_week;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getEr_cate_name() {
        return er_cate_name;
    }

    public void setEr_cate_name(String er_cate_name) {
        this.er_cate_name = er_cate_name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getBook_count() {
        return book_count;
    }

    public void setBook_count(String book_count) {
        this.book_count = book_count;
    }

    public String getAlbum_count() {
        return album_count;
    }

    public void setAlbum_count(String album_count) {
        this.album_count = album_count;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getLast_chapter() {
        return last_chapter;
    }

    public void setLast_chapter(String last_chapter) {
        this.last_chapter = last_chapter;
    }

    public String getShujia() {
        return shujia;
    }

    public void setShujia(String shujia) {
        this.shujia = shujia;
    }

    public String getDownnum() {
        return downnum;
    }

    public void setDownnum(String downnum) {
        this.downnum = downnum;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1741337410)
    public List<BookContent> getBookChapterList() {
        if (bookChapterList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BookContentDao targetDao = daoSession.getBookContentDao();
            List<BookContent> bookChapterListNew = targetDao
                    ._queryBookDetailsTest_BookChapterList(id);
            synchronized (this) {
                if (bookChapterList == null) {
                    bookChapterList = bookChapterListNew;
                }
            }
        }
        return bookChapterList;
    }

    public void setBookChapters(List<BookContent> tCategoryGoods) {
        this.bookChapterList = tCategoryGoods;
        //为每个章节设置所属书籍的id
        for (BookContent categoryGoods : bookChapterList) {
            categoryGoods.setAlbum_id(getId());
        }
    }

    public List<BookContent> getBookChapters() {
        //已关联数据库时通过外键查询，否则返回当前集合
        return daoSession != null ? getBookChapterList() : bookChapterList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated(hash = 1455557838)
    public synchronized void resetBookChapterList() {
        bookChapterList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 1743616794)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBookDetailsTestDao() : null;
    }

    @Override
    public String toString() {
        return "BookDetailsTest{" +
                "img='" + img + '\'' +
                ", album_name='" + album_name + '\'' +
                ", author='" + author + '\'' +
                ", words_num='" + words_num + '\'' +
                ", clicks_all='" + clicks_all + '\'' +
                ", fans_rec='" + fans_rec + '\'' +
                ", fans_yp='" + fans_yp + '\'' +
                ", album_info='" + album_info + '\'' +
                ", uid='" + uid + '\'' +
                ", yp_month='" + yp_month + '\'' +
                ", ds_month='" + ds_month + '\'' +
                ", rec_week='" + rec_week + '\'' +
                ", cate_name='" + cate_name + '\'' +
                ", er_cate_name='" + er_cate_name + '\'' +
                ", state='" + state + '\'' +
                ", last_time='" + last_time + '\'' +
                ", book_count='" + book_count + '\'' +
                ", album_count='" + album_count + '\'' +
                ", headpic='" + headpic + '\'' +
                ", fans_count='" + fans_count + '\'' +
                ", last_chapter='" + last_chapter + '\'' +
                ", shujia='" + shujia + '\'' +
                ", downnum='" + downnum + '\'' +
                ", grade='" + grade + '\'' +
                ", store='" + store + '\'' +
                ", id='" + id + '\'' +
                ", bookChapterList=" + bookChapterList +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }
}
