/*
 * Declares generic write operations on untyped entities or entity lists, which AbsDBDao carries
 * out through Hibernate.
 */
package com.garvelix.dbcore.hibernate3;

import java.util.List;

public interface IDBDao {
	void saveObject(Object entity) throws RuntimeException;
	void saveOrUpdateObjectList(List<Object> entities)throws RuntimeException;
	void updateObject(Object entity)throws RuntimeException;
	void deleteObject(Object entity)throws RuntimeException;
	void deleteObjectList(List<Object> entities)throws RuntimeException;
}
