/*
 * Builds a greenDAO session holding one DAO for SearchEnity records. The constructor takes that
 * DAO's config from the supplied map, clones it, gives the clone an identity scope of the
 * requested type, creates the DAO from it and registers it under the entity class.
 */
package com.ralvefen.spring.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchEnityDaoConfig;

    private final SearchEnityDao searchEnityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The identity scope is set on the clone, not on the map's entry, so this session's scope
        // is its own.
        searchEnityDaoConfig = daoConfigMap.get(SearchEnityDao.class).clone();
        searchEnityDaoConfig.initIdentityScope(type);
        searchEnityDao = new SearchEnityDao(searchEnityDaoConfig, this);
        registerDao(SearchEnity.class, searchEnityDao);
    }

    /**
     * Empties the SearchEnity identity scope, so later loads no longer return entities cached by
     * this session.
     */
    public void clear() {
        searchEnityDaoConfig.clearIdentityScope();
    }

    public SearchEnityDao getSearchEnityDao() {
        return searchEnityDao;
    }
}
