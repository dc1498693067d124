/*
 * Gives one greenDAO session its own DAO for each of the four entities. For each one, the
 * constructor copies the DAO's config from the master's map and sets the identity scope chosen in
 * DaoMaster.newSession. It then builds the DAO on that copy and registers it under its entity
 * class.
 */
package com.mireza.yuefu.novel_sixty_seven_k.databasedb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.mireza.yuefu.novel_sixty_seven_k.activity.bean.BookRecordBean;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookRecordBeanDaoConfig;
    private final DaoConfig downLoadEntitiyDaoConfig;
    private final DaoConfig bookContentDaoConfig;
    private final DaoConfig bookDetailsTestDaoConfig;

    private final BookRecordBeanDao bookRecordBeanDao;
    private final DownLoadEntitiyDao downLoadEntitiyDao;
    private final BookContentDao bookContentDao;
    private final BookDetailsTestDao bookDetailsTestDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set next belongs to this session alone; sessions made from
        // the same master do not share cached entities.
        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        // The scope type decides whether entities loaded in this session are cached by key.
        bookRecordBeanDaoConfig.initIdentityScope(type);

        downLoadEntitiyDaoConfig = daoConfigMap.get(DownLoadEntitiyDao.class).clone();
        downLoadEntitiyDaoConfig.initIdentityScope(type);

        bookContentDaoConfig = daoConfigMap.get(BookContentDao.class).clone();
        bookContentDaoConfig.initIdentityScope(type);

        bookDetailsTestDaoConfig = daoConfigMap.get(BookDetailsTestDao.class).clone();
        bookDetailsTestDaoConfig.initIdentityScope(type);

        // Each DAO gets its own config and a reference back to this session.
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        downLoadEntitiyDao = new DownLoadEntitiyDao(downLoadEntitiyDaoConfig, this);
        bookContentDao = new BookContentDao(bookContentDaoConfig, this);
        bookDetailsTestDao = new BookDetailsTestDao(bookDetailsTestDaoConfig, this);

        // Maps each entity class to its DAO, which the session's generic insert, load and delete
        // methods look up.
        registerDao(BookRecordBean.class, bookRecordBeanDao);
        registerDao(DownLoadEntitiy.class, downLoadEntitiyDao);
        registerDao(BookContent.class, bookContentDao);
        registerDao(BookDetailsTest.class, bookDetailsTestDao);
    }
    
    public BookRecordBeanDao getBookRecordBeanDao() {
        // The same DAO instance is returned on every call for the life of the session.
        return bookRecordBeanDao;
    }

    public DownLoadEntitiyDao getDownLoadEntitiyDao() {
        return downLoadEntitiyDao;
    }

    public BookContentDao getBookContentDao() {
        return bookContentDao;
    }

    public BookDetailsTestDao getBookDetailsTestDao() {
        return bookDetailsTestDao;
    }

}
