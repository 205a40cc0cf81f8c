/*
 * A process-wide event bus built on one serialized PublishSubject. post pushes an event to current
 * subscribers only, and observe filters that stream by type. The sticky methods also keep the last
 * event of each exact runtime class in a map, so observeSticky can replay it to a later subscriber
 * before live events follow.
 */
package app.eventbus;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {
  /**
   * toSerialized lets post be called from several threads without overlapping onNext calls.
   */
  public final Subject<Object> subject = PublishSubject.create().toSerialized();
  public final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
  /**
   * Being volatile, together with the second null check inside the lock, keeps getInstance from
   * creating two instances.
   */
  public static volatile RxBus INSTANCE;

  /** 获取RxBus单例 */
  public static RxBus getInstance() {
    if (INSTANCE == null) {
      synchronized (RxBus.class) {
        if (INSTANCE == null) {
          INSTANCE = new RxBus();
        }
      }
    }
    return INSTANCE;
  }

  /** 安全清理CompositeDisposable */
  public static void clearComposite(CompositeDisposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.clear();
    }
  }

  /** 获取粘性事件 */
  public <T> T getSticky(Class<T> eventType) {
    synchronized (stickyEvents) {
      return eventType.cast(stickyEvents.get(eventType));
    }
  }

  /** 检查是否有订阅者 */
  public boolean hasObservers() {
    return subject.hasObservers();
  }

  /** 发送普通事件 */
  public void post(Object event) {
    subject.onNext(event);
  }

  /** 发送粘性事件 */
  public void postSticky(Object event) {
    synchronized (stickyEvents) {
      // Events are keyed by their exact runtime class, so a lookup by a superclass or interface
      // finds nothing. A later event of the same class replaces the earlier one.
      stickyEvents.put(event.getClass(), event);
    }
    post(event);
  }

  /** 清空所有粘性事件 */
  public void clearSticky() {
    synchronized (stickyEvents) {
      stickyEvents.clear();
    }
  }

  /** 移除指定类型的粘性事件 */
  public <T> T removeSticky(Class<T> eventType) {
    synchronized (stickyEvents) {
      return eventType.cast(stickyEvents.remove(eventType));
    }
  }

  /** 重置RxBus实例（慎用） */
  public void reset() {
    // Only clears the static field. Code holding the old instance keeps using it and its
    // subscribers, while the next getInstance builds a new bus.
    INSTANCE = null;
  }

  /** 订阅普通事件 */
  public <T> Observable<T> observe(Class<T> eventType) {
    return subject.ofType(eventType);
  }

  /** 订阅粘性事件（先发送现有粘性事件） */
  public <T> Observable<T> observeSticky(final Class<T> eventType) {
    synchronized (stickyEvents) {
      Observable<T> regularEvents = subject.ofType(eventType);
      // The sticky value is read now, when observeSticky is called, not at subscription time. Its
      // one-shot emitter never completes, so the merged stream ends only when it is disposed.
      final Object stickyEvent = stickyEvents.get(eventType);

      if (stickyEvent == null) {
        return regularEvents;
      }

      Observable<T> stickyEventObservable = Observable.create(new ObservableOnSubscribe<T>() {
        @Override
        public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Throwable {
          emitter.onNext(eventType.cast(stickyEvent));
        }
      });

      return regularEvents.mergeWith(stickyEventObservable);
    }
  }
}
