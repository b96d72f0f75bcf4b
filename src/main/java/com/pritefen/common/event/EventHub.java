package com.pritefen.common.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process publish/subscribe. A subscriber is an anonymous EventHub.Subscriber<X>; subsribe()
 * registers it for messages of exactly class X. Msg.publish() delivers on the calling thread,
 * UI.Msg.publish() on the main thread (at once when already there, else posted); a subscriber that
 * subscribes while a message is being delivered gets it too.
 * A subscriber belongs to the object it was created in (its enclosing instance, followed outward
 * through nested anonymous classes): deactivate(owner) removes all of that object's subscribers,
 * activate(owner) registers again the subscribers held in its fields.
 */
public class EventHub {

    private static final List<Subscriber<?>> SUBSCRIBERS = new CopyOnWriteArrayList<>();
    /** Messages being delivered: a subscriber that subscribes meanwhile gets them too. */
    private static final List<Msg> DELIVERING = new CopyOnWriteArrayList<>();

    public static void activate(Object owner) {
        for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Subscriber.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        Subscriber<?> s = (Subscriber<?>) f.get(owner);
                        if (s != null) s.subsribe();
                    } catch (IllegalAccessException ignored) {
                        // setAccessible(true) made it readable
                    }
                }
            }
        }
    }

    public static void deactivate(Object owner) {
        for (Subscriber<?> s : SUBSCRIBERS) {
            if (s.belongsTo(owner)) SUBSCRIBERS.remove(s);
        }
    }

    private static void deliver(Msg msg) {
        DELIVERING.add(msg);
        try {
            for (Subscriber<?> s : SUBSCRIBERS) {
                s.receive(msg);
            }
        } finally {
            DELIVERING.remove(msg);
        }
    }

    /**
     * A message delivered on the publishing thread. With a namespace it reaches only the
     * subscribers of that owner.
     */
    public static class Msg {
        final Object namespace;

        public Msg() {
            this(null);
        }

        public Msg(Object namespace) {
            this.namespace = namespace;
        }

        public void publish() {
            deliver(this);
        }
    }

    public static class UI {
        /**
         * A message delivered on the main thread.
         */
        public static class Msg extends EventHub.Msg {
            public Msg() {
            }

            public Msg(Object namespace) {
                super(namespace);
            }

            @Override
            public void publish() {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    deliver(this);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(Msg.this);
                        }
                    });
                }
            }
        }
    }

    public abstract static class Subscriber<T> {
        /**
         * The X of the anonymous Subscriber<X> subclass.
         */
        final Class<?> type;

        public Subscriber() {
            Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            type = (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
        }

        public abstract void onPublish(T msg);

        public Subscriber<T> subsribe() {
            if (!SUBSCRIBERS.contains(this)) {
                SUBSCRIBERS.add(this);
                for (Msg msg : DELIVERING) receive(msg);
            }
            return this;
        }

        @SuppressWarnings("unchecked")
        void receive(Msg msg) {
            if (type == msg.getClass() && (msg.namespace == null || belongsTo(msg.namespace))) {
                onPublish((T) msg);
            }
        }

        public void unsubscribe() {
            SUBSCRIBERS.remove(this);
        }

        /**
         * True when owner is this subscriber's enclosing instance or one further out.
         */
        boolean belongsTo(Object owner) {
            Object inner = this;
            while (true) {
                Object outer = enclosing(inner);
                if (outer == null) return false;
                if (outer == owner) return true;
                inner = outer;
            }
        }

        private static Object enclosing(Object inner) {
            for (Field f : inner.getClass().getDeclaredFields()) {
                if (f.getName().startsWith("this$")) {
                    try {
                        f.setAccessible(true);
                        return f.get(inner);
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
            return null;
        }
    }
}
