package app.coroutines;

/**
 * A job that its owner completes.
 */
public interface CompletableJob extends Job {

}
