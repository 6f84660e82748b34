package u0;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.room.InvalidationTracker: after each write the observers of the tracked
 * tables are told which of their tables changed.
 */
public class i_2 {
    private final Set<String> tableNames;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public i_2(l_2 database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.tableNames = new HashSet<>(Arrays.asList(tableNames));
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    void notifyObservers() {
        for (Observer observer : observers) {
            // Every tracked table the observer watches counts as changed, not only those written,
            // unlike Room, which reports just the tables its triggers marked as modified.
            Set<String> changed = new HashSet<>(observer.tables);
            changed.retainAll(tableNames);
            if (!changed.isEmpty()) {
                observer.onInvalidated(Collections.unmodifiableSet(changed));
            }
        }
    }

    /** Watches the named tables. */
    public abstract static class Observer {
        final List<String> tables;

        protected Observer(String... tables) {
            this.tables = Arrays.asList(tables);
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
