/*
 * Tests a DAO against an in-memory H2 database that Hibernate creates from the one annotated
 * entity. Writes go through a Spring proxy whose interceptor applies transactions declared by
 * annotations, while checks read through the unproxied DAO's template. The second test expects a
 * failing list call to leave no rows.
 */
package com.garvelix.dbcore.hibernate3;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.persistence.*;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.transaction.annotation.AnnotationTransactionAttributeSource;
import org.springframework.transaction.interceptor.TransactionInterceptor;

public class AbsDBDaoTest {

	@Entity(name = "Item")
	public static class Item {
		@Id @GeneratedValue
		Long id;
		String name;
		Item() {}
		Item(String name) { this.name = name; }
	}

	/**
	 * Unproxied instance, used only for reads in assertions.
	 */
	private AbsDBDao target = new AbsDBDao();
	private IDBDao dao;

	public AbsDBDaoTest() {
		SessionFactory sf = new Configuration().addAnnotatedClass(Item.class)
			.setProperty("hibernate.connection.url", "jdbc:h2:mem:t;MODE=LEGACY")
			.setProperty("hibernate.hbm2ddl.auto", "create").buildSessionFactory();
		target.setSessionFactory0(sf);
		ProxyFactory proxy = new ProxyFactory(target);
		proxy.addAdvice(new TransactionInterceptor(new HibernateTransactionManager(sf), new AnnotationTransactionAttributeSource()));
		dao = (IDBDao) proxy.getProxy();
	}

	private void assertNames(String... names) {
		// Ordering by generated id makes the names follow save order.
		assertEquals(Arrays.asList(names), target.getHibernateTemplate().find("select name from Item order by id"));
	}

	@Test
	public void eachCallWritesTheDatabase() {
		Item a = new Item("a"), b = new Item("b");
		dao.saveObject(a);
		assertNames("a");
		a.name = "c";
		dao.updateObject(a);
		assertNames("c");
		a.name = "d";
		dao.saveOrUpdateObjectList(Arrays.asList(a, b));
		// b is saved after a, so it gets the larger id and comes second.
		assertNames("d", "b");
		dao.deleteObject(b);
		assertNames("d");
		dao.deleteObjectList(Arrays.asList(a));
		assertNames();
	}

	@Test
	public void failedListCallChangesNothing() {
		try {
			// A String is not a mapped entity, so the call throws; the assertion expects the
			// already-saved item rolled back too.
			dao.saveOrUpdateObjectList(Arrays.asList(new Item("a"), "x"));
			fail();
		} catch (RuntimeException e) {
			assertNames();
		}
	}
}
