/*
 * Empty abstract base, with only a no-argument constructor, for presentation classes to extend.
 */
package ru.galrivio.prayertimes.internal.presentation;

public abstract class BasePresentation {
    public BasePresentation() {
        super();
    }
}
