// Stand-in for AndroidX RecyclerView: a vertical LinearLayout showing one bound item view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(d adapter) {
        adapter.recycler = this;
        adapter.notifyDataSetChanged();
    }

    public abstract static class d {
        public RecyclerView recycler;

        public abstract z_2 d(RecyclerView parent);

        public abstract void c(z_2 holder, int position);

        public abstract int a();

        public final void notifyDataSetChanged() {
            if (recycler == null) return;
            recycler.removeAllViews();
            for (int i = 0; i < a(); i++) {
                z_2 holder = d(recycler);
                c(holder, i);
                recycler.addView(holder.a);
            }
        }
    }

    public abstract static class z_2 {
        public final View a;

        public z_2(View itemView) {
            a = itemView;
        }
    }
}
