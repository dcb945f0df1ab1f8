// Stand-in for AndroidX Navigation's NavHostFragment, on the platform Fragment: hosts the graph's screens.
package androidx.navigation.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

public class NavHostFragment extends Fragment {
    private int graphId;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graphId = attrs.getAttributeResourceValue(NavController.attr(attrs, "navGraph"), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the <fragment> tag's id goes to the root, so the screens go into an inner box
        FrameLayout root = new FrameLayout(getActivity());
        FrameLayout box = new FrameLayout(getActivity());
        box.setId(View.generateViewId());
        root.addView(box);
        // A new controller and back stack are built each time and never saved, unlike AndroidX,
        // which restores the back stack from saved state.
        NavController controller = new NavController(this, box.getId(), graphId);
        root.setTag(controller);
        controller.navigate(controller.startId);
        return root;
    }
}
