package app.coroutines

/**
 * Unit of work queued on an [EventLoop].
 */
internal abstract class Task<T> : Runnable
