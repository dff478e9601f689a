// Stand-in for androidx.fragment's shrunk cancel target; the caller supplies a().
package androidx.fragment.app;

public interface W_2 {
    void a();
}
