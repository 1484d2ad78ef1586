/*
 * Gives one unit of work its own set of the seven DAOs over a shared database. For each DAO, the
 * constructor clones the config from the master's map, sets its identity scope to the requested
 * type, builds the DAO on that clone and registers it under its entity class. This lets generic
 * AbstractDaoSession calls find the right DAO and keeps cached objects within this session. clear
 * empties those caches without touching stored rows.
 */
package com.nornerix.microbanking.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.nornerix.microbanking.model.airlines.AirlinesNationality;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so that clear can reach each DAO's identity scope after construction.
     */
    private final DaoConfig tokenResponseDaoConfig;
    private final DaoConfig accountDetailDaoConfig;
    private final DaoConfig beneficiaryDetailDaoConfig;
    private final DaoConfig serviceDetailDaoConfig;
    private final DaoConfig branchDetailDaoConfig;
    private final DaoConfig smsTokenDetailsDaoConfig;
    private final DaoConfig airlinesNationalityDaoConfig;

    private final TokenResponseDao tokenResponseDao;
    private final AccountDetailDao accountDetailDao;
    private final BeneficiaryDetailDao beneficiaryDetailDao;
    private final ServiceDetailDao serviceDetailDao;
    private final BranchDetailDao branchDetailDao;
    private final SmsTokenDetailsDao smsTokenDetailsDao;
    private final AirlinesNationalityDao airlinesNationalityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config unchanged, so each session gets its own identity
        // cache; get returns null for a DAO class that DaoMaster did not register, and the clone
        // call then throws.
        tokenResponseDaoConfig = daoConfigMap.get(TokenResponseDao.class).clone();
        tokenResponseDaoConfig.initIdentityScope(type);

        accountDetailDaoConfig = daoConfigMap.get(AccountDetailDao.class).clone();
        accountDetailDaoConfig.initIdentityScope(type);

        beneficiaryDetailDaoConfig = daoConfigMap.get(BeneficiaryDetailDao.class).clone();
        beneficiaryDetailDaoConfig.initIdentityScope(type);

        serviceDetailDaoConfig = daoConfigMap.get(ServiceDetailDao.class).clone();
        serviceDetailDaoConfig.initIdentityScope(type);

        branchDetailDaoConfig = daoConfigMap.get(BranchDetailDao.class).clone();
        branchDetailDaoConfig.initIdentityScope(type);

        smsTokenDetailsDaoConfig = daoConfigMap.get(SmsTokenDetailsDao.class).clone();
        smsTokenDetailsDaoConfig.initIdentityScope(type);

        airlinesNationalityDaoConfig = daoConfigMap.get(AirlinesNationalityDao.class).clone();
        airlinesNationalityDaoConfig.initIdentityScope(type);

        // Each DAO is built on a config whose scope is already set, because the DAO takes its
        // identity scope from that config.
        tokenResponseDao = new TokenResponseDao(tokenResponseDaoConfig, this);
        accountDetailDao = new AccountDetailDao(accountDetailDaoConfig, this);
        beneficiaryDetailDao = new BeneficiaryDetailDao(beneficiaryDetailDaoConfig, this);
        serviceDetailDao = new ServiceDetailDao(serviceDetailDaoConfig, this);
        branchDetailDao = new BranchDetailDao(branchDetailDaoConfig, this);
        smsTokenDetailsDao = new SmsTokenDetailsDao(smsTokenDetailsDaoConfig, this);
        airlinesNationalityDao = new AirlinesNationalityDao(airlinesNationalityDaoConfig, this);

        // Maps each entity class to its DAO, so session calls such as insert(entity) dispatch by
        // the object's class.
        registerDao(TokenResponse.class, tokenResponseDao);
        registerDao(AccountDetail.class, accountDetailDao);
        registerDao(BeneficiaryDetail.class, beneficiaryDetailDao);
        registerDao(ServiceDetail.class, serviceDetailDao);
        registerDao(BranchDetail.class, branchDetailDao);
        registerDao(SmsTokenDetails.class, smsTokenDetailsDao);
        registerDao(AirlinesNationality.class, airlinesNationalityDao);
    }
    
    /**
     * After this, loads read rows from the database again instead of returning cached objects, so
     * objects held from before are no longer the ones the session hands out.
     */
    public void clear() {
        tokenResponseDaoConfig.clearIdentityScope();
        accountDetailDaoConfig.clearIdentityScope();
        beneficiaryDetailDaoConfig.clearIdentityScope();
        serviceDetailDaoConfig.clearIdentityScope();
        branchDetailDaoConfig.clearIdentityScope();
        smsTokenDetailsDaoConfig.clearIdentityScope();
        airlinesNationalityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built for this session.
     */
    public TokenResponseDao getTokenResponseDao() {
        return tokenResponseDao;
    }

    public AccountDetailDao getAccountDetailDao() {
        return accountDetailDao;
    }

    public BeneficiaryDetailDao getBeneficiaryDetailDao() {
        return beneficiaryDetailDao;
    }

    public ServiceDetailDao getServiceDetailDao() {
        return serviceDetailDao;
    }

    public BranchDetailDao getBranchDetailDao() {
        return branchDetailDao;
    }

    public SmsTokenDetailsDao getSmsTokenDetailsDao() {
        return smsTokenDetailsDao;
    }

    public AirlinesNationalityDao getAirlinesNationalityDao() {
        return airlinesNationalityDao;
    }

}
