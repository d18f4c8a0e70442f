package com.selviNor.selviNor.di;

/**
 * Interface to indicate that a class holds a component.
 */
public interface HasComponent<C> {
    /**
     * Callers get the held component as type C, with no cast.
     */
    C getComponent();
}
