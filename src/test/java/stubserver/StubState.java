package stubserver;

/** Tests' access to the server stand-in's state, for data the seed does not hold. */
public final class StubState {

    private StubState() {
    }

    /** Adds n activities that start before every seeded one, so they list after them. */
    public static void addActives(StubServer server, int n) {
        for (int i = 0; i < n; i++) {
            Store.Active a = new Store.Active();
            a.id = server.store.nextId();
            a.title = "往期活动" + (i + 1);
            // Days count down from 28, so n = 9 gives days 28 down to 20.
            a.showStart = String.format("2020-01-%02d 10:00:00", 28 - i);
            server.store.seed.actives.add(a);
        }
    }

    /** Adds n beauty-school courses of the type, older than every seeded one. */
    public static void addCourses(StubServer server, int n, int trainType) {
        for (int i = 0; i < n; i++) {
            Store.Train t = new Store.Train();
            t.id = server.store.nextId();
            t.category = 1;
            t.trainType = trainType;
            t.title = "往期课程" + (i + 1);
            // Days count down from 28 as in addActives, so each added course is older than the one
            // before.
            t.createTime = String.format("2020-01-%02d 10:00:00", 28 - i);
            server.store.seed.trains.add(t);
        }
    }
}
