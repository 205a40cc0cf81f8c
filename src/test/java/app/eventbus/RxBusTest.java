package app.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void postReachesObserversOfItsType() {
        RxBus bus = RxBus.getInstance();
        assertSame(bus, RxBus.getInstance());
        TestObserver<Holders.IntHolder> ints = bus.observe(Holders.IntHolder.class).test();
        assertTrue(bus.hasObservers());
        Holders.IntHolder one = new Holders.IntHolder(1);
        bus.post(one);
        bus.post(new Holders.Placeholder()); // other types are filtered out
        ints.assertValuesOnly(one);

        // clearComposite disposes the subscriptions, not the composite; null is ignored
        CompositeDisposable subs = new CompositeDisposable(ints);
        RxBus.clearComposite(subs);
        RxBus.clearComposite(null);
        assertTrue(ints.isDisposed());
        assertFalse(subs.isDisposed());
        assertFalse(bus.hasObservers());

        // reset: the next getInstance is a new, empty bus
        bus.postSticky(one);
        bus.reset();
        RxBus fresh = RxBus.getInstance();
        assertNotSame(bus, fresh);
        assertNull(fresh.getSticky(Holders.IntHolder.class));
    }

    @Test
    public void stickyEventsKeepTheLatestPerClass() {
        RxBus bus = RxBus.getInstance();
        bus.clearSticky();
        assertNull(bus.getSticky(Holders.IntHolder.class));
        // none stored: only later posts
        TestObserver<Holders.IntHolder> plain = bus.observeSticky(Holders.IntHolder.class).test();
        plain.assertEmpty();

        Holders.IntHolder first = new Holders.IntHolder(1);
        Holders.IntHolder second = new Holders.IntHolder(2);
        bus.postSticky(first);
        bus.postSticky(second);
        plain.assertValuesOnly(first, second); // sticky events are posted too
        assertSame(second, bus.getSticky(Holders.IntHolder.class));

        // a late subscriber gets the latest sticky event, then new posts
        TestObserver<Holders.IntHolder> late = bus.observeSticky(Holders.IntHolder.class).test();
        Holders.IntHolder third = new Holders.IntHolder(3);
        bus.post(third);
        late.assertValuesOnly(second, third);

        // exact class only: a sticky IntHolder is not an Object sticky event
        assertNull(bus.getSticky(Object.class));

        bus.postSticky(new Holders.IntLongHolder(1, 2L));
        assertSame(second, bus.removeSticky(Holders.IntHolder.class));
        assertNull(bus.getSticky(Holders.IntHolder.class));
        assertEquals(2L, bus.getSticky(Holders.IntLongHolder.class).longValue);
        bus.clearSticky();
        assertNull(bus.getSticky(Holders.IntLongHolder.class));
    }
}
