/*
 * Checks that the MDB1 bean in an embedded EJB container logs only the text message when a bytes
 * message and a text message are sent to the jms/MDB1 queue through an in-VM ActiveMQ broker.
 */
package com.sun.test;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import javax.ejb.embeddable.EJBContainer;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

public class MDB1Test {

	@Test
	public void logsTextMessagesOnly() throws Exception {
		// A thread-safe list, because the logger filter may run on a listener thread while the
		// test thread reads.
		final List<String> logged = new CopyOnWriteArrayList<>();
		final EJBContainer container = EJBContainer.createEJBContainer();
		final Logger logger = Logger.getLogger(MDB1.class.getName());
		// add returns true, so records still publish.
		logger.setFilter(r -> logged.add(r.getMessage()));
		final Session session = new ActiveMQConnectionFactory("vm://localhost").createConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
		final MessageProducer producer = session.createProducer(session.createQueue("jms/MDB1"));
		producer.send(session.createBytesMessage());
		producer.send(session.createTextMessage("hi"));
		// Polls at most 100 times at 100 ms, about 10 seconds, for the first record.
		for (int i = 0; i < 100 && logged.isEmpty(); i++) {
			Thread.sleep(100);
		}
		// The extra second lets any record for the bytes message arrive before the assertion.
		Thread.sleep(1000);
		assertEquals(Collections.singletonList("JMS text message = hi"), logged);
		container.close();
	}
}
