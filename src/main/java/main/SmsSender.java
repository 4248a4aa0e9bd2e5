/*
 * Sends one text message on whatever thread runs it: run opens a connection to the stored address,
 * builds a text message carrying the stored text, sends it, then posts a sent or failed status
 * through GameCore.
 */
package main;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import multime.MultiME;
import multime.io.FakeConnector;

import unnamed.Strings;

// Sends a text message and reports whether it was sent.
final class SmsSender implements Runnable {
     private final String address;
     private final String text;

     static {
          MultiME.classLoaded("main.b");
     }

     public static void staticClinitSuperClone() {
          MultiME.classLoaded("main.b");
     }

     SmsSender(String address, String text) {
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
               GameCore.setStatus(Strings.smsSent);
          } catch (Exception e) {
               // Any Exception from opening, building or sending ends up here, so the caller only
               // learns the outcome through this status.
               GameCore.setStatus(Strings.smsFailed);
          }

     }

     public static void staticSuperCleaningRoutine() {
     }
}
