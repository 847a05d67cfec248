// Stand-in for the Feed.fm player SDK's models (fm.feed.android.playersdk.models): the stations a player offers.
package fm.feed.android.playersdk.models;

import java.util.ArrayList;
import java.util.Collection;

public class StationList extends ArrayList<Station> {
    public StationList() {
        super();
    }

    public StationList(Collection<? extends Station> stations) {
        super(stations);
    }
}
