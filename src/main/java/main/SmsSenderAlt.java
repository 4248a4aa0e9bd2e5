/*
 * Does the same send as SmsSender, with the same fields and steps, but reports through
 * StatusReporterAlt.showProgress using the Strings2 messages, so the outcome appears as progress
 * text.
 */
package main;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import multime.MultiME;
import multime.io.FakeConnector;

import unnamed.Strings2;

// Sends a text message and reports whether it was sent.
final class SmsSenderAlt implements Runnable {
     private final String address;
     private final String text;

     static {
          MultiME.classLoaded("main.e");
     }

     public static void staticClinitSuperClone() {
          MultiME.classLoaded("main.e");
     }

     SmsSenderAlt(String address, String text) {
          this.address = address;
          this.text = text;
     }

     public final void run() {
          try {
               MessageConnection connection;
               TextMessage message;
               (message = (TextMessage)(connection = (MessageConnection) FakeConnector.open(this.address)).newMessage("text")).setAddress(this.address);
               message.setPayloadText(this.text);
               connection.send(message);
               StatusReporterAlt.showProgress(Strings2.smsSent);
          } catch (Exception e) {
               // Reached for any Exception in the try, including a failed open, so "sent" is shown
               // only after send returns normally.
               StatusReporterAlt.showProgress(Strings2.smsFailed);
          }

     }

     public static void staticSuperCleaningRoutine() {
     }
}
