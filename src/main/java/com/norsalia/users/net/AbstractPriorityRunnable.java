package com.norsalia.users.net;

/**
 * A queued task with a priority: in a priority queue a higher priority runs first. run() does the
 * task's doSth().
 */
public abstract class AbstractPriorityRunnable implements Runnable, Comparable<AbstractPriorityRunnable> {

    private final int priority;

    public AbstractPriorityRunnable(int priority) {
        this.priority = priority;
    }

    @Override
    public final void run() {
        doSth();
    }

    public abstract void doSth();

    @Override
    public int compareTo(AbstractPriorityRunnable other) {
        // Reversed comparison: a higher priority sorts first, so a queue that takes the smallest
        // takes it first; priority 5 runs before priority 1.
        return Integer.compare(other.priority, priority);
    }
}
