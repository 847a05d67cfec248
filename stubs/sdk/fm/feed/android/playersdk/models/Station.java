// Stand-in for the Feed.fm player SDK's models (fm.feed.android.playersdk.models), which no registry serves.
package fm.feed.android.playersdk.models;

public class Station {
    private final String id;
    private final String name;

    public Station(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
