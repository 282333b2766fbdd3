package com.velbevo.core.common;

/**
 * Callback interfaces by number of arguments; results are not returned.
 */
public interface Function {

    interface Fun {
        void apply();
    }

    interface Fun1<T> {
        void apply(T t);
    }

    interface Fun2<A, B> {
        void apply(A a, B b);
    }

    interface Fun3<A, B, C> {
        void apply(A a, B b, C c);
    }

    interface Fun4<A, B, C, D> {
        void apply(A a, B b, C c, D d);
    }

    interface Fun5<A, B, C, D, E> {
        void apply(A a, B b, C c, D d, E e);
    }
}
