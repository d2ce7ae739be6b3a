// Stand-in for androidx.viewbinding (Android's view binding runtime), which the registry does not
// serve: the interface that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
