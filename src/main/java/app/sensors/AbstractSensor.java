/*
 * Ties a device listener's lifetime to a subscriber list: startListening runs when the list goes
 * from empty to one entry, and stopListening when the last entry is removed. A subclass stores its
 * reading, then calls notifySubscribers.
 */
package app.sensors;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A device sensor with subscribers. The device listener runs while anyone is subscribed; on each
 * reading every subscriber is invoked, and one that answers false is dropped.
 */
public abstract class AbstractSensor {
   private final List<Function0<Boolean>> subscribers = new ArrayList<>();

   public final void subscribe(Function0<Boolean> subscriber) {
      subscribers.add(subscriber);
      // A duplicate subscribe adds a second entry without restarting, and each entry needs its own
      // unsubscribe.
      if (subscribers.size() == 1) {
         startListening();
      }
   }

   public final void unsubscribe(Function0<Boolean> subscriber) {
      if (subscribers.remove(subscriber) && subscribers.isEmpty()) {
         stopListening();
      }
   }

   protected final void notifySubscribers() {
      // Iterating a copy lets unsubscribe remove entries during the loop without a
      // ConcurrentModificationException.
      for (Function0<Boolean> subscriber : new ArrayList<>(subscribers)) {
         if (!subscriber.invoke()) {
            unsubscribe(subscriber);
         }
      }
   }

   protected abstract void startListening();

   protected abstract void stopListening();
}
