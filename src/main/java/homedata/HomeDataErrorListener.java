package homedata;

import android.view.View;
import android.widget.Toast;

import com.evdero.vlive.ui.home.HomeFragment;

public final class HomeDataErrorListener implements l1.p_2.a_2 {
    public final HomeFragment fragment;

    public HomeDataErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
