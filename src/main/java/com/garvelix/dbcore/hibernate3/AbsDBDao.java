/*
 * Provides a transactional base DAO in which each write method hands its entity or list straight
 * to Spring's HibernateTemplate, which runs it on the SessionFactory injected through
 * setSessionFactory0. The class-level @Transactional wraps every public method in a transaction.
 */
package com.garvelix.dbcore.hibernate3;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class AbsDBDao  extends HibernateDaoSupport implements IDBDao{

	/**
	 * Autowiring must set the factory before any write method runs, since getHibernateTemplate is
	 * built from it.
	 */
	@Autowired
    public void setSessionFactory0(SessionFactory sessionFactory){
        super.setSessionFactory(sessionFactory);
    }

	public void saveOrUpdateObjectList(List<Object> entities)throws RuntimeException{
		getHibernateTemplate().saveOrUpdateAll(entities);
	}

	public void saveObject(Object entity)throws RuntimeException {
		getHibernateTemplate().save(entity);
	}

	public void updateObject(Object entity)throws RuntimeException {
		getHibernateTemplate().update(entity);
	}

	public void deleteObject(Object entity)throws RuntimeException {
		getHibernateTemplate().delete(entity);
	}

	public void deleteObjectList(List<Object> entities)throws RuntimeException {
		getHibernateTemplate().deleteAll(entities);
	}

}
