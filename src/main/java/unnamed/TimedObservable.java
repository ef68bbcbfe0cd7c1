/*
 * Extends Observable with a list of its registered observers, kept in parallel because Observable
 * does not expose its own. Each notification marks the object changed first, so every call reaches
 * the observers without a separate setChanged. Each overridden method and getObservers times
 * itself and prints a message when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TimedObservable extends Observable {
    private final List<Observer> observerList = new ArrayList();

    @Override
    public synchronized void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330835L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The contains check keeps each observer in the list once, matching Observable's own rule
        // against duplicates.
        if (!this.observerList.contains(observer)) {
            this.observerList.add(observer);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        super.deleteObservers();
        this.observerList.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Observer> getObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the live list itself, so callers see later additions and clears.
        List<Observer> observers = this.observerList;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observers;
    }

    @Override
    public void notifyObservers(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // Observable's no-argument notifyObservers delegates to this method with null, so it also
        // notifies unconditionally.
        setChanged();
        super.notifyObservers(obj);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
