// Stand-in for AndroidX Navigation's NavController: a graph from res/xml, fragments swapped in a host.
package androidx.navigation;

import android.app.Fragment;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import collections.NavDeque;

import androidx.navigation.ui.NavigationViewUpdater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavController {
    public final List<NavigationViewUpdater> destinationListeners = new ArrayList<>();
    public final NavDeque<NavBackStackEntry> backStack = new NavDeque<>();
    private final Map<Integer, NavDestination> graph = new HashMap<>();
    private final Fragment host;
    private final int containerId;
    public int startId;

    public NavController(Fragment host, int containerId, int graphId) {
        this.host = host;
        this.containerId = containerId;
        try (XmlResourceParser p = host.getResources().getXml(graphId)) {
            for (int e = p.next(); e != XmlResourceParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlResourceParser.START_TAG) continue;
                if (p.getName().equals("navigation")) {
                    startId = p.getAttributeResourceValue(attr(p, "startDestination"), 0);
                } else {
                    int id = p.getAttributeResourceValue(attr(p, "id"), 0);
                    graph.put(id, new NavDestination(id, p.getAttributeValue(attr(p, "name"))));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static int attr(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return i;
        }
        throw new IllegalArgumentException("Missing attribute " + name);
    }

    /**
     * An id that is not in the graph fails here with a NullPointerException, unlike AndroidX,
     * which throws IllegalArgumentException.
     */
    public void navigate(int destinationId) {
        NavDestination d = graph.get(destinationId);
        host.getChildFragmentManager().beginTransaction()
                .replace(containerId, Fragment.instantiate(host.getActivity(), d.className)).commitNow();
        backStack.addLast(new NavBackStackEntry(d));
        for (NavigationViewUpdater l : new ArrayList<>(destinationListeners)) l.onDestinationChanged(this, d);
    }
}
