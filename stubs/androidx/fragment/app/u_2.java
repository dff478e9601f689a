// Stand-in for androidx.fragment's shrunk dispatch holder; the caller supplies d's L().
package androidx.fragment.app;

public class u_2 {
    public final D d;

    public u_2(D d) {
        this.d = d;
    }

    public interface D {
        void L();
    }
}
