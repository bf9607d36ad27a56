package executor;

/** What a caller of ExecutorFactory passes to hear of its executor; the default factory needs nothing from it. */
public interface ExecutorCallback {
}
