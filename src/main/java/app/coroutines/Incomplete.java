/*
 * EMPTY_NEW reports false, while EMPTY_ACTIVE, JobNode and NodeList report true.
 */
package app.coroutines;

/**
 * A job state that is not final yet.
 */
public interface Incomplete {

    boolean isActive();

}
