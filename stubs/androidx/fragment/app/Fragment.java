// Stand-in for androidx.fragment's Fragment: its view and the activity result hook.
package androidx.fragment.app;

import android.content.Intent;
import android.view.View;

public class Fragment {
    public View mView;

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View");
        }
        return mView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
