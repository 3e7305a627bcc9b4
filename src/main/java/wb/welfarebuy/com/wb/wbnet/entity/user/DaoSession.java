/*
 * Builds the DAOs for one session from the configs its DaoMaster registered. Each DaoConfig is
 * cloned before its identity scope is set up, so sessions never share cached entities with each
 * other or with the master. Each DAO is then registered against its entity class, so the session's
 * generic methods can find it. clear empties both caches, so later loads read rows fresh from the
 * database.
 */
package wb.welfarebuy.com.wb.wbnet.entity.user;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one DaoMaster, in the shape greenDAO 3 generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig searchDaoConfig;

    private final UserDao userDao;
    private final SearchDao searchDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null if the master did not register UserDao, and clone would then throw;
        // both DAO classes must be registered.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        searchDaoConfig = daoConfigMap.get(SearchDao.class).clone();
        searchDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        searchDao = new SearchDao(searchDaoConfig, this);

        registerDao(User.class, userDao);
        registerDao(Search.class, searchDao);
    }

    public void clear() {
        userDaoConfig.clearIdentityScope();
        searchDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }

}
