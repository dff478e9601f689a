// Stand-in for androidx.lifecycle's LifecycleOwner; nothing is called on it.
package androidx.lifecycle;

/**
 * Unlike androidx, declares no getLifecycle.
 */
public interface LifecycleOwner {
}
