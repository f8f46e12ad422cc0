/*
 * Receives JMS messages from the queue mapped as jms/MDB1 and logs the text of each text message
 * at INFO level; other message types are ignored.
 */
package com.sun.test;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

@MessageDriven(mappedName="jms/MDB1", activationConfig= {
	@ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"),
	@ActivationConfigProperty(propertyName = "destinationType", propertyValue="javax.jms.Queue")
})
public class MDB1 implements MessageListener {

	private static final Logger logger = Logger.getLogger(MDB1.class.getName());

	public MDB1() {
		super();
	}

	@Override
	public void onMessage(final Message message) {

		try {
			// Non-text messages fall through without any log entry.
			if (message instanceof TextMessage) {
				final TextMessage textMsg = (TextMessage)message;
				logger.log(Level.INFO, "JMS text message = " + textMsg.getText());
			}
		} catch (final JMSException jmsEx) {
			// A failure reading the text is logged as SEVERE and not rethrown, so onMessage still
			// returns normally.
			logger.log(Level.SEVERE, "error in onMessage() " + jmsEx);
		}
	}
}
